// Stand-in for the maker platform class com.ralnoro.services.util.Names (members the project calls only).
package com.ralnoro.services.util;

public class Names {
    public Names() { }
    public static java.lang.String generateName(int a0) { return null; }
    public static java.lang.String mapNameToSASVariableName(java.lang.String a0, java.util.List a1) { return null; }
}
