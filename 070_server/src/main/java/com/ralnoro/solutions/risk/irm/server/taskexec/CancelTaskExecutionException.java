/*
 * Checked exception that carries only a message and no cause.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

public class CancelTaskExecutionException extends Exception {

	public CancelTaskExecutionException(String msg) {
		super(msg);
	}

}
