package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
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

// Stub for the exchange rate manager remote service. Each call either goes over the wire
// or runs directly on a local servant.
public class _ExchangeRateManager_Stub extends Stub implements ExchangeRateManager {

    /**
     * Class literals are cached lazily in these fields; each use tests for null and resolves the
     * class by name once, then reuses it.
     */
    static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID;
    static Class class$com$sas$solutions$odcs$client$CreateOptions;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$ExchangeRateManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID;

    @Override
    public MemberDTO[] createExchangeRateTypes(MemberDTO[] exchangeRateTypes, CreateOptions createOptions, SecurityContext securityContext) throws RemoteException {
        try {
            if (Util.isLocal(this)) {
                // The interface class passed here is the type the servant is expected to
                // implement; it is cast to that type below.
                ServantObject so = this._servant_preinvoke("createExchangeRateTypes", class$com$sas$solutions$odcs$client$services$ExchangeRateManager == null ? (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")) : class$com$sas$solutions$odcs$client$services$ExchangeRateManager);
                if (so == null) {
                    // A null servant means the local object could not serve this call, so the call
                    // is retried from the top, where Util.isLocal is checked again and may route
                    // it over the wire instead.
                    return this.createExchangeRateTypes(exchangeRateTypes, createOptions, securityContext);
                }
                try {
                    // Arguments are copied through the ORB so the servant gets by-value semantics,
                    // as a remote call would; changes it makes to the arrays or options never
                    // reach the caller's objects.
                    Object[] amb = Util.copyObjects(new Object[]{exchangeRateTypes, createOptions, securityContext}, this._orb());
                    MemberDTO[] copyResult = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) so.servant).createExchangeRateTypes((MemberDTO[]) amb[0], (CreateOptions) amb[1], (SecurityContext) amb[2]);
                    // The result is copied too, so the caller never shares state with the servant.
                    return (MemberDTO[]) Util.copyObject(copyResult, this._orb());
                } catch (Throwable ex) {
                    // The exception is copied before wrapping for the same reason: the caller must
                    // not hold an object the servant can still change.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Must run on every path, including after an exception, to pair with
                    // _servant_preinvoke and release the servant.
                    this._servant_postinvoke(so);
                }
            } else {
                InputStream $in = null;
                try {
                    // The second argument asks for a reply, so _invoke waits for the result or an
                    // exception.
                    OutputStream $out = (OutputStream) this._request("createExchangeRateTypes", true);
                    // Arrays go through cast_array before write_value; parameters must be written
                    // in declaration order, since the server reads them back in that order.
                    $out.write_value(this.cast_array(exchangeRateTypes), array$Lcom$sas$solutions$odcs$client$model$MemberDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDTO);
                    $out.write_value(createOptions, class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")) : class$com$sas$solutions$odcs$client$CreateOptions);
                    $out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                    $in = (InputStream) this._invoke($out);
                    MemberDTO[] $result = (MemberDTO[]) $in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDTO);
                    return $result;
                } catch (ApplicationException aex) {
                    try {
                        $in = (InputStream) aex.getInputStream();
                        String id = $in.read_string();
                        throw new UnexpectedException(id);
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ex) {
                    return this.createExchangeRateTypes(exchangeRateTypes, createOptions, securityContext);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    // Releases the reply stream on every path; $in is null when no reply was read,
                    // which _releaseReply is given as is.
                    this._releaseReply($in);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same local-or-remote dispatch as createExchangeRateTypes, with the rate set ID written ahead
     * of the rate array.
     */
    @Override
    public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID exchangeRateSet, ExchangeRateDTO[] exchangeRateDTO, CreateOptions createOptions, SecurityContext securityContext) throws RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = this._servant_preinvoke("createExchangeRates", class$com$sas$solutions$odcs$client$services$ExchangeRateManager == null ? (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")) : class$com$sas$solutions$odcs$client$services$ExchangeRateManager);
                if (so == null) {
                    return this.createExchangeRates(exchangeRateSet, exchangeRateDTO, createOptions, securityContext);
                }
                try {
                    Object[] amb = Util.copyObjects(new Object[]{exchangeRateSet, exchangeRateDTO, createOptions, securityContext}, this._orb());
                    ExchangeRateDTO[] copyResult = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) so.servant).createExchangeRates((ExchangeRateSetID) amb[0], (ExchangeRateDTO[]) amb[1], (CreateOptions) amb[2], (SecurityContext) amb[3]);
                    return (ExchangeRateDTO[]) Util.copyObject(copyResult, this._orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            } else {
                InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) this._request("createExchangeRates", true);
                    // The set ID is sent first, matching the parameter order of the interface
                    // method.
                    $out.write_value(exchangeRateSet, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
                    $out.write_value(this.cast_array(exchangeRateDTO), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
                    $out.write_value(createOptions, class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")) : class$com$sas$solutions$odcs$client$CreateOptions);
                    $out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                    $in = (InputStream) this._invoke($out);
                    ExchangeRateDTO[] $result = (ExchangeRateDTO[]) $in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
                    return $result;
                } catch (ApplicationException aex) {
                    try {
                        $in = (InputStream) aex.getInputStream();
                        String id = $in.read_string();
                        throw new UnexpectedException(id);
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ex) {
                    return this.createExchangeRates(exchangeRateSet, exchangeRateDTO, createOptions, securityContext);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply($in);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void deleteExchangeRateGroups(ExchangeRateGroupID[] exchangeRateGroups, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = this._servant_preinvoke("deleteExchangeRateGroups", class$com$sas$solutions$odcs$client$services$ExchangeRateManager == null ? (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")) : class$com$sas$solutions$odcs$client$services$ExchangeRateManager);
                if (so == null) {
                    // Retried for the same reason as in the create methods; the explicit return
                    // stops the call from falling through to the servant code below.
                    this.deleteExchangeRateGroups(exchangeRateGroups, deleteOptions, securityContext);
                    return;
                }
                try {
                    Object[] amb = Util.copyObjects(new Object[]{exchangeRateGroups, deleteOptions, securityContext}, this._orb());
                    ((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) so.servant).deleteExchangeRateGroups((ExchangeRateGroupID[]) amb[0], (DeleteOptions) amb[1], (SecurityContext) amb[2]);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(so);
                }
            } else {
                // Declared with the base CORBA InputStream type, unlike the create methods,
                // because only the exception path assigns it.
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    OutputStream $out = (OutputStream) this._request("deleteExchangeRateGroups", true);
                    $out.write_value(this.cast_array(exchangeRateGroups), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID);
                    $out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                    $out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                    this._invoke($out);
                } catch (ApplicationException aex) {
                    try {
                        $in = (InputStream) aex.getInputStream();
                        String id = $in.read_string();
                        throw new UnexpectedException(id);
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (RemarshalException ex) {
                    // The retry finishes the delete; control then falls out of the try and the
                    // method returns normally.
                    this.deleteExchangeRateGroups(exchangeRateGroups, deleteOptions, securityContext);
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply($in);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

}
