/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README): who sees what the
 * app posts.
 */
package com.facebook;

public enum SessionDefaultAudience {
	FRIENDS
}
