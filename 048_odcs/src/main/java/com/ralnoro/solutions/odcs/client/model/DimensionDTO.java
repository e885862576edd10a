package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;

/**
 * This is a data transfer object (DTO) which contains information about a dimension.
 *
 * 
 */
public final class DimensionDTO extends SlowlyChangingBaseEntityDTO implements Auditable2, Hideable
{

	// The serial version UID
	private static final long serialVersionUID = 1887054169866103003L;

    /**
     * This class's object type name
     */
    public static final String OBJECT_TYPE_NAME = "odcs/dimension";

    private HierarchyID dfltHierId;
    private DimensionTypeID dimTypeId;
    private int aliasId;

    /**
     * New dimensions are editable but not editable in the past unless set otherwise.
     */
    private boolean editable = true;
	private boolean editablePast = false;

    private boolean hidden;

    public DimensionDTO()
    {
    }

    public DimensionDTO(int aliasId)
    {
        this.aliasId = aliasId;
    }

    public DimensionDTO(DimensionID id, String code, String name, String description,
        LocaleID localeID)
    {
        super(id, code, name, description, localeID);
    }

    public DimensionDTO(String code, String name, String desc, LocaleID localeId)
    {
        super(null, code, name, desc, localeId);
    }

    /**
     * Return the dimension type. The dimension type is the dimension's template.
     */
    public DimensionTypeID getDimensionTypeId()
    {
        return this.dimTypeId;
    }

    public void setDimensionTypeId(DimensionTypeID dimTypeId)
    {
        this.dimTypeId = dimTypeId;
    }

    public DimensionID getID()
    {
        return (DimensionID)getBaseEntityID();
    }

    public void setID(DimensionID id)
    {
        super.setBaseEntityID(id);
    }

    /**
     * Two dimensions are aliases of each other if they share the same non-zero
     * internal ID but have different IDs.
     */
    public boolean isAlias(DimensionDTO that)
    {
        // An alias id of 0 means unset, so no dimension is an alias while its internal ID is 0.
        if (this.aliasId == 0)
            return false;

        if (this.aliasId != that.aliasId)
            return false;

        // we don't check == here because the calling code
        // might allow two references to the exact same member
        return this.getID() == null ? that != this : !this.getID().equals(that.getID());
    }

    public boolean equals(Object obj)
    {
        // Field equality is checked first; ID equality is then required as well.
        if (!equalsIgnoreID(obj))
            return false;

        if (!super.equalsID(obj))
            return false;

        return true;
    }

    public boolean equalsIgnoreID(Object obj)
    {
        if (obj == null)
            return false;
        if (obj == this) // instance equality
            return true;

        if (!(obj instanceof DimensionDTO))
            return false;

        if (!super.equalsIgnoreID(obj))
            return false;

        return true;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer("Dimension: ");
        sb.append(super.toString());
        sb.append(" dfltHierId=").append(dfltHierId);
        sb.append("\n");
        return sb.toString();
    }

    // Auditable2 methods

    /**
     * @see com.ralnoro.solutions.audit.Auditable2#getObjectTypeName()
     */
    public String getObjectTypeName()
    {
        return OBJECT_TYPE_NAME;
    }

    /**
     * Property names must match bean getters such as isHidden and getDefaultHierarchyId;
     * "allowsNonLeafData" is presumably served by the superclass.
     */
    private final static String[] AUDITABLE_PROPERTIES = { "code", "name", "description", "hidden", "allowsNonLeafData", "defaultHierarchyId" };

    /**
     * @see com.ralnoro.solutions.audit.Auditable2#getAuditableProperties()
     */
    public String[] getAuditableProperties()
    {
        return AUDITABLE_PROPERTIES;
    }

    /**
     * @return what hierarchy to use if none is specified by caller.
     */
    public HierarchyID getDefaultHierarchyId()
    {
        return dfltHierId;
    }

    /**
     * @param dfltHierId - what hierarchy to use if none is specified by caller
     */
    public void setDefaultHierarchyId(HierarchyID dfltHierId)
    {
        this.dfltHierId = dfltHierId;
    }

    /**
     * The database neutral internal ID for this dimension. To be used to compare with other dimensions of
     * same type to see if they are the same dimension. 
     * Two dimensions of the same type are aliases if they have the same dimInternalId, but different dimIds.
     *  
     */
    public void setDimInternalId(int id)
    {
    	this.aliasId = id;
    }
    
    /**
     * The database neutral internal ID for this dimension. To be used to compare with other dimensions of
     * same type to see if they are the same dimension. 
     * Two dimensions of the same type are aliases if they have the same dimInternalId, but different dimIds.
     *  
     */
    public int getDimInternalId()
    {
    	return this.aliasId;
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }
    
    

    public boolean isEditablePast() {
		return editablePast;
	}

	public void setEditablePast(boolean editablePast) {
		this.editablePast = editablePast;
	}

	public boolean isEditable()
    {
        return editable;
    }
	
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isHidden() {
		return this.hidden;
	}
}
