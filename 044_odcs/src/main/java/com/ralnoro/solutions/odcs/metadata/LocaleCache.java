/*
 * Caches locale rows keyed by their code, plus a side map of locale-id arrays keyed by a locale
 * string. The constructor registers the instance as a listener on the locale factory and as a
 * statistics provider. Reads go through getLocales, which loads the table once per as-of time on a
 * miss. Any modification event empties both maps.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.Locale;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.LocaleFactory;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * This class caches the values of the Locale table so that they can be
 * retrieved without going to the database.
 */

final class LocaleCache implements DataCacheListener, CacheStatisticsProvider {
    private static final LocaleFactory FACTORY = FactoryHolder
            .getFactoryHolder().getLocaleFactory();
    /* Store data by code*/
    private final LocaleCacheByCode cache = new LocaleCacheByCode();
    /* Store locale ids by locale code string*/
    private final ConcurrentReaderHashMap localIdsCache = new ConcurrentReaderHashMap();

    LocaleCache() {
        FACTORY.addDataCacheListener(this);
        CacheStatisticsRequestor.getInstance().addProvider(this);
    }

    LocaleID[] getLocaleIds(String localeId) {
        return (LocaleID[]) localIdsCache.get(localeId);
    }

    /**
     * Entries are filled only by callers and stay until the next dataCacheModified clears them.
     */
    void putLocaleIds(String localeId, LocaleID[] localeIds) {
        localIdsCache.put(localeId, localeIds);
    }

    /**
     * Yields null when no locale with that code exists at the locator's as-of time.
     */
    Locale get(String code, Locator l) throws SQLException {
        return (Locale) getLocales(l).get(code);
    }

    Map getLocales(Locator l) throws SQLException {
        final Map rc;

        List locales = null;

        // While the table holds uncommitted rows, the map is built from a fresh query and never
        // stored, so the cache only ever holds committed data.
        if (FACTORY.tableContainsUncommittedData()) {
            // bypass the cache
            locales = FACTORY.findAll(HelperUtil.getAsOfTimestamp(l));
            rc = cache.toMap(locales);
            DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
        } else {
            // try to use the cache
            rc = (Map) cache.getCachedData(l);
            DataAccessStats.getInstance().incrementCacheRead(FACTORY);
        }

        // A miss on the cached path leaves rc null. Checking again under the lock means concurrent
        // callers load the table once rather than each querying it.
        if (rc == null) {
            synchronized (cache) {
                // double-check the request
                Map loaded = (Map) cache.getCachedData(l);
                if (loaded == null) {
                    locales = FACTORY.findAll(HelperUtil.getAsOfTimestamp(l));
                    return cache.addVersionedCollectionToCache(locales,
                                                               HelperUtil.getAsOfTimestamp(l));
                }
                return loaded;
            }
        }
        return rc;
    }

    /**
     * @see DataCacheListener
     */
    public void dataCacheModified(DataCacheModificationEvent event) {
        // Clearing takes the same lock as loading, so a clear cannot land between a loader's
        // second check and its store.
        synchronized (cache) {
            cache.clear();
            localIdsCache.clear();
            DataAccessStats.getInstance().incrementCacheClear(FACTORY);
        }
    }

    /**
     * @see CacheStatisticsProvider
     */
    public CacheStatistics[] getCacheStatistics() {
        return HelperUtil.getCacheStatistics(getClass().getName(), cache);
    }

    /**
     * Keying by locale code is what lets get(code) look a locale up directly.
     */
    final class LocaleCacheByCode extends VersionedTableCache {
        public Object getKey(VersionedTableInterface ti) {
            return ((com.ralnoro.solutions.odcs.data.beans.Locale) ti).getCode();
        }
    }

}
