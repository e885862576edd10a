/*
 * Process-wide static store for up to three ConnectionInfo slots keyed by the USE_ constants, plus
 * a user-group name, a host and an architecture string. Setters store the reference passed in.
 * getConnectionInfo returns null for an unset slot or an unknown id, and setConnectionInfo
 * silently ignores unknown ids.
 */
package com.ralnoro.solutions.profitability.diagnostic.services;

public class LoginAccounts
{
	public static void setConnectionInfo ( int id, ConnectionInfo info )
	{
		switch ( id )
		{
			case USE_ADMIN :
				adminInfo = info;
				break;
			case USE_TRUST :
				trustInfo = info;
				break;
			case USE_MODELER :
				modelerInfo = info;
				break;
		}
	}
	
	public static ConnectionInfo getConnectionInfo ( int id )
	{
		switch ( id )
		{
			case USE_ADMIN :
				return adminInfo;
			case USE_TRUST :
				return trustInfo;
			case USE_MODELER :
				return modelerInfo;
		}
		
		return null ;
	}
	
	public static void setPMGroupName ( String groupName )
	{
		pmUserGroupName = groupName;
	}
	
	public static String getPMGroupName ( )
	{
		return pmUserGroupName;
	}
	
	/**
	 * True for any non-null entry, whatever its fields contain; hasAdminInfo works the same way.
	 */
	public static boolean hasModelerInfo ( )
	{
		if ( modelerInfo != null )
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean hasAdminInfo ( )
	{
		if ( adminInfo != null )
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * True once any non-null name, including an empty string, has been stored.
	 */
	public static boolean hasPMGroupName ( )
	{
		if ( pmUserGroupName != null )
		{
			return true;
		}
		
		return false;
	}
	
	public static void setHost ( String hostName )
	{
		host = hostName;
	}
	
	public static String getHost ( )
	{
		return host;
	}

	public static void setArchitecture ( String hostArch )
	{
		arch = hostArch;
	}
	
	public static String getArchitecture ( )
	{
		return arch;
	}
	

	private static ConnectionInfo adminInfo;
	private static ConnectionInfo trustInfo;
	private static ConnectionInfo modelerInfo;
	
	private static String pmUserGroupName;
	private static String host;
	private static String arch;
	
	/**
	 * Valid ids are 1 to 3. Any other integer is ignored by the setter and returns null from the
	 * getter.
	 */
	public static final int USE_MODELER = 1;
	public static final int USE_ADMIN = 2;
	public static final int USE_TRUST = 3;
}
