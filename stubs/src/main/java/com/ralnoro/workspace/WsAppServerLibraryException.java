// Stand-in for the designer's exception for a library the analytics server cannot assign.
package com.ralnoro.workspace;

public class WsAppServerLibraryException extends Exception {
    private static final long serialVersionUID = 1L;
    public WsAppServerLibraryException(String message) { super(message); }
}
