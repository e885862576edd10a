package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Client side proxy for SLMSERVERSESSION. Each interface method brackets one call on the remote
 * object between _RemoteObject_enter and _RemoteObject_exit, and reports an IOException through
 * _RemoteObject_broadcast instead of throwing it.
 */
public class _rprxRemoteSLMSERVERSESSIONClient extends RMIBaseClient implements
		SLMSERVERSESSIONInterface, ComponentInterface,
		DelegationModelInterface {

	/**
	 * Remote object set by _RemoteObject_getInstance or _RemoteObject_newInstance and cleared by
	 * stop; every forwarding method dereferences it, so calls made before either of those or after
	 * stop fail with a NullPointerException.
	 */
	private _rprxRemoteSLMSERVERSESSION mObject;
	/**
	 * Shared by all instances and filled on first use without locking; two threads may both load
	 * the class, which is harmless since they store the same Class.
	 */
	static Class delegateClassCache;

	/**
	 * Drops the remote reference before the base class shuts down, so later calls fail fast rather
	 * than reaching a stopped object.
	 */
	public void stop() {
		mObject = null;
		super.stop();
	}

	/**
	 * The stub handed in here is ignored; this class reaches the remote object only through
	 * mObject.
	 */
	public void _setRemoteHandle(Object theStub) {
	}

	/**
	 * Default constructor. Registers the remote object name and the local
	 * class name; the delegate is not reused.
	 */
	public _rprxRemoteSLMSERVERSESSIONClient() {
		// This name, the server's main registration name and the delegate class name must stay in
		// step for the lookup to succeed.
		_RemoteObject_setName("SLMSERVERSESSION");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies." + "SLMSERVERSESSION");
	}

	/**
	 * Gets a remote object instance from the server.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception {
		// The base class obtains the object first; mObject is then refreshed from it, so this
		// order must be kept.
		super._RemoteObject_getInstance();
		mObject = (_rprxRemoteSLMSERVERSESSION) _RemoteObject_getObject();
	}

	/**
	 * Gets a new remote object instance from the server.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		// Same refresh as in _RemoteObject_getInstance, but after the base class has asked for a
		// fresh instance.
		mObject = (_rprxRemoteSLMSERVERSESSION) _RemoteObject_getObject();
	}

	/**
	 * Protocol version reported to the remote layer; change it only together with the server proxy
	 * and the interface.
	 */
	public int _RemoteObject_version() {
		return 12;
	}

	/**
	 * Returns the delegate class for the server side object.
	 */
	public Class _getDelegateClass() {
		// Loaded by name at first use, so a missing delegate class shows up here as a
		// NoClassDefFoundError rather than at class load time.
		return delegateClassCache == null ? (delegateClassCache = classForName("com.ralnoro.solutions.itms.slm.proxies.SLMSERVERSESSIONDelegate"))
				: delegateClassCache;
	}

	/**
	 * Does nothing on the client side.
	 */
	public void _RemoteConstructor() throws Exception, RemoteException {
	}

	/**
	 * Uses delegates' constructor to create a new remote object instance.
	 */
	public void newRemoteObject() throws Exception {
		// Requires mObject to be set already; this runs the constructor of the remote object, not
		// of this client.
		mObject._RemoteConstructor();
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String getPrefix() {
		// Stays null when the call fails with an IOException, so null may mean a failed remote
		// call as well as a null result.
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getPrefix");
			retval = mObject.getPrefix();
		} catch (IOException ex) {
			// The exception is not rethrown; listeners are told and the default value is returned.
			_RemoteObject_broadcast(ex);
		} finally {
			// Runs even when the call throws, so each enter is matched by an exit; state may still
			// be null if enter itself failed.
			_RemoteObject_exit("getPrefix", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void setShareService(String share_service) {
		Object state = null;

		try {
			state = _RemoteObject_enter("setShareService");
			mObject.setShareService(share_service);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setShareService", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String getShareService() {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getShareService");
			retval = mObject.getShareService();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getShareService", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void setEnvironmentPath(String environment_path) {
		Object state = null;

		try {
			state = _RemoteObject_enter("setEnvironmentPath");
			mObject.setEnvironmentPath(environment_path);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setEnvironmentPath", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String getEnvironmentPath() {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getEnvironmentPath");
			retval = mObject.getEnvironmentPath();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getEnvironmentPath", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void setMacroLocation(String macro_location) {
		Object state = null;

		try {
			state = _RemoteObject_enter("setMacroLocation");
			mObject.setMacroLocation(macro_location);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setMacroLocation", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String getMacroLocation() {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getMacroLocation");
			retval = mObject.getMacroLocation();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getMacroLocation", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void setAggregationTimePeriod(double time_period) {
		Object state = null;

		try {
			state = _RemoteObject_enter("setAggregationTimePeriod");
			mObject.setAggregationTimePeriod(time_period);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setAggregationTimePeriod", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public Object getObjectCache() {
		Object retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getObjectCache");
			retval = mObject.getObjectCache();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getObjectCache", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void clearObjectCache() {
		Object state = null;

		try {
			state = _RemoteObject_enter("clearObjectCache");
			mObject.clearObjectCache();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("clearObjectCache", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void registerDataSourceConnections(HListInterface connections) {
		Object state = null;

		try {
			state = _RemoteObject_enter("registerDataSourceConnections");
			mObject.registerDataSourceConnections(connections);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("registerDataSourceConnections", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public double getAggregationTimePeriod() {
		// 0.0 is also what a failed call returns, so a real value of zero cannot be told apart
		// from an IOException here.
		double retval = 0.0;
		Object state = null;

		try {
			state = _RemoteObject_enter("getAggregationTimePeriod");
			retval = mObject.getAggregationTimePeriod();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getAggregationTimePeriod", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void setStatus(String status) {
		Object state = null;

		try {
			state = _RemoteObject_enter("setStatus");
			mObject.setStatus(status);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setStatus", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String getStatus() {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getStatus");
			retval = mObject.getStatus();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getStatus", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String getOperatingSystem() {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getOperatingSystem");
			retval = mObject.getOperatingSystem();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getOperatingSystem", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String getReadAccessString() {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getReadAccessString");
			retval = mObject.getReadAccessString();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getReadAccessString", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String getWriteAccessString() {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getWriteAccessString");
			retval = mObject.getWriteAccessString();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getWriteAccessString", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String getFileSeparatorString() {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getFileSeparatorString");
			retval = mObject.getFileSeparatorString();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getFileSeparatorString", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public HListInterface getSessionDataList() {
		HListInterface retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getSessionDataList");
			retval = mObject.getSessionDataList();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getSessionDataList", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void setUsername(String username) {
		Object state = null;

		try {
			state = _RemoteObject_enter("setUsername");
			mObject.setUsername(username);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setUsername", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String getUsername() {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("getUsername");
			retval = mObject.getUsername();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getUsername", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void setUserid(String userid) {
		Object state = null;

		try {
			state = _RemoteObject_enter("setUserid");
			mObject.setUserid(userid);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setUserid", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void setPassword(String password) {
		Object state = null;

		try {
			state = _RemoteObject_enter("setPassword");
			mObject.setPassword(password);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setPassword", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void getVersionInfo() {
		Object state = null;

		try {
			state = _RemoteObject_enter("getVersionInfo");
			// The result is discarded and nothing is returned; the call is made only for its
			// effect on the remote side.
			mObject.getVersionInfo();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getVersionInfo", state);
		}

	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public double createEnvironmentDatabase() {
		// A failed call returns 0.0, the same as this default, so callers cannot tell a zero
		// result from a lost connection.
		double retval = 0.0;
		Object state = null;

		try {
			state = _RemoteObject_enter("createEnvironmentDatabase");
			retval = mObject.createEnvironmentDatabase();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("createEnvironmentDatabase", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public double initializeEnvironmentDatabase() {
		double retval = 0.0;
		Object state = null;

		try {
			state = _RemoteObject_enter("initializeEnvironmentDatabase");
			retval = mObject.initializeEnvironmentDatabase();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("initializeEnvironmentDatabase", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public double allocateEnvironmentDatabase() {
		double retval = 0.0;
		Object state = null;

		try {
			state = _RemoteObject_enter("allocateEnvironmentDatabase");
			retval = mObject.allocateEnvironmentDatabase();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("allocateEnvironmentDatabase", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public String verifyEnvironment() {
		String retval = null;
		Object state = null;

		try {
			state = _RemoteObject_enter("verifyEnvironment");
			retval = mObject.verifyEnvironment();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("verifyEnvironment", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public double activate() {
		// As with the database methods, an IOException leaves this at 0.0 instead of raising an
		// error.
		double retval = 0.0;
		Object state = null;

		try {
			state = _RemoteObject_enter("activate");
			retval = mObject.activate();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("activate", state);
		}

		return retval;
	}

	/**
	 * This method is described in the javadoc for the
	 * SLMSERVERSESSIONInterface
	 */
	public void deactivate() {
		Object state = null;

		try {
			state = _RemoteObject_enter("deactivate");
			mObject.deactivate();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("deactivate", state);
		}

	}

	/**
	 * Loads a class by name, reporting a missing class as a
	 * NoClassDefFoundError.
	 */
	static Class classForName(String pClassName) {
		try {
			return Class.forName(pClassName);
		} catch (ClassNotFoundException e) {
			// The cause's message is kept but the exception itself is not attached as the cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
