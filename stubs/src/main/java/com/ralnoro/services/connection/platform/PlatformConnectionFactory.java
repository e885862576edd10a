// Stand-in for the platform's connection factory: connects to the in-memory workspace server named by the logical server.
package com.ralnoro.services.connection.platform;

import com.ralnoro.iom.SAS.InMemoryWorkspace;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;

public class PlatformConnectionFactory {
    private final PlatformConnectionFactoryConfiguration configuration;

    public PlatformConnectionFactory(PlatformConnectionFactoryConfiguration configuration) {
        this.configuration = configuration;
    }

    public ConnectionInterface getConnection(UserContextInterface user) throws Exception {
        final InMemoryWorkspace workspace = new InMemoryWorkspace(configuration.getLogicalServer().getName());
        return new ConnectionInterface() {
            public org.omg.CORBA.Object getObject() {
                return workspace;
            }

            public void close() {
                workspace.Close();
            }
        };
    }
}
