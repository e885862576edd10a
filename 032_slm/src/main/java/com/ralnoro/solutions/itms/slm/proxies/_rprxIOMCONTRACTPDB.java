package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

public class _rprxIOMCONTRACTPDB extends IOMBaseClient implements
	CONTRACTPDBInterface, DelegationModelInterface {

    /**
     * This is the typed handle to the server object. It is set only by the two instance methods
     * below and cleared by stop(). Every business method calls through it without a null check, so
     * the instance must be acquired before any call and must not be used after stop().
     */
    protected com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface mObject;
    static Class delegateInterfaceClass;
    static Class delegateClass;
	
    /**
     * Release any resources associated
     * with this object.
     */
    public void stop()
    {
        // The handle is dropped before the base class tears down the connection, so no later call
        // goes through a half-stopped reference.
        mObject = null;
        super.stop();
    }

    /**
     * @return  returns interface class for the object
     */
    public Class _getDelegateInterfaceClass()
    {
        // The class is looked up once by name and then cached in a static field, so all proxies
        // share one result. The check and the assignment are not synchronized, so two threads may
        // both do the lookup. Both store the same Class object.
        return (delegateInterfaceClass == null ? (delegateInterfaceClass = classForName( "com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface" )) : delegateInterfaceClass);
    }	
    
    /**
     * Does nothing; the remote handle is not kept by this proxy.
     */
	public void _setRemoteHandle(Object remoteObj) {}
	

	/**
	 * Constructor for _rprxIOMCONTRACTPDB.  Instructs the base class how to acquire remoted
	 * interface via IOM.
	 */
	public _rprxIOMCONTRACTPDB() {
		super();
		// These settings tell the base class which server class to instantiate, the remote name,
		// and which local class this proxy stands for. They must be set before any instance is
		// acquired.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTPDB.CLASS");
		_RemoteObject_setName("CONTRACTPDB");
		// Each proxy gets its own delegate. A single delegate is not reused across instances.
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDB");
	}

	/**
	 * Obtains the IOM instance and sets it into this class
	 * @throws Exception unknown exception
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception
	{
		// The base class acquires the remote object first. Only then is its result available to
		// cast into the typed handle.
		super._RemoteObject_getInstance();
		// The cast assumes the base class returned an object that implements the CORBA-side
		// interface. If it does not, a ClassCastException reaches the caller.
		mObject = 
			(com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface)
		    	_RemoteObject_getObject();
	}

	/**
	 * Obtains a new instance of the IOM class and sets it into this class
	 * @throws Exception unknown exception
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception
	{
		// This mirrors _RemoteObject_getInstance but asks the base class for a fresh server
		// instance, not an existing one. Both methods are synchronized so the handle is never
		// replaced during another acquisition.
		super._RemoteObject_newInstance();
		mObject = 
			(com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface)
		    	_RemoteObject_getObject();
	}

	/**
	 * @return  the proxy version number
	 */
	public int _RemoteObject_version()
	{
		// This is the fixed proxy version reported to the framework. It does not change at run
		// time.
		return 12;
	}

	/**
	 * @return  returns object class for the server class
	 */
	public Class _getDelegateClass()
	{
		// The delegate class is resolved lazily and cached, the same way as the interface class
		// above.
		return (delegateClass == null ? (delegateClass = classForName( "com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBDelegate" )) : delegateClass);
	}


	/** (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBInterface#getName()
	 */
	public String getName() {

		// This stays null if the remote call fails, so the getters return null on an IOException.
		String _rtnVal = null;
		Object _callContext = null;

		try {
			// Every remote call follows one pattern: enter with the method name, call the server
			// object, and exit in a finally block with the same name and the context returned by
			// enter. Keep the two names identical, or the exit will not pair with its enter.
			_callContext = _RemoteObject_enter("getName");
			_rtnVal = (String) mObject.getName();
		} catch (IOException ioe) {
			// An IOException is not rethrown. It is wrapped in a new IOException built from its
			// string form and passed to the broadcast, and the method then returns its default
			// value. Callers cannot tell a failed call from a real null result.
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			// This runs on success and on failure, so the context from enter is always released.
			// If enter itself throws, the context is still null when it gets here.
			_RemoteObject_exit("getName", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns attribute parent for the implementing object.
	 */
	public HListInterface getParent() {

		HListInterface _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getParent");
			byte[] rtnByteArray = (byte[]) mObject.getParent();
                // The server returns the list in serialized form as a byte array. It is rebuilt
                // into an HList here, on the client side. If the call fails before this point, the
                // method returns null rather than an empty list.
                HListInterface p1_HListInterfaceRetValue = ByteArrayToHList(rtnByteArray);
                _rtnVal = p1_HListInterfaceRetValue;
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getParent", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Loads the attributes for the instance identified by id.
	 * @param id , double
	 */
	public HListInterface load(double id) {

		HListInterface _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("load");
			// The id is passed as a double, so a whole-number id travels in floating point. Very
			// large values lose precision beyond 2^53.
			byte[] rtnByteArray = (byte[]) mObject.load(id);
                HListInterface p1_HListInterfaceRetValue = ByteArrayToHList(rtnByteArray);
                _rtnVal = p1_HListInterfaceRetValue;
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("load", _callContext);
		}
		
		return _rtnVal;
	}


	/**
	 * Sets the attribute name for the implementing object to the value name.
	 * @param name String
	 */
	public void setName(String name) {

		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("setName");
			mObject.setName(name);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("setName", _callContext);
		}
		
	}
	/**
	 * Returns an HList listing the instances known to the server object.
	 */
	public HListInterface list() {

		HListInterface _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("list");
			byte[] rtnByteArray = (byte[]) mObject.list();
                HListInterface p1_HListInterfaceRetValue = ByteArrayToHList(rtnByteArray);
                _rtnVal = p1_HListInterfaceRetValue;
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("list", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Saves the current instance.
	 */
	public double save() {

		// The default of 0.0 is what the caller gets when the remote call raises an IOException.
		// Any numeric status these methods return is only meaningful when no failure was
		// broadcast.
		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("save");
			// The server's result is cast to double. Numeric results always come back as doubles,
			// even where they are counts or flags.
			_rtnVal = (double) mObject.save();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("save", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Marks the instance of the implementing object as deleted.
	 */
	public double delete() {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("delete");
			_rtnVal = (double) mObject.delete();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("delete", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns the path attribute for the implementing object.
	 */
	public String getPath() {

		String _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getPath");
			_rtnVal = (String) mObject.getPath();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getPath", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Creates a copy of the implementing object.
	 */
	public HListInterface duplicate() {

		HListInterface _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("duplicate");
			byte[] rtnByteArray = (byte[]) mObject.duplicate();
                HListInterface p1_HListInterfaceRetValue = ByteArrayToHList(rtnByteArray);
                _rtnVal = p1_HListInterfaceRetValue;
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("duplicate", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Adds a URL to the list of URLs for this instance object.
	 * @param url , java/lang/Object:D
	 */
	public double addURL(Object url) {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("addURL");
			// A client-side proxy cannot go over the wire as it is. If the argument is a
			// RemoteBaseClient, its underlying remote object is passed instead. Anything else is
			// passed unchanged, so it must already be an org.omg.CORBA.Object, or the cast below
			// throws ClassCastException. That exception is not caught here, although exit still
			// runs.
			Object url_Object = url;
                if (url instanceof RemoteBaseClient){
                    url_Object = ((RemoteBaseClient)url)._RemoteObject_getObject();
                }
                // The cast is checked only at run time. A plain Java object that is not a proxy
                // fails here, not at compile time.
                _rtnVal = (double) mObject.addURL((org.omg.CORBA.Object)
                url_Object);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("addURL", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns an HList containing the URLs of this object.
	 */
	public HListInterface getURLs() {

		HListInterface _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getURLs");
			byte[] rtnByteArray = (byte[]) mObject.getURLs();
                HListInterface p1_HListInterfaceRetValue = ByteArrayToHList(rtnByteArray);
                _rtnVal = p1_HListInterfaceRetValue;
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getURLs", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Validates that the object is correctly instantiated.
	 * @param requestingObject , java/lang/Object:D
	 * @param saveOption , D
	 * @param location , java/lang/String:D
	 */
	public double validate(Object requestingObject, double saveOption, String location) {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("validate");
			Object requestingObject_Object = requestingObject;
                // The requesting object is unwrapped the same way as the URL arguments. A
                // RemoteBaseClient gives up its remote object, and anything else must already be a
                // CORBA object.
                if (requestingObject instanceof RemoteBaseClient){
                    requestingObject_Object = ((RemoteBaseClient)requestingObject)._RemoteObject_getObject();
                }
                _rtnVal = (double) mObject.validate((org.omg.CORBA.Object)
                requestingObject_Object, saveOption, location);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("validate", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * tests if the PDB exists or not
	 */
	public double pdbExists() {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("pdbExists");
			_rtnVal = (double) mObject.pdbExists();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("pdbExists", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Saves the instance attributes to the open PDBs
	 * @param forceASave , D
	 */
	public double saveValues(double forceASave) {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("saveValues");
			// forceASave is a double flag, passed through unchanged to the server.
			_rtnVal = (double) mObject.saveValues(forceASave);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("saveValues", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Sets the attribute path for the implementing object to the value path.
	 * @param path String
	 */
	public void setPath(String path) {

		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("setPath");
			mObject.setPath(path);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("setPath", _callContext);
		}
		
	}
	/**
	 * Closes the PDB file or files
	 */
	public double deactivate() {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("deactivate");
			_rtnVal = (double) mObject.deactivate();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("deactivate", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Sets the start of week for the instance.
	 * @param startOfWeek , java/lang/String:D
	 */
	public double setStartOfWeek(String startOfWeek) {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("setStartOfWeek");
			_rtnVal = (double) mObject.setStartOfWeek(startOfWeek);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("setStartOfWeek", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Creates a new PDB based on the ID and the path attribute.
	 * @param ID , D
	 * @param dropKeepSpecification , java/lang/String:D
	 */
	public double createPDB(double ID, String dropKeepSpecification) {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("createPDB");
			// The ID and the drop/keep specification are passed through unchanged. This proxy
			// checks neither of them.
			_rtnVal = (double) mObject.createPDB(ID, dropKeepSpecification);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("createPDB", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Opens the PDB file for READ access
	 * @param ID , D
	 * @param dropKeepSpecification , java/lang/String:D
	 */
	public double activateForRead(double ID, String dropKeepSpecification) {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("activateForRead");
			// The result of this read-open is returned as the server gives it. Pair it with
			// deactivate() to close the files.
			_rtnVal = (double) mObject.activateForRead(ID, dropKeepSpecification);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("activateForRead", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Opens the PDB files for WRITE access
	 * @param ID , D
	 * @param dropKeepSpecification , java/lang/String:D
	 */
	public double activateForWrite(double ID, String dropKeepSpecification) {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("activateForWrite");
			// The write-open takes the same arguments as the read-open.
			_rtnVal = (double) mObject.activateForWrite(ID, dropKeepSpecification);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("activateForWrite", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns a list of tables in the PDB.
	 */
	public HListInterface getTables() {

		HListInterface _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getTables");
			byte[] rtnByteArray = (byte[]) mObject.getTables();
                HListInterface p1_HListInterfaceRetValue = ByteArrayToHList(rtnByteArray);
                _rtnVal = p1_HListInterfaceRetValue;
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getTables", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns notes string for the instance
	 */
	public String getNotes() {

		String _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getNotes");
			_rtnVal = (String) mObject.getNotes();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getNotes", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Sets the notes attribute for the instance
	 * @param notes String
	 */
	public void setNotes(String notes) {

		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("setNotes");
			mObject.setNotes(notes);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("setNotes", _callContext);
		}
		
	}
	/**
	 * Submits a log entry of the given type with the supplied message.
	 * @param type , java/lang/String:D
	 * @param message , java/lang/String:D
	 */
	public void submitLogEntry(String type, String message) {

		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(type, message);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("submitLogEntry", _callContext);
		}
		
	}
	/**
	 * Removes a URL from the list of URLs for this instance object.
	 * @param url , java/lang/Object:D
	 */
	public double removeURL(Object url) {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("removeURL");
			Object url_Object = url;
                if (url instanceof RemoteBaseClient){
                    url_Object = ((RemoteBaseClient)url)._RemoteObject_getObject();
                }
                _rtnVal = (double) mObject.removeURL((org.omg.CORBA.Object)
                url_Object);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("removeURL", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Removes all URLs associated with this object.
	 */
	public double clearURLs() {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("clearURLs");
			_rtnVal = (double) mObject.clearURLs();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("clearURLs", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Loads the attributes for the instance identified by id without closing
	 * the PDB files.
	 * @param id , D
	 * @param updating , D
	 */
	public double loadKeepOpen(double id, double updating) {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("loadKeepOpen");
			// The updating flag is passed as a double and forwarded as it is.
			_rtnVal = (double) mObject.loadKeepOpen(id, updating);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("loadKeepOpen", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Adds a parent to the implementing object.
	 * @param parent , java/lang/Object:D
	 */
	public void addParent(Object parent) {

		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("addParent");
			Object parent_Object = parent;
                // The parent is unwrapped the same way, so proxies and raw CORBA references can
                // both be passed.
                if (parent instanceof RemoteBaseClient){
                    parent_Object = ((RemoteBaseClient)parent)._RemoteObject_getObject();
                }
                mObject.addParent((org.omg.CORBA.Object)
                parent_Object);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("addParent", _callContext);
		}
		
	}
	/**
	 * removes a parent from the implementing object.
	 * @param parent , java/lang/Object:D
	 */
	public void removeParent(Object parent) {

		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("removeParent");
			Object parent_Object = parent;
                if (parent instanceof RemoteBaseClient){
                    parent_Object = ((RemoteBaseClient)parent)._RemoteObject_getObject();
                }
                mObject.removeParent((org.omg.CORBA.Object)
                parent_Object);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("removeParent", _callContext);
		}
		
	}
	/**
	 * Returns the ID attribute for the implementing object
	 */
	public double getID() {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getID");
			_rtnVal = (double) mObject.getID();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getID", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Refreshes the instance attributes reloading the values from the
	 * underlying PDB
	 */
	public double refresh() {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("refresh");
			_rtnVal = (double) mObject.refresh();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("refresh", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * refreshes the instance's parents
	 */
	public double refreshParents() {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("refreshParents");
			_rtnVal = (double) mObject.refreshParents();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("refreshParents", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns the moduser attribute for the instance
	 */
	public String getModuser() {

		String _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getModuser");
			_rtnVal = (String) mObject.getModuser();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getModuser", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Saves the instance but overrides the auditLog flag with the given value.
	 * @param override , D
	 */
	public double saveWithAuditLogFlag(double override) {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("saveWithAuditLogFlag");
			// override is forwarded as a double in place of the audit-log flag.
			_rtnVal = (double) mObject.saveWithAuditLogFlag(override);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Forces this object to save.
	 */
	public double forceSave() {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("forceSave");
			_rtnVal = (double) mObject.forceSave();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("forceSave", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns the current value of deleteFlag
	 */
	public String getDeleteFlag() {

		String _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getDeleteFlag");
			_rtnVal = (String) mObject.getDeleteFlag();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getDeleteFlag", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns the current value of created
	 */
	public String getCreated() {

		String _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getCreated");
			_rtnVal = (String) mObject.getCreated();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getCreated", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns the current value of modified
	 */
	public String getModified() {

		String _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getModified");
			_rtnVal = (String) mObject.getModified();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getModified", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns the current value of deleted
	 */
	public String getDeleted() {

		String _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getDeleted");
			_rtnVal = (String) mObject.getDeleted();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getDeleted", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns the current value of sasSupplied
	 */
	public String getSasSupplied() {

		String _rtnVal = null;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getSasSupplied");
			_rtnVal = (String) mObject.getSasSupplied();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getSasSupplied", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Sets the current value of sasSupplied
	 * @param sasSupplied String
	 */
	public void setSasSupplied(String sasSupplied) {

		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(sasSupplied);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("setSasSupplied", _callContext);
		}
		
	}
	/**
	 * Returns the current value of updateCount
	 */
	public double getUpdateCount() {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getUpdateCount");
			_rtnVal = (double) mObject.getUpdateCount();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getUpdateCount", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Returns the current value of masterId
	 */
	public double getMasterId() {

		double _rtnVal = (double) 0.0;
		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("getMasterId");
			_rtnVal = (double) mObject.getMasterId();
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("getMasterId", _callContext);
		}
		
		return _rtnVal;
	}
	/**
	 * Sets the current value of masterId
	 * @param masterId , D
	 */
	public void setMasterId(double masterId) {

		Object _callContext = null;

		try {
			_callContext = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(masterId);
		} catch (IOException ioe) {
			_RemoteObject_broadcast(new IOException(ioe.toString()));
		} finally {
			_RemoteObject_exit("setMasterId", _callContext);
		}
		
	}
	
	/**
	 * This turns a missing class into NoClassDefFoundError, an Error rather than a checked
	 * exception. Callers of the two delegate-class accessors therefore need no throws clause, and
	 * a misconfigured classpath still fails loudly.
	 */
	static Class classForName(String className)
    {
        try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // Only the message of the original exception is kept, not the exception itself.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
