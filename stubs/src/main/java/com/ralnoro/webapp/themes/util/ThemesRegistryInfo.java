// Stand-in for the platform's registration of the themes: where their descriptors are served.
package com.ralnoro.webapp.themes.util;

public class ThemesRegistryInfo {

	private String uri;

	public String getURI() {
		return uri;
	}

	public void setURI(String uri) {
		this.uri = uri;
	}
}
