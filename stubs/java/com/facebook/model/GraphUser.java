/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README): the signed-in
 * user.
 */
package com.facebook.model;

public interface GraphUser {

	String getId();
}
