/*
 * Client-side proxy that forwards each CONTRACTTREEROOT operation to a remote object held in
 * mObject. mObject is filled by _RemoteObject_getInstance or _RemoteObject_newInstance, which cast
 * whatever the base class's _RemoteObject_getObject returns. Every forwarding method follows one
 * pattern: take a locker from _RemoteObject_enter with the method's name, make the call, hand any
 * IOException to _RemoteObject_broadcast instead of throwing it, and pass the same name and locker
 * to _RemoteObject_exit in a finally block. On a caught IOException the method returns its initial
 * value: 0.0 for double, null for objects and strings, or nothing for void. stop clears mObject,
 * so one of the instance methods must run again before further forwarding calls, and the delegate
 * class is resolved by name once and cached in a static field.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * <code>CONTRACTTREEROOT Interface Client</code>
 */

public class _rprxRemoteCONTRACTTREEROOTClient extends
                                               RMIBaseClient
                                               implements
                                               CONTRACTTREEROOTInterface,
                                               ComponentInterface,
                                               DelegationModelInterface {
  // Releases the remote object and stops the client.
  public void stop() {
    // Clear all references
    mObject = null;
    // mObject is nulled before the base class stops. A forwarding method called afterwards throws
    // NullPointerException inside its try, which the IOException handler does not catch, though
    // the finally block still calls _RemoteObject_exit.
    super.stop();
  }
  
  /**
   * The handle argument is ignored; this client keeps its remote reference only in mObject, which
   * the two instance methods below set.
   */
  public void _setRemoteHandle(Object oHandleIn) {
    // Do nothing;
  }
  // Default constructor.
  public _rprxRemoteCONTRACTTREEROOTClient() {
    super();
    // Gives the base class a fixed remote name, turns off reuse of a single delegate and records a
    // fixed local class name, so every instance of this client is set up for the same remote type.
    _RemoteObject_setName("CONTRACTTREEROOT");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTTREEROOT");
  }

  // Override for strongly-typed object
  public synchronized void _RemoteObject_getInstance() throws Exception {
    // The cast reads whatever _RemoteObject_getObject returns after the base call. If that is not
    // a _rprxRemoteCONTRACTTREEROOT, ClassCastException propagates and mObject keeps its earlier
    // value.
    super._RemoteObject_getInstance();
    mObject = (_rprxRemoteCONTRACTTREEROOT) _RemoteObject_getObject();
  }

  // Override for strongly-typed object
  public synchronized void _RemoteObject_newInstance() throws Exception {
    // Same cast as in _RemoteObject_getInstance, but after the base new-instance path. Both
    // methods synchronize on this client, so neither can overwrite mObject between the other's
    // base call and its cast.
    super._RemoteObject_newInstance();
    mObject = (_rprxRemoteCONTRACTTREEROOT) _RemoteObject_getObject();
  }

  // Sequential version number of server code.
  public int _RemoteObject_version() {
    // Returns a constant compiled into this client, not a value fetched from the remote side.
    return 12;
  }

  // Returns the class of the internal delegate.
  public Class _getDelegateClass() {
    // On the first call the static field is null, so loadClass resolves the delegate by name, and
    // the assignment inside the conditional both stores and returns it. Later calls on any
    // instance return the cached Class. The check is not synchronized, so two threads may each
    // load and store it on first use.
    return (contractTreeRootDelegateClass == null) ? (contractTreeRootDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTRACTTREEROOTDelegate"))
        : contractTreeRootDelegateClass;
  }

  // Empty on the client side.
  public void _RemoteConstructor() throws Exception, RemoteException {
  }
  //
  // Delegation model methods
  //

  // Forwards the call to the internal delegate.
  public void newRemoteObject() throws Exception {
    // Calls the remote object's constructor hook directly, outside _RemoteObject_enter and
    // _RemoteObject_exit. Any exception, including IOException, therefore propagates to the caller
    // instead of going to _RemoteObject_broadcast.
    mObject._RemoteConstructor();
    return;
  }
  /**
   * Shared by all instances of this client; it stays null until _getDelegateClass first runs.
   */
  static Class contractTreeRootDelegateClass = null;

  public HListInterface getParent() {
    HListInterface hRet = null;
    // Initialised to null because the finally block reads it; if _RemoteObject_enter itself
    // throws, _RemoteObject_exit receives null.
    Object _RemoteObject_locker = null;
    try {
      // The name given to _RemoteObject_enter must match the one given to _RemoteObject_exit in
      // the finally block; each forwarding method uses its own name for both.
      _RemoteObject_locker = _RemoteObject_enter("getParent");
      hRet = mObject.getParent(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      // java.rmi.RemoteException extends IOException, so remote failures land here too. After
      // broadcasting, execution continues to the return and hRet stays null.
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getParent", _RemoteObject_locker);
    }
    // A null result means either that the remote call returned null or that an IOException was
    // broadcast; the caller cannot tell which from the value alone.
    return hRet;
  }

  /**
   * The id is forwarded unchanged as a double, with no range check here; a caught IOException
   * makes this return null.
   */
  public HListInterface load(double pcontracttree_id) {
    HListInterface hRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("load");
      hRet = mObject.load(pcontracttree_id); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("load", _RemoteObject_locker);
    }
    return hRet;
  }

  /**
   * Returns the server's double result, or 0.0 if an IOException was broadcast, so a 0.0 result
   * alone does not show whether the server was reached.
   */
  public double save() {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("save");
      dRet = mObject.save(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("save", _RemoteObject_locker);
    }
    return dRet;
  }

  public double delete() {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("delete");
      dRet = mObject.delete(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("delete", _RemoteObject_locker);
    }
    return dRet;
  }

  /**
   * Returns whatever list the remote call gives back; this client makes no copy of it.
   */
  public HListInterface duplicate() {
    HListInterface hRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("duplicate");
      hRet = mObject.duplicate(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("duplicate", _RemoteObject_locker);
    }
    return hRet;
  }

  public HListInterface loadRoot() {
    HListInterface hRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("loadRoot");
      hRet = mObject.loadRoot(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("loadRoot", _RemoteObject_locker);
    }
    return hRet;
  }

  public HListInterface getContracts() {
    HListInterface hRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getContracts");
      hRet = mObject.getContracts(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getContracts", _RemoteObject_locker);
    }
    return hRet;
  }

  public HListInterface getContractFolders() {
    HListInterface hRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getContractFolders");
      hRet = mObject.getContractFolders(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getContractFolders", _RemoteObject_locker);
    }
    return hRet;
  }

  /**
   * The parameter is typed Object, so this client applies no type check before forwarding it.
   */
  public double addContract(Object pcontract) {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("addContract");
      dRet = mObject.addContract(pcontract); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("addContract", _RemoteObject_locker);
    }
    return dRet;
  }

  public double addContractFolder(Object pcontractfolder) {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("addContractFolder");
      dRet = mObject.addContractFolder(pcontractfolder); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("addContractFolder", _RemoteObject_locker);
    }
    return dRet;
  }

  /**
   * As with addContractFolder, the folder argument is passed through as an Object; the double
   * result falls back to 0.0 on a caught IOException.
   */
  public double removeContractFolder(Object pcontractfolder) {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("removeContractFolder");
      dRet = mObject.removeContractFolder(pcontractfolder); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("removeContractFolder", _RemoteObject_locker);
    }
    return dRet;
  }

  public double removeContract(Object pcontract) {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("removeContract");
      dRet = mObject.removeContract(pcontract); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("removeContract", _RemoteObject_locker);
    }
    return dRet;
  }

  /**
   * Both arguments are forwarded in the same order and unchanged; dkeepOpen is a double rather
   * than a boolean, and this client does not check its value.
   */
  public double loadKeepOpen(double pcontracttree_id,
                             double dkeepOpen) {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("loadKeepOpen");
      dRet = mObject.loadKeepOpen(pcontracttree_id, dkeepOpen); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("loadKeepOpen", _RemoteObject_locker);
    }
    return dRet;
  }

  /**
   * Void forwarders give the caller no sign of failure: a caught IOException goes only to
   * _RemoteObject_broadcast, and the method returns normally.
   */
  public void addParent(Object hParentIn) {
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("addParent");
      mObject.addParent(hParentIn); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("addParent", _RemoteObject_locker);
    }
  }

  public void removeParent(Object hParentIn) {
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("removeParent");
      mObject.removeParent(hParentIn); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("removeParent", _RemoteObject_locker);
    }
  }

  /**
   * The id comes back from the remote object as a double; 0.0 can mean either that value or a
   * broadcast IOException.
   */
  public double getID() {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getID");
      dRet = mObject.getID(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getID", _RemoteObject_locker);
    }
    return dRet;
  }

  public double refresh() {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("refresh");
      dRet = mObject.refresh(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("refresh", _RemoteObject_locker);
    }
    return dRet;
  }

  public double refreshParents() {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("refreshParents");
      dRet = mObject.refreshParents(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("refreshParents", _RemoteObject_locker);
    }
    return dRet;
  }

  public String getModuser() {
    String sRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getModuser");
      sRet = mObject.getModuser(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getModuser", _RemoteObject_locker);
    }
    return sRet;
  }

  /**
   * logType and message are forwarded as given, null included; this method writes no log entry
   * itself.
   */
  public void submitLogEntry(String logType,
                             String message) {
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(logType, message); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("submitLogEntry", _RemoteObject_locker);
    }
  }

  /**
   * dsaveFlag is forwarded unchanged; this client does not check its value.
   */
  public double saveValues(double dsaveFlag) {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("saveValues");
      dRet = mObject.saveValues(dsaveFlag); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("saveValues", _RemoteObject_locker);
    }
    return dRet;
  }

  /**
   * Same shape as saveValues: the flag is passed through and 0.0 is the fallback result on a
   * caught IOException.
   */
  public double saveWithAuditLogFlag(double dsaveFlag) {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("saveWithAuditLogFlag");
      dRet = mObject.saveWithAuditLogFlag(dsaveFlag); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", _RemoteObject_locker);
    }
    return dRet;
  }

  public double forceSave() {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("forceSave");
      dRet = mObject.forceSave(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("forceSave", _RemoteObject_locker);
    }
    return dRet;
  }

  /**
   * A null result means either that the remote side returned null or that an IOException was
   * broadcast.
   */
  public String getDeleteFlag() {
    String sRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getDeleteFlag");
      sRet = mObject.getDeleteFlag(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getDeleteFlag", _RemoteObject_locker);
    }
    return sRet;
  }

  public String getCreated() {
    String sRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getCreated");
      sRet = mObject.getCreated(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getCreated", _RemoteObject_locker);
    }
    return sRet;
  }

  public String getModified() {
    String sRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getModified");
      sRet = mObject.getModified(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getModified", _RemoteObject_locker);
    }
    return sRet;
  }

  public String getDeleted() {
    String sRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getDeleted");
      sRet = mObject.getDeleted(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getDeleted", _RemoteObject_locker);
    }
    return sRet;
  }

  public String getSasSupplied() {
    String sRet = null;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getSasSupplied");
      sRet = mObject.getSasSupplied(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getSasSupplied", _RemoteObject_locker);
    }
    return sRet;
  }

  /**
   * The new value is forwarded without checks; if the call fails, the caller learns of it only
   * through whatever _RemoteObject_broadcast does with the exception.
   */
  public void setSasSupplied(String newSasSupplied) {
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(newSasSupplied); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("setSasSupplied", _RemoteObject_locker);
    }
  }

  public double getUpdateCount() {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getUpdateCount");
      dRet = mObject.getUpdateCount(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getUpdateCount", _RemoteObject_locker);
    }
    return dRet;
  }

  public double getMasterId() {
    double dRet = 0.0;
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("getMasterId");
      dRet = mObject.getMasterId(); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("getMasterId", _RemoteObject_locker);
    }
    return dRet;
  }

  /**
   * Takes a double, matching what getMasterId returns, and forwards it unchanged through the same
   * enter, broadcast and exit sequence.
   */
  public void setMasterId(double newMasterId) {
    Object _RemoteObject_locker = null;
    try {
      _RemoteObject_locker = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(newMasterId); // RPC!!
    } catch (IOException _RemoteObject_oException) {
      _RemoteObject_broadcast(_RemoteObject_oException);
    } finally {
      _RemoteObject_exit("setMasterId", _RemoteObject_locker);
    }
  }

  //
  // private methods
  //
  private static Class loadClass(String sClassName) {
    // Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
    // _getDelegateClass needs no throws clause. The original message is kept, but the exception is
    // not attached as the cause.
    try {
      return Class.forName(sClassName);
    } catch (ClassNotFoundException oEx) {
      throw new NoClassDefFoundError(oEx.getMessage());
    }
  }
  /**
   * Typed remote reference used by every forwarding method; it is null until
   * _RemoteObject_getInstance or _RemoteObject_newInstance runs, and null again after stop.
   */
  private _rprxRemoteCONTRACTTREEROOT mObject;
}
