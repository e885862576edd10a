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

/*
 * TreeNodes that are selected in the tree display themselves in the results. 
 * TreeNodes that are not selected are grouped into buckets, 
 * where each bucket is equivalent to one of the selected nodes.
 * 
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
    private int nextBucket;
    
    /**
     * RollupRateTree constructor.
     * 
     * @param root - TreeNode
     * @param dispNodes - int[] of nodes to display
     */
    public RollupRateTree(TreeNode root, int[] dispNodes) {
		this.root = root;
		displayNodes = dispNodes;
    }
    /**
     * Primary solution.
     */
    public void solve() {
    	HashMap activeIBs = new HashMap();
    	// The -1 entry stands for the root and any node outside every bucket, and counts toward
    	// bucketMap.size(), so new bucket offsets start right after the display nodes: with 3
    	// display nodes the first new bucket is 4 - 1 = 3.
    	bucketMap.put(new Integer(-1), new Integer(-1));
		for(int i = 0; i < displayNodes.length; i++) {
	    	Integer key = new Integer(displayNodes[i]);
			Integer value = new Integer(i);
			// A display node's bucket offset is its position in dispNodes; a repeated ordinal
			// keeps only its last position.
			bucketMap.put(key,value);
		}
		nextBucket = bucketMap.size() - 1;
    	// activeIBs holds rate key to bucket for the current branch; each child gets its own
    	// copy, so entries added below a node do not reach that node's siblings.
    	solve(root,null,activeIBs);
    }
    /**
     * Return a sorted copy of the map OID --> bucket offset (starting from zero) 
     *
     */
    public Map bucketMap() {
    	return new TreeMap(bucketMap);
    }
    public Map bucketTypeMap() {
    	return new TreeMap(bucketTypeMap);
    }
    /**
     * Return the list of rollups. Each rollup is an int[] pair of
     * bucket offset and the bucket offset it rolls up into.
     */
    public ArrayList rollups() { return rollups; }
    /**
     * Return a map of bucket offset (starting from zero) --> set of member OIDs
     */
    public Map bucketCollection() {
    	TreeMap result = new TreeMap();

    	Iterator i = bucketMap.entrySet().iterator();
    	while(i.hasNext()) {
    		Map.Entry entry = (Map.Entry)i.next();
    		Integer key = (Integer)entry.getKey();
    		Integer value = (Integer)entry.getValue();
    		if(value.intValue() > -1) {
    			Set bucket = (Set)result.get(value);
    			if(bucket == null) {
    				bucket = new TreeSet();
    				result.put(value,bucket);
    			}
    			bucket.add(key);
    		}
    	}
    	return result;
    }
   /**
     * Solution. 
     * <p>
     * @param tn - TreeNode to test for depth first inclusion as a bucket.
     */
    void solve(TreeNode tn, TreeNode active, Map activeIBs) {
    	boolean rootNode = (tn.parent() == null);
    	// ignore root node effectively distinguishing root node from real node with rate key -1
    	Integer ruid = new Integer(rootNode ? -1 : tn.info().treeOrdinal);
    	Integer key = new Integer(rootNode ? -1 : tn.info().rateKey);
    	// Root and undisplayed nodes map to -1 or are absent, so only entries from dispNodes make
    	// a node a display node here.
    	boolean isIB = bucketMap.containsKey(ruid) && ((Integer)bucketMap.get(ruid)).intValue() > -1;
    	boolean haveIB = activeIBs.containsKey(key);
    	boolean branchingRate = false;
    	boolean parentBucket = (active != null);
    	TreeNode parentNode = (isIB) ? tn : active;
    	Map copy = new HashMap();
    	Integer indirection = null; 
    	if(isIB) {
    		indirection = (Integer)bucketMap.get(ruid);
    		activeIBs.put(key,indirection);
    		bucketTypeMap.put(indirection, key);
    		// A display node below another display node rolls up into it
    		branchingRate = parentBucket;
    	} else if (!parentBucket){
    		// No display node above: not part of any bucket.
    		indirection = new Integer(-1);
    		bucketMap.put(ruid,indirection);
    	} else if(haveIB) {
    		// Rate already has a bucket on this branch: reuse it.
    		copy.putAll(activeIBs); // copy
    		indirection = (Integer)activeIBs.get(key);
    		branchingRate = false;
    		bucketMap.put(ruid, indirection);
    	} else {
    		// New rate on this branch: open a new bucket.
    		copy.putAll(activeIBs); // copy
    		// Each new bucket takes the next offset from the counter set up in solve(),
    		// which is raised here for the next one.
    		indirection =  new Integer(nextBucket++);
    		activeIBs.put(key,indirection);
    		bucketMap.put(ruid, indirection);
    		bucketTypeMap.put(indirection, key);
    		branchingRate = true;
    	}
		Iterator i = tn.children().iterator();
		while(i.hasNext()) {
			TreeNode child = (TreeNode)i.next();
	    	solve(child,parentNode,new HashMap(activeIBs));
		}
	    // Only runs when a display node is above, so active is never null here and its ordinal is
	    // already in bucketMap.
	    if(branchingRate) {
	    	int bucket = indirection.intValue();
	    	// Roll this bucket up into the bucket of the enclosing display node.
	    	Integer parent = new Integer(active.info().treeOrdinal);
	    	int pbucket = ((Integer)bucketMap.get(parent)).intValue();
	    	int[] rollup = new int[2];
	    	rollup[0] = bucket;
	    	rollup[1] = pbucket;
	    	rollups.add(rollup);
	    }
    }
    /**
     * Primary solution.
     */
    public void solveWithTrees() {
    	sortedDisplayNodes = copySort(displayNodes);
    	size = size(root);
    	int nodes = nodeList.size();
    	// size(root) fills nodeList with every non-root node, so both counts must agree; checked
    	// only when assertions are enabled.
    	assert nodes == size;
    	recurse(root);
    	// Needs sortedDisplayNodes set first, since later passes call isDisplayed.
    	separateTrees();
    	findIndirectionBuckets();
    }
    void findIndirectionBuckets() {
    	Iterator i = nodeList.iterator();
    	while(i.hasNext()) {
    		TreeNode tn = (TreeNode)i.next();
    		int rateKey = tn.info().rateKey;
    		rt.addRoot(rateKey);
    	}
    	Map activeRates = new HashMap();
    	depthFirstIB(root, activeRates);
    }
    /**
     * Traverse the tree depth-first. A displayed node resets the active
     * rates to its own rate; a non-displayed node whose rate is not active
     * is recorded as a child with a different rate.
     * 
     * @param tn - current TreeNode to process.
     */
    void depthFirstIB(TreeNode tn, Map activeRates) {
    	// Each call works on its own copy so changes made for one subtree do not leak to siblings.
    	Map ancestorRates = new HashMap(activeRates); // Keep the parent node stack
    	boolean rootNode = (tn.parent() == null);
    	// ignore root node effectively distinguishing root node from real node with rate key -1
    	int rateKey = rootNode ? -1 : tn.info().rateKey;
    	Integer key = new Integer(rateKey);
    	boolean isSelected = isDisplayed(tn);
    	if(!rootNode) {
    		if(isSelected) {
    			// A displayed node cuts off the ancestor rates, so only its own rate counts as
    			// active below it.
    			ancestorRates.clear();
    			ancestorRates.put(key,tn);
    		} else {
    			Object ancestralExists = ancestorRates.get(key);
    			if(ancestralExists == null)
    				diffRTChildren.add(tn);
    		}
    	}
		Iterator i = tn.children().iterator();
		while(i.hasNext()) {
			TreeNode child = (TreeNode)i.next();
	    	depthFirstIB(child,ancestorRates);
		}
    }
    boolean isDisplayed(TreeNode tn) {
		if(tn.parent() == null) return false;
    	int ordinal = tn.info().treeOrdinal;
    	// binarySearch needs the sorted copy made in solveWithTrees; calling this before that
    	// fails on a null array.
    	int result = Arrays.binarySearch(sortedDisplayNodes, ordinal);
		return result >= 0;
    }
    /**
     * Walks the node list and the tree without changing any state.
     */
    void computeMinimalIndirection() {
    	Iterator i = nodeList.iterator();
    	while(i.hasNext()) {
    		TreeNode tn = (TreeNode)i.next();
    		if(isDisplayed(tn)) {
    			
    		}
    	}
    	LinkedList stack = new LinkedList();
    	stack.addAll(root.children());
    	while(!stack.isEmpty()) {
    		TreeNode tn = (TreeNode)stack.removeLast();
    		stack.addAll(tn.children());
    	}
    }
    /**
     * Segment tree test. 
     * Add edge points to unique root rates.
     */
    public void separateTrees() {
    	Iterator i = nodeList.iterator();
    	while(i.hasNext()) {
    		TreeNode tn = (TreeNode)i.next();
    		int rateKey = tn.info().rateKey;
    		rt.addRoot(rateKey);
    	}
    	depthFirst(root);
    }
    /**
     * Traverse the tree depth-first, pushing each node onto the rate tree
     * of its rate key and popping it again once its children are done.
     * 
     * @param tn - current TreeNode to process.
     */
    void depthFirst(TreeNode tn) {
    	boolean rootNode = (tn.parent() == null);
    	// ignore root node effectively distinguishing root node from real node with rate key -1
    	int rateKey = rootNode ? -1 : tn.info().rateKey;
    	if(!rootNode)
    		rt.push(rateKey, tn);
		Iterator i = tn.children().iterator();
		while(i.hasNext()) {
			TreeNode child = (TreeNode)i.next();
	    	depthFirst(child);
		}
	    if(!rootNode)
	    	rt.pop(rateKey);
    }
    /**
     * Copy and sort input integer array.
     * 
     * @param in - input integer array
     * @return - sorted copy of input array
     */
    int[] copySort(int[] in) {
    	int n = in.length;
    	int[] out = new int[n];
    	System.arraycopy(in, 0, out, 0, n);
    	Arrays.sort(out);
    	return out;
    } 
    public int size() {
    	return size;
    }
    int size(TreeNode tn) {
		// The root is not counted and not added to nodeList.
		int size = (tn.parent() != null) ? 1 : 0;
		if(size == 1) nodeList.add(tn);
		Iterator i = tn.children().iterator();
		while(i.hasNext()) {
			TreeNode child = (TreeNode)i.next();
			size += size(child);
		}
		return size;
	}
	void recurse(TreeNode tn) {
		if(tn.parent() != null) {
	    }
		Iterator i = tn.children().iterator();
		while(i.hasNext()) {
			TreeNode child = (TreeNode)i.next();
	    	recurse(child);
		}
	}
}
