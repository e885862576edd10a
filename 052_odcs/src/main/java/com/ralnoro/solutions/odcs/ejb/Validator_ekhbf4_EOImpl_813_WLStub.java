/*
 * Client-side RMI stub for the validator's component interface: each method packs its arguments
 * into an array and sends them through the remote reference held in the StubInfo, together with a
 * RuntimeMethodDescriptor and a reflected Method. The descriptors and the Method array are static
 * and are built once, under a lock, by the first constructor call, so all stubs of this class
 * share them. Every method sorts exceptions the same way: errors, runtime and remote exceptions
 * propagate unchanged, and anything else is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.ejb.interfaces.Validator;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Collection;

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
 * Generated from com/ralnoro/solutions/odcs/ejb/ValidatorBean
 **/
public final class Validator_ekhbf4_EOImpl_813_WLStub extends Stub
        implements Validator, EJBObject, StubInfoIntf, BaseEJBObjectIntf
{
    /**
     * Guards ensureInitialized so the static descriptors and methods array are built only once per
     * loaded class, however many stubs are created.
     */
    private static boolean initialized = false;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    /**
     * Positional: indexes 0 to 6 serve getEJBHome, getHandle, getPrimaryKey, isIdentical, remove,
     * validate and validate with a Collection, and each descriptor and invoke call relies on that
     * order.
     */
    private static Method methods[];
    private static RuntimeMethodDescriptor removeDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor validateDescriptor;
    private static RuntimeMethodDescriptor validateWithCollectionDescriptor;

    private final StubInfo stubinfo;
    private final RemoteReference remoteRef;

    /**
     * Initialization runs before the remote reference is read, so the static descriptors exist
     * before any method on this stub can be called.
     */
    public Validator_ekhbf4_EOImpl_813_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        ensureInitialized(this.stubinfo);
        this.remoteRef = (RemoteReference) this.stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo(){ return this.stubinfo; }

    /**
     * Synchronized, with the flag checked inside, so concurrent first constructions build the
     * shared state only once; the interfaces come from the first caller's StubInfo and class
     * loader and are reused for every later stub.
     */
    private static synchronized void ensureInitialized(StubInfo stubInfo) {
        if (initialized) return;
        Class ifc[] = stubInfo.getInterfaces(stubInfo.getClassLoader());
        methods = Utilities.getRemoteRMIMethods(ifc);
        // Every descriptor is tied to the same component interface class, which the first
        // descriptor loads and caches in componentInterfaceClass for the rest.
        getEJBHomeDescriptor = new MethodDescriptor(methods[0],
                                  componentInterfaceClass == null ? componentInterfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Validator") :componentInterfaceClass,
                                  false, true, false, false, 0);
        getHandleDescriptor = new MethodDescriptor(methods[1],
                                  componentInterfaceClass == null ? componentInterfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Validator") :componentInterfaceClass,
                                  false, true, false, false, 0);
        getPrimaryKeyDescriptor = new MethodDescriptor(methods[2],
                                  componentInterfaceClass == null ? componentInterfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Validator") :componentInterfaceClass,
                                  false, true, false, false, 0);
        isIdenticalDescriptor = new MethodDescriptor(methods[3],
                                  componentInterfaceClass == null ? componentInterfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Validator") :componentInterfaceClass,
                                  false, true, false, false, 0);
        removeDescriptor = new MethodDescriptor(methods[4],
                                  componentInterfaceClass == null ? componentInterfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Validator") :componentInterfaceClass,
                                  false, true, false, false, 0);
        validateDescriptor = new MethodDescriptor(methods[5],
                                  componentInterfaceClass == null ? componentInterfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Validator") :componentInterfaceClass,
                                  false, true, false, false, 0);
        validateWithCollectionDescriptor = new MethodDescriptor(methods[6],
                                  componentInterfaceClass == null ? componentInterfaceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Validator") :componentInterfaceClass,
                                  false, true, false, false, 0);
        // Set last, so a failure while building descriptors leaves the flag false and the next
        // constructor retries the whole setup.
        initialized = true;
    }

    private static Class componentInterfaceClass = null;

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so static setup needs
     * no checked exception handling and a missing interface makes stub construction fail.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    public EJBHome getEJBHome() throws RemoteException
    {
        Object __result = null;
        try {
            Object __args[] = new Object[]{};

            // The remote reference performs the call with a null first argument, and the result is
            // cast to the expected return type.
            __result = (EJBHome) this.remoteRef.invoke(null, getEJBHomeDescriptor, __args, methods[0]);
            return (EJBHome) __result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public Handle getHandle() throws RemoteException
    {
        Object __result = null;
        try {
            Object __args[] = new Object[]{};

            __result = (Handle) this.remoteRef.invoke(null, getHandleDescriptor, __args, methods[1]);
            return (Handle) __result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public Object getPrimaryKey() throws RemoteException
    {
        Object __result = null;
        try {
            Object __args[] = new Object[]{};

            __result = (Object) this.remoteRef.invoke(null, getPrimaryKeyDescriptor, __args, methods[2]);
            return (Object) __result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public boolean isIdentical(EJBObject object) throws RemoteException
    {
        Object __result = null;
        try {
            Object __args[] = new Object[]{object};

            __result = (java.lang.Boolean) this.remoteRef.invoke(null, isIdenticalDescriptor, __args, methods[3]);
            // The remote result arrives boxed as a Boolean and is unboxed for the caller.
            return ((Boolean) __result).booleanValue();
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public void remove() throws RemoteException,RemoveException
    {
        Object __result = null;
        try {
            Object __args[] = new Object[]{};

            // remove returns nothing, so the result is ignored; unlike the other methods, it also
            // rethrows RemoveException unchanged before the catch-all wrap.
            this.remoteRef.invoke(null, removeDescriptor, __args, methods[4]);
            return ;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException t) {
            throw t;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public ValidationResult validate(DimensionID id, ValidateOptions options, SecurityDTO dto) throws RemoteException
    {
        Object __result = null;
        try {
            Object __args[] = new Object[]{id, options, dto};

            // Arguments are sent in declared order, matching the three-parameter validate on the
            // bean side; methods[5] pairs with validateDescriptor.
            __result = (ValidationResult) this.remoteRef.invoke(null, validateDescriptor, __args, methods[5]);
            return (ValidationResult) __result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public ValidationResult validate(DimensionID id, Collection collection, ValidateOptions options, SecurityDTO dto) throws RemoteException
    {
        Object __result = null;
        try {
            Object __args[] = new Object[]{id, collection, options, dto};

            // The Collection travels as the second argument; methods[6] pairs with
            // validateWithCollectionDescriptor, so both must change together.
            __result = (ValidationResult) this.remoteRef.invoke(null, validateWithCollectionDescriptor, __args, methods[6]);
            return (ValidationResult) __result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }


    /**
     * Delegates to the StubInfo's own string form.
     */
    public String toString() {
        return stubinfo.toString();
    }

}
