package com.ralnoro.solutions.profitability.common.core.data.metadata;

import com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo;

public class MetadataUtils
{
	public static String FqidToId( String fqid )
	{
		// Returns everything after the first '.', e.g. "A5.B7.X" gives "B7.X"; with no '.',
		// indexOf gives -1 and the whole string is returned.
		return fqid.substring( fqid.indexOf( '.' ) + 1, fqid.length() );
	}
	
	public static boolean usernameMatchesConnectionInfo( IConnectionInfo conn, String fullUsername )
	{
		// Compare the incoming username to both the basic value (without domain) and the full value
		// (domain+username)
		return fullUsername.equalsIgnoreCase( conn.getUsername() ) || fullUsername.equalsIgnoreCase( conn.getHost() + "\\" + conn.getUsername() );
	}
}
