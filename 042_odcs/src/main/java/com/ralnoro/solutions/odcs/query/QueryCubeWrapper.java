/*
 * Keeps one virtual cube's QueryCube and the objects derived from it (fact info, formulas, rate
 * cubes, finance info, exclusion info), builds each lazily, and drops them when database change
 * events touch the entities they were built from. Callers ask for a QueryRuntime with a bit mask;
 * newQueryRuntime takes the FIFO lock, first replays any queued events, then builds or reuses each
 * requested piece and packages them. Change events come in through entitiesChanged, which either
 * handles them at once or, if the lock is busy, queues them in PendingEvents for the next lock
 * holder to drain. All cached fields are read and written only while the lock is held.
 */
package com.ralnoro.solutions.odcs.query;

import EDU.oswego.cs.dl.util.concurrent.FIFOSemaphore;
import EDU.oswego.cs.dl.util.concurrent.Sync;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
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
import com.ralnoro.solutions.odcs.dispatcher.QueryManager;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.FactUpdateEvent;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Holds on to a QueryCube and any derived information.
 */
public final class QueryCubeWrapper {
    private final static Logger logger = Logger.getLogger(QueryCubeWrapper.class);

    /**
     * Single-element array holding the level property id; it is passed to every QueryCube this
     * wrapper builds.
     */
    private final static int[] timePropertyIds = new int[] { PropertyUtil
            .getLevelId().intValue() };

    /**
     * flag for {@link com.ralnoro.solutions.odcs.query.QueryCubeWrapper#newQueryRuntime(int)}
     * which includes {@link com.ralnoro.solutions.odcs.query.QueryCube}
     */
    public static final int CUBE = 1;
    /**
     * flag for {@link com.ralnoro.solutions.odcs.query.QueryCubeWrapper#newQueryRuntime(int)}
     * which includes {@link com.ralnoro.solutions.odcs.query.CubeFactInfo}
     */
    public static final int FACT = 2;
    /**
     * flag for {@link com.ralnoro.solutions.odcs.query.QueryCubeWrapper#newQueryRuntime(int)}
     * which includes {@link com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo}
     */
    public static final int FORMULA = 4;
    /**
     * flag for {@link com.ralnoro.solutions.odcs.query.QueryCubeWrapper#newQueryRuntime(int)}
     * which includes {@link com.ralnoro.solutions.odcs.rates.PRateCube}
     */
    public static final int PRATE = 8;
    /**
     * flag for {@link com.ralnoro.solutions.odcs.query.QueryCubeWrapper#newQueryRuntime(int)}
     * which includes {@link com.ralnoro.solutions.odcs.rates.XRateCube}
     */
    public static final int XRATE = 16;
    /**
     * flag for {@link com.ralnoro.solutions.odcs.query.QueryCubeWrapper#newQueryRuntime(int)}
     * which includes {@link com.ralnoro.solutions.odcs.query.fm.CubeFMInfo}
     */
    public static final int FINANCE = 32;
    /**
     * flag for {@link com.ralnoro.solutions.odcs.query.QueryCubeWrapper#newQueryRuntime(int)}
     * which includes {@link com.ralnoro.solutions.odcs.query.CubeExclusionInfo}
     */
    public static final int EXCLUSION = 64;


    /**
     * flag for {@link com.ralnoro.solutions.odcs.query.QueryCubeWrapper#newQueryRuntime(int)}
     * which includes {@link com.ralnoro.solutions.odcs.fact.CompressedFactList}
     */
    public static final int FACT_LISTS = 128;


    private final VCubeID vcubeId;
    /**
     * Events that arrived while another thread held the lock; every method that takes the lock
     * drains this queue before touching the cached fields.
     */
    private final PendingEvents pendingEvents = new PendingEvents();
    /**
     * A FIFO semaphore with one permit serves as the mutex guarding all cached fields below,
     * handing the lock to waiters in arrival order.
     */
    private final Sync lock = new FIFOSemaphore(1);

    /**
     * Lazily built caches; null means not built yet or invalidated, and every object after
     * queryCube is derived from it.
     */
    private QueryCube queryCube;
    private CubeFactInfo factInfo;
    private CubeFormulasInfo formulasInfo;
    private PRateCube pRateCube;
    private XRateCube xRateCube;
    private CubeFMInfo financeInfo;
    private CubeExclusionInfo exclusionInfo;

    /**
     * Init built from the query cube and finance info and fed to CubeFormulasInfo; it is cleared
     * with the cube, with the formulas, and at the end of every newQueryRuntime.
     */
    private QueryCubeInit qcinit;

    /**
     * Set by the invalidate methods and by factChanged while one entity is processed;
     * entityChanged reads and resets it so each entity reports its own effect.
     */
    private boolean changed = false;

    public QueryCubeWrapper(VCubeID vcubeId) {
        this.vcubeId = vcubeId;
    }

    /**
     * Never blocks: if the lock is free the queued events are handled first, then this one,
     * keeping arrival order; otherwise the event is queued for whichever thread next takes the
     * lock.
     */
    void entitiesChanged(DBEvent event) {
        boolean locked = false;
        try {
            // A timeout of 0 makes this a try-lock, so an event source is not held up by a long
            // runtime build.
            locked = lock.attempt(0);
            if (locked) {
                handlePendingEvents();
                handleEvent(event);
            }
        } catch (InterruptedException e) {
            // On interrupt locked stays false, so the finally block queues the event rather than
            // dropping it.
            Thread.currentThread().interrupt();
        } finally {
            if (locked) {
                lock.release();
            } else {
                // If entityChanged throws for this event, the lock is still released here and the
                // event is not queued again.
                pendingEvents.add(event);
            }
        }
    }

    /**
     * Feeds each entity of the event to entityChanged and clears the QueryManager result cache for
     * this vcube once if any entity reported a change.
     */
    private void handleEvent(DBEvent event) {
        boolean rv = false;
        for (Iterator itr = event.getEntities().iterator(); itr.hasNext();) {
            // Checked before each entity, not just once: if a previous entity invalidated the
            // query cube, all derived info is already gone, so the rest of the event is skipped.
            // This check also lets the dimension and fact-set handlers dereference queryCube
            // without testing it.
            if (queryCube == null) {
                assert factInfo == null;
                assert financeInfo == null;
                assert formulasInfo == null;
                assert pRateCube == null;
                assert xRateCube == null;
                assert exclusionInfo == null;
                break;
            }
            Object o = itr.next();
            boolean b = entityChanged(o);
            if (b) {
                rv = true;
            }

            // Processing of the event stops after a Fact entity.
            if (o instanceof Fact) {
                break;
            }
        }
        if (rv) {
            if (logger.isDebugEnabled()) {
                logger.debug("cleared result cache for vcube " + vcubeId);
            }
            // Done once per event rather than per entity, even when several entities changed.
            QueryManager.getInstance().clearResultCache(vcubeId);
        }
    }

    /**
     * meta-data or dimension values have changed.
     * Invalidate the cube and all of it's derived info.
     */
    private void invalidateQueryCube() {
        logInvalidate(queryCube);
        queryCube = null;
        // The init wraps the cube, so it must go with it.
        qcinit = null;

        // other objects are derived from query cube so they must also be
        // invalidated.
        invalidateFactInfo();
        invalidateFormulaInfo();
        invalidatePRateCube();
        invalidateXRateCube();
        invalidateExclusionInfo();
        invalidateFinanceInfo();
    }

    /**
     * meta-data for finance cube has changed.
     */
    private void invalidateFinanceInfo() {
        logInvalidate(financeInfo);
        financeInfo = null;
        changed = true;
    }

    /**
     * Fact variables have changed
     */
    private void invalidateFactInfo() {
        logInvalidate(factInfo);
        factInfo = null;

        changed = true;

        // Exclusion info is built from the fact info, so it cannot outlive it.
        invalidateExclusionInfo();
    }

    /**
     * Formula variables have changed
     */
    private void invalidateFormulaInfo() {
        logInvalidate(formulasInfo);
        formulasInfo = null;
        // The init is cleared too, so the next formula build starts from a freshly built
        // QueryCubeInit.
        qcinit = null;
        changed = true;
        invalidateExclusionInfo();
    }

    /**
     * PRate variables have changed
     */
    private void invalidatePRateCube() {
        logInvalidate(pRateCube);
        pRateCube = null;
        changed = true;
    }

    /**
     * XRate variables have changed
     */
    private void invalidateXRateCube() {
        logInvalidate(xRateCube);
        xRateCube = null;
        changed = true;
    }

    /**
     * Exclusion facts have changed.
     */
    private void invalidateExclusionInfo() {
        logInvalidate(exclusionInfo);
        exclusionInfo = null;
        changed = true;
    }

    /**
     * Only logs objects that actually existed; the caller clears the field regardless.
     */
    private void logInvalidate(Object o) {
        if (o != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("cleared " + o.getClass().getName() + " for vcube "
                             + vcubeId);
            }
        }
    }

    /**
     * The id passed in is the vcube the changed rate-group link belongs to; only a link of this
     * wrapper's vcube matters, and nothing is done when no PRateCube has been built.
     */
    private void vcubePrateGroupChanged(int id) {
        if (pRateCube == null) {
            return;
        }
        if (id == vcubeId.intValue()) {
            invalidatePRateCube();
        }
    }

    private void vcubeXrateGroupChanged(int id) {
        if (xRateCube == null) {
            return;
        }
        if (id == vcubeId.intValue()) {
            invalidateXRateCube();
        }
    }

    private void prateGroupChanged(int prateGroupId) {
        if (pRateCube == null) {
            return;
        }
        // Drops the rate cube only if it was built from the changed group, so edits to unrelated
        // groups keep it cached.
        if (ArrayUtil.contains(pRateCube.getRateGroupIds(), prateGroupId)) {
            invalidatePRateCube();
        }
    }

    private void xrateGroupChanged(int xrateGroupId) {
        if (xRateCube == null) {
            return;
        }
        if (ArrayUtil.contains(xRateCube.getRateGroupIds(), xrateGroupId)) {
            invalidateXRateCube();
        }
    }

    /**
     * Same filter as the group check, but against the rate set ids the PRateCube was built from.
     */
    private void prateSetChanged(int prateSetId) {
        if (pRateCube == null) {
            return;
        }
        if (ArrayUtil.contains(pRateCube.getRateSetIds(), prateSetId)) {
            invalidatePRateCube();
        }
    }

    private void xrateSetChanged(int xrateSetId) {
        if (xRateCube == null) {
            return;
        }
        if (ArrayUtil.contains(xRateCube.getRateSetIds(), xrateSetId)) {
            invalidateXRateCube();
        }
    }

    /**
     * Needs no null test of queryCube: handleEvent stops before calling in once the cube is null,
     * and invalidateQueryCube tolerates null fields.
     */
    private void vcubeChanged(int id) {
        if (id == vcubeId.intValue()) {
            invalidateQueryCube();
        }
    }

    /**
     * The dimension, hierarchy and member checks all compare the changed id with the ids held by
     * the current query cube; a match drops the cube and everything derived from it.
     */
    private void dimensionTypeChanged(int dimTypeId) {
        if (ArrayUtil.contains(queryCube.getDimTypeIds(), dimTypeId)) {
            invalidateQueryCube();
        }
    }

    private void dimensionChanged(int dimId) {
        if (ArrayUtil.contains(queryCube.getDimensionIds(), dimId)) {
            invalidateQueryCube();
        }
    }

    private void internalDimensionChanged(int intDimId) {
        if (ArrayUtil.contains(queryCube.getInternalDimensionIds(), intDimId)) {
            invalidateQueryCube();
        }
    }

    private void hierarchyChanged(int hierId) {
        if (ArrayUtil.contains(queryCube.getHierarchyIds(), hierId)) {
            invalidateQueryCube();
        }
    }

    /**
     * A fact-set definition change drops fact and exclusion info but keeps the cube, formulas and
     * rate cubes.
     */
    private void factSetChanged(int factSetId) {
        if (ArrayUtil.contains(queryCube.getFactSetIds(), factSetId)) {
            invalidateFactInfo();
            invalidateExclusionInfo();
        }
    }


    /**
     * Used for mapping changes; invalidateFactInfo also drops the exclusion info.
     */
    private void factInfoChanged(int factSetId) {
        if (ArrayUtil.contains(queryCube.getFactSetIds(), factSetId)) {
            invalidateFactInfo();
        }
    }

    /**
     * Used when a fact set's immutable facts change.
     */
    private void exclusionInfoChanged(int factSetId) {
        if (ArrayUtil.contains(queryCube.getFactSetIds(), factSetId)) {
            invalidateFactInfo();
            invalidateExclusionInfo();
        }
    }

    /**
     * Adds new facts to the current exclusion info, unless the update is
     * older than the versions the exclusion info already holds.
     * @param factListUpdate the new facts
     */
    private void addFacts(CompressedFactList factListUpdate) {
        if (exclusionInfo == null || factInfo == null) return;
        // Updates for fact sets outside this cube are ignored; the index maps the fact set to its
        // slot in the exclusion info's version arrays.
        if (ArrayUtil.contains(queryCube.getFactSetIds(), factListUpdate.getFactSetId())) {
            short factSetIdx = queryCube.getFactSetIdx(factListUpdate.getFactSetId());
            // skip updates that are not newer than the exclusion info
            if (factListUpdate.getImmutableVersion() < exclusionInfo.immutableVersions[factSetIdx] ||
                factListUpdate.getMutableVersion() <= exclusionInfo.mutableVersions[factSetIdx]) return;
            // Example: the exclusion info holds immutable 5 and mutable 7 for this slot. An update
            // (5, 8) is appended in place; (5, 7) is skipped because its mutable version is not
            // newer; (4, 9) is skipped because its immutable version is older. The in-place append
            // does not set changed.
            exclusionInfo.addFacts(factListUpdate, factSetIdx, factInfo);
        }
    }

    /**
     * Plain fact edits keep every cached object and only flag the change, so handleEvent clears
     * the result cache.
     */
    private void factChanged(int factSetId) {
        if (ArrayUtil.contains(queryCube.getFactSetIds(), factSetId)) {
            changed = true;
        }
    }

    /**
     * A formula target is matched by the internal dimension it writes to; a match drops formulas
     * and, through them, exclusion info.
     */
    private void formulaChanged(FormulaTarget tgt) {
        int intDimId = tgt.getTargetDimInternalId();
        if (ArrayUtil.contains(queryCube.getInternalDimensionIds(), intDimId)) {
            invalidateFormulaInfo();
            invalidateExclusionInfo();
        }
    }

    /**
     * Only the formula precedence property on this same vcube affects the formulas; other property
     * values are ignored.
     */
    private void vcubePropertyValueChanged(VCubePropertyValue vpv) {
        if (vpv.getId() == vcubeId.intValue()) {
            int precId = PropertyUtil.getFormulaPrecedenceId().intValue();
            if (vpv.getPropId() == precId) {
                invalidateFormulaInfo();
            }
        }
    }

    /**
     * Dispatches on the entity's runtime type to the matching check, then returns and resets the
     * changed flag. Example: a PRateGroup whose id the built PRateCube uses sets changed through
     * invalidatePRateCube, so this returns true and changed is back to false for the next entity.
     */
    private boolean entityChanged(Object entity) {
        if (entity instanceof Fact) {
            factChanged(((Fact)entity).getFactSetId());
        }
        else if (entity instanceof VCube) {
            vcubeChanged(((VCube)entity).getId());
        }
        else if (entity instanceof VCubeFactSet) {
            vcubeChanged(((VCubeFactSet)entity).getVCubeId());
        }
        else if (entity instanceof VCubeHierarchy) {
            vcubeChanged(((VCubeHierarchy)entity).getVCubeId());
        }
        else if (entity instanceof DimensionType) {
            dimensionTypeChanged(((DimensionType)entity).getId());
        }
        else if (entity instanceof Dimension) {
            dimensionChanged(((Dimension)entity).getId());
        }
        else if (entity instanceof Hierarchy) {
            hierarchyChanged(((Hierarchy)entity).getId());
        }
        else if (entity instanceof HierarchyDefaultMember) {
            hierarchyChanged(((HierarchyDefaultMember)entity).getHierId());
        }
        else if (entity instanceof HierarchyMember) {
            hierarchyChanged(((HierarchyMember)entity).getHierId());
        }
        else if (entity instanceof Member) {
            internalDimensionChanged(((Member)entity).getIntDimId());
        }
        else if (entity instanceof FactSetDimType) {
            factSetChanged(((FactSetDimType)entity).getSetId());
        }
        else if (entity instanceof FactSetID) {
            factSetChanged(((FactSetID)entity).intValue());
        } else if (entity instanceof FactUpdateEvent) {
            // One update can carry several effects, applied in this order. If mappings changed and
            // new facts are present, invalidating fact info also drops exclusion info, so addFacts
            // finds it null and returns without appending.
            FactUpdateEvent event = (FactUpdateEvent) entity;
            int factSetId = event.getFactSetId().intValue();
            if (event.isMappingsChanged()) {
                factInfoChanged(factSetId);
            }
            if (event.isImmutablesChanged()) {
                exclusionInfoChanged(factSetId);
            }
            // New facts are merged into the cached exclusion info instead of dropping it; the
            // assertion states they never come with an immutables change.
            if (event.getNewFacts() != null) {
                assert !event.isImmutablesChanged();
                addFacts(event.getNewFacts());
            }
        }

        else if (entity instanceof FormulaTarget) {
            formulaChanged((FormulaTarget)entity);
        }
        else if (entity instanceof VCubePropertyValue) {
            vcubePropertyValueChanged((VCubePropertyValue)entity);
        }
        else if (entity instanceof VCubePRateGroup) {
            vcubePrateGroupChanged(((VCubePRateGroup)entity).getVCubeId());
        }
        else if (entity instanceof PRateSetID) {
            prateSetChanged(((PRateSetID)entity).intValue());
        }
        else if (entity instanceof PRateSetDimType) {
            prateSetChanged(((PRateSetDimType)entity).getSetId());
        }
        else if (entity instanceof PRateGroup) {
            prateGroupChanged(((PRateGroup)entity).getId());
        }
        else if (entity instanceof PRateGroupLookthru) {
            prateGroupChanged(((PRateGroupLookthru)entity).getGroupId());
        }
        else if (entity instanceof PRateGroupPrecedence) {
            prateGroupChanged(((PRateGroupPrecedence)entity).getGroupId());
        }
        else if (entity instanceof VCubeXRateGroup) {
            vcubeXrateGroupChanged(((VCubeXRateGroup)entity).getVCubeId());
        }
        else if (entity instanceof ExchangeRateSetID) {
            xrateSetChanged(((ExchangeRateSetID)entity).intValue());
        }
        else if (entity instanceof XRateSetDimType) {
            xrateSetChanged(((XRateSetDimType)entity).getSetId());
        }
        else if (entity instanceof XRateGroup) {
            xrateGroupChanged(((XRateGroup)entity).getId());
        }
        else if (entity instanceof XRateGroupLookthru) {
            xrateGroupChanged(((XRateGroupLookthru)entity).getGroupId());
        }
        else if (entity instanceof XRateGroupPrecedence) {
            xrateGroupChanged(((XRateGroupPrecedence)entity).getGroupId());
        }
        else if (entity instanceof MemberPropertyValue) {
            int intDimId = ((MemberPropertyValue)entity).getIntDimId();
            internalDimensionChanged(intDimId);
        }
        else {
            // Any type not listed is rejected with an ODCSRuntimeException, which leaves
            // handleEvent without clearing the result cache.
            logger.error("Unexpected entity: " + entity.getClass().getName() + " - " + entity);
            throw new ODCSRuntimeException("Unexpected entity: " +
                    entity.getClass().getName() + " - " + entity);
        }
        // Read-and-reset, so a flag left from one entity never counts toward the next.
        boolean rv = changed;
        changed = false;
        return rv;
    }

    /**
     * @param options QueryOptions
     * @param overrideFactLists List of facts to use instead of loading from DB.  If 'overrideFactLists' is
     * null then use the facts from the DB.
     * @return QueryRuntime
     */
    public QueryRuntime newQueryRuntime(QueryOptions options, CompressedFactList[] overrideFactLists) {
        // Delegates to the finance variant, which requests every component.
        return newFMQueryRuntime(options, overrideFactLists);
    }

    public QueryRuntime newFMQueryRuntime(QueryOptions options,
                                          CompressedFactList[] overrideFactLists) {
        // Every flag set: 1 + 2 + 32 + 4 + 8 + 16 + 64 + 128 = 255.
        int mask = CUBE | FACT | FINANCE | FORMULA | PRATE | XRATE |
                  EXCLUSION | FACT_LISTS;
        return newQueryRuntime(mask, options, overrideFactLists);
    }

    /**
     * removeAll takes a snapshot and empties the queue in one synchronized step, so each queued
     * event is handled once even if more arrive meanwhile.
     */
    private void handlePendingEvents() {
        Object[] events = pendingEvents.removeAll();
        for (int i = 0; i < events.length; i++) {
            handleEvent((DBEvent)events[i]);
        }
    }

    /**
     * Create a queryruntime
     *
     * @param mask int - integer with bits set based on type of metadata components required
     * for this query runtime.
     * In many usages the constants defined on this class can be combined, for example,
     * (CUBE | FACT).  Facts ({@link com.ralnoro.solutions.odcs.fact.CompressedFactList})
     * are loaded from the DB.
     *
     * @return QueryRuntime
     */
    public QueryRuntime newQueryRuntime(int mask) {
        // No options and no override lists, so fact lists are loaded from CompressedFactFactory
        // only when the mask includes FACT_LISTS.
        return newQueryRuntime(mask, null, null);
    }

    /**
     * Builds a runtime from the parts named in the mask, each flag tested with a bitwise AND.
     * Example: mask 3 (CUBE | FACT) skips fact-list loading, finance, formulas, rates and
     * exclusion, so the runtime gets null for those. The query cube is always built, whatever the
     * mask.
     */
    public QueryRuntime newQueryRuntime(int mask, QueryOptions options, CompressedFactList[] overrideFactLists) {
        boolean acquired = false;
        try {
            boolean logTimes = logger.isInfoEnabled();
            // Blocks until the lock is free, unlike entitiesChanged; an interrupt here is turned
            // into ODCSRuntimeException below.
            lock.acquire();
            acquired = true;
            // Queued events are applied first so no stale cached object is handed out.
            handlePendingEvents();
            QueryCube cube = getQueryCube();

            CompressedFactList[] factLists = null;
            // Override lists take precedence and are never stored in the wrapper; they only feed
            // objects built for this one runtime.
            if (overrideFactLists != null) {
                factLists = overrideFactLists;
            }
            // only load fact lists if they will be use to create CubeFactInfo cache or
            // any other fact reader
            else if ((mask & FACT_LISTS) != 0) {
                // One list per fact set, in the cube's fact-set order; that order matches the
                // indexes used by the mapping-version check below.
                int[] factSetIds = cube.getFactSetIds();
                factLists = new CompressedFactList[factSetIds.length];
                for (int i = 0; i < factSetIds.length; i++) {
                    factLists[i] = CompressedFactFactory.getInstance().get(new FactSetID(factSetIds[i]));
                }
            }

            CubeFactInfo fact = null;
            // Override facts get a private CubeFactInfo that is never cached. Otherwise the cached
            // one is reused and checked against the loaded fact lists. createFactInfo reads the
            // queryCube field, which getQueryCube has already filled.
            if ((mask & FACT) != 0) {
                if (overrideFactLists != null) {
                    long t = logTimes ? System.currentTimeMillis() : 0;
                    // if overrideFactLists, always create a new CubeFactInfo
                    fact = createFactInfo(factLists);
                    assert fact.isValid(factLists);
                    if (t != 0)
                    {
                        logger.debug("Override facts, so created new FactInfo");
                        logCreate(fact, t);
                    }
                } else {
                    fact = getFactInfo(factLists);
                    if (!fact.isValid(factLists)) {
                        logger.debug("Fact versions newer than FactInfo");
                        // Dropping stale fact info also drops the exclusion info, so a later
                        // getExclusionInfo rebuilds it against the new fact info.
                        invalidateFactInfo();
                        fact = getFactInfo(factLists);
                        assert fact.isValid(factLists);
                    }
                }
            }

            CubeFMInfo finance = null;
            if ((mask & FINANCE) != 0) {
                finance = getFinanceInfo();
            }


            CubeFormulasInfo formula = null;
            if ((mask & FORMULA) != 0) {
                formula = getFormulasInfoLocked();
            }

            PRateCube prate = null;
            // The rate cubes and finance info are built from the queryCube field, so they depend
            // on getQueryCube having run above.
            if ((mask & PRATE) != 0) {
                prate = getPRateCube();
            }

            XRateCube xrate = null;
            if ((mask & XRATE) != 0) {
                xrate = getXRateCube();
            }

            CubeExclusionInfo exclusion = null;
            if ((mask & EXCLUSION) != 0) {
                // Without overrides the cached exclusion info is used unless the options carry an
                // associating pruning map. With overrides a fresh one is built from this call's
                // fact info, which is null when FACT is not in the mask.
                if (overrideFactLists == null) {
                    exclusion = getExclusionInfo(factLists, options);
                } else {
                    long t = logTimes ? System.currentTimeMillis() : 0;
                    // if factLists were passed in, always create a new exclusion
                    exclusion = createExclusionInfo(factLists, fact);
                    assert exclusion.isValid(factLists);
                    if (t != 0)
                    {
                        logger.debug("Overridden facts, created new Exclusion");
                        logCreate(exclusion, t);
                    }
                }
                // A rebuilt exclusion here is held only in the local variable for this runtime;
                // the exclusionInfo field keeps the object getExclusionInfo returned.
                if (!exclusion.isValid(factLists)) {
                    long t = logTimes ? System.currentTimeMillis() : 0;
                    exclusion = createExclusionInfo(factLists, fact);
                    assert exclusion.isValid(factLists);
                    if (t != 0)
                    {
                        logger.debug("Fact versions newer than ExclusionInfo");
                        logCreate(exclusion, t);
                    }
                }
            }

            // Compares each fact list's mapping version with the one recorded in the fact info at
            // the same index; a mismatch is only logged and the runtime is still built.
            if (fact != null && factLists != null) {
                long mappings[] = fact.getMappingVersions();
                for (int i = 0; i < factLists.length; i++) {
                    if (factLists[i].getMappingVersion() != mappings[i]) {
                        logger.error("ERROR - MAPPINGS DO NOT MATCH");
                    }
                }
            }


            // Only the exclusion's fact runtime is passed on, and it is null when EXCLUSION is not
            // in the mask.
            QueryRuntime runtime = new QueryRuntime(vcubeId,
                                                    cube,
                                                    fact,
                                                    formula,
                                                    prate,
                                                    xrate,
                                                    finance,
                                                    exclusion == null
                ? null : exclusion.getCubeFactRuntime(),
                                                    factLists,
                                                    System
                    .currentTimeMillis());

            return runtime;
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ODCSRuntimeException(e);
        }
        finally {
            // The init is dropped on every exit so that getInit never returns one
            // built by an earlier runtime.
            if (acquired) {
                // Cleared while the lock is still held, so no other thread sees the init in
                // between.
                qcinit = null;
                lock.release();
            }
        }
    }

    /**
     * A start of 0 means info logging was off when timing began, so nothing is logged. The short
     * class name is the text after the last dot, e.g. "com.x.QueryCube" becomes "QueryCube".
     */
    private void logCreate(Object o, long start) {
        if (start != 0) {
            String className = o.getClass().getName();
            logger.info("Created " + className.substring(className.lastIndexOf('.') + 1) +
                        " for vcube " + vcubeId + " in " +
                        (System.currentTimeMillis() - start) + "ms");
        }
    }

    /**
     * Guarded by the lock; it builds the cube and finance info lazily if they are missing.
     */
    public QueryCubeInit getInit() {
        acquireLock();
        try {
            handlePendingEvents();
            return getInitLocked();
        } finally {
            lock.release();
        }
    }

    /**
     * Wraps the blocking acquire for the public getters, turning an interrupt into an unchecked
     * ODCSRuntimeException after restoring the interrupt flag.
     */
    private void acquireLock() {
        try {
            lock.acquire();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Java evaluates the arguments left to right, so getQueryCube fills the queryCube field before
     * getFinanceInfo reads it.
     */
    private QueryCubeInit getInitLocked() {
        if (qcinit == null)
            qcinit = new QueryCubeInit(getQueryCube(),
                                                getFinanceInfo());
        return qcinit;
    }

    /**
     * Cached builder; fact-list validity is checked by the caller, not here.
     */
    private CubeFactInfo getFactInfo(CompressedFactList[] factLists) {
        if (factInfo == null)
        {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
            factInfo = createFactInfo(factLists);
            logCreate(factInfo, t);
        }
        return factInfo;
    }

    /**
     * Uses the queryCube field directly, so callers must have built the cube first.
     */
    private CubeFactInfo createFactInfo(CompressedFactList[] factLists) {
        return new CubeFactInfo(queryCube, factLists);
    }

    public CubeFormulasInfo getFormulasInfo() {
        acquireLock();
        try {
            handlePendingEvents();
            return getFormulasInfoLocked();
        } finally {
            lock.release();
        }
    }

    /**
     * Formulas are built from the init, which in turn forces the query cube and finance info to
     * exist.
     */
    private CubeFormulasInfo getFormulasInfoLocked() {
        if (formulasInfo == null) {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
            formulasInfo = new CubeFormulasInfo(getInitLocked());
            logCreate(formulasInfo, t);
        }
        return formulasInfo;
    }

    private PRateCube getPRateCube() {
        if (pRateCube == null)
        {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
            pRateCube = new PRateCube(queryCube);
            logCreate(pRateCube, t);
        }
        return pRateCube;
    }

    /**
     * Built from the vcube id and the time property ids alone; derived objects read this field
     * afterwards.
     */
    private QueryCube getQueryCube() {
        if (queryCube == null) {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
            queryCube = new QueryCube(vcubeId, timePropertyIds);
            logCreate(queryCube, t);
        }
        return queryCube;
    }

    private XRateCube getXRateCube() {
        if (xRateCube == null)
        {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
            xRateCube = new XRateCube(queryCube);
            logCreate(xRateCube, t);
        }
        return xRateCube;
    }

    /**
     * Building finance info also sets the account hierarchy on the query cube, so cube users see
     * it only after the first finance build.
     */
    private CubeFMInfo getFinanceInfo() {
        if (financeInfo == null)
        {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
            financeInfo = new CubeFMInfo(queryCube);
            logCreate(financeInfo, t);
            queryCube.setAcccountHierarchy(financeInfo.getAccountHierarchy());
        }
        return financeInfo;
    }

    /**
     * The build calls getFactInfo, which reuses or fills the cached fact info, so a missing fact
     * info is built first as well.
     */
    private CubeExclusionInfo getExclusionInfo(CompressedFactList[] factLists, QueryOptions options) {
        // the exclusion info is always rebuilt when the options carry an
        // associating pruning map
        if (exclusionInfo == null || (options != null && options.getAssociatingPruningMap() != null))
        {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
            exclusionInfo = createExclusionInfo(factLists, getFactInfo(factLists));
            logCreate(exclusionInfo, t);
        }
        return exclusionInfo;
    }

    /**
     * Builds from the current queryCube field and the given fact info and lists, without caching
     * the result.
     */
    private CubeExclusionInfo createExclusionInfo(CompressedFactList[] factLists,
                                                  CubeFactInfo fact) {
        return new CubeExclusionInfo(queryCube, fact, factLists);
    }

    /**
     * Queue shared between event threads and the lock holder; both methods synchronize on the
     * instance because adders do not hold the wrapper lock.
     */
    protected final class PendingEvents {
        private final ArrayList pending = new ArrayList();
        protected synchronized boolean add(Object event) {
            return pending.add(event);
        }
        /**
         * Returns events in arrival order and leaves the queue empty; an empty queue yields an
         * empty array.
         */
        protected synchronized Object[] removeAll() {
            Object[] events = pending.toArray();
            pending.clear();
            return events;
        }

    }

}
