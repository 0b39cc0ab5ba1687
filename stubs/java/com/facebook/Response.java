/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README): the answer to a
 * Request.
 */
package com.facebook;

public class Response {

	private final FacebookException error;

	Response(FacebookException error) {
		this.error = error;
	}

	public FacebookException getError() {
		return error;
	}
}
