/*
 * Compresses the positions of facts that belong to one member into runs of consecutive positions
 * and later expands them into a BitSet. Positions must arrive through set in ascending order, and
 * complete must be called before get or cardinality, because the open run is only added to runs at
 * that point. For example, set 3, 4, 5, 9 then complete gives the runs 3..5 and 9, a cardinality
 * of 4, and bits 3, 4, 5 and 9.
 */
package com.ralnoro.solutions.odcs.fact;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

class FactRunMemberIndex extends MemberIndex {
	/**
	 * The open run, with -1 for none; expect is the position that would extend it.
	 */
	private int start = -1;
	private int end = -1;
	private int expect = -1;

	private ArrayList<FactRun> runs = new ArrayList<FactRun>();

	/**
	 * Represents a run of consecutive fact positions for the member
	 */
	private class MultiFactRun implements FactRun {
		private int start;
		private int end;

		public MultiFactRun(int start, int end) {
			this.start = start;
			this.end = end;
		}

		public int getStart() {
			return this.start;
		}

		public int getEnd() {
			return this.end;
		}

		public void setStart(int start) {
			this.start = start;
		}

		public void setEnd(int end) {
			this.end = end;
		}
	}

	private class UniFactRun implements FactRun {
		public int pos;

		public UniFactRun(int value) {
			this.pos = value;
		}

		public int getStart() {
			return this.pos;
		}

		public int getEnd() {
			return this.pos;
		}

		public void setStart(int value) {
			this.pos = value;
		}

		public void setEnd(int value) {
			this.pos = value;
		}
	}

	public FactRunMemberIndex() {
	}

	@Override
	public MemberIndex set(int idx) {
		// Any idx other than end + 1 closes the run. A repeated position therefore starts a new
		// one-fact run, and cardinality counts it twice.
		if (start == -1 && end == -1) {
			start = idx;
			end = idx;
			expect = end + 1;
		} else if (idx != expect) {
			// complete this run
			FactRun fr = (start == end) ? new UniFactRun(start)
					: new MultiFactRun(start, end);
			runs.add(fr);

			// initialize a new run because expect/next last address didn't match
			// rule
			start = idx;
			end = idx;
			expect = end + 1;
		} else {
			end++;
			expect++;
		}

		return this;
	}

	@Override
	public void complete() {
		if ((start != -1) && (end != -1)) {
			FactRun fr = (start == end) ? new UniFactRun(start)
					: new MultiFactRun(start, end);
			runs.add(fr);
		}
	}

	@Override
	public int cardinality() {
		int cardinality = 0;

		Iterator<FactRun> iter = runs.iterator();

		while (iter.hasNext()) {
			FactRun fr = iter.next();

			cardinality += fr.getEnd() - fr.getStart() + 1;
		}

		return cardinality;
	}

	@Override
	public long size() {
		// Rough size estimate of 64 per run plus a fixed 160; for example, 2 runs give 288.
		return runs.size() * 64 + 96 + 64;
	}

	public boolean get(BitSet b) {
		Iterator<FactRun> iter = runs.iterator();

		while (iter.hasNext()) {
			FactRun fr = iter.next();

			int start = fr.getStart();
			// BitSet.set takes an exclusive upper bound, so the run end is raised by one.
			int end = fr.getEnd() + 1;

			b.set(start, end);
		}

		return true;
	}

	public void clear() {
		runs.clear();
		start = -1;
		end = -1;
		expect = -1;
	}
}
