/*
 * Client-side proxy that exposes the CONNECTIONFOLDER operations locally by forwarding each call
 * to a remote _rprxRemoteCONNECTIONFOLDER held in mObject. The constructor registers the remote
 * name and local class name with the base client. mObject is filled in only by
 * _RemoteObject_getInstance or _RemoteObject_newInstance, so one of them must run before any
 * forwarded call, and stop clears it again. Each wrapper from getName to setMasterId brackets its
 * remote call between _RemoteObject_enter and _RemoteObject_exit, keyed by its own method name,
 * with a token passed from one to the other. An IOException from the call is handed to
 * _RemoteObject_broadcast instead of being thrown, and the wrapper then returns null, 0 or
 * nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemoteCONNECTIONFOLDERClient extends RMIBaseClient
  implements CONNECTIONFOLDERInterface, ComponentInterface, DelegationModelInterface
{
  /**
   * Remote stub that every wrapper dereferences without a null check, so a call made before
   * getInstance/newInstance or after stop throws NullPointerException; that is not an IOException,
   * so it escapes the catch, though the finally exit still runs.
   */
  private _rprxRemoteCONNECTIONFOLDER mObject;

  /**
   * Drops the stub before the base stop, so any wrapper called afterwards fails fast instead of
   * reaching the old remote object; run _RemoteObject_getInstance or _RemoteObject_newInstance
   * again to reuse the client.
   */
  public void stop()
  {
     mObject = null;
     super.stop();
  }

  /**
   * The handle argument is ignored here; mObject is set only from _RemoteObject_getObject in the
   * two instance methods below.
   */
  public void _setRemoteHandle(Object handle)
  {
  }

  /**
   * Sets the remote name "CONNECTIONFOLDER", turns single-delegate reuse off and records the fully
   * qualified local name before any instance is requested.
   */
  public _rprxRemoteCONNECTIONFOLDERClient(){
     _RemoteObject_setName( "CONNECTIONFOLDER" );
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONNECTIONFOLDER");
  }

  /**
   * mObject is read from _RemoteObject_getObject only after the base call returns, so it picks up
   * whatever that call left there; the cast throws ClassCastException if the object is not a
   * _rprxRemoteCONNECTIONFOLDER.
   */
  public synchronized void _RemoteObject_getInstance() throws Exception
  {
    super._RemoteObject_getInstance();
    mObject = (_rprxRemoteCONNECTIONFOLDER)_RemoteObject_getObject();
  }

  /**
   * Same as _RemoteObject_getInstance but through the base newInstance path; both are synchronized
   * on this client, so two threads cannot interleave the base call and the assignment to mObject.
   */
  public synchronized void _RemoteObject_newInstance() throws Exception
  {
    super._RemoteObject_newInstance();
    mObject = (_rprxRemoteCONNECTIONFOLDER)_RemoteObject_getObject();
  }

  /**
   * Constant answered locally, with no remote call and no enter/exit bracket.
   */
  public int _RemoteObject_version() { return 12; }

  /**
   * Static, so the looked-up Class is shared by every instance of this client rather than fetched
   * per object.
   */
  static Class cachedCONNECTIONFOLDERDelegateClass;
  /**
   * The first call loads the class by name through loadClass and stores it; later calls return the
   * cached value. If loading fails, NoClassDefFoundError is thrown and the field stays null, so
   * the next call tries again.
   */
  public Class _getDelegateClass() {
    return cachedCONNECTIONFOLDERDelegateClass==null ? (cachedCONNECTIONFOLDERDelegateClass=loadClass("com.ralnoro.solutions.itms.slm.proxies.CONNECTIONFOLDERDelegate")) : cachedCONNECTIONFOLDERDelegateClass;
  }

  /**
   * Empty on the client side; the remote construction is triggered through newRemoteObject
   * instead.
   */
  public void _RemoteConstructor() throws Exception, RemoteException
  {
  }

  /**
   * Unlike the wrappers below, this call has no enter/exit bracket and no catch, so any exception
   * from the remote constructor, IOException included, goes straight to the caller.
   */
  public void newRemoteObject() throws Exception
  {
    mObject._RemoteConstructor();
  }

  /**
   * Template shared by every wrapper below: enter with the method name, forward to mObject, route
   * IOException to _RemoteObject_broadcast, and always exit with the same name and token.
   */
  public String getName()
  {
    // Starts as null so the finally block still has a value to pass to _RemoteObject_exit if
    // _RemoteObject_enter itself throws.
    Object enterToken = null;
    // Stays null and is returned as is when the remote call fails with an IOException.
    String __result = (String) null;
    try
    {
       enterToken = _RemoteObject_enter("getName");
      __result = mObject.getName();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      // The name must match the one given to _RemoteObject_enter; renaming a method means changing
      // both strings.
      _RemoteObject_exit("getName", enterToken);
    }
    return __result;
  }

  public HListInterface getParent()
  {
    Object enterToken = null;
    HListInterface __result = (HListInterface) null;
    try
    {
       enterToken = _RemoteObject_enter("getParent");
      __result = mObject.getParent();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getParent", enterToken);
    }
    return __result;
  }

  /**
   * pGroup is forwarded unchanged; a failed call returns null rather than an empty list.
   */
  public HListInterface load(double pGroup)
  {
    Object enterToken = null;
    HListInterface __result = (HListInterface) null;
    try
    {
       enterToken = _RemoteObject_enter("load");
      __result = mObject.load(pGroup);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("load", enterToken);
    }
    return __result;
  }

  /**
   * Void wrapper: a failure is visible to the caller only through whatever _RemoteObject_broadcast
   * does, since nothing is thrown or returned.
   */
  public void setName(String pName)
  {
    Object enterToken = null;
    try
    {
       enterToken = _RemoteObject_enter("setName");
      mObject.setName(pName);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("setName", enterToken);
    }
    return;
  }

  public HListInterface list()
  {
    Object enterToken = null;
    HListInterface __result = (HListInterface) null;
    try
    {
       enterToken = _RemoteObject_enter("list");
      __result = mObject.list();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("list", enterToken);
    }
    return __result;
  }

  /**
   * On IOException this returns 0, the same as a genuine zero result, so callers cannot tell the
   * two apart from the return value alone.
   */
  public double save()
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("save");
      __result = mObject.save();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("save", enterToken);
    }
    return __result;
  }

  public double delete()
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("delete");
      __result = mObject.delete();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("delete", enterToken);
    }
    return __result;
  }

  public HListInterface duplicate()
  {
    Object enterToken = null;
    HListInterface __result = (HListInterface) null;
    try
    {
       enterToken = _RemoteObject_enter("duplicate");
      __result = mObject.duplicate();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("duplicate", enterToken);
    }
    return __result;
  }

  /**
   * pURL is typed Object and passed through with no check on this side.
   */
  public double addURL(Object pURL)
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("addURL");
      __result = mObject.addURL(pURL);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("addURL", enterToken);
    }
    return __result;
  }

  public HListInterface getURLs()
  {
    Object enterToken = null;
    HListInterface __result = (HListInterface) null;
    try
    {
       enterToken = _RemoteObject_enter("getURLs");
      __result = mObject.getURLs();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getURLs", enterToken);
    }
    return __result;
  }

  /**
   * Returns the remote list reference as received; null on failure.
   */
  public HListInterface getItems()
  {
    Object enterToken = null;
    HListInterface __result = (HListInterface) null;
    try
    {
       enterToken = _RemoteObject_enter("getItems");
      __result = mObject.getItems();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getItems", enterToken);
    }
    return __result;
  }

  public HListInterface getSubfolders()
  {
    Object enterToken = null;
    HListInterface __result = (HListInterface) null;
    try
    {
       enterToken = _RemoteObject_enter("getSubfolders");
      __result = mObject.getSubfolders();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getSubfolders", enterToken);
    }
    return __result;
  }

  /**
   * pIcon is passed through as an Object with no local type check; 0 is returned if the call
   * fails.
   */
  public double addItem(Object pIcon)
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("addItem");
      __result = mObject.addItem(pIcon);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("addItem", enterToken);
    }
    return __result;
  }

  /**
   * Same pattern as addItem, with pFolder forwarded unchanged.
   */
  public double addSubfolder(Object pFolder)
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("addSubfolder");
      __result = mObject.addSubfolder(pFolder);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("addSubfolder", enterToken);
    }
    return __result;
  }

  public double removeItem(Object pIcon)
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("removeItem");
      __result = mObject.removeItem(pIcon);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("removeItem", enterToken);
    }
    return __result;
  }

  public double removeSubfolder(Object pFolder)
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("removeSubfolder");
      __result = mObject.removeSubfolder(pFolder);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("removeSubfolder", enterToken);
    }
    return __result;
  }

  /**
   * pGroup is forwarded as the double it came in as; 0 comes back on failure.
   */
  public double saveValues(double pGroup)
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("saveValues");
      __result = mObject.saveValues(pGroup);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("saveValues", enterToken);
    }
    return __result;
  }

  public String getNotes()
  {
    Object enterToken = null;
    String __result = (String) null;
    try
    {
       enterToken = _RemoteObject_enter("getNotes");
      __result = mObject.getNotes();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getNotes", enterToken);
    }
    return __result;
  }

  public void setNotes(String pNotes)
  {
    Object enterToken = null;
    try
    {
       enterToken = _RemoteObject_enter("setNotes");
      mObject.setNotes(pNotes);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("setNotes", enterToken);
    }
    return;
  }

  /**
   * Both strings are forwarded in the order given, entryText first, then entryAction.
   */
  public void submitLogEntry(String entryText, String entryAction)
  {
    Object enterToken = null;
    try
    {
       enterToken = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(entryText, entryAction);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("submitLogEntry", enterToken);
    }
    return;
  }

  public double removeURL(Object pURL)
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("removeURL");
      __result = mObject.removeURL(pURL);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("removeURL", enterToken);
    }
    return __result;
  }

  public double clearURLs()
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("clearURLs");
      __result = mObject.clearURLs();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("clearURLs", enterToken);
    }
    return __result;
  }

  /**
   * Argument order matters: pGroup then pKeepOpen are passed positionally to the remote method.
   */
  public double loadKeepOpen(double pGroup, double pKeepOpen)
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("loadKeepOpen");
      __result = mObject.loadKeepOpen(pGroup, pKeepOpen);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("loadKeepOpen", enterToken);
    }
    return __result;
  }

  /**
   * Void wrapper; pParent goes through unchecked and failures surface only through the broadcast.
   */
  public void addParent(Object pParent)
  {
    Object enterToken = null;
    try
    {
       enterToken = _RemoteObject_enter("addParent");
      mObject.addParent(pParent);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("addParent", enterToken);
    }
    return;
  }

  public void removeParent(Object pParent)
  {
    Object enterToken = null;
    try
    {
       enterToken = _RemoteObject_enter("removeParent");
      mObject.removeParent(pParent);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("removeParent", enterToken);
    }
    return;
  }

  /**
   * Returns 0 if the call fails, so a 0 ID may mean either a real value or a reported IOException.
   */
  public double getID()
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("getID");
      __result = mObject.getID();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getID", enterToken);
    }
    return __result;
  }

  public double refresh()
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("refresh");
      __result = mObject.refresh();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("refresh", enterToken);
    }
    return __result;
  }

  public double refreshParents()
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("refreshParents");
      __result = mObject.refreshParents();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("refreshParents", enterToken);
    }
    return __result;
  }

  public String getModuser()
  {
    Object enterToken = null;
    String __result = (String) null;
    try
    {
       enterToken = _RemoteObject_enter("getModuser");
      __result = mObject.getModuser();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getModuser", enterToken);
    }
    return __result;
  }

  /**
   * flag is forwarded as a double; no conversion or range check is done here.
   */
  public double saveWithAuditLogFlag(double flag)
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("saveWithAuditLogFlag");
      __result = mObject.saveWithAuditLogFlag(flag);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", enterToken);
    }
    return __result;
  }

  /**
   * Same failure rule as save: 0 on IOException.
   */
  public double forceSave()
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("forceSave");
      __result = mObject.forceSave();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("forceSave", enterToken);
    }
    return __result;
  }

  public String getDeleteFlag()
  {
    Object enterToken = null;
    String __result = (String) null;
    try
    {
       enterToken = _RemoteObject_enter("getDeleteFlag");
      __result = mObject.getDeleteFlag();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getDeleteFlag", enterToken);
    }
    return __result;
  }

  public String getCreated()
  {
    Object enterToken = null;
    String __result = (String) null;
    try
    {
       enterToken = _RemoteObject_enter("getCreated");
      __result = mObject.getCreated();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getCreated", enterToken);
    }
    return __result;
  }

  public String getModified()
  {
    Object enterToken = null;
    String __result = (String) null;
    try
    {
       enterToken = _RemoteObject_enter("getModified");
      __result = mObject.getModified();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getModified", enterToken);
    }
    return __result;
  }

  public String getDeleted()
  {
    Object enterToken = null;
    String __result = (String) null;
    try
    {
       enterToken = _RemoteObject_enter("getDeleted");
      __result = mObject.getDeleted();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getDeleted", enterToken);
    }
    return __result;
  }

  public String getSasSupplied()
  {
    Object enterToken = null;
    String __result = (String) null;
    try
    {
       enterToken = _RemoteObject_enter("getSasSupplied");
      __result = mObject.getSasSupplied();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getSasSupplied", enterToken);
    }
    return __result;
  }

  public void setSasSupplied(String sasSupplied)
  {
    Object enterToken = null;
    try
    {
       enterToken = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(sasSupplied);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("setSasSupplied", enterToken);
    }
    return;
  }

  /**
   * Counts come back as double from the remote side; 0 on failure.
   */
  public double getUpdateCount()
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("getUpdateCount");
      __result = mObject.getUpdateCount();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getUpdateCount", enterToken);
    }
    return __result;
  }

  public double getMasterId()
  {
    Object enterToken = null;
    double __result = (double) 0;
    try
    {
       enterToken = _RemoteObject_enter("getMasterId");
      __result = mObject.getMasterId();
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("getMasterId", enterToken);
    }
    return __result;
  }

  /**
   * masterId is forwarded unchanged; like the other setters, a failed call returns normally.
   */
  public void setMasterId(double masterId)
  {
    Object enterToken = null;
    try
    {
       enterToken = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(masterId);
    } catch (IOException e) {
      _RemoteObject_broadcast(e);
    } finally {
      _RemoteObject_exit("setMasterId", enterToken);
    }
    return;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
   * _getDelegateClass needs no throws clause; only the message of the original exception is
   * carried over.
   */
  static Class loadClass(String name) {
    try {
      // Class.forName with one argument resolves through the class loader of this class and
      // initializes the class if it has not been already.
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
