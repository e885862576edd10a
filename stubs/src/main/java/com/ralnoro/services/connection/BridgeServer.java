// Stand-in for the maker's connection services: a server reached over its bridge protocol.
package com.ralnoro.services.connection;

public class BridgeServer extends Server {
    public BridgeServer(String classIdentifier, String host, int port) {
        super(classIdentifier, host, port);
    }
}
