// Stand-in for the platform's popup menu item of the HTML table beans: a text with the URL or script it runs.
package com.ralnoro.servlet.tbeans.menus.model;

public class PopupMenuItem extends BaseMenuItem implements PopupMenuItemInterface {

	private static final long serialVersionUID = 1L;

	private String handle;

	public String getHandle() { return handle; }
	public void setHandle(String handle) { this.handle = handle; }

	private java.util.List<PopupMenuItem> cascadingMenu;

	/** The items of the submenu the item opens. */
	public java.util.List<PopupMenuItem> getCascadingMenu() { return cascadingMenu; }
	public void setCascadingMenu(java.util.List<PopupMenuItem> cascadingMenu) { this.cascadingMenu = cascadingMenu; }
}
