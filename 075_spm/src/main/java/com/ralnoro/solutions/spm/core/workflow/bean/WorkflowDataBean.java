/*
 * Immutable pair of a key and one value. The constructor that is called decides whether the string
 * field or the integer field is set, and the other field stays null.
 */
package com.ralnoro.solutions.spm.core.workflow.bean;

/**
 * One data object of a workflow task: its key and a string or an integer value.
 */
public class WorkflowDataBean {
	private final String key;
	private final String value;
	private final Integer intValue;

	public WorkflowDataBean(String key, String value) {
		this.key = key;
		this.value = value;
		this.intValue = null;
	}

	public WorkflowDataBean(String key, Integer intValue) {
		this.key = key;
		this.value = null;
		this.intValue = intValue;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public Integer getIntValue() {
		return intValue;
	}

	/** True when the value is a string, false when it is an integer. */
	public boolean isStringValue() {
		// This depends only on intValue, so a bean built with a null Integer also reports a string
		// value, with getValue returning null.
		return intValue == null;
	}
}
