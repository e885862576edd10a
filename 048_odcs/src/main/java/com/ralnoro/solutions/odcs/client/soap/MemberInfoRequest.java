/*
 * Groups the description, name and property requests for members into one serializable request.
 * None of the arrays has a default, so any group that is not set reads as null.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

public class MemberInfoRequest
	implements Serializable
{


    
	private MemberDescRequest[] descRequests;
	private MemberNameRequest[] nameRequests;
	private MemberPropertyRequest[] propRequests;
	

    public MemberDescRequest[] getDescRequests()
    {
        return this.descRequests;
    }
    
    public void setDescRequests(MemberDescRequest[] r)
    {
        this.descRequests = r;
    }    
    
    public MemberNameRequest[] getNameRequests()
    {
        return this.nameRequests;
    }
    
    public void setNameRequests(MemberNameRequest[] r)
    {
        this.nameRequests = r;
    }
    
    public MemberPropertyRequest[] getPropRequests()
    {
        return this.propRequests;
    }
    
    public void setPropRequests(MemberPropertyRequest[] r)
    {
        this.propRequests = r;
    }
}
