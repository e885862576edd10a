/*
 * Fact-set DTO that types the inherited entity ID as FactSetID and exposes it for object identity:
 * the object id is that ID's text and the type name is the fixed constant. Its equalsIgnoreID
 * accepts only FactSetDTO instances before running the base comparison, and the inherited equals
 * calls this override.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

/**
 * This DTO represents an ODCS FactSet. 
 */
public class FactSetDTO extends FactSetBaseDTO implements ObjectIdentityInterface{
    
	public static final String OBJECT_TYPE_NAME = "odcs/fact_set";

	public FactSetDTO() {}

    /**
     * Constructor 
     * @param factSetID
     * @param dimensionTypeIDs
     * @param factSetCode
     * @param factSetName
     * @param factSetDesc
     * @param localeID
     */
    public FactSetDTO(FactSetID factSetID, DimensionTypeID[] dimensionTypeIDs, String factSetCode, String factSetName, String factSetDesc, LocaleID localeID) {
        super(factSetID, dimensionTypeIDs, factSetCode, factSetName, factSetDesc, localeID);
    }

    public FactSetDTO(String tableNameForReadOptimizedSet) {
    	super(tableNameForReadOptimizedSet);
    }
    public FactSetID getID() {
        // The cast throws ClassCastException if the stored base ID is not a FactSetID; setID only
        // accepts that type.
        return (FactSetID)getBaseEntityID();
    }

    public void setID(FactSetID factSetID) {
        super.setBaseEntityID(factSetID);
    }

    public boolean equalsIgnoreID(Object obj) {
    	if (obj == null) {
    		return false;
    	}
    		
    	if (obj == this) {
    		return true;
    	}
    		
    	// This check is narrower than the base one: a FactSetBaseDTO of another subclass is never
    	// equal to this one.
    	if (!(obj instanceof FactSetDTO)) {
    		return false;
    	}
    	if (!super.equalsIgnoreID(obj)) {
    		return false;
    	}

    	return true;
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.object.client.ObjectIdentityInterface#getObjectId()
	 */
	public String getObjectId() {
		return getID().toString();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.object.client.ObjectIdentityInterface#getObjectTypeName()
	 */
	public String getObjectTypeName() {
		return FactSetDTO.OBJECT_TYPE_NAME;
	}

}
