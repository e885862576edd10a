// Stand-in for the maker's analytics server (IOM) error: a failed server call.
package com.ralnoro.iom.SASIOMDefs;

public class GenericError extends Exception {
    public GenericError() { }
    public GenericError(String message) { super(message); }
}
