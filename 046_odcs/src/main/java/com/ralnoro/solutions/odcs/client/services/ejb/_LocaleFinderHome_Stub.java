/*
 * Acts as the client-side RMI-IIOP proxy for LocaleFinderHome, forwarding create, the metadata and
 * home-handle getters and both remove overloads either over CORBA or straight to a servant in the
 * same process. Each method first asks Util.isLocal. On the remote path it marshals a request,
 * reads the reply or a declared exception from the reply stream, resends on RemarshalException and
 * maps CORBA system exceptions through Util.mapSystemException. On the local path it obtains the
 * servant with _servant_preinvoke, copies arguments, results and thrown exceptions with
 * Util.copyObject, and pairs the call with _servant_postinvoke. The static Class fields cache
 * classes that are loaded on first use.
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

public class _LocaleFinderHome_Stub extends Stub implements LocaleFinderHome {
    /**
     * Repository ids reported for this object: the specific home interface first, then EJBHome,
     * which it extends.
     */
    private static final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinderHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};
    /**
     * Filled lazily by the ternary expressions in the methods, without synchronization; a race
     * only repeats the classForName lookup.
     */
    static Class removeExceptionClass;
    static Class ejbHomeClass;
    static Class ejbMetaDataClass;
    static Class homeHandleClass;
    static Class localeFinderClass;
    static Class createExceptionClass;
    static Class localeFinderHomeClass;

    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, keeping only the
     * message, so the inline caching expressions need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public LocaleFinder create() throws CreateException, RemoteException {
        // A false result means the target sits in another ORB or process, so the request is
        // marshalled; the colocated path below is used otherwise.
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    in = (InputStream)this._invoke(this._request("create", true));
                    // Passing the LocaleFinder class makes read_Object return a reference that can
                    // be cast to that interface.
                    return (LocaleFinder)in.read_Object(localeFinderClass != null ? localeFinderClass : (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder")));
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    // On an ApplicationException the reply stream starts with the repository id of
                    // the thrown exception; create declares only CreateException, so any other id
                    // becomes an UnexpectedException that carries the id.
                    String id = in.read_string();
                    if (!id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw new UnexpectedException(id);
                    }

                    throw (CreateException)in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
                } catch (RemarshalException e) {
                    // RemarshalException asks for the request to be sent again, so the whole
                    // method is re-entered; no retry limit is applied.
                    return this.create();
                } finally {
                    // Runs after the result or exception has been read from the stream, so the
                    // reply is released only once its data is consumed.
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                // Turns a CORBA SystemException into the RemoteException form that the interface
                // declares.
                throw Util.mapSystemException(e);
            }
        }

        // The class argument lets the ORB check the servant against LocaleFinderHome; a null
        // result means the servant cannot be called directly.
        ServantObject servantObject = this._servant_preinvoke("create", localeFinderHomeClass != null ? localeFinderHomeClass : (localeFinderHomeClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinderHome")));
        if (servantObject == null) {
            // Falls back by re-entering the method, which repeats the isLocal test and may take
            // the marshalled path.
            return this.create();
        }

        try {
            // Copying the result gives the caller pass-by-value behaviour, as a remote call would.
            return (LocaleFinder)Util.copyObject(((LocaleFinderHome)servantObject.servant).create(), this._orb());
        } catch (Throwable e) {
            // Exceptions are copied too; CreateException is rethrown unchanged, and anything else
            // goes through Util.wrapException into the client-side exception.
            Throwable copied = (Throwable)Util.copyObject(e, this._orb());
            if (copied instanceof CreateException) {
                throw (CreateException)copied;
            }

            throw Util.wrapException(copied);
        } finally {
            // Placed in finally because every successful preinvoke must be matched, even when the
            // servant throws.
            this._servant_postinvoke(servantObject);
        }
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    in = (InputStream)this._invoke(this._request("_get_EJBMetaData", true));
                    // EJBMetaData travels as a value type, so it is read with read_value instead
                    // of as an object reference.
                    return (EJBMetaData)in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    // getEJBMetaData declares no application exception, so every reported id
                    // becomes an UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    return this.getEJBMetaData();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        }

        // Checked against EJBHome because getEJBMetaData is declared there, not on
        // LocaleFinderHome.
        ServantObject servantObject = this._servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
        if (servantObject == null) {
            return this.getEJBMetaData();
        }

        try {
            return (EJBMetaData)Util.copyObject(((EJBHome)servantObject.servant).getEJBMetaData(), this._orb());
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
                    in = (InputStream)this._invoke(this._request("_get_homeHandle", true));
                    // HomeHandle is an abstract interface, so the reply may hold either a
                    // reference or a value, and read_abstract_interface accepts both.
                    return (HomeHandle)in.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = classForName("javax.ejb.HomeHandle")));
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    // No application exception is declared here either, so the id is only
                    // reported.
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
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

        try {
            // The returned handle is copied like any other local result.
            return (HomeHandle)Util.copyObject(((EJBHome)servantObject.servant).getHomeHandle(), this._orb());
        } catch (Throwable e) {
            Throwable copied = (Throwable)Util.copyObject(e, this._orb());
            throw Util.wrapException(copied);
        } finally {
            this._servant_postinvoke(servantObject);
        }
    }

    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // The operation name ends with the parameter type because remove is
                    // overloaded; the Handle overload sends remove__javax_ejb_Handle instead.
                    OutputStream out = this._request("remove__java_lang_Object", true);
                    // The primary key is typed Object, so it is written as a CORBA any that
                    // carries its own type.
                    Util.writeAny(out, primaryKey);
                    this._invoke(out);
                    // A void operation, so a normal reply carries nothing to read.
                    return;
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    // Only RemoveException is declared, so only its id is unmarshalled as a value;
                    // any other id becomes an UnexpectedException.
                    if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw new UnexpectedException(id);
                    }

                    throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                } catch (RemarshalException e) {
                    // Resends by re-entering with the same key, then returns because the operation
                    // has no result.
                    this.remove(primaryKey);
                    return;
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        }

        ServantObject servantObject = this._servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
        if (servantObject == null) {
            this.remove(primaryKey);
            return;
        }

        try {
            // The key is copied before the servant sees it, so the servant cannot change the
            // caller's object.
            Object primaryKeyCopy = Util.copyObject(primaryKey, this._orb());
            ((EJBHome)servantObject.servant).remove(primaryKeyCopy);
        } catch (Throwable e) {
            Throwable copied = (Throwable)Util.copyObject(e, this._orb());
            if (copied instanceof RemoveException) {
                throw (RemoveException)copied;
            }

            throw Util.wrapException(copied);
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
                    // A Handle may be a reference or a value, so it is written as an abstract
                    // interface to match the server's read.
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
            this.remove(handle);
            return;
        }

        try {
            // Copied for the same reason as the primary key in the other overload.
            Handle handleCopy = (Handle)Util.copyObject(handle, this._orb());
            ((EJBHome)servantObject.servant).remove(handleCopy);
        } catch (Throwable e) {
            Throwable copied = (Throwable)Util.copyObject(e, this._orb());
            if (copied instanceof RemoveException) {
                // Only RemoveException passes through as is; other throwables are wrapped.
                throw (RemoveException)copied;
            }

            throw Util.wrapException(copied);
        } finally {
            this._servant_postinvoke(servantObject);
        }
    }
}
