/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README): the states a
 * Session goes through.
 */
package com.facebook;

public enum SessionState {
	CREATED, OPENED, OPENED_TOKEN_UPDATED, CLOSED
}
