// Stand-in for the maker platform class com.ralnoro.metadata.remote.Role (members the project calls only).
package com.ralnoro.metadata.remote;

public class Role extends com.ralnoro.metadata.remote.Root {
    public Role() { }
    public java.lang.String getContext() throws java.rmi.RemoteException { return (java.lang.String) attr("Context"); }
    public java.lang.String getObjectRole() throws java.rmi.RemoteException { return (java.lang.String) attr("ObjectRole"); }
}
