// Stand-in for the platform's failure to read a theme or its files.
package com.ralnoro.framework.themes.client;

public class ThemeException extends Exception {

	private static final long serialVersionUID = 1L;

	public ThemeException(String message, Throwable cause) {
		super(message, cause);
	}
}
