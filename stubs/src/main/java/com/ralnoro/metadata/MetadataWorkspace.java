// Stand-in for the maker platform class com.ralnoro.metadata.MetadataWorkspace (members the project calls only).
package com.ralnoro.metadata;

public class MetadataWorkspace {
    public MetadataWorkspace() { }
    public com.ralnoro.meta.SASOMI.IServer MakeIServerConnection(com.ralnoro.meta.SASOMI.IOMI a0) { return null; }
    public static com.ralnoro.metadata.MetadataWorkspace getNewWorkspace() { return null; }
    public static com.ralnoro.metadata.MetadataWorkspace getWorkspace() { return new MetadataWorkspace(); }
    public void makeOMRConnection(java.lang.String server, java.lang.String user, java.lang.String password, java.lang.String repository) throws java.rmi.RemoteException { }
    public com.ralnoro.meta.SASOMI.IOMI getCMRHandle() { return null; }
    public java.util.Map getCredentialMap() { return new java.util.HashMap(); }
}
