package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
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
 * Generated RMI/CORBA stub for the exchange rate manager. Each remote delete operation
 * either marshals its arguments to the remote object or runs the call directly on a
 * co-located servant.
 */
public class _ExchangeRateManager_Stub extends Stub implements ExchangeRateManager {

    static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID;
    static Class class$java$lang$String;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$ExchangeRateManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
    static Class class$com$sas$solutions$odcs$client$model$MemberID;

    public void deleteExchangeRates(ExchangeRateSetID rateSetId, MemberID orgId, MemberID custId, MemberID[] curIds, DeleteOptions options, SecurityContext securityContext) throws RemoteException {
        try {
            // Retry until the call is either delivered or fails for good.
            while (true) {
                if (Util.isLocal(this)) {

                    // The operation name passed here must match the mangled IDL name used by
                    // _request in the remote branch, including the boxedRMI seq1 part for the
                    // MemberID array. Otherwise local and remote calls would reach different
                    // operations.
                    ServantObject object = ((ObjectImpl) this)._servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    // A null servant means the local call cannot go ahead now, so the loop runs
                    // again and checks Util.isLocal anew. This may then take the remote path.
                    if (object == null) {
                        continue;
                    }
                    try {
                        // The arguments are copied through the ORB so the servant sees the same
                        // by-value semantics as a remote call. Changes the servant makes to the
                        // arrays or objects do not reach the caller's instances.
                        Object[] args = Util.copyObjects(new Object[] {
                                rateSetId, orgId, custId, curIds, options, securityContext}, this._orb());
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID localRateSetId = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) args[0];
                        com.ralnoro.solutions.odcs.client.model.MemberID localOrgId = (com.ralnoro.solutions.odcs.client.model.MemberID) args[1];
                        com.ralnoro.solutions.odcs.client.model.MemberID localCustId = (com.ralnoro.solutions.odcs.client.model.MemberID) args[2];
                        com.ralnoro.solutions.odcs.client.model.MemberID[] localCurIds = (com.ralnoro.solutions.odcs.client.model.MemberID[]) args[3];
                        com.ralnoro.solutions.odcs.client.DeleteOptions localOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) args[4];
                        com.ralnoro.svcs.authentication.client.SecurityContext localSecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) args[5];
                        ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) object.servant).deleteExchangeRates(localRateSetId, localOrgId, localCustId, localCurIds, localOptions, localSecurityContext);
                    } catch (Throwable ex) {
                        // The thrown exception is copied in the same way before wrapping, so the
                        // caller never holds an object shared with the servant.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        // This runs on both success and failure and pairs with _servant_preinvoke
                        // above. Skipping it would leave the servant reserved.
                        _servant_postinvoke(object);
                    }
                    // The local call finished without throwing, so the retry loop ends here.
                    return;
                }

                // This stays null unless an ApplicationException supplies a reply stream. The
                // finally block then passes null to _releaseReply on the normal path and on the
                // retry path.
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {

                        // The value true asks for a reply. The arguments below must be written in
                        // the same order and with the same declared types as the method signature.
                        // Reordering them would break how the receiver reads them.
                        org.omg.CORBA.portable.OutputStream out = _request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        ((OutputStream) out).write_value(rateSetId, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        ((OutputStream) out).write_value(orgId, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        ((OutputStream) out).write_value(custId, class$com$sas$solutions$odcs$client$model$MemberID != null ? class$com$sas$solutions$odcs$client$model$MemberID : (class$com$sas$solutions$odcs$client$model$MemberID = class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        ((OutputStream) out).write_value(cast_array(curIds), array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        ((OutputStream) out).write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        ((OutputStream) out).write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        // A normal return from _invoke means the remote call succeeded. Failures
                        // come back as the exceptions handled below.
                        _invoke(out);
                        return;

                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        // Only the exception's repository id is read from the reply. This method
                        // declares no application exceptions, so any id becomes an
                        // UnexpectedException.
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        // A remarshal request sends the call round the loop again. It re-checks
                        // locality and builds a new request, writing all arguments again.
                        continue;
                    }
                } catch (SystemException ex) {
                    // ORB system exceptions are turned into the matching RemoteException subtype
                    // for the caller.
                    throw Util.mapSystemException(ex);
                } finally {
                    // This releases the reply stream on every exit, including the continue taken
                    // after a RemarshalException.
                    _releaseReply(in);
                }
            }
        } catch (Throwable undeclared$) {
            // Every Throwable escaping the loop goes through rethrow$, including the
            // RemoteExceptions thrown above.
            throw rethrow$(undeclared$);
        }
    }


    public void deleteExchangeRates(ExchangeRateSetID rateSetId, String rateType, DeleteOptions options, SecurityContext securityContext) throws RemoteException {
        try {
            // Retry until the call is either delivered or fails for good.
            while (true) {
                if (Util.isLocal(this)) {

                    // This operation name encodes the String argument as CORBA_WStringValue. It
                    // must match the name passed to _request below.
                    ServantObject object = ((ObjectImpl) this)._servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    if (object == null) {
                        // The retry rule matches the first overload: with no servant available,
                        // locality is checked again.
                        continue;
                    }
                    try {
                        // The String and the other arguments are copied through the ORB before the
                        // local servant sees them.
                        Object[] args = Util.copyObjects(new Object[] {
                                rateSetId, rateType, options, securityContext}, this._orb());
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID localRateSetId = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) args[0];
                        java.lang.String localRateType = (java.lang.String) args[1];
                        com.ralnoro.solutions.odcs.client.DeleteOptions localOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) args[2];
                        com.ralnoro.svcs.authentication.client.SecurityContext localSecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) args[3];
                        ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) object.servant).deleteExchangeRates(localRateSetId, localRateType, localOptions, localSecurityContext);
                    } catch (Throwable ex) {
                        // The exception is copied before wrapping, as in the first overload.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        // The servant reservation is always released, whatever the outcome.
                        _servant_postinvoke(object);
                    }
                    return;
                }

                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {

                        // The arguments below must follow the declared order: set id, rate type,
                        // options, then security context.
                        org.omg.CORBA.portable.OutputStream out = _request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        ((OutputStream) out).write_value(rateSetId, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        ((OutputStream) out).write_value(rateType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        ((OutputStream) out).write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        ((OutputStream) out).write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        _invoke(out);
                        return;

                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        // Any application exception id becomes an UnexpectedException, because
                        // none are declared.
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        // Remarshal restarts the whole attempt, including the locality check.
                        continue;
                    }
                } catch (SystemException ex) {
                    // System exceptions are mapped to RemoteException subtypes.
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } catch (Throwable undeclared$) {
            // All escaping throwables are routed through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    public void deleteExchangeRates(ExchangeRateSetID rateSetId, ExchangeRateDTO[] exchangeRateMap, DeleteOptions options, SecurityContext securityContext) throws RemoteException {
        try {
            // Retry until the call is either delivered or fails for good.
            while (true) {
                if (Util.isLocal(this)) {

                    // The ExchangeRateDTO array appears as a boxedRMI seq1 type in the operation
                    // name. The name must stay identical to the one given to _request below.
                    ServantObject object = ((ObjectImpl) this)._servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
                    if (object == null) {
                        // Without a servant, the loop checks locality again, as in the other
                        // overloads.
                        continue;
                    }
                    try {
                        // The DTO array is copied through the ORB, so the servant cannot change
                        // the caller's array or its elements.
                        Object[] args = Util.copyObjects(new Object[] {
                                rateSetId, exchangeRateMap, options, securityContext}, this._orb());
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID localRateSetId = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) args[0];
                        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] localExchangeRateMap = (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[]) args[1];
                        com.ralnoro.solutions.odcs.client.DeleteOptions localOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) args[2];
                        com.ralnoro.svcs.authentication.client.SecurityContext localSecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) args[3];
                        ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) object.servant).deleteExchangeRates(localRateSetId, localExchangeRateMap, localOptions, localSecurityContext);
                    } catch (Throwable ex) {
                        // The exception is copied so the caller gets an independent instance.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        // This releases the servant on every exit from the local call.
                        _servant_postinvoke(object);
                    }
                    return;
                }

                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {

                        // Argument order on the wire must stay: set id, DTO array, options,
                        // security context.
                        org.omg.CORBA.portable.OutputStream out = _request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        ((OutputStream) out).write_value(rateSetId, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                        ((OutputStream) out).write_value(cast_array(exchangeRateMap), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                        ((OutputStream) out).write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        ((OutputStream) out).write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        _invoke(out);
                        return;

                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        // The repository id is reported as an UnexpectedException.
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        // A remarshal request rebuilds and resends the request.
                        continue;
                    }
                } catch (SystemException ex) {
                    // System exceptions become RemoteException subtypes.
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } catch (Throwable undeclared$) {
            // Undeclared throwables are passed to rethrow$.
            throw rethrow$(undeclared$);
        }
    }

}
