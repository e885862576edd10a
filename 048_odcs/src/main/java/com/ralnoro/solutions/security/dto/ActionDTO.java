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
}
