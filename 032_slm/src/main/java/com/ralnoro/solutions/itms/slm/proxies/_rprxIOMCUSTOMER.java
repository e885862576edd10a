/*
 * Client-side proxy for a remote customer object. Each business method forwards to a CORBA
 * customer stub held in mObject and hands the result back to local callers.
 * _RemoteObject_getInstance or _RemoteObject_newInstance must fill mObject from the inherited
 * remote object before any business method runs, and stop() clears it again. Every forwarded call
 * is bracketed by _RemoteObject_enter and _RemoteObject_exit, passing along the token that enter
 * returns. An IOException is rewrapped, passed to _RemoteObject_broadcast and replaced by a
 * default result of null or 0.0. List results arrive as byte arrays that ByteArrayToHList turns
 * into HListInterface values, and Object arguments that are RemoteBaseClient proxies are unwrapped
 * to their underlying remote object first.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Implements the local customer interface for callers and DelegationModelInterface, whose two
 * getters below resolve the CORBA interface and the delegate class from fixed class names.
 */
public class _rprxIOMCUSTOMER extends IOMBaseClient implements CUSTOMERInterface, DelegationModelInterface {

	/**
	 * Typed stub for the remote customer. It is null until an instance method runs and again after
	 * stop(). A business method called in those windows throws NullPointerException, which the
	 * IOException handler does not catch, though its finally block still calls exit.
	 */
	protected com.ralnoro.solutions.itms.slm.proxies.corba.customer.CUSTOMERInterface mObject;

	/**
	 * Shared by all instances and null until the first call to _getDelegateInterfaceClass fills
	 * it.
	 */
	static Class corbaCustomerInterfaceClass;

	/**
	 * Drops the typed stub before the inherited shutdown, so this proxy no longer reaches the old
	 * remote object. Business methods need a new call to an instance method before they work
	 * again.
	 */
	public void stop() {
		mObject = null;
		super.stop();
	}

	/**
	 * Resolves the CORBA customer interface by name on first use and stores it in the static
	 * field, so later calls skip Class.forName. A missing class surfaces as NoClassDefFoundError
	 * from classForName.
	 */
	public Class _getDelegateInterfaceClass() {
		return (corbaCustomerInterfaceClass == null) ? (corbaCustomerInterfaceClass =
				classForName("com.ralnoro.solutions.itms.slm.proxies.corba.customer.CUSTOMERInterface"))
				: corbaCustomerInterfaceClass;
	}

	public void _setRemoteHandle(Object object) {}

	/**
	 * Sets the catalog path, remote name and local class name that the inherited code uses for
	 * this object, and turns off reuse of a single delegate. No remote object is obtained here, so
	 * mObject is still null when the constructor returns.
	 */
	public _rprxIOMCUSTOMER() {
		super();
		_RemoteObject_setCatalog("SLMLIB.SLMENV.CUSTOMER.CLASS");
		_RemoteObject_setName("CUSTOMER");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CUSTOMER");
	}

	/**
	 * Attaches through the superclass and then casts what _RemoteObject_getObject returns to the
	 * typed stub. The super call must come first so there is an object to fetch, and an object of
	 * another type throws ClassCastException. Synchronized, like _RemoteObject_newInstance, so the
	 * two cannot interleave on one proxy.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception {
		super._RemoteObject_getInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.customer.CUSTOMERInterface) _RemoteObject_getObject();
	}

	/**
	 * Same two steps as _RemoteObject_getInstance, except that the superclass step is
	 * _RemoteObject_newInstance instead of _RemoteObject_getInstance.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.customer.CUSTOMERInterface) _RemoteObject_getObject();
	}

	/**
	 * Returns a fixed version number for this proxy.
	 */
	public int _RemoteObject_version() {
		return 12;
	}

	/**
	 * Cached result for _getDelegateClass, filled lazily the same way as
	 * corbaCustomerInterfaceClass.
	 */
	static Class customerDelegateClass;

	/**
	 * Looks up the local delegate class once and serves it from the static field afterwards.
	 */
	public Class _getDelegateClass() {
		return (customerDelegateClass == null) ? (customerDelegateClass =
				classForName("com.ralnoro.solutions.itms.slm.proxies.CUSTOMERDelegate"))
				: customerDelegateClass;
	}

	/**
	 * Forwarding pattern shared by the methods below. Enter returns a token that exit receives in
	 * the finally block even when the call fails. If enter itself throws, exit gets null. After an
	 * IOException this method returns null instead of throwing.
	 */
	public String getName() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getName");
			_retValue_ = mObject.getName();
		} catch (IOException _ioe_) {
			// The broadcast exception carries only the original's toString() text, so listeners
			// see the message but not the original cause or stack trace.
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getName", _entry_);
		}
		return _retValue_;
	}

	/**
	 * The stub returns the list as bytes, and ByteArrayToHList rebuilds it before it is returned.
	 * The result is null after an IOException.
	 */
	public HListInterface getParent() {
		Object _entry_ = null;
		HListInterface _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getParent");
			byte _RemoteObject_returnValue_[] = mObject.getParent();
			HListInterface _remoteObjectResultHolder = ByteArrayToHList(_RemoteObject_returnValue_);
			_retValue_ = (HListInterface) _remoteObjectResultHolder;
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getParent", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Passes the numeric id unchanged to the remote load and returns the decoded list, or null
	 * after an IOException.
	 */
	public HListInterface load(double p_id) {
		Object _entry_ = null;
		HListInterface _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("load");
			byte _RemoteObject_returnValue_[] = mObject.load(p_id);
			HListInterface _remoteObjectResultHolder = ByteArrayToHList(_RemoteObject_returnValue_);
			_retValue_ = (HListInterface) _remoteObjectResultHolder;
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("load", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Void forwarder: an IOException is only broadcast, so the caller's return value gives no sign
	 * that the name was not set.
	 */
	public void setName(String p_name) {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("setName");
			mObject.setName(p_name);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("setName", _entry_);
		}
	}

	/**
	 * Decodes the byte array from the remote list call, or returns null after an IOException.
	 */
	public HListInterface list() {
		Object _entry_ = null;
		HListInterface _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("list");
			byte _RemoteObject_returnValue_[] = mObject.list();
			HListInterface _remoteObjectResultHolder = ByteArrayToHList(_RemoteObject_returnValue_);
			_retValue_ = (HListInterface) _remoteObjectResultHolder;
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("list", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Numeric results start at 0.0. After an IOException the caller receives 0.0 and cannot tell
	 * it from a real remote 0.0 without listening to the broadcast.
	 */
	public double save() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("save");
			_retValue_ = mObject.save();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("save", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Same numeric pattern as save: the remote double is returned, or 0.0 after an IOException.
	 */
	public double delete() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("delete");
			_retValue_ = mObject.delete();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("delete", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Decodes the bytes from the remote duplicate into a list, or returns null after an
	 * IOException.
	 */
	public HListInterface duplicate() {
		Object _entry_ = null;
		HListInterface _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("duplicate");
			byte _RemoteObject_returnValue_[] = mObject.duplicate();
			HListInterface _remoteObjectResultHolder = ByteArrayToHList(_RemoteObject_returnValue_);
			_retValue_ = (HListInterface) _remoteObjectResultHolder;
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("duplicate", _entry_);
		}
		return _retValue_;
	}

	/**
	 * A RemoteBaseClient argument is replaced by its underlying remote object. Any other value is
	 * passed as is and cast to org.omg.CORBA.Object, so a plain String argument throws
	 * ClassCastException, which this method does not catch.
	 */
	public double addURL(Object p_url) {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("addURL");
			Object _v = p_url;
			// instanceof is false for null, so a null argument skips the unwrap and reaches the
			// remote call as a null reference.
			if (p_url instanceof RemoteBaseClient)
				_v = ((RemoteBaseClient) p_url)
						._RemoteObject_getObject();
			_retValue_ = mObject.addURL((org.omg.CORBA.Object) _v);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("addURL", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Decodes the bytes from the remote call into a list, or returns null after an IOException.
	 */
	public HListInterface getURLs() {
		Object _entry_ = null;
		HListInterface _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getURLs");
			byte _RemoteObject_returnValue_[] = mObject.getURLs();
			HListInterface _remoteObjectResultHolder = ByteArrayToHList(_RemoteObject_returnValue_);
			_retValue_ = (HListInterface) _remoteObjectResultHolder;
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getURLs", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Forwards the single numeric argument and returns the remote double, or 0.0 after an
	 * IOException.
	 */
	public double saveValues(double value) {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("saveValues");
			_retValue_ = mObject.saveValues(value);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("saveValues", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Decodes the approver returned as bytes, or returns null after an IOException.
	 */
	public HListInterface getPrimaryApprover() {
		Object _entry_ = null;
		HListInterface _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getPrimaryApprover");
			byte _RemoteObject_returnValue_[] = mObject.getPrimaryApprover();
			HListInterface _remoteObjectResultHolder = ByteArrayToHList(_RemoteObject_returnValue_);
			_retValue_ = (HListInterface) _remoteObjectResultHolder;
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getPrimaryApprover", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Unwraps a proxy approver the same way addURL does, then returns the remote double, or 0.0
	 * after an IOException.
	 */
	public double setPrimaryApprover(Object p_approver) {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("setPrimaryApprover");
			Object _v = p_approver;
			if (p_approver instanceof RemoteBaseClient)
				_v = ((RemoteBaseClient) p_approver)
						._RemoteObject_getObject();
			_retValue_ = mObject.setPrimaryApprover(
					(org.omg.CORBA.Object) _v);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("setPrimaryApprover", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Takes no argument; returns the remote double, or 0.0 after an IOException.
	 */
	public double removePrimaryApprover() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("removePrimaryApprover");
			_retValue_ = mObject.removePrimaryApprover();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("removePrimaryApprover", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Decodes the contact returned as bytes, or returns null after an IOException.
	 */
	public HListInterface getPrimaryContact() {
		Object _entry_ = null;
		HListInterface _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getPrimaryContact");
			byte _RemoteObject_returnValue_[] = mObject.getPrimaryContact();
			HListInterface _remoteObjectResultHolder = ByteArrayToHList(_RemoteObject_returnValue_);
			_retValue_ = (HListInterface) _remoteObjectResultHolder;
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getPrimaryContact", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Unwraps a proxy contact before the call, so the remote side receives the underlying object
	 * whether the caller passes the proxy or the object itself.
	 */
	public double setPrimaryContact(Object p_contact) {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("setPrimaryContact");
			Object _v = p_contact;
			if (p_contact instanceof RemoteBaseClient)
				_v = ((RemoteBaseClient) p_contact)
						._RemoteObject_getObject();
			_retValue_ = mObject.setPrimaryContact(
					(org.omg.CORBA.Object) _v);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("setPrimaryContact", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Takes no argument; returns the remote double, or 0.0 after an IOException.
	 */
	public double removePrimaryContact() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("removePrimaryContact");
			_retValue_ = mObject.removePrimaryContact();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("removePrimaryContact", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote string unchanged, or null after an IOException.
	 */
	public String getIsInCatalog() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getIsInCatalog");
			_retValue_ = mObject.getIsInCatalog();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getIsInCatalog", _entry_);
		}
		return _retValue_;
	}

	/**
	 * The string is forwarded unchanged, null included. Failure is reported only through the
	 * broadcast.
	 */
	public void setIsInCatalog(String p_isInCatalog) {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("setIsInCatalog");
			mObject.setIsInCatalog(p_isInCatalog);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("setIsInCatalog", _entry_);
		}
	}

	/**
	 * Has neither arguments nor a result, so an IOException is visible only to broadcast
	 * listeners.
	 */
	public void putInContract() {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("putInContract");
			mObject.putInContract();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("putInContract", _entry_);
		}
	}

	/**
	 * Forwards the string unchanged; failure is only broadcast.
	 */
	public void setEntity(String p_entity) {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("setEntity");
			mObject.setEntity(p_entity);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("setEntity", _entry_);
		}
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public String getEntity() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getEntity");
			_retValue_ = mObject.getEntity();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getEntity", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public String getCompany() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getCompany");
			_retValue_ = mObject.getCompany();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getCompany", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Forwards the string unchanged; failure is only broadcast.
	 */
	public void setCompany(String p_company) {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("setCompany");
			mObject.setCompany(p_company);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("setCompany", _entry_);
		}
	}

	/**
	 * Decodes the contacts returned as bytes, or returns null after an IOException.
	 */
	public HListInterface getContacts() {
		Object _entry_ = null;
		HListInterface _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getContacts");
			byte _RemoteObject_returnValue_[] = mObject.getContacts();
			HListInterface _remoteObjectResultHolder = ByteArrayToHList(_RemoteObject_returnValue_);
			_retValue_ = (HListInterface) _remoteObjectResultHolder;
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getContacts", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Same proxy unwrapping and ClassCastException rule for other non-CORBA values as addURL.
	 */
	public double addContact(Object p_contact) {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("addContact");
			Object _v = p_contact;
			if (p_contact instanceof RemoteBaseClient)
				_v = ((RemoteBaseClient) p_contact)
						._RemoteObject_getObject();
			_retValue_ = mObject.addContact(
					(org.omg.CORBA.Object) _v);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("addContact", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Unwraps a proxy contact just as addContact does, so a contact added through a proxy can be
	 * removed through the same proxy.
	 */
	public double removeContact(Object p_contact) {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("removeContact");
			Object _v = p_contact;
			if (p_contact instanceof RemoteBaseClient)
				_v = ((RemoteBaseClient) p_contact)
						._RemoteObject_getObject();
			_retValue_ = mObject.removeContact(
					(org.omg.CORBA.Object) _v);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("removeContact", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Takes no argument; returns the remote double, or 0.0 after an IOException.
	 */
	public double clearContacts() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("clearContacts");
			_retValue_ = mObject.clearContacts();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("clearContacts", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Forwards nextId unchanged and decodes the returned bytes into a list, or returns null after
	 * an IOException.
	 */
	public HListInterface duplicateCatalogObject(double nextId) {
		Object _entry_ = null;
		HListInterface _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("duplicateCatalogObject");
			byte _RemoteObject_returnValue_[] = mObject.duplicateCatalogObject(nextId);
			HListInterface _remoteObjectResultHolder = ByteArrayToHList(_RemoteObject_returnValue_);
			_retValue_ = (HListInterface) _remoteObjectResultHolder;
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("duplicateCatalogObject", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Decodes the returned bytes into a list, or returns null after an IOException.
	 */
	public HListInterface duplicateToContractDomain() {
		Object _entry_ = null;
		HListInterface _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("duplicateToContractDomain");
			byte _RemoteObject_returnValue_[] = mObject.duplicateToContractDomain();
			HListInterface _remoteObjectResultHolder = ByteArrayToHList(_RemoteObject_returnValue_);
			_retValue_ = (HListInterface) _remoteObjectResultHolder;
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("duplicateToContractDomain", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public String getNotes() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getNotes");
			_retValue_ = mObject.getNotes();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getNotes", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Forwards the string unchanged; failure is only broadcast.
	 */
	public void setNotes(String p_notes) {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("setNotes");
			mObject.setNotes(p_notes);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("setNotes", _entry_);
		}
	}

	/**
	 * Forwards both strings in order, the message type first and the message second. Nothing is
	 * returned, so failure is only broadcast.
	 */
	public void submitLogEntry(String alMessageType, String alMessage) {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(alMessageType, alMessage);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("submitLogEntry", _entry_);
		}
	}

	/**
	 * Unwraps a proxy URL the same way addURL does, so removal gets the same remote object that
	 * was added.
	 */
	public double removeURL(Object p_url) {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("removeURL");
			Object _v = p_url;
			if (p_url instanceof RemoteBaseClient)
				_v = ((RemoteBaseClient) p_url)
						._RemoteObject_getObject();
			_retValue_ = mObject.removeURL((org.omg.CORBA.Object) _v);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("removeURL", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Takes no argument; returns the remote double, or 0.0 after an IOException.
	 */
	public double clearURLs() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("clearURLs");
			_retValue_ = mObject.clearURLs();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("clearURLs", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Both arguments are doubles, isOpen included, and are forwarded in order with apId first.
	 * Returns 0.0 after an IOException.
	 */
	public double loadKeepOpen(double apId, double isOpen) {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("loadKeepOpen");
			_retValue_ = mObject.loadKeepOpen(apId, isOpen);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("loadKeepOpen", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Unwraps a proxy parent before the call. Being void, this method reports failure only through
	 * the broadcast.
	 */
	public void addParent(Object parent) {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("addParent");
			Object _v = parent;
			if (parent instanceof RemoteBaseClient)
				_v = ((RemoteBaseClient) parent)
						._RemoteObject_getObject();
			mObject.addParent(
					(org.omg.CORBA.Object) _v);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("addParent", _entry_);
		}
	}

	/**
	 * Mirrors addParent: the same unwrapping, so the remote side receives the same object for both
	 * calls.
	 */
	public void removeParent(Object parent) {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("removeParent");
			Object _v = parent;
			if (parent instanceof RemoteBaseClient)
				_v = ((RemoteBaseClient) parent)
						._RemoteObject_getObject();
			mObject.removeParent(
					(org.omg.CORBA.Object) _v);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("removeParent", _entry_);
		}
	}

	/**
	 * After an IOException this returns 0.0 rather than an id.
	 */
	public double getID() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("getID");
			_retValue_ = mObject.getID();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getID", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote double, or 0.0 after an IOException.
	 */
	public double refresh() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("refresh");
			_retValue_ = mObject.refresh();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("refresh", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote double, or 0.0 after an IOException.
	 */
	public double refreshParents() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("refreshParents");
			_retValue_ = mObject.refreshParents();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("refreshParents", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public String getModuser() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getModuser");
			_retValue_ = mObject.getModuser();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getModuser", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Forwards the flag as a double and returns the remote result, or 0.0 after an IOException.
	 */
	public double saveWithAuditLogFlag(double p_auditLogFlag) {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("saveWithAuditLogFlag");
			_retValue_ = mObject.saveWithAuditLogFlag(p_auditLogFlag);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote double, or 0.0 after an IOException.
	 */
	public double forceSave() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("forceSave");
			_retValue_ = mObject.forceSave();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("forceSave", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public String getDeleteFlag() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getDeleteFlag");
			_retValue_ = mObject.getDeleteFlag();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getDeleteFlag", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public String getCreated() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getCreated");
			_retValue_ = mObject.getCreated();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getCreated", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public String getModified() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getModified");
			_retValue_ = mObject.getModified();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getModified", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public String getDeleted() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getDeleted");
			_retValue_ = mObject.getDeleted();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getDeleted", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public String getSasSupplied() {
		Object _entry_ = null;
		String _retValue_ = null;
		try {
			_entry_ = _RemoteObject_enter("getSasSupplied");
			_retValue_ = mObject.getSasSupplied();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getSasSupplied", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Forwards the string unchanged; failure is only broadcast.
	 */
	public void setSasSupplied(String p_sasSupplied) {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(p_sasSupplied);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("setSasSupplied", _entry_);
		}
	}

	/**
	 * Returns the remote double, or 0.0 after an IOException.
	 */
	public double getUpdateCount() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("getUpdateCount");
			_retValue_ = mObject.getUpdateCount();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getUpdateCount", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Returns the remote double, or 0.0 after an IOException.
	 */
	public double getMasterId() {
		Object _entry_ = null;
		double _retValue_ = 0.0D;
		try {
			_entry_ = _RemoteObject_enter("getMasterId");
			_retValue_ = mObject.getMasterId();
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("getMasterId", _entry_);
		}
		return _retValue_;
	}

	/**
	 * Forwards the double unchanged; failure is only broadcast.
	 */
	public void setMasterId(double p_masterId) {
		Object _entry_ = null;
		try {
			_entry_ = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(p_masterId);
		} catch (IOException _ioe_) {
			_RemoteObject_broadcast(new IOException(_ioe_.toString()));
		} finally {
			_RemoteObject_exit("setMasterId", _entry_);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the two
	 * delegate getters need no throws clause. Only the original exception's message is kept.
	 */
	static Class classForName(String n) {
		try {
			return Class.forName(n);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
