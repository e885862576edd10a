// Stand-in for the platform's theme failure.
package com.ralnoro.webapp.themes;

public class ThemeException extends com.ralnoro.framework.themes.client.ThemeException {

	private static final long serialVersionUID = 1L;

	public ThemeException(String message, Throwable cause) {
		super(message, cause);
	}
}
