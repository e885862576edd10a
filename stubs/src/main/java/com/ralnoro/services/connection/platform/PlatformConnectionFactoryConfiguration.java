// Stand-in for the platform's connection factory settings: the logical server to reach.
package com.ralnoro.services.connection.platform;

import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.services.connection.ConnectionFactoryConfiguration;

public class PlatformConnectionFactoryConfiguration implements ConnectionFactoryConfiguration {
    private final LogicalServerInterface logicalServer;

    public PlatformConnectionFactoryConfiguration(LogicalServerInterface logicalServer, UserContextInterface securedUser,
                                                  UserServiceInterface userService, boolean shared) {
        this.logicalServer = logicalServer;
    }

    public LogicalServerInterface getLogicalServer() {
        return logicalServer;
    }

    public PlatformConnectionFactoryConfiguration(LogicalServerInterface logicalServer) {
        this.logicalServer = logicalServer;
    }
}
