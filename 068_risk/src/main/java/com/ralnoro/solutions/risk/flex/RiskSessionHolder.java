package com.ralnoro.solutions.risk.flex;

import com.ralnoro.solutions.risk.RiskSession;

/** 
 * Holds the current risk session in a thread local so's that it can be accessed from blaze services.
 */
public class RiskSessionHolder {
	/**
	 * Each thread sees only the session set on that thread.
	 */
	private static ThreadLocal<RiskSession> _tlocal = new ThreadLocal<RiskSession>();

	public static RiskSession getSession() {
		return _tlocal.get();
	}
	
	public static void setSession(RiskSession session) {
		_tlocal.set(session);
	}
}
