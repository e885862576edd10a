/*
 * Serves as the client-side proxy for the CacheManager home. Each home method packs its arguments
 * into an Object array and sends them through the RemoteReference taken from the StubInfo, naming
 * the call by a RuntimeMethodDescriptor together with the matching Method. The ten descriptors and
 * the Method array are static and are built once, on the first construction, from the interfaces
 * the StubInfo reports. Slot k always pairs m[k] with mdk, and the skeleton's cases use the same
 * numbering (2 for create, 9 for usesBeanManagedTx). Errors, runtime exceptions and the checked
 * exceptions each method declares are rethrown as they are; any other Throwable becomes a
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome;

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

/** Generated Stub from the home implementation class.  */
public final class CacheManager_2a0c9y_HomeImpl_813_WLStub extends Stub implements StubInfoIntf, CacheManagerHome, EJBHome, RemoteHome {

    private static RuntimeMethodDescriptor md6;
    private static RuntimeMethodDescriptor md2;
    private static RuntimeMethodDescriptor md1;
    /**
     * Holds the remote methods of the stub's interfaces, indexed by slot. ensureInitialized reads
     * m[0] through m[9], so the list has to hold at least ten entries or setup fails with an index
     * error.
     */
    private static Method[] m;
    private static Class cacheManagerHomeClass;
    private static RuntimeMethodDescriptor md4;
    /**
     * Taken from the StubInfo after static setup; every method below sends through it with null as
     * the first argument.
     */
    private final RemoteReference ror;
    private static RuntimeMethodDescriptor md9;
    private static RuntimeMethodDescriptor md3;
    /**
     * Guards the one-time static setup and is read and written only inside the synchronized
     * ensureInitialized.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor md0;
    private static RuntimeMethodDescriptor md8;
    private static RuntimeMethodDescriptor md5;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor md7;

    /**
     * Builds the shared static descriptors before taking the remote reference; every construction
     * after the first skips that work.
     */
    public CacheManager_2a0c9y_HomeImpl_813_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        ensureInitialized(stubinfo);
        ror = stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo() { return stubinfo; }

    /**
     * Synchronized on the class, so concurrent first constructions build the descriptors only
     * once. initialized is set last, so an exception partway through leaves it false and the next
     * construction starts over.
     */
    private static synchronized void ensureInitialized(StubInfo stub_info) {
        if (initialized) { return; }
        m = Utilities.getRemoteRMIMethods(stub_info.getInterfaces(stub_info.getClassLoader()));
        // All ten descriptors use the same flags and the same declaring interface,
        // CacheManagerHome, and differ only in the Method they wrap.
        md0 = new MethodDescriptor(m[0], cacheManagerHomeClass==null? (cacheManagerHomeClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome")):cacheManagerHomeClass, false, true, false, true, 0);
        md1 = new MethodDescriptor(m[1], cacheManagerHomeClass==null? (cacheManagerHomeClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome")):cacheManagerHomeClass, false, true, false, true, 0);
        md2 = new MethodDescriptor(m[2], cacheManagerHomeClass==null? (cacheManagerHomeClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome")):cacheManagerHomeClass, false, true, false, true, 0);
        md3 = new MethodDescriptor(m[3], cacheManagerHomeClass==null? (cacheManagerHomeClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome")):cacheManagerHomeClass, false, true, false, true, 0);
        md4 = new MethodDescriptor(m[4], cacheManagerHomeClass==null? (cacheManagerHomeClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome")):cacheManagerHomeClass, false, true, false, true, 0);
        md5 = new MethodDescriptor(m[5], cacheManagerHomeClass==null? (cacheManagerHomeClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome")):cacheManagerHomeClass, false, true, false, true, 0);
        md6 = new MethodDescriptor(m[6], cacheManagerHomeClass==null? (cacheManagerHomeClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome")):cacheManagerHomeClass, false, true, false, true, 0);
        md7 = new MethodDescriptor(m[7], cacheManagerHomeClass==null? (cacheManagerHomeClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome")):cacheManagerHomeClass, false, true, false, true, 0);
        md8 = new MethodDescriptor(m[8], cacheManagerHomeClass==null? (cacheManagerHomeClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome")):cacheManagerHomeClass, false, true, false, true, 0);
        md9 = new MethodDescriptor(m[9], cacheManagerHomeClass==null? (cacheManagerHomeClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome")):cacheManagerHomeClass, false, true, false, true, 0);
        initialized = true;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public EJBObject allocateEJBObject() throws RemoteException {
        Object output = null;
        try {
            // A fresh, empty array is built per call because invoke always takes the parameters as
            // an array, even when there are none.
            Object[] params = new Object[0];
            output = (EJBObject)ror.invoke(null, md0, params, m[0]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Only checked exceptions other than RemoteException reach this branch, since Error
            // and RuntimeException are caught first. They are wrapped in the unchecked
            // RemoteRuntimeException because the method declares no other checked type.
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (EJBObject)output;
    }

    /**
     * Sends subInfo as the only parameter; the skeleton's case 1 reads it back as a plain Object.
     */
    public EJBObject allocateEJBObject(Object subInfo) throws RemoteException {
        Object output = null;
        try {
            Object[] params = new Object[1];
            params[0] = subInfo;
            output = (EJBObject)ror.invoke(null, md1, params, m[1]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (EJBObject)output;
    }

    /**
     * CreateException gets its own rethrow branch, matching the throws clause of the home
     * interface, so a create failure on the server arrives unchanged rather than wrapped.
     */
    public CacheManager create() throws CreateException,RemoteException {
        Object output = null;
        try {
            Object[] params = new Object[0];
            output = (CacheManager)ror.invoke(null, md2, params, m[2]);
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
        return (CacheManager)output;
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        Object output = null;
        try {
            Object[] params = new Object[0];
            output = (EJBMetaData)ror.invoke(null, md3, params, m[3]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (EJBMetaData)output;
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        Object output = null;
        try {
            Object[] params = new Object[0];
            output = (HomeHandle)ror.invoke(null, md4, params, m[4]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (HomeHandle)output;
    }

    public String getIsIdenticalKey() throws RemoteException {
        Object output = null;
        try {
            Object[] params = new Object[0];
            output = (String)ror.invoke(null, md5, params, m[5]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        return (String)output;
    }

    /**
     * The reply carries no value, so the invoke result is discarded. A RemoveException from the
     * server passes through unchanged.
     */
    public void remove(Object key) throws RemoteException,RemoveException {
        Object output = null;
        try {
            Object[] params = new Object[1];
            params[0] = key;
            ror.invoke(null, md6, params, m[6]);
            return;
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
     * Follows the same path as remove(Object) but through slot 7. The overload is chosen at
     * compile time on the client, so a variable typed Handle goes to md7 and one typed Object goes
     * to md6.
     */
    public void remove(Handle key) throws RemoteException,RemoveException {
        Object output = null;
        try {
            Object[] params = new Object[1];
            params[0] = key;
            ror.invoke(null, md7, params, m[7]);
            return;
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
     * Declares only RemoteException, so any other checked exception from the server arrives
     * wrapped in a RemoteRuntimeException.
     */
    public void undeploy() throws RemoteException {
        Object output = null;
        try {
            Object[] params = new Object[0];
            ror.invoke(null, md8, params, m[8]);
            return;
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

    public boolean usesBeanManagedTx() throws RemoteException {
        Object output = null;
        try {
            Object[] params = new Object[0];
            output = (Boolean)ror.invoke(null, md9, params, m[9]);
        } catch (Error ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
        // The Boolean is unboxed outside the try block, so a null reply would raise a
        // NullPointerException here that is not wrapped.
        return ((Boolean)(output)).booleanValue();
    }

    /**
     * Describes the stub by its StubInfo rather than by object identity.
     */
    public String toString() {
        return stubinfo.toString();
    }

}
