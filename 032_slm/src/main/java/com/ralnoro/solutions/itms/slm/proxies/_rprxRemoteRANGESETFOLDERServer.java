/*
 * Publishes a RANGESETFOLDERInterface delegate as a remote server object by forwarding every
 * public operation to it. The RMIBaseServer base class fires _RemoteObject_newInstance or
 * _RemoteObject_getInstance, and each of these caches the base class's delegate and debug setting
 * in two fields. Every forwarding method then brackets its single delegate call with
 * _RemoteObject_enter and _RemoteObject_exit, both keyed by the method's own name, with exit in a
 * finally block so it runs on every path. Forwarding methods need one of the two hooks to have run
 * first, and stop clears the delegate again.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

public class _rprxRemoteRANGESETFOLDERServer extends RMIBaseServer implements _rprxRemoteRANGESETFOLDER {
	/**
	 * Clears the cached delegate and debug flag before handing shutdown to the base class, so no
	 * forwarding method can reach the old delegate until a hook sets mObject again.
	 */
	public void stop() {
		mObject = null;
		mTracing = false;
		super.stop();
	}

	/**
	 * The one delegate that every forwarding method calls; only the two instance hooks set it and
	 * stop nulls it.
	 */
	private RANGESETFOLDERInterface mObject;
	/**
	 * Copied from _RemoteObject_getDebug in each instance hook and reset to false by stop.
	 */
	private boolean mTracing;

/**
 * A normal default constructor
 * Disables the reuse of the delegate for new instances on the same object.
 */
	public _rprxRemoteRANGESETFOLDERServer() throws RemoteException, Exception {
	    _RMIBaseServer_setReuseSingleDelegate(false);
	}

/**
 * The main program for the RANGESETFOLDERServer class
 *
 * @param args The command line arguments
 */
  public static void main(java.lang.String args[]) {
  	// Passes the object name, this class's package name and the raw command-line arguments to the
  	// base class's startup routine, which does all the work.
  	_RMIBaseServer_main ("RANGESETFOLDER", "com.ralnoro.solutions.itms.slm.proxies",args);
  }

/**
 * Called by the RMIBaseServer class to initialize this delegate after construction
 */
	public void _RemoteObject_newInstance()
		throws RemoteException, Exception {
		// The base hook runs first, so the delegate and debug value read on the next two lines are
		// the ones it leaves behind.
		super._RemoteObject_newInstance();
		// If the base class's delegate does not implement RANGESETFOLDERInterface, the cast throws
		// ClassCastException here and mObject keeps its previous value.
		mObject = (RANGESETFOLDERInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

/**
 * Called by the RMIBaseServer class to initialize this delegate after construction
 */
	public void _RemoteObject_getInstance()
		throws RemoteException, Exception {
		super._RemoteObject_getInstance();
		// Sets the same two fields as _RemoteObject_newInstance; any new cached state must be
		// added to both hooks or one start-up path will leave it unset.
		mObject = (RANGESETFOLDERInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Empty on purpose here: all delegate setup happens in the two instance hooks above.
	 */
	public void _RemoteConstructor()
		throws RemoteException {
	}

	public java.lang.String getName()
			throws ServerBusyTimeoutException { 
		java.lang.String n=null;
		Object ent=null;
		try {
			// The token from enter goes back to exit; if enter itself throws, ent is still null
			// and the finally block calls exit with a null token.
			ent= _RemoteObject_enter("getName");
			// The delegate's result is returned as is, and any runtime exception from the delegate
			// propagates to the caller only after exit has run.
			n= mObject.getName();
			return n;
		} finally {
			_RemoteObject_exit("getName", ent);
		}
	}

	public HListInterface getParent()
			throws ServerBusyTimeoutException { 
		HListInterface n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getParent");
			n= mObject.getParent();
			return n;
		} finally {
			_RemoteObject_exit("getParent", ent);
		}
	}

	public HListInterface load(double lid)
			throws ServerBusyTimeoutException { 
		HListInterface n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("load");
			// The identifier travels as a double exactly as received, with no rounding or range
			// check in this layer.
			n= mObject.load(lid);
			return n;
		} finally {
			_RemoteObject_exit("load", ent);
		}
	}

	public void setName(java.lang.String lname)
			throws ServerBusyTimeoutException { 
		Object ent=null;
		try {
			ent= _RemoteObject_enter("setName");
			// Methods with no return value follow the same enter, call, exit sequence; only the
			// result variable is missing.
			mObject.setName(lname);
		} finally {
			_RemoteObject_exit("setName", ent);
		}
	}

	public HListInterface list()
			throws ServerBusyTimeoutException { 
		HListInterface n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("list");
			n= mObject.list();
			return n;
		} finally {
			_RemoteObject_exit("list", ent);
		}
	}

	public double save()
			throws ServerBusyTimeoutException { 
		// The zero start value is never returned: the return sits inside the try, so the method
		// either yields the delegate's value or propagates its exception.
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("save");
			n= mObject.save();
			return n;
		} finally {
			_RemoteObject_exit("save", ent);
		}
	}

	public double delete()
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("delete");
			n= mObject.delete();
			return n;
		} finally {
			_RemoteObject_exit("delete", ent);
		}
	}

	public HListInterface duplicate()
			throws ServerBusyTimeoutException { 
		HListInterface n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("duplicate");
			n= mObject.duplicate();
			return n;
		} finally {
			_RemoteObject_exit("duplicate", ent);
		}
	}

	public double addURL(Object lurl)
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("addURL");
			// The argument is typed only as Object and forwarded unchecked, so whether a given
			// value is accepted is decided entirely by the delegate.
			n= mObject.addURL(lurl);
			return n;
		} finally {
			_RemoteObject_exit("addURL", ent);
		}
	}

	public HListInterface getURLs()
			throws ServerBusyTimeoutException { 
		HListInterface n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getURLs");
			n= mObject.getURLs();
			return n;
		} finally {
			_RemoteObject_exit("getURLs", ent);
		}
	}

	public HListInterface getItems()
			throws ServerBusyTimeoutException { 
		HListInterface n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getItems");
			n= mObject.getItems();
			return n;
		} finally {
			_RemoteObject_exit("getItems", ent);
		}
	}

	public HListInterface getSubfolders()
			throws ServerBusyTimeoutException { 
		HListInterface n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getSubfolders");
			n= mObject.getSubfolders();
			return n;
		} finally {
			_RemoteObject_exit("getSubfolders", ent);
		}
	}

	public double addItem(Object lorganizerItem)
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("addItem");
			n= mObject.addItem(lorganizerItem);
			return n;
		} finally {
			_RemoteObject_exit("addItem", ent);
		}
	}

	public double addSubfolder(Object lsubfolder)
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("addSubfolder");
			n= mObject.addSubfolder(lsubfolder);
			return n;
		} finally {
			_RemoteObject_exit("addSubfolder", ent);
		}
	}

	public double removeItem(Object lorganizerItem)
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("removeItem");
			n= mObject.removeItem(lorganizerItem);
			return n;
		} finally {
			_RemoteObject_exit("removeItem", ent);
		}
	}

	public double removeSubfolder(Object lsubfolder)
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("removeSubfolder");
			n= mObject.removeSubfolder(lsubfolder);
			return n;
		} finally {
			_RemoteObject_exit("removeSubfolder", ent);
		}
	}

	public double saveValues(double fid)
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("saveValues");
			n= mObject.saveValues(fid);
			return n;
		} finally {
			_RemoteObject_exit("saveValues", ent);
		}
	}

	public java.lang.String getNotes()
			throws ServerBusyTimeoutException { 
		java.lang.String n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getNotes");
			n= mObject.getNotes();
			return n;
		} finally {
			_RemoteObject_exit("getNotes", ent);
		}
	}

	public void setNotes(java.lang.String lnotes)
			throws ServerBusyTimeoutException { 
		Object ent=null;
		try {
			ent= _RemoteObject_enter("setNotes");
			mObject.setNotes(lnotes);
		} finally {
			_RemoteObject_exit("setNotes", ent);
		}
	}

	public void submitLogEntry(java.lang.String arg1, java.lang.String arg2)
			throws ServerBusyTimeoutException { 
		Object ent=null;
		try {
			ent= _RemoteObject_enter("submitLogEntry");
			// Both strings go to the delegate in the order received; swapping them here would
			// silently change what the delegate stores.
			mObject.submitLogEntry(arg1, arg2);
		} finally {
			_RemoteObject_exit("submitLogEntry", ent);
		}
	}

	public double removeURL(Object lurl)
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("removeURL");
			n= mObject.removeURL(lurl);
			return n;
		} finally {
			_RemoteObject_exit("removeURL", ent);
		}
	}

	public double clearURLs()
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("clearURLs");
			n= mObject.clearURLs();
			return n;
		} finally {
			_RemoteObject_exit("clearURLs", ent);
		}
	}

	public double loadKeepOpen(double lid, double lmode)
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("loadKeepOpen");
			// The identifier and mode are forwarded in the same order as declared, both as
			// doubles.
			n= mObject.loadKeepOpen(lid, lmode);
			return n;
		} finally {
			_RemoteObject_exit("loadKeepOpen", ent);
		}
	}

	public void addParent(Object arg1)
			throws ServerBusyTimeoutException { 
		Object ent=null;
		try {
			ent= _RemoteObject_enter("addParent");
			// The argument is passed straight through, and any result or failure comes only from
			// the delegate.
			mObject.addParent(arg1);
		} finally {
			_RemoteObject_exit("addParent", ent);
		}
	}

	public void removeParent(Object arg1)
			throws ServerBusyTimeoutException { 
		Object ent=null;
		try {
			ent= _RemoteObject_enter("removeParent");
			mObject.removeParent(arg1);
		} finally {
			_RemoteObject_exit("removeParent", ent);
		}
	}

	public double getID()
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getID");
			n= mObject.getID();
			return n;
		} finally {
			_RemoteObject_exit("getID", ent);
		}
	}

	public double refresh()
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("refresh");
			n= mObject.refresh();
			return n;
		} finally {
			_RemoteObject_exit("refresh", ent);
		}
	}

	public double refreshParents()
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("refreshParents");
			n= mObject.refreshParents();
			return n;
		} finally {
			_RemoteObject_exit("refreshParents", ent);
		}
	}

	public java.lang.String getModuser()
			throws ServerBusyTimeoutException { 
		java.lang.String n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getModuser");
			n= mObject.getModuser();
			return n;
		} finally {
			_RemoteObject_exit("getModuser", ent);
		}
	}

	public double saveWithAuditLogFlag(double lflag)
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("saveWithAuditLogFlag");
			// The flag is forwarded as a double; this layer does not turn it into a boolean or
			// limit its value.
			n= mObject.saveWithAuditLogFlag(lflag);
			return n;
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", ent);
		}
	}

	public double forceSave()
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("forceSave");
			n= mObject.forceSave();
			return n;
		} finally {
			_RemoteObject_exit("forceSave", ent);
		}
	}

	public java.lang.String getDeleteFlag()
			throws ServerBusyTimeoutException { 
		java.lang.String n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getDeleteFlag");
			n= mObject.getDeleteFlag();
			return n;
		} finally {
			_RemoteObject_exit("getDeleteFlag", ent);
		}
	}

	public java.lang.String getCreated()
			throws ServerBusyTimeoutException { 
		java.lang.String n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getCreated");
			n= mObject.getCreated();
			return n;
		} finally {
			_RemoteObject_exit("getCreated", ent);
		}
	}

	public java.lang.String getModified()
			throws ServerBusyTimeoutException { 
		java.lang.String n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getModified");
			n= mObject.getModified();
			return n;
		} finally {
			_RemoteObject_exit("getModified", ent);
		}
	}

	public java.lang.String getDeleted()
			throws ServerBusyTimeoutException { 
		java.lang.String n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getDeleted");
			n= mObject.getDeleted();
			return n;
		} finally {
			_RemoteObject_exit("getDeleted", ent);
		}
	}

	public java.lang.String getSasSupplied()
			throws ServerBusyTimeoutException { 
		java.lang.String n=null;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getSasSupplied");
			n= mObject.getSasSupplied();
			return n;
		} finally {
			_RemoteObject_exit("getSasSupplied", ent);
		}
	}

	public void setSasSupplied(java.lang.String estatus)
			throws ServerBusyTimeoutException { 
		Object ent=null;
		try {
			ent= _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(estatus);
		} finally {
			_RemoteObject_exit("setSasSupplied", ent);
		}
	}

	public double getUpdateCount()
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getUpdateCount");
			n= mObject.getUpdateCount();
			return n;
		} finally {
			_RemoteObject_exit("getUpdateCount", ent);
		}
	}

	public double getMasterId()
			throws ServerBusyTimeoutException { 
		double n=0;
		Object ent=null;
		try {
			ent= _RemoteObject_enter("getMasterId");
			n= mObject.getMasterId();
			return n;
		} finally {
			_RemoteObject_exit("getMasterId", ent);
		}
	}

	public void setMasterId(double emasterId)
			throws ServerBusyTimeoutException { 
		Object ent=null;
		try {
			ent= _RemoteObject_enter("setMasterId");
			// The label given to enter and exit is the method's own name in every forwarder here;
			// keep the two strings identical when adding or renaming an operation.
			mObject.setMasterId(emasterId);
		} finally {
			_RemoteObject_exit("setMasterId", ent);
		}
	}


}
