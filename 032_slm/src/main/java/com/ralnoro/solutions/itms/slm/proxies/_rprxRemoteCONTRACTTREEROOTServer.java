/*
 * Exposes a contract tree root object to remote callers by forwarding each call to a local
 * delegate typed as CONTRACTTREEROOTInterface. The delegate is fetched from the RMIBaseServer base
 * class by _RemoteObject_newInstance or _RemoteObject_getInstance and cached in mObject, so one of
 * those must run before any forwarding method. Every forwarding method brackets its delegate call
 * with _RemoteObject_enter and _RemoteObject_exit under the method's own name, passing the token
 * from enter to exit. stop clears the cached state and then hands shutdown to the base class.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
 * Each remote method declares only ServerBusyTimeoutException; any other failure from the delegate
 * reaches the caller as an unchecked exception.
 */
public class _rprxRemoteCONTRACTTREEROOTServer 
	extends RMIBaseServer 
	implements _rprxRemoteCONTRACTTREEROOT
{
	// The delegate as an instance of CONTRACTTREEROOTInterface.
	private CONTRACTTREEROOTInterface	mObject;

	// Flag to indicate trace logging
	private boolean						mTracing;		


	/**
	 * stop
	 */
	public void stop()
	{
		// Dropping the delegate means a forwarding call made after stop dereferences null and
		// throws NullPointerException until an instance method assigns it again.
		mObject = null;
		
		mTracing = false;

		// The base class stops only after this class has released its own references.
		super.stop();
	}
	

	/**
	 * Public constructor
	 */
	public _rprxRemoteCONTRACTTREEROOTServer() throws RemoteException, Exception
	{
		super();
		
		// False is passed to the base class's single-delegate reuse setting during construction,
		// before main or any instance call can use this server.
		_RMIBaseServer_setReuseSingleDelegate(false);
	}


	/**
	 * main
	 * 
	 * Hands the command line to the RMIBaseServer launcher for the
	 * CONTRACTTREEROOT proxy.
	 */
	public static void main(String[] args)
	{
		// The proxy name and package are fixed here, and the command-line arguments pass through
		// to the base launcher unchanged.
		_RMIBaseServer_main("CONTRACTTREEROOT", "com.ralnoro.solutions.itms.slm.proxies", args);
	}

	
	/**
	 * _RemoteObject_newInstance
	 * 
	 * Creates a new delegate instance and assigns it to the interface field.
	 */
	public void _RemoteObject_newInstance() throws RemoteException, Exception
	{
		// Create the instance and assign the delegate.
		super._RemoteObject_newInstance();
		// The cast must follow the super call, which sets up the delegate; a delegate of another
		// type fails here with ClassCastException rather than on a later remote call.
		mObject = (CONTRACTTREEROOTInterface) _RMIBaseServer_getDelegate();
		// The tracing flag is refreshed from the base debug setting each time a delegate is bound.
		mTracing = _RemoteObject_getDebug();
	}

	
	/**
	 * _RemoteObject_getInstance
	 * 
	 * Gets the delegate instance and assigns it to the interface field.
	 */
	public void _RemoteObject_getInstance() throws RemoteException, Exception
	{
		// Get the instance and assign the delegate.
		super._RemoteObject_getInstance();
		// Same binding as _RemoteObject_newInstance, but the base class fetches an existing
		// delegate instead of creating one.
		mObject = (CONTRACTTREEROOTInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

	
	/**
	 * _RemoteConstructor
	 */
	public void _RemoteConstructor() throws RemoteException
	{
	}

	
	/**
	 * getParent
	 */
	public HListInterface getParent() throws ServerBusyTimeoutException		
	{		
		// This default is never returned when the delegate throws, because the exception
		// propagates once the finally block has run.
		HListInterface value = null;		

		Object _o = null;
		
		try {
			// Enter is called inside the try, so if it throws, _o is still null and exit still
			// runs with that null token.
			_o = _RemoteObject_enter("getParent");
			// The delegate's result is returned as-is, including null.
			value = mObject.getParent();
		}
		finally {
			// Exit runs on every path, normal or exceptional, and receives the same method name
			// string as the matching enter, so the two names must be kept identical.
			_RemoteObject_exit("getParent", _o);
		}
		
		return value;		
	}

	
	/**
	 * load
	 */
	public HListInterface load(double id) throws ServerBusyTimeoutException		
	{		
		HListInterface value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("load");
			// The id is forwarded as a double exactly as received, with no range or integer check
			// here.
			value = mObject.load(id);
		}
		finally {
			_RemoteObject_exit("load", _o);
		}
		
		return value;		
	}

	
	/**
	 * save
	 */
	public double save() throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("save");
			// The numeric status from the delegate goes back to the caller unchanged; this layer
			// gives no meaning to any value.
			value = mObject.save();
		}
		finally {
			_RemoteObject_exit("save", _o);
		}
		
		return value;		
	}

	
	/**
	 * delete
	 */
	public double delete() throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("delete");
			// Delete follows the same enter, forward and exit order, so a failing delete still
			// releases its enter token.
			value = mObject.delete();
		}
		finally {
			_RemoteObject_exit("delete", _o);
		}
		
		return value;		
	}

	
	/**
	 * duplicate
	 */
	public HListInterface duplicate() throws ServerBusyTimeoutException		
	{		
		HListInterface value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("duplicate");
			value = mObject.duplicate();
		}
		finally {
			_RemoteObject_exit("duplicate", _o);
		}
		
		return value;		
	}

	
	/**
	 * loadRoot
	 */
	public HListInterface loadRoot() throws ServerBusyTimeoutException		
	{		
		HListInterface value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("loadRoot");
			value = mObject.loadRoot();
		}
		finally {
			_RemoteObject_exit("loadRoot", _o);
		}
		
		return value;		
	}

	
	/**
	 * getContracts
	 */
	public HListInterface getContracts() throws ServerBusyTimeoutException		
	{		
		HListInterface value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getContracts");
			value = mObject.getContracts();
		}
		finally {
			_RemoteObject_exit("getContracts", _o);
		}
		
		return value;		
	}

	
	/**
	 * getContractFolders
	 */
	public HListInterface getContractFolders() throws ServerBusyTimeoutException		
	{		
		HListInterface value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getContractFolders");
			value = mObject.getContractFolders();
		}
		finally {
			_RemoteObject_exit("getContractFolders", _o);
		}
		
		return value;		
	}

	
	/**
	 * addContract
	 */
	public double addContract(Object newObject) throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("addContract");
			// The argument is an untyped Object; any type check on it happens in the delegate, not
			// here.
			value = mObject.addContract(newObject);
		}
		finally {
			_RemoteObject_exit("addContract", _o);
		}
		
		return value;		
	}

	
	/**
	 * addContractFolder
	 */
	public double addContractFolder(Object newObject) throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("addContractFolder");
			value = mObject.addContractFolder(newObject);
		}
		finally {
			_RemoteObject_exit("addContractFolder", _o);
		}
		
		return value;		
	}

	
	/**
	 * removeContractFolder
	 */
	public double removeContractFolder(Object oldObject) throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("removeContractFolder");
			// Removal results are passed through without interpretation, like the add methods
			// above.
			value = mObject.removeContractFolder(oldObject);
		}
		finally {
			_RemoteObject_exit("removeContractFolder", _o);
		}
		
		return value;		
	}

	
	/**
	 * removeContract
	 */
	public double removeContract(Object oldObject) throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("removeContract");
			value = mObject.removeContract(oldObject);
		}
		finally {
			_RemoteObject_exit("removeContract", _o);
		}
		
		return value;		
	}

	
	/**
	 * loadKeepOpen
	 */
	public double loadKeepOpen(double id, double refresh) throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("loadKeepOpen");
			// Both arguments are passed through in the same order as received, id first and
			// refresh second.
			value = mObject.loadKeepOpen(id, refresh);
		}
		finally {
			_RemoteObject_exit("loadKeepOpen", _o);
		}
		
		return value;		
	}

	
	/**
	 * addParent
	 */
	public void addParent(Object parent) throws ServerBusyTimeoutException		
	{		
		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("addParent");
			// Void methods follow the same bracketing but return nothing, so the trailing return
			// only ends the method after exit has run.
			mObject.addParent(parent);
		}
		finally {
			_RemoteObject_exit("addParent", _o);
		}
		
		return;		
	}

	
	/**
	 * removeParent
	 */
	public void removeParent(Object parent) throws ServerBusyTimeoutException		
	{		
		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("removeParent");
			mObject.removeParent(parent);
		}
		finally {
			_RemoteObject_exit("removeParent", _o);
		}
		
		return;		
	}

	
	/**
	 * getID
	 */
	public double getID() throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getID");
			value = mObject.getID();
		}
		finally {
			_RemoteObject_exit("getID", _o);
		}
		
		return value;		
	}

	
	/**
	 * refresh
	 */
	public double refresh() throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("refresh");
			value = mObject.refresh();
		}
		finally {
			_RemoteObject_exit("refresh", _o);
		}
		
		return value;		
	}

	
	/**
	 * refreshParents
	 */
	public double refreshParents() throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("refreshParents");
			value = mObject.refreshParents();
		}
		finally {
			_RemoteObject_exit("refreshParents", _o);
		}
		
		return value;		
	}

	
	/**
	 * getModuser
	 */
	public String getModuser() throws ServerBusyTimeoutException		
	{		
		String value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getModuser");
			value = mObject.getModuser();
		}
		finally {
			_RemoteObject_exit("getModuser", _o);
		}
		
		return value;		
	}

	
	/**
	 * submitLogEntry
	 */
	public void submitLogEntry(String message, String code) throws ServerBusyTimeoutException		
	{		
		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("submitLogEntry");
			// Message and code are forwarded in that order; swapping them at the call site would
			// not be caught here.
			mObject.submitLogEntry(message, code);
		}
		finally {
			_RemoteObject_exit("submitLogEntry", _o);
		}
		
		return;		
	}

	
	/**
	 * saveValues
	 */
	public double saveValues(double flag) throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("saveValues");
			value = mObject.saveValues(flag);
		}
		finally {
			_RemoteObject_exit("saveValues", _o);
		}
		
		return value;		
	}

	
	/**
	 * saveWithAuditLogFlag
	 */
	public double saveWithAuditLogFlag(double flag) throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("saveWithAuditLogFlag");
			// The flag is forwarded untouched, and its meaning is decided by the delegate.
			value = mObject.saveWithAuditLogFlag(flag);
		}
		finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _o);
		}
		
		return value;		
	}

	
	/**
	 * forceSave
	 */
	public double forceSave() throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("forceSave");
			value = mObject.forceSave();
		}
		finally {
			_RemoteObject_exit("forceSave", _o);
		}
		
		return value;		
	}

	
	/**
	 * getDeleteFlag
	 */
	public String getDeleteFlag() throws ServerBusyTimeoutException		
	{		
		String value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getDeleteFlag");
			value = mObject.getDeleteFlag();
		}
		finally {
			_RemoteObject_exit("getDeleteFlag", _o);
		}
		
		return value;		
	}

	
	/**
	 * getCreated
	 */
	public String getCreated() throws ServerBusyTimeoutException		
	{		
		String value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getCreated");
			value = mObject.getCreated();
		}
		finally {
			_RemoteObject_exit("getCreated", _o);
		}
		
		return value;		
	}

	
	/**
	 * getModified
	 */
	public String getModified() throws ServerBusyTimeoutException		
	{		
		String value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getModified");
			value = mObject.getModified();
		}
		finally {
			_RemoteObject_exit("getModified", _o);
		}
		
		return value;		
	}

	
	/**
	 * getDeleted
	 */
	public String getDeleted() throws ServerBusyTimeoutException		
	{		
		String value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getDeleted");
			value = mObject.getDeleted();
		}
		finally {
			_RemoteObject_exit("getDeleted", _o);
		}
		
		return value;		
	}

	
	/**
	 * getSasSupplied
	 */
	public String getSasSupplied() throws ServerBusyTimeoutException		
	{		
		String value = null;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getSasSupplied");
			value = mObject.getSasSupplied();
		}
		finally {
			_RemoteObject_exit("getSasSupplied", _o);
		}
		
		return value;		
	}

	
	/**
	 * setSasSupplied
	 */
	public void setSasSupplied(String sasSupplied) throws ServerBusyTimeoutException		
	{		
		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("setSasSupplied");
			// Setters return nothing, so a caller learns of a failure only through a thrown
			// exception.
			mObject.setSasSupplied(sasSupplied);
		}
		finally {
			_RemoteObject_exit("setSasSupplied", _o);
		}
		
		return;		
	}

	
	/**
	 * getUpdateCount
	 */
	public double getUpdateCount() throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getUpdateCount");
			value = mObject.getUpdateCount();
		}
		finally {
			_RemoteObject_exit("getUpdateCount", _o);
		}
		
		return value;		
	}

	
	/**
	 * getMasterId
	 */
	public double getMasterId() throws ServerBusyTimeoutException		
	{		
		double value = 0;		

		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("getMasterId");
			value = mObject.getMasterId();
		}
		finally {
			_RemoteObject_exit("getMasterId", _o);
		}
		
		return value;		
	}

	
	/**
	 * setMasterId
	 */
	public void setMasterId(double masterId) throws ServerBusyTimeoutException		
	{		
		Object _o = null;
		
		try {
			_o = _RemoteObject_enter("setMasterId");
			// Last forwarding method; it follows the same pattern, and the double is handed to the
			// delegate unchanged.
			mObject.setMasterId(masterId);
		}
		finally {
			_RemoteObject_exit("setMasterId", _o);
		}
		
		return;		
	}

}
