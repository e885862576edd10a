/*
 * Answers questions about a graph whose children are its dependencies. It searches depth-first
 * through child ids and groups dependencies into levels. The searches share the per-node visited
 * flag from Graph, so each public query first calls resetVisited, and queries must not interleave.
 * Levels live in a side table of GraphNodeInfo records. setLevels gives each node the length of
 * the longest path to it from the implicit root, and getLevelizedDependencies uses those levels to
 * bucket a node's transitive dependencies.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// The dependencies of a node are its children in the graph: if m depends
// on n, then m is a parent of n.
public class DependencyGraph extends  Graph {

    /**
     * Side table from GraphNode to its GraphNodeInfo, filled lazily by getNodeInfo and reused
     * across level computations.
     */
    Map infoNodes = new HashMap();
    /**
     * Deepest level assigned by the last setLevels run; initLevels resets it to 0.
     */
    int maxLevel;

    /**
     * Requests cycle detection when built; the override below refuses to turn it off.
     */
    public DependencyGraph() {
        enableCycleDetection( true );
    }

    /**
     * Creates and stores the record on first request, so later calls get the same object; a fresh
     * record starts with level and visits of 0.
     */
    private GraphNodeInfo getNodeInfo(GraphNode n) {
        GraphNodeInfo r = (GraphNodeInfo) infoNodes.get(n);
        if (r == null) {
            r = new GraphNodeInfo(n);
            infoNodes.put(n, r);
        }
        return r;
    }

    /**
     * Returns true if id itself, or any node reachable from it through children, is in dependents;
     * throws IllegalArgumentException when id has no node.
     */
    public boolean isDependent(Object id, Set dependents) {
        resetVisited();
        GraphNode startNode = getGraphNode(id);
        if (startNode == null) {
            throw new IllegalArgumentException("Object " + id + " not in graph.");
        }
        return isDependentRecur(id, startNode, dependents);
    }

    /**
     * Checks the current id first, then recurses into each unvisited child, marking it before
     * descending so shared children are searched once; stops at the first hit.
     */
    protected boolean isDependentRecur(Object id, GraphNode n, Set dependents) {
        if (dependents.contains(id)) {
            return true;
        } else {
            Iterator i = n.getChildren().iterator();
            while (i.hasNext()) {
                Object nextId = i.next();
                GraphNode nextNode = getGraphNode(nextId);
                if (nextNode.visited == false) {
                    nextNode.visited = true;
                    if (isDependentRecur(nextId, nextNode, dependents)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null for an unknown id; otherwise every id reachable through children, each once, in
     * depth-first preorder.
     */
    public Collection getDependencies(Object id) {
        resetVisited();
        ArrayList result = new ArrayList();
        GraphNode startNode = getGraphNode (id);
        if (startNode == null) {
            return null;
        }
        getDependencies(startNode, result);
        return result;
    }

    /**
     * Appends a child's id before descending into it, so for a→b→c the result is [b, c].
     */
    private void getDependencies(GraphNode n, List result) {
        Iterator iter = n.getChildren().iterator();
        while (iter.hasNext()) {
            Object nextId = iter.next();
            GraphNode nextNode = getGraphNode(nextId);
            if (nextNode.visited == false) {
                nextNode.visited = true;
                result.add(nextNode.id);
                getDependencies(nextNode, result);
            }
        }
    }

    public Collection[] getLevelizedDependencies() {
        return getLevelizedDependencies(implicitRoot);
    }

    public Collection[] getLevelizedDependencies(Object id) {
        GraphNode startNode = getGraphNode(id);
        if (startNode == null) {
            throw new IllegalArgumentException (id.toString() + " is not in graph");
        }
        // Levels are computed lazily from the implicit root when Graph reports postprocessing not
        // yet done.
        if (! postProcessed) {
            setLevels();
        }
        ArrayList deps = new ArrayList();
        resetVisited();
        getDependencies(startNode, deps);

        // The lowest and highest levels among the dependencies bound the result array; with levels
        // 2, 3 and 5 the array has length 4, and slot 2 (level 4) stays an empty list.
        int baseLevel = Integer.MAX_VALUE;
        int topLevel = Integer.MIN_VALUE;
        Iterator i = deps.iterator();
        while (i.hasNext()) {
            Object nextId = i.next();
            GraphNodeInfo gi = getNodeInfo(getGraphNode(nextId));
            if (gi.getLevel() > topLevel) {
                topLevel = gi.getLevel();
            }
            if (gi.getLevel() < baseLevel) {
                baseLevel = gi.getLevel();
            }
        }

        // Each dependency then lands in the slot of its level minus the base level.
        Collection r[] = new Collection[topLevel - baseLevel + 1];
        for (int level = 0; level < r.length; level++) {
            r[level] = new ArrayList();
        }
        i = deps.iterator();
        while (i.hasNext()) {
            Object t = i.next();
            r[getNodeInfo(getGraphNode(t)).getLevel() - baseLevel].add(t);
        }

        return r;
    }

    protected void setLevels() {
        initLevels();
        setLevels((GraphNode) implicitRoot , 0);
    }

    private void setLevels(GraphNode n, int level) {
        GraphNodeInfo ni = getNodeInfo(n);
        if (ni.getLevel() < level) {
            ni.setLevel(level);
            if (level > maxLevel) {
                maxLevel = level;
            }
        }
        // Each arrival raises the node's level to the highest offered so far. With root→A, root→B
        // and A→B, B gets level 1 from the root but waits for its second parent, which offers
        // level 2, before its children are visited, so each node ends at its longest-path depth.
        ni.setVisits(ni.getVisits() + 1);
        // descend only once every parent has reached this node
        if (ni.getVisits() < n.getParentCount()) {
            return;
        }

        Iterator i = n.getChildNodes().iterator();
        while (i.hasNext()) {
            GraphNode current = (GraphNode) i.next();
            setLevels(current, ni.getLevel() + 1);
        }
    }

    /**
     * Sets every node to level -1, zero visits and unvisited, so a new setLevels run starts from
     * scratch.
     */
    protected void initLevels() {
        maxLevel = 0;
        Iterator i = nodes.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry me = (Map.Entry) i.next();
            GraphNode n = (GraphNode) me.getValue();

            GraphNodeInfo ni = getNodeInfo(n);
            ni.setLevel(-1);
            ni.setVisits(0);
            n.visited = false;
        }
    }

    /**
     * Per-node scratch record holding the computed level and how many parents have reached the
     * node during setLevels.
     */
    private class GraphNodeInfo {

        public GraphNode node;
        public int level;
        public int visits;

        public GraphNodeInfo(GraphNode n) {
            node = n;
        }

        public String toString() {
            return node.toString();
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getVisits() {
            return visits;
        }

        public void setVisits(int visits) {
            this.visits = visits;
        }
    }

    /**
     * Rejects any request to turn cycle detection off; passing true is accepted and does nothing
     * more here.
     */
    public void enableCycleDetection( boolean enabled ) {
        if( ! enabled )
            throw new IllegalArgumentException("Cycles not allowed in dependency graphs" );
    }

}
