/*
 * Adds predecessor tracking. edges maps each predecessor node, compared by identity, to a linked
 * list of the sub-chunks this node reads from it. The first buildPredecessors call resolves the
 * read set against the context's registered cell handlers and then the default handler, and marks
 * the predecessors built. Later calls run fixupPredecessors instead. That method detaches
 * predecessors that are obsolete, on the preferred path, or GREY, and re-adds their chunks through
 * the context's node map with this node set as the current successor.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkMap;
import com.ralnoro.solutions.odcs.collections.LinkedChunk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base for those nodes supporting predecessors
 */
public abstract class ChunkGraphNodeWithPredecessors extends ChunkGraphNode {
    /**
     * An IdentityHashMap keeps distinct node objects apart even when they compare equal.
     */
    protected IdentityHashMap<ChunkGraphNode,LinkedChunk> edges;
    protected boolean predsBuilt;
    
    /**
     * Leave the chunk uninitialized
     */
    protected ChunkGraphNodeWithPredecessors() {
        edges = new IdentityHashMap<ChunkGraphNode,LinkedChunk>();
    }

    //
    // Distributive optimization
    // //////////////////////////////////////////////////////////////////////

    public void addPredecessor(ChunkGraphNode node, Chunk c) {
        LinkedChunk lc;
        Object old;        // type is LinkedChunk
        
        // The chunk must lie within the predecessor's chunk. A second chunk for the same
        // predecessor is pushed onto the head of its list, and the assertion requires it not to
        // overlap the chunks already listed.
        assert node.chunk.contains(c);
        lc = new LinkedChunk(c, null);
        old = edges.put(node, lc);
        if ( old != null ) {
            assert ((LinkedChunk)old).assertNonIntersecting(c);
            lc.next = (LinkedChunk)old;
        }
    }

    protected boolean hasPredecessors() {
        return ! edges.isEmpty();
    }

    protected Iterator<ChunkGraphNode> getPredecessors() {
        return edges.keySet().iterator();
    }

    //
    // Graph construction & pruning
    // ////////////////////////////////////////////////////////////////////

    protected Collection<Chunk> getReadSet() {
        throw new UnsupportedOperationException("impl me");
    }

    /**
     * Builds the predecessors for every chunk of the read set, or re-attaches the existing ones once they are built.
     */
    public void buildPredecessors(ChunkGraph.BuildContext ctx) {
        if (predsBuilt) {
            fixupPredecessors(ctx);
            return;
        }

        Collection<Chunk> rhs = getReadSet();
        // An empty read set returns before predsBuilt is set, so the next call tries a full build
        // again instead of a fixup.
        if (rhs.isEmpty()) {
            return;
        }

        for ( Chunk rhsChunk : rhs ) {
            buildPredecessors(rhsChunk,ctx);
        }
        
        predsBuilt = true;
    }

    protected void buildPredecessors(Chunk rhs,ChunkGraph.BuildContext ctx) {
        Collection<ChunkMap.MapEntry> cross;
        ArrayList<Chunk> work;
        
        // work1 is a scratch list owned by the context and is cleared on each call. Any chunks
        // still in it after the handlers run go to the default handler, which must be present.
        work = ctx.work1;
        work.clear();
        work.add(rhs);

        cross = ctx.hndlrs.intersect(work);
        if (! cross.isEmpty()) {
            for ( ChunkMap.MapEntry e : cross ) {
                CellHandler ch = (CellHandler)e.getValue();
                ch.buildNodes(this, e.getKey(),ctx);
            }
        }

        if (! work.isEmpty()) {
            assert ctx.dflt != null : "missing cell handler";
            for ( Chunk wChunk : work ) {
                ctx.dflt.buildNodes(this, wChunk, ctx);
            }
        }
    }

    protected void fixupPredecessors(ChunkGraph.BuildContext ctx) {
        if ( edges.isEmpty() ) return;

        IdentityHashMap<ChunkGraphNode, LinkedChunk> work;
        ChunkGraph.MyChunkMap map;

        work = ctx.workMap;
        work.clear();

        // detach obsolete, preferred-path and in-progress predecessors so they can be re-added through the map
        for (Iterator<Map.Entry<ChunkGraphNode, LinkedChunk>> itr = edges.entrySet().iterator(); itr.hasNext(); ) {
            Map.Entry<ChunkGraphNode, LinkedChunk> e = itr.next();
            ChunkGraphNode n = e.getKey();
            
            // Edges to predecessors that are neither obsolete, on the preferred path, nor GREY
            // stay in place. The rest move into the context's shared workMap.
            if ( !n.obsolete && !n.preferredPath && n.color != GREY ) {
                continue;
            }

            work.put(n, e.getValue());
            itr.remove();
        }
        
        if (work.isEmpty()) {
            return;
        }

        map  = ctx.nodes;
        // The finally block clears the current successor even if add throws. Only the successor is
        // reset here; splitEnabled keeps the value set below.
        try {
            // arrange for orphans to belong to ourselves
            map.setCurrentSuccessor(this);
            map.graphState().splitEnabled = true;

            for (Iterator<Map.Entry<ChunkGraphNode, LinkedChunk>> itr = work.entrySet().iterator(); itr.hasNext(); ) {
                Map.Entry<ChunkGraphNode, LinkedChunk> e = itr.next();
                ChunkGraphNode n = e.getKey();

                for ( LinkedChunk lc = e.getValue(); lc != null; lc = lc.next ) {
                    // Each linked chunk is re-added on its own, so a predecessor with several
                    // chunks gets one map entry per chunk.
                    map.add(lc.chunk, n, true, false);
                }
            }
        } finally {
            map.setCurrentSuccessor(null);
        }
    }
}
