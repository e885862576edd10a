/*
 * Dispatches remote calls on the HierarchyManager home to a target object by an integer method
 * identifier from 0 to 9. The stream form of invoke reads any argument from the request, calls the
 * target cast to RemoteHome, HierarchyManagerHome or EJBHome, associates the transaction context
 * of request and response, and then writes the result. The array form makes the same calls with
 * arguments already unmarshalled and returns the result directly. Both forms use the same
 * numbering, so a new identifier needs a matching case in each. Class objects used for marshalling
 * are looked up by name on first use and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerHome;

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

/**
 * Server-side skeleton that dispatches remote calls on the HierarchyManager home
 * by method identifier.
 */
public final class HierarchyManager_m1c0ow_HomeImpl_WLSkel extends Skeleton {
    /**
     * Lazily filled class caches shared by all instances; each stays null until its first use in
     * invoke, and after that classForName is not called again for that type.
     */
    private static Class stringClass;
    private static Class homeHandleClass;
    private static Class ejbMetaDataClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class hierarchyManagerClass;
    private static Class objectClass;
    
    public HierarchyManager_m1c0ow_HomeImpl_WLSkel() {
    }
    
    /**
     * Returns the same response it was given. An exception thrown by the target's method
     * propagates unchanged and skips the transaction association that follows each call.
     */
    public OutboundResponse invoke(int methodID, InboundRequest request, OutboundResponse response, Object target) throws Exception {
        switch (methodID) {
        case 0: {
            EJBObject result = ((RemoteHome)target).allocateEJBObject();
            // Runs only after the target call returns normally and before any result is written,
            // so a failing call writes no result to the response.
            BasicServerRef.associateTxContext(request, response);
            try {
                // An I/O failure while writing becomes MarshalException, while failure to load the
                // class surfaces as NoClassDefFoundError from classForName.
                response.getMsgOutput().writeObject(result, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        case 1: {
            Object arg1;
            try {
                // The argument is read as a plain Object, and IOException and
                // ClassNotFoundException are both reported as UnmarshalException with the same
                // message.
                arg1 = (Object) request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            EJBObject result = ((RemoteHome)target).allocateEJBObject(arg1);
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(result, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        case 2: {
            HierarchyManager result = ((HierarchyManagerHome)target).create();
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(result, hierarchyManagerClass == null ? (hierarchyManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : hierarchyManagerClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        case 3: {
            EJBMetaData result = ((EJBHome)target).getEJBMetaData();
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(result, ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        case 4: {
            HomeHandle result = ((EJBHome)target).getHomeHandle();
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(result, homeHandleClass == null ? (homeHandleClass = classForName("javax.ejb.HomeHandle")) : homeHandleClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        case 5: {
            String result = ((RemoteHome)target).getIsIdenticalKey();
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(result, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        case 6: {
            Object arg1;
            try {
                arg1 = (Object) request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            ((EJBHome)target).remove(arg1);
            // Void operations write nothing after associating the transaction context, and the
            // response is returned as it is.
            BasicServerRef.associateTxContext(request, response);
            break;
        }
        case 7: {
            Handle arg1;
            try {
                // Unlike case 6, the argument is read against the Handle type and cast, which
                // selects the remove(Handle) overload instead of remove(Object).
                arg1 = (Handle) request.getMsgInput().readObject(handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            ((EJBHome)target).remove(arg1);
            BasicServerRef.associateTxContext(request, response);
            break;
        }
        case 8: {
            ((RemoteHome)target).undeploy();
            BasicServerRef.associateTxContext(request, response);
            break;
        }
        case 9: {
            // The boolean is written as a primitive through DataOutput rather than with
            // writeObject, so it is sent without an object wrapper.
            boolean result = ((RemoteHome)target).usesBeanManagedTx();
            BasicServerRef.associateTxContext(request, response);
            try {
                ((DataOutput)response.getMsgOutput()).writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }
        default: {
            // Any identifier outside 0 to 9 fails here; for example, methodID 10 gives the message
            // Method identifier [10] out of range.
            throw new UnmarshalException("Method identifier [" + methodID + "] out of range");
        }
        }
        return response;
    }
    
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
     * so the lazy lookups in invoke need no handler of their own.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Local dispatch without streams: args holds arguments that are already unmarshalled, and only
     * index 0 is used, by cases 1, 6 and 7. Results are returned as Object, void operations return
     * null, and no transaction association is done here.
     */
    public Object invoke(int methodID, Object[] args, Object target) throws Exception {
        switch (methodID) {
        case 0: {
            Object result = ((RemoteHome)target).allocateEJBObject();
            return result;
        }
        case 1: {
            Object result = ((RemoteHome)target).allocateEJBObject((Object) args[0]);
            return result;
        }
        case 2: {
            Object result = ((HierarchyManagerHome)target).create();
            return result;
        }
        case 3: {
            Object result = ((EJBHome)target).getEJBMetaData();
            return result;
        }
        case 4: {
            Object result = ((EJBHome)target).getHomeHandle();
            return result;
        }
        case 5: {
            Object result = ((RemoteHome)target).getIsIdenticalKey();
            return result;
        }
        case 6: {
            ((EJBHome)target).remove((Object) args[0]);
            return null;
        }
        // The element is cast to Handle so that the remove(Handle) overload is called; an argument
        // that is not a Handle throws ClassCastException.
        case 7: {
            ((EJBHome)target).remove((Handle) args[0]);
            return null;
        }
        case 8: {
            ((RemoteHome)target).undeploy();
            return null;
        }
        case 9: {
            // The primitive result is boxed so it can be returned as Object.
            Object result = new Boolean(((RemoteHome)target).usesBeanManagedTx());
            return result;
        }
        default: {
            throw new UnmarshalException("Method identifier [" + methodID + "] out of range");
        }
        }
    }
    
}
