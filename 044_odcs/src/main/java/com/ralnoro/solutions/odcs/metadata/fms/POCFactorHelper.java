package com.ralnoro.solutions.odcs.metadata.fms;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.cdc.CompoundPrimaryKey;
import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.algebra.GaussJordan;
import com.ralnoro.solutions.odcs.algebra.SingularMatrixException;
import com.ralnoro.solutions.odcs.client.InvalidPOCModelException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.beans.Fact;
import com.ralnoro.solutions.odcs.metadata.AbstractHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.FactsHelper;
import com.ralnoro.solutions.odcs.metadata.HierarchyHelper;
import com.ralnoro.solutions.odcs.metadata.RelationshipTreeHelper;
import com.ralnoro.solutions.odcs.metadata.VCubesHelper;
import com.ralnoro.solutions.odcs.metadata.event.FactChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.metadata.event.VCubeChangeEvent;
import com.ralnoro.solutions.odcs.util.LRUMap;
import com.ralnoro.solutions.odcs.util.ZeroOneMatrix;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Public /private Interface to POC fact factor calculation
 */
public final class POCFactorHelper extends AbstractHelper {

    // data cache
    private static final LRUMap CACHE = new LRUMap(1000L, ODCSConfig.ODCS_CACHE_TIMEOUT_SECONDS);

    // singleton
    private static final POCFactorHelper SINGLETON = new POCFactorHelper();

    private static final int NUM_KEYS = 2;

    private static final int FACT_SET_KEY_ORDER = 0;

    private static final int VCUBE_KEY_ORDER = 1;

    private static final double FUZZ = 1.e-08;

    /**
     * These two fields are set by the constructor while SINGLETON is being built. They must stay
     * without an initializer: one would run after SINGLETON's constructor in textual order and
     * reset the looked-up value.
     */
    private static int holdingFact;

    private static int consMethodFact;

    /**
     * Registers cache-flush listeners and resolves the object type ids that tell holding facts
     * from consolidation method facts. If the lookup fails, class initialization fails with an
     * ODCSEJBException.
     */
    private POCFactorHelper() {
        // flush our cache if the hierarchy metadata changes
        HierarchyHelper.getInstance().addListener(new ODCSChangedListener() {
                public void odcsChanged(ODCSChangeEvent event) {
                    if (event instanceof HierarchyChangeEvent) {
                        POCFactorHelper.this.odcsChanged((HierarchyChangeEvent) event);
                    }
                }
            });

        FactsHelper.getInstance().addListener(new ODCSChangedListener() {
                public void odcsChanged(ODCSChangeEvent event) {
                    if (event instanceof FactChangeEvent) {
                        POCFactorHelper.this.odcsChanged((FactChangeEvent) event);
                    }
                }
            });

        VCubesHelper.getInstance().addListener(new ODCSChangedListener() {
                public void odcsChanged(ODCSChangeEvent event) {
                    if (event instanceof VCubeChangeEvent) {
                        POCFactorHelper.this.odcsChanged((VCubeChangeEvent) event);
                    }
                }
            });

        // Look up the object types for holdings and consolidation method facts
        try {
            ObjectIdentifierDelegate delegate = new ObjectIdentifierDelegate();
            holdingFact = delegate.getObjectType("Financial Management Solutions", FactDTO.HOLDING_OBJECT_TYPE_NAME);
            consMethodFact = delegate.getObjectType("Financial Management Solutions",
                FactDTO.CONS_METH_OBJECT_TYPE_NAME);
        } catch (SASSolutionsException e) {
            throw new ODCSEJBException("Could not look up object types for POC facts.", e);
        }
    }

    /**
     * Drops every cached result computed from the changed fact set. Removal goes through the key
     * set iterator while holding the CACHE lock, so concurrent readers never see a half-pruned
     * map.
     */
    protected void odcsChanged(FactChangeEvent event) {
        FactSetID key = event.getFactSetId();

        synchronized (CACHE) {
            for (Iterator iterator = CACHE.keySet().iterator(); iterator.hasNext(); ) {
                CacheKey ck = (CacheKey) iterator.next();

                if (ck.getFactSet().equals(key)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Drops every cached result computed for the changed vCube.
     */
    protected void odcsChanged(VCubeChangeEvent event) {
        VCubeID key = event.getVCubeId();

        synchronized (CACHE) {
            for (Iterator iterator = CACHE.keySet().iterator(); iterator.hasNext(); ) {
                CacheKey ck = (CacheKey) iterator.next();

                if (ck.getVcube().equals(key)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * A hierarchy change invalidates entries that used it either as the organisation hierarchy or
     * as the time hierarchy.
     */
    protected void odcsChanged(HierarchyChangeEvent event) {
        HierarchyID key = event.getHierarchyId();

        synchronized (CACHE) {
            for (Iterator iterator = CACHE.keySet().iterator(); iterator.hasNext(); ) {
                CacheKey ck = (CacheKey) iterator.next();

                if (ck.getOrgHier().equals(key) || ck.getTimeHier().equals(key)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Gets the POC factors given the fms hierarchy and the time hierarchy.  This
     * includes retrieving all POC facts in the specified fact set.
     *
     * @param securityDTO not used
     * @param key the fact set key
     * @param key2 the vcube key
     *
     * @return A <code>POCFactors</code> object.
     *
     * @throws NotFoundException This exception is thrown if the specified
     * fact set is not found.
     * @throws SQLException This exception is thrown if a database error occurs.
     */
    public static POCFactors getPOCFactors(SecurityDTO securityDTO, FactSetID key, VCubeID key2)
        throws NotFoundException, SQLException {
        // The lookup key and the stored CacheKey are both built by composeKey from the same fact
        // set and vCube pair, so a hit needs no vCube lookup. There is no lock around the miss
        // path: two concurrent callers may both compute the factors, and the later put replaces
        // the earlier one.
        POCFactors pdto = (POCFactors) CACHE.get(makeKey(key, key2));

        if (pdto == null) {
            CacheKey ck = new CacheKey(key, key2);
            FactSetStream fss = new FactSetStream(key);
            pdto = SINGLETON.createPOCFactors(fss, ck.getOrgHier(), ck.getOrgAsOf(), ck.getTimeHier(), ck.getTimeAsOf());
            CACHE.put(ck, pdto);
        }

        return pdto;
    }

    /**
     * This method computes a transitive closure for the ownership matrix
     * using the Warshall algorithm at each time period.
     *
     * @param securityDTO not used
     * @param factSetID the fact set key
     * @param vCubeID the vCube key
     *
     * @return A <code>POCFactors</code> object.
     *
     * @throws NotFoundException This exception is thrown if the specified
     *                           fact set is not found.
     * @throws SQLException      This exception is thrown if a database error occurs.
     */
    public static POCFactors getPOCRelationsClosure(SecurityDTO securityDTO, FactSetID factSetID, VCubeID vCubeID)
        throws NotFoundException, SQLException {
        return getPOCRelationsClosure(new FactSetStream(factSetID), vCubeID);
    }

    public static POCFactors getPOCRelationsClosure(SecurityDTO securityDTO, FactDTO[] factDTOs,
        DimensionID[] members, VCubeID vCubeID) throws NotFoundException, SQLException {
        return getPOCRelationsClosure(new FactArrayStream(factDTOs, members), vCubeID);
    }

    /**
     * Uses the vCube only to find its time hierarchy and as-of date. It takes the hierarchy whose
     * role matches the one validateFactSet treats as time.
     */
    private static POCFactors getPOCRelationsClosure(FactStream factStream, VCubeID vCubeID)
        throws NotFoundException, SQLException {
        VCubeDTO vCubeDTO = VCubesHelper.getVCubeDTO(vCubeID, /* securityDTO */
                null);
        int timeDimIdx = vCubeDTO.getIndexByRole(11);
        VCubeHierarchyDTO[] vCubeHierarchyDTOs = vCubeDTO.getHierarchies();

        return SINGLETON.createPOCRelationsClosure(factStream, vCubeHierarchyDTOs[timeDimIdx].getHierarchyID(),
            vCubeHierarchyDTOs[timeDimIdx].getAsOfDate());
    }

    /**
     * Produces 0/1 reachability per period. Holdings are made cumulative over time first, so a
     * link that exists in any earlier period still counts later. Only holding facts contribute;
     * other fact types are ignored here.
     */
    private POCAssociations createPOCRelationsClosure(FactStream factStream, HierarchyID timeHierarchyID, Date asOfDate)
        throws NotFoundException, SQLException {

        // Find the positions of the holder, held and time dimensions
        HoldingFactSetDimIndexes dims = validateFactSet(factStream);

        HashMap holdingHashMap = getHoldingMemberMap(factStream, dims);
        FastIntMap holdingFastIntMap = FastIntMap.create(holdingHashMap);

        HashMap timeHashMap = getTimeMemberMap(factStream, dims, timeHierarchyID,
            new Locator(null, asOfDate));
        FastIntMap timeFastIntMap = FastIntMap.create(timeHashMap);

        int n = holdingHashMap.size();
        int tSiz = uniqueValuesCount(timeHashMap.values());

        // o(x,y,t)
        double[][][] o = new double[tSiz][n][n];

        Collection factList = factStream.getFacts();

        // Build the ownership, if any, for all of the parties
        for (Iterator iterator = factList.iterator(); iterator.hasNext(); ) {
            Fact f = (Fact) iterator.next();

            int[] members = f.getMembers();
            int holdingMID = members[dims.HOLDER];
            int heldMID = members[dims.HELD];
            int timeMID = members[dims.TIME];
            int factObjTypeId = f.getObjectTypeID();

            // Map the holding and held int MIDs to bucket indexes
            // for the respective matrix directions
            if (factObjTypeId == POCFactorHelper.getHoldingFact()) {
                Integer holdingBucket = (Integer) holdingFastIntMap.get(holdingMID);
                Integer heldBucket = (Integer) holdingFastIntMap.get(heldMID);
                Integer timeBucket = (Integer) timeFastIntMap.get(timeMID);
                // A later fact for the same holder, held and period overwrites an earlier one
                // rather than adding to it.
                o[timeBucket.intValue()][holdingBucket.intValue()][heldBucket.intValue()] = f.getMeasure();
            }
        }

        // Aggregate the ownership, if any, for all of the parties
        for (int holders = 0; holders < n; holders++) {
            for (int helds = 0; helds < n; helds++) {
                // The diagonal is not accumulated, so self entries keep only what the facts wrote
                // for that period.
                if (holders != helds) {
                    for (int timing = 1; timing < tSiz; timing++) {
                        o[timing][holders][helds] += o[timing - 1][holders][helds];
                    }
                }
            }
        }

        ZeroOneMatrix zeroOne = new ZeroOneMatrix();
        double[][][] oZeroOne = new double[tSiz][][];

        for (int timing = 0; timing < tSiz; timing++) {
            oZeroOne[timing] = zeroOne.transitiveClosureWarshall(o[timing]);
        }

        // Build the association matrices
        POCAssociations oCap = new POCAssociations(timeFastIntMap, holdingFastIntMap);

        // Fill in the association factors
        for (int holders = 0; holders < n; holders++) {
            for (int helds = 0; helds < n; helds++) {
                for (int timing = 0; timing < tSiz; timing++) {
                    oCap.setFactorByIndex(timing, holders, helds, oZeroOne[timing][holders][helds]);
                }
            }
        }

        return oCap;
    }

    /**
     * Builds the ownership factors. It pads tree roots into the matrix and fills per-period
     * matrices holding I - E, where E holds the ownership fractions. Inverting them gives total
     * direct plus indirect ownership. Consolidation methods are then applied, and each member pair
     * is finally scored through its nearest common dominator.
     */
    private POCFactors createPOCFactors(FactStream factStream, HierarchyID fmsHierarchyID, Date asOfDate,
        HierarchyID timeHierarchyID, Date asOfDate2) throws SQLException, NotFoundException {

        // Find the positions of the holder, held and time dimensions
        HoldingFactSetDimIndexes dims = validateFactSet(factStream);

        // create list of all (unique) holding members
        final HashMap idsToMatrixIndexes = getHoldingMemberMap(factStream, dims);
        HashMap timeHashMap = getTimeMemberMap(factStream, dims, timeHierarchyID,
            new Locator(null, asOfDate2));
        // Padding indexes continue after the fact members, so matrix indexes stay dense from 0 to
        // n-1.
        int nextPadID = idsToMatrixIndexes.size();

        // Remember all the facts for use later on in the actual calculation
        Collection facts = factStream.getFacts();

        // We also need the tree for the specified as-of date
        FastRelationshipTree tree = RelationshipTreeHelper.getTree(fmsHierarchyID.intValue(),
            new Locator(null, asOfDate));

        // Pad the tree with "legal entities" where necessary:
        // For all root nodes in the tree, if we don't already have
        // a holding for them, create one (and add new nodes to the member-to-matrix-index map)
        // so that all root nodes in the tree have an associated holding
        final HashSet nonLegalEntNodes = new HashSet();

        // Every root of the organisation tree gets a matrix index. This guarantees that the
        // node-to-holding map built further down always has a holding member at the top of each
        // branch.
        for (Iterator iter = tree.getChildren(); iter.hasNext(); ) {
            Integer theRoot = (Integer) iter.next();

            if (!idsToMatrixIndexes.containsKey(theRoot)) {
                nonLegalEntNodes.add(theRoot);
                idsToMatrixIndexes.put(theRoot, new Integer(nextPadID++));
            }
        }

        final FastIntMap idsToMatrixIndexesFast = FastIntMap.create(idsToMatrixIndexes);
        FastIntMap timesToBuckets = FastIntMap.create(timeHashMap);

        int n = idsToMatrixIndexes.size();
        int tSiz = uniqueValuesCount(timeHashMap.values());

        Integer[] members = (Integer[]) idsToMatrixIndexes.keySet().toArray(new Integer[idsToMatrixIndexes.size()]);

        // now prune the tree to discard irrelevant nodes
        final FastRelationshipTree subTree = tree.getSubTree(members, /* customizer */
            null);

        // ownership percentages
        // (The first matrix is initialized using non-legal entity nodes
        // which result from the padding operation above)
        final double[][][] percentages = new double[tSiz][n][n];

        // The identity is written into period 0 only. The carry-forward loop below keeps the
        // diagonal at 1 in later periods: their 0 entries add the previous 1.
        for (int i = 0; i < n; i++) {
            percentages[0][i][i] = 1.0d;
        }

        // Traverse the pruned hierarchy, setting edges from non-legal entity
        // rows to -1 and marking all other edges as unset (-3)
        new Traverse(subTree, new TraversalOp() {
                public void traverseEdge(int from, int to) {
                    Integer ownerIdx = (Integer) idsToMatrixIndexesFast.get(from);
                    Integer itemIdx = (Integer) idsToMatrixIndexesFast.get(to);

                    // Padded roots own their children outright, hence -1, which is a fraction of 1
                    // in I - E form. Other tree edges are marked -3 so the carry-forward loop can
                    // tell "no fact yet" from an explicit 0.
                    if (nonLegalEntNodes.contains(new Integer(from))) {
                        percentages[0][ownerIdx.intValue()][itemIdx.intValue()] = -1.0d;
                    } else {
                        percentages[0][ownerIdx.intValue()][itemIdx.intValue()] = -3.0d;
                    }
                }
            }).preorder();

        // consolidation method factors start out unset (-3)
        final double[][][] consFactors = new double[tSiz][n][n];

        for (int holders = 0; holders < n; holders++) {
            for (int helds = 0; helds < n; helds++) {
                for (int timing = 0; timing < tSiz; timing++) {
                    consFactors[timing][holders][helds] = -3.0d;
                }
            }
        }

        // consolidation method facts by holder/held pair
        final HashMap consMethods = new HashMap();

        Iterator iterator = facts.iterator();

        while (iterator.hasNext()) {
            Fact f = (Fact) iterator.next();

            int[] dimMIDs = f.getMembers();

            int holderMID = dimMIDs[dims.HOLDER];
            int heldMID = dimMIDs[dims.HELD];
            int timeMID = dimMIDs[dims.TIME];
            int factObjTypeId = f.getObjectTypeID();

            Integer holderBucket = (Integer) idsToMatrixIndexesFast.get(holderMID);
            Integer heldBucket = (Integer) idsToMatrixIndexesFast.get(heldMID);
            Integer timeBucket = (Integer) timesToBuckets.get(timeMID);

            // Map the holding and held int MIDs to bucket indexes
            // for the respective matrix directions
            if (factObjTypeId == POCFactorHelper.getHoldingFact()) {

                // If the entry is still unset (-3), overwrite it
                if (percentages[timeBucket.intValue()][holderBucket.intValue()][heldBucket.intValue()] == -3.0d) {
                    // Measures are stored negated to build I - E. Several facts for the same cell
                    // at the same period add up.
                    percentages[timeBucket.intValue()][holderBucket.intValue()][heldBucket.intValue()] = -f.getMeasure();
                } else {
                    percentages[timeBucket.intValue()][holderBucket.intValue()][heldBucket.intValue()] -=
                        f.getMeasure();
                }
            } else if (factObjTypeId == POCFactorHelper.getConsMethodFact()) {

                // Only consolidation methods for members below the holder in the tree are used
                if (subTree.isDescendant(heldMID, holderMID)) {
                    HoldingKey key = new HoldingKey(holderMID, heldMID);

                    combinatorial(consMethods, key, f);

                    consFactors[timeBucket.intValue()][holderBucket.intValue()][heldBucket.intValue()] =
                        f.getMeasure();
                }
            } else {
                // Any fact that is neither a holding nor a consolidation method fact rejects the
                // whole computation.
                throw new ODCSEJBException("Unknown POC fact type in POC data");
            }

        }

        // Carry holdings forward over time: unset entries become -1 before the
        // first set period and 0 afterwards
        for (int holders = 0; holders < n; holders++) {
            for (int helds = 0; helds < n; helds++) {
                int prev = 0;

                for (int timing = 0; timing < tSiz; timing++) {
                    if ((prev == 0) && (percentages[timing][holders][helds] == -3.0d)) {
                        percentages[timing][holders][helds] = -1.0d;
                    } else {
                        if (prev != 0) {
                            if (percentages[timing][holders][helds] == -3.0d) {
                                percentages[timing][holders][helds] = 0.0d;
                            }

                            percentages[timing][holders][helds] += percentages[timing - 1][holders][helds];
                        }

                        prev = 1;
                    }
                }
            }
        }

        // Unset consolidation method factors inherit the previous period's value
        for (int holders = 0; holders < n; holders++) {
            for (int helds = 0; helds < n; helds++) {
                // Starts at period 1. A pair with no fact in period 0 stays -3 until its first
                // fact.
                for (int timing = 1; timing < tSiz; timing++) {
                    if (consFactors[timing][holders][helds] == -3.0d) {
                        consFactors[timing][holders][helds] = consFactors[timing - 1][holders][helds];
                    }
                }
            }
        }

        // Inv(I-E(t)) for every time period
        double[][][] ownership = new double[tSiz][][];
        GaussJordan gjInverter = new GaussJordan();

        for (int timing = 0; timing < tSiz; timing++) {
            try {
                // A singular I - E in any period rejects the whole model. Cycles in the inverse
                // are handled by adjustForCycles using the original matrix.
                ownership[timing] = gjInverter.invert(percentages[timing]);
                if (gjInverter.isCyclic(ownership[timing])) {
                    ownership[timing] = gjInverter.adjustForCycles(percentages[timing], ownership[timing]);
                }
            } catch (SingularMatrixException sme) {
                // a singular matrix means the POC data model is invalid
                throw new InvalidPOCModelException("Invalid POC data model");
            }
        }

        // Apply the consolidation methods to the held member and to those of its
        // descendants that have no consolidation method of their own
        for (Iterator consIter = consMethods.entrySet().iterator(); consIter.hasNext(); ) {
            // One entry per holder/held pair; the stored fact supplies the member ids.
            int[] dimMIDs = ((Fact) ((Map.Entry) consIter.next()).getValue()).getMembers();
            final int holderID = dimMIDs[dims.HOLDER];
            int heldMID = dimMIDs[dims.HELD];
            int holderIdx = ((Integer) idsToMatrixIndexesFast.get(holderID)).intValue();
            int heldIdx = ((Integer) idsToMatrixIndexesFast.get(dimMIDs[dims.HELD])).intValue();

            // element 0 holds the count, followed by the matrix indexes
            final int[] descendantList = new int[n + 1];
            descendantList[0] = 0;

            // Descendants are gathered only when the held member is a direct child of the holder.
            // For deeper pairs only the pair's own cell is overwritten.
            if (subTree.getChildrenList(holderID).contains(new Integer(heldMID))) {
                new Traverse(subTree, new TraversalOp() {
                        public Object traverseNode(int node, Object param) {
                            // A descendant with its own consolidation method under the same holder
                            // is left for its own entry. The held member itself is always visited
                            // first and is included unless it has an entry, which it does. So it
                            // is written by the pair cell write below.
                            if (!consMethods.containsKey(new HoldingKey(holderID, node))) {
                                Integer nodeIdx = (Integer) idsToMatrixIndexesFast.get(node);
                                descendantList[0]++;
                                descendantList[descendantList[0]] = nodeIdx.intValue();
                            }

                            return null;
                        }
                    }).preorder(heldMID, null);
            }

            for (int timing = 0; timing < tSiz; timing++) {
                // The method is applied only in periods where the holder effectively owns the held
                // member (|ownership| of at least 1e-8) and the factor is neither -1 nor unset (-3).
                // In all other periods the computed ownership is kept.
                if (!(Math.abs(ownership[timing][holderIdx][heldIdx]) < FUZZ)
                        && (consFactors[timing][holderIdx][heldIdx] != -1.0d)
                        && (consFactors[timing][holderIdx][heldIdx] != -3.0d)) {
                    ownership[timing][holderIdx][heldIdx] = consFactors[timing][holderIdx][heldIdx];

                    for (int desc = 1; desc <= descendantList[0]; desc++) {
                        ownership[timing][holderIdx][descendantList[desc]] = consFactors[timing][holderIdx][heldIdx];
                    }
                }
            }
        }

        // Map every node of the full tree to itself if it is a holding member,
        // otherwise to the nearest holding member above it
        final HashMap anyNodeToHoldingNode = new HashMap();

        new Traverse(tree, new TraversalOp() {
                Object traverseNode(int curr, Object param) {
                    Integer currNode = new Integer(curr);

                    if (idsToMatrixIndexes.containsKey(currNode)) {
                        anyNodeToHoldingNode.put(currNode, currNode);

                        return currNode;
                    } else {
                        // The parameter is the nearest holding member above this node
                        anyNodeToHoldingNode.put(currNode, param);

                        return param;
                    }
                }
            }).preorder();

        // Keys are tree member ids and values are matrix indexes, so any member of the full tree
        // resolves to the matrix row of its nearest holding ancestor or itself.
        HashMap holdingIndexToHeldIndex = new HashMap();
        Iterator nodToHold = anyNodeToHoldingNode.entrySet().iterator();

        while (nodToHold.hasNext()) {
            Map.Entry entry = (Map.Entry) nodToHold.next();
            Object key = entry.getKey();
            Object val = entry.getValue();

            Integer heldHold = (Integer) idsToMatrixIndexes.get(val);

            holdingIndexToHeldIndex.put(key, heldHold);
        }

        FastIntMap holdingIndexToHeldIndexFast = FastIntMap.create(holdingIndexToHeldIndex);

        POCFactorsImpl fDTO = new POCFactorsImpl(timesToBuckets, holdingIndexToHeldIndexFast);

        // set all of our leaves and self-ownerships to 1.0 for all time
        // slices.  Set all leaves which don't intersect to 0.0 for all
        // time slices.
        for (int holders = 0; holders < members.length; holders++) {
            for (int timing = 0; timing < tSiz; timing++) {
                fDTO.setFactorByIndex(timing, holders, holders, 1.0d);
            }

            for (int helds = holders + 1; helds < members.length; helds++) {
                int matrixHolder = members[holders].intValue();
                int matrixHeld = members[helds].intValue();
                // Pairs with no common dominator get 0 in every period.
                int dominator = subTree.getImmediateDominator(matrixHolder, matrixHeld);

                int indexDominator = (dominator == -1) ? -1
                    : ((Integer) idsToMatrixIndexesFast.get(dominator)).intValue();
                int indexHolder = ((Integer) idsToMatrixIndexesFast.get(matrixHolder)).intValue();
                int indexHeld = ((Integer) idsToMatrixIndexesFast.get(matrixHeld)).intValue();

                if (dominator == -1) {
                    for (int timing = 0; timing < tSiz; timing++) {
                        double held = 0.0d;

                        fDTO.setFactorByIndex(timing, indexHolder, indexHeld, held);
                    }
                } else {
                    for (int timing = 0; timing < ownership.length; timing++) {
                        // The factor is the product of the dominator's ownership of both members.
                        // For example, 0.6 of the holder and 0.5 of the held gives 0.3. Math.abs
                        // removes the sign left by the I - E convention.
                        fDTO.setFactorByIndex(timing, indexHolder, indexHeld,
                            (Math.abs(ownership[timing][indexDominator][indexHolder] *
                                ownership[timing][indexDominator][indexHeld])));
                    }
                }
            }
        }

        return fDTO;
    }

    /**
     * Records the consolidation method fact for the pair, replacing any earlier one.
     */
    private static void combinatorial(HashMap consMethods, HoldingKey key, Fact f) {
        consMethods.put(key, f);
    }

    /**
     * Requires exactly three dimensions, identified by role: holder, held and time. If two
     * dimensions share a role, the later index wins; a missing role is rejected.
     */
    private HoldingFactSetDimIndexes validateFactSet(FactStream factStream) throws NotFoundException, SQLException {
        DimensionTypeID[] dimTypes = factStream.getDimTypes();

        int holdingDim = 0;
        int heldDim = 0;
        int timeDim = -1;

        if (dimTypes.length != 3) {
            throw new ODCSEJBException("Wrong number of dimensions in POC fact data");
        }

        boolean haveHoldingDim = false;
        boolean haveHeldDim = false;
        boolean haveTimeDim = false;

        for (int advance = 0; advance < dimTypes.length; advance++) {
            DimensionTypeDTO dimTypeDTO = DimensionTypeHelper.getDimensionType(dimTypes[advance], /* securityDTO */
                    null);

            if (dimTypeDTO.getRole() == 7) {
                holdingDim = advance;
                haveHoldingDim = true;
            } else if (dimTypeDTO.getRole() == 12) {
                heldDim = advance;
                haveHeldDim = true;
            } else if (dimTypeDTO.getRole() == 11) {
                timeDim = advance;
                haveTimeDim = true;
            }
        }

        if (!haveHoldingDim || !haveHeldDim || !haveTimeDim) {
            throw new ODCSEJBException("Missing dimension type in POC fact data");
        }

        return new HoldingFactSetDimIndexes(holdingDim, heldDim, timeDim);
    }

    /**
     * Maps each holder and held member in the facts to a matrix index.
     */
    private HashMap getHoldingMemberMap(FactStream factStream, HoldingFactSetDimIndexes factSetIndices)
        throws NotFoundException, SQLException {
        Collection facts = factStream.getFacts();

        HashMap idsToMatrixIndexes = new HashMap();
        int memberMatrixIndex = 0;

        for (Iterator iter = facts.iterator(); iter.hasNext(); ) {
            Fact f = (Fact) iter.next();

            int[] members = f.getMembers();

            Integer holdingMID = new Integer(members[factSetIndices.HOLDER]);

            if (!idsToMatrixIndexes.containsKey(holdingMID)) {
                idsToMatrixIndexes.put(holdingMID, new Integer(memberMatrixIndex++));
            }

            Integer heldMID = new Integer(members[factSetIndices.HELD]);

            if (!idsToMatrixIndexes.containsKey(heldMID)) {
                idsToMatrixIndexes.put(heldMID, new Integer(memberMatrixIndex++));
            }
        }

        return idsToMatrixIndexes;
    }

    /**
     * Maps each leaf of the time hierarchy to a time bucket index.
     */
    private HashMap getTimeMemberMap(FactStream factStream, HoldingFactSetDimIndexes factSetIndices,
        HierarchyID timeHierarchyID, Locator locator) throws NotFoundException, SQLException {

        // Retrieve the time dimension instance corresponding to instances in the facts
        FastRelationshipTree tree = RelationshipTreeHelper.getTree(timeHierarchyID.intValue(), locator);
        Iterator rootsIter = tree.getChildren();
        ArrayList timeEntityIDs = new ArrayList();

        // Get all leaves of the time hierarchy
        while (rootsIter.hasNext()) {
            Integer root = (Integer) rootsIter.next();
            Iterator desIter = tree.getDescendants(root.intValue());

            while (desIter.hasNext()) {
                Integer des = (Integer) desIter.next();

                if (tree.isLeaf(des.intValue())) {
                    timeEntityIDs.add(des);
                }
            }
        }

        Collection facts = factStream.getFacts();
        HashSet uniqueFactTimeIDs = new HashSet();

        // Iterate across the coordinates to get a list of unique times
        for (Iterator iter = facts.iterator(); iter.hasNext(); ) {
            Fact f = (Fact) iter.next();

            int[] members = f.getMembers();

            uniqueFactTimeIDs.add(new Integer(members[factSetIndices.TIME]));
        }

        // Matrix index
        HashMap timeHashMap = new HashMap();
        int matrixIndex = 0;
        boolean firstTime = true;

        // Leaves share a bucket until a leaf that occurs in the facts starts a new one
        for (Iterator iter = timeEntityIDs.iterator(); iter.hasNext(); ) {
            Integer memberID = (Integer) iter.next();

            if (!firstTime) {
                if (uniqueFactTimeIDs.contains(memberID)) {
                    matrixIndex++;
                }
            }

            timeHashMap.put(memberID, new Integer(matrixIndex));

            if (firstTime) {
                firstTime = false;
            }
        }

        return timeHashMap;
    }

    /*
     * This key is built from a holding ID and
     * a held ID.  It is strictly used to check whether or not
     * a consolidation method exists for a particular holder/held pair.
     */
    private static final class HoldingKey extends CompoundPrimaryKey {
        /**
         * Equality comes from the compound of the two ids, so keys with equal holder and held ids
         * match in consMethods.
         */
        public HoldingKey(int holdingMemberID, int heldMemberID) {
            super(new Integer(holdingMemberID), new Integer(heldMemberID));
        }
    }

    /**
     * Callback for Traverse. traverseEdge is called for each parent-child edge; traverseNode's
     * return value is passed to that node's children.
     */
    private static class TraversalOp {
        private Object userObject;

        public TraversalOp(Object userObject) {
            this.userObject = userObject;
        }

        public TraversalOp() {
            super();
        }

        void traverseEdge(int from, int to) {
        }

        Object traverseNode(int node, Object param) {
            return null;
        }

        public Object getUserObject() {
            return this.userObject;
        }

        public void setUserObject(Object userObject) {
            this.userObject = userObject;
        }
    }

    private static class Traverse {
        private FastRelationshipTree tree;
        private TraversalOp operator;

        public Traverse(FastRelationshipTree relationTree, TraversalOp op) {
            super();
            this.tree = relationTree;
            this.operator = op;
        }

        public void preorder() {
            // For each of the roots...
            for (Iterator iters = tree.getChildren(); iters.hasNext(); ) {
                Integer theRoot = (Integer) iters.next();

                preorder(theRoot.intValue(), null);
            }
        }

        /**
         * Preorder walk from nodeMID. The operator sees a node before its edges. Each edge is
         * reported before descending into that child, so parents are always marked before
         * children.
         */
        public void preorder(int nodeMID, Object param) {

            // Operate if needed at the node entry point
            Object ret = this.operator.traverseNode(nodeMID, param);

            // Visit each edge, then descend into the child with the node's result
            for (Iterator iter = tree.getChildren(nodeMID); iter.hasNext(); ) {
                Integer child0 = (Integer) iter.next();
                int child = child0.intValue();

                this.operator.traverseEdge(nodeMID, child);
                this.preorder(child, ret);
            }
        }
    }

    private static final class HoldingFactSetDimIndexes {
        final int HOLDER;
        final int HELD;
        final int TIME;

        public HoldingFactSetDimIndexes(int holdingDim, int heldDim, int timeDim) {
            super();
            HOLDER = holdingDim;
            HELD = heldDim;
            TIME = timeDim;
        }
    }

    public static final class CacheKey extends CompoundPrimaryKey {
        private HierarchyID orgHier;
        private Date orgAsOf;
        private HierarchyID timeHier;
        private Date timeAsOf;
        private VCubeID vcube;
        private FactSetID factSet;

        /**
         * Resolves the vCube's organisation and time hierarchies and their as-of dates once, so
         * the change listeners can match on them without further lookups. It uses the same roles
         * validateFactSet treats as holder and time.
         */
        CacheKey(FactSetID factSetID, VCubeID vCubeID) throws NotFoundException, SQLException {
            super(composeKey(factSetID, vCubeID));

            VCubeDTO vCubeDTO = VCubesHelper.getVCubeDTO(vCubeID, /* securityDTO */
                    null);

            int orgDimIdx = vCubeDTO.getIndexByRole(7);
            int timeDimIdx = vCubeDTO.getIndexByRole(11);
            VCubeHierarchyDTO[] vCubeHierarchyDTOs = vCubeDTO.getHierarchies();

            this.orgHier = vCubeHierarchyDTOs[orgDimIdx].getHierarchyID();
            this.orgAsOf = vCubeHierarchyDTOs[orgDimIdx].getAsOfDate();
            this.timeHier = vCubeHierarchyDTOs[timeDimIdx].getHierarchyID();
            this.timeAsOf = vCubeHierarchyDTOs[timeDimIdx].getAsOfDate();
            this.vcube = vCubeID;
            this.factSet = factSetID;

        }

        public FactSetID getFactSet() {
            return this.factSet;
        }

        public HierarchyID getOrgHier() {
            return this.orgHier;
        }

        public HierarchyID getTimeHier() {
            return this.timeHier;
        }

        public VCubeID getVcube() {
            return this.vcube;
        }

        public Date getOrgAsOf() {
            return orgAsOf;
        }

        public Date getTimeAsOf() {
            return timeAsOf;
        }


    }

    private static CompoundPrimaryKey makeKey(FactSetID factSetID, VCubeID vCubeID) {
        return new CompoundPrimaryKey(composeKey(factSetID, vCubeID));
    }

    /**
     * Position order is fixed by the key order constants, so the lookup key and the stored
     * CacheKey compose identically.
     */
    static Object[] composeKey(FactSetID factSetID, VCubeID vCubeID) {
        Object[] keys = new Object[NUM_KEYS];
        keys[FACT_SET_KEY_ORDER] = factSetID;
        keys[VCUBE_KEY_ORDER] = vCubeID;

        return keys;
    }

    public static int getConsMethodFact() {
        return consMethodFact;
    }

    public static int getHoldingFact() {
        return holdingFact;
    }

    /**
     * Computes the POC associations of the fact set over the vCube's time hierarchy.
     *
     * @param securityDTO not used
     * @param factSetID the fact set key
     * @param vCubeID the vCube key
     *
     * @return A <code>POCFactors</code> object.
     *
     * @throws NotFoundException This exception is thrown if the specified
     * fact set is not found.
     * @throws SQLException This exception is thrown if a database error occurs.
     */
    public static POCFactors getPOCAssociations(SecurityDTO securityDTO, FactSetID factSetID, VCubeID vCubeID)
        throws NotFoundException, SQLException {
        return getPOCAssociations(new FactSetStream(factSetID), vCubeID);
    }

    public static POCFactors getPOCAssociations(SecurityDTO securityDTO, FactDTO[] factDTOs, DimensionID[] members,
        VCubeID vCubeID) throws NotFoundException, SQLException {
        return getPOCAssociations(new FactArrayStream(factDTOs, members), vCubeID);
    }

    private static POCFactors getPOCAssociations(FactStream factStream, VCubeID vCubeID)
        throws NotFoundException, SQLException {

        VCubeDTO vCubeDTO = VCubesHelper.getVCubeDTO(vCubeID, /* securityDTO */
                null);
        int timeDimIdx = vCubeDTO.getIndexByRole(11);
        VCubeHierarchyDTO[] vCubeHierarchyDTOs = vCubeDTO.getHierarchies();

        return SINGLETON.createPOCAssociations(factStream, vCubeHierarchyDTOs[timeDimIdx].getHierarchyID(),
            vCubeHierarchyDTOs[timeDimIdx].getAsOfDate());
    }

    /**
     * Returns the inverse of I - E per period over the fact members only, with no tree padding or
     * consolidation methods. Holdings are cumulative over periods. For example, 0.3 in period 1
     * and 0.1 in period 3 give -0.3, -0.3, -0.4 from period 1 on.
     */
    private POCAssociations createPOCAssociations(FactStream factStream, HierarchyID timeHierarchyID, Date asOfDate)
        throws SQLException, NotFoundException {

        // Find the positions of the holder, held and time dimensions
        HoldingFactSetDimIndexes dims = validateFactSet(factStream);

        HashMap holdingHashMap = getHoldingMemberMap(factStream, dims);
        FastIntMap holdingFastIntMap = FastIntMap.create(holdingHashMap);

        // Remember all the facts for use later on in the actual calculation
        Collection factList = factStream.getFacts();

        // Get matrix index
        HashMap timeHashMap = getTimeMemberMap(factStream, dims, timeHierarchyID, new Locator(null, asOfDate));
        FastIntMap timeFastIntMap = FastIntMap.create(timeHashMap);

        int n = holdingHashMap.size();
        int tSiz = uniqueValuesCount(timeHashMap.values());

        // o(x,y,t)
        double[][][] o = new double[tSiz][n][n];

        // identity on the diagonal of the first period
        for (int holders = 0; holders < n; holders++) {
            o[0][holders][holders] = 1.0d;
        }

        for (Iterator iter = factList.iterator(); iter.hasNext(); ) {
            Fact f = (Fact) iter.next();

            int[] dimMIDs = f.getMembers();
            int holderMID = dimMIDs[dims.HOLDER];
            int heldMID = dimMIDs[dims.HELD];
            int timeMID = dimMIDs[dims.TIME];

            int factObjTypeId = f.getObjectTypeID();

            // Map the holding and held int MIDs to bucket indexes
            // for the respective matrix directions
            if (factObjTypeId == POCFactorHelper.getHoldingFact()) {
                Integer holdingBucket = (Integer) holdingFastIntMap.get(holderMID);
                Integer heldBucket = (Integer) holdingFastIntMap.get(heldMID);
                Integer timeBucket = (Integer) timeFastIntMap.get(timeMID);
                // A repeated fact for the same cell and period overwrites the earlier value
                // instead of adding to it.
                o[timeBucket.intValue()][holdingBucket.intValue()][heldBucket.intValue()] = -f.getMeasure();
            }
        }

        // Aggregate the ownership, if any, for all of the parties
        for (int holders = 0; holders < n; holders++) {
            for (int helds = 0; helds < n; helds++) {
                for (int timing = 1; timing < tSiz; timing++) {
                    // The diagonal also accumulates, but later periods hold 0 there, so it stays
                    // 1.
                    o[timing][holders][helds] += o[timing - 1][holders][helds];
                }
            }
        }

        double[][][] oInv = new double[tSiz][][];

        // Inv(I-E(t)) for every time period
        GaussJordan gjInverter = new GaussJordan();

        for (int timing = 0; timing < tSiz; timing++) {
            try {
                oInv[timing] = gjInverter.invert(o[timing]);
                if (gjInverter.isCyclic(oInv[timing])) {
                    oInv[timing] = gjInverter.adjustForCycles(o[timing], oInv[timing]);
                }
            } catch (SingularMatrixException sme) {
                // a singular matrix means the POC data model is invalid
                throw new InvalidPOCModelException("Invalid POC data model");
            }
        }

        POCAssociations oCap = new POCAssociations(timeFastIntMap, holdingFastIntMap);

        // Fill in the association factors
        for (int holders = 0; holders < n; holders++) {
            for (int helds = 0; helds < n; helds++) {
                for (int timing = 0; timing < tSiz; timing++) {
                    oCap.setFactorByIndex(timing, holders, helds, oInv[timing][holders][helds]);
                }
            }
        }

        return oCap;
    }

    /**
     * Counts distinct values. Applied to the time map, this gives the number of periods, because
     * bucket indexes are dense from 0.
     */
    public static int uniqueValuesCount(Collection collection) {
        HashSet uniqued = new HashSet();
        uniqued.addAll(collection);

        return uniqued.size();
    }

    public static int uniqueValuesCount(Object[] values) {
        return uniqueValuesCount((Arrays.asList(values)));
    }

    public static void dumpMap(Map map, String name) {
        System.out.println("Dumping map " + name);

        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry element = (Map.Entry) iterator.next();
            System.out.println(element.getKey() + " --> " + element.getValue());
        }

        System.out.println("Completed map " + name);
    }
}
