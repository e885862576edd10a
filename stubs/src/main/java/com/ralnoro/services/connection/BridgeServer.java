// Stand-in for the maker's com.ralnoro.services.connection.BridgeServer: the address of a server reached through the IOM bridge.
package com.ralnoro.services.connection;

public class BridgeServer
{
    private final String classID;

    private final String host;

    private final int port;

    public BridgeServer(String classID, String host, int port)
    {
        this.classID = classID;
        this.host = host;
        this.port = port;
    }

    public String toString()
    {
        return classID + "@" + host + ":" + port;
    }
}
