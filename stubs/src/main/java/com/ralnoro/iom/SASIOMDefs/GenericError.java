// Stand-in for the maker's analytics server (IOM) error: a failed server call.
package com.ralnoro.iom.SASIOMDefs;

public class GenericError extends Exception {
    /** The server's text of the error. */
    public String ErrorText = "";

    public GenericError() { }
    public GenericError(String message) { super(message); ErrorText = message; }
}
