// Stand-in for the maker platform class com.ralnoro.util.RBBase (members the project calls only).
package com.ralnoro.util;

public class RBBase {
    public RBBase() { }
    public RBBase(java.lang.String a0) { }
    public java.util.ResourceBundle _getResources() { return null; }
    public java.lang.String _getStringResource(java.lang.String a0) { return null; }
    public java.lang.String _getStringResource(java.lang.String a0, java.util.Locale a1) { return null; }
}
