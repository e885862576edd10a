/*
 * Receives IIOP requests for a fact-management bean and forwards each one to the wrapper object
 * held in target. The ORB calls _invoke with an operation name. _invoke picks a private handler,
 * first by the length of the name and then by exact match. Each handler reads its arguments from
 * the CORBA input stream in parameter order, calls the matching target method, and writes either
 * the return value or an empty reply. setTarget must supply the wrapper and an ORB delegate must
 * be attached before requests arrive; deactivate detaches the tie again. Argument and result
 * classes are loaded by name on first use and cached in static fields that all handlers share.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.Remote;
import java.util.List;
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
 * Extending ObjectImpl makes the tie itself the CORBA object whose delegate the ORB manages.
 * Implementing Tie lets the container bind it to the servant through setTarget and connect it
 * through orb(ORB).
 */
public class _EJSRemoteStatelessFactManager_f58f1cb1_Tie extends ObjectImpl implements Tie {
	/**
	 * Every handler calls through this field. It stays null until setTarget runs, so a request
	 * that arrives earlier throws NullPointerException inside a handler, and _invoke reports that
	 * to the client as UnknownException.
	 */
	private EJSRemoteStatelessFactManager_f58f1cb1 target = null;
	/**
	 * Holds the ORB of the current delegate. Only _set_delegate writes it, and deactivate reads it
	 * to decide whether the tie is still connected and needs disconnecting.
	 */
	private ORB orb = null;
	/**
	 * Repository IDs of the interfaces this servant supports, with the bean's own remote interface
	 * first and the container interfaces after it. _ids returns this shared array itself rather
	 * than a copy, so callers must not modify it.
	 */
	private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FactManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.FactManager:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	/**
	 * Attribute read that maps getEJBHome. The request carries no arguments, so _in is never read.
	 * The home is a remote object, so writeRemoteObject sends it as a reference rather than
	 * copying it by value.
	 */
	private OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		EJBHome _result = ((EJSWrapper)this.target).getEJBHome();
		OutputStream _out = reply.createReply();
		Util.writeRemoteObject(_out, _result);
		return _out;
	}
	/**
	 * The handle is written with writeAbstractObject. With this call the stream can carry either
	 * an object reference or a serialized value, depending on what the runtime handle object is.
	 */
	private OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		Handle _result = ((EJSWrapper)this.target).getHandle();
		OutputStream _out = reply.createReply();
		Util.writeAbstractObject(_out, _result);
		return _out;
	}
	/**
	 * The primary key is typed as a plain Object. writeAny therefore sends it as a CORBA any,
	 * which carries its own type code so the client can decode it without knowing the type in
	 * advance.
	 */
	private OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		Object _result = ((EJSWrapper)this.target).getPrimaryKey();
		OutputStream _out = reply.createReply();
		Util.writeAny(_out, _result);
		return _out;
	}
	/**
	 * Returns the shared type-id array, so the ORB can answer type queries about this object
	 * without consulting the target.
	 */
	public String[] _ids() {
		return _type_ids;
	}
	/**
	 * Every exit from this method returns a reply stream from a handler or throws a CORBA system
	 * exception. The cast of _in is needed because the handlers read value types through the CORBA
	 * 2.3 read_value calls.
	 */
	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply) throws org.omg.CORBA.SystemException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
			// Switching on the length first means only names of the same length are compared with
			// equals. For example, "setFacts" has 8 characters, so it reaches case 8 and needs one
			// string comparison. Names that share a length are tested one after another inside the
			// same case.
			switch (method.length()) {
			case 123:
				// Overloads of deleteFacts and deleteFactSets arrive as the method name followed
				// by a double underscore and each parameter type, with dots replaced by
				// underscores. The Map overload is 123 characters long and the List overload below
				// is 124, so the length alone separates them.
				if (method.equals("deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 124:
				if (method.equals("deleteFacts__java_util_List__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__java_util_List__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 126:
				if (method.equals("deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 299:
				// In these mangled names, org_omg_boxedRMI_..._seq1_X marks a parameter of type
				// X[]. The 299-character name therefore selects the overload that takes
				// MemberDimensionTypeIdSet[], Integer and Integer[].
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 8:
				if (method.equals("setFacts")) {
					return setFacts(in, reply);
				}
				break;
			case 32:
				if (method.equals("deleteFactsWithNegativeObjectIds")) {
					return deleteFactsWithNegativeObjectIds(in, reply);
				}
				break;
			// Attribute getters arrive with the _get_ prefix. _get_primaryKey is 15 characters
			// long, and no bean operation shares that length.
			case 15:
				if (method.equals("_get_primaryKey")) {
					return _get_primaryKey(in, reply);
				}
				break;
			case 285:
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 12:
				if (method.equals("_get_EJBHome")) {
					return _get_EJBHome(in, reply);
				}
				break;
			case 284:
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 155:
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 6:
				if (method.equals("remove")) {
					return remove(in, reply);
				}
				break;
			case 35:
				if (method.equals("deleteFactsByVCubeIdsAndFactRequest")) {
					return deleteFactsByVCubeIdsAndFactRequest(in, reply);
				}
				break;
			case 267:
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 9:
				if (method.equals("copyFacts")) {
					return copyFacts(in, reply);
				}
				break;
			case 177:
				if (method.equals("deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 21:
				if (method.equals("deleteFactsByVCubeIds")) {
					return deleteFactsByVCubeIds(in, reply);
				}
				break;
			case 235:
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 223:
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 226:
				if (method.equals("deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			// CORBA_WStringValue in a mangled name stands for a java.lang.String parameter. String
			// is sent as a value type, which is why the where-clause overload has this name.
			case 175:
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 239:
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			// Four names are exactly 11 characters long: _get_handle, isIdentical, importFacts and
			// createFacts. Each is compared in turn until one matches.
			case 11:
				if (method.equals("_get_handle")) {
					return _get_handle(in, reply);
				}
				if (method.equals("isIdentical")) {
					return isIdentical(in, reply);
				}
				if (method.equals("importFacts")) {
					return importFacts(in, reply);
				}
				if (method.equals("createFacts")) {
					return createFacts(in, reply);
				}
				break;
			case 180:
				if (method.equals("deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			// updateFactObjectIds, updateFactMemberIds and deleteFactsByServer are all 19
			// characters long, so this case can need up to three comparisons.
			case 19:
				if (method.equals("updateFactObjectIds")) {
					return updateFactObjectIds(in, reply);
				}
				if (method.equals("updateFactMemberIds")) {
					return updateFactMemberIds(in, reply);
				}
				if (method.equals("deleteFactsByServer")) {
					return deleteFactsByServer(in, reply);
				}
				break;
			// createFactSets and updateFactSets are both 14 characters long, so both are checked
			// here.
			case 14:
				if (method.equals("createFactSets")) {
					return createFactSets(in, reply);
				}
				if (method.equals("updateFactSets")) {
					return updateFactSets(in, reply);
				}
				break;
			// Two overloads mangle to names of exactly 222 characters. They differ only in their
			// first parameter type, FactSetID with FactDTO[] versus VCubeID with FactSetID[], and
			// equals tells them apart.
			case 222:
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			}
			// Reached when the length matches no case, or when no name in the matching case is
			// equal to the requested one. BAD_OPERATION tells the client that the operation does
			// not exist on this object.
			throw new BAD_OPERATION();
		} catch (SystemException e) {
			// System exceptions, including BAD_OPERATION from the line above, are rethrown
			// unchanged, so the client sees their original minor code and completion status.
			throw e;
		} catch (java.lang.Throwable e) {
			// Any other throwable is wrapped in UnknownException, which keeps the original
			// throwable as its cause. This includes exceptions thrown by target methods, cast
			// failures while reading arguments, and NoClassDefFoundError from class$.
			throw new UnknownException(e);
		}
	}
	/**
	 * The ORB calls this method when it attaches or detaches the tie. The cached orb field follows
	 * the delegate, so deactivate only disconnects while a delegate is present.
	 */
	public void _set_delegate(Delegate delegate) {
		super._set_delegate(delegate);
		// With a null delegate, _orb() would fail, so the cache is cleared directly instead of
		// being read from the delegate.
		if (delegate != null) {
			this.orb = _orb();
		} else {
			this.orb = null;
		}
	}
	// Casts an array result to Serializable for write_value
	private Serializable cast_array(Object obj){
		// Every Java array type implements Serializable, so this cast succeeds for any array
		// result, and a null result passes through unchanged.
		return (Serializable)obj;
	}
	/**
	 * Each class$ or array$ field caches one Class used as the expected type in read_value or
	 * write_value. Every field is filled on first use through the pattern field != null ? field :
	 * (field = class$(name)). Two threads doing that first use at the same time may both call
	 * class$. The assignment is not synchronized, so each may load and store the class itself.
	 */
	static java.lang.Class class$javax$ejb$RemoveException;
	static java.lang.Class class$javax$ejb$EJBObject;
	static java.lang.Class class$com$sas$solutions$odcs$client$model$FactSetID;
	static java.lang.Class class$java$lang$String;
	static java.lang.Class class$com$sas$solutions$odcs$client$CreateOptions;
	static java.lang.Class class$com$sas$svcs$authentication$client$SecurityContext;
	static java.lang.Class class$com$sas$solutions$odcs$client$DeleteOptions;
	/**
	 * Fields prefixed array$L cache array classes, loaded through descriptors of the form
	 * "[Lpkg.Name;". This one holds the class for MemberID[], used only by the deleteFacts
	 * overload that takes two int request ids.
	 */
	static java.lang.Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
	static java.lang.Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;
	static java.lang.Class class$java$lang$Integer;
	static java.lang.Class array$Ljava$lang$Integer;
	static java.lang.Class class$com$sas$solutions$odcs$client$model$ServerID;
	static java.lang.Class class$com$sas$solutions$odcs$client$model$VCubeID;
	static java.lang.Class array$Lcom$sas$solutions$odcs$client$model$FactDTO;
	static java.lang.Class array$Lcom$sas$solutions$odcs$client$model$FactSetDTO;
	static java.lang.Class class$com$sas$solutions$odcs$client$CopyOptions;
	static java.lang.Class class$com$sas$solutions$odcs$client$UpdateOptions;
	/**
	 * Caches the class for int[], loaded with the descriptor "[I". The two updateFact handlers use
	 * it to read their id arrays.
	 */
	static java.lang.Class array$I;
	static java.lang.Class class$java$util$List;
	static java.lang.Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;
	static java.lang.Class class$java$util$Map;
	/**
	 * Reads two FactSetID values, source first and then target. Both have the same type, so a
	 * client that sends them in the wrong order is not detected, and the copy would simply run in
	 * the opposite direction. The operation has no result, so only an empty reply is returned.
	 */
	private OutputStream copyFacts(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		// read_value receives the expected class so the stream can rebuild the value even when the
		// sender did not repeat full type information. The class comes from the shared lazy cache.
		FactSetID sourceFactSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		FactSetID targetFactSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		CopyOptions copyOptions = (CopyOptions)_in.read_value((class$com$sas$solutions$odcs$client$CopyOptions != null ? class$com$sas$solutions$odcs$client$CopyOptions : (class$com$sas$solutions$odcs$client$CopyOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.CopyOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.copyFacts(sourceFactSetId, targetFactSetId, copyOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * The FactSetDTO array argument and the returned array use the same cached array class. The
	 * first handler to run loads it, and every later read or write of that type reuses it.
	 */
	private OutputStream createFactSets(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetDTO[] factSets = (FactSetDTO[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))));
		CreateOptions createOptions = (CreateOptions)_in.read_value((class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.CreateOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		FactSetDTO[] $result = this.target.createFactSets(factSets, createOptions, securityContext);
		// A plain reply stream has no write_value that accepts a class, so it is cast to the CORBA
		// 2.3 output stream.
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
		_out.write_value(cast_array($result), (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))));
		return _out;
	}
	/**
	 * Arguments are read in the order FactSetID, FactDTO[], CreateOptions, SecurityContext. This
	 * order must match the order in which the client stub writes them. Any change to the target
	 * signature has to be made on both sides.
	 */
	private OutputStream createFacts(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		FactDTO[] factDtos = (FactDTO[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
		CreateOptions createOptions = (CreateOptions)_in.read_value((class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.CreateOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		FactDTO[] $result = this.target.createFacts(factSetId, factDtos, createOptions, securityContext);
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
		// The FactDTO[] returned by target is serialized back as a value of the same array class
		// that was used to read the input array.
		_out.write_value(cast_array($result), (array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
		return _out;
	}
	/**
	 * Does nothing when no ORB is cached, for example before connection or after an earlier
	 * deactivate. Otherwise it disconnects the tie, and clearing the delegate also resets orb to
	 * null through _set_delegate, so a second call is harmless.
	 */
	public void deactivate() {
		if (this.orb != null) {
			this.orb.disconnect(this);
			_set_delegate(null);
		}
	}
	/**
	 * ServerID is read before the FactSetID[] because the mangled name lists it first. The
	 * target's deleteFactSets is called with both, and a successful call produces an empty reply.
	 */
	private OutputStream deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		ServerID serverId = (ServerID)_in.read_value((class$com$sas$solutions$odcs$client$model$ServerID != null ? class$com$sas$solutions$odcs$client$model$ServerID : (class$com$sas$solutions$odcs$client$model$ServerID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.ServerID"))));
		FactSetID[] factSetIds = (FactSetID[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFactSets(serverId, factSetIds, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * The Map is read as a raw value with no check of its key or value types. Whatever
	 * serializable entries the client sent reach target as they are, and any type mismatch shows
	 * up only inside the target.
	 */
	private OutputStream deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		Map serversToDeleteFactSetIdsMap = (Map)_in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("java.util.Map"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFactSets(serversToDeleteFactSetIdsMap, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * Shortest deleteFactSets overload, taking only a FactSetID[]. It is reached through case 180
	 * of the dispatch switch.
	 */
	private OutputStream deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID[] factSetIds = (FactSetID[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFactSets(factSetIds, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * Receives a raw Map, then the options and the security context, and forwards them to
	 * deleteFactsByServer. Nothing is written back except the empty reply.
	 */
	private OutputStream deleteFactsByServer(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		Map serversToFactsMap = (Map)_in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("java.util.Map"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFactsByServer(serversToFactsMap, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * Uses the same read sequence as deleteFactsByServer, Map then DeleteOptions then
	 * SecurityContext, but forwards to deleteFactsByVCubeIds.
	 */
	private OutputStream deleteFactsByVCubeIds(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		Map serversToVCubeIdsMap = (Map)_in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("java.util.Map"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFactsByVCubeIds(serversToVCubeIdsMap, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * The Map argument is passed to target unchanged. This operation has a unique, unmangled name
	 * of 35 characters, so dispatch needs no type suffix.
	 */
	private OutputStream deleteFactsByVCubeIdsAndFactRequest(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		Map factRequestsToVCubeIdsMap = (Map)_in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("java.util.Map"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFactsByVCubeIdsAndFactRequest(factRequestsToVCubeIdsMap, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * The int result is written with write_long because an IDL long is 32 bits wide and maps to
	 * Java int, not Java long. For example, a result of 5 goes on the wire as one 4-byte value.
	 */
	private OutputStream deleteFactsWithNegativeObjectIds(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		int $result = this.target.deleteFactsWithNegativeObjectIds(factSetId, deleteOptions, securityContext);
		OutputStream _out = reply.createReply();
		_out.write_long($result);
		return _out;
	}
	/**
	 * The where clause is read as a String value rather than with read_string. Because of this a
	 * null clause can travel, and it reaches target as null.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		String whereClause = (String)_in.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("java.lang.String"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFacts(factSetId, whereClause, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * The simplest deleteFacts overload, with FactSetID, options and security context. Its
	 * 155-character mangled name is matched in the dispatch switch before this handler runs.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFacts(factSetId, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * Reads the FactDTO[] with the same cached array class that createFacts and setFacts use. A
	 * null array from the client reaches target as null.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		FactDTO[] facts = (FactDTO[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFacts(factSetId, facts, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * Unlike the FactDTO[] overload, this one returns the int produced by target, which is written
	 * back as a 32-bit IDL long.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		MemberDimensionTypeIdSet[] membersToDeleteForEachDimensionType = (MemberDimensionTypeIdSet[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		int $result = this.target.deleteFacts(factSetId, membersToDeleteForEachDimensionType, deleteOptions, securityContext);
		OutputStream _out = reply.createReply();
		_out.write_long($result);
		return _out;
	}
	/**
	 * cloneFromFactRequestId is read as an Integer value and so may be null. deleteRemainingFacts
	 * is a primitive read with read_boolean. The stub must write them in exactly this sequence,
	 * because value and primitive encodings differ on the wire.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		MemberDimensionTypeIdSet[] membersToDeleteForEachDimensionType = (MemberDimensionTypeIdSet[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;"))));
		Integer cloneFromFactRequestId = (Integer)_in.read_value((class$java$lang$Integer != null ? class$java$lang$Integer : (class$java$lang$Integer = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("java.lang.Integer"))));
		boolean deleteRemainingFacts = _in.read_boolean();
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		int $result = this.target.deleteFacts(factSetId, membersToDeleteForEachDimensionType, cloneFromFactRequestId, deleteRemainingFacts, deleteOptions, securityContext);
		OutputStream _out = reply.createReply();
		_out.write_long($result);
		return _out;
	}
	/**
	 * Both the boxed Integer and the Integer[] are read as values. Either one may arrive as null,
	 * and the tie passes it to target without checking.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		MemberDimensionTypeIdSet[] membersToDeleteForEachDimensionType = (MemberDimensionTypeIdSet[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;"))));
		Integer targetFactRequestId = (Integer)_in.read_value((class$java$lang$Integer != null ? class$java$lang$Integer : (class$java$lang$Integer = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("java.lang.Integer"))));
		Integer[] retainFacts = (Integer[])_in.read_value((array$Ljava$lang$Integer != null ? array$Ljava$lang$Integer : (array$Ljava$lang$Integer = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Ljava.lang.Integer;"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		int $result = this.target.deleteFacts(factSetId, membersToDeleteForEachDimensionType, targetFactRequestId, retainFacts, deleteOptions, securityContext);
		OutputStream _out = reply.createReply();
		_out.write_long($result);
		return _out;
	}
	/**
	 * The "long__long" in the mangled name refers to two IDL longs, which are Java ints, so both
	 * are read with read_long. They share a type, so swapping targetFactRequestId and
	 * requestIdToCheck on the client side would go unnoticed here.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		MemberID[] members = (MemberID[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberID != null ? array$Lcom$sas$solutions$odcs$client$model$MemberID : (array$Lcom$sas$solutions$odcs$client$model$MemberID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))));
		int targetFactRequestId = _in.read_long();
		int requestIdToCheck = _in.read_long();
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		int $result = this.target.deleteFacts(factSetId, members, targetFactRequestId, requestIdToCheck, deleteOptions, securityContext);
		OutputStream _out = reply.createReply();
		_out.write_long($result);
		return _out;
	}
	/**
	 * Reads ServerID, FactSetID and then the MemberDimensionTypeIdSet[], and returns target's int
	 * count. The same parameter list with VCubeID in place of ServerID mangles to 284 characters
	 * instead of 285.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		ServerID serverId = (ServerID)_in.read_value((class$com$sas$solutions$odcs$client$model$ServerID != null ? class$com$sas$solutions$odcs$client$model$ServerID : (class$com$sas$solutions$odcs$client$model$ServerID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.ServerID"))));
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		MemberDimensionTypeIdSet[] membersToDeleteForEachDimensionType = (MemberDimensionTypeIdSet[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		int $result = this.target.deleteFacts(serverId, factSetId, membersToDeleteForEachDimensionType, deleteOptions, securityContext);
		OutputStream _out = reply.createReply();
		_out.write_long($result);
		return _out;
	}
	/**
	 * Its mangled name is 223 characters long, while the deleteFactSets overload with the same
	 * parameter types is 226 long. Dispatch separates the two by length alone, and each forwards
	 * to its own target method.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		ServerID serverId = (ServerID)_in.read_value((class$com$sas$solutions$odcs$client$model$ServerID != null ? class$com$sas$solutions$odcs$client$model$ServerID : (class$com$sas$solutions$odcs$client$model$ServerID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.ServerID"))));
		FactSetID[] factSetIds = (FactSetID[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFacts(serverId, factSetIds, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * Differs from the ServerID overload only in its first argument, which here is read as a
	 * VCubeID. The int result is written with write_long.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		VCubeID vCubeId = (VCubeID)_in.read_value((class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		MemberDimensionTypeIdSet[] membersToDeleteForEachDimensionType = (MemberDimensionTypeIdSet[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		int $result = this.target.deleteFacts(vCubeId, factSetId, membersToDeleteForEachDimensionType, deleteOptions, securityContext);
		OutputStream _out = reply.createReply();
		_out.write_long($result);
		return _out;
	}
	/**
	 * The array argument is named factSets here but holds FactSetID values, read with the
	 * FactSetID[] class. The operation returns no value.
	 */
	private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		VCubeID vCubeId = (VCubeID)_in.read_value((class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
		FactSetID[] factSets = (FactSetID[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFacts(vCubeId, factSets, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * The List is read as a raw value, with no element type information, and handed straight to
	 * target. Its Map counterpart below calls a different target overload.
	 */
	private OutputStream deleteFacts__java_util_List__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		List factSetsToBeDeleted = (List)_in.read_value((class$java$util$List != null ? class$java$util$List : (class$java$util$List = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("java.util.List"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFacts(factSetsToBeDeleted, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * Java resolves this call to target's Map overload because factSetsToBeDeleted is declared as
	 * a Map. The List handler above reads the same three arguments but calls the List overload.
	 */
	private OutputStream deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		Map factSetsToBeDeleted = (Map)_in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("java.util.Map"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFacts(factSetsToBeDeleted, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * A FactSetID[] variant of deleteFacts. Its 177-character name is matched in case 177 of the
	 * dispatch switch.
	 */
	private OutputStream deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID[] factSetsToBeDeleted = (FactSetID[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))));
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value((class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.deleteFacts(factSetsToBeDeleted, deleteOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * Returns the wrapper set by setTarget, or null before that. Every request runs against this
	 * object.
	 */
	public Remote getTarget() {
		return this.target;
	}
	/**
	 * The file location is a String read as a value, so it may be null. The tie forwards it to
	 * target without reading the file itself.
	 */
	private OutputStream importFacts(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		String factsFileLocation = (String)_in.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("java.lang.String"))));
		CreateOptions createOptions = (CreateOptions)_in.read_value((class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.CreateOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.importFacts(factSetId, factsFileLocation, createOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * The other bean is read with read_Object, which yields a remote reference of type EJBObject
	 * rather than a copied value. The comparison itself is done by the container wrapper, and the
	 * boolean result is sent back with write_boolean.
	 */
	private OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		EJBObject other = (EJBObject)_in.read_Object((class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("javax.ejb.EJBObject"))));
		boolean $result = ((EJSWrapper)this.target).isIdentical(other);
		OutputStream _out = reply.createReply();
		_out.write_boolean($result);
		return _out;
	}
	/**
	 * Reads the ORB from the delegate. ObjectImpl throws BAD_OPERATION when no delegate has been
	 * set, so this fails before connection or after deactivate.
	 */
	public ORB orb() {
		return _orb();
	}
	/**
	 * Registers the tie with the given ORB, which is how the tie becomes reachable. Unlike
	 * deactivate, this method does not touch the cached orb field itself.
	 */
	public void orb(ORB orb) {
		orb.connect(this);
	}
	/**
	 * RemoveException is a checked application exception, so it is sent back as a user exception
	 * reply instead of escaping to _invoke, where it would be wrapped in UnknownException. Any
	 * other throwable from remove still takes that path.
	 */
	private OutputStream remove(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		try {
			((EJSWrapper)this.target).remove();
		} catch (RemoveException ex) {
			// The client reads this repository id first to identify the exception, then unmarshals
			// the RemoveException value that follows it. The two writes must stay in this order.
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream ostream = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
			ostream.write_string(id);
			ostream.write_value(ex, (class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("javax.ejb.RemoveException"))));
			return ostream;
		}
		// Reached only when remove completes without throwing, and sends an empty normal reply.
		return reply.createReply();
	}
	/**
	 * The only handler besides updateFactSets that reads UpdateOptions. Its FactDTO[] argument
	 * uses the same cached array class as createFacts.
	 */
	private OutputStream setFacts(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID factSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		FactDTO[] factDtos = (FactDTO[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
		UpdateOptions updateOptions = (UpdateOptions)_in.read_value((class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.UpdateOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.setFacts(factSetId, factDtos, updateOptions, securityContext);
		return reply.createReply();
	}
	/**
	 * The cast makes the tie accept only the generated wrapper type. Passing any other Remote
	 * throws ClassCastException here, not later during a request.
	 */
	public void setTarget(Remote target) {
		this.target = (EJSRemoteStatelessFactManager_f58f1cb1) target;
	}
	/**
	 * The tie is its own CORBA object, so the ORB-facing object is this instance.
	 */
	public org.omg.CORBA.Object thisObject() {
		return this;
	}
	/**
	 * Reads two int member ids, then two int[] arrays as values, so either array may be null. The
	 * order is replace id, then with id, then the dimension type ids, then the fact type ids.
	 * Swapping the first two on the client side would reverse the replacement without any error
	 * here.
	 */
	private OutputStream updateFactMemberIds(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID fromFactSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		int replaceMemberId = _in.read_long();
		int withMemberId = _in.read_long();
		int[] replaceMemberDimTypeIds = (int[])_in.read_value((array$I != null ? array$I : (array$I = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[I"))));
		int[] factTypeIds = (int[])_in.read_value((array$I != null ? array$I : (array$I = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[I"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.updateFactMemberIds(fromFactSetId, replaceMemberId, withMemberId, replaceMemberDimTypeIds, factTypeIds, securityContext);
		return reply.createReply();
	}
	/**
	 * serverId arrives here as a plain IDL long (Java int), unlike the ServerID objects the delete
	 * handlers read. objectIds and desiredObjectIds are both int[] and are distinguished only by
	 * their order on the wire.
	 */
	private OutputStream updateFactObjectIds(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetID fromFactSetId = (FactSetID)_in.read_value((class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		int serverId = _in.read_long();
		int[] objectIds = (int[])_in.read_value((array$I != null ? array$I : (array$I = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[I"))));
		int[] desiredObjectIds = (int[])_in.read_value((array$I != null ? array$I : (array$I = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[I"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		this.target.updateFactObjectIds(fromFactSetId, serverId, objectIds, desiredObjectIds, securityContext);
		return reply.createReply();
	}
	/**
	 * Mirrors createFactSets but reads UpdateOptions and calls updateFactSets. The returned
	 * FactSetDTO[] is written with the same cached array class used to read the input.
	 */
	private OutputStream updateFactSets(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler reply) throws java.lang.Throwable {
		FactSetDTO[] factSets = (FactSetDTO[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))));
		UpdateOptions updateOptions = (UpdateOptions)_in.read_value((class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.solutions.odcs.client.UpdateOptions"))));
		SecurityContext securityContext = (SecurityContext)_in.read_value((class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		FactSetDTO[] $result = this.target.updateFactSets(factSets, updateOptions, securityContext);
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
		_out.write_value(cast_array($result), (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _EJSRemoteStatelessFactManager_f58f1cb1_Tie.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))));
		return _out;
	}
	/**
	 * Loads classes by name for the lazy cache fields, accepting both ordinary names and array
	 * descriptors such as "[I".
	 */
	static java.lang.Class class$(String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// Converting ClassNotFoundException into an Error lets the inline cache expressions
			// run without try blocks. Inside a request, _invoke catches that Error and reports it
			// as UnknownException.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
