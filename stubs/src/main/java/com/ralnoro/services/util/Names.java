// Stand-in for the maker platform class com.ralnoro.services.util.Names (members the project calls only).
package com.ralnoro.services.util;

public class Names {
    public Names() { }
    public static java.lang.String generateName(int a0) { return null; }
    /**
     * Whether the name is a valid SAS variable name: 1 to 32 characters, a letter or underscore then
     * letters, digits or underscores; with anyCharacters, any name of 1 to 32 characters not blank.
     */
    public static boolean validateSASVariableName(java.lang.String name, boolean anyCharacters) {
        if (name == null || name.length() == 0 || name.length() > 32) return false;
        return anyCharacters ? name.trim().length() > 0 : name.matches("[A-Za-z_][A-Za-z0-9_]*");
    }
    public static java.lang.String mapNameToSASVariableName(java.lang.String a0, java.util.List a1) { return null; }
}
