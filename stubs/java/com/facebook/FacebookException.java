/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README): an error that the
 * service reports.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

	public FacebookException(String message) {
		super(message);
	}
}
