/*
 * Client-side RMI-IIOP stub for the CacheManager home: each method either marshals a CORBA request
 * to a remote home or calls a servant in this ORB directly. Every method first asks Util.isLocal;
 * on the remote path it writes the operation name and arguments, invokes, and reads the reply,
 * maps application exceptions by repository id, resends on RemarshalException, and always releases
 * the reply. On the local path it takes the servant from _servant_preinvoke and copies arguments,
 * results and exceptions with Util.copyObject so callers keep pass-by-value behaviour. Class
 * objects needed for reading values are resolved once through class$ and cached in static fields.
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
 * Implements CacheManagerHome by extending the CORBA Stub, so the ORB supplies the delegate that
 * the _request, _invoke and _servant_* calls rely on.
 */
public class _CacheManagerHome_Stub
        extends Stub
        implements CacheManagerHome {

    /**
     * Repository ids reported by _ids(): the first for this home interface, the second for
     * EJBHome, which it extends.
     */
    private static final String[]           _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};

    /**
     * The ORB's type checks, such as _is_a and narrowing, consult these ids, so the order and
     * spelling must match the remote type.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so it can sit inside
     * the lazy field expressions, which store the result and skip Class.forName on later calls.
     */
    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    @Override
	public CacheManager create()
        throws CreateException, RemoteException {
        // False when the target lives outside this ORB, so the call must go over the wire.
        if (!Util.isLocal(this)) {
            try {
                InputStream inputstream = null;
                try {
                    // The true flag asks for a reply; "create" is the operation name the server
                    // dispatches on.
                    OutputStream outputstream = _request("create", true);
                    inputstream = (InputStream)_invoke(outputstream);
                    // Passing the class lets read_Object narrow the returned reference to a
                    // CacheManager stub.
                    CacheManager cachemanager1 = (CacheManager)inputstream.read_Object(class$com$sas$solutions$odcs$client$services$ejb$CacheManager != null ? class$com$sas$solutions$odcs$client$services$ejb$CacheManager : (class$com$sas$solutions$odcs$client$services$ejb$CacheManager = _CacheManagerHome_Stub.class$("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")));
                    return cachemanager1;
                } catch (ApplicationException applicationexception) {
                    // An ApplicationException carries a reply stream that begins with the
                    // repository id of the exception thrown on the server.
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    // Only the CreateException id is recognised and read back as a value; any
                    // other id becomes an UnexpectedException carrying that id.
                    if (s.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)inputstream.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                    throw new UnexpectedException(s);
                } catch (RemarshalException remarshalexception) {
                    // the ORB asks for the request to be sent again
                    CacheManager cachemanager = create();
                    return cachemanager;
                } finally {
                    // Runs on success and on every exception, so the reply stream is handed back
                    // to the ORB in all cases.
                    _releaseReply(inputstream);
                }
            } catch (SystemException systemexception) {
                // ORB-level failures reach callers as RemoteException subclasses, matching the
                // method's throws clause.
                throw Util.mapSystemException(systemexception);
            }
        }
        // Passing the expected type lets the ORB check that the local servant implements
        // CacheManagerHome before it is used.
        ServantObject servantobject = _servant_preinvoke("create", class$com$sas$solutions$odcs$client$services$ejb$CacheManagerHome != null ? class$com$sas$solutions$odcs$client$services$ejb$CacheManagerHome : (class$com$sas$solutions$odcs$client$services$ejb$CacheManagerHome = _CacheManagerHome_Stub.class$("com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome")));
        // A null servant means the local shortcut cannot be taken; calling create again repeats
        // the isLocal check and can take the remote path.
        if (servantobject == null)
            return create();
        try {
            // The returned reference is copied through the ORB so the caller sees the same
            // semantics as a remote call.
            CacheManager cachemanager2 = (CacheManager)Util.copyObject(((CacheManagerHome)servantobject.servant).create(), _orb());
            return cachemanager2;
        } catch (Throwable throwable) {
            // The exception is copied before rethrowing; a CreateException keeps its type, while
            // anything else goes through Util.wrapException.
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            if (throwable1 instanceof CreateException)
                throw (CreateException)throwable1;
            else
                throw Util.wrapException(throwable1);
        } finally {
            // Must pair with every successful _servant_preinvoke, including when the servant
            // throws.
            _servant_postinvoke(servantobject);
        }
    }
    @Override
	public EJBMetaData getEJBMetaData()
        throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream inputstream = null;
                try {
                    // The EJBMetaData getter is sent as the IDL attribute accessor
                    // "_get_EJBMetaData" rather than under its Java method name.
                    OutputStream outputstream = _request("_get_EJBMetaData", true);
                    inputstream = (InputStream)_invoke(outputstream);
                    // read_value is used because EJBMetaData travels by value, not as an object
                    // reference.
                    EJBMetaData ejbmetadata1 = (EJBMetaData)inputstream.read_value(class$javax$ejb$EJBMetaData != null ? class$javax$ejb$EJBMetaData : (class$javax$ejb$EJBMetaData = class$("javax.ejb.EJBMetaData")));
                    return ejbmetadata1;
                } catch (ApplicationException applicationexception) {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    // No checked application exception is declared here, so any repository id in
                    // the reply becomes an UnexpectedException.
                    throw new UnexpectedException(s);
                } catch (RemarshalException remarshalexception) {
                    EJBMetaData ejbmetadata = getEJBMetaData();
                    return ejbmetadata;
                } finally {
                    _releaseReply(inputstream);
                }
            } catch (SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            }
        }
        // The servant is checked against EJBHome, the interface that declares this method.
        ServantObject servantobject = _servant_preinvoke("_get_EJBMetaData", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = _CacheManagerHome_Stub.class$("javax.ejb.EJBHome")));
        if (servantobject == null)
            return getEJBMetaData();
        try {
            EJBMetaData ejbmetadata2 = (EJBMetaData)Util.copyObject(((EJBHome)servantobject.servant).getEJBMetaData(), _orb());
            return ejbmetadata2;
        } catch (Throwable throwable) {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(throwable1);
        } finally {
            _servant_postinvoke(servantobject);
        }
    }
    @Override
	public HomeHandle getHomeHandle()
        throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream inputstream = null;
                try {
                    // "_get_homeHandle" is the attribute accessor name that getHomeHandle maps to.
                    OutputStream outputstream = _request("_get_homeHandle", true);
                    inputstream = (InputStream)_invoke(outputstream);
                    // read_abstract_interface lets the HomeHandle arrive either as an object
                    // reference or as a value.
                    HomeHandle homehandle1 = (HomeHandle)inputstream.read_abstract_interface(class$javax$ejb$HomeHandle != null ? class$javax$ejb$HomeHandle : (class$javax$ejb$HomeHandle = class$("javax.ejb.HomeHandle")));
                    return homehandle1;
                } catch (ApplicationException applicationexception) {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    throw new UnexpectedException(s);
                } catch (RemarshalException remarshalexception) {
                    HomeHandle homehandle = getHomeHandle();
                    return homehandle;
                } finally {
                    _releaseReply(inputstream);
                }
            } catch (SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            }
        }
        ServantObject servantobject = _servant_preinvoke("_get_homeHandle", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = _CacheManagerHome_Stub.class$("javax.ejb.EJBHome")));
        if (servantobject == null)
            return getHomeHandle();
        try {
            HomeHandle homehandle2 = (HomeHandle)Util.copyObject(((EJBHome)servantobject.servant).getHomeHandle(), _orb());
            return homehandle2;
        } catch (Throwable throwable) {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(throwable1);
        } finally {
            _servant_postinvoke(servantobject);
        }
    }
    @Override
	public void remove(Object obj)
        throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream inputstream = null;
                try {
                    // The overloaded remove is sent with its parameter type in the operation name,
                    // which keeps it apart from remove(Handle).
                    OutputStream outputstream = _request("remove__java_lang_Object", true);
                    // writeAny marshals the untyped Object argument together with its type
                    // information.
                    Util.writeAny(outputstream, obj);
                    _invoke(outputstream);
                } catch (ApplicationException applicationexception) {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    // A RemoveException id is read back as a value and rethrown; any other id
                    // becomes an UnexpectedException.
                    if (s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)inputstream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    throw new UnexpectedException(s);
                } catch (RemarshalException remarshalexception) {
                    // The resend has no result to return, so control falls through to the return
                    // after the outer try.
                    remove(obj);
                } finally {
                    _releaseReply(inputstream);
                }
            } catch (SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            }
            return;
        }
        ServantObject servantobject = _servant_preinvoke("remove__java_lang_Object", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = _CacheManagerHome_Stub.class$("javax.ejb.EJBHome")));
        if (servantobject == null) {
            // As in create, a null servant sends the call back through the locality check.
            remove(obj);
            return;
        }
        try {
            // The argument is copied before the servant sees it, so changes the servant makes
            // cannot reach the caller's object.
            Object obj1 = Util.copyObject(obj, _orb());
            ((EJBHome)servantobject.servant).remove(obj1);
        } catch (Throwable throwable) {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            // Only a RemoveException is rethrown as itself; other throwables are wrapped, as the
            // throws clause requires.
            if (throwable1 instanceof RemoveException)
                throw (RemoveException)throwable1;
            else
                throw Util.wrapException(throwable1);
        } finally {
            _servant_postinvoke(servantobject);
        }
    }
    @Override
	public void remove(Handle handle)
        throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream inputstream = null;
                try {
                    // The Handle overload gets its own operation name so the server can tell the
                    // two remove methods apart.
                    OutputStream outputstream = _request("remove__javax_ejb_Handle", true);
                    // A Handle is an abstract interface, so it is written to allow either
                    // reference or value encoding.
                    Util.writeAbstractObject(outputstream, handle);
                    _invoke(outputstream);
                } catch (ApplicationException applicationexception) {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    if (s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)inputstream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    throw new UnexpectedException(s);
                } catch (RemarshalException remarshalexception) {
                    remove(handle);
                } finally {
                    _releaseReply(inputstream);
                }
            } catch (SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            }
            return;
        }
        ServantObject servantobject = _servant_preinvoke("remove__javax_ejb_Handle", class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = _CacheManagerHome_Stub.class$("javax.ejb.EJBHome")));
        if (servantobject == null) {
            remove(handle);
            return;
        }
        try {
            // The handle is copied for the same pass-by-value reason as the Object argument in the
            // other overload.
            Handle handle1 = (Handle)Util.copyObject(handle, _orb());
            ((EJBHome)servantobject.servant).remove(handle1);
        } catch (Throwable throwable) {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            if (throwable1 instanceof RemoveException)
                throw (RemoveException)throwable1;
            else
                throw Util.wrapException(throwable1);
        } finally {
            // Always releases the servant obtained above, whatever remove threw.
            _servant_postinvoke(servantobject);
        }
    }


     // lazily resolved class references
     static Class
         class$javax$ejb$RemoveException,
         class$javax$ejb$EJBHome,
         class$javax$ejb$EJBMetaData,
         class$javax$ejb$HomeHandle,
class$com$sas$solutions$odcs$client$services$ejb$CacheManager,
         class$javax$ejb$CreateException,
class$com$sas$solutions$odcs$client$services$ejb$CacheManagerHome;

}
