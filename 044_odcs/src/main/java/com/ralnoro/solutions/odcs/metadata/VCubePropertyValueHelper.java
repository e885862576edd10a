/*
 * Manages VCube property values. It creates revisioned records, reads them through a per-VCube
 * cache, updates them with a revision check, removes them, and reports which VCubes a property
 * change touches. The singleton constructor registers a veto listener with PropertyHelper, so each
 * property change gathers the IDs of affected VCubes. Reads go through the nested Cache, which
 * keeps one versioned cache per VCube. The Cache skips itself while the table holds uncommitted
 * data and drops every entry when its factory reports a change to that table. Creates, deletes and
 * searches by value go straight to the factory.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.data.beans.VCubePropertyValue;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class VCubePropertyValueHelper
{
  /**
   * Shared by the static helper methods and handed to the Cache, so both read and write the same
   * table.
   */
  private static final VCubePropertyValueFactory FACTORY =
    FactoryHolder.getFactoryHolder().getVCubePropertyValueFactory();

  /**
   * Built during class initialisation, so the property-change listener is registered once, when
   * the class is first used.
   */
  private static final VCubePropertyValueHelper SINGLETON =
    new VCubePropertyValueHelper();

  /**
   * Must stay declared after FACTORY: static initialisers run in order, and moving it above would
   * pass a null factory to the Cache constructor.
   */
  private static final Cache CACHE = new Cache(FACTORY);
  
  
  /**
   * The anonymous listener casts every event to PropertyChangeEvent, so it relies on
   * PropertyHelper firing only that event type.
   */
  private VCubePropertyValueHelper() {
    // listen for property changes and report the VCubes affected by them
    PropertyHelper.getInstance().addListener(
      new VetoableODCSChangeListener() {
        public void vetoableODCSChange(ODCSChangeEvent ev, Collection vetoes) {
          VCubePropertyValueHelper.this.vetoableODCSChange((PropertyChangeEvent)ev,vetoes); } } ); }

  /**
   * Loads every value record that references the changed property and adds one VCubeID per record
   * to the vetoes. A VCube with values in several locales can therefore be added more than once,
   * depending on the collection passed in. SQLException is wrapped in a RuntimeException because
   * the listener callback declares no checked exceptions.
   */
  void vetoableODCSChange(PropertyChangeEvent ev, Collection vetoes) {
    try {
      // get all VCubes that are affected in some way
      Integer id = new Integer(ev.getPropertyId().intValue());
      Collection vcpvs = FACTORY.findByProperty(id,null);
      if (vcpvs.size() == 0)
        return;
      // add VCube IDs to veto list for VCubes affected by property changes in progress
      for (Iterator iter=vcpvs.iterator(); iter.hasNext(); ) {
        VCubePropertyValue vcpv = (VCubePropertyValue)iter.next();
        vetoes.add(new VCubeID(vcpv.getVCubeRecordKey())); } }
    catch (SQLException ex) {
      throw new RuntimeException(ex); } }

  public static VCubePropertyValueHelper getInstance() {
    return SINGLETON; }
  
  /**
   * Checks that the VCube and the property exist (NotFoundException), then numbers the revision.
   * For example, if the last record has revision 3 and its to-timestamp is already past, the new
   * row gets revision 4. If that to-timestamp is still in the future, the value is live and the
   * call throws DuplicateException.
   */
  public static VCubePropertyValueDTO createVCubePropertyValue(VCubePropertyValueDTO vcpvDTO)
    throws DuplicateException, NotFoundException, SQLException {

    // validate VCube & property references
    VCubesHelper.getVCubeOrThrowNFE( vcpvDTO.getVCubeID() .getId(), null);
    PropertyHelper.getPropertyOrThrowNFE( vcpvDTO.getPropertyID().intValue(), null);

    // populate the VCubeProperty with DTO data
    VCubePropertyValue vcpv = new VCubePropertyValue(vcpvDTO);
    
    // see if there exists a VCubePropertyValue that's not been obsoleted
    Integer vcubeRecordKey   = new Integer( vcpvDTO.getVCubeID()    .intValue());
    Integer propertyRecordKey= new Integer( vcpvDTO.getPropertyID() .intValue());
    // A DTO without a locale is stored under the default locale key from LocaleHelper.
    Integer localeRecordKey  = new Integer( vcpvDTO.getLocaleID()   ==null?
                                              LocaleHelper.getDefault():
                                              vcpvDTO.getLocaleID().intValue());
    VCubePropertyValue last = FACTORY.findLast( vcubeRecordKey, propertyRecordKey, localeRecordKey);
    if (last==null) {
      // no previously existing non-obsoleted VCubePropertyValue exists, so insert with revision = 1
      vcpv.setRevision(1); }
    else {
      // a VCubePropertyValue record exists...if it's truly obsoleted then create another record
      // whose rev = obsoleted record's rev + 1, otherwise reject the create as a duplicate
      Timestamp ts = last.getToTimestamp();
      // A to-timestamp later than now marks the last record as still current rather than
      // obsoleted.
      if (ts.after(Now.getTimestamp()))
        throw new DuplicateException("the vcube id="
          + vcpvDTO.getVCubeID() + " already has a value for property id="
          + vcpvDTO.getPropertyID() + " in locale id="
          + vcpv.getLocaleRecordKey());
      vcpv.setRevision(last.getRevision() + 1); }

    // insert to database                                     
    FACTORY.insert(vcpv);

    // return the VCPV as DTO
    return (VCubePropertyValueDTO)vcpv.toDTO(); }


  public static VCubePropertyValueDTO getVCubePropertyValueDTO
    (VCubeID vcubeId, PropertyID pid, Locator locator)
    throws SQLException, NotFoundException {
    return (VCubePropertyValueDTO)getVCubePropertyValueOrThrow(vcubeId,pid,locator).toDTO(); }


  /**
   * Returns null when the VCube has no value for this property in the locator's locale at the
   * locator's as-of time.
   */
  public static VCubePropertyValue getVCubePropertyValue(VCubeID vcubeId, PropertyID pid, Locator locator)
    throws SQLException {
    return CACHE.getVCubePropertyValue(vcubeId,pid,locator); }


  public static VCubePropertyValue getVCubePropertyValueOrThrow(
    VCubeID vcubeId, PropertyID pid, Locator locator)
    throws NotFoundException, SQLException {

    VCubePropertyValue vcpv = getVCubePropertyValue(vcubeId, pid, locator);
    if (vcpv==null)
      throw new NotFoundException();

    return vcpv; }


  /**
   * Passes a null locator, so the record is looked up with whatever locale and as-of time
   * HelperUtil derives from null.
   */
  public static void removeVCubePropertyValue(VCubeID vcubeId, PropertyID pid, DeleteOptions options)
    throws NotFoundException, SQLException {

    VCubePropertyValue vcpv = getVCubePropertyValueOrThrow(vcubeId,pid,null);
    FACTORY.delete(vcpv,true); }


  static void removeVCubePropertyValues(VCubeID id, DeleteOptions dfls)
    throws SQLException {
    // Deletes every value belonging to the VCube in one factory call.
    FACTORY.delete(id,dfls); }


  /**
   * Applies optimistic concurrency. If the DTO carries revision 2 but the stored record is at 3,
   * ObsoleteReferenceException is thrown and nothing is written. A DTO without a locale passes a
   * null locator.
   */
  public static VCubePropertyValueDTO updateVCubePropertyValue(VCubePropertyValueDTO vcpvDTO)
    throws NotFoundException, SQLException {

    VCubePropertyValue vcpv = getVCubePropertyValueOrThrow(
      vcpvDTO.getVCubeID(), vcpvDTO.getPropertyID(), vcpvDTO.getLocaleID()==null? null:
        new Locator(new LocaleID[] {vcpvDTO.getLocaleID()}, null));

    if (vcpv.getRevision() != vcpvDTO.getRevision())
      throw new ObsoleteReferenceException(
        vcpvDTO.getRevision(), vcpv.getRevision());

    // The update is applied to a clone, so the instance held in the cache is not changed by
    // upd.update.
    VCubePropertyValue upd = (VCubePropertyValue)vcpv.clone();
    upd.update(vcpvDTO);
    FACTORY.update(upd);

    return (VCubePropertyValueDTO)upd.toDTO(); }


  /**
   * Gets the locale-filtered values from the cache and converts each one to a DTO array.
   */
  public static VCubePropertyValueDTO[] getVCubePropertyValueDTOs(VCubeID vcubeId, Locator locator)
    throws SQLException {
    Collection vcpvs = getVCubePropertyValues(vcubeId,locator);
    VCubePropertyValueDTO[] vcpvDTOs =
      (VCubePropertyValueDTO[])HelperUtil.toDTOs(vcpvs,VCubePropertyValueDTO.class);
    return vcpvDTOs; }


  public static Collection getVCubePropertyValues(VCubeID vcubeId, Locator locator)
    throws SQLException {
    return CACHE.getVCubePropertyValues(vcubeId,locator); }



  /**
   * Searches by property value directly in the factory, without the cache, using the locale and
   * as-of time taken from the locator.
   */
  public static Collection getVCubePropertyValues(PropertyID pid, String value, Locator locator)
    throws SQLException {
    LocaleID        localeId= HelperUtil.getLocaleID(locator);
    Timestamp       asOf    = HelperUtil.getAsOfTimestamp(locator);
    return           FACTORY.find(pid,value,localeId,asOf); }



  /**
   * Read cache for VCube property values. It registers itself as a data-cache listener and as a
   * statistics provider as soon as it is constructed.
   */
  private static final class Cache
    implements DataCacheListener, CacheStatisticsProvider {

    private final VCubePropertyValueFactory factory;

    /**
     * Maps a VCubeID to a SimpleVersionedTableCache, which holds that VCube's value collections
     * for each as-of timestamp.
     */
    private final ConcurrentReaderHashMap cachesByVCubeId;

    Cache(VCubePropertyValueFactory factory) {
      this.factory = factory;
      cachesByVCubeId = new ConcurrentReaderHashMap();
      factory.addDataCacheListener(this);
      CacheStatisticsRequestor.getInstance().addProvider(this); }

    /**
     * Scans all of the VCube's values at the as-of time and returns the first whose property key
     * and locale key both match, or null.
     */
    VCubePropertyValue
    getVCubePropertyValue(VCubeID vcubeId, PropertyID pid, Locator locator)
      throws SQLException {

      Collection vcpvs =
        getVCubePropertyValues(vcubeId, HelperUtil.getAsOfTimestamp(locator));

      int localeRecordKey = HelperUtil.getLocaleRecordKey(locator);
      Iterator i = vcpvs.iterator();
      while (i.hasNext()) {
        VCubePropertyValue vcpv = (VCubePropertyValue)i.next();
        if (vcpv.getPropertyRecordKey() == pid.intValue() &&
            vcpv.getLocaleRecordKey() == localeRecordKey)
          return vcpv; }

      return null; }

    /**
     * Copies the matching-locale entries into a new list, so callers never hold or change the
     * cached collection itself.
     */
    Collection getVCubePropertyValues(VCubeID vcubeId, Locator locator)
      throws SQLException {
      Collection c = getVCubePropertyValues(vcubeId, HelperUtil.getAsOfTimestamp(locator));
      ArrayList a = new ArrayList(c.size());
      int localeRecordKey = HelperUtil.getLocaleRecordKey(locator);
      for (Iterator i=c.iterator(); i.hasNext(); ) {
        VCubePropertyValue vcpv = (VCubePropertyValue)i.next();
        if (vcpv.getLocaleRecordKey() == localeRecordKey)
          a.add(vcpv); }
      return a; }

    Collection getVCubePropertyValues(VCubeID vcubeId, Timestamp ts)
      throws SQLException {

      // While the table has uncommitted data, the cache is neither read nor filled, so callers see
      // the factory's current view.
      if (factory.tableContainsUncommittedData()) {
        DataAccessStats.getInstance().incrementCacheBypass(factory);
        return factory.find(vcubeId,ts); }

      DataAccessStats.getInstance().incrementCacheRead(factory);
      SimpleVersionedTableCache versionedTableCache =
        (SimpleVersionedTableCache)cachesByVCubeId.get(vcubeId);

      // The first access to a VCube creates an empty versioned cache for it.
      if (versionedTableCache==null) {
        versionedTableCache = new SimpleVersionedTableCache(null);
        cachesByVCubeId.put(vcubeId,versionedTableCache); }

      // On a miss for this timestamp, the rows are loaded from the factory and stored under that
      // timestamp for later reads.
      Collection vcpvs = (Collection)versionedTableCache.getCachedData(ts);
      if (vcpvs == null) {
        vcpvs = factory.find(vcubeId, ts);
        versionedTableCache.addVersionedCollectionToCache(vcpvs,ts,false); }

      return vcpvs; }


    // Implementation of com.ralnoro.solutions.cdc.DataCacheListener
    public void dataCacheModified(DataCacheModificationEvent event) {
      // Any change to this table clears the caches of every VCube, not only the VCube whose row
      // changed.
      if (factory.getFullTableName().equals(event.getTable())) {
        // clear the whole cache whenever a change occurs
        cachesByVCubeId.clear();
        DataAccessStats.getInstance().incrementCacheClear(factory); } }

    // implementation of CacheStatisticsProvider
    public CacheStatistics[] getCacheStatistics() {
      // Reports statistics for each per-VCube cache under the labels "VCubePropertyValue" and
      // "VCube".
      ArrayList statsList = 
        new ArrayList(cachesByVCubeId.size());
      HelperUtil.getCacheStatistics(
        "VCubePropertyValue", "VCube",
        cachesByVCubeId, statsList);
      return (CacheStatistics[])statsList.toArray( new CacheStatistics[statsList.size()]); } } }
