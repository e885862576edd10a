/*
 * Reads a query result through the MDX query that produced it. A crossing holds one tuple index
 * per axis, and the helper maps it to the solution value, the member ids or the dimension types.
 * Member lookups go through getMDXMembers, which takes the first member of the chosen tuple on
 * each axis and can append the slicer's members after them.
 */
package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class QueryResultHelper {
	private MDXQuery query;
	private MDVector solution;

	/**
	 * Create a helper class to get results from a QueryResult.
	 * @param queryResult
	 */
	public QueryResultHelper(QueryResult queryResult) {
		// The query and solution are captured once here, so later setters on the result do not
		// reach this helper.
		query = queryResult.getMdxQuery();
		solution = queryResult.getSolution();
	}

	public MemberID[] getMemberIds(int[] crossing, boolean includeSlicer) {
		MDXMember[] mdxMembers = getMDXMembers(crossing, includeSlicer);
		MemberID[] memberIDs = new MemberID[mdxMembers.length];
		for (int i=0; i<mdxMembers.length; i++)
			memberIDs[i] = mdxMembers[i].getMemberId();
		return memberIDs;
	}

	public int[] getCardinalities() {
		// One entry per axis, not counting the slicer: the tuple count on that axis, which gives
		// the valid index range for that position of a crossing.
		int[] cardinalities = new int[query.getAxes().length];
		for (int i=0; i<cardinalities.length; i++)
			cardinalities[i] = query.getAxes()[i].getTuples().length;
		return cardinalities;
	}

	public double getValue(int[] crossing) {
		return solution.get(crossing);
	}

	public Map getDimTypeToMemberMap() {
		Map result = new HashMap();
		MDXAxis[] axes = query.getAxes();
		MDXSlicer slicer = query.getSlicer();
		// Slot 0 holds the slicer's tuples and slots 1 onward hold the axes' tuples. Every member
		// of every tuple is collected, not only the first, into one set per dimension type.
		MDXTuple[][] tuples = new MDXTuple[axes.length+1][];
		tuples[0] = slicer.getTuples();
		for (int i=0; i<axes.length; i++)
			tuples[i+1] = axes[i].getTuples();
		for (int i=0; i<tuples.length; i++) {
			for (int j=0; j<tuples[i].length; j++) {
				MDXMember[] members = tuples[i][j].getMembers();
				for (int k=0; k<members.length; k++) {
					Set s = (Set)result.get(members[k].getDimensionTypeId());
					if (s == null) {
						s = new HashSet();
						result.put(members[k].getDimensionTypeId(), s);
					}
					s.add(members[k].getMemberId());
				}
			}
		}
		return result;
	}

	public int getIndexForDimType(int dimTypeID, boolean includeSlicer) {
		// An all-zero crossing picks the first tuple on each axis, so positions are read from
		// those tuples; slicer positions come after the axes.
		MDXMember[] mdxMembers = getMDXMembers(new int[query.getAxes().length], includeSlicer);
		for (int i=0; i<mdxMembers.length; i++) {
			if (mdxMembers[i].getDimensionTypeId().getId() == dimTypeID)
				return i;
		}
		return -1;
	}

	public DimensionTypeID[] getDimensionTypes(boolean includeSlicer) {
		MDXMember[] mdxMembers = getMDXMembers(new int[query.getAxes().length], includeSlicer);
		DimensionTypeID[] result = new DimensionTypeID[mdxMembers.length];
		for (int i=0; i<mdxMembers.length; i++)
			result[i] = mdxMembers[i].getDimensionTypeId();
		return result;
	}


	// -------------------
	// Private Methods
	// -------------------

	private MDXMember[] getMDXMembers(int[] crossing, boolean includeSlicer) {
		MDXAxis[] axes = query.getAxes();
		MDXSlicer slicer = query.getSlicer();
		MDXMember[] slicerMembers = slicer.getTuple().getMembers();
		MDXMember[] members;
		if (includeSlicer)
			members = new MDXMember[axes.length+slicerMembers.length];
		else
			members = new MDXMember[axes.length];
		// Fills one slot per crossing entry, so the crossing needs one index per axis; for
		// crossing {2, 0}, slot 0 is the first member of tuple 2 on axis 0.
		for (int i=0; i<crossing.length; i++) {
			members[i] = axes[i].getTuples()[crossing[i]].getMembers()[0];
		}
		if (includeSlicer) {
			for (int i=0; i<slicerMembers.length; i++)
				members[i+axes.length] = slicerMembers[i];
		}
		return members;

	}
}
