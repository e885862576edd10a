// Stand-in for the maker platform class com.ralnoro.workspace.LibraryUtil (members the project calls only).
package com.ralnoro.workspace;

public class LibraryUtil {
    public LibraryUtil() { }
    /** The libname access path of a library: its first directory, quoted. */
    public static String getAccessPath(com.ralnoro.metadata.remote.SASLibrary lib) throws java.rmi.RemoteException {
        java.util.List dirs = lib.getUsingPackages();
        return dirs.isEmpty() ? "" : "\"" + ((com.ralnoro.metadata.remote.CMetadata) dirs.get(0)).attr("DirectoryName") + "\"";
    }
}
