/*
 * Routes batches of database events, received under a look-up name, to the EventFactory registered
 * under that name. When no factory is registered for the name yet, it first reads the first entity
 * of the first event to find a fact set id, and it calls FactFactory.getInstance for it before the
 * listener lookup. Firing and rollback both catch and log any Throwable, so a caller never sees a
 * failure, and an unknown name only produces a warning.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public final class CacheUpdateFactory {

    private static final Logger logger = Logger.getLogger(CacheUpdateFactory.class);
    private static final CacheUpdateFactory singleton = new CacheUpdateFactory();
    /**
     * Static, but created in the private constructor, which runs once when the singleton field
     * initialises. The concurrent map lets registration and lookup happen on different threads.
     */
    private static ConcurrentHashMap<String, EventFactory> listeners;

    private CacheUpdateFactory() {
        listeners = new ConcurrentHashMap<String, EventFactory>();
    }

    public static CacheUpdateFactory getInstance() {
        return singleton;
    }

    private void ensureFactFactoryIsLoaded(String name, List<DBEvent> buffer) {
        // Skipped when a factory is already registered for the name or the buffer is empty. Only
        // the first event and its first entity are inspected.
        if (!listeners.containsKey(name) && buffer.size() > 0) {
         /* pull out a factSetId and ensure that the fact factory for that is in there so it can be warmed up. */
            DBEvent evt = buffer.get(0);
            if (evt != null) {
               Collection entities = evt.getEntities();
               if (entities != null && entities.size() > 0) {
                    Object o = entities.iterator().next();
                    if (o != null) {
                        FactSetID fsid = null;
                        // The entity may be a FactSetID itself or a Fact whose int factSetId is
                        // wrapped. Any other type skips the preload.
                        if (o instanceof FactSetID) {
                            fsid = (FactSetID) o;
                        } else if (o instanceof Fact) {
                            fsid = new FactSetID(((Fact)o).factSetId);
                        }
                        if (fsid != null) {
                            FactFactory.getInstance(fsid);
                            if (logger.isDebugEnabled()) {
                                logger.debug("preloaded fact set " + fsid + " for event playback");
                            }
                        }
                    }
               }
            }
        }
    }

    /**
     * @param name look up name to locate the factory that is subscribed to changes on this object.
     * @param buffer the events to pass on to that factory.
     */
    public void fireEvents(String name, List buffer) {
        try {
            // Must run before listeners.get, so that the preload happens ahead of the lookup for
            // the same call.
            ensureFactFactoryIsLoaded(name, buffer);
            EventFactory factory = listeners.get(name);
            if (factory != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug("received " + buffer.size() + " remote events " +
                        "destined for factory " + factory.getClass().getName() + "(factory look up name: " + name + ")");
                }
                // An unchecked cast, so elements of another type surface only inside the factory,
                // where the catch below logs them.
                factory.fireEvents((List<DBEvent>) buffer);
            } else {
                logger.warn("unable to find " + name + " is the event factory listeners map");
            }
        } catch (Throwable t) {
            logger.error("unable to fire events from controller instance here on read only instance",t);
        }
    }

    public void rollbackEvents(String name, List buffer) {
        try {
            ensureFactFactoryIsLoaded(name, buffer);
            EventFactory factory = listeners.get(name);
            if (factory != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug("received " + buffer.size() + " remote events destined for factory " + factory.getClass().getName());
                }
                factory.rollbackEvents(buffer);                
            } else {
                logger.warn("unable to find " + name + " is the event factory listeners map");
            }
        } catch (Throwable t) {
            logger.error("unable to rollback events from controller instance here on read only instance",t);
        }
    }

    /**
     * A second registration under the same name replaces the earlier factory.
     */
    public void registerListener(String name,EventFactory factory) {
        listeners.put(name,factory);
    }
}
