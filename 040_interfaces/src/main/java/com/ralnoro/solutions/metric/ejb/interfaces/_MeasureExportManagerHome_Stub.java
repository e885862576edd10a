/*
 * Client-side RMI-IIOP proxy for the MeasureExportManagerHome interface and the EJBHome methods it
 * inherits, so a caller can create and remove beans and read metadata through CORBA. Each public
 * method follows the same pattern: if Util.isLocal reports the target is remote, it marshals a
 * request under a fixed operation name, invokes it, and unmarshals the result or the exception.
 * Otherwise it runs the servant in-process and copies arguments, results and exceptions through
 * the ORB. The operation sends its request again when the ORB raises RemarshalException, and
 * retries when no local servant is returned. Class objects used for unmarshalling are looked up
 * once by name and cached in static fields shared by all instances.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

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

public class _MeasureExportManagerHome_Stub extends Stub
    implements MeasureExportManagerHome
{

    public String[] _ids()
    {
        return __ids;
    }

    /**
     * Repository IDs this object claims to support, most specific interface first and then the
     * EJBHome base. The ORB matches these when it narrows or type-checks a reference.
     */
    private static final String __ids[] = {
        "RMI:com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    public _MeasureExportManagerHome_Stub()
    {
    }

    /**
     * Resolves a class by name through Class.forName. It rethrows ClassNotFoundException as
     * NoClassDefFoundError, an unchecked Error, so callers in the stub methods need not declare a
     * checked exception.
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

    public MeasureExportManager create()
        throws CreateException, RemoteException
    {
        do
        {
            do
            {
                // Remote branch: isLocal is false when the target lives in another ORB or process,
                // so the call must go over the wire.
                if(!Util.isLocal(this))
                {
                    InputStream inputstream = null;
                    try
                    {
                        // The true flag asks for a reply; the operation name must match the one
                        // the server-side skeleton dispatches on.
                        OutputStream outputstream = _request("create", true);
                        inputstream = (InputStream)_invoke(outputstream);
                        // read_Object is given the MeasureExportManager class so the returned
                        // reference is narrowed to that interface. The class is resolved on the
                        // first call and reused after that.
                        return (MeasureExportManager)inputstream.read_Object(measureExportManagerClass != null ? measureExportManagerClass : (measureExportManagerClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager")));
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        // A user exception's reply body begins with its repository ID string, and
                        // the exception value follows it. The ID decides which declared exception
                        // to rebuild.
                        String s = inputstream.read_string();
                        // Only CreateException is declared by create(), so any other ID surfaces
                        // as java.rmi.UnexpectedException carrying that ID as its message.
                        if(s.equals("IDL:javax/ejb/CreateEx:1.0"))
                            throw (CreateException)inputstream.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
                        else
                            throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // The ORB asks for the request to be sent again; continue restarts the
                        // loop, re-checking locality and building a fresh request. The finally
                        // block still runs first.
                        continue;
                    }
                    catch(SystemException systemexception)
                    {
                        // CORBA system exceptions are translated into java.rmi.RemoteException
                        // subclasses so callers see the exception types the interface declares.
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        // Runs on every exit from the remote branch (return, throw or retry) so
                        // the reply stream is handed back to the ORB.
                        _releaseReply(inputstream);
                    }
                }
                // Local branch: asks the ORB for the in-process servant, passing the interface
                // class that declares create so the ORB can check the servant type.
                ServantObject servantobject = _servant_preinvoke("create", measureExportManagerHomeClass != null ? measureExportManagerHomeClass : (measureExportManagerHomeClass = loadClass("com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManagerHome")));
                // A null servant means the in-process call cannot be made right now; the loop then
                // repeats from the isLocal check instead of failing.
                if(servantobject != null)
                    try
                    {
                        // The result is copied through the ORB so the caller gets by-value
                        // semantics, as it would over a real remote call, rather than sharing the
                        // bean's object.
                        return (MeasureExportManager)Util.copyObject(((MeasureExportManagerHome)servantobject.servant).create(), _orb());
                    }
                    catch(Throwable throwable)
                    {
                        // Exceptions are copied for the same reason. A declared CreateException is
                        // rethrown as is, and anything else is wrapped by Util.wrapException into
                        // a RemoteException or unchecked form.
                        Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                        if(throwable1 instanceof CreateException)
                            throw (CreateException)throwable1;
                        else
                            throw Util.wrapException(throwable1);
                    }
                    finally
                    {
                        // Every successful _servant_preinvoke must be matched by this call,
                        // whether the invocation returns or throws.
                        _servant_postinvoke(servantobject);
                    }
            } while(true);
        } while(true);
    }

    /**
     * Returns the bean's metadata, taking the same remote-or-local path as create. There is no
     * declared application exception, so every user exception from the server becomes
     * UnexpectedException.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        do
        {
            do
            {
                if(!Util.isLocal(this))
                {
                    InputStream inputstream = null;
                    try
                    {
                        // The operation name uses the _get_ prefix that RMI-IIOP gives to
                        // property-style getters.
                        OutputStream outputstream = _request("_get_EJBMetaData", true);
                        inputstream = (InputStream)_invoke(outputstream);
                        // EJBMetaData travels as a serializable value type, so it is read with
                        // read_value rather than as an object reference.
                        return (EJBMetaData)inputstream.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        continue;
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                // The preinvoke class is EJBHome here, not the specific home, because
                // getEJBMetaData is declared on EJBHome.
                ServantObject servantobject = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                if(servantobject != null)
                    try
                    {
                        return (EJBMetaData)Util.copyObject(((EJBHome)servantobject.servant).getEJBMetaData(), _orb());
                    }
                    catch(Throwable throwable)
                    {
                        Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                        throw Util.wrapException(throwable1);
                    }
                    finally
                    {
                        _servant_postinvoke(servantobject);
                    }
            } while(true);
        } while(true);
    }

    /**
     * Returns a handle that can later re-obtain this home, by the same remote-or-local path.
     */
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        do
        {
            do
            {
                if(!Util.isLocal(this))
                {
                    InputStream inputstream = null;
                    try
                    {
                        OutputStream outputstream = _request("_get_homeHandle", true);
                        inputstream = (InputStream)_invoke(outputstream);
                        // HomeHandle is read as an abstract interface because on the wire it may
                        // arrive either as an object reference or as a value.
                        return (HomeHandle)inputstream.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        continue;
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                ServantObject servantobject = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                if(servantobject != null)
                    try
                    {
                        return (HomeHandle)Util.copyObject(((EJBHome)servantobject.servant).getHomeHandle(), _orb());
                    }
                    catch(Throwable throwable)
                    {
                        Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                        throw Util.wrapException(throwable1);
                    }
                    finally
                    {
                        _servant_postinvoke(servantobject);
                    }
            } while(true);
        } while(true);
    }

    /**
     * Removes a bean identified by its primary key. On the server, RemoveException is the only
     * exception rebuilt with its declared type.
     */
    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        do
        {
            do
            {
                if(!Util.isLocal(this))
                {
                    InputStream inputstream = null;
                    try
                    {
                        // The operation name carries the parameter type so the server can tell
                        // this overload apart from remove(Handle).
                        OutputStream outputstream = _request("remove__java_lang_Object", true);
                        // The key has static type Object, so it is marshalled as a CORBA any,
                        // which carries its own type information.
                        Util.writeAny(outputstream, obj);
                        _invoke(outputstream);
                        return;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                            throw (RemoveException)inputstream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                        else
                            throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        continue;
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                ServantObject servantobject = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                if(servantobject != null)
                    try
                    {
                        // The key is copied before the servant sees it, so the servant cannot
                        // change the caller's object.
                        Object obj1 = Util.copyObject(obj, _orb());
                        ((EJBHome)servantobject.servant).remove(obj1);
                        return;
                    }
                    catch(Throwable throwable)
                    {
                        Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                        if(throwable1 instanceof RemoveException)
                            throw (RemoveException)throwable1;
                        else
                            throw Util.wrapException(throwable1);
                    }
                    finally
                    {
                        _servant_postinvoke(servantobject);
                    }
            } while(true);
        } while(true);
    }

    /**
     * Removes a bean identified by its handle, with the same exception mapping as the primary-key
     * overload.
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        do
        {
            do
            {
                if(!Util.isLocal(this))
                {
                    InputStream inputstream = null;
                    try
                    {
                        OutputStream outputstream = _request("remove__javax_ejb_Handle", true);
                        // Handle is written as an abstract object, so it goes on the wire either
                        // as a reference or as a value, matching how the server reads it.
                        Util.writeAbstractObject(outputstream, handle);
                        _invoke(outputstream);
                        return;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (InputStream)applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                            throw (RemoveException)inputstream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                        else
                            throw new UnexpectedException(s);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        continue;
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                ServantObject servantobject = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                if(servantobject != null)
                    try
                    {
                        // The handle is copied before the in-process call, so the servant works on
                        // its own instance, as it would over the wire.
                        Handle handle1 = (Handle)Util.copyObject(handle, _orb());
                        ((EJBHome)servantobject.servant).remove(handle1);
                        return;
                    }
                    catch(Throwable throwable)
                    {
                        Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                        if(throwable1 instanceof RemoveException)
                            throw (RemoveException)throwable1;
                        else
                            throw Util.wrapException(throwable1);
                    }
                    finally
                    {
                        _servant_postinvoke(servantobject);
                    }
            } while(true);
        } while(true);
    }

    /**
     * Per-class caches filled by loadClass on first use in the methods above; each use checks for
     * null and assigns inline, so later calls skip the lookup.
     */
    static Class removeExceptionClass;
    static Class ejbHomeClass;
    static Class ejbMetaDataClass;
    static Class homeHandleClass;
    static Class measureExportManagerClass;
    static Class createExceptionClass;
    static Class measureExportManagerHomeClass;

}
