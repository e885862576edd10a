/*
 * Client-side proxy that forwards each call on the dimension-finder remote interface, plus the
 * standard EJBObject operations, to a server object through a RemoteReference. The constructor
 * stores the StubInfo and runs a one-time static setup that builds a table of ten remote Method
 * objects with a descriptor for each. It then keeps the StubInfo's RemoteReference. Each business
 * or EJBObject method packs its arguments into an Object array in parameter order, calls invoke
 * with its own descriptor and the Method at the same table index, and casts the reply. The table
 * and descriptors are static and shared by all instances, so setup must finish before any call is
 * made.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.sql.Timestamp;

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
 * An instance holds only the StubInfo and the reference taken from it; all method lookup data
 * lives in static fields shared across instances, and no per-call state is kept.
 */
public final class DimensionFinder_chsvxs_EOImpl_813_WLStub extends Stub implements StubInfoIntf, DimensionFinder, EJBObject, BaseEJBObjectIntf
{

    /**
     * Target of every invoke call below, fixed once at construction from the StubInfo.
     */
    private final RemoteReference remoteRef;
    /**
     * Kept for getStubInfo and toString, and as the source of the interfaces and class loader that
     * the static setup reads.
     */
    private final StubInfo stubinfo;

    public DimensionFinder_chsvxs_EOImpl_813_WLStub(StubInfo info)
    {
        super(info);
        stubinfo = info;
        // Must run after stubinfo is assigned and before any call, so the static descriptors exist
        // before this instance can forward anything; on every construction after the first
        // successful one it returns at once.
        ensureInitialized(stubinfo);
        remoteRef = stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

    // Resolves the remote methods and their descriptors once for all stub instances.
    private static synchronized void ensureInitialized(StubInfo stubInfo)
    {
        // The flag is checked inside the synchronized method, so two threads building the first
        // stubs together cannot both fill the table; the first StubInfo seen fixes the table for
        // every later instance.
        if(initialized) return;
        // The lines below take methods[0] through methods[9] by position, and each call method
        // reads the same position, so the order returned here has to line up with those indices; a
        // table shorter than ten entries fails with ArrayIndexOutOfBoundsException.
        methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
        // The conditional loads the interface class only while the cached field is still null, so
        // only this first line loads it and the nine later lines reuse it.
        findDimensionsByIdsDescriptor = new MethodDescriptor(methods[0], (dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder")) : dimensionFinderClass), false, true, false, false, 0);
        findDimensionsByNamesDescriptor = new MethodDescriptor(methods[1], (dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder")) : dimensionFinderClass), false, true, false, false, 0);
        getDimensionAliasesDescriptor = new MethodDescriptor(methods[2], (dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder")) : dimensionFinderClass), false, true, false, false, 0);
        getDimensionsByTypeDescriptor = new MethodDescriptor(methods[3], (dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder")) : dimensionFinderClass), false, true, false, false, 0);
        getDimensionsByLocatorDescriptor = new MethodDescriptor(methods[4], (dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder")) : dimensionFinderClass), false, true, false, false, 0);
        getEJBHomeDescriptor = new MethodDescriptor(methods[5], (dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder")) : dimensionFinderClass), false, true, false, false, 0);
        getHandleDescriptor = new MethodDescriptor(methods[6], (dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder")) : dimensionFinderClass), false, true, false, false, 0);
        getPrimaryKeyDescriptor = new MethodDescriptor(methods[7], (dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder")) : dimensionFinderClass), false, true, false, false, 0);
        isIdenticalDescriptor = new MethodDescriptor(methods[8], (dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder")) : dimensionFinderClass), false, true, false, false, 0);
        removeDescriptor = new MethodDescriptor(methods[9], (dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder")) : dimensionFinderClass), false, true, false, false, 0);
        // Set last: if a class load or descriptor construction throws, the flag stays false and
        // the next constructor retries the whole setup.
        initialized = true;
    }

    static Class loadClass(String className)
    {
        try
        {
            // Class.forName with one argument resolves through the class loader that defined this
            // class.
            return Class.forName(className);
        }
        catch(ClassNotFoundException ce)
        {
            // A missing class becomes an Error, which escapes ensureInitialized and the
            // constructor without a throws clause; the original message is kept.
            throw new NoClassDefFoundError(ce.getMessage());
        }
    }

    public DimensionDTO[] findDimensions(DimensionID aDimensionID[], Locator aLocator, SecurityDTO aSecurityDTO)
        throws RemoteException
    {
        Object unused = null;
        try
        {
            // Arguments go in the same order as the method's parameters.
            Object args[] = {
                aDimensionID, aLocator, aSecurityDTO
            };
            // Index 0 pairs with the ID-based descriptor; the cast throws ClassCastException if
            // the reply is of another type.
            return (DimensionDTO[])remoteRef.invoke(null, findDimensionsByIdsDescriptor, args, methods[0]);
        }
        catch(Error re)
        {
            // Errors, runtime exceptions and RemoteException pass through unchanged, tried in that
            // order; only some other Throwable reaches the last handler.
            throw re;
        }
        catch(RuntimeException re)
        {
            throw re;
        }
        catch(RemoteException re)
        {
            throw re;
        }
        catch(Throwable cause)
        {
            // Any other Throwable, such as a checked exception this method does not declare, is
            // wrapped with the original attached as the cause.
            throw new RemoteRuntimeException("Unexpected Exception", cause);
        }
    }

    public DimensionDTO[] findDimensions(String aName[], Locator aLocator, SecurityDTO aSecurityDTO)
        throws RemoteException
    {
        Object unused = null;
        try
        {
            Object args[] = {
                aName, aLocator, aSecurityDTO
            };
            // Same steps as the ID overload but with the name array and index 1; the two overloads
            // differ only in the first parameter's type, so the descriptor and index are what keep
            // them apart here.
            return (DimensionDTO[])remoteRef.invoke(null, findDimensionsByNamesDescriptor, args, methods[1]);
        }
        catch(Error re)
        {
            throw re;
        }
        catch(RuntimeException re)
        {
            throw re;
        }
        catch(RemoteException re)
        {
            throw re;
        }
        catch(Throwable cause)
        {
            throw new RemoteRuntimeException("Unexpected Exception", cause);
        }
    }

    public DimensionID[] getDimensionAliases(DimensionID aDimensionID, Timestamp aTimestamp, SecurityDTO aSecurityDTO)
        throws RemoteException
    {
        Object unused = null;
        try
        {
            Object args[] = {
                aDimensionID, aTimestamp, aSecurityDTO
            };
            // Index 2; the reply is cast to a DimensionID array, unlike the DTO arrays returned by
            // the finder calls.
            return (DimensionID[])remoteRef.invoke(null, getDimensionAliasesDescriptor, args, methods[2]);
        }
        catch(Error re)
        {
            throw re;
        }
        catch(RuntimeException re)
        {
            throw re;
        }
        catch(RemoteException re)
        {
            throw re;
        }
        catch(Throwable cause)
        {
            throw new RemoteRuntimeException("Unexpected Exception", cause);
        }
    }

    public DimensionDTO[] getDimensions(DimensionTypeID aDimensionTypeID, Locator aLocator, SecurityDTO aSecurityDTO)
        throws RemoteException
    {
        Object unused = null;
        try
        {
            Object args[] = {
                aDimensionTypeID, aLocator, aSecurityDTO
            };
            // Index 3, with the type ID in the first slot of the argument array.
            return (DimensionDTO[])remoteRef.invoke(null, getDimensionsByTypeDescriptor, args, methods[3]);
        }
        catch(Error re)
        {
            throw re;
        }
        catch(RuntimeException re)
        {
            throw re;
        }
        catch(RemoteException re)
        {
            throw re;
        }
        catch(Throwable cause)
        {
            throw new RemoteRuntimeException("Unexpected Exception", cause);
        }
    }

    public DimensionDTO[] getDimensions(Locator aLocator, SecurityDTO aSecurityDTO)
        throws RemoteException
    {
        Object unused = null;
        try
        {
            Object args[] = {
                aLocator, aSecurityDTO
            };
            // Index 4; this overload has two parameters, so the argument array has two entries
            // rather than three.
            return (DimensionDTO[])remoteRef.invoke(null, getDimensionsByLocatorDescriptor, args, methods[4]);
        }
        catch(Error re)
        {
            throw re;
        }
        catch(RuntimeException re)
        {
            throw re;
        }
        catch(RemoteException re)
        {
            throw re;
        }
        catch(Throwable cause)
        {
            throw new RemoteRuntimeException("Unexpected Exception", cause);
        }
    }

    public EJBHome getEJBHome()
        throws RemoteException
    {
        Object unused = null;
        try
        {
            // The EJBObject operations send an empty array rather than null; this one uses index
            // 5.
            Object args[] = new Object[0];
            return (EJBHome)remoteRef.invoke(null, getEJBHomeDescriptor, args, methods[5]);
        }
        catch(Error re)
        {
            throw re;
        }
        catch(RuntimeException re)
        {
            throw re;
        }
        catch(RemoteException re)
        {
            throw re;
        }
        catch(Throwable cause)
        {
            throw new RemoteRuntimeException("Unexpected Exception", cause);
        }
    }

    public Handle getHandle()
        throws RemoteException
    {
        Object unused = null;
        try
        {
            Object args[] = new Object[0];
            // Index 6, with no arguments.
            return (Handle)remoteRef.invoke(null, getHandleDescriptor, args, methods[6]);
        }
        catch(Error re)
        {
            throw re;
        }
        catch(RuntimeException re)
        {
            throw re;
        }
        catch(RemoteException re)
        {
            throw re;
        }
        catch(Throwable cause)
        {
            throw new RemoteRuntimeException("Unexpected Exception", cause);
        }
    }

    public Object getPrimaryKey()
        throws RemoteException
    {
        Object unused = null;
        try
        {
            Object args[] = new Object[0];
            // Index 7; the cast to Object changes nothing, as any reply is returned as is.
            return (Object)remoteRef.invoke(null, getPrimaryKeyDescriptor, args, methods[7]);
        }
        catch(Error re)
        {
            throw re;
        }
        catch(RuntimeException re)
        {
            throw re;
        }
        catch(RemoteException re)
        {
            throw re;
        }
        catch(Throwable cause)
        {
            throw new RemoteRuntimeException("Unexpected Exception", cause);
        }
    }

    public boolean isIdentical(EJBObject aEJBObject)
        throws RemoteException
    {
        Object unused = null;
        try
        {
            Object args[] = {
                aEJBObject
            };
            // Index 8; the reply is unboxed from Boolean to the primitive return type.
            return ((Boolean)remoteRef.invoke(null, isIdenticalDescriptor, args, methods[8]));
        }
        catch(Error re)
        {
            throw re;
        }
        catch(RuntimeException re)
        {
            throw re;
        }
        catch(RemoteException re)
        {
            throw re;
        }
        catch(Throwable cause)
        {
            throw new RemoteRuntimeException("Unexpected Exception", cause);
        }
    }

    public void remove()
        throws RemoteException, RemoveException
    {
        Object unused = null;
        try
        {
            Object args[] = new Object[0];
            // Index 9; the reply is discarded because remove returns nothing.
            remoteRef.invoke(null, removeDescriptor, args, methods[9]);
        }
        catch(Error re)
        {
            throw re;
        }
        catch(RuntimeException re)
        {
            throw re;
        }
        catch(RemoteException re)
        {
            throw re;
        }
        catch(RemoveException re)
        {
            // RemoveException is declared by remove, so it is caught ahead of Throwable and passes
            // through unwrapped instead of being turned into a RemoteRuntimeException.
            throw re;
        }
        catch(Throwable cause)
        {
            throw new RemoteRuntimeException("Unexpected Exception", cause);
        }
    }

    public String toString()
    {
        // Describes the proxy by its StubInfo without making any remote call.
        return stubinfo.toString();
    }

    /**
     * Holds ten entries, indexed 0 to 9 in the order the descriptors are built; written only under
     * the lock in ensureInitialized.
     */
    private static Method methods[];
    /**
     * Guards the one-time setup; stays false until every descriptor has been built.
     */
    private static boolean initialized;
    /**
     * Each descriptor pairs with the entry of methods at the same index, from 0 here through 9 for
     * removeDescriptor.
     */
    private static RuntimeMethodDescriptor findDimensionsByIdsDescriptor;
    private static RuntimeMethodDescriptor findDimensionsByNamesDescriptor;
    private static RuntimeMethodDescriptor getDimensionAliasesDescriptor;
    private static RuntimeMethodDescriptor getDimensionsByTypeDescriptor;
    private static RuntimeMethodDescriptor getDimensionsByLocatorDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    /**
     * Cache for the interface class passed to every descriptor; null until the first setup line
     * loads it.
     */
    private static Class dimensionFinderClass;

}
