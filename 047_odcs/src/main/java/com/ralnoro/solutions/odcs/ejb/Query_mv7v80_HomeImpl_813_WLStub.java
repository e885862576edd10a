/*
 * Client-side proxy for the QueryHome remote home. Each home operation packs its arguments into an
 * Object array and forwards them through the RemoteReference taken from the StubInfo, together
 * with a method descriptor for that operation. The descriptors and the remote Method table are
 * static and are built once by ensureInitialized, which the constructor calls before any operation
 * can run. Each operation uses a fixed slot from 0 to 9 in that table, the same numbers the
 * skeleton's switch dispatches on. Errors, runtime exceptions and declared exceptions pass through
 * unchanged, and any other Throwable is wrapped in an unchecked RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.Query;
import com.ralnoro.solutions.odcs.client.services.ejb.QueryHome;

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

public final class Query_mv7v80_HomeImpl_813_WLStub extends Stub implements StubInfoIntf, QueryHome, EJBHome, RemoteHome
{
    /**
     * Transport handle that every operation invokes through; it is fixed at construction from the
     * StubInfo and never reassigned.
     */
    private final RemoteReference remoteRef;
    /**
     * Kept so that getStubInfo and toString report the same StubInfo the stub was built from.
     */
    private final StubInfo stubinfo;
    /**
     * Remote methods in the order Utilities.getRemoteRMIMethods returns them. Each operation reads
     * a fixed slot, so this order must agree with the descriptor names below and with the
     * skeleton's case numbers.
     */
    private static Method[] remoteMethods;
    private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
    /**
     * Cached QueryHome class, loaded the first time the null checks in ensureInitialized find it
     * missing and then shared by all ten descriptors.
     */
    private static Class queryHomeClass;
    private static RuntimeMethodDescriptor allocateEJBObjectWithKeyDescriptor;
    private static RuntimeMethodDescriptor createDescriptor;
    private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
    private static RuntimeMethodDescriptor getHomeHandleDescriptor;
    private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
    private static RuntimeMethodDescriptor removeByKeyDescriptor;
    private static RuntimeMethodDescriptor removeByHandleDescriptor;
    private static RuntimeMethodDescriptor undeployDescriptor;
    private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
    /**
     * Read and set only inside ensureInitialized under the class lock. Once it is true, later
     * stubs skip the setup and reuse the static descriptors.
     */
    private static boolean initialized = false;

    public Query_mv7v80_HomeImpl_813_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Must run before any operation can execute, because every operation reads the static
        // descriptors and method table this call fills in.
        ensureInitialized(this.stubinfo);
        this.remoteRef = this.stubinfo.getRemoteRef();
    }

    public final StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Builds the method table and the ten descriptors once per class, not once per stub. Only the
     * first StubInfo's class loader is consulted, so a stub created later with a different loader
     * shares descriptors resolved through the first one. The table needs at least ten entries.
     * With fewer, indexing throws ArrayIndexOutOfBoundsException before initialized is set, and
     * the next constructor call retries the whole setup.
     */
    private static synchronized void ensureInitialized(StubInfo descriptor) {
        if (!Query_mv7v80_HomeImpl_813_WLStub.initialized) {
            ClassLoader cl = descriptor.getClassLoader();
            remoteMethods = Utilities.getRemoteRMIMethods(descriptor.getInterfaces(cl));
            // Every descriptor gets the same flag values and the same QueryHome class; only the
            // Method slot differs, from slot 0 here to slot 9 for usesBeanManagedTx.
            allocateEJBObjectDescriptor = new MethodDescriptor(Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[0], (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass == null) ? (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")) : Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass, false, true, false, true, 0);
            allocateEJBObjectWithKeyDescriptor = new MethodDescriptor(Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[1], (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass == null) ? (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")) : Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass, false, true, false, true, 0);
            Query_mv7v80_HomeImpl_813_WLStub.createDescriptor = new MethodDescriptor(Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[2], (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass == null) ? (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")) : Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass, false, true, false, true, 0);
            Query_mv7v80_HomeImpl_813_WLStub.getEJBMetaDataDescriptor = new MethodDescriptor(Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[3], (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass == null) ? (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")) : Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass, false, true, false, true, 0);
            Query_mv7v80_HomeImpl_813_WLStub.getHomeHandleDescriptor = new MethodDescriptor(Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[4], (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass == null) ? (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")) : Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass, false, true, false, true, 0);
            Query_mv7v80_HomeImpl_813_WLStub.getIsIdenticalKeyDescriptor = new MethodDescriptor(Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[5], (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass == null) ? (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")) : Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass, false, true, false, true, 0);
            Query_mv7v80_HomeImpl_813_WLStub.removeByKeyDescriptor = new MethodDescriptor(Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[6], (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass == null) ? (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")) : Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass, false, true, false, true, 0);
            Query_mv7v80_HomeImpl_813_WLStub.removeByHandleDescriptor = new MethodDescriptor(Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[7], (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass == null) ? (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")) : Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass, false, true, false, true, 0);
            Query_mv7v80_HomeImpl_813_WLStub.undeployDescriptor = new MethodDescriptor(Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[8], (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass == null) ? (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")) : Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass, false, true, false, true, 0);
            Query_mv7v80_HomeImpl_813_WLStub.usesBeanManagedTxDescriptor = new MethodDescriptor(Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[9], (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass == null) ? (Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")) : Query_mv7v80_HomeImpl_813_WLStub.queryHomeClass, false, true, false, true, 0);
            // Set only after every descriptor is built, so a failure in any step above leaves the
            // flag false.
            Query_mv7v80_HomeImpl_813_WLStub.initialized = true;
        }
    }

    /**
     * Resolves a class by name with Class.forName. A missing class becomes a NoClassDefFoundError
     * carrying only the original message, so callers need no checked handler and the failure
     * surfaces as an Error.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends slot 0 with an empty argument array. The reply is cast to EJBObject, so a reply of
     * another type fails with ClassCastException, which the RuntimeException clause rethrows as
     * is.
     */
    public final EJBObject allocateEJBObject() throws RemoteException {
        final boolean useLocalStub = false;
        try {
            final Object[] arr = new Object[0];
            return (EJBObject)this.remoteRef.invoke(null, Query_mv7v80_HomeImpl_813_WLStub.allocateEJBObjectDescriptor, arr, Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[0]);
        }
        catch (Error err) {
            throw err;
        }
        catch (RuntimeException err2) {
            throw err2;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Throwable err3) {
            throw new RemoteRuntimeException("Unexpected Exception", err3);
        }
    }

    /**
     * Same path as the no-argument form, but through slot 1, with the key as the only array
     * element; a null key is sent as a null element.
     */
    public final EJBObject allocateEJBObject(final Object arg0) throws RemoteException {
        final boolean useLocalStub = false;
        try {
            final Object[] arr = { arg0 };
            return (EJBObject)this.remoteRef.invoke(null, Query_mv7v80_HomeImpl_813_WLStub.allocateEJBObjectWithKeyDescriptor, arr, Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[1]);
        }
        catch (Error err) {
            throw err;
        }
        catch (RuntimeException err2) {
            throw err2;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Throwable err3) {
            throw new RemoteRuntimeException("Unexpected Exception", err3);
        }
    }

    /**
     * Slot 2. Unlike most operations it also passes CreateException through unchanged, since this
     * method declares it.
     */
    public final Query create() throws CreateException, RemoteException {
        final boolean useLocalStub = false;
        try {
            final Object[] arr = new Object[0];
            return (Query)this.remoteRef.invoke(null, Query_mv7v80_HomeImpl_813_WLStub.createDescriptor, arr, Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[2]);
        }
        catch (Error err) {
            throw err;
        }
        catch (RuntimeException err2) {
            throw err2;
        }
        catch (CreateException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable err3) {
            throw new RemoteRuntimeException("Unexpected Exception", err3);
        }
    }

    /**
     * Slot 3, with no arguments; the reply is cast to EJBMetaData.
     */
    public final EJBMetaData getEJBMetaData() throws RemoteException {
        final boolean useLocalStub = false;
        try {
            final Object[] arr = new Object[0];
            return (EJBMetaData)this.remoteRef.invoke(null, Query_mv7v80_HomeImpl_813_WLStub.getEJBMetaDataDescriptor, arr, Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[3]);
        }
        catch (Error err) {
            throw err;
        }
        catch (RuntimeException err2) {
            throw err2;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Throwable err3) {
            throw new RemoteRuntimeException("Unexpected Exception", err3);
        }
    }

    /**
     * Slot 4, with no arguments; the reply is cast to HomeHandle.
     */
    public final HomeHandle getHomeHandle() throws RemoteException {
        final boolean useLocalStub = false;
        try {
            final Object[] arr = new Object[0];
            return (HomeHandle)this.remoteRef.invoke(null, Query_mv7v80_HomeImpl_813_WLStub.getHomeHandleDescriptor, arr, Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[4]);
        }
        catch (Error err) {
            throw err;
        }
        catch (RuntimeException err2) {
            throw err2;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Throwable err3) {
            throw new RemoteRuntimeException("Unexpected Exception", err3);
        }
    }

    /**
     * Slot 5, with no arguments; the reply is cast to String.
     */
    public final String getIsIdenticalKey() throws RemoteException {
        final boolean useLocalStub = false;
        try {
            final Object[] arr = new Object[0];
            return (String)this.remoteRef.invoke(null, Query_mv7v80_HomeImpl_813_WLStub.getIsIdenticalKeyDescriptor, arr, Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[5]);
        }
        catch (Error err) {
            throw err;
        }
        catch (RuntimeException err2) {
            throw err2;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Throwable err3) {
            throw new RemoteRuntimeException("Unexpected Exception", err3);
        }
    }

    /**
     * Slot 6, removal by key. The reply is discarded, and RemoveException passes through alongside
     * RemoteException.
     */
    public final void remove(final Object arg0) throws RemoteException, RemoveException {
        final boolean useLocalStub = false;
        try {
            final Object[] arr = { arg0 };
            this.remoteRef.invoke(null, Query_mv7v80_HomeImpl_813_WLStub.removeByKeyDescriptor, arr, Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[6]);
        }
        catch (Error err) {
            throw err;
        }
        catch (RuntimeException err2) {
            throw err2;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (RemoveException ex2) {
            throw ex2;
        }
        catch (Throwable err3) {
            throw new RemoteRuntimeException("Unexpected Exception", err3);
        }
    }

    /**
     * Slot 7 follows the same flow as removal by key. The argument is a Handle and travels under
     * its own descriptor, so the server side reaches the Handle overload, which is case 7 in the
     * skeleton.
     */
    public final void remove(final Handle arg0) throws RemoteException, RemoveException {
        final boolean useLocalStub = false;
        try {
            final Object[] arr = { arg0 };
            this.remoteRef.invoke(null, Query_mv7v80_HomeImpl_813_WLStub.removeByHandleDescriptor, arr, Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[7]);
        }
        catch (Error err) {
            throw err;
        }
        catch (RuntimeException err2) {
            throw err2;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (RemoveException ex2) {
            throw ex2;
        }
        catch (Throwable err3) {
            throw new RemoteRuntimeException("Unexpected Exception", err3);
        }
    }

    /**
     * Slot 8, with no arguments and no result.
     */
    public final void undeploy() throws RemoteException {
        final boolean useLocalStub = false;
        try {
            final Object[] arr = new Object[0];
            this.remoteRef.invoke(null, Query_mv7v80_HomeImpl_813_WLStub.undeployDescriptor, arr, Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[8]);
        }
        catch (Error err) {
            throw err;
        }
        catch (RuntimeException err2) {
            throw err2;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Throwable err3) {
            throw new RemoteRuntimeException("Unexpected Exception", err3);
        }
    }

    /**
     * Slot 9. The reply object is cast to Boolean and unboxed, so a null reply would raise
     * NullPointerException, which the RuntimeException clause rethrows.
     */
    public final boolean usesBeanManagedTx() throws RemoteException {
        final boolean useLocalStub = false;
        try {
            final Object[] arr = new Object[0];
            return (Boolean)this.remoteRef.invoke(null, Query_mv7v80_HomeImpl_813_WLStub.usesBeanManagedTxDescriptor, arr, Query_mv7v80_HomeImpl_813_WLStub.remoteMethods[9]);
        }
        catch (Error err) {
            throw err;
        }
        catch (RuntimeException err2) {
            throw err2;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Throwable err3) {
            throw new RemoteRuntimeException("Unexpected Exception", err3);
        }
    }

    /**
     * Describes the stub through its StubInfo rather than by class name and identity.
     */
    public String toString() {
        return this.stubinfo.toString();
    }
}
