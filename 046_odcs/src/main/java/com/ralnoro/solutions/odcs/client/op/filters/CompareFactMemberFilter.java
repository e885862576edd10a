package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.util.Util;

import java.util.Arrays;

/**
 * This filter compares the source fact at a given dimType to a comparison fact.
 * If the source matches the comparison then don't copy, otherwise copy over the
 * target fact.
 */
public class CompareFactMemberFilter implements FactFilter
{
	private int[] memberIds;
	private CopyFactFilter startFilter;
	private int dimIdx;
	
	public CompareFactMemberFilter( 
			CopyFactFilter startFilter,
			int            dimIdx, 
			int[]          memberIds)
	{
		this.startFilter = startFilter;
		this.memberIds = memberIds;
		this.dimIdx  = dimIdx;
	}

	/**
	 * Filter method returns the same FactDTO instance if it 
	 * satisfies filter conditions or null if it not.
	 * @param fact FactDTO object to be filtered
	 * @return returns this fact
	 */
	public FactDTO filter(
		FactDTO fact)
	{
		if (fact != null)
		{
			// The start filter must have seen a fact before this one, otherwise its member ids are
			// null.
			int[] startMbrIds = startFilter.getMemberIds();
			int[] endMbrIds = fact.getMemberIds();
			
	        // Need to check if any of the source members exist in this copy
			// nets facts.  If they do then we shouldn't copy anything.
	        if (!Util.arrayEqual(startMbrIds, endMbrIds))
	        {
	        	// Arrays.binarySearch needs memberIds sorted ascending; an unsorted array gives
	        	// undefined results.
	        	if (Arrays.binarySearch(memberIds, startMbrIds[dimIdx]) >= 0)
	        	{
	        		return null;
	        	}
	        }
		}
 
		return fact;
	}
}
