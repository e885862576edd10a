/*
 * Caches VCube data read through six factories. VCube rows and VCube NLS rows are held in
 * versioned caches keyed by as-of time, with the NLS rows split by locale. Fact sets, hierarchies,
 * exchange rate sets and rate sets are held in LRUMaps keyed by VCube record key. Each getter
 * first asks its factory whether the table holds uncommitted data. If so, it reads directly and
 * counts a bypass; otherwise it counts a read and fills the cache on a miss. The constructor
 * subscribes this object to all six factories, and dataCacheModified clears only the cache that
 * belongs to the table named in the event.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.solutions.odcs.data.beans.VCube;
import com.ralnoro.solutions.odcs.data.beans.VCubeNLS;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.VCubeExchangeRateSetFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubeFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubeNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubeRateSetFactory;
import com.ralnoro.solutions.odcs.util.LRUMap;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class VCubesHelperCache
  implements DataCacheListener, CacheStatisticsProvider {

  /**
   * The factories are static and shared, while the caches below belong to each instance.
   */
  private static final VCubeFactory
    FACTORY = FactoryHolder.getFactoryHolder().getVCubeFactory();
  
  private static final VCubeNLSFactory
    NLS_FACTORY = FactoryHolder.getFactoryHolder().getVCubeNLSFactory();

  private static final VCubeFactSetFactory
    VCUBE_FACT_SET_FACTORY = FactoryHolder.getFactoryHolder().getVCubeFactSetFactory();

  private static final VCubeHierarchyFactory
    VCUBE_HIER_FACTORY = FactoryHolder.getFactoryHolder().getVCubeHierarchyFactory();

  private static final VCubeExchangeRateSetFactory
    VCUBE_XRATE_SET_FACTORY = FactoryHolder.getFactoryHolder().getVCubeExchangeRateSetFactory();

  private static final VCubeRateSetFactory
    VCUBE_RATE_SET_FACTORY = FactoryHolder.getFactoryHolder().getVCubeRateSetFactory();

  // NLS caches keyed by locale record key
  private final Map nlsCache = new ConcurrentReaderHashMap();

  private final VCubeCache vcubeCache = new VCubeCache();

  /**
   * Used only on the NLS bypass path to turn a fresh list into a map. Its cached contents are
   * never read.
   */
  private static final NLSCache TO_NLS_MAP = new NLSCache();

  /**
   * Each map is built with the same two arguments, 1000 and the configured cache timeout, and is
   * keyed by VCube record key.
   */
  private final LRUMap
    fsCache = new LRUMap( 1000L,ODCSConfig.ODCS_CACHE_TIMEOUT_SECONDS),
    hierCache = new LRUMap( 1000L,ODCSConfig.ODCS_CACHE_TIMEOUT_SECONDS),
    erCache = new LRUMap( 1000L,ODCSConfig.ODCS_CACHE_TIMEOUT_SECONDS),
    rateCache = new LRUMap( 1000L,ODCSConfig.ODCS_CACHE_TIMEOUT_SECONDS);

  /**
   * A single listener serves all six factories, because dataCacheModified tells the events apart
   * by table name.
   */
  VCubesHelperCache () {
    FACTORY.addDataCacheListener(this);
    NLS_FACTORY.addDataCacheListener(this);
    VCUBE_FACT_SET_FACTORY.addDataCacheListener(this);
    VCUBE_HIER_FACTORY.addDataCacheListener(this);
    VCUBE_XRATE_SET_FACTORY.addDataCacheListener(this);
    VCUBE_RATE_SET_FACTORY.addDataCacheListener(this);

    CacheStatisticsRequestor.getInstance().addProvider(this); }

  /**
   * Returns the NLS rows for the locator's locale and time as a map keyed by VCube record key,
   * with the key supplied by NLSCache.getKey. Unlike getVCubes, a miss here is loaded without a
   * lock.
   */
  Map getNLSMap(Locator locator) throws SQLException {

    if (NLS_FACTORY.tableContainsUncommittedData()) {
      DataAccessStats.getInstance().incrementCacheBypass(NLS_FACTORY);
      List l = NLSHelper.getAllNLSRecords(NLS_FACTORY, locator);
      return TO_NLS_MAP.toMap(l); }

    DataAccessStats.getInstance().incrementCacheRead(NLS_FACTORY);
    // One versioned cache per locale key, filled with the rows of that locale only.
    Integer key = new Integer(HelperUtil.getLocaleRecordKey(locator));
    NLSCache versionedTableCache = (NLSCache)nlsCache.get(key);
    if (versionedTableCache==null) {
      versionedTableCache = new NLSCache();
      nlsCache.put(key,versionedTableCache); }

    // A lookup takes the locator, but a store is keyed by the as-of timestamp derived from that
    // same locator.
    Map m = (Map)versionedTableCache.getCachedData(locator);
    if (m==null) {
      List l = NLSHelper.getAllNLSRecords(NLS_FACTORY, locator);
      m = versionedTableCache.addVersionedCollectionToCache(l,HelperUtil.getAsOfTimestamp(locator)); }

    return m; }


  /**
   * Returns all VCubes as of the locator's time, as a map keyed by record key.
   */
  Map getVCubes(Locator locator)
    throws SQLException {

    // pass thru cache if there is uncommitted data in table
    if (FACTORY.tableContainsUncommittedData()) {
      DataAccessStats.getInstance().incrementCacheBypass(FACTORY);
      List l = FACTORY.findAll(HelperUtil.getAsOfTimestamp(locator));
      return vcubeCache.toMap(l); }

    DataAccessStats.getInstance().incrementCacheRead(FACTORY);

    Map m = (Map)vcubeCache.getCachedData(locator);
    if (m==null) {
      // A missing version is loaded under the vcubeCache lock, and the lookup is repeated inside
      // the lock. A thread that waited for the lock then uses the entry another thread just stored
      // instead of running findAll again.
      synchronized(vcubeCache) {
        m = (Map)vcubeCache.getCachedData(locator);
        if (m==null) {
          List l = FACTORY.findAll(HelperUtil.getAsOfTimestamp(locator));
          m = vcubeCache.addVersionedCollectionToCache(l,HelperUtil.getAsOfTimestamp(locator)); } } }
    return m; }


  /**
   * Returns the cached collection object itself, so every caller of the same VCube shares one
   * instance until the entry is evicted or cleared.
   */
  Collection getFactSets(int vcubeRecKey)
    throws SQLException {

    if (VCUBE_FACT_SET_FACTORY.tableContainsUncommittedData()) {
      DataAccessStats.getInstance().incrementCacheBypass(VCUBE_FACT_SET_FACTORY);
      return VCUBE_FACT_SET_FACTORY.findByVCube(vcubeRecKey); }

    DataAccessStats.getInstance().incrementCacheRead(VCUBE_FACT_SET_FACTORY);
    Integer key = new Integer(vcubeRecKey);
    Collection c = (Collection)fsCache.get(key);
    if (c == null) {
      synchronized(fsCache) {
        c = (Collection)fsCache.get(key);
        if (c==null) {
          c = VCUBE_FACT_SET_FACTORY.findByVCube(vcubeRecKey);
          fsCache.put( key, c); } } }

    return c; }


  /**
   * Follows the same bypass, read and locked-load pattern as getFactSets, using erCache.
   */
  Collection getExchangeRateSets(int vcubeRecKey)
    throws SQLException {

    if (VCUBE_XRATE_SET_FACTORY.tableContainsUncommittedData()) {
      DataAccessStats.getInstance().incrementCacheBypass(VCUBE_XRATE_SET_FACTORY);
      return VCUBE_XRATE_SET_FACTORY.findByVCube(vcubeRecKey); }

    DataAccessStats.getInstance().incrementCacheRead(VCUBE_XRATE_SET_FACTORY);
    Integer key = new Integer(vcubeRecKey);
    Collection c = (Collection)erCache.get(key);
    if (c == null) {
      synchronized(erCache) {
        c = (Collection)erCache.get(key);
        if (c==null) {
          c = VCUBE_XRATE_SET_FACTORY.findByVCube(vcubeRecKey);
          erCache.put( key, c); } } }

    return c; }


  /**
   * Follows the same pattern, using rateCache.
   */
  Collection getRateSets(int vcubeRecKey)
    throws SQLException {

    if (VCUBE_RATE_SET_FACTORY.tableContainsUncommittedData()) {
      DataAccessStats.getInstance().incrementCacheBypass(VCUBE_RATE_SET_FACTORY);
      return VCUBE_RATE_SET_FACTORY.findByVCube(vcubeRecKey); }

    DataAccessStats.getInstance().incrementCacheRead(VCUBE_RATE_SET_FACTORY);
    Integer key = new Integer(vcubeRecKey);
    Collection c = (Collection)rateCache.get(key);
    if (c == null) {
      synchronized(rateCache) {
        c = (Collection)rateCache.get(key);
        if (c==null) {
          c = VCUBE_RATE_SET_FACTORY.findByVCube(vcubeRecKey);
          rateCache.put( key, c); } } }

    return c; }


  /**
   * Follows the same pattern, using hierCache.
   */
  Collection getHierarchies(int vcubeRecKey)
    throws SQLException {

    if (VCUBE_HIER_FACTORY.tableContainsUncommittedData()) {
      DataAccessStats.getInstance().incrementCacheBypass(VCUBE_HIER_FACTORY);
      return VCUBE_HIER_FACTORY.findByVCube(vcubeRecKey); }

    DataAccessStats.getInstance().incrementCacheRead(VCUBE_HIER_FACTORY);
    Integer key = new Integer(vcubeRecKey);
    Collection c = (Collection)hierCache.get(key);
    if (c == null) {
      synchronized(hierCache) {
        c = (Collection)hierCache.get(key);
        if (c==null) {
          c = VCUBE_HIER_FACTORY.findByVCube(vcubeRecKey);
          hierCache.put( key, c); } } }

    return c; }


  // Implementation of com.ralnoro.solutions.cdc.DataCacheListener
  public void dataCacheModified(DataCacheModificationEvent event) {

    // Each clear runs under the lock its loader uses, so a clear cannot fall between a load's
    // second lookup and its put. The NLS map is cleared without a lock.
    if (FACTORY.getFullTableName().equals(event.getTable())) {
      synchronized(vcubeCache){
        vcubeCache.clear();
        VCubesHelper.LOGGER.info(event.getTable() + " purged");
        DataAccessStats.getInstance().incrementCacheClear(FACTORY); } }

    else if (NLS_FACTORY.getFullTableName().equals(event.getTable())) {
      nlsCache.clear();
      DataAccessStats.getInstance().incrementCacheClear(NLS_FACTORY); }

    else if (VCUBE_FACT_SET_FACTORY.getFullTableName().equals(event.getTable())) {
      synchronized(fsCache) {
        fsCache.clear();
        DataAccessStats.getInstance().incrementCacheClear(VCUBE_FACT_SET_FACTORY); } }

    else if (VCUBE_HIER_FACTORY.getFullTableName().equals(event.getTable())) {
      synchronized(hierCache) {
        hierCache.clear();
        DataAccessStats.getInstance().incrementCacheClear(VCUBE_HIER_FACTORY); } }

    else if (VCUBE_XRATE_SET_FACTORY.getFullTableName().equals(event.getTable())) {
      synchronized(erCache) {
        erCache.clear();
        DataAccessStats.getInstance().incrementCacheClear(VCUBE_XRATE_SET_FACTORY); } }

    else if (VCUBE_RATE_SET_FACTORY.getFullTableName().equals(event.getTable())) {
      synchronized(rateCache) {
        rateCache.clear();
        DataAccessStats.getInstance().incrementCacheClear(VCUBE_RATE_SET_FACTORY); } } }

  // implementation of CacheStatisticsProvider
  public CacheStatistics[] getCacheStatistics() {
    // Gathers statistics for the NLS, fact set, hierarchy and exchange rate set maps and for the
    // VCube cache into one array.
    List l = new ArrayList();
    String clsname = getClass().getName();
    HelperUtil.getCacheStatistics(clsname, "NLS locale", nlsCache, l);
    HelperUtil.getCacheStatistics(clsname, "FactSet", fsCache, l );
    HelperUtil.getCacheStatistics(clsname, "Hierarchy", hierCache, l );
    HelperUtil.getCacheStatistics(clsname, "ExchangeRateSet", erCache, l );
    HelperUtil.getCacheStatistics(clsname, vcubeCache, l);
    return (CacheStatistics[])l.toArray(new CacheStatistics[l.size()]); }




  // Supporting classes

  private static final class NLSCache
    extends VersionedTableCache {
    /**
     * Keys each NLS row by its VCube record key.
     */
    public Object getKey(VersionedTableInterface vti) {
      return new Integer((( VCubeNLS)vti).getVCubeRecordKey()); } }


  private static final class VCubeCache
    extends VersionedTableCache {
    /**
     * Keys each VCube row by its own record key.
     */
    public Object getKey(VersionedTableInterface vti) {
      return new Integer((( VCube)vti).getRecordKey()); } } }
