/*
 * Client-side RMI-IIOP stub for the ODCSProxyHome remote home interface: each public method
 * forwards one home operation either over the ORB or straight to a servant in the same process. On
 * the remote path a method opens a request by operation name, marshals arguments, invokes, and
 * unmarshals the reply or a declared application exception by its repository id. On the local path
 * it brackets a direct servant call with _servant_preinvoke and _servant_postinvoke, copying
 * arguments, results and exceptions with Util.copyObject. All methods share the tids id list and a
 * set of static Class fields filled lazily through class$.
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

/**
 * The inherited Stub base supplies _request, _invoke, _releaseReply, _servant_preinvoke and _orb.
 * These only work once an ORB delegate is attached, so an instance made with the bare constructor
 * cannot make calls until it is connected.
 */
public class _ODCSProxyHome_Stub extends Stub
    implements ODCSProxyHome
{

    /**
     * The ORB uses these repository ids to answer type checks when narrowing a reference. The
     * shared static array itself is returned, so a caller that changes its entries changes them
     * for every instance.
     */
    public String[] _ids()
    {
        return tids;
    }

    public _ODCSProxyHome_Stub()
    {
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError so the
     * lookup can sit inside expressions. Callers store the result in the static Class fields and
     * call this only while a field is still null.
     */
    static Class class$(String s)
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

    public ODCSProxy create()
        throws CreateException, RemoteException
    {
        // Retries when the ORB asks for remarshalling or the local servant is unavailable
        while(true)
        {
            // Util.isLocal is true only when the target servant lives in this ORB's process, where
            // the call can skip marshalling.
            if(!Util.isLocal(this))
            {
                // Declared outside the try so the finally block can release whatever reply stream
                // was obtained. It stays null if _invoke fails before a reply arrives, and null is
                // then passed to _releaseReply.
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = null;
                    // The true flag asks for a reply, which is needed to get the created reference
                    // or an exception back.
                    outputstream = _request("create", true);
                    inputstream = (InputStream)_invoke(outputstream);
                    // Passing the expected interface lets the ORB return a reference that can be
                    // cast to ODCSProxy.
                    ODCSProxy odcsproxy = (ODCSProxy)inputstream.read_Object(class$com$sas$solutions$metric$ejb$interfaces$ODCSProxy != null ? class$com$sas$solutions$metric$ejb$interfaces$ODCSProxy : (class$com$sas$solutions$metric$ejb$interfaces$ODCSProxy = class$("com.ralnoro.solutions.metric.ejb.interfaces.ODCSProxy")));
                    return odcsproxy;
                }
                catch(ApplicationException applicationexception)
                {
                    // For an application exception, the reply stream starts with the exception's
                    // repository id string, followed by its value.
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    // Only the CreateException id is recognised here. Any other id is reported as
                    // UnexpectedException with the id string as its message.
                    if(s.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)inputstream.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception)
                {
                    // Restarts the loop from the isLocal check, so a completely new request is
                    // built rather than reusing the old stream.
                    continue;
                }
                catch(SystemException systemexception)
                {
                    // Converts the CORBA system exception into the matching java.rmi
                    // RemoteException subclass, which is what callers of a remote interface
                    // expect.
                    throw Util.mapSystemException(systemexception);
                }
                finally
                {
                    // Runs on return, on every exception and before a remarshal retry, so each
                    // reply stream is released exactly once per attempt.
                    _releaseReply(inputstream);
                }
            }
            // The second argument is the interface the servant must implement for this operation.
            // A null result means local dispatch is unavailable right now, and looping back
            // re-tests isLocal, so the call may then go remote instead.
            ServantObject servantobject = _servant_preinvoke("create", class$com$sas$solutions$metric$ejb$interfaces$ODCSProxyHome != null ? class$com$sas$solutions$metric$ejb$interfaces$ODCSProxyHome : (class$com$sas$solutions$metric$ejb$interfaces$ODCSProxyHome = class$("com.ralnoro.solutions.metric.ejb.interfaces.ODCSProxyHome")));
            if(servantobject == null)
                continue;
            try
            {
                // The result is copied through the ORB so the caller and the bean share no mutable
                // state, as pass-by-value remote semantics require.
                ODCSProxy odcsproxy1 = (ODCSProxy)Util.copyObject(((ODCSProxyHome)servantobject.servant).create(), _orb());
                return odcsproxy1;
            }
            catch(Throwable throwable2)
            {
                // The thrown exception is copied as well. Only the declared CreateException is
                // rethrown as is; anything else goes through wrapException to become the
                // client-side exception type.
                Throwable throwable3 = (Throwable)Util.copyObject(throwable2, _orb());
                if(throwable3 instanceof CreateException)
                    throw (CreateException)throwable3;
                throw Util.wrapException(throwable3);
            }
            finally
            {
                // Pairs with the successful _servant_preinvoke and runs even when the servant
                // throws.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Follows the same remote-then-local loop as create. This operation declares no application
     * exceptions, so any application exception reply ends in UnexpectedException.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = null;
                    // The getter is sent as an attribute read, hence the _get_ prefix instead of
                    // the method name.
                    outputstream = _request("_get_EJBMetaData", true);
                    inputstream = (InputStream)_invoke(outputstream);
                    // read_value is used because the metadata travels as a serialized value, not
                    // as an object reference.
                    EJBMetaData ejbmetadata = (EJBMetaData)inputstream.read_value(class$javax$ejb$EJBMetaData != null ? class$javax$ejb$EJBMetaData : (class$javax$ejb$EJBMetaData = class$("javax.ejb.EJBMetaData")));
                    return ejbmetadata;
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
            // The servant is checked against EJBHome because this method comes from that
            // interface, not from ODCSProxyHome.
            ServantObject servantobject = _servant_preinvoke("_get_EJBMetaData", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
            if(servantobject == null)
                continue;
            try
            {
                EJBMetaData ejbmetadata1 = (EJBMetaData)Util.copyObject(((EJBHome)servantobject.servant).getEJBMetaData(), _orb());
                return ejbmetadata1;
            }
            catch(Throwable throwable1)
            {
                Throwable throwable = (Throwable)Util.copyObject(throwable1, _orb());
                throw Util.wrapException(throwable);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = null;
                    outputstream = _request("_get_homeHandle", true);
                    inputstream = (InputStream)_invoke(outputstream);
                    // read_abstract_interface accepts either form an abstract interface may take
                    // on the wire: an object reference or a value.
                    HomeHandle homehandle = (HomeHandle)inputstream.read_abstract_interface(class$javax$ejb$HomeHandle != null ? class$javax$ejb$HomeHandle : (class$javax$ejb$HomeHandle = class$("javax.ejb.HomeHandle")));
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
            ServantObject servantobject = _servant_preinvoke("_get_homeHandle", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
            if(servantobject == null)
                continue;
            try
            {
                HomeHandle homehandle1 = (HomeHandle)Util.copyObject(((EJBHome)servantobject.servant).getHomeHandle(), _orb());
                return homehandle1;
            }
            catch(Throwable throwable1)
            {
                Throwable throwable = (Throwable)Util.copyObject(throwable1, _orb());
                throw Util.wrapException(throwable);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * This overload and remove(Handle) share one Java name, so each operation name carries its
     * parameter type as a suffix to tell them apart on the wire.
     */
    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = null;
                    outputstream = _request("remove__java_lang_Object", true);
                    // The declared type is Object, so writeAny writes type information along with
                    // the value for the server to rebuild it.
                    Util.writeAny(outputstream, obj);
                    // The reply carries no result, so it is never read; inputstream stays null and
                    // finally releases nothing.
                    _invoke(outputstream);
                    return;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)inputstream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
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
            ServantObject servantobject = _servant_preinvoke("remove__java_lang_Object", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
            if(servantobject == null)
                continue;
            try
            {
                // The argument is copied before the local call so the bean cannot change the
                // caller's object.
                Object obj1 = Util.copyObject(obj, _orb());
                ((EJBHome)servantobject.servant).remove(obj1);
                return;
            }
            catch(Throwable throwable2)
            {
                Throwable throwable3 = (Throwable)Util.copyObject(throwable2, _orb());
                if(throwable3 instanceof RemoveException)
                    throw (RemoveException)throwable3;
                throw Util.wrapException(throwable3);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = null;
                    outputstream = _request("remove__javax_ejb_Handle", true);
                    // Handle is an abstract interface, so it is written as either a reference or a
                    // value, matching read_abstract_interface on the other side.
                    Util.writeAbstractObject(outputstream, handle);
                    _invoke(outputstream);
                    return;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)inputstream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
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
            ServantObject servantobject = _servant_preinvoke("remove__javax_ejb_Handle", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
            if(servantobject == null)
                continue;
            try
            {
                // Copied for the same reason as the argument in remove(Object): the local bean
                // must not share the caller's instance.
                Handle handle1 = (Handle)Util.copyObject(handle, _orb());
                ((EJBHome)servantobject.servant).remove(handle1);
                return;
            }
            catch(Throwable throwable2)
            {
                Throwable throwable3 = (Throwable)Util.copyObject(throwable2, _orb());
                if(throwable3 instanceof RemoveException)
                    throw (RemoveException)throwable3;
                throw Util.wrapException(throwable3);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * The most-derived interface id comes first, followed by the inherited EJBHome id.
     */
    private static final String tids[] = {
        "RMI:com.ralnoro.solutions.metric.ejb.interfaces.ODCSProxyHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    /**
     * Each of these Class fields is null until the first call that needs it, and class$ fills it
     * then. Later calls reuse the cached Class.
     */
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBMetaData;
    static Class class$javax$ejb$HomeHandle;
    static Class class$com$sas$solutions$metric$ejb$interfaces$ODCSProxy;
    static Class class$javax$ejb$CreateException;
    static Class class$com$sas$solutions$metric$ejb$interfaces$ODCSProxyHome;
}
