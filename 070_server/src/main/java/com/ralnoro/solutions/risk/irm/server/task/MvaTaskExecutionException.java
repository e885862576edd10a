package com.ralnoro.solutions.risk.irm.server.task;

// MVA task code execution exception.
public class MvaTaskExecutionException extends Exception {

	public MvaTaskExecutionException(String msg) {
		super(msg);
	}
}
