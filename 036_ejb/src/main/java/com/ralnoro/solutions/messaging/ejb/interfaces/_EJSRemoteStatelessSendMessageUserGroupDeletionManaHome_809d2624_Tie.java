/*
 * Receives incoming CORBA requests for a stateless session bean's home and forwards them to the
 * target home object given through setTarget. _invoke picks a private handler by operation name.
 * Each handler reads its arguments from the request stream, calls target, and writes either a
 * normal reply or, for CreateException and RemoveException, an exception reply holding a
 * repository id and the serialized exception. The orb field follows the delegate through
 * _set_delegate, so deactivate only disconnects an object that orb(ORB) has connected. Every
 * handler dereferences target, so setTarget has to run before requests arrive.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

public class _EJSRemoteStatelessSendMessageUserGroupDeletionManaHome_809d2624_Tie
	extends org.omg.CORBA_2_3.portable.ObjectImpl
	implements javax.rmi.CORBA.Tie
{
  /**
   * Home object that every handler forwards to; the cast in setTarget makes a remote of any other
   * class fail with ClassCastException.
   */
  private EJSRemoteStatelessSendMessageUserGroupDeletionManaHome_809d2624 target = null;

  private org.omg.CORBA.ORB orb = null;

  /**
   * Repository ids returned by _ids, naming the interfaces this object reports supporting, with
   * the bean's home interface first.
   */
  private final static String _type_ids[] = { "RMI:com.ralnoro.solutions.messaging.ejb.interfaces.SendMessageUserGroupDeletionManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

  public void setTarget(java.rmi.Remote target) {
	this.target = (EJSRemoteStatelessSendMessageUserGroupDeletionManaHome_809d2624)target;
  }

  public java.rmi.Remote getTarget() {
	return target;
  }

  public org.omg.CORBA.Object thisObject() {
	return this;
  }

  /**
   * Does nothing unless _set_delegate recorded an orb; clearing the delegate also resets orb to
   * null, so a second call is a no-op.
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
   * These static fields cache the Class objects used to read or write values, and loadClass fills
   * each one on first use.
   */
  static java.lang.Class handleClass;

  static java.lang.Class removeExceptionClass;

  static java.lang.Class ejbMetaDataClass;

  /**
   * The cast to Serializable means a metadata object that is not Serializable fails with
   * ClassCastException, which _invoke reports as UnknownException.
   */
  private org.omg.CORBA.portable.OutputStream _get_EJBMetaData(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	javax.ejb.EJBMetaData metaData = target.getEJBMetaData();
	org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();

	_out.write_value((java.io.Serializable) metaData,
	  ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));

	return _out;
  }

  private org.omg.CORBA.portable.OutputStream _get_homeHandle(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	javax.ejb.HomeHandle homeHandle = target.getHomeHandle();
	org.omg.CORBA.portable.OutputStream _out = handler.createReply();

	// The home handle is written as an abstract interface, so Util decides at write time whether
	// it goes out as an object reference or as a value.
	javax.rmi.CORBA.Util.writeAbstractObject(_out, homeHandle);

	return _out;
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
	try {
	  org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;

	  // operations are dispatched by the length of their name first
	  switch (method.length()) {
		// Both remove overloads are 24 characters long, so equals has to tell them apart; e.g. the
		// Handle form is remove__ (8) plus javax_ejb_Handle (16).
		case 24:
		  if (method.equals("remove__java_lang_Object")) {
			return remove__java_lang_Object(in, handler);
		  }
		  if (method.equals("remove__javax_ejb_Handle")) {
			return remove__javax_ejb_Handle(in, handler);
		  }

		  break;
		case 16:
		  if (method.equals("_get_EJBMetaData")) {
			return _get_EJBMetaData(in, handler);
		  }

		  break;
		case 15:
		  if (method.equals("_get_homeHandle")) {
			return _get_homeHandle(in, handler);
		  }

		  break;
		case 6:
		  if (method.equals("create")) {
			return create(in, handler);
		  }

		  break;
	  }

	  // Reached when no length or text matches; BAD_OPERATION is a SystemException, so the first
	  // catch rethrows it unchanged.
	  throw new org.omg.CORBA.BAD_OPERATION();
	}
	catch (org.omg.CORBA.SystemException ex) {
	  throw ex;
	}
	catch (java.lang.Throwable ex) {
	  // Anything else reaches the client as UnknownException, including exceptions a handler does
	  // not turn into an exception reply and errors from loadClass.
	  throw new org.omg.CORBA.portable.UnknownException(ex);
	}
  }

  /**
   * Keeps orb in step with the current delegate: a connected object caches its ORB and a
   * disconnected one holds null.
   */
  public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
	super._set_delegate(delegate);

	if (delegate != null)
	  orb = _orb();
	else
	  orb = null;
  }

  /**
   * Turns a missing class into NoClassDefFoundError; inside _invoke that error is wrapped in
   * UnknownException.
   */
  static java.lang.Class loadClass(String className) {
	try {
	  return java.lang.Class.forName(className);
	}
	catch (java.lang.ClassNotFoundException ex) {
	  throw new java.lang.NoClassDefFoundError(ex.getMessage());
	}
  }

  static java.lang.Class createExceptionClass;

  /**
   * On success the new bean object's remote reference goes into a normal reply; a CreateException
   * becomes an exception reply instead.
   */
  private org.omg.CORBA.portable.OutputStream create(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	com.ralnoro.solutions.messaging.ejb.interfaces.SendMessageUserGroupDeletionManager manager;

	try {
	  manager = target.create();
	}
	catch (javax.ejb.CreateException ex) {

	  // The exception reply carries this repository id string first, then the exception itself as
	  // a value typed CreateException.
	  String id = "IDL:javax/ejb/CreateEx:1.0";
	  org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();

	  _out.write_string(id);

	  _out.write_value(ex,
		createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
	  return _out;
	}

	org.omg.CORBA.portable.OutputStream _out = handler.createReply();

	javax.rmi.CORBA.Util.writeRemoteObject(_out, manager);

	return _out;
  }

  private org.omg.CORBA.portable.OutputStream remove__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	// The key arrives as a CORBA any and is passed to target without further checks.
	java.lang.Object key = (java.lang.Object) javax.rmi.CORBA.Util.readAny(_in);

	try {
	  target.remove(key);
	}
	catch (javax.ejb.RemoveException ex) {

	  String id = "IDL:javax/ejb/RemoveEx:1.0";
	  org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();

	  _out.write_string(id);

	  _out.write_value(ex,
		removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
	  return _out;
	}

	// remove returns nothing, so success is an empty normal reply.
	org.omg.CORBA.portable.OutputStream _out = handler.createReply();

	return _out;
  }

  private org.omg.CORBA.portable.OutputStream remove__javax_ejb_Handle(org.omg.CORBA_2_3.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) throws java.lang.Throwable {
	// The handle is read as an abstract interface of type Handle, the same form _get_homeHandle
	// uses to write one.
	javax.ejb.Handle handle = (javax.ejb.Handle) _in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));

	try {
	  target.remove(handle);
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
}
