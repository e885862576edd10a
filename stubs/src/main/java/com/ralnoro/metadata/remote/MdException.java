// Stand-in for the maker platform class com.ralnoro.metadata.remote.MdException (members the project calls only).
package com.ralnoro.metadata.remote;

public class MdException extends java.lang.RuntimeException {
    public MdException() { }
    public MdException(java.lang.String a0) { super(a0); }
    public MdException(com.ralnoro.services.ServiceException a0) { super(a0); }
    public java.lang.String getSASMessage() { return getMessage(); }
    public java.lang.String getSASMessageSeverity() { return "ERROR"; }
}
