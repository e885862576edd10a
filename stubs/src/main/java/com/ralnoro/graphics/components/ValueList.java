// Stand-in for the platform's chain of the values of a chart element (one per variable).
package com.ralnoro.graphics.components;

import java.io.Serializable;

public class ValueList implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Object unformattedValue;
	private final String formattedValue;
	private final ValueList next;

	public ValueList(Object unformattedValue, String formattedValue, ValueList next) {
		this.unformattedValue = unformattedValue;
		this.formattedValue = formattedValue;
		this.next = next;
	}

	public Object getUnformattedValue() { return unformattedValue; }
	public String getFormattedValue() { return formattedValue; }
	public ValueList getNext() { return next; }
}
