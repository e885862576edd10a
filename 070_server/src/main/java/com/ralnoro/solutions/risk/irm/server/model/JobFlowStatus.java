package com.ralnoro.solutions.risk.irm.server.model;

/**
 * Persisted by ordinal in status_cd, so add new values only at the end.
 */
public enum JobFlowStatus {
	UNKNOWN, //A new instance by default
	INVALID,
	RUNNING,
	COMPLETED_ERROR,
	COMPLETED_SUCCESS,
	CANCELLED,
	PUBLISHED,
	OUT_OF_DATE,
	PUBLISHING,
	PENDING,
	CANCELING,
	LOCKED,
	PUBLISH_ERROR
}
