// Stand-in for the platform's HTML label bean.
package com.ralnoro.servlet.tbeans.html;

import java.io.Serializable;

public class Label implements Serializable {

	private static final long serialVersionUID = 1L;

	private String text;

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
}
