// Stand-in for the maker platform class com.ralnoro.codegen.WorkTableCG (members the project calls only).
package com.ralnoro.codegen;

public class WorkTableCG {
    public WorkTableCG() { }
    public boolean isView(com.ralnoro.metadata.remote.TransformationStep a0) { return false; }
}
