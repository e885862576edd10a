/*
 * Routes a list of remote events to the EventFactory registered under a name; events for a name
 * with no registered factory are dropped without logging.
 */
package com.ralnoro.solutions.odcs.data;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public final class CacheUpdateFactory {
    private static final Logger logger = Logger.getLogger(CacheUpdateFactory.class);

    private static final CacheUpdateFactory singleton = new CacheUpdateFactory();
    /**
     * The map is static but is created in the private constructor, which runs once when the
     * singleton field is initialised.
     */
    private static ConcurrentHashMap listeners;

    private CacheUpdateFactory() {
        listeners = new ConcurrentHashMap();
    }

    public static CacheUpdateFactory getInstance() {
        return singleton;
    }

    public void fireEvents(String name, List buffer) {
        EventFactory factory = (EventFactory) listeners.get(name);
        if (factory != null)
        {
            if (logger.isDebugEnabled())
                logger.debug("received "+ buffer.size()+" remote events destined for" +
                    " factory "+ factory.getClass().getName());

            factory.fireEvents(buffer);
        }
    }

    public void registerListener(String name, EventFactory factory) {
        // Registering under a name that is already present replaces the earlier factory.
        listeners.put(name, factory);
    }
}
