/*
 * Client-side RMI-IIOP stub for a home that creates Query objects and also carries the EJBHome
 * operations for metadata, handles and removal. Each method first asks Util.isLocal whether the
 * target lives in this ORB's process. If it does not, the method sends a named request, reads the
 * result or a declared exception from the reply, and maps CORBA system exceptions to
 * RemoteException. If it does, the method gets the servant through _servant_preinvoke and calls it
 * directly. Arguments, results and throwables are copied through Util.copyObject, and the servant
 * is released in a finally block. Class objects for unmarshalling are looked up by name once and
 * kept in static fields that every method shares.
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

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _QueryHome_Stub extends javax.rmi.CORBA.Stub implements QueryHome
{

    /**
     * Repository IDs the ORB reports for this stub through _ids. The first names QueryHome and the
     * second its parent EJBHome, so a reference can be narrowed to either type.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.QueryHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Resolves a class by name for unmarshalling. A missing class becomes a NoClassDefFoundError,
     * which is unchecked, so callers need not declare ClassNotFoundException.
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
    public _QueryHome_Stub()
    {
    }

    /**
     * Returns a Query reference either from the remote home or from the local servant. Only
     * CreateException or RemoteException reach the caller.
     */
    public Query create() throws CreateException, RemoteException
    {
        if(!Util.isLocal(this)) {
            try
            {
                InputStream _in_stream = null;
                try
                {
                    // The true flag asks for a reply. The reply carries an object reference, which
                    // read_Object turns into a stub for the Query class.
                    _in_stream = (InputStream)_invoke(_request("create", true));
                    // The class is loaded on first use and then reused from queryClass on later
                    // calls.
                    return(Query)_in_stream.read_Object(queryClass != null ? queryClass : (queryClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Query")));
                }
                catch(ApplicationException _ex)
                {
                    // A user exception arrives as an ApplicationException whose stream starts with
                    // the exception's repository ID, and that ID decides how the rest is read.
                    _in_stream = (InputStream)_ex.getInputStream();
                    String _ex_id = _in_stream.read_string();
                    // CreateException is the only user exception create declares, so only its ID
                    // is read as a value. Any other ID becomes an UnexpectedException carrying
                    // that ID.
                    if(_ex_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)_in_stream.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
                    throw new UnexpectedException(_ex_id);
                }
                catch(RemarshalException _rm)
                {
                    // The ORB asked for the request to be sent again
                    return create();
                }
                finally
                {
                    // Runs on every outcome, including a retry or a thrown exception. _in_stream
                    // is still null if _invoke failed before returning a stream.
                    _releaseReply(_in_stream);
                }
            }
            catch(SystemException _ex)
            {
                // mapSystemException returns the RemoteException form of the CORBA error, so it
                // must be thrown explicitly here.
                throw Util.mapSystemException(_ex);
            }
        }
        // Local path: asks for the servant for this operation, with QueryHome as the type the
        // servant must have.
        ServantObject _so = _servant_preinvoke("create", queryHomeClass != null ? queryHomeClass : (queryHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.QueryHome")));
        // A null result means the servant cannot be used locally right now. The method calls
        // itself, which checks isLocal again and so may take the remote path.
        if(_so == null)
        {
            return create();
        }
        try
        {
            Query query = ((QueryHome)_so.servant).create();
            // Copying the result through this ORB gives the caller the same by-value behaviour a
            // remote call would have.
            return(Query)Util.copyObject(query, _orb());
        }
        catch(Throwable throwable)
        {
            // The throwable is copied the same way. A CreateException is rethrown as it is, and
            // anything else is turned into a remote exception by Util.wrapException.
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            if(throwable1 instanceof CreateException)
                throw (CreateException)throwable1;
            throw Util.wrapException(throwable1);
        }
        finally
        {
            // Ends the local call begun by _servant_preinvoke, whether the servant returned or
            // threw.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends the operation "_get_EJBMetaData". The result is read with read_value, so it arrives as
     * a value and not as a remote reference.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException
    {
        if(!Util.isLocal(this)) {
            try
            {
                InputStream _in_stream = null;
                try
                {
                    _in_stream = (InputStream)_invoke(_request("_get_EJBMetaData", true));
                    return(EJBMetaData)_in_stream.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                }
                catch(ApplicationException _ex)
                {
                    _in_stream = (InputStream)_ex.getInputStream();
                    String _ex_id = _in_stream.read_string();
                    // This operation declares no user exceptions, so every ID in the reply becomes
                    // an UnexpectedException.
                    throw new UnexpectedException(_ex_id);
                }
                catch(RemarshalException _rm)
                {
                    // The ORB asked for the request to be sent again
                    return getEJBMetaData();
                }
                finally
                {
                    _releaseReply(_in_stream);
                }
            }
            catch(SystemException _ex)
            {
                throw Util.mapSystemException(_ex);
            }
        }
        // The expected servant type is EJBHome, because this operation is inherited from that
        // interface.
        ServantObject _so = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
        if(_so == null)
        {
            return getEJBMetaData();
        }
        try
        {
            EJBMetaData ejbmetadata = ((EJBHome)_so.servant).getEJBMetaData();
            // The metadata is copied so the caller cannot share the servant's instance.
            return(EJBMetaData)Util.copyObject(ejbmetadata, _orb());
        }
        catch(Throwable throwable)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(throwable1);
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends the operation "_get_homeHandle".
     */
    public HomeHandle getHomeHandle() throws RemoteException
    {
        if(!Util.isLocal(this)) {
            try
            {
                InputStream _in_stream = null;
                try
                {
                    _in_stream = (InputStream)_invoke(_request("_get_homeHandle", true));
                    // read_abstract_interface accepts either an object reference or a value,
                    // whichever the reply holds.
                    return(HomeHandle)_in_stream.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
                }
                catch(ApplicationException _ex)
                {
                    _in_stream = (InputStream)_ex.getInputStream();
                    String _ex_id = _in_stream.read_string();
                    throw new UnexpectedException(_ex_id);
                }
                catch(RemarshalException _rm)
                {
                    // The ORB asked for the request to be sent again
                    return getHomeHandle();
                }
                finally
                {
                    _releaseReply(_in_stream);
                }
            }
            catch(SystemException _ex)
            {
                throw Util.mapSystemException(_ex);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
        if(_so == null)
        {
            return getHomeHandle();
        }
        try
        {
            HomeHandle homehandle = ((EJBHome)_so.servant).getHomeHandle();
            // The handle is copied before it is returned, matching the remote path's by-value
            // result.
            return(HomeHandle)Util.copyObject(homehandle, _orb());
        }
        catch(Throwable throwable)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(throwable1);
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The operation name carries the parameter type, which tells this remove apart from
     * remove(Handle) on the wire.
     */
    public void remove(Object obj) throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this)) {
            try
            {
                InputStream _in_stream = null;
                try
                {
                    OutputStream _out_stream = _request("remove__java_lang_Object", true);
                    // The argument's static type is Object, so it is written as a CORBA any that
                    // carries its own type code.
                    Util.writeAny(_out_stream, obj);
                    _invoke(_out_stream);
                    return;
                }
                catch(ApplicationException _ex)
                {
                    _in_stream = (InputStream)_ex.getInputStream();
                    String _ex_id = _in_stream.read_string();
                    // RemoveException is the only user exception decoded, and every other ID
                    // becomes an UnexpectedException.
                    if(_ex_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)_in_stream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_ex_id);
                }
                catch(RemarshalException _rm)
                {
                    // The ORB asked for the request to be sent again
                    remove(obj);
                    return;
                }
                finally
                {
                    _releaseReply(_in_stream);
                }
            }
            catch(SystemException _ex)
            {
                throw Util.mapSystemException(_ex);
            }
        }
        ServantObject _so = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
        if(_so == null)
        {
            // Retries through the full method when no local servant is available, as create does.
            remove(obj);
            return;
        }
        try
        {
            // The argument is copied before the servant sees it, so the servant cannot change the
            // caller's object.
            Object obj1 = Util.copyObject(obj, _orb());
            ((EJBHome)_so.servant).remove(obj1);
        }
        catch(Throwable throwable)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            // A copied RemoveException is rethrown directly, and any other throwable is wrapped.
            if(throwable1 instanceof RemoveException)
                throw (RemoveException)throwable1;
            throw Util.wrapException(throwable1);
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same flow as remove(Object), but the argument is an EJB Handle and the operation name is
     * distinct.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this)) {
            try
            {
                InputStream _in_stream = null;
                try
                {
                    OutputStream _out_stream = _request("remove__javax_ejb_Handle", true);
                    // Handle is written with writeAbstractObject, which sends either a reference
                    // or a value depending on what the handle is.
                    Util.writeAbstractObject(_out_stream, handle);
                    _invoke(_out_stream);
                    return;
                }
                catch(ApplicationException _ex)
                {
                    _in_stream = (InputStream)_ex.getInputStream();
                    String _ex_id = _in_stream.read_string();
                    if(_ex_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)_in_stream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_ex_id);
                }
                catch(RemarshalException _rm)
                {
                    // The ORB asked for the request to be sent again
                    remove(handle);
                    return;
                }
                finally
                {
                    _releaseReply(_in_stream);
                }
            }
            catch(SystemException _ex)
            {
                throw Util.mapSystemException(_ex);
            }
        }
        ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
        if(_so == null)
        {
            remove(handle);
            return;
        }
        try
        {
            // The handle is copied before the local servant receives it.
            Handle handle1 = (Handle)Util.copyObject(handle, _orb());
            ((EJBHome)_so.servant).remove(handle1);
        }
        catch(Throwable throwable)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            if(throwable1 instanceof RemoveException)
                throw (RemoveException)throwable1;
            // Any throwable other than RemoveException is wrapped by Util.wrapException.
            throw Util.wrapException(throwable1);
        }
        finally
        {
            // Releases the servant after the local call ends by return or throw.
            _servant_postinvoke(_so);
        }
    }

    /**
     * These Class fields are null until first use, when the ternary at each call site fills them.
     * Being static, they are shared by every instance of this stub.
     */
    static Class removeExceptionClass;
    static Class ejbHomeClass;
    static Class ejbMetaDataClass;
    static Class homeHandleClass;
    static Class queryClass;
    static Class createExceptionClass;
    static Class queryHomeClass;
}
