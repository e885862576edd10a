/*
 * Builds a rooted hierarchy from parent/child rows plus outline members and answers navigation
 * queries (parents, children, siblings, level peers, descendants, ancestors, dominators, ranges)
 * by integer idx. The main constructor sorts the rows and gives them temporary indexes. It links
 * parents and children and can append a trailing "vc" child to each non-leaf. A recursive walk
 * from a synthetic root then numbers pre-order, post-order and levels, and every reference is
 * finally converted to post-order before the new node array is swapped in. Derived views such as
 * leaf and rollup sets, descendant and ancestor arrays, idom rows and redirection arrays are built
 * lazily and cached on the tree or on each Node. addTemporaryMembers is the only method that
 * changes the tree's shape, and it clears the tree-wide caches.
 */
package com.ralnoro.solutions.odcs.util;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.IntSet;
import com.ralnoro.solutions.collections.VarIntArray;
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
import com.ralnoro.solutions.odcs.data.MemberFactory;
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

/**
 * An implementation of a tree that uses internal indexes, rather than
 * memory pointers for all references to other nodes. Members (tree members)
 * are identified by an internal index (idx). These indexes are sequential.
 * That is, they go 0...N-1 where N is the number of members in the tree,
 * and follow the post-order of the tree.
 * Each index value i maps to a node in the tree at the array index nodes[i].
 * All other arrays are indexed in the same manner.
 *
 * Pre-order and post-order numbers allow an efficient descendant check: a descendant
 * of a node has a preorder number not less than the node's preorder and a postorder
 * number not greater than the node's postorder.
 *
 * Additionally, we also have a leaf redirection vector which maps the original 0 -> N-1
 * indexes to a mapping with leaf indexes pushed to 0 -> X-1 where X is the leaf count.
 */
public final class CompressedIndexTree implements Serializable {

    public final static boolean INCLUDE_SELF = true;

    public final static boolean IGNORE_VCS = true;

	/**
	 * Marks leafRedirection entries that belong to non-leaf nodes, and a lastLeaf that has not
	 * been computed yet; getRedirection looks for it to find the slots it must fill after the
	 * leaves.
	 */
	private static final int SENTINAL = -7733;

	/**
	 * Offset added to the last known member id so that temporary member ids
	 * do not clash with existing ids in the tree.
	 */
	private static final int TEMPORARY_CALCULATED_MEMBER_ID_OFFSET = 1000;

	/**  Special contiguous index for root node. */
	private static final int ROOT_IDX = Integer.MIN_VALUE;

    /**
     * Counter shared by every tree in the JVM: each tree built from rows takes the next value,
     * while the copy constructor keeps its source's identifier, so a copy reports the same
     * identifier as the tree it came from.
     */
    private static final SynchronizedInt    identifiers = new SynchronizedInt(0);

	/**
	 * Each flag decides whether the matching query stores its result on the Node and hands back
	 * that same shared object on later calls, or recomputes it on every call.
	 */
	private final boolean cacheIdoms;
	private final boolean cacheAncestors;
	private final boolean cacheDescendants;

	/**
	 * Highest level number assigned in prePostLevel; when it is 0, hasRollupAscendants,
	 * containsRollup and getRollupDescendantLeafs(IndexSet) return at once without building any
	 * set.
	 */
	private int	      maxLevel = 0;

	/**
	 * Maps a member id to its post-order idx; a vc is stored under the negated member id, id 0
	 * maps to ROOT_IDX, and ids not in the map give -1.
	 */
	private IntIntMap        idToIndex;
	/**
	 * Indexed by post-order idx once construction ends; the synthetic root is held apart in
	 * rootNode and is never an element here.
	 */
	private Node[]           nodes;
	/**
	 * Synthetic root with idx ROOT_IDX whose children are the top-level members; it is given no
	 * level, pre-order or post-order number.
	 */
	private final Node	     rootNode;
	/**
	 * One row per level holding member idxs in the left-to-right order of the walk; a node's
	 * levelOrdinal is its position in its row, so neighbours in a row may have different parents.
	 */
	private int[][]	         levelPeers;
	/**
	 * Immutable set form of each levelPeers row, rebuilt whenever the row is.
	 */
	private IndexSet[]	     levelSets;
	private int[]		     memberIds;			// member id of each idx

	/**
	 * Taken from the row map before any vc exists, so its length differs from nodes.length exactly
	 * when vcs were created, which hasVCs relies on.
	 */
	private int[]		     uniqueMemberIds;	// distinct member ids, VCs not included
	private HashMap<String, Integer> codeToIdx;	// full code -> contiguous idx map
	private final int        identifier;

	/**
	 * Full set 0..getMaxIndex(), or the empty set when the tree has no nodes; replaced when
	 * temporary members are appended.
	 */
	private IndexSet allMbrsSet;
	/**
	 * Identity array 0..size()-1 built on the first idxs() call and shared with every caller.
	 */
	private transient int[]	memberIdxs;

	/**
	 * Lazily built caches: being transient they start unset after deserialization and are rebuilt
	 * on demand, and both the copy constructor and addTemporaryMembers reset each of them.
	 */
	private transient int[]		nonAdditiveMemberIdxs;
	private transient IndexSet	nonAdditiveMemberIdxSet;
	private transient IndexSet[] rollupDescendants;
	private transient BitSetIndexSet   allLeafsSet;
	private transient BitSetIndexSet   allRollupsSet;
	private transient IndexSet[]       leafSets;
	private transient int[]	     leafRedirection = null;
	private transient int[]      indexRedirection = null;
	private transient int[]	     reverseRedirection = null;
	/**
	 * Number of leaves counted by getLeafRedirection, which is also the first redirected position
	 * handed to non-leaf nodes.
	 */
	private transient int        lastLeaf = SENTINAL;

	/**
	 * Per-member record; before the post-order pass idx, parentIdx, children and vcIndex hold
	 * temporary indexes, afterwards post-order idxs. The array and set fields below are caches
	 * filled by the tree's query methods only when the matching cache flag is on.
	 */
	public final static class Node implements Serializable, Cloneable {
		private static final long	serialVersionUID	= 1L;
		final int id;
		int idx;

		/**
		 * Member id of the parent row; isRoot treats 0 as top-level, and a vc stores its own
		 * member's id here.
		 */
		int parentId;
		/**
		 * Position among siblings, counted while reading the sorted rows; a vc gets the number of
		 * its member's real children, which makes it the last child.
		 */
		int childOrdinal;
		/**
		 * Parent idx, or Integer.MIN_VALUE (the same value as ROOT_IDX) for a top-level member; -1
		 * only until parents are linked.
		 */
		int parentIdx = -1;
		int level = -1;
		/**
		 * Position within levelPeers[level]; the root is given a fake 0.
		 */
		int levelOrdinal = -1;

		int[]	 children = ArrayUtil.EMPTY_INT_ARRAY;
		int	     preorder = -1;
		int	     postorder = -1;
		boolean	 isLeaf = false;
		boolean	 isVC = false;
		int	     vcIndex; // if not VC, points to vc if exists, else itself

		/**
		 * Caller payload set through setData; the copy constructor keeps it for every node but
		 * drops it for the root.
		 */
		Object   dataObj;

		IndexSet additiveAncestors;
		int[]	 ancestors;
		IndexSet additiveDescendants;
		int[]	 descendants;
		int[]	 descendantsIncludeSelf;
		int[]	 leafDescendants;
		int[]	 nonLeafDescendants;
		/**
		 * Row of getIdom results between this node and every idx, filled by idom when cacheIdoms
		 * is on.
		 */
		int[] 	 idoms;

		String        code;
		/**
		 * True when the outline member's type is 1 and for every vc; non-additive nodes stop
		 * rollups, additive walks and common-ancestor merging.
		 */
		boolean       isAdditive;

		/**
		 * vcIndex starts as the node's own idx, which is how "no vc" is expressed until one is
		 * created.
		 */
		public Node(final int idx, final int id, final int parentId, final int childOrdinal) {
			this.idx = idx;
			this.id = id;
			this.parentId = parentId;
			this.childOrdinal = childOrdinal;
			this.vcIndex = idx;
		}

		public Node(final int idx, final int id) {
			this.idx = idx;
			this.id = id;
			this.vcIndex = idx;
		}

		public Node(final Node that) {
			this(that,false);
		}

		/**
		 * Deep copy: every int array is copied element by element and each index set is passed
		 * through IndexSetFactory.getInstance, while keepData decides whether the caller payload
		 * is carried over.
		 */
		public Node(final Node that, final boolean keepData) {
			this.id = that.id;
			this.idx = that.idx;
			this.parentId = that.parentId;
			this.childOrdinal = that.childOrdinal;
			this.parentIdx = that.parentIdx;
			this.level = that.level;
			this.levelOrdinal = that.levelOrdinal;
			if(that.children != null) {
				this.children = new int[that.children.length];
				System.arraycopy(that.children, 0, this.children, 0, that.children.length);
			}
			this.preorder = that.preorder;
			this.postorder = that.postorder;
			this.isLeaf = that.isLeaf;
			this.isVC = that.isVC;
			this.vcIndex = that.vcIndex;
			this.dataObj = keepData? that.dataObj : null;

			if(that.additiveAncestors != null) {
				this.additiveAncestors = IndexSetFactory.getInstance(that.additiveAncestors);
			}
			if(that.ancestors != null) {
				this.ancestors = new int[that.ancestors.length];
				System.arraycopy(that.ancestors, 0, this.ancestors, 0, that.ancestors.length);
			}
			if(that.additiveDescendants != null) {
				this.additiveDescendants = IndexSetFactory.getInstance(that.additiveDescendants);
			}
			if(that.descendants != null) {
				this.descendants = new int[that.descendants.length];
				System.arraycopy(that.descendants, 0, this.descendants, 0, that.descendants.length);
			}
			if(that.descendantsIncludeSelf != null) {
				this.descendantsIncludeSelf = new int[that.descendantsIncludeSelf.length];
				System.arraycopy(that.descendantsIncludeSelf, 0, this.descendantsIncludeSelf, 0, that.descendantsIncludeSelf.length);
			}
			if(that.leafDescendants != null) {
				this.leafDescendants = new int[that.leafDescendants.length];
				System.arraycopy(that.leafDescendants, 0, this.leafDescendants, 0, that.leafDescendants.length);
			}
			if(that.nonLeafDescendants != null) {
				this.nonLeafDescendants = new int[that.nonLeafDescendants.length];
				System.arraycopy(that.nonLeafDescendants, 0, this.nonLeafDescendants, 0, that.nonLeafDescendants.length);
			}
			if(that.idoms != null) {
				this.idoms = new int[that.idoms.length];
				System.arraycopy(that.idoms, 0, this.idoms, 0, that.idoms.length);
			}
			this.code = that.code;
			this.isAdditive = that.isAdditive;
		}

		/**
		 *  For debugging
		 */
		@Override
		public String toString() {
			final StringBuffer sb = new StringBuffer();
			sb.append(" idx ").append(this.idx);
			sb.append(" id ").append(this.id);
			sb.append(" code ").append(this.code);
			sb.append(" parentId ").append(this.parentId);
			sb.append(" parentIdx ").append(this.parentIdx);
			sb.append(" childOrdinal ").append(this.childOrdinal);
			sb.append(" level ").append(this.level);
			sb.append(" preorder ").append(this.preorder);
			sb.append(" postOrder ").append(this.postorder);
			if (this.children != null) {
				sb.append(" children ").append(Utils.toString(this.children));
			}
			if(this.ancestors != null) {
				sb.append(" ancestors ").append(Utils.toString(this.ancestors));
			}
			if(this.additiveAncestors != null) {
				sb.append(" additiveAncestors ").append(this.additiveAncestors.toString());
			}
			if(this.descendants != null) {
				sb.append(" descendants ").append(Utils.toString(this.descendants));
			}
			if(this.additiveDescendants != null) {
				sb.append(" additiveDescendants ").append(this.additiveDescendants.toString());
			}
			if(this.leafDescendants != null) {
				sb.append(" leafDescendants ").append(Utils.toString(this.leafDescendants));
			}
			if(this.nonLeafDescendants != null) {
				sb.append(" nonLeafDescendants ").append(Utils.toString(this.nonLeafDescendants));
			}
			if(this.idoms != null) {
				sb.append(" idoms ").append(Utils.toString(this.idoms));
			}
			sb.append("\n");
			return sb.toString();
		}
	}

	/**
	 * Copies shape, lookup maps and level data, and copies every node together with its payload;
	 * all tree-wide lazy caches are left unset so the copy rebuilds them from its own arrays.
	 */
	public CompressedIndexTree(final CompressedIndexTree that) {
		try {
			this.cacheIdoms = that.cacheIdoms;
			this.cacheAncestors = that.cacheAncestors;
			this.cacheDescendants = that.cacheDescendants;
			this.maxLevel = that.maxLevel;
			this.idToIndex = (IntIntMap)((that.idToIndex == null)? (IntIntMap)null : that.idToIndex.clone());
			if (that.nodes == null) {
                this.nodes = null;
            }
            else {
				this.nodes = new Node[that.nodes.length];
				for (int i = 0; i < that.nodes.length; i++) {
					this.nodes[i] = new Node(that.nodes[i], true);
				}
			}

			// The root is copied without its payload.
			this.rootNode = new Node(that.rootNode);
			if (that.levelPeers == null) {
                this.levelPeers = (int[][]) null;
            }
			else {
				final int rows = that.levelPeers.length;
				this.levelPeers = new int[rows][];
				for (int i = 0; i < rows; i++) {
					this.levelPeers[i] = that.levelPeers[i] == null ? null : that.levelPeers[i].clone();
				}
			}

			if (that.levelSets == null) {
                this.levelSets = null;
            }
			else {
				final int rows = that.levelSets.length;
				this.levelSets = new IndexSet[rows];
				for (int i = 0; i < rows; i++) {
					this.levelSets[i] = (IndexSet)that.levelSets[i].clone();
				}
			}


			this.memberIds = that.memberIds == null ? null : that.memberIds.clone();
			this.uniqueMemberIds = that.uniqueMemberIds == null ? null : that.uniqueMemberIds.clone();
			this.codeToIdx = new HashMap<String, Integer>();
			codeToIdx.putAll(that.codeToIdx);
			// The identifier is kept rather than drawn from the shared counter.
			this.identifier = that.identifier;
            this.allMbrsSet = (IndexSet)(that.allMbrsSet == null ? null : that.allMbrsSet.clone());

            // reset all derived caches as needed
			this.memberIdxs = null;
			this.nonAdditiveMemberIdxs = null;
			this.nonAdditiveMemberIdxSet = null;
			this.rollupDescendants = null;
			this.allLeafsSet = null;
			this.allRollupsSet = null;
			this.leafSets = null;
			this.leafRedirection = null;
			this.indexRedirection = null;
			this.reverseRedirection = null;
			this.lastLeaf = SENTINAL;
		}
		catch (CloneNotSupportedException e) {
			ODCSRuntimeException r = new ODCSRuntimeException("unable to create clone of QueryCube");
			r.initCause(e);
			throw r;
		}
	}

	/**
	 * Convenience constructor that turns on idom, ancestor and descendant caching and takes no
	 * property values, so levels follow tree depth.
	 */
	public CompressedIndexTree(final HierarchyMember [] hierarchyMembers, final Member[] outlineMembers, final boolean createVCNodes) {
		this(hierarchyMembers, outlineMembers, createVCNodes, true, true, true);
	}

	public CompressedIndexTree(final HierarchyMember [] hierarchyMembers, final Member[] outlineMembers, final boolean createVCNodes, MemberPropertyValue[] mpvs) {
		this(hierarchyMembers, outlineMembers, createVCNodes, true, true, true, mpvs);
	}

	/**
	 * Passing no property values here means levels follow tree depth.
	 */
	public CompressedIndexTree(final HierarchyMember[] hierarchyMembers, final Member[] outlineMembers, final boolean createVCNodes, final boolean cacheIdoms, final boolean cacheAncestors, final boolean cacheDescendants) {
		this(hierarchyMembers, outlineMembers, createVCNodes, cacheIdoms, cacheAncestors, cacheDescendants, null);
	}

	public CompressedIndexTree(HierarchyMember[] hierarchyMembers, final Member[] outlineMembers, final boolean createVCNodes, final boolean cacheIdoms, final boolean cacheAncestors, final boolean cacheDescendants, MemberPropertyValue [] mpvs) {
		// Every tree built from rows draws a fresh identifier from the shared counter.
		this.identifier = CompressedIndexTree.identifiers.increment();
		this.cacheIdoms = cacheIdoms;
		this.cacheAncestors = cacheAncestors;
		this.cacheDescendants = cacheDescendants;

		// Lookup of outline members by id, used to read the code and type of each row's child; a
		// child missing from the outline aborts construction below.
		final IntObjMapBuilder bldr = new IntObjMapBuilder(outlineMembers.length);
		for(int i=0; i<outlineMembers.length; i++) {
			bldr.put(outlineMembers[i].getId(), outlineMembers[i]);
		}
		final IntObjMap idToMemberMap = bldr.getMap(null);

		int size = hierarchyMembers.length;
		// Capacity doubled to leave room for vc nodes, of which there is at most one per row.
		final ArrayList<Node> nodeList = new ArrayList<Node>(size * 2);
		// The array is cloned before sorting so the caller's array keeps its order; the sort uses
		// HierarchyMember's natural ordering.
		hierarchyMembers = hierarchyMembers.clone();
		Arrays.sort(hierarchyMembers);

		final HashMap<Integer, Integer> idToTempIndexMap = new HashMap<Integer, Integer>(size * 2);
		int lastParentId = -1;
		int childOrdinal = 0;
		for (int idx = 0; idx < hierarchyMembers.length; idx++) {
			HierarchyMember hm = hierarchyMembers[idx];
			assert hm.getChildId() != hm.getParentId();

			final int parentId = hm.getParentId();
			// Counts consecutive rows with the same parent id, so siblings get 0, 1, 2 only when
			// the sort puts them next to each other; the first row of a new parent restarts at 0.
			// Example: parent ids 5, 5, 7 give ordinals 0, 1, 0.
			childOrdinal = (parentId == lastParentId ? childOrdinal + 1 : 0);
			lastParentId = parentId;
			final Node n = new Node(idx, hm.getChildId(), parentId, childOrdinal);
			final Member m = (Member)idToMemberMap.get(hm.getChildId());
			if (m == null) {
				throw new ODCSRuntimeException("Invalid member in child_parent table: hier: " + hm.getHierId() + ", child: " + hm.getChildId());
			}
			n.code = m.getCode();
			// Type 1 marks an additive member.
			n.isAdditive = (m.getType() == 1);
			nodeList.add(n);
			// The temporary index is the row's position in the sorted array; a child id appearing
			// twice keeps only its last position here.
			idToTempIndexMap.put(new Integer(hm.getChildId()), new Integer(idx));
		}

		final FastIntMap idToTempIndex = FastIntMap.create(idToTempIndexMap);
		// Ids come from the row map, taken before vcs are created, so no vc is counted.
		this.uniqueMemberIds = idToTempIndex.getKeys();
		this.rootNode = new Node(CompressedIndexTree.ROOT_IDX,0,0,0);
		this.rootNode.levelOrdinal = 0;				// give root fake position in level 0.

		/*
		 * First record tentative parent-child relationships using the temp indexes
		 */
		final VarIntArray rootChildIdxs = new VarIntArray();
		// Sized by the original row count: vcs are appended later and never get children.
		final VarIntArray [] childIdxs = new VarIntArray[size];
		for(int i=0; i<childIdxs.length; i++) {
			childIdxs[i] = new VarIntArray();
		}

		// Find the children of each node
		for (int idx = 0; idx < hierarchyMembers.length; idx++) {
			final HierarchyMember hm = hierarchyMembers[idx];
			final Node n = nodeList.get(idx);
			// Top-level rows get Integer.MIN_VALUE, equal to ROOT_IDX, as parent and become
			// children of the synthetic root.
			if (hm.isRoot()) {
				n.parentIdx = Integer.MIN_VALUE;
				rootChildIdxs.add(idx);
			}
			else {
				// Parent's temporary index, looked up by the parent's member id among the child
				// rows.
				n.parentIdx = ((Integer)idToTempIndex.get(hm.getParentId())).intValue();
				childIdxs[n.parentIdx].add(idx);
			}
		}

		setRoots(rootChildIdxs);

		/*
		 * Create the vc nodes
		 */
		final HashMap<Integer, Integer> vcToNonVCTempIndexMap = new HashMap<Integer, Integer>();
		// The bound is the original row count, so vcs appended inside this loop are not visited
		// themselves.
		for (int idx = 0; idx < childIdxs.length; idx++) {
			final Node n = nodeList.get(idx);
			final VarIntArray kids = childIdxs[idx];

			if (kids == null || kids.size() == 0) {
				n.isLeaf = true;
				n.children = ArrayUtil.EMPTY_INT_ARRAY ;
			}
			else {
				n.isLeaf = false;
				// Each non-leaf gets one vc appended as its last child: a leaf, additive, sharing
				// the member id, code suffixed ".vc". Example: with 10 rows, the first non-leaf
				// met gets vc temp idx 10 and the next one 11.
				if (createVCNodes && n.idx != CompressedIndexTree.ROOT_IDX) {
					final  int vcIdx = size++;
					final Node vc = new Node(vcIdx, n.id, n.id, kids.size());
					vc.isVC = true;
					vc.isLeaf = true;
					vc.parentIdx = n.idx;
					vc.code = n.code + ".vc";
					vc.isAdditive = true;
					nodeList.add(vc);
					n.vcIndex = vcIdx;
					kids.add(vcIdx);
					vcToNonVCTempIndexMap.put(new Integer(vcIdx), new Integer(idx));
				}
				n.children = kids.toArray();
			}
		}

		// Still in temporary order; prePostLevel follows children through these temporary indexes.
		this.nodes = nodeList.toArray(new Node[nodeList.size()]);
		// Level override from property values, or null, in which case levels follow depth.
		HashMap<Integer, Integer> timeLevelPeerMap = (mpvs ==null)? null : getTimeMemberPeerLevelMap(mpvs, idToTempIndexMap);

		// Must run before the conversion loop: it assigns the pre/post numbers and fills
		// levelPeers with temporary indexes that the loops below translate.
		setOrdersAndLevels(timeLevelPeerMap);

		/*
		 * Convert from temporary idxs to post-order idxs
		 * Note that this will produce the idxs used from here on.
		 */
		final IntIntMapBuilder idToPOIndexMap = new IntIntMapBuilder(this.nodes.length+1);
		this.codeToIdx = new HashMap<String, Integer>(size*2);
        final Node[] newNodes = new Node[nodes.length];
        // Parents and children are translated through the old nodes array, still in temporary
        // order; it is replaced by newNodes only after levelPeers is converted too, so swapping
        // earlier would make these lookups hit the wrong nodes.
        for (int i = 0; i < nodes.length; i++) {
			final Node n = nodes[i];
			newNodes[n.postorder] = n;
			// A top-level node's parentIdx stays ROOT_IDX rather than being translated.
			if (n.parentIdx != -1 && n.parentIdx != CompressedIndexTree.ROOT_IDX) {
				n.parentIdx = nodes[n.parentIdx].postorder;
			}

			for(int j=0; j<n.children.length; j++) {
				n.children[j] = nodes[n.children[j]].postorder;
			}

			// A vc shares its member's id, so only real members are mapped here; vcs are added
			// under negated ids below.
			if (!n.isVC) {
				idToPOIndexMap.put(n.id,n.postorder);
			}
			n.idx = n.postorder;
			n.vcIndex = n.postorder;	//vc postorder, will be fixed below
			// vc codes end in ".vc", so they do not overwrite their member's entry.
			codeToIdx.put(n.code, new Integer(n.idx));
		}

		// Root children are translated separately because the root is not in nodes.
		for(int j=0; j<rootNode.children.length; j++) {
			rootNode.children[j] = nodes[rootNode.children[j]].postorder;
		}

		/*
		 * Fix vcs mappings
		 */
		if (createVCNodes) {
			final Iterator<Map.Entry<Integer, Integer>> iter = vcToNonVCTempIndexMap.entrySet().iterator();
			while (iter.hasNext()) {
				final Map.Entry<Integer, Integer> e = iter.next();
				int vcIdx = e.getKey().intValue();
				int nonVCIdx = e.getValue().intValue();
				final int vcPOIdx = nodes[vcIdx].postorder;
				nodes[nonVCIdx].vcIndex = vcPOIdx;
				idToPOIndexMap.put(-nodes[nonVCIdx].id, vcPOIdx);
			}
		}
		// Id 0 resolves to ROOT_IDX; ids absent from the map give -1.
		idToPOIndexMap.put(0, Integer.MIN_VALUE);
		this.idToIndex = idToPOIndexMap.getMap(-1);

        /* create index sets at all levels */
		this.levelSets = new IndexSet[this.levelPeers.length];
		final int[][] newLevelPeers = new int[this.levelPeers.length][];

		// Each level row is translated to post-order idxs; the left-to-right order of the walk is
		// kept.
		for (int i = 0; i < levelPeers.length; i++) {
			newLevelPeers[i] = new int[levelPeers[i].length];
			for(int j=0; j<levelPeers[i].length; j++) {
				newLevelPeers[i][j] = nodes[levelPeers[i][j]].postorder;
			}
			levelSets[i] = ImmutableIndexSetFactory.getInstance(newLevelPeers[i]);
		}
		this.levelPeers = newLevelPeers;
		this.nodes = newNodes;
		// size counts rows plus vcs, so an empty input gets the empty set.
		this.allMbrsSet = (size > 0)? ImmutableIndexSetFactory.getFullIndexSet(this.getMaxIndex()) : ImmutableIndexSetFactory.getEmptyIndexSet();
	}

	/**
	 * The ImmutableIndexSet instance for all members in this tree
	 */
	public IndexSet getAllIdxs() {
	    return this.allMbrsSet;
	}

	/**
	 * Defines if any member of the specified IndexSet has a rollup descendant within bounds.
	 */
	public boolean hasRollupAscendants(IndexSet set, IndexSet bounds) {
            // Returns true as soon as one member of set has a rollup descendant inside bounds. The
            // iterator signals the end with a negative value, and when every member is at level 0
            // the answer is false without any lookup.
            if(maxLevel == 0) return false;
            IndexIterator itr = set.iterator();
            for(int x = itr.next(); x >= 0; x = itr.next()) {
               if(getRollupDescendants(x).intersects(bounds)) {
        	 return true;
               }
            }
            return false;
	}

	public IndexSet commonAncestors(IndexSet leaves, IndexSet bounds) {
	    // short-circuit the easy cases
	    if (leaves.size() == 1) {
            return leaves;
        }
	    // Two members collapse only into a shared parent that has exactly two children, with
	    // neither member in bounds; additivity is not checked on this path. Otherwise the same set
	    // is returned.
	    if (leaves.size() == 2) {
	        int high = leaves.getHighValue();
            int low = leaves.getLowValue();

	        int parent = this.parent(low);
	        if (parent == this.parent(high) && parent != -1 && this.children(parent).length == 2 && !bounds.contains(high) && !bounds.contains(low)) {
	            return ImmutableIndexSetFactory.getInstance(parent);
            }
	        return leaves;
	    }

        // General case: a bottom-up walk marks ancestors whose children are all covered, then a
        // top-down walk keeps only the highest marked node on each path. Example: parent P with
        // children A and B, both additive and outside bounds, turns {A, B, C} into {P, C}. A vc is
        // a child too, so it must be covered for its member to be marked.
        final int maxVal = this.getMaxIndex();

        // walk the tree
        IndexSet dense = IndexSetFactory.getInstance(maxVal);
        dense.add(leaves);
        IndexSet retSet = IndexSetFactory.getInstance(maxVal);
        for(int j=0; j<rootNode.children.length; j++) {
            this.commonAncestorWalk(nodes[rootNode.children[j]], dense, bounds);
        }
        for(int j=0; j<rootNode.children.length; j++) {
            this.commonAncestorEarlyExit(nodes[rootNode.children[j]], dense, retSet);
        }

        return retSet;
	}

	/**
	 * Recurses into every child even after one fails, so marks are made throughout the subtree. A
	 * node with children is marked when every child returned true; a leaf counts only if it is in
	 * the set. The return tells the parent this node may merge upward: covered, outside bounds and
	 * additive. A node already in the input stays marked even when its children are not all
	 * covered.
	 */
	private boolean commonAncestorWalk(Node node, IndexSet dense, IndexSet bounds) {
	    boolean kidsDense = true;
        for(int j=0; j<node.children.length; j++) {
            boolean denseChild = this.commonAncestorWalk(nodes[node.children[j]], dense, bounds);
            if (!denseChild) kidsDense = false;
        }
        boolean selfDense = false;

        final boolean inSet = dense.contains(node.idx);
        final boolean bounded = bounds.contains(node.idx) || !node.isAdditive;
        final boolean hasKids = node.children.length > 0;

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
     * Adds the first marked node met on each path from the top and does not descend below it, so a
     * marked ancestor replaces its marked descendants in the result.
     */
    private void commonAncestorEarlyExit(Node node, IndexSet dense, IndexSet retSet) {
        final boolean inSet = dense.contains(node.idx);
        if (inSet) {
            retSet.add(node.idx);
        }
        else {
            for(int j=0; j<node.children.length; j++) {
                this.commonAncestorEarlyExit(nodes[node.children[j]], dense, retSet);
            }
        }
    }

	/**
	 * vcs are leaves, so they are included. The set is built once, frozen through
	 * ImmutableIndexSetFactory and cached until addTemporaryMembers clears it.
	 */
	public BitSetIndexSet getLeafIdxs() {
		BitSetIndexSet set = this.allLeafsSet;
		if(set == null) {
			set = (BitSetIndexSet)IndexSetFactory.getInstance(getMaxIndex(), 3);
			for(int i=nodes.length-1; i>=0; i--) {
				if (nodes[i].isLeaf) {
				    set.add(i);
                }
			}
			set = ImmutableIndexSetFactory.getBitSetInstance(set, false);
			this.allLeafsSet = set;
		}
		return set;
	}

	/**
	 * Every node with children, computed as all members minus the leaves and cached like the leaf
	 * set.
	 */
	private BitSetIndexSet getRollupIdxs() {
		IndexSet set = this.allRollupsSet;
		if(set == null) {
			set = IndexSetFactory.getInstance(this.allMbrsSet);
			set.remove(getLeafIdxs());
			set = ImmutableIndexSetFactory.getBitSetInstance(set, false);
			this.allRollupsSet = (BitSetIndexSet)set;
		}
		return this.allRollupsSet;
	}

	public int getIdentifier() {
		return this.identifier;
	}

	/**
	 * The root's children are the top-level temporary indexes in sorted row order.
	 */
	private void setRoots(final VarIntArray rootChildIdxs) {
		this.rootNode.children = (rootChildIdxs.size() == 0) ? ArrayUtil.EMPTY_INT_ARRAY  : rootChildIdxs.toArray();
	}

	/**
	 * Runs the walk with shared counters {pre-order, post-order}, then turns the per-level lists
	 * into levelPeers and stores each node's position in its row as levelOrdinal. Rows are placed
	 * by level number into an array sized by the count of distinct levels, so level numbers must
	 * run 0..k-1 without gaps, as depth numbering does.
	 */
	private void setOrdersAndLevels(HashMap<Integer, Integer> timeLevelPeerMap) {

		final HashMap<Integer, VarIntArray> levelPeerListMap = new HashMap<Integer, VarIntArray>();
		this.maxLevel = 0;
		this.prePostLevel(this.rootNode, new int[] { 0, 0 }, 0, levelPeerListMap, timeLevelPeerMap);

		final Set<Integer> keys = levelPeerListMap.keySet();
		this.levelPeers = new int[keys.size()][];
		final Iterator<Integer> iter = keys.iterator();
		while (iter.hasNext()) {
			final Integer lev = iter.next();
			final VarIntArray peers = levelPeerListMap.get(lev);
			final int[] peerArray = peers.toArray();
			this.levelPeers[lev.intValue()] = peerArray;
			for (int i=0; i<peerArray.length; i++) {
				if (peerArray[i] != CompressedIndexTree.ROOT_IDX)
                {
                    this.nodes[peerArray[i]].levelOrdinal = i;
                }
			}
		}
	}

	/**
	 * Recursively walks the tree calculating pre-order, post-order and level of each element
	 *
	 * @param n element to process
	 * @param value pre-order, post-order counter
	 * @param level current level of element
	 */
	private void prePostLevel(final Node n, final int[] value, final int level, final HashMap<Integer, VarIntArray> levelPeerMap, HashMap<Integer, Integer> timeLevelPeerMap) {
		// Depth-first walk: the pre-order number is taken before the children and the post-order
		// number after them, from the shared counter array, so numbering continues across
		// subtrees. The root takes no numbers and passes its own level 0 down, so top-level
		// members are level 0. Example: top-level A with one child B gives A pre 0, B pre 1, B
		// post 0, A post 1.
		int adjustedLevel = level;

		if (n != this.rootNode) {
			Integer lev = null;
			// With a time level map the level comes from the map, not from depth, and a parent
			// whose mapped level number is greater than its child's is rejected. A vc shares its
			// member's id, so it gets its member's level rather than one deeper.
			if (timeLevelPeerMap != null) {
				lev = timeLevelPeerMap.get(new Integer(n.id));
				adjustedLevel = lev.intValue();
				int parentId = n.parentId;
				if (parentId != 0) {
					Integer parentLevel = timeLevelPeerMap.get(new Integer(parentId));
					int parentAdjustedLevel = parentLevel.intValue();
					if (parentAdjustedLevel > adjustedLevel)
						throw new ODCSRuntimeException("The time member(child) " + n.id + " has higher level than its parent member " + parentId);
				}
			}
			else {
				lev = new Integer(adjustedLevel);
			}
			n.level = lev.intValue();
			VarIntArray peers = levelPeerMap.get(lev);
			if (peers == null) {
				peers = new VarIntArray();
				levelPeerMap.put(lev, peers);
			}
			peers.add(n.idx);
			// maxLevel tracks the level number actually assigned, mapped or by depth.
			this.maxLevel = Math.max(this.maxLevel, adjustedLevel);
			n.preorder = value[0]++;
		}

		final int[] kids = n.children;

		// do not add extra level at top of tree here, artificial level is not
		// counted
		final int nextLevel = (n != this.rootNode) ? adjustedLevel + 1 : adjustedLevel;

		for (int i = 0; i < kids.length; i++) {
			this.prePostLevel(this.nodes[kids[i]], value, nextLevel, levelPeerMap, timeLevelPeerMap);
		}

		// Don't assign post order to root
		if (n != this.rootNode)
		{
            n.postorder = value[1]++;
        }
	}

	/**
	 * Bind an object instance to the specified node. Callers can use it to add temporary data to this node. The returned object is the same as the new dataObj parameter.
	 */
	public Object setData(final int idx, final Object dataObj) {
		// Returns the argument so the call can be chained; the payload survives the copy
		// constructor for every node but the root.
		this.nodes[idx].dataObj = dataObj;
		return dataObj;
	}

	/**
	 * Get the object associated with node, if any.
	 */
	public Object getData(final int idx) {
		return this.nodes[idx].dataObj;
	}

	public boolean contains(int idx) {
		// True only for a real node idx; ROOT_IDX and -1 give false.
		return (idx >= 0 && idx < this.nodes.length);
	}

	public final int id(int idx) {
		return nodes[idx].id ;
	}

	public final int idx(final int id) {
		// A negated member id finds the member's vc, id 0 gives ROOT_IDX, and unknown ids give -1.
		return this.idToIndex.get(id);
	}

	public final int idx(final String code) {
		// A vc's code ends in ".vc" and resolves to the vc; codes of temporary members resolve as
		// well.
		final Object o = this.codeToIdx.get(code);
		return (o != null) ? ((Integer)o).intValue() : -1;
	}

	public final int[] idxs() {
		// The cached array is shared with every caller, so callers must not modify it; it is
		// rebuilt after addTemporaryMembers.
		if (this.memberIdxs == null) {
			memberIdxs = new int[size()];
			for (int i = 0; i < memberIdxs.length; i++)
			{
                this.memberIdxs[i] = i;
            }
		}
		return this.memberIdxs;
	}

	/**
	 * Returns number of nodes in tree, excluding root.
	 */
	public final int size() {
		// Counts vcs and temporary members as well as real members.
		return this.nodes.length;
	}

	public final int getMaxIndex() {
		// -1 for a tree with no nodes.
		return this.nodes.length - 1;
	}

	public final boolean isLeaf(final int idx) {
		return nodes[idx].isLeaf;
	}

	public final boolean isVC(final int idx) {
		return nodes[idx].isVC;
	}

	public final int child(final int parentIdx, final int pos) {
		final int[] kids = nodes[parentIdx].children;
		// -1 for a leaf or for a position outside the children array.
		return  ((kids.length > 0 && pos >= 0 && pos < kids.length) ? kids[pos] : -1);
	}

	public final int[] children() {
		// Returns the root's own array, so changing it changes the tree.
		return rootNode.children;
	}

	public final int[] children(final int idx) {
		return nodes[idx].children;
	}

	public final int childOrdinal(int idx) {
		return nodes[idx].childOrdinal ;
	}

	public final int level(final int idx) {
		return nodes[idx].level;
	}

	/**
	 * @return the parent or -1 if this is root element
	 */
	public final int parent(final int idx) {
		return (nodes[idx].parentIdx != CompressedIndexTree.ROOT_IDX ? nodes[idx].parentIdx : -1);
	}

	/**
	 * @return the parent or -1 if this is root element, or a vc when ignoreVC is set
	 */
	public final int parent(final int idx, boolean ignoreVC) {
		return ignoreVC && node(idx).isVC ? -1 : parent(idx);
	}

	/**
	 * @return the idx of the corresponding vc node, or idx itself if the element has none.
	 */
	public final int vc(final int idx) {
		return nodes[idx].vcIndex;
	}

	public final int vc(final String code) {
		final Object o = this.codeToIdx.get(code);
		return (o == null) ? -1 : vc(((Integer)o).intValue());
	}

	public final int nonVCOf(final int idx) {
		// A vc's parent is its member, so this maps a vc back to the member; a non-vc gives -1.
		final Node node = nodes[idx];
		return node.isVC ? node.parentIdx : -1;
	}

	public boolean hasVCs() {
		// Temporary members grow nodes and uniqueMemberIds by the same amount, so they do not
		// change the answer.
		return nodes.length != uniqueMemberIds.length;
	}

	public final int[] descendants(final int idx) {
		return descendants(idx, false);
	}

	/**
	 * Returns direct and indirect descendants of member idx
	 *
	 * @param int
	 *            idx - index of member
	 * @return int[] - descendant idxs
	 */
	public final int[] descendants(final int idx, final boolean includeSelf) {
		// With caching on, the computed array is stored on the node and shared with every caller;
		// with caching off a fresh array is returned each call. Order: the node's children, then
		// each non-leaf child's descendants in child order, with self last when requested. Example
		// without vcs: P with children A (children x, y) and leaf B gives [A, B, x, y], or [A, B,
		// x, y, P] with self.
		if (!this.cacheDescendants || ((includeSelf && this.nodes[idx].descendantsIncludeSelf == null) || (!includeSelf && nodes[idx].descendants == null) )) {
			final ArrayList<int[]> childArrays = new ArrayList<int[]>();
			descendants(idx, childArrays, false);
			if (includeSelf)
			{
                childArrays.add(new int[] { idx });
            }
			final int[] descendants = toArray(childArrays);
			if (this.cacheDescendants) {
				if (includeSelf) {
                    this.nodes[idx].descendantsIncludeSelf = descendants;
                }
				else
                {
                    this.nodes[idx].descendants = descendants;
                }
			}
			else {
				return descendants;
			}
		}
		return ((includeSelf) ? this.nodes[idx].descendantsIncludeSelf : nodes[idx].descendants);
	}

	public IndexSet getDescendants(int idx, boolean includeSelf) {
		// Cloned before sorting because descendants may return the cached array, which an in-place
		// sort would reorder for every other caller.
		final int [] descs = (includeSelf) ? descendants(idx, true).clone() : descendants(idx, false).clone();
		Arrays.sort(descs);
		return ImmutableIndexSetFactory.getInstance(descs);
	}

	/**
	 * Collects direct and indirect descendants of member idx
	 *
	 * @param int
	 *            idx - index of member
	 * @param ArrayList
	 *            of int[] member lists of descendants
	 */
	protected final void descendants(final int idx, final ArrayList<int[]> childArrays, final boolean leafOnly) {
		descendants(idx, childArrays, leafOnly, false);
	}

	/**
	 * Collects direct and indirect descendants of member idx
	 *
	 * @param int
	 *            idx - index of member
	 * @param ArrayList
	 *            of int[] member lists of descendants
	 */
	protected final void descendants(final int idx, final ArrayList<int[]> childArrays, final boolean leafOnly, final boolean nonLeafOnly) {
		// With neither flag set whole child arrays are added; leafOnly adds leaf children one at a
		// time in depth-first order; nonLeafOnly adds each non-leaf child after its own non-leaf
		// descendants, so deeper ones come first.
		final int[] kids = nodes[idx].children;
		if (kids.length > 0 && !leafOnly && !nonLeafOnly) {
			// The node's own children array is added by reference; toArray copies it into a new
			// array, so the tree is not changed.
			childArrays.add(kids);
		}

		for (int i = 0; i < kids.length; i++) {
			if (!nodes[kids[i]].isLeaf) {
				descendants(kids[i], childArrays, leafOnly, nonLeafOnly);
				if (nonLeafOnly) {
					childArrays.add(new int[] { kids[i] });
				}
			}
			else {
				if (leafOnly) {
					childArrays.add(new int[] { kids[i] });
				}
			}
		}
	}


	/**
	 * Determine if the specified index set contains any rollup elements. This tests intersects the set with the cached mask of all rollup positions. This
	 * should be very fast for most uses.
	 */
	public final boolean containsRollup(IndexSet set) {
		// Skips building the rollup mask when every member is at level 0.
		if(maxLevel == 0) return false;
		return getRollupIdxs().intersects(set);
	}

	/**
	 * Collects the children reachable through additive nodes only: a non-additive child is neither
	 * added nor descended into. With caching on the set is stored on the node and the same object
	 * is handed to later callers.
	 */
	public final IndexSet additiveDescendants(final int idx) {
		final IndexSet descs;
		if (this.cacheDescendants && this.nodes[idx].additiveDescendants != null) {
			descs = this.nodes[idx].additiveDescendants;
		}
		else {
			descs = IndexSetFactory.getInstance(size()-1);
			this.additiveDescendants(idx, descs);
			if(this.cacheDescendants) {
				this.nodes[idx].additiveDescendants = descs;
			}
		}
		return descs;
	}

	private final void additiveDescendants(final int idx, IndexSet descs) {
		final int[] kids = this.nodes[idx].children;
		for(int i=0; i<kids.length; i++) {
			if (this.nodes[kids[i]].isAdditive) {
				descs.add(kids[i]);
				this.additiveDescendants(kids[i], descs);
			}
		}
	}

	/**
	 * Semantics of getRollupDesendants are exclusive of self...
	 */
	public IndexSet getRollupDescendants(int idx) {
		// Relies on post-order: a node's descendants fill the contiguous idx range starting at its
		// left-most descendant. The range is added, then each non-additive member in it is removed
		// along with its own rollup descendants. Example: node 6 with left-most descendant 2
		// starts from 2..5; if 4 is non-additive with children 2 and 3, removing 4 and {2, 3}
		// leaves {5}.
		IndexSet [] dsndts = this.rollupDescendants;
		if(dsndts == null) {
			dsndts = this.rollupDescendants = new IndexSet[nodes.length];
		}

		// Results are cached per idx in an array sized to the node count, until the caches are
		// reset.
		if(dsndts[idx] != null) return dsndts[idx];

		if(isLeaf(idx)) {
			dsndts[idx] = ImmutableIndexSetFactory.getEmptyIndexSet();
			return dsndts[idx];
		}

		final BitSetIndexSet set = (BitSetIndexSet)IndexSetFactory.getInstance(idx-1);
		final int minVal = leftMostDescendant(idx);
		set.add(minVal, idx);

		final IndexSet noroll = getNonAdditiveIdxs();

		if(!noroll.isEmpty()) {
			final IndexIterator itr = noroll.iterator();
			for(int x=itr.next(); x>=0; x=itr.next()) {
				// The non-additive set is iterated in ascending order, so values below the range
				// are skipped and the loop stops at idx itself.
				if(x < minVal) continue;
				else if(x >= idx) break;
				else {
					// Ascending order reaches a nested non-additive member before its non-additive
					// ancestor, since post-order places descendants first.
					if(set.remove(x)) {
						set.remove(getRollupDescendants(x));
					}
				}
			}
		}

		dsndts[idx] = ImmutableIndexSetFactory.getInstance(set);
		return dsndts[idx];
	}

	/**
	 * The node itself plus its rollup descendants, kept to leaves, so a leaf yields a set holding
	 * only itself; results are cached per idx.
	 */
	public IndexSet getRollupDescendantLeafs(int idx) {
		IndexSet [] leafs = this.leafSets;
		if(leafs == null) {
			leafs = new IndexSet[size()];
			this.leafSets = leafs;
		}
		IndexSet set = leafs[idx];
		if(set == null) {
			set = IndexSetFactory.getInstance(idx);
			set.add(idx);
			set.add(getRollupDescendants(idx));
			set.retain(getLeafIdxs());
			set = ImmutableIndexSetFactory.getInstance(set);
			leafs[idx] = set;
		}
		return set;
	}

	public IndexSet getRollupDescendantLeafs(IndexSet set) {
		// When every member is at level 0 the argument itself is returned; otherwise a new mutable
		// set holds the leaves among the members and their rollup descendants.
		if(maxLevel == 0) return set;
		final IndexSet leafs = IndexSetFactory.getInstance(set);
		final IndexIterator itr = set.iterator();
		for(int x=itr.next(); x>=0; x=itr.next()) {
			leafs.add(getRollupDescendants(x));
		}
		leafs.retain(getLeafIdxs());
		return leafs;
	}

	/**
	 * Every leaf below idx, vcs included, in left-to-right depth-first order; with caching on the
	 * stored array is shared with callers.
	 */
	public final int[] leafDescendants(final int idx) {
		final int[] descendants ;
		if(this.cacheDescendants && this.nodes[idx].leafDescendants != null) {
			descendants = this.nodes[idx].leafDescendants;
		}
		else {
			final ArrayList<int[]> childArrays = new ArrayList<int[]>();
			descendants(idx, childArrays, true);
			descendants = toArray(childArrays);
			if(this.cacheDescendants) {
				this.nodes[idx].leafDescendants = descendants;
			}
		}
		return descendants;
	}

	/**
	 * Each non-leaf descendant appears after the non-leaf descendants below it, so each branch is
	 * listed bottom-up; shared when cached.
	 */
	public final int[] nonLeafDescendants(final int idx) {
		final int[] descendants ;
		if(this.cacheDescendants && this.nodes[idx].nonLeafDescendants != null) {
			descendants = this.nodes[idx].nonLeafDescendants;
		}
		else {
			final ArrayList<int[]> childArrays = new ArrayList<int[]>();
			descendants(idx, childArrays, false, true);
			descendants = toArray(childArrays);
			if(this.cacheDescendants) {
				this.nodes[idx].nonLeafDescendants = descendants;
			}
		}
		return descendants;
	}

	/**
	 * Returns all members outside the subtree of member idx
	 *
	 * @param int
	 *            idx - index of member
	 * @return int[] - members that are neither idx nor its descendants
	 */
	public final int[] nonDescendants(final int idx) {
		final VarIntArray nonDesc = new VarIntArray(size());
		nonDescendants(rootNode, idx, nonDesc);
		return nonDesc.toArray();
	}

	/**
	 * Collects the members below n that are outside the subtree of targetIdx
	 *
	 * @param Node
	 *            n - node to walk
	 * @param int
	 *            targetIdx - index of member whose subtree is skipped
	 * @param VarIntArray
	 *            descArray - collected members
	 */
	protected final void nonDescendants(final Node n, final int targetIdx, final VarIntArray descArray) {
		// Walks from the root and skips the entry equal to targetIdx, which prunes its whole
		// subtree while ancestors and other branches are collected. Example: top-level A with
		// children B and C and target B gives [A, C].
		final int[] kids = n.children;
		for (int i = 0; i < kids.length; i++) {
			if (kids[i] != targetIdx) {
				descArray.add(kids[i]);
				nonDescendants(nodes[kids[i]], targetIdx, descArray);
			}
		}
	}

	/**
	 * Nearest parent first, ending at the top-level member; a top-level member gets an empty
	 * array. Example: x under A under top-level T gives [A, T]. Shared when cached.
	 */
	public final int[] ancestors(final int idx) {
		final int[] ancestors;

		if(this.cacheAncestors && this.nodes[idx].ancestors != null) {
			ancestors = this.nodes[idx].ancestors;
		}
		else {
			int parentIdx;
			final VarIntArray anc = new VarIntArray();
			for(parentIdx = this.nodes[idx].parentIdx; parentIdx != CompressedIndexTree.ROOT_IDX; parentIdx = this.nodes[parentIdx].parentIdx) {
				anc.add(parentIdx);
			}
			ancestors = anc.toArray();
			if(this.cacheAncestors) {
				this.nodes[idx].ancestors = ancestors;
			}
		}
		return ancestors;
	}

	/**
	 * For an additive node, walks up adding each parent and stops after the first non-additive
	 * parent, which is still included; a non-additive node gets the empty set. Example: additive L
	 * under non-additive P under G gives {P}.
	 */
	public final IndexSet additiveAncestors(final int idx) {
		final IndexSet additiveAncestors;

		if(this.cacheAncestors && this.nodes[idx].additiveAncestors != null) {
			additiveAncestors = this.nodes[idx].additiveAncestors;
		}
		else {
			int parentIdx;
			if(this.nodes[idx].isAdditive) {
				additiveAncestors = IndexSetFactory.getInstance(size()-1);
				for(parentIdx = this.nodes[idx].parentIdx; parentIdx != CompressedIndexTree.ROOT_IDX; parentIdx = this.nodes[parentIdx].parentIdx) {
					additiveAncestors.add(parentIdx);
					if(!this.nodes[parentIdx].isAdditive) break;
				}
			}
			else {
				additiveAncestors = ImmutableIndexSetFactory.getEmptyIndexSet();
			}
			if(this.cacheAncestors) {
				this.nodes[idx].additiveAncestors = additiveAncestors;
			}
		}
		return additiveAncestors;
	}

	/**
	 * Two passes: the first sums the lengths, the second copies each array in list order; the
	 * result is always a new array.
	 */
	protected final int [] toArray(final ArrayList<int[]> intArrays) {
		int len = 0;

		Iterator<int[]> iter = intArrays.iterator();
		while (iter.hasNext()) {
			final int[] array = iter.next();
			len += array.length;
		}

		final int[] joined = new int[len];
		int pos = 0;
		iter = intArrays.iterator();
		while (iter.hasNext()) {
			final int[] array = iter.next();
			System.arraycopy(array, 0, joined, pos, array.length);
			pos += array.length;
		}

		return joined;
	}

	public final boolean isDescendant(int childIdx, int parentIdx) {
		return(isDescendant(childIdx,parentIdx,false));
	}

	public final boolean isDescendant(int childIdx, int parentIdx,boolean includeSelf) {
		// Equality is settled first because the pre/post test alone would count a node as its own
		// descendant. Example: A pre 0 post 3 and child B pre 1 post 1 give 1 >= 0 and 1 <= 3, so
		// B is a descendant.
		return (childIdx == parentIdx) ? includeSelf :
			(nodes[childIdx].preorder >= nodes[parentIdx].preorder &&
			 nodes[childIdx].postorder <= nodes[parentIdx].postorder);
	}

	public final int firstSibling(int idx) {
		// leftMostChild goes through node(), so for a top-level member the parent ROOT_IDX
		// resolves to the root and the first top-level member is returned.
		return leftMostChild(nodes[idx].parentIdx);
	}

	public final int leftMostChild(final int idx) {
		final int[] kids = node(idx).children;
		return ((kids.length > 0) ? kids[0] : -1);
	}

	public final int leftMostDescendant(int idx) {
		// Follows first children down, so a leaf returns itself; in post-order this is the
		// smallest idx in the subtree.
		int lmChild = leftMostChild(idx);
		int dsndt = idx;

		while(lmChild >= 0) {
			dsndt = lmChild;
			lmChild = leftMostChild(lmChild);
		}
		return dsndt;
	}

	public final int leftSibling(int idx) {
		// Uses childOrdinal - 1, giving -1 for a first child.
		int[] sibs = (nodes[idx].parentIdx == CompressedIndexTree.ROOT_IDX) ? rootNode.children : nodes[nodes[idx].parentIdx].children;
		int pos = nodes[idx].childOrdinal - 1;
		return  ((pos >= 0) ? sibs[pos] : -1);
	}

    public final int priorPeriodLeaf(int idx) {
       // Takes the previous member on the same level, possibly under another parent, and returns
       // its right-most descendant or the member itself if it is a leaf. vcs are not skipped, so
       // when vcs exist the result for a non-leaf peer is its vc.
       int lsib = leftSiblingInLevel(idx);
       return (lsib == -1) ? -1 : rightMostDescendant(lsib, true);
    }

	public final int leftSiblingInLevel(int idx) {
		int level = nodes[idx].level;
		int pos = nodes[idx].levelOrdinal;
		final int[] peers = levelPeers[level];
		// -1 when idx is first on its level; the neighbour may have a different parent.
		return  (pos == 0) ? -1 : peers[pos-1];
	}

	public final int[] leftSiblingsInLevel(final int idx) {
		int level = nodes[idx].level;
		int pos = nodes[idx].levelOrdinal;
		final int[] peers = levelPeers[level];
		// The result includes idx itself as its last element, so its length is levelOrdinal + 1.
		final int[] leftSibs = new int[pos+1];
		System.arraycopy(peers, 0, leftSibs, 0, pos+1);
		return  leftSibs;
	}

	/**
	 * Return the last sibling including vcs
	 */
	public final int lastSibling(int idx) {
		// The result includes a trailing vc; node() lets top-level members use the root's
		// children.
		return rightMostChild(nodes[idx].parentIdx);
	}

	/**
	 * Return the last sibling, skipping a trailing vc if ignoreVCs is set
	 */
	public final int lastSibling(int idx, boolean ignoreVCs) {
		return rightMostChild(nodes[idx].parentIdx,ignoreVCs);
	}

	public final int rightMostChild(final int idx, final boolean ignoreVCs) {
		final int rmc = rightMostChild(idx);
		// A trailing vc is swapped for its left sibling, the last real child, which works because
		// the vc's childOrdinal equals the number of real children.
		return ignoreVCs && rmc >= 0 && node(rmc).isVC ? leftSibling(rmc) : rmc;
	}

	public final int rightMostChild(final int idx) {
		final int[] kids = node(idx).children;
		return ((kids.length > 0) ? kids[kids.length-1] : -1);
	}

	public final int rightMostDescendant(int idx) {
		return(rightMostDescendant(idx,false));
	}

	public final int rightMostDescendant(final int idx, final boolean inclusive) {
		// Follows last children down; with inclusive false a leaf gives -1.
		int rmDesc = (inclusive) ? idx : -1;
		final int rmChild = rightMostChild(idx);
		for(int dc = rmChild; dc != -1; dc = rightMostChild(dc)) {
			rmDesc = dc;
		}
		return rmDesc;
	}

	public final int rightMostDescendant(final int idx, final boolean inclusive, boolean ignoreVCs) {
		int rmDesc = (inclusive) ? idx : -1;
		// Same walk while skipping vcs, so it ends at the last real leaf of the subtree.
		final int rmChild = rightMostChild(idx, ignoreVCs);
		for(int dc = rmChild; dc != -1; dc = rightMostChild(dc,ignoreVCs)) {
			rmDesc = dc;
		}
		return rmDesc;
	}

	/**
	 * Return the right sibling, or -1 if there is none.
	 */
	public final int rightSibling(int idx) {
		// Siblings include the vc, so the last real child's right sibling is its vc.
		final int[] sibs = siblings(idx);
		final int pos = nodes[idx].childOrdinal + 1;
		return  ((pos < sibs.length) ? sibs[pos] : -1);
	}

	public final int [] siblings(final int idx) {
		// Returns the parent's own children array, which includes idx itself.
		final int[] sibs = (nodes[idx].parentIdx == CompressedIndexTree.ROOT_IDX) ? rootNode.children : nodes[nodes[idx].parentIdx].children;
		return sibs;
	}

	public final int[] sibblingsAtLevel(int lev) {
		return levelPeers[lev];
	}

	/**
	 * @param int idx - cousin target index
	 * @param int templateIdx - reference relational index
	 * @return int - cousin relative to templateIdx, or -1 if does not reference an element
	 */
	public final int cousin(int idx, int templateIdx) {
		// Reads templateIdx's child ordinal and returns the child at that ordinal under idx's
		// parent, which may be idx itself or a sibling. -1 when idx is top-level or the parent has
		// too few children. Example: a template that is a third child gives the third child of
		// idx's parent.
		int childPos = nodes[templateIdx].childOrdinal;
		final int parentIdx = parent(idx);
		return (parentIdx < 0) ? -1 : child(parentIdx, childPos);
	}

	/**
	 * Return peer at offset, where negative number are peers to the left, and zero is self.
	 * VC peers are skipped when counting; a vc idx itself yields -1.
	 *
	 * @return The peer at the offset, or -1 if does not exist
	 */
	public final int peer(final int idx, final int offset, final boolean ignoreVCs) {

		// Steps through the level one peer at a time in the offset's direction, counting only
		// non-vc peers. Example: ordinal 5, offset -2, vc at 3: position 4 counts 1, 3 is skipped,
		// 2 counts 2, so peers[2] is returned.
		if(!ignoreVCs) return peer(idx, offset);
		if(offset == 0) return idx;
		if(node(idx).isVC) return -1;

		final int[] peers = levelPeers[nodes[idx].level];
		final int delta = offset > 0 ? 1 : -1;
		final int startPos = nodes[idx].levelOrdinal + delta;

		if ((peers.length > 0) &&  (startPos >= 0) && (startPos< peers.length))
		{
			final int goal = Math.abs(offset);

			int cnt = 0;
			for(int pos = startPos; (cnt<goal) && pos >= 0 && pos < peers.length; pos += delta) {
				if(nodes[peers[pos]].isVC) continue;
				cnt++;
				if(cnt == goal) {
					return peers[pos];
				}
			}
		}
        return -1;
	}
	/**
	 * Return peer at offset, where negative number are peers to the left, and zero is self.
	 * VC peers are counted.
	 *
	 * @return The peer at the offset, or -1 if does not exist
	 */
	public final int peer(final int idx, final int offset) {
		final int[] peers = this.levelPeers[nodes[idx].level];
		// Plain offset within the level, vcs counted; -1 outside the level.
		final int pos = nodes[idx].levelOrdinal + offset;
		return  ((peers.length > 0) && (pos >= 0) && (pos < peers.length)) ? peers[pos] : -1;
	}


	/**
	 * Return  the immediate dominator of either self (or ancestor), or a cousin
	 */
	public final int idom(final int childIdx1, final int childIdx2) {
		/*
		 * Return dominator of self or of a sibling.
		 *
		 * We calculate the idom for all other nodes.
		 */
		if(this.cacheIdoms) {
			// On first use for childIdx1 a whole row of getIdom results against every idx is
			// computed; the row is rebuilt when its length no longer matches the node count, as
			// after addTemporaryMembers.
			if(nodes[childIdx1].idoms == null || nodes[childIdx1].idoms.length != this.nodes.length) {
				final int[] idoms = new int[this.nodes.length];
				for(int i=0; i<idoms.length; i++) {
					idoms[i] = getIdom(childIdx1,i);
				}
				this.nodes[childIdx1].idoms = idoms;
			}
			return nodes[childIdx1].idoms[childIdx2];
		}
		else {
			return getIdom(childIdx1,childIdx2);
		}
	}

	/**
	 * Yields the nearest node that is both childIdx1 or an ancestor of it and childIdx2 or an
	 * ancestor of it; -1 when the two lie in different top-level subtrees. Example: siblings x and
	 * y under P give P; x and its grandchild z give x.
	 */
	private final int getIdom(final int a, final int b) {
		/*
		 * Root has no dominator
		 */
		if(a == ROOT_IDX || b == ROOT_IDX) return -1;

		if (a == b)
		{
            // dominator of self is self
			return a;
		}

		// dominator of a descendant is self
		if (isDescendant(b, a)) {
			return a;
		}

		// dominator of an ancestor is the ancestor
		if (isDescendant(a, b)) {
			return b;
		}

		// walk the tree to find most immediate ancestor
		final int parent = nodes[a].parentIdx;
		// Shortcut for siblings that spares the descendant checks of the loop below.
		if(parent != CompressedIndexTree.ROOT_IDX && parent == nodes[b].parentIdx) {
			return parent;
		}

		for(int ancestor=parent; ancestor != CompressedIndexTree.ROOT_IDX; ancestor=nodes[ancestor].parentIdx) {
			if(isDescendant(b, ancestor)) {
				return ancestor;
			}
		}

		return -1;
	}

	/**
	 * This is implementation of the ":" operator ( member :& member)
	 * When start member and end member are in the same hierarchy level,
	 * we can return all the members that from start member to end member in sequential.
	 *
	 * @throws FormulaSetupException
	 */
	public void membersInRange(final int startMemberIdx, final int endMemberIdx, final VarIntArray memberIdxHolder) throws FormulaSetupException {
		// Clearing comes first, so earlier contents are dropped even when an exception follows.
		// Error code 19 flags different levels and 20 a start after the end, both carrying the two
		// codes. Example: start ordinal 2 and end ordinal 4 give peers 2, 3 and 4.
		memberIdxHolder.clear();

		int startLevel = level(startMemberIdx);
		int endLevel = level(endMemberIdx);
		if (startLevel != endLevel) {
			throw new FormulaSetupException("startMember " + startMemberIdx +"(" + this.nodes[startMemberIdx].code+")" +
				" end member "+ endMemberIdx +"(" + this.nodes[endMemberIdx].code+")" +
				" are not at same hierarchy level." +
				" Please verify these members before and after the colon(:) operator in the formula.",
				19, new String[] {this.nodes[startMemberIdx].code, this.nodes[endMemberIdx].code});
		}

		int levelMemberIdxs[] = levelMembers(startLevel);
		int startPos = levelOrdinal(startMemberIdx);
		int endPos = levelOrdinal(endMemberIdx);
		if (startPos > endPos) {
			throw new FormulaSetupException("startMember " + startMemberIdx +"(" + this.nodes[startMemberIdx].code+")"+
				" must be defined before"+
				" end member "+ endMemberIdx +"(" + this.nodes[endMemberIdx].code+")."+
				" Please verify these members before and after the colon(:) operator in the formula.", 20,
				new String[] {this.nodes[startMemberIdx].code, this.nodes[endMemberIdx].code});
		}

    	for (int i = startPos; i<= endPos; i++) {
    		memberIdxHolder.add(levelMemberIdxs[i]);
    	}
	}

	/**
	 * This is implementation of the ":" operator ( member -- member+5 )
	 *
	 * Calculate the start pos and end pos based on the offset
	 */
	public void membersInRange(int currentIdx, int startMemberOffset, int endMemberOffset, VarIntArray memberIdxHolder) {
		// No validation here: positions are the level ordinal plus the offsets, and membersBetween
		// writes -1 for positions outside the level. Example: ordinal 1 with offsets -3 and 0
		// covers positions -2..1 and gives [-1, -1, peers[0], peers[1]].
		int level = level(currentIdx);
		int currentPos = levelOrdinal(currentIdx);
		int startPos = currentPos + startMemberOffset;
		int endPos = currentPos + endMemberOffset;
		membersBetween(level, startPos, endPos, memberIdxHolder);
	}

	/**
	 * This is implementation of the ":" operator ( member :& member+5 )
	 *
	 * startPos is the level ordinal of startMemberIdx.
	 * @throws FormulaSetupException
	 */
	public void membersInRangeEndOffset(int currentIdx, int startMemberIdx, int endMemberOffset, VarIntArray memberIdxHolder) throws FormulaSetupException {
		// Only a start after the computed end is rejected; an end beyond the level yields -1
		// entries from membersBetween.
		int startLevel = level(startMemberIdx);
		int currentLevel = level(currentIdx);

		if (startLevel != currentLevel) {
			throw new FormulaSetupException("startMember " + startMemberIdx +"(" + this.nodes[startMemberIdx].code+")" +
				" end member "+ currentIdx +"(" + this.nodes[currentIdx].code+")" +
				" are not at same hierarchy level." +
				" Please verify these members before and after the colon(:) operator in the formula.",
				19, new String[] {this.nodes[startMemberIdx].code, this.nodes[currentIdx].code});
		}

		int currentPos = levelOrdinal(currentIdx);
		int startPos = levelOrdinal(startMemberIdx);
		int endPos = currentPos + endMemberOffset;
		if (startPos > endPos) {
			throw new FormulaSetupException("startMember " + startMemberIdx +"(" + this.nodes[startMemberIdx].code+")"+
				" must be defined before"+
				" end member "+ currentIdx +"(" + this.nodes[currentIdx].code+")."+
				" Please verify these members before and after the colon(:) operator in the formula.", 20,
				new String[] {this.nodes[startMemberIdx].code, this.nodes[currentIdx].code});
		}

		membersBetween(startLevel, startPos, endPos, memberIdxHolder);
	}

	/**
	 * This is implementation of the ":" operator ( member- ... :& member )
	 *
	 * endPos is the level ordinal of endMemberIdx.
	 * @throws FormulaSetupException
	 */
	public void membersInRangeStartOffset(int currentIdx, int startMemberOffset, int endMemberIdx, VarIntArray memberIdxHolder) throws FormulaSetupException {
		// Only a start after the end is rejected; a start before position 0 yields -1 entries.
		int endLevel = level(endMemberIdx);
		int currentLevel = level(currentIdx);

		if (endLevel != currentLevel) {
			throw new FormulaSetupException("currentMember " + currentIdx +"(" + this.nodes[currentIdx].code+")" +
				" end member "+ endMemberIdx +"(" + this.nodes[endMemberIdx].code+")" +
				" are not at same hierarchy level." +
				" Please verify these members before and after the colon(:) operator in the formula.",
				19, new String[] {this.nodes[currentIdx].code, this.nodes[endMemberIdx].code});
		}

		int currentPos = levelOrdinal(currentIdx);
		int startPos = currentPos + startMemberOffset;
		int endPos = levelOrdinal(endMemberIdx);
		if (startPos > endPos) {
			throw new FormulaSetupException("currentMember " + currentIdx +"(" + this.nodes[currentIdx].code+")"+
				" must be defined before"+
				" end member "+ endMemberIdx +"(" + this.nodes[endMemberIdx].code+")."+
				" Please verify these members before and after the colon(:) operator in the formula.", 20,
				new String[] {this.nodes[currentIdx].code, this.nodes[endMemberIdx].code});
		}

		membersBetween(currentLevel, startPos, endPos, memberIdxHolder);
	}

	/**
	 * len is the inclusive count between the two positions, and the walk moves toward endPos in
	 * either direction, so start 5 and end 3 give positions 5, 4, 3. Positions outside the level
	 * are kept as -1 so the holder length always equals len.
	 */
	private void membersBetween(int level, int startPos, int endPos, VarIntArray memberIdxHolder) {
		memberIdxHolder.clear();
		int len = Math.abs(startPos-endPos) + 1;
		int pos = startPos;
		int[] levelMembers = levelMembers(level);
		for (int i=0; i<len; i++) {
			if (pos >= 0 && pos < levelMembers.length) {
				memberIdxHolder.add(levelMembers[pos]);
			}
			else {
				memberIdxHolder.add(-1);
			}
			pos = (startPos <= endPos) ? pos+1 : pos-1;
		}
	}

	public final String code(final int idx) {
		return nodes[idx].code;
	}

	public final int[] levelPeers(int idx) {
		// Returns the stored row, shared with the tree.
		return levelPeers[nodes[idx].level];
	}

	public final int[] levelMembers(final int level) {
		return levelPeers[level];
	}

	public final int levelOrdinal(final int idx) {
		return nodes[idx].levelOrdinal;
	}

	public final boolean isAdditive(final int idx) {
		return nodes[idx].isAdditive;
	}

	/**
	 * @return the tree traversal pre order
	 */
	public final int preOrder(final int idx) {
		return nodes[idx].preorder;
	}

	/**
	 * @return the tree traversal post order
	 */
	public final int postOrder(final int idx) {
		return nodes[idx].postorder;
	}

	public final int maxLevel() {
		return maxLevel;
	}

	public IndexSet getMembersAtDepth(int depth) {
		// depth is a level number, so with a time level map it is the mapped level rather than
		// tree depth.
		return levelSets[depth];
	}

	/**
	 * Returns the member id of each idx in the tree.
	 */
	public final int [] memberIds() {
		// Ordered by idx; a vc repeats its member's id. Reset by addTemporaryMembers.
		if (this.memberIds == null) {
			this.memberIds = new int[this.nodes.length];
			for (int i = 0; i < nodes.length; i++) {
			    this.memberIds[i] = nodes[i].id;
            }
		}
		return this.memberIds;
	}

	public boolean isRoot(int idx) {
		// True for top-level and temporary members; a vc stores its member's id as parentId, so it
		// is never reported here.
		return nodes[idx].parentId == 0;
	}

	/**
	 * Return idx's in pre-order.
	 */
	public int [] getPreOrder() {
		// Inverts the pre-order numbering: position p holds the idx whose pre-order number is p.
		// Temporary members get pre-order equal to their idx, which follows the existing numbers.
		int [] preorder = new int[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            Node node = nodes[i];
            preorder[node.preorder] = node.idx;
        }
		return preorder;
	}

	/**
	 * Returns the distinct member ids in the tree, excluding vcs.
	 */
	public final int[] uniqueMemberIds() {
		return this.uniqueMemberIds;
	}

	/**
	 * Return all non-additive members, this never includes any vc member indexes, as they are always additive.
	 */
	public int [] nonAdditiveMemberIdxs() {
		// Temporary members are non-additive, so they appear here; the order is whatever
		// IntSet.toArray yields, and the cached array is shared.
		if (this.nonAdditiveMemberIdxs == null) {
			final IntSet nonAdditiveMembers = new IntSet();
            for (int i = 0; i < nodes.length; i++) {
                if (!nodes[i].isAdditive)
                {
                    nonAdditiveMembers.add(i);
                }
            }
			this.nonAdditiveMemberIdxs = nonAdditiveMembers.toArray();
		}
		return this.nonAdditiveMemberIdxs;
	}

	public IndexSet getNonAdditiveIdxs() {
		// Set form used by getRollupDescendants to prune non-additive branches; cached until
		// reset.
		if(this.nonAdditiveMemberIdxSet == null) {
			final IndexSet set = IndexSetFactory.getInstance(getMaxIndex());
            for (int i = 0; i < nodes.length; i++) {
				if (!nodes[i].isAdditive)
                {
                    set.add(i);
                }
			}
			this.nonAdditiveMemberIdxSet = ImmutableIndexSetFactory.getInstance(set);
		}
		return this.nonAdditiveMemberIdxSet;
	}

	/**
	 * For debugging
	 */
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < nodes.length; i++) {
			sb.append(nodes[i]).append("\n");
		}
		return sb.toString();
	}

	public void printTree() {
		// The root and top-level members print without indentation, the root because its level
		// stays -1 and top-level members because their level is 0.
		System.out.println("\n");
		recurPrintTree(rootNode);
	}

	public void recurPrintTree(final Node node) {
		for(int i=0; i<node.level; i++) {
			System.out.print("  ");
		}
		if (node==this.rootNode) {
            System.out.println("ROOT_NODE");
        }
        else {
            System.out.println("[code=" + node.code + "; id=" + node.id + "; idx=" + node.idx + "]");
        }

        final int[] kids = node.children;
		for(int  i=0; i<kids.length; i++) {
			this.recurPrintTree(this.nodes[kids[i]]);
		}
	}

	private Node node(int idx) {
		// Lets the child and sibling helpers accept ROOT_IDX as a parent.
		return (idx == CompressedIndexTree.ROOT_IDX) ? this.rootNode : this.nodes[idx];
	}

	/**
	 * Provides an array of redirected leaf indexes. For a leaf, the value is the original leaf index remapped to a new index that pushes all
	 * leafs to the front; non-leaf entries hold the sentinel -7733. This can be used for instance to remap a cellset that is leaf only dense.
	 *
	 * A leaf is defined as member that does not have descendants.
	 *
	 * @return the leaf redirection array
	 */
	public int[] getLeafRedirection() {
		// Leaves are numbered in ascending idx order and the count is kept in lastLeaf. Example:
		// five nodes with leaves 0, 1 and 3 give [0, 1, SENTINAL, 2, SENTINAL] and lastLeaf 3.
		if (this.leafRedirection == null) {
			final IndexIterator iter = this.getLeafIdxs().iterator();
			int pos = 0;
			final int[] leaves = new int[this.getMaxIndex() + 1];
			Arrays.fill(leaves, SENTINAL);
			int idx = iter.next();
			while (idx >= 0) {
				leaves[idx] = pos;
				idx = iter.next();
				pos++;
			}
			this.leafRedirection = leaves;
			this.lastLeaf = pos;
		}
		return this.leafRedirection;
	}

	/**
	 * Returns a full data redirection array. Leafs are mapped to the front as in the leaf redirection,
	 * and all non-leaf indexes are filled in sequentially after the leafs.
	 *
	 * Essentially the new data array has reorganized leaf data pushing them to the front.
	 */
	public int[] getRedirection() {
		// Non-leaf slots are filled in ascending idx order starting at lastLeaf. Example: [0, 1,
		// SENTINAL, 2, SENTINAL] with lastLeaf 3 becomes [0, 1, 3, 2, 4].
		if (this.indexRedirection == null) {
			final int[] leaves = this.getLeafRedirection();
			final int max = this.getMaxIndex();
			final int[] indices = new int[max + 1];
			System.arraycopy(leaves, 0, indices, 0, max + 1);
			// getLeafRedirection above has just set lastLeaf, so it can no longer hold the marker.
			assert this.lastLeaf != SENTINAL;
			int pos = this.lastLeaf;
			for (int idx = 0; idx <= max; idx++) {
				if (leaves[idx] == SENTINAL) {
					indices[idx] = pos++;
				}
			}
			this.indexRedirection = indices;
		}
		return this.indexRedirection;
	}

	/**
	 * Retrieves a reverse mapping of the full redirection.
	 *
	 * @return a reverse mapping of the redirection
	 */
	public int[] getReverseRedirection() {
		// Cached after the first call and cleared with the other redirection arrays by
		// addTemporaryMembers.
		if (this.reverseRedirection == null)

			this.reverseRedirection = ArrayUtils.invertArray(this.getRedirection());

		return this.reverseRedirection;
	}


	private HashMap<Integer, Integer> getTimeMemberPeerLevelMap(MemberPropertyValue[] mpvs, HashMap<Integer, Integer> hierarchyMemberIdsToIdxs) {
		// Returns null when the configuration flag is off, which makes prePostLevel use depth.
		// Otherwise only property values of members present in the rows count; each such member
		// needs exactly one level value naming a known period type. Distinct cardinalities are
		// ranked so the largest becomes level 0. Example: cardinalities 12, 4, 1 sort to [1, 4,
		// 12] and map to levels 2, 1, 0.
		if (!ODCSConfig.USE_TIME_HIERARCHY_FROM_LEVEL_NOT_ROOT_DEPTH) {
			return null;
		}
		else {
			HashMap<Integer, Integer> timeMemberCardinalityMap = new HashMap<Integer, Integer>();
			HashSet<String> periodsLevelSet = new HashSet<String>();
			int[] periodsCardinalityArray = new int[mpvs.length];
			int count = 0;

			HashSet<Integer> uniqueTimeMemberSet = new HashSet<Integer>();
			HashSet<Integer> emptyTimeLevelCandidates = new HashSet<Integer>();
			for (int i=0; i<mpvs.length; i++) {
				Integer mbrInteger = new Integer(mpvs[i].getMbrId());
				if (hierarchyMemberIdsToIdxs.containsKey(mbrInteger)) {
					// A member's first property value marks it as lacking a level until its level
					// value is read.
					if (uniqueTimeMemberSet.add(mbrInteger)) {
						emptyTimeLevelCandidates.add(mbrInteger);
					}
					if (mpvs[i].getPropId() == PropertyUtil.getLevelId().intValue()) {
						final String level = (String)mpvs[i].getValue();
						final PeriodTypeName ptn = PeriodTypeName.getPeriodTypeName(level);
						if(ptn == null) {
							throw new ODCSRuntimeException("The time member " + mbrInteger.intValue() + " has undefined member property value in level " + level);
						}
						final int cardinality = ptn.getCardinality();
						// Each distinct level name contributes its cardinality once, so count is
						// the number of levels.
						if (periodsLevelSet.add(level)) {
							periodsCardinalityArray[count++] = cardinality;
						}
						timeMemberCardinalityMap.put(mbrInteger, cardinality);
						// The removal fails when a level value was already read for this member,
						// which rejects a second level value.
						if (!emptyTimeLevelCandidates.remove(mbrInteger)) {
							throw new ODCSRuntimeException("The time member " + mbrInteger.intValue() + " has duplicate member property values in level");
						}
					}
				}
			}

			// Every time member must have a level property value
			if (emptyTimeLevelCandidates.size() > 0) {
				// Lists every member still lacking a level, separated by commas, in the exception
				// message.
				StringBuilder sb = new StringBuilder();
				Iterator<Integer> iter = emptyTimeLevelCandidates.iterator();
				int missingCount = 0;
				while (iter.hasNext()) {
					if (missingCount++ > 0) {
						sb.append(", ");
					}
					sb.append(iter.next().toString());
				}
				throw new ODCSRuntimeException("Missing level value in member property at time member(s) " + sb.toString());
			}

			// Order peer levels by cardinality
			Arrays.sort(periodsCardinalityArray, 0, count);
			HashMap<Integer, Integer> periodsCardinalityMap = new HashMap<Integer, Integer>();
			for (int i=0; i<count; i++) {
				// Rank from the top: the smallest cardinality gets count - 1, the largest gets 0.
				periodsCardinalityMap.put(new Integer(periodsCardinalityArray[i]), new Integer(count-i-1));
			}

			// Get adjusted time member period
			Iterator<Map.Entry<Integer, Integer>> iter = timeMemberCardinalityMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Integer> e = iter.next();
				Integer cardinality = e.getValue();
				// Each member's cardinality is replaced in place by its level number.
				e.setValue(periodsCardinalityMap.get(cardinality));
			}

			return timeMemberCardinalityMap;
		}
	}

	public int[] removeVC(int[] md) {
		// Keeps non-vc entries in their original order in a new array; an empty input is returned
		// as the same array.
		if (md.length > 0) {
			int tempMd[] = new int[md.length];
			int tempIndex = 0;
			for (int i = 0; i < md.length; i++) {
				if (!isVC(md[i])) {
					tempMd[tempIndex++] = md[i];
				}
			}
			int tempMd2[] = new int[tempIndex];
			System.arraycopy(tempMd, 0, tempMd2, 0, tempIndex);
			return tempMd2;
		}
		return md;
	}

	/**
	 * Appends each code as a new top-level, non-additive leaf after the existing nodes, with ids
	 * starting 1000 above the last known member id for the dimension type and pre/post order equal
	 * to idx. Returns the new idxs in code order, or an empty array when codes is null or empty.
	 */
	public int[] addTemporaryMembers(Integer intDimTypeId, String[] codes) {
		ArrayList<Integer> retval = new ArrayList<Integer>();
		if (codes != null && codes.length > 0) {
			int nextIdx = size();
			int nextId = MemberFactory.getInstance().getLastKnownMemberID(intDimTypeId);
			nextId += TEMPORARY_CALCULATED_MEMBER_ID_OFFSET;

			ArrayList<Node> newNodes = new ArrayList<Node>(codes.length);

			ArrayList<Node> oldNodes = new ArrayList<Node>(nodes.length);
			for (int i = 0; i < nodes.length; i++) {
				oldNodes.add(nodes[i]);
			}

			int[] uniques = new int[uniqueMemberIds.length + codes.length];
			System.arraycopy(uniqueMemberIds, 0, uniques, 0, uniqueMemberIds.length);
			int currentUnique = uniqueMemberIds.length;

			// With depth levels, level 0 holds exactly the top-level members, so its length is
			// also the next child ordinal under the root.
			int ordinal = levelPeers[0].length; // Get count of zero level peers

			for (int i=0; i<codes.length; i++) {
				String code = codes[i];
				int id = nextId++;
				int idx = nextIdx++;
				retval.add(new Integer(idx));
				// A code already present is overwritten to point at the new node.
				codeToIdx.put(codes[i], idx);
				Node n = new Node(idx, id, 0, ordinal);
				ordinal++;
				n.code = code;
				n.postorder = idx;
				n.preorder = idx;
				n.vcIndex = idx;
				n.isAdditive = false;
				n.isLeaf = true;
				n.parentIdx = Integer.MIN_VALUE;
				n.level = 0;		//tempmember is always at root level 0.
				n.levelOrdinal = ordinal - 1;	//tempmember is always the last at root level.
				newNodes.add(n);
				uniques[currentUnique++] = id;
			}

			oldNodes.addAll(newNodes);

			nodes = oldNodes.toArray(new Node[0]);

			// Rebuilt from every node, with vcs again stored under negated ids.
			IntIntMapBuilder idToIdxMap = new IntIntMapBuilder(oldNodes.size() + 1);
			Iterator<Node> iter = oldNodes.iterator();
			while (iter.hasNext()) {
				Node n = iter.next();
				idToIdxMap.put(n.isVC ? -n.id : n.id, n.idx);
			}
			idToIndex = idToIdxMap.getMap(-1);

			uniqueMemberIds = uniques;
			allMbrsSet = ImmutableIndexSetFactory.getFullIndexSet(getMaxIndex());

			ArrayList<Integer> peers = new ArrayList<Integer>();
			if (levelPeers != null && levelPeers[0] != null) {
				for (int i = 0; i < levelPeers[0].length; i++) {
					int idx = levelPeers[0][i];
					peers.add(new Integer(idx));
				}

			}
			for (int i = 0; i < newNodes.size(); i++) {
				peers.add(new Integer(newNodes.get(i).idx));
			}
			// The level 0 row and its set are rebuilt with the new idxs appended at the end.
			levelPeers[0] = org.apache.commons.lang.ArrayUtils.toPrimitive(peers.toArray(new Integer[0]));
			levelSets[0] = ImmutableIndexSetFactory.getInstance(levelPeers[0]);

			// New members are appended after the existing root children, matching their
			// childOrdinal values.
			int[] roots = new int[rootNode.children.length + newNodes.size()];
			int index = 0;
			for (int i = 0; i < rootNode.children.length; i++) {
				roots[index++] = rootNode.children[i];
			}
			iter = newNodes.iterator();
			while (iter.hasNext()) {
				Node n = iter.next();
				roots[index++] = n.idx;
			}
			rootNode.children = roots;

			// Tree-wide caches built for the old node count are cleared; per-node caches of
			// existing nodes are kept because their subtrees do not change, and idom rows rebuild
			// themselves on a length mismatch.
			memberIdxs = null;
			memberIds = null;
			nonAdditiveMemberIdxs = null;
			nonAdditiveMemberIdxSet = null;
			rollupDescendants = null;
			allLeafsSet = null;
			allRollupsSet = null;
			leafSets = null;
			leafRedirection = null;
			indexRedirection = null;
			reverseRedirection = null;
			lastLeaf = SENTINAL;
		}
		int[] returnVals = org.apache.commons.lang.ArrayUtils.toPrimitive(retval.toArray(new Integer[0]));
		return returnVals;
	}

}
