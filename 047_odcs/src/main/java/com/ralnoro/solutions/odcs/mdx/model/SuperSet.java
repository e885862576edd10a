package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Ordered union of member, tuple and set operands; consecutive tuples and members are grouped into
 * one shared TupleSet.
 */
public class SuperSet extends MDXSet
{
	List<MDXSet>	setList	= new LinkedList<MDXSet>();

	/**
	 * This attribute is used to produce a new tuple set after interleaved different types of
	 * mdxSets.  For example, a SuperSet consisting of an indexedSet, then a tupleSet,
	 * then another indexedSet will be contained in an instance property, the groups of
	 * tuples in the middle of the SuperSet will be put together in a single tupleSet found in the 
	 * superSet.
	 */
	TupleSet		currTupleSet;

	public SuperSet()
	{
		super(null);
	}

	@Override
	public MDXSet asMDXSet(QueryContext cubeContext)
	{
		// A single operand is returned directly, so there is no wrapper around a lone set.
		if (setList.size() == 1)
		{
			return setList.get(0);
		} else
		{
			return this;
		}
	}

	/**
	 * This is the staging method used to coerce an object to MDXSet prior to calling
	 * an explicitly typed method resident in this class...
	 * 
	 */
	public MDXSet add(AsMDXSet asMDXSet, QueryContext cube)
	{
		// Member is checked before MDXSet and Tuple, so a member always goes through the tuple
		// path.
		if (asMDXSet instanceof Member)
		{
			return add((Member) asMDXSet);
		} else if (asMDXSet instanceof MDXSet)
		{
			return add((MDXSet) asMDXSet);
		} else if (asMDXSet instanceof Tuple)
		{
			return add((Tuple) asMDXSet);
		} else
		{
			return add(asMDXSet.asMDXSet(cube));
		}
	}

	protected MDXSet add(Tuple tuple)
	{
		// A new TupleSet is started only after a set operand has reset currTupleSet. For example,
		// tuple, tuple, set, tuple gives three entries: TupleSet(2), set, TupleSet(1).
		if (currTupleSet == null)
		{
			// The group takes the first tuple's dimensionality, so later tuples in the same group
			// must be compatible with it or TupleSet.add throws.
			currTupleSet = new TupleSet(tuple.getDimensionality());
			addImpl(currTupleSet);
		}
		currTupleSet.add(tuple);
		return this;
	}

	protected MDXSet add(Member member)
	{
		Tuple tuple = member.asTuple();
		return add(tuple);
	}

	public MDXSet add(MDXSet set)
	{
		// Closes the current tuple group so tuples added after this set go into a new TupleSet and
		// keep their order.
		currTupleSet = null;
		return addImpl(set);
	}

	protected MDXSet addImpl(MDXSet set)
	{
		// The first operand added decides the dimensionality of the whole SuperSet.
		if (getDimensionality() == null)
		{
			setDimensionality(set.getDimensionality());
		}
		setList.add(set);
		return this;
	}

	@Override
	public boolean isSubQueryRequired()
	{
		for (MDXSet set : setList)
		{
			if (set.isSubQueryRequired())
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public SubQuery gatherSubQueries(QueryContext context, IndexAxis scopeAxis)
	{
		int i = 0;
		// One slot per operand, in list order.
		SubQuery[] subQueries = new SubQuery[setList.size()];
		for (MDXSet set : setList)
		{
			subQueries[i++] = set.gatherSubQueries(context, scopeAxis);
		}
		return new SubQuery(subQueries);
	}

	@Override
	public IndexAxis realize(QueryContext context, IndexAxis scope)
	{
		int ordinal = 0;
		if (scope != null)
		{
			ordinal = scope.getMDXAxisOrdinal();
		}
		int tupleCount = 0;
		int[] cubeDimIdxs = getDimensionality().getDimensionIndexes();

		/*
		 * Realize each sub set into its member index arrays
		 */
		List<int[][]> tuples = new ArrayList<int[][]>();
		for (MDXSet set : setList)
		{
			IndexAxis setAxis = set.realize(context, scope);
			// The flag is set if any operand reports it, even one that realizes to null.
			if (set.isModifiedWhenRealized())
			{
				setModifiedWhenRealized(true);
			}
			// Null, that is empty, operands add no tuples and are skipped.
			if (setAxis == null)
			{
				continue;
			}
			int[][] mbrIdxs = new int[cubeDimIdxs.length][];
			for (int i = 0; i < cubeDimIdxs.length; i++)
			{
				mbrIdxs[i] = setAxis.getDimMemberIdxs(i);
			}
			// Sums the tuples over all operands. For example, 3 and 2 give 5 columns in
			// allMbrIdxs.
			tupleCount += setAxis.getLength();
			tuples.add(mbrIdxs);
		}
		// Returns null when every operand was empty or null, the same as TupleSet does for an
		// empty set.
		if (tupleCount == 0)
		{
			return null;
		}
		/*
		 * Concatenate the member indexes of all sub sets, dimension by dimension
		 */
		int[][] allMbrIdxs = new int[cubeDimIdxs.length][tupleCount];
		int tupleIdx = 0;
		for (int[][] tupleSubSet : tuples)
		{
			for (int i = 0; i < tupleSubSet.length; i++)
			{
				System.arraycopy(tupleSubSet[i], 0, allMbrIdxs[i], tupleIdx, tupleSubSet[i].length);
			}
			// Advances by the length of the first dimension. This assumes every dimension in an
			// operand has the same tuple count.
			tupleIdx += tupleSubSet[0].length;
		}
		IndexSet[] excludeMbrIdxs = null;

		IndexAxis axis = new IndexAxis(ordinal, cubeDimIdxs, allMbrIdxs, excludeMbrIdxs);
		return axis;
	}

}
