package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Client component for the CUSTOMER remote object.
 */
public class _rprxRemoteCUSTOMERClient extends RMIBaseClient
	implements CUSTOMERInterface,                   
				               ComponentInterface, DelegationModelInterface {
		///////////////////////////////////
//
//  _RemoteObject Methods
//
///////////////////////////////////////////////////////////////////////////////

    private _rprxRemoteCUSTOMER mObject;
    /**
     * Cached after the first lookup in _getDelegateClass. The check and the assignment are not
     * synchronized, so two threads may both load the class; both get the same Class object, so the
     * race only costs a second lookup.
     */
    static Class delegateClass;
    
    /**
     * Drops the remote reference before the base class stops. Any proxy call made after this fails
     * inside the try block with a NullPointerException, which the IOException handlers do not
     * catch.
     */
    public void stop() {
    	mObject = null;
    	super.stop();
    }
    
    /**
     * Left empty: this client gets its remote reference through _RemoteObject_getObject() in the
     * two instance methods, not through this handle.
     */
    public void _setRemoteHandle(Object handle) {
    }
    
	/**
	 * Sets the remote name, the local class name and the no-reuse flag before any instance call,
	 * because the base class reads them when it creates or finds the remote object.
	 */
	public _rprxRemoteCUSTOMERClient() {
		super();
		_RemoteObject_setName("CUSTOMER");
		// With reuse off, each client is given its own delegate and never shares one with other
		// clients of the same name.
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CUSTOMER");
	}

	/**
	 * Synchronized so that mObject is reassigned under the same lock as the base class lookup, and
	 * no other synchronized call sees a half-updated reference. The cast fails with
	 * ClassCastException if the base class returns an object of another type.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception {
		super._RemoteObject_getInstance();
		mObject = (_rprxRemoteCUSTOMER)_RemoteObject_getObject();
	}

	/**
	 * Same as _RemoteObject_getInstance, but the base class creates a new remote object; mObject
	 * must be refreshed afterwards or it keeps the old reference.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		mObject = (_rprxRemoteCUSTOMER)_RemoteObject_getObject();
	}

	/**
	 * Protocol version reported to the base class. Change it only together with the matching
	 * delegate, because a client and server built against different method sets must not pair up.
	 */
	public int _RemoteObject_version() {
		return 12;
	}

	public Class _getDelegateClass() {
		// The first call loads the delegate class by name. A missing class surfaces as
		// NoClassDefFoundError through classForName rather than as a checked exception.
		return delegateClass == null? delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CUSTOMERDelegate") : delegateClass;
	}


	/**
	 * Empty on the client side. The real construction runs on the remote object through
	 * newRemoteObject.
	 */
	public void _RemoteConstructor() throws Exception, RemoteException {
	}


	/**
	 * Requires a prior _RemoteObject_getInstance or _RemoteObject_newInstance. Otherwise mObject
	 * is null and this throws NullPointerException.
	 */
	public void newRemoteObject() throws Exception {
		mObject._RemoteConstructor();
	}


	///////////////////////////////////
//
//  CUSTOMER  Methods
//
///////////////////////////////////////////////////////////////////////////////


	/**
	 * Get the name for this object
	 * @return Name for this object 
	 */	
	public String getName() {
		// Every proxy method below follows this pattern. enter returns a token that exit needs, so
		// exit runs in finally even when the call fails. An IOException, including
		// RemoteException, is broadcast instead of thrown, and the caller then gets the initial
		// value (null here).
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getName");
			// Only IOException is caught. A NullPointerException, when no instance is set, or any
			// other runtime error still reaches the caller, after exit has run.
			value = mObject.getName();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getName", o_o);
		}
		// Null here means either a real null from the server or a broadcast failure. Callers
		// cannot tell the two apart from the return value alone.
		return value;
	}		

	/**
	 * Get the parent for this object
	 * @return List of parents
	 */	
	public HListInterface getParent() {
		HListInterface value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getParent");
			value = mObject.getParent();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getParent", o_o);
		}
		return value;
	}		

	/**
	 * Load an SLM object from the server
	 * @param objectId Object id to load
	 * @return The loaded object 
	 */	
	public HListInterface load(double objectId) {
		// On failure the result stays null, so callers must check for null before using the list.
		HListInterface value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("load");
			value = mObject.load(objectId);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("load", o_o);
		}
		return value;
	}		

	/**
	 * @param name Object name
	 * Set the name for this object
	 */	
	public void setName(String name) {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("setName");
			// A void call gives no sign of failure to the caller. The only signal is the broadcast
			// to listeners.
			mObject.setName(name);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("setName", o_o);
		}
	}		

	/**
	 * List all objects of this type
	 * @return List of objects 
	 */	
	public HListInterface list() {
		HListInterface value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("list");
			value = mObject.list();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("list", o_o);
		}
		return value;
	}		

	/**
	 * Save this object to the server
	 * @return Save result 
	 */	
	public double save() {
		// Numeric results default to 0 on a broadcast failure. A caller that treats 0 as a status
		// code cannot tell a failed transport from a server result of 0.
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("save");
			value = mObject.save();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("save", o_o);
		}
		return value;
	}		

	/**
	 * Delete this object from the server
	 * @return Delete result 
	 */	
	public double delete() {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("delete");
			// A failed remote call returns 0 with no exception, so the caller cannot tell whether
			// the delete happened.
			value = mObject.delete();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("delete", o_o);
		}
		return value;
	}		

	/**
	 * Duplicate this object
	 * @return A list with the new object 
	 */	
	public HListInterface duplicate() {
		HListInterface value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("duplicate");
			value = mObject.duplicate();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("duplicate", o_o);
		}
		return value;
	}		

	/**
	 * Add a URL to the object
	 * @param location Location for this url
	 * @return Add result 
	 */	
	public double addURL(Object location) {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("addURL");
			value = mObject.addURL(location);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("addURL", o_o);
		}
		return value;
	}		

	/**
	 * Gets a list of URLs for this object
	 * @return A list of URLs 
	 */	
	public HListInterface getURLs() {
		HListInterface value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getURLs");
			value = mObject.getURLs();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getURLs", o_o);
		}
		return value;
	}		

	/**
	 * Save the values of the object
	 * @param returnKeys Flag passed to the remote save
	 * @return Save result 
	 */	
	public double saveValues(double returnKeys) {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("saveValues");
			value = mObject.saveValues(returnKeys);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("saveValues", o_o);
		}
		return value;
	}		

	/**
	 * Get the primary approver for this object
	 * @return A person object
	 */	
	public HListInterface getPrimaryApprover() {
		HListInterface value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getPrimaryApprover");
			value = mObject.getPrimaryApprover();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getPrimaryApprover", o_o);
		}
		return value;
	}		

	/**
	 * @param userId User person id
	 * Set the primary approver of the object
	 * @return Set result
	 */	
	public double setPrimaryApprover(Object userId) {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("setPrimaryApprover");
			value = mObject.setPrimaryApprover(userId);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("setPrimaryApprover", o_o);
		}
		return value;
	}		

	/**
	 * Remove the primary approver from the object
	 * @return Remove result
	 */	
	public double removePrimaryApprover() {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("removePrimaryApprover");
			value = mObject.removePrimaryApprover();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("removePrimaryApprover", o_o);
		}
		return value;
	}		

	/**
	 * Get the primary contact for this object
	 * @return A person object
	 */	
	public HListInterface getPrimaryContact() {
		HListInterface value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getPrimaryContact");
			value = mObject.getPrimaryContact();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getPrimaryContact", o_o);
		}
		return value;
	}		

	/**
	 * @param userId User person id
	 * Set the primary contact of the object
	 * @return Set result
	 */	
	public double setPrimaryContact(Object userId) {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("setPrimaryContact");
			value = mObject.setPrimaryContact(userId);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("setPrimaryContact", o_o);
		}
		return value;
	}		

	/**
	 * Remove the primary contact from the object
	 * @return Remove result
	 */	
	public double removePrimaryContact() {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("removePrimaryContact");
			value = mObject.removePrimaryContact();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("removePrimaryContact", o_o);
		}
		return value;
	}		

	/**
	 * Determine if the object is a catalog object
	 * @return Is in catalog switch 
	 */	
	public String getIsInCatalog() {
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getIsInCatalog");
			value = mObject.getIsInCatalog();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getIsInCatalog", o_o);
		}
		return value;
	}		

	/**
	 * @param isInCatalog Is in catalog switch
	 * Set if the object is a catalog object
	 */	
	public void setIsInCatalog(String isInCatalog) {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("setIsInCatalog");
			mObject.setIsInCatalog(isInCatalog);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("setIsInCatalog", o_o);
		}
	}		

	/**
	 * Put the object in contract
	 */	
	public void putInContract() {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("putInContract");
			mObject.putInContract();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("putInContract", o_o);
		}
	}		

	/**
	 * @param Entity Entity name
	 * Set the entity for the object
	 */	
	public void setEntity(String Entity) {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("setEntity");
			mObject.setEntity(Entity);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("setEntity", o_o);
		}
	}		

	/**
	 * Get the entity for the object
	 * @return The entity for the object 
	 */	
	public String getEntity() {
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getEntity");
			value = mObject.getEntity();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getEntity", o_o);
		}
		return value;
	}		

	/**
	 * Get the company for this object
	 * @return The name of the company associated with this object 
	 */	
	public String getCompany() {
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getCompany");
			value = mObject.getCompany();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getCompany", o_o);
		}
		return value;
	}		

	/**
	 * @param Company Name of the company associated with this object
	 * Set the company object
	 */	
	public void setCompany(String Company) {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("setCompany");
			mObject.setCompany(Company);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("setCompany", o_o);
		}
	}		

	/**
	 * Get all the people associated with this object
	 * @return List of people associated with this object 
	 */	
	public HListInterface getContacts() {
		HListInterface value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getContacts");
			value = mObject.getContacts();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getContacts", o_o);
		}
		return value;
	}		

	/**
	 * @param userId User person id
	 * Add a user to the contact list associated with the object
	 * @return Add result
	 */	
	public double addContact(Object userId) {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("addContact");
			value = mObject.addContact(userId);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("addContact", o_o);
		}
		return value;
	}		

	/**
	 * @param userId User person id
	 * Remove a contact from the contact list
	 * @return Remove result
	 */	
	public double removeContact(Object userId) {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("removeContact");
			value = mObject.removeContact(userId);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("removeContact", o_o);
		}
		return value;
	}		

	/**
	 * Clear All the contacts for this object
	 * @return Clear result 
	 */	
	public double clearContacts() {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("clearContacts");
			value = mObject.clearContacts();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("clearContacts", o_o);
		}
		return value;
	}		

	/**
	 * @param catalogObjectId Catalog object id
	 * Duplicate the specified catalog object
	 * @return The duplicated object 
	 */	
	public HListInterface duplicateCatalogObject(double catalogObjectId) {
		HListInterface value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("duplicateCatalogObject");
			value = mObject.duplicateCatalogObject(catalogObjectId);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("duplicateCatalogObject", o_o);
		}
		return value;
	}		

	/**
	 * Duplicate this object to the contract domain
	 * @return The duplicated object 
	 */	
	public HListInterface duplicateToContractDomain() {
		HListInterface value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("duplicateToContractDomain");
			value = mObject.duplicateToContractDomain();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("duplicateToContractDomain", o_o);
		}
		return value;
	}		

	/**
	 * Get Notes for this object
	 * @return Notes associated with this object 
	 */	
	public String getNotes() {
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getNotes");
			value = mObject.getNotes();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getNotes", o_o);
		}
		return value;
	}		

	/**
	 * @param Notes Notes associated with this object
	 * Set notes for this object
	 */	
	public void setNotes(String Notes) {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("setNotes");
			mObject.setNotes(Notes);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("setNotes", o_o);
		}
	}		

	/**
	 * @param activityType Activity type
	 * @param comment Comment for the entry
	 * Submit a log entry to the object log
	 */	
	public void submitLogEntry(String activityType, String comment) {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(activityType, comment);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("submitLogEntry", o_o);
		}
	}		

	/**
	 * @param location Location to remove
	 * Remove a URL from the url list for this object
	 * @return Remove result
	 */	
	public double removeURL(Object location) {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("removeURL");
			value = mObject.removeURL(location);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("removeURL", o_o);
		}
		return value;
	}		

	/**
	 * Remove all the url's from the list for this object
	 * @return A url's removed flag 
	 */	
	public double clearURLs() {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("clearURLs");
			value = mObject.clearURLs();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("clearURLs", o_o);
		}
		return value;
	}		

	/**
	 * @param id Id to load
	 * @param breakout Breakout flag
	 * Load the object of the specified id
	 * @return Load result 
	 */	
	public double loadKeepOpen(double id, double breakout) {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("loadKeepOpen");
			// Both arguments are passed through unchanged as doubles. Ids travel as doubles, so
			// integer ids above 2^53 (9007199254740992) lose precision before they reach the
			// server.
			value = mObject.loadKeepOpen(id, breakout);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("loadKeepOpen", o_o);
		}
		return value;
	}		

	/**
	 * @param parent parent object
	 * Add parent to this object
	 */	
	public void addParent(Object parent) {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("addParent");
			mObject.addParent(parent);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("addParent", o_o);
		}
	}		

	/**
	 * @param parent parent object
	 * Remove parent from this object
	 */	
	public void removeParent(Object parent) {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("removeParent");
			mObject.removeParent(parent);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("removeParent", o_o);
		}
	}		

	/**
	 * Gets the id for this object
	 * @return The id of the loaded object. 
	 */	
	public double getID() {
		// A failed call yields 0, which looks the same as an unset id. Check the broadcast
		// listeners before trusting the value.
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getID");
			value = mObject.getID();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getID", o_o);
		}
		return value;
	}		

	/**
	 * Reloads this object
	 * @return Refresh result 
	 */	
	public double refresh() {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("refresh");
			value = mObject.refresh();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("refresh", o_o);
		}
		return value;
	}		

	/**
	 * Refreshes all the parents
	 * @return Refresh result 
	 */	
	public double refreshParents() {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("refreshParents");
			value = mObject.refreshParents();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("refreshParents", o_o);
		}
		return value;
	}		

	/**
	 * Get the userid of the last user to modify this object
	 * @return User id 
	 */	
	public String getModuser() {
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getModuser");
			value = mObject.getModuser();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getModuser", o_o);
		}
		return value;
	}		

	/**
	 * Save the object, optionally writing an audit log entry
	 * @param write Audit log flag
	 * @return Save result
	 */	
	public double saveWithAuditLogFlag(double write) {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("saveWithAuditLogFlag");
			value = mObject.saveWithAuditLogFlag(write);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", o_o);
		}
		return value;
	}		

	/**
	 * Force a save of the object
	 * @return Save result
	 */	
	public double forceSave() {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("forceSave");
			value = mObject.forceSave();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("forceSave", o_o);
		}
		return value;
	}		

	/**
	 * Get the Delete flag for the object
	 * @return Delete flag 
	 */	
	public String getDeleteFlag() {
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getDeleteFlag");
			value = mObject.getDeleteFlag();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getDeleteFlag", o_o);
		}
		return value;
	}		

	/**
	 * Gets created date for this object
	 * @return Date string 
	 */	
	public String getCreated() {
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getCreated");
			value = mObject.getCreated();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getCreated", o_o);
		}
		return value;
	}		

	/**
	 * Get modified date
	 * @return Date string
	 */	
	public String getModified() {
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getModified");
			value = mObject.getModified();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getModified", o_o);
		}
		return value;
	}		

	/**
	 * Get deleted date
	 * @return Date string
	 */	
	public String getDeleted() {
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getDeleted");
			value = mObject.getDeleted();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getDeleted", o_o);
		}
		return value;
	}		

	/**
	 * Gets the sas supplied switch for this object
	 * @return SAS supplied switch 
	 */	
	public String getSasSupplied() {
		String value = null;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getSasSupplied");
			value = mObject.getSasSupplied();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getSasSupplied", o_o);
		}
		return value;
	}		

	/**
	 * Sets the sas supplied switch for this object
	 * @param SasSupplied Sas supplied flag
	 */	
	public void setSasSupplied(String SasSupplied) {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(SasSupplied);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("setSasSupplied", o_o);
		}
	}		

	/**
	 * Gets the object update counter
	 * @return Object update count 
	 */	
	public double getUpdateCount() {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getUpdateCount");
			value = mObject.getUpdateCount();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getUpdateCount", o_o);
		}
		return value;
	}		

	/**
	 * Gets the object master id
	 * @return Object id 
	 */	
	public double getMasterId() {
		double value = 0;
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("getMasterId");
			value = mObject.getMasterId();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("getMasterId", o_o);
		}
		return value;
	}		

	/**
	 * @param id Object id
	 * Sets the object master id
	 */	
	public void setMasterId(double id) {
		Object o_o = null;
		try {
			o_o = _RemoteObject_enter("setMasterId");
			// The id is passed as a double. See the precision note on loadKeepOpen.
			mObject.setMasterId(id);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			_RemoteObject_exit("setMasterId", o_o);
		}
	}		

	/**
	 * Return class for the specified String name.
	 */
	static Class classForName(String className) {
		try {
			// Resolved with this class's own class loader, so the delegate must be visible to it.
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			// Converts the checked exception into an Error. The only message kept is the class
			// name, from the original exception's message.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
