// Stand-in for the platform's J2 proxy base: the proxy talks to the in-memory stand-in server of its connection.
package com.ralnoro.rmi;

import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;

import org.omg.CORBA.DoubleHolder;

public class J2BaseClient extends RemoteBaseClient {
    private InMemoryServer.Request utility;

    public void _RemoteObject_getInstance() throws Exception {
        remoteHandle = connection.getServer().find(instanceId);
        utility = (InMemoryServer.Request) connection.getServer().request((InMemoryServer.ServerObject) remoteHandle);
    }

    public void _RemoteObject_newInstance() throws Exception {
        remoteHandle = connection.getServer().create(_RemoteObject_getName());
        utility = (InMemoryServer.Request) connection.getServer().request((InMemoryServer.ServerObject) remoteHandle);
    }

    public AfRequestInterface _RemoteObject_getUtility() {
        return utility;
    }

    public Object _RemoteObject_getSCLHandle() {
        return remoteHandle;
    }

    public String getCharacterAttributeValue(Object handle, String attribute) throws RemoteSasException {
        Object v = sclObject(handle).attributes.get(attribute);
        return v == null ? "" : v.toString();
    }

    public void setCharacterAttributeValue(Object handle, String attribute, String value) throws RemoteSasException {
        sclObject(handle).attributes.put(attribute, value);
    }

    private static InMemoryServer.ServerObject sclObject(Object handle) throws RemoteSasException {
        if (!(handle instanceof InMemoryServer.ServerObject)) {
            throw new RemoteSasException("No remote instance");
        }
        return (InMemoryServer.ServerObject) handle;
    }

    /** A proxy argument (or the stub of an RMI server object of this JVM) travels as its remote object; a holder as its value. */
    public void _j2bc_addObjectArgument(Object value, int mode) {
        value = RMIBaseServer.local(value);
        if (value instanceof RemoteBaseClient) {
            value = ((RemoteBaseClient) value)._RemoteObject_getObject();
        } else if (value instanceof DoubleHolder) {
            value = new Double(((DoubleHolder) value).value);
        }
        utility.addObjectArgument(value, mode);
    }

    public Object _j2bc_getObject(Class type) {
        Object v = utility.next();
        return type.isInstance(v) ? v : null;
    }

    public void stop() {
        utility = null;
        super.stop();
    }
}
