/*
 * Immutable value that the attachment cell uses. All four fields are final and set once by the
 * constructor, and there are getters but no setters, so a Form cannot change after it is built.
 */
package com.ralnoro.solutions.finance.webapp.util;

import java.io.Serializable;

/** The form of a form list row, as its attachment cell links to it. */
public class Form implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int id;
	private final String name;
	private final String description;
	private final String formType;

	public Form(int id, String name, String description, String formType) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.formType = formType;
	}

	public int getId() { return id; }
	public String getName() { return name; }
	public String getDescription() { return description; }
	public String getFormType() { return formType; }
}
