// Stand-in for the maker's com.ralnoro.services.connection.ManualConnectionFactoryConfiguration: a factory configuration naming one server.
package com.ralnoro.services.connection;

public class ManualConnectionFactoryConfiguration implements ConnectionFactoryConfiguration
{
    private final Server server;

    public ManualConnectionFactoryConfiguration(Server server)
    {
        this.server = server;
    }

    public Server getServer()
    {
        return server;
    }

    public String toString()
    {
        return String.valueOf(server);
    }
}
