package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

public class _rprxJ2ENVIRONMENTUTILITY extends J2BaseClient implements
		ENVIRONMENTUTILITYInterface, DelegationModelInterface {
	protected AfRequestInterface remoteObject;
	protected String name;
	protected String methodName;
	protected int pmode;
	static Class delegateClass;

	/**
	 * Releases the resources owned by this proxy.
	 */
	public void stop() {
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
		super.stop();
	}

	/**
	 * Not used by this proxy; the remote handle is taken from the utility.
	 * 
	 * @param remoteObjectHandle
	 *            ignored
	 */
	public void _setRemoteHandle(Object remoteObjectHandle) {
	}

	/**
	 * Creates the proxy for the remote object named ENVIRONMENTUTILITY.
	 */
	public _rprxJ2ENVIRONMENTUTILITY() {
		_RemoteObject_setCatalog("SLMLIB.SLMENV.ENVIRONMENTUTILITY.CLASS");
		_RemoteObject_setName("ENVIRONMENTUTILITY");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.ENVIRONMENTUTILITY");
	}

	public void _RemoteObject_getInstance() throws Exception {
		super._RemoteObject_getInstance();
		// pmode is the parameter mode for string arguments: 11 when _RemoteObject_updateParms()
		// returns true, otherwise 10.
		pmode = _RemoteObject_updateParms() ? 11 : 10;
		// remoteObject must be set before any remote method runs; a call made before getInstance
		// or newInstance, or after stop, uses a null handle.
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}

	public void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		pmode = _RemoteObject_updateParms() ? 11 : 10;
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}

	public int _RemoteObject_version() {
		return 12;
	}

	public Class _getDelegateClass() {
		// The delegate class is loaded lazily and cached; a race may load it twice, which yields
		// the same class.
		return (delegateClass == null ? (delegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.ENVIRONMENTUTILITYDelegate"))
				: delegateClass);
	}

	/**
	 * Asks the remote object whether an environment id is valid.
	 * 
	 * @param environmentId
	 *        		The environment String identifier. 
	 * @return double the value returned by the remote method, or 0 on failure
	 */
	public double isEnvironmentValid(String environmentId) {
		double _return_value = 0;
		Object _trace_session = null;
		try {
			_trace_session = _RemoteObject_enter("isEnvironmentValid");
			remoteObject.clearArguments();
			// The return slot is sent first as a placeholder, and the result is read back from it
			// after the call; 12 is passed here as the mode, not pmode.
			remoteObject.addDoubleArgument(_return_value, 12);
			remoteObject.addStringArgument(environmentId, pmode);
			remoteObject.invokeRemoteMethod("isEnvironmentValid");
			_return_value = remoteObject.getDoubleArgument();
		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e) {
			// A RemoteSasException is wrapped in an IOException carrying only its text before
			// broadcast.
			IOException _new = new IOException(e.toString());
			_RemoteObject_broadcast(_new);
		} finally {
			// Exit always runs with the enter token, which may still be null if enter itself
			// failed.
			_RemoteObject_exit("isEnvironmentValid", _trace_session);
		}
		return _return_value;
	}

	/**
	 * Calls the remote primeSession method.
	 * 
	 * @param userName
	 *        		The user identifier. 
	 */
	public void primeSession(String userName) {
		Object _trace_session = null;
		try {
			_trace_session = _RemoteObject_enter("primeSession");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(userName, pmode);
			remoteObject.invokeRemoteMethod("primeSession");
		} catch (ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch (RemoteSasException e) {
			IOException _new = new IOException(e.toString());
			_RemoteObject_broadcast(_new);
		} finally {
			_RemoteObject_exit("primeSession", _trace_session);
		}
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// A missing delegate class surfaces as an error, not a checked exception.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
