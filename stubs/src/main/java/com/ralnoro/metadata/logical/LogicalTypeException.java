// Stand-in for the maker platform class com.ralnoro.metadata.logical.LogicalTypeException (members the project calls only).
package com.ralnoro.metadata.logical;

public class LogicalTypeException extends java.lang.RuntimeException {
    public LogicalTypeException() { }
}
