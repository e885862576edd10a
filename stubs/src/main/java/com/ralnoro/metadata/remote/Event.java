// Stand-in for the maker platform class com.ralnoro.metadata.remote.Event (members the project calls only).
package com.ralnoro.metadata.remote;

public class Event extends com.ralnoro.metadata.remote.Root {
    public Event() { }
    public java.lang.String getEventRole() throws java.rmi.RemoteException { return (java.lang.String) attr("EventRole"); }
}
