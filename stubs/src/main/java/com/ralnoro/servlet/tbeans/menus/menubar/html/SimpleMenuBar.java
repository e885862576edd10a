// Stand-in for the platform's HTML menu bar bean: a named list of menu bar items (the page renders them).
package com.ralnoro.servlet.tbeans.menus.menubar.html;

import com.ralnoro.servlet.tbeans.menus.model.MenuBarItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SimpleMenuBar implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private List<MenuBarItem> model = new ArrayList<MenuBarItem>();
	private String imageLocation;

	private transient javax.servlet.http.HttpServletRequest request;
	private transient javax.servlet.http.HttpServletResponse response;

	public SimpleMenuBar(String name) { this.name = name; }

	/** The request and response the menu bar renders for. */
	public void setRequest(javax.servlet.http.HttpServletRequest request) { this.request = request; }
	public javax.servlet.http.HttpServletRequest getRequest() { return request; }
	public void setResponse(javax.servlet.http.HttpServletResponse response) { this.response = response; }
	public javax.servlet.http.HttpServletResponse getResponse() { return response; }

	public String getName() { return name; }
	public List<MenuBarItem> getModel() { return model; }
	public void setModel(List<MenuBarItem> model) { this.model = model; }
	public String getImageLocation() { return imageLocation; }
	public void setImageLocation(String imageLocation) { this.imageLocation = imageLocation; }
}
