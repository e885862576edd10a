/*
 * Acts as the client-side proxy for a MemberFinderHome reached over RMI-IIOP. Each method either
 * marshals a named operation into a CORBA request and reads the reply, or, when Util.isLocal
 * reports the target lives in this ORB, calls the servant directly between _servant_preinvoke and
 * _servant_postinvoke. On the local path, results, thrown exceptions and remove arguments pass
 * through Util.copyObject to keep pass-by-value behaviour. Declared application exceptions are
 * rebuilt from their repository IDs, and CORBA system exceptions are mapped to java.rmi
 * exceptions. Class objects needed for unmarshalling are looked up once and kept in static fields
 * shared by all methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;

@SuppressWarnings({"serial","unused"})
public class _MemberFinderHome_Stub extends Stub implements MemberFinderHome
{
    // Repository IDs the ORB uses to match this stub to the remote object's type: the most derived
    // interface comes first, then the inherited EJBHome.
    private static final String[] _type_ids = 
    {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderHome:0000000000000000",  // Repository ID
        "RMI:javax.ejb.EJBHome:0000000000000000"                                             // Repository ID
    };

    public String[] _ids()
    {
        // Hands out the shared static array itself, so a caller that changes it changes it for
        // every stub.
        return _type_ids;
    }

    // Resolves a class by name for the cached class references
    static Class loadClass(String s)
    {
        try 
        {
            // Resolves through Class.forName with this class's loader; a missing class becomes an
            // Error, so the lookup can sit inside the cache-filling ternaries without a checked
            // exception.
            return Class.forName(s); 
        }
        catch (ClassNotFoundException _ex)
        {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    public MemberFinder create()
        throws CreateException, RemoteException
    {
        // Remote path, taken when the target object is not served by this ORB.
        if(!Util.isLocal(this))
        {
            try 
            {
                InputStream _in_stream = null;
                try
                {
                    // The boolean asks for a reply; "create" is the operation name the server side
                    // dispatches on.
                    org.omg.CORBA.portable.OutputStream _out_stream = _request("create", true);
                    _in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out_stream);
                    // The reply is read as an object reference narrowed to MemberFinder; the Class
                    // is loaded on the first call and reused after.
                    return (MemberFinder)_in_stream.read_Object(memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")) : memberFinderClass);
                }
                catch(ApplicationException _app_ex)
                {
                    // A user exception reply starts with its repository ID string; only the
                    // CreateException ID is decoded into a real exception, and any other ID is
                    // reported as UnexpectedException carrying that ID.
                    _in_stream = (org.omg.CORBA_2_3.portable.InputStream)_app_ex.getInputStream();
                    String _ex_id = _in_stream.read_string();
                    if(_ex_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)_in_stream.read_value(createExceptionClass == null ? (createExceptionClass = loadClass("javax.ejb.CreateException")) : createExceptionClass);
                    else
                        throw new UnexpectedException(_ex_id);
                }
                catch(RemarshalException _remarsh_ex)
                {
                    // The ORB asks for the request to be sent again, so the whole call restarts
                    // and may take either path.
                    return create();
                }
                finally
                {
                    // Runs on success, on exceptions and after a retry returns, so each attempt
                    // gives back its own reply stream.
                    _releaseReply(_in_stream);
                }
            }
            catch(org.omg.CORBA.SystemException _sys_ex)
            {
                // Transport and ORB failures are turned into the matching RemoteException subtype,
                // so callers only see the declared exception family.
                throw Util.mapSystemException(_sys_ex);
            }
        } 
        else 
        {
            // Asks the ORB for the servant, checked against MemberFinderHome because that
            // interface declares create.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create", memberFinderHomeClass == null ? (memberFinderHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderHome")) : memberFinderHomeClass);
            // A null result means the servant cannot be used in place right now, so the call
            // starts over and re-checks isLocal.
            if(_so == null)
                return create();
            try
            {
                MemberFinder _result = ((MemberFinderHome)_so.servant).create();
                // The result is copied so the caller gets the same detached object it would get
                // from the wire.
                return (MemberFinder)Util.copyObject(_result, _orb());
            }
            catch(Throwable _ex)
            {
                // The exception is copied as well; a CreateException is rethrown as declared,
                // while anything else goes through Util.wrapException to reach its client-side
                // RemoteException form.
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                if(_exCopy instanceof CreateException)
                    throw (CreateException)_exCopy;
                else
                    throw Util.wrapException(_exCopy);
            }
            finally
            {
                // Pairs with the successful preinvoke and runs even when the servant throws, so
                // the servant is always released.
                _servant_postinvoke(_so);
            }
        }
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try 
            {
                InputStream _in_stream = null;
                try
                {
                    // EJBHome getters are sent under their IDL accessor name, prefixed with _get_,
                    // not under the Java method name.
                    org.omg.CORBA.portable.OutputStream _out_stream = _request("_get_EJBMetaData", true);
                    _in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out_stream);
                    // EJBMetaData travels as a value type, so it is read with read_value rather
                    // than as an object reference.
                    return (EJBMetaData)_in_stream.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
                }
                catch(ApplicationException _app_ex)
                {
                    // This method declares no application exceptions, so any user exception ID
                    // becomes UnexpectedException.
                    _in_stream = (org.omg.CORBA_2_3.portable.InputStream)_app_ex.getInputStream();
                    String _ex_id = _in_stream.read_string();
                    throw new UnexpectedException(_ex_id);
                }
                catch(RemarshalException _remarsh_ex)
                {
                    return getEJBMetaData();
                }
                finally
                {
                    _releaseReply(_in_stream);
                }
            }
            catch(org.omg.CORBA.SystemException _sys_ex)
            {
                throw Util.mapSystemException(_sys_ex);
            }
        } 
        else 
        {
            // Checked against EJBHome, the interface that declares this getter, not against
            // MemberFinderHome.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
            if(_so == null)
                return getEJBMetaData();
            try
            {
                EJBMetaData _result = ((EJBHome)_so.servant).getEJBMetaData();
                return (EJBMetaData)Util.copyObject(_result, _orb());
            }
            catch(Throwable _ex)
            {
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try 
            {
                InputStream _in_stream = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out_stream = _request("_get_homeHandle", true);
                    _in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out_stream);
                    // HomeHandle is an abstract interface that may arrive as either a reference or
                    // a value; read_abstract_interface decides from the stream.
                    return (HomeHandle)_in_stream.read_abstract_interface(homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
                }
                catch(ApplicationException _app_ex)
                {
                    _in_stream = (org.omg.CORBA_2_3.portable.InputStream)_app_ex.getInputStream();
                    String _ex_id = _in_stream.read_string();
                    throw new UnexpectedException(_ex_id);
                }
                catch(RemarshalException _remarsh_ex)
                {
                    return getHomeHandle();
                }
                finally
                {
                    _releaseReply(_in_stream);
                }
            }
            catch(org.omg.CORBA.SystemException _sys_ex)
            {
                throw Util.mapSystemException(_sys_ex);
            }
        } 
        else 
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_homeHandle", ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
            if(_so == null)
                return getHomeHandle();
            try
            {
                HomeHandle _result = ((EJBHome)_so.servant).getHomeHandle();
                return (HomeHandle)Util.copyObject(_result, _orb());
            }
            catch(Throwable _ex)
            {
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
        {
            try 
            {
                InputStream _in_stream = null;
                try
                {
                    // The two remove overloads get distinct operation names built from their
                    // parameter types, because IDL operations cannot be overloaded.
                    org.omg.CORBA.portable.OutputStream _out_stream = _request("remove__java_lang_Object", true);
                    // The key's runtime type is not fixed by the signature, so it is written as a
                    // CORBA any that carries its own type.
                    Util.writeAny(_out_stream, obj);
                    _invoke(_out_stream);
                }
                catch(ApplicationException _app_ex)
                {
                    _in_stream = (org.omg.CORBA_2_3.portable.InputStream)_app_ex.getInputStream();
                    String _ex_id = _in_stream.read_string();
                    if(_ex_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)_in_stream.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
                    else
                        throw new UnexpectedException(_ex_id);
                }
                catch(RemarshalException _remarsh_ex)
                {
                    // After the resend this void method simply falls through to finally; there is
                    // no value to return.
                    remove(obj);
                }
                finally
                {
                    _releaseReply(_in_stream);
                }
            }
            catch(org.omg.CORBA.SystemException _sys_ex)
            {
                throw Util.mapSystemException(_sys_ex);
            }
        } 
        else 
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
            if(_so == null)
            {
                remove(obj);
                return;
            }
            try
            {
                // The argument is copied before the servant sees it, so changes made by the
                // servant do not reach the caller's object.
                Object obj_copy = Util.copyObject(obj, _orb());
                ((EJBHome)_so.servant).remove(obj_copy);
            }
            catch(Throwable _ex)
            {
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                if(_exCopy instanceof RemoveException)
                    throw (RemoveException)_exCopy;
                else
                    throw Util.wrapException(_exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    public void remove(Handle obj)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
        {
            try 
            {
                InputStream _in_stream = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out_stream = _request("remove__javax_ejb_Handle", true);
                    // The handle is written as an abstract interface, the same form
                    // read_abstract_interface expects for handles.
                    Util.writeAbstractObject(_out_stream, obj);
                    _invoke(_out_stream);
                }
                catch(ApplicationException _app_ex)
                {
                    _in_stream = (org.omg.CORBA_2_3.portable.InputStream)_app_ex.getInputStream();
                    String _ex_id = _in_stream.read_string();
                    if(_ex_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)_in_stream.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
                    else
                        throw new UnexpectedException(_ex_id);
                }
                catch(RemarshalException _remarsh_ex)
                {
                    // Resends with the same handle; as in the other remove, nothing is returned
                    // after the retry.
                    remove(obj);
                }
                finally
                {
                    _releaseReply(_in_stream);
                }
            }
            catch(org.omg.CORBA.SystemException _sys_ex)
            {
                throw Util.mapSystemException(_sys_ex);
            }
        } 
        else 
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
            if(_so == null)
            {
                remove(obj);
                return;
            }
            try
            {
                // Copied like the key in the other overload and cast back to Handle, so the
                // servant gets its own instance.
                Handle obj_copy = (Handle)Util.copyObject(obj, _orb());
                ((EJBHome)_so.servant).remove(obj_copy);
            }
            catch(Throwable _ex)
            {
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                if(_exCopy instanceof RemoveException)
                    throw (RemoveException)_exCopy;
                else
                    throw Util.wrapException(_exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    // Class caches filled lazily by the ternaries in the methods; ejbHomeClass is shared by every
    // EJBHome operation, and removeExceptionClass by both remove overloads.
    static Class removeExceptionClass;
    static Class ejbHomeClass;
    static Class ejbMetaDataClass;
    static Class homeHandleClass;
    static Class memberFinderClass;
    static Class createExceptionClass;
    static Class memberFinderHomeClass;

    // Creates an unconnected stub; the ORB must give it a delegate before _request, _invoke or
    // _orb can work.
    public _MemberFinderHome_Stub()
    {
    }
}
