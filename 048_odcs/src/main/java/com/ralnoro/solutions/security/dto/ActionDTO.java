/*
 * A serializable bean of the object id, object type and permission text of one action; the setters
 * store values as given, with no checks.
 */
package com.ralnoro.solutions.security.dto;

import java.io.Serializable;

/**
 * An action that the security services register, change and remove for an application.
 */
public class ActionDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The object the action is on. */
	private String objId;

	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}
	/** The type of the object the action is on, e.g. ODCSQuery for members. */
	private String objType;
	public String getObjType() {
		return objType;
	}
	public void setObjType(String objType) {
		this.objType = objType;
	}
	/** The permissions the action grants: a decimal bit mask (see PermissionDistiller). */
	private String permissions;
	/**
	 * Returned as text; the bit mask is neither parsed nor checked here.
	 */
	public String getPermissions() {
		return permissions;
	}
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}
	/** Whose action this is: 1 a user's, 2 a group's (0 unset). */
	public int getDTOType() {
		return 0;
	}
}
