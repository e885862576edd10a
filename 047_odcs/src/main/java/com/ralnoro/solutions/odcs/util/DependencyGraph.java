package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;

/**
 * Base for graphs that keep their own internal node numbering. incomingMap maps external ids to
 * internal ids, and outgoingMap maps internal ids back to external ids. Internal 0 is reserved for
 * the implicit root, so real nodes start at 1.
 */
public abstract class DependencyGraph implements Serializable
{

    public static final short IMPLICIT_ROOT = -3;
    protected static final short INT_IMPLICIT_ROOT = 0;
    public static final short INVALID_NODE = -2;
    
    protected IntIntMap incomingMap;
    protected short[] outgoingMap;
    protected boolean allowWildcard = false;
    
    // ctor
    protected DependencyGraph(boolean aw)
    {
        super();
        allowWildcard = aw;
    }

    /**
     * Checks if a node is marked.
     * @param node node being analyzed
     */
    abstract public boolean isMarked(short node); 

    /**
     * Checks recursively if topNode or any node reachable from it is marked.
     *
     * @param topNode The node being analyzed.
     * @return true if some node is marked, false if not.
     */
    public boolean canReachMarked(short topNode)
    {
        return canReachMarkedRecur(topNode); 
    }
    
    /**
     * Depth-first search that stops at the first marked node. There is no visited set, so a cycle
     * would recurse without end, and shared subgraphs are visited again.
     */
    private boolean canReachMarkedRecur(short topNode)
    {
        if(isMarked(topNode))
            return true;
        else
        {
            short count = getChildCount(topNode);
            // Child indexes are 1-based: they run from 1 to count inclusive.
            for(short ix = 1; ix <= count; ++ix)
            {
                if(canReachMarkedRecur(getChild(topNode, ix)))
                    return true;
            }
                
        }
            
        return false;
    }
    

    /**
     * Mark a node.
     */
    abstract public void mark(short node);
    abstract public void clear();
    abstract public DependencyGraph getCreatingGraph();
    abstract public GraphVertexIterator getChildren(short node);
    abstract public short getChild(short node, short idx);
    abstract public short getChildCount(short node);
    abstract public GraphVertexIterator getParents(short node);
    abstract public short getParent(short node, short idx);
    abstract public short getParentCount(short node);
    
    /** method interface on dep graph that we use to convert internal int nodes to external int nodes.
    There can be multiple layers or variants of this based on layers of implementation delegation.
    @param internalNodeID a node ID in the graph node ID space.
    @return the node ID external with respect to the graph.
    */
     public short convertToExternal(short internalNodeID)
     {
          // If there is no outgoing map, or the node is INVALID_NODE, the id is passed through
          // unchanged.
          if((outgoingMap != null) && (internalNodeID != DependencyGraph.INVALID_NODE))
          {
              if(internalNodeID == DependencyGraph.INT_IMPLICIT_ROOT)
                  return DependencyGraph.IMPLICIT_ROOT;
              else
                  return outgoingMap[internalNodeID - 1];
          }
          else
             return internalNodeID;
     }
    
    /** method interface on dep graph that we use to convert external int nodes to internal int nodes.
        There can be multiple layers or variants of this based on layers of implementation delegation.
        @param externalNodeID an int that is external with respect to the graph.
        @return in the graph node ID space, ie maps to get()
        */
    public final short convertToInternal(short externalNodeID)
    {
         if(incomingMap == null)
             return externalNodeID;
         else
         {
             if(externalNodeID == DependencyGraph.INVALID_NODE)
                     throw new IllegalArgumentException("Attempted to pass INVALID_NODE into dependency graph.");
             else if(externalNodeID == DependencyGraph.IMPLICIT_ROOT)
                    return DependencyGraph.INT_IMPLICIT_ROOT;
             else
             {
                // A negative result means the external id is not in the graph, which is reported
                // as INVALID_NODE; otherwise the id is shifted by one past the root slot.
                short ret = (short)(incomingMap.get(externalNodeID));
                if(ret < 0)
                    return DependencyGraph.INVALID_NODE;
                else
                    return (short)(ret + 1);
             }
         }
    }
    
    public IntIntMap getInternalNodeIDMap()
    {
        return incomingMap;
    }
    
 
    public abstract int getGraphSize();
    
    public boolean getAllowWildcard()
    {
        return allowWildcard;
    }
}
