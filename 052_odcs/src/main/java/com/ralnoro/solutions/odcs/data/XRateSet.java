/*
 * Exchange rate set with a code and a base currency member id, which an update may not change.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

public final class XRateSet
	extends RateSet
	{
	private static final String [] AUDITABLE_PROPERTIES =
		{ "baseCurrencyMember" };

	XRateSet()
		{}

	public XRateSet(String code, int baseCurrMbrId)
		{
		super(code);
		this.baseCurrencyMbrId = baseCurrMbrId;
		}

	int baseCurrencyMbrId;

	public int getBaseCurrencyMember()
		{ return baseCurrencyMbrId; }

	public String getObjectTypeName()
		{ return "odcs/hierarchy"; }

	public String [] getAuditableProperties()
		{ return AUDITABLE_PROPERTIES; }

	/**
	 * Runs the superclass checks first, then rejects any update that alters the base currency with
	 * ODCSRuntimeException.
	 */
	protected void affirmEqualsForUpdate(XRateSet obj)
		{
		super.affirmEqualsForUpdate(obj);
		if (baseCurrencyMbrId != obj.baseCurrencyMbrId)
			throw new ODCSRuntimeException("can't change base currency");
		}

	public boolean hasChanged(XRateSet obj)
		{
		// only rejects changes to fixed values; never reports a change
		affirmEqualsForUpdate(obj);
		return false;
		}
	}
