/*
 * Client-side CORBA stub through which a caller invokes the VCubeManagerHome remote interface:
 * create, plus the EJBHome operations for metadata, the home handle and the two remove overloads.
 * Each method first asks Util.isLocal whether the target servant lives in this ORB. If it does,
 * the method calls the servant directly between _servant_preinvoke and _servant_postinvoke,
 * copying arguments, results and exceptions so caller and servant share no mutable objects.
 * Otherwise it marshals a request by operation name, decodes the reply or a declared application
 * exception, and maps CORBA system exceptions to RMI ones. Class objects needed for dispatch and
 * unmarshalling are looked up lazily through class$ and cached in static fields.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.UnexpectedException;

import javax.ejb.EJBMetaData;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _VCubeManagerHome_Stub extends javax.rmi.CORBA.Stub
        implements
        com.ralnoro.solutions.odcs.client.services.ejb.VCubeManagerHome {

    /**
     * Repository ids this object claims, most derived first; _ids returns this very array to the
     * ORB for type checks, so it must not be modified.
     */
    private static final String[] _type_ids = {
            "RMI:com.ralnoro.solutions.odcs.client.services.ejb.VCubeManagerHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000" };

    public String[] _ids() {
        return _type_ids;
    }

    public com.ralnoro.solutions.odcs.client.services.ejb.VCubeManager create()
            throws javax.ejb.CreateException, java.rmi.RemoteException {
        // True when the stub's target is served by an ORB in this process, which allows the
        // in-process path below.
        if (Util.isLocal(this)) {
            // Colocated servant: invoke directly, copying results and exceptions through the ORB
            ServantObject so = _servant_preinvoke("create", vCubeManagerHomeClass == null ? (vCubeManagerHomeClass = class$("com.ralnoro.solutions.odcs.client.services.ejb.VCubeManagerHome")) : vCubeManagerHomeClass);
            // A null ServantObject means the servant cannot be used locally for this call;
            // re-entering create runs the locality check again instead of failing.
            if (so == null) {
                return create();
            }
            try {
                com.ralnoro.solutions.odcs.client.services.ejb.VCubeManager result;
                // The returned reference is copied through the ORB so the caller gets the same
                // by-value behaviour as a remote call.
                result = (com.ralnoro.solutions.odcs.client.services.ejb.VCubeManager) Util.copyObject(
                        ((com.ralnoro.solutions.odcs.client.services.ejb.VCubeManagerHome) so.servant).create(), _orb());
                return result;
            } catch(Throwable thrown) {
                // The exception is copied as well; CreateException, the only checked application
                // exception declared here, is rethrown as is, and anything else is converted by
                // Util.wrapException to its client-side form.
                Throwable x = (Throwable) Util.copyObject(thrown, _orb());
                if (x instanceof javax.ejb.CreateException) {
                    throw (javax.ejb.CreateException)x;
                } else {
                    throw Util.wrapException(x);
                }
            } finally {
                // Runs after both the return and the throw paths, so the servant obtained in
                // preinvoke is always released.
                _servant_postinvoke(so);
            }
        } else {
            try {
                InputStream in = null;
                try {
                    // The true flag asks for a reply; create takes no arguments, so nothing is
                    // written before invoking.
                    OutputStream out = _request("create", true);
                    in = (InputStream) _invoke(out);
                    // The reply body is an object reference, read with read_Object and checked
                    // against VCubeManager's class.
                    com.ralnoro.solutions.odcs.client.services.ejb.VCubeManager value =
                            (com.ralnoro.solutions.odcs.client.services.ejb.VCubeManager)
                                    in.read_Object(vCubeManagerClass == null ? (vCubeManagerClass = class$("com.ralnoro.solutions.odcs.client.services.ejb.VCubeManager")) : vCubeManagerClass);
                    return value;
                } catch(ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (javax.ejb.CreateException)in
                                .read_value(createExceptionClass == null ? (createExceptionClass = class$("javax.ejb.CreateException")) : createExceptionClass);
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch(RemarshalException e) {
                    // RemarshalException tells the client to send the request again, so the whole
                    // call is repeated and its result returned.
                    return create();
                } finally {
                    // Releases whichever reply stream was read; in is still null if the call
                    // failed before any reply arrived.
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                // CORBA system exceptions are turned by Util.mapSystemException into the RMI
                // exceptions the interface declares.
                throw Util.mapSystemException(ex);
            }
        }
    }

    public EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            // The servant is checked against EJBHome because that interface declares this
            // operation, not VCubeManagerHome.
            ServantObject so = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass == null ? (ejbHomeClass = class$("javax.ejb.EJBHome")) : ejbHomeClass);
            if (so == null) {
                return getEJBMetaData();
            }
            try {
                javax.ejb.EJBMetaData result;
                result = (javax.ejb.EJBMetaData) Util.copyObject(((javax.ejb.EJBHome) so.servant).getEJBMetaData(), _orb());
                return result;
            } catch(Throwable thrown) {
                // No checked application exception is declared here, so every copied throwable
                // goes through Util.wrapException.
                throw Util.wrapException((Throwable) Util.copyObject(thrown, _orb()));
            } finally {
                _servant_postinvoke(so);
            }
        } else {
            try {
                InputStream in = null;
                try {
                    OutputStream out = _request("_get_EJBMetaData", true);
                    in = (InputStream) _invoke(out);
                    // EJBMetaData travels as a value type, so it is read with read_value rather
                    // than as an object reference.
                    javax.ejb.EJBMetaData value = (javax.ejb.EJBMetaData)
                            in.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = class$("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
                    return value;
                } catch(ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    // Only the id is read; with no declared application exception, any
                    // ApplicationException becomes an UnexpectedException.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(RemarshalException e) {
                    return getEJBMetaData();
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("_get_homeHandle", ejbHomeClass == null ? (ejbHomeClass = class$("javax.ejb.EJBHome")) : ejbHomeClass);
            if (so == null) {
                return getHomeHandle();
            }
            try {
                javax.ejb.HomeHandle result;
                result = (javax.ejb.HomeHandle) Util.copyObject(((javax.ejb.EJBHome) so.servant).getHomeHandle(), _orb());
                return result;
            } catch(Throwable thrown) {
                throw Util.wrapException((Throwable) Util.copyObject(thrown, _orb()));
            } finally {
                _servant_postinvoke(so);
            }
        } else {
            try {
                InputStream in = null;
                try {
                    OutputStream out = _request("_get_homeHandle", true);
                    in = (InputStream) _invoke(out);
                    // HomeHandle is an abstract interface that may arrive either as a reference or
                    // by value, hence read_abstract_interface.
                    javax.ejb.HomeHandle value = (javax.ejb.HomeHandle)
                            in.read_abstract_interface(homeHandleClass == null ? (homeHandleClass = class$("javax.ejb.HomeHandle")) : homeHandleClass);
                    return value;
                } catch(ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(RemarshalException e) {
                    return getHomeHandle();
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    public void remove(java.lang.Object object) throws java.rmi.RemoteException,
            javax.ejb.RemoveException {
        if (Util.isLocal(this)) {
            // The operation name carries a parameter-type suffix because remove is overloaded, and
            // both overloads must be told apart on the wire.
            ServantObject so = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass == null ? (ejbHomeClass = class$("javax.ejb.EJBHome")) : ejbHomeClass);
            if (so == null) {
                remove(object);
                return;
            }
            try {
                java.lang.Object objectCopy;
                // The argument is copied before dispatch so the servant cannot alter the caller's
                // object.
                objectCopy = Util.copyObject(object, _orb());
                ((javax.ejb.EJBHome) so.servant).remove(objectCopy);
                return;
            } catch(Throwable thrown) {
                Throwable x = (Throwable) Util.copyObject(thrown, _orb());
                if (x instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)x;
                } else {
                    throw Util.wrapException(x);
                }
            } finally {
                _servant_postinvoke(so);
            }
        } else {
            try {
                InputStream in = null;
                try {
                    OutputStream out = _request("remove__java_lang_Object", true);
                    // A java.lang.Object parameter is marshalled as a CORBA any, which carries its
                    // own type code.
                    Util.writeAny(out, object);
                    _invoke(out);
                    // A void reply has no body, so nothing is read and in stays null for the
                    // finally block.
                    return;
                } catch(ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException)in
                                .read_value(removeExceptionClass == null ? (removeExceptionClass = class$("javax.ejb.RemoveException")) : removeExceptionClass);
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch(RemarshalException e) {
                    // After the retry the method simply ends, as there is no result to return.
                    remove(object);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException,
            javax.ejb.RemoveException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass == null ? (ejbHomeClass = class$("javax.ejb.EJBHome")) : ejbHomeClass);
            if (so == null) {
                remove(handle);
                return;
            }
            try {
                javax.ejb.Handle handleCopy;
                handleCopy = (javax.ejb.Handle) Util.copyObject(handle, _orb());
                ((javax.ejb.EJBHome) so.servant).remove(handleCopy);
                return;
            } catch(Throwable thrown) {
                Throwable x = (Throwable) Util.copyObject(thrown, _orb());
                if (x instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)x;
                } else {
                    throw Util.wrapException(x);
                }
            } finally {
                _servant_postinvoke(so);
            }
        } else {
            try {
                InputStream in = null;
                try {
                    OutputStream out = _request("remove__javax_ejb_Handle", true);
                    // Handle is an abstract interface, so writeAbstractObject sends it as a
                    // reference or as a value depending on the object given.
                    Util.writeAbstractObject(out, handle);
                    _invoke(out);
                    return;
                } catch(ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException)in
                                .read_value(removeExceptionClass == null ? (removeExceptionClass = class$("javax.ejb.RemoveException")) : removeExceptionClass);
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch(RemarshalException e) {
                    // Repeats the whole call when the ORB asks for the request to be sent again.
                    remove(handle);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Loads a class by name for the lazy caches below, turning a missing class into
     * NoClassDefFoundError so callers need not handle a checked exception.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Each cache is null until the first call that needs it, then holds the Class returned by
     * class$ so later calls skip the lookup.
     */
    static Class removeExceptionClass = null;
    static Class ejbHomeClass         = null;
    static Class ejbMetaDataClass     = null;
    static Class homeHandleClass      = null;
    static Class vCubeManagerClass    = null;
    static Class createExceptionClass = null;
    static Class vCubeManagerHomeClass = null;
}
