/*
 * Exposes a penalty record to remote callers by forwarding each remote call to a local delegate
 * held in mObject, typed as PENALTYInterface. The delegate is fetched from the base server in
 * _RemoteObject_newInstance or _RemoteObject_getInstance, and stop clears it again. One of those
 * setup calls must therefore come before any forwarding method, and no forwarding method may run
 * after stop. Every forwarding method brackets its delegate call between _RemoteObject_enter and
 * _RemoteObject_exit, using the call's own name and handing the token from enter back to exit in a
 * finally block. Arguments and results cross the proxy unchanged, with no conversion or checks of
 * its own.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

/**
 * Combines the bracket and delegate lookup inherited from RMIBaseServer with one pass-through
 * method for each operation it implements from _rprxRemotePENALTY.
 */
public class _rprxRemotePENALTYServer extends RMIBaseServer implements _rprxRemotePENALTY {

  /**
   * Drops the delegate reference and turns tracing off before the base shutdown runs. After this
   * mObject is null, so a forwarding method called later fails with a NullPointerException inside
   * its try block, though its finally block still calls _RemoteObject_exit.
   */
  public void stop()
  {
    mObject = null;
    mTracing = false;
    super.stop();
  }
  /**
   * Only configures the base server; no delegate is fetched yet, so mObject stays null until
   * _RemoteObject_newInstance or _RemoteObject_getInstance runs.
   */
  public _rprxRemotePENALTYServer() throws java.rmi.RemoteException, Exception {
    // Passes false to the base reuse-single-delegate setting during construction, so the setting
    // is already in place before either instance method can run.
    _RMIBaseServer_setReuseSingleDelegate(false);
  }

   /**
    * Entry point for running this server on its own: hands the service name PENALTY, this
    * package's name and the command-line arguments unchanged to the base main routine.
    */
   public static void main(String[] args)
   {
    _RMIBaseServer_main("PENALTY", "com.ralnoro.solutions.itms.slm.proxies", args);
   }

  public void _RemoteObject_newInstance()
      throws java.rmi.RemoteException, Exception {
     super._RemoteObject_newInstance();
     // The cast throws ClassCastException if the base returns a delegate of any other type; a null
     // delegate passes the cast and leaves mObject null.
     mObject = (com.ralnoro.solutions.itms.slm.proxies.PENALTYInterface)_RMIBaseServer_getDelegate();
     // mTracing takes the base debug flag only at this moment, so a later change to that flag is
     // not seen until the next newInstance or getInstance call.
     mTracing = _RemoteObject_getDebug();
  }

  /**
   * Same sequence as _RemoteObject_newInstance but built on the base getInstance step; the
   * delegate and debug flag are read only after the base call returns, so both fields reflect what
   * that call left in place.
   */
  public void _RemoteObject_getInstance()
      throws java.rmi.RemoteException, Exception {
     super._RemoteObject_getInstance();
     mObject = (com.ralnoro.solutions.itms.slm.proxies.PENALTYInterface)_RMIBaseServer_getDelegate();
     mTracing = _RemoteObject_getDebug();
  }

  /**
   * Does nothing here; all preparation of the delegate happens in the two instance methods above.
   */
  public void _RemoteConstructor() throws java.rmi.RemoteException {
  }

  /**
   * Pattern shared by every forwarding method: enter returns a token kept in _o, and the finally
   * block runs exit whether the delegate call returns or throws, so every enter that returns is
   * matched by exactly one exit.
   */
  public String getName() throws ServerBusyTimeoutException
  {
    String _result = null;
    // _o must start as null because the finally block reads it even when _RemoteObject_enter
    // itself throws; in that case exit receives null.
    Object _o = null;
    try {
// @begin:getName:RemoteAction:
      _o = _RemoteObject_enter("getName");
      // The delegate's result, including null, is returned as is.
      _result = mObject.getName();
// @end:getName:RemoteAction:
    } finally {
      _RemoteObject_exit("getName", _o);
    }
    return _result;
  }

  /**
   * The HListInterface reference is passed straight through; the proxy neither copies nor filters
   * it.
   */
  public com.ralnoro.collection.hlist.HListInterface getParent() throws ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface _result = null;
    Object _o = null;
    try {
// @begin:getParent:RemoteAction:
      _o = _RemoteObject_enter("getParent");
      _result = mObject.getParent();
// @end:getParent:RemoteAction:
    } finally {
      _RemoteObject_exit("getParent", _o);
    }
    return _result;
  }

  /**
   * The double ID goes to the delegate unchanged; for example load(42) forwards 42.0 and returns
   * whatever list the delegate gives back.
   */
  public com.ralnoro.collection.hlist.HListInterface load(double tID) throws ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface _result = null;
    Object _o = null;
    try {
// @begin:load:RemoteActionWithParam:
      _o = _RemoteObject_enter("load");
      _result = mObject.load(tID);
// @end:load:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("load", _o);
    }
    return _result;
  }

  /**
   * Setters have no result to keep, so only the token is tracked; exit still runs in finally if
   * setName throws.
   */
  public void setName(String tName) throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
// @begin:setName:RemoteActionWithParam:
      _o = _RemoteObject_enter("setName");
      mObject.setName(tName);
// @end:setName:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("setName", _o);
    }
  }

  public com.ralnoro.collection.hlist.HListInterface list() throws ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface _result = null;
    Object _o = null;
    try {
// @begin:list:RemoteAction:
      _o = _RemoteObject_enter("list");
      _result = mObject.list();
// @end:list:RemoteAction:
    } finally {
      _RemoteObject_exit("list", _o);
    }
    return _result;
  }

  public double save() throws ServerBusyTimeoutException
  {
    // Numeric results start at 0, but that value is never returned on failure: if the delegate
    // throws, the exception leaves the method before the return statement.
    double _result = 0;
    Object _o = null;
    try {
// @begin:save:RemoteAction:
      _o = _RemoteObject_enter("save");
      _result = mObject.save();
// @end:save:RemoteAction:
    } finally {
      _RemoteObject_exit("save", _o);
    }
    return _result;
  }

  public double delete() throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:delete:RemoteAction:
      _o = _RemoteObject_enter("delete");
      _result = mObject.delete();
// @end:delete:RemoteAction:
    } finally {
      _RemoteObject_exit("delete", _o);
    }
    return _result;
  }

  public com.ralnoro.collection.hlist.HListInterface duplicate() throws ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface _result = null;
    Object _o = null;
    try {
// @begin:duplicate:RemoteAction:
      _o = _RemoteObject_enter("duplicate");
      _result = mObject.duplicate();
// @end:duplicate:RemoteAction:
    } finally {
      _RemoteObject_exit("duplicate", _o);
    }
    return _result;
  }

  /**
   * The URL is typed Object, so any value, including null, reaches the delegate; the double it
   * returns is passed back untouched.
   */
  public double addURL(Object tURL) throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:addURL:RemoteActionWithParam:
      _o = _RemoteObject_enter("addURL");
      _result = mObject.addURL(tURL);
// @end:addURL:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("addURL", _o);
    }
    return _result;
  }

  public com.ralnoro.collection.hlist.HListInterface getURLs() throws ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface _result = null;
    Object _o = null;
    try {
// @begin:getURLs:RemoteAction:
      _o = _RemoteObject_enter("getURLs");
      _result = mObject.getURLs();
// @end:getURLs:RemoteAction:
    } finally {
      _RemoteObject_exit("getURLs", _o);
    }
    return _result;
  }

  /**
   * The force flag is a double, not a boolean, and is forwarded as given; the proxy does not
   * reduce it to 0 or 1.
   */
  public double saveValues(double pForceUpdate) throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:saveValues:RemoteActionWithParam:
      _o = _RemoteObject_enter("saveValues");
      _result = mObject.saveValues(pForceUpdate);
// @end:saveValues:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("saveValues", _o);
    }
    return _result;
  }

  public void setTerm(String tTerm) throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
// @begin:setTerm:RemoteActionWithParam:
      _o = _RemoteObject_enter("setTerm");
      mObject.setTerm(tTerm);
// @end:setTerm:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("setTerm", _o);
    }
  }

  public String getTerm() throws ServerBusyTimeoutException
  {
    String _result = null;
    Object _o = null;
    try {
// @begin:getTerm:RemoteAction:
      _o = _RemoteObject_enter("getTerm");
      _result = mObject.getTerm();
// @end:getTerm:RemoteAction:
    } finally {
      _RemoteObject_exit("getTerm", _o);
    }
    return _result;
  }

  public String getCurrency() throws ServerBusyTimeoutException
  {
    String _result = null;
    Object _o = null;
    try {
// @begin:getCurrency:RemoteAction:
      _o = _RemoteObject_enter("getCurrency");
      _result = mObject.getCurrency();
// @end:getCurrency:RemoteAction:
    } finally {
      _RemoteObject_exit("getCurrency", _o);
    }
    return _result;
  }

  public void setCurrency(String tCurrency) throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
// @begin:setCurrency:RemoteActionWithParam:
      _o = _RemoteObject_enter("setCurrency");
      mObject.setCurrency(tCurrency);
// @end:setCurrency:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("setCurrency", _o);
    }
  }

  public String getAmount() throws ServerBusyTimeoutException
  {
    String _result = null;
    Object _o = null;
    try {
// @begin:getAmount:RemoteAction:
      _o = _RemoteObject_enter("getAmount");
      _result = mObject.getAmount();
// @end:getAmount:RemoteAction:
    } finally {
      _RemoteObject_exit("getAmount", _o);
    }
    return _result;
  }

  public void setAmount(String tAmount) throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
// @begin:setAmount:RemoteActionWithParam:
      _o = _RemoteObject_enter("setAmount");
      mObject.setAmount(tAmount);
// @end:setAmount:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("setAmount", _o);
    }
  }

  public String getNotes() throws ServerBusyTimeoutException
  {
    String _result = null;
    Object _o = null;
    try {
// @begin:getNotes:RemoteAction:
      _o = _RemoteObject_enter("getNotes");
      _result = mObject.getNotes();
// @end:getNotes:RemoteAction:
    } finally {
      _RemoteObject_exit("getNotes", _o);
    }
    return _result;
  }

  public void setNotes(String tNotes) throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
// @begin:setNotes:RemoteActionWithParam:
      _o = _RemoteObject_enter("setNotes");
      mObject.setNotes(tNotes);
// @end:setNotes:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("setNotes", _o);
    }
  }

  /**
   * Both strings are forwarded in the same order, log entry first and entry code second; swapping
   * them here would swap them at the delegate.
   */
  public void submitLogEntry(String pLogEntry, String pEntryCode) throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
// @begin:submitLogEntry:RemoteActionWithParam:
      _o = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(pLogEntry, pEntryCode);
// @end:submitLogEntry:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("submitLogEntry", _o);
    }
  }

  public double removeURL(Object tURL) throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:removeURL:RemoteActionWithParam:
      _o = _RemoteObject_enter("removeURL");
      _result = mObject.removeURL(tURL);
// @end:removeURL:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("removeURL", _o);
    }
    return _result;
  }

  public double clearURLs() throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:clearURLs:RemoteAction:
      _o = _RemoteObject_enter("clearURLs");
      _result = mObject.clearURLs();
// @end:clearURLs:RemoteAction:
    } finally {
      _RemoteObject_exit("clearURLs", _o);
    }
    return _result;
  }

  /**
   * Two doubles pass through in order: loadKeepOpen(7, 1) calls mObject.loadKeepOpen(7.0, 1.0) and
   * returns its double result.
   */
  public double loadKeepOpen(double pID, double pKeepOpen) throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:loadKeepOpen:RemoteActionWithParam:
      _o = _RemoteObject_enter("loadKeepOpen");
      _result = mObject.loadKeepOpen(pID, pKeepOpen);
// @end:loadKeepOpen:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("loadKeepOpen", _o);
    }
    return _result;
  }

  /**
   * The parent is accepted as Object and handed over unchanged; removeParent below follows the
   * same path under its own name in the enter/exit bracket.
   */
  public void addParent(Object pParent) throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
// @begin:addParent:RemoteActionWithParam:
      _o = _RemoteObject_enter("addParent");
      mObject.addParent(pParent);
// @end:addParent:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("addParent", _o);
    }
  }

  public void removeParent(Object pParent) throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
// @begin:removeParent:RemoteActionWithParam:
      _o = _RemoteObject_enter("removeParent");
      mObject.removeParent(pParent);
// @end:removeParent:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("removeParent", _o);
    }
  }

  /**
   * The ID comes back as a double, the same type that load and loadKeepOpen take for their ID
   * argument.
   */
  public double getID() throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:getID:RemoteAction:
      _o = _RemoteObject_enter("getID");
      _result = mObject.getID();
// @end:getID:RemoteAction:
    } finally {
      _RemoteObject_exit("getID", _o);
    }
    return _result;
  }

  public double refresh() throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:refresh:RemoteAction:
      _o = _RemoteObject_enter("refresh");
      _result = mObject.refresh();
// @end:refresh:RemoteAction:
    } finally {
      _RemoteObject_exit("refresh", _o);
    }
    return _result;
  }

  public double refreshParents() throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:refreshParents:RemoteAction:
      _o = _RemoteObject_enter("refreshParents");
      _result = mObject.refreshParents();
// @end:refreshParents:RemoteAction:
    } finally {
      _RemoteObject_exit("refreshParents", _o);
    }
    return _result;
  }

  public String getModuser() throws ServerBusyTimeoutException
  {
    String _result = null;
    Object _o = null;
    try {
// @begin:getModuser:RemoteAction:
      _o = _RemoteObject_enter("getModuser");
      _result = mObject.getModuser();
// @end:getModuser:RemoteAction:
    } finally {
      _RemoteObject_exit("getModuser", _o);
    }
    return _result;
  }

  /**
   * As with saveValues, the audit-log flag is a double forwarded exactly as given.
   */
  public double saveWithAuditLogFlag(double pWriteAuditLog) throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:saveWithAuditLogFlag:RemoteActionWithParam:
      _o = _RemoteObject_enter("saveWithAuditLogFlag");
      _result = mObject.saveWithAuditLogFlag(pWriteAuditLog);
// @end:saveWithAuditLogFlag:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", _o);
    }
    return _result;
  }

  /**
   * As in every method here, enter and exit receive the same literal name, so renaming a method
   * means changing both strings together.
   */
  public double forceSave() throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:forceSave:RemoteAction:
      _o = _RemoteObject_enter("forceSave");
      _result = mObject.forceSave();
// @end:forceSave:RemoteAction:
    } finally {
      _RemoteObject_exit("forceSave", _o);
    }
    return _result;
  }

  public String getDeleteFlag() throws ServerBusyTimeoutException
  {
    String _result = null;
    Object _o = null;
    try {
// @begin:getDeleteFlag:RemoteAction:
      _o = _RemoteObject_enter("getDeleteFlag");
      _result = mObject.getDeleteFlag();
// @end:getDeleteFlag:RemoteAction:
    } finally {
      _RemoteObject_exit("getDeleteFlag", _o);
    }
    return _result;
  }

  public String getCreated() throws ServerBusyTimeoutException
  {
    String _result = null;
    Object _o = null;
    try {
// @begin:getCreated:RemoteAction:
      _o = _RemoteObject_enter("getCreated");
      _result = mObject.getCreated();
// @end:getCreated:RemoteAction:
    } finally {
      _RemoteObject_exit("getCreated", _o);
    }
    return _result;
  }

  public String getModified() throws ServerBusyTimeoutException
  {
    String _result = null;
    Object _o = null;
    try {
// @begin:getModified:RemoteAction:
      _o = _RemoteObject_enter("getModified");
      _result = mObject.getModified();
// @end:getModified:RemoteAction:
    } finally {
      _RemoteObject_exit("getModified", _o);
    }
    return _result;
  }

  public String getDeleted() throws ServerBusyTimeoutException
  {
    String _result = null;
    Object _o = null;
    try {
// @begin:getDeleted:RemoteAction:
      _o = _RemoteObject_enter("getDeleted");
      _result = mObject.getDeleted();
// @end:getDeleted:RemoteAction:
    } finally {
      _RemoteObject_exit("getDeleted", _o);
    }
    return _result;
  }

  public String getSasSupplied() throws ServerBusyTimeoutException
  {
    String _result = null;
    Object _o = null;
    try {
// @begin:getSasSupplied:RemoteAction:
      _o = _RemoteObject_enter("getSasSupplied");
      _result = mObject.getSasSupplied();
// @end:getSasSupplied:RemoteAction:
    } finally {
      _RemoteObject_exit("getSasSupplied", _o);
    }
    return _result;
  }

  /**
   * A null value is passed on like any other string.
   */
  public void setSasSupplied(String pValue) throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
// @begin:setSasSupplied:RemoteActionWithParam:
      _o = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(pValue);
// @end:setSasSupplied:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("setSasSupplied", _o);
    }
  }

  public double getUpdateCount() throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:getUpdateCount:RemoteAction:
      _o = _RemoteObject_enter("getUpdateCount");
      _result = mObject.getUpdateCount();
// @end:getUpdateCount:RemoteAction:
    } finally {
      _RemoteObject_exit("getUpdateCount", _o);
    }
    return _result;
  }

  public double getMasterId() throws ServerBusyTimeoutException
  {
    double _result = 0;
    Object _o = null;
    try {
// @begin:getMasterId:RemoteAction:
      _o = _RemoteObject_enter("getMasterId");
      _result = mObject.getMasterId();
// @end:getMasterId:RemoteAction:
    } finally {
      _RemoteObject_exit("getMasterId", _o);
    }
    return _result;
  }

  /**
   * The master ID is set as a double, the same type getMasterId returns.
   */
  public void setMasterId(double pValue) throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
// @begin:setMasterId:RemoteActionWithParam:
      _o = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(pValue);
// @end:setMasterId:RemoteActionWithParam:
    } finally {
      _RemoteObject_exit("setMasterId", _o);
    }
  }

  /**
   * Delegate that receives every forwarded call; it is null until one of the instance methods runs
   * and again after stop, and the forwarding methods read it without a null check.
   */
  private com.ralnoro.solutions.itms.slm.proxies.PENALTYInterface mObject;
  /**
   * Copied from _RemoteObject_getDebug in both instance methods and reset to false by stop.
   */
  private boolean mTracing;

}
