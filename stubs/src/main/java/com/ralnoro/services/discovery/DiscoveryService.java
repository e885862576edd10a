// Stand-in for the maker's service discovery: services registered in this JVM, found by interface.
package com.ralnoro.services.discovery;

public class DiscoveryService {
    private static final DiscoveryService s_default = new DiscoveryService();
    private final java.util.List<Object> m_services = new java.util.ArrayList<Object>();
    static { s_default.register(new com.ralnoro.services.logging.JdkLoggingService()); }
    public static DiscoveryService defaultInstance() throws java.rmi.RemoteException { return s_default; }
    public void register(Object service) { m_services.add(service); }
    /** The first registered service that implements every interface of the template, or null. */
    public Object findService(ServiceTemplate template) throws java.rmi.RemoteException {
        for (Object s : m_services) {
            boolean ok = true;
            for (Class c : template.getInterfaces()) ok &= c.isInstance(s);
            if (ok) return s;
        }
        return null;
    }
}
