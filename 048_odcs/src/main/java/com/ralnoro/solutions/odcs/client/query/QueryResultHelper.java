/*
 * Wraps one query result, keeping its MDX query and its solution vector so callers can turn a
 * crossing into values and members. A crossing holds one tuple index per axis. getMDXMembers
 * flattens that crossing into a member list: the chosen tuple's members for each axis in axis
 * order, with the slicer members added last when asked. getMemberIds and getIndexForDimType both
 * build on that list. getDimensionTypes follows the same axes-then-slicer order, while
 * getDimTypeToMemberMap gathers every member of every slicer and axis tuple.
 */
package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class QueryResultHelper {
	private MDXQuery query;

	private MDVector solution;

	public QueryResultHelper(QueryResult queryResult) {
		query = queryResult.getMdxQuery();
		solution = queryResult.getSolution();
	}

	/**
	 * The result follows the getMDXMembers order. For example, crossing {2, 0} gives tuple 2's
	 * members on axis 0, then tuple 0's members on axis 1, then the slicer members if
	 * includeSlicer is true.
	 */
	public MemberID[] getMemberIds(int[] crossing, boolean includeSlicer) {
		MDXMember[] mdxMembers = getMDXMembers(crossing, includeSlicer);
		MemberID[] memberIDs = new MemberID[mdxMembers.length];
		for (int i = 0; i < mdxMembers.length; i++) {
			memberIDs[i] = mdxMembers[i].getMemberId();
		}
		return memberIDs;
	}

	/**
	 * Counts the tuples on each axis, so axes holding 3 and 4 tuples give {3, 4}.
	 */
	public int[] getCardinalities() {
		int[] cardinalities = new int[query.getAxes().length];
		for (int i = 0; i < cardinalities.length; i++) {
			cardinalities[i] = query.getAxes()[i].getTuples().length;
		}
		return cardinalities;
	}

	/**
	 * The crossing goes to the solution vector unchanged.
	 */
	public double getValue(int[] crossing) {
		return solution.get(crossing);
	}

	/**
	 * Gets the mapping of DimensionTypeID to Sets of MemberIDs.
	 */
	public Map getDimTypeToMemberMap() {
		Map result = new HashMap();
		MDXAxis[] axes = query.getAxes();
		MDXSlicer slicer = query.getSlicer();
		MDXTuple[][] tuples = null;

		// When a slicer exists, it takes slot 0 and offset shifts each axis down one slot. With
		// two axes, that gives slicer, axis 0, axis 1.
		int offset = 0;
		if (slicer != null) {
			// slicer tuples take the first slot, the axes follow
			tuples = new MDXTuple[axes.length + 1][];
			tuples[0] = slicer.getTuples();
			offset = 1;
		} else {
			tuples = new MDXTuple[axes.length][];
		}

		for (int i = 0; i < axes.length; i++) {
			tuples[i + offset] = axes[i].getTuples();
		}

		for (int i = 0; i < tuples.length; i++) {
			for (int j = 0; j < tuples[i].length; j++) {
				MDXMember[] members = tuples[i][j].getMembers();
				for (int k = 0; k < members.length; k++) {
					// Each dimension type gets its set the first time it is met. Because the set
					// ignores repeats, a member shared by several tuples is stored once.
					Set s = (Set) result.get(members[k].getDimensionTypeId());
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

	/**
	 * Provides the index of the specified dimension type among the members of
	 * a crossing.
	 * 
	 * @param dimTypeID
	 * @param includeSlicer
	 *            Should the slicer be taken into account when calculating the
	 *            index.
	 * @return Index of the dimension type, or -1 if the dimension type is
	 *         absent.
	 */
	public int getIndexForDimType(int dimTypeID, boolean includeSlicer) {
		// An all-zero crossing takes tuple 0 of every axis, so the index comes from the member
		// layout of those first tuples. With includeSlicer, the slicer members are counted after
		// all axis members.
		MDXMember[] mdxMembers = getMDXMembers(new int[query.getAxes().length],
				includeSlicer);
		for (int i = 0; i < mdxMembers.length; i++) {
			if (mdxMembers[i].getDimensionTypeId().getId() == dimTypeID) {
				return i;
			}
		}
		return -1;
	}

	public DimensionTypeID[] getDimensionTypes() {
		ArrayList<DimensionTypeID> dimensionTypes = new ArrayList<DimensionTypeID>();
		MDXAxis[] axes = query.getAxes();
		for (int i = 0; i < axes.length; i++) {
			MDXTuple[] tuples = axes[i].getTuples();
			// An axis with no tuples adds no dimension types.
			if (tuples == null || tuples.length <= 0) {
				continue;
			}
			MDXTuple currentTuple = tuples[0];
			MDXMember[] currentMembers = currentTuple.getMembers();
			for (int j = 0; j < currentMembers.length; j++) {
				MDXMember currentMember = currentMembers[j];
				dimensionTypes.add(currentMember.getDimensionTypeId());
			}
		}
		if (query.getSlicer() != null) {
			MDXTuple currentTuple = query.getSlicer().getTuple();
			MDXMember[] currentMembers = currentTuple.getMembers();
			for (int i = 0; i < currentMembers.length; i++) {
				MDXMember currentMember = currentMembers[i];
				dimensionTypes.add(currentMember.getDimensionTypeId());
			}
		}
		DimensionTypeID[] result = new DimensionTypeID[dimensionTypes.size()];
		result = dimensionTypes.toArray(result);
		return result;
	}

	private MDXMember[] getMDXMembers(int[] crossing, boolean includeSlicer) {
		MDXAxis[] axes = query.getAxes();
		MDXSlicer slicer = query.getSlicer();

		MDXMember[] slicerMembers = null;
		if (slicer != null) {
			slicerMembers = slicer.getTuple().getMembers();
		}
		ArrayList<MDXMember> members = new ArrayList<MDXMember>();
		// crossing[i] picks the tuple on axis i, and the crossing's length sets how many axes are
		// read.
		for (int i = 0; i < crossing.length; i++) {
			members.addAll(Arrays.asList(axes[i].getTuples()[crossing[i]]
					.getMembers()));
		}
		if (includeSlicer && slicerMembers != null) {
			members.addAll(Arrays.asList(slicerMembers));
		}
		return members.toArray(new MDXMember[members.size()]);
	}
}
