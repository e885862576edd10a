/*
 * Assigns output buckets to a forest of account nodes, so that unselected descendants of a
 * selected account are grouped by rate and rolled up into that account's bucket. Nodes are added
 * first with addNode, parents before children. setSelections then numbers the selected accounts,
 * walks each tree with solve to add buckets and rollup pairs, and lists the members of each
 * bucket. The bucket counter, the per-node fields, the bucket lists and the rollup list are shared
 * state that reset clears.
 */
package com.ralnoro.solutions.odcs.accounting;

import com.ralnoro.solutions.collections.ShortSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class RateInheritance {


  /**
   * Maps every node key to its RateNode, for duplicate checks, parent lookup and the per-node
   * getters.
   */
  private final HashMap nodeIdMap = new HashMap();
  private final ArrayList rootNodes = new ArrayList();
  /**
   * Keys are bucket numbers 0 to buckets-1, each mapped to the ids of the nodes in that bucket.
   */
  private final TreeMap nodesInBuckets = new TreeMap();
  /**
   * Each entry is a two-element short array, source bucket then target bucket, in the order solve
   * records them.
   */
  private final ArrayList rollups = new ArrayList();
  
  
  /**
   * Next free bucket number, which is also the count of buckets assigned so far.
   */
  private short buckets;

  public RateInheritance() {

  }

  public void addNode(Short parentKey, Short nodeKey, Short rateKey) {
    addNode( parentKey, nodeKey, rateKey, true);
  }
  
  public void addNode(Short parentKey, Short nodeKey, Short rateKey, boolean isAdditive) {
    // A repeated key throws before anything changes, so the existing node keeps its place.
    if (nodeIdMap.containsKey(nodeKey)) {
      throw new RuntimeException("Key " + nodeKey + " already in use");
    }
    // A parent must already have been added, so nodes have to arrive parents first.
    if (parentKey != null) {
      if (!nodeIdMap.containsKey(parentKey)) {
        throw new RuntimeException("Invalid parentId " + parentKey + " for node " + nodeKey);
      }
    }
    if (parentKey == null) {
      RateNode node = new RateNode( null, nodeKey, rateKey, isAdditive);
      rootNodes.add(node); // roots are kept as starting points for the tree traversals
      nodeIdMap.put(nodeKey, node);
    } else {
      // -- parentKey non-null at this point, get parent. all roots must be EXPLICITLY defined.
      RateNode parent = (RateNode) nodeIdMap.get(parentKey);
      RateNode node = new RateNode( parent, nodeKey, rateKey, isAdditive);
      nodeIdMap.put(nodeKey, node);
    }
  }


  /**
   * Set selections and fill in the buckets, where the value in a bucket is the 
   * set of accounts for that bucket.
   * 
   * @param visibleAccounts
   * @param excludedRateTypes
   */
  public void setSelections(Short visibleAccounts[], short[] excludedRateTypes) {
    ShortSet excludedRateTypesSet = new ShortSet(excludedRateTypes);
    // Selected accounts take buckets 0, 1, 2 and so on in array order, before solve hands out any
    // further numbers.
    for (int i = 0; i < visibleAccounts.length; i++) {
      Short key = visibleAccounts[ i];
      RateNode node = (RateNode) nodeIdMap.get( key);
      if (node == null) {
        throw new RuntimeException("Node " + key + " is selected for display but does not appear in list " + nodeIdMap);
      }
      node.bucket = buckets++;
    }
    Iterator iter = rootNodes.iterator();
    while (iter.hasNext()) {
      RateNode rootNode = (RateNode) iter.next();
      // A root or child whose id is in the excluded set is skipped together with its whole
      // subtree.
      if (!excludedRateTypesSet.contains(rootNode.id)) {
        solve( rootNode, null, null, excludedRateTypesSet);
      }
    }
    // Bucket lists are made only after solve, because solve may add buckets beyond the selected
    // ones.
    for (short i = 0; i < buckets; i++) {
      nodesInBuckets.put( new Short(i), new ArrayList());
    }
    // Every root is walked here, excluded or not; only nodes that hold a bucket get listed.
    iter = rootNodes.iterator();
    while (iter.hasNext()) {
      RateNode rootNode = (RateNode) iter.next();
      createOutputParms( rootNode);
    }
  }

  private void createOutputParms( RateNode treeNode) {
    // -- bucket -1 means no bucket
    if (treeNode.bucket != -1) {
      ArrayList bucketMembership = ((ArrayList) nodesInBuckets.get( new Short(treeNode.bucket)));
      bucketMembership.add( treeNode.id);
    }
    Iterator iter = treeNode.children.iterator();
    while (iter.hasNext()) {
      RateNode child = (RateNode) iter.next();
      createOutputParms( child);
    }
  }

  /**
   * Pre-order walk. A selected node starts a fresh rate-to-bucket map and becomes the target for
   * its descendants. An unselected additive node below it reuses its rate's bucket or takes a new
   * one that rolls up into the target. Example: selected A (bucket 0, rate 5) with children B
   * (rate 5) and C (rate 7): B joins bucket 0 with no rollup, C gets bucket 1 and rollup [1, 0],
   * and later rate-7 nodes under A join bucket 1.
   */
  private void solve(RateNode treeNode, RateNode rollupTarget, HashMap rateBuckets, ShortSet excludedRateTypesSet) {
    if (treeNode.bucket > -1) {
      // With no target above, as for a top-level selection, addRollup records nothing.
      if (treeNode.additive) {
        addRollup( treeNode, rollupTarget);
      }
      //-- new map, no rate buckets are shared outside of this subtree
      rateBuckets = new HashMap();
      rateBuckets.put( treeNode.rate, new Short(treeNode.bucket));
      rollupTarget = treeNode;
    } else if (rollupTarget != null) {
      if (treeNode.additive) {
        Short foundIdx = (Short) rateBuckets.get( treeNode.rate);
        if (foundIdx != null) {
          treeNode.bucket = foundIdx.shortValue();
        } else {
          treeNode.bucket = buckets++;
          rateBuckets.put( treeNode.rate, new Short(treeNode.bucket));
          addRollup( treeNode, rollupTarget);
        }
      } else {
        // A non-additive node gets no bucket and cuts its descendants off from the target, so they
        // stay unbucketed unless they are selected themselves.
        rollupTarget = null;
      }
    }
    Iterator iter = treeNode.children.iterator();
    while (iter.hasNext()) {
      RateNode child = (RateNode) iter.next();
      if (!excludedRateTypesSet.contains(child.id)) {
        solve( child, rollupTarget, rateBuckets, excludedRateTypesSet);
      }
    }
  }

  /**
   * Also stores the target bucket on the source node, which toString then prints.
   */
  private void addRollup(RateNode leaf, RateNode target) {
    if (target != null) {
      leaf.rollup = target.bucket;
      rollups.add( new short[] { leaf.bucket, target.bucket});
    }
  }



  /**
   * bucket and rollup hold -1 until a selection sets them; the constructor appends the node to its
   * parent, so children keep the order they were added in.
   */
  private static class RateNode {
    final ArrayList children = new ArrayList();
    final Short id;
    final Short rate;
    final boolean additive;
    short bucket = -1;
    short rollup = -1;
    RateNode(RateNode parent, Short id, Short rate, boolean additive) {
      this.id = id;
      this.rate = rate;
      this.additive = additive;
      if (parent != null) {
        parent.children.add(this);
      }
    }
    public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append( "id=" + id);
      buf.append( ",additive=" + additive);
      buf.append( ",rate=" + rate);
      buf.append( ",bucket=" + bucket);
      if (rollup > -1) {
        buf.append( ",rollup=" + rollup);
      }
      return buf.toString();
    }
  }

  public void print() {
    Iterator iter = rootNodes.iterator();
    while (iter.hasNext()) {
      RateNode node = (RateNode) iter.next();
      print( node, 0);
    }
  }

  private void print(RateNode node, int depth) {
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < depth; i++) {
      buf.append("   ");
    }
    buf.append(node.toString());
    System.out.println(buf.toString());
    Iterator iter = node.children.iterator();
    while (iter.hasNext()) {
      RateNode child = (RateNode) iter.next();
      print( child, depth + 1);
    }
  }

  /**
   * array is sized by number of buckets,
   * member arrays sized by number of accounts in each bucket
   */
  public Short[][] getBuckets() {
    // Before any selection the map is empty, so the result has no rows.
    Short[][] ret = new Short[ nodesInBuckets.size()][];
    for (short i = 0; i < ret.length; i++) {
      ArrayList bucketList = (ArrayList) nodesInBuckets.get( new Short( i));
      Short[] bucketMembers = (Short[]) bucketList.toArray( new Short[ bucketList.size()]);
      ret[ i] = bucketMembers;
    }
    return ret;
  }

  /**
   * Returned newest first. Each rollup is recorded after its target's own rollup, so reversing
   * puts a bucket's rollup ahead of its target's, letting sums run from the deepest buckets
   * upward.
   */
  public short[][] getRollups() {
    int size = rollups.size();
    short[][] ret = new short[ size][];
    for (int i = 0; i < size; i++) {
      ret[ i] = (short[]) rollups.get( size - i - 1);
    }
    return ret;
  }

  public HashMap getIndirections() {
    HashMap indirections = new HashMap();
    Iterator iter = nodeIdMap.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      Short id = (Short) entry.getKey();
      RateNode node = (RateNode) entry.getValue();
      indirections.put( id, new Short( node.bucket));
    }
    return indirections;
  }

  /**
   * Return a dense array of types, indexed by the bucket number
   */
  public Short[] getBucketRateTypes() {
    // Nodes that share a bucket share its rate, since solve merges only equal rates, so repeated
    // writes to one slot store the same value.
    Short[] indirections = new Short[ buckets];
    Iterator iter = nodeIdMap.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      RateNode node = (RateNode) entry.getValue();
      if (node.bucket != -1) {
        indirections[ node.bucket] = node.rate;
      }
    }
    return indirections;
  }

  /**
   * @hidden
   */
  void reset() {
    // Returns all nodes and counters to the unselected state; without it, a second setSelections
    // would keep numbering from the last run.
    Iterator iter = nodeIdMap.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      RateNode node = (RateNode) entry.getValue();
      node.bucket = -1;
      node.rollup = -1;
    }
    this.buckets = 0;
    this.nodesInBuckets.clear();
    this.rollups.clear();
  }

  /**
   * Copies every result so the returned axis stays as it is when later calls reset and refill this
   * object.
   */
  public synchronized RateInheritanceAxis setSelectionsTS(Short visibleAccounts[], short[] excludedRateTypes) {
    reset();
    setSelections( visibleAccounts, excludedRateTypes);
    RateInheritanceAxis ret = new RateInheritanceAxis();
    short[][] rollups = getRollups();
    short[][] copyOfRollups = new short[ rollups.length][];
    for (int i = 0; i < rollups.length; i++) {
      copyOfRollups[ i] = new short[ 2];
      copyOfRollups[ i][ 0] = rollups[ i][ 0];
      copyOfRollups[ i][ 1] = rollups[ i][ 1];
    }
    ret.rollups = copyOfRollups;
    HashMap indirections = getIndirections(); // shallow copy the indirections
    ret.indirections = new HashMap( indirections);
    Short[] bucketRateTypes = getBucketRateTypes();
    Short[] copyOfBucketRateTypes = new Short[ bucketRateTypes.length];
    for (int i = 0; i < bucketRateTypes.length; i++) {
      copyOfBucketRateTypes[ i] = bucketRateTypes[ i];
    }
    ret.bucketRateTypes = copyOfBucketRateTypes;
    Short[][] buckets = getBuckets();
    Short[][] copyOfBuckets = new Short[ buckets.length][];
    for (int i = 0; i < copyOfBuckets.length; i++) {
      copyOfBuckets[ i] = (Short[]) buckets[ i].clone();
    }
    ret.buckets = copyOfBuckets;
    return ret;
  }
}
