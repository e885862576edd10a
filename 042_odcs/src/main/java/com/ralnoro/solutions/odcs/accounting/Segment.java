/*
 * Holds a start and end position with an optional link to another segment, so linked segments form
 * a chain whose last link earliest returns. Segments order by start ascending, then longer length
 * first, and are equal only by start and end, so name, id and link play no part in sorting or
 * equality. clone copies start, end, name and id but leaves the link unset.
 */
package com.ralnoro.solutions.odcs.accounting;

public class Segment implements Comparable, Cloneable {
  private int start;
  private int end;
  private Segment attachedSegment;
  private String name;
  private int id;

  public Segment (int start, int end) {
    this(start, end, "Segment");
  }

  public Segment (int start, int end, String name) {
    this.start = start;
    this.end = end;
    this.name = name;
  }

  public Object clone() {
    Segment s2 = new Segment(start, end, name);
    s2.id = this.id;
    return s2;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int id() {
    return id;
  }

  /**
   * Follows the argument's chain to its last segment and links this one there, so if C is attached
   * to B and B to A, attaching C makes this segment link straight to A.
   */
  public void attachEarliest(Segment segment) {
    while (segment.attachedSegment != null) {
      segment = segment.attachedSegment;
    }
    this.attachedSegment = segment;
  }

  public Segment earliest() {
    Segment s = this;
    while (s.attachedSegment != null) {
      s = s.attachedSegment;
    }
    return s;
  }

  public void attach(Segment segment) {
    this.attachedSegment = segment;
  }

  public Segment attachedSegment() {
    return attachedSegment;
  }

  public int length() {
    return end - start;
  }

  public String toString() {
    String thisSeg =
      name + "[" + start + "," + end + "]";
    
    if (attachedSegment != null) {
      thisSeg += " attached to "
	+ attachedSegment.name + "["
	+ attachedSegment.start + ","
	+ attachedSegment.end + "]";
    }
    return thisSeg;
  }

  public int start() {
    return start;
  }

  public int end() {
    return end;
  }

  void setEnd(int end) {
    this.end = end;
  }

  void setStart(int start) {
    this.start = start;
  }

  public boolean equals(Object o2) {
    if (!(o2 instanceof Segment)) return false;
    Segment s2 = (Segment) o2;
    return start == s2.start && end == s2.end;
  }

  /**
   * Equal start and equal length imply equal end, so a result of zero matches equals. Example:
   * [2,9] comes before [2,5] since length 7 exceeds 3, and [1,3] precedes both by start.
   */
  public int compareTo(Object o) {

    // First we sort by start.  Higher
    // starts after lower starts.
    Segment s1 = this;
    Segment s2 = (Segment) o;
    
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

  public static void main(String[] args) {
  }
}
