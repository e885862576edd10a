/*
 * Client-side stub for the Admin remote interface: each method packs its arguments into an Object
 * array and sends them through a remote reference, which returns the result or throws. Descriptors
 * for all nine remote methods are built once per class, during the first construction, from the
 * interfaces listed in that StubInfo, and every instance shares them. Each call passes its
 * descriptor and its Method by a fixed array index. Exceptions other than Error, RuntimeException
 * and RemoteException, plus RemoveException for remove, reach the caller as
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.Admin;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Implements both Admin interfaces and EJBObject, so one stub serves callers of either type;
 * business and EJBObject methods share the same invoke path.
 */
public final class Admin_lf7vao_EOImpl_813_WLStub extends Stub implements StubInfoIntf, Admin, EJBObject, com.ralnoro.solutions.odcs.client.services.Admin, BaseEJBObjectIntf {
    /**
     * Guards ensureInitialized so the static descriptors are built only once; it is read and
     * written only inside that synchronized method.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor getDateTimeDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor getTimestampDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor registerChangeEventListenerDescriptor;
    private static RuntimeMethodDescriptor registerVetoableChangeEventListenerDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    /**
     * Remote methods in the order returned by Utilities.getRemoteRMIMethods. Every descriptor and
     * call uses a fixed index, so the order must be: 0 getDateTime, 1 getEJBHome, 2 getHandle, 3
     * getPrimaryKey, 4 getTimestamp, 5 isIdentical, 6 registerChangeEventListener, 7
     * registerVetoableChangeEventListener and 8 remove.
     */
    private static Method[] remoteMethods;
    /**
     * Remote reference from the StubInfo; every remote call goes through its invoke method.
     */
    private final RemoteReference ror;
    private final StubInfo stubinfo;
    /**
     * Admin interface class, loaded by name on first use during initialization and reused
     * afterwards.
     */
    private static Class adminClass;

    public Admin_lf7vao_EOImpl_813_WLStub(StubInfo stubData) {
        super(stubData);
        this.stubinfo = stubData;
        // The static setup runs before ror is read and before any call can be made. Later stubs
        // skip it because initialized is already true.
        ensureInitialized(this.stubinfo);
        this.ror = this.stubinfo.getRemoteRef();
    }

    /**
     * Returns the StubInfo given at construction, as StubInfoIntf requires.
     */
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Synchronized on the class, so concurrent first constructions build the descriptors only
     * once. The StubInfo of whichever stub arrives first decides the interfaces and class loader
     * used.
     */
    private static synchronized void ensureInitialized(StubInfo stubData) {
        if (initialized) {
            return;
        }
        remoteMethods = Utilities.getRemoteRMIMethods(stubData.getInterfaces(stubData.getClassLoader()));
        // The ternary loads the Admin class once and reuses the cached value for the remaining
        // descriptors. All nine descriptors get the same flags and the same declaring class,
        // differing only in their Method.
        getDateTimeDescriptor = new MethodDescriptor(remoteMethods[0], adminClass == null ? (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Admin")) : adminClass, false, true, false, false, 0);
        getEJBHomeDescriptor = new MethodDescriptor(remoteMethods[1], adminClass == null ? (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Admin")) : adminClass, false, true, false, false, 0);
        getHandleDescriptor = new MethodDescriptor(remoteMethods[2], adminClass == null ? (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Admin")) : adminClass, false, true, false, false, 0);
        getPrimaryKeyDescriptor = new MethodDescriptor(remoteMethods[3], adminClass == null ? (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Admin")) : adminClass, false, true, false, false, 0);
        getTimestampDescriptor = new MethodDescriptor(remoteMethods[4], adminClass == null ? (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Admin")) : adminClass, false, true, false, false, 0);
        isIdenticalDescriptor = new MethodDescriptor(remoteMethods[5], adminClass == null ? (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Admin")) : adminClass, false, true, false, false, 0);
        registerChangeEventListenerDescriptor = new MethodDescriptor(remoteMethods[6], adminClass == null ? (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Admin")) : adminClass, false, true, false, false, 0);
        registerVetoableChangeEventListenerDescriptor = new MethodDescriptor(remoteMethods[7], adminClass == null ? (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Admin")) : adminClass, false, true, false, false, 0);
        removeDescriptor = new MethodDescriptor(remoteMethods[8], adminClass == null ? (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Admin")) : adminClass, false, true, false, false, 0);
        // Set last, so if building any descriptor throws, initialized stays false and the next
        // construction tries again.
        initialized = true;
    }

    /**
     * Uses Class.forName; a missing class becomes a NoClassDefFoundError carrying the original
     * message, which ensureInitialized does not catch.
     */
    static Class loadClass(String clsName) {
        try {
            return Class.forName(clsName);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    @Override // com.ralnoro.solutions.odcs.client.services.ejb.Admin
    public Date getDateTime(SecurityDTO _securityCtx) throws RemoteException {
        Object _arg_array = null;
        // Error, RuntimeException and RemoteException are rethrown unchanged. Any other throwable
        // is wrapped in RemoteRuntimeException, which must be unchecked since only RemoteException
        // is declared.
        try {
            Object[] _arg_array2 = new Object[]{_securityCtx};
            // The result of invoke is cast to Date, so a result of another type fails with
            // ClassCastException at the caller.
            return (Date) this.ror.invoke(null, getDateTimeDescriptor, _arg_array2, remoteMethods[0]);
        } catch(Error e) {
            throw e;
        } catch(RuntimeException e2) {
            throw e2;
        } catch(RemoteException e3) {
            throw e3;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    @Override // javax.ejb.EJBObject
    public EJBHome getEJBHome() throws RemoteException {
        Object _arg_array = null;
        try {
            // Calls with no arguments still pass an empty array, not null.
            Object[] _arg_array2 = new Object[0];
            return (EJBHome) this.ror.invoke(null, getEJBHomeDescriptor, _arg_array2, remoteMethods[1]);
        } catch(Error e) {
            throw e;
        } catch(RuntimeException e2) {
            throw e2;
        } catch(RemoteException e3) {
            throw e3;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    @Override // javax.ejb.EJBObject
    public Handle getHandle() throws RemoteException {
        Object _arg_array = null;
        try {
            Object[] _arg_array2 = new Object[0];
            return (Handle) this.ror.invoke(null, getHandleDescriptor, _arg_array2, remoteMethods[2]);
        } catch(Error e) {
            throw e;
        } catch(RuntimeException e2) {
            throw e2;
        } catch(RemoteException e3) {
            throw e3;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    @Override // javax.ejb.EJBObject
    public Object getPrimaryKey() throws RemoteException {
        Object _arg_array = null;
        try {
            Object[] _arg_array2 = new Object[0];
            // Returned without a cast, as whatever object the remote call yields.
            return this.ror.invoke(null, getPrimaryKeyDescriptor, _arg_array2, remoteMethods[3]);
        } catch(Error e) {
            throw e;
        } catch(RuntimeException e2) {
            throw e2;
        } catch(RemoteException e3) {
            throw e3;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    @Override // com.ralnoro.solutions.odcs.client.services.ejb.Admin
    public Timestamp getTimestamp(SecurityDTO _securityCtx) throws RemoteException {
        Object _arg_array = null;
        try {
            Object[] _arg_array2 = new Object[]{_securityCtx};
            return (Timestamp) this.ror.invoke(null, getTimestampDescriptor, _arg_array2, remoteMethods[4]);
        } catch(Error e) {
            throw e;
        } catch(RuntimeException e2) {
            throw e2;
        } catch(RemoteException e3) {
            throw e3;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    @Override // javax.ejb.EJBObject
    public boolean isIdentical(EJBObject obj) throws RemoteException {
        Object _arg_array = null;
        try {
            Object[] _arg_array2 = new Object[]{obj};
            // The boolean comes back boxed; it is cast to Boolean and unboxed here.
            return ((Boolean) this.ror.invoke(null, isIdenticalDescriptor, _arg_array2, remoteMethods[5])).booleanValue();
        } catch(Error e) {
            throw e;
        } catch(RuntimeException e2) {
            throw e2;
        } catch(RemoteException e3) {
            throw e3;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    @Override // com.ralnoro.solutions.odcs.client.services.ejb.Admin
    public void registerChangeEventListener(InetAddress address, int port, Class[] eventClasses, SecurityDTO _securityCtx) throws RemoteException {
        Object _arg_array = null;
        try {
            Object[] _arg_array2 = new Object[4];
            _arg_array2[0] = address;
            // The int port is boxed. The slots follow the parameter order, which must match the
            // remote method signature at index 6.
            _arg_array2[1] = new Integer(port);
            _arg_array2[2] = eventClasses;
            _arg_array2[3] = _securityCtx;
            this.ror.invoke(null, registerChangeEventListenerDescriptor, _arg_array2, remoteMethods[6]);
        } catch(Error e) {
            throw e;
        } catch(RuntimeException e2) {
            throw e2;
        } catch(RemoteException e3) {
            throw e3;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    @Override // com.ralnoro.solutions.odcs.client.services.ejb.Admin
    public void registerVetoableChangeEventListener(InetAddress address, int port, Class[] eventClasses, SecurityDTO _securityCtx) throws RemoteException {
        Object _arg_array = null;
        try {
            Object[] _arg_array2 = new Object[4];
            _arg_array2[0] = address;
            _arg_array2[1] = new Integer(port);
            _arg_array2[2] = eventClasses;
            _arg_array2[3] = _securityCtx;
            // Same packing as registerChangeEventListener, but with the vetoable descriptor and
            // method index 7.
            this.ror.invoke(null, registerVetoableChangeEventListenerDescriptor, _arg_array2, remoteMethods[7]);
        } catch(Error e) {
            throw e;
        } catch(RuntimeException e2) {
            throw e2;
        } catch(RemoteException e3) {
            throw e3;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    @Override // javax.ejb.EJBObject
    public void remove() throws RemoteException, RemoveException {
        Object _arg_array = null;
        try {
            Object[] _arg_array2 = new Object[0];
            this.ror.invoke(null, removeDescriptor, _arg_array2, remoteMethods[8]);
        } catch(Error e) {
            throw e;
        } catch(RuntimeException e2) {
            throw e2;
        } catch(RemoteException e3) {
            throw e3;
        } catch(RemoveException e4) {
            // RemoveException is the one extra checked exception that remove declares, so it is
            // passed through rather than wrapped.
            throw e4;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public String toString() {
        // Describes the stub by its StubInfo, without any remote call.
        return this.stubinfo.toString();
    }
}
