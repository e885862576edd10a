package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;
import java.util.Arrays;

public class SegmentList {

	SegmentEntry head;
	SegmentEntry tail;

	/**
	 * The first entry sets both head and tail; later ones extend the tail.
	 */
	void addLast(Segment segment) {
		if (head == null) {
			tail = head = new SegmentEntry();
		} else {
			tail.next = new SegmentEntry();
			tail = tail.next;
		}
		tail.segment = segment;
	}

	Segment find(Segment s) {
		for (SegmentEntry se = head; se != null; se = se.next) {
			if (se.segment.equals(s)) {
				return se.segment;
			}
		}
		return null;
	}

	void addFirst(Segment segment) {
		if (head == null) {
			tail = head = new SegmentEntry();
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

	/**
	 * addSorted should only be used when building the list of segments. Using
	 * it after sort() produces undefined results, by which I mean it may produce
	 * sorted results but not necessarily. sort() is reorganizing the elements
	 * such that a sorted sequence of elements can be built using addFirst and
	 * addLast.
	 */
	void addSorted(Segment segment) {
		// prev ends at the last entry not after segment, so equal segments go after existing ones.
		SegmentEntry prev = null;
		for (SegmentEntry se = head; se != null; se = se.next) {
			if (segment.compareTo(se.segment) >= 0) {
				prev = se;
			} else {
				break;
			}
		}
		if (prev == null) {
			addFirst(segment);
		} else if (prev.segment.equals(tail.segment)) {
			addLast(segment);
		} else {
			addAfter(prev, segment);
		}
	}

	void sort() {
		ArrayList<Segment> al = new ArrayList();
		for (SegmentEntry se = head; se != null; se = se.next) {
			al.add(se.segment);
		}

		Segment[] sv = new Segment[al.size()];
		sv = al.toArray(sv);
		// Arrays.sort is stable, so segments comparing as 0 keep their list order.
		Arrays.sort(sv);
		tail = null;
		head = null;
		for (int i = 0; i < sv.length; i++) {
			addLast(sv[i]);
		}
	}

	/**
	 * Marks the segment with the same id as -999 and shifts larger ids down by one to close the
	 * gap; returns how many shifted.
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
