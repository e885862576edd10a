/*
 * CORBA server-side tie that receives requests for the MeasureExportManager home and dispatches
 * them to an EJSRemoteStatelessMeasureExportManagerHome_3af8d370 target. _invoke picks a handler
 * by operation name. Each handler reads its arguments from the request stream, calls the target,
 * and writes either the result or a declared EJB exception to a reply stream. The orb field
 * follows the delegate: it is set when a delegate is installed and cleared when it is removed, and
 * deactivate relies on this. Class objects used for value marshalling are looked up on first use
 * and cached in static fields.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import java.io.Serializable;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;

public class _EJSRemoteStatelessMeasureExportManagerHome_3af8d370_Tie extends
		org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {
	/**
	 * Set through setTarget; every handler dereferences it, so it must be set before any request
	 * is dispatched.
	 */
	private EJSRemoteStatelessMeasureExportManagerHome_3af8d370 target = null;

	private ORB orb = null;

	/**
	 * Repository IDs returned by _ids, listing the remote types this object reports that it
	 * supports.
	 */
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManagerHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	public void setTarget(java.rmi.Remote target) {
		// Passing any other Remote implementation throws ClassCastException.
		this.target = (EJSRemoteStatelessMeasureExportManagerHome_3af8d370) target;
	}

	public java.rmi.Remote getTarget() {
		return target;
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	public void deactivate() {
		// orb is non-null only while a delegate is set, so a tie that was never connected, or is
		// already deactivated, is left alone. Clearing the delegate also resets orb to null
		// through the override below.
		if (orb != null) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public ORB orb() {
		return _orb();
	}

	public void orb(ORB orb) {
		// Connecting installs a delegate, and the _set_delegate override records the ORB at that
		// point.
		orb.connect(this);
	}

	public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
		super._set_delegate(delegate);
		if (delegate != null) {
			orb = _orb();
		} else {
			orb = null;
		}
	}

	public String[] _ids() {
		return _type_ids;
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method,
			org.omg.CORBA.portable.InputStream _in,
			org.omg.CORBA.portable.ResponseHandler reply)
			throws org.omg.CORBA.SystemException {
		try {
			InputStream in = (InputStream) _in;

			// The switch on name length narrows the candidates before any string comparison. For
			// example, "create" has 6 characters and reaches case 6, while both remove variants
			// have 24 and are told apart with equals. An unknown length, or a known length with
			// other text, gets BAD_OPERATION.
			switch (method.length()) {
			case 15:
				if (method.equals("_get_homeHandle")) {
					return _get_homeHandle(in, reply);
				} else {
					throw new BAD_OPERATION();
				}
			case 16:
				if (method.equals("_get_EJBMetaData")) {
					return _get_EJBMetaData(in, reply);
				} else {
					throw new BAD_OPERATION();
				}
			case 24:
				if (method.equals("remove__java_lang_Object")) {
					return remove__java_lang_Object(in, reply);
				} else if (method.equals("remove__javax_ejb_Handle")) {
					return remove__javax_ejb_Handle(in, reply);
				} else {
					throw new BAD_OPERATION();
				}
			case 6:
				if (method.equals("create")) {
					return create(in, reply);
				} else {
					throw new BAD_OPERATION();
				}
			default:
				throw new BAD_OPERATION();
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new UnknownException(ex);
		}
	}

	private OutputStream _get_EJBMetaData(InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		EJBMetaData result = null;
		result = target.getEJBMetaData();

		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		// The metadata is written as a value of type EJBMetaData, and the class is cached in
		// ejbMetaDataClass after the first lookup.
		out
				.write_value((Serializable) result,
						ejbMetaDataClass != null ? ejbMetaDataClass
								: (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
		return out;
	}

	private OutputStream _get_homeHandle(InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		HomeHandle result = null;
		result = target.getHomeHandle();

		OutputStream out = reply.createReply();
		// The home handle is written as an abstract interface, not as a plain value.
		Util.writeAbstractObject(out, result);
		return out;
	}

	private OutputStream remove__java_lang_Object(InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		Object arg0 = null;
		// The key is read as a CORBA any because the parameter type is Object.
		arg0 = Util.readAny(in);

		try {
			target.remove(arg0);
		} catch (RemoveException ex) {
			// A RemoveException becomes an exception reply: first the repository ID string, then
			// the exception itself written as a value.
			String exName = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(exName);
			out
					.write_value(
							ex,
							removeExceptionClass != null ? removeExceptionClass
									: (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return out;
		}

		OutputStream out = reply.createReply();
		return out;
	}

	private OutputStream remove__javax_ejb_Handle(InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		Handle arg0 = null;
		// The handle is read as an abstract interface of type Handle, and the class is cached in
		// handleClass.
		arg0 = (Handle) in
				.read_abstract_interface(handleClass != null ? handleClass
						: (handleClass = classForName("javax.ejb.Handle")));

		try {
			target.remove(arg0);
		} catch (RemoveException ex) {
			String exName = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(exName);
			out
					.write_value(
							ex,
							removeExceptionClass != null ? removeExceptionClass
									: (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return out;
		}

		// A successful remove returns an empty reply body because the target method is void.
		OutputStream out = reply.createReply();
		return out;
	}

	private OutputStream create(InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		MeasureExportManager result = null;
		try {
			// Only CreateException becomes an exception reply here; other throwables propagate to
			// _invoke, which wraps them.
			result = target.create();
		} catch (CreateException ex) {
			String exName = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(exName);
			out
					.write_value(
							ex,
							createExceptionClass != null ? createExceptionClass
									: (createExceptionClass = classForName("javax.ejb.CreateException")));
			return out;
		}

		OutputStream out = reply.createReply();
		// The created bean is written as a remote object reference, not as a value.
		Util.writeRemoteObject(out, result);
		return out;
	}

	/**
	 * A missing class is turned into NoClassDefFoundError, an Error, so callers need no
	 * checked-exception handling.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * This and the three caches below are filled on first use by the conditional expressions in
	 * the handlers; null means the class has not been looked up yet.
	 */
	static Class handleClass = null;

	static Class removeExceptionClass = null;

	static Class ejbMetaDataClass = null;

	static Class createExceptionClass = null;
}
