package com.ralnoro.solutions.odcs.client.services.ejb;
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

// Remote stub for the fact manager. Each call either marshals its arguments to the remote
// servant or, when the servant is local, runs it on copies of the arguments.
public class _FactManager_Stub extends Stub implements FactManager 
{
    // Class objects are looked up lazily on first use.
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;
    static Class class$com$sas$solutions$odcs$client$model$ServerID;
    static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;

    /**
     * Deletes facts in one fact set for the given member IDs, returning the servant's int result.
     * maxCriteria and limit go over the wire as IDL longs, which are 32 bits, so every Java int
     * passes unchanged.
     */
    public int deleteFacts(FactSetID factSetID, MemberID[] memberID, int maxCriteria, int limit, DeleteOptions deleteOptions, SecurityContext sctx) 
            throws RemoteException
    {
        try
        {
            while( true )
            {
                if( !Util.isLocal( this ) )
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // The operation name carries the full parameter signature because
                            // deleteFacts is overloaded; the remote side tells the three overloads
                            // apart only by this string. It must match the string given to
                            // _servant_preinvoke below.
                            OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(factSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null
                                    ? class$com$sas$solutions$odcs$client$model$FactSetID
                                    : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                            // cast_array(memberID) is what gets written, so its type must fit the
                            // array class passed with it. The array class name uses the JVM form
                            // "[L...;", which is what class$ needs to resolve an array type.
                            _out.write_value(cast_array(memberID), array$Lcom$sas$solutions$odcs$client$model$MemberID != null
                                    ? array$Lcom$sas$solutions$odcs$client$model$MemberID
                                    : (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                            _out.write_long(maxCriteria);
                            _out.write_long(limit);
                            _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null
                                    ? class$com$sas$solutions$odcs$client$DeleteOptions
                                    : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            _out.write_value(sctx, class$com$sas$svcs$authentication$client$SecurityContext != null
                                    ? class$com$sas$svcs$authentication$client$SecurityContext
                                    : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            // The reply stream is kept in _in so the finally block can release it,
                            // even though the result is read right away.
                            _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                            int $result = _in.read_long();
                            return $result;
                        }
                        catch(ApplicationException e)
                        {
                            // An application exception whose repository ID is not a declared
                            // exception of this method reaches the caller as UnexpectedException
                            // carrying that ID, because the interface declares only
                            // RemoteException.
                            _in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException e)
                        {
                            // RemarshalException means the request must be sent again, for example
                            // after a forward. Looping rebuilds the whole request from the
                            // original arguments, so nothing may be consumed or changed before
                            // this point.
                            continue;
                        }
                    }
                    catch(SystemException e)
                    {
                        // CORBA system exceptions are turned into the matching RemoteException
                        // subclass, so callers see only RMI exception types.
                        throw Util.mapSystemException(e);
                    }
                    finally
                    {
                        // This runs on every exit from the remote branch, including return,
                        // remarshal and exceptions. _in may still be null here when the request
                        // failed before any reply came back.
                        _releaseReply(_in);
                    }
                }
                else
                {
                    // The local servant lookup uses the same signature string as the remote
                    // request, with FactManager as the expected interface.
                    ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext",
                            class$com$sas$solutions$odcs$client$services$FactManager != null
                            ? class$com$sas$solutions$odcs$client$services$FactManager
                            : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if( _so == null )
                    {
                        // A null ServantObject means the servant cannot be used locally right now.
                        // The loop tries again, and Util.isLocal is checked afresh each time, so
                        // the call may go remote instead.
                        continue;
                    }
                    try
                    {
                        // Copying all object arguments in a single copyObjects call keeps shared
                        // references among them shared in the copies. The servant thus sees
                        // pass-by-value semantics, the same as over the wire. The int arguments
                        // need no copy.
                        Object[] copies = Util.copyObjects(new Object[]{factSetID, memberID, deleteOptions, sctx}, _orb());
                        FactSetID factSetIDCopy = (FactSetID) copies[0];
                        MemberID[] memberIDCopy = (MemberID[]) copies[1];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions) copies[2];
                        SecurityContext sctxCopy = (SecurityContext) copies[3];
                        // The servant gets only the copies, so changes it makes to the arguments
                        // never reach the caller's objects.
                        int $result = ((com.ralnoro.solutions.odcs.client.services.FactManager) _so.servant).deleteFacts(factSetIDCopy, memberIDCopy, maxCriteria, limit, deleteOptionsCopy, sctxCopy);
                        return $result;
                    }
                    catch(Throwable ex)
                    {
                        // The exception is copied before it is wrapped, so the caller cannot share
                        // state with an exception object held by the servant. The same by-value
                        // rule as for the arguments applies.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        // Every successful _servant_preinvoke must be paired with
                        // _servant_postinvoke, whether the call returns or throws.
                        _servant_postinvoke( _so);
                    }
                }
            }
        }
        catch(Throwable undeclared$)
        {
            // Whatever escapes the loop, including the RemoteException mapped above, goes through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload that deletes facts on a server for sets of member dimension type IDs and returns an
     * int result. The steps and retry rules are the same as in the first overload.
     */
    public int deleteFacts(ServerID serverID, FactSetID factSetID, MemberDimensionTypeIdSet[] memberSets, DeleteOptions deleteOptions, SecurityContext sctx) 
            throws RemoteException
    {
        try
        {
            while( true )
            {
                if( !Util.isLocal( this ) )
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // This signature string must stay identical to the one in
                            // _servant_preinvoke below. Any change to the parameter list changes
                            // both strings and the remote operation name.
                            OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(serverID, class$com$sas$solutions$odcs$client$model$ServerID != null
                                    ? class$com$sas$solutions$odcs$client$model$ServerID
                                    : (class$com$sas$solutions$odcs$client$model$ServerID = class$("com.ralnoro.solutions.odcs.client.model.ServerID")));
                            _out.write_value(factSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null
                                    ? class$com$sas$solutions$odcs$client$model$FactSetID
                                    : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                            // The array class goes over the wire with the value, so the receiver
                            // can rebuild the array with the right element type.
                            _out.write_value(cast_array(memberSets), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null
                                    ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet
                                    : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                            _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null
                                    ? class$com$sas$solutions$odcs$client$DeleteOptions
                                    : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            _out.write_value(sctx, class$com$sas$svcs$authentication$client$SecurityContext != null
                                    ? class$com$sas$svcs$authentication$client$SecurityContext
                                    : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                            int $result = _in.read_long();
                            return $result;
                        }
                        catch(ApplicationException e)
                        {
                            _in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException e)
                        {
                            continue;
                        }
                    }
                    catch(SystemException e)
                    {
                        throw Util.mapSystemException(e);
                    }
                    finally
                    {
                        _releaseReply(_in);
                    }
                }
                else
                {
                    ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext",
                            class$com$sas$solutions$odcs$client$services$FactManager != null
                            ? class$com$sas$solutions$odcs$client$services$FactManager
                            : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if( _so == null )
                    {
                        continue;
                    }
                    try
                    {
                        // Five object arguments are copied together. Their indexes in copies must
                        // follow the order of this array literal.
                        Object[] copies = Util.copyObjects(new Object[]{serverID, factSetID, memberSets, deleteOptions, sctx}, _orb());
                        ServerID serverIDCopy = (ServerID) copies[0];
                        FactSetID factSetIDCopy = (FactSetID) copies[1];
                        MemberDimensionTypeIdSet[] memberSetsCopy = (MemberDimensionTypeIdSet[]) copies[2];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions) copies[3];
                        SecurityContext sctxCopy = (SecurityContext) copies[4];
                        int $result = ((com.ralnoro.solutions.odcs.client.services.FactManager) _so.servant).deleteFacts(serverIDCopy, factSetIDCopy, memberSetsCopy, deleteOptionsCopy, sctxCopy);
                        return $result;
                    }
                    catch(Throwable ex)
                    {
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        _servant_postinvoke( _so);
                    }
                }
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload that deletes several fact sets on one server and returns nothing. The remote branch
     * still has to wait for the reply, because the request asks for a response.
     */
    public void deleteFacts(ServerID serverID, FactSetID[] factSetID, DeleteOptions deleteOptions, SecurityContext sctx) 
            throws RemoteException
    {
        try
        {
            while( true )
            {
                if( !Util.isLocal( this ) )
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // The second argument true asks for a reply, so errors raised on the
                            // server reach the caller even though the method is void.
                            OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(serverID, class$com$sas$solutions$odcs$client$model$ServerID != null
                                    ? class$com$sas$solutions$odcs$client$model$ServerID
                                    : (class$com$sas$solutions$odcs$client$model$ServerID = class$("com.ralnoro.solutions.odcs.client.model.ServerID")));
                            _out.write_value(cast_array(factSetID), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null
                                    ? array$Lcom$sas$solutions$odcs$client$model$FactSetID
                                    : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                            _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null
                                    ? class$com$sas$solutions$odcs$client$DeleteOptions
                                    : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            _out.write_value(sctx, class$com$sas$svcs$authentication$client$SecurityContext != null
                                    ? class$com$sas$svcs$authentication$client$SecurityContext
                                    : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            // No result is read from the reply. The reply is still released in the
                            // finally block, though here _in stays null unless an
                            // ApplicationException was caught.
                            _invoke(_out);
                            return;
                        }
                        catch(ApplicationException e)
                        {
                            _in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException e)
                        {
                            continue;
                        }
                    }
                    catch(SystemException e)
                    {
                        throw Util.mapSystemException(e);
                    }
                    finally
                    {
                        _releaseReply(_in);
                    }
                }
                else
                {
                    ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext",
                            class$com$sas$solutions$odcs$client$services$FactManager != null
                            ? class$com$sas$solutions$odcs$client$services$FactManager
                            : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if( _so == null )
                    {
                        continue;
                    }
                    try
                    {
                        // The FactSetID array is copied as a single object, so the servant gets
                        // its own array and cannot change the caller's elements.
                        Object[] copies = Util.copyObjects(new Object[]{serverID, factSetID, deleteOptions, sctx}, _orb());
                        ServerID serverIDCopy = (ServerID) copies[0];
                        FactSetID[] factSetIDCopy = (FactSetID[]) copies[1];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions) copies[2];
                        SecurityContext sctxCopy = (SecurityContext) copies[3];
                        ((com.ralnoro.solutions.odcs.client.services.FactManager) _so.servant).deleteFacts(serverIDCopy, factSetIDCopy, deleteOptionsCopy, sctxCopy);
                        return;
                    }
                    catch(Throwable ex)
                    {
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    }
                    finally
                    {
                        _servant_postinvoke( _so);
                    }
                }
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

}
