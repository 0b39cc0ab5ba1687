/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README): the user cancelled
 * a login, a permission request or a post.
 */
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {

	public FacebookOperationCanceledException(String message) {
		super(message);
	}
}
