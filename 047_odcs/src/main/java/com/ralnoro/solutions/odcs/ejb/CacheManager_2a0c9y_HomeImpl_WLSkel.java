/*
 * Serves the server side of the cache manager home's remote calls. Given a method number and a
 * target object, it casts the target to the interface that declares that method, runs the method
 * and hands back the result. The four-argument invoke reads arguments from the request stream and
 * writes the result to the response stream, associating the transaction context between the call
 * and the write. The three-argument invoke takes its arguments from an array and returns the
 * result directly. Both number the methods 0 to 9 in the order the stub uses, and any other number
 * raises UnmarshalException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.CacheManager;
import com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome;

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

public final class CacheManager_2a0c9y_HomeImpl_WLSkel extends Skeleton
{

    /**
     * These Class objects are used for marshalling; each stays null until its first use and is
     * then kept for later calls.
     */
    private static Class objectClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class ejbMetaDataClass;
    private static Class homeHandleClass;
    private static Class stringClass;
    private static Class cacheManagerClass;

    public CacheManager_2a0c9y_HomeImpl_WLSkel()
    {
    }

    /**
     * Every case follows the same order: unmarshal the arguments, call the target, associate the
     * transaction context, then marshal any result. The response passed in is returned, and void
     * methods write nothing to it.
     */
    public OutboundResponse invoke(int i, InboundRequest inboundrequest, OutboundResponse outboundresponse, Object obj)
        throws Exception
    {
        switch(i)
        {
        case 0:
            EJBObject ejbobject = ((RemoteHome)obj).allocateEJBObject();
            // Runs only after the target call returns, so an exception thrown by the call skips
            // both this step and the write.
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                // Passes the declared type EJBObject along with the value, rather than leaving the
                // stream to use only the runtime class.
                outboundresponse.getMsgOutput().writeObject(ejbobject, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            }
            catch(IOException e)
            {
                // Write failures become MarshalException, while read failures further down become
                // UnmarshalException, which tells the caller which direction failed.
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 1:
            Object key;
            try
            {
                // Reads one argument typed as Object. Both an I/O failure and an unknown class in
                // the stream become UnmarshalException before the target is called.
                key = (Object)inboundrequest.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            EJBObject allocated = ((RemoteHome)obj).allocateEJBObject(key);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(allocated, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 2:
            // This is the only case cast to CacheManagerHome; the others cast to the EJB or
            // container home interface that declares the method.
            CacheManager cachemanager = ((CacheManagerHome)obj).create();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(cachemanager, cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 3:
            EJBMetaData ejbmetadata = ((EJBHome)obj).getEJBMetaData();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(ejbmetadata, ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 4:
            HomeHandle homehandle = ((EJBHome)obj).getHomeHandle();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(homehandle, homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 5:
            String s = ((RemoteHome)obj).getIsIdenticalKey();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(s, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 6:
            Object primaryKey;
            try
            {
                primaryKey = (Object)inboundrequest.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            ((EJBHome)obj).remove(primaryKey);
            // The method is void, so nothing is written after the context step.
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            break;

        case 7:
            Handle handle;
            try
            {
                // The argument is read as a Handle, and that static type selects the Handle
                // overload of remove in the call below.
                handle = (Handle)inboundrequest.getMsgInput().readObject(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            ((EJBHome)obj).remove(handle);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            break;

        case 8:
            ((RemoteHome)obj).undeploy();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            break;

        case 9:
            // Unlike every other case, the result is written as a primitive through DataOutput
            // rather than as an object.
            boolean beanManaged = ((RemoteHome)obj).usesBeanManagedTx();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                ((DataOutput)outboundresponse.getMsgOutput()).writeBoolean(beanManaged);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        default:
            // For example, i = 10 produces the message "Method identifier [10] out of range".
            throw new UnmarshalException((new StringBuffer()).append("Method identifier [").append(i).append("] out of range").toString());
        }
        return outboundresponse;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so the inline lazy loads in invoke need no
     * checked handling of their own.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Calls the target directly with arguments that are already unmarshalled, doing no transaction
     * or stream work. Void methods return null, and the boolean result is boxed.
     */
    public Object invoke(int i, Object args[], Object obj)
        throws Exception
    {
        switch(i)
        {
        case 0:
            return ((RemoteHome)obj).allocateEJBObject();

        case 1:
            // Cases 1, 6 and 7 need args to hold at least one element, and only args[0] is read.
            return ((RemoteHome)obj).allocateEJBObject((Object)args[0]);

        case 2:
            return ((CacheManagerHome)obj).create();

        case 3:
            return ((EJBHome)obj).getEJBMetaData();

        case 4:
            return ((EJBHome)obj).getHomeHandle();

        case 5:
            return ((RemoteHome)obj).getIsIdenticalKey();

        case 6:
            ((EJBHome)obj).remove((Object)args[0]);
            return null;

        case 7:
            ((EJBHome)obj).remove((Handle)args[0]);
            return null;

        case 8:
            ((RemoteHome)obj).undeploy();
            return null;

        case 9:
            // The primitive is boxed so that it can be returned as an Object.
            return new Boolean(((RemoteHome)obj).usesBeanManagedTx());
        }
        // Reached only when no case matched, since every case in the switch returns.
        throw new UnmarshalException((new StringBuffer()).append("Method identifier [").append(i).append("] out of range").toString());
    }

}
