/*
 * Hierarchy DTO that adds an internal dimension integer to the base metadata element, types the
 * entity ID as HierarchyID and supplies audit identity. equals combines equalsIgnoreID, which
 * accepts only HierarchyDTO and otherwise defers to the base, with the ID check. The internal
 * dimension value appears in toString but takes no part in either equality check.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;

/**
 * This class is the Transfer Object for hierarchy entity.
 */
public class HierarchyDTO extends BaseEntityMetaDataElementDTO implements Auditable2 {

	public static final String OBJECT_TYPE_NAME = "odcs/hierarchy";
	
	/**
	 * Names the properties audited for hierarchies; getAuditableProperties returns this same array
	 * instance on every call.
	 */
	private static final String[] AUDITABLE_PROPERTIES = new String[] {"code", "name", "description", "hidden"};
	 
	/**
	 * Zero unless set through setDimInternalId or the copy constructor; two hierarchies that
	 * differ only here compare equal.
	 */
	private int dimIntId; 

	public HierarchyDTO() {}

	public HierarchyDTO(HierarchyID hierarchyID, String hierarchyCode, String hierarchyName, String hierarchyDesc, LocaleID localeID) {
    	// This form marks the hierarchy as not hidden and passes no source system.
    	super(hierarchyID, hierarchyCode, hierarchyName, hierarchyDesc, localeID, false, null);
    }

	/**
	 * @param hierarchyID
	 * @param hierarchyCode
	 * @param hierarchyName
	 * @param hierarchyDesc
	 * @param localeID
	 * @param isHidden
	 * @param sourceSystemID
	 */
	public HierarchyDTO(HierarchyID hierarchyID, String hierarchyCode, String hierarchyName, String hierarchyDesc, LocaleID localeID, boolean isHidden, SourceSystemID sourceSystemID) {
		super(hierarchyID, hierarchyCode, hierarchyName, hierarchyDesc, localeID, isHidden, sourceSystemID);
	}

	public HierarchyDTO(HierarchyDTO hierarchyDTO) {
		super(hierarchyDTO);
		// The field is private to this class, so the superclass copy cannot carry it over.
		this.dimIntId = hierarchyDTO.dimIntId;
	}
    
	public HierarchyID getID() {
		return (HierarchyID) getBaseEntityID();
	}

	public void setID(HierarchyID hierarchyID) {
		super.setBaseEntityID(hierarchyID);
	}

    public void setDimInternalId(int dimId) {
		this.dimIntId = dimId;
	}

	public int getDimInternalId() {
		return this.dimIntId;
	}
    
    public boolean equals(Object obj) {
    	if (!equalsIgnoreID(obj)) {
			return false;
		}
		
    	// even ID must be the same
		if (!super.equalsID(obj)) {
			return false;
		}
		
    	return true;
    }
    
	public boolean equalsIgnoreID(Object obj) {
		if (obj == null) {
			return false;
		}
			
		if (obj == this) {
			return true;
		}
			
		if (!(obj instanceof HierarchyDTO)) {
			return false;
		}

		if (!super.equalsIgnoreID(obj)) {
			return false;
		}
		
		return true;
	}
	
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Hierarchy: ");
        sb.append(super.toString());
        // Appended right after the base text with no separator; for example, a dimIntId of 7 ends
        // the text with dimIntId=7 and a newline.
        sb.append("dimIntId=").append(this.dimIntId);
        sb.append("\n");
        
        return sb.toString();
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable#getObjectId()
	 */
	public String getObjectId() {
		return getID().toString();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable#getObjectTypeName()
	 */
	public String getObjectTypeName() {
		return HierarchyDTO.OBJECT_TYPE_NAME;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable2#getAuditableProperties()
	 */
	public String[] getAuditableProperties() {
		return HierarchyDTO.AUDITABLE_PROPERTIES;
	}
	  
}
