package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * A logical grouping of exchange rate sets. 
 * Each group has one base currency and many target currencies.
 *
 */
public final class ExchangeRateGroupDTO extends BaseEntityDTO implements ObjectIdentityInterface
{

    // The serial version UID
    private static final long serialVersionUID = 1L;

    public static final String OBJECT_TYPE_NAME = "odcs/xrate_group";

    private ExchangeRateSetID[] xrateSetIds;

    private MemberID baseCurrencyMbrId;

    private MemberID[] targetCurrencyMbrIds;

    /**
     * The dimension types of this group's exchange rates.
     */
    private DimensionTypeID[] dimTypeIds;

    public ExchangeRateGroupDTO()
    {
        // Empty arrays rather than null, so callers can iterate a new group without null checks.
        xrateSetIds = ExchangeRateSetID.EMPTY_ARRAY;
        targetCurrencyMbrIds = MemberID.EMPTY_ARRAY;
        dimTypeIds = DimensionTypeID.EMPTY_ARRAY;
    }

    public ExchangeRateGroupDTO(MemberID baseCurrencyMbrId, MemberID[] targetCurrencyMbrIds,
            ExchangeRateSetID[] xrateSetIds, DimensionTypeID[] dimTypeIds)
    {
        this.baseCurrencyMbrId = baseCurrencyMbrId;
        // Arrays are kept by reference, not copied, and may be null here, unlike the no-argument
        // constructor.
        this.targetCurrencyMbrIds = targetCurrencyMbrIds;
        this.xrateSetIds = xrateSetIds;
        this.dimTypeIds = dimTypeIds;
    }

    /**
     * Throw an exception if this object is invalid.
     */
    public void affirmValid()
    {
        // Only dimTypeIds is required; the base currency, target currencies and set ids may be
        // null.
        ObjectUtil.affirmNotNull("dimTypeIds", dimTypeIds);
        /*
         * Note: members can be null, so there's nothing check about them
         */
    }

    public DimensionTypeID[] getDimTypeIds()
    {
        return dimTypeIds;
    }

    public void setDimTypeIds(DimensionTypeID[] dimTypeIds)
    {
        this.dimTypeIds = dimTypeIds;
    }

    public ExchangeRateGroupID getId()
    {
        // Throws ClassCastException if id was set to another id type through the superclass.
        return (ExchangeRateGroupID)id;
    }

    public void setId(ExchangeRateGroupID id)
    {
        this.id = id;
    }

    /**
     * Here, exchange rate sets are members of the group, rather than a list of rates.
     * 
     * @return the ids of the exchange rate sets in this group
     */
    public ExchangeRateSetID[] getExchageRateSetIds()
    {
        return xrateSetIds;
    }

    /**
     * @param xrateSetIds the ids of the exchange rate sets in this group
     */
    public void setExchangeRateSetIds(ExchangeRateSetID[] xrateSetIds)
    {
        this.xrateSetIds = xrateSetIds;
    }

    /**
     * @return the baseCurrencyMbrId
     */
    public MemberID getBaseCurrencyMbrId()
    {
        return baseCurrencyMbrId;
    }

    /**
     * @param baseCurrencyMbrId the baseCurrencyMbrId to set
     */
    public void setBaseCurrencyMbrId(MemberID baseCurrencyMbrId)
    {
        this.baseCurrencyMbrId = baseCurrencyMbrId;
    }

    /**
     * @return the targetCurrencyMbrIds
     */
    public MemberID[] getTargetCurrencyMbrIds()
    {
        return targetCurrencyMbrIds;
    }

    /**
     * @param targetCurrencyMbrIds the targetCurrencyMbrIds to set
     */
    public void setTargetCurrencyMbrIds(MemberID[] targetCurrencyMbrIds)
    {
        this.targetCurrencyMbrIds = targetCurrencyMbrIds;
    }

    public String getObjectTypeName()
    {
        return OBJECT_TYPE_NAME;
    }

}
