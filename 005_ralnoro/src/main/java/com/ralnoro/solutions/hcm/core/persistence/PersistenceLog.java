/*
 * A static error-logging helper. The logger is created once when the class loads, and the private
 * constructor keeps the class from being instantiated.
 */
package com.ralnoro.solutions.hcm.core.persistence;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * The log of the persistence layer.
 */
public final class PersistenceLog {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(PersistenceLog.class);

	private PersistenceLog() {
	}

	public static void error(Object message) {
		logger.error(message);
	}
}
