// Stand-in for the maker platform class com.ralnoro.metadata.remote.TCPIPConnection (members the project calls only).
package com.ralnoro.metadata.remote;

public class TCPIPConnection extends com.ralnoro.metadata.remote.Root {
    public TCPIPConnection() { }
    public java.lang.Object getCommunicationProtocol() throws java.rmi.RemoteException { return (java.lang.Object) attr("CommunicationProtocol"); }
    public java.lang.String getHostName() throws java.rmi.RemoteException { return (java.lang.String) attr("HostName"); }
    public java.lang.String getPort() throws java.rmi.RemoteException { return (java.lang.String) attr("Port"); }
}
