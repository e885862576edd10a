/*
 * Keeps the graph's nodes in an array so that clearing visited flags before each search walks an
 * array, not the node map. initFastRead fills the cache after the graph is built. Adding a child
 * or recomputing levels drops it, and resetVisited falls back to the inherited reset unless a
 * cache of matching size exists.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Iterator;

public class FastReadDependencyGraph extends DependencyGraph {
    private GraphNode[] nodeArray;

    public void initFastRead() {
        nodeArray = new GraphNode[nodes.size()];
        Iterator i = nodes.values().iterator();
        int index = 0;
        while (i.hasNext()) {
            nodeArray[index++] = (GraphNode) i.next();
        }
    }

    protected void resetVisited() {
        if (nodeArray != null && nodeArray.length == nodes.size()) {
            int len = nodeArray.length;
            for (int i = 0; i < len; i++) {
                nodeArray[i].visited = false;
            }
        } else {
            super.resetVisited();
        }
    }

    protected void resetNodeArray() {
        if (nodeArray != null) {
            nodeArray = null;
        }
    }

    /**
     * getLevelizedDependencies computes levels when needed, so initFastRead may have to be called
     * again afterwards.
     */
    protected void initLevels() {
        resetNodeArray();
        super.initLevels();
    }

    protected void addChild (Object p, Object c, boolean requireChildExists, double weight) {
        resetNodeArray();
        super.addChild(p,c,requireChildExists,weight);
    }
}
