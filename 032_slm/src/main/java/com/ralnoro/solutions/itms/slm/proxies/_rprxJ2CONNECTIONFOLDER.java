/*
 * A client-side proxy that forwards folder operations to a remote object by method name, passing
 * arguments through an AfRequestInterface buffer taken from the base client.
 * _RemoteObject_getInstance or _RemoteObject_newInstance fills remoteObject and pmode, which the
 * proxy methods then use, and stop() clears them again. Every proxy method follows one sequence:
 * _RemoteObject_enter, clearArguments, add a result slot (value-returning methods only) and then
 * the inputs, invokeRemoteMethod, read the result back, and call _RemoteObject_exit in a finally
 * block. Two remote failure types are caught and handed to _RemoteObject_broadcast instead of
 * being thrown, so a caller can receive the initial null or 0.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;

/**
 * All methods build their calls in the one remoteObject buffer, which is why each of them starts
 * with clearArguments before adding anything.
 */
public class _rprxJ2CONNECTIONFOLDER extends J2BaseClient
	implements CONNECTIONFOLDERInterface, DelegationModelInterface {

	/**
	 * The argument buffer and invoker for every remote call. In this class it is assigned only by
	 * _RemoteObject_getInstance and _RemoteObject_newInstance and set to null by stop(). One of
	 * those two must have run before any proxy method, or clearArguments fails with a
	 * NullPointerException.
	 */
	protected AfRequestInterface remoteObject;
	protected String name;
	protected String methodName;
	/**
	 * The mode passed with each input argument. It is set to 11 or 10 from
	 * _RemoteObject_updateParms() when an instance is obtained, and reset to 0 by stop(). Result
	 * slots always use the fixed mode 12 instead.
	 */
	protected int pmode;

	/**
	 * Drops this proxy's handle and mode before the base shutdown. After this, proxy methods are
	 * unusable until an instance method runs again and reassigns remoteObject.
	 */
	public void stop() {
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
		super.stop();
	}

	public void _setRemoteHandle(Object handle) {
	}

	/**
	 * Only records the remote catalog, name and local interface name, and turns off
	 * single-delegate reuse. remoteObject stays null here until _RemoteObject_getInstance or
	 * _RemoteObject_newInstance runs.
	 */
	public _rprxJ2CONNECTIONFOLDER() {
		_RemoteObject_setCatalog("SLMLIB.SLMENV.CONNECTIONFOLDER.CLASS");
		_RemoteObject_setName("CONNECTIONFOLDER");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONNECTIONFOLDER");
	}
	/**
	 * Runs the base step first, then caches the parameter mode and the utility handle that the
	 * proxy methods need. The cast fails with ClassCastException if _RemoteObject_getUtility
	 * returns anything other than an AfRequestInterface.
	 */
	public void _RemoteObject_getInstance() throws Exception {
		super._RemoteObject_getInstance();
		// Example: if _RemoteObject_updateParms() returns true, pmode becomes 11 and a later
		// setName("x") sends its string with mode 11. If it returns false, the string goes with
		// 10.
		pmode = _RemoteObject_updateParms() ? 11 : 10;
		remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
		
	}
	/**
	 * Does the same follow-up as _RemoteObject_getInstance after the base newInstance step. Both
	 * paths must set pmode and remoteObject the same way, because the proxy methods do not know
	 * which one ran.
	 */
	public void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		pmode = _RemoteObject_updateParms() ? 11 : 10;
		remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
		
	}
	/**
	 * A fixed value reported to the base client; each call returns 12.
	 */
	public int _RemoteObject_version() {
		return 12;
	}

	// Delegate class, looked up by name on first use and cached.
	static Class cachedDelegateClass;

	/**
	 * Returns the same Class object on every call after the first successful lookup. If the lookup
	 * fails, classForName throws NoClassDefFoundError, the field stays null, and the next call
	 * tries again.
	 */
	public Class _getDelegateClass() {
		
		if (cachedDelegateClass == null)
			cachedDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CONNECTIONFOLDERDelegate");

		return cachedDelegateClass;
		
	}



	/** getName method */
	public String getName() {
		// Shows the pattern shared by the value-returning proxy methods: push the result slot
		// first with mode 12 and a null or zero value, push the inputs with pmode, then read the
		// result back after invokeRemoteMethod. _rc starts as null, so a caught failure makes this
		// return null.
		String _rc = null;
		// Stays null if _RemoteObject_enter throws, in which case the finally block passes null to
		// _RemoteObject_exit.
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getName");

			// Discards any arguments left in the shared buffer by the previous call.
			remoteObject.clearArguments();
			// The result slot. Its null value is only a placeholder, and every method that has a
			// slot adds it before any inputs. getStringArgument reads the returned string after
			// the call.
			remoteObject.addStringArgument(null, 12);

			// The remote method is chosen by this string, so it must match the remote side
			// exactly; the compiler cannot check it.
			remoteObject.invokeRemoteMethod("getName");

			_rc = remoteObject.getStringArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			// Only this type and RemoteSasException are handled. Any other exception propagates to
			// the caller once the finally block has run. If broadcast returns normally, getName
			// returns the untouched null.
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			// Wraps the server-side error in an IOException that carries only its toString() text,
			// so the cause and stack trace of _e2 are not attached.
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			// Runs on success, on caught failures and on uncaught exceptions. It pairs the earlier
			// _RemoteObject_enter with the same method name.
			_RemoteObject_exit("getName", delegate);
		}
		return _rc;
	}

	/** getParent method */
	public HListInterface getParent() {
		// Same shape as getName, except that the result slot is a list and is read back with
		// getListArgument. Returns null when a failure was broadcast.
		HListInterface _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getParent");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("getParent");

			_rc = remoteObject.getListArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getParent", delegate);
		}
		return _rc;
	}

	/** load method */
	public HListInterface load(double eid) {
		// Returns the loaded list, or null if a caught failure was broadcast.
		HListInterface _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("load");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			// The input follows the result slot. For load(42.0) with pmode 10, the buffer holds a
			// null list slot with mode 12, then 42.0 with mode 10.
			remoteObject.addDoubleArgument(eid, pmode);

			remoteObject.invokeRemoteMethod("load");

			_rc = remoteObject.getListArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("load", delegate);
		}
		return _rc;
	}

	/** setName method */
	public void setName(String name) {
		// A void call: no result slot is added and nothing is read back, so name is the only
		// argument. The caller learns of a caught failure only through _RemoteObject_broadcast.
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("setName");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(name, pmode);

			remoteObject.invokeRemoteMethod("setName");


		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("setName", delegate);
		}
	}

	/** list method */
	public HListInterface list() {
		// Reads the remote list the same way as getParent; the result is null after a broadcast
		// failure.
		HListInterface _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("list");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("list");

			_rc = remoteObject.getListArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("list", delegate);
		}
		return _rc;
	}

	/** save method */
	public double save() {
		// Numeric results start at 0, so a broadcast failure makes save() return 0.
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("save");

			remoteObject.clearArguments();
			// The 0. literal only reserves the double result slot. The returned value comes from
			// getDoubleArgument, not from this literal.
			remoteObject.addDoubleArgument(0., 12);

			remoteObject.invokeRemoteMethod("save");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("save", delegate);
		}
		return _rc;
	}

	/** delete method */
	public double delete() {
		// Same flow as save(). The double result is read after invokeRemoteMethod and is 0 when a
		// failure was broadcast.
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("delete");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);

			remoteObject.invokeRemoteMethod("delete");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("delete", delegate);
		}
		return _rc;
	}

	/** duplicate method */
	public HListInterface duplicate() {
		// Returns the list produced remotely, or null after a caught failure.
		HListInterface _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("duplicate");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("duplicate");

			_rc = remoteObject.getListArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("duplicate", delegate);
		}
		return _rc;
	}

	/** addURL method */
	public double addURL(Object _URL) {
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("addURL");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);
			// Object inputs go through the inherited _j2bc_addObjectArgument rather than straight
			// to remoteObject. They are still added after the double result slot and with pmode.
			_j2bc_addObjectArgument(_URL, pmode);

			remoteObject.invokeRemoteMethod("addURL");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("addURL", delegate);
		}
		return _rc;
	}

	/** getURLs method */
	public HListInterface getURLs() {
		// A list-returning call with no inputs; only the list result slot is sent.
		HListInterface _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getURLs");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("getURLs");

			_rc = remoteObject.getListArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getURLs", delegate);
		}
		return _rc;
	}

	/** getItems method */
	public HListInterface getItems() {
		// Same list-result flow as getURLs, under a different remote method name.
		HListInterface _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getItems");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("getItems");

			_rc = remoteObject.getListArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getItems", delegate);
		}
		return _rc;
	}

	/** getSubfolders method */
	public HListInterface getSubfolders() {
		// Same list-result flow again. A failure handled by broadcast yields null rather than an
		// empty list.
		HListInterface _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getSubfolders");

			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("getSubfolders");

			_rc = remoteObject.getListArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getSubfolders", delegate);
		}
		return _rc;
	}

	/** addItem method */
	public double addItem(Object arg1) {
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("addItem");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);
			// Example with pmode 11: the buffer holds 0. with mode 12, then arg1 added through
			// _j2bc_addObjectArgument with mode 11.
			_j2bc_addObjectArgument(arg1, pmode);

			remoteObject.invokeRemoteMethod("addItem");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("addItem", delegate);
		}
		return _rc;
	}

	/** addSubfolder method */
	public double addSubfolder(Object arg1) {
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("addSubfolder");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);
			// The object argument follows the result slot, exactly as in addItem; only the remote
			// method name differs.
			_j2bc_addObjectArgument(arg1, pmode);

			remoteObject.invokeRemoteMethod("addSubfolder");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("addSubfolder", delegate);
		}
		return _rc;
	}

	/** removeItem method */
	public double removeItem(Object arg1) {
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("removeItem");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);
			// Same two-slot layout as addItem. A caught failure returns 0.
			_j2bc_addObjectArgument(arg1, pmode);

			remoteObject.invokeRemoteMethod("removeItem");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("removeItem", delegate);
		}
		return _rc;
	}

	/** removeSubfolder method */
	public double removeSubfolder(Object arg1) {
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("removeSubfolder");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);
			// Same two-slot layout. Keep the result slot first, since getDoubleArgument is read
			// from the same buffer after the call.
			_j2bc_addObjectArgument(arg1, pmode);

			remoteObject.invokeRemoteMethod("removeSubfolder");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("removeSubfolder", delegate);
		}
		return _rc;
	}

	/** saveValues method */
	public double saveValues(double flag) {
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("saveValues");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);
			// For saveValues(1.0) with pmode 11, the buffer holds 0. with mode 12, then 1.0 with
			// mode 11.
			remoteObject.addDoubleArgument(flag, pmode);

			remoteObject.invokeRemoteMethod("saveValues");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("saveValues", delegate);
		}
		return _rc;
	}

	/** getNotes method */
	public String getNotes() {
		// Returns the remote string through the leading string slot, or null after a caught
		// failure.
		String _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getNotes");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getNotes");

			_rc = remoteObject.getStringArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getNotes", delegate);
		}
		return _rc;
	}

	/** setNotes method */
	public void setNotes(String notes) {
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("setNotes");

			remoteObject.clearArguments();
			// A void setter: notes is the only argument, sent with pmode, and nothing is read
			// back.
			remoteObject.addStringArgument(notes, pmode);

			remoteObject.invokeRemoteMethod("setNotes");


		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("setNotes", delegate);
		}
	}

	/** submitLogEntry method */
	public void submitLogEntry(String logEntryText, String type) {
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("submitLogEntry");

			remoteObject.clearArguments();
			// The two inputs go in parameter order, logEntryText then type, both with pmode.
			// Swapping these lines would swap them on the remote side.
			remoteObject.addStringArgument(logEntryText, pmode);
			remoteObject.addStringArgument(type, pmode);

			remoteObject.invokeRemoteMethod("submitLogEntry");


		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("submitLogEntry", delegate);
		}
	}

	/** removeURL method */
	public double removeURL(Object _URL) {
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("removeURL");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);
			// Same layout as addURL: the double result slot, then _URL through
			// _j2bc_addObjectArgument.
			_j2bc_addObjectArgument(_URL, pmode);

			remoteObject.invokeRemoteMethod("removeURL");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("removeURL", delegate);
		}
		return _rc;
	}

	/** clearURLs method */
	public double clearURLs() {
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("clearURLs");

			remoteObject.clearArguments();
			// No inputs; only the double result slot is sent and read back.
			remoteObject.addDoubleArgument(0., 12);

			remoteObject.invokeRemoteMethod("clearURLs");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("clearURLs", delegate);
		}
		return _rc;
	}

	/** loadKeepOpen method */
	public double loadKeepOpen(double arg1, double arg2) {
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("loadKeepOpen");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);
			// Inputs follow the result slot in parameter order, so loadKeepOpen(3.0, 1.0) sends 0.
			// with mode 12, then 3.0 and 1.0 with pmode.
			remoteObject.addDoubleArgument(arg1, pmode);
			remoteObject.addDoubleArgument(arg2, pmode);

			remoteObject.invokeRemoteMethod("loadKeepOpen");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("loadKeepOpen", delegate);
		}
		return _rc;
	}

	/** addParent method */
	public void addParent(Object arg1) {
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("addParent");

			remoteObject.clearArguments();
			// Void with one object input. Unlike addItem there is no leading result slot, so arg1
			// is the first and only argument in the buffer.
			_j2bc_addObjectArgument(arg1, pmode);

			remoteObject.invokeRemoteMethod("addParent");


		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("addParent", delegate);
		}
	}

	/** removeParent method */
	public void removeParent(Object arg1) {
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("removeParent");

			remoteObject.clearArguments();
			// Same single-argument layout as addParent.
			_j2bc_addObjectArgument(arg1, pmode);

			remoteObject.invokeRemoteMethod("removeParent");


		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("removeParent", delegate);
		}
	}

	/** getID method */
	public double getID() {
		// Returns the remote double. Note that 0 also comes back when a failure was broadcast.
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getID");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);

			remoteObject.invokeRemoteMethod("getID");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getID", delegate);
		}
		return _rc;
	}

	/** refresh method */
	public double refresh() {
		// A double-result call with no inputs, like save().
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("refresh");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);

			remoteObject.invokeRemoteMethod("refresh");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("refresh", delegate);
		}
		return _rc;
	}

	/** refreshParents method */
	public double refreshParents() {
		// Same double-result flow as refresh, under its own remote method name.
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("refreshParents");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);

			remoteObject.invokeRemoteMethod("refreshParents");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("refreshParents", delegate);
		}
		return _rc;
	}

	/** getModuser method */
	public String getModuser() {
		// String result read through the leading string slot; null after a caught failure.
		String _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getModuser");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getModuser");

			_rc = remoteObject.getStringArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getModuser", delegate);
		}
		return _rc;
	}

	/** saveWithAuditLogFlag method */
	public double saveWithAuditLogFlag(double createLogFile) {
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("saveWithAuditLogFlag");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);
			// The single double input follows the result slot with pmode, the same layout as
			// saveValues.
			remoteObject.addDoubleArgument(createLogFile, pmode);

			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("saveWithAuditLogFlag", delegate);
		}
		return _rc;
	}

	/** forceSave method */
	public double forceSave() {
		// No inputs; returns the remote double, or 0 after a broadcast failure.
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("forceSave");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);

			remoteObject.invokeRemoteMethod("forceSave");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("forceSave", delegate);
		}
		return _rc;
	}

	/** getDeleteFlag method */
	public String getDeleteFlag() {
		// The flag comes back as a String, not a number, so it uses a string result slot.
		String _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getDeleteFlag");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getDeleteFlag");

			_rc = remoteObject.getStringArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getDeleteFlag", delegate);
		}
		return _rc;
	}

	/** getCreated method */
	public String getCreated() {
		// String result via the string slot; null when a failure was broadcast.
		String _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getCreated");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getCreated");

			_rc = remoteObject.getStringArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getCreated", delegate);
		}
		return _rc;
	}

	/** getModified method */
	public String getModified() {
		// Same string-result flow as getCreated.
		String _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getModified");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getModified");

			_rc = remoteObject.getStringArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getModified", delegate);
		}
		return _rc;
	}

	/** getDeleted method */
	public String getDeleted() {
		// Same string-result flow as getCreated.
		String _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getDeleted");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getDeleted");

			_rc = remoteObject.getStringArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getDeleted", delegate);
		}
		return _rc;
	}

	/** getSasSupplied method */
	public String getSasSupplied() {
		// String result read back after the call; null after a caught failure.
		String _rc = null;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getSasSupplied");

			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getSasSupplied");

			_rc = remoteObject.getStringArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getSasSupplied", delegate);
		}
		return _rc;
	}

	/** setSasSupplied method */
	public void setSasSupplied(String sasSupplied) {
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("setSasSupplied");

			remoteObject.clearArguments();
			// sasSupplied is the only argument, sent with pmode, with no result slot.
			remoteObject.addStringArgument(sasSupplied, pmode);

			remoteObject.invokeRemoteMethod("setSasSupplied");


		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("setSasSupplied", delegate);
		}
	}

	/** getUpdateCount method */
	public double getUpdateCount() {
		// Double result with no inputs; 0 after a broadcast failure.
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getUpdateCount");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);

			remoteObject.invokeRemoteMethod("getUpdateCount");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getUpdateCount", delegate);
		}
		return _rc;
	}

	/** getMasterId method */
	public double getMasterId() {
		// Same double-result flow as getUpdateCount.
		double _rc = 0;
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("getMasterId");

			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0., 12);

			remoteObject.invokeRemoteMethod("getMasterId");

			_rc = remoteObject.getDoubleArgument();

		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("getMasterId", delegate);
		}
		return _rc;
	}

	/** setMasterId method */
	public void setMasterId(double masterId) {
		Object delegate = null;
		try {
			delegate = _RemoteObject_enter("setMasterId");

			remoteObject.clearArguments();
			// The only argument, sent with pmode. Nothing is read back.
			remoteObject.addDoubleArgument(masterId, pmode);

			remoteObject.invokeRemoteMethod("setMasterId");


		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException _e1) {
			_RemoteObject_broadcast(_e1);
		}
		catch (com.ralnoro.net.server.RemoteSasException _e2) {
			_RemoteObject_broadcast(new java.io.IOException(_e2.toString()));
		}
		finally {
			_RemoteObject_exit("setMasterId", delegate);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
	 * only the message, so _getDelegateClass needs no throws clause. Class.forName(name) resolves
	 * through the class loader of this class.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (java.lang.ClassNotFoundException _e1) {
			throw new java.lang.NoClassDefFoundError(_e1.getMessage());
		}
	}
}
