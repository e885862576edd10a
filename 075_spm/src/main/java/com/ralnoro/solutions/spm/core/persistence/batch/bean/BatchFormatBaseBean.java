/*
 * Carries a cell format as read from or written to a batch file, with every setting kept as text;
 * nothing here parses or checks a value.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

public class BatchFormatBaseBean extends BatchBaseBean {

	private String format;
	private String formatType;
	/**
	 * Width and decimal width are strings too, so a value such as 12 is stored as text and a
	 * non-numeric one is not rejected.
	 */
	private String width;
	private String decimalWidth;
	private String alignment;
	/**
	 * Colors are kept exactly as given; no format is enforced.
	 */
	private String textColor;
	private String backgroundColor;
	private String textStyle;

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getFormatType() {
		return formatType;
	}

	public void setFormatType(String formatType) {
		this.formatType = formatType;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getDecimalWidth() {
		return decimalWidth;
	}

	public void setDecimalWidth(String decimalWidth) {
		this.decimalWidth = decimalWidth;
	}

	public String getAlignment() {
		return alignment;
	}

	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public String getTextStyle() {
		return textStyle;
	}

	public void setTextStyle(String textStyle) {
		this.textStyle = textStyle;
	}
}
