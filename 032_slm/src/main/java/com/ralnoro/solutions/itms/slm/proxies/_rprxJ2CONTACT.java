/*
 * Client-side proxy that forwards each contact operation to a remote server object by method name.
 * Every forwarding method follows the same steps: it marks entry, clears the arguments held on
 * remoteObject, queues a result placeholder and any inputs, invokes the remote method, reads the
 * result back and marks exit. Only _RemoteObject_getInstance and _RemoteObject_newInstance assign
 * remoteObject and the pmode used for inputs, so one of them has to have run before a forwarding
 * method reaches remoteObject; stop() clears both again. Server-busy timeouts and remote server
 * exceptions are not thrown to the caller but handed to _RemoteObject_broadcast, the latter
 * wrapped in an IOException. After such an error the method returns null or 0.0.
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
 * Implements CONTACTInterface by remote forwarding and DelegationModelInterface through
 * _getDelegateClass. J2BaseClient supplies the enter and exit hooks, broadcast, instance lookup,
 * utility access and object-argument helper that every method here relies on.
 */
public class _rprxJ2CONTACT
		extends J2BaseClient
		implements CONTACTInterface, DelegationModelInterface {

	/**
	 * Request channel to the remote object, taken from _RemoteObject_getUtility by the two
	 * instance methods and set to null by stop(). Every forwarding method calls it directly, with
	 * no null check of its own.
	 */
	protected AfRequestInterface remoteObject;
	/**
	 * Together with methodName, this field is reset to null in stop(); no method in this class
	 * assigns either field anywhere else.
	 */
	protected String name;
	protected String methodName;
	/**
	 * Mode passed with every input argument. It is 11 when _RemoteObject_updateParms() returned
	 * true at the last lookup and 10 when it returned false. It is 0 from construction until the
	 * first lookup, and again after stop(). Result placeholders do not use it; they always pass
	 * 12.
	 */
	protected int pmode;
	/**
	 * Delegate Class shared by all instances of this proxy; it stays null until the first call to
	 * _getDelegateClass fills it.
	 */
	static Class delegateClass;

	/**
	 * The method stop() cleans up the remote object reference.
	 */
	public void stop() {

		// Once the handle is dropped, a forwarding call made after stop() reaches a null
		// remoteObject unless a lookup runs first.
		remoteObject = null;

		name = null;

		methodName = null;

		// Returns pmode to the field's initial value, so it no longer carries the mode from the
		// previous lookup.
		pmode = 0;

		// Local state is cleared before the superclass stop runs, so this proxy no longer holds
		// the old handle by then.
		super.stop();
	}

	/**
	 * Accepts a new remote handle; this proxy ignores it.
	 *
	 * @param h
	 * The remote handle
	 */
	public void _setRemoteHandle(Object h) {
	}

	/**
	 * Sets the remote catalog entry, the remote name and the local class name
	 * of this proxy.
	 */
	public _rprxJ2CONTACT() {
		super();

		// These four settings are fixed literals, so every instance of this proxy carries the same
		// catalog entry, remote name and local class name.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.CONTACT.CLASS");
		_RemoteObject_setName("CONTACT");
		_RemoteObject_setReuseSingleDelegate(false);
		// The local name is the CONTACT class in this package, not the name of this proxy class
		// itself.
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTACT");
	}

	/**
	 *
	 * The _RemoteObject_getInstance() method is invoked on the local object and
	 *
	 * talks to the remote server to locate an instance of the remote object.
	 * *
	 *
	 * @exception java.lang.Exception
	 * If errors occur with finding the remote object.
	 */
	public void _RemoteObject_getInstance() throws Exception {
		// The base lookup runs first, and pmode and remoteObject are refreshed only afterwards. A
		// repeated call therefore replaces both with values from the latest lookup.
		super._RemoteObject_getInstance();

		// Worked example: if _RemoteObject_updateParms() returns true, pmode becomes 11, and a
		// later setCity("X") queues "X" with mode 11. If it returns false, the same call queues
		// "X" with mode 10.
		pmode = (_RemoteObject_updateParms() ? 11 : 10);

		// The cast needs the utility object to implement AfRequestInterface. If it does not, a
		// ClassCastException is thrown before the assignment, and remoteObject keeps whatever it
		// held before this call.
		remoteObject = (AfRequestInterface) this._RemoteObject_getUtility();
	}

	/**
	 *
	 * The _RemoteObject_newInstance() method is invoked on the local object,
	 *
	 * and talks to the remote server to create a new instance on the
	 *
	 * server side.
	 * *
	 *
	 * @exception java.lang.Exception
	 * If errors occur creating the new instance.
	 */
	public void _RemoteObject_newInstance() throws Exception {
		// Runs the same post-processing as _RemoteObject_getInstance, but after the superclass
		// creates a new server-side instance instead of locating one.
		super._RemoteObject_newInstance();

		// Recomputed here as well, so pmode follows whichever of the two instance methods ran
		// last.
		pmode = (_RemoteObject_updateParms() ? 11 : 10);

		// Replaces any handle from an earlier lookup with the utility of the newly created
		// instance.
		remoteObject = (AfRequestInterface) this._RemoteObject_getUtility();
	}

	/**
	 *
	 * Returns the version number of this proxy.
	 * *
	 *
	 * @return The version number for the delegate.
	 */
	public int _RemoteObject_version() {
		// This literal is not read by any other method in this class; the 12 passed as the
		// placeholder mode is a separate literal.
		return 12;
	}

	/**
	 * The getter for the delegate class.
	 * @return The associated delegate class.
	 */
	public Class _getDelegateClass() {
		// The first call loads CONTACTDelegate by name and stores it in the static field, so later
		// calls on any instance return that same Class without loading it again. A missing class
		// surfaces as NoClassDefFoundError from classForName. The check and the store are not
		// synchronized.
		return ((delegateClass == null)
				? (delegateClass
						= classForName("com.ralnoro.solutions.itms.slm.proxies.CONTACTDelegate"))
				: delegateClass);
	}

	/**
	 * Fetches the remote name string. After a server-busy timeout or remote server exception, the
	 * error is broadcast and null is returned instead of a value.
	 */
	public java.lang.String getName() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			// The token from _RemoteObject_enter is passed back to _RemoteObject_exit in the
			// finally block. If enter itself throws, _o is still null when exit runs.
			_o = _RemoteObject_enter("getName");

			// Removes any arguments left on remoteObject from an earlier call before this call
			// queues its own.
			remoteObject.clearArguments();

			// Queues a null string slot with the fixed mode 12 as the first argument, and the
			// result is read from it after the call. Getter methods queue only this slot and no
			// inputs.
			remoteObject.addStringArgument(null, 12);

			// The remote method is chosen by this string literal, not by the Java method name.
			// Renaming the Java method does not change the remote target; the literal here and
			// those passed to enter and exit are what count.
			remoteObject.invokeRemoteMethod("getName");

			// Reached only when invoke returns normally. If invoke throws, this line is skipped
			// and returnValue keeps its null default.
			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			// A server-busy timeout is passed to the broadcast as is and is not rethrown, so the
			// method goes on to return its default.
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			// The IOException carries only the text of e.toString() and no cause, so broadcast
			// listeners see that type and message rather than the original exception object.
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			// Runs on every path, including exceptions that neither handler catches, such as a
			// NullPointerException from an unset remoteObject. Such exceptions still propagate
			// once exit returns.
			_RemoteObject_exit("getName", _o);
		}
		return returnValue;
	}

	/**
	 * Same flow as getName but for a list. A null list placeholder with mode 12 is queued and the
	 * HListInterface is read back after the call; null is returned if an error was broadcast.
	 */
	public HListInterface getParent() {
		HListInterface returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getParent");

			remoteObject.clearArguments();

			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("getParent");

			// The cast assumes getListArgument yields an HListInterface. Any other type throws a
			// ClassCastException, which neither handler catches.
			returnValue = (HListInterface) remoteObject
					.getListArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getParent", _o);
		}
		return returnValue;
	}

	/**
	 * Takes one input, id, placed after the result slot: the slot goes first with mode 12, then id
	 * with the current pmode. Returns the remote list, or null after a broadcast error.
	 */
	public HListInterface load(double id) {
		HListInterface returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("load");

			remoteObject.clearArguments();

			// The result slot is queued before the id input, the same order every value-returning
			// method here uses.
			remoteObject.addListArgument(null, 12);

			// Example: after a lookup where _RemoteObject_updateParms() returned false, load(42.0)
			// queues 42.0 with mode 10. The cast to double has no effect on a double parameter.
			remoteObject.addDoubleArgument((double) id, this.pmode);

			remoteObject.invokeRemoteMethod("load");

			returnValue = (HListInterface) remoteObject
					.getListArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("load", _o);
		}
		return returnValue;
	}

	/**
	 * Setters queue no result slot; they send only the value with pmode and read nothing back, so
	 * a failure shows only through the broadcast.
	 */
	public void setName(java.lang.String name) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setName");

			remoteObject.clearArguments();

			// A null name is passed to addStringArgument unchanged; this method performs no check
			// on the value.
			remoteObject.addStringArgument((java.lang.String) name,
							this.pmode);

			remoteObject.invokeRemoteMethod("setName");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setName", _o);
		}
	}

	/**
	 * Takes no input and returns the list the remote list call writes into the null placeholder,
	 * or null after a broadcast error.
	 */
	public HListInterface list() {
		HListInterface returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("list");

			remoteObject.clearArguments();

			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("list");

			returnValue = (HListInterface) remoteObject
					.getListArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("list", _o);
		}
		return returnValue;
	}

	/**
	 * Returns the double the server writes into the 0.0 placeholder. After a broadcast error the
	 * result is also 0.0, so the return value alone does not tell a caller which case occurred.
	 */
	public double save() {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("save");

			remoteObject.clearArguments();

			// Double results use a 0.0 placeholder with mode 12, matching the null placeholder
			// used for string and list results.
			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("save");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("save", _o);
		}
		return returnValue;
	}

	/**
	 * Same shape as save: a 0.0 result slot, no inputs, and the double read back, or 0.0 after a
	 * broadcast error.
	 */
	public double delete() {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("delete");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("delete");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("delete", _o);
		}
		return returnValue;
	}

	/**
	 * Returns the list produced by the remote duplicate call; no inputs are sent, and null is
	 * returned after a broadcast error.
	 */
	public HListInterface duplicate() {
		HListInterface returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicate");

			remoteObject.clearArguments();

			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("duplicate");

			returnValue = (HListInterface) remoteObject
					.getListArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("duplicate", _o);
		}
		return returnValue;
	}

	/**
	 * The URL may be any Object and is queued through the inherited _j2bc_addObjectArgument rather
	 * than directly on remoteObject. It still goes after the 0.0 result slot and uses pmode.
	 * Returns the double the call writes back.
	 */
	public double addURL(java.lang.Object URL) {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addURL");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			// Added after the placeholder, so the result slot remains the first queued argument.
			_j2bc_addObjectArgument((java.lang.Object) URL, this.pmode);

			remoteObject.invokeRemoteMethod("addURL");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addURL", _o);
		}
		return returnValue;
	}

	/**
	 * List-returning call with no inputs, bound to the remote getURLs; null after a broadcast
	 * error.
	 */
	public HListInterface getURLs() {
		HListInterface returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getURLs");

			remoteObject.clearArguments();

			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("getURLs");

			returnValue = (HListInterface) remoteObject
					.getListArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getURLs", _o);
		}
		return returnValue;
	}

	/**
	 * Sends ivRC as a double input after the 0.0 result slot and returns the double the call
	 * writes back, or 0.0 on a broadcast error.
	 */
	public double saveValues(double ivRC) {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveValues");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			// Like every input in this class, ivRC carries pmode, so its mode depends on the last
			// lookup rather than being fixed like the slot's 12.
			remoteObject.addDoubleArgument((double) ivRC, this.pmode);

			remoteObject.invokeRemoteMethod("saveValues");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("saveValues", _o);
		}
		return returnValue;
	}

	/**
	 * The only method here that queues no arguments at all: there is neither a result slot nor an
	 * input, and nothing is read back after the call.
	 */
	public void putInContract() {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("putInContract");

			// Still cleared even though nothing is added afterwards, so no argument from an
			// earlier call is sent along with this one.
			remoteObject.clearArguments();

			remoteObject.invokeRemoteMethod("putInContract");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("putInContract", _o);
		}
	}

	/**
	 * String getter bound to the remote getIsInCatalog. The value is whatever string the call
	 * leaves in the slot, or null after a broadcast error.
	 */
	public java.lang.String getIsInCatalog() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getIsInCatalog");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getIsInCatalog");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getIsInCatalog", _o);
		}
		return returnValue;
	}

	/**
	 * Sends isInCatalog as a string with pmode to the remote setIsInCatalog; nothing is returned
	 * to the caller.
	 */
	public void setIsInCatalog(java.lang.String isInCatalog) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setIsInCatalog");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) isInCatalog,
							this.pmode);

			remoteObject.invokeRemoteMethod("setIsInCatalog");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setIsInCatalog", _o);
		}
	}

	/**
	 * Same getter flow as getName, bound to the remote getName1; null after a broadcast error.
	 */
	public java.lang.String getName1() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getName1");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getName1");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getName1", _o);
		}
		return returnValue;
	}

	/**
	 * Forwards name1 with pmode to the remote setName1; failures only reach the broadcast.
	 */
	public void setName1(java.lang.String name1) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setName1");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) name1,
							this.pmode);

			remoteObject.invokeRemoteMethod("setName1");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setName1", _o);
		}
	}

	/**
	 * Reads the second numbered name through the remote getName2, using the same null string slot.
	 */
	public java.lang.String getName2() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getName2");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getName2");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getName2", _o);
		}
		return returnValue;
	}

	/**
	 * Sends name2 with pmode to the remote setName2; no value comes back.
	 */
	public void setName2(java.lang.String name2) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setName2");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) name2,
							this.pmode);

			remoteObject.invokeRemoteMethod("setName2");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setName2", _o);
		}
	}

	/**
	 * Reads the third numbered name through the remote getName3; null after a broadcast error.
	 */
	public java.lang.String getName3() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getName3");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getName3");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getName3", _o);
		}
		return returnValue;
	}

	/**
	 * Sends name3 with pmode to the remote setName3.
	 */
	public void setName3(java.lang.String name3) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setName3");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) name3,
							this.pmode);

			remoteObject.invokeRemoteMethod("setName3");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setName3", _o);
		}
	}

	/**
	 * Reads the fourth numbered name through the remote getName4; null after a broadcast error.
	 */
	public java.lang.String getName4() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getName4");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getName4");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getName4", _o);
		}
		return returnValue;
	}

	/**
	 * Sends name4 with pmode to the remote setName4; nothing is read back after the call.
	 */
	public void setName4(java.lang.String name4) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setName4");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) name4,
							this.pmode);

			remoteObject.invokeRemoteMethod("setName4");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setName4", _o);
		}
	}

	/**
	 * String getter bound to the remote getTitle; returns null after a broadcast error.
	 */
	public java.lang.String getTitle() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getTitle");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getTitle");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getTitle", _o);
		}
		return returnValue;
	}

	/**
	 * Sends title with pmode to the remote setTitle; a null title is passed through as is.
	 */
	public void setTitle(java.lang.String title) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setTitle");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) title,
							this.pmode);

			remoteObject.invokeRemoteMethod("setTitle");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setTitle", _o);
		}
	}

	/**
	 * String getter bound to the remote getDepartment; null after a broadcast error.
	 */
	public java.lang.String getDepartment() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDepartment");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getDepartment");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDepartment", _o);
		}
		return returnValue;
	}

	/**
	 * Sends department with pmode to the remote setDepartment; nothing is returned.
	 */
	public void setDepartment(java.lang.String department) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setDepartment");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) department, this.pmode);

			remoteObject.invokeRemoteMethod("setDepartment");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setDepartment", _o);
		}
	}

	/**
	 * Reads the first address line through the remote getAddress1. Each of the four address lines
	 * has its own remote getter and setter.
	 */
	public java.lang.String getAddress1() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getAddress1");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getAddress1");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getAddress1", _o);
		}
		return returnValue;
	}

	/**
	 * Sends address1 with pmode to the remote setAddress1.
	 */
	public void setAddress1(java.lang.String address1) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setAddress1");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) address1, this.pmode);

			remoteObject.invokeRemoteMethod("setAddress1");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setAddress1", _o);
		}
	}

	/**
	 * Reads the second address line through the remote getAddress2; null after a broadcast error.
	 */
	public java.lang.String getAddress2() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getAddress2");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getAddress2");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getAddress2", _o);
		}
		return returnValue;
	}

	/**
	 * Sends address2 with pmode to the remote setAddress2.
	 */
	public void setAddress2(java.lang.String address2) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setAddress2");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) address2, this.pmode);

			remoteObject.invokeRemoteMethod("setAddress2");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setAddress2", _o);
		}
	}

	/**
	 * Reads the third address line through the remote getAddress3; null after a broadcast error.
	 */
	public java.lang.String getAddress3() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getAddress3");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getAddress3");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getAddress3", _o);
		}
		return returnValue;
	}

	/**
	 * Sends address3 with pmode to the remote setAddress3.
	 */
	public void setAddress3(java.lang.String address3) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setAddress3");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) address3, this.pmode);

			remoteObject.invokeRemoteMethod("setAddress3");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setAddress3", _o);
		}
	}

	/**
	 * Reads the fourth address line through the remote getAddress4; null after a broadcast error.
	 */
	public java.lang.String getAddress4() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getAddress4");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getAddress4");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getAddress4", _o);
		}
		return returnValue;
	}

	/**
	 * Sends address4 with pmode to the remote setAddress4.
	 */
	public void setAddress4(java.lang.String address4) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setAddress4");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) address4, this.pmode);

			remoteObject.invokeRemoteMethod("setAddress4");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setAddress4", _o);
		}
	}

	/**
	 * String getter bound to the remote getCity; null after a broadcast error.
	 */
	public java.lang.String getCity() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCity");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getCity");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getCity", _o);
		}
		return returnValue;
	}

	/**
	 * Sends city with pmode to the remote setCity, for example mode 11 after a lookup where
	 * _RemoteObject_updateParms() returned true.
	 */
	public void setCity(java.lang.String city) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setCity");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) city,
							this.pmode);

			remoteObject.invokeRemoteMethod("setCity");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setCity", _o);
		}
	}

	/**
	 * String getter bound to the remote getCountycd; the string is passed back exactly as the
	 * remote call supplies it.
	 */
	public java.lang.String getCountycd() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCountycd");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getCountycd");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getCountycd", _o);
		}
		return returnValue;
	}

	/**
	 * Sends countycd with pmode to the remote setCountycd.
	 */
	public void setCountycd(java.lang.String countycd) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setCountycd");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) countycd, this.pmode);

			remoteObject.invokeRemoteMethod("setCountycd");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setCountycd", _o);
		}
	}

	/**
	 * String getter bound to the remote getStatecd; null after a broadcast error.
	 */
	public java.lang.String getStatecd() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getStatecd");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getStatecd");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getStatecd", _o);
		}
		return returnValue;
	}

	/**
	 * Sends statecd with pmode to the remote setStatecd.
	 */
	public void setStatecd(java.lang.String statecd) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setStatecd");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) statecd, this.pmode);

			remoteObject.invokeRemoteMethod("setStatecd");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setStatecd", _o);
		}
	}

	/**
	 * String getter bound to the remote getCountrycd; null after a broadcast error.
	 */
	public java.lang.String getCountrycd() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCountrycd");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getCountrycd");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getCountrycd", _o);
		}
		return returnValue;
	}

	/**
	 * Sends countrycd with pmode to the remote setCountrycd.
	 */
	public void setCountrycd(java.lang.String countrycd) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setCountrycd");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) countrycd, this.pmode);

			remoteObject.invokeRemoteMethod("setCountrycd");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setCountrycd", _o);
		}
	}

	/**
	 * String getter bound to the remote getPostalcd; null after a broadcast error.
	 */
	public java.lang.String getPostalcd() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getPostalcd");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getPostalcd");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getPostalcd", _o);
		}
		return returnValue;
	}

	/**
	 * Sends postalcd with pmode to the remote setPostalcd.
	 */
	public void setPostalcd(java.lang.String postalcd) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setPostalcd");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) postalcd,
							this.pmode);

			remoteObject.invokeRemoteMethod("setPostalcd");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setPostalcd", _o);
		}
	}

	/**
	 * String getter bound to the remote getPhone; null after a broadcast error.
	 */
	public java.lang.String getPhone() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getPhone");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getPhone");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getPhone", _o);
		}
		return returnValue;
	}

	/**
	 * Sends phone with pmode to the remote setPhone.
	 */
	public void setPhone(java.lang.String phone) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setPhone");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) phone,
							this.pmode);

			remoteObject.invokeRemoteMethod("setPhone");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setPhone", _o);
		}
	}

	/**
	 * String getter bound to the remote getPager; null after a broadcast error.
	 */
	public java.lang.String getPager() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getPager");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getPager");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getPager", _o);
		}
		return returnValue;
	}

	/**
	 * Sends pager with pmode to the remote setPager.
	 */
	public void setPager(java.lang.String pager) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setPager");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) pager,
							this.pmode);

			remoteObject.invokeRemoteMethod("setPager");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setPager", _o);
		}
	}

	/**
	 * String getter bound to the remote getFax; null after a broadcast error.
	 */
	public java.lang.String getFax() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getFax");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getFax");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getFax", _o);
		}
		return returnValue;
	}

	/**
	 * Sends fax with pmode to the remote setFax.
	 */
	public void setFax(java.lang.String fax) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setFax");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) fax,
							this.pmode);

			remoteObject.invokeRemoteMethod("setFax");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setFax", _o);
		}
	}

	/**
	 * String getter bound to the remote getEmail; null after a broadcast error.
	 */
	public java.lang.String getEmail() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getEmail");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getEmail");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getEmail", _o);
		}
		return returnValue;
	}

	/**
	 * Sends email with pmode to the remote setEmail.
	 */
	public void setEmail(java.lang.String email) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setEmail");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) email,
							this.pmode);

			remoteObject.invokeRemoteMethod("setEmail");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setEmail", _o);
		}
	}

	/**
	 * Returns the flag as the string the remote getCustomerFlag supplies; no conversion to boolean
	 * happens here.
	 */
	public java.lang.String getCustomerFlag() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCustomerFlag");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getCustomerFlag");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getCustomerFlag", _o);
		}
		return returnValue;
	}

	/**
	 * Sends customerFlag as a string with pmode to the remote setCustomerFlag.
	 */
	public void setCustomerFlag(java.lang.String customerFlag) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setCustomerFlag");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) customerFlag, this.pmode);

			remoteObject.invokeRemoteMethod("setCustomerFlag");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setCustomerFlag", _o);
		}
	}

	/**
	 * Returns the flag as the string the remote getProviderFlag supplies, or null after a
	 * broadcast error.
	 */
	public java.lang.String getProviderFlag() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getProviderFlag");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getProviderFlag");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getProviderFlag", _o);
		}
		return returnValue;
	}

	/**
	 * Sends providerFlag as a string with pmode to the remote setProviderFlag.
	 */
	public void setProviderFlag(java.lang.String providerFlag) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setProviderFlag");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) providerFlag, this.pmode);

			remoteObject.invokeRemoteMethod("setProviderFlag");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setProviderFlag", _o);
		}
	}

	/**
	 * Returns the flag as the string the remote getServiceComponentFlag supplies, or null after a
	 * broadcast error.
	 */
	public java.lang.String getServiceComponentFlag() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getServiceComponentFlag");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getServiceComponentFlag");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getServiceComponentFlag", _o);
		}
		return returnValue;
	}

	/**
	 * Sends serviceComponentFlag as a string with pmode to the remote setServiceComponentFlag.
	 */
	public void setServiceComponentFlag(
					java.lang.String serviceComponentFlag) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setServiceComponentFlag");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) serviceComponentFlag,
							this.pmode);

			remoteObject.invokeRemoteMethod("setServiceComponentFlag");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setServiceComponentFlag", _o);
		}
	}

	/**
	 * List-returning call with no inputs, like duplicate but invoking the remote
	 * duplicateToContractDomain; null after a broadcast error.
	 */
	public HListInterface duplicateToContractDomain() {
		HListInterface returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicateToContractDomain");

			remoteObject.clearArguments();

			remoteObject.addListArgument(null, 12);

			remoteObject.invokeRemoteMethod("duplicateToContractDomain");

			returnValue = (HListInterface) remoteObject
					.getListArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("duplicateToContractDomain", _o);
		}
		return returnValue;
	}

	/**
	 * String getter bound to the remote getNotes; null after a broadcast error.
	 */
	public java.lang.String getNotes() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getNotes");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getNotes");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getNotes", _o);
		}
		return returnValue;
	}

	/**
	 * Sends notes with pmode to the remote setNotes.
	 */
	public void setNotes(java.lang.String notes) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setNotes");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) notes,
							this.pmode);

			remoteObject.invokeRemoteMethod("setNotes");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setNotes", _o);
		}
	}

	/**
	 * Queues two string inputs, msgGrp first and then msg, both with pmode, and no result slot.
	 * Swapping the two add calls swaps which value is sent first.
	 */
	public void submitLogEntry(java.lang.String msgGrp,
					java.lang.String msg) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("submitLogEntry");

			remoteObject.clearArguments();

			remoteObject.addStringArgument((java.lang.String) msgGrp,
							this.pmode);

			remoteObject.addStringArgument((java.lang.String) msg,
							this.pmode);

			remoteObject.invokeRemoteMethod("submitLogEntry");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("submitLogEntry", _o);
		}
	}

	/**
	 * Mirror of addURL: the same 0.0 slot and object-argument path, but invoking the remote
	 * removeURL. Returns the double written back, or 0.0 on a broadcast error.
	 */
	public double removeURL(java.lang.Object URL) {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeURL");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			_j2bc_addObjectArgument((java.lang.Object) URL, this.pmode);

			remoteObject.invokeRemoteMethod("removeURL");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeURL", _o);
		}
		return returnValue;
	}

	/**
	 * Takes no inputs and returns the double from the remote clearURLs, or 0.0 after a broadcast
	 * error.
	 */
	public double clearURLs() {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("clearURLs");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("clearURLs");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("clearURLs", _o);
		}
		return returnValue;
	}

	/**
	 * Queues three arguments in a fixed order: the 0.0 result slot, then id, then type. Example:
	 * with pmode 11, loadKeepOpen(5.0, 2.0) queues 0.0 with mode 12, then 5.0 with mode 11, then
	 * 2.0 with mode 11.
	 */
	public double loadKeepOpen(double id, double type) {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("loadKeepOpen");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.addDoubleArgument((double) id, this.pmode);

			remoteObject.addDoubleArgument((double) type, this.pmode);

			remoteObject.invokeRemoteMethod("loadKeepOpen");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("loadKeepOpen", _o);
		}
		return returnValue;
	}

	/**
	 * Queues only the parent object, through _j2bc_addObjectArgument with pmode, and returns
	 * nothing, so failures are visible only through the broadcast.
	 */
	public void addParent(java.lang.Object parent) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addParent");

			remoteObject.clearArguments();

			_j2bc_addObjectArgument((java.lang.Object) parent,
							this.pmode);

			remoteObject.invokeRemoteMethod("addParent");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addParent", _o);
		}
	}

	/**
	 * Mirror of addParent, invoking the remote removeParent with the same single object argument.
	 */
	public void removeParent(java.lang.Object parent) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeParent");

			remoteObject.clearArguments();

			_j2bc_addObjectArgument((java.lang.Object) parent,
							this.pmode);

			remoteObject.invokeRemoteMethod("removeParent");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeParent", _o);
		}
	}

	/**
	 * Double getter with no inputs. After a broadcast error the 0.0 default cannot be told apart
	 * from a remote ID of 0.0.
	 */
	public double getID() {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getID");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("getID");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getID", _o);
		}
		return returnValue;
	}

	/**
	 * Returns the double written back by the remote refresh, or 0.0 after a broadcast error.
	 */
	public double refresh() {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refresh");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("refresh");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("refresh", _o);
		}
		return returnValue;
	}

	/**
	 * Returns the double written back by the remote refreshParents, or 0.0 after a broadcast
	 * error.
	 */
	public double refreshParents() {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refreshParents");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("refreshParents");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("refreshParents", _o);
		}
		return returnValue;
	}

	/**
	 * String getter with no matching setter in this class; null after a broadcast error.
	 */
	public java.lang.String getModuser() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModuser");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getModuser");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getModuser", _o);
		}
		return returnValue;
	}

	/**
	 * Sends getAuditLog as a double input with pmode, after the 0.0 result slot, and returns the
	 * double the call writes back.
	 */
	public double saveWithAuditLogFlag(double getAuditLog) {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveWithAuditLogFlag");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.addDoubleArgument((double) getAuditLog,
							this.pmode);

			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _o);
		}
		return returnValue;
	}

	/**
	 * Same shape as save, but invoking the remote forceSave; 0.0 after a broadcast error.
	 */
	public double forceSave() {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("forceSave");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("forceSave");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("forceSave", _o);
		}
		return returnValue;
	}

	/**
	 * Read-only string value; this class has no setter for it.
	 */
	public java.lang.String getDeleteFlag() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleteFlag");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getDeleteFlag");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDeleteFlag", _o);
		}
		return returnValue;
	}

	/**
	 * Read-only string from the remote getCreated; it is returned as a string with no date parsing
	 * here.
	 */
	public java.lang.String getCreated() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCreated");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getCreated");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getCreated", _o);
		}
		return returnValue;
	}

	/**
	 * Read-only string from the remote getModified; null after a broadcast error.
	 */
	public java.lang.String getModified() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModified");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getModified");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getModified", _o);
		}
		return returnValue;
	}

	/**
	 * Read-only string from the remote getDeleted; null after a broadcast error.
	 */
	public java.lang.String getDeleted() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleted");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getDeleted");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDeleted", _o);
		}
		return returnValue;
	}

	/**
	 * String getter bound to the remote getSasSupplied; null after a broadcast error.
	 */
	public java.lang.String getSasSupplied() {
		java.lang.String returnValue = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSasSupplied");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(null, 12);

			remoteObject.invokeRemoteMethod("getSasSupplied");

			returnValue = (java.lang.String) remoteObject
					.getStringArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getSasSupplied", _o);
		}
		return returnValue;
	}

	/**
	 * Sends sasSupplied with pmode to the remote setSasSupplied.
	 */
	public void setSasSupplied(java.lang.String sasSupplied) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setSasSupplied");

			remoteObject.clearArguments();

			remoteObject.addStringArgument(
							(java.lang.String) sasSupplied, this.pmode);

			remoteObject.invokeRemoteMethod("setSasSupplied");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setSasSupplied", _o);
		}
	}

	/**
	 * Double getter with no setter in this class; 0.0 after a broadcast error.
	 */
	public double getUpdateCount() {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getUpdateCount");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("getUpdateCount");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getUpdateCount", _o);
		}
		return returnValue;
	}

	/**
	 * Double getter bound to the remote getMasterId, paired with setMasterId below.
	 */
	public double getMasterId() {
		double returnValue = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getMasterId");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument(0.0, 12);

			remoteObject.invokeRemoteMethod("getMasterId");

			returnValue = (double) remoteObject
					.getDoubleArgument();
		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getMasterId", _o);
		}
		return returnValue;
	}

	/**
	 * The only setter-style method here whose input is a double rather than a string. It queues
	 * masterId with pmode and no result slot.
	 */
	public void setMasterId(double masterId) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setMasterId");

			remoteObject.clearArguments();

			remoteObject.addDoubleArgument((double) masterId,
							this.pmode);

			remoteObject.invokeRemoteMethod("setMasterId");

		} catch ( ServerBusyTimeoutException e ) {
			_RemoteObject_broadcast(e);
		} catch ( com.ralnoro.net.server.RemoteSasException e ) {
			_RemoteObject_broadcast(new IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setMasterId", _o);
		}
	}

	/**
	 * Wraps Class.forName so that the checked ClassNotFoundException becomes an unchecked
	 * NoClassDefFoundError with the same message. This lets _getDelegateClass call it inside a
	 * conditional expression without a throws clause.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
