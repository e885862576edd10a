package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;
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

/**
 * MemberFinder stub implementation
 */
public class _MemberFinder_Stub extends Stub implements MemberFinder {
    // lazily resolved classes used for marshalling
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    /**
     * Each cached Class is filled on first use in the marshalling calls. Concurrent first calls
     * may resolve the same class twice, which gives the same Class object each time.
     */
    static Class array$Ljava$lang$String;
    static Class class$com$sas$solutions$odcs$client$services$MemberFinder;
    static Class class$com$sas$solutions$odcs$client$model$DimensionID;
    static Class class$com$sas$solutions$odcs$client$model$Locator;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
    static Class class$java$lang$Integer;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberIdSet;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO;

    /**
     * Looks up members by code within a dimension identified by a DimensionID. Returns whatever
     * array the service produces, which may be null if the service returns null.
     */
    public MemberDTO[] findMembersByCode(DimensionID dimensionId, String codes[], Locator locator, SecurityContext context) throws RemoteException {
        try {
            // The loop ends only by returning or throwing. It repeats after a remarshal request or
            // when no local servant is available, so each pass starts from a fresh request.
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        // The operation name encodes the parameter types because findMembersByCode
                        // is overloaded. The server tells the two overloads apart by this exact
                        // string, so it must match on both sides.
                        OutputStream _out = (OutputStream) _request("findMembersByCode__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // Arguments must be written in declaration order: dimension, codes,
                        // locator, context. The server reads them back in that same order.
                        _out.write_value(dimensionId, (class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))));
                        // The String array is written as a boxed value sequence, the
                        // "seq1_WStringValue" part of the operation name. A null array is allowed
                        // by value-type marshalling.
                        _out.write_value(cast_array(codes), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
                        _out.write_value(locator, (class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));
                        _out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (InputStream) _invoke(_out);
                        return (MemberDTO[]) _in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                    } catch (ApplicationException _ex) {
                        try {
                            // An ApplicationException carries a reply whose first item is the
                            // repository id of the remote exception. No application exceptions are
                            // declared here, so any such id surfaces as UnexpectedException.
                            _in = (InputStream) _ex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (SystemException systemexception) {
                            // CORBA system errors are turned into RemoteException subclasses,
                            // matching the RemoteException declared by the interface.
                            throw Util.mapSystemException(systemexception);
                        }
                    } catch (RemarshalException remarshalexception) {
                        // A RemarshalException asks for the request to be rebuilt, for example
                        // after a location forward. The loop restarts and writes all arguments
                        // again onto a new stream.
                        continue;
                    } catch (SystemException systemexception) {
                        throw Util.mapSystemException(systemexception);
                    } finally {
                        // Frees the reply stream on every path. _in stays null if the request
                        // failed before a reply arrived.
                        _releaseReply(_in);
                    }
                }
                // When the stub is local, or the remote branch was skipped, the call goes to the
                // in-process servant. A null ServantObject means no local servant could be used,
                // so the loop starts again and re-tests isLocal instead of failing.
                ServantObject _so = _servant_preinvoke("findMembersByCode__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));
                if (_so == null) {
                    continue;
                }
                try {
                    java.lang.Object _result;
                    try {
                        // Arguments are copied through the ORB so the local servant sees the same
                        // pass-by-value behaviour as a remote call. Changes it makes to the arrays
                        // or DTOs never reach the caller's objects.
                        Object[] _args_copy = Util.copyObjects(new Object[] {dimensionId, codes, locator, context}, _orb());
                        // The return value is copied for the same reason, so the caller never
                        // shares state with the servant's result.
                        _result = (MemberDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder) _so.servant).findMembersByCode((DimensionID)_args_copy[0], (String[])_args_copy[1], (Locator)_args_copy[2], (SecurityContext)_args_copy[3]), _orb());
                    } catch(java.lang.Throwable _ex) {
                        // A thrown exception is copied before it is wrapped, so the caller gets an
                        // exception object detached from the servant.
                        _result = (java.lang.Object)Util.copyObject(_ex, _orb());
                        throw Util.wrapException((java.lang.Throwable)_result);
                    }
                    return (MemberDTO[])_result;
                } finally {
                    // Runs on every exit from the local branch, including exceptions, so each
                    // successful _servant_preinvoke is paired with exactly one postinvoke.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            // Anything not already a declared RemoteException, such as runtime errors or errors
            // from the local branch, is passed through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload that identifies the dimension by an Integer instead of a DimensionID. It otherwise
     * follows the same remote, local and retry flow as the DimensionID version.
     */
    public MemberDTO[] findMembersByCode(java.lang.Integer dimension, java.lang.String[] codes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        // The Integer is marshalled as a boxed value type, hence
                        // "java_lang_Integer" in the operation name. This keeps it distinct from
                        // the DimensionID overload.
                        OutputStream _out = (OutputStream) _request("findMembersByCode__java_lang_Integer__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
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
     * Fetches the values of the named properties for the given member id sets. It uses the same
     * remote, local and retry flow as the finder methods.
     */
    public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet memberIdSets[], String names[], Locator locator, SecurityContext context) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        // This operation is not overloaded, so its plain method name is enough to
                        // identify it on the server.
                        OutputStream _out = (OutputStream) _request("findPropertyValues", true);
                        _out.write_value(cast_array(memberIdSets), (array$Lcom$sas$solutions$odcs$client$model$MemberIdSet != null ? array$Lcom$sas$solutions$odcs$client$model$MemberIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;"))));
                        _out.write_value(cast_array(names), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
                        _out.write_value(locator, (class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));
                        _out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                        _in = (InputStream) _invoke(_out);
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
}
