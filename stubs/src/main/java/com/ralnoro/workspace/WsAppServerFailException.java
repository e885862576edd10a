// Stand-in for the maker platform class com.ralnoro.workspace.WsAppServerFailException (members the project calls only).
package com.ralnoro.workspace;

public class WsAppServerFailException extends java.lang.RuntimeException {
    public WsAppServerFailException() { }
}
