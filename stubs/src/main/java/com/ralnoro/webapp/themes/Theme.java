// Stand-in for the platform's theme: its templates and images by name.
package com.ralnoro.webapp.themes;

import java.util.HashMap;
import java.util.Map;

public class Theme {

	private final Map<String, Template> templates = new HashMap<String, Template>();

	private final Map<String, Image> images = new HashMap<String, Image>();

	void add(String name, Template template) {
		templates.put(name, template);
	}

	void add(String name, Image image) {
		images.put(name, image);
	}

	/** Whether the theme has an element of the kind ("TEMPLATE" or "IMAGE") with that name. */
	public boolean isValidName(String kind, String name) {
		return ("TEMPLATE".equals(kind) ? templates : "IMAGE".equals(kind) ? images : new HashMap<String, Object>())
				.containsKey(name);
	}

	public Template getTemplate(String name) {
		return templates.get(name);
	}

	public Image getImage(String name) {
		return images.get(name);
	}
}
