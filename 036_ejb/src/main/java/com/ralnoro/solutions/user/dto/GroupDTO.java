/*
 * Immutable, serializable pair of group code and group name, built from SAS_GROUP rows by
 * GroupManagerDelegate.
 */
package com.ralnoro.solutions.user.dto;

import java.io.Serializable;

/**
 * A user group: id and name.
 */
public class GroupDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String group;

	private final String groupName;

	public GroupDTO(String group, String groupName) {
		this.group = group;
		this.groupName = groupName;
	}

	/** The group's id. */
	public String getGroup() {
		return group;
	}

	public String getGroupName() {
		return groupName;
	}
}
