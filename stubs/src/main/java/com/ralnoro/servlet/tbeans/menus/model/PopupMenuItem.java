// Stand-in for the platform's popup menu item of the HTML table beans: a text with the URL or script it runs.
package com.ralnoro.servlet.tbeans.menus.model;

import java.io.Serializable;

public class PopupMenuItem implements PopupMenuItemInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private String handle;
	private String text;
	private String url;
	private String javascript;
	private String image;
	private boolean disabled;
	private boolean separator;

	public String getHandle() { return handle; }
	public void setHandle(String handle) { this.handle = handle; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getJavascript() { return javascript; }
	public void setJavascript(String javascript) { this.javascript = javascript; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public boolean isDisabled() { return disabled; }
	public void setDisabled(boolean disabled) { this.disabled = disabled; }
	public boolean isSeparator() { return separator; }
	public void setSeparator(boolean separator) { this.separator = separator; }
}
