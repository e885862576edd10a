// Stand-in for the maker's remote metadata API:  a directory.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class Directory extends CMetadata {
    public String getDirectoryName() throws RemoteException { return attr("DirectoryName"); }
    public void setDirectoryName(String value) throws RemoteException { attr("DirectoryName", value); }
    public AssociationList getFiles() throws MdException, RemoteException { return assoc("Files"); }
}
