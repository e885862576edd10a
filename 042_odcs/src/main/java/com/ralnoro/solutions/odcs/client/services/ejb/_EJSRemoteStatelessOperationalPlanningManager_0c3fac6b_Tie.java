/*
 * Serves remote CORBA calls on an OperationalPlanningManager bean object. It covers the standard
 * EJBObject operations and the business operations consolidateFacts, distributeFacts,
 * loadDetailData and storeDetailData. _invoke selects a handler from the operation name; the
 * handler reads the arguments in declaration order, calls target, and writes the result, or an
 * empty body for void calls, into a reply from the ResponseHandler. The EJBObject operations cast
 * target to EJSWrapper, so the object given to setTarget must be of both types. The orb field
 * follows the delegate set in _set_delegate for use by deactivate, and Class objects for value
 * reads are cached in static fields on first use.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;

public class _EJSRemoteStatelessOperationalPlanningManager_0c3fac6b_Tie
		extends org.omg.CORBA_2_3.portable.ObjectImpl implements
		javax.rmi.CORBA.Tie {

	/**
	 * Null until setTarget; a handler reached earlier throws NullPointerException, which the
	 * client sees as UnknownException.
	 */
	private EJSRemoteStatelessOperationalPlanningManager_0c3fac6b target = null;

	/**
	 * Set only by _set_delegate; deactivate disconnects only while it is non-null.
	 */
	private ORB orb = null;

	/**
	 * Repository ids this object claims, the bean's remote interface first; _ids returns this same
	 * array on every call.
	 */
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.OperationalPlanningManager:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	public String[] _ids() {
		return _type_ids;
	}

	public _EJSRemoteStatelessOperationalPlanningManager_0c3fac6b_Tie() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.omg.CORBA.portable.ObjectImpl#_set_delegate(org.omg.CORBA.portable.Delegate)
	 */
	public void _set_delegate(Delegate del) {

		// The delegate must be installed before _orb(), which is answered through it.
		super._set_delegate(del);

		if (del != null) {
			orb = this._orb();
		} else {
			orb = null;
		}
	}

	/* (non-Javadoc)
	 * @see javax.rmi.CORBA.Tie#thisObject()
	 */
	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	/* (non-Javadoc)
	 * @see javax.rmi.CORBA.Tie#deactivate()
	 */
	public void deactivate() {

		// Disconnects and then clears the delegate, which resets orb to null, so a repeated call
		// does nothing.
		if (orb != null) {
			orb.disconnect(this);
			this._set_delegate(null);
		}
	}

	/* (non-Javadoc)
	 * @see javax.rmi.CORBA.Tie#orb()
	 */
	public ORB orb() {
		return this._orb();
	}

	/* (non-Javadoc)
	 * @see javax.rmi.CORBA.Tie#orb(org.omg.CORBA.ORB)
	 */
	public void orb(ORB orb) {
		// Registers this tie with the given ORB without setting the orb field.
		orb.connect(this);
	}

	/* (non-Javadoc)
	 * @see javax.rmi.CORBA.Tie#getTarget()
	 */
	public java.rmi.Remote getTarget() {
		return target;
	}

	/* (non-Javadoc)
	 * @see javax.rmi.CORBA.Tie#setTarget(java.rmi.Remote)
	 */
	public void setTarget(java.rmi.Remote ejbObj) {
		// Throws ClassCastException for a Remote of any other type.
		target = (EJSRemoteStatelessOperationalPlanningManager_0c3fac6b) ejbObj;
	}

	/**
	 * Handles "remove"; on RemoveException, an exception reply carrying the repository id and then
	 * the exception value replaces the normal reply.
	 */
	private OutputStream remove(InputStream inStream, ResponseHandler rh)
			throws Throwable {

		RemoveException exception;
		// remove is reached through EJSWrapper rather than the business type, so target must also
		// be an EJSWrapper or this cast throws ClassCastException.
		try {
			((EJSWrapper) target).remove();
		} catch (RemoveException ex) {

			exception = ex;
			String repositoryId = "IDL:javax/ejb/RemoveEx:1.0";

			// exception reply: repository id followed by the exception value
			org.omg.CORBA_2_3.portable.OutputStream outStream = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
			// The id goes first because the client reads it to choose which exception type to
			// unmarshal.
			outStream.write_string(repositoryId);

			outStream
					.write_value(
							exception,
							(removeExceptionClass != null ? removeExceptionClass
									: (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));

			return outStream;
		}

		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		return outStream;
	}

	private OutputStream _get_EJBHome(InputStream inStream, ResponseHandler rh)
			throws Throwable {

		EJBHome ejbRef = ((EJSWrapper) target).getEJBHome();
		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		// The home is written as an object reference, not as a copy.
		Util.writeRemoteObject(outStream, ejbRef);

		return outStream;
	}

	private OutputStream _get_handle(InputStream inStream, ResponseHandler rh)
			throws Throwable {

		Handle ejbRef = ((EJSWrapper) target).getHandle();
		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		// Abstract-interface encoding lets the handle travel by reference or by value depending on
		// its runtime type.
		Util.writeAbstractObject(outStream, ejbRef);

		return outStream;
	}

	private OutputStream _get_primaryKey(InputStream inStream, ResponseHandler rh)
			throws Throwable {

		Object ejbRef = ((EJSWrapper) target).getPrimaryKey();
		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		// The key's declared type is Object, so it is written as an any.
		Util.writeAny(outStream, ejbRef);

		return outStream;
	}

	private OutputStream isIdentical(InputStream inStream, ResponseHandler rh)
			throws Throwable {

		// Reads the other bean as an object reference narrowed to EJBObject, the counterpart of
		// writeRemoteObject on the sending side.
		EJBObject arg0 = (EJBObject) inStream
				.read_Object((ejbObjectClass != null ? ejbObjectClass
						: (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));

		boolean result = ((EJSWrapper) target).isIdentical(arg0);
		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		outStream.write_boolean(result);

		return outStream;
	}

	/**
	 * Handles "consolidateFacts": two VCubeIDs, a FactSetID, a Collection, a Selector array and a
	 * SecurityContext are read in the order the client wrote them, so swapping two reads corrupts
	 * every later one.
	 */
	private OutputStream consolidateFacts(InputStream inStream,
			ResponseHandler rh) throws Throwable {

		VCubeID arg0 = (VCubeID) inStream
				.read_value((vCubeIdClass != null ? vCubeIdClass
						: (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
		VCubeID arg1 = (VCubeID) inStream
				.read_value((vCubeIdClass != null ? vCubeIdClass
						: (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
		FactSetID arg2 = (FactSetID) inStream
				.read_value((factSetIdClass != null ? factSetIdClass
						: (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		Collection arg3 = (Collection) inStream
				.read_value((collectionClass != null ? collectionClass
						: (collectionClass = loadClass("java.util.Collection"))));
		Selector[] arg4 = (Selector[]) inStream
				.read_value((selectorArrayClass != null ? selectorArrayClass
						: (selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))));
		SecurityContext arg5 = (SecurityContext) inStream
				.read_value((securityContextClass != null ? securityContextClass
						: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

		// Exceptions from the business method are not mapped to replies here; any non-system
		// throwable reaches the client as UnknownException from _invoke.
		target.consolidateFacts(arg0, arg1, arg2, arg3, arg4, arg5);

		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		return outStream;
	}

	/**
	 * Handles "distributeFacts": reads a VCubeID, two Lists, a DimensionID and a SecurityContext,
	 * calls target, and replies with an empty body.
	 */
	private OutputStream distributeFacts(InputStream inStream,
			ResponseHandler rh) throws Throwable {

		VCubeID arg0 = (VCubeID) inStream
				.read_value((vCubeIdClass != null ? vCubeIdClass
						: (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
		List arg1 = (List) inStream
				.read_value((listClass != null ? listClass
						: (listClass = loadClass("java.util.List"))));
		List arg2 = (List) inStream
				.read_value((listClass != null ? listClass
						: (listClass = loadClass("java.util.List"))));
		DimensionID arg3 = (DimensionID) inStream
				.read_value((dimensionIdClass != null ? dimensionIdClass
						: (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID"))));
		SecurityContext arg4 = (SecurityContext) inStream
				.read_value((securityContextClass != null ? securityContextClass
						: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

		target.distributeFacts(arg0, arg1, arg2, arg3, arg4);

		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		return outStream;
	}

	/**
	 * Handles "loadDetailData": reads an int, DimensionID, HierarchyID, Timestamp, Collection, Map
	 * and SecurityContext, in that order.
	 */
	private OutputStream loadDetailData(InputStream inStream,
			ResponseHandler rh) throws Throwable {

		// read_long reads a 32-bit CORBA long, which maps to a Java int.
		int arg0 = inStream.read_long();
		DimensionID arg1 = (DimensionID) inStream
				.read_value((dimensionIdClass != null ? dimensionIdClass
						: (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID"))));
		HierarchyID arg2 = (HierarchyID) inStream
				.read_value((hierarchyIdClass != null ? hierarchyIdClass
						: (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID"))));
		Timestamp arg3 = (Timestamp) inStream
				.read_value((timestampClass != null ? timestampClass
						: (timestampClass = loadClass("java.sql.Timestamp"))));
		Collection arg4 = (Collection) inStream
				.read_value((collectionClass != null ? collectionClass
						: (collectionClass = loadClass("java.util.Collection"))));
		Map arg5 = (Map) inStream
				.read_value((mapClass != null ? mapClass
						: (mapClass = loadClass("java.util.Map"))));
		SecurityContext arg6 = (SecurityContext) inStream
				.read_value((securityContextClass != null ? securityContextClass
						: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

		target.loadDetailData(arg0, arg1, arg2, arg3, arg4, arg5, arg6);

		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		return outStream;
	}

	/**
	 * Handles "storeDetailData": reads two int values with a Map between them and then a
	 * SecurityContext; the two ints are told apart only by their position.
	 */
	private OutputStream storeDetailData(InputStream inStream,
			ResponseHandler rh) throws Throwable {

		int arg0 = inStream.read_long();
		Map arg1 = (Map) inStream
				.read_value((mapClass != null ? mapClass
						: (mapClass = loadClass("java.util.Map"))));
		int arg2 = inStream.read_long();
		SecurityContext arg3 = (SecurityContext) inStream
				.read_value((securityContextClass != null ? securityContextClass
						: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

		target.storeDetailData(arg0, arg1, arg2, arg3);

		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		return outStream;
	}

	public OutputStream _invoke(String methodName,
			org.omg.CORBA.portable.InputStream in, ResponseHandler rh)
			throws SystemException {

		// The CORBA 2.3 stream is needed for read_value, which the base InputStream lacks.
		InputStream inStream = (InputStream) in;

		try {
			// dispatch on the sixth character of the operation name
			switch (methodName.charAt(5)) {
			// "remove" and "loadDetailData" both have 'e' at index 5, so this case checks both
			// names.
			case 'e': // e
				if (methodName.equals("remove")) {
					return remove(inStream, rh);
				} else if (methodName.equals("loadDetailData"))
					return loadDetailData(inStream, rh);
				break;

			case 'h': // h
				if (methodName.equals("_get_handle")) {
					return _get_handle(inStream, rh);
				}
				break;

			case 'E': // E
				if (methodName.equals("_get_EJBHome")) {
					return _get_EJBHome(inStream, rh);
				}
				break;

			case 'D': // D
				if (methodName.equals("storeDetailData")) {
					return storeDetailData(inStream, rh);
				}
				break;

			case 'p': // p
				if (methodName.equals("_get_primaryKey")) {
					return _get_primaryKey(inStream, rh);
				}
				break;

			case 'n': // n
				if (methodName.equals("isIdentical")) {
					return isIdentical(inStream, rh);
				}
				break;

			case 'l': // l
				if (methodName.equals("consolidateFacts")) {
					return consolidateFacts(inStream, rh);
				}
				break;

			case 'i': // i
				if (methodName.equals("distributeFacts")) {
					return distributeFacts(inStream, rh);
				}
				break;

			default:
				// Any other sixth character ends here; BAD_OPERATION is rethrown unchanged by the
				// SystemException catch.
				throw new BAD_OPERATION();
			}
		} catch (SystemException ex) {
			throw ex;
		} catch (Throwable ex) {
			// Also reached by a name shorter than six characters, since charAt(5) then throws
			// StringIndexOutOfBoundsException, and by checked exceptions from the business
			// methods.
			throw new UnknownException(ex);
		}

		// Reached when the sixth character matched but the full name did not, for example
		// "remover".
		throw new BAD_OPERATION();

	}

	/**
	 * A missing class becomes NoClassDefFoundError, which _invoke wraps in UnknownException.
	 */
	static Class loadClass(String className) {

		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Lazy caches shared across instances and handlers; for example, securityContextClass is
	 * loaded by whichever business call runs first and reused by the other three.
	 */
	static Class removeExceptionClass;
	static Class ejbObjectClass;
	static Class dimensionIdClass;
	static Class hierarchyIdClass;
	static Class timestampClass;
	static Class collectionClass;
	static Class mapClass;
	static Class securityContextClass;
	static Class vCubeIdClass;
	static Class factSetIdClass;
	static Class selectorArrayClass;
	static Class listClass;

}
