/*
 * Localised name entity reporting object type odcs/exchng_rate_set.
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateSetNLS
	extends VersionedNLSEntity
	{
	public String getObjectTypeName()
		{ return "odcs/exchng_rate_set"; }
	}
