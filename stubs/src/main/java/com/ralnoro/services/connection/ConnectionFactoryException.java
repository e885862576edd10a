// Stand-in for the maker's connection services: a connection that could not be made.
package com.ralnoro.services.connection;

public class ConnectionFactoryException extends Exception {
    public ConnectionFactoryException(String message) { super(message); }
}
