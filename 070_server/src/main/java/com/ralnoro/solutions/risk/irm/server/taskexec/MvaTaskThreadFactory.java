/*
 * Lets an executor service create MvaTaskThread workers, so each Runnable it runs can use that
 * class's shared provider and its borrow and return methods.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import java.util.concurrent.ThreadFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MvaTaskThreadFactory implements ThreadFactory {

	private static final Logger logger = LogManager.getLogger(MvaTaskThreadFactory.class);
	
	@Override
	public Thread newThread(Runnable r) {
		logger.trace("Creating SAS TaskThread in thread name='" + Thread.currentThread().getName() + "'");
		return new MvaTaskThread(r);
	}

}
