/*
 * Exposes an AGREEMENTInterface object to remote callers by running as an RMI server whose remote
 * methods forward, one to one, to a delegate that the RMIBaseServer superclass supplies. main
 * hands the class and package names to _RMIBaseServer_main, and the constructor turns off the
 * base's single-delegate reuse before any instance exists. After the superclass creates or obtains
 * an instance, _RemoteObject_newInstance or _RemoteObject_getInstance casts the base's delegate
 * into mObject and copies the debug setting. Each forwarding method wraps one delegate call
 * between _RemoteObject_enter and _RemoteObject_exit, with exit in a finally block so it runs on
 * success and failure alike. stop clears both fields before stopping the base, so forwarding only
 * works between an instance hook and stop.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

public class _rprxRemoteAGREEMENTServer extends RMIBaseServer implements _rprxRemoteAGREEMENT {
	/**
	 * Delegate that receives every forwarded call; it is null until one of the two instance hooks
	 * runs and is reset to null by stop, so a forwarding call outside that window throws
	 * NullPointerException inside its try block, after which the finally block still calls
	 * _RemoteObject_exit.
	 */
	private AGREEMENTInterface mObject;
	/**
	 * Copy of the base's debug flag, taken at the same moment mObject is set and reset to false by
	 * stop.
	 */
	private boolean mTracing;

	/**
	 * Releases the delegate and stops the server.
	 */
	@Override
	public void stop() {
		// Cleared before super.stop() runs, so the delegate reference is gone by the time the base
		// shuts down; any later forwarding call needs a fresh instance hook first.
		mObject = null;
		// Returns the flag to the same false value it holds before any instance hook has run.
		mTracing = false;
		// call the super
		super.stop();
	}

	/**
	 * Constructor
	 */
	public _rprxRemoteAGREEMENTServer() throws RemoteException, Exception {
		// call the super
		super();
		// set to false
		// call rmi method to set reuse of delegate
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/**
	 * Calls the RMIBaseServer's _RMIBaseServer_main to start the server.
	 */
	public static void main(String args[]) {
		// Passed to _RMIBaseServer_main together with the package below, so these two strings must
		// match this class's package and the class-name stem it shares with _rprxRemoteAGREEMENT;
		// a mismatch is not checked here.
		String objectClass = "AGREEMENT";
		String objectPackage = "com.ralnoro.solutions.itms.slm.proxies";
		// All start-up work, including handling of the command-line args, is left to the base;
		// nothing in this class runs before or after that call.
		_RMIBaseServer_main(objectClass, objectPackage, args);
	}

	/**
	 * Picks up the delegate and the debug setting after the superclass creates a new instance.
	 */
	@Override
	public void _RemoteObject_newInstance() throws RemoteException, Exception {
		// call the super
		super._RemoteObject_newInstance();
		// cast
		mObject = (AGREEMENTInterface) _RMIBaseServer_getDelegate();
		// set tracing
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Picks up the delegate and the debug setting after the superclass obtains an instance.
	 */
	@Override
	public void _RemoteObject_getInstance() throws RemoteException, Exception {
		// call the super
		super._RemoteObject_getInstance();
		// cast
		mObject = (AGREEMENTInterface) _RMIBaseServer_getDelegate();
		// set tracing
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Has no body: unlike the forwarding methods it neither calls the delegate nor brackets itself
	 * with _RemoteObject_enter and _RemoteObject_exit.
	 */
	public void _RemoteConstructor() throws RemoteException {
	}

	/**
	 * Template for the forwarding methods below: take a token from _RemoteObject_enter under the
	 * method's name, call the delegate, then hand the same name and token to _RemoteObject_exit in
	 * finally; only the delegate's value reaches the caller, because a failure in either call
	 * propagates instead of returning the initial null.
	 */
	public String getName() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		// Starts as null so that, if _RemoteObject_enter itself throws, the finally block still
		// has a value to hand to _RemoteObject_exit.
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getName");
			// call this method
			sp_return = mObject.getName();
			// exit
		} finally {
			// Runs whether the delegate returns or throws, so each enter is matched by exactly one
			// exit; the literal here must stay equal to the one given to enter.
			_RemoteObject_exit("getName", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Returns the delegate's HListInterface as is; this method makes no copy and does not check
	 * for null.
	 */
	public HListInterface getParent() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getParent");
			// call this method
			sp_return = mObject.getParent();
			// exit
		} finally {
			_RemoteObject_exit("getParent", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Passes the id to the delegate's load unchanged; a double is accepted as it is, with no
	 * rounding or range check made here.
	 */
	public HListInterface load(double id) throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("load");
			// call this method
			sp_return = mObject.load(id);
			// exit
		} finally {
			_RemoteObject_exit("load", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Void form of the template: there is no result variable, only the enter and exit bracket
	 * around the delegate's setName.
	 */
	public void setName(String newname) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setName");
			// call this method
			mObject.setName(newname);
		} finally {
			_RemoteObject_exit("setName", sp_tracing);
		}
	}

	/**
	 * Forwards to the delegate's list and returns the HListInterface it produces without
	 * inspecting it.
	 */
	public HListInterface list() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("list");
			// call this method
			sp_return = mObject.list();
			// exit
		} finally {
			_RemoteObject_exit("list", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * The 0.0 initial value is never seen by a caller: either the delegate's double replaces it or
	 * an exception leaves the method.
	 */
	public double save() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("save");
			// call this method
			sp_return = mObject.save();
			// exit
		} finally {
			_RemoteObject_exit("save", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Same shape as save; the double comes straight from the delegate's delete and is not
	 * interpreted here.
	 */
	public double delete() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("delete");
			// call this method
			sp_return = mObject.delete();
			// exit
		} finally {
			_RemoteObject_exit("delete", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Returns the list produced by the delegate's duplicate; the bracket labels it "duplicate" for
	 * enter and exit.
	 */
	public HListInterface duplicate() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("duplicate");
			// call this method
			sp_return = mObject.duplicate();
			// exit
		} finally {
			_RemoteObject_exit("duplicate", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * The url is typed Object and passed through without a cast, so whatever the delegate accepts
	 * reaches it unchanged.
	 */
	public double addURL(Object url) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("addURL");
			// call this method
			sp_return = mObject.addURL(url);
			// exit
		} finally {
			_RemoteObject_exit("addURL", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Forwards to the delegate's getURLs; paired with addURL, removeURL and clearURLs, which all
	 * reach the same delegate instance.
	 */
	public HListInterface getURLs() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getURLs");
			// call this method
			sp_return = mObject.getURLs();
			// exit
		} finally {
			_RemoteObject_exit("getURLs", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Returns the delegate's version string, which may be null if the delegate returns null.
	 */
	public String getVersion() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getVersion");
			// call this method
			sp_return = mObject.getVersion();
			// exit
		} finally {
			_RemoteObject_exit("getVersion", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Hands the new version string to the delegate without validation.
	 */
	public void setVersion(String newversion) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setVersion");
			// call this method
			mObject.setVersion(newversion);
		} finally {
			_RemoteObject_exit("setVersion", sp_tracing);
		}
	}

	/**
	 * Forwards the day-of-week string as given; no format is enforced in this class.
	 */
	public void setDayOfWeek(String newDayOfWeek) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setDayOfWeek");
			// call this method
			mObject.setDayOfWeek(newDayOfWeek);
		} finally {
			_RemoteObject_exit("setDayOfWeek", sp_tracing);
		}
	}

	/**
	 * Getter counterpart of setDayOfWeek, served by the same delegate field.
	 */
	public String getDayOfWeek() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getDayOfWeek");
			// call this method
			sp_return = mObject.getDayOfWeek();
			// exit
		} finally {
			_RemoteObject_exit("getDayOfWeek", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * The js argument is passed on as an Object, uncast; the double returned is whatever the
	 * delegate's validate produces.
	 */
	public double validate(Object js) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("validate");
			// call this method
			sp_return = mObject.validate(js);
			// exit
		} finally {
			_RemoteObject_exit("validate", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Forwards to the delegate; the label string matches the upper-case method name exactly, which
	 * the enter and exit pair relies on.
	 */
	public String getROLLUP_THIS_NODE() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getROLLUP_THIS_NODE");
			// call this method
			sp_return = mObject.getROLLUP_THIS_NODE();
			// exit
		} finally {
			_RemoteObject_exit("getROLLUP_THIS_NODE", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Setter paired with getROLLUP_THIS_NODE, forwarding the string unchanged.
	 */
	public void setROLLUP_THIS_NODE(String newROLLUP_THIS_NODE) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setROLLUP_THIS_NODE");
			// call this method
			mObject.setROLLUP_THIS_NODE(newROLLUP_THIS_NODE);
		} finally {
			_RemoteObject_exit("setROLLUP_THIS_NODE", sp_tracing);
		}
	}

	/**
	 * Returns the delegate's string for this flag without reading or converting it.
	 */
	public String getCHANGED_START_OF_WEEK() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
			// call this method
			sp_return = mObject.getCHANGED_START_OF_WEEK();
			// exit
		} finally {
			_RemoteObject_exit("getCHANGED_START_OF_WEEK", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Passes the new value straight to the delegate's matching setter.
	 */
	public void setCHANGED_START_OF_WEEK(String newCHANGED_START_OF_WEEK) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
			// call this method
			mObject.setCHANGED_START_OF_WEEK(newCHANGED_START_OF_WEEK);
		} finally {
			_RemoteObject_exit("setCHANGED_START_OF_WEEK", sp_tracing);
		}
	}

	/**
	 * Forwards to the delegate's getCHANGED_TABLE_LABEL inside the usual enter and exit bracket.
	 */
	public String getCHANGED_TABLE_LABEL() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCHANGED_TABLE_LABEL");
			// call this method
			sp_return = mObject.getCHANGED_TABLE_LABEL();
			// exit
		} finally {
			_RemoteObject_exit("getCHANGED_TABLE_LABEL", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Setter counterpart; a null argument is passed on as null.
	 */
	public void setCHANGED_TABLE_LABEL(String newCHANGED_TABLE_LABEL) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCHANGED_TABLE_LABEL");
			// call this method
			mObject.setCHANGED_TABLE_LABEL(newCHANGED_TABLE_LABEL);
		} finally {
			_RemoteObject_exit("setCHANGED_TABLE_LABEL", sp_tracing);
		}
	}

	/**
	 * Returns the delegate's value; no caching happens here, so each call reaches the delegate.
	 */
	public String getCHANGED_SCORE_CALCULATION() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
			// call this method
			sp_return = mObject.getCHANGED_SCORE_CALCULATION();
			// exit
		} finally {
			_RemoteObject_exit("getCHANGED_SCORE_CALCULATION", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Forwards the new string to the delegate under the same bracket label as its name.
	 */
	public void setCHANGED_SCORE_CALCULATION(String newCHANGED_SCORE_CALCULATION) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
			// call this method
			mObject.setCHANGED_SCORE_CALCULATION(newCHANGED_SCORE_CALCULATION);
		} finally {
			_RemoteObject_exit("setCHANGED_SCORE_CALCULATION", sp_tracing);
		}
	}

	/**
	 * Getter forwarded as is; the result variable starts as null but is always overwritten or
	 * bypassed by an exception.
	 */
	public String getCHANGED_TARGET_CALCULATION() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
			// call this method
			sp_return = mObject.getCHANGED_TARGET_CALCULATION();
			// exit
		} finally {
			_RemoteObject_exit("getCHANGED_TARGET_CALCULATION", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Passes the value to the delegate's setCHANGED_TARGET_CALCULATION.
	 */
	public void setCHANGED_TARGET_CALCULATION(String newCHANGED_TARGET_CALCULATION) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
			// call this method
			mObject.setCHANGED_TARGET_CALCULATION(newCHANGED_TARGET_CALCULATION);
		} finally {
			_RemoteObject_exit("setCHANGED_TARGET_CALCULATION", sp_tracing);
		}
	}

	/**
	 * Forwards to the delegate's getCHANGED_COMPOSITE_CALCULATION and returns its string.
	 */
	public String getCHANGED_COMPOSITE_CALCULATION() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
			// call this method
			sp_return = mObject.getCHANGED_COMPOSITE_CALCULATION();
			// exit
		} finally {
			_RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Setter split over two lines but otherwise the same void bracket around one delegate call.
	 */
	public void setCHANGED_COMPOSITE_CALCULATION(String newCHANGED_COMPOSITE_CALCULATION)
			throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
			// call this method
			mObject.setCHANGED_COMPOSITE_CALCULATION(newCHANGED_COMPOSITE_CALCULATION);
		} finally {
			_RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION", sp_tracing);
		}
	}

	/**
	 * Returns the delegate's string for this flag, unchanged.
	 */
	public String getCHANGED_OUTAGES_POST_FACTO() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
			// call this method
			sp_return = mObject.getCHANGED_OUTAGES_POST_FACTO();
			// exit
		} finally {
			_RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Passes the new string on to the delegate's matching setter.
	 */
	public void setCHANGED_OUTAGES_POST_FACTO(String newCHANGED_OUTAGES_POST_FACTO)
			throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
			// call this method
			mObject.setCHANGED_OUTAGES_POST_FACTO(newCHANGED_OUTAGES_POST_FACTO);
		} finally {
			_RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO", sp_tracing);
		}
	}

	/**
	 * Getter forwarded to the delegate under the label "getCHANGED_CUSTOM_CODE".
	 */
	public String getCHANGED_CUSTOM_CODE() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCHANGED_CUSTOM_CODE");
			// call this method
			sp_return = mObject.getCHANGED_CUSTOM_CODE();
			// exit
		} finally {
			_RemoteObject_exit("getCHANGED_CUSTOM_CODE", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Setter counterpart; nothing is stored in this class.
	 */
	public void setCHANGED_CUSTOM_CODE(String newCHANGED_CUSTOM_CODE) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCHANGED_CUSTOM_CODE");
			// call this method
			mObject.setCHANGED_CUSTOM_CODE(newCHANGED_CUSTOM_CODE);
		} finally {
			_RemoteObject_exit("setCHANGED_CUSTOM_CODE", sp_tracing);
		}
	}

	/**
	 * Returns whatever the delegate's getCHANGED_CALCULATION_METHOD returns.
	 */
	public String getCHANGED_CALCULATION_METHOD() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
			// call this method
			sp_return = mObject.getCHANGED_CALCULATION_METHOD();
			// exit
		} finally {
			_RemoteObject_exit("getCHANGED_CALCULATION_METHOD", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Forwards the value to the delegate's setter without checking it.
	 */
	public void setCHANGED_CALCULATION_METHOD(String newCHANGED_CALCULATION_METHOD)
			throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
			// call this method
			mObject.setCHANGED_CALCULATION_METHOD(newCHANGED_CALCULATION_METHOD);
		} finally {
			_RemoteObject_exit("setCHANGED_CALCULATION_METHOD", sp_tracing);
		}
	}

	/**
	 * Getter forwarded as is to the delegate.
	 */
	public String getCHANGED_NODE_NAME() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCHANGED_NODE_NAME");
			// call this method
			sp_return = mObject.getCHANGED_NODE_NAME();
			// exit
		} finally {
			_RemoteObject_exit("getCHANGED_NODE_NAME", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Setter counterpart for the node-name flag, forwarded unchanged.
	 */
	public void setCHANGED_NODE_NAME(String newCHANGED_NODE_NAME) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCHANGED_NODE_NAME");
			// call this method
			mObject.setCHANGED_NODE_NAME(newCHANGED_NODE_NAME);
		} finally {
			_RemoteObject_exit("setCHANGED_NODE_NAME", sp_tracing);
		}
	}

	/**
	 * The val argument is handed to the delegate's saveValues as is, and its double result is
	 * returned directly.
	 */
	public double saveValues(double val) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("saveValues");
			// call this method
			sp_return = mObject.saveValues(val);
			// exit
		} finally {
			_RemoteObject_exit("saveValues", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Read-only here: there is no matching setter in this class, only this forwarded getter.
	 */
	public String getIsInCatalog() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getIsInCatalog");
			// call this method
			sp_return = mObject.getIsInCatalog();
			// exit
		} finally {
			_RemoteObject_exit("getIsInCatalog", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Returns the delegate's string; setShowContact below writes the same property through the
	 * same delegate.
	 */
	public String getShowContact() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getShowContact");
			// call this method
			sp_return = mObject.getShowContact();
			// exit
		} finally {
			_RemoteObject_exit("getShowContact", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Forwards the new string to the delegate's setShowContact.
	 */
	public void setShowContact(String newcontact) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setShowContact");
			// call this method
			mObject.setShowContact(newcontact);
		} finally {
			_RemoteObject_exit("setShowContact", sp_tracing);
		}
	}

	/**
	 * Returns the delegate's HListInterface for the contact without copying it.
	 */
	public HListInterface getContact() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getContact");
			// call this method
			sp_return = mObject.getContact();
			// exit
		} finally {
			_RemoteObject_exit("getContact", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Despite the setter name it returns a double, taken straight from the delegate; the Object
	 * argument is not cast here.
	 */
	public double setContact(Object newcont) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setContact");
			// call this method
			sp_return = mObject.setContact(newcont);
			// exit
		} finally {
			_RemoteObject_exit("setContact", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Takes no argument and forwards to the delegate's removeContact, returning its double.
	 */
	public double removeContact() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("removeContact");
			// call this method
			sp_return = mObject.removeContact();
			// exit
		} finally {
			_RemoteObject_exit("removeContact", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Returns the list from the delegate's getServices; addService and removeService act on the
	 * same delegate.
	 */
	public HListInterface getServices() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getServices");
			// call this method
			sp_return = mObject.getServices();
			// exit
		} finally {
			_RemoteObject_exit("getServices", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * The service is passed as an uncast Object; the double result is the delegate's.
	 */
	public double addService(Object s) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("addService");
			// call this method
			sp_return = mObject.addService(s);
			// exit
		} finally {
			_RemoteObject_exit("addService", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Mirror of addService, forwarding the same kind of Object to removeService.
	 */
	public double removeService(Object s) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("removeService");
			// call this method
			sp_return = mObject.removeService(s);
			// exit
		} finally {
			_RemoteObject_exit("removeService", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Returns the delegate's component list as is.
	 */
	public HListInterface getComponents() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getComponents");
			// call this method
			sp_return = mObject.getComponents();
			// exit
		} finally {
			_RemoteObject_exit("getComponents", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Forwards to the delegate's getChildren, a separate call from getComponents even if the
	 * delegate returns related data.
	 */
	public HListInterface getChildren() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getChildren");
			// call this method
			sp_return = mObject.getChildren();
			// exit
		} finally {
			_RemoteObject_exit("getChildren", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Passes comp as an Object to the delegate and returns its double result.
	 */
	public double addComponent(Object comp) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("addComponent");
			// call this method
			sp_return = mObject.addComponent(comp);
			// exit
		} finally {
			_RemoteObject_exit("addComponent", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Mirror of addComponent; removal itself is entirely the delegate's work.
	 */
	public double removeComponent(Object comp) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("removeComponent");
			// call this method
			sp_return = mObject.removeComponent(comp);
			// exit
		} finally {
			_RemoteObject_exit("removeComponent", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Void forward with no arguments; any effect comes from the delegate.
	 */
	public void putInContract() throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("putInContract");
			// call this method
			mObject.putInContract();
		} finally {
			_RemoteObject_exit("putInContract", sp_tracing);
		}
	}

	/**
	 * The double argument is forwarded unchanged to duplicateCatalogObject; the returned list is
	 * the delegate's.
	 */
	public HListInterface duplicateCatalogObject(double IS_IN_CATALOG) throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("duplicateCatalogObject");
			// call this method
			sp_return = mObject.duplicateCatalogObject(IS_IN_CATALOG);
			// exit
		} finally {
			_RemoteObject_exit("duplicateCatalogObject", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Takes no argument and returns the delegate's HListInterface.
	 */
	public HListInterface duplicateToContractDomain() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("duplicateToContractDomain");
			// call this method
			sp_return = mObject.duplicateToContractDomain();
			// exit
		} finally {
			_RemoteObject_exit("duplicateToContractDomain", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Forwards to the delegate's createPDBTable and returns its double unchanged.
	 */
	public double createPDBTable() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("createPDBTable");
			// call this method
			sp_return = mObject.createPDBTable();
			// exit
		} finally {
			_RemoteObject_exit("createPDBTable", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Passes the action string to the delegate; getSynchAction and clearSynchAction act on the
	 * same delegate.
	 */
	public void registerSynchAction(String action) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("registerSynchAction");
			// call this method
			mObject.registerSynchAction(action);
		} finally {
			_RemoteObject_exit("registerSynchAction", sp_tracing);
		}
	}

	/**
	 * Both strings go to the delegate in the same order they arrive, action first and objective_id
	 * second.
	 */
	public void registerSynchActionPerObjective(String action, String objective_id)
			throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("registerSynchActionPerObjective");
			// call this method
			mObject.registerSynchActionPerObjective(action, objective_id);
		} finally {
			_RemoteObject_exit("registerSynchActionPerObjective", sp_tracing);
		}
	}

	/**
	 * Read-only getter forwarded to the delegate; there is no setter for it here.
	 */
	public String getNodeType() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getNodeType");
			// call this method
			sp_return = mObject.getNodeType();
			// exit
		} finally {
			_RemoteObject_exit("getNodeType", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Getter only; generateOutageCode further down is a separate forward with its own bracket.
	 */
	public String getOutageCode() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getOutageCode");
			// call this method
			sp_return = mObject.getOutageCode();
			// exit
		} finally {
			_RemoteObject_exit("getOutageCode", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Returns the delegate's table name string.
	 */
	public String getTableName() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getTableName");
			// call this method
			sp_return = mObject.getTableName();
			// exit
		} finally {
			_RemoteObject_exit("getTableName", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the new table name to the delegate without validation.
	 */
	public void setTableName(String newName) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setTableName");
			// call this method
			mObject.setTableName(newName);
		} finally {
			_RemoteObject_exit("setTableName", sp_tracing);
		}
	}
	
	/**
	 * Returns the delegate's string; no date parsing happens here.
	 */
	public String getEarliestDataDatetime() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getEarliestDataDatetime");
			// call this method
			sp_return = mObject.getEarliestDataDatetime();
			// exit
		} finally {
			_RemoteObject_exit("getEarliestDataDatetime", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Passes the string as given to the delegate; format rules, if any, are the delegate's.
	 */
	public void setEarliestDataDatetime(String newEarliestDataDatetime) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setEarliestDataDatetime");
			// call this method
			mObject.setEarliestDataDatetime(newEarliestDataDatetime);
		} finally {
			_RemoteObject_exit("setEarliestDataDatetime", sp_tracing);
		}
	}
	
	/**
	 * Getter counterpart of setLatestDataDatetime.
	 */
	public String getLatestDataDatetime() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getLatestDataDatetime");
			// call this method
			sp_return = mObject.getLatestDataDatetime();
			// exit
		} finally {
			_RemoteObject_exit("getLatestDataDatetime", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the string unchanged to the delegate's setter.
	 */
	public void setLatestDataDatetime(String newLatestDataDatetime) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setLatestDataDatetime");
			// call this method
			mObject.setLatestDataDatetime(newLatestDataDatetime);
		} finally {
			_RemoteObject_exit("setLatestDataDatetime", sp_tracing);
		}
	}
	
	/**
	 * Returns the delegate's string value.
	 */
	public String getEffectiveDate() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getEffectiveDate");
			// call this method
			sp_return = mObject.getEffectiveDate();
			// exit
		} finally {
			_RemoteObject_exit("getEffectiveDate", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Passes the new string to the delegate's setEffectiveDate.
	 */
	public void setEffectiveDate(String newEffectiveDate) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setEffectiveDate");
			// call this method
			mObject.setEffectiveDate(newEffectiveDate);
		} finally {
			_RemoteObject_exit("setEffectiveDate", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded to the delegate; no comparison with the effective date is made here.
	 */
	public String getExpirationDate() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getExpirationDate");
			// call this method
			sp_return = mObject.getExpirationDate();
			// exit
		} finally {
			_RemoteObject_exit("getExpirationDate", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the string unchanged to the delegate.
	 */
	public void setExpirationDate(String newExpirationDate) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setExpirationDate");
			// call this method
			mObject.setExpirationDate(newExpirationDate);
		} finally {
			_RemoteObject_exit("setExpirationDate", sp_tracing);
		}
	}
	
	/**
	 * Returns the delegate's flag as a string.
	 */
	public String getExternalFlag() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getExternalFlag");
			// call this method
			sp_return = mObject.getExternalFlag();
			// exit
		} finally {
			_RemoteObject_exit("getExternalFlag", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Passes the new flag string on without checking it.
	 */
	public void setExternalFlag(String newExternalFlag) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setExternalFlag");
			// call this method
			mObject.setExternalFlag(newExternalFlag);
		} finally {
			_RemoteObject_exit("setExternalFlag", sp_tracing);
		}
	}

	/**
	 * Returns the delegate's double; the 0.0 start value is never returned on failure.
	 */
	public double getAvailSLOId() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getAvailSLOId");
			// call this method
			sp_return = mObject.getAvailSLOId();
			// exit
		} finally {
			_RemoteObject_exit("getAvailSLOId", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the double to the delegate unchanged.
	 */
	public void setAvailSLOId(double newAvailSLOId) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setAvailSLOId");
			// call this method
			mObject.setAvailSLOId(newAvailSLOId);
		} finally {
			_RemoteObject_exit("setAvailSLOId", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded to the delegate's getCompSLOId.
	 */
	public double getCompSLOId() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCompSLOId");
			// call this method
			sp_return = mObject.getCompSLOId();
			// exit
		} finally {
			_RemoteObject_exit("getCompSLOId", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Passes the double straight to the delegate's setter.
	 */
	public void setCompSLOId(double newCompSLOId) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCompSLOId");
			// call this method
			mObject.setCompSLOId(newCompSLOId);
		} finally {
			_RemoteObject_exit("setCompSLOId", sp_tracing);
		}
	}

	/**
	 * Returns the delegate's double for this id.
	 */
	public double getRespSLOId() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getRespSLOId");
			// call this method
			sp_return = mObject.getRespSLOId();
			// exit
		} finally {
			_RemoteObject_exit("getRespSLOId", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the new double to the delegate.
	 */
	public void setRespSLOId(double newRespSLOId) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setRespSLOId");
			// call this method
			mObject.setRespSLOId(newRespSLOId);
		} finally {
			_RemoteObject_exit("setRespSLOId", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded under the label "getThruSLOId".
	 */
	public double getThruSLOId() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getThruSLOId");
			// call this method
			sp_return = mObject.getThruSLOId();
			// exit
		} finally {
			_RemoteObject_exit("getThruSLOId", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Setter counterpart; the double reaches the delegate unchanged.
	 */
	public void setThruSLOId(double newThruSLOId) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setThruSLOId");
			// call this method
			mObject.setThruSLOId(newThruSLOId);
		} finally {
			_RemoteObject_exit("setThruSLOId", sp_tracing);
		}
	}
	
	/**
	 * Returns the delegate's string; no time parsing is done in this class.
	 */
	public String getBeginTime() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getBeginTime");
			// call this method
			sp_return = mObject.getBeginTime();
			// exit
		} finally {
			_RemoteObject_exit("getBeginTime", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Passes the string on as given.
	 */
	public void setBeginTime(String newBeginTime) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setBeginTime");
			// call this method
			mObject.setBeginTime(newBeginTime);
		} finally {
			_RemoteObject_exit("setBeginTime", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded to the delegate; nothing compares it with the begin time here.
	 */
	public String getEndTime() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getEndTime");
			// call this method
			sp_return = mObject.getEndTime();
			// exit
		} finally {
			_RemoteObject_exit("getEndTime", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the string unchanged to the delegate's setEndTime.
	 */
	public void setEndTime(String newEndTime) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setEndTime");
			// call this method
			mObject.setEndTime(newEndTime);
		} finally {
			_RemoteObject_exit("setEndTime", sp_tracing);
		}
	}
	
	/**
	 * Returns the delegate's begin-date string.
	 */
	public String getBeginDate() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getBeginDate");
			// call this method
			sp_return = mObject.getBeginDate();
			// exit
		} finally {
			_RemoteObject_exit("getBeginDate", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Passes the new begin date to the delegate.
	 */
	public void setBeginDate(String newBeginDate) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setBeginDate");
			// call this method
			mObject.setBeginDate(newBeginDate);
		} finally {
			_RemoteObject_exit("setBeginDate", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded to the delegate's getEndDate.
	 */
	public String getEndDate() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getEndDate");
			// call this method
			sp_return = mObject.getEndDate();
			// exit
		} finally {
			_RemoteObject_exit("getEndDate", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the end-date string without validation.
	 */
	public void setEndDate(String newEndDate) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setEndDate");
			// call this method
			mObject.setEndDate(newEndDate);
		} finally {
			_RemoteObject_exit("setEndDate", sp_tracing);
		}
	}
	
	/**
	 * Setter placed before its getter here; the order has no effect since each call is
	 * independent.
	 */
	public void setRecurrencePattern(String newRecurrencePattern) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setRecurrencePattern");
			// call this method
			mObject.setRecurrencePattern(newRecurrencePattern);
		} finally {
			_RemoteObject_exit("setRecurrencePattern", sp_tracing);
		}
	}
	
	/**
	 * Returns the delegate's pattern string.
	 */
	public String getRecurrencePattern() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getRecurrencePattern");
			// call this method
			sp_return = mObject.getRecurrencePattern();
			// exit
		} finally {
			_RemoteObject_exit("getRecurrencePattern", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * The day is a double and is passed on unchanged; no rounding or range check happens here.
	 */
	public void setDayOfMonth(double newDayOfMonth) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setDayOfMonth");
			// call this method
			mObject.setDayOfMonth(newDayOfMonth);
		} finally {
			_RemoteObject_exit("setDayOfMonth", sp_tracing);
		}
	}
	
	/**
	 * Returns the delegate's double as is.
	 */
	public double getDayOfMonth() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getDayOfMonth");
			// call this method
			sp_return = mObject.getDayOfMonth();
			// exit
		} finally {
			_RemoteObject_exit("getDayOfMonth", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the double unchanged to the delegate's setWeekInMonth.
	 */
	public void setWeekInMonth(double newWeekInMonth) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setWeekInMonth");
			// call this method
			mObject.setWeekInMonth(newWeekInMonth);
		} finally {
			_RemoteObject_exit("setWeekInMonth", sp_tracing);
		}
	}
	
	/**
	 * Getter counterpart returning the delegate's double.
	 */
	public double getWeekInMonth() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getWeekInMonth");
			// call this method
			sp_return = mObject.getWeekInMonth();
			// exit
		} finally {
			_RemoteObject_exit("getWeekInMonth", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Takes a string, not a double, and passes it to the delegate unchanged.
	 */
	public void setLastDayOfMonth(String newLastDayOfMonth) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setLastDayOfMonth");
			// call this method
			mObject.setLastDayOfMonth(newLastDayOfMonth);
		} finally {
			_RemoteObject_exit("setLastDayOfMonth", sp_tracing);
		}
	}
	
	/**
	 * Returns the delegate's string for this setting.
	 */
	public String getLastDayOfMonth() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getLastDayOfMonth");
			// call this method
			sp_return = mObject.getLastDayOfMonth();
			// exit
		} finally {
			_RemoteObject_exit("getLastDayOfMonth", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Each weekday has its own getter and setter pair below, all forwarded the same way to the
	 * same delegate.
	 */
	public String getSunday() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getSunday");
			// call this method
			sp_return = mObject.getSunday();
			// exit
		} finally {
			_RemoteObject_exit("getSunday", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Passes the Sunday string to the delegate.
	 */
	public void setSunday(String newSunday) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setSunday");
			// call this method
			mObject.setSunday(newSunday);
		} finally {
			_RemoteObject_exit("setSunday", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded to the delegate's getMonday.
	 */
	public String getMonday() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getMonday");
			// call this method
			sp_return = mObject.getMonday();
			// exit
		} finally {
			_RemoteObject_exit("getMonday", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the string unchanged.
	 */
	public void setMonday(String newMonday) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setMonday");
			// call this method
			mObject.setMonday(newMonday);
		} finally {
			_RemoteObject_exit("setMonday", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded to the delegate's getTuesday.
	 */
	public String getTuesday() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getTuesday");
			// call this method
			sp_return = mObject.getTuesday();
			// exit
		} finally {
			_RemoteObject_exit("getTuesday", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the string unchanged.
	 */
	public void setTuesday(String newTuesday) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setTuesday");
			// call this method
			mObject.setTuesday(newTuesday);
		} finally {
			_RemoteObject_exit("setTuesday", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded to the delegate's getWednesday.
	 */
	public String getWednesday() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getWednesday");
			// call this method
			sp_return = mObject.getWednesday();
			// exit
		} finally {
			_RemoteObject_exit("getWednesday", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the string unchanged.
	 */
	public void setWednesday(String newWednesday) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setWednesday");
			// call this method
			mObject.setWednesday(newWednesday);
		} finally {
			_RemoteObject_exit("setWednesday", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded to the delegate's getThursday.
	 */
	public String getThursday() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getThursday");
			// call this method
			sp_return = mObject.getThursday();
			// exit
		} finally {
			_RemoteObject_exit("getThursday", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the string unchanged.
	 */
	public void setThursday(String newThursday) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setThursday");
			// call this method
			mObject.setThursday(newThursday);
		} finally {
			_RemoteObject_exit("setThursday", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded to the delegate's getFriday.
	 */
	public String getFriday() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getFriday");
			// call this method
			sp_return = mObject.getFriday();
			// exit
		} finally {
			_RemoteObject_exit("getFriday", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the string unchanged.
	 */
	public void setFriday(String newFriday) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setFriday");
			// call this method
			mObject.setFriday(newFriday);
		} finally {
			_RemoteObject_exit("setFriday", sp_tracing);
		}
	}
	
	/**
	 * Getter forwarded to the delegate's getSaturday.
	 */
	public String getSaturday() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getSaturday");
			// call this method
			sp_return = mObject.getSaturday();
			// exit
		} finally {
			_RemoteObject_exit("getSaturday", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the string unchanged; last of the weekday setters.
	 */
	public void setSaturday(String newSaturday) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setSaturday");
			// call this method
			mObject.setSaturday(newSaturday);
		} finally {
			_RemoteObject_exit("setSaturday", sp_tracing);
		}
	}
	
	/**
	 * Returns the delegate's list for this objective without copying it.
	 */
	public HListInterface getAvailabilityObjective() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getAvailabilityObjective");
			// call this method
			sp_return = mObject.getAvailabilityObjective();
			// exit
		} finally {
			_RemoteObject_exit("getAvailabilityObjective", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * The setter takes an uncast Object and returns the delegate's double rather than void.
	 */
	public double setAvailabilityObjective(Object newAvailabilityObjective) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setAvailabilityObjective");
			// call this method
			sp_return = mObject.setAvailabilityObjective(newAvailabilityObjective);
			// exit
		} finally {
			_RemoteObject_exit("setAvailabilityObjective", sp_tracing);
		}
		// return
		return sp_return;
	}

	/**
	 * Returns the delegate's list for the throughput objective.
	 */
	public HListInterface getThroughputObjective() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getThroughputObjective");
			// call this method
			sp_return = mObject.getThroughputObjective();
			// exit
		} finally {
			_RemoteObject_exit("getThroughputObjective", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Same shape as setAvailabilityObjective: Object in, delegate's double out.
	 */
	public double setThroughputObjective(Object newThroughputObjective) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setThroughputObjective");
			// call this method
			sp_return = mObject.setThroughputObjective(newThroughputObjective);
			// exit
		} finally {
			_RemoteObject_exit("setThroughputObjective", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Returns the delegate's composite-objective list.
	 */
	public HListInterface getCompositeObjective() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCompositeObjective");
			// call this method
			sp_return = mObject.getCompositeObjective();
			// exit
		} finally {
			_RemoteObject_exit("getCompositeObjective", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the Object to the delegate and returns its double.
	 */
	public double setCompositeObjective(Object newCompositeObjective) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setCompositeObjective");
			// call this method
			sp_return = mObject.setCompositeObjective(newCompositeObjective);
			// exit
		} finally {
			_RemoteObject_exit("setCompositeObjective", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Returns the delegate's response-time-objective list.
	 */
	public HListInterface getResponseTimeObjective() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getResponseTimeObjective");
			// call this method
			sp_return = mObject.getResponseTimeObjective();
			// exit
		} finally {
			_RemoteObject_exit("getResponseTimeObjective", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the Object to the delegate and returns its double.
	 */
	public double setResponseTimeObjective(Object newResponseTimeObjective) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setResponseTimeObjective");
			// call this method
			sp_return = mObject.setResponseTimeObjective(newResponseTimeObjective);
			// exit
		} finally {
			_RemoteObject_exit("setResponseTimeObjective", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Returns the delegate's outage list; addOutage, removeOutage and clearOutages act on the same
	 * delegate.
	 */
	public HListInterface getOutages() throws ServerBusyTimeoutException {
		// declare
		HListInterface sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getOutages");
			// call this method
			sp_return = mObject.getOutages();
			// exit
		} finally {
			_RemoteObject_exit("getOutages", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * The outage is passed as an uncast Object and the double result is the delegate's.
	 */
	public double addOutage(Object newOutage) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("addOutage");
			// call this method
			sp_return = mObject.addOutage(newOutage);
			// exit
		} finally {
			_RemoteObject_exit("addOutage", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the Object to removeOutage; the parameter name has no effect on what is passed.
	 */
	public double removeOutage(Object junkOutage) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("removeOutage");
			// call this method
			sp_return = mObject.removeOutage(junkOutage);
			// exit
		} finally {
			_RemoteObject_exit("removeOutage", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Takes no argument and returns the delegate's double.
	 */
	public double clearOutages() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("clearOutages");
			// call this method
			sp_return = mObject.clearOutages();
			// exit
		} finally {
			_RemoteObject_exit("clearOutages", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards to the delegate's generatePDBFormulas and returns its double.
	 */
	public double generatePDBFormulas() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("generatePDBFormulas");
			// call this method
			sp_return = mObject.generatePDBFormulas();
			// exit
		} finally {
			_RemoteObject_exit("generatePDBFormulas", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Void forward; the stats Object goes to the delegate uncast.
	 */
	public void purgeDataStats(Object stats) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("purgeDataStats");
			// call this method
			mObject.purgeDataStats(stats);
		} finally {
			_RemoteObject_exit("purgeDataStats", sp_tracing);
		}
	}
	
	/**
	 * Passes node as an Object to the delegate and returns its double.
	 */
	public double purgePDBTable(Object node) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("purgePDBTable");
			// call this method
			sp_return = mObject.purgePDBTable(node);
			// exit
		} finally {
			_RemoteObject_exit("purgePDBTable", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Same shape as purgePDBTable, forwarding node to prepareNodeForRefresh.
	 */
	public double prepareNodeForRefresh(Object node) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("prepareNodeForRefresh");
			// call this method
			sp_return = mObject.prepareNodeForRefresh(node);
			// exit
		} finally {
			_RemoteObject_exit("prepareNodeForRefresh", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Takes no argument and returns the delegate's double.
	 */
	public double updatePDBTableLabel() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("updatePDBTableLabel");
			// call this method
			sp_return = mObject.updatePDBTableLabel();
			// exit
		} finally {
			_RemoteObject_exit("updatePDBTableLabel", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Void forward of the outage Object; the generated code is not returned here, getOutageCode is
	 * a separate call.
	 */
	public void generateOutageCode(Object outage) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("generateOutageCode");
			// call this method
			mObject.generateOutageCode(outage);
		} finally {
			_RemoteObject_exit("generateOutageCode", sp_tracing);
		}
	}
	
	/**
	 * Void forward with no arguments under the label "includeRollupCommonPart3".
	 */
	public void includeRollupCommonPart3() throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("includeRollupCommonPart3");
			// call this method
			mObject.includeRollupCommonPart3();
		} finally {
			_RemoteObject_exit("includeRollupCommonPart3", sp_tracing);
		}
	}
	
	/**
	 * Both arguments go to the delegate in the order given, the Object first and the string
	 * second; the int literal 0 start value widens to 0.0.
	 */
	public double Rollup(Object javascript, String rollupThisNode) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("Rollup");
			// call this method
			sp_return = mObject.Rollup(javascript, rollupThisNode);
			// exit
		} finally {
			_RemoteObject_exit("Rollup", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Returns the delegate's string; registerSynchAction and clearSynchAction reach the same
	 * delegate.
	 */
	public String getSynchAction()  throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getSynchAction");
			// call this method
			sp_return = mObject.getSynchAction();
			// exit
		} finally {
			_RemoteObject_exit("getSynchAction", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Void forward with no arguments to the delegate's clearSynchAction.
	 */
	public void clearSynchAction() throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("clearSynchAction");
			// call this method
			mObject.clearSynchAction();
		} finally {
			_RemoteObject_exit("clearSynchAction", sp_tracing);
		}
	}
	
	/**
	 * Forwards node as an Object and returns the delegate's double; the start value 0 is never
	 * seen on failure.
	 */
	public double synch(Object node) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("synch");
			// call this method
			sp_return = mObject.synch(node);
			// exit
		} finally {
			_RemoteObject_exit("synch", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Same bracket as the other getters, returning the delegate's notes string.
	 */
	public String getNotes()  throws ServerBusyTimeoutException {
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getNotes");
			// call this method
			sp_return = mObject.getNotes();
			// exit
		} finally {
			_RemoteObject_exit("getNotes", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Passes the notes string on unchanged.
	 */
	public void  setNotes(String notes)  throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setNotes");
			// call this method
			mObject.setNotes(notes);
		} finally {
			_RemoteObject_exit("setNotes", sp_tracing);
		}
	}
	
	/**
	 * Both strings reach the delegate in order, logType first and logMessage second.
	 */
	public void submitLogEntry(String logType, String logMessage) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("submitLogEntry");
			// call this method
			mObject.submitLogEntry(logType, logMessage);
		} finally {
			_RemoteObject_exit("submitLogEntry", sp_tracing);
		}
	}
	
	/**
	 * Mirror of addURL, forwarding the uncast Object to removeURL.
	 */
	public double removeURL(Object url) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("removeURL");
			// call this method
			sp_return = mObject.removeURL(url);
			// exit
		} finally {
			_RemoteObject_exit("removeURL", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Takes no argument and returns the delegate's double.
	 */
	public double clearURLs() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("clearURLs");
			// call this method
			sp_return = mObject.clearURLs();
			// exit
		} finally {
			_RemoteObject_exit("clearURLs", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Unlike load, this returns a double rather than a list; both doubles reach the delegate in
	 * the order given.
	 */
	public double loadKeepOpen(double id, double keepOpenFlag) throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("loadKeepOpen");
			// call this method
			sp_return = mObject.loadKeepOpen(id, keepOpenFlag);
			// exit
		} finally {
			_RemoteObject_exit("loadKeepOpen", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Void forward of the parent Object to the delegate.
	 */
	public void addParent(Object parent) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("addParent");
			// call this method
			mObject.addParent(parent);
		} finally {
			_RemoteObject_exit("addParent", sp_tracing);
		}
	}
	
	/**
	 * Mirror of addParent, forwarding to removeParent.
	 */
	public void removeParent(Object parent) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("removeParent");
			// call this method
			mObject.removeParent(parent);
		} finally {
			_RemoteObject_exit("removeParent", sp_tracing);
		}
	}
	
	/**
	 * Returns the delegate's id as a double.
	 */
	public double getID() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getID");
			// call this method
			sp_return = mObject.getID();
			// exit
		} finally {
			_RemoteObject_exit("getID", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Takes no argument and returns the delegate's double.
	 */
	public double refresh() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("refresh");
			// call this method
			sp_return = mObject.refresh();
			// exit
		} finally {
			_RemoteObject_exit("refresh", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Separate forward from refresh, reaching the delegate's refreshParents.
	 */
	public double refreshParents() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("refreshParents");
			// call this method
			sp_return = mObject.refreshParents();
			// exit
		} finally {
			_RemoteObject_exit("refreshParents", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Read-only getter; no setter for it exists in this class.
	 */
	public String getModuser() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getModuser");
			// call this method
			sp_return = mObject.getModuser();
			// exit
		} finally {
			_RemoteObject_exit("getModuser", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * The double argument is forwarded unchanged; the result is the delegate's double.
	 */
	public double saveWithAuditLogFlag(double keepOpenFlag) throws ServerBusyTimeoutException { 
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("saveWithAuditLogFlag");
			// call this method
			sp_return = mObject.saveWithAuditLogFlag(keepOpenFlag);
			// exit
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Takes no argument, returning the delegate's double as save does.
	 */
	public double forceSave() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("forceSave");
			// call this method
			sp_return = mObject.forceSave();
			// exit
		} finally {
			_RemoteObject_exit("forceSave", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Read-only getter forwarded to the delegate.
	 */
	public String getDeleteFlag() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getDeleteFlag");
			// call this method
			sp_return = mObject.getDeleteFlag();
			// exit
		} finally {
			_RemoteObject_exit("getDeleteFlag", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Read-only getter returning the delegate's string.
	 */
	public String getCreated() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getCreated");
			// call this method
			sp_return = mObject.getCreated();
			// exit
		} finally {
			_RemoteObject_exit("getCreated", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Read-only getter forwarded to the delegate.
	 */
	public String getModified() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getModified");
			// call this method
			sp_return = mObject.getModified();
			// exit
		} finally {
			_RemoteObject_exit("getModified", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Read-only getter forwarded to the delegate.
	 */
	public String getDeleted() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getDeleted");
			// call this method
			sp_return = mObject.getDeleted();
			// exit
		} finally {
			_RemoteObject_exit("getDeleted", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Returns the delegate's string for this flag.
	 */
	public String getSasSupplied() throws ServerBusyTimeoutException {
		// declare
		String sp_return = null;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getSasSupplied");
			// call this method
			sp_return = mObject.getSasSupplied();
			// exit
		} finally {
			_RemoteObject_exit("getSasSupplied", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Forwards the new string to the delegate's setSasSupplied.
	 */
	public void setSasSupplied(String newSasSupplied) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setSasSupplied");
			// call this method
			mObject.setSasSupplied(newSasSupplied);
		} finally {
			_RemoteObject_exit("setSasSupplied", sp_tracing);
		}
	}
	
	/**
	 * Read-only here, returning the delegate's double.
	 */
	public double getUpdateCount() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getUpdateCount");
			// call this method
			sp_return = mObject.getUpdateCount();
			// exit
		} finally {
			_RemoteObject_exit("getUpdateCount", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Returns the delegate's double; setMasterId below writes through the same delegate.
	 */
	public double getMasterId() throws ServerBusyTimeoutException {
		// declare
		double sp_return = 0.0;
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("getMasterId");
			// call this method
			sp_return = mObject.getMasterId();
			// exit
		} finally {
			_RemoteObject_exit("getMasterId", sp_tracing);
		}
		// return
		return sp_return;
	}
	
	/**
	 * Passes the double unchanged to the delegate; like the others it needs mObject set by an
	 * instance hook.
	 */
	public void setMasterId(double newMasterId) throws ServerBusyTimeoutException {
		Object sp_tracing = null;
		try {
			// enter
			sp_tracing = _RemoteObject_enter("setMasterId");
			// call this method
			mObject.setMasterId(newMasterId);
		} finally {
			_RemoteObject_exit("setMasterId", sp_tracing);
		}
	}
	
}
