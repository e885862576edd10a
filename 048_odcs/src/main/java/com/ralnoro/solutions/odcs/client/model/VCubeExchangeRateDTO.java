/*
 * Exchange-rate entry of a vcube: pairs an analysis member with an exchange-rate group, kept in
 * the inherited rateGroupId so the base class's validation, equality and hashing cover it.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * A VCube exchange rate
 */
public final class VCubeExchangeRateDTO extends VCubeRateDTO
{
    private static final long serialVersionUID = 1L;

    public VCubeExchangeRateDTO()
    {        
    }

    public VCubeExchangeRateDTO(MemberID analysisMbrId,
                                ExchangeRateGroupID xrateGroupId)
    {
        this.analysisMbrId = analysisMbrId;
        rateGroupId = xrateGroupId;
    }

    public ExchangeRateGroupID getExchangeRateGroupId()
    {
        // Casts the shared base field back to the group type this class stores.
        return (ExchangeRateGroupID) rateGroupId;
    }

    public void setExchangeRateGroupId(ExchangeRateGroupID xrateGroupId)
    {
        rateGroupId = xrateGroupId;
    }
}
