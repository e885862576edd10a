/*
 * Server-side dispatcher for the Validator home. Given a method number from 0 to 9 and the target
 * object, it calls the matching home method, using the same numbering as the Validator home stub.
 * It has two entry points: one takes arguments already decoded into an array and returns the raw
 * result; the other reads arguments from the InboundRequest stream and writes the result to the
 * OutboundResponse. In the stream form each case calls the target, then
 * BasicServerRef.associateTxContext, then writes any return value, converting stream failures into
 * MarshalException or UnmarshalException. The Class objects that type the stream reads and writes
 * are loaded on first use and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome;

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

public final class Validator_ekhbf4_HomeImpl_WLSkel extends Skeleton {

    /**
     * Each of these stays null until the first case that needs it loads it through loadClass;
     * later requests reuse the cached value.
     */
    private static Class validatorClass;
    private static Class objectClass;
    private static Class ejbObjectClass;
    private static Class ejbMetaDataClass;
    private static Class homeHandleClass;
    private static Class handleClass;
    private static Class stringClass;

    /**
     * theIdentity is cast to whichever interface declares the requested method (RemoteHome,
     * ValidatorHome or EJBHome), so it must implement all three. Void methods yield null, and
     * exceptions from the target reach the caller unchanged.
     */
    public Object invoke(int methodIdx, Object[] args, Object theIdentity)
        throws Exception {
        Object ret = null;
        switch( methodIdx )   {
            case 0:
                ret = ((RemoteHome)theIdentity).allocateEJBObject();
                break;
            case 1:
                ret = ((RemoteHome)theIdentity).allocateEJBObject(args[0]);
                break;
            case 2:
                ret = ((ValidatorHome)theIdentity).create();
                break;
            case 3:
                ret = ((EJBHome)theIdentity).getEJBMetaData();
                break;
            case 4:
                ret = ((EJBHome)theIdentity).getHomeHandle();
                break;
            case 5:
                ret = ((RemoteHome)theIdentity).getIsIdenticalKey();
                break;
            case 6:
                ((EJBHome)theIdentity).remove(args[0]);
                ret = null;
                break;
            case 7:
                ((EJBHome)theIdentity).remove((Handle)args[0]);
                ret = null;
                break;
            case 8:
                ((RemoteHome)theIdentity).undeploy();
                ret = null;
                break;
            case 9:
                // Boxing lets the primitive result travel through the Object return type.
                ret = new Boolean(((RemoteHome)theIdentity).usesBeanManagedTx());
                break;
            // Any index outside 0 to 9 is rejected; for example, 10 gives an UnmarshalException
            // with the message "Method identifier [10] out of range".
            default:
                throw new UnmarshalException("Method identifier [" + methodIdx + "] out of range");
        }
        return ret;
    }

    /**
     * Stream form: only cases 1, 6 and 7 read an argument, each typed by its declared parameter.
     * If the target method throws, the exception leaves before associateTxContext runs and before
     * anything is written.
     */
    public OutboundResponse invoke(int methodIdx, InboundRequest request, OutboundResponse response, Object theIdentity)
        throws Exception {
        // These locals are shared across cases; ejbObject_0 also holds the Validator from create,
        // which compiles because Validator is an EJBObject.
        EJBObject ejbObject_0 = null;
        Object o_1;
        Handle handle_2;
        switch( methodIdx )   {
            case 0:
                ejbObject_0 = ((RemoteHome)theIdentity).allocateEJBObject();
                // Called after the target returns and before the result is written; every
                // successful case makes this call.
                BasicServerRef.associateTxContext(request, response);
                try {
                    // The result is written typed as EJBObject; an IOException during the write
                    // becomes MarshalException.
                    response.getMsgOutput().writeObject(ejbObject_0, (ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 1:
                ejbObject_0 = null;
                try {
                    // The key is read as a plain Object; an IOException and a
                    // ClassNotFoundException both map to the same UnmarshalException.
                    o_1 = request.getMsgInput().readObject((objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ejbObject_0 = ((RemoteHome)theIdentity).allocateEJBObject(o_1);
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(ejbObject_0, (ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 2:
                ejbObject_0 = ((ValidatorHome)theIdentity).create();
                BasicServerRef.associateTxContext(request, response);
                try {
                    // Unlike cases 0 and 1, the created object is written typed as Validator.
                    response.getMsgOutput().writeObject(ejbObject_0, (validatorClass == null ? (validatorClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Validator")) : validatorClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 3:
                EJBMetaData ejbMetaData_3 = ((EJBHome)theIdentity).getEJBMetaData();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(ejbMetaData_3, (ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 4:
                HomeHandle homeHandle_4 = ((EJBHome)theIdentity).getHomeHandle();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(homeHandle_4, (homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 5:
                String ret_5 = ((RemoteHome)theIdentity).getIsIdenticalKey();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(ret_5, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 6:
                o_1 = null;
                try {
                    o_1 = request.getMsgInput().readObject((objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBHome)theIdentity).remove(o_1);
                BasicServerRef.associateTxContext(request, response);
                break;
            case 7:
                handle_2 = null;
                try {
                    // The argument is read typed as Handle and then cast, so it reaches
                    // remove(Handle) rather than remove(Object).
                    handle_2 = (Handle)request.getMsgInput().readObject((handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBHome)theIdentity).remove(handle_2);
                BasicServerRef.associateTxContext(request, response);
                break;
            case 8:
                ((RemoteHome)theIdentity).undeploy();
                BasicServerRef.associateTxContext(request, response);
                break;
            case 9:
                boolean ret_6 = ((RemoteHome)theIdentity).usesBeanManagedTx();
                BasicServerRef.associateTxContext(request, response);
                try {
                    ((DataOutput) response.getMsgOutput()).writeBoolean(ret_6);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            default:
                // Unknown indices fail before anything is written to the response.
                throw new UnmarshalException("Method identifier [" + methodIdx + "] out of range");
        }
        return response;
    }
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, so the inline lazy loads above need no
     * checked exception handling.
     */
    static Class loadClass(String className) {
        try {
           return Class.forName(className);
        } catch (ClassNotFoundException ex) {
           throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
