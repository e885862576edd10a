// Stand-in for the platform's connection factory configuration for a logical server.
package com.ralnoro.services.connection.platform;

import com.ralnoro.services.connection.ConnectionFactoryConfiguration;
import com.ralnoro.services.information.metadata.LogicalServerInterface;

public class PlatformConnectionFactoryConfiguration implements ConnectionFactoryConfiguration
{
    private final LogicalServerInterface _logicalServer;

    public PlatformConnectionFactoryConfiguration(LogicalServerInterface logicalServer)
    {
        _logicalServer = logicalServer;
    }

    public LogicalServerInterface getLogicalServer()
    {
        return _logicalServer;
    }
}
