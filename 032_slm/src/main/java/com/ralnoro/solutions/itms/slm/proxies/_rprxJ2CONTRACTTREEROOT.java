/*
 * Client-side proxy that forwards each method of CONTRACTTREEROOTInterface to a remote object
 * named CONTRACTTREEROOT through an AfRequestInterface request channel. The constructor records
 * the catalog and names, and then _RemoteObject_getInstance or _RemoteObject_newInstance must run,
 * because they fetch the channel into remoteObject and set pmode, which every call reads. Each
 * remote-call method brackets its work with _RemoteObject_enter and _RemoteObject_exit, clears the
 * channel's arguments, and pushes a typed result placeholder (value-returning methods only)
 * followed by the caller's arguments. It then invokes the remote method by name and reads the
 * result back. stop() discards the channel and mode, so calls after it need a fresh instance call.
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
 * Proxy class that combines the J2BaseClient plumbing (enter, exit, broadcast, the utility lookup
 * and the object-argument helper) with the contract-tree-root methods. Every method relies on the
 * inherited state set up by one of the two instance calls. The class also reports a delegate class
 * for DelegationModelInterface.
 */
public class _rprxJ2CONTRACTTREEROOT extends J2BaseClient
    implements CONTRACTTREEROOTInterface, DelegationModelInterface
{

  /* members */

  protected AfRequestInterface remoteObject;
  protected String  name;
  protected String  methodName;
  /**
   * Mode passed with every caller-supplied argument. It stays 0 until an instance call sets it to
   * 10 or 11, and stop() returns it to 0. Result placeholders use the fixed value 12 instead.
   */
  protected int     pmode;                       

  /**
   * Shared by all instances. It is filled on the first _getDelegateClass call and reused
   * afterwards.
   */
  static Class delegateClass = null;

  /* constructor */

  public _rprxJ2CONTRACTTREEROOT()
  {
    // These settings are stored before any instance call, so _RemoteObject_getInstance and
    // _RemoteObject_newInstance can use them to find the remote class and name.
    this._RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTTREEROOT.CLASS");
    this._RemoteObject_setName("CONTRACTTREEROOT");
    this._RemoteObject_setReuseSingleDelegate(false);
    this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTTREEROOT");
  }

  /* Remote object support */          

  public void stop()
  {
    // Clears the channel and per-instance values before handing over to the superclass shutdown.
    // Any remote-call method used afterwards dereferences a null remoteObject until an instance
    // call runs again.
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;
    super.stop();
  }   

  /* Remote object support */          

  public void _setRemoteHandle(Object handle) 
  {
  }   

  public void _RemoteObject_getInstance() throws Exception
  {
    // The superclass step runs first. pmode then becomes 11 when _RemoteObject_updateParms()
    // returns true and 10 otherwise. The utility is cast to AfRequestInterface, so a utility of
    // another type raises ClassCastException here.
    super._RemoteObject_getInstance();
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    remoteObject = (AfRequestInterface)this._RemoteObject_getUtility(); 
  }   

  public void _RemoteObject_newInstance() throws Exception
  {
    // Same steps as _RemoteObject_getInstance, except that the superclass step is the new-instance
    // call.
    super._RemoteObject_newInstance();
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    remoteObject = (AfRequestInterface)this._RemoteObject_getUtility(); 
  }   

  /**
   * Fixed value 0xC, which is 12 in decimal.
   */
  public int _RemoteObject_version() { return 0xC; }

  public Class _getDelegateClass() 
  {
    // Lazily loads the delegate class by its fully qualified name. A missing class surfaces as
    // NoClassDefFoundError through classForName.
    if (delegateClass == null)
      delegateClass = _rprxJ2CONTRACTTREEROOT.classForName(
                             "com.ralnoro.solutions.itms.slm.proxies.CONTRACTTREEROOTDelegate");
    return delegateClass; 
  }   

  public HListInterface getParent()
  {
    HListInterface _rmsg = null;
    Object _ptm = null;      
    try
    {              
      // Common call sequence. _RemoteObject_enter returns a token that the finally block hands to
      // _RemoteObject_exit. If enter itself throws, the token is still null when exit receives it.
      _ptm = _RemoteObject_enter("getParent");
      // Arguments from an earlier call are cleared so that they are not sent again with this one.
      remoteObject.clearArguments();
      // A null list placeholder with mode 12 comes first. It reserves the slot from which
      // getListArgument reads the returned list after the invoke.
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getParent");
      _rmsg = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      // A busy or timed-out server is passed to _RemoteObject_broadcast unchanged. Exceptions of
      // other types are not caught here and propagate after the finally block.
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      // The RemoteSasException is re-wrapped as an IOException that carries only its toString
      // text, and that IOException is broadcast.
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      // Runs on success, on both handled failures and on any other exception, so enter and exit
      // stay paired.
      _RemoteObject_exit("getParent", _ptm);  
    }
    // After a handled failure the method returns null, because _rmsg keeps its initial value.
    return _rmsg;
  }

  public HListInterface load(double id)
  {
    HListInterface _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("load");
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      // The id follows the list placeholder and carries pmode. For example, load(5.0) sends the
      // null list with mode 12, then 5.0 with mode 10 or 11.
      remoteObject.addDoubleArgument(id, pmode);
      remoteObject.invokeRemoteMethod("load");
      _rmsg = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("load", _ptm);  
    }
    return _rmsg;
  }

  public double save()
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("save");
      remoteObject.clearArguments();
      // Numeric results use a 0.0 placeholder with mode 12. After a handled failure the method
      // returns 0, so callers cannot tell that case from a real remote result of 0 by the value
      // alone.
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("save");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("save", _ptm);  
    }
    return _rmsg;
  }

  public double delete()
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("delete");
      remoteObject.clearArguments();
      // Same shape as save: there is no input argument, only the 0.0 placeholder and the double
      // read back.
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("delete");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("delete", _ptm);  
    }
    return _rmsg;
  }

  public HListInterface duplicate()
  {
    HListInterface _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("duplicate");
      remoteObject.clearArguments();
      // The returned list, or null after a handled failure, comes from the placeholder slot.
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("duplicate");
      _rmsg = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("duplicate", _ptm);  
    }
    return _rmsg;
  }

  public HListInterface loadRoot()
  {
    HListInterface _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("loadRoot");
      remoteObject.clearArguments();
      // No input argument is sent. Only the list placeholder precedes the invoke.
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("loadRoot");
      _rmsg = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("loadRoot", _ptm);  
    }
    return _rmsg;
  }

  public HListInterface getContracts()
  {
    HListInterface _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getContracts");
      remoteObject.clearArguments();
      // Same list-returning shape as loadRoot, sent under the method name getContracts.
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getContracts");
      _rmsg = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getContracts", _ptm);  
    }
    return _rmsg;
  }

  public HListInterface getContractFolders()
  {
    HListInterface _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getContractFolders");
      remoteObject.clearArguments();
      // Same list-returning shape, sent under the method name getContractFolders.
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getContractFolders");
      _rmsg = remoteObject.getListArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getContractFolders", _ptm);  
    }
    return _rmsg;
  }

  public double addContract(Object contract)
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("addContract");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      // Object arguments go through the inherited _j2bc_addObjectArgument rather than directly
      // through remoteObject. They still come after the double placeholder, and pmode is applied.
      _j2bc_addObjectArgument(contract, pmode);
      remoteObject.invokeRemoteMethod("addContract");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("addContract", _ptm);  
    }
    return _rmsg;
  }

  public double addContractFolder(Object contractFolder)
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("addContractFolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      // The placeholder comes first and the folder object second. That order matches addContract.
      _j2bc_addObjectArgument(contractFolder, pmode);
      remoteObject.invokeRemoteMethod("addContractFolder");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("addContractFolder", _ptm);  
    }
    return _rmsg;
  }

  public double removeContractFolder(Object li)
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("removeContractFolder");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      // Same placeholder-then-object order. The double result is read after the invoke.
      _j2bc_addObjectArgument(li, pmode);
      remoteObject.invokeRemoteMethod("removeContractFolder");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("removeContractFolder", _ptm);  
    }
    return _rmsg;
  }

  public double removeContract(Object li)
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("removeContract");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      // Mirrors removeContractFolder, with the remote method name removeContract.
      _j2bc_addObjectArgument(li, pmode);
      remoteObject.invokeRemoteMethod("removeContract");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("removeContract", _ptm);  
    }
    return _rmsg;
  }

  public double loadKeepOpen(double id, double ko)
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("loadKeepOpen");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      // The inputs are sent in parameter order after the placeholder. loadKeepOpen(7.0, 1.0) sends
      // 0.0 with mode 12, then 7.0, then 1.0, the last two with pmode.
      remoteObject.addDoubleArgument(id, pmode);
      remoteObject.addDoubleArgument(ko, pmode);
      remoteObject.invokeRemoteMethod("loadKeepOpen");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("loadKeepOpen", _ptm);  
    }
    return _rmsg;
  }

  public void addParent(Object parent)
  {
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("addParent");
      remoteObject.clearArguments();
      // Void method: no result placeholder is pushed and nothing is read back after the invoke, so
      // the only argument is the parent object.
      _j2bc_addObjectArgument(parent, pmode);
      remoteObject.invokeRemoteMethod("addParent");
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("addParent", _ptm);  
    }
  }

  public void removeParent(Object parent)
  {
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("removeParent");
      remoteObject.clearArguments();
      // Mirrors addParent: one object argument with pmode and no result slot.
      _j2bc_addObjectArgument(parent, pmode);
      remoteObject.invokeRemoteMethod("removeParent");
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("removeParent", _ptm);  
    }
  }

  public double getID()
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getID");
      remoteObject.clearArguments();
      // The numeric result comes back through the 0.0 placeholder and is 0 after a handled
      // failure.
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("getID");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getID", _ptm);  
    }
    return _rmsg;
  }

  public double refresh()
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("refresh");
      remoteObject.clearArguments();
      // No inputs are sent. Only the double result slot precedes the invoke.
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("refresh");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("refresh", _ptm);  
    }
    return _rmsg;
  }

  public double refreshParents()
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("refreshParents");
      remoteObject.clearArguments();
      // Same shape as refresh, sent under the name refreshParents.
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("refreshParents");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("refreshParents", _ptm);  
    }
    return _rmsg;
  }

  public String getModuser()
  {
    String _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getModuser");
      remoteObject.clearArguments();
      // String results use a null string placeholder with mode 12. The method returns null after a
      // handled failure.
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModuser");
      _rmsg = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getModuser", _ptm);  
    }
    return _rmsg;
  }

  public void submitLogEntry(String level, String messagetype)
  {
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("submitLogEntry");
      remoteObject.clearArguments();
      // The level is sent before messagetype, matching the parameter order. Neither argument has a
      // result slot, because the method is void.
      remoteObject.addStringArgument(level, pmode);
      remoteObject.addStringArgument(messagetype, pmode);
      remoteObject.invokeRemoteMethod("submitLogEntry");
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("submitLogEntry", _ptm);  
    }
  }

  public double saveValues(double twoPass)
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("saveValues");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      // Single numeric input after the result slot, sent with pmode.
      remoteObject.addDoubleArgument(twoPass, pmode);
      remoteObject.invokeRemoteMethod("saveValues");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("saveValues", _ptm);  
    }
    return _rmsg;
  }

  public double saveWithAuditLogFlag(double log)
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("saveWithAuditLogFlag");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument((double)0, 12);
      // Same shape as saveValues, with the flag value as the only input.
      remoteObject.addDoubleArgument(log, pmode);
      remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("saveWithAuditLogFlag", _ptm);  
    }
    return _rmsg;
  }

  public double forceSave()
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("forceSave");
      remoteObject.clearArguments();
      // No input argument is sent. The double result is read from the placeholder slot.
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("forceSave");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("forceSave", _ptm);  
    }
    return _rmsg;
  }

  public String getDeleteFlag()
  {
    String _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getDeleteFlag");
      remoteObject.clearArguments();
      // String-returning call with no inputs. The result is null if the call fails with a handled
      // exception.
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleteFlag");
      _rmsg = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getDeleteFlag", _ptm);  
    }
    return _rmsg;
  }

  public String getCreated()
  {
    String _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getCreated");
      remoteObject.clearArguments();
      // Same string-returning shape, sent as getCreated.
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getCreated");
      _rmsg = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getCreated", _ptm);  
    }
    return _rmsg;
  }

  public String getModified()
  {
    String _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getModified");
      remoteObject.clearArguments();
      // Same string-returning shape, sent as getModified.
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getModified");
      _rmsg = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getModified", _ptm);  
    }
    return _rmsg;
  }

  public String getDeleted()
  {
    String _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getDeleted");
      remoteObject.clearArguments();
      // Same string-returning shape, sent as getDeleted.
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getDeleted");
      _rmsg = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getDeleted", _ptm);  
    }
    return _rmsg;
  }

  public String getSasSupplied()
  {
    String _rmsg = null;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getSasSupplied");
      remoteObject.clearArguments();
      // Same string-returning shape, sent as getSasSupplied.
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSasSupplied");
      _rmsg = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getSasSupplied", _ptm);  
    }
    return _rmsg;
  }

  public void setSasSupplied(String sasSupplied)
  {
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("setSasSupplied");
      remoteObject.clearArguments();
      // Setter: the value is the only argument, it carries pmode, and no result is read back.
      remoteObject.addStringArgument(sasSupplied, pmode);
      remoteObject.invokeRemoteMethod("setSasSupplied");
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("setSasSupplied", _ptm);  
    }
  }

  public double getUpdateCount()
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getUpdateCount");
      remoteObject.clearArguments();
      // Numeric result through the 0.0 placeholder, or 0 after a handled failure.
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("getUpdateCount");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getUpdateCount", _ptm);  
    }
    return _rmsg;
  }

  public double getMasterId()
  {
    double _rmsg = 0;
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("getMasterId");
      remoteObject.clearArguments();
      // Same numeric-returning shape, sent as getMasterId.
      remoteObject.addDoubleArgument((double)0, 12);
      remoteObject.invokeRemoteMethod("getMasterId");
      _rmsg = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("getMasterId", _ptm);  
    }
    return _rmsg;
  }

  public void setMasterId(double masterId)
  {
    Object _ptm = null;      
    try
    {              
      _ptm = _RemoteObject_enter("setMasterId");
      remoteObject.clearArguments();
      // Void setter with a single double argument and no result slot.
      remoteObject.addDoubleArgument(masterId, pmode);
      remoteObject.invokeRemoteMethod("setMasterId");
    } catch (ServerBusyTimeoutException _rex) 
    {
      _RemoteObject_broadcast(_rex);
    } catch (RemoteSasException _rex) 
    {
      _RemoteObject_broadcast(new IOException(_rex.toString()));
    } finally 
    {
      _RemoteObject_exit("setMasterId", _ptm);  
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
   * _getDelegateClass can be called without a throws clause.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } catch(ClassNotFoundException _j2bc_ex)
      {
        // Only the message of the original exception is kept. Its cause and stack trace are not
        // attached.
        throw new java.lang.NoClassDefFoundError(_j2bc_ex.getMessage());
      }
  }

}
