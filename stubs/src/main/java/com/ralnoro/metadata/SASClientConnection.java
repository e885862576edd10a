// Stand-in for the maker's metadata type: a client connection.
package com.ralnoro.metadata;

public class SASClientConnection extends TCPIPConnection {
}
