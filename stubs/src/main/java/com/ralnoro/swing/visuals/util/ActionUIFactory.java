// Stand-in for the platform's factory of Swing menu items and buttons for actions, with the icons of an icon map.
package com.ralnoro.swing.visuals.util;


public class ActionUIFactory {

	private IconMap iconMap;

	public void setIconMap(IconMap iconMap) {
		this.iconMap = iconMap;
	}

	public IconMap getIconMap() {
		return iconMap;
	}
}
