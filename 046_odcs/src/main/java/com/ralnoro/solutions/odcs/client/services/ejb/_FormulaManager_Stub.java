/*
 * Client-side RMI-IIOP stub that carries each FormulaManager call either across the ORB or
 * straight to a servant in the same process. Every method runs the same loop: when Util.isLocal
 * reports a remote target, it writes the arguments into a request, invokes it and reads the typed
 * reply; otherwise it obtains the servant through _servant_preinvoke, copies the arguments, calls
 * the servant and copies the result back. Remarshal requests and a missing local servant both
 * restart the loop. The static Class fields form a shared lazy cache, filled by class$ the first
 * time any method needs a given type.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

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
 * Extends the CORBA Stub so that _request, _invoke, _releaseReply, _orb and the servant pre/post
 * hooks come from the ORB's delegate, and implements FormulaManager so callers use it like any
 * other implementation of that interface.
 */
public class _FormulaManager_Stub extends Stub implements FormulaManager {
    /**
     * Repository IDs that this stub reports as supported: the EJB-flavoured FormulaManager first,
     * then EJBObject, then the services-package FormulaManager whose servant type the local path
     * casts to.
     */
    private static final String[] typeIds = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.FormulaManager:0000000000000000"};
    /**
     * Lazily filled Class cache shared by every method: each field is null until the first ternary
     * that needs it calls class$ and stores the result. The fields are neither volatile nor
     * guarded, so two threads may both resolve a type, and each then stores the result of
     * Class.forName for the same name.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$ejb$Handle;
    static Class class$java$lang$String;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FormulaManager;
    static Class class$com$sas$solutions$odcs$client$model$DimensionID;
    static Class class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$;
    static Class class$com$sas$solutions$odcs$client$CreateOptions;
    static Class class$com$sas$solutions$odcs$client$UpdateOptions;
    static Class class$com$sas$solutions$odcs$client$model$FormulaTargetID$;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class class$java$util$Map;

    /**
     * The ORB reads this list to learn which interfaces the object reference claims, so its order
     * and contents must match what the server side registered.
     */
    public String[] _ids() {
        return _FormulaManager_Stub.typeIds;
    }

    /**
     * Used only to pass arrays to write_value; every Java array implements Serializable, so the
     * cast never fails for an array argument or for null.
     */
    private Serializable asSerializable(Object o) {
        return (Serializable) o;
    }

    // Resolves a class by name for the lazily cached class fields.
    static Class class$(String s) {
        // Class.forName's checked ClassNotFoundException is turned into an unchecked
        // NoClassDefFoundError so that the lookup can sit inside the ternary expressions without a
        // surrounding try block.
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Creates formula targets under the given dimension and returns the resulting DTO array. On
     * the remote path the four arguments are marshalled as values in declaration order (dimension,
     * DTO array, options, security context), and the reply is read as a FormulaTargetDTO array. On
     * the local path the result is copied back through the ORB, so the caller never holds the
     * servant's own objects.
     */
    public FormulaTargetDTO[] createFormulaTargets(final DimensionID n, final FormulaTargetDTO[] array, final CreateOptions createOptions, final SecurityContext securityContext) throws RemoteException {
        // Loops until a branch returns or throws. The catch for RemarshalException is empty on
        // purpose, so that control falls out of the try and the next pass sends a fresh request. A
        // null servant from _servant_preinvoke likewise leads to another pass, which asks isLocal
        // again.
        while (true) {
            // isLocal is asked on every pass rather than once, so a retry after a remarshal or a
            // refused local dispatch may take the other branch.
            if (!Util.isLocal((Stub) this)) {
                OutputStream output = null;
                InputStream inputStream = null;
                try {
                    // The true flag asks the ORB for a two-way request, because the caller waits
                    // for the returned array.
                    output = (OutputStream)this._request("createFormulaTargets", true);
                    output.write_value((Serializable)n, (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$DimensionID != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$DimensionID : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                    // The class passed here names the array type "[L...FormulaTargetDTO;", which
                    // is why the cached field ends in a dollar sign; write_value needs the array
                    // class, not the element class, so the receiver can rebuild the array.
                    output.write_value(this.asSerializable(array), (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ = class$("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                    output.write_value((Serializable)createOptions, (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$CreateOptions != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$CreateOptions : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
                    output.write_value((Serializable)securityContext, (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext != null) ? _FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext : (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // _invoke sends the request and blocks until the reply arrives; a user
                    // exception shows up as ApplicationException and a transport or ORB failure as
                    // SystemException.
                    inputStream = (InputStream)this._invoke(output);
                    // The reply must be read with the same array class used when writing, or the
                    // value type on the stream will not match.
                    final FormulaTargetDTO[] array2 = (FormulaTargetDTO[])(Object)inputStream.read_value((_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ = class$("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                    return array2;
                }
                catch (ApplicationException ex2) {
                    // On an application exception the reply stream is stored in inputStream, so
                    // the finally block releases it after the repository ID has been read.
                    inputStream = (InputStream)((org.omg.CORBA.portable.ApplicationException)ex2).getInputStream();
                    final String read_string = ((org.omg.CORBA.portable.InputStream)inputStream).read_string();
                    // This interface method declares no checked exceptions except RemoteException,
                    // so any exception ID the server sends is reported only as an
                    // UnexpectedException whose message is that ID.
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException ex) {}
                catch (SystemException ex3) {
                    // Util.mapSystemException turns the CORBA system exception into a
                    // RemoteException subtype, or rethrows it as a runtime exception, so callers
                    // see RMI-style failures.
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    // Runs on success and on every failure; inputStream may still be null if the
                    // exception came before _invoke returned.
                    this._releaseReply(inputStream);
                }
            }
            else {
                // The expected type given here is the services-package FormulaManager, which is
                // the type the servant is cast to below. A null result means the ORB will not
                // dispatch locally at the moment.
                final ServantObject servantObject = this._servant_preinvoke("createFormulaTargets", (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager = class$("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // All four arguments are copied in a single call, so an object reachable from
                    // two arguments stays shared in the copies, as it would after remote
                    // marshalling; the servant therefore cannot alter the caller's objects.
                    final Object[] copyObjects = Util.copyObjects(new Object[] { n, array, createOptions, securityContext }, this._orb());
                    // The servant's returned array is copied as well, so the caller and the
                    // servant never share result objects.
                    return (FormulaTargetDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.FormulaManager)servantObject.servant).createFormulaTargets((DimensionID)copyObjects[0], (FormulaTargetDTO[])copyObjects[1], (CreateOptions)copyObjects[2], (SecurityContext)copyObjects[3]), this._orb());
                }
                catch (Throwable t) {
                    // The thrown value is copied before it is wrapped, so the caller gets an
                    // exception object the servant no longer holds; wrapException keeps
                    // RemoteException and runtime errors as they are and wraps others.
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    // Tells the ORB that the local dispatch has ended, whether the call returned
                    // or threw; every successful _servant_preinvoke needs this matching call.
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Deletes the formula targets named by the ID array. Nothing comes back, so the remote path
     * discards the reply stream and the local path leaves the loop with break instead of returning
     * a value.
     */
    public void deleteFormulaTarget(final FormulaTargetID[] array, final DeleteOptions deleteOptions, final SecurityContext securityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                OutputStream output = null;
                org.omg.CORBA.portable.InputStream inputStream = null;
                try {
                    output = (OutputStream)this._request("deleteFormulaTarget", true);
                    output.write_value(this.asSerializable(array), (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetID$ != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetID$ : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetID$ = class$("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetID;")));
                    output.write_value((Serializable)deleteOptions, (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$DeleteOptions != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$DeleteOptions : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    output.write_value((Serializable)securityContext, (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext != null) ? _FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext : (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // The reply from _invoke is not kept, so after a normal return the finally
                    // block releases a null stream.
                    this._invoke(output);
                    // A successful remote call leaves the loop here; without the return, the
                    // while(true) would send the delete again.
                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException ex2) {
                    inputStream = ex2.getInputStream();
                    final String read_string = inputStream.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (org.omg.CORBA.portable.RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(inputStream);
                }
            }
            else {
                final ServantObject servantObject = this._servant_preinvoke("deleteFormulaTarget", (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager = class$("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // ID array, options and context are copied together so the servant gets
                    // detached copies before it deletes anything.
                    final Object[] copyObjects = Util.copyObjects(new Object[] { array, deleteOptions, securityContext }, this._orb());
                    ((com.ralnoro.solutions.odcs.client.services.FormulaManager)servantObject.servant).deleteFormulaTarget((FormulaTargetID[])copyObjects[0], (DeleteOptions)copyObjects[1], (SecurityContext)copyObjects[2]);
                }
                catch (Throwable t) {
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    this._servant_postinvoke(servantObject);
                }
                // Reached only after the servant call returned without throwing; the break is what
                // stops the local path from running the delete a second time.
                break;
            }
        }
    }

    /**
     * Returns the home interface of the bean behind this reference. Because the home is a remote
     * object, the remote reply is read as an object reference instead of a serialized value.
     */
    public EJBHome getEJBHome() throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                org.omg.CORBA.portable.InputStream inputStream = null;
                try {
                    // The operation name follows the attribute-getter form "_get_EJBHome", which
                    // the server-side tie must recognise.
                    inputStream = this._invoke(this._request("_get_EJBHome", true));
                    // read_Object with the EJBHome class narrows the incoming reference, so a
                    // reference for another type is refused instead of being cast blindly.
                    final EJBHome ejbHome = (EJBHome)inputStream.read_Object((_FormulaManager_Stub.class$javax$ejb$EJBHome != null) ? _FormulaManager_Stub.class$javax$ejb$EJBHome : (_FormulaManager_Stub.class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                    return ejbHome;
                }
                catch (org.omg.CORBA.portable.ApplicationException ex2) {
                    inputStream = ex2.getInputStream();
                    final String read_string = inputStream.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (org.omg.CORBA.portable.RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(inputStream);
                }
            }
            else {
                // The EJBObject methods check their servant against EJBObject rather than
                // FormulaManager, because the servant implements both.
                final ServantObject servantObject = this._servant_preinvoke("_get_EJBHome", (_FormulaManager_Stub.class$javax$ejb$EJBObject != null) ? _FormulaManager_Stub.class$javax$ejb$EJBObject : (_FormulaManager_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // The home returned by the local bean is copied through the ORB, keeping the
                    // same isolation as a remote call.
                    return (EJBHome)Util.copyObject(((EJBObject)servantObject.servant).getEJBHome(), this._orb());
                }
                catch (Throwable t) {
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Returns a serializable handle that can later be used to obtain this bean's reference again.
     */
    public Handle getHandle() throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                InputStream inputStream = null;
                try {
                    inputStream = (InputStream)this._invoke(this._request("_get_handle", true));
                    // Handle is read as an abstract interface, so the stream may carry either an
                    // object reference or a value, and the code accepts both forms.
                    final Handle handle = (Handle)inputStream.read_abstract_interface((_FormulaManager_Stub.class$javax$ejb$Handle != null) ? _FormulaManager_Stub.class$javax$ejb$Handle : (_FormulaManager_Stub.class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                    return handle;
                }
                catch (ApplicationException ex2) {
                    inputStream = (InputStream)((org.omg.CORBA.portable.ApplicationException)ex2).getInputStream();
                    final String read_string = ((org.omg.CORBA.portable.InputStream)inputStream).read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(inputStream);
                }
            }
            else {
                // An operation named "_get_handle" in lower case, unlike "_get_EJBHome", so the
                // names are not formed alike and each must match what the server expects.
                final ServantObject servantObject = this._servant_preinvoke("_get_handle", (_FormulaManager_Stub.class$javax$ejb$EJBObject != null) ? _FormulaManager_Stub.class$javax$ejb$EJBObject : (_FormulaManager_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    return (Handle)Util.copyObject(((EJBObject)servantObject.servant).getHandle(), this._orb());
                }
                catch (Throwable t) {
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Returns the bean's primary key, whose type this stub does not know, so it travels as a CORBA
     * Any.
     */
    public Object getPrimaryKey() throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                org.omg.CORBA.portable.InputStream any = null;
                try {
                    any = this._invoke(this._request("_get_primaryKey", true));
                    // Util.readAny decodes the value from the Any, whatever type it holds, and
                    // returns it as a plain Object.
                    final Object read_Object = Util.readAny(any);
                    return read_Object;
                }
                catch (org.omg.CORBA.portable.ApplicationException ex2) {
                    any = ex2.getInputStream();
                    final String read_string = any.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (org.omg.CORBA.portable.RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(any);
                }
            }
            else {
                final ServantObject servantObject = this._servant_preinvoke("_get_primaryKey", (_FormulaManager_Stub.class$javax$ejb$EJBObject != null) ? _FormulaManager_Stub.class$javax$ejb$EJBObject : (_FormulaManager_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // The key is copied before return, so the caller cannot change the bean's own
                    // key object.
                    return Util.copyObject(((EJBObject)servantObject.servant).getPrimaryKey(), this._orb());
                }
                catch (Throwable t) {
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Asks whether the given EJB object and this one are the same bean. Unlike the serialized
     * arguments elsewhere, the argument is a remote object, so it is written as a reference, and
     * the answer comes back as a bare CORBA boolean.
     */
    public boolean isIdentical(final EJBObject ejbObject) throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                org.omg.CORBA.portable.InputStream inputStream = null;
                try {
                    final org.omg.CORBA.portable.OutputStream request = this._request("isIdentical", true);
                    // writeRemoteObject writes a remote object as an IOR; a plain Java object
                    // would instead be exported or marshalled by the ORB's own rules.
                    Util.writeRemoteObject(request, (Object)ejbObject);
                    inputStream = this._invoke(request);
                    // A primitive boolean needs no value header, so read_boolean reads it straight
                    // off the reply.
                    final boolean boolean1 = inputStream.read_boolean();
                    return boolean1;
                }
                catch (org.omg.CORBA.portable.ApplicationException ex2) {
                    inputStream = ex2.getInputStream();
                    final String read_string = inputStream.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (org.omg.CORBA.portable.RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(inputStream);
                }
            }
            else {
                final ServantObject servantObject = this._servant_preinvoke("isIdentical", (_FormulaManager_Stub.class$javax$ejb$EJBObject != null) ? _FormulaManager_Stub.class$javax$ejb$EJBObject : (_FormulaManager_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // Only the argument is copied; the boolean result is a primitive and is
                    // returned as it is.
                    return ((EJBObject)servantObject.servant).isIdentical((EJBObject)Util.copyObject(ejbObject, this._orb()));
                }
                catch (Throwable t) {
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Removes the bean behind this reference. It is the only method here that declares a checked
     * exception besides RemoteException, so its error handling has a branch for that exception on
     * both paths.
     */
    public void remove() throws RemoteException, RemoveException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                InputStream inputStream = null;
                try {
                    // No reply value is expected, so the stream from _invoke is not kept.
                    this._invoke(this._request("remove", true));
                    return;
                }
                catch (ApplicationException ex2) {
                    inputStream = (InputStream)((org.omg.CORBA.portable.ApplicationException)ex2).getInputStream();
                    final String read_string = ((org.omg.CORBA.portable.InputStream)inputStream).read_string();
                    // The repository ID chooses the case: if the server sends
                    // "IDL:javax/ejb/RemoveEx:1.0", the rest of the stream holds a
                    // RemoveException, which is read and thrown with its own type.
                    if (read_string.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException)inputStream.read_value((_FormulaManager_Stub.class$javax$ejb$RemoveException != null) ? _FormulaManager_Stub.class$javax$ejb$RemoveException : (_FormulaManager_Stub.class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    }
                    // Any other ID, for example one for an exception this method does not declare,
                    // becomes an UnexpectedException whose message is that ID.
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(inputStream);
                }
            }
            else {
                final ServantObject servantObject = this._servant_preinvoke("remove", (_FormulaManager_Stub.class$javax$ejb$EJBObject != null) ? _FormulaManager_Stub.class$javax$ejb$EJBObject : (_FormulaManager_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    ((EJBObject)servantObject.servant).remove();
                }
                catch (Throwable t) {
                    // The exception is copied first and its type is checked on the copy, so the
                    // caller never gets the servant's own exception object.
                    final Throwable copyObject = (Throwable)Util.copyObject(t, this._orb());
                    // RemoveException is a declared checked exception and is rethrown unwrapped;
                    // anything else goes through wrapException like the other methods.
                    if (copyObject instanceof RemoveException) {
                        throw (RemoveException)copyObject;
                    }
                    throw Util.wrapException(copyObject);
                }
                finally {
                    this._servant_postinvoke(servantObject);
                }
                // Reached only when the servant's remove returned normally.
                break;
            }
        }
    }

    /**
     * Converts a scope string into a Map through the bean. Both the String argument and the Map
     * result travel as serialized values, so the Map the caller gets is a new object built from
     * the reply stream.
     */
    public Map toFormulaScopeMap(final String s, final SecurityContext securityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                OutputStream output = null;
                InputStream inputStream = null;
                try {
                    output = (OutputStream)this._request("toFormulaScopeMap", true);
                    // The String is written with write_value and String.class, as a value type
                    // rather than a CORBA string, so null can be sent too.
                    output.write_value((Serializable)s, (_FormulaManager_Stub.class$java$lang$String != null) ? _FormulaManager_Stub.class$java$lang$String : (_FormulaManager_Stub.class$java$lang$String = class$("java.lang.String")));
                    output.write_value((Serializable)securityContext, (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext != null) ? _FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext : (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inputStream = (InputStream)this._invoke(output);
                    // The reply is read against java.util.Map; the concrete map class written by
                    // the server is what actually gets built, and the cast needs only that it
                    // implements Map.
                    final Map map = (Map)inputStream.read_value((_FormulaManager_Stub.class$java$util$Map != null) ? _FormulaManager_Stub.class$java$util$Map : (_FormulaManager_Stub.class$java$util$Map = class$("java.util.Map")));
                    return map;
                }
                catch (org.omg.CORBA.portable.ApplicationException ex2) {
                    inputStream = (InputStream)ex2.getInputStream();
                    final String read_string = inputStream.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (org.omg.CORBA.portable.RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(inputStream);
                }
            }
            else {
                final ServantObject servantObject = this._servant_preinvoke("toFormulaScopeMap", (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager = class$("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // The string and the context are copied together, and the Map the servant
                    // returns is copied too before it reaches the caller.
                    final Object[] copyObjects = Util.copyObjects(new Object[] { s, securityContext }, this._orb());
                    return (Map)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.FormulaManager)servantObject.servant).toFormulaScopeMap((String)copyObjects[0], (SecurityContext)copyObjects[1]), this._orb());
                }
                catch (Throwable t) {
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Turns a scope Map back into its text form; it is the inverse direction of toFormulaScopeMap,
     * with the Map now an argument and the String a value-typed result.
     */
    public String toFormulaScopeText(final Map map, final SecurityContext securityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                OutputStream output = null;
                InputStream inputStream = null;
                try {
                    output = (OutputStream)this._request("toFormulaScopeText", true);
                    output.write_value((Serializable)map, (_FormulaManager_Stub.class$java$util$Map != null) ? _FormulaManager_Stub.class$java$util$Map : (_FormulaManager_Stub.class$java$util$Map = class$("java.util.Map")));
                    output.write_value((Serializable)securityContext, (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext != null) ? _FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext : (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inputStream = (InputStream)this._invoke(output);
                    // The result is read as a serialized String value, matching the value-type
                    // encoding used for String arguments elsewhere in this stub.
                    final String s = (String)(Object)inputStream.read_value((_FormulaManager_Stub.class$java$lang$String != null) ? _FormulaManager_Stub.class$java$lang$String : (_FormulaManager_Stub.class$java$lang$String = class$("java.lang.String")));
                    return s;
                }
                catch (ApplicationException ex2) {
                    inputStream = (InputStream)((org.omg.CORBA.portable.ApplicationException)ex2).getInputStream();
                    final String read_string = ((org.omg.CORBA.portable.InputStream)inputStream).read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(inputStream);
                }
            }
            else {
                final ServantObject servantObject = this._servant_preinvoke("toFormulaScopeText", (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager = class$("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    final Object[] copyObjects = Util.copyObjects(new Object[] { map, securityContext }, this._orb());
                    // Here the servant's String is returned without a copyObject call, unlike the
                    // Map and array results of the other methods.
                    return ((com.ralnoro.solutions.odcs.client.services.FormulaManager)servantObject.servant).toFormulaScopeText((Map)copyObjects[0], (SecurityContext)copyObjects[1]);
                }
                catch (Throwable t) {
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Updates existing formula targets and returns the DTO array produced by the server. It has
     * the same marshalling pattern as createFormulaTargets, but without the dimension argument and
     * with UpdateOptions in the second position.
     */
    public FormulaTargetDTO[] updateFormulaTargets(final FormulaTargetDTO[] array, final UpdateOptions updateOptions, final SecurityContext securityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                OutputStream output = null;
                InputStream inputStream = null;
                try {
                    output = (OutputStream)this._request("updateFormulaTargets", true);
                    // The array class is resolved once and shared with createFormulaTargets
                    // through the same cached field.
                    output.write_value(this.asSerializable(array), (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ = class$("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                    output.write_value((Serializable)updateOptions, (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$UpdateOptions != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$UpdateOptions : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                    output.write_value((Serializable)securityContext, (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext != null) ? _FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext : (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inputStream = (InputStream)this._invoke(output);
                    // Reading uses the array class again, so the reply is rebuilt as a
                    // FormulaTargetDTO array, or null if the server sent null.
                    final FormulaTargetDTO[] array2 = (FormulaTargetDTO[])(Object)inputStream.read_value((_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$model$FormulaTargetDTO$ = class$("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                    return array2;
                }
                catch (ApplicationException ex2) {
                    inputStream = (InputStream)((org.omg.CORBA.portable.ApplicationException)ex2).getInputStream();
                    final String read_string = ((org.omg.CORBA.portable.InputStream)inputStream).read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(inputStream);
                }
            }
            else {
                final ServantObject servantObject = this._servant_preinvoke("updateFormulaTargets", (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager = class$("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // Copies the DTO array before the servant sees it, so changes the servant
                    // makes during the update do not reach the caller's array.
                    final Object[] copyObjects = Util.copyObjects(new Object[] { array, updateOptions, securityContext }, this._orb());
                    return (FormulaTargetDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.FormulaManager)servantObject.servant).updateFormulaTargets((FormulaTargetDTO[])copyObjects[0], (UpdateOptions)copyObjects[1], (SecurityContext)copyObjects[2]), this._orb());
                }
                catch (Throwable t) {
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Sends a formula string with the caller's security context and returns the server's boolean
     * verdict; the argument is a value type and the result a primitive.
     */
    public boolean validateFormula(final String s, final SecurityContext securityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                OutputStream output = null;
                org.omg.CORBA.portable.InputStream inputStream = null;
                try {
                    output = (OutputStream)this._request("validateFormula", true);
                    output.write_value((Serializable)s, (_FormulaManager_Stub.class$java$lang$String != null) ? _FormulaManager_Stub.class$java$lang$String : (_FormulaManager_Stub.class$java$lang$String = class$("java.lang.String")));
                    output.write_value((Serializable)securityContext, (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext != null) ? _FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext : (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inputStream = this._invoke(output);
                    // A false return is an ordinary answer; server-side failures arrive instead
                    // through the ApplicationException or SystemException handlers below.
                    final boolean boolean1 = inputStream.read_boolean();
                    return boolean1;
                }
                catch (org.omg.CORBA.portable.ApplicationException ex2) {
                    inputStream = ex2.getInputStream();
                    final String read_string = inputStream.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (org.omg.CORBA.portable.RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(inputStream);
                }
            }
            else {
                final ServantObject servantObject = this._servant_preinvoke("validateFormula", (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager = class$("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    final Object[] copyObjects = Util.copyObjects(new Object[] { s, securityContext }, this._orb());
                    // The servant's boolean is returned directly, since a primitive needs no
                    // copying.
                    return ((com.ralnoro.solutions.odcs.client.services.FormulaManager)servantObject.servant).validateFormula((String)copyObjects[0], (SecurityContext)copyObjects[1]);
                }
                catch (Throwable t) {
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Same flow as validateFormula but calls the validateLHSScope operation, so only the operation
     * name on the wire and the servant method differ.
     */
    public boolean validateLHSScope(final String s, final SecurityContext securityContext) throws RemoteException {
        while (true) {
            if (!Util.isLocal((Stub) this)) {
                OutputStream output = null;
                org.omg.CORBA.portable.InputStream inputStream = null;
                try {
                    // The scope string is written with the String class as a value type, matching
                    // the other String-taking methods so the server reads it the same way.
                    output = (OutputStream)this._request("validateLHSScope", true);
                    output.write_value((Serializable)s, (_FormulaManager_Stub.class$java$lang$String != null) ? _FormulaManager_Stub.class$java$lang$String : (_FormulaManager_Stub.class$java$lang$String = class$("java.lang.String")));
                    output.write_value((Serializable)securityContext, (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext != null) ? _FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext : (_FormulaManager_Stub.class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inputStream = this._invoke(output);
                    final boolean boolean1 = inputStream.read_boolean();
                    return boolean1;
                }
                catch (org.omg.CORBA.portable.ApplicationException ex2) {
                    inputStream = ex2.getInputStream();
                    final String read_string = inputStream.read_string();
                    throw new UnexpectedException(read_string);
                }
                catch (org.omg.CORBA.portable.RemarshalException ex) {}
                catch (SystemException ex3) {
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    this._releaseReply(inputStream);
                }
            }
            else {
                final ServantObject servantObject = this._servant_preinvoke("validateLHSScope", (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager != null) ? _FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager : (_FormulaManager_Stub.class$com$sas$solutions$odcs$client$services$FormulaManager = class$("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    final Object[] copyObjects = Util.copyObjects(new Object[] { s, securityContext }, this._orb());
                    // String and context are copied before the call, and the primitive boolean
                    // result is returned as it is.
                    return ((com.ralnoro.solutions.odcs.client.services.FormulaManager)servantObject.servant).validateLHSScope((String)copyObjects[0], (SecurityContext)copyObjects[1]);
                }
                catch (Throwable t) {
                    throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                }
                finally {
                    // This post-invoke ends the local dispatch for the final method and must stay
                    // paired with the preinvoke above, even when the servant throws.
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }
}
