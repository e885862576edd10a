// Stand-in for the platform's registration of an application: the URL it is served at.
package com.ralnoro.framework.config;

public class ApplicationRegistration {

	private final String url;

	public ApplicationRegistration(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
