/*
 * Localised name and description record keyed by a group id and a locale id, reporting object type
 * odcs/xrate_group.
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateGroupNLS
	extends VersionedNLSEntity
	{
	public XRateGroupNLS()
		{ }

	public XRateGroupNLS(int rateGroupId, int localeId, String nm, String desc)
		{ super(rateGroupId, localeId, nm, desc); }

	public String getObjectTypeName()
		{ return "odcs/xrate_group"; }
	}
