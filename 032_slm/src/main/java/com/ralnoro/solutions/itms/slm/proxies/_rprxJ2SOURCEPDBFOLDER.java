/*
 * Acts as a client-side proxy: each public method forwards one named call to a remote object and
 * hands back whatever that object returns. The two instance hooks fetch or create the remote
 * instance through the base class, then store its argument channel in remoteObject and choose
 * pmode, which later tags every input argument. Each call brackets its work between
 * _RemoteObject_enter and _RemoteObject_exit, clears the shared argument list, adds a result
 * placeholder when there is a result, adds inputs, invokes by name and reads the result back.
 * Server-busy timeouts and remote errors are broadcast rather than thrown, after which the method
 * returns its initial null or 0.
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
 * Every remote method follows the same template, so a new method should copy one whose signature
 * matches: placeholder first, inputs after, invoke, read the result, with enter and exit around it
 * all.
 */
public class _rprxJ2SOURCEPDBFOLDER extends J2BaseClient implements SOURCEPDBFOLDERInterface, DelegationModelInterface {
	/**
	 * Assigned only by _RemoteObject_getInstance or _RemoteObject_newInstance and set to null by
	 * stop(), so one of those hooks must run before any remote method, or the first remoteObject
	 * call throws NullPointerException.
	 */
	protected AfRequestInterface remoteObject;
	protected String name;
	protected String methodName;
	/**
	 * Holds 10 or 11 once an instance hook has run, and 0 before that and after stop(); every
	 * input argument is added with this value, while result placeholders use the literal 12.
	 */
	protected int pmode;
	/**
	 * Static, so the class looked up by _getDelegateClass is shared by every proxy instance in the
	 * class loader.
	 */
	static Class delegateClass;

	/**
	 * Drops the remote handle and resets pmode before the base class stops, so a stopped proxy
	 * must get a new instance before making further remote calls.
	 */
	public void stop() {
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
		super.stop();
	}

	public void _setRemoteHandle(Object objectHandle) {

	}

	/**
	 * Only records names for the base class; it opens nothing, so remoteObject stays null until an
	 * instance hook runs.
	 */
	public _rprxJ2SOURCEPDBFOLDER() {
		_RemoteObject_setCatalog("SLMLIB.SLMENV.SOURCEPDBFOLDER.CLASS");
		_RemoteObject_setName("SOURCEPDBFOLDER");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBFOLDER");
	}

	/**
	 * Lets the base class obtain the remote instance first, because both values below come from
	 * base-class state that call sets up.
	 */
	public void _RemoteObject_getInstance() throws Exception {
		super._RemoteObject_getInstance();
		// When _RemoteObject_updateParms() returns true, pmode becomes 11; when it returns false,
		// pmode becomes 10. Either way the value stays fixed for every later call until another
		// instance hook or stop() changes it.
		pmode = this._RemoteObject_updateParms() ? 11 : 10;
		// The cast throws ClassCastException if the base class's utility object does not implement
		// AfRequestInterface.
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}

	/**
	 * Mirrors _RemoteObject_getInstance except for the base call it delegates to, so pmode and
	 * remoteObject are refreshed the same way whichever hook is used.
	 */
	public void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		pmode = this._RemoteObject_updateParms() ? 11 : 10;
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}

	/**
	 * Returns a constant and reads no instance state.
	 */
	public int _RemoteObject_version() {
		return 12;
	}

	/**
	 * Resolves the delegate class by name on the first call and caches it in the static field, so
	 * later calls from any instance skip the lookup.
	 */
	public Class _getDelegateClass() {
		if (delegateClass == null)
			delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBFOLDERDelegate");
		return delegateClass;
	}

	/**
	 * Asks the remote object for a string and returns it, or returns null if the call fails and
	 * the broadcast returns normally.
	 */
	public String getName() {
		String _retval = null;
		Object _syncHandle = null;
		try {
			// If _RemoteObject_enter itself throws, _syncHandle is still null when the finally
			// block hands it to _RemoteObject_exit.
			_syncHandle = _RemoteObject_enter("getName");

			// remoteObject is reused by every call on this proxy, so its argument list is cleared
			// first; otherwise arguments left from the previous call would be sent again.
			remoteObject.clearArguments();
			// The null string is a placeholder for the result and is added with the literal 12
			// rather than pmode, before any input argument.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getName");
			// Reads the string result only after invokeRemoteMethod has returned without throwing;
			// on an exception this line is skipped and _retval stays null.
			_retval = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException sbe) {
			// The timeout is passed on to the base class's broadcast instead of being rethrown, so
			// the caller sees only the default return value unless the broadcast itself throws.
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			// The remote exception is rewrapped as an IOException that carries only its toString()
			// text, so the original exception object and its stack trace are not passed on.
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			// Runs on success, on the two handled exceptions and on any other exception, so each
			// enter is matched by exactly one exit with the same method name.
			_RemoteObject_exit("getName", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Same template as getName, but it uses a null list placeholder and reads the result back as
	 * an HListInterface.
	 */
	public HListInterface getParent() {
		HListInterface _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getParent");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getParent");
			_retval = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getParent", _syncHandle);
		}
		return _retval;
	}

	/**
	 * The list placeholder is added before id. Every method that returns a value adds its
	 * placeholder ahead of its inputs, so a new parameter belongs after the placeholder.
	 */
	public HListInterface load(double id) {
		HListInterface _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("load");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			// Unlike the placeholder, the input is tagged with pmode, i.e. 10 or 11 depending on
			// the last instance hook.
			remoteObject.addDoubleArgument(id, pmode);
			remoteObject.invokeRemoteMethod("load");
			_retval = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("load", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Has no result, so no placeholder is added: the only argument sent is the new name, tagged
	 * with pmode.
	 */
	public void setName(String new_Name) {
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("setName");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(new_Name, pmode);
			remoteObject.invokeRemoteMethod("setName");

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("setName", _syncHandle);
		}
	}

	/**
	 * Has no inputs; the null list placeholder is the only argument, and its returned value comes
	 * back through getListArgument.
	 */
	public HListInterface list() {
		HListInterface _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("list");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("list");
			_retval = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("list", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Returns the double read back from the call. On a broadcast failure it returns the initial 0,
	 * so the value alone cannot tell a failed call from a remote result of 0.
	 */
	public double save() {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("save");

			remoteObject.clearArguments();
			// A zero double serves as the placeholder for a numeric result, again tagged 12.
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("save");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("save", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Same numeric template as save: a zero placeholder, no inputs, and 0 returned on a broadcast
	 * failure.
	 */
	public double delete() {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("delete");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("delete");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("delete", _syncHandle);
		}
		return _retval;
	}

	/**
	 * A list-returning call with no inputs, built like list() but invoked under its own name.
	 */
	public HListInterface duplicate() {
		HListInterface _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("duplicate");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("duplicate");
			_retval = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("duplicate", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Object arguments go through the inherited _j2bc_addObjectArgument rather than straight to
	 * remoteObject, still with pmode, and are added after the numeric placeholder.
	 */
	public double addURL(Object url) {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("addURL");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			this._j2bc_addObjectArgument(url, pmode);
			remoteObject.invokeRemoteMethod("addURL");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("addURL", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Has the same shape as list() and getItems(); only the invoked name differs.
	 */
	public HListInterface getURLs() {
		HListInterface _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getURLs");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getURLs");
			_retval = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getURLs", _syncHandle);
		}
		return _retval;
	}

	public HListInterface getItems() {
		HListInterface _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getItems");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getItems");
			_retval = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getItems", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Returns null on a broadcast failure, so callers that walk the returned list need a null
	 * check.
	 */
	public HListInterface getSubfolders() {
		HListInterface _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getSubfolders");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSubfolders");
			_retval = remoteObject.getListArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getSubfolders", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Sends the item after the zero placeholder and returns the double read back, or 0 if the call
	 * fails.
	 */
	public double addItem(Object item) {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("addItem");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			this._j2bc_addObjectArgument(item, pmode);
			remoteObject.invokeRemoteMethod("addItem");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("addItem", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Built like addItem; only the entered, invoked and exited name changes, and all three must
	 * stay identical.
	 */
	public double addSubfolder(Object subfolder) {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("addSubfolder");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			this._j2bc_addObjectArgument(subfolder, pmode);
			remoteObject.invokeRemoteMethod("addSubfolder");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("addSubfolder", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Removal follows the same argument order as addition: placeholder, then the object tagged
	 * with pmode.
	 */
	public double removeItem(Object item) {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("removeItem");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			this._j2bc_addObjectArgument(item, pmode);
			remoteObject.invokeRemoteMethod("removeItem");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("removeItem", _syncHandle);
		}
		return _retval;
	}

	public double removeSubfolder(Object subfolder) {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("removeSubfolder");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			this._j2bc_addObjectArgument(subfolder, pmode);
			remoteObject.invokeRemoteMethod("removeSubfolder");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("removeSubfolder", _syncHandle);
		}
		return _retval;
	}

	/**
	 * The parameter is a double sent with pmode after the zero placeholder, so two doubles go out
	 * in all, first tagged 12 and then pmode.
	 */
	public double saveValues(double item) {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("saveValues");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.addDoubleArgument(item, pmode);
			remoteObject.invokeRemoteMethod("saveValues");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("saveValues", _syncHandle);
		}
		return _retval;
	}

	/**
	 * String getter with the same shape as getName; the result is null if the call fails.
	 */
	public String getNotes() {
		String _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getNotes");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getNotes");
			_retval = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getNotes", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Void setter: it sends one string tagged with pmode and reads nothing back.
	 */
	public void setNotes(String new_Notes) {
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("setNotes");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(new_Notes, pmode);
			remoteObject.invokeRemoteMethod("setNotes");

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("setNotes", _syncHandle);
		}
	}

	/**
	 * Sends _1 and then _2, both tagged with pmode, with no placeholder; swapping these two lines
	 * swaps the values the remote method receives.
	 */
	public void submitLogEntry(String _1, String _2) {
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("submitLogEntry");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(_1, pmode);
			remoteObject.addStringArgument(_2, pmode);
			remoteObject.invokeRemoteMethod("submitLogEntry");

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("submitLogEntry", _syncHandle);
		}
	}

	/**
	 * Mirrors addURL under a different invoked name.
	 */
	public double removeURL(Object url) {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("removeURL");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			this._j2bc_addObjectArgument(url, pmode);
			remoteObject.invokeRemoteMethod("removeURL");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("removeURL", _syncHandle);
		}
		return _retval;
	}

	/**
	 * A numeric result and no inputs; it returns 0 whether the call fails or the remote object
	 * returns 0.
	 */
	public double clearURLs() {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("clearURLs");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("clearURLs");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("clearURLs", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Three doubles are sent in order: the zero placeholder tagged 12, then _1 and _2 tagged with
	 * pmode.
	 */
	public double loadKeepOpen(double _1, double _2) {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("loadKeepOpen");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.addDoubleArgument(_1, pmode);
			remoteObject.addDoubleArgument(_2, pmode);
			remoteObject.invokeRemoteMethod("loadKeepOpen");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("loadKeepOpen", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Void and object-typed: only the parent goes out, through _j2bc_addObjectArgument with pmode,
	 * and no result is read back.
	 */
	public void addParent(Object parent) {
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("addParent");

			remoteObject.clearArguments();
			this._j2bc_addObjectArgument(parent, pmode);
			remoteObject.invokeRemoteMethod("addParent");

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("addParent", _syncHandle);
		}
	}

	/**
	 * Same argument layout as addParent, invoked as removeParent.
	 */
	public void removeParent(Object parent) {
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("removeParent");

			remoteObject.clearArguments();
			this._j2bc_addObjectArgument(parent, pmode);
			remoteObject.invokeRemoteMethod("removeParent");

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("removeParent", _syncHandle);
		}
	}

	/**
	 * The identifier comes back as a double, and 0 is returned if the call fails.
	 */
	public double getID() {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getID");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getID");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getID", _syncHandle);
		}
		return _retval;
	}

	public double refresh() {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("refresh");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("refresh");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("refresh", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Built exactly like refresh; only the method name differs.
	 */
	public double refreshParents() {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("refreshParents");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("refreshParents");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("refreshParents", _syncHandle);
		}
		return _retval;
	}

	/**
	 * String getter: a null placeholder tagged 12, and the string read back, or null on failure.
	 */
	public String getModuser() {
		String _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getModuser");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModuser");
			_retval = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getModuser", _syncHandle);
		}
		return _retval;
	}

	/**
	 * The single input follows the zero placeholder and is tagged with pmode.
	 */
	public double saveWithAuditLogFlag(double _1) {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("saveWithAuditLogFlag");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.addDoubleArgument(_1, pmode);
			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _syncHandle);
		}
		return _retval;
	}

	public double forceSave() {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("forceSave");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("forceSave");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("forceSave", _syncHandle);
		}
		return _retval;
	}

	/**
	 * The result comes back as a string, not a number, even though the getter reads a flag, so
	 * callers compare text.
	 */
	public String getDeleteFlag() {
		String _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getDeleteFlag");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleteFlag");
			_retval = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getDeleteFlag", _syncHandle);
		}
		return _retval;
	}

	public String getCreated() {
		String _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getCreated");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCreated");
			_retval = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getCreated", _syncHandle);
		}
		return _retval;
	}

	public String getModified() {
		String _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getModified");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModified");
			_retval = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getModified", _syncHandle);
		}
		return _retval;
	}

	public String getDeleted() {
		String _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getDeleted");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleted");
			_retval = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getDeleted", _syncHandle);
		}
		return _retval;
	}

	/**
	 * String getter paired with setSasSupplied below; both use the same remote object instance.
	 */
	public String getSasSupplied() {
		String _retval = null;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getSasSupplied");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSasSupplied");
			_retval = remoteObject.getStringArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getSasSupplied", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Void setter: it sends one string tagged with pmode and expects no result.
	 */
	public void setSasSupplied(String new_SasSupplied) {
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("setSasSupplied");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(new_SasSupplied, pmode);
			remoteObject.invokeRemoteMethod("setSasSupplied");

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("setSasSupplied", _syncHandle);
		}
	}

	/**
	 * The count comes back as a double, with 0 on failure.
	 */
	public double getUpdateCount() {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getUpdateCount");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getUpdateCount");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getUpdateCount", _syncHandle);
		}
		return _retval;
	}

	/**
	 * Paired with setMasterId; the getter reads the value back as a double through the placeholder
	 * template.
	 */
	public double getMasterId() {
		double _retval = 0;
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("getMasterId");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getMasterId");
			_retval = remoteObject.getDoubleArgument();

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("getMasterId", _syncHandle);
		}
		return _retval;
	}

	/**
	 * The new value is the only argument and is tagged with pmode, since a void call needs no
	 * placeholder.
	 */
	public void setMasterId(double new_MasterId) {
		Object _syncHandle = null;
		try {
			_syncHandle = _RemoteObject_enter("setMasterId");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(new_MasterId, pmode);
			remoteObject.invokeRemoteMethod("setMasterId");

		} catch (ServerBusyTimeoutException sbe) {
			_RemoteObject_broadcast(sbe);
		} catch (RemoteSasException se) {
			_RemoteObject_broadcast(new IOException(se.toString()));
		} finally {
			_RemoteObject_exit("setMasterId", _syncHandle);
		}
	}

	/**
	 * Loads the named class with Class.forName, so the named class is also initialized on first
	 * load.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into an unchecked Error carrying the same
			// message, so _getDelegateClass needs no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
