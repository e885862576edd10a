package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * This class is used to store the mapping of the format decode values to
 * their corresponding values
 * 
 * 
 */
public class BatchFormatBean {

	/**
	 * The integer form is stored as a String, so callers compare and look it up as text, not as a
	 * number.
	 */
	private String integerValue;
	private String databaseValue;
	private String displayValue;

	public BatchFormatBean(String integerValue,String databaseValue,
			String displayValue) {
		super();
		this.integerValue = integerValue;
		this.databaseValue = databaseValue;
		this.displayValue = displayValue;
	}
	/**
	 * @return the databaseValue value
	 */
	public String getDatabaseValue() {
		return databaseValue;
	}
	/**
	 * @param databaseValue value to set
	 */
	public void setDatabaseValue(String databaseValue) {
		this.databaseValue = databaseValue;
	}
	/**
	 * @return the integerValue value
	 */
	public String getIntegerValue() {
		return integerValue;
	}
	/**
	 * @param integerValue value to set
	 */
	public void setIntegerValue(String integerValue) {
		this.integerValue = integerValue;
	}
	/**
	 * @return the displayValue value
	 */
	public String getDisplayValue() {
		return displayValue;
	}
	/**
	 * @param displayValue value to set
	 */
	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}



}
