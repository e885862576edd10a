/*
 * Client-side proxy that forwards each operation on a resource-list object to a remote object held
 * in mObject, which it obtains through the base client's instance lifecycle. Each forwarding
 * method wraps the remote call between _RemoteObject_enter and _RemoteObject_exit, using the
 * method's own name. Byte-array results are rebuilt into HListInterface values with
 * ByteArrayToHList, and RemoteBaseClient arguments are swapped for the remote objects they wrap
 * before being passed on. A caught IOException is handed to _RemoteObject_broadcast instead of
 * being thrown, and the method then returns null, 0.0 or nothing. _RemoteObject_getInstance or
 * _RemoteObject_newInstance must run before any forwarding call so that mObject is set, and stop
 * clears it again.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteBaseClient;

/**
 * Extends the base client and implements the local resource-list interface by delegation; the two
 * class getters below name the remote interface and the delegate class as string literals,
 * resolved through loadClass.
 */
public class _rprxIOMRESOURCELIST extends com.ralnoro.rmi.IOMBaseClient
	implements RESOURCELISTInterface, com.ralnoro.rmi.DelegationModelInterface {
	/**
	 * Typed view of the remote object. It is null until _RemoteObject_getInstance or
	 * _RemoteObject_newInstance runs, and null again after stop. Every forwarding method uses it
	 * without a null check, so a call in those states ends in a NullPointerException, which the
	 * IOException handlers do not catch.
	 */
	protected com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist.RESOURCELISTInterface mObject;
	/**
	 * Lazily filled caches for the two classes loaded by name. Being static, the first lookup made
	 * by any instance serves every later instance of this class.
	 */
	static Class resourceListInterfaceClass,  resourceListDelegateClass;
public void _setRemoteHandle(Object remote) { 
}
	/**
	 * Drops the cached remote reference before the base class shuts down. A later forwarding call
	 * needs a fresh getInstance or newInstance, or it fails on the null field.
	 */
	public void stop() {
	mObject = null;
	super.stop();
	}
	public Class _getDelegateInterfaceClass() {
		// Loads the remote interface class on the first call and returns the cached Class
		// afterwards. An unknown name surfaces as NoClassDefFoundError from loadClass, not as a
		// checked exception.
		return (resourceListInterfaceClass == null) ? (resourceListInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist.RESOURCELISTInterface")) : resourceListInterfaceClass;
	}
	/**
	 * Registers the catalog entry, short name and local class name with the base client, and turns
	 * off reuse of a single delegate. The local name is a literal, so moving or renaming the local
	 * class means changing that string too.
	 */
	public _rprxIOMRESOURCELIST() {
		super();
		_RemoteObject_setCatalog("SLMLIB.SLMENV.RESOURCELIST.CLASS");
		_RemoteObject_setName("RESOURCELIST");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RESOURCELIST");
	}
	/**
	 * Synchronized so that the base lookup and the refresh of mObject happen as one step on this
	 * instance. The cast throws ClassCastException if the base returns an object that does not
	 * implement the remote resource-list interface.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception  {
		super._RemoteObject_getInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist.RESOURCELISTInterface) (_RemoteObject_getObject());
	}
	/**
	 * Same refresh as getInstance, but after the base creates a new instance. Both must reassign
	 * mObject, because the forwarding methods read only the field and never call
	 * _RemoteObject_getObject themselves.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception  {
		super._RemoteObject_newInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist.RESOURCELISTInterface) (_RemoteObject_getObject());
	}
	/**
	 * Constant reported to the base client; it does not depend on the connected object or on any
	 * state of this proxy.
	 */
	public int _RemoteObject_version() { return 12; }
	public Class _getDelegateClass() {
		// Same load-once-and-cache path as the interface getter, applied to the delegate class
		// named by its string.
		return (resourceListDelegateClass == null) ? (resourceListDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.RESOURCELISTDelegate")) : resourceListDelegateClass;
	}
/**
 * Receives the parent list as a serialized byte array and rebuilds it with ByteArrayToHList. After
 * a caught IOException the result stays null.
 */
public HListInterface getParent() {
	HListInterface r = null;
	// Starts as null so that the finally block still has a value to pass to _RemoteObject_exit
	// when _RemoteObject_enter itself throws.
	Object __token = null;
	try {
		// Each method passes the same literal name to enter and exit, and hands the token from
		// enter back to exit. A new forwarding method should keep both strings identical in the
		// same way.
		__token = _RemoteObject_enter("getParent");
		byte[] bytes = mObject.getParent();
		// The cast assumes ByteArrayToHList yields an HListInterface. Any other type ends in a
		// ClassCastException, which is not caught here and so reaches the caller after exit runs.
		HListInterface rt = (HListInterface) ByteArrayToHList(bytes);
		r = rt;
	} catch (java.io.IOException e) {
		// Rewraps the failure as a new IOException whose message is the original's toString. For
		// example, an IOException with message "timeout" is broadcast with message
		// "java.io.IOException: timeout", without the original as its cause. Nothing is rethrown,
		// so the method goes on to return its default.
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		// Runs on success, on a caught IOException and on any other exception, so every entry is
		// paired with an exit. The token is still null if enter itself failed.
		_RemoteObject_exit("getParent", __token);
	} 
	return r;
}
/**
 * Fetches the list stored under the given numeric key, in serialized form. The key travels as a
 * double, so a caller holding the integer id 42 sends 42.0.
 */
public HListInterface load(double _key) {
	HListInterface r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("load");
		byte[] bytes = mObject.load(_key);
		HListInterface rt = (HListInterface) ByteArrayToHList(bytes);
		r = rt;
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("load", __token);
	} 
	return r;
}
/**
 * Returns the remote status as a double. 0.0 is both the initial value and the value left after a
 * caught IOException, so a real 0.0 reply and a failed call look alike here.
 */
public double save() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("save");
		r = mObject.save();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("save", __token);
	} 
	return r;
}
/**
 * Same status handling as save: r stays 0.0 when the remote call fails with an IOException.
 */
public double delete() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("delete");
		r = mObject.delete();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("delete", __token);
	} 
	return r;
}
/**
 * Returns the copy as a deserialized list, following the same byte-array path as getParent and
 * load.
 */
public HListInterface duplicate() {
	HListInterface r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("duplicate");
		byte[] bytes = mObject.duplicate();
		HListInterface rt = (HListInterface) ByteArrayToHList(bytes);
		r = rt;
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("duplicate", __token);
	} 
	return r;
}
/**
 * Each argument that is a local RemoteBaseClient proxy is replaced by the remote object it wraps,
 * so the server receives references rather than local proxies. For example, passing this proxy and
 * a bare CORBA object sends this proxy's remote object together with the bare object unchanged.
 */
public double validate(Object _first, Object _second) {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("validate");
		Object _first_remote = (Object) _first;
		if (_first instanceof RemoteBaseClient) _first_remote = ((RemoteBaseClient) _first)._RemoteObject_getObject();
		Object _second_remote = (Object) _second;
		if (_second instanceof RemoteBaseClient) _second_remote = ((RemoteBaseClient) _second)._RemoteObject_getObject();
		// The casts let null through unchanged. A non-null argument that is neither a proxy nor a
		// CORBA object fails with ClassCastException, which the IOException handler does not
		// catch.
		r = mObject.validate((org.omg.CORBA.Object) _first_remote, (org.omg.CORBA.Object) _second_remote);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("validate", __token);
	} 
	return r;
}
/**
 * Sends the key through unchanged, like load, but returns a numeric status rather than a list.
 */
public double saveValues(double _key) {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("saveValues");
		r = mObject.saveValues(_key);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("saveValues", __token);
	} 
	return r;
}
/**
 * The column accessors that follow cover names, types and descriptions numbered 1 to 6, each a
 * plain pass-through to the field of the same name on the remote object. A getter returns null
 * after a caught IOException.
 */
public String getColumn1() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumn1");
		r = mObject.getColumn1();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumn1", __token);
	} 
	return r;
}
/**
 * Setters return nothing, so a failed write is reported only through _RemoteObject_broadcast.
 * Reading the value back is the only way this proxy offers to confirm it.
 */
public void setColumn1(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumn1");
		mObject.setColumn1(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumn1", __token);
	} 
}
public String getColumn2() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumn2");
		r = mObject.getColumn2();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumn2", __token);
	} 
	return r;
}
public void setColumn2(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumn2");
		mObject.setColumn2(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumn2", __token);
	} 
}
public String getColumn3() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumn3");
		r = mObject.getColumn3();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumn3", __token);
	} 
	return r;
}
public void setColumn3(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumn3");
		mObject.setColumn3(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumn3", __token);
	} 
}
public String getColumn4() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumn4");
		r = mObject.getColumn4();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumn4", __token);
	} 
	return r;
}
public void setColumn4(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumn4");
		mObject.setColumn4(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumn4", __token);
	} 
}
public String getColumn5() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumn5");
		r = mObject.getColumn5();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumn5", __token);
	} 
	return r;
}
public void setColumn5(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumn5");
		mObject.setColumn5(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumn5", __token);
	} 
}
public String getColumn6() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumn6");
		r = mObject.getColumn6();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumn6", __token);
	} 
	return r;
}
public void setColumn6(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumn6");
		mObject.setColumn6(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumn6", __token);
	} 
}
/**
 * The type accessors follow the same pattern; values are passed as Strings and are not checked or
 * converted on this side.
 */
public String getColumnType1() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnType1");
		r = mObject.getColumnType1();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnType1", __token);
	} 
	return r;
}
public void setColumnType1(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnType1");
		mObject.setColumnType1(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnType1", __token);
	} 
}
public String getColumnType2() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnType2");
		r = mObject.getColumnType2();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnType2", __token);
	} 
	return r;
}
public void setColumnType2(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnType2");
		mObject.setColumnType2(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnType2", __token);
	} 
}
public String getColumnType3() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnType3");
		r = mObject.getColumnType3();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnType3", __token);
	} 
	return r;
}
public void setColumnType3(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnType3");
		mObject.setColumnType3(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnType3", __token);
	} 
}
public String getColumnType4() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnType4");
		r = mObject.getColumnType4();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnType4", __token);
	} 
	return r;
}
public void setColumnType4(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnType4");
		mObject.setColumnType4(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnType4", __token);
	} 
}
public String getColumnType5() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnType5");
		r = mObject.getColumnType5();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnType5", __token);
	} 
	return r;
}
public void setColumnType5(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnType5");
		mObject.setColumnType5(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnType5", __token);
	} 
}
public String getColumnType6() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnType6");
		r = mObject.getColumnType6();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnType6", __token);
	} 
	return r;
}
public void setColumnType6(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnType6");
		mObject.setColumnType6(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnType6", __token);
	} 
}
/**
 * The description accessors also forward their String values unchanged, one remote getter or
 * setter per column number.
 */
public String getColumnDesc1() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnDesc1");
		r = mObject.getColumnDesc1();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnDesc1", __token);
	} 
	return r;
}
public void setColumnDesc1(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnDesc1");
		mObject.setColumnDesc1(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnDesc1", __token);
	} 
}
public String getColumnDesc2() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnDesc2");
		r = mObject.getColumnDesc2();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnDesc2", __token);
	} 
	return r;
}
public void setColumnDesc2(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnDesc2");
		mObject.setColumnDesc2(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnDesc2", __token);
	} 
}
public String getColumnDesc3() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnDesc3");
		r = mObject.getColumnDesc3();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnDesc3", __token);
	} 
	return r;
}
public void setColumnDesc3(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnDesc3");
		mObject.setColumnDesc3(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnDesc3", __token);
	} 
}
public String getColumnDesc4() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnDesc4");
		r = mObject.getColumnDesc4();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnDesc4", __token);
	} 
	return r;
}
public void setColumnDesc4(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnDesc4");
		mObject.setColumnDesc4(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnDesc4", __token);
	} 
}
public String getColumnDesc5() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnDesc5");
		r = mObject.getColumnDesc5();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnDesc5", __token);
	} 
	return r;
}
public void setColumnDesc5(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnDesc5");
		mObject.setColumnDesc5(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnDesc5", __token);
	} 
}
public String getColumnDesc6() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getColumnDesc6");
		r = mObject.getColumnDesc6();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getColumnDesc6", __token);
	} 
	return r;
}
public void setColumnDesc6(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setColumnDesc6");
		mObject.setColumnDesc6(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setColumnDesc6", __token);
	} 
}
/**
 * Returns the current resources as a list rebuilt from bytes. This method, together with
 * getParent, load and duplicate, makes up the only paths here that use ByteArrayToHList.
 */
public HListInterface getSLMResources() {
	HListInterface r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getSLMResources");
		byte[] bytes = mObject.getSLMResources();
		HListInterface rt = (HListInterface) ByteArrayToHList(bytes);
		r = rt;
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getSLMResources", __token);
	} 
	return r;
}
/**
 * Unwraps a proxy argument to its remote object before the call, as validate does. The result is a
 * numeric status and stays 0.0 after a caught IOException.
 */
public double addSLMResource(Object _resource) {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("addSLMResource");
		Object _resource_remote = (Object) _resource;
		if (_resource instanceof RemoteBaseClient) _resource_remote = ((RemoteBaseClient) _resource)._RemoteObject_getObject();
		r = mObject.addSLMResource((org.omg.CORBA.Object) _resource_remote);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("addSLMResource", __token);
	} 
	return r;
}
/**
 * Unwraps the resource in the same way as addSLMResource before forwarding the removal.
 */
public double removeSLMResource(Object _resource) {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("removeSLMResource");
		Object _resource_remote = (Object) _resource;
		if (_resource instanceof RemoteBaseClient) _resource_remote = ((RemoteBaseClient) _resource)._RemoteObject_getObject();
		r = mObject.removeSLMResource((org.omg.CORBA.Object) _resource_remote);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("removeSLMResource", __token);
	} 
	return r;
}
/**
 * Takes no arguments and returns the remote status, defaulting to 0.0 on a caught IOException.
 */
public double clearResources() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("clearResources");
		r = mObject.clearResources();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("clearResources", __token);
	} 
	return r;
}
/**
 * Counts come back as doubles. After a caught IOException this method returns 0.0, which cannot be
 * told apart from a count of zero.
 */
public double getResourceKeyCount() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getResourceKeyCount");
		r = mObject.getResourceKeyCount();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getResourceKeyCount", __token);
	} 
	return r;
}
/**
 * Same count handling as getResourceKeyCount, but for the remote resource count.
 */
public double getResourceCount() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getResourceCount");
		r = mObject.getResourceCount();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getResourceCount", __token);
	} 
	return r;
}
/**
 * This and the other void code-building calls below run entirely on the remote object. The proxy
 * passes no data back and imposes no order among them.
 */
public void createPDBClassVars() {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("createPDBClassVars");
		mObject.createPDBClassVars();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("createPDBClassVars", __token);
	} 
}
public void createPDBResourceVariables() {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("createPDBResourceVariables");
		mObject.createPDBResourceVariables();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("createPDBResourceVariables", __token);
	} 
}
public void generateKeepRenameCode() {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("generateKeepRenameCode");
		mObject.generateKeepRenameCode();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("generateKeepRenameCode", __token);
	} 
}
/**
 * The meta argument is unwrapped from a RemoteBaseClient if it is one, then cast to a CORBA
 * object, like every object argument in this class.
 */
public void buildFilterCode(Object _meta) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("buildFilterCode");
		Object _meta_remote = (Object) _meta;
		if (_meta instanceof RemoteBaseClient) _meta_remote = ((RemoteBaseClient) _meta)._RemoteObject_getObject();
		mObject.buildFilterCode((org.omg.CORBA.Object) _meta_remote);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("buildFilterCode", __token);
	} 
}
/**
 * Void remote call with no arguments; failures show only through the broadcast.
 */
public void buildSQLResourceKeyCode() {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("buildSQLResourceKeyCode");
		mObject.buildSQLResourceKeyCode();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("buildSQLResourceKeyCode", __token);
	} 
}
/**
 * Returns the key string built on the remote side, or null after a caught IOException.
 */
public String getSASResourceKeyString() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getSASResourceKeyString");
		r = mObject.getSASResourceKeyString();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getSASResourceKeyString", __token);
	} 
	return r;
}
/**
 * Passes the key string through without checking it.
 */
public void generateSortByKeysCode(String _key) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("generateSortByKeysCode");
		mObject.generateSortByKeysCode(_key);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("generateSortByKeysCode", __token);
	} 
}
/**
 * Void remote call with no arguments; nothing is returned to confirm success.
 */
public void createResourceWorkSASDataSet() {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("createResourceWorkSASDataSet");
		mObject.createResourceWorkSASDataSet();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("createResourceWorkSASDataSet", __token);
	} 
}
/**
 * Unlike load, this returns a numeric status rather than a list. Both numbers are sent exactly as
 * given.
 */
public double loadKeepOpen(double _key, double _option) {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("loadKeepOpen");
		r = mObject.loadKeepOpen(_key, _option);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("loadKeepOpen", __token);
	} 
	return r;
}
/**
 * Unwraps a parent proxy to its remote object before linking it on the remote side.
 */
public void addParent(Object _parent) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("addParent");
		Object _parent_remote = (Object) _parent;
		if (_parent instanceof RemoteBaseClient) _parent_remote = ((RemoteBaseClient) _parent)._RemoteObject_getObject();
		mObject.addParent((org.omg.CORBA.Object) _parent_remote);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("addParent", __token);
	} 
}
/**
 * Uses the same unwrapping as addParent, so the value passed for a proxy is whatever remote object
 * that proxy holds at call time.
 */
public void removeParent(Object _parent) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("removeParent");
		Object _parent_remote = (Object) _parent;
		if (_parent instanceof RemoteBaseClient) _parent_remote = ((RemoteBaseClient) _parent)._RemoteObject_getObject();
		mObject.removeParent((org.omg.CORBA.Object) _parent_remote);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("removeParent", __token);
	} 
}
/**
 * The identifier comes back as a double. A caught IOException leaves it at 0.0.
 */
public double getID() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getID");
		r = mObject.getID();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getID", __token);
	} 
	return r;
}
/**
 * Returns the remote status of the refresh, defaulting to 0.0 on failure.
 */
public double refresh() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("refresh");
		r = mObject.refresh();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("refresh", __token);
	} 
	return r;
}
/**
 * Same pattern as refresh, applied to the parents on the remote side.
 */
public double refreshParents() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("refreshParents");
		r = mObject.refreshParents();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("refreshParents", __token);
	} 
	return r;
}
/**
 * Returns the remote string unchanged, or null after a caught IOException.
 */
public String getModuser() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getModuser");
		r = mObject.getModuser();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getModuser", __token);
	} 
	return r;
}
/**
 * Passes both strings through without checking them; the entry is written only if the remote call
 * succeeds.
 */
public void submitLogEntry(String _logType, String _logText) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("submitLogEntry");
		mObject.submitLogEntry(_logType, _logText);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("submitLogEntry", __token);
	} 
}
/**
 * The flag travels as a double like every numeric argument here; how the remote side reads its
 * value is not decided in this proxy.
 */
public double saveWithAuditLogFlag(double _ignoreAuditLogEntry) {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("saveWithAuditLogFlag");
		r = mObject.saveWithAuditLogFlag(_ignoreAuditLogEntry);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("saveWithAuditLogFlag", __token);
	} 
	return r;
}
/**
 * Returns the remote status, with 0.0 meaning either that value or a caught failure.
 */
public double forceSave() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("forceSave");
		r = mObject.forceSave();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("forceSave", __token);
	} 
	return r;
}
/**
 * The record metadata getters below return strings from the remote object and have no setters
 * here, with sasSupplied as the one exception.
 */
public String getDeleteFlag() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getDeleteFlag");
		r = mObject.getDeleteFlag();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getDeleteFlag", __token);
	} 
	return r;
}
public String getCreated() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getCreated");
		r = mObject.getCreated();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getCreated", __token);
	} 
	return r;
}
public String getModified() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getModified");
		r = mObject.getModified();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getModified", __token);
	} 
	return r;
}
public String getDeleted() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getDeleted");
		r = mObject.getDeleted();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getDeleted", __token);
	} 
	return r;
}
public String getSasSupplied() {
	String r = null;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getSasSupplied");
		r = mObject.getSasSupplied();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getSasSupplied", __token);
	} 
	return r;
}
/**
 * The only setter among the metadata fields; it forwards the String unchanged.
 */
public void setSasSupplied(String _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setSasSupplied");
		mObject.setSasSupplied(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setSasSupplied", __token);
	} 
}
/**
 * The count comes back as a double and defaults to 0.0 after a caught IOException.
 */
public double getUpdateCount() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getUpdateCount");
		r = mObject.getUpdateCount();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getUpdateCount", __token);
	} 
	return r;
}
/**
 * Read and write pair for the master id, both carried as doubles.
 */
public double getMasterId() {
	double r = 0.0;
	Object __token = null;
	try {
		__token = _RemoteObject_enter("getMasterId");
		r = mObject.getMasterId();
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("getMasterId", __token);
	} 
	return r;
}
/**
 * Forwards the value unchanged; nothing is returned to confirm the write.
 */
public void setMasterId(double _value) {
	Object __token = null;
	try {
		__token = _RemoteObject_enter("setMasterId");
		mObject.setMasterId(_value);
	} catch (java.io.IOException e) {
		_RemoteObject_broadcast(new java.io.IOException(e.toString()));
	} finally {
		_RemoteObject_exit("setMasterId", __token);
	} 
}
/**
 * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same message.
 * The class getters therefore need no throws clause, and a missing class fails as an Error at its
 * first lookup.
 */
static Class loadClass(String name) {
	try { return Class.forName(name); }
	catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
}
}
