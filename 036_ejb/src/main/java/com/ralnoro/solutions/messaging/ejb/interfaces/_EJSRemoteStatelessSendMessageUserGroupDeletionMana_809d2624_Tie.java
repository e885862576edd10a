/*
 * Receives CORBA requests for a stateless session bean's remote component object and forwards them
 * to target. _invoke picks a handler from the sixth character of the operation name. The EJBObject
 * operations (primary key, handle, home, remove, isIdentical) call target cast to EJSWrapper.
 * sendUserMessage and sendGroupMessage call target directly with a List read from the request.
 * Checked exceptions from remove and the two send operations become exception replies holding a
 * repository id and the serialized exception, and the orb field tracks the delegate so deactivate
 * only disconnects a connected object.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

public class _EJSRemoteStatelessSendMessageUserGroupDeletionMana_809d2624_Tie
	extends org.omg.CORBA_2_3.portable.ObjectImpl
	implements javax.rmi.CORBA.Tie
{
  /**
   * Bean object that every handler calls; the EJBObject operations also require it to be an
   * EJSWrapper, and a failed cast there reaches the client as UnknownException.
   */
  private EJSRemoteStatelessSendMessageUserGroupDeletionMana_809d2624 target = null;

  private org.omg.CORBA.ORB orb = null;

  /**
   * Repository ids from _ids, with the bean's remote interface first; unlike the home class, no
   * EJBHome id appears.
   */
  private final static String _type_ids[] = { "RMI:com.ralnoro.solutions.messaging.ejb.interfaces.SendMessageUserGroupDeletionManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

  public void setTarget(java.rmi.Remote target) {
	this.target = (EJSRemoteStatelessSendMessageUserGroupDeletionMana_809d2624)target;
  }

  public java.rmi.Remote getTarget() {
	return target;
  }

  public org.omg.CORBA.Object thisObject() {
	return this;
  }

  /**
   * Guarded by orb, which _set_delegate sets only while a delegate exists, so a second call after
   * disconnecting does nothing.
   */
  public void deactivate() {
	if (orb != null) {
	  orb.disconnect(this);
	  _set_delegate(null);
	}
  }

  public org.omg.CORBA.ORB orb() {
	return _orb();
  }

  public void orb(org.omg.CORBA.ORB orb) {
	orb.connect(this);
  }

  public String[] _ids() {
	return _type_ids;
  }

  /**
   * The primary key comes from the wrapper and is written as a CORBA any, so its runtime type
   * travels with it.
   */
  private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	java.lang.Object primaryKey = ((com.ibm.ejs.container.EJSWrapper)target).getPrimaryKey();
	org.omg.CORBA.portable.OutputStream _out = handler.createReply();

	javax.rmi.CORBA.Util.writeAny(_out, primaryKey);

	return _out;
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
	try {
	  org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;

	  // operations are dispatched by the sixth character of their name first
	  switch (method.charAt(5)) {
		// Index 5 separates all seven names; e.g. _get_primaryKey gives p, sendUserMessage gives s
		// and sendGroupMessage gives r, because the two send names differ at that position.
		case 'p':
		  if (method.equals("_get_primaryKey")) {
			return _get_primaryKey(in, handler);
		  }

		  break;
		case 'h':
		  if (method.equals("_get_handle")) {
			return _get_handle(in, handler);
		  }

		  break;
		case 'E':
		  if (method.equals("_get_EJBHome")) {
			return _get_EJBHome(in, handler);
		  }

		  break;
		case 's':
		  if (method.equals("sendUserMessage")) {
			return sendUserMessage(in, handler);
		  }

		  break;
		case 'r':
		  if (method.equals("sendGroupMessage")) {
			return sendGroupMessage(in, handler);
		  }

		  break;
		case 'n':
		  if (method.equals("isIdentical")) {
			return isIdentical(in, handler);
		  }

		  break;
		case 'e':
		  if (method.equals("remove")) {
			return remove(in, handler);
		  }

		  break;
	  }

	  // A name whose sixth character matches but whose text differs lands here; a name shorter
	  // than six characters makes charAt throw instead, and that is reported as UnknownException.
	  throw new org.omg.CORBA.BAD_OPERATION();
	}
	catch (org.omg.CORBA.SystemException ex) {
	  throw ex;
	}
	catch (java.lang.Throwable ex) {
	  throw new org.omg.CORBA.portable.UnknownException(ex);
	}
  }

  /**
   * Overrides the base setter so that orb is non-null exactly while a delegate is set.
   */
  public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
	super._set_delegate(delegate);

	if (delegate != null)
	  orb = _orb();
	else
	  orb = null;
  }

  /**
   * Missing classes become NoClassDefFoundError, which _invoke wraps in UnknownException.
   */
  static java.lang.Class loadClass(String className) {
	try {
	  return java.lang.Class.forName(className);
	}
	catch (java.lang.ClassNotFoundException ex) {
	  throw new java.lang.NoClassDefFoundError(ex.getMessage());
	}
  }

  private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	javax.ejb.Handle handle = ((com.ibm.ejs.container.EJSWrapper)target).getHandle();
	org.omg.CORBA.portable.OutputStream _out = handler.createReply();

	// The handle goes out as an abstract interface, so Util chooses reference or value encoding
	// when writing it.
	javax.rmi.CORBA.Util.writeAbstractObject(_out, handle);

	return _out;
  }

  private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	javax.ejb.EJBHome home = ((com.ibm.ejs.container.EJSWrapper)target).getEJBHome();
	org.omg.CORBA.portable.OutputStream _out = handler.createReply();

	// The home is written as a remote object reference rather than as a value.
	javax.rmi.CORBA.Util.writeRemoteObject(_out, home);

	return _out;
  }

  static java.lang.Class removeExceptionClass;

  /**
   * A RemoveException from the wrapper becomes an exception reply; success becomes an empty normal
   * reply.
   */
  private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	try {
	  ((com.ibm.ejs.container.EJSWrapper)target).remove();
	}
	catch (javax.ejb.RemoveException ex) {

	  String id = "IDL:javax/ejb/RemoveEx:1.0";
	  org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();

	  _out.write_string(id);

	  _out.write_value(ex,
		removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
	  return _out;
	}

	org.omg.CORBA.portable.OutputStream _out = handler.createReply();

	return _out;
  }

  static java.lang.Class ejbObjectClass;

  private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	// The other object is read as an object reference of type EJBObject, and the reply holds only
	// the boolean from the wrapper's comparison.
	javax.ejb.EJBObject other = (javax.ejb.EJBObject) _in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
	boolean identical = ((com.ibm.ejs.container.EJSWrapper)target).isIdentical(other);
	org.omg.CORBA.portable.OutputStream _out = handler.createReply();

	_out.write_boolean(identical);

	return _out;
  }

  /**
   * Cached Class objects, shared by both send handlers and loaded on first use.
   */
  static java.lang.Class listClass;

  static java.lang.Class messagingExceptionClass;

  private org.omg.CORBA.portable.OutputStream sendGroupMessage(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	// The whole argument arrives as one value typed java.util.List, and its elements go to target
	// without checks here.
	java.util.List list = (java.util.List) _in.read_value(listClass != null ? listClass : (listClass = loadClass("java.util.List")));

	try {
	  target.sendGroupMessage(list);
	}
	catch (com.ralnoro.solutions.j2ee.messaging.MessagingException ex) {

	  // The exception reply holds this repository id string first, then the MessagingException as
	  // a value typed by its class.
	  String id = "IDL:com/ralnoro/solutions/j2ee/messaging/MessagingEx:1.0";
	  org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();

	  _out.write_string(id);

	  _out.write_value(ex,
		messagingExceptionClass != null ? messagingExceptionClass : (messagingExceptionClass = loadClass("com.ralnoro.solutions.j2ee.messaging.MessagingException")));
	  return _out;
	}

	org.omg.CORBA.portable.OutputStream _out = handler.createReply();

	return _out;
  }

  private org.omg.CORBA.portable.OutputStream sendUserMessage(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	// Decoding and error reply match sendGroupMessage; only the target method that receives the
	// list differs.
	java.util.List list = (java.util.List) _in.read_value(listClass != null ? listClass : (listClass = loadClass("java.util.List")));

	try {
	  target.sendUserMessage(list);
	}
	catch (com.ralnoro.solutions.j2ee.messaging.MessagingException ex) {

	  String id = "IDL:com/ralnoro/solutions/j2ee/messaging/MessagingEx:1.0";
	  org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();

	  _out.write_string(id);

	  _out.write_value(ex,
		messagingExceptionClass != null ? messagingExceptionClass : (messagingExceptionClass = loadClass("com.ralnoro.solutions.j2ee.messaging.MessagingException")));
	  return _out;
	}

	// Both send operations return nothing, so success sends an empty reply.
	org.omg.CORBA.portable.OutputStream _out = handler.createReply();

	return _out;
  }
}
