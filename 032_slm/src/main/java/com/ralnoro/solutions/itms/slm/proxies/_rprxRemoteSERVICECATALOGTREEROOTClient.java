/*
 * Wraps a remote catalog tree root object so local code can call it through
 * SERVICECATALOGTREEROOTInterface without handling RemoteException. The base class supplies the
 * stub, which one of the two instance hooks stores in mObject. Every forwarding method then
 * brackets its single call on mObject with _RemoteObject_enter and _RemoteObject_exit, passing the
 * token from enter to exit. A RemoteException, being an IOException, goes to
 * _RemoteObject_broadcast instead of being thrown, and the caller gets the default null or 0. stop
 * clears mObject, so calls after it, like calls before an instance is set, reach a null reference.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;

/**
*  ENTITY: SERVICECATALOGTREEROOTClient
*/
public class _rprxRemoteSERVICECATALOGTREEROOTClient extends com.ralnoro.rmi.RMIBaseClient implements  SERVICECATALOGTREEROOTInterface, com.ralnoro.ComponentInterface, com.ralnoro.rmi.DelegationModelInterface {
	/**
	 * Remote stub taken from _RemoteObject_getObject; it is null until _RemoteObject_getInstance
	 * or _RemoteObject_newInstance runs, and null again after stop.
	 */
	private _rprxRemoteSERVICECATALOGTREEROOT mObject;
//----------------------------------------------------------------------------------------------------------------------
	public void stop() {
		// Cleared before super.stop. A forwarding call made afterwards throws
		// NullPointerException, which the IOException handlers do not catch, though the finally
		// block still calls _RemoteObject_exit.
		mObject = null; 
		super.stop();
	}
//----------------------------------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------------------------------
	public void _setRemoteHandle(Object handle) {
	}
//----------------------------------------------------------------------------------------------------------------------
	public _rprxRemoteSERVICECATALOGTREEROOTClient() {
		// These three settings are made in the constructor, so they are in place before either
		// instance hook can run.
		_RemoteObject_setName("SERVICECATALOGTREEROOT");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SERVICECATALOGTREEROOT");
	}
	/** --- required: called by _remoteObject after an instance has been fetched */
	public synchronized void _RemoteObject_getInstance() throws java.lang.Exception {
		// super runs first and only then is _RemoteObject_getObject read into mObject; the method
		// is synchronized, so another synchronized hook on the same client cannot run between the
		// super call and the assignment.
		super._RemoteObject_getInstance();
		// The cast requires the base class to return an object implementing
		// _rprxRemoteSERVICECATALOGTREEROOT; anything else raises ClassCastException out of this
		// hook.
		mObject = (_rprxRemoteSERVICECATALOGTREEROOT)_RemoteObject_getObject();
	}
	/** --- required: called by _remoteObject after it creates a new instance */
	public synchronized void _RemoteObject_newInstance() throws java.lang.Exception {
		super._RemoteObject_newInstance();
		// Same cast as the fetch hook, applied after the base class creates a new instance instead
		// of fetching one.
		mObject = (_rprxRemoteSERVICECATALOGTREEROOT)_RemoteObject_getObject();
	}
	/** --- required: version supported by the server side(generated class) */
	public int _RemoteObject_version() {return 12;}
	/**
	 * Static, so one cached Class is shared by every client of this type; it stays null until
	 * _getDelegateClass first runs.
	 */
	static Class delegateClass; // SERVICECATALOGTREEROOTDelegate
	public Class _getDelegateClass() {
		// On the first call the conditional both loads and stores the class, so later calls skip
		// Class.forName; a missing class surfaces as NoClassDefFoundError from classForName.
		return delegateClass == null ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SERVICECATALOGTREEROOTDelegate")) : delegateClass;
	}
//----------------------------------------------------------------------------------------------------------------------
	public void _RemoteConstructor() throws java.lang.Exception,java.rmi.RemoteException {
	}
	/**
	 * Calls the remote side's _RemoteConstructor through mObject, unlike this class's own empty
	 * one. It is not bracketed by enter and exit and has no IOException handler, so any exception,
	 * RemoteException included, reaches the caller.
	 */
	public void newRemoteObject (
	) throws java.lang.Exception {
		mObject._RemoteConstructor(
		);
	}
//----------------------------------------------------------------------------------------------------------------------
	public HListInterface getParent()  {
		// Starts at null so a call that fails with an IOException returns null; this is the
		// pattern shared by every forwarder below.
		HListInterface value = null;
		Object _o = null;
		try {
			// The token from enter is kept in _o and given back to _RemoteObject_exit in finally,
			// so exit runs on success, after a broadcast IOException and on any unchecked
			// exception. If enter itself throws, exit is still called with _o still null.
			_o = _RemoteObject_enter("getParent");
			value = mObject.getParent();
		}
		catch(java.io.IOException e1) {
			// RemoteException extends IOException, so every remote failure lands here; it is
			// passed to _RemoteObject_broadcast and not rethrown, which is why no checked
			// exception is declared.
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getParent", _o);
		}
		return value;
	}
	public HListInterface load (
		double arg0)  {
		// The double argument is passed unchanged; since a failed call also yields null, a null
		// result does not by itself tell failure from a remote null.
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("load");
			value = mObject.load(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("load", _o);
		}
		return value;
	}
	public double save()  {
		// Defaults to 0, so after a broadcast IOException save returns 0, which callers cannot
		// tell by value from a remote result of 0; every double forwarder behaves the same way.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("save");
			value = mObject.save();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("save", _o);
		}
		return value;
	}
	public double delete()  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("delete");
			value = mObject.delete();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("delete", _o);
		}
		return value;
	}
	public HListInterface duplicate()  {
		// Returns the remote copy's list as is, or null when the call fails with an IOException.
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicate");
			value = mObject.duplicate();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("duplicate", _o);
		}
		return value;
	}
	public HListInterface loadRoot()  {
		// Same bracketing as the other list getters; the string label passed to enter and exit
		// matches the method name, as in each forwarder.
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("loadRoot");
			value = mObject.loadRoot();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("loadRoot", _o);
		}
		return value;
	}
	public HListInterface getServices()  {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getServices");
			value = mObject.getServices();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getServices", _o);
		}
		return value;
	}
	public HListInterface getComponents()  {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getComponents");
			value = mObject.getComponents();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getComponents", _o);
		}
		return value;
	}
	public HListInterface getServiceFolders()  {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getServiceFolders");
			value = mObject.getServiceFolders();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getServiceFolders", _o);
		}
		return value;
	}
	public HListInterface getComponentFolders()  {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getComponentFolders");
			value = mObject.getComponentFolders();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getComponentFolders", _o);
		}
		return value;
	}
	public double addService (
		Object arg0)  {
		// The add and remove forwarders from here on pass their Object argument through without
		// inspecting it and return the remote double, or 0 after a broadcast IOException.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addService");
			value = mObject.addService(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("addService", _o);
		}
		return value;
	}
	public double addComponent (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addComponent");
			value = mObject.addComponent(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("addComponent", _o);
		}
		return value;
	}
	public double addServiceFolder (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addServiceFolder");
			value = mObject.addServiceFolder(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("addServiceFolder", _o);
		}
		return value;
	}
	public double addComponentFolder (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addComponentFolder");
			value = mObject.addComponentFolder(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("addComponentFolder", _o);
		}
		return value;
	}
	public double removeComponent (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeComponent");
			value = mObject.removeComponent(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("removeComponent", _o);
		}
		return value;
	}
	public double removeService (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeService");
			value = mObject.removeService(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("removeService", _o);
		}
		return value;
	}
	public double removeServiceFolder (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeServiceFolder");
			value = mObject.removeServiceFolder(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("removeServiceFolder", _o);
		}
		return value;
	}
	public double removeComponentFolder (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeComponentFolder");
			value = mObject.removeComponentFolder(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("removeComponentFolder", _o);
		}
		return value;
	}
	/**
	 * Agreement forwarders follow the same null default on failure as the service and component
	 * list getters.
	 */
	public HListInterface getAgreements()  {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getAgreements");
			value = mObject.getAgreements();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getAgreements", _o);
		}
		return value;
	}
	public HListInterface getAgreementFolders()  {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getAgreementFolders");
			value = mObject.getAgreementFolders();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getAgreementFolders", _o);
		}
		return value;
	}
	public double addAgreement (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addAgreement");
			value = mObject.addAgreement(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("addAgreement", _o);
		}
		return value;
	}
	public double addAgreementFolder (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addAgreementFolder");
			value = mObject.addAgreementFolder(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("addAgreementFolder", _o);
		}
		return value;
	}
	public double removeAgreement (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeAgreement");
			value = mObject.removeAgreement(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("removeAgreement", _o);
		}
		return value;
	}
	public double removeAgreementFolder (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeAgreementFolder");
			value = mObject.removeAgreementFolder(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("removeAgreementFolder", _o);
		}
		return value;
	}
	/**
	 * Range set forwarders use the same enter, call, broadcast and exit steps as every other list
	 * getter.
	 */
	public HListInterface getRangeSets()  {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getRangeSets");
			value = mObject.getRangeSets();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getRangeSets", _o);
		}
		return value;
	}
	public HListInterface getRangeSetFolders()  {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getRangeSetFolders");
			value = mObject.getRangeSetFolders();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getRangeSetFolders", _o);
		}
		return value;
	}
	public double addRangeSet (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addRangeSet");
			value = mObject.addRangeSet(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("addRangeSet", _o);
		}
		return value;
	}
	public double addRangeSetFolder (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addRangeSetFolder");
			value = mObject.addRangeSetFolder(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("addRangeSetFolder", _o);
		}
		return value;
	}
	public double removeRangeSet (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeRangeSet");
			value = mObject.removeRangeSet(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("removeRangeSet", _o);
		}
		return value;
	}
	public double removeRangeSetFolder (
		Object arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeRangeSetFolder");
			value = mObject.removeRangeSetFolder(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("removeRangeSetFolder", _o);
		}
		return value;
	}
	public double loadKeepOpen (
		double arg0,
		double arg1)  {
		// Both doubles go to the remote call in their original order; a failed call returns 0.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("loadKeepOpen");
			value = mObject.loadKeepOpen(
			arg0,
			arg1);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("loadKeepOpen", _o);
		}
		return value;
	}
	public void addParent (
		Object arg0)  {
		// Void forwarders have no value to default, so a broadcast IOException leaves the caller
		// no sign of failure in the result.
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addParent");
			mObject.addParent(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("addParent", _o);
		}
	}
	public void removeParent (
		Object arg0)  {
		// Like addParent, failure is visible only through _RemoteObject_broadcast.
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeParent");
			mObject.removeParent(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("removeParent", _o);
		}
	}
	public double getID()  {
		// On a broadcast IOException the identifier read back is 0.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getID");
			value = mObject.getID();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getID", _o);
		}
		return value;
	}
	public double refresh()  {
		// Returns the remote double, or 0 after a broadcast IOException, as refreshParents below
		// does too.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refresh");
			value = mObject.refresh();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("refresh", _o);
		}
		return value;
	}
	public double refreshParents()  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refreshParents");
			value = mObject.refreshParents();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("refreshParents", _o);
		}
		return value;
	}
	public String getModuser()  {
		// String forwarders default to null on a broadcast IOException, as the list forwarders do.
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModuser");
			value = mObject.getModuser();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getModuser", _o);
		}
		return value;
	}
	public void submitLogEntry (
		String arg0,
		String arg1)  {
		// Sends both strings in order; as a void call its failure shows only through
		// _RemoteObject_broadcast.
		Object _o = null;
		try {
			_o = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(
			arg0,
			arg1);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("submitLogEntry", _o);
		}
	}
	public double saveValues (
		double arg0)  {
		// The double argument is forwarded unchanged, as in saveWithAuditLogFlag below.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveValues");
			value = mObject.saveValues(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("saveValues", _o);
		}
		return value;
	}
	public double saveWithAuditLogFlag (
		double arg0)  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveWithAuditLogFlag");
			value = mObject.saveWithAuditLogFlag(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _o);
		}
		return value;
	}
	public double forceSave()  {
		// Same bracketing as save; no extra local step is taken before the remote call.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("forceSave");
			value = mObject.forceSave();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("forceSave", _o);
		}
		return value;
	}
	public String getDeleteFlag()  {
		// The delete flag and the three following getters each return null when the remote call
		// fails.
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleteFlag");
			value = mObject.getDeleteFlag();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getDeleteFlag", _o);
		}
		return value;
	}
	public String getCreated()  {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCreated");
			value = mObject.getCreated();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getCreated", _o);
		}
		return value;
	}
	public String getModified()  {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModified");
			value = mObject.getModified();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getModified", _o);
		}
		return value;
	}
	public String getDeleted()  {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleted");
			value = mObject.getDeleted();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getDeleted", _o);
		}
		return value;
	}
	public String getSasSupplied()  {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSasSupplied");
			value = mObject.getSasSupplied();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getSasSupplied", _o);
		}
		return value;
	}
	public void setSasSupplied (
		String arg0)  {
		// The string is forwarded as given, null included; nothing is checked locally.
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("setSasSupplied", _o);
		}
	}
	public double getUpdateCount()  {
		// A failed call returns 0, as do getMasterId and the other double forwarders.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getUpdateCount");
			value = mObject.getUpdateCount();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getUpdateCount", _o);
		}
		return value;
	}
	public double getMasterId()  {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getMasterId");
			value = mObject.getMasterId();
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("getMasterId", _o);
		}
		return value;
	}
	public void setMasterId (
		double arg0)  {
		// The double is forwarded unchanged; the void result hides a failed call from the caller.
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(
			arg0);
		}
		catch(java.io.IOException e1) {
			_RemoteObject_broadcast(e1);
		}
		finally {
			_RemoteObject_exit("setMasterId", _o);
		}
	}
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
	 * _getDelegateClass can call it inside an expression without a throws clause.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} 
		catch (ClassNotFoundException e) {
			// The new error carries only the message of the original exception, not the exception
			// itself.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
