// Stand-in for the maker's metadata type: a logical server.
package com.ralnoro.metadata;

public class LogicalServer extends ServerComponent {
}
