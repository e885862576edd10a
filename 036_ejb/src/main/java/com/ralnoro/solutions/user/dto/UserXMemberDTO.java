/*
 * Serializable grant of one dimension member to a user, with every part held as a string. The user
 * and dimension are fixed, while the member can be replaced.
 */
package com.ralnoro.solutions.user.dto;

import java.io.Serializable;

/**
 * A dimension member granted to a user.
 */
public class UserXMemberDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String user;
	private final String dimension;
	private String member;

	public UserXMemberDTO(String user, String dimension, String member) {
		this.user = user;
		this.dimension = dimension;
		this.member = member;
	}

	public String getUser() {
		return user;
	}

	public String getDimension() {
		return dimension;
	}

	public String getMember() {
		return member;
	}

	/** Grants the user the member of that id instead. */
	public void setMember(int member) {
		// The int id is stored in decimal, so 42 becomes "42".
		this.member = String.valueOf(member);
	}
}
