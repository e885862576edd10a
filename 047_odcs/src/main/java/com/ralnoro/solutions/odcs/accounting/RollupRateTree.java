package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Logic for taking a tree with associated rates and returning a set of buckets
 * to accumulate within. Each node carries a NodeInfo holding its ordinal in
 * the tree and the key of the rate assigned to it.
 * 
 * As an output, one provides a mapping between nodes in the original rate tree
 * and the subset of those nodes for which we wish to display results. The
 * other nodes are assigned to a bucket below the nearest containing displayed
 * node.
 * 
 * As an example, consider a corporate structure as follows.
 * 
 * <pre>
 *          a1
 *         / \
 *      a2    a5       
 *     / \     \
 *    a3  a4    a6
 * </pre>
 */
public final class RollupRateTree {
    /**
     * The root is a sentinel with no NodeInfo; it is recognised by having no parent and mapped to
     * ordinal -1.
     */
    private final TreeNode root;
    private final int[] displayNodes;
    private int newBuckets;

    public RollupRateTree(TreeNode root, int[] displayNodes) {
        this.root = root;
        this.displayNodes = displayNodes;
    }

    public void solve() {
        HashMap rateMap = new HashMap();

        // the cross map is configured with k=ordinal in tree and v=index in
        // displayNodes
        // -1 indicates that the node is not a display node
        // we use this map to figure out which nodes at the next level down
        // should be visible
        bucketMap.put(new Integer(-1), new Integer(-1));
        // Display nodes take buckets 0..n-1 in array order, so later buckets start at n; a
        // duplicate ordinal keeps only its last index.
        for (int i = 0; i < displayNodes.length; i++) {
            Integer key = new Integer(displayNodes[i]);
            Integer val = new Integer(i);
            bucketMap.put(key, val);
        }

        TreeNode lastDisplayParent = null;
        solve(root, lastDisplayParent, rateMap);
    }

    // k=tree ordinal in model
    // v=bucket number
    private final HashMap bucketMap = new HashMap();

    // k=bucket number
    // v=rate key
    private final HashMap bucketTypeMap = new HashMap();

    public Map bucketMap() {
        return new TreeMap(bucketMap);
    }

    public Map bucketTypeMap() {
        return new TreeMap(bucketTypeMap);
    }

    public ArrayList rollups() {
        return rollups;
    }

    /**
     * Groups tree ordinals by bucket; entries at -1, including the root seed, are left out.
     */
    public Map bucketCollection() {
        TreeMap tm = new TreeMap();
        Iterator iter = bucketMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Integer ordinal = (Integer) entry.getKey();
            Integer position = (Integer) entry.getValue();
            if (position.intValue() > -1) {
                Set set = (Set) tm.get(position);
                if (set == null) {
                    set = new TreeSet();
                    tm.put(position, set);
                }
                set.add(ordinal);
            }
        }

        return tm;
    }

    private final ArrayList<int[]> rollups = new ArrayList<>();

    /**
     * Depth-first pass. rateMap maps the rates of the ancestors up to the nearest displayed one to
     * their buckets; each node hands its children a map of its own, so sibling subtrees never see
     * each other's buckets.
     */
    void solve(TreeNode node, TreeNode lastDisplayParent, Map rateMap) {
        boolean isRoot = (node.parent() == null);
        Object ordinalKey = new Integer(isRoot ? -1 : node.info().treeOrdinal);
        Object rateKey = new Integer(isRoot ? -1 : node.info().rateKey);

        // The -1 seed entry for the root maps to -1, so the root is never displayed.
        boolean displayed = bucketMap.containsKey(ordinalKey)
                && ((Integer) bucketMap.get(ordinalKey)).intValue() > -1;
        boolean ancestorHasRate = rateMap.containsKey(rateKey);

        boolean haveDisplayAncestor = lastDisplayParent != null;
        boolean needRollup = false;
        TreeNode nextDisplayParent = displayed ? node : lastDisplayParent;

        HashMap nextRateMap = new HashMap();
        Integer position = null;

        if (displayed) {
            // A displayed node directly under the root has no display ancestor and is a top-level
            // bucket with no rollup.
            if (!haveDisplayAncestor) {
                needRollup = false;
            } else {
                needRollup = true;
            }

            // add child rate to map
            position = (Integer) bucketMap.get(ordinalKey);
            // Children that share this rate and are not displayed fold into this node's bucket.
            nextRateMap.put(rateKey, position);
            bucketTypeMap.put(position, rateKey);
        } else {
            if (!haveDisplayAncestor) {
                // no displayed ancestor: the node gets no bucket
                position = new Integer(-1);
                bucketMap.put(ordinalKey, position);
                needRollup = false;
            } else if (ancestorHasRate) {
                nextRateMap.putAll(rateMap);
                position = (Integer) rateMap.get(rateKey);
                bucketMap.put(ordinalKey, position);
                needRollup = false;
            } else {
                nextRateMap.putAll(rateMap);
                // New buckets are numbered after the display nodes; with 3 display nodes the first
                // new bucket is 3.
                position = new Integer(displayNodes.length + newBuckets++);
                bucketMap.put(ordinalKey, position);
                bucketTypeMap.put(position, rateKey);
                nextRateMap.put(rateKey, position);
                needRollup = true;
            }
        }

        // Children are solved before the rollup is recorded, so rollups list deeper buckets first.
        Iterator iter = node.children().iterator();
        while (iter.hasNext()) {
            TreeNode kid = (TreeNode) iter.next();
            solve(kid, nextDisplayParent, nextRateMap);
        }

        if (needRollup) {
            int from = position.intValue();

            // needRollup is only set when a display ancestor exists, so lastDisplayParent is not
            // null here.
            Integer parentOrdinalKey = new Integer(
                    lastDisplayParent.info().treeOrdinal);
            Integer parentPosition = (Integer) bucketMap.get(parentOrdinalKey);
            int to = parentPosition.intValue();

            // Pair of bucket numbers: accumulate bucket from into bucket to.
            int[] ru = { from, to };
            rollups.add(ru);
        }
    }

    private int size;
    private final ArrayList<TreeNode> nodeList = new ArrayList<>();
    private final RateTrees rt = new RateTrees();
    private final ArrayList<TreeNode> diffRTChildren = new ArrayList<>();

    /**
     * The display ordinals must be sorted before any isDisplayed call, so this step comes first.
     */
    public void solveWithTrees() {
        sortedDisplayNodes = copySort(displayNodes);
        size = size(root);
        int listSize = nodeList.size();
        assert listSize == size;
        recurse(root);
        separateTrees();
        findIndirectionBuckets();
    }

    void findIndirectionBuckets() {
        Iterator<TreeNode> iter = nodeList.iterator();
        while (iter.hasNext()) {
            TreeNode tn = iter.next();
            int rateKey = tn.info().rateKey;
            rt.addRoot(rateKey);
        }

        Map lastVisibleParent = new HashMap();
        depthFirstIB(root, lastVisibleParent);
    }

    /**
     * Each call copies the map, so entries made in one subtree never reach siblings or ancestors.
     */
    void depthFirstIB(TreeNode node, Map<Integer, TreeNode> lastVisibleParent) {
        Map newLastVisibleParent = new HashMap(lastVisibleParent);
        lastVisibleParent = newLastVisibleParent;

        boolean isRootNode = node.parent() == null;
        int rateKey = isRootNode ? -1 : node.info().rateKey;

        Integer rateKeyInt = new Integer(rateKey);
        boolean isDisp = isDisplayed(node);
        if (!isRootNode) {
            if (isDisp) {
                // A displayed node resets the map, so only rates under the nearest displayed
                // ancestor count.
                lastVisibleParent.clear();
                lastVisibleParent.put(rateKeyInt, node);
            } else {
                TreeNode indirectionNode = lastVisibleParent
                        .get(rateKeyInt);
                if (indirectionNode == null) {
                    diffRTChildren.add(node);
                }
            }
        }

        Iterator<TreeNode> iter = node.children().iterator();
        while (iter.hasNext()) {
            TreeNode kid = iter.next();
            depthFirstIB(kid, lastVisibleParent);
        }
    }

    /**
     * Returns false for the root; uses binary search, so sortedDisplayNodes must already be set.
     */
    boolean isDisplayed(TreeNode n) {
        if (n.parent() == null) {
            return false;
        }
        NodeInfo info = n.info();
        int treeOrdinal = info.treeOrdinal;
        int index = Arrays.binarySearch(sortedDisplayNodes, treeOrdinal);
        boolean isDisp = index >= 0;
        return isDisp;
    }

    void computeMinimalIndirection() {
        Iterator<TreeNode> iter = nodeList.iterator();
        while (iter.hasNext()) {
            TreeNode tn = iter.next();
            isDisplayed(tn);
        }

        LinkedList list = new LinkedList();
        list.addAll(root.children());
        while (!list.isEmpty()) {
            TreeNode n2 = (TreeNode) list.removeLast();
            list.addAll(n2.children());
        }
    }

    public void separateTrees() {
        Iterator<TreeNode> iter = nodeList.iterator();
        while (iter.hasNext()) {
            TreeNode tn = iter.next();
            int rateKey = tn.info().rateKey;
            rt.addRoot(rateKey);
        }
        depthFirst(root);
    }

    /**
     * Pushes a node's rate on entry and pops it after its children, so each rate's stack tracks
     * the current path.
     */
    void depthFirst(TreeNode node) {
        boolean isRootNode = node.parent() == null;
        int rateKey = isRootNode ? -1 : node.info().rateKey;
        if (!isRootNode) {
            rt.push(rateKey, node);
        }

        Iterator<TreeNode> iter = node.children().iterator();
        while (iter.hasNext()) {
            TreeNode kid = iter.next();
            depthFirst(kid);
        }

        if (!isRootNode) {
            rt.pop(rateKey);
        }
    }

    int[] copySort(int[] vec) {
        int n = vec.length;
        int[] iv = new int[n];
        System.arraycopy(vec, 0, iv, 0, n);
        // isDisplayed relies on binary search over this copy
        Arrays.sort(iv);
        return iv;
    }

    public int size() {
        return size;
    }

    private int[] sortedDisplayNodes;

    /**
     * Counts real nodes, skipping the root, and appends them to nodeList in pre-order; called
     * twice it would append duplicates.
     */
    int size(TreeNode n) {
        boolean realNode = n.parent() != null;
        int mySize = realNode ? 1 : 0;

        if (realNode)
            nodeList.add(n);

        Iterator<TreeNode> iter = n.children().iterator();
        while (iter.hasNext()) {
            TreeNode kid = iter.next();
            mySize += size(kid);
        }

        return mySize;
    }

    void recurse(TreeNode n) {
        if (n.parent() != null) {

        }

        Iterator<TreeNode> iter = n.children().iterator();
        while (iter.hasNext()) {
            recurse(iter.next());
        }
    }
}
