/*
 * Caches each exchange-rate set as a map from record key to rate, kept in an LRU map of 100 sets
 * with the configured timeout. The constructor registers the cache with the factory, so any
 * modification event for the rate table clears every set, and with the statistics requestor. While
 * the factory reports uncommitted data, reads skip the cache entirely.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRate;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.util.LRUMap;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

final class ExchangeRateCache implements DataCacheListener, CacheStatisticsProvider {
    
    private static final ExchangeRateFactory FACTORY = FactoryHolder.getFactoryHolder().getExchangeRateFactory();
    
    // a map of live data keyed by set id
    private final LRUMap cache;
    
    ExchangeRateCache() {
        this.cache = new LRUMap(100L, ODCSConfig.ODCS_CACHE_TIMEOUT_SECONDS);
        FACTORY.addDataCacheListener(this);
        CacheStatisticsRequestor.getInstance().addProvider(this);
    }

    /**
     * The cache key is the set id alone, so the Locator's as-of timestamp matters only when a set
     * is loaded. Loading uses double-checked locking: the unlocked get serves hits, and on a miss
     * the get is repeated under the lock so a set is loaded once.
     */
    protected Map getExchangeRates(int exchangeRateSet, Locator locator)
    throws SQLException {
        //
        // check the dirty flag
        //
        if (FACTORY.tableContainsUncommittedData()) {
            // Uncommitted rows are read straight from the factory and never stored in the cache.
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
            
            return toMap(FACTORY.findByExchangeRateSet(
                    exchangeRateSet, HelperUtil.getAsOfTimestamp(locator)));
        }
        
        DataAccessStats.getInstance().incrementCacheRead(FACTORY);
        
        Integer key = new Integer(exchangeRateSet);

        
        Map map = (Map)cache.get(key);
        
        if (map == null) {
            synchronized (cache) {
                map = (Map)cache.get(key);
                if (map == null) {
                    map = toMap(FACTORY.findByExchangeRateSet(
                            exchangeRateSet, HelperUtil.getAsOfTimestamp(locator)));
                    cache.put(key, map);
                }
            }
        }
        
        return map;
    }
    
    protected Map toMap(Collection c) {
        // A TreeMap keeps the rates in ascending record-key order.
        Map m = new TreeMap();
        for (Iterator i = c.iterator(); i.hasNext(); ) {
            ExchangeRate er = (ExchangeRate) i.next();
            m.put(new Integer(er.getRecordKey()), er);
        }
        return m;
    }
    
    public void dataCacheModified(DataCacheModificationEvent event) {
        // Events for other tables are ignored. Clearing takes the same lock as loading, so a clear
        // cannot interleave with a load.
        if (FACTORY.getFullTableName().equals(event.getTable())) {
            synchronized (cache) {
                cache.clear();
                
                DataAccessStats.getInstance().incrementCacheClear(FACTORY);
            }
        }
    }

    public CacheStatistics[] getCacheStatistics() {
        return HelperUtil.getCacheStatistics(
                getClass().getName(), "Set", this.cache);
    }
}
