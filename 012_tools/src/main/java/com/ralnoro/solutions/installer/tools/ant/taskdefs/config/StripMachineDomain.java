/*
 * Checks that the host name and then the property name are non-empty. Sets the property to the
 * text before the first dot of the host name, or to the whole name when there is no dot.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs.config;

import com.ralnoro.solutions.installer.tools.res.RB;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/*
 * Ant task that stores the host name without its domain part in a property.
 */

public class StripMachineDomain extends Task
{
    private String hostName = null;
    
	private String property = null;
	
	public void setHostName( String hostName )
	{
		this.hostName = hostName;
	}

	/**
	 * Set the name of the property
	 * @param  aProperty
	 */
	public void setProperty( String aProperty )
	{
		property = aProperty;
	}

	public void execute() throws BuildException
	{
		if( hostName != null && !hostName.equals( "" ) )
		{
		    if( property != null && !property.equals( "" ) )
            {
                String shortName = null;
                
                // Cuts at the first dot: "host1.corp.local" gives "host1". A name starting with a
                // dot, such as ".local", gives an empty string, which is still stored.
                if( hostName.indexOf( "." ) != -1 )
                    shortName = hostName.substring( 0, hostName.indexOf( "." ) );
                
                // shortName stays null only when no dot was found, which selects the unchanged
                // host name.
                if( shortName != null )
                    getProject().setProperty( property, shortName );
    			else
    				getProject().setProperty( property, hostName );
            }
            else
                throw new BuildException( RB.formatString(
                    "Common.AttributeRequired.fmt.txt", "property" ) );
        }
		else
			throw new BuildException( RB.formatString(
                "Common.AttributeRequired.fmt.txt", "hostName") );
	}
}
