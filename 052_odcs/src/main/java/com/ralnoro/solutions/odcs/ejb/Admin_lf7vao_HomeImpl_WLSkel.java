/*
 * Dispatches incoming AdminHome calls on the server side by numeric method index. The first invoke
 * reads any argument from the request stream, calls the target cast to the interface that owns the
 * method, ties the transaction context to the response, and writes the return value with its
 * declared class. The second invoke does the same dispatch for calls whose arguments already sit
 * in an array, returning the result instead of writing it. Case numbers 0 to 9 line up with the
 * positions of remoteMethods in the client stub.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class Admin_lf7vao_HomeImpl_WLSkel extends Skeleton {

    /**
     * Class objects loaded on first use by the cases below and then reused; they are filled
     * without locking, and a repeated load stores the same Class again.
     */
    private static Class stringClass;
    private static Class homeHandleClass;
    private static Class ejbMetaDataClass;
    private static Class adminClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class objectClass;

    public Admin_lf7vao_HomeImpl_WLSkel() {
    }

    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object object) throws Exception {
        Object cc = object;
        Object retArg;
        // function_return holds the unmarshalled argument for cases 1, 6 and 7, not a return
        // value, and stays null for the other cases.
        Object function_return = null;

        switch (methodIndex) {
            case 0:
                retArg = ((RemoteHome) cc).allocateEJBObject();
                // Runs after the bean call returns and before the reply is written. If the call
                // throws, this step is skipped and the exception leaves invoke.
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(retArg, (ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
                } catch (IOException e) {
                    // A write failure is reported as MarshalException, kept apart from the
                    // UnmarshalException used when reading arguments.
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 1:
                try {
                    // The argument is read as java.lang.Object. Both an IOException and a class
                    // that can't be found on this side become an UnmarshalException.
                    objectClass = objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass;
                    function_return = (Object) request.getMsgInput().readObject(objectClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                retArg = ((RemoteHome) cc).allocateEJBObject((Object) function_return);
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(retArg, (ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 2:
                retArg = ((AdminHome) cc).create();
                BasicServerRef.associateTxContext(request, response);
                try {
                    // Written with the Admin interface class as its declared type.
                    response.getMsgOutput().writeObject(retArg, (adminClass == null ? (adminClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.Admin")) : adminClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 3:
                retArg = ((EJBHome) cc).getEJBMetaData();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(retArg, (ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 4:
                retArg = ((EJBHome) cc).getHomeHandle();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(retArg, (homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 5:
                retArg = ((RemoteHome) cc).getIsIdenticalKey();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(retArg, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 6:
                try {
                    objectClass = objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass;
                    function_return = (Object) request.getMsgInput().readObject(objectClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBHome) cc).remove((Object) function_return);
                // This is a void operation, so after the remove completes only the transaction
                // context is attached and nothing is written to the response.
                BasicServerRef.associateTxContext(request, response);
                break;
            case 7:
                try {
                    handleClass = handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass;
                    // Read with the Handle class, matching the stub's remove(Handle) at index 7.
                    function_return = (Handle) request.getMsgInput().readObject(handleClass);
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBHome) cc).remove((Handle) function_return);
                BasicServerRef.associateTxContext(request, response);
                break;
            case 8:
                ((RemoteHome) cc).undeploy();
                BasicServerRef.associateTxContext(request, response);
                break;
            case 9:
                boolean ret = ((RemoteHome) cc).usesBeanManagedTx();
                BasicServerRef.associateTxContext(request, response);
                // Writes a primitive boolean through DataOutput instead of writeObject, so no
                // class is sent with the value.
                try {
                    ((DataOutput) response.getMsgOutput()).writeBoolean(ret);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            default:
                // Any index outside 0 to 9, for example 10, is rejected as an UnmarshalException
                // carrying the index.
                throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }
        return response;
    }
 
    static Class loadClass(String cls) {
        try {
            return Class.forName(cls);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Used when arguments arrive already as objects, so there is no stream reading, no transaction
     * association and no writing. Void methods return null.
     */
    public Object invoke(int methodIndex, Object[] args, Object object) throws Exception {
        Object cc = object;
        switch (methodIndex) {
            case 0:
                return ((RemoteHome) cc).allocateEJBObject();
            case 1:
                return ((RemoteHome) cc).allocateEJBObject((Object) args[0]);
            case 2:
                return ((AdminHome) cc).create();
            case 3:
                return ((EJBHome) cc).getEJBMetaData();
            case 4:
                return ((EJBHome) cc).getHomeHandle();
            case 5:
                return ((RemoteHome) cc).getIsIdenticalKey();
            case 6:
                ((EJBHome) cc).remove((Object) args[0]);
                return null;
            case 7:
                ((EJBHome) cc).remove((Handle) args[0]);
                return null;
            case 8:
                ((RemoteHome) cc).undeploy();
                return null;
            case 9:
                // Boxes the boolean so it fits the Object return type.
                return new Boolean(((RemoteHome) cc).usesBeanManagedTx());
            default:
                throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }
    }

}
