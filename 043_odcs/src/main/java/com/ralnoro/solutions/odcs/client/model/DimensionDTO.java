package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;

/**
 * Contains a replication of the Dimension Model.
 */

public final class DimensionDTO extends BaseEntityMetaDataElementDTO implements Auditable2 {

    /** the type name for auditing. */
    public static final String OBJECT_TYPE_NAME = "odcs/dimension";

    /**
     * Property names reported to auditing; they must match the bean property names.
     */
    private static final String[] AUDITABLE_PROPERTIES = { "code", "name", "description", "hidden", "allowsNonLeafData",
            "defaultHierarchyId" };

    /**
     * Shared internal id; dimensions with the same non-zero value count as aliases of one another.
     */
    private int aliasId;

    private HierarchyID dfltHierId;


    /**
     * no-op.
     */
    public DimensionDTO() {
        super();
    }


    /**
     * default progressivie constructor.
     */
    public DimensionDTO(int aliasId) {
        super();
        this.aliasId = aliasId;
    }



    /**
     * default progressivie constructor.
     * Quick constructor (ignores sourceSystemID)
     */
    public DimensionDTO(DimensionID id, String code, String name, String description, LocaleID localeID) {
        // Never hidden and has no source system.
        super(id, code, name, description, localeID, false, null);
    }


    /**
     * default progressive constructor.
     */
    public DimensionDTO(String code, String name, String description, LocaleID localeID, boolean hidden,
            boolean allowNonLeaf, SourceSystemID sourceSystemID) {
        super(null, code, name, description, localeID, hidden, sourceSystemID);
    }
    
    /**
     * 
     * @return the ID
     */
    public DimensionID getID() {
        return (DimensionID) getBaseEntityID();
    }

    /**
     * 
     * @param id
     */
    public void setID(final DimensionID id) {
        super.setBaseEntityID(id);
    }

    
    /** 
     * #allowsNonLeafData true == one or more non-leaf members contain fact data, false == otherwise.
     * @return true
     */
    public boolean getAllowsNonLeafData() {
        return true;
    }


    /**
     * set the non-leaf member status.
     * @param allowsNonLeafData true == one or more non-leaf members contain fact data, false == otherwise.
     */
    public void setAllowsNonLeafData(final boolean allowsNonLeafData) {
        // no-op
    }


    /**
     * is this object an alias of the given dimension.
     * @param o the dim to compare it to.
     * @return true if we are an alias of the given dimension.
     */
    public boolean isAlias(DimensionDTO o) {
        // Zero means not aliased. Two dimensions with equal aliasId and equal ids are not aliases
        // of each other, so a dimension is never its own alias.
        if (aliasId == 0) {
            return false;
        }

        if (aliasId != o.aliasId) {
            // we are not aliases of each other.
            return false;
        }

        // A dimension with no id yet is an alias of every other instance with its aliasId.
        return this.getID() == null ? o != this : !this.getID().equals(o.getID());
    }

    /**
     * @param  o
     * @return result
     */    
    public boolean equals(final Object o) {
        // dimension-specific
        if (!this.equalsIgnoreID(o)) {
            return false;
        }

        // ID
        if (!super.equalsID(o)) {
            return false;
        }

        return true;
    }

    public boolean equalsIgnoreID(Object other) {
        if (other == null)
            return false;
        if (other == this)
            return true;
        if (!(other instanceof DimensionDTO))
            return false;
        // Adds only a type check; neither aliasId nor dfltHierId takes part in equality.
        if (!super.equalsIgnoreID(other))
            return false;

        return true;
    }

    /**
     * 
     * @return result
     */    
    public String toString() {
        StringBuffer buf = new StringBuffer("Dimension: ");

        buf.append(super.toString());
        buf.append(" dfltHierId=").append(this.dfltHierId);
        buf.append("\n");

        return buf.toString();
    }


    /** get object id from auditable interface. */
    public String getObjectId() {
        // Throws NullPointerException when the id is unset.
        return getID().toString();
    }


    /** from auditable interface. */
    public String getObjectTypeName() {
        return OBJECT_TYPE_NAME;
    }


    /** from auditable interface. */
    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }

    /**
     * 
     * @return hierarchyId
     */
    public HierarchyID getDefaultHierarchyId() {
        return this.dfltHierId;
    }


    /**
     * sets defaultHierarchyID.
     * @param id the default id to set.
     */
    public void setDefaultHierarchyId(HierarchyID id) {
        this.dfltHierId = id;
    }

    /**
     * sets the dim internal ID.
     * @param id the dim internal ID. 
     */
    public void setDimInternalId(int id) {
        this.aliasId = id;
    }

    
    /**
     * gets the dim internal ID.
     * @return the dim internal ID. 
     */
    public int getDimInternalId() {
        return this.aliasId;
    }
}
