/*
 * Records which predecessor nodes a chunk-graph node reads from, and through which chunks. The
 * edges map is filled when each chunk of the read set is handed to the matching cell handlers,
 * with the default handler taking any leftover. Later calls repair edges whose predecessor was
 * split or marked instead of rebuilding them. Subclasses supply the read set.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.LinkedChunk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ChunkGraphNodeWithPredecessors extends ChunkGraphNode
{
    /**
     * Keys are compared by reference, so two equal but distinct nodes stay separate predecessors.
     * Each value is a LinkedChunk chain holding every chunk this node reads from that key.
     */
    protected IdentityHashMap edges = new IdentityHashMap();
    protected boolean predsBuilt;


    protected ChunkGraphNodeWithPredecessors()
    {
    }    

    
    public void addPredecessor(ChunkGraphNode node, Chunk c)
    {
        assert node.chunk.contains(c);
        LinkedChunk lc = new LinkedChunk(c, null);

        // A second chunk from the same predecessor goes to the front, and the older chain hangs
        // off its next link, so no chunk is lost.
        Object old = edges.put(node, lc);
        if (old != null)
        {
            // rare - creating a 2nd read cube intersection chunk
            assert ((LinkedChunk) old).assertNonIntersecting(c);
            lc.next = (LinkedChunk) old;
        }
    }


    protected boolean hasPredecessors()
    {
        return !edges.isEmpty();
    }
    
    
    protected Iterator getPredecessors()
    {
        return edges.keySet().iterator();
    }
    

    /**
     *	our read set; not our chunk of write responsibility
     */
    protected Collection getReadSet()
    {
        throw new UnsupportedOperationException("impl me");
    }
    

    public void buildPredecessors(ChunkGraph.BuildContext ctx)
    {
        // After the first full build, only the edges whose predecessors changed are redone.
        if (predsBuilt)
        {
            fixupPredecessors(ctx);
            return;
        }

        Collection rhs = getReadSet();
        if (rhs.isEmpty()) return;

        Iterator citr = rhs.iterator();
        while (citr.hasNext())
        {
            Chunk c = (Chunk) citr.next();
            buildPredecessors(c, ctx);
        }

        // This flag is set only after a non-empty read set has been walked; an empty read set
        // returns earlier, so the next call reads the set again.
        predsBuilt = true;
    }


    protected void fixupPredecessors(ChunkGraph.BuildContext ctx)
    {
        // something could have been split
        // replacing an old leaf with branch
        // [branch's children already have pred links back to us]

        if (edges.isEmpty()) return;

        IdentityHashMap work = ctx.workMap;
        work.clear();

        Iterator itr = edges.entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry e = (Map.Entry) itr.next();
            ChunkGraphNode n = (ChunkGraphNode) e.getKey();
            // Edges to predecessors that want a split or have color 1 are taken out, then their
            // chunks are re-added through the node map so they can attach to the new nodes.
            if ((n.wantsSplit) || (n.color == 1))
            {
                work.put(n, e.getValue());
                itr.remove();
            }
        }

        if (!work.isEmpty())
        {
            itr = work.entrySet().iterator();
            ChunkGraph.MyChunkMap map = ctx.nodes;
            try
            {
                map.setCurrentSuccessor(this);

                while (itr.hasNext())
                {
                    Map.Entry e = (Map.Entry) itr.next();
                    ChunkGraphNode n = (ChunkGraphNode) e.getKey();
                    LinkedChunk lc = (LinkedChunk) e.getValue();
                    while (lc != null)
                    {
                        map.add(lc.chunk, n, true, false);
                        lc = lc.next;
                    }
                }
            }
            finally
            {
                // Clearing the successor in finally keeps a failed add from leaving this node as
                // the map's current successor.
                map.setCurrentSuccessor(null);
            }
        }
    }
    

    protected void buildPredecessors(Chunk rhs, ChunkGraph.BuildContext ctx)
    {
        ArrayList work = ctx.work1;
        work.clear();
        work.add(rhs);

        // Each returned entry maps a chunk to the handler that owns it; that handler builds the
        // predecessor nodes for that part of the chunk.
        Collection cross = ctx.hndlrs.intersect(work);
        if (!cross.isEmpty())
        {
            Iterator itr = cross.iterator();
            while (itr.hasNext())
            {
                Map.Entry e = (Map.Entry) itr.next();
                CellHandler ch = (CellHandler) e.getValue();

                Chunk c = (Chunk) e.getKey();
                ch.buildNodes(this, c, ctx);
            }
        }
        
        // Any chunks still in the work list after the intersect step go to the default handler, so
        // no part of the read chunk is left without a predecessor.
        if (!work.isEmpty())
        {
            assert (ctx.dflt != null) : "missing cell handler";
            
            Iterator itr = work.iterator();
            while (itr.hasNext())
            {
                Chunk c = (Chunk) itr.next();
                ctx.dflt.buildNodes(this, c, ctx);
            }
        }
    }
}
