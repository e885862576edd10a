/*
 * Nests integer segments inside one base segment and splits any segment that runs past the end of
 * the segment enclosing it into a trimmed part and an artificial overhang piece, which is inserted
 * back into the sorted list. The caller sets the base first, then adds segments, then calls
 * reduce. reduce walks the list with a stack of open segments and records child-to-parent rollup
 * pairs as segments close. It also stamps each position with the most recently pushed segment
 * covering it. Results are read as segment ids; artificial pieces are numbered from the original
 * count upward.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;
import java.util.Stack;

public final class ContiguousSegmentRollups {
    private Segment base;
    private ArrayList segments = new ArrayList();
    /**
     * Holds the latest pushed segment for each position and is sized by the base end; each push
     * overwrites the range of the segment being pushed.
     */
    private Segment[] indirectionTarget;
    private Stack stack = new Stack();
    private SegmentList sl = new SegmentList();
    private ArrayList rollups = new ArrayList();
    /**
     * count numbers the original segments 0..count-1; addCount tracks the artificial pieces still
     * in use, whose ids start at count, and eliminate lowers it.
     */
    private int count;
    private int addCount;
    private SegmentAxisRollups aru = new SegmentAxisRollups();
    
    public void setTimeSegment(int start, int end) {
        base = new Segment(start, end, "--Base--");
        indirectionTarget = new Segment[base.end()];
        // Id -1 marks positions that are covered only by the base.
        base.setId(-1);
    }
    
    public void addSegment(int start, int end) {
        this.addSegment(start, end, "Segment#" + (count+1));
    }

    public void addSegment(int start, int end, String name) {
        Segment s = new Segment(start, end, name);
        sl.addLast(s);
        s.setId(count);
        segments.add(new Segment(s));
        count++;
    }
    
    public int originalBuckets() {
        return count;
    }
    
    public int artficialBuckets() {
        return addCount;
    }
    
    public int[] attribution() {
        int[] iv = new int[base.end()];
        for (int i = 0; i < iv.length; i++) {
            Segment s = indirectionTarget[i];
            iv[i] = s.id();
        }
        return iv;
    }
    
    /**
     * Ids are read when this method is called, so renumbering done during reduce shows here; each
     * row is {inner id, outer id}.
     */
    public int[][] rollups() {
        int ruLen = rollups.size();
        int[][] ruPrim = new int[ruLen][];
        for (int i = 0; i < ruLen; i++) {
            Segment[] ru = (Segment[]) rollups.get(i);
            ruPrim[i] = new int[] { ru[0].id(), ru[1].id() };
        }
        return ruPrim;
    }
    
    private void push(Segment s) {
        stack.push(s);
        for (int i = s.start(); i < s.end(); i++) {
            indirectionTarget[i] = s;
        }
    }
    
    private Segment pop() {
        Segment s = (Segment) stack.pop();
        if (s.attachedSegment() != null) {
            addRollup(s, s.attachedSegment());
        }
        
        // Now walk the stack up and eliminate secondary segments that 
        // are the translations of artifical accounts that ran into the
        // segment s.
        Segment p = peek();
        // Depth 1 means that only the base remains, and the base is never removed here.
        while (depth() > 1) {
            if (p.equals(s) && p.id() >= count) {
                // we have a overhang segment
                // eliminate it from the tree and the list
                eliminate(s, p);
                p = peek();
            } else {
                // this is an element which is not residual one
                break;
            }
        }
        if (depth() > 1) {
            addRollup(s, peek());
        }
        return s;
    }
    
    // if the overhang segment is attached, roll lastTop up to its attached
    // segment, renumber the list and pop the overhang off the stack
    private void eliminate(Segment lastTop, Segment elimTop) {
        if (elimTop.attachedSegment() != null) {
            addRollup(lastTop, elimTop.attachedSegment());
            sl.decreaseIds(elimTop);
            addCount--;
            stack.pop();
        }
    }
    
    private int depth() {
        return stack.size();
    }
    
    private void addRollup(Segment top, Segment bottom) {
        rollups.add(new Segment[] { top, bottom });
    }
    
    private Segment peek() {
        return (Segment) stack.peek();
    }
    
    public void reduce() {
        sl.sort();
        push(base);
        for (SegmentEntry se = sl.head; se != null; se = se.next) {
            Segment cur = se.segment;
            // Closes every open segment that ends at or before cur starts; the base stays on the
            // stack as long as cur starts before the base end.
            while (cur.start() >= peek().end()) {
                pop();
            }
            if (cur.end() > peek().end()) {
                handleOverlap(cur, peek());
            }
            
            push(cur);
        }
        while (depth() > 1) {
            pop();
        }
        // now fill in final structures
        fillInAxisRollups();
    }
    
    private void handleOverlap(Segment top, Segment bottom) {
        // Example: a top of 4..8 over a bottom of 2..6 gives an overhang of 6..8 and trims the top
        // to 4..6; with 2 originals and no earlier pieces, the overhang gets id 2.
        Segment fuse = new Segment(bottom.end(), top.end());
        top.setEnd(bottom.end());
        
        // reinsert the overhang into the sorted list
        sl.addSorted(fuse);
        fuse.attachEarliest(top);
        fuse.setId(count + addCount);
        addCount++;
    }
    
    private void fillInAxisRollups() {
        int ruLen = rollups.size();
        int[][] ruPrim = new int[ruLen][];
        for (int i = 0; i < ruLen; i++) {
            Segment[] ru = (Segment[]) rollups.get(i);
            ruPrim[i] = new int[] { ru[0].id(), ru[1].id() };
        }
        aru.rollups = ruPrim;
        int[] iv = new int[base.end()];
        for (int i = 0; i < iv.length; i++) {
            Segment s = indirectionTarget[i];
            iv[i] = s.id();
        }
        aru.indirection = iv;
        // Only original segments are reported here; artificial pieces appear only as ids in the
        // rollups and the indirection.
        Segment[] orig = new Segment[count];
        for (int i = 0; i < count; i++) {
            orig[i] = (Segment) segments.get(i);
        }
        aru.originalSegments = orig;
        aru.axisLength = count + addCount;
    }
    
    public SegmentAxisRollups getAxisRollups() {
        return aru;
    }
}
