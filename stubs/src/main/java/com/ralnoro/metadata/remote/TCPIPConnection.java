// Stand-in for the maker's remote metadata API: a TCP/IP connection.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class TCPIPConnection extends Connection {
    public String getHostName() throws RemoteException { return attr("HostName"); }
    public void setHostName(String value) throws RemoteException { attr("HostName", value); }
    public String getPort() throws RemoteException { return attr("Port"); }
    public void setPort(String value) throws RemoteException { attr("Port", value); }
}
