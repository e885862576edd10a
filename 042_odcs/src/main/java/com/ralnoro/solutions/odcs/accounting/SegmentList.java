package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Singly linked list of segments; tail is always the last entry or null when the list is empty.
 */
public class SegmentList {
  SegmentEntry head;
  SegmentEntry tail;
  void addLast(Segment segment) {
    if (head == null) {
      head = tail = new SegmentEntry();
    } else {
      tail.next = new SegmentEntry();
      tail = tail.next;
    }
    tail.segment = segment;
  }
  Segment find(Segment s) {
    for (SegmentEntry se = head; se != null; se = se.next) {
      // Matches by start and end only and returns the stored instance, not the one passed in.
      if (se.segment.equals(s)) {
	return se.segment;
      }
    }
    return null;
  }
  void addFirst(Segment segment) {
    if (head == null) {
      head = tail = new SegmentEntry();
    } else {
      SegmentEntry temp = new SegmentEntry();
      temp.next = head;
      head = temp;
    }
    head.segment = segment;
  }
  void addAfter(SegmentEntry se, Segment s) {
    SegmentEntry temp = new SegmentEntry();
    temp.segment = s;
    temp.next = se.next;
    se.next = temp;
  }
  void addSorted(Segment segment) {
    // Find the last segment in the list which sorts
    // before or equal to this one, going by
    // start position, then length.
    SegmentEntry prev = null;
    // Stops at the first entry that sorts after the segment, so equal segments go after the ones
    // already there.
    for (SegmentEntry se = head;
	 se != null &&
	 segment.compareTo(se.segment) >= 0;
	 se = se.next
	 ) {
      prev = se;
    }

    // If there is no such segment,
    // add the segment to the head of the list.
    if (prev == null) {
      addFirst(segment);
    } else if (prev.segment.equals(tail.segment)) {
      // This entry immediately follows tail.
      addLast(segment);
      // Otherwise, add it after the entry prev.
    } else {
      // addAfter never moves tail, so it must not be used on the tail entry.
      addAfter(prev, segment);
    }
  }
  void sort() {
    ArrayList al = new ArrayList();
    for (SegmentEntry se = head;
	 se != null;
	 se = se.next) {
      al.add(se.segment);
    }
    int n = al.size();
    Segment[] sv = new Segment[n];
    sv = (Segment[]) al.toArray(sv);
    // Uses Segment.compareTo: ascending start, then longest first.
    Arrays.sort(sv);
    tail = null;
    head = null;
    for (int i = 0; i < n; i++) {
      addLast(sv[i]);
    }
  }
  /**
   * Removes the id of s from the numbering: the match gets -999 and higher ids move down by one;
   * returns how many moved.
   */
  int decreaseIds(Segment s) {
    int count = 0;
    int id = s.id();
    for (SegmentEntry se = head; se != null; se = se.next) {
      Segment seg = se.segment;
      int curId = seg.id();
      if (curId == id) {
	seg.setId(-999);
      } else if (curId > id) {
	seg.setId(curId - 1);
	count++;
      }
    }
    return count;
  }

  void dump() {
    for (SegmentEntry se = head; se != null; se = se.next) {
      System.out.println(se.segment);
    }
  }
}
