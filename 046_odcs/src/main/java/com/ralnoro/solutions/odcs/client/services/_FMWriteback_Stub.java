/*
 * Client-side RMI-IIOP stub for the FMWriteback remote interface. Each method either calls a
 * servant in the same ORB directly or marshals its arguments into a CORBA request and reads the
 * reply. On the local path, object arguments are copied with Util.copyObjects before the servant
 * sees them, and thrown exceptions are copied and wrapped, which keeps pass-by-value behaviour. On
 * the remote path, arguments are written in parameter order under an operation name, the reply is
 * read, and CORBA failures are mapped to RemoteException. The static Class fields form a lazily
 * filled cache shared by every method and filled through loadClass.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends javax.rmi.CORBA.Stub, whose ORB delegate supplies _request, _invoke, _releaseReply, _orb
 * and the servant pre/post-invoke hooks used below.
 */
public class _FMWriteback_Stub extends Stub implements FMWriteback {

    /**
     * Repository ID list naming the one remote interface this stub implements; the ORB reads it
     * through _ids to check the object's type.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.FMWriteback:0000000000000000"
    };

    /**
     * Returns the shared static array itself rather than a copy.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Narrows an argument to Serializable so the write_value(Serializable, Class) overload is
     * chosen; Java arrays always implement Serializable, so the cast succeeds for any array, and a
     * null passes through unchanged.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Returns the int array produced by the servant; on the local path that array is copied again,
     * so the caller and servant never share it.
     */
    @Override
    public int[] executeBatchChildWriteback(ChildWritebackDTO[] dtos, SecurityContext context) throws RemoteException {
        // True when the target servant lives in this ORB, letting the call skip marshalling
        // entirely.
        if (Util.isLocal(this)) {
            // Asks the ORB for the servant; every non-null result must be matched by
            // _servant_postinvoke, which the finally block below does.
            ServantObject so = _servant_preinvoke("executeBatchChildWriteback", com.ralnoro.solutions.odcs.client.services.FMWriteback.class);
            // A null means the servant can't be used in-process right now; the method starts over,
            // which re-checks isLocal and may take the remote path instead.
            if (so == null) {
                return executeBatchChildWriteback(dtos, context);
            }
            try {
                // Copies both objects in one call, so objects shared between the arguments stay
                // shared in the copies, and servant changes to the copies can't reach the caller's
                // array or context.
                Object params[] = Util.copyObjects(new java.lang.Object[]{dtos, context}, _orb());
                ChildWritebackDTO[] aDtos = (ChildWritebackDTO[]) params[0];
                SecurityContext aContext = (SecurityContext) params[1];
                return (int[]) Util.copyObject(((com.ralnoro.solutions.odcs.client.services.FMWriteback) so.servant).executeBatchChildWriteback(aDtos, aContext), _orb());
            } catch (Throwable th) {
                // The thrown object is copied too, so the caller holds no reference into the
                // servant's state, then wrapped into the form a remote caller would receive.
                Throwable nx = (Throwable) Util.copyObject(th, _orb());
                throw Util.wrapException(nx);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            // Declared outside the inner try so the finally block can release whatever reply
            // stream was obtained, including one taken from an ApplicationException.
            org.omg.CORBA_2_3.portable.InputStream istr = (org.omg.CORBA_2_3.portable.InputStream) null;
            
            try {
                // true means a reply is expected; the operation name must match the one the server
                // dispatches on.
                org.omg.CORBA_2_3.portable.OutputStream ostr = (org.omg.CORBA_2_3.portable.OutputStream) _request("executeBatchChildWriteback", true);
				// Arguments go on the wire in parameter order, and the receiving side reads them
				// back in that same order; the Class argument comes from the cache or is loaded on
				// first use.
				ostr.write_value(cast_array(dtos), arrayChildWritebackDTO != null ? arrayChildWritebackDTO : (arrayChildWritebackDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;")));
				ostr.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
				// Sends the request and blocks until the reply stream arrives.
				istr = (org.omg.CORBA_2_3.portable.InputStream) _invoke(ostr);
				return (int[]) istr.read_value(arrayInt != null ? arrayInt : (arrayInt = loadClass("[I")));
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                // The reply carries a user exception whose first item is its repository ID string;
                // because this method declares no exception besides RemoteException, any such ID
                // is reported as UnexpectedException.
                istr = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = istr.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                // The ORB asked for the request to be sent again, so the whole call is repeated
                // with the same arguments.
                return executeBatchChildWriteback(dtos, context);
            } catch(SystemException ex2) {
                // Converts a CORBA system exception, such as a communication failure, to the
                // matching RemoteException subtype.
                throw Util.mapSystemException(ex2);
            } finally {
                _releaseReply(istr);
            }
        } catch(SystemException ex) {
            // Catches system exceptions raised outside the inner try, for example while releasing
            // the reply.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Follows the same local/remote scheme as executeBatchChildWriteback but returns a single int;
     * cubeSetSystemID is a primitive, so only the array and the context are copied on the local
     * path.
     */
    @Override
    public int executeBatchWriteback(WritebackDTO[] dtos, int cubeSetSystemID, SecurityContext context) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("executeBatchWriteback", com.ralnoro.solutions.odcs.client.services.FMWriteback.class);
            if (so == null) {
                return executeBatchWriteback(dtos, cubeSetSystemID, context);
            }
            try {
                Object params[] = Util.copyObjects(new java.lang.Object[]{dtos, context}, _orb());
                WritebackDTO[] aDtos = (WritebackDTO[]) params[0];
                SecurityContext aContext = (SecurityContext) params[1];
                // An int result needs no copy, unlike the array returned by
                // executeBatchChildWriteback.
                return ((com.ralnoro.solutions.odcs.client.services.FMWriteback) so.servant).executeBatchWriteback(aDtos, cubeSetSystemID, aContext);
            } catch (Throwable th) {
                Throwable nx = (Throwable) Util.copyObject(th, _orb());
                throw Util.wrapException(nx);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream istr = (org.omg.CORBA_2_3.portable.InputStream) null;
            
            try {
                org.omg.CORBA_2_3.portable.OutputStream ostr = (org.omg.CORBA_2_3.portable.OutputStream) _request("executeBatchWriteback", true);
				ostr.write_value(cast_array(dtos), arrayWritebackDTO != null ? arrayWritebackDTO : (arrayWritebackDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")));
				// write_long writes a 32-bit IDL long, the CORBA mapping of a Java int, so the
				// value is sent unchanged.
				ostr.write_long(cubeSetSystemID);
				ostr.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istr = (org.omg.CORBA_2_3.portable.InputStream) _invoke(ostr);
				// read_long yields the 32-bit result the servant returned.
				return istr.read_long();
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                istr = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = istr.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                return executeBatchWriteback(dtos, cubeSetSystemID, context);
            } catch(SystemException ex2) {
                throw Util.mapSystemException(ex2);
            } finally {
                _releaseReply(istr);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Takes ten scalars, three int arrays, argId and a fourth array; on the local path only the
     * four arrays and the context are copied, while every scalar is passed directly.
     */
    @Override
    public int executeChildWriteback(int cubeSetSystemID, int dimensionTypeSystemID, int destDimMemberSystemID, double dValue, double cValue, int legID, int dist, int acqDim, int accDim, int artDim, int[] destPath, int[] sourcePath, int[] argPath, int argId, int[] legIds, SecurityContext context) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("executeChildWriteback", com.ralnoro.solutions.odcs.client.services.FMWriteback.class);
            if (so == null) {
                return executeChildWriteback(cubeSetSystemID, dimensionTypeSystemID, destDimMemberSystemID, dValue, cValue, legID, dist, acqDim, accDim, artDim, destPath, sourcePath, argPath, argId, legIds, context);
            }
            try {
                // The order here fixes the params indexes read below: destPath 0, sourcePath 1,
                // argPath 2, legIds 3, context 4.
                Object params[] = Util.copyObjects(new java.lang.Object[]{destPath, sourcePath, argPath, legIds, context}, _orb());
                int[] aDestPath = (int[]) params[0];
                int[] aSourcePath = (int[]) params[1];
                int[] aArgPath = (int[]) params[2];
                int[] aLegIds = (int[]) params[3];
                SecurityContext aContext = (SecurityContext) params[4];
                return ((com.ralnoro.solutions.odcs.client.services.FMWriteback) so.servant).executeChildWriteback(cubeSetSystemID, dimensionTypeSystemID, destDimMemberSystemID, dValue, cValue, legID, dist, acqDim, accDim, artDim, aDestPath, aSourcePath, aArgPath, argId, aLegIds, aContext);
            } catch (Throwable th) {
                Throwable nx = (Throwable) Util.copyObject(th, _orb());
                throw Util.wrapException(nx);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream istr = (org.omg.CORBA_2_3.portable.InputStream) null;
            
            try {
                org.omg.CORBA_2_3.portable.OutputStream ostr = (org.omg.CORBA_2_3.portable.OutputStream) _request("executeChildWriteback", true);
				// Scalars and arrays are interleaved exactly as in the Java signature: ten
				// scalars, three arrays, argId, then legIds and context; reordering any write
				// would make the server read the wrong values.
				ostr.write_long(cubeSetSystemID);
				ostr.write_long(dimensionTypeSystemID);
				ostr.write_long(destDimMemberSystemID);
				ostr.write_double(dValue);
				ostr.write_double(cValue);
				ostr.write_long(legID);
				ostr.write_long(dist);
				ostr.write_long(acqDim);
				ostr.write_long(accDim);
				ostr.write_long(artDim);
				// All four arrays share the one cached int[] Class, loaded by whichever write runs
				// first.
				ostr.write_value(cast_array(destPath), arrayInt != null ? arrayInt : (arrayInt = loadClass("[I")));
				ostr.write_value(cast_array(sourcePath), arrayInt != null ? arrayInt : (arrayInt = loadClass("[I")));
				ostr.write_value(cast_array(argPath), arrayInt != null ? arrayInt : (arrayInt = loadClass("[I")));
				ostr.write_long(argId);
				ostr.write_value(cast_array(legIds), arrayInt != null ? arrayInt : (arrayInt = loadClass("[I")));
				ostr.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istr = (org.omg.CORBA_2_3.portable.InputStream) _invoke(ostr);
				return istr.read_long();
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                istr = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = istr.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                return executeChildWriteback(cubeSetSystemID, dimensionTypeSystemID, destDimMemberSystemID, dValue, cValue, legID, dist, acqDim, accDim, artDim, destPath, sourcePath, argPath, argId, legIds, context);
            } catch(SystemException ex2) {
                throw Util.mapSystemException(ex2);
            } finally {
                _releaseReply(istr);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * First executeFormulas overload; because the interface overloads this name, the operation
     * string carries the parameter types, and both the local lookup and the remote request use
     * this exact string. The int destDimId appears there as long, the IDL name for a Java int.
     */
    @Override
    public int executeFormulas(VCubeID cubeId, Map argMembers, DimensionTypeID destDimTypeId, FactSetID sourceFactSetId, int destDimId, FormulaPersistFactsOptions options, SecurityContext context) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("executeFormulas__com_ralnoro_solutions_odcs_client_model_VCubeID__java_util_Map__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_FactSetID__long__com_ralnoro_solutions_odcs_client_FormulaPersistFactsOptions__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.FMWriteback.class);
            if (so == null) {
                return executeFormulas(cubeId, argMembers, destDimTypeId, sourceFactSetId, destDimId, options, context);
            }
            try {
                // Six objects are copied together while the primitive destDimId is passed as is;
                // the array order sets the indexes used by the casts below.
                Object params[] = Util.copyObjects(new java.lang.Object[]{cubeId, argMembers, destDimTypeId, sourceFactSetId, options, context}, _orb());
                VCubeID aCubeId = (VCubeID) params[0];
                Map aArgMembers = (Map) params[1];
                DimensionTypeID aDestDimTypeId = (DimensionTypeID) params[2];
                FactSetID aSourceFactSetId = (FactSetID) params[3];
                FormulaPersistFactsOptions aOptions = (FormulaPersistFactsOptions) params[4];
                SecurityContext aContext = (SecurityContext) params[5];
                return ((com.ralnoro.solutions.odcs.client.services.FMWriteback) so.servant).executeFormulas(aCubeId, aArgMembers, aDestDimTypeId, aSourceFactSetId, destDimId, aOptions, aContext);
            } catch (Throwable th) {
                Throwable nx = (Throwable) Util.copyObject(th, _orb());
                throw Util.wrapException(nx);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream istr = (org.omg.CORBA_2_3.portable.InputStream) null;
            
            try {
                org.omg.CORBA_2_3.portable.OutputStream ostr = (org.omg.CORBA_2_3.portable.OutputStream) _request("executeFormulas__com_ralnoro_solutions_odcs_client_model_VCubeID__java_util_Map__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_FactSetID__long__com_ralnoro_solutions_odcs_client_FormulaPersistFactsOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				ostr.write_value(cubeId, classVCubeID != null ? classVCubeID : (classVCubeID = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
				// argMembers is cast to Serializable to reach write_value; a Map implementation
				// that isn't Serializable throws ClassCastException here, before anything is sent.
				ostr.write_value((Serializable) argMembers, classMap != null ? classMap : (classMap = loadClass("java.util.Map")));
				ostr.write_value(destDimTypeId, classDimensionTypeID != null ? classDimensionTypeID : (classDimensionTypeID = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
				ostr.write_value(sourceFactSetId, classFactSetID != null ? classFactSetID : (classFactSetID = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
				// destDimId sits between sourceFactSetId and options, matching its place in the
				// signature and in the operation string.
				ostr.write_long(destDimId);
				ostr.write_value(options, classFormulaPersistFactsOptions != null ? classFormulaPersistFactsOptions : (classFormulaPersistFactsOptions = loadClass("com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions")));
				ostr.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istr = (org.omg.CORBA_2_3.portable.InputStream) _invoke(ostr);
				return istr.read_long();
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                istr = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = istr.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                return executeFormulas(cubeId, argMembers, destDimTypeId, sourceFactSetId, destDimId, options, context);
            } catch(SystemException ex2) {
                throw Util.mapSystemException(ex2);
            } finally {
                _releaseReply(istr);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Second overload, returning nothing; its operation string encodes a one-dimensional
     * VCubeFormulasDTO array, which keeps it apart from the other executeFormulas on both paths.
     */
    @Override
    public void executeFormulas(VCubeFormulasDTO[] vCubeFormulasDTOs, SecurityContext context) throws RemoteException {
        // Uses if/else rather than an early return, since with no result to return, the local
        // branch would otherwise continue into the remote path.
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("executeFormulas__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_VCubeFormulasDTO__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.FMWriteback.class);
            if (so == null) {
                // Same restart as the other methods, with an explicit return because there is no
                // value to hand back.
                executeFormulas(vCubeFormulasDTOs, context);
                return;
            }
            try {
                Object params[] = Util.copyObjects(new java.lang.Object[]{vCubeFormulasDTOs, context}, _orb());
                VCubeFormulasDTO[] aVCubeFormulasDTOs = (VCubeFormulasDTO[]) params[0];
                SecurityContext aContext = (SecurityContext) params[1];
                ((com.ralnoro.solutions.odcs.client.services.FMWriteback) so.servant).executeFormulas(aVCubeFormulasDTOs, aContext);
            } catch (Throwable th) {
                Throwable nx = (Throwable) Util.copyObject(th, _orb());
                throw Util.wrapException(nx);
            } finally {
                _servant_postinvoke(so);
            }
        } else {
            try {
                org.omg.CORBA_2_3.portable.InputStream istr = (org.omg.CORBA_2_3.portable.InputStream) null;
                
                try {
                    org.omg.CORBA_2_3.portable.OutputStream ostr = (org.omg.CORBA_2_3.portable.OutputStream) _request("executeFormulas__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_VCubeFormulasDTO__com_ralnoro_svcs_authentication_client_SecurityContext", true);
					ostr.write_value(cast_array(vCubeFormulasDTOs), arrayVCubeFormulasDTO != null ? arrayVCubeFormulasDTO : (arrayVCubeFormulasDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;")));
					ostr.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
					// The reply stream isn't kept because there is no result to read; istr stays
					// null unless an ApplicationException supplies one.
					_invoke(ostr);
                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    istr = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = istr.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    // Repeats the call; once the retry returns, this method completes normally.
                    executeFormulas(vCubeFormulasDTOs, context);
                } catch(SystemException ex2) {
                    throw Util.mapSystemException(ex2);
                } finally {
                    _releaseReply(istr);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Single-DTO form of executeBatchWriteback, with the same argument copying and int result.
     */
    @Override
    public int executeWriteback(WritebackDTO dto, int cubeSetSystemID, SecurityContext context) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("executeWriteback", com.ralnoro.solutions.odcs.client.services.FMWriteback.class);
            if (so == null) {
                return executeWriteback(dto, cubeSetSystemID, context);
            }
            try {
                Object params[] = Util.copyObjects(new java.lang.Object[]{dto, context}, _orb());
                WritebackDTO aDto = (WritebackDTO) params[0];
                SecurityContext aContext = (SecurityContext) params[1];
                return ((com.ralnoro.solutions.odcs.client.services.FMWriteback) so.servant).executeWriteback(aDto, cubeSetSystemID, aContext);
            } catch (Throwable th) {
                Throwable nx = (Throwable) Util.copyObject(th, _orb());
                throw Util.wrapException(nx);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream istr = (org.omg.CORBA_2_3.portable.InputStream) null;
            
            try {
                org.omg.CORBA_2_3.portable.OutputStream ostr = (org.omg.CORBA_2_3.portable.OutputStream) _request("executeWriteback", true);
				// Uses the non-array WritebackDTO Class, which has its own cache field separate
				// from arrayWritebackDTO.
				ostr.write_value(dto, classWritebackDTO != null ? classWritebackDTO : (classWritebackDTO = loadClass("com.ralnoro.solutions.odcs.client.query.WritebackDTO")));
				ostr.write_long(cubeSetSystemID);
				ostr.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
				istr = (org.omg.CORBA_2_3.portable.InputStream) _invoke(ostr);
				return istr.read_long();
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                istr = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = istr.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                return executeWriteback(dto, cubeSetSystemID, context);
            } catch(SystemException ex2) {
                throw Util.mapSystemException(ex2);
            } finally {
                _releaseReply(istr);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
	
	// <editor-fold defaultstate="collapsed" desc="Static Fields">
    static Class classVCubeID;
    /**
     * These Class fields act as a per-type cache shared by all stub instances; each stays null
     * until the first call that writes or reads that type loads it through loadClass.
     */
    static Class classMap;
    static Class classDimensionTypeID;
    static Class classFactSetID;
    static Class classFormulaPersistFactsOptions;
    static Class classSecurityContext;
    static Class classFMWriteback;
	static Class arrayVCubeFormulasDTO;
	static Class arrayWritebackDTO;
	static Class classWritebackDTO;
	static Class arrayChildWritebackDTO;
    /**
     * Serves every int[] argument of executeChildWriteback and the int[] result of
     * executeBatchChildWriteback.
     */
    static Class arrayInt;
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="Utility Methods">
	static Class loadClass( String className ) {
        try {
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so
            // the marshalling code needs no extra catch; it surfaces as an Error, which the
            // SystemException handlers don't intercept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
	// </editor-fold>
}
