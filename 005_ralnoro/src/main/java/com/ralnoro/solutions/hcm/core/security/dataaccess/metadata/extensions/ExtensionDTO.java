/*
 * Two strings, each null until set. Neither is checked, so empty or duplicate names pass through
 * unchanged.
 */
package com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.extensions;

/**
 * A name/value extension of a metadata object.
 */
public class ExtensionDTO {
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
