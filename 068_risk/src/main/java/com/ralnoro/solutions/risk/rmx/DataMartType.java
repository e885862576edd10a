package com.ralnoro.solutions.risk.rmx;

/**
 * Tells whether a data mart is private to a user or shared.
 */
public enum DataMartType {
	
	/**
	 * 
	 * Private data mart
	 * 
	 */
	PRIVATE,
	/**
	 * 
	 * Shared data mart
	 * 
	 */
	SHARED;

}
