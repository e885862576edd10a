/*
 * Client-side proxy that forwards each business call to a remote object through an
 * AfRequestInterface handle and returns whatever value the remote side hands back. A caller first
 * runs _RemoteObject_getInstance or _RemoteObject_newInstance, which fetch that handle and choose
 * pmode; every proxy method then shares both. Each call brackets its work with _RemoteObject_enter
 * and _RemoteObject_exit under the same method name, clears the argument list, adds a result
 * placeholder when a value is expected, then adds the inputs, invokes the remote method by name
 * and reads the result back. Server-busy timeouts and remote errors are passed to
 * _RemoteObject_broadcast rather than thrown, and stop() drops the shared state.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * The _RemoteObject_* lifecycle calls, the enter, exit and broadcast helpers and
 * _j2bc_addObjectArgument are not declared here, so they come from J2BaseClient or its ancestors;
 * this class only fixes the remote names and argument layouts.
 */
public class _rprxJ2CUSTOMER extends com.ralnoro.rmi.J2BaseClient implements com.ralnoro.solutions.itms.slm.proxies.CUSTOMERInterface, com.ralnoro.rmi.DelegationModelInterface {
  /**
   * Request handle shared by every proxy method. It is null until _RemoteObject_getInstance or
   * _RemoteObject_newInstance casts the base-class utility into it, and stop() nulls it again. A
   * proxy call outside that window throws NullPointerException at clearArguments; neither catch
   * clause handles it, so it reaches the caller after the finally block has run
   * _RemoteObject_exit.
   */
  protected com.ralnoro.net.server.AfRequestInterface remoteObject;
  protected java.lang.String name;
  protected java.lang.String methodName;
  /**
   * Mode sent with every input argument: 11 when _RemoteObject_updateParms() returned true and 10
   * when it returned false. Result placeholders use the fixed 12 instead. It stays at its default
   * of 0 before either instance method runs, and stop() sets it back to 0.
   */
  protected int pmode;
  /**
   * Static cache for the Class returned by _getDelegateClass, shared by all instances and filled
   * on first use through class$. The class that gets loaded is the one named by the string literal
   * in _getDelegateClass, not the one suggested by this field's name.
   */
  static java.lang.Class class$com$sas$solutions$itms$slm$proxies$CUSTOMERDelegate;
  /**
   * Clears this proxy's own fields before the base class stops, so the proxy holds no request
   * handle and pmode reads 0 until an instance method runs again.
   */
  public void stop() {
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;
    super.stop();
  }
  public void _setRemoteHandle(java.lang.Object obj) {
  }
  /**
   * Only records the remote catalog path, the remote name and the local class name in the base
   * class, and turns off reuse of a single delegate. No connection is made here, so remoteObject
   * stays null until an instance method runs.
   */
  public _rprxJ2CUSTOMER() {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.CUSTOMER.CLASS");
    _RemoteObject_setName("CUSTOMER");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CUSTOMER");
  }
  /**
   * Attaches to an existing remote instance through the base class, then reads pmode and the
   * handle from it. Example: if _RemoteObject_updateParms() returns false, pmode becomes 10 and
   * every later input argument is sent with 10.
   */
  public void _RemoteObject_getInstance() throws java.lang.Exception {
    super._RemoteObject_getInstance();
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    // The cast throws ClassCastException if the utility object does not implement
    // AfRequestInterface; in that case this method exits before remoteObject is assigned, and
    // remoteObject keeps its previous value.
    remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
  }
  /**
   * Same setup as _RemoteObject_getInstance, but it runs after the base class creates a new remote
   * instance. One of the two must complete before any proxy method is called.
   */
  public void _RemoteObject_newInstance() throws java.lang.Exception {
    super._RemoteObject_newInstance();
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
  }
  public int _RemoteObject_version() {
    return 12;
  }
  /**
   * Loads the delegate class on the first call and returns the cached Class on later calls. A
   * missing class surfaces as NoClassDefFoundError from class$. The null check and the assignment
   * are not synchronized, so concurrent first calls may each go through class$.
   */
  public java.lang.Class _getDelegateClass() {
    return class$com$sas$solutions$itms$slm$proxies$CUSTOMERDelegate == null ? class$com$sas$solutions$itms$slm$proxies$CUSTOMERDelegate = class$("com.ralnoro.solutions.itms.slm.proxies.CUSTOMERDelegate") : class$com$sas$solutions$itms$slm$proxies$CUSTOMERDelegate;
  }
  /**
   * This method shows the layout every remote call below follows. The token from
   * _RemoteObject_enter is handed back to _RemoteObject_exit in finally under the same name, so
   * the exit step runs whether the call returns, is caught or throws.
   */
  public java.lang.String getName() {
    java.lang.String _name = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getName");
      // The handle is shared across calls, so clearing it first removes arguments left by the
      // previous call and only this call's arguments are sent.
      remoteObject.clearArguments();
      // A null string at mode 12 reserves the slot that getStringArgument reads after
      // invokeRemoteMethod returns. If this placeholder were dropped, the argument layout would no
      // longer start with the result slot.
      remoteObject.addStringArgument((java.lang.String)null, 12);
      // The name passed here selects the remote method. It matches the name given to enter and
      // exit, so a rename has to change all three strings.
      remoteObject.invokeRemoteMethod("getName");
      _name = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      // A server-busy timeout goes to the broadcast helper unchanged instead of being thrown. If
      // _RemoteObject_broadcast returns normally, _name keeps its initial null and the caller
      // receives null.
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      // Remote errors are rewrapped as IOException carrying only the original's toString text. The
      // original exception object and its stack trace are not attached as a cause.
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getName", _o);
    }
    // Exception types other than the two caught ones are not handled here, so they reach the
    // caller after _RemoteObject_exit has run.
    return _name;
  }
  /**
   * Same flow for a list result: a null HListInterface at mode 12 reserves the slot, and
   * getListArgument reads it after the call. The method returns null when a caught failure is
   * broadcast instead.
   */
  public com.ralnoro.collection.hlist.HListInterface getParent() {
    com.ralnoro.collection.hlist.HListInterface _hList = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getParent");
      remoteObject.clearArguments();
      remoteObject.addListArgument((com.ralnoro.collection.hlist.HListInterface)null, 12);
      remoteObject.invokeRemoteMethod("getParent");
      _hList = remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getParent", _o);
    }
    return _hList;
  }
  /**
   * The result placeholder comes first and the input follows it. For load(2.0) with pmode 11, the
   * list is [null list at 12, 2.0 at 11], and getListArgument then supplies the returned list.
   */
  public com.ralnoro.collection.hlist.HListInterface load(double type) {
    com.ralnoro.collection.hlist.HListInterface _hList = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("load");
      remoteObject.clearArguments();
      remoteObject.addListArgument((com.ralnoro.collection.hlist.HListInterface)null, 12);
      remoteObject.addDoubleArgument(type, pmode);
      remoteObject.invokeRemoteMethod("load");
      _hList = remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("load", _o);
    }
    return _hList;
  }
  /**
   * There is no result placeholder: name_ sent at pmode is the only argument, and nothing is read
   * back. A null name_ is passed to addStringArgument as given.
   */
  public void setName(java.lang.String name_) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setName");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(name_, pmode);
      remoteObject.invokeRemoteMethod("setName");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("setName", _o);
    }
  }
  /**
   * Returns whatever list getListArgument yields after the remote list call, or null when a busy
   * timeout or remote error is broadcast.
   */
  public com.ralnoro.collection.hlist.HListInterface list() {
    com.ralnoro.collection.hlist.HListInterface _hList = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("list");
      remoteObject.clearArguments();
      remoteObject.addListArgument((com.ralnoro.collection.hlist.HListInterface)null, 12);
      remoteObject.invokeRemoteMethod("list");
      _hList = remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("list", _o);
    }
    return _hList;
  }
  /**
   * Numeric results travel as double through a 0.0 placeholder at mode 12. Because _int starts at
   * 0.0, a returned 0.0 can come either from the remote side or from a caught failure.
   */
  public double save() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("save");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("save");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("save", _o);
    }
    return _int;
  }
  /**
   * The argument list holds only the 0.0 placeholder; no client-side value names a target. The
   * double read back is returned unchanged.
   */
  public double delete() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("delete");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("delete");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("delete", _o);
    }
    return _int;
  }
  /**
   * No input is sent. The HListInterface from getListArgument is returned as is, without any
   * wrapping or copying in this method.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicate() {
    com.ralnoro.collection.hlist.HListInterface _hList = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("duplicate");
      remoteObject.clearArguments();
      remoteObject.addListArgument((com.ralnoro.collection.hlist.HListInterface)null, 12);
      remoteObject.invokeRemoteMethod("duplicate");
      _hList = remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("duplicate", _o);
    }
    return _hList;
  }
  /**
   * Object inputs go through the inherited _j2bc_addObjectArgument at pmode rather than through a
   * typed add method on remoteObject. They still follow the result placeholder, giving [0.0 at 12,
   * url at pmode].
   */
  public double addURL(java.lang.Object url) {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addURL");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      _j2bc_addObjectArgument(url, pmode);
      remoteObject.invokeRemoteMethod("addURL");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("addURL", _o);
    }
    return _int;
  }
  /**
   * List getter with no inputs: a null placeholder goes out and getListArgument is read back, with
   * null returned if a failure is broadcast.
   */
  public com.ralnoro.collection.hlist.HListInterface getURLs() {
    com.ralnoro.collection.hlist.HListInterface _hList = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getURLs");
      remoteObject.clearArguments();
      remoteObject.addListArgument((com.ralnoro.collection.hlist.HListInterface)null, 12);
      remoteObject.invokeRemoteMethod("getURLs");
      _hList = remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getURLs", _o);
    }
    return _hList;
  }
  /**
   * Example: saveValues(1.0) with pmode 10 sends [0.0 at 12, 1.0 at 10] and returns the double
   * from getDoubleArgument, or 0.0 if a caught failure is broadcast.
   */
  public double saveValues(double mode) {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveValues");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.addDoubleArgument(mode, pmode);
      remoteObject.invokeRemoteMethod("saveValues");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("saveValues", _o);
    }
    return _int;
  }
  /**
   * Same list-result layout as getParent; the only difference is the remote method name used in
   * enter, invoke and exit.
   */
  public com.ralnoro.collection.hlist.HListInterface getPrimaryApprover() {
    com.ralnoro.collection.hlist.HListInterface _hList = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getPrimaryApprover");
      remoteObject.clearArguments();
      remoteObject.addListArgument((com.ralnoro.collection.hlist.HListInterface)null, 12);
      remoteObject.invokeRemoteMethod("getPrimaryApprover");
      _hList = remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getPrimaryApprover", _o);
    }
    return _hList;
  }
  /**
   * Unlike setName, this setter reserves a 0.0 result placeholder ahead of its object argument and
   * returns the double read back after the call.
   */
  public double setPrimaryApprover(java.lang.Object approver) {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setPrimaryApprover");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      _j2bc_addObjectArgument(approver, pmode);
      remoteObject.invokeRemoteMethod("setPrimaryApprover");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("setPrimaryApprover", _o);
    }
    return _int;
  }
  /**
   * No input is sent, only the 0.0 placeholder. The result handling matches setPrimaryApprover, so
   * the method returns 0.0 when a failure is broadcast.
   */
  public double removePrimaryApprover() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removePrimaryApprover");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("removePrimaryApprover");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("removePrimaryApprover", _o);
    }
    return _int;
  }
  /**
   * List getter with no inputs. It returns null when ServerBusyTimeoutException or
   * RemoteSasException is caught and broadcast.
   */
  public com.ralnoro.collection.hlist.HListInterface getPrimaryContact() {
    com.ralnoro.collection.hlist.HListInterface _hList = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getPrimaryContact");
      remoteObject.clearArguments();
      remoteObject.addListArgument((com.ralnoro.collection.hlist.HListInterface)null, 12);
      remoteObject.invokeRemoteMethod("getPrimaryContact");
      _hList = remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getPrimaryContact", _o);
    }
    return _hList;
  }
  /**
   * The argument order is [0.0 at 12, contact at pmode]. The object goes through
   * _j2bc_addObjectArgument, just as in addContact and removeContact.
   */
  public double setPrimaryContact(java.lang.Object contact) {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setPrimaryContact");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      _j2bc_addObjectArgument(contact, pmode);
      remoteObject.invokeRemoteMethod("setPrimaryContact");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("setPrimaryContact", _o);
    }
    return _int;
  }
  /**
   * Takes no input and returns the double from getDoubleArgument. The method names for enter,
   * invoke and exit all match removePrimaryContact.
   */
  public double removePrimaryContact() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removePrimaryContact");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("removePrimaryContact");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("removePrimaryContact", _o);
    }
    return _int;
  }
  /**
   * The value comes back as a String, not a boolean. The proxy returns it without parsing, and
   * returns null when a failure is broadcast.
   */
  public java.lang.String getIsInCatalog() {
    java.lang.String _string = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getIsInCatalog");
      remoteObject.clearArguments();
      remoteObject.addStringArgument((java.lang.String)null, 12);
      remoteObject.invokeRemoteMethod("getIsInCatalog");
      _string = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getIsInCatalog", _o);
    }
    return _string;
  }
  /**
   * Sends the string at pmode and reads nothing back, so the caller learns of a remote failure
   * only through the broadcast step.
   */
  public void setIsInCatalog(java.lang.String value) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setIsInCatalog");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(value, pmode);
      remoteObject.invokeRemoteMethod("setIsInCatalog");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("setIsInCatalog", _o);
    }
  }
  /**
   * The only call here with an empty argument list: clearArguments runs, nothing is added before
   * invoking, and no result is read.
   */
  public void putInContract() {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("putInContract");
      remoteObject.clearArguments();
      remoteObject.invokeRemoteMethod("putInContract");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("putInContract", _o);
    }
  }
  /**
   * Single string input at pmode with no result slot. The layout is the same as setName and
   * setCompany.
   */
  public void setEntity(java.lang.String value) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setEntity");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(value, pmode);
      remoteObject.invokeRemoteMethod("setEntity");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("setEntity", _o);
    }
  }
  /**
   * String getter using the null placeholder at mode 12. It yields null both when the remote side
   * returns null and when a failure is caught.
   */
  public java.lang.String getEntity() {
    java.lang.String _string = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getEntity");
      remoteObject.clearArguments();
      remoteObject.addStringArgument((java.lang.String)null, 12);
      remoteObject.invokeRemoteMethod("getEntity");
      _string = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getEntity", _o);
    }
    return _string;
  }
  /**
   * The same string-result layout as getEntity, under the remote name getCompany.
   */
  public java.lang.String getCompany() {
    java.lang.String _string = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCompany");
      remoteObject.clearArguments();
      remoteObject.addStringArgument((java.lang.String)null, 12);
      remoteObject.invokeRemoteMethod("getCompany");
      _string = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getCompany", _o);
    }
    return _string;
  }
  /**
   * The company string is sent at pmode as the only argument, and nothing is returned to the
   * caller.
   */
  public void setCompany(java.lang.String company) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCompany");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(company, pmode);
      remoteObject.invokeRemoteMethod("setCompany");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("setCompany", _o);
    }
  }
  /**
   * Returns the list from getListArgument. The proxy does not cache it, so each call makes a new
   * remote round trip.
   */
  public com.ralnoro.collection.hlist.HListInterface getContacts() {
    com.ralnoro.collection.hlist.HListInterface _hList = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getContacts");
      remoteObject.clearArguments();
      remoteObject.addListArgument((com.ralnoro.collection.hlist.HListInterface)null, 12);
      remoteObject.invokeRemoteMethod("getContacts");
      _hList = remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getContacts", _o);
    }
    return _hList;
  }
  /**
   * The argument list is [0.0 at 12, contact at pmode]; the returned double comes from
   * getDoubleArgument after the call.
   */
  public double addContact(java.lang.Object contact) {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addContact");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      _j2bc_addObjectArgument(contact, pmode);
      remoteObject.invokeRemoteMethod("addContact");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("addContact", _o);
    }
    return _int;
  }
  /**
   * Same layout as addContact; the remote method name alone tells the remote side to remove rather
   * than add.
   */
  public double removeContact(java.lang.Object contact) {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeContact");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      _j2bc_addObjectArgument(contact, pmode);
      remoteObject.invokeRemoteMethod("removeContact");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("removeContact", _o);
    }
    return _int;
  }
  /**
   * Sends only the 0.0 placeholder and returns the double read back, or 0.0 after a broadcast
   * failure.
   */
  public double clearContacts() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("clearContacts");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("clearContacts");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("clearContacts", _o);
    }
    return _int;
  }
  /**
   * originId is sent as a double after the list placeholder. For example, 42.0 becomes the second
   * argument at pmode, and the resulting list is read with getListArgument.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double originId) {
    com.ralnoro.collection.hlist.HListInterface _hList = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("duplicateCatalogObject");
      remoteObject.clearArguments();
      remoteObject.addListArgument((com.ralnoro.collection.hlist.HListInterface)null, 12);
      remoteObject.addDoubleArgument(originId, pmode);
      remoteObject.invokeRemoteMethod("duplicateCatalogObject");
      _hList = remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("duplicateCatalogObject", _o);
    }
    return _hList;
  }
  /**
   * No input; only a null list placeholder is sent, and the returned list is passed straight to
   * the caller.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain() {
    com.ralnoro.collection.hlist.HListInterface _hList = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("duplicateToContractDomain");
      remoteObject.clearArguments();
      remoteObject.addListArgument((com.ralnoro.collection.hlist.HListInterface)null, 12);
      remoteObject.invokeRemoteMethod("duplicateToContractDomain");
      _hList = remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("duplicateToContractDomain", _o);
    }
    return _hList;
  }
  /**
   * String getter; the result slot is a null string at mode 12, and the method returns null when a
   * failure is broadcast.
   */
  public java.lang.String getNotes() {
    java.lang.String _string = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getNotes");
      remoteObject.clearArguments();
      remoteObject.addStringArgument((java.lang.String)null, 12);
      remoteObject.invokeRemoteMethod("getNotes");
      _string = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getNotes", _o);
    }
    return _string;
  }
  /**
   * f_notes is the sole argument, sent at pmode, and no result slot is reserved.
   */
  public void setNotes(java.lang.String f_notes) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setNotes");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(f_notes, pmode);
      remoteObject.invokeRemoteMethod("setNotes");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("setNotes", _o);
    }
  }
  /**
   * Two string inputs with no result slot. The order of the add calls, type then message, is the
   * order in which the arguments are sent, so swapping them swaps what the remote side receives.
   */
  public void submitLogEntry(java.lang.String type, java.lang.String message) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("submitLogEntry");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(type, pmode);
      remoteObject.addStringArgument(message, pmode);
      remoteObject.invokeRemoteMethod("submitLogEntry");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("submitLogEntry", _o);
    }
  }
  /**
   * Mirrors addURL: [0.0 at 12, url at pmode], with the double result read afterwards and
   * returned.
   */
  public double removeURL(java.lang.Object url) {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeURL");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      _j2bc_addObjectArgument(url, pmode);
      remoteObject.invokeRemoteMethod("removeURL");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("removeURL", _o);
    }
    return _int;
  }
  /**
   * Sends only the 0.0 placeholder; the double read back, or 0.0 on a caught failure, is returned.
   */
  public double clearURLs() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("clearURLs");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("clearURLs");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("clearURLs", _o);
    }
    return _int;
  }
  /**
   * Three arguments in this order: [0.0 at 12, key at pmode, keepOpen at pmode]. keepOpen travels
   * as a double, like every numeric input in this class.
   */
  public double loadKeepOpen(double key, double keepOpen) {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("loadKeepOpen");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.addDoubleArgument(key, pmode);
      remoteObject.addDoubleArgument(keepOpen, pmode);
      remoteObject.invokeRemoteMethod("loadKeepOpen");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("loadKeepOpen", _o);
    }
    return _int;
  }
  /**
   * Void call with an object input: there is no placeholder, so the argument list holds only the
   * parent added by _j2bc_addObjectArgument.
   */
  public void addParent(java.lang.Object parent) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(parent, pmode);
      remoteObject.invokeRemoteMethod("addParent");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("addParent", _o);
    }
  }
  /**
   * Same single-object layout as addParent under the remote name removeParent, with nothing read
   * back.
   */
  public void removeParent(java.lang.Object parent) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(parent, pmode);
      remoteObject.invokeRemoteMethod("removeParent");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("removeParent", _o);
    }
  }
  /**
   * The identifier arrives as a double. A 0.0 return is produced both by a remote value of 0.0 and
   * by a broadcast failure.
   */
  public double getID() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getID");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("getID");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getID", _o);
    }
    return _int;
  }
  /**
   * No input; the 0.0 placeholder is the only argument, and the double read back is returned.
   */
  public double refresh() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refresh");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("refresh");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("refresh", _o);
    }
    return _int;
  }
  /**
   * Same layout as refresh under the remote name refreshParents.
   */
  public double refreshParents() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refreshParents");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("refreshParents");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("refreshParents", _o);
    }
    return _int;
  }
  /**
   * String getter following the getName layout, returning null on a caught failure.
   */
  public java.lang.String getModuser() {
    java.lang.String _string = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModuser");
      remoteObject.clearArguments();
      remoteObject.addStringArgument((java.lang.String)null, 12);
      remoteObject.invokeRemoteMethod("getModuser");
      _string = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getModuser", _o);
    }
    return _string;
  }
  /**
   * The flag is a double, not a boolean. For example, 1.0 is sent as [0.0 at 12, 1.0 at pmode],
   * followed by a read of the double result.
   */
  public double saveWithAuditLogFlag(double flag) {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveWithAuditLogFlag");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.addDoubleArgument(flag, pmode);
      remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("saveWithAuditLogFlag", _o);
    }
    return _int;
  }
  /**
   * Like save, it sends only the 0.0 placeholder. Only the remote method name differs between the
   * two.
   */
  public double forceSave() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("forceSave");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("forceSave");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("forceSave", _o);
    }
    return _int;
  }
  /**
   * The flag is returned as a String without interpretation, or null if a failure is broadcast.
   */
  public java.lang.String getDeleteFlag() {
    java.lang.String _string = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleteFlag");
      remoteObject.clearArguments();
      remoteObject.addStringArgument((java.lang.String)null, 12);
      remoteObject.invokeRemoteMethod("getDeleteFlag");
      _string = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getDeleteFlag", _o);
    }
    return _string;
  }
  /**
   * String getter; the proxy does no parsing or formatting of the returned text.
   */
  public java.lang.String getCreated() {
    java.lang.String _string = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCreated");
      remoteObject.clearArguments();
      remoteObject.addStringArgument((java.lang.String)null, 12);
      remoteObject.invokeRemoteMethod("getCreated");
      _string = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getCreated", _o);
    }
    return _string;
  }
  /**
   * Same string-result layout as getCreated under the remote name getModified.
   */
  public java.lang.String getModified() {
    java.lang.String _string = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModified");
      remoteObject.clearArguments();
      remoteObject.addStringArgument((java.lang.String)null, 12);
      remoteObject.invokeRemoteMethod("getModified");
      _string = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getModified", _o);
    }
    return _string;
  }
  /**
   * Same string-result layout as getCreated; it returns null when the timeout or remote-error path
   * is taken.
   */
  public java.lang.String getDeleted() {
    java.lang.String _string = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleted");
      remoteObject.clearArguments();
      remoteObject.addStringArgument((java.lang.String)null, 12);
      remoteObject.invokeRemoteMethod("getDeleted");
      _string = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getDeleted", _o);
    }
    return _string;
  }
  /**
   * String getter; the returned text is passed through unchanged.
   */
  public java.lang.String getSasSupplied() {
    java.lang.String _string = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument((java.lang.String)null, 12);
      remoteObject.invokeRemoteMethod("getSasSupplied");
      _string = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getSasSupplied", _o);
    }
    return _string;
  }
  /**
   * Sends value at pmode as the sole argument and reads nothing back.
   */
  public void setSasSupplied(java.lang.String value) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(value, pmode);
      remoteObject.invokeRemoteMethod("setSasSupplied");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("setSasSupplied", _o);
    }
  }
  /**
   * The count comes back as a double through the 0.0 placeholder. Callers needing an integer have
   * to convert it themselves.
   */
  public double getUpdateCount() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getUpdateCount");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("getUpdateCount");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getUpdateCount", _o);
    }
    return _int;
  }
  /**
   * Double result through the 0.0 placeholder; it returns 0.0 if a failure is broadcast.
   */
  public double getMasterId() {
    double _int = 0.0d;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0d, 12);
      remoteObject.invokeRemoteMethod("getMasterId");
      _int = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("getMasterId", _o);
    }
    return _int;
  }
  /**
   * The only setter in this class with a double input: value is the sole argument, sent at pmode,
   * and nothing is read back.
   */
  public void setMasterId(double value) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(value, pmode);
      remoteObject.invokeRemoteMethod("setMasterId");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    }
    catch (com.ralnoro.net.server.RemoteSasException e2) {
      _RemoteObject_broadcast(new java.io.IOException(e2.toString()));
    }
    finally {
      _RemoteObject_exit("setMasterId", _o);
    }
  }
  /**
   * Resolves a class by its fully qualified name with Class.forName. A ClassNotFoundException is
   * turned into a NoClassDefFoundError carrying the same message, so callers such as
   * _getDelegateClass need no checked-exception handling.
   */
  static java.lang.Class class$(java.lang.String className) {
    try {
      return java.lang.Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
