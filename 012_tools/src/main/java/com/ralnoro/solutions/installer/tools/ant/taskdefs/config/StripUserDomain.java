/*
 * Checks that the user id and then the property name are non-empty. Sets the property to the part
 * of the user id after its first backslash, or to the whole id when there is none.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs.config;

import com.ralnoro.solutions.installer.tools.res.RB;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/*
 * Ant task that stores the user id without its domain part in a property.
 */

public class StripUserDomain extends Task
{
    private String userId = null;
    
	private String property = null;
	
	public void setUserId( String userId )
	{
		this.userId = userId;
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
		// The user id is validated before the property, so with both missing the error names
		// userId.
		if( userId != null && !userId.equals( "" ) )
		{
		    if( property != null && !property.equals( "" ) )
            {
                String shortId = null;

                shortId = userId.substring( userId.indexOf( "\\" ) + 1, userId.length( ) );
                
                if( shortId != null )
                    getProject().setProperty( property, shortId );
    			else
    				getProject().setProperty( property, userId );
            }
            else
                throw new BuildException( RB.formatString(
                    "Common.AttributeRequired.fmt.txt", "property" ) );
        }
		else
			throw new BuildException( RB.formatString(
                "Common.AttributeRequired.fmt.txt", "userId") );
	}
}
