/*
 * Base of the vcube rate entries: an analysis member plus a rate group id that subclasses set and
 * read back under their own group type. Both fields are required by affirmValid and together
 * define equality and the hash code.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * A VCube rate
 */
public abstract class VCubeRateDTO extends DTO
{
    private static final long serialVersionUID = 1L;

    protected MemberID analysisMbrId;

    protected BaseEntityID rateGroupId;

    public void affirmValid()
    {
        ObjectUtil.affirmNotNull("analysisMbrId", analysisMbrId);
        ObjectUtil.affirmNotNull("rateGroupId", rateGroupId);
    }

    public MemberID getAnalysisMember()
    {
        return analysisMbrId;
    }

    public void setAnalysisMember(MemberID analysisMember)
    {
        analysisMbrId = analysisMember;
    }

    public boolean equals(Object o)
    {
        // Only VCubeRateDTO is checked, so an exchange-rate entry and a prate entry with equal
        // member and group ids compare equal.
        if (o instanceof VCubeRateDTO)
        {
            VCubeRateDTO that = (VCubeRateDTO) o;

            // A null analysisMbrId on this object throws NullPointerException here.
            if (!analysisMbrId.equals(that.analysisMbrId))
                return false;

            if (!rateGroupId.equals(that.rateGroupId))
                return false;

            return true;
        }

        return false;
    }

    /**
     * Consistent with equals: the analysis member and the rate group.
     */
    public int hashCode()
    {
        int result = (analysisMbrId == null) ? 0 : analysisMbrId.hashCode();
        return 31 * result + ((rateGroupId == null) ? 0 : rateGroupId.hashCode());
    }
}
