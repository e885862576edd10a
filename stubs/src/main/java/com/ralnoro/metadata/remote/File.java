// Stand-in for the maker platform class com.ralnoro.metadata.remote.File (members the project calls only).
package com.ralnoro.metadata.remote;

public class File extends com.ralnoro.metadata.remote.Root {
    public File() { }
    public com.ralnoro.metadata.remote.AssociationList getDirectories() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Directories"); }
    public java.lang.String getFileName() throws java.rmi.RemoteException { return (java.lang.String) attr("FileName"); }
    public java.lang.String getPublicType() throws java.rmi.RemoteException { return (java.lang.String) attr("PublicType"); }
    public com.ralnoro.metadata.remote.AssociationList getUsedByPrototypes(boolean a0) throws java.rmi.RemoteException { return list("UsedByPrototypes"); }
    public void setFileExtension(java.lang.String a0) throws java.rmi.RemoteException { attr("FileExtension", a0); }
    public void setFileName(java.lang.String a0) throws java.rmi.RemoteException { attr("FileName", a0); }
    public void setIsARelativeName(int a0) throws java.rmi.RemoteException { attr("IsARelativeName", a0); }
    public void setTextRole(java.lang.String a0) throws java.rmi.RemoteException { attr("TextRole", a0); }
}
