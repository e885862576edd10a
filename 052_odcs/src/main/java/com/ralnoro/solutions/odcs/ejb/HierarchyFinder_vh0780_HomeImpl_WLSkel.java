/*
 * Dispatches remote calls on the hierarchy-finder home to a target object by numeric method index,
 * in two forms: a streaming form that reads arguments from the inbound request and writes the
 * result to the outbound response, and a direct form that takes an argument array and returns the
 * result as an object. Both switches map indexes 0 to 9 to the same home operations, so the
 * numbering must stay in step between them. Class objects used to tag marshalled values are loaded
 * by name on first use and cached in static fields. After each target call the transaction context
 * is associated with the request and response before any result is written.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderHome;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class HierarchyFinder_vh0780_HomeImpl_WLSkel extends Skeleton {
    /**
     * Each of these caches is null until the first call that needs it; loadClass fills it then and
     * later calls reuse the stored value.
     */
    private static Class stringClass;
    private static Class homeHandleClass;
    private static Class ejbMetaDataClass;
    private static Class hierarchyFinderClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class objectClass;

    /**
     * Streaming dispatch: reads any argument from the request, calls the target, then writes the
     * return value into the response's message output and hands the same response back; an index
     * not handled by the switch falls through to the UnmarshalException at the end.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object target) throws Exception {
        switch (methodIndex) {
        case 0: {
            // Index 0 allocates an object reference without a key; index 1 below does the same
            // with a primary key read from the request.
            EJBObject ejbObject = ((RemoteHome) target).allocateEJBObject();
            // This runs after the target call and before marshalling, so if the target call
            // throws, the context is never associated and nothing is written.
            BasicServerRef.associateTxContext(request, response);
            Object result = response;
            try {
                ((OutboundResponse) result).getMsgOutput().writeObject(ejbObject, (ejbObjectClass == null) ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
                return response;
            } catch (IOException e) {
                // Write failures are wrapped as MarshalException, while read failures below become
                // UnmarshalException, so the caller can tell which direction of the exchange
                // failed.
                throw new MarshalException("error marshalling return", e);
            }
        }
        case 1: {
            Object primaryKey;
            try {
                // The key is read with the Object class as its declared type, so any serializable
                // key is accepted; both I/O errors and unknown classes are reported as
                // UnmarshalException.
                primaryKey = (Object) ((InboundRequest) request).getMsgInput().readObject((objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            EJBObject ejbObject = ((RemoteHome) target).allocateEJBObject(primaryKey);
            BasicServerRef.associateTxContext(request, response);
            Object result = response;
            try {
                ((OutboundResponse) result).getMsgOutput().writeObject(ejbObject, (ejbObjectClass == null) ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
                return response;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        case 2: {
            // Index 2 is the only case that needs the target to be the bean-specific home type;
            // the others rely on the generic home interfaces.
            HierarchyFinder finder = ((HierarchyFinderHome) target).create();
            BasicServerRef.associateTxContext(request, response);
            Object result = response;
            try {
                ((OutboundResponse) result).getMsgOutput().writeObject(finder, (hierarchyFinderClass == null) ? (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")) : hierarchyFinderClass);
                return response;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        case 3: {
            EJBMetaData metaData = ((EJBHome) target).getEJBMetaData();
            BasicServerRef.associateTxContext(request, response);
            Object result = response;
            try {
                ((OutboundResponse) result).getMsgOutput().writeObject(metaData, (ejbMetaDataClass == null) ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
                return response;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        case 4: {
            HomeHandle homeHandle = ((EJBHome) target).getHomeHandle();
            BasicServerRef.associateTxContext(request, response);
            Object result = response;
            try {
                ((OutboundResponse) result).getMsgOutput().writeObject(homeHandle, (homeHandleClass == null) ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
                return response;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        case 5: {
            // Index 5 returns the identity key string that clients can compare to decide whether
            // two references point to the same home.
            String isIdenticalKey = ((RemoteHome) target).getIsIdenticalKey();
            BasicServerRef.associateTxContext(request, response);
            Object result = response;
            try {
                ((OutboundResponse) result).getMsgOutput().writeObject(isIdenticalKey, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
                return response;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        case 6: {
            // Indexes 6 and 7 remove by primary key or by handle; neither has a return value, so
            // the response goes back with nothing written after the context association.
            Object primaryKey;
            try {
                primaryKey = (Object) ((InboundRequest) request).getMsgInput().readObject((objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            ((EJBHome) target).remove(primaryKey);
            BasicServerRef.associateTxContext(request, response);
            return response;
        }
        case 7: {
            Handle handle;
            try {
                handle = (Handle) ((InboundRequest) request).getMsgInput().readObject((handleClass == null) ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            ((EJBHome) target).remove(handle);
            BasicServerRef.associateTxContext(request, response);
            return response;
        }
        // Undeploy takes no arguments and returns nothing, so only the context association follows
        // the call.
        case 8:
            ((RemoteHome) target).undeploy();
            BasicServerRef.associateTxContext(request, response);
            return response;
        case 9: {
            // The boolean is written as a primitive through DataOutput rather than as a tagged
            // object, so no Class lookup is needed for this case.
            boolean usesBeanManagedTx = ((RemoteHome) target).usesBeanManagedTx();
            BasicServerRef.associateTxContext(request, response);
            Object result = response;
            try {
                ((DataOutput) ((OutboundResponse) result).getMsgOutput()).writeBoolean(usesBeanManagedTx);
                return response;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        }
        }
        // Reached for any index outside 0 to 9, for example 10 or -1.
        throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside the field-caching expressions without a try block; a missing class then surfaces as
     * an Error carrying the same message.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Direct dispatch with the same index mapping, used when arguments are already objects: void
     * operations return null and each argument is cast from the array by position.
     */
    public Object invoke(int methodIndex, Object[] arguments, Object target) throws Exception {
        switch (methodIndex) {
        case 0:
            return ((RemoteHome) target).allocateEJBObject();
        case 1:
            return ((RemoteHome) target).allocateEJBObject((Object) arguments[0]);
        case 2:
            return ((HierarchyFinderHome) target).create();
        case 3:
            return ((EJBHome) target).getEJBMetaData();
        case 4:
            return ((EJBHome) target).getHomeHandle();
        case 5:
            return ((RemoteHome) target).getIsIdenticalKey();
        case 6:
            ((EJBHome) target).remove((Object) arguments[0]);
            return null;
        case 7:
            ((EJBHome) target).remove((Handle) arguments[0]);
            return null;
        case 8:
            ((RemoteHome) target).undeploy();
            return null;
        case 9:
            // The primitive result is boxed here because this form must return an Object.
            return new Boolean(((RemoteHome) target).usesBeanManagedTx());
        }
        throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }
}
