/*
 * Client-side proxy that sends each SOURCEPDB operation to a remote object through the
 * AfRequestInterface handle it gets from the J2BaseClient utility. The constructor only records
 * catalog and naming settings. _RemoteObject_getInstance or _RemoteObject_newInstance must run
 * before any operation, because they fill remoteObject and pmode. Every operation follows one
 * sequence: _RemoteObject_enter, clearArguments, an optional result slot added with mode 12, the
 * inputs added with mode pmode, invokeRemoteMethod by name, a typed read of the result, and
 * _RemoteObject_exit in a finally block. Busy timeouts and remote failures go to
 * _RemoteObject_broadcast rather than being thrown, so if the broadcast returns, a failed call
 * yields null, 0.0 or nothing. stop() clears the shared state, and another get or new instance
 * call is then needed.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Implements both SOURCEPDBInterface and DelegationModelInterface on top of J2BaseClient. Each
 * interface method is a hand-written remote call, not a local computation. The only methods that
 * do no remote work are the lifecycle methods (_RemoteObject_getInstance,
 * _RemoteObject_newInstance, stop), _RemoteObject_version, _getDelegateClass and the class$
 * helper.
 */
public class _rprxJ2SOURCEPDB extends J2BaseClient implements
		SOURCEPDBInterface, DelegationModelInterface {

	/**
	 * Request handle shared by every operation on this proxy. Its argument list is filled, sent
	 * and read back between _RemoteObject_enter and _RemoteObject_exit, and each operation empties
	 * it before use. It is null until _RemoteObject_getInstance or _RemoteObject_newInstance
	 * assigns it, and null again after stop().
	 */
	protected AfRequestInterface remoteObject;

	protected String name;

	protected String methodName;

	/**
	 * Mode passed with every input argument, while result slots always use 12. It holds 11 or 10
	 * after instance setup, depending on _RemoteObject_updateParms. It is 0 both before setup and
	 * after stop().
	 */
	protected int pmode;

	/**
	 * Static cache for the delegate Class returned by _getDelegateClass. It stays null until the
	 * first call resolves the class by name through class$, and later calls reuse the stored
	 * value.
	 */
	static Class class$com$sas$solutions$itms$slm$proxies$SOURCEPDBDelegate;

	/**
	 * Static cache for java.lang.Object's Class, resolved lazily inside getConnectionObject and
	 * then handed to _j2bc_getObject.
	 */
	static Class class$java$lang$Object;

	public void _setRemoteHandle(Object remoteHandle) {
	}

	/**
	 * Sets only catalog, remote name, local name and the reuse-single-delegate flag (false) on the
	 * base client. No remote handle exists yet, so every operation fails until one of the instance
	 * methods has been called.
	 */
	public _rprxJ2SOURCEPDB() {
		_RemoteObject_setCatalog("SLMLIB.SLMENV.SOURCEPDB.CLASS");
		_RemoteObject_setName("SOURCEPDB");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDB");
	}

	/**
	 * Attaches to an existing remote instance. The superclass call runs first, and only then are
	 * pmode and remoteObject taken from _RemoteObject_updateParms and _RemoteObject_getUtility.
	 * Any exception from the superclass propagates before either field changes.
	 */
	public void _RemoteObject_getInstance() throws Exception {
		super._RemoteObject_getInstance();
		// For example, if _RemoteObject_updateParms returns true, pmode becomes 11, and a later
		// setName("x") sends "x" with mode 11. If it returns false, pmode is 10 instead.
		pmode = _RemoteObject_updateParms() ? 11
				: 10;
		// The cast throws ClassCastException if the utility object does not implement
		// AfRequestInterface. In that case remoteObject keeps its previous value, but pmode has
		// already been updated.
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}

	/**
	 * Does the same setup as _RemoteObject_getInstance, except that it calls the superclass
	 * newInstance. Either method is enough to make the operations usable. Calling one after the
	 * other recomputes pmode and replaces remoteObject.
	 */
	public void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		pmode = _RemoteObject_updateParms() ? 11
				: 10;
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}

	/**
	 * Returns the constant 0xc, which is 12 in decimal, without contacting the server.
	 */
	public int _RemoteObject_version() {
		return 0xc;
	}

	/**
	 * Resolves the delegate class lazily. The first call goes through class$, which throws
	 * NoClassDefFoundError if the class cannot be found. Every later call returns the cached
	 * static value.
	 */
	public Class _getDelegateClass() {
		if (class$com$sas$solutions$itms$slm$proxies$SOURCEPDBDelegate == null)
			class$com$sas$solutions$itms$slm$proxies$SOURCEPDBDelegate = class$("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBDelegate");
		return class$com$sas$solutions$itms$slm$proxies$SOURCEPDBDelegate;
	}

	/**
	 * First of the string getters, all built the same way. A null string slot is added with mode
	 * 12, the call is invoked by name, and the result is read with getStringArgument. No inputs
	 * are sent.
	 */
	public String getName() {
		String answer = null;
		Object entryInfo = null;
		try {
			try {
				// The token returned here is kept so that the finally block can pass it back to
				// _RemoteObject_exit. If this call throws, the token stays null and exit receives
				// null.
				entryInfo = _RemoteObject_enter("getName");
				// Empties the shared argument list before this call adds its own entries. Argument
				// positions depend on adding order, so the result slot must come first and inputs
				// follow in parameter order.
				remoteObject.clearArguments();
				// The slot's null value and mode 12 mark where the string result sits. After
				// invokeRemoteMethod, getStringArgument reads the result from that list.
				remoteObject.addStringArgument(null, 12);
				remoteObject.invokeRemoteMethod("getName");
				answer = remoteObject.getStringArgument();
			} catch (ServerBusyTimeoutException e) {
				// The busy timeout is passed on as is. If _RemoteObject_broadcast returns
				// normally, answer is still null and the method returns null.
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				// The remote failure is rewrapped as an IOException that carries only the
				// toString() text. The original exception object is not attached as the cause.
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			// Runs after success, after a broadcast failure, and when an unchecked exception
			// escapes, such as a NullPointerException from a proxy that was never initialized.
			_RemoteObject_exit("getName", entryInfo);
		}
		// Returns null both when the server sends null and when a failure was broadcast, so a null
		// result alone does not show which of the two happened.
		return answer;
	}

	/**
	 * Returns the parent list from the server. A null list slot is added with mode 12 and read
	 * back with getListArgument after the call.
	 */
	public HListInterface getParent() {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getParent");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.invokeRemoteMethod("getParent");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getParent", entryInfo);
		}
		return answer;
	}

	/**
	 * The list slot comes first and the key second. For example, load(7.0) with pmode 10 sends
	 * [null list, mode 12] then [7.0, mode 10] and returns the list read back.
	 */
	public HListInterface load(double key) {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("load");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.addDoubleArgument(key, pmode);
				remoteObject.invokeRemoteMethod("load");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("load", entryInfo);
		}
		return answer;
	}

	/**
	 * Void call, so no result slot is added. The single string goes in with pmode, and nothing is
	 * read after invokeRemoteMethod.
	 */
	public void setName(String name) {
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("setName");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(name, pmode);
				remoteObject.invokeRemoteMethod("setName");
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("setName", entryInfo);
		}
	}

	/**
	 * Same shape as getParent, under the remote name "list". It returns null if a failure is
	 * broadcast.
	 */
	public HListInterface list() {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("list");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.invokeRemoteMethod("list");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("list", entryInfo);
		}
		return answer;
	}

	/**
	 * Double result read from a 0.0 slot added with mode 12. The initial answer is also 0.0, so a
	 * broadcast failure and a server reply of 0.0 return the same value.
	 */
	public double save() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("save");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("save");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("save", entryInfo);
		}
		return answer;
	}

	/**
	 * No inputs. The remote double result, or 0.0 after a broadcast failure, is returned.
	 */
	public double delete() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("delete");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("delete");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("delete", entryInfo);
		}
		return answer;
	}

	/**
	 * String getter in the same form as getName, under the remote name "getPath".
	 */
	public String getPath() {
		String answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getPath");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(null, 12);
				remoteObject.invokeRemoteMethod("getPath");
				answer = remoteObject.getStringArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getPath", entryInfo);
		}
		return answer;
	}

	/**
	 * List getter with no inputs. The returned list is whatever getListArgument yields after the
	 * "duplicate" call.
	 */
	public HListInterface duplicate() {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("duplicate");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.invokeRemoteMethod("duplicate");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("duplicate", entryInfo);
		}
		return answer;
	}

	/**
	 * The object goes through the inherited _j2bc_addObjectArgument rather than a typed add on
	 * remoteObject, but it still uses pmode and still follows the 0.0 double slot.
	 */
	public double addURL(Object url) {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("addURL");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				_j2bc_addObjectArgument(url, pmode);
				remoteObject.invokeRemoteMethod("addURL");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("addURL", entryInfo);
		}
		return answer;
	}

	/**
	 * List getter for "getURLs", with no inputs.
	 */
	public HListInterface getURLs() {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getURLs");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.invokeRemoteMethod("getURLs");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getURLs", entryInfo);
		}
		return answer;
	}

	/**
	 * Object argument passed through _j2bc_addObjectArgument after the double result slot. The
	 * double reply is returned.
	 */
	public double validate(Object target) {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("validate");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				_j2bc_addObjectArgument(target, pmode);
				remoteObject.invokeRemoteMethod("validate");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("validate", entryInfo);
		}
		return answer;
	}

	/**
	 * Returns the server's double reply unchanged. No comparison is done locally, and 0.0 also
	 * comes back after a broadcast failure.
	 */
	public double isPDBCorrectVersion() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("isPDBCorrectVersion");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("isPDBCorrectVersion");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("isPDBCorrectVersion", entryInfo);
		}
		return answer;
	}

	/**
	 * The id follows the double result slot, for example [0.0, mode 12] then [id, pmode].
	 */
	public double saveValues(double id) {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("saveValues");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.addDoubleArgument(id, pmode);
				remoteObject.invokeRemoteMethod("saveValues");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("saveValues", entryInfo);
		}
		return answer;
	}

	/**
	 * Void string setter in the same form as setName, sent under "setPath".
	 */
	public void setPath(String path) {
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("setPath");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(path, pmode);
				remoteObject.invokeRemoteMethod("setPath");
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("setPath", entryInfo);
		}
	}

	/**
	 * Object argument added through _j2bc_addObjectArgument behind the double slot. The double
	 * reply is returned.
	 */
	public double setConnection(Object connection) {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("setConnection");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				_j2bc_addObjectArgument(connection, pmode);
				remoteObject.invokeRemoteMethod("setConnection");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("setConnection", entryInfo);
		}
		return answer;
	}

	/**
	 * Despite the name, the result is read as a list with getListArgument, not as an object.
	 * Compare getConnectionObject.
	 */
	public HListInterface getConnection() {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getConnection");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.invokeRemoteMethod("getConnection");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getConnection", entryInfo);
		}
		return answer;
	}

	/**
	 * Double reply with no inputs.
	 */
	public double removeConnection() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("removeConnection");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("removeConnection");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("removeConnection", entryInfo);
		}
		return answer;
	}

	/**
	 * Adds a double slot with mode 12, yet reads the result through _j2bc_getObject with the
	 * Object class rather than getDoubleArgument. The answer stays null if a failure is broadcast.
	 */
	public Object getConnectionObject() {
		Object answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getConnectionObject");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("getConnectionObject");
				// Resolves java.lang.Object's class on first use, caches it in the static field,
				// and reuses it afterwards.
				answer = _j2bc_getObject(class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object"))
						: class$java$lang$Object);
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getConnectionObject", entryInfo);
		}
		return answer;
	}

	/**
	 * The libref string is added after the double slot with pmode, and the double reply is
	 * returned.
	 */
	public double assign(String libref) {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("assign");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.addStringArgument(libref, pmode);
				remoteObject.invokeRemoteMethod("assign");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("assign", entryInfo);
		}
		return answer;
	}

	/**
	 * Same layout as assign: [0.0, mode 12] then [libref, pmode], sent under "deassign".
	 */
	public double deassign(String libref) {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("deassign");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.addStringArgument(libref, pmode);
				remoteObject.invokeRemoteMethod("deassign");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("deassign", entryInfo);
		}
		return answer;
	}

	/**
	 * No inputs. The double reply is returned, or 0.0 after a broadcast failure.
	 */
	public double assignDictlib() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("assignDictlib");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("assignDictlib");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("assignDictlib", entryInfo);
		}
		return answer;
	}

	/**
	 * Same form as assignDictlib, sent under "deassignDictlib".
	 */
	public double deassignDictlib() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("deassignDictlib");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("deassignDictlib");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("deassignDictlib", entryInfo);
		}
		return answer;
	}

	/**
	 * Double reply with no inputs, sent under "assignDetail".
	 */
	public double assignDetail() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("assignDetail");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("assignDetail");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("assignDetail", entryInfo);
		}
		return answer;
	}

	/**
	 * Double reply with no inputs, sent under "deassignDetail".
	 */
	public double deassignDetail() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("deassignDetail");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("deassignDetail");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("deassignDetail", entryInfo);
		}
		return answer;
	}

	/**
	 * A single remote call under "assignAll". It does not call the other assign methods locally.
	 */
	public double assignAll() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("assignAll");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("assignAll");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("assignAll", entryInfo);
		}
		return answer;
	}

	/**
	 * A single remote call under "deassignAll", returning its double reply.
	 */
	public double deassignAll() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("deassignAll");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("deassignAll");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("deassignAll", entryInfo);
		}
		return answer;
	}

	/**
	 * List getter with no inputs, sent under "getTables".
	 */
	public HListInterface getTables() {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getTables");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.invokeRemoteMethod("getTables");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getTables", entryInfo);
		}
		return answer;
	}

	/**
	 * Inputs go in parameter order, classTable then className. Swapping the arguments swaps their
	 * positions in the request.
	 */
	public HListInterface getClassValues(String classTable, String className) {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getClassValues");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.addStringArgument(classTable, pmode);
				remoteObject.addStringArgument(className, pmode);
				remoteObject.invokeRemoteMethod("getClassValues");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getClassValues", entryInfo);
		}
		return answer;
	}

	/**
	 * Sends the list slot and then four strings in this order: library, dataset, name, type. Here
	 * "name" is the parameter, not the field of the same name.
	 */
	public HListInterface getColumns(String library, String dataset,
			String name, String type) {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getColumns");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.addStringArgument(library, pmode);
				remoteObject.addStringArgument(dataset, pmode);
				remoteObject.addStringArgument(name, pmode);
				remoteObject.addStringArgument(type, pmode);
				remoteObject.invokeRemoteMethod("getColumns");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getColumns", entryInfo);
		}
		return answer;
	}

	/**
	 * List slot followed by one string, libraryName, with pmode.
	 */
	public HListInterface getMeasureColumns(String libraryName) {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getMeasureColumns");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.addStringArgument(libraryName, pmode);
				remoteObject.invokeRemoteMethod("getMeasureColumns");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getMeasureColumns", entryInfo);
		}
		return answer;
	}

	/**
	 * List slot, then dataset, then className, each string using pmode.
	 */
	public HListInterface getWeightColumns(String dataset, String className) {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getWeightColumns");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.addStringArgument(dataset, pmode);
				remoteObject.addStringArgument(className, pmode);
				remoteObject.invokeRemoteMethod("getWeightColumns");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getWeightColumns", entryInfo);
		}
		return answer;
	}

	/**
	 * List slot followed by the dataset string.
	 */
	public HListInterface getAllResourceColumns(String dataset) {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getAllResourceColumns");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.addStringArgument(dataset, pmode);
				remoteObject.invokeRemoteMethod("getAllResourceColumns");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getAllResourceColumns", entryInfo);
		}
		return answer;
	}

	/**
	 * List slot followed by the className string.
	 */
	public HListInterface getClassResourceColumns(String className) {
		HListInterface answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getClassResourceColumns");
				remoteObject.clearArguments();
				remoteObject.addListArgument(null, 12);
				remoteObject.addStringArgument(className, pmode);
				remoteObject.invokeRemoteMethod("getClassResourceColumns");
				answer = remoteObject.getListArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getClassResourceColumns", entryInfo);
		}
		return answer;
	}

	/**
	 * Double slot, then tableName and variableName in that order. The double reply is returned, or
	 * 0.0 after a broadcast failure.
	 */
	public double isFormulaVariable(String tableName, String variableName) {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("isFormulaVariable");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.addStringArgument(tableName, pmode);
				remoteObject.addStringArgument(variableName, pmode);
				remoteObject.invokeRemoteMethod("isFormulaVariable");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("isFormulaVariable", entryInfo);
		}
		return answer;
	}

	/**
	 * String getter with no inputs, sent under "getNotes".
	 */
	public String getNotes() {
		String answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getNotes");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(null, 12);
				remoteObject.invokeRemoteMethod("getNotes");
				answer = remoteObject.getStringArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getNotes", entryInfo);
		}
		return answer;
	}

	/**
	 * Void string setter. The notes string is sent with pmode and nothing is read back.
	 */
	public void setNotes(String notes) {
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("setNotes");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(notes, pmode);
				remoteObject.invokeRemoteMethod("setNotes");
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("setNotes", entryInfo);
		}
	}

	/**
	 * Void call with two strings, detail first and action second. No result slot is added.
	 */
	public void submitLogEntry(String detail, String action) {
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("submitLogEntry");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(detail, pmode);
				remoteObject.addStringArgument(action, pmode);
				remoteObject.invokeRemoteMethod("submitLogEntry");
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("submitLogEntry", entryInfo);
		}
	}

	/**
	 * Object argument through _j2bc_addObjectArgument after the double slot, mirroring addURL
	 * under the name "removeURL".
	 */
	public double removeURL(Object url) {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("removeURL");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				_j2bc_addObjectArgument(url, pmode);
				remoteObject.invokeRemoteMethod("removeURL");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("removeURL", entryInfo);
		}
		return answer;
	}

	/**
	 * Double reply with no inputs, sent under "clearURLs".
	 */
	public double clearURLs() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("clearURLs");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("clearURLs");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("clearURLs", entryInfo);
		}
		return answer;
	}

	/**
	 * Double slot first, then key and lock in order. For example, (3.0, 1.0) with pmode 11 sends
	 * [0.0, 12], [3.0, 11], [1.0, 11]. Unlike load, the result is a double, not a list.
	 */
	public double loadKeepOpen(double key, double lock) {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("loadKeepOpen");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.addDoubleArgument(key, pmode);
				remoteObject.addDoubleArgument(lock, pmode);
				remoteObject.invokeRemoteMethod("loadKeepOpen");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("loadKeepOpen", entryInfo);
		}
		return answer;
	}

	/**
	 * Void call whose only argument is the object, added through _j2bc_addObjectArgument with
	 * pmode.
	 */
	public void addParent(Object parent) {
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("addParent");
				remoteObject.clearArguments();
				_j2bc_addObjectArgument(parent, pmode);
				remoteObject.invokeRemoteMethod("addParent");
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("addParent", entryInfo);
		}
	}

	/**
	 * Same layout as addParent, sent under "removeParent".
	 */
	public void removeParent(Object parent) {
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("removeParent");
				remoteObject.clearArguments();
				_j2bc_addObjectArgument(parent, pmode);
				remoteObject.invokeRemoteMethod("removeParent");
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("removeParent", entryInfo);
		}
	}

	/**
	 * Double getter with no inputs. It returns 0.0 if a failure is broadcast.
	 */
	public double getID() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getID");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("getID");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getID", entryInfo);
		}
		return answer;
	}

	/**
	 * Double reply with no inputs, sent under "refresh".
	 */
	public double refresh() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("refresh");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("refresh");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("refresh", entryInfo);
		}
		return answer;
	}

	/**
	 * A separate remote call from refresh, sent under "refreshParents", with the same empty input
	 * list.
	 */
	public double refreshParents() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("refreshParents");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("refreshParents");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("refreshParents", entryInfo);
		}
		return answer;
	}

	/**
	 * String getter with no inputs, sent under "getModuser".
	 */
	public String getModuser() {
		String answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getModuser");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(null, 12);
				remoteObject.invokeRemoteMethod("getModuser");
				answer = remoteObject.getStringArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getModuser", entryInfo);
		}
		return answer;
	}

	/**
	 * The flag double follows the result slot with pmode, for example [0.0, 12] then [1.0, pmode]
	 * for a flag of 1.0.
	 */
	public double saveWithAuditLogFlag(double flag) {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("saveWithAuditLogFlag");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.addDoubleArgument(flag, pmode);
				remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", entryInfo);
		}
		return answer;
	}

	/**
	 * Double reply with no inputs, sent under "forceSave".
	 */
	public double forceSave() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("forceSave");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("forceSave");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("forceSave", entryInfo);
		}
		return answer;
	}

	/**
	 * The flag comes back as a string from getStringArgument, not as a number.
	 */
	public String getDeleteFlag() {
		String answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getDeleteFlag");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(null, 12);
				remoteObject.invokeRemoteMethod("getDeleteFlag");
				answer = remoteObject.getStringArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getDeleteFlag", entryInfo);
		}
		return answer;
	}

	/**
	 * String getter with no inputs, sent under "getCreated".
	 */
	public String getCreated() {
		String answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getCreated");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(null, 12);
				remoteObject.invokeRemoteMethod("getCreated");
				answer = remoteObject.getStringArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getCreated", entryInfo);
		}
		return answer;
	}

	/**
	 * The only operation that sends an empty argument list, with neither a result slot nor inputs.
	 * It just clears the list and invokes the call.
	 */
	public void setCreatedToNow() {
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("setCreatedToNow");
				remoteObject.clearArguments();
				remoteObject.invokeRemoteMethod("setCreatedToNow");
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("setCreatedToNow", entryInfo);
		}
	}

	/**
	 * String getter with no inputs, sent under "getModified".
	 */
	public String getModified() {
		String answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getModified");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(null, 12);
				remoteObject.invokeRemoteMethod("getModified");
				answer = remoteObject.getStringArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getModified", entryInfo);
		}
		return answer;
	}

	/**
	 * String getter with no inputs, sent under "getDeleted".
	 */
	public String getDeleted() {
		String answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getDeleted");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(null, 12);
				remoteObject.invokeRemoteMethod("getDeleted");
				answer = remoteObject.getStringArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getDeleted", entryInfo);
		}
		return answer;
	}

	/**
	 * String getter with no inputs, sent under "getSasSupplied".
	 */
	public String getSasSupplied() {
		String answer = null;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getSasSupplied");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(null, 12);
				remoteObject.invokeRemoteMethod("getSasSupplied");
				answer = remoteObject.getStringArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getSasSupplied", entryInfo);
		}
		return answer;
	}

	/**
	 * Void string setter. The value is sent with pmode under "setSasSupplied".
	 */
	public void setSasSupplied(String sasSupplied) {
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("setSasSupplied");
				remoteObject.clearArguments();
				remoteObject.addStringArgument(sasSupplied, pmode);
				remoteObject.invokeRemoteMethod("setSasSupplied");
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("setSasSupplied", entryInfo);
		}
	}

	/**
	 * Double getter with no inputs, sent under "getUpdateCount".
	 */
	public double getUpdateCount() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getUpdateCount");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("getUpdateCount");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getUpdateCount", entryInfo);
		}
		return answer;
	}

	/**
	 * Double getter with no inputs, sent under "getMasterId".
	 */
	public double getMasterId() {
		double answer = 0.0D;
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("getMasterId");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(0.0D, 12);
				remoteObject.invokeRemoteMethod("getMasterId");
				answer = remoteObject.getDoubleArgument();
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("getMasterId", entryInfo);
		}
		return answer;
	}

	/**
	 * Void setter with one double input, masterId, sent with pmode. Nothing is read back.
	 */
	public void setMasterId(double masterId) {
		Object entryInfo = null;
		try {
			try {
				entryInfo = _RemoteObject_enter("setMasterId");
				remoteObject.clearArguments();
				remoteObject.addDoubleArgument(masterId, pmode);
				remoteObject.invokeRemoteMethod("setMasterId");
			} catch (ServerBusyTimeoutException e) {
				_RemoteObject_broadcast(e);
			} catch (RemoteSasException remoteSasException) {
				_RemoteObject_broadcast(new IOException(remoteSasException
						.toString()));
			}
		} finally {
			_RemoteObject_exit("setMasterId", entryInfo);
		}
	}

	/**
	 * Clears this class's fields before calling super.stop(). Afterwards, unless
	 * _RemoteObject_enter fails first, an operation reaches clearArguments on a null handle and
	 * throws NullPointerException until an instance method runs again.
	 */
	public void stop() {
		remoteObject = null;
		name = null;
		methodName = null;
		// Resets pmode to 0, a value neither instance method produces, since they only set 10 or
		// 11.
		pmode = 0;
		super.stop();
	}

	/**
	 * Loads a class by name. A ClassNotFoundException becomes a NoClassDefFoundError carrying only
	 * the message, which lets callers such as _getDelegateClass avoid declaring checked
	 * exceptions.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException classNotFoundException) {
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}

}
