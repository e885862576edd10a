package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;

/**
 * This class is the server for the _rprxRemoteSOURCEPDBFOLDER RMI Connector.<P>
*/ 
public class _rprxRemoteSOURCEPDBFOLDERServer extends RMIBaseServer implements _rprxRemoteSOURCEPDBFOLDER {

	/**
	 * Every proxy method below dereferences this delegate. It is null until
	 * _RemoteObject_newInstance or _RemoteObject_getInstance has run, and null again after stop().
	 * A call in either state fails with a NullPointerException inside the try block, and the
	 * finally still calls _RemoteObject_exit.
	 */
	private SOURCEPDBFOLDERInterface mObject;
	private boolean mTracing;

	/**
	 * Method to stop the server
	 */
	public void stop() {
		// The fields are cleared before super.stop() so this object drops its hold on the delegate
		// even if the base stop throws. Any proxy call that arrives afterwards hits a null mObject
		// until a new or existing instance is attached.
		mObject = null;
		// This resets tracing to false so that a stopped server reports no tracing until an
		// instance is attached again.
		mTracing = false;
		super.stop();
	}

	/**
	 * The default constructor
	 */
	public _rprxRemoteSOURCEPDBFOLDERServer() throws java.rmi.RemoteException, Exception {
		// This is set in the constructor so it is already in effect before the first
		// _RemoteObject_newInstance or _RemoteObject_getInstance asks the base class for a
		// delegate.
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/**
	 * The main class method: starts the server.
	 * @param args- the command line parameters when the server was started.
	 */
	public static void main (String [] args) {
		// The first argument names the connector interface without its _rprxRemote prefix, and the
		// second names this package. Both must match the generated class names, or the base class
		// cannot locate the server and delegate classes.
		_RMIBaseServer_main("SOURCEPDBFOLDER","com.ralnoro.solutions.itms.slm.proxies",args);
	}

	/**
	 * The method used to create a new instance of the object.
	 */
	public void _RemoteObject_newInstance() throws java.rmi.RemoteException, Exception {
		super._RemoteObject_newInstance();
		// This must come after the super call, because the base class supplies the delegate there.
		// If the delegate does not implement SOURCEPDBFOLDERInterface, the cast throws
		// ClassCastException and mObject keeps its earlier value.
		mObject = (SOURCEPDBFOLDERInterface)_RMIBaseServer_getDelegate();
		// This captures the base class debug setting at the moment the instance is attached. A
		// later change to that setting is not picked up until the next newInstance or getInstance
		// call.
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * The method used to get an existing instance of the object.
	 */
	public void _RemoteObject_getInstance() throws java.rmi.RemoteException, Exception {
		super._RemoteObject_getInstance();
		// Same ordering rule as in _RemoteObject_newInstance: the base class call runs first, and
		// only then is the delegate fetched and cast. An instance that is reused gets its delegate
		// re-read here, so mObject never points at a delegate left over from an earlier binding.
		mObject = (SOURCEPDBFOLDERInterface)_RMIBaseServer_getDelegate();
		// The debug setting is re-read on every attach, so a reused instance takes the current
		// value rather than the one it had when it was first created.
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * The method used to execute after the objects constructor is called.
	 */
	public void _RemoteConstructor() throws java.rmi.RemoteException  {
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public java.lang.String getName()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		// This initial value exists only for definite assignment. If the delegate throws, the
		// exception propagates past the return, so callers never see this default in place of a
		// failure.
		java.lang.String value =  null;
		Object _o = null;
		try {
			// Every proxy method follows the same pattern. The token returned by
			// _RemoteObject_enter is handed back unchanged to _RemoteObject_exit in the finally
			// block, so exit runs whether the delegate returns or throws. If enter itself throws,
			// _o is still null and exit receives null. The string passed to enter and to exit must
			// be identical within one method. Keep that match when copying this block for a new
			// method.
			_o = _RemoteObject_enter("getName");
			value = mObject.getName();
		}
		finally {
			_RemoteObject_exit("getName",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getParent");
			value = mObject.getParent();
		}
		finally {
			_RemoteObject_exit("getParent",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public com.ralnoro.collection.hlist.HListInterface load (double cProjActId)  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("load");
			// The id passed as a double goes to the delegate unchanged. No rounding or range check
			// happens here, so a fractional or negative value reaches the delegate exactly as
			// sent.
			value = mObject.load(cProjActId);
		}
		finally {
			_RemoteObject_exit("load",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public void setName(java.lang.String pNewName )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setName");
			// A null name is forwarded as is. This layer does no validation of any setter
			// argument.
			mObject.setName(pNewName);
		}
		finally {
			_RemoteObject_exit("setName",_o);
		}
		// This explicit return has no effect beyond ending the method. The finally block still
		// runs before control leaves.
		return ;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public com.ralnoro.collection.hlist.HListInterface list()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("list");
			value = mObject.list();
		}
		finally {
			_RemoteObject_exit("list",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double save()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		// A return of 0.0 here always comes from the delegate. When the delegate fails, the
		// failure surfaces as an exception and this default is never returned.
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("save");
			value = mObject.save();
		}
		finally {
			_RemoteObject_exit("save",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double delete()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("delete");
			value = mObject.delete();
		}
		finally {
			_RemoteObject_exit("delete",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicate");
			value = mObject.duplicate();
		}
		finally {
			_RemoteObject_exit("duplicate",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double addURL(java.lang.Object url )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addURL");
			// The argument is typed as Object, so any serializable value the client sends reaches
			// the delegate. Type checking, including what happens on null, is left to the
			// delegate.
			value = mObject.addURL(url);
		}
		finally {
			_RemoteObject_exit("addURL",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public com.ralnoro.collection.hlist.HListInterface getURLs()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getURLs");
			value = mObject.getURLs();
		}
		finally {
			_RemoteObject_exit("getURLs",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public com.ralnoro.collection.hlist.HListInterface getItems()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getItems");
			value = mObject.getItems();
		}
		finally {
			_RemoteObject_exit("getItems",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public com.ralnoro.collection.hlist.HListInterface getSubfolders()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSubfolders");
			value = mObject.getSubfolders();
		}
		finally {
			_RemoteObject_exit("getSubfolders",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double addItem(java.lang.Object item )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addItem");
			// The item is forwarded as a plain Object. Null and duplicate items go straight to the
			// delegate, which alone decides how they are handled.
			value = mObject.addItem(item);
		}
		finally {
			_RemoteObject_exit("addItem",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double addSubfolder(java.lang.Object subfolder )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addSubfolder");
			// The subfolder is forwarded as a plain Object without checks. Null or repeated
			// subfolders are handled only by the delegate.
			value = mObject.addSubfolder(subfolder);
		}
		finally {
			_RemoteObject_exit("addSubfolder",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double removeItem(java.lang.Object item )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeItem");
			value = mObject.removeItem(item);
		}
		finally {
			_RemoteObject_exit("removeItem",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double removeSubfolder(java.lang.Object subfolder )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeSubfolder");
			value = mObject.removeSubfolder(subfolder);
		}
		finally {
			_RemoteObject_exit("removeSubfolder",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double saveValues (double bNotSlmImaging)  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveValues");
			// The flag travels as a double and is passed through unchanged. Any meaning given to
			// particular values is decided by the delegate, not here.
			value = mObject.saveValues(bNotSlmImaging);
		}
		finally {
			_RemoteObject_exit("saveValues",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public java.lang.String getNotes()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getNotes");
			value = mObject.getNotes();
		}
		finally {
			_RemoteObject_exit("getNotes",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public void setNotes(java.lang.String pNewNotes )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setNotes");
			mObject.setNotes(pNewNotes);
		}
		finally {
			_RemoteObject_exit("setNotes",_o);
		}
		return ;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public void submitLogEntry(java.lang.String pLogType, java.lang.String pLogMessage)  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("submitLogEntry");
			// Both strings are forwarded in the same order they arrive. Swapping the type and
			// message arguments would not be caught here.
			mObject.submitLogEntry(pLogType,pLogMessage);
		}
		finally {
			_RemoteObject_exit("submitLogEntry",_o);
		}
		return ;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double removeURL(java.lang.Object url )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeURL");
			value = mObject.removeURL(url);
		}
		finally {
			_RemoteObject_exit("removeURL",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double clearURLs()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("clearURLs");
			value = mObject.clearURLs();
		}
		finally {
			_RemoteObject_exit("clearURLs",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double loadKeepOpen (double cProjActId, double bClearOldValues)  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("loadKeepOpen");
			// Both arguments are doubles and are forwarded without conversion. The second acts as
			// a flag only as far as the delegate interprets it; this method does not restrict it
			// to 0 or 1.
			value = mObject.loadKeepOpen(cProjActId,bClearOldValues);
		}
		finally {
			_RemoteObject_exit("loadKeepOpen",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public void addParent(java.lang.Object parent )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addParent");
			// The parent is passed through untouched. Adding a parent twice, or adding null, has
			// whatever effect the delegate gives it.
			mObject.addParent(parent);
		}
		finally {
			_RemoteObject_exit("addParent",_o);
		}
		return ;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public void removeParent(java.lang.Object parent )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeParent");
			// Removing a parent that is absent, or removing null, is decided by the delegate. This
			// method does not filter either case.
			mObject.removeParent(parent);
		}
		finally {
			_RemoteObject_exit("removeParent",_o);
		}
		return ;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double getID()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getID");
			value = mObject.getID();
		}
		finally {
			_RemoteObject_exit("getID",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double refresh()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refresh");
			value = mObject.refresh();
		}
		finally {
			_RemoteObject_exit("refresh",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double refreshParents()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refreshParents");
			value = mObject.refreshParents();
		}
		finally {
			_RemoteObject_exit("refreshParents",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public java.lang.String getModuser()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModuser");
			value = mObject.getModuser();
		}
		finally {
			_RemoteObject_exit("getModuser",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double saveWithAuditLogFlag (double iFlag)  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveWithAuditLogFlag");
			// The flag is passed to the delegate exactly as received. A value such as 2.5 is not
			// rejected or rounded by this method.
			value = mObject.saveWithAuditLogFlag(iFlag);
		}
		finally {
			_RemoteObject_exit("saveWithAuditLogFlag",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double forceSave()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("forceSave");
			value = mObject.forceSave();
		}
		finally {
			_RemoteObject_exit("forceSave",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public java.lang.String getDeleteFlag()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleteFlag");
			value = mObject.getDeleteFlag();
		}
		finally {
			_RemoteObject_exit("getDeleteFlag",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public java.lang.String getCreated()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCreated");
			value = mObject.getCreated();
		}
		finally {
			_RemoteObject_exit("getCreated",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public java.lang.String getModified()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModified");
			value = mObject.getModified();
		}
		finally {
			_RemoteObject_exit("getModified",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public java.lang.String getDeleted()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleted");
			value = mObject.getDeleted();
		}
		finally {
			_RemoteObject_exit("getDeleted",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public java.lang.String getSasSupplied()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value =  null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSasSupplied");
			value = mObject.getSasSupplied();
		}
		finally {
			_RemoteObject_exit("getSasSupplied",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public void setSasSupplied(java.lang.String pNewSasSupplied )  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(pNewSasSupplied);
		}
		finally {
			_RemoteObject_exit("setSasSupplied",_o);
		}
		return ;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double getUpdateCount()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getUpdateCount");
			value = mObject.getUpdateCount();
		}
		finally {
			_RemoteObject_exit("getUpdateCount",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public double getMasterId()  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value =  0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getMasterId");
			value = mObject.getMasterId();
		}
		finally {
			_RemoteObject_exit("getMasterId",_o);
		}
		return value;
	}

	/**
	 * This method gets the remote method and calls the delegate
	 * (i.e., should pass this request to the delegate)
	 *	object for execution.
	 */
	public void setMasterId (double newMasterId)  throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setMasterId");
			// The new master id is forwarded as a double with no range check, so any value,
			// including a fractional one, reaches the delegate.
			mObject.setMasterId(newMasterId);
		}
		finally {
			_RemoteObject_exit("setMasterId",_o);
		}
		return ;
	}

}
