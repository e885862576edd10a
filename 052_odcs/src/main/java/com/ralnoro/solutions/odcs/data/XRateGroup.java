/*
 * Exchange-rate group that adds a base currency member id to RateGroup's code; only that member is
 * audited.
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateGroup extends RateGroup
{
    private final static String[] AUDITABLE_PROPERTIES  = {"baseCurrencyMember"};
	
	int baseCurrencyMbrId;

	XRateGroup() {
	}

	public XRateGroup(String code, int baseCurrencyMbrId)
	{
		super(code);
		this.baseCurrencyMbrId = baseCurrencyMbrId;
	}

	public int getBaseCurrencyMember()
	{
		return baseCurrencyMbrId;
	}

    public String getObjectTypeName() {
        return "odcs/xrate_group";
    }

    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }

	/**
	 * Compares the base currency only, so a change to the code alone returns false.
	 */
	public boolean hasChanged(XRateGroup xrateGroup) {
        affirmEqualsForUpdate(xrateGroup);
		if (baseCurrencyMbrId != xrateGroup.baseCurrencyMbrId) return true;
		return false;
	}
}
