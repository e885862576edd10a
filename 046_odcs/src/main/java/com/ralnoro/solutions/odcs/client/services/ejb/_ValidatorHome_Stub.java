/*
 * Acts as the client-side proxy for the validator home over RMI-IIOP. Each home method either
 * sends a request to a remote object or, when the target lives in the same process, calls the
 * servant directly. On the remote path a method opens a request and writes any argument. It then
 * invokes, reads the reply with the reader that fits the result's kind, and turns user exceptions
 * into declared checked ones by their repository id. On the local path arguments, results and
 * thrown exceptions pass through Util.copyObject to keep pass-by-value behaviour, and the lazily
 * loaded static Class fields are shared by all methods.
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

/**
 * The repository ids from _ids tell the ORB which interfaces this reference supports.
 */
public class _ValidatorHome_Stub extends Stub implements ValidatorHome
{
    
    /**
     * Returns the shared static array itself; the most derived interface comes first, then
     * EJBHome.
     */
    public String[] _ids()
    {
        return _type_ids; 
    } 
    
    private static final String[] _type_ids = {
    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ValidatorHome:0000000000000000", 
    "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    
    /**
     * Each field starts null and is set by the ternaries in the methods on first need; once set it
     * is reused instead of being looked up again.
     */
    static Class removeExceptionClass;
    static Class ejbHomeClass;
    static Class ejbMetaDataClass;
    static Class homeHandleClass;
    static Class validatorClass;
    static Class createExceptionClass;
    static Class validatorHomeClass;
    
    /**
     * Resolves a class through Class.forName. A missing class surfaces as NoClassDefFoundError, an
     * unchecked Error, so no stub method has to declare ClassNotFoundException and none of their
     * catch clauses catches it.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s); 
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage()); 
        }
    }
    
    public Validator create()
        throws CreateException, RemoteException
    {
        // Util.isLocal asks the ORB whether the target is in this process; only when it is not
        // does the call go over the wire.
        if (!Util.isLocal(this))
        {
            try
            {
                // in stays null unless a reply or exception stream is obtained; finally releases
                // whichever one was obtained.
                InputStream in = null; 
                Validator validator;
                try
                {
                    // Passing true asks for a reply, which is needed because create returns a
                    // reference and can throw.
                    OutputStream _out = _request("create", true); 
                    in = (InputStream) _invoke(_out); 
                    // The result is a remote reference, so read_Object reads it as a Validator
                    // object rather than as a value.
                    validator = (Validator)in.read_Object(
                    (validatorClass != null) ? validatorClass : (validatorClass = loadClass(
                        "com.ralnoro.solutions.odcs.client.services.ejb.Validator"))); 
                }
                catch (ApplicationException applicationexception)
                {
                    in = (InputStream) applicationexception.getInputStream(); 
                    // A user exception reply begins with the exception's repository id. If it
                    // matches CreateException's IDL id, that exception is read and thrown; any
                    // other id becomes an UnexpectedException that carries the id.
                    String s_1 = in.read_string(); 
                    if (s_1.equals("IDL:javax/ejb/CreateEx:1.0")) 
                        throw (CreateException)in.read_value(
                        (createExceptionClass != null) ? createExceptionClass : (createExceptionClass = loadClass(
                            "javax.ejb.CreateException"))); 
                    else 
                        throw new UnexpectedException(s_1); 
                }
                catch (RemarshalException remarshalexception)
                {
                    // RemarshalException means the ORB wants the request sent again; the method
                    // calls itself, which opens a fresh request.
                    return create(); 
                }
                finally
                {
                    // Runs on success, failure and retry alike, so the reply stream is released
                    // before the result leaves the method.
                    _releaseReply(in); 
                }
                return validator; 
            }
            catch (SystemException systemexception)
            {
                // CORBA system exceptions are mapped to RemoteException subclasses, which fits the
                // throws clause.
                throw Util.mapSystemException(systemexception); 
            }
        }
        // Local path: the ORB returns the servant when it implements ValidatorHome. The operation
        // name must match the one used on the remote path.
        ServantObject so = _servant_preinvoke("create",
                (validatorHomeClass != null) ? validatorHomeClass : (validatorHomeClass = loadClass(
            "com.ralnoro.solutions.odcs.client.services.ejb.ValidatorHome"))); 
        // A null ServantObject means the servant cannot be used locally; calling create again
        // re-runs isLocal and may take the remote path.
        if (so == null)
            return create(); 
        try
        {
            // The result passes through copyObject, which copies values and connects remote
            // objects, so the caller does not share state with the servant.
            Validator validator = (Validator)Util.copyObject(((ValidatorHome) so.servant).create(), _orb());
            return validator; 
        }
        catch (Throwable throwable)
        {
            // The thrown object is passed through copyObject for the same reason. Only
            // CreateException is rethrown as itself; wrapException turns anything else into the
            // client-side exception.
            Throwable throwable_1 = (Throwable)Util.copyObject(throwable, _orb()); 
            if (throwable_1 instanceof CreateException)
                throw (CreateException)throwable_1; 
            else 
                throw Util.wrapException(throwable_1); 
        }
        finally
        {
            // Ends the local call started by _servant_preinvoke, whether the servant returned or
            // threw.
            _servant_postinvoke(so); 
        }
        
    }
    
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        if (!Util.isLocal(this))
        {
            try
            {
                InputStream in = null; 
                EJBMetaData ejbmetadata;
                try
                {
                    // Under the Java-to-IDL mapping, read-only home properties travel as _get_
                    // operations.
                    OutputStream _out = _request("_get_EJBMetaData", true); 
                    in = (InputStream) _invoke(_out); 
                    // EJBMetaData travels by value, so it is read with read_value.
                    ejbmetadata = (EJBMetaData)in.read_value((ejbMetaDataClass != null) ? ejbMetaDataClass
                            : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))); 
                }
                catch (ApplicationException applicationexception)
                {
                    in = (InputStream) applicationexception.getInputStream(); 
                    // Only RemoteException is declared, so every user exception id becomes an
                    // UnexpectedException.
                    String s = in.read_string(); 
                    throw new UnexpectedException(s); 
                }
                catch (RemarshalException remarshalexception)
                {
                    return getEJBMetaData(); 
                }
                finally
                {
                    _releaseReply(in); 
                }
                return ejbmetadata; 
            }
            catch (SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception); 
            }
        }
        // getEJBMetaData is declared on EJBHome, so the servant is requested as EJBHome. The
        // ejbHomeClass cache is shared with getHomeHandle and both remove methods.
        ServantObject so = _servant_preinvoke("_get_EJBMetaData", (ejbHomeClass != null) ? ejbHomeClass
                : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))); 
        if (so == null)
            return getEJBMetaData(); 
        try
        {
            EJBMetaData ejbmetadata = (EJBMetaData)Util.copyObject(((EJBHome) so.servant).getEJBMetaData(), _orb());
            return ejbmetadata; 
        }
        catch (Throwable throwable)
        {
            Throwable throwable_1 = (Throwable)Util.copyObject(throwable, _orb()); 
            throw Util.wrapException(throwable_1); 
        }
        finally
        {
            _servant_postinvoke(so); 
        }
        
    }
    
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if (!Util.isLocal(this))
        {
            try
            {
                InputStream in = null; 
                HomeHandle homehandle;
                try
                {
                    OutputStream _out = _request("_get_homeHandle", true); 
                    in = (InputStream) _invoke(_out); 
                    // HomeHandle is an abstract interface type that may arrive either as a
                    // reference or as a value, so it is read with read_abstract_interface.
                    homehandle = (HomeHandle)in.read_abstract_interface((homeHandleClass != null) ? homeHandleClass
                            : (homeHandleClass = loadClass("javax.ejb.HomeHandle"))); 
                }
                catch (ApplicationException applicationexception)
                {
                    in = (InputStream) applicationexception.getInputStream(); 
                    String s = in.read_string(); 
                    throw new UnexpectedException(s); 
                }
                catch (RemarshalException remarshalexception)
                {
                    return getHomeHandle(); 
                }
                finally
                {
                    _releaseReply(in); 
                }
                return homehandle; 
            }
            catch (SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception); 
            }
        }
        ServantObject so = _servant_preinvoke("_get_homeHandle", (ejbHomeClass != null) ? ejbHomeClass
                : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))); 
        if (so == null)
            return getHomeHandle(); 
        try
        {
            // The handle goes through copyObject so the caller gets its own instance, as on the
            // remote path.
            HomeHandle homehandle = (HomeHandle)Util.copyObject(((EJBHome) so.servant).getHomeHandle(), _orb());
            return homehandle; 
        }
        catch (Throwable throwable)
        {
            Throwable throwable_1 = (Throwable)Util.copyObject(throwable, _orb()); 
            throw Util.wrapException(throwable_1); 
        }
        finally
        {
            _servant_postinvoke(so); 
        }
        
    }
    
    public void remove(Object primaryKey)
        throws RemoteException, RemoveException
    {
        if (!Util.isLocal(this))
        {
            try
            {
                InputStream in = null; 
                try
                {
                    // The overloaded remove methods carry the parameter type in the operation
                    // name, so the server can tell the two apart.
                    OutputStream _out = _request("remove__java_lang_Object", true); 
                    // primaryKey is typed only as Object, so writeAny writes it as a CORBA any
                    // together with its type code.
                    Util.writeAny(_out, primaryKey); 
                    // No result is read, so the reply stream is not kept, and in stays null on
                    // success.
                    _invoke(_out); 
                }
                catch (ApplicationException applicationexception)
                {
                    in = (InputStream) applicationexception.getInputStream(); 
                    String s = in.read_string(); 
                    if (s.equals("IDL:javax/ejb/RemoveEx:1.0")) 
                        throw (RemoveException)in.read_value(
                        (removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass(
                            "javax.ejb.RemoveException"))); 
                    else 
                        throw new UnexpectedException(s); 
                }
                catch (RemarshalException remarshalexception)
                {
                    // After the retry returns, control passes through finally to the return below.
                    remove(primaryKey); 
                }
                finally
                {
                    _releaseReply(in); 
                }
                return; 
            }
            catch (SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception); 
            }
        }
        ServantObject so = _servant_preinvoke("remove__java_lang_Object",
                (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass(
            "javax.ejb.EJBHome"))); 
        if (so == null)
        {
            remove(primaryKey); 
            return; 
        }
        try
        {
            // The key is copied before the servant sees it, so the servant cannot alter the
            // caller's object.
            primaryKey = Util.copyObject(primaryKey, _orb()); 
            ((EJBHome) so.servant).remove(primaryKey); 
            return; 
        }
        catch (Throwable throwable)
        {
            Throwable throwable_2 = (Throwable)Util.copyObject(throwable, _orb()); 
            if (throwable_2 instanceof RemoveException)
                throw (RemoveException)throwable_2; 
            else 
                throw Util.wrapException(throwable_2); 
        }
        finally
        {
            _servant_postinvoke(so); 
        }
        
    }
    
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        if (!Util.isLocal(this))
        {
            try
            {
                InputStream in = null; 
                try
                {
                    OutputStream _out = _request("remove__javax_ejb_Handle", true); 
                    // Handle is an abstract interface, so writeAbstractObject sends it either as a
                    // reference or as a value.
                    Util.writeAbstractObject(_out, handle); 
                    _invoke(_out); 
                }
                catch (ApplicationException applicationexception)
                {
                    in = (InputStream) applicationexception.getInputStream(); 
                    String s = in.read_string(); 
                    if (s.equals("IDL:javax/ejb/RemoveEx:1.0")) 
                        throw (RemoveException)in.read_value(
                        (removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass(
                            "javax.ejb.RemoveException"))); 
                    else 
                        throw new UnexpectedException(s); 
                }
                catch (RemarshalException remarshalexception)
                {
                    remove(handle); 
                }
                finally
                {
                    _releaseReply(in); 
                }
                return; 
            }
            catch (SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception); 
            }
        }
        ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle",
                (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass(
            "javax.ejb.EJBHome"))); 
        if (so == null)
        {
            remove(handle); 
            return; 
        }
        try
        {
            // The handle is copied before the call for the same isolation reason as the primary
            // key.
            Handle handle_2 = (Handle)Util.copyObject(handle, _orb());
            ((EJBHome) so.servant).remove(handle_2); 
            return; 
        }
        catch (Throwable throwable)
        {
            // Only RemoveException goes back to the caller unchanged; any other throwable is
            // wrapped.
            Throwable throwable_3 = (Throwable)Util.copyObject(throwable, _orb()); 
            if (throwable_3 instanceof RemoveException)
                throw (RemoveException)throwable_3; 
            else 
                throw Util.wrapException(throwable_3); 
        }
        finally
        {
            _servant_postinvoke(so); 
        }
    }
    
}
