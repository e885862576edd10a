/*
 * Exposes the session a job runs under, with destroy and a check for it.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.solutions.risk.RiskSession;

public interface ExecutionContext {

	RiskSession getSession();
	
	void destroy();
	
	boolean isDestroyed();

}
