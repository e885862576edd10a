// Stand-in for the maker's remote metadata API: a TCP/IP connection.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class TCPIPConnection extends Connection {
    public String getHostName() throws RemoteException { return attr("HostName"); }
    public void setHostName(String value) throws RemoteException { attr("HostName", value); }
    public int getPort() throws RemoteException { return attr("Port").length() == 0 ? 0 : Integer.parseInt(attr("Port")); }
    public String getCommunicationProtocol() throws RemoteException { return attr("CommunicationProtocol"); }
    public String getService() throws RemoteException { return attr("Service"); }
}
