// Stand-in for the platform's HTML popup menu bean: the menu of a page component, its items and the request it is shown for.
package com.ralnoro.servlet.tbeans.menus.popupmenu.html;

import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItemInterface;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class PopupMenu {

	private final String id;

	private HttpServletRequest request;

	private List<PopupMenuItemInterface> model;

	public PopupMenu(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public List<PopupMenuItemInterface> getModel() {
		return model;
	}

	public void setModel(List<PopupMenuItemInterface> model) {
		this.model = model;
	}
}
