// Stand-in for the platform's list/menu node of the HTML beans: a shown text with the value it stands for.
package com.ralnoro.servlet.tbeans.models;

import java.io.Serializable;

public class JavaScriptNode implements Serializable {

	private static final long serialVersionUID = 1L;

	private String text;
	private Object value;

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	/** The value, as text. */
	public String getValue() { return value == null ? null : value.toString(); }
	public void setValue(Object value) { this.value = value; }

	public String toString() { return text; }

	private String name;
	private String image;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
}
