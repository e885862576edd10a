package com.ralnoro.solutions.installer.tools.ant.taskdefs.config;

import com.ralnoro.solutions.installer.tools.res.RB;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.condition.Condition;

/*
 * Ant task and condition that checks whether the domain part of a user id
 * matches the short name of the local host.
 */

public class IsLocalUser extends Task implements Condition 
{
	private String userId    = null;
    private String localHost = null;
    
	/*
	 * holds the name of the property to set
	 */
	private String property = null;

	/*
	 * holds the value that will be stored in the property if the user is local
	 */
	private String value = "true";
	
	public void setUserId( String userId )
	{
		this.userId = userId;
	}

	/**
	 * Only the part before the first dot is kept, so "host1.example.com" becomes "host1"; a name
	 * with no dot is stored unchanged.
	 */
	public void setLocalHost( String localHost )
	{
		if( localHost.indexOf(".") != -1 )
			this.localHost = localHost.substring( 0, localHost.indexOf(".") );
		else
			this.localHost = localHost;
	}
	
	public void setProperty( String property )
	{
		this.property = property;
	}
	
	/**
	 * Set the value of the property
	 * @param  value
	 */
	public void setValue( String value )
	{
		this.value = value;
	}

	/**
	 * The property is set only when eval returns true; otherwise it stays unset, and Ant keeps any
	 * value it already has.
	 */
	public void execute() throws BuildException
	{
		if( property != null && !property.equals( "" ) )
		{
		    if( this.eval() )
				getProject().setProperty( property, value );
		}
		else
			throw new BuildException( RB.formatString( 
				"Common.AttributeRequired.fmt.txt", "property" ) );
	}

    /**
     * A user id without a backslash has no domain and counts as local; with one, the text before
     * it must match the host short name, ignoring case.
     */
    public boolean eval()
           throws BuildException
    {
        if( userId != null && !userId.equals( "" ) )
        {
            if( localHost != null && !localHost.equals("") )
            {
                String domain = null;
                
                // For "HOST1\jdoe" the domain is "HOST1", and that matches a localHost of "host1".
                if( userId.indexOf( "\\" ) != -1 )
                    domain = userId.substring( 0, userId.indexOf( "\\" ) );
                
                if( domain != null && !domain.equalsIgnoreCase( localHost ) )
                    return false;
                else
                    return true;
            }
            else
                throw new BuildException( RB.formatString(
                    "Common.AttributeRequired.fmt.txt", "localHost") );
        }
        else
            throw new BuildException( RB.formatString(
                "Common.AttributeRequired.fmt.txt", "userId" ) );
    }
}
