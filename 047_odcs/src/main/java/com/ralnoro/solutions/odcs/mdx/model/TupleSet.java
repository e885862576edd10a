/*
 * Holds tuples that share one dimensionality and turns them into an IndexAxis of member indexes,
 * with one row per dimension and one column per tuple in insertion order. Tuples are checked for a
 * compatible dimensionality as they are added, and gatherSubQueries realizes the set at once and
 * wraps the resulting axis in a SubQuery.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.mdx.MDXException;
import com.ralnoro.solutions.odcs.mdx.interpreter.Dimensionality;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TupleSet extends MDXSet
{
	private List<Tuple> tuples;

	public TupleSet(Dimensionality dimensionality)
	{
		super(dimensionality);
		tuples = new LinkedList<Tuple>();
	}

	public TupleSet(Dimensionality dimensionality, int tupleCount)
	{
		super(dimensionality);
		// Presizes the list when the number of tuples is known ahead of time.
		tuples = new ArrayList<Tuple>(tupleCount);
	}

	public List<Tuple> getTuples()
	{
		return tuples;
	}

	public void add(Tuple tuple)
	{
		// An incompatible tuple is never stored: it raises MDXException and the list is left as it
		// was.
		if (tuple.getDimensionality().isCompatibleWith(getDimensionality()))
		{
			tuples.add(tuple);
		} else
		{
			throw new MDXException("Failed to add new tuple: " + tuple + ". Incompatible dimensionality.");
		}
	}

	@Override
	public SubQuery gatherSubQueries(QueryContext context, IndexAxis scopeAxis)
	{
		return new SubQuery(realize(context, scopeAxis));
	}

	@Override
	public IndexAxis realize(QueryContext context, IndexAxis scope)
	{
		// An empty set realizes to null, which SuperSet.realize skips when it concatenates its
		// parts.
		if (tuples.isEmpty())
			return null;

		// Without a scope axis the ordinal stays -1.
		int ordinal = -1;
		int[] cubeDimIdxs = getDimensionality().getDimensionIndexes();
		// For example, 3 tuples over 2 dimensions give a 2 by 3 array, where mbrIdxs[d][t] is the
		// index of tuple t's member on dimension d.
		int[][] mbrIdxs = new int[cubeDimIdxs.length][tuples.size()];
		int tupleIdx = 0;
		for (Tuple tuple : tuples)
		{
			Member[] members = tuple.getMembers();
			// Member i of each tuple fills the row of dimension i.
			for (int i = 0; i < members.length; i++)
			{
				mbrIdxs[i][tupleIdx] = members[i].getIndex();
			}
			tupleIdx++;
		}
		if (scope != null)
		{
			ordinal = scope.getMDXAxisOrdinal();
		}
		IndexSet[] excludeMbrIdxs = null;

		IndexAxis axis = new IndexAxis(ordinal, cubeDimIdxs, mbrIdxs, excludeMbrIdxs);
		return axis;
	}

}
