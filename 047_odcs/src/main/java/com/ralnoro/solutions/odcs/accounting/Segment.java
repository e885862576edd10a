/*
 * Models an interval from start to end that has a name, an id and an optional link to another
 * segment, so segments can form a chain. attachEarliest and earliest follow that chain to its
 * final segment. Equality uses only the bounds, and ordering sorts by start and then by longest
 * length first.
 */
package com.ralnoro.solutions.odcs.accounting;

/**
 * Class to define a segment.
 */
public class Segment implements Comparable<Segment> {
	private int start;
	private int end;
	
	private Segment attachedSegment;
	private String name;
	private int id;

	public Segment(int start, int end) {
		this(start, end, "Segment");
	}

	public Segment(int start, int end, String name) {
		this.start = start;
		this.end = end;
		this.name = name;
	}

	/**
	 * The copy takes start, end, name and id, but it starts with no attached segment.
	 */
	public Segment(Segment segment) {
		this(segment.start, segment.end, segment.name);
		this.id = segment.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int id() {
		return this.id;
	}

	/**
	 * Links this segment to the final segment of the given chain rather than to the given segment
	 * itself: if b is attached to c, attachEarliest(b) attaches this to c.
	 */
	public void attachEarliest(Segment segment) {
		// find earliest in segment linked list
		while (segment.attachedSegment != null) {
			segment = segment.attachedSegment;
		}
		this.attachedSegment = segment;
	}

	/** Find the last segment in the chain of attached segments. */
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
		return this.attachedSegment;
	}

	public int length() {
		return end - start;
	}

	public String toString() {
		String thisSeg = name + "[" + start + "," + end + "]";
		if (attachedSegment != null) {
			thisSeg += " attached to " + attachedSegment.name + "["
					+ attachedSegment.start + "," + attachedSegment.end + "]";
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

	/**
	 * Name, id and attachment are ignored here, so two segments that both span [2,5] are equal
	 * even when their names differ.
	 */
	public boolean equals(Object o2) {
		if (!(o2 instanceof Segment)) {
			return false;
		}

		Segment s2 = (Segment) o2;
		return start == s2.start && end == s2.end;
	}

	public int compareTo(Segment o) {
		Segment s1 = this;
		Segment s2 = o;

		int s1Start = s1.start();
		int s2Start = s2.start();

		if (s1Start < s2Start) {
			return -1;
		} else if (s1Start > s2Start) {
			return 1;
		}

		// starts equal - order by longest first
		int s1Len = s1.length();
		int s2Len = s2.length();
		// For example, [2,9] and [2,5] both start at 2, and their lengths are 7 and 3, so [2,9]
		// sorts first.
		if (s1Len > s2Len) {
			return -1;
		} else if (s1Len < s2Len) {
			return 1;
		} else {
			// same length - order? it is irrelevant -
			// nondeterministic should be fine
			return 0;
		}
	}
}
