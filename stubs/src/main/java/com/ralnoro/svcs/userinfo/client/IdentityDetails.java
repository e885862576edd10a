// Stand-in for the platform's com.ralnoro.svcs.userinfo.client.IdentityDetails (svcs.userinfo.client): only the members this program calls.
package com.ralnoro.svcs.userinfo.client;

public class IdentityDetails {

	private final String name;

	private final boolean group;

	public IdentityDetails(String name, boolean group) {
		this.name = name;
		this.group = group;
	}

	public String getName() {
		return name;
	}

	public boolean isGroup() {
		return group;
	}

	public boolean isRole() {
		return false;
	}
}
