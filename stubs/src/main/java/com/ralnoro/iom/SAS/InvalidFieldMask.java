// Stand-in for the maker's analytics server (IOM) file service error: an invalid field mask.
package com.ralnoro.iom.SAS;

public class InvalidFieldMask extends Exception {
    public InvalidFieldMask() { }
    public InvalidFieldMask(String message) { super(message); }
}
