/*
 * Wraps a copy of an int array of cell indexes so it can act as a value key, with equality by
 * contents and a hash that is the product of the entries.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Arrays;

public class CellIndexAddress
{
	int[] indexes;

	public CellIndexAddress(int[] indexes)
	{
		this.indexes = new int[indexes.length];
		// Copying means later changes to the caller's array cannot change this key's equality or
		// hash.
		System.arraycopy(indexes, 0, this.indexes, 0, indexes.length);
	}

	public boolean equals(Object rhs)
	{
		if(rhs == this)
		{
			return true;
		}
		if(rhs instanceof CellIndexAddress == false)
		{
			return false;
		}
		CellIndexAddress casted = (CellIndexAddress)rhs;
		return Arrays.equals(this.getIndexes(), casted.getIndexes());
	}

	public int hashCode()
	{
		int rtn = 1;
		for(int i = 0; i < indexes.length; ++i)
		{
			// Example: [2,3] and [3,2] both hash to 6, and any zero entry gives 0; such keys share
			// a hash but are equal only when contents match.
			rtn *= indexes[i];
		}
		return rtn;
	}

	public String toString()
	{
		StringBuffer rtn = new StringBuffer();
		rtn.append('[');
		for(int i = 0; i < indexes.length; ++i)
		{
			if(i != 0)
			{
				rtn.append(',');
			}
			rtn.append(indexes[i]);
		}
		rtn.append(']');
		return rtn.toString();
	}

	public int[] getIndexes(){ return this.indexes; }
}
