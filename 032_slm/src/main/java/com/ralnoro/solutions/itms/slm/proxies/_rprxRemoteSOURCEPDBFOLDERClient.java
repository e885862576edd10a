/*
 * Lets callers use SOURCEPDBFOLDERInterface as a plain local object while each operation runs on a
 * remote stub typed _rprxRemoteSOURCEPDBFOLDER. The constructor registers names with
 * RMIBaseClient, and _RemoteObject_getInstance or _RemoteObject_newInstance must then run to fill
 * mObject. Until then, and after stop, forwarding methods reach a null stub. Each forwarding
 * method brackets the stub call with _RemoteObject_enter and _RemoteObject_exit under its own name
 * and passes any IOException to _RemoteObject_broadcast. It then returns a default: null for
 * objects and 0.0 for doubles. The delegate class is looked up by name and cached in a static
 * field.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemoteSOURCEPDBFOLDERClient extends RMIBaseClient implements SOURCEPDBFOLDERInterface, ComponentInterface, DelegationModelInterface {
    /**
     * Holds the stub shared by all forwarding methods. It is set only by the two instance methods
     * and cleared by stop, and no method checks it for null before use.
     */
    private _rprxRemoteSOURCEPDBFOLDER mObject;
    /**
     * Drops the stub before the base class stops. A later forwarding call then throws
     * NullPointerException, which is not caught because only IOException is, rather than reaching
     * the old remote object.
     */
    public void stop() {
        this.mObject = null;
        super.stop();
    }
    public void _setRemoteHandle(Object ptr) {
    }
    /**
     * Sets the remote name, the local class name and the no-reuse setting on the base class at
     * construction, so they are in place before either instance method asks the base for an
     * object.
     */
    public _rprxRemoteSOURCEPDBFOLDERClient() {
        this._RemoteObject_setName("SOURCEPDBFOLDER");
        this._RemoteObject_setReuseSingleDelegate(false);
        this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBFOLDER");
    }
    /**
     * Lets the base class obtain its object, then casts it to the remote interface and caches it
     * in mObject. A ClassCastException here means the base produced an object that does not
     * implement _rprxRemoteSOURCEPDBFOLDER. This method and newInstance both lock on this, so
     * their fetch-and-store steps never interleave.
     */
    public synchronized void _RemoteObject_getInstance()
    throws Exception {
        super._RemoteObject_getInstance();
        this.mObject = (_rprxRemoteSOURCEPDBFOLDER)this._RemoteObject_getObject();
    }
    /**
     * Follows the same steps as _RemoteObject_getInstance, except that the base is asked for a new
     * instance. The cast and the caching of mObject are identical.
     */
    public synchronized void _RemoteObject_newInstance()
    throws Exception {
        super._RemoteObject_newInstance();
        this.mObject = (_rprxRemoteSOURCEPDBFOLDER)this._RemoteObject_getObject();
    }
    public int _RemoteObject_version() {
        return 12;
    }
    /**
     * Being static, one cached lookup serves every client instance. Null means the class has not
     * been resolved yet.
     */
    static Class delegateClass;
    /**
     * Resolves the delegate class on the first call and returns the cached value afterwards. The
     * null check is not synchronized, so concurrent first calls may each run the lookup and store
     * the class it returns. A missing class surfaces as NoClassDefFoundError from classForName.
     */
    public Class _getDelegateClass() {
        return (delegateClass ==null) ? (
            delegateClass=classForName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBFOLDERDelegate")):delegateClass;
    }
    /**
     * The proxy's own constructor hook does nothing. The remote hook is reached only through
     * newRemoteObject.
     */
    public void _RemoteConstructor()
    throws Exception, RemoteException {
    }
    /**
     * Runs the remote object's constructor hook through the stub, so mObject must be set first.
     * Any Exception it throws, RemoteException included, goes straight to the caller, since no
     * enter, exit or broadcast wraps this call.
     */
    public void newRemoteObject()
    throws Exception {
        this.mObject._RemoteConstructor();
    }
    /**
     * Sets the pattern every forwarding method below repeats: _RemoteObject_enter returns a
     * handle, the stub call runs, and the finally block passes that same handle to
     * _RemoteObject_exit whether the call returned or threw. If enter itself throws, exit still
     * runs, with the handle still null.
     */
    public String getName() {
        String _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getName");
            // RemoteException is a subclass of IOException, so a transport failure here lands in
            // the catch below. The method then returns null, which callers cannot tell apart from
            // a remote null name.
            _ReturnValue = mObject.getName();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getName", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Returns the list the stub hands back, or null once an IOException has been broadcast.
     */
    public HListInterface getParent() {
        HListInterface _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getParent");
            _ReturnValue = mObject.getParent();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getParent", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Passes the id through unchanged as a double. On failure the result is null rather than an
     * exception.
     */
    public HListInterface load(double id) {
        HListInterface _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("load");
            _ReturnValue = mObject.load(id);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("load", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * A void method has no default to return, so after an IOException is broadcast the caller sees
     * a normal return with nothing showing that the name was not set.
     */
    public void setName(String name) {
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("setName");
            mObject.setName(name);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("setName", _RemoteObject_handle);
        }
    }
    public HListInterface list() {
        HListInterface _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("list");
            _ReturnValue = mObject.list();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("list", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Double results start at 0.0 and stay there if the remote call fails. A successful call could
     * also return 0.0, so the return value alone does not reveal a failure.
     */
    public double save() {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("save");
            _ReturnValue = mObject.save();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("save", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Only IOException is caught. A RuntimeException from the stub, such as NullPointerException
     * when mObject is unset, propagates to the caller after _RemoteObject_exit has run.
     */
    public double delete() {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("delete");
            _ReturnValue = mObject.delete();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("delete", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Returns whatever list the remote side builds for the copy, or null after a caught
     * IOException.
     */
    public HListInterface duplicate() {
        HListInterface _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("duplicate");
            _ReturnValue = mObject.duplicate();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("duplicate", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * The url is typed Object, so nothing checks it locally; it must be serializable to cross RMI.
     * A marshalling failure is a RemoteException, so it ends in broadcast and a 0.0 result rather
     * than an exception.
     */
    public double addURL(Object url) {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("addURL");
            _ReturnValue = mObject.addURL(url);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("addURL", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public HListInterface getURLs() {
        HListInterface _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getURLs");
            _ReturnValue = mObject.getURLs();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getURLs", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public HListInterface getItems() {
        HListInterface _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getItems");
            _ReturnValue = mObject.getItems();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getItems", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public HListInterface getSubfolders() {
        HListInterface _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getSubfolders");
            _ReturnValue = mObject.getSubfolders();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getSubfolders", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Sends the item across RMI as an untyped Object, as addURL does with its url. The remote
     * double result is returned as is.
     */
    public double addItem(Object item) {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("addItem");
            _ReturnValue = mObject.addItem(item);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("addItem", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * The string passed to _RemoteObject_enter and the one passed to _RemoteObject_exit must both
     * match the method name. A copied block left with old strings reports the call under the wrong
     * name.
     */
    public double addSubfolder(Object subfolder) {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("addSubfolder");
            _ReturnValue = mObject.addSubfolder(subfolder);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("addSubfolder", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public double removeItem(Object item) {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("removeItem");
            _ReturnValue = mObject.removeItem(item);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("removeItem", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public double removeSubfolder(Object subfolder) {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("removeSubfolder");
            _ReturnValue = mObject.removeSubfolder(subfolder);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("removeSubfolder", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * The auditLog value is forwarded as a double without being read here. What each value means
     * is decided on the remote side.
     */
    public double saveValues(double auditLog) {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("saveValues");
            _ReturnValue = mObject.saveValues(auditLog);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("saveValues", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public String getNotes() {
        String _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getNotes");
            _ReturnValue = mObject.getNotes();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getNotes", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public void setNotes(String value) {
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("setNotes");
            mObject.setNotes(value);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("setNotes", _RemoteObject_handle);
        }
    }
    /**
     * Both strings are sent unchanged. As in the other void methods, a failure shows only through
     * _RemoteObject_broadcast.
     */
    public void submitLogEntry(String action, String objecturi) {
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(action, objecturi);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("submitLogEntry", _RemoteObject_handle);
        }
    }
    public double removeURL(Object url) {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("removeURL");
            _ReturnValue = mObject.removeURL(url);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("removeURL", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public double clearURLs() {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("clearURLs");
            _ReturnValue = mObject.clearURLs();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("clearURLs", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Java matches arguments by position, so this parameter name need not match the interface's.
     */
    public double loadKeepOpen(double id, double cachedToIOM) {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("loadKeepOpen");
            _ReturnValue = mObject.loadKeepOpen(id, cachedToIOM);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("loadKeepOpen", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Sends the parent as an untyped Object and returns nothing. A failed call leaves no trace in
     * the return.
     */
    public void addParent(Object parent) {
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("addParent");
            mObject.addParent(parent);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("addParent", _RemoteObject_handle);
        }
    }
    public void removeParent(Object parent) {
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("removeParent");
            mObject.removeParent(parent);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("removeParent", _RemoteObject_handle);
        }
    }
    /**
     * Returns 0.0 when the call fails, so a zero id may mean either a real value or a broadcast
     * failure.
     */
    public double getID() {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getID");
            _ReturnValue = mObject.getID();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getID", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public double refresh() {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("refresh");
            _ReturnValue = mObject.refresh();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("refresh", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Follows the same pattern as refresh, returning the remote double result, or 0.0 after an
     * IOException.
     */
    public double refreshParents() {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("refreshParents");
            _ReturnValue = mObject.refreshParents();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("refreshParents", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public String getModuser() {
        String _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getModuser");
            _ReturnValue = mObject.getModuser();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getModuser", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Sends the flag as a double, like saveValues, and returns the remote result, or 0.0 on
     * failure.
     */
    public double saveWithAuditLogFlag(double auditLogFlag) {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("saveWithAuditLogFlag");
            _ReturnValue = mObject.saveWithAuditLogFlag(auditLogFlag);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Uses the same bracketing as save. The proxy adds nothing of its own to force the save.
     */
    public double forceSave() {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("forceSave");
            _ReturnValue = mObject.forceSave();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("forceSave", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public String getDeleteFlag() {
        String _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getDeleteFlag");
            _ReturnValue = mObject.getDeleteFlag();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getDeleteFlag", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public String getCreated() {
        String _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getCreated");
            _ReturnValue = mObject.getCreated();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getCreated", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public String getModified() {
        String _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getModified");
            _ReturnValue = mObject.getModified();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getModified", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public String getDeleted() {
        String _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getDeleted");
            _ReturnValue = mObject.getDeleted();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getDeleted", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Returns the remote string, or null after a broadcast failure. A caller cannot tell that null
     * apart from a remote null value.
     */
    public String getSasSupplied() {
        String _ReturnValue = null;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getSasSupplied");
            _ReturnValue = mObject.getSasSupplied();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getSasSupplied", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public void setSasSupplied(String value) {
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(value);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("setSasSupplied", _RemoteObject_handle);
        }
    }
    /**
     * Returns 0.0 on failure, which matches a count of zero, so the count alone cannot confirm
     * that the call succeeded.
     */
    public double getUpdateCount() {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getUpdateCount");
            _ReturnValue = mObject.getUpdateCount();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getUpdateCount", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    public double getMasterId() {
        double _ReturnValue = 0.0;
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("getMasterId");
            _ReturnValue = mObject.getMasterId();
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("getMasterId", _RemoteObject_handle);
        }
        return _ReturnValue;
    }
    /**
     * Last forwarding method. Like every setter here it is void, so a failed call returns normally
     * once broadcast has run.
     */
    public void setMasterId(double value) {
        Object _RemoteObject_handle = null;
        try {
            _RemoteObject_handle = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(value);
        } catch (IOException exception) {
           _RemoteObject_broadcast(exception);
        } finally {
            _RemoteObject_exit("setMasterId", _RemoteObject_handle);
        }
    }
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
     * _getDelegateClass needs no throws clause. The original message is kept, but the exception
     * itself is not attached as the cause.
     */
    static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
