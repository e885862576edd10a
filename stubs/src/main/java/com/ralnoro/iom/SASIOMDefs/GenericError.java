// Stand-in for the maker platform class com.ralnoro.iom.SASIOMDefs.GenericError (members the project calls only).
package com.ralnoro.iom.SASIOMDefs;

public class GenericError extends java.lang.RuntimeException {
    public GenericError() { }
}
