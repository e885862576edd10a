/*
 * Client-side proxy for a remote PENALTY object: it implements PENALTYInterface by forwarding
 * every property accessor and persistence call to an _rprxRemotePENALTY handle held in mObject.
 * The handle must first be obtained through _RemoteObject_getInstance or
 * _RemoteObject_newInstance, which let the RMIBaseClient base do the lookup and then cache the
 * resulting object; stop clears it again. Each forwarding method brackets its remote call between
 * _RemoteObject_enter and _RemoteObject_exit under its own name, and passes any IOException to
 * _RemoteObject_broadcast instead of throwing it. In that case the method returns null or 0.0.
 * _getDelegateClass resolves PENALTYDelegate by name once and caches it in a static field.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemotePENALTYClient extends RMIBaseClient implements com.ralnoro.solutions.itms.slm.proxies.PENALTYInterface, ComponentInterface, DelegationModelInterface
{
	/**
	 * Null until _RemoteObject_getInstance or _RemoteObject_newInstance runs, and null again after
	 * stop; a forwarding call made in either state throws NullPointerException from the mObject
	 * dereference, and that exception is not caught.
	 */
	private _rprxRemotePENALTY mObject;

	/**
	 * The handle is dropped before the base class stops, so no forwarding method can reach the old
	 * remote object once this starts.
	 */
	public void stop() {
		mObject = null; 
		super.stop();
	}

	/**
	 * Ignores the handle it is given; mObject is set only from _RemoteObject_getObject in the two
	 * instance methods below.
	 */
	public void _setRemoteHandle(Object handle) {  }

	/**
	 * Registers the remote name, the local class name and the delegate-reuse setting with the base
	 * class before any instance is requested.
	 */
	public _rprxRemotePENALTYClient() {
		_RemoteObject_setName("PENALTY");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PENALTY");
	}

	/**
	 * The base call must finish first, because the cast reads whatever object it left in
	 * _RemoteObject_getObject; an object of another type fails here with ClassCastException.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception {
		super._RemoteObject_getInstance();
		mObject = (_rprxRemotePENALTY)_RemoteObject_getObject();
	}

	/**
	 * Same refresh of mObject as _RemoteObject_getInstance, but after the base class has created a
	 * new instance instead.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		mObject = (_rprxRemotePENALTY)_RemoteObject_getObject();
	}

	/**
	 * Returns a fixed constant.
	 */
	public int _RemoteObject_version() { return 12; }
	/**
	 * Shared by all instances and filled on the first call to _getDelegateClass.
	 */
	static Class delegateClass;
	/**
	 * A lookup failure surfaces as NoClassDefFoundError from classForName, and the field stays
	 * null, so the next call tries again.
	 */
	public Class _getDelegateClass() { return (delegateClass == null)?(delegateClass =  classForName("com.ralnoro.solutions.itms.slm.proxies.PENALTYDelegate")):delegateClass; }
	/**
	 * Left empty on the client; newRemoteObject invokes the constructor on the remote handle
	 * instead.
	 */
	public void _RemoteConstructor() throws Exception, RemoteException {    }

	/**
	 * Requires an obtained handle, and is not wrapped in enter/exit, so any Exception from the
	 * remote side propagates unchanged.
	 */
	public void newRemoteObject() throws Exception {
		mObject._RemoteConstructor();
	}

	/**
	 * Template for every forwarding method below: enter returns a token, the remote call runs, and
	 * exit receives the same token in finally even if the call fails. RemoteException is an
	 * IOException, so remote failures are broadcast and the default value (here null) is returned.
	 */
	public String getName()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getName");
			_v = mObject.getName();
		} catch (IOException _e) {
			// Swallowed after broadcasting, so a caller cannot tell a failed call from a remote
			// method that returned null.
			_RemoteObject_broadcast(_e);
		} finally {
			// If enter itself threw, _o is still null when exit runs with it.
			_RemoteObject_exit("getName", _o);
		}
		return _v;
	}

	public HListInterface getParent()
	{
		HListInterface _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getParent");
			_v = mObject.getParent();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getParent", _o);
		}
		return _v;
	}

	/**
	 * The id is sent as a double; a failed call returns null rather than an empty list.
	 */
	public HListInterface load(double id)
	{
		HListInterface _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("load");
			_v = mObject.load(id);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("load", _o);
		}
		return _v;
	}

	/**
	 * Setters return nothing, so a broadcast IOException is the only sign that the value was not
	 * sent.
	 */
	public void setName(String aName)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setName");
			mObject.setName(aName);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("setName", _o);
		}
	}

	public HListInterface list()
	{
		HListInterface _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("list");
			_v = mObject.list();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("list", _o);
		}
		return _v;
	}

	/**
	 * 0.0 is returned both for a failed call and for a remote result of 0.0; the two cannot be
	 * told apart here.
	 */
	public double save()
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("save");
			_v = mObject.save();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("save", _o);
		}
		return _v;
	}

	public double delete()
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("delete");
			_v = mObject.delete();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("delete", _o);
		}
		return _v;
	}

	public HListInterface duplicate()
	{
		HListInterface _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicate");
			_v = mObject.duplicate();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("duplicate", _o);
		}
		return _v;
	}

	/**
	 * The url object is sent to the remote side as is, with no type check on the client.
	 */
	public double addURL(Object url)
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addURL");
			_v = mObject.addURL(url);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("addURL", _o);
		}
		return _v;
	}

	public HListInterface getURLs()
	{
		HListInterface _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getURLs");
			_v = mObject.getURLs();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getURLs", _o);
		}
		return _v;
	}

	/**
	 * Forwards the version argument unchanged; failure yields 0.0.
	 */
	public double saveValues(double version)
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveValues");
			_v = mObject.saveValues(version);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("saveValues", _o);
		}
		return _v;
	}

	public void setTerm(String aTerm)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setTerm");
			mObject.setTerm(aTerm);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("setTerm", _o);
		}
	}

	public String getTerm()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getTerm");
			_v = mObject.getTerm();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getTerm", _o);
		}
		return _v;
	}

	public String getCurrency()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCurrency");
			_v = mObject.getCurrency();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getCurrency", _o);
		}
		return _v;
	}

	public void setCurrency(String aCurrency)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setCurrency");
			mObject.setCurrency(aCurrency);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("setCurrency", _o);
		}
	}

	public String getAmount()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getAmount");
			_v = mObject.getAmount();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getAmount", _o);
		}
		return _v;
	}

	public void setAmount(String aAmount)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setAmount");
			mObject.setAmount(aAmount);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("setAmount", _o);
		}
	}

	public String getNotes()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getNotes");
			_v = mObject.getNotes();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getNotes", _o);
		}
		return _v;
	}

	public void setNotes(String aNotes)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setNotes");
			mObject.setNotes(aNotes);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("setNotes", _o);
		}
	}

	/**
	 * Both strings are forwarded unchanged; a broadcast failure leaves the caller with no return
	 * value to check.
	 */
	public void submitLogEntry(String logType, String logEntry)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(logType, logEntry);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("submitLogEntry", _o);
		}
	}

	public double removeURL(Object removeObject)
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeURL");
			_v = mObject.removeURL(removeObject);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("removeURL", _o);
		}
		return _v;
	}

	public double clearURLs()
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("clearURLs");
			_v = mObject.clearURLs();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("clearURLs", _o);
		}
		return _v;
	}

	/**
	 * Unlike load, this returns a double status rather than a list, and passes version along with
	 * id.
	 */
	public double loadKeepOpen(double id, double version)
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("loadKeepOpen");
			_v = mObject.loadKeepOpen(id, version);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("loadKeepOpen", _o);
		}
		return _v;
	}

	public void addParent(Object parent)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addParent");
			mObject.addParent(parent);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("addParent", _o);
		}
	}

	public void removeParent(Object parent)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeParent");
			mObject.removeParent(parent);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("removeParent", _o);
		}
	}

	/**
	 * A failed call returns 0.0, the same as an id of zero from the remote side.
	 */
	public double getID()
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getID");
			_v = mObject.getID();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getID", _o);
		}
		return _v;
	}

	public double refresh()
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refresh");
			_v = mObject.refresh();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("refresh", _o);
		}
		return _v;
	}

	public double refreshParents()
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refreshParents");
			_v = mObject.refreshParents();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("refreshParents", _o);
		}
		return _v;
	}

	public String getModuser()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModuser");
			_v = mObject.getModuser();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getModuser", _o);
		}
		return _v;
	}

	/**
	 * The flag travels as a double, exactly as the caller gave it.
	 */
	public double saveWithAuditLogFlag(double addAudit)
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveWithAuditLogFlag");
			_v = mObject.saveWithAuditLogFlag(addAudit);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _o);
		}
		return _v;
	}

	/**
	 * Same bracket and 0.0 default on failure as save.
	 */
	public double forceSave()
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("forceSave");
			_v = mObject.forceSave();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("forceSave", _o);
		}
		return _v;
	}

	public String getDeleteFlag()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleteFlag");
			_v = mObject.getDeleteFlag();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getDeleteFlag", _o);
		}
		return _v;
	}

	public String getCreated()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCreated");
			_v = mObject.getCreated();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getCreated", _o);
		}
		return _v;
	}

	public String getModified()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModified");
			_v = mObject.getModified();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getModified", _o);
		}
		return _v;
	}

	public String getDeleted()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleted");
			_v = mObject.getDeleted();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getDeleted", _o);
		}
		return _v;
	}

	/**
	 * Returns null on failure, like every String getter here.
	 */
	public String getSasSupplied()
	{
		String _v = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSasSupplied");
			_v = mObject.getSasSupplied();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getSasSupplied", _o);
		}
		return _v;
	}

	public void setSasSupplied(String aSasSupplied)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(aSasSupplied);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("setSasSupplied", _o);
		}
	}

	public double getUpdateCount()
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getUpdateCount");
			_v = mObject.getUpdateCount();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getUpdateCount", _o);
		}
		return _v;
	}

	public double getMasterId()
	{
		double _v = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getMasterId");
			_v = mObject.getMasterId();
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("getMasterId", _o);
		}
		return _v;
	}

	/**
	 * Last forwarding method; like the other setters it returns nothing, so only the broadcast
	 * reports a failure.
	 */
	public void setMasterId(double aMasterId)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(aMasterId);
		} catch (IOException _e) {
			_RemoteObject_broadcast(_e);
		} finally {
			_RemoteObject_exit("setMasterId", _o);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message, so _getDelegateClass needs no throws clause.
	 */
	static Class classForName(String className) {
		Class classValue;
		try {
			classValue = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return classValue;
	}
}
