package com.ralnoro.solutions.odcs.finance;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.algebra.GaussJordan;
import com.ralnoro.solutions.odcs.client.InvalidPOCModelException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCFactorsImpl;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.HierarchyTreeFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.ObjectTypeUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds proportion-of-ownership factors from holding and consolidation-method facts. It is a
 * stateless singleton, so one instance serves all cubes.
 */
public final class CPOFactorsFactory {

    private static final CPOFactorsFactory singleton = new CPOFactorsFactory();

    private static final double FUZZ = 1.0e-8;

    public static CPOFactorsFactory getInstance() {

        return singleton;
    }

    private CPOFactorsFactory() {

    }

    public POCFactors getFactors(QueryCube cube) {

        // A POC fact set id of 0 means the cube has no ownership data, so no factors are built.
        if (cube.getPOCFactSet() == 0) {
            return null;
        }

        FactSetID pocFactSet = new FactSetID(cube.getPOCFactSet());
        Collection facts = FactFactory.getInstance(pocFactSet).get(
            pocFactSet);
        // role 11 is the CPO time dimension, role 7 the CPO organization dimension
        FastRelationshipTree timeTree =
            getTree(cube, cube.getDimTypeIdxForRole(DimensionTypeRole.TIME));
        FastRelationshipTree orgTree =
            getTree(cube, cube.getDimTypeIdxForRole(DimensionTypeRole.INT_ORG));


        // The argument order is facts, org tree, time tree, which differs from the order the trees
        // are fetched in.
        return createPOCFactors(facts, orgTree, timeTree);
    }

    /**
     * Extracts the hierarchy tree for the given dimension index from the cube
     */
    private FastRelationshipTree getTree(QueryCube queryCube, int idx) {

        // A negative index means the cube has no dimension for the requested role.
        if (idx < 0) {
            throw new IllegalArgumentException();
        }
        Timestamp asOf = queryCube.getAsOf(idx);

        return HierarchyTreeFactory.getInstance().getFRT(
            new HierarchyID(queryCube.getHierarchyIds()[idx]), asOf);
    }

    private POCFactors createPOCFactors(Collection facts,
        FastRelationshipTree orgTree, FastRelationshipTree timeTree) {
        // The holding member ids become row and column indexes in the order they first appear in
        // the facts, with the holder placed before the held member.
        final HashMap idsToMatrixIndexes =
            CPOHelper.getHoldingMemberMap(facts, 0, 1);
        final HashMap timeIdsToMatrixIndexes =
            CPOHelper.getTimeMemberMap(facts, timeTree, 2);
        // add org members not in legal hierarchy to holding member map
        int index = idsToMatrixIndexes.size();
        Iterator iter = orgTree.getChildren();
        final HashSet nonLegalEntNodes = new HashSet();
        while (iter.hasNext()) {
            Integer member = (Integer)iter.next();
            if (!idsToMatrixIndexes.containsKey(member)) {
                nonLegalEntNodes.add(member);
                idsToMatrixIndexes.put(member, Integer.valueOf(index++));
            }
        }
        final FastIntMap idsToMatrixIndexesFast =
            FastIntMap.create(idsToMatrixIndexes);
        final FastIntMap timeIdsToMatrixIndexesFast =
            FastIntMap.create(timeIdsToMatrixIndexes);
        final Integer[] holdingNodes =
            new Integer[idsToMatrixIndexes.size()];
        idsToMatrixIndexes.keySet().toArray(holdingNodes);
        FastRelationshipTree holdingTree =
            orgTree.getSubTree(holdingNodes, null);
        final int matSize = idsToMatrixIndexes.size();
        // Several time leaves can share one index, so the number of distinct indexes gives the
        // number of time slices.
        int timeSize =
            new HashSet(timeIdsToMatrixIndexes.values()).size();
        final double[][][] percentages =
            new double[timeSize][matSize][matSize];
        // initialize to the identity matrix
        for (int i = 0; i < matSize; i++) {
            // Only slice 0 gets the identity and the non-legal edge seeds. Other cells of later
            // slices start at 0.0 and get their values from the accumulation pass below.
            percentages[0][i][i] = 1.0;
        }
        // all equity edges are -3 in percentages matrix then the transitions
        // are negative the accumulation of the ownership as time progresses
        // except the children of a non-legal ent node which are set to -1

        Traverse trav = new Traverse(holdingTree, new TraversalOp() {
            void traverseEdge(int parent, int child) {
                Integer parentIdx =
                    (Integer)idsToMatrixIndexesFast.get(parent);
                Integer childIdx =
                    (Integer)idsToMatrixIndexesFast.get(child);
                int parentIndex = parentIdx.intValue();
                int childIndex = childIdx.intValue();
                // Edges under a non-legal root are seeded with -1, and all other edges with -3.
                // The -3 marks an edge that no fact has yet touched.
                if (nonLegalEntNodes.contains(new Integer(parent))) {
                    percentages[0][parentIndex][childIndex] = -1.0;
                } else {
                    for (int t = 0; t < timeSize; t++) {
                        percentages[t][parentIndex][childIndex] = -3.0;
                    }
                }
            }
        });

        trav.preorder();
        final double[][][] consMeths = new double[timeSize][matSize][matSize];
        // default all consolidation methods to -3
        for (int i = 0; i < timeSize; i++) {
            for (int j = 0; j < matSize; j++) {
                // A value of -3 marks a cell with no method fact, so that later slices can inherit
                // from earlier ones.
                Arrays.fill(consMeths[i][j], -3.0);
            }
        }

        final int holdingObjectTypeId = ObjectTypeUtil.getHoldingObjectTypeId();
        final int cpoMethodObjectTypeId = ObjectTypeUtil.getCPOMethodObjectTypeId();
        // Stores the CPO methods for each pair of holding members
        final TreeMap consMethods = new TreeMap(ArrayUtil.INT_ARRAY_COMPARATOR);
        iter = facts.iterator();
        while (iter.hasNext()) {
            Fact fact = (Fact)iter.next();
            // holder ID index is 0, held ID index is 1, time is 2
            int[] membs = fact.getMemberIds();
            int holderID = membs[0];
            int heldID = membs[1];
            int timeID = membs[2];
            Integer holderIndex = (Integer)idsToMatrixIndexesFast.get(holderID);
            Integer heldIndex = (Integer)idsToMatrixIndexesFast.get(heldID);
            Integer timeIndex = (Integer)timeIdsToMatrixIndexesFast.get(timeID);
            int hldr = holderIndex.intValue();
            int held = heldIndex.intValue();
            int time = timeIndex.intValue();

            int typeID = fact.getObjectTypeId();
            if (typeID == holdingObjectTypeId) {
                // An edge seen for the first time replaces the -3 seed with the negated value.
                // Later facts for the same cell subtract, so several holding facts in one slice
                // add up.
                if (percentages[time][hldr][held] == -3.0) {
                    // -3 identifies an equity relationship found in the
                    // original hierarchy but none found in the facts
                    percentages[time][hldr][held] = -fact.getValue();
                } else {
                    percentages[time][hldr][held] -= fact.getValue();
                }
            } else if (typeID == cpoMethodObjectTypeId) {
                // Method facts count only when the held member lies below the holder in the
                // holding tree. Other facts are dropped.
                if (holdingTree.isDescendant(heldID, holderID)) {
                    consMethods.put(new int[] { holderID, heldID }, fact);
                    consMeths[time][hldr][held] = fact.getValue();
                }
            } else {
                throw new ODCSRuntimeException(
                    "Unknown POC fact type in POC data");
            }
        }
        // now accumulate subsequent time transitions
        for (int i = 0; i < matSize; i++) {
            // For all transactions defined for a relationship between two nodes i and j
            // the ownership should be accumulated from period to period.
            // Periods before the first transaction that are still -3.0 are set to -1.0;
            // from the first transaction on, the ownership percentage accumulates,
            // with periods that have no transaction counting as zero.
            for (int j = 0; j < matSize; j++) {
                boolean hitFirstTrans = false;
                for (int k = 0; k < timeSize; k++) {
                    // For example, with slice values -3, -0.4, -3, -0.2, the cell becomes -1,
                    // -0.4, -0.4, -0.6. The -1 marks periods before the first transaction.
                    if (hitFirstTrans || percentages[k][i][j] != -3.0) {
                        if (hitFirstTrans) {
                            if (percentages[k][i][j] == -3.0) {
                                percentages[k][i][j] = 0.0;
                            }
                            percentages[k][i][j] += percentages[k - 1][i][j];
                        }
                        hitFirstTrans = true;
                    } else {
                        percentages[k][i][j] = -1.0;
                    }
                }
            }
        }
        // now accumulate consolidation method transactions
        for (int i = 0; i < matSize; i++) {
            for (int j = 0; j < matSize; j++) {
                // Slice 0 keeps its value. Each later slice with no method fact inherits the value
                // from the slice before it.
                for (int k = 1; k < timeSize; k++) {
                    if (consMeths[k][i][j] == -3.0) {
                        consMeths[k][i][j] = consMeths[k - 1][i][j];
                    }
                }
            }
        }
        final double[][][] coefficients = new double[timeSize][][];
        final GaussJordan gj = new GaussJordan();
        for (int i = 0; i < timeSize; i++) {
            try {
                // Each slice is inverted on its own. A singular slice fails the whole model
                // instead of producing partial factors.
                coefficients[i] = gj.invert(percentages[i]);
                if (gj.isCyclic(coefficients[i])) {
                    coefficients[i] = gj.adjustForCycles(percentages[i],
                            coefficients[i]);
                }
            } catch (SingularMatrixException e) {
                throw new InvalidPOCModelException("Invalid POC data model");
            }
        }
        iter = consMethods.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Fact fact = (Fact)entry.getValue();
            int[] membs = fact.getMemberIds();
            int holderID = membs[0];
            int heldID = membs[1];
            int holderIndex = ((Integer)idsToMatrixIndexesFast.get(holderID)).intValue();
            int heldMembIndex = ((Integer)idsToMatrixIndexesFast.get(heldID)).intValue();
            // Slot 0 counts the entries, and the entries follow in slots 1 to n. The array is
            // final so that the anonymous traversal can write to it.
            final int[] descendantList = new int[matSize + 1];
            descendantList[0] = 0; // let this integer be a counter for descendants
            // Descendants are collected only when the held member is a direct child of the holder.
            // Each descendant that has its own method fact for this holder is skipped, because its
            // own entry sets it.
            if (holdingTree.getChildrenList(holderID).contains(new Integer(heldID))) {
                trav = new Traverse(holdingTree, new TraversalOp() {
                        public Object traverseNode(int node, Object o) {
                            if (!consMethods.containsKey(
                                new int[] { holderID, node})) {
                                Integer descendantIndex =
                                    (Integer)idsToMatrixIndexesFast.get(node);
                                descendantList[0]++;
                                descendantList[descendantList[0]] = descendantIndex.
                                    intValue();
                            }
                            return null;
                        }
                    });
                // The preorder includes heldID itself, so the holder-to-held cell is also written
                // in the loop below.
                trav.preorder(heldID, null);
            }

            for (int i = 0; i < timeSize; i++) {
                int timeSliceIndex = i;
                // See if the percentage coefficient for this timeSliceIndex indicates
                // nearly zero -- no need to set the consolidation method in that case
                if (Math.abs(coefficients[timeSliceIndex][holderIndex][heldMembIndex]) < FUZZ) {
                    continue;
                }
                // The cell's ownership coefficient is replaced by the method value, so after this
                // step coefficients mixes percentages and methods.
                if (consMeths[timeSliceIndex][holderIndex][heldMembIndex] != -1.0
                        && consMeths[timeSliceIndex][holderIndex][heldMembIndex] != -3.0) {
                    // a -1 flags the corner case of a non-legal entity as child of an equity member,
                    // in which case any consolidation method requested has no effect
                    //
                    // if the consolidation method is -2 for this pair then it is changed to zero
                    if (consMeths[timeSliceIndex][holderIndex][heldMembIndex] == -2.0) {
                        consMeths[timeSliceIndex][holderIndex][heldMembIndex] = 0.0;
                    }
                    // First, set the holdingNode-heldMbr relationship consolidation method
                    coefficients[timeSliceIndex][holderIndex][heldMembIndex] =
                        consMeths[timeSliceIndex][holderIndex][heldMembIndex];
                    // Next, set the consolidation method for the descendants
                    for (int j = 1; j <= descendantList[0]; j++) {
                        coefficients[timeSliceIndex][holderIndex][descendantList[j]] =
                            consMeths[timeSliceIndex][holderIndex][heldMembIndex];
                    }
                }
            }
        }
        final HashMap anyNodeToHoldingNode = new HashMap();
        trav = new Traverse(orgTree, new  TraversalOp() {
           // This maps each org node to its nearest holding ancestor or to itself. A node with no
           // holding ancestor maps to null, and so its index is null.
           Object traverseNode(int node, Object previousHolding) {
                 Integer nodeID = new Integer(node);
                 if (idsToMatrixIndexes.containsKey(nodeID)) {
                      // current node is a holding node
                     anyNodeToHoldingNode.put(nodeID, nodeID);
                     return nodeID;
                 }
                 anyNodeToHoldingNode.put(nodeID, previousHolding);
                 return previousHolding;
            }
        });
        trav.preorder();
        final HashMap anyNodeToIndex = new HashMap();
        iter = anyNodeToHoldingNode.entrySet().iterator();
        while (iter.hasNext()) {
             Map.Entry element = (Map.Entry)iter.next();
             Object generalNode = element.getKey();
             Object holdingNode = element.getValue();
             Object indexValue = idsToMatrixIndexes.get(holdingNode);
             anyNodeToIndex.put(generalNode, indexValue);
        }
        POCFactorsImpl pocFactors = new POCFactorsImpl(timeIdsToMatrixIndexes,
                timeSize, anyNodeToIndex, matSize);
        double iceFactor = 0.0;
        for (int i = 0; i < holdingNodes.length; i++) {
            for (int k = 0; k < timeSize; k++) {
                // Each holding node is given a factor of 1.0 with itself in every slice.
                pocFactors.setFactorByIndex(k, i, i, 1.0);
            }
            for (int j = i+1; j < holdingNodes.length; j++) {
                int node1 = holdingNodes[i].intValue();
                int node2 = holdingNodes[j].intValue();
                int lcp = holdingTree.getImmediateDominator(node1, node2); // this node is the least common parent
                // Because this check throws on any negative value, the lcp == -1 branch below is
                // never reached.
                if (lcp < 0) {
                     throw new InvalidPOCModelException("Org members " + node1 +
                     " and " + node2 + " do not have a common ancestor");
                }
                int lcpIndex = ((Integer)idsToMatrixIndexesFast.get(lcp)).intValue();
                int node1Index = ((Integer)idsToMatrixIndexesFast.get(node1)).intValue();
                int node2Index = ((Integer)idsToMatrixIndexesFast.get(node2)).intValue();
                if (lcp == -1) {
                    // the two nodes do not have a common ancestor so the ICE factor fraction
                    // is zero for all time
                    for (int k = 0; k < timeSize; k++) {
                        iceFactor = 0.0;
                        pocFactors.setFactorByIndex(k, node1Index, node2Index, iceFactor);
                    }
                } else {
                    // the ICE factor is the product of the coefficients of the
                    // least common parent to each node
                    for (int k = 0; k < coefficients.length; k++) {
                        // The absolute value is taken because inverse entries for owned members
                        // can be negative.
                        iceFactor = Math.abs(coefficients[k][lcpIndex][node1Index]  *
                            coefficients[k][lcpIndex][node2Index]);
                        pocFactors.setFactorByIndex(k, node1Index, node2Index, iceFactor);
                    }
                }
            }
        }
        return pocFactors;
    }

    /**
     * The defaults only touch their arguments. Subclasses override just the callback they need.
     */
    private static class TraversalOp {
        void traverseEdge(int parent, int child) {
            ObjectUtil.touch(parent);
            ObjectUtil.touch(child);
        }

        Object traverseNode(int node, Object o) {
            ObjectUtil.touch(node);
            ObjectUtil.touch(o);
            return null;
        }
    }

    private final static class Traverse {
        private final FastRelationshipTree tree;
        private final TraversalOp operator;

        public Traverse(FastRelationshipTree tree, TraversalOp operator) {
            this.tree = tree;
            this.operator = operator;
        }

        /**
         * This traverses the whole forest, starting again at each root with a null pass-down
         * value.
         */
        public void preorder() {
            Iterator iter = tree.getChildren();
            while (iter.hasNext()) {
                Integer child = (Integer) iter.next();
                preorder(child.intValue(), null);
            }
        }

        /**
         * The value that traverseNode returns for a node is passed down to every child of that
         * node. traverseEdge runs before the descent into each child.
         */
        public void preorder(int parent, Object passDown) {
            Object passOn = operator.traverseNode(parent, passDown);
            Iterator iter = tree.getChildren(parent);
            while (iter.hasNext()) {
                Integer child = (Integer)iter.next();
                operator.traverseEdge(parent, child);
                preorder(child.intValue(), passOn);
            }
        }
    }
}
