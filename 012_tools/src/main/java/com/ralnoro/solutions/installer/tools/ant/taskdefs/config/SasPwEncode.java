/*
 * Validates the password and then the property attribute, encodes the password with the scheme
 * name held in the encodeing field, and sets the named Ant project property to the result.
 * setAlternateEncodeing switches between the two scheme names; without it the default scheme is
 * used. Encode failures become a BuildException with a masked message, and a null result stores
 * the plain password instead.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs.config;

import com.ralnoro.solutions.installer.tools.res.RB;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/*
 * Ant task that encodes a password with SAS password encoding into a property.
 */

public class SasPwEncode extends Task
{
    private String property = null;

    private String password = null;
    
    /**
     * Scheme name passed to SasPasswordString.encode; only this default or "base64" is ever stored
     * here.
     */
    private String encodeing = "sas001";

    public void setPassword( String password )
    {
        this.password = password;
    }

    public void setProperty( String property )
    {
        this.property = property;
    }
    
    /**
     * Project.toBoolean accepts "true", "on" or "yes" in any case, so alternateEncodeing="yes"
     * selects base64; any other text, including null, resets to the default scheme.
     */
    public void setAlternateEncodeing( String aEncode )
    {
        if( Project.toBoolean( aEncode ) )
            encodeing = "base64";
        else
            encodeing = "sas001";
    }

    public void execute() throws BuildException
    {
        // The password is checked before the property, so with both missing the error names
        // password.
        if( password != null && !password.equals( "" ) )
        {
            if( property != null && !property.equals( "" ) )
            {
                SasPasswordString pwStr;
                    
                String encode    = null;
                
                try
                {
                    pwStr = new SasPasswordString();                    
                    encode = pwStr.encode( encodeing, password );
                }
                catch( SasPasswordEncodingException spee )
                {
                    // A fixed mask stands in for the password in the message, and the encoder
                    // exception is kept as the cause.
                    throw new BuildException( RB.formatString(
                        "SasPwEncode.EncodeError.fmt.txt", "********" ), spee );
                }
                
                // A null encoder result falls back to the unencoded password, so the property then
                // holds the plain text.
                if( encode != null )
                    getProject().setProperty( property, encode );
                else
                    getProject().setProperty( property, password );
            }
            else
            {
                throw new BuildException( RB.formatString(
                        "Common.AttributeRequired.fmt.tx", "property" ));
            }
        }
        else
        {
            throw new BuildException( RB.formatString(
                    "Common.AttributeRequired.fmt.txt", "password" ));
        }
    }
}
