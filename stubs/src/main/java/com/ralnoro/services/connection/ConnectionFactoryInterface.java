// Stand-in for the maker's connection services: opens connections with a credential or a login.
package com.ralnoro.services.connection;

public interface ConnectionFactoryInterface {
    ConnectionInterface getConnection(Credential credential) throws ConnectionFactoryException;
    ConnectionInterface getConnection(String user, String password, String domain) throws ConnectionFactoryException;
}
