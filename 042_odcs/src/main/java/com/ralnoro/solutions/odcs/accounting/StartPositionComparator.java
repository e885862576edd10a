package com.ralnoro.solutions.odcs.accounting;

import java.util.Comparator;

/**
 * Orders by start only; segments with the same start but different ends compare as 0, unlike
 * equals.
 */
public class StartPositionComparator implements Comparator{
  public int compare (Object o1, Object o2) {
    Segment s1 = (Segment) o1;
    Segment s2 = (Segment) o2;

    // First we sort by start.  Higher
    // starts after lower starts.
    int s1Start = s1.start();
    int s2Start = s2.start();

    if (s1Start < s2Start) return -1;
    if (s1Start > s2Start) return 1;

    // Segments with the same start compare as equal.
    return 0;
  }
}
