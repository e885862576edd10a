/*
 * Holds a localized name and label revision of a member within one internal dimension. Its object
 * id combines the dimension id and the member id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.Utils;

public final class MemberNLS 
extends SlowlyChangingNLSEntity
{
	int intDimId;
	
	public MemberNLS(){}	
	
	public MemberNLS(int intDimId, int id, String name, String label, int revision, int locale, long created, long retired){
		super(id, name, label, revision, locale, created, retired);
		this.intDimId = intDimId;
	}
	
	public int getIntDimId(){ return intDimId; } 
	
	public String getObjectTypeName() {
		return "odcs/member";
	}
	
	/**
	 * Two members with the same id in different dimensions get different object ids.
	 */
	@Override
	public String getObjectId()	{
		return Utils.getCompoundObjectId(intDimId, id);
	}
}
