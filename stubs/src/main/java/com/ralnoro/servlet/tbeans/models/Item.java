// Stand-in for the platform's list item of the HTML beans: a shown text with the value it stands for.
package com.ralnoro.servlet.tbeans.models;

import java.io.Serializable;

public class Item implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String text;
	private final String value;

	public Item(String text, String value) {
		this.text = text;
		this.value = value;
	}

	public String getText() { return text; }
	public String getValue() { return value; }

	public String toString() { return text; }
}
