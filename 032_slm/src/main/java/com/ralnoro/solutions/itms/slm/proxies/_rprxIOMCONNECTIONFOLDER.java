/*
 * Client-side proxy that forwards each folder operation to a CORBA-side object held in mObject,
 * bracketing every call between _RemoteObject_enter and _RemoteObject_exit. mObject is set only by
 * _RemoteObject_getInstance or _RemoteObject_newInstance and is cleared by stop, so one of those
 * two must run before any forwarding method is used. Byte-array results become HListInterface
 * values through ByteArrayToHList, and RemoteBaseClient arguments are unwrapped to their
 * underlying object before being passed on. An IOException is rewrapped and handed to
 * _RemoteObject_broadcast rather than thrown, and the method then returns null, 0 or nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Every public operation here follows one template: enter, forward to mObject, convert the result
 * if needed, and exit in a finally block; new operations should keep that shape so enter and exit
 * stay paired.
 */
public class _rprxIOMCONNECTIONFOLDER extends com.ralnoro.rmi.IOMBaseClient implements CONNECTIONFOLDERInterface,  com.ralnoro.rmi.DelegationModelInterface{


	/**
	 * Target of every forwarding call; null until _RemoteObject_getInstance or
	 * _RemoteObject_newInstance has run, and null again after stop.
	 */
	protected com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder.CONNECTIONFOLDERInterface mObject;


    /**
     * Clears the reference before the base class stops, so a later forwarding call fails with a
     * NullPointerException at the mObject call; that exception is not caught here, but the finally
     * block still calls _RemoteObject_exit.
     */
    public void stop() {
    	mObject = null;
    	super.stop();
    }

    /**
     * Resolves the CORBA interface class once and caches it in a static field, so later calls skip
     * the class lookup; a missing class surfaces as NoClassDefFoundError from classForName.
     */
    public java.lang.Class _getDelegateInterfaceClass() {
	    return (corbaInterfaceClass == null) ?
		   (corbaInterfaceClass = 
		     classForName("com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder.CONNECTIONFOLDERInterface")) :
		     corbaInterfaceClass;
	}

    /**
     * Static caches shared by every instance of this proxy; each is filled on the first call to
     * its getter and then reused.
     */
    static java.lang.Class corbaInterfaceClass;
    static java.lang.Class delegateClass;
    /**
     * Ignores the handle: mObject is only ever assigned from _RemoteObject_getObject in the two
     * instance methods below.
     */
    public void _setRemoteHandle(java.lang.Object remoteHandle) {}

    public _rprxIOMCONNECTIONFOLDER() {
		super();
		// The char '.' concatenates as text, so the catalog becomes
		// "SLMLIB.SLMENV.CONNECTIONFOLDER.CLASS".
		_RemoteObject_setCatalog("SLMLIB" + '.' +  "SLMENV" + '.' + "CONNECTIONFOLDER.CLASS");
		_RemoteObject_setName("CONNECTIONFOLDER");
		// Passes false to the base client's single-delegate reuse setting.
		_RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONNECTIONFOLDER");
	}


    /**
     * Synchronized like _RemoteObject_newInstance, so the two cannot interleave on the same proxy;
     * the forwarding methods are not synchronized and read mObject directly.
     */
    public synchronized void  _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();
		// Runs after the base class has obtained the object; the cast throws ClassCastException if
		// that object does not implement the CORBA connection-folder interface.
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder.CONNECTIONFOLDERInterface) _RemoteObject_getObject();
	}

    public synchronized void  _RemoteObject_newInstance() throws Exception {
	    super._RemoteObject_newInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder.CONNECTIONFOLDERInterface) _RemoteObject_getObject();
	}

    /**
     * Returns the fixed constant 12 to the base client.
     */
    public int _RemoteObject_version() {
	    return 12;
	}

    /**
     * Same lazy caching as _getDelegateInterfaceClass, for the delegate class of this package.
     */
    public java.lang.Class _getDelegateClass() {
	    return (delegateClass == null) ?
		   (delegateClass = 
		     classForName("com.ralnoro.solutions.itms.slm.proxies.CONNECTIONFOLDERDelegate")) :
		     delegateClass;
	}

    public java.lang.String getName() {
		java.lang.String value = null;
		java.lang.Object _o = null;
		try {
			// The token from _RemoteObject_enter is handed back to _RemoteObject_exit in the
			// finally block; if enter itself throws, _o is still null when exit runs.
			_o = _RemoteObject_enter("getName");
			
 value = mObject.getName();
		} catch (java.io.IOException _e) {
			// The original exception is not rethrown; a fresh IOException carrying only its
			// toString text is broadcast, and the caller receives the initial null.
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			// Runs on every path, including the early return in the catch and any unchecked
			// exception from the remote call.
			_RemoteObject_exit("getName", _o);
		}

	return value;
	}

    public com.ralnoro.collection.hlist.HListInterface getParent() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getParent");
			
 // The remote side returns the folder's parent as a byte array, which ByteArrayToHList turns into
 // an HListInterface before the cast.
 byte [] returnByteArray = mObject.getParent ();
	com.ralnoro.collection.hlist.HListInterface hlistRetValue =
	(com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
	value = hlistRetValue;
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getParent", _o);
		}

	return value;
	}

    /**
     * The double argument is forwarded unchanged; on an IOException the caller gets null instead
     * of a list.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double arg1) {
		com.ralnoro.collection.hlist.HListInterface value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("load");
			
 byte [] returnByteArray = mObject.load (arg1);
	com.ralnoro.collection.hlist.HListInterface hlistRetValue =
	(com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
	value = hlistRetValue;
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("load", _o);
		}

	return value;
	}

    /**
     * On an IOException nothing is returned or thrown, so the caller gets no sign that the name
     * was not set.
     */
    public void setName(java.lang.String arg1) {
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setName");
			
 mObject.setName(arg1);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return;
		} finally {
			_RemoteObject_exit("setName", _o);
		}

		return;
	}

    /**
     * Same byte-array-to-HListInterface conversion as getParent.
     */
    public com.ralnoro.collection.hlist.HListInterface list() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("list");
			
 byte [] returnByteArray = mObject.list ();
	com.ralnoro.collection.hlist.HListInterface hlistRetValue =
	(com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
	value = hlistRetValue;
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("list", _o);
		}

	return value;
	}

    /**
     * value starts at 0, so a failed call returns 0, the same as a remote result of 0.
     */
    public double save() {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("save");
			
 value = mObject.save();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("save", _o);
		}

	return value;
	}

    /**
     * Returns the remote double, or 0 when the call fails with an IOException.
     */
    public double delete() {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("delete");
			
 value = mObject.delete();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("delete", _o);
		}

	return value;
	}

    /**
     * The copy arrives as a byte array and is converted to an HListInterface; null on failure.
     */
    public com.ralnoro.collection.hlist.HListInterface duplicate() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicate");
			
 byte [] returnByteArray = mObject.duplicate ();
	com.ralnoro.collection.hlist.HListInterface hlistRetValue =
	(com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
	value = hlistRetValue;
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("duplicate", _o);
		}

	return value;
	}

    public double addURL(java.lang.Object arg1) {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("addURL");
			
 // A RemoteBaseClient proxy is replaced by its underlying object so the CORBA call receives a
 // CORBA reference rather than the client wrapper.
 java.lang.Object target = arg1;
	if (arg1 instanceof com.ralnoro.rmi.RemoteBaseClient)
		target = ((com.ralnoro.rmi.RemoteBaseClient) arg1)._RemoteObject_getObject();
 // Any other argument is cast as given: an object that is neither a RemoteBaseClient nor an
 // org.omg.CORBA.Object throws ClassCastException, which propagates because only IOException is
 // caught.
 value = mObject.addURL((org.omg.CORBA.Object) target);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("addURL", _o);
		}

	return value;
	}

    /**
     * Converted like getParent; null on an IOException.
     */
    public com.ralnoro.collection.hlist.HListInterface getURLs() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getURLs");
			
 byte [] returnByteArray = mObject.getURLs ();
	com.ralnoro.collection.hlist.HListInterface hlistRetValue =
	(com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
	value = hlistRetValue;
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getURLs", _o);
		}

	return value;
	}

    /**
     * Converted like getParent; null on an IOException.
     */
    public com.ralnoro.collection.hlist.HListInterface getItems() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getItems");
			
 byte [] returnByteArray = mObject.getItems ();
	com.ralnoro.collection.hlist.HListInterface hlistRetValue =
	(com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
	value = hlistRetValue;
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getItems", _o);
		}

	return value;
	}

    /**
     * Converted like getParent; null on an IOException.
     */
    public com.ralnoro.collection.hlist.HListInterface getSubfolders() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getSubfolders");
			
 byte [] returnByteArray = mObject.getSubfolders ();
	com.ralnoro.collection.hlist.HListInterface hlistRetValue =
	(com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
	value = hlistRetValue;
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getSubfolders", _o);
		}

	return value;
	}

    /**
     * Unwraps a RemoteBaseClient argument the same way as addURL before the cast to
     * org.omg.CORBA.Object.
     */
    public double addItem(java.lang.Object arg1) {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("addItem");
			
 java.lang.Object target = arg1;
	if (arg1 instanceof com.ralnoro.rmi.RemoteBaseClient)
		target = ((com.ralnoro.rmi.RemoteBaseClient) arg1)._RemoteObject_getObject();
 value = mObject.addItem((org.omg.CORBA.Object) target);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("addItem", _o);
		}

	return value;
	}

    /**
     * Same unwrapping and cast rules as addURL; returns 0 on an IOException.
     */
    public double addSubfolder(java.lang.Object arg1) {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("addSubfolder");
			
 java.lang.Object target = arg1;
	if (arg1 instanceof com.ralnoro.rmi.RemoteBaseClient)
		target = ((com.ralnoro.rmi.RemoteBaseClient) arg1)._RemoteObject_getObject();
 value = mObject.addSubfolder((org.omg.CORBA.Object) target);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("addSubfolder", _o);
		}

	return value;
	}

    /**
     * Same unwrapping and cast rules as addURL; returns 0 on an IOException.
     */
    public double removeItem(java.lang.Object arg1) {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("removeItem");
			
 java.lang.Object target = arg1;
	if (arg1 instanceof com.ralnoro.rmi.RemoteBaseClient)
		target = ((com.ralnoro.rmi.RemoteBaseClient) arg1)._RemoteObject_getObject();
 value = mObject.removeItem((org.omg.CORBA.Object) target);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("removeItem", _o);
		}

	return value;
	}

    /**
     * Same unwrapping and cast rules as addURL; returns 0 on an IOException.
     */
    public double removeSubfolder(java.lang.Object arg1) {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("removeSubfolder");
			
 java.lang.Object target = arg1;
	if (arg1 instanceof com.ralnoro.rmi.RemoteBaseClient)
		target = ((com.ralnoro.rmi.RemoteBaseClient) arg1)._RemoteObject_getObject();
 value = mObject.removeSubfolder((org.omg.CORBA.Object) target);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("removeSubfolder", _o);
		}

	return value;
	}

    /**
     * Forwards the double argument unchanged and returns the remote double, or 0 on failure.
     */
    public double saveValues(double arg1) {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("saveValues");
			
 value = mObject.saveValues(arg1);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("saveValues", _o);
		}

	return value;
	}

    /**
     * Returns the remote string, or null on an IOException.
     */
    public java.lang.String getNotes() {
		java.lang.String value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getNotes");
			
 value = mObject.getNotes();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getNotes", _o);
		}

	return value;
	}

    /**
     * Fails silently after broadcasting, like setName.
     */
    public void setNotes(java.lang.String arg1) {
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setNotes");
			
 mObject.setNotes(arg1);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return;
		} finally {
			_RemoteObject_exit("setNotes", _o);
		}

		return;
	}

    /**
     * Both strings are passed in the same order they were received.
     */
    public void submitLogEntry(java.lang.String arg1, java.lang.String arg2) {
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("submitLogEntry");
			
 mObject.submitLogEntry(arg1, arg2);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return;
		} finally {
			_RemoteObject_exit("submitLogEntry", _o);
		}

		return;
	}

    /**
     * Same unwrapping and cast rules as addURL; returns 0 on an IOException.
     */
    public double removeURL(java.lang.Object arg1) {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("removeURL");
			
 java.lang.Object target = arg1;
	if (arg1 instanceof com.ralnoro.rmi.RemoteBaseClient)
		target = ((com.ralnoro.rmi.RemoteBaseClient) arg1)._RemoteObject_getObject();
 value = mObject.removeURL((org.omg.CORBA.Object) target);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("removeURL", _o);
		}

	return value;
	}

    /**
     * No argument; returns the remote double, or 0 on failure.
     */
    public double clearURLs() {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("clearURLs");
			
 value = mObject.clearURLs();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("clearURLs", _o);
		}

	return value;
	}

    /**
     * Both doubles are forwarded in order; the result is a plain double, not a list, unlike load.
     */
    public double loadKeepOpen(double arg1, double arg2) {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("loadKeepOpen");
			
 value = mObject.loadKeepOpen(arg1, arg2);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("loadKeepOpen", _o);
		}

	return value;
	}

    /**
     * Same unwrapping and cast rules as addURL, but returns nothing, so a failed call is visible
     * only through the broadcast.
     */
    public void addParent(java.lang.Object arg1) {
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("addParent");
			
 java.lang.Object target = arg1;
	if (arg1 instanceof com.ralnoro.rmi.RemoteBaseClient)
		target = ((com.ralnoro.rmi.RemoteBaseClient) arg1)._RemoteObject_getObject();
 mObject.addParent((org.omg.CORBA.Object) target);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return;
		} finally {
			_RemoteObject_exit("addParent", _o);
		}

		return;
	}

    /**
     * Mirrors addParent: unwrap, cast, forward, and return nothing on success or failure.
     */
    public void removeParent(java.lang.Object arg1) {
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("removeParent");
			
 java.lang.Object target = arg1;
	if (arg1 instanceof com.ralnoro.rmi.RemoteBaseClient)
		target = ((com.ralnoro.rmi.RemoteBaseClient) arg1)._RemoteObject_getObject();
 mObject.removeParent((org.omg.CORBA.Object) target);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return;
		} finally {
			_RemoteObject_exit("removeParent", _o);
		}

		return;
	}

    /**
     * Returns the remote identifier as a double, or 0 when the call fails.
     */
    public double getID() {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getID");
			
 value = mObject.getID();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getID", _o);
		}

	return value;
	}

    /**
     * Returns the remote double, or 0 on an IOException.
     */
    public double refresh() {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("refresh");
			
 value = mObject.refresh();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("refresh", _o);
		}

	return value;
	}

    /**
     * Returns the remote double, or 0 on an IOException.
     */
    public double refreshParents() {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("refreshParents");
			
 value = mObject.refreshParents();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("refreshParents", _o);
		}

	return value;
	}

    /**
     * Returns the remote string, or null on an IOException.
     */
    public java.lang.String getModuser() {
		java.lang.String value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getModuser");
			
 value = mObject.getModuser();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getModuser", _o);
		}

	return value;
	}

    /**
     * The double argument is forwarded unchanged; the result defaults to 0 on failure.
     */
    public double saveWithAuditLogFlag(double arg1) {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("saveWithAuditLogFlag");
			
 value = mObject.saveWithAuditLogFlag(arg1);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _o);
		}

	return value;
	}

    /**
     * Same shape as save: the remote double, or 0 on an IOException.
     */
    public double forceSave() {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("forceSave");
			
 value = mObject.forceSave();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("forceSave", _o);
		}

	return value;
	}

    /**
     * Returns the remote string unchanged, or null on failure.
     */
    public java.lang.String getDeleteFlag() {
		java.lang.String value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleteFlag");
			
 value = mObject.getDeleteFlag();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getDeleteFlag", _o);
		}

	return value;
	}

    /**
     * Returns the remote string unchanged, or null on failure.
     */
    public java.lang.String getCreated() {
		java.lang.String value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getCreated");
			
 value = mObject.getCreated();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getCreated", _o);
		}

	return value;
	}

    /**
     * Returns the remote string unchanged, or null on failure.
     */
    public java.lang.String getModified() {
		java.lang.String value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getModified");
			
 value = mObject.getModified();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getModified", _o);
		}

	return value;
	}

    /**
     * Returns the remote string unchanged, or null on failure.
     */
    public java.lang.String getDeleted() {
		java.lang.String value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleted");
			
 value = mObject.getDeleted();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getDeleted", _o);
		}

	return value;
	}

    /**
     * Returns the remote string unchanged, or null on failure.
     */
    public java.lang.String getSasSupplied() {
		java.lang.String value = null;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getSasSupplied");
			
 value = mObject.getSasSupplied();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getSasSupplied", _o);
		}

	return value;
	}

    /**
     * Like setName, a failed call returns normally after the broadcast.
     */
    public void setSasSupplied(java.lang.String arg1) {
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setSasSupplied");
			
 mObject.setSasSupplied(arg1);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return;
		} finally {
			_RemoteObject_exit("setSasSupplied", _o);
		}

		return;
	}

    /**
     * Returns the remote double, or 0 on an IOException.
     */
    public double getUpdateCount() {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getUpdateCount");
			
 value = mObject.getUpdateCount();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getUpdateCount", _o);
		}

	return value;
	}

    /**
     * Returns the remote double, or 0 on an IOException.
     */
    public double getMasterId() {
		double value = 0;
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("getMasterId");
			
 value = mObject.getMasterId();
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return value;
		} finally {
			_RemoteObject_exit("getMasterId", _o);
		}

	return value;
	}

    /**
     * The double is forwarded unchanged; a failed call returns normally after the broadcast.
     */
    public void setMasterId(double arg1) {
		java.lang.Object _o = null;
		try {
			_o = _RemoteObject_enter("setMasterId");
			
 mObject.setMasterId(arg1);
		} catch (java.io.IOException _e) {
			_RemoteObject_broadcast(new java.io.IOException(_e.toString()));
			return;
		} finally {
			_RemoteObject_exit("setMasterId", _o);
		}

		return;
	}

	/**
	 * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError with the
	 * same message, so the two lazy class getters need no throws clause.
	 */
	static java.lang.Class classForName(String name) {
	    try {
            return java.lang.Class.forName(name);
	    } catch (java.lang.ClassNotFoundException t) {
			throw new NoClassDefFoundError(t.getMessage());
		}
	}

}
