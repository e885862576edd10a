package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Client-side proxy for a remote PROVIDERFOLDER object. Every remote call is wrapped in the same
 * pattern: _RemoteObject_enter, delegate to mObject, then _RemoteObject_exit in a finally block.
 * An IOException is handed to _RemoteObject_broadcast instead of being thrown. In that case the
 * method returns the value it started with: null for strings and HLists, 0.0 for numbers.
 */
public class _rprxIOMPROVIDERFOLDER
    extends 	com.ralnoro.rmi.IOMBaseClient
	implements com.ralnoro.solutions.itms.slm.proxies.PROVIDERFOLDERInterface,
	           com.ralnoro.rmi.DelegationModelInterface
{
	/**
	 * Remote delegate that every call goes through. It is set only by _RemoteObject_getInstance
	 * and _RemoteObject_newInstance, and stop() clears it. Calling a method before either of
	 * those, or after stop(), dereferences null. The resulting NullPointerException is not caught,
	 * but the finally block still calls _RemoteObject_exit.
	 */
	protected com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder.PROVIDERFOLDERInterface mObject;
 	
	static Class cachedDelegateInterfaceClass;
	static Class cachedDelegateClass;

	public void stop() 
	{
		// mObject is cleared before super.stop(), so no call started after this point can reach
		// the released remote object through the cached field.
		mObject = null;
		super.stop();
	}

	/**
		This method is used to find the delegate interface. 
	*/

	public Class _getDelegateInterfaceClass()
	{
		// Lazy cache of the delegate interface Class. It is not synchronized, so concurrent first
		// callers may each call forName. They all store the same Class, since Class.forName
		// returns one Class per name and loader.
		return cachedDelegateInterfaceClass == null ?
		(cachedDelegateInterfaceClass =
		forName("com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder.PROVIDERFOLDERInterface")) :
         cachedDelegateInterfaceClass;    
	}	



	/**
	 * Intentionally does nothing: the handle is obtained through _RemoteObject_getObject in the
	 * instance methods instead.
	 */
	public void _setRemoteHandle(Object obj) {;}

	public _rprxIOMPROVIDERFOLDER()
	{
		super();
		// The catalog entry and name identify which server-side class the remote instance is
		// created from. Both must match what the server exposes.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.PROVIDERFOLDER.CLASS");
		_RemoteObject_setName("PROVIDERFOLDER");
		// Each proxy instance gets its own delegate instead of sharing one.
		_RemoteObject_setReuseSingleDelegate(false);

		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PROVIDERFOLDER");
	}

	public synchronized void _RemoteObject_getInstance() throws java.lang.Exception 
	{
        super._RemoteObject_getInstance();
		// This must run after super._RemoteObject_getInstance(), because _RemoteObject_getObject()
		// only returns the object the superclass has just obtained. Swapping the two lines would
		// cache a stale or null object.
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder.PROVIDERFOLDERInterface) _RemoteObject_getObject();
	}

	public synchronized void _RemoteObject_newInstance() throws java.lang.Exception 
	{
        super._RemoteObject_newInstance();
		// Same ordering rule as in _RemoteObject_getInstance: the superclass creates the instance
		// first, and only then is it fetched and cast.
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder.PROVIDERFOLDERInterface) _RemoteObject_getObject();
	}	

   /**
    * This method is used to get the version number of the class.
	* @return version of the PROVIDERFOLDER class.
    */
	public int _RemoteObject_version()
	{
		// Reported interface version. It must change together with the remote class's method set.
		return 12;
	}


	public Class _getDelegateClass()
	{
		// Lazy cache of the delegate class, with the same unsynchronized first-call behaviour as
		// _getDelegateInterfaceClass.
		return cachedDelegateClass == null ?
         (cachedDelegateClass =
		 forName("com.ralnoro.solutions.itms.slm.proxies.PROVIDERFOLDERDelegate")) :
         cachedDelegateClass;
	}

   /**
    * Returns name of this object
	* @return the name of this object, i.e. the name of the folder.
    */
	public java.lang.String getName()
	{
		java.lang.String l_retVal = null;

		Object token = null;
		try
		{	
			// If _RemoteObject_enter throws, token stays null and the finally block calls
			// _RemoteObject_exit with a null token. The same holds in every method below.
			token  = _RemoteObject_enter("getName");

			l_retVal  = mObject.getName();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getName", token);}

		// Returns null if the remote call failed with an IOException, so null cannot be told apart
		// from a genuinely unset name.
		return l_retVal;
	}

   /**
    * Returns the parent of this object
	* @return HList containing a reference to the PROVIDERFOLDERInterface of the parent folder
    */
	public com.ralnoro.collection.hlist.HListInterface getParent()
	{
		com.ralnoro.collection.hlist.HListInterface l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getParent");

			byte[] returnByteArray  = mObject.getParent();
			
			
			// The server returns the HList as a serialized byte array, and ByteArrayToHList
			// rebuilds it on the client. On an IOException the method returns null rather than an
			// empty list.
			HListInterface hlistRetValue  = ByteArrayToHList(returnByteArray);
			
			l_retVal = hlistRetValue;
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getParent", token);}

		return l_retVal;
	}

	public com.ralnoro.collection.hlist.HListInterface load(double de_id)
	{
		com.ralnoro.collection.hlist.HListInterface l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("load");

			byte[] returnByteArray  = mObject.load(de_id);
			
			
			// de_id is passed to the server unchanged as a double. The reply bytes are turned into
			// an HList here, just as in getParent.
			HListInterface hlistRetValue  = ByteArrayToHList(returnByteArray);
			
			l_retVal = hlistRetValue;
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("load", token);}

		return l_retVal;
	}

   /**
    * Sets new name of this object.
	* @param name newly defined name of this PROVIDERFOLDER
    */
	public void setName(java.lang.String name)
	{
		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("setName");

			mObject.setName(name);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("setName", token);}
	}

   /**
    * This method returns the contents of the folder as an HList. List contains
	* references to the objects which have this folder as a parent.
	* @return HList containing references to objects which have this folder as a parent.
    */
	public com.ralnoro.collection.hlist.HListInterface list()
	{
		com.ralnoro.collection.hlist.HListInterface l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("list");

			byte[] returnByteArray  = mObject.list();
			
			
			HListInterface hlistRetValue  = ByteArrayToHList(returnByteArray);
			
			l_retVal = hlistRetValue;
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("list", token);}

		return l_retVal;
	}

   /**
    * This method saves the object to the SLM cache. If folder already exists, 
	* it is overwritten and unique row id is assigned to it.
	* @return unique row id of the object within the repository
    */
	public double save()
	{
		// A failed call returns 0.0. The documented result is a row id, so callers that treat 0 as
		// "not saved" will also see a transport failure as not saved.
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("save");

			l_retVal  = mObject.save();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("save", token);}

		return l_retVal;
	}

   /**
    * This method removes the PROVIDERFOLDER object from both the cache and the 
	* master list of folders. It is not recursive.
	* @return 1 on success 0 on failure
    */
	public double delete()
	{
		// 0.0 means both a reported failure and a swallowed IOException. The server's success
		// value is 1.
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("delete");

			l_retVal  = mObject.delete();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("delete", token);}

		return l_retVal;
	}

   /**
    * Duplicate this instance of the PROVIDERFOLDERInterface
	* @return returns duplicated PROVIDERFOLDERInterface
    */
	public com.ralnoro.collection.hlist.HListInterface duplicate()
	{
		com.ralnoro.collection.hlist.HListInterface l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("duplicate");

			byte[] returnByteArray  = mObject.duplicate();
			
			
			HListInterface hlistRetValue  = ByteArrayToHList(returnByteArray);
			
			l_retVal = hlistRetValue;
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("duplicate", token);}

		return l_retVal;
	}

   /**
    * This method adds URLInterface object to HList of child references
	* @param url URLInterface to be added
	* @return number of items in folder after successful add, otherwise -1
    */
	public double addURL(Object url)
	{
		// The documented failure value from the server is -1. A swallowed IOException instead
		// yields 0.0, which looks like an empty folder.
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("addURL");

			// A RemoteBaseClient proxy is swapped for the remote object it wraps, so the server
			// receives the underlying object rather than the Java wrapper. Any other argument is
			// passed through unchanged.
			Object url_clnt = url;
			if (url instanceof RemoteBaseClient) {
				url_clnt = ((RemoteBaseClient)url)._RemoteObject_getObject();
			}
			org.omg.CORBA.Object url_corba;
			// The cast requires the argument, after unwrapping, to be an org.omg.CORBA.Object.
			// Anything else throws ClassCastException, which the IOException handler does not
			// catch. A null argument passes the cast and is sent as null.
			org.omg.CORBA.Object url_new = (org.omg.CORBA.Object)url_clnt;
			url_corba=url_new;
			

			l_retVal  = mObject.addURL( url_corba);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("addURL", token);}

		return l_retVal;
	}

   /**
    * Returns HList containing URL references to this folder. 
	* @return a list of references to URL objects this folder contains.
    */
	public com.ralnoro.collection.hlist.HListInterface getURLs()
	{
		com.ralnoro.collection.hlist.HListInterface l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getURLs");

			byte[] returnByteArray  = mObject.getURLs();
			
			
			HListInterface hlistRetValue  = ByteArrayToHList(returnByteArray);
			
			l_retVal = hlistRetValue;
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getURLs", token);}

		return l_retVal;
	}

   /**
    * Returns HList containing references to items in this folder.
	* @return a list of references to objects that this folder contains.
    */
	public com.ralnoro.collection.hlist.HListInterface getItems()
	{
		com.ralnoro.collection.hlist.HListInterface l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getItems");

			byte[] returnByteArray  = mObject.getItems();
			
			
			HListInterface hlistRetValue  = ByteArrayToHList(returnByteArray);
			
			l_retVal = hlistRetValue;
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getItems", token);}

		return l_retVal;
	}

   /**
    * Returns HList containing references to subfolders in this folder.
	* @return an HList of references to subfolders
    */
	public com.ralnoro.collection.hlist.HListInterface getSubfolders()
	{
		com.ralnoro.collection.hlist.HListInterface l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getSubfolders");

			byte[] returnByteArray  = mObject.getSubfolders();
			
			
			HListInterface hlistRetValue  = ByteArrayToHList(returnByteArray);
			
			l_retVal = hlistRetValue;
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getSubfolders", token);}

		return l_retVal;
	}

   /**
    * Adds an item to this folder.
	* @param item object 
	* @returns id of the item on success, 0 on failure
    */
	public double addItem(Object item)
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("addItem");

			// Same unwrapping as in addURL: a RemoteBaseClient becomes its remote object before
			// the CORBA cast, and any other type must already be a CORBA object.
			Object item_clnt = item;
			if (item instanceof RemoteBaseClient) {
				item_clnt = ((RemoteBaseClient)item)._RemoteObject_getObject();
			}
			org.omg.CORBA.Object item_corba;
			org.omg.CORBA.Object item_new = (org.omg.CORBA.Object)item_clnt;
			item_corba=item_new;			

			l_retVal  = mObject.addItem( item_corba);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("addItem", token);}

		return l_retVal;
	}

   /**
    * Adds a subfolder to this folder.
	* @param subf subfolder object to add
	* @return unique row id of the subfolder inserted or 0 on failure
    */
	public double addSubfolder(Object subf)
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("addSubfolder");

			// Same unwrapping and cast rule as in addItem and addURL.
			Object subf_clnt = subf;
			if (subf instanceof RemoteBaseClient) {
				subf_clnt = ((RemoteBaseClient)subf)._RemoteObject_getObject();
			}
			org.omg.CORBA.Object subf_corba;
			org.omg.CORBA.Object subf_new = (org.omg.CORBA.Object)subf_clnt;
			subf_corba=subf_new;			

			l_retVal  = mObject.addSubfolder( subf_corba);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("addSubfolder", token);}

		return l_retVal;
	}

   /**
    * Removes an item from this folder.
	* @param item object (must be already loaded)
	* @return number of items in folder
    */
	public double removeItem(Object item)
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("removeItem");

			// Same unwrapping and cast rule as in addItem. The item given must resolve to the same
			// remote object that was added.
			Object item_clnt = item;
			if (item instanceof RemoteBaseClient) {
				item_clnt = ((RemoteBaseClient)item)._RemoteObject_getObject();
			}
			org.omg.CORBA.Object item_corba;
			org.omg.CORBA.Object item_new = (org.omg.CORBA.Object)item_clnt;
			item_corba=item_new;
		

			l_retVal  = mObject.removeItem( item_corba);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("removeItem", token);}

		return l_retVal;
	}

   /**
    * Removes a subfolder from this folder. Returns number of items in folder.
	* @param subf PROVIDERFOLDER object (must be already loaded)
	* @return number of items in folder
    */
	public double removeSubfolder(Object subf)
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("removeSubfolder");

			// Same unwrapping and cast rule as in addSubfolder.
			Object subf_clnt = subf;
			if (subf instanceof RemoteBaseClient) {
				subf_clnt = ((RemoteBaseClient)subf)._RemoteObject_getObject();
			}
			org.omg.CORBA.Object subf_corba;
			org.omg.CORBA.Object subf_new = (org.omg.CORBA.Object)subf_clnt;
			subf_corba=subf_new;			

			l_retVal  = mObject.removeSubfolder( subf_corba);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("removeSubfolder", token);}

		return l_retVal;
	}

   /**
    * This function will update folder in metabase, but not embedded children 
	* @return rowid on success and 0 on failure
    */
	public double saveValues(double subf)
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("saveValues");

			// The parameter is named subf but is a numeric value passed straight through to the
			// server's saveValues.
			l_retVal  = mObject.saveValues(subf);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("saveValues", token);}

		return l_retVal;
	}

   /**
    * This method returns the notes attribute value of the object. 
	* @return notes attribute value of the object.
    */
	public java.lang.String getNotes()
	{
		java.lang.String l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getNotes");

			l_retVal  = mObject.getNotes();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getNotes", token);}

		return l_retVal;
	}

   /**
    * Let you set the notes attribute to point to a text file, to an HList
	* object, or to another source
	* @param note notes attribute string
    */
	public void setNotes(java.lang.String note)
	{
		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("setNotes");

			mObject.setNotes(note);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("setNotes", token);}
	}

	public void submitLogEntry(java.lang.String s, java.lang.String t)
	{
		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("submitLogEntry");

			mObject.submitLogEntry(s, t);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("submitLogEntry", token);}
	}

   /**
    * Removes a URL from this folder. Returns number of items in folder.
	* @param url URL object (must be already loaded)
	* @return number of items in folder
    */
	public double removeURL(Object url)
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("removeURL");

			// Same unwrapping and cast rule as in addURL.
			Object url_clnt = url;
			if (url instanceof RemoteBaseClient) {
				url_clnt = ((RemoteBaseClient)url)._RemoteObject_getObject();
			}
			org.omg.CORBA.Object url_corba;
			org.omg.CORBA.Object url_new = (org.omg.CORBA.Object)url_clnt;
			url_corba=url_new;				

			l_retVal  = mObject.removeURL( url_corba);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("removeURL", token);}

		return l_retVal;
	}

   /**
    * This method clears contents of the URL from the folder.
	* @return number of items in the folder after method invocation or -1 on error.
    */
	public double clearURLs()
	{
		// As in addURL, -1 is the server's error value and 0.0 is what a swallowed IOException
		// produces.
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("clearURLs");

			l_retVal  = mObject.clearURLs();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("clearURLs", token);}

		return l_retVal;
	}

	public double loadKeepOpen(double de_id, double keep_open)
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("loadKeepOpen");

			// Both arguments travel as doubles. keep_open is forwarded unchanged, and its meaning
			// is decided on the server.
			l_retVal  = mObject.loadKeepOpen(de_id, keep_open);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("loadKeepOpen", token);}

		return l_retVal;
	}

   /**  
    * adds new parent to parentlist
    */
	public void addParent(Object parent)
	{
		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("addParent");

			// Same unwrapping and cast rule as the other methods that take object arguments.
			Object parent_clnt = parent;
			if (parent instanceof RemoteBaseClient) {
				parent_clnt = ((RemoteBaseClient)parent)._RemoteObject_getObject();
			}
			org.omg.CORBA.Object parent_corba;
			org.omg.CORBA.Object parent_new = (org.omg.CORBA.Object)parent_clnt;
			parent_corba=parent_new;				

			mObject.addParent( parent_corba);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("addParent", token);}
	}

   /**  
    * removes a parent from parentlist
    */
	public void removeParent(Object parent)
	{
		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("removeParent");

			// Same unwrapping and cast rule as in addParent.
			Object parent_clnt = parent;
			if (parent instanceof RemoteBaseClient) {
				parent_clnt = ((RemoteBaseClient)parent)._RemoteObject_getObject();
			}
			org.omg.CORBA.Object parent_corba;
			org.omg.CORBA.Object parent_new = (org.omg.CORBA.Object)parent_clnt;
			parent_corba=parent_new;				

			mObject.removeParent( parent_corba);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("removeParent", token);}
	}

   /**  
    * This function will return the rowid for an object or zero if none is assigned
	* @return rowid for this object or 0 if none is assigned
    */
	public double getID()
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getID");

			l_retVal  = mObject.getID();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getID", token);}

		return l_retVal;
	}

   /**  
    * This function will reload the value for this object from the persistence storage (either the metabase, db, XML, or some other repository).
    */
	public double refresh()
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("refresh");

			l_retVal  = mObject.refresh();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("refresh", token);}

		return l_retVal;
	}

   /**  refreshes the parent values in the parent list. 
    */
	public double refreshParents()
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("refreshParents");

			l_retVal  = mObject.refreshParents();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("refreshParents", token);}

		return l_retVal;
	}

   /**  
    * This function will return the modified username for an object or a null
    * string if none is assigned
	* @return modified username of this object
    */
	public java.lang.String getModuser()
	{
		java.lang.String l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getModuser");

			l_retVal  = mObject.getModuser();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getModuser", token);}

		return l_retVal;
	}

   /**  saves the object, passing the audit log flag to the server
    */
	public double saveWithAuditLogFlag(double v)
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("saveWithAuditLogFlag");

			// v is forwarded unchanged as the audit log flag, and a failed call returns 0.0.
			l_retVal  = mObject.saveWithAuditLogFlag(v);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("saveWithAuditLogFlag", token);}

		return l_retVal;
	}

   /** forces the saving of the PROVIDERFOLDER object to db.
    */
	public double forceSave()
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("forceSave");

			l_retVal  = mObject.forceSave();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("forceSave", token);}

		return l_retVal;
	}

   /** returns whether the object is deleted
	* @return whether the object is deleted
    */
	public java.lang.String getDeleteFlag()
	{
		java.lang.String l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getDeleteFlag");

			// The flag comes back as a string, not a boolean, so callers must compare it to the
			// server's string values.
			l_retVal  = mObject.getDeleteFlag();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getDeleteFlag", token);}

		return l_retVal;
	}

   /** returns the creation date of the object
	* @return the creation date of the object
    */
	public java.lang.String getCreated()
	{
		java.lang.String l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getCreated");

			l_retVal  = mObject.getCreated();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getCreated", token);}

		return l_retVal;
	}

   /** returns the last modified date of the object
	* @return the last modified date of the object
    */
	public java.lang.String getModified()
	{
		java.lang.String l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getModified");

			l_retVal  = mObject.getModified();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getModified", token);}

		return l_retVal;
	}

   /** returns the deleted date of the object
	* @return the deleted date of the object
    */
	public java.lang.String getDeleted()
	{
		java.lang.String l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getDeleted");

			l_retVal  = mObject.getDeleted();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getDeleted", token);}

		return l_retVal;
	}

   /** returns flag indicating if object was provided by SAS
	* @return flag indicating if object was provided by SAS
    */
	public java.lang.String getSasSupplied()
	{
		java.lang.String l_retVal = null;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getSasSupplied");

			l_retVal  = mObject.getSasSupplied();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getSasSupplied", token);}

		return l_retVal;
	}

   /** sets flag indicating if object was provided by SAS
	* @param v flag indicating if object was provided by SAS
    */
	public void setSasSupplied(java.lang.String v)
	{
		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("setSasSupplied");

			mObject.setSasSupplied(v);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("setSasSupplied", token);}
	}

   /** gets the current update count
	* @return current update count
    */
	public double getUpdateCount()
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getUpdateCount");

			l_retVal  = mObject.getUpdateCount();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getUpdateCount", token);}

		return l_retVal;
	}

   /** gets the master list of folders id (where child folders are stored)
	* @return master list of folders id (where child folders are stored)
    */
	public double getMasterId()
	{
		double l_retVal = 0.0;

		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("getMasterId");

			l_retVal  = mObject.getMasterId();
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("getMasterId", token);}

		return l_retVal;
	}

   /** sets the master id of the folder
	* @param v master id of the folder
    */
	public void setMasterId(double v)
	{
		Object token = null;
		try
		{	
			token  = _RemoteObject_enter("setMasterId");

			mObject.setMasterId(v);
		}
		
		catch (IOException e) { _RemoteObject_broadcast(new IOException(e.toString())); } 
		finally { _RemoteObject_exit("setMasterId", token);}
	}



	/** Loads a class by name, turning a missing class into a NoClassDefFoundError. */
	static Class forName(String className)
	{
		try {
	 		return Class.forName(className);
		} catch (ClassNotFoundException e) {
    		// The checked ClassNotFoundException is turned into an Error so the lazy getters need
    		// no throws clause. A missing class therefore surfaces at first use, not at
    		// construction.
    		throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
