/*
 * Builds a navigable index over a member hierarchy from child/parent rows. The constructor creates
 * one node per row and can add a VC leaf under each parent. It then walks the tree once to assign
 * preorder, postorder and levels, and renumbers every node so that its index equals its postorder
 * position. All navigation methods (parents, children, siblings, level peers, ancestors,
 * descendants, common ancestors) work on these short indices, and the postorder numbering lets a
 * subtree be handled as a contiguous index range. Member ids and codes resolve to indices through
 * idToIndex and codeToIdx, where a negated id selects a VC node and id 0 the virtual root. Derived
 * results are built lazily on first request and cached in nodes or transient fields, while the
 * tree shape stays fixed after construction.
 */
package com.ralnoro.solutions.odcs.util;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CompressedIndexTree implements Serializable {
    /**
     * Named values for boolean parameters such as includeSelf and ignoreVCs; getIdom passes
     * !INCLUDE_SELF to ask for strict descendants only.
     */
    public static final boolean INCLUDE_SELF = true;
    public static final boolean IGNORE_VCS = true;

    /**
     * Marks non-leaf positions in the leaf redirection table, and is lastLeaf's value until that
     * table is built.
     */
    private static final int SENTINAL = -7733;
    /**
     * Index of the virtual root above all top-level members; real indices are non-negative shorts,
     * so it cannot collide with them. node() maps it to rootNode and parent() reports it as -1.
     */
    private static final short ROOT_IDX = Short.MIN_VALUE;
    /**
     * Counter shared by every tree in the process; each constructor takes the next value, so
     * getIdentifier tells instances apart.
     */
    private static final SynchronizedInt identifiers = new SynchronizedInt(0);

    /**
     * Cache switches: when one is false, the matching query recomputes on every call and leaves
     * the per-node cache field null.
     */
    private final boolean cacheIdoms;
    private final boolean cacheAncestors;
    private final boolean cacheDescendants;

    /**
     * Highest level assigned by setOrdersAndLevels; several rollup queries return early when it is
     * 0.
     */
    private short maxLevel = 0;
    /**
     * Member id to node index after renumbering; a negated member id maps to that member's VC node
     * and id 0 maps to ROOT_IDX.
     */
    private IntIntMap idToIndex;
    /**
     * After construction, position i holds the node whose postorder is i, so a node's descendants
     * occupy the indices just below it.
     */
    private Node[] nodes;
    /**
     * Virtual root holding the top-level members as children; it is not stored in nodes and never
     * receives a preorder, postorder or level.
     */
    private final Node rootNode;
    /**
     * levelPeers[l] lists the indices at level l in depth-first preorder, and a node's
     * levelOrdinal is its position in that array; levelSets holds the same members as index sets.
     */
    private short[][] levelPeers;
    private IndexSet[] levelSets;

    /**
     * One hierarchy position. idx, parentIdx, children and vcIndex first hold temporary
     * construction indices and are rewritten to postorder indices at the end of the constructor;
     * the array and set fields further down are per-node caches filled on demand.
     */
    public final static class Node implements Serializable {
        final int id;
        short idx;
        int parentId;
        /**
         * Position among the parent's children; leftSibling, rightSibling and cousin use it to
         * index the sibling array.
         */
        short childOrdinal;
        short parentIdx = -1;
        short level = -1;
        short levelOrdinal = -1;
        /**
         * Starts as the shared empty array so leaves can be iterated without a null check.
         */
        short[] children = ArrayUtil.EMPTY_SHORT_ARRAY;
        short preorder = -1;
        short postorder = -1;
        boolean isLeaf = false;
        boolean isVC = false;
        /**
         * Index of this node's VC child, or the node's own index when it has none.
         */
        short vcIndex;
        /**
         * Caller-owned payload set through setData; the copy constructor does not carry it over.
         */
        Object dataObj;
        IndexSet additiveAncestors;
        short[] ancestors;
        IndexSet additiveDescendants;
        short[] descendants;
        short[] descendantsIncludeSelf;
        short[] leafDescendants;
        short[] idoms;
        String code;
        boolean isAdditive;

        /**
         * vcIndex starts equal to idx so that vc() on a node without a VC child resolves to the
         * node itself.
         */
        public Node(short idx, int id, int parentId, int childOrdinal) {
            this.idx = idx;
            this.id  = id;
            this.parentId = parentId;
            this.childOrdinal = (short)childOrdinal;
            this.vcIndex = idx;
        }

        public Node(short idx, int id) {
            this.idx = idx;
            this.id  = id;
            this.vcIndex = idx;
        }

        /**
         * Copies the children and every cached array into new arrays, so the copy's arrays are not
         * shared with the source, and leaves dataObj null. The additive sets are passed through
         * IndexSetFactory.getInstance rather than assigned directly.
         */
        public Node(Node that) {
            this.id = that.id;
            this.idx = that.idx;
            this.parentId = that.parentId;
            this.childOrdinal = that.childOrdinal;
            this.parentIdx = that.parentIdx;
            this.level = that.level;
            this.levelOrdinal = that.levelOrdinal;
            if (that.children != null) {
                this.children = new short[that.children.length];
                System.arraycopy(that.children, 0, this.children, 0, that.children.length);
            }
            this.preorder = that.preorder;
            this.postorder = that.postorder;
            this.isLeaf = that.isLeaf;
            this.isVC = that.isVC;
            this.vcIndex = that.vcIndex;
            this.dataObj = null;
            if (that.additiveAncestors != null) {
                this.additiveAncestors = IndexSetFactory.getInstance(that.additiveAncestors);
            }
            if (that.ancestors != null) {
                this.ancestors = new short[that.ancestors.length];
                System.arraycopy(that.ancestors, 0, this.ancestors, 0, that.ancestors.length);
            }
            if (that.additiveDescendants != null) {
                this.additiveDescendants = IndexSetFactory.getInstance(that.additiveDescendants);
            }
            if (that.descendants != null) {
                this.descendants = new short[that.descendants.length];
                System.arraycopy(that.descendants, 0, this.descendants, 0, that.descendants.length);
            }
            if (that.descendantsIncludeSelf != null) {
                this.descendantsIncludeSelf = new short[that.descendantsIncludeSelf.length];
                System.arraycopy(that.descendantsIncludeSelf, 0, this.descendantsIncludeSelf, 0, that.descendantsIncludeSelf.length);
            }
            if (that.leafDescendants != null) {
                this.leafDescendants = new short[that.leafDescendants.length];
                System.arraycopy(that.leafDescendants, 0, this.leafDescendants, 0, that.leafDescendants.length);
            }
            if (that.idoms != null) {
                this.idoms = new short[that.idoms.length];
                System.arraycopy(that.idoms, 0, this.idoms, 0, that.idoms.length);
            }
            this.code = that.code;
            this.isAdditive = that.isAdditive;
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append(" idx ").append(this.idx);
            sb.append(" id ").append(this.id);
            sb.append(" code ").append(this.code);
            sb.append(" parentId ").append(this.parentId);
            sb.append(" parentIdx ").append(this.parentIdx);
            sb.append(" childOrdinal ").append(this.childOrdinal);
            sb.append(" level ").append(this.level);
            sb.append(" preorder ").append(this.preorder);
            sb.append(" postOrder ").append(this.postorder);
            if (children != null) {
                sb.append(" children ").append(Utils.toString(this.children));
            }
            if (this.ancestors != null) {
                sb.append(" ancestors ").append(Utils.toString(this.ancestors));
            }
            if (this.additiveAncestors != null) {
                sb.append(" additiveAncestors ").append(this.additiveAncestors.toString());
            }
            if (this.descendants != null) {
                sb.append(" descendants ").append(Utils.toString(this.descendants));
            }
            if (this.additiveDescendants != null) {
                sb.append(" additiveDescendants ").append(this.additiveDescendants.toString());
            }
            if (this.leafDescendants != null) {
                sb.append(" leafDescendants ").append(Utils.toString(this.leafDescendants));
            }
            if (this.idoms != null) {
                sb.append(" idoms ").append(Utils.toString(this.idoms));
            }
            sb.append("\n");
            return sb.toString();
        }
    }

    /**
     * Transient caches: after deserialization they are null, and each lazy getter rebuilds its
     * value on first use.
     */
    private transient IndexSet[] leafSets;
    private transient short[] memberIdxs;
    private transient short[] nonAdditiveMemberIdxs;
    private transient IndexSet nonAdditiveMemberIdxSet;
    private transient IndexSet[] rollupDescendants;
    private transient BitSetIndexSet allLeafsSet;
    private transient BitSetIndexSet allRollupsSet;
    private int[] memberIds;                     // member id of every node, VC nodes included
    private int[] uniqueMemberIds;               // distinct member ids, VC nodes not included
    /**
     * Node code to Integer index; VC nodes are listed under their owner's code plus ".vc".
     */
    private HashMap codeToIdx;
    private final int identifier;

    /**
     * Full set covering indices 0 through getMaxIndex(), or the empty set when there are no rows.
     */
    private final IndexSet allMbrsSet;

    /**
     * Builds with every cache turned on and with levels taken from tree depth.
     */
    public CompressedIndexTree(HierarchyMember[] hms, Member[] members, boolean createVCNodes) {
        this(hms, members, createVCNodes, true, true, true);
    }

    /**
     * Same as above but passes member property values, which can switch the levels to time-period
     * levels.
     */
    public CompressedIndexTree(HierarchyMember[] hms, Member[] members, boolean createVCNodes, MemberPropertyValue[] mpvs) {
        this(hms, members, createVCNodes, true, true, true, mpvs);
    }

    public CompressedIndexTree(HierarchyMember[] hms, Member[] members, boolean createVCNodes, boolean cacheIdoms, boolean cacheAncestors, boolean cacheDescendants) {
        this(hms, members, createVCNodes, cacheIdoms, cacheAncestors, cacheDescendants, null);
    }

    /**
     * Order of work: index members by id, sort a private copy of the rows and create one node per
     * row, link parents and children by temporary index, append VC nodes, compute orders and
     * levels, then renumber everything to postorder. A row whose child id has no Member raises
     * ODCSRuntimeException.
     */
    public CompressedIndexTree(HierarchyMember[] hms, Member[] members, boolean createVCNodes, boolean cacheIdoms,
            boolean cacheAncestors, boolean cacheDescendants, MemberPropertyValue[] mpvs) {

        identifier = identifiers.increment();
        this.cacheIdoms = cacheIdoms;
        this.cacheAncestors = cacheAncestors;
        this.cacheDescendants = cacheDescendants;
        // Member id to Member lookup, used to fill each node's code and additivity.
        IntObjMapBuilder bldr = new IntObjMapBuilder(members.length);
        for (int i=0; i < members.length; i++) {
            bldr.put(members[i].getId(), members[i]);
        }
        IntObjMap idToMemberMap = bldr.getMap((Member)null);

        // Starts at the row count and is incremented once per VC node, so after VC creation it
        // equals the final node count.
        short size = (short) hms.length;
        ArrayList nodeList = new ArrayList(size * 2);
        // Sorting a clone leaves the caller's array order untouched.
        hms = (HierarchyMember[])hms.clone();
        Arrays.sort(hms);

        HashMap idToTempIndexMap = new HashMap(size * 2);
        // childOrdinal restarts at 0 whenever the parent id differs from the previous row, so it
        // counts correctly only when rows with the same parent are adjacent after the sort.
        // Example: parent ids 5, 5, 7 give ordinals 0, 1, 0.
        int lastParentId = -1;
        int childOrdinal = 0;
        for (short idx=0; idx < hms.length; idx++) {
            HierarchyMember hm = hms[idx];
            assert hm.getChildId() != hm.getParentId();
            int parentId = hm.getParentId();
            childOrdinal = (parentId != lastParentId) ? 0 : childOrdinal + 1;
            lastParentId = parentId;
            Node n = new Node(idx, hm.getChildId(), parentId, childOrdinal);
            Member m = (Member)idToMemberMap.get(hm.getChildId());
            if (m == null) {
                throw new ODCSRuntimeException("Invalid member in child_parent table: hier: " + hm.getHierId() +
                        ", child: " + hm.getChildId());
            }
            n.code = m.getCode();
            // Type code 1 marks an additive member; any other value makes the node non-additive.
            n.isAdditive = m.getType() == 1;
            nodeList.add(n);
            // The temporary index is the row's position in the sorted array; a child id that
            // appears in more than one row keeps its last index here.
            idToTempIndexMap.put(new Integer(hm.getChildId()), new Short(idx));
        }
        FastIntMap idToTempIndex = FastIntMap.create(idToTempIndexMap);
        // Keys are the distinct child ids, so VC nodes appended later add nodes but no keys;
        // hasVCs compares these two counts.
        this.uniqueMemberIds = idToTempIndex.getKeys();

        // The root uses id 0 and ROOT_IDX; its children are collected separately, and it never
        // enters nodeList.
        rootNode = new Node(ROOT_IDX, 0, 0, 0);
        rootNode.levelOrdinal = 0;
        VarShortArray rootChildIdxs = new VarShortArray();

        // One child list per row index; children are appended in ascending row order, the same
        // order in which childOrdinal was counted.
        VarShortArray[] childIdxs = new VarShortArray[size];
        for (int i=0; i < childIdxs.length; i++) {
            childIdxs[i] = new VarShortArray();
        }
        for (short idx=0; idx < hms.length; idx++) {
            HierarchyMember hm = hms[idx];
            Node n = (Node)nodeList.get(idx);
            if (hm.isRoot()) {
                n.parentIdx = ROOT_IDX;
                rootChildIdxs.add(idx);
            } else {
                n.parentIdx = ((Short)idToTempIndex.get(hm.getParentId())).shortValue();
                childIdxs[n.parentIdx].add(idx);
            }
        }
        setRoots(rootChildIdxs);

        HashMap vcToNonVCTempIndexMap = new HashMap();
        // Covers only the original rows, because childIdxs was sized before any VC node was
        // appended.
        for (short idx=0; idx < childIdxs.length; idx++) {
            Node n = (Node)nodeList.get(idx);
            VarShortArray kids = childIdxs[idx];
            if (kids == null || kids.size() == 0) {
                n.isLeaf = true;
                n.children = ArrayUtil.EMPTY_SHORT_ARRAY;
            } else {
                n.isLeaf = false;
                // Each internal node gets one VC node: a leaf with the same member id, parentId
                // set to the owner's id, additive, a code ending in ".vc", and a childOrdinal
                // equal to the existing child count so that it sits last. Example: with three real
                // children the VC gets ordinal 3 and becomes children[3].
                if (createVCNodes && n.idx != ROOT_IDX) {
                    // size++ hands out the next temporary index, which matches the VC's position
                    // in nodeList because nodes are appended in index order.
                    short vcIdx = size++;
                    Node vc = new Node(vcIdx, n.id, n.id, kids.size());
                    vc.isVC = true;
                    vc.isLeaf = true;
                    vc.parentIdx = n.idx;
                    vc.code = n.code + ".vc";
                    vc.isAdditive = true;
                    nodeList.add(vc);
                    n.vcIndex = vcIdx;
                    kids.add(vcIdx);
                    // Remembered so that the owner's vcIndex and the negated-id lookup can be set
                    // after renumbering.
                    vcToNonVCTempIndexMap.put(new Short(vcIdx), new Short(idx));
                }
                n.children = kids.toArray();
            }
        }

        nodes = (Node[])nodeList.toArray(new Node[nodeList.size()]);

        // With property values the levels come from time-period levels; without them, or when null
        // comes back because the configuration flag is off, levels follow tree depth.
        HashMap timeLevelPeerMap = mpvs == null ? null : getTimeMemberPeerLevelMap(mpvs, idToTempIndexMap);
        // Fills preorder, postorder, level, levelOrdinal, maxLevel and levelPeers, all still
        // expressed in temporary indices.
        setOrdersAndLevels(timeLevelPeerMap);

        IntIntMapBuilder idToPOIndexMap = new IntIntMapBuilder(nodes.length + 1);
        codeToIdx = new HashMap(size * 2);
        // Renumbering pass. nodes is still in temporary order here, so every parent and child
        // reference is translated through nodes[temp].postorder before the array is replaced by
        // newNodes.
        Node[] newNodes = new Node[nodes.length];
        for (short i = 0; i < nodes.length; i++) {
            Node n = nodes[i];
            newNodes[n.postorder] = n;
            // ROOT_IDX and the unset value -1 are not real indices and are left unchanged.
            if (n.parentIdx != -1 && n.parentIdx != ROOT_IDX) {
                n.parentIdx = nodes[n.parentIdx].postorder;
            }
            for (short j=0; j < n.children.length; j++) {
                n.children[j] = nodes[n.children[j]].postorder;
            }
            // VC nodes share their owner's id, so only non-VC nodes claim the plain id key.
            if (!n.isVC) idToPOIndexMap.put(n.id, n.postorder);
            n.idx = n.postorder;
            // Resets vcIndex to the node's own new index. Owners of VC nodes are corrected in the
            // pass below, which therefore must run after this loop.
            n.vcIndex = n.postorder;
            codeToIdx.put(n.code, new Integer(n.idx));
        }

        for (short j=0; j < rootNode.children.length; j++) {
            rootNode.children[j] = nodes[rootNode.children[j]].postorder;
        }

        if (createVCNodes) {
            Iterator iter = vcToNonVCTempIndexMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry e = (Map.Entry)iter.next();
                short vcIdx = ((Short)e.getKey()).shortValue();
                short nonVCIdx = ((Short)e.getValue()).shortValue();
                short vcPOIdx = nodes[vcIdx].postorder;
                // Both lookups still go through temporary indices, because nodes is swapped for
                // newNodes only further down.
                nodes[nonVCIdx].vcIndex = vcPOIdx;
                // The negated member id is the key for the VC node, so idx(-id) returns it.
                idToPOIndexMap.put(-nodes[nonVCIdx].id, vcPOIdx);
            }
        }

        // Id 0 resolves to the virtual root.
        idToPOIndexMap.put(0, ROOT_IDX);
        idToIndex = idToPOIndexMap.getMap(-1);

        // Level peers are rewritten to postorder indices while nodes is still in temporary order,
        // and levelSets is built from the rewritten arrays.
        levelSets = new IndexSet[levelPeers.length];
        short[][] newLevelPeers = new short[levelPeers.length][];
        for (int i=0; i < levelPeers.length; i++) {
            newLevelPeers[i] = new short[levelPeers[i].length];
            for (int j=0; j < levelPeers[i].length; j++) {
                newLevelPeers[i][j] = nodes[levelPeers[i][j]].postorder;
            }
            levelSets[i] = ImmutableIndexSetFactory.getInstance(newLevelPeers[i]);
        }
        levelPeers = newLevelPeers;
        // From here on, nodes[i] is the node with postorder i.
        nodes = newNodes;
        allMbrsSet = size > 0 ? ImmutableIndexSetFactory.getFullIndexSet(getMaxIndex()) : ImmutableIndexSetFactory.getEmptyIndexSet();
    }

    public IndexSet getAllIdxs() {
        return allMbrsSet;
    }

    /**
     * Reports whether some member of upper lies among the rollup descendants (see
     * getRollupDescendants) of some member of lower, stopping at the first hit. With maxLevel 0 it
     * returns false without looking.
     */
    public boolean hasRollupAscendants(IndexSet lower, IndexSet upper) {
        if (this.maxLevel == 0) return false;
        IndexIterator itr = lower.iterator();
        for (int x = itr.next(); x >= 0; x = itr.next()) {
            if (getRollupDescendants(x).intersects(upper)) return true;
        }
        return false;
    }

    /**
     * Replaces a set of indices by the highest nodes whose whole subtree is covered, never
     * climbing past a node in upperBounds or a non-additive node. A single index comes back
     * unchanged. Two indices collapse to their parent only when they are that parent's only two
     * children and neither is in upperBounds; otherwise they come back unchanged. Larger sets use
     * two passes over a working copy.
     */
    public IndexSet commonAncestors(IndexSet leaves, IndexSet upperBounds) {
        if (leaves.size() == 1) {
            return leaves;
        }
        if (leaves.size() == 2) {
            int high = leaves.getHighValue();
            int low = leaves.getLowValue();
            int parent = parent(low);
            if (parent >= 0 && parent == parent(high) && children(parent).length == 2 &&
                    !upperBounds.contains(high) && !upperBounds.contains(low)) {
                return ImmutableIndexSetFactory.getInstance(parent);
            } else {
                return leaves;
            }
        }
        int maxVal = getMaxIndex();
        // dense starts as a mutable copy of the input and gains every internal node whose children
        // all report covered; retSet receives the answer.
        IndexSet dense = IndexSetFactory.getInstance(maxVal);
        dense.add(leaves);
        IndexSet retSet = IndexSetFactory.getInstance(maxVal);
        // The first pass marks covered internal nodes bottom-up, and the second collects the
        // topmost marked nodes.
        for (short j = 0; j < rootNode.children.length; j++) {
            commonAncestorWalk(nodes[rootNode.children[j]], dense, upperBounds);
        }
        for (short j = 0; j < rootNode.children.length; j++) {
            commonAncestorEarlyExit(nodes[rootNode.children[j]], dense, retSet);
        }
        return retSet;
    }

    /**
     * Post-order walk. A leaf is covered if it is in dense; an internal node is covered if every
     * child returned true, and it is then added to dense. The return value tells the parent
     * whether it may count this node, so a bounded or non-additive node can be marked itself but
     * never lets its parent be marked. Example: additive leaves A and B in the input under
     * additive unbounded P both return true, so P is added.
     */
    private boolean commonAncestorWalk(Node node, IndexSet dense, IndexSet upperBounds) {
        boolean kidsDense = true;
        for (short j = 0; j < node.children.length; j++) {
            boolean denseChild = commonAncestorWalk(nodes[node.children[j]], dense, upperBounds);
            if (!denseChild) {
                kidsDense = false;
            }
        }
        boolean selfDense = false;
        boolean inSet = dense.contains(node.idx);
        boolean bounded = upperBounds.contains(node.idx) || !node.isAdditive;
        boolean hasKids = node.children.length > 0;
        // An internal node that was already in the input stays in dense even when its children are
        // not all covered, so the second pass still returns it.
        if (hasKids) {
            selfDense = kidsDense;
            if (selfDense && !inSet) {
                dense.add(node.idx);
            }
        } else {
            selfDense = inSet;
        }
        return selfDense && !bounded;
    }

    /**
     * Top-down: the first marked node on each path goes into retSet and its subtree is skipped, so
     * nested marked nodes are not reported as well.
     */
    private void commonAncestorEarlyExit(Node node, IndexSet dense, IndexSet retSet) {
        boolean inSet = dense.contains(node.idx);
        if (inSet) {
            retSet.add(node.idx);
        } else {
            for (short j = 0; j < node.children.length; j++) {
                commonAncestorEarlyExit(nodes[node.children[j]], dense, retSet);
            }
        }
    }

    /**
     * Built once by scanning every node, with VC nodes counted as leaves; the cached value is the
     * immutable form.
     */
    public BitSetIndexSet getLeafIdxs() {
        BitSetIndexSet set = this.allLeafsSet;
        if (set == null) {
            set = (BitSetIndexSet) IndexSetFactory.getInstance(getMaxIndex(), 3);
            for (int i=nodes.length - 1; i >= 0; i--) {
                if (nodes[i].isLeaf) {
                    set.add(i);
                }
            }
            set = ImmutableIndexSetFactory.getBitSetInstance(set, false);
            allLeafsSet = set;
        }
        return set;
    }

    /**
     * All indices minus the leaf set, cached in allRollupsSet.
     */
    private BitSetIndexSet getRollupIdxs() {
        IndexSet set = this.allRollupsSet;
        if (set == null) {
            set = IndexSetFactory.getInstance(allMbrsSet);
            set.remove(getLeafIdxs());
            set = ImmutableIndexSetFactory.getBitSetInstance(set, false);
            allRollupsSet = (BitSetIndexSet) set;
        }
        return allRollupsSet;
    }

    public int getIdentifier() {
        return identifier;
    }

    /**
     * An empty list becomes the shared empty array.
     */
    private void setRoots(VarShortArray rootChildIdxs) {
        rootNode.children = rootChildIdxs.size() == 0 ? ArrayUtil.EMPTY_SHORT_ARRAY : rootChildIdxs.toArray();
    }

    /**
     * Runs one depth-first walk from the virtual root, then turns the per-level lists into
     * levelPeers and records each node's position as levelOrdinal. Each level value indexes an
     * array sized by the number of distinct levels, so the levels present must run exactly from 0
     * to that count minus 1.
     */
    private void setOrdersAndLevels(HashMap timeLevelPeerMap) {
        HashMap levelPeerListMap = new HashMap();
        maxLevel = 0;
        prePostLevel(rootNode, new short[]{0,0}, 0, levelPeerListMap, timeLevelPeerMap);
        Set keys = levelPeerListMap.keySet();
        this.levelPeers = new short[keys.size()][];
        for (Iterator iter = keys.iterator(); iter.hasNext();) {
            Integer lev = (Integer)iter.next();
            VarShortArray peers = (VarShortArray)levelPeerListMap.get(lev);
            short[] peerArray = peers.toArray();
            levelPeers[lev.intValue()] = peerArray;
            for (short i=0; i < peerArray.length; i++) {
                if (peerArray[i] != ROOT_IDX) nodes[peerArray[i]].levelOrdinal = i;
            }
        }
    }

    /**
     * value[0] and value[1] are the running preorder and postorder counters, shared through the
     * recursion. Preorder is taken on entry and postorder after all children, so each subtree's
     * postorders form a contiguous block ending at its root. The root takes neither and passes its
     * level on unchanged, so top-level members get level 0 in depth mode.
     */
    private void prePostLevel(Node n, short[] value, int level, HashMap levelPeerMap, HashMap timeLevelPeerMap) {
        //first member, get preorder and level
        int adjustedLevel = level;
        if (n != rootNode) {
            Integer lev = null;
            if (timeLevelPeerMap != null) {
                // In time mode the map value replaces the depth, so the depth passed down from the
                // parent is not used for this node. A child whose level number is smaller than its
                // parent's raises ODCSRuntimeException.
                lev = (Integer)timeLevelPeerMap.get(new Integer(n.id));
                adjustedLevel = lev.shortValue();
                int parentId = n.parentId;
                // parentId 0 marks a top-level member, which has no parent level to compare
                // against.
                if (parentId != 0) {
                    Integer parentLevel = (Integer) timeLevelPeerMap.get(new Integer(parentId));
                    int parentAdjustedLevel = parentLevel.shortValue();
                    if (parentAdjustedLevel > adjustedLevel) {
                        throw new ODCSRuntimeException("The time member(child) " + n.id + " has higher level than its parent member " + parentId);
                    }
                }
            } else {
                lev = new Integer(adjustedLevel);
            }
            n.level = lev.shortValue();
            VarShortArray peers = (VarShortArray)levelPeerMap.get(lev);
            if (peers == null) {
                peers = new VarShortArray();
                levelPeerMap.put(lev, peers);
            }
            peers.add(n.idx);
            maxLevel = (short)Math.max(maxLevel, adjustedLevel);
            // Assigned before visiting children, so a parent's preorder is lower than that of each
            // of its descendants.
            n.preorder = value[0]++;
        }
        short[] kids = n.children;
        int nextLevel = (n != rootNode) ? adjustedLevel + 1 : adjustedLevel;
        for (int i=0; i < kids.length; i++) {
            prePostLevel(nodes[kids[i]], value, nextLevel, levelPeerMap, timeLevelPeerMap);
        }

        //last member, get postorder
        if (n != rootNode) {
            // Assigned after all children, so a parent's postorder is higher than that of each
            // descendant; isDescendant relies on both orderings.
            n.postorder = value[1]++;
        }
    }

    /**
     * Attaches a caller-owned object to a node and returns it to the caller.
     */
    public Object setData(short idx, Object dataObj) {
        nodes[idx].dataObj = dataObj;
        return dataObj;
    }

    public Object getData(short idx) {
        return nodes[idx].dataObj;
    }

    /**
     * Only a bounds check; ROOT_IDX and other negative values report false.
     */
    public boolean contains(short idx) {
        return idx >= 0 && idx < nodes.length ;
    }

    public final int id(int idx) {
        return this.nodes[idx].id;
    }

    /**
     * Looks up the node index by member id; pass a negated id for the member's VC node, or 0 for
     * ROOT_IDX.
     */
    public final short idx(int id) {
        return (short)idToIndex.get(id);
    }

    /**
     * Returns -1 for an unknown code; VC nodes are found under their ".vc" codes.
     */
    public final short idx(String code) {
        Object o = codeToIdx.get(code);
        return o != null ? ((Integer)o).shortValue() : -1;
    }

    /**
     * Identity array from 0 to size()-1, built once and then shared by every caller.
     */
    public final short[] idxs() {
        if (memberIdxs == null) {
            memberIdxs = new short[size()];
            for (short i = 0; i < memberIdxs.length; i++) {
                memberIdxs[i] = i;
            }
        }
        return memberIdxs;
    }

    /**
     * Counts VC nodes too; the virtual root is not included.
     */
    public final short size() {
        return (short)nodes.length;
    }

    public final int getMaxIndex() {
        return this.nodes.length - 1;
    }

    public final boolean isLeaf(int idx) {
        return this.nodes[idx].isLeaf;
    }
    public final boolean isVC(short idx) {
        return this.nodes[idx].isVC;
    }

    /**
     * Returns -1 when pos is out of range or the node has no children.
     */
    public final short child(short parentIdx, short pos) {
        short[] kids = this.nodes[parentIdx].children;
        return kids.length > 0 && pos >= 0 && pos < kids.length ? kids[pos] : -1;
    }

    /**
     * Children of the virtual root, that is, the top-level members.
     */
    public final short[] children() {
        return this.rootNode.children;
    }

    public final short[] children(int idx) {
        return this.nodes[idx].children;
    }

    public final short childOrdinal(short idx) {
        return this.nodes[idx].childOrdinal;
    }

    public final short level(short idx) {
        return this.nodes[idx].level;
    }

    /**
     * Top-level members report -1 rather than ROOT_IDX.
     */
    public final short parent(int idx) {
        return nodes[idx].parentIdx != ROOT_IDX ? nodes[idx].parentIdx : -1;
    }

    /**
     * With ignoreVC set, a VC node reports -1, as if it had no parent.
     */
    public final short parent(short idx, boolean ignoreVC) {
        return ignoreVC && node(idx).isVC ? -1 : parent(idx);
    }

    /**
     * The node's VC child, or the node itself when it has none.
     */
    public final short vc(int idx) {
        return this.nodes[idx].vcIndex;
    }

    /**
     * Returns -1 for an unknown code.
     */
    public final short vc(String code) {
        Object o = codeToIdx.get(code);
        return o == null ? -1 : vc(((Integer)o).shortValue());
    }

    /**
     * For a VC node returns its owner, which is its parent; for any other node returns -1.
     */
    public final short nonVCOf(short idx) {
        Node node = this.nodes[idx];
        return node.isVC ? node.parentIdx : -1;
    }

    //checks if any VCs are present in tree
    public boolean hasVCs() {
       // The counts differ when nodes outnumber the distinct member ids, as happens once VC nodes
       // are appended.
       return this.nodes.length != this.uniqueMemberIds.length;
    }

    public final short[] descendants(short idx) {
        return descendants(idx, false);
    }

    /**
     * With caching off the result is computed on each call and returned without being stored in
     * the node. The result lists each node's
     * children array in pre-order of the internal nodes, with self appended last when requested;
     * it is not sorted.
     */
    public final short[] descendants(short idx, boolean includeSelf) {
        short[] descendants = includeSelf ? this.nodes[idx].descendantsIncludeSelf : this.nodes[idx].descendants;
        // Recomputes when caching is off or when the requested variant has not been cached yet;
        // the two variants are cached separately.
        if (!this.cacheDescendants || (includeSelf && (this.nodes[idx].descendantsIncludeSelf == null)) ||
                (!includeSelf && this.nodes[idx].descendants == null)) {
            ArrayList childArrays = new ArrayList();
            // The helper collects references to the nodes' own children arrays, and toArray copies
            // them, so the returned and cached result never aliases a children array.
            descendants(idx, childArrays, false);
            if (includeSelf) childArrays.add(new short[]{idx});
            descendants = toArray(childArrays);
            if (this.cacheDescendants) {
                if (includeSelf) {
                    this.nodes[idx].descendantsIncludeSelf = descendants;
                } else {
                    this.nodes[idx].descendants = descendants;
                }
            }
        }
        return descendants;
    }

    /**
     * Clones before sorting because descendants may return a cached array whose order must be
     * kept.
     */
    public IndexSet getDescendants(int idx, boolean includeSelf) {
        short[] descs = (short[])descendants((short)idx, includeSelf).clone();
        Arrays.sort(descs);
        return ImmutableIndexSetFactory.getInstance(descs);
    }

    /**
     * Adds each internal node's children array in pre-order. In leafOnly mode it instead adds one
     * single-element array per leaf, left to right. A leaf idx yields nothing.
     */
    protected final void descendants(int idx, ArrayList childArrays, boolean leafOnly) {
        short[] kids = this.nodes[idx].children;
        if (kids.length > 0) {
            if (!leafOnly) childArrays.add(kids);
        }
        for (int i=0; i < kids.length; i++) {
            if (!this.nodes[kids[i]].isLeaf) {
                descendants(kids[i], childArrays, leafOnly);
            } else {
                if (leafOnly) childArrays.add(new short[]{kids[i]});
            }
        }
    }

    /**
     * True when set contains any non-leaf index; with maxLevel 0 it answers false without building
     * the rollup set.
     */
    public final boolean containsRollup(IndexSet set) {
       if (maxLevel == 0) return false;
       return getRollupIdxs().intersects(set);
    }

    /**
     * Descendants reachable from idx through additive nodes only; a non-additive child is left out
     * together with its whole subtree. Cached in the node when descendant caching is on.
     */
    public final IndexSet additiveDescendants(int idx) {
        IndexSet descs;
        if (this.cacheDescendants && this.nodes[idx].additiveDescendants != null) {
            descs = this.nodes[idx].additiveDescendants;
        } else {
            descs = IndexSetFactory.getInstance(size() - 1);
            additiveDescendants(idx, descs);
            if (this.cacheDescendants) {
                this.nodes[idx].additiveDescendants = descs;
            }
        }
        return descs;
    }

    private final void additiveDescendants(int idx, IndexSet descs) {
        short[] kids = this.nodes[idx].children;
        for (int i=0; i < kids.length; i++) {
            if (nodes[kids[i]].isAdditive) {
                descs.add(kids[i]);
                additiveDescendants(kids[i], descs);
            }
        }
    }

    /**
     * Relies on postorder numbering: a node's descendants are exactly the indices from its
     * leftmost descendant up to idx minus 1. The set is seeded with that range, then loses every
     * non-additive node in it along with that node's own rollup descendants, so rollup stops at
     * non-additive nodes. Example: idx 6 whose leftmost descendant is 2 starts from 2 to 5.
     */
    public IndexSet getRollupDescendants(int idx) {
        IndexSet[] dsndts = this.rollupDescendants;
        if (dsndts == null) {
            dsndts = this.rollupDescendants = new IndexSet[nodes.length];
        }

        // Cached results come from the transient array; the removal step below recurses into
        // getRollupDescendants for lower indices, which fills their entries as well.
        if (dsndts[idx] != null) return dsndts[idx];

        if (isLeaf(idx)) {
            dsndts[idx] = ImmutableIndexSetFactory.getEmptyIndexSet();
            return dsndts[idx];
        }

        BitSetIndexSet set = (BitSetIndexSet) IndexSetFactory.getInstance(idx - 1);
        int minVal = leftMostDescendant(idx);
        set.add(minVal, idx);

        IndexSet noroll = getNonAdditiveIdxs();
        if (!noroll.isEmpty()) {
            IndexIterator itr = noroll.iterator();
            // Non-additive indices arrive in ascending order; those below minVal lie outside the
            // subtree, and the first one at or above idx ends the scan.
            for (int x = itr.next(); x >= 0; x = itr.next()) {
                if (x >= minVal) {
                    if (x >= idx) break;
                    if (set.remove(x)) set.remove(getRollupDescendants(x));
                }
            }
        }
        dsndts[idx] = ImmutableIndexSetFactory.getInstance(set);
        return dsndts[idx];
    }

    /**
     * Leaves reachable from idx by rollup, including idx itself when it is a leaf; cached per
     * index in leafSets.
     */
    public IndexSet getRollupDescendantLeafs(int idx) {
        IndexSet[] leafs = leafSets;
        if (leafs == null) {
            leafs = new IndexSet[size()];
            leafSets = leafs;
        }

        IndexSet set = leafs[idx];
        if (set == null) {
            set = IndexSetFactory.getInstance(idx);
            set.add(idx);
            set.add(getRollupDescendants(idx));
            set.retain(getLeafIdxs());
            set = ImmutableIndexSetFactory.getInstance(set);
            leafs[idx] = set;
        }
        return set;
    }

    /**
     * Adds each member's rollup descendants to a copy of the set and keeps only the leaves. With
     * maxLevel 0, the input set object itself is returned, not a copy.
     */
    public IndexSet getRollupDescendantLeafs(IndexSet set) {
       if (maxLevel == 0) return set;
       IndexSet leafs = IndexSetFactory.getInstance(set);
       IndexIterator itr = set.iterator();
       for (int x = itr.next(); x >= 0; x = itr.next()) {
           leafs.add(getRollupDescendants(x));
       }
       leafs.retain(getLeafIdxs());
       return leafs;
    }

    /**
     * Leaves under idx in left-to-right order; a leaf idx yields an empty array.
     */
    public final short[] leafDescendants(int idx) {
        short[] descendants;
        if (this.cacheDescendants && this.nodes[idx].leafDescendants != null) {
            descendants = this.nodes[idx].leafDescendants;
        } else {
            ArrayList childArrays = new ArrayList();
            descendants(idx, childArrays, true);
            descendants = toArray(childArrays);
            if (this.cacheDescendants) this.nodes[idx].leafDescendants = descendants;
        }
        return descendants;
    }

    /**
     * Every node except idx and its subtree, in preorder starting from the top-level members.
     */
    public final short[] nonDescendants(short idx) {
        VarShortArray nonDesc = new VarShortArray(size());
        nonDescendants(this.rootNode, idx, nonDesc);
        return nonDesc.toArray();
    }

    /**
     * Skipping the target also skips its subtree, because the recursion never enters it.
     */
    protected final void nonDescendants(Node n, short targetIdx, VarShortArray descArray) {
        short[] kids = n.children;
        for (int i=0; i < kids.length; i++) {
            if (kids[i] != targetIdx) {
                descArray.add(kids[i]);
                nonDescendants(this.nodes[kids[i]], targetIdx, descArray);
            }
        }
    }

    /**
     * Nearest parent first, up to and including the top-level member; the virtual root is never
     * included. Cached per node when ancestor caching is on.
     */
    public final short[] ancestors(short idx) {
        short[] ancestors;
        if (this.cacheAncestors && this.nodes[idx].ancestors != null) {
            ancestors = this.nodes[idx].ancestors;
        } else {
            VarShortArray anc = new VarShortArray();
            for (short parentIdx = this.nodes[idx].parentIdx; parentIdx != ROOT_IDX;
                 parentIdx = this.nodes[parentIdx].parentIdx) {
                anc.add(parentIdx);
            }
            ancestors = anc.toArray();
            if (this.cacheAncestors) {
                this.nodes[idx].ancestors = ancestors;
            }
        }
        return ancestors;
    }

    /**
     * For an additive node, collects parents upward and stops after adding the first non-additive
     * one, so that node is included but nothing above it. A non-additive node gets the empty set.
     */
    public final IndexSet additiveAncestors(int idx) {
        IndexSet additiveAncestors;
        if (this.cacheAncestors && this.nodes[idx].additiveAncestors != null) {
            additiveAncestors = this.nodes[idx].additiveAncestors;
        } else {
            if (this.nodes[idx].isAdditive) {
                additiveAncestors = IndexSetFactory.getInstance(size() - 1);
                for (short parentIdx = this.nodes[idx].parentIdx; parentIdx != ROOT_IDX;
                     parentIdx = this.nodes[parentIdx].parentIdx) {
                    additiveAncestors.add(parentIdx);
                    if (!this.nodes[parentIdx].isAdditive) break;
                }
            } else {
                additiveAncestors = ImmutableIndexSetFactory.getEmptyIndexSet();
            }
            if (this.cacheAncestors) {
                this.nodes[idx].additiveAncestors = additiveAncestors;
            }
        }
        return additiveAncestors;
    }

    /**
     * Concatenates the arrays in list order into one new array, sized by a first counting pass.
     */
    protected final short[] toArray(ArrayList shortArrays) {
        int len = 0;
        Iterator iter = shortArrays.iterator();
        while (iter.hasNext()) {
            short[] array = (short[])iter.next();
            len += array.length;
        }
        short[] joined = new short[len];
        int pos = 0;
        for (iter = shortArrays.iterator(); iter.hasNext();) {
            short[] array = (short[])iter.next();
            System.arraycopy(array, 0, joined, pos, array.length);
            pos += array.length;
        }
        return joined;
    }

    public final boolean isDescendant(int childIdx, int parentIdx) {
        return isDescendant(childIdx, parentIdx, false);
    }

    /**
     * Interval test on the traversal orders: a distinct node lies under parentIdx exactly when its
     * preorder is not lower and its postorder not higher than the parent's. Equal indices return
     * includeSelf.
     */
    public final boolean isDescendant(int childIdx, int parentIdx, boolean includeSelf) {
        return childIdx == parentIdx ? includeSelf : this.nodes[childIdx].preorder >= this.nodes[parentIdx].preorder &&
               this.nodes[childIdx].postorder <= this.nodes[parentIdx].postorder;
    }

    /**
     * node() maps ROOT_IDX to the virtual root, so for a top-level member this returns the first
     * top-level member.
     */
    public final short firstSibling(short idx) {
        return leftMostChild(this.nodes[idx].parentIdx);
    }

    public final short leftMostChild(int idx) {
        short[] kids = node(idx).children;
        return kids.length > 0 ? kids[0] : -1;
    }

    /**
     * Follows first children down to a leaf and returns idx itself for a leaf; with postorder
     * numbering this is the lowest index in idx's subtree.
     */
    public final short leftMostDescendant(int idx) {
        short lmChild = leftMostChild(idx);
        short dsndt = (short) idx;
        while (lmChild >= 0) {
            dsndt = lmChild;
            lmChild = leftMostChild(lmChild);
        }
        return dsndt;
    }

    /**
     * childOrdinal gives the position in the parent's children array; position 0 returns -1.
     */
    public final short leftSibling(short idx) {
        short[] sibs = this.nodes[idx].parentIdx == ROOT_IDX ? this.rootNode.children : this.nodes[this.nodes[idx].parentIdx].children;
        short pos = (short)(this.nodes[idx].childOrdinal - 1);
        return pos >= 0 ? sibs[pos] : -1;
    }

    /**
     * Finds the left peer on the same level, then returns that peer's rightmost descendant, or the
     * peer itself when it is a leaf; returns -1 at the start of the level.
     */
    public final short priorPeriodLeaf(short idx) {
        short lsib = leftSiblingInLevel(idx);
        return lsib == -1 ? -1 : rightMostDescendant(lsib, true);
    }

    public final short leftSiblingInLevel(short idx) {
        short level = this.nodes[idx].level;
        short pos = this.nodes[idx].levelOrdinal;
        short[] peers =  this.levelPeers[level];
        return pos == 0 ? -1 : peers[pos - 1];
    }

    /**
     * Peers from the start of the level up to and including idx, so the length is levelOrdinal +
     * 1.
     */
    public final short[] leftSiblingsInLevel(short idx) {
        short level = this.nodes[idx].level;
        short pos = this.nodes[idx].levelOrdinal;
        short[] peers =  this.levelPeers[level];
        short[] leftSibs = new short[pos+1];
        System.arraycopy(peers, 0, leftSibs, 0, pos+1);
        return leftSibs;
    }

    public final short lastSibling(short idx) {
        return rightMostChild(this.nodes[idx].parentIdx);
    }

    public final short lastSibling(short idx, boolean ignoreVCs) {
        return rightMostChild(this.nodes[idx].parentIdx, ignoreVCs);
    }

    /**
     * A VC node is appended as its owner's last child, so one step to the left gives the last real
     * child.
     */
    public final short rightMostChild(short idx, boolean ignoreVCs) {
        short rmc = rightMostChild(idx);
        return ignoreVCs && rmc >= 0 && node(rmc).isVC ? leftSibling(rmc) : rmc;
    }

    public final short rightMostChild(short idx) {
        short[] kids = node(idx).children;
        return kids.length > 0 ? kids[kids.length - 1] : -1;
    }

    public final short rightMostDescendant(short idx) {
        return rightMostDescendant(idx, false);
    }

    /**
     * With inclusive false, a leaf idx gives -1; with true, it gives idx.
     */
    public final short rightMostDescendant(short idx, boolean inclusive) {
        short rmDesc = inclusive ? idx : -1;
        for (short rmChild = rightMostChild(idx); rmChild != -1; rmChild = rightMostChild(rmChild)) {
            rmDesc = rmChild;
        }
        return rmDesc;
    }

    public final short rightMostDescendant(short idx, boolean inclusive, boolean ignoreVCs) {
       short rmDesc = inclusive ? idx : -1;
       for (short rmChild = rightMostChild(idx, ignoreVCs); rmChild != -1; rmChild = rightMostChild(rmChild, ignoreVCs)) {
           rmDesc = rmChild;
       }
       return rmDesc;
    }

    /**
     * VC nodes are not skipped, so the last real child's right sibling is its VC node when one
     * exists.
     */
    public final short rightSibling(short idx) {
        short[] sibs = siblings(idx);
        short pos = (short) (this.nodes[idx].childOrdinal + 1);
        return pos < sibs.length ? sibs[pos] : -1;
    }

    public final short[] siblings(short idx) {
        short[] sibs = this.nodes[idx].parentIdx == ROOT_IDX ? this.rootNode.children : this.nodes[this.nodes[idx].parentIdx].children;
        return sibs;
    }

    /**
     * Returns the shared level array itself, not a copy.
     */
    public final short[] sibblingsAtLevel(short lev) {
        return levelPeers[lev];
    }

    // child of idx's parent at the child position that templateIdx has under its own parent
    public final short cousin(short idx, short templateIdx) {
        // Returns -1 when idx is a top-level member or when that position lies past the end of the
        // parent's children.
        short childPos = nodes[templateIdx].childOrdinal;
        short parentIdx = parent(idx);
        return parentIdx < 0 ? -1 : child(parentIdx, childPos);
    }

    /**
     * With ignoreVCs set, steps through the level peers and counts only non-VC nodes until offset
     * of them have been passed; a VC start node gives -1. Example: for peers A, VC, B, idx A with
     * offset 1 skips the VC and returns B.
     */
    public final short peer(short idx, short offset, boolean ignoreVCs) {
        if (!ignoreVCs) return peer(idx, offset);
        if (offset == 0) return idx;
        if (node(idx).isVC) return -1;
        short[] peers =  this.levelPeers[this.nodes[idx].level];
        int delta = offset > 0 ? 1 : -1;
        int startPos = this.nodes[idx].levelOrdinal + delta;
        if (peers.length > 0 && (startPos >= 0 && startPos < peers.length)) {
            int goal = Math.abs(offset);
            int cnt = 0;
            for (int pos=startPos; cnt < goal && pos >= 0 && pos < peers.length; pos += delta) {
                if (!this.nodes[peers[pos]].isVC) {
                    if (++cnt == goal) return peers[pos];
                }
            }
        }
        return -1;
    }

    /**
     * Plain offset into the level peers; returns -1 when the target position falls off either end.
     */
    public final short peer(int idx, int offset) {
        short[] peers =  this.levelPeers[this.nodes[idx].level];
        short pos = (short)(this.nodes[idx].levelOrdinal + offset);
        return peers.length > 0 && (pos >= 0 && pos < peers.length) ? peers[pos] : -1;
    }

    /**
     * Lowest node that is one of the two indices or an ancestor of both. With caching on, the
     * first call for childIdx1 fills a row covering every index, so later calls with the same
     * first argument are array lookups.
     */
    public final int idom(int childIdx1, int childIdx2) {
        if (this.cacheIdoms) {
            if (this.nodes[childIdx1].idoms == null) {
                short[] idoms = new short[nodes.length];
                for (short i=0; i < idoms.length; i++) {
                    idoms[i] = (short) getIdom(childIdx1, (int)i);
                }
                nodes[childIdx1].idoms = idoms;
            }
            return nodes[childIdx1].idoms[childIdx2];
        } else {
            return getIdom(childIdx1, childIdx2);
        }
    }

    /**
     * Returns one index when it lies above or at the other, the shared parent when they are
     * siblings, and otherwise the first ancestor of idxA whose subtree holds idxB. Returns -1 when
     * the two sit under different top-level members or either is ROOT_IDX.
     */
    private final int getIdom(int idxA, int idxB) {
        if (idxA == ROOT_IDX || idxB == ROOT_IDX) return -1;
        if (idxA == idxB) return idxA;
        if (isDescendant(idxB, idxA, !INCLUDE_SELF)) return idxA;
        if (isDescendant(idxA, idxB, !INCLUDE_SELF)) return idxB;
        short parent = nodes[idxA].parentIdx;
        if (parent != ROOT_IDX && parent == nodes[idxB].parentIdx) return parent;
        while (parent != ROOT_IDX) {
            if (isDescendant(idxB, parent)) return parent;
            parent = nodes[parent].parentIdx;
        }
        return -1;
    }

    /**
     * Fills the holder with the level peers from start to end inclusive. Both must be on the same
     * level (error code 19), and start must not come after end (error code 20). The holder is
     * cleared first, so a thrown error leaves it empty.
     */
    public void membersInRange(short startMemberIdx, short endMemberIdx, VarShortArray memberIdxHolder) throws FormulaSetupException {
        memberIdxHolder.clear();
        short startLevel = level(startMemberIdx);
        short endLevel   = level(endMemberIdx);
        if (startLevel != endLevel) {
            throw new FormulaSetupException("startMember " + startMemberIdx + "(" + this.nodes[startMemberIdx].code + ")"
                    + " end member " + endMemberIdx + "(" + this.nodes[endMemberIdx].code + ")"
                    + " are not at same hierarchy level."
                    + " Please verify these members before and after the colon(:) operator in the formula.",
                    19,
                    new String[] {this.nodes[startMemberIdx].code, this.nodes[endMemberIdx].code});
        }
        short[] levelMemberIdxs = levelMembers(startLevel);
        int startPos = levelOrdinal(startMemberIdx);
        int endPos = levelOrdinal(endMemberIdx);
        if (startPos > endPos) {
            throw new FormulaSetupException("startMember " + startMemberIdx + "(" + this.nodes[startMemberIdx].code + ")"
                    + " must be defined before end member " + endMemberIdx + "(" + this.nodes[endMemberIdx].code + ")."
                    + " Please verify these members before and after the colon(:) operator in the formula.",
                    20,
                    new String[] {this.nodes[startMemberIdx].code, this.nodes[endMemberIdx].code});
        }
        for (int i=startPos; i<=endPos; i++) {
            memberIdxHolder.add(levelMemberIdxs[i]);
        }
    }

    /**
     * Positions are relative to currentIdx on its level. membersBetween writes -1 for positions
     * outside the level instead of throwing. Example: current at level ordinal 1 with offsets -3
     * and 0 gives -1, -1, peer 0, peer 1.
     */
    public void membersInRange(short currentIdx, int startOffset, int endOffset, VarShortArray memberIdxHolder) {
        short level = level(currentIdx);
        int currentPos = levelOrdinal(currentIdx);
        int startPos = currentPos + startOffset;
        int endPos   = currentPos + endOffset;
        membersBetween(level, startPos, endPos, memberIdxHolder);
    }

    /**
     * Absolute start and relative end, under the same level and order rules as above.
     */
    public void membersInRange(short currentIdx, short startMemberIdx, int endOffset, VarShortArray memberIdxHolder) throws FormulaSetupException {
        short startLevel = level(startMemberIdx);
        short currentLevel = level(currentIdx);
        if (startLevel != currentLevel) {
            throw new FormulaSetupException("startMember " + startMemberIdx + "(" + this.nodes[startMemberIdx].code + ")"
                    + " end member " + currentIdx + "(" + this.nodes[currentIdx].code + ")"
                    + " are not at same hierarchy level."
                    + " Please verify these members before and after the colon(:) operator in the formula.",
                    19,
                    new String[] {this.nodes[startMemberIdx].code, this.nodes[currentIdx].code});
        }
        int currentPos = levelOrdinal(currentIdx);
        int startPos = levelOrdinal(startMemberIdx);
        int endPos = currentPos + endOffset;
        if (startPos > endPos) {
            throw new FormulaSetupException("startMember " + startMemberIdx + "(" + this.nodes[startMemberIdx].code + ")"
                    + " must be defined before end member " + currentIdx + "(" + this.nodes[currentIdx].code + ")."
                    + " Please verify these members before and after the colon(:) operator in the formula.",
                    20,
                    new String[] {this.nodes[startMemberIdx].code, this.nodes[currentIdx].code});
        }
        membersBetween(startLevel, startPos, endPos, memberIdxHolder);
    }

    /**
     * Relative start and absolute end, under the same level and order rules.
     */
    public void membersInRange(short currentIdx, int startOffset, short endMemberIdx, VarShortArray memberIdxHolder) throws FormulaSetupException {
        short endLevel = level(endMemberIdx);
        short currentLevel = level(currentIdx);
        if (endLevel != currentLevel) {
            throw new FormulaSetupException("currentMember " + currentIdx + "(" + this.nodes[currentIdx].code + ")"
                    + " end member " + endMemberIdx + "(" + this.nodes[endMemberIdx].code + ")"
                    + " are not at same hierarchy level."
                    + " Please verify these members before and after the colon(:) operator in the formula.",
                    19,
                    new String[] {this.nodes[currentIdx].code, this.nodes[endMemberIdx].code});
        }
        int currentPos = levelOrdinal(currentIdx);
        int startPos = currentPos + startOffset;
        int endPos = levelOrdinal(endMemberIdx);
        if (startPos > endPos) {
            throw new FormulaSetupException("currentMember " + currentIdx + "(" + this.nodes[currentIdx].code + ")"
                    + " must be defined before end member " + endMemberIdx + "(" + this.nodes[endMemberIdx].code + ")."
                    + " Please verify these members before and after the colon(:) operator in the formula.",
                    20,
                    new String[] {this.nodes[currentIdx].code, this.nodes[endMemberIdx].code});
        }
        membersBetween(currentLevel, startPos, endPos, memberIdxHolder);
    }

    /**
     * Walks from startPos toward endPos one step at a time, forward or backward, and writes len =
     * |startPos - endPos| + 1 entries. Out-of-range positions become -1, so the holder length
     * always matches the requested span.
     */
    private void membersBetween(short level, int startPos, int endPos, VarShortArray memberIdxHolder) {
        memberIdxHolder.clear();
        int len = Math.abs(startPos - endPos) + 1;
        int pos = startPos;
        short[] levelMembers = levelMembers(level);
        for (int i=0; i<len; i++) {
            if (pos >= 0 && pos < levelMembers.length) {
                memberIdxHolder.add(levelMembers[pos]);
            } else {
                memberIdxHolder.add((short) -1);
            }
            pos = startPos <= endPos ? pos + 1 : pos - 1;
        }
    }

    public final String code(int idx) {
        return this.nodes[idx].code;
    }

    public final short[] levelPeers(short idx) {
        return levelPeers[nodes[idx].level];
    }

    public final short[] levelMembers(short level) {
        return levelPeers[level];        
    }

    public final short levelOrdinal(int idx) {
        return nodes[idx].levelOrdinal;
    }

    public final boolean isAdditive(int idx) {
        return nodes[idx].isAdditive;
    }

    public final short preOrder(short idx) {
        return nodes[idx].preorder;
    }

    public final short postOrder(short idx) {
        return nodes[idx].postorder;
    }

    public final short maxLevel() {
        return maxLevel;
    }

    /**
     * depth is used as a level value and returns the set of postorder indices at that level.
     */
    public IndexSet getMembersAtDepth(int depth) {
        return this.levelSets[depth];
    }

    /** Member id of every node by index; VC nodes carry the id of their non-VC member. */
    public final int[] memberIds() {
        if (memberIds == null) {
            memberIds = new int[nodes.length];
            for (int i=0; i<nodes.length; i++) {
                memberIds[i] = nodes[i].id;
            }
        }
        return memberIds;
    }

    /**
     * parentId 0 marks a top-level member; VC nodes carry their owner's id as parentId.
     */
    public boolean isRoot(short idx) {
        return this.nodes[idx].parentId == 0;
    }

    /**
     * Maps each preorder position to the node index found there.
     */
    public short[] getPreOrder() {
        short[] preorder = new short[nodes.length];
        for (int i=0; i<nodes.length; i++) {
            Node node = nodes[i];
            preorder[node.preorder] = node.idx;
        }
        return preorder;
    }

    /** Distinct ids of the hierarchy members, without VC nodes. */
    public final int[] uniqueMemberIds() {
        return uniqueMemberIds;
    }

    /**
     * Built once; the element order is the order ShortSet.toArray yields.
     */
    public short[] nonAdditiveMemberIdxs() {
        if (this.nonAdditiveMemberIdxs == null) {
            ShortSet nonAdditiveMembers = new ShortSet();
            for (short i=0; i < nodes.length; i++) {
                if (!nodes[i].isAdditive) {
                    nonAdditiveMembers.add(i);
                }
            }
            this.nonAdditiveMemberIdxs = nonAdditiveMembers.toArray();
        }
        return this.nonAdditiveMemberIdxs;
    }

    /**
     * Immutable set of non-additive indices, built once; getRollupDescendants consults it.
     */
    public IndexSet getNonAdditiveIdxs() {
        if (this.nonAdditiveMemberIdxSet == null) {
            IndexSet set = IndexSetFactory.getInstance(getMaxIndex());
            for (int i=0; i < nodes.length; i++) {
                if (!nodes[i].isAdditive) {
                    set.add(i);
                }
            }
            this.nonAdditiveMemberIdxSet = ImmutableIndexSetFactory.getInstance(set);
        }
        return this.nonAdditiveMemberIdxSet;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i=0; i < nodes.length; i++) {
            sb.append(nodes[i]).append("\n");
        }
        return sb.toString();
    }

    public void printTree() {
        System.out.println("\n");
        recurPrintTree(rootNode);
    }

    /**
     * Indents by level. The virtual root keeps level -1 and so prints with no indent, as do
     * top-level members at level 0.
     */
    public void recurPrintTree(Node node) {
        for (int i=0; i < node.level; i++) System.out.print("  ");
        if (node == rootNode) System.out.println("ROOT_NODE");
        else System.out.println(node.code);
        short[] kids = node.children;
        for (int i=0; i < kids.length; i++) {
            recurPrintTree(nodes[kids[i]]);
        }
    }

    /**
     * Lets callers pass ROOT_IDX wherever a parent index may be the virtual root.
     */
    private Node node(int idx) {
        return idx == ROOT_IDX ? rootNode : nodes[idx];
    }

    /**
     * Transient redirection tables; lastLeaf holds the number of leaves once getLeafRedirection
     * has run.
     */
    private transient int[] leafRedirection = null;
    private transient int[] indexRedirection = null;
    private transient int[] reverseRedirection = null;
    private transient int lastLeaf = SENTINAL;


    /**
     * Numbers the leaves 0, 1, 2 and so on in ascending index order, and marks non-leaves with
     * SENTINAL. Example: leaves at 0, 1 and 3 in a five-node tree give [0, 1, S, 2, S] and
     * lastLeaf 3.
     */
    public int[] getLeafRedirection() {
        if (leafRedirection == null) {
            IndexIterator iter = getLeafIdxs().iterator();
            int pos = 0;
            int[] leaves = new int[getMaxIndex() + 1];
            Arrays.fill(leaves, SENTINAL);
            int idx = iter.next();
            while (idx >= 0) {
                leaves[idx] = pos;
                idx = iter.next();
                pos++;
            }
            leafRedirection = leaves;
            lastLeaf = pos;
        }
        return leafRedirection;
    }

    /**
     * Extends the leaf numbering by giving non-leaves the numbers after the last leaf, again in
     * ascending index order. Continuing the example gives [0, 1, 3, 2, 4]. getLeafRedirection is
     * called first because it sets lastLeaf.
     */
    public int[] getRedirection() {
        if (indexRedirection == null) {
            int[] leaves = getLeafRedirection();
            int max = getMaxIndex();
            int[] indices = new int[max+1];
            System.arraycopy(leaves, 0, indices, 0, max+1);
            assert(lastLeaf != SENTINAL);
            int pos = lastLeaf;
            for (int idx = 0; idx <= max; idx++) {
                if (leaves[idx] == SENTINAL) {
                    indices[idx] = pos++;
                }
            }
            indexRedirection = indices;
        }
        return indexRedirection;
    }

    /**
     * Inverse of getRedirection, built by ArrayUtils.invertArray.
     */
    public int[] getReverseRedirection() {
        if (this.reverseRedirection == null) {
            this.reverseRedirection = ArrayUtils.invertArray(getRedirection());
        }
        return this.reverseRedirection;
    }

    //Calculate the cardinality of time periods, and assign levels to time members
    private HashMap getTimeMemberPeerLevelMap(MemberPropertyValue[] mpvs, HashMap hierarchyMemberIdsToIdxs) {
        // Null here makes the tree fall back to depth levels. Otherwise the result maps member id
        // to level rank. Only members of this hierarchy are considered, and each needs exactly one
        // level value known to PeriodTypeName.ALL_NONE_ZERO_LEVEL_MAP; unknown, duplicate or
        // missing values raise ODCSRuntimeException.
        if (!ODCSConfig.USE_TIME_HIERARCHY_FROM_LEVEL_NOT_ROOT_DEPTH) return null;
        HashMap timeMemberCardinalityMap = new HashMap();
        HashSet periodsLevelSet = new HashSet();
        int[] periodsCardinalityArray = new int[mpvs.length];
        int count = 0;

        HashSet uniqueTimeMemberSet = new HashSet();
        HashSet emptyTimeLevelCandidates = new HashSet();
        for (int i=0; i<mpvs.length; i++) {
            Integer mbrInteger = new Integer(mpvs[i].getMbrId());
            //ignore child that is not a member of time hierarchy
            if (! hierarchyMemberIdsToIdxs.containsKey(mbrInteger)) continue;

            // A member remains a candidate for the missing-level error from its first property
            // value until its level value is seen.
            if (uniqueTimeMemberSet.add(mbrInteger)) {
                emptyTimeLevelCandidates.add(mbrInteger);
            }
            if (mpvs[i].getPropId() != PropertyUtil.getLevelId().intValue()) {
                //ignore the member property value that is not level.
                continue;
            }
            String level = (String)mpvs[i].getValue();
            if (! PeriodTypeName.ALL_NONE_ZERO_LEVEL_MAP.containsKey(level)) {
                throw new ODCSRuntimeException("The time member " + mbrInteger.intValue() + " has undefined member property value in level " + level);
            }

            Integer cardinality = (Integer)PeriodTypeName.ALL_NONE_ZERO_LEVEL_MAP.get(level);
            // Each distinct level name contributes its cardinality once.
            if (periodsLevelSet.add(level)) periodsCardinalityArray[count++] = cardinality.intValue();
            timeMemberCardinalityMap.put(mbrInteger, cardinality);
            // A second level value for the same member finds it already removed, and the method
            // throws.
            if (! emptyTimeLevelCandidates.remove(mbrInteger)) {
                throw new ODCSRuntimeException("The time member " + mbrInteger.intValue() + " has duplicate member property values in level");
            }
        }
        if (emptyTimeLevelCandidates.size() > 0) {
            StringBuilder sb = new StringBuilder();
            Iterator iter = emptyTimeLevelCandidates.iterator();
            for (int missingCount = 0; iter.hasNext();) {
                if (missingCount > 0) {
                    sb.append(", ");
                }
                missingCount++;
                Integer idInteger = (Integer)iter.next();
                sb.append(idInteger.toString());
            }
            throw new ODCSRuntimeException("Missing level value in member property at time member(s) " + sb.toString());
        }

        // Cardinalities are ranked so that the largest gets level 0. Example: cardinalities 1, 4
        // and 12 sort to [1, 4, 12] and map to levels 2, 1 and 0.
        Arrays.sort(periodsCardinalityArray, 0, count);
        HashMap periodsCardinalityMap = new HashMap();
        for(int i=0; i<count; i++) periodsCardinalityMap.put(new Integer(periodsCardinalityArray[i]), new Integer(count-i-1));

        // Replaces each member's cardinality with its rank in place.
        for (Iterator iter = timeMemberCardinalityMap.entrySet().iterator(); iter.hasNext();) {
            Map.Entry e = (Map.Entry) iter.next();
            Integer cardinality = (Integer)e.getValue();
            e.setValue(periodsCardinalityMap.get(cardinality));
        }
        return timeMemberCardinalityMap;
    }
}
