/*
 * Directed acyclic graph over a fixed number of nodes, addressed internally as 1..size with 0 as a
 * virtual root. Public methods take external IDs, convert them through the inherited maps, and
 * ignore IDs that convert to NO_MAPPED_ID. Each edge is kept in the edges matrix and in per-node
 * parent and child lists; every add or remove updates all three and bumps changeNumber. addEdgeInt
 * and removeEdgeInt keep each node that has no other parent linked under node 0. The tree
 * constructor derives edges from a CompressedIndexTree, and coalesce splices nodes out while
 * keeping their ancestor links.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.Utils;

import java.util.Arrays;
import java.util.HashSet;

import org.apache.log4j.Logger;

public final class MutableDependencyGraph extends DependencyGraph
    {
    private static final Logger logger = Logger.getLogger(com.ralnoro.solutions.odcs.util.MutableDependencyGraph.class);

    //Marker for an unmapped or missing node
    private static final short NO_MAPPED_ID = -2;

    protected boolean[][] edges;
    /**
     * Row n holds the parent count of internal node n in slot 0 and the parents in slots 1..count;
     * children uses the same layout. A row of size+1 slots fits every possible parent, since
     * duplicate edges and self-edges are refused.
     */
    protected short[][] parents;
    protected short[][] children;
    protected int size;
    /**
     * Incremented on each edge actually added or removed; a child or parent iterator that sees it
     * change after its creation throws on next.
     */
    protected long changeNumber = Long.MIN_VALUE;
    protected boolean[] visited;
    protected DependencyGraph creatorGraph;

    private MutableDependencyGraph(int size, boolean allowWildcard)
        {
        super(allowWildcard);
        edges = new boolean[size + 1][size + 1];
        parents = new short[size + 1][size + 1];
        children = new short[size + 1][size + 1];
        this.size = size;
        visited = new boolean[size + 1];

        for(short child = 1; child <= size; child++)
            addEdge((short) 0, child);
        }
    //Builds the graph over the given mapped IDs and adds the edges taken from the tree.
    public MutableDependencyGraph(short[] mappedIDs, CompressedIndexTree tree, ShortSet cpoNonRollupNodes,
                                  boolean allowWildcard)
        {
        this(mappedIDs.length, allowWildcard);

        if(mappedIDs != null)
            {
            incomingMap = StaticIntIntMap.createReverseMap(Utils.toIntArray(mappedIDs));
            // outgoingMap gets its own copy of mappedIDs, so later changes to the caller's array
            // do not reach it.
            outgoingMap = new short[mappedIDs.length];
            System.arraycopy(mappedIDs, 0, outgoingMap, 0, mappedIDs.length);
            }

        addEdges(tree, cpoNonRollupNodes);
        }

    private MutableDependencyGraph(short[] outgoingMap, StaticIntIntMap incomingMap,
                                  DependencyGraph creatorGraph)
        {
        this(creatorGraph.getGraphSize(), creatorGraph.allowWildcard);
        this.outgoingMap = outgoingMap;
        this.incomingMap = incomingMap;
        this.creatorGraph = creatorGraph;
        }

    /**
     * The overlay shares this graph's ID maps by reference but starts from fresh edge arrays sized
     * from the creator, not from a copy of its edges. getCreatingGraph returns the creator.
     */
    public MutableDependencyGraph makeOverlay()
        {
        return new MutableDependencyGraph(outgoingMap, incomingMap, this);
        }

    public void addEdge(short src, short dst)
        {
        final short internalSrc = convertToInternal(src);
        final short internalDst = convertToInternal(dst);

        if((internalSrc == NO_MAPPED_ID) || (internalDst == NO_MAPPED_ID))
            return;
        
        addEdgeInt(internalSrc, internalDst);
        }

    protected void addEdgeInt(short src, short dst)
        {
        // A repeated edge returns before any change, so counts and changeNumber stay as they were.
        if(edges[src][dst])
            return;

        if(src == dst)
            throw(new IllegalArgumentException("Cannot add loops to DAG"));

        // Slot 0 is the count, so after incrementing it the same value indexes the free slot for
        // the new parent.
        parents[dst][0]++;
        parents[dst][parents[dst][0]] = src;

        children[src][0]++;
        children[src][children[src][0]] = dst;

        edges[src][dst] = true;

        changeNumber++;

        // A real parent replaces the root link, so root 0 stays the parent only of nodes that have
        // no other.
        if(src != 0)
            removeEdgeInt((short) 0, dst);
        }

    public void removeEdge(short src, short dst)
        {
        final short internalSrc = convertToInternal(src);
        final short internalDst = convertToInternal(dst);

        if((internalSrc == NO_MAPPED_ID) || (internalDst == NO_MAPPED_ID))
            return;

        removeEdgeInt(internalSrc, internalDst);
        }

    protected void removeEdgeInt(short src, short dst)
        {
        if(!edges[src][dst])
            return;

        if(src == dst)
            throw(new IllegalArgumentException("Cannot add loops to DAG"));

        boolean found = false;

        // Entries after dst shift one slot left, so the remaining children keep their insertion
        // order; slot 0 is decremented afterwards.
        for(short child = 1; child <= children[src][0]; child++)
            {
            if(found)
                children[src][child - 1] = children[src][child];
            else if(children[src][child] == dst)
                found = true;
            }

        children[src][0]--;

        found = false;
        for(short parent = 1; parent <= parents[dst][0]; parent++)
            {
            if(found)
                parents[dst][parent - 1] = parents[dst][parent];
            else if(parents[dst][parent] == src)
                found = true;
            }

        parents[dst][0]--;

        edges[src][dst] = false;

        changeNumber++;

        // A node left without parents is hung back under root 0. Removing 0 -> dst therefore lasts
        // only while dst has another parent; otherwise the edge is re-added at once and
        // changeNumber advances by two.
        if(parents[dst][0] == 0)
            addEdgeInt((short) 0, dst);
        }

    public GraphVertexIterator getParents(short childID)
        {
        return new ParentIterator(childID);
        }

    public GraphVertexIterator getChildren(short parentID)
        {
        return new ChildIterator(parentID);
        }

    public GraphVertexIterator getDescendents(short topID)
        {
        return new DescendentIterator(topID);
        }

    public int getGraphSize()
        {
        return size;
        }

    /**
     * Marks are kept in visited, indexed by internal ID, and stay set until clear() resets every
     * node. Unmapped IDs are ignored here, and isMarked reads them as unmarked.
     */
    public void mark(short nodeID)
        {
        final short internalID = convertToInternal(nodeID);

        if(internalID == NO_MAPPED_ID)
            return;
        
        visited[internalID] = true;
        }

    public void clear()
        {
        Arrays.fill(visited, false);
        }

    public boolean isMarked(short nodeID)
        {
        final short internalID = convertToInternal(nodeID);

        if(internalID == NO_MAPPED_ID)
            return false;
        
        return visited[internalID];
        }

    /**
     * Child positions are 1-based. A position past the child count yields NO_MAPPED_ID, which the
     * descendant iterator uses to detect the last sibling.
     */
    protected short getChildInt(short parent, short child)
        {
        if(child <= children[parent][0])
            return children[parent][child];
        else
            return NO_MAPPED_ID;
        }

    protected short getChildCountInt(short parent)
        {
        return children[parent][0];
        }

    protected short getParentCountInt(short child)
        {
        return parents[child][0];
        }

    protected short getParentInt(short child, short parent)
        {
        if(parent <= parents[child][0])
            return parents[child][parent];
        else
            return NO_MAPPED_ID;
        }

    public StaticIntIntMap getMappedIDs()
        {
        return incomingMap;
        }

    /**
     * Removes every node not listed in dontCoalesceNodes, which must hold Integer internal
     * indexes, by linking each of its parents directly to each of its children. For example, with
     * 0 -> A, A -> B and B -> C, and every node but B listed, the result is 0 -> A, A -> C and 0
     * -> B. B stays childless under root 0 because removing its last parent re-links it there.
     */
    public void coalesce(HashSet dontCoalesceNodes)
        {
        int i, j;
        short[] parentIDs = new short[size + 1];
        short[] childIDs = new short[size + 1];

        for(short node = 0; node < (size + 1); node++)
            {
            final Integer NODE = new Integer(node);

            if(dontCoalesceNodes.contains(NODE))
                continue;

            // The lists are copied first because the removals and additions below rewrite
            // parents[node] and children[node] while they are read.
            System.arraycopy(parents[node], 0, parentIDs, 0, parents[node][0] + 1);
            System.arraycopy(children[node], 0, childIDs, 0, children[node][0] + 1);

            for(i = 1; i <= childIDs[0]; i++)
                {
                removeEdgeInt(node, childIDs[i]);
                }

            for(i = 1; i <= parentIDs[0]; i++)
                {
                removeEdgeInt(parentIDs[i], node);

                for(j = 1; j <= childIDs[0]; j++)
                    {
                    addEdgeInt(parentIDs[i], childIDs[j]);
                    }
                }
            }
        }

    /**
     * traversalPath holds its length in slot 0 and the path's tree node IDs, top first, in slots
     * 1..length. One array is shared across the whole walk, and its length is reset for each tree
     * root.
     */
    private void addEdges(CompressedIndexTree tree, ShortSet cpoNonRollupNodes)
        {
        //@TODO: this should be somewhat faster if we pass in an already-mapped adjacency list
        //as we don't have to traverse the tree for every node.
        short[] traversalPath = new short[tree.size() + 1];

        for(short treeRootID : tree.children())
            {
            traversalPath[0] = 0;

            addEdges(tree, treeRootID, traversalPath, cpoNonRollupNodes);
            }
        }

    private void addEdges(CompressedIndexTree tree, short nodeID, short[] traversalPath,
                          ShortSet cpoNonRollupNodes)
        {
        short[] traversalPathToUse = traversalPath;
        boolean implicit = false;

        // An unmapped tree node adds no edges and pushes nothing, so its children are visited with
        // the same path as if it were absent.
        if(incomingMap.getWithRangeCheck(nodeID) == -1)
            {
            //the node is not mapped in this graph, so it is skipped
            }
        else
            {
            implicit = true;

            // Edges go only into an additive node that is in cpoNonRollupNodes and has a path
            // above it. The loop runs from the nearest ancestor upward and stops after the first
            // ancestor in the set. With path A, B, C (C nearest) and B in the set, it adds C ->
            // node and B -> node, and A gets no edge.
            if((traversalPath[0] != 0) && tree.isAdditive(nodeID) && cpoNonRollupNodes.contains(nodeID))
                {
                //Add edges from the ancestors on the path, up to and including
                //the closest ancestor that is also in the set.
                for(int i = traversalPath[0]; i > 0; --i)
                    {
                    addEdge(traversalPath[i], nodeID);

                    if(cpoNonRollupNodes.contains(traversalPath[i]))
                        break;
                    }
                }

            // A non-additive node starts a fresh path holding only itself for its subtree, so
            // ancestors above it are never linked past it; an additive node is pushed onto the
            // shared path.
            if(!tree.isAdditive(nodeID))
                {
                traversalPathToUse = new short[tree.size() + 1];
                traversalPathToUse[0] = 1;
                traversalPathToUse[traversalPathToUse[0]] = nodeID;
                }
            else
                {
                traversalPath[0]++;
                traversalPath[traversalPath[0]] = nodeID;
                }
            }

        for(short child : tree.children(nodeID))
            addEdges(tree, child, traversalPathToUse, cpoNonRollupNodes);

        // Undoes this node's push so its siblings see the path as it was; for a non-additive node
        // it only shortens the fresh array, which is then dropped.
        if(implicit)
            traversalPathToUse[0]--;
        }

    public short getChildCount(short node)
        {
        final short convertedNode = convertToInternal(node);

        return (convertedNode == NO_MAPPED_ID) ? NO_MAPPED_ID : getChildCountInt(convertedNode);
        }

    public short getParentCount(short node)
        {
        final short convertedNode = convertToInternal(node);

        return (convertedNode == NO_MAPPED_ID) ? NO_MAPPED_ID : getParentCountInt(convertedNode);
        }

    /**
     * child is a 1-based position among the parent's children, not a node ID; the internal result
     * is converted back to an external ID.
     */
    public short getChild(short parent, short child)
        {
        final short convertedParent = convertToInternal(parent);
        final short toRet = (convertedParent == NO_MAPPED_ID) ? NO_MAPPED_ID : getChildInt(convertedParent, child);

        return convertToExternal(toRet);
        }

    public short getParent(short child, short parent)
        {
        final short convertedChild = convertToInternal(child);
        final short toRet = (convertedChild == NO_MAPPED_ID) ? NO_MAPPED_ID : getParentInt(convertedChild,
                                                                                           parent);

        return convertToExternal(toRet);
        }

    public DependencyGraph getCreatingGraph()
        {
        return creatorGraph;
        }

    public void printGraph()
        {
        recurPrintGraph((short) 0xFFFD, "");
        }

    /**
     * Logs each node below currID once per path that reaches it, parents before their children,
     * indented one space per level.
     */
    private void recurPrintGraph(short currID, String indentStr)
        {
        short childID;

        GraphVertexIterator iter = getChildren(currID);

        while(iter.hasNext())
            {
            childID = iter.next();
            logger.info(indentStr + childID);
            recurPrintGraph(childID, indentStr + " ");
            }
        }

    public class ChildIterator implements GraphVertexIterator
        {
        short index;
        short vertex;
        long originalChangeNumber;
        int numChildren;

        /**
         * The child count is read once here. next() throws RuntimeException if any edge changed
         * after construction, and returns NO_MAPPED_ID instead of throwing once the children are
         * used up.
         */
        public ChildIterator(short parent)
            {
            originalChangeNumber = changeNumber;
            vertex = convertToInternal(parent);

            if(vertex == NO_MAPPED_ID)
                throw new IllegalArgumentException("Invalid node for iterator");

            index = 1;
            numChildren = children[vertex][0];
            }

        public boolean hasNext()
            {
            return (index <= numChildren);
            }

        public short next()
            {
            if(hasNext())
                {
                if(originalChangeNumber != changeNumber)
                    {
                    throw(new RuntimeException("Graph modified"));
                    }

                final short child = getChildInt(vertex, index);
                index++;
                return (convertToExternal(child));
                }
            else
                {
                return NO_MAPPED_ID;
                }
            }

        }

    /**
     * Yields every node below the start node in post-order, children before parents and in
     * child-list order. The start node itself is never returned, and a node reachable along
     * several paths is returned once per path. For example, with A -> B, A -> C and B -> D,
     * iterating from A gives D, B, C.
     */
    public class DescendentIterator implements GraphVertexIterator
        {
        /**
         * Both stacks keep their depth in slot 0: ancestorStack holds the nodes above currentNode,
         * and childIndexStack holds the 1-based child position taken at each of them.
         */
        short[] childIndexStack;
        short[] ancestorStack;

        long originalChangeNumber;

        short originalNode;
        short currentNode;

        public DescendentIterator(short parent)
            {
            originalChangeNumber = changeNumber;
            originalNode = convertToInternal(parent);

            if(originalNode == NO_MAPPED_ID)
                throw new IllegalArgumentException("Invalid node for iterator");

            childIndexStack = new short[size + 1];
            ancestorStack   = new short[size + 1];

            currentNode     = originalNode;

            // Descends along first children to the first leaf, which is the first node returned. A
            // start node without children leaves currentNode equal to it, so hasNext() is false at
            // once.
            while(children[currentNode][0] != 0)
                {
                ancestorStack[0]++;
                ancestorStack[ancestorStack[0]] = currentNode;
                childIndexStack[0]++;
                childIndexStack[childIndexStack[0]] = 1;
                currentNode = getChildInt(currentNode, (short) 1);
                }
            }

        public boolean hasNext()
            {
            return (currentNode != originalNode);
            }

        public short next()
            {
            short retval = NO_MAPPED_ID;

            if(hasNext())
                {
                retval = convertToExternal(currentNode);
                advance();
                }

            return retval;
            }

        private void advance()
            {
            short currentAncestor;
            short childIdx;

            currentAncestor = ancestorStack[ancestorStack[0]];
            childIdx = childIndexStack[childIndexStack[0]];

            // With a next sibling, the iterator moves to it and descends to its first leaf.
            // Without one, every child of the ancestor is done, so the ancestor comes next and
            // both stacks pop.
            final short sibling = getChildInt(currentAncestor, (short) (childIdx + 1));

            if(sibling != NO_MAPPED_ID)
                {
                childIndexStack[childIndexStack[0]]++;
                currentNode = sibling;

                //descend to the first leaf below the sibling
                while(children[currentNode][0] != 0)
                    {
                    ancestorStack[0]++;
                    ancestorStack[ancestorStack[0]] = currentNode;
                    childIndexStack[0]++;
                    childIndexStack[childIndexStack[0]] = 1;
                    currentNode = getChildInt(currentNode, (short) 1);
                    }
                }
            else
                {
                currentNode = currentAncestor;
                childIndexStack[0]--;
                ancestorStack[0]--;
                }
            }
        }

    public class ParentIterator implements GraphVertexIterator
        {
        short index;
        short vertex;
        long originalChangeNumber;
        int numParents;

        /**
         * Behaves like ChildIterator over the parent list, with the same modification check and
         * the same NO_MAPPED_ID result once exhausted.
         */
        public ParentIterator(short childID)
            {
            originalChangeNumber = changeNumber;
            vertex = convertToInternal(childID);

            if(vertex == NO_MAPPED_ID)
                throw new IllegalArgumentException("Invalid node for iterator");

            index = 1;
            numParents = parents[vertex][0];
            }

        public boolean hasNext()
            {
            return (index <= numParents);
            }

        public short next()
            {
            if(hasNext())
                {
                if(originalChangeNumber != changeNumber)
                    {
                    throw(new RuntimeException("Graph modified"));
                    }

                final short parent = getParentInt(vertex, index);
                index++;
                return (convertToExternal(parent));
                }
            else
                {
                return NO_MAPPED_ID;
                }
            }

        }
    }
