/*
 * Client proxy that forwards each CONTRACTFOLDERInterface method to the remote class registered in
 * the constructor, through the AfRequestInterface handle that J2BaseClient supplies.
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run before any forwarded call,
 * because they fill remoteObject and pmode; stop clears both again. Every forwarded call follows
 * the same steps: enter, clear the handle's arguments, add a result slot if the method returns a
 * value, add the caller's inputs with pmode, invoke by method name, read the result back, and exit
 * in a finally block. Busy timeouts and remote failures are broadcast rather than thrown, so the
 * call then returns null, 0 or nothing.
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
 * Also implements DelegationModelInterface, whose delegate class comes from _getDelegateClass and
 * is cached in a static field shared by all instances.
 */
public class _rprxJ2CONTRACTFOLDER extends J2BaseClient implements CONTRACTFOLDERInterface, DelegationModelInterface
{

  /**
   * Request handle shared by every forwarded call on this instance. It is null until an instance
   * method runs and again after stop. A forwarded call made then fails with NullPointerException
   * at clearArguments, after enter has run; that exception is not caught, but exit still runs.
   */
  protected AfRequestInterface remoteObject;
  protected String name;
  protected String methodName;

  /**
   * Mode passed with each caller-supplied argument. It is 11 when _RemoteObject_updateParms
   * returned true at instance setup and 10 otherwise. Result slots use the literal 12 instead, and
   * stop resets this to 0.
   */
  protected int pmode;

  /**
   * Registers the catalog entry, remote name and local class name with the base client, and turns
   * off reuse of a single delegate. remoteObject is still null when the constructor finishes.
   */
  public _rprxJ2CONTRACTFOLDER()
  {
    super();
    _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTFOLDER.CLASS");
    _RemoteObject_setName("CONTRACTFOLDER");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTFOLDER");
  }
  
  /**
   * Clears this proxy's own fields before the base stop. Any forwarded call made afterwards finds
   * remoteObject null and pmode 0 until an instance method runs again.
   */
  public void stop()
  {
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;
    super.stop(); 
  }

  /**
   * Obtains an instance through the base class, then takes pmode and the handle. Both are read
   * only after the base call returns, so if it throws they keep their previous values.
   */
  public void _RemoteObject_getInstance() throws Exception
  {
    super._RemoteObject_getInstance();
    // Example: updateParms returning true gives pmode 11; false gives 10. The value then applies
    // to every input argument until the next instance call or stop.
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    // The cast throws ClassCastException if the utility object is not an AfRequestInterface. In
    // that case remoteObject keeps its old value, while pmode has already been updated.
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
  }

  /**
   * Same as _RemoteObject_getInstance but on the base newInstance path. The forwarded calls do not
   * check which method ran, so both must set pmode and remoteObject the same way.
   */
  public void _RemoteObject_newInstance() throws Exception
  {
    super._RemoteObject_newInstance();
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
  }

  public void _setRemoteHandle(Object remoteObject)
  {
  }

  /**
   * Fixed value reported to the base client; it does not depend on any instance state.
   */
  public int _RemoteObject_version()
  {
    return 12;
  }

  /**
   * Loads the delegate class on first use and stores it in the static field, so later calls from
   * any instance reuse the same Class object. A missing class surfaces as NoClassDefFoundError
   * from loadClass.
   */
  public Class _getDelegateClass()
  {
    return contractFolderDelegateClass == null ? (contractFolderDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTRACTFOLDERDelegate"))
        : contractFolderDelegateClass;
  }

  /**
   * Adds a null string slot with 12 as the only argument, invokes getName, and reads the string
   * back from the handle. It returns null after broadcasting when the server is busy or the remote
   * call fails.
   */
  public String getName()
  {
    String _t_retval = null; 
    Object _o = null;
    try
    {
      // _o is the token from enter. The finally block hands it to exit even when enter itself
      // threw, in which case exit receives null.
      _o = _RemoteObject_enter("getName");
      // The handle is reused by every forwarded call on this instance, so its argument list is
      // emptied before this call's arguments are added.
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getName");
      _t_retval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      // The timeout goes to listeners instead of the caller. _t_retval is still null here because
      // it is assigned only after a successful read.
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      // The remote failure is rewrapped as an IOException that carries only its toString text.
      // Only that new exception is broadcast, not the original object.
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      // Runs on success, after either caught failure, and when any other exception propagates, so
      // each enter is paired with an exit.
      _RemoteObject_exit("getName", _o);
    }
    
    return _t_retval;
  }

  /**
   * Same sequence as getName, but with a null list slot; the result comes back through
   * getListArgument as an HListInterface, or null on failure.
   */
  public HListInterface getParent()
  {
    HListInterface _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getParent");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getParent");
      _t_retval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getParent", _o);
    }
    
    return _t_retval;
  }

  /**
   * The list slot is added first and arg0 second, with pmode. This slot-then-inputs order is kept
   * by every method that has both a result and inputs.
   */
  public HListInterface load(double arg0)
  {
    HListInterface _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("load");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("load");
      _t_retval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("load", _o);
    }
    
    return _t_retval;
  }

  /**
   * Has no result slot. arg0 is the only argument, sent with pmode, and since the method returns
   * nothing, a failure is visible only through the broadcast.
   */
  public void setName(String arg0)
  {
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("setName");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setName");
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return;
    }
    finally
    {
      _RemoteObject_exit("setName", _o);
    }
    
  }

  /**
   * Takes no inputs: one null list slot, then the list read back after the invoke, or null if
   * either caught exception occurs.
   */
  public HListInterface list()
  {
    HListInterface _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("list");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("list");
      _t_retval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("list", _o);
    }
    
    return _t_retval;
  }

  /**
   * Uses a double slot of 0 with 12 and reads the double back. On failure it returns 0, the same
   * value a remote result of 0 gives, so only broadcast listeners can tell the two apart.
   */
  public double save()
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("save");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("save");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("save", _o);
    }
    
    return _t_retval;
  }

  /**
   * Same double-slot sequence as save, differing only in the method name passed to enter, invoke
   * and exit.
   */
  public double delete()
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("delete");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("delete");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("delete", _o);
    }
    
    return _t_retval;
  }

  /**
   * Returns a list rather than a double: a null list slot is added and getListArgument supplies
   * the result.
   */
  public HListInterface duplicate()
  {
    HListInterface _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("duplicate");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("duplicate");
      _t_retval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("duplicate", _o);
    }
    
    return _t_retval;
  }

  /**
   * The double slot goes straight onto the handle, but arg0 is added through the base helper
   * _j2bc_addObjectArgument with pmode. Object arguments are added only through that helper, never
   * directly on remoteObject.
   */
  public double addURL(Object arg0)
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("addURL");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("addURL");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("addURL", _o);
    }
    
    return _t_retval;
  }

  /**
   * List-returning call with no inputs. The result is null when either caught exception occurs.
   */
  public HListInterface getURLs()
  {
    HListInterface _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getURLs");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getURLs");
      _t_retval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getURLs", _o);
    }
    
    return _t_retval;
  }

  /**
   * Same steps as getURLs, differing only in the method name passed to enter, invoke and exit.
   */
  public HListInterface getItems()
  {
    HListInterface _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getItems");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getItems");
      _t_retval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getItems", _o);
    }
    
    return _t_retval;
  }

  /**
   * Same steps as getItems. Like every method here, the name string must match in enter, invoke
   * and exit.
   */
  public HListInterface getSubfolders()
  {
    HListInterface _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getSubfolders");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSubfolders");
      _t_retval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getSubfolders", _o);
    }
    
    return _t_retval;
  }

  /**
   * Double slot first, then arg0 through _j2bc_addObjectArgument with pmode; the double read back
   * is 0 on failure.
   */
  public double addItem(Object arg0)
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("addItem");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("addItem");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("addItem", _o);
    }
    
    return _t_retval;
  }

  /**
   * Same argument layout as addItem: a slot with 12, then one object input with pmode.
   */
  public double addSubfolder(Object arg0)
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("addSubfolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("addSubfolder");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("addSubfolder", _o);
    }
    
    return _t_retval;
  }

  /**
   * Same layout as addItem. Only the method name sent to the remote side differs.
   */
  public double removeItem(Object arg0)
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("removeItem");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("removeItem");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("removeItem", _o);
    }
    
    return _t_retval;
  }

  /**
   * Same layout as removeItem, with the name removeSubfolder used for enter, invoke and exit.
   */
  public double removeSubfolder(Object arg0)
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("removeSubfolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("removeSubfolder");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("removeSubfolder", _o);
    }
    
    return _t_retval;
  }

  /**
   * The input here is a double, so it goes directly onto the handle with addDoubleArgument and
   * pmode rather than through the object helper.
   */
  public double saveValues(double arg0)
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("saveValues");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("saveValues");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("saveValues", _o);
    }
    
    return _t_retval;
  }

  /**
   * String slot with 12, no inputs; the string read back is null on failure.
   */
  public String getNotes()
  {
    String _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getNotes");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getNotes");
      _t_retval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getNotes", _o);
    }
    
    return _t_retval;
  }

  /**
   * Void setter: one string argument with pmode and no result slot to read.
   */
  public void setNotes(String arg0)
  {
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("setNotes");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setNotes");
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return;
    }
    finally
    {
      _RemoteObject_exit("setNotes", _o);
    }
    
  }

  /**
   * Sends two strings, arg0 then arg1, both with pmode. Reordering these two lines would change
   * the order in which the remote method receives them.
   */
  public void submitLogEntry(String arg0, String arg1)
  {
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("submitLogEntry");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(arg0, pmode);
      remoteObject.addStringArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("submitLogEntry");
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return;
    }
    finally
    {
      _RemoteObject_exit("submitLogEntry", _o);
    }
    
  }

  /**
   * Same layout as addURL, with a double slot followed by one object input.
   */
  public double removeURL(Object arg0)
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("removeURL");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("removeURL");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("removeURL", _o);
    }
    
    return _t_retval;
  }

  /**
   * Double slot with no inputs; returns 0 on a busy timeout or remote failure.
   */
  public double clearURLs()
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("clearURLs");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("clearURLs");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("clearURLs", _o);
    }
    
    return _t_retval;
  }

  /**
   * Three arguments in order: the double slot with 12, then arg0 and arg1, each with pmode.
   */
  public double loadKeepOpen(double arg0, double arg1)
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("loadKeepOpen");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.addDoubleArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("loadKeepOpen");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("loadKeepOpen", _o);
    }
    
    return _t_retval;
  }

  /**
   * Void call whose only argument is the object arg0, added through _j2bc_addObjectArgument with
   * pmode.
   */
  public void addParent(Object arg0)
  {
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("addParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("addParent");
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return;
    }
    finally
    {
      _RemoteObject_exit("addParent", _o);
    }
    
  }

  /**
   * Same layout as addParent. Nothing is returned, so the caller cannot see a failure directly.
   */
  public void removeParent(Object arg0)
  {
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("removeParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("removeParent");
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return;
    }
    finally
    {
      _RemoteObject_exit("removeParent", _o);
    }
    
  }

  /**
   * The double read back is the whole result. Example: a busy timeout yields 0 after the
   * broadcast.
   */
  public double getID()
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getID");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getID");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getID", _o);
    }
    
    return _t_retval;
  }

  /**
   * Double slot with no inputs, the same steps as getID.
   */
  public double refresh()
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("refresh");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("refresh");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("refresh", _o);
    }
    
    return _t_retval;
  }

  /**
   * Same steps as refresh, using the name refreshParents.
   */
  public double refreshParents()
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("refreshParents");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("refreshParents");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("refreshParents", _o);
    }
    
    return _t_retval;
  }

  /**
   * String-returning call with no inputs; the result is null on failure.
   */
  public String getModuser()
  {
    String _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getModuser");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModuser");
      _t_retval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getModuser", _o);
    }
    
    return _t_retval;
  }

  /**
   * Double slot first, then arg0 as a double with pmode, the same layout as saveValues.
   */
  public double saveWithAuditLogFlag(double arg0)
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("saveWithAuditLogFlag");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("saveWithAuditLogFlag", _o);
    }
    
    return _t_retval;
  }

  /**
   * Double slot with no inputs, the same steps as save.
   */
  public double forceSave()
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("forceSave");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("forceSave");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("forceSave", _o);
    }
    
    return _t_retval;
  }

  /**
   * Returns the string read back after the invoke, or null when either caught exception occurs.
   */
  public String getDeleteFlag()
  {
    String _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getDeleteFlag");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleteFlag");
      _t_retval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getDeleteFlag", _o);
    }
    
    return _t_retval;
  }

  /**
   * String slot with 12 and no inputs, the same steps as getDeleteFlag.
   */
  public String getCreated()
  {
    String _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getCreated");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getCreated");
      _t_retval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getCreated", _o);
    }
    
    return _t_retval;
  }

  /**
   * Same steps as getCreated, using the name getModified.
   */
  public String getModified()
  {
    String _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getModified");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModified");
      _t_retval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getModified", _o);
    }
    
    return _t_retval;
  }

  /**
   * Same steps as getModified, using the name getDeleted.
   */
  public String getDeleted()
  {
    String _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getDeleted");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleted");
      _t_retval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getDeleted", _o);
    }
    
    return _t_retval;
  }

  /**
   * String getter; it is paired with setSasSupplied, which sends the value without a result slot.
   */
  public String getSasSupplied()
  {
    String _t_retval = null; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSasSupplied");
      _t_retval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getSasSupplied", _o);
    }
    
    return _t_retval;
  }

  /**
   * One string argument with pmode; on failure the call returns after the broadcast, and exit
   * still runs.
   */
  public void setSasSupplied(String arg0)
  {
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("setSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setSasSupplied");
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return;
    }
    finally
    {
      _RemoteObject_exit("setSasSupplied", _o);
    }
    
  }

  /**
   * The double read back is returned directly; it is 0 if the call failed.
   */
  public double getUpdateCount()
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getUpdateCount");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getUpdateCount");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getUpdateCount", _o);
    }
    
    return _t_retval;
  }

  /**
   * Double slot with no inputs; paired with setMasterId below.
   */
  public double getMasterId()
  {
    double _t_retval = 0; 
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("getMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getMasterId");
      _t_retval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return _t_retval;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return _t_retval;
    }
    finally
    {
      _RemoteObject_exit("getMasterId", _o);
    }
    
    return _t_retval;
  }

  /**
   * Sends arg0 as a double with pmode and reads nothing back.
   */
  public void setMasterId(double arg0)
  {
    Object _o = null;
    try
    {
      _o = _RemoteObject_enter("setMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setMasterId");
    }
    catch (ServerBusyTimeoutException _t_tor)
    {
      _RemoteObject_broadcast(_t_tor);
      return;
    }
    catch (RemoteSasException _t_re)
    {
      _RemoteObject_broadcast(new IOException(_t_re.toString()));  
      return;
    }
    finally
    {
      _RemoteObject_exit("setMasterId", _o);
    }
    
  }

  /**
   * Cache for _getDelegateClass; it is null until the first call and then shared by every instance
   * of this proxy.
   */
  static Class contractFolderDelegateClass;

  /**
   * Wraps Class.forName and turns the checked ClassNotFoundException into NoClassDefFoundError.
   * That error is unchecked, so _getDelegateClass can declare no exceptions.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
