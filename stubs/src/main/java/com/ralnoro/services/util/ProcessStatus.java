// Stand-in for the maker platform class com.ralnoro.services.util.ProcessStatus (members the project calls only).
package com.ralnoro.services.util;

public class ProcessStatus {
    public ProcessStatus() { }
    public ProcessStatus(java.lang.Object a0, java.lang.Object a1) { }
    public void addError(java.lang.Object a0) {  }
    public void addErrorException(java.lang.Object a0, com.ralnoro.metadata.remote.MdException a1) {  }
    public void addErrorException(java.lang.Object a0, java.lang.Exception a1) {  }
    public void addErrorException(java.lang.Object a0, java.lang.IllegalArgumentException a1) {  }
    public void addErrorException(java.lang.Object a0, java.rmi.RemoteException a1) {  }
    public void addErrorException(java.lang.Object a0, java.util.prefs.BackingStoreException a1) {  }
    public void addInfo(java.lang.Object a0) {  }
    public void addStatus(com.ralnoro.services.util.ProcessStatus a0) {  }
    public void addWarning(java.lang.Object a0, java.lang.Object a1) {  }
    public void addWarning(java.lang.String a0) {  }
    public static java.lang.Object generateLoggingName(com.ralnoro.metadata.remote.Column a0) { return null; }
    public static java.lang.Object generateLoggingName(com.ralnoro.metadata.remote.Job a0) { return null; }
    public static java.lang.String generateLoggingName(com.ralnoro.metadata.remote.Transformation a0) { return null; }
    public static java.lang.Object generateLoggingName(com.ralnoro.metadata.remote.TransformationStep a0) { return null; }
    public boolean hasErrors() { return false; }
    public static void setGlobalStatus(com.ralnoro.services.util.ProcessStatus a0) {  }
    /** The logger of the context. */
    public static com.ralnoro.services.logging.LoggerInterface getLogger(String context) { return com.ralnoro.workspace.Workspace.getLogger(context); }
}
