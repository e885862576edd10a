/*
 * Client-side proxy for the locale manager home interface. Each home method packs its arguments
 * into an Object array and sends them through the remote reference. It passes a per-method
 * descriptor and the matching Method from a shared static table, then casts the reply to the
 * declared return type. The first constructor call builds the descriptors and the method table
 * once; every instance reuses them. The indices 0 to 9 used here follow the same numbering that
 * the skeleton's switch dispatches on. Errors, runtime exceptions and declared checked exceptions
 * pass through unchanged, and any other Throwable is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class LocaleManager_rp3p2o_HomeImpl_813_WLStub
        extends Stub
        implements StubInfoIntf, LocaleManagerHome, EJBHome, RemoteHome {
    /**
     * Taken from the stub info after the static setup has run; every remote call in this class
     * goes through it.
     */
    private final RemoteReference remoteRef;
    private final StubInfo stubinfo;
    /**
     * Loaded on first use inside ensureInitialized and then reused for every descriptor.
     */
    private static Class localeManagerHomeClass;
    private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
    private static RuntimeMethodDescriptor removeByPkDescriptor;
    private static RuntimeMethodDescriptor undeployDescriptor;
    /**
     * Set true only as the last step of ensureInitialized. If setup throws partway, for example
     * NoClassDefFoundError from loadClass, it stays false and the next constructor call retries
     * from the start.
     */
    private static boolean initialized = false;
    private static RuntimeMethodDescriptor getHomeHandleDescriptor;
    private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
    /**
     * Remote methods of the stub's interfaces; the position of each entry fixes the index that the
     * matching wrapper method passes to invoke.
     */
    private static Method[] methods;
    private static RuntimeMethodDescriptor removeHandleDescriptor;
    private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
    private static RuntimeMethodDescriptor createDescriptor;
    private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
    private static RuntimeMethodDescriptor allocateEJBObjectByPkDescriptor;

    /**
     * ensureInitialized must finish before any wrapper runs, because the wrappers read the static
     * descriptors and methods. If it throws, the constructor fails and no stub exists.
     */
    public LocaleManager_rp3p2o_HomeImpl_813_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        ensureInitialized(this.stubinfo);
        this.remoteRef = this.stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Static and synchronized, so concurrent first constructions build the shared descriptors only
     * once. Only the first stub info's class loader and interfaces are used; later calls return at
     * the guard.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo) {
        if (initialized) {
            return;
        }
        ClassLoader cl = stubinfo.getClassLoader();
        Class[] remoteInterfaces = stubinfo.getInterfaces(cl);
        // The code below reads positions 0 to 9. If fewer than ten methods come back, an
        // ArrayIndexOutOfBoundsException aborts setup and initialized stays false.
        methods = Utilities.getRemoteRMIMethods(remoteInterfaces);
        // Every descriptor pairs one Method with the home interface class and the same fixed flag
        // values. The first line loads the class, and the following lines find it cached.
        allocateEJBObjectDescriptor = new MethodDescriptor(methods[0], (localeManagerHomeClass == null ? (localeManagerHomeClass = LocaleManager_rp3p2o_HomeImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")) : localeManagerHomeClass), false, true, false, true, 0);
        allocateEJBObjectByPkDescriptor = new MethodDescriptor(methods[1], (localeManagerHomeClass == null ? (localeManagerHomeClass = LocaleManager_rp3p2o_HomeImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")) : localeManagerHomeClass), false, true, false, true, 0);
        createDescriptor = new MethodDescriptor(methods[2], (localeManagerHomeClass == null ? (localeManagerHomeClass = LocaleManager_rp3p2o_HomeImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")) : localeManagerHomeClass), false, true, false, true, 0);
        getEJBMetaDataDescriptor = new MethodDescriptor(methods[3], (localeManagerHomeClass == null ? (localeManagerHomeClass = LocaleManager_rp3p2o_HomeImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")) : localeManagerHomeClass), false, true, false, true, 0);
        getHomeHandleDescriptor = new MethodDescriptor(methods[4], (localeManagerHomeClass == null ? (localeManagerHomeClass = LocaleManager_rp3p2o_HomeImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")) : localeManagerHomeClass), false, true, false, true, 0);
        getIsIdenticalKeyDescriptor = new MethodDescriptor(methods[5], (localeManagerHomeClass == null ? (localeManagerHomeClass = LocaleManager_rp3p2o_HomeImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")) : localeManagerHomeClass), false, true, false, true, 0);
        removeByPkDescriptor = new MethodDescriptor(methods[6], (localeManagerHomeClass == null ? (localeManagerHomeClass = LocaleManager_rp3p2o_HomeImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")) : localeManagerHomeClass), false, true, false, true, 0);
        removeHandleDescriptor = new MethodDescriptor(methods[7], (localeManagerHomeClass == null ? (localeManagerHomeClass = LocaleManager_rp3p2o_HomeImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")) : localeManagerHomeClass), false, true, false, true, 0);
        undeployDescriptor = new MethodDescriptor(methods[8], (localeManagerHomeClass == null ? (localeManagerHomeClass = LocaleManager_rp3p2o_HomeImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")) : localeManagerHomeClass), false, true, false, true, 0);
        usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9], (localeManagerHomeClass == null ? (localeManagerHomeClass = LocaleManager_rp3p2o_HomeImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")) : localeManagerHomeClass), false, true, false, true, 0);
        initialized = true;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can sit
     * inside a field initializer expression without a try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * No arguments, so an empty array is sent. The reply is cast to EJBObject, and a reply of
     * another type raises ClassCastException, which is rethrown as a RuntimeException.
     */
    public EJBObject allocateEJBObject()
            throws RemoteException {
        Object unused = null;
        try {
            Object[] args = new Object[0];
            return ((EJBObject)this.remoteRef.invoke(null, allocateEJBObjectDescriptor, args, methods[0]));
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            // Only checked exceptions the method does not declare reach here; they are wrapped so
            // callers see an unchecked exception.
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * The key travels as the single array element exactly as given, including null; the by-key
     * descriptor at index 1 keeps this overload distinct from the no-argument one.
     */
    public EJBObject allocateEJBObject(Object key)
            throws RemoteException {
        Object unused = null;
        try {
            Object[] args = new Object[1];
            args[0] = key;
            return ((EJBObject)this.remoteRef.invoke(null, allocateEJBObjectByPkDescriptor, args, methods[1]));
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Unlike the other calls, CreateException is also rethrown unwrapped, because create declares
     * it.
     */
    public LocaleManager create()
            throws CreateException, RemoteException {
        Object unused = null;
        try {
            Object[] args = new Object[0];
            return ((LocaleManager)this.remoteRef.invoke(null, createDescriptor, args, methods[2]));
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (CreateException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public EJBMetaData getEJBMetaData()
            throws RemoteException {
        Object unused = null;
        try {
            Object[] args = new Object[0];
            return ((EJBMetaData)this.remoteRef.invoke(null, getEJBMetaDataDescriptor, args, methods[3]));
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public HomeHandle getHomeHandle()
            throws RemoteException {
        Object unused = null;
        try {
            Object[] args = new Object[0];
            return ((HomeHandle)this.remoteRef.invoke(null, getHomeHandleDescriptor, args, methods[4]));
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * The remote reply is cast to String.
     */
    public String getIsIdenticalKey()
            throws RemoteException {
        Object unused = null;
        try {
            Object[] args = new Object[0];
            return ((String)this.remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, methods[5]));
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Void remote call: invoke's return value is ignored. RemoveException is declared, so it
     * passes through unwrapped.
     */
    public void remove(Object key)
            throws RemoteException, RemoveException {
        Object unused = null;
        try {
            Object[] args = new Object[1];
            args[0] = key;
            this.remoteRef.invoke(null, removeByPkDescriptor, args, methods[6]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (RemoveException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Same shape as remove by key, but uses the handle descriptor and methods[7], so the server
     * dispatches to the Handle overload.
     */
    public void remove(Handle handle)
            throws RemoteException, RemoveException {
        Object unused = null;
        try {
            Object[] args = new Object[1];
            args[0] = handle;
            this.remoteRef.invoke(null, removeHandleDescriptor, args, methods[7]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (RemoveException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public void undeploy()
            throws RemoteException {
        Object unused = null;
        try {
            Object[] args = new Object[0];
            this.remoteRef.invoke(null, undeployDescriptor, args, methods[8]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * The reply must be a Boolean; it is unboxed here before returning.
     */
    public boolean usesBeanManagedTx()
            throws RemoteException {
        Object unused = null;
        try {
            Object[] args = new Object[0];
            return ((Boolean)this.remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, methods[9])).booleanValue();
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Delegates to the stub info, so two stubs sharing one stub info print the same text.
     */
    public String toString() {
        return this.stubinfo.toString();
    }
}
