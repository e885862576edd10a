package com.ralnoro.solutions.odcs.formula;

/**
 * 
 * Constants used in formula processing
 */
public class ODCSFormulaProperties {

	/**
	 * Name of the project folder
	 */
	public static final String ODCS_PROEJCT_FOLDER = "ODCS";
	
	
	
}
