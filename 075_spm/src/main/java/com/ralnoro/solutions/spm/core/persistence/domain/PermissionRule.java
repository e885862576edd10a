/*
 * Describes one access rule: which identity, typed as user, group, dimension member, role, base or
 * unknown, gets which permissions on which object, whether it grants or denies, for what date
 * range, and from which object it inherits. The eight permissions are packed as single bits into
 * an int, next to a mask that defaults to all eight bits. The static helpers turn that int into an
 * eight-character string of '0' and '1', highest bit first, and back; setPermissionsFromString
 * parses the same way straight into the field.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

import java.util.Date;

public class PermissionRule extends PersistentObject
{
	private int orderby;

	private String identity;

	/**
	 * Values for identityType; a rule made with the no-argument constructor starts as UNKNOWN.
	 */
	static public final int UNKNOWN = -1;

	static public final int BASE = 0;

	static public final int USER = 1;

	static public final int GROUP = 2;

	static public final int DIMMBR = 3;

	static public final int ROLE = 4;

	private Integer identityType;

	private String objectid;

	private String objectType;

	private String objectHier;

	private Date startDate;

	private Date endDate;

	private String inheritFromObjectid;

	/**
	 * Values for permissionType; the field is not set by either constructor, so it stays 0, which
	 * equals DENY, until setPermissionType is called.
	 */
	static public final int GRANT = 1;
	
	static public final int DENY = 0;
	
	private int permissionType;
	
  /**
   * 255 has all eight permission bits set, matching the eight characters of the string form.
   */
  static public final int VALID_PERMISSIONS = 255;
  
	static public final int VALID_BIT_STRING_SIZE = 8;

  private int permissionsMask = VALID_PERMISSIONS;
  
	private int permissions;

	/**
	 * Each permission takes one bit, from CREATE at bit 0 (value 1) to UPDATEDATA at bit 7 (value
	 * 128), so permissions are combined with | and tested with &.
	 */
	static public final int CREATE = (1<<0);
	
	static public final int READMETADATA = (1<<1);
	
	static public final int UPDATEMETADATA = (1<<2);
	
	static public final int DELETE = (1<<3);
	
	static public final int NEGATE = (1<<4);

	static public final int ADMIN = (1<<5);

	static public final int READDATA = (1<<6);

	static public final int UPDATEDATA = (1<<7);

	static public final int EMPTY = 0;
	
	static public final int ALLPERMISSIONS = (NEGATE|ADMIN|READDATA|UPDATEDATA|UPDATEMETADATA|READMETADATA|CREATE);

	
	static public final int NOPERMISSIONS = 0;
	
	public PermissionRule()
	{
		
		permissions=NOPERMISSIONS;
		identityType = new Integer(UNKNOWN);
	}

	
	/**
	 * Dates, orderby, inheritance source and permissionType are left unset, and the mask keeps its
	 * default of all bits.
	 */
	public PermissionRule(String objectid, String objectType, String identity, int identityType,  int permissions )
	{
		this.permissions=permissions;
		this.identity = identity;
		this.identityType = new Integer(identityType);
		this.objectid = objectid;
		this.objectType = objectType;
		
	}
	
	public int getOrderby()
	{
		return orderby;
	}

	public void setOrderby(int orderby)
	{
		this.orderby = orderby;
	}

	public String getIdentity()
	{
		return identity;
	}

	public void setIdentity(String identity)
	{
		this.identity = identity;
	}

	public Integer getIdentityType()
	{
		return identityType;
	}

	public void setIdentityType(int identityType)
	{
		this.identityType = new Integer(identityType);
	}

	public String getObjectid()
	{
		return objectid;
	}

	public void setObjectid(String objectid)
	{
		this.objectid = objectid;
	}

	public String getObjectType()
	{
		return objectType;
	}

	public void setObjectType(String objectType)
	{
		this.objectType = objectType;
	}

	public int getPermissionType()
	{
		return permissionType;
	}

	public void setPermissionType(int permissionType)
	{
		this.permissionType = permissionType;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	/**
	 * A missing start date reads as 0, the epoch, so a rule with no start is in effect from the
	 * earliest time.
	 */
	public long getStartDateTime()
	{
		if (startDate != null)
		{
			return startDate.getTime();
		}
		return 0;
	}

	public long getEndDateTime()
	{
		if (endDate != null)
		{
			return endDate.getTime();
		}
		// A missing end date reads as Long.MAX_VALUE, so an open-ended rule never expires.
		return Long.MAX_VALUE;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	public String getInheritFromObjectid()
	{
		return inheritFromObjectid;
	}

	public void setInheritFromObjectid(String inheritFromObjectid)
	{
		this.inheritFromObjectid = inheritFromObjectid;
	}
	

	public int getPermissionsMask()
  {
    return permissionsMask;
  }

  public void setPermissionsMask(int permissionsMask)
  {
    this.permissionsMask = permissionsMask;
  }
  
	public int getPermissions()
	{
		return permissions;
	}

	public void setPermissions(int permissions)
	{
		this.permissions = permissions;
	}

	public String getPermissionsAsString()
	{
		return getPermissionsAsString(this.permissions);
	}
	/**
	 * Walks bitPos from 128 down to 1, writing one character per bit, highest bit first; for
	 * READDATA|CREATE (65) it gives "01000001". Bits above bit 7 are not written.
	 */
	static public String getPermissionsAsString(int permissions)
	{
		
		final StringBuffer retStr = new StringBuffer(VALID_BIT_STRING_SIZE);
		
        for (int bitPos = ((1<<(VALID_BIT_STRING_SIZE-1))); bitPos > 0; bitPos >>= 1) 
        {
        	char c = ((permissions & bitPos) != 0)?'1':'0';
        	retStr.append(c);
        }
		return retStr.toString();
		
	}

  /**
   * Reads at most eight characters, treating any character other than '0' as a set bit; missing
   * characters count as 0 in the low bits. "101" gives 10100000, which is 160, and characters past
   * the eighth are ignored.
   */
  static public int getPermissionsAsInt(String str)
  {
    if (str == null || str.length() == 0) return 0;

    final int strLen = str.length();
    int bits = 0;

    for (int ix = 0; ix < VALID_BIT_STRING_SIZE; ix++)
    {
      bits = bits << 1;
      if (ix < strLen)
      {
        if (str.charAt(ix) != '0')
        {
          bits = (bits | 1);
        }
      }
    }
    
    return bits;
  }

	/**
	 * Same parsing as getPermissionsAsInt, stored straight into permissions; null or empty sets 0,
	 * and a string from getPermissionsAsString gives back the original value masked to its low
	 * eight bits.
	 */
	public void setPermissionsFromString(String str)
	{
		
		if (str == null || str.length() == 0)
		{
			this.permissions = 0;
			return;
		}
		
		final int strLen = str.length();
		int bits = 0;
		
		for (int ix = 0; ix < VALID_BIT_STRING_SIZE; ix++)
		{
			bits = bits<<1;
			
			if (ix < strLen)
			{
				if (str.charAt(ix) != '0')
				{
					bits = (bits | 1);
				}
			}
		}
		this.permissions = bits;
	}

}
