// Stand-in for the platform's RMI server base: serves local proxies of the remote classes of its package through an RMI registry on this machine.
package com.ralnoro.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RMIBaseServer {
    private static final Connection LOCAL = new Connection();
    /** The server objects of this JVM by their stubs, so that a stub sent back as an argument finds its object. */
    private static final Map EXPORTED = new ConcurrentHashMap();
    private boolean reuseSingleDelegate = true;
    private Object delegate;
    private double instanceId = -1;

    /**
     * args[0], when given, is the registry port (default 1099). The server is bound under its class's name and under
     * its package's name, through which clients of the package's other remote classes get theirs.
     */
    public static void _RMIBaseServer_main(String name, String packageName, String[] args) {
        try {
            Remote server = serve(packageName, name, -1);
            int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
            Registry registry = LocateRegistry.createRegistry(port);
            registry.rebind(name, server);
            registry.rebind(packageName, server);
            System.out.println(name + " served on rmi://localhost:" + port + "/" + name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A new server object of the remote class name of this package: of a new object (id -1) or of the object with that ID. */
    public RMIBaseInterface _RMIBaseServer_newInstance(String name, double id) throws RemoteException {
        try {
            return (RMIBaseInterface) serve(getClass().getPackage().getName(), name, id);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Cannot serve " + name + " " + id, e);
        }
    }

    private static Remote serve(String packageName, String name, double id) throws Exception {
        RMIBaseServer server = (RMIBaseServer) Class.forName(packageName + "._rprxRemote" + name + "Server")
                .getDeclaredConstructor().newInstance();
        server.instanceId = id;
        if (id < 0) {
            server._RemoteObject_newInstance();
        } else {
            server._RemoteObject_getInstance();
        }
        Remote stub = UnicastRemoteObject.exportObject((Remote) server, 0);
        EXPORTED.put(stub, server);
        return stub;
    }

    /** The delegate of the server object of this JVM that a stub stands for; any other value as it is. */
    static Object local(Object value) {
        RMIBaseServer server = value instanceof Remote ? (RMIBaseServer) EXPORTED.get(value) : null;
        return server == null ? value : server.delegate;
    }

    public void _RMIBaseServer_setReuseSingleDelegate(boolean reuse) {
        this.reuseSingleDelegate = reuse;
    }

    public Object _RMIBaseServer_getDelegate() {
        return delegate;
    }

    /** The delegate is the local proxy of the class this server is named after (_rprxRemoteXServer), of a new object. */
    public void _RemoteObject_newInstance() throws RemoteException, Exception {
        LOCAL.connect();
        delegate = LOCAL.getClassFactory().newInstance(delegateInterface(), LOCAL);
    }

    /** The delegate is the local proxy of the object with this server's instance ID. */
    public void _RemoteObject_getInstance() throws RemoteException, Exception {
        LOCAL.connect();
        delegate = LOCAL.getClassFactory().newInstance(delegateInterface(), LOCAL, (int) instanceId);
    }

    private Class delegateInterface() throws ClassNotFoundException {
        String simple = getClass().getSimpleName();
        String name = simple.substring("_rprxRemote".length(), simple.length() - "Server".length());
        return Class.forName(getClass().getPackage().getName() + "." + name + "Interface");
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
