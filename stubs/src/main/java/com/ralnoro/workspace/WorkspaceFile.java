// Stand-in for the maker platform class com.ralnoro.workspace.WorkspaceFile (members the project calls only).
package com.ralnoro.workspace;

public class WorkspaceFile {
    public WorkspaceFile() { }
    public java.lang.String getPropertyString(java.lang.String a0) { return null; }
}
