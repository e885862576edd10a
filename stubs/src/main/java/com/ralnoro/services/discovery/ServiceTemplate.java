// Stand-in for the maker platform class com.ralnoro.services.discovery.ServiceTemplate (members the project calls only).
package com.ralnoro.services.discovery;

public class ServiceTemplate {
    public ServiceTemplate() throws java.rmi.RemoteException { }
    public ServiceTemplate(java.lang.Class[] a0, java.lang.Object a1) throws java.rmi.RemoteException { }
}
