// Stand-in for the maker's metadata API exception.
package com.ralnoro.metadata;

public class MdException extends Exception {
    public MdException(String message) { super(message); }
    public MdException(Throwable cause) { super(cause); }
}
