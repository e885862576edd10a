package com.ralnoro.solutions.installer.tools.ant.taskdefs.config;

import com.ralnoro.solutions.installer.tools.res.RB;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 * I encode a password from an ant property to a {sas001} password.
 * <p>Pass the cleartext password string using the :password: property 
 * and the encoded value will be set into the :property: property.</p>
 * 
 * so given this property <property name="pw.decode" value="cleartext"/>
 * 
 * and <sas-pw-decode property="sas.pw.encode" password="${pw.decode}"/>
 * 
 * you should get the encoded value in your ant run
 *
 */
public class SasPwEncode extends Task {
    
    private String password = null;
    private String encodeing = "sas001";
    private String property = null;

    /**
     * Creates a SasPwEncode object
     */
    public SasPwEncode() {
        super();        
    }
    
    /** Set the password to encode.
     * @param password 
     */
    public void setPassword(String password) {
        this.password = password;
    }
    
    /**
     * @param property the property where the encoded variable will be set.
     */
    public void setProperty(String property) {
        this.property = property;
    }        
    
    /** Causes the task to use base64 encodeing instead of the stock sas001.
     * Set this property to true to use an alternate encodeing type.<br />
     * @param alt If false or null then the stock "sas001" ecnodeing is used.
     */
    public void setAlternateEncodeing(String alt) {
        // Project.toBoolean treats "true", "on" and "yes" as true; anything else, including null,
        // selects "sas001".
        if (Project.toBoolean(alt)) {
            encodeing = "base64";
        } else {
            encodeing = "sas001";
        }
    }
    
    /** Encode the password with the selected encodeing.
     * @throws BuildException if the password or the property is not set, or the password cannot be encoded
     */
    public void execute() throws BuildException {       
        // Both attributes are required and an empty string counts as unset.
        if(password == null || password.equals("")){
            throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "password"));
        }
        
        if(property == null || property.equals("")){
            throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt",  "property"));
        }
        
        SasPasswordEncodingException ex = null;
        String encoded = null;       
           
        //Encode
        try {
            // The encodeing field is only ever "sas001" or "base64"; setAlternateEncodeing picks
            // between them and the default is "sas001".
            encoded = SasPasswordString.encode(encodeing, password);
        } catch (SasPasswordEncodingException ex1) {
            // The clear text password is passed into the error message, so it appears in the build
            // output on failure.
            throw new BuildException(RB.formatString("SasPwEncode.EncodeError.fmt.txt", password), ex1);
        }
           
        // Save the encoded password
        if(encoded != null) {
            getProject().setProperty(property, encoded);
        } else {
            // Must not have been encoded.
            // Save the clear text.
            getProject().setProperty(property, password);
        }
    }
}
