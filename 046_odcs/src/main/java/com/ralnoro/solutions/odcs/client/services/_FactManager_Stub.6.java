package com.ralnoro.solutions.odcs.client.services;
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
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for FactManager: each call either marshals its arguments to a remote
 * servant over IIOP or, when the servant shares this ORB, calls it directly on copies of the
 * arguments.
 */
public class _FactManager_Stub extends Stub implements FactManager
{

    /**
     * Lazily filled Class caches for write_value and _servant_preinvoke; a null field means the
     * class has not been looked up yet, so a racing thread at worst repeats the lookup.
     */
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;
    static Class class$com$sas$solutions$odcs$client$model$VCubeID;
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;
    static Class class$java$util$Map;

    public int deleteFacts(VCubeID vcubeId, FactSetID factSetId, MemberDimensionTypeIdSet memberDimensionTypeIdSet[], DeleteOptions deleteOptions, SecurityContext sessionId)
        throws RemoteException
    {
        // The loop exists only for retries: a RemarshalException on the remote path or a null
        // ServantObject on the local path restarts the call from the top, so isLocal is checked
        // again each time.
        for(;;)
        {
            // isLocal decides per attempt between the remote path and the colocated path; both
            // must produce the same result for the caller.
            if(!Util.isLocal(this))
            {
                InputStream in = null;
                try
                {
                    // The operation name has to match the mangled IDL name on the skeleton
                    // exactly, including the overload suffix that tells the three deleteFacts
                    // methods apart; the true flag asks for a reply.
                    OutputStream _out = (OutputStream)_request("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // Arguments are written in declaration order, and the skeleton reads them back
                    // in that same order, so reordering these writes corrupts the call.
                    _out.write_value(vcubeId, class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                    _out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                    // cast_array supplies the array in the form write_value takes; its declared
                    // type is the array class, so it is sent as a boxed value sequence.
                    _out.write_value(cast_array(memberDimensionTypeIdSet), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                    _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    _out.write_value(sessionId, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The int result travels as an IDL long, which is 32 bits, so it maps to a
                    // Java int with no loss.
                    int $result = in.read_long();
                    return $result;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    // An ApplicationException here carries only the repository id of a user
                    // exception; this operation declares no user exceptions beyond
                    // RemoteException, so any id is reported as UnexpectedException.
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    // RemarshalException means the ORB wants the request sent again, often after a
                    // location forward; the stream from _request is dropped and a fresh one is
                    // built on the next pass.
                    continue;
                }
                catch(SystemException ex)
                {
                    // CORBA system exceptions are turned into the matching RemoteException
                    // subclass so callers see only the RMI exception model.
                    throw Util.mapSystemException(ex);
                }
                finally
                {
                    // Releases the reply stream on every exit path; in is still null when the
                    // request failed before a reply arrived.
                    _releaseReply(in);
                }
            }
            // Asks the ORB for the colocated servant; the expected type must be the FactManager
            // interface for the cast further down to hold.
            ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
            // A null result means the servant cannot be used locally right now, so the loop
            // retries, which may take the remote path.
            if(_so == null)
                continue;
            try
            {
                // The arguments are copied in one call so that objects shared between arguments
                // stay shared in the copies, and so the servant cannot change the caller's
                // objects; this keeps pass-by-value semantics the same as a remote call.
                Object copies[] = Util.copyObjects(new Object[] {
                    vcubeId, factSetId, memberDimensionTypeIdSet, deleteOptions, sessionId
                }, _orb());
                VCubeID vcubeId2 = (VCubeID)copies[0];
                FactSetID factSetId2 = (FactSetID)copies[1];
                MemberDimensionTypeIdSet memberDimensionTypeIdSet2[] = (MemberDimensionTypeIdSet[])copies[2];
                DeleteOptions deleteOptions2 = (DeleteOptions)copies[3];
                SecurityContext sc2 = (SecurityContext)copies[4];
                // The servant is called with the copies only; the int result is a primitive and
                // needs no copy.
                int $result = ((FactManager)_so.servant).deleteFacts(vcubeId2, factSetId2, memberDimensionTypeIdSet2, deleteOptions2, sc2);
                return $result;
            }
            catch(Throwable ex)
            {
                // The thrown exception is copied too, so the caller gets it by value as it would
                // from a remote call; wrapException then turns it into a RemoteException or
                // rethrows an unchecked one.
                Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex2);
            }
            finally
            {
                // Must run after every local invocation, including failed ones, to balance
                // _servant_preinvoke.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Overload that deletes several fact sets in one cube; it returns nothing, so the reply stream
     * is never read.
     */
    public void deleteFacts(VCubeID vcubeId, FactSetID factSetId[], DeleteOptions deleteOptions, SecurityContext sessionId)
        throws RemoteException
    {
        for(;;)
        {
            if(!Util.isLocal(this))
            {
                InputStream in = null;
                try
                {
                    OutputStream _out = (OutputStream)_request("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    _out.write_value(vcubeId, class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                    _out.write_value(cast_array(factSetId), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                    _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    _out.write_value(sessionId, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // The reply carries no value; _invoke still waits for it because the request
                    // was made with a reply expected.
                    _invoke(_out);
                    return;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
            if(_so == null)
                continue;
            try
            {
                Object copies[] = Util.copyObjects(new Object[] {
                    vcubeId, factSetId, deleteOptions, sessionId
                }, _orb());
                VCubeID vcubeId2 = (VCubeID)copies[0];
                FactSetID factSetId2[] = (FactSetID[])copies[1];
                DeleteOptions deleteOptions2 = (DeleteOptions)copies[2];
                SecurityContext sc2 = (SecurityContext)copies[3];
                ((FactManager)_so.servant).deleteFacts(vcubeId2, factSetId2, deleteOptions2, sc2);
                return;
            }
            catch(Throwable ex)
            {
                Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex2);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Overload keyed by a map; it follows the same remote, retry and local paths as the other
     * overloads.
     */
    public void deleteFacts(Map sectionIdMap, DeleteOptions deleteOptions, SecurityContext sessionId)
        throws RemoteException
    {
        for(;;)
        {
            if(!Util.isLocal(this))
            {
                InputStream in = null;
                try
                {
                    OutputStream _out = (OutputStream)_request("deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // The Map is cast to Serializable for write_value, so a map implementation
                    // that is not Serializable fails here with a ClassCastException before
                    // anything is sent.
                    _out.write_value((Serializable)sectionIdMap, class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")));
                    _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    _out.write_value(sessionId, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _invoke(_out);
                    return;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            ServantObject _so = _servant_preinvoke("deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
            if(_so == null)
                continue;
            try
            {
                // The map is deep-copied with the other arguments, so the servant sees only the
                // copy and never the caller's map.
                Object copies[] = Util.copyObjects(new Object[] {
                    sectionIdMap, deleteOptions, sessionId
                }, _orb());
                Map sectionIdMap2 = (Map)copies[0];
                DeleteOptions deleteOptions2 = (DeleteOptions)copies[1];
                SecurityContext sc2 = (SecurityContext)copies[2];
                ((FactManager)_so.servant).deleteFacts(sectionIdMap2, deleteOptions2, sc2);
                return;
            }
            catch(Throwable ex)
            {
                Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex2);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }
}
