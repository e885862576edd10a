// Stand-in for the maker platform class com.ralnoro.etl.models.other.BadServerDefinitionException (members the project calls only).
package com.ralnoro.etl.models.other;

public class BadServerDefinitionException extends java.lang.RuntimeException {
    public BadServerDefinitionException() { }
}
