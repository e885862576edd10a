/*
 * Client-side proxy that forwards each PENALTYInterface operation to a server object through an
 * AfRequestInterface handle, so the caller's work runs remotely while the calls look local. The
 * handle and the input mode pmode are set by _RemoteObject_getInstance or
 * _RemoteObject_newInstance, and one of these must run before any operation; stop clears them
 * again. Each operation opens with _RemoteObject_enter and closes with _RemoteObject_exit. Between
 * the two it resets the handle's arguments and pushes a result placeholder when the operation
 * returns something, then the caller's inputs. It then invokes the server method by name and reads
 * the result back from the handle. Server-busy timeouts and remote errors, the latter wrapped in
 * an IOException carrying their text, are passed to _RemoteObject_broadcast.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

public class _rprxJ2PENALTY  extends J2BaseClient implements PENALTYInterface, DelegationModelInterface
{

  /**
   * Request handle shared by every operation below. It is null until an instance call casts the
   * base utility object to AfRequestInterface, and it is null again after stop, so no operation
   * works in either state.
   */
  protected AfRequestInterface remoteObject;
  protected String name;
  protected String methodName;
  /**
   * Mode sent with every caller-supplied input. It is 11 when _RemoteObject_updateParms() returned
   * true during the last instance call, 10 when it returned false, and 0 after stop; result
   * placeholders never use it and always pass 12.
   */
  protected int pmode;

  /**
   * Shared by all instances of this proxy. It stays null until the first _getDelegateClass call
   * succeeds.
   */
  static Class penaltyDelegateClass;


  /**
   * Resets this proxy's own fields before the base class stops. Afterwards every operation needs a
   * fresh _RemoteObject_getInstance or _RemoteObject_newInstance, because remoteObject is null
   * again.
   */
  public void stop()
  {
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;
    super.stop();
  }


  public void _setRemoteHandle(Object handle)
  {
  }


  /**
   * Only records catalog path, remote name, local class name and the single-delegate setting with
   * the base class. remoteObject stays null here, so an instance call is still required before the
   * first operation.
   */
  public _rprxJ2PENALTY()
  {
    this._RemoteObject_setCatalog("SLMLIB.SLMENV.PENALTY.CLASS");
    this._RemoteObject_setName("PENALTY");
    this._RemoteObject_setReuseSingleDelegate(false);
    this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PENALTY");

  }


  /**
   * The base call runs first, and only then are pmode and the handle taken from base state.
   * Example: if _RemoteObject_updateParms() returns true, pmode becomes 11 and every later input
   * is sent with 11.
   */
  public void _RemoteObject_getInstance() throws Exception
  {
    super._RemoteObject_getInstance();
    pmode = this._RemoteObject_updateParms()?11:10;
    remoteObject = (AfRequestInterface)this._RemoteObject_getUtility();
  }


  /**
   * Same follow-up as _RemoteObject_getInstance but after the base newInstance path. Either route
   * leaves pmode and remoteObject set in the same way.
   */
  public void _RemoteObject_newInstance() throws Exception
  {
    super._RemoteObject_newInstance();
    pmode = this._RemoteObject_updateParms()?11:10;
    remoteObject = (AfRequestInterface)this._RemoteObject_getUtility();
  }


  /**
   * Fixed value; it does not depend on pmode, the handle or any other instance state.
   */
  public int _RemoteObject_version()
  {
    return 12;
  }


  // The delegate class is looked up once and cached.
  public Class _getDelegateClass()
  {
    // Assigns and returns in one expression. If classForName throws, the field stays null, so a
    // later call tries the lookup again instead of caching the failure.
    return penaltyDelegateClass == null ?
           penaltyDelegateClass =
             classForName("com.ralnoro.solutions.itms.slm.proxies.PENALTYDelegate") :
             penaltyDelegateClass;
  }


  /**
   * Template for the string getters below. It passes one null String placeholder with mode 12,
   * invokes, then reads the string back from the handle.
   */
  public String getName()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      // The token returned here goes to _RemoteObject_exit in the finally block. Exit therefore
      // runs on success, after either caught exception, and for anything else thrown; state_proxy
      // is still null if enter itself threw.
      state_proxy = this._RemoteObject_enter("getName");
      // The handle is shared by every operation, so its argument list is reset before this call's
      // arguments are added.
      remoteObject.clearArguments();
      // Only a placeholder is passed; the caller supplies no input to getName.
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getName");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getName", state_proxy); }

    // Still null if an exception was passed to _RemoteObject_broadcast and that call returned. A
    // caller cannot tell this apart from a server that sent null.
    return _temp;
  }


  /**
   * Same shape as getName, but the placeholder and result are lists. It uses addListArgument(null,
   * 12) and getListArgument.
   */
  public HListInterface getParent()
  {
    HListInterface _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getParent");
      remoteObject.clearArguments();
      // List placeholder with the fixed mode 12; pmode is not involved because there is no input.
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getParent");
      _temp = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getParent", state_proxy); }

    return _temp;
  }


  /**
   * First operation with an input. The list result slot is added before p1, and every operation
   * here that has inputs keeps this order: result slot first, then inputs in parameter order.
   */
  public HListInterface load(double p1)
  {
    HListInterface _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("load");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      // Sent with pmode, so the value depends on the last instance call. With pmode 10, load(5.0)
      // sends slots (null list, 12) and (5.0, 10).
      remoteObject.addDoubleArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("load");
      _temp = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("load", state_proxy); }

    // null on the broadcast path, like the other list readers.
    return _temp;
  }


  /**
   * Setters push no result slot. The single argument is the caller's string with pmode, and
   * nothing is read back after the invoke.
   */
  public void setName(String p1)
  {
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("setName");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("setName");
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("setName", state_proxy); }

  }


  /**
   * Same list-reading shape as getParent, with no input.
   */
  public HListInterface list()
  {
    HListInterface _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("list");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("list");
      _temp = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("list", state_proxy); }

    return _temp;
  }


  /**
   * Numeric variant. A 0.0 placeholder with mode 12 holds the result slot, and getDoubleArgument
   * reads the returned number.
   */
  public double save()
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("save");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("save");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("save", state_proxy); }

    // 0.0 both when the server returns 0.0 and when an exception went to _RemoteObject_broadcast
    // and it returned. The two cases look the same to the caller.
    return _temp;
  }


  /**
   * Same numeric shape as save: one 0.0 placeholder, no input, and a double read back.
   */
  public double delete()
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("delete");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("delete");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("delete", state_proxy); }

    return _temp;
  }


  /**
   * Same list-reading shape as getParent and list.
   */
  public HListInterface duplicate()
  {
    HListInterface _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("duplicate");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("duplicate");
      _temp = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("duplicate", state_proxy); }

    return _temp;
  }


  /**
   * Object inputs do not go straight to the handle. They go through the base helper
   * _j2bc_addObjectArgument with pmode, still after the numeric result slot.
   */
  public double addURL(Object p1)
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("addURL");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      // Must come after the placeholder so the result stays in the first argument position, as in
      // the other operations.
      _j2bc_addObjectArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("addURL");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("addURL", state_proxy); }

    return _temp;
  }


  /**
   * Same list-reading shape as getParent, with no input.
   */
  public HListInterface getURLs()
  {
    HListInterface _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getURLs");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getURLs");
      _temp = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getURLs", state_proxy); }

    return _temp;
  }


  /**
   * Two arguments: the 0.0 result slot with mode 12, then p1 with pmode.
   */
  public double saveValues(double p1)
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("saveValues");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.addDoubleArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("saveValues");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("saveValues", state_proxy); }

    return _temp;
  }


  /**
   * Setter shape: a single string input with pmode and no result read.
   */
  public void setTerm(String p1)
  {
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("setTerm");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("setTerm");
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("setTerm", state_proxy); }

  }


  /**
   * String getter with the same null-placeholder shape as getName.
   */
  public String getTerm()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getTerm");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getTerm");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getTerm", state_proxy); }

    return _temp;
  }


  /**
   * String getter. It returns null when the exception path is taken and broadcast returns.
   */
  public String getCurrency()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getCurrency");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getCurrency");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getCurrency", state_proxy); }

    return _temp;
  }


  /**
   * Setter counterpart of getCurrency. It sends p1 with pmode, so a null p1 is passed through to
   * addStringArgument unchanged.
   */
  public void setCurrency(String p1)
  {
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("setCurrency");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("setCurrency");
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("setCurrency", state_proxy); }

  }


  /**
   * The amount travels as a string in both directions here, never as a double.
   */
  public String getAmount()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getAmount");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getAmount");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getAmount", state_proxy); }

    return _temp;
  }


  /**
   * Sends p1 as a string with pmode; no numeric conversion happens in this proxy.
   */
  public void setAmount(String p1)
  {
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("setAmount");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("setAmount");
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("setAmount", state_proxy); }

  }


  /**
   * String getter with the same shape as getName.
   */
  public String getNotes()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getNotes");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getNotes");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getNotes", state_proxy); }

    return _temp;
  }


  /**
   * Setter: one string input with pmode and no result read.
   */
  public void setNotes(String p1)
  {
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("setNotes");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("setNotes");
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("setNotes", state_proxy); }

  }


  /**
   * Two inputs and no result slot. p1 is added before p2, both with pmode, so the argument
   * positions follow the parameter order.
   */
  public void submitLogEntry(String p1, String p2)
  {
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("submitLogEntry");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(p1, pmode);
      remoteObject.addStringArgument(p2, pmode);
      remoteObject.invokeRemoteMethod("submitLogEntry");
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("submitLogEntry", state_proxy); }

  }


  /**
   * Mirror of addURL. It sends a numeric result slot, then the object through
   * _j2bc_addObjectArgument with pmode.
   */
  public double removeURL(Object p1)
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("removeURL");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      _j2bc_addObjectArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("removeURL");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("removeURL", state_proxy); }

    return _temp;
  }


  /**
   * Numeric result with no input, the same shape as save.
   */
  public double clearURLs()
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("clearURLs");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("clearURLs");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("clearURLs", state_proxy); }

    return _temp;
  }


  /**
   * Three arguments in this order: the 0.0 result slot with mode 12, p1 with pmode, then p2 with
   * pmode. Example with pmode 11: (0.0, 12), (p1, 11), (p2, 11).
   */
  public double loadKeepOpen(double p1, double p2)
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("loadKeepOpen");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.addDoubleArgument(p1, pmode);
      remoteObject.addDoubleArgument(p2, pmode);
      remoteObject.invokeRemoteMethod("loadKeepOpen");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("loadKeepOpen", state_proxy); }

    return _temp;
  }


  /**
   * Object input with no result slot. It only adds p1 through the base helper and invokes.
   */
  public void addParent(Object p1)
  {
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("addParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("addParent");
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("addParent", state_proxy); }

  }


  /**
   * Same shape as addParent: one object input through _j2bc_addObjectArgument and no result read.
   */
  public void removeParent(Object p1)
  {
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("removeParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("removeParent");
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("removeParent", state_proxy); }

  }


  /**
   * Numeric read. The ID comes back as a double through getDoubleArgument, and 0.0 is returned on
   * the exception path.
   */
  public double getID()
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getID");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("getID");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getID", state_proxy); }

    return _temp;
  }


  /**
   * Numeric result with no input, the same shape as save.
   */
  public double refresh()
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("refresh");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("refresh");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("refresh", state_proxy); }

    return _temp;
  }


  /**
   * Numeric result with no input, the same shape as refresh.
   */
  public double refreshParents()
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("refreshParents");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("refreshParents");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("refreshParents", state_proxy); }

    return _temp;
  }


  /**
   * String getter with the same shape as getName.
   */
  public String getModuser()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getModuser");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModuser");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getModuser", state_proxy); }

    return _temp;
  }


  /**
   * The flag is passed as a double with pmode after the result slot, the same layout as
   * saveValues.
   */
  public double saveWithAuditLogFlag(double p1)
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("saveWithAuditLogFlag");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.addDoubleArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("saveWithAuditLogFlag", state_proxy); }

    return _temp;
  }


  /**
   * Numeric result with no input. Unlike saveWithAuditLogFlag, it sends only the placeholder.
   */
  public double forceSave()
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("forceSave");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("forceSave");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("forceSave", state_proxy); }

    return _temp;
  }


  /**
   * The flag comes back as a string rather than a number.
   */
  public String getDeleteFlag()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getDeleteFlag");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleteFlag");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getDeleteFlag", state_proxy); }

    return _temp;
  }


  /**
   * String getter. The value is returned exactly as the handle's string argument holds it, with no
   * parsing.
   */
  public String getCreated()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getCreated");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getCreated");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getCreated", state_proxy); }

    return _temp;
  }


  /**
   * String getter with the same shape as getCreated.
   */
  public String getModified()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getModified");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModified");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getModified", state_proxy); }

    return _temp;
  }


  /**
   * String getter with the same shape as getCreated.
   */
  public String getDeleted()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getDeleted");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleted");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getDeleted", state_proxy); }

    return _temp;
  }


  /**
   * String getter with the same shape as getName.
   */
  public String getSasSupplied()
  {
    String _temp = null;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSasSupplied");
      _temp = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getSasSupplied", state_proxy); }

    return _temp;
  }


  /**
   * Setter counterpart of getSasSupplied: one string input with pmode.
   */
  public void setSasSupplied(String p1)
  {
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("setSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("setSasSupplied");
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("setSasSupplied", state_proxy); }

  }


  /**
   * Numeric read with the same shape as getID.
   */
  public double getUpdateCount()
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getUpdateCount");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("getUpdateCount");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getUpdateCount", state_proxy); }

    return _temp;
  }


  /**
   * Numeric read that returns 0.0 on the exception path.
   */
  public double getMasterId()
  {
    double _temp = 0.0;
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("getMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("getMasterId");
      _temp = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("getMasterId", state_proxy); }

    return _temp;
  }


  /**
   * Setter with a numeric input. p1 is sent as a double with pmode, and no result slot is added.
   */
  public void setMasterId(double p1)
  {
    Object state_proxy = null;

    try
    {
      state_proxy = this._RemoteObject_enter("setMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(p1, pmode);
      remoteObject.invokeRemoteMethod("setMasterId");
    }
    catch (ServerBusyTimeoutException ex) { this._RemoteObject_broadcast(ex); }
    catch (RemoteSasException ex) { this._RemoteObject_broadcast(new IOException(ex.toString())); }
    finally { this._RemoteObject_exit("setMasterId", state_proxy); }

  }


  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
   * _getDelegateClass needs no throws clause.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException ex)
    {
      // Not caught anywhere in this class, so a missing class reaches the caller of
      // _getDelegateClass as an Error.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


}
