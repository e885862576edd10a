/*
 * Exposes a CREDITInterface delegate as a remote server object. Each business method wraps one
 * forwarded call between _RemoteObject_enter and _RemoteObject_exit. The token from enter goes to
 * exit in a finally block, so exit runs whether the delegate returns or throws.
 * _RemoteObject_newInstance or _RemoteObject_getInstance caches the delegate and debug flag into
 * fields after the base class call, and stop() clears them before the base stop runs. Business
 * methods therefore need one of those two instance calls first; while mObject is null, each throws
 * NullPointerException inside the bracket, after enter and before exit.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteCREDITServer extends com.ralnoro.rmi.RMIBaseServer implements 
	com.ralnoro.solutions.itms.slm.proxies._rprxRemoteCREDIT {

	/**
	 * Delegate that every business method forwards to. It is null after construction and after
	 * stop() until an instance call fills it from _RMIBaseServer_getDelegate().
	 */
	private CREDITInterface mObject;
	/**
	 * Copy of _RemoteObject_getDebug(), taken together with mObject and reset to false by stop().
	 */
	private boolean mTracing;

/**
* stop()
* Overrides stop() in base class, so we can reset the recycled variables.
*/
	public void stop() {
		// Both fields are cleared before super.stop(), so a recycled server keeps no delegate from
		// its previous use until the next instance call sets them again.
		mObject = null;
		mTracing = false;
		super.stop();
	}

	public _rprxRemoteCREDITServer() throws java.rmi.RemoteException , Exception {
		// Passes false to the base class single-delegate reuse setting before any instance call
		// can fetch a delegate.
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	public static void main(String args[]) {
		// Hands startup to the base class static main with the service name CREDIT and this proxy
		// package, passing the command-line arguments through unchanged.
		_RMIBaseServer_main("CREDIT", 
			"com.ralnoro.solutions.itms.slm.proxies", 
			args);
	}

	public void _RemoteObject_newInstance()
		throws java.rmi.RemoteException,  Exception {
		// The base call runs first, so the cast on the next line reads the delegate as it stands
		// after the base class has created the instance; a delegate that does not implement
		// CREDITInterface fails here with ClassCastException.
		super._RemoteObject_newInstance();
		mObject = (CREDITInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

/**
* Caches the delegate and the debug flag after the base class
* has obtained the instance.
*/
	public void _RemoteObject_getInstance() 
		throws java.rmi.RemoteException,  Exception {
		super._RemoteObject_getInstance();
		mObject = (CREDITInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Empty body: the server side does no work for the remote constructor, and the RemoteException
	 * it declares is never thrown here.
	 */
	public void _RemoteConstructor() throws java.rmi.RemoteException {
	}

	public String getName() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getName";
	
		try {
			// The token from enter is kept in lws and handed back to exit. If enter itself throws,
			// lws is still null when the finally block passes it to exit.
			lws = _RemoteObject_enter(METHOD_NAME);

			// An unchecked exception from the delegate skips the return below, but the finally
			// block still calls exit first, so enter and exit stay paired.
			obj = mObject.getName();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public com.ralnoro.collection.hlist.HListInterface getParent() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface obj = null;
		Object lws = null;

		final String METHOD_NAME = "getParent";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getParent();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public com.ralnoro.collection.hlist.HListInterface load(double id) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface obj = null;
		Object lws = null;

		final String METHOD_NAME = "load";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			// The id is forwarded unchanged as a double, and the HListInterface reference the
			// delegate returns goes straight back to the caller.
			obj = mObject.load(id);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public void setName(String sName) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object lws = null;

		final String METHOD_NAME = "setName";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			// Void form of the same bracket: nothing is returned, so only the delegate call and
			// the enter/exit pair remain.
			mObject.setName(sName);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
	}

	public com.ralnoro.collection.hlist.HListInterface list() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface obj = null;
		Object lws = null;

		final String METHOD_NAME = "list";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.list();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public double save() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		// Starts at 0 but is returned only after the delegate call completes, so a caller that
		// gets a result always gets the delegate's value, never this 0.
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "save";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.save();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public double delete() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "delete";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.delete();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public com.ralnoro.collection.hlist.HListInterface duplicate() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface obj = null;
		Object lws = null;

		final String METHOD_NAME = "duplicate";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.duplicate();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public double addURL(Object sUrl) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "addURL";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			// The argument is typed Object and reaches the delegate without checks or conversion;
			// the double result comes straight from the delegate.
			value = mObject.addURL(sUrl);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public com.ralnoro.collection.hlist.HListInterface getURLs() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface obj = null;
		Object lws = null;

		final String METHOD_NAME = "getURLs";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getURLs();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public double saveValues(double flags) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "saveValues";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.saveValues(flags);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public void setTerm(String val) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object lws = null;

		final String METHOD_NAME = "setTerm";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			mObject.setTerm(val);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
	}

	public String getTerm() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getTerm";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getTerm();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public String getCurrency() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getCurrency";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getCurrency();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public void setCurrency(String sCurrency) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object lws = null;

		final String METHOD_NAME = "setCurrency";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			mObject.setCurrency(sCurrency);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
	}

	public String getAmount() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getAmount";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getAmount();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public void setAmount(String sAmount) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object lws = null;

		final String METHOD_NAME = "setAmount";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			mObject.setAmount(sAmount);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
	}

	public String getNotes() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getNotes";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getNotes();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public void setNotes(String sNotes) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object lws = null;

		final String METHOD_NAME = "setNotes";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			mObject.setNotes(sNotes);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
	}

	public void submitLogEntry(String sEvent, String sComment) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object lws = null;

		final String METHOD_NAME = "submitLogEntry";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			// Both strings reach the delegate in the order they arrive, null included, since this
			// method does not test them.
			mObject.submitLogEntry(sEvent, sComment);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
	}

	public double removeURL(Object sUrl) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "removeURL";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.removeURL(sUrl);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public double clearURLs() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "clearURLs";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.clearURLs();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public double loadKeepOpen(double id, double keepOpen) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "loadKeepOpen";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			// Both doubles are forwarded in order, id first and keepOpen second. Because they
			// share a type, a swapped order here would still compile.
			value = mObject.loadKeepOpen(id, keepOpen);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public void addParent(Object obj) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object lws = null;

		final String METHOD_NAME = "addParent";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			// The Object argument is passed straight through; removeParent below follows the same
			// path.
			mObject.addParent(obj);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
	}

	public void removeParent(Object obj) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object lws = null;

		final String METHOD_NAME = "removeParent";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			mObject.removeParent(obj);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
	}

	public double getID() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "getID";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.getID();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public double refresh() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "refresh";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.refresh();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public double refreshParents() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "refreshParents";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.refreshParents();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public String getModuser() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getModuser";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getModuser();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public double saveWithAuditLogFlag(double sasuser) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "saveWithAuditLogFlag";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.saveWithAuditLogFlag(sasuser);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public double forceSave() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "forceSave";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.forceSave();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public String getDeleteFlag() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getDeleteFlag";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getDeleteFlag();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public String getCreated() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getCreated";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getCreated();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public String getModified() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getModified";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getModified();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public String getDeleted() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getDeleted";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getDeleted();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public String getSasSupplied() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		String obj = null;
		Object lws = null;

		final String METHOD_NAME = "getSasSupplied";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			obj = mObject.getSasSupplied();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return obj;
	}

	public void setSasSupplied(String val) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object lws = null;

		final String METHOD_NAME = "setSasSupplied";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			mObject.setSasSupplied(val);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
	}

	public double getUpdateCount() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "getUpdateCount";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.getUpdateCount();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public double getMasterId() 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value = 0;
		Object lws = null;

		final String METHOD_NAME = "getMasterId";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			value = mObject.getMasterId();
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
		return value;
	}

	public void setMasterId(double val) 
		throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object lws = null;

		final String METHOD_NAME = "setMasterId";
	
		try {
			lws = _RemoteObject_enter(METHOD_NAME);

			// Like every setter here, it forwards the value and relies on finally to call exit
			// even when the delegate throws.
			mObject.setMasterId(val);
		} 
		finally {
			_RemoteObject_exit(METHOD_NAME, lws);
		}
	}

}
