/*
 * One cube's link from an analysis member to a PRate group, audited under a name such as
 * "PRateGroup 7" for member 7.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * One VCube/PRate group tuple.
 *
 */
public final class VCubePRateGroup
    extends VCubeRateGroup
{
    public static final VCubePRateGroup[] EMPTY_ARRAY =
        new VCubePRateGroup[]{};

    public String getAuditPropertyName()
    {
        return "PRateGroup " + analysisMbrId;
    }
}
