/*
 * Exposes a folder object over RMI by forwarding each remote call to a delegate supplied by the
 * RMIBaseServer base class. Before any forwarding method runs, _RemoteObject_newInstance or
 * _RemoteObject_getInstance must have run. Each of them calls its super method first, then fetches
 * the delegate, casts it and stores it in mObject, which every forwarding method dereferences.
 * Every forwarding method brackets its delegate call the same way: first _RemoteObject_enter with
 * the method's own name, then the call, then _RemoteObject_exit in a finally block with that name
 * and the token enter returned. stop() clears the delegate and the debug copy before the base
 * class stops.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;

/**
 * Methods here declare only com.ralnoro.rmi.ServerBusyTimeoutException as a checked exception. So
 * no other checked exception, apart from its subclasses, can come out of the enter/exit hooks or
 * out of any delegate method called here.
 */
public class _rprxRemoteCOMPONENTFOLDERServer extends RMIBaseServer implements _rprxRemoteCOMPONENTFOLDER
{
/**
 * Nulls the delegate and resets the debug copy before handing over to the base class. Forwarding
 * methods may be called again only after one of the instance hooks has set mObject once more.
 */
public void stop() { mObject = null; mTracing = false; super.stop(); }

    /**
     * Receives every forwarded call. It is assigned by a cast of _RMIBaseServer_getDelegate() in
     * both instance hooks and set to null by stop().
     */
    private COMPONENTFOLDERInterface mObject;
    /**
     * Copy of _RemoteObject_getDebug() taken in both instance hooks right after the delegate;
     * stop() sets it back to false.
     */
    private boolean mTracing;

    /**
     * Declares java.lang.Exception besides RemoteException, so code that constructs this server
     * directly has to handle Exception in general.
     */
    public _rprxRemoteCOMPONENTFOLDERServer() throws java.rmi.RemoteException, java.lang.Exception
    {
        // Each RMI instance gets its own delegate instead of sharing a single one.
        _RMIBaseServer_setReuseSingleDelegate(false);
    }

    /**
     * Starts the RMI server for the COMPONENTFOLDER delegate.
     *
     * @param args
     */
    public static void main(String args[])
    {
        // Passes the component name, this class's package and the command-line arguments to the
        // base class's static startup routine; main itself does nothing else.
        RMIBaseServer._RMIBaseServer_main("COMPONENTFOLDER", "com.ralnoro.solutions.itms.slm.proxies", args);
    }

    /**
     * The super call comes first, and only then are the delegate and the debug flag read from the
     * base class. The cast throws ClassCastException if the delegate does not implement
     * COMPONENTFOLDERInterface.
     */
    public void _RemoteObject_newInstance() throws java.rmi.RemoteException, java.lang.Exception
    {
        super._RemoteObject_newInstance();
        mObject = (COMPONENTFOLDERInterface)_RMIBaseServer_getDelegate();
        mTracing = _RemoteObject_getDebug();
    }

    /**
     * Refreshes the delegate and the debug flag for the current instance.
     *
     * @throws RemoteException
     * @throws Exception
     */
    public void _RemoteObject_getInstance() throws java.rmi.RemoteException, java.lang.Exception
    {
        super._RemoteObject_getInstance();
        // Same cast and order as in _RemoteObject_newInstance. Both hooks must keep assigning
        // mObject, because the forwarding methods read the delegate from nowhere else.
        mObject = (COMPONENTFOLDERInterface)_RMIBaseServer_getDelegate();
        mTracing = _RemoteObject_getDebug();
    }

    /**
     * Empty body, so a remote construction request changes no state in this class. The delegate is
     * set only by the two instance hooks.
     */
    public void _RemoteConstructor( ) 
    throws java.rmi.RemoteException
    {
    }
    /**
     * value starts as null, but that default is never returned. Either the delegate's result is
     * assigned to it, or an exception from enter or from the delegate leaves the method before the
     * return.
     */
    public java.lang.String getName()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.String value = null; 
        java.lang.Object _o = null;
        // If _RemoteObject_enter throws, _o is still null when the finally block runs, so
        // _RemoteObject_exit is then called with a null token.
        try 
        {
            // The string given to enter and to exit matches the Java method name, here "getName"
            // in both places. When a block is copied for a new method, both strings have to change
            // together.
            _o = _RemoteObject_enter("getName");
            value = mObject.getName();
        } finally { _RemoteObject_exit("getName", _o);}
        return value;
    }
    public com.ralnoro.collection.hlist.HListInterface getParent()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        com.ralnoro.collection.hlist.HListInterface value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getParent");
            value = mObject.getParent();
        } finally { _RemoteObject_exit("getParent", _o);}
        return value;
    }
    /**
     * param1 is forwarded unchanged as a double; this layer checks no range or meaning.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double param1)
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        com.ralnoro.collection.hlist.HListInterface value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("load");
            value = mObject.load(param1 );
        } finally { _RemoteObject_exit("load", _o);}
        return value;
    }
    /**
     * Void forwarders keep the same enter/exit bracket but hold no result, so nothing comes back
     * to the caller beyond a possible exception.
     */
    public void setName( java.lang.String name )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("setName");
            mObject.setName(name );
        } finally { _RemoteObject_exit("setName", _o);}
    }
    public com.ralnoro.collection.hlist.HListInterface list()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        com.ralnoro.collection.hlist.HListInterface value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("list");
            value = mObject.list();
        } finally { _RemoteObject_exit("list", _o);}
        return value;
    }
    /**
     * Numeric results are doubles that start at 0. As with the reference results, that 0 is never
     * returned in place of a delegate result, because an exception skips the return.
     */
    public double save()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("save");
            value = mObject.save();
        } finally { _RemoteObject_exit("save", _o);}
        return value;
    }
    public double delete()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("delete");
            value = mObject.delete();
        } finally { _RemoteObject_exit("delete", _o);}
        return value;
    }
    public com.ralnoro.collection.hlist.HListInterface duplicate()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        com.ralnoro.collection.hlist.HListInterface value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("duplicate");
            value = mObject.duplicate();
        } finally { _RemoteObject_exit("duplicate", _o);}
        return value;
    }
    /**
     * The argument is typed Object, so any value compiles here. Checking what it is falls to the
     * delegate's addURL.
     */
    public double addURL( java.lang.Object param1 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("addURL");
            value = mObject.addURL(param1 );
        } finally { _RemoteObject_exit("addURL", _o);}
        return value;
    }
    public com.ralnoro.collection.hlist.HListInterface getURLs()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        com.ralnoro.collection.hlist.HListInterface value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getURLs");
            value = mObject.getURLs();
        } finally { _RemoteObject_exit("getURLs", _o);}
        return value;
    }
    public com.ralnoro.collection.hlist.HListInterface getItems()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        com.ralnoro.collection.hlist.HListInterface value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getItems");
            value = mObject.getItems();
        } finally { _RemoteObject_exit("getItems", _o);}
        return value;
    }
    /**
     * Like the other list-valued getters, this returns the delegate's HListInterface as it is,
     * with no wrapping.
     */
    public com.ralnoro.collection.hlist.HListInterface getSubfolders()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        com.ralnoro.collection.hlist.HListInterface value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getSubfolders");
            value = mObject.getSubfolders();
        } finally { _RemoteObject_exit("getSubfolders", _o);}
        return value;
    }
    public double addItem( java.lang.Object param1 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("addItem");
            value = mObject.addItem(param1 );
        } finally { _RemoteObject_exit("addItem", _o);}
        return value;
    }
    public double addSubfolder( java.lang.Object param1 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("addSubfolder");
            value = mObject.addSubfolder(param1 );
        } finally { _RemoteObject_exit("addSubfolder", _o);}
        return value;
    }
    public double removeItem( java.lang.Object param1 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("removeItem");
            value = mObject.removeItem(param1 );
        } finally { _RemoteObject_exit("removeItem", _o);}
        return value;
    }
    public double removeSubfolder( java.lang.Object param1 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("removeSubfolder");
            value = mObject.removeSubfolder(param1 );
        } finally { _RemoteObject_exit("removeSubfolder", _o);}
        return value;
    }
    public double saveValues( double param1 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("saveValues");
            value = mObject.saveValues(param1 );
        } finally { _RemoteObject_exit("saveValues", _o);}
        return value;
    }
    public java.lang.String getNotes()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.String value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getNotes");
            value = mObject.getNotes();
        } finally { _RemoteObject_exit("getNotes", _o);}
        return value;
    }
    public void setNotes( java.lang.String notes )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("setNotes");
            mObject.setNotes(notes );
        } finally { _RemoteObject_exit("setNotes", _o);}
    }
    /**
     * Both strings reach the delegate in the order received, type then entry. Since both are
     * String, swapping them at a call site would still compile.
     */
    public void submitLogEntry( java.lang.String type, java.lang.String entry )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(type, entry );
        } finally { _RemoteObject_exit("submitLogEntry", _o);}
    }
    public double removeURL( java.lang.Object param1 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("removeURL");
            value = mObject.removeURL(param1 );
        } finally { _RemoteObject_exit("removeURL", _o);}
        return value;
    }
    public double clearURLs()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("clearURLs");
            value = mObject.clearURLs();
        } finally { _RemoteObject_exit("clearURLs", _o);}
        return value;
    }
    /**
     * The two doubles are forwarded in the same order, param1 then param2, with no change.
     */
    public double loadKeepOpen( double param1, double param2 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("loadKeepOpen");
            value = mObject.loadKeepOpen(param1 , param2 );
        } finally { _RemoteObject_exit("loadKeepOpen", _o);}
        return value;
    }
    public void addParent( java.lang.Object param1 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("addParent");
            mObject.addParent(param1 );
        } finally { _RemoteObject_exit("addParent", _o);}
    }
    public void removeParent( java.lang.Object param1 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("removeParent");
            mObject.removeParent(param1 );
        } finally { _RemoteObject_exit("removeParent", _o);}
    }
    /**
     * Identifiers and counters, such as this one, getUpdateCount and getMasterId, travel as
     * double. Whole numbers up to 2^53 (9007199254740992) are exact; above that, neighbouring
     * integers can no longer be told apart.
     */
    public double getID()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getID");
            value = mObject.getID();
        } finally { _RemoteObject_exit("getID", _o);}
        return value;
    }
    public double refresh()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("refresh");
            value = mObject.refresh();
        } finally { _RemoteObject_exit("refresh", _o);}
        return value;
    }
    public double refreshParents()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("refreshParents");
            value = mObject.refreshParents();
        } finally { _RemoteObject_exit("refreshParents", _o);}
        return value;
    }
    public java.lang.String getModuser()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.String value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getModuser");
            value = mObject.getModuser();
        } finally { _RemoteObject_exit("getModuser", _o);}
        return value;
    }
    public double saveWithAuditLogFlag( double param1 )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("saveWithAuditLogFlag");
            value = mObject.saveWithAuditLogFlag(param1 );
        } finally { _RemoteObject_exit("saveWithAuditLogFlag", _o);}
        return value;
    }
    /**
     * Uses the same bracket as save(), only with its own name string. Any difference between the
     * two lies entirely in the delegate.
     */
    public double forceSave()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("forceSave");
            value = mObject.forceSave();
        } finally { _RemoteObject_exit("forceSave", _o);}
        return value;
    }
    public java.lang.String getDeleteFlag()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.String value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getDeleteFlag");
            value = mObject.getDeleteFlag();
        } finally { _RemoteObject_exit("getDeleteFlag", _o);}
        return value;
    }
    /**
     * Created, modified and deleted values come back as String; this class does no parsing or
     * formatting of them.
     */
    public java.lang.String getCreated()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.String value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getCreated");
            value = mObject.getCreated();
        } finally { _RemoteObject_exit("getCreated", _o);}
        return value;
    }
    public java.lang.String getModified()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.String value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getModified");
            value = mObject.getModified();
        } finally { _RemoteObject_exit("getModified", _o);}
        return value;
    }
    public java.lang.String getDeleted()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.String value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getDeleted");
            value = mObject.getDeleted();
        } finally { _RemoteObject_exit("getDeleted", _o);}
        return value;
    }
    public java.lang.String getSasSupplied()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.String value = null; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getSasSupplied");
            value = mObject.getSasSupplied();
        } finally { _RemoteObject_exit("getSasSupplied", _o);}
        return value;
    }
    public void setSasSupplied( java.lang.String sassupplied )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(sassupplied );
        } finally { _RemoteObject_exit("setSasSupplied", _o);}
    }
    public double getUpdateCount()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getUpdateCount");
            value = mObject.getUpdateCount();
        } finally { _RemoteObject_exit("getUpdateCount", _o);}
        return value;
    }
    public double getMasterId()
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double value = 0; 
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("getMasterId");
            value = mObject.getMasterId();
        } finally { _RemoteObject_exit("getMasterId", _o);}
        return value;
    }
    /**
     * Last forwarder. A value read with getMasterId() can be passed back here unchanged, because
     * both use double.
     */
    public void setMasterId( double masterid )
   throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        java.lang.Object _o = null;
        try 
        {
            _o = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(masterid );
        } finally { _RemoteObject_exit("setMasterId", _o);}
    }
}
