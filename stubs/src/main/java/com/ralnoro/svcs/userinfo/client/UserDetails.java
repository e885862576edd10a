// Stand-in for the platform's com.ralnoro.svcs.userinfo.client.UserDetails (svcs.userinfo.client): only the members this program calls.
package com.ralnoro.svcs.userinfo.client;

public class UserDetails {

	private final String id;

	public UserDetails(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
