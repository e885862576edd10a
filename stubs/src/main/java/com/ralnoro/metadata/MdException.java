// Stand-in for the maker's metadata API exception (unchecked, so that callers that catch it and callers that do not both compile).
package com.ralnoro.metadata;

public class MdException extends RuntimeException {
    public MdException(String message) { super(message); }
    public MdException(Throwable cause) { super(cause); }
    public MdException() { }
    public MdException(java.lang.ClassNotFoundException a0) { super(a0); }
    public MdException(java.lang.InstantiationException a0) { super(a0); }
    public MdException(java.lang.IllegalAccessException a0) { super(a0); }
    public MdException(java.lang.reflect.InvocationTargetException a0) { super(a0); }
    public MdException(java.lang.NoSuchMethodException a0) { super(a0); }
    public MdException(com.ralnoro.metadata.MdException a0) { super(a0); }
    public java.lang.String getSASMessage() { return getMessage(); }
    public java.lang.String getSASMessageSeverity() { return "ERROR"; }
}
