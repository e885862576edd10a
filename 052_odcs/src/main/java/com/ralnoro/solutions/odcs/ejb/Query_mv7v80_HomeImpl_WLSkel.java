/*
 * Server-side dispatcher for the Query home. Given a method id, it reads any argument from the
 * request's message input and calls the target, cast to the interface that declares the method. It
 * then calls BasicServerRef.associateTxContext and writes the result to the response output. Ids 0
 * to 9 line up with the stub's descriptor indexes. The second invoke overload takes arguments that
 * are already unpacked and returns the result directly, boxing the boolean. An id outside 0 to 9
 * raises UnmarshalException in both overloads.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.Query;
import com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome;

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

public final class Query_mv7v80_HomeImpl_WLSkel extends Skeleton {
    /**
     * Lazily cached Class objects, passed as the expected type to readObject and writeObject and
     * loaded on first use through classForName.
     */
    private static Class class$java$lang$String;
    private static Class class$com$sas$solutions$odcs$ejb$interfaces$Query;
    private static Class class$javax$ejb$HomeHandle;
    private static Class class$javax$ejb$EJBMetaData;
    private static Class class$javax$ejb$Handle;
    private static Class class$javax$ejb$EJBObject;
    private static Class class$java$lang$Object;

    /**
     * Returns the same response object it was given, now holding the marshalled result, if any.
     */
    public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target) throws Exception {
        switch(methodId) {
        case 0:
            EJBObject allocated = ((RemoteHome)target).allocateEJBObject();
            // Runs after the target call succeeds and before the result is written; if the call
            // throws, this line and the write are skipped.
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(allocated, class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject")));
                // The break sits inside the try, so a successful write leaves the switch, and a
                // failed write raises MarshalException before falling through to the next case
                // could happen.
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        case 1:
            Object key;
            try {
                // The argument is read before the target is touched; an IOException or
                // ClassNotFoundException becomes UnmarshalException, so a bad argument means the
                // bean is never called.
                key = (Object)request.getMsgInput().readObject((class$java$lang$Object != null?class$java$lang$Object:(class$java$lang$Object = classForName("java.lang.Object"))));
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // The key is whatever readObject produced, passed through without further checks.
            EJBObject allocatedForKey = ((RemoteHome)target).allocateEJBObject(key);
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(allocatedForKey, class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject")));
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        case 2:
            // Only create needs the QueryHome cast; the other ids cast to RemoteHome or EJBHome,
            // according to the interface that declares the method.
            Query query = ((QueryHome)target).create();
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(query, class$com$sas$solutions$odcs$ejb$interfaces$Query != null?class$com$sas$solutions$odcs$ejb$interfaces$Query:(class$com$sas$solutions$odcs$ejb$interfaces$Query = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.Query")));
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        case 3:
            EJBMetaData metaData = ((EJBHome)target).getEJBMetaData();
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(metaData, class$javax$ejb$EJBMetaData != null?class$javax$ejb$EJBMetaData:(class$javax$ejb$EJBMetaData = classForName("javax.ejb.EJBMetaData")));
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        case 4:
            HomeHandle homeHandle = ((EJBHome)target).getHomeHandle();
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(homeHandle, class$javax$ejb$HomeHandle != null?class$javax$ejb$HomeHandle:(class$javax$ejb$HomeHandle = classForName("javax.ejb.HomeHandle")));
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        case 5:
            String isIdenticalKey = ((RemoteHome)target).getIsIdenticalKey();
            BasicServerRef.associateTxContext(request, response);

            try {
                response.getMsgOutput().writeObject(isIdenticalKey, class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = classForName("java.lang.String")));
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        case 6:
            Object primaryKey;
            try {
                primaryKey = (Object)request.getMsgInput().readObject((class$java$lang$Object != null?class$java$lang$Object:(class$java$lang$Object = classForName("java.lang.Object"))));
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((EJBHome)target).remove(primaryKey);
            // Void method: nothing is written, so the response carries no value.
            BasicServerRef.associateTxContext(request, response);
            break;
        case 7:
            Handle handle;
            try {
                // Reads the argument as a Handle and passes it to the remove overload for handles.
                handle = (Handle)request.getMsgInput().readObject((class$javax$ejb$Handle != null?class$javax$ejb$Handle:(class$javax$ejb$Handle = classForName("javax.ejb.Handle"))));
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((EJBHome)target).remove(handle);
            BasicServerRef.associateTxContext(request, response);
            break;
        case 8:
            ((RemoteHome)target).undeploy();
            // Like the other void cases, only the transaction context is associated, and no result
            // is written.
            BasicServerRef.associateTxContext(request, response);
            break;
        case 9:
            boolean usesBeanManagedTx = ((RemoteHome)target).usesBeanManagedTx();
            BasicServerRef.associateTxContext(request, response);

            try {
                ((DataOutput)response.getMsgOutput()).writeBoolean(usesBeanManagedTx);
                break;
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
        default:
            // For example, id 10 produces the message "Method identifier [10] out of range".
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
        }

        return response;
    }

    /**
     * Same conversion as the stub: a missing class becomes NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Uses the same ids as the streaming overload. Only ids 1, 6 and 7 read args[0], and the other
     * ids ignore args.
     */
    public Object invoke(int methodId, Object[] args, Object target) throws Exception {
        switch(methodId) {
        case 0:
            return ((RemoteHome)target).allocateEJBObject();
        case 1:
            return ((RemoteHome)target).allocateEJBObject((Object)args[0]);
        case 2:
            return ((QueryHome)target).create();
        case 3:
            return ((EJBHome)target).getEJBMetaData();
        case 4:
            return ((EJBHome)target).getHomeHandle();
        case 5:
            return ((RemoteHome)target).getIsIdenticalKey();
        case 6:
            ((EJBHome)target).remove((Object)args[0]);
            // Void methods return null, because this overload must always return an Object.
            return null;
        case 7:
            ((EJBHome)target).remove((Handle)args[0]);
            return null;
        case 8:
            ((RemoteHome)target).undeploy();
            return null;
        case 9:
            // The primitive result is boxed, because the return type is Object.
            return new Boolean(((RemoteHome)target).usesBeanManagedTx());
        default:
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
        }
    }
}
