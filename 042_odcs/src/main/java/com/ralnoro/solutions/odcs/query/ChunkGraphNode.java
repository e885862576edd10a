/*
 * Base class for nodes of the chunk graph: each node carries its chunk, a result, a traversal
 * color and a finished number. compareTo and the printed labels both use the finished number.
 * successorCnt works as a reference count: each removeSuccessor call lowers it, and when it
 * reaches zero the node releases its result. Most graph hooks default to no-ops, fixed answers or
 * UnsupportedOperationException, so concrete nodes override only the ones they support. append
 * prints one summary line per node and marks predecessors that finished later than the node.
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

/**
 * Base class for all nodes in the Chunk graph
 */
public abstract class ChunkGraphNode
        extends FactHandler implements IsLeafFormula, Cloneable, Comparable
{
  /**
   * Traversal colors; reset returns a node to WHITE, and REQUEST_NODE makes labels show "*"
   * instead of ":".
   */
  final static byte WHITE = 0;   // UnProcessed
  final static byte GREY = 1;    // Processed
  protected final static byte BLACK = 2;   // Finished
  final static byte DAG_GREY = 3;   // Processed
  final static byte DAG_BLACK = 4;   // Finished
  final static byte REQUEST_NODE = -1;

  /**
   * Sort key for compareTo and the number shown in labels; in append, a predecessor with a larger
   * number is flagged.
   */
  int finished;

  protected Chunk chunk;
  protected ChunkResult result;
  protected byte color;
  boolean wantsSplit;

  /**
   * Number of successors still depending on this node's result.
   */
  int successorCnt;


  protected ChunkGraphNode() {
  }

  public void removeSuccessor() {
    // When the last successor is removed, the count reaches zero and the result is released.
    if(--successorCnt <= 0) {
      release();
    }
  }

  public void addDistributiveBounds(IndexSet c[])
  {
    assert c != null;
  }

    /**
     * returns true if this node is connected to a node with a circular reference somehow
     */
  protected boolean isInvolvedInCircularReference()
  {
    return false;
  }

  public boolean isDistributive()
  {
    return false;
  }
  
  public void setNotDistributive()
  {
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
    result.release();
  }
  
  /**
   * Return logger to use.
   */
  protected abstract Logger getLogger();
  
  /**
   * Sorts by ascending finished number, so a TreeSet of nodes keeps just one node for each
   * finished value.
   */
  public int compareTo(Object o) {
    return finished - ((ChunkGraphNode)o).finished;
  }

  public abstract ChunkGraphNode newInstance();

  protected ChunkGraphNode newInstance(double d) {
    return new FixedValueNode(d, false, true);
  }

  public boolean isLeafFormula()
  {
    return false;
  }

  public String getNodeId() {
    // Example: finished 12 gives "12*" for a request node and "12:" otherwise.
    return finished + (color == REQUEST_NODE?"*":":");
  }

  protected abstract String getName();

  public void setChunk(Chunk chunk) {
    // A chunk may be assigned only once, and the assertion checks this when assertions are
    // enabled.
    assert this.chunk == null;
    this.chunk = chunk;
  }

  protected void reset() {
    // Only the color is reset; the chunk, result and counters are left as they are.
    color = WHITE;
  }

  protected boolean predecessorsRequireStorage() {
    return false;
  }

  public void handle(CubeFact fact) {
    throw new UnsupportedOperationException();
  }

  protected Iterator getPredecessors() {
    throw new UnsupportedOperationException();
  }

  protected Iterator getChunks() {
    // The default execution chunk set is just this node's own chunk.
    return new SingletonIterator(chunk);
  }

  protected boolean hasPredecessors() {
    return false;
  }
  public abstract void buildPredecessors(ChunkGraph.BuildContext context);

  public void prepareForFactIteration(FactMap factMap) {
    assert factMap != null;
  }

  public void addPredecessor(ChunkGraphNode pred, Chunk chunk) {
    assert pred != null && chunk != null;
    // Nodes that accept predecessors have to override this, or it always throws.
    throw new UnsupportedOperationException();
  }

  public IndexSet[] getDistributivePredecessorBounds() {
    return null;
  }

  /**
   * By default the predecessor chunk is the requested chunk itself.
   */
  public Chunk getExecutionPredecessor(Chunk chunk) {
    return chunk;
  }

  protected boolean appliesToDistributiveBounds(IndexSet c[]) {
    assert c != null;
    return true;
  }

  public void clearPredecessors() {
  }

  /**
   * Execute this node.
   */
  protected abstract void execute(Query query);
  
  /**
   * Return a string representation of this object.
   */
  public String toString()
  {
    return StringUtils.getIdentity(this);
  }

  public String getLabel()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(finished);
    sb.append(color==REQUEST_NODE ? "* " : ": ");
    sb.append(getName());
    return sb.toString();
  }
  
  
  public String toString(ChunkFormatter chunkFormatter)
  {
    StringBuffer sb = new StringBuffer();
    toString(sb, chunkFormatter);
    return sb.toString();
  }
  
  public void toString(StringBuffer sb, ChunkFormatter chunkFormatter)
  {
    // The size is grouped by the default locale's number format, e.g. 1234567 becomes "1,234,567"
    // in an English locale.
    NumberFormat nf = NumberFormat.getInstance();
    sb.append(getName());
    sb.append(" size=").append(nf.format(chunk.size()));
    sb.append(" ");
    chunk.toString(sb, chunkFormatter);
  }
  
  public ChunkResult getResult()
  {
    return result;
  }

  /**
   * Writes the finished number, a marker, the name, the sorted predecessor numbers, the size and
   * the chunk. Example: node 5 with predecessors 3 and 8 prints "5? name predecessors=[3,8*]",
   * because predecessor 8 finished after node 5.
   */
  protected void append(StringBuffer sb, ChunkFormatter chunkFormatter)
  {
    sb.append("\n  ").append(finished);

    boolean hasCycles = false;
    TreeSet preds = null;
    if (hasPredecessors())
    {
      preds = new TreeSet();
      Iterator itr = getPredecessors();
      while (itr.hasNext())
      {
        ChunkGraphNode n = (ChunkGraphNode)itr.next();
        preds.add(n);
        // A predecessor that finished later than this node signals a cycle, and the marker becomes
        // "?".
        if (n.finished > finished) hasCycles = true;
      }
    }
    
    String marker = hasCycles ? "? " : (color==REQUEST_NODE ? "* " : ": ");
    sb.append(marker);
    sb.append(getName());
    sb.append(" predecessors=[");
    if(preds != null) {
      Iterator itr = preds.iterator();
      while (itr.hasNext())
      {
        ChunkGraphNode n = (ChunkGraphNode)itr.next();
        sb.append(n.finished);
        // Each predecessor that finished later than this node is starred.
        if (n.finished > finished) sb.append('*');
        if (itr.hasNext()) sb.append(',');
      }
    }
    sb.append(']');
    sb.append("\n      ");
    NumberFormat nf = NumberFormat.getInstance();
    sb.append("size=").append(nf.format(chunk.size()));
    sb.append(" ");
    chunk.toString(sb, chunkFormatter);
  }
}
