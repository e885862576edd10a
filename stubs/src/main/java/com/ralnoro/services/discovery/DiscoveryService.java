// Stand-in for the maker platform class com.ralnoro.services.discovery.DiscoveryService (members the project calls only).
package com.ralnoro.services.discovery;

public class DiscoveryService {
    public DiscoveryService() { }
    public static com.ralnoro.services.discovery.DiscoveryService defaultInstance() throws java.rmi.RemoteException { return null; }
    public java.lang.Object findService(com.ralnoro.services.discovery.ServiceTemplate a0) throws java.rmi.RemoteException { return null; }
}
