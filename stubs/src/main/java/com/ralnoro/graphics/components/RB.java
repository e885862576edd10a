// Stand-in for the platform's graph resources: the localized names (fonts) of Resources.properties beside it.
package com.ralnoro.graphics.components;

import java.util.ResourceBundle;

public final class RB {

	private RB() {
	}

	public static String getStringResource(String key) {
		return ResourceBundle.getBundle("com.ralnoro.graphics.components.Resources").getString(key);
	}
}
