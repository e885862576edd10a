/*
 * Caches the base currency exchange rate rows in a sorted map keyed by exchange rate set record
 * key, loading them on the first read after the cache is empty. The factory's change notifications
 * empty the cache and bump a generation counter. A read that finds the table holding uncommitted
 * data skips the cache entirely. The cache also registers as a statistics provider so its size can
 * be reported.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRate;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Caches the base currency exchange rates, keyed by exchange rate set
 * record key.
 */
final class BaseCurrencyCache implements DataCacheListener, CacheStatisticsProvider {
    private static final ExchangeRateFactory FACTORY = FactoryHolder.getFactoryHolder().getExchangeRateFactory();
    /**
     * Volatile so a reader outside the lock sees either null or a fully built map stored by
     * another thread.
     */
    private volatile Map map;
    /**
     * Counts invalidations so a load that overlapped one is not stored.
     */
    private int generation;
    BaseCurrencyCache() {
        map = null;
        FACTORY.addDataCacheListener(this);
        CacheStatisticsRequestor.getInstance().addProvider(this);
    }
    protected Map getBaseCurrencies() throws SQLException {
        // With uncommitted rows in the table, the caller gets a fresh query result in a HashMap
        // that is neither stored nor ordered by key.
        if (FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
            Collection exchangeRateSets = FACTORY.findBaseCurrencies();
            return toMap(exchangeRateSets, new HashMap(exchangeRateSets.size()));
        }
        DataAccessStats.getInstance().incrementCacheRead(FACTORY);
        // Reading the field once keeps a concurrent invalidation from turning the value null
        // between the check and the return.
        Map result = map;
        if (result == null) {
            int loadGeneration;
            synchronized (this) {
                loadGeneration = generation;
            }
            // The query runs outside the lock, so readers are not blocked by it. Example: the load
            // starts at generation 3 and an invalidation during the query makes it 4, so this
            // result is still returned but is not stored.
            result = toMap(FACTORY.findBaseCurrencies(), new TreeMap());
            synchronized (this) {
                // A change during the load leaves the map unset so the next read reloads it.
                if (loadGeneration == generation) {
                    map = result;
                }
            }
        }
        return result;
    }
    /**
     * Fills the given map and returns it; if two rows share a set record key, the later row
     * replaces the earlier one.
     */
    private static Map toMap(Collection c, Map map) {
        for (Iterator iter=c.iterator(); iter.hasNext(); ) {
            ExchangeRate s = (ExchangeRate)iter.next();
            map.put(new Integer(s.getExchangeRateSetRecordKey()), s);
        }
        return map;
    }
    public void dataCacheModified(DataCacheModificationEvent e) {
        // Only notifications for this factory's own table clear the cache; other tables are
        // ignored.
        if (FACTORY.getFullTableName().equals(e.getTable())) {
            synchronized (this) {
                generation++;
                map = null;
            }
            DataAccessStats.getInstance().incrementCacheClear(FACTORY);
        }
    }
    public CacheStatistics[] getCacheStatistics() {
        // The map passed may be null when the cache is empty or has just been invalidated.
        return HelperUtil.getCacheStatistics(getClass().getName(), "Set", map);
    }
} // end of BaseCurrencyCache
