package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.Chunk;

import java.io.Serializable;

/**
 * The {@link CellHandler} implements the processing unit for one cell of an
 * ODCS query. It implements
 * {@link #buildNodes(ChunkGraphNode, Chunk, ChunkGraph.BuildContext)} which is
 * called to create the consumer nodes required for this unit of work and
 * {@link #newNode()} to create one new unit of work.
 * 
 */
public abstract class CellHandler implements IsLeafFormula, Serializable {

    /**
     * Template method called by
     * {@link #buildNodes(ChunkGraphNode, Chunk, ChunkGraph.BuildContext)}. The
     * default implementation throws an {@link UnsupportedOperationException}.
     * 
     * @return a {@link ChunkGraphNode} implementing the unit of processing
     *         required for this cell handler
     */
    public ChunkGraphNode newNode() {
        throw new UnsupportedOperationException("impl me");
    }

    /**
     * Method called by the {@link ChunkGraph} to build and register the nodes
     * processing the work chunks of the chunk map.
     * <p>
     * The default implementation adds a node from {@link #newNode()} for the
     * chunk to the chunk map with the given successor.
     * 
     * @param successor
     *            the consuming successor of the built node for the chunk
     */
    public void buildNodes(ChunkGraphNode successor, final Chunk chunk, ChunkGraph.BuildContext ctx) {
        buildNodes(chunk, newNode(), successor, ctx);
    }

    /**
     * The successor is set only for the add and always cleared afterwards, so it cannot leak into
     * later nodes, even if add fails.
     */
    protected void buildNodes(Chunk chunk, ChunkGraphNode node, ChunkGraphNode successor, ChunkGraph.BuildContext ctx) {
        final ChunkGraph.MyChunkMap map = ctx.nodes;
        try {
            map.setCurrentSuccessor(successor);
            map.add(chunk, node, true, false);
        } finally {
            map.setCurrentSuccessor(null);
        }
    }
}
