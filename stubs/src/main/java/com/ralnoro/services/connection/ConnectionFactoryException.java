// Stand-in for the maker platform class com.ralnoro.services.connection.ConnectionFactoryException (members the project calls only).
package com.ralnoro.services.connection;

public class ConnectionFactoryException extends java.lang.RuntimeException {
    public ConnectionFactoryException() { }
}
