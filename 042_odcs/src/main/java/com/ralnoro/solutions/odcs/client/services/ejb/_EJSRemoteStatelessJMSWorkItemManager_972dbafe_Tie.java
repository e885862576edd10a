/*
 * Dispatches remote requests for a stateless work-item component to the implementation attached
 * through setTarget. _invoke selects a handler by name length and then by exact name. Standard
 * component operations (home, handle, primary key, identity, remove) go through the target cast to
 * the container wrapper class. The two work-item operations call the target's own methods. Each
 * handler unmarshals its arguments in a fixed order, calls the target, and writes a normal reply
 * or an exception reply. Marshalling classes are loaded once into static caches. The orb field
 * follows the delegate installed by _set_delegate.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class _EJSRemoteStatelessJMSWorkItemManager_972dbafe_Tie extends
		org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

	/**
	 * The component implementation that receives every call; it must be set before requests
	 * arrive, since each handler dereferences it.
	 */
	private com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessJMSWorkItemManager_972dbafe target = null;

	private org.omg.CORBA.ORB orb = null;

	public java.rmi.Remote getTarget() {
		return target;
	}

	public void setTarget(java.rmi.Remote target) {
		// Accepts only this component's implementation type; any other remote object throws
		// ClassCastException.
		this.target = (com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessJMSWorkItemManager_972dbafe) target;
	}

	// implementation of _ids method
	private static final String[] _type_ids = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManager:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	/**
	 * Hands out the static array itself, so the ids reported for this object must not be changed
	 * by callers.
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
			// Length is checked first and the exact name second; at length 11, "_get_handle" and
			// "isIdentical" share a case and are compared in that order.
			switch (method.length()) {
			case 6: // remove
				if (method.equals("remove"))
					return remove(in, reply);
				break;
			case 11: // _get_handle, isIdentical
				if (method.equals("_get_handle"))
					return _get_handle(in, reply);
				else if (method.equals("isIdentical"))
					return isIdentical(in, reply);
				break;
			case 12: // _get_EJBHome
				if (method.equals("_get_EJBHome"))
					return _get_EJBHome(in, reply);
				break;
			case 15: // _get_primaryKey
				if (method.equals("_get_primaryKey"))
					return _get_primaryKey(in, reply);
				break;
			case 21: // invokeWorkItemRequest
				if (method.equals("invokeWorkItemRequest"))
					return invokeWorkItemRequest(in, reply);
				break;
			case 22: // handleWorkItemResponse
				if (method.equals("handleWorkItemResponse"))
					return handleWorkItemResponse(in, reply);
				break;
			}
			// An unknown name, or a known length with different text (e.g. "create", 6 characters
			// but not "remove"), yields BAD_OPERATION.
			throw new org.omg.CORBA.BAD_OPERATION();
		} catch (org.omg.CORBA.SystemException ex) {
			// System exceptions pass through so the ORB can report them as they stand.
			throw ex;
		} catch (java.lang.Throwable ex) {
			// Every other throwable, including unchecked exceptions from the target, is wrapped
			// for the client as UnknownException.
			throw new org.omg.CORBA.portable.UnknownException(ex);
		}
	}

	// Resolves a class by name for the cached class fields used when marshalling values.
	static java.lang.Class loadClass(String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException ex) {
			// A missing class is rethrown as an Error, which _invoke wraps like any other failure.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

	private org.omg.CORBA.portable.OutputStream _get_EJBHome(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		// The standard component operations are not on the target's declared type, so the target
		// is cast to the container wrapper class that provides them.
		javax.ejb.EJBHome out = ((com.ibm.ejs.container.EJSWrapper) target)
				.getEJBHome();
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		// The home is returned as a remote object reference.
		javax.rmi.CORBA.Util.writeRemoteObject(_out, out);
		return _out;
	}

	private org.omg.CORBA.portable.OutputStream _get_handle(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		javax.ejb.Handle out = ((com.ibm.ejs.container.EJSWrapper) target)
				.getHandle();
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		// The handle goes out as an abstract object, so it can be sent by reference or by value.
		javax.rmi.CORBA.Util.writeAbstractObject(_out, out);
		return _out;
	}

	private org.omg.CORBA.portable.OutputStream _get_primaryKey(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		java.lang.Object out = ((com.ibm.ejs.container.EJSWrapper) target)
				.getPrimaryKey();
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		// The primary key is written as an any because its type is only known at run time.
		javax.rmi.CORBA.Util.writeAny(_out, out);
		return _out;
	}

	private org.omg.CORBA.portable.OutputStream isIdentical(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		javax.ejb.EJBObject other = null;
		// The argument is read as an object reference narrowed to EJBObject, using the cached
		// class.
		other = (javax.ejb.EJBObject) in
				.read_Object(ejbObjectClass != null ? ejbObjectClass
						: (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
		boolean out = ((com.ibm.ejs.container.EJSWrapper) target)
				.isIdentical(other);
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		// The identity result travels as a single CORBA boolean.
		_out.write_boolean(out);
		return _out;
	}

	private org.omg.CORBA.portable.OutputStream remove(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		try {
			((com.ibm.ejs.container.EJSWrapper) target).remove();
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

	/**
	 * Each static Class field caches the class used for one marshalled value; each starts null and
	 * is filled on first use.
	 */
	static java.lang.Class removeExceptionClass;

	static java.lang.Class ejbObjectClass;

	static java.lang.Class serverIdClass;

	static java.lang.Class workItemRequestClass;

	static java.lang.Class workItemResponseHandlerClass;

	static java.lang.Class connectionExceptionClass;

	private org.omg.CORBA.portable.OutputStream invokeWorkItemRequest(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		com.ralnoro.solutions.odcs.client.model.ServerID serverId = null;
		// The three arguments must be read in the same order the caller wrote them: server id,
		// then request, then response handler, each unmarshalled by value.
		serverId = (com.ralnoro.solutions.odcs.client.model.ServerID) in
				.read_value(serverIdClass != null ? serverIdClass
						: (serverIdClass = loadClass(
								"com.ralnoro.solutions.odcs.client.model.ServerID")));
		com.ralnoro.solutions.odcs.client.jms.WorkItemRequest request = null;
		request = (com.ralnoro.solutions.odcs.client.jms.WorkItemRequest) in
				.read_value(workItemRequestClass != null ? workItemRequestClass
						: (workItemRequestClass = loadClass(
								"com.ralnoro.solutions.odcs.client.jms.WorkItemRequest")));
		com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler responseHandler = null;
		responseHandler = (com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler) in
				.read_value(workItemResponseHandlerClass != null ? workItemResponseHandlerClass
						: (workItemResponseHandlerClass = loadClass(
								"com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler")));
		try {
			// Only ConnectionException becomes a typed exception reply; anything else thrown here
			// reaches _invoke and becomes UnknownException unless it is a system exception.
			target.invokeWorkItemRequest(serverId, request, responseHandler);
		} catch (com.ralnoro.solutions.odcs.client.ConnectionException ex) {
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			// The repository id written first tells the client which exception class to unmarshal.
			_out.write_string("IDL:com/ralnoro/solutions/odcs/client/ConnectionEx:1.0");
			_out.write_value(
					ex,
					connectionExceptionClass != null ? connectionExceptionClass
							: (connectionExceptionClass = loadClass(
									"com.ralnoro.solutions.odcs.client.ConnectionException")));
			return _out;
		}
		// The operation returns nothing, so success sends an empty reply.
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		return _out;
	}

	/**
	 * Cached response class, loaded on the first handleWorkItemResponse call.
	 */
	static java.lang.Class workItemResponseClass;

	private org.omg.CORBA.portable.OutputStream handleWorkItemResponse(
			org.omg.CORBA_2_3.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
		com.ralnoro.solutions.odcs.client.jms.WorkItemResponse response = null;
		response = (com.ralnoro.solutions.odcs.client.jms.WorkItemResponse) in
				.read_value(workItemResponseClass != null ? workItemResponseClass
						: (workItemResponseClass = loadClass(
								"com.ralnoro.solutions.odcs.client.jms.WorkItemResponse")));
		// No checked exception is mapped here, so any failure is reported through _invoke's
		// generic wrapping.
		target.handleWorkItemResponse(response);
		org.omg.CORBA.portable.OutputStream _out = reply.createReply();
		return _out;
	}

	public org.omg.CORBA.ORB orb() {
		return _orb();
	}

	public void orb(org.omg.CORBA.ORB orb) {
		// Registers this tie with the supplied ORB; the orb field itself is set only by
		// _set_delegate.
		orb.connect(this);
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	public void deactivate() {
		// With no delegate installed there is nothing to disconnect, so repeated calls are
		// harmless.
		if (orb != null) {
			orb.disconnect(this);
			// Clearing the delegate also clears the orb field via the override.
			_set_delegate(null);
		}
	}

	public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
		// The delegate has to be stored first, because _orb() reads the ORB from it.
		super._set_delegate(delegate);
		if (delegate != null)
			orb = _orb();
		else
			orb = null;
	}
}
