package com.ralnoro.solutions.odcs.query;

/**
 * Simple interface for formulas that can report whether they are leaf formulas
 * 
 */
public interface IsLeafFormula {

	/**
	 * 
	 * @return true if this is a leaf formula
	 */
	public boolean isLeafFormula();
}
