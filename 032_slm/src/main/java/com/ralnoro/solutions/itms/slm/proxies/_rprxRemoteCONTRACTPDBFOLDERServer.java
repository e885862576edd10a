/*
 * Server-side RMI endpoint that forwards each call on the CONTRACTPDBFOLDER remote interface to a
 * CONTRACTPDBFOLDERInterface delegate held in mObject. The delegate is obtained from the
 * RMIBaseServer base class. _RemoteObject_newInstance or _RemoteObject_getInstance first runs the
 * base-class step, then reads the delegate and the debug flag into this object's fields. Every
 * forwarding method has the same shape: it gets a token from _RemoteObject_enter under the
 * method's name, calls the same-named delegate method with the arguments unchanged, and hands that
 * token back to _RemoteObject_exit in a finally block. stop clears the shared fields before
 * shutting down the base server.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
 * Adds no logic of its own beyond bracketing calls; the real behaviour and results of every
 * interface method come from the delegate in mObject, and busy or timeout handling is left to the
 * base class's enter and exit calls, which is why each method declares ServerBusyTimeoutException.
 */
public class _rprxRemoteCONTRACTPDBFOLDERServer extends RMIBaseServer implements _rprxRemoteCONTRACTPDBFOLDER
{

    /**
     * Clears the delegate and trace flag before the base stop runs. After this, any forwarding
     * method reached before a new _RemoteObject_newInstance or _RemoteObject_getInstance call
     * dereferences a null mObject and throws NullPointerException.
     */
    public void stop() {
		mObject = null;
		mTracing = false;
		super.stop();
	}
	
    /**
     * The reuse setting must be in place before any instance call, so it is set here at
     * construction rather than in _RemoteObject_newInstance.
     */
    public _rprxRemoteCONTRACTPDBFOLDERServer()
    throws RemoteException, Exception
    {
		// set flag for getting new delegate in _RemoteObject_newInstance
    	_RMIBaseServer_setReuseSingleDelegate(false);
    }

    /**
     * Entry point for running this server on its own; it passes the interface name, this package
     * name and the raw command-line arguments to the shared base-class startup.
     */
    public static void main(String[] argv)
    {
    	RMIBaseServer._RMIBaseServer_main("CONTRACTPDBFOLDER", "com.ralnoro.solutions.itms.slm.proxies", argv);
    }

    /**
     * The base-class call comes first because _RMIBaseServer_getDelegate is read only afterwards.
     * Reversing the order would cache whatever delegate the base held before this call, possibly
     * none. The cast requires the delegate to implement CONTRACTPDBFOLDERInterface, or a
     * ClassCastException is thrown.
     */
    public void _RemoteObject_newInstance()
    throws RemoteException, Exception
    {
		super._RemoteObject_newInstance();
		mObject = (CONTRACTPDBFOLDERInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
    }

    /**
     * Same field refresh as _RemoteObject_newInstance; only the base-class step differs. Either
     * method must have run before the forwarding methods are used, since they all read mObject
     * without a null check.
     */
    public void _RemoteObject_getInstance()
    throws RemoteException, Exception
    {
		super._RemoteObject_getInstance();
		mObject = (CONTRACTPDBFOLDERInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
    }
		
    /**
     * Deliberately empty, so no per-object setup happens on this side.
     */
    public void _RemoteConstructor()
    throws RemoteException
    {
    	/* nothing to do here since constructor is invoked
    	 * by getting a CONTRACTPDBFOLDERInterface oject in _RemoteObject_newInstance()
    	 */
    }

    /**
     * Pattern shared by every forwarding method below. The result is whatever the delegate
     * returns, passed back unchanged. If the delegate throws, the exception propagates after the
     * finally block has still called _RemoteObject_exit. The initial null is never returned in
     * that case.
     */
    public String getName()
    throws ServerBusyTimeoutException
    {
		String _rReturnValue = null;
		// Starts as null so the finally block can always pass a value. If _RemoteObject_enter
		// itself throws, for example ServerBusyTimeoutException, _RemoteObject_exit receives null
		// for the name "getName".
		Object _RMIBaseServer_activated = null;
    	try
    	{
			// Enter and exit use the same literal name. Renaming a method means changing both
			// strings together, or the base class sees unmatched calls.
			_RMIBaseServer_activated = _RemoteObject_enter("getName");
				_rReturnValue = mObject.getName();
    	}
		finally
		{
			_RemoteObject_exit("getName", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Returns the delegate's HListInterface as is, including null if the delegate returns null.
     */
    public HListInterface getParent()
    throws ServerBusyTimeoutException
    {
		HListInterface _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getParent");
				_rReturnValue = mObject.getParent();
    	}
		finally
		{
			_RemoteObject_exit("getParent", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * The double argument reaches the delegate unchanged, and the HListInterface it returns is
     * passed straight back.
     */
    public HListInterface load(double _rParm0)
    throws ServerBusyTimeoutException
    {
		HListInterface _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("load");
				_rReturnValue = mObject.load(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("load", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Setter with no result: enter, forward the string including null, exit.
     */
    public void setName(String _rParm0)
    throws ServerBusyTimeoutException
    {
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("setName");
				mObject.setName(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("setName", _RMIBaseServer_activated);
		}		
    }
    /**
     * Forwards to the delegate's list and returns its HListInterface result.
     */
    public HListInterface list()
    throws ServerBusyTimeoutException
    {
		HListInterface _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("list");
				_rReturnValue = mObject.list();
    	}
		finally
		{
			_RemoteObject_exit("list", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Numeric results are doubles throughout this interface. The delegate's value is returned as
     * is, so any meaning of particular values is defined by the delegate, not here.
     */
    public double save()
    throws ServerBusyTimeoutException
    {
		// The 0 only satisfies definite assignment. A normal return always carries the delegate's
		// value, because a delegate exception skips the return.
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("save");
				_rReturnValue = mObject.save();
    	}
		finally
		{
			_RemoteObject_exit("save", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Same shape as save. Any check before deleting is left to the delegate.
     */
    public double delete()
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("delete");
				_rReturnValue = mObject.delete();
    	}
		finally
		{
			_RemoteObject_exit("delete", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Returns the delegate's HListInterface for duplicate without inspecting or copying it here.
     */
    public HListInterface duplicate()
    throws ServerBusyTimeoutException
    {
		HListInterface _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("duplicate");
				_rReturnValue = mObject.duplicate();
    	}
		finally
		{
			_RemoteObject_exit("duplicate", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * The Object argument is passed through without a type check. Any cast or validation happens
     * in the delegate.
     */
    public double addURL(Object _rParm0)
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("addURL");
				_rReturnValue = mObject.addURL(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("addURL", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Read-only forwarding; the list comes straight from the delegate.
     */
    public HListInterface getURLs()
    throws ServerBusyTimeoutException
    {
		HListInterface _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getURLs");
				_rReturnValue = mObject.getURLs();
    	}
		finally
		{
			_RemoteObject_exit("getURLs", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    public HListInterface getItems()
    throws ServerBusyTimeoutException
    {
		HListInterface _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getItems");
				_rReturnValue = mObject.getItems();
    	}
		finally
		{
			_RemoteObject_exit("getItems", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    public HListInterface getSubfolders()
    throws ServerBusyTimeoutException
    {
		HListInterface _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getSubfolders");
				_rReturnValue = mObject.getSubfolders();
    	}
		finally
		{
			_RemoteObject_exit("getSubfolders", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Like addURL, the untyped argument and the double result both pass straight through.
     */
    public double addItem(Object _rParm0)
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("addItem");
				_rReturnValue = mObject.addItem(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("addItem", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Forwards addSubfolder with its Object argument and returns the delegate's double.
     */
    public double addSubfolder(Object _rParm0)
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("addSubfolder");
				_rReturnValue = mObject.addSubfolder(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("addSubfolder", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Forwards removeItem with its Object argument unchanged.
     */
    public double removeItem(Object _rParm0)
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("removeItem");
				_rReturnValue = mObject.removeItem(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("removeItem", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Forwards removeSubfolder with its Object argument unchanged.
     */
    public double removeSubfolder(Object _rParm0)
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("removeSubfolder");
				_rReturnValue = mObject.removeSubfolder(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("removeSubfolder", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * The double parameter is handed over unchanged, and the double result comes back from the
     * delegate.
     */
    public double saveValues(double _rParm0)
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("saveValues");
				_rReturnValue = mObject.saveValues(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("saveValues", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Returns the delegate's notes string, which may be null.
     */
    public String getNotes()
    throws ServerBusyTimeoutException
    {
		String _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getNotes");
				_rReturnValue = mObject.getNotes();
    	}
		finally
		{
			_RemoteObject_exit("getNotes", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Setter bracketed by enter and exit like the others; no result.
     */
    public void setNotes(String _rParm0)
    throws ServerBusyTimeoutException
    {
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("setNotes");
				mObject.setNotes(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("setNotes", _RMIBaseServer_activated);
		}		
    }
    /**
     * Two string arguments are forwarded in the same order. Swapping them here would silently swap
     * them in the delegate.
     */
    public void submitLogEntry(String _rParm0, String _rParm1)
    throws ServerBusyTimeoutException
    {
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("submitLogEntry");
				mObject.submitLogEntry(_rParm0, _rParm1);
    	}
		finally
		{
			_RemoteObject_exit("submitLogEntry", _RMIBaseServer_activated);
		}		
    }
    /**
     * Forwards removeURL with the Object argument untouched.
     */
    public double removeURL(Object _rParm0)
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("removeURL");
				_rReturnValue = mObject.removeURL(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("removeURL", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * No arguments; the delegate's double result is returned.
     */
    public double clearURLs()
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("clearURLs");
				_rReturnValue = mObject.clearURLs();
    	}
		finally
		{
			_RemoteObject_exit("clearURLs", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Both doubles are forwarded in order, and the delegate's double result is returned unchanged.
     */
    public double loadKeepOpen(double _rParm0, double _rParm1)
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("loadKeepOpen");
				_rReturnValue = mObject.loadKeepOpen(_rParm0, _rParm1);
    	}
		finally
		{
			_RemoteObject_exit("loadKeepOpen", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Void forwarding of the parent object; nothing is returned to the caller.
     */
    public void addParent(Object _rParm0)
    throws ServerBusyTimeoutException
    {
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("addParent");
				mObject.addParent(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("addParent", _RMIBaseServer_activated);
		}		
    }
    /**
     * Counterpart of addParent, with the same void forwarding.
     */
    public void removeParent(Object _rParm0)
    throws ServerBusyTimeoutException
    {
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("removeParent");
				mObject.removeParent(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("removeParent", _RMIBaseServer_activated);
		}		
    }
    /**
     * Returns the delegate's identifier as a double without conversion.
     */
    public double getID()
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getID");
				_rReturnValue = mObject.getID();
    	}
		finally
		{
			_RemoteObject_exit("getID", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Forwards refresh and returns the delegate's double result.
     */
    public double refresh()
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("refresh");
				_rReturnValue = mObject.refresh();
    	}
		finally
		{
			_RemoteObject_exit("refresh", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Same shape as refresh, under its own enter and exit name.
     */
    public double refreshParents()
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("refreshParents");
				_rReturnValue = mObject.refreshParents();
    	}
		finally
		{
			_RemoteObject_exit("refreshParents", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Returns the delegate's string unchanged.
     */
    public String getModuser()
    throws ServerBusyTimeoutException
    {
		String _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getModuser");
				_rReturnValue = mObject.getModuser();
    	}
		finally
		{
			_RemoteObject_exit("getModuser", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * The double flag argument is forwarded unchanged. How it changes saving is decided by the
     * delegate.
     */
    public double saveWithAuditLogFlag(double _rParm0)
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("saveWithAuditLogFlag");
				_rReturnValue = mObject.saveWithAuditLogFlag(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("saveWithAuditLogFlag", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Forwards forceSave and returns its double result. Any difference from save lies only in the
     * delegate.
     */
    public double forceSave()
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("forceSave");
				_rReturnValue = mObject.forceSave();
    	}
		finally
		{
			_RemoteObject_exit("forceSave", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * String-valued accessors from here to getSasSupplied all follow the getName pattern and
     * return the delegate's value directly.
     */
    public String getDeleteFlag()
    throws ServerBusyTimeoutException
    {
		String _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getDeleteFlag");
				_rReturnValue = mObject.getDeleteFlag();
    	}
		finally
		{
			_RemoteObject_exit("getDeleteFlag", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    public String getCreated()
    throws ServerBusyTimeoutException
    {
		String _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getCreated");
				_rReturnValue = mObject.getCreated();
    	}
		finally
		{
			_RemoteObject_exit("getCreated", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    public String getModified()
    throws ServerBusyTimeoutException
    {
		String _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getModified");
				_rReturnValue = mObject.getModified();
    	}
		finally
		{
			_RemoteObject_exit("getModified", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    public String getDeleted()
    throws ServerBusyTimeoutException
    {
		String _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getDeleted");
				_rReturnValue = mObject.getDeleted();
    	}
		finally
		{
			_RemoteObject_exit("getDeleted", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    public String getSasSupplied()
    throws ServerBusyTimeoutException
    {
		String _rReturnValue = null;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getSasSupplied");
				_rReturnValue = mObject.getSasSupplied();
    	}
		finally
		{
			_RemoteObject_exit("getSasSupplied", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Setter forwarding a string, including null, to the delegate.
     */
    public void setSasSupplied(String _rParm0)
    throws ServerBusyTimeoutException
    {
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("setSasSupplied");
				mObject.setSasSupplied(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("setSasSupplied", _RMIBaseServer_activated);
		}		
    }
    /**
     * Returns the delegate's double result.
     */
    public double getUpdateCount()
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getUpdateCount");
				_rReturnValue = mObject.getUpdateCount();
    	}
		finally
		{
			_RemoteObject_exit("getUpdateCount", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Returns the delegate's double as is.
     */
    public double getMasterId()
    throws ServerBusyTimeoutException
    {
		double _rReturnValue = (double)0;
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("getMasterId");
				_rReturnValue = mObject.getMasterId();
    	}
		finally
		{
			_RemoteObject_exit("getMasterId", _RMIBaseServer_activated);
		}		
		return _rReturnValue;
    }
    /**
     * Last forwarding method; the double is passed to the delegate and nothing is returned.
     */
    public void setMasterId(double _rParm0)
    throws ServerBusyTimeoutException
    {
		Object _RMIBaseServer_activated = null;
    	try
    	{
			_RMIBaseServer_activated = _RemoteObject_enter("setMasterId");
				mObject.setMasterId(_rParm0);
    	}
		finally
		{
			_RemoteObject_exit("setMasterId", _RMIBaseServer_activated);
		}		
    }  
	
	/**
	 * Delegate that receives every forwarded call. It is assigned only in
	 * _RemoteObject_newInstance and _RemoteObject_getInstance and set to null in stop.
	 */
	private CONTRACTPDBFOLDERInterface mObject;
	/**
	 * Copy of _RemoteObject_getDebug, taken each time the delegate is fetched and reset to false
	 * in stop.
	 */
	private boolean mTracing;

}
