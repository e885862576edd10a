/*
 * Acts as the server-side dispatcher for the CacheManager home: a method index picks one of ten
 * cases, and each case calls the matching home method on the target. The first invoke handles a
 * wire request. It reads arguments from the request's message input, calls the target, associates
 * the request's transaction context with the response, then writes any return value under its
 * declared type. The second invoke takes arguments already unpacked in an array and returns the
 * value directly. Both use the stub's numbering, and any index outside 0 to 9 ends in an
 * UnmarshalException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome;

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

/** 
 * Skeleton class which dispatches server requests.
 */
public final class CacheManager_2a0c9y_HomeImpl_WLSkel extends Skeleton {

    /**
     * Steps run in order: unmarshal, call, associate transaction, marshal. If the target call
     * throws, nothing after it runs, and the exception leaves this method with no transaction
     * association and no result written.
     */
    public OutboundResponse invoke(int mehtodIndex, InboundRequest in, OutboundResponse out, Object theTarget) throws java.lang.Exception {

        Object result;


        // mehtodIndex is used as given. For example, 6 and 7 are the Object and Handle overloads
        // of remove, as in the stub's md6 and md7.
        switch (mehtodIndex) {

            case 0: {
                result = ((RemoteHome)theTarget).allocateEJBObject();

                BasicServerRef.associateTxContext(in, out);

                /* marshalling result */

                try {
                    // The result is written with its declared return type, EJBObject, whose class
                    // is loaded once and cached. An IOException becomes a MarshalException even
                    // though the target call has already run.
                    out.getMsgOutput().writeObject(result, ejbObjectClass==null?(ejbObjectClass=classForName("javax.ejb.EJBObject")):ejbObjectClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break;
            }

            case 1: {
                /* allocation objects for arguments */

                Object subInfo;

                /* unmarshalling arguments */

                try {
                    // Both read failures, I/O and an unknown class, become UnmarshalException
                    // before the target is touched.
                    subInfo =  (Object) in.getMsgInput().readObject(objectClass==null?(objectClass=classForName("java.lang.Object")):objectClass);
                } catch (IOException ioe11) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe11);
                } catch (ClassNotFoundException cnfe11) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe11);
                }

                result = ((RemoteHome)theTarget).allocateEJBObject(subInfo);

                BasicServerRef.associateTxContext(in, out);

                /* marshalling result */

                try {
                    out.getMsgOutput().writeObject(result, ejbObjectClass==null?(ejbObjectClass=classForName("javax.ejb.EJBObject")):ejbObjectClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break;
            }

            case 2: {
                result = ((CacheManagerHome)theTarget).create();

                BasicServerRef.associateTxContext(in, out);

                /* marshalling result */

                try {
                    // create's result goes out typed as the CacheManager interface rather than as
                    // the plain EJBObject used in cases 0 and 1.
                    out.getMsgOutput().writeObject(result, cacheManagerClass==null?(cacheManagerClass=classForName("com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager")):cacheManagerClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break;
            }

            case 3: {
                result = ((EJBHome)theTarget).getEJBMetaData();

                BasicServerRef.associateTxContext(in, out);

                /* marshalling result */

                try {
                    out.getMsgOutput().writeObject(result, ejbMetaDataClass==null?(ejbMetaDataClass=classForName("javax.ejb.EJBMetaData")):ejbMetaDataClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break;
            }

            case 4: {
                result = ((EJBHome)theTarget).getHomeHandle();

                BasicServerRef.associateTxContext(in, out);

                /* marshalling result */

                try {
                    out.getMsgOutput().writeObject(result, homeHandleClass==null?(homeHandleClass=classForName("javax.ejb.HomeHandle")):homeHandleClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break;
            }

            case 5: {
                result = ((RemoteHome)theTarget).getIsIdenticalKey();

                BasicServerRef.associateTxContext(in, out);

                /* marshalling result */

                try {
                    out.getMsgOutput().writeObject(result, stringClass==null?(stringClass=classForName("java.lang.String")):stringClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break;
            }

            // remove returns nothing, so once the transaction is associated no payload is written
            // and the response goes back empty.
            case 6: {
                /* allocation objects for arguments */

                Object key;

                // unmarshalling arguments

                try {
                    key = (Object) in.getMsgInput().readObject(objectClass==null?(objectClass=classForName("java.lang.Object")):objectClass);
                } catch (IOException ioe0) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe0);
                } catch (ClassNotFoundException cnfe0) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe0);
                }

                ((EJBHome)theTarget).remove(key);

                BasicServerRef.associateTxContext(in, out);

                break;
            }

            case 7: {
                // allocation objects for arguments

                Handle key;

                // unmarshalling arguments

                try {
                    // Declared as Handle so the call below binds to remove(Handle) at compile
                    // time; case 6 declares Object and so reaches remove(Object).
                    key = (Handle) in.getMsgInput().readObject(handleClass==null?(handleClass=classForName("javax.ejb.Handle")):handleClass);
                } catch (IOException ioe0) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe0);
                } catch (ClassNotFoundException cnfe0) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe0);
                }

                ((EJBHome)theTarget).remove(key);

                BasicServerRef.associateTxContext(in, out);

                break;
            }

            case 8: {
                ((RemoteHome)theTarget).undeploy();

                BasicServerRef.associateTxContext(in, out);

                break;
            }

            case 9: {
                // The boolean is boxed, then unboxed again to be written as a primitive with
                // writeBoolean, unlike the other results, which go through writeObject. The
                // message output has to implement DataOutput, or the cast throws
                // ClassCastException.
                result = new Boolean(((RemoteHome)theTarget).usesBeanManagedTx());

                BasicServerRef.associateTxContext(in, out);

                try {
                    ((DataOutput)out.getMsgOutput()).writeBoolean(((Boolean)result).booleanValue());
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break;
            }

            default:
                // An index outside 0 to 9, for example 10, lands here and is reported as an
                // UnmarshalException naming that index.
                throw new UnmarshalException("Method identifier [" + mehtodIndex + "] out of range");
        }

                // Returns the same response object that was passed in, now holding any written
                // result.
                return out;
    }


    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Caches for the types passed to readObject and writeObject; each one is filled on first use
     * by the ternary in its case.
     */
    private static Class stringClass, cacheManagerClass, homeHandleClass,
            ejbMetaDataClass, handleClass, ejbObjectClass, objectClass;

    /**
     * Local path with arguments already unpacked: nothing is read or written and no transaction is
     * associated. Void methods return null, and case 9 returns a Boolean object instead of writing
     * a primitive.
     */
    public Object invoke( int mehtodIndex, Object[] args, Object theTarget) throws Exception {

        Object result;

        switch (mehtodIndex) {

            case 0:
                result = ((RemoteHome)theTarget).allocateEJBObject();

                return result;

            case 1:


                // args[0] is read without a length check, so an empty array raises
                // ArrayIndexOutOfBoundsException.
                result = ((RemoteHome)theTarget).allocateEJBObject((Object)args[0]);

                return result;

            case 2:
                result = ((CacheManagerHome)theTarget).create();

                return result;

            case 3:
                result = ((EJBHome)theTarget).getEJBMetaData();

                return result;

            case 4:
                result = ((EJBHome)theTarget).getHomeHandle();

                return result;

            case 5:
                result = ((RemoteHome)theTarget).getIsIdenticalKey();

                return result;

            case 6:

                ((EJBHome)theTarget).remove((Object)args[0]);

                return null;

            case 7:

                ((EJBHome)theTarget).remove((javax.ejb.Handle)args[0]);

                return null;

            case 8:
                ((RemoteHome)theTarget).undeploy();

                return null;

            case 9:
                result = new Boolean(((RemoteHome)theTarget).usesBeanManagedTx());

                return result;

            default:
                // Shares the range rule of the wire dispatcher: any index other than 0 to 9 is an
                // UnmarshalException.
                throw new UnmarshalException("Method identifier [" + mehtodIndex + "] out of range");
        }
    }
}
