/*
 * A plain pair of strings; the index is kept as text.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * A text style keyword of a batch file (Bold, Italic, ...) and the index it stands for.
 */
public class BatchTextStyleBean {

	private String index;
	private String style;

	/**
	 * Takes the style first and the index second, the reverse of the field order.
	 */
	public BatchTextStyleBean(String style, String index) {
		this.style = style;
		this.index = index;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}
}
