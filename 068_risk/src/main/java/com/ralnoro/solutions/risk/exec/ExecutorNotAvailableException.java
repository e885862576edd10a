/*
 * Thrown when a job is added to a suspended DefaultRiskJobQueue.
 */
package com.ralnoro.solutions.risk.exec;

public class ExecutorNotAvailableException extends Exception {

	private static final long serialVersionUID = -4881750679799506838L;

}
