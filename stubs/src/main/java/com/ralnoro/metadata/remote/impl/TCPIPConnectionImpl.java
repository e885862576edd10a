// Stand-in for the maker's remote metadata API: the client's object of type TCPIPConnection.
package com.ralnoro.metadata.remote.impl;

public class TCPIPConnectionImpl extends com.ralnoro.metadata.remote.TCPIPConnection {
}
