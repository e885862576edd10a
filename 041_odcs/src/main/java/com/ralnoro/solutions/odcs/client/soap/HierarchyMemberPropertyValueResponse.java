package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * Class used to encapsulate a set of member property values for a given request.
 * The <code>mbrIds</code> array and <code>indexes</code> array form an internal map and
 * are to be interpreted together such that for each member id a corresponding property
 * value in <code>propVals</code> when interpreted with the <code>indexes</code> offset
 * produces the mapping.  Consider the following example:
 * <pre>mbrIds = [3, 5, 6, 1, 2]
 * indexes = [0, 2, 3, 3, 1]
 * propVals = ["US", "UK", "DEU", "AUS"]
 * 
 * From the example above, it is determined that mbrIds[0] should have a property value 
 * of propVals[indexes[0]] which is "US" and mbrIds[1] should have a property value
 * of propVals[indexes[1]] which is "DEU".  This structure is used to avoid passing
 * arrays of property values that have a significantly replicated value for each member
 * id.</pre>
 * @see HierarchyMemberPropertyValueResponse#setIndexes
 * @see HierarchyMemberPropertyValueResponse#getIndexes
 * @see HierarchyMemberPropertyValueResponse#setPropertyValues
 * @see HierarchyMemberPropertyValueResponse#getPropertyValues
 * @see HierarchyMemberPropertyValueResponse#setMemberIds
 * @see HierarchyMemberPropertyValueResponse#getMemberIds
 */
public class HierarchyMemberPropertyValueResponse implements Serializable
{
    /**
     * All three arrays stay null until set, and nothing here checks their lengths.
     */
    private String[] propVals;
    /**
     * Each entry is an index into propVals for the member at the same position in mbrIds, so
     * indexes needs the same length as mbrIds and every entry must be below propVals.length.
     */
    private int[] indexes;
    private int[] mbrIds;
    
	public String[] getPropertyValues()
	{
		return propVals;
	}
	public void setPropertyValues(String[] propVals)
	{
		this.propVals = propVals;
	}
	public int[] getIndexes()
	{
		return indexes;
	}
	public void setIndexes(int[] indexes)
	{
		this.indexes = indexes;
	}
	public int[] getMemberIds()
	{
		return mbrIds;
	}
	public void setMemberIds(int[] mbrIds)
	{
		this.mbrIds = mbrIds;
	}
}
