/*
 * Forwards each method of the catalog tree root interface to a remote object through a shared
 * AfRequestInterface channel. Every call follows one sequence: open a context with
 * _RemoteObject_enter, clear the argument list, append a result slot (when the method returns a
 * value) and then the caller's values, invoke the remote method by its name string, read the
 * result back, and close the context in finally. remoteObject and pmode are shared by all methods
 * and are set only by _RemoteObject_getInstance or _RemoteObject_newInstance, so one of those must
 * run before any proxied call; stop() clears them again. Busy timeouts and remote errors go to
 * _RemoteObject_broadcast instead of being thrown, so the caller then gets null or 0.0.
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
 * The _RemoteObject_* and _j2bc_* helpers called here are not defined in this class and come from
 * its supertypes; this class only fixes, for each method, the order and kind of values sent and
 * how the result is read.
 */
public class _rprxJ2PEOPLECATALOGTREEROOT extends J2BaseClient implements PEOPLECATALOGTREEROOTInterface, DelegationModelInterface
{

  /**
   * remoteObject is the request channel every proxied method writes to, and pmode is the mode
   * passed with each caller-supplied value; both are assigned only in the two instance methods
   * below. delegateClass is static, so once loaded the Class is shared by every instance. name and
   * methodName are only reset, in stop().
   */
  protected com.ralnoro.net.server.AfRequestInterface remoteObject;  protected java.lang.String name;  protected java.lang.String methodName;  protected int pmode;  static java.lang.Class delegateClass;

  /**
   * After this runs remoteObject is null, so any proxied call throws NullPointerException at
   * clearArguments until _RemoteObject_getInstance or _RemoteObject_newInstance sets the channel
   * again; that exception is not among those caught, so it reaches the caller after
   * _RemoteObject_exit runs.
   */
  @Override
  public	void	stop() {
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
    // The base class is stopped only after this subclass's own references are dropped.
    super.stop();
  }

  /**
   * Stores nothing; remoteObject is assigned only through the two instance methods.
   */
  public void _setRemoteHandle(Object remoteObj) {
  }

  /**
   * Gives the base client the remote catalog path, the remote name and the local interface name.
   * remoteObject is not assigned here, so the proxy cannot forward calls until an instance method
   * runs.
   */
  public _rprxJ2PEOPLECATALOGTREEROOT()
  {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.PEOPLECATALOGTREEROOT.CLASS");
    _RemoteObject_setName("PEOPLECATALOGTREEROOT");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PEOPLECATALOGTREEROOT");
  }

  /**
   * The base call runs first, so pmode and remoteObject are taken from the state it leaves behind.
   */
  @Override
  public void _RemoteObject_getInstance() throws Exception
  {
    super._RemoteObject_getInstance();
    // pmode becomes 11 when _RemoteObject_updateParms() returns true and 10 otherwise; result
    // slots keep the fixed 12 whatever pmode is.
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    // The utility must be an AfRequestInterface; any other type throws ClassCastException here and
    // remoteObject keeps its previous value.
    remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
  }

  /**
   * Same two steps as _RemoteObject_getInstance, after the base class's newInstance instead;
   * either leaves pmode and remoteObject set the same way.
   */
  @Override
  public void _RemoteObject_newInstance() throws Exception
  {
    super._RemoteObject_newInstance();
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
  }

  /**
   * Fixed constant; it does not depend on instance state or on pmode.
   */
  public int _RemoteObject_version()
  {
    return 12;
  }

  /**
   * Loads the delegate class on first use and caches it in the static field, so later calls skip
   * the lookup; a missing class surfaces as NoClassDefFoundError from classForName.
   */
  public java.lang.Class _getDelegateClass()
  {
    // The assignment inside the conditional both stores the loaded class and returns it.
    return delegateClass == null ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.PEOPLECATALOGTREEROOTDelegate")) : delegateClass;
  }

  /**
   * A null list with mode 12 is appended first and the list result is read back with
   * getListArgument after the invocation; no caller values are sent. If a failure is broadcast,
   * rtnval stays null.
   */
  public com.ralnoro.collection.hlist.HListInterface getParent()
  {
    com.ralnoro.collection.hlist.HListInterface rtnval = null;
    // ctx holds what _RemoteObject_enter returns and is handed back to _RemoteObject_exit in
    // finally; if enter itself throws, exit still runs, with ctx null.
    Object ctx = null;
    try
    {
      // The method name string appears in enter, invokeRemoteMethod and exit; renaming the remote
      // call means changing all three together.
      ctx = _RemoteObject_enter("getParent");
      // Resets the shared remoteObject's argument list so this call's values are appended to an
      // empty list.
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getParent");
      rtnval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getParent", ctx); }    
    // Also reached after either catch: a ServerBusyTimeoutException is broadcast as it is, while a
    // RemoteSasException is replaced by an IOException holding only its toString text, with no
    // cause attached. Other exceptions propagate after the finally block.
    return rtnval;
  }

  /**
   * The caller's double follows the list slot; load(7) sends a null list with mode 12, then 7 with
   * pmode, and returns the list read back, or null after a broadcast failure.
   */
  public com.ralnoro.collection.hlist.HListInterface load(double arg1)
  {
    com.ralnoro.collection.hlist.HListInterface rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("load");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      // Caller values carry pmode rather than 12, so they follow whichever mode the most recent
      // instance call chose.
      remoteObject.addDoubleArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("load");
      rtnval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("load", ctx); }    
    return rtnval;
  }

  /**
   * Double results use a 0 placeholder with mode 12 and getDoubleArgument; a broadcast failure
   * leaves the return value at 0.0, so callers cannot tell it apart from a remote result of 0.
   */
  public double save()
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("save");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("save");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("save", ctx); }    
    return rtnval;
  }

  /**
   * Same layout as save, a single double slot and no caller values; only the remote method name
   * differs.
   */
  public double delete()
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("delete");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("delete");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("delete", ctx); }    
    return rtnval;
  }

  /**
   * Returns the list the remote call leaves in the slot; after a broadcast failure the result is
   * null.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicate()
  {
    com.ralnoro.collection.hlist.HListInterface rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("duplicate");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("duplicate");
      rtnval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("duplicate", ctx); }    
    return rtnval;
  }

  /**
   * Same layout as getParent: a null list slot with mode 12 and nothing else, read back with
   * getListArgument.
   */
  public com.ralnoro.collection.hlist.HListInterface getProviders()
  {
    com.ralnoro.collection.hlist.HListInterface rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getProviders");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getProviders");
      rtnval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getProviders", ctx); }    
    return rtnval;
  }

  /**
   * Object values go through the inherited _j2bc_addObjectArgument instead of remoteObject
   * directly; addProvider(p) sends 0 with mode 12, then p with pmode, and returns the double read
   * back.
   */
  public double addProvider(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("addProvider");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      // This append must follow the result slot, since the add calls append in order and the slot
      // is expected first in every value-returning method.
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("addProvider");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("addProvider", ctx); }    
    return rtnval;
  }

  /**
   * Same two-entry layout as addProvider; only the remote method name differs.
   */
  public double removeProvider(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("removeProvider");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("removeProvider");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("removeProvider", ctx); }    
    return rtnval;
  }

  /**
   * Takes no caller values; the result is whatever list the remote call leaves in the slot.
   */
  public com.ralnoro.collection.hlist.HListInterface loadRoot()
  {
    com.ralnoro.collection.hlist.HListInterface rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("loadRoot");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("loadRoot");
      rtnval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("loadRoot", ctx); }    
    return rtnval;
  }

  /**
   * Same list-slot layout as getProviders.
   */
  public com.ralnoro.collection.hlist.HListInterface getContacts()
  {
    com.ralnoro.collection.hlist.HListInterface rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getContacts");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getContacts");
      rtnval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getContacts", ctx); }    
    return rtnval;
  }

  /**
   * Same list-slot layout as getContacts; null on a broadcast failure.
   */
  public com.ralnoro.collection.hlist.HListInterface getCustomers()
  {
    com.ralnoro.collection.hlist.HListInterface rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getCustomers");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getCustomers");
      rtnval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getCustomers", ctx); }    
    return rtnval;
  }

  /**
   * Double slot first, then the object with pmode; the returned double is whatever the remote call
   * leaves in the slot, and 0.0 after a broadcast failure.
   */
  public double addContact(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("addContact");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("addContact");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("addContact", ctx); }    
    return rtnval;
  }

  /**
   * Same layout as addContact under a different remote name.
   */
  public double addCustomer(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("addCustomer");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("addCustomer");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("addCustomer", ctx); }    
    return rtnval;
  }

  /**
   * Mirrors addCustomer: double slot, then the object with pmode.
   */
  public double removeCustomer(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("removeCustomer");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("removeCustomer");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("removeCustomer", ctx); }    
    return rtnval;
  }

  /**
   * Mirrors addContact: double slot, then the object with pmode.
   */
  public double removeContact(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("removeContact");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("removeContact");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("removeContact", ctx); }    
    return rtnval;
  }

  /**
   * The folder add and remove methods below share addProvider's layout; each differs only in the
   * name string used in its three places.
   */
  public double addCustomerFolder(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("addCustomerFolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("addCustomerFolder");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("addCustomerFolder", ctx); }    
    return rtnval;
  }

  /**
   * Double slot, then the folder object with pmode.
   */
  public double addProviderFolder(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("addProviderFolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("addProviderFolder");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("addProviderFolder", ctx); }    
    return rtnval;
  }

  /**
   * Double slot, then the folder object with pmode.
   */
  public double addContactFolder(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("addContactFolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("addContactFolder");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("addContactFolder", ctx); }    
    return rtnval;
  }

  /**
   * The folder getters use getParent's layout: a null list slot only.
   */
  public com.ralnoro.collection.hlist.HListInterface getCustomerFolders()
  {
    com.ralnoro.collection.hlist.HListInterface rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getCustomerFolders");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getCustomerFolders");
      rtnval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getCustomerFolders", ctx); }    
    return rtnval;
  }

  /**
   * Null list slot only; null result after a broadcast failure.
   */
  public com.ralnoro.collection.hlist.HListInterface getProviderFolders()
  {
    com.ralnoro.collection.hlist.HListInterface rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getProviderFolders");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getProviderFolders");
      rtnval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getProviderFolders", ctx); }    
    return rtnval;
  }

  /**
   * Null list slot only; null result after a broadcast failure.
   */
  public com.ralnoro.collection.hlist.HListInterface getContactFolders()
  {
    com.ralnoro.collection.hlist.HListInterface rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getContactFolders");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getContactFolders");
      rtnval = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getContactFolders", ctx); }    
    return rtnval;
  }

  /**
   * Double slot, then the object with pmode, as in addCustomerFolder.
   */
  public double removeCustomerFolder(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("removeCustomerFolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("removeCustomerFolder");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("removeCustomerFolder", ctx); }    
    return rtnval;
  }

  /**
   * Double slot, then the object with pmode, as in addProviderFolder.
   */
  public double removeProviderFolder(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("removeProviderFolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("removeProviderFolder");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("removeProviderFolder", ctx); }    
    return rtnval;
  }

  /**
   * Double slot, then the object with pmode, as in addContactFolder.
   */
  public double removeContactFolder(Object arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("removeContactFolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("removeContactFolder");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("removeContactFolder", ctx); }    
    return rtnval;
  }

  /**
   * Three values in order: loadKeepOpen(3, 5) sends 0 with mode 12, then 3 and 5 each with pmode;
   * swapping the two append lines would swap the values the remote side receives.
   */
  public double loadKeepOpen(double arg1, double arg2)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("loadKeepOpen");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.addDoubleArgument(arg1, pmode);
      remoteObject.addDoubleArgument(arg2, pmode);
      remoteObject.invokeRemoteMethod("loadKeepOpen");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("loadKeepOpen", ctx); }    
    return rtnval;
  }

  /**
   * Void methods append no result slot, so the caller's object is the first and only value and
   * nothing is read back after the invocation.
   */
  public void addParent(Object arg1)
  {
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("addParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("addParent");
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("addParent", ctx); }    
  }

  /**
   * Same single-value layout as addParent; a broadcast failure goes unreported to the caller.
   */
  public void removeParent(Object arg1)
  {
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("removeParent");
      remoteObject.clearArguments();
      _j2bc_addObjectArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("removeParent");
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("removeParent", ctx); }    
  }

  /**
   * Double slot only; returns 0.0 after a broadcast failure, the same as a remote value of 0.
   */
  public double getID()
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getID");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getID");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getID", ctx); }    
    return rtnval;
  }

  /**
   * Double slot only, read back with getDoubleArgument.
   */
  public double refresh()
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("refresh");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("refresh");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("refresh", ctx); }    
    return rtnval;
  }

  /**
   * Same layout as refresh under its own remote name.
   */
  public double refreshParents()
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("refreshParents");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("refreshParents");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("refreshParents", ctx); }    
    return rtnval;
  }

  /**
   * String results use a null string with mode 12 as the slot and getStringArgument to read it;
   * the method returns null after a broadcast failure.
   */
  public java.lang.String getModuser()
  {
    java.lang.String rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getModuser");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModuser");
      rtnval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getModuser", ctx); }    
    return rtnval;
  }

  /**
   * No result slot; the two strings are appended in order, so submitLogEntry("a", "b") sends "a"
   * then "b", both with pmode.
   */
  public void submitLogEntry(java.lang.String arg1, java.lang.String arg2)
  {
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("submitLogEntry");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(arg1, pmode);
      remoteObject.addStringArgument(arg2, pmode);
      remoteObject.invokeRemoteMethod("submitLogEntry");
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("submitLogEntry", ctx); }    
  }

  /**
   * Double slot, then the caller's double with pmode; saveValues(1) sends 0 with mode 12 followed
   * by 1.
   */
  public double saveValues(double arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("saveValues");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.addDoubleArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("saveValues");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("saveValues", ctx); }    
    return rtnval;
  }

  /**
   * Same two-double layout as saveValues under its own remote name.
   */
  public double saveWithAuditLogFlag(double arg1)
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("saveWithAuditLogFlag");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.addDoubleArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("saveWithAuditLogFlag", ctx); }    
    return rtnval;
  }

  /**
   * Double slot only, like save; no caller values.
   */
  public double forceSave()
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("forceSave");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("forceSave");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("forceSave", ctx); }    
    return rtnval;
  }

  /**
   * Null string slot with mode 12; the string comes back through getStringArgument.
   */
  public java.lang.String getDeleteFlag()
  {
    java.lang.String rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getDeleteFlag");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleteFlag");
      rtnval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getDeleteFlag", ctx); }    
    return rtnval;
  }

  /**
   * Null string slot only; null after a broadcast failure.
   */
  public java.lang.String getCreated()
  {
    java.lang.String rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getCreated");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getCreated");
      rtnval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getCreated", ctx); }    
    return rtnval;
  }

  /**
   * Null string slot only; null after a broadcast failure.
   */
  public java.lang.String getModified()
  {
    java.lang.String rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getModified");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModified");
      rtnval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getModified", ctx); }    
    return rtnval;
  }

  /**
   * Null string slot only; null after a broadcast failure.
   */
  public java.lang.String getDeleted()
  {
    java.lang.String rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getDeleted");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleted");
      rtnval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getDeleted", ctx); }    
    return rtnval;
  }

  /**
   * Null string slot only, read back with getStringArgument.
   */
  public java.lang.String getSasSupplied()
  {
    java.lang.String rtnval = null;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSasSupplied");
      rtnval = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getSasSupplied", ctx); }    
    return rtnval;
  }

  /**
   * Sends only the caller's string with pmode; no slot and no result.
   */
  public void setSasSupplied(java.lang.String arg1)
  {
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("setSasSupplied");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("setSasSupplied");
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("setSasSupplied", ctx); }    
  }

  /**
   * Double slot only; 0.0 after a broadcast failure.
   */
  public double getUpdateCount()
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getUpdateCount");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getUpdateCount");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getUpdateCount", ctx); }    
    return rtnval;
  }

  /**
   * Double slot only; 0.0 after a broadcast failure.
   */
  public double getMasterId()
  {
    double rtnval = 0.0;
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("getMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getMasterId");
      rtnval = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("getMasterId", ctx); }    
    return rtnval;
  }

  /**
   * Sends only the caller's double with pmode, with no slot, as setSasSupplied does for a string.
   */
  public void setMasterId(double arg1)
  {
    Object ctx = null;
    try
    {
      ctx = _RemoteObject_enter("setMasterId");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(arg1, pmode);
      remoteObject.invokeRemoteMethod("setMasterId");
    }
    catch (ServerBusyTimeoutException e) {_RemoteObject_broadcast(e);}
    catch (RemoteSasException e) {_RemoteObject_broadcast(new IOException(e.toString()));}
    finally { _RemoteObject_exit("setMasterId", ctx); }    
  }
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * _getDelegateClass needs no throws clause; only the message is kept, and the original
	 * exception is not attached as a cause.
	 */
	static java.lang.Class classForName(java.lang.String name) {
		try {
			// Class.forName with one argument uses the class loader of this class and initializes
			// the class it loads.
			return java.lang.Class.forName(name);
		} catch(java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
