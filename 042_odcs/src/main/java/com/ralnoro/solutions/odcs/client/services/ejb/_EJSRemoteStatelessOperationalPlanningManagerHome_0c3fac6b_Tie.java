/*
 * Serves remote CORBA calls on an OperationalPlanningManager home object. The ORB hands each
 * request to _invoke, which picks a handler from the operation name. The handler reads the
 * arguments from the request stream, calls target, and writes the result into a reply from the
 * ResponseHandler; a declared EJB exception goes into an exception reply instead. setTarget must
 * run before any request is dispatched, since every handler dereferences target. The orb field
 * follows the delegate set through _set_delegate and is what deactivate uses to disconnect, and
 * Class objects needed for marshalling are loaded on first use into static fields shared by all
 * instances.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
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

public class _EJSRemoteStatelessOperationalPlanningManagerHome_0c3fac6b_Tie
		extends org.omg.CORBA_2_3.portable.ObjectImpl implements
		javax.rmi.CORBA.Tie {

	/**
	 * Null until setTarget, so a request that arrives earlier fails with NullPointerException,
	 * which _invoke reports to the client as UnknownException.
	 */
	private EJSRemoteStatelessOperationalPlanningManagerHome_0c3fac6b target = null;

	/**
	 * Set only by _set_delegate; it is non-null only while a delegate is installed, and deactivate
	 * uses it to decide whether there is anything to disconnect.
	 */
	private ORB orb = null;

	/**
	 * Repository ids this object claims, most specific interface first; _ids returns this same
	 * array on every call.
	 */
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.OperationalPlanningManagerHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	public String[] _ids() {
		return _type_ids;
	}

	public _EJSRemoteStatelessOperationalPlanningManagerHome_0c3fac6b_Tie() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.omg.CORBA.portable.ObjectImpl#_set_delegate(org.omg.CORBA.portable.Delegate)
	 */
	public void _set_delegate(Delegate del) {

		// The superclass must hold the new delegate before _orb() is called, because _orb() is
		// answered through the delegate.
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

		// Disconnect only while connected; clearing the delegate afterwards resets orb to null
		// through _set_delegate, so a second call does nothing.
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
		// Registers this tie with the given ORB; the orb field is not touched here but only in
		// _set_delegate.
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
		// Throws ClassCastException for any Remote that is not the expected home implementation.
		target = (EJSRemoteStatelessOperationalPlanningManagerHome_0c3fac6b) ejbObj;
	}

	/**
	 * Handles "create", which reads no arguments; on success the new bean is written as an object
	 * reference, and on CreateException an exception reply is sent instead of the normal one.
	 */
	private OutputStream create(InputStream inStream, ResponseHandler rh)
			throws Throwable {

		OperationalPlanningManager ejbRef = null;
		CreateException exception;

		try {
			ejbRef = target.create();
		} catch (CreateException ex) {

			exception = ex;
			String repositoryId = "IDL:javax/ejb/CreateEx:1.0";

			// exception reply: repository id followed by the exception value
			org.omg.CORBA_2_3.portable.OutputStream outStream = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
			// The client reads the repository id first to choose the exception type to unmarshal,
			// so it must come before the value.
			outStream.write_string(repositoryId);

			// The CreateException class is loaded on the first failing call and reused from the
			// static field after that.
			outStream.write_value(exception,
					(createExceptionClass != null ? createExceptionClass
							: (createExceptionClass = loadClass("javax.ejb.CreateException"))));

			return outStream;
		}

		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		Util.writeRemoteObject(outStream, ejbRef);

		return outStream;
	}

	private OutputStream _get_EJBMetaData(InputStream inStream,
			ResponseHandler rh) throws Throwable {

		EJBMetaData ejbRef = target.getEJBMetaData();
		org.omg.CORBA_2_3.portable.OutputStream outStream = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
		// The metadata is sent by value, so it must be Serializable; otherwise the cast throws
		// ClassCastException, which reaches the client as UnknownException.
		outStream.write_value((java.io.Serializable) ejbRef,
				(ejbMetaDataClass != null ? ejbMetaDataClass
						: (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))));

		return outStream;
	}

	private OutputStream _get_homeHandle(InputStream inStream,
			ResponseHandler rh) throws Throwable {

		HomeHandle ejbRef = target.getHomeHandle();
		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		// Abstract-interface encoding lets the handle travel by reference or by value depending on
		// its runtime type.
		Util.writeAbstractObject(outStream, ejbRef);

		return outStream;
	}

	private OutputStream removeWithHandle(InputStream inStream,
			ResponseHandler rh) throws Throwable {

		// Reads the single Handle argument as an abstract interface, the same encoding
		// _get_homeHandle uses to write handles.
		Handle arg0 = (Handle) inStream
				.read_abstract_interface((handleClass != null ? handleClass
						: (handleClass = loadClass("javax.ejb.Handle"))));

		RemoveException exception;

		try {
			target.remove(arg0);
		} catch (RemoveException ex) {

			exception = ex;
			String repositoryId = "IDL:javax/ejb/RemoveEx:1.0";

			org.omg.CORBA_2_3.portable.OutputStream outStream = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
			outStream.write_string(repositoryId);

			outStream.write_value(exception,
					(removeExceptionClass != null ? removeExceptionClass
							: (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));

			return outStream;
		}

		// remove returns nothing, so a successful reply has an empty body.
		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		return outStream;
	}

	private OutputStream removeWithObject(InputStream inStream,
			ResponseHandler rh) throws Throwable {

		// The argument's declared type is Object, so it arrives encoded as an any.
		Object arg0 = Util.readAny(inStream);

		RemoveException exception;

		try {
			target.remove(arg0);
		} catch (RemoveException ex) {

			exception = ex;
			String repositoryId = "IDL:javax/ejb/RemoveEx:1.0";

			org.omg.CORBA_2_3.portable.OutputStream outStream = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
			outStream.write_string(repositoryId);

			outStream.write_value(exception,
					(removeExceptionClass != null ? removeExceptionClass
							: (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));

			return outStream;
		}

		org.omg.CORBA.portable.OutputStream outStream = rh.createReply();
		return outStream;
	}

	public OutputStream _invoke(String methodName,
			org.omg.CORBA.portable.InputStream in, ResponseHandler rh)
			throws SystemException {

		// The cast to the CORBA 2.3 stream gives the handlers read_value and
		// read_abstract_interface, which the base InputStream lacks.
		InputStream inStream = (InputStream) in;

		try {
			// dispatch on the length of the operation name
			switch (methodName.length()) {

			// Names are grouped by length: 16 is "_get_EJBMetaData", 15 is "_get_homeHandle", 24
			// covers both remove variants and 6 is "create", and equals then tells apart names of
			// the same length.
			case 16:
				if (methodName.equals("_get_EJBMetaData")) {
					return _get_EJBMetaData(inStream, rh);
				}
				break;

			case 15:
				if (methodName.equals("_get_homeHandle")) {
					return _get_homeHandle(inStream, rh);
				}
				break;

			case 24:
				if (methodName.equals("remove__java_lang_Object")) {
					return removeWithObject(inStream, rh);
				} else if (methodName.equals("remove__javax_ejb_Handle"))
					return removeWithHandle(inStream, rh);
				break;

			case 6:
				if (methodName.equals("create")) {
					return create(inStream, rh);
				}
				break;

			default:
				// An unknown length fails here; BAD_OPERATION is a SystemException, so the first
				// catch rethrows it unchanged.
				throw new BAD_OPERATION();
			}
		} catch (SystemException ex) {
			throw ex;
		} catch (Throwable ex) {
			// Any other throwable, including runtime errors from target and NoClassDefFoundError
			// from loadClass, reaches the client wrapped as UnknownException.
			throw new UnknownException(ex);
		}

		// Reached when the length matched but no name did, for example a six-character name other
		// than "create".
		throw new BAD_OPERATION();

	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so the handlers need no
	 * checked-exception handling for the lookup.
	 */
	static Class loadClass(String className) {

		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Lazy class caches shared by all instances; each stays null until the first handler that
	 * needs it runs.
	 */
	static Class removeExceptionClass;
	static Class ejbMetaDataClass;
	static Class handleClass;
	static Class createExceptionClass;

}
