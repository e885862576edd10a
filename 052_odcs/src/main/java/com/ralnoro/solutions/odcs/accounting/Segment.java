package com.ralnoro.solutions.odcs.accounting;

/**
 * A Segment is the [,] segment between two integers.
 * <p>
 * It can be attached, or  
 * equality, comparison functions based on comparing both start and end.
 * Implements an order relation for bulk operations such as sorting.
 * 
 */
public class Segment implements Comparable, Cloneable {
	private int start;
	private int end;
	private Segment attachedSegment;
	private String name;
	private int id;
	/**
	 * Constructor for Segment.
	 */
	public Segment(int start, int end) {
		this(start, end, "Segment");
	}	
	/**
	 * Constructor for Segment.
	 */
	public Segment(int start, int end, String name) {
		this.start = start;
		this.end = end;
		this.name = name;
	}	
	/**
	 * Copy of start, end, name and id. The attached segment is not copied.
	 */
	public Object clone() {
		Segment seg = new Segment(start, end, name);
		seg.setId(id);
		return seg;
	}	
	public void setId(int id) {
		this.id = id;
	}	
	public int id() {
		return id;
	}	
	/**
	 * Always attach to earliest.
	 */
	public void attachEarliest(Segment attach) {
		Segment earliest = attach;
		while(earliest.attachedSegment != null)
			earliest = earliest.attachedSegment;
		attachedSegment = earliest;
	}
	/**
	 * Find the earliest attached segment.
	 */
	public Segment earliest() {
		Segment s = this;
		while(s.attachedSegment != null)
			s = s.attachedSegment;
		return s;		
	}
	/*
	 * The pain with this is that it does not support attaching earliest.
	 */
	public void attach(Segment attach) {
		attachedSegment = attach;
	}
	/**
	 * Find the attached segment.
	 */
	public Segment attachedSegment() {
		return attachedSegment;
	}	
	public int length() {
		return end - start;
	}
	public String toString() {
		String out = name + "[" + start + "," + end + "]";
		if(attachedSegment != null)
			out += " attached to " + attachedSegment.name + "[" + attachedSegment.start + "," + attachedSegment.end + "]";
		return out;
	}	
	public int start() {
		return start;
	}

	public int end() {
		return end;
	}

	void setEnd(int newEnd) {
		end = newEnd;
	}

	void setStart(int newStart) {
		start = newStart;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		if(!(o instanceof Segment)) return false;
		Segment s = (Segment) o;
		return start == s.start && end == s.end;
	}

	/**
	 * Implement <, ==, > based on start and length properties.
	 */
	public int compareTo(Object o) {
		Segment a = this;
		Segment b = (Segment)o;
		int compare = 0;
		int start1 = a.start();
		int start2 = b.start();
		if (start1 < start2)
			compare = -1;
		else if (start1 > start2)
			compare = 1;
		else {
			int length1 = a.length();
			int length2 = b.length();
			if(length1 > length2)
				compare = -1;
			else if(length1 < length2)
				compare = 1;
		}
		return compare;
	}	
	public static void main(String[] args) {
	}
}
