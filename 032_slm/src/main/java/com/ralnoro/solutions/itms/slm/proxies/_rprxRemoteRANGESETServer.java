/*
 * Exposes a RANGESET delegate as a remote server: each public business method passes its arguments
 * unchanged to the delegate held in mObject and returns the delegate's result as given. Every such
 * call is bracketed by _RemoteObject_enter and _RemoteObject_exit, and the token from enter is
 * handed back to exit in a finally block, so exit runs whether the delegate returns or throws. The
 * delegate and the debug flag are fetched from the base server in _RemoteObject_newInstance or
 * _RemoteObject_getInstance, so one of those hooks must run before any business method. stop
 * clears both before the base shuts down, and main starts the server under the name RANGESET.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;

/**
 * Holds no range-set logic of its own; every business method below works by delegation, and each
 * declares only ServerBusyTimeoutException.
 */
public class _rprxRemoteRANGESETServer extends com.ralnoro.rmi.RMIBaseServer implements _rprxRemoteRANGESET {

  // Delegate that receives every remote call, each wrapped in _RemoteObject_enter/_RemoteObject_exit
  private RANGESETInterface mObject;
  /**
   * Debug flag copied from _RemoteObject_getDebug each time a delegate is fetched; stop resets it
   * to false.
   */
  private boolean mTracing;

  /**
   * Drops the delegate reference and the debug flag before the base server stops, so a business
   * method called after stop throws NullPointerException on mObject until one of the instance
   * hooks fetches a delegate again.
   */
  public void stop () {

    mObject = null;
    mTracing = false;

    // The base stop runs last, after this class's own state is already cleared.
    super.stop();
  }

  /**
   * Fetches no delegate, so mObject stays null until _RemoteObject_newInstance or
   * _RemoteObject_getInstance runs; callers must handle the checked Exception this constructor
   * declares.
   */
  public _rprxRemoteRANGESETServer()
    throws java.rmi.RemoteException, Exception 
  {
    super();

    // Passes false to the base server's single-delegate reuse setting right after the base
    // constructor; nothing else in this class changes it.
    _RMIBaseServer_setReuseSingleDelegate(false);
  }

  public static void main(String[] args) {

// Hands the service name RANGESET, a package string equal to this file's package declaration, and
// the command-line arguments unchanged to the static base entry point.
RMIBaseServer._RMIBaseServer_main("RANGESET", "com.ralnoro.solutions.itms.slm.proxies", args);
  }

// _RemoteObject_newInstance //
  public void _RemoteObject_newInstance ()
    throws java.rmi.RemoteException, Exception
  {
    // The base hook runs first, so the delegate and debug flag are read only after the base has
    // done its part of the call.
    super._RemoteObject_newInstance();

    // The cast throws ClassCastException if the base returns an object that is not a
    // RANGESETInterface; a null delegate passes the cast and leaves mObject null.
    mObject = (RANGESETInterface)_RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }
// _RemoteObject_getInstance //
  public void _RemoteObject_getInstance ()
    throws java.rmi.RemoteException, Exception
  {
    // Same order as _RemoteObject_newInstance, so whichever of the two hooks ran last decides
    // which delegate later calls reach.
    super._RemoteObject_getInstance();

    mObject = (RANGESETInterface)_RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }
// _RemoteConstructor //
  public void _RemoteConstructor () throws java.rmi.RemoteException {
  }
// getName //
  public String getName () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    // _return starts as null, but a caller only ever receives a value after the delegate call
    // completed, since any exception leaves through the finally without reaching the return.
    String _return = null;
    // Declared outside the try and set to null so the finally can still pass it to
    // _RemoteObject_exit when _RemoteObject_enter itself throws.
    Object _o = null;
    try {
      // The key given to enter is the method's own name and is the same one given to exit; a call
      // traces as enter returning token t, the delegate running, exit receiving getName and t,
      // then the name being returned.
      _o = _RemoteObject_enter("getName");
      _return = mObject.getName();
    } finally {
      _RemoteObject_exit("getName", _o);
    }
    return _return;
  }
// getParent //
  public HListInterface getParent () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    HListInterface _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getParent");
      // Whatever the delegate returns, including null, reaches the caller unchanged.
      _return = mObject.getParent();
    } finally {
      _RemoteObject_exit("getParent", _o);
    }
    return _return;
  }
// load //
  public HListInterface load (double contentId) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    HListInterface _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("load");
      // contentId travels as a double and reaches the delegate unchanged; the list the delegate
      // loads is what the caller gets.
      _return = mObject.load(contentId);
    } finally {
      _RemoteObject_exit("load", _o);
    }
    return _return;
  }
// setName //
  public void setName (String name) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setName");
      // Void methods have no result to hold, so only the token variable is declared.
      mObject.setName(name);
    } finally {
      _RemoteObject_exit("setName", _o);
    }
  }
// list //
  public HListInterface list () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    HListInterface _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("list");
      // The list comes straight from the delegate; this method does not copy or filter it.
      _return = mObject.list();
    } finally {
      _RemoteObject_exit("list", _o);
    }
    return _return;
  }
// save //
  public double save () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("save");
      // If the delegate's save returns 1.0, enter and exit bracket that call and 1.0 is returned;
      // if save throws, exit still runs with the same token and the exception reaches the caller
      // instead of the initial 0.
      _return = mObject.save();
    } finally {
      _RemoteObject_exit("save", _o);
    }
    return _return;
  }
// removeRange //
  public double removeRange (Object range) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeRange");
      // range is typed as Object and is not checked here, so any object, null included, reaches
      // the delegate.
      _return = mObject.removeRange(range);
    } finally {
      _RemoteObject_exit("removeRange", _o);
    }
    return _return;
  }
// delete //
  public double delete () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("delete");
      // The numeric result of the delegate's delete is returned as it stands; this method does not
      // read it.
      _return = mObject.delete();
    } finally {
      _RemoteObject_exit("delete", _o);
    }
    return _return;
  }
// duplicate //
  public HListInterface duplicate () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    HListInterface _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("duplicate");
      // The delegate's duplicate result, not a list built here, is returned.
      _return = mObject.duplicate();
    } finally {
      _RemoteObject_exit("duplicate", _o);
    }
    return _return;
  }
// addURL //
  public double addURL (Object url) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addURL");
      // url is passed on as an Object without inspection, like range in addRange and removeRange.
      _return = mObject.addURL(url);
    } finally {
      _RemoteObject_exit("addURL", _o);
    }
    return _return;
  }
// getURLs //
  public HListInterface getURLs () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    HListInterface _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getURLs");
      _return = mObject.getURLs();
    } finally {
      _RemoteObject_exit("getURLs", _o);
    }
    return _return;
  }
// getVersion //
  public String getVersion () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getVersion");
      // Uses the key getVersion for both enter and exit, matching the pattern of every other
      // getter.
      _return = mObject.getVersion();
    } finally {
      _RemoteObject_exit("getVersion", _o);
    }
    return _return;
  }
// setVersion //
  public void setVersion (String version) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setVersion");
      // The version string reaches the delegate as given, null included.
      mObject.setVersion(version);
    } finally {
      _RemoteObject_exit("setVersion", _o);
    }
  }
// validate //
  public double validate (Object contract) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("validate");
      // contract is an untyped Object handed straight to the delegate; the double it returns is
      // passed back without interpretation.
      _return = mObject.validate(contract);
    } finally {
      _RemoteObject_exit("validate", _o);
    }
    return _return;
  }
// saveValues //
  public double saveValues (double auditFlag) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveValues");
      // auditFlag is a double here and in saveWithAuditLogFlag and loadKeepOpen, and is forwarded
      // unchanged in each.
      _return = mObject.saveValues(auditFlag);
    } finally {
      _RemoteObject_exit("saveValues", _o);
    }
    return _return;
  }
// getIsInCatalog //
  public String getIsInCatalog () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getIsInCatalog");
      _return = mObject.getIsInCatalog();
    } finally {
      _RemoteObject_exit("getIsInCatalog", _o);
    }
    return _return;
  }
// putInContract //
  public void putInContract () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("putInContract");
      // Takes no arguments and returns nothing, so the bracketed delegate call is the whole effect
      // of this method.
      mObject.putInContract();
    } finally {
      _RemoteObject_exit("putInContract", _o);
    }
  }
// getRanges //
  public HListInterface getRanges () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    HListInterface _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getRanges");
      // The ranges list comes from the delegate on every call; nothing is cached in this class.
      _return = mObject.getRanges();
    } finally {
      _RemoteObject_exit("getRanges", _o);
    }
    return _return;
  }
// addRange //
  public double addRange (Object range) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addRange");
      _return = mObject.addRange(range);
    } finally {
      _RemoteObject_exit("addRange", _o);
    }
    return _return;
  }
// clearRanges //
  public double clearRanges () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("clearRanges");
      // The count or status double from the delegate's clearRanges is returned without being
      // checked.
      _return = mObject.clearRanges();
    } finally {
      _RemoteObject_exit("clearRanges", _o);
    }
    return _return;
  }
// duplicateToContractDomain //
  public HListInterface duplicateToContractDomain () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    HListInterface _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("duplicateToContractDomain");
      _return = mObject.duplicateToContractDomain();
    } finally {
      _RemoteObject_exit("duplicateToContractDomain", _o);
    }
    return _return;
  }
// generateCode //
  public double generateCode (String prefix, String counter, String leader, String random, String scheme1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("generateCode");
      // The five strings are forwarded in their declared order, prefix, counter, leader, random
      // and scheme1, so swapping arguments at the call site changes what the delegate receives.
      _return = mObject.generateCode(prefix, counter, leader, random, scheme1);
    } finally {
      _RemoteObject_exit("generateCode", _o);
    }
    return _return;
  }
// getNotes //
  public String getNotes () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getNotes");
      _return = mObject.getNotes();
    } finally {
      _RemoteObject_exit("getNotes", _o);
    }
    return _return;
  }
// setNotes //
  public void setNotes (String notes) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setNotes");
      // Notes pass through unchanged; any length or format limits rest with the delegate.
      mObject.setNotes(notes);
    } finally {
      _RemoteObject_exit("setNotes", _o);
    }
  }
// submitLogEntry //
  public void submitLogEntry (String logName, String eventType) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("submitLogEntry");
      // logName comes first and eventType second, in the same order the delegate receives them.
      mObject.submitLogEntry(logName, eventType);
    } finally {
      _RemoteObject_exit("submitLogEntry", _o);
    }
  }
// removeURL //
  public double removeURL (Object url) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeURL");
      _return = mObject.removeURL(url);
    } finally {
      _RemoteObject_exit("removeURL", _o);
    }
    return _return;
  }
// clearURLs //
  public double clearURLs () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("clearURLs");
      // Like clearRanges, the delegate's result is returned without being examined.
      _return = mObject.clearURLs();
    } finally {
      _RemoteObject_exit("clearURLs", _o);
    }
    return _return;
  }
// loadKeepOpen //
  public double loadKeepOpen (double contentId, double auditFlag) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("loadKeepOpen");
      // Both doubles reach the delegate in declared order, contentId first and auditFlag second;
      // unlike load, the result is a double and not a list.
      _return = mObject.loadKeepOpen(contentId, auditFlag);
    } finally {
      _RemoteObject_exit("loadKeepOpen", _o);
    }
    return _return;
  }
// addParent //
  public void addParent (Object parent) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addParent");
      // parent is an untyped Object forwarded unchanged; removeParent below takes the same form.
      mObject.addParent(parent);
    } finally {
      _RemoteObject_exit("addParent", _o);
    }
  }
// removeParent //
  public void removeParent (Object parent) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeParent");
      mObject.removeParent(parent);
    } finally {
      _RemoteObject_exit("removeParent", _o);
    }
  }
// getID //
  public double getID () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getID");
      // The id comes back as a double, the same type load and loadKeepOpen accept for contentId.
      _return = mObject.getID();
    } finally {
      _RemoteObject_exit("getID", _o);
    }
    return _return;
  }
// refresh //
  public double refresh () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refresh");
      _return = mObject.refresh();
    } finally {
      _RemoteObject_exit("refresh", _o);
    }
    return _return;
  }
// refreshParents //
  public double refreshParents () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refreshParents");
      // The result of refreshing the parents is returned as the delegate gives it.
      _return = mObject.refreshParents();
    } finally {
      _RemoteObject_exit("refreshParents", _o);
    }
    return _return;
  }
// getModuser //
  public String getModuser () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModuser");
      _return = mObject.getModuser();
    } finally {
      _RemoteObject_exit("getModuser", _o);
    }
    return _return;
  }
// saveWithAuditLogFlag //
  public double saveWithAuditLogFlag (double auditFlag) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveWithAuditLogFlag");
      // Forwards auditFlag to the delegate's audit-flagged save, a separate call from save and
      // forceSave.
      _return = mObject.saveWithAuditLogFlag(auditFlag);
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", _o);
    }
    return _return;
  }
// forceSave //
  public double forceSave () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("forceSave");
      // Calls the delegate's forceSave, not save, and returns that call's result.
      _return = mObject.forceSave();
    } finally {
      _RemoteObject_exit("forceSave", _o);
    }
    return _return;
  }
// getDeleteFlag //
  public String getDeleteFlag () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleteFlag");
      _return = mObject.getDeleteFlag();
    } finally {
      _RemoteObject_exit("getDeleteFlag", _o);
    }
    return _return;
  }
// getCreated //
  public String getCreated () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCreated");
      // Like the other metadata getters, returns the delegate's string unchanged, including null.
      _return = mObject.getCreated();
    } finally {
      _RemoteObject_exit("getCreated", _o);
    }
    return _return;
  }
// getModified //
  public String getModified () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModified");
      _return = mObject.getModified();
    } finally {
      _RemoteObject_exit("getModified", _o);
    }
    return _return;
  }
// getDeleted //
  public String getDeleted () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleted");
      _return = mObject.getDeleted();
    } finally {
      _RemoteObject_exit("getDeleted", _o);
    }
    return _return;
  }
// getSasSupplied //
  public String getSasSupplied () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String _return = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSasSupplied");
      _return = mObject.getSasSupplied();
    } finally {
      _RemoteObject_exit("getSasSupplied", _o);
    }
    return _return;
  }
// setSasSupplied //
  public void setSasSupplied (String sasSupplied) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setSasSupplied");
      // The value reaches the delegate unchanged; getSasSupplied above reads it back through the
      // same bracketed path.
      mObject.setSasSupplied(sasSupplied);
    } finally {
      _RemoteObject_exit("setSasSupplied", _o);
    }
  }
// getUpdateCount //
  public double getUpdateCount () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getUpdateCount");
      // The update count comes back as a double, not an integer type.
      _return = mObject.getUpdateCount();
    } finally {
      _RemoteObject_exit("getUpdateCount", _o);
    }
    return _return;
  }
// getMasterId //
  public double getMasterId () throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double _return = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getMasterId");
      _return = mObject.getMasterId();
    } finally {
      _RemoteObject_exit("getMasterId", _o);
    }
    return _return;
  }
// setMasterId //
  public void setMasterId (double masterId) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setMasterId");
      // masterId is forwarded as a double, the same type getMasterId returns.
      mObject.setMasterId(masterId);
    } finally {
      _RemoteObject_exit("setMasterId", _o);
    }
  }

}
