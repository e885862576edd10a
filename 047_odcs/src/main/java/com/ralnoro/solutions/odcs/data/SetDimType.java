/*
 * Entity tying a dimension type id to an ordinal position within a set; identity, hashing and
 * ordering are all based on the ordinal alone.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.util.ToIntTransform;

public class SetDimType extends Entity implements Comparable
{
	/**
	 * Pulls dimTypeId out of each entity, letting factory lookups return plain int arrays.
	 */
	public static final ToIntTransform dimTypeTransform = new ToIntTransform()
	{
		public int transform(final Object o)
		{
			return ((SetDimType)o).dimTypeId;
		}
	};

	int setId, ordinal, dimTypeId;

	protected SetDimType(){ super(); }

	public SetDimType(final int setId, final int ordinal, final int dimTypeId)
	{
		this.setId = setId;
		this.ordinal = ordinal;
		this.dimTypeId = dimTypeId;
	}

	public final int getSetId(){ return setId; }

	public final int getOrdinal(){ return ordinal; }

	public final int getDimTypeId(){ return dimTypeId; }

	public final String getPropertyName(){ return "DimensionType"; }

	public final boolean hasChanged(final SetDimType that)
	{
		assert this.setId == that.setId;
		assert this.ordinal == that.ordinal;

		if (this.dimTypeId != that.dimTypeId) return true;
		
		return false;
	}

	/**
	 * setId is ignored here, so entries of different sets with the same ordinal count as equal;
	 * comparisons only make sense within one set, as in the factory's TreeSet diff.
	 */
	public int hashCode(){ return ordinal; }
	
	public boolean equals(final Object o)
	{
		if (this==o) return true;
		if (o instanceof SetDimType)
		{
			if (this.ordinal == ((SetDimType)o).ordinal) return true;
			return false;
		}
		return false;
	}

	public int compareTo(final Object o){ return this.ordinal - ((SetDimType)o).ordinal; }
}
