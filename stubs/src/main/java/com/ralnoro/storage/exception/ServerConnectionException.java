// Stand-in for the maker platform class com.ralnoro.storage.exception.ServerConnectionException (members the project calls only).
package com.ralnoro.storage.exception;

public class ServerConnectionException extends java.lang.RuntimeException {
    public ServerConnectionException() { }
}
