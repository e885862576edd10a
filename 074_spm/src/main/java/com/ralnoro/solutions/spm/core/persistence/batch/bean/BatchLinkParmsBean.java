/*
 * Adds a name and a value to what BatchRawDataBean holds; both start as null, and the setters
 * accept any string, null included.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * One parameter of a link in a batch file: its name and value; the order comes from the row.
 */
public class BatchLinkParmsBean extends BatchRawDataBean {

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
