package com.ralnoro.solutions.odcs.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of FlattenedRelationshipInterface for Graph instances and a
 * subset of GraphNode information.
 * 
 * @see FlattenedRelationshipInterface
 */
public class FlatSubGraph implements FlattenedRelationshipInterface {
    // Flags
    /** Flag: don't optimize the rollups. */
    public static final int NON_OPTIMIZED = 1;

    /** Flag: follow non-weighted edges only. */
    public static final int NON_WEIGHTED_EDGES_ONLY = 2;

    /** Flag: follow weighted edges only. */
    public static final int WEIGHTED_EDGES_ONLY = 4;

    /** Tolerance used when comparing a summed weight with 1.0. */
    public static final double WEIGHT_FUDGE = 1.0e-9;

    // Instance Variables
    Graph graph;

    List subnodes = new ArrayList();

    int subnodeSize;

    int nodeCount = 0;

    Map subnodeXref = new HashMap();

    int low = Integer.MAX_VALUE;

    int numLevels = 0;

    FlatSubGraph.GraphNodeInfo[] infoArray;

    Map infoMap;

    int[][] rollups;

    double[] weights;

    boolean hasWeights = false;

    boolean hasCycles = false;

    List firstRollups = new ArrayList();

    List lastRollups = new ArrayList();

    int flags;

    boolean nonWeightedEdgesOnly;

    boolean weightedEdgesOnly;

    Comparator parentCountComparator = new GraphNodeInfoParentCountComparator();

    Set nonAdditiveMemberSet;

    /**
     * Constructs a FlatSubGraph instance using the given graph and flattened
     * subtree instructions.
     * 
     * @param graph the graph
     * @param subnodes the subtree roots
     */
    public FlatSubGraph(Graph graph, FlatSubTreeID[] subnodes) {
        init(graph, subnodes, 0, null);
    }

    /**
     * Constructs a FlatSubGraph instance using the given graph, flattened
     * subtree instructions, and nonadditive member keys.
     * 
     * @param graph the graph
     * @param subnodes the subtree roots
     * @param nonAdditiveMemberSet the keys of nonadditive members
     */
    public FlatSubGraph(Graph graph, FlatSubTreeID[] subnodes, Set nonAdditiveMemberSet) {
        init(graph, subnodes, 0, nonAdditiveMemberSet);
    }

    /**
     * Constructs a FlatSubGraph instance using the given graph, flattened
     * subtree instructions, and flags.
     * 
     * @param graph the graph
     * @param subnodes the subtree roots
     * @param flags the option flags
     */
    public FlatSubGraph(Graph graph, FlatSubTreeID[] subnodes, int flags) {
        init(graph, subnodes, flags, null);
    }

    /**
     * Does the bulk of setup and rollup calculation when constructing a new
     * instance.
     * 
     * @param graph the graph
     * @param subnodes the subtree roots
     * @param flags the option flags
     * @param nonAdditiveMemberSet the keys of nonadditive members
     */
    protected void init(Graph graph, FlatSubTreeID[] subnodes, int flags, Set nonAdditiveMemberSet) {
        int nodeSize = 0;

        this.graph = graph;
        this.flags = flags;
        nonWeightedEdgesOnly = (flags & NON_WEIGHTED_EDGES_ONLY) != 0;
        weightedEdgesOnly = (flags & WEIGHTED_EDGES_ONLY) != 0;
        this.nonAdditiveMemberSet = nonAdditiveMemberSet;
        if (subnodes != null) {
            for (int i = 0; i < subnodes.length; i++) {
                addSubnode(subnodes[i], i);
            }
        }
        // This dereferences graph before the null check below, so a null graph fails here with a
        // NullPointerException.
        if (!graph.isAllIntegerIDs()) {
            throw new IllegalArgumentException("Graph does not contain solely Integer ID values");
        }
        if (graph != null && subnodes != null) {
            nodeSize = graph.size();
        }
        // An empty graph or an empty subnode array leaves rollups and weights null and the array
        // size 0.
        if (nodeSize > 0 && subnodes.length > 0) {
            createIndexStorage();
            markSubNodes();
            calculateLevels(true);
            createRollups();
        }
    }

    /**
     * Returns the size of the output buffer needed for calculations.
     * 
     * @return the output array size
     * @see com.ralnoro.solutions.odcs.util.FlattenedRelationshipInterface#getArraySize
     *      ()
     */
    public int getArraySize() {
        return nodeCount;
    }

    /**
     * Given an InternalKey value, returns the index for that value in the
     * self-contained buffer used internally for calculation.
     * 
     * @param id the external key id
     * @return the internal calculation index
     * @see com.ralnoro.solutions.odcs.util.FlattenedRelationshipInterface#getArrayIndex
     *      (int)
     */
    public int getArrayIndex(int id) {
        int index = -1;
        FlatSubGraph.GraphNodeInfo info = null;

        if (infoArray != null) {
            int delta = id - low;

            // IDs outside the range give -1 instead of an exception.
            if (delta >= 0 && delta < infoArray.length) {
                info = infoArray[delta];
            }
        } else {
            info = getGraphNodeInfo(id);
        }
        if (info != null) {
            index = info.index;

            // Special case for top-level virtual children: use the index
            // the virtual children roll up into.
            if (info.virtualChildRollupIndex != -1) {
                index = info.virtualChildRollupIndex;
            }
        }
        return index;
    }

    /**
     * Returns a calculation rollup array where each element contains a pair of
     * integers demarcating the index of the child element that should be added
     * to the index of the parent element to create the parent's final total.
     * 
     * @return the rollup array
     * @see com.ralnoro.solutions.odcs.util.FlattenedRelationshipInterface#getRollups
     *      ()
     */
    public int[][] getRollups() {
        return rollups;
    }

    /**
     * Returns true if any of the rollup weights differ from 1.0.
     * 
     * @return <tt>true</tt> if there are weights, <tt>false</tt> otherwise.
     * @see com.ralnoro.solutions.odcs.util.FlattenedRelationshipInterface#hasWeights
     *      ()
     */
    public boolean hasWeights() {
        return hasWeights;
    }

    /**
     * Returns the list of multipliers used internally during calculation to
     * scale the rollup values.
     * 
     * @return the rollup weights
     * @see com.ralnoro.solutions.odcs.util.FlattenedRelationshipInterface#getRollupWeights
     *      ()
     */
    public double[] getRollupWeights() {
        return weights;
    }

    /**
     * Returns true if cycles exist in the graph.
     * 
     * @return <tt>true</tt> if a cycle exist in the graph, <tt>false</tt>
     *         otherwise
     * @see com.ralnoro.solutions.odcs.util.FlattenedRelationshipInterface#hasCycles
     *      ()
     */
    public boolean hasCycles() {
        return hasCycles;
    }

    /**
     * Runs through the calculation array and adds values to parents.
     * 
     * @param calculationValues the calculation array
     * @see com.ralnoro.solutions.odcs.util.FlattenedRelationshipInterface#solve
     *      (double[])
     */
    public void solve(double[] calculationValues) {
        if (!hasWeights) {
            for (int i = 0; i < rollups.length; i++) {
                // The rollups are ordered so that one forward pass is enough. Each child is final
                // before it is added to its parent.
                calculationValues[rollups[i][1]] += calculationValues[rollups[i][0]];
            }
        } else if (!hasCycles()) {
            for (int i = 0; i < rollups.length; i++) {
                calculationValues[rollups[i][1]] += calculationValues[rollups[i][0]] * weights[i];
            }
        } else {
            // A weighted cyclic graph cannot be solved in a single forward pass.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Sets up the data structures for pulling out the subtree information.
     */
    protected void createIndexStorage() {
        low = graph.lowID;
        // IDs are mapped directly to array slots by offset from lowID when the ID range is small
        // enough. Otherwise a hash map is used to avoid a huge, sparse array.
        int graphSize = Math.abs(graph.highID - low);

        if (graphSize <= Short.MAX_VALUE) {
            infoArray = new FlatSubGraph.GraphNodeInfo[graphSize + 1];
        } else {
            infoMap = new HashMap();
        }
    }

    /**
     * Initializes information when a subtree root is added.
     * 
     * @param subtreeInfo the subtree root
     * @param index the position of the subtree root
     */
    protected void addSubnode(FlatSubTreeID subtreeInfo, int index) {
        subnodes.add(subtreeInfo);
        if (subtreeInfo != null && !subtreeInfo.isVirtualChild()) {
            Integer keyID = new Integer(subtreeInfo.id);

            // The first subtree root with a given ID keeps the cross-reference. Later duplicates
            // are tied to it through lastRollups instead.
            if (!subnodeXref.containsKey(keyID)) {
                subnodeXref.put(keyID, new Integer(index));
            }
        }
        subnodeSize = subnodes.size();
    }

    /**
     * Stores the GraphNodeInfo information for a given element.
     * 
     * @param key the element id
     * @param elem the information to store
     */
    protected final void setGraphNodeInfo(Integer key, GraphNodeInfo elem) {
        if (infoArray != null) {
            infoArray[key.intValue() - low] = elem;
        } else {
            infoMap.put(key, elem);
        }
    }

    /**
     * Stores the GraphNodeInfo information for a given element.
     * 
     * @param key the element id
     * @param elem the information to store
     */
    protected final void setGraphNodeInfo(int key, GraphNodeInfo elem) {
        if (infoArray != null) {
            infoArray[key - low] = elem;
        } else {
            infoMap.put(new Integer(key), elem);
        }
    }

    /**
     * Returns the GraphNodeInfo element for a given element.
     * 
     * @param key the element id
     * @return the stored information, or <tt>null</tt>
     */
    protected final GraphNodeInfo getGraphNodeInfo(Integer key) {
        GraphNodeInfo retValue = null;

        if (infoArray != null) {
            retValue = infoArray[key.intValue() - low];
        } else {
            retValue = (GraphNodeInfo) infoMap.get(key);
        }
        return retValue;
    }

    /**
     * Returns the GraphNodeInfo element for a given element.
     * 
     * @param key the element id
     * @return the stored information, or <tt>null</tt>
     */
    protected final GraphNodeInfo getGraphNodeInfo(int key) {
        GraphNodeInfo retValue = null;

        if (infoArray != null) {
            retValue = infoArray[key - low];
        } else {
            retValue = (GraphNodeInfo) infoMap.get(new Integer(key));
        }
        return retValue;
    }

    /**
     * Returns the FlatSubTreeID object for a subtree root.
     * 
     * @param index the position of the subtree root
     * @return the subtree root
     */
    protected final FlatSubTreeID getSubnode(int index) {
        return (FlatSubTreeID) subnodes.get(index);
    }

    /**
     * Marks all the nodes in the problem subset.
     */
    protected void markSubNodes() {
        if (subnodes != null) {
            for (int i = 0; i < subnodes.size(); i++) {
                if (getSubnode(i) != null) {
                    FlatSubTreeID subTree = getSubnode(i);
                    Integer keyID = new Integer(subTree.id);
                    GraphNode subnode = graph.getGraphNode(keyID);

                    if (subnode != null) {
                        if (subTree.isVirtualChild() && subnode.getChildCount() > 0 && (Integer) subnodeXref.get(keyID) == null) { // NOSONAR
                        }
                        markSubNodes(subnode, i, getSubnode(i).isVirtualChild());
                    }
                }
            }
            // Every subtree root, including a null one, reserves the first subnodes.size() slots.
            // Slots for other nodes are handed out after these, starting here.
            nodeCount = subnodes.size();
        }
    }

    /**
     * Walks the hierarchy and marks every element in the problem subset.
     * 
     * @param node the node to mark
     * @param subIndex the subtree root position, or -1
     * @param inVirtualTree whether the node is a virtual child
     */
    protected void markSubNodes(GraphNode node, int subIndex, boolean inVirtualTree) {
        GraphNodeInfo info = getGraphNodeInfo(node.intId);

        if (info == null) {
            info = new GraphNodeInfo(node);
            info.nonAdditive = this.nonAdditiveMemberSet != null && this.nonAdditiveMemberSet.contains(node.id);
            setGraphNodeInfo(node.intId, info);
        }
        if (subIndex != -1) {
            // The first subtree that reaches a node claims its slot. When a later non-virtual
            // subtree reaches the same node, the earlier slot's value is copied into the later
            // slot by a final rollup.
            if (info.index == -1) {
                info.index = subIndex;
            } else if (!inVirtualTree) {
                if (info.virtualChildRollupIndex == -1) {
                    int[] tmpIndices = new int[2];

                    tmpIndices[0] = info.index;
                    tmpIndices[1] = subIndex;
                    lastRollups.add(tmpIndices);
                } else if (info.index != subIndex) {
                    int[] tmpIndices = new int[2];

                    tmpIndices[0] = info.index;
                    tmpIndices[1] = subIndex;
                    lastRollups.add(tmpIndices);
                }
            }
            if (inVirtualTree) {
                // A virtual child that is also an explicit subtree root takes that root's slot.
                // Its virtual position instead gets a rollup that runs first.
                Integer alt = (Integer) subnodeXref.get(node.id);

                if (alt != null) {
                    int[] tmpIndices = new int[2];

                    if (info.virtualChildRollupCount == 0) {
                        info.virtualChildRollupIndex = subIndex;
                        info.index = alt.intValue();
                        tmpIndices[0] = info.virtualChildRollupIndex;
                        tmpIndices[1] = info.index;
                    } else {
                        tmpIndices[0] = info.virtualChildRollupIndex;
                        tmpIndices[1] = subIndex;
                    }
                    firstRollups.add(tmpIndices);
                    info.virtualChildRollupCount++;
                }
            }
        }
        // Each node is expanded only once, so shared descendants and cycles do not cause infinite
        // recursion. Children of virtual nodes are not walked.
        if (!info.inSubset) {
            info.inSubset = true;
            if (!inVirtualTree) {
                for (int i = 0; i < node.children.size(); i++) {
                    GraphRelationship rel = (GraphRelationship) node.children.get(i);

                    if (nonWeightedEdgesOnly && rel.weighted) {
                        continue;
                    }
                    if (weightedEdgesOnly && !rel.weighted) {
                        continue;
                    }
                    markSubNodes(rel.child, -1, false);
                }
            }
        }
    }

    /**
     * Calculates the node's level.
     * 
     * @param assignIndex whether unindexed nodes get a new index
     */
    protected void calculateLevels(boolean assignIndex) {
        if (subnodes != null) {
            for (int i = 0; i < subnodes.size(); i++) {
                FlatSubTreeID subTree = getSubnode(i);

                if (subTree != null) {
                    GraphNodeInfo info = getGraphNodeInfo(subTree.id);

                    if (info == null || info.level == -1) {
                        calculateLevels(assignIndex, graph.getGraphNode(new Integer(subTree.id)), info, 0);
                    }
                }
            }
        }
    }

    /**
     * Assigns the computation index and calculates the level for a given
     * element.
     * 
     * @param assignIndex whether unindexed nodes get a new index
     * @param node the node
     * @param info the node's information, or <tt>null</tt> to look it up
     * @param level the level to assign
     */
    protected void calculateLevels(boolean assignIndex, GraphNode node, GraphNodeInfo info, int level) {
        if (node == null) {
            return;
        }
        if (info == null) {
            info = getGraphNodeInfo(node.intId);
        }
        if (info == null || !info.inSubset) {
            return;
        }
        if (info.index == -1) {
            if (assignIndex) {
                // Non-root subset nodes get slots in first-visit depth order.
                info.index = nodeCount++;
            } else if (!info.nonAdditive) {
                return;
            }
        }
        if (numLevels <= level) {
            numLevels = level + 1;
        }
        // Only a deeper level replaces the stored one, so a node reachable by several paths sits
        // below all of its parents. A cycle stops here once it returns to a node that is still
        // being walked.
        if (info.level >= level || info.onPath) {
            return;
        }
        info.level = level;
        info.onPath = true;
        int subLevel = -1;
        GraphNode subnode = null;
        int childCount = node.children.size();

        for (int i = 0; i < childCount; i++) {
            GraphRelationship name = (GraphRelationship) node.children.get(i);

            if (nonWeightedEdgesOnly && name.weighted) {
                continue;
            }
            if (weightedEdgesOnly && !name.weighted) {
                continue;
            }
            subnode = name.child;
            GraphNodeInfo infoRec = getGraphNodeInfo(subnode.intId);

            if (infoRec == null) {
                continue;
            }
            subLevel = level;
            // Redirected children share their parent's slot, so they stay on the same level.
            if (!infoRec.redirected) {
                subLevel++;
            }
            calculateLevels(assignIndex, subnode, infoRec, subLevel);
        }
        info.onPath = false;
    }

    /**
     * Calculates the number of parents, collapses out parents that aren't part
     * of the problem set, and returns an array of Lists containing
     * GraphNodeInfo elements for each level.
     * 
     * @param updateParents whether the parent arrays are rebuilt
     * @return the GraphNodeInfo elements per level
     */
    protected List[] getGraphNodeInfoByLevel(boolean updateParents) {
        int levelCount = numLevels;
        List[] levelLists = new List[levelCount];

        for (int i = 0; i < levelLists.length; i++) {
            levelLists[i] = new ArrayList();
        }

        Iterator iter = null;
        int i = 0;
        FlatSubGraph.GraphNodeInfo node = null;

        if (infoArray == null) {
            iter = infoMap.keySet().iterator();
        }
        for (;;) {
            if (infoArray != null) {
                if (i != infoArray.length) {
                    node = infoArray[i++];
                } else {
                    break;
                }
            } else if (iter.hasNext()) {
                node = (GraphNodeInfo) infoMap.get(iter.next());
            } else {
                break;
            }
            if (node == null || !node.inSubset) {
                continue;
            }
            if (updateParents) {
                // Parent entries skipped by the edge filters keep the default index 0 and are not
                // set to -1. The compaction only drops -1 entries.
                node.parentIndex = new int[node.node.getParentCount()];
                node.parentWeight = new double[node.parentIndex.length];
                boolean foundImplicit = false;

                for (int p = 0; p < node.parentIndex.length; p++) {
                    // Assign parent elements, don't worry if the parent is in
                    // the subset yet or not.
                    GraphRelationship rel = (GraphRelationship) node.node.parents.get(p);

                    if (nonWeightedEdgesOnly && rel.weighted) {
                        continue;
                    }
                    if (weightedEdgesOnly && !rel.weighted) {
                        continue;
                    }
                    // If the parent is assigned to the implicit root (i.e. it
                    // is no parent at all), flag this node for parent collapse
                    if (graph.isImplicitRoot(rel.parent)) {
                        foundImplicit = true;
                        node.parentIndex[p] = -1;
                    } else {
                        FlatSubGraph.GraphNodeInfo parent = getGraphNodeInfo(rel.parent.intId);

                        //
                        // If the parent is part of the problem subset,
                        // store the parent index now, otherwise mark the
                        // node for parent collapse on the way by
                        //
                        if (parent != null && parent.inSubset) {
                            node.parentIndex[p] = parent.index;
                            node.parentWeight[p] = rel.weight;
                        } else {
                            node.parentIndex[p] = -1;
                            foundImplicit = true;
                        }
                    }
                }
                if (foundImplicit) {
                    // Parent elements assigned to implicit root are
                    // elements that aren't assigned to anything else, so
                    // skip them. Collapse the parent array.
                    squeezeParentInfo(node);
                } else {
                    node.validParentCount = node.parentIndex.length;
                }
            }

            // An element must either have valid children or be not
            // redirected to another element to be added to the Lists.
            if (node.node.getChildCount() == 0 && (node.redirected || node.consolidated)) {
                continue;
            }
            levelLists[node.level].add(node);
        }

        // Sort the parent elements if applicable.
        if ((flags & NON_OPTIMIZED) == 0) {
            for (int j = 0; j < levelLists.length; j++) {
                if (levelLists[j] != null && levelLists[j].size() >= 2) {
                    sortByParentCount(levelLists[j]);
                }
            }
        }
        return levelLists;
    }

    /**
     * Sorts elements by parent count.
     * 
     * @param list the GraphNodeInfo elements to sort
     */
    protected void sortByParentCount(List list) {
        Collections.sort(list, parentCountComparator);
    }

    /**
     * Collapses the parent index array to prevent empty elements from counting
     * against the parent count.
     * 
     * @param node the node whose parent arrays are collapsed
     */
    protected final void squeezeParentInfo(GraphNodeInfo node) {
        // If an earlier squeeze already ran, only the first validParentCount entries hold live
        // data. The tail past that point is already -1 and is not scanned again.
        int inputIndex = node.parentIndex.length;

        if (node.validParentCount != -1) {
            inputIndex = node.validParentCount;
        }
        node.validParentCount = 0;
        for (int i = 0; i < inputIndex; i++) {
            if (node.parentIndex[i] != -1) {
                if (node.validParentCount != i) {
                    node.parentIndex[node.validParentCount] = node.parentIndex[i];
                    node.parentWeight[node.validParentCount] = node.parentWeight[i];
                }
                node.validParentCount++;
            }
        }
        for (int i = node.validParentCount; i < inputIndex; i++) {
            node.parentIndex[i] = -1;
        }
        // The sort keeps equal parent indexes next to each other. This lets the weight-merge loop
        // in createRollups and the positional comparison in consolidateSharedParents match parents
        // in order.
        sort(node.parentIndex, node.parentWeight, 0, node.validParentCount - 1);
    }

    /**
     * Sorts a parent weight array in tandem with a parent index array.
     * 
     * @param a the parent indexes
     * @param b the parent weights
     * @param lo the first position to sort
     * @param hi the last position to sort
     */
    void sort(int[] a, double[] b, int lo, int hi) {
        int i = lo;
        int j = hi;

        if (hi <= lo) {
            return;
        }
        int pivot = a[(lo + hi) / 2];
        double pivotKey = b[(lo + hi) / 2];

        while (i <= j) {
            // Sorts by parent index, and by weight when the indexes are equal. The empty loop
            // bodies just advance i and j.
            for (; i < hi && (a[i] == pivot ? !(b[i] >= pivotKey) : a[i] < pivot); i++) { // NOSONAR
            }
            for (; j > lo && (a[j] == pivot ? !(b[j] <= pivotKey) : a[j] > pivot); j--) { // NOSONAR
            }
            if (i <= j) {
                swap(a, b, i++, j--);
            }
        }
        if (lo < j) {
            sort(a, b, lo, j);
        }
        if (i < hi) {
            sort(a, b, i, hi);
        }
    }

    /**
     * Swaps the elements in a parent index Array in tandem with a parent weight
     * Array.
     * 
     * @param a the parent indexes
     * @param b the parent weights
     * @param i the first position
     * @param j the second position
     */
    private void swap(int[] a, double[] b, int i, int j) {
        int temp = a[i];

        a[i] = a[j];
        a[j] = temp;

        double tempKey = b[i];

        b[i] = b[j];
        b[j] = tempKey;
    }

    /**
     * Marks single-parent elements for redirection to their parent and collapse
     * elements with common parentage unless the NON_OPTIMIZED flag is set, then
     * builds the rollup and weight arrays.
     */
    protected void createRollups() {
        int passCount = 0;
        boolean finished = false;
        int[] idxIgnore = new int[nodeCount];

        for (int j = 0; j < idxIgnore.length; j++) {
            idxIgnore[j] = -1;
        }
        List[] levels = getGraphNodeInfoByLevel(true);
        boolean[] optPerLevel = new boolean[levels.length];
        boolean performedIgnores = false;

        // With NON_OPTIMIZED set, no optimization pass runs and rollups are built straight from
        // the parent arrays.
        finished = (flags & NON_OPTIMIZED) != 0;
        while (!finished) {
            passCount++;
            finished = true;
            if (passCount > 1) {
                if (performedIgnores) {
                    // Redirected nodes no longer add a level, so levels are recomputed without
                    // handing out new indexes and the level lists are rebuilt.
                    resetLevels();
                    calculateLevels(false);
                    levels = getGraphNodeInfoByLevel(false);
                }
                for (int j = 0; j < optPerLevel.length; j++) {
                    optPerLevel[j] = false;
                }
                for (int j = 0; j < idxIgnore.length; j++) {
                    idxIgnore[j] = -1;
                }
                performedIgnores = false;
            }

            for (int i = levels.length - 1; i >= 0; i--) {
                int sz = levels[i].size();

                for (int j = 0; j < sz; j++) {
                    GraphNodeInfo node = (GraphNodeInfo) levels[i].get(j);

                    // Subtree roots (index below subnodeSize) must keep their own slots because
                    // callers read results there. Nodes that are already merged, or that have no
                    // parent in the subset, are skipped.
                    if (node.redirected || node.consolidated || node.validParentCount == 0 || node.index < subnodeSize) {
                        continue;
                    }
                    if (node.nonAdditive) {
                        // A nonadditive node is given no index, which keeps it out of every rollup
                        // and of index patching.
                        node.index = -1;
                        continue;
                    }
                    if (node.validParentCount > 1) {
                        optPerLevel[i] = true;
                    }
                    // A single parent with weight 1.0 means the node's value would simply be added
                    // to the parent. The node can therefore share the parent's slot instead of
                    // taking a rollup step.
                    if (node.validParentCount == 1 && node.parentWeight[0] == 1.0) {
                        idxIgnore[node.index] = node.parentIndex[0];
                        node.redirected = true;
                        performedIgnores = true;
                    }
                }
            }
            // Redirections are applied before consolidation so the parent indexes compared there
            // are already compacted.
            if (performedIgnores) {
                collapseRedirectionIndex(idxIgnore, nodeCount);
                patchIndexPointers(idxIgnore);
                for (int j = 0; j < idxIgnore.length; j++) {
                    idxIgnore[j] = -1;
                }
            }

            boolean performedConsolidations = false;

            for (int i = levels.length - 1; i >= 0; i--) {
                if (!optPerLevel[i]) {
                    continue;
                }
                int sz = levels[i].size();

                for (int j = 0; j < sz; j++) {
                    GraphNodeInfo nodeA = (GraphNodeInfo) levels[i].get(j);

                    // Each level list is sorted by descending parent count when optimization is
                    // on. Once a node has fewer than two parents, no later node in the list can
                    // have more, so the loop stops.
                    if (nodeA.validParentCount < 2) {
                        break;
                    }
                    if (nodeA.redirected || nodeA.consolidated || nodeA.index < subnodeSize) {
                        continue;
                    }
                    if (nodeA.nonAdditive) {
                        continue;
                    }
                    if (consolidateSharedParents(nodeA, levels[i], j + 1, idxIgnore)) {
                        performedConsolidations = true;
                    }
                }
            }
            if (performedConsolidations) {
                collapseRedirectionIndex(idxIgnore, nodeCount);
                patchIndexPointers(idxIgnore);
            }
            for (int i = levels.length - 1; i >= 0; i--) {
                if (!optPerLevel[i]) {
                    continue;
                }
                int sz = levels[i].size();
                boolean orphan;
                boolean collapsedWeights = false;

                for (int j = 0; j < sz; j++) {
                    GraphNodeInfo nodeA = (GraphNodeInfo) levels[i].get(j);

                    if (nodeA.validParentCount < 2) {
                        break;
                    }
                    if (nodeA.index < subnodeSize || nodeA.nonAdditive || nodeA.redirected || nodeA.consolidated) {
                        continue;
                    }
                    orphan = false;
                    // Parent indexes are sorted, so a run of equal indexes shows one parent
                    // reached along several edges. The run is merged into its first entry by
                    // adding the weights, for example 0.5 + 0.5 becomes 1.0.
                    for (int p1 = 0; p1 < nodeA.validParentCount; p1++) {
                        if (nodeA.parentIndex[p1] == -1) {
                            continue;
                        }
                        for (int p2 = p1 + 1; p2 < nodeA.validParentCount; p2++) {
                            if (nodeA.parentIndex[p1] != nodeA.parentIndex[p2]) {
                                // The outer loop's p1++ then resumes at p2, the start of the next
                                // run.
                                p1 = p2 - 1;
                                break;
                            }
                            nodeA.parentWeight[p1] += nodeA.parentWeight[p2];
                            // Float sums such as 0.1 * 10 can land just off 1.0. Snapping them to
                            // exactly 1.0 lets the node qualify for redirection on the next pass.
                            if (Math.abs(1 - nodeA.parentWeight[p1]) <= WEIGHT_FUDGE) {
                                nodeA.parentWeight[p1] = 1;
                            }
                            nodeA.parentIndex[p2] = -1;
                            orphan = true;
                            collapsedWeights = true;
                            // A merged weight may now allow a redirection or consolidation, so
                            // another pass is needed.
                            finished = false;
                        }
                    }
                    if (orphan) {
                        squeezeParentInfo(nodeA);
                    }
                }
                // After weights are merged the parent counts change, so the list is sorted again.
                // This keeps the early break on fewer than two parents valid. When ignores
                // happened, the levels are rebuilt on the next pass anyway.
                if (collapsedWeights && !performedIgnores) {
                    sortByParentCount(levels[i]);
                }
            }
        }

        // Create Calculation Rollups.
        List[] buildRollups = new List[numLevels];
        List[] buildWeights = new List[numLevels];

        for (int i = 0; i < buildRollups.length; i++) {
            buildRollups[i] = new ArrayList();
            buildWeights[i] = new ArrayList();
        }
        for (int i = levels.length - 1; i >= 0; i--) {
            int sz = levels[i].size();

            for (int j = 0; j < sz; j++) {
                GraphNodeInfo node = (GraphNodeInfo) levels[i].get(j);

                if (node.redirected || node.consolidated || node.nonAdditive) {
                    continue;
                }
                for (int k = 0; k < node.validParentCount; k++) {
                    // Skips self-rollups, which merging can produce when a node and its parent end
                    // up sharing one index.
                    if (node.parentIndex[k] != -1 && node.parentIndex[k] != node.index) {
                        int[] rollup = new int[2];

                        rollup[0] = node.index;
                        rollup[1] = node.parentIndex[k];
                        // Rollups are grouped by the child's level. They are emitted deepest level
                        // first, so a child's total is complete before it is added to its parent.
                        buildRollups[node.level].add(rollup);
                        buildWeights[node.level].add(new Double(node.parentWeight[k]));
                    }
                }
            }
        }
        int totalSize = firstRollups.size() + lastRollups.size();

        for (int i = 0; i < buildRollups.length; i++) {
            totalSize += buildRollups[i].size();
        }
        int idx = 0;

        rollups = new int[totalSize][];
        // Virtual-child rollups must run before the hierarchy rollups, and the duplicate-subtree
        // rollups in lastRollups after them. The weights array below repeats the same order so
        // that weights[i] goes with rollups[i].
        for (int i = 0; i < firstRollups.size(); i++) {
            rollups[idx++] = (int[]) firstRollups.get(i);
        }
        for (int i = buildRollups.length - 1; i >= 0; i--) {
            for (int j = 0; j < buildRollups[i].size(); j++) {
                rollups[idx++] = (int[]) buildRollups[i].get(j);
            }
        }
        for (int i = 0; i < lastRollups.size(); i++) {
            rollups[idx++] = (int[]) lastRollups.get(i);
        }
        idx = 0;
        hasWeights = false;
        weights = new double[totalSize];
        for (int i = 0; i < firstRollups.size(); i++) {
            weights[idx++] = 1.0;
        }
        for (int i = buildWeights.length - 1; i >= 0; i--) {
            for (int j = 0; j < buildWeights[i].size(); j++) {
                Double d = (Double) buildWeights[i].get(j);

                weights[idx] = d.doubleValue();
                // Exact comparison is intentional: only weights that differ from 1.0 force the
                // weighted solve path.
                if (weights[idx] != 1.0) {
                    hasWeights = true;
                }
                idx++;
            }
        }
        for (int i = 0; i < lastRollups.size(); i++) {
            weights[idx++] = 1.0;
        }
    }

    /**
     * Iterates over downstream nodes in the same level and marks those with the
     * same parentage as the given node for redirection ignore.
     * 
     * @param nodeA the node to compare against
     * @param nodes the nodes of the level
     * @param start the first position to check
     * @param idxIgnore the redirection index
     * @return <tt>true</tt> if any node was consolidated
     */
    protected boolean consolidateSharedParents(GraphNodeInfo nodeA, List nodes, int start, int[] idxIgnore) {
        boolean performedConsolidations = false;
        int sz = nodes.size();

        for (int j = start; j < sz; j++) {
            GraphNodeInfo nodeB = (GraphNodeInfo) nodes.get(j);

            if (nodeB == nodeA) {
                continue;
            }
            if (nodeA.validParentCount != nodeB.validParentCount) {
                break;
            }
            if (nodeB.index < subnodeSize || nodeB.redirected || nodeB.consolidated) {
                continue;
            }
            boolean isMatched = true;

            for (int p1 = 0; p1 < nodeA.validParentCount; p1++) {
                if (nodeA.parentIndex[p1] != nodeB.parentIndex[p1] || nodeA.parentWeight[p1] != nodeB.parentWeight[p1]) {
                    isMatched = false;
                    break;
                }
            }
            if (isMatched) {
                idxIgnore[nodeB.index] = nodeA.index;
                nodeB.consolidated = true;
                performedConsolidations = true;
            }
        }
        return performedConsolidations;
    }

    /**
     * Fixes indexing by decrementing the position of all indexes after that of
     * a collapsed element, collapses parent weight arrays, and adjusts rollup
     * information.
     * 
     * @param idxIgnore the redirection index
     */
    protected void patchIndexPointers(int[] idxIgnore) {
        int j = 0;
        // Maps each surviving old index to its new compacted position. With nodeCount 5 and
        // indexes 1 and 3 ignored, the survivors 0, 2 and 4 become 0, 1 and 2.
        int[] adjIndices = new int[nodeCount];

        for (int i = 0; i < nodeCount; i++) {
            if (idxIgnore[i] == -1) {
                adjIndices[i] = j++;
            }
        }
        // No index was ignored, so every index stays where it is and nothing needs patching.
        if (j == nodeCount) {
            return;
        }
        if (infoArray != null) {
            for (int i = 0; i < infoArray.length; i++) {
                patchNodeIndexPointers(infoArray[i], idxIgnore, adjIndices);
            }
        } else {
            Iterator iter = infoMap.keySet().iterator();

            while (iter.hasNext()) {
                patchNodeIndexPointers((GraphNodeInfo) infoMap.get(iter.next()), idxIgnore, adjIndices);
            }
        }
        if (rollups != null) {
            for (int i = 0; i < rollups.length; i++) {
                int[] rollup = rollups[i];

                for (int k = 0; k < rollup.length; k++) {
                    int value = rollup[k];

                    // A rollup endpoint that was ignored is first sent to its redirection target
                    // and then to that target's compacted position. This relies on
                    // collapseRedirectionIndex having run first, so the target is itself a
                    // survivor.
                    if (idxIgnore[value] != -1) {
                        value = idxIgnore[value];
                    }
                    rollup[k] = adjIndices[value];
                }
            }
        }
        // From here on the compacted count is the buffer size, so idxIgnore sized by the old count
        // is still big enough.
        nodeCount = j;
    }

    /**
     * Applies index adjustments for a given node's index and parent indexes.
     * 
     * @param node the node to patch
     * @param idxIgnore the redirection index
     * @param adjIndices the adjusted indexes
     */
    protected final void patchNodeIndexPointers(GraphNodeInfo node, int[] idxIgnore, int[] adjIndices) {
        if (node == null || node.index == -1) {
            return;
        }
        int index = node.index;

        // Redirected and consolidated nodes take the index of the node they were merged into, so
        // later lookups go to that node's slot.
        if (idxIgnore[index] != -1) {
            index = idxIgnore[index];
        }
        node.index = adjIndices[index];
        // Merged nodes contribute no rollups of their own, so their parent arrays are left as they
        // are.
        if (node.redirected || node.consolidated || node.parentIndex == null) {
            return;
        }
        for (int i = 0; i < node.validParentCount; i++) {
            int parentIdx = node.parentIndex[i];

            if (parentIdx == -1) {
                continue;
            }
            if (idxIgnore[parentIdx] != -1) {
                parentIdx = idxIgnore[parentIdx];
            }
            node.parentIndex[i] = adjIndices[parentIdx];
        }
        // Patching can map two parents onto the same index. Squeezing sorts the parents so the
        // duplicate-parent pass in createRollups sees them side by side.
        squeezeParentInfo(node);
    }

    /**
     * Reassigns the level of every node to -1. Useful when a node is redirected
     * after shifting to the ignore index list and the levels are now wrong.
     */
    protected void resetLevels() {
        if (infoArray != null) {
            for (int i = 0; i < infoArray.length; i++) {
                if (infoArray[i] != null) {
                    infoArray[i].level = -1;
                }
            }
        } else {
            Iterator iter = infoMap.keySet().iterator();

            while (iter.hasNext()) {
                GraphNodeInfo node = (GraphNodeInfo) infoMap.get(iter.next());

                node.level = -1;
            }
        }
        numLevels = 0;
    }

    /**
     * Collapses the redirection list by an arbitrary number of levels.
     * 
     * @param idxIgnore the redirection index
     * @param size the number of entries to collapse
     */
    protected void collapseRedirectionIndex(int[] idxIgnore, int size) {
        for (int i = 0; i < size; i++) {
            if (idxIgnore[i] != -1) {
                int root;

                // Follows the redirection chain to its end, so an index redirected to an index
                // that was itself redirected ends up pointing at the final survivor. A chain such
                // as 7 -> 5 -> 2 becomes 7 -> 2. The loop assumes the chain has no cycle,
                // otherwise it never ends.
                for (root = idxIgnore[i]; idxIgnore[root] != -1; root = idxIgnore[root]) {
                    continue;
                }
                idxIgnore[i] = root;
            }
        }
    }

    // ////////////////// Inner Classes //////////////////
    /**
     * Bundle of useful information for the eventual rollup calculation.
     */
    private class GraphNodeInfo {
        // Instance Variables
        public GraphNode node;

        public int level;

        public boolean inSubset;

        public int index;

        public int validParentCount;

        public int[] parentIndex;

        public double[] parentWeight;

        public boolean redirected;

        public boolean consolidated;

        public int virtualChildRollupIndex;

        public int virtualChildRollupCount;

        public boolean nonAdditive;

        public boolean onPath;

        /**
         * Constructs a GraphNodeInfo instance for the given node.
         * 
         * @param node the graph node
         */
        public GraphNodeInfo(GraphNode node) {
            this.level = -1;
            this.index = -1;
            this.validParentCount = -1;
            this.virtualChildRollupIndex = -1;
            this.nonAdditive = false;
            this.node = node;
        }

        // //////////////////////// Methods ////////////////////////
        /**
         * Returns information about the node. Intended for debugging purposes.
         * 
         * @return the node description
         * @see java.lang.Object#toString()
         */
        public String toString() {
            StringBuffer outBuf = new StringBuffer();

            outBuf.append(node);
            outBuf.append(" lvl=");
            outBuf.append(level);
            outBuf.append(" index=");
            outBuf.append(index);
            outBuf.append(" in=");
            outBuf.append(inSubset);
            return outBuf.toString();
        }
    }

    // ////////////////// Comparator Class //////////////////
    /**
     * Sorts GraphNodeInfo instances in descending order by parent count.
     */
    private class GraphNodeInfoParentCountComparator implements Comparator {
        public GraphNodeInfoParentCountComparator() {
        }

        // Methods
        /**
         * Compares two GraphNodeInfo objects.
         * 
         * @param obj1 the first GraphNodeInfo
         * @param obj2 the second GraphNodeInfo
         * @return a negative value if the first has more valid parents, a
         *         positive value if it has fewer, 0 otherwise
         */
        public int compare(Object obj1, Object obj2) {
            int retValue = 0;
            FlatSubGraph.GraphNodeInfo node1 = (GraphNodeInfo) obj1;
            FlatSubGraph.GraphNodeInfo node2 = (GraphNodeInfo) obj2;

            // Orders by descending parent count, so nodes with the most parents come first. The
            // loops that break on fewer than two parents depend on this order.
            if (node1.validParentCount < node2.validParentCount) {
                retValue = 1;
            } else if (node1.validParentCount > node2.validParentCount) {
                retValue = -1;
            }
            return retValue;
        }
    }
}
