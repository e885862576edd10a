/*
 * Serves a remote bean home over IIOP. The ORB passes each request to _invoke, which picks a
 * handler by operation name, calls the home set through setTarget, and writes the result or
 * declared error into a reply from the ResponseHandler. Only create, the two remove forms and the
 * two attribute reads are answered, and any other name yields BAD_OPERATION. The orb field records
 * whether a delegate is attached, and deactivate checks it before disconnecting.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessFactFinderHome_b1ea5637_Tie extends ObjectImpl
        implements Tie
{
    /**
     * Null until setTarget runs, so a request arriving earlier throws NullPointerException, which
     * _invoke wraps as UnknownException.
     */
    private EJSRemoteStatelessFactFinderHome_b1ea5637 target = null;
    /**
     * Set by _set_delegate while a delegate is attached, and read by deactivate to decide whether
     * to disconnect.
     */
    private ORB orb = null;
    /**
     * Repository ids returned by _ids, with the bean's home interface first.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FactFinderHome:0000000000000000", 
        "RMI:javax.ejb.EJBHome:0000000000000000", 
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", 
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", 
        "RMI:javax.ejb.EJBObject:0000000000000000" };
    // Lazily resolved class literals
    static Class handleClass;
    /**
     * These caches are filled on first use without locking, so threads racing on a first request
     * just repeat the lookup and store the same Class.
     */
    static Class removeExceptionClass;
    static Class ejbMetaDataClass;
    static Class createExceptionClass;

    private OutputStream _get_EJBMetaData(InputStream paramInputStream, ResponseHandler paramResponseHandler)
        throws Throwable
    {
        EJBMetaData localEJBMetaData = this.target.getEJBMetaData();
        org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)paramResponseHandler.createReply();
        // write_value needs a Serializable, so metadata that does not implement it fails this cast
        // with ClassCastException, which reaches the client as UnknownException.
        localOutputStream.write_value((Serializable)localEJBMetaData, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
        return localOutputStream;
    }

    private OutputStream _get_homeHandle(InputStream paramInputStream, ResponseHandler paramResponseHandler)
        throws Throwable
    {
        HomeHandle localHomeHandle = this.target.getHomeHandle();
        OutputStream localOutputStream = paramResponseHandler.createReply();
        // Writing as an abstract interface sends the handle as an object reference if it is a
        // remote object, and as a value otherwise.
        Util.writeAbstractObject(localOutputStream, localHomeHandle);
        return localOutputStream;
    }

    public String[] _ids()
    {
        // Returns the shared static array, not a copy, so a change by any caller is seen by every
        // instance.
        return _type_ids;
    }

    public OutputStream _invoke(String paramString, org.omg.CORBA.portable.InputStream paramInputStream, ResponseHandler paramResponseHandler)
        throws SystemException
    {
        try
        {
            InputStream localInputStream = (InputStream)paramInputStream;
            // Length narrows the comparisons, and a name of matching length but other text falls
            // through the later cases and fails each test. For example "remove" has length 6,
            // misses create and the checks for 15, 16 and 24, then breaks to BAD_OPERATION.
            switch (paramString.length())
            {
                case 6:
                    if (paramString.equals("create"))
                        return create(localInputStream, paramResponseHandler);

                case 15:
                    if (paramString.equals("_get_homeHandle"))
                        return _get_homeHandle(localInputStream, paramResponseHandler);

                case 16:
                    if (paramString.equals("_get_EJBMetaData"))
                        return _get_EJBMetaData(localInputStream, paramResponseHandler);

                case 24:
                    if (paramString.equals("remove__java_lang_Object"))
                        return remove__java_lang_Object(localInputStream, paramResponseHandler);
                    if (paramString.equals("remove__javax_ejb_Handle"))
                        return remove__javax_ejb_Handle(localInputStream, paramResponseHandler);
                    break;
                default:
                    break;
            }
            throw new BAD_OPERATION();
        }
        catch (SystemException localSystemException)
        {
            throw localSystemException;
        }
        catch (Throwable localThrowable)
        {
            // System exceptions such as BAD_OPERATION pass through unchanged above, and anything
            // else, like a runtime or remote failure from the target or NoClassDefFoundError from
            // classForName, becomes UnknownException. CreateException and RemoveException never
            // reach here, since the handlers answer them as exception replies.
            throw new UnknownException(localThrowable);
        }
    }

    public void _set_delegate(Delegate paramDelegate)
    {
        super._set_delegate(paramDelegate);
        // _orb() works through the delegate just stored, so it is only called when one was given.
        if (paramDelegate != null)
            this.orb = _orb();
        else
            this.orb = null;
    }

    static Class classForName(String paramString)
    {
        try
        {
            return Class.forName(paramString);
        }
        catch (ClassNotFoundException localClassNotFoundException)
        {
            // A missing class becomes NoClassDefFoundError carrying the original message, an
            // unchecked error the handlers need not declare.
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }

    private OutputStream create(InputStream paramInputStream, ResponseHandler paramResponseHandler)
        throws Throwable
    {
        FactFinder localFactFinder = null;
        try
        {
            localFactFinder = this.target.create();
        }
        catch (CreateException customEx)
        {
            String str = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream localOutputStream2 = (org.omg.CORBA_2_3.portable.OutputStream)paramResponseHandler.createExceptionReply();
            // A CreateException is answered as a user exception: the repository id first, then the
            // exception as a value, the order in which a client reads it to pick the exception
            // type.
            localOutputStream2.write_string(str);
            localOutputStream2.write_value(customEx, createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
            return localOutputStream2;
        }
        OutputStream localOutputStream3 = paramResponseHandler.createReply();
        // The new bean goes out as a remote reference, so the client receives a stub rather than a
        // copy.
        Util.writeRemoteObject(localOutputStream3, localFactFinder);
        return localOutputStream3;
    }

    public void deactivate()
    {
        // The first call clears the delegate and the orb field, so a repeated deactivate finds orb
        // null and does nothing.
        if (this.orb != null)
        {
            this.orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public Remote getTarget()
    {
        return this.target;
    }

    public ORB orb()
    {
        return _orb();
    }

    public void orb(ORB paramORB)
    {
        paramORB.connect(this);
    }

    private OutputStream remove__java_lang_Object(InputStream paramInputStream, ResponseHandler paramResponseHandler)
        throws Throwable
    {
        // The key is read before the try, so a malformed argument surfaces through _invoke as a
        // system or unknown exception, not as a RemoveException reply.
        Object object = Util.readAny(paramInputStream);
        try
        {
            this.target.remove(object);
        }
        catch (RemoveException customEx)
        {
            String str = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream localOutputStream1 = (org.omg.CORBA_2_3.portable.OutputStream)paramResponseHandler.createExceptionReply();
            localOutputStream1.write_string(str);
            localOutputStream1.write_value(customEx, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return localOutputStream1;
        }
        // remove returns nothing, so success sends an empty normal reply.
        return paramResponseHandler.createReply();
    }

    private OutputStream remove__javax_ejb_Handle(InputStream paramInputStream, ResponseHandler paramResponseHandler)
        throws Throwable
    {
        Handle localHandle = (Handle)paramInputStream.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
        try
        {
            this.target.remove(localHandle);
        }
        catch (RemoveException customEx)
        {
            String str = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream localOutputStream1 = (org.omg.CORBA_2_3.portable.OutputStream)paramResponseHandler.createExceptionReply();
            localOutputStream1.write_string(str);
            localOutputStream1.write_value(customEx, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return localOutputStream1;
        }
        return paramResponseHandler.createReply();
    }

    public void setTarget(Remote paramRemote)
    {
        // The cast accepts only this home's implementation class, and any other Remote throws
        // ClassCastException and leaves the previous target in place.
        this.target = ((EJSRemoteStatelessFactFinderHome_b1ea5637)paramRemote);
    }

    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }
}
