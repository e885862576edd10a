/*
 * Keeps, for one vcube, lazily built query caches (the QueryCube and the fact, formula, rate,
 * finance and exclusion structures derived from it) and hands out QueryRuntime objects built from
 * them. Database change events drop the caches that depend on the changed entities. A one-permit
 * FIFO semaphore puts runtime creation and event handling in sequence. An event that finds the
 * lock busy is queued in PendingEvents and replayed by the next event or runtime request that gets
 * the lock. Each invalidation sets the changed flag, which entityChanged reads and resets, and
 * handleEvent clears the QueryCube's result cache when any entity of an event reported a change.
 */
package com.ralnoro.solutions.odcs.query;

import EDU.oswego.cs.dl.util.concurrent.FIFOSemaphore;
import EDU.oswego.cs.dl.util.concurrent.Sync;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.CompressedFactList;
import com.ralnoro.solutions.odcs.data.CompressedListID;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactSetDimType;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.PRateGroup;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthru;
import com.ralnoro.solutions.odcs.data.PRateGroupPrecedence;
import com.ralnoro.solutions.odcs.data.PRateSetDimType;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubePRateGroup;
import com.ralnoro.solutions.odcs.data.VCubePropertyValue;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroup;
import com.ralnoro.solutions.odcs.data.XRateGroup;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthru;
import com.ralnoro.solutions.odcs.data.XRateGroupPrecedence;
import com.ralnoro.solutions.odcs.data.XRateSetDimType;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.util.ArrayList;

import org.apache.log4j.Logger;

final public class QueryCubeWrapper {

  private static final Logger logger = Logger.getLogger(QueryCubeWrapper.class);

  /**
   * Bit flags that newQueryRuntime(int) tests with AND, one distinct power of two each, so they
   * combine by OR (FORMULA|PRATE = 4|8 = 12); the QueryCube itself is built whatever the flags.
   */
  public static final int CUBE         = 1;
  public static final int FACT         = 2;
  public static final int FORMULA      = 4;
  public static final int PRATE        = 8;
  public static final int XRATE        = 16;
  public static final int FINANCE      = 32;
  public static final int EXCLUSION    = 64;
  public static final int FACT_LISTS   = 128;

  private final VCubeID vcubeId;
  private final PendingEvents pendingEvents = new PendingEvents();
  /**
   * One permit, so at most one thread at a time handles events or builds a runtime; blocked
   * acquirers are served in arrival order.
   */
  private final Sync lock = new FIFOSemaphore(1);

  /**
   * Null means not built yet or invalidated; the getters rebuild on demand, and every cache below
   * is derived from queryCube.
   */
  private QueryCube queryCube;
  private CubeFactInfo factInfo;
  private CubeFormulasInfo formulasInfo;
  private PRateCube pRateCube;
  private XRateCube xRateCube;
  private CubeFMInfo financeInfo;
  private CubeExclusionInfo exclusionInfo;

  /**
   * Initializer shared by the formula and finance builders within one newQueryRuntime call, then
   * reset to null so the next call starts from the current queryCube.
   */
  private QueryCubeInit qcinit;
  /**
   * Set by every invalidate* method and by factChanged(int); entityChanged returns it and clears
   * it, so it reflects a single entity.
   */
  private boolean changed = false;

  QueryCubeWrapper(VCubeID vcubeId) {
    super();
    this.vcubeId = vcubeId;
  }

  /* if the lock is busy, the event is queued and handled later
   */
  void entitiesChanged(DBEvent evt) {
    boolean success = false;
    try {
      // A zero timeout means no waiting: if another thread holds the lock, success stays false and
      // the finally block queues the event instead.
      success = lock.attempt(0);
      if(success) {
        // Queued events go first so they are applied in arrival order before this one.
        handlePendingEvents();
        handleEvent(evt);
      }
    } catch (InterruptedException ex) {
      // Restores the interrupt flag; success is still false here, so the event is queued, not
      // dropped.
      Thread.currentThread().interrupt();
    } finally {
      if(success) {
        lock.release();
      }
      else {
        pendingEvents.add(evt);
      }
    }
  }

  private void handleEvent(DBEvent evt) {

    // With no QueryCube no derived cache can exist either, so there is nothing to drop; the next
    // build reads fresh data.
    if(queryCube == null) {
      assert factInfo == null;
      assert financeInfo == null;
      assert formulasInfo == null;
      assert pRateCube == null;
      assert xRateCube == null;
      assert exclusionInfo == null;
      return;
    }

    // clear all caches involved in the entity change
    boolean invalidated = false;
    Object[] entities = evt.getEntities();
    // Stops once an entity has dropped the QueryCube, because the per-entity checks call queryCube
    // methods without a null check.
    for(int i = 0; i < entities.length && queryCube != null; i++) {
      invalidated |= entityChanged(entities[i]);
      // change to a fact set means only need to clear the result cache
      // and no need to inspect other entities of this event
      if(entities[i] instanceof Fact) {
        break;
      }
    }

    // some cache data was invalidated, so results computed from it
    // must be dropped as well
    if(invalidated && queryCube != null) {
      if(logger.isDebugEnabled()) {
        logger.debug("cleared result cache for vcube " + vcubeId);
      }
      // Only reached while the QueryCube survives; if it was invalidated, its result cache went
      // with it.
      queryCube.clearResultCache();
    }
  }

  /**
   * Every other cache is built from the QueryCube, so all of them are dropped together.
   */
  private void invalidateQueryCube() {
    logInvalidate(queryCube);
    queryCube = null;
    invalidateFactInfo();
    invalidateFormulaInfo();
    invalidatePRateCube();
    invalidateXRateCube();
    invalidateExclusionInfo();
    invalidateFinanceInfo();
  }

  private void invalidateFinanceInfo() {
    logInvalidate(financeInfo);
    financeInfo = null;
    changed = true;
  }

  /**
   * Exclusion info is built from fact info, so it is dropped as well.
   */
  private void invalidateFactInfo() {
    logInvalidate(factInfo);
    factInfo = null;
    changed = true;
    invalidateExclusionInfo();
  }
  /**
   * Exclusion info is built with the formula info, so it is dropped as well.
   */
  private void invalidateFormulaInfo() {
    logInvalidate(formulasInfo);
    formulasInfo = null;
    changed = true;
    invalidateExclusionInfo();
  }
  private void invalidatePRateCube() {
    logInvalidate(pRateCube);
    pRateCube = null;
    changed = true;
  }
  private void invalidateXRateCube() {
    logInvalidate(xRateCube);
    xRateCube = null;
    changed = true;
  }
  private void invalidateExclusionInfo() {
    logInvalidate(exclusionInfo);
    exclusionInfo = null;
    changed = true;
  }

  /**
   * Logs only caches that existed, so repeated invalidations of an already empty slot stay silent.
   */
  private void logInvalidate(Object cache) {
    if(cache != null && logger.isDebugEnabled()) {
      logger.debug("cleared " + cache.getClass().getName() + " for vcube " + vcubeId);
    }
  }

  /**
   * The id here is a vcube id, so only links for this wrapper's vcube matter; with no rate cube
   * built there is nothing to drop.
   */
  private void vcubePrateGroupChanged(int id) {
    if(pRateCube==null) return;
    if(id == vcubeId.intValue()) {
      invalidatePRateCube();
    }
  }
  private void vcubeXrateGroupChanged(int id) {
    if(xRateCube == null) return;
    if(id == vcubeId.intValue()) {
      invalidateXRateCube();
    }
  }
  /**
   * Only groups the built rate cube actually uses make it stale; for example, if its group ids are
   * {3, 7}, a change to group 5 is ignored.
   */
  private void prateGroupChanged(int id) {
    if(pRateCube == null) return;
    if(ArrayUtil.contains(pRateCube.getRateGroupIds(), id)) {
      invalidatePRateCube();
    }
  }
  private void xrateGroupChanged(int id) {
    if(xRateCube == null) return;
    if(ArrayUtil.contains(xRateCube.getRateGroupIds(), id)) {
      invalidateXRateCube();
    }
  }
  private void prateSetChanged(int id) {
    if(pRateCube == null) return;
    if(ArrayUtil.contains(pRateCube.getRateSetIds(), id)) {
      invalidatePRateCube();
    }
  }
  private void xrateSetChanged(int id) {
    if(xRateCube == null) return;
    if(ArrayUtil.contains(xRateCube.getRateSetIds(), id)) {
      invalidateXRateCube();
    }
  }
  private void vcubeChanged(int id) {
    if(id == vcubeId.intValue()) {
      invalidateQueryCube();
    }
  }
  /**
   * queryCube is non-null here because handleEvent returns early without it and its loop stops
   * once it becomes null.
   */
  private void dimensionTypeChanged(int id) {
    if(ArrayUtil.contains(queryCube.getDimTypeIds(),id)) {
      invalidateQueryCube();
    }
  }
  private void dimensionChanged(int id) {
    if(ArrayUtil.contains(queryCube.getDimensionIds(),id)) {
      invalidateQueryCube();
    }
  }
  private void internalDimensionChanged(int id) {
    if(ArrayUtil.contains(queryCube.getInternalDimensionIds(), id)) {
      invalidateQueryCube();
    }
  }
  private void hierarchyChanged(int id) {
    if(ArrayUtil.contains(queryCube.getHierarchyIds(), id)) {
      invalidateQueryCube();
    }
  }
  private void factSetChanged(int id) {
    if(ArrayUtil.contains(queryCube.getFactSetIds(), id)) {
      invalidateQueryCube();
    }
  }
  /**
   * A changed fact set drops fact and finance info (and, through the cascade, exclusion info) but
   * keeps the QueryCube and the rate cubes.
   */
  private void factInfoChanged(int id) {
    if(ArrayUtil.contains(queryCube.getFactSetIds(), id)) {
      invalidateFactInfo();
      invalidateFinanceInfo();
    }
  }
  /**
   * The list id is compared against the cube's fact set ids; dropping fact info already drops
   * exclusion info, so the second call only logs nothing and sets changed again.
   */
  private void exclusionInfoChanged(int id) {
    if(ArrayUtil.contains(queryCube.getFactSetIds(), id)) {
      invalidateFactInfo();
      invalidateExclusionInfo();
    }
  }
  /**
   * Adds the new facts into the existing exclusion info in place instead of dropping it; if either
   * cache is missing there is nothing to update, since they will be built from fresh lists. This
   * path does not set changed, so on its own it does not clear the result cache.
   */
  private void factChanged(CompressedFactList facts) {

    if(exclusionInfo==null || factInfo==null) return;

    if(ArrayUtil.contains(queryCube.getFactSetIds(), facts.getFactSetId())) {
      // The index is the fact set's position within this cube, which the exclusion info uses to
      // file the facts.
      short factSetIdx = queryCube.getFactSetIdx(facts.getFactSetId());
      exclusionInfo.addFacts(facts, factSetIdx, factInfo);
    }
  }
  /**
   * Individual facts leave the caches valid; only results computed from them are stale, so just
   * the changed flag is set.
   */
  private void factChanged(int factSetId) {
    if(ArrayUtil.contains(queryCube.getFactSetIds(),factSetId)) {
      changed = true;
    }
  }
  /**
   * A formula is relevant when it targets one of the cube's internal dimensions; formula, finance
   * and exclusion info all depend on it.
   */
  private void formulaChanged(FormulaTarget ftgt) {
    int dimid = ftgt.getTargetDimInternalId();
    if(ArrayUtil.contains(queryCube.getInternalDimensionIds(), dimid)) {
      invalidateFormulaInfo();
      invalidateFinanceInfo();
      invalidateExclusionInfo();
    }
  }
  /**
   * Among this vcube's properties, only the formula precedence one affects a cache.
   */
  private void vcubePropertyValueChanged(VCubePropertyValue pv) {
    if(pv.getId() == vcubeId.intValue()) {
      int prec = PropertyUtil.getFormulaPrecedenceId().intValue();
      if(pv.getPropId() == prec) {
        invalidateFormulaInfo();
      }
    }
  }

  // returns whether this entity invalidated cache data
  private boolean entityChanged(Object entity) {

    // Each branch maps an entity type to the id it is checked by; an unknown type throws, which
    // leaves entitiesChanged after its finally block releases the lock.
    if(entity instanceof Fact) {
      factChanged(((Fact)entity).getFactSetId());
    }
    else if(entity instanceof VCube) {
      vcubeChanged(((VCube)entity).getId());
    }
    else if(entity instanceof VCubeFactSet) {
      vcubeChanged(((VCubeFactSet)entity).getVCubeId());
    }
    else if(entity instanceof VCubeHierarchy) {
      vcubeChanged(((VCubeHierarchy)entity).getVCubeId());
    }
    else if(entity instanceof DimensionType) {
      dimensionTypeChanged(((DimensionType)entity).getId());
    }
    else if(entity instanceof Dimension) {
      dimensionChanged(((Dimension)entity).getId());
    }
    else if(entity instanceof Hierarchy) {
      hierarchyChanged(((Hierarchy)entity).getId());
    }
    else if(entity instanceof HierarchyDefaultMember) {
      hierarchyChanged(((HierarchyDefaultMember)entity).getHierId());
    }
    else if(entity instanceof HierarchyMember) {
      hierarchyChanged(((HierarchyMember)entity).getHierId());
    }
    else if(entity instanceof Member) {
      internalDimensionChanged(((Member)entity).getIntDimId());
    }
    else if(entity instanceof FactSetDimType) {
      factSetChanged(((FactSetDimType)entity).getSetId());
    }
    else if(entity instanceof FactSetID) {
      factInfoChanged(((FactSetID)entity).intValue());
    }
    else if(entity instanceof CompressedFactList) {
      factChanged((CompressedFactList) entity);
    }
    else if(entity instanceof CompressedListID) {
      exclusionInfoChanged(((CompressedListID)entity).intValue());
    }
    else if(entity instanceof FormulaTarget) {
      formulaChanged((FormulaTarget)entity);
    }
    else if(entity instanceof VCubePropertyValue) {
      vcubePropertyValueChanged((VCubePropertyValue)entity);
    }
    else if(entity instanceof VCubePRateGroup) {
      vcubePrateGroupChanged(((VCubePRateGroup)entity).getVCubeId());
    }
    else if(entity instanceof PRateSetID) {
      prateSetChanged(((PRateSetID)entity).intValue());
    }
    else if(entity instanceof PRateSetDimType) {
      prateSetChanged(((PRateSetDimType)entity).getSetId());
    }
    else if(entity instanceof PRateGroup) {
      prateGroupChanged(((PRateGroup)entity).getId());
    }
    else if(entity instanceof PRateGroupLookthru) {
      prateGroupChanged(((PRateGroupLookthru)entity).getGroupId());
    }
    else if(entity instanceof PRateGroupPrecedence) {
      prateGroupChanged(((PRateGroupPrecedence)entity).getGroupId());
    }
    else if(entity instanceof VCubeXRateGroup) {
      vcubeXrateGroupChanged(((VCubeXRateGroup)entity).getVCubeId());
    }
    else if(entity instanceof ExchangeRateSetID) {
      xrateSetChanged(((ExchangeRateSetID)entity).intValue());
    }
    else if(entity instanceof XRateSetDimType) {
      xrateSetChanged(((XRateSetDimType)entity).getSetId());
    }
    else if(entity instanceof XRateGroup) {
      xrateGroupChanged(((XRateGroup)entity).getId());
    }
    else if(entity instanceof XRateGroupLookthru) {
      xrateGroupChanged(((XRateGroupLookthru)entity).getGroupId());
    }
    else if(entity instanceof XRateGroupPrecedence) {
      xrateGroupChanged(((XRateGroupPrecedence)entity).getGroupId());
    }
    else if(entity instanceof MemberPropertyValue) {
      internalDimensionChanged(((MemberPropertyValue)entity).getIntDimId());
    }
    else {
      logger.error("Unexpected entity: " + entity.getClass().getName() + " - " + entity);
      throw new ODCSRuntimeException("Unexpected entity: "
            + entity.getClass().getName() + " - " + entity);
    }
    // Read and reset so that handleEvent can OR together one independent result per entity.
    boolean invalidated = changed;
    changed = false;
    return invalidated;
  }

  public QueryRuntime newQueryRuntime() {
    // Everything except finance info.
    return newQueryRuntime(
        FACT|FORMULA|EXCLUSION|PRATE|XRATE|FACT_LISTS|CUBE);
  }

  public QueryRuntime newFMQueryRuntime() {
    // Same as newQueryRuntime() plus finance info.
    return newQueryRuntime(
        FACT|FORMULA|FINANCE|EXCLUSION|PRATE|XRATE|FACT_LISTS|CUBE);
  }
  
  private void handlePendingEvents() {
    // removeAll takes and clears the queue under its own monitor, so events added during this
    // replay wait for the next lock holder. Callers hold the lock.
    Object[] pend = pendingEvents.removeAll();
    for(int p=0; p < pend.length; p++) {
      this.handleEvent((DBEvent) pend[p]);
    }
  }

  /* cache items are created only as needed */
  public QueryRuntime newQueryRuntime(int flags) {
    boolean acquired = false;
    try {
      // Unlike the event path, this waits for the lock, since a runtime must be returned.
      lock.acquire();
      acquired = true;

      // Applied before any cache is read, so a runtime is not built from caches a queued event
      // would have dropped.
      handlePendingEvents();
      QueryCube queryCube = getQueryCube();
      CompressedFactList[] factLists = null;
      
      if((flags & FACT_LISTS) != 0) {
        // One cloned snapshot per fact set, in the order of getFactSetIds; without FACT_LISTS,
        // factLists stays null and is passed on as such.
        int[] factSetIds = queryCube.getFactSetIds();
        factLists = new CompressedFactList[factSetIds.length];
        for(int i=0; i < factSetIds.length; i++) {
          factLists[i] = CompressedFactFactory.getInstance().get(
              new FactSetID(factSetIds[i])).quickClone();
        }
        
      }

      CubeFactInfo facts = null;
      if ((flags & FACT) != 0) {
        facts = getFactInfo(factLists);
        // isValid checks the cached info against the snapshot; a stale one is replaced only for
        // this runtime, and the cached field keeps the older object.
        if(!facts.isValid(factLists)) {
          /* a CompressedFactList has been updated since we created this
          CubeFactInfo, so a new one is built for this runtime. */
          long ms = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
          facts = createFactInfo(factLists);
          assert facts.isValid(factLists);
          if(ms != 0) {
            logger.debug("Fact versions newer than FactInfo");
            logCreate(facts, ms);
          }
        }
      }
      // Formula and finance info share one QueryCubeInit via getInit during this call.
      CubeFormulasInfo formulas = null;
      if ((flags & FORMULA) != 0) {
        formulas = getFormulasInfo();
      }
      PRateCube pRate = null;
      if ((flags & PRATE) != 0) {
        pRate = getPRateCube();
      }
      XRateCube xRate = null;
      if ((flags & XRATE) != 0) {
        xRate = getXRateCube();
      }
      CubeFMInfo finance = null;
      if ((flags & FINANCE) != 0) {
        finance = getFinanceInfo();
      }
      // Built after fact info because it is constructed from the facts obtained above.
      CubeExclusionInfo exclusion = null;
      if ((flags & EXCLUSION) != 0) {
        exclusion = getExclusionInfo(factLists);
        // Same check as for fact info: a stale exclusion info is rebuilt for this runtime only,
        // with the facts chosen above.
        if(!exclusion.isValid(factLists)) {
          long ms = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
          exclusion = createExclusionInfo(factLists, facts);
          assert exclusion.isValid(factLists);
          if(ms != 0) {
            logger.debug("Fact versions newer than ExclusionInfo");
            logCreate(exclusion, ms);
          }
        }
      }

      return new QueryRuntime(queryCube, facts, formulas, pRate, xRate,
              finance, exclusion, factLists);
    } catch(InterruptedException ie) {
      // Interrupted while waiting for the lock: the flag is restored and the failure surfaces as
      // an unchecked exception, with nothing acquired to release.
      Thread.currentThread().interrupt();
      throw new ODCSRuntimeException(ie);
    } finally {
      if (acquired) {
        // Runs only when the lock was taken, so it never touches state another thread may hold.
        qcinit = null;
        lock.release();
      }
    }
  }

  /**
   * A start time of 0 means debug logging was off when timing began, so nothing is logged.
   */
  private void logCreate(Object obj, long ms) {
    if(ms != 0) {
      logger.debug("Created " + obj.getClass().getName() + " for vcube " + vcubeId +
              " in " + (System.currentTimeMillis() - ms) + "ms");
    }
  }

  /**
   * Built from the current queryCube, so it must be called after getQueryCube has run in the same
   * newQueryRuntime call.
   */
  private QueryCubeInit getInit() {
    if(qcinit == null) {
      qcinit = new QueryCubeInit(queryCube);
    }
    return qcinit;
  }

  private CubeFactInfo getFactInfo(CompressedFactList[] factLists) {
    if(factInfo == null) {
      long ms = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
      factInfo = createFactInfo(factLists);
      logCreate(factInfo, ms);
    }
    return factInfo;
  }

  /**
   * Not cached; used both to fill the field and to build a private copy when the cached one is
   * stale.
   */
  private CubeFactInfo createFactInfo(CompressedFactList[] factLists) {
    return new CubeFactInfo(queryCube, factLists);
  }

  private CubeFormulasInfo getFormulasInfo() {
    if (formulasInfo == null) {
      long ms = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
      formulasInfo = new CubeFormulasInfo(getInit());
      logCreate(formulasInfo, ms);
    }
    return formulasInfo;
  }

  private PRateCube getPRateCube() {
    if (pRateCube == null) {
      long ms = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
      pRateCube = new PRateCube(queryCube);
      logCreate(pRateCube, ms);
    }
    return pRateCube;
  }

  /**
   * Called first in newQueryRuntime; every other getter passes queryCube to a constructor and
   * relies on it being set.
   */
  private QueryCube getQueryCube() {
    if (queryCube == null) {
      long ms = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
      queryCube = new QueryCube(vcubeId);
      logCreate(queryCube, ms);
    }
    return queryCube;
  }

  private XRateCube getXRateCube() {
    if (xRateCube == null) {
      long ms = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
      xRateCube = new XRateCube(queryCube);
      logCreate(xRateCube, ms);
    }
    return xRateCube;
  }

  private CubeFMInfo getFinanceInfo() {
    if(financeInfo == null) {
      long ms = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
      financeInfo = new CubeFMInfo(getInit());
      logCreate(financeInfo, ms);
    }
    return financeInfo;
  }

  /**
   * Building exclusion info also builds and caches fact info and, via createExclusionInfo, formula
   * info.
   */
  private CubeExclusionInfo getExclusionInfo(CompressedFactList[] factLists) {
    if(exclusionInfo == null) {
      long ms = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
      exclusionInfo = createExclusionInfo(factLists, getFactInfo(factLists));
      logCreate(exclusionInfo, ms);
    }
    return exclusionInfo;
  }

  /**
   * getFormulasInfo caches formula info as a side effect, even when the FORMULA flag was not
   * requested.
   */
  private CubeExclusionInfo createExclusionInfo(CompressedFactList[] factLists,
          CubeFactInfo factInfo) {
    return new CubeExclusionInfo(queryCube, factInfo, getFormulasInfo(),
                                          factLists);
  }

  // events that arrive while the lock is held are stored here and handled
  // the next time the lock is acquired
  
  protected final class PendingEvents {
    /**
     * Its methods are synchronized because add is called by threads that failed to get the lock
     * while removeAll runs under it; raw list of DBEvent objects.
     */
    private final ArrayList pending = new ArrayList();
    
    // return if added
    protected synchronized boolean add(Object obj) {
      return pending.add(obj);
    }
    
    // remove and return all objects to the caller
    protected synchronized Object[] removeAll() {
      Object[] ret = pending.toArray();
      pending.clear();
      return ret;
    }
  }
}
