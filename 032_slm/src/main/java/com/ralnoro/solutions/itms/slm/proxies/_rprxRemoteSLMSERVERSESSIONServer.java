package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
 * Server side proxy for SLMSERVERSESSION. Implements the
 * _rprxRemoteSLMSERVERSESSION interface and forwards each call to the
 * server side delegate, SLMSERVERSESSIONInterface.
 */
public class _rprxRemoteSLMSERVERSESSIONServer extends RMIBaseServer implements
		_rprxRemoteSLMSERVERSESSION {
	/**
	 * The server side delegate.
	 */
	private SLMSERVERSESSIONInterface mObject;
	/**
	 * Whether debug tracing is enabled.
	 */
	private boolean mTracing;

	/**
	 * Releases the delegate and stops the server object.
	 */
	public void stop() {
		mObject = null;
		// Reset together with the delegate so that a stopped object keeps no debug setting from
		// its last instance.
		mTracing = false;
		super.stop();
	}

	/**
	 * Creates the server object; the delegate is not reused.
	 */
	public _rprxRemoteSLMSERVERSESSIONServer() throws RemoteException,
			Exception {
		super();
		// Each client gets its own delegate rather than sharing one, which matches the client's
		// setting.
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/**
	 * Starts a standalone server under the name SLMSERVERSESSION in this package; that name must
	 * match the one the client registers.
	 */
	public static void main(String[] args) {
		_RMIBaseServer_main("SLMSERVERSESSION",
				"com.ralnoro.solutions.itms.slm.proxies",
				args);
	}

	/**
	 * Creates a new instance of the server side object and picks up its
	 * delegate and debug setting.
	 */
	public void _RemoteObject_newInstance() throws RemoteException, Exception {
		// Base class creates the delegate first; only after that can it be fetched and cast.
		super._RemoteObject_newInstance();
		// The cast fails with a ClassCastException if the configured delegate does not implement
		// SLMSERVERSESSIONInterface.
		mObject = (SLMSERVERSESSIONInterface) _RMIBaseServer_getDelegate();
		// Debug flag is read again on every new or fetched instance, so it follows the current
		// remote object setting.
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Gets an instance of the server side object and picks up its delegate
	 * and debug setting.
	 */
	public void _RemoteObject_getInstance() throws RemoteException, Exception {
		super._RemoteObject_getInstance();
		// Same as in _RemoteObject_newInstance; mObject stays null until one of these two methods
		// has run.
		mObject = (SLMSERVERSESSIONInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Does nothing on the server side.
	 */
	public void _RemoteConstructor() throws RemoteException {
	}

	/**
	 * Forwards to the delegate. Unlike the client, no IOException is caught here; other exceptions
	 * from the delegate pass through after exit has run.
	 */
	public String getPrefix() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			// Enter may throw ServerBusyTimeoutException; state then stays null and is still
			// passed to exit by the finally block.
			state = _RemoteObject_enter("getPrefix");
			// Throws a NullPointerException if no instance was obtained or after stop.
			retval = mObject.getPrefix();
		} finally {
			// Always paired with enter, even when the delegate throws, so the base class can
			// release what enter took.
			_RemoteObject_exit("getPrefix", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void setShareService(String share_service)
			throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("setShareService");
			mObject.setShareService(share_service);
		} finally {
			_RemoteObject_exit("setShareService", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public String getShareService() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getShareService");
			retval = mObject.getShareService();
		} finally {
			_RemoteObject_exit("getShareService", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void setEnvironmentPath(String environment_path)
			throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("setEnvironmentPath");
			mObject.setEnvironmentPath(environment_path);
		} finally {
			_RemoteObject_exit("setEnvironmentPath", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public String getEnvironmentPath() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getEnvironmentPath");
			retval = mObject.getEnvironmentPath();
		} finally {
			_RemoteObject_exit("getEnvironmentPath", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void setMacroLocation(String macro_location)
			throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("setMacroLocation");
			mObject.setMacroLocation(macro_location);
		} finally {
			_RemoteObject_exit("setMacroLocation", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public String getMacroLocation() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getMacroLocation");
			retval = mObject.getMacroLocation();
		} finally {
			_RemoteObject_exit("getMacroLocation", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void setAggregationTimePeriod(double time_period)
			throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("setAggregationTimePeriod");
			mObject.setAggregationTimePeriod(time_period);
		} finally {
			_RemoteObject_exit("setAggregationTimePeriod", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public Object getObjectCache() throws ServerBusyTimeoutException {
		Object retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getObjectCache");
			retval = mObject.getObjectCache();
		} finally {
			_RemoteObject_exit("getObjectCache", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void clearObjectCache() throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("clearObjectCache");
			mObject.clearObjectCache();
		} finally {
			_RemoteObject_exit("clearObjectCache", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void registerDataSourceConnections(HListInterface connections)
			throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("registerDataSourceConnections");
			mObject.registerDataSourceConnections(connections);
		} finally {
			_RemoteObject_exit("registerDataSourceConnections", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public double getAggregationTimePeriod() throws ServerBusyTimeoutException {
		double retval = 0.0;
		Object state = null;

		try {
			state = _RemoteObject_enter("getAggregationTimePeriod");
			retval = mObject.getAggregationTimePeriod();
		} finally {
			_RemoteObject_exit("getAggregationTimePeriod", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void setStatus(String status) throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("setStatus");
			mObject.setStatus(status);
		} finally {
			_RemoteObject_exit("setStatus", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public String getStatus() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getStatus");
			retval = mObject.getStatus();
		} finally {
			_RemoteObject_exit("getStatus", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public String getOperatingSystem() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getOperatingSystem");
			retval = mObject.getOperatingSystem();
		} finally {
			_RemoteObject_exit("getOperatingSystem", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public String getReadAccessString() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getReadAccessString");
			retval = mObject.getReadAccessString();
		} finally {
			_RemoteObject_exit("getReadAccessString", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public String getWriteAccessString() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getWriteAccessString");
			retval = mObject.getWriteAccessString();
		} finally {
			_RemoteObject_exit("getWriteAccessString", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public String getFileSeparatorString() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getFileSeparatorString");
			retval = mObject.getFileSeparatorString();
		} finally {
			_RemoteObject_exit("getFileSeparatorString", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public HListInterface getSessionDataList()
			throws ServerBusyTimeoutException {
		HListInterface retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getSessionDataList");
			retval = mObject.getSessionDataList();
		} finally {
			_RemoteObject_exit("getSessionDataList", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void setUsername(String username) throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("setUsername");
			mObject.setUsername(username);
		} finally {
			_RemoteObject_exit("setUsername", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public String getUsername() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getUsername");
			retval = mObject.getUsername();
		} finally {
			_RemoteObject_exit("getUsername", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void setUserid(String userid) throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("setUserid");
			mObject.setUserid(userid);
		} finally {
			_RemoteObject_exit("setUserid", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void setPassword(String password) throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("setPassword");
			// The value is passed through unchanged; this proxy neither logs it nor keeps a copy.
			mObject.setPassword(password);
		} finally {
			_RemoteObject_exit("setPassword", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void getVersionInfo() throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("getVersionInfo");
			// Any result from the delegate is discarded; the method returns nothing to the caller.
			mObject.getVersionInfo();
		} finally {
			_RemoteObject_exit("getVersionInfo", state);
		}

	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public double createEnvironmentDatabase() throws ServerBusyTimeoutException {
		double retval = 0.0;
		Object state = null;

		try {
			state = _RemoteObject_enter("createEnvironmentDatabase");
			// The delegate's double result is returned as is; 0.0 is only the value before the
			// call and is never returned on failure, because failures are thrown.
			retval = mObject.createEnvironmentDatabase();
		} finally {
			_RemoteObject_exit("createEnvironmentDatabase", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public double initializeEnvironmentDatabase()
			throws ServerBusyTimeoutException {
		double retval = 0.0;
		Object state = null;

		try {
			state = _RemoteObject_enter("initializeEnvironmentDatabase");
			retval = mObject.initializeEnvironmentDatabase();
		} finally {
			_RemoteObject_exit("initializeEnvironmentDatabase", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public double allocateEnvironmentDatabase()
			throws ServerBusyTimeoutException {
		double retval = 0.0;
		Object state = null;

		try {
			state = _RemoteObject_enter("allocateEnvironmentDatabase");
			retval = mObject.allocateEnvironmentDatabase();
		} finally {
			_RemoteObject_exit("allocateEnvironmentDatabase", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public String verifyEnvironment() throws ServerBusyTimeoutException {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("verifyEnvironment");
			retval = mObject.verifyEnvironment();
		} finally {
			_RemoteObject_exit("verifyEnvironment", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public double activate() throws ServerBusyTimeoutException {
		double retval = 0.0;
		Object state = null;

		try {
			state = _RemoteObject_enter("activate");
			retval = mObject.activate();
		} finally {
			_RemoteObject_exit("activate", state);
		}

		return retval;
	}

	/**
	 * Remotely invoked method; forwards to the delegate.
	 */
	public void deactivate() throws ServerBusyTimeoutException {
		Object state = null;

		try {
			state = _RemoteObject_enter("deactivate");
			// Calls the delegate's deactivate only; this proxy and its delegate reference stay in
			// place until stop is called.
			mObject.deactivate();
		} finally {
			_RemoteObject_exit("deactivate", state);
		}

	}

}
