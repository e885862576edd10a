// Stand-in for the platform's base of every remote-object proxy: names, call bracketing, failure reports and the remote handle.
package com.ralnoro.rmi;

public class RemoteBaseClient {
    private String catalog;
    private String name;
    private String localName;
    private boolean reuseSingleDelegate = true;
    protected Connection connection;
    protected double instanceId = -1;
    protected Object remoteHandle;

    /** Binds a proxy made by the class factory to its connection and, for an existing object, its ID. */
    void _RemoteObject_bind(Connection connection, double instanceId) {
        this.connection = connection;
        this.instanceId = instanceId;
    }

    public void _RemoteObject_setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void _RemoteObject_setName(String name) {
        this.name = name;
    }

    public String _RemoteObject_getName() {
        return name;
    }

    public void _RemoteObject_setLocalName(String localName) {
        this.localName = localName;
    }

    public void _RemoteObject_setReuseSingleDelegate(boolean reuse) {
        this.reuseSingleDelegate = reuse;
    }

    public Object _RemoteObject_enter(String methodName) throws ServerBusyTimeoutException {
        if (connection != null && !connection.isConnected()) {
            throw new ServerBusyTimeoutException("Not connected: " + methodName);
        }
        return methodName;
    }

    public void _RemoteObject_exit(String methodName, Object token) {
    }

    /** Reports a failed call; the proxies return their default value after this. */
    public void _RemoteObject_broadcast(Exception e) {
        System.err.println(name + ": " + e);
    }

    public boolean _RemoteObject_getDebug() {
        return false;
    }

    public boolean _RemoteObject_updateParms() {
        return false;
    }

    public Object _RemoteObject_getObject() {
        return remoteHandle;
    }

    public void _RemoteObject_getInstance() throws Exception {
        throw new UnsupportedOperationException("No transport for " + name + " in this stand-in");
    }

    public void _RemoteObject_newInstance() throws Exception {
        throw new UnsupportedOperationException("No transport for " + name + " in this stand-in");
    }

    public int _RemoteObject_version() {
        return 12;
    }

    public void stop() {
        remoteHandle = null;
    }
}
