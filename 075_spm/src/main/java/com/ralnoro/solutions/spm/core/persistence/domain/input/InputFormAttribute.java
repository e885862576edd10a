package com.ralnoro.solutions.spm.core.persistence.domain.input;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * Settings for one column of an input form.
 */
public class InputFormAttribute extends PersistentObject {

	public InputFormAttribute() {
		super();
	}

	private String inputFormId;
	private String columnId;
	/**
	 * metricSelection and readOnly are stored as ints with no range check; what their values mean
	 * is not defined here.
	 */
	private int metricSelection;
	private int readOnly;
	/**
	 * @return Returns the columnId.
	 */
	public String getColumnId() {
		return columnId;
	}
	/**
	 * @param columnId The columnId to set.
	 */
	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}
	/**
	 * @return Returns the inputFormId.
	 */
	public String getInputFormId() {
		return inputFormId;
	}
	/**
	 * @param inputFormId The inputFormId to set.
	 */
	public void setInputFormId(String inputFormId) {
		this.inputFormId = inputFormId;
	}
	
	/**
	 * @return Returns the metricSelection.
	 */
	public int getMetricSelection() {
		return metricSelection;
	}
	/**
	 * @param metricSelection The metricSelection to set.
	 */
	public void setMetricSelection(int metricSelection) {
		this.metricSelection = metricSelection;
	}
	/**
	 * @return Returns the readOnly.
	 */
	public int getReadOnly() {
		return readOnly;
	}
	/**
	 * @param readOnly The readOnly to set.
	 */
	public void setReadOnly(int readOnly) {
		this.readOnly = readOnly;
	}
	
	/**
	 * Keeps the same inputFormId, so the copy still points at the original form until the caller
	 * resets it.
	 */
	public InputFormAttribute copy() throws Exception {
		InputFormAttribute target = (InputFormAttribute) this.deepClone();
		target.setInputFormId(getInputFormId());
		target.setColumnId(getColumnId());
		target.setMetricSelection(getMetricSelection());
		target.setReadOnly(getReadOnly());
		return target;
	}
	


	
	
}
