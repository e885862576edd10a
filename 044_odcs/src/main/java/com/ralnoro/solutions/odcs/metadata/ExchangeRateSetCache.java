/*
 * Caches exchange rate sets and their localized NLS rows per as-of view, in three maps: sets by
 * record key, sets by code, and NLS rows grouped first by locale record key and then by set record
 * key. Each getter first asks its factory whether the table holds uncommitted data. If it does,
 * the getter reads straight from the factory and builds an uncached map; otherwise it serves from
 * the versioned cache or fills it. Construction registers the instance as a change listener on
 * both factories, and dataCacheModified empties the caches of the table that changed, so the next
 * read reloads.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateSet;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateSetNLS;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateSetFactory;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateSetNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ExchangeRateSetCache implements DataCacheListener, CacheStatisticsProvider {
    private static final ExchangeRateSetFactory FACTORY;
    private static final ExchangeRateSetNLSFactory NLS_FACTORY;
    /**
     * Maps an Integer locale record key to that locale's NLSCache; entries are created on first
     * use in getNLSMap and all are dropped together when the NLS table changes.
     */
    private final Map nlsCache = new ConcurrentReaderHashMap();
    private final ExchangeRateSetCacheById exchangeRateSetCache = new ExchangeRateSetCacheById();
    private final ExchangeRateSetByCodeCache exchangeRateSetByCodeCache = new ExchangeRateSetByCodeCache();
    /**
     * Holds no cached data through this class; it is used only for its toMap on the
     * uncommitted-data path of getNLSMap.
     */
    private static final NLSCache TO_NLS_MAP;

    static {
        FACTORY = FactoryHolder.getFactoryHolder().getExchangeRateSetFactory();
        NLS_FACTORY = FactoryHolder.getFactoryHolder().getExchangeRateSetNLSFactory();
        TO_NLS_MAP = new NLSCache();
    }

    /**
     * Registering here means every instance receives modification events for both tables and is
     * polled for cache statistics.
     */
    ExchangeRateSetCache() {
        FACTORY.addDataCacheListener(this);
        NLS_FACTORY.addDataCacheListener(this);
        CacheStatisticsRequestor.getInstance().addProvider(this);
    }

    Map getNLSMap(Locator locator) throws SQLException {
        // Uncommitted rows are neither served from nor stored in the cache: records are read
        // directly, mapped without caching, and counted as a bypass.
        if (NLS_FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(NLS_FACTORY);
            List records = NLSHelper.getAllNLSRecords(NLS_FACTORY, locator);
            return TO_NLS_MAP.toMap(records);
        }
        DataAccessStats.getInstance().incrementCacheRead(NLS_FACTORY);
        // Each locale gets its own NLSCache, so locators with different locales never share a map;
        // the locator's as-of timestamp then picks the version within it.
        Integer localeRecordKey = new Integer(HelperUtil.getLocaleRecordKey(locator));
        NLSCache localeCache = (NLSCache) nlsCache.get(localeRecordKey);
        if (localeCache == null) {
            localeCache = new NLSCache();
            nlsCache.put(localeRecordKey, localeCache);
        }
        Map map = (Map) localeCache.getCachedData(locator);
        // On a miss, all NLS records for the locator are loaded and stored under its as-of
        // timestamp, and the map returned by addVersionedCollectionToCache is handed back.
        if (map == null) {
            map = localeCache.addVersionedCollectionToCache(
                    NLSHelper.getAllNLSRecords(NLS_FACTORY, locator),
                    HelperUtil.getAsOfTimestamp(locator));
        }
        return map;
    }

    Map getExchangeRateSets(Locator locator) throws SQLException {
        if (FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
            List records = FACTORY.findAll(HelperUtil.getAsOfTimestamp(locator));
            return exchangeRateSetCache.toMap(records);
        }
        DataAccessStats.getInstance().incrementCacheRead(FACTORY);
        Map map = (Map) exchangeRateSetCache.getCachedData(locator);
        // Double-checked load: the unlocked read serves hits cheaply, and the second read under
        // the lock stops two threads that both missed from each running findAll and adding the
        // same version.
        if (map == null) {
            synchronized (exchangeRateSetCache) {
                map = (Map) exchangeRateSetCache.getCachedData(locator);
                if (map == null) {
                    List records = FACTORY.findAll(HelperUtil.getAsOfTimestamp(locator));
                    map = exchangeRateSetCache.addVersionedCollectionToCache(records, HelperUtil.getAsOfTimestamp(locator));
                }
            }
        }
        return map;
    }

    /**
     * Same flow as getExchangeRateSets, but keyed by code and locked on its own cache, so the two
     * set caches fill independently.
     */
    Map getExchangeRateSetsByCode(Locator locator) throws SQLException {
        if (FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
            List records = FACTORY.findAll(HelperUtil.getAsOfTimestamp(locator));
            return exchangeRateSetByCodeCache.toMap(records);
        }
        DataAccessStats.getInstance().incrementCacheRead(FACTORY);
        Map map = (Map) exchangeRateSetByCodeCache.getCachedData(locator);
        if (map == null) {
            synchronized (exchangeRateSetByCodeCache) {
                map = (Map) exchangeRateSetByCodeCache.getCachedData(locator);
                if (map == null) {
                    List records = FACTORY.findAll(HelperUtil.getAsOfTimestamp(locator));
                    map = exchangeRateSetByCodeCache.addVersionedCollectionToCache(records, HelperUtil.getAsOfTimestamp(locator));
                }
            }
        }
        return map;
    }

    /**
     * A change to the set table clears both set caches, since both are built from the same rows,
     * while an NLS change drops every locale's cache at once; events for any other table are
     * ignored.
     */
    public void dataCacheModified(DataCacheModificationEvent event) {
        if (FACTORY.getFullTableName().equals(event.getTable())) {
            // Locking on the same object as the loaders keeps a clear from running while a load
            // for that cache sits between its re-check and its insert.
            synchronized (exchangeRateSetCache) {
                exchangeRateSetCache.clear();
            }
            synchronized (exchangeRateSetByCodeCache) {
                exchangeRateSetByCodeCache.clear();
            }
            DataAccessStats.getInstance().incrementCacheClear(FACTORY);
        } else if (NLS_FACTORY.getFullTableName().equals(event.getTable())) {
            nlsCache.clear();
            DataAccessStats.getInstance().incrementCacheClear(NLS_FACTORY);
        }
    }

    /**
     * Reports one group for the per-locale NLS map and one for each set cache, with the by-code
     * cache named by a suffix so the two can be told apart.
     */
    public CacheStatistics[] getCacheStatistics() {
        List statistics = new ArrayList();
        String name = getClass().getName();
        HelperUtil.getCacheStatistics(name, "NLS locale", nlsCache, statistics);
        HelperUtil.getCacheStatistics(name, exchangeRateSetCache, statistics);
        HelperUtil.getCacheStatistics(new StringBuffer().append(name).append(" (by code)").toString(), exchangeRateSetByCodeCache, statistics);
        return (CacheStatistics[]) statistics.toArray(new CacheStatistics[statistics.size()]);
    }

    /**
     * Keys NLS rows by their owning set's record key, so a locale's map answers lookups by set id.
     */
    final static class NLSCache extends VersionedTableCache {
        public Object getKey(VersionedTableInterface table) {
            return new Integer(((ExchangeRateSetNLS) table).getExchangeRateSetRecordKey());
        }
    }

    /**
     * Keys sets by their code string, which is what lookups by code in ExchangeRateSetHelper
     * query.
     */
    final static class ExchangeRateSetByCodeCache extends VersionedTableCache {
        public Object getKey(VersionedTableInterface table) {
            return ((ExchangeRateSet) table).getCode();
        }
    }

    /**
     * Keys sets by an Integer record key, matching the Integer lookups made against
     * getExchangeRateSets.
     */
    final static class ExchangeRateSetCacheById extends VersionedTableCache {
        public Object getKey(VersionedTableInterface table) {
            return new Integer(((ExchangeRateSet) table).getRecordKey());
        }
    }
}
