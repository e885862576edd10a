/*
 * RMI-IIOP client proxy for the Admin remote interface, acting for the caller on a server-side
 * Admin object. Each call first asks Util.isLocal whether the target servant lives in this ORB. If
 * it does not, the arguments are marshalled into a CORBA request and the reply is unmarshalled. If
 * it does, the servant is called directly on ORB copies of the arguments, which keeps
 * pass-by-value behaviour. The Class objects used to marshal value types are loaded on first use
 * and cached in static fields that every stub instance shares. Each method loops so that a
 * remarshal request from the ORB restarts the call.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;
import java.util.Date;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for {@link Admin}.
 */
public class _Admin_Stub extends Stub implements Admin {
    /**
     * Repository ids reported by _ids; the ORB matches the remote object's type against this
     * single id.
     */
    private static final String[] typeIds;
    /**
     * Lazily filled Class caches, null until the first call that needs them; the ternaries below
     * assign each field once through loadClass and reuse it afterwards.
     */
    static Class securityContextClass;
    static Class timestampClass;
    static Class adminClass;
    static Class dateClass;
    static Class inetAddressClass;
    static Class classArrayClass;

    static {
        final String[] _ids = new String[]{"RMI:com.ralnoro.solutions.odcs.client.services.Admin:0000000000000000"};
        typeIds = _ids;
    }


    /**
     * Returns the shared static array itself, so any change a caller makes to it is seen by every
     * stub.
     */
    public String[] _ids() {
        return _Admin_Stub.typeIds;
    }


    /**
     * Arrays implement Serializable, so this cast always succeeds for the Class[] passed by the
     * register methods; it only adapts the type to what write_value accepts.
     */
    private Serializable castArray(Object array) {
        return (Serializable) array;
    }


    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the inline
     * cache expressions need no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }

        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Sends the security context and reads back a java.util.Date value.
     */
    public Date getDateTime(SecurityContext context)
            throws RemoteException {
        // Retries the call whenever the ORB asks for remarshalling.
        while (true) {
            // A false result means the servant is in another ORB or process, so the request must
            // go over the wire.
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    // The true flag tells the ORB a reply is expected, which _invoke then waits
                    // for.
                    OutputStream out = (OutputStream) this._request("getDateTime", true);
                    out.write_value(context,
                            _Admin_Stub.securityContextClass != null ? _Admin_Stub.securityContextClass : (_Admin_Stub.securityContextClass = _Admin_Stub
                                    .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    in = (InputStream) this._invoke(out);
                    // The reply body is a single value of the cached Date class; a value of any
                    // other type fails the cast with ClassCastException.
                    return (Date) in.read_value(_Admin_Stub.dateClass != null ? _Admin_Stub.dateClass
                            : (_Admin_Stub.dateClass = _Admin_Stub.loadClass("java.util.Date")));
                } catch (ApplicationException e) {
                    // An ApplicationException carries a user exception from the server. Its first
                    // string is the exception's repository id, which becomes the message of an
                    // UnexpectedException because this stub maps no declared exception type.
                    try {
                        in = (InputStream) e.getInputStream();
                        throw new UnexpectedException(in.read_string());
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                } catch (RemarshalException e) {
                    // The ORB asks for the request to be sent again, for example after a location
                    // forward, so the loop builds a fresh request from the same arguments.
                    continue;
                } catch (SystemException e) {
                    throw Util.mapSystemException(e);
                } finally {
                    // Runs on every exit path, including return and continue, so each reply stream
                    // is handed back to the ORB.
                    this._releaseReply(in);
                }
            } else {
                // Returns null when the servant cannot be used locally after all. In that case the
                // if below is skipped and the while loop checks isLocal again.
                ServantObject servantObject = this._servant_preinvoke("getDateTime",
                        _Admin_Stub.adminClass != null ? _Admin_Stub.adminClass : (_Admin_Stub.adminClass = _Admin_Stub
                                .loadClass("com.ralnoro.solutions.odcs.client.services.Admin")));
                if (servantObject != null) {
                    try {
                        // The argument is copied before the call and the result after it, so
                        // neither side can change an object the other still holds, just as with a
                        // real remote call.
                        SecurityContext contextCopy = (SecurityContext) Util.copyObject(context, this._orb());
                        return (Date) Util.copyObject(((Admin) servantObject.servant).getDateTime(contextCopy),
                                this._orb());
                    } catch (Throwable e) {
                        // The thrown exception is copied first; wrapException passes a
                        // RemoteException through and wraps other exceptions in a RemoteException
                        // or rethrows them.
                        throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                    } finally {
                        // Must follow every successful _servant_preinvoke, even when the servant
                        // throws.
                        this._servant_postinvoke(servantObject);
                    }
                }
            }

        }
    }


    /**
     * Same request, retry and local-call flow as getDateTime, but reads a java.sql.Timestamp
     * value.
     */
    public Timestamp getTimestamp(SecurityContext context)
            throws RemoteException {
        // Retries the call whenever the ORB asks for remarshalling.
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) this._request("getTimestamp", true);
                    out.write_value(context,
                            _Admin_Stub.securityContextClass != null ? _Admin_Stub.securityContextClass : (_Admin_Stub.securityContextClass = _Admin_Stub
                                    .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    in = (InputStream) this._invoke(out);
                    // The reply is unmarshalled with the cached Timestamp class.
                    return (Timestamp) in
                            .read_value(_Admin_Stub.timestampClass != null ? _Admin_Stub.timestampClass : (_Admin_Stub.timestampClass = _Admin_Stub
                                    .loadClass("java.sql.Timestamp")));
                } catch (ApplicationException e) {
                    try {
                        in = (InputStream) e.getInputStream();
                        throw new UnexpectedException(in.read_string());
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                } catch (RemarshalException e) {
                    continue;
                } catch (SystemException e) {
                    throw Util.mapSystemException(e);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject servantObject = this._servant_preinvoke("getTimestamp",
                        _Admin_Stub.adminClass != null ? _Admin_Stub.adminClass : (_Admin_Stub.adminClass = _Admin_Stub
                                .loadClass("com.ralnoro.solutions.odcs.client.services.Admin")));

                if (servantObject != null) {
                    try {
                        // Copy of the context so the local servant cannot alter the caller's
                        // instance.
                        SecurityContext contextCopy = (SecurityContext) Util.copyObject(context, this._orb());
                        return (Timestamp) Util.copyObject(((Admin) servantObject.servant).getTimestamp(contextCopy),
                                this._orb());
                    } catch (Throwable e) {
                        throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }

        }
    }


    /**
     * Arguments are written in the order address, port, event classes, context; the receiving side
     * must read them in this same order.
     */
    public void registerChangeEventListener(InetAddress address, int port, Class[] eventClasses, SecurityContext context)
            throws RemoteException {
        // Retries the call whenever the ORB asks for remarshalling.
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) this
                            ._request("registerChangeEventListener", true);
                    out.write_value(address,
                            _Admin_Stub.inetAddressClass != null ? _Admin_Stub.inetAddressClass : (_Admin_Stub.inetAddressClass = _Admin_Stub
                                    .loadClass("java.net.InetAddress")));
                    // The int port goes out as a 32-bit IDL long, which holds the full Java int
                    // range.
                    out.write_long(port);
                    // The Class[] is written as one value whose type is the array class named by
                    // its JVM descriptor.
                    out.write_value(this.castArray(eventClasses),
                            _Admin_Stub.classArrayClass != null ? _Admin_Stub.classArrayClass : (_Admin_Stub.classArrayClass = _Admin_Stub
                                    .loadClass("[Ljava.lang.Class;")));
                    out.write_value(context,
                            _Admin_Stub.securityContextClass != null ? _Admin_Stub.securityContextClass : (_Admin_Stub.securityContextClass = _Admin_Stub
                                    .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // No return value is expected, so the reply stream from _invoke is not read
                    // and the local in stays null.
                    this._invoke(out);
                    return;
                } catch (ApplicationException e) {
                    try {
                        in = (InputStream) e.getInputStream();
                        throw new UnexpectedException(in.read_string());
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                } catch (RemarshalException e) {
                    continue;
                } catch (SystemException e) {
                    throw Util.mapSystemException(e);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject servantObject = this._servant_preinvoke("registerChangeEventListener",
                        _Admin_Stub.adminClass != null ? _Admin_Stub.adminClass : (_Admin_Stub.adminClass = _Admin_Stub
                                .loadClass("com.ralnoro.solutions.odcs.client.services.Admin")));

                if (servantObject != null) {
                    try {
                        // All reference arguments are copied in one call, so objects shared among
                        // them stay shared in the copies; the primitive port needs no copy.
                        Object[] copies = Util.copyObjects(new Object[]{address, eventClasses, context}, this._orb());
                        ((Admin) servantObject.servant)
                                .registerChangeEventListener((InetAddress) copies[0], port, (Class[]) copies[1],
                                        (SecurityContext) copies[2]);
                        return;
                    } catch (Throwable e) {
                        throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }


    /**
     * Identical on the wire to registerChangeEventListener except for the operation name, so both
     * must keep the same argument order.
     */
    public void registerVetoableChangeEventListener(InetAddress address, int port, Class[] eventClasses, SecurityContext context)
            throws RemoteException {
        // Retries the call whenever the ORB asks for remarshalling.
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) this
                            ._request("registerVetoableChangeEventListener", true);
                    out.write_value(address,
                            _Admin_Stub.inetAddressClass != null ? _Admin_Stub.inetAddressClass : (_Admin_Stub.inetAddressClass = _Admin_Stub
                                    .loadClass("java.net.InetAddress")));
                    // Same 32-bit encoding of the port as in registerChangeEventListener.
                    out.write_long(port);
                    out.write_value(this.castArray(eventClasses),
                            _Admin_Stub.classArrayClass != null ? _Admin_Stub.classArrayClass : (_Admin_Stub.classArrayClass = _Admin_Stub
                                    .loadClass("[Ljava.lang.Class;")));
                    out.write_value(context,
                            _Admin_Stub.securityContextClass != null ? _Admin_Stub.securityContextClass : (_Admin_Stub.securityContextClass = _Admin_Stub
                                    .loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    this._invoke(out);
                    return;
                } catch (ApplicationException e) {
                    try {
                        in = (InputStream) e.getInputStream();
                        throw new UnexpectedException(in.read_string());
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                } catch (RemarshalException e) {
                    continue;
                } catch (SystemException e) {
                    throw Util.mapSystemException(e);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // A null servant here again sends control back to the top of the loop.
                ServantObject servantObject = this._servant_preinvoke("registerVetoableChangeEventListener",
                        _Admin_Stub.adminClass != null ? _Admin_Stub.adminClass : (_Admin_Stub.adminClass = _Admin_Stub
                                .loadClass("com.ralnoro.solutions.odcs.client.services.Admin")));

                if (servantObject != null) {
                    try {
                        // Argument copies made together, as in registerChangeEventListener.
                        Object[] copies = Util.copyObjects(new Object[]{address, eventClasses, context}, this._orb());
                        ((Admin) servantObject.servant).registerVetoableChangeEventListener(
                                (InetAddress) copies[0], port, (Class[]) copies[1], (SecurityContext) copies[2]);
                        return;
                    } catch (Throwable e) {
                        // Same exception copying and mapping as the other local branches.
                        throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }
}
