/*
 * Presents a base dependency graph and an optional overlay graph as one graph. Counts add both
 * graphs, indexed lookups serve base positions first and pass higher positions to the overlay, and
 * the child and parent iterators walk the base list and then the overlay list. Node ID conversion
 * reuses the base graph's map, and a visited array sized from the base graph supports marking
 * nodes during traversals.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Arrays;

public final class CoupledDependencyGraph extends DependencyGraph
{
    private DependencyGraph baseGraph;
    private DependencyGraph overlayGraph;
    
    protected boolean [] visited;
    
    public CoupledDependencyGraph (DependencyGraph baseGraph)
    {
        super(baseGraph.getAllowWildcard());
        this.baseGraph = baseGraph;
        
        // One flag per internal node ID up to the base graph's size; the size is fixed here and
        // does not change when an overlay is set.
        visited = new boolean[baseGraph.getGraphSize()+1];
        
        //Must be same as base graph unless we create an independent "external node id" to "internal node id" table 
        incomingMap = baseGraph.getInternalNodeIDMap();
    }
    
    public short getChildCount(short vertexID) 
    {
        short result = 0;
        if (overlayGraph != null)
            result = overlayGraph.getChildCount(vertexID);
        result += baseGraph.getChildCount(vertexID);
        
        return result;
    }
    
    public short getParentCount(short vertexID)
    {
        short result = 0;
        if (overlayGraph != null)
            result = overlayGraph.getParentCount(vertexID);
        result += baseGraph.getParentCount(vertexID);
        
        return result;
    }

    public short getChild(short vertexID, short childIndex)
    {
        short baseChildCount = baseGraph.getChildCount(vertexID);
                
        // Positions up to the base count go to the base graph and later ones to the overlay,
        // shifted down: with 3 base children, index 3 reads base child 3 and index 4 reads overlay
        // child 1. With no overlay, indexes past the base count return -2.
        if (childIndex <= baseChildCount)
            return baseGraph.getChild(vertexID, childIndex);
        else if (overlayGraph != null)
            return overlayGraph.getChild(vertexID, (short)(childIndex - baseChildCount));
        else
            return -2;
    }
    
    public short getParent(short vertexID, short parentIndex)
    {
        short baseParentCount = baseGraph.getParentCount(vertexID);

        if (parentIndex <= baseParentCount)
            return baseGraph.getParent(vertexID, parentIndex);
        else if (overlayGraph != null)
            return overlayGraph.getParent(vertexID, (short)(parentIndex - baseParentCount));
        else
            return -2;
    }

    public int getGraphSize()
    {
    	// TODO is this correct? shouldn't it be base + overlay?
        return baseGraph.getGraphSize();
    }
    
    /**
     * Reports the base graph as creator, the same reference setOverlayGraph checks overlays
     * against.
     */
    public DependencyGraph getCreatingGraph()
    {
        return baseGraph;
    }

    public DependencyGraph getBaseGraph()
    {
        return baseGraph;
    }

    public DependencyGraph getOverlayGraph()
    {
        return overlayGraph;
    }

    public void setOverlayGraph(DependencyGraph overlay)
    {
        // An overlay is accepted only if its creating graph is this base graph; null removes the
        // overlay.
        if (overlay != null)
            if (overlay.getCreatingGraph() != baseGraph)
                throw new IllegalArgumentException("Mismatched base and overlay graph");
        this.overlayGraph = overlay;
    }
    
    public GraphVertexIterator getParents(short sourceNodeId)
    {
        return new ParentIterator(sourceNodeId);
    }
    
    public GraphVertexIterator getChildren(short sourceNodeId)
    {
        return new ChildIterator(sourceNodeId); 
    }
    
    /**
     * Both iterators read getOverlayGraph when switching, so they use the overlay current at that
     * moment.
     */
    public class ChildIterator
        implements GraphVertexIterator
    {
        private GraphVertexIterator subIterator;
        private boolean completedBaseIterator;
        private short vertex;

        public ChildIterator(short vertexID)
        {
            this.vertex = vertexID;
            subIterator = getBaseGraph().getChildren(vertex);
            completedBaseIterator = false;
            // Switching here lets an empty base list fall straight through to the overlay, so
            // hasNext is correct before the first next.
            switchSubIterators();
        }
        
        public boolean hasNext()
        {
            return subIterator.hasNext();
        }

        public short next()
        {
            // Returns -2 once both lists are exhausted.
            short result = -2;
            
            if (hasNext())
            {
                result = subIterator.next();
                // Switching right after each item keeps hasNext true across the boundary;
                // completedBaseIterator ensures the overlay list is taken only once.
                switchSubIterators();
            }
            
            return result;
        }

        private void switchSubIterators()
        {
            if (!completedBaseIterator && getOverlayGraph() != null)
                if (!hasNext())
                {
                    subIterator = getOverlayGraph().getChildren(vertex);
                    completedBaseIterator = true;
                }
        }
    }
    
    /**
     * Mirrors ChildIterator over parent lists.
     */
    public class ParentIterator
        implements GraphVertexIterator
    {
        private GraphVertexIterator subIterator;
        private boolean completedBaseIterator;
        private short vertex;

        public ParentIterator(short vertexID)
        {
            this.vertex = vertexID;
            subIterator = getBaseGraph().getParents(vertex);
            completedBaseIterator = false;
            switchSubIterators();
        }
        
        public boolean hasNext()
        {
            return subIterator.hasNext();
        }

        public short next()
        {
            short result = -2;
            
            if (hasNext())
            {
                result = subIterator.next();
                switchSubIterators();
            }
            
            return result;
        }

        private void switchSubIterators()
        {
            if (!completedBaseIterator && getOverlayGraph() != null)
                if (!hasNext())
                {
                    subIterator = getOverlayGraph().getParents(vertex);
                    completedBaseIterator = true;
                }
        }
    }
    
    // externalNodeID support methods
    
    public void mark(short externalNodeID)
    {
        short nid = convertToInternal(externalNodeID);
        // A -2 from convertToInternal means the external ID has no internal node, so nothing is
        // marked.
        if (nid == -2)
            return;

        visited[nid] = true;
        return;
    }

    public void clear()
    {
        // Resets all marks, so one visited array can serve repeated traversals.
        Arrays.fill(visited, false);
    }

    public boolean isMarked(short externalNodeID)
    {
        //externalNodeID should be converted to internalNodeID
        //using the convertToInternal method
        short nid = convertToInternal(externalNodeID);
        if (nid == -2)
            return false;
        
        return visited[nid];
    }
}
