/*
 * Client-side proxy that turns each RESOURCELIST call into a named remote request sent through an
 * AfRequestInterface obtained from the J2BaseClient base. Every forwarding method runs one
 * sequence: _RemoteObject_enter, clear the shared argument list, add a typed placeholder for the
 * result with mode 12 when the method returns a value, add the inputs in parameter order with
 * pmode, invoke by name, then read the result back with the matching get call. A
 * ServerBusyTimeoutException is broadcast as it is, a RemoteSasException is rewrapped as
 * IOException before broadcasting, and _RemoteObject_exit runs in finally.
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run before any forwarding call,
 * since only they set remoteObject and pmode; stop clears both.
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
 * Holds its lookup identity from the constructor and a lazily loaded delegate class kept in the
 * static delegateClass field, so every instance shares it. The forwarding methods all use one
 * remoteObject, so each call rebuilds that object's argument list before it invokes.
 */
public class _rprxJ2RESOURCELIST extends J2BaseClient implements RESOURCELISTInterface,
    DelegationModelInterface {

  /**
   * Request handle taken from _RemoteObject_getUtility after the base class has created or found
   * the remote instance. It holds the argument list that each call clears, fills and reads back.
   * It is null before either instance method runs and again after stop.
   */
  protected AfRequestInterface remoteObject;

  protected String name;

  protected String methodName;

  /**
   * Mode passed with every input argument. It is 11 when _RemoteObject_updateParms returned true
   * at instance time, 10 when it returned false, and 0 after stop or before any instance call.
   * Result placeholders never use it; they are always added with 12.
   */
  protected int pmode;

  /**
   * Drops the handle and resets the fields before the base class stops. A later forwarding call
   * needs a fresh _RemoteObject_getInstance or _RemoteObject_newInstance first: with remoteObject
   * null, clearArguments throws NullPointerException once _RemoteObject_enter has returned.
   * Neither catch clause handles that exception, but _RemoteObject_exit still runs in finally.
   */
  public void stop() {
    this.remoteObject = null;
    this.name = null;
    this.methodName = null;
    this.pmode = 0;
    super.stop();
  }

  public void _setRemoteHandle(Object remoteHandle) {
  }

  /**
   * Registers the catalog entry, remote name and local class name with the base before any
   * instance exists, and turns off reuse of a single delegate. Nothing here sets remoteObject, so
   * it is still null when the constructor returns.
   */
  public _rprxJ2RESOURCELIST() {
    super();
    _RemoteObject_setCatalog("SLMLIB.SLMENV.RESOURCELIST.CLASS");
    _RemoteObject_setName("RESOURCELIST");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RESOURCELIST");
  }

  public void _RemoteObject_getInstance() throws Exception {
    // The super call comes first so that _RemoteObject_updateParms and _RemoteObject_getUtility
    // are read only after the base has attached to an instance. If it throws, pmode and
    // remoteObject keep their previous values.
    super._RemoteObject_getInstance();
    // Example: when _RemoteObject_updateParms returns true, pmode becomes 11 and every later input
    // argument is sent with 11. When it returns false, pmode becomes 10.
    this.pmode = (this._RemoteObject_updateParms()) ? 11 : 10;
    this.remoteObject = ((AfRequestInterface) _RemoteObject_getUtility());
  }

  /**
   * Sets the same fields as _RemoteObject_getInstance, but after super._RemoteObject_newInstance,
   * so either entry point leaves the proxy ready for forwarding calls. pmode is computed again
   * here, so the current answer of _RemoteObject_updateParms applies to the new instance.
   */
  public void _RemoteObject_newInstance() throws Exception {
    super._RemoteObject_newInstance();
    this.pmode = (this._RemoteObject_updateParms()) ? 11 : 10;
    this.remoteObject = ((AfRequestInterface) _RemoteObject_getUtility());
  }

  public int _RemoteObject_version() {
    return 12;
  }

  /**
   * Loads the delegate class on the first call and caches it in the static field. Later calls on
   * any instance then return the same Class without a lookup. A missing class surfaces as
   * NoClassDefFoundError from classForName rather than as a checked exception.
   */
  public Class _getDelegateClass() {
	  if(delegateClass == null) {
		  delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.RESOURCELISTDelegate");
	  }
	    return delegateClass;		  
  }

  /**
   * Returns the remote parent list, or null when a failure was caught. The steps below are the
   * pattern every forwarding method in this class repeats; methods differ only in the slot type,
   * the inputs and the read-back call.
   */
  public HListInterface getParent() {
    HListInterface __return = null;
    Object __ret = null;
    try {
      // The token from _RemoteObject_enter is kept for the matching _RemoteObject_exit. If enter
      // throws, __ret stays null and exit still runs with null.
      __ret = _RemoteObject_enter("getParent");
      // Empties whatever entries the last call left on the shared remoteObject, so this request
      // carries only the entries added next.
      this.remoteObject.clearArguments();
      // Reserves the first entry as a list-typed slot for the result, always with a null value and
      // mode 12. getListArgument reads the returned list after the invoke.
      this.remoteObject.addListArgument(null, 12);
      // Sends the request built above. The name string here is the same one given to enter and
      // exit, and all three should be kept in step when a method is copied or renamed.
      this.remoteObject.invokeRemoteMethod("getParent");
      // Reached only when the invoke did not throw. A caught failure skips this line and leaves
      // __return at null.
      __return = this.remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException e1) {
      // A server-busy timeout goes to _RemoteObject_broadcast unchanged. If broadcast returns, the
      // method falls through to return its initial default.
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      // Rewraps the exception as an IOException whose message is the original's toString. No cause
      // is attached, so listeners see only an IOException carrying that text, not the original
      // type.
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      // Runs on success, on a caught failure and on any other exception, pairing with the enter
      // call above under the same method name.
      _RemoteObject_exit("getParent", __ret);
    }
    // A null here can come from a caught failure, so a null result alone does not show that the
    // remote call completed.
    return __return;
  }

  /**
   * Sends the key as a double after the list slot, so the remote side receives the slot first and
   * the key second. For key 42.0 the request is [null list slot with 12, 42.0 with pmode]. Returns
   * the loaded list, or null after a caught failure.
   */
  public HListInterface load(double key) {
    HListInterface __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("load");
      this.remoteObject.clearArguments();
      this.remoteObject.addListArgument(null, 12);
      this.remoteObject.addDoubleArgument(key, this.pmode);
      this.remoteObject.invokeRemoteMethod("load");
      __return = this.remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("load", __ret);
    }
    return __return;
  }

  /**
   * The double result slot starts at 0.0 with mode 12, and no inputs follow it. The remote status
   * is read with getDoubleArgument. A caught failure leaves 0.0, which looks the same as a remote
   * 0.0.
   */
  public double save() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("save");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("save");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("save", __ret);
    }
    return __return;
  }

  /**
   * Shape matches save: one 0.0 slot, no inputs, and the remote double comes back through
   * getDoubleArgument. Only the invoked name differs, so the two are easy to confuse when editing.
   */
  public double delete() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("delete");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("delete");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("delete", __ret);
    }
    return __return;
  }

  /**
   * No inputs are sent, so the returned list depends only on state the remote instance already
   * holds. Returns null after a caught failure.
   */
  public HListInterface duplicate() {
    HListInterface __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("duplicate");
      this.remoteObject.clearArguments();
      this.remoteObject.addListArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("duplicate");
      __return = this.remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("duplicate", __ret);
    }
    return __return;
  }

  /**
   * Builds three entries in order: the 0.0 double slot, then savingReference, then valueArrays,
   * both added with pmode. Swapping the two arguments at the call site swaps their positions in
   * the request.
   */
  public double validate(Object savingReference, Object valueArrays) {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("validate");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      // Object inputs go through the inherited _j2bc_addObjectArgument rather than a typed add on
      // remoteObject. The order of these two calls fixes where each object lands after the slot.
      _j2bc_addObjectArgument(savingReference, this.pmode);
      _j2bc_addObjectArgument(valueArrays, this.pmode);
      this.remoteObject.invokeRemoteMethod("validate");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("validate", __ret);
    }
    return __return;
  }

  /**
   * forceFlag is sent as a double after the result slot. For example, saveValues(1.0) sends [0.0
   * slot with 12, 1.0 with pmode] and returns whatever double the remote side leaves in the slot.
   */
  public double saveValues(double forceFlag) {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("saveValues");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.addDoubleArgument(forceFlag, this.pmode);
      this.remoteObject.invokeRemoteMethod("saveValues");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("saveValues", __ret);
    }
    return __return;
  }

  /**
   * String getters add a null string slot with mode 12 and read it back with getStringArgument
   * after the invoke. A caught failure returns null.
   */
  public String getColumn1() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumn1");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumn1");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumn1", __ret);
    }
    return __return;
  }

  /**
   * String setters send a single entry, the value with pmode, and add no result slot, so nothing
   * is read back. A failure is reported only through the broadcast; the caller gets no return
   * signal.
   */
  public void setColumn1(String column1) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumn1");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(column1, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumn1");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumn1", __ret);
    }
  }

  /**
   * The column index is part of the remote method name, not an argument, so getColumn2 differs
   * from getColumn1 only in the name string used by enter, invoke and exit.
   */
  public String getColumn2() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumn2");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumn2");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumn2", __ret);
    }
    return __return;
  }

  /**
   * A null column2 is passed straight to addStringArgument without a check here, so how a null
   * string is sent is left to remoteObject.
   */
  public void setColumn2(String column2) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumn2");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(column2, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumn2");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumn2", __ret);
    }
  }

  /**
   * Third of the six column getters. Its request holds only the null string slot, and the returned
   * text is passed through without trimming or parsing.
   */
  public String getColumn3() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumn3");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumn3");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumn3", __ret);
    }
    return __return;
  }

  /**
   * Sends column3 as the only entry. Because pmode is fixed at instance time, every setter on this
   * proxy uses the same mode until a new instance call recomputes it.
   */
  public void setColumn3(String column3) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumn3");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(column3, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumn3");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumn3", __ret);
    }
  }

  /**
   * Same string-slot layout as the other column getters, invoking getColumn4. A caught timeout or
   * remote error yields null.
   */
  public String getColumn4() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumn4");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumn4");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumn4", __ret);
    }
    return __return;
  }

  /**
   * The request list for this call is exactly [column4 with pmode]; the setter reads nothing back
   * after the invoke.
   */
  public void setColumn4(String column4) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumn4");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(column4, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumn4");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumn4", __ret);
    }
  }

  /**
   * Fifth column getter; the value is produced remotely and read back from the single string slot.
   */
  public String getColumn5() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumn5");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumn5");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumn5", __ret);
    }
    return __return;
  }

  /**
   * Single-entry request carrying column5. Any failure other than the two caught exception types
   * propagates to the caller after _RemoteObject_exit runs.
   */
  public void setColumn5(String column5) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumn5");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(column5, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumn5");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumn5", __ret);
    }
  }

  /**
   * Last of the six column getters; a seventh column would need its own remote method, since no
   * index argument is sent.
   */
  public String getColumn6() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumn6");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumn6");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumn6", __ret);
    }
    return __return;
  }

  /**
   * Sends column6 with pmode; after a caught failure the remote value stays whatever it was before
   * this call, as far as this proxy can tell.
   */
  public void setColumn6(String column6) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumn6");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(column6, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumn6");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumn6", __ret);
    }
  }

  /**
   * Column type getters form a second set of six with the same layout as the column getters: a
   * null string slot with 12, then getStringArgument after the invoke.
   */
  public String getColumnType1() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnType1");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnType1");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnType1", __ret);
    }
    return __return;
  }

  /**
   * Sends columnType1 as the only entry with pmode, and reads nothing back.
   */
  public void setColumnType1(String columnType1) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnType1");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnType1, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnType1");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnType1", __ret);
    }
  }

  /**
   * Reads the second column type; the index again lives in the method name passed to enter, invoke
   * and exit.
   */
  public String getColumnType2() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnType2");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnType2");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnType2", __ret);
    }
    return __return;
  }

  /**
   * One-entry request carrying columnType2; a null value is sent as given.
   */
  public void setColumnType2(String columnType2) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnType2");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnType2, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnType2");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnType2", __ret);
    }
  }

  /**
   * Returns the third column type string, or null after a caught failure.
   */
  public String getColumnType3() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnType3");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnType3");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnType3", __ret);
    }
    return __return;
  }

  /**
   * Sends columnType3; no check on its content is made before the invoke.
   */
  public void setColumnType3(String columnType3) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnType3");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnType3, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnType3");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnType3", __ret);
    }
  }

  /**
   * Fourth column type getter, using the same null string slot read back after the invoke.
   */
  public String getColumnType4() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnType4");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnType4");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnType4", __ret);
    }
    return __return;
  }

  /**
   * The request list is [columnType4 with pmode]; no result slot is added because the method is
   * void.
   */
  public void setColumnType4(String columnType4) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnType4");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnType4, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnType4");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnType4", __ret);
    }
  }

  /**
   * Returns the fifth column type string as sent by the remote side.
   */
  public String getColumnType5() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnType5");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnType5");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnType5", __ret);
    }
    return __return;
  }

  /**
   * Sends columnType5 alone; a failure is visible to the caller only through the broadcast.
   */
  public void setColumnType5(String columnType5) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnType5");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnType5, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnType5");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnType5", __ret);
    }
  }

  /**
   * Last column type getter; like the others, it returns null when a failure was caught.
   */
  public String getColumnType6() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnType6");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnType6");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnType6", __ret);
    }
    return __return;
  }

  /**
   * Sends columnType6 with pmode and reads nothing back.
   */
  public void setColumnType6(String columnType6) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnType6");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnType6, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnType6");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnType6", __ret);
    }
  }

  /**
   * Description getters form the third set of six, each index mapped to its own remote method name
   * rather than to an argument.
   */
  public String getColumnDesc1() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnDesc1");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnDesc1");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnDesc1", __ret);
    }
    return __return;
  }

  /**
   * Sends columnDesc1 as the only entry; an empty string is sent as given.
   */
  public void setColumnDesc1(String columnDesc1) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnDesc1");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnDesc1, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnDesc1");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnDesc1", __ret);
    }
  }

  /**
   * Returns the second description string, or null after a caught failure.
   */
  public String getColumnDesc2() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnDesc2");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnDesc2");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnDesc2", __ret);
    }
    return __return;
  }

  /**
   * One-entry request carrying columnDesc2 with pmode.
   */
  public void setColumnDesc2(String columnDesc2) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnDesc2");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnDesc2, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnDesc2");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnDesc2", __ret);
    }
  }

  /**
   * Third description getter, reading the text back through getStringArgument.
   */
  public String getColumnDesc3() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnDesc3");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnDesc3");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnDesc3", __ret);
    }
    return __return;
  }

  /**
   * Sends columnDesc3; no result slot is reserved for a void call.
   */
  public void setColumnDesc3(String columnDesc3) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnDesc3");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnDesc3, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnDesc3");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnDesc3", __ret);
    }
  }

  /**
   * Returns the fourth description string produced remotely.
   */
  public String getColumnDesc4() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnDesc4");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnDesc4");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnDesc4", __ret);
    }
    return __return;
  }

  /**
   * The request is [columnDesc4 with pmode]; a null value is passed through unchecked.
   */
  public void setColumnDesc4(String columnDesc4) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnDesc4");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnDesc4, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnDesc4");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnDesc4", __ret);
    }
  }

  /**
   * Fifth description getter; null is returned after a caught timeout or remote error.
   */
  public String getColumnDesc5() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnDesc5");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnDesc5");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnDesc5", __ret);
    }
    return __return;
  }

  /**
   * Sends columnDesc5 alone and reads nothing back.
   */
  public void setColumnDesc5(String columnDesc5) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnDesc5");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnDesc5, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnDesc5");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnDesc5", __ret);
    }
  }

  /**
   * Last description getter, with the same null string slot and read-back as the others.
   */
  public String getColumnDesc6() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getColumnDesc6");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getColumnDesc6");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getColumnDesc6", __ret);
    }
    return __return;
  }

  /**
   * Sends columnDesc6 with pmode; this closes the eighteen paired column, type and description
   * accessors.
   */
  public void setColumnDesc6(String columnDesc6) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setColumnDesc6");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(columnDesc6, this.pmode);
      this.remoteObject.invokeRemoteMethod("setColumnDesc6");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setColumnDesc6", __ret);
    }
  }

  /**
   * Returns the resource list held by the remote instance through a list slot, or null after a
   * caught failure.
   */
  public HListInterface getSLMResources() {
    HListInterface __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getSLMResources");
      this.remoteObject.clearArguments();
      this.remoteObject.addListArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getSLMResources");
      __return = this.remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getSLMResources", __ret);
    }
    return __return;
  }

  /**
   * Sends removeInstance as the single input after the 0.0 double slot to the remote
   * addSLMResource, and returns the double read back from the slot.
   */
  public double addSLMResource(Object removeInstance) {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("addSLMResource");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      _j2bc_addObjectArgument(removeInstance, this.pmode);
      this.remoteObject.invokeRemoteMethod("addSLMResource");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("addSLMResource", __ret);
    }
    return __return;
  }

  /**
   * Same argument layout as addSLMResource, [0.0 slot with 12, removeInstance with pmode]; only
   * the invoked name differs.
   */
  public double removeSLMResource(Object removeInstance) {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("removeSLMResource");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      _j2bc_addObjectArgument(removeInstance, this.pmode);
      this.remoteObject.invokeRemoteMethod("removeSLMResource");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("removeSLMResource", __ret);
    }
    return __return;
  }

  /**
   * The double slot is the only entry. The remote result is returned, or 0.0 after a caught
   * failure.
   */
  public double clearResources() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("clearResources");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("clearResources");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("clearResources", __ret);
    }
    return __return;
  }

  /**
   * The count arrives as a double. For example, 3.0 from the remote side is returned as 3.0, and a
   * 0.0 after a caught failure looks the same as a remote count of zero.
   */
  public double getResourceKeyCount() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getResourceKeyCount");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("getResourceKeyCount");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getResourceKeyCount", __ret);
    }
    return __return;
  }

  /**
   * Same double-slot layout as getResourceKeyCount; callers needing an int must convert the
   * returned double themselves.
   */
  public double getResourceCount() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getResourceCount");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("getResourceCount");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getResourceCount", __ret);
    }
    return __return;
  }

  /**
   * Void with no inputs: after clearArguments the list stays empty, so the invoke carries only the
   * method name and nothing is read back.
   */
  public void createPDBClassVars() {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("createPDBClassVars");
      this.remoteObject.clearArguments();
      this.remoteObject.invokeRemoteMethod("createPDBClassVars");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("createPDBClassVars", __ret);
    }
  }

  /**
   * Another input-free void call; any effect happens on the remote instance, and the proxy
   * observes no result.
   */
  public void createPDBResourceVariables() {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("createPDBResourceVariables");
      this.remoteObject.clearArguments();
      this.remoteObject.invokeRemoteMethod("createPDBResourceVariables");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("createPDBResourceVariables", __ret);
    }
  }

  /**
   * Sends an empty argument list and reads nothing back; the caller learns of failure only through
   * the broadcast.
   */
  public void generateKeepRenameCode() {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("generateKeepRenameCode");
      this.remoteObject.clearArguments();
      this.remoteObject.invokeRemoteMethod("generateKeepRenameCode");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("generateKeepRenameCode", __ret);
    }
  }

  /**
   * The filter object is the only entry. It goes through _j2bc_addObjectArgument with pmode, and
   * nothing is read back.
   */
  public void buildFilterCode(Object filter) {	  
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("buildFilterCode");
      this.remoteObject.clearArguments();
      _j2bc_addObjectArgument(filter, this.pmode);
      this.remoteObject.invokeRemoteMethod("buildFilterCode");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("buildFilterCode", __ret);
    }
  }

  /**
   * Input-free void call with the same empty-list request as createPDBClassVars.
   */
  public void buildSQLResourceKeyCode() {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("buildSQLResourceKeyCode");
      this.remoteObject.clearArguments();
      this.remoteObject.invokeRemoteMethod("buildSQLResourceKeyCode");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("buildSQLResourceKeyCode", __ret);
    }
  }

  /**
   * A null string slot with 12 is read back after the invoke; returns null after a caught failure.
   */
  public String getSASResourceKeyString() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getSASResourceKeyString");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getSASResourceKeyString");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getSASResourceKeyString", __ret);
    }
    return __return;
  }

  /**
   * tableKeys is sent as given as a single string entry; empty or null values are not checked
   * here.
   */
  public void generateSortByKeysCode(String tableKeys) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("generateSortByKeysCode");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(tableKeys, this.pmode);
      this.remoteObject.invokeRemoteMethod("generateSortByKeysCode");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("generateSortByKeysCode", __ret);
    }
  }

  /**
   * Empty-list void call; no state on the proxy changes as a result.
   */
  public void createResourceWorkSASDataSet() {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("createResourceWorkSASDataSet");
      this.remoteObject.clearArguments();
      this.remoteObject.invokeRemoteMethod("createResourceWorkSASDataSet");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("createResourceWorkSASDataSet", __ret);
    }
  }

  /**
   * Three entries in fixed order: the double slot, loadKeepKey, then openRequestKey, both with
   * pmode. For example, loadKeepOpen(5.0, 7.0) sends [0.0 with 12, 5.0 with pmode, 7.0 with
   * pmode]; swapping the keys puts 7.0 in the second position.
   */
  public double loadKeepOpen(double loadKeepKey, double openRequestKey) {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("loadKeepOpen");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.addDoubleArgument(loadKeepKey, this.pmode);
      this.remoteObject.addDoubleArgument(openRequestKey, this.pmode);
      this.remoteObject.invokeRemoteMethod("loadKeepOpen");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("loadKeepOpen", __ret);
    }
    return __return;
  }

  /**
   * child is sent through _j2bc_addObjectArgument as the only entry. No slot is added because the
   * method is void.
   */
  public void addParent(Object child) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("addParent");
      this.remoteObject.clearArguments();
      _j2bc_addObjectArgument(child, this.pmode);
      this.remoteObject.invokeRemoteMethod("addParent");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("addParent", __ret);
    }
  }

  /**
   * Mirrors addParent with the same single-object layout, invoking removeParent instead.
   */
  public void removeParent(Object child) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("removeParent");
      this.remoteObject.clearArguments();
      _j2bc_addObjectArgument(child, this.pmode);
      this.remoteObject.invokeRemoteMethod("removeParent");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("removeParent", __ret);
    }
  }

  /**
   * The identifier comes back as a double from the slot; a caught failure yields 0.0.
   */
  public double getID() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getID");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("getID");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getID", __ret);
    }
    return __return;
  }

  /**
   * Double-slot call with no inputs that returns the remote double, or 0.0 when a failure was
   * caught and broadcast.
   */
  public double refresh() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("refresh");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("refresh");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("refresh", __ret);
    }
    return __return;
  }

  /**
   * Same layout as refresh, with a different remote name; the returned double is passed through
   * unchanged.
   */
  public double refreshParents() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("refreshParents");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("refreshParents");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("refreshParents", __ret);
    }
    return __return;
  }

  /**
   * Returns the string from the slot as the remote side sets it, or null after a caught failure.
   */
  public String getModuser() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getModuser");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getModuser");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getModuser", __ret);
    }
    return __return;
  }

  /**
   * Two strings in order, action then description, both with pmode, and no result slot. Swapping
   * the arguments swaps their positions in the request.
   */
  public void submitLogEntry(String action, String description) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("submitLogEntry");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(action, this.pmode);
      this.remoteObject.addStringArgument(description, this.pmode);
      this.remoteObject.invokeRemoteMethod("submitLogEntry");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("submitLogEntry", __ret);
    }
  }

  /**
   * auditLog is a double flag after the slot. saveWithAuditLogFlag(0.0) sends [0.0 with 12, 0.0
   * with pmode]: the first 0.0 is only the placeholder, the second is the caller's flag.
   */
  public double saveWithAuditLogFlag(double auditLog) {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("saveWithAuditLogFlag");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.addDoubleArgument(auditLog, this.pmode);
      this.remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", __ret);
    }
    return __return;
  }

  /**
   * No inputs, only the double slot. Its request is identical to save's apart from the invoked
   * name.
   */
  public double forceSave() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("forceSave");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("forceSave");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("forceSave", __ret);
    }
    return __return;
  }

  /**
   * The flag is read as a string, not a boolean or double, so callers compare the returned text;
   * null comes back after a caught failure.
   */
  public String getDeleteFlag() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getDeleteFlag");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getDeleteFlag");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getDeleteFlag", __ret);
    }
    return __return;
  }

  /**
   * Returns the value as a string produced remotely; no parsing or conversion happens on this
   * side.
   */
  public String getCreated() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getCreated");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getCreated");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getCreated", __ret);
    }
    return __return;
  }

  /**
   * Same string-slot read as getCreated, invoking getModified.
   */
  public String getModified() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getModified");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getModified");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getModified", __ret);
    }
    return __return;
  }

  /**
   * Same string-slot read again, invoking getDeleted; null after a caught failure.
   */
  public String getDeleted() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getDeleted");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getDeleted");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getDeleted", __ret);
    }
    return __return;
  }

  /**
   * Reads a string through the slot; the returned text is passed through unchanged.
   */
  public String getSasSupplied() {
    String __return = null;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getSasSupplied");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(null, 12);
      this.remoteObject.invokeRemoteMethod("getSasSupplied");
      __return = this.remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getSasSupplied", __ret);
    }
    return __return;
  }

  /**
   * Sends SasSupplied as the single string entry with pmode and reads nothing back.
   */
  public void setSasSupplied(String SasSupplied) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setSasSupplied");
      this.remoteObject.clearArguments();
      this.remoteObject.addStringArgument(SasSupplied, this.pmode);
      this.remoteObject.invokeRemoteMethod("setSasSupplied");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setSasSupplied", __ret);
    }
  }

  /**
   * The count comes back as a double through the slot, and 0.0 after a caught failure.
   */
  public double getUpdateCount() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getUpdateCount");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("getUpdateCount");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getUpdateCount", __ret);
    }
    return __return;
  }

  /**
   * Returns the double from the slot; 0.0 also appears when a failure was caught.
   */
  public double getMasterId() {
    double __return = 0.0D;
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("getMasterId");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(0.0D, 12);
      this.remoteObject.invokeRemoteMethod("getMasterId");
      __return = this.remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("getMasterId", __ret);
    }
    return __return;
  }

  /**
   * Sends MasterId as a double with pmode and no result slot; the value is not checked before
   * sending.
   */
  public void setMasterId(double MasterId) {
    Object __ret = null;
    try {
      __ret = _RemoteObject_enter("setMasterId");
      this.remoteObject.clearArguments();
      this.remoteObject.addDoubleArgument(MasterId, this.pmode);
      this.remoteObject.invokeRemoteMethod("setMasterId");
    } catch (ServerBusyTimeoutException e1) {
      _RemoteObject_broadcast(e1);
    } catch (RemoteSasException e2) {
      _RemoteObject_broadcast(new IOException(e2.toString()));
    } finally {
      _RemoteObject_exit("setMasterId", __ret);
    }
  }
  /**
   * Static, so one cached delegate class serves every proxy instance. It stays null until
   * _getDelegateClass first runs.
   */
  static Class delegateClass;
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only the message,
   * so _getDelegateClass needs no throws clause.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
