// Stand-in for the maker's remote metadata API:  a client connection.
package com.ralnoro.metadata.remote;

public interface SASClientConnection extends Connection {
}
