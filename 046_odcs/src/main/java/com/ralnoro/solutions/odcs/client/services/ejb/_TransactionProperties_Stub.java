/*
 * Client-side CORBA stub that lets a caller use the TransactionProperties bean through its remote
 * interface while the calls travel over IIOP. Every method first asks Util.isLocal whether the
 * servant lives in the same ORB. If not, it marshals the arguments into a request, invokes it and
 * unmarshals the reply. Otherwise it calls the servant directly between _servant_preinvoke and
 * _servant_postinvoke, copying arguments, results and exceptions with Util.copyObject so
 * pass-by-value semantics hold. The static Class fields form a lazily filled cache shared by all
 * methods and instances, filled through loadClass the first time a method needs a type.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Stub supplies the _request, _invoke, _releaseReply and _servant_preinvoke/_servant_postinvoke
 * calls used below; implementing the remote interface lets callers hold this object by that type.
 */
public class _TransactionProperties_Stub extends Stub implements TransactionProperties {

    /**
     * Repository IDs this stub answers to, most specific first: the bean's remote interface,
     * EJBObject, then the client services interface; the ORB uses them to check type compatibility
     * when narrowing.
     */
    private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.TransactionProperties:0000000000000000" };

    public String[] _ids() {
        // Returns the shared static array itself rather than a copy.
        return _type_ids;
    }

    /**
     * Cached Class objects, each null until the first method that needs it calls loadClass; the
     * check-then-assign is not synchronized, so concurrent first calls may each load the class
     * before one stores it.
     */
    static Class ejbHomeClass;

    /**
     * Expected servant type passed to _servant_preinvoke by the methods inherited from EJBObject.
     */
    static Class ejbObjectClass;

    /**
     * Read only by remove() to unmarshal a RemoveException value from an error reply.
     */
    static Class removeExceptionClass;

    static Class handleClass;

    /**
     * Used by setProperty to write the property name as a value type.
     */
    static Class stringClass;

    static Class mapClass;

    /**
     * Expected servant type for the local path of getPropertiesMap and setProperty, the two
     * methods this interface declares.
     */
    static Class transactionPropertiesClass;

    /**
     * Loads a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            // The single-argument form resolves the name through the class loader that loaded this
            // stub.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so the inline cache ternaries need no try
            // block; only the message of the original exception is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public EJBHome getEJBHome() throws RemoteException {
        ServantObject otherside;
        // Remote path: the servant is reachable only through the ORB, so the call must be
        // marshalled.
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    // _request with responseExpected true builds a request for the attribute
                    // getter operation; _invoke sends it and blocks until the reply stream
                    // arrives.
                    OutputStream out = this._request(
                            "_get_EJBHome", true);
                    in = (org.omg.CORBA.portable.InputStream) this
                            ._invoke(out);
                    // The home is returned as an object reference, narrowed to the cached EJBHome
                    // class.
                    return (EJBHome) in.read_Object(ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome"))
                            : ejbHomeClass);
                }
                catch (ApplicationException appEx) {
                    in = appEx.getInputStream();
                    // This getter declares no application exceptions, so any user exception reply
                    // is reported only by its repository ID, wrapped in UnexpectedException.
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                }
                catch (RemarshalException remarshalEx) {
                    // RemarshalException tells the stub to send the request again, so the whole
                    // call is retried recursively; each further remarshal adds another level of
                    // recursion.
                    return getEJBHome();
                }
                finally {
                    // Runs on every exit, including when in is still null because _invoke failed,
                    // so the reply stream goes back to the ORB.
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                // mapSystemException returns the RemoteException subclass matching the CORBA
                // system exception; the explicit throw is what raises it.
                throw Util.mapSystemException(systemEx);
            }
        }
        else {
            // Local path: requests direct access to the servant, passing the expected type so the
            // ORB can check it.
            otherside = this._servant_preinvoke("_get_EJBHome",
                    ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
                            : ejbObjectClass);
            // A null servant object means direct access is unavailable now, so the call restarts
            // and isLocal is tested again.
            if (otherside == null) {
                return getEJBHome();
            }
            try {
                // The result is copied into this stub's ORB so the caller never shares the
                // servant's object.
                Object obj = Util.copyObject(((javax.ejb.EJBObject) otherside.servant).getEJBHome(), this
                        ._orb());
                EJBHome result = (EJBHome) obj;
                return result;
            }
            catch (Throwable obj) {
                // The exception is copied like a result, then wrapException maps it to what a
                // remote caller would see.
                Throwable $ex = (Throwable) Util.copyObject(obj, this._orb());
                throw Util.wrapException($ex);
            }
            finally {
                // Pairs with the successful _servant_preinvoke above and runs whether the servant
                // returned or threw.
                this._servant_postinvoke(otherside);
            }
        }
    }

    public Handle getHandle() throws RemoteException {
        ServantObject otherside;
        if (!Util.isLocal(this)) {
            try {
                // The CORBA_2_3 stream is needed because only it offers read_abstract_interface.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    OutputStream out = this._request("_get_handle",
                            true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) this
                            ._invoke(out);
                    // A Handle is an abstract interface, so the reply may carry either an object
                    // reference or a value, and this call accepts both.
                    return (Handle) in.read_abstract_interface(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle"))
                            : handleClass);
                }
                catch (ApplicationException appEx) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) appEx
                            .getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                }
                catch (RemarshalException remarshalEx) {
                    return getHandle();
                }
                finally {
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        else {
            otherside = this._servant_preinvoke("_get_handle",
                    ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
                            : ejbObjectClass);
            if (otherside == null) {
                return getHandle();
            }
            try {
                Object obj = Util.copyObject(((javax.ejb.EJBObject) otherside.servant).getHandle(), this
                        ._orb());
                Handle result = (Handle) obj;
                return result;
            }
            catch (Throwable obj) {
                Throwable $ex = (Throwable) Util.copyObject(obj, this._orb());
                throw Util.wrapException($ex);
            }
            finally {
                this._servant_postinvoke(otherside);
            }
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        ServantObject otherside;
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    OutputStream out = this._request(
                            "_get_primaryKey", true);
                    in = (org.omg.CORBA.portable.InputStream) this
                            ._invoke(out);
                    // The primary key's static type is Object, so it travels as a CORBA any and
                    // readAny rebuilds the actual type.
                    return Util.readAny(in);
                }
                catch (ApplicationException appEx) {
                    in = appEx.getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                }
                catch (RemarshalException remarshalEx) {
                    return getPrimaryKey();
                }
                finally {
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        else {
            otherside = this._servant_preinvoke("_get_primaryKey",
                    ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
                            : ejbObjectClass);
            if (otherside == null) {
                return getPrimaryKey();
            }
            try {
                Object obj = ((javax.ejb.EJBObject) otherside.servant).getPrimaryKey();
                // Copied after the call, so the caller gets its own key even when the key object
                // is mutable.
                Object result = Util.copyObject(obj, this._orb());
                return result;
            }
            catch (Throwable obj) {
                Throwable $ex = (Throwable) Util.copyObject(obj, this._orb());
                throw Util.wrapException($ex);
            }
            finally {
                this._servant_postinvoke(otherside);
            }
        }
    }

    public Map getPropertiesMap() throws RemoteException {
        ServantObject otherside;
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    OutputStream out = this._request(
                            "_get_propertiesMap", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) this
                            ._invoke(out);
                    // Map is unmarshalled as a value type, giving the client a deserialized copy;
                    // changes to it do not reach the bean.
                    return (Map) in.read_value(mapClass == null ? (mapClass = loadClass("java.util.Map"))
                            : mapClass);
                }
                catch (ApplicationException appEx) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) appEx
                            .getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                }
                catch (RemarshalException remarshalEx) {
                    return getPropertiesMap();
                }
                finally {
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        else {
            // Here the expected servant type is the client services interface, which declares
            // getPropertiesMap, not EJBObject.
            otherside = this._servant_preinvoke(
                    "_get_propertiesMap",
                    transactionPropertiesClass == null ? (transactionPropertiesClass = loadClass("com.ralnoro.solutions.odcs.client.services.TransactionProperties"))
                            : transactionPropertiesClass);
            if (otherside == null) {
                return getPropertiesMap();
            }
            try {
                Object obj = Util
                        .copyObject(
                                ((com.ralnoro.solutions.odcs.client.services.TransactionProperties) otherside.servant).getPropertiesMap(),
                                this._orb());
                Map result = (Map) obj;
                return result;
            }
            catch (Throwable obj) {
                Throwable $ex = (Throwable) Util.copyObject(obj, this._orb());
                throw Util.wrapException($ex);
            }
            finally {
                this._servant_postinvoke(otherside);
            }
        }
    }

    public boolean isIdentical(javax.ejb.EJBObject object) throws RemoteException {
        ServantObject otherside;
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    OutputStream out = this._request("isIdentical",
                            true);
                    // The argument is written as a remote object reference, so the server compares
                    // references rather than copies of state.
                    Util.writeRemoteObject(out, object);
                    in = (org.omg.CORBA.portable.InputStream) this
                            ._invoke(out);
                    boolean $result = in.read_boolean();
                    return $result;
                }
                catch (ApplicationException appEx) {
                    in = appEx.getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                }
                catch (RemarshalException remarshalEx) {
                    return isIdentical(object);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        else {
            otherside = this._servant_preinvoke("isIdentical",
                    ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
                            : ejbObjectClass);
            if (otherside == null) {
                return isIdentical(object);
            }
            try {
                // The argument is copied before the servant sees it, matching what the remote path
                // would deliver.
                Object obj = Util.copyObject(object, this._orb());
                object = (javax.ejb.EJBObject) obj;
                boolean $result = ((javax.ejb.EJBObject) otherside.servant).isIdentical(object);
                return $result;
            }
            catch (Throwable obj) {
                Throwable $ex = (Throwable) Util.copyObject(obj, this._orb());
                throw Util.wrapException($ex);
            }
            finally {
                this._servant_postinvoke(otherside);
            }
        }
    }

    public void remove() throws RemoteException, RemoveException {
        ServantObject otherside;
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // No reply body is read on success because remove returns nothing; in stays
                    // null until an error reply arrives.
                    OutputStream out = this._request("remove", true);
                    this._invoke(out);
                    return;
                }
                catch (ApplicationException appEx) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) appEx
                            .getInputStream();
                    String $_id = in.read_string();
                    // The only declared application exception: its IDL repository ID selects
                    // unmarshalling a RemoveException value and rethrowing it unchanged; any other
                    // ID becomes UnexpectedException.
                    if ($_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException) in
                                .read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException"))
                                        : removeExceptionClass);
                    else
                        throw new UnexpectedException($_id);
                }
                catch (RemarshalException remarshalEx) {
                    // After the retried remove returns normally, the finally block runs and the
                    // method completes without reaching the return above.
                    remove();
                }
                finally {
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        else {
            otherside = this._servant_preinvoke("remove",
                    ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
                            : ejbObjectClass);
            if (otherside == null) {
                // Same retry as the other methods; the explicit return keeps execution from
                // falling into the servant call with a null servant object.
                remove();
                return;
            }
            try {
                ((javax.ejb.EJBObject) otherside.servant).remove();
                return;
            }
            catch (Throwable obj) {
                Throwable $ex = (Throwable) Util.copyObject(obj, this._orb());
                // RemoveException is checked and declared by this method, so it is rethrown as
                // itself instead of being wrapped into a RemoteException.
                if ($ex instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException) $ex;
                }
                throw Util.wrapException($ex);
            }
            finally {
                this._servant_postinvoke(otherside);
            }
        }
    }

    public Map setProperty(String prop_name, Serializable prop_obj) throws RemoteException {
        ServantObject otherside;
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // The CORBA_2_3 output stream is required for write_value.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this
                            ._request("setProperty", true);
                    // Arguments are written in declaration order, the name as a String value and
                    // then the object; the receiving side must read them in the same order.
                    out.write_value(prop_name,
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass);
                    // writeAny encodes the runtime type with the value, so any Serializable can be
                    // sent although the parameter type is only Serializable.
                    Util.writeAny(out, prop_obj);
                    in = (org.omg.CORBA_2_3.portable.InputStream) this
                            ._invoke(out);
                    // The returned map is likewise a deserialized value copy.
                    return (Map) in.read_value(mapClass == null ? (mapClass = loadClass("java.util.Map"))
                            : mapClass);
                }
                catch (ApplicationException appEx) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) appEx
                            .getInputStream();
                    String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                }
                catch (RemarshalException remarshalEx) {
                    return setProperty(prop_name, prop_obj);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            catch (SystemException systemEx) {
                throw Util.mapSystemException(systemEx);
            }
        }
        else {
            otherside = this._servant_preinvoke(
                    "setProperty",
                    transactionPropertiesClass == null ? (transactionPropertiesClass = loadClass("com.ralnoro.solutions.odcs.client.services.TransactionProperties"))
                            : transactionPropertiesClass);
            if (otherside == null) {
                return setProperty(prop_name, prop_obj);
            }
            try {
                // Both arguments are copied in one copyObjects call so that an object reachable
                // from both stays a single shared object in the copies, as it would after one
                // remote marshalling.
                Object $params[] = { prop_name, prop_obj };
                $params = Util.copyObjects($params, this._orb());
                prop_name = (String) $params[0];
                prop_obj = (Serializable) $params[1];
                Object obj = ((com.ralnoro.solutions.odcs.client.services.TransactionProperties) otherside.servant)
                        .setProperty(prop_name, prop_obj);
                // The returned map is copied back so the caller cannot alter the servant's map
                // through it.
                Map result = (Map) Util.copyObject(obj, this._orb());
                return result;
            }
            catch (Throwable obj) {
                Throwable $ex = (Throwable) Util.copyObject(obj, this._orb());
                throw Util.wrapException($ex);
            }
            finally {
                this._servant_postinvoke(otherside);
            }
        }
    }

}
