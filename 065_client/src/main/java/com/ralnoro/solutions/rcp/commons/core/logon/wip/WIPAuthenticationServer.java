/*
 * A pair, held in final fields, of the authentication server name and the user's security context,
 * which WIPUtilities stores as the current logon.
 */
package com.ralnoro.solutions.rcp.commons.core.logon.wip;

import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * A signed-on session with the web infrastructure: the server's name and the user's security token.
 */
public class WIPAuthenticationServer {

	private final String _name;

	/**
	 * The context that RoleUtils and ApplicationLock reach through WIPUtilities.
	 */
	private final SecurityContext _securityToken;

	public WIPAuthenticationServer(String name, SecurityContext securityToken) {
		_name = name;
		_securityToken = securityToken;
	}

	public String getName() {
		return _name;
	}

	public SecurityContext getSecurityToken() {
		return _securityToken;
	}
}
