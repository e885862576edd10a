package com.ralnoro.solutions.risk.exec;

import com.ralnoro.solutions.risk.RiskSession;

public interface ExecutionContextFactory {

	
	/**
	 * Each call creates a new context from the source session.
	 */
	ExecutionContext newExecutionContext() throws Exception;

	/**
	 * sets the source session that the execution context should be generated off of
	 * 
	 * @param sourceSession
	 * @throws Exception
	 */
	void setSourceSession(RiskSession sourceSession) throws Exception;
	
	
}
