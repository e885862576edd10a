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

public class _MemberFinder_Stub extends Stub implements MemberFinder {
    /**
     * Repository ids of the remote interfaces, most derived first. The ORB uses them to check the
     * stub type against the server object, so order and spelling must stay as they are.
     */
    private static final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.MemberFinder:0000000000000000"};

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Arrays are passed to write_value, which takes a Serializable. This cast lets an array
     * argument pass through that parameter type.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable)obj;
    }

    /**
     * Class objects are looked up by name once, on first use, and then kept in these fields. A
     * field is null until the first lookup, and a repeated lookup from a race gives the same
     * Class.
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
    static Class array$$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO;
    static Class class$java$lang$String;
    static Class class$com$sas$solutions$odcs$client$model$PropertyID;
    static Class class$com$sas$solutions$odcs$client$model$MemberID;
    static Class array$Lcom$sas$solutions$odcs$client$model$LocaleID;
    static Class array$Lcom$sas$solutions$odcs$client$model$Localization;
    /**
     * Turns a failed lookup into an Error, because a missing class here means the deployment is
     * broken, not that the call failed.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Looks up member codes for the given members. The call runs in process when the server object
     * is local and goes over IIOP otherwise.
     */
    public String[] findMemberCodes(DimensionTypeID dimensionTypeID, MemberID[] memberIDs, SecurityContext securityContext) throws RemoteException {
try {
        // Retries on remarshal and while no local servant is available
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject servantObject = _servant_preinvoke("findMemberCodes", ((class$com$sas$solutions$odcs$client$services$MemberFinder != null) ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));

                // A null servant means the local call cannot be made right now. The loop then runs
                // again and checks isLocal afresh instead of failing.
                if (servantObject != null) {
                    try {
                        // Arguments are copied through the ORB before the local call, so the
                        // servant never shares mutable state with the caller, matching the
                        // by-value rules of a remote call. Replacing the parameters with the
                        // copies keeps the originals untouched.
                        Object[] stream = Util.copyObjects(new Object[] {dimensionTypeID, memberIDs, securityContext}, _orb());

                        dimensionTypeID = (DimensionTypeID)stream[0];
                        memberIDs = (MemberID[])stream[1];
                        securityContext = (SecurityContext)stream[2];

                        String[] result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantObject.servant).findMemberCodes(dimensionTypeID, memberIDs, securityContext);

                        // The result is copied too, so the caller and the servant never hold the
                        // same array or elements after a local call.
                        return (String[])Util.copyObject(result, _orb());
                    } catch (Throwable throwable) {
                        Throwable th = throwable;

                        // The exception is copied before wrapping for the same reason. Checked
                        // exceptions declared by the interface pass through the wrapper, and
                        // others come back as a RemoteException.
                        throw Util.wrapException((Throwable)Util.copyObject(th, _orb()));
                    } finally {
                        // The servant is released on every path, including the return and the
                        // throw, so each successful preinvoke is paired with exactly one
                        // postinvoke.
                        _servant_postinvoke(servantObject);
                    }
                }
            } else {
                InputStream inputStream = null;

                try {
                    try {
                        // The second argument asks for a reply, so _invoke waits for the result or
                        // an exception.
                        OutputStream outputStream = (OutputStream)_request("findMemberCodes", true);

                        // Arguments are written in declaration order. The server reads them in the
                        // same order, so reordering these writes breaks the call.
                        outputStream.write_value(dimensionTypeID, ((class$com$sas$solutions$odcs$client$model$DimensionTypeID != null) ? class$com$sas$solutions$odcs$client$model$DimensionTypeID : (class$com$sas$solutions$odcs$client$model$DimensionTypeID = class$("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
                        // The array is written as a boxed value of its exact array class, so the
                        // receiver rebuilds a MemberID array. A null array is written as a null
                        // value.
                        outputStream.write_value(cast_array(memberIDs), (array$Lcom$sas$solutions$odcs$client$model$MemberID != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        outputStream.write_value(securityContext, ((class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        inputStream = (InputStream)_invoke(outputStream);

                        // The reply value is read as a String array. A null array sent by the
                        // server comes back as null.
                        String[] result = (String[])inputStream.read_value(((array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));

                        return result;
                    } catch (ApplicationException applicationException) {
                        inputStream = (InputStream)applicationException.getInputStream();

                        // A user exception reply begins with its repository id string. This stub
                        // declares no application exceptions, so any such reply is reported as
                        // unexpected, with the id as the message.
                        String str = inputStream.read_string();

                        throw new UnexpectedException(str);
                    } catch (RemarshalException remarshalException) {
                        // A remarshal request asks for the whole call to be sent again. Continuing
                        // the loop rebuilds the request from the start, including the isLocal
                        // check.
                        continue;
                    }
                } catch (SystemException systemException) {
                    // ORB system exceptions are turned into the matching RemoteException subclass
                    // so callers only see the declared RMI exception types.
                    throw Util.mapSystemException(systemException);
                } finally {
                    // The reply stream is released even when the call fails. It is still null if
                    // _invoke threw before a reply arrived.
                    _releaseReply(inputStream);
                }
            }
        }
        } catch (Throwable throwable) {
            // Every failure from either path goes through rethrow$ before it leaves the method.
            throw rethrow$(throwable);
        }

    }


    /**
     * Finds members of a dimension by id. This overload is told apart from the Integer one by its
     * operation name.
     */
    public MemberDTO[] findMembers(DimensionID dimensionID, MemberID[] memberIDs, Locator locator, SecurityContext securityContext) throws RemoteException {
try {
        // Retries on remarshal and while no local servant is available
        while (true) {
            if (Util.isLocal(this)) {
                // The operation name carries the full parameter signature because findMembers is
                // overloaded. The server tells the two overloads apart only by this string, so it
                // must match the one used in _request below.
                ServantObject servantObject = _servant_preinvoke("findMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", ((class$com$sas$solutions$odcs$client$services$MemberFinder != null) ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));

                if (servantObject != null) {
                    try {
                        Object[] stream = Util.copyObjects(new Object[] {dimensionID, memberIDs, locator, securityContext}, _orb());

                        dimensionID = (DimensionID)stream[0];
                        memberIDs = (MemberID[])stream[1];
                        locator = (Locator)stream[2];
                        securityContext = (SecurityContext)stream[3];

                        MemberDTO[] result = ((com.ralnoro.solutions.odcs.client.services.MemberFinder)servantObject.servant).findMembers(dimensionID, memberIDs, locator, securityContext);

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
                        // This must be the same mangled name used for the local preinvoke above,
                        // or the remote server would dispatch to the other overload.
                        OutputStream outputStream = (OutputStream)_request("findMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        outputStream.write_value(dimensionID, ((class$com$sas$solutions$odcs$client$model$DimensionID != null) ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))));
                        outputStream.write_value(cast_array(memberIDs), (array$Lcom$sas$solutions$odcs$client$model$MemberID != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        outputStream.write_value(locator, ((class$com$sas$solutions$odcs$client$model$Locator != null) ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));
                        outputStream.write_value(securityContext, ((class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        inputStream = (InputStream)_invoke(outputStream);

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
     * Overload taking an Integer in place of a DimensionID. The Integer is sent as a value, so
     * null can be passed.
     */
    public MemberDTO[] findMembers(Integer integer, MemberID[] memberIDs, Locator locator, SecurityContext securityContext) throws RemoteException {
try {
        // Retries on remarshal and while no local servant is available
        while (true) {
            if (Util.isLocal(this)) {
                // Uses the Integer form of the mangled name. It must stay distinct from the
                // DimensionID overload's name.
                ServantObject servantObject = _servant_preinvoke("findMembers__java_lang_Integer__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", ((class$com$sas$solutions$odcs$client$services$MemberFinder != null) ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));

                if (servantObject != null) {
                    try {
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

                        // The Integer is written as a value of class Integer, so the server
                        // receives a boxed Integer, not a primitive int.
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

}
