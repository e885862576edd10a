// Stand-in for the maker platform class com.ralnoro.etl.models.ServerException (members the project calls only).
package com.ralnoro.etl.models;

public class ServerException extends java.lang.RuntimeException {
    public ServerException() { }
    public ServerException(com.ralnoro.workspace.WsAppServerFailException a0) { }
}
