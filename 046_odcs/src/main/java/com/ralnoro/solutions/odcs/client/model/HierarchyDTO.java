package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;

/**
 * A class that represents a Hierarchy dimension value.
 * It extends from SlowlyChangingBaseEntityDTO and implements the Auditable2
 * interface so that changes made of these objects can be
 * audited. 
 */
public class HierarchyDTO extends SlowlyChangingBaseEntityDTO implements Auditable2, Hideable
{
	/** <code>serialVersionUID</code> for serializing this class. */
	private static final long serialVersionUID = -5232249283334475402L;

    /** The object type name for a hierarchy member. */
    public static final String OBJECT_TYPE_NAME = "odcs/hierarchy";
    
    /** A string array containing the names of each property of an object of this type that will be audited. */
    private static final String[] AUDITABLE_PROPERTIES = new String[] { "code", "name", "description", "hidden" };
    
    /** The internal id of the dimension to which this hierarchy belongs */
    private int dimIntId;
    
    /** The hierarchy hidden status. */
    private boolean hidden;
    
    
    /**
     * Creates a new instance.
     */
    public HierarchyDTO()
    {
        super();
    }
    
    /**
     * Creates a new instance of this object.
     * @param id The hierarchy id.
     * @param code The hierarchy code.
     * @param name The hierarchy name.
     * @param desc The hierarchy desc.
     * @param localeId The hierarchy locale id.
     */
    public HierarchyDTO(final HierarchyID id, final String code, 
            final String name, final String desc, final LocaleID localeId)
    {
        super(id, code, name, desc, localeId);
    }   
    
    
    /**
     * Creates a new instance of this object.
     * @param code The hierarchy code.
     * @param name The hierarchy name.
     * @param desc The hierarchy desc.
     * @param localeId The hierarchy locale id.
     */
    public HierarchyDTO(final String code, final String name, 
            final String desc, final LocaleID localeId)
    {
        // The cast resolves which superclass constructor is meant for the null ID, leaving the ID
        // unassigned until it is saved.
        super((HierarchyID) null, code, name, desc, localeId);
    }
    
    
    
    /**
     * Creates a new instance of this object from an hierarchy object.
     * @param hdto The hierarchy.
     */
    public HierarchyDTO(final HierarchyDTO hdto)
    {
        // The copy relies on the superclass copy constructor. hidden and dimIntId are copied here.
        super(hdto);
        this.hidden = hdto.hidden;
        this.dimIntId = hdto.dimIntId;
    }    


    /**
     * @see com.ralnoro.solutions.odcs.client.model.Hideable#setHidden(boolean)
     */
    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }


    /**
     * @see com.ralnoro.solutions.odcs.client.model.Hideable#isHidden()
     */
    public boolean isHidden()
    {
        return this.hidden;
    }
    
    
    /**
     * Get this entity's unique ID.
     * @return HierarchyID of this entity.
     */
    public HierarchyID getID()
    {
        return (HierarchyID) super.getBaseEntityID();
    }



    /**
     * Set this entity's unique ID.
     *
     * @param  newId - new ID to set this objects ID to.
     */
    public void setID(final HierarchyID newId)
    {
        super.setBaseEntityID(newId);
    }
    

    public void setDimInternalId(int id)
    {
        this.dimIntId = id;
    }


    public int getDimInternalId()
    {
        return this.dimIntId;
    }

    /**
     * Two hierarchy objects are equal when all attributes are equal.
     * @param obj An object to check for equality with this one.
     * @return <code>true</code> for equality; <code>false</code> otherwise.
     */
    public boolean equals(final Object obj)
    {
        if (!equalsIgnoreID(obj))
        {  
            return false;
        }
        
        // The ID check runs after the field check. How null IDs are treated depends on
        // BaseEntityID equality in the superclass.
        if (!super.equalsID(obj))
        {   
            return false;
        }
        
        return true;
    }


    /**
     * @see com.ralnoro.solutions.odcs.client.model.BaseEntityDTO#equalsIgnoreID(java.lang.Object)
     */
    public boolean equalsIgnoreID(final Object obj)
    {
        if (obj == null)
        { 
            return false;        
        }
        
        if (obj == this)
        {   
            return true;
        }

        if (!(obj instanceof HierarchyDTO))
        { 
            return false;
        }

        // Only the superclass fields are compared. hidden and dimIntId do not affect equality,
        // even though hidden is audited.
        if (!super.equalsIgnoreID(obj))
        {  
            return false;
        }

        return true;
    }

    
    /**
     * toString.
     * @return String representation.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("Hierarchy: ");
        sb.append(super.toString());
        sb.append("dimIntId=").append(this.dimIntId);
        // The output ends with a newline, so concatenated dumps print one hierarchy per line.
        sb.append("\n");
        
        return sb.toString();
    }

    
    /**
     * This method constructs and returns the name of the object type that corresponds to
     * this object.
     *
     * @return A String that is the name of the object type.
     */
    public String getObjectTypeName()
    {
        return OBJECT_TYPE_NAME;
    }
    

    /**
     * This method constructs and returns a String array object
     * containing the names of all the auditable properties on the
     * auditable object implementing this method.
     *
     * @return A String array containing the name of each property
     *   to be audited.
     */
    public String[] getAuditableProperties()
    {
        return AUDITABLE_PROPERTIES;
    }

}
