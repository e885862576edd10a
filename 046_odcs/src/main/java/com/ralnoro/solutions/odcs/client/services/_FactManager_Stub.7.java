package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Remote stub for the fact manager.
 */
public class _FactManager_Stub extends Stub implements FactManager {

    /**
     * Class objects are looked up by name on first use and cached in these fields; a race only
     * repeats the lookup, since every thread stores the same Class.
     */
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$java$lang$String;
    static Class class$com$sas$solutions$odcs$client$CreateOptions;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;
    static Class class$java$util$Map;

    // ==== invocation of deleteFacts ====

    public void deleteFacts(FactSetID[] factSetIds, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        // The operation name is the IIOP mangled form because deleteFacts takes an
                        // array; the server matches on this exact string, so it must change
                        // whenever the parameter types change.
                        OutputStream _out = (OutputStream) _request("deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(cast_array(factSetIds), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                        _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _invoke(_out);

                        return;

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        // FactManager declares no application exceptions here, so any user
                        // exception id read from the reply is reported as unexpected rather than
                        // mapped to a type.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rm) {
                    } catch (SystemException _sysEx) {
                        throw Util.mapSystemException(_sysEx);
                    } finally {
                        // Releasing the reply in finally frees the stream on every exit; _in is
                        // still null after a normal void call or a remarshal, which the ORB
                        // accepts.
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if (_so == null) {
                        // A null servant means the local object cannot serve this call in-process,
                        // so the loop goes round again and re-tests isLocal, which may now send
                        // the call over the wire.
                        continue;
                    }
                    try {
                        // Arguments are deep-copied through the ORB so a co-located servant gets
                        // the same pass-by-value behaviour as a remote one and cannot change the
                        // caller's array or option objects.
                        Object _co[] = Util.copyObjects(new Object[]{factSetIds, deleteOptions, securityContext}, _orb());

                        ((FactManager) _so.servant).deleteFacts((FactSetID[]) _co[0], (DeleteOptions) _co[1], (SecurityContext) _co[2]);

                        return;

                    } catch (Throwable _ex) {
                        // The exception is copied for the same reason as the arguments, so the
                        // caller never holds an object the servant may still reference.
                        Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);

                    } finally {
                        // postinvoke must pair with every successful preinvoke, including when the
                        // servant throws, so it stays in finally.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable $ee) {
            // Every exception from either path ends here; rethrow$ turns it into something this
            // method may throw, so RemoteException subclasses and unchecked errors keep their type
            // while other checked exceptions are wrapped.
            throw rethrow$($ee);
        }
    }

    // ==== invocation of deleteFactsByVCubeIds ====

    public void deleteFactsByVCubeIds(Map factSetVCubeObjectIdsMap, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        // This operation name is not mangled, because only overloaded or
                        // array-typed signatures need the longer form.
                        OutputStream _out = (OutputStream) _request("deleteFactsByVCubeIds", true);
                        // The map is written as a value type, so the map passed in must be
                        // Serializable at run time or the cast fails before anything is sent.
                        _out.write_value((Serializable) factSetVCubeObjectIdsMap, class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")));
                        _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _invoke(_out);

                        return;

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rm) {
                    } catch (SystemException _sysEx) {
                        throw Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("deleteFactsByVCubeIds", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    // As in deleteFacts, a null servant sends control back to the isLocal test.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The map and options are copied so the local servant works on its own
                        // instances.
                        Object _co[] = Util.copyObjects(new Object[]{factSetVCubeObjectIdsMap, deleteOptions, securityContext}, _orb());

                        ((FactManager) _so.servant).deleteFactsByVCubeIds((Map) _co[0], (DeleteOptions) _co[1], (SecurityContext) _co[2]);

                        return;

                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);

                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable $ee) {
            throw rethrow$($ee);
        }
    }

    // ==== invocation of deleteFactsWithNegativeObjectIds ====

    public int deleteFactsWithNegativeObjectIds(FactSetID factSetId, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("deleteFactsWithNegativeObjectIds", true);
                        _out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // Unlike the void calls, this one keeps the reply stream so the count can
                        // be read and the stream released in finally.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        int _result;
                        // An IDL long is 32 bits, matching the Java int return value exactly.
                        _result = _in.read_long();
                        return _result;

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rm) {
                    } catch (SystemException _sysEx) {
                        throw Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("deleteFactsWithNegativeObjectIds", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    // A null servant retries the call through the remote path.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The single FactSetID and options are copied before the local call,
                        // keeping value semantics.
                        Object _co[] = Util.copyObjects(new Object[]{factSetId, deleteOptions, securityContext}, _orb());
                        int _result;
                        _result = ((FactManager) _so.servant).deleteFactsWithNegativeObjectIds((FactSetID) _co[0], (DeleteOptions) _co[1], (SecurityContext) _co[2]);

                        return _result;

                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);

                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable $ee) {
            throw rethrow$($ee);
        }
    }

    // ==== invocation of importFacts ====

    public void importFacts(FactSetID targetFactSetId, String importQuery, CreateOptions importOptions, SecurityContext securityContext) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("importFacts", true);
                        _out.write_value(targetFactSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        // The query goes out as a value, not a plain IDL string, so a null query
                        // is sent as a null value instead of failing.
                        _out.write_value(importQuery, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        _out.write_value(importOptions, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
                        _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _invoke(_out);

                        return;

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rm) {
                    } catch (SystemException _sysEx) {
                        throw Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("importFacts", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    // A null servant sends control back round the loop to decide again between
                    // remote and local.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // All four arguments are copied in one call, so objects shared between
                        // them stay shared in the copies.
                        Object _co[] = Util.copyObjects(new Object[]{targetFactSetId, importQuery, importOptions, securityContext}, _orb());

                        ((FactManager) _so.servant).importFacts((FactSetID) _co[0], (String) _co[1], (CreateOptions) _co[2], (SecurityContext) _co[3]);

                        return;

                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);

                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable $ee) {
            throw rethrow$($ee);
        }
    }
}
