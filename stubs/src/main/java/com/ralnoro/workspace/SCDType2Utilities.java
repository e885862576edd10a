// Stand-in for the maker platform class com.ralnoro.workspace.SCDType2Utilities (members the project calls only).
package com.ralnoro.workspace;

public class SCDType2Utilities {
    public SCDType2Utilities() { }
    public static com.ralnoro.metadata.remote.Key findLogicalKey(com.ralnoro.metadata.remote.DataTable a0, java.lang.String a1) { return null; }
}
