/*
 * Client-side proxy for the Query home interface. Each home method packs its arguments into an
 * Object array and forwards them through the remote reference with the method descriptor and
 * reflected Method at the same index, then casts the reply to the declared return type. The
 * descriptors and the method array are static, built once by ensureInitialized on the first
 * construction, and shared by every instance. Each method's index here matches the case number the
 * skeleton uses for it. Errors, runtime exceptions and the method's declared checked exceptions
 * pass through unchanged, and any other Throwable is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.Query;
import com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome;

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

public final class Query_mv7v80_HomeImpl_813_WLStub extends Stub implements StubInfoIntf, QueryHome, EJBHome, RemoteHome {
    /**
     * Descriptors d0 to d9 are paired by index with m[0] to m[9], and each remote method uses
     * exactly one pair.
     */
    private static RuntimeMethodDescriptor d0;
    private static RuntimeMethodDescriptor d1;
    private static RuntimeMethodDescriptor d2;
    private static RuntimeMethodDescriptor d3;
    private static RuntimeMethodDescriptor d4;
    private static RuntimeMethodDescriptor d5;
    private static RuntimeMethodDescriptor d6;
    private static RuntimeMethodDescriptor d7;
    private static RuntimeMethodDescriptor d8;
    private static RuntimeMethodDescriptor d9;
    /**
     * Remote methods in the order returned by Utilities.getRemoteRMIMethods; the hard-coded index
     * in every call below depends on that order.
     */
    private static Method[] m;
    /**
     * Taken from the stub info in the constructor; every remote call goes through this reference.
     */
    private final RemoteReference _ref;
    /**
     * Guarded by the class lock in ensureInitialized, so concurrent constructors build the
     * descriptors only once.
     */
    private static boolean _initialized;
    /**
     * Cached Class for the home interface, filled lazily inside ensureInitialized and reused by
     * every descriptor.
     */
    private static Class class$com$sas$solutions$odcs$ejb$interfaces$QueryHome;
    private final StubInfo stubinfo;

    /**
     * The stub info must be stored before ensureInitialized reads it, and the static descriptors
     * must exist before any remote method runs.
     */
    public Query_mv7v80_HomeImpl_813_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        ensureInitialized(this.stubinfo);
        this._ref = this.stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    // Builds the method descriptors once per class from the remote interface methods.
    private static synchronized void ensureInitialized(StubInfo info) {
        // Only the first constructor's StubInfo decides the method list; later stubs reuse it
        // whatever interfaces they report.
        if(!_initialized) {
            // The array needs at least ten entries, otherwise building d9 throws
            // ArrayIndexOutOfBoundsException.
            m = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
            // The first evaluation loads the interface through classForName and caches it, and the
            // nine lines after it reuse the cached value.
            d0 = new MethodDescriptor(m[0], class$com$sas$solutions$odcs$ejb$interfaces$QueryHome != null?class$com$sas$solutions$odcs$ejb$interfaces$QueryHome:(class$com$sas$solutions$odcs$ejb$interfaces$QueryHome = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome")), false, true, false, true, 0);
            d1 = new MethodDescriptor(m[1], class$com$sas$solutions$odcs$ejb$interfaces$QueryHome != null?class$com$sas$solutions$odcs$ejb$interfaces$QueryHome:(class$com$sas$solutions$odcs$ejb$interfaces$QueryHome = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome")), false, true, false, true, 0);
            d2 = new MethodDescriptor(m[2], class$com$sas$solutions$odcs$ejb$interfaces$QueryHome != null?class$com$sas$solutions$odcs$ejb$interfaces$QueryHome:(class$com$sas$solutions$odcs$ejb$interfaces$QueryHome = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome")), false, true, false, true, 0);
            d3 = new MethodDescriptor(m[3], class$com$sas$solutions$odcs$ejb$interfaces$QueryHome != null?class$com$sas$solutions$odcs$ejb$interfaces$QueryHome:(class$com$sas$solutions$odcs$ejb$interfaces$QueryHome = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome")), false, true, false, true, 0);
            d4 = new MethodDescriptor(m[4], class$com$sas$solutions$odcs$ejb$interfaces$QueryHome != null?class$com$sas$solutions$odcs$ejb$interfaces$QueryHome:(class$com$sas$solutions$odcs$ejb$interfaces$QueryHome = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome")), false, true, false, true, 0);
            d5 = new MethodDescriptor(m[5], class$com$sas$solutions$odcs$ejb$interfaces$QueryHome != null?class$com$sas$solutions$odcs$ejb$interfaces$QueryHome:(class$com$sas$solutions$odcs$ejb$interfaces$QueryHome = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome")), false, true, false, true, 0);
            d6 = new MethodDescriptor(m[6], class$com$sas$solutions$odcs$ejb$interfaces$QueryHome != null?class$com$sas$solutions$odcs$ejb$interfaces$QueryHome:(class$com$sas$solutions$odcs$ejb$interfaces$QueryHome = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome")), false, true, false, true, 0);
            d7 = new MethodDescriptor(m[7], class$com$sas$solutions$odcs$ejb$interfaces$QueryHome != null?class$com$sas$solutions$odcs$ejb$interfaces$QueryHome:(class$com$sas$solutions$odcs$ejb$interfaces$QueryHome = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome")), false, true, false, true, 0);
            d8 = new MethodDescriptor(m[8], class$com$sas$solutions$odcs$ejb$interfaces$QueryHome != null?class$com$sas$solutions$odcs$ejb$interfaces$QueryHome:(class$com$sas$solutions$odcs$ejb$interfaces$QueryHome = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome")), false, true, false, true, 0);
            d9 = new MethodDescriptor(m[9], class$com$sas$solutions$odcs$ejb$interfaces$QueryHome != null?class$com$sas$solutions$odcs$ejb$interfaces$QueryHome:(class$com$sas$solutions$odcs$ejb$interfaces$QueryHome = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome")), false, true, false, true, 0);
            // Set last, so if any descriptor fails to build, the flag stays false and the next
            // constructor tries again.
            _initialized = true;
        }

    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside a conditional expression with no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends an empty argument array with d0 and casts the reply to EJBObject.
     */
    public EJBObject allocateEJBObject() throws RemoteException {
        try {
            Object[] args = new Object[0];
            return (EJBObject)this._ref.invoke(null, d0, args, m[0]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            // Wrapping lets a checked exception that the signature does not declare reach the
            // caller as an unchecked one.
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * The key travels as the only element of the argument array, paired with d1.
     */
    public EJBObject allocateEJBObject(Object key) throws RemoteException {
        try {
            Object[] args = new Object[1];
            args[0] = key;
            return (EJBObject)this._ref.invoke(null, d1, args, m[1]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * CreateException is also passed through, because create declares it.
     */
    public Query create() throws CreateException, RemoteException {
        try {
            Object[] args = new Object[0];
            return (Query)this._ref.invoke(null, d2, args, m[2]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (CreateException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Uses d3 and casts the reply to EJBMetaData.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            Object[] args = new Object[0];
            return (EJBMetaData)this._ref.invoke(null, d3, args, m[3]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Uses d4 and casts the reply to HomeHandle.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            Object[] args = new Object[0];
            return (HomeHandle)this._ref.invoke(null, d4, args, m[4]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Uses d5 and casts the reply to String.
     */
    public String getIsIdenticalKey() throws RemoteException {
        try {
            Object[] args = new Object[0];
            return (String)this._ref.invoke(null, d5, args, m[5]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * RemoveException is passed through as well, and the reply value is discarded.
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[1];
            args[0] = primaryKey;
            this._ref.invoke(null, d6, args, m[6]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Java picks this overload by the argument's static type, so it sends d7 rather than d6.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[1];
            args[0] = handle;
            this._ref.invoke(null, d7, args, m[7]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Uses d8 and discards the reply.
     */
    public void undeploy() throws RemoteException {
        try {
            Object[] args = new Object[0];
            this._ref.invoke(null, d8, args, m[8]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * The reply arrives boxed and is unboxed here; a null reply would surface as
     * NullPointerException through the RuntimeException branch.
     */
    public boolean usesBeanManagedTx() throws RemoteException {
        try {
            Object[] args = new Object[0];
            return ((Boolean)this._ref.invoke(null, d9, args, m[9])).booleanValue();
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Delegates to the stub info, so two stubs sharing one StubInfo print the same text.
     */
    public String toString() {
        return this.stubinfo.toString();
    }
}
