/*
 * Client-side proxy for the validator bean. Every remote method packs its arguments into an Object
 * array and passes them, with a static RuntimeMethodDescriptor and the reflected Method at a fixed
 * index, to the RemoteReference obtained from the StubInfo. The first constructor call fills the
 * method array and the nine descriptors under a class-wide lock, and all later instances share
 * them. Errors, runtime exceptions and RemoteExceptions from the call are rethrown as they are,
 * remove also passes RemoveException through, and any other Throwable is wrapped in
 * RemoteRuntimeException. The fixed indices assume the remote method array lists getEJBHome,
 * getHandle, getPrimaryKey, isIdentical, remove and then the validate overloads, in that order.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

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
 * Implements both validator interfaces as well as EJBObject, so a caller holding any of those
 * reference types can use the same stub instance.
 */
public final class Validator_ekhbf4_EOImpl_813_WLStub extends Stub implements StubInfoIntf, com.ralnoro.solutions.odcs.client.services.ejb.Validator, javax.ejb.EJBObject, com.ralnoro.solutions.odcs.client.services.Validator, BaseEJBObjectIntf
{

    // Specified Interfaces implemented:
    //         com.ralnoro.solutions.odcs.client.services.Validator

    private static Method[] methods;
    /**
     * Kept per instance for getStubInfo and toString; the remote reference is read from it once,
     * in the constructor.
     */
    private final StubInfo stubinfo;
    /**
     * Guards the one-time static setup and is set only after all nine descriptors are built, so a
     * failure partway leaves it false and the next constructor retries.
     */
    private static boolean initialized;
    /**
     * Caches the loaded interface class so loadClass runs only for the first descriptor built.
     */
    private static Class validatorClass;
    /**
     * Target of every forwarded call on this instance.
     */
    private final RemoteReference remoteRef;
    /**
     * Descriptor N pairs with methods[N]; both are static and shared by every stub instance.
     */
    private static RuntimeMethodDescriptor methodDescriptor0;
    private static RuntimeMethodDescriptor methodDescriptor1;
    private static RuntimeMethodDescriptor methodDescriptor2;
    private static RuntimeMethodDescriptor methodDescriptor3;
    private static RuntimeMethodDescriptor methodDescriptor4;
    private static RuntimeMethodDescriptor methodDescriptor5;
    private static RuntimeMethodDescriptor methodDescriptor6;
    private static RuntimeMethodDescriptor methodDescriptor7;
    private static RuntimeMethodDescriptor methodDescriptor8;
    
    /**
     * Static setup runs before the remote reference is read, so the descriptors exist before any
     * method on this instance can be called.
     */
    public Validator_ekhbf4_EOImpl_813_WLStub(StubInfo info) {
        super(info);
        this.stubinfo = info;
        ensureInitialized(this.stubinfo);
        this.remoteRef = this.stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Synchronized on the class so concurrent constructors neither build the descriptors twice nor
     * see a half-filled set.
     */
    private static synchronized void ensureInitialized(StubInfo info) {
        if (!initialized) {
            // The order of this array decides which Method each index names; the nine descriptors
            // below and the forwarding methods all depend on it.
            methods = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
            // All nine descriptors use the same interface class and the same flag values; only the
            // Method differs between them.
            methodDescriptor0 = new MethodDescriptor(methods[0], validatorClass == null ? (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Validator")) : validatorClass, false, true, false, false, 0);
            methodDescriptor1 = new MethodDescriptor(methods[1], validatorClass == null ? (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Validator")) : validatorClass, false, true, false, false, 0);
            methodDescriptor2 = new MethodDescriptor(methods[2], validatorClass == null ? (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Validator")) : validatorClass, false, true, false, false, 0);
            methodDescriptor3 = new MethodDescriptor(methods[3], validatorClass == null ? (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Validator")) : validatorClass, false, true, false, false, 0);
            methodDescriptor4 = new MethodDescriptor(methods[4], validatorClass == null ? (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Validator")) : validatorClass, false, true, false, false, 0);
            methodDescriptor5 = new MethodDescriptor(methods[5], validatorClass == null ? (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Validator")) : validatorClass, false, true, false, false, 0);
            methodDescriptor6 = new MethodDescriptor(methods[6], validatorClass == null ? (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Validator")) : validatorClass, false, true, false, false, 0);
            methodDescriptor7 = new MethodDescriptor(methods[7], validatorClass == null ? (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Validator")) : validatorClass, false, true, false, false, 0);
            methodDescriptor8 = new MethodDescriptor(methods[8], validatorClass == null ? (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Validator")) : validatorClass, false, true, false, false, 0);
            initialized = true;
        }

    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so ensureInitialized
     * and the constructor need no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public EJBHome getEJBHome()
        throws RemoteException
    {
        EJBHome __result = null;
        try {
        		Object[] parameters = {};
        		// No arguments, so an empty array is sent, and the reply is cast to EJBHome.
        		__result = (EJBHome) this.remoteRef.invoke(null, methodDescriptor0, parameters, methods[0]);
        	} catch (Error e) {
        		throw e;
        	} catch (RuntimeException e) {
        		throw e;
        	} catch (RemoteException e) {
        		throw e;
        	} catch (Throwable t) {
        		// Only a checked exception other than RemoteException reaches this clause, because
        		// Error, RuntimeException and RemoteException are caught first; wrapping it keeps
        		// the method within its throws clause.
        		throw new RemoteRuntimeException("Unexpected Exception", t);
        	}
        return __result;
    }

    public Handle getHandle()
        throws RemoteException
    {
        Handle __result = null;
        try {
        		Object[] parameters = {};
        		// Index 1 pairs getHandle with its descriptor; the reply is cast to Handle.
        		__result = (Handle) this.remoteRef.invoke(null, methodDescriptor1, parameters, methods[1]);
        	} catch (Error e) {
        		throw e;
        	} catch (RuntimeException e) {
        		throw e;
        	} catch (RemoteException e) {
        		throw e;
        	} catch (Throwable t) {
        		throw new RemoteRuntimeException("Unexpected Exception", t);
        	}
        return __result;
    }

    public Object getPrimaryKey()
        throws RemoteException
    {
        Object __result = null;
        try {
        		Object[] parameters = {};
        		// Index 2; the reply is returned as a plain Object with no further check.
        		__result = (Object) this.remoteRef.invoke(null, methodDescriptor2, parameters, methods[2]);
        	} catch (Error e) {
        		throw e;
        	} catch (RuntimeException e) {
        		throw e;
        	} catch (RemoteException e) {
        		throw e;
        	} catch (Throwable t) {
        		throw new RemoteRuntimeException("Unexpected Exception", t);
        	}
        return __result;
    }

    public boolean isIdentical(EJBObject object)
        throws RemoteException
    {
        boolean __result = false;
        try {
        		Object[] parameters = { object};
        		// The reply is cast to Boolean and unboxed; a null reply would raise
        		// NullPointerException, which the RuntimeException clause rethrows unchanged.
        		__result = ((Boolean) this.remoteRef.invoke(null, methodDescriptor3, parameters, methods[3])).booleanValue();
        	} catch (Error e) {
        		throw e;
        	} catch (RuntimeException e) {
        		throw e;
        	} catch (RemoteException e) {
        		throw e;
        	} catch (Throwable t) {
        		throw new RemoteRuntimeException("Unexpected Exception", t);
        	}
        return __result;
    }

    public void remove()
        throws RemoteException,javax.ejb.RemoveException
    {
        try {
        		Object[] parameters = {};
        		// Index 4; remove returns nothing, so the reply is discarded.
        		this.remoteRef.invoke(null, methodDescriptor4, parameters, methods[4]);
        	} catch (Error e) {
        		throw e;
        	} catch (RuntimeException e) {
        		throw e;
        	} catch (RemoteException e) {
        		throw e;
        	} catch (javax.ejb.RemoveException e) {
        		throw e;
        	} catch (Throwable t) {
        		throw new RemoteRuntimeException("Unexpected Exception", t);
        	}
    }

    public com.ralnoro.solutions.odcs.client.ValidationResult validate(com.ralnoro.solutions.odcs.client.model.DimensionID id, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto)
        throws RemoteException
    {
        com.ralnoro.solutions.odcs.client.ValidationResult __result = null;
        try {
        		// Arguments go in declared order; this three-argument dimension overload uses
        		// index 5.
        		Object[] parameters = { id, options, dto};
        		__result = (com.ralnoro.solutions.odcs.client.ValidationResult) this.remoteRef.invoke(null, methodDescriptor5, parameters, methods[5]);
        	} catch (Error e) {
        		throw e;
        	} catch (RuntimeException e) {
        		throw e;
        	} catch (RemoteException e) {
        		throw e;
        	} catch (Throwable t) {
        		throw new RemoteRuntimeException("Unexpected Exception", t);
        	}
        return __result;
    }

    public com.ralnoro.solutions.odcs.client.ValidationResult validate(com.ralnoro.solutions.odcs.client.model.DimensionID id, com.ralnoro.solutions.odcs.client.model.HierarchyID[] ids, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto)
        throws RemoteException
    {
        com.ralnoro.solutions.odcs.client.ValidationResult __result = null;
        try {
        		// Four-argument overload with hierarchy IDs, sent through index 6.
        		Object[] parameters = { id, ids, options, dto};
        		__result = (com.ralnoro.solutions.odcs.client.ValidationResult) this.remoteRef.invoke(null, methodDescriptor6, parameters, methods[6]);
        	} catch (Error e) {
        		throw e;
        	} catch (RuntimeException e) {
        		throw e;
        	} catch (RemoteException e) {
        		throw e;
        	} catch (Throwable t) {
        		throw new RemoteRuntimeException("Unexpected Exception", t);
        	}
        return __result;
    }

    public com.ralnoro.solutions.odcs.client.ValidationResult validate(java.lang.String s, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto)
        throws RemoteException
    {
        com.ralnoro.solutions.odcs.client.ValidationResult __result = null;
        try {
        		// Single-String overload, sent through index 7.
        		Object[] parameters = { s, options, dto};
        		__result = (com.ralnoro.solutions.odcs.client.ValidationResult) this.remoteRef.invoke(null, methodDescriptor7, parameters, methods[7]);
        	} catch (Error e) {
        		throw e;
        	} catch (RuntimeException e) {
        		throw e;
        	} catch (RemoteException e) {
        		throw e;
        	} catch (Throwable t) {
        		throw new RemoteRuntimeException("Unexpected Exception", t);
        	}
        return __result;
    }

    public com.ralnoro.solutions.odcs.client.ValidationResult validate(java.lang.String s, java.lang.String[] ss, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto)
        throws RemoteException
    {
        com.ralnoro.solutions.odcs.client.ValidationResult __result = null;
        try {
        		// String-array overload, sent through index 8, the last entry set up in
        		// ensureInitialized.
        		Object[] parameters = { s, ss, options, dto};
        		__result = (com.ralnoro.solutions.odcs.client.ValidationResult) this.remoteRef.invoke(null, methodDescriptor8, parameters, methods[8]);
        	} catch (Error e) {
        		throw e;
        	} catch (RuntimeException e) {
        		throw e;
        	} catch (RemoteException e) {
        		throw e;
        	} catch (Throwable t) {
        		throw new RemoteRuntimeException("Unexpected Exception", t);
        	}
        return __result;
    }

    /**
     * Returns the stub info's own string form instead of Object's default.
     */
    public String toString() {
        return this.stubinfo.toString();
    }

}
