package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;

/**
 * <code>
 * DimensionDTO
 * </code>  
 */
public final class DimensionDTO extends SlowlyChangingBaseEntityDTO
	implements Auditable2, Hideable { 

	private static final long serialVersionUID = 1887054169866103003L;
	
    /** The object type name */
    public final static String OBJECT_TYPE_NAME = "odcs/dimension"; 

    /**
     * properties that can be audited for this object type
     */
    private static final String[] AUDITABLE_PROPERTIES = 
    	{"code", "name", "description", "hidden", "allowsNonLeafData", 
            "defaultHierarchyId"};
    
    /**
     * The Dimension id to which this Dimension is an alias. if set to zero then this Dimension is not an alias
     */
    private int aliasId;
	
	/** The ID of the default hierarchy to be used */	
	private HierarchyID dfltHierId;

	/** The ID of the associated dimension type for this dimension */
	private DimensionTypeID dimTypeId;
    
    /**
     * Whether or not the dimension is hidden.
     */
    private boolean hidden;
    
    /**
     * Is this dimension editable?
     */
    private boolean editable=true;
    
    /**
     * Edit or not the data of the dimension in the past
     */
    private boolean editablePast=false;    
    
	/**
	 * Default constructor.
	 */
	public DimensionDTO() { 
		//empty
	}

    /**
     * 
     * constructor to create a dimension object that is an alias of an existing dimension (the aliased dimension)
     *
     * @param aliasId an int representing the aliased dimension.
     */
	public DimensionDTO(int aliasId) { 
		// Only the alias link is set; code, name and ID stay unset.
		this.aliasId = aliasId;
	}

    /**
     * 
     * constructor for creating a known dimension object.
     *
     * @param id - an ID representing the dimension.
     * @param code - the code of the dimension
     * @param name - the name of the dimension
     * @param description - the description of the dimension
     * @param localeID - ID of the locale the attributes apply to
     */
    public DimensionDTO(
            DimensionID id,
            String code,
            String name,
            String description,
            LocaleID localeID) {
    	super(id, code, name, description, localeID);
    }

    /**
     * 
     * constructor for createing a new dimension object.
     *
     * @param code - the code of the dimension
     * @param name - the name of the dimension
     * @param description - the description of the dimension
     * @param localeID - ID of the locale the attributes apply to
     */
    public DimensionDTO(
        String code,
        String name,
        String description,
        LocaleID localeID) {
		// A null ID marks a dimension not yet stored.
		super(null, code, name, description, localeID);
    }
    
    /**
     * getter for this dimension's DimensionTypeID
     *
     * @return the dimensionType id of this dimension
     */
    public DimensionTypeID getDimensionTypeId() {
        return dimTypeId;
    }

	/**
     * setter for dimension's DimensionTypeID 
	 *
	 * @param dimTypeId the id of this dimension's dimensionType.
	 */
	public void setDimensionTypeId(DimensionTypeID dimTypeId) {
		this.dimTypeId = dimTypeId;
	}
      
    /**
     * @return the dimension's id.
     */
    public DimensionID getID() {
        return (DimensionID) getBaseEntityID();
    }
    
    /**
     * 
     * sets the dimension's id
     *
     * @param id - the ID to set.
     */
    public void setID(DimensionID id) {
        super.setBaseEntityID(id);
    }

    /**
     * 
     * returns true if this dimension object and the dimension passed in
     * as a parameter are distinct dimensions that are both aliases of the
     * same dimension.
     *
     * @param dim a DimensionDTO
     * @return true if both are aliases of the same dimension
     */
    public boolean isAlias(DimensionDTO dim) {
    	// Zero means this dimension is not an alias, so it is never an alias of anything.
    	if(aliasId==0)
    	{return false;}//this is not a alias so it cannot be equal to another dimension to test
    	else //so this corresponds to an alias
    	{
    		// Assumes dim is not null; a null argument throws NullPointerException once this
    		// dimension is an alias.
    		if(aliasId!=dim.aliasId)
    		{return false;} //they do not alias the same dimension
    		else			//both are aliases of the same dimension
    		{
    			//if both are the same instance (ie, same ID) then they are not aliases.
    			if(getID()==null ? dim==this : getID().equals(dim.getID()))
    			{
    				return false;
    			}
    			else
    			{return true;}
    		}    		    			
    	}
    }
    
    /**
     * 
     * returns true if this dimension object is the same as the 
     * dimension object passed in as a parameter.
     *
     * @param obj the DimensionDTO
     * @return true if they are equal and false if they are diff.
     */
    public boolean equals(final Object obj) {
        // Field comparison comes first and the ID second, so two new dimensions with no ID yet
        // only match if equalsID accepts that case.
        if (!equalsIgnoreID(obj)) {
            return false;
        }
        if (!super.equalsID(obj)){
        	return false;
        }
        
        return true;
    }
    
    /* (non Javadoc)
     * @see com.ralnoro.solutions.odcs.client.model.BaseEntityDTO#equalsIgnoreID(java.lang.Object)
     */
    public boolean equalsIgnoreID(final Object obj) {
        if( obj == null ) {
            return false;
        }
        if( obj == this ) {
            return true;
        }
        // The instanceof check is needed before the superclass compares fields, so another entity
        // type with the same code and name is never equal.
        if( !(obj instanceof DimensionDTO) ) {
            return false;
        }
        if (!super.equalsIgnoreID(obj)) {
            return false;
        }
        return true;
    }

    /* (non Javadoc)
     * @see com.ralnoro.solutions.odcs.client.model.BaseEntityDTO#toString()
     */
    public String toString() {
        // Only dfltHierId is added to the superclass text; alias, type, hidden and editable flags
        // are left out.
        StringBuffer sb = new StringBuffer( "Dimension: ");
        
        sb.append(super.toString());
        sb.append(" dfltHierId=").append(dfltHierId);
        
        sb.append("\n");
        return( sb.toString() );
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
    
	/**
	 * Gets the default hierarchy ID.
	 *
	 * @return defaultHierarchyId the default hierarchy ID.
	 */
	public HierarchyID getDefaultHierarchyId() {
		return this.dfltHierId;
	}
	
	/**
	 * Sets the default hierarchy ID.
	 *
	 * @param defaultHierarchyId the default hierarchy ID
	 */
	public void setDefaultHierarchyId(final HierarchyID defaultHierarchyId) {
		this.dfltHierId = defaultHierarchyId;
	}

	/**
	 * Sets the ID of the dimension to which this dim object is an internal alias to. 
	 *
	 * @param aliasId int value representing a dimension id
	 */
	public void setDimInternalId(int aliasId) {
		this.aliasId = aliasId;
	}

	/**
	 * returns the dimension id of dimension aliased by this dimension obj.
	 *
	 * @return int representing the dimension's id of the cube dimension that this dimension obj is an internal alias to.
	 */
	public int getDimInternalId() {
		return aliasId;
	}

    /**
     * @param editable The editable to set.
     */
    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }
    
	/**
	 * @return Returns the editable if the dimension could be edited in the past.
	 */
	public boolean isEditablePast() 
	{
		return editablePast;
	}
	/**
	 * @param editablePast if true the dimension can be edited in the past. 
	 */
	public void setEditablePast(boolean editablePast) 
	{
		this.editablePast = editablePast;
	}    
    
    /**
     * Get if the dimension is editable or not 
     * 
     * @return boolean
     */
    public boolean isEditable()
    {
        return editable;
    }

    /**
     * Sets whether or not the dimension is hidden.
     * 
     * @param hidden <CODE>true</CODE> if the dimension should be hidden.
     * <CODE>false</CODE> if it should be displayed.
     *
     * @see com.ralnoro.solutions.odcs.client.model.Hideable#setHidden(boolean)
     */
    public void setHidden(boolean hidden)
    {
      this.hidden = hidden;
    }

    /** 
     * Gets whether or not the dimension is hidden.
     * 
     * @return <CODE>true</CODE> if the dimension is hidden,
     * <CODE>false</CODE> if it is displayed.
     * 
     * @see com.ralnoro.solutions.odcs.client.model.Hideable#isHidden()
     */
    public boolean isHidden()
    {
      return this.hidden;
    }
}
