// Stand-in for the maker platform class com.ralnoro.metadata.MdException (members the project calls only).
package com.ralnoro.metadata;

public class MdException extends java.lang.RuntimeException {
    public MdException() { }
    public MdException(java.lang.String a0) { super(a0); }
    public MdException(java.lang.ClassNotFoundException a0) { super(a0); }
    public MdException(java.lang.InstantiationException a0) { super(a0); }
    public MdException(java.lang.IllegalAccessException a0) { super(a0); }
    public MdException(java.lang.reflect.InvocationTargetException a0) { super(a0); }
    public MdException(java.lang.NoSuchMethodException a0) { super(a0); }
    public MdException(com.ralnoro.metadata.MdException a0) { super(a0); }
    public java.lang.String getSASMessage() { return getMessage(); }
    public java.lang.String getSASMessageSeverity() { return "ERROR"; }
}
