/*
 * Client-side proxy for a remote PRate manager bean: each business method, and each
 * javax.ejb.EJBObject method, either sends its arguments to the server over IIOP and reads back
 * the reply, or, when the target servant lives in the same ORB, calls that servant directly on
 * copies of the arguments. Each method first asks Util.isLocal which path to take. On the remote
 * path, CORBA failures are mapped to java.rmi.RemoteException, and a RemarshalException makes the
 * method call itself again with the same arguments. On the local path, each servant call sits
 * between _servant_preinvoke and _servant_postinvoke, and arguments, results and thrown exceptions
 * are copied so the caller and servant never share objects.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

/**
 * The javax.rmi.CORBA.Stub base supplies _request, _invoke, _releaseReply, _servant_preinvoke,
 * _servant_postinvoke and _orb, which every method here uses; this class declares no instance
 * fields, so all per-connection state lives in the base class and its delegate.
 */
public class _PRateManager_Stub extends javax.rmi.CORBA.Stub implements com.ralnoro.solutions.odcs.client.services.ejb.PRateManager {

	/**
	 * Repository ids in RMI format for the three interfaces this proxy answers for: the
	 * ejb-package PRateManager it implements, javax.ejb.EJBObject, and the services-package
	 * PRateManager that the local path casts servants to; _ids() hands this list to the ORB for
	 * type checks.
	 */
	private static final String[] _type_ids = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.PRateManager:0000000000000000", 
		"RMI:javax.ejb.EJBObject:0000000000000000", 
		"RMI:com.ralnoro.solutions.odcs.client.services.PRateManager:0000000000000000"
	};

	/**
	 * Returns the shared static array itself rather than a copy, so every instance gives out the
	 * same array and callers must treat it as read-only.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Casting to Serializable selects the write_value(Serializable, Class) overload for array
	 * arguments; every Java array implements Serializable, so the cast cannot fail, and a null
	 * array passes through unchanged as null.
	 */
	private java.io.Serializable cast_array(Object obj) {
		return (java.io.Serializable)obj;
	}

	/**
	 * Sends the group id, the new group DTO, the copy options and the security context, and
	 * returns the PRateGroupDTO the servant produces; the other business methods follow the same
	 * two-path shape and differ only in operation name, argument list and result.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO copyPRateGroup(com.ralnoro.solutions.odcs.client.model.PRateGroupID pRateGroupID, com.ralnoro.solutions.odcs.client.model.PRateGroupDTO newPRateGroup, com.ralnoro.solutions.odcs.client.CopyOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		// Util.isLocal is true only when the object this stub refers to is served inside the same
		// ORB; only then does the call skip marshalling and take the else branch.
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			// Declared before the try so the finally block can release whichever reply stream was
			// obtained, whether from _invoke or from an ApplicationException; it stays null if the
			// request fails before any reply arrives.
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				// The second argument true asks for a response, so _invoke blocks until the server
				// answers instead of sending the request one-way.
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("copyPRateGroup", true);
				// Each write_value passes the declared parameter class so the value is encoded
				// against that type; the four writes must stay in signature order because the
				// receiving side reads them back positionally.
				out.write_value(pRateGroupID, com.ralnoro.solutions.odcs.client.model.PRateGroupID.class);
				out.write_value(newPRateGroup, com.ralnoro.solutions.odcs.client.model.PRateGroupDTO.class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.CopyOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
				// The reply body holds just the return value, read as a value of the declared
				// return type and then cast back from the Serializable that read_value yields.
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO _result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO)in.read_value(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO.class);
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				// An ApplicationException means the server raised a user exception; its input
				// stream begins with that exception's repository id string.
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					// The method declares only RemoteException, so any user exception the server
					// sends is reported as java.rmi.UnexpectedException whose message is the
					// repository id just read, not the original exception object.
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					// A CORBA SystemException raised while reading the exception stream gets the
					// same mapping as one raised by the call itself.
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// RemarshalException tells the stub to send the request again; the recursive call
				// with unchanged arguments repeats the isLocal test and builds a fresh request,
				// and its result becomes this call's result.
				return copyPRateGroup(pRateGroupID, newPRateGroup, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				// mapSystemException converts the CORBA system exception into the
				// java.rmi.RemoteException subtype that the Java-to-IDL mapping pairs with it, so
				// callers see only RemoteException types.
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				// Runs on every exit from the try, including the retry and exception branches,
				// returning the reply stream to the ORB.
				_releaseReply(in);
			}
		} else {
			// Asks the ORB for the in-process servant for this operation, requiring it to
			// implement the services-package PRateManager; a non-null result must be handed back
			// through _servant_postinvoke.
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("copyPRateGroup", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				// A null ServantObject means the local servant cannot take this call, so the
				// method calls itself again and lets the isLocal test choose the path anew.
				return copyPRateGroup(pRateGroupID, newPRateGroup, options, securityContext);
			}
			try {
				// copyObjects copies all arguments in one pass, keeping objects shared between
				// arguments shared in the copies, so the servant sees pass-by-value data exactly
				// as a remote call would deliver it.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateGroupID, newPRateGroup, options, securityContext}, _orb());
				// The copies come back in the order of the array built above: index 0 is
				// pRateGroupID, 1 newPRateGroup, 2 options and 3 securityContext.
				com.ralnoro.solutions.odcs.client.model.PRateGroupID _c_pRateGroupID = (com.ralnoro.solutions.odcs.client.model.PRateGroupID)copies[0];
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO _c_newPRateGroup = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO)copies[1];
				com.ralnoro.solutions.odcs.client.CopyOptions _c_options = (com.ralnoro.solutions.odcs.client.CopyOptions)copies[2];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
				// The servant is cast to the services-package PRateManager, the type named in
				// _servant_preinvoke and in the third type id, not to the ejb-package interface
				// this class implements.
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO _result = servant.copyPRateGroup(_c_pRateGroupID, _c_newPRateGroup, _c_options, _c_securityContext);
				// The result is copied too, so the caller never holds an object the servant can
				// still change.
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO _c_result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO)javax.rmi.CORBA.Util.copyObject(_result, _orb());
				return _c_result;
			} catch (java.lang.Throwable ex) {
				// The thrown object is copied first so the caller receives an exception
				// independent of any state the servant keeps referencing.
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				// wrapException turns the copy into the RemoteException form this signature
				// allows, and the returned exception is thrown here.
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				// Pairs with the non-null _servant_preinvoke; it runs after a normal return and
				// after a thrown exception alike, closing the ORB's local-call bracket.
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends the origin and destination PRateSetIDs with copy options and the security context; as
	 * a void operation it reads no result from the reply.
	 */
	public void copyPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID originPRateSetID, com.ralnoro.solutions.odcs.client.model.PRateSetID destPRateSetID, com.ralnoro.solutions.odcs.client.CopyOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("copyPRates", true);
				out.write_value(originPRateSetID, com.ralnoro.solutions.odcs.client.model.PRateSetID.class);
				out.write_value(destPRateSetID, com.ralnoro.solutions.odcs.client.model.PRateSetID.class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.CopyOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				// The reply stream is not stored because no result is read, so in stays null on
				// success and the finally block releases only an exception stream.
				_invoke(out);
				// Returns straight away after a successful reply; the finally block still runs
				// before control leaves.
				return;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// For a void method the retry's completion ends the call: control leaves the
				// catch, runs the finally block with in still null, and falls to the end of the
				// method.
				copyPRates(originPRateSetID, destPRateSetID, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("copyPRates", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				// The recursive call re-enters the isLocal test; the explicit return then prevents
				// the code below from touching a null ServantObject.
				copyPRates(originPRateSetID, destPRateSetID, options, securityContext);
				return;
			}
			try {
				// Four arguments copied together: index 0 originPRateSetID, 1 destPRateSetID, 2
				// options, 3 securityContext.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{originPRateSetID, destPRateSetID, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetID _c_originPRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID)copies[0];
				com.ralnoro.solutions.odcs.client.model.PRateSetID _c_destPRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID)copies[1];
				com.ralnoro.solutions.odcs.client.CopyOptions _c_options = (com.ralnoro.solutions.odcs.client.CopyOptions)copies[2];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				// No result exists to copy, so the method returns as soon as the servant call
				// completes.
				servant.copyPRates(_c_originPRateSetID, _c_destPRateSetID, _c_options, _c_securityContext);
				return;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends a group DTO together with a one-dimensional PRateSetDTO array and a two-dimensional
	 * PRateDTO array, and returns the group DTO from the servant.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO createPRateGroup(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO pRateGroupDTO, com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] pRateSetDTOs, com.ralnoro.solutions.odcs.client.model.PRateDTO[][] pRateDTOs, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("createPRateGroup", true);
				out.write_value(pRateGroupDTO, com.ralnoro.solutions.odcs.client.model.PRateGroupDTO.class);
				// Arrays go through cast_array and are written with the array class, so the stream
				// encodes them as boxed RMI sequences.
				out.write_value(cast_array(pRateSetDTOs), com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class);
				// The two-dimensional array is written as one value whose declared class is
				// PRateDTO[][]; its inner arrays travel inside that single value.
				out.write_value(cast_array(pRateDTOs), com.ralnoro.solutions.odcs.client.model.PRateDTO[][].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.CreateOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO _result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO)in.read_value(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO.class);
				// Returns the PRateGroupDTO read from the reply; the finally block releases the
				// reply stream after this return value is computed.
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// A retry passes the original arrays again, so the resent request carries exactly
				// the same data as the first attempt.
				return createPRateGroup(pRateGroupDTO, pRateSetDTOs, pRateDTOs, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("createPRateGroup", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				return createPRateGroup(pRateGroupDTO, pRateSetDTOs, pRateDTOs, options, securityContext);
			}
			try {
				// Five arguments copied in one call, so a PRateDTO object that appears in more
				// than one inner array stays a single shared object in the copy.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateGroupDTO, pRateSetDTOs, pRateDTOs, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO _c_pRateGroupDTO = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO)copies[0];
				com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _c_pRateSetDTOs = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])copies[1];
				// Index 2 holds the copied two-dimensional array; its inner arrays are copies too.
				com.ralnoro.solutions.odcs.client.model.PRateDTO[][] _c_pRateDTOs = (com.ralnoro.solutions.odcs.client.model.PRateDTO[][])copies[2];
				com.ralnoro.solutions.odcs.client.CreateOptions _c_options = (com.ralnoro.solutions.odcs.client.CreateOptions)copies[3];
				// securityContext is fifth in the array, so it comes back at index 4.
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[4];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				// The servant receives only the copied arrays, so any changes it makes to them
				// stay away from the caller's arrays.
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO _result = servant.createPRateGroup(_c_pRateGroupDTO, _c_pRateSetDTOs, _c_pRateDTOs, _c_options, _c_securityContext);
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO _c_result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO)javax.rmi.CORBA.Util.copyObject(_result, _orb());
				return _c_result;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends an array of group DTOs with create options and returns the array of group DTOs the
	 * servant produces.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] createPRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] pRateGroupDTOs, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("createPRateGroups", true);
				// The input array is the only array argument here and is written with the
				// PRateGroupDTO[] class.
				out.write_value(cast_array(pRateGroupDTOs), com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.CreateOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
				// The whole result array comes back as one value read with the matching array
				// class.
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])in.read_value(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[].class);
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// The retry resends the same array reference; its contents are marshalled again
				// from scratch.
				return createPRateGroups(pRateGroupDTOs, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("createPRateGroups", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				return createPRateGroups(pRateGroupDTOs, options, securityContext);
			}
			try {
				// Three arguments: index 0 pRateGroupDTOs, 1 options, 2 securityContext.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateGroupDTOs, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _c_pRateGroupDTOs = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])copies[0];
				com.ralnoro.solutions.odcs.client.CreateOptions _c_options = (com.ralnoro.solutions.odcs.client.CreateOptions)copies[1];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[2];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result = servant.createPRateGroups(_c_pRateGroupDTOs, _c_options, _c_securityContext);
				// Copying the returned array also copies its elements, so neither the array nor
				// its DTOs are shared with the servant.
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _c_result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				return _c_result;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends a PRateSetDTO array and a two-dimensional PRateDTO array with create options, and
	 * returns an array of PRateSetDTOs.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] createPRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] pRateSetDTOs, com.ralnoro.solutions.odcs.client.model.PRateDTO[][] pRateDTOs, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("createPRateSets", true);
				// Both array arguments pass through cast_array, each written with its own array
				// class in signature order.
				out.write_value(cast_array(pRateSetDTOs), com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class);
				out.write_value(cast_array(pRateDTOs), com.ralnoro.solutions.odcs.client.model.PRateDTO[][].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.CreateOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
				// The result is read as a PRateSetDTO array value.
				com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])in.read_value(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class);
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// Retry with the same four arguments; the new request marshals both arrays again.
				return createPRateSets(pRateSetDTOs, pRateDTOs, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("createPRateSets", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				return createPRateSets(pRateSetDTOs, pRateDTOs, options, securityContext);
			}
			try {
				// Copy order follows the parameter list: index 0 the set array, 1 the
				// two-dimensional rate array, 2 options, 3 securityContext.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetDTOs, pRateDTOs, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _c_pRateSetDTOs = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])copies[0];
				com.ralnoro.solutions.odcs.client.model.PRateDTO[][] _c_pRateDTOs = (com.ralnoro.solutions.odcs.client.model.PRateDTO[][])copies[1];
				com.ralnoro.solutions.odcs.client.CreateOptions _c_options = (com.ralnoro.solutions.odcs.client.CreateOptions)copies[2];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result = servant.createPRateSets(_c_pRateSetDTOs, _c_pRateDTOs, _c_options, _c_securityContext);
				// The returned set array is copied before the caller sees it.
				com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _c_result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				return _c_result;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends the target PRateSetID and an array of PRateDTOs, and returns the PRateDTO array the
	 * servant produces.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateDTO[] createPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetID, com.ralnoro.solutions.odcs.client.model.PRateDTO[] pRateDTOs, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("createPRates", true);
				// The set id goes first, then the rate array; this order must match the parameter
				// list the receiving side reads.
				out.write_value(pRateSetID, com.ralnoro.solutions.odcs.client.model.PRateSetID.class);
				out.write_value(cast_array(pRateDTOs), com.ralnoro.solutions.odcs.client.model.PRateDTO[].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.CreateOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
				// The result array is read with the PRateDTO[] class, the same class used to write
				// the argument array.
				com.ralnoro.solutions.odcs.client.model.PRateDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateDTO[])in.read_value(com.ralnoro.solutions.odcs.client.model.PRateDTO[].class);
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// The retry rebuilds the request from the original arguments.
				return createPRates(pRateSetID, pRateDTOs, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("createPRates", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				return createPRates(pRateSetID, pRateDTOs, options, securityContext);
			}
			try {
				// Index 0 is pRateSetID and index 1 the rate array, so a PRateDTO inside the array
				// is copied once even if other arguments refer to it.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetID, pRateDTOs, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetID _c_pRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID)copies[0];
				com.ralnoro.solutions.odcs.client.model.PRateDTO[] _c_pRateDTOs = (com.ralnoro.solutions.odcs.client.model.PRateDTO[])copies[1];
				com.ralnoro.solutions.odcs.client.CreateOptions _c_options = (com.ralnoro.solutions.odcs.client.CreateOptions)copies[2];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				com.ralnoro.solutions.odcs.client.model.PRateDTO[] _result = servant.createPRates(_c_pRateSetID, _c_pRateDTOs, _c_options, _c_securityContext);
				// The servant's returned array is copied before it is returned.
				com.ralnoro.solutions.odcs.client.model.PRateDTO[] _c_result = (com.ralnoro.solutions.odcs.client.model.PRateDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				return _c_result;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends an array of PRateGroupIDs with delete options; void, so the reply carries no data.
	 */
	public void deletePRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupID[] pRateGroupIDs, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("deletePRateGroups", true);
				// The id array is the first value in the request body, ahead of options and the
				// security context.
				out.write_value(cast_array(pRateGroupIDs), com.ralnoro.solutions.odcs.client.model.PRateGroupID[].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.DeleteOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				_invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// A retry deletes with the same id array; whether repeating the request has
				// further effects depends on the server side.
				deletePRateGroups(pRateGroupIDs, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deletePRateGroups", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				deletePRateGroups(pRateGroupIDs, options, securityContext);
				return;
			}
			try {
				// Index 0 the id array, 1 options, 2 securityContext.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateGroupIDs, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateGroupID[] _c_pRateGroupIDs = (com.ralnoro.solutions.odcs.client.model.PRateGroupID[])copies[0];
				com.ralnoro.solutions.odcs.client.DeleteOptions _c_options = (com.ralnoro.solutions.odcs.client.DeleteOptions)copies[1];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[2];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				// The servant receives the copied id array and returns nothing.
				servant.deletePRateGroups(_c_pRateGroupIDs, _c_options, _c_securityContext);
				return;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends an array of PRateSetIDs with delete options; void, like the group delete.
	 */
	public void deletePRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetID[] pRateSetIDs, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("deletePRateSets", true);
				// The set id array is written with the PRateSetID[] class through cast_array.
				out.write_value(cast_array(pRateSetIDs), com.ralnoro.solutions.odcs.client.model.PRateSetID[].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.DeleteOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				_invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// Retry path resends the same arguments; control then falls through the finally
				// block to the method's end.
				deletePRateSets(pRateSetIDs, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deletePRateSets", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				deletePRateSets(pRateSetIDs, options, securityContext);
				return;
			}
			try {
				// Index 0 the set id array, 1 options, 2 securityContext.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetIDs, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetID[] _c_pRateSetIDs = (com.ralnoro.solutions.odcs.client.model.PRateSetID[])copies[0];
				com.ralnoro.solutions.odcs.client.DeleteOptions _c_options = (com.ralnoro.solutions.odcs.client.DeleteOptions)copies[1];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[2];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				// Only the copies reach the servant, so the caller's id array is never handed
				// over.
				servant.deletePRateSets(_c_pRateSetIDs, _c_options, _c_securityContext);
				return;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * First of four deletePRates overloads, taking a set id and one MemberID named pRateLocation;
	 * the overloads are told apart on the wire only by the operation names below.
	 */
	public void deletePRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetID, com.ralnoro.solutions.odcs.client.model.MemberID pRateLocation, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				// deletePRates is overloaded, so the Java-to-IDL mapping sends a mangled name: the
				// method name, then each parameter's fully qualified type with dots turned into
				// underscores, each part joined by double underscores; the server dispatches on
				// this exact text.
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				out.write_value(pRateSetID, com.ralnoro.solutions.odcs.client.model.PRateSetID.class);
				// The MemberID is written as a single value after the set id.
				out.write_value(pRateLocation, com.ralnoro.solutions.odcs.client.model.MemberID.class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.DeleteOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				_invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// The retry calls this same four-argument overload, because the argument types
				// pick it.
				deletePRates(pRateSetID, pRateLocation, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			// The local path looks up the servant with the same mangled name, so both paths refer
			// to the same operation.
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				deletePRates(pRateSetID, pRateLocation, options, securityContext);
				return;
			}
			try {
				// Index 0 pRateSetID, 1 pRateLocation, 2 options, 3 securityContext.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetID, pRateLocation, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetID _c_pRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID)copies[0];
				com.ralnoro.solutions.odcs.client.model.MemberID _c_pRateLocation = (com.ralnoro.solutions.odcs.client.model.MemberID)copies[1];
				com.ralnoro.solutions.odcs.client.DeleteOptions _c_options = (com.ralnoro.solutions.odcs.client.DeleteOptions)copies[2];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				// Java overload resolution on the copied argument types selects the matching
				// deletePRates on the servant.
				servant.deletePRates(_c_pRateSetID, _c_pRateLocation, _c_options, _c_securityContext);
				return;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Second deletePRates overload: adds a MemberID array named pRateTimes between the location
	 * and the options.
	 */
	public void deletePRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetID, com.ralnoro.solutions.odcs.client.model.MemberID pRateLocation, com.ralnoro.solutions.odcs.client.model.MemberID[] pRateTimes, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				// The MemberID[] parameter shows up as org_omg_boxedRMI_..._seq1_MemberID, the
				// boxed-sequence name the Java-to-IDL mapping gives a one-dimensional array; this
				// part is what separates the name from the first overload's.
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				out.write_value(pRateSetID, com.ralnoro.solutions.odcs.client.model.PRateSetID.class);
				out.write_value(pRateLocation, com.ralnoro.solutions.odcs.client.model.MemberID.class);
				// The array is written after the single MemberID, matching its place in the
				// parameter list.
				out.write_value(cast_array(pRateTimes), com.ralnoro.solutions.odcs.client.model.MemberID[].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.DeleteOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				_invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// The five-argument retry stays within this overload.
				deletePRates(pRateSetID, pRateLocation, pRateTimes, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				deletePRates(pRateSetID, pRateLocation, pRateTimes, options, securityContext);
				return;
			}
			try {
				// Five arguments copied: index 2 is pRateTimes, so options and securityContext
				// shift to indexes 3 and 4.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetID, pRateLocation, pRateTimes, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetID _c_pRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID)copies[0];
				com.ralnoro.solutions.odcs.client.model.MemberID _c_pRateLocation = (com.ralnoro.solutions.odcs.client.model.MemberID)copies[1];
				com.ralnoro.solutions.odcs.client.model.MemberID[] _c_pRateTimes = (com.ralnoro.solutions.odcs.client.model.MemberID[])copies[2];
				com.ralnoro.solutions.odcs.client.DeleteOptions _c_options = (com.ralnoro.solutions.odcs.client.DeleteOptions)copies[3];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[4];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				// The servant call takes the copied location and copied time array.
				servant.deletePRates(_c_pRateSetID, _c_pRateLocation, _c_pRateTimes, _c_options, _c_securityContext);
				return;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Third deletePRates overload: takes a String marketDataSource in place of a MemberID.
	 */
	public void deletePRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetID, String marketDataSource, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				// A java.lang.String parameter maps to CORBA_WStringValue in the mangled name, so
				// this overload's name differs from the others at that position.
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				out.write_value(pRateSetID, com.ralnoro.solutions.odcs.client.model.PRateSetID.class);
				// The String is written as a value of class String, which is how a boxed
				// wide-string value is sent.
				out.write_value(marketDataSource, java.lang.String.class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.DeleteOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				_invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// The retry uses the same String argument, so overload resolution picks this
				// method again.
				deletePRates(pRateSetID, marketDataSource, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				deletePRates(pRateSetID, marketDataSource, options, securityContext);
				return;
			}
			try {
				// The String goes through copyObjects with the other arguments; index 1 holds it.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetID, marketDataSource, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetID _c_pRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID)copies[0];
				java.lang.String _c_marketDataSource = (java.lang.String)copies[1];
				com.ralnoro.solutions.odcs.client.DeleteOptions _c_options = (com.ralnoro.solutions.odcs.client.DeleteOptions)copies[2];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				// The copied String is passed as marketDataSource.
				servant.deletePRates(_c_pRateSetID, _c_marketDataSource, _c_options, _c_securityContext);
				return;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Fourth deletePRates overload: takes a PRateDTO array instead of member ids or a String.
	 */
	public void deletePRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetID, com.ralnoro.solutions.odcs.client.model.PRateDTO[] pRateDTOs, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				// The seq1_PRateDTO part of the name marks the PRateDTO[] parameter and keeps this
				// operation apart from the array-of-MemberID overload.
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
				out.write_value(pRateSetID, com.ralnoro.solutions.odcs.client.model.PRateSetID.class);
				// Written through cast_array with the PRateDTO[] class, just as in createPRates
				// and updatePRates.
				out.write_value(cast_array(pRateDTOs), com.ralnoro.solutions.odcs.client.model.PRateDTO[].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.DeleteOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				_invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// Retry with the same rate array, staying within this overload.
				deletePRates(pRateSetID, pRateDTOs, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				deletePRates(pRateSetID, pRateDTOs, options, securityContext);
				return;
			}
			try {
				// Index 0 pRateSetID, 1 the rate array, 2 options, 3 securityContext.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetID, pRateDTOs, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetID _c_pRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID)copies[0];
				com.ralnoro.solutions.odcs.client.model.PRateDTO[] _c_pRateDTOs = (com.ralnoro.solutions.odcs.client.model.PRateDTO[])copies[1];
				com.ralnoro.solutions.odcs.client.DeleteOptions _c_options = (com.ralnoro.solutions.odcs.client.DeleteOptions)copies[2];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				// The servant deletes based on the copied DTOs, not on the caller's array.
				servant.deletePRates(_c_pRateSetID, _c_pRateDTOs, _c_options, _c_securityContext);
				return;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends an array of group DTOs with update options and returns the group DTO array the servant
	 * produces.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] updatePRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] pRateGroupDTOs, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("updatePRateGroups", true);
				// The group DTO array is written first, then the UpdateOptions value.
				out.write_value(cast_array(pRateGroupDTOs), com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.UpdateOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
				// The result array is read with the PRateGroupDTO[] class.
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])in.read_value(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[].class);
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// The retry returns whatever the repeated call returns.
				return updatePRateGroups(pRateGroupDTOs, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("updatePRateGroups", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				return updatePRateGroups(pRateGroupDTOs, options, securityContext);
			}
			try {
				// Index 0 the group array, 1 UpdateOptions, 2 securityContext.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateGroupDTOs, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _c_pRateGroupDTOs = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])copies[0];
				com.ralnoro.solutions.odcs.client.UpdateOptions _c_options = (com.ralnoro.solutions.odcs.client.UpdateOptions)copies[1];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[2];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result = servant.updatePRateGroups(_c_pRateGroupDTOs, _c_options, _c_securityContext);
				// The returned array is copied before it goes back to the caller.
				com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _c_result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				return _c_result;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends an array of set DTOs with update options and returns the updated set DTO array.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] updatePRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] pRateSetDTOs, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("updatePRateSets", true);
				// Array first, then options and security context, in signature order.
				out.write_value(cast_array(pRateSetDTOs), com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.UpdateOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
				// Reads the PRateSetDTO array from the reply.
				com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])in.read_value(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class);
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// The retry resends the same array and options.
				return updatePRateSets(pRateSetDTOs, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("updatePRateSets", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				return updatePRateSets(pRateSetDTOs, options, securityContext);
			}
			try {
				// Index 0 the set array, 1 UpdateOptions, 2 securityContext.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetDTOs, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _c_pRateSetDTOs = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])copies[0];
				com.ralnoro.solutions.odcs.client.UpdateOptions _c_options = (com.ralnoro.solutions.odcs.client.UpdateOptions)copies[1];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[2];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result = servant.updatePRateSets(_c_pRateSetDTOs, _c_options, _c_securityContext);
				// The servant's array is copied so the caller gets independent DTOs.
				com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _c_result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				return _c_result;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends a set id and an array of PRateDTOs with update options; void, so nothing is read from
	 * the reply.
	 */
	public void updatePRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetID, com.ralnoro.solutions.odcs.client.model.PRateDTO[] pRateDTOs, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("updatePRates", true);
				out.write_value(pRateSetID, com.ralnoro.solutions.odcs.client.model.PRateSetID.class);
				// The rate array follows the set id, matching the parameter order.
				out.write_value(cast_array(pRateDTOs), com.ralnoro.solutions.odcs.client.model.PRateDTO[].class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.UpdateOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				_invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// A void retry: once it completes, the finally block runs and the method ends.
				updatePRates(pRateSetID, pRateDTOs, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("updatePRates", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				updatePRates(pRateSetID, pRateDTOs, options, securityContext);
				return;
			}
			try {
				// Index 0 pRateSetID, 1 the rate array, 2 UpdateOptions, 3 securityContext.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetID, pRateDTOs, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetID _c_pRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID)copies[0];
				com.ralnoro.solutions.odcs.client.model.PRateDTO[] _c_pRateDTOs = (com.ralnoro.solutions.odcs.client.model.PRateDTO[])copies[1];
				com.ralnoro.solutions.odcs.client.UpdateOptions _c_options = (com.ralnoro.solutions.odcs.client.UpdateOptions)copies[2];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				// Only the copies reach the servant.
				servant.updatePRates(_c_pRateSetID, _c_pRateDTOs, _c_options, _c_securityContext);
				return;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Sends a set id, a typeString and create options; void, so nothing is read from the reply.
	 */
	public void importPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetID, String typeString, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("importPRates", true);
				out.write_value(pRateSetID, com.ralnoro.solutions.odcs.client.model.PRateSetID.class);
				// typeString is written as a value of class String, the same encoding the String
				// overload of deletePRates uses.
				out.write_value(typeString, java.lang.String.class);
				out.write_value(options, com.ralnoro.solutions.odcs.client.CreateOptions.class);
				out.write_value(securityContext, com.ralnoro.svcs.authentication.client.SecurityContext.class);
				_invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// The retry passes the same typeString and options.
				importPRates(pRateSetID, typeString, options, securityContext);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("importPRates", com.ralnoro.solutions.odcs.client.services.PRateManager.class);
			if (so == null) {
				importPRates(pRateSetID, typeString, options, securityContext);
				return;
			}
			try {
				// Index 1 is the copied typeString; the others keep their parameter positions.
				java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetID, typeString, options, securityContext}, _orb());
				com.ralnoro.solutions.odcs.client.model.PRateSetID _c_pRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID)copies[0];
				java.lang.String _c_typeString = (java.lang.String)copies[1];
				com.ralnoro.solutions.odcs.client.CreateOptions _c_options = (com.ralnoro.solutions.odcs.client.CreateOptions)copies[2];
				com.ralnoro.svcs.authentication.client.SecurityContext _c_securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
				com.ralnoro.solutions.odcs.client.services.PRateManager servant = (com.ralnoro.solutions.odcs.client.services.PRateManager)so.servant;
				// The servant runs the import with the copied arguments and returns nothing.
				servant.importPRates(_c_pRateSetID, _c_typeString, _c_options, _c_securityContext);
				return;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * EJBObject accessor: under the Java-to-IDL mapping a getter becomes an IDL attribute, so the
	 * operation name is _get_ followed by the property name, and no arguments are sent.
	 */
	public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			// Only read_Object is used on this stream, so the base portable InputStream type is
			// enough, with no cast to the CORBA_2_3 type.
			org.omg.CORBA.portable.InputStream in = null;
			try {
				in = _invoke(_request("_get_EJBHome", true));
				// read_Object with the EJBHome class reads an object reference and returns it
				// narrowed to that interface.
				javax.ejb.EJBHome _result = (javax.ejb.EJBHome)in.read_Object(javax.ejb.EJBHome.class);
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// The retry simply repeats the parameterless call.
				return getEJBHome();
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			// The servant only needs to implement javax.ejb.EJBObject, since that interface owns
			// this operation.
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBHome", javax.ejb.EJBObject.class);
			if (so == null) {
				return getEJBHome();
			}
			try {
				// No arguments means nothing to copy before the call.
				javax.ejb.EJBHome _result = ((javax.ejb.EJBObject)so.servant).getEJBHome();
				// The returned home is passed through copyObject before it reaches the caller.
				javax.ejb.EJBHome _c_result = (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(_result, _orb());
				return _c_result;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * getHandle becomes the attribute name handle, while getEJBHome keeps EJBHome, because a
	 * property name starting with two capitals is left unchanged in the mapping.
	 */
	public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
				// Handle maps to an IDL abstract interface, so read_abstract_interface accepts
				// either an object reference or a value, whichever the server sent.
				javax.ejb.Handle _result = (javax.ejb.Handle)in.read_abstract_interface(javax.ejb.Handle.class);
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// Retry repeats the parameterless call and returns its handle.
				return getHandle();
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			// Same lookup as the other EJBObject methods, naming the _get_handle operation.
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_handle", javax.ejb.EJBObject.class);
			if (so == null) {
				return getHandle();
			}
			try {
				javax.ejb.Handle _result = ((javax.ejb.EJBObject)so.servant).getHandle();
				// The handle is copied so the caller's handle is independent of the servant's.
				javax.ejb.Handle _c_result = (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(_result, _orb());
				return _c_result;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Returns the primary key; the declared type Object maps to CORBA any, so the reply carries a
	 * self-describing value.
	 */
	public Object getPrimaryKey() throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				in = _invoke(_request("_get_primaryKey", true));
				// Util.readAny reads a typed any and converts it to the matching Java object.
				Object _result = javax.rmi.CORBA.Util.readAny(in);
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// Retry repeats the parameterless call.
				return getPrimaryKey();
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			// The local lookup again requires only an EJBObject servant.
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_primaryKey", javax.ejb.EJBObject.class);
			if (so == null) {
				return getPrimaryKey();
			}
			try {
				Object _result = ((javax.ejb.EJBObject)so.servant).getPrimaryKey();
				// The key object is copied before it is returned, so the caller cannot change the
				// servant's key.
				Object _c_result = javax.rmi.CORBA.Util.copyObject(_result, _orb());
				return _c_result;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Asks the server whether ejbObject refers to the same bean, passing the other bean as an
	 * object reference and reading a boolean reply.
	 */
	public boolean isIdentical(javax.ejb.EJBObject ejbObject) throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			// Only writeRemoteObject and read_boolean are used, so the plain portable stream types
			// are enough.
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
				// writeRemoteObject writes the EJBObject as an object reference rather than a
				// value, since EJBObject is a remote interface.
				javax.rmi.CORBA.Util.writeRemoteObject(out, ejbObject);
				in = _invoke(out);
				// The result is a primitive boolean read directly from the reply.
				boolean _result = in.read_boolean();
				return _result;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = e.getInputStream();
					String _exName = in.read_string();
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// Retry repeats the comparison with the same ejbObject.
				return isIdentical(ejbObject);
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("isIdentical", javax.ejb.EJBObject.class);
			if (so == null) {
				return isIdentical(ejbObject);
			}
			try {
				// Only the argument is copied; the boolean result needs no copy.
				javax.ejb.EJBObject _c_ejbObject = (javax.ejb.EJBObject)javax.rmi.CORBA.Util.copyObject(ejbObject, _orb());
				boolean _result = ((javax.ejb.EJBObject)so.servant).isIdentical(_c_ejbObject);
				return _result;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	/**
	 * Removes the bean; unlike the other methods it also declares javax.ejb.RemoveException, so
	 * that user exception has its own handling.
	 */
	public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			try {
				// No arguments and no result, so the request is sent and the reply discarded in
				// one statement; in stays null on success.
				_invoke(_request("remove", true));
				return;
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
					String _exName = in.read_string();
					// A RemoveException raised by the bean travels as a value after its repository id
					if (_exName.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException)in.read_value(javax.ejb.RemoveException.class);
					}
					// Any repository id other than the one checked above is reported as
					// UnexpectedException carrying that id.
					throw new java.rmi.UnexpectedException(_exName);
				} catch (org.omg.CORBA.SystemException ee) {
					throw javax.rmi.CORBA.Util.mapSystemException(ee);
				}
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// A void retry: after it completes, the finally block runs and the method ends.
				remove();
			} catch (org.omg.CORBA.SystemException e) {
				throw javax.rmi.CORBA.Util.mapSystemException(e);
			} finally {
				_releaseReply(in);
			}
		} else {
			// The local lookup requires an EJBObject servant for the remove operation.
			org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove", javax.ejb.EJBObject.class);
			if (so == null) {
				remove();
				return;
			}
			try {
				((javax.ejb.EJBObject)so.servant).remove();
				return;
			} catch (java.lang.Throwable ex) {
				java.lang.Throwable ex_copy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				// RemoveException is a declared checked exception here, so its copy is rethrown as
				// is; every other Throwable goes through wrapException, as in the methods above.
				if (ex_copy instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException)ex_copy;
				}
				throw javax.rmi.CORBA.Util.wrapException(ex_copy);
			} finally {
				// Runs after the servant's remove returns or throws, pairing with the non-null
				// _servant_preinvoke.
				_servant_postinvoke(so);
			}
		}
	}

}
