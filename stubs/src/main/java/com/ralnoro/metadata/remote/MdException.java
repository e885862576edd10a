// Stand-in for the maker's remote metadata API exception.
package com.ralnoro.metadata.remote;

public class MdException extends Exception {
    public MdException(String message) { super(message); }
    public MdException(Throwable cause) { super(cause); }
}
