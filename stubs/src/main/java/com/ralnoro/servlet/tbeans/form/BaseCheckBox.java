// Stand-in for the platform's check box field bean: a check box of its name, with its text, checked when selected.
package com.ralnoro.servlet.tbeans.form;

import java.io.PrintWriter;

public class BaseCheckBox {

	private String name;
	private String text = "";
	private boolean selected;

	public void setName(String name) { this.name = name; }
	public void setText(String text) { this.text = text; }
	public void setSelected(boolean selected) { this.selected = selected; }

	public void write(PrintWriter out) {
		out.println("<label><input type=\"checkbox\" name=\"" + name + "\" value=\"true\"" + (selected ? " checked=\"checked\"" : "") + "/>" + text + "</label>");
	}
}
