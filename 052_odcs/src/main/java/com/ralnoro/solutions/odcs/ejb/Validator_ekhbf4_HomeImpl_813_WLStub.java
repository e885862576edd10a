/*
 * Client-side proxy for the Validator home interface. Each home method packs its arguments into an
 * Object array and hands them to the shared RemoteReference, together with that method's
 * RuntimeMethodDescriptor and its java.lang.reflect.Method from the static methods table. The
 * first constructor call fills that table and the ten descriptors once for the whole class, and
 * every later instance reuses them. Replies are cast to the declared return type, and every method
 * passes failures through or wraps them with the same catch ladder. The indices used here, from 0
 * for allocateEJBObject() to 9 for usesBeanManagedTx, match the case numbers in the Validator home
 * skeleton's switch.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.Validator;
import com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome;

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

/**
 * Implements ValidatorHome plus the EJBHome and RemoteHome contracts; StubInfoIntf lets callers
 * get back the StubInfo the stub was built from.
 */
public final class Validator_ekhbf4_HomeImpl_813_WLStub extends Stub implements StubInfoIntf, ValidatorHome, EJBHome, RemoteHome {

    /**
     * Per-instance connection details: they supply the remote reference, the interfaces used for
     * first-time setup and the toString text.
     */
    private final StubInfo stubinfo;
    /**
     * Target of every remote call; it is taken from stubinfo once in the constructor and never
     * reassigned.
     */
    private final RemoteReference remoteRef;
    /**
     * Read and written only inside the synchronized ensureInitialized, and set to true only after
     * all descriptors are built.
     */
    private static boolean initialized = false;
    /**
     * Remote methods of the stub's interfaces, shared by all instances; each home method passes a
     * fixed entry, so the order returned by getRemoteRMIMethods must match the indices used below.
     */
    private static Method[] methods = null;
    private static RuntimeMethodDescriptor undeployDescriptor;
    private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
    private static RuntimeMethodDescriptor createDescriptor;
    private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
    private static RuntimeMethodDescriptor getHomeHandleDescriptor;
    private static RuntimeMethodDescriptor removeByKeyDescriptor;
    private static RuntimeMethodDescriptor removeByHandleDescriptor;
    private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
    private static RuntimeMethodDescriptor allocateDescriptor;
    private static RuntimeMethodDescriptor allocateByKeyDescriptor;
    /**
     * ValidatorHome class, loaded lazily and passed to every descriptor; it stays null until the
     * first ensureInitialized run.
     */
    private static Class validatorHomeClass;


    public StubInfo getStubInfo() {
        return stubinfo;
    }

    /**
     * ensureInitialized must run before any home method is called, because those methods read the
     * static descriptors and the methods array.
     */
    public Validator_ekhbf4_HomeImpl_813_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        ensureInitialized(stubinfo);
        this.remoteRef = stubinfo.getRemoteRef();
    }

    /**
     * Runs once per class load: the class lock plus the flag mean concurrent first constructions
     * build the tables only once. Because initialized is set last, an exception partway through
     * leaves it false, so the next construction starts over. Such an exception can be a
     * NoClassDefFoundError from loadClass, or an index error if methods has fewer than ten
     * entries.
     */
    private static synchronized void ensureInitialized(StubInfo info) {
        if (initialized) return;

        // Interfaces are resolved through the StubInfo's own class loader, so the first stub built
        // decides which loader's classes populate the shared table.
        Class[] interfaces = info.getInterfaces(info.getClassLoader());
        methods = Utilities.getRemoteRMIMethods(interfaces);
        // Each descriptor pairs one methods entry with the ValidatorHome class; this line loads
        // that class if it is still null, and the nine lines below reuse the cached value.
        allocateDescriptor = new MethodDescriptor(methods[0], (validatorHomeClass==null ? (validatorHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome")) : validatorHomeClass), false, true, false, true, 0);
        allocateByKeyDescriptor = new MethodDescriptor(methods[1], (validatorHomeClass==null ? (validatorHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome")) : validatorHomeClass), false, true, false, true, 0);
        createDescriptor = new MethodDescriptor(methods[2], (validatorHomeClass==null ? (validatorHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome")) : validatorHomeClass), false, true, false, true, 0);
        getEJBMetaDataDescriptor = new MethodDescriptor(methods[3], (validatorHomeClass==null ? (validatorHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome")) : validatorHomeClass), false, true, false, true, 0);
        getHomeHandleDescriptor = new MethodDescriptor(methods[4], (validatorHomeClass==null ? (validatorHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome")) : validatorHomeClass), false, true, false, true, 0);
        getIsIdenticalKeyDescriptor = new MethodDescriptor(methods[5], (validatorHomeClass==null ? (validatorHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome")) : validatorHomeClass), false, true, false, true, 0);
        removeByKeyDescriptor = new MethodDescriptor(methods[6], (validatorHomeClass==null ? (validatorHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome")) : validatorHomeClass), false, true, false, true, 0);
        removeByHandleDescriptor = new MethodDescriptor(methods[7], (validatorHomeClass==null ? (validatorHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome")) : validatorHomeClass), false, true, false, true, 0);
        undeployDescriptor = new MethodDescriptor(methods[8], (validatorHomeClass==null ? (validatorHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome")) : validatorHomeClass), false, true, false, true, 0);
        usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9], (validatorHomeClass==null ? (validatorHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome")) : validatorHomeClass), false, true, false, true, 0);

        initialized = true;
    }
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the descriptor expressions can call it inline without a try block.
     */
    static Class loadClass(String className) {
        try {
           return Class.forName(className);
        } catch (ClassNotFoundException ex) {
           throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Sends an empty argument array; a null reply is returned as null, and a reply of another type
     * fails with ClassCastException at the cast after the try.
     */
    public EJBObject allocateEJBObject()
    throws RemoteException {
        Object v = null;
        try {
            Object[] args = new Object[0];
            v = remoteRef.invoke(null, allocateDescriptor, args, methods[0]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (EJBObject)v;
    }

    /**
     * The key goes over unchanged as the single argument, so a null key is forwarded as null.
     */
    public EJBObject allocateEJBObject(Object primaryKey)
    throws RemoteException {
        Object v = null;
        try {
            Object[] args = new Object[1];
            args[0] = primaryKey;
            v = remoteRef.invoke(null, allocateByKeyDescriptor, args, methods[1]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (EJBObject)v;
    }

    /**
     * Same pattern as allocateEJBObject, with CreateException added to the pass-through list; the
     * reply is cast to Validator.
     */
    public Validator create()
    throws CreateException, RemoteException {
        Object v = null;
        try {
            Object[] args = new Object[0];
            v = remoteRef.invoke(null, createDescriptor, args, methods[2]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (CreateException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (Validator)v;
    }

    public EJBMetaData getEJBMetaData()
    throws RemoteException {
        Object v = null;
        try {
            Object[] args = new Object[0];
            v = remoteRef.invoke(null, getEJBMetaDataDescriptor, args, methods[3]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (EJBMetaData)v;
    }

    public HomeHandle getHomeHandle()
    throws RemoteException {
        Object v = null;
        try {
            Object[] args = new Object[0];
            v = remoteRef.invoke(null, getHomeHandleDescriptor, args, methods[4]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (HomeHandle)v;
    }

    /**
     * The reply is cast to String; a null reply comes back as null.
     */
    public String getIsIdenticalKey()
    throws RemoteException {
        Object v = null;
        try {
            Object[] args = new Object[0];
            v = remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, methods[5]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (String)v;
    }

    /**
     * Whatever the remote call returns is ignored; only an exception reports failure.
     */
    public void remove(Object primaryKey)
    throws RemoteException, RemoveException {
        Object v = null;
        try {
            Object[] args = new Object[1];
            args[0] = primaryKey;
            v = remoteRef.invoke(null, removeByKeyDescriptor, args, methods[6]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (RemoveException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    /**
     * Mirrors remove(Object) but uses the handle descriptor and methods[7], so the two overloads
     * reach different cases on the server side.
     */
    public void remove(Handle handle)
    throws RemoteException, RemoveException {
        Object v = null;
        try {
            Object[] args = new Object[1];
            args[0] = handle;
            v = remoteRef.invoke(null, removeByHandleDescriptor, args, methods[7]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoveException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public void undeploy()
    throws RemoteException {
        Object v = null;
        try {
            Object[] args = new Object[0];
            v = remoteRef.invoke(null, undeployDescriptor, args, methods[8]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    /**
     * The reply must be a Boolean. Unboxing happens after the try, so a null reply throws
     * NullPointerException and another type throws ClassCastException, and neither passes through
     * the catch ladder.
     */
    public boolean usesBeanManagedTx()
    throws RemoteException {
        Object v = null;
        try {
            Object[] args = new Object[0];
            v = remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, methods[9]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return ((Boolean)v).booleanValue();
    }

    /**
     * Delegates to StubInfo, so the stub prints as that object's text.
     */
    public String toString() {
        return stubinfo.toString();
    }
}
