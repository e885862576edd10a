/*
 * A serializable bean of one directive input parameter, filled through setters. Name, default
 * value and editor directive can be read back here, while description and type are written and
 * kept for serialization.
 */
package com.ralnoro.solutions.services.information.metadata;

import java.io.Serializable;

/**
 * An input parameter of a directive.
 */
public class DirectiveParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String defaultValue;

	private String description;

	private String type;

	private String editorDirective;

	public void setName(String name) {
		this.name = name;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setEditorDirective(String editorDirective) {
		this.editorDirective = editorDirective;
	}

	public String getName() {
		return name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getEditorDirective() {
		return editorDirective;
	}
}
