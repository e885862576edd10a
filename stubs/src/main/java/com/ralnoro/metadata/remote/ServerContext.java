// Stand-in for the maker's remote metadata API: a server context.
package com.ralnoro.metadata.remote;

public class ServerContext extends ServerComponent {

}
