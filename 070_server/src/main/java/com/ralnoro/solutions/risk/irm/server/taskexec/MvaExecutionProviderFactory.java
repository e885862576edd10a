/*
 * Lazily creates one SASIOMWorkspaceProvider under a static lock and returns that same instance to
 * every caller. The lock keeps concurrent first calls from creating two providers.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MvaExecutionProviderFactory {

	private static final Logger logger = LogManager.getLogger(MvaExecutionProviderFactory.class);
	
	private static Object _mvaFactoryLock = new Object();
	private static MvaExecutionProviderInterface _ourFactory = null;
	public static MvaExecutionProviderInterface getMvaExecutionProviderInterface() {
		synchronized (_mvaFactoryLock) {
			if (_ourFactory == null) {
				_ourFactory = new SASIOMWorkspaceProvider();
			}
		}
		logger.debug("Returning SAS Execution Provider '" + _ourFactory.getClass().getName() + "'.");
		return _ourFactory;
	}
	
}
