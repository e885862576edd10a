// Stand-in for the maker platform class com.ralnoro.metadata.ServerComponent (members the project calls only).
package com.ralnoro.metadata;

public class ServerComponent extends com.ralnoro.metadata.Root {
    public ServerComponent() { }
}
