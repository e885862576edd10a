/*
 * A mutable name and description pair; the no-argument constructor leaves both null, the other
 * sets both at once.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

/**
 * A name with its description, as listed in a selection.
 */
public class GeneralVO {
	private String name;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public GeneralVO() {
	}

	public GeneralVO(String name, String description) {
		this.name = name;
		this.description = description;
	}
}
