/*
 * Exposes a customer object to remote callers by forwarding each call to a delegate that
 * implements CUSTOMERInterface. main starts the server under the service name "CUSTOMER" through
 * RMIBaseServer, and the constructor asks for a separate delegate per server instance instead of a
 * shared one. Before any business method is called, _RemoteObject_newInstance or
 * _RemoteObject_getInstance must run, because they are what fill mObject from the base class.
 * Every business method brackets its delegate call between _RemoteObject_enter and
 * _RemoteObject_exit under the method's own name, and stop clears the cached state.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;

public class _rprxRemoteCUSTOMERServer extends RMIBaseServer implements _rprxRemoteCUSTOMER {

	/**
	 * Hands startup to the base class with the service name "CUSTOMER" and this class's package,
	 * passing the command-line arguments through unchanged.
	 */
	public static void main(String args[]) {
	    RMIBaseServer._RMIBaseServer_main("CUSTOMER", "com.ralnoro.solutions.itms.slm.proxies", args);
	}
	
	/**
	 * Turning off delegate reuse has to happen here, before any instance callback runs, so that
	 * each later _RemoteObject_newInstance or _RemoteObject_getInstance gets a delegate that is
	 * not shared with other server instances.
	 */
	public _rprxRemoteCUSTOMERServer() throws java.rmi.RemoteException, java.lang.Exception {
			super();

			// This lets us create a unique delegate object per instance
			_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/**
	 * Delegate that receives every forwarded call; it is null until one of the two instance
	 * callbacks runs and is set back to null by stop, and any business method called while it is
	 * null dereferences null after _RemoteObject_enter returns.
	 */
	private CUSTOMERInterface mObject;

	/**
	 * Copy of the base class debug flag, taken at the same moment as the delegate and reset to
	 * false in stop.
	 */
	private boolean mTracing;

	/**
	 * The base class step must run first, because the delegate read on the next line is only read
	 * after it; both fields are then refreshed together so they describe the same instance.
	 */
	public void _RemoteObject_newInstance() throws java.rmi.RemoteException,
		java.lang.Exception {
		super._RemoteObject_newInstance();
		mObject = (CUSTOMERInterface) 
				_RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();

	}

	/**
	 * Same sequence as _RemoteObject_newInstance, used when an existing instance is taken over
	 * rather than created: base step first, then delegate and debug flag refreshed.
	 */
	public void _RemoteObject_getInstance() throws java.rmi.RemoteException,
		java.lang.Exception {
		super._RemoteObject_getInstance();
		mObject = (CUSTOMERInterface) 
				_RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();

	}

	/**
	 * Empty on this server; the delegate is obtained in the instance callbacks, not here.
	 */
	public void _RemoteConstructor() throws java.rmi.RemoteException {
	}

	/**
	 * Every forwarding method follows this pattern: declare a default result, enter under the
	 * method's name, call the delegate with the arguments unchanged, exit under the same name in
	 * finally, then return what the delegate gave.
	 */
	public java.lang.String getName()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		// This default exists only so the variable is definitely assigned; if the delegate throws,
		// the exception leaves the method and the default is never returned.
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			// The call to enter sits inside the try, so if enter itself throws, _o is still null
			// and the finally block passes null to exit.
			_o = _RemoteObject_enter("getName");

			mResult = mObject.getName();

		} finally {
			// Running exit in finally means every entry is matched by an exit even when the
			// delegate throws; the name given here must equal the one given to enter.
			_RemoteObject_exit("getName", _o);

		}

		return mResult;
	}

	public com.ralnoro.collection.hlist.HListInterface getParent()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getParent");

			mResult = mObject.getParent();

		} finally {
			_RemoteObject_exit("getParent", _o);

		}

		return mResult;
	}

	/**
	 * The id arrives and is forwarded as a double, with no rounding or range check on this side.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double id)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("load");

			mResult = mObject.load(id);

		} finally {
			_RemoteObject_exit("load", _o);

		}

		return mResult;
	}

	/**
	 * A void forwarder, so there is no result variable; only the enter and exit bracket and the
	 * delegate call remain.
	 */
	public void setName(java.lang.String _name)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setName");

			mObject.setName(_name);

		} finally {
			_RemoteObject_exit("setName", _o);

		}
	}

	/**
	 * The list object the delegate returns is handed back to the caller without change.
	 */
	public com.ralnoro.collection.hlist.HListInterface list()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("list");

			mResult = mObject.list();

		} finally {
			_RemoteObject_exit("list", _o);

		}

		return mResult;
	}

	/**
	 * Returns the delegate's numeric status unchanged; the 0 set above is overwritten on every
	 * normal return.
	 */
	public double save()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("save");

			mResult = mObject.save();

		} finally {
			_RemoteObject_exit("save", _o);

		}

		return mResult;
	}

	/**
	 * Same bracket as save; the delegate decides what the returned double means.
	 */
	public double delete()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("delete");

			mResult = mObject.delete();

		} finally {
			_RemoteObject_exit("delete", _o);

		}

		return mResult;
	}

	public com.ralnoro.collection.hlist.HListInterface duplicate()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicate");

			mResult = mObject.duplicate();

		} finally {
			_RemoteObject_exit("duplicate", _o);

		}

		return mResult;
	}

	/**
	 * The URL is typed as Object on this side, so any object is passed through, and any type check
	 * is left to the delegate.
	 */
	public double addURL(java.lang.Object _url)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("addURL");

			mResult = mObject.addURL(_url);

		} finally {
			_RemoteObject_exit("addURL", _o);

		}

		return mResult;
	}

	public com.ralnoro.collection.hlist.HListInterface getURLs()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getURLs");

			mResult = mObject.getURLs();

		} finally {
			_RemoteObject_exit("getURLs", _o);

		}

		return mResult;
	}

	/**
	 * The single double argument is forwarded as is, so a value such as 1500.0 reaches the
	 * delegate unchanged.
	 */
	public double saveValues(double _totalContractValue)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("saveValues");

			mResult = mObject.saveValues(_totalContractValue);

		} finally {
			_RemoteObject_exit("saveValues", _o);

		}

		return mResult;
	}

	public com.ralnoro.collection.hlist.HListInterface getPrimaryApprover()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getPrimaryApprover");

			mResult = mObject.getPrimaryApprover();

		} finally {
			_RemoteObject_exit("getPrimaryApprover", _o);

		}

		return mResult;
	}

	/**
	 * Pairs with getPrimaryApprover and removePrimaryApprover, which forward under their own names
	 * so that enter and exit record each operation separately.
	 */
	public double setPrimaryApprover(java.lang.Object _approverObj)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setPrimaryApprover");

			mResult = mObject.setPrimaryApprover(_approverObj);

		} finally {
			_RemoteObject_exit("setPrimaryApprover", _o);

		}

		return mResult;
	}

	public double removePrimaryApprover()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("removePrimaryApprover");

			mResult = mObject.removePrimaryApprover();

		} finally {
			_RemoteObject_exit("removePrimaryApprover", _o);

		}

		return mResult;
	}

	public com.ralnoro.collection.hlist.HListInterface getPrimaryContact()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getPrimaryContact");

			mResult = mObject.getPrimaryContact();

		} finally {
			_RemoteObject_exit("getPrimaryContact", _o);

		}

		return mResult;
	}

	/**
	 * Contact setter with the same shape as setPrimaryApprover: Object in, delegate's double
	 * status out.
	 */
	public double setPrimaryContact(java.lang.Object _contactObj)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setPrimaryContact");

			mResult = mObject.setPrimaryContact(_contactObj);

		} finally {
			_RemoteObject_exit("setPrimaryContact", _o);

		}

		return mResult;
	}

	public double removePrimaryContact()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("removePrimaryContact");

			mResult = mObject.removePrimaryContact();

		} finally {
			_RemoteObject_exit("removePrimaryContact", _o);

		}

		return mResult;
	}

	public java.lang.String getIsInCatalog()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getIsInCatalog");

			mResult = mObject.getIsInCatalog();

		} finally {
			_RemoteObject_exit("getIsInCatalog", _o);

		}

		return mResult;
	}

	/**
	 * The flag travels as a String and is forwarded without any parsing here.
	 */
	public void setIsInCatalog(java.lang.String _isInCatalog)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setIsInCatalog");

			mObject.setIsInCatalog(_isInCatalog);

		} finally {
			_RemoteObject_exit("setIsInCatalog", _o);

		}
	}

	/**
	 * No arguments and no result; all of its effect lies in the delegate.
	 */
	public void putInContract()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("putInContract");

			mObject.putInContract();

		} finally {
			_RemoteObject_exit("putInContract", _o);

		}
	}

	/**
	 * The parameter is forwarded untouched, and the same goes for setCompany below.
	 */
	public void setEntity(java.lang.String attr)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setEntity");

			mObject.setEntity(attr);

		} finally {
			_RemoteObject_exit("setEntity", _o);

		}
	}

	public java.lang.String getEntity()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getEntity");

			mResult = mObject.getEntity();

		} finally {
			_RemoteObject_exit("getEntity", _o);

		}

		return mResult;
	}

	public java.lang.String getCompany()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getCompany");

			mResult = mObject.getCompany();

		} finally {
			_RemoteObject_exit("getCompany", _o);

		}

		return mResult;
	}

	public void setCompany(java.lang.String attr)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setCompany");

			mObject.setCompany(attr);

		} finally {
			_RemoteObject_exit("setCompany", _o);

		}
	}

	public com.ralnoro.collection.hlist.HListInterface getContacts()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getContacts");

			mResult = mObject.getContacts();

		} finally {
			_RemoteObject_exit("getContacts", _o);

		}

		return mResult;
	}

	/**
	 * Adding, removing and clearing contacts each return the delegate's double result; nothing
	 * here checks the contact argument or repeats the call when an entry is a duplicate.
	 */
	public double addContact(java.lang.Object contact)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("addContact");

			mResult = mObject.addContact(contact);

		} finally {
			_RemoteObject_exit("addContact", _o);

		}

		return mResult;
	}

	public double removeContact(java.lang.Object contact)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("removeContact");

			mResult = mObject.removeContact(contact);

		} finally {
			_RemoteObject_exit("removeContact", _o);

		}

		return mResult;
	}

	public double clearContacts()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("clearContacts");

			mResult = mObject.clearContacts();

		} finally {
			_RemoteObject_exit("clearContacts", _o);

		}

		return mResult;
	}

	/**
	 * The previous id is passed as a double straight to the delegate, which builds the list that
	 * is returned.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(
		double _previousid)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicateCatalogObject");

			mResult = mObject.duplicateCatalogObject(_previousid);

		} finally {
			_RemoteObject_exit("duplicateCatalogObject", _o);

		}

		return mResult;
	}

	public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicateToContractDomain");

			mResult = mObject.duplicateToContractDomain();

		} finally {
			_RemoteObject_exit("duplicateToContractDomain", _o);

		}

		return mResult;
	}

	public java.lang.String getNotes()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getNotes");

			mResult = mObject.getNotes();

		} finally {
			_RemoteObject_exit("getNotes", _o);

		}

		return mResult;
	}

	public void setNotes(java.lang.String _notes)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setNotes");

			mObject.setNotes(_notes);

		} finally {
			_RemoteObject_exit("setNotes", _o);

		}
	}

	/**
	 * Both strings are forwarded in the same order they arrive: entry types first, then the
	 * comment.
	 */
	public void submitLogEntry(java.lang.String _logEntryTypes,
		java.lang.String _comment)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("submitLogEntry");

			mObject.submitLogEntry(_logEntryTypes, _comment);

		} finally {
			_RemoteObject_exit("submitLogEntry", _o);

		}
	}

	/**
	 * Counterpart of addURL; like clearURLs below, it returns the delegate's double without
	 * checking it.
	 */
	public double removeURL(java.lang.Object _url)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("removeURL");

			mResult = mObject.removeURL(_url);

		} finally {
			_RemoteObject_exit("removeURL", _o);

		}

		return mResult;
	}

	public double clearURLs()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("clearURLs");

			mResult = mObject.clearURLs();

		} finally {
			_RemoteObject_exit("clearURLs", _o);

		}

		return mResult;
	}

	/**
	 * Both arguments are doubles, including the keep-open switch, and both reach the delegate in
	 * the order received.
	 */
	public double loadKeepOpen(double id, double bKeepOpen)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("loadKeepOpen");

			mResult = mObject.loadKeepOpen(id, bKeepOpen);

		} finally {
			_RemoteObject_exit("loadKeepOpen", _o);

		}

		return mResult;
	}

	/**
	 * addParent and removeParent forward the parent object and return nothing, so a caller cannot
	 * learn the outcome from these methods.
	 */
	public void addParent(java.lang.Object parent)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("addParent");

			mObject.addParent(parent);

		} finally {
			_RemoteObject_exit("addParent", _o);

		}
	}

	public void removeParent(java.lang.Object parent)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("removeParent");

			mObject.removeParent(parent);

		} finally {
			_RemoteObject_exit("removeParent", _o);

		}
	}

	/**
	 * The identifier comes back as a double, the same numeric type that load and loadKeepOpen
	 * accept.
	 */
	public double getID()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getID");

			mResult = mObject.getID();

		} finally {
			_RemoteObject_exit("getID", _o);

		}

		return mResult;
	}

	/**
	 * refresh and refreshParents forward under separate names even though their shape is the same.
	 */
	public double refresh()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("refresh");

			mResult = mObject.refresh();

		} finally {
			_RemoteObject_exit("refresh", _o);

		}

		return mResult;
	}

	public double refreshParents()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("refreshParents");

			mResult = mObject.refreshParents();

		} finally {
			_RemoteObject_exit("refreshParents", _o);

		}

		return mResult;
	}

	public java.lang.String getModuser()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getModuser");

			mResult = mObject.getModuser();

		} finally {
			_RemoteObject_exit("getModuser", _o);

		}

		return mResult;
	}

	/**
	 * The audit switch is a double, not a boolean, and is passed on unchanged.
	 */
	public double saveWithAuditLogFlag(double zAuditLog)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("saveWithAuditLogFlag");

			mResult = mObject.saveWithAuditLogFlag(zAuditLog);

		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _o);

		}

		return mResult;
	}

	/**
	 * Same bracket as save under its own name, so enter and exit see "forceSave" rather than
	 * "save".
	 */
	public double forceSave()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("forceSave");

			mResult = mObject.forceSave();

		} finally {
			_RemoteObject_exit("forceSave", _o);

		}

		return mResult;
	}

	/**
	 * Like the other String getters, this returns the delegate's value as is, including null.
	 */
	public java.lang.String getDeleteFlag()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleteFlag");

			mResult = mObject.getDeleteFlag();

		} finally {
			_RemoteObject_exit("getDeleteFlag", _o);

		}

		return mResult;
	}

	public java.lang.String getCreated()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getCreated");

			mResult = mObject.getCreated();

		} finally {
			_RemoteObject_exit("getCreated", _o);

		}

		return mResult;
	}

	public java.lang.String getModified()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getModified");

			mResult = mObject.getModified();

		} finally {
			_RemoteObject_exit("getModified", _o);

		}

		return mResult;
	}

	public java.lang.String getDeleted()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleted");

			mResult = mObject.getDeleted();

		} finally {
			_RemoteObject_exit("getDeleted", _o);

		}

		return mResult;
	}

	public java.lang.String getSasSupplied()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String mResult = null;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getSasSupplied");

			mResult = mObject.getSasSupplied();

		} finally {
			_RemoteObject_exit("getSasSupplied", _o);

		}

		return mResult;
	}

	/**
	 * Setter paired with getSasSupplied above; the string goes through without validation.
	 */
	public void setSasSupplied(java.lang.String sasSupplied)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setSasSupplied");

			mObject.setSasSupplied(sasSupplied);

		} finally {
			_RemoteObject_exit("setSasSupplied", _o);

		}
	}

	/**
	 * Read-only count forwarded from the delegate; this class keeps no copy of it.
	 */
	public double getUpdateCount()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getUpdateCount");

			mResult = mObject.getUpdateCount();

		} finally {
			_RemoteObject_exit("getUpdateCount", _o);

		}

		return mResult;
	}

	public double getMasterId()
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double mResult = 0;

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getMasterId");

			mResult = mObject.getMasterId();

		} finally {
			_RemoteObject_exit("getMasterId", _o);

		}

		return mResult;
	}

	/**
	 * Paired with getMasterId; the double is stored only by the delegate.
	 */
	public void setMasterId(double masterId)
		throws com.ralnoro.rmi.ServerBusyTimeoutException {

		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setMasterId");

			mObject.setMasterId(masterId);

		} finally {
			_RemoteObject_exit("setMasterId", _o);

		}
	}

	/**
	 * The fields are cleared before the base class stops, so after stop any business call
	 * dereferences a null delegate until a new instance callback runs.
	 */
	public void stop() {
		mObject = null;
		mTracing = false;
		super.stop();
	}
}
