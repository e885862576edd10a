/*
 * Receives IIOP calls for the remote interfaces listed in its type IDs and forwards each to a
 * target object, marshalling arguments and results. The ORB hands every request to _invoke, which
 * picks a private helper by operation name. Each helper reads its parameters from the input stream
 * in call order, invokes the target and writes a reply created by the response handler. The target
 * must be supplied through setTarget before requests arrive. The orb field follows whatever
 * delegate _set_delegate installs, which lets deactivate disconnect the tie.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class _EJSRemoteStatelessAdmin_ae4089fb_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl
		implements org.omg.CORBA.portable.InvokeHandler,javax.rmi.CORBA.Tie {

	/**
	 * Object every request is forwarded to. It is null until setTarget runs, so a request
	 * dispatched before then fails inside its helper and reaches the caller as an
	 * UnknownException.
	 */
	private EJSRemoteStatelessAdmin_ae4089fb target = null;

	/**
	 * Holds the ORB of the current delegate and is set or cleared only by _set_delegate.
	 * deactivate uses it to tell whether the tie is connected.
	 */
	private org.omg.CORBA.ORB orb = null;

	/**
	 * Repository IDs returned by _ids, naming the remote interfaces this servant answers for.
	 */
	private static final java.lang.String _type_ids[] = { 
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.Admin:0000000000000000", 
		"RMI:javax.ejb.EJBObject:0000000000000000", 
		"RMI:com.ralnoro.solutions.odcs.client.services.Admin:0000000000000000", 
		"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", 
		"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	public _EJSRemoteStatelessAdmin_ae4089fb_Tie() {
		super();
	}

	/**
	 * Asks the wrapper for its home and writes it with writeRemoteObject, so the caller receives a
	 * reference rather than a copy.
	 */
	private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		javax.ejb.EJBHome out = ((com.ibm.ejs.container.EJSWrapper)target).getEJBHome();

		org.omg.CORBA.portable.OutputStream io_out = io_rh.createReply();
		javax.rmi.CORBA.Util.writeRemoteObject(io_out, out);
		return io_out;
	}

	/**
	 * writeAbstractObject sends a reference if the handle is a remote object and a serialized
	 * value otherwise.
	 */
	private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		javax.ejb.Handle out = ((com.ibm.ejs.container.EJSWrapper)target).getHandle();

		org.omg.CORBA.portable.OutputStream io_out = io_rh.createReply();
		javax.rmi.CORBA.Util.writeAbstractObject(io_out, out);
		return io_out;
	}

	/**
	 * The key's static type is Object, so writeAny tags it with its runtime type for the caller to
	 * decode.
	 */
	private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		java.lang.Object out = ((com.ibm.ejs.container.EJSWrapper)target).getPrimaryKey();

		org.omg.CORBA.portable.OutputStream io_out = io_rh.createReply();
		javax.rmi.CORBA.Util.writeAny(io_out, out);
		return io_out;
	}

	public java.lang.String[] _ids() {
		return _type_ids;
	}

	/**
	 * The switch on length narrows the candidates before any string compare. For example,
	 * "getDateTime" has 11 characters, so only the three 11-character names are tested.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String method, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh) throws org.omg.CORBA.SystemException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)_is;

			switch (method.length()) {
			case 6:
				if (method.equals("remove"))
					return remove(in, rh);
				break;
			case 11:
				if (method.equals("_get_handle"))
					return _get_handle(in, rh);
				else if (method.equals("isIdentical"))
					return isIdentical(in, rh);
				else if (method.equals("getDateTime"))
					return getDateTime(in, rh);
				break;
			case 12:
				if (method.equals("getTimestamp"))
					return getTimestamp(in, rh);
				else if (method.equals("_get_EJBHome"))
					return _get_EJBHome(in, rh);
				break;
			case 15:
				if (method.equals("_get_primaryKey"))
					return _get_primaryKey(in, rh);
				break;
			case 27:
				if (method.equals("registerChangeEventListener"))
					return registerChangeEventListener(in, rh);
				break;
			case 35:
				if (method.equals("registerVetoableChangeEventListener"))
					return registerVetoableChangeEventListener(in, rh);
				break;
			}
			// Reached when no case matched, or when a name of matching length differs from every
			// candidate.
			throw new org.omg.CORBA.BAD_OPERATION();
		} catch (org.omg.CORBA.SystemException e) {
			// System exceptions, including the BAD_OPERATION above, pass through unchanged.
			throw e;
		} catch (java.lang.Throwable ex) {
			// Any other Throwable, such as an exception from the target or the
			// NoClassDefFoundError from classFor, is wrapped as UnknownException.
			throw new org.omg.CORBA.portable.UnknownException(ex);
		}
	}

	/**
	 * The super call must come first, because _orb() reads the ORB from the delegate just
	 * installed. Passing null clears the cached ORB as well.
	 */
	public void _set_delegate(org.omg.CORBA.portable.Delegate arg0) {
		super._set_delegate(arg0);
		if (arg0 != null)
			this.orb = _orb();
		else
			this.orb = null;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError. That is an Error, not a SystemException, so
	 * _invoke wraps it as UnknownException.
	 */
	static Class classFor(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Does nothing unless connected. Clearing the delegate also resets orb to null through
	 * _set_delegate, so a second call is a no-op.
	 */
	public void deactivate() {
		if (orb != null) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	/**
	 * Reads the single SecurityContext argument as a value type, asks the target for the date and
	 * writes it back as a Date value.
	 */
	private org.omg.CORBA.portable.OutputStream getDateTime(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		//Reads in parameters
		com.ralnoro.svcs.authentication.client.SecurityContext securityContext =
		(com.ralnoro.svcs.authentication.client.SecurityContext)io_is.read_value(classSecurityContext != null ? classSecurityContext :(classSecurityContext=classFor("com.ralnoro.svcs.authentication.client.SecurityContext")));

		//Invoke target method
		java.util.Date out = target.getDateTime(securityContext);

		// Writes return value and inout/out parameters.
		org.omg.CORBA_2_3.portable.OutputStream io_out = (org.omg.CORBA_2_3.portable.OutputStream)io_rh.createReply();
		io_out.write_value(out, classDate != null ? classDate :(classDate=classFor("java.util.Date")));
		return (org.omg.CORBA.portable.OutputStream)io_out;
	}

	public java.rmi.Remote getTarget() {
		return target;
	}

	/**
	 * Same shape as getDateTime, but the result is written as a java.sql.Timestamp value.
	 */
	private org.omg.CORBA.portable.OutputStream getTimestamp(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		//Reads in parameters
		com.ralnoro.svcs.authentication.client.SecurityContext securityContext =
		(com.ralnoro.svcs.authentication.client.SecurityContext)io_is.read_value(classSecurityContext != null ? classSecurityContext :(classSecurityContext=classFor("com.ralnoro.svcs.authentication.client.SecurityContext")));

		//Invoke target method
		java.sql.Timestamp out = target.getTimestamp(securityContext);

		// Writes return value and inout/out parameters.
		org.omg.CORBA_2_3.portable.OutputStream io_out = (org.omg.CORBA_2_3.portable.OutputStream)io_rh.createReply();
		io_out.write_value(out, classTimestamp != null ? classTimestamp :(classTimestamp=classFor("java.sql.Timestamp")));
		return (org.omg.CORBA.portable.OutputStream)io_out;
	}

	/**
	 * The argument is an object reference, so read_Object yields a stub for the other bean. The
	 * wrapper compares identities and the answer goes back as one boolean.
	 */
	private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		//Reads in parameters
		javax.ejb.EJBObject ejbObject =
		(javax.ejb.EJBObject)io_is.read_Object(classEJBObject != null ? classEJBObject :(classEJBObject=classFor("javax.ejb.EJBObject")));

		//Invoke target method
		boolean out = ((com.ibm.ejs.container.EJSWrapper)target).isIdentical(ejbObject);
		org.omg.CORBA.portable.OutputStream io_out = io_rh.createReply();
		io_out.write_boolean(out);
		return io_out;
	}

	public org.omg.CORBA.ORB orb() {
		return _orb();
	}

	public void orb(org.omg.CORBA.ORB orb) {
		orb.connect(this);
	}

	/**
	 * Arguments must be read in the order the caller wrote them: address, port, listener class
	 * array, then security context.
	 */
	private org.omg.CORBA.portable.OutputStream registerChangeEventListener(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		//Reads in parameters
		java.net.InetAddress address =
		(java.net.InetAddress)io_is.read_value(classInetAddress != null ? classInetAddress :(classInetAddress=classFor("java.net.InetAddress")));
		// The port travels as an IDL long, a 32-bit value that maps to int.
		int port = io_is.read_long();
		java.lang.Class[] listenerClasses =
		(java.lang.Class[])io_is.read_value(arrayClass != null ? arrayClass :(arrayClass=classFor("[Ljava.lang.Class;")));
		com.ralnoro.svcs.authentication.client.SecurityContext securityContext =
		(com.ralnoro.svcs.authentication.client.SecurityContext)io_is.read_value(classSecurityContext != null ? classSecurityContext :(classSecurityContext=classFor("com.ralnoro.svcs.authentication.client.SecurityContext")));

		//Invoke target method
		target.registerChangeEventListener(address, port, listenerClasses, securityContext);

		// The target method returns nothing, so the reply only signals normal completion.
		org.omg.CORBA.portable.OutputStream io_out = io_rh.createReply();
		return io_out;
	}

	/**
	 * Reads the same four arguments in the same order as registerChangeEventListener and forwards
	 * them to the vetoable variant.
	 */
	private org.omg.CORBA.portable.OutputStream registerVetoableChangeEventListener(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		//Reads in parameters
		java.net.InetAddress address =
		(java.net.InetAddress)io_is.read_value(classInetAddress != null ? classInetAddress :(classInetAddress=classFor("java.net.InetAddress")));
		int port = io_is.read_long();
		java.lang.Class[] listenerClasses =
		(java.lang.Class[])io_is.read_value(arrayClass != null ? arrayClass :(arrayClass=classFor("[Ljava.lang.Class;")));
		com.ralnoro.svcs.authentication.client.SecurityContext securityContext =
		(com.ralnoro.svcs.authentication.client.SecurityContext)io_is.read_value(classSecurityContext != null ? classSecurityContext :(classSecurityContext=classFor("com.ralnoro.svcs.authentication.client.SecurityContext")));

		//Invoke target method
		target.registerVetoableChangeEventListener(address, port, listenerClasses, securityContext);

		org.omg.CORBA.portable.OutputStream io_out = io_rh.createReply();
		return io_out;
	}

	/**
	 * A RemoveException becomes a user exception reply. The repository ID string goes first so the
	 * caller can pick the exception type, then the exception follows as a value. Other failures
	 * propagate to _invoke.
	 */
	private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		try {
			((com.ibm.ejs.container.EJSWrapper)target).remove();
			return io_rh.createReply();
		} catch (javax.ejb.RemoveException ex) {
			String repID = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream io_out = (org.omg.CORBA_2_3.portable.OutputStream)io_rh.createExceptionReply();
			io_out.write_string(repID);
			io_out.write_value((java.io.Serializable)ex, classRemoveException != null ? classRemoveException :(classRemoveException=classFor("javax.ejb.RemoveException")));
			return (org.omg.CORBA.portable.OutputStream)io_out;
		}
	}

	/**
	 * A Remote of any other type fails here with ClassCastException rather than on the first
	 * request.
	 */
	public void setTarget(java.rmi.Remote target) {
		this.target = (EJSRemoteStatelessAdmin_ae4089fb)target;
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	/**
	 * Each class field is null until the first helper needing it resolves it through classFor, and
	 * later calls reuse the cached value.
	 */
	static Class classRemoveException;

	static Class classEJBObject;

	static Class classSecurityContext;

	static Class classTimestamp;

	static Class classDate;

	static Class classInetAddress;

	static Class arrayClass;
}
