package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateType;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateTypeNLS;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateTypeFactory;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Cache used by ExchangeRateTypeHelper to provide cached access to data.
 */
final class ExchangeRateTypeCache
   implements DataCacheListener, CacheStatisticsProvider {

   /** Factory used to access exchange rate type data */
   private static final ExchangeRateTypeFactory FACTORY =
      FactoryHolder.getFactoryHolder().getExchangeRateTypeFactory();
   /** Factory used to access exchange rate type NLS data. */
   private static final ExchangeRateTypeNLSFactory NLS_FACTORY =
      FactoryHolder.getFactoryHolder().getExchangeRateTypeNLSFactory();

   /** Map<Locale_ID,NLSCache> of exchange rate type NLS data. */
   private final Map nlsCache    = new ConcurrentReaderHashMap();
   /** Cache of exchange rate type records, cached by ID (Map<ID,ExchangeRateType>). */
   private final ExchangeRateTypeCacheById exchangeRateTypeCache =
      new ExchangeRateTypeCacheById();
   /** Cache of exchange rate type records, cached by code (Map<Code,ExchangeRateType>). */
   private final ExchangeRateTypeByCodeCache exchangeRateTypeByCodeCache =
      new ExchangeRateTypeByCodeCache();

   /** Singleton to convert a List of NLS objects to a Map. */
   private static final NLSCache TO_NLS_MAP = new NLSCache();

   /**
    * Create an exchange rate type cache instance.
    */
   ExchangeRateTypeCache() {
      // Registering with both factories routes a modification event for either table to
      // dataCacheModified, which is the only place the cached maps are cleared.
      FACTORY.addDataCacheListener(this);
      NLS_FACTORY.addDataCacheListener(this);
      CacheStatisticsRequestor.getInstance().addProvider(this);
   }

   /**
    * Get a Map of exchange rate type NLS data (Map<ExchangeRateTypeRecordKey,ExchangeRateTypeNLS>).
    * @param searchTerms specifies locale and timestamp.
    * @exception SQLException if the map cannot be accessed
    */
   Map getNLSMap(Locator searchTerms) throws SQLException {
      // While the table holds uncommitted data, the map is built fresh from the factory and never
      // stored, so a cache shared by all callers never holds rows that could still be rolled back.
      if (NLS_FACTORY.tableContainsUncommittedData()) {
         DataAccessStats.getInstance().incrementCacheBypass(NLS_FACTORY);
         List nlsList = NLSHelper.getAllNLSRecords(NLS_FACTORY, searchTerms);
         return TO_NLS_MAP.toMap(nlsList);
      }
      DataAccessStats.getInstance().incrementCacheRead(NLS_FACTORY);
      Integer localeKey = new Integer(HelperUtil.getLocaleRecordKey(searchTerms));
      // The get-then-put pair is not atomic, so two threads can each create an NLSCache for the
      // same locale and the later put wins; the loser's loaded map is simply lost, costing only a
      // second load.
      NLSCache cache = (NLSCache) nlsCache.get(localeKey);
      if (cache == null) {
         cache = new NLSCache();
         nlsCache.put(localeKey, cache);
      }
      Map map = (Map) cache.getCachedData(searchTerms);
      if (map == null) {
         List c = NLSHelper.getAllNLSRecords(NLS_FACTORY, searchTerms);
         // This load runs without a lock, unlike the two record caches below, so concurrent misses
         // for one locale may each query the NLS table.
         map = cache.addVersionedCollectionToCache(c, HelperUtil.getAsOfTimestamp(searchTerms));
      }
      return map;
   }

   /**
    * Get a Map of exchange rate type data (Map<ErtRecordKey,ExchangeRateType>).
    * @param searchTerms specifies locale and timestamp.
    * @exception SQLException if the map cannot be accessed
    */
   Map getExchangeRateTypes(Locator searchTerms) throws SQLException {
      if (FACTORY.tableContainsUncommittedData()) {
         DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
         List c = FACTORY.findAll(HelperUtil.getAsOfTimestamp(searchTerms));
         return exchangeRateTypeCache.toMap(c);
      }
      DataAccessStats.getInstance().incrementCacheRead(FACTORY);
      Map map = (Map) exchangeRateTypeCache.getCachedData(searchTerms);
      if (map == null) {
         // Double-checked load: the unlocked read serves the common hit, and the second read under
         // the lock stops several threads that missed together from each running findAll.
         synchronized(exchangeRateTypeCache) {
            map = (Map) exchangeRateTypeCache.getCachedData(searchTerms);
            if (map == null) {
               List c = FACTORY.findAll(HelperUtil.getAsOfTimestamp(searchTerms));
               // The as-of timestamp is passed with the rows so a later lookup for another
               // timestamp is answered from this entry only when the cache finds it applies.
               map = exchangeRateTypeCache.addVersionedCollectionToCache(c, HelperUtil.getAsOfTimestamp(searchTerms));
            }
         }
      }
      return map;
   }

   /**
    * Get a Map of exchange rate type records (Map<code,ExchangeRateType>).
    * @param searchTerms specifies timestamp.
    * @exception SQLException if the map cannot be accessed
    */
   Map getExchangeRateTypesByCode(Locator searchTerms) throws SQLException {
      // Same bypass rule as getExchangeRateTypes, applied to the copy keyed by code.
      if (FACTORY.tableContainsUncommittedData()) {
         DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
         List c = FACTORY.findAll(HelperUtil.getAsOfTimestamp(searchTerms));
         return exchangeRateTypeByCodeCache.toMap(c);
      }
      DataAccessStats.getInstance().incrementCacheRead(FACTORY);
      Map map = (Map) exchangeRateTypeByCodeCache.getCachedData(searchTerms);
      if (map == null) {
         synchronized (exchangeRateTypeByCodeCache) {
            map = (Map) exchangeRateTypeByCodeCache.getCachedData(searchTerms);
            if (map == null) {
               List c = FACTORY.findAll(HelperUtil.getAsOfTimestamp(searchTerms));
               map = exchangeRateTypeByCodeCache.addVersionedCollectionToCache(c, HelperUtil.getAsOfTimestamp(searchTerms));
            }
         }
      }
      return map;
   }

   /**
    * The data cache has been modified. Implements DataCacheListener.
    * @param event the data change event being fired.
    */
   public void dataCacheModified(DataCacheModificationEvent event) {
      // A change to the exchange rate type table clears both the by-ID and by-code caches, since
      // both are built from the same rows; each clear takes the lock its loader uses so it cannot
      // interleave with a reload.
      if (FACTORY.getFullTableName().equals(event.getTable())) {
         synchronized (exchangeRateTypeCache) {
            exchangeRateTypeCache.clear();
         }
         synchronized (exchangeRateTypeByCodeCache) {
            exchangeRateTypeByCodeCache.clear();
         }
         DataAccessStats.getInstance().incrementCacheClear(FACTORY);
      } else if (NLS_FACTORY.getFullTableName().equals(event.getTable())) {
         // nlsCache is a concurrent map, so clearing every locale at once needs no extra lock.
         nlsCache.clear();
         DataAccessStats.getInstance().incrementCacheClear(NLS_FACTORY);
      }
   }

   /**
    * Return cache statistics for the exchange rate type cache.
    * @return cache statistics for the exchange rate type cache.
    */
   public CacheStatistics[] getCacheStatistics() {
      List stats = new ArrayList();
      String owner = this.getClass().getName();
      HelperUtil.getCacheStatistics(owner, "NLS locale", nlsCache, stats);
      HelperUtil.getCacheStatistics(owner, exchangeRateTypeCache, stats);
      HelperUtil.getCacheStatistics(owner + " (by code)", exchangeRateTypeByCodeCache, stats);
      return (CacheStatistics[]) stats.toArray(new CacheStatistics[stats.size()]);
   }

   /**
    * NLS cache that converts a List of ExchangeRateTypeNLS objects to a 
    * Map<ExchangeRateTypeRecordKey,ExchangeRateTypeNLS>.
    */
   final static class NLSCache extends VersionedTableCache {

      /** Provide the key. */
      public Object getKey(VersionedTableInterface vti) {
         ExchangeRateTypeNLS nls = (ExchangeRateTypeNLS)vti;
         // Keyed by the owning exchange rate type record key, so at most one NLS row per type
         // survives in a locale's map.
         return new Integer(nls.getExchangeRateTypeRecordKey());
      }
   }

   /**
    * Cache of ExchangeRateTypes that converts a List of ExchangeRateTypes 
    * to a Map<Code,ExchangeRateType>.
    */
   final static class ExchangeRateTypeByCodeCache extends VersionedTableCache {

      /** Provide the key. */
      public Object getKey(VersionedTableInterface vti) {
         ExchangeRateType type = (ExchangeRateType)vti;
         // Keyed by code; two rows with the same code would collapse to one entry, which
         // createExchangeRateType relies on codes being unique to avoid.
         return type.getCode();
      }

   }

   /**
    * Cache of ExchangeRateTypes that converts a List of ExchangeRateTypes to
    * a Map<ExchangeRateTypeRecordKeyID,ExchangeRateType>.
    */
   final static class ExchangeRateTypeCacheById extends VersionedTableCache {

      /** Provide the key. */
      public Object getKey(VersionedTableInterface vti) {
         ExchangeRateType type = (ExchangeRateType)vti;
         return new Integer(type.getRecordKey());
      }

   }
}
