package com.ralnoro.solutions.odcs.util;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Simple, array based, compressed, index tree implementation. Indexed with <code>short</code>'s.
 */
public final class CompressedIndexTree implements Serializable {

  public static final boolean INCLUDE_SELF = true;
  public static final boolean IGNORE_VCS   = true;

  // Sentinel index of the root node; the root node is not stored in the node array.
  private static final short ROOT_IDX = Short.MIN_VALUE;

  /**
   * Shared across all trees so each instance gets a distinct identifier for the life of the class
   * loader.
   */
  private static final SynchronizedInt identifiers = new SynchronizedInt(0);

  private final int identifier = identifiers.increment();

  private final boolean cacheIdoms;
  private final boolean cacheAncestors;
  private final boolean cacheDescendants;

  private short                maxLevel = 0;

  /** Maps the member id to the node idx */
  private FastIntMap idToIndex;

  /** Maps vc index to parent node. The vc index maps directly into this array. */
  private Short[]              vcToNonVCIndex;

  private Node[]               nodes;

  private final Node           rootNode;

  private short[][]              levelPeers;

  /** Precalculated and cached for performance */
  private short[]                vcs;

  /** Precalculated and cached for performance */
  private int[]                  memberIds;

  /** Precalculated and cached for performance */
  private int[]                  uniqueMemberIds;

  /** Precalculated and cached for performance */
  private ShortSet               nonAdditiveMemberIdxs;

  /** Precalculated and cached for performance */
  private HashMap                codeToIdx;

  /** Precalculated and cached for performance */
  private short[]                  memberIdxs;

  /**
   * Creates the navigation tree from a set of hierarchy members and member
   * 
   * @param hierarchyMembers
   *          pre-fetched hierarchy members array
   * @param members
   *          pre-fetched members array
   * @param withVCs
   *          Indicates whether the hierarchy is a VS hierarchy. If <code>true</code> VCs is generated
   *          for the tree
   */
  public CompressedIndexTree(final HierarchyMember[] hierarchyMembers, final Member[] members,
      final boolean withVCs) {
    this(hierarchyMembers, members, withVCs, true, true, true);
  }

  /**
   * Creates the navigation tree with explicit caching flags.
   */
  public CompressedIndexTree(final HierarchyMember[] hierarchyMembers, final Member[] members,
      final boolean withVCs, final boolean cacheIdoms, final boolean cacheAncestors,
      final boolean cacheDescendants) {
    this.cacheIdoms = cacheIdoms;
    this.cacheAncestors = cacheAncestors;
    this.cacheDescendants = cacheDescendants;

    final HashMap memberById = new HashMap(members.length * 2);
    for (int i = 0; i < members.length; i++) {
      memberById.put(new Integer(members[i].getId()), members[i]);
    }
    final FastIntMap memberMap = FastIntMap.create(memberById);

    // VC nodes get indexes after all hierarchy members, starting at hierarchyMembers.length; the
    // whole tree must fit in a short, so member count plus VC count beyond 32767 overflows.
    short nextFreeIndex = (short) hierarchyMembers.length;
    final ArrayList nodeList = new ArrayList(nextFreeIndex * 2);
    final HierarchyMember[] sortedMembers = (HierarchyMember[]) hierarchyMembers.clone();
    // Sorting groups siblings by parent, which childOrdinal below depends on: it restarts at 0
    // whenever the parent id changes, e.g. parents 5,5,7 give ordinals 0,1,0.
    Arrays.sort(sortedMembers);
    final HashMap idxByChildId = new HashMap(nextFreeIndex * 2);
    int prevParentId = -1;
    int childOrdinal = 0;
    for (short idx = 0; idx < sortedMembers.length; idx++) {
      final HierarchyMember member = sortedMembers[idx];
      // A member listed as its own parent would make the tree cyclic and recurse forever in the
      // traversals.
      assert member.getChildId() != member.getParentId();
      final int parentId = member.getParentId();
      childOrdinal = parentId != prevParentId ? 0 : childOrdinal + 1;
      prevParentId = parentId;
      final Node node = new Node(idx, member.getChildId(), parentId, childOrdinal);
      final Member memberInfo = (Member) memberMap.get(member.getChildId());
      // Every child in the hierarchy table must have a matching member record; otherwise
      // construction fails instead of leaving a node without code.
      if (memberInfo == null) {
        throw new ODCSRuntimeException("Invalid member in child_parent table: hier: "
            + member.getHierId() + ", child: " + member.getChildId());
      }
      node.code = memberInfo.getCode();
      // Only member type 1 counts as additive; every other type is reported by
      // nonAdditiveMemberIdxs.
      node.isAdditive = memberInfo.getType() == 1;
      nodeList.add(node);
      // A child id listed more than once keeps only its last index here, so parent lookups resolve
      // to that node.
      idxByChildId.put(new Integer(member.getChildId()), new Short(idx));
    }
    final FastIntMap idxMap = FastIntMap.create(idxByChildId);

    // The array is prefetched as an optimization
    this.uniqueMemberIds = idxMap.getKeys();

    this.rootNode = new Node(ROOT_IDX, 0, 0, 0);
    rootNode.levelOrdinal = 0;
    final VarShortArray rootChildren = new VarShortArray();
    final HashMap vcToParentIdx = new HashMap();

    {
      // Indexed by the pre-sort member position; VC nodes appended later get no slot, so VCs never
      // have children.
      final VarShortArray[] childLists = new VarShortArray[hierarchyMembers.length];
      for (int i = 0; i < childLists.length; i++) {
        childLists[i] = new VarShortArray();
      }
      for (short idx = 0; idx < sortedMembers.length; idx++) {
        final HierarchyMember member = sortedMembers[idx];
        final Node node = (Node) nodeList.get(idx);
        if (member.isRoot()) {
          node.parentIdx = ROOT_IDX;
          rootChildren.add(idx);
        } else {
          // A non-root parent id that is not itself listed as a child returns null here and fails
          // with a NullPointerException.
          node.parentIdx = ((Short) idxMap.get(member.getParentId())).shortValue();
          childLists[node.parentIdx].add(idx);
        }
      }
      setRoots(rootChildren);

      for (short idx = 0; idx < childLists.length; idx++) {
        final Node node = (Node) nodeList.get(idx);
        final VarShortArray childList = childLists[idx];
        if (childList != null && childList.size() != 0) {
          node.isLeaf = false;
          if (withVCs) {
            // Hierarchy nodes never carry ROOT_IDX, so every non-leaf node gets a VC when withVCs
            // is set.
            if (node.idx != ROOT_IDX) {
              final short nextIdx = nextFreeIndex++;
              // The VC reuses the parent's id, and its childOrdinal equals the number of real
              // children because it is appended as the last child.
              final Node newVC = new Node(nextIdx, node.id, node.id, childList.size());
              newVC.isVC = true;
              newVC.isLeaf = true;
              newVC.parentIdx = node.idx;
              newVC.code = node.code + ".vc";
              newVC.isAdditive = true;
              nodeList.add(newVC);
              node.vcIndex = nextIdx;
              childList.add(nextIdx);
              vcToParentIdx.put(new Short(nextIdx), new Short(idx));
            }
          }
          // Children order is the sorted order of the members, with the VC last.
          node.children = childList.toArray();
        } else {
          node.isLeaf = true;
          node.children = ArrayUtil.EMPTY_SHORT_ARRAY;
        }
      }
    }

    nodes = (Node[]) nodeList.toArray(new Node[nodeList.size()]);

    setOrdersAndLevels();

    // Sort the nodes by postorder and update indexes.

    {
      final HashMap postorderById = new HashMap(nextFreeIndex * 2);
      this.codeToIdx = new HashMap(nextFreeIndex * 2);
      // Sized by the total node count including VCs, so codes can be indexed by every postorder
      // index.
      codes = new String[nextFreeIndex];
      final Node[] postNodes = new Node[nodes.length];

      // The loop reads nodes in the old order, so nodes[x].postorder always maps an old index to
      // its new one; postNodes is only installed at the end.
      for (short idx = 0; idx < nodes.length; idx++) {
        final Node node = nodes[idx];
        postNodes[node.postorder] = node;
        // Root children keep ROOT_IDX as parentIdx, and -1 is never a valid index, so only real
        // parents are translated.
        if (node.parentIdx != -1 && node.parentIdx != ROOT_IDX) {
          node.parentIdx = nodes[node.parentIdx].postorder;
        }
        for (short i = 0; i < node.children.length; i++) {
          node.children[i] = nodes[node.children[i]].postorder;
        }
        if (node.vcIndex != -1) {
          node.vcIndex = nodes[node.vcIndex].postorder;
        }
        // VC nodes share the id of their non-VC parent, so leaving them out keeps idToIndex
        // pointing at the real member rather than its VC.
        if (!node.isVC) {
          postorderById.put(new Integer(node.id), new Integer(node.postorder));
        }
        // idx is overwritten last because the translations above still need the old index of
        // children and parents.
        node.idx = node.postorder;
        // A code appearing twice keeps only the last node's index, and VC codes get the ".vc"
        // suffix so they do not collide with their parent's code.
        codeToIdx.put(node.code, new Integer(node.idx));
        codes[node.idx] = node.code;
      }
      // Root children are translated separately because the root node is not in the nodes array.
      for (int i = 0; i < rootNode.children.length; i++) {
        rootNode.children[i] = nodes[rootNode.children[i]].postorder;
      }

      // Root id is 0 and maps to the root index
      postorderById.put(new Integer(0), new Integer(ROOT_IDX));
      this.idToIndex = FastIntMap.create(postorderById);
      if (withVCs) {
        // Sized for every node so any index can be looked up; non-VC entries stay null and nonVCOf
        // returns -1 for them.
        this.vcToNonVCIndex = new Short[nextFreeIndex];
        final ShortSet vcSet = new ShortSet();
        for (final Iterator i = vcToParentIdx.keySet().iterator(); i.hasNext();) {
          final Short vcIdx = (Short) i.next();
          final short parentIdx = ((Short) vcToParentIdx.get(vcIdx)).shortValue();
          // vcToParentIdx was filled with pre-sort indexes, so both the VC and its parent are
          // translated to postorder before use.
          final short newVCIdx = nodes[vcIdx.shortValue()].postorder;
          vcToNonVCIndex[newVCIdx] = new Short(nodes[parentIdx].postorder);
          vcSet.add(newVCIdx);
        }
        this.vcs = vcSet.toArray();
      } else {
        this.vcs = ArrayUtil.EMPTY_SHORT_ARRAY;
      }

      // levelPeers was built by setOrdersAndLevels on the old indexes; a fresh array is filled so
      // the postorder values can be written without mixing old and new indexes.
      final short[][] lPeers = new short[levelPeers.length][];
      for (int i = 0; i < levelPeers.length; i++) {
        lPeers[i] = new short[levelPeers[i].length];
        for (int j = 0; j < levelPeers[i].length; j++) {
          lPeers[i][j] = nodes[levelPeers[i][j]].postorder;
        }
      }
      levelPeers = lPeers;
      this.nodes = postNodes;
    }
  }

  /**
   * Create a new tree that contains the <code>keepLeafes</code> elements and the ancestors for these.
   * 
   * @param fullTree
   *          the original tree
   * @param keepLeafes
   *          specifies whats leaves to keep
   */
  public CompressedIndexTree(final CompressedIndexTree fullTree, final ShortSet keepLeafes) {
    this(fullTree, keepLeafes, true, true, true);
  }

  /**
   * Creates a reduced tree with explicit caching flags.
   */
  private CompressedIndexTree(final CompressedIndexTree fullTree, final ShortSet keepLeafes,
      final boolean cacheIdoms, final boolean cacheAncestors, final boolean cacheDescendants) {
    this.cacheIdoms = cacheIdoms;
    this.cacheAncestors = cacheAncestors;
    this.cacheDescendants = cacheDescendants;
    // The reduced tree shares the full tree's codes array, so codes() is indexed by full-tree
    // indexes, not by this tree's.
    this.codes = fullTree.codes;

    // Kept nodes stay at their full-tree index; dropped slots remain null, so methods that walk
    // every slot (toString, memberIds, nonAdditiveMemberIdxs) fail on a tree that drops nodes.
    this.nodes = new Node[fullTree.size()];
    final VarShortArray[] childLists = new VarShortArray[fullTree.size()];
    for (short idx = 0; idx < fullTree.nodes.length; idx++) {
      // Only nodes in keepLeafes are created, so every ancestor that should appear must also be in
      // the set; a skipped ancestor makes its kept descendants attach to the nearest kept ancestor
      // instead.
      if (keepLeafes.contains(idx)) {
        nodes[idx] = new Node(fullTree.nodes[idx].idx, fullTree.nodes[idx].id);
        nodes[idx].code = fullTree.nodes[idx].code;
        nodes[idx].isAdditive = fullTree.nodes[idx].isAdditive;
        nodes[idx].isVC = fullTree.nodes[idx].isVC;
        childLists[idx] = new VarShortArray();
      }
    }

    // currPath[0] is the stack depth and currPath[1..depth] the kept ancestors; depth never
    // exceeds the node count, hence size()+1 slots.
    final short[] path = new short[fullTree.size() + 1];
    final VarShortArray rootChildren = new VarShortArray();

    addEdges(fullTree, path, keepLeafes, fullTree.rootNode, childLists, rootChildren);

    for (short idx = 0; idx < nodes.length; idx++) {
      if (nodes[idx] != null) {
        if (childLists[idx].size() > 0) {
          final short[] children = childLists[idx].toArray();
          nodes[idx].children = children;
          for (short i = 0; i < children.length; i++) {
            // childOrdinal is reassigned because the position among kept siblings differs from the
            // full tree.
            nodes[children[i]].childOrdinal = i;
          }
        } else {
          nodes[idx].isLeaf = true;
          nodes[idx].children = ArrayUtil.EMPTY_SHORT_ARRAY;
        }
      }
    }

    this.rootNode = new Node(ROOT_IDX, 0, 0, 0);
    rootNode.levelOrdinal = 0;
    setRoots(rootChildren);
    for (short i = 0; i < rootNode.children.length; i++) {
      nodes[rootNode.children[i]].childOrdinal = i;
    }
    // Unlike the main constructor, indexes are not renumbered to postorder, and codeToIdx,
    // idToIndex, vcs and the VC map stay unset, so lookups by id or code and VC queries are
    // unavailable on a reduced tree.
    setOrdersAndLevels();
  }

  /**
   * Gets a unique identifer for this instance.
   * 
   * @return an identifer that can be used to detect if two structures uses the same navigation tree
   */
  public int getIdentifier() {
    return identifier;
  }

  /**
   * Recursive function to add edges to the tree
   * 
   * @param fullTree
   *          full tree with all leaves
   * @param currPath
   *          path stack so far.
   * @param toKeep
   *          ShortSet with leaves to keep
   * @param curr
   *          current node to add
   * @param childLists
   *          array with child lists
   * @param rootChildren
   *          list of root children
   */
  private void addEdges(final CompressedIndexTree fullTree, final short[] currPath,
      final ShortSet toKeep, final Node curr, final VarShortArray[] childLists,
      final VarShortArray rootChildren) {
    boolean pushed = false;
    // Only kept nodes are pushed, so a kept node is linked to the nearest kept ancestor on the
    // current path or becomes a root.
    if (curr.idx != ROOT_IDX && toKeep.contains(curr.idx)) {
      pushed = true;
      if (currPath[0] != 0) {
        addEdge(currPath[currPath[0]], curr.idx, childLists);
      } else {
        rootChildren.add(curr.idx);
        nodes[curr.idx].parentIdx = ROOT_IDX;
      }
      currPath[0]++;
      currPath[currPath[0]] = curr.idx;
    }
    final short[] kids;
    if (curr.idx == ROOT_IDX) {
      kids = fullTree.children();
    } else {
      kids = fullTree.children(curr.idx);
    }
    for (int i = 0; i < kids.length; i++) {
      addEdges(fullTree, currPath, toKeep, fullTree.nodes[kids[i]], childLists, rootChildren);
    }
    // Popping after the children keeps the path stack balanced, so siblings see the same
    // ancestors.
    if (pushed) {
      currPath[0]--;
    }
  }

  private void addEdge(final short parentIdx, final short childIdx, final VarShortArray[] list) {
    list[parentIdx].add(childIdx);
    nodes[childIdx].parentIdx = parentIdx;
    nodes[childIdx].parentId = nodes[parentIdx].id;
  }

  // ================ Initialization functions ============================

  /**
   * Sets the root list and link all roots to the root node
   * 
   * @param roots
   *          list of roots
   */
  private void setRoots(final VarShortArray roots) {
    rootNode.children = (roots.size() == 0) ? ArrayUtil.EMPTY_SHORT_ARRAY : roots.toArray();
  }

  /**
   * Sets the preorder and postorder numbers for the nodes. Also assigns the levels.
   */
  private void setOrdersAndLevels() {
    final HashMap levelMap = new HashMap();
    maxLevel = 0;
    // counters holds {next preorder, next postorder}; the array is shared so numbering continues
    // across recursive calls.
    prePostLevel(rootNode, new short[] {0, 0}, 0, levelMap);
    final Set levelKeys = levelMap.keySet();
    // Levels run contiguously from 0 to maxLevel, so the map's key count equals the array length
    // and every key is a valid slot.
    levelPeers = new short[levelKeys.size()][];
    for (final Iterator i = levelKeys.iterator(); i.hasNext();) {
      final Integer level = (Integer) i.next();
      final short[] levelNodes = ((VarShortArray) levelMap.get(level)).toArray();
      levelPeers[level.intValue()] = levelNodes;
      for (short pos = 0; pos < levelNodes.length; pos++) {
        // Root nodes never appear in the level lists since prePostLevel skips the root node; the
        // check only guards against ROOT_IDX.
        if (levelNodes[pos] != ROOT_IDX) {
          nodes[levelNodes[pos]].levelOrdinal = pos;
        }
      }
    }
  }

  /**
   * Sets the preorder and postorder numbers for the nodes. Also assigns the level.
   * 
   * @param node
   *          node to work on
   * @param counters
   *          previous counters (preorder, postorder counter)
   * @param level
   *          current level
   * @param levelMap
   *          the map to add the level info to
   */
  private void prePostLevel(final Node node, final short[] counters, final int level,
      final HashMap levelMap) {
    // The root node gets no level, preorder or postorder, and its children start at level 0
    // because the level is not incremented for it.
    if (node != rootNode) {
      final Integer levelInt = new Integer(level);
      node.level = levelInt.shortValue();
      VarShortArray levelNodes = (VarShortArray) levelMap.get(levelInt);
      if (levelNodes == null) {
        levelNodes = new VarShortArray();
        levelMap.put(levelInt, levelNodes);
      }
      levelNodes.add(node.idx);
      this.maxLevel = (short) Math.max(maxLevel, level);
      node.preorder = counters[0]++;
    }
    final short[] children = node.children;
    // Children are visited in stored order, so level peers run left to right and
    // preorder/postorder follow child order.
    final int newLevel = (node != rootNode) ? (level + 1) : level;
    for (int i = 0; i < children.length; i++) {
      prePostLevel(nodes[children[i]], counters, newLevel, levelMap);
    }
    if (node != rootNode) {
      // Postorder is assigned after all children, so a parent always has a larger postorder than
      // each of its descendants.
      node.postorder = counters[1]++;
    }
  }

  // ============= Context Data methods =====================

  /**
   * Return an array that contains the indices of all VCs.
   * 
   * @return short array containing the VC's
   */
  public short[] vcs() {
    return this.vcs;
  }

  /**
   * Sets a context data object on the node.
   * 
   * @param idx
   *          index to the node
   * @param obj
   *          object to save
   * @return the object
   */
  public Object setData(final short idx, final Object obj) {
    nodes[idx].dataObj = obj;
    return obj;
  }

  /**
   * Gets the context data object assigned to this node
   * 
   * @param idx
   *          node index
   * @return the data object associatd with the node
   */
  public Object getData(final short idx) {
    return nodes[idx].dataObj;
  }

  // ================= Basic methods =======================================

  /**
   * Returns true if this is a real node in the tree (not negative or root)
   * 
   * @param idx
   *          index for node
   * @return true if node is real (not negative)
   */
  public boolean contains(final short idx) {
    return idx >= 0 && idx < nodes.length;
  }

  /**
   * Returns the ID of the node at idx. Note that VC's not has a real ID. In this case the ID is the same
   * as the non VC node (Root is always 0)
   * 
   * @param idx
   *          node to get ID
   * @return the ID for the node
   */
  public final int id(final short idx) {
    return nodes[idx].id;
  }

  /**
   * Returns the idx for a given ID. VCs do NOT have IDs.
   * 
   * @param id
   *          id ID
   * @return the idx for the ID or (-1) if not found.
   */
  public final short idx(final int id) {
    // Id 0 resolves to ROOT_IDX, not -1; VC nodes are not in this map.
    final Integer idx = (Integer) idToIndex.get(id);
    return (idx != null) ? idx.shortValue() : -1;
  }

  /**
   * Returns the idx for a given code
   * 
   * @param code
   *          code to resolve
   * @return the idx for the code
   */
  public final short idx(final String code) {
    final Object idx = codeToIdx.get(code);
    return (idx != null) ? ((Integer) idx).shortValue() : -1;
  }

  /**
   * Returns the indices for all nodes
   * 
   * @return the idx's for the members in the tree
   */
  public final short[] idxs() {
    // Built once and shared; callers that modify the returned array change it for all later
    // callers.
    if (memberIdxs == null) {
      memberIdxs = new short[size()];
      for (short i = 0; i < memberIdxs.length; i++) {
        memberIdxs[i] = i;
      }
    }
    return memberIdxs;
  }


  /**
   * Returns the number of nodes in the tree
   * 
   * @return number of nodes in the tree
   */
  public final short size() {
    return (short) nodes.length;
  }

  /**
   * Return true if the node is a leaf node.
   * 
   * @param idx
   *          node in tree
   * @return true if the node is a leaf
   */
  public final boolean isLeaf(final short idx) {
    return nodes[idx].isLeaf;
  }

  /**
   * Return true if the node at idx is a VC.
   * 
   * @param idx
   *          node in tree
   * @return true if this is a VC.
   */
  public final boolean isVC(final short idx) {
    return nodes[idx].isVC;
  }

  /**
   * Gets a child at a given idx idx.
   * 
   * @param parent
   *          node to get child
   * @param child
   *          idx idx for the child
   * @return the child node or -1 if out of bounds. Virtual Components have no valid child values.
   */
  public final short child(final short parent, final short child) {
    final short[] children = nodes[parent].children;
    return (children.length > 0 && child >= 0 && child < children.length) ? children[child] : -1;
  }

  /**
   * Gets the idx to all children of the root node
   * 
   * @return All root nodes in the tree
   */
  public final short[] children() {
    return rootNode.children;
  }

  /**
   * Gets the children nodes for a specific node. If this is a leaf an empty array is returned. For
   * virtual components no children is returned.
   * 
   * @param parent
   *          idx to get children for
   * @return an array of children nodes. Virtual Components have no children.
   */
  public final short[] children(final short parent) {
    return nodes[parent].children;
  }

  /**
   * Gets the ordinal position for the child node.
   * 
   * @param child
   *          node get get ordinal
   * @return the ordinal within the parent
   */
  public final short childOrdinal(final short child) {
    return nodes[child].childOrdinal;
  }

  /**
   * Gets the height for a specific node. 0 is height for root. It does not matter if this is a VC or
   * not.
   * 
   * @param idx
   *          node to get level
   * @return the level for the node
   */
  public final short level(final short idx) {
    return nodes[idx].level;
  }

  /**
   * Gets the parent of a node. Root nodes have no parent.
   * 
   * @param idx
   *          node to get parentIdx
   * @return the parentIdx. Root nodes return -1
   */
  public final short parent(final short idx) {
    // ROOT_IDX is translated to -1 so callers never see the sentinel.
    return (nodes[idx].parentIdx != ROOT_IDX) ? nodes[idx].parentIdx : -1;
  }

  /**
   * Gets the parent of a node. If <code>skipVCs</code> is true then -1 is returned for VCs.
   * 
   * @param idx
   *          idx to get parentIdx
   * @param skipVCs
   *          <code>true</code> if results should skip Virtual Components.
   * @return the parent of this node, or -1 if not valid.
   */
  public final short parent(final short idx, final boolean skipVCs) {
    return (skipVCs && (node(idx).isVC)) ? -1 : parent(idx);
  }

  /**
   * Returns the VC idx for a node or -1 if none. Only non-leaf nodes can have a VC assigned.
   * 
   * @param idx
   *          to fetch VC for
   * @return the VC idx or -1
   */
  public final short vcOf(final short idx) {
    return nodes[idx].vcIndex;
  }

  /**
   * If <code>skipVCs</code> is true and the node is itself a VC, the node is returned. Otherwise the VC
   * of the node is returned.
   * 
   * @param idx
   *          to node get vcOf
   * @param skipVCs
   *          <code>true</code> if the results should use the VC
   * @return the VC for a given node.
   */
  public final short vcOf(final short idx, final boolean skipVCs) {
    return (skipVCs && isVC(idx)) ? idx : vcOf(idx);
  }

  /**
   * Returns the non VC node for a given VC node.
   * 
   * @param vcIdx
   *          id for a VC
   * @return the idx for the non VC. Results are undefined if idx does not identify a VC.
   */
  public final short nonVCOf(final short vcIdx) {
    // Throws ArrayIndexOutOfBoundsException, not -1, when the tree was built without VCs, since
    // the array is then never created.
    return (vcToNonVCIndex[vcIdx] != null) ? vcToNonVCIndex[vcIdx].shortValue() : -1;
  }

  /**
   * Returns an array with all descendants of a given node. If the member is a leaf node, an empty array
   * is returned.
   * 
   * @param idx
   *          idx to resolve descendants for
   * @return an array of descendants. For a leaf node this will be empty
   */
  public final short[] descendants(final short idx) {
    return descendants(idx, false);
  }

  /**
   * Returns an array with all descendants of a given node. If the member is a leaf node, an empty array
   * is returned. The <code>includeSelf</code> flag specifies if the node is included in the result.
   * 
   * @param idx
   *          idx to resolve descendants for
   * @param includeSelf
   *          Include the node itself in the set of descendants. For a leaf node an array with itself is
   *          returned.
   * @return an array of descendants. For a leaf node this will be empty
   */
  public final short[] descendants(final short idx, final boolean includeSelf) {
    // With caching on, the result is stored per node and the same array is returned to every
    // caller.
    if ((!cacheDescendants)
        || (includeSelf && nodes[idx].descendantsIncludeSelf == null)
        || (!includeSelf && nodes[idx].descendants == null)) {
      final ArrayList descendants = new ArrayList();
      descendants(idx, descendants, false);
      if (includeSelf) {
        descendants.add(new short[] {idx});
      }
      final short[] result = toArray(descendants);
      if (cacheDescendants) {
        if (includeSelf) {
          nodes[idx].descendantsIncludeSelf = result;
        } else {
          nodes[idx].descendants = result;
        }
      } else {
        return result;
      }
    }
    return includeSelf ? nodes[idx].descendantsIncludeSelf : nodes[idx].descendants;
  }

  /**
   * Helper method
   * 
   * @param idx
   *          id of member
   * @param receiver
   *          the place to insert descendants
   * @param leavesOnly
   *          flag to add leaves only.
   */
  protected final void descendants(final short idx, final ArrayList receiver,
      final boolean leavesOnly) {
    final short[] children = nodes[idx].children;
    // With leavesOnly, each child is checked on its own, so only the leaf children are added.
    if (children.length > 0 && !leavesOnly) {
      receiver.add(children);
    }
    for (int i = 0; i < children.length; i++) {
      if (leavesOnly && nodes[children[i]].isLeaf) {
        receiver.add(new short[] {children[i]});
      }
      descendants(children[i], receiver, leavesOnly);
    }

  }

  /**
   * Resolves the leaf descendants of a node. For a leaf node an empty array is returned.
   * 
   * @param idx
   *          node to get leaves for
   * @return list of leaves descending from this node.
   */
  public final short[] leafDescendants(final short idx) {
    final short[] result;
    if (cacheDescendants && nodes[idx].leafDescendants != null) {
      result = nodes[idx].leafDescendants;
    } else {
      final ArrayList descendants = new ArrayList();
      descendants(idx, descendants, true);
      result = toArray(descendants);
      if (cacheDescendants) {
        nodes[idx].leafDescendants = result;
      }
    }
    return result;
  }

  /**
   * Returns every node except idx and its subtree, in preorder.
   */
  public final short[] nonDescendants(final short idx) {
    final VarShortArray result = new VarShortArray(size());
    nonDescendants(rootNode, idx, result);
    return result.toArray();
  }

  protected final void nonDescendants(final Node parent, final short idx,
      final VarShortArray result) {

    final short[] children = parent.children;
    for (int i = 0; i < children.length; i++) {
      if (children[i] != idx) {
        result.add(children[i]);
        nonDescendants(nodes[children[i]], idx, result);
      }
    }
  }

  /**
   * Gets a list of the ancestors for a given member (parent, parents parent etc. all up to the root
   * member). The root element is not included in the list.
   * 
   * @param idx
   *          the member to get ancestors for
   * @return a list of all ancestors for this node
   */
  public final short[] ancestors(final short idx) {
    final short[] ancestors;
    if (!cacheAncestors || nodes[idx].ancestors == null) {
      final VarShortArray result = new VarShortArray();
      short parent = nodes[idx].parentIdx;
      // Walks parent links to the root; a reduced tree links roots with ROOT_IDX too, so the loop
      // ends there.
      while (parent != ROOT_IDX) {
        result.add(parent);
        parent = nodes[parent].parentIdx;
      }
      final short[] resultArr = result.toArray();
      if (cacheAncestors) {
        nodes[idx].ancestors = resultArr;
      }
      ancestors = resultArr;
    } else {
      ancestors = nodes[idx].ancestors;
    }
    return ancestors;
  }

  /**
   * Flattens a list of short arrays into one array, keeping their order; an empty list gives an
   * empty array.
   */
  protected final short[] toArray(final ArrayList lists) {
    int result = 0;
    for (final Iterator i = lists.iterator(); i.hasNext();) {
      result += ((short[]) i.next()).length;
    }
    final short[] array = new short[result];
    result = 0;
    for (final Iterator i = lists.iterator(); i.hasNext();) {
      final short[] list = (short[]) i.next();
      System.arraycopy(list, 0, array, result, list.length);
      result += list.length;
    }
    return array;
  }

  /**
   * Returns <code>true</code> if the subject node is a descendant of the parent node. Uses the
   * pre/postorder numbers to determine this.
   * 
   * @param subject
   *          node to test
   * @param parent
   *          node that might be parentIdx.
   * @return <code>true</code> if this node is a descendant
   */
  public final boolean isDescendant(final short subject, final short parent) {
    return isDescendant(subject, parent, false);
  }

  /**
   * Returns <code>true</code> if the subject node is a descendant of the parent node. Uses the
   * pre/postorder numbers to determine this.
   * 
   * @param subject
   *          node to test
   * @param parent
   *          node that might be parentIdx.
   * @param selfResult
   *          the result for this node if both nodes are the same. If <code>selfResult</code> is set to
   *          <code>false</code> then this node must not be its own descendant. Otherwise it returns
   *          <code>true</code> for the same node.
   * @return <code>true</code> if this node is a descendant
   */
  public final boolean isDescendant(final short subject, final short parent,
      final boolean selfResult) {
    // Valid because a descendant has a larger preorder and smaller postorder than its ancestor,
    // e.g. ancestor (pre 2, post 9) contains a node (pre 4, post 5).
    return (subject == parent) ? selfResult : (nodes[subject].preorder >= nodes[parent].preorder)
        && (nodes[subject].postorder <= nodes[parent].postorder);
  }

  /**
   * Return the first sibling of the node at <code>rootIdx</code>
   * 
   * @param rootIdx
   *          the idx of the node
   * @return the leftmost sibling
   */
  public final short firstSibling(final short rootIdx) {
    // For a root node the parent is ROOT_IDX and leftMostChild resolves it to the root node's
    // children.
    return leftMostChild(nodes[rootIdx].parentIdx);
  }

  /**
   * Gets the left most member in the node children
   * 
   * @param idx
   *          the node to get left member for
   * @return the leftmost child or -1 if none
   */
  public final short leftMostChild(final short idx) {
    final short[] children = node(idx).children;
    return (children.length > 0) ? children[0] : -1;
  }

  /**
   * Gets the left most descendant. The deepest leftmost is returned.
   * 
   * @param idx
   *          node to get leftmost for
   * @return the leftmost descendant
   */
  public final short leftMostDescendant(final short idx) {
    return leftMostDescendant(idx, false);
  }


  /**
   * Gets the left most descendant. The deepest leftmost is returned.
   * 
   * @param idx
   *          member idx to descend
   * @param includeSelf
   *          flag indicating if this idx should be returned if leaf member found
   * @return the leftmost member descending from the node
   */
  public final short leftMostDescendant(final short idx, final boolean includeSelf) {
    // Follows the first child down until a node with no children; returns -1 for a leaf unless
    // includeSelf is set.
    short ldm = includeSelf ? idx : -1;
    short lm = leftMostChild(idx);
    while (lm != -1) {
      ldm = lm;
      lm = leftMostChild(lm);
    }
    return ldm;
  }

  /**
   * Return the sibling of a node with the next lower childOrdinal, in the tree's branch.
   * 
   * @param idx
   *          the node id
   * @return the sibling of idx with immediate previous childOrdinal in the parent's children list.
   *         returns -1 if there is no leftSibling.
   */
  public final short leftSibling(final short idx) {
    final short[] parentsChildren =
        ((nodes[idx].parentIdx == ROOT_IDX) ? rootNode.children
            : nodes[nodes[idx].parentIdx].children);
    // childOrdinal is the position in the parent's children, so stepping it by one gives the
    // neighbouring sibling.
    final short sibChildOrdinal = (short) (nodes[idx].childOrdinal - 1);
    return sibChildOrdinal >= 0 ? parentsChildren[sibChildOrdinal] : -1;
  }

  public final short priorPeriodLeaf(final short idx) {
    final short leftSib = leftSiblingInLevel(idx);
    // The previous peer in the same level, then its deepest rightmost descendant, which may be the
    // peer itself.
    return (leftSib == -1) ? -1 : rightMostDescendant(leftSib, true);
  }

  /**
   * Gets the left sibling peer within the level.
   * 
   * @param idx
   *          id to get left sibling in current level
   * @return the sibling or -1 if not found
   */
  public final short leftSiblingInLevel(final short idx) {
    final short level = nodes[idx].level;
    final short levelOrdinal = nodes[idx].levelOrdinal;
    final short[] members = levelPeers[level];
    // Level peers run left to right across the whole level, so the left neighbour may belong to a
    // different parent.
    return (levelOrdinal == 0) ? -1 : members[levelOrdinal - 1];
  }

  /**
   * Gets all in-level peers from the leftmost up to and including the node itself.
   * 
   * @param idx
   *          the idx to get the leftSiblings for
   * @return a list of in-level left Sibblings.
   */
  public final short[]  leftSiblingsInLevel(final short idx) {
    final short level = nodes[idx].level;
    final short levelOrdinal = nodes[idx].levelOrdinal;
    final short[] members = levelPeers[level];
    final short[] result = new short[levelOrdinal + 1];
    // Copies positions 0 to levelOrdinal inclusive, e.g. ordinal 2 gives three nodes.
    System.arraycopy(members, 0, result, 0, levelOrdinal + 1);
    return result;
  }

  /**
   * Return the sibling of a node with the highest childOrdinal, in the tree's branch.
   * 
   * @param rootIdx
   *          the member idx
   * @return the idx of the member
   */
  public final short lastSibling(final short rootIdx) {
    return rightMostChild(nodes[rootIdx].parentIdx);
  }

  /**
   * Return the sibling of a node with the highest childOrdinal, in the tree's branch.
   * 
   * @param idx
   *          the idx of the member
   * @param skipVCs
   *          <code>true</code> if the possible VCs should be skipped
   * @return the idx of the member
   */
  public final short lastSibling(final short idx, final boolean skipVCs) {
    return rightMostChild(nodes[idx].parentIdx, skipVCs);
  }

  /**
   * Gets the right most member in the children. If <code>skipVCs</code> is true and the rightmost
   * child is a VC, its left sibling is returned.
   * 
   * @param idx
   *          of member to get rightmost from
   * @param skipVCs
   *          <code>true</code> if a VC should be skipped
   * @return the rightmost child of this member
   */
  public final short rightMostChild(final short idx, final boolean skipVCs) {
    final short rmc = rightMostChild(idx);
    // A VC is always a parent's last child, so stepping left once gives the last real child.
    return (skipVCs && rmc >= 0 && (node(rmc).isVC)) ? leftSibling(rmc) : rmc;
  }

  /**
   * Gets the right most member in the children.
   * 
   * @param idx
   *          of member to get rightmost from
   * @return the rightmost child of this member or -1 if none
   */
  public final short rightMostChild(final short idx) {
    final short[] children = node(idx).children;
    return (children.length > 0) ? children[children.length - 1] : -1;
  }

  /**
   * Gets the right most descendant. The deepest rightmost is returned.
   * 
   * @param idx
   *          node to get rightmost for
   * @return the rightmost descendant
   */
  public final short rightMostDescendant(final short idx, final boolean includeSelf) {
    short rdm = (includeSelf) ? idx : -1;
    short rm = rightMostChild(idx);
    while (rm != -1) {
      rdm = rm;
      rm = rightMostChild(rm);
    }
    return rdm;
  }

  /**
   * Gets the right most descendant. The deepest rightmost is returned.
   * 
   * @param idx
   *          node to get rightmost for
   * @return the rightmost descendant
   */
  public final short rightMostDescendant(final short idx) {
    return rightMostDescendant(idx, false);
  }

  /**
   * Gets the right most descendant. The deepest rightmost is returned.
   * 
   * @param idx
   *          node to get rightmost for
   * @param includeSelf
   *          flag indicating if this idx should be returned if leaf member found
   * @param skipVCs
   *          flag indicating if Virtual Component should be skippepd
   * @return the rightmost descendant
   */
  public final short rightMostDescendant(final short idx, final boolean includeSelf,
      final boolean skipVCs) {
    short rdm = (includeSelf) ? idx : -1;
    short rm = rightMostChild(idx, skipVCs);
    while (rm != -1) {
      rdm = rm;
      rm = rightMostChild(rm, skipVCs);
    }
    return rdm;
  }

  /**
   * Return the sibling of a node with the next higher childOrdinal, in the tree's branch.
   * 
   * @param idx
   *          the member idx
   * @return the idx of the member or -1 if none
   */
  public final short rightSibling(final short idx) {
    final short[] parentsChildren =
        ((nodes[idx].parentIdx == ROOT_IDX) ? rootNode.children
            : nodes[nodes[idx].parentIdx].children);
    final short sibChildOrdinal = (short) (nodes[idx].childOrdinal + 1);
    return sibChildOrdinal < parentsChildren.length ? parentsChildren[sibChildOrdinal] : -1;
  }

  /**
   * The argument is used as a level, not a node index.
   */
  public final short[] sibblingsAtLevel(final short idx) {
    return levelPeers[idx];
  }

  /**
   * Return the child of the parent of <code>idx</code> that has the same child ordinal as
   * <code>cousinOf</code>.
   * 
   * @param idx
   *          the member idx to find the cousin of
   * @param cousinOf
   *          the member idx whose child ordinal is used
   * @return the idx of the cousin
   */
  public final short cousin(final short idx, final short cousinOf) {
    final short posd = nodes[cousinOf].childOrdinal;
    final short parent = parent(idx);
    // child returns -1 if the parent has fewer children than that ordinal; a root node has no
    // parent, so -1 is returned.
    return (parent < 0) ? -1 : child(parent, posd);
  }

  /**
   * Returns a node that is a peer with the given idx within its level, <code>offset</code> positions
   * away. Returns -1 if index out of hierarchy bounds (no peer member).
   * 
   * @param idx
   *          node idx that should be origin
   * @param offset
   *          peer offset
   * @param skipVCs
   *          <code>true</code> if the result should skip indexes that in this case would have represented
   *          VCs
   * @return the peer node or -1 if not valid
   */
  public final short peer(final short idx, final short offset, final boolean skipVCs) {
    if (!skipVCs) {
      return peer(idx, offset);
    }
    if (offset == 0) {
      return idx;
    }
    if (node(idx).isVC) {
      return -1;
    }
    final short[] levelPeers = this.levelPeers[nodes[idx].level];
    final int inc = (offset > 0) ? 1 : -1;
    final int startPos = nodes[idx].levelOrdinal + inc;
    // Walks away from idx one peer at a time and counts only non-VC peers, so offset 2 returns the
    // second non-VC peer in that direction, or -1 if the level ends first.
    if (levelPeers.length > 0 && startPos >= 0 && startPos < levelPeers.length) {
      int vcCount = 0;
      final int absOffset = Math.abs(offset);
      int i = startPos;
      while (vcCount < absOffset && i >= 0 && i < levelPeers.length) {
        if (!nodes[levelPeers[i]].isVC) {
          vcCount++;
          if (vcCount == absOffset) {
            return levelPeers[i];
          }
        }
        i += inc;
      }
    }
    return -1;
  }


  /**
   * Returns a node that is a peer with the given idx within its level, <code>b</code> positions away.
   * Returns -1 if index out of hierarchy bounds (no peer).
   * 
   * @param idx
   *          node idx that should be origin
   * @param b
   *          peer offset
   * @return the peer node or -1 if not valid
   */
  public final short peer(final short idx, final short b) {
    final short[] levelPeers = this.levelPeers[nodes[idx].level];
    final short offset = (short) (nodes[idx].levelOrdinal + b);
    return (levelPeers.length > 0 && offset >= 0 && offset < levelPeers.length) ? levelPeers[offset]
        : -1;
  }

  /**
   * Converts the idx array to peers.
   * 
   * @param idxs
   *          idxs to convert to peers
   * @param b
   *          peer number
   */
  public final void convertToRelativePeers(final short[] idxs, final short b) {
    for (int i = 0; i < idxs.length; i++) {
      // Negative entries are kept as-is so missing positions stay marked.
      if (idxs[i] >= 0) {
        idxs[i] = peer(idxs[i], b);
      }
    }
  }

  /**
   * Forces an <code>short</code> array to not be <code>null</code>
   * 
   * @param array
   *          array to test
   * @return the array (if not <code>null</code>) or an empty array.
   */
  protected final short[] forceEmpty(final short[] array) {
    return (array == null) ? ArrayUtil.EMPTY_SHORT_ARRAY : array;
  }

  /**
   * Gets the first common parent for a and b. <br>
   * <code>common(a,b)</code> <br>
   * should be the same as <br>
   * <code>common(b,a)</code><br/>
   * If sibling members are given as parameter the common parent is returned. Root is always the topmost
   * node that will not be returned.
   * 
   * @param a
   *          first node
   * @param b
   *          second node
   * @return the first common parent element
   */
  public final short idom(final short a, final short b) {
    if (cacheIdoms) {
      if (nodes[a].idoms == null) {
        // One row of idoms per queried node a, covering every b; this holds nodes.length shorts
        // per cached node.
        final short[] idoms = new short[nodes.length];
        for (short i = 0; i < idoms.length; i++) {
          idoms[i] = getIdom(a, i);
        }
        nodes[a].idoms = idoms;
      }
      return nodes[a].idoms[b];
    } else {
      return getIdom(a, b);
    }
  }

  public final short getIdom(final short a, final short b) {
    if (a == ROOT_IDX || b == ROOT_IDX) {
      return -1;
    } else if (a == b) {
      return a;
    } else if (isDescendant(b, a, false)) {
      return a;
    } else if (isDescendant(a, b, false)) {
      return b;
    } else {
      final short aParent = nodes[a].parentIdx;
      // Siblings return their shared parent at once without walking ancestors.
      if (aParent != ROOT_IDX && aParent == nodes[b].parentIdx) {
        return aParent;
      } else {
        short parent = aParent;
        // Walks a's ancestors upward; the first one containing b is the nearest common one. Nodes
        // under different roots get -1.
        while (parent != ROOT_IDX) {
          if (isDescendant(b, parent)) {
            return parent;
          } else {
            parent = nodes[parent].parentIdx;
          }
        }
        // There is no common ancestor
        return -1;
      }
    }
  }

  /**
   * Gets all nodes in horizontal in-level range.
   * 
   * @param startIdx
   *          start member id
   * @param endIdx
   *          end member id
   * @param coll
   *          collection to fill result in (only member id will be added)
   */
  public void membersInRange(final short startIdx, final short endIdx, final VarShortArray coll) {
    coll.clear();
    final short startLevel = level(startIdx);
    final short endLevel = level(endIdx);
    if (startLevel != endLevel) {
      throw new IllegalArgumentException("startMember " + startIdx + " and end member " + endIdx
          + " are not at same hierarchy level");
    }
    final short[] levelNodes = levelMembers(startLevel);
    final short startPos = levelOrdinal(startIdx);
    final short endPos = levelOrdinal(endIdx);
    final int inc = 1;
    // startPos must not exceed endPos; otherwise nothing is added.
    for (int i = startPos; i <= endPos; i += inc) {
      coll.add(levelNodes[i]);
    }
  }


  /**
   * Gets all the members in a range relative to a start member.
   * 
   * @param startIdx
   *          index to start from
   * @param endOffset
   *          offset of the first position from the start member
   * @param endCount
   *          offset of the last position from the start member
   * @param resultCount
   *          collection to fill. Positions out of bounds are filled with -1
   */
  public void membersInRange(final short startIdx, final int endOffset, final int endCount,
      final VarShortArray resultCount) {
    final short startLevel = level(startIdx);
    final short startPos = levelOrdinal(startIdx);
    membersBetween(startLevel, startPos + endOffset, startPos + endCount, resultCount);
  }


  /**
   * Gets all the members in a range from a start member to an offset from an end member.
   * 
   * @param endIdx
   *          end member
   * @param startIdx
   *          index to start from
   * @param endOffset
   *          offset from the end member
   * @param resultCount
   *          collection to fill. Positions out of bounds are filled with -1
   */
  public void membersInRange(final short endIdx, final short startIdx, final int endOffset,
      final VarShortArray resultCount) {
    final short startLevel = level(startIdx);
    final short endLevel = level(endIdx);
    if (startLevel != endLevel) {
      throw new IllegalArgumentException("startMember " + startIdx + " and end member " + endIdx
          + " are not at same hierarchy level");
    }
    final short endPos = levelOrdinal(endIdx);
    membersBetween(startLevel, levelOrdinal(startIdx), endPos + endOffset, resultCount);
  }

  /**
   * Gets all the members in a range from an offset of the current member to an end member.
   * 
   * @param currIdx
   *          current member
   * @param currOffset
   *          offset from the current member
   * @param endIdx
   *          end member
   * @param resultCount
   *          collection to fill. Positions out of bounds are filled with -1
   */
  public void membersInRange(final short currIdx, final int currOffset, final short endIdx,
      final VarShortArray resultCount) {
    final short endLevel = level(endIdx);
    final short startLevel = level(currIdx);
    if (startLevel != endLevel) {
      throw new IllegalArgumentException("currentMember " + currIdx + " and end member " + endIdx
          + " are not at same hierarchy level");
    }
    membersBetween(startLevel, levelOrdinal(currIdx) + currOffset, levelOrdinal(endIdx),
        resultCount);
  }

  /**
   * Fills the list with members between start and end (inclusive) at the specified level. Positions
   * outside the level are filled with -1.
   * 
   * @param level
   *          level in tree
   * @param start
   *          start offset
   * @param end
   *          end offset
   * @param resultCount
   *          collection to fill
   */
  private void membersBetween(final short level, final int start, final int end,
      final VarShortArray resultCount) {
    resultCount.clear();
    final short[] levelNodes = levelMembers(level);
    // Walks backwards when start > end, so the result can be in reverse order; positions outside
    // the level are filled with -1.
    final int inc = (start <= end) ? 1 : -1;
    final int times = Math.abs(start - end) + 1;
    for (int i = 0, offset = start; i < times; i++) {
      if (offset >= 0 && offset < levelNodes.length) {
        resultCount.add(levelNodes[offset]);
      } else {
        resultCount.add((short) -1);
      }
      offset += inc;
    }
  }

  /**
   * Gets the code for a given idx
   * 
   * @param idx
   *          idx to get code for
   * @return the code for <code>idx</code>
   */
  public final String code(final short idx) {
    return nodes[idx].code;
  }

  /**** the codes array contains all the nodes code in ascending idx order ****/
  private final String[] codes;

  /**
   * Gets the codes present in tree
   * 
   * @return the codes in the tree
   */
  public final String[] codes() {
    return codes;
  }

  /**
   * Gets all nodes on the same level as the given node.
   * 
   * @param idx
   *          member id
   * @return array with all nodes on the level of the member
   */
  public final short[] levelPeers(final short idx) {
    return levelPeers[nodes[idx].level];
  }

  /**
   * Gets all nodes on a given level.
   * 
   * @param level
   *          level in the hierarchy
   * @return array with all nodes on the level
   */
  public final short[] levelMembers(final short level) {
    return levelPeers[level];
  }

  /**
   * Gets the member ordinal in its level. Respectively 0, 1, 2, 3... from left to right.
   * <p>
   * This enable to move an object from a member to another of same level with a delta of <code>k</code>
   * . This is done by adding <code>k</code>. All bounds checkings are left to responsable objects.
   * <p>
   * The <code>currentMemberOrdinal</code> is also useful to compute another member ordinal. This can be
   * done with : <code>memberOrdinal - levelOrdinal(startMember) + levelOrdinal(otherMember) + k </code>
   * . The <code>k</code> is the wanted offset from <code>otherMember</code>.
   * 
   * @param idx
   *          the member index
   * @return the ordinal for member
   */
  public final short levelOrdinal(final short idx) {
    return nodes[idx].levelOrdinal;
  }

  /**
   * Checks if the node is additive
   * 
   * @param idx
   *          node id to test
   * @return <code>true</code> if the member is additive
   */
  public final boolean isAdditive(final short idx) {
    return nodes[idx].isAdditive;
  }

  /**
   * Returns the preorder number (used in tree traversal)
   * 
   * @param idx
   *          node id
   * @return the preorder number for the node id
   */
  public final short preOrder(final short idx) {
    return nodes[idx].preorder;
  }

  /**
   * Returns the postorder number (used in tree traversal)
   * 
   * @param idx
   *          node id
   * @return the postorder number for the node id
   */
  public final short postOrder(final short idx) {
    return nodes[idx].postorder;
  }

  /**
   * Gets the deepest level in the hierarchy
   * 
   * @return the deepest level in hierarchy
   */
  public final short maxLevel() {
    return maxLevel;
  }

  /**
   * Gets the member ids for the hierarchy
   * 
   * @return array with all memberIds in valid order
   */
  public final int[] memberIds() {
    if (memberIds == null) {
      memberIds = new int[nodes.length];
      for (int i = 0; i < nodes.length; i++) {
        memberIds[i] = nodes[i].id;
      }
    }
    return memberIds;
  }


  public boolean isRoot(final short idx) {
    // Root nodes carry parentId 0, the id reserved for the root node, as the main constructor maps
    // id 0 to ROOT_IDX.
    return nodes[idx].parentId == 0;
  }

  public short[]getPreOrder() {
    short[] idxs = new short[nodes.length];
    for (int i = 0; i < nodes.length; i++) {
      final Node node = nodes[i];
      // Since nodes are indexed by postorder, this inverts preorder into a list of indexes in
      // preorder.
      idxs[node.preorder] = node.idx;
    }
    return idxs;
  }


  /**
   * Gets an array of all unique ids
   * 
   * @return an array of ids
   */
  public final int[] uniqueMemberIds() {
    return uniqueMemberIds;
  }

  /**
   * Gets the number of VC entries
   * 
   * @return the count of VC's in the tree
   */
  public final int getVCSize() {
    return vcs.length;
  }

  /**
   * Gets a set of member idx's for all non additive members
   * 
   * @return a short set containing all non additive idx's.
   */
  public ShortSet nonAdditiveMemberIdxs() {
    if (nonAdditiveMemberIdxs == null) {
      nonAdditiveMemberIdxs = new ShortSet();
      for (short i = 0; i < nodes.length; i++) {
        if (!nodes[i].isAdditive) {
          nonAdditiveMemberIdxs.add(i);
        }
      }
    }
    return nonAdditiveMemberIdxs;
  }

  /**
   * Displays the tree in string form.
   * 
   * @return a string form of the tree
   */
  public String toString() {
    final StringBuffer sb = new StringBuffer();
    for (int i = 0; i < nodes.length; i++) {
      sb.append(nodes[i]).append("\n");
    }
    return sb.toString();
  }

  /**
   * Prints the tree to out.
   */
  public void printTree() {
    System.out.println("\n");
    recurPrintTree(rootNode);
  }

  /**
   * Prints to tree
   * 
   * @param node
   *          the tree root of the tree to print
   */
  public void recurPrintTree(final Node node) {
    // The root node's level stays -1, so it prints without indent and its children at level 0.
    for (int i = 0; i < node.level; i++) {
      System.out.print("  ");
    }
    if (node == rootNode) {
      System.out.println("ROOT_NODE");
    } else {
      System.out.println(node.code);
    }
    short[] children = node.children;
    for (int i = 0; i < children.length; i++) {
      final Node childNode = nodes[children[i]];
      recurPrintTree(childNode);
    }
  }

  // ============= internal implementation methods ===============


  /**
   * Gets the node indexed at the idx. If idx is the root index, the root node is returned. This is
   * to easy lookup childs and parents.
   * 
   * @param idx
   *          index to lookup node
   * @return the node at this idx
   */
  private Node node(final short idx) {
    // Lets child and parent helpers accept ROOT_IDX, which is not a valid index into nodes.
    return (idx == ROOT_IDX) ? rootNode : nodes[idx];
  }

  /**
   * Class representing a node in the tree.
   */
  public static final class Node implements Serializable {

    final int id;
    short                   idx;
    int                     parentId;
    short                   childOrdinal;
    /**
     * -1 marks a field not yet set; setOrdersAndLevels and the constructors fill them.
     */
    short                   parentIdx   = -1;
    short                   level       = -1;
    short                   levelOrdinal= -1;
    short[]                 children    = ArrayUtil.EMPTY_SHORT_ARRAY;
    short                   preorder    = -1;
    short                   postorder   = -1;
    boolean                 isLeaf      = false;
    boolean                 isVC        = false;;
    short                   vcIndex     = -1;
    Object                  dataObj;
    short[]                 ancestors;
    short[]                 descendants;
    short[]                 descendantsIncludeSelf;
    short[]                 leafDescendants;
    short[]                 idoms;

    /**** the code value ****/
    String                  code;

    /**** indicates whether the member is additive ****/
    boolean                 isAdditive;

    /**
     * Constructor.
     * 
     * @param idx
     *          index for node
     * @param id
     *          id for the member
     * @param parentId
     *          id for the member that is the parent for the node
     * @param childOrdinal
     *          position in the parentIdx node level
     */
    public Node(final short idx, final int id, final int parentId, final int childOrdinal) {
      this.idx = idx;
      this.id = id;
      this.parentId = parentId;
      this.childOrdinal = (short) childOrdinal;
    }

    /**
     * Creates a node with only the index and id set.
     * 
     * @param idx
     *          index for node
     * @param id
     *          id for the member
     */
    public Node(final short idx, final int id) {
      this.idx = idx;
      this.id = id;
    }

    /**
     * Special copy constructor.
     * 
     * @param nodeToReplicate
     *          the node to clone
     */
    public Node(Node nodeToReplicate) {
      this.id = nodeToReplicate.id;
      this.idx = nodeToReplicate.idx;
      this.parentId = nodeToReplicate.parentId;
      this.childOrdinal = nodeToReplicate.childOrdinal;
      this.parentIdx = nodeToReplicate.parentIdx;
      this.level = nodeToReplicate.level;
      this.levelOrdinal = nodeToReplicate.levelOrdinal;
      if (nodeToReplicate.children != null) {
        children = new short[nodeToReplicate.children.length];
        System.arraycopy(nodeToReplicate.children, 0, children, 0, nodeToReplicate.children.length);
      }
      this.preorder = nodeToReplicate.preorder;
      this.postorder = nodeToReplicate.postorder;
      this.isLeaf = nodeToReplicate.isLeaf;
      this.isVC = nodeToReplicate.isVC;
      this.vcIndex = nodeToReplicate.vcIndex;
      // The context data object is not copied, so a replicated node starts with no data.
      this.dataObj = null;
      if (nodeToReplicate.ancestors != null) {
        this.ancestors = new short[nodeToReplicate.ancestors.length];
        System.arraycopy(nodeToReplicate.ancestors, 0, ancestors, 0, nodeToReplicate.ancestors.length);
      }
      if (nodeToReplicate.descendants != null) {
        this.descendants = new short[nodeToReplicate.descendants.length];
        System.arraycopy(nodeToReplicate.descendants, 0, descendants, 0, nodeToReplicate.descendants.length);
      }
      if (nodeToReplicate.descendantsIncludeSelf != null) {
        this.descendantsIncludeSelf = new short[nodeToReplicate.descendantsIncludeSelf.length];
        System.arraycopy(nodeToReplicate.descendantsIncludeSelf, 0, descendantsIncludeSelf, 0, nodeToReplicate.descendantsIncludeSelf.length);
      }
      if (nodeToReplicate.leafDescendants != null) {
        this.leafDescendants = new short[nodeToReplicate.leafDescendants.length];
        System.arraycopy(nodeToReplicate.leafDescendants, 0, leafDescendants, 0, nodeToReplicate.leafDescendants.length);
      }
      if (nodeToReplicate.idoms != null) {
        this.idoms = new short[nodeToReplicate.idoms.length];
        System.arraycopy(nodeToReplicate.idoms, 0, idoms, 0, nodeToReplicate.idoms.length);
      }
      code = nodeToReplicate.code;
      isAdditive = nodeToReplicate.isAdditive;
    }

    /**
     * Creates a string version of a tree node
     * 
     * @return a string representation of the node
     */
    public String toString() {
      final StringBuffer sb = new StringBuffer();
      sb.append(" idx ").append(idx);
      sb.append(" id ").append(id);
      sb.append(" code ").append(code);
      sb.append(" parentId ").append(parentId);
      sb.append(" parentIdx ").append(parentIdx);
      sb.append(" childOrdinal ").append(childOrdinal);
      sb.append(" level ").append(level);
      sb.append(" preorder ").append(preorder);
      sb.append(" postOrder ").append(postorder);
      if (children != null) {
        sb.append(" children ").append(Utils.toString(children));
      }
      if (ancestors != null) {
        sb.append(" ancestors ").append(Utils.toString(ancestors));
      }
      if (descendants != null) {
        sb.append(" descendants ").append(Utils.toString(descendants));
      }
      if (leafDescendants != null) {
        sb.append(" leafDescendants ").append(Utils.toString(leafDescendants));
      }
      if (idoms != null) {
        sb.append(" idoms ").append(Utils.toString(idoms));
      }
      sb.append("\n");
      return sb.toString();
    }
  }
}
