// Stand-in for the maker platform class com.ralnoro.etl.models.data.BadLibraryDefinitionException (members the project calls only).
package com.ralnoro.etl.models.data;

public class BadLibraryDefinitionException extends java.lang.RuntimeException {
    public BadLibraryDefinitionException() { }
}
