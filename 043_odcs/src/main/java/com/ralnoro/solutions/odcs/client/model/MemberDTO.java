package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.Utils;

/**
 * This class is the Transfer Object for member entity.
 */
public class MemberDTO extends BaseEntityMetaDataElementDTO implements Auditable2 {

	public static final String OBJECT_TYPE_NAME = "odcs/member";
	
	private static final String[] AUDITABLE_PROPERTIES = new String[] {"code", "name", "description", "hidden", "type"};
	 
    public static final int MEMBER_TYPE_INVALID = 0;
    public static final int MEMBER_TYPE_ADDITIVE = 1;
    public static final int MEMBER_TYPE_NON_ADDITIVE = 2;
    
    /**
     * The array is indexed by the MEMBER_TYPE_* constants, so each position must match its
     * constant: 0, 1, 2.
     */
    public static final String MEMBER_TYPE_STRING_INVALID = new String("");
    public static final String MEMBER_TYPE_STRING_ADDITIVE = new String("Additive");
    public static final String MEMBER_TYPE_STRING_NON_ADDITIVE = new String("Non-additive");
    public static final String[] MEMBER_TYPE_STRINGS = new String[] {
    															MEMBER_TYPE_STRING_INVALID, 
    															MEMBER_TYPE_STRING_ADDITIVE,
    															MEMBER_TYPE_STRING_NON_ADDITIVE
    														};

    /**
     * Additive is the default when the no-argument constructor is used.
     */
    private int type = MemberDTO.MEMBER_TYPE_ADDITIVE; 
    private int dimIntId;

    public MemberDTO() {}

    /**
	 * @param dimId
	 * @param id
	 * @param type
	 * @param code
	 * @param name
	 * @param desc
	 * @param localeID
	 * @param sourceSystemID
	 */
	public MemberDTO(int dimId, MemberID id, int type, String code, String name, String desc, LocaleID localeID, SourceSystemID sourceSystemID) {
		// This constructor sets dimIntId; the other one leaves it at 0, which then shows up in
		// getObjectId.
		super(id, code, name, desc, localeID, false, sourceSystemID);
		this.dimIntId = dimId;
        this.type = type;
	}

	public MemberDTO(MemberID id, int type, String code, String name, String desc, LocaleID localeID) { 
    	super(id, code, name, desc, localeID, false, null);
		this.setType(type);
	}

	/**
	 * There is no range check; any value other than 0 to 2 makes toString throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public MemberID getID() {
        return (MemberID)getBaseEntityID();
    }

    public void setID(MemberID memberID) {
        super.setBaseEntityID(memberID);
    }

    /**
	 * Checks if two objects are equal.
	 * @param obj The other object to test, which may also be null.
	 * 
	 * @return true, if both objects have the same type (meaning both are not null 
	 * and both are of the same type) and in addition all other relevant properties 
	 * of the two objects are the same.
	 * 
	 * @see Object#equals(Object)
	 */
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

	/**
	 * Checks if two objects are equal - but does not compare the IDs of the 
	 * objects.
	 * 
	 * @param obj The other object.
	 * @return true, if both objects have the same type (meaning both are not null 
	 * and both are of the same type) and in addition the properties of the two 
	 * objects are the same - ID not evaluated. 
	 */
	public boolean equalsIgnoreID(Object obj) {
		if (obj == null) {
			return false;
		}
			
		if (obj == this) {
			return true;
		}
			
		if (!(obj instanceof MemberDTO)) {
			return false;
		}

		if (!super.equalsIgnoreID(obj)) {
			return false;
		}
			
        MemberDTO objCasted = (MemberDTO)obj;
        // Type is compared, but dimIntId is not.
        if (getType() != objCasted.getType()) {
        	return false;
        }
        
		return true;
	}
	
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Member: ");
        sb.append(super.toString());
        sb.append(" type ").append(MemberDTO.MEMBER_TYPE_STRINGS[getType()]);
        sb.append("\n");

        return sb.toString();
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable#getObjectId()
	 */
	public String getObjectId() {
		// The compound id uses the dimension and the member ids. It throws NullPointerException
		// when no ID has been set.
		return Utils.getCompoundObjectId(this.dimIntId, getID().intValue());
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable#getObjectTypeName()
	 */
	public String getObjectTypeName() {
		return MemberDTO.OBJECT_TYPE_NAME;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable2#getAuditableProperties()
	 */
	public String[] getAuditableProperties() {
		return MemberDTO.AUDITABLE_PROPERTIES;
	}
}
