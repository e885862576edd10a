/*
 * Stops ODCS by shutting down the compressed fact serializer, the query log and the dispatcher in
 * that order, then logging that it stopped; main runs the same sequence as a standalone entry
 * point.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.data.CompressedFactSerializer;
import com.ralnoro.solutions.odcs.dispatcher.Dispatcher;
import com.ralnoro.solutions.odcs.dispatcher.QueryLog;

import org.apache.log4j.Logger;

/**
 * This class is used to shutdown ODCS.
 */
public final class Shutdown {
    /**
     * Fetched once when this class loads, so shutdown acts on that stored instance.
     */
    private static final CompressedFactSerializer serializer = CompressedFactSerializer.getInstance();
    static final Class queryLogClass = QueryLog.class;
    private static final Logger logger = Logger.getLogger(Shutdown.class);

    public static void main(String[] args) {
        logger.debug("stopping via shutdown class");
        shutdown();
    }

    public static void shutdown() {
        serializer.shutdown();
        QueryLog.shutdown();
        Dispatcher.shutdown();
        logger.info("ODCS stopped");
    }
}
