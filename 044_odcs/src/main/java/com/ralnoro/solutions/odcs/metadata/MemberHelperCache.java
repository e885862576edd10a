/*
 * Caches member rows for each dimension (by record key and by code) and member NLS rows for each
 * locale and dimension, one versioned cache per key, filled from the factories when the as-of
 * lookup misses. While a factory's table holds uncommitted data, the caches are skipped and the
 * map is built straight from a fresh query. The instance listens to both factories: any change to
 * the member table clears both member maps, and any change to the NLS table clears the NLS map.
 * Reads, bypasses and clears are counted in DataAccessStats.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.CompoundPrimaryKey;
import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.MemberNLS;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.MemberFactory;
import com.ralnoro.solutions.odcs.data.factories.MemberNLSFactory;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class MemberHelperCache implements DataCacheListener,
        CacheStatisticsProvider {
    private static final MemberFactory FACTORY = FactoryHolder
            .getFactoryHolder().getMemberFactory();
    private static final MemberNLSFactory NLS_FACTORY = FactoryHolder
            .getFactoryHolder().getMemberNLSFactory();
    /**
     * Maps CompoundPrimaryKey(locale, internal dimension) to an NLSCache.
     */
    private final Map nlsCache = new ConcurrentReaderHashMap();
    /**
     * Maps internal dimension to members keyed by code.
     */
    private final Map codesByDim = new ConcurrentReaderHashMap();
    /**
     * Maps internal dimension to members keyed by record key.
     */
    private final Map idsByDim = new ConcurrentReaderHashMap();
    /**
     * These three instances are used only on the bypass path, to turn a query result into a map
     * without storing it.
     */
    private final MemberCache memberCache = new MemberCache();
    private final MemberCacheByCode sorter = new MemberCacheByCode();
    private final NLSCache toNLSMap = new NLSCache();

    MemberHelperCache() {
        super();
        // Registration makes dataCacheModified run when either factory's table changes. The same
        // instance is also added as a statistics provider.
        FACTORY.addDataCacheListener(this);
        NLS_FACTORY.addDataCacheListener(this);
        CacheStatisticsRequestor.getInstance().addProvider(this);
    }

    Map getNLSMap(Integer internalDimension, Locator locator)
            throws SQLException {
        LocaleID locale = HelperUtil.getLocaleID(locator);
        // With uncommitted rows present, a cached snapshot could differ from what the query sees,
        // so the query is run directly and counted as a bypass.
        if (NLS_FACTORY.tableContainsUncommittedData()) {
            Collection col = NLS_FACTORY.findCurrentByDimInternal(
                    internalDimension, locale, HelperUtil
                            .getAsOfTimestamp(locator));
            DataAccessStats.getInstance().incrementCacheBypass(NLS_FACTORY);
            return toNLSMap.toMap(col);
        }
        CompoundPrimaryKey key = new CompoundPrimaryKey(locale.toInteger(),
                internalDimension);
        // The per-key cache is created on first use, so every locale and dimension pair gets its
        // own versioned cache.
        NLSCache cache = (NLSCache) nlsCache.get(key);
        if (cache == null) {
            cache = new NLSCache();
            nlsCache.put(key, cache);
        }
        Map cached = (Map) cache.getCachedData(locator);
        // Counted as a cache read even when the lookup below misses and falls back to the factory.
        DataAccessStats.getInstance().incrementCacheRead(NLS_FACTORY);
        // On a miss, the current rows as of the locator's timestamp are loaded and stored under
        // that timestamp, and the stored map is returned.
        if (cached == null)
            cached = cache.addVersionedCollectionToCache(NLS_FACTORY
                    .findCurrentByDimInternal(internalDimension, locale,
                            HelperUtil.getAsOfTimestamp(locator)), HelperUtil
                    .getAsOfTimestamp(locator));
        return cached;
    }

    Map getMembers(Integer internalDimension, Locator _locator)
            throws SQLException {
        // The Locator matters here only for its as-of timestamp; member rows are not
        // locale-specific.
        return getMembers(internalDimension, HelperUtil
                .getAsOfTimestamp(_locator));
    }

    Map getMembers(Integer internalDimension, Timestamp asOfDate)
            throws SQLException {
        if (FACTORY.tableContainsUncommittedData()) {
            Collection col = FACTORY.findCurrentByInternalDimension(
                    internalDimension, asOfDate);
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
            return memberCache.toMap(col);
        }
        // Same pattern as getNLSMap, but the key is just the internal dimension and the map is
        // keyed by member record key.
        MemberCache cache = (MemberCache) idsByDim.get(internalDimension);
        if (cache == null) {
            cache = new MemberCache();
            idsByDim.put(internalDimension, cache);
        }
        Map cached = (Map) cache.getCachedData(asOfDate);
        DataAccessStats.getInstance().incrementCacheRead(FACTORY);
        if (cached == null)
            cached = cache.addVersionedCollectionToCache(FACTORY
                    .findCurrentByInternalDimension(internalDimension, asOfDate),
                    asOfDate);
        return cached;
    }

    Map getMemberMapByCode(Integer internalDimension, Locator locator)
            throws SQLException {
        return getMemberMapByCode(internalDimension, HelperUtil
                .getAsOfTimestamp(locator));
    }

    /**
     * Runs the same query as getMembers but caches the result in codesByDim, keyed by member code.
     */
    Map getMemberMapByCode(Integer dimInternal, Timestamp asOfTimestamp)
            throws SQLException {
        if (FACTORY.tableContainsUncommittedData()) {
            Collection col = FACTORY.findCurrentByInternalDimension(dimInternal,
                    asOfTimestamp);
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
            return sorter.toMap(col);
        }
        MemberCacheByCode cache = (MemberCacheByCode) codesByDim
                .get(dimInternal);
        if (cache == null) {
            cache = new MemberCacheByCode();
            codesByDim.put(dimInternal, cache);
        }
        Map cached = (Map) cache.getCachedData(asOfTimestamp);
        DataAccessStats.getInstance().incrementCacheRead(FACTORY);
        if (cached == null)
            cached = cache.addVersionedCollectionToCache(FACTORY
                    .findCurrentByInternalDimension(dimInternal, asOfTimestamp),
                    asOfTimestamp);
        return cached;
    }

    public void dataCacheModified(DataCacheModificationEvent arg0) {
        // Only the table name is compared. A member change clears both member maps because both
        // are built from the same rows, and events for any other table are ignored.
        if (FACTORY.getFullTableName().equals(arg0.getTable())) {
            idsByDim.clear();
            codesByDim.clear();
            DataAccessStats.getInstance().incrementCacheClear(FACTORY);
        } else if (NLS_FACTORY.getFullTableName().equals(arg0.getTable())) {
            nlsCache.clear();
            DataAccessStats.getInstance().incrementCacheClear(NLS_FACTORY);
        }
    }

    public CacheStatistics[] getCacheStatistics() {
        List tmp = new ArrayList();
        String className = getClass().getName();
        // Reports the three maps separately; the by-code map is told apart by appending " (by
        // code)" to the class name.
        HelperUtil.getCacheStatistics(className, "NLS locale", nlsCache, tmp);
        HelperUtil.getCacheStatistics(className, "Dimension", idsByDim, tmp);
        HelperUtil.getCacheStatistics((new StringBuffer()).append(className)
                .append(" (by code)").toString(), "Dimension", codesByDim, tmp);
        return (CacheStatistics[]) tmp.toArray(new CacheStatistics[tmp.size()]);
    }

    final class NLSCache extends VersionedTableCache {
        public Object getKey(VersionedTableInterface arg0) {
            // NLS rows are keyed by the member record key, so a cached NLS map goes from member
            // key to its NLS row.
            return new Integer(((MemberNLS) arg0).getMemberRecordKey());
        }
    }

    final class MemberCache extends VersionedTableCache {
        public Object getKey(VersionedTableInterface arg0) {
            return new Integer(((Member) arg0).getRecordKey());
        }
    }

    final class MemberCacheByCode extends VersionedTableCache {
        public Object getKey(VersionedTableInterface arg0) {
            return ((Member) arg0).getCode();
        }
    }

}
