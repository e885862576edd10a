package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 *
 * Data transfer object representing ODCS ExchangeRateSet.
 */
public class ExchangeRateSetDTO extends BaseEntityDTO implements Auditable2 {

    /** The object type name */
	public final static String OBJECT_TYPE_NAME = "odcs/exchng_rate_set";

    private MemberID baseCurrency;
	private DimensionTypeID[] dimTypeIds;


    /**
     * Properties that can be audited for this object type.
     */
    private static final String[] AUDITABLE_PROPERTIES =
            { "code", "name", "description" };

    public ExchangeRateSetDTO() {
	    // empty
	}

	public ExchangeRateSetDTO(
        DimensionTypeID[] dimTypeIds,
	    MemberID baseCurrency,
    	String code,
    	String name,
        String desc,
    	LocaleID localeId) {
	    super(code, name, desc, localeId);
	    this.baseCurrency = baseCurrency;
		this.dimTypeIds = dimTypeIds;
	}

	/**
	 * Same as the first constructor with the arguments in another order; both leave the ID unset.
	 */
	public ExchangeRateSetDTO(String code, String name, String desc,
                              LocaleID localeId, MemberID baseCurrency,
                              DimensionTypeID[] dimTypeIds) {
		super(code, name, desc, localeId);
        this.baseCurrency = baseCurrency;
		this.dimTypeIds = dimTypeIds;
	}

    /**
     * Constructs a new object from scratch.
     * @param id
     * @param code
     * @param name
     * @param description
     * @param localeID
     */
    public ExchangeRateSetDTO(
            ExchangeRateSetID id,
    		String code,
            String name,
            String description,
            LocaleID localeID) {
        // This form leaves baseCurrency null, so affirmValid fails until setBaseCurrency is
        // called.
        super(id, code, name, description, localeID);
    }

    /**
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid() {
        // Only the base currency is required; dimTypeIds may be null.
        ObjectUtil.affirmNotNull("baseCurrency", baseCurrency);
    }

    /**
     * Gets the dimensionTypeIDs.
     *
     * @return the dimension type IDs
     */
    public DimensionTypeID[] getDimensionTypeIDs() {
        return dimTypeIds;
    }

    /**
     * Sets the dimension type IDs.
     *
     * @param ids the dimension type IDs to set
     */
    public void setDimensionTypeIDs(DimensionTypeID[] ids) {
        this.dimTypeIds = ids;
    }

    /**
     * Gets the ID.
     *
     * @return ID the exchange rate set's ID.
     */
    public ExchangeRateSetID getID() {
        return (ExchangeRateSetID) getBaseEntityID();
    }

    /**
     * Sets the ID.
     *
     * @param id The ID to set
     */
    public void setID(final ExchangeRateSetID id) {
    	super.setBaseEntityID(id);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
    	StringBuffer sb = new StringBuffer();
    	sb.append("ExchangeRateSet: ");
        sb.append(super.toString());
    	sb.append("\n");
    	return sb.toString();
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.model.BaseEntityDTO#equals(java.lang.Object)
	 */
	public boolean equals(final Object obj) {
		// Fields are compared before the ID, so two unsaved sets match only if equalsID treats
		// missing IDs as equal.
		if (!equalsIgnoreID(obj)) {
			return false;
		}
		//check ID
		if (!super.equalsID(obj)){
			return false;
		}

		return true;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.model.BaseEntityDTO#equalsIgnoreID(java.lang.Object)
	 */
	public boolean equalsIgnoreID(final Object obj) {
		if( obj == null ) {
			return false;
		}
		if( obj == this ) {
			return true;
		}
		// Keeps other entity types with matching code and name from counting as equal.
		if( !(obj instanceof ExchangeRateSetDTO) ) {
			return false;
		}
		if (!super.equalsIgnoreID(obj)) {
			return false;
		}
		return true;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable2#getObjectTypeName()
	 */
	public String getObjectTypeName() {
		return OBJECT_TYPE_NAME;
	}
	
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.audit.Auditable2#getAuditableProperties()
     */
    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }
    public MemberID getBaseCurrency() {
        return baseCurrency;
    }
    public void setBaseCurrency(MemberID baseCurrency) {
        this.baseCurrency = baseCurrency;
    }
}
