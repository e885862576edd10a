/*
 * Handles server-side create, update, copy, delete and lookup of exchange rates, converting
 * between ExchangeRate beans used with the factory and ExchangeRateDTOs used by callers. Create,
 * update and delete go through the shared factory, write an audit record and fire an
 * ExchangeRateChangeEvent whose first argument is 1 for create, 2 for update and 3 for delete.
 * Reads go through ExchangeRateCache, which returns a set's rates as a map keyed by record key,
 * and the query methods filter that map. The single instance, built when the class loads, listens
 * to ExchangeRateTypeHelper so that deleting a rate type also reports the rates removed with it.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRate;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.metadata.event.ExchangeRateChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ExchangeRateTypeChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.util.AuditUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ExchangeRateHelper facilitates server side ExchangeRate processing.
 */
public final class ExchangeRateHelper extends AbstractHelper {

  /**
   * Shared factory used for every write and for the lookup by rate type.
   */
  private static final ExchangeRateFactory FACTORY =
      FactoryHolder.getFactoryHolder().getExchangeRateFactory();

  /**
   * Returns, per rate set, a map from Integer record key to ExchangeRate bean.
   */
  private static final ExchangeRateCache CACHE = new ExchangeRateCache();

  /**
   * Maps an Integer rate-set key to a rate whose to member getBaseCurrency reports as that set's
   * base currency.
   */
  private static final BaseCurrencyCache BASE_CURR_CACHE = new BaseCurrencyCache();

  /**
   * Declared after the other static fields, so they are already set when the constructor registers
   * its listener.
   */
  private static final ExchangeRateHelper SINGLETON = new ExchangeRateHelper();

  /**
   * The listener casts every event it receives to ExchangeRateTypeChangeEvent, so any other event
   * type from that helper would raise a ClassCastException.
   */
  private ExchangeRateHelper() {
    // Add a change listener to ExchangeRateTypeHelper so that cascading deletes of ExchangeRates can be tracked.
    ExchangeRateTypeHelper.getInstance().addListener(new VetoableODCSChangeListener() {
      public void vetoableODCSChange(ODCSChangeEvent e, Collection allAffectedItems) {
        ExchangeRateHelper.this.vetoableODCSChange((ExchangeRateTypeChangeEvent)e, allAffectedItems);
      }
    });
  }

  /**
   * Respond to the ExchangeRateType being deleted so we can track the ExchangeRate's that also were
   * cascade deleted.
   */
  void vetoableODCSChange(ExchangeRateTypeChangeEvent e, Collection allAffectedItems) {
    try {
      Integer id = new Integer(e.getExchangeRateTypeId().intValue());
      // The factory is queried with a null locator. Rates of every set that use the deleted type
      // are collected.
      Collection exchangeRates = FACTORY.findByType(id, null);
      if (exchangeRates.size() == 0) {
        return;
      }
      // These are the individual items that either were deleted or are being cascade deleted.
      Iterator recordsIterator = exchangeRates.iterator(); 
      while (recordsIterator .hasNext()) {
        ExchangeRate g = (ExchangeRate) recordsIterator.next();
        // Add the items to a Collection.
        allAffectedItems.add(new ExchangeRateID(g.getRecordKey()));
      }   
    } catch (SQLException sqle) {
      // SQLException is rethrown unchecked because this method declares no checked exceptions.
      throw new RuntimeException(sqle);
    }
  }

  public static ExchangeRateHelper getInstance() {
    return SINGLETON;
  }

  // ========== CREATE ==========

  public static ExchangeRateDTO[] createExchangeRates(final ExchangeRateDTO[] exchangeRates)
      throws SQLException {

    // Replaces each array element with the DTO built after creation. An event fires right after
    // the first rate of each distinct set, so listeners can hear of a set before its later rates
    // exist. If one rate fails, the earlier ones stay created.
    HashSet exchangeRateSets = new HashSet();

    for (int i = 0; i < exchangeRates.length; i++) {
      exchangeRates[i] = createExchangeRate(exchangeRates[i]);
      if (exchangeRateSets.add(exchangeRates[i].getExchangeRateSetID())) {
        ExchangeRateChangeEvent e =
            new ExchangeRateChangeEvent(1, exchangeRates[i]
                .getExchangeRateSetID());
        getInstance().fireChangeEvent(e);
      }
    }

    return exchangeRates;

  }

  /**
   * Validates, converts with record key 0 when no ID is given, creates, then builds the returned
   * DTO from the bean after the factory call so any values the factory set on it are included.
   */
  private static ExchangeRateDTO createExchangeRate(ExchangeRateDTO exchangeRate)
      throws SQLException {
    validate(exchangeRate);
    ExchangeRate o = toExchangeRate(exchangeRate);
    ExchangeRateHelper.FACTORY.create(o);
    ExchangeRateDTO newRecord = ExchangeRateHelper.toDTO(o);
    AuditUtil.getInstance().create(newRecord);
    return newRecord;
  }

  // ========== UPDATE ==========

  public static ExchangeRateDTO[] updateExchangeRates(final ExchangeRateDTO[] exchangeRates)
      throws SQLException, NotFoundException {
    // Same per-set event rule as creation, using event code 2.
    HashSet exchangeRateSets = new HashSet();
    for (int i = 0; i < exchangeRates.length; i++) {
      exchangeRates[i] = ExchangeRateHelper.updateExchangeRate(exchangeRates[i]);
      if (exchangeRateSets.add(exchangeRates[i].getExchangeRateSetID())) {
        ExchangeRateChangeEvent e =
            new ExchangeRateChangeEvent(2, exchangeRates[i]
                .getExchangeRateSetID());
        getInstance().fireChangeEvent(e);
      }
    }
    return exchangeRates;
  }

  /**
   * The old record is read from the cache before the write for the audit entry, so a missing rate
   * throws NotFoundException and nothing is written. Unlike creation, the DTO's ExchangeRateID
   * must be non-null.
   */
  private static ExchangeRateDTO updateExchangeRate(ExchangeRateDTO exchangeRate)
      throws SQLException, NotFoundException {
    validate(exchangeRate);
    ExchangeRateDTO oldRecord = ExchangeRateHelper.toDTO(ExchangeRateHelper
        .getExchangeRateOrThrowNFE(exchangeRate.getExchangeRateSetID().intValue(), exchangeRate
            .getExchangeRateID().intValue(), null));
    ExchangeRate o = toExchangeRate(exchangeRate);
    ExchangeRateHelper.FACTORY.update(o);
    ExchangeRateDTO newRecord = ExchangeRateHelper.toDTO(o);
    AuditUtil.getInstance().update(oldRecord, newRecord);
    return newRecord;
  }

  // ========== COPY ==========

  public static void copyExchangeRates(ExchangeRateSetID sourceExchangeRateSetID,
      ExchangeRateSetID targetExchangeRateSetID, Locator l) throws SQLException, NotFoundException {

    // Both sets are checked first, so a missing source or target throws before anything is copied.
    ExchangeRateSetHelper.getExchangeRateSetOrThrowNFE(sourceExchangeRateSetID.intValue(), l);
    ExchangeRateSetHelper.getExchangeRateSetOrThrowNFE(targetExchangeRateSetID.intValue(), l);

    Collection sourceExchangeRates =
        ExchangeRateHelper.getExchangeRates(sourceExchangeRateSetID.intValue(), l);
    ExchangeRateHelper.copyExchangeRates(sourceExchangeRates, targetExchangeRateSetID.intValue());

  }

  /**
   * Each source bean is cloned and moved to the target set. The clones go to the factory and the
   * audit log in one call each, and a single create event fires through ExchangeRateSetHelper
   * rather than this helper. The DTOs are built before the factory call.
   */
  private static void copyExchangeRates(Collection sourceExchangeRates, int targetExchangeRateSetRecordKey)
      throws SQLException {

    Collection clones = new ArrayList(sourceExchangeRates.size());
    Collection cloneDTOs = new ArrayList(sourceExchangeRates.size());
    Iterator iter = sourceExchangeRates.iterator();
    while (iter.hasNext()) {
      com.ralnoro.solutions.odcs.data.beans.ExchangeRate clone =
          (com.ralnoro.solutions.odcs.data.beans.ExchangeRate) ((com.ralnoro.solutions.odcs.data.beans.ExchangeRate) iter
              .next()).clone();
      clone.setExchangeRateSetRecordKey(targetExchangeRateSetRecordKey);
      clones.add(clone);
      cloneDTOs.add(ExchangeRateHelper.toDTO(clone));
    }
    ExchangeRateHelper.FACTORY.create(clones);
    AuditUtil.getInstance().create(cloneDTOs);
    
    ExchangeRateChangeEvent e1 =
        new ExchangeRateChangeEvent(1, new ExchangeRateSetID(
            targetExchangeRateSetRecordKey));
    ExchangeRateSetHelper.getInstance().fireChangeEvent(e1);

  }

  /**
   * Rejects missing set, type, from and to IDs and a NaN rate with IllegalArgumentException before
   * any conversion or write.
   */
  private static void validate(ExchangeRateDTO exchangeRate) {
    if (exchangeRate.getExchangeRateSetID() == null) {
      throw new IllegalArgumentException("xRateSetId cannot be null");
    }
    if (exchangeRate.getExchangeRateTypeID() == null) {
      throw new IllegalArgumentException("xRateTypeId cannot be null");
    }
    if (exchangeRate.getFromMemberID() == null) {
      throw new IllegalArgumentException("fromMemberId cannot be null");
    }
    if (exchangeRate.getToMemberID() == null) {
      throw new IllegalArgumentException("toMemberId cannot be null");
    }
    if (Double.isNaN(exchangeRate.getRate())) {
      throw new IllegalArgumentException("rate cannot be NaN");
    }
  }

  // ========== REMOVE ==========

  public static void removeExchangeRate(ExchangeRateSetID exchangeRateSetID,
      ExchangeRateID exchangeRateID, DeleteOptions deleteOptions) throws SQLException,
      NotFoundException {

    // Loads the rate with the default server locator, so an unknown ID throws NotFoundException
    // before any delete.
    Locator l = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
    
    // Confirm valid exchangeRateID
    Collection exchangeRates = new ArrayList();
    exchangeRates
        .add(getExchangeRateOrThrowNFE(exchangeRateSetID.intValue(), exchangeRateID.intValue(), l));
    
    removeExchangeRates(exchangeRateSetID, exchangeRates, deleteOptions);

  }
  /**
   * Delete a set of rates but report their deletion under the given set ID
   */
  public static int removeExchangeRates(ExchangeRateSetID exchangeRateSetID, final Collection exchangeRates,
      DeleteOptions deleteOptions) throws SQLException  , NotFoundException{

    // Deletes with the caller's purge flag and audits DTOs built from the given beans. A single
    // event with code 3 is reported under the given set ID, whatever sets the beans belong to.
    // Returns the factory's count of affected rows.
    int rowsAffected =
        ExchangeRateHelper.FACTORY.delete(exchangeRates, deleteOptions.isPurge());
    ExchangeRateDTO[] exchangeRateDTOColl = toDTOs(exchangeRates); 
    AuditUtil.getInstance().delete(exchangeRateDTOColl);
    ExchangeRateChangeEvent e1 = new ExchangeRateChangeEvent(3, exchangeRateSetID);
    getInstance().fireChangeEvent(e1);
    return rowsAffected;

  }

  // ========== QUERY ==========

  /**
   * Returns all of the ExchangeRateDTOs in an ExchangeRateSet. If no ExchangeRates exist an empty
   * array is returned.
   */
  public static ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID exchangeRateSetID, Locator l)
      throws SQLException {
    Collection exchangeRates = getExchangeRates(exchangeRateSetID.getId(), l);
    return toDTOs(exchangeRates);
  }

  /**
   * Returns the ExchangeRateDTOs in an ExchangeRateSet that match the given time member and
   * ExchangeRateType. If no ExchangeRates exist an empty array is returned.
   */
  public static ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID exchangeRateSetID, MemberID queriedMemberID,
      ExchangeRateTypeID exchangeRateTypeID, Locator l) throws SQLException {
    // The member ID is matched against each rate's time member.
    Collection exchangeRates = getExchangeRates(exchangeRateSetID.getId(), queriedMemberID.getId(), exchangeRateTypeID.getId(), l);
    return toDTOs(exchangeRates);
  }

  /**
   * Gets all non-Prime (from member equals to member) ExchangeRates for an ExchangeRateSet.
   */
  public static Collection getExchangeRates(int exchangeRateSetRecordKey, Locator l) throws SQLException {
    // The result list is sized for the whole map, but rates whose from and to members are equal
    // are left out.
    Map exchangeRates = CACHE.getExchangeRates(exchangeRateSetRecordKey, l);
    Collection res = new ArrayList(exchangeRates.size());
    for (Iterator iter = exchangeRates.values().iterator(); iter.hasNext();) {
      ExchangeRate xRate = (ExchangeRate) iter.next();
      // Remove Prime crossrates as they are not returned by the API.
      if (xRate.getFromMemberRecordKey() != xRate.getToMemberRecordKey()) {
        res.add(xRate);
      }
    }
    return res;
  }
  
  /**
   * Gets all non-Prime (from member equals to member) ExchangeRates for an ExchangeRateSet, based on the queriedMemberID and exchangeRateTypeID.
   */
  public static Collection getMatchingExchangeRates(ExchangeRateSetID exchangeRateSetID, MemberID queriedMemberID, ExchangeRateTypeID exchangeRateTypeID, Locator l) throws SQLException {
    // Uses the same time-member and type filter as the private overload below, but returns beans
    // instead of DTOs.
    return getExchangeRates(exchangeRateSetID.intValue(), queriedMemberID.intValue(), exchangeRateTypeID.intValue(), l);    
  }
  
  /**
   * Scans every rate of the set and keeps those whose time member and rate type both match,
   * dropping any whose from and to members are equal. An empty list is returned when nothing
   * matches.
   */
  private static Collection getExchangeRates(final int exchangeRateSetRecordKey, final int queriedMemberRecordKey, final int exchangeRateTypeRecordKey, final Locator l) throws SQLException {
    
    Map exchangeRates = CACHE.getExchangeRates(exchangeRateSetRecordKey, l);
    List res = new ArrayList();
    // Iterate through all possible ExchangeRate mappings to find value.
    for (Iterator iter = exchangeRates.entrySet().iterator(); iter.hasNext();) {
      Map.Entry entry = (Map.Entry) iter.next();
      ExchangeRate xRate = (ExchangeRate) entry.getValue();
      if (xRate.getTimeMemberRecordKey() == queriedMemberRecordKey && xRate.getExchangeRateTypeRecordKey() == exchangeRateTypeRecordKey) {
        // Remove Prime crossrates as they are not returned by the API.
        if (xRate.getToMemberRecordKey() != xRate.getFromMemberRecordKey()) {
          res.add(xRate);
        }
      }
    }
    return res;
  }

  /**
   * Gets the ExchangeRates of an ExchangeRateSet that use the given from member.
   */
  public static Collection getExchangeRatesUsingFromMember(int exchangeRateSetRecordKey, int fromMemberRecordKey, Locator l) throws SQLException {
    // Unlike the other collection queries, this keeps rates whose from and to members are equal.
    Map exchangeRates = CACHE.getExchangeRates(exchangeRateSetRecordKey, l);
    List res = new ArrayList();
    // Iterate through all possible ExchangeRate mappings to find value.
    for (Iterator iter = exchangeRates.entrySet().iterator(); iter.hasNext();) {
      Map.Entry entry = (Map.Entry) iter.next();
      ExchangeRate xRate = (ExchangeRate) entry.getValue();
      if (xRate.getFromMemberRecordKey() == fromMemberRecordKey) {
          res.add(xRate);
      }
    }
    return res;
  }
  
  public static ExchangeRateID getExchangeRateID(final int exchangeRateRecordKey) {
    return new ExchangeRateID(exchangeRateRecordKey);
  }

  /**
   * Reads only from the cache. For a missing rate, HelperUtil.throwNotFound is called with the
   * factory, 0, the Integer key and the locator.
   */
  public static ExchangeRate getExchangeRateOrThrowNFE(int exchangeRateSetRecordKey,
      final int exchangeRateRecordKey, Locator l) throws SQLException, NotFoundException {
    //
    // Return one from the cache or throw a NFE.
    //
    ExchangeRate exchangeRate = getExchangeRate(exchangeRateSetRecordKey, exchangeRateRecordKey, l);
    if (exchangeRate == null) {
      Integer exchangeRatePK = new Integer(exchangeRateRecordKey);
      HelperUtil.throwNotFound(ExchangeRateHelper.FACTORY, 0, exchangeRatePK,
          l);
    }
    return exchangeRate;
  }

  /**
   * Returns null when the base-currency cache has no entry for the set; otherwise it returns the
   * member ID of that entry's to member.
   */
  public static MemberID getBaseCurrency(int exchangeRateSetRecordKey) throws SQLException {
    Map xRateMap = (Map) BASE_CURR_CACHE.getBaseCurrencies();
    ExchangeRate xRate = (ExchangeRate) xRateMap.get(new Integer(exchangeRateSetRecordKey));

    if (xRate == null) {
      return null;
    }
    return MemberHelper.getMemberID(xRate.getToMemberRecordKey());
  }

  public static ExchangeRate getExchangeRate(int exchangeRateSetRecordKey,
      int exchangeRateRecordKey, Locator l) throws SQLException {
    Map cRates = CACHE.getExchangeRates(exchangeRateSetRecordKey, l);
    // Returns null when the record key is not in this set's map, including when the rate belongs
    // to another set.
    ExchangeRate exchangeRate = (ExchangeRate) cRates.get(new Integer(exchangeRateRecordKey));
    return exchangeRate;
  }

  /**
   * Transforms/assigns this ExchangeRateDTO into an ExchangeRate.
   */
  private static ExchangeRate toExchangeRate(ExchangeRateDTO exchangeRate) {

    // A DTO without an ID, as on create, becomes record key 0. The set, type, from, to and time
    // IDs are all dereferenced here.
    int recordKey = (exchangeRate.getExchangeRateID() == null) ? 0 : exchangeRate.getExchangeRateID().intValue();
    ExchangeRate xchgRate =
        new ExchangeRate((recordKey), exchangeRate.getExchangeRateSetID().intValue(), exchangeRate
            .getExchangeRateTypeID().intValue());

    xchgRate.setFromMemberRecordKey(exchangeRate.getFromMemberID().intValue());
    xchgRate.setToMemberRecordKey(exchangeRate.getToMemberID().intValue());
    xchgRate.setTimeMemberRecordKey(exchangeRate.getTimeMemberID().intValue());

    // The DTO's source system ID is resolved through HelperUtil before its key is stored.
    xchgRate.setSourceSystemRecordKey(HelperUtil.getSourceSystemID(exchangeRate.getSourceSystemID()).getId());
    xchgRate.setRate(exchangeRate.getRate());

    return xchgRate;

  }

  /**
   * Transforms/assigns ExchangeRate into an ExchangeRateDTO.
   */
  public static ExchangeRateDTO toDTO(ExchangeRate o) {
    // Each record key is wrapped in its ID type through the owning helper's factory method.
    ExchangeRateDTO exchangeRate = new ExchangeRateDTO();
    exchangeRate.setExchangeRateID(ExchangeRateHelper.getExchangeRateID(o.getRecordKey()));
    exchangeRate.setExchangeRateSetID(ExchangeRateSetHelper.getExchangeRateSetID(o
        .getExchangeRateSetRecordKey()));
    exchangeRate.setExchangeRateTypeID(ExchangeRateTypeHelper.getExchangeRateTypeID(o
        .getExchangeRateTypeRecordKey()));
    exchangeRate.setFromMemberID(MemberHelper.getMemberID(o.getFromMemberRecordKey()));
    exchangeRate.setToMemberID(MemberHelper.getMemberID(o.getToMemberRecordKey()));
    exchangeRate.setTimeMemberID(MemberHelper.getMemberID(o.getTimeMemberRecordKey()));
    exchangeRate.setRate(o.getRate());
    exchangeRate.setSourceSystemID(SourceSystemHelper.getSourceSystemID(o
        .getSourceSystemRecordKey()));
    return exchangeRate;
  }

  /**
   * Will return a valid set of ExchangeRateDTO objects even if the Collection is null.
   */
  private static ExchangeRateDTO[] toDTOs(Collection exchangeRateColl) {
    // Returns a zero-length array for a null or empty collection. Otherwise the array keeps the
    // collection's iteration order.
    ExchangeRateDTO[] exchangeRateDTOs = new ExchangeRateDTO[0];
    if (exchangeRateColl != null && exchangeRateColl.size() > 0) {
      exchangeRateDTOs = new ExchangeRateDTO[exchangeRateColl.size()];
      Iterator iter = exchangeRateColl.iterator();
      int i = 0;
      while (iter.hasNext()) {
        exchangeRateDTOs[i++] = toDTO((ExchangeRate) iter.next());
      }
    }
    return exchangeRateDTOs;
  }

  /**
   * Will return a valid set of ExchangeRateID objects even if the Collection is null.
   */
  private static ExchangeRateID[] toIDs(Collection exchangeRateColl) {
    // Returns a zero-length array for a null or empty collection. Otherwise it wraps each bean's
    // record key in iteration order.
    ExchangeRateID[] exchangeRateIDs = new ExchangeRateID[0];
    if (exchangeRateColl != null && exchangeRateColl.size() > 0) {
      exchangeRateIDs = new ExchangeRateID[exchangeRateColl.size()];
      Iterator iter = exchangeRateColl.iterator();
      int i = 0;
      while (iter.hasNext()) {
        exchangeRateIDs[i++] = getExchangeRateID(((ExchangeRate) iter.next()).getRecordKey());
      }
    }
    return exchangeRateIDs;
  }

}
