// Stand-in for the platform's remote-object class factory: makes the J2 proxy (FinalJ2<X>) for a proxy interface <X>Interface,
// or on a connection to a remote-object server its RMI proxy (_rprxRemote<X>Client).
package com.ralnoro.rmi;

import com.ralnoro.sasserver.dataset.DataSet;
import com.ralnoro.sasserver.dataset.DataSetInterface;
import com.ralnoro.sasserver.sclfuncs.Sclfuncs;
import com.ralnoro.sasserver.sclfuncs.SclfuncsV2Interface;
import com.ralnoro.sasserver.submit.Submit;
import com.ralnoro.sasserver.submit.SubmitV2Interface;

public class Rocf {
    public Object newInstance(Class proxyInterface, Connection con) throws Exception {
        return make(proxyInterface, con, -1, true);
    }

    /** The analytics server's own services, which have no generated proxy, are served by stand-ins. */
    public Object newInstance(String interfaceName, Connection con) throws Exception {
        return newInstance(Class.forName(interfaceName), con);
    }

    public Object newInstance(Class proxyInterface, Connection con, int id) throws Exception {
        return make(proxyInterface, con, id, false);
    }

    private Object make(Class proxyInterface, Connection con, double id, boolean fresh) throws Exception {
        if (proxyInterface == SubmitV2Interface.class) {
            return new Submit(con.getServer().macroVariables);
        }
        if (proxyInterface == SclfuncsV2Interface.class) {
            return new Sclfuncs(con.getServer().macroVariables);
        }
        if (proxyInterface == DataSetInterface.class) {
            return new DataSet();
        }
        String iface = proxyInterface.getName();
        int dot = iface.lastIndexOf('.');
        String name = iface.substring(dot + 1, iface.length() - "Interface".length());
        String proxyClass = con.isRemote() ? "_rprxRemote" + name + "Client" : "FinalJ2" + name;
        RemoteBaseClient proxy = (RemoteBaseClient) Class.forName(iface.substring(0, dot + 1) + proxyClass)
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
