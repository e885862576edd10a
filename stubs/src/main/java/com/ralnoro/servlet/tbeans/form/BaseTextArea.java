// Stand-in for the platform's text area field bean: a text area of its name, size and text.
package com.ralnoro.servlet.tbeans.form;

import java.io.PrintWriter;

public class BaseTextArea {

	private String name;
	private int rows;
	private int columns;
	private String text = "";
	private String onKeyDown;

	public void setName(String name) { this.name = name; }
	public void setRows(int rows) { this.rows = rows; }
	public void setColumns(int columns) { this.columns = columns; }
	public void setText(String text) { this.text = text; }
	public void setOnKeyDown(String onKeyDown) { this.onKeyDown = onKeyDown; }

	public void write(PrintWriter out) {
		out.println("<textarea name=\"" + name + "\" rows=\"" + rows + "\" cols=\"" + columns + "\"" + (onKeyDown == null ? "" : " onkeydown=\"" + onKeyDown + "\"")
				+ ">" + (text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;")) + "</textarea>");
	}
}
