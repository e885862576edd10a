// Stand-in for the maker's remote metadata API: a logical server.
package com.ralnoro.metadata.remote;

public class LogicalServer extends ServerComponent {

}
