/*
 * Lists the categories of application task, with no data or behavior.
 */
package com.ralnoro.solutions.risk.rmx;

public enum ApplicationTaskType {

	ANALYSIS,
	REPORT,
	LIVEREPORT,
	SYSTEM,
	UTILITY,
	CONFIGURATION;
	
}
