// Stand-in for the platform's popup menu item of the HTML table beans.
package com.ralnoro.servlet.tbeans.menus.model;

public interface PopupMenuItemInterface {

	String getHandle();

	String getText();

	String getUrl();

	String getJavascript();

	void setJavascript(String javascript);

	String getImage();

	boolean isDisabled();

	boolean isSeparator();
}
