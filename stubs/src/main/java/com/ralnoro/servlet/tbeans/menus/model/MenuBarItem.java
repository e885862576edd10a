// Stand-in for the platform's menu bar item of the HTML table beans: an item with an id, a selected state and its drop-down items.
package com.ralnoro.servlet.tbeans.menus.model;

import java.util.List;

public class MenuBarItem extends BaseMenuItem {

	private static final long serialVersionUID = 1L;

	private String id;
	private boolean selected;
	private List<PopupMenuItem> subMenu;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public boolean isSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }
	public List<PopupMenuItem> getSubMenu() { return subMenu; }
	public void setSubMenu(List<PopupMenuItem> subMenu) { this.subMenu = subMenu; }

	public String toString() { return id + ":" + getText(); }
}
