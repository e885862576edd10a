// Stand-in for the platform's temporary debug logger over a logging-service logger.
package com.ralnoro.webapp.servlet.util;

import com.ralnoro.services.logging.LoggerInterface;

public class SASTemporaryLogger {

	private final LoggerInterface logger;

	private final int debugLevel;

	public SASTemporaryLogger(LoggerInterface logger, int debugLevel) {
		this.logger = logger;
		this.debugLevel = debugLevel;
	}
}
