/*
 * Exposes a CONTRACTFOLDERInterface delegate through the RMIBaseServer framework: each remote
 * method forwards to the delegate held in mObject, bracketed by _RemoteObject_enter and
 * _RemoteObject_exit calls under the same method name. mObject is bound only by
 * _RemoteObject_newInstance or _RemoteObject_getInstance, which read it from
 * _RMIBaseServer_getDelegate after the superclass hook has run, and stop() clears it again. A
 * forwarding call made before either hook, or after stop(), dereferences a null mObject and throws
 * NullPointerException. No method changes arguments or results, and anything the delegate throws
 * propagates after the exit call has run, unless that call itself throws.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Implements _rprxRemoteCONTRACTFOLDER purely by delegation, keeping no folder data of its own
 * beyond the delegate reference and the debug flag.
 */
public class _rprxRemoteCONTRACTFOLDERServer extends com.ralnoro.rmi.RMIBaseServer implements _rprxRemoteCONTRACTFOLDER {

  
  /**
   * Delegate that every forwarding method calls; null until an instance hook runs, and null again
   * after stop().
   */
  private CONTRACTFOLDERInterface mObject;
  /**
   * Captured from _RemoteObject_getDebug() each time an instance hook binds the delegate, and
   * reset to false by stop().
   */
  private boolean mTracing;

  /**
   * Drops the delegate and the flag before handing over to the superclass, so a later forwarding
   * call hits the null delegate instead of reaching the old object.
   */
  public void stop()
  {
    mObject = null;
    mTracing = false;
    super.stop();
  }
  /**
   * Passes false to _RMIBaseServer_setReuseSingleDelegate at construction, before either instance
   * hook can fetch a delegate; the constructor does not bind mObject itself.
   */
  public _rprxRemoteCONTRACTFOLDERServer() throws java.rmi.RemoteException, java.lang.Exception {
    _RMIBaseServer_setReuseSingleDelegate(false);
  }
  /**
   * Entry point that hands startup to _RMIBaseServer_main with the remote name CONTRACTFOLDER,
   * this package name and the command-line arguments unchanged.
   */
  public static void main ( String[] args ){
    com.ralnoro.rmi.RMIBaseServer._RMIBaseServer_main("CONTRACTFOLDER", "com.ralnoro.solutions.itms.slm.proxies", args);
  }
  /**
   * The superclass hook runs before the delegate is fetched, so if it throws, mObject and mTracing
   * keep their previous values.
   */
  public void _RemoteObject_newInstance() throws java.rmi.RemoteException, java.lang.Exception {
    super._RemoteObject_newInstance();
    // The cast throws ClassCastException if the delegate is not a CONTRACTFOLDERInterface, and in
    // that case mTracing is not updated.
    mObject = (CONTRACTFOLDERInterface) (CONTRACTFOLDERInterface) _RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }
  /**
   * Same binding steps as _RemoteObject_newInstance, reached through the superclass getInstance
   * hook instead; both leave mObject and mTracing refreshed.
   */
  public void _RemoteObject_getInstance() throws java.rmi.RemoteException, java.lang.Exception {
    super._RemoteObject_getInstance();
    mObject = (CONTRACTFOLDERInterface) (CONTRACTFOLDERInterface) _RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }
  /**
   * Empty: unlike the two instance hooks it binds nothing, so mObject stays as it was.
   */
  public void _RemoteConstructor() throws java.rmi.RemoteException {
  }
  /**
   * Pattern shared by every forwarding method below: the token from _RemoteObject_enter goes back
   * to _RemoteObject_exit under the same name in a finally block, so exit runs whether the
   * delegate returns or throws.
   */
  public java.lang.String getName() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _value =null;
    Object _o = null;
    try {
      // If _RemoteObject_enter itself throws, _o is still null, the delegate is never called, and
      // the finally block passes null to _RemoteObject_exit.
      _o = _RemoteObject_enter("getName");
                _value = mObject.getName();
    }
    finally {
      _RemoteObject_exit("getName", _o);
    }
    return _value;
  }
  public com.ralnoro.collection.hlist.HListInterface getParent() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    com.ralnoro.collection.hlist.HListInterface _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getParent");
      _value = mObject.getParent();
    }
    finally {
      _RemoteObject_exit("getParent", _o);
    }
    return _value;
  }
  public com.ralnoro.collection.hlist.HListInterface load(double id) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    // The null default reaches the caller only when the delegate itself returns null; when the
    // delegate throws, the return is skipped and the exception propagates.
    com.ralnoro.collection.hlist.HListInterface _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("load");
      _value = mObject.load(id);
    }
    finally {
      _RemoteObject_exit("load", _o);
    }
    return _value;
  }
  /**
   * Void forwarders keep the same enter and exit bracket but hold no _value; the name is handed on
   * unchanged, null included.
   */
  public void setName(java.lang.String name) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setName");
      mObject.setName(name);
    }
    finally {
      _RemoteObject_exit("setName", _o);
    }
  }

  public com.ralnoro.collection.hlist.HListInterface list() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    com.ralnoro.collection.hlist.HListInterface _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("list");
      _value = mObject.list();
    }
    finally {
      _RemoteObject_exit("list", _o);
    }
    return _value;
  }
  /**
   * The double from the delegate is returned as is, with no rounding or range check in this
   * wrapper.
   */
  public double save() throws com.ralnoro.rmi.ServerBusyTimeoutException {
   double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("save");
      _value = mObject.save();
    }
    finally {
      _RemoteObject_exit("save", _o);
    }
    return _value;
  }
  public double delete() throws com.ralnoro.rmi.ServerBusyTimeoutException {
   double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("delete");
      _value = mObject.delete();
    }
    finally {
      _RemoteObject_exit("delete", _o);
    }
    return _value;
  }
  public com.ralnoro.collection.hlist.HListInterface duplicate() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    com.ralnoro.collection.hlist.HListInterface _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("duplicate");
      _value = mObject.duplicate();
    }
    finally {
      _RemoteObject_exit("duplicate", _o);
    }
    return _value;
  }
  /**
   * urlItems is typed Object, so nothing at compile time limits what is forwarded; only the
   * delegate decides what it accepts.
   */
  public double addURL(java.lang.Object urlItems) throws com.ralnoro.rmi.ServerBusyTimeoutException {
   double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addURL");
      _value = mObject.addURL(urlItems);
    }
    finally {
      _RemoteObject_exit("addURL", _o);
    }
    return _value;
  }
  public com.ralnoro.collection.hlist.HListInterface getURLs() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    com.ralnoro.collection.hlist.HListInterface _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getURLs");
      _value = mObject.getURLs();
    }
    finally {
      _RemoteObject_exit("getURLs", _o);
    }
    return _value;
  }
  public com.ralnoro.collection.hlist.HListInterface getItems() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    com.ralnoro.collection.hlist.HListInterface _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getItems");
      _value = mObject.getItems();
    }
    finally {
      _RemoteObject_exit("getItems", _o);
    }
    return _value;
  }
  public com.ralnoro.collection.hlist.HListInterface getSubfolders() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    com.ralnoro.collection.hlist.HListInterface _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSubfolders");
      _value = mObject.getSubfolders();
    }
    finally {
      _RemoteObject_exit("getSubfolders", _o);
    }
    return _value;
  }
  /**
   * item, like subfolder in the methods after it, is forwarded as a plain Object without
   * inspection.
   */
  public double addItem(java.lang.Object item) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addItem");
      _value = mObject.addItem(item);
    }
    finally {
      _RemoteObject_exit("addItem", _o);
    }
    return _value;
  }
  public double addSubfolder(java.lang.Object subfolder) throws com.ralnoro.rmi.ServerBusyTimeoutException {
   double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addSubfolder");
      _value = mObject.addSubfolder(subfolder);
    }
    finally {
      _RemoteObject_exit("addSubfolder", _o);
    }
    return _value;
  }
  public double removeItem(java.lang.Object item) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeItem");
      _value = mObject.removeItem(item);
    }
    finally {
      _RemoteObject_exit("removeItem", _o);
    }
    return _value;
  }
  public double removeSubfolder(java.lang.Object subfolder) throws com.ralnoro.rmi.ServerBusyTimeoutException {
   double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeSubfolder");
      _value = mObject.removeSubfolder(subfolder);
    }
    finally {
      _RemoteObject_exit("removeSubfolder", _o);
    }
    return _value;
  }
  /**
   * The save argument is a double passed straight through; this wrapper gives its value no
   * meaning.
   */
  public double saveValues(double save) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveValues");
      _value = mObject.saveValues(save);
    }
    finally {
      _RemoteObject_exit("saveValues", _o);
    }
    return _value;
  }
  public java.lang.String getNotes() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getNotes");
      _value = mObject.getNotes();
    }
    finally {
      _RemoteObject_exit("getNotes", _o);
    }
    return _value;
  }
  public void setNotes(java.lang.String notes) throws com.ralnoro.rmi.ServerBusyTimeoutException {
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
   * Both strings reach the delegate in the order they arrive: operation first, then objectClassId.
   */
  public void submitLogEntry(java.lang.String operation, java.lang.String objectClassId) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(operation, objectClassId);
    }
    finally {
      _RemoteObject_exit("submitLogEntry", _o);
    }
  }
  public double removeURL(java.lang.Object urlObjects) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeURL");
      _value = mObject.removeURL(urlObjects);
    }
    finally {
      _RemoteObject_exit("removeURL", _o);
    }
    return _value;
  }
  public double clearURLs() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("clearURLs");
      _value = mObject.clearURLs();
    }
    finally {
      _RemoteObject_exit("clearURLs", _o);
    }
    return _value;
  }
  /**
   * Both doubles are forwarded in order, id then keepOpen, and the delegate's double result comes
   * back unchanged.
   */
  public double loadKeepOpen(double id, double keepOpen) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("loadKeepOpen");
      _value = mObject.loadKeepOpen(id,keepOpen);
    }
    finally {
      _RemoteObject_exit("loadKeepOpen", _o);
    }
    return _value;
  }
  
  /**
   * Like removeParent below, it returns nothing, so a caller learns of failure only through an
   * exception from the delegate or from the bracket calls.
   */
  public void addParent(java.lang.Object parentItem) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addParent");
      mObject.addParent(parentItem);
    }
    finally {
      _RemoteObject_exit("addParent", _o);
    }
  }
  
  public void removeParent(java.lang.Object parentItem) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeParent");
      mObject.removeParent(parentItem);
    }
    finally {
      _RemoteObject_exit("removeParent", _o);
    }
  }
  public double getID() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getID");
      _value = mObject.getID();
    }
    finally {
      _RemoteObject_exit("getID", _o);
    }
    return _value;
  }
  public double refresh() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refresh");
      _value = mObject.refresh();
    }
    finally {
      _RemoteObject_exit("refresh", _o);
    }
    return _value;
  }
  public double refreshParents() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refreshParents");
      _value = mObject.refreshParents();
    }
    finally {
      _RemoteObject_exit("refreshParents", _o);
    }
    return _value;
  }
  public java.lang.String getModuser() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModuser");
      _value = mObject.getModuser();
    }
    finally {
      _RemoteObject_exit("getModuser", _o);
    }
    return _value;
  }
  /**
   * Has the same argument shape as saveValues, a single double, but is bracketed under its own
   * name so enter and exit can tell the two calls apart.
   */
  public double saveWithAuditLogFlag(double save) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveWithAuditLogFlag");
      _value = mObject.saveWithAuditLogFlag(save);
    }
    finally {
      _RemoteObject_exit("saveWithAuditLogFlag", _o);
    }
    return _value;
  }
  
  /**
   * Takes no arguments; its bracket name separates it from save and saveWithAuditLogFlag in the
   * enter and exit calls.
   */
  public double forceSave() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("forceSave");
      _value = mObject.forceSave();
    }
    finally {
      _RemoteObject_exit("forceSave", _o);
    }
    return _value;
  }
  
  /**
   * This getter and the date-named getters after it return the delegate's String unconverted, and
   * a null from the delegate passes through.
   */
  public java.lang.String getDeleteFlag() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleteFlag");
      _value = mObject.getDeleteFlag();
    }
    finally {
      _RemoteObject_exit("getDeleteFlag", _o);
    }
    return _value;
  }
  public java.lang.String getCreated() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCreated");
      _value = mObject.getCreated();
    }
    finally {
      _RemoteObject_exit("getCreated", _o);
    }
    return _value;
  }
  public java.lang.String getModified() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModified");
      _value = mObject.getModified();
    }
    finally {
      _RemoteObject_exit("getModified", _o);
    }
    return _value;
  }
  
  public java.lang.String getDeleted() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleted");
      _value = mObject.getDeleted();
    }
    finally {
      _RemoteObject_exit("getDeleted", _o);
    }
    return _value;
  }
  public java.lang.String getSasSupplied() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _value =null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSasSupplied");
      _value = mObject.getSasSupplied();
    }
    finally {
      _RemoteObject_exit("getSasSupplied", _o);
    }
    return _value;
  }
  public void setSasSupplied(java.lang.String sasSupplied) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(sasSupplied);
    }
    finally {
      _RemoteObject_exit("setSasSupplied", _o);
    }
  }
  public double getUpdateCount() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getUpdateCount");
      _value = mObject.getUpdateCount();
    }
    finally {
      _RemoteObject_exit("getUpdateCount", _o);
    }
    return _value;
  }
  public double getMasterId() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _value = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getMasterId");
      _value = mObject.getMasterId();
    }
    finally {
      _RemoteObject_exit("getMasterId", _o);
    }
    return _value;
  }
  /**
   * Like every forwarder, it only reads mObject and never reassigns a field, so the binding set by
   * the instance hooks holds until stop().
   */
  public void setMasterId(double id) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(id);
    }
    finally {
      _RemoteObject_exit("setMasterId", _o);
    }
  }
  
}
