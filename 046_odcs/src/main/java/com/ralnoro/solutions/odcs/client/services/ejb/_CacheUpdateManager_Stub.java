/*
 * Client-side RMI-IIOP stub for a remote cache update manager bean: each method either marshals
 * its arguments into a CORBA request or, when the target lives in the same ORB process, calls the
 * servant directly. The remote path writes arguments, invokes, reads the reply and turns ORB
 * errors into RemoteException, retrying the whole call on a RemarshalException. The local path
 * brackets the call with _servant_preinvoke and _servant_postinvoke and copies arguments, results
 * and exceptions through the ORB so caller and servant never share objects. The static Class
 * fields are shared lazy caches used by every method.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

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

public class _CacheUpdateManager_Stub extends Stub implements CacheUpdateManager {
    /**
     * Repository ids returned by _ids(), which the ORB uses to check which interfaces the remote
     * object supports; the first entry is the most specific type.
     */
    private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.CacheUpdateManager:0000000000000000" };
    /**
     * Class objects for marshalling, each filled on first use by the conditional expression at its
     * call site and then reused; if two threads get there first, each just loads the same class.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class stringClass;
    static Class listClass;
    static Class cacheUpdateManagerClass;

    /**
     * Lets the ORB see every type id this stub claims; the array itself is returned, not a copy.
     */
    @Override
	public String[] _ids() {
        return _type_ids;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the lookup can sit inside an
     * expression with no try block.
     */
    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Sends the string and the list to the bean; on the local path both go to the servant as ORB
     * copies, so changes the servant makes are not seen by the caller.
     */
    @Override
	public void fireEvents(final String s, final List list) throws RemoteException {
        // Util.isLocal is true only when the servant shares this ORB process; otherwise the call
        // goes over the wire.
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    // The true flag asks for a reply, so _invoke waits for the server to finish or
                    // fail.
                    final OutputStream outputStream = (OutputStream)this._request("fireEvents", true);
                    // Both arguments are written as value types with their declared class, so the
                    // receiver unmarshals them as String and List.
                    outputStream.write_value(s, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    outputStream.write_value((Serializable)list, (listClass != null) ? listClass : (listClass = loadClass("java.util.List")));
                    this._invoke(outputStream);
                }
                catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    // An ApplicationException reply begins with the repository id of the exception
                    // the server raised; no checked exception is declared besides RemoteException,
                    // so any id becomes an UnexpectedException holding that id.
                    final String read_string = in.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException remarshalEx) {
                    // the request has to be sent again
                    fireEvents(s, list);
                    // A RemarshalException means the ORB wants the request sent again, so the
                    // recursive call above redoes the whole method, and this return stops the
                    // first attempt.
                    return;
                }
                finally {
                    // Runs on success, error and retry alike; in is still null unless an
                    // ApplicationException reply was read.
                    this._releaseReply(in);
                }
                return;
            }
            catch (SystemException systemEx) {
                // Maps CORBA system errors such as COMM_FAILURE to the matching RemoteException
                // subtype that callers declare.
                throw Util.mapSystemException(systemEx);
            }
        }
        // Passing the expected interface lets the ORB check the servant type; the returned
        // ServantObject must be given back to _servant_postinvoke.
        final ServantObject servant_preinvoke = this._servant_preinvoke("fireEvents", (cacheUpdateManagerClass != null) ? cacheUpdateManagerClass : (cacheUpdateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.CacheUpdateManager")));
        // A null result means the servant cannot be used locally right now, so the call starts
        // over and isLocal decides the path again.
        if (servant_preinvoke == null) {
            fireEvents(s, list);
            return;
        }
        try {
            // arguments are copied so the local servant cannot change the caller's objects
            final Object[] copyObjects = Util.copyObjects(new Object[] { s, list }, this._orb());
            // The copies keep their original order: index 0 is the string and index 1 is the list.
            final String stringCopy = (String)copyObjects[0];
            final List listCopy = (List)copyObjects[1];
            ((com.ralnoro.solutions.odcs.client.services.CacheUpdateManager)servant_preinvoke.servant).fireEvents(stringCopy, listCopy);
            return;
        }
        catch (Throwable t) {
            // The exception is copied as well before Util.wrapException turns it into a
            // RemoteException, or rethrows it if it is unchecked.
            t = (Throwable)Util.copyObject(t, this._orb());
            throw Util.wrapException(t);
        }
        finally {
            this._servant_postinvoke(servant_preinvoke);
        }
    }

    /**
     * The IDL operation for a Java getter takes the _get_ prefix, so the home is fetched as the
     * EJBHome attribute.
     */
    @Override
	public EJBHome getEJBHome() throws RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    in = this._invoke(this._request("_get_EJBHome", true));
                    // The home comes back as an object reference, narrowed by the ORB to the
                    // EJBHome class.
                    return (EJBHome)in.read_Object((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                }
                catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    final String read_string = in.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException remarshalEx) {
                    return this.getEJBHome();
                }
                finally {
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        // The local check uses the EJBObject interface, since getEJBHome is declared there and not
        // on the cache manager interface.
        final ServantObject servant_preinvoke = this._servant_preinvoke("_get_EJBHome", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (servant_preinvoke == null) {
            return this.getEJBHome();
        }
        try {
            // The home the servant returns is copied so the caller gets its own reference.
            return (EJBHome)Util.copyObject(((EJBObject)servant_preinvoke.servant).getEJBHome(), this._orb());
        }
        catch (Throwable t) {
            t = (Throwable)Util.copyObject(t, this._orb());
            throw Util.wrapException(t);
        }
        finally {
            this._servant_postinvoke(servant_preinvoke);
        }
    }

    /**
     * Returns a handle that can be serialized and later used to reach the same bean again.
     */
    @Override
	public Handle getHandle() throws RemoteException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                try {
                    in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(this._request("_get_handle", true));
                    // Handle is read as an abstract interface, so the reply may carry either a
                    // value or an object reference.
                    return (Handle)in.read_abstract_interface((handleClass != null) ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                }
                catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    final String read_string = in.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException remarshalEx) {
                    return this.getHandle();
                }
                finally {
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        final ServantObject servant_preinvoke = this._servant_preinvoke("_get_handle", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (servant_preinvoke == null) {
            return this.getHandle();
        }
        try {
            // The servant's handle is copied through the ORB before it reaches the caller.
            return (Handle)Util.copyObject(((EJBObject)servant_preinvoke.servant).getHandle(), this._orb());
        }
        catch (Throwable t) {
            t = (Throwable)Util.copyObject(t, this._orb());
            throw Util.wrapException(t);
        }
        finally {
            this._servant_postinvoke(servant_preinvoke);
        }
    }

    /**
     * The key has no fixed type, so the reply is read as a CORBA any.
     */
    @Override
	public Object getPrimaryKey() throws RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    in = this._invoke(this._request("_get_primaryKey", true));
                    // Util.readAny unwraps the any into whatever Java object it carries.
                    return Util.readAny(in);
                }
                catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    final String read_string = in.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException remarshalEx) {
                    return this.getPrimaryKey();
                }
                finally {
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        final ServantObject servant_preinvoke = this._servant_preinvoke("_get_primaryKey", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (servant_preinvoke == null) {
            return this.getPrimaryKey();
        }
        try {
            // The servant's key is copied so changes the caller makes to it cannot reach the
            // servant.
            return Util.copyObject(((EJBObject)servant_preinvoke.servant).getPrimaryKey(), this._orb());
        }
        catch (Throwable t) {
            t = (Throwable)Util.copyObject(t, this._orb());
            throw Util.wrapException(t);
        }
        finally {
            this._servant_postinvoke(servant_preinvoke);
        }
    }

    /**
     * Asks the server whether the given bean reference points to the same bean as this stub.
     */
    @Override
	public boolean isIdentical(final EJBObject ejbObject) throws RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                try {
                    final org.omg.CORBA.portable.OutputStream request = this._request("isIdentical", true);
                    // The argument is written as a remote object reference, so identity is
                    // compared on the server and not by Java equality.
                    Util.writeRemoteObject(request, ejbObject);
                    in = this._invoke(request);
                    return in.read_boolean();
                }
                catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    final String read_string = in.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException remarshalEx) {
                    return this.isIdentical(ejbObject);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        final ServantObject servant_preinvoke = this._servant_preinvoke("isIdentical", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (servant_preinvoke == null) {
            return this.isIdentical(ejbObject);
        }
        try {
            // The argument is copied before the servant sees it, matching the remote path where it
            // arrives as a fresh reference.
            return ((EJBObject)servant_preinvoke.servant).isIdentical((EJBObject)Util.copyObject(ejbObject, this._orb()));
        }
        catch (Throwable t) {
            t = (Throwable)Util.copyObject(t, this._orb());
            throw Util.wrapException(t);
        }
        finally {
            this._servant_postinvoke(servant_preinvoke);
        }
    }

    /**
     * Unlike the other methods, remove can raise a declared RemoveException, so both paths pick it
     * out before any other error.
     */
    @Override
	public void remove() throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                try {
                    this._invoke(this._request("remove", true));
                }
                catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    final String read_string = in.read_string();
                    // Only this repository id is recognised as RemoveException; its body is then
                    // read as a value and thrown unchanged.
                    if (read_string.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException)in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }
                    // Any other application id has no declared Java type here and is reported as
                    // an UnexpectedException.
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException remarshalEx) {
                    this.remove();
                    return;
                }
                finally {
                    this._releaseReply(in);
                }
                return;
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        final ServantObject servant_preinvoke = this._servant_preinvoke("remove", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (servant_preinvoke == null) {
            this.remove();
            return;
        }
        try {
            ((EJBObject)servant_preinvoke.servant).remove();
            return;
        }
        catch (Throwable t) {
            t = (Throwable)Util.copyObject(t, this._orb());
            // On the local path a RemoveException is rethrown as is, matching what the remote path
            // gives the caller; other throwables are wrapped.
            if (t instanceof RemoveException) {
                throw (RemoveException)t;
            }
            throw Util.wrapException(t);
        }
        finally {
            // Runs whether remove succeeds or fails, so every successful _servant_preinvoke above
            // is matched by one postinvoke.
            this._servant_postinvoke(servant_preinvoke);
        }
    }
}
