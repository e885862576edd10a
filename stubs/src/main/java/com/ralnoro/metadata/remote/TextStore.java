// Stand-in for the maker's remote metadata API: a stored text.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class TextStore extends CMetadata {
    public String getStoredText() throws RemoteException { return attr("StoredText"); }
    public void setStoredText(String value) throws RemoteException { attr("StoredText", value); }
    public String getTextRole() throws RemoteException { return attr("TextRole"); }
    public void setTextRole(String value) throws RemoteException { attr("TextRole", value); }
    public String getTextType() throws RemoteException { return attr("TextType"); }
    public void setTextType(String value) throws RemoteException { attr("TextType", value); }
}
