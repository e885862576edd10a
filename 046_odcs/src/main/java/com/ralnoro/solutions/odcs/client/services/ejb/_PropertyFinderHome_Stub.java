/*
 * Client-side RMI-IIOP proxy for a home interface that creates PropertyFinder objects and exposes
 * the standard EJBHome operations. Every method first asks Util.isLocal whether the target is
 * reachable as a remote object. The remote path builds a request, writes the arguments, invokes,
 * reads the reply, and maps application errors by their repository id. The local path gets the
 * servant with _servant_preinvoke and calls it directly. It copies arguments, results and
 * exceptions with Util.copyObject, so callers get the same by-value behaviour as a remote call.
 * The static Class fields are shared lazy caches used by all methods.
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

public class _PropertyFinderHome_Stub extends Stub implements PropertyFinderHome {
    /**
     * Repository ids reported by _ids(), with the most derived interface first and then EJBHome,
     * the interface it extends.
     */
    private static final String[] _type_ids = new String[]{"RMI:com.ralnoro.solutions.odcs.client.services.ejb.PropertyFinderHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};
    /**
     * Each Class cache starts null and is filled on first use by the conditional expressions in
     * the methods. Concurrent first uses can each call classForName, but they store the same
     * loaded class.
     */
    static Class removeExceptionClass;
    static Class ejbHomeClass;
    static Class ejbMetaDataClass;
    static Class homeHandleClass;
    static Class propertyFinderClass;
    static Class createExceptionClass;
    static Class propertyFinderHomeClass;

    /**
     * The ORB consults these ids when checking what type this object reference supports.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the lazy lookups can sit inside
     * expressions without try blocks. A missing class then escapes the calling method as
     * NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Remote branch returns the unmarshalled reference; local branch calls the servant's create
     * and returns a copied result.
     */
    public PropertyFinder create() throws CreateException, RemoteException {
        // When the delegate does not report a local servant, the call goes over the wire;
        // otherwise it falls through to the direct servant call.
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // The boolean true asks for a reply, which is needed to receive the new object
                    // or an exception.
                    OutputStream out = this._request("create", true);
                    in = (InputStream)this._invoke(out);
                    // read_Object reads an object reference and returns it typed for the
                    // PropertyFinder class.
                    PropertyFinder finder = (PropertyFinder)in.read_Object(propertyFinderClass != null ? propertyFinderClass : (propertyFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.PropertyFinder")));
                    return finder;
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    // An application error body starts with its repository id. Only the
                    // CreateException id is declared here, so any other id becomes an
                    // UnexpectedException carrying that id.
                    String id = in.read_string();
                    if (!id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw new UnexpectedException(id);
                    }

                    // The exception arrives as a value type and is rebuilt, then thrown as the
                    // declared checked exception.
                    throw (CreateException)in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
                } catch (RemarshalException e) {
                    // the ORB asked for the request to be sent again
                    return this.create();
                } finally {
                    // Hands the reply stream back to the ORB on every exit from the inner try,
                    // including after a retry or a thrown exception.
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                // CORBA system exceptions are converted to their RMI exception equivalents, so
                // callers only see the declared Java exception types.
                throw Util.mapSystemException(e);
            }
        }

        // A null result means the servant cannot be used locally. Calling create again repeats the
        // isLocal test, so the call can take the remote branch instead.
        ServantObject servantObject = this._servant_preinvoke("create", propertyFinderHomeClass != null ? propertyFinderHomeClass : (propertyFinderHomeClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.PropertyFinderHome")));
        if (servantObject == null) {
            return this.create();
        }

        PropertyFinder finder;
        try {
            finder = ((PropertyFinderHome)servantObject.servant).create();
            // The result is copied so the caller never shares state with the servant's returned
            // object, just as with a remote call.
            finder = (PropertyFinder)Util.copyObject(finder, this._orb());
            return finder;
        } catch (Throwable e) {
            // The thrown exception is copied as well. A CreateException is rethrown as itself;
            // anything else is passed through Util.wrapException to get its client-side form.
            Throwable copied = (Throwable)Util.copyObject(e, this._orb());
            if (copied instanceof CreateException) {
                throw (CreateException)copied;
            } else {
                throw Util.wrapException(copied);
            }
        } finally {
            // Must pair with every successful _servant_preinvoke, which is why it sits in finally.
            this._servant_postinvoke(servantObject);
        }
    }

    /**
     * Only RemoteException is declared, so every application exception id received here ends as
     * UnexpectedException.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = this._request("_get_EJBMetaData", true);
                    in = (InputStream)this._invoke(out);
                    // Metadata is passed by value, so it is read with read_value rather than as an
                    // object reference.
                    EJBMetaData data = (EJBMetaData)in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
                    return data;
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // the ORB asked for the request to be sent again
                    return this.getEJBMetaData();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        }

        // The method is declared on EJBHome, so the servant is requested for that interface rather
        // than PropertyFinderHome.
        ServantObject servantObject = this._servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
        if (servantObject == null) {
            return this.getEJBMetaData();
        }

        EJBMetaData data;
        try {
            data = ((EJBHome)servantObject.servant).getEJBMetaData();
            data = (EJBMetaData)Util.copyObject(data, this._orb());
            return data;
        } catch (Throwable e) {
            Throwable copied = (Throwable)Util.copyObject(e, this._orb());
            throw Util.wrapException(copied);
        } finally {
            this._servant_postinvoke(servantObject);
        }
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = this._request("_get_homeHandle", true);
                    in = (InputStream)this._invoke(out);
                    // A HomeHandle may be sent either as an object reference or as a value, so it
                    // is read as an abstract interface.
                    HomeHandle handle = (HomeHandle)in.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = classForName("javax.ejb.HomeHandle")));
                    return handle;
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // the ORB asked for the request to be sent again
                    return this.getHomeHandle();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        }

        ServantObject servantObject = this._servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
        if (servantObject == null) {
            return this.getHomeHandle();
        }

        HomeHandle handle;
        try {
            handle = ((EJBHome)servantObject.servant).getHomeHandle();
            handle = (HomeHandle)Util.copyObject(handle, this._orb());
            return handle;
        } catch (Throwable e) {
            Throwable copied = (Throwable)Util.copyObject(e, this._orb());
            throw Util.wrapException(copied);
        } finally {
            this._servant_postinvoke(servantObject);
        }
    }

    /**
     * The operation names carry a parameter-type suffix that tells the two overloaded remove
     * methods apart on the wire.
     */
    public void remove(Object o) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = this._request("remove__java_lang_Object", true);
                    // The argument's static type is Object, so it is marshalled as a CORBA any
                    // that carries its own type information.
                    Util.writeAny(out, o);
                    // The reply has no body, so its stream is not read.
                    this._invoke(out);
                    return;
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw new UnexpectedException(id);
                    }

                    throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                } catch (RemarshalException e) {
                    // the ORB asked for the request to be sent again
                    this.remove(o);
                    // Returning after the retry keeps execution from falling through into the
                    // local path.
                    return;
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        }

        // The same local or remote fallback as in create: a null servant makes the method start
        // over.
        ServantObject servantObject = this._servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
        if (servantObject == null) {
            this.remove(o);
            return;
        }

        try {
            // The argument is copied before the servant sees it, so changes the servant makes
            // cannot reach the caller's object.
            Object copy = Util.copyObject(o, this._orb());
            ((EJBHome)servantObject.servant).remove(copy);
        } catch (Throwable e) {
            Throwable copied = (Throwable)Util.copyObject(e, this._orb());
            if (copied instanceof RemoveException) {
                throw (RemoveException)copied;
            } else {
                throw Util.wrapException(copied);
            }
        } finally {
            this._servant_postinvoke(servantObject);
        }

    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = this._request("remove__javax_ejb_Handle", true);
                    // The handle is written as an abstract interface, matching how handles are
                    // read elsewhere in this class.
                    Util.writeAbstractObject(out, handle);
                    this._invoke(out);
                    return;
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw new UnexpectedException(id);
                    }

                    throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                } catch (RemarshalException e) {
                    // the ORB asked for the request to be sent again
                    this.remove(handle);
                    return;
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        }

        ServantObject servantObject = this._servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
        if (servantObject == null) {
            // Returning after the retry keeps execution from using the null servant below.
            this.remove(handle);
            return;
        }

        try {
            // Both the argument and any thrown exception are copied, the same by-value treatment
            // used in the Object overload.
            Handle copy = (Handle)Util.copyObject(handle, this._orb());
            ((EJBHome)servantObject.servant).remove(copy);
        } catch (Throwable e) {
            Throwable copied = (Throwable)Util.copyObject(e, this._orb());
            if (copied instanceof RemoveException) {
                throw (RemoveException)copied;
            } else {
                throw Util.wrapException(copied);
            }
        } finally {
            this._servant_postinvoke(servantObject);
        }

    }
}
