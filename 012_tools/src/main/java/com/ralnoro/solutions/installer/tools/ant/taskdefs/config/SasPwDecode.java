/*
 * Checks that the password and then the property attribute are non-empty, passes the password
 * through a new SasPasswordString decoder and stores the result in the named Ant project property.
 * A decode failure becomes a BuildException whose message shows a fixed mask instead of the
 * password. A null decode result falls back to storing the input unchanged.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs.config;

import com.ralnoro.solutions.installer.tools.res.RB;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/*
 * Ant task that decodes a SAS encoded password into a property.
 */

public class SasPwDecode extends Task
{
    private String property = null;

    private String password = null;

    public void setPassword( String password )
    {
        this.password = password;
    }

    public void setProperty( String property )
    {
        this.property = property;
    }

    public void execute() throws BuildException
    {
        // The password is validated before the property, so when both are missing the error names
        // password.
        if( password != null && !password.equals( "" ) )
        {
            if( property != null && !property.equals( "" ) )
            {
                SasPasswordString pwStr;
                    
                String decode    = null;
                
                try
                {
                    pwStr = new SasPasswordString();
                    decode = pwStr.decode( password );
                }
                catch( SasPasswordEncodingException spee )
                {
                    // The message argument is a fixed mask, so the password text never reaches the
                    // build log, while the original exception stays attached as the cause.
                    throw new BuildException( RB.formatString(
                        "SasPwDecode.DecodeError.fmt.txt", "********" ), spee );
                }
                
                // When the decoder returns null the raw input is stored, so the property is set
                // whenever validation passes and decoding does not throw.
                if( decode != null )
                    getProject().setProperty( property, decode );
                else
                    getProject().setProperty( property, password );
            }
            else
            {
                throw new BuildException( RB.formatString(
                        "Common.AttributeRequired.fmt.txt", "property" ));
            }
        }
        else
        {
            throw new BuildException( RB.formatString(
                    "Common.AttributeRequired.fmt.txt", "password" ));
        }
    }
}
