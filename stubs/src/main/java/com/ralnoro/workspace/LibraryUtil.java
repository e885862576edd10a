// Stand-in for the maker platform class com.ralnoro.workspace.LibraryUtil (members the project calls only).
package com.ralnoro.workspace;

public class LibraryUtil {
    public LibraryUtil() { }
    /** The access path of a library: its libname statement (libref, engine, first directory), as the metadata's library generator writes it. */
    public static String getAccessPath(com.ralnoro.metadata.remote.SASLibrary lib) throws java.rmi.RemoteException {
        return com.ralnoro.metadata.remote.MdModelUtil.getInstance(null, null, false, true).genLibname(lib) + "\n";
    }
}
