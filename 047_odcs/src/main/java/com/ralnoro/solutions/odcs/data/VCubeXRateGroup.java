/*
 * Concrete rate group whose audit name is "ExchangeRateGroup" followed by the analysis member id.
 */
package com.ralnoro.solutions.odcs.data;

public final class VCubeXRateGroup
	extends VCubeRateGroup
{
	public static final VCubeXRateGroup[] EMPTY_ARRAY = new VCubeXRateGroup[0];

	public String getAuditPropertyName() {
		return "ExchangeRateGroup " + analysisMbrId;
	}
}
