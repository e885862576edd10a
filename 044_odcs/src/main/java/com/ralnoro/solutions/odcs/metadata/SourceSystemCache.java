package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.data.beans.SourceSystem;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.SourceSystemFactory;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Cache for source systems
 */
final class SourceSystemCache implements DataCacheListener {

    /** factory */
    private static final SourceSystemFactory FACTORY =
        FactoryHolder.getFactoryHolder().getSourceSystemFactory();

    /** True if loaded, False indicates need to reload on access */
    private boolean loaded = false;

    /** Concurrency Map extends java.utils.Map
     *  Map of source systems by code, code is String, SourceSystem is
     *  value */
    private ConcurrentReaderHashMap cacheByCode = null;

    /** Concurrency Map extends java.utils.Map
     *  Map of source systems by id, id is SourceSystemID, SourceSystem is
     *  value */
    private ConcurrentReaderHashMap cacheById = null;

    /**
     * Constructor
     */
    public SourceSystemCache() {
        // Registering before the first load means a later factory change marks the cache stale.
        FACTORY.addDataCacheListener(this);

        init();
    }

    /**
     * Sync the load method - will either load or do nothing if already loaded.
     */
    private synchronized void init() {
        if (!loaded) {
            Collection sourceSystems = getAll();
            // A failed load leaves empty maps and does not set loaded, so the next access retries
            // the load.
            if (sourceSystems == null) {
                cacheByCode = new ConcurrentReaderHashMap();
                cacheById = new ConcurrentReaderHashMap();
            } else {
                // sizes for cache are based on size of collection
                cacheByCode = new ConcurrentReaderHashMap(sourceSystems.size());
                cacheById = new ConcurrentReaderHashMap(sourceSystems.size());

                load(sourceSystems);
            }

            // set loaded flag
            loaded = sourceSystems != null;
        }
    }
    /**
     * Get all source systems, return null if something goes wrong.
     */
    private Collection getAll() {
        try {
            return FACTORY.findAll(null);
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Load cache from the given collection
     */
    private void load(Collection sourceSystems) {
        SourceSystem sourceSystem = null;
        SourceSystemID id = null;

        Iterator sourceSystemIter = sourceSystems.iterator();
        while (sourceSystemIter.hasNext()) {
            sourceSystem = (SourceSystem)(sourceSystemIter.next());

            // Add by code
            cacheByCode.put(sourceSystem.getCode(), sourceSystem);

            // Add by id
            id = new SourceSystemID(sourceSystem.getRecordKey());
            cacheById.put(id, sourceSystem);
        }
    }

    /**
     * Get source system by code
     *
     * @param code
     */
    public synchronized SourceSystem getSourceSystem(String code) {
        if (!loaded) {
            init();
        }

        DataAccessStats.getInstance().incrementCacheRead(FACTORY);

        return (SourceSystem)cacheByCode.get(code);
    }

    /**
     * Get source system by id
     *
     * @param id
     */
    public synchronized SourceSystem getSourceSystem(SourceSystemID id) {
        if (!loaded) {
            init();
        }

        DataAccessStats.getInstance().incrementCacheRead(FACTORY);

        return (SourceSystem)cacheById.get(id);
    }

    /**
     * Get all source systems
     */
    public synchronized Map getAllById() {
        if (!loaded) {
            init();
        }

        DataAccessStats.getInstance().incrementCacheRead(FACTORY);

        // The live map is returned, not a copy; after a modification event the cache makes new
        // maps, so a held map is not updated.
        return cacheById;
    }

    /**
     * This method is called whenever the factory is modified
     */
    public synchronized void dataCacheModified(DataCacheModificationEvent ev) {
        // don't actually reload unless we need to
        loaded = false;
        cacheByCode = null;
        cacheById = null;

        DataAccessStats.getInstance().incrementCacheClear(FACTORY);
    }
}
