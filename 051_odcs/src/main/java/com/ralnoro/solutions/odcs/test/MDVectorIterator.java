package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.MDVector;

import java.util.Iterator;

/**
 * Iterates over all index combinations of a multi dimensional vector.
 * 
 */
public class MDVectorIterator implements Iterator
{

	/**
	 * Current odometer position; the last dimension changes fastest.
	 */
	int currentIndexes[];
	int cardinalities[];

	public MDVectorIterator(MDVector mdVector)
	{
		cardinalities = mdVector.getDimCardinalities();
		currentIndexes = new int[cardinalities.length];
		// to help in next(), we need to assume previous index has been set to -1
		currentIndexes[cardinalities.length - 1] = -1;
	}

	public void remove()
	{
		throw new java.lang.UnsupportedOperationException();
	}

	/**
	 * True until every index is at its maximum, cardinality minus one.
	 */
	public boolean hasNext()
	{
		
			for (int i = 0; i < cardinalities.length; i++)
			{
				if (currentIndexes[i] != (cardinalities[i] - 1))
				{
					return true;
				}
			}
		
		return false;
	}

	public Object next()
	{
		

		boolean foundNonZero = true;

		// increment the last index, carrying into the outer dims
		// while an index wraps around
		for(int i=cardinalities.length-1; i>=0 && foundNonZero; i--)
		{
			currentIndexes[i]++;
			if(currentIndexes[i] == cardinalities[i])
			{
				// wrapped dim, wrap next outer dim
				currentIndexes[i]=0;
			}
			else
			{
				// found non_zero dim, done
				foundNonZero = false;
			}
		}

				

		// A copy is returned so callers cannot change the iterator's state.
		return currentIndexes.clone();
	}

}
