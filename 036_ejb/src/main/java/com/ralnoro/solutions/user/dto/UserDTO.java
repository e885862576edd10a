/*
 * Immutable, serializable user code and name, built from SAS_USER rows by UserManagerDelegate.
 */
package com.ralnoro.solutions.user.dto;

import java.io.Serializable;

/**
 * A user, by user id, with the user's name.
 */
public class UserDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String user;

	private final String userNm;

	public UserDTO(String user) {
		// A user known by code alone has a null name.
		this(user, null);
	}

	public UserDTO(String user, String userNm) {
		this.user = user;
		this.userNm = userNm;
	}

	public String getUser() {
		return user;
	}

	/** The user's name, as the user directory shows it. */
	public String getUserNm() {
		return userNm;
	}
}
