// Stand-in for the platform's registration of an application: the URL it is served at (its host, port and scheme).
package com.ralnoro.framework.config;

public class ApplicationRegistration {

	private final String url;

	public ApplicationRegistration(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public String getHost() {
		return java.net.URI.create(url).getHost();
	}

	/** The port of the URL (its scheme's default when it names none). */
	public int getPort() {
		java.net.URI uri = java.net.URI.create(url);
		return uri.getPort() != -1 ? uri.getPort() : isSecure() ? 443 : 80;
	}

	public boolean isSecure() {
		return "https".equalsIgnoreCase(java.net.URI.create(url).getScheme());
	}

	/** The URL of the application by its host's address (as registered here: the URL). */
	public String getIPUrl() {
		return url;
	}
}
