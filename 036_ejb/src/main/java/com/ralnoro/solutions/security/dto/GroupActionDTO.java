/*
 * Action held by a group: it adds the group code to ActionDTO and reports DTO type 2.
 */
package com.ralnoro.solutions.security.dto;

/**
 * An action of a group.
 */
public class GroupActionDTO extends ActionDTO {

	private static final long serialVersionUID = 1L;

	private String group;

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	/** A group's action. */
	public int getDTOType() {
		return 2;
	}
}
