package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.FactSet;
import com.ralnoro.solutions.odcs.data.beans.FactSetNLS;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactSetDimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.factories.FactSetFactory;
import com.ralnoro.solutions.odcs.data.factories.FactSetNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.util.LRUMap;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Cache used by FactSetHelper to provide cached access to data.
 */
final class FactSetHelperCache
   implements DataCacheListener, CacheStatisticsProvider {

   /** Factory used to access FactSet data */
   private static final FactSetFactory FACTORY =
      FactoryHolder.getFactoryHolder().getFactSetFactory();
   /** Factory used to access FactSet NLS data. */
   private static final FactSetNLSFactory NLS_FACTORY =
      FactoryHolder.getFactoryHolder().getFactSetNLSFactory();
   /** Factory used to access FactSet dimension data. */
   private static final FactSetDimensionTypeFactory FACT_SET_DIM_TYPE_FACTORY =
      FactoryHolder.getFactoryHolder().getFactSetDimensionTypeFactory();

   /** Map<Locale_ID,NLSCache> of FactSet NLS data. */
   private final Map nlsCache    = new ConcurrentReaderHashMap();
   /** Cache of FactSet, cached by ID (Map<ID,FactSet>). */
   private final FactSetCache fsCache = new FactSetCache();
   /** Cache of FactSet dimensions. */
   private final LRUMap dimCache = 
      new LRUMap(1000L, ODCSConfig.ODCS_CACHE_TIMEOUT_SECONDS);

   /** Singleton to convert a List of NLS objects to a Map. */
   private static final NLSCache TO_NLS_MAP = new NLSCache();

   /**
    * Create a FactSet cache instance.
    */
   FactSetHelperCache() {
      // All three factories notify this object, so a change to any of the three tables clears only
      // the matching cache in dataCacheModified.
      FACTORY.addDataCacheListener(this);
      NLS_FACTORY.addDataCacheListener(this);
      FACT_SET_DIM_TYPE_FACTORY.addDataCacheListener(this);
      CacheStatisticsRequestor.getInstance().addProvider(this);
   }

   /**
    * Get a Map of FactSet NLS data (Map<FactSetRecordKey,FactSetNLS>).
    * @param searchTerms specifies locale and timestamp.
    * @exception SQLException if the map cannot be accessed
    */
   Map getNLSMap(Locator searchTerms) throws SQLException {
      if (NLS_FACTORY.tableContainsUncommittedData()) {
         DataAccessStats.getInstance().incrementCacheBypass(NLS_FACTORY);
         List nlsList = NLSHelper.getAllNLSRecords(NLS_FACTORY, searchTerms);
         // Bypass results are built with a shared converter and never stored, so rows that are not
         // yet committed never enter the cache.
         return TO_NLS_MAP.toMap(nlsList);
      }
      DataAccessStats.getInstance().incrementCacheRead(NLS_FACTORY);
      Integer localeKey = new Integer(HelperUtil.getLocaleRecordKey(searchTerms));
      NLSCache cache = (NLSCache) nlsCache.get(localeKey);
      if (cache == null) {
         cache = new NLSCache();
         // Not atomic with the get, so racing threads may build separate caches for one locale,
         // and one of them is discarded.
         nlsCache.put(localeKey, cache);
      }
      Map map = (Map) cache.getCachedData(searchTerms);
      if (map == null) {
         List c = NLSHelper.getAllNLSRecords(NLS_FACTORY, searchTerms);
         map = cache.addVersionedCollectionToCache(c, HelperUtil.getAsOfTimestamp(searchTerms));
      }
      return map;
   }

   /**
    * Get a Map of FactSet records (Map<FactSetRecordKey,FactSet>).
    * @param searchTerms specifies timestamp.
    * @exception SQLException if the map cannot be accessed
    */
   Map getFactSets(Locator searchTerms) throws SQLException {
      if (FACTORY.tableContainsUncommittedData()) {
         DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
         List c = FACTORY.findAll(HelperUtil.getAsOfTimestamp(searchTerms));
         return fsCache.toMap(c);
      }
      DataAccessStats.getInstance().incrementCacheRead(FACTORY);
      Map map = (Map) fsCache.getCachedData(searchTerms);
      if (map == null) {
         // Double-checked so threads that miss at the same moment run only one findAll between
         // them.
         synchronized(fsCache) {
            map = (Map) fsCache.getCachedData(searchTerms);
            if (map == null) {
               List c = FACTORY.findAll(HelperUtil.getAsOfTimestamp(searchTerms));
               map = fsCache.addVersionedCollectionToCache(c, HelperUtil.getAsOfTimestamp(searchTerms));
            }
         }
      }
      return map;
   }

   /**
    * Get a List of FactSetDimensionType records.
    * @param factSetRecordKey the FactSet record key.
    * @exception SQLException if the list cannot be accessed
    */
   List getDimensions(int factSetRecordKey) throws SQLException {
      // Dimension lookups also bypass the cache while the table has uncommitted data, going
      // straight to findByFactSet.
      if (FACT_SET_DIM_TYPE_FACTORY.tableContainsUncommittedData()) {
         DataAccessStats.getInstance().incrementCacheBypass(FACT_SET_DIM_TYPE_FACTORY);
         return FACT_SET_DIM_TYPE_FACTORY.findByFactSet(factSetRecordKey);
      }
      DataAccessStats.getInstance().incrementCacheRead(FACT_SET_DIM_TYPE_FACTORY);
      Integer dimKey = new Integer(factSetRecordKey);
      // dimCache holds up to 1000 fact sets and expires entries after the configured timeout, so a
      // key can disappear even with no table change and is then reloaded here.
      List dims = (List) dimCache.get(dimKey);
      if (dims == null) {
         synchronized(dimCache) {
            dims = (List) dimCache.get(dimKey);
            if (dims == null) {
               dims = FACT_SET_DIM_TYPE_FACTORY.findByFactSet(factSetRecordKey);
               // The list is stored as returned and handed to every caller, so callers must not
               // change it.
               dimCache.put(dimKey, dims);
            }
         }
      }
      return dims;
   }

   /**
    * The data cache has been modified. Implements DataCacheListener.
    * @param event the data change event being fired.
    */
   public void dataCacheModified(DataCacheModificationEvent event) {
      if (FACTORY.getFullTableName().equals(event.getTable())) {
         // The clear happens under the same lock the loader uses, so a reload in progress cannot
         // put stale data back between the check and the clear.
         synchronized (fsCache) {
            fsCache.clear();
            DataAccessStats.getInstance().incrementCacheClear(FACTORY);
         }
      } else if (NLS_FACTORY.getFullTableName().equals(event.getTable())) {
         nlsCache.clear();
         DataAccessStats.getInstance().incrementCacheClear(NLS_FACTORY);
      } else if (FACT_SET_DIM_TYPE_FACTORY.getFullTableName().equals(event.getTable())) {
         synchronized (dimCache) {
            dimCache.clear();
            DataAccessStats.getInstance().incrementCacheClear(FACT_SET_DIM_TYPE_FACTORY);
         }
      }
   }

   /**
    * Return cache statistics for the FactSetHelper cache.
    * @return cache statistics for the FactSetHelper cache.
    */
   public CacheStatistics[] getCacheStatistics() {
      List stats = new ArrayList();
      String owner = this.getClass().getName();
      HelperUtil.getCacheStatistics(owner, "NLS locale", nlsCache, stats);
      HelperUtil.getCacheStatistics(owner, "Dimension", dimCache, stats);
      HelperUtil.getCacheStatistics(owner, fsCache, stats);
      return (CacheStatistics[]) stats.toArray(new CacheStatistics[stats.size()]);
   }

   /**
    * NLS cache that converts a List of FactSetNLS objects to a 
    * Map<FactSet_RecordKey,FactSetNLS>.
    */
   final static class NLSCache extends VersionedTableCache {

      /** Provide the key. */
      public Object getKey(VersionedTableInterface vti) {
         FactSetNLS nls = (FactSetNLS)vti;
         return new Integer(nls.getFactSetRecordKey());
      }
   }

   /**
    * Cache of FactSet objects that converts a List of FactSet objects to a 
    * Map<FactSet_RecordKey,FactSet>.
    */
   final static class FactSetCache extends VersionedTableCache {

      /** Provide the key. */
      public Object getKey(VersionedTableInterface vti) {
         FactSet fs = (FactSet)vti;
         return new Integer(fs.getRecordKey());
      }
   }

}
