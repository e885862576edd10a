/*
 * Builds a forest of rate nodes from input rows and assigns output buckets to them. Selected nodes
 * get the first bucket numbers, in selection order. Additive descendants of a selected node either
 * share a bucket already mapped to their rate or get a new bucket that rolls up into the last
 * selected ancestor. The constructor builds the forest; setSelections then numbers buckets, runs
 * solve over each non-excluded root and groups node ids by bucket. The getters only read this
 * state, exposing bucket members, rollup pairs, the node-to-bucket map and each bucket's rate.
 */
package com.ralnoro.solutions.odcs.accounting;

import com.ralnoro.solutions.collections.IntSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class RateInheritance implements Serializable {
    private final HashMap nodeIdMap = new HashMap();
    private final ArrayList rootNodes = new ArrayList();
    private final TreeMap nodesInBuckets = new TreeMap();
    private final ArrayList rollups = new ArrayList();
    private int buckets;
    
    public RateInheritance(RateInheritanceNode[] initNodes,
            Integer[] selections, int[] exclusions) {
        for (int i = 0; i < initNodes.length; i++) {
            // A negative parent id marks a root; any other parent must appear earlier in
            // initNodes, because only rows already read are in nodeIdMap.
            Integer parentId = (initNodes[i].getParentId() < 0) ? null : new Integer(initNodes[i].getParentId());
            Integer id = new Integer(initNodes[i].getId());
            Integer rate = new Integer(initNodes[i].getRate());
            boolean additive = initNodes[i].isAdditive();
            
            if (nodeIdMap.containsKey(id)) {
                throw new RuntimeException("Key " + id + " already in use");
            } else if (parentId != null && !nodeIdMap.containsKey(parentId)) {
                throw new RuntimeException("Invalid parentId " + parentId + " for node " + id);
            } else if (parentId == null) {
                RateNode node = new RateNode(null, id, rate, additive);
                rootNodes.add(node);
                nodeIdMap.put(id, node);
            } else {
                RateNode parent = (RateNode) nodeIdMap.get(parentId);
                RateNode node = new RateNode(parent, id, rate, additive);
                nodeIdMap.put(id, node);
            }
        }
        setSelections(selections, exclusions);
    }
    
    private void setSelections(Integer[] selections, int[] exclusions) {
        IntSet excludes = new IntSet(exclusions);
        for (int i = 0; i < selections.length; i++) {
            RateNode node = (RateNode) nodeIdMap.get(selections[i]);
            if (node == null) {
                throw new RuntimeException("Node " + selections[i] + " is "
                        + "selected for display but does not appear in list "
                        + nodeIdMap);
            }
            // Selected nodes take buckets 0..n-1 in selection order, before solve numbers any
            // further buckets.
            node.bucket = buckets++;
        }
        Iterator iter = rootNodes.iterator();
        while (iter.hasNext()) {
            RateNode node = (RateNode) iter.next();
            if (!excludes.contains(node.id)) {
                solve(node, null, null, excludes);
            }
        }
        // The lists are created after solve, so buckets made there also get a list and getBuckets
        // has one row per bucket.
        for (int i = 0; i < buckets; i++) {
            nodesInBuckets.put(new Integer(i), new ArrayList());
        }
        Iterator iter1 = rootNodes.iterator();
        while (iter1.hasNext()) {
            RateNode node = (RateNode) iter1.next();
            createOutputParms(node);
        }
    }
    
    /**
     * Walks the whole forest in depth-first preorder, excluded subtrees included, so each bucket
     * lists its node ids in that order.
     */
    private void createOutputParms(RateNode node) {
        if (node.bucket != -1) {
            ArrayList currentNodes = (ArrayList) nodesInBuckets.get(new Integer(node.bucket));
            currentNodes.add(node.id);
        }
        Iterator iter = node.children.iterator();
        while (iter.hasNext()) {
            RateNode kid = (RateNode) iter.next();
            createOutputParms(kid);
        }        
    }
    
    /**
     * Preorder pass that decides buckets and rollups. rateBuckets maps a rate to a bucket; it is
     * replaced at each selected node but shared, not copied, below that node, so a bucket made in
     * one branch is reused by later sibling branches of the same rate. Example: with one
     * selection, a root of rate 5 in bucket 0 and an unselected additive child of rate 7 give the
     * child bucket 1 and the rollup {1, 0}. An additive grandchild of rate 7 then shares bucket 1
     * and adds no rollup.
     */
    private void solve(RateNode node, RateNode lastDisplayedParent,
            HashMap rateBuckets, IntSet exclusions) {
        if (node.bucket > -1) {
            // we pass down a new hash map but we instantiate it.
            if (node.additive) {
                addRollup(node, lastDisplayedParent);
            }
            rateBuckets = new HashMap();
            rateBuckets.put(node.rate, new Integer(node.bucket));
            lastDisplayedParent = node;
        } else if (lastDisplayedParent != null) {
            // we only set lastDisplayedParent in the first phase solve
            if (node.additive) {
                // look for a parent with the same rate
                Integer bucket = (Integer) rateBuckets.get(node.rate);
                // A hit reuses the bucket without a rollup, because that bucket's owner is either
                // selected or already rolled up.
                if (bucket != null) {
                    // Don't increase buckets, re-use old bucket
                    // our parent will be right to hang us from
                    node.bucket = bucket.intValue();
                } else {
                    // no other parent of this rate.  Create a new one
                    // go up to the lastDisplayedParent and give it a rollup
                    node.bucket = buckets++;
                    rateBuckets.put(node.rate, new Integer(node.bucket));
                    addRollup(node, lastDisplayedParent);
                }
            } else {
                // we can't rollup thru ourselves.
                lastDisplayedParent = null;
            }
        }
        // at this point our rate buckets and last displayed parent are correct.
        // invokve the children with exclusions checks
        Iterator iter = node.children.iterator();
        // Children inherit this node's lastDisplayedParent; an unselected non-additive node has
        // set it to null, so its unselected descendants keep bucket -1.
        while (iter.hasNext()) {
            RateNode kid = (RateNode) iter.next();
            if (!exclusions.contains(kid.id)) {
                solve(kid, lastDisplayedParent, rateBuckets, exclusions);
            }
        }
    }
    
    /**
     * A null parent, as for a selected node with no selected additive chain above it, records
     * nothing and leaves rollup at -1.
     */
    private void addRollup(RateNode node, RateNode parent) {
        if (parent != null) {
            node.rollup = parent.bucket;            
            rollups.add(new int[] { node.bucket, parent.bucket });
        }
    }
    
    public void print() {
        Iterator iter = rootNodes.iterator();
        while (iter.hasNext()) {
            RateNode node = (RateNode) iter.next();
            print(node, 0);
        }        
    }
    
    /**
     * Indents three spaces per level below the roots.
     */
    private void print(RateNode node, int level) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < level; i++) {
            sb.append("   ");
        }
        sb.append(node.toString());
        System.out.println(sb.toString());
        Iterator iter = node.children.iterator();
        while (iter.hasNext()) {
            RateNode kid = (RateNode) iter.next();
            print(kid, level+1);
        }        
    }
    
    public int[][] getBuckets() {
        int[][] rv = new int[nodesInBuckets.size()][];
        for (int i = 0; i < rv.length; i++) {
            ArrayList list = (ArrayList) nodesInBuckets.get(new Integer(i));
            rv[i] = new int[list.size()];
            for (int j = 0; j < list.size(); j++) {
                rv[i][j] = ((Integer) list.get(j)).intValue();
            }
        }
        return rv;
    }
    
    /**
     * Rollups are returned from the representation of last summary 
     * to least summary, but they must be computed with the inverse order
     * to assure the correct values of siblings.
     */
    public int[][] getRollups() {
        // Example: a stored [{1,0},{2,1}] is returned as [{2,1},{1,0}], so bucket 2 is added into
        // bucket 1 before bucket 1 is added into bucket 0.
        int n = rollups.size();
        int[][] iv = new int[n][];
        for (int i = 0; i < n; i++) {
            iv[i] = (int[]) rollups.get(n - i - 1);
        }
        return iv;
    }
    
    /**
     * Returns a new map from every node id to its bucket, with -1 for nodes that got none.
     */
    public HashMap getIndirections() {
        HashMap map = new HashMap();
        Iterator iter = nodeIdMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Integer key = (Integer) entry.getKey();
            RateNode node = (RateNode) entry.getValue();
            map.put(key, new Integer(node.bucket));
        }
        return map;
    }
    
    /**
     * Nodes that share a bucket always share its rate, because reuse is keyed by rate, so the
     * map's iteration order does not change the result.
     */
    public Integer[] getBucketRateTypes() {
        Integer[] rt = new Integer[buckets];
        Iterator iter = nodeIdMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            RateNode node = (RateNode) entry.getValue();
            if (node.bucket != -1) {
                rt[node.bucket] = node.rate;
            }
        }
        return rt;
    }

    /**
     * Constructing a node appends it to its parent's children, so the forest is linked as input
     * rows are read and children keep input order.
     */
    private static class RateNode implements Serializable {
        final ArrayList children = new ArrayList();
        final Integer id;
        final Integer rate;
        final boolean additive;
        int bucket = -1;
        int rollup = -1;
        
        RateNode(RateNode parent, Integer id, Integer rate, boolean additive) {
            this.id = id;
            this.rate = rate;
            this.additive = additive;
            if (parent != null) {
                parent.children.add(this);
            }
        }
        
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("id=" + id);
            sb.append(",additive=" + additive);
            sb.append(",rate=" + rate);
            sb.append(",bucket=" + bucket);
            if (rollup > -1) {
                sb.append(",rollup=" + rollup);
            }
            return sb.toString();
        }
    }
}
