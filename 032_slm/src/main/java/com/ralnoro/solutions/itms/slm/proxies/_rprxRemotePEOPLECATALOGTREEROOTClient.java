/*
 * Client-side proxy that forwards each PEOPLECATALOGTREEROOTInterface call to a remote stub held
 * in mObject. The stub is fetched from the base class by _RemoteObject_getInstance or
 * _RemoteObject_newInstance, so one of them must run before any forwarding method, and stop clears
 * it again. Every forwarding method wraps its single stub call between _RemoteObject_enter and
 * _RemoteObject_exit, passing the same method name to both and handing the cookie from enter back
 * to exit. An IOException is given to _RemoteObject_broadcast instead of reaching the caller, and
 * the method then returns its default (null for objects and strings, 0.0 for doubles). The
 * delegate class is looked up by name once and kept in a static field shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemotePEOPLECATALOGTREEROOTClient extends RMIBaseClient implements PEOPLECATALOGTREEROOTInterface, ComponentInterface, DelegationModelInterface

{
	/**
	 * Typed view of the base class's remote object; it is null from construction until a
	 * getInstance or newInstance call and again after stop, and any forwarding method called while
	 * it is null fails with a NullPointerException, which the IOException handler does not catch.
	 */
	private _rprxRemotePEOPLECATALOGTREEROOT mObject;
	/**
	 * Shared by every instance of this proxy; it is filled on the first _getDelegateClass call and
	 * never reset, not even by stop.
	 */
	static Class delegateClass;

	/**
	 * Drops the typed stub before the base class shuts down, so calls made after stop cannot reach
	 * the old remote object through mObject.
	 */
	public void stop()
	{
		mObject = null;
		super.stop();
	}

	/**
	 * The handle is ignored: mObject is set only from _RemoteObject_getObject in the two instance
	 * methods below.
	 */
	public void _setRemoteHandle(Object h)
	{}

	/**
	 * Configures the base class with the remote name, the local class name and a disabled
	 * single-delegate reuse setting; these must be in place before _RemoteObject_getInstance or
	 * _RemoteObject_newInstance asks the base class for an object.
	 */
	public _rprxRemotePEOPLECATALOGTREEROOTClient()
	{
		_RemoteObject_setName("PEOPLECATALOGTREEROOT");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PEOPLECATALOGTREEROOT");
	}

	/**
	 * Lets the base class obtain its object first, then casts it to the stub type; if the base
	 * returns another type, the cast throws ClassCastException and mObject keeps its previous
	 * value.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception
	{
		super._RemoteObject_getInstance();
		mObject = ((_rprxRemotePEOPLECATALOGTREEROOT)_RemoteObject_getObject());
	}

	/**
	 * Same as _RemoteObject_getInstance but goes through the base class's new-instance path; being
	 * synchronized, the two cannot interleave on one proxy while mObject is reassigned.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception
	{
		super._RemoteObject_newInstance();
		mObject = ((_rprxRemotePEOPLECATALOGTREEROOT)_RemoteObject_getObject());
	}

	/**
	 * A fixed value reported to the base class; it does not depend on any field or on the remote
	 * object.
	 */
	public int _RemoteObject_version()
	{
		return 12;
	}

	/**
	 * If the named class cannot be loaded, classForName turns the lookup failure into a
	 * NoClassDefFoundError, and delegateClass stays null so the next call tries again.
	 */
	public Class _getDelegateClass()
	{
		// Delegate class is resolved lazily and cached
		return ((delegateClass == null) ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.PEOPLECATALOGTREEROOTDelegate")) : delegateClass);
	}

	
	/**
	 * Has no local effect; the remote side's constructor is only reached through newRemoteObject.
	 */
	public void _RemoteConstructor() throws Exception, RemoteException {		
	}
	
	/**
	 * Requires mObject to be set first, and unlike the forwarding methods it does no enter/exit
	 * bracketing, so any exception from the stub propagates to the caller unchanged.
	 */
	public void newRemoteObject() throws Exception {
		mObject._RemoteConstructor();		
	}
	
	/**
	 * Template for all forwarding methods below: enter returns a cookie, the stub call produces
	 * the result, and exit always runs with that cookie; for example, if the stub throws an
	 * IOException, retObj is still null, broadcast receives the exception, exit runs, and null is
	 * returned.
	 */
	public HListInterface getParent()
	{
		Object cookie = null;
		HListInterface retObj = null;
		try {
			// Assigned inside the try, so if enter itself throws an IOException, cookie is still
			// null when exit is called in the finally block.
			cookie = _RemoteObject_enter("getParent");
			retObj = mObject.getParent();
		} catch (IOException ioe) {
			// Reports the failure through the base class and swallows it, so callers see only the
			// default return value.
			_RemoteObject_broadcast(ioe);
		} finally {
			// Runs on success, on a handled IOException and on any unchecked exception, so every
			// enter is matched by an exit with the same name.
			_RemoteObject_exit("getParent", cookie);
		}
		return retObj;
	}
	
	/**
	 * The key goes to the stub unchanged as a double; a failed call yields null, as in getParent.
	 */
	public HListInterface load(double key)
	{
		Object cookie = null;
		HListInterface retObj = null;
		try {
			cookie = _RemoteObject_enter("load");
			retObj = mObject.load(key);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("load", cookie);
		}
		return retObj;
	}
	
	public double save()
	{
		Object cookie = null;
		// The 0.0 default means a caller cannot tell a failed call apart from a remote result that
		// is 0.0.
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("save");
			retObj = mObject.save();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("save", cookie);
		}
		return retObj;
	}
	
	public double delete()
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("delete");
			retObj = mObject.delete();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("delete", cookie);
		}
		return retObj;
	}
	
	public HListInterface duplicate()
	{
		Object cookie = null;
		HListInterface retObj = null;
		try {
			cookie = _RemoteObject_enter("duplicate");
			retObj = mObject.duplicate();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("duplicate", cookie);
		}
		return retObj;
	}
	
	public HListInterface getProviders()
	{
		Object cookie = null;
		HListInterface retObj = null;
		try {
			cookie = _RemoteObject_enter("getProviders");
			retObj = mObject.getProviders();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getProviders", cookie);
		}
		return retObj;
	}
	
	/**
	 * keyVal is forwarded as a plain Object without any check; the add and remove methods below
	 * all follow this same pattern with a 0.0 result on failure.
	 */
	public double addProvider(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("addProvider");
			retObj = mObject.addProvider(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("addProvider", cookie);
		}
		return retObj;
	}
	
	public double removeProvider(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("removeProvider");
			retObj = mObject.removeProvider(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("removeProvider", cookie);
		}
		return retObj;
	}
	
	/**
	 * Returns the stub's root list, or null if an IOException was broadcast.
	 */
	public HListInterface loadRoot()
	{
		Object cookie = null;
		HListInterface retObj = null;
		try {
			cookie = _RemoteObject_enter("loadRoot");
			retObj = mObject.loadRoot();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("loadRoot", cookie);
		}
		return retObj;
	}
	
	public HListInterface getContacts()
	{
		Object cookie = null;
		HListInterface retObj = null;
		try {
			cookie = _RemoteObject_enter("getContacts");
			retObj = mObject.getContacts();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getContacts", cookie);
		}
		return retObj;
	}
	
	public HListInterface getCustomers()
	{
		Object cookie = null;
		HListInterface retObj = null;
		try {
			cookie = _RemoteObject_enter("getCustomers");
			retObj = mObject.getCustomers();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getCustomers", cookie);
		}
		return retObj;
	}
	
	public double addContact(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("addContact");
			retObj = mObject.addContact(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("addContact", cookie);
		}
		return retObj;
	}
	
	public double addCustomer(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("addCustomer");
			retObj = mObject.addCustomer(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("addCustomer", cookie);
		}
		return retObj;
	}
	
	public double removeCustomer(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("removeCustomer");
			retObj = mObject.removeCustomer(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("removeCustomer", cookie);
		}
		return retObj;
	}
	
	public double removeContact(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("removeContact");
			retObj = mObject.removeContact(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("removeContact", cookie);
		}
		return retObj;
	}
	
	/**
	 * Same bracketing as addCustomer, with its own name for enter and exit.
	 */
	public double addCustomerFolder(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("addCustomerFolder");
			retObj = mObject.addCustomerFolder(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("addCustomerFolder", cookie);
		}
		return retObj;
	}
	
	public double addProviderFolder(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("addProviderFolder");
			retObj = mObject.addProviderFolder(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("addProviderFolder", cookie);
		}
		return retObj;
	}
	
	public double addContactFolder(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("addContactFolder");
			retObj = mObject.addContactFolder(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("addContactFolder", cookie);
		}
		return retObj;
	}
	
	/**
	 * The three folder getters differ only in the stub method and the name given to enter and
	 * exit.
	 */
	public HListInterface getCustomerFolders()
	{
		Object cookie = null;
		HListInterface retObj = null;
		try {
			cookie = _RemoteObject_enter("getCustomerFolders");
			retObj = mObject.getCustomerFolders();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getCustomerFolders", cookie);
		}
		return retObj;
	}
	
	public HListInterface getProviderFolders()
	{
		Object cookie = null;
		HListInterface retObj = null;
		try {
			cookie = _RemoteObject_enter("getProviderFolders");
			retObj = mObject.getProviderFolders();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getProviderFolders", cookie);
		}
		return retObj;
	}
	
	public HListInterface getContactFolders()
	{
		Object cookie = null;
		HListInterface retObj = null;
		try {
			cookie = _RemoteObject_enter("getContactFolders");
			retObj = mObject.getContactFolders();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getContactFolders", cookie);
		}
		return retObj;
	}
	
	public double removeCustomerFolder(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("removeCustomerFolder");
			retObj = mObject.removeCustomerFolder(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("removeCustomerFolder", cookie);
		}
		return retObj;
	}
	
	public double removeProviderFolder(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("removeProviderFolder");
			retObj = mObject.removeProviderFolder(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("removeProviderFolder", cookie);
		}
		return retObj;
	}
	
	public double removeContactFolder(Object keyVal)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("removeContactFolder");
			retObj = mObject.removeContactFolder(keyVal);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("removeContactFolder", cookie);
		}
		return retObj;
	}
	
	/**
	 * Both arguments are passed in the given order (key first, then lockFlag); on failure 0.0 is
	 * returned.
	 */
	public double loadKeepOpen(double key, double lockFlag)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("loadKeepOpen");
			retObj = mObject.loadKeepOpen(key, lockFlag);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("loadKeepOpen", cookie);
		}
		return retObj;
	}
	
	/**
	 * Void forwarders have no return value to signal failure, so a broadcast IOException is the
	 * only sign that the call did not reach the stub.
	 */
	public void addParent(Object parent)
	{
		Object cookie = null;
		try {
			cookie = _RemoteObject_enter("addParent");
			mObject.addParent(parent);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("addParent", cookie);
		}
	}
	
	/**
	 * Mirrors addParent with the same bracketing and the same swallowed IOException.
	 */
	public void removeParent(Object parent)
	{
		Object cookie = null;
		try {
			cookie = _RemoteObject_enter("removeParent");
			mObject.removeParent(parent);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("removeParent", cookie);
		}
	}
	
	/**
	 * Each call asks the stub again; nothing is cached on this side, so two calls can return
	 * different values if the remote object changes between them.
	 */
	public double getID()
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("getID");
			retObj = mObject.getID();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getID", cookie);
		}
		return retObj;
	}
	
	/**
	 * The result of the stub's refresh is passed through unchanged; 0.0 is also what a broadcast
	 * failure yields.
	 */
	public double refresh()
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("refresh");
			retObj = mObject.refresh();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("refresh", cookie);
		}
		return retObj;
	}
	
	public double refreshParents()
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("refreshParents");
			retObj = mObject.refreshParents();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("refreshParents", cookie);
		}
		return retObj;
	}
	
	/**
	 * String getters return null both when the stub returns null and when an IOException was
	 * broadcast.
	 */
	public String getModuser()
	{
		Object cookie = null;
		String retObj = null;
		try {
			cookie = _RemoteObject_enter("getModuser");
			retObj = mObject.getModuser();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getModuser", cookie);
		}
		return retObj;
	}
	
	/**
	 * operation and function are forwarded in this order without any checks.
	 */
	public void submitLogEntry(String operation, String function)
	{
		Object cookie = null;
		try {
			cookie = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(operation, function);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("submitLogEntry", cookie);
		}
	}
	
	/**
	 * justSave is a double flag forwarded as-is; this proxy does not interpret its value.
	 */
	public double saveValues(double justSave)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("saveValues");
			retObj = mObject.saveValues(justSave);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("saveValues", cookie);
		}
		return retObj;
	}
	
	/**
	 * disableAuditLog is forwarded unchanged; any effect on audit logging happens on the remote
	 * side.
	 */
	public double saveWithAuditLogFlag(double disableAuditLog)
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("saveWithAuditLogFlag");
			retObj = mObject.saveWithAuditLogFlag(disableAuditLog);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", cookie);
		}
		return retObj;
	}
	
	/**
	 * Bracketed like save but with the name forceSave, so enter and exit see the two as separate
	 * operations.
	 */
	public double forceSave()
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("forceSave");
			retObj = mObject.forceSave();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("forceSave", cookie);
		}
		return retObj;
	}
	
	/**
	 * Like the other string getters, null here can also mean the call failed.
	 */
	public String getDeleteFlag()
	{
		Object cookie = null;
		String retObj = null;
		try {
			cookie = _RemoteObject_enter("getDeleteFlag");
			retObj = mObject.getDeleteFlag();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getDeleteFlag", cookie);
		}
		return retObj;
	}

	public String getCreated()
	{
		Object cookie = null;
		String retObj = null;
		try {
			cookie = _RemoteObject_enter("getCreated");
			retObj = mObject.getCreated();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getCreated", cookie);
		}
		return retObj;
	}
	
	public String getModified()
	{
		Object cookie = null;
		String retObj = null;
		try {
			cookie = _RemoteObject_enter("getModified");
			retObj = mObject.getModified();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getModified", cookie);
		}
		return retObj;
	}
	
	public String getDeleted()
	{
		Object cookie = null;
		String retObj = null;
		try {
			cookie = _RemoteObject_enter("getDeleted");
			retObj = mObject.getDeleted();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getDeleted", cookie);
		}
		return retObj;
	}
	
	public String getSasSupplied()
	{
		Object cookie = null;
		String retObj = null;
		try {
			cookie = _RemoteObject_enter("getSasSupplied");
			retObj = mObject.getSasSupplied();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getSasSupplied", cookie);
		}
		return retObj;
	}
	
	/**
	 * val is forwarded unchanged, including null.
	 */
	public void setSasSupplied(String val)
	{
		Object cookie = null;
		try {
			cookie = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(val);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("setSasSupplied", cookie);
		}
	}
	
	/**
	 * Read from the stub on every call; 0.0 on failure.
	 */
	public double getUpdateCount()
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("getUpdateCount");
			retObj = mObject.getUpdateCount();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getUpdateCount", cookie);
		}
		return retObj;
	}
	
	public double getMasterId()
	{
		Object cookie = null;
		double retObj = 0.0;
		try {
			cookie = _RemoteObject_enter("getMasterId");
			retObj = mObject.getMasterId();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("getMasterId", cookie);
		}
		return retObj;
	}

	/**
	 * A failed set leaves no trace for the caller apart from the broadcast.
	 */
	public void setMasterId(double val)
	{
		Object cookie = null;
		try {
			cookie = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(val);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(ioe);
		} finally {
			_RemoteObject_exit("setMasterId", cookie);
		}
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
	 * lookup can sit inside the conditional expression in _getDelegateClass; only the exception
	 * message is carried over, not the original exception as its cause.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
