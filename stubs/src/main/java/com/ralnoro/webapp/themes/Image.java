// Stand-in for the platform's theme image: the URL of its file and its size.
package com.ralnoro.webapp.themes;

public class Image {

	private final String file;

	private final String width;

	private final String height;

	Image(String file, String width, String height) {
		this.file = file;
		this.width = width;
		this.height = height;
	}

	public String getFile() {
		return file;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}
}
