/*
 * Carries the caller's platform session key and user name with each service call; both stay null
 * until they are set.
 */
package com.ralnoro.solutions.security.dto;

import java.io.Serializable;

/**
 * The caller's security passed with each call of the EJB 2.x ODCS services (ejb.interfaces,
 * client.interfaces of the old bean client).
 */
public class SecurityDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The platform session of the caller (083's web apps: SecurityManagementDelegate.createSecurityDTO). */
	private String entityKey;

	private String userName;

	/**
	 * Leaves both fields null for later setters.
	 */
	public SecurityDTO() {
	}

	/** The security of the platform session entityKey (064's DAVUtility). */
	public SecurityDTO(String entityKey) {
		// Sets only the session key; userName stays null until setUserName is called.
		this.entityKey = entityKey;
	}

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
