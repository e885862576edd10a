// Stand-in for the maker's com.ralnoro.services.connection.BridgeServer: the address of a server reached through the IOM bridge.
package com.ralnoro.services.connection;

public class BridgeServer extends Server
{
    public BridgeServer(String classID, String host, int port)
    {
        super(classID, host, port);
    }

    public String toString()
    {
        return getClassIdentifier() + "@" + getHost() + ":" + getPort();
    }
}
