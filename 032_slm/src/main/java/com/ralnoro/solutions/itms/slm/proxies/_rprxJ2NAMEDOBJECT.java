package com.ralnoro.solutions.itms.slm.proxies;

/**
 * <br> Proxy class implements the proxy pattern, enabling a NAMEDOBJECT object 
 * on a remote server instances.
 */

public class _rprxJ2NAMEDOBJECT extends com.ralnoro.rmi.J2BaseClient implements NAMEDOBJECTInterface, com.ralnoro.rmi.DelegationModelInterface
{

	/** Protected variable for remote object. */
	protected com.ralnoro.net.server.AfRequestInterface remoteObject;

	/** Protected variable for NAMEDOBJECT name. */
	protected String name;
	/** Protected variable for NAMEDOBJECT method. */
	protected String methodName;

	/** Parameter mode passed with the method arguments. */
	protected int pmode;

  /**
   * Clears the remote handle, names and mode before the base class stops, so this proxy keeps no
   * handle past shutdown.
   */
  public void stop() {
  	/* initialize remote handle variables */
    remoteObject = null;
    name = null;
    methodName = null;
  	// A mode of 0 matches neither value set on attach, so any later call must reattach first.
  	pmode = 0;
    super.stop();
  }

  /**
   * Intentionally empty. This object is reached through the catalog and name set in the
   * constructor, not through a handle passed in.
   */
  public void _setRemoteHandle(Object remoteHandleObject) {
  	/* NAMEDOBJECT constructor does NOT have remote handle */
  }

	/**
	* Constructor registers the remote catalog and names for NAMEDOBJECT.
	*/
	public _rprxJ2NAMEDOBJECT()
	{
		super();
		// The catalog path and object name identify the remote class to attach to. They must be
		// set before any instance is fetched or created.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.NAMEDOBJECT.CLASS");
       	_RemoteObject_setName("NAMEDOBJECT");
       	// With false, each proxy gets its own delegate rather than sharing a single one.
       	_RemoteObject_setReuseSingleDelegate(false);
       	// This is the local class name registered for the proxied object.
       	_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.NAMEDOBJECT");
	}

	public void _RemoteObject_getInstance() throws java.lang.Exception
	{
		super._RemoteObject_getInstance();
		// The mode is recomputed on every attach, so it reflects the current setting of
		// _RemoteObject_updateParms(): 11 when it returns true, otherwise 10. Every
		// caller-supplied argument is sent with this mode.
		pmode = _RemoteObject_updateParms() ? 11 : 10;
		// The utility handle is cast to AfRequestInterface. Every proxied method dereferences
		// remoteObject, so a method called before attaching, or after stop(), fails with a
		// NullPointerException rather than going through the catch blocks.
		remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
	}

	public void _RemoteObject_newInstance() throws java.lang.Exception
	{
		super._RemoteObject_newInstance();
		// This repeats the mode and handle setup from _RemoteObject_getInstance because either
		// path can attach the proxy. Changing one path without the other leaves pmode or
		// remoteObject stale for that path.
		pmode = _RemoteObject_updateParms() ? 11 : 10;
		remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();    
	}

	public int _RemoteObject_version()
	{
		// The returned value is the proxy's version number, and it must match what the base client
		// expects.
		return 12;	// version 12
	}

	public Class _getDelegateClass() {
		// The delegate class is looked up once and cached in a static field. Two threads racing
		// here both resolve the same class, so the duplicate store is harmless.
		return (delegateClassCache == null) ? (delegateClassCache = class$("com.ralnoro.solutions.itms.slm.proxies.NAMEDOBJECTDelegate")) : delegateClassCache;
	}

	static Class delegateClassCache;
		
	/**
	* <br> Extract Name property from NAMEDOBJECT instance and return String.
	* <br>Example: NAMEDOBJECTObj.getName();
	* <br>
	* @return String Name from a NAMEDOBJECT instance
	*/
			
	public String getName()
	{
  		String result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getName");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getName");
			// JAVA_TO_CASL
	        result = remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			// A busy-timeout is reported to listeners and never thrown, so the caller gets null
			// and cannot tell it apart from a real null Name.
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			// Remote SAS errors are wrapped in an IOException holding only the message text, then
			// broadcast. The original exception object is not passed on.
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			// The exit call runs on success and on both caught errors. It also runs when any other
			// exception leaves the try, so enter and exit always stay paired.
			_RemoteObject_exit("getName", e_); 
		}
		return result;
	}
	
	/**
	* <br> Extract Parent property from NAMEDOBJECT instance and return it as a list.
	* <br>Example: NAMEDOBJECTObj.getParent();
	* <br>
	* @return HListInterface Parent from a NAMEDOBJECT instance
	*/
			
	public com.ralnoro.collection.hlist.HListInterface getParent()
	{
  		com.ralnoro.collection.hlist.HListInterface result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getParent");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getParent");
			// JAVA_TO_CASL
	        result = remoteObject.getListArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getParent", e_); 
		}
		return result;
	}
	
	/**
	* <br> Load the object with the given ID on the remote server.
	* <br>Example: NAMEDOBJECTObj.load(ID);
	* <br>
	* @param double LibraryToInstantiate ID
	* @return HListInterface result list from the remote load
	*/
			
	public com.ralnoro.collection.hlist.HListInterface load(double LibraryToInstantiate)
	{
  		com.ralnoro.collection.hlist.HListInterface result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("load");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addListArgument(null, 12);
		// CASL_TO_JAVA
		remoteObject.addDoubleArgument(LibraryToInstantiate, pmode);
    	remoteObject.invokeRemoteMethod("load");
      	// JAVA_TO_CASL
        result = remoteObject.getListArgument();
		
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			// On failure the caller receives null, not an empty list.
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("load", e_); 
		}
		return result;
	}
	
	/**
	* <br> Set Name property in NAMEDOBJECT instance.
	* <br> Set Name on a NAMEDOBJECT.
	* @param String Name
	*/
			
	public void setName(String Name)
	{
		Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("setName");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
		remoteObject.addStringArgument(Name, pmode);
       	remoteObject.invokeRemoteMethod("setName");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			// A void setter gives the caller no sign of failure. Only broadcast listeners learn
			// that the value was not set.
			return;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setName", e_); 
		}
	}
	
	/**
	* <br> List some information and return as an HList.
	* <br>Example: NAMEDOBJECTObj.list(); 
	* <br>
	* @return HListInterface Object of some information from an NAMEDOBJECT instance
	*/
			
	public com.ralnoro.collection.hlist.HListInterface list()
	{
  		com.ralnoro.collection.hlist.HListInterface result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("list");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addListArgument(null, 12);
		remoteObject.invokeRemoteMethod("list");
      	// JAVA_TO_CASL
        result = remoteObject.getListArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("list", e_); 
		}
		return result;
	}
	
	/**
	* <br> Save this NAMEDOBJECT object
	* <br>Example: NAMEDOBJECTObj.save();
	* <br>
	* @return double result of the remote save
	*/
	
	public double save()
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("save");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
		remoteObject.addDoubleArgument(0, 12);
		remoteObject.invokeRemoteMethod("save");
      	// JAVA_TO_CASL
        result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			// On a timeout or remote error, save returns 0, the same value as the initial result.
			// A 0 therefore cannot show that the save succeeded.
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("save", e_); 
		}
		return result;
	}
	
	/**
	* <br> Delete in NAMEDOBJECTObj.
	* <br>Example: NAMEDOBJECTObj.delete();
  	* <br> Delete the NAMEDOBJECT object.
	* <br>
	* @return double result of the remote delete
	*/
	
	public double delete()
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("delete");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
		remoteObject.addDoubleArgument(0, 12);
		remoteObject.invokeRemoteMethod("delete");
      	// JAVA_TO_CASL
        result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			// As with save, a failed delete returns 0.
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("delete", e_); 
		}
		return result;
	}
	
	/**
	* <br>Create a duplicate copy of NAMEDOBJECT.
	* <br>Example: NAMEDOBJECTObj.duplicate();
	* <br>
	* @return HListInterface Object of duplicate NAMEDOBJECT instance
	*/
			
	public com.ralnoro.collection.hlist.HListInterface duplicate()
	{
  		com.ralnoro.collection.hlist.HListInterface result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("duplicate");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addListArgument(null, 12);
		remoteObject.invokeRemoteMethod("duplicate");
      	// JAVA_TO_CASL
        result = remoteObject.getListArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("duplicate", e_); 
		}
		return result;
	}
	
	/**
	* <br> Add URL to NAMEDOBJECT instance.
	* <br>Example: NAMEDOBJECTObj.addURL("/dev/null");
	* @param Object URLs
	* @return double result of the remote call
	*/
			
	public double addURL(Object URLs)
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("addURL");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
		remoteObject.addDoubleArgument(0, 12);
      	// CASL_TO_JAVA
		_j2bc_addObjectArgument(URLs, pmode);
		remoteObject.invokeRemoteMethod("addURL");
      	// JAVA_TO_CASL
        result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("addURL", e_); 
		}
		return result;
	}
	
	/**
	* <br> Retrieve the list of URLs from the NAMEDOBJECT instance.
	* <br>Example: NAMEDOBJECTObj.getURLs();
	* <br>
	* @return HListInterface Object of URLs from an NAMEDOBJECT instance
	*/

	public com.ralnoro.collection.hlist.HListInterface getURLs()
	{
  		com.ralnoro.collection.hlist.HListInterface result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getURLs");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addListArgument(null, 12);
    	remoteObject.invokeRemoteMethod("getURLs");
      	// JAVA_TO_CASL
       	result = remoteObject.getListArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getURLs", e_);
		}
		return result;
	}
	
	/**
	* <br> Save the values of this NAMEDOBJECT object.
	* <br>Example: NAMEDOBJECTObj.saveValues(Flag);
	* <br>
	* @param double Flag passed to the remote method
	* @return double result of the remote save
	*/
	
	public double saveValues(double Flag)
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("saveValues");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
		remoteObject.addDoubleArgument(0, 12);
		// Flag follows the return slot. Reordering the two changes which value the server reads as
		// Flag.
		remoteObject.addDoubleArgument(Flag, pmode);
		remoteObject.invokeRemoteMethod("saveValues");
      	// JAVA_TO_CASL
        result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("saveValues", e_); 
		}
		return result;
	}
	
	/**
	* <br> Extract Notes property from NAMEDOBJECT instance and return String.
	* <br>Example: NAMEDOBJECTObj.getNotes();
	* <br>
	* @return String Notes property from a NAMEDOBJECT instance
	*/
			
	public String getNotes()
	{
  		String result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getNotes");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addStringArgument(null, 12);
		remoteObject.invokeRemoteMethod("getNotes");
      	// JAVA_TO_CASL
		result = remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getNotes", e_); 
		}
		return result;
	}
	
	/**
	* <br> Set Notes property in NAMEDOBJECT instance.
	* <br> Set Notes on a NAMEDOBJECT.
	* @param String Notes
	*/
			
	public void setNotes(String Notes)
	{
		Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("setNotes");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
		remoteObject.addStringArgument(Notes, pmode);
       	remoteObject.invokeRemoteMethod("setNotes");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setNotes", e_); 
		}
	}
	
	/**
	* <br> Method for storing in the object log
	* <br>Example: NAMEDOBJECTObj.submitLogEntry(Message, Level);
  	 * <br> Store message and levels in the object log
	* @param String Message to be stored in the log
	* @param String Level of the message
	*/
			
	public void submitLogEntry(String Message, String Level)
	{
		Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("submitLogEntry");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
		remoteObject.addStringArgument(Message, pmode);
      	// CASL_TO_JAVA
		remoteObject.addStringArgument(Level, pmode);
		remoteObject.invokeRemoteMethod("submitLogEntry");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("submitLogEntry", e_); 
		}
	}
	
	/**
	* <br> Remove URL from the NAMEDOBJECT instance.
	* <br>Example: NAMEDOBJECTObj.removeURL("/dev/null");
	* @param Object URL
	* @return double result of the remote call
	*/
			
	public double removeURL(Object URL)
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("removeURL");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
		remoteObject.addDoubleArgument(0, 12);
      	// CASL_TO_JAVA
		_j2bc_addObjectArgument(URL, pmode);
		remoteObject.invokeRemoteMethod("removeURL");
      	// JAVA_TO_CASL
        result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("removeURL", e_); 
		}
		return result;
	}
	
	/**
	* <br> Delete all URLs from the NAMEDOBJECT instance.
	* <br>Example: NAMEDOBJECTObj.clearURLs();
	* @return double result of the remote call
	*/
			
	public double clearURLs()
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("clearURLs");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
		remoteObject.addDoubleArgument(0, 12);
		remoteObject.invokeRemoteMethod("clearURLs");
      	// JAVA_TO_CASL
        result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("clearURLs", e_); 
		}
		return result;
	}
	
	/**
	* <br> Load the object with the given ID on the remote server, keeping it open.
	* <br>Example: NAMEDOBJECTObj.loadKeepOpen(ID, Flag);
	* <br>
	* @param double LibraryToInstantiate ID
	* @param double Flag passed to the remote method
	* @return double result of the remote load
	*/
			
	public double loadKeepOpen(double LibraryToInstantiate, double Flag)
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("loadKeepOpen");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
		remoteObject.addDoubleArgument(0, 12);
		// The argument order is the result slot, then the library ID, then Flag. All of it is
		// positional.
		remoteObject.addDoubleArgument(LibraryToInstantiate, pmode);
		remoteObject.addDoubleArgument(Flag, pmode);
		remoteObject.invokeRemoteMethod("loadKeepOpen");
      	// JAVA_TO_CASL
        result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("loadKeepOpen", e_); 
		}
		return result;
	}
		
	/**
	* <br> Add a parent to the NAMEDOBJECT instance.
	* @param Object Parent
	*/
			
	public void addParent(Object Parent)
	{
		Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("addParent");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	_j2bc_addObjectArgument(Parent, pmode);
		remoteObject.invokeRemoteMethod("addParent");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("addParent", e_); 
		}
	}
	
	/**
	* <br> Remove a parent from the NAMEDOBJECT instance.
	* @param Object Parent
	*/
			
	public void removeParent(Object Parent)
	{
		Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("removeParent");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	_j2bc_addObjectArgument(Parent, pmode);
		remoteObject.invokeRemoteMethod("removeParent");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("removeParent", e_); 
		}
	}
	
	/**
	* <br> Extract ID property from NAMEDOBJECT instance and return double.
	* <br>Example: NAMEDOBJECTObj.getID();
	* <br>
	* @return double ID property from a NAMEDOBJECT instance
	*/
			
	public double getID()
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getID");
      	remoteObject.clearArguments();
		// getID has no CASL_TO_JAVA marker, but it still adds a 0 return slot before invoking,
		// like the other numeric getters.
		remoteObject.addDoubleArgument(0, 12);
		remoteObject.invokeRemoteMethod("getID");
      	// JAVA_TO_CASL
		result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			// A failed lookup returns an ID of 0.
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getID", e_); 
		}
		return result;
	}
	
	/**
	* <br> Refresh NAMEDOBJECT instance from the remote object data.
	* <br>
	* @return double result of the remote refresh
	*/
			
	public double refresh()
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("refresh");
      	remoteObject.clearArguments();
		remoteObject.addDoubleArgument(0, 12);
		remoteObject.invokeRemoteMethod("refresh");
      	// JAVA_TO_CASL
		result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("refresh", e_); 
		}
		return result;
	}
	
	/**
	* <br> Refresh the parents of the NAMEDOBJECT instance.
	* <br>
	* @return double result of the remote refresh
	*/
			
	public double refreshParents()
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("refreshParents");
      	remoteObject.clearArguments();
		remoteObject.addDoubleArgument(0, 12);
		remoteObject.invokeRemoteMethod("refreshParents");
      	// JAVA_TO_CASL
		result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("refreshParents", e_); 
		}
		return result;
	}
	
	/**
	* <br> Get the moduser value of NAMEDOBJECT instance.
	* <br>
	* @return String moduser property for a NAMEDOBJECT
	*/
	
	public String getModuser()
	{
  		String result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getModuser");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addStringArgument(null, 12);
		remoteObject.invokeRemoteMethod("getModuser");
      	// JAVA_TO_CASL
		result = remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getModuser", e_); 
		}
		return result;
	}	
	
	/**
	* <br> Save NAMEDOBJECT object 
	* <br> Example: NAMEDOBJECTObj.saveWithAuditLogFlag(auditLogFlag);
	* <br>
	* @param auditLogFlag audit log flag passed to the remote method
	* @return double result of the remote save
	*/	
	public double saveWithAuditLogFlag(double auditLogFlag)
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("saveWithAuditLogFlag");
      		remoteObject.clearArguments();
      		// CASL_TO_JAVA
			remoteObject.addDoubleArgument(0, 12);
			// The audit flag follows the return slot, in the same layout as saveValues.
			remoteObject.addDoubleArgument(auditLogFlag, pmode);
			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      		// JAVA_TO_CASL
        	result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("saveWithAuditLogFlag", e_); 
		}
		return result;
	}
	
	
	/**
	* <br> Force a save of the changes.
	* <br>
	* @return double result of the remote save
	*/
			
	public double forceSave()
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("forceSave");
      	remoteObject.clearArguments();
		remoteObject.addDoubleArgument(0, 12);
		remoteObject.invokeRemoteMethod("forceSave");
      	// JAVA_TO_CASL
		result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("forceSave", e_); 
		}
		return result;
	}
	
	/**
	* <br> Get delete flag value of NAMEDOBJECT utility
	* <br>
	* @return String delete Flag of NAMEDOBJECT instance
	*/
	
	public String getDeleteFlag()
	{
  		String result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getDeleteFlag");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addStringArgument(null, 12);
		remoteObject.invokeRemoteMethod("getDeleteFlag");
      	// JAVA_TO_CASL
		result = remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getDeleteFlag", e_); 
		}
		return result;
	}
	
	/**
	* <br> Get created property value of NAMEDOBJECT 
	* <br>
	* @return String created property for a NAMEDOBJECT
	*/
	
	public String getCreated()
	{
  		String result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getCreated");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addStringArgument(null, 12);
		remoteObject.invokeRemoteMethod("getCreated");
      	// JAVA_TO_CASL
		result = remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getCreated", e_); 
		}
		return result;
	}
	
	/**
	* <br> Get modified property value of NAMEDOBJECT 
	* <br>
	* @return String modified property for a NAMEDOBJECT
	*/
	
	public String getModified()
	{
  		String result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getModified");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addStringArgument(null, 12);
		remoteObject.invokeRemoteMethod("getModified");
      	// JAVA_TO_CASL
		result = remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getModified", e_); 
		}
		return result;
	}
	
	/**
	* <br> Get deleted property value of NAMEDOBJECT 
	* <br>
	* @return String deleted property for a NAMEDOBJECT
	*/
	
	public String getDeleted()
	{
  		String result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getDeleted");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addStringArgument(null, 12);
		remoteObject.invokeRemoteMethod("getDeleted");
      	// JAVA_TO_CASL
		result = remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getDeleted", e_); 
		}
		return result;
	}
	
	/**
	* <br> Get sasSupplied property value of NAMEDOBJECT 
	* <br>
	* @return String sasSupplied property for a NAMEDOBJECT
	*/
	
	public String getSasSupplied()
	{
  		String result = null;
   	 	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getSasSupplied");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
      	remoteObject.addStringArgument(null, 12);
		remoteObject.invokeRemoteMethod("getSasSupplied");
      	// JAVA_TO_CASL
		result = remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getSasSupplied", e_); 
		}
		return result;
	}
	
	/**
	* <br>sasSupplied property set for NAMEDOBJECT 
	* <br>
	* @param String sasSupplied property for a NAMEDOBJECT
	*/
	
	public void setSasSupplied(String sasSupplied)
	{
		Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("setSasSupplied");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
    	remoteObject.addStringArgument(sasSupplied, pmode);
    	remoteObject.invokeRemoteMethod("setSasSupplied");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setSasSupplied", e_); 
		}
	}
	
	/**
	* <br>updateCount property value of NAMEDOBJECT 
	* <br>
	* @return double updateCount property for a NAMEDOBJECT
	*/
	
	public double getUpdateCount()
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getUpdateCount");
      	remoteObject.clearArguments();
		// On failure the count reads as 0.
		remoteObject.addDoubleArgument(0, 12);
		remoteObject.invokeRemoteMethod("getUpdateCount");
      	// JAVA_TO_CASL
		result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getUpdateCount", e_); 
		}
		return result;
	}
	
	/**
	* <br>Get MasterId property value of NAMEDOBJECT 
	* <br>
	* @return double MasterId property for a NAMEDOBJECT
	*/
	
	public double getMasterId()
	{
    	double result = 0;
    	Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("getMasterId");
      	remoteObject.clearArguments();
		remoteObject.addDoubleArgument(0, 12);
		remoteObject.invokeRemoteMethod("getMasterId");
      	// JAVA_TO_CASL
		result = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			// On failure the MasterId reads as 0.
			return result;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return result;
		}
		finally
		{
			_RemoteObject_exit("getMasterId", e_); 
		}
		return result;
	}
	
	/**
	* <br>MasterId property set for NAMEDOBJECT 
	* <br>
	* @param double MasterId property for a NAMEDOBJECT
	*/
	
	public void setMasterId(double id)
	{
		Object e_ = null;
		try
		{
			e_ = _RemoteObject_enter("setMasterId");
      	remoteObject.clearArguments();
      	// CASL_TO_JAVA
    	remoteObject.addDoubleArgument(id, pmode);
    	remoteObject.invokeRemoteMethod("setMasterId");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
			// A failed set is silent to the caller. Only listeners receive the broadcast.
			return;
		}
		catch (com.ralnoro.net.server.RemoteSasException e)
		{
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setMasterId", e_); 
		}
	}
	
	static Class class$(String className) {
		try {
			// Class.forName uses the caller's class loader to resolve the delegate name.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing delegate class is rethrown as an Error, so _getDelegateClass callers do
			// not need to handle a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
