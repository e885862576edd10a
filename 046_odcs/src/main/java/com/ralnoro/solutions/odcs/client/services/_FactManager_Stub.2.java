package com.ralnoro.solutions.odcs.client.services;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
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
 * Client-side RMI-IIOP stub for FactManager. Each method sends the call over the ORB, or calls a
 * co-located servant directly with copied arguments when the stub is local.
 */
public class _FactManager_Stub extends Stub implements FactManager {
    /**
     * Lazily cached Class objects used as value types when marshalling and as the expected servant
     * type; each stays null until its first use.
     */
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class class$com$sas$solutions$odcs$client$model$ServerID;
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;
    static Class class$java$util$Map;

    /**
     * Deletes the given fact sets on the named server. The arguments are written in the order
     * serverID, ids, deleteOptions, context.
     */
    public void deleteFactSets(ServerID serverID, FactSetID[] ids, DeleteOptions deleteOptions, SecurityContext context) throws RemoteException {
        // retried when the request has to be remarshalled or no local servant is available
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;

                try {
                    try {
                        // The operation name encodes the full parameter signature so the three
                        // deleteFactSets overloads stay distinct on the wire; it must match the
                        // name the server side dispatches on, and the argument writes below must
                        // keep this order.
                        OutputStream out = (OutputStream) this._request("deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // Each Class field is filled on first use and reused after that; a racing
                        // first call may look a class up twice, which is harmless because both
                        // lookups produce the same value.
                        out.write_value(serverID, class$com$sas$solutions$odcs$client$model$ServerID != null ? class$com$sas$solutions$odcs$client$model$ServerID : (class$com$sas$solutions$odcs$client$model$ServerID = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.ServerID")));
                        // The array is sent as a boxed value of type FactSetID[], which matches
                        // the boxedRMI seq1_FactSetID segment in the operation name.
                        out.write_value(this.cast_array(ids), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                        out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException appException) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appException.getInputStream();
                        // Only the exception's repository id is read from the reply; this
                        // operation declares no application exceptions of its own, so any such
                        // reply surfaces as an UnexpectedException carrying that id.
                        String readUTF = in.read_string();
                        throw new UnexpectedException(readUTF);
                    } catch (RemarshalException remarshalException) {
                        // The ORB asked for the request to be rebuilt, so the whole request,
                        // including every argument, is marshalled again on the next pass of the
                        // loop.
                        continue;
                    }
                } catch (SystemException systemException) {
                    // CORBA system exceptions are translated into RemoteException subtypes, so
                    // callers only ever see the RemoteException declared on the interface.
                    throw Util.mapSystemException(systemException);
                } finally {
                    // Runs on success, failure and remarshal alike; in stays null unless an
                    // application exception reply was read, so the release call must accept null.
                    this._releaseReply(in);
                }

            } else {
                ServantObject so = this._servant_preinvoke("deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                // A null servant means the local shortcut cannot be used for this call; the loop
                // then starts over and re-checks whether the stub is local.
                if (so != null) {
                    Throwable thrown = null;

                    try {
                        // Arguments are copied through the ORB before the co-located servant sees
                        // them, so a local call keeps pass-by-value semantics: changes the servant
                        // makes to the id array, options or context never reach the caller's
                        // objects.
                        Object[] args = Util.copyObjects(new Object[]{serverID, ids, deleteOptions, context}, this._orb());
                        ServerID serverID_copy = (ServerID) args[0];
                        FactSetID[] ids_copy = (FactSetID[]) args[1];
                        DeleteOptions deleteOptions_copy = (DeleteOptions) args[2];
                        SecurityContext context_copy = (SecurityContext) args[3];
                        ((FactManager) so.servant).deleteFactSets(serverID_copy, ids_copy, deleteOptions_copy, context_copy);
                    } catch (Throwable throwable) {
                        thrown = throwable;
                    } finally {
                        // Post-invoke must run even when the servant throws, which is why the
                        // exception is only recorded inside the try and rethrown after this block.
                        this._servant_postinvoke(so);
                    }

                    if (thrown != null) {
                        // The local servant's exception is copied through the ORB before being
                        // wrapped, so the caller gets the same detached copy a remote call would
                        // produce rather than the servant's own instance.
                        throw Util.wrapException((Throwable) Util.copyObject(thrown, this._orb()));
                    }
                    return;
                }
            }
        }
    }

    /**
     * Deletes fact sets described by a parameter map. The map is cast to Serializable before it is
     * written, so a map that does not implement Serializable fails with ClassCastException before
     * anything is sent.
     */
    public void deleteFactSets(Map deleteFactSetParams, DeleteOptions deleteOptions, SecurityContext context) throws RemoteException {
        // retried when the request has to be remarshalled or no local servant is available
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;

                try {
                    try {
                        OutputStream out = (OutputStream) this._request("deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The declared type is java.util.Map, so the concrete map class travels
                        // with the value and must be loadable on the receiving side.
                        out.write_value((Serializable) deleteFactSetParams, class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = _FactManager_Stub.class$("java.util.Map")));
                        out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException appException) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appException.getInputStream();
                        String readUTF = in.read_string();
                        throw new UnexpectedException(readUTF);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(in);
                }

            } else {
                ServantObject so = this._servant_preinvoke("deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                if (so != null) {
                    Throwable thrown = null;

                    try {
                        // Copying the map gives the servant its own instance; entries the servant
                        // changes do not appear in the caller's map.
                        Object[] args = Util.copyObjects(new Object[]{deleteFactSetParams, deleteOptions, context}, this._orb());
                        Map deleteFactSetParams_copy = (Map) args[0];
                        DeleteOptions deleteOptions_copy = (DeleteOptions) args[1];
                        SecurityContext context_copy = (SecurityContext) args[2];
                        ((FactManager) so.servant).deleteFactSets(deleteFactSetParams_copy, deleteOptions_copy, context_copy);
                    } catch (Throwable throwable) {
                        thrown = throwable;
                    } finally {
                        this._servant_postinvoke(so);
                    }

                    if (thrown != null) {
                        throw Util.wrapException((Throwable) Util.copyObject(thrown, this._orb()));
                    }
                    return;
                }
            }
        }
    }

    /**
     * Deletes fact sets by id alone, with no server id; the marshalling and the local path follow
     * the same rules as the other overloads.
     */
    public void deleteFactSets(FactSetID[] ids, DeleteOptions deleteOptions, SecurityContext context) throws RemoteException {
        // retried when the request has to be remarshalled or no local servant is available
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;

                try {
                    try {
                        OutputStream out = (OutputStream) this._request("deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(this.cast_array(ids), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                        out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException appException) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appException.getInputStream();
                        String readUTF = in.read_string();
                        throw new UnexpectedException(readUTF);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(in);
                }

            } else {
                ServantObject so = this._servant_preinvoke("deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                if (so != null) {
                    Throwable thrown = null;

                    try {
                        // The id array is copied along with the rest, so the servant can change or
                        // reorder it without affecting the caller's array.
                        Object[] args = Util.copyObjects(new Object[]{ids, deleteOptions, context}, this._orb());
                        FactSetID[] ids_copy = (FactSetID[]) args[0];
                        DeleteOptions deleteOptions_copy = (DeleteOptions) args[1];
                        SecurityContext context_copy = (SecurityContext) args[2];
                        ((FactManager) so.servant).deleteFactSets(ids_copy, deleteOptions_copy, context_copy);
                    } catch (Throwable throwable) {
                        thrown = throwable;
                    } finally {
                        this._servant_postinvoke(so);
                    }

                    if (thrown != null) {
                        throw Util.wrapException((Throwable) Util.copyObject(thrown, this._orb()));
                    }
                    return;
                }
            }
        }
    }

}
