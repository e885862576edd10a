package com.ralnoro.solutions.formula.dependency;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/** 
 * The <code>Graph</code> class is used for modeling relationships between
 * vertices (nodes) that may be interconnected using edges (vertex arrows) of
 * various types (weighted and unweighted). It's a full marked, directional,
 * cyclic, multi-parent, multi-child graph; cycles are only rejected when
 * cycle detection is enabled.
 * This graph is heavily correlated with dependencies. For example some child
 * "<strong>C</strong>" has a dependency of parent "<strong>P</strong>". Some
 * parent "<strong>P</strong>" is a constant set of vertices (children)
 * dependent on a reference "<strong>R</strong>". Where in a dependent relation,
 * "<strong>R</strong>" is then an implicit parent of "<strong>C</strong>" or the
 * dependent needs to be recalculated/refreshed/etc when reference
 * "<strong>R</strong>" changes.
 * 
 * @see com.ralnoro.solutions.collections.FastRelationshipTree
 * 
 */
public class Graph {
	private static final String RB_KEY = "Dependency.";
	private static final Logger logger = Logger.getLogger(Graph.class);
	/**
	 * The default weight for weighted graph relationships.
	 * 
	 */
	public static final double DEFAULT_WEIGHT = 1.0;
	/**
	 * The implicit root is itself the GraphNode stored for its own id, so getGraphNode can return
	 * it without a map lookup.
	 */
	private Object implicitRoot = new GraphRootNode("IMPLICIT-ROOT");
	private Object root = null;
	private boolean allowDups = false;
	/**
	 * Keys are vertex ids and values are their GraphNode objects; the implicit root is only put
	 * here once it is added as a child of some other id.
	 */
	private Map nodes = new HashMap();
	private boolean allInteger = true;
	private boolean cycleDetectionEnabled = false;
	/**
	 * These start inverted so the first integer id added sets both bounds; they are only updated
	 * while every non-root id is an Integer.
	 */
	private int lowID = Integer.MAX_VALUE;
	private int highID = Integer.MIN_VALUE;
	/**
	 * Incremented per cycle search so edges tagged by an earlier search do not stop a later one.
	 */
	private int cycleMarker = 0;

	/**
	 * Constructs a <code>Graph</code> object.
	 * 
	 */
	public Graph() {
		// Until setRoot is called, a null parent in addChild resolves to the implicit root.
		this.root = implicitRoot;
	}

	/**
	 * Constructs a <code>Graph</code> object from an existing
	 * <code>FastRelationshipTree</code> object. See the {@link #addChild}
	 * method for detailed information.
	 * 
	 * @param relTree  a reference to an existing
	 * <code>FastRelationshipTree</code> object
	 * @see com.ralnoro.solutions.collections.FastRelationshipTree
	 * 
	 */
	public Graph(FastRelationshipTree relTree) {
		this();
		if (relTree != null) this.addChild(relTree);
	}

	/**
	 * Enables the automatic detection of relationship cycles between vertices
	 * (nodes). An <code>IllegalArgumentException</code> is thrown if any heinous
	 * cycles are detected during add operations.
	 * 
	 * @param enabled  <code>false</code> disables, <code>true</code> enables
	 * 
	 */
	public void enableCycleDetection(boolean enabled) {
		this.cycleDetectionEnabled = enabled;
	}

	/**
	 * Returns whether graph cycle detection is enabled.
	 * 
	 * @return <code>true</code> if cycle detection is enabled,
	 *      <code>false</code> otherwise
	 *  
	 */
	public boolean isCycleDetectionEnabled() {
		return this.cycleDetectionEnabled;
	}

	/**
	 * Sets the graphs root <code>id</code>, which maybe null or a valid object.
	 * The <code>id</code> can be any object that implements or extends
	 * <code>equals()</code>.
	 * 
	 * @param id  either <code>null</code> or a valid object tree vertex
	 * 			identifier
	 * 
	 */
	public void setRoot(Object id) {
		// An existing node loses its parent links so it can act as a root; only its own parent
		// list is cleared, and each former parent still lists it as a child.
		GraphNode node = getGraphNode(id);
		if (node != null) node.clearParents();
		else this.addGraphNode(id);
		// After this, getRootNode looks up the node stored for the id passed here.
		this.root = id;
	}

	/**
	 * Returns the total number of managed vertices (nodes).
	 * 
	 * @return the total number of managed vertices (nodes)
	 * 
	 */
	public int size() {
		int size = nodes.size();
		// The implicit root is not counted as a managed vertex even when it sits in the map.
		if (nodes.containsKey(implicitRoot)) --size;
		return size;
	}

	/**
	 * Returns whether the managed vertices (nodes) have integer IDs. This method
	 * may be used fit a graph to a {@link FastRelationshipTree} array type
	 * structure during the add operation of a
	 * {@link #addChild(Object)} call.
	 * 
	 * @return <code>true</code> if the graph is only using integer vertex IDs,
	 * <code>false</code> otherwise
	 * @see com.ralnoro.solutions.collections.FastRelationshipTree
	 * 
	 */
	public boolean isAllIntegerIDs() {
		return allInteger;
	}

	/**
	 * Adds a parent child relationship between nodes using a tree like structure.
	 * The relationship may be inferred as an implicit root during the add
	 * operation and provides an unweighted multi-parent, multi-child relationship
	 * with a {@link #DEFAULT_WEIGHT} of 1. For detailed information see the
	 * {@link #addChild(Object, Object, double)} method.
	 * 
	 * @param obj  an <code>id</code> as a vertex (node) for a tree like
	 * 			structure
	 * @see #addChild(Object, Object, double)
	 * 
	 */
	public void addChild(Object obj) {
		this.addChild(obj, implicitRoot, false, Graph.DEFAULT_WEIGHT);
	}

	/**
	 * Adds a parent child relationship between nodes using a tree like structure.
	 * The relationship may be inferred as an implicit root during the add
	 * operation and provides a multi-parent, multi-child relationship weighted
	 * with the provided <code>w</code>. For detailed information see the
	 * {@link #addChild(Object, Object, double)} method.
	 * 
	 * @param obj  an <code>id</code> as a vertex (node) for a tree like
	 * 			structure
	 * @param w  weight for initial relationship between parent ID and child ID
	 * @see #addChild(Object, Object, double)
	 * 
	 */
	public void addChild(Object obj, double w) {
		this.addChild(obj, implicitRoot, true, w);
	}

	/**
	 * Adds a parent child relationship between nodes. For detailed information
	 * see the {@link #addChild(Object, Object, double)} method.
	 * 
	 * @param obj  the child to be added to this graph
	 * @param parent  the parent of the node being added
	 * 
	 */
	public void addChild(Object obj, Object parent) {
		this.addChild(obj, parent, false, Graph.DEFAULT_WEIGHT);
	}

	/**
	 * Adds a parent child relationship between nodes. Inherently this provides a
	 * multi-parent, multi-child relationship between nodes. If the parent does
	 * not exist the parent is added as a child of the implicit root.
	 * If the same parent and child relationship is added repeatedly, the
	 * duplicate is ignored unless duplicates are allowed.
	 * <br> It is possible the node being added has already been previously
	 * added as the parent of some other relationship. If a parent relationship
	 * does exist, the newly added relationship is added as a child relation and vice
	 * versa.
	 * <br> Graphs apply the concept of weighted relations between nodes such as
	 * in Dijkstra's algorithm. The value applies to the relationship between
	 * parent ID and child ID.
	 * 
	 * @param obj  the child to be added to this graph
	 * @param parent  the parent of the node being added
	 * @param w  weight for initial relationship between parent ID and child ID
	 * 
	 */
	public void addChild(Object obj, Object parent, double w) {
		this.addChild(obj, parent, true, w);
	}

	/**
	 * Adds a child node to the graph. The <code>obj</code> param is allowed to be
	 * a <code>FastRelationshipTree</code>, whose top level vertices are added
	 * under <code>parent</code>. A <code>null</code> parent stands for the
	 * graph's root.
	 * 
	 * @param obj  the child to be added to this graph
	 * @param parent  the parent of the node being added
	 * @param weighted  <code>true</code> to create weighted relationship,
	 * 			<code>false</code> otherwise
	 * @param w  weight for initial relationship between parent ID and child ID
	 * 
	 */
	protected void addChild(Object obj, Object parent, boolean weighted, double w) {
		if (obj instanceof FastRelationshipTree) {
			FastRelationshipTree array = (FastRelationshipTree) obj;
			// Vertices with a tree parent are linked unweighted to that parent; vertices whose
			// parent is Integer.MIN_VALUE are linked to the given parent with the given weight.
			for (int i = 0, size = array.size(); i < size; ++i) {
				int id = array.getIdFromIndex(i);
				int p = array.getParent(id);
				// Integer.MIN_VALUE marks a vertex without a parent in the tree
				if (p != Integer.MIN_VALUE) this.addChild(new Integer(id), new Integer(p));
				else this.addChild(new Integer(id), parent, weighted, w);
			}
		} else {
			boolean created = false;
			GraphNode child = this.getGraphNode(obj);
			if (child == null) {
				child = this.addGraphNode(obj);
				created = true;
			}
			// Null parent resolves to the current root, which is the implicit root unless setRoot
			// was called.
			if (parent == null) parent = this.root;
			GraphNode pnode = this.getGraphNode(parent);
			if (pnode == null) {
				// An unknown parent is first linked under the implicit root, so every vertex stays
				// reachable from it.
				this.addChild(parent);
				pnode = this.getGraphNode(parent);
			}
			// created tells addChildNode the child has no children yet, so no cycle can pass
			// through it and the search is skipped.
			this.addChildNode(child, pnode, weighted, w, created);
		}
	}

	/**
	 * Returns user data for the vertex (node) whose ID is <code>id</code>.
	 * Initially user data is set to <code>null</code> but maybe set
	 * using the {@link #setData(Object, Object)} method.
	 * 
	 * @param id  the ID of the vertex (node) whose user data is to be returned
	 * @return user data for the vertex (node) whose ID is <code>id</code>, or
	 *		 <code>null</code> if the <code>id</code> node does not exist or
	 *		 the <code>id</code> exists with user data (a value) of
	 * 		 <code>null</code>.
	 * @see #setData(Object, Object)
	 * 
	 */
	public Object getData(Object id) {
		Object data = null;
		GraphNode node = this.getGraphNode(id);
		if (node != null) data = node.userData;
		return data;
	}

	/**
	 * Sets the user data for the vertex (node) whose ID is <code>id</code>.
	 * This method returns the previous user data or <code>null</code> if no
	 * user data was previously set.
	 * 
	 * @param id  the ID of the vertex (node) whose user data is to be set
	 * @param userData  an instance of the user data to be set
	 * @return previous user data or <code>null</code> if no user data was
	 * 		previously set
	 * @see #getData(Object)
	 * 
	 */
	public Object setData(Object id, Object userData) {
		Object prev = null;
		GraphNode node = this.getGraphNode(id);
		if (node != null) {
			prev = node.userData;
			node.userData = userData;
		}
		return prev;
	}

	/**
	 * Determines if <code>id</code> is an implicit <code>root</code> of the
	 * <code>id</code> passed in.
	 * 
	 * @param id  the ID in question of being an implicit <code>root</code>
	 * 		 <code>id</code>
	 * @return <code>true</code> if <code>id</code> is implicitly the
	 *		 <code>root id</code> as detected from either an
	 *		 {@link #addChild(Object)} call or another <code>algorithm</code>,
	 *		 <code>false</code> if <code>id</code> is a separate
	 *		 <code>id</code>
	 */
	protected boolean isImplicitRoot(Object id) {
		return this.implicitRoot.equals(id);
	}

	/**
	 * Finds the associated graph node of the <code>id</code> vertex (node)
	 * argument passed in.
	 * 
	 * @param id  the ID of a vertex (node) existing in this graph
	 * @return the graph node whose <code>id</code> is being requested, or
	 * 		<code>null</code> if not found
	 * 
	 */
	protected GraphNode getGraphNode(Object id) {
		GraphNode node = null;
		// Any GraphRootNode id matches here because GraphRootNode.equals accepts every
		// GraphRootNode, so the cast is valid only for such ids.
		if (this.isImplicitRoot(id)) node = (GraphNode) id;
		else node = (GraphNode) this.nodes.get(id);
		return node;
	}

	/**
	 * Returns the root node of this graph. Even if this graph was instantiated as
	 * <code>new Graph()</code> without a vertex <code>id</code> and add
	 * operations have not been performed, a root node is returned.
	 * 
	 * @return the root node of this graph
	 * 
	 */
	protected GraphNode getRootNode() {
		return this.getGraphNode(this.root);
	}

	/**
	 * Adds a node to the graph and returns a reference to that node. For
	 * performance reasons no checks for existing <code>id</code>s are
	 * performed.
	 * 
	 * @param id  the ID of a node being added to the graph
	 * @return a reference to the graph node
	 * 
	 */
	protected GraphNode addGraphNode(Object id) {
		// One non-Integer id turns allInteger off for good; it is never set back to true.
		if (!this.isImplicitRoot(id) && !(id instanceof Integer)) this.allInteger = false;
		GraphNode node = new GraphNode(id);
		this.nodes.put(id, node);
		// lowID and highID stop tracking as soon as a non-Integer id appears.
		if (!this.isImplicitRoot(id) && this.allInteger) {
			if (node.intId < this.lowID) this.lowID = node.intId;
			if (node.intId > this.highID) this.highID = node.intId;
		}
		return node;
	}

	/**
	 * Enables adding of duplicate child IDs; when disabled, duplicates are
	 * silently ignored.
	 * 
	 * @param enable  <code>true</code> to allow duplicates, <code>false</code>
	 * 			to disallow duplicates 
	 * 
	 */
	protected void enableAllowDups(boolean enable) {
		this.allowDups = enable;
	}

	/**
	 * Adds a parent child graph relationship between nodes.
	 * 
	 * @param child  the child to be added to this graph
	 * @param parent  the parent of the node being added
	 * @param weighted  <code>true</code> to create weighted relationship,
	 * 			 <code>false</code> otherwise
	 * @param w  weight for initial relationship between parent ID and child ID
	 * @param newCNode <code>true</code> if <code>child</code> GraphNode has 
	 *        just been added to the graph. 
	 * 
	 */
	protected void addChildNode(GraphNode child, GraphNode parent, boolean weighted, double w, boolean newCNode) {
		boolean add = true;
		GraphRelationship relation = new GraphRelationship(child, parent, weighted, w);
		// Duplicates are found by child id among the parent's existing children, ignoring weight;
		// a repeated add is then silently dropped.
		if (this.allowDups == false) for (Iterator iter = parent.getChildren().iterator(); iter.hasNext();) {
			if (child.id.equals(iter.next())) {
				add = false;
				break;
			}
		}
		if (add) {
			// A self edge is rejected before the cycle search, which would not catch it for a
			// newly created child.
			if (this.cycleDetectionEnabled && child.equals(parent)) {
				String errMsg = this.printErrors(parent, null);
				throw (new IllegalArgumentException(errMsg));
			}
			// The search runs before either side records the relation, so a rejected edge leaves
			// both nodes unchanged.
			if (!newCNode && this.cycleDetectionEnabled) this.checkForCycle(child, parent, relation);
			parent.addRelationship(relation);
			child.addRelationship(relation);
		}
	}

	/**
	 * Returns the next cycle marker. Once the marker reaches the limit of an
	 * <code>int</code> it starts over.
	 * 
	 * @return a cycle marker number
	 * 
	 */
	protected synchronized int getCycleMarker() {
		// Wraps from Integer.MAX_VALUE to 1; zero is never returned, so edges whose marker is
		// still 0 never stop the first search.
		if (this.cycleMarker == Integer.MAX_VALUE) this.cycleMarker = 0;
		return ++this.cycleMarker;
	}

	/**
	 * Check for a cycle in the grah relations. Cycles are either considered in
	 * error or require special handling. To handle cycles graph, add all the
	 * vertices (nodes), build the relationships between the vertices (nodes) and
	 * then utilize {@link #topsort} to gain a vertexParent sequence for cycles
	 * detection.
	 * 
	 * @param ref  the child <code>GraphNode</code> from which the search starts
	 * @param parent  the parent that must not be reachable from <code>ref</code>
	 * @param rel  the relationship that may or may not exist
	 * 
	 */
	protected void checkForCycle(GraphNode ref, GraphNode parent, GraphRelationship rel) {
		this.checkForCycle(ref, ref, parent, this.getCycleMarker());
	}

	/**
	 * Recursively searches the children of <code>traversal</code> for
	 * <code>target</code>.
	 * 
	 * @param ref  the original <code>GraphNode</code>
	 * @param traversal  traversal <code>GraphNode</code>
	 * @param target  the target <code>GraphNode</code>
	 * @param cycleMarker  tag used to guarantee the uniqueness of cycle detection
	 * 
	 */
	protected void checkForCycle(GraphNode ref, GraphNode traversal, GraphNode target, int cycleMarker) {
		for (int i = 0; i < traversal.children.size(); ++i) {
			GraphRelationship r = (GraphRelationship) traversal.children.get(i);
			// An edge already tagged in this search ends the scan of the remaining siblings too,
			// not just this edge.
			if (r.cycleMarker == cycleMarker) break;
			r.cycleMarker = cycleMarker;
			// Reaching the intended parent from the child means the new edge would close a loop.
			if (r.child.equals(target)) {
				String errMsg = this.printErrors(target, ref);
				throw (new IllegalArgumentException(errMsg));
			}
			this.checkForCycle(ref, r.child, target, cycleMarker);
		}
	}

	/**
	 * The <code>topsort</code> method traverses the graph and calculates
	 * vertexParent values for all nodes managed by this graph. As a graph
	 * requires connected relationships, complete sparse graphs must
	 * be partitioned into multiple trees by defining a
	 * <code>FastRelationshipTree</code> and using the {@link #addChild(Object)}
	 * method.
	 *
	 */
	protected void topsort() {
		this.resetVisited();
		TreeMap graph = new TreeMap();
		// Numbers vertices in depth-first preorder starting at 1 and keys them by that number in
		// ascending order.
		this.topsort(this.getRootNode(), 0, graph);
		// Each pass starts at the highest remaining number, so the deepest unprocessed vertex
		// anchors a group; bottomUp removes what it visits, ending the loop.
		while (graph.size() > 0) {
			ArrayList bottomUp = new ArrayList();
			Integer last = (Integer) graph.lastKey();
			// The group label is the starting vertex number; for example, starting at 5 marks 5
			// and all its reachable ancestors with vertexParent 5.
			this.bottomUp(graph, last, bottomUp, last.intValue());
		}
	}

	/**
	 * Traverses the bottom-up graph, marking vertex parents.
	 * 
	 * @param relTree  a reference to the tree being traversed
	 * @param vertexChild  the actual vertexChild of the node for recursion
	 * @param bottomUp  a reference to bottom-up traversal
	 * @param vertexParent  the actual vertexParent
	 * 
	 */
	protected boolean bottomUp(Map relTree, Integer vertexChild, List bottomUp, int vertexParent) {
		boolean cycle = false;
		GraphNode node = (GraphNode) relTree.get(vertexChild);
		if (node != null) {
			bottomUp.add(node);
			node.vertexParent = vertexParent;
			// Removing the entry before recursing keeps shared ancestors from being visited twice.
			relTree.remove(vertexChild);
			for (int i = 0; i < node.parents.size(); ++i) {
				GraphRelationship parentRelation = (GraphRelationship) node.parents.get(i);
				if (!(parentRelation.parent instanceof GraphRootNode)) {
					// A parent already labelled with the same group marks a cycle; the flag is
					// overwritten by each later parent unless the recursive call reports true.
					cycle = parentRelation.parent.vertexParent == vertexParent;
					if (this.bottomUp(relTree, new Integer(parentRelation.parent.vertex), bottomUp, vertexParent)) cycle = true;
				}
			}
			return cycle;
		}
		return cycle;
	}

	/**
	 * Recursive depth-first traversal of graph nodes.
	 * 
	 * @param node  the parent node that is resolving child dependencies
	 * @param vertex  the current vertex count
	 * @param map  the top sorted map being constructed
	 * 
	 */
	protected int topsort(GraphNode node, int vertex, Map map) {
		if (!node.visited) {
			// The implicit root gets no number and is never marked visited, so it is walked each
			// time but not added to the map.
			if (!(node instanceof GraphRootNode)) {
				node.visited = true;
				node.vertex = ++vertex;
				map.put(new Integer(node.vertex), node);
			}
			for (int j = 0; j < node.children.size(); ++j) vertex = this.topsort(((GraphRelationship) node.children.get(j)).child, vertex, map);
			return (vertex);
		}
		return (vertex);
	}

	/**
	 * Method for resetting all graph vertex visited status
	 * 
	 */
	protected void resetVisited() {
		for (Iterator iter = this.nodes.entrySet().iterator(); iter.hasNext();) ((GraphNode) ((Map.Entry) iter.next()).getValue()).visited = false;
	}

	/**
	 * Method for providing detailed error messages when illegal graph
	 * relationships are detected.
	 * 
	 * @param child  the child id causing a cycle
	 * @param parent  the original parent of a cycle
	 * @return detailed illegal relationship information.
	 * 
	 */
	protected String printErrors(GraphNode child, GraphNode parent) {
		String err = null;
		Message msg = null;
		// Without a second node only the child id is reported, as for a self edge.
		if (parent == null) msg = new Message(RB.getResources(), RB_KEY + "cylic1.fmt.txt", child.id);
		else msg = new Message(RB.getResources(), RB_KEY + "cylic2.fmt.txt", child.id, parent.id, child.id);
		err = msg.toString();
		logger.error(err);
		return err;
	}
}
