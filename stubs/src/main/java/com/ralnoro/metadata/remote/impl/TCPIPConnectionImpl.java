// Stand-in for the maker's remote metadata API: the client's object of type TCPIPConnection, whose attributes it holds.
package com.ralnoro.metadata.remote.impl;

import java.rmi.RemoteException;

import com.ralnoro.metadata.remote.TCPIPConnection;

public interface TCPIPConnectionImpl extends TCPIPConnection {
    String getCommunicationProtocol() throws RemoteException;

    String getHostName() throws RemoteException;

    int getPort() throws RemoteException;

    String getService() throws RemoteException;
}
