/*
 * Job states: CANCELED, FAILED, COMPLETED and COMPLETED_WITH_ERRORS count as finished, while
 * WAITING, RUNNING and null do not.
 */
package com.ralnoro.solutions.risk.exec;

public enum ExecutionStatus {
	WAITING, RUNNING, CANCELED, FAILED, COMPLETED, COMPLETED_WITH_ERRORS;

	public static boolean isFinished(ExecutionStatus status) {
		return status == CANCELED || status == COMPLETED || status == FAILED
				|| status == COMPLETED_WITH_ERRORS;
	}

}
