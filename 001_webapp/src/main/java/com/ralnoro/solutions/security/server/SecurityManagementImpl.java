/*
 * Returns the authentication service URL exactly as it was set. Until the setter is called the
 * getter returns null, and the value is not checked here.
 */
package com.ralnoro.solutions.security.server;

import com.ralnoro.solutions.security.ejb.interfaces.SecurityManagement;

/** The security services of this server: the authentication service URL is a setting. */
public class SecurityManagementImpl implements SecurityManagement {

	private String authenticationServiceURL;

	public String getAuthenticationServiceURL() {
		return authenticationServiceURL;
	}

	public void setAuthenticationServiceURL(String authenticationServiceURL) {
		this.authenticationServiceURL = authenticationServiceURL;
	}
}
