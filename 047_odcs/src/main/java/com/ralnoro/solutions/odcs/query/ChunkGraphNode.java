/*
 * Base node of a chunk graph. Each node covers one Chunk, holds a ChunkResult, and carries a byte
 * color and a finish number assigned during traversal. Nodes sort by finish number through
 * compareTo. successorCnt drives the release of the result when successors call removeSuccessor.
 * Most distributive-optimization and predecessor hooks here are defaults or no-ops that subclasses
 * override. The debug labels print the finish number followed by a marker: '*' for request nodes,
 * '?' when some predecessor finished later, ':' otherwise.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkResult;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.SingletonIterator;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public abstract class ChunkGraphNode extends FactHandler implements IsLeafFormula, Cloneable, Comparable<ChunkGraphNode> {
    /**
     * Traversal colors. reset restores WHITE. fixupPredecessors treats GREY as in progress.
     * REQUEST_NODE is set by ChunkGraphRequestNode on its direct predecessors and shows as '*' in
     * labels.
     */
    static final byte WHITE = 0;
    static final byte GREY  = 1;
    /**
     * Indicates that the node has been finished
     */
    protected static final byte BLACK = 2;
    static final byte DAG_GREY = 3;
    static final byte DAG_BLACK = 4;
    static final byte REQUEST_NODE = -1;

    /**
     * Order in which these nodes were finished
     */
    int finished;

    protected Chunk chunk;
    protected ChunkResult result;
    protected byte color;

    int successorCnt;
    boolean obsolete;
    boolean preferredPath;

    /**
     * Do nothing
     */
    protected ChunkGraphNode() {
    }


    public void removeSuccessor() {
        // Pre-decrement: with a count of 2, the first call leaves 1, and the second reaches 0 and
        // releases the result. Every call that brings the count to zero or below calls release.
        if(--successorCnt <= 0) {
            release();
        }
    }

    public void addDistributiveBounds(IndexSet[] c) {
        assert c != null;
    }

    protected boolean isInvolvedInCircularReference() {
        return false;
    }
    
    public boolean isDistributive() {
        return false;
    }

    public void setNotDistributive() {
    }

    public boolean supportsDistributiveOptimization() {
        return false;
    }
    public boolean supportsDistributivePredecessors() {
        return false;
    }
    
    public Chunk getExecutionChunk() {
        return chunk;
    }

    public Chunk getRuntimeExecutionChunk() {
        return getExecutionChunk();
    }

    protected void release() {
        // result must already be set when the count reaches zero.
        this.result.release();
    }

    abstract protected Logger getLogger();

    /**
     * nodes should be sorted by finish order
     */
    public int compareTo(ChunkGraphNode o) {
        // Ascending finish order; for example, finish numbers 4 and 9 compare as -5.
        return finished - o.finished;
    }

    public abstract ChunkGraphNode newInstance();

    @SuppressWarnings("unused")
    protected ChunkGraphNode newInstance(double d) {
        return new FixedValueNode(d, false, true);
    }
    /**
     * @return true implies isLeaf
     */
    public boolean isLeafFormula() {
        return false;
    }

    //
    // for debugging & testing
    // ///////////////////////////

    public String getNodeId() {
        // For example, finish number 12 gives "12*" for a request node and "12:" otherwise.
        return finished  + (color == REQUEST_NODE ? "*"  : ":");
    }

    protected abstract String getName();

    /**
     * Sets the chunk this node evaluates; it may only be set once.
     */
    public void setChunk(Chunk chunk) {
        // The single-assignment rule is checked only when assertions are enabled.
        assert this.chunk == null;
        this.chunk = chunk;
    }

    /**
     * reinitializes to default value
     */
    protected void reset() {
        color = WHITE;
    }

    protected boolean predecessorsRequireStorage() {
        return false;
    }

    /**
     * @see FactHandler#handle(CubeFact)
     */
    @Override
    public void handle(@SuppressWarnings("unused") CubeFact fact) {
        throw new UnsupportedOperationException();
    }

    /**
     * @return an unfiltered set of predecessors
     */
    protected Iterator<ChunkGraphNode> getPredecessors() {
        throw new UnsupportedOperationException();
    }

    /**
     * @return the chunks of this node
     */
    protected Iterator<Chunk> getChunks() {
        // By default a node reports exactly one chunk, its own.
        return new SingletonIterator<Chunk>(this.chunk);
    }

    protected boolean hasPredecessors() {
        return false;
    }

    /**
     * register ourselves as the owner(successor) of all chunks we depend on.
     * @param ctx the graph build context
     */

    public abstract void buildPredecessors(ChunkGraph.BuildContext ctx);

    public void prepareForFactIteration(FactMap factMap) {
        assert factMap != null;
    }

    //
    // Distributive optimization
    // //////////////////////////////////////////////////////////////////////

    public void addPredecessor(@SuppressWarnings("unused") ChunkGraphNode node,
            @SuppressWarnings("unused") Chunk c) {
        // The base class accepts no predecessors; ChunkGraphNodeWithPredecessors overrides this
        // method.
        assert node != null && c != null;
        throw new UnsupportedOperationException();
    }

    public IndexSet[] getDistributivePredecessorBounds() {
        return null;
    }

    public Chunk getExecutionPredecessor(Chunk c) {
        return c;
    }

    protected boolean appliesToDistributiveBounds(IndexSet[] bounds) {
        assert bounds != null;
        return true;
    }

    /**
     * Release any backward references
     */
    public void clearPredecessors() {
        // nothing
    }
    
    protected abstract void execute(Query query);

    public String toString() {
        return StringUtils.getIdentity(this);
    }

    public String getLabel() {
        StringBuilder sb = new StringBuilder();

        sb.append(finished).append((color == REQUEST_NODE) ? "* " : ": ").append(getName());
        return sb.toString();
    }

    public String toString(ChunkFormatter formatter) {
        StringBuilder sb = new StringBuilder();

        toString(sb, formatter);
        return sb.toString();
    }

    public void toString(StringBuilder sb, ChunkFormatter formatter) {
        NumberFormat nf = NumberFormat.getInstance();
        
        sb.append(getName());
        // chunk must be set. The size is grouped according to the default locale's number format.
        sb.append(" size=").append(nf.format(chunk.size()));
        sb.append(" ");
        chunk.toString(sb, formatter);
    }

    public ChunkResult getResult() {
        return result;
    }

    protected void append(StringBuilder sb, ChunkFormatter formatter) {
        // Predecessors are gathered into a TreeSet ordered by compareTo, so they print in finish
        // order; two predecessors with the same finish number collapse into one entry.
        boolean hasCycles = false;
        TreeSet<ChunkGraphNode> preds = null;
        String marker;

        sb.append("\n  ").append(finished);
        if (hasPredecessors()) {
            preds = new TreeSet<ChunkGraphNode>();
            for (Iterator<ChunkGraphNode> itr = getPredecessors(); itr.hasNext();) {
                ChunkGraphNode n = itr.next();

                preds.add(n);
                // A predecessor that finished after this node marks a cycle. The '?' marker then
                // takes precedence over '*'. For example, node 5 with predecessors finished 2 and
                // 7 prints "5? name predecessors=[2,7*]".
                if (n.finished > this.finished) {
                    hasCycles = true;
                }
            }
        }

        marker = hasCycles ? "? " : (color == REQUEST_NODE) ? "* " : ": ";
        sb.append(marker);
        sb.append(getName());

        sb.append(" predecessors=[");
        if (preds != null) {
            for (Iterator<ChunkGraphNode> itr = preds.iterator(); itr.hasNext();) {
                ChunkGraphNode n = itr.next();
                sb.append(n.finished);
                if (n.finished > this.finished) {
                    sb.append('*');
                }

                if (itr.hasNext()) {
                    sb.append(',');
                }
            }
        }

        sb.append(']');
        sb.append("\n      ");

        NumberFormat nf = NumberFormat.getInstance();

        sb.append("size=").append(nf.format(chunk.size()));
        sb.append(" ");
        chunk.toString(sb, formatter);
    }

}
