/*
 * Serves the remote write-back bean to IIOP clients: the ORB hands each incoming request to
 * _invoke, which picks a private handler by operation name. Each handler reads the arguments from
 * the request stream in the order the caller wrote them, calls the matching method on the target
 * set through setTarget, and writes the result, or nothing for void methods, into a reply made by
 * the ResponseHandler. The EJB operations (home, handle, primary key, isIdentical, remove) go to
 * the target viewed as an EJSWrapper. Static Class fields cache the value types used for
 * unmarshalling, and the orb field follows the delegate that connect and deactivate attach and
 * drop.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.Remote;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Server-side tie. It is both the CORBA object the ORB sees (via ObjectImpl) and the Tie that
 * forwards to a separate Remote target, so setTarget must run before any request is dispatched.
 */
public class _EJSRemoteStatelessFMWriteback_5e891582_Tie extends ObjectImpl implements Tie {

    /**
     * Receives every business call. It is null until setTarget runs. A request arriving before
     * that fails inside a handler, and _invoke reports the failure as UnknownException.
     */
    private EJSRemoteStatelessFMWriteback_5e891582 target = null;
    /**
     * Non-null exactly while a delegate is attached. deactivate uses it to decide whether there is
     * anything to disconnect.
     */
    private ORB orb = null;
    /**
     * Repository IDs this object claims to support, returned by _ids. The ORB uses them for type
     * checks such as is_a and narrowing. Order and spelling must match what clients expect.
     */
    private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.FMWriteback:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

    public _EJSRemoteStatelessFMWriteback_5e891582_Tie() {
    }

    /**
     * Takes no arguments. It writes the home as a remote object reference, so the client receives
     * a stub rather than a copy.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh) throws Throwable {
        EJBHome result = ((EJSWrapper)target).getEJBHome();
        OutputStream out = (OutputStream)rh.createReply();
        Util.writeRemoteObject(out,result);
        return out;
    }

    /**
     * Uses writeAbstractObject because Handle is an abstract interface type. The value may go out
     * as either an object reference or a serialized value, whichever the runtime type supports.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler rh) throws Throwable {
        Handle result = ((EJSWrapper)target).getHandle();
        OutputStream out = (OutputStream)rh.createReply();
        Util.writeAbstractObject(out,result);
        return out;
    }

    /**
     * The primary key can be of any type, so it is written as a CORBA any, which carries its own
     * type code for the client to decode.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh) throws Throwable {
        java.lang.Object result = ((EJSWrapper)target).getPrimaryKey();
        OutputStream out = (OutputStream)rh.createReply();
        Util.writeAny(out,result);
        return out;
    }

    /**
     * Called by the ORB for type queries. It returns the shared static array itself, not a copy.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Dispatches one request by its operation name. Overloaded Java methods arrive under mangled
     * names that append the parameter types. For example, the two executeWriteback forms differ in
     * length (150 vs 206), so each lands in its own case. A name that matches nothing falls out of
     * the switch to BAD_OPERATION.
     */
    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler rh) throws SystemException {
        try {
        InputStream in = (InputStream)_in;
        // Switching on name length first narrows each request to a few string comparisons. For
        // example, "setToken" has 8 characters, so only case 8 is tested.
        switch (method.length()) 
        {
        
            case 6:
                if (method.equals("remove")) 
                {
                    return remove(in,rh);
                }
                break;
            case 8:
                if (method.equals("setToken")) 
                {
                    return setToken(in,rh);
                }
                break;
            // Four operation names share length 11, so they are compared one after another until
            // one matches.
            case 11:
                if (method.equals("_get_handle")) 
                {
                    return _get_handle(in,rh);
                }
                if (method.equals("isIdentical")) 
                {
                    return isIdentical(in,rh);
                }
                if (method.equals("removeToken")) 
                {
                    return removeToken(in,rh);
                }
                if (method.equals("clearTokens")) 
                {
                    return clearTokens(in,rh);
                }
                break;
            case 12:
                if (method.equals("isTokenValid")) 
                {
                    return isTokenValid(in,rh);
                }
                if (method.equals("_get_EJBHome")) 
                {
                    return _get_EJBHome(in,rh);
                }
                break;
            case 15:
                if (method.equals("_get_primaryKey")) 
                {
                    return _get_primaryKey(in,rh);
                }
                break;
            case 21:
                if (method.equals("executeChildWriteback")) 
                {
                    return executeChildWriteback(in,rh);
                }
                break;
            case 26:
                if (method.equals("executeBatchChildWriteback")) 
                {
                    return executeBatchChildWriteback(in,rh);
                }
                break;
            // Both executeFormulas overloads are dispatched by their full mangled names: the array
            // form here, the seven-argument form under case 291.
            case 143:
                if (method.equals("executeFormulas__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_VCubeFormulasDTO__com_ralnoro_svcs_authentication_client_SecurityContext")) 
                {
                    return executeFormulas__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_VCubeFormulasDTO__com_ralnoro_svcs_authentication_client_SecurityContext(in,rh);
                }
                break;
            case 150:
                if (method.equals("executeWriteback__CORBA_WStringValue__long__com_ralnoro_solutions_odcs_client_query_WritebackDTO__long__com_ralnoro_svcs_authentication_client_SecurityContext")) 
                {
                    return executeWriteback__CORBA_WStringValue__long__com_ralnoro_solutions_odcs_client_query_WritebackDTO__long__com_ralnoro_svcs_authentication_client_SecurityContext(in,rh);
                }
                break;
            case 177:
                if (method.equals("executeBatchWriteback__CORBA_WStringValue__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__com_ralnoro_svcs_authentication_client_SecurityContext")) 
                {
                    return executeBatchWriteback__CORBA_WStringValue__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__com_ralnoro_svcs_authentication_client_SecurityContext(in,rh);
                }
                break;
            case 186:
                if (method.equals("executeBatchWriteback__CORBA_WStringValue__long__boolean__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__com_ralnoro_svcs_authentication_client_SecurityContext")) 
                {
                    return executeBatchWriteback__CORBA_WStringValue__long__boolean__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__com_ralnoro_svcs_authentication_client_SecurityContext(in,rh);
                }
                break;
            case 206:
                if (method.equals("executeWriteback__CORBA_WStringValue__long__com_ralnoro_solutions_odcs_client_query_WritebackDTO__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq2_long__com_ralnoro_svcs_authentication_client_SecurityContext")) 
                {
                    return executeWriteback__CORBA_WStringValue__long__com_ralnoro_solutions_odcs_client_query_WritebackDTO__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq2_long__com_ralnoro_svcs_authentication_client_SecurityContext(in,rh);
                }
                break;
            case 233:
                if (method.equals("executeBatchWriteback__CORBA_WStringValue__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq2_long__com_ralnoro_svcs_authentication_client_SecurityContext")) 
                {
                    return executeBatchWriteback__CORBA_WStringValue__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq2_long__com_ralnoro_svcs_authentication_client_SecurityContext(in,rh);
                }
                break;
            case 242:
                if (method.equals("executeBatchWriteback__CORBA_WStringValue__long__boolean__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq2_long__com_ralnoro_svcs_authentication_client_SecurityContext")) 
                {
                    return executeBatchWriteback__CORBA_WStringValue__long__boolean__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq2_long__com_ralnoro_svcs_authentication_client_SecurityContext(in,rh);
                }
                break;
            case 291:
                if (method.equals("executeFormulas__com_ralnoro_solutions_odcs_client_model_VCubeID__java_util_Map__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_FactSetID__long__com_ralnoro_solutions_odcs_client_FormulaPersistFactsOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) 
                {
                    return executeFormulas__com_ralnoro_solutions_odcs_client_model_VCubeID__java_util_Map__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_FactSetID__long__com_ralnoro_solutions_odcs_client_FormulaPersistFactsOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in,rh);
                }
                break;
            default:
                break;
        }
        } catch (SystemException ex) {
                // CORBA system exceptions, such as marshalling errors, are passed through
                // unchanged so the client sees the original exception.
                throw ex;
            } catch (Throwable ex) {
                // Any other failure, including runtime exceptions from the target and errors from
                // loadClass, is wrapped so the ORB can send it as a system exception.
                throw new UnknownException(ex);
            }
            // Reached only when no case returned, meaning the operation name is unknown to this
            // object.
            throw new BAD_OPERATION();
    }

    /**
     * Keeps orb in step with the delegate. Passing null, as deactivate does, clears orb so that a
     * second deactivate does nothing.
     */
    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        if (delegate != null) orb = _orb();
        else orb = null;
    }

    /**
     * The CORBA_2_3 write_value call takes a Serializable, so the int[] result is passed as one.
     * Java arrays implement Serializable, so the cast succeeds.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Reads the token id and then the security context, and returns an empty reply. For a void
     * method, an empty reply tells the client the call completed normally.
     */
    private OutputStream clearTokens(InputStream in, ResponseHandler rh) throws Throwable {
        // Each read fetches its value class from a static cache and fills the cache on first use
        // through loadClass. Later calls from any instance reuse the same Class.
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        target.clearTokens(tokenId,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        return out;
    }

    /**
     * Detaches this object from the ORB only if it is connected. Clearing the delegate afterwards
     * resets orb to null.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    /**
     * Returns the target's int[] result as a CORBA value. A null array or any length can be
     * written.
     */
    private OutputStream executeBatchChildWriteback(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        // An IDL long is 32 bits, which matches the Java int it is read into.
        int methodId = in.read_long();
        ChildWritebackDTO writebacks[] = (ChildWritebackDTO[])in.read_value( ChildWritebackDTOArrayValueClass != null ? ChildWritebackDTOArrayValueClass : (ChildWritebackDTOArrayValueClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;")));
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        int _result[] = target.executeBatchChildWriteback(tokenId,methodId,writebacks,securityContext);
        // The reply is cast to the CORBA_2_3 stream type because write_value with a Class argument
        // exists only there.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        out.write_value(cast_array(_result), intArrayValueClass != null ? intArrayValueClass : (intArrayValueClass = loadClass("[I")));
        return out;
    }

    /**
     * Variant carrying the promptIfDataChanged flag, read as an IDL boolean between methodId and
     * the writeback array. The remaining argument order matches the flagless form.
     */
    private OutputStream executeBatchWriteback__CORBA_WStringValue__long__boolean__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        int methodId = in.read_long();
        boolean promptIfDataChanged = in.read_boolean();
        WritebackDTO writebacks[] = (WritebackDTO[])in.read_value( WritebackDTOArrayValueClass != null ? WritebackDTOArrayValueClass : (WritebackDTOArrayValueClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")));
        // The trackpoint comes after the array on the wire, so it must be read after it. Swapping
        // these reads would misalign every later field.
        int trackpoint = in.read_long();
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        int _result = (int)target.executeBatchWriteback(tokenId,methodId,promptIfDataChanged,writebacks,trackpoint,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        out.write_long(_result);
        return out;
    }

    /**
     * Adds caret row and column arrays to the flagged batch form. They are read after trackpoint
     * and before the security context.
     */
    private OutputStream executeBatchWriteback__CORBA_WStringValue__long__boolean__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq2_long__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        int methodId = in.read_long();
        boolean promptIfDataChanged = in.read_boolean();
        WritebackDTO writebacks[] = (WritebackDTO[])in.read_value( WritebackDTOArrayValueClass != null ? WritebackDTOArrayValueClass : (WritebackDTOArrayValueClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")));
        int trackpoint = in.read_long();
        // The row array is read as a one-dimensional int[] value and the column array as a
        // two-dimensional int[][]. Each uses its own cached Class, and the 2D cache is shared with
        // the single-write variants.
        int caretRow[] = (int[])in.read_value(intArrayValueClass != null ? intArrayValueClass : (intArrayValueClass = loadClass("[I")));
        int caretCol[][] = (int[][])in.read_value(intArray2DValueClass  != null ? intArray2DValueClass : (intArray2DValueClass = loadClass("[[I")));
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        int _result = (int)target.executeBatchWriteback(tokenId,methodId,promptIfDataChanged,writebacks,trackpoint,caretRow,caretCol,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        out.write_long(_result);
        return out;
    }

    /**
     * Simplest batch form: token id, method id, writeback array, trackpoint and security context.
     * The target returns an int, which is written back as an IDL long.
     */
    private OutputStream executeBatchWriteback__CORBA_WStringValue__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        int methodId = in.read_long();
        WritebackDTO writebacks[] = (WritebackDTO[])in.read_value( WritebackDTOArrayValueClass != null ? WritebackDTOArrayValueClass : (WritebackDTOArrayValueClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")));
        int trackpoint = in.read_long();
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        int _result = (int)target.executeBatchWriteback(tokenId,methodId,writebacks,trackpoint,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        out.write_long(_result);
        return out;
    }

    /**
     * Batch form with caret arrays but without the prompt flag. Its mangled name differs from the
     * flagged version only by the missing boolean segment (lengths 233 vs 242).
     */
    private OutputStream executeBatchWriteback__CORBA_WStringValue__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_WritebackDTO__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq2_long__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        int methodId = in.read_long();
        WritebackDTO writebacks[] = (WritebackDTO[])in.read_value( WritebackDTOArrayValueClass != null ? WritebackDTOArrayValueClass : (WritebackDTOArrayValueClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")));
        int trackpoint = in.read_long();
        int caretRow[] = (int[])in.read_value(intArrayValueClass != null ? intArrayValueClass : (intArrayValueClass = loadClass("[I")));
        int caretCol[][] = (int[][])in.read_value(intArray2DValueClass  != null ? intArray2DValueClass : (intArray2DValueClass = loadClass("[[I")));
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        int _result = (int)target.executeBatchWriteback(tokenId,methodId,writebacks,trackpoint,caretRow,caretCol,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        out.write_long(_result);
        return out;
    }

    /**
     * Reads seventeen positional arguments plus the security context, in the order they are passed
     * on to the target. Each read must stay paired with the writer's field type and position,
     * since the stream carries no names.
     */
    private OutputStream executeChildWriteback(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        int methodId = in.read_long();
        int ambCtxId = in.read_long();
        int rowAmb = in.read_long();
        int colAmb = in.read_long();
        // Scroll positions are IDL doubles, 8 bytes each. They sit between the 4-byte longs, so
        // the read types must match exactly.
        double rowScrollPos = in.read_double();
        double colScrollPos = in.read_double();
        int tuna = in.read_long();
        int tabId = in.read_long();
        int userRef = in.read_long();
        int keepLockRef = in.read_long();
        int caretRow = in.read_long();
        // Four int arrays are read as values through the same cached int[] class.
        // numSelectedValues arrives as a plain long between the third and fourth arrays.
        int def[] = (int[])in.read_value(intArrayValueClass != null ? intArrayValueClass : (intArrayValueClass = loadClass("[I")));
        int selectedVals[] = (int[])in.read_value(intArrayValueClass != null ? intArrayValueClass : (intArrayValueClass = loadClass("[I")));
        int defPk[] = (int[])in.read_value(intArrayValueClass != null ? intArrayValueClass : (intArrayValueClass = loadClass("[I")));
        int numSelectedValues = in.read_long();
        int selectedValsPk[] = (int[])in.read_value(intArrayValueClass != null ? intArrayValueClass : (intArrayValueClass = loadClass("[I")));
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        int _result = (int)target.executeChildWriteback(tokenId,methodId,ambCtxId,rowAmb,colAmb,rowScrollPos,colScrollPos,tuna,tabId,userRef,keepLockRef,caretRow,def,selectedVals,defPk,numSelectedValues,selectedValsPk,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        out.write_long(_result);
        return out;
    }

    /**
     * The filter is read as a java.util.Map value. The numRecords count arrives as a long between
     * the fact set id and the options object.
     */
    private OutputStream executeFormulas__com_ralnoro_solutions_odcs_client_model_VCubeID__java_util_Map__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_FactSetID__long__com_ralnoro_solutions_odcs_client_FormulaPersistFactsOptions__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh) throws Throwable {
        VCubeID vCubeID = (VCubeID)in.read_value( vCubeIDValueClass != null ? vCubeIDValueClass : (vCubeIDValueClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        Map filter = (Map)in.read_value( mapValueClass != null ? mapValueClass : (mapValueClass = loadClass("java.util.Map")));
        DimensionTypeID dimensionID = (DimensionTypeID)in.read_value( dimensionTypeIDValueClass != null ? dimensionTypeIDValueClass : (dimensionTypeIDValueClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
        FactSetID factSetID = (FactSetID)in.read_value( factSetIDValueClass != null ? factSetIDValueClass : (factSetIDValueClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        int numRecords = in.read_long();
        FormulaPersistFactsOptions options = (FormulaPersistFactsOptions)in.read_value( formulaPersistFactsOptionsValueClass != null ? formulaPersistFactsOptionsValueClass : (formulaPersistFactsOptionsValueClass = loadClass("com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions")));
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        int _result = (int)target.executeFormulas(vCubeID,filter,dimensionID,factSetID,numRecords,options,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        out.write_long(_result);
        return out;
    }

    /**
     * Takes an array of formula DTOs plus the security context. It returns an empty reply because
     * the target method returns nothing.
     */
    private OutputStream executeFormulas__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_VCubeFormulasDTO__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh) throws Throwable {
        VCubeFormulasDTO vWBFormulas[] = (VCubeFormulasDTO[])in.read_value( VCubeFormulasDTOArrayValueClass != null ? VCubeFormulasDTOArrayValueClass : (VCubeFormulasDTOArrayValueClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;")));
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        target.executeFormulas(vWBFormulas,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        return out;
    }

    /**
     * Single-writeback form. One WritebackDTO is read through its own cached class, not the array
     * class used by the batch forms.
     */
    private OutputStream executeWriteback__CORBA_WStringValue__long__com_ralnoro_solutions_odcs_client_query_WritebackDTO__long__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        int methodId = in.read_long();
        WritebackDTO wb = (WritebackDTO)in.read_value( writebackDTOValueClass != null ? writebackDTOValueClass : (writebackDTOValueClass = loadClass("com.ralnoro.solutions.odcs.client.query.WritebackDTO")));
        int trackpoint = in.read_long();
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        int _result = (int)target.executeWriteback(tokenId,methodId,wb,trackpoint,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        out.write_long(_result);
        return out;
    }

    /**
     * Single-writeback form with caret arrays. It reads the same fields as the simple form, with
     * the row and column arrays placed before the security context.
     */
    private OutputStream executeWriteback__CORBA_WStringValue__long__com_ralnoro_solutions_odcs_client_query_WritebackDTO__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq2_long__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        int methodId = in.read_long();
        WritebackDTO wb = (WritebackDTO)in.read_value( writebackDTOValueClass != null ? writebackDTOValueClass : (writebackDTOValueClass = loadClass("com.ralnoro.solutions.odcs.client.query.WritebackDTO")));
        int trackpoint = in.read_long();
        int caretRow[] = (int[])in.read_value(intArrayValueClass != null ? intArrayValueClass : (intArrayValueClass = loadClass("[I")));
        int caretCol[][] = (int[][])in.read_value(intArray2DValueClass  != null ? intArray2DValueClass : (intArray2DValueClass = loadClass("[[I")));
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        int _result = (int)target.executeWriteback(tokenId,methodId,wb,trackpoint,caretRow,caretCol,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        out.write_long(_result);
        return out;
    }

    /**
     * Returns the object set by setTarget, or null if none was set.
     */
    public Remote getTarget() {
        return target;
    }

    /**
     * Reads an object reference, narrowed to EJBObject, and asks the target whether it names the
     * same bean. The answer is written back as an IDL boolean.
     */
    private OutputStream isIdentical(InputStream in, ResponseHandler rh) throws Throwable {
        EJBObject obj = (EJBObject)in.read_Object( ejbObjectValueClass != null ? ejbObjectValueClass : (ejbObjectValueClass = loadClass("javax.ejb.EJBObject")));
        boolean _result = (boolean)((EJSWrapper)target).isIdentical(obj);
        OutputStream out = (OutputStream)rh.createReply();
        out.write_boolean(_result);
        return out;
    }

    /**
     * Reads the token id, method id and security context in the same order as setToken and
     * removeToken, and replies with the target's boolean answer.
     */
    private OutputStream isTokenValid(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        int methodId = in.read_long();
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        boolean _result = (boolean)target.isTokenValid(tokenId,methodId,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        out.write_boolean(_result);
        return out;
    }

    public ORB orb()
       {
          // Returns the ORB of the current delegate via ObjectImpl._orb.
          return _orb();
       }

        /**
         * Registers this object with the given ORB. The ORB attaches a delegate through
         * _set_delegate, which is also where the orb field gets set.
         */
        public void orb(ORB orb)
                {
                        orb.connect(this);
                }
        /**
         * RemoveException is a checked exception declared by the remote interface, so it goes back
         * as a user exception reply rather than through _invoke's wrapping. The reply carries the
         * repository id string followed by the exception as a value. Any other exception from
         * remove propagates to _invoke.
         */
        private OutputStream remove(InputStream in, ResponseHandler rh) throws Throwable {
        try {
            ((EJSWrapper)target).remove();
        } catch (RemoveException ex) {
            // The client reads this id first to choose which exception to unmarshal, so it must
            // match the id the client side expects.
            String _id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex, removeExceptionValueClass != null ? removeExceptionValueClass : (removeExceptionValueClass = loadClass("javax.ejb.RemoveException")));
            return out;
        }
        OutputStream out = (OutputStream)rh.createReply();
        return out;
    }

    /**
     * Reads a token id, method id and security context, calls the target, and sends an empty
     * reply.
     */
    private OutputStream removeToken(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        int methodId = in.read_long();
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        target.removeToken(tokenId,methodId,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        return out;
    }

    /**
     * The cast means any object that is not this specific wrapper type fails here with
     * ClassCastException, so no wrong target is ever stored.
     */
    public void setTarget(Remote obj)  
    {
        this.target = (EJSRemoteStatelessFMWriteback_5e891582)obj;
    }

    /**
     * Same argument layout as removeToken. The target records the token, and an empty reply
     * confirms the call.
     */
    private OutputStream setToken(InputStream in, ResponseHandler rh) throws Throwable {
        String tokenId = (String)in.read_value( stringValueClass != null ? stringValueClass : (stringValueClass = loadClass("java.lang.String")));
        int methodId = in.read_long();
        SecurityContext securityContext = (SecurityContext)in.read_value( securityContextValueClass != null ? securityContextValueClass : (securityContextValueClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        target.setToken(tokenId,methodId,securityContext);
        OutputStream out = (OutputStream)rh.createReply();
        return out;
    }

    /**
     * Returns this object as its own CORBA object, since the tie and the ORB-facing servant are
     * the same instance.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

        /**
         * Class caches shared by all instances. Each starts null and is set by the first handler
         * that needs it. A concurrent first use only repeats the same lookup.
         */
        static Class removeExceptionValueClass;
        static Class ejbObjectValueClass;
static Class stringValueClass;
static Class securityContextValueClass;
static Class vCubeIDValueClass;
static Class mapValueClass;
static Class dimensionTypeIDValueClass;
static Class factSetIDValueClass;
static Class formulaPersistFactsOptionsValueClass;
static Class VCubeFormulasDTOArrayValueClass;
static Class WritebackDTOArrayValueClass;
static Class intArrayValueClass;
static Class intArray2DValueClass;
static Class writebackDTOValueClass;
static Class ChildWritebackDTOArrayValueClass;

    /**
     * Resolves a class by name with Class.forName. ClassNotFoundException becomes
     * NoClassDefFoundError, an unchecked error. During a request, _invoke catches it as a
     * Throwable and reports it as UnknownException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
