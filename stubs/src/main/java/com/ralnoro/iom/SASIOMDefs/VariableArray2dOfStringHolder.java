// Stand-in for the maker platform class com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder (members the project calls only).
package com.ralnoro.iom.SASIOMDefs;

public class VariableArray2dOfStringHolder {
    public String[][] value = new String[0][];
    public VariableArray2dOfStringHolder() { }
}
