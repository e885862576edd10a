// Stand-in for the platform's authentication SecurityContext: holds the user and ticket it is made with.
package com.ralnoro.svcs.authentication.client;

import java.io.Serializable;

public class SecurityContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String ticket;

	public SecurityContext() {
		this(null, null);
	}

	public SecurityContext(String name, String ticket) {
		this.name = name;
		this.ticket = ticket;
	}

	public String getName() {
		return name;
	}

	public String getTicket() {
		return ticket;
	}
}
