/*
 * Forwards calls to a remote object by method name through the AfRequestInterface held in
 * remoteObject. Every proxy method runs the same sequence: _RemoteObject_enter returns a handle,
 * the argument list is cleared and refilled in a fixed slot order, and invokeRemoteMethod runs the
 * named method. Methods that return a value then read it back with a typed getter, and a finally
 * block hands the handle to _RemoteObject_exit. _RemoteObject_getInstance or
 * _RemoteObject_newInstance must run first, since they set remoteObject and the pmode code used
 * for caller-supplied arguments; stop clears that state again. ServerBusyTimeoutException and
 * RemoteSasException are passed to _RemoteObject_broadcast instead of being thrown from the proxy
 * method itself.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;

import java.io.IOException;

public class _rprxJ2OUTAGE extends J2BaseClient implements OUTAGEInterface, DelegationModelInterface {
  /**
   * Clears the request object, both name fields and pmode, then calls super.stop(). Within this
   * class, only _RemoteObject_getInstance and _RemoteObject_newInstance assign remoteObject, and
   * every proxy method dereferences it without a null check. A proxy call made after stop
   * therefore depends on one of those two methods running again first.
   */
  public void stop() {
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;
    super.stop();
  }

  /**
   * Cache for the Class returned by _getDelegateClass. It starts null and is filled on the first
   * call. Being static, one lookup serves every instance of this proxy.
   */
  static Class outageDelegateClass;

  /**
   * Channel for every remote call, cast from _RemoteObject_getUtility(). A call's arguments stay
   * in this one shared object from clearArguments until the result getter has run.
   */
  protected AfRequestInterface remoteObject;

  protected String name;

  protected String methodName;

  /**
   * Code passed with each caller-supplied argument. It is 11 when _RemoteObject_updateParms()
   * returned true during instance setup, 10 when it returned false, and 0 after stop. Result
   * placeholders are always added with the literal 12 instead.
   */
  protected int pmode;

  /**
   * Runs the superclass step before deriving pmode and remoteObject from the inherited
   * _RemoteObject_updateParms and _RemoteObject_getUtility. If the utility object is not an
   * AfRequestInterface, the cast throws ClassCastException and remoteObject keeps its previous
   * value.
   */
  public void _RemoteObject_getInstance() throws Exception {
    super._RemoteObject_getInstance();
    pmode = (_RemoteObject_updateParms()) ? 11 : 10;
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
  }

  /**
   * Always returns the constant 12; the value does not depend on pmode or on any other instance
   * state.
   */
  public int _RemoteObject_version() {
    return 12;
  }

  /**
   * Discards the handle it is given. This proxy keeps no reference to it and routes every call
   * through remoteObject alone.
   */
  public void _setRemoteHandle(Object proxyHandle) {}

  /**
   * Same body as _RemoteObject_getInstance except for the superclass call. Both methods compute
   * pmode and remoteObject the same way, so a change to that setup must be made in both places.
   */
  public void _RemoteObject_newInstance() throws Exception {
    super._RemoteObject_newInstance();
    pmode = (_RemoteObject_updateParms()) ? 11 : 10;
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
  }

  /**
   * Returns a string in three steps. First a null string placeholder is added with code 12. The
   * remote getName then runs, and getStringArgument reads the filled value. If
   * _RemoteObject_broadcast returns normally after a caught exception, the method returns null,
   * which is the initial value of _p.
   */
  public String getName() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      // Taken before any argument work so that the finally block can pass this same handle to
      // _RemoteObject_exit. If _RemoteObject_enter itself throws, exit receives null.
      _j2bc_handle = _RemoteObject_enter("getName");
      // remoteObject is reused from call to call, so arguments left by the previous call must be
      // cleared before new slots are added.
      remoteObject.clearArguments();
      // The result is read back from the argument list after the invocation. Any value returned by
      // invokeRemoteMethod itself is ignored.
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getName");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      // The timeout exception is passed to the broadcaster as it is, without wrapping.
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      // Only the toString() text of the RemoteSasException is kept. IOException(String) attaches
      // no cause, so the original stack trace is not carried along.
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      // Runs on every path out of the try, including unchecked exceptions that the two catch
      // clauses do not handle; those propagate after this call.
      _RemoteObject_exit("getName",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * List getter with the getName layout. The value from getListArgument is cast to HListInterface,
   * and a ClassCastException from that cast is not one of the caught types, so it propagates once
   * _RemoteObject_exit has run.
   */
  public HListInterface getParent() {
    HListInterface _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getParent");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getParent");
      _p = (HListInterface)remoteObject.getListArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getParent",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Looks up the delegate class by name on the first call and stores it in the static field; later
   * calls return the cached Class. The test and the assignment are not synchronized, so concurrent
   * first calls can each run classForName, and each stores the same Class. A missing class
   * surfaces as NoClassDefFoundError.
   */
  public Class _getDelegateClass() {
    return (outageDelegateClass = (outageDelegateClass == null) ? classForName("com.ralnoro.solutions.itms.slm.proxies.OUTAGEDelegate") : outageDelegateClass);
  }

  /**
   * Setter layout: the one value is added with pmode, no placeholder is added and nothing is read
   * back. A null _a is handed to addStringArgument unchanged.
   */
  public void setName(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setName");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setName");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setName",_j2bc_handle);
    } 
  }

  /**
   * Sends a single zero placeholder with code 12 and returns the double the remote save leaves in
   * it. If the broadcast path returns normally, the result is also 0. A 0 alone therefore cannot
   * tell a failed call from a zero reply.
   */
  public double save() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("save");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("save");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("save",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Same slots as save: one double placeholder and no inputs, with the result read by
   * getDoubleArgument.
   */
  public double delete() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("delete");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("delete");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("delete",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * String getter with the single-placeholder layout; setType is the matching setter further down.
   */
  public String getType() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getType");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getType");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getType",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends two slots in a fixed order: the list placeholder with code 12, then _a with pmode. Every
   * value-returning method here adds its placeholder before any input. For example, load(5.0)
   * sends [null list/12, 5.0/pmode] and returns the list read back, cast to HListInterface.
   */
  public HListInterface load(double _a) {
    HListInterface _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("load");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      // Added after the placeholder so that the input lands in the second slot.
      remoteObject.addDoubleArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("load");
      _p = (HListInterface)remoteObject.getListArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("load",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * No inputs. Only the list placeholder is sent, and its filled value is returned as an
   * HListInterface, or null if the broadcast path returns.
   */
  public HListInterface list() {
    HListInterface _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("list");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("list");
      _p = (HListInterface)remoteObject.getListArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("list",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Same shape as list. The result is the list the remote duplicate places in the single
   * placeholder slot.
   */
  public HListInterface duplicate() {
    HListInterface _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("duplicate");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("duplicate");
      _p = (HListInterface)remoteObject.getListArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("duplicate",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Adds a double placeholder first, then _a through the inherited _j2bc_addObjectArgument rather
   * than a typed remoteObject method, because the parameter is a plain Object. Returns the double
   * read back from the first slot.
   */
  public double addURL(Object _a) {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("addURL");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      // Object inputs always go through this inherited helper with pmode, never through a typed
      // remoteObject add call.
      _j2bc_addObjectArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("addURL");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("addURL",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * List getter that works together with addURL, removeURL and clearURLs. It returns null if the
   * broadcast path returns.
   */
  public HListInterface getURLs() {
    HListInterface _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getURLs");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getURLs");
      _p = (HListInterface)remoteObject.getListArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getURLs",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * String setter with a single pmode slot. No format check is done here; the text is sent as
   * given.
   */
  public void setDayOfWeek(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setDayOfWeek");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setDayOfWeek");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setDayOfWeek",_j2bc_handle);
    } 
  }

  /**
   * Reads the day-of-week string through a single null placeholder tagged 12.
   */
  public String getDayOfWeek() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getDayOfWeek");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDayOfWeek");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getDayOfWeek",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends the placeholder, then _a. For example, saveValues(1.0) sends [0/12, 1.0/pmode] and
   * returns the double the remote call leaves in the first slot.
   */
  public double saveValues(double _a) {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("saveValues");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.addDoubleArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("saveValues");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("saveValues",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Object-only input: with no placeholder, the helper's slot is the first and only argument.
   * Nothing is returned to the caller.
   */
  public void setOwningNode(Object _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setOwningNode");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setOwningNode");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setOwningNode",_j2bc_handle);
    } 
  }

  /**
   * List getter for the value set through setOwningNode. The result is cast to HListInterface
   * rather than returned as an Object.
   */
  public HListInterface getOwningNode() {
    HListInterface _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getOwningNode");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getOwningNode");
      _p = (HListInterface)remoteObject.getListArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getOwningNode",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * String getter with the single-placeholder layout, read by getStringArgument.
   */
  public String getOwningNodeType() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getOwningNodeType");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getOwningNodeType");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getOwningNodeType",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * String getter paired with setReason. It returns null when no value comes back through the
   * broadcast path.
   */
  public String getReason() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getReason");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getReason");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getReason",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends _a as the only slot, tagged with pmode.
   */
  public void setReason(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setReason");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setReason");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setReason",_j2bc_handle);
    } 
  }

  /**
   * The active state travels as a string, not a boolean, in both getActive and setActive.
   */
  public String getActive() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getActive");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getActive");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getActive",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * String setter; any text, including null, is passed to addStringArgument unchanged.
   */
  public void setActive(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setActive");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setActive");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setActive",_j2bc_handle);
    } 
  }

  /**
   * The begin time is exchanged as a plain string. Nothing on this side parses it or checks its
   * format.
   */
  public String getBeginTime() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getBeginTime");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getBeginTime");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getBeginTime",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * String setter for the begin time. The value is not compared with the end time here.
   */
  public void setBeginTime(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setBeginTime");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setBeginTime");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setBeginTime",_j2bc_handle);
    } 
  }

  /**
   * End-time getter with the same single string placeholder.
   */
  public String getEndTime() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getEndTime");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getEndTime");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getEndTime",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * One pmode-tagged string slot. No ordering against setBeginTime is enforced on this side.
   */
  public void setEndTime(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setEndTime");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setEndTime");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setEndTime",_j2bc_handle);
    } 
  }

  /**
   * Dates, like times, come back as raw strings read by getStringArgument.
   */
  public String getBeginDate() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getBeginDate");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getBeginDate");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getBeginDate",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends the begin date string as the only argument.
   */
  public void setBeginDate(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setBeginDate");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setBeginDate");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setBeginDate",_j2bc_handle);
    } 
  }

  /**
   * End-date getter with the single-placeholder layout.
   */
  public String getEndDate() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getEndDate");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getEndDate");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getEndDate",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * End-date setter; the string is forwarded without validation.
   */
  public void setEndDate(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setEndDate");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setEndDate");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setEndDate",_j2bc_handle);
    } 
  }

  /**
   * Counterpart of getType; the value is tagged with pmode.
   */
  public void setType(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setType");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setType");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setType",_j2bc_handle);
    } 
  }

  /**
   * The pattern is a free string sent in one pmode slot, with nothing parsed locally.
   */
  public void setRecurrencePattern(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setRecurrencePattern");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setRecurrencePattern");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setRecurrencePattern",_j2bc_handle);
    } 
  }

  /**
   * Reads the pattern back as a string through a null placeholder tagged 12.
   */
  public String getRecurrencePattern() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getRecurrencePattern");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getRecurrencePattern");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getRecurrencePattern",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * The day of month is sent as a double. No range check is done here, so a value such as 0 or 32
   * reaches addDoubleArgument unchanged.
   */
  public void setDayOfMonth(double _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setDayOfMonth");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setDayOfMonth");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setDayOfMonth",_j2bc_handle);
    } 
  }

  /**
   * Returns the double from a zero placeholder. A 0 result can also mean the broadcast path
   * returned normally.
   */
  public double getDayOfMonth() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getDayOfMonth");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getDayOfMonth");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getDayOfMonth",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Double setter with one pmode slot and no local bounds check.
   */
  public void setWeekInMonth(double _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setWeekInMonth");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setWeekInMonth");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setWeekInMonth",_j2bc_handle);
    } 
  }

  /**
   * Double getter with the same single zero placeholder as getDayOfMonth.
   */
  public double getWeekInMonth() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getWeekInMonth");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getWeekInMonth");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getWeekInMonth",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Takes a string, unlike the double-valued day and week setters beside it.
   */
  public void setLastDayOfMonth(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setLastDayOfMonth");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setLastDayOfMonth");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setLastDayOfMonth",_j2bc_handle);
    } 
  }

  /**
   * String getter that matches setLastDayOfMonth.
   */
  public String getLastDayOfMonth() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getLastDayOfMonth");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getLastDayOfMonth");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getLastDayOfMonth",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * List getter that works with addOutageException, removeOutageException and
   * clearOutageExceptions.
   */
  public HListInterface getOutageExceptions() {
    HListInterface _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getOutageExceptions");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getOutageExceptions");
      _p = (HListInterface)remoteObject.getListArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getOutageExceptions",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Double placeholder, then the Object through _j2bc_addObjectArgument. Returns the double the
   * remote add leaves in the first slot.
   */
  public double addOutageException(Object _a) {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("addOutageException");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("addOutageException");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("addOutageException",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Same slot layout as addOutageException, calling the remote removeOutageException instead.
   */
  public double removeOutageException(Object _a) {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("removeOutageException");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("removeOutageException");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("removeOutageException",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * The only method here that sends no arguments at all. The list is cleared, the remote method
   * runs on an empty argument list, and nothing is read back.
   */
  public void clearOutageExceptions() {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("clearOutageExceptions");
      remoteObject.clearArguments();
      remoteObject.invokeRemoteMethod("clearOutageExceptions");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("clearOutageExceptions",_j2bc_handle);
    } 
  }

  /**
   * The weekday getters from here to getSaturday each read one string through a null placeholder
   * tagged 12.
   */
  public String getSunday() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getSunday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSunday");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getSunday",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * The weekday setters each send their string as a single pmode slot.
   */
  public void setSunday(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setSunday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setSunday");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setSunday",_j2bc_handle);
    } 
  }

  /**
   * Same single string placeholder layout as getSunday.
   */
  public String getMonday() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getMonday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getMonday");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getMonday",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * String setter; the value is not interpreted on this side.
   */
  public void setMonday(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setMonday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setMonday");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setMonday",_j2bc_handle);
    } 
  }

  /**
   * Reads the Tuesday value as a string.
   */
  public String getTuesday() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getTuesday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getTuesday");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getTuesday",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends the Tuesday string with pmode.
   */
  public void setTuesday(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setTuesday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setTuesday");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setTuesday",_j2bc_handle);
    } 
  }

  /**
   * Reads the Wednesday value as a string.
   */
  public String getWednesday() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getWednesday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getWednesday");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getWednesday",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends the Wednesday string with pmode.
   */
  public void setWednesday(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setWednesday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setWednesday");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setWednesday",_j2bc_handle);
    } 
  }

  /**
   * Reads the Thursday value as a string.
   */
  public String getThursday() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getThursday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getThursday");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getThursday",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends the Thursday string with pmode.
   */
  public void setThursday(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setThursday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setThursday");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setThursday",_j2bc_handle);
    } 
  }

  /**
   * Reads the Friday value as a string.
   */
  public String getFriday() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getFriday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getFriday");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getFriday",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends the Friday string with pmode.
   */
  public void setFriday(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setFriday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setFriday");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setFriday",_j2bc_handle);
    } 
  }

  /**
   * Reads the Saturday value as a string.
   */
  public String getSaturday() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getSaturday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSaturday");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getSaturday",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends the Saturday string with pmode.
   */
  public void setSaturday(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setSaturday");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setSaturday");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setSaturday",_j2bc_handle);
    } 
  }

  /**
   * String getter for free text. A null result can come either from the remote value or from the
   * broadcast path.
   */
  public String getNotes() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getNotes");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getNotes");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getNotes",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends the notes text as one pmode-tagged slot.
   */
  public void setNotes(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setNotes");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setNotes");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setNotes",_j2bc_handle);
    } 
  }

  /**
   * Sends two string inputs, both tagged with pmode, in the order _a0 then _a1; swapping the two
   * add calls would send them reversed. Being void, it adds no placeholder and reads nothing back.
   */
  public void submitLogEntry(String _a0, String _a1) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("submitLogEntry");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a0, pmode);
      remoteObject.addStringArgument(_a1, pmode);
      remoteObject.invokeRemoteMethod("submitLogEntry");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("submitLogEntry",_j2bc_handle);
    } 
  }

  /**
   * Mirrors addURL: a double placeholder, then the Object through the helper, with the double
   * result read from the first slot.
   */
  public double removeURL(Object _a) {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("removeURL");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("removeURL");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("removeURL",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Unlike clearOutageExceptions, this returns a double, so it adds a placeholder even though it
   * has no inputs.
   */
  public double clearURLs() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("clearURLs");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("clearURLs");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("clearURLs",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends three slots: the placeholder, then _a0, then _a1. For example, loadKeepOpen(3.0, 1.0)
   * sends [0/12, 3.0/pmode, 1.0/pmode] and returns the double read from the first slot.
   */
  public double loadKeepOpen(double _a0, double _a1) {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("loadKeepOpen");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      // Input order follows the parameter order. It is kept after the placeholder like every other
      // value-returning method.
      remoteObject.addDoubleArgument(_a0, pmode);
      remoteObject.addDoubleArgument(_a1, pmode);
      remoteObject.invokeRemoteMethod("loadKeepOpen");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("loadKeepOpen",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Void Object input through the helper: one slot and no result.
   */
  public void addParent(Object _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("addParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("addParent");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("addParent",_j2bc_handle);
    } 
  }

  /**
   * Same single-slot layout as addParent, calling the remote removeParent.
   */
  public void removeParent(Object _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("removeParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("removeParent");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("removeParent",_j2bc_handle);
    } 
  }

  /**
   * The identifier comes back as a double through getDoubleArgument. A 0 result can also mean the
   * broadcast path returned normally.
   */
  public double getID() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getID");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getID");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getID",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Double placeholder and no inputs. Returns whatever double the remote refresh writes.
   */
  public double refresh() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("refresh");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("refresh");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("refresh",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Same layout as refresh, calling the remote refreshParents.
   */
  public double refreshParents() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("refreshParents");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("refreshParents");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("refreshParents",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * String getter with the single-placeholder layout.
   */
  public String getModuser() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getModuser");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModuser");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getModuser",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * The flag is sent as a double with pmode after the placeholder. Any value, including fractional
   * ones, is forwarded unchanged.
   */
  public double saveWithAuditLogFlag(double _a) {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("saveWithAuditLogFlag");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.addDoubleArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Same slots as save: one zero placeholder, no inputs and a double result.
   */
  public double forceSave() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("forceSave");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("forceSave");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("forceSave",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * The delete flag is read as a string, not a boolean or number.
   */
  public String getDeleteFlag() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getDeleteFlag");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleteFlag");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getDeleteFlag",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * The creation value is returned as a raw string.
   */
  public String getCreated() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getCreated");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getCreated");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getCreated",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * The modification value is returned as a raw string.
   */
  public String getModified() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getModified");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModified");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getModified",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * The deletion value is returned as a raw string.
   */
  public String getDeleted() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getDeleted");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleted");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getDeleted",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * String getter paired with setSasSupplied.
   */
  public String getSasSupplied() {
    String _p = null;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSasSupplied");
      _p = remoteObject.getStringArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getSasSupplied",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Sends the string as the only slot, tagged with pmode.
   */
  public void setSasSupplied(String _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setSasSupplied");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setSasSupplied",_j2bc_handle);
    } 
  }

  /**
   * The count comes back as a double from a single zero placeholder.
   */
  public double getUpdateCount() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getUpdateCount");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getUpdateCount");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getUpdateCount",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Double getter paired with setMasterId.
   */
  public double getMasterId() {
    double _p = 0;
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("getMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getMasterId");
      _p = remoteObject.getDoubleArgument();
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("getMasterId",_j2bc_handle);
    } 
    return _p;
  }

  /**
   * Double setter with one pmode slot and nothing read back.
   */
  public void setMasterId(double _a) {
    Object _j2bc_handle = null;
    try {
      _j2bc_handle = _RemoteObject_enter("setMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(_a, pmode);
      remoteObject.invokeRemoteMethod("setMasterId");
    } catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_ex) {
      _RemoteObject_broadcast(_j2bc_ex);
    } catch (RemoteSasException _j2bc_e1) {
      _RemoteObject_broadcast(new IOException((_j2bc_e1).toString()));
    } finally {
      _RemoteObject_exit("setMasterId",_j2bc_handle);
    } 
  }

  /**
   * Wraps Class.forName so that a missing class surfaces as NoClassDefFoundError, an unchecked
   * Error. This lets _getDelegateClass call it inside an expression without a throws clause. Only
   * the message of the ClassNotFoundException is kept; it is not attached as a cause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    } 
  }

  /**
   * Registers the catalog, the remote name and the local proxy class name, and turns off
   * single-delegate reuse. It does not set remoteObject or pmode, which stay null and 0 until
   * _RemoteObject_getInstance or _RemoteObject_newInstance runs.
   */
  public _rprxJ2OUTAGE() {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.OUTAGE.CLASS");
    _RemoteObject_setName("OUTAGE");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.OUTAGE");
  }
}
