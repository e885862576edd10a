// Stand-in for the maker's analytics server (IOM) out-parameter holder: String[][].
package com.ralnoro.iom.SASIOMDefs;

public final class VariableArray2dOfStringHolder {
    public String[][] value;

    public VariableArray2dOfStringHolder() { }
    public VariableArray2dOfStringHolder(String[][] value) { this.value = value; }
}
