// Stand-in for the platform's zone of a chart's image that shows one data element, with its values.
package com.ralnoro.graphics.components;

import java.io.Serializable;

public class ChartValueZone implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ValueList categoryValue;
	private final ValueList responseValue;
	private final ValueList dataTipValue;

	public ChartValueZone(ValueList categoryValue, ValueList responseValue, ValueList dataTipValue) {
		this.categoryValue = categoryValue;
		this.responseValue = responseValue;
		this.dataTipValue = dataTipValue;
	}

	public ValueList getCategoryValue() { return categoryValue; }
	public ValueList getResponseValue() { return responseValue; }
	public ValueList getDataTipValue() { return dataTipValue; }
}
