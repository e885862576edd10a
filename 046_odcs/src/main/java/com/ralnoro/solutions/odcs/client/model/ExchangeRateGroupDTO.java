package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * ExchangeRateGroupDTO represents the system's version of an exchange rate group.
 */
public final class ExchangeRateGroupDTO extends BaseEntityDTO implements 
	ObjectIdentityInterface {

    /** The object type name */
    public final static String OBJECT_TYPE_NAME = "odcs/xrate_group";

    private MemberID baseCurrencyMbrId;
    /**
     * Array fields start as shared empty arrays so getters return no nulls on a default instance,
     * though the constructor and setters may still store null.
     */
    private MemberID[] targetCurrencyMbrIds = MemberID.EMPTY_ARRAY;
    private ExchangeRateSetID[] xrateSetIds = ExchangeRateSetID.EMPTY_ARRAY; 
    
    /**
     * To which rate values is it applied to.
     */
    private DimensionTypeID[] dimTypeIds = DimensionTypeID.EMPTY_ARRAY; 
	
	/**
	 * Default constructor.
	 */
	public ExchangeRateGroupDTO() { 
	    // empty
	}

	public ExchangeRateGroupDTO(
			MemberID baseCurrencyMbrId, 
			MemberID[] targetCurrencyMbrIds, 
			ExchangeRateSetID[] xrateSetIds,
			DimensionTypeID[] dimTypeIds) {
		this.baseCurrencyMbrId = baseCurrencyMbrId;
		this.targetCurrencyMbrIds = targetCurrencyMbrIds;
		this.xrateSetIds = xrateSetIds;
		this.dimTypeIds = dimTypeIds;
	}
	
	/**
	 * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
	 */
	public void affirmValid() {
	    // Only dimTypeIds is checked; a null base currency or target list passes.
	    ObjectUtil.affirmNotNull("dimTypeIds", dimTypeIds);
	}
	
	/**
	 * @return Returns the dimTypeIds.
	 */
	public DimensionTypeID[] getDimTypeIds() {
		return dimTypeIds;
	}
	/**
	 * @param dimTypeIds The dimTypeIds to set.
	 */
	public void setDimTypeIds(DimensionTypeID[] dimTypeIds) {
		this.dimTypeIds = dimTypeIds;
	}
	/**
	 * @return Returns the id.
	 */
	public ExchangeRateGroupID getId() {
		// The cast fails with ClassCastException if id holds some other ID type.
		return (ExchangeRateGroupID)id;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(ExchangeRateGroupID id) {
		this.id = id;
	}
	/**
	 * @return Returns the exchange rate set IDs.
	 */
	public ExchangeRateSetID[] getExchageRateSetIds() {
		return xrateSetIds;
	}
	/**
	 * @param xrateSetIds The exchange rate set IDs to set.
	 */
	public void setExchangeRateSetIds(ExchangeRateSetID[] xrateSetIds) {
		this.xrateSetIds = xrateSetIds;
	}
	/**
	 * @return Returns the baseCurrencyMbrId.
	 */
	public MemberID getBaseCurrencyMbrId() {
		return baseCurrencyMbrId;
	}
	/**
	 * @param baseCurrencyMbrId The baseCurrencyMbrId to set.
	 */
	public void setBaseCurrencyMbrId(MemberID baseCurrencyMbrId) {
		this.baseCurrencyMbrId = baseCurrencyMbrId;
	}
	/**
	 * @return Returns the targetCurrencyMbrIds.
	 */
	public MemberID[] getTargetCurrencyMbrIds() {
		return targetCurrencyMbrIds;
	}
	/**
	 * @param targetCurrencyMbrIds The targetCurrencyMbrIds to set.
	 */
	public void setTargetCurrencyMbrIds(MemberID[] targetCurrencyMbrIds) {
		this.targetCurrencyMbrIds = targetCurrencyMbrIds;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.object.client.ObjectIdentityInterface#getObjectTypeName()
	 */
	public String getObjectTypeName() {
		return OBJECT_TYPE_NAME;
	}
}
