// Stand-in for the platform's image of a theme: the path of its file.
package com.ralnoro.framework.themes.client;

import java.io.Serializable;

public class Image implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String file;

	public Image(String file) {
		this.file = file;
	}

	public String getFile() { return file; }
}
