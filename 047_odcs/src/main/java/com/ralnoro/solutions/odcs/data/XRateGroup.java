/*
 * Exchange-rate group entity that adds a base currency member id to the RateGroup code; hasChanged
 * first calls affirmEqualsForUpdate on the other group, then reports a change only when the base
 * currency ids differ.
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateGroup extends  RateGroup{

	/**
	 * getBaseCurrencyMember is the only property listed for auditing.
	 */
	private static final String[] AUDITABLE_PROPERTIES={"baseCurrencyMember"};

	int baseCurrencyMbrId;
	
	XRateGroup(){
	}
	
	public XRateGroup(String code, int baseCurrencyMbrId){
		super(code);
		this.baseCurrencyMbrId=baseCurrencyMbrId;
		
	}
	
	public int getBaseCurrencyMember(){
		return baseCurrencyMbrId;
	}

	
	public String getObjectTypeName(){
		return "odcs/xrate_group";
	}
	
	
	public String[] getAuditableProperties(){
		return AUDITABLE_PROPERTIES;
	}

	
	public boolean hasChanged(XRateGroup that){
		affirmEqualsForUpdate(that);
		if (baseCurrencyMbrId != that.baseCurrencyMbrId){
			return true;
		}
		
	    return false;
	}
}
