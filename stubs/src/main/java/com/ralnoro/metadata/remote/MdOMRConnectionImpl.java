// Stand-in for the maker's remote metadata API: the connection of a factory to the in-memory metadata server.
package com.ralnoro.metadata.remote;

public class MdOMRConnectionImpl extends MdOMRConnection {
    public MdOMRConnectionImpl(MdFactory factory) {
    }
}
