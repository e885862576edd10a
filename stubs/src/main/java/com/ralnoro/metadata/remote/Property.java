// Stand-in for the maker platform class com.ralnoro.metadata.remote.Property (members the project calls only).
package com.ralnoro.metadata.remote;

public class Property extends com.ralnoro.metadata.remote.Root {
    public Property() { }
    public java.lang.String getDefaultValue() throws java.rmi.RemoteException { return (java.lang.String) attr("DefaultValue"); }
    public java.lang.String getPropertyName() throws java.rmi.RemoteException { return (java.lang.String) attr("PropertyName"); }
    public void setDefaultValue(java.lang.String a0) throws java.rmi.RemoteException { attr("DefaultValue", a0); }
}
