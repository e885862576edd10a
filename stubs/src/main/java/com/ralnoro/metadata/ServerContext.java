// Stand-in for the maker's metadata type: a server context (application server).
package com.ralnoro.metadata;

public class ServerContext extends com.ralnoro.metadata.ServerComponent {
    public ServerContext() { }
}
