// Stand-in for the platform's push button field bean: a button of its name, type and label, with its click script.
package com.ralnoro.servlet.tbeans.form;

import java.io.PrintWriter;

public class BasePushButton {

	private String name;
	private String label = "";
	private String type = "submit";
	private String onClick;

	public void setName(String name) { this.name = name; }
	public void setLabel(String label) { this.label = label; }
	public void setType(String type) { this.type = type; }
	public void setOnClick(String onClick) { this.onClick = onClick; }

	public void write(PrintWriter out) {
		out.println("<input type=\"" + type + "\" name=\"" + name + "\" value=\"" + String.valueOf(label).replace("\"", "&quot;") + "\""
				+ (onClick == null ? "" : " onclick=\"" + onClick + "\"") + "/>");
	}
}
