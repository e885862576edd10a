package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side RMI-IIOP stub for FactManager. Each method either calls a servant in the same ORB or
 * marshals a request to a remote one, and loops until a reply arrives or an exception ends the
 * call.
 */
public class _FactManager_Stub extends Stub implements FactManager {
    /**
     * Class objects are looked up by name on first use and then cached in these fields. The lookup
     * is not synchronized, so two threads may both resolve a class, which only repeats the same
     * lookup.
     */
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$com$sas$solutions$odcs$client$model$ServerID;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;

    @Override // com.ralnoro.solutions.odcs.client.services.FactManager
    public int deleteFacts(FactSetID factSetId, MemberID[] members, int startRow, int endRow, DeleteOptions options, SecurityContext context) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // The operation name is the mangled IDL form of this overload and must match
                    // what the server-side tie expects. Changing the parameter list without
                    // changing this string sends the request to the wrong operation or to none.
                    ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                    // A null servant means a local call is not possible right now. The loop then
                    // runs again and tries again, so this path never falls back to marshalling
                    // directly.
                    if (so != null) {
                        try {
                            // Reference arguments are copied first so the servant cannot see or
                            // change the caller's objects, which keeps remote call semantics. The
                            // int row bounds are passed by value and need no copy.
                            Object[] copies = Util.copyObjects(new Object[]{factSetId, members, options, context}, _orb());
                            // The copies array keeps the order of the Object[] built above:
                            // factSetId, members, options, context. Changing one order without the
                            // other gives a ClassCastException.
                            int result = ((FactManager) so.servant).deleteFacts((FactSetID) copies[0], (MemberID[]) copies[1], startRow, endRow, (DeleteOptions) copies[2], (SecurityContext) copies[3]);
                            return result;
                        } catch (Throwable ex) {
                            // The exception is copied before it is wrapped, so the caller never
                            // shares an object with the servant's side.
                            throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                        } finally {
                            // Runs on every exit, including exceptions, so each successful
                            // preinvoke is paired with a postinvoke.
                            _servant_postinvoke(so);
                        }
                    }
                } else {
                    InputStream _in = null;
                    try {
                        // The second argument asks for a reply, which this int-returning call
                        // needs.
                        OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The values must be written in exactly the order the server reads them.
                        // Reordering these writes corrupts the request.
                        _out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")) : class$com$sas$solutions$odcs$client$model$FactSetID);
                        // cast_array supplies the array in the form write_value needs. The array
                        // Class is found by its JVM descriptor name.
                        _out.write_value(cast_array(members), array$Lcom$sas$solutions$odcs$client$model$MemberID == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : array$Lcom$sas$solutions$odcs$client$model$MemberID);
                        // The Java ints go out as IDL long values, which are 32 bits, so startRow
                        // and endRow are sent unchanged.
                        _out.write_long(startRow);
                        _out.write_long(endRow);
                        _out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                        _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                        // Once _in is assigned, the finally block releases this reply stream.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        int _result = _in.read_long();
                        return _result;
                    } catch (ApplicationException ex2) {
                        try {
                            _in = (org.omg.CORBA_2_3.portable.InputStream) ex2.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (SystemException ex3) {
                            throw Util.mapSystemException(ex3);
                        }
                    } catch (RemarshalException e) {
                        // retry the request
                    } catch (SystemException ex3) {
                        // CORBA system exceptions are turned into the matching RemoteException
                        // subtypes.
                        throw Util.mapSystemException(ex3);
                    } finally {
                        // Handles both a null stream and a stream set from an ApplicationException
                        // reply, so the reply is released on every path.
                        _releaseReply(_in);
                    }
                }
            }
        } catch (Throwable x) {
            // Covers anything thrown from either branch, including the UnexpectedException and
            // mapped exceptions raised above.
            throw rethrow$(x);
        }
    }

    @Override // com.ralnoro.solutions.odcs.client.services.FactManager
    public int deleteFacts(ServerID servId, FactSetID factSetId, MemberDimensionTypeIdSet[] keys, DeleteOptions options, SecurityContext context) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                    if (so != null) {
                        try {
                            // Copied in the same order as the casts on the next line: servId,
                            // factSetId, keys, options, context.
                            Object[] copies = Util.copyObjects(new Object[]{servId, factSetId, keys, options, context}, _orb());
                            int result = ((FactManager) so.servant).deleteFacts((ServerID) copies[0], (FactSetID) copies[1], (MemberDimensionTypeIdSet[]) copies[2], (DeleteOptions) copies[3], (SecurityContext) copies[4]);
                            return result;
                        } catch (Throwable ex) {
                            throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                        } finally {
                            _servant_postinvoke(so);
                        }
                    }
                } else {
                    InputStream _in = null;
                    try {
                        // The operation name differs from the other overloads only by the mangled
                        // parameter types, and that difference is how the server tells them apart.
                        OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // Write order is servId, factSetId, keys, options, context, and the server
                        // reads them in that order.
                        _out.write_value(servId, class$com$sas$solutions$odcs$client$model$ServerID == null ? (class$com$sas$solutions$odcs$client$model$ServerID = class$("com.ralnoro.solutions.odcs.client.model.ServerID")) : class$com$sas$solutions$odcs$client$model$ServerID);
                        _out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")) : class$com$sas$solutions$odcs$client$model$FactSetID);
                        _out.write_value(cast_array(keys), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet);
                        _out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                        _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        int _result = _in.read_long();
                        return _result;
                    } catch (ApplicationException ex2) {
                        try {
                            _in = (org.omg.CORBA_2_3.portable.InputStream) ex2.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (SystemException ex3) {
                            throw Util.mapSystemException(ex3);
                        }
                    } catch (RemarshalException e) {
                        // retry the request
                    } catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    } finally {
                        _releaseReply(_in);
                    }
                }
            }
        } catch (Throwable x) {
            throw rethrow$(x);
        }
    }

    @Override // com.ralnoro.solutions.odcs.client.services.FactManager
    public void deleteFacts(ServerID servId, FactSetID[] factSets, DeleteOptions options, SecurityContext context) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                    if (so != null) {
                        try {
                            Object[] copies = Util.copyObjects(new Object[]{servId, factSets, options, context}, _orb());
                            ((FactManager) so.servant).deleteFacts((ServerID) copies[0], (FactSetID[]) copies[1], (DeleteOptions) copies[2], (SecurityContext) copies[3]);
                            return;
                        } catch (Throwable ex) {
                            throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                        } finally {
                            _servant_postinvoke(so);
                        }
                    }
                } else {
                    InputStream _in = null;
                    try {
                        // A reply is still requested even though nothing is returned, so that
                        // server errors reach this caller.
                        OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(servId, class$com$sas$solutions$odcs$client$model$ServerID == null ? (class$com$sas$solutions$odcs$client$model$ServerID = class$("com.ralnoro.solutions.odcs.client.model.ServerID")) : class$com$sas$solutions$odcs$client$model$ServerID);
                        _out.write_value(cast_array(factSets), array$Lcom$sas$solutions$odcs$client$model$FactSetID == null ? (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")) : array$Lcom$sas$solutions$odcs$client$model$FactSetID);
                        _out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                        _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                        // The reply holds no result, so _in stays null here and the finally block
                        // gets null unless an ApplicationException set it.
                        _invoke(_out);
                        return;
                    } catch (ApplicationException ex2) {
                        try {
                            _in = (org.omg.CORBA_2_3.portable.InputStream) ex2.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (SystemException ex3) {
                            throw Util.mapSystemException(ex3);
                        }
                    } catch (RemarshalException e) {
                        // retry the request
                    } catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    } finally {
                        _releaseReply(_in);
                    }
                }
            }
        } catch (Throwable x) {
            throw rethrow$(x);
        }
    }
}
