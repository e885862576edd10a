/*
 * Variant of SortedSubSet in which the limit is a running sum: non-NaN tuples are taken in sorted
 * order until their total reaches the limit, then ties with the last taken value are added.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.client.MDVector;

public class SortedSumSet extends SortedSubSet {
	public SortedSumSet(MDXSet set, Expression expr, SortOrder sort, Number limit) {
		super(set, expr, sort, limit);
	}

	@Override
	protected void limitResults(MDVector solution, IndexedValue sortedResults[], VarIntArray validTupleIdxs) {
		int tupleCount = solution.size();
		int idx = 0;
		int sortedIdx = 0;

		double val = 0;
		double total = 0;
		double sumLimit = limit.doubleValue();

		for (; idx < tupleCount; idx++) {
			sortedIdx = idx;
			if(sortedResults != null){
				sortedIdx = sortedResults[idx].index;
			}

			val = solution.get(sortedIdx);
			if (Double.isNaN(val)) {
				continue;
			}

			// With a zero limit, only non-positive values are taken, and the first positive value
			// ends the walk.
			if ((sumLimit == 0) && (val > 0)) break;

			validTupleIdxs.add(sortedIdx);
			total += val;

			// Advancing idx keeps addDuplicateValues from re-adding the tuple just taken. Example:
			// limit 10, values [6, 5, 5, 2] take 6 and 5 (total 11), then the second 5 is added as
			// a tie. If the total never reaches the limit, idx ends at tupleCount and no ties are
			// added.
			if (total >= sumLimit) {
				idx++;
				break;
			}
		}
		//if we have one or more lagging duplicate values of the last improving solution add them to the solution
		addDuplicateValues(solution, sortedResults, validTupleIdxs, idx, val);
	}
}
