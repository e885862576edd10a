// Stand-in for the platform's menu item base of the HTML table beans: text, image and the URL or script an item runs.
package com.ralnoro.servlet.tbeans.menus.model;

import java.io.Serializable;

public class BaseMenuItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String text;
	private String url;
	private String javascript;
	private String image;
	private String disabledImage;
	private String alternateText;
	private boolean disabled;
	private boolean separator;

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getJavascript() { return javascript; }
	public void setJavascript(String javascript) { this.javascript = javascript; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public String getDisabledImage() { return disabledImage; }
	public void setDisabledImage(String disabledImage) { this.disabledImage = disabledImage; }
	public String getAlternateText() { return alternateText; }
	public void setAlternateText(String alternateText) { this.alternateText = alternateText; }
	public boolean isDisabled() { return disabled; }
	public void setDisabled(boolean disabled) { this.disabled = disabled; }
	public boolean isSeparator() { return separator; }
	public void setSeparator(boolean separator) { this.separator = separator; }
}
