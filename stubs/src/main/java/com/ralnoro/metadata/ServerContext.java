// Stand-in for the maker platform class com.ralnoro.metadata.ServerContext (members the project calls only).
package com.ralnoro.metadata;

public class ServerContext extends com.ralnoro.metadata.ServerComponent {
    public ServerContext() { }
}
