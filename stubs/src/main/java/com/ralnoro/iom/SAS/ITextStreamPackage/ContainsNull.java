// Stand-in for the maker's analytics server (IOM) text stream error: ContainsNull.
package com.ralnoro.iom.SAS.ITextStreamPackage;

/**
 * Extends Exception, not org.omg.CORBA.UserException, which IDL user exceptions extend in the
 * standard Java mapping.
 */
public class ContainsNull extends Exception {
    public ContainsNull() { }
    public ContainsNull(String message) { super(message); }
}
