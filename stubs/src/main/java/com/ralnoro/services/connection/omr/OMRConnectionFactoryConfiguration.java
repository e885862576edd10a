// Stand-in for the maker's connection services: a factory configuration for a logical server described in metadata.
package com.ralnoro.services.connection.omr;

import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.services.connection.ConnectionFactoryConfiguration;

public class OMRConnectionFactoryConfiguration implements ConnectionFactoryConfiguration {
    private final LogicalServer logicalServer;

    public OMRConnectionFactoryConfiguration(LogicalServer logicalServer) {
        this.logicalServer = logicalServer;
    }

    public LogicalServer getLogicalServer() { return logicalServer; }
}
