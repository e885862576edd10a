/*
 * Acts as the client-side proxy for the cache manager's remote home. Each home method packs its
 * arguments into an Object array and passes them to the RemoteReference taken from the StubInfo,
 * together with a per-method descriptor and the matching reflected Method. The Method array and
 * the descriptors are static and shared by every instance, and the constructor must run
 * ensureInitialized before any call because every method reads methods[n] and its descriptor.
 * Replies come back as Object and are cast to the declared return type. Failures are sorted the
 * same way everywhere: errors, runtime exceptions and declared checked exceptions pass through
 * unchanged, and anything else is wrapped in a RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.CacheManager;
import com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome;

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

public final class CacheManager_2a0c9y_HomeImpl_813_WLStub extends Stub
    implements StubInfoIntf, CacheManagerHome, EJBHome, RemoteHome
{

    /**
     * Every remote call goes through this reference; it is read from stubinfo once, in the
     * constructor, after the static state is built.
     */
    private final RemoteReference remoteRef;
    private final StubInfo stubinfo;
    /**
     * Guards ensureInitialized so that the Method array and the descriptors are built once per
     * loaded class, by whichever instance is constructed first.
     */
    private static boolean initialized;
    /**
     * Holds the remote methods of the interfaces from the first StubInfo. Each stub method reads a
     * fixed position from 0 to 9, and the skeleton's switch numbers its cases in the same order.
     */
    private static Method methods[];
    private static RuntimeMethodDescriptor allocateDescriptor;
    private static RuntimeMethodDescriptor allocateWithArgDescriptor;
    private static RuntimeMethodDescriptor createDescriptor;
    private static RuntimeMethodDescriptor getMetaDataDescriptor;
    private static RuntimeMethodDescriptor getHomeHandleDescriptor;
    private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
    private static RuntimeMethodDescriptor removeObjectDescriptor;
    private static RuntimeMethodDescriptor removeHandleDescriptor;
    private static RuntimeMethodDescriptor undeployDescriptor;
    private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
    /**
     * Filled on the first descriptor build and reused for the other nine, so the interface is
     * looked up by name only once.
     */
    private static Class cacheManagerHomeClass;

    public CacheManager_2a0c9y_HomeImpl_813_WLStub(StubInfo stubinfo)
    {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Must run before remoteRef is read and before any method can be called, because every
        // method depends on the static array and descriptors.
        ensureInitialized(this.stubinfo);
        remoteRef = this.stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

    /**
     * Synchronized on the class, so two stubs constructed at the same moment cannot both build the
     * descriptors. The flag is set only after all ten assignments, so a failure part way, such as
     * a missing class or fewer than ten methods, leaves it false and the next constructor tries
     * again.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo)
    {
        if(initialized)
            return;
        // The interface list comes from the StubInfo's own class loader, so the Method objects
        // match the types that loader sees. The indexing below relies on at least ten entries in a
        // fixed order.
        methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
        // Each descriptor pairs one Method with the home interface class, and all ten are built
        // with the same flag and number arguments.
        allocateDescriptor = new MethodDescriptor(methods[0], (cacheManagerHomeClass == null ? (cacheManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")) : cacheManagerHomeClass), false, true, false, true, 0);
        allocateWithArgDescriptor = new MethodDescriptor(methods[1], (cacheManagerHomeClass == null ? (cacheManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")) : cacheManagerHomeClass), false, true, false, true, 0);
        createDescriptor = new MethodDescriptor(methods[2], (cacheManagerHomeClass == null ? (cacheManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")) : cacheManagerHomeClass), false, true, false, true, 0);
        getMetaDataDescriptor = new MethodDescriptor(methods[3], (cacheManagerHomeClass == null ? (cacheManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")) : cacheManagerHomeClass), false, true, false, true, 0);
        getHomeHandleDescriptor = new MethodDescriptor(methods[4], (cacheManagerHomeClass == null ? (cacheManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")) : cacheManagerHomeClass), false, true, false, true, 0);
        getIsIdenticalKeyDescriptor = new MethodDescriptor(methods[5], (cacheManagerHomeClass == null ? (cacheManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")) : cacheManagerHomeClass), false, true, false, true, 0);
        removeObjectDescriptor = new MethodDescriptor(methods[6], (cacheManagerHomeClass == null ? (cacheManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")) : cacheManagerHomeClass), false, true, false, true, 0);
        removeHandleDescriptor = new MethodDescriptor(methods[7], (cacheManagerHomeClass == null ? (cacheManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")) : cacheManagerHomeClass), false, true, false, true, 0);
        undeployDescriptor = new MethodDescriptor(methods[8], (cacheManagerHomeClass == null ? (cacheManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")) : cacheManagerHomeClass), false, true, false, true, 0);
        usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9], (cacheManagerHomeClass == null ? (cacheManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")) : cacheManagerHomeClass), false, true, false, true, 0);
        initialized = true;
    }

    /**
     * Class.forName resolves through the loader that defined this class. A missing class becomes
     * NoClassDefFoundError, an unchecked Error, so ensureInitialized and the inline lazy loads
     * need no checked-exception handling.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends an empty argument array under position 0. If the reply is of another type, the cast
     * throws ClassCastException, which leaves through the RuntimeException catch unchanged.
     */
    public EJBObject allocateEJBObject()
        throws RemoteException
    {
        Object unused[] = null;
        try
        {
            Object args[] = new Object[0];
            return (EJBObject)remoteRef.invoke(null, allocateDescriptor, args, methods[0]);
        }
        catch(Error error)
        {
            // These rethrows come before the Throwable catch so that errors and unchecked
            // exceptions keep their own type instead of being wrapped.
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException e)
        {
            // Declared checked exceptions are also rethrown as themselves so that callers can
            // catch them directly.
            throw e;
        }
        catch(Throwable throwable)
        {
            // Anything not matched above ends up here, such as a checked exception outside the
            // throws clause, and is wrapped so it can leave as unchecked.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Follows the same path as the no-argument form, but with a single slot holding obj, sent
     * under position 1. obj is passed as is, including null.
     */
    public EJBObject allocateEJBObject(Object obj)
        throws RemoteException
    {
        Object unused[] = null;
        try
        {
            Object args[] = new Object[1];
            args[0] = obj;
            return (EJBObject)remoteRef.invoke(null, allocateWithArgDescriptor, args, methods[1]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Adds CreateException to the pass-through list, so a creation failure reaches the caller as
     * itself rather than wrapped.
     */
    public CacheManager create()
        throws CreateException, RemoteException
    {
        Object unused[] = null;
        try
        {
            Object args[] = new Object[0];
            return (CacheManager)remoteRef.invoke(null, createDescriptor, args, methods[2]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(CreateException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Makes a remote call at position 3 and casts the reply to EJBMetaData.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        Object unused[] = null;
        try
        {
            Object args[] = new Object[0];
            return (EJBMetaData)remoteRef.invoke(null, getMetaDataDescriptor, args, methods[3]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Makes a remote call at position 4 and casts the reply to HomeHandle.
     */
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        Object unused[] = null;
        try
        {
            Object args[] = new Object[0];
            return (HomeHandle)remoteRef.invoke(null, getHomeHandleDescriptor, args, methods[4]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Makes a remote call at position 5 and casts the reply to String.
     */
    public String getIsIdenticalKey()
        throws RemoteException
    {
        Object unused[] = null;
        try
        {
            Object args[] = new Object[0];
            return (String)remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, methods[5]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * The argument goes in the single slot at position 6. RemoveException passes through like
     * RemoteException, and the value returned by invoke is discarded.
     */
    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        Object unused[] = null;
        try
        {
            Object args[] = new Object[1];
            args[0] = obj;
            remoteRef.invoke(null, removeObjectDescriptor, args, methods[6]);
            return;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(RemoveException e)
        {
            throw e;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Uses position 7 and its own descriptor. Java picks this overload at compile time only when
     * the argument's static type is Handle, so a Handle held in an Object variable goes to
     * position 6 instead.
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        Object unused[] = null;
        try
        {
            Object args[] = new Object[1];
            args[0] = handle;
            remoteRef.invoke(null, removeHandleDescriptor, args, methods[7]);
            return;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(RemoveException e)
        {
            throw e;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Takes no arguments and returns nothing; any value returned by invoke is ignored.
     */
    public void undeploy()
        throws RemoteException
    {
        Object unused[] = null;
        try
        {
            Object args[] = new Object[0];
            remoteRef.invoke(null, undeployDescriptor, args, methods[8]);
            return;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public boolean usesBeanManagedTx()
        throws RemoteException
    {
        Object unused[] = null;
        try
        {
            Object args[] = new Object[0];
            // The reply is cast to Boolean and unboxed to the primitive that the interface
            // returns.
            return ((Boolean)remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, methods[9])).booleanValue();
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public String toString()
    {
        // Describes the stub by its StubInfo rather than by the default class name and hash.
        return stubinfo.toString();
    }

}
