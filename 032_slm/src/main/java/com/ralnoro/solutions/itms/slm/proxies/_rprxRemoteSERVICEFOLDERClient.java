/*
 * Client-side proxy that exposes a folder-like remote object through SERVICEFOLDERInterface by
 * forwarding its interface methods to a stub held in mObject. The stub is taken from the
 * RMIBaseClient base after _RemoteObject_getInstance or _RemoteObject_newInstance, and stop clears
 * it, so forwarding works only between those points. Each forwarding method brackets the stub call
 * with _RemoteObject_enter and _RemoteObject_exit under its own method name. It passes an
 * IOException to _RemoteObject_broadcast and then returns null, 0.0 or nothing. The delegate class
 * is looked up by name on first use and cached in a static field shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemoteSERVICEFOLDERClient extends RMIBaseClient implements SERVICEFOLDERInterface, ComponentInterface, DelegationModelInterface {
  /**
   * Stub that every forwarding method dereferences. It is null until one of the two instance
   * methods has run, and null again after stop. A call in that state throws NullPointerException
   * out of the try block, since that is not an IOException, after the finally block has still
   * called _RemoteObject_exit.
   */
  private _rprxRemoteSERVICEFOLDER mObject;
  /**
   * Shared by all instances and filled on first use by _getDelegateClass. The check-then-assign is
   * not synchronized, so concurrent first calls may each perform the same by-name lookup before
   * the field is set.
   */
  static Class delegateClass;

  /**
   * Drops the stub reference before the base class stops, so any later forwarding call fails on
   * the null field instead of reaching the old stub.
   */
  public void stop()
  {
    this.mObject = null;
    super.stop();
  }

  public void _setRemoteHandle(Object handle) {
  }

  /**
   * Registers the remote name, the fully qualified local name and a false reuse-single-delegate
   * flag with the base class. No stub exists yet, so _RemoteObject_getInstance or
   * _RemoteObject_newInstance must run before any forwarding method.
   */
  public _rprxRemoteSERVICEFOLDERClient()
  {
    _RemoteObject_setName("SERVICEFOLDER");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SERVICEFOLDER");
  }
  /**
   * Synchronized, and lets the base class obtain its object first, then casts
   * _RemoteObject_getObject to the stub type and caches it. If the base object has another type,
   * the cast throws ClassCastException and mObject keeps its previous value.
   */
  public synchronized void _RemoteObject_getInstance()
    throws Exception
  {
    super._RemoteObject_getInstance();
    this.mObject = ((_rprxRemoteSERVICEFOLDER)_RemoteObject_getObject());
  }

  /**
   * Same sequence as _RemoteObject_getInstance but through the base newInstance path. The cached
   * stub is replaced on every call.
   */
  public synchronized void _RemoteObject_newInstance()
    throws Exception
  {
    super._RemoteObject_newInstance();
    this.mObject = ((_rprxRemoteSERVICEFOLDER)_RemoteObject_getObject());
  }

  /**
   * Fixed value reported to the base class; it does not depend on any instance state.
   */
  public int _RemoteObject_version()
  {
    return 12;
  }

  /**
   * Resolves the delegate class through loadClass only while the static field is null, then
   * returns the cached Class on every later call from any instance.
   */
  public Class _getDelegateClass()
  {
    return delegateClass == null ? (delegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.SERVICEFOLDERDelegate")) : delegateClass;
  }

  /**
   * Empty on the client; the construction step reaches the stub through newRemoteObject instead.
   */
  public void _RemoteConstructor()
    throws Exception, RemoteException
  {
  }

  /**
   * Calls the stub's constructor hook directly, without the enter/exit bracket or the IOException
   * handling the other forwarding methods use. Any exception therefore propagates to the caller,
   * and mObject must already be set.
   */
  public void newRemoteObject()
    throws Exception
  {
    this.mObject._RemoteConstructor();
  }

  /**
   * Shape shared by every forwarding method below: enter under the method name, call the stub,
   * then exit in finally with the same name and the token that enter returned. Exit therefore runs
   * even when the call fails.
   */
  public String getName()
  {
    String _result = null;
    Object ret = null;
    try {
      // If _RemoteObject_enter itself throws, ret is still null and the finally block passes null
      // to _RemoteObject_exit.
      ret = _RemoteObject_enter("getName");
      _result = this.mObject.getName();
    }
    catch (IOException ex)
    {
      // An IOException from enter or from the stub call is handed to the base broadcast rather
      // than rethrown, so the caller only sees the default below.
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getName", ret);
    }
    // A null here means either a null from the stub or a broadcast IOException; the return value
    // alone cannot tell them apart.
    return _result;
  }

  public HListInterface getParent()
  {
    HListInterface _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getParent");
      _result = this.mObject.getParent();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getParent", ret);
    }
    return _result;
  }

  /**
   * The double argument is forwarded unchanged; this method does no range checking on it.
   */
  public HListInterface load(double val)
  {
    HListInterface _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("load");
      _result = this.mObject.load(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("load", ret);
    }
    return _result;
  }

  /**
   * Void forwarding: after an IOException nothing is thrown, so apart from the broadcast, a failed
   * set looks the same to the caller as a successful one.
   */
  public void setName(String val)
  {
    Object ret = null;
    try {
      ret = _RemoteObject_enter("setName");
      this.mObject.setName(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("setName", ret);
    }
  }

  public HListInterface list()
  {
    HListInterface _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("list");
      _result = this.mObject.list();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("list", ret);
    }
    return _result;
  }

  /**
   * Numeric results start at 0.0. After a broadcast IOException the caller receives 0.0, the same
   * as a stub that returned 0.0.
   */
  public double save()
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("save");
      _result = this.mObject.save();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("save", ret);
    }
    return _result;
  }

  public double delete()
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("delete");
      _result = this.mObject.delete();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("delete", ret);
    }
    return _result;
  }

  public HListInterface duplicate()
  {
    HListInterface _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("duplicate");
      _result = this.mObject.duplicate();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("duplicate", ret);
    }
    return _result;
  }

  /**
   * The Object argument goes to the stub without any type check here.
   */
  public double addURL(Object val)
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("addURL");
      _result = this.mObject.addURL(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("addURL", ret);
    }
    return _result;
  }

  public HListInterface getURLs()
  {
    HListInterface _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getURLs");
      _result = this.mObject.getURLs();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getURLs", ret);
    }
    return _result;
  }

  public HListInterface getItems()
  {
    HListInterface _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getItems");
      _result = this.mObject.getItems();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getItems", ret);
    }
    return _result;
  }

  public HListInterface getSubfolders()
  {
    HListInterface _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getSubfolders");
      _result = this.mObject.getSubfolders();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getSubfolders", ret);
    }
    return _result;
  }

  public double addItem(Object val)
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("addItem");
      _result = this.mObject.addItem(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("addItem", ret);
    }
    return _result;
  }

  public double addSubfolder(Object val)
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("addSubfolder");
      _result = this.mObject.addSubfolder(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("addSubfolder", ret);
    }
    return _result;
  }

  public double removeItem(Object val)
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("removeItem");
      _result = this.mObject.removeItem(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("removeItem", ret);
    }
    return _result;
  }

  public double removeSubfolder(Object val)
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("removeSubfolder");
      _result = this.mObject.removeSubfolder(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("removeSubfolder", ret);
    }
    return _result;
  }

  public double saveValues(double val)
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("saveValues");
      _result = this.mObject.saveValues(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("saveValues", ret);
    }
    return _result;
  }

  public String getNotes()
  {
    String _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getNotes");
      _result = this.mObject.getNotes();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getNotes", ret);
    }
    return _result;
  }

  public void setNotes(String val)
  {
    Object ret = null;
    try {
      ret = _RemoteObject_enter("setNotes");
      this.mObject.setNotes(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("setNotes", ret);
    }
  }

  /**
   * Both strings are forwarded in order. The label given to enter and exit names only the method,
   * not its arguments.
   */
  public void submitLogEntry(String val, String linkType)
  {
    Object ret = null;
    try {
      ret = _RemoteObject_enter("submitLogEntry");
      this.mObject.submitLogEntry(val, linkType);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("submitLogEntry", ret);
    }
  }

  public double removeURL(Object val)
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("removeURL");
      _result = this.mObject.removeURL(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("removeURL", ret);
    }
    return _result;
  }

  public double clearURLs()
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("clearURLs");
      _result = this.mObject.clearURLs();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("clearURLs", ret);
    }
    return _result;
  }

  /**
   * Two doubles are forwarded by position. Swapped val and loadId would not be caught here, since
   * both have the same type.
   */
  public double loadKeepOpen(double val, double loadId)
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("loadKeepOpen");
      _result = this.mObject.loadKeepOpen(val, loadId);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("loadKeepOpen", ret);
    }
    return _result;
  }

  public void addParent(Object val)
  {
    Object ret = null;
    try {
      ret = _RemoteObject_enter("addParent");
      this.mObject.addParent(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("addParent", ret);
    }
  }

  public void removeParent(Object val)
  {
    Object ret = null;
    try {
      ret = _RemoteObject_enter("removeParent");
      this.mObject.removeParent(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("removeParent", ret);
    }
  }

  public double getID()
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getID");
      _result = this.mObject.getID();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getID", ret);
    }
    return _result;
  }

  /**
   * The stub's result is returned as is. This class keeps no copy of any result, so each call goes
   * to the stub again.
   */
  public double refresh()
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("refresh");
      _result = this.mObject.refresh();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("refresh", ret);
    }
    return _result;
  }

  public double refreshParents()
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("refreshParents");
      _result = this.mObject.refreshParents();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("refreshParents", ret);
    }
    return _result;
  }

  public String getModuser()
  {
    String _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getModuser");
      _result = this.mObject.getModuser();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getModuser", ret);
    }
    return _result;
  }

  /**
   * The flag is a double, not a boolean; this method forwards it as given and adds no
   * interpretation.
   */
  public double saveWithAuditLogFlag(double doAuditLog)
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("saveWithAuditLogFlag");
      _result = this.mObject.saveWithAuditLogFlag(doAuditLog);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", ret);
    }
    return _result;
  }

  public double forceSave()
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("forceSave");
      _result = this.mObject.forceSave();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("forceSave", ret);
    }
    return _result;
  }

  public String getDeleteFlag()
  {
    String _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getDeleteFlag");
      _result = this.mObject.getDeleteFlag();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getDeleteFlag", ret);
    }
    return _result;
  }

  public String getCreated()
  {
    String _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getCreated");
      _result = this.mObject.getCreated();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getCreated", ret);
    }
    return _result;
  }

  public String getModified()
  {
    String _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getModified");
      _result = this.mObject.getModified();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getModified", ret);
    }
    return _result;
  }

  public String getDeleted()
  {
    String _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getDeleted");
      _result = this.mObject.getDeleted();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getDeleted", ret);
    }
    return _result;
  }

  public String getSasSupplied()
  {
    String _result = null;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getSasSupplied");
      _result = this.mObject.getSasSupplied();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getSasSupplied", ret);
    }
    return _result;
  }

  public void setSasSupplied(String val)
  {
    Object ret = null;
    try {
      ret = _RemoteObject_enter("setSasSupplied");
      this.mObject.setSasSupplied(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("setSasSupplied", ret);
    }
  }

  public double getUpdateCount()
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getUpdateCount");
      _result = this.mObject.getUpdateCount();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getUpdateCount", ret);
    }
    return _result;
  }

  public double getMasterId()
  {
    double _result = 0.0D;
    Object ret = null;
    try {
      ret = _RemoteObject_enter("getMasterId");
      _result = this.mObject.getMasterId();
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("getMasterId", ret);
    }
    return _result;
  }

  /**
   * Setter following the void shape: the value is forwarded without validation, and an IOException
   * is broadcast rather than thrown.
   */
  public void setMasterId(double val)
  {
    Object ret = null;
    try {
      ret = _RemoteObject_enter("setMasterId");
      this.mObject.setMasterId(val);
    }
    catch (IOException ex)
    {
      _RemoteObject_broadcast(ex);
    } finally {
      _RemoteObject_exit("setMasterId", ret);
    }
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
   * _getDelegateClass can call it without declaring or catching anything. The message is kept, but
   * the original exception is not attached as the cause.
   */
  static Class loadClass(String clsName) {
    try {
      return Class.forName(clsName);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
