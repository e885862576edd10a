/*
 * Keeps in-memory maps of property rows, one keyed by record key and one by code, plus one map of
 * localized records per locale keyed by property record key. Each getter first asks its factory
 * whether the table holds uncommitted data. If it does, the getter reads straight from the factory
 * and returns a fresh map that is never stored. Otherwise it serves from a versioned cache,
 * loading it on a miss. The constructor registers the instance with both factories, so
 * dataCacheModified clears the matching caches whenever either table changes, and the next read
 * reloads them.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.Property;
import com.ralnoro.solutions.odcs.data.beans.PropertyNLS;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.PropertyFactory;
import com.ralnoro.solutions.odcs.data.factories.PropertyNLSFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Cache used by the PropertyHelper to avoid round trips to the database. Properties are
 * fairly static, so data is cached by default. Any change to the PROPERTY table
 * will cause the cache to be invalidated, and the data will be loaded from the
 * database the next time it is accessed.
 */
final class PropertyCache implements DataCacheListener, CacheStatisticsProvider {

	private static final PropertyFactory FACTORY = FactoryHolder.getFactoryHolder().getPropertyFactory();

	private static final PropertyNLSFactory NLS_FACTORY = FactoryHolder.getFactoryHolder().getPropertyNLSFactory();

	/**
	 * Maps an Integer locale record key to that locale's NLSCache, so each locale has its own map
	 * and is cleared as a whole when the NLS table changes.
	 */
	private final Map nlsCache = new ConcurrentReaderHashMap();

	private final PropertyCacheById propertyCache = new PropertyCacheById();

	private final PropertyCacheByCode propertyCacheByCode = new PropertyCacheByCode();

	/**
	 * Never filled in this class; it only turns bypass lists into maps with the same property-key
	 * keys that the per-locale caches use.
	 */
	private static final NLSCache TO_NLS_MAP = new NLSCache();

	/**
	 * Registration happens here, so every instance starts receiving table-change events and
	 * statistics requests as soon as it is built.
	 */
	PropertyCache() {
		FACTORY.addDataCacheListener(this);
		NLS_FACTORY.addDataCacheListener(this);
		CacheStatisticsRequestor.getInstance().addProvider(this);
	}

	Map getNLSMap(Locator locator) throws SQLException {

		// Results built from uncommitted rows are returned directly and never stored, so the
		// cached maps hold only committed data; the bypass is counted separately from cache reads.
		if ( NLS_FACTORY.tableContainsUncommittedData() ) {
			DataAccessStats.getInstance().incrementCacheBypass(NLS_FACTORY);
			List list = NLSHelper.getAllNLSRecords(NLS_FACTORY, locator);
			return TO_NLS_MAP.toMap(list);
		} else {
			DataAccessStats.getInstance().incrementCacheRead(NLS_FACTORY);
			Integer locale = new Integer(HelperUtil.getLocaleRecordKey(locator));
			NLSCache clientMap = (NLSCache) nlsCache.get(locale);
			if ( clientMap == null ) {
				clientMap = new NLSCache();
				nlsCache.put(locale, clientMap);
			}
			// On a miss, all NLS records for the locator are loaded and stored under the locator's
			// as-of timestamp, and that new map is returned.
			Map map = (Map) clientMap.getCachedData(locator);
			if ( map == null ) {
				map = clientMap.addVersionedCollectionToCache(NLSHelper.getAllNLSRecords(NLS_FACTORY, locator), HelperUtil.getAsOfTimestamp(locator) );
			}
			return map;
		}
	}

	Map getProperties(Locator locator) throws SQLException {

		if ( FACTORY.tableContainsUncommittedData() ) {
			DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
			List list = (FACTORY.findAll(HelperUtil.getAsOfTimestamp(locator)));
			return propertyCache.toMap(list);
		} else {
			DataAccessStats.getInstance().incrementCacheRead(FACTORY);
			Map map = (Map) propertyCache.getCachedData(locator);
			if ( map == null ) {
				// Locking the cache object lets one thread load at a time; the second lookup
				// inside the lock picks up a map that another thread stored while this one waited,
				// so the table is not read twice.
				synchronized ( propertyCache ) {
					map = (Map) propertyCache.getCachedData(locator);
					if ( map == null ) {
						List list = FACTORY.findAll(HelperUtil.getAsOfTimestamp(locator));
						map = propertyCache.addVersionedCollectionToCache(list,
							HelperUtil.getAsOfTimestamp(locator));
					}
				}
			}
			return map;
		}
	}

	Map getPropertiesByCode(Locator locator) throws SQLException {
		if ( FACTORY.tableContainsUncommittedData() ) {
			DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
			List list = (FACTORY.findAll(HelperUtil.getAsOfTimestamp(locator)));
			return propertyCacheByCode.toMap(list);
		} else {
			DataAccessStats.getInstance().incrementCacheRead(FACTORY);
			Map map = (Map) propertyCacheByCode.getCachedData(locator);
			if ( map == null ) {
				// Same double-checked load as getProperties, but the map is keyed by property code
				// instead of record key.
				synchronized ( propertyCacheByCode ) {
					map = (Map) propertyCacheByCode.getCachedData(locator);
					if ( map == null ) {
						List list = FACTORY.findAll(HelperUtil.getAsOfTimestamp(locator));
						map = propertyCacheByCode.addVersionedCollectionToCache(list,
							HelperUtil.getAsOfTimestamp(locator) );
					}
				}
			}
			return map;
		}
	}

	/**
	 * A change to the property table clears both property caches under the same locks used for
	 * loading, so a clear cannot land in the middle of a locked load. A change to the NLS table
	 * drops every locale's cache, and events for any other table are ignored.
	 */
	public void dataCacheModified(DataCacheModificationEvent event) {
		if ( FACTORY.getFullTableName().equals(event.getTable()) ) {
			synchronized ( propertyCache ) {
				propertyCache.clear();
			}
			synchronized ( propertyCacheByCode ) {
				propertyCacheByCode.clear();
			}
			DataAccessStats.getInstance().incrementCacheClear(FACTORY);
		} else if ( NLS_FACTORY.getFullTableName().equals(event.getTable()) ) {
			nlsCache.clear();
			DataAccessStats.getInstance().incrementCacheClear(NLS_FACTORY);
		}
	}

	public CacheStatistics[] getCacheStatistics() {
		List list = new ArrayList();
		String name = getClass().getName();
		HelperUtil.getCacheStatistics(name, "NLS locale", nlsCache, list);
		HelperUtil.getCacheStatistics(name, propertyCache, list);
		// The by-code cache gets a name suffix so its statistics can be told apart from the by-key
		// cache, which uses the plain class name.
		HelperUtil.getCacheStatistics(new StringBuffer().append(name).append(" (by code)").toString(),
					 propertyCacheByCode, list);
		return (CacheStatistics[]) list.toArray(new CacheStatistics[list.size()]);
	}

	private static final class PropertyCacheById extends VersionedTableCache {
		public Object getKey(VersionedTableInterface vt) {
			// Integer record keys are why callers look up this map with new Integer(id).
			return new Integer(((Property) vt).getRecordKey());
		}
	}

	private static final class PropertyCacheByCode extends VersionedTableCache {
		public Object getKey(VersionedTableInterface vt) {
			// The code string is the key, so PropertyHelper's lookups by code are one map get.
			return ((Property) vt).getCode();
		}
	}

	private static final class NLSCache extends VersionedTableCache {
		// Key is property key.
		public Object getKey(VersionedTableInterface vt) {
			return new Integer(((PropertyNLS) vt).getPropertyRecordKey());
		}
	}

}
