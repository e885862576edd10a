/*
 * Client-side proxy that carries out each folder operation by sending it, by name, to a server
 * object through one shared request object. _RemoteObject_getInstance or _RemoteObject_newInstance
 * must run first, because only they store remoteObject and set pmode. Each proxied method then
 * follows the same steps: _RemoteObject_enter, clear the arguments, push a result slot if the
 * method returns a value, push its inputs in parameter order, invoke by name, read the result
 * back, and call _RemoteObject_exit in a finally block. A server-busy timeout or a remote error is
 * passed to _RemoteObject_broadcast instead of being thrown, and the method then returns null, 0
 * or nothing. stop drops this state, and the delegate Class is loaded by name on first request and
 * cached in a static field.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Implements AGREEMENTFOLDERInterface by turning each call into a named request on remoteObject,
 * and serves DelegationModelInterface through _getDelegateClass and _setRemoteHandle; call
 * scoping, failure broadcast and instance lookup come from the inherited _RemoteObject_ methods.
 */
public class _rprxJ2AGREEMENTFOLDER extends com.ralnoro.rmi.J2BaseClient implements AGREEMENTFOLDERInterface, com.ralnoro.rmi.DelegationModelInterface
{
  /**
   * Request object returned by _RemoteObject_getUtility; all proxied methods share it, rebuilding
   * its argument list on every call between _RemoteObject_enter and _RemoteObject_exit.
   */
  protected com.ralnoro.net.server.AfRequestInterface remoteObject;
  protected java.lang.String name;
  protected java.lang.String methodName;
  /**
   * Mode sent with every input argument, while result slots are pushed with the fixed mode 12; it
   * is 11 or 10 depending on _RemoteObject_updateParms, and stop resets it to 0.
   */
  protected int pmode;

  /*
  ** This method disconnects this client from the server
  */

  public void stop()
  {
    // Once these fields are cleared, the proxied methods have no request object until
    // _RemoteObject_getInstance or _RemoteObject_newInstance assigns one again; this class drops
    // its own state before super.stop runs.
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;

    super.stop();
  }

  /**
   * Accepts the handle and discards it, so calls keep going through the request object taken from
   * _RemoteObject_getUtility.
   */
  public void _setRemoteHandle(Object handle)
  {
    // The remote handle is not used by this proxy.
  }

  /**
   * Only records the catalog entry, remote name and local class name in the superclass, and turns
   * off reuse of a single delegate; remoteObject stays null and pmode stays 0 until an instance is
   * obtained.
   */
  public _rprxJ2AGREEMENTFOLDER() {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.AGREEMENTFOLDER.CLASS");
    _RemoteObject_setName("AGREEMENTFOLDER");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTFOLDER");
  }

  /**
   * Attaches to a server instance through the superclass, then sets pmode and fetches the request
   * object; both are assigned only after the superclass call returns, so if it throws they keep
   * their earlier values.
   */
  public void _RemoteObject_getInstance() throws Exception
  {
    super._RemoteObject_getInstance();
    // For example, _RemoteObject_updateParms() returning true gives pmode 11 and false gives 10;
    // every input argument sent afterwards carries that value.
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
  }

  /**
   * Same steps as _RemoteObject_getInstance, but through super._RemoteObject_newInstance; the two
   * must stay in step, because each proxied method relies on the remoteObject and pmode they set.
   */
  public void _RemoteObject_newInstance() throws Exception
  {
    super._RemoteObject_newInstance();
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
  }

  /**
   * Returns the constant 12 on every call; no method in this class reads it.
   */
  public int _RemoteObject_version()
  {
    return 12;
  }

  /**
   * Static cache shared by every instance of this proxy; it stays null until the first
   * _getDelegateClass call succeeds.
   */
  static Class delegateClass;

  public Class _getDelegateClass()
  {
    // The first call loads the class by name and stores it; later calls return the cached Class.
    // If loading fails, classForName throws NoClassDefFoundError and the field stays null, so the
    // next call tries again.
    return delegateClass == null ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTFOLDERDelegate")) : delegateClass;
  }

  /**
   * String getters work this way: a null string is pushed as the result slot with mode 12,
   * invokeRemoteMethod runs, and getStringArgument reads the value back. If either caught
   * exception occurs, the method broadcasts it and returns null.
   */
  public java.lang.String getName()
  {
    java.lang.String methodResult = null;
    // Starts as null so that the finally block can still pass it to _RemoteObject_exit when
    // _RemoteObject_enter itself throws.
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getName");
      // Clearing comes first because remoteObject is shared; otherwise arguments left by the
      // previous call would go out ahead of this call's result slot.
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getName");
      methodResult = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      // The timeout is passed on unchanged; methodResult is still null here, since reading the
      // result is the last step in the try block.
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      // The remote error is wrapped in an IOException that carries only its toString text, so its
      // stack trace and cause are not passed on to the broadcast.
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      // Runs on every exit path, including the early returns in both catch blocks and any uncaught
      // runtime exception, so each _RemoteObject_enter is paired with an exit for the same method
      // name.
      _RemoteObject_exit("getName", localhandle);
    }
    return methodResult;
  }

  /**
   * List getter: a null list is pushed as the result slot with mode 12, and the value read back
   * with getListArgument is cast to HListInterface.
   */
  public com.ralnoro.collection.hlist.HListInterface getParent()
  {
    com.ralnoro.collection.hlist.HListInterface methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getParent");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getParent");
      // If the returned object is not an HListInterface, the ClassCastException is not caught by
      // either handler, though _RemoteObject_exit still runs from the finally block.
      methodResult = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getParent", localhandle);
    }
    return methodResult;
  }

  /**
   * Trace for load(42.0): the arguments are cleared, a null list slot is pushed with mode 12, then
   * 42.0 is pushed with pmode (11 or 10), "load" is invoked, and the list read back is cast. On a
   * caught failure the method returns null.
   */
  public com.ralnoro.collection.hlist.HListInterface load(double id)
  {
    com.ralnoro.collection.hlist.HListInterface methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("load");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      // The input follows the result slot. Throughout this class the result slot is pushed first
      // and the inputs follow in parameter order.
      remoteObject.addDoubleArgument((double)id, pmode);
      remoteObject.invokeRemoteMethod("load");
      methodResult = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("load", localhandle);
    }
    return methodResult;
  }

  /**
   * Void setter: there is no result slot, so newName is the only argument; it is pushed with pmode
   * even when null, and nothing is read back after the invoke.
   */
  public void setName(java.lang.String newName)
  {
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("setName");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(newName, pmode);
      remoteObject.invokeRemoteMethod("setName");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return;
    }
    finally
    {
      _RemoteObject_exit("setName", localhandle);
    }
    return;
  }

  /**
   * Sends no inputs, only the null list slot; the result is the list the server puts in that slot,
   * or null if a caught exception occurs.
   */
  public com.ralnoro.collection.hlist.HListInterface list()
  {
    com.ralnoro.collection.hlist.HListInterface methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("list");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("list");
      methodResult = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("list", localhandle);
    }
    return methodResult;
  }

  /**
   * Double-returning calls push 0 as the result slot with mode 12 and read the answer with
   * getDoubleArgument; a caught exception makes the method return 0.
   */
  public double save()
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("save");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("save");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("save", localhandle);
    }
    return methodResult;
  }

  /**
   * Same shape as save but invokes "delete"; the double the server returns is handed back
   * unchanged.
   */
  public double delete()
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("delete");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("delete");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("delete", localhandle);
    }
    return methodResult;
  }

  /**
   * Sends only the null list slot and returns what getListArgument yields, cast to HListInterface;
   * null after a caught exception.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicate()
  {
    com.ralnoro.collection.hlist.HListInterface methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("duplicate");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("duplicate");
      methodResult = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("duplicate", localhandle);
    }
    return methodResult;
  }

  /**
   * The object argument goes through the inherited _j2bc_addObjectArgument instead of a
   * remoteObject add method, after the double result slot; for example, addURL(u) sends a 0 slot
   * with mode 12, then u with pmode.
   */
  public double addURL(java.lang.Object url)
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("addURL");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      // Uses the same pmode as primitive inputs, so the mode chosen when the instance was obtained
      // also covers object arguments.
      _j2bc_addObjectArgument(url, pmode);
      remoteObject.invokeRemoteMethod("addURL");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("addURL", localhandle);
    }
    return methodResult;
  }

  /**
   * Same list-returning pattern as getItems and getSubfolders, differing only in the name passed
   * to _RemoteObject_enter, invokeRemoteMethod and _RemoteObject_exit.
   */
  public com.ralnoro.collection.hlist.HListInterface getURLs()
  {
    com.ralnoro.collection.hlist.HListInterface methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getURLs");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getURLs");
      methodResult = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getURLs", localhandle);
    }
    return methodResult;
  }

  /**
   * Returns the list the server puts in the null slot; the cast to HListInterface is unchecked
   * until run time.
   */
  public com.ralnoro.collection.hlist.HListInterface getItems()
  {
    com.ralnoro.collection.hlist.HListInterface methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getItems");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getItems");
      methodResult = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getItems", localhandle);
    }
    return methodResult;
  }

  /**
   * Sends no inputs; a caught timeout or remote error gives null rather than an exception.
   */
  public com.ralnoro.collection.hlist.HListInterface getSubfolders()
  {
    com.ralnoro.collection.hlist.HListInterface methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getSubfolders");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSubfolders");
      methodResult = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getSubfolders", localhandle);
    }
    return methodResult;
  }

  /**
   * Pushes a 0 result slot, then item through _j2bc_addObjectArgument with pmode; the double read
   * back after the invoke is the result.
   */
  public double addItem(java.lang.Object item)
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("addItem");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      _j2bc_addObjectArgument(item, pmode);
      remoteObject.invokeRemoteMethod("addItem");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("addItem", localhandle);
    }
    return methodResult;
  }

  /**
   * Same argument layout as addItem: a double slot with mode 12, then the subfolder object with
   * pmode.
   */
  public double addSubfolder(java.lang.Object subfolder)
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("addSubfolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      _j2bc_addObjectArgument(subfolder, pmode);
      remoteObject.invokeRemoteMethod("addSubfolder");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("addSubfolder", localhandle);
    }
    return methodResult;
  }

  /**
   * Mirrors addItem with the method name "removeItem"; a caught failure returns 0.
   */
  public double removeItem(java.lang.Object item)
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("removeItem");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      _j2bc_addObjectArgument(item, pmode);
      remoteObject.invokeRemoteMethod("removeItem");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("removeItem", localhandle);
    }
    return methodResult;
  }

  /**
   * Mirrors addSubfolder with the method name "removeSubfolder"; the subfolder is sent through
   * _j2bc_addObjectArgument.
   */
  public double removeSubfolder(java.lang.Object subfolder)
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("removeSubfolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      _j2bc_addObjectArgument(subfolder, pmode);
      remoteObject.invokeRemoteMethod("removeSubfolder");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("removeSubfolder", localhandle);
    }
    return methodResult;
  }

  /**
   * For example, saveValues(1.0) sends a 0 slot with mode 12 followed by 1.0 with pmode, and
   * returns the double the server writes to the slot.
   */
  public double saveValues(double flag)
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("saveValues");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.addDoubleArgument((double)flag, pmode);
      remoteObject.invokeRemoteMethod("saveValues");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("saveValues", localhandle);
    }
    return methodResult;
  }

  /**
   * String getter with no inputs; the null pushed with mode 12 is the slot the server fills, and
   * getStringArgument reads it.
   */
  public java.lang.String getNotes()
  {
    java.lang.String methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getNotes");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getNotes");
      methodResult = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getNotes", localhandle);
    }
    return methodResult;
  }

  /**
   * Sends notes as the only argument with pmode; there is no result slot and nothing is read back.
   */
  public void setNotes(java.lang.String notes)
  {
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("setNotes");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(notes, pmode);
      remoteObject.invokeRemoteMethod("setNotes");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return;
    }
    finally
    {
      _RemoteObject_exit("setNotes", localhandle);
    }
    return;
  }

  /**
   * Two inputs and no result slot: entryType is pushed before entryText, both with pmode, so
   * swapping these lines would swap the values the server receives.
   */
  public void submitLogEntry(java.lang.String entryType, java.lang.String entryText)
  {
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("submitLogEntry");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(entryType, pmode);
      remoteObject.addStringArgument(entryText, pmode);
      remoteObject.invokeRemoteMethod("submitLogEntry");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return;
    }
    finally
    {
      _RemoteObject_exit("submitLogEntry", localhandle);
    }
    return;
  }

  /**
   * Same layout as addURL, a 0 slot with mode 12 then url with pmode, invoked as "removeURL".
   */
  public double removeURL(java.lang.Object url)
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("removeURL");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      _j2bc_addObjectArgument(url, pmode);
      remoteObject.invokeRemoteMethod("removeURL");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("removeURL", localhandle);
    }
    return methodResult;
  }

  /**
   * Sends only the double slot; the return value comes from getDoubleArgument after "clearURLs"
   * runs, or is 0 after a caught exception.
   */
  public double clearURLs()
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("clearURLs");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("clearURLs");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("clearURLs", localhandle);
    }
    return methodResult;
  }

  /**
   * Trace for loadKeepOpen(7.0, 1.0): a 0 slot with mode 12, then 7.0 and 1.0, each with pmode,
   * then "loadKeepOpen" is invoked and a double is read back. Unlike load, the result is a double,
   * not a list.
   */
  public double loadKeepOpen(double id, double keepOpen)
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("loadKeepOpen");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.addDoubleArgument((double)id, pmode);
      remoteObject.addDoubleArgument((double)keepOpen, pmode);
      remoteObject.invokeRemoteMethod("loadKeepOpen");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("loadKeepOpen", localhandle);
    }
    return methodResult;
  }

  /**
   * Void call with a single object argument and no result slot: parent goes through
   * _j2bc_addObjectArgument with pmode.
   */
  public void addParent(java.lang.Object parent)
  {
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("addParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(parent, pmode);
      remoteObject.invokeRemoteMethod("addParent");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return;
    }
    finally
    {
      _RemoteObject_exit("addParent", localhandle);
    }
    return;
  }

  /**
   * Same layout as addParent, invoked as "removeParent"; nothing is returned, and caught failures
   * end the call after the broadcast.
   */
  public void removeParent(java.lang.Object parent)
  {
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("removeParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(parent, pmode);
      remoteObject.invokeRemoteMethod("removeParent");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return;
    }
    finally
    {
      _RemoteObject_exit("removeParent", localhandle);
    }
    return;
  }

  /**
   * Double getter with no inputs; it returns 0 both when a caught exception occurs and when the
   * server writes 0.
   */
  public double getID()
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getID");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("getID");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getID", localhandle);
    }
    return methodResult;
  }

  /**
   * Sends only the double slot and returns the double read back after "refresh".
   */
  public double refresh()
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("refresh");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("refresh");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("refresh", localhandle);
    }
    return methodResult;
  }

  /**
   * Same shape as refresh with the name "refreshParents" in the enter, invoke and exit calls;
   * these three names must match for each call.
   */
  public double refreshParents()
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("refreshParents");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("refreshParents");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("refreshParents", localhandle);
    }
    return methodResult;
  }

  /**
   * String getter; on a busy timeout or remote error the broadcast happens and null is returned.
   */
  public java.lang.String getModuser()
  {
    java.lang.String methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getModuser");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModuser");
      methodResult = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getModuser", localhandle);
    }
    return methodResult;
  }

  /**
   * A 0 slot with mode 12 goes first, then auditLogFlag with pmode; the double the server returns
   * becomes the result.
   */
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("saveWithAuditLogFlag");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.addDoubleArgument((double)auditLogFlag, pmode);
      remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("saveWithAuditLogFlag", localhandle);
    }
    return methodResult;
  }

  /**
   * No inputs, only the double slot; it invokes "forceSave" and returns what getDoubleArgument
   * reads.
   */
  public double forceSave()
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("forceSave");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("forceSave");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("forceSave", localhandle);
    }
    return methodResult;
  }

  /**
   * Returns the server's value as a string, not a number or boolean; it is null after a caught
   * exception.
   */
  public java.lang.String getDeleteFlag()
  {
    java.lang.String methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getDeleteFlag");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleteFlag");
      methodResult = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getDeleteFlag", localhandle);
    }
    return methodResult;
  }

  /**
   * Same string-getter pattern; the null pushed with mode 12 only reserves the result slot.
   */
  public java.lang.String getCreated()
  {
    java.lang.String methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getCreated");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getCreated");
      methodResult = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getCreated", localhandle);
    }
    return methodResult;
  }

  /**
   * Reads the value back with getStringArgument after "getModified" is invoked; null on a caught
   * failure.
   */
  public java.lang.String getModified()
  {
    java.lang.String methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getModified");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModified");
      methodResult = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getModified", localhandle);
    }
    return methodResult;
  }

  /**
   * String getter like getCreated and getModified, invoked as "getDeleted".
   */
  public java.lang.String getDeleted()
  {
    java.lang.String methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getDeleted");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleted");
      methodResult = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getDeleted", localhandle);
    }
    return methodResult;
  }

  /**
   * Sends the null string slot and returns the string the server puts there.
   */
  public java.lang.String getSasSupplied()
  {
    java.lang.String methodResult = null;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSasSupplied");
      methodResult = remoteObject.getStringArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getSasSupplied", localhandle);
    }
    return methodResult;
  }

  /**
   * Sends sasSupplied as the only argument with pmode; there is no result slot, so nothing is read
   * after the invoke.
   */
  public void setSasSupplied(java.lang.String sasSupplied)
  {
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("setSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(sasSupplied, pmode);
      remoteObject.invokeRemoteMethod("setSasSupplied");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return;
    }
    finally
    {
      _RemoteObject_exit("setSasSupplied", localhandle);
    }
    return;
  }

  /**
   * Double getter with no inputs; it returns 0 after a caught exception.
   */
  public double getUpdateCount()
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getUpdateCount");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("getUpdateCount");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getUpdateCount", localhandle);
    }
    return methodResult;
  }

  /**
   * Reads a double back from the slot, which is 0 when pushed; the same 0 is returned if the call
   * fails with a caught exception.
   */
  public double getMasterId()
  {
    double methodResult = (double)0;
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("getMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("getMasterId");
      methodResult = remoteObject.getDoubleArgument();
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return methodResult;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return methodResult;
    }
    finally
    {
      _RemoteObject_exit("getMasterId", localhandle);
    }
    return methodResult;
  }

  /**
   * Pushes masterId with pmode and no result slot; the explicit double cast leaves the value
   * unchanged.
   */
  public void setMasterId(double masterId)
  {
    Object localhandle = null;

    try
    {
      localhandle = _RemoteObject_enter("setMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)masterId, pmode);
      remoteObject.invokeRemoteMethod("setMasterId");
    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast(e);
      return;
    }
    catch (com.ralnoro.net.server.RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
      return;
    }
    finally
    {
      _RemoteObject_exit("setMasterId", localhandle);
    }
    return;
  }

  /**
   * Wraps Class.forName so that _getDelegateClass needs no throws clause: a missing class becomes
   * an unchecked NoClassDefFoundError.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // Only the message of the ClassNotFoundException is kept; it is not attached as the cause of
      // the error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
