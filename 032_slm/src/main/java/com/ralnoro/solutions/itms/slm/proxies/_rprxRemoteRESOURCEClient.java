/*
 * Client-side proxy that forwards each RESOURCE operation to a remote object held in mObject. A
 * caller first runs _RemoteObject_getInstance or _RemoteObject_newInstance, which run the base
 * client step and then cast the base client's object into mObject; newRemoteObject can then run
 * the remote constructor. Every business method follows one pattern: take a token from
 * _RemoteObject_enter, call the matching method on mObject, hand any IOException to
 * _RemoteObject_broadcast, and in all cases pass the token back through _RemoteObject_exit. stop()
 * drops mObject, so the forwarded methods need an instance call again before they can be used.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Serves local callers through RESOURCEInterface, while RMIBaseClient supplies the enter, exit,
 * broadcast and object lookup calls used below; _getDelegateClass covers DelegationModelInterface.
 */
public class _rprxRemoteRESOURCEClient extends RMIBaseClient
	implements RESOURCEInterface, ComponentInterface, DelegationModelInterface {

	/**
	 * Remote stub shared by every forwarding method. It is null until an instance call succeeds
	 * and again after stop(); a forwarded call made then throws NullPointerException, which the
	 * IOException handlers do not catch.
	 */
	private _rprxRemoteRESOURCE mObject;

	// ----------------------------------------------------------------------------

	public void stop() {
		// Cleared before the base stop so that any later forwarded call fails at once instead of
		// reaching the old stub.
		mObject = null;
		super.stop();
	}

	//--------------------------------------------------------------------------
	// ---- INTERNAL, RESERVED METHODS AND CONSTANTS FOLLOW FOR JAVA ONLY ----
	//--------------------------------------------------------------------------

	public _rprxRemoteRESOURCEClient() {
		// Name, delegate-reuse setting and local class name are stored in the base client here, so
		// they are set before either instance call can run.
		_RemoteObject_setName("RESOURCE");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RESOURCE");
	}

	/* Code generated for getting an existing instance of proxy client object */

	public synchronized void _RemoteObject_getInstance() throws Exception {
		// The base call runs first and _RemoteObject_getObject is read only after it; the cast
		// throws ClassCastException if that object is not a _rprxRemoteRESOURCE.
		super._RemoteObject_getInstance();
		mObject = (_rprxRemoteRESOURCE)_RemoteObject_getObject();
	}

	/**
	 * Same two steps as _RemoteObject_getInstance but through the base newInstance path; both are
	 * synchronized on this client, so two instance calls cannot interleave their assignments to
	 * mObject.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		mObject = (_rprxRemoteRESOURCE)_RemoteObject_getObject();
	}

	/* Version of the proxy, compared against the remote component's version */
	public int _RemoteObject_version() {
		return 12;
	}

	
	// Starting definition for delegate component
	static Class delegateClass;
	// Lazily resolved delegate class used by the delegation model.
	public Class _getDelegateClass() {
		// The static field is shared by every client of this class: the first call resolves the
		// delegate by name and later calls return the same Class. A missing class surfaces as
		// NoClassDefFoundError from classForName.
		if (delegateClass == null){
			delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.RESOURCEDelegate");
		}
		return delegateClass;
	}
	
	// Ending definition for delegate component

	public void _setRemoteHandle(Object remoteHandle) {
	}
	
	/**
	 * Empty on the client side; newRemoteObject is what invokes the constructor on the remote
	 * object.
	 */
	public void _RemoteConstructor() 
				throws Exception, RemoteException 
		{
	}
	
	/**
	 * Requires a prior instance call, because mObject is dereferenced with no null check; any
	 * Exception from the remote constructor reaches the caller unhandled.
	 */
	public void newRemoteObject() throws Exception {
		mObject._RemoteConstructor();
	}
	//--------------------------------------------------------------------------------------
	// ---- CUSTOM DEFINED METHODS FOR THIS REMOTE OBJECT USED BY LOCAL COMPONENT CODE ----
	//--------------------------------------------------------------------------------------

	
public com.ralnoro.collection.hlist.HListInterface getParent() {
	// Starts as null so that, if the remote call fails and _RemoteObject_broadcast returns
	// normally, the caller gets null.
	com.ralnoro.collection.hlist.HListInterface _c = null;
	Object _enter = null;
	try {
		// If _RemoteObject_enter itself throws, _enter is still null and the finally block passes
		// that null to _RemoteObject_exit.
		_enter = _RemoteObject_enter("getParent");
		_c = mObject.getParent();
	} catch (IOException ioException) {
		// RemoteException is a subclass of IOException, so remote failures land here; unchecked
		// exceptions skip this handler and propagate after exit has run.
		_RemoteObject_broadcast(ioException);
	} finally {
		// Runs on success, on a handled failure and on an unchecked exception, so each enter is
		// paired with an exit under the same method name.
		_RemoteObject_exit("getParent", _enter);
	}
	return(_c);
}


/**
 * recordKey is forwarded unchanged; the result is the remote HListInterface, or null when the call
 * fails and broadcast returns.
 */
public com.ralnoro.collection.hlist.HListInterface load(double recordKey) {
	com.ralnoro.collection.hlist.HListInterface _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("load");
		_c = mObject.load(recordKey);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("load", _enter);
	}
	return(_c);
}


public double save() {
	// A failed call gives 0 when broadcast returns, so the caller cannot tell it from a remote
	// result of 0; the same holds for every double result in this class.
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("save");
		_c = mObject.save();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("save", _enter);
	}
	return(_c);
}


public double delete() {
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("delete");
		_c = mObject.delete();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("delete", _enter);
	}
	return(_c);
}


public com.ralnoro.collection.hlist.HListInterface duplicate() {
	com.ralnoro.collection.hlist.HListInterface _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("duplicate");
		_c = mObject.duplicate();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("duplicate", _enter);
	}
	return(_c);
}


/**
 * recordKey goes through unchanged as a double, the same type load uses.
 */
public double saveValues(double recordKey) {
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("saveValues");
		_c = mObject.saveValues(recordKey);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("saveValues", _enter);
	}
	return(_c);
}


public String getColumnValue1() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getColumnValue1");
		_c = mObject.getColumnValue1();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getColumnValue1", _enter);
	}
	return(_c);
}


/**
 * Setters return nothing, so when broadcast returns after a failure the caller gets no sign that
 * the value was not applied remotely.
 */
public void setColumnValue1(String columnValue1) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("setColumnValue1");
		mObject.setColumnValue1(columnValue1);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("setColumnValue1", _enter);
	}
	return;
}


public String getColumnValue2() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getColumnValue2");
		_c = mObject.getColumnValue2();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getColumnValue2", _enter);
	}
	return(_c);
}


public void setColumnValue2(String columnValue2) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("setColumnValue2");
		mObject.setColumnValue2(columnValue2);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("setColumnValue2", _enter);
	}
	return;
}


public String getColumnValue3() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getColumnValue3");
		_c = mObject.getColumnValue3();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getColumnValue3", _enter);
	}
	return(_c);
}


public void setColumnValue3(String columnValue3) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("setColumnValue3");
		mObject.setColumnValue3(columnValue3);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("setColumnValue3", _enter);
	}
	return;
}


public String getColumnValue4() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getColumnValue4");
		_c = mObject.getColumnValue4();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getColumnValue4", _enter);
	}
	return(_c);
}


public void setColumnValue4(String columnValue4) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("setColumnValue4");
		mObject.setColumnValue4(columnValue4);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("setColumnValue4", _enter);
	}
	return;
}


public String getColumnValue5() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getColumnValue5");
		_c = mObject.getColumnValue5();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getColumnValue5", _enter);
	}
	return(_c);
}


public void setColumnValue5(String columnValue5) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("setColumnValue5");
		mObject.setColumnValue5(columnValue5);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("setColumnValue5", _enter);
	}
	return;
}


public String getColumnValue6() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getColumnValue6");
		_c = mObject.getColumnValue6();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getColumnValue6", _enter);
	}
	return(_c);
}


public void setColumnValue6(String columnValue6) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("setColumnValue6");
		mObject.setColumnValue6(columnValue6);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("setColumnValue6", _enter);
	}
	return;
}


/**
 * Both arguments pass through as doubles; this proxy adds no check on KeepOpenFlag.
 */
public double loadKeepOpen(double id, double KeepOpenFlag) {
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("loadKeepOpen");
		_c = mObject.loadKeepOpen(id, KeepOpenFlag);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("loadKeepOpen", _enter);
	}
	return(_c);
}


/**
 * parent is passed as-is, with no null or type check in this proxy.
 */
public void addParent(Object parent) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("addParent");
		mObject.addParent(parent);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("addParent", _enter);
	}
	return;
}


/**
 * Mirrors addParent: the object is forwarded untouched and failures go only to broadcast.
 */
public void removeParent(Object parent) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("removeParent");
		mObject.removeParent(parent);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("removeParent", _enter);
	}
	return;
}


public double getID() {
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getID");
		_c = mObject.getID();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getID", _enter);
	}
	return(_c);
}


public double refresh() {
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("refresh");
		_c = mObject.refresh();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("refresh", _enter);
	}
	return(_c);
}


public double refreshParents() {
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("refreshParents");
		_c = mObject.refreshParents();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("refreshParents", _enter);
	}
	return(_c);
}


public String getModuser() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getModuser");
		_c = mObject.getModuser();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getModuser", _enter);
	}
	return(_c);
}


/**
 * area and data reach the remote object unchanged; nothing comes back to signal success.
 */
public void submitLogEntry(String area, String data) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("submitLogEntry");
		mObject.submitLogEntry(area, data);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("submitLogEntry", _enter);
	}
	return;
}


/**
 * auditEntry is a double rather than a boolean and is forwarded without interpretation.
 */
public double saveWithAuditLogFlag(double auditEntry) {
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("saveWithAuditLogFlag");
		_c = mObject.saveWithAuditLogFlag(auditEntry);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("saveWithAuditLogFlag", _enter);
	}
	return(_c);
}


public double forceSave() {
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("forceSave");
		_c = mObject.forceSave();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("forceSave", _enter);
	}
	return(_c);
}


public String getDeleteFlag() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getDeleteFlag");
		_c = mObject.getDeleteFlag();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getDeleteFlag", _enter);
	}
	return(_c);
}


public String getCreated() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getCreated");
		_c = mObject.getCreated();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getCreated", _enter);
	}
	return(_c);
}


public String getModified() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getModified");
		_c = mObject.getModified();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getModified", _enter);
	}
	return(_c);
}


public String getDeleted() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getDeleted");
		_c = mObject.getDeleted();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getDeleted", _enter);
	}
	return(_c);
}


public String getSasSupplied() {
	String _c = null;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getSasSupplied");
		_c = mObject.getSasSupplied();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getSasSupplied", _enter);
	}
	return(_c);
}


public void setSasSupplied(String sasSupplied) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("setSasSupplied");
		mObject.setSasSupplied(sasSupplied);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("setSasSupplied", _enter);
	}
	return;
}


public double getUpdateCount() {
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getUpdateCount");
		_c = mObject.getUpdateCount();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getUpdateCount", _enter);
	}
	return(_c);
}


public double getMasterId() {
	double _c = 0;
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("getMasterId");
		_c = mObject.getMasterId();
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("getMasterId", _enter);
	}
	return(_c);
}


/**
 * masterid is forwarded as a double, matching what getMasterId returns.
 */
public void setMasterId(double masterid) {
	Object _enter = null;
	try {
		_enter = _RemoteObject_enter("setMasterId");
		mObject.setMasterId(masterid);
	} catch (IOException ioException) {
		_RemoteObject_broadcast(ioException);
	} finally {
		_RemoteObject_exit("setMasterId", _enter);
	}
	return;
}


	/**
	 * Turns the checked ClassNotFoundException into an Error that keeps its message, so
	 * _getDelegateClass needs no throws clause.
	 */
	static Class classForName (String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
