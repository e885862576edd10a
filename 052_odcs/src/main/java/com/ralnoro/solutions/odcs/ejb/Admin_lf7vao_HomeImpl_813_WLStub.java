/*
 * Acts as the client-side proxy for AdminHome: each method packs its arguments into an Object
 * array and forwards them through the RemoteReference taken from the StubInfo. Each call is named
 * by a static RuntimeMethodDescriptor and the matching entry of remoteMethods. The descriptors and
 * the method array are shared by all instances and are built once, under the class lock, by
 * ensureInitialized, which the constructor runs before it reads the remote reference. Errors,
 * runtime exceptions and each method's declared checked exceptions reach the caller as thrown, and
 * any other Throwable is wrapped in a RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.Admin;
import com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome;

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

public final class Admin_lf7vao_HomeImpl_813_WLStub extends Stub implements StubInfoIntf, AdminHome, EJBHome, RemoteHome {

    private static RuntimeMethodDescriptor removeDescriptor;
    private static RuntimeMethodDescriptor createDescriptor;
    private static RuntimeMethodDescriptor allocateWithArgDescriptor;
    /**
     * Holds the remote methods of the stub's interfaces in the order Utilities returns them.
     * Positions 0 to 9 are tied by hand to the descriptors below and to the case numbers the
     * matching skeleton dispatches on.
     */
    private static Method[] remoteMethods;
    private static RuntimeMethodDescriptor getHomeHandleDescriptor;
    private final RemoteReference remoteRef;
    private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
    private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
    /**
     * Set only after every descriptor exists, so a failure part way through, such as fewer than
     * ten remote methods, leaves it false and the next constructor call retries the whole setup.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor allocateDescriptor;
    private static RuntimeMethodDescriptor undeployDescriptor;
    private static Class adminHomeClass;
    private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor removeHandleDescriptor;


    public Admin_lf7vao_HomeImpl_813_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Must run before any call goes out, because every method reads the static descriptors and
        // remoteMethods that this fills in.
        ensureInitialized(this.stubinfo);
        this.remoteRef = this.stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Static and synchronized, so stubs built on several threads at once share one set of
     * descriptors and none of them sees a half-filled table.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo) {
        if (initialized) {
            return;
        }

        // The interface list is resolved against the StubInfo's own class loader, so the Method
        // objects come from the classes visible to that loader rather than to this class's loader.
        remoteMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
        // Each descriptor pairs one remote method with the AdminHome class, which is loaded on
        // first use and reused for the rest. The same flag values and trailing 0 are passed for
        // all ten.
        allocateDescriptor = new MethodDescriptor(remoteMethods[0], (adminHomeClass == null ? 	(adminHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome")) : adminHomeClass), false, true, false, true, 0);
        allocateWithArgDescriptor = new MethodDescriptor(remoteMethods[1], (adminHomeClass == null ? 	(adminHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome")) : adminHomeClass), false, true, false, true, 0);
        createDescriptor = new MethodDescriptor(remoteMethods[2], (adminHomeClass == null ? 	(adminHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome")) : adminHomeClass), false, true, false, true, 0);
        getEJBMetaDataDescriptor = new MethodDescriptor(remoteMethods[3], (adminHomeClass == null ? 	(adminHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome")) : adminHomeClass), false, true, false, true, 0);
        getHomeHandleDescriptor = new MethodDescriptor(remoteMethods[4], (adminHomeClass == null ? 	(adminHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome")) : adminHomeClass), false, true, false, true, 0);
        getIsIdenticalKeyDescriptor = new MethodDescriptor(remoteMethods[5], (adminHomeClass == null ? 	(adminHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome")) : adminHomeClass), false, true, false, true, 0);
        removeDescriptor = new MethodDescriptor(remoteMethods[6], (adminHomeClass == null ? 	(adminHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome")) : adminHomeClass), false, true, false, true, 0);
        removeHandleDescriptor = new MethodDescriptor(remoteMethods[7], (adminHomeClass == null ? 	(adminHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome")) : adminHomeClass), false, true, false, true, 0);
        undeployDescriptor = new MethodDescriptor(remoteMethods[8], (adminHomeClass == null ? 	(adminHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome")) : adminHomeClass), false, true, false, true, 0);
        usesBeanManagedTxDescriptor = new MethodDescriptor(remoteMethods[9], (adminHomeClass == null ? 	(adminHomeClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome")) : adminHomeClass), false, true, false, true, 0);
        initialized = true;
    }

    static Class loadClass(String cls) {
        try {
            return Class.forName(cls);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public EJBObject allocateEJBObject() throws RemoteException {
        EJBObject $result = null;
        try {
            Object[] args = new Object[0];
            // The reply is cast to EJBObject, so a reply of another type fails here with a
            // ClassCastException that the RuntimeException branch rethrows.
            $result = (EJBObject) this.remoteRef.invoke(null, allocateDescriptor, args, remoteMethods[0] );
        } catch ( Error e ) {
            throw e;
        } catch ( RuntimeException e ) {
            throw e;
        } catch ( RemoteException e ) {
            throw e;
        } catch ( Throwable e ) {
            // Reached only by checked exceptions the method does not declare, which are wrapped so
            // the signature can stay as declared.
            throw new RemoteRuntimeException(  "Unexpected Exception", e );
        }
        return($result);
    }

    public EJBObject allocateEJBObject(Object javaObj) throws RemoteException {
        EJBObject $result = null;
        try {
            Object[] args = new Object[1];
            args[0] = javaObj;
            $result = (EJBObject) this.remoteRef.invoke(null, allocateWithArgDescriptor, args, remoteMethods[1] );
        } catch ( Error e ) {
            throw e;
        } catch ( RuntimeException e ) {
            throw e;
        } catch ( RemoteException e ) {
            throw e;
        } catch ( Throwable e ) {
            throw new RemoteRuntimeException(  "Unexpected Exception", e );
        }
        return($result);
    }

    public Admin create() throws CreateException, RemoteException {
        Admin $result = null;
        try {
            Object[] args = new Object[0];
            // Index 2 must be create in remoteMethods, since the skeleton's case 2 calls
            // AdminHome.create on the server object.
            $result = (Admin) this.remoteRef.invoke(null, createDescriptor, args, remoteMethods[2] );
        } catch ( Error e ) {
            throw e;
        } catch ( RuntimeException e ) {
            throw e;
        } catch ( CreateException e ) {
            // CreateException is caught ahead of the catch-all so a server-side creation failure
            // keeps its own type for the caller.
            throw e;
        } catch ( RemoteException e ) {
            throw e;
        } catch ( Throwable e ) {
           throw new RemoteRuntimeException( "Unexpected Exception", e );
        }
        return($result);
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        EJBMetaData $result = null;
        try {
            Object[] args = new Object[0];
            $result = (EJBMetaData) this.remoteRef.invoke(null, getEJBMetaDataDescriptor, args, remoteMethods[3] );
        } catch ( Error e ) {
            throw e;
        } catch ( RuntimeException e ) {
            throw e;
        } catch ( RemoteException e ) {
            throw e;
        } catch ( Throwable e ) {
            throw new RemoteRuntimeException(  "Unexpected Exception", e );
        }
        return($result);
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        HomeHandle $result = null;
        try {
            Object[] args = new Object[0];
            $result = (HomeHandle) this.remoteRef.invoke(null, getHomeHandleDescriptor, args, remoteMethods[4] );
        } catch ( Error e ) {
            throw e;
        } catch ( RuntimeException e ) {
            throw e;
        } catch ( RemoteException e ) {
            throw e;
        } catch ( Throwable e ) {
           throw new RemoteRuntimeException(  "Unexpected Exception", e );
        }
        return($result);
    }

    public String getIsIdenticalKey() throws RemoteException {
        String $result = null;
        try {
            Object[] args = new Object[0];
            $result = (String) this.remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, remoteMethods[5] );
        } catch ( Error e ) {
            throw e;
        } catch ( RuntimeException e ) {
            throw e;
        } catch ( RemoteException e ) {
            throw e;
        } catch ( Throwable e ) {
            throw new RemoteRuntimeException(  "Unexpected Exception", e );
        }
        return($result);
    }

    public void remove(Object javaObj) throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[1];
            args[0] = javaObj;
            // The object the caller passes travels as the single argument, and the skeleton's case
            // 6 reads it back as a plain Object.
            this.remoteRef.invoke(null, removeDescriptor, args, remoteMethods[6] );
            return;
        } catch ( Error e ) {
            throw e;
        } catch ( RuntimeException e ) {
            throw e;
        } catch ( RemoteException e ) {
            throw e;
        } catch ( RemoveException e ) {
            throw e;
        } catch ( Throwable e ) {
            throw new RemoteRuntimeException(  "Unexpected Exception", e );
        }
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[1];
            args[0] = handle;
            // Goes out as index 7, which the skeleton reads back with the Handle class rather than
            // Object.
            this.remoteRef.invoke(null, removeHandleDescriptor, args, remoteMethods[7] );
            return;
        } catch ( Error e ) {
            throw e;
        } catch ( RuntimeException e ) {
            throw e;
        } catch ( RemoteException e ) {
            throw e;
        } catch ( RemoveException e ) {
            throw e;
        } catch ( Throwable e ) {
            throw new RemoteRuntimeException(  "Unexpected Exception", e );
        }
    }

    public void undeploy() throws RemoteException {
        try {
            Object[] args = new Object[0];
            this.remoteRef.invoke(null, undeployDescriptor, args, remoteMethods[8] );
            return;
        } catch ( Error e ) {
            throw e;
        } catch ( RuntimeException e ) {
            throw e;
        } catch ( RemoteException e ) {
            throw e;
        } catch ( Throwable e ) {
            throw new RemoteRuntimeException(  "Unexpected Exception", e );
        }
    }

    public boolean usesBeanManagedTx() throws RemoteException {
        Object $result = null;
        try {
            Object[] args = new Object[0];
            // The reply arrives boxed. The unboxing in the return statement sits outside the try,
            // so a null reply would leave this method as an uncaught NullPointerException.
            $result = (Boolean) this.remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, remoteMethods[9] );
        } catch ( Error e ) {
            throw e;
        } catch ( RuntimeException e ) {
            throw e;
        } catch ( RemoteException e ) {
            throw e;
        } catch ( Throwable e ) {
            throw new RemoteRuntimeException(  "Unexpected Exception", e );
        }
        return(((Boolean)$result).booleanValue());
    }

    public String toString() {
        // Delegates to the StubInfo, so the printed form is whatever StubInfo reports, not
        // Object's default class-and-hash text.
        return this.stubinfo.toString();
    }
   
}
