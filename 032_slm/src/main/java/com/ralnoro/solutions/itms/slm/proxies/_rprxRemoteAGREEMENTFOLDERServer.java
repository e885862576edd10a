/*
 * Wraps a delegate obtained from the RMIBaseServer base class and serves its operations. Each
 * public business method brackets one call on the delegate between _RemoteObject_enter and
 * _RemoteObject_exit, passes the same method-name string to both, and hands the token returned by
 * enter back to exit. The delegate and a debug flag are held in two fields, which are filled
 * whenever the base class creates or fetches an instance and are cleared by stop. An instance must
 * therefore be bound through _RemoteObject_newInstance or _RemoteObject_getInstance before any
 * forwarding method is called. The static main hands start-up to the base class under the name
 * AGREEMENTFOLDER.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
 * Serves through RMIBaseServer and implements _rprxRemoteAGREEMENTFOLDER; its forwarding methods
 * declare ServerBusyTimeoutException rather than RemoteException.
 */
public class _rprxRemoteAGREEMENTFOLDERServer extends RMIBaseServer implements _rprxRemoteAGREEMENTFOLDER
{

  /**
   * Every forwarding method calls this delegate. It is cast from the base class's delegate each
   * time an instance is created or fetched, and it is null before that and after stop. A
   * forwarding call made in either state fails with a NullPointerException inside the enter/exit
   * bracket.
   */
  private AGREEMENTFOLDERInterface mObject;

  /**
   * Copy of the base class's debug setting; it is refreshed together with mObject and reset to
   * false by stop.
   */
  private boolean mTracing;

  /**
   * Drops the delegate reference and the debug copy before the base class stops, so this class's
   * fields hold nothing until a new instance is bound again.
   */
  public void stop() {
    mObject = null;
    mTracing = false;
    super.stop();
  }

  public _rprxRemoteAGREEMENTFOLDERServer()
    throws RemoteException, Exception
  {
    // Switches off the base class's reuse-single-delegate setting during construction, before any
    // instance is bound. The constructor declares Exception, so whoever creates the server must
    // handle any checked exception.
    this._RMIBaseServer_setReuseSingleDelegate(false);
  }

  public static void main(final java.lang.String[] args) {
    // Passes the fixed name AGREEMENTFOLDER and this class's package name to the base class's
    // static entry point, together with the command-line arguments unchanged.
    RMIBaseServer._RMIBaseServer_main("AGREEMENTFOLDER", 
                                      "com.ralnoro.solutions.itms.slm.proxies", args);
  }

  public void _RemoteObject_newInstance()
    throws RemoteException, Exception
  {
    // The base class runs first and the delegate is read only afterwards, so mObject reflects
    // whatever delegate the base class holds once its own set-up is done. If that delegate does
    // not implement AGREEMENTFOLDERInterface, the cast throws ClassCastException and mTracing is
    // left as it was.
    super._RemoteObject_newInstance();
    mObject = (AGREEMENTFOLDERInterface) this._RMIBaseServer_getDelegate();
    mTracing = this._RemoteObject_getDebug();
  }

  public void _RemoteObject_getInstance()
    throws RemoteException, Exception
  {
    // Same binding steps as _RemoteObject_newInstance, reached through the base class's
    // get-instance path. Both methods must keep the super call ahead of the cast so that the two
    // fields match the delegate the base class holds afterwards.
    super._RemoteObject_getInstance();
    mObject = (AGREEMENTFOLDERInterface) this._RMIBaseServer_getDelegate();
    mTracing = this._RemoteObject_getDebug();
  }

  /**
   * Empty body, so a remote construction call returns without touching mObject or mTracing.
   */
  public void _RemoteConstructor()
    throws RemoteException
  {
  }

  public java.lang.String getName()
    throws ServerBusyTimeoutException
  {
    // Every forwarding method follows this shape. Enter is called inside the try with the method's
    // own name, then the delegate is called, and exit runs in finally with that name and the
    // token, even when the delegate throws. If enter itself throws, _o is still null and exit
    // receives null. The null start value is only a default: on success it is replaced by the
    // delegate's result, and on failure the exception propagates instead of any value being
    // returned.
    String value = (String) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getName");
      value = this.mObject.getName();
    } finally {
      _RemoteObject_exit("getName", _o);
    }
    return value;
  }

  public com.ralnoro.collection.hlist.HListInterface getParent()
    throws ServerBusyTimeoutException
  {
    HListInterface value = (HListInterface) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getParent");
      value = this.mObject.getParent();
    } finally {
      _RemoteObject_exit("getParent", _o);
    }
    return value;
  }

  public com.ralnoro.collection.hlist.HListInterface load(double id)
    throws ServerBusyTimeoutException
  {
    // The id arrives as a double and reaches the delegate unchanged. The HListInterface result is
    // returned exactly as the delegate produced it, null included.
    HListInterface value = (HListInterface) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("load");
      value = this.mObject.load(id);
    } finally {
      _RemoteObject_exit("load", _o);
    }
    return value;
  }

  public void setName(java.lang.String _value)
    throws ServerBusyTimeoutException
  {
    // Void methods keep the same bracket without a result slot. Only the effect on the delegate
    // remains, and exit still runs if the delegate's setName throws.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setName");
      this.mObject.setName(_value);
    } finally {
      _RemoteObject_exit("setName", _o);
    }
  }

  public com.ralnoro.collection.hlist.HListInterface list()
    throws ServerBusyTimeoutException
  {
    HListInterface value = (HListInterface) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("list");
      value = this.mObject.list();
    } finally {
      _RemoteObject_exit("list", _o);
    }
    return value;
  }

  public double save()
    throws ServerBusyTimeoutException
  {
    // Numeric results start at 0, but 0 is never returned in place of a failure, because an
    // exception from the delegate leaves the method after exit has run.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("save");
      value = this.mObject.save();
    } finally {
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
      value = this.mObject.delete();
    } finally {
      _RemoteObject_exit("delete", _o);
    }
    return value;
  }

  public com.ralnoro.collection.hlist.HListInterface duplicate()
    throws ServerBusyTimeoutException
  {
    HListInterface value = (HListInterface) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("duplicate");
      value = this.mObject.duplicate();
    } finally {
      _RemoteObject_exit("duplicate", _o);
    }
    return value;
  }

  public double addURL(final java.lang.Object url)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addURL");
      value = this.mObject.addURL(url);
    } finally {
      _RemoteObject_exit("addURL", _o);
    }
    return value;
  }

  public com.ralnoro.collection.hlist.HListInterface getURLs()
    throws ServerBusyTimeoutException
  {
    HListInterface value = (HListInterface) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getURLs");
      value = this.mObject.getURLs();
    } finally {
      _RemoteObject_exit("getURLs", _o);
    }
    return value;
  }

  public com.ralnoro.collection.hlist.HListInterface getItems()
    throws ServerBusyTimeoutException
  {
    HListInterface value = (HListInterface) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getItems");
      value = this.mObject.getItems();
    } finally {
      _RemoteObject_exit("getItems", _o);
    }
    return value;
  }

  public com.ralnoro.collection.hlist.HListInterface getSubfolders()
    throws ServerBusyTimeoutException
  {
    HListInterface value = (HListInterface) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSubfolders");
      value = this.mObject.getSubfolders();
    } finally {
      _RemoteObject_exit("getSubfolders", _o);
    }
    return value;
  }

  public double addItem(final java.lang.Object item)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addItem");
      // The item is typed as Object and passed through with no check here, so any type checking is
      // left to the delegate's addItem.
      value = this.mObject.addItem(item);
    } finally {
      _RemoteObject_exit("addItem", _o);
    }
    return value;
  }

  public double addSubfolder(final java.lang.Object subfolder)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addSubfolder");
      value = this.mObject.addSubfolder(subfolder);
    } finally {
      _RemoteObject_exit("addSubfolder", _o);
    }
    return value;
  }

  public double removeItem(final java.lang.Object item)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeItem");
      value = this.mObject.removeItem(item);
    } finally {
      _RemoteObject_exit("removeItem", _o);
    }
    return value;
  }

  public double removeSubfolder(final java.lang.Object subfolder)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeSubfolder");
      value = this.mObject.removeSubfolder(subfolder);
    } finally {
      _RemoteObject_exit("removeSubfolder", _o);
    }
    return value;
  }

  public double saveValues(double mode)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveValues");
      // The mode value goes to the delegate as given; this method gives it no meaning of its own.
      value = this.mObject.saveValues(mode);
    } finally {
      _RemoteObject_exit("saveValues", _o);
    }
    return value;
  }

  public java.lang.String getNotes()
    throws ServerBusyTimeoutException
  {
    String value = (String) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getNotes");
      value = this.mObject.getNotes();
    } finally {
      _RemoteObject_exit("getNotes", _o);
    }
    return value;
  }

  public void setNotes(java.lang.String _value)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setNotes");
      this.mObject.setNotes(_value);
    } finally {
      _RemoteObject_exit("setNotes", _o);
    }
  }

  public void submitLogEntry(final java.lang.String type, 
                             final java.lang.String message)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("submitLogEntry");
      // Both strings reach the delegate in the order received, under a single enter/exit bracket
      // labelled submitLogEntry.
      this.mObject.submitLogEntry(type, message);
    } finally {
      _RemoteObject_exit("submitLogEntry", _o);
    }
  }

  public double removeURL(final java.lang.Object url)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeURL");
      value = this.mObject.removeURL(url);
    } finally {
      _RemoteObject_exit("removeURL", _o);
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
      value = this.mObject.clearURLs();
    } finally {
      _RemoteObject_exit("clearURLs", _o);
    }
    return value;
  }

  public double loadKeepOpen(double id, double mode)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("loadKeepOpen");
      // Both id and mode are passed on unchanged in the same order, and the double result comes
      // straight from the delegate.
      value = this.mObject.loadKeepOpen(id, mode);
    } finally {
      _RemoteObject_exit("loadKeepOpen", _o);
    }
    return value;
  }

  public void addParent(final java.lang.Object itemImpl)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addParent");
      this.mObject.addParent(itemImpl);
    } finally {
      _RemoteObject_exit("addParent", _o);
    }
  }

  public void removeParent(final java.lang.Object itemImpl)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeParent");
      this.mObject.removeParent(itemImpl);
    } finally {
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
      value = this.mObject.getID();
    } finally {
      _RemoteObject_exit("getID", _o);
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
      value = this.mObject.refresh();
    } finally {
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
      value = this.mObject.refreshParents();
    } finally {
      _RemoteObject_exit("refreshParents", _o);
    }
    return value;
  }

  public java.lang.String getModuser()
    throws ServerBusyTimeoutException
  {
    String value = (String) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModuser");
      value = this.mObject.getModuser();
    } finally {
      _RemoteObject_exit("getModuser", _o);
    }
    return value;
  }

  public double saveWithAuditLogFlag(double _mode)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveWithAuditLogFlag");
      // As with saveValues, the mode double goes to the delegate untouched and its result is
      // returned as is.
      value = this.mObject.saveWithAuditLogFlag(_mode);
    } finally {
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
      value = this.mObject.forceSave();
    } finally {
      _RemoteObject_exit("forceSave", _o);
    }
    return value;
  }

  public java.lang.String getDeleteFlag()
    throws ServerBusyTimeoutException
  {
    String value = (String) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleteFlag");
      value = this.mObject.getDeleteFlag();
    } finally {
      _RemoteObject_exit("getDeleteFlag", _o);
    }
    return value;
  }

  public java.lang.String getCreated()
    throws ServerBusyTimeoutException
  {
    String value = (String) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCreated");
      value = this.mObject.getCreated();
    } finally {
      _RemoteObject_exit("getCreated", _o);
    }
    return value;
  }

  public java.lang.String getModified()
    throws ServerBusyTimeoutException
  {
    String value = (String) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModified");
      value = this.mObject.getModified();
    } finally {
      _RemoteObject_exit("getModified", _o);
    }
    return value;
  }

  public java.lang.String getDeleted()
    throws ServerBusyTimeoutException
  {
    String value = (String) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleted");
      value = this.mObject.getDeleted();
    } finally {
      _RemoteObject_exit("getDeleted", _o);
    }
    return value;
  }

  public java.lang.String getSasSupplied()
    throws ServerBusyTimeoutException
  {
    String value = (String) null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSasSupplied");
      value = this.mObject.getSasSupplied();
    } finally {
      _RemoteObject_exit("getSasSupplied", _o);
    }
    return value;
  }

  public void setSasSupplied(java.lang.String _value)
    throws ServerBusyTimeoutException
  {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setSasSupplied");
      this.mObject.setSasSupplied(_value);
    } finally {
      _RemoteObject_exit("setSasSupplied", _o);
    }
  }

  public double getUpdateCount()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getUpdateCount");
      value = this.mObject.getUpdateCount();
    } finally {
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
      value = this.mObject.getMasterId();
    } finally {
      _RemoteObject_exit("getMasterId", _o);
    }
    return value;
  }

  public void setMasterId(double _value)
    throws ServerBusyTimeoutException
  {
    // Like every other forwarding method, this one labels enter and exit with its own name. A
    // method added below must use its own name in both calls so the two labels stay paired.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setMasterId");
      this.mObject.setMasterId(_value);
    } finally {
      _RemoteObject_exit("setMasterId", _o);
    }
  }

}
