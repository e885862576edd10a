/*
 * Client-side proxy that forwards each call of the dimension finder interface, plus the standard
 * EJBObject operations, to a remote bean through a remote reference. The first construction of any
 * instance builds one descriptor for each of the eleven remote methods. These descriptors live in
 * static fields that every instance shares. Each forwarding method packs its arguments into an
 * Object array in parameter order, passes it to the reference's invoke with the matching
 * descriptor and Method, and casts the reply to the declared return type. Runtime, remote and
 * error failures reach the caller unchanged; any other throwable is wrapped in an unchecked remote
 * runtime exception.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder;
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

public final class DimensionFinder_chsvxs_EOImpl_813_WLStub extends Stub
        implements StubInfoIntf, DimensionFinder, EJBObject, com.ralnoro.solutions.odcs.client.services.DimensionFinder, BaseEJBObjectIntf {
    /**
     * Metadata the stub was built from, kept for getStubInfo and toString and used once to reach
     * the remote reference.
     */
    private final StubInfo stubinfo;
    /**
     * Transport that every forwarding method calls invoke on; it is read from stubinfo once, in
     * the constructor.
     */
    private final RemoteReference remoteRef;
    /**
     * ensureInitialized is the only place that fills these eleven descriptors. Each is paired with
     * the remoteMethods entry at the same index, e.g. findDimensionsDescriptor with
     * remoteMethods[0] and removeDescriptor with remoteMethods[10].
     */
    private static RuntimeMethodDescriptor findDimensionsDescriptor;
    private static RuntimeMethodDescriptor findDimensionsByCodeDescriptor;
    private static RuntimeMethodDescriptor getDimensionAliasesDescriptor;
    private static RuntimeMethodDescriptor getDimensionsByTypeDescriptor;
    private static RuntimeMethodDescriptor getDimensionsByLocatorDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getLocalizationsDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    /**
     * Cached Class for the finder interface: null until the first descriptor is built, then reused
     * for the other ten.
     */
    private static Class dimensionFinderClass;
    /**
     * Remote methods of the stub's interfaces, in the order the utilities call returns them.
     * Forwarding methods pass remoteMethods[i] together with descriptor i, so the two must stay
     * aligned.
     */
    private static Method[] remoteMethods;
    /**
     * Set only after every descriptor is built; ensureInitialized reads and writes it while
     * holding the class lock.
     */
    private static boolean initialized;

    /**
     * Runs the shared one-time setup before reading the remote reference, so the static
     * descriptors exist before any call on this instance can use them.
     */
    public DimensionFinder_chsvxs_EOImpl_813_WLStub(StubInfo info) {
        super(info);
        this.stubinfo = info;
        ensureInitialized(this.stubinfo);
        this.remoteRef = this.stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    // Descriptors are indexed by the order in which the remote methods are returned.
    private static synchronized void ensureInitialized(StubInfo info) {
        // Later constructions find the flag set and skip the block. The flag is set last, so a
        // failure partway through leaves it false and the next construction retries from the
        // start. Such a failure can be a missing interface class, or fewer than eleven remote
        // methods causing an array index error.
        if (!initialized) {
            remoteMethods = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
            // The conditional loads the finder interface by name only while the cache is empty, so
            // only this first descriptor triggers the load; the remaining ten find it cached.
            findDimensionsDescriptor = new MethodDescriptor(remoteMethods[0], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            findDimensionsByCodeDescriptor = new MethodDescriptor(remoteMethods[1], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            getDimensionAliasesDescriptor = new MethodDescriptor(remoteMethods[2], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            getDimensionsByTypeDescriptor = new MethodDescriptor(remoteMethods[3], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            getDimensionsByLocatorDescriptor = new MethodDescriptor(remoteMethods[4], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            getEJBHomeDescriptor = new MethodDescriptor(remoteMethods[5], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            getHandleDescriptor = new MethodDescriptor(remoteMethods[6], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            getLocalizationsDescriptor = new MethodDescriptor(remoteMethods[7], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            getPrimaryKeyDescriptor = new MethodDescriptor(remoteMethods[8], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            isIdenticalDescriptor = new MethodDescriptor(remoteMethods[9], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            removeDescriptor = new MethodDescriptor(remoteMethods[10], dimensionFinderClass == null ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")) : dimensionFinderClass, false, true, false, false, 0);
            initialized = true;
        }

    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError that carries only
     * its message, not the exception as cause, so ensureInitialized needs no checked handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends ids, locator and securityDto as a three-element array with descriptor and method index
     * 0. The array order must match the remote method's parameter order.
     */
    public DimensionDTO[] findDimensions(DimensionID[] ids, Locator locator, SecurityDTO securityDto) throws RemoteException {
        Object unused = null;

        try {
            Object[] args = new Object[]{ids, locator, securityDto};
            return (DimensionDTO[]) this.remoteRef.invoke(null, findDimensionsDescriptor, args, remoteMethods[0]);
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            // Any other throwable, such as a checked exception this method does not declare, is
            // wrapped in an unchecked RemoteRuntimeException that keeps the original as its cause.
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Forwards the same way as findDimensions, but with the code strings in place of ids and index
     * 1 for both descriptor and method.
     */
    public DimensionDTO[] findDimensionsByCode(String[] codes, Locator locator, SecurityDTO securityDto) throws RemoteException {
        Object unused = null;

        try {
            Object[] args = new Object[]{codes, locator, securityDto};
            return (DimensionDTO[]) this.remoteRef.invoke(null, findDimensionsByCodeDescriptor, args, remoteMethods[1]);
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Forwards id, timestamp and securityDto with index 2. The reply is cast to a DimensionID
     * array rather than DimensionDTO.
     */
    public DimensionID[] getDimensionAliases(DimensionID id, Timestamp timestamp, SecurityDTO securityDto) throws RemoteException {
        Object unused = null;

        try {
            Object[] args = new Object[]{id, timestamp, securityDto};
            return (DimensionID[]) this.remoteRef.invoke(null, getDimensionAliasesDescriptor, args, remoteMethods[2]);
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * This overload takes a type id and uses index 3; the two-argument overload below uses index
     * 4, so the two reach distinct remote methods.
     */
    public DimensionDTO[] getDimensions(DimensionTypeID typeId, Locator locator, SecurityDTO securityDto) throws RemoteException {
        Object unused = null;

        try {
            Object[] args = new Object[]{typeId, locator, securityDto};
            return (DimensionDTO[]) this.remoteRef.invoke(null, getDimensionsByTypeDescriptor, args, remoteMethods[3]);
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Sends only locator and securityDto, as a two-element array.
     */
    public DimensionDTO[] getDimensions(Locator locator, SecurityDTO securityDto) throws RemoteException {
        Object unused = null;

        try {
            Object[] args = new Object[]{locator, securityDto};
            return (DimensionDTO[]) this.remoteRef.invoke(null, getDimensionsByLocatorDescriptor, args, remoteMethods[4]);
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * The EJBObject operations from here on, apart from isIdentical, send an empty argument array;
     * this one uses index 5 and casts the reply to EJBHome.
     */
    public EJBHome getEJBHome() throws RemoteException {
        Object unused = null;

        try {
            Object[] args = new Object[0];
            return (EJBHome) this.remoteRef.invoke(null, getEJBHomeDescriptor, args, remoteMethods[5]);
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Uses index 6 and casts the reply to Handle.
     */
    public Handle getHandle() throws RemoteException {
        Object unused = null;

        try {
            Object[] args = new Object[0];
            return (Handle) this.remoteRef.invoke(null, getHandleDescriptor, args, remoteMethods[6]);
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Forwards id, the locale id array and securityDto with index 7, casting the reply to a
     * Localization array.
     */
    public Localization[] getLocalizations(DimensionID id, LocaleID[] localeIds, SecurityDTO securityDto) throws RemoteException {
        Object unused = null;

        try {
            Object[] args = new Object[]{id, localeIds, securityDto};
            return (Localization[]) this.remoteRef.invoke(null, getLocalizationsDescriptor, args, remoteMethods[7]);
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Returns the reply without a cast, since the declared return type is plain Object; uses index
     * 8.
     */
    public Object getPrimaryKey() throws RemoteException {
        Object unused = null;

        try {
            Object[] args = new Object[0];
            return this.remoteRef.invoke(null, getPrimaryKeyDescriptor, args, remoteMethods[8]);
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Sends the other object as the only argument, with index 9. The reply is cast to Boolean and
     * unboxed to the primitive result, so it must be a non-null Boolean.
     */
    public boolean isIdentical(EJBObject other) throws RemoteException {
        Object unused = null;

        try {
            Object[] args = new Object[]{other};
            return (Boolean) this.remoteRef.invoke(null, isIdenticalDescriptor, args, remoteMethods[9]);
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Uses index 10 and discards whatever invoke returns, since the method is void.
     */
    public void remove() throws RemoteException, RemoveException {
        Object unused = null;

        try {
            Object[] args = new Object[0];
            this.remoteRef.invoke(null, removeDescriptor, args, remoteMethods[10]);
        } catch (RuntimeException | RemoteException | RemoveException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Describes the stub by delegating to its stub info, not by asking the remote object, so no
     * remote call is made.
     */
    public String toString() {
        return this.stubinfo.toString();
    }
}
