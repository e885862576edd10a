/*
 * An immutable description of a column: every field is set once in the constructor and only read
 * afterwards, since there are no setters.
 */
package com.ralnoro.solutions.data.dto;

/**
 * A column of a table as the table info service describes it.
 */
public class ColumnTO {

	private String name;

	private String label;

	private String type;

	private int length;

	private String format;

	private String informat;

	/**
	 * The values are stored as given, without checks, so nulls and any length are kept.
	 */
	public ColumnTO(String name, String label, String type, int length, String format, String informat) {
		this.name = name;
		this.label = label;
		this.type = type;
		this.length = length;
		this.format = format;
		this.informat = informat;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getType() {
		return type;
	}

	public int getLength() {
		return length;
	}

	public String getFormat() {
		return format;
	}

	public String getInformat() {
		return informat;
	}
}
