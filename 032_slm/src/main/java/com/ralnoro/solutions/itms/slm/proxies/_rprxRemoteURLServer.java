/*
 * Exposes a URLInterface delegate as a remote server object by forwarding each method of
 * _rprxRemoteURL to the delegate method of the same name. The delegate and a debug flag are
 * fetched from the RMIBaseServer base class whenever it creates or looks up an instance. They are
 * kept in two fields and cleared again by stop. Every forwarding method brackets its delegate call
 * between _RemoteObject_enter and _RemoteObject_exit, passing the method name and the token that
 * enter returned. The exit call sits in a finally block, so it runs whether the delegated call
 * returns or throws. Arguments and results pass through without conversion.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;

public class _rprxRemoteURLServer extends RMIBaseServer implements _rprxRemoteURL {
  /**
   * Delegate that receives every forwarded call. It is set by the two instance hooks below and
   * nulled by stop, so it is null before the first hook runs and again after stop.
   */
  private URLInterface mObject;
  /**
   * Copied from _RemoteObject_getDebug in both instance hooks and reset to false by stop.
   */
  private boolean      mTracing;

  /**
   * Drops the delegate and the debug flag before the base class stops. A forwarding call made
   * afterwards, before a hook runs again, dereferences a null mObject inside its try and throws
   * NullPointerException, though exit still runs.
   */
  public void stop() {
    mObject = null; mTracing = false;
    super.stop();
  }

  /**
   * Passes false to the base class's single-delegate reuse setting before any hook can run. The
   * delegate is fetched in the instance hooks, not here.
   */
  public _rprxRemoteURLServer() throws java.rmi.RemoteException,java.lang.Exception {
    _RMIBaseServer_setReuseSingleDelegate(false);
  }

  /**
   * Entry point that hands the remote name "URL", this package name and the command-line arguments
   * to the base class's startup routine.
   */
  public static void main(String [] args) {
    _RMIBaseServer_main("URL",
                        "com.ralnoro.solutions.itms.slm.proxies",
                        args);
  }

  /**
   * Hook for a new instance. The base step runs first and only then is its delegate read and cast
   * to URLInterface. A delegate of any other type therefore fails here with ClassCastException
   * rather than on the first remote call.
   */
  public void _RemoteObject_newInstance()
      throws java.rmi.RemoteException, java.lang.Exception {
    super._RemoteObject_newInstance();
    mObject = (URLInterface) _RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }

  /**
   * Does the same as the new-instance hook, but after the base class's get-instance step. Both
   * hooks refresh the fields because either one may be the hook that sets them.
   */
  public void _RemoteObject_getInstance()
      throws java.rmi.RemoteException, java.lang.Exception {
    super._RemoteObject_getInstance();
    mObject = (URLInterface) _RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }

  /**
   * Empty remote constructor; all setup happens in the instance hooks.
   */
  public void _RemoteConstructor() throws java.rmi.RemoteException {}

  /**
   * Pattern shared by every method below: enter returns a token, the delegate is called, and exit
   * receives the same name and token in finally. If enter itself throws, _o is still null and exit
   * runs with null. If the delegate throws, nothing is returned and the exception propagates once
   * exit has run.
   */
  public double saveValues(double flags) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      // The string given to enter must match the one given to exit. Keep both in step with the
      // method name when adding or renaming a method.
      _o = _RemoteObject_enter("saveValues");
      value = mObject.saveValues(flags);
    } finally {
      _RemoteObject_exit("saveValues",_o);
    }
    return value;
  }

  public String getCreated() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCreated");
      value = mObject.getCreated();
    } finally {
      _RemoteObject_exit("getCreated",_o);
    }
    return value;
  }

  public String getModified() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModified");
      value = mObject.getModified();
    } finally {
      _RemoteObject_exit("getModified",_o);
    }
    return value;
  }

  public String getDeleted() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleted");
      value = mObject.getDeleted();
    } finally {
      _RemoteObject_exit("getDeleted",_o);
    }
    return value;
  }

  public String getBeginDate() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getBeginDate");
      value = mObject.getBeginDate();
    } finally {
      _RemoteObject_exit("getBeginDate",_o);
    }
    return value;
  }

  /**
   * Setters use the same bracket but return nothing; the argument, null included, reaches the
   * delegate as given.
   */
  public void setBeginDate(String beginDate) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setBeginDate");
      mObject.setBeginDate(beginDate);
    } finally {
      _RemoteObject_exit("setBeginDate",_o);
    }
  }

  public String getEndDate() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getEndDate");
      value = mObject.getEndDate();
    } finally {
      _RemoteObject_exit("getEndDate",_o);
    }
    return value;
  }

  public void setEndDate(String endDate) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setEndDate");
      mObject.setEndDate(endDate);
    } finally {
      _RemoteObject_exit("setEndDate",_o);
    }
  }

  public String getDeleteFlag() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleteFlag");
      value = mObject.getDeleteFlag();
    } finally {
      _RemoteObject_exit("getDeleteFlag",_o);
    }
    return value;
  }

  public void setReportInclude(String reportInclude) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setReportInclude");
      mObject.setReportInclude(reportInclude);
    } finally {
      _RemoteObject_exit("setReportInclude",_o);
    }
  }

  public String getReportInclude() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getReportInclude");
      value = mObject.getReportInclude();
    } finally {
      _RemoteObject_exit("getReportInclude",_o);
    }
    return value;
  }

  public String getNotes() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getNotes");
      value = mObject.getNotes();
    } finally {
      _RemoteObject_exit("getNotes",_o);
    }
    return value;
  }

  public void setNotes(String notes) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setNotes");
      mObject.setNotes(notes);
    } finally {
      _RemoteObject_exit("setNotes",_o);
    }
  }

  public String getUrl() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getUrl");
      value = mObject.getUrl();
    } finally {
      _RemoteObject_exit("getUrl",_o);
    }
    return value;
  }

  public void setUrl(String url) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setUrl");
      mObject.setUrl(url);
    } finally {
      _RemoteObject_exit("setUrl",_o);
    }
  }

  public String getName() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getName");
      value = mObject.getName();
    } finally {
      _RemoteObject_exit("getName",_o);
    }
    return value;
  }

  public void setName(String name) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setName");
      mObject.setName(name);
    } finally {
      _RemoteObject_exit("setName",_o);
    }
  }

  public double getUpdateCount() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getUpdateCount");
      value = mObject.getUpdateCount();
    } finally {
      _RemoteObject_exit("getUpdateCount",_o);
    }
    return value;
  }

  /**
   * Both strings are forwarded in order. Since only ServerBusyTimeoutException is declared,
   * anything else the delegate throws here has to be unchecked.
   */
  public void submitLogEntry(String logType, String logText) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(logType,logText);
    } finally {
      _RemoteObject_exit("submitLogEntry",_o);
    }
  }

  /**
   * The HListInterface result is returned exactly as the delegate produced it, with no wrapping,
   * and may be null.
   */
  public 
  com.ralnoro.collection.hlist.HListInterface
 getParent() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getParent");
      value = mObject.getParent();
    } finally {
      _RemoteObject_exit("getParent",_o);
    }
    return value;
  }

  /**
   * The id travels as a double. Whole-number ids therefore stay exact only up to 2^53, beyond
   * which a double cannot represent every integer.
   */
  public 
  com.ralnoro.collection.hlist.HListInterface
 load(double id) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("load");
      value = mObject.load(id);
    } finally {
      _RemoteObject_exit("load",_o);
    }
    return value;
  }

  public double loadKeepOpen(double id, double keepOpen) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("loadKeepOpen");
      value = mObject.loadKeepOpen(id,keepOpen);
    } finally {
      _RemoteObject_exit("loadKeepOpen",_o);
    }
    return value;
  }

  /**
   * parent is typed as Object, so this class applies no type check before the value reaches the
   * delegate.
   */
  public void addParent(Object parent) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addParent");
      mObject.addParent(parent);
    } finally {
      _RemoteObject_exit("addParent",_o);
    }
  }

  public void removeParent(Object parent) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeParent");
      mObject.removeParent(parent);
    } finally {
      _RemoteObject_exit("removeParent",_o);
    }
  }

  public double getID() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getID");
      value = mObject.getID();
    } finally {
      _RemoteObject_exit("getID",_o);
    }
    return value;
  }

  public double refresh() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refresh");
      value = mObject.refresh();
    } finally {
      _RemoteObject_exit("refresh",_o);
    }
    return value;
  }

  public double refreshParents() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refreshParents");
      value = mObject.refreshParents();
    } finally {
      _RemoteObject_exit("refreshParents",_o);
    }
    return value;
  }

  public double save() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("save");
      value = mObject.save();
    } finally {
      _RemoteObject_exit("save",_o);
    }
    return value;
  }

  /**
   * save, forceSave and saveWithAuditLogFlag each reach a separate delegate method; this class
   * adds no logic that tells them apart.
   */
  public double forceSave() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("forceSave");
      value = mObject.forceSave();
    } finally {
      _RemoteObject_exit("forceSave",_o);
    }
    return value;
  }

  public double saveWithAuditLogFlag(double writeToAuditLog) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveWithAuditLogFlag");
      value = mObject.saveWithAuditLogFlag(writeToAuditLog);
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag",_o);
    }
    return value;
  }

  public double delete() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("delete");
      value = mObject.delete();
    } finally {
      _RemoteObject_exit("delete",_o);
    }
    return value;
  }

  public String getModuser() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModuser");
      value = mObject.getModuser();
    } finally {
      _RemoteObject_exit("getModuser",_o);
    }
    return value;
  }

  public String getSasSupplied() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSasSupplied");
      value = mObject.getSasSupplied();
    } finally {
      _RemoteObject_exit("getSasSupplied",_o);
    }
    return value;
  }

  public void setSasSupplied(String sasSupplied) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(sasSupplied);
    } finally {
      _RemoteObject_exit("setSasSupplied",_o);
    }
  }

  public double getMasterId() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    double value = 0.0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getMasterId");
      value = mObject.getMasterId();
    } finally {
      _RemoteObject_exit("getMasterId",_o);
    }
    return value;
  }

  public void setMasterId(double masterId) throws com.ralnoro.rmi.ServerBusyTimeoutException {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(masterId);
    } finally {
      _RemoteObject_exit("setMasterId",_o);
    }
  }

  /**
   * Like getParent and load, this returns the delegate's list object unwrapped.
   */
  public 
  com.ralnoro.collection.hlist.HListInterface
 duplicate() throws com.ralnoro.rmi.ServerBusyTimeoutException {
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("duplicate");
      value = mObject.duplicate();
    } finally {
      _RemoteObject_exit("duplicate",_o);
    }
    return value;
  }
}
