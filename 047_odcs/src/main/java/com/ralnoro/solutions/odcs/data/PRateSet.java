package com.ralnoro.solutions.odcs.data;

public final class PRateSet
extends RateSet
{
	/********************************************************
	 * @see com.ralnoro.solutions.odcs.data.BaseEntity#getObjectTypeName()
	 */
	@Override
	public String getObjectTypeName()
	{
		return "odcs/prate_set";
	}

    /*******************************************************
     * Affirm that no non-updatable attributes remain different than the input object. 
     * @param that is a potentially different instance of the same entity.
     * @return whether any updatable attribute remains different than the input object.
     */
    public boolean hasChanged(PRateSet that)
    {
        affirmEqualsForUpdate(that);
        return false;
    }
}
