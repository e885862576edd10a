/*
 * Caches dimension type rows and their NLS rows in four forms: by record key, by code, by role,
 * and per locale for NLS. Each getter looks the locator up in a VersionedTableCache. On a miss it
 * loads rows from the factory or NLSHelper and adds them under the locator's as-of timestamp.
 * While the relevant table holds uncommitted data, each getter instead builds a map that is
 * returned and not cached. A dimension type table change clears the record-key, code and role
 * caches together, while an NLS table change drops every per-locale cache.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.DimensionTypeNLS;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.factories.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class DimensionTypeCache implements 
    DataCacheListener,CacheStatisticsProvider {
    
    private static final DimensionTypeFactory FACTORY = FactoryHolder
            .getFactoryHolder().getDimensionTypeFactory();

    private static final DimensionTypeNLSFactory NLS_FACTORY = FactoryHolder
            .getFactoryHolder().getDimensionTypeNLSFactory();

    private final Map nlsCache = new ConcurrentReaderHashMap();

    private final DimensionTypeCacheById dimensionTypeCache =
        new DimensionTypeCacheById();

    /**
     * Holds the same rows as dimensionTypeCache but keyed by code string, so the two are cleared
     * together.
     */
    private final DimensionTypeByCodeCache dimensionTypeByCodeCache =
            new DimensionTypeByCodeCache();

    /**
     * Maps role Integers to their own DimensionTypeCacheById, created on the first request for
     * that role.
     */
    private final Map dimensionTypesForRoleCache = new ConcurrentReaderHashMap();

    /**
     * TO_NLS_MAP and TO_ROLE_MAP are used only on the uncommitted-data paths, to build maps that
     * are returned directly.
     */
    private static final NLSCache TO_NLS_MAP = new NLSCache();

    private static final DimensionTypeCacheById TO_ROLE_MAP =
        new DimensionTypeCacheById();

    DimensionTypeCache() {
        FACTORY.addDataCacheListener(this);
        NLS_FACTORY.addDataCacheListener(this);
        CacheStatisticsRequestor.getInstance().addProvider(this);
    }

    protected Map getNLSMap(Locator context) throws SQLException {
        if (NLS_FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(NLS_FACTORY);
            // The bypass query reads the locator's locale only, as the per-locale cached entries do.
            List list = NLSHelper.getAllNLSRecords(NLS_FACTORY, context);
            return TO_NLS_MAP.toMap(list);
        }
        DataAccessStats.getInstance().incrementCacheRead(NLS_FACTORY);
        // Per-locale caches are keyed by the locale record key taken from the locator, so
        // different locators naming the same locale share one cache.
        Integer key = new Integer(HelperUtil.getLocaleRecordKey(context));
        NLSCache cache = (NLSCache) nlsCache.get(key);
        if (cache == null) {
            cache = new NLSCache();
            nlsCache.put(key, cache);
        }
        // On a miss, rows are loaded through NLSHelper for the full locator and stored under its
        // as-of timestamp.
        Map rv = (Map) cache.getCachedData(context);
        if (rv == null) {
            List list = NLSHelper.getAllNLSRecords(NLS_FACTORY, context);
            rv = cache.addVersionedCollectionToCache(list, HelperUtil
                    .getAsOfTimestamp(context));
        }
        return rv;
    }

    protected Map getDimensionTypes(Locator context) throws SQLException {
        if (FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
            // Uncommitted rows are loaded for the locator's as-of timestamp and never enter
            // dimensionTypeCache.
            List list = FACTORY.findAll(HelperUtil.getAsOfTimestamp(context));
            return dimensionTypeCache.toMap(list);
        }

        DataAccessStats.getInstance().incrementCacheRead(FACTORY);
        Map rv = (Map) dimensionTypeCache.getCachedData(context);
        if (rv == null) {
            // Rechecked inside the lock so that concurrent misses for one locator query the
            // factory only once.
            synchronized (dimensionTypeCache) {
                rv = (Map) dimensionTypeCache.getCachedData(context);
                if (rv == null) {
                    List list = FACTORY.findAll(HelperUtil
                            .getAsOfTimestamp(context));
                    rv = dimensionTypeCache.addVersionedCollectionToCache(list,
                            HelperUtil.getAsOfTimestamp(context));
                }
            }
        }
        return rv;
    }

    protected Map getDimensionTypesByCode(Locator context) throws SQLException {
        if (FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
            List list = FACTORY.findAll(HelperUtil.getAsOfTimestamp(context));
            // Returns the same rows as getDimensionTypes, keyed by code instead of record key.
            return dimensionTypeByCodeCache.toMap(list);
        }

        DataAccessStats.getInstance().incrementCacheRead(FACTORY);

        Map rv = (Map) dimensionTypeByCodeCache.getCachedData(context);
        if (rv == null) {
            synchronized (dimensionTypeByCodeCache) {
                rv = (Map) dimensionTypeByCodeCache.getCachedData(context);
                if (rv == null) {
                    List list = FACTORY.findAll(HelperUtil
                            .getAsOfTimestamp(context));
                    rv = dimensionTypeByCodeCache.addVersionedCollectionToCache(
                            list, HelperUtil.getAsOfTimestamp(context));
                }
            }
        }
        return rv;
    }

    protected Map getDimensionTypesForRole(int role, Locator context)
            throws SQLException {
        if (FACTORY.tableContainsUncommittedData()) {
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
            // Rows come from findCurrentByRole here, while the other dimension type getters use
            // findAll.
            Collection coll = FACTORY.findCurrentByRole(role, HelperUtil
                    .getAsOfTimestamp(context));
            Map rv = TO_ROLE_MAP.toMap(coll);
            return rv;
        }

        DataAccessStats.getInstance().incrementCacheRead(FACTORY);
        Integer key = new Integer(role);
        DimensionTypeCacheById cache = (DimensionTypeCacheById) dimensionTypesForRoleCache
                .get(key);
        if (cache == null) {
            cache = new DimensionTypeCacheById();
            dimensionTypesForRoleCache.put(key, cache);
        }

        Map rv = (Map) cache.getCachedData(context);
        if (rv == null) {
            Collection coll = FACTORY.findCurrentByRole(role, HelperUtil
                    .getAsOfTimestamp(context));
            rv = cache.addVersionedCollectionToCache(coll, HelperUtil
                    .getAsOfTimestamp(context));
        }
        return rv;
    }

    public void dataCacheModified(DataCacheModificationEvent msg) {
        // Role caches are built from this same table, as the two whole-table caches are, so all
        // three are cleared on one event and the NLS entries are kept.
        if (FACTORY.getFullTableName().equals(msg.getTable())) {
            synchronized (dimensionTypeCache) {
                dimensionTypeCache.clear();
            }
            synchronized (dimensionTypeByCodeCache) {
                dimensionTypeByCodeCache.clear();
            }
            dimensionTypesForRoleCache.clear();
            DataAccessStats.getInstance().incrementCacheClear(FACTORY);
        } else if (NLS_FACTORY.getFullTableName().equals(msg.getTable())) {
            nlsCache.clear();
            DataAccessStats.getInstance().incrementCacheClear(NLS_FACTORY);
        }
    }

    public CacheStatistics[] getCacheStatistics() {
        // Collects statistics from all four caches into one list, appending " (by code)" to the
        // class name for the code cache so that it is told apart from the record-key cache.
        List l = new ArrayList();
        String clsName = this.getClass().getName();
        HelperUtil.getCacheStatistics(clsName, "NLS locale", nlsCache, l);
        HelperUtil.getCacheStatistics(clsName, "Role", dimensionTypesForRoleCache,l);
        HelperUtil.getCacheStatistics(clsName, dimensionTypeCache, l);
        HelperUtil.getCacheStatistics(clsName+" (by code)", dimensionTypeByCodeCache, l);
        return (CacheStatistics[]) l.toArray(new CacheStatistics[l.size()]);
    }

    private static final class NLSCache extends VersionedTableCache {
        public Object getKey(VersionedTableInterface v) {
            DimensionTypeNLS l = (DimensionTypeNLS) v;
            return new Integer(l.getDimensionTypeRecordKey());
        }
    }

    private static final class DimensionTypeCacheById extends VersionedTableCache {
        public Object getKey(VersionedTableInterface v) {
            DimensionType dt = (DimensionType) v;
            // Keys a row by its record key as an Integer; this class also serves as each per-role
            // cache and as TO_ROLE_MAP.
            return new Integer(dt.getRecordKey());
        }        
    }

    private static final class DimensionTypeByCodeCache
            extends VersionedTableCache {
        public Object getKey(VersionedTableInterface v) {
            DimensionType dt = (DimensionType) v;
            // Keys a row by its code string rather than by an Integer record key.
            return dt.getCode();
        }        
    }
}
