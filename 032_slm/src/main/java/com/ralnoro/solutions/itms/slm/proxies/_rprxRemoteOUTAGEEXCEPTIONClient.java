/*
 * Client-side proxy for the OUTAGEEXCEPTION remote object. It exposes the OUTAGEEXCEPTIONInterface
 * methods locally and forwards each call to a remote handle of type _rprxRemoteOUTAGEEXCEPTION,
 * held in mObject. Only _RemoteObject_getInstance or _RemoteObject_newInstance fill that handle,
 * so one of them must run before any forwarded method, and stop clears it again. Almost every
 * forwarded method wraps the remote call between _RemoteObject_enter and _RemoteObject_exit under
 * its own name. It turns an IOException into a broadcast plus a default result instead of
 * throwing. The delegate class is looked up by name on first use and then cached in a static field
 * shared by all clients.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class  _rprxRemoteOUTAGEEXCEPTIONClient
						extends com.ralnoro.rmi.RMIBaseClient
						implements com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTIONInterface,
 com.ralnoro.ComponentInterface
, com.ralnoro.rmi.DelegationModelInterface
 {
    /**
     * Remote handle that the forwarded methods call through. It is null until one of the two
     * instance methods casts the base class's object into it, and null again after stop. A
     * forwarded call made then fails with NullPointerException, which the IOException catch does
     * not handle.
     */
    private _rprxRemoteOUTAGEEXCEPTION mObject;
	
	/**
	 * Clears the handle before the base class stops, so this proxy cannot reach the old remote
	 * object afterwards. An instance must be obtained again before the proxy is reused.
	 */
	public void stop() {
		mObject = null;
		super.stop();
	}

	/**
	 * Ignores the object it is given. This client takes its handle only from
	 * _RemoteObject_getObject in the two instance methods.
	 */
	public void _setRemoteHandle(java.lang.Object obj) {
		// do nothing
	}

 
/**
 * Registers the remote name OUTAGEEXCEPTION, the same name the server's main passes. It also turns
 * off reuse of a single delegate, matching the server constructor, and records the fully qualified
 * local class name.
 */
public  _rprxRemoteOUTAGEEXCEPTIONClient() {
	super();
	_RemoteObject_setName("OUTAGEEXCEPTION");
	_RemoteObject_setReuseSingleDelegate(false);
	_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTION");
}

/**
 * Fetches an existing instance through the base class, then caches the base's object in mObject.
 * The cast throws ClassCastException if that object is not a _rprxRemoteOUTAGEEXCEPTION. Being
 * synchronized on this client, it cannot interleave with the other instance method.
 */
public synchronized void _RemoteObject_getInstance()
	throws Exception {
	super._RemoteObject_getInstance();
	mObject = (_rprxRemoteOUTAGEEXCEPTION) this._RemoteObject_getObject();
}

/**
 * Same as _RemoteObject_getInstance but asks the base class for a new instance. mObject is re-read
 * after the base call so it points at whatever object the base now holds.
 */
public synchronized void _RemoteObject_newInstance()
	throws Exception {
	super._RemoteObject_newInstance();
	mObject = (_rprxRemoteOUTAGEEXCEPTION) this._RemoteObject_getObject();
}

public int _RemoteObject_version() {
	// Generation Version
	return 12;
}
/**
 * Shared by every instance of this client and null until the first _getDelegateClass call.
 */
static Class delegateClass;

public Class _getDelegateClass() {
	// The first call resolves the delegate class by name, and later calls return the cached Class
	// without another lookup.
	if (delegateClass == null)
              delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTIONDelegate");
        return delegateClass;
}

/**
 * Does nothing on the client side. The remote object's own constructor hook is reached through
 * newRemoteObject instead.
 */
public  void _RemoteConstructor() throws Exception, java.rmi.RemoteException {
	// do nothing
}
 
public void newRemoteObject()
	throws Exception
 {
	// Calls the remote constructor hook directly, with no enter or exit calls around it and no
	// IOException catch, so any failure propagates to the caller. mObject must already be set.
	mObject._RemoteConstructor();
}
 

 
      /**
       * Pattern shared by every method below: enter returns a token, the remote call runs, and
       * finally hands exit the same method name and token, even after a caught failure.
       */
      public com.ralnoro.collection.hlist.HListInterface getParent()
	{
	com.ralnoro.collection.hlist.HListInterface obj = null;
	// Starts as null, so if enter itself throws, exit in finally still runs and receives null as
	// the token.
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getParent");
      obj = 
								mObject.getParent();
	} 
	catch (java.io.IOException ex) {
		// An IOException, which includes java.rmi.RemoteException, is broadcast through the base
		// class rather than thrown, and the still-null result is returned. A null from this method
		// may therefore mean either a null remote result or a broadcast failure.
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      // Runs on every path, including the early return in the catch block, so every call
	      // through enter reaches exit.
	      _RemoteObject_exit("getParent",sid);
	}
	return obj;
	}
 
      public com.ralnoro.collection.hlist.HListInterface load(double v0)
	{
	com.ralnoro.collection.hlist.HListInterface obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("load");
      obj = 
								mObject.load(v0);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("load",sid);
	}
	return obj;
	}
 
      public double save()
	{
	// Numeric results start at 0.0 and that value is returned when an IOException is caught. A 0.0
	// alone does not tell a real result from a broadcast failure.
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("save");
      obj = 
								mObject.save();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("save",sid);
	}
	return obj;
	}
 
      public double delete()
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("delete");
      obj = 
								mObject.delete();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("delete",sid);
	}
	return obj;
	}
 
      public com.ralnoro.collection.hlist.HListInterface duplicate()
	{
	com.ralnoro.collection.hlist.HListInterface obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("duplicate");
      obj = 
								mObject.duplicate();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("duplicate",sid);
	}
	return obj;
	}
 
      public double saveValues(double v0)
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("saveValues");
      obj = 
								mObject.saveValues(v0);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("saveValues",sid);
	}
	return obj;
	}
 
      public java.lang.String getExceptionDate()
	{
	// String results follow the same rule as object results: null is returned when the remote call
	// fails with an IOException.
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getExceptionDate");
      obj = 
								mObject.getExceptionDate();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getExceptionDate",sid);
	}
	return obj;
	}
 
      /**
       * Void forwarders return nothing either way, so on an IOException the broadcast is the only
       * sign that the call failed.
       */
      public void setExceptionDate(java.lang.String v0)
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("setExceptionDate");
      
								mObject.setExceptionDate(v0);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);							return;
	} finally {
	      _RemoteObject_exit("setExceptionDate",sid);
	}
	return;
	}
 
      public java.lang.String getReason()
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getReason");
      obj = 
								mObject.getReason();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getReason",sid);
	}
	return obj;
	}
 
      public void setReason(java.lang.String v0)
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("setReason");
      
								mObject.setReason(v0);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);							return;
	} finally {
	      _RemoteObject_exit("setReason",sid);
	}
	return;
	}
 
      /**
       * Both doubles are passed to the remote object in the order received.
       */
      public double loadKeepOpen(double v0, double v1)
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("loadKeepOpen");
      obj = 
								mObject.loadKeepOpen(v0,v1);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("loadKeepOpen",sid);
	}
	return obj;
	}
 
      /**
       * The argument is handed to the remote object as given, with no checks on this side.
       */
      public void addParent(java.lang.Object v0)
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("addParent");
      
								mObject.addParent(v0);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);							return;
	} finally {
	      _RemoteObject_exit("addParent",sid);
	}
	return;
	}
 
      public void removeParent(java.lang.Object v0)
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("removeParent");
      
								mObject.removeParent(v0);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);							return;
	} finally {
	      _RemoteObject_exit("removeParent",sid);
	}
	return;
	}
 
      /**
       * The identifier arrives as a double; after a caught failure it reads 0.0.
       */
      public double getID()
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getID");
      obj = 
								mObject.getID();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getID",sid);
	}
	return obj;
	}
 
      public double refresh()
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("refresh");
      obj = 
								mObject.refresh();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("refresh",sid);
	}
	return obj;
	}
 
      public double refreshParents()
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("refreshParents");
      obj = 
								mObject.refreshParents();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("refreshParents",sid);
	}
	return obj;
	}
 
      public java.lang.String getModuser()
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getModuser");
      obj = 
								mObject.getModuser();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getModuser",sid);
	}
	return obj;
	}
 
      /**
       * Both strings go to the remote object in the order given; a failure is broadcast, not
       * thrown.
       */
      public void submitLogEntry(java.lang.String v0, java.lang.String v1)
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("submitLogEntry");
      
								mObject.submitLogEntry(v0,v1);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);							return;
	} finally {
	      _RemoteObject_exit("submitLogEntry",sid);
	}
	return;
	}
 
      public double saveWithAuditLogFlag(double v0)
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("saveWithAuditLogFlag");
      obj = 
								mObject.saveWithAuditLogFlag(v0);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("saveWithAuditLogFlag",sid);
	}
	return obj;
	}
 
      public double forceSave()
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("forceSave");
      obj = 
								mObject.forceSave();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("forceSave",sid);
	}
	return obj;
	}
 
      public java.lang.String getDeleteFlag()
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getDeleteFlag");
      obj = 
								mObject.getDeleteFlag();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getDeleteFlag",sid);
	}
	return obj;
	}
 
      public java.lang.String getCreated()
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getCreated");
      obj = 
								mObject.getCreated();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getCreated",sid);
	}
	return obj;
	}
 
      public java.lang.String getModified()
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getModified");
      obj = 
								mObject.getModified();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getModified",sid);
	}
	return obj;
	}
 
      public java.lang.String getDeleted()
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getDeleted");
      obj = 
								mObject.getDeleted();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getDeleted",sid);
	}
	return obj;
	}
 
      public java.lang.String getSasSupplied()
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getSasSupplied");
      obj = 
								mObject.getSasSupplied();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getSasSupplied",sid);
	}
	return obj;
	}
 
      public void setSasSupplied(java.lang.String v0)
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("setSasSupplied");
      
								mObject.setSasSupplied(v0);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);							return;
	} finally {
	      _RemoteObject_exit("setSasSupplied",sid);
	}
	return;
	}
 
      public double getUpdateCount()
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getUpdateCount");
      obj = 
								mObject.getUpdateCount();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getUpdateCount",sid);
	}
	return obj;
	}
 
      public double getMasterId()
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getMasterId");
      obj = 
								mObject.getMasterId();
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);						return obj;
	} finally {
	      _RemoteObject_exit("getMasterId",sid);
	}
	return obj;
	}
 
      /**
       * Last forwarder; same wrapping, with the double passed through unchanged and failures only
       * broadcast.
       */
      public void setMasterId(double v0)
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("setMasterId");
      
								mObject.setMasterId(v0);
	} 
	catch (java.io.IOException ex) {
		_RemoteObject_broadcast(ex);							return;
	} finally {
	      _RemoteObject_exit("setMasterId",sid);
	}
	return;
	}
 

	/** Loads a class by name, turning a missing class into a NoClassDefFoundError. */	
	static Class classForName(String className) {
		try {
			// Used by _getDelegateClass. Converting the checked ClassNotFoundException into an
			// Error lets that caller do without a throws clause.
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
