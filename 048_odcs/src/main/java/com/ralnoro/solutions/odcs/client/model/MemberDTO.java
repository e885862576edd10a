/*
 * Describes a dimension member as a mutable DTO: its code, names and id come from the base entity
 * class, and this class adds an int type, the owning dimension's int id, and custom and hidden
 * flags. It supplies audit metadata through Auditable2. The object id combines the dimension id
 * with the member id, so both must be set before getObjectId is called.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.Utils;

public final class MemberDTO extends SlowlyChangingBaseEntityDTO
implements Auditable2, Hideable
{
	private static final long serialVersionUID = -4129606677735632325L;

	public static final String OBJECT_TYPE_NAME = "odcs/member";
	/**
	 * getAuditableProperties returns this same array every time, so all callers share one
	 * instance.
	 */
	private static final String[] AUDITABLE_PROPERTIES = new String[] {
		"code",
		"name",
		"description",
		"hidden",
		"type",
	};
	
	/**
	 * Type codes 0 to 2 double as indexes into MEMBER_TYPE_STRINGS.
	 */
	public static final int MEMBER_TYPE_INVALID = 0;
	public static final int MEMBER_TYPE_ADDITIVE = 1;
	public static final int MEMBER_TYPE_NON_ADDITIVE = 2;

	// static initialized member type strings
	public static final String MEMBER_TYPE_STRING_INVALID = ""; 
	public static final String MEMBER_TYPE_STRING_ADDITIVE = "Additive"; 
	public static final String MEMBER_TYPE_STRING_NON_ADDITIVE = "Non-additive";

	// static array uses member types as indice
	public static final String[] MEMBER_TYPE_STRINGS = {
		MEMBER_TYPE_STRING_INVALID, // invalid member type
		MEMBER_TYPE_STRING_ADDITIVE,
		MEMBER_TYPE_STRING_NON_ADDITIVE
	};
	
	/**
	 * Every constructor sets this, using MEMBER_TYPE_ADDITIVE unless a type is passed in.
	 */
	private int type;
	private int dimIntId;
	/**
	 * true in all four constructors.
	 */
	private boolean custom;
	private boolean hidden;

	public MemberDTO() 
	{
		super();
		
		this.type = MEMBER_TYPE_ADDITIVE; // default
		this.custom = true;  // default is custom
		this.hidden = false;
	}

	public MemberDTO(String code) 
	{
		super(null, code, null, null, null);
		
		this.type = MEMBER_TYPE_ADDITIVE; // default
		this.custom = true;  // default is custom
		this.hidden = false;
	}

	public MemberDTO(String code, String name, String desc, LocaleID localeId) 
	{
		super(null, code, name, desc, localeId);
		
		this.type = MEMBER_TYPE_ADDITIVE;
		this.custom = true;
		this.hidden = false;
	}

	public MemberDTO(
	MemberID id,
		int type,
		String code,
		String name,
		String description,
		LocaleID localeID) 
	{
		super(id, code, name, description, localeID);
		this.custom = true;
		this.hidden = false;

		// Runs after the base constructor, so setType sees the base fields already set.
		setType(type);
	}
	
	public void setCustom(boolean custom)
	{
		this.custom = custom;
	}

	public boolean isCustom()
	{
		return this.custom;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.model.Hideable#setHidden(boolean)
	 */
	public void setHidden(boolean hidden)
	{
		this.hidden = hidden;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.model.Hideable#isHidden()
	 */
	public boolean isHidden()
	{
		return this.hidden;
	}

	/**
	 * Sets the type of the Member
	 * @param type the new type
	 */
	public void setType(int type)
	{
		this.type = type;
	}

	/**
	 * Returns the type of the Member
	 * @return the type
	 */
	public int getType()
	{
		return this.type;
	}

	public MemberID getID() {
		return (MemberID)getBaseEntityID();
	}

	public void setID(MemberID id) {
		super.setBaseEntityID(id);
	}

	public int getDimIntId() {
		return dimIntId;
	}

	public void setDimIntId(int dimIntId) {
		this.dimIntId = dimIntId;
	}
	
	/**
	 * whether this object is the same as the argument
	 * all fields are checked
	 */
	public boolean equals(Object obj)
	{
		// Needs both the non-id comparison and the inherited id comparison to pass.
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
		
		if (obj == this)
			return true;
		
		if (!(obj instanceof MemberDTO))
			return false;

		// The base fields are compared first. After that, type is the only field of this class
		// compared, so custom, hidden and dimIntId differences are ignored.
		if (!super.equalsIgnoreID(obj))
			return false;

		MemberDTO target = (MemberDTO) obj;

		if (this.getType() != target.getType())
			return false;

		return true;
	}
		
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Member: ");
		sb.append(super.toString());
		// The type is used directly as an array index, so only types 0 to 2 have a label here. Any
		// other value throws ArrayIndexOutOfBoundsException.
		sb.append(" type ").append(MemberDTO.MEMBER_TYPE_STRINGS[getType()]);
		sb.append("\n");
		return (sb.toString());
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable2#getObjectId()
	 */
	public String getObjectId() {
		// getID() must be non-null here. dimIntId is 0 if it was never set.
		return Utils.getCompoundObjectId(this.dimIntId, getID().intValue());
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable2#getObjectTypeName()
	 */
	public String getObjectTypeName()
	{
		return OBJECT_TYPE_NAME;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable2#getAuditableProperties()
	 */
	public String[] getAuditableProperties()
	{
		return AUDITABLE_PROPERTIES;
	}


}
