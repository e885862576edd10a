package com.ralnoro.solutions.hcm.core.xactions.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * HCMExternalActionParameter Bean
 * 
 * Description: This is the bean class. A bean class is a simple JAVA domain object with 
 * 				individual properties that have getters and setters methods. 
 *
 * Constants: NONE
 * 
 */
public class HCMExternalActionParameter extends Container
{
	/**
	 * The serialVersionUID is fixed at 1, like the action bean.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stores information on the action parameter
	 */

	private int 	paramId;
	/**
	 * Ties this parameter to its parent HCMExternalAction; it holds the action's id, not a
	 * reference to the object.
	 */
	private int 	actionId;
	private String  paramNm;
	private String 	columnNm;
	
	/**
	 * The no-argument constructor lets callers create the bean empty and populate it through the
	 * setters.
	 */
	public HCMExternalActionParameter()
	{
		// Empty constructor
	}
	
	/**
	 * Returns the Internal ID of the Parameter
	 */
	public int getParamId() {
		return paramId;
	}

	/**
	 * Sets the Internal ID of the Parameter
	 */
	public void setParamId(int id) {
		this.paramId = id;
	}

	/**
	 * Returns the Action ID of the Parameter
	 */
	public int getActionId() {
		return actionId;
	}

	/**
	 * Sets the Action ID of the Parameter
	 */
	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	/**
	 * Returns the Column Name of the Parameter
	 */
	public String getColumnNm() {
		return columnNm;
	}

	/**
	 * Sets the Column Name of the Parameter
	 */
	public void setColumnNm(String columnNm) {
		this.columnNm = columnNm;
	}

	/**
	 * Returns the name of the Parameter
	 */
	public String getParamNm() {
		return paramNm;
	}

	/**
	 * Sets the name of the Parameter
	 */
	public void setParamNm(String name) {
		this.paramNm = name;
	}

	// No Equals Method
}
