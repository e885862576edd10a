/*
 * Client-side RMI-IIOP stub for the DetailFactTableManager remote interface and the EJBObject
 * operations it carries. Each method runs in a retry loop that picks one of two paths. When
 * Util.isLocal reports a servant in the same ORB, the call goes straight to that servant between
 * _servant_preinvoke and _servant_postinvoke. Arguments, results and exceptions pass through
 * Util.copyObject so they keep pass-by-value semantics. Otherwise the arguments are marshalled
 * into a request, _invoke sends it, and the reply or user exception is read back. The lazily
 * cached Class fields, filled through class$, supply the types for preinvoke checks and value
 * marshalling.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends the portable Stub, so _request, _invoke, _releaseReply, _orb and the servant pre- and
 * post-invoke hooks all come from the ORB delegate attached to this stub.
 */
public class _DetailFactTableManager_Stub extends Stub implements DetailFactTableManager {
    /**
     * Repository IDs returned by _ids, which the ORB consults for type checks such as narrowing.
     * They list the ejb-package interface, EJBObject and the services-package interface.
     */
    private static final String[] typeIds = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.DetailFactTableManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.DetailFactTableManager:0000000000000000"};
    /**
     * Class objects cached on first use by the conditional expressions in each method. Each stays
     * null until a call needs it, and two threads racing only load the same class twice.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$ejb$Handle;
    static Class class$com$sas$solutions$odcs$client$model$DetailFactLocationDTO;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$DetailFactTableManager;

    /**
     * Returns the shared array itself rather than a copy, so callers must not modify it.
     */
    public String[] _ids() {
        return typeIds;
    }

    /**
     * Loads a class by name for the caches above. A ClassNotFoundException becomes
     * NoClassDefFoundError, so callers need not declare a checked exception. Only the message is
     * carried over, not the cause.
     */
    static Class class$(String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Removes the bean. On the local path, a RemoveException from the servant is rethrown as
     * itself, and any other throwable is wrapped. On the remote path, a user-exception reply is
     * matched against the RemoveException repository id; a match is unmarshalled and thrown, and
     * anything else becomes UnexpectedException.
     */
    public void remove() throws RemoteException, RemoveException {
        while (true) {
            if (Util.isLocal(this)) {
                // Checked against EJBObject because remove belongs to that interface. A null
                // result means the local servant could not be used for this call.
                ServantObject servantObject = _servant_preinvoke("remove", class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
                if (servantObject != null) {
                    try {
                        try {
                            ((EJBObject) servantObject.servant).remove();
                            return;
                        } catch (Throwable thrown) {
                            // Copies the exception to the caller's side first, so the instanceof
                            // test and the rethrow act on the copy, not on the servant's own
                            // object.
                            Throwable copied = (Throwable) Util.copyObject(thrown, _orb());
                            if (copied instanceof RemoveException) {
                                throw ((RemoveException) copied);
                            }
                            throw Util.wrapException(copied);
                        }
                    } finally {
                        // Runs whether the servant returns or throws, releasing whatever
                        // _servant_preinvoke set up; skipping it would leave that state held.
                        _servant_postinvoke(servantObject);
                    }
                } else {
                    // Goes round the loop again and re-evaluates isLocal, so the call takes the
                    // remote branch once the reference is no longer local.
                    continue;
                }
            } else {
                // Declared outside the try so the finally can release it. On success it stays
                // null, because remove has no result to read.
                org.omg.CORBA_2_3.portable.InputStream inputStream = null;
                try {
                    // The true flag marks the request as expecting a response, so _invoke returns
                    // only once a reply or an exception arrives.
                    _invoke(_request("remove", true));
                    return;
                } catch (ApplicationException e) {
                    try {
                        inputStream = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        // A user-exception reply begins with the exception's repository id, which
                        // must be read before its body.
                        String exceptionId = inputStream.read_string();
                        if (!exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw new UnexpectedException(exceptionId);
                        }
                        // The exception body is an RMI value type, so read_value with the
                        // RemoveException class rebuilds the object before it is thrown.
                        throw ((RemoveException) inputStream.read_value(class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException));
                    } catch (SystemException ex) {
                        // A CORBA system exception while reading the exception reply is mapped to
                        // a RemoteException, the same as one raised by the invocation itself.
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ignored) {
                    // the request has to be marshalled again; retry
                } catch (SystemException ex) {
                    // Converts the CORBA system exception into the matching java.rmi exception, so
                    // callers see only RemoteException types.
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(inputStream);
                }
            }
        }
    }

    /**
     * Returns the bean's home. The operation name _get_EJBHome follows the IDL attribute-getter
     * form used for EJBObject properties.
     */
    public EJBHome getEJBHome() throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
                if (servantObject != null) {
                    try {
                        try {
                            // The returned home is copied before it reaches the caller, giving the
                            // same by-value behaviour as the remote path.
                            return (EJBHome) Util.copyObject(((EJBObject) servantObject.servant).getEJBHome(), _orb());
                        } catch (Throwable thrown) {
                            throw Util.wrapException((Throwable) Util.copyObject(thrown, _orb()));
                        }
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                } else {
                    continue;
                }
            } else {
                InputStream inputStream = null;
                try {
                    inputStream = _invoke(_request("_get_EJBHome", true));
                    // The home is a remote reference, so it is read with read_Object and narrowed
                    // to EJBHome by the class argument.
                    EJBHome home = (EJBHome) inputStream.read_Object(class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome);
                    return home;
                } catch (ApplicationException e) {
                    try {
                        inputStream = e.getInputStream();
                        // No user exceptions are declared for this getter, so any application
                        // exception becomes UnexpectedException with its repository id as the
                        // message.
                        throw new UnexpectedException(inputStream.read_string());
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ignored) {
                    // the request has to be marshalled again; retry
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(inputStream);
                }
            }
        }
    }

    /**
     * Returns the bean's primary key, copied on the local path and unmarshalled on the remote
     * path.
     */
    public Object getPrimaryKey() throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
                if (servantObject != null) {
                    try {
                        try {
                            return Util.copyObject(((EJBObject) servantObject.servant).getPrimaryKey(), _orb());
                        } catch (Throwable thrown) {
                            throw Util.wrapException((Throwable) Util.copyObject(thrown, _orb()));
                        }
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                } else {
                    continue;
                }
            } else {
                InputStream inputStream = null;
                try {
                    inputStream = _invoke(_request("_get_primaryKey", true));
                    // The key's type is not fixed, so it travels as a CORBA any, and Util.readAny
                    // rebuilds the Java object from it.
                    Object key = Util.readAny(inputStream);
                    return key;
                } catch (ApplicationException e) {
                    try {
                        inputStream = e.getInputStream();
                        throw new UnexpectedException(inputStream.read_string());
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ignored) {
                    // the request has to be marshalled again; retry
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(inputStream);
                }
            }
        }
    }

    /**
     * Returns a handle that can later be used to get back a reference to this bean.
     */
    public Handle getHandle() throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("_get_handle", class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
                if (servantObject != null) {
                    try {
                        try {
                            return (Handle) Util.copyObject(((EJBObject) servantObject.servant).getHandle(), _orb());
                        } catch (Throwable thrown) {
                            throw Util.wrapException((Throwable) Util.copyObject(thrown, _orb()));
                        }
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                } else {
                    continue;
                }
            } else {
                org.omg.CORBA_2_3.portable.InputStream inputStream = null;
                try {
                    // Cast to the CORBA_2_3 stream because read_abstract_interface exists only on
                    // that type.
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_handle", true));
                    // Handle is mapped as an abstract interface, so the reply may carry either an
                    // object reference or a value; read_abstract_interface accepts both.
                    Handle handle = (Handle) inputStream.read_abstract_interface(class$javax$ejb$Handle == null ? (class$javax$ejb$Handle = class$("javax.ejb.Handle")) : class$javax$ejb$Handle);
                    return handle;
                } catch (ApplicationException e) {
                    try {
                        inputStream = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        throw new UnexpectedException(inputStream.read_string());
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ignored) {
                    // the request has to be marshalled again; retry
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(inputStream);
                }
            }
        }
    }

    /**
     * Asks the bean whether the given EJBObject refers to the same bean, returning the servant's
     * answer or the boolean from the reply.
     */
    public boolean isIdentical(EJBObject ejbObject) throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("isIdentical", class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
                if (servantObject != null) {
                    try {
                        try {
                            // Only the argument is copied; the primitive boolean result is
                            // returned as is.
                            return ((EJBObject) servantObject.servant).isIdentical((EJBObject) Util.copyObject(ejbObject, _orb()));
                        } catch (Throwable thrown) {
                            throw Util.wrapException((Throwable) Util.copyObject(thrown, _orb()));
                        }
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                } else {
                    continue;
                }
            } else {
                InputStream inputStream = null;
                try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("isIdentical", true);
                    // Writes the argument as a remote object reference, not by value, before the
                    // request is sent.
                    Util.writeRemoteObject(outputStream, ejbObject);
                    inputStream = _invoke(outputStream);
                    boolean identical = inputStream.read_boolean();
                    return identical;
                } catch (ApplicationException e) {
                    try {
                        inputStream = e.getInputStream();
                        throw new UnexpectedException(inputStream.read_string());
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ignored) {
                    // the request has to be marshalled again; retry
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(inputStream);
                }
            }
        }
    }

    /**
     * Creates the detail fact table described by the location DTO, passing the int and security
     * context unchanged to the servant or over the wire. Nothing is returned.
     */
    public void createDetailFactTable(DetailFactLocationDTO detailFactLocationDTO, int i, SecurityContext securityContext) throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                // Checked against the services-package DetailFactTableManager type, which is also
                // the type the servant is cast to below.
                ServantObject servantObject = _servant_preinvoke("createDetailFactTable", class$com$sas$solutions$odcs$client$services$DetailFactTableManager == null ? (class$com$sas$solutions$odcs$client$services$DetailFactTableManager = class$("com.ralnoro.solutions.odcs.client.services.DetailFactTableManager")) : class$com$sas$solutions$odcs$client$services$DetailFactTableManager);
                if (servantObject != null) {
                    try {
                        try {
                            // Copies both object arguments in one call, so an object reachable
                            // from both stays shared in the copies. The int needs no copy.
                            Object[] copies = Util.copyObjects(new Object[]{detailFactLocationDTO, securityContext}, _orb());
                            ((com.ralnoro.solutions.odcs.client.services.DetailFactTableManager) servantObject.servant).createDetailFactTable((DetailFactLocationDTO) copies[0], i, (SecurityContext) copies[1]);
                            return;
                        } catch (Throwable thrown) {
                            throw Util.wrapException((Throwable) Util.copyObject(thrown, _orb()));
                        }
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                } else {
                    continue;
                }
            } else {
                InputStream inputStream = null;
                try {
                    // Cast to the CORBA_2_3 stream because write_value with an explicit class
                    // exists only on that type.
                    OutputStream outputStream = (OutputStream) _request("createDetailFactTable", true);
                    // Arguments go on the wire in declaration order, so the receiving side must
                    // read the DTO, then the int, then the security context.
                    outputStream.write_value(detailFactLocationDTO, class$com$sas$solutions$odcs$client$model$DetailFactLocationDTO == null ? (class$com$sas$solutions$odcs$client$model$DetailFactLocationDTO = class$("com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO")) : class$com$sas$solutions$odcs$client$model$DetailFactLocationDTO);
                    // An IDL long is 32 bits, matching a Java int, so write_long carries the value
                    // without loss.
                    outputStream.write_long(i);
                    outputStream.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                    // The reply has no body, so the stream _invoke returns is not kept, and the
                    // finally releases null.
                    _invoke(outputStream);
                    return;
                } catch (ApplicationException e) {
                    try {
                        inputStream = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        // No user exceptions are declared, so any application exception surfaces
                        // as UnexpectedException named by its repository id.
                        throw new UnexpectedException(inputStream.read_string());
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ignored) {
                    // the request has to be marshalled again; retry
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(inputStream);
                }
            }
        }
    }

    /**
     * Drops the detail fact table named by the location DTO under the given security context,
     * taking the same local or remote paths as createDetailFactTable.
     */
    public void dropDetailFactTable(DetailFactLocationDTO detailFactLocationDTO, SecurityContext securityContext) throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("dropDetailFactTable", class$com$sas$solutions$odcs$client$services$DetailFactTableManager == null ? (class$com$sas$solutions$odcs$client$services$DetailFactTableManager = class$("com.ralnoro.solutions.odcs.client.services.DetailFactTableManager")) : class$com$sas$solutions$odcs$client$services$DetailFactTableManager);
                if (servantObject != null) {
                    try {
                        try {
                            // Copies the DTO and context together so the servant cannot change the
                            // caller's objects and shared references between them are kept.
                            Object[] copies = Util.copyObjects(new Object[]{detailFactLocationDTO, securityContext}, _orb());
                            ((com.ralnoro.solutions.odcs.client.services.DetailFactTableManager) servantObject.servant).dropDetailFactTable((DetailFactLocationDTO) copies[0], (SecurityContext) copies[1]);
                            return;
                        } catch (Throwable thrown) {
                            throw Util.wrapException((Throwable) Util.copyObject(thrown, _orb()));
                        }
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                } else {
                    continue;
                }
            } else {
                InputStream inputStream = null;
                try {
                    // Cast to the CORBA_2_3 output stream so the arguments can be written as
                    // values with their classes.
                    OutputStream outputStream = (OutputStream) _request("dropDetailFactTable", true);
                    // The DTO is written before the security context; the receiving side must read
                    // them in that order.
                    outputStream.write_value(detailFactLocationDTO, class$com$sas$solutions$odcs$client$model$DetailFactLocationDTO == null ? (class$com$sas$solutions$odcs$client$model$DetailFactLocationDTO = class$("com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO")) : class$com$sas$solutions$odcs$client$model$DetailFactLocationDTO);
                    outputStream.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                    // Returns as soon as the reply arrives, since the operation has no result to
                    // read.
                    _invoke(outputStream);
                    return;
                } catch (ApplicationException e) {
                    try {
                        inputStream = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        // Any application exception from this operation is reported as
                        // UnexpectedException carrying the repository id read from the reply.
                        throw new UnexpectedException(inputStream.read_string());
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ignored) {
                    // the request has to be marshalled again; retry
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    // Releases the reply stream after an exception reply; on a normal return the
                    // variable is still null.
                    _releaseReply(inputStream);
                }
            }
        }
    }
}
