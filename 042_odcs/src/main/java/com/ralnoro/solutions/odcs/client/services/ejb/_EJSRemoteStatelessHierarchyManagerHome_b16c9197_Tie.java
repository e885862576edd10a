/*
 * Receives remote calls for a stateless hierarchy manager home and forwards them to the target
 * given to setTarget. _invoke selects a handler from the operation name. Each handler unmarshals
 * its arguments, calls the target, and marshals either the result or a declared EJB exception into
 * the reply. Connecting through orb(ORB) installs a delegate and records the ORB in the orb field,
 * and deactivate undoes both. Class objects used for marshalling are looked up once and cached in
 * static fields.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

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

public class _EJSRemoteStatelessHierarchyManagerHome_b16c9197_Tie extends ObjectImpl implements Tie{

	/**
	 * Repository ids returned by _ids, with the manager home interface first.
	 */
	static private final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerHome:0000000000000000","RMI:javax.ejb.EJBHome:0000000000000000","RMI:com.ibm.websphere.csi.CSIServant:0000000000000000","RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000"};

	public String[] _ids() {
		return _type_ids;
	}

	private EJSRemoteStatelessHierarchyManagerHome_b16c9197 target = null;
	private ORB orb = null;

	/**
	 * Throws ClassCastException unless the remote object is the matching home implementation.
	 */
	public void setTarget(java.rmi.Remote target) {
		this.target = (EJSRemoteStatelessHierarchyManagerHome_b16c9197) target;
	}

	public java.rmi.Remote getTarget() {
		return target;
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	/**
	 * Acts only while connected; after disconnecting, clearing the delegate sets orb back to null.
	 */
	public void deactivate() {
		if (orb != null) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public ORB orb() {
		return _orb();
	}

	public void orb(ORB orb) {
		orb.connect(this);
	}

	/**
	 * orb is non-null exactly while a delegate is set, which is what deactivate checks.
	 */
	public void _set_delegate(Delegate delegate) {
		super._set_delegate(delegate);
		if (delegate != null) {
			orb = _orb();
		} else {
			orb = null;
		}
	}

	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply)
			throws SystemException {
		try {
			InputStream in = (InputStream) _in;

			// Dispatches by name length and then by exact match; "remove__java_lang_Object" has 24
			// characters, so it reaches case 24. Without breaks, a name that matches nothing falls
			// through the remaining cases, where no comparison can succeed, and reaches
			// BAD_OPERATION.
			switch (method.length()) {
			case 6: {
				if (method.equals("create")) {
					return create(in, reply);
				}
			}
			case 15: {
				if (method.equals("_get_homeHandle")) {
					return _get_homeHandle(in, reply);
				}
			}
			case 16: {
				if (method.equals("_get_EJBMetaData")) {
					return _get_EJBMetaData(in, reply);
				}
			}
			case 24: {
				if (method.equals("remove__java_lang_Object")) {
					return remove__java_lang_Object(in, reply);
				} else if (method.equals("remove__javax_ejb_Handle")) {
					return remove__javax_ejb_Handle(in, reply);
				}
			}
			}

			throw new BAD_OPERATION();
		} catch (SystemException ex) {
			throw ex;
		} catch (Throwable ee) {
			UnknownException ue = new UnknownException(ee);
			throw ue;
		}
	}

	private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler reply) throws Throwable {
		javax.ejb.EJBMetaData out$ = null;

		out$ = target.getEJBMetaData();

		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Looked up once, then reused by all instances through the static cache.
		Class clz = ejbMetaDataClass != null ? ejbMetaDataClass
				: (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData"));
		out.write_value((java.io.Serializable) out$, clz);
		return (OutputStream) out;
	}

	private OutputStream _get_homeHandle(InputStream in, ResponseHandler reply) throws Throwable {
		javax.ejb.HomeHandle out$ = null;

		out$ = target.getHomeHandle();

		OutputStream out = (OutputStream) reply.createReply();
		// The home handle is marshalled as an abstract interface, which lets it be sent either by
		// reference or by value.
		Util.writeAbstractObject(out, out$);
		return out;
	}

	private OutputStream create(InputStream in, ResponseHandler reply) throws Throwable {
		HierarchyManager out$ = null;

		try {
			out$ = target.create();
		} catch (javax.ejb.CreateException ex$) {
			String id$ = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id$);
			Class clz = createExceptionClass != null ? createExceptionClass
					: (createExceptionClass = classForName("javax.ejb.CreateException"));
			out.write_value((java.io.Serializable) ex$, clz);
			return (OutputStream) out;
		}

		OutputStream out = (OutputStream) reply.createReply();
		// The new session bean goes back as a remote reference.
		Util.writeRemoteObject(out, out$);
		return out;
	}

	private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler reply)
			throws Throwable {
		javax.ejb.Handle arg0$ = null;
		Class clz = null;
		clz = handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle"));
		// Reads the handle as an abstract interface using the cached Handle class.
		arg0$ = (javax.ejb.Handle) in.read_abstract_interface(clz);
		try {
			target.remove(arg0$);
		} catch (javax.ejb.RemoveException ex$) {
			String id$ = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id$);
			Class clz$ = removeExceptionClass != null ? removeExceptionClass
					: (removeExceptionClass = classForName("javax.ejb.RemoveException"));
			out.write_value((java.io.Serializable) ex$, clz$);
			return (OutputStream) out;
		}
		// A successful remove has no return value, so the reply body is empty.
		OutputStream out = reply.createReply();
		return out;
	}

	private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler reply)
			throws Throwable {
		Object arg0$ = null;
		// The key argument has the static type Object, so it is unmarshalled with Util.readAny.
		arg0$ = Util.readAny(in);

		try {
			target.remove(arg0$);
		} catch (javax.ejb.RemoveException ex$) {
			String id$ = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id$);
			Class clz = removeExceptionClass != null ? removeExceptionClass
					: (removeExceptionClass = classForName("javax.ejb.RemoveException"));
			out.write_value((java.io.Serializable) ex$, clz);
			return (OutputStream) out;
		}
		OutputStream out = reply.createReply();
		return out;
	}

	static Class handleClass;
	static Class removeExceptionClass;
	static Class ejbMetaDataClass;
	static Class createExceptionClass;

	/**
	 * Reports a missing class as NoClassDefFoundError and carries over the message of the original
	 * exception.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
