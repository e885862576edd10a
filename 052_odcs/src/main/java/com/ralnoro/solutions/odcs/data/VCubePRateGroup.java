/*
 * A rate group entry whose audit property name is "PRateGroup" followed by its analysis member id.
 */
package com.ralnoro.solutions.odcs.data;

public final class VCubePRateGroup
	extends VCubeRateGroup
{
	public static final VCubePRateGroup [] EMPTY_ARRAY = new VCubePRateGroup[0];

	public final String getAuditPropertyName() {
		return "PRateGroup " + analysisMbrId;
	}
}
