/*
 * Holds one metric attribute read from the input, with its current name, a new name, an id and a
 * flag marking it as a size column, on top of the fields it inherits.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * defines an object that maps to an actual metric attribute defined in the
 * input file
 */
public class BatchMetricAttributeBean extends BatchFormatBaseBean {

	private String metricAttributeName;
	private String newMetricAttributeName;
	private String metricAttrId = null;
	/**
	 * marks the attribute as a size column
	 */
	private boolean sizeColumn;

	/**
	 * Both names, like metricAttrId, start null. A caller that does not set the new name gets null
	 * back rather than the current name.
	 */
	public BatchMetricAttributeBean() {
		newMetricAttributeName = null;
		metricAttributeName = null;
	}

	public String getMetricAttributeName() {
		return metricAttributeName;
	}

	public void setMetricAttributeName(String metricAttributeName) {
		this.metricAttributeName = metricAttributeName;
	}

	public String getNewMetricAttributeName() {
		return newMetricAttributeName;
	}

	public void setNewMetricAttributeName(String newMetricAttributeName) {
		this.newMetricAttributeName = newMetricAttributeName;
	}

	public String getMetricAttrId() {
		return metricAttrId;
	}

	public void setMetricAttrId(String metricAttrId) {
		this.metricAttrId = metricAttrId;
	}

	public boolean isSizeColumn() {
		return sizeColumn;
	}

	public void setSizeColumn(boolean sizeColumn) {
		this.sizeColumn = sizeColumn;
	}

}
