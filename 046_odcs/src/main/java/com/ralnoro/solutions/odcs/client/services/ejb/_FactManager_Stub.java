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

/**
 * Client-side stub for FactManager. Each call goes over IIOP when the target is remote, or
 * straight to the servant when it lives in the same ORB, and both paths keep pass-by-value
 * semantics.
 */
public class _FactManager_Stub extends Stub implements FactManager {
    /**
     * Repository ids this stub answers to. The most derived interface comes first, and the ORB
     * matches them against the target's ids when narrowing.
     */
    private static final String[] _type_ids =
    { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FactManager:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.FactManager:0000000000000000" };

    /**
     * Returns the shared array itself rather than a copy.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * The Class fields below are lazily filled caches. They are unsynchronized, but a race only
     * repeats the Class.forName lookup and stores the same Class.
     */
    static Class class$javax$ejb$EJBHome;

    static Class class$javax$ejb$EJBObject;

    static Class class$javax$ejb$RemoveException;

    static Class class$javax$ejb$Handle;

    static Class class$com$sas$solutions$odcs$client$model$FactSetID;

    static Class class$java$lang$String;

    static Class class$com$sas$solutions$odcs$client$CreateOptions;

    static Class class$com$sas$svcs$authentication$client$SecurityContext;

    static Class class$com$sas$solutions$odcs$client$services$FactManager;

    static Class class$com$sas$solutions$odcs$client$DeleteOptions;

    static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;

    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;

    static Class class$java$lang$Integer;

    static Class array$Ljava$lang$Integer;

    static Class class$com$sas$solutions$odcs$client$model$ServerID;

    static Class class$com$sas$solutions$odcs$client$model$VCubeID;

    static Class array$Lcom$sas$solutions$odcs$client$model$FactDTO;

    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetDTO;

    static Class class$com$sas$solutions$odcs$client$CopyOptions;

    static Class class$com$sas$solutions$odcs$client$UpdateOptions;

    static Class array$I;

    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;

    static Class class$java$util$Map;

    /**
     * The upcast picks the write_value(Serializable, Class) overload, so an array is marshalled as
     * a value with its declared array type.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so a missing model class fails the
     * call instead of needing a throws clause.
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
        try {
            // The loop only repeats when the ORB asks for a remarshal, or when the local servant
            // cannot be obtained. In both cases locality is checked again and the call is resent.
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        // The true flag means a reply is expected, so _invoke blocks until the
                        // server answers.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                                "copyFacts", true);

                        // Arguments must be written in exactly the order and with exactly the
                        // types the server skeleton reads them. Reordering or retyping any
                        // write_value breaks the wire contract.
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

                        // A void operation has no reply body to read, so the stream is not kept.
                        _invoke(out);
                        return;

                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        // The server raised a user exception. No application exception is declared
                        // here, so the repository id is read and reported as an
                        // UnexpectedException.
                        String id;
                        try {
                            id = in.read_string();
                        } catch (SystemException se) {
                            // A failure while reading the id is mapped like any other system
                            // exception.
                            throw Util.mapSystemException(se);
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // try again!
                    } catch (SystemException e) {
                        // Maps CORBA system exceptions to the matching RemoteException subtype.
                        throw Util.mapSystemException(e);
                    } finally {
                        // in is still null after a successful void call or a failed request, and
                        // releasing a null reply is allowed.
                        _releaseReply(in);
                    }
                } else {
                    // Returns null when the servant cannot be used locally. The loop then goes
                    // round again and may take the remote path.
                    ServantObject so = _servant_preinvoke(
                            "copyFacts",
                            class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub
                                    .class$("com.ralnoro.solutions.odcs.client.services.FactManager"))
                                    : class$com$sas$solutions$odcs$client$services$FactManager);
                    if (so != null) {
                        try {
                            // Copies arguments so the servant never shares mutable objects with
                            // the caller, matching the by-value behaviour of a remote call.
                            // Aliasing among the four arguments is preserved because they are
                            // copied together.
                            Object args[] = Util.copyObjects(new Object[] { sourceDataSet, targetDataSet,
                                    options, securityContext }, _orb());
                            sourceDataSet = (FactSetID) args[0];
                            targetDataSet = (FactSetID) args[1];
                            options = (CopyOptions) args[2];
                            securityContext = (SecurityContext) args[3];
                            ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).copyFacts(
                                    sourceDataSet, targetDataSet, options, securityContext);
                            return;
                        } catch (Throwable ex) {
                            // The exception is copied too, so the caller does not hold the
                            // servant's instance, and it is then wrapped for RMI.
                            throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                        } finally {
                            // Every successful preinvoke must be paired with postinvoke, including
                            // when the servant throws.
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Catches everything thrown from the loop so that undeclared checked exceptions are
            // passed to rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends the DTO array and returns what the server built from it. A null array is marshalled as
     * a null value.
     */
    public FactSetDTO[] createFactSets(FactSetDTO[] factSetDTO, CreateOptions options,
            SecurityContext securityContext) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("createFactSets",
                                true);

                        // The array is written with its exact array class. The "[L...;" form is
                        // the binary name Class.forName needs for an object array.
                        out
                                .write_value(
                                        cast_array(factSetDTO),
                                        array$Lcom$sas$solutions$odcs$client$model$FactSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _FactManager_Stub
                                                .class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))
                                                : array$Lcom$sas$solutions$odcs$client$model$FactSetDTO);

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

                        // The result is read with the same array class the server writes. A server
                        // returning another type fails this read or the cast.
                        return (FactSetDTO[]) in
                                .read_value(array$Lcom$sas$solutions$odcs$client$model$FactSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _FactManager_Stub
                                        .class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))
                                        : array$Lcom$sas$solutions$odcs$client$model$FactSetDTO);

                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        // Same user-exception handling as copyFacts: the id is read and reported
                        // as an UnexpectedException.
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
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases the reply stream on every path, including after a successful
                        // read, or after the exception stream was taken.
                        this._releaseReply(in);
                    }
                } else {
                    ServantObject so = _servant_preinvoke(
                            "createFactSets",
                            class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub
                                    .class$("com.ralnoro.solutions.odcs.client.services.FactManager"))
                                    : class$com$sas$solutions$odcs$client$services$FactManager);

                    if (so != null) {
                        try {
                            FactSetDTO[] _copy_result;

                            // Arguments are copied before the local call and the result after it,
                            // so neither side can mutate the other's arrays or DTOs.
                            Object args[] = Util.copyObjects(new Object[] { factSetDTO, options,
                                    securityContext }, this._orb());

                            factSetDTO = (FactSetDTO[]) args[0];
                            options = (CreateOptions) args[1];
                            securityContext = (SecurityContext) args[2];

                            _copy_result = ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant)
                                    .createFactSets(factSetDTO, options, securityContext);
                            // The result is copied back so the caller gets its own array, just as
                            // deserialization would give it over the wire.
                            return (FactSetDTO[]) Util.copyObject(_copy_result, _orb());
                        } catch (Throwable ex) {
                            // Exceptions from the local servant are copied, then wrapped for RMI.
                            throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
                        } finally {
                            this._servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Adds facts to the given fact set. Arguments are marshalled in declaration order: set id,
     * facts, options, security context.
     */
    public FactDTO[] createFacts(FactSetID dataSet, FactDTO[] factDTO, CreateOptions options,
            SecurityContext securityContext) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("createFacts",
                                true);

                        // The set id goes first. The server reads it first, so this write must
                        // stay ahead of the fact array.
                        out.write_value(dataSet, class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub
                                .class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))
                                : class$com$sas$solutions$odcs$client$model$FactSetID);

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

                        // The reply must carry a FactDTO array. A different value type fails the
                        // read or the cast.
                        return (FactDTO[]) in
                                .read_value(array$Lcom$sas$solutions$odcs$client$model$FactDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$FactDTO = _FactManager_Stub
                                        .class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))
                                        : array$Lcom$sas$solutions$odcs$client$model$FactDTO);

                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        // As in the other operations, any user exception is reported by its
                        // repository id.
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
                        throw Util.mapSystemException(ex);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // A null servant falls through, and the loop retries and may marshal remotely
                    // instead.
                    ServantObject so = _servant_preinvoke("createFacts",
                            class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub
                                    .class$("com.ralnoro.solutions.odcs.client.services.FactManager"))
                                    : class$com$sas$solutions$odcs$client$services$FactManager);
                    if (so != null) {
                        try {
                            FactDTO[] _copy_result;

                            // All four arguments are copied in one call, so references shared
                            // between them stay shared in the copies.
                            Object args[] = Util.copyObjects(new Object[] { dataSet, factDTO, options,
                                    securityContext }, this._orb());

                            dataSet = (FactSetID) args[0];
                            factDTO = (FactDTO[]) args[1];
                            options = (CreateOptions) args[2];
                            securityContext = (SecurityContext) args[3];

                            _copy_result = ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant)
                                    .createFacts(dataSet, factDTO, options, securityContext);

                            // The returned array is copied for the caller, keeping by-value
                            // semantics on the local path.
                            return (FactDTO[]) Util.copyObject(_copy_result, this._orb());
                        } catch (Throwable ex) {
                            throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
                        } finally {
                            // postinvoke always runs once preinvoke has returned a servant.
                            this._servant_postinvoke(so);
                        }

                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
