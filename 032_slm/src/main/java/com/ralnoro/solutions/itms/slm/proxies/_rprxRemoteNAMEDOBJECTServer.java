package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
   The RMI network version of the SAS Service Level Management NAMEDOBJECT object.
	
*/
public class _rprxRemoteNAMEDOBJECTServer  extends RMIBaseServer implements _rprxRemoteNAMEDOBJECT 
{

   /**
    * Delegate every call is forwarded to; it is null until _RemoteObject_newInstance or
    * _RemoteObject_getInstance has run, and null again after stop, so a call in either window
    * fails with a NullPointerException.
    */
   private NAMEDOBJECTInterface mObject;
   /**
    * Copy of the debug setting, refreshed each time a delegate is obtained and cleared on stop; no
    * method in this class reads it.
    */
   private boolean mTracing;

  /**
   * Stop the server.
   */
   public void stop() {
	 // Drop the delegate reference before the base class stops, so this server no longer keeps it
	 // reachable once stopped.
	 mObject = null;
	 mTracing = false;
	 // Base-class shutdown runs last, after this class has released its own state.
	 super.stop();
   }

  /**
   * <code>_rprxRemoteNAMEDOBJECTServer</code> constructor.
   */
    public _rprxRemoteNAMEDOBJECTServer() throws RemoteException, Exception {
		super();
		// Passing false means the base class is not asked to reuse a single delegate, so each
		// instance request can end up with its own delegate object.
		this._RMIBaseServer_setReuseSingleDelegate(false);
    }

	/**
      Launch the server. 
      @param args server startup parameters.
    */
    public static void main(String[] args) {
        // The name and package given here are how the base class finds the object to serve; they
        // must keep matching this class and its package, or startup will not find it.
        _RMIBaseServer_main( "NAMEDOBJECT","com.ralnoro.solutions.itms.slm.proxies", args);
    }

	/**
	 * Called for a new remote instance; the base class must create the delegate first, and only
	 * then can it be fetched and cast below.
	 */
	public void _RemoteObject_newInstance() throws RemoteException, Exception
	 {
		// Must come before the fetch below, because the delegate does not exist until this call
		// returns.
		super._RemoteObject_newInstance();
		// Get the delegate object that the superclass created
		mObject = (NAMEDOBJECTInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Same steps as _RemoteObject_newInstance, but for attaching to an existing instance; the
	 * delegate is fetched again so the field points at the object the base class now holds.
	 */
	public void _RemoteObject_getInstance() throws RemoteException, Exception
	 {
		super._RemoteObject_getInstance();
		// Get the delegate object that the superclass created
		mObject = (NAMEDOBJECTInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}
   
   
    /**
     * Left empty on purpose, since the base class already creates the delegate; creating one here
     * as well would give a second object that the field never sees.
     */
    public void _RemoteConstructor()
        throws RemoteException
    {
		// The delegate is created by the superclass.
    }

    /**
     * Every forwarding method below has the same shape: enter under the method's own name, call
     * the delegate, and exit in a finally block so the exit runs even when the delegate throws.
     */
    public String getName()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		String value = null;
		try { 
			 // If entering fails, _o stays null and the finally block still calls exit with null,
			 // so exit has to accept a null token.
			 _o = _RemoteObject_enter( "getName" );

				value = mObject.getName(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           // The name passed to exit must be the same as the one passed to enter, or the two calls
           // will not line up.
           _RemoteObject_exit("getName", _o);
		}
        // Reached only when the delegate call returned normally; an exception from the delegate
        // skips this return and goes on to the caller.
        return value;
    }

    public HListInterface getParent()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		HListInterface value = null;
		try { 
			 _o = _RemoteObject_enter( "getParent" );

				value = mObject.getParent(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getParent", _o);
		}
        return value;
    }

    /**
     * The id is forwarded unchanged as a double; this method does no checking of its own.
     */
    public HListInterface load(double id)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		HListInterface value = null;
		try { 
			 _o = _RemoteObject_enter( "load" );

				value = mObject.load(id); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("load", _o);
		}
        return value;
    }

    public void setName(String name)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		try { 
			 _o = _RemoteObject_enter( "setName" );

				mObject.setName(name); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("setName", _o);
		}
    }

    public HListInterface list()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		HListInterface value = null;
		try { 
			 _o = _RemoteObject_enter( "list" );

				value = mObject.list(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("list", _o);
		}
        return value;
    }

    public double save()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		// Zero is only a starting value; on an exception the method throws and never returns it,
		// so a zero the caller sees came from the delegate.
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "save" );

				value = mObject.save(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("save", _o);
		}
        return value;
    }

    public double delete()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "delete" );

				value = mObject.delete(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("delete", _o);
		}
        return value;
    }

    public HListInterface duplicate()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		HListInterface value = null;
		try { 
			 _o = _RemoteObject_enter( "duplicate" );

				value = mObject.duplicate(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("duplicate", _o);
		}
        return value;
    }

    public double addURL(Object url)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "addURL" );

				value = mObject.addURL(url); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("addURL", _o);
		}
        return value;
    }

    public HListInterface getURLs()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		HListInterface value = null;
		try { 
			 _o = _RemoteObject_enter( "getURLs" );

				value = mObject.getURLs(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getURLs", _o);
		}
        return value;
    }

    /**
     * The flag is forwarded as it stands; this class does not read or check it.
     */
    public double saveValues(double unusedFlag)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "saveValues" );

				value = mObject.saveValues(unusedFlag); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("saveValues", _o);
		}
        return value;
    }

    public String getNotes()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		String value = null;
		try { 
			 _o = _RemoteObject_enter( "getNotes" );

				value = mObject.getNotes(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getNotes", _o);
		}
        return value;
    }

    public void setNotes(String value)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		try { 
			 _o = _RemoteObject_enter( "setNotes" );

				mObject.setNotes(value); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("setNotes", _o);
		}
    }

    /**
     * Level and message reach the delegate unchanged, including null values.
     */
    public void submitLogEntry(String level, String message)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		try { 
			 _o = _RemoteObject_enter( "submitLogEntry" );

				mObject.submitLogEntry(level,message); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("submitLogEntry", _o);
		}
    }

    public double removeURL(Object url)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "removeURL" );

				value = mObject.removeURL(url); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("removeURL", _o);
		}
        return value;
    }

    public double clearURLs()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "clearURLs" );

				value = mObject.clearURLs(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("clearURLs", _o);
		}
        return value;
    }

    /**
     * Both arguments are passed straight through; whatever is kept open is left to the delegate.
     */
    public double loadKeepOpen(double id, double unusedFlag)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "loadKeepOpen" );

				value = mObject.loadKeepOpen(id,unusedFlag); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("loadKeepOpen", _o);
		}
        return value;
    }

    public void addParent(Object parent)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		try { 
			 _o = _RemoteObject_enter( "addParent" );

				mObject.addParent(parent); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("addParent", _o);
		}
    }

    public void removeParent(Object parent)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		try { 
			 _o = _RemoteObject_enter( "removeParent" );

				mObject.removeParent(parent); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("removeParent", _o);
		}
    }

    public double getID()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "getID" );

				value = mObject.getID(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getID", _o);
		}
        return value;
    }

    public double refresh()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "refresh" );

				value = mObject.refresh(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("refresh", _o);
		}
        return value;
    }

    public double refreshParents()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "refreshParents" );

				value = mObject.refreshParents(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("refreshParents", _o);
		}
        return value;
    }

    public String getModuser()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		String value = null;
		try { 
			 _o = _RemoteObject_enter( "getModuser" );

				value = mObject.getModuser(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getModuser", _o);
		}
        return value;
    }

    public double saveWithAuditLogFlag(double unusedFlag)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "saveWithAuditLogFlag" );

				value = mObject.saveWithAuditLogFlag(unusedFlag); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("saveWithAuditLogFlag", _o);
		}
        return value;
    }

    public double forceSave()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "forceSave" );

				value = mObject.forceSave(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("forceSave", _o);
		}
        return value;
    }

    public String getDeleteFlag()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		String value = null;
		try { 
			 _o = _RemoteObject_enter( "getDeleteFlag" );

				value = mObject.getDeleteFlag(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getDeleteFlag", _o);
		}
        return value;
    }

    public String getCreated()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		String value = null;
		try { 
			 _o = _RemoteObject_enter( "getCreated" );

				value = mObject.getCreated(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getCreated", _o);
		}
        return value;
    }

    public String getModified()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		String value = null;
		try { 
			 _o = _RemoteObject_enter( "getModified" );

				value = mObject.getModified(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getModified", _o);
		}
        return value;
    }

    public String getDeleted()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		String value = null;
		try { 
			 _o = _RemoteObject_enter( "getDeleted" );

				value = mObject.getDeleted(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getDeleted", _o);
		}
        return value;
    }

    public String getSasSupplied()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		String value = null;
		try { 
			 _o = _RemoteObject_enter( "getSasSupplied" );

				value = mObject.getSasSupplied(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getSasSupplied", _o);
		}
        return value;
    }

    public void setSasSupplied(String value)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		try { 
			 _o = _RemoteObject_enter( "setSasSupplied" );

				mObject.setSasSupplied(value); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("setSasSupplied", _o);
		}
    }

    public double getUpdateCount()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "getUpdateCount" );

				value = mObject.getUpdateCount(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getUpdateCount", _o);
		}
        return value;
    }

    public double getMasterId()
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		double value = 0;
		try { 
			 _o = _RemoteObject_enter( "getMasterId" );

				value = mObject.getMasterId(); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("getMasterId", _o);
		}
        return value;
    }

    public void setMasterId(double value)
        throws ServerBusyTimeoutException
    {
		Object _o = null;
		try { 
			 _o = _RemoteObject_enter( "setMasterId" );

				mObject.setMasterId(value); // call the proxied object method

		} finally {  // do this even if an exception from the above method
           _RemoteObject_exit("setMasterId", _o);
		}
    }

}
