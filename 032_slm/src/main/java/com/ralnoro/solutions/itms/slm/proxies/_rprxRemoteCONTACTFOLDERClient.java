/*
 * Forwards each CONTACTFOLDER operation from a local caller to a remote object held in _rloc,
 * bracketing each call with enter and exit hooks inherited from RMIBaseClient.
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run before any forwarding method,
 * because they are the only places that give _rloc a non-null value. Every forwarding method has
 * one shape: pass its own name to _RemoteObject_enter, keep the returned token in path, call the
 * same-named method on _rloc, then hand the name and token to _RemoteObject_exit in a finally
 * block. An IOException is given to _RemoteObject_broadcast instead of being thrown, so the method
 * returns null for object results, 0.0 for doubles, or nothing for void. stop clears _rloc, so
 * later calls need a fresh instance.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Generated client proxy for the remote CONTACTFOLDER object.
 */
public class _rprxRemoteCONTACTFOLDERClient 
  extends RMIBaseClient
  implements CONTACTFOLDERInterface
  , ComponentInterface
  ,DelegationModelInterface
  {
  
  /**
   * Clears the local handle before the base class stops. A forwarding call made afterwards
   * dereferences a null _rloc, and that NullPointerException is not an IOException, so it reaches
   * the caller. This lasts until an instance method assigns _rloc again.
   */
  public void stop()
  {
    _rloc = null;
    super.stop();
  }
 /**
  * Typed handle read by every forwarding method. It is null from construction until an instance
  * method sets it, and null again after stop; being private, only this class assigns it.
  */
 private _rprxRemoteCONTACTFOLDER _rloc;
 public void _setRemoteHandle(Object remoteH)
  {
  }
  /**
   * Only records settings through base-class setters: the remote name, no reuse of a single
   * delegate, and the fully qualified local name. No remote object is obtained here, so _rloc is
   * still null when the constructor returns.
   */
  public _rprxRemoteCONTACTFOLDERClient()
  {
    _RemoteObject_setName("CONTACTFOLDER");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTACTFOLDER");
  }
  /**
   * The base call must come first, because the cast reads the object it leaves behind. If that
   * object is not a _rprxRemoteCONTACTFOLDER, a ClassCastException is thrown and _rloc keeps its
   * old value. The method is synchronized on this, so it cannot interleave with
   * _RemoteObject_newInstance on the same proxy.
   */
  public synchronized void _RemoteObject_getInstance() throws Exception {
    super._RemoteObject_getInstance();
    _rloc = (_rprxRemoteCONTACTFOLDER)_RemoteObject_getObject();
  }
  /**
   * Same sequence through _RemoteObject_newInstance. If the base call throws, the exception
   * propagates through the throws clause and _rloc is not reassigned.
   */
  public synchronized void _RemoteObject_newInstance() throws Exception {
    super._RemoteObject_newInstance();
    _rloc = (_rprxRemoteCONTACTFOLDER)_RemoteObject_getObject();
  }
  public int _RemoteObject_version(){ return 12;}
  /**
   * Static, so all proxies of this class share one loaded delegate Class. It is null until
   * _getDelegateClass first succeeds.
   */
  static Class delegateClass;
  /**
   * Lazy lookup. The first call loads CONTACTFOLDERDelegate by name and caches it, and later calls
   * return the cached value without loading. If loading fails, the field stays null, so the next
   * call tries again.
   */
  public Class _getDelegateClass()
  {
    if (delegateClass != null) return delegateClass;
    delegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTACTFOLDERDelegate");
    return delegateClass;
  }
public void _RemoteConstructor() throws Exception,RemoteException { }
  
  /**
   * Turns the checked ClassNotFoundException from Class.forName into an unchecked
   * NoClassDefFoundError that carries only the original message, so _getDelegateClass needs no
   * throws clause. Class.forName also initializes the class it loads.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  /**
   * Reaches the remote constructor through _rloc, so an instance method must have set _rloc first.
   * Unlike the forwarding methods, it has no enter/exit bracket and lets any exception reach the
   * caller.
   */
  public void newRemoteObject() throws Exception
  {
     _rloc._RemoteConstructor();
  }
/**
 * path starts as null so that exit still gets a token if _RemoteObject_enter itself throws.
 * Example: if _rloc.getName throws IOException, rc0 keeps null, broadcast receives the exception,
 * exit runs with the token, and the caller gets null. Other exceptions are not caught, but exit
 * still runs before they propagate.
 */
public  String getName(){
    String rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getName");
		rc0 = _rloc.getName();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getName", path);
    }
    return rc0;
}
public  HListInterface getParent(){
    HListInterface rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getParent");
		rc0 = _rloc.getParent();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getParent", path);
    }
    return rc0;
}
/**
 * The double argument goes to the remote side unchanged. The list that comes back is returned
 * without further handling, or null after a broadcast IOException.
 */
public  HListInterface load(double p0){
    HListInterface rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("load");
		rc0 = _rloc.load(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("load", path);
    }
    return rc0;
}
/**
 * Returns nothing, so a failed call shows no sign to the caller beyond whatever
 * _RemoteObject_broadcast does with the exception.
 */
public  void setName(String p0){
	Object path = null;
	try {
		path = _RemoteObject_enter("setName");
		_rloc.setName(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("setName", path);
    }
}
public  HListInterface list(){
    HListInterface rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("list");
		rc0 = _rloc.list();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("list", path);
    }
    return rc0;
}
/**
 * Returns 0.0 after a broadcast IOException. The remote side could also return 0.0, so that value
 * alone does not show whether the call got through.
 */
public  double save(){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("save");
		rc0 = _rloc.save();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("save", path);
    }
    return rc0;
}
public  double delete(){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("delete");
		rc0 = _rloc.delete();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("delete", path);
    }
    return rc0;
}
public  HListInterface duplicate(){
    HListInterface rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("duplicate");
		rc0 = _rloc.duplicate();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("duplicate", path);
    }
    return rc0;
}
/**
 * The argument is passed on as given; the proxy does no null or type check before forwarding.
 */
public  double addURL(Object p0){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("addURL");
		rc0 = _rloc.addURL(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("addURL", path);
    }
    return rc0;
}
public  HListInterface getURLs(){
    HListInterface rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getURLs");
		rc0 = _rloc.getURLs();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getURLs", path);
    }
    return rc0;
}
public  HListInterface getItems(){
    HListInterface rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getItems");
		rc0 = _rloc.getItems();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getItems", path);
    }
    return rc0;
}
public  HListInterface getSubfolders(){
    HListInterface rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getSubfolders");
		rc0 = _rloc.getSubfolders();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getSubfolders", path);
    }
    return rc0;
}
/**
 * Same bracket as the other Object-argument adders: the value is forwarded untouched and 0.0
 * stands in for the result on IOException.
 */
public  double addItem(Object p0){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("addItem");
		rc0 = _rloc.addItem(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("addItem", path);
    }
    return rc0;
}
public  double addSubfolder(Object p0){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("addSubfolder");
		rc0 = _rloc.addSubfolder(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("addSubfolder", path);
    }
    return rc0;
}
public  double removeItem(Object p0){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("removeItem");
		rc0 = _rloc.removeItem(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("removeItem", path);
    }
    return rc0;
}
public  double removeSubfolder(Object p0){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("removeSubfolder");
		rc0 = _rloc.removeSubfolder(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("removeSubfolder", path);
    }
    return rc0;
}
/**
 * The double argument is not interpreted here; it only travels to the remote method.
 */
public  double saveValues(double p0){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("saveValues");
		rc0 = _rloc.saveValues(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("saveValues", path);
    }
    return rc0;
}
public  String getNotes(){
    String rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getNotes");
		rc0 = _rloc.getNotes();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getNotes", path);
    }
    return rc0;
}
public  void setNotes(String p0){
	Object path = null;
	try {
		path = _RemoteObject_enter("setNotes");
		_rloc.setNotes(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("setNotes", path);
    }
}
/**
 * Both strings go to the remote method in the same order, p0 then p1, with no checks.
 */
public  void submitLogEntry(String p0, String p1){
	Object path = null;
	try {
		path = _RemoteObject_enter("submitLogEntry");
		_rloc.submitLogEntry(p0, p1);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("submitLogEntry", path);
    }
}
public  double removeURL(Object p0){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("removeURL");
		rc0 = _rloc.removeURL(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("removeURL", path);
    }
    return rc0;
}
public  double clearURLs(){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("clearURLs");
		rc0 = _rloc.clearURLs();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("clearURLs", path);
    }
    return rc0;
}
/**
 * Both doubles are forwarded in order, p0 then p1. The result is the remote value, or 0.0 after a
 * broadcast IOException.
 */
public  double loadKeepOpen(double p0, double p1){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("loadKeepOpen");
		rc0 = _rloc.loadKeepOpen(p0, p1);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("loadKeepOpen", path);
    }
    return rc0;
}
public  void addParent(Object p0){
	Object path = null;
	try {
		path = _RemoteObject_enter("addParent");
		_rloc.addParent(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("addParent", path);
    }
}
public  void removeParent(Object p0){
	Object path = null;
	try {
		path = _RemoteObject_enter("removeParent");
		_rloc.removeParent(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("removeParent", path);
    }
}
/**
 * The identifier comes back as a double. A broadcast IOException makes the result 0.0, the same as
 * any other failed double-returning call here.
 */
public  double getID(){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("getID");
		rc0 = _rloc.getID();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getID", path);
    }
    return rc0;
}
public  double refresh(){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("refresh");
		rc0 = _rloc.refresh();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("refresh", path);
    }
    return rc0;
}
public  double refreshParents(){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("refreshParents");
		rc0 = _rloc.refreshParents();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("refreshParents", path);
    }
    return rc0;
}
public  String getModuser(){
    String rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getModuser");
		rc0 = _rloc.getModuser();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getModuser", path);
    }
    return rc0;
}
/**
 * The flag is a double passed straight through; whatever it selects is decided on the remote side.
 */
public  double saveWithAuditLogFlag(double p0){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("saveWithAuditLogFlag");
		rc0 = _rloc.saveWithAuditLogFlag(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("saveWithAuditLogFlag", path);
    }
    return rc0;
}
public  double forceSave(){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("forceSave");
		rc0 = _rloc.forceSave();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("forceSave", path);
    }
    return rc0;
}
/**
 * Returns null both when the remote value is null and when an IOException was broadcast.
 */
public  String getDeleteFlag(){
    String rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getDeleteFlag");
		rc0 = _rloc.getDeleteFlag();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getDeleteFlag", path);
    }
    return rc0;
}
public  String getCreated(){
    String rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getCreated");
		rc0 = _rloc.getCreated();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getCreated", path);
    }
    return rc0;
}
public  String getModified(){
    String rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getModified");
		rc0 = _rloc.getModified();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getModified", path);
    }
    return rc0;
}
public  String getDeleted(){
    String rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getDeleted");
		rc0 = _rloc.getDeleted();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getDeleted", path);
    }
    return rc0;
}
public  String getSasSupplied(){
    String rc0= null;
	Object path = null;
	try {
		path = _RemoteObject_enter("getSasSupplied");
		rc0 = _rloc.getSasSupplied();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getSasSupplied", path);
    }
    return rc0;
}
/**
 * Like the other setters, it sends the string as given and returns nothing on failure.
 */
public  void setSasSupplied(String p0){
	Object path = null;
	try {
		path = _RemoteObject_enter("setSasSupplied");
		_rloc.setSasSupplied(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("setSasSupplied", path);
    }
}
public  double getUpdateCount(){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("getUpdateCount");
		rc0 = _rloc.getUpdateCount();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getUpdateCount", path);
    }
    return rc0;
}
public  double getMasterId(){
    double rc0= 0.0;
	Object path = null;
	try {
		path = _RemoteObject_enter("getMasterId");
		rc0 = _rloc.getMasterId();
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("getMasterId", path);
    }
    return rc0;
}
/**
 * Last forwarding method. It follows the same enter, call, broadcast-on-IOException, exit
 * sequence, so a new method added to the interface needs this same shape, with its own name in
 * both hook calls.
 */
public  void setMasterId(double p0){
	Object path = null;
	try {
		path = _RemoteObject_enter("setMasterId");
		_rloc.setMasterId(p0);
	} catch (IOException ex) {
		_RemoteObject_broadcast(ex);
}finally {
		_RemoteObject_exit("setMasterId", path);
    }
}
}
