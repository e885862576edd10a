/*
 * Exposes a folder object to remote callers by forwarding each operation of
 * _rprxRemoteCONNECTIONFOLDER to a local CONNECTIONFOLDERInterface delegate held in mObject. The
 * delegate comes from the base RMIBaseServer. Either _RemoteObject_newInstance or
 * _RemoteObject_getInstance must run before any forwarded call, because each forwarder reads
 * mObject without a null check, and stop clears it again. Every forwarding method has the same
 * shape: it calls _RemoteObject_enter with its own name, calls the delegate, and passes the token
 * from entry to _RemoteObject_exit in a finally block. That keeps entry and exit paired even when
 * the delegate throws.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.ServerBusyTimeoutException;

/**
 * State is per server instance, and mObject and mTracing are plain fields with no synchronization
 * in this class. Any ordering between the instance hooks, stop and forwarded calls therefore has
 * to come from the base class or from the caller.
 */
public class _rprxRemoteCONNECTIONFOLDERServer 
  extends com.ralnoro.rmi.RMIBaseServer
  implements _rprxRemoteCONNECTIONFOLDER
{
  /**
   * Clears the delegate and the tracing flag before handing over to the base stop. A forwarded
   * call that arrives afterwards dereferences the null mObject inside its try block and fails with
   * NullPointerException, but its finally still calls _RemoteObject_exit.
   */
  public void stop()
  {
    mObject = null;
    mTracing = false;
    super.stop();
  }

  /**
   * Passes false to _RMIBaseServer_setReuseSingleDelegate at construction. No delegate is obtained
   * here, so mObject stays null until one of the instance hooks runs.
   */
  public _rprxRemoteCONNECTIONFOLDERServer()
    throws java.rmi.RemoteException, Exception
  {
    _RMIBaseServer_setReuseSingleDelegate(false);
  }

  /**
   * Command-line entry point: passes the fixed invocation name and package string, with args
   * unchanged, to the static _RMIBaseServer_main and does nothing else.
   */
  public static void main(String [] args)
  {
    String invocationName = "CONNECTIONFOLDER";
    String pkgOverride = "com.ralnoro.solutions.itms.slm.proxies";

    com.ralnoro.rmi.RMIBaseServer._RMIBaseServer_main(invocationName,pkgOverride,
        args);
  }

  /**
   * Runs the base step, then reads the delegate from the base and caches it in mObject together
   * with the debug flag. Because of the cast to CONNECTIONFOLDERInterface, a delegate of any other
   * type fails here with ClassCastException instead of at the first forwarded call.
   */
  public void _RemoteObject_newInstance()
    throws java.rmi.RemoteException, Exception
  {
    // The superclass step comes first, and the delegate and debug flag are read only after it
    // returns. If it throws, mObject and mTracing keep their previous values.
    super._RemoteObject_newInstance();
    mObject = (CONNECTIONFOLDERInterface) _RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }

  /**
   * Same steps as _RemoteObject_newInstance: both hooks leave mObject and mTracing set from
   * whatever delegate the base reports after its own step.
   */
  public void _RemoteObject_getInstance()
    throws java.rmi.RemoteException, Exception
  {
    super._RemoteObject_getInstance();
    mObject = (CONNECTIONFOLDERInterface) _RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }

  /**
   * Has no effect in this class; mObject is set only by the two instance hooks above.
   */
  public void _RemoteConstructor()
    throws java.rmi.RemoteException
  {
  }

  /**
   * Template for every forwarder below. value starts at null (or 0 for double results) only to
   * satisfy definite assignment. When the delegate throws, the exception propagates after the
   * finally block runs, so that initial value is never returned. If _RemoteObject_enter itself
   * throws, _o is still null, and that null is what reaches _RemoteObject_exit.
   */
  public String getName()
    throws ServerBusyTimeoutException
  {
    String value = null;
    Object _o = null;
    try {
      // The same literal is passed to _RemoteObject_exit below, so renaming a forwarder means
      // changing both strings together.
      _o = _RemoteObject_enter("getName");
      value = mObject.getName();
    } finally {
      _RemoteObject_exit("getName",_o);
    }
    return value;
  }

  public HListInterface getParent()
    throws ServerBusyTimeoutException
  {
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
   * The id is forwarded unchanged as a double, and the list the delegate returns is passed back
   * with no copy or check in this class.
   */
  public HListInterface load(double id)
    throws ServerBusyTimeoutException
  {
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

  /**
   * Void forwarders keep the same enter, call and exit shape without a result variable; name
   * reaches the delegate unchanged, null included.
   */
  public void setName(String name)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setName");
      mObject.setName(name);
    } finally {
      _RemoteObject_exit("setName",_o);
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
    } finally {
      _RemoteObject_exit("list",_o);
    }
    return value;
  }

  /**
   * Returns the delegate's double exactly as received. The 0 initializer is never returned,
   * because a throwing delegate skips the return statement.
   */
  public double save()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("save");
      value = mObject.save();
    } finally {
      _RemoteObject_exit("save",_o);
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
    } finally {
      _RemoteObject_exit("delete",_o);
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
    } finally {
      _RemoteObject_exit("duplicate",_o);
    }
    return value;
  }

  /**
   * url is typed Object, so the compiler accepts any argument here, and any type checking is left
   * to the delegate.
   */
  public double addURL(Object url)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addURL");
      value = mObject.addURL(url);
    } finally {
      _RemoteObject_exit("addURL",_o);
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
    } finally {
      _RemoteObject_exit("getURLs",_o);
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
    } finally {
      _RemoteObject_exit("getItems",_o);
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
    } finally {
      _RemoteObject_exit("getSubfolders",_o);
    }
    return value;
  }

  public double addItem(Object item)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addItem");
      value = mObject.addItem(item);
    } finally {
      _RemoteObject_exit("addItem",_o);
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
    } finally {
      _RemoteObject_exit("addSubfolder",_o);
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
    } finally {
      _RemoteObject_exit("removeItem",_o);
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
    } finally {
      _RemoteObject_exit("removeSubfolder",_o);
    }
    return value;
  }

  public double saveValues(double flag)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveValues");
      value = mObject.saveValues(flag);
    } finally {
      _RemoteObject_exit("saveValues",_o);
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
    } finally {
      _RemoteObject_exit("getNotes",_o);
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
    } finally {
      _RemoteObject_exit("setNotes",_o);
    }
  }

  /**
   * entryType and entryText are forwarded in that order. Both are Strings, so swapping them would
   * compile and silently change what the delegate receives.
   */
  public void submitLogEntry(String entryType, String entryText)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(entryType,entryText);
    } finally {
      _RemoteObject_exit("submitLogEntry",_o);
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
    } finally {
      _RemoteObject_exit("removeURL",_o);
    }
    return value;
  }

  public double clearURLs()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("clearURLs");
      value = mObject.clearURLs();
    } finally {
      _RemoteObject_exit("clearURLs",_o);
    }
    return value;
  }

  /**
   * Both arguments reach the delegate in the order they arrive; neither id nor keepOpen is
   * validated in this class.
   */
  public double loadKeepOpen(double id, double keepOpen)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("loadKeepOpen");
      value = mObject.loadKeepOpen(id,keepOpen);
    } finally {
      _RemoteObject_exit("loadKeepOpen",_o);
    }
    return value;
  }

  public void addParent(Object parent)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addParent");
      mObject.addParent(parent);
    } finally {
      _RemoteObject_exit("addParent",_o);
    }
  }

  public void removeParent(Object parent)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeParent");
      mObject.removeParent(parent);
    } finally {
      _RemoteObject_exit("removeParent",_o);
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
    } finally {
      _RemoteObject_exit("getID",_o);
    }
    return value;
  }

  public double refresh()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refresh");
      value = mObject.refresh();
    } finally {
      _RemoteObject_exit("refresh",_o);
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
    } finally {
      _RemoteObject_exit("refreshParents",_o);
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
    } finally {
      _RemoteObject_exit("getModuser",_o);
    }
    return value;
  }

  /**
   * auditLogFlag is passed through as a double unchanged; this class gives no meaning to any
   * particular value.
   */
  public double saveWithAuditLogFlag(double auditLogFlag)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveWithAuditLogFlag");
      value = mObject.saveWithAuditLogFlag(auditLogFlag);
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag",_o);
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
    } finally {
      _RemoteObject_exit("forceSave",_o);
    }
    return value;
  }

  public String getDeleteFlag()
    throws ServerBusyTimeoutException
  {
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

  public String getCreated()
    throws ServerBusyTimeoutException
  {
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

  public String getModified()
    throws ServerBusyTimeoutException
  {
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

  public String getDeleted()
    throws ServerBusyTimeoutException
  {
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

  public String getSasSupplied()
    throws ServerBusyTimeoutException
  {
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

  public void setSasSupplied(String sasSupplied)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(sasSupplied);
    } finally {
      _RemoteObject_exit("setSasSupplied",_o);
    }
  }

  public double getUpdateCount()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getUpdateCount");
      value = mObject.getUpdateCount();
    } finally {
      _RemoteObject_exit("getUpdateCount",_o);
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
    } finally {
      _RemoteObject_exit("getMasterId",_o);
    }
    return value;
  }

  public void setMasterId(double masterId)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      // Qualifying the call with _rprxRemoteCONNECTIONFOLDERServer.this invokes the same inherited
      // _RemoteObject_enter as the unqualified calls in the other forwarders, with identical
      // effect.
      _o = _rprxRemoteCONNECTIONFOLDERServer.this._RemoteObject_enter("setMasterId");
      mObject.setMasterId(masterId);
    } finally {
      _RemoteObject_exit("setMasterId",_o);
    }
  }

  /**
   * Null until _RemoteObject_newInstance or _RemoteObject_getInstance runs, and null again after
   * stop. Every forwarding method dereferences it inside its try block.
   */
  private CONNECTIONFOLDERInterface mObject;
  /**
   * Copy of _RemoteObject_getDebug() taken by the latest instance hook; stop resets it to false.
   */
  private boolean mTracing;
}
