// Stand-in for the platform's RMI proxy base: gets its server object from the remote-object server that its connection names (an RMI registry at the connection's host and port), and travels as that object when passed as an argument.
package com.ralnoro.rmi;

import java.rmi.NotBoundException;
import java.rmi.registry.Registry;

public class RMIBaseClient extends RemoteBaseClient implements java.io.Serializable {

    public void _RemoteObject_getInstance() throws Exception {
        remoteHandle = server()._RMIBaseServer_newInstance(_RemoteObject_getName(), instanceId);
    }

    public void _RemoteObject_newInstance() throws Exception {
        remoteHandle = server()._RMIBaseServer_newInstance(_RemoteObject_getName(), -1);
    }

    /** The server bound under the class's name, else the one bound under its package's name. */
    private RMIBaseInterface server() throws Exception {
        Registry registry = connection.registry();
        String[] names = { _RemoteObject_getName(), getClass().getPackage().getName() };
        for (int i = 0; i < names.length; i++) {
            try {
                return (RMIBaseInterface) registry.lookup(names[i]);
            } catch (NotBoundException e) {
            }
        }
        throw new NotBoundException(_RemoteObject_getName() + " is not served at " + connection.url());
    }

    protected Object writeReplace() {
        return remoteHandle;
    }
}
