/*
 * Mutable bean whose name and role list stay null until they are set; the list is stored as passed
 * in.
 */
package com.ralnoro.solutions.diagnostics.test.dto;

import java.util.List;

/** A user of the metadata server with the roles (identity groups) it belongs to. */
public class UserDTO {

	private String name;
	private List<String> roles;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getRoles() {
		return roles;
	}

	public void setRoles(List<String> roles) {
		this.roles = roles;
	}
}
