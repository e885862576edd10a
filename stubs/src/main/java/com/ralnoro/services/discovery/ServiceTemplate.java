// Stand-in for the maker's service template: the interfaces a wanted service implements.
package com.ralnoro.services.discovery;

public class ServiceTemplate {
    private final Class[] m_interfaces;
    public ServiceTemplate(Class[] interfaces, Object attributes) throws java.rmi.RemoteException { m_interfaces = interfaces; }
    public Class[] getInterfaces() { return m_interfaces; }
}
