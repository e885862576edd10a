package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.solutions.odcs.client.model.FactDTO;

/**
 * This filter does nothing with the fact coming in,
 * aside from copying the memberIds / values, in
 * order to make accessible in another class.
 */
public class CopyFactFilter implements FactFilter
{
    private int[] factMemberIds;
    private double factValue;

    /**
     * Filter method remembers a copy of the fact's member ids and
     * value and returns the same FactDTO instance unchanged.
     * @param fact FactDTO object to be copied
     * @return returns this fact
     */
    public FactDTO filter (
        FactDTO fact
    )
    {
    	// A null fact throws here, so this filter must not follow one that can return null.
    	factValue = fact.getValue();
        int[] mbrIds = fact.getMemberIds();
        // The ids are copied because later filters may modify the fact's array in place.
        factMemberIds = new int[mbrIds.length];
        System.arraycopy(fact.getMemberIds(), 0, factMemberIds, 0, mbrIds.length);
        return fact;
    } // end filter

    
    public int[] getMemberIds()
    {
    	return factMemberIds;
    }
    
    
    public double getValue() 
    {
    	return factValue;
	}
	
} // end CopyFactFilter
