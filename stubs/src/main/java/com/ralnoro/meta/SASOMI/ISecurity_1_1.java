// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.ISecurity_1_1 (members the project calls only).
package com.ralnoro.meta.SASOMI;

public interface ISecurity_1_1 {
    public default java.lang.Object GetLoginForAuthDomain(java.lang.String a0, java.lang.String a1, java.lang.String[][] a2, com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder a3) throws com.ralnoro.iom.SASIOMDefs.GenericError { return null; }
}
