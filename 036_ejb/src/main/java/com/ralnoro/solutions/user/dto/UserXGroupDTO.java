/*
 * Immutable row of SAS_USER_X_GROUP: member code, type flag and group code, in the order in which
 * GroupManagerDelegate reads the columns.
 */
package com.ralnoro.solutions.user.dto;

import java.io.Serializable;

/**
 * A member of a group: a user or a group (told by the type flag) in the group.
 */
public class UserXGroupDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * USER and GROUP are the two flag values that the membership queries filter on, and they tell
	 * user members from group members.
	 */
	public static final String USER = "U";
	public static final String GROUP = "G";

	private final String userGroup;
	private final String userGroupTypeFlg;
	private final String group;

	public UserXGroupDTO(String userGroup, String userGroupTypeFlg, String group) {
		this.userGroup = userGroup;
		this.userGroupTypeFlg = userGroupTypeFlg;
		this.group = group;
	}

	public String getUserGroup() {
		return userGroup;
	}

	public String getUserGroupTypeFlg() {
		return userGroupTypeFlg;
	}

	public String getGroup() {
		return group;
	}
}
