/*
 * Caches maps of default hierarchy member rows per as-of timestamp, loading them through the
 * factory given at construction. getDefaultHierarchyMembers turns a locator into a timestamp and
 * hands it to getMap, which reads the shared versioned cache, or builds a one-off map straight
 * from the factory while the table holds uncommitted data. Registering on the factory's table lets
 * dataCacheModified empty the cache when that table changes, and registering with the statistics
 * requestor exposes the cache's counters.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.cdc.CompoundPrimaryKey;
import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.DefaultHierarchyMember;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.DefaultHierarchyMemberFactory;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DefaultHierarchyMemberHelperCache implements DataCacheListener,
        CacheStatisticsProvider {
    private DefaultHierarchyMemberFactory factory;

    /**
     * Fills and clears lock on this object, while getMap first tries a read without the lock.
     */
    private DefaultHierarchyMemberCache cache = new 
        DefaultHierarchyMemberCache();

    protected DefaultHierarchyMemberHelperCache(DefaultHierarchyMemberFactory f) {
        factory = f;
        // With no data cache on the factory no listener is added, so table change events never
        // clear this cache.
        if (null != f.getDataCache()) {
            f.getDataCache().addDataCacheListener(this, f.getFullTableName());
        }
        CacheStatisticsRequestor.getInstance().addProvider(this);
    }

    protected Map getDefaultHierarchyMembers(Locator context)
            throws SQLException {
        Timestamp asOf = HelperUtil.getAsOfTimestamp(context);
        return getMap(asOf);
    }

    Map getMap(Timestamp asOf) throws SQLException {
        // Uncommitted rows must not reach the shared cache, so they are read for this call only
        // and counted as a bypass.
        if (factory.tableContainsUncommittedData()) {
            List list = factory.findAll(asOf);
            DataAccessStats.getInstance().incrementCacheBypass(factory);
            Map rv = cache.toMap(list);
            return rv;
        }
        Map rv = (Map) cache.getCachedData(asOf);
        DataAccessStats.getInstance().incrementCacheRead(factory);
        if (rv == null) {
            synchronized (cache) {
                // Looked up again under the lock so that when several threads miss on the same
                // timestamp, only the first one queries the factory.
                rv = (Map) cache.getCachedData(asOf);
                if (rv == null) {
                    List list = factory.findAll(asOf);
                    rv = cache.addVersionedCollectionToCache(list, asOf);
                }
            }
        }
        return rv;
    }

    public void dataCacheModified(DataCacheModificationEvent msg) {
        if (factory.getFullTableName().equals(msg.getTable())) {
            synchronized (cache) {
                cache.clear();
                DataAccessStats.getInstance().incrementCacheClear(factory);
            }
        }
    }

    public CacheStatistics[] getCacheStatistics() {
        List l = new ArrayList();
        CacheStatistics[] s = cache.getCacheStatistics(getClass().getName(),
                "*");
        for (int i = 0; i < s.length; i++) {
            l.add(s[i]);
        }
        return (CacheStatistics[]) l.toArray(new CacheStatistics[l.size()]);
    }

    class DefaultHierarchyMemberCache extends VersionedTableCache {
        public Object getKey(VersionedTableInterface t) {
            DefaultHierarchyMember h = (DefaultHierarchyMember) t;
            // Two rows with the same hierarchy record key and dimension internal record key
            // produce equal keys.
            return new CompoundPrimaryKey(
                    new Integer(h.getHierarchyRecordKey()),
                    new Integer(h.getDimensionInternalRecordKey()));
        }
    }
}
