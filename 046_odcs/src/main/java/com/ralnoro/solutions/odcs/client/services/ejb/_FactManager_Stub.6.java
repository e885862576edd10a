package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for FactManager: each method either marshals a request to a remote object or, when
 * the target lives in the same ORB, calls the servant directly with copied arguments.
 */
public class _FactManager_Stub extends Stub implements FactManager {
    /**
     * Class constants are looked up lazily on first use and cached in these fields; a race only
     * repeats the lookup and stores the same Class.
     */
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;
    static Class class$com$sas$solutions$odcs$client$model$VCubeID;
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;
    static Class class$java$util$Map;

    /**
     * Deletes facts at the given coordinates of one fact set and returns the int result the server
     * sends back.
     */
    public int deleteFacts(VCubeID vCubeId, FactSetID factSetId, MemberDimensionTypeIdSet[] coords, DeleteOptions options, SecurityContext sc) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        try {
                            // The operation name encodes the full parameter list because
                            // deleteFacts is overloaded; it must match the name the server
                            // skeleton expects, and the argument writes below must keep this
                            // order.
                            OutputStream out = (OutputStream)this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            out.write_value(vCubeId, class$com$sas$solutions$odcs$client$model$VCubeID == null ? (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")) : class$com$sas$solutions$odcs$client$model$VCubeID);
                            out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")) : class$com$sas$solutions$odcs$client$model$FactSetID);
                            // The coordinate array is written as a boxed value of the array type,
                            // matching the seq1_MemberDimensionTypeIdSet part of the operation
                            // name; a null array is written as a null value.
                            out.write_value(cast_array(coords), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet);
                            out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                            out.write_value(sc, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                            in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                            // The server's int result comes back as a CORBA long, which is 32
                            // bits.
                            int ___result = in.read_long();
                            return ___result;
                        }
                        catch (ApplicationException _ax) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
                            // An application exception carries its repository id first; no checked
                            // exception other than RemoteException is declared here, so any id is
                            // reported as UnexpectedException.
                            String id = in.read_string();
                            throw new UnexpectedException(id);
                        }
                        catch (RemarshalException _rx) {
                            // A RemarshalException means the ORB asks for the request to be sent
                            // again, for example after a forward; the loop starts over and
                            // rebuilds the whole request.
                            continue;
                        }
                    }
                    catch (SystemException ex) {
                        // CORBA system exceptions are mapped to RemoteException subclasses so
                        // callers only see the RMI exception types.
                        throw Util.mapSystemException(ex);
                    }
                    finally {
                        // The reply stream is released on every exit, including retries; in stays
                        // null when the failure came before a reply, and releasing null is
                        // allowed.
                        this._releaseReply(in);
                    }
                }
                // The in-process path runs when the stub is local or when a remote call fell
                // through; a null ServantObject means the servant cannot be used locally, so the
                // loop retries, which may then take the remote path if Util.isLocal has changed.
                ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                if (_so == null) {
                    continue;
                }
                try {
                    // Arguments are copied through the ORB so the local servant gets the same
                    // by-value semantics as a remote call; without this the servant could change
                    // the caller's VCubeID, FactSetID, coordinate array, options or security
                    // context.
                    Object[] _args = Util.copyObjects(new Object[]{vCubeId, factSetId, coords, options, sc}, _orb());
                    vCubeId = (VCubeID)_args[0];
                    factSetId = (FactSetID)_args[1];
                    coords = (MemberDimensionTypeIdSet[])_args[2];
                    options = (DeleteOptions)_args[3];
                    sc = (SecurityContext)_args[4];
                    int _result = ((com.ralnoro.solutions.odcs.client.services.FactManager)_so.servant).deleteFacts(vCubeId, factSetId, coords, options, sc);
                    return _result;
                }
                catch (Throwable _ex) {
                    // The thrown exception is copied as well, so the caller never holds an object
                    // shared with the servant, and Util.wrapException turns unchecked and
                    // unexpected throwables into a form the stub can rethrow.
                    Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                    throw Util.wrapException(_exCopy);
                }
                finally {
                    // Every successful _servant_preinvoke is paired with this postinvoke, even
                    // when the servant throws, so the ORB can release what it set up for the local
                    // call.
                    _servant_postinvoke(_so);
                }
            }
        }
        catch (Throwable thrown) {
            // Any throwable from either path leaves through rethrow$, so the method's only checked
            // exception stays RemoteException.
            throw rethrow$(thrown);
        }
    }

    /**
     * Deletes the listed fact sets of one virtual cube; no reply value is read, only success or an
     * exception.
     */
    public void deleteFacts(VCubeID vCubeId, FactSetID[] factSetIds, DeleteOptions options, SecurityContext sc) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            out.write_value(vCubeId, class$com$sas$solutions$odcs$client$model$VCubeID == null ? (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")) : class$com$sas$solutions$odcs$client$model$VCubeID);
                            // The FactSetID array is written with its array class so the server
                            // reads it as a boxed sequence, as the operation name says.
                            out.write_value(cast_array(factSetIds), array$Lcom$sas$solutions$odcs$client$model$FactSetID == null ? (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")) : array$Lcom$sas$solutions$odcs$client$model$FactSetID);
                            out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                            out.write_value(sc, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                            this._invoke(out);
                            return;
                        }
                        catch (ApplicationException _ax) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
                            String id = in.read_string();
                            throw new UnexpectedException(id);
                        }
                        catch (RemarshalException _rx) {
                            continue;
                        }
                    }
                    catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                    finally {
                        this._releaseReply(in);
                    }
                }
                ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                if (_so == null) {
                    continue;
                }
                try {
                    Object[] _args = Util.copyObjects(new Object[]{vCubeId, factSetIds, options, sc}, _orb());
                    vCubeId = (VCubeID)_args[0];
                    factSetIds = (FactSetID[])_args[1];
                    options = (DeleteOptions)_args[2];
                    sc = (SecurityContext)_args[3];
                    ((com.ralnoro.solutions.odcs.client.services.FactManager)_so.servant).deleteFacts(vCubeId, factSetIds, options, sc);
                    return;
                }
                catch (Throwable _ex) {
                    Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                    throw Util.wrapException(_exCopy);
                }
                finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Deletes facts for each coordinate-to-fact-set entry of the map.
     */
    public void deleteFacts(Map coordToFactSetMap, DeleteOptions options, SecurityContext sc) throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            // The map is cast to Serializable to be sent as a value type; a Map
                            // implementation that is not Serializable fails here with
                            // ClassCastException before anything is sent.
                            out.write_value((Serializable)coordToFactSetMap, class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map);
                            out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                            out.write_value(sc, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                            this._invoke(out);
                            return;
                        }
                        catch (ApplicationException _ax) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
                            String id = in.read_string();
                            throw new UnexpectedException(id);
                        }
                        catch (RemarshalException _rx) {
                            continue;
                        }
                    }
                    catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                    finally {
                        this._releaseReply(in);
                    }
                }
                ServantObject _so = _servant_preinvoke("deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                if (_so == null) {
                    continue;
                }
                try {
                    // The map is deep-copied with the other arguments, so the servant sees its own
                    // copy of the keys and values.
                    Object[] _args = Util.copyObjects(new Object[]{coordToFactSetMap, options, sc}, _orb());
                    coordToFactSetMap = (Map)_args[0];
                    options = (DeleteOptions)_args[1];
                    sc = (SecurityContext)_args[2];
                    ((com.ralnoro.solutions.odcs.client.services.FactManager)_so.servant).deleteFacts(coordToFactSetMap, options, sc);
                    return;
                }
                catch (Throwable _ex) {
                    Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                    throw Util.wrapException(_exCopy);
                }
                finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
