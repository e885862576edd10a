/*
 * Holds the one current logon for the whole application in a static field. logon sets it, and
 * getSecurityContext reads it for role checks and locking; every access is synchronized on the
 * class.
 */
package com.ralnoro.solutions.rcp.commons.core.logon.wip;

import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * The current logon of the application: a session becomes current once every logon validator accepts
 * it.
 */
public final class WIPUtilities {

	private static WIPAuthenticationServer _server;

	private WIPUtilities() {
	}

	/**
	 * Makes the session current when each validator accepts it (a validator that refuses tells the user
	 * why).
	 *
	 * @return whether the session is now current
	 */
	public static synchronized boolean logon(WIPAuthenticationServer server, IValidator[] validators) {
		// Validators run in order and the first refusal stops the rest, leaving the previous logon
		// current; an empty validator array accepts any session.
		for (IValidator validator : validators) {
			if (!validator.isValid(server)) {
				return false;
			}
		}
		_server = server;
		return true;
	}

	public static synchronized WIPAuthenticationServer getAuthenticationServer() {
		return _server;
	}

	/** The security context of the current logon, or null before the logon. */
	public static synchronized SecurityContext getSecurityContext() {
		return _server == null ? null : _server.getSecurityToken();
	}
}
