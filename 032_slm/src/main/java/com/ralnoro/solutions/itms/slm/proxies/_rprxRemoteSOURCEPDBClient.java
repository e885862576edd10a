/*
 * Client-side proxy for a SOURCEPDB component reached through RMI. Each interface method forwards
 * to the remote object held in mObject, and each call is wrapped between _RemoteObject_enter and
 * _RemoteObject_exit from RMIBaseClient. _RemoteObject_getInstance or _RemoteObject_newInstance
 * must run before newRemoteObject or any forwarding method, because those two overrides are what
 * fill mObject from _RemoteObject_getObject. An IOException, including RemoteException, is handed
 * to _RemoteObject_broadcast instead of being thrown, and the caller gets a default of null, 0.0
 * or nothing. stop clears the reference, and the delegate class is looked up by name on first use
 * and cached in a static field shared by every instance.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemoteSOURCEPDBClient extends RMIBaseClient
	implements SOURCEPDBInterface, ComponentInterface, DelegationModelInterface
{
  //
  // VARIABLES
  //
  private _rprxRemoteSOURCEPDB mObject;
  /**
   * Cache for _getDelegateClass. It stays null until the first call on any instance. Because it is
   * static, one lookup then serves every instance whose class was loaded by the same class loader.
   */
  static Class sourcePDBDelegateClass;
  
  /**
   * Drops the remote reference before the base class shuts down. After this, a forwarding method
   * throws NullPointerException on mObject until _RemoteObject_getInstance or
   * _RemoteObject_newInstance runs again. That exception is not an IOException, so it reaches the
   * caller, though the finally block still calls exit first.
   */
  public void stop()
  {
		mObject = null;
		super.stop();
  }
  
  /**
   * Accepts the handle and ignores it. mObject is filled only from _RemoteObject_getObject in the
   * two instance methods below.
   */
  public void _setRemoteHandle(Object h)
  {
  }

  //
  // CONSTRUCTORS
  //
	public _rprxRemoteSOURCEPDBClient()
	{
		// These three settings are made in the constructor, so they are in place before any
		// instance call. The name "SOURCEPDB" is the remote name, single-delegate reuse is turned
		// off, and the full local class name is recorded.
		_RemoteObject_setName("SOURCEPDB");
	  _RemoteObject_setReuseSingleDelegate(false);
	  _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDB");
	}
	/**
	 * Lets the base class obtain the remote object, then casts the result of
	 * _RemoteObject_getObject and stores it in mObject. If the base class returns any other type,
	 * a ClassCastException is thrown and mObject keeps its earlier value. The method is
	 * synchronized on this client, so it cannot interleave with _RemoteObject_newInstance.
	 */
	public synchronized void _RemoteObject_getInstance() 
		throws Exception
	{
		super._RemoteObject_getInstance();
		mObject = (_rprxRemoteSOURCEPDB)_RemoteObject_getObject();
	}
	/**
	 * Same as _RemoteObject_getInstance, except the base class first creates a new remote
	 * instance. Only these two methods ever give mObject a non-null value.
	 */
	public synchronized void _RemoteObject_newInstance() 
		throws Exception
	{
		super._RemoteObject_newInstance();
		mObject = (_rprxRemoteSOURCEPDB)_RemoteObject_getObject();
	}

	//
	// BASE CLASS VERSION NUMBER
	//
	public int _RemoteObject_version()
	{
		// Constant version reported to the base class. It returns 12 whatever the state of this
		// client.
		return 12;
	}

  public Class _getDelegateClass()
  {
	  // Lazy lookup. On the first call the field is null, so classForName loads the delegate class
	  // by its full name. The assignment inside the conditional both caches the Class and returns
	  // it, and later calls return the cached value. If the class cannot be found,
	  // NoClassDefFoundError propagates from here.
	  return (sourcePDBDelegateClass == null) 
	    ? (sourcePDBDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBDelegate"))
	    : sourcePDBDelegateClass;
  }

	/**
	 * Empty on the client side. The remote constructor hook is reached through newRemoteObject,
	 * which calls the method of the same name on mObject.
	 */
	public void _RemoteConstructor()
		throws Exception, RemoteException
	{
	}
	
	public void newRemoteObject()
		throws Exception
	{
			// Calls the remote constructor hook without the enter/exit bracket the other calls
			// use. mObject must already be set, or this throws NullPointerException. Any exception
			// from the remote side propagates to the caller, as the throws clause allows.
			mObject._RemoteConstructor();
	}

	//
	//  METHODS
	//
	public String getName() 
	{
		// Default returned when the call fails. result is assigned only after mObject.getName
		// returns, so it is still null on the failure path.
		String result = null;
		Object _RemoteObject_ticket = null;
		// Every forwarding method has this shape. enter takes the method name and returns a
		// ticket, then mObject is called, and finally passes the same name and ticket to exit. So
		// exit runs on success, on the IOException path and on any unchecked exception.
		try {
		// If enter itself throws an IOException, the ticket is still null when the finally block
		// passes it to exit.
		_RemoteObject_ticket = _RemoteObject_enter("getName");
		result = mObject.getName();
		} catch (IOException e) {
		// java.rmi.RemoteException extends IOException, so remote failures land in this catch. The
		// exception goes to the base class's broadcast, not to the caller. For example, a
		// RemoteException from mObject.getName is broadcast, exit("getName", ticket) runs, and the
		// caller receives null.
		_RemoteObject_broadcast(e);
		// The return in the catch finishes only after the finally block has called exit.
		return result;
		}
		finally {
		_RemoteObject_exit("getName", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface getParent() 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getParent");
		// Returns the remote getParent result as it comes back, with no copy or wrapping. After a
		// broadcast failure the result is null.
		result = mObject.getParent();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getParent", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface load(double a1) 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("load");
		// a1 is passed through unchanged. If the call fails, load returns null instead of an
		// HListInterface.
		result = mObject.load(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("load", _RemoteObject_ticket);
		}
		return result;
	}
	public void setName(String a1) 
	{
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("setName");
		// A void forwarder has no result to default. On an IOException the catch broadcasts and
		// returns, so a failed setName ends normally for the caller, and exit still runs from
		// finally.
		mObject.setName(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return;
		}
		finally {
		_RemoteObject_exit("setName", _RemoteObject_ticket);
		}
	}
	public com.ralnoro.collection.hlist.HListInterface list() 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("list");
		result = mObject.list();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("list", _RemoteObject_ticket);
		}
		return result;
	}
	public double save() 
	{
		// Numeric forwarders start from 0.0. For example, if mObject.save throws RemoteException,
		// result is still 0.0, the exception is broadcast, exit("save", ticket) runs, and 0.0 is
		// returned. A successful remote call that returns 0.0 gives the caller the same value.
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("save");
		result = mObject.save();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("save", _RemoteObject_ticket);
		}
		return result;
	}
	public double delete() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("delete");
		// Same pattern as save. A failure after enter yields 0.0, and the remote object's own
		// return value is passed on untouched otherwise.
		result = mObject.delete();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("delete", _RemoteObject_ticket);
		}
		return result;
	}
	public String getPath() 
	{
		String result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getPath");
		result = mObject.getPath();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getPath", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface duplicate() 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("duplicate");
		result = mObject.duplicate();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("duplicate", _RemoteObject_ticket);
		}
		return result;
	}
	public double addURL(Object a1) 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("addURL");
		// This client does no checking of a1. The Object is handed straight to mObject.addURL.
		result = mObject.addURL(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("addURL", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface getURLs() 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getURLs");
		result = mObject.getURLs();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getURLs", _RemoteObject_ticket);
		}
		return result;
	}
	public double validate(Object a1) 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("validate");
		// a1 goes through unchanged, and the double result is whatever the remote side reports. It
		// is 0.0 when the call fails.
		result = mObject.validate(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("validate", _RemoteObject_ticket);
		}
		return result;
	}
	public double isPDBCorrectVersion() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("isPDBCorrectVersion");
		result = mObject.isPDBCorrectVersion();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("isPDBCorrectVersion", _RemoteObject_ticket);
		}
		return result;
	}
	public double saveValues(double a1) 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("saveValues");
		// The double a1 is forwarded without conversion or range checks on this side.
		result = mObject.saveValues(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("saveValues", _RemoteObject_ticket);
		}
		return result;
	}
	public void setPath(String a1) 
	{
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("setPath");
		// A failure is broadcast and the method returns normally, so the caller cannot see from
		// this call whether the path reached the remote object.
		mObject.setPath(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return;
		}
		finally {
		_RemoteObject_exit("setPath", _RemoteObject_ticket);
		}
	}
	public double setConnection(Object a1) 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("setConnection");
		// This class keeps no connection state of its own. setConnection, getConnection,
		// removeConnection and getConnectionObject each make a separate enter/call/exit round
		// through mObject.
		result = mObject.setConnection(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("setConnection", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface getConnection() 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getConnection");
		result = mObject.getConnection();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getConnection", _RemoteObject_ticket);
		}
		return result;
	}
	public double removeConnection() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("removeConnection");
		result = mObject.removeConnection();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("removeConnection", _RemoteObject_ticket);
		}
		return result;
	}
	public Object getConnectionObject() 
	{
		Object result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getConnectionObject");
		// The result is passed back as a plain Object, or null after a failed call.
		result = mObject.getConnectionObject();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getConnectionObject", _RemoteObject_ticket);
		}
		return result;
	}
	public double assign(String a1) 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("assign");
		// The string a1 is forwarded as is, with no null or empty check here. The result is 0.0
		// after a failure.
		result = mObject.assign(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("assign", _RemoteObject_ticket);
		}
		return result;
	}
	public double deassign(String a1) 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("deassign");
		result = mObject.deassign(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("deassign", _RemoteObject_ticket);
		}
		return result;
	}
	public double assignDictlib() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("assignDictlib");
		// Takes no arguments, so the whole operation is decided by the remote object. The local
		// code only brackets the call and supplies 0.0 on failure.
		result = mObject.assignDictlib();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("assignDictlib", _RemoteObject_ticket);
		}
		return result;
	}
	public double deassignDictlib() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("deassignDictlib");
		result = mObject.deassignDictlib();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("deassignDictlib", _RemoteObject_ticket);
		}
		return result;
	}
	public double assignDetail() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("assignDetail");
		result = mObject.assignDetail();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("assignDetail", _RemoteObject_ticket);
		}
		return result;
	}
	public double deassignDetail() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("deassignDetail");
		result = mObject.deassignDetail();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("deassignDetail", _RemoteObject_ticket);
		}
		return result;
	}
	public double assignAll() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("assignAll");
		// Same no-argument pattern as the other assign and deassign calls. Each is an independent
		// round with its own ticket.
		result = mObject.assignAll();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("assignAll", _RemoteObject_ticket);
		}
		return result;
	}
	public double deassignAll() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("deassignAll");
		result = mObject.deassignAll();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("deassignAll", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface getTables() 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getTables");
		result = mObject.getTables();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getTables", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface getClassValues(String a1, String a2) 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getClassValues");
		// Both strings are forwarded in the order given. Swapping a1 and a2 at the call site is
		// not detected here.
		result = mObject.getClassValues(a1, a2);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getClassValues", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface getColumns(String a1, String a2, String a3, String a4) 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getColumns");
		// Four strings are passed positionally, a1 to a4, with no null or empty checks on this
		// side. The result is null if the call fails.
		result = mObject.getColumns(a1, a2, a3, a4);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getColumns", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface getMeasureColumns(String a1) 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getMeasureColumns");
		// The single string a1 is forwarded, and the HListInterface comes back as returned, or
		// null after a failure.
		result = mObject.getMeasureColumns(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getMeasureColumns", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface getWeightColumns(String a1, String a2) 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getWeightColumns");
		result = mObject.getWeightColumns(a1, a2);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getWeightColumns", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface getAllResourceColumns(String a1) 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getAllResourceColumns");
		result = mObject.getAllResourceColumns(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getAllResourceColumns", _RemoteObject_ticket);
		}
		return result;
	}
	public com.ralnoro.collection.hlist.HListInterface getClassResourceColumns(String a1) 
	{
		HListInterface result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getClassResourceColumns");
		result = mObject.getClassResourceColumns(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getClassResourceColumns", _RemoteObject_ticket);
		}
		return result;
	}
	public double isFormulaVariable(String a1, String a2) 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("isFormulaVariable");
		// The answer is a double, not a boolean. On a failed call the 0.0 default is returned,
		// which callers will read like a false-style answer if they treat 0.0 that way.
		result = mObject.isFormulaVariable(a1, a2);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("isFormulaVariable", _RemoteObject_ticket);
		}
		return result;
	}
	public String getNotes() 
	{
		String result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getNotes");
		result = mObject.getNotes();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getNotes", _RemoteObject_ticket);
		}
		return result;
	}
	public void setNotes(String a1) 
	{
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("setNotes");
		// A setter with no return value. An IOException is broadcast and the call ends normally.
		mObject.setNotes(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return;
		}
		finally {
		_RemoteObject_exit("setNotes", _RemoteObject_ticket);
		}
	}
	public void submitLogEntry(String a1, String a2) 
	{
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("submitLogEntry");
		// Both strings are forwarded in order. As a void call, a failure is broadcast and not
		// thrown, so the caller carries on.
		mObject.submitLogEntry(a1, a2);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return;
		}
		finally {
		_RemoteObject_exit("submitLogEntry", _RemoteObject_ticket);
		}
	}
	public double removeURL(Object a1) 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("removeURL");
		// Mirrors addURL. a1 is forwarded unchecked, and the result is 0.0 if the call fails.
		result = mObject.removeURL(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("removeURL", _RemoteObject_ticket);
		}
		return result;
	}
	public double clearURLs() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("clearURLs");
		result = mObject.clearURLs();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("clearURLs", _RemoteObject_ticket);
		}
		return result;
	}
	public double loadKeepOpen(double a1, double a2) 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("loadKeepOpen");
		// Both doubles are passed in order, a1 then a2. A failure yields 0.0.
		result = mObject.loadKeepOpen(a1, a2);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("loadKeepOpen", _RemoteObject_ticket);
		}
		return result;
	}
	public void addParent(Object a1) 
	{
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("addParent");
		// a1 is forwarded as an untyped Object. Like removeParent, a failure is broadcast and the
		// method returns with nothing.
		mObject.addParent(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return;
		}
		finally {
		_RemoteObject_exit("addParent", _RemoteObject_ticket);
		}
	}
	public void removeParent(Object a1) 
	{
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("removeParent");
		mObject.removeParent(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return;
		}
		finally {
		_RemoteObject_exit("removeParent", _RemoteObject_ticket);
		}
	}
	public double getID() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getID");
		// The identifier is carried as a double. It is 0.0 after a failed call.
		result = mObject.getID();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getID", _RemoteObject_ticket);
		}
		return result;
	}
	public double refresh() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("refresh");
		// Each refresh is a fresh remote round. Nothing is cached on this client between refresh
		// and refreshParents.
		result = mObject.refresh();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("refresh", _RemoteObject_ticket);
		}
		return result;
	}
	public double refreshParents() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("refreshParents");
		result = mObject.refreshParents();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("refreshParents", _RemoteObject_ticket);
		}
		return result;
	}
	public String getModuser() 
	{
		String result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getModuser");
		// Returns the remote string, or null after a failure.
		result = mObject.getModuser();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getModuser", _RemoteObject_ticket);
		}
		return result;
	}
	public double saveWithAuditLogFlag(double a1) 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("saveWithAuditLogFlag");
		// The double flag a1 is forwarded as is. This class does not interpret it.
		result = mObject.saveWithAuditLogFlag(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("saveWithAuditLogFlag", _RemoteObject_ticket);
		}
		return result;
	}
	public double forceSave() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("forceSave");
		// Uses the same bracket and 0.0 default as save. Any difference between the two lies in
		// the remote implementation.
		result = mObject.forceSave();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("forceSave", _RemoteObject_ticket);
		}
		return result;
	}
	public String getDeleteFlag() 
	{
		String result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getDeleteFlag");
		// A string result, null when the remote call fails.
		result = mObject.getDeleteFlag();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getDeleteFlag", _RemoteObject_ticket);
		}
		return result;
	}
	public String getCreated() 
	{
		String result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getCreated");
		result = mObject.getCreated();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getCreated", _RemoteObject_ticket);
		}
		return result;
	}
	public void setCreatedToNow() 
	{
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("setCreatedToNow");
		// No value is computed or sent by this client, because the call carries no arguments.
		mObject.setCreatedToNow();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return;
		}
		finally {
		_RemoteObject_exit("setCreatedToNow", _RemoteObject_ticket);
		}
	}
	public String getModified() 
	{
		String result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getModified");
		result = mObject.getModified();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getModified", _RemoteObject_ticket);
		}
		return result;
	}
	public String getDeleted() 
	{
		String result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getDeleted");
		// The getCreated, getModified and getDeleted getters each return the remote string, or
		// null on failure.
		result = mObject.getDeleted();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getDeleted", _RemoteObject_ticket);
		}
		return result;
	}
	public String getSasSupplied() 
	{
		String result = null;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getSasSupplied");
		result = mObject.getSasSupplied();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getSasSupplied", _RemoteObject_ticket);
		}
		return result;
	}
	public void setSasSupplied(String a1) 
	{
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("setSasSupplied");
		// a1 is forwarded as is. A failure is broadcast, not thrown.
		mObject.setSasSupplied(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return;
		}
		finally {
		_RemoteObject_exit("setSasSupplied", _RemoteObject_ticket);
		}
	}
	public double getUpdateCount() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getUpdateCount");
		// The count is a double. It is 0.0 when the call fails.
		result = mObject.getUpdateCount();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getUpdateCount", _RemoteObject_ticket);
		}
		return result;
	}
	public double getMasterId() 
	{
		double result = (double)0.;
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("getMasterId");
		result = mObject.getMasterId();
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return result;
		}
		finally {
		_RemoteObject_exit("getMasterId", _RemoteObject_ticket);
		}
		return result;
	}
	public void setMasterId(double a1) 
	{
		Object _RemoteObject_ticket = null;
		try {
		_RemoteObject_ticket = _RemoteObject_enter("setMasterId");
		// The double a1 is forwarded unchanged. Like the other void forwarders, it ends normally
		// after a broadcast failure.
		mObject.setMasterId(a1);
		} catch (IOException e) {
		_RemoteObject_broadcast(e);
		return;
		}
		finally {
		_RemoteObject_exit("setMasterId", _RemoteObject_ticket);
		}
	}


  //
  // Class.forName() wrapper function.
  //
  static Class classForName(String name)
  {
	  // Class.forName with one argument loads and initializes the class through the loader that
	  // loaded this class. The checked ClassNotFoundException becomes the unchecked
	  // NoClassDefFoundError with the same message, so _getDelegateClass needs no throws clause or
	  // try block.
	  try { 
	    return Class.forName(name);
	  } catch (java.lang.ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	  }
  }
}
