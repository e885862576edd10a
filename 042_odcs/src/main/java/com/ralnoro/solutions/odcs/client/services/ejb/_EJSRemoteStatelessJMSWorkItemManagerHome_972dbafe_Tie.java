/*
 * Receives remote requests for an EJB home and forwards each one to the home object attached
 * through setTarget. _invoke picks a handler by the operation name's length and then by an exact
 * string match. Each handler reads its arguments from the input stream, calls the target, and
 * writes either a normal reply or an exception reply through the ResponseHandler. Class objects
 * needed for value marshalling are resolved lazily and cached in static fields that all instances
 * share. setTarget must run before any request arrives, because every handler dereferences target.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class _EJSRemoteStatelessJMSWorkItemManagerHome_972dbafe_Tie extends
		org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

	/**
	 * The home implementation that all calls go to; it stays null until setTarget, so an earlier
	 * request ends in a NullPointerException that _invoke wraps as UnknownException.
	 */
	private com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessJMSWorkItemManagerHome_972dbafe target = null;

	/**
	 * Mirrors the ORB of the current delegate; only _set_delegate writes it, and deactivate reads
	 * it to decide whether there is anything to disconnect.
	 */
	private org.omg.CORBA.ORB orb = null;

	public java.rmi.Remote getTarget() {
		return target;
	}

	public void setTarget(java.rmi.Remote target) {
		// The cast throws ClassCastException for any other remote type, so only the matching home
		// implementation can be attached.
		this.target = (com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessJMSWorkItemManagerHome_972dbafe) target;
	}

	// implementation of _ids method
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	/**
	 * Returns the shared static array itself rather than a copy, so callers must not modify it;
	 * these are the repository ids this object reports as supported.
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
			// Switching on length first narrows the candidates before any string compare; for
			// example "create" has length 6, so only one equals test runs, while length 24 covers
			// two names that are tested in turn.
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
			// Reached when no case matches, including a name whose length matches but whose text
			// differs: "remove" is 6 characters long but is not "create".
			throw new org.omg.CORBA.BAD_OPERATION();
		} catch (org.omg.CORBA.SystemException ex) {
			// CORBA system exceptions, including the BAD_OPERATION above, are rethrown unchanged
			// so the ORB reports them as they are.
			throw ex;
		} catch (java.lang.Throwable ex) {
			// Any other throwable, such as a runtime exception from the target, is wrapped so it
			// can still travel back to the client.
			throw new org.omg.CORBA.portable.UnknownException(ex);
		}
	}

	// Resolves a class by name for the cached class fields used when marshalling values.
	static java.lang.Class loadClass(String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException ex) {
			// A missing class becomes an Error, which the Throwable catch in _invoke then turns
			// into UnknownException.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Cached CreateException class, filled on the first failed create and reused after that.
	 */
	static java.lang.Class createExceptionClass;

	private org.omg.CORBA.portable.OutputStream create(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManager out = null;
		try {
			// A CreateException gets an exception reply; any other exception propagates to
			// _invoke.
			out = target.create();
		} catch (javax.ejb.CreateException ex) {
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			// The repository id is written before the exception value so the client can choose the
			// matching exception type before it unmarshals the body.
			_out.write_string("IDL:javax/ejb/CreateEx:1.0");
			_out.write_value(
					ex,
					createExceptionClass != null ? createExceptionClass
							: (createExceptionClass = loadClass(
									"javax.ejb.CreateException")));
			return _out;
		}
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		// The new component is marshalled as a remote object reference, not copied by value.
		javax.rmi.CORBA.Util.writeRemoteObject(_out, out);
		return _out;
	}

	/**
	 * Cached Handle class, set on the first remove-by-handle request.
	 */
	static java.lang.Class handleClass;

	private org.omg.CORBA.portable.OutputStream remove__javax_ejb_Handle(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		javax.ejb.Handle handle = null;
		// The handle is read as an abstract interface, so the wire may carry either an object
		// reference or a serialized value.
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
		// A successful remove sends an empty reply because the operation returns nothing.
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		return _out;
	}

	/**
	 * Shared by both remove handlers; whichever of them fails first fills it.
	 */
	static java.lang.Class removeExceptionClass;

	private org.omg.CORBA.portable.OutputStream remove__java_lang_Object(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		java.lang.Object primaryKey = null;
		// The key's static type is Object, so it is read as a CORBA any, which carries its own
		// type information.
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
		// Metadata is sent by value, which needs the Serializable cast; if the object cannot be
		// cast, the ClassCastException is wrapped by _invoke.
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
		// The home handle is written as an abstract object, either as a reference or as a value
		// depending on what the target returned.
		javax.rmi.CORBA.Util.writeAbstractObject(_out, out);
		return _out;
	}

	public org.omg.CORBA.ORB orb() {
		return _orb();
	}

	public void orb(org.omg.CORBA.ORB orb) {
		// Registers this tie with the given ORB; the orb field changes only when a delegate is
		// installed through _set_delegate.
		orb.connect(this);
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	public void deactivate() {
		// Does nothing when no delegate is set, so a second call, or a call before connection, has
		// no effect.
		if (orb != null) {
			orb.disconnect(this);
			// Clearing the delegate also resets the orb field through the override below.
			_set_delegate(null);
		}
	}

	public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
		// The superclass must hold the new delegate before _orb() runs, because _orb() obtains the
		// ORB from that delegate.
		super._set_delegate(delegate);
		if (delegate != null)
			orb = _orb();
		else
			orb = null;
	}
}
