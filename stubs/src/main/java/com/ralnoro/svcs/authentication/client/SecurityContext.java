// Stand-in for the platform's authentication SecurityContext: holds the session key (or the user and ticket) it is
// made with; the roles of a session come from the sign-in service, which is not here: a context has the roles it is given.
package com.ralnoro.svcs.authentication.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecurityContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String key;

	private final String name;

	private final String ticket;

	public SecurityContext() {
		this(null, null);
	}

	public SecurityContext(String key) {
		this.key = key;
		this.name = null;
		this.ticket = null;
	}

	public SecurityContext(String name, String ticket) {
		this.key = ticket != null ? ticket : name;
		this.name = name;
		this.ticket = ticket;
	}

	/** The key of the session this context belongs to. */
	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	/** The user's id: the name the context was made with. */
	public String getId() {
		return name;
	}

	public String getTicket() {
		return ticket;
	}

	private List roles = new ArrayList();

	/** The names of the roles of the session's user. */
	public List getRoles() {
		return roles;
	}

	public void setRoles(List roles) {
		this.roles = roles;
	}

	/** Whether the session's user has the named role. */
	public boolean isUserInRole(String role) {
		return roles.contains(role);
	}
}
