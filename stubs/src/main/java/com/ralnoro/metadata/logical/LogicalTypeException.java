// Stand-in for the maker's logical type failure.
package com.ralnoro.metadata.logical;

public class LogicalTypeException extends Exception {
    public LogicalTypeException(String message) { super(message); }
    public LogicalTypeException(Throwable cause) { super(cause); }
}
