/*
 * Server-side counterpart of the client proxy. It implements _rprxRemoteOUTAGEEXCEPTION, the
 * handle type the client casts to, and passes each call on to a delegate of type
 * OUTAGEEXCEPTIONInterface. _RemoteObject_newInstance or _RemoteObject_getInstance reads the
 * delegate and the debug flag from the base server, so one of them must run before any forwarded
 * method, and stop clears both. Each forwarded method wraps the delegate call between
 * _RemoteObject_enter and _RemoteObject_exit under its own name. Unlike the client, it catches
 * nothing, so every exception from the delegate travels on to the caller. main starts the service
 * under the name OUTAGEEXCEPTION.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class  _rprxRemoteOUTAGEEXCEPTIONServer  
		extends com.ralnoro.rmi.RMIBaseServer
	implements 
		_rprxRemoteOUTAGEEXCEPTION
	{
	// Private server variables.
	private OUTAGEEXCEPTIONInterface mObject;	
	/**
	 * Copy of the base server's debug flag, taken when an instance is obtained and reset to false
	 * by stop.
	 */
	private boolean mTracing;	

	/**
	 * Drops the delegate and the tracing flag before the base server stops. A forwarded call after
	 * this fails with NullPointerException until an instance is obtained again.
	 */
	public void stop() {
		mObject = null;	
		mTracing = false;
		super.stop();
	}

public  _rprxRemoteOUTAGEEXCEPTIONServer() throws java.rmi.RemoteException, Exception
{
	super();
	// Disables reuse of a single delegate, the same setting the client's constructor makes.
	this._RMIBaseServer_setReuseSingleDelegate(false);
}

///////////////////////////
//
//  Main method
//
//////////////////////////
public static void main(String[] args) {
	// Hands startup to the base server with the service name OUTAGEEXCEPTION and this package
	// name. That service name is the same one the client registers.
	_RMIBaseServer_main("OUTAGEEXCEPTION", "com.ralnoro.solutions.itms.slm.proxies",args);
}

///////////////////////////
//
//  Lifetime methods
//
//////////////////////////
public void _RemoteObject_newInstance() throws java.rmi.RemoteException, Exception {
	// The base call runs before the delegate is read, so mObject refers to the delegate the base
	// holds afterwards. The cast throws ClassCastException if that delegate does not implement
	// OUTAGEEXCEPTIONInterface.
	super._RemoteObject_newInstance();
	mObject = (OUTAGEEXCEPTIONInterface)this._RMIBaseServer_getDelegate();
	mTracing = this._RemoteObject_getDebug();
}
/**
 * Same steps for an existing instance. Unlike the client's two instance methods, these are not
 * synchronized.
 */
public void _RemoteObject_getInstance() throws java.rmi.RemoteException, Exception {
	super._RemoteObject_getInstance();
	mObject = (OUTAGEEXCEPTIONInterface)this._RMIBaseServer_getDelegate();
	mTracing = this._RemoteObject_getDebug();
}

/**
 * This is the _RemoteConstructor of the handle type that the client's newRemoteObject calls, and
 * it does nothing here.
 */
public  void _RemoteConstructor() throws java.rmi.RemoteException {
	//nothing in base
}

 
      /**
       * Pattern for every method below: enter returns a token, the delegate answers, and finally
       * hands exit the same name and token. ServerBusyTimeoutException is the only checked
       * exception declared, and anything thrown by enter or the delegate passes through unchanged.
       */
      public com.ralnoro.collection.hlist.HListInterface getParent()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	com.ralnoro.collection.hlist.HListInterface obj = null;
	// Null start means that if enter throws, exit still runs with a null token.
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getParent");
      obj = 
								mObject.getParent();
	} 
	finally {
	      // Runs even when the delegate throws, so the call is exited before the exception leaves
	      // this method.
	      _RemoteObject_exit("getParent",sid);
	}
	return obj;
	}
 
      public com.ralnoro.collection.hlist.HListInterface load(double v0)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	com.ralnoro.collection.hlist.HListInterface obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("load");
      obj = 
								mObject.load(v0);
	} 
	finally {
	      _RemoteObject_exit("load",sid);
	}
	return obj;
	}
 
      public double save()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	// The 0.0 start value is only returned after the delegate has answered, because no catch
	// swallows failures here.
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("save");
      obj = 
								mObject.save();
	} 
	finally {
	      _RemoteObject_exit("save",sid);
	}
	return obj;
	}
 
      public double delete()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("delete");
      obj = 
								mObject.delete();
	} 
	finally {
	      _RemoteObject_exit("delete",sid);
	}
	return obj;
	}
 
      public com.ralnoro.collection.hlist.HListInterface duplicate()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	com.ralnoro.collection.hlist.HListInterface obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("duplicate");
      obj = 
								mObject.duplicate();
	} 
	finally {
	      _RemoteObject_exit("duplicate",sid);
	}
	return obj;
	}
 
      public double saveValues(double v0)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("saveValues");
      obj = 
								mObject.saveValues(v0);
	} 
	finally {
	      _RemoteObject_exit("saveValues",sid);
	}
	return obj;
	}
 
      public java.lang.String getExceptionDate()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	// String results are likewise returned only after the delegate answers; a null here comes from
	// the delegate itself.
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getExceptionDate");
      obj = 
								mObject.getExceptionDate();
	} 
	finally {
	      _RemoteObject_exit("getExceptionDate",sid);
	}
	return obj;
	}
 
      /**
       * Void forwarders pass the argument to the delegate unchanged; failures reach the caller as
       * exceptions, not as silent returns.
       */
      public void setExceptionDate(java.lang.String v0)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("setExceptionDate");
      
								mObject.setExceptionDate(v0);
	} 
	finally {
	      _RemoteObject_exit("setExceptionDate",sid);
	}
	return;
	}
 
      public java.lang.String getReason()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getReason");
      obj = 
								mObject.getReason();
	} 
	finally {
	      _RemoteObject_exit("getReason",sid);
	}
	return obj;
	}
 
      public void setReason(java.lang.String v0)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("setReason");
      
								mObject.setReason(v0);
	} 
	finally {
	      _RemoteObject_exit("setReason",sid);
	}
	return;
	}
 
      /**
       * Arguments go to the delegate in the order received.
       */
      public double loadKeepOpen(double v0, double v1)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("loadKeepOpen");
      obj = 
								mObject.loadKeepOpen(v0,v1);
	} 
	finally {
	      _RemoteObject_exit("loadKeepOpen",sid);
	}
	return obj;
	}
 
      /**
       * The object is handed to the delegate as received, with no checks on this side.
       */
      public void addParent(java.lang.Object v0)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("addParent");
      
								mObject.addParent(v0);
	} 
	finally {
	      _RemoteObject_exit("addParent",sid);
	}
	return;
	}
 
      public void removeParent(java.lang.Object v0)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("removeParent");
      
								mObject.removeParent(v0);
	} 
	finally {
	      _RemoteObject_exit("removeParent",sid);
	}
	return;
	}
 
      public double getID()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getID");
      obj = 
								mObject.getID();
	} 
	finally {
	      _RemoteObject_exit("getID",sid);
	}
	return obj;
	}
 
      public double refresh()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("refresh");
      obj = 
								mObject.refresh();
	} 
	finally {
	      _RemoteObject_exit("refresh",sid);
	}
	return obj;
	}
 
      public double refreshParents()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("refreshParents");
      obj = 
								mObject.refreshParents();
	} 
	finally {
	      _RemoteObject_exit("refreshParents",sid);
	}
	return obj;
	}
 
      public java.lang.String getModuser()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getModuser");
      obj = 
								mObject.getModuser();
	} 
	finally {
	      _RemoteObject_exit("getModuser",sid);
	}
	return obj;
	}
 
      /**
       * Both strings go to the delegate in the order received.
       */
      public void submitLogEntry(java.lang.String v0, java.lang.String v1)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("submitLogEntry");
      
								mObject.submitLogEntry(v0,v1);
	} 
	finally {
	      _RemoteObject_exit("submitLogEntry",sid);
	}
	return;
	}
 
      public double saveWithAuditLogFlag(double v0)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("saveWithAuditLogFlag");
      obj = 
								mObject.saveWithAuditLogFlag(v0);
	} 
	finally {
	      _RemoteObject_exit("saveWithAuditLogFlag",sid);
	}
	return obj;
	}
 
      public double forceSave()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("forceSave");
      obj = 
								mObject.forceSave();
	} 
	finally {
	      _RemoteObject_exit("forceSave",sid);
	}
	return obj;
	}
 
      public java.lang.String getDeleteFlag()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getDeleteFlag");
      obj = 
								mObject.getDeleteFlag();
	} 
	finally {
	      _RemoteObject_exit("getDeleteFlag",sid);
	}
	return obj;
	}
 
      public java.lang.String getCreated()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getCreated");
      obj = 
								mObject.getCreated();
	} 
	finally {
	      _RemoteObject_exit("getCreated",sid);
	}
	return obj;
	}
 
      public java.lang.String getModified()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getModified");
      obj = 
								mObject.getModified();
	} 
	finally {
	      _RemoteObject_exit("getModified",sid);
	}
	return obj;
	}
 
      public java.lang.String getDeleted()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getDeleted");
      obj = 
								mObject.getDeleted();
	} 
	finally {
	      _RemoteObject_exit("getDeleted",sid);
	}
	return obj;
	}
 
      public java.lang.String getSasSupplied()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	java.lang.String obj = null;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getSasSupplied");
      obj = 
								mObject.getSasSupplied();
	} 
	finally {
	      _RemoteObject_exit("getSasSupplied",sid);
	}
	return obj;
	}
 
      public void setSasSupplied(java.lang.String v0)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("setSasSupplied");
      
								mObject.setSasSupplied(v0);
	} 
	finally {
	      _RemoteObject_exit("setSasSupplied",sid);
	}
	return;
	}
 
      /**
       * Returns the delegate's count as a double, exactly as the delegate reports it.
       */
      public double getUpdateCount()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getUpdateCount");
      obj = 
								mObject.getUpdateCount();
	} 
	finally {
	      _RemoteObject_exit("getUpdateCount",sid);
	}
	return obj;
	}
 
      public double getMasterId()
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	double obj = 0.0;
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("getMasterId");
      obj = 
								mObject.getMasterId();
	} 
	finally {
	      _RemoteObject_exit("getMasterId",sid);
	}
	return obj;
	}
 
      /**
       * Last forwarder; the same enter and exit wrapping, with the double passed to the delegate
       * unchanged.
       */
      public void setMasterId(double v0)
	throws
						com.ralnoro.rmi.ServerBusyTimeoutException
	{
	Object sid = null;
	try {
	      sid = _RemoteObject_enter("setMasterId");
      
								mObject.setMasterId(v0);
	} 
	finally {
	      _RemoteObject_exit("setMasterId",sid);
	}
	return;
	}
 
}
