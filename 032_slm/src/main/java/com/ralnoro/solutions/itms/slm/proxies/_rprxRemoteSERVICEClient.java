/*
 * Client-side proxy that forwards each call of the service interface to a remote
 * _rprxRemoteSERVICE object held in mObject, bracketed by base-class hooks. mObject is filled only
 * by _RemoteObject_getInstance or _RemoteObject_newInstance and cleared by stop, so one of those
 * two must run before any forwarding method is used. Every forwarding method passes its own name
 * to _RemoteObject_enter, calls mObject, hands any IOException (java.rmi.RemoteException is one)
 * to _RemoteObject_broadcast, and calls _RemoteObject_exit in a finally block with the token from
 * enter. After a caught failure a forwarding method returns its initial value, which is null for
 * objects and strings and 0 for doubles.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Client class accessing an object on a remote host.
 */
public class _rprxRemoteSERVICEClient extends RMIBaseClient
 implements SERVICEInterface,ComponentInterface,DelegationModelInterface {
	/**
	 * Null until _RemoteObject_getInstance or _RemoteObject_newInstance completes, and null again
	 * after stop. A forwarding call made while it is null throws NullPointerException, which the
	 * IOException handlers do not catch, so it reaches the caller after exit has run.
	 */
	private _rprxRemoteSERVICE mObject;

	/**
	 * One value shared by every instance of this client, filled on the first call to
	 * _getDelegateClass and then reused.
	 */
	static Class delegateClass;

	/**
	 * Stops the connecting from this side.
	 */
	public void stop() {
		// Clearing the handle first means any forwarding call made after this point fails with
		// NullPointerException instead of reaching the old remote object, until one of the
		// instance methods assigns it again.
		mObject = null;
		super.stop();
	}

	/**
	 * __setremote handle not needed,
	 * you can not point to an already existing object.
	 */
	public void _setRemoteHandle(Object obj) {
		// The argument is ignored; mObject can only be set through the two instance methods, never
		// from a handle passed in here.
		return;
	}
	/**
	 * Create new ClientObject
	 */
	public _rprxRemoteSERVICEClient() {
		// These three base settings are made once, at construction; the local name is the fully
		// qualified name of the interface type in this package, and reuse of a single delegate is
		// switched off for this client.
		_RemoteObject_setName("SERVICE");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SERVICE");
	}
	/**
	 * Locates a remote object by name and class, throws an exception if the
	 * object is not found. This method is not usually called, it is used mainly
	 * if a remote object reference needs to be remade from a named object.
	 */
	synchronized public void _RemoteObject_getInstance() throws Exception {
		// The base call runs first and the assignment below runs only if it returns normally, so a
		// failed lookup throws to the caller and leaves mObject holding its previous value. Being
		// synchronized, this cannot interleave with _RemoteObject_newInstance on the same client.
		super._RemoteObject_getInstance();
		// The object just located is cast to the remote type; any other type raises
		// ClassCastException here and mObject is not changed.
		mObject = (_rprxRemoteSERVICE)_RemoteObject_getObject();
	}
	/**
	 * Creates a new instance of the remote object, should be used with care as
	 * it creates a new Remote Object on the Service Broker.
	 */
	synchronized public void _RemoteObject_newInstance() throws Exception {
		// Same two-step sequence as _RemoteObject_getInstance, but the base call creates a new
		// object; if it throws, the previous mObject stays in place and no cast is attempted.
		super._RemoteObject_newInstance();
		mObject = (_rprxRemoteSERVICE)_RemoteObject_getObject();
	}
	public int _RemoteObject_version() {
		// Constant result; no remote call and no state is involved.
		return 12;
	}

	/**
	 * Returns the delegate class, loading it on first use.
	 */
	public Class _getDelegateClass() {
		// The first call loads the class by name and stores it in the static field; later calls
		// return the stored Class without loading. A class that cannot be found surfaces as
		// NoClassDefFoundError from classForName.
		return (delegateClass == null) ? (delegateClass = classForName(
				"com.ralnoro.solutions.itms.slm.proxies.SERVICEDelegate")) : delegateClass;
	}

	/**
	 * Does nothing on the client side.
	 * @exception Exception Will catch any type of Error or Exception thrown
	*  @exception java.rmi.RemoteException Object specific message thrown on server
	 */
	public void _RemoteConstructor() throws Exception, RemoteException {
		// Client-side no-op; the remote constructor runs only through newRemoteObject, which calls
		// it on mObject.
		return;
	}

	/**
	 * Runs the remote constructor on the remote object.
	 */
	public void newRemoteObject() throws Exception {
		// Unlike the forwarding methods, this call has no enter/exit bracket and no IOException
		// handler, so any failure, including RemoteException, propagates to the caller; mObject
		// must already be set.
		mObject._RemoteConstructor();
	}








/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getName() {
		// inf stays null if _RemoteObject_enter itself throws IOException, and the finally block
		// then passes that null to _RemoteObject_exit.
		Object inf=null;
		// Returned unchanged when the remote call fails, so a caught IOException yields null to
		// the caller rather than an exception.
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getName");
			rtn = mObject.getName();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			// Runs on success, on a caught IOException and on any other exception, so each enter
			// is matched by exactly one exit carrying the same method name.
			_RemoteObject_exit("getName", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getParent() {
		// The result is the HListInterface returned by mObject; after a caught failure the caller
		// receives null, so a null check is needed before the list is used.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getParent");
			rtn = mObject.getParent();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getParent", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param id
 * 
 */
public HListInterface load(double id) {
		// The double id is passed through unchanged; load(42.0) forwards 42.0 and returns whatever
		// list mObject returns, or null after the failure is broadcast.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("load");
			rtn = mObject.load(id);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("load", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param name
 * 
 */
public void setName(String name) {
		// void, so after a caught IOException the caller gets no sign of failure here; the
		// exception is visible only through _RemoteObject_broadcast.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setName");
			mObject.setName(name);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setName", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface list() {
		// The name string appears twice in each method, once for enter and once for exit; both
		// copies must stay equal when a method is renamed or copied.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("list");
			rtn = mObject.list();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("list", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double save() {
		// rtn starts at 0, so a remote failure returns 0.0 and cannot be told apart from a genuine
		// remote result of 0 by the return value alone.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("save");
			rtn = mObject.save();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("save", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double delete() {
		// Only IOException is caught; a RuntimeException from mObject, or a null mObject,
		// propagates to the caller after the finally block has called exit.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("delete");
			rtn = mObject.delete();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("delete", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface duplicate() {
		// The list comes back exactly as mObject returns it; this client neither wraps nor
		// inspects it.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("duplicate");
			rtn = mObject.duplicate();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("duplicate", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param url
 * 
 */
public double addURL(Object url) {
		// The Object argument goes to mObject as given; a null url is forwarded without any check
		// on this side.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("addURL");
			rtn = mObject.addURL(url);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("addURL", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getURLs() {
		// Read side of addURL and removeURL; a caught failure gives null, not an empty list.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getURLs");
			rtn = mObject.getURLs();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getURLs", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getVersion() {
		// Distinct from _RemoteObject_version: this method asks mObject, while that one returns a
		// local constant.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getVersion");
			rtn = mObject.getVersion();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getVersion", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param version
 * 
 */
public void setVersion(String version) {
		// This client keeps no copy of the value, so a later getVersion reads it from mObject
		// again.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setVersion");
			mObject.setVersion(version);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setVersion", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param dayOfWeek
 * 
 */
public void setDayOfWeek(String dayOfWeek) {
		// The string is forwarded with no validation on this side; any checking happens in
		// mObject.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setDayOfWeek");
			mObject.setDayOfWeek(dayOfWeek);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setDayOfWeek", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getDayOfWeek() {
		// Nothing is cached here, so each call invokes mObject again and may see a value changed
		// since the last read.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getDayOfWeek");
			rtn = mObject.getDayOfWeek();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getDayOfWeek", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param obj
 * 
 */
public double validate(Object obj) {
		// The double result comes straight from mObject; this wrapper adds only the 0 fallback
		// after a caught IOException.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("validate");
			rtn = mObject.validate(obj);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("validate", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getROLLUP_THIS_NODE() {
		// The upper-case accessor name is forwarded verbatim, and the enter and exit strings use
		// the same spelling.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getROLLUP_THIS_NODE");
			rtn = mObject.getROLLUP_THIS_NODE();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getROLLUP_THIS_NODE", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param ROLLUP_THIS_NODE
 * 
 */
public void setROLLUP_THIS_NODE(String ROLLUP_THIS_NODE) {
		// The value is passed straight to mObject with no local check, and a failed set returns
		// normally to the caller.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setROLLUP_THIS_NODE");
			mObject.setROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setROLLUP_THIS_NODE", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getCHANGED_START_OF_WEEK() {
		// null here means either that mObject returned null or that an IOException was caught and
		// broadcast.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
			rtn = mObject.getCHANGED_START_OF_WEEK();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCHANGED_START_OF_WEEK", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param CHANGED_START_OF_WEEK
 * 
 */
public void setCHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK) {
		// A failed set is visible only through _RemoteObject_broadcast, because the method returns
		// normally either way.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
			mObject.setCHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCHANGED_START_OF_WEEK", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getCHANGED_TABLE_LABEL() {
		// The remote string is returned without trimming or parsing.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getCHANGED_TABLE_LABEL");
			rtn = mObject.getCHANGED_TABLE_LABEL();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCHANGED_TABLE_LABEL", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param CHANGED_TABLE_LABEL
 * 
 */
public void setCHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL) {
		// A null argument is forwarded as null; this wrapper does not check it.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setCHANGED_TABLE_LABEL");
			mObject.setCHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCHANGED_TABLE_LABEL", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getCHANGED_SCORE_CALCULATION() {
		// Reads through to mObject on every call; no value is held by this client between calls.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
			rtn = mObject.getCHANGED_SCORE_CALCULATION();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCHANGED_SCORE_CALCULATION", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param CHANGED_SCORE_CALCULATION
 * 
 */
public void setCHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION) {
		// The argument reaches mObject unchanged, and a caught IOException leaves the caller
		// unaware that the set failed.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
			mObject.setCHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCHANGED_SCORE_CALCULATION", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getCHANGED_TARGET_CALCULATION() {
		// A caught failure returns null, the initial value of rtn.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
			rtn = mObject.getCHANGED_TARGET_CALCULATION();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCHANGED_TARGET_CALCULATION", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param CHANGED_TARGET_CALCULATION
 * 
 */
public void setCHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION) {
		// No result is returned, so a caller that needs to confirm the set must read it back with
		// the matching getter.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
			mObject.setCHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCHANGED_TARGET_CALCULATION", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getCHANGED_COMPOSITE_CALCULATION() {
		// Same enter, call, exit bracket as the other getters; a RuntimeException from mObject
		// passes through to the caller.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
			rtn = mObject.getCHANGED_COMPOSITE_CALCULATION();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param CHANGED_COMPOSITE_CALCULATION
 * 
 */
public void setCHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION) {
		// The string is handed to mObject as received, with no local copy kept.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
			mObject.setCHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getCHANGED_OUTAGES_POST_FACTO() {
		// A caught IOException gives null; any other exception propagates after exit has run.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
			rtn = mObject.getCHANGED_OUTAGES_POST_FACTO();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param CHANGED_OUTAGES_POST_FACTO
 * 
 */
public void setCHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO) {
		// The setter returns normally even when the remote call fails, because the IOException is
		// only broadcast.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
			mObject.setCHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getCHANGED_CUSTOM_CODE() {
		// The value is read from mObject each time, never from a local field.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getCHANGED_CUSTOM_CODE");
			rtn = mObject.getCHANGED_CUSTOM_CODE();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCHANGED_CUSTOM_CODE", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param CHANGED_CUSTOM_CODE
 * 
 */
public void setCHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE) {
		// A null or empty string is forwarded unchanged; this wrapper applies no rule to it.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setCHANGED_CUSTOM_CODE");
			mObject.setCHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCHANGED_CUSTOM_CODE", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getCHANGED_CALCULATION_METHOD() {
		// null after a broadcast failure, otherwise exactly the string mObject returns.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
			rtn = mObject.getCHANGED_CALCULATION_METHOD();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCHANGED_CALCULATION_METHOD", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param CHANGED_CALCULATION_METHOD
 * 
 */
public void setCHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD) {
		// The parameter goes straight to mObject; nothing is stored on this client.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
			mObject.setCHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCHANGED_CALCULATION_METHOD", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getCHANGED_NODE_NAME() {
		// Returns whatever string mObject holds, or null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getCHANGED_NODE_NAME");
			rtn = mObject.getCHANGED_NODE_NAME();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCHANGED_NODE_NAME", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param CHANGED_NODE_NAME
 * 
 */
public void setCHANGED_NODE_NAME(String CHANGED_NODE_NAME) {
		// void, so a failure is visible only through the broadcast.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setCHANGED_NODE_NAME");
			mObject.setCHANGED_NODE_NAME(CHANGED_NODE_NAME);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCHANGED_NODE_NAME", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param callRollup
 * 
 */
public double saveValues(double callRollup) {
		// callRollup is forwarded as is; 1.0 reaches mObject.saveValues as 1.0, and the double
		// result comes back, or 0 after a caught IOException.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("saveValues");
			rtn = mObject.saveValues(callRollup);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("saveValues", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public void putInContract() {
		// No argument and no result: the only observable effects are the call on mObject and, on
		// IOException, the broadcast.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("putInContract");
			mObject.putInContract();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("putInContract", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getIsInCatalog() {
		// Returns a String, not a boolean; the remote value is passed back without parsing.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getIsInCatalog");
			rtn = mObject.getIsInCatalog();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getIsInCatalog", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getShowContact() {
		// Read from mObject on each call; a caught failure gives null.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getShowContact");
			rtn = mObject.getShowContact();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getShowContact", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param ShowContact
 * 
 */
public void setShowContact(String ShowContact) {
		// Forwards the string unchanged; setShowContact and getShowContact share no state on this
		// client.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setShowContact");
			mObject.setShowContact(ShowContact);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setShowContact", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getContact() {
		// Pairs with setContact and removeContact, which return doubles, while this getter returns
		// the list or null.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getContact");
			rtn = mObject.getContact();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getContact", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param obj
 * 
 */
public double setContact(Object obj) {
		// Unlike the String setters, this one returns the double result from mObject, which falls
		// back to 0 on a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("setContact");
			rtn = mObject.setContact(obj);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setContact", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double removeContact() {
		// A result of 0 may mean the remote call returned 0 or that an IOException was caught.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("removeContact");
			rtn = mObject.removeContact();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("removeContact", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getComponents() {
		// Returns the remote list as received, or null after a broadcast failure.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getComponents");
			rtn = mObject.getComponents();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getComponents", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param comp
 * 
 */
public double addComponent(Object comp) {
		// The component object is passed to mObject unchanged, and its double result is returned.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("addComponent");
			rtn = mObject.addComponent(comp);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("addComponent", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getServices() {
		// Returns the list from mObject, or null if an IOException was caught.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getServices");
			rtn = mObject.getServices();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getServices", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getChildren() {
		// Each call goes to mObject; there is no local child list to keep in step.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getChildren");
			rtn = mObject.getChildren();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getChildren", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param svc
 * 
 */
public double addService(Object svc) {
		// The service object is forwarded without a type check, since the parameter is declared as
		// Object.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("addService");
			rtn = mObject.addService(svc);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("addService", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param svc
 * 
 */
public double removeService(Object svc) {
		// Mirror of addService; the double result from mObject is returned, or 0 after a caught
		// failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("removeService");
			rtn = mObject.removeService(svc);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("removeService", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param comp
 * 
 */
public double removeComponent(Object comp) {
		// Mirror of addComponent; a 0 result is ambiguous between a remote 0 and a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("removeComponent");
			rtn = mObject.removeComponent(comp);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("removeComponent", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param catalogId
 * 
 */
public HListInterface duplicateCatalogObject(double catalogId) {
		// The catalog id is forwarded as a double; 7.0 arrives as 7.0, and the returned list is
		// passed back or replaced by null after a caught failure.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("duplicateCatalogObject");
			rtn = mObject.duplicateCatalogObject(catalogId);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("duplicateCatalogObject", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface duplicateToContractDomain() {
		// No argument; the list is whatever mObject returns, or null after a broadcast failure.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("duplicateToContractDomain");
			rtn = mObject.duplicateToContractDomain();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("duplicateToContractDomain", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double createPDBTable() {
		// The double status comes from mObject; 0 is also what the caller sees after a caught
		// IOException.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("createPDBTable");
			rtn = mObject.createPDBTable();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("createPDBTable", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param SYNCH_ACTION
 * 
 */
public void registerSynchAction(String SYNCH_ACTION) {
		// void forwarder; the action string is passed through with no local record of it.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("registerSynchAction");
			mObject.registerSynchAction(SYNCH_ACTION);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("registerSynchAction", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param SYNCH_ACTION
 * @param parent
 * 
 */
public void registerSynchActionPerObjective(String SYNCH_ACTION, String parent) {
		// Both strings are forwarded in the order received, SYNCH_ACTION first and parent second;
		// swapping them here would silently change what mObject receives.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("registerSynchActionPerObjective");
			mObject.registerSynchActionPerObjective(SYNCH_ACTION, parent);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("registerSynchActionPerObjective", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getNodeType() {
		// Read-only access; there is no matching setter among these forwarding methods.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getNodeType");
			rtn = mObject.getNodeType();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getNodeType", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getOutageCode() {
		// Read-only; the string comes from mObject or is null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getOutageCode");
			rtn = mObject.getOutageCode();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getOutageCode", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getTableName() {
		// Returns the name held by mObject; setTableName changes it through the same handle.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getTableName");
			rtn = mObject.getTableName();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getTableName", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param tableName
 * 
 */
public void setTableName(String tableName) {
		// The name is forwarded verbatim, with no check or normalisation on this side.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setTableName");
			mObject.setTableName(tableName);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setTableName", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getEarliestDataDatetime() {
		// The date-time is returned as a String, exactly as mObject supplies it, with no parsing
		// here.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getEarliestDataDatetime");
			rtn = mObject.getEarliestDataDatetime();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getEarliestDataDatetime", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param earliestDataDatetime
 * 
 */
public void setEarliestDataDatetime(String earliestDataDatetime) {
		// The string format is not checked here; whatever is passed is forwarded to mObject.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setEarliestDataDatetime");
			mObject.setEarliestDataDatetime(earliestDataDatetime);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setEarliestDataDatetime", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getLatestDataDatetime() {
		// Same string handling as getEarliestDataDatetime; null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getLatestDataDatetime");
			rtn = mObject.getLatestDataDatetime();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getLatestDataDatetime", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param latestDataDatetime
 * 
 */
public void setLatestDataDatetime(String latestDataDatetime) {
		// The value goes to mObject unchanged, and no ordering against the earliest value is
		// checked on this side.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setLatestDataDatetime");
			mObject.setLatestDataDatetime(latestDataDatetime);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setLatestDataDatetime", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getEffectiveDate() {
		// The date is returned as text, unparsed.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getEffectiveDate");
			rtn = mObject.getEffectiveDate();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getEffectiveDate", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param effectiveDate
 * 
 */
public void setEffectiveDate(String effectiveDate) {
		// The date string is forwarded as given, with no format check.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setEffectiveDate");
			mObject.setEffectiveDate(effectiveDate);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setEffectiveDate", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getExpirationDate() {
		// Text returned as supplied by mObject, or null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getExpirationDate");
			rtn = mObject.getExpirationDate();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getExpirationDate", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param expirationDate
 * 
 */
public void setExpirationDate(String expirationDate) {
		// Forwarded unchanged; this client applies no rule relating it to the effective date.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setExpirationDate");
			mObject.setExpirationDate(expirationDate);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setExpirationDate", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getExternalFlag() {
		// A String, not a boolean, passed back without interpretation.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getExternalFlag");
			rtn = mObject.getExternalFlag();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getExternalFlag", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param externalFlag
 * 
 */
public void setExternalFlag(String externalFlag) {
		// The flag string reaches mObject exactly as given.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setExternalFlag");
			mObject.setExternalFlag(externalFlag);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setExternalFlag", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double getAvailSLOId() {
		// Ids travel as doubles; a caught failure returns 0, which the caller cannot tell apart
		// from a remote id of 0.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("getAvailSLOId");
			rtn = mObject.getAvailSLOId();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getAvailSLOId", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param availSLOId
 * 
 */
public void setAvailSLOId(double availSLOId) {
		// The double is forwarded as is, so a fractional value such as 3.5 reaches mObject
		// unchanged.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setAvailSLOId");
			mObject.setAvailSLOId(availSLOId);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setAvailSLOId", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double getCompSLOId() {
		// Returns the double from mObject, or 0 after a caught IOException.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("getCompSLOId");
			rtn = mObject.getCompSLOId();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCompSLOId", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param compSLOId
 * 
 */
public void setCompSLOId(double compSLOId) {
		// Forwarded as a double without rounding or range check.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setCompSLOId");
			mObject.setCompSLOId(compSLOId);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCompSLOId", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double getRespSLOId() {
		// 0 after a caught failure, otherwise the remote double.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("getRespSLOId");
			rtn = mObject.getRespSLOId();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getRespSLOId", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param respSLOId
 * 
 */
public void setRespSLOId(double respSLOId) {
		// The double goes to mObject unchanged.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setRespSLOId");
			mObject.setRespSLOId(respSLOId);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setRespSLOId", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double getThruSLOId() {
		// Returns the remote double, falling back to 0 on a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("getThruSLOId");
			rtn = mObject.getThruSLOId();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getThruSLOId", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param thruSLOId
 * 
 */
public void setThruSLOId(double thruSLOId) {
		// No local validation; the double passes straight through.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setThruSLOId");
			mObject.setThruSLOId(thruSLOId);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setThruSLOId", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getBeginTime() {
		// Time values are Strings here and are passed back without parsing.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getBeginTime");
			rtn = mObject.getBeginTime();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getBeginTime", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param beginTime
 * 
 */
public void setBeginTime(String beginTime) {
		// The time string is forwarded verbatim.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setBeginTime");
			mObject.setBeginTime(beginTime);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setBeginTime", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getEndTime() {
		// Returns null after a caught failure, otherwise the remote string.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getEndTime");
			rtn = mObject.getEndTime();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getEndTime", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param endTime
 * 
 */
public void setEndTime(String endTime) {
		// Forwarded unchanged; no check against the begin time is made on this side.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setEndTime");
			mObject.setEndTime(endTime);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setEndTime", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getBeginDate() {
		// The date text comes from mObject as is.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getBeginDate");
			rtn = mObject.getBeginDate();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getBeginDate", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param beginDate
 * 
 */
public void setBeginDate(String beginDate) {
		// The string reaches mObject without a format check.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setBeginDate");
			mObject.setBeginDate(beginDate);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setBeginDate", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getEndDate() {
		// Null after a broadcast failure, otherwise the remote string.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getEndDate");
			rtn = mObject.getEndDate();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getEndDate", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param endDate
 * 
 */
public void setEndDate(String endDate) {
		// Forwarded unchanged; no check against the begin date is made here.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setEndDate");
			mObject.setEndDate(endDate);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setEndDate", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param recurrencePattern
 * 
 */
public void setRecurrencePattern(String recurrencePattern) {
		// In this block the setter comes before its getter; the order of methods has no effect on
		// behaviour.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setRecurrencePattern");
			mObject.setRecurrencePattern(recurrencePattern);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setRecurrencePattern", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getRecurrencePattern() {
		// Returns the pattern string from mObject, or null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getRecurrencePattern");
			rtn = mObject.getRecurrencePattern();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getRecurrencePattern", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param dayOfMonth
 * 
 */
public void setDayOfMonth(double dayOfMonth) {
		// The day is a double, so 15.0 is forwarded as 15.0 with no range check such as 1 to 31 on
		// this side.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setDayOfMonth");
			mObject.setDayOfMonth(dayOfMonth);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setDayOfMonth", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double getDayOfMonth() {
		// Returns the remote double, or 0 after a caught failure, which is outside any calendar
		// day range.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("getDayOfMonth");
			rtn = mObject.getDayOfMonth();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getDayOfMonth", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param weekInMonth
 * 
 */
public void setWeekInMonth(double weekInMonth) {
		// Forwarded as a double; no range check is made here.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setWeekInMonth");
			mObject.setWeekInMonth(weekInMonth);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setWeekInMonth", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double getWeekInMonth() {
		// 0 after a caught IOException, otherwise the value from mObject.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("getWeekInMonth");
			rtn = mObject.getWeekInMonth();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getWeekInMonth", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param lastDayOfMonth
 * 
 */
public void setLastDayOfMonth(String lastDayOfMonth) {
		// Passed as a String, not a boolean, and forwarded verbatim.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setLastDayOfMonth");
			mObject.setLastDayOfMonth(lastDayOfMonth);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setLastDayOfMonth", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getLastDayOfMonth() {
		// Returned as the remote string, or null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getLastDayOfMonth");
			rtn = mObject.getLastDayOfMonth();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getLastDayOfMonth", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getSunday() {
		// Each weekday pair from here to setSaturday shares one shape: a String getter returning
		// null on a caught failure and a void setter whose failure shows only through broadcast.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getSunday");
			rtn = mObject.getSunday();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getSunday", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param sunday
 * 
 */
public void setSunday(String sunday) {
		// The string is forwarded to mObject with no interpretation.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setSunday");
			mObject.setSunday(sunday);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setSunday", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getMonday() {
		// Read from mObject on every call.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getMonday");
			rtn = mObject.getMonday();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getMonday", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param monday
 * 
 */
public void setMonday(String monday) {
		// Forwarded unchanged; the weekday setters are independent and can be called in any order.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setMonday");
			mObject.setMonday(monday);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setMonday", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getTuesday() {
		// null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getTuesday");
			rtn = mObject.getTuesday();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getTuesday", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param tuesday
 * 
 */
public void setTuesday(String tuesday) {
		// Forwarded verbatim to mObject.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setTuesday");
			mObject.setTuesday(tuesday);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setTuesday", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getWednesday() {
		// Returns the remote string or null.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getWednesday");
			rtn = mObject.getWednesday();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getWednesday", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param wednesday
 * 
 */
public void setWednesday(String wednesday) {
		// The value reaches mObject unchanged.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setWednesday");
			mObject.setWednesday(wednesday);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setWednesday", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getThursday() {
		// null after a broadcast failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getThursday");
			rtn = mObject.getThursday();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getThursday", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param thursday
 * 
 */
public void setThursday(String thursday) {
		// Passed straight through to mObject.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setThursday");
			mObject.setThursday(thursday);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setThursday", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getFriday() {
		// Returns the remote string or null.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getFriday");
			rtn = mObject.getFriday();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getFriday", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param friday
 * 
 */
public void setFriday(String friday) {
		// Forwarded unchanged.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setFriday");
			mObject.setFriday(friday);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setFriday", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getSaturday() {
		// Last of the weekday getters; null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getSaturday");
			rtn = mObject.getSaturday();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getSaturday", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param saturday
 * 
 */
public void setSaturday(String saturday) {
		// Last of the weekday setters; the string reaches mObject unchanged.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setSaturday");
			mObject.setSaturday(saturday);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setSaturday", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getAvailabilityObjective() {
		// Returns a list, while the matching setter takes a single Object and returns a double; a
		// caught failure here gives null.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getAvailabilityObjective");
			rtn = mObject.getAvailabilityObjective();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getAvailabilityObjective", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param availSLO
 * 
 */
public double setAvailabilityObjective(Object availSLO) {
		// The objective object is forwarded unchanged and the double result is returned, or 0
		// after a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("setAvailabilityObjective");
			rtn = mObject.setAvailabilityObjective(availSLO);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setAvailabilityObjective", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getThroughputObjective() {
		// Returns the list from mObject, or null.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getThroughputObjective");
			rtn = mObject.getThroughputObjective();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getThroughputObjective", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param thruSLO
 * 
 */
public double setThroughputObjective(Object thruSLO) {
		// Same shape as setAvailabilityObjective: Object in, double out, 0 on a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("setThroughputObjective");
			rtn = mObject.setThroughputObjective(thruSLO);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setThroughputObjective", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getCompositeObjective() {
		// Returns the remote list, or null after a broadcast failure.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getCompositeObjective");
			rtn = mObject.getCompositeObjective();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCompositeObjective", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param compositeSLO
 * 
 */
public double setCompositeObjective(Object compositeSLO) {
		// The argument is forwarded without a type check because it is declared as Object.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("setCompositeObjective");
			rtn = mObject.setCompositeObjective(compositeSLO);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setCompositeObjective", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getResponseTimeObjective() {
		// Returns the list from mObject, or null.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getResponseTimeObjective");
			rtn = mObject.getResponseTimeObjective();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getResponseTimeObjective", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param respSLO
 * 
 */
public double setResponseTimeObjective(Object respSLO) {
		// Object in, double out; 0 is returned after a caught IOException.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("setResponseTimeObjective");
			rtn = mObject.setResponseTimeObjective(respSLO);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setResponseTimeObjective", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public HListInterface getOutages() {
		// Returns the list from mObject; null after a caught failure, not an empty list.
		Object inf=null;
		HListInterface rtn=null;
		try {
			inf = _RemoteObject_enter("getOutages");
			rtn = mObject.getOutages();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getOutages", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param OBJ
 * 
 */
public double addOutage(Object OBJ) {
		// The outage object is forwarded unchanged, and its double result is returned.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("addOutage");
			rtn = mObject.addOutage(OBJ);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("addOutage", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param OBJ
 * 
 */
public double removeOutage(Object OBJ) {
		// Mirror of addOutage; 0 is ambiguous between a remote 0 and a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("removeOutage");
			rtn = mObject.removeOutage(OBJ);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("removeOutage", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double clearOutages() {
		// No argument; the double result comes from mObject or is 0 after a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("clearOutages");
			rtn = mObject.clearOutages();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("clearOutages", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double generatePDBFormulas() {
		// Returns the remote double, or 0 after a caught IOException.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("generatePDBFormulas");
			rtn = mObject.generatePDBFormulas();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("generatePDBFormulas", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param conn
 * 
 */
public void purgeDataStats(Object conn) {
		// The conn object is forwarded as given; the method is void, so a failure shows only
		// through broadcast.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("purgeDataStats");
			mObject.purgeDataStats(conn);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("purgeDataStats", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param conn
 * 
 */
public double purgePDBTable(Object conn) {
		// Takes the same conn argument as purgeDataStats but returns a double, 0 after a caught
		// failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("purgePDBTable");
			rtn = mObject.purgePDBTable(conn);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("purgePDBTable", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param conn
 * 
 */
public double prepareNodeForRefresh(Object conn) {
		// conn is passed to mObject unchanged, and its double result comes back.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("prepareNodeForRefresh");
			rtn = mObject.prepareNodeForRefresh(conn);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("prepareNodeForRefresh", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double updatePDBTableLabel() {
		// No argument; the double result comes from mObject, or is 0 after a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("updatePDBTableLabel");
			rtn = mObject.updatePDBTableLabel();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("updatePDBTableLabel", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param OutageObj
 * 
 */
public void generateOutageCode(Object OutageObj) {
		// The object is forwarded unchanged; void, so failure appears only through broadcast.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("generateOutageCode");
			mObject.generateOutageCode(OutageObj);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("generateOutageCode", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public void includeRollupCommonPart3() {
		// No argument and no result, so the call on mObject and any broadcast are its only
		// effects.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("includeRollupCommonPart3");
			mObject.includeRollupCommonPart3();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("includeRollupCommonPart3", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param type
 * @param glommer
 * 
 */
public double Rollup(Object type, String glommer) {
		// Two arguments are forwarded in the order received, type first and glommer second, and
		// the double result is returned, or 0 after a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("Rollup");
			rtn = mObject.Rollup(type, glommer);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("Rollup", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getSynchAction() {
		// Returns the string from mObject, or null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getSynchAction");
			rtn = mObject.getSynchAction();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getSynchAction", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public void clearSynchAction() {
		// No argument and no result; a failure shows only through broadcast.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("clearSynchAction");
			mObject.clearSynchAction();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("clearSynchAction", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param echart
 * 
 */
public double synch(Object echart) {
		// The argument is forwarded as an Object, and the double result comes back, or 0 after a
		// caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("synch");
			rtn = mObject.synch(echart);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("synch", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getNotes() {
		// Text returned as supplied by mObject, or null.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getNotes");
			rtn = mObject.getNotes();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getNotes", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param notes
 * 
 */
public void setNotes(String notes) {
		// The notes string is forwarded verbatim, with no length check on this side.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setNotes");
			mObject.setNotes(notes);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setNotes", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param whatChanged
 * @param noteText
 * 
 */
public void submitLogEntry(String whatChanged, String noteText) {
		// Two strings are forwarded in order, whatChanged first and noteText second.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(whatChanged, noteText);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("submitLogEntry", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param url
 * 
 */
public double removeURL(Object url) {
		// Mirror of addURL; 0 after a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("removeURL");
			rtn = mObject.removeURL(url);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("removeURL", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double clearURLs() {
		// No argument; returns the double from mObject, or 0.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("clearURLs");
			rtn = mObject.clearURLs();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("clearURLs", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param id
 * @param keepOpen
 * 
 */
public double loadKeepOpen(double id, double keepOpen) {
		// Both doubles are forwarded in order; loadKeepOpen(5.0, 1.0) passes 5.0 as id and 1.0 as
		// keepOpen, and unlike load it returns a double, not a list.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("loadKeepOpen");
			rtn = mObject.loadKeepOpen(id, keepOpen);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("loadKeepOpen", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param parent
 * 
 */
public void addParent(Object parent) {
		// The parent object is forwarded unchanged; void, so a failure shows only through
		// broadcast.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("addParent");
			mObject.addParent(parent);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("addParent", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param parent
 * 
 */
public void removeParent(Object parent) {
		// Mirror of addParent, with the same void failure behaviour.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("removeParent");
			mObject.removeParent(parent);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("removeParent", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double getID() {
		// The id is a double; 0 after a caught failure, which cannot be told apart from a remote
		// id of 0.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("getID");
			rtn = mObject.getID();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getID", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double refresh() {
		// Returns the double from mObject, or 0 after a caught IOException.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("refresh");
			rtn = mObject.refresh();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("refresh", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double refreshParents() {
		// No argument; the double result comes from mObject, or is 0.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("refreshParents");
			rtn = mObject.refreshParents();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("refreshParents", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getModuser() {
		// Returns the string from mObject, or null.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getModuser");
			rtn = mObject.getModuser();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getModuser", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param audit
 * 
 */
public double saveWithAuditLogFlag(double audit) {
		// The flag is a double forwarded as is, so 1.0 reaches mObject as 1.0, and the double
		// result is returned.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("saveWithAuditLogFlag");
			rtn = mObject.saveWithAuditLogFlag(audit);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double forceSave() {
		// No argument; the remote double is returned, or 0 after a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("forceSave");
			rtn = mObject.forceSave();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("forceSave", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getDeleteFlag() {
		// A String flag, passed back without interpretation.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getDeleteFlag");
			rtn = mObject.getDeleteFlag();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getDeleteFlag", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getCreated() {
		// Timestamp text returned as supplied, or null.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getCreated");
			rtn = mObject.getCreated();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getCreated", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getModified() {
		// Read from mObject on each call, so successive calls can differ.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getModified");
			rtn = mObject.getModified();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getModified", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getDeleted() {
		// Returns the remote string, or null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getDeleted");
			rtn = mObject.getDeleted();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getDeleted", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public String getSasSupplied() {
		// Read side of setSasSupplied; null after a caught failure.
		Object inf=null;
		String rtn=null;
		try {
			inf = _RemoteObject_enter("getSasSupplied");
			rtn = mObject.getSasSupplied();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getSasSupplied", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param sassupp
 * 
 */
public void setSasSupplied(String sassupp) {
		// The string is forwarded verbatim to mObject.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(sassupp);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setSasSupplied", inf);
		}
		      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double getUpdateCount() {
		// Returns the remote double, or 0 after a caught failure.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("getUpdateCount");
			rtn = mObject.getUpdateCount();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getUpdateCount", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 */
public double getMasterId() {
		// The id comes back as a double; 0 after a caught IOException.
		Object inf=null;
		double rtn=0;
		try {
			inf = _RemoteObject_enter("getMasterId");
			rtn = mObject.getMasterId();
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("getMasterId", inf);
		}
		return rtn;      
	}






/** 
 * 
 * @sas.wrapper CLIENT
 *
 * 
 * @param masterId
 * 
 */
public void setMasterId(double masterId) {
		// The double is forwarded unchanged, so 12.0 arrives as 12.0.
		Object inf=null;
		try {
			inf = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(masterId);
		} catch (IOException ex) {
			_RemoteObject_broadcast(ex);
		} finally {
			_RemoteObject_exit("setMasterId", inf);
		}
		      
	}






	/**
	 * Turns the checked ClassNotFoundException of Class.forName into NoClassDefFoundError, an
	 * unchecked Error, so _getDelegateClass can call it inside a single expression without a
	 * throws clause.
	 */
	static Class classForName(String classname) {
		try {
			// Class.forName(String) loads and initializes the class through the class loader that
			// defined this class.
			return Class.forName(classname);
		} catch (ClassNotFoundException exp) {
			// Only the message of the caught exception is carried into the Error.
			throw new NoClassDefFoundError(exp.getMessage());
		}
	}

}
