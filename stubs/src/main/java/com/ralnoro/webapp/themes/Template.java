// Stand-in for the platform's theme template: the URL of its file.
package com.ralnoro.webapp.themes;

public class Template {

	private final String file;

	Template(String file) {
		this.file = file;
	}

	public String getFile() {
		return file;
	}
}
