// Stand-in for the platform's HTML popup menu bean: the menu of a page component, its items, the request it is shown for and the element it opens from.
package com.ralnoro.servlet.tbeans.menus.popupmenu.html;

import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItemInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class PopupMenu implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private List<? extends PopupMenuItemInterface> model = new ArrayList<PopupMenuItemInterface>();
	private transient HttpServletRequest request;
	private String attachedTo;

	public PopupMenu() {
	}

	public PopupMenu(String id) {
		this.id = id;
	}

	public String getId() { return id; }
	public List<? extends PopupMenuItemInterface> getModel() { return model; }
	public void setModel(List<? extends PopupMenuItemInterface> model) { this.model = model; }
	public HttpServletRequest getRequest() { return request; }
	public void setRequest(HttpServletRequest request) { this.request = request; }
	public String getAttachedTo() { return attachedTo; }

	/** Opens the menu from the page element of that id. */
	public void attachTo(String elementId) { this.attachedTo = elementId; }
}
