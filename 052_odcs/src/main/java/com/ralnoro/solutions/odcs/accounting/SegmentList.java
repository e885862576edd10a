package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;
import java.util.Arrays;

public class SegmentList {
	// keep track of the first and last segment to avoid scanning the list
	SegmentEntry head;
	/**
	 * Both head and tail are null only when the list is empty.
	 */
	SegmentEntry tail;

	/**
	 * This method adds an entry to the end of the list.
	 * @param segment
	 */
	void addLast(Segment segment) {
		if(head == null)
			head = tail = new SegmentEntry();
		else {
			tail.next = new SegmentEntry();
			tail = tail.next;
		}
		tail.segment = segment;
	}
	/**
	 * This method finds an equal segment in the list.
	 * @param segment
	 * @return the segment in the list, or null if none is equal
	 */
	Segment find(Segment segment) {
		SegmentEntry s = head;
		while(s != null) {
			if(s.segment.equals(segment))
				return s.segment;
			s = s.next;
		}
		return null;
	}	
	/**
	 * This inserts the segment at the beginning of the list.
	 * @param segment
	 */
	void addFirst(Segment segment) {
		if(head == null)
			head = tail = new SegmentEntry();
		else {
			SegmentEntry next = new SegmentEntry();
			next.next = head;
			head = next;
		}
		head.segment = segment;
	}
	
	/**
	 * This methods inserts the segment after the specified location.
	 * @param entry
	 * @param segment
	 */
	void addAfter(SegmentEntry entry, Segment segment) {
		SegmentEntry next = new SegmentEntry();
		next.segment = segment;
		next.next = entry.next;
		entry.next = next;
	}
	
	/**
	 * Add segment to sorted linked list in correct order. 
	 * 
	 * @param segment
	 */
	void addSorted(Segment segment) {
		SegmentEntry insert = null;
		SegmentEntry s = head;
		while(s != null) {
			if(segment.compareTo(s.segment) < 0)
				break;
			insert = s;
			s = s.next;
		}
		if(insert == null)
			addFirst(segment);
		else if(insert.segment.equals(tail.segment))
			addLast(segment);
		else
			addAfter(insert,segment);
	}	
	/**
	 * Using the Segment comparator, sort this segment list.
	 *
	 */
	void sort() {
		ArrayList list = new ArrayList();
		SegmentEntry e = head;
		while(e != null) {
			list.add(e.segment);
			e = e.next;
		}
		int n = list.size();
		Segment[] array = (Segment[])list.toArray(new Segment[n]);
		// Arrays.sort is stable, so equal segments keep their relative order.
		Arrays.sort(array);
		// Rebuilt from scratch; the old entries are dropped.
		tail = null;
		head = null;
		for(int i = 0; i < n; i++)
			addLast(array[i]);
	}
	/**
	 * Marks segments with the id of the given segment as removed (-999)
	 * and decreases every larger id by one.
	 * @param segment
	 * @return number of ids decreased
	 */
	 int decreaseIds(Segment segment) {
		int n = 0;
		int find = segment.id();
		SegmentEntry node = head;
		while(node != null) {
			Segment s = node.segment;
			int id = s.id();
			if(id == find)
				s.setId(-999);
			else if(id > find) {
				s.setId(id-1);
				n++;
			}
			node = node.next;
		}
		return n;
	}
	 /**
	  * Quick dump of segment list to System out prints.
	  *
	  */
	void dump() {
		SegmentEntry node = head;
		while(node != null) {
			System.out.println(node.segment);
			node = node.next;
		}		
	}
}
