/*
 * Caches dimension rows and their locale-specific NLS rows, each as a map per as-of timestamp.
 * getDimensions reads one versioned cache keyed by dimension record key. getNLSMap keeps a
 * separate versioned cache for each locale in a concurrent map, and getNLS picks a single entry
 * from it by dimension ID. Both paths skip the caches and query the factory directly while the
 * relevant table holds uncommitted data. Change events on the dimension table clear only the
 * dimension cache, and events on the NLS table drop every per-locale cache.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionNLS;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.DimensionFactory;
import com.ralnoro.solutions.odcs.data.factories.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

final class DimensionCache implements DataCacheListener, CacheStatisticsProvider {

    /**
     * Both factories are static and taken from FactoryHolder when the class initialises, yet each
     * instance registers itself as a listener on them.
     */
    private static final DimensionFactory FACTORY = FactoryHolder
            .getFactoryHolder().getDimensionFactory();

    private static final DimensionNLSFactory NLS_FACTORY = FactoryHolder
            .getFactoryHolder().getDimensionNLSFactory();

    private final Map nlsCache = new ConcurrentReaderHashMap();

    private final DimensionCacheById dimensionCache = new DimensionCacheById();

    /**
     * Used only on getNLSMap's uncommitted-data path, to turn query results into a map.
     */
    private static final NLSCache TO_NLS_MAP = new NLSCache();

    DimensionCache() {
        FACTORY.addDataCacheListener(this);
        NLS_FACTORY.addDataCacheListener(this);
        CacheStatisticsRequestor.getInstance().addProvider(this);
    }

    /**
     * Returns a single DimensionNLS object.
     */
    DimensionNLS getNLS(DimensionID dimId, LocaleID locId, Timestamp asOf)
            throws SQLException {
        Map m = getNLSMap(locId, asOf);
        // The lookup uses dimId.toInteger(), matching NLSCache, which keys rows by
        // getDimensionRecordKey; a dimension with no row for the locale gives null.
        return (DimensionNLS) m.get(dimId.toInteger());
    }

    /**
     * Returns a map of all DimensionNLS objects for a given locale.
     */
    Map getNLSMap(LocaleID locId, Timestamp asOf) throws SQLException {
        // Uncommitted NLS rows are read for this locale and timestamp only and are never stored in
        // nlsCache.
        if (NLS_FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(NLS_FACTORY);
            List list = NLS_FACTORY.find(locId, asOf);
            return TO_NLS_MAP.toMap(list);
        }
        DataAccessStats.getInstance().incrementCacheRead(NLS_FACTORY);
        // Each locale ID gets its own NLSCache, created on first use and kept until an NLS table
        // change clears the map.
        Integer key = locId.toInteger();
        NLSCache cache = (NLSCache) nlsCache.get(key);
        if (cache == null) {
            cache = new NLSCache();
            nlsCache.put(key, cache);
        }
        Map rv = (Map) cache.getCachedData(asOf);
        if (rv == null) {
            List list = NLS_FACTORY.find(locId, asOf);
            rv = cache.addVersionedCollectionToCache(list, asOf);
        }
        return rv;
    }

    protected Map getNLSMap(Locator locator) throws SQLException {
        LocaleID locId = HelperUtil.getLocaleID(locator);
        Timestamp asOf = HelperUtil.getAsOfTimestamp(locator);
        return getNLSMap(locId, asOf);
    }

    /**
     * Returns all dimensions as a map.
     */
    protected Map getDimensions(Locator locator) throws SQLException {
        Timestamp asOf = HelperUtil.getAsOfTimestamp(locator);
        return getDimensions(asOf);
    }

    Map getDimensions(Timestamp asOf) throws SQLException {
        if (FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
            List list = FACTORY.findAll(asOf);
            Map rv = dimensionCache.toMap(list);
            return rv;
        }
        DataAccessStats.getInstance().incrementCacheRead(FACTORY);
        Map rv = (Map) dimensionCache.getCachedData(asOf);
        if (rv == null) {
            // Rechecked under the lock so that concurrent misses for one timestamp load the rows
            // only once.
            synchronized (dimensionCache) {
                rv = (Map) dimensionCache.getCachedData(asOf);
                if (rv == null) {
                    List list = FACTORY.findAll(asOf);
                    rv = dimensionCache.addVersionedCollectionToCache(list, asOf);
                }
            }
        }
        return rv;
    }

    public void dataCacheModified(DataCacheModificationEvent msg) {
        if (FACTORY.getFullTableName().equals(msg.getTable())) {
            synchronized (dimensionCache) {
                dimensionCache.clear();
                DataAccessStats.getInstance().incrementCacheClear(FACTORY);
            }
        } else if (NLS_FACTORY.getFullTableName().equals(msg.getTable())) {
            nlsCache.clear();
            DataAccessStats.getInstance().incrementCacheClear(NLS_FACTORY);
        }
    }

    public CacheStatistics[] getCacheStatistics() {
        return HelperUtil.getCacheStatistics(this.getClass().getName(),
                "NLS locale", nlsCache, dimensionCache);
    }

    private static final class NLSCache extends VersionedTableCache {
        public Object getKey(VersionedTableInterface t) {
            DimensionNLS l = (DimensionNLS) t;
            return new Integer(l.getDimensionRecordKey());
        }
    }

    private static final class DimensionCacheById extends VersionedTableCache {
        public Object getKey(VersionedTableInterface t) {
            Dimension d = (Dimension) t;
            return new Integer(d.getRecordKey());
        }
    }
}
