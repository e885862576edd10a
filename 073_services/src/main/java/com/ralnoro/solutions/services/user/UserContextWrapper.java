/*
 * Serializable holder for a user context whose toString shows the user's name, or String.valueOf
 * of the context if getName throws.
 */
package com.ralnoro.solutions.services.user;

import com.ralnoro.services.user.UserContextInterface;

import java.io.Serializable;

public class UserContextWrapper implements Serializable {

	private UserContextInterface user;

	public UserContextWrapper(UserContextInterface user) {
		super();
		this.user = user;
	}

	public UserContextInterface getUser() {
		return user;
	}

	public String toString() {
		try {
			return user.getName();
		} catch (Exception e) {
			return String.valueOf(user);
		}
	}


}
