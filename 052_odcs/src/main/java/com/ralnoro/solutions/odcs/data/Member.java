/*
 * Represents a dimension member: its dimension and dimension type ids, code, member type, and
 * hidden and custom flags, with id, code, revision and validity times kept by the superclass.
 * Transforms expose the id as an int or as a MemberID. For change detection and auditing, only the
 * hidden flag and the type count as changes. A change to the dimension or the custom flag is
 * rejected with an exception. The audit object id combines dimension id and member id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

public final class Member
	extends TypicalSlowlyChangingEntity
	implements Auditable2
{
	public static final ToIntTransform INT_TRANSFORM =
		new ToIntTransform()
		{
			public int transform(Object eo)
			{
				return ((Member)eo).id;
			}
		};
		
	public static final TransformInterface idTransform =
		new TransformInterface()
		{
			public Object transform(Object eo)
			{
				return new MemberID(((Member)eo).id);
			}
		};

	int intDimId;
	boolean hidden;
	boolean custom;
	int intDimTypeId;
	int type;

	/**
	 * For factory usage.
	 */
	Member() {}
	
	/**
	 * Sets only the dimension and member id; every other field keeps its default.
	 */
	Member(int intDimId, int id)
	{
		this.intDimId = intDimId;
		this.id = id;
	}

	/**
	 * Sets the fields directly, so revision and validity times keep their defaults.
	 */
	public Member(int intDimId, int id, String code, int type)
	{
		this.intDimId = intDimId;
		this.id = id;
		this.code = code;
		this.type = type;
	}

	public Member(int intDimTypeId, int intDimId, int intMemberId, int revision, String code, int memberType, boolean hidden, boolean custom, long created, long retired)
	{
		// The superclass stores the member id, code, revision and validity times; the remaining
		// fields are set here.
		super(intMemberId, code, revision, created, retired);
		
		this.intDimTypeId = intDimTypeId;
		this.intDimId = intDimId;
		this.custom = custom;
		this.type = memberType;
		this.hidden = hidden;
	}
	
	public int getIntDimId()
	{
		return intDimId;
	}
	
	public int getType()
	{
		return type;
	}
	
	public boolean isHidden()
	{
		return hidden;
	}
	
	public boolean isCustom()
	{
		return custom;
	}
	
	public int getIntDimTypeId()
	{
		return intDimTypeId;
	}
	
	public boolean hasChanged(Object o)
    {
        return hasChanged((Member)o);
    }
    
    public boolean hasChanged(Member member)
    {
        // The inherited check runs first, before any field is compared.
        affirmEqualsForUpdate(member);
        
        // The dimension and the custom flag may not change between revisions; a difference throws
        // instead of reporting a change.
        if (intDimId != member.intDimId) {throw new ODCSRuntimeException();}
        if (custom != member.custom) {throw new ODCSRuntimeException();}
		
		// Only hidden and type are reported as changes, matching AUDITABLE_PROPERTIES below.
		if (hidden != member.hidden) {return true;}
		if (type != member.type) {return true;}
		
	
		return false;
    }	
 
	public String getObjectTypeName()
	{
		return "odcs/member";
	}
	
	/**
	 * These names match the fields that hasChanged compares.
	 */
	private static final String[] AUDITABLE_PROPERTIES = {
        "hidden",
        "type"
	};
	
	public String[] getAuditableProperties()
	{
		return AUDITABLE_PROPERTIES;		
	}
	
	public String getObjectId()
	{
		// Combines the dimension id and member id, because the object id is built from both.
		return Utils.getCompoundObjectId(intDimId, id);		
	}
}
