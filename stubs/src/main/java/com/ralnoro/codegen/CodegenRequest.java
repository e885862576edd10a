// Stand-in for the maker platform class com.ralnoro.codegen.CodegenRequest (members the project calls only).
package com.ralnoro.codegen;

public class CodegenRequest {
    public CodegenRequest() { }
}
