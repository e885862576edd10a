// Stand-in for the platform's HTML form bean: the name of the form a component posts with.
package com.ralnoro.servlet.tbeans.form.html;

import java.io.Serializable;

public class Form implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	public Form(String name) { this.name = name; }

	public String getName() { return name; }
}
