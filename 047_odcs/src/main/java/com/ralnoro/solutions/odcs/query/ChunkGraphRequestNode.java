/*
 * Root node that requests graph execution. Its read set is the requested chunks, from which the
 * inherited buildPredecessors derives the nodes it depends on. markRequestNodes then tags each
 * direct predecessor as a request node. It is never cloned, executed or named: those methods
 * throw. It reports that its predecessors require storage.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.Chunk;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Serves as the object that requests the execution of a graph.
 */
public final class ChunkGraphRequestNode extends ChunkGraphNodeWithPredecessors {
    private static final Logger logger = Logger.getLogger(ChunkGraphRequestNode.class);

    private final Collection<Chunk> readSet;

    ChunkGraphRequestNode(Collection<Chunk> readset) {
        readSet = readset;
    }

    protected Logger getLogger() {
        return logger;
    }
    
    public final ChunkGraphNode newInstance() {
        throw new UnsupportedOperationException();
    }

    protected Collection<Chunk> getReadSet() {
        return readSet;
    }

    @Override
    protected boolean predecessorsRequireStorage() {
        return true;
    }

    /**
     * Only marks something after buildPredecessors has filled edges. It overwrites whatever color
     * each predecessor had.
     */
    void markRequestNodes() {
        ChunkGraphNode n;
        
        for (Iterator<ChunkGraphNode> itr = getPredecessors(); itr.hasNext(); ) {
            n = itr.next();
            n.color = REQUEST_NODE;
        }
    }

    protected void execute(@SuppressWarnings("unused") Query query) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected String getName() {
        throw new UnsupportedOperationException();
    }
}
