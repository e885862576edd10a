/*
 * Serves remote calls to a stateless service bean over RMI-IIOP by turning each incoming CORBA
 * request into a plain Java call on a target object. _invoke picks a private handler by operation
 * name. Each handler reads the arguments from the request stream in the same order the caller
 * wrote them, calls the target, and writes the result, or nothing for void calls, into a reply
 * stream obtained from the ResponseHandler. setTarget must run before any request arrives, and
 * connecting to an ORB hands this object a delegate through _set_delegate, which also caches the
 * ORB. The static Class fields are shared by every instance and are filled lazily by classForName
 * the first time a handler needs that type.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.PropertyDetails;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.WritebackOrderRequest;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.Remote;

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
 * Server-side tie that is its own CORBA object, because it extends ObjectImpl. Requests reach it
 * through the delegate the ORB installs, and every operation forwards to a single target object.
 */
public class _EJSRemoteStatelessExcelService_ef3d2a8e_Tie extends
		ObjectImpl implements Tie {

	/**
	 * The object every handler forwards to, typed as the concrete wrapper so the business methods
	 * can be called directly. It stays null until setTarget runs, so a request that arrives
	 * earlier fails with a NullPointerException, which _invoke reports as UnknownException.
	 */
	private EJSRemoteStatelessExcelService_ef3d2a8e target = null;

	/**
	 * Cached ORB that _set_delegate keeps in step with the delegate: it is non-null exactly while
	 * a delegate is set. deactivate uses it as its "is connected" test.
	 */
	private ORB orb = null;

	/**
	 * Repository ids reported by _ids, which tells the ORB and clients which remote interfaces
	 * this object supports. The first entry is the service's own interface and the rest are the
	 * interfaces it inherits or the container adds, so entries may be added but existing ones
	 * should not be reordered or dropped.
	 */
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExcelService:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ralnoro.solutions.odcs.client.services.ExcelService:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	/**
	 * Tie contract: the CORBA object for this servant is the tie itself, since the tie already
	 * extends ObjectImpl.
	 */
	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	/**
	 * Detaches from the ORB only when connected. Calling it again after a disconnect does nothing,
	 * because clearing the delegate also sets orb back to null.
	 */
	public void deactivate() {
		if (orb != null) {
			// Disconnect while the delegate is still set; the _set_delegate(null) that follows
			// then resets the cached orb field.
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	/**
	 * Reads the ORB through the delegate rather than from the cached field. ObjectImpl._orb throws
	 * BAD_OPERATION when no delegate is set.
	 */
	public ORB orb() {
		return _orb();
	}

	/**
	 * Does not assign the orb field directly; ORB.connect installs a delegate through
	 * _set_delegate, and that override caches the ORB.
	 */
	public void orb(ORB o) {
		o.connect(this);
	}

	/**
	 * The cast throws ClassCastException for any Remote that is not the concrete wrapper type, so
	 * only that wrapper can be bound here.
	 */
	public void setTarget(Remote target) {
		this.target = (EJSRemoteStatelessExcelService_ef3d2a8e) target;
	}

	public Remote getTarget() {
		return target;
	}

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Routes one request to its handler and returns the reply stream that handler filled. The
	 * switch narrows by name length before comparing strings. For example "getRates" has length 8,
	 * so only case 8 compares it. Cases have no breaks: a length-12 name that matches none of its
	 * four candidates falls through into the later cases, whose names all have other lengths, so
	 * no later test can match and control reaches BAD_OPERATION. A length with no case skips
	 * straight there.
	 */
	public OutputStream _invoke(String method,
			org.omg.CORBA.portable.InputStream _in, ResponseHandler reply)
			throws SystemException {
		try {
			// The CORBA 2.3 stream type is needed for read_value(Class), which every handler uses
			// to unmarshal objects, arrays and strings.
			InputStream in = (InputStream) _in;
			// dispatch on the operation name length first, then on the name
			switch (method.length()) {
			case 5:
				if (method.equals("bogus"))
					return bogus(in, reply);
			case 6:
				if (method.equals("remove"))
					return remove(in, reply);
			case 8:
				if (method.equals("getRates"))
					return getRates(in, reply);
			case 11:
				if (method.equals("_get_handle"))
					return _get_handle(in, reply);
				// Both "_get_handle" and "isIdentical" are 11 characters long, so they share this
				// case and are told apart by equals.
				if (method.equals("isIdentical"))
					return isIdentical(in, reply);
			case 12:
				if (method.equals("executeQuery"))
					return executeQuery(in, reply);
				if (method.equals("getLocaleIds"))
					return getLocaleIds(in, reply);
				if (method.equals("getCellTypes"))
					return getCellTypes(in, reply);
				// Operation names starting with _get_ are attribute reads; each one maps to a
				// getter on the target.
				if (method.equals("_get_EJBHome"))
					return _get_EJBHome(in, reply);
			case 13:
				if (method.equals("getMemberInfo"))
					return getMemberInfo(in, reply);
			case 14:
				if (method.equals("getPropertyIds"))
					return getPropertyIds(in, reply);
			case 15:
				if (method.equals("_get_primaryKey"))
					return _get_primaryKey(in, reply);
				if (method.equals("getVCubeDetails"))
					return getVCubeDetails(in, reply);
			case 16:
				if (method.equals("executeCubeQuery"))
					return executeCubeQuery(in, reply);
				if (method.equals("executeWriteback"))
					return executeWriteback(in, reply);
			case 17:
				if (method.equals("getWritebackOrder"))
					return getWritebackOrder(in, reply);
				if (method.equals("getFormulaDetails"))
					return getFormulaDetails(in, reply);
			case 18:
				if (method.equals("getRatesCompressed"))
					return getRatesCompressed(in, reply);
				if (method.equals("getPropertyDetails"))
					return getPropertyDetails(in, reply);
			case 20:
				if (method.equals("_get_currentDateTime"))
					return _get_currentDateTime(in, reply);
			case 21:
				if (method.equals("executeBatchWriteback"))
					return executeBatchWriteback(in, reply);
				if (method.equals("executeChildWriteback"))
					return executeChildWriteback(in, reply);
				if (method.equals("getDimensionMemberIds"))
					return getDimensionMemberIds(in, reply);
			case 26:
				if (method.equals("executeBatchChildWriteback"))
					return executeBatchChildWriteback(in, reply);
			case 28:
				if (method.equals("getHierarchyMemberProperties"))
					return getHierarchyMemberProperties(in, reply);
			case 32:
				if (method.equals("getHierarchyMemberPropertyValues"))
					return getHierarchyMemberPropertyValues(in, reply);
			}
			// Reached for any operation name this tie does not know, for example one whose length
			// matches no case.
			throw new BAD_OPERATION();
		} catch (SystemException ex) {
			// CORBA system exceptions, including the BAD_OPERATION above, pass to the ORB
			// unchanged.
			throw ex;
		} catch (Throwable ex) {
			// Anything else a handler throws is wrapped in UnknownException: the target's checked
			// exceptions, runtime exceptions and errors such as the NoClassDefFoundError from
			// classForName. The one exception sent back as a typed reply is remove's
			// RemoveException, which that handler catches itself.
			throw new UnknownException(ex);
		}
	}

	/**
	 * Overrides the delegate setter so the cached orb field always matches the current delegate.
	 * The ORB calls this when connecting, and deactivate calls it with null.
	 */
	public void _set_delegate(Delegate delegate) {
		super._set_delegate(delegate);
		if (delegate != null) {
			// With a delegate now present, _orb asks the delegate for its ORB.
			this.orb = _orb();
		} else {
			this.orb = null;
		}
	}

	/**
	 * Reads eleven value-type arguments in order, calls the target's bogus method, and sends back
	 * an empty normal reply because the call returns nothing. Each argument's class is cached in
	 * its own static field, which no other handler uses.
	 */
	private OutputStream bogus(InputStream in, ResponseHandler reply)
			throws Throwable {
		// Lazy class lookup used throughout: the first call loads the class and stores it in the
		// static field, and later calls reuse it. Two threads racing here would store the same
		// Class, because the lookup always goes through this class's loader.
		XRateRequest p1 = (XRateRequest) in
				.read_value((xRateRequestClass != null) ? xRateRequestClass
						: (xRateRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.XRateRequest")));
		PRateRequest p2 = (PRateRequest) in
				.read_value((pRateRequestClass != null) ? pRateRequestClass
						: (pRateRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.PRateRequest")));
		CompressedXRateRequest p3 = (CompressedXRateRequest) in
				.read_value((compressedXRateRequestClass != null) ? compressedXRateRequestClass
						: (compressedXRateRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest")));
		CompressedPRateRequest p4 = (CompressedPRateRequest) in
				.read_value((compressedPRateRequestClass != null) ? compressedPRateRequestClass
						: (compressedPRateRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest")));
		MemberDescRequest p5 = (MemberDescRequest) in
				.read_value((memberDescRequestClass != null) ? memberDescRequestClass
						: (memberDescRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberDescRequest")));
		MemberDescResponse p6 = (MemberDescResponse) in
				.read_value((memberDescResponseClass != null) ? memberDescResponseClass
						: (memberDescResponseClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberDescResponse")));
		MemberNameRequest p7 = (MemberNameRequest) in
				.read_value((memberNameRequestClass != null) ? memberNameRequestClass
						: (memberNameRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberNameRequest")));
		MemberNameResponse p8 = (MemberNameResponse) in
				.read_value((memberNameResponseClass != null) ? memberNameResponseClass
						: (memberNameResponseClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberNameResponse")));
		MemberPropertyRequest p9 = (MemberPropertyRequest) in
				.read_value((memberPropertyRequestClass != null) ? memberPropertyRequestClass
						: (memberPropertyRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest")));
		MemberPropertyResponse p10 = (MemberPropertyResponse) in
				.read_value((memberPropertyResponseClass != null) ? memberPropertyResponseClass
						: (memberPropertyResponseClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse")));
		MemberSelectionHierarchyRule p11 = (MemberSelectionHierarchyRule) in
				.read_value((memberSelectionHierarchyRuleClass != null) ? memberSelectionHierarchyRuleClass
						: (memberSelectionHierarchyRuleClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule")));
		// The call's return value is not used, so the reply carries no body.
		target.bogus(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
		OutputStream out = reply.createReply();
		return out;
	}

	/**
	 * Reads a string, an int, an array of child writeback objects and a security context, then
	 * returns the target's int array as a single serialized value.
	 */
	private OutputStream executeBatchChildWriteback(InputStream in,
			ResponseHandler reply) throws Throwable {
		String p1 = (String) in
				.read_value((stringClass != null) ? stringClass
						: (stringClass = classForName("java.lang.String")));
		// An IDL long is 32 bits wide and maps to a Java int. read_long must line up with a
		// write_long at the same position on the caller's side.
		int p2 = in.read_long();
		ChildWritebackDTO[] p3 = (ChildWritebackDTO[]) in
				.read_value((childWritebackDTOArrayClass != null) ? childWritebackDTOArrayClass
						: (childWritebackDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;")));
		SecurityContext p4 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		// Any exception thrown by the target propagates to _invoke, so no reply is built here on
		// failure.
		int[] result = target.executeBatchChildWriteback(p1, p2, p3, p4);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		// An int[] is sent as a value type, so it is passed as Serializable with the int[] class
		// ("[I") as its declared type.
		out.write_value(cast_array(result),
				(intArrayClass != null) ? intArrayClass
						: (intArrayClass = classForName("[I")));
		return out;
	}

	/**
	 * Arguments arrive as string, int, boolean, writeback array, int, axis array and security
	 * context. They must be read in exactly that order, because the stream has no field names.
	 */
	private OutputStream executeBatchWriteback(InputStream in,
			ResponseHandler reply) throws Throwable {
		String p1 = (String) in
				.read_value((stringClass != null) ? stringClass
						: (stringClass = classForName("java.lang.String")));
		int p2 = in.read_long();
		// Booleans are a single CDR octet, read in place between the two ints.
		boolean p3 = in.read_boolean();
		WritebackDTO[] p4 = (WritebackDTO[]) in
				.read_value((writebackDTOArrayClass != null) ? writebackDTOArrayClass
						: (writebackDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")));
		int p5 = in.read_long();
		SingleDimAxis[] p6 = (SingleDimAxis[]) in
				.read_value((singleDimAxisArrayClass != null) ? singleDimAxisArrayClass
						: (singleDimAxisArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;")));
		SecurityContext p7 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		int result = target.executeBatchWriteback(p1, p2, p3, p4, p5, p6, p7);
		OutputStream out = reply.createReply();
		// An int result is written as a plain 32-bit IDL long, not as a value type.
		out.write_long(result);
		return out;
	}

	/**
	 * Reads eighteen arguments: a string, four ints, two doubles, five ints, three int arrays, one
	 * more int, a fourth int array and the security context. The position of each primitive read
	 * must match the caller's signature exactly.
	 */
	private OutputStream executeChildWriteback(InputStream in,
			ResponseHandler reply) throws Throwable {
		String p1 = (String) in
				.read_value((stringClass != null) ? stringClass
						: (stringClass = classForName("java.lang.String")));
		int p2 = in.read_long();
		int p3 = in.read_long();
		int p4 = in.read_long();
		int p5 = in.read_long();
		// Doubles are read as 64-bit IDL doubles between the int reads; reordering any of these
		// reads would shift every value after it.
		double p6 = in.read_double();
		double p7 = in.read_double();
		int p8 = in.read_long();
		int p9 = in.read_long();
		int p10 = in.read_long();
		int p11 = in.read_long();
		int p12 = in.read_long();
		// All four int arrays reuse the same cached intArrayClass; the first of them to run
		// triggers the lookup if no other handler has.
		int p13[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		int p14[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		int p15[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		int p16 = in.read_long();
		int p17[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		SecurityContext p18 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		// The argument order passed to the target is the same as the read order above.
		int result = target.executeChildWriteback(p1, p2, p3, p4, p5, p6, p7,
				p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18);
		OutputStream out = reply.createReply();
		out.write_long(result);
		return out;
	}

	/**
	 * Reads an int, an axis array, query options, an int array and the security context, then
	 * writes the QueryResult as a value type.
	 */
	private OutputStream executeCubeQuery(InputStream in, ResponseHandler reply)
			throws Throwable {
		int p1 = in.read_long();
		SingleDimAxis[] p2 = (SingleDimAxis[]) in
				.read_value((singleDimAxisArrayClass != null) ? singleDimAxisArrayClass
						: (singleDimAxisArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;")));
		ExcelQueryOptions p3 = (ExcelQueryOptions) in
				.read_value((excelQueryOptionsClass != null) ? excelQueryOptionsClass
						: (excelQueryOptionsClass = classForName("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions")));
		int p4[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		SecurityContext p5 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		QueryResult result = target.executeCubeQuery(p1, p2, p3, p4, p5);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		// write_value with an explicit class lets a null result be marshalled as a null value.
		out.write_value(result,
				(queryResultClass != null) ? queryResultClass
						: (queryResultClass = classForName("com.ralnoro.solutions.odcs.client.soap.QueryResult")));
		return out;
	}

	/**
	 * Reads the query string, options and security context, then returns the target's QueryResult.
	 */
	private OutputStream executeQuery(InputStream in, ResponseHandler reply)
			throws Throwable {
		// Strings are read as value types rather than with read_string, which lets a null string
		// cross the wire.
		String p1 = (String) in
				.read_value((stringClass != null) ? stringClass
						: (stringClass = classForName("java.lang.String")));
		ExcelQueryOptions p2 = (ExcelQueryOptions) in
				.read_value((excelQueryOptionsClass != null) ? excelQueryOptionsClass
						: (excelQueryOptionsClass = classForName("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions")));
		SecurityContext p3 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		QueryResult result = target.executeQuery(p1, p2, p3);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(result,
				(queryResultClass != null) ? queryResultClass
						: (queryResultClass = classForName("com.ralnoro.solutions.odcs.client.soap.QueryResult")));
		return out;
	}

	/**
	 * Like executeBatchWriteback but with a single WritebackDTO and no boolean flag: string, int,
	 * DTO, int, axis array, security context.
	 */
	private OutputStream executeWriteback(InputStream in, ResponseHandler reply)
			throws Throwable {
		String p1 = (String) in
				.read_value((stringClass != null) ? stringClass
						: (stringClass = classForName("java.lang.String")));
		int p2 = in.read_long();
		WritebackDTO p3 = (WritebackDTO) in
				.read_value((writebackDTOClass != null) ? writebackDTOClass
						: (writebackDTOClass = classForName("com.ralnoro.solutions.odcs.client.query.WritebackDTO")));
		int p4 = in.read_long();
		SingleDimAxis[] p5 = (SingleDimAxis[]) in
				.read_value((singleDimAxisArrayClass != null) ? singleDimAxisArrayClass
						: (singleDimAxisArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;")));
		SecurityContext p6 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		int result = target.executeWriteback(p1, p2, p3, p4, p5, p6);
		OutputStream out = reply.createReply();
		out.write_long(result);
		return out;
	}

	/**
	 * Maps an array of cell-type requests to a string array reply.
	 */
	private OutputStream getCellTypes(InputStream in, ResponseHandler reply)
			throws Throwable {
		CellTypeRequest[] p1 = (CellTypeRequest[]) in
				.read_value((cellTypeRequestArrayClass != null) ? cellTypeRequestArrayClass
						: (cellTypeRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.CellTypeRequest;")));
		SecurityContext p2 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		String[] result = target.getCellTypes(p1, p2);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		// String[] is written as a value with its array class as the declared type.
		out.write_value(cast_array(result),
				(stringArrayClass != null) ? stringArrayClass
						: (stringArrayClass = classForName("[Ljava.lang.String;")));
		return out;
	}

	/**
	 * Maps an array of dimension-member id requests to an array of responses, both sent as value
	 * types.
	 */
	private OutputStream getDimensionMemberIds(InputStream in,
			ResponseHandler reply) throws Throwable {
		DimensionMemberIdRequest[] p1 = (DimensionMemberIdRequest[]) in
				.read_value((dimensionMemberIdRequestArrayClass != null) ? dimensionMemberIdRequestArrayClass
						: (dimensionMemberIdRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;")));
		SecurityContext p2 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		DimensionMemberIdResponse[] result = target.getDimensionMemberIds(p1,
				p2);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(
				cast_array(result),
				(dimensionMemberIdResponseArrayClass != null) ? dimensionMemberIdResponseArrayClass
						: (dimensionMemberIdResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;")));
		return out;
	}

	/**
	 * Reads an int and three int arrays before the security context; all three arrays share
	 * intArrayClass.
	 */
	private OutputStream getFormulaDetails(InputStream in, ResponseHandler reply)
			throws Throwable {
		int p1 = in.read_long();
		int p2[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		int p3[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		int p4[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		SecurityContext p5 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		// The FormulaDetails result is written as a single value.
		FormulaDetails result = target.getFormulaDetails(p1, p2, p3, p4, p5);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(result,
				(formulaDetailsClass != null) ? formulaDetailsClass
						: (formulaDetailsClass = classForName("com.ralnoro.solutions.odcs.client.soap.FormulaDetails")));
		return out;
	}

	/**
	 * Request array, int array and security context in; response array out.
	 */
	private OutputStream getHierarchyMemberProperties(InputStream in,
			ResponseHandler reply) throws Throwable {
		HierarchyMemberPropertyRequest[] p1 = (HierarchyMemberPropertyRequest[]) in
				.read_value((hierarchyMemberPropertyRequestArrayClass != null) ? hierarchyMemberPropertyRequestArrayClass
						: (hierarchyMemberPropertyRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;")));
		int[] p2 = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		SecurityContext p3 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		HierarchyMemberPropertyResponse[] result = target
				.getHierarchyMemberProperties(p1, p2, p3);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(
				cast_array(result),
				(hierarchyMemberPropertyResponseArrayClass != null) ? hierarchyMemberPropertyResponseArrayClass
						: (hierarchyMemberPropertyResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;")));
		return out;
	}

	/**
	 * Same shape as getHierarchyMemberProperties, but with the property-value request and response
	 * array types.
	 */
	private OutputStream getHierarchyMemberPropertyValues(InputStream in,
			ResponseHandler reply) throws Throwable {
		HierarchyMemberPropertyValueRequest[] p1 = (HierarchyMemberPropertyValueRequest[]) in
				.read_value((hierarchyMemberPropertyValueRequestArrayClass != null) ? hierarchyMemberPropertyValueRequestArrayClass
						: (hierarchyMemberPropertyValueRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;")));
		int[] p2 = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		SecurityContext p3 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		HierarchyMemberPropertyValueResponse[] result = target
				.getHierarchyMemberPropertyValues(p1, p2, p3);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(
				cast_array(result),
				(hierarchyMemberPropertyValueResponseArrayClass != null) ? hierarchyMemberPropertyValueResponseArrayClass
						: (hierarchyMemberPropertyValueResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;")));
		return out;
	}

	/**
	 * Reads three strings and a security context and returns an int array.
	 */
	private OutputStream getLocaleIds(InputStream in, ResponseHandler reply)
			throws Throwable {
		String p1 = (String) in
				.read_value((stringClass != null) ? stringClass
						: (stringClass = classForName("java.lang.String")));
		String p2 = (String) in
				.read_value((stringClass != null) ? stringClass
						: (stringClass = classForName("java.lang.String")));
		String p3 = (String) in
				.read_value((stringClass != null) ? stringClass
						: (stringClass = classForName("java.lang.String")));
		SecurityContext p4 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		int[] result = target.getLocaleIds(p1, p2, p3, p4);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(cast_array(result),
				(intArrayClass != null) ? intArrayClass
						: (intArrayClass = classForName("[I")));
		return out;
	}

	/**
	 * One member-info request, an int array and the security context; the single response object
	 * is written as a value.
	 */
	private OutputStream getMemberInfo(InputStream in, ResponseHandler reply)
			throws Throwable {
		MemberInfoRequest p1 = (MemberInfoRequest) in
				.read_value((memberInfoRequestClass != null) ? memberInfoRequestClass
						: (memberInfoRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest")));
		int[] p2 = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		SecurityContext p3 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		MemberInfoResponse result = target.getMemberInfo(p1, p2, p3);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(result,
				(memberInfoResponseClass != null) ? memberInfoResponseClass
						: (memberInfoResponseClass = classForName("com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse")));
		return out;
	}

	/**
	 * String array in, PropertyDetails array out.
	 */
	private OutputStream getPropertyDetails(InputStream in,
			ResponseHandler reply) throws Throwable {
		String[] p1 = (String[]) in
				.read_value((stringArrayClass != null) ? stringArrayClass
						: (stringArrayClass = classForName("[Ljava.lang.String;")));
		SecurityContext p2 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		PropertyDetails[] result = target.getPropertyDetails(p1, p2);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(
				cast_array(result),
				(propertyDetailsArrayClass != null) ? propertyDetailsArrayClass
						: (propertyDetailsArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.PropertyDetails;")));
		return out;
	}

	/**
	 * String array in, int array out; same argument shape as getPropertyDetails but a different
	 * result type.
	 */
	private OutputStream getPropertyIds(InputStream in, ResponseHandler reply)
			throws Throwable {
		String[] p1 = (String[]) in
				.read_value((stringArrayClass != null) ? stringArrayClass
						: (stringArrayClass = classForName("[Ljava.lang.String;")));
		SecurityContext p2 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		int[] result = target.getPropertyIds(p1, p2);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(cast_array(result),
				(intArrayClass != null) ? intArrayClass
						: (intArrayClass = classForName("[I")));
		return out;
	}

	/**
	 * Rate request array in; RateResponse array out.
	 */
	private OutputStream getRates(InputStream in, ResponseHandler reply)
			throws Throwable {
		RateRequest[] p1 = (RateRequest[]) in
				.read_value((rateRequestArrayClass != null) ? rateRequestArrayClass
						: (rateRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.RateRequest;")));
		SecurityContext p2 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		RateResponse[] result = target.getRates(p1, p2);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(cast_array(result),
				(rateResponseArrayClass != null) ? rateResponseArrayClass
						: (rateResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.RateResponse;")));
		return out;
	}

	/**
	 * Takes compressed requests but replies with the same RateResponse array type, and the same
	 * cached class, as getRates.
	 */
	private OutputStream getRatesCompressed(InputStream in,
			ResponseHandler reply) throws Throwable {
		CompressedRateRequest[] p1 = (CompressedRateRequest[]) in
				.read_value((compressedRateRequestArrayClass != null) ? compressedRateRequestArrayClass
						: (compressedRateRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;")));
		SecurityContext p2 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		RateResponse[] result = target.getRatesCompressed(p1, p2);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(cast_array(result),
				(rateResponseArrayClass != null) ? rateResponseArrayClass
						: (rateResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.RateResponse;")));
		return out;
	}

	/**
	 * Virtual-cube detail requests plus an int array in; VCubeResponse array out.
	 */
	private OutputStream getVCubeDetails(InputStream in, ResponseHandler reply)
			throws Throwable {
		VCubeDetailRequest[] p1 = (VCubeDetailRequest[]) in
				.read_value((vCubeDetailRequestArrayClass != null) ? vCubeDetailRequestArrayClass
						: (vCubeDetailRequestArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;")));
		int[] p2 = (int[]) in.read_value((intArrayClass != null) ? intArrayClass
				: (intArrayClass = classForName("[I")));
		SecurityContext p3 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		VCubeResponse[] result = target.getVCubeDetails(p1, p2, p3);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(cast_array(result),
				(vCubeResponseArrayClass != null) ? vCubeResponseArrayClass
						: (vCubeResponseArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeResponse;")));
		return out;
	}

	/**
	 * A single order request in; the target's int array is sent back as one value.
	 */
	private OutputStream getWritebackOrder(InputStream in, ResponseHandler reply)
			throws Throwable {
		WritebackOrderRequest p1 = (WritebackOrderRequest) in
				.read_value((writebackOrderRequestClass != null) ? writebackOrderRequestClass
						: (writebackOrderRequestClass = classForName("com.ralnoro.solutions.odcs.client.soap.WritebackOrderRequest")));
		SecurityContext p2 = (SecurityContext) in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
		int[] result = target.getWritebackOrder(p1, p2);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		out.write_value(cast_array(result),
				(intArrayClass != null) ? intArrayClass
						: (intArrayClass = classForName("[I")));
		return out;
	}

	/**
	 * Standard EJBObject operation: compares a client-supplied bean reference with this one and
	 * replies with a boolean.
	 */
	private OutputStream isIdentical(InputStream in, ResponseHandler reply)
			throws Throwable {
		// read_Object with the interface class unmarshals an object reference, not a value, so the
		// argument arrives as a remote reference.
		EJBObject p1 = (EJBObject) in
				.read_Object((ejbObjectClass != null) ? ejbObjectClass
						: (ejbObjectClass = classForName("javax.ejb.EJBObject")));
		// EJBObject methods are reached through the EJSWrapper type, so target must also be an
		// EJSWrapper; otherwise the ClassCastException reaches _invoke as UnknownException.
		boolean result = ((EJSWrapper) target).isIdentical(p1);
		OutputStream out = reply.createReply();
		out.write_boolean(result);
		return out;
	}

	/**
	 * Removes the bean through the container wrapper. On success it sends an empty reply; a
	 * RemoveException becomes a user-exception reply instead of an UnknownException.
	 */
	private OutputStream remove(InputStream in, ResponseHandler reply)
			throws Throwable {
		try {
			((EJSWrapper) target).remove();
			OutputStream out = reply.createReply();
			return out;
		} catch (RemoveException ex) {
			// In an exception reply the repository id comes first so the client can pick the
			// exception type, and the serialized exception value follows.
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);
			out.write_value(ex,
					(removeExceptionClass != null) ? removeExceptionClass
							: (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return out;
		}
	}

	/**
	 * The primary key is typed Object, so it is written as a CORBA any; the type code travels with
	 * the value.
	 */
	private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply)
			throws Throwable {
		Object result = ((EJSWrapper) target).getPrimaryKey();
		OutputStream out = reply.createReply();
		Util.writeAny(out, result);
		return out;
	}

	/**
	 * Handle is written as an abstract interface, which can go either as a reference or as a
	 * serialized value, depending on the object.
	 */
	private OutputStream _get_handle(InputStream in, ResponseHandler reply)
			throws Throwable {
		Handle result = ((EJSWrapper) target).getHandle();
		OutputStream out = reply.createReply();
		Util.writeAbstractObject(out, result);
		return out;
	}

	/**
	 * EJBHome is a remote object, so its reference is written rather than its state.
	 */
	private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply)
			throws Throwable {
		EJBHome result = ((EJSWrapper) target).getEJBHome();
		OutputStream out = reply.createReply();
		Util.writeRemoteObject(out, result);
		return out;
	}

	/**
	 * Attribute read for the current date-time. The Java long is written as a 64-bit IDL long
	 * long; write_long would truncate it to 32 bits.
	 */
	private OutputStream _get_currentDateTime(InputStream in,
			ResponseHandler reply) throws Throwable {
		long result = target.getCurrentDateTime();
		OutputStream out = reply.createReply();
		out.write_longlong(result);
		return out;
	}

	/**
	 * Gives arrays the Serializable static type that write_value requires. It only casts and does
	 * not convert or copy anything.
	 */
	private Serializable cast_array(Object obj) {
		return (Serializable) obj;
	}

	/**
	 * Loads a class with the loader of this tie's class. ClassNotFoundException is turned into
	 * NoClassDefFoundError, an Error, so a missing class fails the current request through
	 * _invoke's UnknownException path.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Per-type Class caches, each null until a handler first needs that type and then reused by
	 * every instance. Several are shared across handlers, such as intArrayClass, stringClass and
	 * securityContextClass.
	 */
	static Class removeExceptionClass;
	static Class ejbObjectClass;
	static Class hierarchyMemberPropertyRequestArrayClass;
	static Class intArrayClass;
	static Class securityContextClass;
	static Class hierarchyMemberPropertyResponseArrayClass;
	static Class hierarchyMemberPropertyValueRequestArrayClass;
	static Class hierarchyMemberPropertyValueResponseArrayClass;
	static Class vCubeDetailRequestArrayClass;
	static Class vCubeResponseArrayClass;
	static Class stringClass;
	static Class excelQueryOptionsClass;
	static Class queryResultClass;
	static Class singleDimAxisArrayClass;
	static Class writebackOrderRequestClass;
	static Class writebackDTOArrayClass;
	static Class writebackDTOClass;
	static Class childWritebackDTOArrayClass;
	static Class rateRequestArrayClass;
	static Class rateResponseArrayClass;
	static Class compressedRateRequestArrayClass;
	static Class memberInfoRequestClass;
	static Class memberInfoResponseClass;
	static Class stringArrayClass;
	static Class propertyDetailsArrayClass;
	static Class dimensionMemberIdRequestArrayClass;
	static Class dimensionMemberIdResponseArrayClass;
	static Class formulaDetailsClass;
	static Class cellTypeRequestArrayClass;

	/**
	 * Class caches read only by the bogus handler, one for each of its eleven argument types.
	 */
	static Class xRateRequestClass;
	static Class pRateRequestClass;
	static Class compressedXRateRequestClass;
	static Class compressedPRateRequestClass;
	static Class memberDescRequestClass;
	static Class memberDescResponseClass;
	static Class memberNameRequestClass;
	static Class memberNameResponseClass;
	static Class memberPropertyRequestClass;
	static Class memberPropertyResponseClass;
	static Class memberSelectionHierarchyRuleClass;
}
