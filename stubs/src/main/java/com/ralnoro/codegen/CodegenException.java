// Stand-in for the maker platform class com.ralnoro.codegen.CodegenException (members the project calls only).
package com.ralnoro.codegen;

public class CodegenException extends java.lang.RuntimeException {
    public CodegenException() { }
    public CodegenException(java.lang.String a0) { super(a0); }
}
