/*
 * A client-side proxy that forwards each folder operation to a remote stub held in mObject.
 * mObject is filled from _RemoteObject_getObject once the base class has obtained or created the
 * remote instance. Every forwarding method wraps its stub call in _RemoteObject_enter and
 * _RemoteObject_exit, handing the token from the first to the second in a finally block. Results
 * that arrive as byte arrays are turned into HListInterface values by ByteArrayToHList, and any
 * Object argument that is a RemoteBaseClient proxy is swapped for its underlying remote object
 * before the call. An IOException raised during a call is re-wrapped and passed to
 * _RemoteObject_broadcast, after which the method returns null or 0.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * The _RemoteObject_* helpers and ByteArrayToHList are called unqualified here, so they come from
 * IOMBaseClient or its supertypes. Each public method must keep the signature declared by
 * SOURCEPDBFOLDERInterface.
 */
public class _rprxIOMSOURCEPDBFOLDER extends com.ralnoro.rmi.IOMBaseClient implements com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBFOLDERInterface,com.ralnoro.rmi.DelegationModelInterface
{
	/**
	 * The typed view of the remote object. It is null until _RemoteObject_getInstance or
	 * _RemoteObject_newInstance runs, and null again after stop. A forwarding method called while
	 * it is null throws NullPointerException, which none of them catch.
	 */
	protected com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder.SOURCEPDBFOLDERInterface mObject;

	public void stop()
	{
		// Cleared before super.stop, so the proxy no longer holds the stub. Later calls need
		// _RemoteObject_getInstance or _RemoteObject_newInstance to assign it again.
		mObject = null;
		super.stop();
	}
	
	/**
	 * Static, so all instances share it, and it is filled lazily. The string that resolves it must
	 * name the same type that mObject is cast to in _RemoteObject_getInstance and
	 * _RemoteObject_newInstance.
	 */
	static Class corbaInterfaceClass;

	public Class _getDelegateInterfaceClass()
	{
		// Resolved on the first call only. Later calls return the cached Class without doing
		// reflection again.
		if (corbaInterfaceClass == null)
			corbaInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder.SOURCEPDBFOLDERInterface");
		return corbaInterfaceClass;
	}
	
	/**
	 * Accepts the handle and ignores it; this proxy takes its remote reference from
	 * _RemoteObject_getObject instead.
	 */
	public void _setRemoteHandle(Object aHandle){}

	/**
	 * Only records identifiers on the base class. No remote object is obtained here, so mObject
	 * stays null until one of the two instance methods below runs.
	 */
	public _rprxIOMSOURCEPDBFOLDER()
	{
		_RemoteObject_setCatalog("SLMLIB.SLMENV.SOURCEPDBFOLDER.CLASS");
		_RemoteObject_setName("SOURCEPDBFOLDER");
		_RemoteObject_setReuseSingleDelegate(false);
		// The local name is the fully qualified name of SOURCEPDBFOLDER in this same package,
		// while the name set above is the bare name.
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBFOLDER");
	}

	/**
	 * The object is read only after the base call returns. If the base call throws, mObject keeps
	 * its previous value. If the returned object does not implement the corba
	 * SOURCEPDBFOLDERInterface, the cast throws ClassCastException.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception
	{
		super._RemoteObject_getInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder.SOURCEPDBFOLDERInterface)_RemoteObject_getObject();
	}

	/**
	 * Same as _RemoteObject_getInstance apart from the base call. Both are synchronized on this,
	 * so on one proxy the base call and the mObject assignment of one cannot interleave with the
	 * other's.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception
	{
		super._RemoteObject_newInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder.SOURCEPDBFOLDERInterface)_RemoteObject_getObject();
	}

	/**
	 * Returns a fixed 12 without contacting the remote side.
	 */
	public int _RemoteObject_version()
	{
		return 12;
	}
	
	static Class delegateClass;

	/**
	 * Resolves SOURCEPDBFOLDERDelegate once and caches it in a static field, as
	 * _getDelegateInterfaceClass does. A missing class surfaces as NoClassDefFoundError from
	 * classForName.
	 */
	public Class _getDelegateClass()
	{
		if (delegateClass == null)
			delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBFOLDERDelegate");
		return delegateClass;
	}


	/**
	 * Every forwarding method follows this pattern. _RemoteObject_enter returns a token, the stub
	 * is called, and _RemoteObject_exit receives the same method name and token in finally. So
	 * exit runs on success, on IOException and on any unchecked exception.
	 */
	public String getName() 
	{
		// Define the return value(s)
		String value = null;
		
		// Declared outside the try so finally can read it. It stays null when _RemoteObject_enter
		// throws before returning, and exit then receives null.
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getName");
			
			value = mObject.getName();
		}
		catch( java.io.IOException _ex_IOException )
		{
			// The original exception is not rethrown. Instead a new IOException is broadcast whose
			// message is the original's toString, meaning its class name plus its message, and
			// which carries no cause. Execution then falls through to return null.
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getName", token);
		}

		// Both an IOException and a null from the stub end in null here.
		return value;
	}



	/**
	 * The stub returns the parent data as a byte array, and ByteArrayToHList converts it inside
	 * the same try. An IOException from either the call or the conversion is broadcast, and the
	 * method returns null.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent() 
	{
		// Define the return value(s)
		byte[] returnByteArray = null;
		Object token = null;

		com.ralnoro.collection.hlist.HListInterface value = null;

		try {
			token = _RemoteObject_enter("getParent");
			
			// Call the stub's method
			returnByteArray = mObject.getParent();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);

			value = hlistRetValue;

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getParent", token);
		}

		return value ;
	}



	/**
	 * The id is passed through as the double the stub takes. The loaded data comes back as an
	 * HList, and the proxy itself keeps no state from it.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double id) 
	{
		// Define the return value(s)
		byte[] returnByteArray = null;
		Object token = null;

		com.ralnoro.collection.hlist.HListInterface value = null;

		try {
			token = _RemoteObject_enter("load");
			
			// Call the stub's method
			returnByteArray = mObject.load(id);
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);

			value = hlistRetValue;

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("load", token);
		}

		return value ;
	}



	/**
	 * A void setter, so a failure is reported only through _RemoteObject_broadcast; the caller
	 * gets nothing back that would show it.
	 */
	public void setName(String name) 
	{
		Object token = null;
		
		try {
			token = _RemoteObject_enter("setName");
			
			mObject.setName(name);
		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("setName", token);
		}
	}



	/**
	 * Uses the same enter, stub, convert and exit order as getParent, with null after a broadcast
	 * IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface list() 
	{
		// Define the return value(s)
		byte[] returnByteArray = null;
		Object token = null;

		com.ralnoro.collection.hlist.HListInterface value = null;

		try {
			token = _RemoteObject_enter("list");
			
			// Call the stub's method
			returnByteArray = mObject.list();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);

			value = hlistRetValue;

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("list", token);
		}

		return value ;
	}



	/**
	 * Numeric results default to 0, so after a broadcast IOException save returns 0. Whatever
	 * number the stub returns is passed through unchanged.
	 */
	public double save() 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("save");
			value = mObject.save();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("save", token);
		}

		return value ;
	}



	/**
	 * Forwards to the stub. mObject is left in place, so later calls still go to the same remote
	 * object.
	 */
	public double delete() 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("delete");
			value = mObject.delete();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("delete", token);
		}

		return value ;
	}



	/**
	 * The result is an HList converted from bytes, not a new proxy; nothing here binds a copy to a
	 * RemoteBaseClient.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate() 
	{
		// Define the return value(s)
		byte[] returnByteArray = null;
		Object token = null;

		com.ralnoro.collection.hlist.HListInterface value = null;

		try {
			token = _RemoteObject_enter("duplicate");
			
			// Call the stub's method
			returnByteArray = mObject.duplicate();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);

			value = hlistRetValue;

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("duplicate", token);
		}

		return value ;
	}



	/**
	 * Takes any Object, but the stub needs an org.omg.CORBA.Object. A RemoteBaseClient proxy is
	 * unwrapped to its underlying object, and anything else is cast as is. Passing a String fails
	 * the cast with ClassCastException, which is not an IOException and so escapes after exit runs
	 * in finally. A null argument fails instanceof and reaches the stub as null.
	 */
	public double addURL(Object URL) 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		try {
			token = _RemoteObject_enter("addURL");
			
			// Convert Remote Proxy references to their corresponding corba references

			Object corbaURL = URL;
			// The unwrapping is needed because the stub takes the remote reference, not the Java
			// proxy wrapped around it.
			if (URL instanceof com.ralnoro.rmi.RemoteBaseClient)
				corbaURL = ((com.ralnoro.rmi.RemoteBaseClient)URL)._RemoteObject_getObject();

			value = mObject.addURL((org.omg.CORBA.Object)corbaURL);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("addURL", token);
		}

		return value ;
	}



	/**
	 * Converts the stub's bytes through ByteArrayToHList, as getParent does.
	 */
	public com.ralnoro.collection.hlist.HListInterface getURLs() 
	{
		// Define the return value(s)
		byte[] returnByteArray = null;
		Object token = null;

		com.ralnoro.collection.hlist.HListInterface value = null;

		try {
			token = _RemoteObject_enter("getURLs");
			
			// Call the stub's method
			returnByteArray = mObject.getURLs();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);

			value = hlistRetValue;

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getURLs", token);
		}

		return value ;
	}



	/**
	 * Returns the items as an HList, with null after a broadcast IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface getItems() 
	{
		// Define the return value(s)
		byte[] returnByteArray = null;
		Object token = null;

		com.ralnoro.collection.hlist.HListInterface value = null;

		try {
			token = _RemoteObject_enter("getItems");
			
			// Call the stub's method
			returnByteArray = mObject.getItems();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);

			value = hlistRetValue;

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getItems", token);
		}

		return value ;
	}



	/**
	 * Subfolders arrive as bytes and are converted exactly as the items are in getItems.
	 */
	public com.ralnoro.collection.hlist.HListInterface getSubfolders() 
	{
		// Define the return value(s)
		byte[] returnByteArray = null;
		Object token = null;

		com.ralnoro.collection.hlist.HListInterface value = null;

		try {
			token = _RemoteObject_enter("getSubfolders");
			
			// Call the stub's method
			returnByteArray = mObject.getSubfolders();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);

			value = hlistRetValue;

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getSubfolders", token);
		}

		return value ;
	}



	/**
	 * Unwraps its argument the same way addURL does. The unwrap happens after _RemoteObject_enter,
	 * so a failing cast still passes through exit.
	 */
	public double addItem(Object item) 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		try {
			token = _RemoteObject_enter("addItem");
			
			// Convert Remote Proxy references to their corresponding corba references

			Object corbaitem = item;
			if (item instanceof com.ralnoro.rmi.RemoteBaseClient)
				corbaitem = ((com.ralnoro.rmi.RemoteBaseClient)item)._RemoteObject_getObject();

			value = mObject.addItem((org.omg.CORBA.Object)corbaitem);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("addItem", token);
		}

		return value ;
	}



	/**
	 * Same unwrap and cast as addItem; returns 0 if an IOException is broadcast.
	 */
	public double addSubfolder(Object subFolder) 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		try {
			token = _RemoteObject_enter("addSubfolder");
			
			// Convert Remote Proxy references to their corresponding corba references

			Object corbasubFolder = subFolder;
			if (subFolder instanceof com.ralnoro.rmi.RemoteBaseClient)
				corbasubFolder = ((com.ralnoro.rmi.RemoteBaseClient)subFolder)._RemoteObject_getObject();

			value = mObject.addSubfolder((org.omg.CORBA.Object)corbasubFolder);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("addSubfolder", token);
		}

		return value ;
	}



	/**
	 * Mirrors addItem: the same unwrap, the same cast and the same 0 after a broadcast
	 * IOException.
	 */
	public double removeItem(Object item) 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		try {
			token = _RemoteObject_enter("removeItem");
			
			// Convert Remote Proxy references to their corresponding corba references

			Object corbaitem = item;
			if (item instanceof com.ralnoro.rmi.RemoteBaseClient)
				corbaitem = ((com.ralnoro.rmi.RemoteBaseClient)item)._RemoteObject_getObject();

			value = mObject.removeItem((org.omg.CORBA.Object)corbaitem);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeItem", token);
		}

		return value ;
	}



	/**
	 * Mirrors addSubfolder: the argument is unwrapped and cast the same way before it reaches the
	 * stub.
	 */
	public double removeSubfolder(Object subFolder) 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		try {
			token = _RemoteObject_enter("removeSubfolder");
			
			// Convert Remote Proxy references to their corresponding corba references

			Object corbasubFolder = subFolder;
			if (subFolder instanceof com.ralnoro.rmi.RemoteBaseClient)
				corbasubFolder = ((com.ralnoro.rmi.RemoteBaseClient)subFolder)._RemoteObject_getObject();

			value = mObject.removeSubfolder((org.omg.CORBA.Object)corbasubFolder);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeSubfolder", token);
		}

		return value ;
	}



	/**
	 * nFieldMask is forwarded unchanged as a double; no bits are read on this side.
	 */
	public double saveValues(double nFieldMask) 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("saveValues");
			value = mObject.saveValues(nFieldMask);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("saveValues", token);
		}

		return value ;
	}



	/**
	 * Returned as the String the stub gives, or null after a broadcast IOException.
	 */
	public String getNotes() 
	{
		// Define the return value(s)
		String value = null;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getNotes");
			value = mObject.getNotes();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getNotes", token);
		}

		return value ;
	}



	/**
	 * The notes are forwarded as given, including null; no checks are made here.
	 */
	public void setNotes(String notes) 
	{
		Object token = null;
		
		try {
			token = _RemoteObject_enter("setNotes");
			
			mObject.setNotes(notes);
		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("setNotes", token);
		}
	}



	/**
	 * Both strings go to the stub as given, and in this order: logType first, then comments.
	 */
	public void submitLogEntry(String logType, String comments) 
	{
		Object token = null;
		
		try {
			token = _RemoteObject_enter("submitLogEntry");
			
			mObject.submitLogEntry(logType, comments);
		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("submitLogEntry", token);
		}
	}



	/**
	 * The counterpart of addURL: a RemoteBaseClient is unwrapped, anything else is cast directly
	 * to org.omg.CORBA.Object.
	 */
	public double removeURL(Object URL) 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		try {
			token = _RemoteObject_enter("removeURL");
			
			// Convert Remote Proxy references to their corresponding corba references

			Object corbaURL = URL;
			if (URL instanceof com.ralnoro.rmi.RemoteBaseClient)
				corbaURL = ((com.ralnoro.rmi.RemoteBaseClient)URL)._RemoteObject_getObject();

			value = mObject.removeURL((org.omg.CORBA.Object)corbaURL);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeURL", token);
		}

		return value ;
	}



	/**
	 * Takes no argument; the stub's numeric result is passed back, or 0 after a broadcast
	 * IOException.
	 */
	public double clearURLs() 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("clearURLs");
			value = mObject.clearURLs();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("clearURLs", token);
		}

		return value ;
	}



	/**
	 * keepOpen travels as a double, like id. Unlike load, the result here is a number rather than
	 * an HList.
	 */
	public double loadKeepOpen(double id, double keepOpen) 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("loadKeepOpen");
			value = mObject.loadKeepOpen(id, keepOpen);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("loadKeepOpen", token);
		}

		return value ;
	}



	/**
	 * Void, with an unwrapped argument. The cast rules of addURL apply, but there is no return
	 * value through which an IOException could show.
	 */
	public void addParent(Object parentFolder) 
	{
		Object token = null;
		
		try {
			token = _RemoteObject_enter("addParent");
			
			// Convert Remote Proxy references to their corresponding corba references

			Object corbaparentFolder = parentFolder;
			if (parentFolder instanceof com.ralnoro.rmi.RemoteBaseClient)
				corbaparentFolder = ((com.ralnoro.rmi.RemoteBaseClient)parentFolder)._RemoteObject_getObject();

			mObject.addParent((org.omg.CORBA.Object)corbaparentFolder);
		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("addParent", token);
		}
	}



	/**
	 * The counterpart of addParent, with the same unwrap and cast before the stub call.
	 */
	public void removeParent(Object parentFolder) 
	{
		Object token = null;
		
		try {
			token = _RemoteObject_enter("removeParent");
			
			// Convert Remote Proxy references to their corresponding corba references

			Object corbaparentFolder = parentFolder;
			if (parentFolder instanceof com.ralnoro.rmi.RemoteBaseClient)
				corbaparentFolder = ((com.ralnoro.rmi.RemoteBaseClient)parentFolder)._RemoteObject_getObject();

			mObject.removeParent((org.omg.CORBA.Object)corbaparentFolder);
		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeParent", token);
		}
	}



	/**
	 * The id is a double, the same type that load and loadKeepOpen accept. It is 0 after a
	 * broadcast IOException.
	 */
	public double getID() 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getID");
			value = mObject.getID();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getID", token);
		}

		return value ;
	}



	/**
	 * Forwards to the stub and returns its number unchanged; nothing cached here is updated.
	 */
	public double refresh() 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("refresh");
			value = mObject.refresh();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("refresh", token);
		}

		return value ;
	}

	/**
	 * Same shape as refresh, with its own method name passed to enter and exit.
	 */
	public double refreshParents() 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("refreshParents");
			value = mObject.refreshParents();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("refreshParents", token);
		}

		return value ;
	}

	/**
	 * Returned as the String the stub supplies, or null after a broadcast IOException.
	 */
	public String getModuser() 
	{
		// Define the return value(s)
		String value = null;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getModuser");
			value = mObject.getModuser();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getModuser", token);
		}

		return value ;
	}
	
	

	/**
	 * auditLogFlag is forwarded unchanged as a double; this side does not read its value.
	 */
	public double saveWithAuditLogFlag(double auditLogFlag) 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("saveWithAuditLogFlag");
			value = mObject.saveWithAuditLogFlag(auditLogFlag);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("saveWithAuditLogFlag", token);
		}

		return value ;
	}

	/**
	 * Same enter, call and exit path as save; the stub's number is returned as is.
	 */
	public double forceSave() 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("forceSave");
			value = mObject.forceSave();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("forceSave", token);
		}

		return value ;
	}
	
	/**
	 * The String comes back as the stub gives it, with no parsing here.
	 */
	public String getDeleteFlag() 
	{
		// Define the return value(s)
		String value = null;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getDeleteFlag");
			value = mObject.getDeleteFlag();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getDeleteFlag", token);
		}

		return value ;
	}
	
	
	/**
	 * Passed through as a String without any parsing or conversion.
	 */
	public String getCreated() 
	{
		// Define the return value(s)
		String value = null;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getCreated");
			value = mObject.getCreated();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getCreated", token);
		}

		return value ;
	}
	
	
	/**
	 * Same pass-through as getCreated, giving null after a broadcast IOException.
	 */
	public String getModified() 
	{
		// Define the return value(s)
		String value = null;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getModified");
			value = mObject.getModified();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getModified", token);
		}

		return value ;
	}
	
	
	/**
	 * Returned untouched from the stub, or null if an IOException was broadcast.
	 */
	public String getDeleted() 
	{
		// Define the return value(s)
		String value = null;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getDeleted");
			value = mObject.getDeleted();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getDeleted", token);
		}

		return value ;
	}
	
	
	/**
	 * Returned as the stub's String, with null after a broadcast IOException.
	 */
	public String getSasSupplied() 
	{
		// Define the return value(s)
		String value = null;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getSasSupplied");
			value = mObject.getSasSupplied();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getSasSupplied", token);
		}

		return value ;
	}
	
	/**
	 * The value is forwarded as given, including null. Like the other void setters, a failure
	 * shows only through the broadcast.
	 */
	public void setSasSupplied(String sasSupplied) 
	{
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(sasSupplied);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("setSasSupplied", token);
		}

	
	}
	
	// Loads a class by name; a missing class is rethrown as NoClassDefFoundError
	
	static Class classForName(String className)
	{
		try
		{
			// Class.forName loads and initializes the class with the caller's class loader. The
			// checked ClassNotFoundException becomes an unchecked Error carrying only its message,
			// so callers need no throws clause.
			return Class.forName(className);
		}
		catch(ClassNotFoundException _e)
		{
			throw new NoClassDefFoundError(_e.getMessage());
		}
	}


	/**
	 * The stub's count is returned as a double, or 0 after a broadcast IOException.
	 */
	public double getUpdateCount() 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getUpdateCount");
			value = mObject.getUpdateCount();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getUpdateCount", token);
		}

		return value ;
	}
	
	/**
	 * Same shape as getID: the stub's double is passed through, with 0 on a broadcast IOException.
	 */
	public double getMasterId() 
	{
		// Define the return value(s)
		double value = 0;
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("getMasterId");
			value = mObject.getMasterId();

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("getMasterId", token);
		}

		return value ;
	}
	
	/**
	 * masterId is forwarded unchanged. There is no return value, so only the broadcast reports a
	 * failure.
	 */
	public void setMasterId(double masterId) 
	{
		
		Object token = null;
		
		try {
			token = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(masterId);

		}
		catch( java.io.IOException _ex_IOException )
		{
			_RemoteObject_broadcast(new java.io.IOException(_ex_IOException.toString()));
		}
		finally
		{
			_RemoteObject_exit("setMasterId", token);
		}

	
	}
	
	
}
