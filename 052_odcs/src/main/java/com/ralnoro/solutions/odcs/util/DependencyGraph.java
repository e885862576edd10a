package com.ralnoro.solutions.odcs.util;

/**
 * Wrapper for a graph structure producing vertex iterators for child/parent vertices relative to
 * a vertex.  Vertices are indexed using short values with the caveat that internal index zero is
 * reserved to represent an implicit root.  If an incoming map is present, DependencyGraph translates
 * external vertex ids to internal ones and back.
 */
public abstract class DependencyGraph {
    /** conventional invalid node for dependency graph */
    public static final short INVALID_NODE = -2;

    /** external id of the implicit root */
    public static final short IMPLICIT_ROOT = -3;

    /** internal id of the implicit root */
    protected static final short INT_IMPLICIT_ROOT = 0;

    /** Flag that indicates if the external to internal translator can return wildcard values */
    protected boolean allowWildcard = false;

    /** optional map that translates external vertex ids to internal offsets */
    protected StaticIntIntMap incomingMap;

    /** optional mapping that translates internal offsets to external values */
    protected short[] outgoingMap;


    /**
     * Wildcard permission is fixed at construction; subclasses supply the maps.
     */
    protected DependencyGraph(boolean allowWildcard) {
        this.allowWildcard = allowWildcard;
    }

    /**
     * Return count of child vertices (i.e. outgoing arcs) of a designated vertex.
     *
     * @param vertex identifier of a vertex in the graph structure
     * @return a count of the children of the designated node
     */
    public abstract short getChildCount(short vertex);

    /**
     * Return count of vertices upstream of a designated vertex (i.e. incoming arcs).
     *
     * @param arcId identifier of a vertex in the graph structure
     * @return a count of the immediate parents of the designated node
     */
    public abstract short getParentCount(short arcId);

    /**
     * Return the index which is the ith child of the designated node.
     *
     * @param arcId the node in the graph structure
     * @param index the ith value of the set of child nodes to fetch
     * @return the index of the ith immediate child node
     */
    public abstract short getChild(short arcId, short index);

    /**
     * Return the index which is the ith parent of the source node.
     *
     * @param arcId the node in the graph structure
     * @param index the ith value of the set of parent nodes to fetch.
     * @return the index of the ith immediate parent node
     */
    public abstract short getParent(short arcId, short index);

    /**
     * Returns the DependencyGraph from which this DependencyGraph was created.
     *
     * @return the creating DependencyGraph
     */
    public abstract DependencyGraph getCreatingGraph();

    /**
     * Return an iterator for traversing the parent vertices of a specified vertex.
     *
     * @return an iterator that will traverse the parent vertices one at a time
     */
    public abstract GraphVertexIterator getParents(short vertex);

    /**
     * Return an iterator for traversing the children vertices of a specified vertex.
     *
     * @return an iterator that will traverse the children vertices one at a time
     */
    public abstract GraphVertexIterator getChildren(short vertex);

    /**
     * Return the storage array size of the nodes of this graph.
     *
     * @return count of nodes in this graph
     */
    public abstract int getGraphSize();

    /**
     * Mark a vertex in the graph.  The vertex is represented as an internal value
     * (see {@link #convertToInternal}).
     *
     * @param vertex identifier of vertex in graph
     */
    public abstract void mark(short vertex);

    /**
     * Clear all marks in the graph
     */
    public abstract void clear();

    /**
     * Verify that a vertex has been marked or not.
     *
     * @param vertex identifier of vertex in graph
     * @return true if the vertex is marked; false otherwise
     */
    public abstract boolean isMarked(short vertex);

    public StaticIntIntMap getInternalNodeIDMap() {
        return incomingMap;
    }

    public boolean getAllowWildcard() {
        return allowWildcard;
    }

    /**
     * Returns true if any node reachable from the given node
     * in the graph is marked; false otherwise.
     */
    public boolean canReachMarked(short vertex) {
        return canReachMarkedRecur(vertex);
    }

    private boolean canReachMarkedRecur(short vertex)
    {
        // Marked vertex found; stop searching this branch.
        if (isMarked(vertex)) {
            return true;
        }
        short childCount = getChildCount(vertex);
        // Child positions are 1-based, running from 1 to childCount inclusive.
        for (short idx = 1; idx <= childCount; idx++) {
            // No visited set is kept, so a cycle without a marked vertex recurses until the stack
            // overflows; depth grows with path length.
            if (canReachMarkedRecur(getChild(vertex, idx))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Translate a vertex id to the id for that vertex that is used
     * internally by this DependencyGraph.  Without an incoming map this is a no-op.
     */
    public short convertToInternal(short vertex)
    {
        // Shortcut path to handle nulls
        if (incomingMap == null)
        {
            // Without a map external and internal ids coincide, so even INVALID_NODE and
            // IMPLICIT_ROOT pass through unchanged.
            return vertex;
        }
        if (vertex == INVALID_NODE)
        {
            throw new IllegalArgumentException("Attempted to pass INVALID_NODE into dependency graph.");
        }

        // Check for the implicitRootElement
        if (vertex == IMPLICIT_ROOT)
        {
            // The implicit root is never in the map; it always owns internal slot 0.
            return (short) INT_IMPLICIT_ROOT;
        }

        // Do a fast map lookup
        // Note - convert from elementoffset to the correct internal index
        short ret = (short) incomingMap.getWithRangeCheck(vertex);
        // A miss in the map yields INVALID_NODE rather than an exception.
        if (ret == -1)
        {
            return INVALID_NODE;
        }
        else
        {
            // Internal ids are shifted up by one because slot 0 is reserved for the implicit root;
            // e.g. map value 4 becomes internal id 5.
            return (short) (ret + 1);
        }
    }

    /**
     * Translate an internal DependencyGraph id to the id
     * for that vertex used outside of this DependencyGraph.
     */
    public short convertToExternal(short vertex)
    {
        // Shortcut path to handle nulls
        if (outgoingMap == null || vertex == INVALID_NODE)
        {
            // INVALID_NODE is passed through so a failed internal lookup stays recognisable
            // outside.
            return vertex;
        }

        // Check for the implicitRootElement
        if (vertex == INT_IMPLICIT_ROOT)
        {
            // Undoes the +1 shift of convertToInternal: internal 5 reads outgoingMap[4].
            return IMPLICIT_ROOT;
        }
        else
        {
            // Do a fast map lookup
            return (short) outgoingMap[vertex - 1];
        }
    }


}
