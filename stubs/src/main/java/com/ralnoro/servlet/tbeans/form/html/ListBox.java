// Stand-in for the platform's HTML list box bean: its name and the script of its change event.
package com.ralnoro.servlet.tbeans.form.html;

import java.io.Serializable;

public class ListBox implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String onChange;

	public void setName(String name) { this.name = name; }
	public void setOnChange(String onChange) { this.onChange = onChange; }
}
