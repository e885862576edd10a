// Stand-in for the maker's analytics server (IOM) text stream error: LineTruncated.
package com.ralnoro.iom.SAS.ITextStreamPackage;

/**
 * Extends Exception, not org.omg.CORBA.UserException, which IDL user exceptions extend in the
 * standard Java mapping.
 */
public class LineTruncated extends Exception {
    public LineTruncated() { }
    public LineTruncated(String message) { super(message); }
}
