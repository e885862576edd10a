/*
 * Action held by a user: it adds the user code to ActionDTO and reports DTO type 1, where
 * GroupActionDTO reports 2.
 */
package com.ralnoro.solutions.security.dto;

/**
 * An action of a user.
 */
public class UserActionDTO extends ActionDTO {

	private static final long serialVersionUID = 1L;

	private String user;

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	/** A user's action. */
	public int getDTOType() {
		return 1;
	}
}
