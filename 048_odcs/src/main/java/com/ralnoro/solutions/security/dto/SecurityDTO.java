package com.ralnoro.solutions.security.dto;

import java.io.Serializable;

/**
 * The security view of a logged-on user: the platform session it belongs to and the user's name.
 */
public class SecurityDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String entityKey;

	private String userName;

	public String getEntityKey() {
		return entityKey;
	}

	public void setEntityKey(String entityKey) {
		this.entityKey = entityKey;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
