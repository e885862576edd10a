package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
 * Server side of the PROVIDERFOLDER remote proxy: every business method forwards to the delegate
 * held in mObject, bracketed by _RemoteObject_enter and _RemoteObject_exit so tracing sees each
 * call.
 */
public class _rprxRemotePROVIDERFOLDERServer extends RMIBaseServer implements _rprxRemotePROVIDERFOLDER {
	// mObject is a typed reference to the object being wrapped by this class,
	// as returned by the base class's _RMIBaseServer_getDelegate() method.
	// mTracing caches the debug setting of this remote object.
	private PROVIDERFOLDERInterface mObject;
	private boolean mTracing;
	
	/**
	 * The constructor only sets delegate reuse; mObject stays null until _RemoteObject_newInstance
	 * or _RemoteObject_getInstance runs, so no business method may be called before one of them.
	 */
	public _rprxRemotePROVIDERFOLDERServer() throws RemoteException, Exception {
		// Do not reuse a single delegate object across instances.
		_RMIBaseServer_setReuseSingleDelegate(false);
	};

	/**
	 * Entry point that starts this server through the base class, passing the object name and
	 * package the base class uses to set up the server.
	 */
	public static void main(String args[]) {
		RMIBaseServer._RMIBaseServer_main("PROVIDERFOLDER","com.ralnoro.solutions.itms.slm.proxies",args );
	};

	/**
	 * The base class must run first because it creates the delegate; reading
	 * _RMIBaseServer_getDelegate before super would cache a stale or null reference.
	 */
	public void _RemoteObject_newInstance() throws RemoteException, Exception {
		super._RemoteObject_newInstance();
		// The cast fails with ClassCastException if the delegate does not implement
		// PROVIDERFOLDERInterface, and then mObject keeps its old value.
		mObject = (PROVIDERFOLDERInterface)_RMIBaseServer_getDelegate();
		
		// The debug flag is read again on each new instance so mTracing follows the current
		// delegate.
		mTracing = _RemoteObject_getDebug();
	};

	/**
	 * Same order as _RemoteObject_newInstance: the base class binds the existing instance before
	 * its delegate is cached here.
	 */
	public void _RemoteObject_getInstance() throws RemoteException, Exception {
		super._RemoteObject_getInstance();
		mObject = (PROVIDERFOLDERInterface)_RMIBaseServer_getDelegate();
		
		mTracing = _RemoteObject_getDebug();
	};

	/**
	 * Left empty; the delegate is set up in _RemoteObject_newInstance or
	 * _RemoteObject_getInstance, not here.
	 */
	public void _RemoteConstructor() throws RemoteException {

	};

	/**
	 * The cached fields are cleared before super.stop() so this wrapper stops pointing at the
	 * delegate; any later forwarded call fails with NullPointerException until an instance method
	 * runs again.
	 */
	public void stop() {
	        mObject = null;
	        mTracing = false;
	        super.stop();
	}
	
	/**
	 * Every forwarding method below follows the same pattern: tracer starts null, so if
	 * _RemoteObject_enter throws, _RemoteObject_exit in the finally block still runs, but with a
	 * null tracer.
	 */
	public String getName( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		String toReturn = null; // Return Variable
		Object tracer = null;
		// The finally block closes tracing even when the delegate throws, so each enter is matched
		// by an exit.
		try {
		
			tracer = _RemoteObject_enter( "getName"); // Tracing and Instrumentation Starts

			// A failure in the delegate passes through unchanged; toReturn is only returned on
			// success.
			toReturn = mObject.getName();
		} finally {
			_RemoteObject_exit("getName",tracer); // Exit Tracing and Instrumentation
		}
		// null reaches the caller only if the delegate itself returned null.
		return toReturn;
	}
	public HListInterface getParent( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		HListInterface toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getParent"); // Tracing and Instrumentation Starts

			toReturn = mObject.getParent();
		} finally {
			_RemoteObject_exit("getParent",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	/**
	 * The identifier is a double here; it is passed through exactly as given, with no rounding or
	 * range check.
	 */
	public HListInterface load( double providerFolderID ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		HListInterface toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "load"); // Tracing and Instrumentation Starts

			toReturn = mObject.load( providerFolderID );
		} finally {
			_RemoteObject_exit("load",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public void setName( String name ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "setName"); // Tracing and Instrumentation Starts

			mObject.setName( name );
		} finally {
			_RemoteObject_exit("setName",tracer); // Exit Tracing and Instrumentation
		}
	}
	public HListInterface list( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		HListInterface toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "list"); // Tracing and Instrumentation Starts

			toReturn = mObject.list();
		} finally {
			_RemoteObject_exit("list",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	/**
	 * Numeric results such as this one are relayed as the delegate returns them; 0.0 is only the
	 * initial value and is never returned when the delegate throws.
	 */
	public double save( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "save"); // Tracing and Instrumentation Starts

			toReturn = mObject.save();
		} finally {
			_RemoteObject_exit("save",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public double delete( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "delete"); // Tracing and Instrumentation Starts

			toReturn = mObject.delete();
		} finally {
			_RemoteObject_exit("delete",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public HListInterface duplicate( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		HListInterface toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "duplicate"); // Tracing and Instrumentation Starts

			toReturn = mObject.duplicate();
		} finally {
			_RemoteObject_exit("duplicate",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	/**
	 * externalURL is typed Object and goes to the delegate without any type or null check in this
	 * class.
	 */
	public double addURL( Object externalURL ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "addURL"); // Tracing and Instrumentation Starts

			toReturn = mObject.addURL( externalURL );
		} finally {
			_RemoteObject_exit("addURL",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public HListInterface getURLs( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		HListInterface toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getURLs"); // Tracing and Instrumentation Starts

			toReturn = mObject.getURLs();
		} finally {
			_RemoteObject_exit("getURLs",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public HListInterface getItems( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		HListInterface toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getItems"); // Tracing and Instrumentation Starts

			toReturn = mObject.getItems();
		} finally {
			_RemoteObject_exit("getItems",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public HListInterface getSubfolders( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		HListInterface toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getSubfolders"); // Tracing and Instrumentation Starts

			toReturn = mObject.getSubfolders();
		} finally {
			_RemoteObject_exit("getSubfolders",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	/**
	 * item is handed over as is; checking for duplicates or null is left to the delegate.
	 */
	public double addItem( Object item ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "addItem"); // Tracing and Instrumentation Starts

			toReturn = mObject.addItem( item );
		} finally {
			_RemoteObject_exit("addItem",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public double addSubfolder( Object folder ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "addSubfolder"); // Tracing and Instrumentation Starts

			toReturn = mObject.addSubfolder( folder );
		} finally {
			_RemoteObject_exit("addSubfolder",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public double removeItem( Object item ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "removeItem"); // Tracing and Instrumentation Starts

			toReturn = mObject.removeItem( item );
		} finally {
			_RemoteObject_exit("removeItem",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public double removeSubfolder( Object folder ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "removeSubfolder"); // Tracing and Instrumentation Starts

			toReturn = mObject.removeSubfolder( folder );
		} finally {
			_RemoteObject_exit("removeSubfolder",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	/**
	 * flag is forwarded without interpretation; its meaning depends entirely on the delegate.
	 */
	public double saveValues( double flag ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "saveValues"); // Tracing and Instrumentation Starts

			toReturn = mObject.saveValues( flag );
		} finally {
			_RemoteObject_exit("saveValues",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public String getNotes( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		String toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getNotes"); // Tracing and Instrumentation Starts

			toReturn = mObject.getNotes();
		} finally {
			_RemoteObject_exit("getNotes",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public void setNotes( String notes ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "setNotes"); // Tracing and Instrumentation Starts

			mObject.setNotes( notes );
		} finally {
			_RemoteObject_exit("setNotes",tracer); // Exit Tracing and Instrumentation
		}
	}
	/**
	 * Both strings are forwarded in this order, logEntry first and origin second; swapping them
	 * would silently swap the meanings.
	 */
	public void submitLogEntry( String logEntry, String origin ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "submitLogEntry"); // Tracing and Instrumentation Starts

			mObject.submitLogEntry( logEntry, origin );
		} finally {
			_RemoteObject_exit("submitLogEntry",tracer); // Exit Tracing and Instrumentation
		}
	}
	public double removeURL( Object externalURL ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "removeURL"); // Tracing and Instrumentation Starts

			toReturn = mObject.removeURL( externalURL );
		} finally {
			_RemoteObject_exit("removeURL",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public double clearURLs( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "clearURLs"); // Tracing and Instrumentation Starts

			toReturn = mObject.clearURLs();
		} finally {
			_RemoteObject_exit("clearURLs",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	/**
	 * id and init are forwarded in this order; both are doubles, so the compiler would not catch
	 * them being swapped.
	 */
	public double loadKeepOpen( double id, double init ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "loadKeepOpen"); // Tracing and Instrumentation Starts

			toReturn = mObject.loadKeepOpen( id, init );
		} finally {
			_RemoteObject_exit("loadKeepOpen",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	/**
	 * addParent and removeParent return nothing, so the caller gets no result code back; only an
	 * exception signals failure.
	 */
	public void addParent( Object folder ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "addParent"); // Tracing and Instrumentation Starts

			mObject.addParent( folder );
		} finally {
			_RemoteObject_exit("addParent",tracer); // Exit Tracing and Instrumentation
		}
	}
	public void removeParent( Object folder ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "removeParent"); // Tracing and Instrumentation Starts

			mObject.removeParent( folder );
		} finally {
			_RemoteObject_exit("removeParent",tracer); // Exit Tracing and Instrumentation
		}
	}
	public double getID( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getID"); // Tracing and Instrumentation Starts

			toReturn = mObject.getID();
		} finally {
			_RemoteObject_exit("getID",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public double refresh( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "refresh"); // Tracing and Instrumentation Starts

			toReturn = mObject.refresh();
		} finally {
			_RemoteObject_exit("refresh",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public double refreshParents( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "refreshParents"); // Tracing and Instrumentation Starts

			toReturn = mObject.refreshParents();
		} finally {
			_RemoteObject_exit("refreshParents",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public String getModuser( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		String toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getModuser"); // Tracing and Instrumentation Starts

			toReturn = mObject.getModuser();
		} finally {
			_RemoteObject_exit("getModuser",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	/**
	 * auditLog is forwarded untouched; this class does not decide whether an audit entry gets
	 * written.
	 */
	public double saveWithAuditLogFlag( double auditLog ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "saveWithAuditLogFlag"); // Tracing and Instrumentation Starts

			toReturn = mObject.saveWithAuditLogFlag( auditLog );
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public double forceSave( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "forceSave"); // Tracing and Instrumentation Starts

			toReturn = mObject.forceSave();
		} finally {
			_RemoteObject_exit("forceSave",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public String getDeleteFlag( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		String toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getDeleteFlag"); // Tracing and Instrumentation Starts

			toReturn = mObject.getDeleteFlag();
		} finally {
			_RemoteObject_exit("getDeleteFlag",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public String getCreated( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		String toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getCreated"); // Tracing and Instrumentation Starts

			toReturn = mObject.getCreated();
		} finally {
			_RemoteObject_exit("getCreated",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public String getModified( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		String toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getModified"); // Tracing and Instrumentation Starts

			toReturn = mObject.getModified();
		} finally {
			_RemoteObject_exit("getModified",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public String getDeleted( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		String toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getDeleted"); // Tracing and Instrumentation Starts

			toReturn = mObject.getDeleted();
		} finally {
			_RemoteObject_exit("getDeleted",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public String getSasSupplied( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		String toReturn = null; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getSasSupplied"); // Tracing and Instrumentation Starts

			toReturn = mObject.getSasSupplied();
		} finally {
			_RemoteObject_exit("getSasSupplied",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public void setSasSupplied( String sasSupplied ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "setSasSupplied"); // Tracing and Instrumentation Starts

			mObject.setSasSupplied( sasSupplied );
		} finally {
			_RemoteObject_exit("setSasSupplied",tracer); // Exit Tracing and Instrumentation
		}
	}
	public double getUpdateCount( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getUpdateCount"); // Tracing and Instrumentation Starts

			toReturn = mObject.getUpdateCount();
		} finally {
			_RemoteObject_exit("getUpdateCount",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	public double getMasterId( ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		double toReturn = 0.0; // Return Variable
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "getMasterId"); // Tracing and Instrumentation Starts

			toReturn = mObject.getMasterId();
		} finally {
			_RemoteObject_exit("getMasterId",tracer); // Exit Tracing and Instrumentation
		}
		return toReturn;
	}
	/**
	 * masterId is passed straight to the delegate; nothing here checks it against getMasterId or
	 * getID.
	 */
	public void setMasterId( double masterId ) throws com.ralnoro.rmi.ServerBusyTimeoutException  {
		Object tracer = null;
		try {
		
			tracer = _RemoteObject_enter( "setMasterId"); // Tracing and Instrumentation Starts

			mObject.setMasterId( masterId );
		} finally {
			_RemoteObject_exit("setMasterId",tracer); // Exit Tracing and Instrumentation
		}
	}
}
