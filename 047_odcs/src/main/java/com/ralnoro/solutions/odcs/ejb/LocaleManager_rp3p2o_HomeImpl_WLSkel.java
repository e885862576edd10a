/*
 * Server-side dispatcher for the locale manager home. It turns a numbered request into a call on
 * the target home object. The stream-based invoke does several steps in order: it reads any
 * argument from the request, calls the target, associates the transaction context, and then writes
 * the result to the response. The array-based invoke takes arguments that are already unmarshalled
 * and returns the result directly, boxing the boolean. Both use the numbering 0 to 9 and reject
 * any other number with UnmarshalException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome;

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

public final class LocaleManager_rp3p2o_HomeImpl_WLSkel
        extends Skeleton {
    /**
     * Class objects for the marshalled types, each loaded by loadClass on first use and then
     * reused by later requests.
     */
    private static Class localeManagerClass;
    private static Class ejbObjectClass;
    private static Class handleClass;
    private static Class homeHandleClass;
    private static Class ejbMetaDataClass;
    private static Class objectClass;
    private static Class stringClass;

    /**
     * The target object must implement RemoteHome, EJBHome and LocaleManagerHome, because
     * different cases cast it to each of them. Exceptions from the bean call itself propagate
     * unchanged, since the method declares Exception. Only stream failures are wrapped, as
     * UnmarshalException while reading and MarshalException while writing.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object object) throws Exception {
        Object primaryKey;
        HomeHandle homeHandle;
        EJBMetaData ejbMetaData;
        Handle handle;
        EJBObject ejbObject;
        switch (methodIndex) {
            case 0: {
                ejbObject = ((RemoteHome) object).allocateEJBObject();
                // This runs only after the bean call returns normally; if the call throws, the
                // context is not associated and nothing is written.
                BasicServerRef.associateTxContext(request, response);
                try {
                    // The value is written together with its declared return class. The break
                    // inside the try leaves the switch and returns the response.
                    response.getMsgOutput().writeObject(ejbObject, ejbObjectClass == null ? (ejbObjectClass = LocaleManager_rp3p2o_HomeImpl_WLSkel.loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
                    break;
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            case 1: {
                Object key;
                try {
                    // The key is read with Object as its expected class, so any serializable key
                    // is accepted. IO and class-loading failures both become UnmarshalException.
                    key = (Object) request.getMsgInput().readObject(objectClass == null ? (objectClass = LocaleManager_rp3p2o_HomeImpl_WLSkel.loadClass("java.lang.Object")) : objectClass);
                }
                catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                }
                catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                }
                ejbObject = ((RemoteHome) object).allocateEJBObject(key);
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(ejbObject, ejbObjectClass == null ? (ejbObjectClass = LocaleManager_rp3p2o_HomeImpl_WLSkel.loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
                    break;
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            case 2: {
                // create is reached through the LocaleManagerHome cast, and the returned remote
                // object is written with the LocaleManager class.
                LocaleManager localeManager = ((LocaleManagerHome) object).create();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(localeManager, localeManagerClass == null ? (localeManagerClass = LocaleManager_rp3p2o_HomeImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager")) : localeManagerClass);
                    break;
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            case 3: {
                ejbMetaData = ((EJBHome) object).getEJBMetaData();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(ejbMetaData, ejbMetaDataClass == null ? (ejbMetaDataClass = LocaleManager_rp3p2o_HomeImpl_WLSkel.loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
                    break;
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            case 4: {
                homeHandle = ((EJBHome) object).getHomeHandle();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(homeHandle, homeHandleClass == null ? (homeHandleClass = LocaleManager_rp3p2o_HomeImpl_WLSkel.loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
                    break;
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            case 5: {
                // Returns a String that is written as an object, so a null result is still
                // marshalled.
                String isIdenticalKey = ((RemoteHome) object).getIsIdenticalKey();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(isIdenticalKey, stringClass == null ? (stringClass = LocaleManager_rp3p2o_HomeImpl_WLSkel.loadClass("java.lang.String")) : stringClass);
                    break;
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            case 6: {
                try {
                    primaryKey = (Object) request.getMsgInput().readObject(objectClass == null ? (objectClass = LocaleManager_rp3p2o_HomeImpl_WLSkel.loadClass("java.lang.Object")) : objectClass);
                }
                catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                }
                catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                }
                ((EJBHome) object).remove(primaryKey);
                // The void cases write no return value; after the call they only associate the
                // transaction context before returning the response.
                BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 7: {
                try {
                    // The argument is read with Handle as its expected class and cast to Handle,
                    // which selects the remove(Handle) overload.
                    handle = (Handle) request.getMsgInput().readObject(handleClass == null ? (handleClass = LocaleManager_rp3p2o_HomeImpl_WLSkel.loadClass("javax.ejb.Handle")) : handleClass);
                }
                catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                }
                catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                }
                ((EJBHome) object).remove(handle);
                BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 8: {
                ((RemoteHome) object).undeploy();
                BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 9: {
                // The boolean result is written as a primitive through DataOutput rather than as
                // an object. This requires the message output to implement DataOutput.
                boolean usesBeanManagedTx = ((RemoteHome) object).usesBeanManagedTx();
                BasicServerRef.associateTxContext(request, response);
                try {
                    ((DataOutput) response.getMsgOutput()).writeBoolean(usesBeanManagedTx);
                    break;
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            default: {
                // Example: a request numbered 12 fails with "Method identifier [12] out of range"
                // before any bean code runs.
                throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
            }
        }
        return response;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Arguments arrive already in the array at position 0. Cases 1 and 6 pass args[0] uncast,
     * while case 7 casts it to Handle. This path does no transaction association and no
     * marshalling.
     */
    public Object invoke(int methodIndex, Object[] args, Object object) throws Exception {
        switch (methodIndex) {
            case 0: {
                return ((RemoteHome) object).allocateEJBObject();
            }
            case 1: {
                return ((RemoteHome) object).allocateEJBObject(args[0]);
            }
            case 2: {
                return ((LocaleManagerHome) object).create();
            }
            case 3: {
                return ((EJBHome) object).getEJBMetaData();
            }
            case 4: {
                return ((EJBHome) object).getHomeHandle();
            }
            case 5: {
                return ((RemoteHome) object).getIsIdenticalKey();
            }
            case 6: {
                ((EJBHome) object).remove(args[0]);
                return null;
            }
            case 7: {
                ((EJBHome) object).remove((Handle) args[0]);
                return null;
            }
            case 8: {
                ((RemoteHome) object).undeploy();
                return null;
            }
            case 9: {
                // Boxes the primitive result, because this entry point returns Object.
                return new Boolean(((RemoteHome) object).usesBeanManagedTx());
            }
        }
        // Reached only when the switch matches no case, as any index outside 0 to 9 does.
        throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
    }
}
