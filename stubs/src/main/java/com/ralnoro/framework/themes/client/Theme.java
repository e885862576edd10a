// Stand-in for the platform's theme of the web applications: its name and the path its style sheets and images are served under.
package com.ralnoro.framework.themes.client;

import java.io.Serializable;

public class Theme implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String uriPath;

	public Theme(String name, String uriPath) {
		this.name = name;
		this.uriPath = uriPath;
	}

	public String getName() { return name; }
	public Object getURIPath() { return uriPath; }
}
