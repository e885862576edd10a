package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable;

/**
 * <p>
 * A <em>DimensionType</em> captures the information common to a set of similar
 * <em>Dimensions</em>.
 * <p>
 * <br>
 * Each dimension type can be assigned a <em>role</em> like time or account.
 */
public final class DimensionTypeDTO 
extends SlowlyChangingBaseEntityDTO 
implements Auditable, Hideable {
	/**
	 * Returned by getObjectTypeName; keep it stable because callers key on this name.
	 */
	public static final String OBJECT_TYPE_NAME= "odcs/dimension_type";

	/**
	 * This returns false if the given dimension type code isn't valid 
	 * according to the definition of <code>DimensionTypeDTO</code>.
	 * 
	 * @param code the dimension type code to be tested for validity. 
	 * 
	 * @return true iff the given dimension type code is valid and 
	 * false otherwise.
	 */
	public static boolean isValidCode(String code) {
		// backquotes and question marks in dimension type codes are unacceptable
		if (code.indexOf('`') >= 0) return false;
		// Rejected here before the general BaseEntityDTO rules run; a null code throws
		// NullPointerException at the first indexOf.
		if (code.indexOf('?') >= 0) return false;
		return BaseEntityDTO.isValidCode(code);
	}
    private int role;
     private int intDimTypeId;
    private boolean hidden;
    
    private DimensionID dfltDimId;
    public DimensionTypeDTO() {
        super();
        // A new DimensionTypeDTO starts with the OTHER role, 99, not zero, which no role uses.
        this.role= DimensionTypeRole.OTHER;
    }
    
        public DimensionTypeDTO(
        String alternateCode, 
        String name, 
        String description, 
        int role, 
        LocaleID admLocaleID) {
        // The id is always null here; it is set later through setID.
        super(null, alternateCode, name, description, admLocaleID);
        this.role= role;
    }
  
    public int getRole() {
            return (this.role);
    }
    
    public void setRole(int role) {
            this.role= role;
    }
    
    public DimensionTypeID getID() {
     // The cast assumes only a DimensionTypeID was ever stored as the base id.
     return (DimensionTypeID)getBaseEntityID();
     }    

    public void setID(DimensionTypeID id) {
     super.setBaseEntityID(id);
     }
    
    public DimensionID getDefaultDimensionId() {
        return dfltDimId;
    }
    
    public void setDefaultDimensionId(DimensionID id) {
        this.dfltDimId = id;
    }
    
    public int getIntDimTypeId() {
        return intDimTypeId;
    }
    
    public void setIntDimTypeId(int intId) {
        this.intDimTypeId = intId;
    }
    
    public void setHidden(boolean hidden) {
        this.hidden= hidden;
    }
    public boolean isHidden() {
        return hidden;
    }
    
    // equals =================================================================
    /**
     * See <code>C.equals</code>.
     */
    public boolean equals(Object o) {
        // The field checks come before the id check, so two DTOs with equal fields but different
        // ids are still unequal.
        if (! equalsIgnoreID(o)) return false;
        if (! super.equalsID(o)) return false;
        return true;
    }
    
    /**
     * See <code>C.equalsIgnoreID</code>.
     */
    public boolean equalsIgnoreID(Object o) {
        if (o == null) return false;
        if (o == this) return true;
        if (! (o instanceof DimensionTypeDTO)) return false;
        // Role, hidden, default dimension and the int id are not compared, so DTOs differing only
        // in those count as equal.
        if (! super.equalsIgnoreID(o)) return false;
        return true;
    }
    
    // toString ===============================================================
    /**
     * Returns a string representation of this.
     */
    public String toString() {
        StringBuffer sbuf= new StringBuffer();
        sbuf.append("DimensionType: ").append(super.toString()).append("\n");
        return sbuf.toString();
    }
      /**
     * {@inheritDoc}
     */
    public String getObjectTypeName() {
        return OBJECT_TYPE_NAME;
    }
	}
