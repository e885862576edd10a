// Stand-in for the maker platform class com.ralnoro.util.SasPasswordEncodingException (members the project calls only).
package com.ralnoro.util;

public class SasPasswordEncodingException extends java.lang.RuntimeException {
    public SasPasswordEncodingException() { }
}
