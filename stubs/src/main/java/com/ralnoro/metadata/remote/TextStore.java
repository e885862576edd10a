// Stand-in for the maker's remote metadata API: a stored text.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TextStore extends CMetadata {
    String getStoredText() throws RemoteException;
    void setStoredText(String value) throws RemoteException;
    String getTextRole() throws RemoteException;
    void setTextRole(String value) throws RemoteException;
    String getTextType() throws RemoteException;
    void setTextType(String value) throws RemoteException;
}
