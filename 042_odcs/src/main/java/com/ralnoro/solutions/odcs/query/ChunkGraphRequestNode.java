/*
 * A root node of the chunk graph that writes nothing and only holds the read set of a request. Its
 * predecessors are found through the inherited build, and markRequestNodes flags them. Executing
 * or naming it is not supported.
 */
package com.ralnoro.solutions.odcs.query;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

public final class ChunkGraphRequestNode extends ChunkGraphNodeWithPredecessors
{
    private final static Logger logger = Logger.getLogger(ChunkGraphRequestNode.class);
    private final Collection readSet;


    ChunkGraphRequestNode(Collection readset)
    {
        // roots dont need a write chunk
        readSet = readset;
    }

    protected Logger getLogger()
    {
        return logger;
    }
    
    public final ChunkGraphNode newInstance()
    {
        throw new UnsupportedOperationException();
    }

    protected Collection getReadSet()
    {
        return readSet;
    }
    

    protected boolean predecessorsRequireStorage()
    {
        return true;
    }
    

    void markRequestNodes()
    {
        Iterator itr = getPredecessors();
        while (itr.hasNext())
        {
            ChunkGraphNode n = (ChunkGraphNode) itr.next();
            // Color -1 marks each node that a request reads from directly.
            n.color = -1;
        }
    }
    

    @Override
    protected void execute(Query query)
    {
        throw new UnsupportedOperationException();
    }


    protected String getName()
    {
        throw new UnsupportedOperationException();
    }
}
