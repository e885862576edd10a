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
 * Assigns tree nodes to bucket positions and records rollups from each new bucket to the bucket of
 * its nearest displayed ancestor; a node whose parent is null is the root and takes ordinal and
 * rate key -1.
 */
public final class RollupRateTree {
  private final TreeNode root;
  private final int[] displayNodes;
  private final ArrayList nodeList = new ArrayList();
  private final RateTrees rt = new RateTrees();
  private final ArrayList diffRTChildren = new ArrayList();
  private final ArrayList rollups = new ArrayList();
  private final HashMap bucketMap = new HashMap();
  private final HashMap bucketTypeMap = new HashMap();
  private int[] sortedDisplayNodes;
  private int size;
  private int newBuckets;

  public RollupRateTree (TreeNode root, int[] displayNodes) {
    this.root = root;
    this.displayNodes = displayNodes;
  }

  public void solve() {
    HashMap rateMap = new HashMap();
    // The root's ordinal -1 maps to position -1, so the root is never displayed.
    bucketMap.put(new Integer(-1), new Integer(-1));
    // Displayed ordinals take positions 0..n-1 in array order; a repeated ordinal keeps its last
    // index.
    for (int i = 0; i < displayNodes.length; i++) {
      Object key = new Integer(displayNodes[i]);
      Object val = new Integer(i);
      bucketMap.put(key, val);
    }
    TreeNode lastDisplayParent = null;
    // Must run only once per instance, since bucketMap, bucketTypeMap and rollups are added to and
    // never cleared.
    solve(root, lastDisplayParent, rateMap);
   }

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
   * Returns a Map in which keys are bucket positions
   * and values are sets of the tree ordinals mapped
   * to that position.  Ordinals mapped to -1 are left out.
   */
  public Map bucketCollection() {
    TreeMap tm = new TreeMap();
    Iterator iter = bucketMap.entrySet().iterator();
    while (iter.hasNext()) {

      // Get the current map entry's contents.
      Map.Entry entry = (Map.Entry) iter.next();
      Integer ordinal = (Integer) entry.getKey();
      Integer position = (Integer) entry.getValue();

      // If the position isn't mapped, skip that ordinal.
      if (position.intValue() > -1) {
	// Look to see if the position is already in the map.
	Set set = (Set) tm.get(position);
	if (set == null) {
	  // If not (if this is the first occurrence of
	  // this position), then create a new set.
	  set = new TreeSet();
	  tm.put(position, set);
	}
	set.add(ordinal);
      }
    }
    return tm;
  }

  /**
   * Recursive pass that fills bucketMap, bucketTypeMap and rollups; rateMap holds the mapping from
   * a rate key to the position of its bucket, for the ancestors up to the nearest displayed one.
   */
  void solve (TreeNode node, TreeNode lastDisplayParent, Map rateMap) {
    // Is this the root node?
    boolean isRoot = node.parent() == null;

    // Get the ordinal, and rateKey of the node
    // if not the root node.
    Object ordinalKey =
      new Integer(isRoot ? -1 : node.info().treeOrdinal);
    Object rateKey =
      new Integer(isRoot ? -1 : node.info().rateKey);

    // Determine whether this ordinal is in the displayed buckets.
    // Henceforth, this is referred to as "being displayed", as
    // in, "the node is being displayed".
    boolean displayed =
      bucketMap.containsKey(ordinalKey)
      && ((Integer) bucketMap.get(ordinalKey)).intValue() > -1;

    // Does this node's ancestry around here already have a bucket
    // for this rate?
    boolean ancestorHasRate = rateMap.containsKey(rateKey);

    // Are there other displayed buckets above this one?
    boolean haveDisplayAncestor = lastDisplayParent != null;

    // Is a rollup from this node required?
    boolean needRollup = false;

    // Accumulate any necessary values
    // for passing to our children.
    TreeNode nextDisplayParent =
      displayed ? node : lastDisplayParent;

    // The rate mapping handed to the children; a displayed node starts it anew with its own rate.
    HashMap nextRateMap = new HashMap();

    // We'll be accumulating the position to which this
    // node is mapped.  Note that this position
    // refers to the ordinal position of this node,
    // within the bucketed data set.
    Integer position = null;

    // A displayed node always keeps its preassigned position, even when an ancestor already has a
    // bucket for the same rate.
    if (displayed) {
      // A displayed node rolls up only if there is some
      // displayed ancestor that it can be rolled up to.
      if (!haveDisplayAncestor) {
	needRollup = false;
      } else {
	needRollup = true;
      }

      // Look up the bucket entry of this ordinal.
      position = (Integer) bucketMap.get(ordinalKey);

      // Map this rate to the position, then map that position to
      // the rate.
      nextRateMap.put(rateKey, position);
      bucketTypeMap.put(position, rateKey);

    } else if (!haveDisplayAncestor) {
      // The node is not displayed and has no displayed ancestor,
      // so this node has no place to roll up to
      // on its own.  So, map it to "nowhere".
      position = new Integer(-1);
      // Recording -1 keeps the ordinal in bucketMap, so bucketCollection leaves it out.
      bucketMap.put(ordinalKey, position);
      needRollup = false;

    } else {

      // We know that there is an ancestor node that is displayed.
      // Is the rate already represented in that ancestry?

      if (ancestorHasRate) {
	// Inherit the same rate settings, in particular,
	// where our rate maps to (where our bucket "rate indirects to").
	nextRateMap.putAll(rateMap);
	// The node shares the ancestor's bucket, so no new position is made and no rollup is needed.
	position = (Integer) rateMap.get(rateKey);
	bucketMap.put(ordinalKey, position);
	needRollup = false;

      } else {
	// Since the rate isn't already represented, we need to create a
	// bucket for it.
	nextRateMap.putAll(rateMap);

	// The new position follows the displayed positions and earlier new buckets.
	position = new Integer(displayNodes.length + newBuckets++);

	// Map it, create the RI state...
	bucketMap.put(ordinalKey, position);
	bucketTypeMap.put(position, rateKey);
	// Children see this entry and reuse the bucket through the copy that they are handed.
	nextRateMap.put(rateKey, position);

	// And make sure we roll up to our parent.
	needRollup = true;

      }
    }

    // Solve all of my children.
    Iterator iter = node.children().iterator();
    while (iter.hasNext()) {
      TreeNode kid = (TreeNode) iter.next();
      // Children are solved before this node's rollup is added, so deeper rollups appear in the
      // list first.
      solve(kid, nextDisplayParent, nextRateMap);
    }

    // If we need a rollup, generate a pair representing the
    // mapping which we must create.
    if (needRollup) {

      // The from coordinate was determined above; the to coordinate
      // is the position of the last displayed ancestor.
      int from = position.intValue();
      // A rollup only happens with a displayed ancestor present, so lastDisplayParent is not null
      // here and its ordinal is in bucketMap.
      Integer parentOrdinalKey =
	new Integer(lastDisplayParent.info().treeOrdinal);
      Integer parentPosition =
	(Integer) bucketMap.get(parentOrdinalKey);
      int to = parentPosition.intValue();
      // Pair of positions as {from, to}; for example {5, 2} rolls bucket 5 up into bucket 2.
      int[] ru = {from, to};
      rollups.add(ru);
    }
  }

  /**
   * Order matters: sortedDisplayNodes must be set before isDisplayed is called, and size(root)
   * fills nodeList, which separateTrees and findIndirectionBuckets read.
   */
  public void solveWithTrees() {
    sortedDisplayNodes = copySort(displayNodes);
    size = size(root);
    int listSize = nodeList.size();
    // Holds only on the first call, since nodeList is appended to on every call to size(TreeNode).
    assert listSize == size;
    recurse(root);
    separateTrees();
    findIndirectionBuckets();
  }

  void findIndirectionBuckets() {
    // Add a rate tree root for the rate key of every node.
    Iterator iter = nodeList.iterator();
    while (iter.hasNext()) {
      TreeNode tn = (TreeNode) iter.next();
      int rateKey = tn.info().rateKey;
      rt.addRoot(rateKey);
    }

    // Do a depth-first traversal, collecting the nodes
    // without a visible parent of the same rate.
    Map lastVisibleParent = new HashMap();
    // Nodes that are hidden and have no displayed node of the same rate on their path since the
    // last displayed node end up in diffRTChildren.
    depthFirstIB(root, lastVisibleParent);
  }

  void depthFirstIB (TreeNode node, Map lastVisibleParent) {
    // Take a copy of the map of last visible nodes, so that
    // changes made at this level only reach this node's subtree.
    Map newLastVisibleParent = new HashMap(lastVisibleParent);
    lastVisibleParent = newLastVisibleParent;

    boolean isDisp;
    boolean isRootNode = node.parent() == null;
    int rateKey = isRootNode ? -1 : node.info().rateKey;
    Integer rateKeyInt = new Integer(rateKey);

    isDisp = isDisplayed(node);

    if (!isRootNode) {
      if (isDisp) {

	// The node is displayed.  We must remove all other
	// nodes from the map because all nodes lower than it
	// will collapse upward to it. 
  
	// The node must be added to the list storing its
	// rate key.
	lastVisibleParent.clear();
	lastVisibleParent.put(rateKeyInt, node);
      } else {

	// The node must be added as an indirection bucket
	// if no rate parent of a matching rate is already in the list
	// current at this level. 
	TreeNode indirectionNode = (TreeNode) lastVisibleParent.get(rateKeyInt);
	if (indirectionNode == null) {
	  diffRTChildren.add(node);
	}
      }
    }

    // Do the children.
    Iterator iter = node.children().iterator();
    while (iter.hasNext()) {
      TreeNode kid = (TreeNode) iter.next();
      depthFirstIB(kid, lastVisibleParent);
    }
  }

  /**
   * Walks all nodes of the tree; no result is computed.
   */
  void computeMinimalIndirection() {
    Iterator iter = nodeList.iterator();
    while (iter.hasNext()) {
      TreeNode tn = (TreeNode) iter.next();
      isDisplayed(tn);
    }

    // Walk the tree from the last child down.
    LinkedList list = new LinkedList();
    list.addAll(root.children());
    while (!list.isEmpty()) {
      TreeNode n = (TreeNode) list.removeLast();
      
      
      // Add the node's children.
      list.addAll(n.children());
    }
  }

  public void separateTrees() {
    // Add a rate tree root for the rate key of every node.
    Iterator iter = nodeList.iterator();
    while (iter.hasNext()) {
      TreeNode tn = (TreeNode) iter.next();
      int rateKey = tn.info().rateKey;
      rt.addRoot(rateKey);
    }

    // Do a depth-first traversal.
    depthFirst(root);
  }

  /**
   * Push on entry and pop on exit keep the RateTrees stack for each rate matched to the current
   * path.
   */
  void depthFirst (TreeNode node) {
    boolean isRootNode = node.parent() == null;
    int rateKey = isRootNode ? -1 : node.info().rateKey;

    if (! isRootNode) {
      rt.push(rateKey, node);
    }

    Iterator iter = node.children().iterator();
    while (iter.hasNext()) {
      TreeNode kid = (TreeNode) iter.next();
      depthFirst(kid);
    }

    if (! isRootNode) {
      rt.pop(rateKey);
    }
  }

  /**
   * Returns a sorted copy, since isDisplayed calls binarySearch on it, which needs ascending input.
   */
  int [] copySort(int[] vec) {
    int n = vec.length;
    int[] iv = new int[n];
    System.arraycopy(vec, 0, iv, 0, n);
    Arrays.sort(iv);
    return iv;
  }

  public int size() {
    return size;
  }

  int size(TreeNode n) {
    // Root node has parent of null.
    boolean realNode = n.parent() != null;
    int mySize = realNode ? 1 : 0;
    if (realNode) {
      nodeList.add(n);
    }
    Iterator iter = n.children().iterator();
    while (iter.hasNext()) {
      TreeNode kid = (TreeNode) iter.next();
      mySize += size(kid);
    }
    return mySize;
  }

  void recurse (TreeNode n) {
    // Root node has parent of null.
    if (n.parent() != null) {
    }
    Iterator iter = n.children().iterator();
    while (iter.hasNext()) {
      TreeNode kid = (TreeNode) iter.next();
      recurse(kid);
    }
  }

  boolean isDisplayed( TreeNode n) {
    // Root node has parent of null.
    if (n.parent() == null) {
      return false;
    }

    NodeInfo info = n.info();
    int treeOrdinal = info.treeOrdinal;
    // A negative index means the ordinal is absent.
    int index = Arrays.binarySearch(sortedDisplayNodes, treeOrdinal);
    boolean isDisp = index >= 0;
    return isDisp;
  }

}
