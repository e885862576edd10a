/*
 * Pairs two strings. The no-argument constructor leaves both null so setters can fill them, while
 * the two-argument one fills both at once.
 */
package com.ralnoro.solutions.hcm.core.common.dto;

/**
 * A name with its value.
 */
public class GenericNameValueVO {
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

	public GenericNameValueVO() {
	}

	public GenericNameValueVO(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
