/*
 * Client-side proxy that forwards folder operations to a remote object, one named remote method
 * per Java method. The constructor only registers catalog, remote name and local class. Either
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run before any operation, since
 * those set the shared remoteObject and pmode fields. Each operation enters a tracking scope,
 * clears the shared argument list, pushes a result slot with the constant 12 and then the caller's
 * arguments with pmode, invokes the method by name, reads the result, and exits in a finally
 * block. A caught remote failure is broadcast, and the method then returns its default value.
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
 * Acts as both the folder interface and a delegation model. _getDelegateClass points the base
 * client at the matching delegate class, and the inherited J2BaseClient machinery supplies
 * enter/exit, broadcast and the utility object.
 */
public class _rprxJ2CUSTOMERFOLDER extends J2BaseClient implements  CUSTOMERFOLDERInterface, DelegationModelInterface 
{
  /**
   * Argument buffer and invoker in one object, taken from _RemoteObject_getUtility. It is null
   * before instance setup and again after stop. Every operation reuses this one buffer, so calls
   * on one proxy share its argument state.
   */
  protected AfRequestInterface remoteObject;
  protected String name;
  protected String methodName;
  /**
   * Mode passed with every caller-supplied argument: 11 or 10 after instance setup, 0 before setup
   * and after stop. Result slots do not use it; they always pass 12.
   */
  protected int pmode;
  /**
   * Cache for the delegate Class, filled on first use by _getDelegateClass.
   */
  static Class class$com$sas$solutions$itms$slm$proxies$CUSTOMERFOLDERDelegate;

  /**
   * Only records identity settings on the base client; nothing here reaches the remote side, and
   * remoteObject stays null until an instance call.
   */
  public _rprxJ2CUSTOMERFOLDER()
  {
    // The catalog string and the remote name are both handed to the base client, which uses them
    // when it later binds the remote instance.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.CUSTOMERFOLDER.CLASS");
    _RemoteObject_setName("CUSTOMERFOLDER");
    // Passing false here asks the base client not to reuse a single delegate for this proxy.
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CUSTOMERFOLDER");
  }

  @Override
public void _setRemoteHandle(Object handle)
  {
  };

  @Override
public int _RemoteObject_version() {
    // Fixed version number reported to the base client; it does not depend on any instance state.
    return 12;
  }

  @Override
public Class _getDelegateClass()
  {
    // On the first call the field is null, so class$ loads the delegate by its full name and
    // stores it. Later calls return the stored Class without another lookup. A missing class
    // surfaces as NoClassDefFoundError from class$.
    return _rprxJ2CUSTOMERFOLDER.class$com$sas$solutions$itms$slm$proxies$CUSTOMERFOLDERDelegate == null ? (_rprxJ2CUSTOMERFOLDER.class$com$sas$solutions$itms$slm$proxies$CUSTOMERFOLDERDelegate = class$("com.ralnoro.solutions.itms.slm.proxies.CUSTOMERFOLDERDelegate")) : _rprxJ2CUSTOMERFOLDER.class$com$sas$solutions$itms$slm$proxies$CUSTOMERFOLDERDelegate;
  }

  public void _RemoteObject_getInstance() throws Exception
  {
    // The superclass runs first so that the utility object exists before it is fetched and cast.
    super._RemoteObject_getInstance();
    // Chooses the argument mode once per setup. For example, if _RemoteObject_updateParms returns
    // true, pmode becomes 11 and every later caller argument is sent with 11.
    this.pmode = ((_RemoteObject_updateParms()) ? 11 : 10);
    // The cast fails with ClassCastException if the base client's utility is not an
    // AfRequestInterface; in that case remoteObject keeps its previous value.
    remoteObject = ((AfRequestInterface)_RemoteObject_getUtility());
  }

  public void _RemoteObject_newInstance() throws Exception
  {
    // Mirrors _RemoteObject_getInstance but creates the remote instance through the superclass's
    // new-instance path. Both leave the proxy in the same ready state.
    super._RemoteObject_newInstance();
    pmode = (_RemoteObject_updateParms() ? 11 : 10);
    remoteObject =((AfRequestInterface)_RemoteObject_getUtility());
  }

  
  public void stop()
  {
    // After this, any operation throws NullPointerException at clearArguments. That exception is
    // neither of the two caught types, so it propagates to the caller, though the finally block
    // still calls _RemoteObject_exit.
    remoteObject = null;
    name = null;
    methodName = null;

    pmode = 0;

    // Local fields are cleared before the superclass tears down its own state.
    super.stop();
  }
/**
 * Worked example of the shared call sequence. tmpRtn starts null, is sent as the result slot, and
 * is replaced by the string the remote method leaves behind. If a caught exception occurs, null is
 * returned.
 */
public String getName() {
    String tmpRtn = null;
    Object stats = null;
    try {
      // The token returned here is the only link to the matching _RemoteObject_exit call. Because
      // exit sits in finally, every enter is paired with an exit even when invocation fails.
      stats = _RemoteObject_enter("getName");
      // Required because remoteObject is reused: without clearing, arguments from the previous
      // call would be sent again ahead of this call's slots.
      remoteObject.clearArguments();

      // The result slot is declared before invocation, with the constant 12 instead of pmode. The
      // value sent is always null here.
      remoteObject.addStringArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getName");

      // Read only after a successful invoke; if invokeRemoteMethod throws, tmpRtn keeps its null.
      tmpRtn = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      // A busy timeout is passed to listeners as is, not wrapped; the caller still receives null.
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      // Other remote failures are re-expressed as IOException carrying the original exception's
      // toString text, so listeners see a single I/O type.
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getName", stats);
    }
    return tmpRtn;
  }

  /**
   * Same sequence as getName, but the slot and result are lists: a null list goes out, and the
   * list read back after the call is returned.
   */
  public HListInterface getParent() {
    HListInterface tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getParent");
      remoteObject.clearArguments();

      remoteObject.addListArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getParent");

      tmpRtn = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getParent", stats);
    }
    return tmpRtn;
  }

  /**
   * Order of slots is result list first, then the caller's number. With param1 = 3.0 and pmode 11,
   * the buffer holds the list slot with 12 followed by 3.0 with 11.
   */
  public HListInterface load(double param1)
  {
    HListInterface tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("load");
      remoteObject.clearArguments();

      // The result placeholder must precede the caller argument here too, matching the order every
      // other method uses.
      remoteObject.addListArgument(tmpRtn, 12);

      remoteObject.addDoubleArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("load");

      // Returns null both when the remote side returns no list and when a caught exception
      // occurred.
      tmpRtn = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("load", stats);
    }
    return tmpRtn;
  }

  /**
   * Setters add no result slot: the buffer holds just the caller's string with pmode, and nothing
   * is read back after invoking.
   */
  public void setName(String param1) {
    Object stats = null;
    try {
      stats = _RemoteObject_enter("setName");
      remoteObject.clearArguments();

      // A null param1 is passed to addStringArgument unchanged; this method does no checking of
      // its own.
      remoteObject.addStringArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("setName");
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("setName", stats);
    }
  }

  /**
   * Sends only the empty list slot; the remote method receives no caller input and fills the slot.
   */
  public HListInterface list() {
    HListInterface tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("list");
      remoteObject.clearArguments();

      remoteObject.addListArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("list");

      tmpRtn = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("list", stats);
    }
    return tmpRtn;
  }

  /**
   * Numeric results start at 0.0. A caught failure therefore also returns 0.0, so callers relying
   * on the return value alone cannot tell it from a remote 0.0; the broadcast is the only signal.
   */
  public double save()
  {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("save");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("save");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("save", stats);
    }
    return tmpRtn;
  }

  /**
   * Same numeric pattern as save: the 0.0 slot goes out with 12 and the double left in it after
   * the call is returned.
   */
  public double delete() {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("delete");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("delete");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("delete", stats);
    }
    return tmpRtn;
  }

  /**
   * List-returning operation with no caller input; null on a caught failure.
   */
  public HListInterface duplicate() {
    HListInterface tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("duplicate");
      remoteObject.clearArguments();

      remoteObject.addListArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("duplicate");

      tmpRtn = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("duplicate", stats);
    }
    return tmpRtn;
  }

  /**
   * Object arguments go through the inherited _j2bc_addObjectArgument rather than remoteObject
   * directly, but still after the numeric result slot and with pmode.
   */
  public double addURL(Object param1)
  {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("addURL");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      // The helper is called on this proxy, not on remoteObject, so it relies on the base client's
      // view of the same argument buffer being the one cleared above.
      _j2bc_addObjectArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("addURL");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("addURL", stats);
    }
    return tmpRtn;
  }

  /**
   * List getter with the standard slot-then-invoke order.
   */
  public HListInterface getURLs() {
    HListInterface tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getURLs");
      remoteObject.clearArguments();

      remoteObject.addListArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getURLs");

      tmpRtn = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getURLs", stats);
    }
    return tmpRtn;
  }

  /**
   * Same as getURLs but invokes the items method; the returned list is whatever the remote side
   * leaves in the slot.
   */
  public HListInterface getItems() {
    HListInterface tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getItems");
      remoteObject.clearArguments();

      remoteObject.addListArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getItems");

      tmpRtn = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getItems", stats);
    }
    return tmpRtn;
  }

  /**
   * Subfolder listing follows the identical list pattern; no caller arguments are added.
   */
  public HListInterface getSubfolders() {
    HListInterface tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getSubfolders");
      remoteObject.clearArguments();

      remoteObject.addListArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getSubfolders");

      tmpRtn = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getSubfolders", stats);
    }
    return tmpRtn;
  }

  /**
   * Object argument pattern: result slot with 12, then param1 through the inherited helper with
   * pmode, then a double is read back.
   */
  public double addItem(Object param1)
  {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("addItem");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      _j2bc_addObjectArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("addItem");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("addItem", stats);
    }
    return tmpRtn;
  }

  /**
   * Same slot layout as addItem; only the remote method name differs.
   */
  public double addSubfolder(Object param1)
  {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("addSubfolder");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      _j2bc_addObjectArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("addSubfolder");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("addSubfolder", stats);
    }
    return tmpRtn;
  }

  /**
   * Removal sends the object the same way as addition, and the double read back is returned
   * unchanged.
   */
  public double removeItem(Object param1)
  {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("removeItem");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      _j2bc_addObjectArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("removeItem");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("removeItem", stats);
    }
    return tmpRtn;
  }

  /**
   * Identical layout to removeItem, invoking the subfolder removal method.
   */
  public double removeSubfolder(Object param1)
  {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("removeSubfolder");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      _j2bc_addObjectArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("removeSubfolder");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("removeSubfolder", stats);
    }
    return tmpRtn;
  }

  /**
   * Two doubles in the buffer: the 0.0 result slot with 12, then param1 with pmode. For example,
   * param1 1.0 with pmode 10 is sent as 1.0 with mode 10.
   */
  public double saveValues(double param1) {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("saveValues");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.addDoubleArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("saveValues");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("saveValues", stats);
    }
    return tmpRtn;
  }

  /**
   * String getter; null on a caught failure.
   */
  public String getNotes() {
    String tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getNotes");
      remoteObject.clearArguments();

      remoteObject.addStringArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getNotes");

      tmpRtn = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getNotes", stats);
    }
    return tmpRtn;
  }

  /**
   * Like setName: one string argument with pmode and no result slot.
   */
  public void setNotes(String param1) {
    Object stats = null;
    try {
      stats = _RemoteObject_enter("setNotes");
      remoteObject.clearArguments();

      remoteObject.addStringArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("setNotes");
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("setNotes", stats);
    }
  }

  /**
   * Two caller strings are added in parameter order, param1 then param2, both with pmode. Swapping
   * these lines would swap what the remote method receives.
   */
  public void submitLogEntry(String param1, String param2) {
    Object stats = null;
    try {
      stats = _RemoteObject_enter("submitLogEntry");
      remoteObject.clearArguments();

      remoteObject.addStringArgument(param1, pmode);

      remoteObject.addStringArgument(param2, pmode);

      remoteObject.invokeRemoteMethod("submitLogEntry");
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("submitLogEntry", stats);
    }
  }

  /**
   * Object removal with a numeric result, same layout as removeItem.
   */
  public double removeURL(Object param1)
  {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("removeURL");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      _j2bc_addObjectArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("removeURL");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("removeURL", stats);
    }
    return tmpRtn;
  }

  /**
   * No caller input; the buffer holds only the 0.0 result slot.
   */
  public double clearURLs() {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("clearURLs");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("clearURLs");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("clearURLs", stats);
    }
    return tmpRtn;
  }

  /**
   * Three slots in this order: the 0.0 result with 12, then param1 and param2 with pmode. For
   * example, (5.0, 1.0) under pmode 11 becomes 0.0/12, 5.0/11, 1.0/11.
   */
  public double loadKeepOpen(double param1, double param2)
  {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("loadKeepOpen");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.addDoubleArgument(param1, pmode);

      remoteObject.addDoubleArgument(param2, pmode);

      remoteObject.invokeRemoteMethod("loadKeepOpen");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("loadKeepOpen", stats);
    }
    return tmpRtn;
  }

  /**
   * Void object call: no result slot, only param1 through the inherited helper, and nothing is
   * read back.
   */
  public void addParent(Object param1) {
    Object stats = null;
    try {
      stats = _RemoteObject_enter("addParent");
      remoteObject.clearArguments();

      _j2bc_addObjectArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("addParent");
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("addParent", stats);
    }
  }

  /**
   * Same single-argument layout as addParent, invoking the removal method instead.
   */
  public void removeParent(Object param1) {
    Object stats = null;
    try {
      stats = _RemoteObject_enter("removeParent");
      remoteObject.clearArguments();

      _j2bc_addObjectArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("removeParent");
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("removeParent", stats);
    }
  }

  /**
   * The identifier comes back as a double through the result slot; 0.0 if a caught failure occurs.
   */
  public double getID() {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getID");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getID");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getID", stats);
    }
    return tmpRtn;
  }

  /**
   * Numeric result with no caller arguments; the remote method's double is returned unchanged.
   */
  public double refresh() {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("refresh");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("refresh");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("refresh", stats);
    }
    return tmpRtn;
  }

  /**
   * Same layout as refresh, invoking the parents variant.
   */
  public double refreshParents() {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("refreshParents");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("refreshParents");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("refreshParents", stats);
    }
    return tmpRtn;
  }

  /**
   * String getter using the standard null result slot.
   */
  public String getModuser() {
    String tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getModuser");
      remoteObject.clearArguments();

      remoteObject.addStringArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getModuser");

      tmpRtn = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getModuser", stats);
    }
    return tmpRtn;
  }

  /**
   * The flag is sent as a double with pmode after the result slot, the same layout as saveValues.
   */
  public double saveWithAuditLogFlag(double param1)
  {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("saveWithAuditLogFlag");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.addDoubleArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", stats);
    }
    return tmpRtn;
  }

  /**
   * No caller input; returns the remote double, or 0.0 on a caught failure.
   */
  public double forceSave() {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("forceSave");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("forceSave");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("forceSave", stats);
    }
    return tmpRtn;
  }

  /**
   * The flag comes back as a string, not a number, so it is read with getStringArgument.
   */
  public String getDeleteFlag() {
    String tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getDeleteFlag");
      remoteObject.clearArguments();

      remoteObject.addStringArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getDeleteFlag");

      tmpRtn = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getDeleteFlag", stats);
    }
    return tmpRtn;
  }

  /**
   * Standard string getter; the text is returned as the remote side supplies it, with no parsing
   * here.
   */
  public String getCreated() {
    String tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getCreated");
      remoteObject.clearArguments();

      remoteObject.addStringArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getCreated");

      tmpRtn = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getCreated", stats);
    }
    return tmpRtn;
  }

  /**
   * Same string getter layout as getCreated.
   */
  public String getModified() {
    String tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getModified");
      remoteObject.clearArguments();

      remoteObject.addStringArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getModified");

      tmpRtn = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getModified", stats);
    }
    return tmpRtn;
  }

  /**
   * Same string getter layout, invoking the deleted method.
   */
  public String getDeleted() {
    String tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getDeleted");
      remoteObject.clearArguments();

      remoteObject.addStringArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getDeleted");

      tmpRtn = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getDeleted", stats);
    }
    return tmpRtn;
  }

  /**
   * String getter pairing with setSasSupplied below.
   */
  public String getSasSupplied() {
    String tmpRtn = null;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getSasSupplied");
      remoteObject.clearArguments();

      remoteObject.addStringArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getSasSupplied");

      tmpRtn = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getSasSupplied", stats);
    }
    return tmpRtn;
  }

  /**
   * One string argument with pmode and no result slot, as in setNotes.
   */
  public void setSasSupplied(String param1) {
    Object stats = null;
    try {
      stats = _RemoteObject_enter("setSasSupplied");
      remoteObject.clearArguments();

      remoteObject.addStringArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("setSasSupplied");
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("setSasSupplied", stats);
    }
  }

  /**
   * Count is returned as a double through the result slot, with no conversion.
   */
  public double getUpdateCount() {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getUpdateCount");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getUpdateCount");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getUpdateCount", stats);
    }
    return tmpRtn;
  }

  /**
   * Double getter; 0.0 on a caught failure.
   */
  public double getMasterId() {
    double tmpRtn = 0.0D;
    Object stats = null;
    try {
      stats = _RemoteObject_enter("getMasterId");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(tmpRtn, 12);

      remoteObject.invokeRemoteMethod("getMasterId");

      tmpRtn = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("getMasterId", stats);
    }
    return tmpRtn;
  }

  /**
   * Void setter with a single double argument sent with pmode; nothing is read back.
   */
  public void setMasterId(double param1) {
    Object stats = null;
    try {
      stats = _RemoteObject_enter("setMasterId");
      remoteObject.clearArguments();

      remoteObject.addDoubleArgument(param1, pmode);

      remoteObject.invokeRemoteMethod("setMasterId");
    } catch (ServerBusyTimeoutException busyEx)
    {
      _RemoteObject_broadcast(busyEx);
    } catch (RemoteSasException sasEx)
    {
      _RemoteObject_broadcast(new IOException(sasEx.toString()));
    } finally {
      _RemoteObject_exit("setMasterId", stats);
    }
  }

  /**
   * Loads a class by name through Class.forName and converts the checked ClassNotFoundException
   * into NoClassDefFoundError with the same message, so _getDelegateClass needs no throws clause.
   */
  static Class class$(String x0) {
    try {
      return Class.forName(x0);
    } catch (ClassNotFoundException x1) {
      throw new NoClassDefFoundError(x1.getMessage());
    }
  }
}
