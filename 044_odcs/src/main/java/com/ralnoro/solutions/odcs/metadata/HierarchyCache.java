/*
 * Caches hierarchy rows and their per-locale NLS rows as maps, versioned by the locator's as-of
 * time, and empties them when the hierarchy or hierarchy NLS factory reports a change. While a
 * factory's table holds uncommitted data, both getters query it directly and keep the results out
 * of the caches. The constructor registers the instance as a listener on both factories and as a
 * statistics provider.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.Hierarchy;
import com.ralnoro.solutions.odcs.data.beans.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.factories.HierarchyNLSFactory;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

final class HierarchyCache implements DataCacheListener,
        CacheStatisticsProvider {
    private static final HierarchyFactory FACTORY =
            FactoryHolder.getFactoryHolder().getHierarchyFactory();

    private static final HierarchyNLSFactory NLS_FACTORY =
            FactoryHolder.getFactoryHolder().getHierarchyNLSFactory();

    /**
     * Keyed by Integer locale record key; each value is an NLSCache holding that locale's NLS rows
     * by as-of time.
     */
    private final Map nlsCache =
            new ConcurrentReaderHashMap();
    private final HierarchyCacheById hierarchyCache =
            new HierarchyCacheById();
    /**
     * getNLSMap calls only toMap on this shared instance, to turn bypass query results into a map.
     */
    private static final NLSCache TO_NLS_MAP = new NLSCache();

    HierarchyCache() {
        FACTORY.addDataCacheListener(this);
        NLS_FACTORY.addDataCacheListener(this);
        CacheStatisticsRequestor.getInstance().addProvider(this);

    }

    Map getNLSMap(Locator locator)
            throws SQLException {

        // The uncommitted-data check comes first, so these rows are counted as a bypass and never
        // enter nlsCache.
        if (NLS_FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().
                    incrementCacheBypass(NLS_FACTORY);
            List list = NLSHelper.getAllNLSRecords(NLS_FACTORY, locator);
            return TO_NLS_MAP.toMap(list);
        }
        DataAccessStats.getInstance().
                incrementCacheRead(NLS_FACTORY);

        Integer key = new Integer(HelperUtil.getLocaleRecordKey(locator));
        NLSCache tmp = (NLSCache) nlsCache.get(key);
        if (null == tmp) {
            tmp = new NLSCache();
            nlsCache.put(key, tmp);
        }
        // On a miss every NLS row for the locator is loaded and added to this locale's cache under
        // the as-of timestamp, which is null when the locator gives none.
        Map result = (Map) tmp.getCachedData(locator);
        if (result == null) {
            result = tmp.addVersionedCollectionToCache(
                    NLSHelper.getAllNLSRecords(NLS_FACTORY, locator),
                    HelperUtil.getAsOfTimestamp(locator));
        }
        return result;
    }

    Map getHierarchies(Locator locator)
            throws SQLException {

        if (FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().
                    incrementCacheBypass(FACTORY);
            List list = FACTORY.findAll(
                    HelperUtil.getAsOfTimestamp(locator));
            return hierarchyCache.toMap(list);
        }
        DataAccessStats.getInstance().
                incrementCacheRead(FACTORY);
        Map result = (Map) hierarchyCache.getCachedData(locator);
        if (result == null) {
            // Double-checked: the second lookup under the lock stops concurrent misses from each
            // running findAll and adding the same data. dataCacheModified clears under the same
            // lock.
            synchronized (hierarchyCache) {
                result = (Map) hierarchyCache.getCachedData(locator);
                if (result == null) {
                    List list = FACTORY.findAll(
                            HelperUtil.getAsOfTimestamp(locator));
                    result = hierarchyCache.
                            addVersionedCollectionToCache(
                                    list,
                                    HelperUtil.getAsOfTimestamp(locator));
                }
            }
        }
        return result;
    }

    /**
     * Events for other tables are ignored. A hierarchy change clears the hierarchy cache under its
     * lock, while an NLS change drops every locale's NLSCache at once.
     */
    public void dataCacheModified(DataCacheModificationEvent event) {
        if (FACTORY.getFullTableName().equals(event.getTable())) {
            synchronized (hierarchyCache) {
                hierarchyCache.clear();
                DataAccessStats.getInstance().
                        incrementCacheClear(FACTORY);
            }
        } else if (NLS_FACTORY.getFullTableName().
                equals(event.getTable())) {
            nlsCache.clear();
            DataAccessStats.getInstance().
                    incrementCacheClear(NLS_FACTORY);
        }
    }

    /**
     * Reports one set of statistics per locale entry, named "NLS locale" plus its key, followed by
     * the hierarchy cache's own.
     */
    public CacheStatistics[] getCacheStatistics() {
        return HelperUtil.getCacheStatistics(
                this.getClass().getName(), "NLS locale", nlsCache, hierarchyCache);
    }

    /**
     * handles NLS data for hierarchies.
     */
    private static final class NLSCache extends VersionedTableCache {
        /**
         * Keys each NLS row by its hierarchy's record key.
         */
        public Object getKey(VersionedTableInterface versionedTable) {
            return new Integer(
                    ((HierarchyNLS) versionedTable).getHierarchyRecordKey());
        }
    }

    /**
     * handles Hierarchy data
     */
    private static final class HierarchyCacheById
            extends VersionedTableCache {
        /**
         * Keys each hierarchy row by its own record key.
         */
        public Object getKey(VersionedTableInterface versionedTable) {
            return new Integer(
                    ((Hierarchy) versionedTable).getRecordKey());
        }
    }
}
