/*
 * Serves cached DimTypeMember lookups by dimension type and code through one shared instance. get
 * resolves the dimension type ID to its internal record key via DimensionTypeHelper. getCache then
 * returns a DimTypeMemberCache for that key, built from the type members found for every ID the
 * dimension type has had across all time. Built caches are kept in a concurrent map keyed by
 * internal record key, except while either table holds uncommitted data, when a fresh cache is
 * returned instead. A change event for either table empties the whole map.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.beans.DimTypeMember;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.caches.DimTypeMemberCache;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.DimTypeMemberFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.MemberFactory;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Map;

/**
 * This class returns cached DimTypeMember objects.
 */
public final class DimTypeMemberHelper implements DataCacheListener,
        CacheStatisticsProvider {
    /**
     * Created when the class is initialised, so FactoryHolder must already supply both factories
     * at that point.
     */
    private static final DimTypeMemberHelper SINGLETON = new DimTypeMemberHelper();

    /** Returns a single instance of ths object. */
    public static DimTypeMemberHelper getInstance() {
        return SINGLETON;
    }

    private final DimTypeMemberFactory factory;

    private final MemberFactory mbrFactory;

    /**
     * Maps internal record key Integers to DimTypeMemberCache objects, and ConcurrentReaderHashMap
     * lets lookups run without taking the lock.
     */
    private final Map cache = new ConcurrentReaderHashMap();

    /**
     * Creates a DimTypeHelper. Use getInstance() to obtain the helper.
     */
    private DimTypeMemberHelper() {
        factory = FactoryHolder.getFactoryHolder().getDimTypeMemberFactory();
        mbrFactory = FactoryHolder.getFactoryHolder().getMemberFactory();
        // Listens to the member table and the type member table because cached entries depend on
        // the rows of both.
        mbrFactory.addDataCacheListener(this);
        factory.addDataCacheListener(this);
        CacheStatisticsRequestor.getInstance().addProvider(this);
    }

    public DimTypeMember get(DimensionTypeID typeID, String code)
            throws SQLException {
        return getCache(typeID).get(code);
    }

    public DimTypeMemberCache getCache(DimensionTypeID typeId)
            throws SQLException {
        // The resolved type's internal record key, not the caller's ID, becomes the map key, so
        // IDs that resolve to the same type share one cache.
        DimensionType dt = DimensionTypeHelper.getDimensionType(typeId
                .intValue(), null);
        return getCache(new Integer(dt.getInternalRecordKey()));
    }

    private DimTypeMemberCache getCache(Integer key) throws SQLException {
        // With uncommitted member or type member data a fresh cache is built and not stored, so
        // other callers never see it.
        if (mbrFactory.tableContainsUncommittedData()
                || factory.tableContainsUncommittedData()) {
            Collection mbrList = getMemberCollection(key);
            DataAccessStats.getInstance().incrementCacheBypass(mbrFactory);
            DimTypeMemberCache rv = new DimTypeMemberCache(mbrList);
            return rv;
        }
        DimTypeMemberCache cache = (DimTypeMemberCache) this.cache.get(key);
        DataAccessStats.getInstance().incrementCacheRead(mbrFactory);
        if (cache == null) {
            synchronized (this.cache) {
                Collection mbrList = getMemberCollection(key);
                cache = new DimTypeMemberCache(mbrList);
                this.cache.put(key, cache);
            }
        }
        return cache;
    }

    private Collection getMemberCollection(Integer dimTypeId)
            throws SQLException {
        // Gathers every DimensionTypeID this internal record key has had over time, so that type
        // members recorded under any of them are found.
        DimensionTypeID[] ids = DimensionTypeHelper
                .getIdsAcrossAllTime(dimTypeId);
        Collection mbrList = factory.find(ids);
        return mbrList;
    }

    public void dataCacheModified(DataCacheModificationEvent msg) {
        // The two checks are independent, so an event naming either table empties every cached
        // type, and each clear is counted against its own factory.
        if (mbrFactory.getFullTableName().equals(msg.getTable())) {
            cache.clear();
            DataAccessStats.getInstance().incrementCacheClear(mbrFactory);
        }
        if (factory.getFullTableName().equals(msg.getTable())) {
            cache.clear();
            DataAccessStats.getInstance().incrementCacheClear(factory);
        }
    }

    public CacheStatistics[] getCacheStatistics() {
        return HelperUtil.getCacheStatistics(this.getClass().getName(),
                "dimTypeInternalId", cache);
    }
}
