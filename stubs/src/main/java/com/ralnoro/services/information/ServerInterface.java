// Stand-in for the maker platform class com.ralnoro.services.information.ServerInterface (members the project calls only).
package com.ralnoro.services.information;

public interface ServerInterface {
    public default java.lang.String getHost() { return null; }
    public default int getPort() throws java.rmi.RemoteException { return 0; }
    /** A child connection of the authentication server (none is served here). */
    public default ChildServerInterface newChild(boolean transactional) throws java.rmi.RemoteException { return new ChildServerInterface() { }; }
}
