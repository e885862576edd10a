/*
 * Realizes a sorted subset of a set by sorting tuple values in the parent OrderedSet and keeping
 * the first limit tuples. NaN values are skipped and not counted, and tuples tied with the last
 * kept value are also kept. getSetAxis sets the creditAccountUsed flag when any of three axes
 * names an account whose BalanceType is "Credit". processResults reads that flag, inverts the sort
 * direction only while sortResults runs, and then restores it. Without a limit, every tuple is
 * returned in sorted order, or in original order when sorting yields no results array.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.util.ArrayUtil;

public class SortedSubSet extends OrderedSet {
	protected Number limit;
	/**
	 * Set to true by getSetAxis once an examined axis holds a Credit account, and read only by
	 * processResultForBalanceType.
	 */
	protected boolean creditAccountUsed; 

	public SortedSubSet(MDXSet set, Expression expr, SortOrder sort, Number limit) {
		super(set, expr, sort, true);
		// With no order given, ascending BASC is the default, so the credit inversion always has a
		// direction to flip.
		if (sort == null) {
			sortOrder = SortOrder.BASC;
		}
		this.limit = limit;
	}

	@Override
	protected IndexAxis getSetAxis(QueryContext context, IndexAxis scopeAxis) {
		IndexAxis axis = super.getSetAxis(context, scopeAxis);

		QueryCube cube = context.getCube();
		Property balanceProp = PropertyFactory.getInstance().find("BalanceType");
		int balancePropId = balanceProp.getId();

		// One axis holding a Credit account is enough; exprAxis, an inherited field, is read only
		// after super.getSetAxis has returned.
		if (usesCreditAccount(axis, cube, balancePropId) ||
				usesCreditAccount(exprAxis, cube, balancePropId) ||
				usesCreditAccount(scopeAxis, cube, balancePropId))
			creditAccountUsed = true;
		return axis;
	}

	protected boolean usesCreditAccount(IndexAxis axis, QueryCube cube, int balancePropId) {
		// A null or wholly ignored axis cannot contribute, and neither can an axis without the
		// account dimension.
		if (axis == null || axis.isIgnoreEntireAxis()) return false;

		int acctIdx = cube.getAccountIdx();
		// axisAcctIdx is the account dimension's position within this axis. Each tuple's member
		// index at that position is turned into a cube member id, and that id's BalanceType value
		// is looked up. The first "Credit" found returns true.
		int axisAcctIdx = ArrayUtil.indexOf(axis.getCubeDimIdxs(), acctIdx);
		if(axisAcctIdx < 0)
			return false;

		MemberPropertyValueFactory.MPVs acctMPVs = cube.getMPVs(acctIdx);
		int tupleCount = axis.getLength();
		for (int i = 0; i < tupleCount; i++) {
			int mbrIdx = axis.getMemberIdx(axisAcctIdx, i);
			int mbrId = cube.getMemberId(acctIdx, mbrIdx);
			MemberPropertyValue balanceTypeMPV = acctMPVs.find(new MemberID(mbrId), balancePropId, null);
			if (balanceTypeMPV != null && "Credit".equals(balanceTypeMPV.getValue())) return true;
		}
		return false;
	}

	/**
	 * When a credit account is involved the sort direction is inverted in place; processResults
	 * restores it after sorting. The solution itself is returned unchanged.
	 */
	protected MDVector processResultForBalanceType(MDVector solution) {
		if (creditAccountUsed) {
			if (this.sortOrder == SortOrder.BASC) {
				sortOrder = SortOrder.BDESC;
			} else if (this.sortOrder == SortOrder.BDESC) {
				sortOrder = SortOrder.BASC;
			} else if (this.sortOrder == SortOrder.ASC) {
				sortOrder = SortOrder.DESC;
			} else if (this.sortOrder == SortOrder.DESC) {
				sortOrder = SortOrder.ASC;
			}
		}
		return solution;
	}

	@Override
	protected VarIntArray processResults(MDVector solution) {

		// Saved before the inversion so that the finally block puts back the configured order even
		// if sortResults throws; otherwise the next call would invert an already inverted order.
		SortOrder originalOrder = sortOrder;
		solution = processResultForBalanceType(solution);

		IndexedValue[] results;
		try {
			results = sortResults(solution);
		} finally {
			sortOrder = originalOrder;
		}

		int tupleCount = solution.size();
		VarIntArray viaTupleIdxs = new VarIntArray(tupleCount);

		if (limit != null) {
			limitResults(solution, results, viaTupleIdxs);
		} else {
			// A null results array means no sorting took place, so the tuples keep their original
			// positions 0 to tupleCount-1.
			if(results != null){
				for (IndexedValue idxVal : results) {
					viaTupleIdxs.add(idxVal.index);
				}
			} else{
				for (int i = 0; i < tupleCount; i++) {
					viaTupleIdxs.add(i);
				}
			}
		}
		return viaTupleIdxs;
	}

	/**
	 * Takes the first idxLimit non-NaN tuples in sorted order, and each NaN raises idxLimit by one
	 * so it is not counted. Example: limit 2, sorted values [5, NaN, 3, 3, 1]: 5 is kept, NaN
	 * raises the limit to 3, and the first 3 is kept. The loop ends at idx 3 with val 3, and
	 * addDuplicateValues then adds the second 3 and stops at 1, giving three tuples.
	 */
	protected void limitResults(MDVector solution, IndexedValue sortedResults[], VarIntArray validTupleIdxs) {
		int tupleCount = solution.size();
		int idxLimit = limit.intValue();
		int idx = 0;
		double val = 0;

		for (; (idx < idxLimit) && (idx < tupleCount); idx++) {
			int sortedIdx = idx;

			if(sortedResults != null){
				sortedIdx = sortedResults[idx].index;
			}
			val = solution.get(sortedIdx);
			if (Double.isNaN(val)) {
				idxLimit++;
			} else {
				validTupleIdxs.add(sortedIdx);
			}
		}
		// val is the last value read, so tuples tied with the final kept one are appended,
		// starting at the first position not yet visited.
		addDuplicateValues(solution, sortedResults, validTupleIdxs, idx, val);
	}

	/**
	 * Appends tuples from sorted position idx onward while their value equals val exactly, and
	 * stops at the first difference. A NaN val adds nothing, because NaN never compares equal.
	 */
	protected void addDuplicateValues(MDVector solution, IndexedValue sortedResults[], VarIntArray validTupleIdxs, int idx, double val) {
		int tupleCount = solution.size();

		for (; idx < tupleCount; idx++) {
			int sortedIdx = idx;
			if(sortedResults != null){
				sortedIdx = sortedResults[idx].index;
			}
			double newValue = solution.get(sortedIdx);

			if (newValue != val) {
				break;
			}
			validTupleIdxs.add(sortedIdx);
		}
	}
}
