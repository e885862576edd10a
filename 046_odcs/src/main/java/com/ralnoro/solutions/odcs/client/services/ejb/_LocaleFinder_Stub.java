/*
 * Client-side RMI-IIOP proxy for a remote locale-finding EJB: each public method either sends a
 * named request over the ORB or, when the target lives in the same ORB, calls the servant
 * directly. Every method runs the same retry loop: it checks Util.isLocal, marshals the arguments,
 * reads the typed reply and maps CORBA failures to RMI exceptions. In the local path it instead
 * brackets a direct servant call with _servant_preinvoke and _servant_postinvoke. The static Class
 * fields are a lazily filled cache shared by all methods and all instances, loaded on first use
 * through class$.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Business methods come from LocaleFinder and the EJB lifecycle methods from EJBObject. Both kinds
 * are dispatched by operation name through the Stub base class, so the strings passed to _request
 * and _servant_preinvoke must match the server's operation names exactly.
 */
public class _LocaleFinder_Stub extends Stub implements LocaleFinder
{
    /**
     * Repository IDs this reference claims to support, most specific first, as the ORB reads them
     * through _ids for type checks. The third entry names the services-package LocaleFinder, which
     * is the interface the local path casts servants to for business calls.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.LocaleFinder:0000000000000000"
    };
    
    /**
     * Returns the same static array on every call rather than a new one.
     */
    public String[] _ids() { return _type_ids; }
    
    /**
     * Resolves a class by name for the cache fields below; a missing class becomes a
     * NoClassDefFoundError, so a stub call never surfaces a checked ClassNotFoundException.
     */
    static Class class$(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            // Only the message is carried over, so the original exception is not attached as a
            // cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Each field starts null and is set by the first call that needs it, via the "field != null ?
     * field : (field = class$(...))" pattern; later calls reuse the stored Class. The field names
     * do not have to match the class names passed to class$, since only the string argument
     * decides what is loaded.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$ejb$Handle;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class array$Lcom$sas$solutions$odcs$client$model$DataLocale;
    static Class class$com$sas$solutions$odcs$client$services$LocaleFinder;
    static Class class$com$sas$solutions$odcs$client$model$DataLocale;
    static Class class$java$lang$String;
    static Class array$Lcom$sas$solutions$odcs$client$model$LocaleID;
    
    /**
     * Fetches every DataLocale for the caller's security context, either remotely or through a
     * same-ORB servant.
     */
    @Override
    public DataLocale[] getAllLocales(SecurityContext securityContext) throws RemoteException {
        // The loop repeats only when the ORB asks for the request to be remarshalled or when the
        // local servant cannot be obtained; every other path returns or throws.
        while (true) {
            // Remote path: the arguments are marshalled and sent. If the object is local, control
            // falls through to the servant path below.
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        // The true flag marks the request as expecting a reply, which _invoke then
                        // waits for.
                        final OutputStream _out = (OutputStream)this._request("getAllLocales", true);
                        // SecurityContext is written as a value type, so the receiver gets a
                        // serialized copy rather than a reference.
                        _out.write_value(securityContext, (_LocaleFinder_Stub.class$com$sas$svcs$authentication$client$SecurityContext != null) ? _LocaleFinder_Stub.class$com$sas$svcs$authentication$client$SecurityContext : (_LocaleFinder_Stub.class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)this._invoke(_out);
                        // The reply is read as a value of the DataLocale[] array class and cast.
                        // The array type's binary name must match exactly or the class lookup
                        // fails.
                        final Object $result = in.read_value((_LocaleFinder_Stub.array$Lcom$sas$solutions$odcs$client$model$DataLocale != null) ? _LocaleFinder_Stub.array$Lcom$sas$solutions$odcs$client$model$DataLocale : (_LocaleFinder_Stub.array$Lcom$sas$solutions$odcs$client$model$DataLocale = class$("[Lcom.ralnoro.solutions.odcs.client.model.DataLocale;")));
                        return (DataLocale[])$result;
                    }
                    catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        // A declared application exception starts with its repository ID. This
                        // method declares none beyond RemoteException, so any ID becomes an
                        // UnexpectedException carrying that ID as its message.
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex) {
                        // the request has to be sent again
                        continue;
                    }
                }
                catch (SystemException ex) {
                    // ORB-level failures such as COMM_FAILURE are translated into the matching
                    // RemoteException subclass, or a runtime exception, and thrown.
                    throw Util.mapSystemException(ex);
                }
                finally {
                    // Runs on success, failure and remarshal alike. In is still null if _invoke
                    // never returned, and then nothing is released.
                    this._releaseReply(in);
                }
            }
            // Local path: asks the ORB for the servant, naming the interface it must implement so
            // the cast on so.servant below holds.
            final ServantObject so = this._servant_preinvoke("getAllLocales", (_LocaleFinder_Stub.class$com$sas$solutions$odcs$client$services$LocaleFinder != null) ? _LocaleFinder_Stub.class$com$sas$solutions$odcs$client$services$LocaleFinder : (_LocaleFinder_Stub.class$com$sas$solutions$odcs$client$services$LocaleFinder = class$("com.ralnoro.solutions.odcs.client.services.LocaleFinder")));
            // A null result means the object is not, or is no longer, usable locally, so the loop
            // starts over and re-checks isLocal.
            if (so == null) {
                // servant not available locally, try again
                continue;
            }
            try {
                // The argument is copied through the ORB before the direct call, so the servant
                // cannot change the caller's object, matching what remote pass-by-value would
                // give.
                securityContext = (SecurityContext)Util.copyObject(securityContext, this._orb());
                // The result is copied too, so the caller gets its own instance, not one the
                // servant still holds.
                final Object $result = Util.copyObject(((com.ralnoro.solutions.odcs.client.services.LocaleFinder)so.servant).getAllLocales(securityContext), this._orb());
                return (DataLocale[])$result;
            }
            catch (Throwable $ex) {
                // The thrown exception is copied for the same isolation reason. wrapException then
                // returns the client-side exception to throw, keeping RemoteException and
                // unchecked types as they are.
                final Throwable exCopy = (Throwable)Util.copyObject($ex, this._orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                // Must pair with the successful _servant_preinvoke above, which is why it sits in
                // finally and the null case continues before the try.
                this._servant_postinvoke(so);
            }
        }
    }
    
    /**
     * Looks up the LocaleID entries that apply to a table, project and working codes for the given
     * security context. The four arguments are written in declaration order, which the server must
     * read back in the same order.
     */
    @Override
    public LocaleID[] getApplicableLocaleIds(String tableName, String project, String workingCodes, final SecurityContext securityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream)this._request("getApplicableLocaleIds", true);
                        // Each String is written as a value, which also lets a null argument be
                        // sent.
                        _out.write_value(tableName, (_LocaleFinder_Stub.class$java$lang$String != null) ? _LocaleFinder_Stub.class$java$lang$String : (_LocaleFinder_Stub.class$java$lang$String = class$("java.lang.String")));
                        _out.write_value(project, (_LocaleFinder_Stub.class$java$lang$String != null) ? _LocaleFinder_Stub.class$java$lang$String : (_LocaleFinder_Stub.class$java$lang$String = class$("java.lang.String")));
                        _out.write_value(workingCodes, (_LocaleFinder_Stub.class$java$lang$String != null) ? _LocaleFinder_Stub.class$java$lang$String : (_LocaleFinder_Stub.class$java$lang$String = class$("java.lang.String")));
                        _out.write_value(securityContext, (_LocaleFinder_Stub.class$com$sas$svcs$authentication$client$SecurityContext != null) ? _LocaleFinder_Stub.class$com$sas$svcs$authentication$client$SecurityContext : (_LocaleFinder_Stub.class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)this._invoke(_out);
                        // The reply is read as the LocaleID[] array type and cast.
                        final Object $result = in.read_value((_LocaleFinder_Stub.array$Lcom$sas$solutions$odcs$client$model$LocaleID != null) ? _LocaleFinder_Stub.array$Lcom$sas$solutions$odcs$client$model$LocaleID : (_LocaleFinder_Stub.array$Lcom$sas$solutions$odcs$client$model$LocaleID = class$("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
                        return (LocaleID[])$result;
                    }
                    catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex) {
                        // the request has to be sent again
                        continue;
                    }
                }
                catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject so = this._servant_preinvoke("getApplicableLocaleIds", (_LocaleFinder_Stub.class$com$sas$solutions$odcs$client$services$LocaleFinder != null) ? _LocaleFinder_Stub.class$com$sas$solutions$odcs$client$services$LocaleFinder : (_LocaleFinder_Stub.class$com$sas$solutions$odcs$client$services$LocaleFinder = class$("com.ralnoro.solutions.odcs.client.services.LocaleFinder")));
            if (so == null) {
                // servant not available locally, try again
                continue;
            }
            try {
                // All four arguments are copied in one call, and the copies replace the caller's
                // references before the servant sees them.
                final Object[] _args = Util.copyObjects(new Object[] { tableName, project, workingCodes, securityContext }, this._orb());
                tableName = (String)_args[0];
                project = (String)_args[1];
                workingCodes = (String)_args[2];
                // A new local is used here because securityContext is a final parameter and cannot
                // be reassigned, unlike the three Strings above.
                final SecurityContext securityContext2 = (SecurityContext)_args[3];
                final Object $result = Util.copyObject(((com.ralnoro.solutions.odcs.client.services.LocaleFinder)so.servant).getApplicableLocaleIds(tableName, project, workingCodes, securityContext2), this._orb());
                return (LocaleID[])$result;
            }
            catch (Throwable $ex) {
                final Throwable exCopy = (Throwable)Util.copyObject($ex, this._orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                this._servant_postinvoke(so);
            }
        }
    }
    
    /**
     * Returns the single default DataLocale, with the same remote and local handling as
     * getAllLocales.
     */
    @Override
    public DataLocale getDefaultLocale(SecurityContext securityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        final OutputStream _out = (OutputStream)this._request("getDefaultLocale", true);
                        _out.write_value(securityContext, (_LocaleFinder_Stub.class$com$sas$svcs$authentication$client$SecurityContext != null) ? _LocaleFinder_Stub.class$com$sas$svcs$authentication$client$SecurityContext : (_LocaleFinder_Stub.class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)this._invoke(_out);
                        // Reads a single DataLocale value, not an array, so this uses its own
                        // cache field separate from the array one.
                        final Object $result = in.read_value((_LocaleFinder_Stub.class$com$sas$solutions$odcs$client$model$DataLocale != null) ? _LocaleFinder_Stub.class$com$sas$solutions$odcs$client$model$DataLocale : (_LocaleFinder_Stub.class$com$sas$solutions$odcs$client$model$DataLocale = class$("com.ralnoro.solutions.odcs.client.model.DataLocale")));
                        return (DataLocale)$result;
                    }
                    catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex) {
                        // the request has to be sent again
                        continue;
                    }
                }
                catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject so = this._servant_preinvoke("getDefaultLocale", (_LocaleFinder_Stub.class$com$sas$solutions$odcs$client$services$LocaleFinder != null) ? _LocaleFinder_Stub.class$com$sas$solutions$odcs$client$services$LocaleFinder : (_LocaleFinder_Stub.class$com$sas$solutions$odcs$client$services$LocaleFinder = class$("com.ralnoro.solutions.odcs.client.services.LocaleFinder")));
            if (so == null) {
                // servant not available locally, try again
                continue;
            }
            try {
                // Same defensive copy of the security context before the servant sees it.
                securityContext = (SecurityContext)Util.copyObject(securityContext, this._orb());
                final Object $result = Util.copyObject(((com.ralnoro.solutions.odcs.client.services.LocaleFinder)so.servant).getDefaultLocale(securityContext), this._orb());
                return (DataLocale)$result;
            }
            catch (Throwable $ex) {
                final Throwable exCopy = (Throwable)Util.copyObject($ex, this._orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                this._servant_postinvoke(so);
            }
        }
    }
    
    /**
     * EJBObject operation that returns the home of this bean. The remote operation name carries
     * the _get_ prefix because the method is mapped as a read-only attribute.
     */
    public EJBHome getEJBHome() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        // No arguments are written; the request carries only the operation name.
                        final org.omg.CORBA.portable.OutputStream _out = this._request("_get_EJBHome", true);
                        in = this._invoke(_out);
                        // The home comes back as an object reference rather than a value, so the
                        // caller gets a live remote reference typed to EJBHome.
                        final Object $result = in.read_Object((_LocaleFinder_Stub.class$javax$ejb$EJBHome != null) ? _LocaleFinder_Stub.class$javax$ejb$EJBHome : (_LocaleFinder_Stub.class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                        return (EJBHome)$result;
                    }
                    catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex) {
                        // the request has to be sent again
                        continue;
                    }
                }
                catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            // For EJBObject operations the servant is checked against EJBObject rather than the
            // LocaleFinder interface, since the cast below only needs the lifecycle methods.
            final ServantObject so = this._servant_preinvoke("_get_EJBHome", (_LocaleFinder_Stub.class$javax$ejb$EJBObject != null) ? _LocaleFinder_Stub.class$javax$ejb$EJBObject : (_LocaleFinder_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if (so == null) {
                // servant not available locally, try again
                continue;
            }
            try {
                // Even a local home reference passes through copyObject, which for remote objects
                // can yield a connected reference instead of a serialized copy.
                final Object $result = Util.copyObject(((EJBObject)so.servant).getEJBHome(), this._orb());
                return (EJBHome)$result;
            }
            catch (Throwable $ex) {
                final Throwable exCopy = (Throwable)Util.copyObject($ex, this._orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                this._servant_postinvoke(so);
            }
        }
    }
    
    /**
     * Returns a serializable handle that can later re-obtain this bean reference.
     */
    public Handle getHandle() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        final org.omg.CORBA.portable.OutputStream _out = this._request("_get_handle", true);
                        in = (InputStream)this._invoke(_out);
                        // Handle is read as an abstract interface, so the reply may hold either an
                        // object reference or a value, and the stream decides which.
                        final Object $result = in.read_abstract_interface((_LocaleFinder_Stub.class$javax$ejb$Handle != null) ? _LocaleFinder_Stub.class$javax$ejb$Handle : (_LocaleFinder_Stub.class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                        return (Handle)$result;
                    }
                    catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex) {
                        // the request has to be sent again
                        continue;
                    }
                }
                catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject so = this._servant_preinvoke("_get_handle", (_LocaleFinder_Stub.class$javax$ejb$EJBObject != null) ? _LocaleFinder_Stub.class$javax$ejb$EJBObject : (_LocaleFinder_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if (so == null) {
                // servant not available locally, try again
                continue;
            }
            try {
                final Object $result = Util.copyObject(((EJBObject)so.servant).getHandle(), this._orb());
                return (Handle)$result;
            }
            catch (Throwable $ex) {
                final Throwable exCopy = (Throwable)Util.copyObject($ex, this._orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                this._servant_postinvoke(so);
            }
        }
    }
    
    /**
     * Returns the bean's primary key, whose type is not fixed by the interface.
     */
    public Object getPrimaryKey() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        final org.omg.CORBA.portable.OutputStream _out = this._request("_get_primaryKey", true);
                        in = this._invoke(_out);
                        // Because the key type is unknown, it is read as a CORBA any, which holds
                        // its own type information.
                        return Util.readAny(in);
                    }
                    catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex) {
                        // the request has to be sent again
                        continue;
                    }
                }
                catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject so = this._servant_preinvoke("_get_primaryKey", (_LocaleFinder_Stub.class$javax$ejb$EJBObject != null) ? _LocaleFinder_Stub.class$javax$ejb$EJBObject : (_LocaleFinder_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if (so == null) {
                // servant not available locally, try again
                continue;
            }
            try {
                // The key is copied before it is returned, so changing it does not affect the
                // servant's key.
                return Util.copyObject(((EJBObject)so.servant).getPrimaryKey(), this._orb());
            }
            catch (Throwable $ex) {
                final Throwable exCopy = (Throwable)Util.copyObject($ex, this._orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                this._servant_postinvoke(so);
            }
        }
    }
    
    /**
     * Asks whether the given EJBObject refers to the same bean as this one.
     */
    public boolean isIdentical(EJBObject ejbObject) throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                        final org.omg.CORBA.portable.OutputStream _out = this._request("isIdentical", true);
                        // The argument is written as a remote object reference, not a value, so
                        // identity is compared on the server rather than by copying the object.
                        Util.writeRemoteObject(_out, ejbObject);
                        in = this._invoke(_out);
                        return in.read_boolean();
                    }
                    catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex) {
                        // the request has to be sent again
                        continue;
                    }
                }
                catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject so = this._servant_preinvoke("isIdentical", (_LocaleFinder_Stub.class$javax$ejb$EJBObject != null) ? _LocaleFinder_Stub.class$javax$ejb$EJBObject : (_LocaleFinder_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if (so == null) {
                // servant not available locally, try again
                continue;
            }
            try {
                // The argument is copied before the local comparison, as every other local
                // argument is.
                ejbObject = (EJBObject)Util.copyObject(ejbObject, this._orb());
                return ((EJBObject)so.servant).isIdentical(ejbObject);
            }
            catch (Throwable $ex) {
                final Throwable exCopy = (Throwable)Util.copyObject($ex, this._orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                this._servant_postinvoke(so);
            }
        }
    }
    
    /**
     * Removes the bean. This is the only method here with a declared application exception,
     * RemoveException, so it is the only one with extra exception mapping.
     */
    public void remove() throws RemoteException, RemoveException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        // No arguments go out and no return value is read, so the reply stream is
                        // never kept and in stays null unless an exception arrives.
                        this._invoke(this._request("remove", true));
                        return;
                    }
                    catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        final String _id = in.read_string();
                        // Only this repository ID is mapped back to a RemoveException, whose value
                        // follows the ID in the same stream; the ID must match the server's
                        // mapping exactly.
                        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (RemoveException)in.read_value((_LocaleFinder_Stub.class$javax$ejb$RemoveException != null) ? _LocaleFinder_Stub.class$javax$ejb$RemoveException : (_LocaleFinder_Stub.class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                        }
                        // Any other application exception ID falls through to an
                        // UnexpectedException, as in the other methods.
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex) {
                        // the request has to be sent again
                        continue;
                    }
                }
                catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject so = this._servant_preinvoke("remove", (_LocaleFinder_Stub.class$javax$ejb$EJBObject != null) ? _LocaleFinder_Stub.class$javax$ejb$EJBObject : (_LocaleFinder_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if (so == null) {
                // servant not available locally, try again
                continue;
            }
            // There is nothing to copy in or out, since remove takes no arguments and returns
            // nothing.
            try {
                ((EJBObject)so.servant).remove();
                return;
            }
            catch (Throwable $ex) {
                final Throwable exCopy = (Throwable)Util.copyObject($ex, this._orb());
                // The copied exception is checked first so a declared RemoveException reaches the
                // caller unchanged. Without this check wrapException would wrap it as an
                // unexpected exception.
                if (exCopy instanceof RemoveException) {
                    throw (RemoveException)exCopy;
                }
                throw Util.wrapException(exCopy);
            }
            finally {
                this._servant_postinvoke(so);
            }
        }
    }
}
