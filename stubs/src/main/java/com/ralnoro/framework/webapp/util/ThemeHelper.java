// Stand-in for the platform web framework's theme access: the theme of the session (attribute "sas.framework.theme",
// else "default") from the web application's themes factory; its images, template texts and file paths.
package com.ralnoro.framework.webapp.util;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.webapp.themes.Image;
import com.ralnoro.webapp.themes.Template;
import com.ralnoro.webapp.themes.Theme;
import com.ralnoro.webapp.themes.ThemeException;
import com.ralnoro.webapp.themes.ThemesFactory;

public class ThemeHelper {

	public static final String THEME = "sas.framework.theme";

	public static String getThemeName(HttpServletRequest request) {
		String name = (String) request.getSession().getAttribute(THEME);
		return name == null ? "default" : name;
	}

	public static Theme getTheme(HttpServletRequest request) throws ThemeException {
		String name = getThemeName(request);
		Theme theme = ThemesFactory.getInstance(null, request.getSession().getServletContext()).getTheme(name);
		if (theme == null) {
			throw new ThemeException("No theme " + name + " is defined.", null);
		}
		return theme;
	}

	/** The path of the theme's files of a kind ("IMAGE", "TEMPLATE"), with the context path when absolute. */
	public static String getThemePath(String kind, boolean absolute, HttpServletRequest request) throws ThemeException {
		return (absolute ? request.getContextPath() : "") + "/themes/" + getThemeName(request) + "/" + kind.toLowerCase() + "s";
	}

	public static String getThemeImageFile(HttpServletRequest request, String name) throws ThemeException {
		Image image = getTheme(request).getImage(name);
		if (image == null) {
			throw new ThemeException("The theme has no image " + name + ".", null);
		}
		return image.getFile();
	}

	/** The text of the theme's template of that name. */
	public static String getTemplateText(HttpServletRequest request, String name) throws ThemeException {
		Template template = getTheme(request).getTemplate(name);
		if (template == null) {
			throw new ThemeException("The theme has no template " + name + ".", null);
		}
		try (InputStream in = new URL(template.getFile()).openStream(); Scanner text = new Scanner(in, "UTF-8")) {
			return text.useDelimiter("\\A").hasNext() ? text.next() : "";
		} catch (java.io.IOException e) {
			throw new ThemeException("Cannot read the template " + template.getFile(), e);
		}
	}
}
