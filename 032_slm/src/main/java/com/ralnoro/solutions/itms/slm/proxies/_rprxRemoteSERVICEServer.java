package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;

import java.rmi.RemoteException;

/**
 * This class is the server part of a remote object proxy class.
 */
public class _rprxRemoteSERVICEServer extends RMIBaseServer implements
		_rprxRemoteSERVICE {
	/**
	 * Delegate cached by _RemoteObject_newInstance and _RemoteObject_getInstance; every dispatch
	 * method below calls through it, so it must be set before the first remote call arrives.
	 */
	private SERVICEInterface mObject;
	/**
	 * Debug setting captured at the same moments as mObject, so it reflects the value current at
	 * instance setup, not at call time.
	 */
	private boolean mTracing;

	/**
	 * This method is called to stop an instance.
	 */
	public void stop() {
		// null our cached references
		mObject = null;
		// Clearing the delegate before super.stop() means any call still dispatched after this
		// point fails with a NullPointerException inside its try block, and its finally still
		// calls _RemoteObject_exit.
		mTracing = false;
		// The superclass stop runs last, after this class has dropped its own references.
		super.stop();
	}

	/**
	 * This constructor creates the server without reusing a single delegate.
	 */
	public _rprxRemoteSERVICEServer() throws RemoteException, Exception {
		// set the "_RMIBaseServer_reuseSingleDelegate" property
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/**
	 * This is the main method that launches the server.
	 */
	public static void main(java.lang.String[] args) {
		// The service name and package passed here must stay in step with this class's name and
		// package, since both are handed to the base launcher as plain strings.
		RMIBaseServer._RMIBaseServer_main("SERVICE",
				"com.ralnoro.solutions.itms.slm.proxies", args);
	}

	/**
	 * This method is executed once to initialize the server on a per-instance
	 * basis.
	 */
	public void _RemoteObject_newInstance() throws RemoteException, Exception {
		// call the super
		super._RemoteObject_newInstance();

		// cache a helper variable
		mObject = (SERVICEInterface) _RMIBaseServer_getDelegate();
		// The cast throws ClassCastException if the base server's delegate does not implement
		// SERVICEInterface, and setup then fails before mObject is assigned.
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * This method is executed once to initialize the server on a per-instance
	 * basis.
	 */
	public void _RemoteObject_getInstance() throws RemoteException, Exception {
		// call the super
		super._RemoteObject_getInstance();

		// cache a helper variable
		mObject = (SERVICEInterface) _RMIBaseServer_getDelegate();
		// Same caching as in _RemoteObject_newInstance; both paths must set mObject, or dispatch
		// methods reached through this path would hit a null delegate.
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * This method is the remote constructor hook; it does nothing here.
	 */
	public void _RemoteConstructor() throws java.rmi.RemoteException {
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getName() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		// The result is held in a local so that _RemoteObject_exit in the finally block runs
		// before the value is returned to the caller.
		java.lang.String value;
		// Starts as null so the finally block has a defined value to pass if _RemoteObject_enter
		// itself throws.
		Object _o = null;
		// Every dispatch method follows the same pattern: enter, delegate call, then exit in
		// finally. A new method should copy it exactly so that each enter is paired with one exit.
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getName");
			// process the request
			value = mObject.getName();
		} finally {
			// Runs on normal return and on any exception from the delegate, with the token
			// returned by _RemoteObject_enter, or null if enter did not complete. The method name
			// string must match the one passed to enter.
			super._RemoteObject_exit("getName", _o);
		}
		// Reached only if the delegate call returned normally. An exception from the delegate
		// propagates to the remote caller after exit has run.
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		// Returns the delegate's list object as is. Whether it is copied on its way to the client
		// depends on the remoting layer, not on this method.
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getParent");
			// process the request
			value = mObject.getParent();
		} finally {
			super._RemoteObject_exit("getParent", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		// The argument is passed through unchanged; no range or null checks are made here, so
		// validation is left to the delegate.
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("load");
			// process the request
			value = mObject.load(p1);
		} finally {
			super._RemoteObject_exit("load", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setName(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		// Void methods keep the same enter/exit pairing, with no result local to hold.
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setName");
			// process the request
			mObject.setName(p1);
		} finally {
			super._RemoteObject_exit("setName", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface list()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("list");
			// process the request
			value = mObject.list();
		} finally {
			super._RemoteObject_exit("list", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double save() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		// Numeric status and identifier results are doubles throughout this interface and are
		// passed back without any conversion.
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("save");
			// process the request
			value = mObject.save();
		} finally {
			super._RemoteObject_exit("save", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double delete() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("delete");
			// process the request
			value = mObject.delete();
		} finally {
			super._RemoteObject_exit("delete", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("duplicate");
			// process the request
			value = mObject.duplicate();
		} finally {
			super._RemoteObject_exit("duplicate", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double addURL(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		// Arguments typed as Object are forwarded without inspection, so their expected runtime
		// type is defined by the delegate alone.
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("addURL");
			// process the request
			value = mObject.addURL(p1);
		} finally {
			super._RemoteObject_exit("addURL", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getURLs()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getURLs");
			// process the request
			value = mObject.getURLs();
		} finally {
			super._RemoteObject_exit("getURLs", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getVersion()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getVersion");
			// process the request
			value = mObject.getVersion();
		} finally {
			super._RemoteObject_exit("getVersion", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setVersion(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setVersion");
			// process the request
			mObject.setVersion(p1);
		} finally {
			super._RemoteObject_exit("setVersion", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setDayOfWeek(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setDayOfWeek");
			// process the request
			mObject.setDayOfWeek(p1);
		} finally {
			super._RemoteObject_exit("setDayOfWeek", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getDayOfWeek()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getDayOfWeek");
			// process the request
			value = mObject.getDayOfWeek();
		} finally {
			super._RemoteObject_exit("getDayOfWeek", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double validate(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("validate");
			// process the request
			value = mObject.validate(p1);
		} finally {
			super._RemoteObject_exit("validate", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getROLLUP_THIS_NODE()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getROLLUP_THIS_NODE");
			// process the request
			value = mObject.getROLLUP_THIS_NODE();
		} finally {
			super._RemoteObject_exit("getROLLUP_THIS_NODE", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setROLLUP_THIS_NODE(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setROLLUP_THIS_NODE");
			// process the request
			mObject.setROLLUP_THIS_NODE(p1);
		} finally {
			super._RemoteObject_exit("setROLLUP_THIS_NODE", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getCHANGED_START_OF_WEEK()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCHANGED_START_OF_WEEK");
			// process the request
			value = mObject.getCHANGED_START_OF_WEEK();
		} finally {
			super._RemoteObject_exit("getCHANGED_START_OF_WEEK", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setCHANGED_START_OF_WEEK(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCHANGED_START_OF_WEEK");
			// process the request
			mObject.setCHANGED_START_OF_WEEK(p1);
		} finally {
			super._RemoteObject_exit("setCHANGED_START_OF_WEEK", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getCHANGED_TABLE_LABEL()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCHANGED_TABLE_LABEL");
			// process the request
			value = mObject.getCHANGED_TABLE_LABEL();
		} finally {
			super._RemoteObject_exit("getCHANGED_TABLE_LABEL", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setCHANGED_TABLE_LABEL(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCHANGED_TABLE_LABEL");
			// process the request
			mObject.setCHANGED_TABLE_LABEL(p1);
		} finally {
			super._RemoteObject_exit("setCHANGED_TABLE_LABEL", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getCHANGED_SCORE_CALCULATION()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
			// process the request
			value = mObject.getCHANGED_SCORE_CALCULATION();
		} finally {
			super._RemoteObject_exit("getCHANGED_SCORE_CALCULATION", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setCHANGED_SCORE_CALCULATION(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
			// process the request
			mObject.setCHANGED_SCORE_CALCULATION(p1);
		} finally {
			super._RemoteObject_exit("setCHANGED_SCORE_CALCULATION", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getCHANGED_TARGET_CALCULATION()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
			// process the request
			value = mObject.getCHANGED_TARGET_CALCULATION();
		} finally {
			super._RemoteObject_exit("getCHANGED_TARGET_CALCULATION", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setCHANGED_TARGET_CALCULATION(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
			// process the request
			mObject.setCHANGED_TARGET_CALCULATION(p1);
		} finally {
			super._RemoteObject_exit("setCHANGED_TARGET_CALCULATION", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getCHANGED_COMPOSITE_CALCULATION()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
			// process the request
			value = mObject.getCHANGED_COMPOSITE_CALCULATION();
		} finally {
			super._RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setCHANGED_COMPOSITE_CALCULATION(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
			// process the request
			mObject.setCHANGED_COMPOSITE_CALCULATION(p1);
		} finally {
			super._RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getCHANGED_OUTAGES_POST_FACTO()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
			// process the request
			value = mObject.getCHANGED_OUTAGES_POST_FACTO();
		} finally {
			super._RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setCHANGED_OUTAGES_POST_FACTO(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
			// process the request
			mObject.setCHANGED_OUTAGES_POST_FACTO(p1);
		} finally {
			super._RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getCHANGED_CUSTOM_CODE()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCHANGED_CUSTOM_CODE");
			// process the request
			value = mObject.getCHANGED_CUSTOM_CODE();
		} finally {
			super._RemoteObject_exit("getCHANGED_CUSTOM_CODE", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setCHANGED_CUSTOM_CODE(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCHANGED_CUSTOM_CODE");
			// process the request
			mObject.setCHANGED_CUSTOM_CODE(p1);
		} finally {
			super._RemoteObject_exit("setCHANGED_CUSTOM_CODE", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getCHANGED_CALCULATION_METHOD()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
			// process the request
			value = mObject.getCHANGED_CALCULATION_METHOD();
		} finally {
			super._RemoteObject_exit("getCHANGED_CALCULATION_METHOD", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setCHANGED_CALCULATION_METHOD(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
			// process the request
			mObject.setCHANGED_CALCULATION_METHOD(p1);
		} finally {
			super._RemoteObject_exit("setCHANGED_CALCULATION_METHOD", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getCHANGED_NODE_NAME()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCHANGED_NODE_NAME");
			// process the request
			value = mObject.getCHANGED_NODE_NAME();
		} finally {
			super._RemoteObject_exit("getCHANGED_NODE_NAME", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setCHANGED_NODE_NAME(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCHANGED_NODE_NAME");
			// process the request
			mObject.setCHANGED_NODE_NAME(p1);
		} finally {
			super._RemoteObject_exit("setCHANGED_NODE_NAME", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double saveValues(double p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("saveValues");
			// process the request
			value = mObject.saveValues(p1);
		} finally {
			super._RemoteObject_exit("saveValues", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void putInContract() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("putInContract");
			// process the request
			mObject.putInContract();
		} finally {
			super._RemoteObject_exit("putInContract", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getIsInCatalog()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getIsInCatalog");
			// process the request
			value = mObject.getIsInCatalog();
		} finally {
			super._RemoteObject_exit("getIsInCatalog", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getShowContact()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getShowContact");
			// process the request
			value = mObject.getShowContact();
		} finally {
			super._RemoteObject_exit("getShowContact", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setShowContact(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setShowContact");
			// process the request
			mObject.setShowContact(p1);
		} finally {
			super._RemoteObject_exit("setShowContact", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getContact()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getContact");
			// process the request
			value = mObject.getContact();
		} finally {
			super._RemoteObject_exit("getContact", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double setContact(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setContact");
			// process the request
			value = mObject.setContact(p1);
		} finally {
			super._RemoteObject_exit("setContact", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double removeContact()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("removeContact");
			// process the request
			value = mObject.removeContact();
		} finally {
			super._RemoteObject_exit("removeContact", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getComponents()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getComponents");
			// process the request
			value = mObject.getComponents();
		} finally {
			super._RemoteObject_exit("getComponents", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double addComponent(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("addComponent");
			// process the request
			value = mObject.addComponent(p1);
		} finally {
			super._RemoteObject_exit("addComponent", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getServices()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getServices");
			// process the request
			value = mObject.getServices();
		} finally {
			super._RemoteObject_exit("getServices", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getChildren()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getChildren");
			// process the request
			value = mObject.getChildren();
		} finally {
			super._RemoteObject_exit("getChildren", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double addService(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("addService");
			// process the request
			value = mObject.addService(p1);
		} finally {
			super._RemoteObject_exit("addService", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double removeService(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("removeService");
			// process the request
			value = mObject.removeService(p1);
		} finally {
			super._RemoteObject_exit("removeService", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double removeComponent(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("removeComponent");
			// process the request
			value = mObject.removeComponent(p1);
		} finally {
			super._RemoteObject_exit("removeComponent", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(
			double p1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("duplicateCatalogObject");
			// process the request
			value = mObject.duplicateCatalogObject(p1);
		} finally {
			super._RemoteObject_exit("duplicateCatalogObject", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("duplicateToContractDomain");
			// process the request
			value = mObject.duplicateToContractDomain();
		} finally {
			super._RemoteObject_exit("duplicateToContractDomain", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double createPDBTable()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("createPDBTable");
			// process the request
			value = mObject.createPDBTable();
		} finally {
			super._RemoteObject_exit("createPDBTable", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void registerSynchAction(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("registerSynchAction");
			// process the request
			mObject.registerSynchAction(p1);
		} finally {
			super._RemoteObject_exit("registerSynchAction", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void registerSynchActionPerObjective(java.lang.String p1,
			java.lang.String p2) throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		// Both arguments are forwarded in the order received; swapping p1 and p2 here would
		// silently change the meaning of the call.
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("registerSynchActionPerObjective");
			// process the request
			mObject.registerSynchActionPerObjective(p1, p2);
		} finally {
			super._RemoteObject_exit("registerSynchActionPerObjective", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getNodeType()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getNodeType");
			// process the request
			value = mObject.getNodeType();
		} finally {
			super._RemoteObject_exit("getNodeType", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getOutageCode()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getOutageCode");
			// process the request
			value = mObject.getOutageCode();
		} finally {
			super._RemoteObject_exit("getOutageCode", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getTableName()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getTableName");
			// process the request
			value = mObject.getTableName();
		} finally {
			super._RemoteObject_exit("getTableName", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setTableName(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setTableName");
			// process the request
			mObject.setTableName(p1);
		} finally {
			super._RemoteObject_exit("setTableName", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getEarliestDataDatetime()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getEarliestDataDatetime");
			// process the request
			value = mObject.getEarliestDataDatetime();
		} finally {
			super._RemoteObject_exit("getEarliestDataDatetime", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setEarliestDataDatetime(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setEarliestDataDatetime");
			// process the request
			mObject.setEarliestDataDatetime(p1);
		} finally {
			super._RemoteObject_exit("setEarliestDataDatetime", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getLatestDataDatetime()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getLatestDataDatetime");
			// process the request
			value = mObject.getLatestDataDatetime();
		} finally {
			super._RemoteObject_exit("getLatestDataDatetime", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setLatestDataDatetime(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setLatestDataDatetime");
			// process the request
			mObject.setLatestDataDatetime(p1);
		} finally {
			super._RemoteObject_exit("setLatestDataDatetime", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getEffectiveDate()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getEffectiveDate");
			// process the request
			value = mObject.getEffectiveDate();
		} finally {
			super._RemoteObject_exit("getEffectiveDate", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setEffectiveDate(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setEffectiveDate");
			// process the request
			mObject.setEffectiveDate(p1);
		} finally {
			super._RemoteObject_exit("setEffectiveDate", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getExpirationDate()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getExpirationDate");
			// process the request
			value = mObject.getExpirationDate();
		} finally {
			super._RemoteObject_exit("getExpirationDate", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setExpirationDate(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setExpirationDate");
			// process the request
			mObject.setExpirationDate(p1);
		} finally {
			super._RemoteObject_exit("setExpirationDate", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getExternalFlag()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getExternalFlag");
			// process the request
			value = mObject.getExternalFlag();
		} finally {
			super._RemoteObject_exit("getExternalFlag", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setExternalFlag(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setExternalFlag");
			// process the request
			mObject.setExternalFlag(p1);
		} finally {
			super._RemoteObject_exit("setExternalFlag", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double getAvailSLOId()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getAvailSLOId");
			// process the request
			value = mObject.getAvailSLOId();
		} finally {
			super._RemoteObject_exit("getAvailSLOId", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setAvailSLOId(double p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setAvailSLOId");
			// process the request
			mObject.setAvailSLOId(p1);
		} finally {
			super._RemoteObject_exit("setAvailSLOId", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double getCompSLOId()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCompSLOId");
			// process the request
			value = mObject.getCompSLOId();
		} finally {
			super._RemoteObject_exit("getCompSLOId", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setCompSLOId(double p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCompSLOId");
			// process the request
			mObject.setCompSLOId(p1);
		} finally {
			super._RemoteObject_exit("setCompSLOId", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double getRespSLOId()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getRespSLOId");
			// process the request
			value = mObject.getRespSLOId();
		} finally {
			super._RemoteObject_exit("getRespSLOId", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setRespSLOId(double p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setRespSLOId");
			// process the request
			mObject.setRespSLOId(p1);
		} finally {
			super._RemoteObject_exit("setRespSLOId", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double getThruSLOId()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getThruSLOId");
			// process the request
			value = mObject.getThruSLOId();
		} finally {
			super._RemoteObject_exit("getThruSLOId", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setThruSLOId(double p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setThruSLOId");
			// process the request
			mObject.setThruSLOId(p1);
		} finally {
			super._RemoteObject_exit("setThruSLOId", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getBeginTime()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getBeginTime");
			// process the request
			value = mObject.getBeginTime();
		} finally {
			super._RemoteObject_exit("getBeginTime", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setBeginTime(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setBeginTime");
			// process the request
			mObject.setBeginTime(p1);
		} finally {
			super._RemoteObject_exit("setBeginTime", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getEndTime()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getEndTime");
			// process the request
			value = mObject.getEndTime();
		} finally {
			super._RemoteObject_exit("getEndTime", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setEndTime(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setEndTime");
			// process the request
			mObject.setEndTime(p1);
		} finally {
			super._RemoteObject_exit("setEndTime", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getBeginDate()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getBeginDate");
			// process the request
			value = mObject.getBeginDate();
		} finally {
			super._RemoteObject_exit("getBeginDate", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setBeginDate(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setBeginDate");
			// process the request
			mObject.setBeginDate(p1);
		} finally {
			super._RemoteObject_exit("setBeginDate", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getEndDate()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getEndDate");
			// process the request
			value = mObject.getEndDate();
		} finally {
			super._RemoteObject_exit("getEndDate", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setEndDate(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setEndDate");
			// process the request
			mObject.setEndDate(p1);
		} finally {
			super._RemoteObject_exit("setEndDate", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setRecurrencePattern(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setRecurrencePattern");
			// process the request
			mObject.setRecurrencePattern(p1);
		} finally {
			super._RemoteObject_exit("setRecurrencePattern", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getRecurrencePattern()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getRecurrencePattern");
			// process the request
			value = mObject.getRecurrencePattern();
		} finally {
			super._RemoteObject_exit("getRecurrencePattern", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setDayOfMonth(double p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setDayOfMonth");
			// process the request
			mObject.setDayOfMonth(p1);
		} finally {
			super._RemoteObject_exit("setDayOfMonth", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double getDayOfMonth()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getDayOfMonth");
			// process the request
			value = mObject.getDayOfMonth();
		} finally {
			super._RemoteObject_exit("getDayOfMonth", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setWeekInMonth(double p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setWeekInMonth");
			// process the request
			mObject.setWeekInMonth(p1);
		} finally {
			super._RemoteObject_exit("setWeekInMonth", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double getWeekInMonth()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getWeekInMonth");
			// process the request
			value = mObject.getWeekInMonth();
		} finally {
			super._RemoteObject_exit("getWeekInMonth", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setLastDayOfMonth(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setLastDayOfMonth");
			// process the request
			mObject.setLastDayOfMonth(p1);
		} finally {
			super._RemoteObject_exit("setLastDayOfMonth", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getLastDayOfMonth()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getLastDayOfMonth");
			// process the request
			value = mObject.getLastDayOfMonth();
		} finally {
			super._RemoteObject_exit("getLastDayOfMonth", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getSunday()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getSunday");
			// process the request
			value = mObject.getSunday();
		} finally {
			super._RemoteObject_exit("getSunday", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setSunday(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setSunday");
			// process the request
			mObject.setSunday(p1);
		} finally {
			super._RemoteObject_exit("setSunday", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getMonday()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getMonday");
			// process the request
			value = mObject.getMonday();
		} finally {
			super._RemoteObject_exit("getMonday", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setMonday(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setMonday");
			// process the request
			mObject.setMonday(p1);
		} finally {
			super._RemoteObject_exit("setMonday", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getTuesday()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getTuesday");
			// process the request
			value = mObject.getTuesday();
		} finally {
			super._RemoteObject_exit("getTuesday", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setTuesday(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setTuesday");
			// process the request
			mObject.setTuesday(p1);
		} finally {
			super._RemoteObject_exit("setTuesday", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getWednesday()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getWednesday");
			// process the request
			value = mObject.getWednesday();
		} finally {
			super._RemoteObject_exit("getWednesday", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setWednesday(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setWednesday");
			// process the request
			mObject.setWednesday(p1);
		} finally {
			super._RemoteObject_exit("setWednesday", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getThursday()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getThursday");
			// process the request
			value = mObject.getThursday();
		} finally {
			super._RemoteObject_exit("getThursday", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setThursday(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setThursday");
			// process the request
			mObject.setThursday(p1);
		} finally {
			super._RemoteObject_exit("setThursday", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getFriday()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getFriday");
			// process the request
			value = mObject.getFriday();
		} finally {
			super._RemoteObject_exit("getFriday", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setFriday(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setFriday");
			// process the request
			mObject.setFriday(p1);
		} finally {
			super._RemoteObject_exit("setFriday", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getSaturday()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getSaturday");
			// process the request
			value = mObject.getSaturday();
		} finally {
			super._RemoteObject_exit("getSaturday", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setSaturday(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setSaturday");
			// process the request
			mObject.setSaturday(p1);
		} finally {
			super._RemoteObject_exit("setSaturday", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getAvailabilityObjective()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getAvailabilityObjective");
			// process the request
			value = mObject.getAvailabilityObjective();
		} finally {
			super._RemoteObject_exit("getAvailabilityObjective", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double setAvailabilityObjective(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setAvailabilityObjective");
			// process the request
			value = mObject.setAvailabilityObjective(p1);
		} finally {
			super._RemoteObject_exit("setAvailabilityObjective", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getThroughputObjective()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getThroughputObjective");
			// process the request
			value = mObject.getThroughputObjective();
		} finally {
			super._RemoteObject_exit("getThroughputObjective", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double setThroughputObjective(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setThroughputObjective");
			// process the request
			value = mObject.setThroughputObjective(p1);
		} finally {
			super._RemoteObject_exit("setThroughputObjective", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getCompositeObjective()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCompositeObjective");
			// process the request
			value = mObject.getCompositeObjective();
		} finally {
			super._RemoteObject_exit("getCompositeObjective", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double setCompositeObjective(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setCompositeObjective");
			// process the request
			value = mObject.setCompositeObjective(p1);
		} finally {
			super._RemoteObject_exit("setCompositeObjective", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getResponseTimeObjective()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getResponseTimeObjective");
			// process the request
			value = mObject.getResponseTimeObjective();
		} finally {
			super._RemoteObject_exit("getResponseTimeObjective", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double setResponseTimeObjective(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setResponseTimeObjective");
			// process the request
			value = mObject.setResponseTimeObjective(p1);
		} finally {
			super._RemoteObject_exit("setResponseTimeObjective", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getOutages()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		com.ralnoro.collection.hlist.HListInterface value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getOutages");
			// process the request
			value = mObject.getOutages();
		} finally {
			super._RemoteObject_exit("getOutages", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double addOutage(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("addOutage");
			// process the request
			value = mObject.addOutage(p1);
		} finally {
			super._RemoteObject_exit("addOutage", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double removeOutage(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("removeOutage");
			// process the request
			value = mObject.removeOutage(p1);
		} finally {
			super._RemoteObject_exit("removeOutage", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double clearOutages()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("clearOutages");
			// process the request
			value = mObject.clearOutages();
		} finally {
			super._RemoteObject_exit("clearOutages", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double generatePDBFormulas()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("generatePDBFormulas");
			// process the request
			value = mObject.generatePDBFormulas();
		} finally {
			super._RemoteObject_exit("generatePDBFormulas", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void purgeDataStats(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("purgeDataStats");
			// process the request
			mObject.purgeDataStats(p1);
		} finally {
			super._RemoteObject_exit("purgeDataStats", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double purgePDBTable(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("purgePDBTable");
			// process the request
			value = mObject.purgePDBTable(p1);
		} finally {
			super._RemoteObject_exit("purgePDBTable", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double prepareNodeForRefresh(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("prepareNodeForRefresh");
			// process the request
			value = mObject.prepareNodeForRefresh(p1);
		} finally {
			super._RemoteObject_exit("prepareNodeForRefresh", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double updatePDBTableLabel()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("updatePDBTableLabel");
			// process the request
			value = mObject.updatePDBTableLabel();
		} finally {
			super._RemoteObject_exit("updatePDBTableLabel", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void generateOutageCode(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("generateOutageCode");
			// process the request
			mObject.generateOutageCode(p1);
		} finally {
			super._RemoteObject_exit("generateOutageCode", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void includeRollupCommonPart3()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("includeRollupCommonPart3");
			// process the request
			mObject.includeRollupCommonPart3();
		} finally {
			super._RemoteObject_exit("includeRollupCommonPart3", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double Rollup(java.lang.Object p1, java.lang.String p2)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		// The intercept name "Rollup" keeps the capital letter of the method name. Enter and exit
		// must use this exact spelling.
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("Rollup");
			// process the request
			value = mObject.Rollup(p1, p2);
		} finally {
			super._RemoteObject_exit("Rollup", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getSynchAction()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getSynchAction");
			// process the request
			value = mObject.getSynchAction();
		} finally {
			super._RemoteObject_exit("getSynchAction", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void clearSynchAction()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("clearSynchAction");
			// process the request
			mObject.clearSynchAction();
		} finally {
			super._RemoteObject_exit("clearSynchAction", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double synch(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("synch");
			// process the request
			value = mObject.synch(p1);
		} finally {
			super._RemoteObject_exit("synch", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getNotes()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getNotes");
			// process the request
			value = mObject.getNotes();
		} finally {
			super._RemoteObject_exit("getNotes", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setNotes(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setNotes");
			// process the request
			mObject.setNotes(p1);
		} finally {
			super._RemoteObject_exit("setNotes", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void submitLogEntry(java.lang.String p1, java.lang.String p2)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("submitLogEntry");
			// process the request
			mObject.submitLogEntry(p1, p2);
		} finally {
			super._RemoteObject_exit("submitLogEntry", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double removeURL(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("removeURL");
			// process the request
			value = mObject.removeURL(p1);
		} finally {
			super._RemoteObject_exit("removeURL", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double clearURLs() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("clearURLs");
			// process the request
			value = mObject.clearURLs();
		} finally {
			super._RemoteObject_exit("clearURLs", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double loadKeepOpen(double p1, double p2)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		// Both double arguments are forwarded in their original order, p1 first and then p2.
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("loadKeepOpen");
			// process the request
			value = mObject.loadKeepOpen(p1, p2);
		} finally {
			super._RemoteObject_exit("loadKeepOpen", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void addParent(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("addParent");
			// process the request
			mObject.addParent(p1);
		} finally {
			super._RemoteObject_exit("addParent", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void removeParent(java.lang.Object p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("removeParent");
			// process the request
			mObject.removeParent(p1);
		} finally {
			super._RemoteObject_exit("removeParent", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double getID() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getID");
			// process the request
			value = mObject.getID();
		} finally {
			super._RemoteObject_exit("getID", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double refresh() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("refresh");
			// process the request
			value = mObject.refresh();
		} finally {
			super._RemoteObject_exit("refresh", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double refreshParents()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("refreshParents");
			// process the request
			value = mObject.refreshParents();
		} finally {
			super._RemoteObject_exit("refreshParents", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getModuser()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getModuser");
			// process the request
			value = mObject.getModuser();
		} finally {
			super._RemoteObject_exit("getModuser", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double saveWithAuditLogFlag(double p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("saveWithAuditLogFlag");
			// process the request
			value = mObject.saveWithAuditLogFlag(p1);
		} finally {
			super._RemoteObject_exit("saveWithAuditLogFlag", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double forceSave() throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("forceSave");
			// process the request
			value = mObject.forceSave();
		} finally {
			super._RemoteObject_exit("forceSave", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getDeleteFlag()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getDeleteFlag");
			// process the request
			value = mObject.getDeleteFlag();
		} finally {
			super._RemoteObject_exit("getDeleteFlag", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getCreated()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getCreated");
			// process the request
			value = mObject.getCreated();
		} finally {
			super._RemoteObject_exit("getCreated", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getModified()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getModified");
			// process the request
			value = mObject.getModified();
		} finally {
			super._RemoteObject_exit("getModified", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getDeleted()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getDeleted");
			// process the request
			value = mObject.getDeleted();
		} finally {
			super._RemoteObject_exit("getDeleted", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public java.lang.String getSasSupplied()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		java.lang.String value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getSasSupplied");
			// process the request
			value = mObject.getSasSupplied();
		} finally {
			super._RemoteObject_exit("getSasSupplied", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setSasSupplied(java.lang.String p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setSasSupplied");
			// process the request
			mObject.setSasSupplied(p1);
		} finally {
			super._RemoteObject_exit("setSasSupplied", _o);
		}
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double getUpdateCount()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getUpdateCount");
			// process the request
			value = mObject.getUpdateCount();
		} finally {
			super._RemoteObject_exit("getUpdateCount", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public double getMasterId()
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		double value;
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("getMasterId");
			// process the request
			value = mObject.getMasterId();
		} finally {
			super._RemoteObject_exit("getMasterId", _o);
		}
		return value;
	}

	/**
	 * This method is the server-side dispatch of a remote method invocation.
	 */
	public void setMasterId(double p1)
			throws com.ralnoro.rmi.ServerBusyTimeoutException {
		// Only ServerBusyTimeoutException is declared, so any failure from the delegate reaches
		// the caller as an unchecked exception. The finally block still runs before it does.
		Object _o = null;
		try {
			// process the intercept method
			_o = super._RemoteObject_enter("setMasterId");
			// process the request
			mObject.setMasterId(p1);
		} finally {
			super._RemoteObject_exit("setMasterId", _o);
		}
	}

}
