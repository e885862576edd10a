package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * <b>Remote Proxy Object</b>.  This class provides the client-side
 * interface to the remote server implementation of {@link com.ralnoro.solutions.itms.slm.proxies.PROVIDERFOLDER}
 * for the client delegation model flavor.
 */
public class _rprxRemotePROVIDERFOLDERClient extends RMIBaseClient
	implements PROVIDERFOLDERInterface, ComponentInterface, DelegationModelInterface {

	/**
	 * Helper reference to facilitate server calls.
	 */
	private _rprxRemotePROVIDERFOLDER mObject;

	/* to help support delegates */
	static Class delegateClass;

	/**
	 * Stops the {@link RMIBaseClient#stop}, resetting internal 
	 * resources to <em>null</em>.  This needs to be overridden
	 * here in order to ensure local garbage collection.  
	 * @see RMIBaseClient#stop
	 */
	public void stop() {
		// Clearing the field before the base class stops drops this client's reference to the
		// remote object, so it can be collected; any wrapper called afterwards fails on the null
		// field.
		mObject = null;
		super.stop();
	}

    /**
     * Left empty on purpose: this client keeps its remote reference only in mObject, filled by the
     * instance methods.
     */
    public void _setRemoteHandle(Object _o) {}

	/**
	 * Constructor.  The constructor is responsible for setting up 
	 * names for local and remote interactions.
	 */
	public _rprxRemotePROVIDERFOLDERClient() {
		super();
		// This name and the local class name below are what the base class uses to match this
		// client to its remote and local counterparts, so they must match the PROVIDERFOLDER class
		// name exactly.
		_RemoteObject_setName("PROVIDERFOLDER");			//$NON-NLS-1$
		// Reuse of a single delegate is turned off for this proxy, even though _getDelegateClass
		// always yields the same delegate class.
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PROVIDERFOLDER");	//$NON-NLS-1$
	}

	/**
	 * Grabs an instance from the message center.  This method populates
	 * the internal helper member (to facilitate remote server communications).
	 * @see RMIBaseClient#_RemoteObject_getInstance
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception {
		// The base class must obtain the object before it is read back, so this order cannot be
		// swapped.
		super._RemoteObject_getInstance();
		// The cast assumes the base class stored an object of the remote type; any other object
		// fails here with ClassCastException rather than later on a call.
		mObject = (_rprxRemotePROVIDERFOLDER)_RemoteObject_getObject();
	}

	/**
	 * Creates a new instance.  This method populates
	 * the internal helper member (to facilitate remote server communications).
	 * @see RMIBaseClient#_RemoteObject_newInstance
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		// Same cast as in _RemoteObject_getInstance; both entry points must refresh mObject,
		// because the wrappers only ever use this field.
		mObject = (_rprxRemotePROVIDERFOLDER)_RemoteObject_getObject();
	}

	/**
	 * Provides access to the internal version number (required method in 
	 * the {@link RemoteObjectInterface} framework.
	 * @see DelegationModelInterface.
	 */
	public int _RemoteObject_version() {
		// The version number reported to the framework; it must stay in step with the server-side
		// implementation this client talks to.
		return 12;
	}

	/**
	 * Provides access to the remote class instantiation.  This 
	 * delegation model implementation uses the single remote delegate model.
	 * @see RemoteObject#_RemoteObject_getDelegate
	 * @see RemoteObjectInterface#RemoteObject_getDelegateClass
	 */
	public Class _getDelegateClass() {
        // The check and the assignment are not synchronized, so two threads may both load the
        // class; both get the same Class object, so the only cost is a repeated lookup.
        if ( delegateClass == null) {
			// lazy evaluation
            delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.PROVIDERFOLDERDelegate"); //$NON-NLS-1$
        }
		return delegateClass;
	}

	/**
	 * No-op remote constructor.
	 */
	public void _RemoteConstructor() throws Exception, RemoteException { }

	/**
	 * Creates a new remote object by invoking the remote constructor
	 * on the server-side object.
	 * @see RemoteObjectInterface#RemoteObject_newRemoteObject	 
	 * @see RemoteObject#_RemoteObject_newRemoteObject
	 *
	 */
	public void newRemoteObject() throws Exception {
		// mObject is only set by _RemoteObject_getInstance or _RemoteObject_newInstance, so one of
		// them must run first; otherwise this call and every remote wrapper below throws
		// NullPointerException.
		mObject._RemoteConstructor();
	}

	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public String getName() {
		String _call_getName_retval = null;
		Object _id = null;
		
		// Every remote call below follows one pattern: enter before calling mObject, exit in
		// finally so each enter is matched by an exit even when the call throws, and IOException
		// is passed to _RemoteObject_broadcast instead of being thrown to the caller.
		try {
			// The string passed to enter and exit names the remote method and must match in both
			// calls of a method, or the pairing kept by the base class is lost.
			_id = _RemoteObject_enter("getName");	//$NON-NLS-1$
			_call_getName_retval = mObject.getName();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 // The _id handed to exit is whatever enter returned, or null if enter itself threw
			 // before assignment; exit must accept that null.
			 _RemoteObject_exit("getName", _id);	//$NON-NLS-1$
		}
		
		// When the call fails with an IOException and broadcast returns, the value is still the
		// initial null, so callers cannot tell a failed call from a remote null without watching
		// the broadcast.
		return _call_getName_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent() {
		com.ralnoro.collection.hlist.HListInterface _call_getParent_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getParent");	//$NON-NLS-1$
			_call_getParent_retval = mObject.getParent();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getParent", _id);	//$NON-NLS-1$
		}
		
		return _call_getParent_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double db_id) {
		// Returns null if the call fails with an IOException that is only broadcast, so callers
		// should check for null.
		com.ralnoro.collection.hlist.HListInterface _call_load_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("load");	//$NON-NLS-1$
			_call_load_retval = mObject.load(db_id);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("load", _id);	//$NON-NLS-1$
		}
		
		return _call_load_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public void setName(String name) {
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("setName");	//$NON-NLS-1$
			mObject.setName(name);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("setName", _id);	//$NON-NLS-1$
		}
		
		// The explicit return changes nothing; void wrappers end the same way whether the call
		// succeeded or its IOException was broadcast.
		return;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public com.ralnoro.collection.hlist.HListInterface list() {
		com.ralnoro.collection.hlist.HListInterface _call_list_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("list");	//$NON-NLS-1$
			_call_list_retval = mObject.list();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("list", _id);	//$NON-NLS-1$
		}
		
		return _call_list_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double save() {
		// Numeric results start at 0, so a save that fails with an IOException and is only
		// broadcast returns 0 as if the server had answered 0.
		double _call_save_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("save");	//$NON-NLS-1$
			_call_save_retval = mObject.save();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("save", _id);	//$NON-NLS-1$
		}
		
		return _call_save_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double delete() {
		double _call_delete_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("delete");	//$NON-NLS-1$
			_call_delete_retval = mObject.delete();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("delete", _id);	//$NON-NLS-1$
		}
		
		return _call_delete_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate() {
		com.ralnoro.collection.hlist.HListInterface _call_duplicate_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("duplicate");	//$NON-NLS-1$
			_call_duplicate_retval = mObject.duplicate();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("duplicate", _id);	//$NON-NLS-1$
		}
		
		return _call_duplicate_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double addURL(Object url) {
		double _call_addURL_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("addURL");	//$NON-NLS-1$
			_call_addURL_retval = mObject.addURL(url);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("addURL", _id);	//$NON-NLS-1$
		}
		
		return _call_addURL_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public com.ralnoro.collection.hlist.HListInterface getURLs() {
		com.ralnoro.collection.hlist.HListInterface _call_getURLs_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getURLs");	//$NON-NLS-1$
			_call_getURLs_retval = mObject.getURLs();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getURLs", _id);	//$NON-NLS-1$
		}
		
		return _call_getURLs_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public com.ralnoro.collection.hlist.HListInterface getItems() {
		com.ralnoro.collection.hlist.HListInterface _call_getItems_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getItems");	//$NON-NLS-1$
			_call_getItems_retval = mObject.getItems();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getItems", _id);	//$NON-NLS-1$
		}
		
		return _call_getItems_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public com.ralnoro.collection.hlist.HListInterface getSubfolders() {
		com.ralnoro.collection.hlist.HListInterface _call_getSubfolders_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getSubfolders");	//$NON-NLS-1$
			_call_getSubfolders_retval = mObject.getSubfolders();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getSubfolders", _id);	//$NON-NLS-1$
		}
		
		return _call_getSubfolders_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double addItem(Object item) {
		double _call_addItem_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("addItem");	//$NON-NLS-1$
			_call_addItem_retval = mObject.addItem(item);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("addItem", _id);	//$NON-NLS-1$
		}
		
		return _call_addItem_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double addSubfolder(Object item) {
		double _call_addSubfolder_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("addSubfolder");	//$NON-NLS-1$
			_call_addSubfolder_retval = mObject.addSubfolder(item);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("addSubfolder", _id);	//$NON-NLS-1$
		}
		
		return _call_addSubfolder_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double removeItem(Object item) {
		double _call_removeItem_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("removeItem");	//$NON-NLS-1$
			_call_removeItem_retval = mObject.removeItem(item);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("removeItem", _id);	//$NON-NLS-1$
		}
		
		return _call_removeItem_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double removeSubfolder(Object item) {
		double _call_removeSubfolder_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("removeSubfolder");	//$NON-NLS-1$
			_call_removeSubfolder_retval = mObject.removeSubfolder(item);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("removeSubfolder", _id);	//$NON-NLS-1$
		}
		
		return _call_removeSubfolder_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double saveValues(double db_id) {
		double _call_saveValues_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("saveValues");	//$NON-NLS-1$
			_call_saveValues_retval = mObject.saveValues(db_id);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("saveValues", _id);	//$NON-NLS-1$
		}
		
		return _call_saveValues_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public String getNotes() {
		String _call_getNotes_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getNotes");	//$NON-NLS-1$
			_call_getNotes_retval = mObject.getNotes();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getNotes", _id);	//$NON-NLS-1$
		}
		
		return _call_getNotes_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public void setNotes(String _value) {
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("setNotes");	//$NON-NLS-1$
			mObject.setNotes(_value);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("setNotes", _id);	//$NON-NLS-1$
		}
		
		return;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public void submitLogEntry(String changeDesc, String changeType) {
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("submitLogEntry");	//$NON-NLS-1$
			mObject.submitLogEntry(changeDesc, changeType);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("submitLogEntry", _id);	//$NON-NLS-1$
		}
		
		return;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public double removeURL(Object url) {
		double _call_removeURL_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("removeURL");	//$NON-NLS-1$
			_call_removeURL_retval = mObject.removeURL(url);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("removeURL", _id);	//$NON-NLS-1$
		}
		
		return _call_removeURL_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public double clearURLs() {
		double _call_clearURLs_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("clearURLs");	//$NON-NLS-1$
			_call_clearURLs_retval = mObject.clearURLs();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("clearURLs", _id);	//$NON-NLS-1$
		}
		
		return _call_clearURLs_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public double loadKeepOpen(double db_id, double keep_open_flag) {
		double _call_loadKeepOpen_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("loadKeepOpen");	//$NON-NLS-1$
			// Both the id and the flag travel as double, as in every other numeric argument of
			// this interface; they are passed unchanged.
			_call_loadKeepOpen_retval = mObject.loadKeepOpen(db_id, keep_open_flag);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("loadKeepOpen", _id);	//$NON-NLS-1$
		}
		
		return _call_loadKeepOpen_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public void addParent(Object parent) {
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("addParent");	//$NON-NLS-1$
			mObject.addParent(parent);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("addParent", _id);	//$NON-NLS-1$
		}
		
		return;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public void removeParent(Object parent) {
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("removeParent");	//$NON-NLS-1$
			mObject.removeParent(parent);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("removeParent", _id);	//$NON-NLS-1$
		}
		
		return;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public double getID() {
		double _call_getID_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getID");	//$NON-NLS-1$
			// The id is carried as a double and comes back as 0 on a broadcast failure, which
			// callers must not take for a real id.
			_call_getID_retval = mObject.getID();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getID", _id);	//$NON-NLS-1$
		}
		
		return _call_getID_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public double refresh() {
		double _call_refresh_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("refresh");	//$NON-NLS-1$
			_call_refresh_retval = mObject.refresh();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("refresh", _id);	//$NON-NLS-1$
		}
		
		return _call_refresh_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public double refreshParents() {
		double _call_refreshParents_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("refreshParents");	//$NON-NLS-1$
			_call_refreshParents_retval = mObject.refreshParents();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("refreshParents", _id);	//$NON-NLS-1$
		}
		
		return _call_refreshParents_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public String getModuser() {
		String _call_getModuser_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getModuser");	//$NON-NLS-1$
			_call_getModuser_retval = mObject.getModuser();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getModuser", _id);	//$NON-NLS-1$
		}
		
		return _call_getModuser_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double saveWithAuditLogFlag(double auditLogFlag) {
		double _call_saveWithAuditLogFlag_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("saveWithAuditLogFlag");	//$NON-NLS-1$
			_call_saveWithAuditLogFlag_retval = mObject.saveWithAuditLogFlag(auditLogFlag);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("saveWithAuditLogFlag", _id);	//$NON-NLS-1$
		}
		
		return _call_saveWithAuditLogFlag_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double forceSave() {
		double _call_forceSave_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("forceSave");	//$NON-NLS-1$
			_call_forceSave_retval = mObject.forceSave();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("forceSave", _id);	//$NON-NLS-1$
		}
		
		return _call_forceSave_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public String getDeleteFlag() {
		String _call_getDeleteFlag_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getDeleteFlag");	//$NON-NLS-1$
			_call_getDeleteFlag_retval = mObject.getDeleteFlag();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getDeleteFlag", _id);	//$NON-NLS-1$
		}
		
		return _call_getDeleteFlag_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public String getCreated() {
		String _call_getCreated_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getCreated");	//$NON-NLS-1$
			_call_getCreated_retval = mObject.getCreated();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getCreated", _id);	//$NON-NLS-1$
		}
		
		return _call_getCreated_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public String getModified() {
		String _call_getModified_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getModified");	//$NON-NLS-1$
			_call_getModified_retval = mObject.getModified();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getModified", _id);	//$NON-NLS-1$
		}
		
		return _call_getModified_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public String getDeleted() {
		String _call_getDeleted_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getDeleted");	//$NON-NLS-1$
			_call_getDeleted_retval = mObject.getDeleted();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getDeleted", _id);	//$NON-NLS-1$
		}
		
		return _call_getDeleted_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public String getSasSupplied() {
		String _call_getSasSupplied_retval = null;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getSasSupplied");	//$NON-NLS-1$
			_call_getSasSupplied_retval = mObject.getSasSupplied();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getSasSupplied", _id);	//$NON-NLS-1$
		}
		
		return _call_getSasSupplied_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public void setSasSupplied(String sasSupplied) {
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("setSasSupplied");	//$NON-NLS-1$
			mObject.setSasSupplied(sasSupplied);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("setSasSupplied", _id);	//$NON-NLS-1$
		}
		
		return;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public double getUpdateCount() {
		double _call_getUpdateCount_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getUpdateCount");	//$NON-NLS-1$
			_call_getUpdateCount_retval = mObject.getUpdateCount();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getUpdateCount", _id);	//$NON-NLS-1$
		}
		
		return _call_getUpdateCount_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
	public double getMasterId() {
		double _call_getMasterId_retval = 0;
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("getMasterId");	//$NON-NLS-1$
			_call_getMasterId_retval = mObject.getMasterId();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("getMasterId", _id);	//$NON-NLS-1$
		}
		
		return _call_getMasterId_retval;
	}
	/**
	 * Sets up an interface with the actual remote object.
	 * See class description for more details.
	 */
    public void setMasterId(double masterId) {
		Object _id = null;
		
		try {
			_id = _RemoteObject_enter("setMasterId");	//$NON-NLS-1$
			mObject.setMasterId(masterId);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
		} finally {
			 _RemoteObject_exit("setMasterId", _id);	//$NON-NLS-1$
		}
		
		return;
	}

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
     * _getDelegateClass needs no throws clause; a missing delegate class then surfaces at first
     * use rather than at construction.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException cnf) {
            // Only the message is kept; the original exception is not attached as a cause.
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
    
}
