/*
 * Base for serializable work units executed against ProcessorData. queryProcessorId selects where
 * a request runs: -1 by default, and EXECUTE_IN_PROCESS means it runs in the current process.
 */
package com.ralnoro.solutions.odcs.processor;

import java.io.Serializable;

public abstract class ProcessorRequest implements Serializable {
	public static final int EXECUTE_IN_PROCESS = 0;
	/**
	 * Not final: it stays -1 until a value is assigned, and FactQueryRequest checks for that
	 * value.
	 */
	public static int LOCAL_HOST_QP = -1;

	private int queryProcessorId = -1;

	protected ProcessorRequest() {

	}

	public abstract Object execute(ProcessorData cxt);

	public int getQueryProcessorId() {
		return queryProcessorId;
	}

	public void setQueryProcessorId(int queryProcessorId) {
		this.queryProcessorId = queryProcessorId;
	}

	public boolean wantsRequestLog() {
		return false;
	}
}
