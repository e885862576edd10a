/*
 * Prate entry of a vcube: pairs an analysis member with a prate group, kept in the inherited
 * rateGroupId field.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * A VCube prate for a vcube
 */
public final class VCubePRateDTO extends VCubeRateDTO
{
    private static final long serialVersionUID = 1L;

    public VCubePRateDTO()
    {
    }

    public VCubePRateDTO(MemberID analysisMember, PRateGroupID prateGroupId)
    {
        analysisMbrId = analysisMember;
        rateGroupId = prateGroupId;
    }

    public void setPRateGroupId(PRateGroupID groupId)
    {
        rateGroupId = groupId;
    }

    /**
     * Casts the shared base field back to the group type this class stores.
     */
    public PRateGroupID getPRateGroupId()
    {
        return (PRateGroupID) rateGroupId;
    }
}
