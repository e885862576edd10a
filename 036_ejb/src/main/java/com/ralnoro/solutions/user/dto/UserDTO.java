package com.ralnoro.solutions.user.dto;

import java.io.Serializable;

/**
 * A user, by user id.
 */
public class UserDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String user;

	public UserDTO(String user) {
		this.user = user;
	}

	public String getUser() {
		return user;
	}
}
