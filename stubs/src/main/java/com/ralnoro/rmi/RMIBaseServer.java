// Stand-in for the platform's RMI server base: serves a local proxy of one remote class through an RMI registry on this machine.
package com.ralnoro.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

public class RMIBaseServer {
    private static final Connection LOCAL = new Connection();
    private boolean reuseSingleDelegate = true;
    private Object delegate;

    /** args[0], when given, is the registry port (default 1099). */
    public static void _RMIBaseServer_main(String name, String packageName, String[] args) {
        try {
            RMIBaseServer server = (RMIBaseServer) Class.forName(packageName + "._rprxRemote" + name + "Server")
                    .getDeclaredConstructor().newInstance();
            server._RemoteObject_newInstance();
            int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
            Registry registry = LocateRegistry.createRegistry(port);
            registry.rebind(name, UnicastRemoteObject.exportObject((Remote) server, 0));
            System.out.println(name + " served on rmi://localhost:" + port + "/" + name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void _RMIBaseServer_setReuseSingleDelegate(boolean reuse) {
        this.reuseSingleDelegate = reuse;
    }

    public Object _RMIBaseServer_getDelegate() {
        return delegate;
    }

    /** The delegate is the local proxy of the class this server is named after (_rprxRemoteXServer). */
    public void _RemoteObject_newInstance() throws RemoteException, Exception {
        String simple = getClass().getSimpleName();
        String name = simple.substring("_rprxRemote".length(), simple.length() - "Server".length());
        LOCAL.connect();
        delegate = LOCAL.getClassFactory().newInstance(
                Class.forName(getClass().getPackage().getName() + "." + name + "Interface"), LOCAL);
    }

    public void _RemoteObject_getInstance() throws RemoteException, Exception {
        _RemoteObject_newInstance();
    }

    public Object _RemoteObject_enter(String methodName) throws ServerBusyTimeoutException {
        return methodName;
    }

    public void _RemoteObject_exit(String methodName, Object token) {
    }

    public boolean _RemoteObject_getDebug() {
        return false;
    }

    public void stop() {
        delegate = null;
    }
}
