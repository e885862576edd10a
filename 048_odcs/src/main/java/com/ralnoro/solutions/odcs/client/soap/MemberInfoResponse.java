/*
 * Groups the description, name and property responses for members into one serializable result.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

public class MemberInfoResponse
	implements Serializable
{
   
	/**
	 * Each array starts as its type's EMPTY_ARRAY, so an unset group reads as empty rather than
	 * null, unless a setter stores null.
	 */
	private MemberDescResponse[] descResponses = MemberDescResponse.EMPTY_ARRAY;

	private MemberNameResponse[] nameResponses = MemberNameResponse.EMPTY_ARRAY;

	private MemberPropertyResponse[] propResponses = MemberPropertyResponse.EMPTY_ARRAY;

    public MemberDescResponse[] getDescResponses() 
    {
        return this.descResponses;
    }
    
    public void setDescResponses(MemberDescResponse[] r)
    {
        this.descResponses = r;
    }

    public MemberNameResponse[] getNameResponses() 
    {
        return this.nameResponses;
    }
    
    public void setNameResponses(MemberNameResponse[] r)
    {
        this.nameResponses = r;
    }
    
    public MemberPropertyResponse[] getPropResponses() 
    {
        return this.propResponses;
    }
    
    public void setPropResponses(MemberPropertyResponse[] r)
    {
        this.propResponses = r;
    }
}
