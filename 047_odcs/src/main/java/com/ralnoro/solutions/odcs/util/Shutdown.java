/*
 * Stops the ODCS service by shutting down the fact serializer, the query log, the MDX manager and
 * the dispatcher in that order; main runs it from the command line.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.data.CompressedFactSerializer;
import com.ralnoro.solutions.odcs.dispatcher.Dispatcher;
import com.ralnoro.solutions.odcs.dispatcher.MDXManager;
import com.ralnoro.solutions.odcs.dispatcher.QueryLog;

import org.apache.log4j.Logger;

/**
 * ODCSService shutdown
 */
public final class Shutdown {
    private static final CompressedFactSerializer serializer = CompressedFactSerializer
	    .getInstance();

    static final Class queryLogClass = QueryLog.class; // not used here

    private static final Logger logger = Logger.getLogger(Shutdown.class);

    /**
     * command line interface to the shutdown method
     */
    public static void main(String[] args) {
	logger.debug("stopping via shutdown class");
	shutdown();
    }

    /**
     * The stop is logged only after every step returns; an exception from one step skips the steps
     * after it.
     */
    public static void shutdown() {
	serializer.shutdown();
	QueryLog.shutdown();
	MDXManager.getInstance().shutdown();
	Dispatcher.shutdown();

	logger.info("ODCS stopped");
    }
}
