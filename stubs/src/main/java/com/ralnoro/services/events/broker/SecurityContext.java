// Stand-in for the platform's security context carried by an event message: the domain, user and password of the sender.
package com.ralnoro.services.events.broker;

import java.io.Serializable;

public class SecurityContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String domain;

	private final String userName;

	private final String userPW;

	public SecurityContext(String domain, String userName, String userPW) {
		this.domain = domain;
		this.userName = userName;
		this.userPW = userPW;
	}

	public String getDomain() {
		return domain;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPW() {
		return userPW;
	}
}
