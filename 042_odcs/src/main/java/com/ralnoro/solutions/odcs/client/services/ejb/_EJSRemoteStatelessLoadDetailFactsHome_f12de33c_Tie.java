/*
 * Serves remote calls on an EJB home by forwarding them to the home implementation given to
 * setTarget. _invoke routes each request by the operation name's length and then by the exact
 * name. Each handler reads arguments from the request stream, calls the target, and answers with a
 * normal or an exception reply through the ResponseHandler. Marshalling classes are loaded lazily
 * into static fields shared across instances. setTarget has to be called before dispatch, and the
 * orb field is kept in step with the delegate by _set_delegate.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class _EJSRemoteStatelessLoadDetailFactsHome_f12de33c_Tie extends
		org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

	/**
	 * Receives every forwarded call; while it is null, any request fails inside a handler and
	 * comes back as UnknownException.
	 */
	private com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessLoadDetailFactsHome_f12de33c target = null;

	/**
	 * Set or cleared only by _set_delegate; deactivate checks it before disconnecting.
	 */
	private org.omg.CORBA.ORB orb = null;

	public java.rmi.Remote getTarget() {
		return target;
	}

	public void setTarget(java.rmi.Remote target) {
		// Casting limits the target to this home's implementation type; anything else throws
		// ClassCastException.
		this.target = (com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessLoadDetailFactsHome_f12de33c) target;
	}

	// implementation of _ids method
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.LoadDetailFactsHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	/**
	 * The static array is returned directly, so callers share it and must leave it unchanged.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method,
			org.omg.CORBA.portable.InputStream _in,
			org.omg.CORBA.portable.ResponseHandler reply)
			throws org.omg.CORBA.SystemException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
			// The length test is cheap and picks at most two names to compare; for example
			// "_get_homeHandle" is 15 characters and matches only its own case.
			switch (method.length()) {
			case 6: // create
				if (method.equals("create"))
					return create(in, reply);
				break;
			case 15: // _get_homeHandle
				if (method.equals("_get_homeHandle"))
					return _get_homeHandle(in, reply);
				break;
			case 16: // _get_EJBMetaData
				if (method.equals("_get_EJBMetaData"))
					return _get_EJBMetaData(in, reply);
				break;
			case 24: // remove__javax_ejb_Handle, remove__java_lang_Object
				if (method.equals("remove__javax_ejb_Handle"))
					return remove__javax_ejb_Handle(in, reply);
				else if (method.equals("remove__java_lang_Object"))
					return remove__java_lang_Object(in, reply);
				break;
			}
			// Any name not matched above, such as a 16-character name other than
			// "_get_EJBMetaData", ends here as BAD_OPERATION.
			throw new org.omg.CORBA.BAD_OPERATION();
		} catch (org.omg.CORBA.SystemException ex) {
			// System exceptions are rethrown unchanged.
			throw ex;
		} catch (java.lang.Throwable ex) {
			// Other throwables, such as unchecked exceptions from the target or a missing class,
			// are wrapped for the client.
			throw new org.omg.CORBA.portable.UnknownException(ex);
		}
	}

	// Resolves a class by name for the cached class fields used when marshalling values.
	static java.lang.Class loadClass(String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException ex) {
			// A ClassNotFoundException is turned into an Error carrying the same message.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Holds the CreateException class after the first failed create.
	 */
	static java.lang.Class createExceptionClass;

	private org.omg.CORBA.portable.OutputStream create(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		com.ralnoro.solutions.odcs.client.services.ejb.LoadDetailFacts out = null;
		try {
			// Only CreateException is turned into an exception reply here.
			out = target.create();
		} catch (javax.ejb.CreateException ex) {
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			// The exception's repository id precedes its value in the reply.
			_out.write_string("IDL:javax/ejb/CreateEx:1.0");
			_out.write_value(
					ex,
					createExceptionClass != null ? createExceptionClass
							: (createExceptionClass = loadClass(
									"javax.ejb.CreateException")));
			return _out;
		}
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		// The created component is returned as a remote reference.
		javax.rmi.CORBA.Util.writeRemoteObject(_out, out);
		return _out;
	}

	static java.lang.Class handleClass;

	private org.omg.CORBA.portable.OutputStream remove__javax_ejb_Handle(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		javax.ejb.Handle handle = null;
		// The handle may arrive as a reference or a value, so it is read as an abstract interface.
		handle = (javax.ejb.Handle) in
				.read_abstract_interface(handleClass != null ? handleClass
						: (handleClass = loadClass("javax.ejb.Handle")));
		try {
			target.remove(handle);
		} catch (javax.ejb.RemoveException ex) {
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			_out.write_string("IDL:javax/ejb/RemoveEx:1.0");
			_out.write_value(
					ex,
					removeExceptionClass != null ? removeExceptionClass
							: (removeExceptionClass = loadClass(
									"javax.ejb.RemoveException")));
			return _out;
		}
		// The reply for a successful removal has no body.
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		return _out;
	}

	/**
	 * Filled by whichever remove handler fails first, then shared by both.
	 */
	static java.lang.Class removeExceptionClass;

	private org.omg.CORBA.portable.OutputStream remove__java_lang_Object(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		java.lang.Object primaryKey = null;
		// The key is declared as Object, so it is read as a self-describing any.
		primaryKey = javax.rmi.CORBA.Util.readAny(in);
		try {
			target.remove(primaryKey);
		} catch (javax.ejb.RemoveException ex) {
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			_out.write_string("IDL:javax/ejb/RemoveEx:1.0");
			_out.write_value(
					ex,
					removeExceptionClass != null ? removeExceptionClass
							: (removeExceptionClass = loadClass(
									"javax.ejb.RemoveException")));
			return _out;
		}
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		return _out;
	}

	static java.lang.Class ejbMetaDataClass;

	private org.omg.CORBA.portable.OutputStream _get_EJBMetaData(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		javax.ejb.EJBMetaData out = target.getEJBMetaData();
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply
				.createReply();
		// The metadata is written by value and must be Serializable; a failed cast is wrapped by
		// _invoke.
		_out.write_value(
				(java.io.Serializable) out,
				ejbMetaDataClass != null ? ejbMetaDataClass
						: (ejbMetaDataClass = loadClass(
								"javax.ejb.EJBMetaData")));
		return _out;
	}

	private org.omg.CORBA.portable.OutputStream _get_homeHandle(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		javax.ejb.HomeHandle out = target.getHomeHandle();
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		// The home handle is written as an abstract object.
		javax.rmi.CORBA.Util.writeAbstractObject(_out, out);
		return _out;
	}

	public org.omg.CORBA.ORB orb() {
		return _orb();
	}

	public void orb(org.omg.CORBA.ORB orb) {
		// Connects this tie to the ORB; the orb field is only updated when a delegate is
		// installed.
		orb.connect(this);
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	public void deactivate() {
		if (orb != null) {
			// Skipped when no delegate is present, so a repeated call does nothing.
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
		super._set_delegate(delegate);
		// The superclass needs the delegate in place before _orb() can return its ORB.
		if (delegate != null)
			orb = _orb();
		else
			orb = null;
	}
}
