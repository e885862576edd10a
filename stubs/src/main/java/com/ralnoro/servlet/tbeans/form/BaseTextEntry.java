// Stand-in for the platform's text entry field bean: an input of its name, text and size.
package com.ralnoro.servlet.tbeans.form;

import java.io.PrintWriter;

public class BaseTextEntry {

	private String name;
	private String text = "";
	private int size = 20;
	private String onKeyDown;

	public void setName(String name) { this.name = name; }
	public void setText(String text) { this.text = text; }
	public void setSize(int size) { this.size = size; }
	public void setOnKeyDown(String onKeyDown) { this.onKeyDown = onKeyDown; }

	public void write(PrintWriter out) {
		out.println("<input type=\"text\" name=\"" + name + "\" size=\"" + size + "\" value=\"" + String.valueOf(text).replace("&", "&amp;").replace("\"", "&quot;")
				+ "\"" + (onKeyDown == null ? "" : " onkeydown=\"" + onKeyDown + "\"") + "/>");
	}
}
