package com.ralnoro.solutions.odcs;

/**
 * Constants used in the ODCS Server for reference to the
 * Datasource
 */
public class ODCSServerJNDINames {

	/**
	 * The logical data source name used by ODCS
	 */
	public static final String DATA_SOURCE = "SASSDM";
}
