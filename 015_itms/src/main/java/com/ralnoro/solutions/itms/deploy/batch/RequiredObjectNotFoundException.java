/*
 * Checked exception with constructors taking no message, a message, or a message plus an
 * underlying cause.
 */
package com.ralnoro.solutions.itms.deploy.batch;

public class RequiredObjectNotFoundException extends Exception {

    public RequiredObjectNotFoundException() {}
    
    public RequiredObjectNotFoundException(String msg) {
        super(msg);
    }
    
    public RequiredObjectNotFoundException(String msg, Throwable cause) {
        super(msg, cause);
    }

}
