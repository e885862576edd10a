package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Class to flatten the time dimension of a data cube where
 * observations may have time segment dimensions that only
 * exactly match time segment dimensions of different observations,
 * but are otherwise arbitrary. 
 * 
 * Assumptions: the largest segment contains all others.
 * 
 * Central to implementation is the concept of an <b>indirection</b> array for
 * any axis with id's on the underlying data. Indirection arrays take two forms,
 *   <ul>
 *   <li>source ids (often the leaf ids on a tree of values for a dimension)
 *      map to desired aggregate ids 
 *   <li>the client is providing an intermediate set of ids in the output from
 *      an intermediate computation and needs to remap the results to a smaller
 *      set of ids in the final results. 
 *   </ul>
 *   
 * @see SegmentAxisRollups
 */
public final class ContiguousSegmentRollups {

  private Segment base;
  private ArrayList segments = new ArrayList();
  private Segment indirectionTarget[];
  private Stack stack = new Stack();
  private SegmentList segmentList = new SegmentList();
  private ArrayList rollups = new ArrayList();
  private int count;
  private int addCount; 

  private SegmentAxisRollups segmentAxisRollups;

  public ContiguousSegmentRollups() {
    this.segmentAxisRollups = new SegmentAxisRollups();
    
  }
  
  /**
   * Must be called before reduce(); indirectionTarget has one slot per position from 0 up to end,
   * and the base id -1 marks time positions no segment covers.
   */
  public void setTimeSegment(int start, int end) {
    base = new Segment(start, end, "--Base--");
    indirectionTarget = new Segment[base.end()];
    base.setId(-1);
  }

  public void addSegment(int start, int end) {
    addSegment(start, end, "Segment#" + (count + 1));
  }

  /**
   * Ids come from count in call order, so the first segment added gets 0; artificial overlap ids
   * start at count.
   */
  public void addSegment(int start, int end, String name) {
    Segment segment = new Segment(start, end, name);
    //-- add passed node to the list which reduce() sorts
    segmentList.addLast(segment);
    segment.setId(count);
    //-- keep an unaltered copy, reduce() may change segment ends
    this.segments.add(segment.clone());
    count++;
  }

  public int originalBuckets() {
    return count;
  }

  public int artficialBuckets() {
    return addCount; 
  }

  /**
   * return an attribution array where element[x] is the leaf 
   * node id for the element of the axis in the original data at position x.
   * @return attributions/indirections
   */
  public int[] attribution() {
    // Every position must have been covered by a push during reduce(), otherwise s is null and
    // this throws.
    int[] attribution = new int[base.end()];
    for (int i = 0; i < attribution.length; i++) {
      Segment s = indirectionTarget[i];
      attribution[i] = s.id();
    }
    return attribution;
  }

  /**
   * Return an array of rollups. Each rollup consists of two 
   * bucket id numbers. The first is the source, the second is the destination.
   */

  public int[][] rollups() {
    int len = rollups.size();
    int bucketIds[][] = new int[len][];
    for (int t = 0; t < len; t++) {
      Segment segs[] = (Segment[]) rollups.get(t);
      int[] edge = new int[] { segs[0].id(), segs[1].id()};
      bucketIds[t] = edge;
    }
    return bucketIds;
  }

  /**
   * A later push overwrites earlier targets, so each position ends up pointing at the innermost
   * segment covering it.
   */
  private void push(Segment n) {
    stack.push(n);
    for (int i = n.start(); i < n.end(); i++) {
      indirectionTarget[ i] = n;
    }
  }

  /**
   * Popping emits a rollup from an overlap piece to its attached segment, then a rollup from this
   * segment to whatever now encloses it.
   */
  private Segment pop() {
    Segment ret = (Segment) stack.pop();
    if (ret.attachedSegment() != null) {
      addRollup( ret, ret.attachedSegment());
    }
    Segment peek = peek();
    // try to eliminate OVERLAPs
    while (depth() > 1 && peek.equals(ret) && peek.id() >= count) {
      eliminate(ret, peek);
      peek = peek();
    }
    if (depth() > 1) {
      addRollup(ret, peek());
    }
    return ret;
  }

  /**
   * May be called on an adjacent node. Removes an artificial adjacent node
   * that is identical to the given node.
   * 
   * @param node
   * @param adjacent
   */
  private void eliminate(Segment node, Segment adjacent) {
    if (adjacent.attachedSegment() != null) {
      addRollup( node, adjacent.attachedSegment());
      // --- a little hack since we don't really want this to be
      // --- emitted as a junk bucket, pull it out of aggregate
      // --- storage.
      segmentList.decreaseIds(adjacent); // since we're removing this
      // adjacent, lower the id's of all
      // later baby OVERLAP artificial
      // nodes
      addCount--;
      // This pop happens only when an attached segment exists; with none, the loop in pop() finds
      // the same peek again and does not move on.
      stack.pop();
    }
  }

  /**
   * number of elements in the stack at this point. Note the stack could,
   * at worst, hold all elements.
   * 
   * @return current depth of the stack.
   */
  private int depth() {
    return stack.size();
  }

  private void addRollup(Segment node, Segment source) {
    rollups.add(new Segment[] { node, source});
  }

  private Segment peek() {
    return (Segment) stack.peek();
  }

  /**
   * Segments are sorted, then checked against a stack of enclosing segments. A segment that starts
   * at or after the top's end closes the top. One that runs past the top's end is split.
   */
  public void reduce() {
    // --- sort the segments, then walk them against a stack of enclosing
    // --- segments, splitting partial overlaps into artificial segments.
    // -- start by adding the base window
    segmentList.sort();
    push(base);
    for (SegmentEntry entry = segmentList.head; entry != null; entry = entry.next) {
      Segment node = entry.segment;
      // The base stays on the stack as the lowest entry, so peek() never runs empty while segments
      // lie inside the base.
      while (node.start() >= peek().end()) {
        pop();
      }
      if (node.end() > peek().end()) {
        handleOverlap(node, peek());
      }
      push(node);
    }
    // Drain all segments except the base, so every remaining segment emits its rollup.
    while (depth() > 1) {
      pop();
    }
    fillInAxisRollups();
  }

  /**
   * If there is not complete containment, this method is called 
   * @param node
   * @param peek
   */
  private void handleOverlap(Segment node, Segment peek) {
    // Example: the top is [0,10) and the node is [5,15). The node becomes [5,10) and the new
    // overlap [10,15) is inserted for later processing.
    Segment overlap = new Segment( peek.end(), node.end());
    node.setEnd( peek.end());
    segmentList.addSorted(overlap);
    overlap.attachEarliest( node);
    // Artificial ids follow the original ones, so axisLength = count + addCount.
    overlap.setId(count + addCount);
    addCount++;
    // --- we will push the overlap eventually when loop continues
  }

  private void fillInAxisRollups() {
    // --- convert the rollups from arrays of segments to bucket ids
    int len = rollups.size();
    int[][] fixedRollups = new int[len][];
    for (int t = 0; t < len; t++) {
      Segment[] segs = (Segment[]) rollups.get(t);
      int[] bucketIds = new int[] { segs[0].id(), segs[1].id()};
      fixedRollups[t] = bucketIds;
    }
    segmentAxisRollups.rollups = fixedRollups;
    //---- now indirection is an array of target id's along the leaf axis
    //---- (builds it in the order of the time axis)
    int[] indirection = new int[base.end()];
    for (int i = 0; i < indirection.length; i++) {
      Segment n = indirectionTarget[i];
      indirection[i] = n.id();
    }
    segmentAxisRollups.indirection = indirection;
    
    // These are the unaltered clones made in addSegment, in id order, not the segments reduce()
    // may have trimmed.
    Segment[] origSegs = new Segment[count];
    for (int i = 0; i < origSegs.length; i++) {
      Segment s = (Segment) segments.get(i);
      origSegs[i] = s;
    }
    segmentAxisRollups.originalSegments = origSegs;
    segmentAxisRollups.axisLength = count + addCount; 
  }
  
  public SegmentAxisRollups getAxisRollups() {
    return this.segmentAxisRollups;
  }

}
