// Stand-in for the maker platform class com.ralnoro.etl.models.data.ILibrary (members the project calls only).
package com.ralnoro.etl.models.data;

public interface ILibrary extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default void genAccessPath(com.ralnoro.etl.models.job.ICodeSegment a0) {  }
    public default java.lang.StringBuffer getAccessPath(java.lang.Object a0) { return null; }
    public default com.ralnoro.etl.models.data.IDirectory[] getDirectories() { return new com.ralnoro.etl.models.data.IDirectory[0]; }
    public default java.lang.String getLibnameStatement() throws java.rmi.RemoteException { return "LIBNAME " + getLibref() + " BASE;\n"; }
    public default java.lang.String getLibref() { return null; }
    public default boolean isPreAssigned() { return false; }
    public default void setFolder(com.ralnoro.etl.models.data.IFolder a0) {  }
}
