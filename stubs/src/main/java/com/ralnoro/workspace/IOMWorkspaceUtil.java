// Stand-in for the maker platform class com.ralnoro.workspace.IOMWorkspaceUtil (members the project calls only).
package com.ralnoro.workspace;

public interface IOMWorkspaceUtil {
    public static boolean saveToRemoteFile(com.ralnoro.iom.SAS.IFileService a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return false; }
}
