// Stand-in for the analytics server's IOM generic error, carrying the server's text.
package com.ralnoro.iom.SASIOMDefs;

import org.omg.CORBA.UserException;

/**
 * Extends Exception here, while IDL user exceptions extend org.omg.CORBA.UserException in the
 * standard Java mapping, so a catch of UserException does not take it.
 */
public class GenericError extends Exception {
    private static final long serialVersionUID = 1L;
    public String ErrorText;

    public GenericError(String errorText) {
        super(errorText);
        ErrorText = errorText;
    }
}
