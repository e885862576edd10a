package com.ralnoro.solutions.odcs.accounting;

import java.util.Comparator;

/**
 * Same ordering as Segment.compareTo: ascending start, then longer segments first.
 */
public class StartLengthComparator implements Comparator{
  public int compare (Object o1, Object o2) {
    Segment s1 = (Segment) o1;
    Segment s2 = (Segment) o2;

    // First we sort by start.  Higher
    // starts after lower starts.
    int s1Start = s1.start();
    int s2Start = s2.start();

    if (s1Start < s2Start) return -1;
    if (s1Start > s2Start) return 1;

    // Now we sort by length.  Longer lengths come first.
    int s1Len = s1.length();
    int s2Len = s2.length();

    if (s1Len > s2Len) return -1;
    if (s1Len < s2Len) return 1;

    // They are equal.
    return 0;
  }
}
