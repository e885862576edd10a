/*
 * Client-side RMI-IIOP stub for the fact service. Each method either marshals its arguments onto a
 * CORBA request and unmarshals the reply, or, when Util.isLocal reports that the servant runs in
 * the same process, copies the arguments with Util.copyObjects and calls the servant directly
 * between _servant_preinvoke and _servant_postinvoke. The static Class fields are shared, lazily
 * filled state: class$ loads each one on first use, and it is then passed to write_value,
 * read_value or _servant_preinvoke. Most methods loop, so a RemarshalException or a refused local
 * dispatch leads to another attempt, while three int-returning deleteFacts overloads retry by
 * calling themselves. CORBA system exceptions become RemoteException through
 * Util.mapSystemException, servant failures pass through Util.wrapException, and an undeclared
 * remote user exception becomes UnexpectedException carrying its repository id.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import java.util.Map;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import javax.ejb.EJBObject;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import javax.ejb.RemoveException;

/**
 * Extending javax.rmi.CORBA.Stub means every _request, _invoke and _servant_preinvoke call goes
 * through the delegate kept by ObjectImpl, so an instance can only be used once the ORB has
 * attached a delegate to it, for example when a reference is unmarshalled or narrowed to this
 * type.
 */
public class _FactManager_Stub extends Stub implements FactManager {
    /**
     * Repository ids reported through _ids. The first names the FactManager interface in this
     * package, followed by EJBObject and the FactManager interface in the services package. Type
     * checks such as narrowing compare against these strings, so they must match the ids the
     * server side uses.
     */
    private static final String[] _type_ids =
    { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FactManager:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.FactManager:0000000000000000" };

    /**
     * Returns the shared static array itself, not a copy, so every instance reports the same ids,
     * and writing into the result changes them for all instances.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Each static Class field below starts null and is filled the first time a method needs it,
     * using the pattern field == null ? (field = class$(name)) : field. This one holds the EJBHome
     * class that getEJBHome passes to read_Object, so the returned reference is produced as that
     * type.
     */
    static Class class$javax$ejb$EJBHome;

    /**
     * Passed to _servant_preinvoke by the local paths of getEJBHome, getHandle, getPrimaryKey,
     * isIdentical and remove. Those methods belong to EJBObject, so the servant is checked against
     * that type rather than FactManager.
     */
    static Class class$javax$ejb$EJBObject;

    /**
     * Used only by remove, which reads the marshalled RemoveException value from the reply after
     * its repository id has matched.
     */
    static Class class$javax$ejb$RemoveException;

    /**
     * Type passed to read_abstract_interface in getHandle, so the reply's handle comes back typed
     * as a javax.ejb.Handle.
     */
    static Class class$javax$ejb$Handle;

    /**
     * FactSetID class, the declared type of every single FactSetID argument. copyFacts writes
     * against it twice, once for the source set and once for the target set.
     */
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;

    /**
     * String class, used where a String travels as a value: targetClientId in one deleteFacts
     * overload and dhsDatasetName in importFacts.
     */
    static Class class$java$lang$String;

    /**
     * CreateOptions class, written by createFactSets, createFacts and importFacts.
     */
    static Class class$com$sas$solutions$odcs$client$CreateOptions;

    /**
     * SecurityContext class. The security context is the last argument of every fact operation in
     * this stub, so almost every request ends with a value written against this type.
     */
    static Class class$com$sas$svcs$authentication$client$SecurityContext;

    /**
     * The services-package FactManager interface. Each local fact operation gives it to
     * _servant_preinvoke as the expected servant type, and the returned servant field is then cast
     * to this same interface.
     */
    static Class class$com$sas$solutions$odcs$client$services$FactManager;

    /**
     * DeleteOptions class, written by every deleteFactSets and deleteFacts overload and by
     * deleteFactsByVCubeIds and deleteFactsWithNegativeObjectIds.
     */
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;

    /**
     * MemberID[] class, used only by the deleteFacts overload that also takes maxCriteria and
     * limit.
     */
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;

    /**
     * MemberDimensionTypeIdSet[] class, shared by the deleteFacts overloads that take arrays of
     * member sets.
     */
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;

    /**
     * Integer class for withCaptionLikeStr. Written as a value, the argument can be null, which a
     * plain int could not express.
     */
    static Class class$java$lang$Integer;

    /**
     * Integer[] class for the withMemberIdNotIn array, loaded by the array name
     * "[Ljava.lang.Integer;".
     */
    static Class array$Ljava$lang$Integer;

    /**
     * ServerID class for the overloads whose first argument is a ServerID.
     */
    static Class class$com$sas$solutions$odcs$client$model$ServerID;

    /**
     * VCubeID class for the two deleteFacts overloads whose first argument is a VCubeID.
     */
    static Class class$com$sas$solutions$odcs$client$model$VCubeID;

    /**
     * FactDTO[] class. It is used to write fact arrays in createFacts, one deleteFacts overload
     * and setFacts, and to read the array that createFacts returns.
     */
    static Class array$Lcom$sas$solutions$odcs$client$model$FactDTO;

    /**
     * FactSetDTO[] class, used for both the argument and the result of createFactSets and
     * updateFactSets.
     */
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetDTO;

    /**
     * CopyOptions class, used only by copyFacts.
     */
    static Class class$com$sas$solutions$odcs$client$CopyOptions;

    /**
     * UpdateOptions class for setFacts and updateFactSets.
     */
    static Class class$com$sas$solutions$odcs$client$UpdateOptions;

    /**
     * Class of int[], loaded by the name "[I". The two id-update methods write their int arrays as
     * values of this type.
     */
    static Class array$I;

    /**
     * FactSetID[] class for the overloads that take an array of fact set ids.
     */
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;

    /**
     * The Map interface class. Methods taking a Map cast it to Serializable and write it against
     * this declared type.
     */
    static Class class$java$util$Map;

    /**
     * write_value takes a Serializable, and every Java array, int[] included, is Serializable, so
     * this cast succeeds for each array passed here. A null array passes through as null and is
     * written as a null value.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Loads a class by name with Class.forName, which uses the loader that defined this stub and
     * also accepts array names such as "[I". A ClassNotFoundException becomes NoClassDefFoundError
     * with the same message, so a missing model class shows up as an Error the first time a method
     * needs it, not when the stub is loaded.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Type-specific CORBA::Object operations
    public void copyFacts(FactSetID sourceDataSet, FactSetID targetDataSet, CopyOptions options,
            SecurityContext securityContext) throws RemoteException {
        // The catch-all at the end hands any throwable to rethrow$, which throws that very object
        // again. Callers therefore see exactly what the body threw, whether a RemoteException or
        // an unchecked error.
        try {
            // Each pass makes one attempt. The loop ends only through return or throw; a
            // RemarshalException or a null ServantObject sends control round for another pass.
            while (true) {
                // Evaluated again on every pass, so each retry takes whichever path, remote or
                // local, applies at that moment.
                if (!Util.isLocal(this)) {
                    // Stays null on the success path because the reply of a void operation is not
                    // kept. It is set only when an ApplicationException supplies its stream, and
                    // the finally block releases whatever value it holds.
                    InputStream in = null;
                    try {
                        // The flag true asks for a reply. The operation name must match the name
                        // the server side dispatches on, and the returned stream is where the
                        // arguments are marshalled.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                                "copyFacts", true);

                        // Arguments are written in parameter order: source set, target set,
                        // options, then context. The server reads them back in the same order, so
                        // swapping two of these calls would make it read each value into the wrong
                        // parameter.
                        out.write_value(
                                sourceDataSet,
                                class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub
                                        .class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))
                                        : class$com$sas$solutions$odcs$client$model$FactSetID);

                        out.write_value(
                                targetDataSet,
                                class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub
                                        .class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))
                                        : class$com$sas$solutions$odcs$client$model$FactSetID);

                        // Written against CopyOptions, the type this operation declares for its
                        // third parameter.
                        out.write_value(
                                options,
                                class$com$sas$solutions$odcs$client$CopyOptions == null ? (class$com$sas$solutions$odcs$client$CopyOptions = _FactManager_Stub
                                        .class$("com.ralnoro.solutions.odcs.client.CopyOptions"))
                                        : class$com$sas$solutions$odcs$client$CopyOptions);

                        out.write_value(
                                securityContext,
                                class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub
                                        .class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
                                        : class$com$sas$svcs$authentication$client$SecurityContext);

                        // Sends the request and waits for the reply. A server-side user exception
                        // arrives as ApplicationException, a request to resend as
                        // RemarshalException, and an ORB or transport failure as SystemException.
                        _invoke(out);
                        return;

                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        // The stream of an ApplicationException starts with the exception's
                        // repository id. copyFacts declares no user exceptions, so any id that
                        // arrives is reported as UnexpectedException with the id as its message.
                        String id;
                        try {
                            // Reading the id gets its own try because an exception thrown inside a
                            // catch block is not handled by the sibling catch (SystemException)
                            // clause further down.
                            id = in.read_string();
                        } catch (SystemException se) {
                            throw Util.mapSystemException(se);
                        }
                        // UnexpectedException is a RemoteException, so it fits the method's throws
                        // clause.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // try again!
                    } catch (SystemException e) {
                        // Util.mapSystemException turns the CORBA system exception into the
                        // matching RemoteException subclass, for example OBJECT_NOT_EXIST into
                        // NoSuchObjectException.
                        throw Util.mapSystemException(e);
                    } finally {
                        // Runs on every exit from the try, including the retry after a
                        // RemarshalException, so a reply stream held here is released before the
                        // next request is built.
                        _releaseReply(in);
                    }
                } else {
                    // Asks the ORB for direct access to the servant for "copyFacts", with the
                    // FactManager interface as the expected type. Null means the call cannot be
                    // dispatched locally right now, and the loop tries again.
                    ServantObject so = _servant_preinvoke(
                            "copyFacts",
                            class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub
                                    .class$("com.ralnoro.solutions.odcs.client.services.FactManager"))
                                    : class$com$sas$solutions$odcs$client$services$FactManager);
                    // When so is null the else branch ends without returning, and the while loop
                    // starts a fresh pass.
                    if (so != null) {
                        try {
                            // Copying all four arguments in one Util.copyObjects call keeps
                            // sharing between them. If sourceDataSet and targetDataSet are the
                            // same object, their copies are also one object, as after remote
                            // marshalling, and the servant never touches the caller's originals.
                            Object args[] = Util.copyObjects(new Object[] { sourceDataSet, targetDataSet,
                                    options, securityContext }, _orb());
                            // The parameters are overwritten with the copies, so the servant call
                            // below receives only copied objects.
                            sourceDataSet = (FactSetID) args[0];
                            targetDataSet = (FactSetID) args[1];
                            options = (CopyOptions) args[2];
                            securityContext = (SecurityContext) args[3];
                            ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).copyFacts(
                                    sourceDataSet, targetDataSet, options, securityContext);
                            // A void call has no result to copy, so it returns at once; the
                            // finally block still calls _servant_postinvoke.
                            return;
                        } catch (Throwable ex) {
                            // The servant's throwable is copied first, so the caller never holds
                            // the servant's own object. Util.wrapException then turns the copy
                            // into the exception the client would have seen from a remote call.
                            throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                        } finally {
                            // Each ServantObject obtained from _servant_preinvoke must be handed
                            // back exactly once; this finally block does so on both the return
                            // path and the throw path.
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows whatever was caught, unchanged, through rethrow$ at the bottom of the
            // class.
            throw rethrow$(undeclared$);
        }
    }

    public FactSetDTO[] createFactSets(FactSetDTO[] factSetDTO, CreateOptions options,
            SecurityContext securityContext) throws RemoteException {
        // Same shape as copyFacts: a catch-all that rethrows unchanged, a retry loop, and a remote
        // or local branch chosen on every pass.
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // Declared as the CORBA 2.3 InputStream because the result array is read with
                    // read_value, which the base InputStream does not offer.
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // Opens a reply-expecting request for "createFactSets". The DTO array,
                        // options and context follow in that order.
                        OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("createFactSets",
                                true);

                        // The DTO array goes through cast_array to satisfy write_value's
                        // Serializable parameter and is written against FactSetDTO[]. A null array
                        // is sent as a null value.
                        out
                                .write_value(
                                        cast_array(factSetDTO),
                                        array$Lcom$sas$solutions$odcs$client$model$FactSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _FactManager_Stub
                                                .class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))
                                                : array$Lcom$sas$solutions$odcs$client$model$FactSetDTO);

                        // Options follow the array and come before the context, the order the
                        // server reads them in.
                        out
                                .write_value(
                                        options,
                                        class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = _FactManager_Stub
                                                .class$("com.ralnoro.solutions.odcs.client.CreateOptions"))
                                                : class$com$sas$solutions$odcs$client$CreateOptions);

                        out
                                .write_value(
                                        securityContext,
                                        class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub
                                                .class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
                                                : class$com$sas$svcs$authentication$client$SecurityContext);

                        in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                        // The return expression is evaluated before the finally block runs, so the
                        // whole FactSetDTO[] result is unmarshalled before _releaseReply frees the
                        // stream. Reading uses the same cached array class as writing.
                        return (FactSetDTO[]) in
                                .read_value(array$Lcom$sas$solutions$odcs$client$model$FactSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _FactManager_Stub
                                        .class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))
                                        : array$Lcom$sas$solutions$odcs$client$model$FactSetDTO);

                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        // As in copyFacts, the exception's repository id is read and, with no
                        // declared user exception, reported as UnexpectedException.
                        String id;
                        try {
                            // A SystemException while reading the id is mapped here, because the
                            // outer catch (SystemException) does not cover code inside this
                            // handler.
                            id = in.read_string();
                        } catch (SystemException se) {
                            throw Util.mapSystemException(se);
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        // try again!
                    } catch (SystemException ex) {
                        // CORBA failures raised while sending the request or reading the result
                        // are mapped to RemoteException here.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // in holds the result stream on success and the exception stream after an
                        // ApplicationException; this releases whichever one it is.
                        this._releaseReply(in);
                    }
                } else {
                    // Local dispatch for "createFactSets", checked against the FactManager
                    // interface.
                    ServantObject so = _servant_preinvoke(
                            "createFactSets",
                            class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub
                                    .class$("com.ralnoro.solutions.odcs.client.services.FactManager"))
                                    : class$com$sas$solutions$odcs$client$services$FactManager);

                    // A null ServantObject skips this block, so the loop starts another pass and
                    // re-checks Util.isLocal.
                    if (so != null) {
                        try {
                            // Holds the servant's own result until it is copied for the caller.
                            FactSetDTO[] _copy_result;

                            // The DTO array, options and context are copied together, so a servant
                            // that changes the DTOs it receives leaves the caller's array as it
                            // was.
                            Object args[] = Util.copyObjects(new Object[] { factSetDTO, options,
                                    securityContext }, this._orb());

                            // Each parameter is replaced by its copy, in the same index order the
                            // array was built with.
                            factSetDTO = (FactSetDTO[]) args[0];
                            options = (CreateOptions) args[1];
                            securityContext = (SecurityContext) args[2];

                            // The servant receives only the copies assigned above.
                            _copy_result = ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant)
                                    .createFactSets(factSetDTO, options, securityContext);
                            // The result is copied too, so caller and servant never share the
                            // returned DTOs. For a servant returning two DTOs, the caller gets a
                            // new array holding two new DTO objects.
                            return (FactSetDTO[]) Util.copyObject(_copy_result, _orb());
                        } catch (Throwable ex) {
                            // Copied, then wrapped, so the caller gets the same exception form a
                            // remote call would produce.
                            throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
                        } finally {
                            // Releases the servant on success and on failure alike.
                            this._servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Passes any throwable on unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    public FactDTO[] createFacts(FactSetID dataSet, FactDTO[] factDTO, CreateOptions options,
            SecurityContext securityContext) throws RemoteException {
        // Follows the createFactSets pattern, with a FactSetID written before the FactDTO array
        // and a FactDTO[] result.
        try {
            while (true) {
                // Chooses the remote or local path afresh on each pass.
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // Request for "createFacts". The server expects dataSet, the fact array,
                        // options and context, in that order.
                        OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("createFacts",
                                true);

                        // The set id is written first, as a value of the FactSetID class.
                        out.write_value(dataSet, class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub
                                .class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))
                                : class$com$sas$solutions$odcs$client$model$FactSetID);

                        // The FactDTO array follows the set id, as a value of the FactDTO[] class;
                        // null is sent as a null value.
                        out
                                .write_value(
                                        cast_array(factDTO),
                                        array$Lcom$sas$solutions$odcs$client$model$FactDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$FactDTO = _FactManager_Stub
                                                .class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))
                                                : array$Lcom$sas$solutions$odcs$client$model$FactDTO);

                        out
                                .write_value(
                                        options,
                                        class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = _FactManager_Stub
                                                .class$("com.ralnoro.solutions.odcs.client.CreateOptions"))
                                                : class$com$sas$solutions$odcs$client$CreateOptions);

                        out
                                .write_value(
                                        securityContext,
                                        class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub
                                                .class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
                                                : class$com$sas$svcs$authentication$client$SecurityContext);

                        in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                        // The returned FactDTO[] is read completely before the finally block
                        // releases the reply, since the return value is computed first.
                        return (FactDTO[]) in
                                .read_value(array$Lcom$sas$solutions$odcs$client$model$FactDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$FactDTO = _FactManager_Stub
                                        .class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))
                                        : array$Lcom$sas$solutions$odcs$client$model$FactDTO);

                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        // The exception stream's repository id becomes the message of an
                        // UnexpectedException.
                        String id;
                        try {
                            id = in.read_string();
                        } catch (SystemException se) {
                            throw Util.mapSystemException(se);
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        // try again!
                    } catch (SystemException ex) {
                        // Maps CORBA failures from sending or reading to RemoteException.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases either the result stream or the exception stream; on a
                        // remarshal it is still null.
                        this._releaseReply(in);
                    }
                } else {
                    // Local dispatch for "createFacts" against the FactManager interface.
                    ServantObject so = _servant_preinvoke("createFacts",
                            class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub
                                    .class$("com.ralnoro.solutions.odcs.client.services.FactManager"))
                                    : class$com$sas$solutions$odcs$client$services$FactManager);
                    // A null ServantObject leaves this branch without returning, so the loop runs
                    // again.
                    if (so != null) {
                        try {
                            FactDTO[] _copy_result;

                            // The set id, fact array, options and context are copied in one call,
                            // so any sharing between them survives in the copies.
                            Object args[] = Util.copyObjects(new Object[] { dataSet, factDTO, options,
                                    securityContext }, this._orb());

                            dataSet = (FactSetID) args[0];
                            factDTO = (FactDTO[]) args[1];
                            options = (CreateOptions) args[2];
                            securityContext = (SecurityContext) args[3];

                            // Only the copies assigned just above reach the servant.
                            _copy_result = ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant)
                                    .createFacts(dataSet, factDTO, options, securityContext);

                            // The returned array is copied before it reaches the caller.
                            return (FactDTO[]) Util.copyObject(_copy_result, this._orb());
                        } catch (Throwable ex) {
                            // Servant failures are copied and wrapped as a remote call would
                            // report them.
                            throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
                        } finally {
                            // Pairs with the successful _servant_preinvoke on every exit.
                            this._servant_postinvoke(so);
                        }

                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows any caught throwable unchanged.
            throw rethrow$(undeclared$);
        }
    }

    
    /**
     * Has no outer catch-all. Every exception thrown here is a RemoteException from the mappers,
     * an UnexpectedException, or an unchecked throwable, all of which the throws clause allows.
     */
    public void deleteFactSets(ServerID serverId, FactSetID[] ids, DeleteOptions deleteOptions, SecurityContext context) throws RemoteException {
        // Exits only by return or throw. Both the continue after a RemarshalException and a null
        // ServantObject lead to another pass.
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    // deleteFactSets has three overloads in this class, so each request carries a
                    // mangled operation name. Its suffix lists the parameter types in order, with
                    // the FactSetID array as a boxed sequence, and it must match the server's name
                    // exactly or the call misses this overload.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // Written in parameter order: server id, the id array through cast_array,
                    // delete options, then security context.
                    out.write_value(serverId, class$com$sas$solutions$odcs$client$model$ServerID != null ? class$com$sas$solutions$odcs$client$model$ServerID : (class$com$sas$solutions$odcs$client$model$ServerID = class$("com.ralnoro.solutions.odcs.client.model.ServerID")));
                    out.write_value(cast_array(ids), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                    out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // The void reply carries no data, so the stream _invoke returns is dropped and
                    // in stays null.
                    _invoke(out);
                    return;
                } catch (ApplicationException e) {
                    // Reading the id and throwing UnexpectedException share one try.
                    // UnexpectedException is not a SystemException and passes straight out, while
                    // a CORBA failure during the read is mapped.
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException e) {
                    // Ends this pass and sends the request again; the finally block runs first.
                    continue;
                } catch (SystemException ex) {
                    // Maps CORBA failures from building or sending the request.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Releases the exception stream when one was read; on the other paths in is
                    // null.
                    _releaseReply(in);
                }
            } else {
                // Local dispatch under the same mangled name, with the FactManager interface as
                // the expected type.
                ServantObject so = _servant_preinvoke("deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                // A null ServantObject skips this block, and the while loop starts another pass.
                if (so != null) {
                    try {
                        // The four arguments are copied together and the copies are cast straight
                        // into the servant call, so the caller's ServerID, array, options and
                        // context stay untouched.
                        Object[] objs = Util.copyObjects(new Object[] { serverId, ids, deleteOptions, context }, _orb());
                        ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).deleteFactSets((ServerID) objs[0], (FactSetID[]) objs[1], (DeleteOptions) objs[2], (SecurityContext) objs[3]);
                        return;
                    } catch (Throwable any) {
                        // The servant's throwable is copied and wrapped into the form a remote
                        // call would produce.
                        throw Util.wrapException((Throwable) Util.copyObject(any, _orb()));
                    } finally {
                        // Pairs with the successful _servant_preinvoke above on every exit.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
    }
    
    /**
     * Same retry shape as the ServerID overload, but the first argument is a Map and the method
     * has no outer catch-all.
     */
    public void deleteFactSets(Map map, DeleteOptions options, SecurityContext context) throws RemoteException {
        while(true) {
            if (! Util.isLocal(this)) {
                InputStream in = null;
                try {
                    // Mangled name for the Map overload; it differs from the other two
                    // deleteFactSets requests only in its parameter-type suffix.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // The cast throws ClassCastException if the map's class is not Serializable.
                    // That happens before _invoke, so nothing is sent; the finally block releases
                    // a null stream, and the exception leaves unchanged because no catch clause
                    // here matches it. A null map passes the cast and is sent as a null value.
                    out.write_value((Serializable) map, ((class$java$util$Map != null) ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map"))));
                    // Options and context follow the map in parameter order.
                    out.write_value(options,((class$com$sas$solutions$odcs$client$DeleteOptions != null) ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
                    out.write_value(context,((class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // The void reply is dropped, leaving in null for the finally block.
                    this._invoke(out);
                    return;
                }
                catch(ApplicationException x) {
                    // Reads the exception's repository id; a failure during the read is mapped by
                    // the inner handler.
                    try {
                    in = (org.omg.CORBA_2_3.portable.InputStream) x.getInputStream();
                    String id = in.read_string();
                        // Reports the id as UnexpectedException, since this operation declares no
                        // user exception.
                        throw new UnexpectedException(id);
                    }
                    catch(SystemException cex){
                        throw Util.mapSystemException(cex);
                    }
                    
                }
                catch(RemarshalException x) {
                    // Starts another pass after the finally block has run.
                    continue;
                }
                catch(SystemException cex) {
                    // Maps CORBA failures to RemoteException.
                    throw Util.mapSystemException(cex);
                }
                finally {
                    // Releases the exception stream when one was read; otherwise in is null.
                    this._releaseReply(in);
                }                
            }
            else {
                // Local dispatch for the Map overload, checked against the FactManager interface.
                ServantObject so = this._servant_preinvoke("deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", 
                                                            (class$com$sas$solutions$odcs$client$services$FactManager != null) ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                // When so is null nothing in the else branch returns, so the loop repeats.
                if(so != null) {
                    try {
                        
                        // All three arguments, the map included, are collected for a single
                        // Util.copyObjects call.
                        Object[] args = { map, options, context };
                        org.omg.CORBA.ORB orb = this._orb();
                        // The servant gets its own copy of the map and its entries, so changes it
                        // makes are not seen by the caller.
                        Object[] copies = Util.copyObjects(args, orb);
                        com.ralnoro.solutions.odcs.client.services.FactManager ref = (com.ralnoro.solutions.odcs.client.services.FactManager) so.servant;
                        // Each copy is cast back to its declared parameter type, in the order the
                        // args array was built.
                        ref.deleteFactSets((java.util.Map ) copies[0], (com.ralnoro.solutions.odcs.client.DeleteOptions) copies[1], (com.ralnoro.svcs.authentication.client.SecurityContext) copies[2]);
                        return;
                    }
                    catch(Throwable th) {
                        // The ORB is fetched again because the orb variable of the try block is
                        // out of scope in this handler.
                        org.omg.CORBA.ORB orb=this._orb();
                        throw Util.wrapException((Throwable) Util.copyObject(th, orb));
                    }
                    finally {
                        // Pairs with the successful _servant_preinvoke on every exit.
                        this._servant_postinvoke(so);
                    }                    
                }
            }
        }
    }
    
    /**
     * The third deleteFactSets overload: only an id array, options and context, with neither a
     * server id nor a map.
     */
    public void deleteFactSets(FactSetID[] ids, DeleteOptions options, SecurityContext context) throws RemoteException {
        while(true) {
            if (! Util.isLocal(this)) {
                InputStream in = null;
                try {
                    // Its mangled name has the same array, options and context suffix as the
                    // ServerID overload but lacks the ServerID part, which is what tells the two
                    // apart on the server.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // The id array is written against FactSetID[] through cast_array; a null array
                    // is sent as a null value.
                    out.write_value(cast_array(ids), ((array$Lcom$sas$solutions$odcs$client$model$FactSetID != null) ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))));
                    out.write_value(options,((class$com$sas$solutions$odcs$client$DeleteOptions != null) ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
                    out.write_value(context,((class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // The void reply is not read, so in stays null on success.
                    this._invoke(out);
                    return;
                }
                catch(ApplicationException x) {
                    // Reads the repository id from the exception stream and reports it as
                    // UnexpectedException.
                    try {
                    in = (org.omg.CORBA_2_3.portable.InputStream) x.getInputStream();
                    String id = in.read_string();
                        throw new UnexpectedException(id);
                    }
                    catch(SystemException cex){
                        throw Util.mapSystemException(cex);
                    }
                    
                }
                catch(RemarshalException x) {
                    // A remarshal request sends everything again on the next pass.
                    continue;
                }
                catch(SystemException cex) {
                    // Maps CORBA failures to RemoteException.
                    throw Util.mapSystemException(cex);
                }
                finally {
                    // Releases the exception stream if one was taken.
                    this._releaseReply(in);
                }                
            }
            else {
                // Local dispatch under this overload's mangled name.
                ServantObject so = this._servant_preinvoke("deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", 
                                                            (class$com$sas$solutions$odcs$client$services$FactManager != null) ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                // A null ServantObject makes the loop try again.
                if(so != null) {
                    try {
                        
                        // Three object arguments, copied in one call so shared objects stay
                        // shared.
                        Object[] args = { ids, options, context };
                        org.omg.CORBA.ORB orb = this._orb();
                        Object[] copies = Util.copyObjects(args, orb);
                        com.ralnoro.solutions.odcs.client.services.FactManager ref = (com.ralnoro.solutions.odcs.client.services.FactManager) so.servant;
                        // The servant is called with the copies, cast to the declared parameter
                        // types.
                        ref.deleteFactSets((com.ralnoro.solutions.odcs.client.model.FactSetID[]) copies[0], (com.ralnoro.solutions.odcs.client.DeleteOptions) copies[1], (com.ralnoro.svcs.authentication.client.SecurityContext) copies[2]);
                        return;
                    }
                    catch(Throwable th) {
                        org.omg.CORBA.ORB orb=this._orb();
                        // Copies the throwable and wraps it the way a remote call would report it.
                        throw Util.wrapException((Throwable) Util.copyObject(th, orb));
                    }
                    finally {
                        // Releases the servant after success or failure.
                        this._servant_postinvoke(so);
                    }                    
                }
            }
        }
    }

    /**
     * Behaves like the other void overloads but routes each outcome through labeled blocks instead
     * of handler bodies. A CORBA failure breaks out to mapSystem, an ApplicationException to
     * readReply, a RemarshalException to retry, and each target releases the reply stream before
     * it throws or loops.
     */
    public void deleteFacts(FactSetID factSetID, DeleteOptions deleteOptions, SecurityContext ssc) throws RemoteException {
        // The outer catch-all passes any throwable on unchanged through rethrow$.
        try {
            while (true) {
                // The remote block never completes normally, so the local code after it runs only
                // when Util.isLocal returned true.
                if (!Util.isLocal(this)) {
                    // Never assigned from _invoke, because the void reply is dropped. It only
                    // receives the exception stream in the readReply section, so every other
                    // _releaseReply call here gets null.
                    InputStream in = null;
                    // Carries a SystemException from either stage, sending the request or reading
                    // an exception id, to the single mapping code after the mapSystem block.
                    SystemException systemException;
                    // Holds a throwable while the reply is released, so the release always happens
                    // before the rethrow.
                    Throwable failure;
                    // Control reaches the mapping code after this block either by break mapSystem
                    // or when reading an exception id fails with a SystemException and falls off
                    // the end of the block.
                    mapSystem: {
                        // Set only just before break readReply, so the id-reading code always has
                        // an exception to read from.
                        ApplicationException applicationException;
                        // Breaking out of readReply jumps to the code that reads the exception id
                        // from applicationException's stream.
                        readReply: {
                            // Breaking out of retry jumps to the release-and-continue code that
                            // sends the request again.
                            retry: {
                                RemarshalException remarshal;
                                // Three nested tries separate the outcomes. The innermost catches
                                // the two portable CORBA exceptions, the middle one
                                // SystemException, and the outermost any other throwable, which is
                                // rethrown as is after the release.
                                try {
                                    try {
                                        try {
                                            // Mangled name of this overload. The class has many
                                            // deleteFacts overloads, and the parameter-type suffix
                                            // is what selects this one on the server.
                                            OutputStream out = (OutputStream) this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                                            // Set id, delete options and context are written in
                                            // that order.
                                            out.write_value(factSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                                            out.write_value(ssc, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                                            // Sends the request; the reply stream is not kept
                                            // because the operation returns nothing.
                                            this._invoke(out);
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            // Jumps past the retry code to the id-reading section
                                            // at the end of readReply.
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                            // Jumps to the release-and-continue section just below
                                            // the retry block.
                                            break retry;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        // Jumps past both inner sections straight to the mapping
                                        // code.
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    // Any other throwable, for example the NoClassDefFoundError
                                    // class$ raises for a missing class, is kept here.
                                    failure = ex;
                                    this._releaseReply(in);
                                    // Rethrown only after the reply reference has been released.
                                    throw failure;
                                }
                                // Success path: releases the reply reference, which is null here,
                                // before returning.
                                this._releaseReply(in);
                                try {
                                    try {
                                        try {
                                            // These two if (false) statements never run. Java
                                            // rejects a catch clause for a checked exception its
                                            // try block cannot throw, and an unreachable throw of
                                            // the right type makes the handlers below legal.
                                            if (false) {
                                                throw (ApplicationException) null;
                                            }
                                            if (false) {
                                                throw (RemarshalException) null;
                                            }
                                            // The only normal exit of the remote path.
                                            return;
                                        } catch (ApplicationException ex) {
                                            // Neither this handler nor the one after it can run,
                                            // because nothing in its try block throws.
                                            applicationException = ex;
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    this._releaseReply(in);
                                    throw failure;
                                }
                            }
                            // remarshal requested: release the reply and send the request again
                            this._releaseReply(in);
                            // Starts the next pass, which builds a fresh request.
                            continue;
                        }
                        // Reached by break readReply: reads the repository id of the server's
                        // exception and reports it as UnexpectedException, releasing the stream
                        // before it leaves.
                        try {
                            try {
                                in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                                // The id is the first item in the exception's reply stream.
                                String id = in.read_string();
                                // Not a SystemException, so it passes to the catch (Throwable)
                                // handler below, which releases the stream and rethrows it.
                                throw new UnexpectedException(id);
                            } catch (SystemException ex) {
                                // A CORBA failure while reading the id is kept here, and control
                                // falls through to the mapping code below.
                                systemException = ex;
                            }
                        } catch (Throwable ex) {
                            // Releases the exception stream before rethrowing the
                            // UnexpectedException or any other throwable.
                            failure = ex;
                            this._releaseReply(in);
                            throw failure;
                        }
                    }
                    // Throwing and catching the mapped RemoteException parks it in failure, so the
                    // reply stream is released before it is thrown.
                    try {
                        throw Util.mapSystemException(systemException);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    // Release happens here for both the send failure and the id-read failure.
                    this._releaseReply(in);
                    throw failure;
                }
                // Reached only on the local path: every remote pass ends in return, throw or
                // continue, so no else is needed.
                ServantObject so = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                // A null ServantObject skips this block, and the while loop starts another pass.
                if (so != null) {
                    Throwable servantFailure;
                    Throwable failure;
                    // Breaking out of wrap jumps to the code that copies and wraps the servant's
                    // throwable.
                    wrap: {
                        try {
                            try {
                                // The three arguments are copied together, and the servant is
                                // called with the copies only.
                                Object[] args = Util.copyObjects(new Object[]{factSetID, deleteOptions, ssc}, this._orb());
                                FactSetID copy_factSetID = (FactSetID) args[0];
                                DeleteOptions copy_deleteOptions = (DeleteOptions) args[1];
                                SecurityContext copy_ssc = (SecurityContext) args[2];
                                ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).deleteFacts(copy_factSetID, copy_deleteOptions, copy_ssc);
                            } catch (Throwable ex) {
                                // A servant failure is parked and sent to the wrapping code below
                                // the wrap block.
                                servantFailure = ex;
                                break wrap;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                        // Success: the servant is released before the return below.
                        this._servant_postinvoke(so);
                        try {
                            try {
                                // A plain return throws nothing, so the handlers around it do not
                                // fire.
                                return;
                            } catch (Throwable ex) {
                                servantFailure = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                    }
                    try {
                        // Copies the servant's throwable and wraps it as a remote call would
                        // report it. Throwing and catching parks the result, so the servant is
                        // released before it is thrown.
                        throw Util.wrapException((Throwable) Util.copyObject(servantFailure, this._orb()));
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    // Releases the servant on the failure path before the wrapped exception
                    // leaves.
                    this._servant_postinvoke(so);
                    throw failure;
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows the caught throwable unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same labeled-block layout as the three-argument deleteFacts above, with a String
     * targetClientId between the set id and the options.
     */
    public void deleteFacts(FactSetID factSetID, String targetClientId, DeleteOptions deleteOptions, SecurityContext ssc) throws RemoteException {
        try {
            while (true) {
                // As above, the remote block always ends in return, throw or continue.
                if (!Util.isLocal(this)) {
                    // Receives a stream only in the readReply section; elsewhere the releases get
                    // null.
                    InputStream in = null;
                    SystemException systemException;
                    Throwable failure;
                    mapSystem: {
                        ApplicationException applicationException;
                        readReply: {
                            retry: {
                                RemarshalException remarshal;
                                try {
                                    try {
                                        try {
                                            // The String parameter appears in the mangled name as
                                            // CORBA_WStringValue, the IDL name for a Java String
                                            // sent as a value.
                                            OutputStream out = (OutputStream) this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                                            out.write_value(factSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                                            // The String is written as a value of class String, so
                                            // a null targetClientId is sent as a null value.
                                            out.write_value(targetClientId, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                                            out.write_value(ssc, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                                            // Sends the request; the void reply is not kept.
                                            this._invoke(out);
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            // Jumps to the id-reading section.
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                            // Jumps to the release-and-continue section.
                                            break retry;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        // Jumps straight to the mapping code.
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    // Any other throwable is rethrown after the release.
                                    failure = ex;
                                    this._releaseReply(in);
                                    throw failure;
                                }
                                // Success path: releases the null reply reference before
                                // returning.
                                this._releaseReply(in);
                                try {
                                    try {
                                        try {
                                            // These if (false) statements never run; they only
                                            // make the catch clauses for the checked exceptions
                                            // below legal Java.
                                            if (false) {
                                                throw (ApplicationException) null;
                                            }
                                            if (false) {
                                                throw (RemarshalException) null;
                                            }
                                            return;
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    this._releaseReply(in);
                                    throw failure;
                                }
                            }
                            // remarshal requested: release the reply and send the request again
                            this._releaseReply(in);
                            // Sends the request again on the next pass.
                            continue;
                        }
                        // Reads the server exception's repository id and reports it as
                        // UnexpectedException.
                        try {
                            try {
                                in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                                String id = in.read_string();
                                throw new UnexpectedException(id);
                            } catch (SystemException ex) {
                                // A CORBA failure during the read falls through to the mapping
                                // code.
                                systemException = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._releaseReply(in);
                            throw failure;
                        }
                    }
                    // Maps the parked SystemException and parks the result so the stream is
                    // released first.
                    try {
                        throw Util.mapSystemException(systemException);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    this._releaseReply(in);
                    throw failure;
                }
                // Local dispatch for this overload's mangled name.
                ServantObject so = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                // A null ServantObject skips this block and the loop repeats.
                if (so != null) {
                    Throwable servantFailure;
                    Throwable failure;
                    // Breaking out of wrap sends a servant failure to the wrapping code.
                    wrap: {
                        try {
                            try {
                                // The String is copied along with the other three arguments before
                                // the servant sees them.
                                Object[] args = Util.copyObjects(new Object[]{factSetID, targetClientId, deleteOptions, ssc}, this._orb());
                                FactSetID copy_factSetID = (FactSetID) args[0];
                                String copy_targetClientId = (String) args[1];
                                DeleteOptions copy_deleteOptions = (DeleteOptions) args[2];
                                SecurityContext copy_ssc = (SecurityContext) args[3];
                                ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).deleteFacts(copy_factSetID, copy_targetClientId, copy_deleteOptions, copy_ssc);
                            } catch (Throwable ex) {
                                // Parks a servant failure and jumps to the wrapping code.
                                servantFailure = ex;
                                break wrap;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                        // Releases the servant before the successful return.
                        this._servant_postinvoke(so);
                        try {
                            try {
                                return;
                            } catch (Throwable ex) {
                                servantFailure = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                    }
                    try {
                        // Copies and wraps the servant's throwable, parking it until the servant
                        // is released.
                        throw Util.wrapException((Throwable) Util.copyObject(servantFailure, this._orb()));
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    // Releases the servant on the failure path.
                    this._servant_postinvoke(so);
                    throw failure;
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same labeled-block layout again, this time with a FactDTO array after the set id.
     */
    public void deleteFacts(FactSetID factSetID, FactDTO[] facts, DeleteOptions deleteOptions, SecurityContext ssc) throws RemoteException {
        try {
            while (true) {
                // The remote block never completes normally, so the local code follows without an
                // else.
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    SystemException systemException;
                    Throwable failure;
                    mapSystem: {
                        ApplicationException applicationException;
                        readReply: {
                            retry: {
                                RemarshalException remarshal;
                                try {
                                    try {
                                        try {
                                            // Mangled name carrying the FactDTO array as a boxed
                                            // sequence.
                                            OutputStream out = (OutputStream) this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                                            // The set id comes first, then the fact array, options
                                            // and context.
                                            out.write_value(factSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                                            // The fact array is written as a FactDTO[] value
                                            // through cast_array; null is sent as a null value.
                                            out.write_value(this.cast_array(facts), array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
                                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                                            out.write_value(ssc, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                                            // Sends the request; the reply stream is not kept.
                                            this._invoke(out);
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                            break retry;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    this._releaseReply(in);
                                    throw failure;
                                }
                                // Success path: releases the null reply reference.
                                this._releaseReply(in);
                                try {
                                    try {
                                        try {
                                            // Never executed; only there so the catch clauses for
                                            // the checked exceptions below compile.
                                            if (false) {
                                                throw (ApplicationException) null;
                                            }
                                            if (false) {
                                                throw (RemarshalException) null;
                                            }
                                            return;
                                        } catch (ApplicationException ex) {
                                            applicationException = ex;
                                            break readReply;
                                        } catch (RemarshalException ex) {
                                            remarshal = ex;
                                        }
                                    } catch (SystemException ex) {
                                        systemException = ex;
                                        break mapSystem;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    this._releaseReply(in);
                                    throw failure;
                                }
                            }
                            // remarshal requested: release the reply and send the request again
                            this._releaseReply(in);
                            // Builds and sends the request again on the next pass.
                            continue;
                        }
                        // Reads the exception's repository id and reports it as
                        // UnexpectedException.
                        try {
                            try {
                                in = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream();
                                String id = in.read_string();
                                throw new UnexpectedException(id);
                            } catch (SystemException ex) {
                                systemException = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._releaseReply(in);
                            throw failure;
                        }
                    }
                    // Maps the parked SystemException and releases the stream before throwing.
                    try {
                        throw Util.mapSystemException(systemException);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    this._releaseReply(in);
                    throw failure;
                }
                // Local dispatch for the FactDTO overload.
                ServantObject so = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                // A null ServantObject makes the loop try again.
                if (so != null) {
                    Throwable servantFailure;
                    Throwable failure;
                    wrap: {
                        try {
                            try {
                                // The fact array is copied with the other arguments, so the
                                // servant cannot change the caller's DTOs.
                                Object[] args = Util.copyObjects(new Object[]{factSetID, facts, deleteOptions, ssc}, this._orb());
                                FactSetID copy_factSetID = (FactSetID) args[0];
                                FactDTO[] copy_facts = (FactDTO[]) args[1];
                                DeleteOptions copy_deleteOptions = (DeleteOptions) args[2];
                                SecurityContext copy_ssc = (SecurityContext) args[3];
                                ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).deleteFacts(copy_factSetID, copy_facts, copy_deleteOptions, copy_ssc);
                            } catch (Throwable ex) {
                                // Parks a servant failure for the wrapping code.
                                servantFailure = ex;
                                break wrap;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                        // Releases the servant before the successful return.
                        this._servant_postinvoke(so);
                        try {
                            try {
                                return;
                            } catch (Throwable ex) {
                                servantFailure = ex;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            this._servant_postinvoke(so);
                            throw failure;
                        }
                    }
                    // Copies and wraps the servant's throwable, parking it until the servant is
                    // released.
                    try {
                        throw Util.wrapException((Throwable) Util.copyObject(servantFailure, this._orb()));
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    this._servant_postinvoke(so);
                    throw failure;
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Unlike the looping methods, this overload retries by calling itself. A RemarshalException or
     * a refused local dispatch starts a fresh call with the same arguments, so each retry adds a
     * stack frame, and the outer call's finally block runs only after the inner call returns.
     */
    public int deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId,
            com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] pruneByDimensionMemberIdSetArray,
          DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws RemoteException
    {
      // Checked once per call; a retry checks it again inside the recursive call.
      if (!Util.isLocal(this)) {
          // Declared before the try so the finally block can release inStream however the try
          // ends.
          OutputStream out = null;
          org.omg.CORBA_2_3.portable.InputStream inStream = null;
          try {
            // Mangled name with the member-set array as a boxed sequence.
            String _opName = "deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext";
            out = (OutputStream) _request(_opName, true);
            // Writes set id, member-set array, options and context, in that order.
            out.write_value(factSetId, (class$com$sas$solutions$odcs$client$model$FactSetID != null) ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
            out.write_value(cast_array(pruneByDimensionMemberIdSetArray), (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
            out.write_value(options, (class$com$sas$solutions$odcs$client$DeleteOptions != null) ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
            out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

            // The reply stream holds the int result.
            inStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

            // read_long reads a 32-bit CORBA long, the same width as Java int, so the casts here
            // leave the value unchanged: a reply of 17 returns 17.
            int _result = (int) (inStream.read_long());
            return (int)_result;
          }
          catch (ApplicationException _ex) {
            // The exception stream replaces the null inStream, so the finally block releases it.
            inStream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
            String _id = inStream.read_string();
            // Reported as UnexpectedException because this overload declares no user exception.
            throw new UnexpectedException(_id);
          }
          catch (RemarshalException _ex) {
            // Resends by recursion. inStream is still null here, so the finally block that runs
            // after the recursive call returns releases nothing.
            return deleteFacts(factSetId, pruneByDimensionMemberIdSetArray, options, context);
          }
          catch (SystemException _ex) {
            // Maps CORBA failures raised while sending or reading the result.
            throw Util.mapSystemException(_ex);
          }
          finally {
            // Releases the result or exception stream.
            _releaseReply(inStream);
          }
      } else {   // ServantObject
        // Local dispatch for this overload, checked against the FactManager interface.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$FactManager != null) ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
        // The recursive call starts over with a fresh Util.isLocal check.
        if (so == null)   // local stub not supported; use dynamic stub
          return deleteFacts(factSetId, pruneByDimensionMemberIdSetArray, options, context);
        try {
          // The four arguments are copied together and the parameters are then replaced by their
          // copies.
          Object[] copies = Util.copyObjects(new Object [] {factSetId, pruneByDimensionMemberIdSetArray, options, context}, _orb());
          factSetId = (com.ralnoro.solutions.odcs.client.model.FactSetID)copies[0];
          pruneByDimensionMemberIdSetArray = (com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[])copies[1];
          options = (DeleteOptions)copies[2];
          context = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
          com.ralnoro.solutions.odcs.client.services.FactManager target = (com.ralnoro.solutions.odcs.client.services.FactManager) so.servant;
          int ___result;
          // The servant sees only the copied arguments.
          ___result = target.deleteFacts(factSetId, pruneByDimensionMemberIdSetArray, options, context);
          // The int result is a primitive and is returned without copying.
          return ___result;
        }
        catch (Throwable t) {
          // Copies and wraps the servant's throwable.
          throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
        }
        finally {
          // Releases the servant, on both the return path and the throw path.
          _servant_postinvoke(so);
        }
      }
    } // deleteFacts

    /**
     * Adds an Integer and a boolean to the previous overload's arguments and, like it, retries by
     * recursion.
     */
    public int deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId,
            com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] withDimensionsEqual,
            Integer withCaptionLikeStr, boolean withCaptionLikeCaseInsensitive,
            DeleteOptions options,
            com.ralnoro.svcs.authentication.client.SecurityContext context) throws RemoteException
    {
      // Chooses the remote or local path for this call only.
      if (!Util.isLocal(this))
      {
        OutputStream _out = null;
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try
        {
          // The mangled name lists the Integer and the boolean in their parameter positions.
          String _opName = "deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext";
          _out = (OutputStream) _request(_opName, true);
          _out.write_value(factSetId, (class$com$sas$solutions$odcs$client$model$FactSetID != null) ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
          _out.write_value(cast_array(withDimensionsEqual), (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
          // Written as a value of class Integer, so null is allowed and reaches the server as
          // null.
          _out.write_value(withCaptionLikeStr, (class$java$lang$Integer != null) ? class$java$lang$Integer : (class$java$lang$Integer = class$("java.lang.Integer")));
          // write_boolean writes the primitive directly, after the Integer and before the options,
          // matching the parameter order.
          _out.write_boolean(withCaptionLikeCaseInsensitive);
          _out.write_value(options, (class$com$sas$solutions$odcs$client$DeleteOptions != null) ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
          _out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          // The reply stream holds the int result.
          _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);

          // A 32-bit CORBA long read straight into the int result.
          int _result = (int) (_in.read_long());
          return (int)_result;
        }
        catch (ApplicationException _ex)
        {
          // The exception stream is kept so the finally block releases it.
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = _in.read_string();
          throw new UnexpectedException(_id);
        }
        catch (RemarshalException _ex)
        {
          // Resends by calling this method again with the same six arguments.
          return deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withCaptionLikeCaseInsensitive, options, context);
        }
        catch (SystemException _ex)
        {
          // Maps CORBA failures to RemoteException.
          throw Util.mapSystemException(_ex);
        }
        finally
        {
          // Releases the result or exception stream.
          _releaseReply(_in);
        }
      }
      else
      {
        // Local dispatch for this overload's mangled name.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext",
                  (class$com$sas$solutions$odcs$client$services$FactManager != null) ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
        if (so == null)
        {   // local stub not supported; use dynamic stub
          // Retries by recursion, which checks Util.isLocal again.
          return deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withCaptionLikeCaseInsensitive, options, context);
        }
        try
        {
          // no copy necessary for boolean
          Object[] copies = Util.copyObjects(new Object[] {factSetId, withDimensionsEqual, withCaptionLikeStr, options, context}, _orb());
          // Only the five object arguments are in the copied array, so the indexes shift:
          // copies[3] is the options and copies[4] the context.
          factSetId = (com.ralnoro.solutions.odcs.client.model.FactSetID)copies[0];
          withDimensionsEqual = (com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[])copies[1];
          withCaptionLikeStr = (Integer)copies[2];
          options = (DeleteOptions)copies[3];
          context = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[4];
          com.ralnoro.solutions.odcs.client.services.FactManager target = (com.ralnoro.solutions.odcs.client.services.FactManager) so.servant;
          int ___result;
          // The boolean is passed as it is, while the other arguments are the copies.
          ___result = target.deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withCaptionLikeCaseInsensitive, options, context);
          return ___result;
        }
        catch (Throwable t)
        {
          // Copies and wraps the servant's throwable.
          throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
        }
        finally
        {
          // Releases the servant on every exit.
          _servant_postinvoke(so);
        }
      }
    } // deleteFacts

    /**
     * Takes an Integer and an Integer array where the previous overload has a boolean, and also
     * retries by recursion.
     */
    public int deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId,
                               com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] withDimensionsEqual,
                               Integer withCaptionLikeStr,
                               Integer[] withMemberIdNotIn,
                               DeleteOptions options,
                               com.ralnoro.svcs.authentication.client.SecurityContext context) throws RemoteException
    {
      // Chooses the path for this call; a retry decides again inside the recursive call.
      if (!Util.isLocal(this))
      {
        OutputStream out = null;
        org.omg.CORBA_2_3.portable.InputStream inStream = null;
        try
        {
          // Mangled name with both a MemberDimensionTypeIdSet sequence and an Integer sequence.
          String _opName = "deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext";
          out = (OutputStream) _request(_opName, true);
          out.write_value(factSetId, (class$com$sas$solutions$odcs$client$model$FactSetID != null) ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
          out.write_value(cast_array(withDimensionsEqual), (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
          // The Integer is written as a value, so null is allowed.
          out.write_value(withCaptionLikeStr, (class$java$lang$Integer != null) ? class$java$lang$Integer : (class$java$lang$Integer = class$("java.lang.Integer")));
          // The Integer array goes through cast_array and is written against Integer[]; a null
          // array is sent as a null value.
          out.write_value(cast_array(withMemberIdNotIn), (array$Ljava$lang$Integer != null) ? array$Ljava$lang$Integer : (array$Ljava$lang$Integer = class$("[Ljava.lang.Integer;")));
          out.write_value(options, (class$com$sas$solutions$odcs$client$DeleteOptions != null) ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
          out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

          // The reply stream holds the int result.
          inStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

          // Reads the 32-bit result; the casts leave it unchanged.
          int _result = (int) (inStream.read_long());
          return (int)_result;
        }
        catch (ApplicationException _ex)
        {
          // The exception stream is kept for release in the finally block.
          inStream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = inStream.read_string();
          throw new UnexpectedException(_id);
        }
        catch (RemarshalException _ex)
        {
          // Retries by recursion with the same six arguments.
          return deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withMemberIdNotIn, options, context);
        }
        catch (SystemException _ex)
        {
          // Maps CORBA failures to RemoteException.
          throw Util.mapSystemException(_ex);
        }
        finally
        {
          // Releases the result or exception stream.
          _releaseReply(inStream);
        }
      }
      else
      {
        // Local dispatch for this overload.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext",
                  (class$com$sas$solutions$odcs$client$services$FactManager != null) ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
        if (so == null)
        {   // local stub not supported; use dynamic stub
          // Retries by recursion, re-checking Util.isLocal.
          return deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withMemberIdNotIn, options, context);
        }
        try
        {
          // All six arguments here are objects, so copies[0] to copies[5] match the parameter
          // order one to one.
          Object[] copies = Util.copyObjects(new Object [] {factSetId, withDimensionsEqual, withCaptionLikeStr, withMemberIdNotIn, options, context}, _orb());
          factSetId = (com.ralnoro.solutions.odcs.client.model.FactSetID)copies[0];
          withDimensionsEqual = (com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[])copies[1];
          withCaptionLikeStr = (Integer)copies[2];
          withMemberIdNotIn = (Integer[]) copies[3];
          options = (DeleteOptions)copies[4];
          context = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[5];
          com.ralnoro.solutions.odcs.client.services.FactManager target = (com.ralnoro.solutions.odcs.client.services.FactManager) so.servant;
          int ___result;
          // The servant sees only the copies.
          ___result = target.deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withMemberIdNotIn, options, context);
          return ___result;
        }
        catch (Throwable t)
        {
          // Copies and wraps the servant's throwable.
          throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
        }
        finally
        {
          // Releases the servant.
          _servant_postinvoke(so);
        }
      }
    }

    /**
     * Loops instead of recursing. The two int limits are sent as CORBA longs and passed to a local
     * servant without copying.
     */
    public int deleteFacts(FactSetID factSetID, MemberID[] memberID, int maxCriteria, int limit, DeleteOptions deleteOptions, SecurityContext sctx) 
            throws RemoteException
    {
        // The catch-all at the end rethrows unchanged through rethrow$.
        try
        {
            // Exits only by return or throw; a remarshal or a null ServantObject starts another
            // pass.
            while( true )
            {
                // Checked again on every pass.
                if( !Util.isLocal( this ) )
                {
                    // Holds the result stream or the exception stream for the finally block.
                    InputStream _in = null;
                    // The outer try holds the SystemException handler and the finally block. The
                    // ApplicationException handler sits in the inner try, so a CORBA failure while
                    // reading the exception id is still caught and mapped by the outer handler.
                    try
                    {
                        try
                        {
                            // Mangled name listing the MemberID sequence and the two longs.
                            OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(factSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null
                                    ? class$com$sas$solutions$odcs$client$model$FactSetID
                                    : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                            // The MemberID array is written as a MemberID[] value after the set
                            // id.
                            _out.write_value(cast_array(memberID), array$Lcom$sas$solutions$odcs$client$model$MemberID != null
                                    ? array$Lcom$sas$solutions$odcs$client$model$MemberID
                                    : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                            // maxCriteria then limit, each as a 32-bit CORBA long, between the
                            // MemberID array and the options. The server reads them in this order,
                            // so swapping these two lines would swap their meaning.
                            _out.write_long(maxCriteria);
                            _out.write_long(limit);
                            _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null
                                    ? class$com$sas$solutions$odcs$client$DeleteOptions
                                    : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            _out.write_value(sctx, class$com$sas$svcs$authentication$client$SecurityContext != null
                                    ? class$com$sas$svcs$authentication$client$SecurityContext
                                    : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            // The reply stream carries the int result.
                            _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                            // Reads the 32-bit result straight into an int.
                            int $result = _in.read_long();
                            return $result;
                        }
                        catch(ApplicationException e)
                        {
                            // Takes the exception stream so the finally block releases it.
                            _in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                            String _id = _in.read_string();
                            // Reported as UnexpectedException because no user exception is
                            // declared.
                            throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException e)
                        {
                            // continue leaves both tries, so the finally block releases _in before
                            // the next pass.
                            continue;
                        }
                    }
                    catch(SystemException e)
                    {
                        // Maps CORBA failures from either try level.
                        throw Util.mapSystemException(e);
                    }
                    finally
                    {
                        // Releases the result or exception stream on every exit.
                        _releaseReply(_in);
                    }
                }
                else
                {
                    // Local dispatch for the MemberID overload.
                    ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext",
                            class$com$sas$solutions$odcs$client$services$FactManager != null
                            ? class$com$sas$solutions$odcs$client$services$FactManager
                            : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    // A null ServantObject sends control back to the top of the loop.
                    if( _so == null )
                    {
                        continue;
                    }
                    try
                    {
                        // Only the four object arguments are copied. maxCriteria and limit are
                        // ints passed by value, so the servant cannot affect the caller's values
                        // anyway.
                        Object[] copies = Util.copyObjects(new Object[]{factSetID, memberID, deleteOptions, sctx}, _orb());
                        FactSetID factSetIDCopy = (FactSetID) copies[0];
                        MemberID[] memberIDCopy = (MemberID[]) copies[1];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions) copies[2];
                        SecurityContext sctxCopy = (SecurityContext) copies[3];
                        // The servant gets the copies plus the two ints unchanged.
                        int $result = ((com.ralnoro.solutions.odcs.client.services.FactManager) _so.servant).deleteFacts(factSetIDCopy, memberIDCopy, maxCriteria, limit, deleteOptionsCopy, sctxCopy);
                        return $result;
                    }
                    catch(Throwable ex)
                    {
                        // The servant's throwable is copied before wrapping.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        // Releases the servant on every exit.
                        _servant_postinvoke( _so);
                    }
                }
            }
        }
        catch(Throwable undeclared$)
        {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same loop shape as the MemberID overload, with a ServerID first and a member-set array
     * instead of member ids; returns the server's int.
     */
    public int deleteFacts(ServerID serverID, FactSetID factSetID, MemberDimensionTypeIdSet[] memberSets, DeleteOptions deleteOptions, SecurityContext sctx) 
            throws RemoteException
    {
        try
        {
            // Exits only through return or throw.
            while( true )
            {
                if( !Util.isLocal( this ) )
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // Mangled name beginning with the ServerID parameter.
                            OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            // Server id, set id, member-set array, options and context are written
                            // in that order.
                            _out.write_value(serverID, class$com$sas$solutions$odcs$client$model$ServerID != null
                                    ? class$com$sas$solutions$odcs$client$model$ServerID
                                    : (class$com$sas$solutions$odcs$client$model$ServerID = class$("com.ralnoro.solutions.odcs.client.model.ServerID")));
                            _out.write_value(factSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null
                                    ? class$com$sas$solutions$odcs$client$model$FactSetID
                                    : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                            // The member-set array is written as a MemberDimensionTypeIdSet[]
                            // value; null is sent as null.
                            _out.write_value(cast_array(memberSets), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null
                                    ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet
                                    : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                            _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null
                                    ? class$com$sas$solutions$odcs$client$DeleteOptions
                                    : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            _out.write_value(sctx, class$com$sas$svcs$authentication$client$SecurityContext != null
                                    ? class$com$sas$svcs$authentication$client$SecurityContext
                                    : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            // The reply stream carries the int result.
                            _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                            // Reads the 32-bit result.
                            int $result = _in.read_long();
                            return $result;
                        }
                        catch(ApplicationException e)
                        {
                            // Keeps the exception stream for release.
                            _in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException e)
                        {
                            // Starts another pass after the finally block has run.
                            continue;
                        }
                    }
                    catch(SystemException e)
                    {
                        // Also catches a CORBA failure raised while reading an exception id, since
                        // that handler is in the inner try.
                        throw Util.mapSystemException(e);
                    }
                    finally
                    {
                        // Releases the result or exception stream.
                        _releaseReply(_in);
                    }
                }
                else
                {
                    // Local dispatch for this overload.
                    ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext",
                            class$com$sas$solutions$odcs$client$services$FactManager != null
                            ? class$com$sas$solutions$odcs$client$services$FactManager
                            : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    // A null ServantObject makes the loop try again.
                    if( _so == null )
                    {
                        continue;
                    }
                    try
                    {
                        // The five object arguments are copied together, so shared objects stay
                        // shared.
                        Object[] copies = Util.copyObjects(new Object[]{serverID, factSetID, memberSets, deleteOptions, sctx}, _orb());
                        ServerID serverIDCopy = (ServerID) copies[0];
                        FactSetID factSetIDCopy = (FactSetID) copies[1];
                        MemberDimensionTypeIdSet[] memberSetsCopy = (MemberDimensionTypeIdSet[]) copies[2];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions) copies[3];
                        SecurityContext sctxCopy = (SecurityContext) copies[4];
                        // The int result is a primitive and is returned without copying.
                        int $result = ((com.ralnoro.solutions.odcs.client.services.FactManager) _so.servant).deleteFacts(serverIDCopy, factSetIDCopy, memberSetsCopy, deleteOptionsCopy, sctxCopy);
                        return $result;
                    }
                    catch(Throwable ex)
                    {
                        // Copies the throwable before wrapping it.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        // Releases the servant.
                        _servant_postinvoke( _so);
                    }
                }
            }
        }
        catch(Throwable undeclared$)
        {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Void overload taking a ServerID and a FactSetID array; it uses the same two-level try layout
     * as the overloads above.
     */
    public void deleteFacts(ServerID serverID, FactSetID[] factSetID, DeleteOptions deleteOptions, SecurityContext sctx) 
            throws RemoteException
    {
        try
        {
            // Exits only by return or throw.
            while( true )
            {
                if( !Util.isLocal( this ) )
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // Mangled name with the ServerID and the FactSetID sequence.
                            OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(serverID, class$com$sas$solutions$odcs$client$model$ServerID != null
                                    ? class$com$sas$solutions$odcs$client$model$ServerID
                                    : (class$com$sas$solutions$odcs$client$model$ServerID = class$("com.ralnoro.solutions.odcs.client.model.ServerID")));
                            // The id array is written as a FactSetID[] value after the server id.
                            _out.write_value(cast_array(factSetID), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null
                                    ? array$Lcom$sas$solutions$odcs$client$model$FactSetID
                                    : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                            _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null
                                    ? class$com$sas$solutions$odcs$client$DeleteOptions
                                    : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            _out.write_value(sctx, class$com$sas$svcs$authentication$client$SecurityContext != null
                                    ? class$com$sas$svcs$authentication$client$SecurityContext
                                    : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            // The void reply is not read, so _in stays null on success.
                            _invoke(_out);
                            return;
                        }
                        catch(ApplicationException e)
                        {
                            // Keeps the exception stream for release.
                            _in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException e)
                        {
                            // Retries after the finally block has run.
                            continue;
                        }
                    }
                    catch(SystemException e)
                    {
                        // Maps CORBA failures from either try level.
                        throw Util.mapSystemException(e);
                    }
                    finally
                    {
                        // Releases the exception stream if one was taken.
                        _releaseReply(_in);
                    }
                }
                else
                {
                    // Local dispatch for this overload.
                    ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext",
                            class$com$sas$solutions$odcs$client$services$FactManager != null
                            ? class$com$sas$solutions$odcs$client$services$FactManager
                            : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    // A null ServantObject makes the loop try again.
                    if( _so == null )
                    {
                        continue;
                    }
                    try
                    {
                        // The server id, id array, options and context are copied together.
                        Object[] copies = Util.copyObjects(new Object[]{serverID, factSetID, deleteOptions, sctx}, _orb());
                        ServerID serverIDCopy = (ServerID) copies[0];
                        FactSetID[] factSetIDCopy = (FactSetID[]) copies[1];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions) copies[2];
                        SecurityContext sctxCopy = (SecurityContext) copies[3];
                        ((com.ralnoro.solutions.odcs.client.services.FactManager) _so.servant).deleteFacts(serverIDCopy, factSetIDCopy, deleteOptionsCopy, sctxCopy);
                        // A void call returns with nothing to copy.
                        return;
                    }
                    catch(Throwable ex)
                    {
                        // Copies the throwable before wrapping it.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        // Releases the servant.
                        _servant_postinvoke( _so);
                    }
                }
            }
        }
        catch(Throwable undeclared$)
        {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * VCubeID overload returning an int. It has no else after the remote block, because that block
     * always leaves by return, throw or continue.
     */
    public int deleteFacts(VCubeID vCubeId, FactSetID factSetId, MemberDimensionTypeIdSet[] coords, DeleteOptions options, SecurityContext sc) throws RemoteException {
        try {
            while (true) {
                // A true Util.isLocal skips to the local code after this block.
                if (!Util.isLocal(this)) {
                    // Set from _invoke on success and from the exception on failure.
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        try {
                            // Mangled name starting with the VCubeID parameter.
                            OutputStream out = (OutputStream)this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            // VCubeID, set id, coordinate array, options and context are written
                            // in that order.
                            out.write_value(vCubeId, class$com$sas$solutions$odcs$client$model$VCubeID == null ? (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")) : class$com$sas$solutions$odcs$client$model$VCubeID);
                            out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")) : class$com$sas$solutions$odcs$client$model$FactSetID);
                            // The coordinate array is written as a MemberDimensionTypeIdSet[]
                            // value.
                            out.write_value(cast_array(coords), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet);
                            out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                            out.write_value(sc, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                            in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                            // Reads the 32-bit int result.
                            int ___result = in.read_long();
                            return ___result;
                        }
                        catch (ApplicationException _ax) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
                            // The exception's repository id becomes the message of
                            // UnexpectedException.
                            String id = in.read_string();
                            throw new UnexpectedException(id);
                        }
                        catch (RemarshalException _rx) {
                            // Retries after the finally block has run.
                            continue;
                        }
                    }
                    catch (SystemException ex) {
                        // Maps CORBA failures to RemoteException.
                        throw Util.mapSystemException(ex);
                    }
                    finally {
                        // Releases the result or exception stream.
                        this._releaseReply(in);
                    }
                }
                // Reached only when Util.isLocal returned true.
                ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                // A null ServantObject starts another pass.
                if (_so == null) {
                    continue;
                }
                try {
                    // The five arguments are copied together and then replace the parameters.
                    Object[] _args = Util.copyObjects(new Object[]{vCubeId, factSetId, coords, options, sc}, _orb());
                    vCubeId = (VCubeID)_args[0];
                    factSetId = (FactSetID)_args[1];
                    coords = (MemberDimensionTypeIdSet[])_args[2];
                    options = (DeleteOptions)_args[3];
                    sc = (SecurityContext)_args[4];
                    // The servant works only on the copies.
                    int _result = ((com.ralnoro.solutions.odcs.client.services.FactManager)_so.servant).deleteFacts(vCubeId, factSetId, coords, options, sc);
                    return _result;
                }
                catch (Throwable _ex) {
                    // Copies the throwable before wrapping it.
                    Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                    throw Util.wrapException(_exCopy);
                }
                finally {
                    // Releases the servant.
                    _servant_postinvoke(_so);
                }
            }
        }
        catch (Throwable thrown) {
            // Rethrows unchanged.
            throw rethrow$(thrown);
        }
    }

    /**
     * Void VCubeID overload taking a FactSetID array; it has the same layout as the int VCubeID
     * overload.
     */
    public void deleteFacts(VCubeID vCubeId, FactSetID[] factSetIds, DeleteOptions options, SecurityContext sc) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        try {
                            // Mangled name with the VCubeID and the FactSetID sequence.
                            OutputStream out = (OutputStream)this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            out.write_value(vCubeId, class$com$sas$solutions$odcs$client$model$VCubeID == null ? (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")) : class$com$sas$solutions$odcs$client$model$VCubeID);
                            // The id array is written as a FactSetID[] value after the VCubeID.
                            out.write_value(cast_array(factSetIds), array$Lcom$sas$solutions$odcs$client$model$FactSetID == null ? (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")) : array$Lcom$sas$solutions$odcs$client$model$FactSetID);
                            out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                            out.write_value(sc, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                            // The void reply is not kept.
                            this._invoke(out);
                            return;
                        }
                        catch (ApplicationException _ax) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
                            // Reports the exception's repository id as UnexpectedException.
                            String id = in.read_string();
                            throw new UnexpectedException(id);
                        }
                        catch (RemarshalException _rx) {
                            // Retries on the next pass.
                            continue;
                        }
                    }
                    catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                    finally {
                        // Releases the exception stream if one was taken.
                        this._releaseReply(in);
                    }
                }
                // Reached only when the stub is local.
                ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                // A null ServantObject makes the loop try again.
                if (_so == null) {
                    continue;
                }
                try {
                    // The four arguments are copied together.
                    Object[] _args = Util.copyObjects(new Object[]{vCubeId, factSetIds, options, sc}, _orb());
                    vCubeId = (VCubeID)_args[0];
                    factSetIds = (FactSetID[])_args[1];
                    options = (DeleteOptions)_args[2];
                    sc = (SecurityContext)_args[3];
                    ((com.ralnoro.solutions.odcs.client.services.FactManager)_so.servant).deleteFacts(vCubeId, factSetIds, options, sc);
                    // Returns after the servant call; the finally block releases the servant.
                    return;
                }
                catch (Throwable _ex) {
                    // Copies the servant's throwable before wrapping.
                    Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                    throw Util.wrapException(_exCopy);
                }
                finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        catch (Throwable thrown) {
            // Rethrows unchanged.
            throw rethrow$(thrown);
        }
    }

    /**
     * Map overload of deleteFacts, with the same loop layout as the VCubeID overloads.
     */
    public void deleteFacts(Map coordToFactSetMap, DeleteOptions options, SecurityContext sc) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        try {
                            // Mangled name for the Map parameter.
                            OutputStream out = (OutputStream)this._request("deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            // The cast throws ClassCastException for a map that is not
                            // Serializable, before anything is sent. No inner handler matches it,
                            // so it reaches the outer catch-all and is rethrown unchanged.
                            out.write_value((Serializable)coordToFactSetMap, class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map);
                            out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                            out.write_value(sc, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                            // The void reply is not kept.
                            this._invoke(out);
                            return;
                        }
                        catch (ApplicationException _ax) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
                            // Reports the exception's repository id as UnexpectedException.
                            String id = in.read_string();
                            throw new UnexpectedException(id);
                        }
                        catch (RemarshalException _rx) {
                            // Retries on the next pass.
                            continue;
                        }
                    }
                    catch (SystemException ex) {
                        // Maps CORBA failures to RemoteException.
                        throw Util.mapSystemException(ex);
                    }
                    finally {
                        // Releases the exception stream if one was taken.
                        this._releaseReply(in);
                    }
                }
                // Reached only when the stub is local.
                ServantObject _so = _servant_preinvoke("deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                // A null ServantObject makes the loop try again.
                if (_so == null) {
                    continue;
                }
                try {
                    // The map is copied with the other arguments, so the servant cannot change the
                    // caller's map.
                    Object[] _args = Util.copyObjects(new Object[]{coordToFactSetMap, options, sc}, _orb());
                    coordToFactSetMap = (Map)_args[0];
                    options = (DeleteOptions)_args[1];
                    sc = (SecurityContext)_args[2];
                    ((com.ralnoro.solutions.odcs.client.services.FactManager)_so.servant).deleteFacts(coordToFactSetMap, options, sc);
                    // Void call; the finally block releases the servant.
                    return;
                }
                catch (Throwable _ex) {
                    // Copies the throwable before wrapping.
                    Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                    throw Util.wrapException(_exCopy);
                }
                finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        catch (Throwable thrown) {
            // Rethrows unchanged.
            throw rethrow$(thrown);
        }
    }

  /**
   * Uses do { } while (true), which behaves like while (true): continue jumps to the condition,
   * which is always true, and starts another pass.
   */
  public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID[] factsetIds, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
    try {
      // Each pass makes one attempt, remote or local.
      do {
        if (!Util.isLocal(this)) {
          // Non-local call
          org.omg.CORBA.portable.InputStream is = null;
          // A SystemException while reading an exception id is mapped by the inner handler below.
          try {
            // Mangled name for the FactSetID-array overload of deleteFacts.
            org.omg.CORBA_2_3.portable.OutputStream os = (org.omg.CORBA_2_3.portable.OutputStream) _request("deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
            // The id array goes through cast_array and is written as a FactSetID[] value.
            os.write_value(cast_array(factsetIds), (array$Lcom$sas$solutions$odcs$client$model$FactSetID == null ? (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")) : array$Lcom$sas$solutions$odcs$client$model$FactSetID));
            os.write_value(deleteOptions, (class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions));
            os.write_value(securityContext, (class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext));
            // The void reply is not kept, so is stays null on success.
            _invoke(os);
            return;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            // Reads the exception's repository id and reports it as UnexpectedException.
            try {
              is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              java.lang.String id = is.read_string();
              throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.SystemException ex) {
              throw Util.mapSystemException(ex);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            // continue goes to the always-true loop condition after the finally block runs.
            continue;
          } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
          } finally {
            // Releases the exception stream if one was taken.
            _releaseReply(is);
          }
        } else {
          // Local dispatch for this overload.
          org.omg.CORBA.portable.ServantObject so_ = _servant_preinvoke("deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager));
          // A null ServantObject sends control back to the loop condition.
          if (so_ == null) {
            continue;
          }
          try {
            // Object copying
            java.lang.Object copy[] = Util.copyObjects(new java.lang.Object[]{factsetIds, deleteOptions, securityContext}, _orb());
            // The copies replace the originals for the servant call.
            com.ralnoro.solutions.odcs.client.model.FactSetID[] copyfactsetIds = (com.ralnoro.solutions.odcs.client.model.FactSetID[]) copy[0];
            com.ralnoro.solutions.odcs.client.DeleteOptions copydeleteOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) copy[1];
            com.ralnoro.svcs.authentication.client.SecurityContext copysecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) copy[2];

            // Invoke the method in the servant with the copied arguments
            ((com.ralnoro.solutions.odcs.client.services.FactManager) so_.servant).deleteFacts(copyfactsetIds, copydeleteOptions, copysecurityContext);
            // Returns; the finally block releases the servant.
            return;
          } catch (java.lang.Throwable _ex) {
            // Copies and wraps the servant's throwable.
            throw Util.wrapException((java.lang.Throwable) Util.copyObject(_ex, _orb()));
          } finally {
            _servant_postinvoke(so_);
          }
        }
      } while (true);
    } catch (java.lang.Throwable undeclared$) {
      // Rethrows unchanged.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Sends a Map plus options and context, with the same do-while retry layout.
   */
  public void deleteFactsByVCubeIds(java.util.Map vcubeIdFactsetIdsMap, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
    try {
      do {
        if (!Util.isLocal(this)) {
          // Non-local call
          org.omg.CORBA.portable.InputStream is = null;
          try {
            // Plain operation name, unlike the mangled deleteFacts names.
            org.omg.CORBA_2_3.portable.OutputStream os = (org.omg.CORBA_2_3.portable.OutputStream) _request("deleteFactsByVCubeIds", true);
            // The cast throws ClassCastException for a map that is not Serializable, before
            // anything is sent; the outer catch-all rethrows it unchanged.
            os.write_value((java.io.Serializable) vcubeIdFactsetIdsMap, (class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map));
            os.write_value(deleteOptions, (class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions));
            os.write_value(securityContext, (class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext));
            // The void reply is not kept.
            _invoke(os);
            return;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              // Reports the exception's repository id as UnexpectedException.
              java.lang.String id = is.read_string();
              throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.SystemException ex) {
              throw Util.mapSystemException(ex);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            // Retries on the next pass.
            continue;
          } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
          } finally {
            // Releases the exception stream if one was taken.
            _releaseReply(is);
          }
        } else {
          // Local dispatch for "deleteFactsByVCubeIds".
          org.omg.CORBA.portable.ServantObject so_ = _servant_preinvoke("deleteFactsByVCubeIds", (class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager));
          // A null ServantObject makes the loop try again.
          if (so_ == null) {
            continue;
          }
          try {
            // Object copying
            java.lang.Object copy[] = Util.copyObjects(new java.lang.Object[]{vcubeIdFactsetIdsMap, deleteOptions, securityContext}, _orb());
            // The copied map replaces the original for the servant call.
            java.util.Map copyvcubeIdFactsetIdsMap = (java.util.Map) copy[0];
            com.ralnoro.solutions.odcs.client.DeleteOptions copydeleteOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) copy[1];
            com.ralnoro.svcs.authentication.client.SecurityContext copysecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) copy[2];

            // Invoke the method in the servant with the copied arguments
            ((com.ralnoro.solutions.odcs.client.services.FactManager) so_.servant).deleteFactsByVCubeIds(copyvcubeIdFactsetIdsMap, copydeleteOptions, copysecurityContext);
            // Void call; the finally block releases the servant.
            return;
          } catch (java.lang.Throwable _ex) {
            // Copies and wraps the servant's throwable.
            throw Util.wrapException((java.lang.Throwable) Util.copyObject(_ex, _orb()));
          } finally {
            _servant_postinvoke(so_);
          }
        }
      } while (true);
    } catch (java.lang.Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns an int, read as a CORBA long, and takes only a set id, options and context.
   */
  public int deleteFactsWithNegativeObjectIds(com.ralnoro.solutions.odcs.client.model.FactSetID factsetId, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
    try {
      do {
        if (!Util.isLocal(this)) {
          // Non-local call
          org.omg.CORBA.portable.InputStream is = null;
          try {
            // Plain operation name for this method.
            org.omg.CORBA_2_3.portable.OutputStream os = (org.omg.CORBA_2_3.portable.OutputStream) _request("deleteFactsWithNegativeObjectIds", true);
            // The set id, options and context are written in that order.
            os.write_value(factsetId, (class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")) : class$com$sas$solutions$odcs$client$model$FactSetID));
            os.write_value(deleteOptions, (class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions));
            os.write_value(securityContext, (class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext));
            is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(os);
            // Reads the 32-bit int result before the finally block releases the stream.
            int $result = is.read_long();
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              java.lang.String id = is.read_string();
              // Reports the exception's repository id as UnexpectedException.
              throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.SystemException ex) {
              throw Util.mapSystemException(ex);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            // Retries on the next pass.
            continue;
          } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
          } finally {
            // Releases the result or exception stream.
            _releaseReply(is);
          }
        } else {
          // Local dispatch for "deleteFactsWithNegativeObjectIds".
          org.omg.CORBA.portable.ServantObject so_ = _servant_preinvoke("deleteFactsWithNegativeObjectIds", (class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager));
          // A null ServantObject makes the loop try again.
          if (so_ == null) {
            continue;
          }
          try {
            // Object copying
            java.lang.Object copy[] = Util.copyObjects(new java.lang.Object[]{factsetId, deleteOptions, securityContext}, _orb());
            com.ralnoro.solutions.odcs.client.model.FactSetID copyfactsetId = (com.ralnoro.solutions.odcs.client.model.FactSetID) copy[0];
            com.ralnoro.solutions.odcs.client.DeleteOptions copydeleteOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) copy[1];
            com.ralnoro.svcs.authentication.client.SecurityContext copysecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) copy[2];
            // The servant is called with the three copies.
            int $result = ((com.ralnoro.solutions.odcs.client.services.FactManager) so_.servant).deleteFactsWithNegativeObjectIds(copyfactsetId, copydeleteOptions, copysecurityContext);

            // The int result is returned without copying.
            return $result;
          } catch (java.lang.Throwable _ex) {
            // Copies and wraps the servant's throwable.
            throw Util.wrapException((java.lang.Throwable) Util.copyObject(_ex, _orb()));
          } finally {
            _servant_postinvoke(so_);
          }
        }
      } while (true);
    } catch (java.lang.Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * EJBObject accessor with no arguments; its reply carries an object reference.
   */
  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
    try {
      do {
        if (!Util.isLocal(this)) {
          // Non-local call
          org.omg.CORBA.portable.InputStream is = null;
          // With no arguments to write, the request is sent as soon as it is created, and is is
          // set only when _invoke returns.
          try {
            is = _invoke(_request("_get_EJBHome", true));
            // read_Object with the EJBHome class produces the home reference typed as that
            // interface.
            javax.ejb.EJBHome $result = (javax.ejb.EJBHome) is.read_Object((class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              is = _ex.getInputStream();
              // Reports the exception's repository id as UnexpectedException.
              java.lang.String id = is.read_string();
              throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.SystemException ex) {
              throw Util.mapSystemException(ex);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            // Retries on the next pass.
            continue;
          } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
          } finally {
            // Releases the result or exception stream.
            _releaseReply(is);
          }
        } else {
          // Checked against EJBObject, since getEJBHome is an EJBObject method.
          org.omg.CORBA.portable.ServantObject so_ = _servant_preinvoke("_get_EJBHome", (class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject));
          // A null ServantObject makes the loop try again.
          if (so_ == null) {
            continue;
          }
          try {
            // The home returned by the servant is copied before it reaches the caller.
            javax.ejb.EJBHome $result = (javax.ejb.EJBHome) Util.copyObject(((javax.ejb.EJBObject) so_.servant).getEJBHome(), _orb());
            return $result;
          } catch (java.lang.Throwable _ex) {
            // Copies and wraps the servant's throwable.
            throw Util.wrapException((java.lang.Throwable) Util.copyObject(_ex, _orb()));
          } finally {
            _servant_postinvoke(so_);
          }
        }
      } while (true);
    } catch (java.lang.Throwable undeclared$) {
      // Rethrows unchanged.
      throw rethrow$(undeclared$);
    }
  }

    /**
     * No outer catch-all here; instead each thrown exception is passed through rethrow$ directly.
     */
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Operation "_get_handle" takes no arguments.
                    org.omg.CORBA.portable.OutputStream out = this._request("_get_handle", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                    javax.ejb.Handle $result;
                    // read_abstract_interface accepts either an object reference or a value in the
                    // reply and returns it typed as Handle.
                    $result = (javax.ejb.Handle) in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    // Reports the exception's repository id as UnexpectedException.
                    java.lang.String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException $ex) {
                    // Retries on the next pass.
                    continue;
                } catch (org.omg.CORBA.SystemException $ex) {
                    // Passing the mapped exception through rethrow$ throws it unchanged, the same
                    // as throwing it directly.
                    throw rethrow$(Util.mapSystemException($ex));
                } finally {
                    // Releases the result or exception stream.
                    this._releaseReply(in);
                }
            } else {
                // Checked against EJBObject, since getHandle is an EJBObject method.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                // A null ServantObject makes the loop try again.
                if (so == null) {
                    continue;
                }
                try {
                    javax.ejb.Handle s_result;
                    // The servant's handle is copied before it is returned.
                    s_result = (javax.ejb.Handle) Util.copyObject(((javax.ejb.EJBObject) so.servant).getHandle(), this._orb());
                    return s_result;
                } catch (java.lang.Throwable ex) {
                    // Copies and wraps the servant's throwable, then throws it through rethrow$.
                    throw rethrow$(Util.wrapException((java.lang.Throwable) Util.copyObject(ex, this._orb())));
                } finally {
                    // Releases the servant.
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends a set id, a String dataset name, create options and context; it has no outer
     * catch-all.
     */
    public void importFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, java.lang.String dhsDatasetName, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext sc) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Plain operation name "importFacts".
                    OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("importFacts", true);
                    out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                    // The name is written as a String value, so null is sent as a null value.
                    out.write_value(dhsDatasetName, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    out.write_value(options, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
                    out.write_value(sc, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // The void reply is not kept.
                    this._invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    java.lang.String id = in.read_string();
                    // Reports the exception's repository id as UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException $ex) {
                    // Retries on the next pass.
                    continue;
                } catch (org.omg.CORBA.SystemException $ex) {
                    // Maps CORBA failures to RemoteException and throws the result unchanged
                    // through rethrow$.
                    throw rethrow$(Util.mapSystemException($ex));
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Local dispatch for "importFacts".
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("importFacts", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                // A null ServantObject makes the loop try again.
                if (so == null) {
                    continue;
                }
                try {
                    // The four arguments are copied together before the servant call.
                    java.lang.Object args[] = Util.copyObjects(new java.lang.Object[]{factSetId, dhsDatasetName, options, sc}, this._orb());
                    com.ralnoro.solutions.odcs.client.model.FactSetID _factSetId = (com.ralnoro.solutions.odcs.client.model.FactSetID) args[0];
                    java.lang.String _dhsDatasetName = (java.lang.String) args[1];
                    com.ralnoro.solutions.odcs.client.CreateOptions _options = (com.ralnoro.solutions.odcs.client.CreateOptions) args[2];
                    com.ralnoro.svcs.authentication.client.SecurityContext _sc = (com.ralnoro.svcs.authentication.client.SecurityContext) args[3];
                    ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).importFacts(_factSetId, _dhsDatasetName, _options, _sc);
                    return;
                } catch (java.lang.Throwable ex) {
                    // Copies and wraps the servant's throwable.
                    throw rethrow$(Util.wrapException((java.lang.Throwable) Util.copyObject(ex, this._orb())));
                } finally {
                    // Releases the servant.
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * EJBObject accessor whose result type is not fixed, so the reply is read as a CORBA any.
     */
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    // Operation "_get_primaryKey" takes no arguments.
                    org.omg.CORBA.portable.OutputStream out = this._request("_get_primaryKey", true);
                    in = this._invoke(out);
                    java.lang.Object $result;
                    // Util.readAny reads an any from the reply and returns the Java object it
                    // holds.
                    $result = Util.readAny(in);
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    in = $ex.getInputStream();
                    java.lang.String id = in.read_string();
                    // Reports the exception's repository id as UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException $ex) {
                    // Retries on the next pass.
                    continue;
                } catch (org.omg.CORBA.SystemException $ex) {
                    throw rethrow$(Util.mapSystemException($ex));
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Checked against EJBObject.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                // A null ServantObject makes the loop try again.
                if (so == null) {
                    continue;
                }
                try {
                    java.lang.Object s_result;
                    // The servant's key is copied before it is returned.
                    s_result = Util.copyObject(((javax.ejb.EJBObject) so.servant).getPrimaryKey(), this._orb());
                    return s_result;
                } catch (java.lang.Throwable ex) {
                    // Copies and wraps the servant's throwable.
                    throw rethrow$(Util.wrapException((java.lang.Throwable) Util.copyObject(ex, this._orb())));
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends another EJBObject and reads back a CORBA boolean.
     */
    public boolean isIdentical(EJBObject obj) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    // Operation "isIdentical" takes one argument.
                    org.omg.CORBA.portable.OutputStream out = this._request("isIdentical", true);
                    // Util.writeRemoteObject writes obj as a CORBA object reference rather than as
                    // a value.
                    Util.writeRemoteObject(out, obj);
                    in = this._invoke(out);
                    boolean $result;
                    // The boolean answer is read straight from the reply.
                    $result = in.read_boolean();
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    in = $ex.getInputStream();
                    java.lang.String id = in.read_string();
                    // Reports the exception's repository id as UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException $ex) {
                    // Retries on the next pass.
                    continue;
                } catch (org.omg.CORBA.SystemException $ex) {
                    throw rethrow$(Util.mapSystemException($ex));
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Checked against EJBObject.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("isIdentical", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                // A null ServantObject makes the loop try again.
                if (so == null) {
                    continue;
                }
                try {
                    // The EJBObject argument goes through Util.copyObject before the servant
                    // compares it, like any argument of a local call.
                    javax.ejb.EJBObject _obj = (javax.ejb.EJBObject) Util.copyObject(obj, this._orb());
                    // The boolean result needs no copy.
                    boolean s_result = ((javax.ejb.EJBObject) so.servant).isIdentical(_obj);
                    return s_result;
                } catch (java.lang.Throwable ex) {
                    // Copies and wraps the servant's throwable.
                    throw rethrow$(Util.wrapException((java.lang.Throwable) Util.copyObject(ex, this._orb())));
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

	/**
	 * The only method here with a declared user exception; RemoveException is recognized by its
	 * repository id and rethrown with its own type.
	 */
	public void remove() throws RemoteException, RemoveException
	{
		while (true)
		{
			if (!Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try
				{
					// No arguments: the request is sent as soon as it is created.
					_invoke(_request("remove", true));
					return;
				} catch (ApplicationException ex)
				{
					try
					{
						in = (org.omg.CORBA_2_3.portable.InputStream) ex
								.getInputStream();
						// The first item in the exception stream is its repository id.
						String id = in.read_string();

						// On a match, the RemoveException itself follows in the same stream; it is
						// read with read_value and thrown as the declared exception. Any other id
						// becomes UnexpectedException.
						if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (RemoveException) in
									.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException
											: (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));

						// Reached for every id other than RemoveException's.
						throw new UnexpectedException(id);
					} catch (SystemException exx)
					{
						// Covers the read_string and read_value calls. The RemoveException or
						// UnexpectedException thrown above are not SystemExceptions and pass
						// through.
						throw Util.mapSystemException(exx);
					}
				} catch (RemarshalException exx)
				{
					// retry the request
				} catch (SystemException exx)
				{
					// Maps CORBA failures to RemoteException.
					throw Util.mapSystemException(exx);
				} finally
				{
					// Releases the exception stream if one was taken.
					_releaseReply(in);
				}
			} else
			{
				// Checked against EJBObject, since remove is an EJBObject method.
				ServantObject so = _servant_preinvoke("remove",
						class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
								: (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));

				// servant unavailable locally; retry
				if (so == null)
					continue;
				// The outer try guarantees _servant_postinvoke after the return or the throw.
				try
				{
					// remove has no arguments, so nothing needs copying.
					try
					{
						((EJBObject )so.servant).remove();

					} catch (Throwable th)
					{
						// The servant's throwable is copied first.
						Throwable copy = (Throwable) Util
								.copyObject(th, _orb());
						// A RemoveException keeps its own type because remove declares it; any
						// other throwable is wrapped as a remote call would report it.
						if (copy instanceof RemoveException)
							throw (RemoveException) copy;
						else
							throw Util.wrapException(copy);
					}

					// Reached only after the servant's remove returns normally.
					return;
				} finally
				{
					// Releases the servant.
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Void update with a set id, a FactDTO array, update options and context.
	 */
	public void setFacts(FactSetID factSetId, FactDTO facts[],
			UpdateOptions options, SecurityContext context) throws RemoteException
	{
		// Exits only by return or throw.
		while (true)
		{
			if (!Util.isLocal(this))
			{
				// Holds the exception stream for release when one arrives.
				InputStream in = null;
				try
				{
					// Plain operation name "setFacts".
					OutputStream out = (OutputStream) _request("setFacts", true);
					// The set id is written first, then the fact array, options and context.
					out.write_value(
							factSetId,
							class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID
									: (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
					// The fact array goes through cast_array and is written as a FactDTO[] value.
					out.write_value(
							cast_array(facts),
							array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO
									: (array$Lcom$sas$solutions$odcs$client$model$FactDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
					// Options are written against UpdateOptions.
					out.write_value(
							options,
							class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions
									: (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
					out.write_value(
							context,
							class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext
									: (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					// The void reply is not kept.
					_invoke(out);
					return;
				} catch (ApplicationException ex)
				{
					try
					{
						in = (org.omg.CORBA_2_3.portable.InputStream) ex
								.getInputStream();
						// Reports the exception's repository id as UnexpectedException.
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException exx)
					{
						throw Util.mapSystemException(exx);
					}
				} catch (RemarshalException exx)
				{
					// retry the request
				} catch (SystemException exx)
				{
					// Maps CORBA failures to RemoteException.
					throw Util.mapSystemException(exx);
				} finally
				{
					// Releases the exception stream if one was taken.
					_releaseReply(in);
				}
			} else
			{
				// Local dispatch for "setFacts".
				ServantObject so = _servant_preinvoke("setFacts",
						class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager
								: (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
				// servant unavailable locally; retry
				if (so == null)
					continue;
				try
				{
					// The inner try wraps servant failures; the outer one releases the servant.
					try
					{
						// The args array is replaced by its copy, and each parameter by the
						// matching copied element.
						Object args[] = { factSetId, facts, options, context };
						args = Util.copyObjects(args, _orb());
						factSetId = (FactSetID) args[0];
						facts = (FactDTO[]) args[1];
						options = (UpdateOptions) args[2];
						context = (SecurityContext) args[3];
						((com.ralnoro.solutions.odcs.client.services.FactManager)so.servant)
								.setFacts(factSetId, facts, options, context);
					} catch (Throwable th)
					{
						// Copies and wraps the servant's throwable.
						throw Util.wrapException((Throwable) Util.copyObject(th, _orb()));
					}
					// Reached only after the servant call returns normally.
					return;
				} finally
				{
					// Releases the servant.
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends two member ids and two int arrays of fact ids; it has no outer catch-all.
	 */
	public void updateFactMemberIds(FactSetID factSetId,
			int memberAddToId, int memberRemoveFromId,
			int[] addToFactIds, int[] removeFromFactIds,
			SecurityContext context) throws RemoteException
	{
		while (true)
		{
			if (!Util.isLocal(this))
			{
				InputStream in = null;
				try
				{
					// Plain operation name "updateFactMemberIds".
					OutputStream out = (OutputStream) _request(
							"updateFactMemberIds", true);
					out.write_value(
							factSetId,
							class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID
									: (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
					// The two member ids follow the set id as 32-bit CORBA longs, memberAddToId
					// first. The server reads them in this order.
					out.write_long(memberAddToId);
					out.write_long(memberRemoveFromId);
					// Each int array is written as a value of class int[] through cast_array; both
					// arrays share the cached class.
					out.write_value(
							cast_array(addToFactIds),
							array$I != null ? array$I
									: (array$I = class$("[I")));
					out.write_value(
							cast_array(removeFromFactIds),
							array$I != null ? array$I
									: (array$I = class$("[I")));
					out.write_value(
							context,
							class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext
									: (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					// The void reply is not kept.
					_invoke(out);
					return;
				} catch (ApplicationException ex)
				{
					try
					{
						in = (org.omg.CORBA_2_3.portable.InputStream) ex
								.getInputStream();
						// Reports the exception's repository id as UnexpectedException.
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException exx)
					{
						throw Util.mapSystemException(exx);
					}
				} catch (RemarshalException exx)
				{
					// retry the request
				} catch (SystemException exx)
				{
					// Maps CORBA failures to RemoteException.
					throw Util.mapSystemException(exx);
				} finally
				{
					// Releases the exception stream if one was taken.
					_releaseReply(in);
				}
			} else
			{
				// Local dispatch for "updateFactMemberIds".
				ServantObject so = _servant_preinvoke("updateFactMemberIds",
						class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager
								: (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
				// servant unavailable locally; retry
				if (so == null)
					continue;
				try
				{
					try
					{
						// Only the object arguments are copied; the two int ids are passed by
						// value.
						Object args[] = { factSetId, addToFactIds,
								removeFromFactIds, context };
						args = Util.copyObjects(args, _orb());
						factSetId = (FactSetID) args[0];
						addToFactIds = (int[]) args[1];
						removeFromFactIds = (int[]) args[2];
						context = (SecurityContext) args[3];
						((com.ralnoro.solutions.odcs.client.services.FactManager)so.servant)
								.updateFactMemberIds(factSetId, memberAddToId,
										memberRemoveFromId,
										addToFactIds, removeFromFactIds,
										context);
					} catch (Throwable th)
					{
						// Copies and wraps the servant's throwable.
						throw Util.wrapException((Throwable) Util.copyObject(th, _orb()));
					}
					return;
				} finally
				{
					// Releases the servant.
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends one object id and two int arrays of fact ids; it has the same layout as
	 * updateFactMemberIds.
	 */
	public void updateFactObjectIds(FactSetID factSetId, int addToObjectId,
			int[] addToFactIds, int[] removeFromFactIds,
			SecurityContext context) throws RemoteException
	{
		while (true)
		{
			if (!Util.isLocal(this))
			{
				InputStream in = null;
				try
				{
					// Plain operation name "updateFactObjectIds".
					OutputStream out = (OutputStream) _request(
							"updateFactObjectIds", true);
					out.write_value(
							factSetId,
							class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID
									: (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
					// The single object id follows the set id as a 32-bit CORBA long.
					out.write_long(addToObjectId);
					// The add and remove arrays are written as int[] values, in that order.
					out.write_value(
							cast_array(addToFactIds),
							array$I != null ? array$I
									: (array$I = class$("[I")));
					out.write_value(
							cast_array(removeFromFactIds),
							array$I != null ? array$I
									: (array$I = class$("[I")));
					out.write_value(
							context,
							class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext
									: (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					// The void reply is not kept.
					_invoke(out);
					return;
				} catch (ApplicationException ex)
				{
					try
					{
						in = (org.omg.CORBA_2_3.portable.InputStream) ex
								.getInputStream();
						// Reports the exception's repository id as UnexpectedException.
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException exx)
					{
						throw Util.mapSystemException(exx);
					}
				} catch (RemarshalException exx)
				{
					// retry the request
				} catch (SystemException exx)
				{
					// Maps CORBA failures to RemoteException.
					throw Util.mapSystemException(exx);
				} finally
				{
					_releaseReply(in);
				}
			} else
			{
				// Local dispatch for "updateFactObjectIds".
				ServantObject so = _servant_preinvoke("updateFactObjectIds",
						class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager
								: (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
				// servant unavailable locally; retry
				if (so == null)
					continue;
				try
				{
					try
					{
						// addToObjectId is an int and is not in the copied array.
						Object args[] = { factSetId, addToFactIds,
								removeFromFactIds, context };
						args = Util.copyObjects(args, _orb());
						factSetId = (FactSetID) args[0];
						addToFactIds = (int[]) args[1];
						removeFromFactIds = (int[]) args[2];
						context = (SecurityContext) args[3];
						((com.ralnoro.solutions.odcs.client.services.FactManager)so.servant)
								.updateFactObjectIds(factSetId, addToObjectId,
										addToFactIds, removeFromFactIds,
										context);
					} catch (Throwable th)
					{
						// Copies and wraps the servant's throwable.
						throw Util.wrapException((Throwable) Util.copyObject(th, _orb()));
					}
					return;
				} finally
				{
					// Releases the servant.
					_servant_postinvoke(so);
				}
			}
		}
	}

    // Invokes the server remotely, or calls the servant directly when the stub is local.
    public FactSetDTO[] updateFactSets(FactSetDTO[] dtos, UpdateOptions options, SecurityContext context)
            throws RemoteException {
        // Declared outside the loop, so it is reset at the start of each remote pass.
        org.omg.CORBA_2_3.portable.InputStream stream;
        while (true) {
            if (!Util.isLocal(this)) {
                // Cleared on every pass, so the finally block never releases an earlier pass's
                // stream a second time.
                stream = null;
                try {
                    try {
                        // Plain operation name "updateFactSets".
                        OutputStream output = (OutputStream) _request("updateFactSets", true);
                        // The DTO array goes through cast_array and is written as a FactSetDTO[]
                        // value.
                        output.write_value(cast_array(dtos),
                                array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO
                                        : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
                        output.write_value(options,
                                class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions
                                        : (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        output.write_value(context,
                                class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext
                                        : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The reply stream carries the returned array.
                        stream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(output);
                        // The whole result array is read before the finally block releases the
                        // stream.
                        FactSetDTO[] dtoArray = (FactSetDTO[]) stream.read_value(array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO
                                : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
                        return dtoArray;
                    } catch (ApplicationException appEx) {
                        stream = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        // Reports the exception's repository id as UnexpectedException.
                        String exId = stream.read_string();
                        throw new UnexpectedException(exId);
                    } catch (RemarshalException e) {
                        // Retries after the finally block has run.
                        continue;
                    }
                } catch (SystemException e) {
                    // Maps CORBA failures from either try level.
                    throw Util.mapSystemException(e);
                } finally {
                    // Releases the result or exception stream.
                    _releaseReply(stream);
                }
            }
            // Reached only when the stub is local, since the remote block always returns, throws
            // or continues.
            ServantObject servantObj = _servant_preinvoke("updateFactSets",
                    class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager
                            : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
            // A null ServantObject skips this block, and the loop tries again.
            if (servantObj != null) {
                try {
                    // The three arguments are copied together.
                    Object[] arguments = Util.copyObjects(new Object[] { dtos, options, context }, _orb());
                    FactSetDTO[] dtoArray_copy = (FactSetDTO[]) arguments[0];
                    UpdateOptions options_copy = (UpdateOptions) arguments[1];
                    SecurityContext context_copy = (SecurityContext) arguments[2];
                    // The returned array is copied too, so caller and servant never share DTOs.
                    return (FactSetDTO[]) Util
                            .copyObject(((com.ralnoro.solutions.odcs.client.services.FactManager) servantObj.servant).updateFactSets(dtoArray_copy, options_copy, context_copy), _orb());
                } catch (Throwable throwable) {
                    // Copies and wraps the servant's throwable.
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
                } finally {
                    // Releases the servant.
                    _servant_postinvoke(servantObj);
                }
            }
        }
    }

    /**
     * Throws any throwable without declaring it. The cast to the type variable T is unchecked and
     * erased, so it never fails, and the original object is thrown. The RuntimeException return
     * type lets callers write throw rethrow$(x), so Java sees the statement end the path, yet the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        // The cast has no effect at run time; the caught object itself is thrown.
        throw (T)e;
    }
}
