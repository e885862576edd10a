// Stand-in for the maker's connection services: every connection it makes is a local analytics server session.
package com.ralnoro.services.connection;

import com.ralnoro.iom.LocalWorkspace;

public class ConnectionFactoryManager {
    public ConnectionFactoryInterface getFactory(ConnectionFactoryConfiguration configuration) {
        return new ConnectionFactoryInterface() {
            public ConnectionInterface getConnection(Credential credential) {
                return open();
            }

            public ConnectionInterface getConnection(String user, String password, String domain) {
                return open();
            }
        };
    }

    private static ConnectionInterface open() {
        final LocalWorkspace workspace = new LocalWorkspace();
        return new ConnectionInterface() {
            public org.omg.CORBA.Object getObject() {
                return workspace;
            }
        };
    }
}
