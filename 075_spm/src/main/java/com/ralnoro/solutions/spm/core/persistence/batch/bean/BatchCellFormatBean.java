/*
 * Adds an element id and reference number, a sizeColumn flag, a metric attribute name and a mattr
 * id to the format settings from BatchFormatBaseBean, all exposed only through getters and
 * setters.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

public class BatchCellFormatBean extends BatchFormatBaseBean {

	private String elementId;
	/**
	 * The constructor does not set this field, so it reads 0 until setElementRefnum is called,
	 * unlike the -1 default in BatchCellBean.
	 */
	private int elementRefnum;
	private boolean sizeColumn;
	private String metricAttribute;
	private String mattrId;


	public BatchCellFormatBean() {
		this.elementId = null;
		this.metricAttribute = null;
		this.mattrId = null;
	}

	public String getElementId() {
		return elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	public int getElementRefnum() {
		return elementRefnum;
	}

	public void setElementRefnum(int elementRefnum) {
		this.elementRefnum = elementRefnum;
	}

	public boolean isSizeColumn() {
		return sizeColumn;
	}

	public void setSizeColumn(boolean sizeColumn) {
		this.sizeColumn = sizeColumn;
	}

	public String getMetricAttribute() {
		return metricAttribute;
	}

	public void setMetricAttribute(String metricAttribute) {
		this.metricAttribute = metricAttribute;
	}

	public String getMattrId() {
		return mattrId;
	}

	public void setMattrId(String mattrId) {
		this.mattrId = mattrId;
	}
}
