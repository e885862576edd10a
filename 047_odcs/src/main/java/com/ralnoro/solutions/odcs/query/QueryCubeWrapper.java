/*
 * Keeps one virtual cube's query structures in a lazily built cache: the query cube, fact info,
 * formulas info, rate cubes, finance info, exclusion info and init. newQueryRuntime assembles
 * these into a QueryRuntime, choosing pieces by a bit mask. A single-permit FIFO semaphore guards
 * the cache. Database change events that arrive while the lock is busy are queued and replayed, in
 * arrival order, by whoever next takes the lock through entitiesChanged, releaseSnapshot, getInit,
 * getFormulasInfo or the full newQueryRuntime. Each event drops only the cached pieces it affects,
 * and clears the query manager's result cache for this vcube when anything changed. A snapshot
 * mechanism pins chosen hierarchies to an as-of timestamp and records whether the current
 * definition moved on meanwhile.
 */
package com.ralnoro.solutions.odcs.query;

import EDU.oswego.cs.dl.util.concurrent.FIFOSemaphore;
import EDU.oswego.cs.dl.util.concurrent.Sync;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.TemporaryCalculatedMember;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.CubeSnapshot;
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
import com.ralnoro.solutions.odcs.fact.BuildOrGetFactList;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.FactUpdateEvent;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.formulas.TemporaryCubeFormulasInfo;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

public final class QueryCubeWrapper
{

    private static final Logger logger = Logger.getLogger(QueryCubeWrapper.class);

    /**
     * Single-element array holding the level property id, passed to every QueryCube this class
     * constructs.
     */
    private static final int[] timePropertyIds = new int[]{
        PropertyUtil.getLevelId().intValue()
    };

    /**
     * Bit flags for the mask given to newQueryRuntime; they combine by OR, e.g. FACT | FORMULA =
     * 0x6. The method never tests CUBE: a query cube is always obtained.
     */
    public static final int CUBE = 0x1;
    public static final int FACT = 0x2;
    public static final int FORMULA = 0x4;
    public static final int PRATE = 0x8;
    public static final int XRATE = 0x10;
    public static final int FINANCE = 0x20;
    public static final int EXCLUSION = 0x40;
    public static final int FACT_LISTS = 0x80;

    /**
     * Identity of the cube; also compared against ids carried by change events to decide whether
     * they concern this wrapper.
     */
    private final VCubeID vcubeId;
    /**
     * Events that could not be handled at once because another thread held the lock; drained at
     * the start of every locked operation.
     */
    private final PendingEvents pendingEvents;
    /**
     * Permits one holder at a time and grants waiting acquirers in FIFO order.
     */
    private final Sync lock;

    /**
     * Cached pieces; null means not built yet or dropped by an event, and each is rebuilt on next
     * demand from queryCube.
     */
    private QueryCube queryCube;
    private CubeFactInfo factInfo;
    private CubeFormulasInfo formulasInfo;
    private PRateCube pRateCube;
    private XRateCube xRateCube;
    private CubeFMInfo financeInfo;
    private CubeExclusionInfo exclusionInfo;
    private QueryCubeInit qcinit;
    /**
     * Set by every invalidate method and by factChanged; entityChanged returns it and resets it
     * for each entity.
     */
    private boolean changed;
    /**
     * True once this vcube's definition, or a tracked snapshot hierarchy, changed after the last
     * snapshot; cleared by snapshotCube and reported by releaseSnapshot.
     */
    private boolean asOfCurrentChanged;
    /**
     * Lazily computed query cube indices of snapshotHiers; reset to null whenever a new snapshot
     * is applied.
     */
    private IndexSet snapshotIdxSet;
    /**
     * Hierarchies pinned by the last snapshot that had a non-null timestamp; null when none are
     * pinned.
     */
    private Collection<VCubeHierarchy> snapshotHiers;

    /**
     * Starts with nothing cached; the first query builds everything on demand.
     */
    public QueryCubeWrapper(VCubeID vcubeId)
    {
        this.changed = false;
        this.pendingEvents = new PendingEvents();
        this.lock = new FIFOSemaphore(1);
        this.vcubeId = vcubeId;
    }

    /**
     * Shares the other wrapper's query cube, formulas info, rate cubes, finance info and init by
     * reference, reading them without that wrapper's lock. Fact and exclusion info start empty, so
     * they are built afresh for this wrapper. Pending events, snapshot state and flags are not
     * carried over.
     */
    public QueryCubeWrapper(VCubeID vcubeId, QueryCubeWrapper qcw)
    {
        this.changed = false;
        this.pendingEvents = new PendingEvents();
        this.lock = new FIFOSemaphore(1);
        this.vcubeId = vcubeId;
        this.queryCube = qcw.queryCube;
        this.formulasInfo = qcw.formulasInfo;
        this.pRateCube = qcw.pRateCube;
        this.xRateCube = qcw.xRateCube;
        this.financeInfo = qcw.financeInfo;
        this.qcinit = qcw.qcinit;
        this.exclusionInfo = null;
        this.factInfo = null;
    }

    /**
     * Non-blocking: attempt(0) returns at once. If the lock is free, queued events are handled
     * first so the new event is applied after older ones. If the lock is busy, or the attempt
     * throws InterruptedException, locked stays false and the finally block queues the event
     * instead of dropping it.
     */
    void entitiesChanged(DBEvent event)
    {
        boolean locked = false;
        try {
            locked = lock.attempt(0);

            if (locked) {
                handlePendingEvents();
                handleEvent(event);
            }
        } catch( InterruptedException x ) {
            Thread.currentThread().interrupt();
        } finally {
            // if the lock is busy, the event is queued for the next lock holder
            if (locked) {
                lock.release();
            } else {
                pendingEvents.add(event);
            }
        }
    }

    /**
     * Caller must hold the lock. removeAll takes and clears the queue in one step, and events are
     * replayed in the order they were added.
     */
    private void handlePendingEvents()
    {
        Object[] events = pendingEvents.removeAll();
        for (int i = 0; i < events.length; i++) {
            handleEvent((DBEvent)events[i]);
        }
    }

    /**
     * Checks each entity of the event; a change reported by any of them clears this vcube's result
     * cache once, after the loop.
     */
    private void handleEvent(DBEvent event)
    {
        boolean rv = false;
        event.getType();
        for (Iterator itr = event.getEntities().iterator(); itr.hasNext();) {
            Object entity = itr.next();
            // With no query cube built, no derived cache can exist, which the asserts confirm, so
            // nothing is left to invalidate. Stopping here also keeps the handlers from
            // dereferencing the null queryCube. CubeSnapshot entities are still handled so
            // snapshot state is recorded before the cube exists.
            if (queryCube == null && !(entity instanceof CubeSnapshot)) {
                assert factInfo == null;
                assert financeInfo == null;
                assert formulasInfo == null;
                assert pRateCube == null;
                assert xRateCube == null;
                assert exclusionInfo == null;
                break;
            }
            if (entityChanged(entity))
                rv = true;
            // Handling ends at the first Fact entity; entities after it in the same event are not
            // examined.
            if (entity instanceof Fact)
                break;
        }
        if (rv) {
            if (logger.isDebugEnabled())
                logger.debug("cleared result cache for vcube " + vcubeId);
            QueryManager.getInstance().clearResultCache(vcubeId);
        }
    }

    /**
     * Every other cached piece is built from queryCube, so all are dropped with it; each step sets
     * changed even if its field was already null.
     */
    private void invalidateQueryCube()
    {
        logInvalidate(queryCube);
        queryCube = null;
        qcinit = null;
        invalidateFactInfo();
        invalidateFormulaInfo();
        invalidatePRateCube();
        invalidateXRateCube();
        invalidateExclusionInfo();
        invalidateFinanceInfo();
    }

    private void invalidateFinanceInfo()
    {
        logInvalidate(financeInfo);
        financeInfo = null;
        changed = true;
    }

    /**
     * Exclusion info is built from fact info, so it is dropped too.
     */
    private void invalidateFactInfo()
    {
        logInvalidate(factInfo);
        factInfo = null;
        changed = true;
        invalidateExclusionInfo();
    }

    /**
     * Formulas info is built from the init, so the init is dropped as well, forcing a new one on
     * the next build; exclusion info goes with them.
     */
    private void invalidateFormulaInfo()
    {
        logInvalidate(formulasInfo);
        formulasInfo = null;
        qcinit = null;
        changed = true;
        invalidateExclusionInfo();
    }

    private void invalidatePRateCube()
    {
        logInvalidate(pRateCube);
        pRateCube = null;
        changed = true;
    }

    private void invalidateXRateCube()
    {
        logInvalidate(xRateCube);
        xRateCube = null;
        changed = true;
    }

    private void invalidateExclusionInfo()
    {
        logInvalidate(exclusionInfo);
        exclusionInfo = null;
        changed = true;
    }

    /**
     * Logs only when something was actually cached, so clearing an empty slot stays silent.
     */
    private void logInvalidate(Object o)
    {
        if ((o != null) && logger.isDebugEnabled())
            logger.debug("cleared " + o.getClass().getName() + " for vcube " + vcubeId);
    }

    /**
     * The id is a vcube id. Returning early when nothing is cached keeps changed false, so the
     * result cache is not cleared for nothing.
     */
    private void vcubePrateGroupChanged(int id)
    {
        if (pRateCube == null)
            return;
        if (id == vcubeId.intValue())
            invalidatePRateCube();
    }

    private void vcubeXrateGroupChanged(int id)
    {
        if (xRateCube == null)
            return;
        if (id == vcubeId.intValue())
            invalidateXRateCube();
    }

    /**
     * Invalidates only when the changed group is one of the groups the cached rate cube was built
     * from; the rate set and exchange-rate variants below apply the same test.
     */
    private void prateGroupChanged(int prateGroupId)
    {
        if (pRateCube == null)
            return;
        if (ArrayUtil.contains(pRateCube.getRateGroupIds(), prateGroupId))
            invalidatePRateCube();
    }

    private void xrateGroupChanged(int xrateGroupId)
    {
        if (xRateCube == null)
            return;
        if (ArrayUtil.contains(xRateCube.getRateGroupIds(), xrateGroupId))
            invalidateXRateCube();
    }

    private void prateSetChanged(int prateSetId)
    {
        if (pRateCube == null)
            return;
        if (ArrayUtil.contains(pRateCube.getRateSetIds(), prateSetId))
            invalidatePRateCube();
    }

    private void xrateSetChanged(int xrateSetId)
    {
        if (xRateCube == null)
            return;
        if (ArrayUtil.contains(xRateCube.getRateSetIds(), xrateSetId))
            invalidateXRateCube();
    }

    /**
     * A change to this vcube's own definition, its fact sets or its hierarchies rebuilds
     * everything. It also flags the change so a later current-time snapshot or releaseSnapshot
     * reports it.
     */
    private void vcubeChanged(int id)
    {
        if (id == vcubeId.intValue()) {
            invalidateQueryCube();
            asOfCurrentChanged = true;
        }
    }

    /**
     * Precondition: queryCube is non-null, which handleEvent ensures. A null timestamp at the
     * index means that position follows current data, so the cube is rebuilt. A position pinned to
     * a timestamp keeps its cached cube; if the index is in the snapshot hierarchy set, only the
     * divergence is recorded. Otherwise nothing happens and changed stays false.
     */
    private void dimensionTypeChanged(int dimTypeId)
    {
        if (ArrayUtil.contains(queryCube.getDimTypeIds(), dimTypeId)) {
            int idx = queryCube.getDimTypeIdx(dimTypeId);
            if (queryCube.getTimestamp(idx) == null)
                invalidateQueryCube();
            else if (trackSnapshotChanges(idx))
                asOfCurrentChanged = true;
        }
    }

    private void dimensionChanged(int dimId)
    {
        if (ArrayUtil.contains(queryCube.getDimensionIds(), dimId)) {
            int idx = queryCube.getDimensionIdx(dimId);
            if (queryCube.getTimestamp(idx) == null)
                invalidateQueryCube();
            else if (trackSnapshotChanges(idx))
                asOfCurrentChanged = true;
        }
    }

    /**
     * Unlike its siblings, this finds the index by searching the internal dimension id array
     * instead of calling a lookup method on the cube.
     */
    private void internalDimensionChanged(int intDimId)
    {
        if (ArrayUtil.contains(queryCube.getInternalDimensionIds(), intDimId)) {
            int intDimIds[] = queryCube.getInternalDimensionIds();
            int idx = ArrayUtil.indexOf(intDimIds, intDimId);
            if (queryCube.getTimestamp(idx) == null)
                invalidateQueryCube();
            else if (trackSnapshotChanges(idx))
                asOfCurrentChanged = true;
        }
    }

    private void hierarchyChanged(int hierId)
    {
        if (ArrayUtil.contains(queryCube.getHierarchyIds(), hierId)) {
            int idx = queryCube.getHierarchyIdx(hierId);
            if (queryCube.getTimestamp(idx) == null)
                invalidateQueryCube();
            else if (trackSnapshotChanges(idx))
                asOfCurrentChanged = true;
        }
    }

    /**
     * A change to a fact set used by this cube drops its fact info and the exclusion info built
     * from it.
     */
    private void factSetChanged(int factSetId)
    {
        if (ArrayUtil.contains(queryCube.getFactSetIds(), factSetId)) {
            invalidateFactInfo();
            invalidateExclusionInfo();
        }
    }

    /**
     * Mapping changes only need fact info rebuilt; the exclusion info is dropped by the cascade in
     * invalidateFactInfo.
     */
    private void factInfoChanged(int factSetId)
    {
        if (ArrayUtil.contains(queryCube.getFactSetIds(), factSetId))
            invalidateFactInfo();
    }

    private void exclusionInfoChanged(int factSetId)
    {
        if (ArrayUtil.contains(queryCube.getFactSetIds(), factSetId)) {
            invalidateFactInfo();
            invalidateExclusionInfo();
        }
    }

    /**
     * Applies newly arrived facts to the cached exclusion info in place instead of rebuilding it.
     * Nothing happens unless both fact and exclusion info are cached, since a fresh build will
     * include the facts anyway. Updates are skipped when their immutable version is older than the
     * one recorded for that fact set, or when their mutable version is not newer. Example:
     * recorded mutable version 5, update 5 is skipped, update 6 is applied. This method itself
     * never sets changed.
     */
    private void addFacts(CompressedFactList factListUpdate)
    {
        if (exclusionInfo == null || factInfo == null)
            return;
        if (ArrayUtil.contains(queryCube.getFactSetIds(), factListUpdate.getFactSetId())) {
            int factSetIdx = queryCube.getFactSetIdx(factListUpdate.getFactSetId());
            if (factListUpdate.getImmutableVersion() < exclusionInfo.immutableVersions[factSetIdx])
                return;
            if (factListUpdate.getMutableVersion() <= exclusionInfo.mutableVersions[factSetIdx])
                return;
            exclusionInfo.addFacts(factListUpdate, factSetIdx, factInfo);
        }
    }

    /**
     * A single fact change in a used fact set drops no cached structure; it only marks the change
     * so the result cache is cleared.
     */
    private void factChanged(int factSetId)
    {
        if (ArrayUtil.contains(queryCube.getFactSetIds(), factSetId))
            changed = true;

    }

    /**
     * Temporary targets never invalidate anything; the target's internal dimension id is read
     * before that check but is used only when the target is permanent.
     */
    private void formulaChanged(FormulaTarget tgt)
    {
        int intDimId = tgt.getTargetDimInternalId();
        if (tgt.isTemporary())
            return;
        if (ArrayUtil.contains(queryCube.getInternalDimensionIds(), intDimId)) {
            invalidateFormulaInfo();
            invalidateExclusionInfo();
        }
    }

    /**
     * Only the formula precedence property of this vcube affects cached state, because it feeds
     * formulas info.
     */
    private void vcubePropertyValueChanged(VCubePropertyValue vpv)
    {
        if (vpv.getId() == vcubeId.intValue()) {
            int precId = PropertyUtil.getFormulaPrecedenceId().intValue();
            if (vpv.getPropId() == precId)
                invalidateFormulaInfo();
        }
    }

    /**
     * Snapshots for other vcubes are ignored. If the cube exists: returning to current time (null
     * timestamp) after a change was flagged rebuilds the cube; otherwise each listed hierarchy
     * present in the cube (index >= 0) gets its as-of set to the snapshot timestamp, possibly
     * null. The flag is then cleared and the pinned hierarchy list replaced; the cached index set
     * is dropped so it is recomputed for the new list.
     */
    private void snapshotCube(CubeSnapshot cubeSnapshot)
    {
        if (cubeSnapshot.getVCubeId().intValue() != vcubeId.intValue())
            return;
        Timestamp snapshotTS = cubeSnapshot.getSnapshotTimestamp();
        Collection<VCubeHierarchy> hiers = cubeSnapshot.getVCubeHierarchies();
        if (queryCube != null) {
            if (snapshotTS == null && asOfCurrentChanged) {
                invalidateQueryCube();
            } else if (hiers != null) {
                for (Iterator itr = hiers.iterator(); itr.hasNext();) {
                    VCubeHierarchy hier = (VCubeHierarchy)itr.next();
                    int hierIdx = queryCube.getHierarchyIdx(hier.getHierarchyId());
                    if (hierIdx >= 0)
                        queryCube.setAsOf(hierIdx, snapshotTS);
                }
            }
        }
        asOfCurrentChanged = false;
        if (snapshotTS == null) {
            snapshotHiers = null;
        } else {
            snapshotHiers = hiers;
        }
        snapshotIdxSet = null;
    }

    /**
     * Blocks for the lock, replays queued events so the result reflects them, then hands back the
     * pinned hierarchies and the changed flag. It forgets the pinned list, but leaves
     * asOfCurrentChanged as it was. An interrupt restores the thread's flag and is rethrown as
     * ODCSRuntimeException; the lock is released only if it was acquired.
     */
    public CubeSnapshot releaseSnapshot()
    {
        CubeSnapshot cubeSnapshot = null;
        boolean acquired = false;
        try {
            lock.acquire();
            acquired = true;
            handlePendingEvents();
            cubeSnapshot = new CubeSnapshot(vcubeId, snapshotHiers, null);
            cubeSnapshot.setCubeChanged(asOfCurrentChanged);
            snapshotHiers = null;
        } catch( InterruptedException e ) {
            Thread.currentThread().interrupt();
            throw new ODCSRuntimeException(e);
        } finally {
            if (acquired) {
                lock.release();
            }
        }
        return cubeSnapshot;
    }

    /**
     * True only when hierarchies are pinned, no divergence is flagged yet, and the index is one of
     * theirs. Once the flag is set, later calls return false at once, so the first divergence is
     * the one recorded.
     */
    private boolean trackSnapshotChanges(int idx)
    {
        if (snapshotHiers == null || asOfCurrentChanged)
            return false;
        IndexSet idxSet = getSnapshotHierarchyIdxSet();
        if (idxSet == null || !idxSet.contains(idx))
            return false;
        return true;
    }

    /**
     * Maps each pinned hierarchy to its index in the query cube and sizes the set by the largest
     * index. Example: pinned hierarchies at indices 4 and 1 give [4, 1], sorted to [1, 4], and a
     * set created with maximum 4. The result stays cached until snapshotCube resets it; the method
     * returns null when nothing is pinned or no cube is built.
     */
    private IndexSet getSnapshotHierarchyIdxSet()
    {
        if (snapshotIdxSet == null && snapshotHiers != null && queryCube != null) {
            int maxIdx = -1;
            int i = 0;
            int hierIdxs[] = new int[snapshotHiers.size()];
            for (Iterator itr = snapshotHiers.iterator(); itr.hasNext();) {
                VCubeHierarchy hier = (VCubeHierarchy)itr.next();
                int hierIdx = queryCube.getHierarchyIdx(hier.getHierarchyId());
                maxIdx = Math.max(maxIdx, hierIdx);
                hierIdxs[i++] = hierIdx;
            }
            Arrays.sort(hierIdxs);
            IndexSet idxSet = IndexSetFactory.getInstance(maxIdx);
            idxSet.add(hierIdxs);
            snapshotIdxSet = idxSet;
        }
        return snapshotIdxSet;
    }

    /**
     * Dispatches on the entity's runtime type. The first matching instanceof wins, so a type
     * listed earlier takes priority over any supertype listed later. Unknown types are logged and
     * thrown as ODCSRuntimeException. Returning and resetting changed lets each entity report its
     * own effect, which handleEvent combines.
     */
    private boolean entityChanged(Object entity)
    {
        if (entity instanceof Fact) {
            factChanged(((Fact)entity).getFactSetId());
        } else if (entity instanceof VCube) {
            vcubeChanged(((VCube)entity).getId());
        } else if (entity instanceof VCubeFactSet) {
            vcubeChanged(((VCubeFactSet)entity).getVCubeId());
        } else if (entity instanceof VCubeHierarchy) {
            vcubeChanged(((VCubeHierarchy)entity).getVCubeId());
        } else if (entity instanceof DimensionType) {
            dimensionTypeChanged(((DimensionType)entity).getId());
        } else if (entity instanceof Dimension) {
            dimensionChanged(((Dimension)entity).getId());
        } else if (entity instanceof Hierarchy) {
            hierarchyChanged(((Hierarchy)entity).getId());
        } else if (entity instanceof HierarchyDefaultMember) {
            hierarchyChanged(((HierarchyDefaultMember)entity).getHierId());
        } else if (entity instanceof HierarchyMember) {
            hierarchyChanged(((HierarchyMember)entity).getHierId());
        } else if (entity instanceof Member) {
            internalDimensionChanged(((Member)entity).getIntDimId());
        } else if (entity instanceof FactSetDimType) {
            factSetChanged(((FactSetDimType)entity).getSetId());
        } else if (entity instanceof FactSetID) {
            factSetChanged(((FactSetID)entity).intValue());
        } else if (entity instanceof FactUpdateEvent) {
            // One update can carry mapping changes, immutable changes and new facts; each is
            // handled separately. The assert states that new facts never come together with
            // immutable changes.
            FactUpdateEvent event = (FactUpdateEvent)entity;
            int factSetId = event.getFactSetId().intValue();
            if (event.isMappingsChanged())
                factInfoChanged(factSetId);
            if (event.isImmutablesChanged())
                exclusionInfoChanged(factSetId);
            if (event.getNewFacts() != null) {
                assert !event.isImmutablesChanged();
                addFacts(event.getNewFacts());
            }
        } else if (entity instanceof FormulaTarget) {
            formulaChanged((FormulaTarget)entity);
        } else if (entity instanceof VCubePropertyValue) {
            vcubePropertyValueChanged((VCubePropertyValue)entity);
        } else if (entity instanceof VCubePRateGroup) {
            vcubePrateGroupChanged(((VCubePRateGroup)entity).getVCubeId());
        } else if (entity instanceof PRateSetID) {
            prateSetChanged(((PRateSetID)entity).intValue());
        } else if (entity instanceof PRateSetDimType) {
            prateSetChanged(((PRateSetDimType)entity).getSetId());
        } else if (entity instanceof PRateGroup) {
            prateGroupChanged(((PRateGroup)entity).getId());
        } else if (entity instanceof PRateGroupLookthru) {
            prateGroupChanged(((PRateGroupLookthru)entity).getGroupId());
        } else if (entity instanceof PRateGroupPrecedence) {
            prateGroupChanged(((PRateGroupPrecedence)entity).getGroupId());
        } else if (entity instanceof VCubeXRateGroup) {
            vcubeXrateGroupChanged(((VCubeXRateGroup)entity).getVCubeId());
        } else if (entity instanceof ExchangeRateSetID) {
            xrateSetChanged(((ExchangeRateSetID)entity).intValue());
        } else if (entity instanceof XRateSetDimType) {
            xrateSetChanged(((XRateSetDimType)entity).getSetId());
        } else if (entity instanceof XRateGroup) {
            xrateGroupChanged(((XRateGroup)entity).getId());
        } else if (entity instanceof XRateGroupLookthru) {
            xrateGroupChanged(((XRateGroupLookthru)entity).getGroupId());
        } else if (entity instanceof XRateGroupPrecedence) {
            xrateGroupChanged(((XRateGroupPrecedence)entity).getGroupId());
        } else if (entity instanceof MemberPropertyValue) {
            int intDimId = ((MemberPropertyValue)entity).getIntDimId();
            internalDimensionChanged(intDimId);
        } else if (entity instanceof CubeSnapshot) {
            snapshotCube((CubeSnapshot)entity);
        } else {
            logger.error("Unexpected entity: " + entity.getClass().getName() + " - " + entity);
            throw new ODCSRuntimeException("Unexpected entity: " + entity.getClass().getName() + " - " + entity);
        }
        boolean rv = changed;
        changed = false;
        return rv;
    }

    /**
     * Same as newFMQueryRuntime: every component is requested.
     */
    public QueryRuntime newQueryRuntime(QueryOptions options, CompressedFactList overrideFactLists[])
    {
        return newFMQueryRuntime(options, overrideFactLists);
    }

    public QueryRuntime newFMQueryRuntime(QueryOptions options, CompressedFactList overrideFactLists[])
    {
        // 255 (0xFF) sets all eight flags, CUBE through FACT_LISTS.
        int mask = 255;
        return newQueryRuntime(mask, options, overrideFactLists);
    }

    /**
     * No query options and no override fact lists, so cached fact lists are used when FACT_LISTS
     * is set.
     */
    public QueryRuntime newQueryRuntime(int mask)
    {
        return newQueryRuntime(mask, null, null);
    }

    public QueryRuntime newQueryRuntime(int mask, QueryOptions options, CompressedFactList overrideFactLists[])
    {
        return newQueryRuntime(mask, options, overrideFactLists, null);
    }

    /**
     * Under the lock, and after replaying queued events, builds each requested component. Given
     * temporary calculated members, it works on a private copy of the query cube, and most
     * components are built fresh for this call rather than taken from the cache. Override fact
     * lists are used as given; otherwise, when FACT_LISTS is set, each fact set's list is built or
     * fetched. The init is cleared on every exit that held the lock.
     */
    public QueryRuntime newQueryRuntime(int mask, QueryOptions options, CompressedFactList overrideFactLists[], Collection<TemporaryCalculatedMember> tcmInfo)
    {
        boolean acquired = false;
        try {
            boolean logTimes = logger.isInfoEnabled();

            lock.acquire();
            acquired = true;
            handlePendingEvents();
            QueryCube cube = null;
            if (tcmInfo != null) {
                cube = getQueryCube(tcmInfo);
            } else {
                cube = getQueryCube();
            }
            CompressedFactList factLists[] = null;
            boolean forceFactInfoCreate = false;
            if (overrideFactLists != null) {
                factLists = overrideFactLists;
            } else if ((mask & FACT_LISTS) != 0) {
                int factSetIds[] = cube.getFactSetIds();
                factLists = new CompressedFactList[factSetIds.length];
                for (int i = 0; i < factSetIds.length; i++) {
                    FactSetID fsid = new FactSetID(factSetIds[i]);
                    BuildOrGetFactList bog = CompressedFactFactory.getInstance(fsid).buildOrGet();
                    factLists[i] = bog.getFactList();
                    // Records whether any list was newly built, meaning cached fact info cannot
                    // match it.
                    forceFactInfoCreate |= bog.isBuilt();
                }
                // A newly built list forces fact info to be created even if the caller did not ask
                // for it.
                if (forceFactInfoCreate)
                    mask |= FACT;
            }
            CubeFactInfo fact = null;
            if ((mask & FACT) != 0) {
                // Cached fact info is used only for the shared lists; override or newly built
                // lists get a new object that is never stored in the field, so the cache is left
                // untouched.
                if (overrideFactLists == null && !forceFactInfoCreate) {
                    if (tcmInfo != null) {
                        fact = getFactInfo(cube, factLists);
                    } else {
                        fact = getFactInfo(factLists);
                    }
                    // Cached info built from older list versions is dropped and rebuilt once. The
                    // invalidation also sets changed, which the next processed entity will report.
                    if (!fact.isValid(factLists)) {
                        logger.debug("Fact versions newer than FactInfo");
                        invalidateFactInfo();
                        if (tcmInfo != null) {
                            fact = getFactInfo(cube, factLists);
                        } else {
                            fact = getFactInfo(factLists);
                        }
                        assert fact.isValid(factLists);
                    }
                } else {
                    // Timing is measured only when info logging is on; a zero start makes
                    // logCreate skip logging.
                    long t = logTimes ? System.currentTimeMillis() : 0L;
                    if (tcmInfo != null) {
                        fact = createFactInfo(cube, factLists);
                    } else {
                        fact = createFactInfo(factLists);
                    }
                    assert fact.isValid(factLists);
                    if (t != 0L) {
                        logger.debug("Override facts, so created new FactInfo");
                        logCreate(fact, t);
                    }
                }
            }
            CubeFMInfo finance = null;
            if ((mask & FINANCE) != 0) {
                if (tcmInfo != null) {
                    finance = getFinanceInfo(cube);
                } else {
                    finance = getFinanceInfo();
                }
            }
            CubeFormulasInfo formula = null;
            if ((mask & FORMULA) != 0) {
                if (tcmInfo != null) {
                    formula = getFormulasInfo(cube);
                } else {
                    formula = getFormulasInfoLocked();
                }
            }
            PRateCube prate = null;
            if ((mask & PRATE) != 0) {
                if (tcmInfo != null) {
                    prate = getPRateCube(cube);
                } else {
                    prate = getPRateCube();
                }
            }
            XRateCube xrate = null;
            if ((mask & XRATE) != 0) {
                if (tcmInfo != null) {
                    xrate = getXRateCube(cube);
                } else {
                    xrate = getXRateCube();
                }
            }
            CubeExclusionInfo exclusion = null;
            // Same cached-versus-fresh choice as fact info; either result is then checked against
            // the list versions and rebuilt from the current lists if stale.
            if ((mask & EXCLUSION) != 0) {
                if (overrideFactLists == null && !forceFactInfoCreate) {
                    if (tcmInfo != null) {
                        exclusion = getExclusionInfo(cube, factLists, options);
                    } else {
                        exclusion = getExclusionInfo(factLists, options);
                    }
                } else {
                    long t = logTimes ? System.currentTimeMillis() : 0L;
                    if (tcmInfo != null) {
                        exclusion = createExclusionInfo(cube, factLists, fact);
                    } else {
                        exclusion = createExclusionInfo(factLists, fact);
                    }
                    assert exclusion.isValid(factLists);
                    if (t != 0L) {
                        logger.debug("Overridden facts, created new Exclusion");
                        logCreate(fact, t);
                    }
                }
                if (!exclusion.isValid(factLists)) {
                    long t = logTimes ? System.currentTimeMillis() : 0L;
                    if (tcmInfo != null) {
                        exclusion = createExclusionInfo(cube, factLists, fact);
                    } else {
                        exclusion = createExclusionInfo(factLists, fact);
                    }
                    assert exclusion.isValid(factLists);
                    if (t != 0L) {
                        logger.debug("Fact versions newer than ExclusionInfo");
                        logCreate(fact, t);
                    }
                }
            }
            // Consistency check: fact info mapping versions and the lists are both indexed by fact
            // set position. A mismatch is only logged; the runtime is still built.
            if (fact != null && factLists != null) {
                long mappingVersions[] = fact.getMappingVersions();
                for (int i = 0; i < factLists.length; i++)
                    if (factLists[i].getMappingVersion() != mappingVersions[i])
                        logger.error("ERROR - MAPPINGS DO NOT MATCH");
            }
            QueryRuntime runtime = new QueryRuntime(vcubeId, cube, fact, formula, prate, xrate, finance, 
                exclusion == null ? null : exclusion.getCubeFactRuntime(),
                factLists, System.currentTimeMillis());
            // Marks runtimes whose fact lists were built during this call.
            if (forceFactInfoCreate)
                runtime.setContainsPendingFacts(true);
            return runtime;
        } catch( InterruptedException e ) {
            Thread.currentThread().interrupt();
            throw new ODCSRuntimeException(e);
        } finally {
            if (acquired) {
                // The init is dropped after every runtime, so the next getInit builds a new one.
                qcinit = null;
                lock.release();
            }
        }
    }

    /**
     * Logs the simple class name, e.g. "com.a.QueryCube" becomes "QueryCube", with the time
     * elapsed since start.
     */
    private void logCreate(Object o, long start)
    {
        if (start != 0L) {
            String className = o.getClass().getName();
            logger.info("Created " + className.substring(className.lastIndexOf('.') + 1) + " for vcube " + vcubeId + " in " + (System.currentTimeMillis() - start) + "ms");
        }
    }

    /**
     * acquireLock is called before the try, so the finally releases only a lock that was actually
     * taken.
     */
    public QueryCubeInit getInit()
    {
        acquireLock();
        try {
            handlePendingEvents();
            return getInitLocked();
        } finally {
            lock.release();
        }
    }

    /**
     * Turns an interrupt into an unchecked ODCSRuntimeException, keeping the thread's interrupt
     * flag set.
     */
    private void acquireLock()
    {
        try {
            lock.acquire();
        } catch( InterruptedException e ) {
            Thread.currentThread().interrupt();
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Java evaluates arguments left to right, so getQueryCube builds the cube before
     * getFinanceInfo dereferences queryCube.
     */
    private QueryCubeInit getInitLocked()
    {
        if (qcinit == null)
            qcinit = new QueryCubeInit(getQueryCube(), getFinanceInfo());
        return qcinit;
    }

    /**
     * Caches fact info built from whatever lists the first caller passes; newQueryRuntime checks
     * its version validity afterwards.
     */
    private CubeFactInfo getFactInfo(CompressedFactList factLists[])
    {
        if (factInfo == null) {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
            factInfo = createFactInfo(factLists);
            logCreate(factInfo, t);
        }
        return factInfo;
    }

    /**
     * Uses the queryCube field, so the cube must already be built.
     */
    private CubeFactInfo createFactInfo(CompressedFactList factLists[])
    {
        return new CubeFactInfo(queryCube, factLists);
    }

    public CubeFormulasInfo getFormulasInfo()
    {
        acquireLock();
        try {
            handlePendingEvents();
            return getFormulasInfoLocked();
        } finally {
            lock.release();
        }
    }

    /**
     * Built from the cached init, creating the init, cube and finance info as needed.
     */
    private CubeFormulasInfo getFormulasInfoLocked()
    {
        if (formulasInfo == null) {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
            formulasInfo = new CubeFormulasInfo(getInitLocked());
            logCreate(formulasInfo, t);
        }
        return formulasInfo;
    }

    /**
     * Requires queryCube to be built already; newQueryRuntime obtains the cube before asking for
     * rate cubes.
     */
    private PRateCube getPRateCube()
    {
        if (pRateCube == null) {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
            pRateCube = new PRateCube(queryCube);
            logCreate(pRateCube, t);
        }
        return pRateCube;
    }

    private QueryCube getQueryCube()
    {
        if (queryCube == null) {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
            queryCube = new QueryCube(vcubeId, timePropertyIds);
            logCreate(queryCube, t);
        }
        return queryCube;
    }

    private XRateCube getXRateCube()
    {
        if (xRateCube == null) {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
            xRateCube = new XRateCube(queryCube);
            logCreate(xRateCube, t);
        }
        return xRateCube;
    }

    /**
     * On first build, the finance info's account hierarchy is also set on the shared query cube.
     */
    private CubeFMInfo getFinanceInfo()
    {
        if (financeInfo == null) {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
            financeInfo = new CubeFMInfo(queryCube);
            logCreate(financeInfo, t);
            queryCube.setAcccountHierarchy(financeInfo.getAccountHierarchy());
        }
        return financeInfo;
    }

    /**
     * Rebuilt whenever the options carry an associating pruning map, replacing the cached one;
     * options may be null here.
     */
    private CubeExclusionInfo getExclusionInfo(CompressedFactList factLists[], QueryOptions options)
    {
        if (exclusionInfo == null || (options != null && options.getAssociatingPruningMap() != null)) {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
            exclusionInfo = createExclusionInfo(factLists, getFactInfo(factLists));
            logCreate(exclusionInfo, t);
        }
        return exclusionInfo;
    }

    private CubeExclusionInfo createExclusionInfo(CompressedFactList factLists[], CubeFactInfo fact)
    {
        return new CubeExclusionInfo(queryCube, fact, factLists);
    }

    /**
     * Ensures the shared cube exists, then works on a copy carrying the temporary members, so the
     * shared cube stays untouched. With null input it returns the shared cube itself.
     */
    private QueryCube getQueryCube(Collection<TemporaryCalculatedMember> tcmInfo)
    {
        long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
        if (queryCube == null) {
            queryCube = new QueryCube(vcubeId, timePropertyIds);
        }
        QueryCube qCube = queryCube;
        if (tcmInfo != null) {
            qCube = new QueryCube(queryCube);
            qCube.setTemporaryCalculatedMembers(tcmInfo);
        }
        logCreate(qCube, t);
        return qCube;
    }

    /**
     * The parameter shadows the field. The result is new on every call and never cached, and it
     * sets the account hierarchy on the given cube.
     */
    private CubeFMInfo getFinanceInfo(QueryCube queryCube)
    {
        long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
        CubeFMInfo temp = new CubeFMInfo(queryCube);
        logCreate(temp, t);
        queryCube.setAcccountHierarchy(temp.getAccountHierarchy());
        return temp;
    }

    /**
     * A new rate cube for the given cube on every call; not cached. The same holds for
     * getPRateCube below.
     */
    private XRateCube getXRateCube(QueryCube queryCube)
    {
        long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
        XRateCube temp = new XRateCube(queryCube);
        logCreate(temp, t);
        return temp;
    }

    private PRateCube getPRateCube(QueryCube queryCube)
    {
        long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
        PRateCube temp = new PRateCube(queryCube);
        logCreate(temp, t);
        return temp;
    }

    /**
     * Takes no lock itself. It wraps the cached formulas info, building it if needed, together
     * with a new init for the given cube.
     */
    public CubeFormulasInfo getFormulasInfo(QueryCube queryCube)
    {
        long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
        CubeFormulasInfo temp = new TemporaryCubeFormulasInfo(getFormulasInfoLocked(), getInit(queryCube));
        logCreate(temp, t);
        return temp;
    }

    private CubeFactInfo createFactInfo(QueryCube queryCube, CompressedFactList factLists[])
    {
        return new CubeFactInfo(queryCube, factLists);
    }

    /**
     * Always builds new fact info for the given cube; the cached factInfo field is not used.
     */
    private CubeFactInfo getFactInfo(QueryCube queryCube, CompressedFactList factLists[])
    {
        long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
        CubeFactInfo temp = createFactInfo(queryCube, factLists);
        logCreate(temp, t);
        return temp;
    }

    /**
     * A new init on every call, with new finance info built for the given cube.
     */
    public QueryCubeInit getInit(QueryCube queryCube)
    {
        return new QueryCubeInit(queryCube, getFinanceInfo(queryCube));
    }

    /**
     * Builds from the given cube but takes fact info from the cached path for the lists. The
     * result is stored in the exclusionInfo field, like the non-temporary variant.
     */
    private CubeExclusionInfo getExclusionInfo(QueryCube queryCube, CompressedFactList factLists[], QueryOptions options)
    {
        if (exclusionInfo == null || options.getAssociatingPruningMap() != null) {
            long t = logger.isInfoEnabled() ? System.currentTimeMillis() : 0L;
            exclusionInfo = createExclusionInfo(queryCube, factLists, getFactInfo(factLists));
            logCreate(exclusionInfo, t);
        }
        return exclusionInfo;
    }

    private CubeExclusionInfo createExclusionInfo(QueryCube queryCube, CompressedFactList factLists[], CubeFactInfo fact)
    {
        return new CubeExclusionInfo(queryCube, fact, factLists);
    }

    /**
     * Guarded by its own monitor rather than the semaphore, because entitiesChanged adds to it
     * exactly when another thread holds the lock.
     */
    protected final class PendingEvents
    {

        private final ArrayList pending;

        protected synchronized boolean add(Object event)
        {
            return pending.add(event);
        }

        /**
         * Copy and clear happen under one monitor, so no event added in between can be lost or
         * returned twice.
         */
        protected synchronized Object[] removeAll()
        {
            Object events[] = pending.toArray();
            pending.clear();
            return events;
        }


        private PendingEvents()
        {
            pending = new ArrayList();
        }
    }

}
