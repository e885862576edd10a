/*
 * Serves remote calls by forwarding each one to a delegate object that the base server supplies.
 * _RemoteObject_newInstance or _RemoteObject_getInstance must run first: each calls the matching
 * base method, then casts _RMIBaseServer_getDelegate() to PEOPLECATALOGTREEROOTInterface and keeps
 * it in mObject, which every forwarding method dereferences. Each forwarding method brackets its
 * delegate call with _RemoteObject_enter and _RemoteObject_exit under the method's own name,
 * passes the token from enter back to exit, and returns the delegate's value unchanged. stop()
 * drops the delegate and the debug flag before handing over to the base class, so forwarding calls
 * after it would hit a null mObject.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;

import java.rmi.RemoteException;

/**
 * The two private fields at the end of the class are the only state it adds to the base server,
 * and the forwarding methods read mObject and nothing else of this class.
 */
public class _rprxRemotePEOPLECATALOGTREEROOTServer extends RMIBaseServer implements _rprxRemotePEOPLECATALOGTREEROOT {
	/**
	 * Clears this class's references before the base class stops; afterwards a forwarding call
	 * would throw NullPointerException on the null mObject unless _RemoteObject_newInstance or
	 * _RemoteObject_getInstance runs again.
	 */
	public void stop() {
		mObject = null;
		mTracing = false;
		// super.stop() runs last, so the fields are already reset even if the base stop throws.
		super.stop();
	}

	/**
	 * Declares Exception as well as RemoteException, so any code that constructs this server
	 * directly must handle Exception.
	 */
	public _rprxRemotePEOPLECATALOGTREEROOTServer() throws RemoteException, Exception {
		super();
		// Runs right after super(), so the base server's single-delegate reuse setting is false by
		// the time construction returns.
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/**
	 * Entry point when the class is started as a program: it hands the short name
	 * PEOPLECATALOGTREEROOT, this package's name and the command-line arguments to the base
	 * class's shared main routine and does nothing else itself.
	 */
	public static void main(String argv[]) {
		RMIBaseServer._RMIBaseServer_main("PEOPLECATALOGTREEROOT", "com.ralnoro.solutions.itms.slm.proxies", argv);
	}

	/**
	 * The base hook runs before the delegate is fetched, so whatever state it sets is in place
	 * when _RMIBaseServer_getDelegate is read. The cast throws ClassCastException if the delegate
	 * does not implement PEOPLECATALOGTREEROOTInterface, and no forwarding method works until this
	 * hook or _RemoteObject_getInstance has set mObject.
	 */
	public void _RemoteObject_newInstance() throws RemoteException, Exception {
		super._RemoteObject_newInstance();
		// Set up state.
		mObject = (PEOPLECATALOGTREEROOTInterface) _RMIBaseServer_getDelegate();

		// mTracing copies the base class's debug flag at this moment; a later change of that flag
		// is not seen here until one of the two instance hooks runs again.
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Same steps as _RemoteObject_newInstance but after the base getInstance hook; both hooks
	 * leave mObject and mTracing set the same way, because the forwarding methods do not care
	 * which one ran.
	 */
	public void _RemoteObject_getInstance() throws RemoteException, Exception {
		super._RemoteObject_getInstance();
		// Fetched again here rather than kept from an earlier hook, so mObject matches the
		// delegate the base class returns right now.
		mObject = (PEOPLECATALOGTREEROOTInterface) _RMIBaseServer_getDelegate();

		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Empty body: the class adds no work to this hook, and unlike the other hooks it declares only
	 * RemoteException.
	 */
	public void _RemoteConstructor() throws RemoteException {
	}

	// Each method below passes the call through to the delegate between enter and exit.
	public HListInterface getParent() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		// actualReturn starts as null only to hold a value; if the delegate throws, the exception
		// leaves the method after the finally block and this null is never returned.
		HListInterface actualReturn = null;
		// sn holds the token from _RemoteObject_enter; if enter itself throws, sn is still null
		// when the finally block passes it to _RemoteObject_exit.
		Object sn = null;
		try {
			// enter is called inside the try, so exit runs on every path, including one where
			// enter fails.
			sn = _RemoteObject_enter("getParent");
			actualReturn = mObject.getParent();
		} finally {
			// The name given to exit matches the one given to enter; each method below keeps this
			// pairing, so a new method should pass the same string to both.
			_RemoteObject_exit("getParent", sn);
		}
		return actualReturn;
	}

	/**
	 * Example: load(5.0) calls _RemoteObject_enter("load"), takes its token, calls
	 * mObject.load(5.0), then _RemoteObject_exit("load", token) runs before the returned list
	 * reaches the caller.
	 */
	public HListInterface load(double __SAS_generatedParamName0) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		HListInterface actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("load");
			actualReturn = mObject.load(__SAS_generatedParamName0);
		} finally {
			_RemoteObject_exit("load", sn);
		}
		return actualReturn;
	}

	/**
	 * Numeric results start at 0, but as with the list results, only a value the delegate returned
	 * normally ever reaches the caller.
	 */
	public double save() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("save");
			actualReturn = mObject.save();
		} finally {
			_RemoteObject_exit("save", sn);
		}
		return actualReturn;
	}

	public double delete() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("delete");
			actualReturn = mObject.delete();
		} finally {
			_RemoteObject_exit("delete", sn);
		}
		return actualReturn;
	}

	public HListInterface duplicate() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		HListInterface actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("duplicate");
			actualReturn = mObject.duplicate();
		} finally {
			_RemoteObject_exit("duplicate", sn);
		}
		return actualReturn;
	}

	public HListInterface getProviders() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		HListInterface actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getProviders");
			actualReturn = mObject.getProviders();
		} finally {
			_RemoteObject_exit("getProviders", sn);
		}
		return actualReturn;
	}

	/**
	 * The Object argument goes to the delegate as received; this class does no check of its type
	 * or for null.
	 */
	public double addProvider(Object __SAS_generatedParamName1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("addProvider");
			actualReturn = mObject.addProvider(__SAS_generatedParamName1);
		} finally {
			_RemoteObject_exit("addProvider", sn);
		}
		return actualReturn;
	}

	public double removeProvider(Object __SAS_generatedParamName2) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("removeProvider");
			actualReturn = mObject.removeProvider(__SAS_generatedParamName2);
		} finally {
			_RemoteObject_exit("removeProvider", sn);
		}
		return actualReturn;
	}

	public HListInterface loadRoot() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		HListInterface actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("loadRoot");
			actualReturn = mObject.loadRoot();
		} finally {
			_RemoteObject_exit("loadRoot", sn);
		}
		return actualReturn;
	}

	public HListInterface getContacts() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		HListInterface actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getContacts");
			actualReturn = mObject.getContacts();
		} finally {
			_RemoteObject_exit("getContacts", sn);
		}
		return actualReturn;
	}

	public HListInterface getCustomers() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		HListInterface actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getCustomers");
			actualReturn = mObject.getCustomers();
		} finally {
			_RemoteObject_exit("getCustomers", sn);
		}
		return actualReturn;
	}

	public double addContact(Object __SAS_generatedParamName3) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("addContact");
			actualReturn = mObject.addContact(__SAS_generatedParamName3);
		} finally {
			_RemoteObject_exit("addContact", sn);
		}
		return actualReturn;
	}

	public double addCustomer(Object __SAS_generatedParamName4) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("addCustomer");
			actualReturn = mObject.addCustomer(__SAS_generatedParamName4);
		} finally {
			_RemoteObject_exit("addCustomer", sn);
		}
		return actualReturn;
	}

	public double removeCustomer(Object __SAS_generatedParamName5) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("removeCustomer");
			actualReturn = mObject.removeCustomer(__SAS_generatedParamName5);
		} finally {
			_RemoteObject_exit("removeCustomer", sn);
		}
		return actualReturn;
	}

	public double removeContact(Object __SAS_generatedParamName6) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("removeContact");
			actualReturn = mObject.removeContact(__SAS_generatedParamName6);
		} finally {
			_RemoteObject_exit("removeContact", sn);
		}
		return actualReturn;
	}

	public double addCustomerFolder(Object __SAS_generatedParamName7) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("addCustomerFolder");
			actualReturn = mObject.addCustomerFolder(__SAS_generatedParamName7);
		} finally {
			_RemoteObject_exit("addCustomerFolder", sn);
		}
		return actualReturn;
	}

	public double addProviderFolder(Object __SAS_generatedParamName8) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("addProviderFolder");
			actualReturn = mObject.addProviderFolder(__SAS_generatedParamName8);
		} finally {
			_RemoteObject_exit("addProviderFolder", sn);
		}
		return actualReturn;
	}

	public double addContactFolder(Object __SAS_generatedParamName9) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("addContactFolder");
			actualReturn = mObject.addContactFolder(__SAS_generatedParamName9);
		} finally {
			_RemoteObject_exit("addContactFolder", sn);
		}
		return actualReturn;
	}

	public HListInterface getCustomerFolders() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		HListInterface actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getCustomerFolders");
			actualReturn = mObject.getCustomerFolders();
		} finally {
			_RemoteObject_exit("getCustomerFolders", sn);
		}
		return actualReturn;
	}

	public HListInterface getProviderFolders() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		HListInterface actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getProviderFolders");
			actualReturn = mObject.getProviderFolders();
		} finally {
			_RemoteObject_exit("getProviderFolders", sn);
		}
		return actualReturn;
	}

	public HListInterface getContactFolders() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		HListInterface actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getContactFolders");
			actualReturn = mObject.getContactFolders();
		} finally {
			_RemoteObject_exit("getContactFolders", sn);
		}
		return actualReturn;
	}

	public double removeCustomerFolder(Object __SAS_generatedParamName10) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("removeCustomerFolder");
			actualReturn = mObject.removeCustomerFolder(__SAS_generatedParamName10);
		} finally {
			_RemoteObject_exit("removeCustomerFolder", sn);
		}
		return actualReturn;
	}

	public double removeProviderFolder(Object __SAS_generatedParamName11) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("removeProviderFolder");
			actualReturn = mObject.removeProviderFolder(__SAS_generatedParamName11);
		} finally {
			_RemoteObject_exit("removeProviderFolder", sn);
		}
		return actualReturn;
	}

	public double removeContactFolder(Object __SAS_generatedParamName12) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("removeContactFolder");
			actualReturn = mObject.removeContactFolder(__SAS_generatedParamName12);
		} finally {
			_RemoteObject_exit("removeContactFolder", sn);
		}
		return actualReturn;
	}

	/**
	 * Both numbers go to the delegate in the order received, so loadKeepOpen(1.0, 2.0) calls
	 * mObject.loadKeepOpen(1.0, 2.0).
	 */
	public double loadKeepOpen(double __SAS_generatedParamName13, double __SAS_generatedParamName14) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("loadKeepOpen");
			actualReturn = mObject.loadKeepOpen(__SAS_generatedParamName13, __SAS_generatedParamName14);
		} finally {
			_RemoteObject_exit("loadKeepOpen", sn);
		}
		return actualReturn;
	}

	/**
	 * Void methods keep the same enter, call, exit order but have no result variable; a failure
	 * from the delegate still reaches the caller after exit runs.
	 */
	public void addParent(Object __SAS_generatedParamName15) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object sn = null;
		try {
			sn = _RemoteObject_enter("addParent");
			mObject.addParent(__SAS_generatedParamName15);
		} finally {
			_RemoteObject_exit("addParent", sn);
		}

	}

	public void removeParent(Object __SAS_generatedParamName16) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object sn = null;
		try {
			sn = _RemoteObject_enter("removeParent");
			mObject.removeParent(__SAS_generatedParamName16);
		} finally {
			_RemoteObject_exit("removeParent", sn);
		}

	}

	public double getID() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getID");
			actualReturn = mObject.getID();
		} finally {
			_RemoteObject_exit("getID", sn);
		}
		return actualReturn;
	}

	public double refresh() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("refresh");
			actualReturn = mObject.refresh();
		} finally {
			_RemoteObject_exit("refresh", sn);
		}
		return actualReturn;
	}

	public double refreshParents() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("refreshParents");
			actualReturn = mObject.refreshParents();
		} finally {
			_RemoteObject_exit("refreshParents", sn);
		}
		return actualReturn;
	}

	public String getModuser() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getModuser");
			actualReturn = mObject.getModuser();
		} finally {
			_RemoteObject_exit("getModuser", sn);
		}
		return actualReturn;
	}

	/**
	 * The two strings go to the delegate in the order received.
	 */
	public void submitLogEntry(String __SAS_generatedParamName17, String __SAS_generatedParamName18) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object sn = null;
		try {
			sn = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(__SAS_generatedParamName17, __SAS_generatedParamName18);
		} finally {
			_RemoteObject_exit("submitLogEntry", sn);
		}

	}

	public double saveValues(double __SAS_generatedParamName19) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("saveValues");
			actualReturn = mObject.saveValues(__SAS_generatedParamName19);
		} finally {
			_RemoteObject_exit("saveValues", sn);
		}
		return actualReturn;
	}

	public double saveWithAuditLogFlag(double __SAS_generatedParamName20) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("saveWithAuditLogFlag");
			actualReturn = mObject.saveWithAuditLogFlag(__SAS_generatedParamName20);
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", sn);
		}
		return actualReturn;
	}

	public double forceSave() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("forceSave");
			actualReturn = mObject.forceSave();
		} finally {
			_RemoteObject_exit("forceSave", sn);
		}
		return actualReturn;
	}

	public String getDeleteFlag() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getDeleteFlag");
			actualReturn = mObject.getDeleteFlag();
		} finally {
			_RemoteObject_exit("getDeleteFlag", sn);
		}
		return actualReturn;
	}

	public String getCreated() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getCreated");
			actualReturn = mObject.getCreated();
		} finally {
			_RemoteObject_exit("getCreated", sn);
		}
		return actualReturn;
	}

	public String getModified() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getModified");
			actualReturn = mObject.getModified();
		} finally {
			_RemoteObject_exit("getModified", sn);
		}
		return actualReturn;
	}

	public String getDeleted() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getDeleted");
			actualReturn = mObject.getDeleted();
		} finally {
			_RemoteObject_exit("getDeleted", sn);
		}
		return actualReturn;
	}

	public String getSasSupplied() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String actualReturn = null;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getSasSupplied");
			actualReturn = mObject.getSasSupplied();
		} finally {
			_RemoteObject_exit("getSasSupplied", sn);
		}
		return actualReturn;
	}

	public void setSasSupplied(String __SAS_generatedParamName21) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object sn = null;
		try {
			sn = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(__SAS_generatedParamName21);
		} finally {
			_RemoteObject_exit("setSasSupplied", sn);
		}

	}

	public double getUpdateCount() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getUpdateCount");
			actualReturn = mObject.getUpdateCount();
		} finally {
			_RemoteObject_exit("getUpdateCount", sn);
		}
		return actualReturn;
	}

	public double getMasterId() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double actualReturn = 0;
		Object sn = null;
		try {
			sn = _RemoteObject_enter("getMasterId");
			actualReturn = mObject.getMasterId();
		} finally {
			_RemoteObject_exit("getMasterId", sn);
		}
		return actualReturn;
	}

	/**
	 * Like the other setters, this passes the value straight to the delegate and returns nothing
	 * of its own.
	 */
	public void setMasterId(double __SAS_generatedParamName22) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object sn = null;
		try {
			sn = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(__SAS_generatedParamName22);
		} finally {
			_RemoteObject_exit("setMasterId", sn);
		}

	}

	/**
	 * Delegate for every forwarding method; it is set only by the two instance hooks and cleared
	 * by stop().
	 */
	private PEOPLECATALOGTREEROOTInterface mObject;
	/**
	 * Debug flag copied from _RemoteObject_getDebug() by the instance hooks and reset to false by
	 * stop(); no forwarding method reads it.
	 */
	private boolean mTracing;
}
