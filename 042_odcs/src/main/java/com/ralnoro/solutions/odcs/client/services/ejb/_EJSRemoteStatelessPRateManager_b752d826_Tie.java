/*
 * Receives remote requests over CORBA and turns each one into a Java call on the object held in
 * target. _invoke picks a private handler by operation name. Each handler reads its arguments from
 * the request stream in the order the caller wrote them, calls target, and writes any result into
 * a reply obtained from the ResponseHandler. Argument classes are resolved through static Class
 * fields that loadClass fills on first use. The EJB object operations (home, handle, primary key,
 * identity, remove) cast target to EJSWrapper instead. setTarget must run before requests arrive,
 * and the orb field records whether a delegate is attached so that deactivate knows whether to
 * disconnect.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

public class _EJSRemoteStatelessPRateManager_b752d826_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

	/**
	 * Written only by setTarget and used by every handler. A request that arrives before setTarget
	 * fails with a NullPointerException, which _invoke then reports to the client as an
	 * UnknownException.
	 */
	private com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessPRateManager_b752d826 target = null;
	/**
	 * Mirrors whether a delegate is attached. _set_delegate fills it from _orb() or clears it to
	 * null, and deactivate reads it to decide whether there is anything to disconnect.
	 */
	private org.omg.CORBA.ORB orb = null;

	/**
	 * Leaves target and orb null. setTarget and a delegate must both be supplied before the object
	 * can serve a call.
	 */
	public _EJSRemoteStatelessPRateManager_b752d826_Tie() {
	}

	/**
	 * Serves a read of the EJBHome attribute. The request carries no arguments, so _in is never
	 * read. target must be an EJSWrapper, or the cast throws ClassCastException. The home goes
	 * back as a remote object reference, not as a copied value.
	 */
	private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		EJSWrapper javax_ejb_EJBHome_wrapper = (EJSWrapper) target;

		javax.ejb.EJBHome home_return_value = javax_ejb_EJBHome_wrapper.getEJBHome();
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		javax.rmi.CORBA.Util.writeRemoteObject(out, home_return_value);
		return out;
	}

	/**
	 * The handle is written with writeAbstractObject, which sends it as an object reference when
	 * it is a CORBA object and as a value otherwise. The request itself carries no arguments.
	 */
	private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		EJSWrapper javax_ejb_EJBObject_wrapper = (EJSWrapper) target;

		javax.ejb.Handle handle_return_value = javax_ejb_EJBObject_wrapper.getHandle();
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		javax.rmi.CORBA.Util.writeAbstractObject(out, handle_return_value);
		return out;
	}

	/**
	 * The primary key is typed Object, so it is sent with writeAny, which wraps it together with
	 * its own type code. The two locals hold the same reference, and no copy is made along the
	 * way.
	 */
	private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		EJSWrapper javax_ejb_EJBObject_wrapper = (EJSWrapper) target;

		java.lang.Object copyobj_return_value = null;
		copyobj_return_value = javax_ejb_EJBObject_wrapper.getPrimaryKey();
		java.lang.Object objCopy_return_value = (java.lang.Object) copyobj_return_value;
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		javax.rmi.CORBA.Util.writeAny(out, objCopy_return_value);
		return out;
	}

	/**
	 * Repository ids returned by _ids. Each entry names, after the RMI: prefix, one Java remote
	 * interface this object reports that it supports.
	 */
	private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.PRateManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.PRateManager:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	public java.lang.String[] _ids() {
		return (java.lang.String[]) _type_ids;
	}

	/**
	 * Entry point for every incoming request. method is the operation name taken from the request,
	 * and the stream returned is the reply the ORB sends back. Any failure other than a CORBA
	 * SystemException leaves as an UnknownException wrapping the original throwable, including
	 * exceptions thrown by target inside the handlers.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler reply) throws org.omg.CORBA.SystemException {
		try {
			// The cast is needed because the handlers call read_value with a Class, which only the
			// CORBA 2.3 input stream offers. A stream of another type fails here with a
			// ClassCastException, reported as UnknownException.
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;

			// Switching on the name's length first means each name needs only a few equals checks.
			// For example, "remove" has 6 characters and lands in case 6, while "copyPRates" has
			// 10 and lands in case 10. A name whose length or text matches nothing falls out of
			// the switch and reaches BAD_OPERATION.
			switch (method.length()) {
			case 10:
				if (method.equals("copyPRates")) {
					return copyPRates(in, reply);
				}
				break;
			case 14:
				if (method.equals("copyPRateGroup")) {
					return copyPRateGroup(in, reply);
				}
				break;
			case 16:
				if (method.equals("createPRateGroup")) {
					return createPRateGroup(in, reply);
				}
				break;
			case 17:
				if (method.equals("createPRateGroups")) {
					return createPRateGroups(in, reply);
				}
				// createPRateGroups, updatePRateGroups and deletePRateGroups all have 17
				// characters, so they share this case and only equals tells them apart.
				if (method.equals("updatePRateGroups")) {
					return updatePRateGroups(in, reply);
				}
				if (method.equals("deletePRateGroups")) {
					return deletePRateGroups(in, reply);
				}
				break;
			case 15:
				if (method.equals("createPRateSets")) {
					return createPRateSets(in, reply);
				}
				if (method.equals("updatePRateSets")) {
					return updatePRateSets(in, reply);
				}
				if (method.equals("deletePRateSets")) {
					return deletePRateSets(in, reply);
				}
				// _get_primaryKey also has 15 characters, so this attribute read is tested in the
				// same case as the three rate-set operations.
				if (method.equals("_get_primaryKey")) {
					return _get_primaryKey(in, reply);
				}
				break;
			case 11:
				if (method.equals("isIdentical")) {
					return isIdentical(in, reply);
				}
				if (method.equals("_get_handle")) {
					return _get_handle(in, reply);
				}
				break;
			case 12:
				if (method.equals("importPRates")) {
					return importPRates(in, reply);
				}
				if (method.equals("createPRates")) {
					return createPRates(in, reply);
				}
				if (method.equals("updatePRates")) {
					return updatePRates(in, reply);
				}
				// The plain name deletePRates would also have 12 characters, but it is not tested
				// here. The overloaded deletePRates methods are reached only through the longer
				// names below, which append every parameter type, so a request using the bare name
				// ends in BAD_OPERATION.
				if (method.equals("_get_EJBHome")) {
					return _get_EJBHome(in, reply);
				}
				break;
			case 6:
				if (method.equals("remove")) {
					return remove(in, reply);
				}
				break;
			// Each long deletePRates name is given its own length case (203, 225, 271 and 177), so
			// each case holds a single equals test. Changing any parameter type in a name changes
			// its length, and the name then has to move to the matching case.
			case 203:
				if (method.equals("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			case 225:
				if (method.equals("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in,
							reply);
				}
				break;
			case 271:
				if (method.equals("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in,
							reply);
				}
				break;
			case 177:
				if (method.equals("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				break;
			}
			// Reached only when no case and equals test matched the operation name.
			throw new org.omg.CORBA.BAD_OPERATION();
		} catch (org.omg.CORBA.SystemException ex) {
			// SystemExceptions, including the BAD_OPERATION above, pass through unchanged, so the
			// client sees the CORBA error itself rather than a wrapper.
			throw ex;
		} catch (java.lang.Throwable ex) {
			// Everything else is wrapped so it can travel back as a system exception. That covers
			// exceptions thrown by target and the NoClassDefFoundError raised by loadClass.
			throw new org.omg.CORBA.portable.UnknownException(ex);
		}
	}

	/**
	 * Overrides the ObjectImpl setter so the cached orb field follows the delegate. deactivate
	 * calls this with null after disconnecting, which resets orb to null, so a second deactivate
	 * does nothing.
	 */
	public void _set_delegate(final org.omg.CORBA.portable.Delegate delegate) {
		super._set_delegate(delegate);
		if (delegate != null) {
			this.orb = _orb();
		} else {
			this.orb = null;
		}
	}

	/**
	 * Casts a returned array to Serializable so that write_value picks its Serializable overload.
	 * Every Java array is Serializable, so the cast cannot fail for the DTO arrays passed here,
	 * and a null result passes through as null.
	 */
	private java.io.Serializable cast_array(java.lang.Object obj) {
		return (java.io.Serializable) obj;
	}

	// Resolves a class by name for the lazily cached class fields below.
	static java.lang.Class loadClass(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException ex) {
			// Turns a missing class into an unchecked NoClassDefFoundError that keeps the original
			// message. During a request, _invoke then wraps it as an UnknownException.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Cached Class objects. Like every static Class field in this class, they start null and are
	 * filled the first time a handler's conditional expression finds them empty; later calls reuse
	 * the stored value instead of calling loadClass again.
	 */
	static java.lang.Class removeExceptionClass;
	static java.lang.Class ejbObjectClass;
	static java.lang.Class copyOptionsClass;

	/**
	 * Reads four values in this fixed order: group id, group DTO, copy options and security
	 * context. Each read_value consumes the next value in the stream, so the caller must write
	 * them in exactly this order or the casts fail. The PRateGroupDTO returned by target is
	 * written back as a value.
	 */
	private org.omg.CORBA.portable.OutputStream copyPRateGroup(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateGroupID id = (com.ralnoro.solutions.odcs.client.model.PRateGroupID) _in.read_value((pRateGroupIdClass != null) ? pRateGroupIdClass : (pRateGroupIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupID")));
		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO pvUpdateRateSetDTO = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO) _in.read_value((pRateGroupDTOClass != null) ? pRateGroupDTOClass : (pRateGroupDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")));
		com.ralnoro.solutions.odcs.client.CopyOptions newCopyOptions = (com.ralnoro.solutions.odcs.client.CopyOptions) _in.read_value((copyOptionsClass != null) ? copyOptionsClass : (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO copyPRateGroup_return_value = null;
		// An exception from target is rethrown as it is. No reply is created in that case, and
		// _invoke turns the exception into an UnknownException.
		try {
			copyPRateGroup_return_value = target.copyPRateGroup(id, pvUpdateRateSetDTO, newCopyOptions, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		// The reply reuses the same cached PRateGroupDTO class that was used to read the second
		// argument.
		out.write_value(copyPRateGroup_return_value, (pRateGroupDTOClass != null) ? pRateGroupDTOClass : (pRateGroupDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")));
		return out;
	}

	/**
	 * pRateDTOArrayClass is loaded by the name "[L...PRateDTO;", because Class.forName needs that
	 * form for an array type rather than the source spelling.
	 */
	static java.lang.Class pRateSetIdClass;
	static java.lang.Class pRateDTOArrayClass;
	static java.lang.Class createOptionsClass;
	static java.lang.Class securityContextClass;

	/**
	 * Source and destination are both read with the PRateSetID class, so only their position in
	 * the stream tells them apart; swapping the two reads would swap the copy direction. target
	 * returns nothing, so the reply carries no body.
	 */
	private org.omg.CORBA.portable.OutputStream copyPRates(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetID source = (com.ralnoro.solutions.odcs.client.model.PRateSetID) _in.read_value((pRateSetIdClass != null) ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
		com.ralnoro.solutions.odcs.client.model.PRateSetID destination = (com.ralnoro.solutions.odcs.client.model.PRateSetID) _in.read_value((pRateSetIdClass != null) ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
		com.ralnoro.solutions.odcs.client.CopyOptions newCopyOptions = (com.ralnoro.solutions.odcs.client.CopyOptions) _in.read_value((copyOptionsClass != null) ? copyOptionsClass : (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		try {
			target.copyPRates(source, destination, newCopyOptions, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		return (out);
	}

	/**
	 * Reads a group DTO, an array of set DTOs and a two-dimensional array of rate DTOs, followed
	 * by options and context. The two-dimensional type is loaded by the name "[[L...PRateDTO;",
	 * with one bracket per dimension.
	 */
	private org.omg.CORBA.portable.OutputStream createPRateGroup(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO pRateGroupDTO = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO) _in.read_value(
				(pRateGroupDTOClass != null) ? pRateGroupDTOClass : (pRateGroupDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")));
		com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] pRateSetDTO = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) _in.read_value((pRateSetDTOArrayClass != null) ? pRateSetDTOArrayClass : (pRateSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));
		com.ralnoro.solutions.odcs.client.model.PRateDTO[][] pRateDTO = (com.ralnoro.solutions.odcs.client.model.PRateDTO[][]) _in.read_value((pRateDTOMatrixClass != null) ? pRateDTOMatrixClass : (pRateDTOMatrixClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
		com.ralnoro.solutions.odcs.client.CreateOptions newCreateOptions = (com.ralnoro.solutions.odcs.client.CreateOptions) _in.read_value((createOptionsClass != null) ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO createPRateGroup_return_value = null;
		try {
			createPRateGroup_return_value = target.createPRateGroup(pRateGroupDTO, pRateSetDTO, pRateDTO, newCreateOptions, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		// Written with the same class used to read the first argument, so the reply carries a
		// single PRateGroupDTO value.
		out.write_value(createPRateGroup_return_value, (pRateGroupDTOClass != null) ? pRateGroupDTOClass : (pRateGroupDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")));
		return out;
	}

	/**
	 * Caches for the PRateGroupDTO array class and the PRateGroupDTO class. Both createPRateGroups
	 * and updatePRateGroups use the array form for their request and their reply alike.
	 */
	static java.lang.Class pRateGroupDTOArrayClass;
	static java.lang.Class pRateGroupDTOClass;

	/**
	 * An array goes in and an array comes back. The group DTO array returned by target goes
	 * through cast_array and is written with the same array class that was used to read the
	 * request.
	 */
	private org.omg.CORBA.portable.OutputStream createPRateGroups(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] pRateGroupDTOs = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) _in.read_value(
				(pRateGroupDTOArrayClass != null) ? pRateGroupDTOArrayClass : (pRateGroupDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));
		com.ralnoro.solutions.odcs.client.CreateOptions options = (com.ralnoro.solutions.odcs.client.CreateOptions) _in.read_value((createOptionsClass != null) ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] createPRateGroups_return_value = null;
		try {
			createPRateGroups_return_value = target.createPRateGroups(pRateGroupDTOs, options, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		out.write_value(cast_array(createPRateGroups_return_value), (pRateGroupDTOArrayClass != null) ? pRateGroupDTOArrayClass : (pRateGroupDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));
		return out;
	}

	/**
	 * pRateDTOMatrixClass holds the PRateDTO[][] class and is shared by createPRateGroup and
	 * createPRateSets.
	 */
	static java.lang.Class pRateSetDTOArrayClass;
	static java.lang.Class pRateDTOMatrixClass;

	/**
	 * Reads an array of set DTOs, then a two-dimensional rate DTO array, then options and context.
	 * It replies with the set DTO array returned by target, written with the same array class used
	 * for the first argument.
	 */
	private org.omg.CORBA.portable.OutputStream createPRateSets(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] pRateSetDTOs = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) _in.read_value(
				(pRateSetDTOArrayClass != null) ? pRateSetDTOArrayClass : (pRateSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));
		com.ralnoro.solutions.odcs.client.model.PRateDTO[][] pRateDTOs = (com.ralnoro.solutions.odcs.client.model.PRateDTO[][]) _in.read_value((pRateDTOMatrixClass != null) ? pRateDTOMatrixClass : (pRateDTOMatrixClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
		com.ralnoro.solutions.odcs.client.CreateOptions options = (com.ralnoro.solutions.odcs.client.CreateOptions) _in.read_value((createOptionsClass != null) ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] createPRateSets_return_value = null;
		try {
			createPRateSets_return_value = target.createPRateSets(pRateSetDTOs, pRateDTOs, options, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		out.write_value(cast_array(createPRateSets_return_value), (pRateSetDTOArrayClass != null) ? pRateSetDTOArrayClass : (pRateSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));
		return out;
	}

	/**
	 * Reads a set id, a PRateDTO array, create options and context. It replies with the PRateDTO
	 * array returned by target, written with the same cached array class.
	 */
	private org.omg.CORBA.portable.OutputStream createPRates(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetID id = (com.ralnoro.solutions.odcs.client.model.PRateSetID) _in.read_value((pRateSetIdClass != null) ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
		com.ralnoro.solutions.odcs.client.model.PRateDTO[] pRateDTO = (com.ralnoro.solutions.odcs.client.model.PRateDTO[]) _in.read_value((pRateDTOArrayClass != null) ? pRateDTOArrayClass : (pRateDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
		com.ralnoro.solutions.odcs.client.CreateOptions newCreateOptions = (com.ralnoro.solutions.odcs.client.CreateOptions) _in.read_value((createOptionsClass != null) ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		com.ralnoro.solutions.odcs.client.model.PRateDTO[] createPRates_return_value = null;
		try {
			createPRates_return_value = target.createPRates(id, pRateDTO, newCreateOptions, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		out.write_value(cast_array(createPRates_return_value), (pRateDTOArrayClass != null) ? pRateDTOArrayClass : (pRateDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
		return out;
	}

	/**
	 * Does nothing when no delegate is attached. Otherwise it disconnects first and only then
	 * clears the delegate. Reversing the two steps would make _set_delegate null the orb field
	 * before disconnect could use it, causing a NullPointerException.
	 */
	public void deactivate() {
		if (this.orb != null) {
			this.orb.disconnect(this);
			this._set_delegate(null);
		}
	}

	/**
	 * Used by every delete handler: deletePRateGroups, deletePRateSets and the four deletePRates
	 * overloads.
	 */
	static java.lang.Class deleteOptionsClass;

	/**
	 * Reads a PRateGroupID array, delete options and context, calls target, and returns an empty
	 * reply because target returns nothing.
	 */
	private org.omg.CORBA.portable.OutputStream deletePRateGroups(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateGroupID[] pRateGroupIDs = (com.ralnoro.solutions.odcs.client.model.PRateGroupID[]) _in.read_value(
				(pRateGroupIdArrayClass != null) ? pRateGroupIdArrayClass : (pRateGroupIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupID;")));
		com.ralnoro.solutions.odcs.client.DeleteOptions options = (com.ralnoro.solutions.odcs.client.DeleteOptions) _in.read_value((deleteOptionsClass != null) ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		try {
			target.deletePRateGroups(pRateGroupIDs, options, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		return (out);
	}

	/**
	 * Loaded by the name "[L...PRateSetID;" for the PRateSetID array that deletePRateSets reads.
	 */
	static java.lang.Class pRateSetIdArrayClass;

	/**
	 * Same shape as deletePRateGroups, but for an array of PRateSetID values. It returns an empty
	 * reply on success.
	 */
	private org.omg.CORBA.portable.OutputStream deletePRateSets(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetID[] pRateSetIDs = (com.ralnoro.solutions.odcs.client.model.PRateSetID[]) _in
				.read_value((pRateSetIdArrayClass != null) ? pRateSetIdArrayClass : (pRateSetIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetID;")));
		com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) _in.read_value((deleteOptionsClass != null) ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		try {
			target.deletePRateSets(pRateSetIDs, deleteOptions, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		return (out);
	}

	/**
	 * String arguments are read as values with the String class. On the wire that is a boxed wide
	 * string, which is what the CORBA_WStringValue part of one deletePRates name denotes.
	 */
	static java.lang.Class stringClass;

	/**
	 * deletePRates overload taking a PRateSetID and a String. Because the String is read as a
	 * value, a null sent by the caller arrives as null rather than as an empty string.
	 */
	private org.omg.CORBA.portable.OutputStream deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler)
			throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetID id = (com.ralnoro.solutions.odcs.client.model.PRateSetID) _in.read_value((pRateSetIdClass != null) ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
		java.lang.String partialDeleteProperty = (java.lang.String) _in.read_value((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
		com.ralnoro.solutions.odcs.client.DeleteOptions options = (com.ralnoro.solutions.odcs.client.DeleteOptions) _in.read_value((deleteOptionsClass != null) ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		try {
			target.deletePRates(id, partialDeleteProperty, options, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		return (out);
	}

	/**
	 * Cache for the MemberID class, read by two of the deletePRates overloads.
	 */
	static java.lang.Class memberIdClass;

	/**
	 * deletePRates overload taking a PRateSetID and one MemberID, read in that order, followed by
	 * options and context. It returns an empty reply.
	 */
	private org.omg.CORBA.portable.OutputStream deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler)
			throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetID id = (com.ralnoro.solutions.odcs.client.model.PRateSetID) _in.read_value((pRateSetIdClass != null) ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
		com.ralnoro.solutions.odcs.client.model.MemberID dimension1 = (com.ralnoro.solutions.odcs.client.model.MemberID) _in.read_value((memberIdClass != null) ? memberIdClass : (memberIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
		com.ralnoro.solutions.odcs.client.DeleteOptions options = (com.ralnoro.solutions.odcs.client.DeleteOptions) _in.read_value((deleteOptionsClass != null) ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		try {
			target.deletePRates(id, dimension1, options, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		return (out);
	}

	/**
	 * Loaded by the name "[L...MemberID;" for the MemberID array read by the longest deletePRates
	 * overload.
	 */
	static java.lang.Class memberIdArrayClass;

	/**
	 * deletePRates overload with a single MemberID followed by a MemberID array. The boxedRMI ...
	 * seq1_MemberID part of its name denotes that one-dimensional array, and the stream order must
	 * be id, member, array, options, context.
	 */
	private org.omg.CORBA.portable.OutputStream deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in,
			org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetID id = (com.ralnoro.solutions.odcs.client.model.PRateSetID) _in.read_value((pRateSetIdClass != null) ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
		com.ralnoro.solutions.odcs.client.model.MemberID dimension1 = (com.ralnoro.solutions.odcs.client.model.MemberID) _in.read_value((memberIdClass != null) ? memberIdClass : (memberIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
		com.ralnoro.solutions.odcs.client.model.MemberID[] members = (com.ralnoro.solutions.odcs.client.model.MemberID[]) _in.read_value((memberIdArrayClass != null) ? memberIdArrayClass : (memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
		com.ralnoro.solutions.odcs.client.DeleteOptions options = (com.ralnoro.solutions.odcs.client.DeleteOptions) _in.read_value((deleteOptionsClass != null) ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		try {
			target.deletePRates(id, dimension1, members, options, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		return (out);
	}

	/**
	 * deletePRates overload taking a PRateDTO array, read with the same cached array class used by
	 * createPRates and updatePRates.
	 */
	private org.omg.CORBA.portable.OutputStream deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream _in,
			org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetID id = (com.ralnoro.solutions.odcs.client.model.PRateSetID) _in.read_value((pRateSetIdClass != null) ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
		com.ralnoro.solutions.odcs.client.model.PRateDTO[] rateDTOs = (com.ralnoro.solutions.odcs.client.model.PRateDTO[]) _in.read_value((pRateDTOArrayClass != null) ? pRateDTOArrayClass : (pRateDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
		com.ralnoro.solutions.odcs.client.DeleteOptions options = (com.ralnoro.solutions.odcs.client.DeleteOptions) _in.read_value((deleteOptionsClass != null) ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		try {
			target.deletePRates(id, rateDTOs, options, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		return (out);
	}

	/**
	 * Returns whatever setTarget stored, which is null before the first call.
	 */
	public java.rmi.Remote getTarget() {
		return target;
	}

	/**
	 * Reads a set id, a String and create options before the context, then passes them to target's
	 * importPRates. It returns an empty reply, because target returns nothing.
	 */
	private org.omg.CORBA.portable.OutputStream importPRates(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetID id = (com.ralnoro.solutions.odcs.client.model.PRateSetID) _in.read_value((pRateSetIdClass != null) ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
		java.lang.String configFileName = (java.lang.String) _in.read_value((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
		com.ralnoro.solutions.odcs.client.CreateOptions newCreateOptions = (com.ralnoro.solutions.odcs.client.CreateOptions) _in.read_value((createOptionsClass != null) ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		try {
			target.importPRates(id, configFileName, newCreateOptions, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		return (out);
	}

	/**
	 * Reads the other party as an object reference of type EJBObject, not as a value, and replies
	 * with the EJSWrapper's isIdentical result as a single boolean.
	 */
	private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		EJSWrapper javax_ejb_EJBObject_wrapper = (EJSWrapper) target;

		javax.ejb.EJBObject obj_1 = (javax.ejb.EJBObject) _in.read_Object((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
		// obj_2 is the same reference as obj_1; no copy is taken.
		javax.ejb.EJBObject obj_2 = obj_1;
		boolean isIdentical_return_value = javax_ejb_EJBObject_wrapper.isIdentical(obj_2);
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		out.write_boolean(isIdentical_return_value);
		return out;
	}

	/**
	 * Asks the delegate directly instead of returning the orb field. ObjectImpl._orb throws
	 * BAD_OPERATION when no delegate is set.
	 */
	public org.omg.CORBA.ORB orb() {
		return _orb();
	}

	/**
	 * Registers this object with the given ORB through connect. The parameter shadows the orb
	 * field, which this method does not assign itself.
	 */
	public void orb(org.omg.CORBA.ORB orb) {
		orb.connect(this);
	}

	/**
	 * Reaches target's remove through EJSWrapper. On success the reply carries no body. Only
	 * RemoveException is turned into a typed reply; anything else propagates to _invoke.
	 */
	private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		EJSWrapper javax_ejb_EJBObject_wrapper = (EJSWrapper) target;

		try {
			javax_ejb_EJBObject_wrapper.remove();
			org.omg.CORBA.portable.OutputStream out;
			out = handler.createReply();
			return out;
		} catch (javax.ejb.RemoveException exception) {
			// A RemoveException becomes an exception reply. The repository id string is written
			// first and the exception value second, the order a client reads to choose the
			// matching exception type.
			String userExId = null;
			userExId = "IDL:javax/ejb/RemoveEx:1.0";

			org.omg.CORBA_2_3.portable.OutputStream cOut;
			cOut = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			cOut.write_string(userExId);
			cOut.write_value(exception, (removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
			return cOut;
		}
	}

	/**
	 * An argument that is not of the target's class fails the cast with ClassCastException,
	 * leaving the field unchanged.
	 */
	public void setTarget(java.rmi.Remote target) {
		this.target = (com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessPRateManager_b752d826) target;

	}

	/**
	 * This object is both the Tie and the CORBA object, so it returns itself.
	 */
	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	/**
	 * Shared by the three update handlers, which all read an UpdateOptions value third, before the
	 * security context.
	 */
	static java.lang.Class updateOptionsClass;

	/**
	 * Reads a group DTO array, update options and context. It replies with the group DTO array
	 * returned by target, written with the same array class.
	 */
	private org.omg.CORBA.portable.OutputStream updatePRateGroups(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] pRateGroupDTO = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) _in.read_value(
				(pRateGroupDTOArrayClass != null) ? pRateGroupDTOArrayClass : (pRateGroupDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));
		com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions = (com.ralnoro.solutions.odcs.client.UpdateOptions) _in.read_value((updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] updatePRateGroups_return_value = null;
		try {
			updatePRateGroups_return_value = target.updatePRateGroups(pRateGroupDTO, updateOptions, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		out.write_value(cast_array(updatePRateGroups_return_value), (pRateGroupDTOArrayClass != null) ? pRateGroupDTOArrayClass : (pRateGroupDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));
		return out;
	}

	/**
	 * Reads a set DTO array, update options and context. It replies with the set DTO array from
	 * target, written back through cast_array.
	 */
	private org.omg.CORBA.portable.OutputStream updatePRateSets(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] pRateSetDTO = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) _in
				.read_value((pRateSetDTOArrayClass != null) ? pRateSetDTOArrayClass : (pRateSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));
		com.ralnoro.solutions.odcs.client.UpdateOptions newUpdateOptions = (com.ralnoro.solutions.odcs.client.UpdateOptions) _in.read_value((updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] updatePRateSets_return_value = null;
		try {
			updatePRateSets_return_value = target.updatePRateSets(pRateSetDTO, newUpdateOptions, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		out.write_value(cast_array(updatePRateSets_return_value), (pRateSetDTOArrayClass != null) ? pRateSetDTOArrayClass : (pRateSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));
		return out;
	}

	/**
	 * Reads a set id, a PRateDTO array, update options and context. target returns nothing, so the
	 * reply is empty.
	 */
	private org.omg.CORBA.portable.OutputStream updatePRates(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
		com.ralnoro.solutions.odcs.client.model.PRateSetID id = (com.ralnoro.solutions.odcs.client.model.PRateSetID) _in.read_value((pRateSetIdClass != null) ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
		com.ralnoro.solutions.odcs.client.model.PRateDTO[] pRateDTO = (com.ralnoro.solutions.odcs.client.model.PRateDTO[]) _in.read_value((pRateDTOArrayClass != null) ? pRateDTOArrayClass : (pRateDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
		com.ralnoro.solutions.odcs.client.UpdateOptions newUpdateOptions = (com.ralnoro.solutions.odcs.client.UpdateOptions) _in.read_value((updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
		com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(
				(securityContextClass != null) ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		try {
			target.updatePRates(id, pRateDTO, newUpdateOptions, context);
		} catch (java.lang.Throwable ex) {
			throw ex;
		}
		org.omg.CORBA.portable.OutputStream out = handler.createReply();
		return out;
	}

	/**
	 * Caches for the PRateGroupID array and the single PRateGroupID class, read by
	 * deletePRateGroups and copyPRateGroup.
	 */
	static java.lang.Class pRateGroupIdArrayClass;
	static java.lang.Class pRateGroupIdClass;
}
