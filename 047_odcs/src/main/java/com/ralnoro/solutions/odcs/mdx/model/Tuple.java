package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.mdx.interpreter.Dimensionality;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

import java.util.List;

/**
 * A Tuple is an ordered collection of members together with the dimensionality
 * that describes the dimensions of those members.
 */

public class Tuple implements AsTuple, AsMDXSet, Element
{

	/**
	 * Shared empty array, used only by EMPTY_TUPLE.
	 */
	private static final Member[] EMPTY_MEMBER_ARRAY = new Member[0];

	/**
	 * return this for zero-dimensional tuples
	 */
	private static final Tuple EMPTY_TUPLE = new Tuple(Dimensionality.EMPTY_DIMS, EMPTY_MEMBER_ARRAY);

	private Dimensionality dims;
	private Member[] members;

	/**
	 * The varargs array is stored as it is, so later changes by the caller show through.
	 */
	public Tuple(Dimensionality dims, Member... mbrs)
	{
		this.dims = dims;
		this.members = mbrs;
	}

	public Dimensionality getDimensionality()
	{
		return dims;
	}
	
	public Member[] getMembers()
	{
		return members;
	}

	@Override
	public Tuple asTuple()
	{
		return this;
	}

	public IndexAxis realize(QueryContext context, IndexAxis scope) {
		// Realizes as a one-tuple TupleSet.
		MDXSet mdxSet = asMDXSet(context);
		return mdxSet.realize(context,scope);
	}
	
	@Override
	public MDXSet asMDXSet(QueryContext context)
	{
		TupleSet set = new TupleSet(dims);
		set.add(this);
		return set;
	}

	/**
	 * Create dims and member array for the single-member case.
	 */
	private static Tuple instanceOf(Member member)
	{
		// The dimensionality is built from the member's own dimension index.
		return new Tuple(new Dimensionality(member.getDimensionIndex()), member);
	}

	/**
	 * A single member gets a dimensionality built from its own dimension;
	 * otherwise the given dimensionality is used.
	 */
	public static Tuple instanceOf(Dimensionality dimensionality, Member... members)
	{
		switch (members.length)
		{
			case 1:
				// With one member, the given dimensionality is ignored.
				return instanceOf(members[0]);
			default:
				return new Tuple(dimensionality, members);
		}
	}

	public static Tuple instanceOf(List<Member> members)
	{
		int len = members.size();

		// An empty list always returns the same shared instance.
		if (len == 0)
			return EMPTY_TUPLE;

		Member[] mbrs = members.toArray(new Member[len]);
		// The dimensionality is derived from the members, so the caller does not supply it.
		Dimensionality dimensionality = Dimensionality.instanceOf(mbrs);

		return instanceOf(dimensionality, mbrs);
	}

}
