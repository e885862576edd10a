/*
 * Declares nine string constants naming job flow lifecycle events, each value equal to its
 * constant's name. As interface fields they are implicitly final and cannot be reassigned.
 */
package com.ralnoro.solutions.risk.irm.server.model;

public interface JobFlowEvent {
	public static String JOBFLOW_CREATED = "JOBFLOW_CREATED";
	public static String JOBFLOW_DELETING = "JOBFLOW_DELETING";
	public static String JOBFLOW_DELETED = "JOBFLOW_DELETED";
	public static String JOBFLOW_SHARED = "JOBFLOW_SHARED";
	public static String JOBFLOW_UN_SHARED = "JOBFLOW_UN_SHARED";
	public static String JOBFLOW_PRE_PUBLISHED = "JOBFLOW_PRE_PUBLISHED";
	public static String JOBFLOW_PUBLISHED = "JOBFLOW_PUBLISHED";
	public static String JOBFLOW_EVICTED = "JOBFLOW_EVICTED";
	public static String JOBFLOW_DEBUG_CHANGED = "JOBFLOW_DEBUG_CHANGED";

}
