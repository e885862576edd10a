// Stand-in for the platform's HTML table beans' style of a component: its CSS class.
package com.ralnoro.servlet.tbeans;

public class StyleInfo {

	private String classid;

	public StyleInfo() {
	}

	/** A style of that CSS class. */
	public StyleInfo(String classid) {
		this.classid = classid;
	}

	/** A style of that CSS class (the inline style is not drawn). */
	public StyleInfo(String classid, String style) {
		this.classid = classid;
	}

	public String getClassid() {
		return classid;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}
}
