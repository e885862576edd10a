/*
 * Client-side proxy that forwards each PROVIDERInterface call to a remote CORBA object kept in
 * mObject. That object is filled by _RemoteObject_getInstance or _RemoteObject_newInstance and
 * cleared by stop. Every forwarding method has the same shape: it calls _RemoteObject_enter with
 * the method name, makes the remote call, and then, in a finally block, calls _RemoteObject_exit
 * with the same name and the token from enter, so exit runs even when the call fails. An
 * IOException never reaches the caller; it is rewrapped and passed to _RemoteObject_broadcast, and
 * the method returns its default, null or 0. Remote results that arrive as byte arrays are rebuilt
 * into HListInterface values. Object arguments that are RemoteBaseClient proxies are unwrapped to
 * their underlying remote object before being sent.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Callers must obtain an instance before any forwarding call. Until one of the two instance
 * methods has run, and again after stop, mObject is null. A forwarding call then throws
 * NullPointerException, which propagates because only IOException is caught; the finally block
 * still calls _RemoteObject_exit.
 */
public class _rprxIOMPROVIDER extends IOMBaseClient implements PROVIDERInterface, DelegationModelInterface {
	/**
	 * Typed view of the object returned by _RemoteObject_getObject. It is the only target of the
	 * forwarding calls and is replaced each time an instance is obtained.
	 */
	protected com.ralnoro.solutions.itms.slm.proxies.corba.provider.PROVIDERInterface	mObject ;

	/*
	 * stop()
	 *		Releases the remote object reference before stopping the client.
	 */
	public void stop() {
		// After this, forwarding calls need a fresh _RemoteObject_getInstance or
		// _RemoteObject_newInstance before they can reach a remote object again.
		mObject = null;
		super.stop();
	}

	/**
	 * Cached Class for the CORBA-side interface, filled on the first call of
	 * _getDelegateInterfaceClass. It is static, so every proxy of this type shares one lookup.
	 */
	static Class	corbaProviderInterfaceClass;
	public Class _getDelegateInterfaceClass() {
		// The assignment inside the conditional makes the first call both load and store the
		// class, and later calls return the cached value. The check is not synchronized, so
		// threads arriving together may each perform the lookup and store its result.
		return (corbaProviderInterfaceClass == null ? 
			corbaProviderInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.provider.PROVIDERInterface") : corbaProviderInterfaceClass);
	}

	public void _setRemoteHandle(Object obj) {
	}

	public _rprxIOMPROVIDER() {
		// The constructor only records the catalog, name and local name strings and passes false
		// to _RemoteObject_setReuseSingleDelegate. It makes no remote call, so a new proxy has no
		// remote object until an instance method runs.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.PROVIDER.CLASS") ;
		_RemoteObject_setName("PROVIDER") ;
		_RemoteObject_setReuseSingleDelegate(false) ;
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PROVIDER") ;
	}

	public synchronized void _RemoteObject_getInstance() throws Exception {
		// The base call runs before the object is read back, so mObject picks up whatever the base
		// client holds afterwards. The cast throws ClassCastException if that object does not
		// implement the CORBA PROVIDERInterface. synchronized keeps the base call and the field
		// update together against the other instance method on the same proxy.
		super._RemoteObject_getInstance() ;
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.provider.PROVIDERInterface) _RemoteObject_getObject();
	}

	public synchronized void _RemoteObject_newInstance() throws Exception {
		// Same as _RemoteObject_getInstance except for the base method called; both end by
		// recasting _RemoteObject_getObject into mObject.
		super._RemoteObject_newInstance() ;
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.provider.PROVIDERInterface) _RemoteObject_getObject();
	}

	public int _RemoteObject_version() {
		return 12 ;
	}


	public Class _getDelegateClass() {
		// Same lazy, unsynchronized caching as _getDelegateInterfaceClass, here for the delegate
		// class. A missing class surfaces as NoClassDefFoundError from classForName.
		return (providerDelegateClass == null ? providerDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.PROVIDERDelegate") : providerDelegateClass);
	}


    /**
     * Cache read only by _getDelegateClass; Java lets that method refer to it even though it is
     * declared later.
     */
    static Class	providerDelegateClass;
    
	public String getName() {
		// tmpObj starts as null so that, if _RemoteObject_enter itself throws an IOException, the
		// finally block still calls _RemoteObject_exit, passing null as the token.
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getName");
			value = this.mObject.getName();
		} catch (IOException ex) {
			// The new IOException carries only ex.toString(). An IOException with message
			// "timeout" is therefore broadcast with message "java.io.IOException: timeout",
			// without the original cause or stack trace. The method then falls through and returns
			// null.
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getName", tmpObj) ;
		}

		return value ;
	}

	public HListInterface getParent() {
		Object	tmpObj = null ;
		HListInterface value = null ;

		try {
			tmpObj = _RemoteObject_enter("getParent");
			// The remote side returns the list as bytes, and ByteArrayToHList rebuilds it. The
			// cast assumes the rebuilt object implements HListInterface; otherwise a
			// ClassCastException propagates, since only IOException is caught.
			byte[] __returnByteArray = this.mObject.getParent();
			HListInterface __hlistRetValue = (HListInterface)ByteArrayToHList(__returnByteArray);
			value = __hlistRetValue;
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getParent", tmpObj) ;
		}

		return value ;
	}

	public HListInterface load(double id) {
		Object	tmpObj = null ;
		HListInterface value = null ;

		try {
			tmpObj = _RemoteObject_enter("load");
			// id is forwarded unchanged as a double, and the result is decoded as in getParent.
			// Null comes back when an IOException is caught.
			byte[] __returnByteArray = this.mObject.load(id);
			HListInterface __hlistRetValue = (HListInterface)ByteArrayToHList(__returnByteArray);
			value = __hlistRetValue;
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("load", tmpObj) ;
		}

		return value ;
	}

	public void setName(String name) {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("setName");
			// Void methods give the caller no signal of failure; an IOException here is visible
			// only through _RemoteObject_broadcast.
			this.mObject.setName(name);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("setName", tmpObj) ;
		}

	}

	public HListInterface list() {
		Object	tmpObj = null ;
		HListInterface value = null ;

		try {
			tmpObj = _RemoteObject_enter("list");
			// Takes no argument; the whole decoded list comes back as one HListInterface, or null
			// after a caught IOException.
			byte[] __returnByteArray = this.mObject.list();
			HListInterface __hlistRetValue = (HListInterface)ByteArrayToHList(__returnByteArray);
			value = __hlistRetValue;
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("list", tmpObj) ;
		}

		return value ;
	}

	public double save() {
		Object	tmpObj = null ;
		// Numeric results default to 0. A 0 returned after a caught IOException cannot be told
		// apart, by value alone, from a remote call that itself returned 0.
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("save");
			value = this.mObject.save();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("save", tmpObj) ;
		}

		return value ;
	}

	public double delete() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("delete");
			value = this.mObject.delete();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("delete", tmpObj) ;
		}

		return value ;
	}

	public HListInterface duplicate() {
		Object	tmpObj = null ;
		HListInterface value = null ;

		try {
			tmpObj = _RemoteObject_enter("duplicate");
			byte[] __returnByteArray = this.mObject.duplicate();
			HListInterface __hlistRetValue = (HListInterface)ByteArrayToHList(__returnByteArray);
			value = __hlistRetValue;
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("duplicate", tmpObj) ;
		}

		return value ;
	}

	public double addURL(Object URL) {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("addURL");
			// Object arguments go through an unwrap step. A RemoteBaseClient proxy is replaced by
			// its underlying remote object, while anything else, including null, is kept as is.
			// The cast to org.omg.CORBA.Object then requires a CORBA object: a plain String
			// argument, for example, throws ClassCastException, which is not caught. A null
			// argument passes both steps and reaches the remote call as null.
			Object __obj0Obj = URL;
			if (URL instanceof RemoteBaseClient) {
				__obj0Obj = ((RemoteBaseClient)URL)._RemoteObject_getObject();
			}
			value = this.mObject.addURL(((org.omg.CORBA.Object)__obj0Obj));
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("addURL", tmpObj) ;
		}

		return value ;
	}

	public HListInterface getURLs() {
		Object	tmpObj = null ;
		HListInterface value = null ;

		try {
			tmpObj = _RemoteObject_enter("getURLs");
			byte[] __returnByteArray = this.mObject.getURLs();
			HListInterface __hlistRetValue = (HListInterface)ByteArrayToHList(__returnByteArray);
			value = __hlistRetValue;
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getURLs", tmpObj) ;
		}

		return value ;
	}

	public double saveValues(double children) {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("saveValues");
			value = this.mObject.saveValues(children);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("saveValues", tmpObj) ;
		}

		return value ;
	}

	public HListInterface getPrimaryApprover() {
		Object	tmpObj = null ;
		HListInterface value = null ;

		try {
			tmpObj = _RemoteObject_enter("getPrimaryApprover");
			byte[] __returnByteArray = this.mObject.getPrimaryApprover();
			HListInterface __hlistRetValue = (HListInterface)ByteArrayToHList(__returnByteArray);
			value = __hlistRetValue;
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getPrimaryApprover", tmpObj) ;
		}

		return value ;
	}

	public double setPrimaryApprover(Object person) {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("setPrimaryApprover");
			// The person argument goes through the same unwrap-and-cast step as in addURL, so it
			// must be a RemoteBaseClient, a CORBA object or null.
			Object __obj0Obj = person;
			if (person instanceof RemoteBaseClient) {
				__obj0Obj = ((RemoteBaseClient)person)._RemoteObject_getObject();
			}
			value = this.mObject.setPrimaryApprover(((org.omg.CORBA.Object)__obj0Obj));
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("setPrimaryApprover", tmpObj) ;
		}

		return value ;
	}

	public double removePrimaryApprover() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("removePrimaryApprover");
			value = this.mObject.removePrimaryApprover();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("removePrimaryApprover", tmpObj) ;
		}

		return value ;
	}

	public HListInterface getPrimaryContact() {
		Object	tmpObj = null ;
		HListInterface value = null ;

		try {
			tmpObj = _RemoteObject_enter("getPrimaryContact");
			byte[] __returnByteArray = this.mObject.getPrimaryContact();
			HListInterface __hlistRetValue = (HListInterface)ByteArrayToHList(__returnByteArray);
			value = __hlistRetValue;
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getPrimaryContact", tmpObj) ;
		}

		return value ;
	}

	public double setPrimaryContact(Object person) {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("setPrimaryContact");
			Object __obj0Obj = person;
			// Only the instanceof check decides whether to unwrap. A proxy of any RemoteBaseClient
			// subtype is accepted here, not only a proxy for a person.
			if (person instanceof RemoteBaseClient) {
				__obj0Obj = ((RemoteBaseClient)person)._RemoteObject_getObject();
			}
			value = this.mObject.setPrimaryContact(((org.omg.CORBA.Object)__obj0Obj));
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("setPrimaryContact", tmpObj) ;
		}

		return value ;
	}

	public double removePrimaryContact() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("removePrimaryContact");
			value = this.mObject.removePrimaryContact();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("removePrimaryContact", tmpObj) ;
		}

		return value ;
	}

	public String getIsInCatalog() {
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getIsInCatalog");
			// The flag comes back as a String, not a boolean, and is returned exactly as the
			// remote side gives it, or null after a caught IOException.
			value = this.mObject.getIsInCatalog();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getIsInCatalog", tmpObj) ;
		}

		return value ;
	}

	public void setIsInCatalog(String _isInCatalog) {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("setIsInCatalog");
			this.mObject.setIsInCatalog(_isInCatalog);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("setIsInCatalog", tmpObj) ;
		}

	}

	public void putInContract() {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("putInContract");
			// Takes no argument and returns nothing, so success and a caught IOException look the
			// same to the caller.
			this.mObject.putInContract();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("putInContract", tmpObj) ;
		}

	}

	public void setEntity(String _entity) {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("setEntity");
			this.mObject.setEntity(_entity);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("setEntity", tmpObj) ;
		}

	}

	public String getEntity() {
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getEntity");
			value = this.mObject.getEntity();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getEntity", tmpObj) ;
		}

		return value ;
	}

	public String getCompany() {
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getCompany");
			value = this.mObject.getCompany();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getCompany", tmpObj) ;
		}

		return value ;
	}

	public void setCompany(String _company) {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("setCompany");
			this.mObject.setCompany(_company);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("setCompany", tmpObj) ;
		}

	}

	public HListInterface getContacts() {
		Object	tmpObj = null ;
		HListInterface value = null ;

		try {
			tmpObj = _RemoteObject_enter("getContacts");
			byte[] __returnByteArray = this.mObject.getContacts();
			HListInterface __hlistRetValue = (HListInterface)ByteArrayToHList(__returnByteArray);
			value = __hlistRetValue;
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getContacts", tmpObj) ;
		}

		return value ;
	}

	public double addContact(Object person) {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("addContact");
			Object __obj0Obj = person;
			// Same unwrap step as addURL: the proxy itself is never sent, only the object its
			// _RemoteObject_getObject returns at this moment.
			if (person instanceof RemoteBaseClient) {
				__obj0Obj = ((RemoteBaseClient)person)._RemoteObject_getObject();
			}
			value = this.mObject.addContact(((org.omg.CORBA.Object)__obj0Obj));
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("addContact", tmpObj) ;
		}

		return value ;
	}

	public double removeContact(Object person) {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("removeContact");
			Object __obj0Obj = person;
			if (person instanceof RemoteBaseClient) {
				__obj0Obj = ((RemoteBaseClient)person)._RemoteObject_getObject();
			}
			value = this.mObject.removeContact(((org.omg.CORBA.Object)__obj0Obj));
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("removeContact", tmpObj) ;
		}

		return value ;
	}

	public double clearContacts() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("clearContacts");
			value = this.mObject.clearContacts();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("clearContacts", tmpObj) ;
		}

		return value ;
	}

	public HListInterface duplicateCatalogObject(double id) {
		Object	tmpObj = null ;
		HListInterface value = null ;

		try {
			tmpObj = _RemoteObject_enter("duplicateCatalogObject");
			// Unlike duplicate, this method takes an id, which is forwarded unchanged; both
			// methods decode the result bytes into an HListInterface.
			byte[] __returnByteArray = this.mObject.duplicateCatalogObject(id);
			HListInterface __hlistRetValue = (HListInterface)ByteArrayToHList(__returnByteArray);
			value = __hlistRetValue;
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("duplicateCatalogObject", tmpObj) ;
		}

		return value ;
	}

	public HListInterface duplicateToContractDomain() {
		Object	tmpObj = null ;
		HListInterface value = null ;

		try {
			tmpObj = _RemoteObject_enter("duplicateToContractDomain");
			byte[] __returnByteArray = this.mObject.duplicateToContractDomain();
			HListInterface __hlistRetValue = (HListInterface)ByteArrayToHList(__returnByteArray);
			value = __hlistRetValue;
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("duplicateToContractDomain", tmpObj) ;
		}

		return value ;
	}

	public String getNotes() {
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getNotes");
			value = this.mObject.getNotes();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getNotes", tmpObj) ;
		}

		return value ;
	}

	public void setNotes(String notes) {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("setNotes");
			this.mObject.setNotes(notes);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("setNotes", tmpObj) ;
		}

	}

	public void submitLogEntry(String event, String comment) {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("submitLogEntry");
			// Both strings are forwarded unchanged and in the same order; no null or empty check
			// is made on this side.
			this.mObject.submitLogEntry(event, comment);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("submitLogEntry", tmpObj) ;
		}

	}

	public double removeURL(Object URL) {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("removeURL");
			Object __obj0Obj = URL;
			// Same unwrap and cast as addURL, so the argument must be a RemoteBaseClient, a CORBA
			// object or null.
			if (URL instanceof RemoteBaseClient) {
				__obj0Obj = ((RemoteBaseClient)URL)._RemoteObject_getObject();
			}
			value = this.mObject.removeURL(((org.omg.CORBA.Object)__obj0Obj));
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("removeURL", tmpObj) ;
		}

		return value ;
	}

	public double clearURLs() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("clearURLs");
			value = this.mObject.clearURLs();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("clearURLs", tmpObj) ;
		}

		return value ;
	}

	public double loadKeepOpen(double id, double keepOpen) {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("loadKeepOpen");
			// Both doubles are forwarded unchanged and in order. Unlike load, the result is a
			// number rather than a decoded list.
			value = this.mObject.loadKeepOpen(id, keepOpen);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("loadKeepOpen", tmpObj) ;
		}

		return value ;
	}

	public void addParent(Object Value) {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("addParent");
			Object __obj0Obj = Value;
			// Void variant of the unwrap step used by addURL. A non-CORBA argument throws
			// ClassCastException out of the method after _RemoteObject_exit has run.
			if (Value instanceof RemoteBaseClient) {
				__obj0Obj = ((RemoteBaseClient)Value)._RemoteObject_getObject();
			}
			this.mObject.addParent(((org.omg.CORBA.Object)__obj0Obj));
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("addParent", tmpObj) ;
		}

	}

	public void removeParent(Object Value) {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("removeParent");
			Object __obj0Obj = Value;
			if (Value instanceof RemoteBaseClient) {
				__obj0Obj = ((RemoteBaseClient)Value)._RemoteObject_getObject();
			}
			this.mObject.removeParent(((org.omg.CORBA.Object)__obj0Obj));
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("removeParent", tmpObj) ;
		}

	}

	public double getID() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("getID");
			// The identifier is a double, the same type as the id taken by load and
			// duplicateCatalogObject; 0 is returned after a caught IOException.
			value = this.mObject.getID();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getID", tmpObj) ;
		}

		return value ;
	}

	public double refresh() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("refresh");
			// Returns the remote number as is; 0 is also what a caught IOException yields.
			value = this.mObject.refresh();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("refresh", tmpObj) ;
		}

		return value ;
	}

	public double refreshParents() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("refreshParents");
			value = this.mObject.refreshParents();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("refreshParents", tmpObj) ;
		}

		return value ;
	}

	public String getModuser() {
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getModuser");
			value = this.mObject.getModuser();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getModuser", tmpObj) ;
		}

		return value ;
	}

	public double saveWithAuditLogFlag(double _auditLogFlag) {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("saveWithAuditLogFlag");
			// The flag is a double and is passed through unchanged; no range check is made on it
			// here.
			value = this.mObject.saveWithAuditLogFlag(_auditLogFlag);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", tmpObj) ;
		}

		return value ;
	}

	public double forceSave() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("forceSave");
			value = this.mObject.forceSave();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("forceSave", tmpObj) ;
		}

		return value ;
	}

	public String getDeleteFlag() {
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getDeleteFlag");
			// Like getIsInCatalog, this flag is carried as a String and returned unchanged.
			value = this.mObject.getDeleteFlag();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getDeleteFlag", tmpObj) ;
		}

		return value ;
	}

	public String getCreated() {
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getCreated");
			value = this.mObject.getCreated();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getCreated", tmpObj) ;
		}

		return value ;
	}

	public String getModified() {
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getModified");
			value = this.mObject.getModified();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getModified", tmpObj) ;
		}

		return value ;
	}

	public String getDeleted() {
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getDeleted");
			value = this.mObject.getDeleted();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getDeleted", tmpObj) ;
		}

		return value ;
	}

	public String getSasSupplied() {
		Object	tmpObj = null ;
		String value = null ;

		try {
			tmpObj = _RemoteObject_enter("getSasSupplied");
			value = this.mObject.getSasSupplied();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getSasSupplied", tmpObj) ;
		}

		return value ;
	}

	public void setSasSupplied(String _sassupplied) {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("setSasSupplied");
			this.mObject.setSasSupplied(_sassupplied);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("setSasSupplied", tmpObj) ;
		}

	}

	public double getUpdateCount() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("getUpdateCount");
			// The count arrives as a double, so callers that need an integer must convert it
			// themselves.
			value = this.mObject.getUpdateCount();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getUpdateCount", tmpObj) ;
		}

		return value ;
	}

	public double getMasterId() {
		Object	tmpObj = null ;
		double value = 0 ;

		try {
			tmpObj = _RemoteObject_enter("getMasterId");
			value = this.mObject.getMasterId();
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("getMasterId", tmpObj) ;
		}

		return value ;
	}

	public void setMasterId(double _masterId) {
		Object	tmpObj = null ;

		try {
			tmpObj = _RemoteObject_enter("setMasterId");
			// The value is forwarded unchanged; because the method is void, a failed update is
			// visible only through _RemoteObject_broadcast.
			this.mObject.setMasterId(_masterId);
		} catch (IOException ex) {
			_RemoteObject_broadcast(new IOException(ex.toString()));
		} finally {
			_RemoteObject_exit("setMasterId", tmpObj) ;
		}

	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error with
	 * the same message, so the two lazy class getters need no throws clause. A missing class is
	 * therefore reported when it is first requested, not when the proxy is built.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());	
		}
	}

}
