/*
 * Forwards each interface call to a remote object through an AfRequestInterface request handle,
 * with one remote method per Java method. The constructor registers the catalog entry and names.
 * Either _RemoteObject_getInstance or _RemoteObject_newInstance must then run to set remoteObject
 * and pmode before any forwarding method is called. Every forwarding method follows one sequence:
 * enter, clear the arguments, add a result slot (non-void methods only) and then the inputs,
 * invoke by name, read the result back, and exit in a finally block. Server-busy timeouts and
 * remote errors go to _RemoteObject_broadcast and are not thrown, so if that call returns, the
 * caller gets a null or zero result.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * The state that all forwarding methods share lives in the protected fields at the end of the
 * class. An instance can make remote calls only after one of the two instance methods has assigned
 * remoteObject.
 */
public class _rprxJ2SAS_CODE extends J2BaseClient implements SAS_CODEInterface, DelegationModelInterface
{
  /**
   * The argument is ignored. The handle used for calls comes only from _RemoteObject_getUtility in
   * the two instance methods.
   */
  public void _setRemoteHandle(Object handle){}

  /**
   * Clears this class's own fields before super.stop() runs. Afterwards remoteObject is null and
   * pmode is 0, so forwarding methods need a new _RemoteObject_getInstance or
   * _RemoteObject_newInstance call before they can be used.
   */
  public void stop()
  {
    remoteObject=null;
    name=null;
    methodName=null;
    pmode=0;
    super.stop();
  }

  /**
   * Only records the catalog entry, remote name and local name on the base client. remoteObject
   * stays null after construction, because it is assigned only in the two instance methods.
   */
  public _rprxJ2SAS_CODE()
  {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.CODE.CLASS");
    _RemoteObject_setName("SAS_CODE");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SAS_CODE");
  }

  /**
   * After the base call, pmode becomes 11 when _RemoteObject_updateParms() returns true and 10
   * otherwise. That value is then sent with every argument a caller supplies.
   */
  public void _RemoteObject_getInstance() throws Exception
  {
    super._RemoteObject_getInstance();
    pmode = (_RemoteObject_updateParms()?11:10);
    // The utility object is cast to AfRequestInterface here. A different type therefore fails at
    // this line with ClassCastException, not on the first remote call.
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
  }

  /**
   * Does the same steps as _RemoteObject_getInstance after the base newInstance call. Either path
   * leaves pmode at 10 or 11 and remoteObject assigned.
   */
  public void _RemoteObject_newInstance() throws Exception
  {
    super._RemoteObject_newInstance();
    pmode = (_RemoteObject_updateParms()?11:10);
    remoteObject=(AfRequestInterface)_RemoteObject_getUtility();
  }

  /**
   * Constant value that does not depend on instance state.
   */
  public int _RemoteObject_version()
  {
    return 12;
  }
  /**
   * One cache shared by all instances. It is null until the first _getDelegateClass call succeeds.
   */
  static Class delegateClass;
  /**
   * Loads SAS_CODEDelegate on the first call and returns the cached Class after that. A missing
   * class surfaces as NoClassDefFoundError from loadClassOrFail, and the cache stays null, so a
   * later call tries the load again.
   */
  public Class _getDelegateClass() 
  {
    return delegateClass==null ? 
      (delegateClass=loadClassOrFail("com.ralnoro.solutions.itms.slm.proxies.SAS_CODEDelegate"))
    :
      delegateClass;
  }

  /**
   * Sends a null list placeholder as the only argument, invokes getParent remotely and reads the
   * list back. If the call fails and the broadcast returns, the result is null.
   */
  public com.ralnoro.collection.hlist.HListInterface getParent()
  {
    com.ralnoro.collection.hlist.HListInterface _retval = null;
    Object drmparms=null;
    try{
      // Whatever enter returns is handed unchanged to exit in the finally block. If enter itself
      // throws, drmparms is still null and exit is called with null.
      drmparms = _RemoteObject_enter("getParent");
      // The argument list on remoteObject is reused by every method of this proxy, so each call
      // starts by emptying it. Calls on one proxy must therefore run one at a time.
      remoteObject.clearArguments();
      // Result slots always go first, with mode 12, ahead of any inputs. getListArgument then
      // reads the returned list.
      remoteObject.addListArgument(null,12); /* HList */
      remoteObject.invokeRemoteMethod("getParent");
      _retval=remoteObject.getListArgument();
    }catch(ServerBusyTimeoutException e){
      // A busy timeout is passed on as it is. RemoteSasException is wrapped in an IOException that
      // carries only its toString text, so its stack trace and cause are not kept.
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getParent", drmparms);
    }
    return _retval;
  }

  /**
   * Arguments go in this order: the list slot, then itemtype with pmode. itemtype is a double, so
   * a type of 3 travels as 3.0.
   */
  public com.ralnoro.collection.hlist.HListInterface load(double itemtype)
  {
    com.ralnoro.collection.hlist.HListInterface _retval = null;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("load");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null,12); /* HList */
      remoteObject.addDoubleArgument(itemtype,pmode); /* double */
      remoteObject.invokeRemoteMethod("load");
      _retval=remoteObject.getListArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("load", drmparms);
    }
    return _retval;
  }

  /**
   * Takes no inputs; the only argument is the 0.0 result slot. A failed call that is broadcast
   * leaves 0 as the result, which looks the same as a remote result of 0.
   */
  public double save()
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("save");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.invokeRemoteMethod("save");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("save", drmparms);
    }
    return _retval;
  }

  /**
   * Same layout as save: one double slot in, one double out. No item identifier is sent from here.
   */
  public double delete()
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("delete");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.invokeRemoteMethod("delete");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("delete", drmparms);
    }
    return _retval;
  }

  /**
   * Like getParent, sends only the empty list slot. It returns the list from the remote call, or
   * null after a broadcast failure.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicate()
  {
    com.ralnoro.collection.hlist.HListInterface _retval = null;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("duplicate");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null,12); /* HList */
      remoteObject.invokeRemoteMethod("duplicate");
      _retval=remoteObject.getListArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("duplicate", drmparms);
    }
    return _retval;
  }

  /**
   * After the double slot, context and vlist go through _j2bc_addObjectArgument, not a typed add.
   * Both use pmode, so their mode follows whichever instance method ran (10 or 11).
   */
  public double validate(Object context,Object vlist)
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("validate");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      _j2bc_addObjectArgument(context,pmode);
      _j2bc_addObjectArgument(vlist,pmode);
      remoteObject.invokeRemoteMethod("validate");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("validate", drmparms);
    }
    return _retval;
  }

  /**
   * what is the second argument, after the result slot. The double result is read back with
   * getDoubleArgument.
   */
  public double saveValues(double what)
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("saveValues");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.addDoubleArgument(what,pmode); /* double */
      remoteObject.invokeRemoteMethod("saveValues");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("saveValues", drmparms);
    }
    return _retval;
  }

  /**
   * Void calls add no result slot, so code is the first and only argument. Nothing is read back
   * after the invoke.
   */
  public void setCode(String code)
  {
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("setCode");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(code,pmode); /* String */
      remoteObject.invokeRemoteMethod("setCode");
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("setCode", drmparms);
    }
    return ;
  }

  /**
   * Same steps as setCode, with newString as the single String argument under pmode. Only the
   * remote method name differs.
   */
  public void addCode(String newString)
  {
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("addCode");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(newString,pmode); /* String */
      remoteObject.invokeRemoteMethod("addCode");
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("addCode", drmparms);
    }
    return ;
  }

  /**
   * The String slot is a null placeholder sent with mode 12. getStringArgument returns the text,
   * or the method returns null after a broadcast failure.
   */
  public String getCode()
  {
    String _retval = null;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("getCode");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null,12); /* String */
      remoteObject.invokeRemoteMethod("getCode");
      _retval=remoteObject.getStringArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getCode", drmparms);
    }
    return _retval;
  }

  /**
   * Unlike validate, this takes the code as a String argument after the double slot and sends no
   * context or list.
   */
  public double validateCode(String code)
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("validateCode");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.addStringArgument(code,pmode); /* String */
      remoteObject.invokeRemoteMethod("validateCode");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("validateCode", drmparms);
    }
    return _retval;
  }

  /**
   * Sends three doubles in a fixed order: slot, itemtype, keepOpen. The inputs are matched by
   * position, so swapping the two add calls would swap their meaning. Unlike load, it returns a
   * double, not a list.
   */
  public double loadKeepOpen(double itemtype,double keepOpen)
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("loadKeepOpen");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.addDoubleArgument(itemtype,pmode); /* double */
      remoteObject.addDoubleArgument(keepOpen,pmode); /* double */
      remoteObject.invokeRemoteMethod("loadKeepOpen");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("loadKeepOpen", drmparms);
    }
    return _retval;
  }

  /**
   * parent may be any Object. It is encoded by _j2bc_addObjectArgument with pmode as the only
   * argument, and there is no result slot.
   */
  public void addParent(Object parent)
  {
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("addParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(parent,pmode);
      remoteObject.invokeRemoteMethod("addParent");
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("addParent", drmparms);
    }
    return ;
  }

  /**
   * Same argument layout as addParent; only the remote method name differs.
   */
  public void removeParent(Object parent)
  {
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("removeParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(parent,pmode);
      remoteObject.invokeRemoteMethod("removeParent");
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("removeParent", drmparms);
    }
    return ;
  }

  /**
   * The identifier travels as a double, so a remote id of 42 arrives as 42.0. A broadcast failure
   * also returns 0.
   */
  public double getID()
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("getID");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.invokeRemoteMethod("getID");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getID", drmparms);
    }
    return _retval;
  }

  /**
   * No inputs. The remote double is returned as it arrives, or 0 after a broadcast failure.
   */
  public double refresh()
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("refresh");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.invokeRemoteMethod("refresh");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("refresh", drmparms);
    }
    return _retval;
  }

  /**
   * Same shape as refresh: one double slot and no inputs, with only the remote method name
   * changed.
   */
  public double refreshParents()
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("refreshParents");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.invokeRemoteMethod("refreshParents");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("refreshParents", drmparms);
    }
    return _retval;
  }

  /**
   * String getter with the usual null slot at mode 12. The result is null both when the remote
   * value is null and after a broadcast failure.
   */
  public String getModuser()
  {
    String _retval = null;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("getModuser");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null,12); /* String */
      remoteObject.invokeRemoteMethod("getModuser");
      _retval=remoteObject.getStringArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getModuser", drmparms);
    }
    return _retval;
  }

  /**
   * vlistname goes first and context second, both as Strings under pmode. The order of the two add
   * calls fixes their positions.
   */
  public void submitLogEntry(String vlistname,String context)
  {
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("submitLogEntry");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(vlistname,pmode); /* String */
      remoteObject.addStringArgument(context,pmode); /* String */
      remoteObject.invokeRemoteMethod("submitLogEntry");
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("submitLogEntry", drmparms);
    }
    return ;
  }

  /**
   * Same layout as saveValues: a slot followed by what. Only the remote method name differs.
   */
  public double saveWithAuditLogFlag(double what)
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("saveWithAuditLogFlag");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.addDoubleArgument(what,pmode); /* double */
      remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("saveWithAuditLogFlag", drmparms);
    }
    return _retval;
  }

  /**
   * No inputs; a double slot only. A result of 0 can come from the remote side or from a broadcast
   * failure.
   */
  public double forceSave()
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("forceSave");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.invokeRemoteMethod("forceSave");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("forceSave", drmparms);
    }
    return _retval;
  }

  /**
   * String getter with the same null-slot pattern as getCode. A null result is ambiguous in the
   * same way.
   */
  public String getDeleteFlag()
  {
    String _retval = null;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("getDeleteFlag");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null,12); /* String */
      remoteObject.invokeRemoteMethod("getDeleteFlag");
      _retval=remoteObject.getStringArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getDeleteFlag", drmparms);
    }
    return _retval;
  }

  /**
   * Same String getter shape; the returned text is passed through with no parsing.
   */
  public String getCreated()
  {
    String _retval = null;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("getCreated");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null,12); /* String */
      remoteObject.invokeRemoteMethod("getCreated");
      _retval=remoteObject.getStringArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getCreated", drmparms);
    }
    return _retval;
  }

  /**
   * Same String getter shape; the value comes straight from getStringArgument.
   */
  public String getModified()
  {
    String _retval = null;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("getModified");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null,12); /* String */
      remoteObject.invokeRemoteMethod("getModified");
      _retval=remoteObject.getStringArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getModified", drmparms);
    }
    return _retval;
  }

  /**
   * Same String getter shape as getDeleteFlag, with only the method name changed.
   */
  public String getDeleted()
  {
    String _retval = null;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("getDeleted");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null,12); /* String */
      remoteObject.invokeRemoteMethod("getDeleted");
      _retval=remoteObject.getStringArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getDeleted", drmparms);
    }
    return _retval;
  }

  /**
   * String getter. It is paired with setSasSupplied below, which sends a String under pmode.
   */
  public String getSasSupplied()
  {
    String _retval = null;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("getSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null,12); /* String */
      remoteObject.invokeRemoteMethod("getSasSupplied");
      _retval=remoteObject.getStringArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getSasSupplied", drmparms);
    }
    return _retval;
  }

  /**
   * The single String argument goes under pmode. A null sasSupplied is handed to addStringArgument
   * as it is.
   */
  public void setSasSupplied(String sasSupplied)
  {
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("setSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(sasSupplied,pmode); /* String */
      remoteObject.invokeRemoteMethod("setSasSupplied");
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("setSasSupplied", drmparms);
    }
    return ;
  }

  /**
   * The count comes back as a double, so a count of 5 arrives as 5.0. Callers that need an integer
   * must convert it.
   */
  public double getUpdateCount()
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("getUpdateCount");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.invokeRemoteMethod("getUpdateCount");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getUpdateCount", drmparms);
    }
    return _retval;
  }

  /**
   * Double getter with the usual 0.0 slot at mode 12.
   */
  public double getMasterId()
  {
    double _retval = 0;
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("getMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0,12); /* double */
      remoteObject.invokeRemoteMethod("getMasterId");
      _retval=remoteObject.getDoubleArgument();
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("getMasterId", drmparms);
    }
    return _retval;
  }

  /**
   * masterId is the only argument and there is no result slot. A value such as 7.0 is sent as it
   * is, with pmode.
   */
  public void setMasterId(double masterId)
  {
    Object drmparms=null;
    try{
      drmparms = _RemoteObject_enter("setMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(masterId,pmode); /* double */
      remoteObject.invokeRemoteMethod("setMasterId");
    }catch(ServerBusyTimeoutException e){
      _RemoteObject_broadcast(e);
    }catch(RemoteSasException e){
      _RemoteObject_broadcast(new IOException(e.toString()));
    }finally{
      _RemoteObject_exit("setMasterId", drmparms);
    }
    return ;
  }


  /**
   * Request handle shared by every forwarding method. It is null until an instance method assigns
   * it, and null again after stop.
   */
  protected AfRequestInterface remoteObject;
  protected String name;
  protected String methodName;
  /**
   * Mode sent with every argument a caller supplies: 10 or 11 after an instance method, and 0
   * before that and after stop. Result slots use 12 instead.
   */
  protected int pmode;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message, so
   * _getDelegateClass needs no throws clause.
   */
  static Class loadClassOrFail(String s){try {return Class.forName(s);}catch (ClassNotFoundException cnfe){throw new NoClassDefFoundError(cnfe.getMessage());}}
}
