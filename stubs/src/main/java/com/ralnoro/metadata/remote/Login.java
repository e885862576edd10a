// Stand-in for the maker's remote metadata API: a login.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class Login extends CMetadata {
    public String getUserID() throws RemoteException { return attr("UserID"); }
    public void setUserID(String value) throws RemoteException { attr("UserID", value); }
    public String getPassword() throws RemoteException { return attr("Password"); }
    public void setPassword(String value) throws RemoteException { attr("Password", value); }
}
