// Stand-in for the maker platform class com.ralnoro.codegen.CodeGenUtil (members the project calls only).
package com.ralnoro.codegen;

public class CodeGenUtil {
    public CodeGenUtil() { }
    public static java.lang.Object getCodeGenClass(com.ralnoro.metadata.remote.WorkTable a0) { return null; }
    public static com.ralnoro.metadata.remote.SASLibrary getLibrary(com.ralnoro.metadata.remote.PhysicalTable a0) { return null; }
}
