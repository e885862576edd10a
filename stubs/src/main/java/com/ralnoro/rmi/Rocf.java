// Stand-in for the platform's remote-object class factory: makes the J2 proxy (FinalJ2<X>) for a proxy interface <X>Interface.
package com.ralnoro.rmi;

public class Rocf {
    public Object newInstance(Class proxyInterface, Connection con) throws Exception {
        return make(proxyInterface, con, -1, true);
    }

    public Object newInstance(Class proxyInterface, Connection con, int id) throws Exception {
        return make(proxyInterface, con, id, false);
    }

    private Object make(Class proxyInterface, Connection con, double id, boolean fresh) throws Exception {
        String iface = proxyInterface.getName();
        int dot = iface.lastIndexOf('.');
        String name = iface.substring(dot + 1, iface.length() - "Interface".length());
        RemoteBaseClient proxy = (RemoteBaseClient) Class.forName(iface.substring(0, dot + 1) + "FinalJ2" + name)
                .getDeclaredConstructor().newInstance();
        proxy._RemoteObject_bind(con, id);
        if (fresh) {
            proxy._RemoteObject_newInstance();
        } else {
            proxy._RemoteObject_getInstance();
        }
        return proxy;
    }
}
