/*
 * Holds one set of login details: a peer-auth flag, user name, password, host, port and
 * architecture text, plus workspace credentials kept apart from them. It also derives other forms
 * of the user name. getUserWithDomain and getValidSASNameForUser both first ask isInternalAccount
 * whether the name carries the "@saspw" marker, and if so keep only the text before it. Otherwise
 * one adds a backslash domain prefix and the other strips it.
 */
package com.ralnoro.solutions.profitability.diagnostic.services;

public class ConnectionInfo
{
	public ConnectionInfo ( )
	{
		usePeerAuth = false;
		username = "";
		password = "";
		host = "";
		port = "";
		arch = "";
	}
	/**
	 * Stores the arguments as given. A null user name or architecture makes the derived-name
	 * methods throw NullPointerException, because they call methods on those fields.
	 */
	public ConnectionInfo ( boolean auth, String user, String pass, String hostname, String portnum, String hostarch )
	{
		usePeerAuth = auth;
		username = user;
		password = pass;
		host = hostname;
		port = portnum;
		arch = hostarch;
	}
	
	public boolean getUsePeerAuth ( )
	{
		return usePeerAuth;
	}
	public void setUsePeerAuth ( boolean auth )
	{
		usePeerAuth = auth;
	}
	
	public String getHost ( )
	{
		return host;
	}
	public void setHost ( String host )
	{
		this.host = host;
	}
	
	public String getArchitecture ( )
	{
		return arch;
	}
	public void setArchitecture ( String hostarch )
	{
		this.arch = hostarch;
	}
	
	public String getPort ( )
	{
		return port;
	}
	public void setPort ( String port )
	{
		this.port = port;
	}
	
	public String getUsername ( )
	{
		return username;
	}
	public void setUsername ( String username )
	{
		this.username = username;
	}
	
	public String getPassword ( )
	{
		return password;
	}
	public void setPassword ( String password )
	{
		this.password = password;
	}

	/**
	 * Neither constructor sets the workspace fields, so they stay null until their setters run.
	 */
	public String getWorkspaceUsername ( )
	{
		return workspaceUsername;
	}
	public void setWorkspaceUsername ( String username )
	{
		this.workspaceUsername = username;
	}
	
	public String getWorkspacePassword ( )
	{
		return workspacePassword;
	}
	public void setWorkspacePassword ( String password )
	{
		this.workspacePassword = password;
	}

	public String getUserWithDomain ( ) 
	{
		String userID = "";

		if ( isInternalAccount ( ) )
		{
			// Cuts at the marker, so "user@saspw" gives "user".
			userID = this.username.substring ( 0, this.username.indexOf ( "@saspw" ) );
		}
		else if ( this.arch.equalsIgnoreCase ( "Windows" ) )
		{
			if ( this.username.indexOf ( "\\" ) <= 0 )
			{
				userID = System.getenv ("USERDOMAIN") + "\\" + this.username;
			}
			else
			{
				userID = this.username;
			}
		}
		else
		{
			userID = this.username;
		}
		
		return userID;
	}

	public String getValidSASNameForUser ( ) 
	{
		String userID = "";

		if ( isInternalAccount ( ) )
		{
			userID = this.username.substring ( 0, this.username.indexOf ( "@saspw" ) );
		}
		else if ( this.username.indexOf ( "\\" ) > 0 )
		{
			userID = this.username.substring ( this.username.indexOf ( "\\" ) + 1 );
		}
		else 
		{
			userID = this.username;
		}
		
		return userID;
	}

	public boolean isInternalAccount ( )
	{
		boolean answer = false;
		
		// The test is > 0, not >= 0, so a name that begins with "@saspw" is not treated as
		// internal.
		if ( this.username.indexOf ( "@saspw" ) > 0 )
		{
			answer = true;
		}
		
		return answer;
	}	
	
	private boolean usePeerAuth = false;
	private String username;
	private String password;
	private String host;
	private String port;
	private String arch;
	private String workspaceUsername;
	private String workspacePassword;

}
