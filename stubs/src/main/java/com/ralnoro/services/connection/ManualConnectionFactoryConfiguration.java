// Stand-in for the maker's connection services: a factory configuration for one given server.
package com.ralnoro.services.connection;

public class ManualConnectionFactoryConfiguration implements ConnectionFactoryConfiguration {
    private final Server server;

    public ManualConnectionFactoryConfiguration(Server server) {
        this.server = server;
    }

    public Server getServer() { return server; }
}
