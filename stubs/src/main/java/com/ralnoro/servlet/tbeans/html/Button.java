// Stand-in for the platform's HTML button bean.
package com.ralnoro.servlet.tbeans.html;

import java.io.Serializable;

public class Button implements Serializable {

	private static final long serialVersionUID = 1L;

	private String image;
	private String title;
	private boolean visible;

	private String label;

	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }

	private String onClick;

	/** The script a click runs. */
	public String getOnClick() { return onClick; }
	public void setOnClick(String onClick) { this.onClick = onClick; }
}
