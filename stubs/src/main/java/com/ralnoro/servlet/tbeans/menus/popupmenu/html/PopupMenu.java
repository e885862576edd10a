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

	/** The menu's items as a JSON array of objects (handle, text, url, javascript, image, disabled, separator); quoted as a JavaScript string when asked. */
	public String getModelAsJSON(boolean quoted) {
		StringBuilder json = new StringBuilder("[");
		for (PopupMenuItemInterface item : model) {
			json.append(json.length() > 1 ? "," : "").append("{\"handle\":").append(string(item.getHandle())).append(",\"text\":").append(string(item.getText()))
					.append(",\"url\":").append(string(item.getUrl())).append(",\"javascript\":").append(string(item.getJavascript()))
					.append(",\"image\":").append(string(item.getImage())).append(",\"disabled\":").append(item.isDisabled())
					.append(",\"separator\":").append(item.isSeparator()).append('}');
		}
		String text = json.append(']').toString();
		return quoted ? string(text) : text;
	}

	private static String string(String value) {
		return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
