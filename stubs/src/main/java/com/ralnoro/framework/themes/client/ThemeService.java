// Stand-in for the platform's theme service: every theme is served by the web application itself, under themes/<name>.
package com.ralnoro.framework.themes.client;

public class ThemeService implements ThemeServiceInterface {

	public Theme getTheme(String name) {
		return new Theme(name, "themes/" + name);
	}
}
