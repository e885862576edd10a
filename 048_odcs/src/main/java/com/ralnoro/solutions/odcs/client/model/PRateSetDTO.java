package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;

/**
 * Percentage Rate Set data object holding the dimension type IDs of the set.
 * 
 */
public final class PRateSetDTO
extends BaseEntityDTO
implements Auditable2 {

	private static final long serialVersionUID = 1L;
	/** The list of dimension type IDs of this Percentage Rate Set. */
	private DimensionTypeID[] dimTypeIds;
	
    /**
     * One above Integer.MIN_VALUE, so it is a sentinel that sits outside ordinary positive ids.
     */
    public static final int  USE_BASE_RATE_MEMBER = Integer.MIN_VALUE + 1;
    public static final String OBJECT_TYPE_NAME =  "odcs/prate_set";

    /**
     * These are the property names returned for auditing, so they have to match the bean property
     * names.
     */
    private static final String[] AUDITABLE_PROPERTIES =
        new String[] {"name", "description", "dimensionTypeIDs"};
	
    /** Default constructor for bean */
	public PRateSetDTO() {
		
	}

    public PRateSetDTO(String code, String name, String desc, LocaleID localeId, DimensionTypeID[] dimTypeIds) {
        super(code, name, desc, localeId);
        this.dimTypeIds = dimTypeIds;
    }
	
    public PRateSetDTO(PRateSetDTO ftdto) {
        // The copy constructor carries over dimTypeIds as well.
        super(ftdto);
        this.dimTypeIds = ftdto.dimTypeIds;
    }
    
	/**
	 * No validation is done, so null dimension type ids are accepted.
	 */
	public void affirmValid() {
		
	}

    

	/**
	 * Gets the dimension Type IDs associated with this percentage rate set.
	 */
	public DimensionTypeID[] getDimensionTypeIDs() {
		return dimTypeIds;
	}
	
	/**
	 * Sets the dimension Type IDs associated with this percentage rate set.
	 * @param ids
	 * 			the dimension type IDs to be set
	 */
	public void setDimensionTypeIDs(DimensionTypeID[] ids) {
		dimTypeIds = ids;
	}	
	public PRateSetID getID() {
		// The cast throws if the stored id is not a PRateSetID.
		return (PRateSetID) getBaseEntityID();
	}

	public void setID(PRateSetID id) {
		super.setBaseEntityID(id);
	}
    
    /**
     * Inner objects are not included.
     */
    public boolean equalsIgnoreID(Object obj) {
        if (obj == null) {
            return false;
        }
        
        if (obj == this) {
            return true;
        }
        
        if (!(obj instanceof PRateSetDTO)) {
            return false;
        } 
        
        if (!super.equalsIgnoreID(obj)) {
            return false;
        }
        
        return true;
    }

    public String getObjectTypeName() {
        return PRateSetDTO.OBJECT_TYPE_NAME;
    }

    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }

}
