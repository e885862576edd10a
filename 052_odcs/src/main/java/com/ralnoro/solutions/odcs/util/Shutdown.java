/*
 * Stops the compressed fact serializer and then the query log, and logs at info once both return;
 * main allows running this as a standalone entry point. The serializer instance is fetched when
 * the class loads, before any shutdown call.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.data.CompressedFactSerializer;
import com.ralnoro.solutions.odcs.query.QueryLog;

import org.apache.log4j.Logger;

public final class Shutdown {
    private static final CompressedFactSerializer serializer = CompressedFactSerializer.getInstance();
    /**
     * Loaded by name during class initialisation; the one-argument Class.forName also initialises
     * QueryLog as soon as Shutdown is initialised.
     */
    final static Class queryLogClass = Shutdown.queryLogClassRef == null ? Shutdown.queryLogClassRef = loadClass("com.ralnoro.solutions.odcs.query.QueryLog") : Shutdown.queryLogClassRef;
    private static final Logger logger = Logger.getLogger(Shutdown.shutdownClassRef == null ? Shutdown.shutdownClassRef = loadClass("com.ralnoro.solutions.odcs.util.Shutdown") : Shutdown.shutdownClassRef);

    public static void main(String[] args) {
        logger.debug("stopping via shutdown class");
        shutdown();
    }

    public static void shutdown() {
        serializer.shutdown();

        QueryLog.shutdown();

        logger.info("ODCS stopped");
    }
    static Class queryLogClassRef;
    static Class shutdownClassRef;

    /**
     * Reports a missing class as NoClassDefFoundError so the static field initialisers need no
     * checked exception handling.
     */
    static Class loadClass(String className) {
        try {
            return  Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
