/*
 * Client-side RMI-IIOP stub for FactManagerHome that forwards each home method either straight to
 * the servant, when it lives in the same ORB, or as a marshalled CORBA request named by its
 * operation string. On the local path, arguments, results and thrown exceptions are passed through
 * Util.copyObject so caller and servant get value semantics as with a remote call, and every
 * _servant_preinvoke is matched by _servant_postinvoke in a finally block. On the remote path the
 * reply stream is released in finally, declared EJB exceptions are recognised by their repository
 * id, and CORBA SystemExceptions are mapped to RemoteException types. Class objects needed for
 * these calls are resolved lazily through class$ and cached in static fields.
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
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _FactManagerHome_Stub extends Stub implements FactManagerHome
{
    /**
     * Repository ids reported by _ids(), most-derived interface first, then the EJBHome base; the
     * ORB compares against these when checking or narrowing the stub's type.
     */
    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FactManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    public _FactManagerHome_Stub()
    {
    }

    /**
     * Returns the shared static array itself, so a caller that modifies it changes the ids seen by
     * every instance of this stub.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    // Looks up a class by name for the lazily cached class fields below.
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Rethrown as an Error so the inline lazy-initialisation expressions that call this
            // helper need no checked-exception handling.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Obtains a FactManager from the home; the only method here whose result is an object
     * reference read with read_Object, while the others use read_value or read_abstract_interface
     * or return nothing.
     */
    public FactManager create()
        throws CreateException, RemoteException
    {
        // isLocal is true when the servant lives in this same ORB, allowing a direct Java call
        // that skips marshalling.
        if(Util.isLocal(this))
        {
            // Asks the ORB for the servant, checked against FactManagerHome; a null result means
            // local dispatch is not available for this call.
            ServantObject servantobject = _servant_preinvoke("create", (class$com$sas$solutions$odcs$client$services$ejb$FactManagerHome == null ? (class$com$sas$solutions$odcs$client$services$ejb$FactManagerHome = class$("com.ralnoro.solutions.odcs.client.services.ejb.FactManagerHome")) : class$com$sas$solutions$odcs$client$services$ejb$FactManagerHome));
            // Calling create() again re-runs the isLocal test, so the request can end up on the
            // remote path below.
            if(servantobject == null)
                return create();
            Throwable throwable = null;
            try
            {
                try
                {
                    // The returned reference is copied through the ORB so the caller receives what
                    // a remote call would have given it.
                    FactManager factmanager = (FactManager)Util.copyObject(((FactManagerHome)servantobject.servant).create(), _orb());
                    return factmanager;
                }
                catch(Throwable ex)
                {
                    throwable = ex;
                }
                // The exception is copied too, then CreateException is rethrown as declared and
                // anything else is handed to Util.wrapException.
                throwable = (Throwable)Util.copyObject(throwable, _orb());
                if(throwable instanceof CreateException)
                    throw (CreateException)throwable;
                else
                    throw Util.wrapException(throwable);
            }
            finally
            {
                // Runs whether the servant call returned or threw, keeping each preinvoke paired
                // with one postinvoke.
                _servant_postinvoke(servantobject);
            }
        }
        try
        {
            InputStream inputstream = null;
            try
            {
                // The true flag asks for a response, so _invoke waits for and returns the reply
                // stream.
                inputstream = (InputStream)_invoke(_request("create", true));
                FactManager factmanager = (FactManager)inputstream.read_Object((class$com$sas$solutions$odcs$client$services$ejb$FactManager == null ? (class$com$sas$solutions$odcs$client$services$ejb$FactManager = class$("com.ralnoro.solutions.odcs.client.services.ejb.FactManager")) : class$com$sas$solutions$odcs$client$services$ejb$FactManager));
                return factmanager;
            }
            catch(ApplicationException applicationexception)
            {
                // An ApplicationException carries a user exception whose stream begins with its
                // repository id; only the CreateException id is mapped back to the declared type,
                // and any other id becomes UnexpectedException with the id as message.
                inputstream = (InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                if(s.equals("IDL:javax/ejb/CreateEx:1.0"))
                    throw (CreateException)inputstream.read_value((class$javax$ejb$CreateException == null ? (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")) : class$javax$ejb$CreateException));
                throw new UnexpectedException(s);
            }
            catch(RemarshalException remarshalexception)
            {
                // RemarshalException means the ORB wants the request sent again; create() restarts
                // from the isLocal check.
                return create();
            }
            finally
            {
                // Released in finally so the reply is returned to the ORB whether the call
                // succeeded, threw or was retried.
                _releaseReply(inputstream);
            }
        }
        catch(SystemException systemexception)
        {
            // CORBA system exceptions are mapped to RemoteException types so callers see the Java
            // RMI contract.
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Reads the home's metadata; the operation name follows the RMI-IDL getter mapping, in which a
     * getX method becomes a _get_ attribute operation.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        if(Util.isLocal(this))
        {
            // The servant is checked against EJBHome because this method comes from that interface
            // rather than from FactManagerHome.
            ServantObject servantobject = _servant_preinvoke("_get_EJBMetaData", (class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome));
            if(servantobject == null)
                return getEJBMetaData();
            Throwable throwable = null;
            try
            {
                try
                {
                    EJBMetaData ejbmetadata = (EJBMetaData)Util.copyObject(((EJBHome)servantobject.servant).getEJBMetaData(), _orb());
                    return ejbmetadata;
                }
                catch(Throwable ex)
                {
                    throwable = ex;
                }
                // Only RemoteException is declared here, so every servant failure is copied and
                // then passed to wrapException.
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
        try
        {
            InputStream inputstream = null;
            try
            {
                inputstream = (InputStream)_invoke(_request("_get_EJBMetaData", true));
                // Metadata arrives as a value type, so read_value rebuilds a local object rather
                // than a reference.
                EJBMetaData ejbmetadata = (EJBMetaData)inputstream.read_value((class$javax$ejb$EJBMetaData == null ? (class$javax$ejb$EJBMetaData = class$("javax.ejb.EJBMetaData")) : class$javax$ejb$EJBMetaData));
                return ejbmetadata;
            }
            catch(ApplicationException applicationexception)
            {
                inputstream = (InputStream)applicationexception.getInputStream();
                // No user exceptions are declared for this operation, so any id read here is
                // reported as UnexpectedException.
                String s = inputstream.read_string();
                throw new UnexpectedException(s);
            }
            catch(RemarshalException remarshalexception)
            {
                return getEJBMetaData();
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same local-then-remote pattern as getEJBMetaData, under the _get_homeHandle attribute
     * operation.
     */
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if(Util.isLocal(this))
        {
            ServantObject servantobject = _servant_preinvoke("_get_homeHandle", (class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome));
            if(servantobject == null)
                return getHomeHandle();
            Throwable throwable = null;
            try
            {
                try
                {
                    HomeHandle homehandle = (HomeHandle)Util.copyObject(((EJBHome)servantobject.servant).getHomeHandle(), _orb());
                    return homehandle;
                }
                catch(Throwable ex)
                {
                    throwable = ex;
                }
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
        try
        {
            InputStream inputstream = null;
            try
            {
                inputstream = (InputStream)_invoke(_request("_get_homeHandle", true));
                // HomeHandle is an abstract interface, so the reply may carry either an object
                // reference or a value, and read_abstract_interface reads either form.
                HomeHandle homehandle = (HomeHandle)inputstream.read_abstract_interface((class$javax$ejb$HomeHandle == null ? (class$javax$ejb$HomeHandle = class$("javax.ejb.HomeHandle")) : class$javax$ejb$HomeHandle));
                return homehandle;
            }
            catch(ApplicationException applicationexception)
            {
                inputstream = (InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                throw new UnexpectedException(s);
            }
            catch(RemarshalException remarshalexception)
            {
                return getHomeHandle();
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Removes by primary key; the operation name carries the parameter type to tell it apart from
     * the overloaded remove(Handle).
     */
    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        if(Util.isLocal(this))
        {
            ServantObject servantobject = _servant_preinvoke("remove__java_lang_Object", (class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome));
            if(servantobject == null)
            {
                // The explicit return after the re-entrant call stops the local try block from
                // running with a null servant.
                remove(obj);
                return;
            }
            Throwable throwable = null;
            try
            {
                try
                {
                    // The key is copied before the servant sees it so the servant cannot alter the
                    // caller's object.
                    Object objCopy = Util.copyObject(obj, _orb());
                    ((EJBHome)servantobject.servant).remove(objCopy);
                    return;
                }
                catch(Throwable ex)
                {
                    throwable = ex;
                }
                throwable = (Throwable)Util.copyObject(throwable, _orb());
                if(throwable instanceof RemoveException)
                    throw (RemoveException)throwable;
                else
                    throw Util.wrapException(throwable);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
        try
        {
            InputStream inputstream = null;
            try
            {
                OutputStream outputstream = _request("remove__java_lang_Object", true);
                // writeAny sends the key as a CORBA any, because its static type is Object and the
                // receiver needs the runtime type to unmarshal it.
                Util.writeAny(outputstream, obj);
                // The result is void, so no reply is read and inputstream stays null unless a user
                // exception supplies a stream.
                _invoke(outputstream);
            }
            catch(ApplicationException applicationexception)
            {
                inputstream = (InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException)inputstream.read_value((class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException));
                throw new UnexpectedException(s);
            }
            catch(RemarshalException remarshalexception)
            {
                // The retried call's outcome stands as the result; control then falls through to
                // release the reply.
                remove(obj);
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Handle overload of remove, sharing the RemoveException mapping with remove(Object) but
     * marshalling its argument differently.
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        if(Util.isLocal(this))
        {
            ServantObject servantobject = _servant_preinvoke("remove__javax_ejb_Handle", (class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome));
            if(servantobject == null)
            {
                remove(handle);
                return;
            }
            Throwable throwable = null;
            try
            {
                try
                {
                    // The handle is copied for the same reason as the key in remove(Object).
                    Handle handleCopy = (Handle)Util.copyObject(handle, _orb());
                    ((EJBHome)servantobject.servant).remove(handleCopy);
                    return;
                }
                catch(Throwable ex)
                {
                    throwable = ex;
                }
                throwable = (Throwable)Util.copyObject(throwable, _orb());
                if(throwable instanceof RemoveException)
                    throw (RemoveException)throwable;
                else
                    throw Util.wrapException(throwable);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
        try
        {
            InputStream inputstream = null;
            try
            {
                OutputStream outputstream = _request("remove__javax_ejb_Handle", true);
                // The handle is written as an abstract interface, the same form getHomeHandle uses
                // to read handles.
                Util.writeAbstractObject(outputstream, handle);
                _invoke(outputstream);
            }
            catch(ApplicationException applicationexception)
            {
                inputstream = (InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException)inputstream.read_value((class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException));
                throw new UnexpectedException(s);
            }
            catch(RemarshalException remarshalexception)
            {
                // Retried through the full method, including the isLocal check, after the ORB asks
                // for a remarshal.
                remove(handle);
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Lazily filled Class caches used by the inline null checks above; if two threads race, each
     * resolves the same class and stores the same value.
     */
    static Class class$com$sas$solutions$odcs$client$services$ejb$FactManagerHome;
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBMetaData;
    static Class class$javax$ejb$HomeHandle;
    static Class class$com$sas$solutions$odcs$client$services$ejb$FactManager;
    static Class class$javax$ejb$CreateException;
    static Class class$javax$ejb$RemoveException;
}
