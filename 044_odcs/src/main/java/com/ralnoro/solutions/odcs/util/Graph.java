/*
 * Builds a directed graph over arbitrary ids. A node added without a parent hangs from a root,
 * which starts as a private implicit root. Nodes live in a map from id to GraphNode. Each edge is
 * one GraphRelationship, recorded both in the parent's child list and in the child's parent list.
 * Adding a child creates any missing endpoint and skips a repeated edge; when cycle detection is
 * on, it also rejects an edge that would close a loop. topsort numbers the nodes depth-first from
 * the root, then groups them by walking parent links upward from the highest number.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.FastRelationshipTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Graph {
    /**
     * Weight stored on edges added through the overloads that take no weight; those edges are also
     * flagged as unweighted.
     */
    public static final double DEFAULT_WEIGHT = 1.0;

    /**
     * Reached through getGraphNode rather than the nodes map, because any GraphRootNode is
     * returned as itself.
     */
    Object implicitRoot = new GraphRootNode("IMPLICIT-ROOT");
    /**
     * Parent used when addChild receives a null parent; setRoot replaces it.
     */
    Object root = null;

    Map nodes;
    /**
     * Cleared by markDirty after each structural change.
     */
    boolean postProcessed = false;
    /**
     * While false, addChildNode ignores a second edge between the same parent and child.
     */
    boolean allowDups = false;
    /**
     * Stays true only while every id added, other than a root node, is an Integer.
     */
    boolean allInteger = true;
    boolean cycleDetectionEnabled = false;

    /**
     * Smallest and largest Integer ids seen while all ids are Integers; ids 5, 2 and 9 give 2 and
     * 9. Both stop updating once a non-Integer id arrives.
     */
    int lowID = Integer.MAX_VALUE;
    int highID = Integer.MIN_VALUE;
    /**
     * Last value handed out by getCycleMarker.
     */
    int cycleMarker = 0;

    public Graph() {
        nodes = new HashMap();
        root = implicitRoot;
    }

    public Graph(FastRelationshipTree tree) {
        this();
        if (tree != null) {
            addChild(tree);
        }
    }

    public void enableCycleDetection(boolean flag) {
        cycleDetectionEnabled = flag;
    }

    public boolean isCycleDetectionEnabled() {
        return (cycleDetectionEnabled);
    }

    /**
     * Makes an id the root used for null parents, adding it as a parentless node if it is unknown.
     * For a known node only its own parent list is cleared, so the former parents still hold their
     * child relations to it.
     */
    public void setRoot(Object root) {
        GraphNode graphNode = getGraphNode(root);

        if (graphNode == null)
            addGraphNode(root);
        else
            graphNode.clearParents();

        this.root = root;
        markDirty();
    }

    /**
     * Counts the stored nodes, leaving out the implicit root if it has been stored under a key.
     */
    public int size() {
        int numNodes = nodes.size();

        if (nodes.containsKey(implicitRoot))
            numNodes--;

        return (numNodes);
    }

    public boolean isAllIntegerIDs() {
        return (allInteger);
    }

    /**
     * Unlike a null parent, this overload and the weighted one below attach to the implicit root,
     * even after setRoot.
     */
    public void addChild(Object childId) {
        addChild(childId, implicitRoot, false, DEFAULT_WEIGHT);
    }

    public void addChild(Object childId, double weight) {
        addChild(childId, implicitRoot, true, weight);
    }

    public void addChild(Object childId, Object parentId) {
        addChild(childId, parentId, false, DEFAULT_WEIGHT);
    }

    public void addChild(Object childId, Object parentId, double weight) {
        addChild(childId, parentId, true, weight);
    }

    /**
     * A FastRelationshipTree is unpacked into Integer ids. Entries whose parent is
     * Integer.MIN_VALUE go under parentId with the given weight; the rest go under their tree
     * parent with the default weight, unweighted. A tree parent not yet added is first created
     * under the implicit root.
     */
    protected void addChild(Object childId, Object parentId, boolean isWeighted, double weight) {
        if (childId instanceof FastRelationshipTree) {
            FastRelationshipTree tree = (FastRelationshipTree)childId;
            int size = tree.size();

            for (int ii = 0; ii < size; ii++) {
                int nodeId = tree.getIdFromIndex(ii);
                int nodeParentId = tree.getParent(nodeId);

                if (nodeParentId == Integer.MIN_VALUE) {
                    addChild(new Integer(nodeId), parentId, isWeighted, weight);
                }
                else {
                    addChild(new Integer(nodeId), new Integer(nodeParentId));
                }
            }
        }
        else {
            boolean nodeAdded = false;
            GraphNode node;

            // nodeAdded marks a brand new node, which has no children yet and so cannot close a
            // cycle; addChildNode skips the cycle walk for it.
            if ((node = getGraphNode(childId)) == null) {
                node = addGraphNode(childId);
                nodeAdded = true;
            }

            if (parentId == null)
                parentId = root;
            GraphNode parentNode;

            // A missing parent is created under the implicit root through the one-argument
            // overload, then looked up again.
            if ((parentNode = getGraphNode(parentId)) == null) {
                addChild(parentId);
                parentNode = getGraphNode(parentId);
            }

            addChildNode(node, parentNode, isWeighted, weight, nodeAdded);

            markDirty();
        }
    }

    /**
     * Returns null both for an unknown key and for a node with no data.
     */
    public Object getData(Object key) {
        Object data = null;
        GraphNode graphNode;
        
        if ((graphNode = getGraphNode(key)) != null) {
            data = graphNode.userData;
        }
        return (data);
    }

    /**
     * Only updates existing nodes; an unknown key creates nothing and returns null.
     */
    public Object setData(Object key, Object data) {
        Object prevData = null;
        GraphNode graphNode;
        
        if ((graphNode = getGraphNode(key)) != null) {
            prevData = graphNode.userData;
            graphNode.userData = data;
        }
        return (prevData);
    }

    /**
     * GraphRootNode.equals accepts any GraphRootNode, so this is true for every root node object,
     * not only this graph's.
     */
    protected boolean isImplicitRoot(Object node) {
        return (implicitRoot.equals(node));
    }

    /**
     * Root nodes come back as the argument itself; any other id goes through the map and gives
     * null when absent.
     */
    protected GraphNode getGraphNode(Object id) {
        GraphNode retNode = null;

        if (isImplicitRoot(id))
            retNode = (GraphNode)id;
        else
            retNode = (GraphNode)nodes.get(id);
        return(retNode);
    }

    /**
     * Stores a new node under the id, replacing any earlier one, so callers check getGraphNode
     * first.
     */
    protected GraphNode addGraphNode(Object id) {
        GraphNode node;

        if (!isImplicitRoot(id) && !(id instanceof Integer))
            allInteger = false;
        nodes.put(id, node = new GraphNode(id));

        if (!isImplicitRoot(id) && allInteger) {
            if (node.intId < lowID)
                lowID = node.intId;
            if (node.intId > highID)
                highID = node.intId;
        }

        return (node);
    }

    protected void markDirty() {
        postProcessed = false;
    }

    /**
     * The relation is built first but dropped on the early return: a child with the same id
     * already under this parent makes the call a no-op, whatever the weight. With cycle detection
     * on, a self edge throws at once, and an edge from a pre-existing child is checked against
     * that child's descendants.
     */
    protected void addChildNode(GraphNode child, GraphNode parent, boolean isWeighted, double weight, boolean nodeAdded) {
        GraphRelationship relation = new GraphRelationship(child, parent, isWeighted, weight);

        if (!allowDups)
            for (Iterator iter = parent.getChildren().iterator(); iter.hasNext();) {
                if (child.id.equals(iter.next()))
                    return;
            }

        if (cycleDetectionEnabled && child.equals(parent))
            throw (new IllegalArgumentException("Cyclic dependency! Loop on node" + parent));

        if (!nodeAdded && cycleDetectionEnabled) {
            checkForCycle(child, parent, relation);
        }

        // The parent files the relation as a child and the child files it as a parent, because
        // GraphNode.addRelationship decides by identity.
        parent.addRelationship(relation);
        child.addRelationship(relation);
    }

    /**
     * Synchronized counter giving values 1 through Integer.MAX_VALUE and wrapping back to 1. New
     * relations start at 0, so a fresh marker never matches them.
     */
    protected synchronized int getCycleMarker() {
        if (cycleMarker == Integer.MAX_VALUE)
            cycleMarker = 0;
        return(++cycleMarker);
    }

    protected void checkForCycle(GraphNode child, GraphNode parent, GraphRelationship relation) {
        checkForCycle(child, child, parent, getCycleMarker());
    }

    /**
     * Depth-first walk over child's descendants that stamps each relation so it is followed once
     * per check. Meeting an already stamped relation stops the scan of that node's remaining
     * children. With A->B->C present, addChild(A, C) walks from A to B to C and throws, reporting
     * C as a child of A.
     */
    protected void checkForCycle(GraphNode originalChild, GraphNode child, GraphNode parent, int cycleMarker) {
        GraphRelationship relation;

        for (int ii = 0; ii < child.children.size(); ii++) {
            relation = (GraphRelationship)child.children.get(ii);
            if (relation.cycleMarker == cycleMarker) {
                break;
            }
            else {
                relation.cycleMarker = cycleMarker;
            }

            if (relation.child.equals(parent)) {
                throw (new IllegalArgumentException("Cyclic dependency! " +
                                                    parent.id + " is a child of " + originalChild.id +
                                                    "; cannot add " + parent.id + " as a parent" ));
            }
            else {
                checkForCycle(originalChild, relation.child, parent, cycleMarker);
            }
        }
    }

    /**
     * Numbers the nodes, then repeatedly takes the highest unclaimed number and, through bottomUp,
     * claims that node and each unclaimed ancestor for it. Each call removes at least its starting
     * node, so the loop ends. For root->A, A->B and A->C, the numbers are A=1, B=2 and C=3. C
     * claims C and A with mark 3, then B claims only itself with mark 2.
     */
    protected void topsort() {
        resetVisited();

        TreeMap sorted = new TreeMap();

        topsort(getGraphNode(root), 0, sorted);

        while (sorted.size() > 0) {
            List sortedNodes = new ArrayList();
            Integer topOfstack = (Integer)sorted.lastKey();

            bottomUp(sorted, topOfstack, sortedNodes, topOfstack.intValue());
        }
    }
    
    /**
     * Sets vertexParent to the mark, removes the node and recurses into each non-root parent by
     * its vertex number; a parent already removed returns false at once. inCycle is reassigned for
     * each such parent, so the result reflects the last one: true if that parent already carried
     * this mark or its recursive call returned true.
     */
    protected boolean bottomUp(Map cycleNodes, Integer childId, List sortedNodes, int cycleMark) {
        boolean inCycle = false;
        GraphNode node = (GraphNode)cycleNodes.get(childId);

        if (node != null) {
            sortedNodes.add(node);
            node.vertexParent = cycleMark;
            cycleNodes.remove(childId);

            for (int ii = 0; ii < node.parents.size(); ii++) {
                GraphRelationship relation = (GraphRelationship)node.parents.get(ii);

                if (!(relation.parent instanceof GraphRootNode)) {
                    inCycle = (relation.parent.vertexParent == cycleMark);

                    int id = relation.parent.vertex;
                    if (bottomUp(cycleNodes, new Integer(id), sortedNodes, cycleMark))
                        inCycle = true;
                }
            }

            return (inCycle);
        }
        return (inCycle);
    }

    /**
     * Preorder numbering: each non-root node gets the next number on its first visit, so a node
     * reached through several parents keeps the number from the first path. Root nodes are never
     * marked visited or stored. Returns the last number given out.
     */
    protected int topsort(GraphNode node, int vertexId, Map cycleNodes) {
        if (!node.visited) {
            if (!(node instanceof GraphRootNode)) {
                node.visited = true;
                node.vertex = ++vertexId;
                cycleNodes.put(new Integer(node.vertex), node);
            }

            for (int ii = 0; ii < node.children.size(); ii++) {
                GraphRelationship relation = (GraphRelationship)node.children.get(ii);

                vertexId = topsort(relation.child, vertexId, cycleNodes);
            }
            return(vertexId);
        }
        else {
            return(vertexId);
        }
    }

    /**
     * Only nodes in the map are reset; topsort never marks a root node visited.
     */
    protected void resetVisited() {
        GraphNode node;
        Map.Entry entry;

        for (Iterator iter = nodes.entrySet().iterator(); iter.hasNext();) {
            entry = (Map.Entry)iter.next();
            node = (GraphNode)entry.getValue();
            node.visited = false;
        }
    }


}
