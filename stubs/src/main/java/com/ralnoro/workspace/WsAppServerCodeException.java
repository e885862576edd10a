// Stand-in for the maker platform class com.ralnoro.workspace.WsAppServerCodeException (members the project calls only).
package com.ralnoro.workspace;

public class WsAppServerCodeException extends java.lang.RuntimeException {
    public WsAppServerCodeException() { }
    public WsAppServerCodeException(java.lang.String a0, int a1) { super(a0); }
    public WsAppServerCodeException(java.lang.Object a0, int a1) { }
}
