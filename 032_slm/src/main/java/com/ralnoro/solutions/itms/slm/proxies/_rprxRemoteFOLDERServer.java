/*
 * Serves a folder object over RMI by handing each remote call to a delegate object taken from the
 * RMIBaseServer base class. _RemoteObject_newInstance or _RemoteObject_getInstance must run before
 * any folder call, because they load that delegate into mObject along with the debug flag. stop
 * clears both fields and then hands on to the base class. Every forwarding method wraps its one
 * delegate call between _RemoteObject_enter and _RemoteObject_exit. It keeps the token returned by
 * enter and passes it to exit in a finally block, so exit runs whether the delegate returns or
 * throws. The delegate's result is returned as is.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

public class _rprxRemoteFOLDERServer extends RMIBaseServer implements _rprxRemoteFOLDER {
    
    /**
     * Clears the delegate and debug flag before the base class stops, so after stop any forwarding
     * method hits a null mObject and throws NullPointerException unless newInstance or getInstance
     * loads a delegate again.
     */
    public void stop() {
    
        mObject = null;
        mTracing = false;
        super.stop();
    }
    
    
    /**
     * Delegate that receives every folder call; it is null until _RemoteObject_newInstance or
     * _RemoteObject_getInstance runs, and null again after stop.
     */
    private FOLDERInterface mObject;
    /**
     * Copy of the base class debug flag, refreshed each time the delegate is loaded and reset to
     * false by stop.
     */
    private boolean mTracing;
    
    public _rprxRemoteFOLDERServer()
    throws RemoteException, Exception
    {
        // Set once at construction, before any instance call can load a delegate, by passing false
        // to the base class's single-delegate reuse setting.
        _RMIBaseServer_setReuseSingleDelegate(false);
    }
            
    /**
     * Entry point for running this server standalone: passes the service name FOLDER, this package
     * name and the command-line arguments to the base class's main routine.
     */
    public static void main(String[] args) {            
        RMIBaseServer._RMIBaseServer_main(
            "FOLDER",
            "com.ralnoro.solutions.itms.slm.proxies",
            args);
    }    
    
    /**
     * Runs the base class step first and only then reads the delegate, casting it to
     * FOLDERInterface; a delegate of any other type fails here with ClassCastException rather than
     * on a later folder call.
     */
    public void _RemoteObject_newInstance()
    throws RemoteException, Exception
    {
        super._RemoteObject_newInstance();
        mObject = (FOLDERInterface) _RMIBaseServer_getDelegate();
        mTracing = _RemoteObject_getDebug();
    }
    
    /**
     * Same loading steps as _RemoteObject_newInstance but after the base getInstance step; keep
     * the two methods alike so both paths leave mObject and mTracing set the same way.
     */
    public void _RemoteObject_getInstance()
    throws RemoteException, Exception
    {
        super._RemoteObject_getInstance();
        mObject = (FOLDERInterface) _RMIBaseServer_getDelegate();
        mTracing = _RemoteObject_getDebug();
    }
    
    public void _RemoteConstructor()
    throws RemoteException
    {
        // Nothing to initialise here.
    }

    
    public String getName()
    throws ServerBusyTimeoutException
    {
        // The null start value is only there for definite assignment: if enter or the delegate
        // throws, the exception leaves the method after exit runs, so this value is never
        // returned.
        String value = null;
        Object _o = null;
        try {
            // The name string passed to enter is repeated in exit; keep both copies equal to the
            // method name when adding or renaming a forwarder.
            _o = _RemoteObject_enter("getName");
            value = mObject.getName();
        }
        finally {
            // Runs even if enter itself throws, in which case _o is still null and exit receives
            // null as its token.
            _RemoteObject_exit("getName", _o);
        }
        return value;
    }

    
    /**
     * Example: called before _RemoteObject_newInstance, enter returns a token, mObject.getParent
     * throws NullPointerException, and exit still runs with that token before the exception
     * reaches the caller.
     */
    public HListInterface getParent()
    throws ServerBusyTimeoutException
    {
        HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getParent");
            value = mObject.getParent();
        }
        finally {
            _RemoteObject_exit("getParent", _o);
        }
        return value;
    }

    
    /**
     * The id arrives as a double and goes to the delegate with no rounding or range check, so a
     * value such as 12.5 reaches load unchanged.
     */
    public HListInterface load(double id)
    throws ServerBusyTimeoutException
    {
        HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("load");
            value = mObject.load(id);
        }
        finally {
            _RemoteObject_exit("load", _o);
        }
        return value;
    }

    
    /**
     * Void forwarders hold no result variable; the enter/exit bracket is the only work done around
     * the delegate call.
     */
    public void setName(String name)
    throws ServerBusyTimeoutException
    {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setName");
            mObject.setName(name);
        }
        finally {
            _RemoteObject_exit("setName", _o);
        }
    }

    
    public HListInterface list()
    throws ServerBusyTimeoutException
    {
        HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("list");
            value = mObject.list();
        }
        finally {
            _RemoteObject_exit("list", _o);
        }
        return value;
    }

    
    /**
     * The 0 start value never reaches a caller: the method either returns the delegate's result or
     * throws.
     */
    public double save()
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("save");
            value = mObject.save();
        }
        finally {
            _RemoteObject_exit("save", _o);
        }
        return value;
    }

    
    public double delete()
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("delete");
            value = mObject.delete();
        }
        finally {
            _RemoteObject_exit("delete", _o);
        }
        return value;
    }

    
    public HListInterface duplicate()
    throws ServerBusyTimeoutException
    {
        HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("duplicate");
            value = mObject.duplicate();
        }
        finally {
            _RemoteObject_exit("duplicate", _o);
        }
        return value;
    }

    
    /**
     * url is a plain Object, so no type check happens here; whatever the delegate does with a
     * wrong type is what the caller gets.
     */
    public double addURL(Object url)
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("addURL");
            value = mObject.addURL(url);
        }
        finally {
            _RemoteObject_exit("addURL", _o);
        }
        return value;
    }

    
    public HListInterface getURLs()
    throws ServerBusyTimeoutException
    {
        HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getURLs");
            value = mObject.getURLs();
        }
        finally {
            _RemoteObject_exit("getURLs", _o);
        }
        return value;
    }

    
    public HListInterface getItems()
    throws ServerBusyTimeoutException
    {
        HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getItems");
            value = mObject.getItems();
        }
        finally {
            _RemoteObject_exit("getItems", _o);
        }
        return value;
    }

    
    public HListInterface getSubfolders()
    throws ServerBusyTimeoutException
    {
        HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getSubfolders");
            value = mObject.getSubfolders();
        }
        finally {
            _RemoteObject_exit("getSubfolders", _o);
        }
        return value;
    }

    
    /**
     * As with addURL, item is untyped and reaches the delegate unchanged, and the double result is
     * returned without being read here.
     */
    public double addItem(Object item)
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("addItem");
            value = mObject.addItem(item);
        }
        finally {
            _RemoteObject_exit("addItem", _o);
        }
        return value;
    }

    
    public double addSubfolder(Object subfolder)
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("addSubfolder");
            value = mObject.addSubfolder(subfolder);
        }
        finally {
            _RemoteObject_exit("addSubfolder", _o);
        }
        return value;
    }

    
    public double removeItem(Object item)
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("removeItem");
            value = mObject.removeItem(item);
        }
        finally {
            _RemoteObject_exit("removeItem", _o);
        }
        return value;
    }

    
    public double removeSubfolder(Object subfolder)
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("removeSubfolder");
            value = mObject.removeSubfolder(subfolder);
        }
        finally {
            _RemoteObject_exit("removeSubfolder", _o);
        }
        return value;
    }

    
    /**
     * mode is forwarded without validation; which numbers are accepted is decided by the delegate,
     * not here.
     */
    public double saveValues(double mode)
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("saveValues");
            value = mObject.saveValues(mode);
        }
        finally {
            _RemoteObject_exit("saveValues", _o);
        }
        return value;
    }

    
    public String getNotes()
    throws ServerBusyTimeoutException
    {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getNotes");
            value = mObject.getNotes();
        }
        finally {
            _RemoteObject_exit("getNotes", _o);
        }
        return value;
    }

    
    public void setNotes(String notes)
    throws ServerBusyTimeoutException
    {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setNotes");
            mObject.setNotes(notes);
        }
        finally {
            _RemoteObject_exit("setNotes", _o);
        }
    }

    
    /**
     * Both strings go to the delegate in the order received, entry first, and null values are not
     * filtered out.
     */
    public void submitLogEntry(String entry, String description)
    throws ServerBusyTimeoutException
    {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(entry, description);
        }
        finally {
            _RemoteObject_exit("submitLogEntry", _o);
        }
    }

    
    public double removeURL(Object url)
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("removeURL");
            value = mObject.removeURL(url);
        }
        finally {
            _RemoteObject_exit("removeURL", _o);
        }
        return value;
    }

    
    /**
     * Takes no arguments and forwards exactly one delegate call; nothing here checks whether any
     * URLs exist before clearing.
     */
    public double clearURLs()
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("clearURLs");
            value = mObject.clearURLs();
        }
        finally {
            _RemoteObject_exit("clearURLs", _o);
        }
        return value;
    }

    
    /**
     * Both doubles pass straight through in argument order, id then keepOpen; because they share
     * one type, swapped arguments at a call site would not be caught here.
     */
    public double loadKeepOpen(double id, double keepOpen)
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("loadKeepOpen");
            value = mObject.loadKeepOpen(id, keepOpen);
        }
        finally {
            _RemoteObject_exit("loadKeepOpen", _o);
        }
        return value;
    }

    
    /**
     * addParent and removeParent return void, unlike the item and subfolder add and remove calls,
     * so callers get no result back from the delegate for these.
     */
    public void addParent(Object parent)
    throws ServerBusyTimeoutException
    {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("addParent");
            mObject.addParent(parent);
        }
        finally {
            _RemoteObject_exit("addParent", _o);
        }
    }

    
    public void removeParent(Object parent)
    throws ServerBusyTimeoutException
    {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("removeParent");
            mObject.removeParent(parent);
        }
        finally {
            _RemoteObject_exit("removeParent", _o);
        }
    }

    
    public double getID()
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getID");
            value = mObject.getID();
        }
        finally {
            _RemoteObject_exit("getID", _o);
        }
        return value;
    }

    
    /**
     * refresh and refreshParents each run one delegate call inside the bracket; no retry or
     * batching is done here.
     */
    public double refresh()
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("refresh");
            value = mObject.refresh();
        }
        finally {
            _RemoteObject_exit("refresh", _o);
        }
        return value;
    }

    
    public double refreshParents()
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("refreshParents");
            value = mObject.refreshParents();
        }
        finally {
            _RemoteObject_exit("refreshParents", _o);
        }
        return value;
    }

    
    public String getModuser()
    throws ServerBusyTimeoutException
    {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getModuser");
            value = mObject.getModuser();
        }
        finally {
            _RemoteObject_exit("getModuser", _o);
        }
        return value;
    }

    
    /**
     * The flag is a double, not a boolean, and is passed on unchanged.
     */
    public double saveWithAuditLogFlag(double auditLogFlag)
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("saveWithAuditLogFlag");
            value = mObject.saveWithAuditLogFlag(auditLogFlag);
        }
        finally {
            _RemoteObject_exit("saveWithAuditLogFlag", _o);
        }
        return value;
    }

    
    public double forceSave()
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("forceSave");
            value = mObject.forceSave();
        }
        finally {
            _RemoteObject_exit("forceSave", _o);
        }
        return value;
    }

    
    /**
     * Returns the delegate's String as is, including null when the delegate returns null.
     */
    public String getDeleteFlag()
    throws ServerBusyTimeoutException
    {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getDeleteFlag");
            value = mObject.getDeleteFlag();
        }
        finally {
            _RemoteObject_exit("getDeleteFlag", _o);
        }
        return value;
    }

    
    public String getCreated()
    throws ServerBusyTimeoutException
    {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getCreated");
            value = mObject.getCreated();
        }
        finally {
            _RemoteObject_exit("getCreated", _o);
        }
        return value;
    }

    
    public String getModified()
    throws ServerBusyTimeoutException
    {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getModified");
            value = mObject.getModified();
        }
        finally {
            _RemoteObject_exit("getModified", _o);
        }
        return value;
    }

    
    public String getDeleted()
    throws ServerBusyTimeoutException
    {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getDeleted");
            value = mObject.getDeleted();
        }
        finally {
            _RemoteObject_exit("getDeleted", _o);
        }
        return value;
    }

    
    public String getSasSupplied()
    throws ServerBusyTimeoutException
    {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getSasSupplied");
            value = mObject.getSasSupplied();
        }
        finally {
            _RemoteObject_exit("getSasSupplied", _o);
        }
        return value;
    }

    
    public void setSasSupplied(String sasSupplied)
    throws ServerBusyTimeoutException
    {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(sasSupplied);
        }
        finally {
            _RemoteObject_exit("setSasSupplied", _o);
        }
    }

    
    /**
     * The count arrives as a double; no conversion to an integer type happens here.
     */
    public double getUpdateCount()
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getUpdateCount");
            value = mObject.getUpdateCount();
        }
        finally {
            _RemoteObject_exit("getUpdateCount", _o);
        }
        return value;
    }

    
    public double getMasterId()
    throws ServerBusyTimeoutException
    {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getMasterId");
            value = mObject.getMasterId();
        }
        finally {
            _RemoteObject_exit("getMasterId", _o);
        }
        return value;
    }

    
    /**
     * Any method added to the remote interface needs this same shape, with enter, one delegate
     * call, then exit in finally, to be wrapped like the others.
     */
    public void setMasterId(double masterId)
    throws ServerBusyTimeoutException
    {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(masterId);
        }
        finally {
            _RemoteObject_exit("setMasterId", _o);
        }
    }

    
}
