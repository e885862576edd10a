package com.ralnoro.solutions.installer.tools.ant.taskdefs.config;

import com.ralnoro.solutions.installer.tools.res.RB;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * I decode a password from an ant property.  I support the Internal SAS methods of password encoding.
 * <p>Pass the encoded string using the :password: property and the decoded value will be set into the :property: property.</p>
 * 
 * so given this property <property name="pw.decode" value="{sas001}Enc*decs"/>
 * 
 * and <sas-pw-decode property="sas.pw.decode" password="${pw.decode}"/>
 * 
 * you should get the decoded value in your ant run
 * 
 * 
 */
public class SasPwDecode  extends Task {
    private String password = null;
    private String property = null;
    
    /**
     * Create a SasPwDecode object.
     */
    public SasPwDecode() {
        super();        
    }
    
    /** Set the password to decode.
     * @param password 
     */
    public void setPassword(String password) {
        this.password = password;
    }
    
    /**
     * Set the property to store the decoded password in.
     * @param property
     */
    public void setProperty(String property) {
        this.property = property;
    }
    
    /**
     * @throws BuildException if the password or the property is not set, or the password cannot be decoded
     */
    public void execute() throws BuildException {  
        // Both attributes must be non-empty; an empty string is rejected the same as an unset
        // attribute.
        if(password == null || password.equals("")){
            throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "password"));
        }
        
        if(property == null || property.equals("")){
            throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "property"));
        }    
        
        SasPasswordEncodingException ex1 = null;
        
        String decoded = null;
 
        try {
            // A null result is treated as a clear text value and the password itself is stored
            // unchanged, so plain passwords pass through this task.
            decoded = SasPasswordString.decode(password);
        } catch (SasPasswordEncodingException ex) {
            // The failing input is passed into the error message, so the encoded password appears
            // in the build output.
            throw new BuildException(RB.formatString("SasPwDecode.DecodeError.fmt.txt", password), ex);
        }
       
        if(decoded != null) {
            getProject().setProperty(property, decoded);
        } else {
            // Must not have been encoded.
            // Save the clear text.
            getProject().setProperty(property, password);
        }
    }
}
