/*
 * Forwards every call on the MemberFinder remote bean, and the EJBObject methods it inherits,
 * either to a servant in the same process or across the ORB over RMI-IIOP. Each call first asks
 * Util.isLocal. A local call gets the servant from _servant_preinvoke, hands it copies of the
 * arguments, copies the result or exception back, and closes with _servant_postinvoke in a finally
 * block. A remote call opens a request under the operation's IDL name, writes the arguments in
 * parameter order, invokes, reads the reply and releases the reply stream. A remarshal request or
 * a missing local servant starts the call again from the isLocal test, and CORBA system exceptions
 * are mapped to RemoteExceptions; the lazily filled static Class fields are shared by all methods
 * and instances.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import java.sql.Timestamp;
import javax.ejb.EJBHome;
import javax.ejb.Handle;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import javax.ejb.EJBObject;

/**
 * The class has no instance fields of its own. The connection to the bean lives in the delegate
 * inherited through Stub and ObjectImpl, which supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb. The only other state is the static Class
 * caches below, which every method reads and fills.
 */
public class _MemberFinder_Stub extends Stub implements MemberFinder {
    /**
     * These are the repository ids this object reports for the interfaces it supports, and the ORB
     * uses them for type checks such as narrowing. Each text must match the id the server side
     * uses for the same interface, or those checks fail.
     */
    private static final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.MemberFinder:0000000000000000"};

    /**
     * Each call returns the same static array object rather than a copy, so every instance of this
     * stub hands out the same array.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * The cast to Serializable makes the compiler pick the write_value(Serializable, Class)
     * overload of the CORBA_2_3 output stream. Every Java array is Serializable, so the cast
     * cannot fail for the arrays passed in, and a null array passes through as null.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable)obj;
    }

    /**
     * These Class objects describe the marshalled types. Each method fills one on first use
     * through a ternary that calls class$, and every later call reuses it; a null field only means
     * no call has needed that type yet. Two threads may both load the same name and both assign
     * the field, each storing what Class.forName returned.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$ejb$Handle;
    static Class class$com$sas$solutions$odcs$client$model$DimensionTypeID;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class array$Ljava$lang$String;
    static Class class$com$sas$solutions$odcs$client$services$MemberFinder;
    static Class class$java$sql$Timestamp;
    static Class class$com$sas$solutions$odcs$client$model$DimensionID;
    static Class class$com$sas$solutions$odcs$client$model$Locator;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
    static Class class$java$lang$Integer;
    static Class class$com$sas$solutions$odcs$client$model$HierarchyID;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberIdSet;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO;
    /**
     * This field holds the two-dimensional MemberPropertyValueDTO array class, which only the
     * MemberID[] overload of getPropertyValues uses. It differs from the one-dimensional field
     * above by a single dollar sign, and mixing them up would make the reply cast fail at run
     * time.
     */
    static Class array$$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO;
    static Class class$java$lang$String;
    static Class class$com$sas$solutions$odcs$client$model$PropertyID;
    static Class class$com$sas$solutions$odcs$client$model$MemberID;
    static Class array$Lcom$sas$solutions$odcs$client$model$LocaleID;
    static Class array$Lcom$sas$solutions$odcs$client$model$Localization;
    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an
     * unchecked Error, so the lazy loads inside stub methods need no extra throws clause. A
     * missing model class therefore surfaces the first time a method needs it, and the catch-all
     * in most methods passes that Error on unchanged.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Fetches the codes of the given member ids within a dimension type. Unlike most methods here,
     * it tests the local case first and falls to the remote branch only through the else. When
     * _servant_preinvoke returns null, the loop simply runs again and re-asks Util.isLocal, so a
     * stub that has stopped being local switches to the remote branch on the next pass.
     */
    public String[] findMemberCodes(DimensionTypeID dimensionTypeID, MemberID[] memberIDs, SecurityContext securityContext) throws RemoteException {
// This catch-all around the loop passes every Throwable to rethrow$, which throws it unchanged.
// UnexpectedException, the RemoteExceptions made by mapSystemException and wrapException, and
// unchecked exceptions all reach the caller exactly as they were thrown inside.
try {
        // Retries on remarshal and while no local servant is available
        while (true) {
            if (Util.isLocal(this)) {
                // findMemberCodes has no overload in the remote interface, so its operation name
                // is plain. The Class argument names the interface the servant must implement, and
                // a null result means local dispatch is not possible for this call at the moment.
                ServantObject servantObject = _servant_preinvoke("findMemberCodes", ((class$com$sas$solutions$odcs$client$services$MemberFinder != null) ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));

                if (servantObject != null) {
                    try {
                        // All three arguments are copied in one call so that any object shared
                        // between them stays shared among the copies. The servant then sees only
                        // copies and cannot change the caller's instances, which keeps the
                        // pass-by-value behaviour of a remote call.
                        Object[] stream = Util.copyObjects(new Object[] {dimensionTypeID, memberIDs, securityContext}, _orb());

                        dimensionTypeID = (DimensionTypeID)stream[0];
                        memberIDs = (MemberID[])stream[1];
                        securityContext = (SecurityContext)stream[2];

                        String[] result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantObject.servant).findMemberCodes(dimensionTypeID, memberIDs, securityContext);

                        // The returned array is copied as well, so the caller and the servant
                        // never hold the same array or elements.
                        return (String[])Util.copyObject(result, _orb());
                    } catch (Throwable throwable) {
                        Throwable th = throwable;

                        // The servant's exception is copied first, then Util.wrapException turns
                        // it into the form a client of a remote call would see. The finally block
                        // still releases the servant before the exception leaves.
                        throw Util.wrapException((Throwable)Util.copyObject(th, _orb()));
                    } finally {
                        // This matches every non-null _servant_preinvoke, whether the servant call
                        // returned or threw. It is skipped when preinvoke returned null, because
                        // nothing was acquired then.
                        _servant_postinvoke(servantObject);
                    }
                }
            } else {
                InputStream inputStream = null;

                try {
                    try {
                        // Passing true asks for a reply. The arguments that follow are written in
                        // declaration order, and the server reads them back in that same order, so
                        // reordering the writes would shift every later argument.
                        OutputStream outputStream = (OutputStream)_request("findMemberCodes", true);

                        outputStream.write_value(dimensionTypeID, ((class$com$sas$solutions$odcs$client$model$DimensionTypeID != null) ? class$com$sas$solutions$odcs$client$model$DimensionTypeID : (class$com$sas$solutions$odcs$client$model$DimensionTypeID = class$("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
                        // The MemberID array goes through cast_array so the value overload is
                        // used, and the MemberID[] class tells the stream which array type to
                        // write.
                        outputStream.write_value(cast_array(memberIDs), (array$Lcom$sas$solutions$odcs$client$model$MemberID != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        outputStream.write_value(securityContext, ((class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        // Sends the request and returns the reply stream. A failure at this point
                        // arrives as one of the exceptions caught below, and inputStream keeps its
                        // null value.
                        inputStream = (InputStream)_invoke(outputStream);

                        String[] result = (String[])inputStream.read_value(((array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));

                        return result;
                    } catch (ApplicationException applicationException) {
                        // A user exception from the server leaves its stream positioned at the
                        // repository id. This method declares no application exceptions, so any id
                        // becomes an UnexpectedException whose message is that id, and the finally
                        // block still releases the stream.
                        inputStream = (InputStream)applicationException.getInputStream();

                        String str = inputStream.read_string();

                        throw new UnexpectedException(str);
                    } catch (RemarshalException remarshalException) {
                        // The ORB has asked for the request to be sent again. The finally block
                        // releases the reply first, then continue restarts from the isLocal test
                        // with a fresh request.
                        continue;
                    }
                } catch (SystemException systemException) {
                    // Util.mapSystemException turns a CORBA system exception into the matching
                    // RemoteException subclass; for example, OBJECT_NOT_EXIST becomes a
                    // NoSuchObjectException.
                    throw Util.mapSystemException(systemException);
                } finally {
                    // This runs on every remote outcome. inputStream is still null when _request
                    // or _invoke failed before a reply arrived, and it holds the exception's
                    // stream when an ApplicationException was read.
                    _releaseReply(inputStream);
                }
            }
        }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }

    }


    /**
     * Loads member DTOs for the given ids of a dimension and passes the Locator along unchanged.
     * findMembers is overloaded, so its operation name spells out every parameter type, with the
     * MemberID array written as a boxedRMI sequence. The server dispatches on that exact string,
     * so _servant_preinvoke and _request must both use it unchanged.
     */
    public MemberDTO[] findMembers(DimensionID dimensionID, MemberID[] memberIDs, Locator locator, SecurityContext securityContext) throws RemoteException {
try {
        // Retries on remarshal and while no local servant is available
        while (true) {
            if (Util.isLocal(this)) {
                // The local dispatch uses the same long operation name as the remote request, so
                // the ORB can find the matching overload on the servant.
                ServantObject servantObject = _servant_preinvoke("findMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", ((class$com$sas$solutions$odcs$client$services$MemberFinder != null) ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));

                if (servantObject != null) {
                    try {
                        // The four arguments are copied together, and the copies replace the
                        // parameters. The servant call below therefore uses only copies, and a
                        // later pass of the loop would copy the copies.
                        Object[] stream = Util.copyObjects(new Object[] {dimensionID, memberIDs, locator, securityContext}, _orb());

                        dimensionID = (DimensionID)stream[0];
                        memberIDs = (MemberID[])stream[1];
                        locator = (Locator)stream[2];
                        securityContext = (SecurityContext)stream[3];

                        MemberDTO[] result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantObject.servant).findMembers(dimensionID, memberIDs, locator, securityContext);

                        // Copying the returned array keeps any DTOs the servant may still hold
                        // apart from those the caller receives and may change.
                        return (MemberDTO[])Util.copyObject(result, _orb());
                    } catch (Throwable throwable) {
                        Throwable th = throwable;

                        throw Util.wrapException((Throwable)Util.copyObject(th, _orb()));
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                }
            } else {
                InputStream inputStream = null;

                try {
                    try {
                        OutputStream outputStream = (OutputStream)_request("findMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        // The DimensionID goes first. The write order DimensionID, MemberID[],
                        // Locator, SecurityContext matches the order of types in the operation
                        // name.
                        outputStream.write_value(dimensionID, ((class$com$sas$solutions$odcs$client$model$DimensionID != null) ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))));
                        outputStream.write_value(cast_array(memberIDs), (array$Lcom$sas$solutions$odcs$client$model$MemberID != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        outputStream.write_value(locator, ((class$com$sas$solutions$odcs$client$model$Locator != null) ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));
                        outputStream.write_value(securityContext, ((class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        inputStream = (InputStream)_invoke(outputStream);

                        // The reply is read as a MemberDTO[] value. Value types may be null on the
                        // wire, so a null array sent by the server comes back as null.
                        MemberDTO[] result = (MemberDTO[])inputStream.read_value(((array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));

                        return result;
                    } catch (ApplicationException applicationException) {
                        inputStream = (InputStream)applicationException.getInputStream();

                        String str = inputStream.read_string();

                        throw new UnexpectedException(str);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    _releaseReply(inputStream);
                }
            }
        }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }

    }


    /**
     * Works like the DimensionID overload but keys the dimension by an Integer. The operation name
     * begins with java_lang_Integer so the server can tell the two overloads apart, and the
     * Integer travels as a boxed value, so write_value can send a null key.
     */
    public MemberDTO[] findMembers(Integer integer, MemberID[] memberIDs, Locator locator, SecurityContext securityContext) throws RemoteException {
try {
        // Retries on remarshal and while no local servant is available
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("findMembers__java_lang_Integer__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", ((class$com$sas$solutions$odcs$client$services$MemberFinder != null) ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));

                if (servantObject != null) {
                    try {
                        // The four copies are taken in one call and read back by index in the same
                        // order the array lists them; changing that order without changing the
                        // indexes would pass the wrong types to the casts.
                        Object[] stream = Util.copyObjects(new Object[] {integer, memberIDs, locator, securityContext}, _orb());

                        integer = (Integer)stream[0];
                        memberIDs = (MemberID[])stream[1];
                        locator = (Locator)stream[2];
                        securityContext = (SecurityContext)stream[3];

                        MemberDTO[] result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantObject.servant).findMembers(integer, memberIDs, locator, securityContext);

                        return (MemberDTO[])Util.copyObject(result, _orb());
                    } catch (Throwable throwable) {
                        Throwable th = throwable;

                        throw Util.wrapException((Throwable)Util.copyObject(th, _orb()));
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                }
            } else {
                InputStream inputStream = null;

                try {
                    try {
                        OutputStream outputStream = (OutputStream)_request("findMembers__java_lang_Integer__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        // The Integer is written as a value of class Integer, not as a primitive,
                        // so the server receives the boxed type declared in the signature.
                        outputStream.write_value(integer, ((class$java$lang$Integer != null) ? class$java$lang$Integer : (class$java$lang$Integer = class$("java.lang.Integer"))));
                        outputStream.write_value(cast_array(memberIDs), (array$Lcom$sas$solutions$odcs$client$model$MemberID != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        outputStream.write_value(locator, ((class$com$sas$solutions$odcs$client$model$Locator != null) ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));
                        outputStream.write_value(securityContext, ((class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        inputStream = (InputStream)_invoke(outputStream);

                        MemberDTO[] result = (MemberDTO[])inputStream.read_value(((array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));

                        return result;
                    } catch (ApplicationException applicationException) {
                        inputStream = (InputStream)applicationException.getInputStream();

                        String str = inputStream.read_string();

                        // The repository id is the only information this method keeps from the
                        // server's exception; any data written after the id is not read.
                        throw new UnexpectedException(str);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    _releaseReply(inputStream);
                }
            }
        }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }

    }


    /**
     * Looks up members of a dimension by their code strings. Here the remote branch comes first,
     * and the local path is reached by falling out of the if. When _servant_preinvoke returns
     * null, the loop continues and Util.isLocal is asked again.
     */
    public MemberDTO[] findMembersByCode(DimensionID dimensionId, String codes[], Locator locator, SecurityContext context) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        // The String[] parameter appears in the operation name as a boxedRMI
                        // sequence of WStringValue, the IDL form of a Java String array. This is
                        // what tells it apart from the Integer-keyed overload, along with its
                        // first part.
                        OutputStream _out = (OutputStream) _request("findMembersByCode__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(dimensionId, (class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))));
                        // The codes are written with the cached String[] class, the same field
                        // findMemberCodes and the other String[] results use.
                        _out.write_value(cast_array(codes), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
                        _out.write_value(locator, (class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));
                        _out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (InputStream) _invoke(_out);
                        return (MemberDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                    } catch (ApplicationException _ex) {
                        // This nested try catches a SystemException raised while reading the
                        // exception id and maps it to a RemoteException instead of letting a raw
                        // CORBA error escape. The UnexpectedException thrown inside it is not a
                        // SystemException, so it passes straight out.
                        try {
                            _in = (InputStream) _ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (SystemException systemexception) {
                            throw Util.mapSystemException(systemexception);
                        }
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } catch (SystemException systemexception) {
                        // Catches system exceptions from _request, the writes, _invoke and
                        // read_value. All of them become RemoteExceptions before the finally block
                        // releases the stream.
                        throw Util.mapSystemException(systemexception);
                    } finally {
                        _releaseReply(_in);
                    }
                }
                // Control only reaches this point when Util.isLocal was true, because the remote
                // branch above always returns, throws or continues.
                ServantObject _so = _servant_preinvoke("findMembersByCode__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));
                if (_so == null) {
                    continue;
                }
                try {
                    java.lang.Object _result;
                    try {
                        // The copies are passed straight to the servant by index instead of being
                        // written back into the parameters. The original parameters stay
                        // untouched, so a later pass of the loop starts from the caller's objects.
                        Object[] _args_copy = Util.copyObjects(new Object[] {dimensionId, codes, locator, context}, _orb());
                        // The servant's result is copied before it is stored, so the array handed
                        // back is not the servant's own.
                        _result = (MemberDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder) _so.servant).findMembersByCode((DimensionID)_args_copy[0], (String[])_args_copy[1], (Locator)_args_copy[2], (SecurityContext)_args_copy[3]), _orb());
                    } catch(java.lang.Throwable _ex) {
                        // _result is declared as Object so it can hold either the copied result
                        // or, here, the copied exception before wrapException turns it into what
                        // is thrown.
                        _result = (java.lang.Object)Util.copyObject(_ex, _orb());
                        throw Util.wrapException((java.lang.Throwable)_result);
                    }
                    // This is reached only when the servant returned normally. The finally block
                    // runs _servant_postinvoke after the return value is evaluated and before it
                    // leaves the method.
                    return (MemberDTO[])_result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The Integer-keyed twin of the method above, with the same control flow. Only the first
     * argument's type, its cached Class and the operation name differ.
     */
    public MemberDTO[] findMembersByCode(java.lang.Integer dimension, java.lang.String[] codes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("findMembersByCode__java_lang_Integer__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The dimension key may be null, because write_value sends a null boxed
                        // value instead of failing.
                        _out.write_value(dimension, (class$java$lang$Integer != null ? class$java$lang$Integer : (class$java$lang$Integer = class$("java.lang.Integer"))));
                        _out.write_value(cast_array(codes), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
                        _out.write_value(locator, (class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));
                        _out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (InputStream) _invoke(_out);
                        return (MemberDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                    } catch (ApplicationException _ex) {
                        try {
                            _in = (InputStream) _ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (SystemException systemexception) {
                            throw Util.mapSystemException(systemexception);
                        }
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } catch (SystemException systemexception) {
                        throw Util.mapSystemException(systemexception);
                    } finally {
                        _releaseReply(_in);
                    }
                }
                ServantObject _so = _servant_preinvoke("findMembersByCode__java_lang_Integer__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));
                if (_so == null) {
                    continue;
                }
                try {
                    java.lang.Object _result;
                    try {
                        // Copying the four arguments in one call keeps any sharing among them, and
                        // the copies reach the servant by index.
                        Object[] _args_copy = Util.copyObjects(new Object[] {dimension, codes, locator, context}, _orb());
                        _result = (MemberDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder) _so.servant).findMembersByCode((java.lang.Integer)_args_copy[0], (java.lang.String[])_args_copy[1], (com.ralnoro.solutions.odcs.client.model.Locator)_args_copy[2], (com.ralnoro.svcs.authentication.client.SecurityContext)_args_copy[3]), _orb());
                    } catch(java.lang.Throwable _ex) {
                        _result = (java.lang.Object)Util.copyObject(_ex, _orb());
                        throw Util.wrapException((java.lang.Throwable)_result);
                    }
                    return (MemberDTO[])_result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Fetches property values for sets of members and a list of property names. The plain
     * operation name means the method is not overloaded in the remote interface. Both array
     * parameters go through cast_array before they are written.
     */
    public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet memberIdSets[], String names[], Locator locator, SecurityContext context) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("findPropertyValues", true);
                        // The MemberIdSet array is written first with its own cached array class,
                        // then the names array, the Locator and the SecurityContext, matching the
                        // parameter order.
                        _out.write_value(cast_array(memberIdSets), (array$Lcom$sas$solutions$odcs$client$model$MemberIdSet != null ? array$Lcom$sas$solutions$odcs$client$model$MemberIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;"))));
                        _out.write_value(cast_array(names), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
                        _out.write_value(locator, (class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));
                        _out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (InputStream) _invoke(_out);
                        // Reads a one-dimensional MemberPropertyValueDTO array. The MemberID[]
                        // overload of getPropertyValues returns a two-dimensional one and uses a
                        // separate Class field for it.
                        return (MemberPropertyValueDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
                    } catch (ApplicationException _ex) {
                        try {
                            _in = (InputStream) _ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (SystemException systemexception) {
                            throw Util.mapSystemException(systemexception);
                        }
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } catch (SystemException systemexception) {
                        throw Util.mapSystemException(systemexception);
                    } finally {
                        _releaseReply(_in);
                    }
                }
                ServantObject _so = _servant_preinvoke("findPropertyValues", (class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));
                if (_so == null) {
                    continue;
                }
                try {
                    java.lang.Object _result;
                    try {
                        // Both arrays are copied with the other arguments, so the servant can
                        // change or keep them without touching the caller's arrays.
                        Object[] _args_copy = Util.copyObjects(new Object[] {memberIdSets, names, locator, context}, _orb());
                        _result = (MemberPropertyValueDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder) _so.servant).findPropertyValues((com.ralnoro.solutions.odcs.client.model.MemberIdSet[])_args_copy[0], (java.lang.String[])_args_copy[1], (com.ralnoro.solutions.odcs.client.model.Locator)_args_copy[2], (com.ralnoro.svcs.authentication.client.SecurityContext)_args_copy[3]), _orb());
                    } catch(java.lang.Throwable _ex) {
                        _result = (java.lang.Object)Util.copyObject(_ex, _orb());
                        throw Util.wrapException((java.lang.Throwable)_result);
                    }
                    return (MemberPropertyValueDTO[])_result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Returns the home object of this bean. getEJBHome is a getter declared on EJBObject, so it
	 * travels as the attribute read _get_EJBHome, and the local servant is asked for as an
	 * EJBObject rather than as a MemberFinder.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA.portable.InputStream in = null;
					try {
						org.omg.CORBA.portable.OutputStream out = null;
						try {
							// No value type is written or read here, so the plain ObjectImpl
							// stream types suffice and no CORBA_2_3 cast is needed.
							out = this._request("_get_EJBHome", true);
							in = this._invoke(out);
							// The home is an object reference, not a value, so it is read with
							// read_Object, which returns an instance of the requested EJBHome
							// class.
							EJBHome $result = (EJBHome) in.read_Object(class$javax$ejb$EJBHome == null
									? (class$javax$ejb$EJBHome = _MemberFinder_Stub.class$("javax.ejb.EJBHome"))
									: class$javax$ejb$EJBHome);
							return $result;
						} catch (ApplicationException e) {
							in = e.getInputStream();
							String _id = in.read_string();
							throw new UnexpectedException(_id);
						} catch (RemarshalException e) {
							continue;
						} finally {
							this._releaseReply(in);
						}
					} catch (SystemException e) {
						throw Util.mapSystemException(e);
					}
				}
				// EJBObject is the interface named here because it declares getEJBHome. Naming
				// MemberFinder would also work only if the servant implemented it, which this call
				// does not rely on.
				ServantObject so = this._servant_preinvoke("_get_EJBHome",
						class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = _MemberFinder_Stub.class$("javax.ejb.EJBObject"))
								: class$javax$ejb$EJBObject);
				if (so == null) {
					continue;
				}
				try {
					// There are no arguments to copy. copyObject on the returned home connects the
					// remote object to this ORB rather than duplicating it.
					EJBHome $result = (EJBHome) Util.copyObject(((javax.ejb.EJBObject) so.servant).getEJBHome(),
							this._orb());
					return $result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns a Handle for this bean, read under the attribute name _get_handle with a lower-case
	 * h, as the Java-to-IDL rule derives from getHandle. Like getEJBHome, it dispatches locally
	 * through EJBObject.
	 */
	public Handle getHandle() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream in = null;
					try {
						org.omg.CORBA.portable.OutputStream out = null;
						try {
							out = this._request("_get_handle", true);
							in = (InputStream) this._invoke(out);
							// read_abstract_interface accepts either an object reference or a
							// value on the wire, so the server may send the Handle in either form
							// and the cast still holds.
							Handle $result = (Handle) in.read_abstract_interface(class$javax$ejb$Handle == null
									? (class$javax$ejb$Handle = _MemberFinder_Stub.class$("javax.ejb.Handle")) : class$javax$ejb$Handle);
							return $result;
						} catch (ApplicationException e) {
							in = (InputStream) e.getInputStream();
							String _id = in.read_string();
							throw new UnexpectedException(_id);
						} catch (RemarshalException e) {
							continue;
						} finally {
							this._releaseReply(in);
						}
					} catch (SystemException e) {
						throw Util.mapSystemException(e);
					}
				}
				ServantObject so = this._servant_preinvoke("_get_handle",
						class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = _MemberFinder_Stub.class$("javax.ejb.EJBObject"))
								: class$javax$ejb$EJBObject);
				if (so == null) {
					continue;
				}
				try {
					// The servant's Handle is copied, so the caller never holds the servant's own
					// Handle instance.
					Handle $result = (Handle) Util.copyObject(((javax.ejb.EJBObject) so.servant).getHandle(), this._orb());
					return $result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns the ids of formula members in a hierarchy, following associations recursively when
	 * the flag is set. The boolean is a primitive, so it is written with write_boolean on the
	 * remote path and left out of the copied arguments on the local path, since a primitive is
	 * already passed by value.
	 */
	public MemberID[] getFormulaMembers(HierarchyID hierarchyId, boolean recursiveAssociation, Locator loc,
			SecurityContext secContext) throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream in = null;
					try {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("getFormulaMembers", true);
							out.write_value(hierarchyId, class$com$sas$solutions$odcs$client$model$HierarchyID == null
									? (class$com$sas$solutions$odcs$client$model$HierarchyID = _MemberFinder_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
											: class$com$sas$solutions$odcs$client$model$HierarchyID);
							// The flag sits between the HierarchyID and the Locator on the wire,
							// and the server reads it at that same position.
							out.write_boolean(recursiveAssociation);
							out.write_value(loc, class$com$sas$solutions$odcs$client$model$Locator == null
									? (class$com$sas$solutions$odcs$client$model$Locator = _MemberFinder_Stub.class$("com.ralnoro.solutions.odcs.client.model.Locator"))
											: class$com$sas$solutions$odcs$client$model$Locator);
							out.write_value(secContext, class$com$sas$svcs$authentication$client$SecurityContext == null
									? (class$com$sas$svcs$authentication$client$SecurityContext = _MemberFinder_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
											: class$com$sas$svcs$authentication$client$SecurityContext);
							in = (InputStream) this._invoke(out);
							MemberID[] $result = (MemberID[]) in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberID == null
									? (array$Lcom$sas$solutions$odcs$client$model$MemberID = _MemberFinder_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))
											: array$Lcom$sas$solutions$odcs$client$model$MemberID);
							return $result;
						} catch (ApplicationException e) {
							in = (InputStream) e.getInputStream();
							String _id = in.read_string();
							throw new UnexpectedException(_id);
						} catch (RemarshalException e) {
							continue;
						} finally {
							this._releaseReply(in);
						}
					} catch (SystemException e) {
						throw Util.mapSystemException(e);
					}
				}
				ServantObject so = this._servant_preinvoke("getFormulaMembers",
						class$com$sas$solutions$odcs$client$services$MemberFinder == null
								? (class$com$sas$solutions$odcs$client$services$MemberFinder = _MemberFinder_Stub.class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))
								: class$com$sas$solutions$odcs$client$services$MemberFinder);
				if (so == null) {
					continue;
				}
				try {
					// Copies 0 to 2 map to hierarchyId, loc and secContext. recursiveAssociation
					// is not in the array, so the indexes skip over it.
					Object[] args = Util.copyObjects(new Object[] { hierarchyId, loc, secContext }, this._orb());
					hierarchyId = (HierarchyID) args[0];
					loc = (Locator) args[1];
					secContext = (SecurityContext) args[2];
					MemberID[] $result = (MemberID[]) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder) so.servant)
							.getFormulaMembers(hierarchyId, recursiveAssociation, loc, secContext), this._orb());
					return $result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns the member codes of a dimension type that are active at effectiveDate. The Timestamp
	 * travels as a serialized value. On the local path it is copied with the other arguments, so
	 * the servant cannot change the caller's date object.
	 */
	public String[] getActiveMemberCodes(DimensionTypeID dimTypeId, Timestamp effectiveDate, SecurityContext secContext)
			throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream in = null;
					try {
						OutputStream out = null;
						try {
							out = (OutputStream) this._request("getActiveMemberCodes", true);
							out.write_value(dimTypeId, class$com$sas$solutions$odcs$client$model$DimensionTypeID == null
									? (class$com$sas$solutions$odcs$client$model$DimensionTypeID = _MemberFinder_Stub.class$("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))
											: class$com$sas$solutions$odcs$client$model$DimensionTypeID);
							// The Timestamp class has its own cache field, and only this method
							// uses it.
							out.write_value(effectiveDate, class$java$sql$Timestamp == null
									? (class$java$sql$Timestamp = _MemberFinder_Stub.class$("java.sql.Timestamp"))
											: class$java$sql$Timestamp);
							out.write_value(secContext, class$com$sas$svcs$authentication$client$SecurityContext == null
									? (class$com$sas$svcs$authentication$client$SecurityContext = _MemberFinder_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
											: class$com$sas$svcs$authentication$client$SecurityContext);
							in = (InputStream) this._invoke(out);
							String[] $result = (String[]) in.read_value(array$Ljava$lang$String == null
									? (array$Ljava$lang$String = _MemberFinder_Stub.class$("[Ljava.lang.String;"))
											: array$Ljava$lang$String);
							return $result;
						} catch (ApplicationException e) {
							in = (InputStream) e.getInputStream();
							String _id = in.read_string();
							throw new UnexpectedException(_id);
						} catch (RemarshalException e) {
							continue;
						} finally {
							this._releaseReply(in);
						}
					} catch (SystemException e) {
						throw Util.mapSystemException(e);
					}
				}
				ServantObject so = this._servant_preinvoke("getActiveMemberCodes",
						class$com$sas$solutions$odcs$client$services$MemberFinder == null
								? (class$com$sas$solutions$odcs$client$services$MemberFinder = _MemberFinder_Stub.class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))
								: class$com$sas$solutions$odcs$client$services$MemberFinder);
				if (so == null) {
					continue;
				}
				try {
					// The three copies replace the parameters before the servant call, in the same
					// order as the array.
					Object[] args = Util.copyObjects(new Object[] { dimTypeId, effectiveDate, secContext }, this._orb());
					dimTypeId = (DimensionTypeID) args[0];
					effectiveDate = (Timestamp) args[1];
					secContext = (SecurityContext) args[2];
					String[] $result = (String[]) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder) so.servant)
							.getActiveMemberCodes(dimTypeId, effectiveDate, secContext), this._orb());
					return $result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
					throw Util.wrapException(exCopy);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
    /**
     * Returns historical member codes for a dimension type. Instead of looping, this method
     * retries by calling itself: a remarshal or a missing local servant starts a fresh call and
     * adds a stack frame each time. There is no catch-all around the body, so exceptions leave
     * exactly as they are thrown inside.
     */
    public String[] getHistoricalMemberCodes(DimensionTypeID paramDimensionTypeID, SecurityContext paramSecurityContext)
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            InputStream ins = null;
            try {
                // Only two arguments are written, the DimensionTypeID and then the
                // SecurityContext, in parameter order.
                OutputStream outs = (OutputStream)_request("getHistoricalMemberCodes", true);
                outs.write_value(paramDimensionTypeID, class$com$sas$solutions$odcs$client$model$DimensionTypeID != null ? class$com$sas$solutions$odcs$client$model$DimensionTypeID : (class$com$sas$solutions$odcs$client$model$DimensionTypeID = class$("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
                outs.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                ins = (InputStream)_invoke(outs);
                return (String[])ins.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
            } catch(ApplicationException _ex) {
                try {
                    ins = (InputStream)_ex.getInputStream();
                    String id = ins.read_string();
                    throw new UnexpectedException(id);
                } catch(SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            } catch(RemarshalException _ex) {
                // the ORB asked for the request to be sent again
                return getHistoricalMemberCodes(paramDimensionTypeID, paramSecurityContext);
            } catch(SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                // In the remarshal case this runs only after the nested call has returned. It then
                // releases a stream that is still null, because _invoke threw before ins was
                // assigned.
                _releaseReply(ins);
            }
        } else {
            ServantObject servantobject = _servant_preinvoke("getHistoricalMemberCodes", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
            // A null servant leads to a recursive call, which re-tests Util.isLocal and may take
            // the remote branch instead.
            if(servantobject == null)
                return getHistoricalMemberCodes(paramDimensionTypeID, paramSecurityContext);
            try {
                Object[] copies = Util.copyObjects(new Object[]{paramDimensionTypeID, paramSecurityContext}, _orb());
                paramDimensionTypeID = (DimensionTypeID)copies[0];
                paramSecurityContext = (SecurityContext)copies[1];
                // The servant's result is kept as Object until it has been copied, and only then
                // cast to String[].
                Object obj = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantobject.servant).getHistoricalMemberCodes(paramDimensionTypeID, paramSecurityContext);
                obj = Util.copyObject(obj, _orb());
                return (String[])obj;
            } catch(Throwable throwable) {
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                throw Util.wrapException(throwable1);
            } finally {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Returns localizations of one member of a dimension for the requested locales. It uses the
     * same recursive retry as getHistoricalMemberCodes: each remarshal or null servant calls the
     * method again with the same arguments.
     */
    public Localization[] getLocalizations(DimensionID paramDimensionID, MemberID paramMemberID, LocaleID[] paramArrayOfLocaleID, SecurityContext paramSecurityContext)
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            InputStream ins = null;
            try {
                OutputStream outs = (OutputStream)_request("getLocalizations", true);
                outs.write_value(paramDimensionID, class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                // A single MemberID is written with its own cached class. That field is separate
                // from the MemberID[] class used for the array parameters and results of other
                // methods.
                outs.write_value(paramMemberID, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
                // The LocaleID array is the only array argument here, so it alone goes through
                // cast_array.
                outs.write_value(cast_array(paramArrayOfLocaleID), array$Lcom$sas$solutions$odcs$client$model$LocaleID != null ? array$Lcom$sas$solutions$odcs$client$model$LocaleID : (array$Lcom$sas$solutions$odcs$client$model$LocaleID = class$("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
                outs.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                ins = (InputStream)_invoke(outs);
                return (Localization[])ins.read_value(array$Lcom$sas$solutions$odcs$client$model$Localization != null ? array$Lcom$sas$solutions$odcs$client$model$Localization : (array$Lcom$sas$solutions$odcs$client$model$Localization = class$("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
            } catch(ApplicationException _ex) {
                try {
                    ins = (InputStream)_ex.getInputStream();
                    String id = ins.read_string();
                    throw new UnexpectedException(id);
                } catch(SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            } catch(RemarshalException _ex) {
                // the ORB asked for the request to be sent again
                return getLocalizations(paramDimensionID, paramMemberID, paramArrayOfLocaleID, paramSecurityContext);
            } catch(SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(ins);
            }
        } else {
            ServantObject servantobject = _servant_preinvoke("getLocalizations", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
            if(servantobject == null)
                return getLocalizations(paramDimensionID, paramMemberID, paramArrayOfLocaleID, paramSecurityContext);
            try {
                // All four arguments, including the locale array, are copied in one call before
                // the servant sees them.
                Object[] copies = Util.copyObjects(new Object[]{paramDimensionID, paramMemberID, paramArrayOfLocaleID, paramSecurityContext}, _orb());
                paramDimensionID = (DimensionID)copies[0];
                paramMemberID = (MemberID)copies[1];
                paramArrayOfLocaleID = (LocaleID[])copies[2];
                paramSecurityContext = (SecurityContext)copies[3];
                Object obj = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantobject.servant).getLocalizations(paramDimensionID, paramMemberID, paramArrayOfLocaleID, paramSecurityContext);
                obj = Util.copyObject(obj, _orb());
                return (Localization[])obj;
            } catch(Throwable throwable) {
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                throw Util.wrapException(throwable1);
            } finally {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Returns the member ids of a hierarchy for the given Locator, with the same recursive retry
     * and copy steps as getLocalizations.
     */
    public MemberID[] getMemberIds(HierarchyID paramHierarchyID, Locator paramLocator, SecurityContext paramSecurityContext)
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            InputStream ins = null;
            try {
                OutputStream outs = (OutputStream)_request("getMemberIds", true);
                outs.write_value(paramHierarchyID, class$com$sas$solutions$odcs$client$model$HierarchyID != null ? class$com$sas$solutions$odcs$client$model$HierarchyID : (class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                outs.write_value(paramLocator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                outs.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                ins = (InputStream)_invoke(outs);
                // The reply is read with the cached MemberID[] class, the same field
                // getFormulaMembers and the findMembers requests use.
                return (MemberID[])ins.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
            } catch(ApplicationException _ex) {
                try {
                    ins = (InputStream)_ex.getInputStream();
                    String id = ins.read_string();
                    throw new UnexpectedException(id);
                } catch(SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            } catch(RemarshalException _ex) {
                // the ORB asked for the request to be sent again
                return getMemberIds(paramHierarchyID, paramLocator, paramSecurityContext);
            } catch(SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(ins);
            }
        } else {
            ServantObject servantobject = _servant_preinvoke("getMemberIds", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
            if(servantobject == null)
                return getMemberIds(paramHierarchyID, paramLocator, paramSecurityContext);
            try {
                Object[] copies = Util.copyObjects(new Object[]{paramHierarchyID, paramLocator, paramSecurityContext}, _orb());
                paramHierarchyID = (HierarchyID)copies[0];
                paramLocator = (Locator)copies[1];
                paramSecurityContext = (SecurityContext)copies[2];
                // The servant works on the copies written back into the parameters. If it throws,
                // the copied exception is wrapped below, and postinvoke runs either way.
                Object obj = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantobject.servant).getMemberIds(paramHierarchyID, paramLocator, paramSecurityContext);
                obj = Util.copyObject(obj, _orb());
                return (MemberID[])obj;
            } catch(Throwable throwable) {
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                throw Util.wrapException(throwable1);
            } finally {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Returns all member DTOs of a dimension for a Locator. result is declared before the loop,
     * but every path that returns assigns it just before, so its initial null is never returned.
     */
    public MemberDTO[] getMembers(DimensionID dimensionId, Locator locator, SecurityContext securityContext)
            throws RemoteException 
    {
        MemberDTO[] result = null;

        try {
            // keep trying until either the remote or the local call completes
            while(true) {
                if( !Util.isLocal(this) ) {
                    InputStream in = null;
                    try {
                        // getMembers has three overloads, so this name lists the DimensionID,
                        // Locator and SecurityContext types. The HierarchyID and Integer overloads
                        // below differ only in their first part.
                        OutputStream out = (OutputStream)_request("getMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(dimensionId, class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                        out.write_value(locator, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));                    
                        in = (InputStream)_invoke(out);
                        result = (MemberDTO[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));   
                        return result;
                    } catch(ApplicationException ax) {
                        in = (InputStream)ax.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(RemarshalException rx) {
                    // retry
                    } catch(SystemException sx) {
                        // The RemarshalException catch above has an empty body, so after finally
                        // releases the stream the while loop runs the call again. System
                        // exceptions raised in the request or the reply are mapped here.
                        throw Util.mapSystemException(sx);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("getMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    // When so is null, the if is skipped and the while loop starts over at the
                    // Util.isLocal test.
                    if(so != null) {
                        try {
                            Object args[] = Util.copyObjects(new Object[] {
                                    dimensionId, locator, securityContext                        
                                }, _orb());
                            // The copies go into the new locals arg0 to arg2, leaving the
                            // parameters as the caller passed them.
                            DimensionID arg0 = (DimensionID)args[0];
                            Locator arg1 = (Locator)args[1];
                            SecurityContext arg2 = (SecurityContext)args[2];
                            result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)so.servant).getMembers(arg0, arg1, arg2);
                            result = (MemberDTO[])Util.copyObject(result, _orb());
                            return result;
                        } catch(Throwable t) {
                            Throwable tc = (Throwable)Util.copyObject(t, _orb());
                            throw Util.wrapException(tc);
                        }
                        finally {
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * The HierarchyID overload of getMembers. Its Locator parameter is named level, but it is
     * marshalled and copied exactly like the Locator of the DimensionID overload.
     */
    public MemberDTO[] getMembers(HierarchyID id, Locator level, SecurityContext ctx)
            throws RemoteException 
    {
        MemberDTO[] result = null;

        try {
            // keep trying until either the remote or the local call completes
            while(true) {
                if( !Util.isLocal(this) ) {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream)_request("getMembers__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(id, class$com$sas$solutions$odcs$client$model$HierarchyID != null ? class$com$sas$solutions$odcs$client$model$HierarchyID : (class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                        out.write_value(level, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(ctx, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));                    
                        in = (InputStream)_invoke(out);
                        result = (MemberDTO[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        return result;
                    } catch(ApplicationException ax) {
                        in = (InputStream)ax.getInputStream();
                        // Java forbids a local named id while the parameter id is in scope, so the
                        // exception's repository id is read into id2.
                        String id2 = in.read_string();
                        throw new UnexpectedException(id2);
                    } catch(RemarshalException rx) {
                        // retry
                    } catch(SystemException sx) {
                        throw Util.mapSystemException(sx);
                    }
                    finally {
                        _releaseReply(in);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("getMembers__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    if(so != null) {
                        try {
                            Object args[] = Util.copyObjects(new Object[] {
                                    id, level, ctx                        
                                }, _orb());
                            HierarchyID arg0 = (HierarchyID)args[0];
                            Locator arg1 = (Locator)args[1];
                            SecurityContext arg2 = (SecurityContext)args[2];
                            result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)so.servant).getMembers(arg0, arg1, arg2);
                            result = (MemberDTO[])Util.copyObject(result, _orb());
                            return result;
                        } catch(Throwable t) {
                            Throwable tc = (Throwable)Util.copyObject(t, _orb());
                            throw Util.wrapException(tc);
                        }
                        finally {
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * The Integer-keyed overload of getMembers. The key is written with write_value as a boxed
     * Integer, so a null key can be sent.
     */
    public MemberDTO[] getMembers(Integer key, Locator level, SecurityContext ctx)
            throws RemoteException 
    {
        MemberDTO[] result = null;

        try {
            // keep trying until either the remote or the local call completes
            while(true) {
                if( !Util.isLocal(this) ) {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream)_request("getMembers__java_lang_Integer__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(key, class$java$lang$Integer != null ? class$java$lang$Integer : (class$java$lang$Integer = class$("java.lang.Integer")));
                        out.write_value(level, class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                        out.write_value(ctx, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)_invoke(out);
                        result = (MemberDTO[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        return result;
                    } catch(ApplicationException ax) {
                        in = (InputStream)ax.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(RemarshalException rx) {
                        // retry
                    } catch(SystemException sx) {
                        throw Util.mapSystemException(sx);
                    }
                    finally {
                        _releaseReply(in);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("getMembers__java_lang_Integer__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    if(so != null) {
                        try {
                            Object args[] = Util.copyObjects(new Object[] {
                                    key, level, ctx                        
                                }, _orb());
                            // The key is copied along with the Locator and SecurityContext, and
                            // each copy is cast back by its index.
                            Integer arg0 = (Integer)args[0];
                            Locator arg1 = (Locator)args[1];
                            SecurityContext arg2 = (SecurityContext)args[2];
                            result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)so.servant).getMembers(arg0, arg1, arg2);
                            result = (MemberDTO[])Util.copyObject(result, _orb());
                            return result;
                        } catch(Throwable t) {
                            Throwable tc = (Throwable)Util.copyObject(t, _orb());
                            throw Util.wrapException(tc);
                        }
                        finally {
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns the members of a dimension whose property, identified by a PropertyID, has the given
     * value. The value is typed Object, so it is marshalled as a CORBA any and its runtime class
     * decides how it is written. The remote result is assigned inside the inner try and returned
     * only after the finally block has released the reply stream.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID dimensionId, PropertyID propertyId, Object value, Locator locator, SecurityContext context) throws RemoteException {
        try {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    MemberDTO[] retValue;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(dimensionId, class$com$sas$solutions$odcs$client$model$DimensionID != null?class$com$sas$solutions$odcs$client$model$DimensionID:(class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                            _out.write_value(propertyId, class$com$sas$solutions$odcs$client$model$PropertyID != null?class$com$sas$solutions$odcs$client$model$PropertyID:(class$com$sas$solutions$odcs$client$model$PropertyID = class$("com.ralnoro.solutions.odcs.client.model.PropertyID")));
                            // Util.writeAny writes a type code before the value, so the server can
                            // rebuild the value whatever its class. It sits third on the wire,
                            // between the PropertyID and the Locator.
                            Util.writeAny(_out, value);
                            _out.write_value(locator, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            retValue = (MemberDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null?array$Lcom$sas$solutions$odcs$client$model$MemberDTO:(array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        } catch(ApplicationException ex) {
                            _in = (InputStream)ex.getInputStream();
                            String message = _in.read_string();
                            throw new UnexpectedException(message);
                        } catch(RemarshalException ex) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(_in);
                    }
                    // The inner try leaves without a throw or continue only after assigning
                    // retValue, so it is always set at this return.
                    return retValue;
                } else {
                    ServantObject _so = _servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null?class$com$sas$solutions$odcs$client$services$MemberFinder:(class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    if(_so == null) {
                        // no local servant available, try again
                        continue;
                    } else {
                        try {
                            Object[] _args = Util.copyObjects(new Object[]{dimensionId, propertyId, value, locator, context}, this._orb());
                            DimensionID _arg0 = (DimensionID)_args[0];
                            PropertyID _arg1 = (PropertyID)_args[1];
                            // After copying, the value stays typed Object and no cast is applied,
                            // so the servant receives the copied object with its own class.
                            Object _arg2 = _args[2];
                            Locator _arg3 = (Locator)_args[3];
                            SecurityContext _arg4 = (SecurityContext)_args[4];
                            MemberDTO[] _retValue = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)_so.servant).getMembersWithProperty(_arg0, _arg1, _arg2, _arg3, _arg4);
                            MemberDTO[] _retVal = (MemberDTO[])Util.copyObject(_retValue, this._orb());
                            return _retVal;
                        } catch(Throwable ex) {
                            Throwable _ex = ex;
                            throw Util.wrapException((Throwable)Util.copyObject(_ex, this._orb()));
                        } finally {
                            this._servant_postinvoke(_so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * This overload names the property by a String instead of a PropertyID. The operation name
     * marks that String as CORBA_WStringValue, which keeps it apart from the PropertyID overload
     * that shares the other parameter types.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID dimensionId, String propertyName, Object value, Locator locator, SecurityContext context) throws RemoteException {
        try {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    MemberDTO[] retValue;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(dimensionId, class$com$sas$solutions$odcs$client$model$DimensionID != null?class$com$sas$solutions$odcs$client$model$DimensionID:(class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                            // propertyName is written as a value of class String, matching the
                            // WStringValue in the operation name.
                            _out.write_value(propertyName, class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")));
                            Util.writeAny(_out, value);
                            _out.write_value(locator, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            retValue = (MemberDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null?array$Lcom$sas$solutions$odcs$client$model$MemberDTO:(array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        } catch(ApplicationException ex) {
                            _in = (InputStream)ex.getInputStream();
                            String message = _in.read_string();
                            throw new UnexpectedException(message);
                        } catch(RemarshalException ex) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(_in);
                    }
                    return retValue;
                } else {
                    ServantObject _so = _servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null?class$com$sas$solutions$odcs$client$services$MemberFinder:(class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    if(_so == null) {
                        // no local servant available, try again
                        continue;
                    } else {
                        try {
                            // All five arguments, including the free-typed value, are copied
                            // together before the servant call.
                            Object[] _args = Util.copyObjects(new Object[]{dimensionId, propertyName, value, locator, context}, this._orb());
                            DimensionID _arg0 = (DimensionID)_args[0];
                            String _arg1 = (String)_args[1];
                            Object _arg2 = _args[2];
                            Locator _arg3 = (Locator)_args[3];
                            SecurityContext _arg4 = (SecurityContext)_args[4];
                            MemberDTO[] _retValue = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)_so.servant).getMembersWithProperty(_arg0, _arg1, _arg2, _arg3, _arg4);
                            MemberDTO[] _retVal = (MemberDTO[])Util.copyObject(_retValue, this._orb());
                            return _retVal;
                        } catch(Throwable ex) {
                            Throwable _ex = ex;
                            throw Util.wrapException((Throwable)Util.copyObject(_ex, this._orb()));
                        } finally {
                            this._servant_postinvoke(_so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * A hierarchy-scoped variant that takes a PropertyID. Marshalling, retry and copying match the
     * dimension-scoped version; only the first argument, its Class and the operation name differ.
     */
    public MemberDTO[] getMembersWithProperty(HierarchyID hierarchyId, PropertyID propertyId, Object value, Locator locator, SecurityContext context) throws RemoteException {
        try {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    MemberDTO[] retValue;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(hierarchyId, class$com$sas$solutions$odcs$client$model$HierarchyID != null?class$com$sas$solutions$odcs$client$model$HierarchyID:(class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                            _out.write_value(propertyId, class$com$sas$solutions$odcs$client$model$PropertyID != null?class$com$sas$solutions$odcs$client$model$PropertyID:(class$com$sas$solutions$odcs$client$model$PropertyID = class$("com.ralnoro.solutions.odcs.client.model.PropertyID")));
                            // As in the other overloads, the any follows the property identifier
                            // and comes before the Locator.
                            Util.writeAny(_out, value);
                            _out.write_value(locator, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            retValue = (MemberDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null?array$Lcom$sas$solutions$odcs$client$model$MemberDTO:(array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                        } catch(ApplicationException ex) {
                            _in = (InputStream)ex.getInputStream();
                            String message = _in.read_string();
                            throw new UnexpectedException(message);
                        } catch(RemarshalException ex) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(_in);
                    }
                    return retValue;
                } else {
                    ServantObject _so = _servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$MemberFinder != null?class$com$sas$solutions$odcs$client$services$MemberFinder:(class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                    if(_so == null) {
                        // no local servant available, try again
                        continue;
                    } else {
                        try {
                            Object[] _args = Util.copyObjects(new Object[]{hierarchyId, propertyId, value, locator, context}, this._orb());
                            HierarchyID _arg0 = (HierarchyID)_args[0];
                            PropertyID _arg1 = (PropertyID)_args[1];
                            Object _arg2 = _args[2];
                            Locator _arg3 = (Locator)_args[3];
                            SecurityContext _arg4 = (SecurityContext)_args[4];
                            MemberDTO[] _retValue = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)_so.servant).getMembersWithProperty(_arg0, _arg1, _arg2, _arg3, _arg4);
                            MemberDTO[] _retVal = (MemberDTO[])Util.copyObject(_retValue, this._orb());
                            return _retVal;
                        } catch(Throwable ex) {
                            Throwable _ex = ex;
                            throw Util.wrapException((Throwable)Util.copyObject(_ex, this._orb()));
                        } finally {
                            this._servant_postinvoke(_so);
                        }
                    }
                }
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

  /**
   * A hierarchy-scoped variant that names the property by a String. Its remote branch returns
   * directly from read_value inside the try. The finally block releases the reply after the value
   * has been read and before the method returns.
   */
  public MemberDTO[] getMembersWithProperty(HierarchyID element1, String element2, Object element3, Locator element4, SecurityContext element5) throws RemoteException {
    try {
    while (true) {
      if (!(Util.isLocal(this))) {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);

          _out.write_value(element1, (class$com$sas$solutions$odcs$client$model$HierarchyID != null ? class$com$sas$solutions$odcs$client$model$HierarchyID : (class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))));

          _out.write_value(element2, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));

          javax.rmi.CORBA.Util.writeAny(_out, element3);

          _out.write_value(element4, (class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));

          _out.write_value(element5, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));

          _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
          return (MemberDTO[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));

        } catch (ApplicationException _exception) {

          // Guards the read of the repository id, so a system exception raised while reading it
          // becomes a RemoteException as well.
          try {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
            String _exception_id = _in.read_string();
            throw new UnexpectedException(_exception_id);
          } catch (SystemException _systemException) {
            throw javax.rmi.CORBA.Util.mapSystemException(_systemException);
          }

        } catch (RemarshalException _exception) {

          continue;

        } catch (SystemException _exception) {

          throw javax.rmi.CORBA.Util.mapSystemException(_exception);

        } finally {

          this._releaseReply(_in);
        }

      } else {

        ServantObject _so = this._servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));

        if (_so == null) {
         continue;
        }

        try {
          Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[] { element1, element2, element3, element4, element5}, this._orb());
          // The copied arguments are cast by index as they are passed in, and the servant's result
          // is copied before it is returned.
          return (MemberDTO[])javax.rmi.CORBA.Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder)_so.servant).getMembersWithProperty((HierarchyID)_args[0], (String)_args[1], _args[2], (Locator)_args[3], (SecurityContext)_args[4]), this._orb());
        } catch (Throwable _ex) {
          throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(_ex, this._orb()));
        }
        finally {
          this._servant_postinvoke(_so);
        }

      }
    }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }

  }

  /**
   * Returns the bean's primary key, read under the attribute name _get_primaryKey. The key's type
   * is not fixed by the signature, so the reply is read with Util.readAny, which rebuilds whatever
   * value the server wrote.
   */
  public Object getPrimaryKey() throws RemoteException {
    try {
    while (true){
      if (!(Util.isLocal(this))) {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = this._request("_get_primaryKey", true);
          // The reply stream is assigned inside the readAny argument, so _in already holds it
          // before readAny runs, and the finally block can release it even if reading fails.
          return javax.rmi.CORBA.Util.readAny(_in = this._invoke(_out));
        } catch (ApplicationException _exception) {

          try {
            _in = _exception.getInputStream();
            String _exception_id = _in.read_string();
            throw new UnexpectedException(_exception_id);
          } catch (SystemException _systemException) {
            throw javax.rmi.CORBA.Util.mapSystemException(_systemException);
          }

        } catch (RemarshalException _exception) {

          continue;

        } catch (SystemException _exception) {

          throw javax.rmi.CORBA.Util.mapSystemException(_exception);

        } finally {

          this._releaseReply(_in);
        }

      } else {

        // The call is dispatched through EJBObject, the interface that declares getPrimaryKey, and
        // the local key is copied before it is returned.
        ServantObject _so = this._servant_preinvoke("_get_primaryKey", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))));

        if (_so == null) {
          continue;

        }

        try {
          return javax.rmi.CORBA.Util.copyObject(((EJBObject)_so.servant).getPrimaryKey(), this._orb());
        } catch (Throwable _ex) {
          throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(_ex, this._orb()));
        }
        finally {

          this._servant_postinvoke(_so);
        }

      }
    }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }

  }

  /**
   * Returns the property values of a dimension as a flat array. The operation name lists the three
   * parameter types to keep it apart from the four-argument MemberID[] overload below.
   */
  public MemberPropertyValueDTO[] getPropertyValues(DimensionID element1, Locator element2, SecurityContext element3) throws RemoteException {
    try {
    while (true) {
      if (!(Util.isLocal(this))) {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);

          _out.write_value(element1, (class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))));

          _out.write_value(element2, (class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));

          _out.write_value(element3, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));

          _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
          // Reads a one-dimensional MemberPropertyValueDTO array, the same class
          // findPropertyValues reads.
          return (MemberPropertyValueDTO[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;"))));

        } catch (ApplicationException _exception) {
          try {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
            String _exception_id = _in.read_string();
            throw new UnexpectedException(_exception_id);
          } catch (SystemException _systemException) {
            throw javax.rmi.CORBA.Util.mapSystemException(_systemException);
          }
        } catch (RemarshalException _exception) {
          continue;
        } catch (SystemException _exception) {

          throw javax.rmi.CORBA.Util.mapSystemException(_exception);

        } finally {

          this._releaseReply(_in);
        }

      } else {

        ServantObject _so = this._servant_preinvoke("getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));

        if (_so == null) {
          continue;
        }

        try {
          // The three copies are passed straight to the servant by index, and the result is copied
          // on the way out.
          Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[] {element1, element2, element3}, this._orb());

          return (MemberPropertyValueDTO[])javax.rmi.CORBA.Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder)_so.servant).getPropertyValues((DimensionID)_args[0], (Locator)_args[1], (SecurityContext)_args[2]), this._orb());

        } catch (Throwable _ex) {

          throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(_ex, this._orb()));

        } finally {

          this._servant_postinvoke(_so);
        }

      }
    }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }

  }

    /**
     * Returns a two-dimensional array of property values for the given members of a dimension.
     * This method and the three after it have no catch-all around the loop, so exceptions leave as
     * they are thrown. The local branch is tried first, and the remote code below runs only when
     * Util.isLocal is false.
     */
    public MemberPropertyValueDTO[][] getPropertyValues(
        DimensionID p0, MemberID[] p1, Locator p2, SecurityContext p3)
        throws java.rmi.RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke(
                    "getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
                    class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder :
                        (class$com$sas$solutions$odcs$client$services$MemberFinder =
                            class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                // A null servant restarts the loop. The remote code below is therefore reached
                // only on passes where Util.isLocal returned false.
                if (so == null) {
                    continue;
                }
                try {

                    // Copy args
                    Object argsCopy[] =
                        Util.copyObjects(
                            new Object[] { p0, p1, p2, p3 }, _orb());
                    p0 = (DimensionID)argsCopy[0];
                    p1 = (MemberID[])argsCopy[1];
                    p2 = (Locator)argsCopy[2];
                    p3 = (SecurityContext)argsCopy[3];

                    // Invoke
                    com.ralnoro.solutions.odcs.client.services.MemberFinder servant =
                        (com.ralnoro.solutions.odcs.client.services.MemberFinder)so.servant;
                    MemberPropertyValueDTO[][] servReturn = servant.getPropertyValues(p0, p1, p2, p3);
                    // The servant's two-dimensional result is copied before it is returned, as on
                    // the other local paths.
                    return (MemberPropertyValueDTO[][])Util.copyObject(servReturn, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            InputStream in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out =
                        (org.omg.CORBA_2_3.portable.OutputStream)_request(
                            "getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
                            true);
                    out.write_value(
                        p0,
                        class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID :
                            (class$com$sas$solutions$odcs$client$model$DimensionID =
                                class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                    // p1 is passed to cast_array as Object explicitly, and the cast to
                    // Serializable then selects the value overload of write_value.
                    out.write_value(
                        cast_array((java.lang.Object)p1),
                        array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID :
                            (array$Lcom$sas$solutions$odcs$client$model$MemberID =
                                class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                    out.write_value(
                        p2,
                        class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator :
                            (class$com$sas$solutions$odcs$client$model$Locator =
                                class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                    out.write_value(
                        p3,
                        class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext :
                            (class$com$sas$svcs$authentication$client$SecurityContext =
                                class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    in = (InputStream)_invoke(out);
                    // The reply is read with the two-dimensional array class held in the field
                    // with the double dollar sign, so the cast to MemberPropertyValueDTO[][]
                    // matches.
                    com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] $result =
                    (com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][])
                    in.read_value(
                        array$$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO != null ? array$$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO :
                            (array$$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO =
                                class$("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // try again...
                    continue;
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Asks whether a hierarchy has formula members, using the same boolean flag as
     * getFormulaMembers. The result is a primitive boolean. It is read with read_boolean on the
     * remote path and returned uncopied on the local path, since a primitive carries no shared
     * state.
     */
    public boolean hasFormulaMembers(
        HierarchyID p0, boolean p1, Locator p2, SecurityContext p3)
        throws java.rmi.RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke(
                    "hasFormulaMembers",
                    class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder :
                        (class$com$sas$solutions$odcs$client$services$MemberFinder =
                            class$("com.ralnoro.solutions.odcs.client.services.MemberFinder")));
                if (so == null) {
                    continue;
                }
                try {

                    // Copy args
                    Object argsCopy[] =
                        Util.copyObjects(
                            new Object[] { p0, p2, p3 }, _orb());
                    // p1 is a primitive and is left out of the copy array, so the copies at
                    // indexes 0 to 2 go back into p0, p2 and p3.
                    p0 = (HierarchyID)argsCopy[0];
                    p2 = (Locator)argsCopy[1];
                    p3 = (SecurityContext)argsCopy[2];

                    // Invoke
                    com.ralnoro.solutions.odcs.client.services.MemberFinder servant =
                        (com.ralnoro.solutions.odcs.client.services.MemberFinder)so.servant;
                    return (servant.hasFormulaMembers(p0, p1, p2, p3));
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            InputStream in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out =
                        (org.omg.CORBA_2_3.portable.OutputStream)_request("hasFormulaMembers", true);
                    out.write_value(
                        p0,
                        class$com$sas$solutions$odcs$client$model$HierarchyID != null ? class$com$sas$solutions$odcs$client$model$HierarchyID :
                            (class$com$sas$solutions$odcs$client$model$HierarchyID =
                                class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
                    // The flag sits between the HierarchyID and the Locator, the same wire layout
                    // as getFormulaMembers.
                    out.write_boolean(p1);
                    out.write_value(
                        p2,
                        class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator :
                            (class$com$sas$solutions$odcs$client$model$Locator =
                                class$("com.ralnoro.solutions.odcs.client.model.Locator")));
                    out.write_value(
                        p3,
                        class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext :
                            (class$com$sas$svcs$authentication$client$SecurityContext =
                                class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    in = (InputStream)_invoke(out);
                    // The reply holds only the boolean, so nothing else is read before the finally
                    // block releases the stream.
                    boolean $result = in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // try again...
                    continue;
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Tests whether another EJBObject refers to the same bean. The argument is a remote object, so
     * the remote path writes it as an object reference with Util.writeRemoteObject. The local path
     * copies it with copyObject, which for a remote object connects it instead of duplicating it.
     */
    public boolean isIdentical(EJBObject p0)
        throws java.rmi.RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke(
                    "isIdentical",
                    class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject :
                        (class$javax$ejb$EJBObject =
                            class$("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {

                    // Copy args
                    p0 = (EJBObject)Util.copyObject(p0, _orb());

                    // Invoke
                    EJBObject servant = (EJBObject)so.servant;
                    return (servant.isIdentical(p0));
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            org.omg.CORBA.portable.InputStream in = null;
            try {
                try {
                    // The plain ObjectImpl streams suffice because no value type is written or
                    // read.
                    org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                    Util.writeRemoteObject(out, p0);
                    in = _invoke(out);
                    boolean $result = (boolean)in.read_boolean();
                    return $result;
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // try again...
                    continue;
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Removes the bean. It is the only method here that declares an application exception,
     * RemoveException, so both branches handle that exception apart from the generic failure path
     * before falling back to it.
     */
    public void remove()
        throws java.rmi.RemoteException,
               javax.ejb.RemoveException {
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject so = _servant_preinvoke(
                    "remove",
                    class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject :
                        (class$javax$ejb$EJBObject =
                            class$("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {

                    // Invoke
                    EJBObject servant = (EJBObject)so.servant;
                    // There are no arguments and no result, so nothing is copied before or after
                    // the servant call.
                    servant.remove();
                    return;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    // The check runs on the copied exception, so the caller receives a copy of the
                    // servant's RemoveException rather than the form Util.wrapException would
                    // produce.
                    if (exCopy instanceof javax.ejb.RemoveException) {
                        throw (javax.ejb.RemoveException)exCopy;
                    } else {
                        throw Util.wrapException(exCopy);
                    }
                } finally {
                    _servant_postinvoke(so);
                }
            }

            InputStream in = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("remove", true);
                    // The reply carries no result, so the stream returned by _invoke is not kept,
                    // and in stays null unless an ApplicationException supplied a stream.
                    _invoke(out);
                    return;
                } catch (ApplicationException ex) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // When the repository id names RemoveException, the exception value that
                    // follows the id in the stream is read with read_value and thrown. Any other
                    // id becomes an UnexpectedException carrying the id.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException)in.read_value(
                            class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException :
                                (class$javax$ejb$RemoveException =
                                    class$("javax.ejb.RemoveException")));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    // try again...
                    continue;
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time and thrown leaves as it came
        // in. At each call site T is inferred as RuntimeException, so no checked exception has to
        // be declared. The RuntimeException return type lets callers write throw rethrow$(x),
        // which Java treats as ending the path, so no return is needed after it.
        throw (T) thrown;
    }
}
