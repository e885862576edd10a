// Stand-in for the platform's graph variable: a column of the graph's data with its format and label.
package com.ralnoro.graphics.components;

import java.io.Serializable;

public class Variable implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String columnName;
	private final String format;
	private final String informat;
	private final String label;

	public Variable(String columnName, String format, String informat, String label) {
		this.columnName = columnName;
		this.format = format;
		this.informat = informat;
		this.label = label;
	}

	public String getColumnName() { return columnName; }
	public String getFormat() { return format; }
	public String getInformat() { return informat; }
	/** The label, else the column's name. */
	public String getLabel() { return label != null ? label : columnName; }
}
