/*
 * Pairs a FactSetID with an array of MemberDimensionTypeIdSet, set by the two-argument constructor
 * and read through getters that return the stored references themselves. affirmValid checks only
 * that both references are non-null; it does not look at the array's elements.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

//A wrapper for the FactSetID and an array of MemberDimensionTypeIdSets.

public class FactRequestDTO extends DTO
{
	private static final long serialVersionUID = 1L;
	
	private FactSetID factSetId;
	private MemberDimensionTypeIdSet[] mbrDimTypeIdSets;
			
	public FactRequestDTO()
	{
		super();
	}

	public FactRequestDTO
	(
	    FactSetID                factSetId,
	    MemberDimensionTypeIdSet[] mbrDimTypeIdSets
	) 
	{
	    this.factSetId = factSetId;
	    this.mbrDimTypeIdSets = mbrDimTypeIdSets;
	}

	public FactSetID getFactSetId() 
	{
		return factSetId;
	}

	public MemberDimensionTypeIdSet[] getMemberDimensionTypeIdSets() 
	{
		return mbrDimTypeIdSets;
	}
	
    public void affirmValid() {
        ObjectUtil.affirmNotNull("factSetId", factSetId);
        ObjectUtil.affirmNotNull("mbrDimTypeIdSets", mbrDimTypeIdSets);
    	}
	}
