package com.ralnoro.solutions.odcs.client.model;

import java.util.Arrays;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

/**
 * FactSetDTO represents the system's version of a fact set.  The fact set's data is
 * stored in a seperate object, such as a cube.
 */
public class FactSetDTO extends BaseEntityDTO implements ObjectIdentityInterface {

    /** The object type name */
    public final static String OBJECT_TYPE_NAME = "odcs/fact_set";

    private DimensionTypeID[] dimTypeIds;
    /**
     * False when the data was entered or edited by hand and must be kept.
     */
    private boolean isVolatile;
	/**
	 * Not part of equality.
	 */
	private int factCount;

    public FactSetDTO() {
	    // empty
	}
    
    public FactSetDTO(String code, String name, String desc, 
    		LocaleID localeId, DimensionTypeID[] dimTypeIds) {
    	// Fact sets default to volatile, meaning their data may be emptied.
    	this(code, name, desc, localeId, dimTypeIds, true);
    }
    
	public FactSetDTO(String code, String name, String desc, 
			LocaleID localeId, DimensionTypeID[] dimTypeIds, boolean isVolatile) {
	    super(code, name, desc, localeId);
		this.dimTypeIds = dimTypeIds;
		this.isVolatile = isVolatile; 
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
	 * @param dimTypeIds the dimension type IDs to set
	 */
	public void setDimensionTypeIDs(DimensionTypeID[] dimTypeIds) {
		this.dimTypeIds = dimTypeIds;	
	}
	
    /**
     * Tells if the fact set is volatile.
	 * 
	 * @return Returns true if it has been specified that the fact set can be
	 *         emptied. 
	 */
	public boolean isVolatile() {
		return this.isVolatile;			
	}

	/**
	 * Set whether the fact set is allowed to be emptied.
	 * 
	 * @param isVolatile Set to false if the data associated with this fact
	 *                   set is to be saved because it has been manually
	 *                   captured or manipulated
	 */
	public void setVolatile(boolean isVolatile) {
		this.isVolatile = isVolatile;			
	}
	
	/**
	 * @return Returns the factCount.
	 */
	public int getFactCount() {
		return factCount;
	}
	/**
	 * @param factCount The factCount to set.
	 */
	public void setFactCount(int factCount) {
		this.factCount = factCount;
	}
	
    /**
     * Gets the ID.
     * 
     * @return ID the fact set's ID.
     */
    public FactSetID getID() {
        // Cast fails with ClassCastException if another ID type was stored through the base class.
        return (FactSetID) getBaseEntityID();
    }

    /**
     * Sets the ID.
     * 
     * @param id The ID to set
     */
    public void setID(final FactSetID id) {
    	super.setBaseEntityID(id);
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
        // The type check stops other entity types with matching fields from being equal.
        if( !(obj instanceof FactSetDTO) ) {
            return false;
        }
        if (!super.equalsIgnoreID(obj)) {
            return false;
        }
        final FactSetDTO other = (FactSetDTO) obj;
        if (isVolatile != other.isVolatile) {
            return false;
        }
        if (!Arrays.equals(dimTypeIds, other.dimTypeIds)) {
            return false;
        }
        return true;
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.object.client.ObjectIdentityInterface#getObjectTypeName()
	 */
	public String getObjectTypeName() {
		return OBJECT_TYPE_NAME;
	}

}
