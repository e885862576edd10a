/*
 * Forwards every call on a contract-folder interface to a remote object held by the base RMI
 * client, and returns that object's result to the caller. `_RemoteObject_getInstance` or
 * `_RemoteObject_newInstance` must run first, because each stores the base client's current object
 * in `mObject`, which every forwarding method dereferences. Each forwarding method follows the
 * same path: it gets a monitor token from `_RemoteObject_enter`, calls the same-named method on
 * `mObject`, and passes that token to `_RemoteObject_exit` in a finally block. An IOException is
 * handed to `_RemoteObject_broadcast` and is not rethrown, so the caller gets null, 0.0 or nothing
 * back instead.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteCONTRACTFOLDERClient extends com.ralnoro.rmi.RMIBaseClient implements com.ralnoro.solutions.itms.slm.proxies.CONTRACTFOLDERInterface
, com.ralnoro.ComponentInterface,com.ralnoro.rmi.DelegationModelInterface
{
	/**
	 * Clears the cached remote reference before the base class shuts down, so later forwarding
	 * calls fail with a NullPointerException rather than reach a stale object.
	 */
	public void stop() {
		mObject = null;
		super.stop();
	}
/**
 * Ignores the handle it is given; this client takes its target only from `_RemoteObject_getObject`
 * in the two instance methods below.
 */
public void _setRemoteHandle(Object handle){
    }
	/**
	 * Registers the remote name and the local class name with the base client and turns off
	 * single-delegate reuse; these settings are in place before any instance method is called.
	 */
	public _rprxRemoteCONTRACTFOLDERClient() {
		super();
		_RemoteObject_setName("CONTRACTFOLDER");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTFOLDER");
	}
	/**
	 * Null until `_RemoteObject_getInstance` or `_RemoteObject_newInstance` succeeds, and null
	 * again after `stop`; every forwarding method below assumes it is set.
	 */
	private _rprxRemoteCONTRACTFOLDER mObject;


	/**
	 * Synchronized, so a concurrent caller cannot see the base object and this cached cast
	 * disagree while they are being replaced; the cast throws ClassCastException if the base
	 * returns another type.
	 */
	synchronized public void _RemoteObject_getInstance() throws Exception  {
		super._RemoteObject_getInstance();
		mObject = (_rprxRemoteCONTRACTFOLDER) _RemoteObject_getObject();
	}
	/**
	 * Same as `_RemoteObject_getInstance`, but asks the base class to create a fresh remote
	 * instance before caching it.
	 */
	synchronized public void _RemoteObject_newInstance() throws Exception  {
		super._RemoteObject_newInstance();
		mObject = (_rprxRemoteCONTRACTFOLDER) _RemoteObject_getObject();
	}

	public int _RemoteObject_version() { return 12; }

	/**
	 * Static and shared by all clients of this class; it is filled lazily on the first
	 * `_getDelegateClass` call and never reset.
	 */
	static Class cachedDelegateClass;
	/**
	 * Resolves the delegate class by name only once; later calls return the cached Class, and a
	 * failed lookup leaves the field null, so the next call tries again.
	 */
	public Class _getDelegateClass() {return (cachedDelegateClass != null) ? cachedDelegateClass : (cachedDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTFOLDERDelegate"));}
	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so `_getDelegateClass`
	 * needs no throws clause.
	 */
	static Class classForName(String className) {
	try {
		return Class.forName(className);
	}catch(ClassNotFoundException e) {
		// Keeps only the message of the original exception; the cause is not attached to the
		// error.
		throw new NoClassDefFoundError(e.getMessage());
	}
}

	/**
	 * Does nothing on the client side; real construction work is reached through
	 * `newRemoteObject`.
	 */
	public void _RemoteConstructor() throws Exception, java.rmi.RemoteException {
	}
	/**
	 * Runs the remote object's constructor hook; this requires an earlier instance call, or
	 * `mObject` is null.
	 */
	public void newRemoteObject() throws Exception {
		mObject._RemoteConstructor();
	}
	/**
	 * Shows the pattern every method below repeats: default result, enter, delegate, exit in
	 * finally. Other runtime exceptions still pass to the caller after the exit runs.
	 */
	public String getName() {
		String _retVal=null;
		Object  _mon=null;
		try {
			// If enter itself throws IOException, `_mon` stays null and the finally block calls
			// `_RemoteObject_exit` with null.
			_mon = _RemoteObject_enter("getName");
			_retVal = mObject.getName();
		}catch(java.io.IOException e) {
			// Reports the failure through the base class instead of throwing, so callers must
			// treat a null name as a possible failure.
			_RemoteObject_broadcast(e);
			// This return still runs the finally block first, so every enter that returned is
			// matched by exactly one exit.
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getName",_mon);
		}
		return _retVal;
	}
	public com.ralnoro.collection.hlist.HListInterface getParent() {
		com.ralnoro.collection.hlist.HListInterface _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getParent");
			_retVal = mObject.getParent();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getParent",_mon);
		}
		return _retVal;
	}
	/**
	 * Passes the double argument through unchanged; for example, `load(5.0)` reaches
	 * `mObject.load(5.0)`, and its list comes back unless an IOException occurs, in which case it
	 * returns null.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double arg0) {
		com.ralnoro.collection.hlist.HListInterface _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("load");
			_retVal = mObject.load(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("load",_mon);
		}
		return _retVal;
	}
	/**
	 * Void variant of the pattern: on IOException the setter broadcasts and returns, and the
	 * caller cannot tell whether the name was set.
	 */
	public void setName(String arg0) {
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("setName");
			mObject.setName(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return;
		}
		finally {
			_RemoteObject_exit("setName",_mon);
		}
	}
	public com.ralnoro.collection.hlist.HListInterface list() {
		com.ralnoro.collection.hlist.HListInterface _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("list");
			_retVal = mObject.list();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("list",_mon);
		}
		return _retVal;
	}
	/**
	 * Numeric variant: the result starts at 0.0, so a failed save returns 0.0 after the broadcast,
	 * the same value a remote call that really returned 0.0 would give.
	 */
	public double save() {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("save");
			_retVal = mObject.save();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("save",_mon);
		}
		return _retVal;
	}
	public double delete() {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("delete");
			_retVal = mObject.delete();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("delete",_mon);
		}
		return _retVal;
	}
	public com.ralnoro.collection.hlist.HListInterface duplicate() {
		com.ralnoro.collection.hlist.HListInterface _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("duplicate");
			_retVal = mObject.duplicate();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("duplicate",_mon);
		}
		return _retVal;
	}
	/**
	 * Passes the argument on as a plain Object; any check of its type happens on the remote side,
	 * not here.
	 */
	public double addURL(Object arg0) {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("addURL");
			_retVal = mObject.addURL(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("addURL",_mon);
		}
		return _retVal;
	}
	public com.ralnoro.collection.hlist.HListInterface getURLs() {
		com.ralnoro.collection.hlist.HListInterface _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getURLs");
			_retVal = mObject.getURLs();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getURLs",_mon);
		}
		return _retVal;
	}
	public com.ralnoro.collection.hlist.HListInterface getItems() {
		com.ralnoro.collection.hlist.HListInterface _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getItems");
			_retVal = mObject.getItems();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getItems",_mon);
		}
		return _retVal;
	}
	public com.ralnoro.collection.hlist.HListInterface getSubfolders() {
		com.ralnoro.collection.hlist.HListInterface _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getSubfolders");
			_retVal = mObject.getSubfolders();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getSubfolders",_mon);
		}
		return _retVal;
	}
	public double addItem(Object arg0) {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("addItem");
			_retVal = mObject.addItem(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("addItem",_mon);
		}
		return _retVal;
	}
	public double addSubfolder(Object arg0) {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("addSubfolder");
			_retVal = mObject.addSubfolder(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("addSubfolder",_mon);
		}
		return _retVal;
	}
	public double removeItem(Object arg0) {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("removeItem");
			_retVal = mObject.removeItem(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("removeItem",_mon);
		}
		return _retVal;
	}
	public double removeSubfolder(Object arg0) {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("removeSubfolder");
			_retVal = mObject.removeSubfolder(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("removeSubfolder",_mon);
		}
		return _retVal;
	}
	/**
	 * The flag is passed on exactly as given; a failure yields 0.0 just as in `save`.
	 */
	public double saveValues(double arg0) {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("saveValues");
			_retVal = mObject.saveValues(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("saveValues",_mon);
		}
		return _retVal;
	}
	public String getNotes() {
		String _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getNotes");
			_retVal = mObject.getNotes();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getNotes",_mon);
		}
		return _retVal;
	}
	public void setNotes(String arg0) {
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("setNotes");
			mObject.setNotes(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return;
		}
		finally {
			_RemoteObject_exit("setNotes",_mon);
		}
	}
	/**
	 * Both strings go to the remote object in the order given; as in the other void methods, an
	 * IOException is broadcast and not rethrown.
	 */
	public void submitLogEntry(String arg0, String arg1) {
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(arg0, arg1);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return;
		}
		finally {
			_RemoteObject_exit("submitLogEntry",_mon);
		}
	}
	public double removeURL(Object arg0) {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("removeURL");
			_retVal = mObject.removeURL(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("removeURL",_mon);
		}
		return _retVal;
	}
	public double clearURLs() {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("clearURLs");
			_retVal = mObject.clearURLs();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("clearURLs",_mon);
		}
		return _retVal;
	}
	/**
	 * Both numeric arguments are forwarded in order; for example, `loadKeepOpen(3.0, 1.0)` calls
	 * `mObject.loadKeepOpen(3.0, 1.0)` and returns its result, or 0.0 on IOException.
	 */
	public double loadKeepOpen(double arg0, double arg1) {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("loadKeepOpen");
			_retVal = mObject.loadKeepOpen(arg0, arg1);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("loadKeepOpen",_mon);
		}
		return _retVal;
	}
	public void addParent(Object arg0) {
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("addParent");
			mObject.addParent(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return;
		}
		finally {
			_RemoteObject_exit("addParent",_mon);
		}
	}
	/**
	 * Mirrors `addParent`; the name passed to enter and exit is the string "removeParent", so
	 * monitoring can tell the two calls apart.
	 */
	public void removeParent(Object arg0) {
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("removeParent");
			mObject.removeParent(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return;
		}
		finally {
			_RemoteObject_exit("removeParent",_mon);
		}
	}
	/**
	 * Returns 0.0 when the remote call fails, so an ID of 0.0 cannot be told apart from a failed
	 * lookup by the return value alone.
	 */
	public double getID() {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getID");
			_retVal = mObject.getID();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getID",_mon);
		}
		return _retVal;
	}
	public double refresh() {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("refresh");
			_retVal = mObject.refresh();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("refresh",_mon);
		}
		return _retVal;
	}
	public double refreshParents() {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("refreshParents");
			_retVal = mObject.refreshParents();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("refreshParents",_mon);
		}
		return _retVal;
	}
	public String getModuser() {
		String _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getModuser");
			_retVal = mObject.getModuser();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getModuser",_mon);
		}
		return _retVal;
	}
	/**
	 * Same failure behaviour as `save`: the broadcast happens and 0.0 is returned.
	 */
	public double saveWithAuditLogFlag(double arg0) {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("saveWithAuditLogFlag");
			_retVal = mObject.saveWithAuditLogFlag(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("saveWithAuditLogFlag",_mon);
		}
		return _retVal;
	}
	public double forceSave() {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("forceSave");
			_retVal = mObject.forceSave();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("forceSave",_mon);
		}
		return _retVal;
	}
	/**
	 * Returns the flag exactly as the remote object gives it, or null after a broadcast
	 * IOException.
	 */
	public String getDeleteFlag() {
		String _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getDeleteFlag");
			_retVal = mObject.getDeleteFlag();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getDeleteFlag",_mon);
		}
		return _retVal;
	}
	public String getCreated() {
		String _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getCreated");
			_retVal = mObject.getCreated();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getCreated",_mon);
		}
		return _retVal;
	}
	public String getModified() {
		String _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getModified");
			_retVal = mObject.getModified();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getModified",_mon);
		}
		return _retVal;
	}
	public String getDeleted() {
		String _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getDeleted");
			_retVal = mObject.getDeleted();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getDeleted",_mon);
		}
		return _retVal;
	}
	public String getSasSupplied() {
		String _retVal=null;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getSasSupplied");
			_retVal = mObject.getSasSupplied();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getSasSupplied",_mon);
		}
		return _retVal;
	}
	public void setSasSupplied(String arg0) {
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return;
		}
		finally {
			_RemoteObject_exit("setSasSupplied",_mon);
		}
	}
	/**
	 * Like the other numeric getters, a failed call returns 0.0 rather than a count.
	 */
	public double getUpdateCount() {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getUpdateCount");
			_retVal = mObject.getUpdateCount();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getUpdateCount",_mon);
		}
		return _retVal;
	}
	public double getMasterId() {
		double _retVal=0.0;
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("getMasterId");
			_retVal = mObject.getMasterId();
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return _retVal;
		}
		finally {
			_RemoteObject_exit("getMasterId",_mon);
		}
		return _retVal;
	}
	/**
	 * Last setter in the class; it keeps the same enter/exit pairing, so the monitor sees a
	 * matching exit even when the call fails.
	 */
	public void setMasterId(double arg0) {
		Object  _mon=null;
		try {
			_mon = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(arg0);
		}catch(java.io.IOException e) {
			_RemoteObject_broadcast(e);
			return;
		}
		finally {
			_RemoteObject_exit("setMasterId",_mon);
		}
	}
}
