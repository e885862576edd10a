/*
 * Client-side proxy for the StoreDetailFacts remote interface, with one call that ships a map, two
 * ints and a SecurityContext. The call goes either over RMI-IIOP or directly to a colocated
 * servant. The remote path marshals the arguments, invokes and maps CORBA errors to
 * RemoteException. The local path copies the object arguments before calling the servant, and both
 * paths retry by re-entering the method.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _StoreDetailFacts_Stub
    extends Stub
    implements StoreDetailFacts
{

    public String[] _ids() {
        return _type_ids;
    }

    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.StoreDetailFacts:0000000000000000"
    };

    public _StoreDetailFacts_Stub() {
    }

    /**
     * Stores the given map with two int values under a SecurityContext and returns nothing.
     */
    public void storeDetailFacts(Map arg0, int arg1, int arg2, SecurityContext arg3)
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            InputStream _in = null;
            try {
                try {
                    // The operation name on the wire is storeDetailFacts_, and the local preinvoke
                    // below uses that same string.
                    OutputStream _out = (OutputStream)_request("storeDetailFacts_", true);
                    // The cast means a Map that is not Serializable fails here with
                    // ClassCastException before anything is sent.
                    _out.write_value((Serializable)arg0, mapClass != null ? ((Class) (mapClass)) : (mapClass = loadClass("java.util.Map")));
                    // Each int is written as a 32-bit IDL long, in argument order.
                    _out.write_long(arg1);
                    _out.write_long(arg2);
                    _out.write_value(arg3, securityContextClass != null ? ((Class) (securityContextClass)) : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _invoke(_out);
                    return;
                }
                catch(ApplicationException applicationexception)
                {
                    // Reads the exception's repository ID from the reply and reports it as
                    // UnexpectedException.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String s = _in.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _rm1)
                {
                    // On RemarshalException the call is repeated with the same arguments.
                    storeDetailFacts(arg0, arg1, arg2, arg3);
                    return;
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
            finally
            {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("storeDetailFacts_", storeDetailFactsClass != null ? ((Class) (storeDetailFactsClass)) : (storeDetailFactsClass = loadClass("com.ralnoro.solutions.odcs.client.services.StoreDetailFacts")));
        if(_so == null)
            storeDetailFacts(arg0, arg1, arg2, arg3);
        else
        try
        {
            // Only the map and SecurityContext are copied; the two ints are primitives and already
            // pass by value.
            Object _args[] = Util.copyObjects(new Object[] {
                arg0, arg3
            }, _orb());
            arg0 = (Map)_args[0];
            arg3 = (SecurityContext)_args[1];
            ((StoreDetailFacts)_so.servant).storeDetailFacts(arg0, arg1, arg2, arg3);
            return;
        }
        catch(Throwable throwable)
        {
            // Servant failures are copied, then wrapped to fit the RemoteException signature.
            throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Resolves a class by name, turning a missing class into NoClassDefFoundError.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Lazily filled class caches; null means not loaded yet.
     */
    static Class mapClass;
    static Class securityContextClass;
    static Class storeDetailFactsClass;
}
