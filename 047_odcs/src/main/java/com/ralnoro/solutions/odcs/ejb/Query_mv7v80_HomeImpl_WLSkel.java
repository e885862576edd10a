/*
 * Server-side dispatcher for the same ten home operations. A numeric method index selects a case:
 * arguments are read from the inbound request by their declared class, the target home is called,
 * the transaction context is associated with the response, and any result is written into the
 * outbound response. The case numbers 0 to 9 match the slots the stub reads from its method table.
 * A second invoke overload takes the arguments already as an array and returns the result directly
 * instead of writing it. Both overloads reject indexes outside 0 to 9 with UnmarshalException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.Query;
import com.ralnoro.solutions.odcs.client.services.ejb.QueryHome;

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

public final class Query_mv7v80_HomeImpl_WLSkel extends Skeleton
{
    /**
     * Class objects used as the declared type when reading and writing values. Each one is loaded
     * on first use by the null check at its call site and then kept for later requests.
     */
    private static Class ejbObjectClass;
    private static Class queryClass;
    private static Class ejbMetaDataClass;
    private static Class homeHandleClass;
    private static Class objectClass;
    private static Class stringClass;
    private static Class handleClass;

    /**
     * Handles one call per request. For case 1 the order is: read the key argument, call
     * allocateEJBObject on the target, associate the transaction context, then write the
     * EJBObject. Nothing here catches exceptions thrown by the target, so they propagate out of
     * this method before associateTxContext runs.
     */
    public OutboundResponse invoke(final int methodIndex, final InboundRequest request, final OutboundResponse response, final Object theTarget) throws Exception {
        switch (methodIndex) {
            case 0: {
                final EJBObject result = ((RemoteHome)theTarget).allocateEJBObject();
                BasicServerRef.associateTxContext(request, response);
                try {
                    // Written with EJBObject as the declared type. An IOException here becomes
                    // MarshalException, which keeps a failed reply apart from a failed argument
                    // read.
                    response.getMsgOutput().writeObject(result, (ejbObjectClass == null) ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
                    break;
                }
                catch (IOException exIOOutput) {
                    throw new MarshalException("error marshalling return", exIOOutput);
                }
            }
            case 1: {
                final Object arg1;
                try {
                    // A failed argument read becomes UnmarshalException, whether it comes from I/O
                    // or from a class that cannot be loaded, so the target is never called when
                    // its argument could not be read.
                    arg1 = (Object)request.getMsgInput().readObject((objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
                }
                catch (IOException exIOArg) {
                    throw new UnmarshalException("error unmarshalling arguments", exIOArg);
                }
                catch (ClassNotFoundException exClassNFArg) {
                    throw new UnmarshalException("error unmarshalling arguments", exClassNFArg);
                }
                final EJBObject result2 = ((RemoteHome)theTarget).allocateEJBObject(arg1);
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result2, (ejbObjectClass == null) ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
                    break;
                }
                catch (IOException exIOOutput2) {
                    throw new MarshalException("error marshalling return", exIOOutput2);
                }
            }
            case 2: {
                final Query result3 = ((QueryHome)theTarget).create();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result3, (queryClass == null) ? (queryClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Query")) : queryClass);
                    break;
                }
                catch (IOException exIOOutput3) {
                    throw new MarshalException("error marshalling return", exIOOutput3);
                }
            }
            case 3: {
                final EJBMetaData result4 = ((EJBHome)theTarget).getEJBMetaData();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result4, (ejbMetaDataClass == null) ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
                    break;
                }
                catch (IOException exIOOutput4) {
                    throw new MarshalException("error marshalling return", exIOOutput4);
                }
            }
            case 4: {
                final HomeHandle result5 = ((EJBHome)theTarget).getHomeHandle();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result5, (homeHandleClass == null) ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
                    break;
                }
                catch (IOException exIOOutput5) {
                    throw new MarshalException("error marshalling return", exIOOutput5);
                }
            }
            case 5: {
                final String result6 = ((RemoteHome)theTarget).getIsIdenticalKey();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result6, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
                    break;
                }
                catch (IOException exIOOutput6) {
                    throw new MarshalException("error marshalling return", exIOOutput6);
                }
            }
            case 6: {
                final Object arg2;
                try {
                    arg2 = (Object)request.getMsgInput().readObject((objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
                }
                catch (IOException exIOArg2) {
                    throw new UnmarshalException("error unmarshalling arguments", exIOArg2);
                }
                catch (ClassNotFoundException exClassNFArg2) {
                    throw new UnmarshalException("error unmarshalling arguments", exClassNFArg2);
                }
                ((EJBHome)theTarget).remove(arg2);
                // Void operation: after remove the transaction context is associated, but nothing
                // is written, so the response carries no result value.
                BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 7: {
                final Handle arg3;
                try {
                    arg3 = (Handle)request.getMsgInput().readObject((handleClass == null) ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
                }
                catch (IOException exIOArg3) {
                    throw new UnmarshalException("error unmarshalling arguments", exIOArg3);
                }
                catch (ClassNotFoundException exClassNFArg3) {
                    throw new UnmarshalException("error unmarshalling arguments", exClassNFArg3);
                }
                ((EJBHome)theTarget).remove(arg3);
                BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 8: {
                ((RemoteHome)theTarget).undeploy();
                BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 9: {
                final boolean result7 = ((RemoteHome)theTarget).usesBeanManagedTx();
                BasicServerRef.associateTxContext(request, response);
                // The boolean is written as a primitive through DataOutput rather than through
                // writeObject like the other results.
                try {
                    ((DataOutput)response.getMsgOutput()).writeBoolean(result7);
                    break;
                }
                catch (IOException exIOOutput7) {
                    throw new MarshalException("error marshalling return", exIOOutput7);
                }
            }
            // An unknown index does nothing inside the switch and is rejected by the range check
            // below.
            default:
                break;
        }
        // For example, index 10 or -1 skips every case and then throws UnmarshalException with the
        // text Method identifier [10] out of range; indexes 0 to 9 return the response.
        if (methodIndex < 0 || methodIndex > 9) {
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
        }
        return response;
    }

    /**
     * Same conversion as in the stub: a missing class becomes a NoClassDefFoundError with the
     * original message.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Dispatches with the arguments already unpacked into theArguments, so nothing is read or
     * written and no transaction context is associated. Cases 1, 6 and 7 read only
     * theArguments[0]. Void operations return null and the boolean result is boxed, so the return
     * value alone does not tell a void call from a null result.
     */
    public Object invoke(final int methodIndex, final Object[] theArguments, final Object theTarget) throws Exception {
        switch (methodIndex) {
            case 0: {
                return ((RemoteHome)theTarget).allocateEJBObject();
            }
            case 1: {
                return ((RemoteHome)theTarget).allocateEJBObject(theArguments[0]);
            }
            case 2: {
                return ((QueryHome)theTarget).create();
            }
            case 3: {
                return ((EJBHome)theTarget).getEJBMetaData();
            }
            case 4: {
                return ((EJBHome)theTarget).getHomeHandle();
            }
            case 5: {
                return ((RemoteHome)theTarget).getIsIdenticalKey();
            }
            case 6: {
                ((EJBHome)theTarget).remove(theArguments[0]);
                return null;
            }
            case 7: {
                ((EJBHome)theTarget).remove((Handle)theArguments[0]);
                return null;
            }
            case 8: {
                ((RemoteHome)theTarget).undeploy();
                return null;
            }
            case 9: {
                return new Boolean(((RemoteHome)theTarget).usesBeanManagedTx());
            }
            default:
                break;
        }
        // Same range rule as the stream-based overload: out-of-range indexes throw instead of
        // returning null.
        if (methodIndex < 0 || methodIndex > 9) {
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
        }
        return null;
    }
}
