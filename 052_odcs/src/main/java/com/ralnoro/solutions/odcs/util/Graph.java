package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.FastRelationshipTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A directed graph structure where children point to their parents.
 * Includes support for topo-sorting, single parenting, etc.
 *
 */
public final class Graph {
    /**
     * Default relationship weight
     */
    public static final double DEFAULT_WEIGHT = 1.0;

    /**
     * A sentinel parent for nodes added without one; size() does not count it.
     */
    private Object     implicitRoot    = new GraphRootNode("IMPLICIT-ROOT");
    private Object     root            = null;
    private boolean    allowDups       = false;
    private Map        nodes           = new HashMap();
    private boolean    allInteger      = true;
    private boolean    cycleDetectionEnabled = false;

    private int        lowID           = Integer.MAX_VALUE;
    private int        highID          = Integer.MIN_VALUE;

    private int        cycleMarker     = 0;

    /**
     * Constructs empty graph
     */
    public Graph() {
        this.root = implicitRoot;
    }

    /**
     * Construct parent relationships between a graph and the elements in a
     * <CODE>FastRelationshipTree</CODE>.
     *
     * @param tree
     *            initial set of children to add under the root
     */
    public Graph(FastRelationshipTree tree) {
        this();

        if (tree != null) {
            addChild(tree);
        }
    }

    /**
     * Enables or disables cycle detection. By default, cycle detection is disabled. It is
     * expensive to enable, so once the Graph is populated, it is good to disable it.
     * <p>
     * When enabled, if a cycle is detected, an IllegalArgumentException is thrown.
     * @param enabledCycleDetection wheter to enable or disable cycle detection
     */
    public void enableCycleDetection(boolean enabledCycleDetection) {
        this.cycleDetectionEnabled = enabledCycleDetection;
    }

    /**
     * Determine if cycle detection is enabled.
     * @return whether cycle detection is enabled. Default is false.
     * @see #enableCycleDetection(boolean)
     */
    public boolean isCycleDetectionEnabled(){
        return this.cycleDetectionEnabled;
    }

    /**
     * Sets the single root of the graph
     *
     * @param o
     *            Root Object (does not need to be present in the tree)
     */
    public void setRoot(Object o) {
        // An existing node made root loses all of its parent links.
        GraphNode node = getGraphNode(o);
        if(node == null){
            addGraphNode(o);
        }else{
            node.clearParents();
        }
        this.root = o;
        markDirty();
    }

    /**
     * Returns the size of the graph
     *
     * @return integer graph size, does not count the implicit root
     */
    public int size() {
        int i = nodes.size();

        if (nodes.containsKey(implicitRoot)) {
            --i;
        }

        return i;
    }

    /**
     * Is every Node in the Graph either i) an Integer or ii) the implicit Graph root Node?
     *
     * @return true if the Graph overall is integer/root IDs only
     */
    public boolean isAllIntegerIDs() {
        return allInteger;
    }

    /**
     * Adds a new single child relationship to the hierarchy, under the
     * implicit root, without using the weighted relationship feature.
     *
     * @param child
     *            Object Node to add
     *
     */
    public void addChild(Object child) {
        addChild(child, implicitRoot, false, DEFAULT_WEIGHT);
    }

    /**
     * Adds a new single child relationship to the hierarchy, under the
     * implicit root, while using the weighted relationship feature.
     *
     * @param child
     *            Object Node to add
     * @param weight
     *            the weighted factor relative to other relationships
     */
    public void addChild(Object child, double weight) {
        addChild(child, implicitRoot, true, weight);
    }

    /**
     * Adds a new single child relationship to the hierarchy, without using the
     * weighted relationship feature.
     *
     * @param child
     *            Object child to add
     * @param parent
     *            Object (an Object thats set as the key for the parent of the
     *            child, if null the root)
     *
     */
    public void addChild(Object child, Object parent) {
        addChild(child, parent, false, DEFAULT_WEIGHT);
    }

    /**
     * Adds a new single child relationship to the hierarchy, while using the
     * weighted relationship feature.
     *
     * @param child
     *            Object child to add
     * @param parent
     *            Object (an Object thats set as the key for the parent of the
     *            child, if null the root)
     * @param weight
     *            the weighted factor relative to other relationships
     */
    public void addChild(Object child, Object parent, double weight) {
        addChild(child, parent, true, weight);
    }

    /**
     * This is the place that everything gets added.
     *
     * @param child
     *            Object Node to add
     * @param parent
     *            Object (an Object thats set as the key for the parent of the
     *            child, if null the root)
     * @param useWeight
     *            boolean flag used to determine 'weighted' graph behavior
     * @param weight
     *            the weighted factor relative to other relationships
     */
    protected void addChild(Object child, Object parent, boolean useWeight, double weight) {

        // Adds every node of the tree; nodes with no parent in the tree go under the given parent,
        // the others keep their tree parent without a weight.
        if(child instanceof FastRelationshipTree){
        	FastRelationshipTree srt = (FastRelationshipTree)child;
	        int cnt = srt.size();
	        for(int i = 0; i < cnt; ++i){
	        	int id = srt.getIdFromIndex(i);
	        	int parentId = srt.getParent(id);
	        	if(parentId == Integer.MIN_VALUE){
	        		//use the value passed in as the parent
		            addChild(new Integer(id), parent, useWeight, weight);
	        	}else{
	        		//use the srt value for this node's parent
	        		addChild(new Integer(id), new Integer(parentId));
	        	}
	        }
	        return;
        }

        boolean addedGraphNode = false;
        GraphNode childNode = this.getGraphNode(child);

        if (childNode == null) {
            childNode = addGraphNode(child);
            addedGraphNode = true;
        }

        // Figure out the parent
        if (parent == null) {
            parent = root;
        }

        GraphNode parentNode = getGraphNode(parent);

        // A parent not yet known is first added under the implicit root.
        if (parentNode == null) {
            addChild(parent);
            parentNode = getGraphNode(parent);
        }

        addChildNode(childNode, parentNode, useWeight, weight, addedGraphNode);
        markDirty();
    }

    /**
     * Gets data Object from a Node
     *
     * @param key Key whose data will be returned
     * @return user data
     */
    public Object getData(Object key){
        Object data = null;

        GraphNode node = getGraphNode(key);
        if(node != null){
            data = node.userData;
        }

        return data;
    }

    /**
     * Sets user data into a graph Node.  Returns the old value (if any).
     *
     * @param key Key whose data will be set
     * @param data the data Object
     * @return old data value (or null) if previously set
     */
    public Object setData(Object key, Object data){
        Object prevData = null;

        GraphNode node = getGraphNode(key);
        if(node != null){
            prevData = node.userData;
            node.userData = data;
        }

        return prevData;
    }


    /**
     * Whether the given Object is the implicit root.
     *
     * @param o Object that may or may not be the implicit root
     */
    protected boolean isImplicitRoot(Object o){
        return implicitRoot.equals(o);
    }

    /**
     * Gets GraphNode Object to assit with management and graph
     * mutation
     * @param  key       Object to search for by key
     * @return           GraphNode Node
     */
    protected GraphNode getGraphNode(Object key) {
        GraphNode p = null;

        if (isImplicitRoot(key)) {
            p = (GraphNode) key;
        } else {
            p = (GraphNode) nodes.get(key );
        }

        return p;
    }

    /**
     * Keeps allInteger and the low and high id bounds current; the bounds are only tracked while
     * every id is an Integer.
     */
    protected GraphNode addGraphNode(Object key) {
        if((key instanceof Integer) == false){
            if(isImplicitRoot(key) == false){
                allInteger = false;
            }
        }

        GraphNode node = new GraphNode(key );
        nodes.put(key, node );

        if(allInteger && isImplicitRoot(key) == false){
            if(node.intId < lowID){
                lowID = node.intId;
            }
            if(node.intId > highID){
                highID = node.intId;
            }
        }

        return node;
    }

    /**
     * Called after the graph has changed; does nothing here.
     */
    protected void markDirty() {
    }

    /**
     * Without allowDups a second link between the same child and parent is dropped silently.
     */
    protected void addChildNode(GraphNode childNode, GraphNode parentNode, boolean useWeight, double weight, boolean isNewNode) {
        GraphRelationship gr = new GraphRelationship(childNode, parentNode, useWeight, weight);
        boolean skip = false;
      // If not allowDups then only add one relationship of same parent and child
        if(allowDups == false){
            for(Iterator i = parentNode.getChildren().iterator(); i.hasNext(); ){
              if(childNode.id.equals(i.next())){
                  skip = true;
                  break;
              }
            }
        }

        if(skip == false){
            // A node given itself as parent is a one-step cycle.
            if(isCycleDetectionEnabled() && childNode.equals(parentNode)){
              throw new IllegalArgumentException("Cyclic dependency! Loop on node" + parentNode);
            }

           // since a new node can't have a child we don't need to do this
            // expensive algorithm when we're adding a new node
          if(isCycleDetectionEnabled() && !isNewNode){
              checkForCycle(childNode, parentNode);
          }

            parentNode.addRelationship(gr);
            childNode.addRelationship(gr);
        }
    }

    /**
     * Wraps to 1 rather than overflowing.
     */
    protected synchronized int getCycleMarker(){
        if(cycleMarker == Integer.MAX_VALUE){
            cycleMarker = 0;
        }

        return ++cycleMarker;
    }
    private void checkForCycle(GraphNode childGnode, GraphNode parentGnode){
        getCycleMarker();
        checkForCycle(childGnode, childGnode, parentGnode);
    }

    /**
     * Walks down from the child; reaching the intended parent means the new link would close a
     * cycle.
     */
    private void checkForCycle(GraphNode starterParent, GraphNode curParent, GraphNode parentGnode){
        for(int i = 0; i < curParent.children.size(); i++){
            GraphRelationship gr = (GraphRelationship)curParent.children.get(i);
            // A relationship already marked in this pass ends the scan of this node's children.
            if(gr.cycleMarker == this.cycleMarker){
                break;
            }

            gr.cycleMarker = this.cycleMarker;

            if(gr.child.equals(parentGnode)){
                throw new IllegalArgumentException("Cyclic dependency! " + parentGnode.id + " is a child of " + starterParent.id + "; cannot add " + parentGnode.id + " as a parent");
            }
            checkForCycle(starterParent, gr.child, parentGnode);
        }
    }

    /**
     * Numbers nodes depth-first from the root, then works bottom up from the highest vertex until
     * every numbered node is taken.
     */
    protected void topsort(){
        resetVisited();

        TreeMap vMap = new TreeMap();
        int vIndex = 0;
        vIndex = topsort(getGraphNode(root), vIndex, vMap);

        while(vMap.size() >0){
            List orphanList = new ArrayList();
            Integer index = (Integer)vMap.lastKey();
            bottomUp(vMap, index, orphanList, index.intValue());
        }
    }

    /**
     * Removes the node and its ancestors from the map, giving each the vertexParent of the
     * starting vertex.
     */
    protected boolean bottomUp(Map m, Integer vertexIn, List l, int vertexParent){
        boolean dropVertex = false;
        GraphNode node = (GraphNode)m.get(vertexIn);

        if(node != null){
            l.add(node);
            node.vertexParent = vertexParent;
            m.remove(vertexIn);
            for(int i = 0; i < node.parents.size(); i++){
                GraphRelationship gr = (GraphRelationship)node.parents.get(i);
                if((gr.parent instanceof GraphRootNode) == false){
                    dropVertex = (gr.parent.vertexParent == vertexParent) ? true : false;
                    if(bottomUp(m, new Integer(gr.parent.vertex), l, vertexParent)){
                        dropVertex = true;
                    }
                }
            }

            return dropVertex;
        }else{
            return dropVertex;
        }
    }

    /**
     * The root sentinel gets no vertex number and is not stored, but its children are still
     * walked.
     */
    protected int topsort(GraphNode node, int vIndex, Map m){
        if(node.visited == false){
            if((node instanceof GraphRootNode) == false){
                node.visited = true;
                node.vertex = ++vIndex;
                m.put(new Integer(node.vertex), node);
            }

            for(int i = 0; i < node.children.size(); i++){
                vIndex = topsort((GraphNode)(((GraphRelationship)node.children.get(i)).child), vIndex, m);
            }

            return vIndex;
        }else{
            return vIndex;
        }
    }

    protected void resetVisited(){
        for(Iterator itr = nodes.entrySet().iterator(); itr.hasNext();){
            GraphNode pn = (GraphNode)((Map.Entry)itr.next()).getValue();
            pn.visited = false;
        }
    }
}
