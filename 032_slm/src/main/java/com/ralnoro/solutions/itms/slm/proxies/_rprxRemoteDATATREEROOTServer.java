/*
 * Exposes a data-tree root object as a remote server that forwards every call to a delegate held
 * by the base server. `_RemoteObject_newInstance` or `_RemoteObject_getInstance` must run first:
 * each fetches the delegate from `RMIBaseServer` into `mObject` and copies the debug flag into
 * `mTracing`. `stop` clears both before the base server shuts down. Each forwarding method wraps a
 * single delegate call in `_RemoteObject_enter` and `_RemoteObject_exit`, both called with the
 * method's own name. The lock token from enter goes to exit inside a finally block, so exit runs
 * whether the delegate returns or throws.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

// ========================================================================
// _rprxRemoteDATATREEROOTServer : SERVER TO SAS OBJECT (DATATREEROOT) 
// ========================================================================

public class _rprxRemoteDATATREEROOTServer
  extends RMIBaseServer
  implements _rprxRemoteDATATREEROOT
{
  /**
   * Delegate that receives every forwarded call, typed to the data-tree root interface. It stays
   * null until a bind method runs and is set back to null by `stop`. No forwarding method checks
   * it for null, so a call in either of those windows throws `NullPointerException` inside the try
   * block, and the finally block still calls exit.
   */
  private DATATREEROOTInterface mObject = null;
  /**
   * Copied from `_RemoteObject_getDebug` on each bind and reset to false by `stop`, so it reflects
   * the debug setting of the most recent bind.
   */
  private boolean mTracing = false;
  
  /**
   * Creates the server without reusing a single delegate.
   *
   * @exception RemoteException
   * @exception Exception
   */
  public _rprxRemoteDATATREEROOTServer()
    throws RemoteException, Exception
  {
    super();
    
    // Runs straight after `super()`, so the setting is in place before any later bind call asks
    // the base server for a delegate.
    _RMIBaseServer_setReuseSingleDelegate(false);
  }

  /**
   * Clears the delegate reference and the tracing flag, then stops the server.
   * 
   * <P>Overrides method in com.ralnoro.rmi.RMIBaseServer
   *
   * <DT><B>Overrides:</B><DD>RMIBaseServer.stop() method</DL>
   */
    public void stop()
    {
    	// Clearing the fields before `super.stop()` means a call arriving after stop finds no
    	// delegate, not the one from the stopped instance. A fresh bind is needed before
    	// forwarding works again.
    	mObject = null;
    	mTracing = false;
    	super.stop();
    }

  /**
   * main method to start the server for the DATATREEROOT property prefix
   * in this package.
   */
  public static void main(String[] args)
  {
    // Hands the property prefix and this package name to the shared static start-up routine with
    // the command-line arguments unchanged.
    RMIBaseServer._RMIBaseServer_main("DATATREEROOT", "com.ralnoro.solutions.itms.slm.proxies", args);
  }

  /**
   *
   * Creates a new instance of DATATREEROOT and binds its delegate
   *
   * @exception RemoteException
   * @exception Exception
   */
  public void _RemoteObject_newInstance()
    throws RemoteException, Exception
  {
    // The base class must create the instance first, because `_RMIBaseServer_getDelegate` on the
    // next line reads the delegate that this call sets up.
    super._RemoteObject_newInstance();
    // The cast throws `ClassCastException` if the base server's delegate does not implement
    // `DATATREEROOTInterface`, and `mObject` then keeps its earlier value.
    mObject = (DATATREEROOTInterface)_RMIBaseServer_getDelegate();
    // Read after the delegate is bound, so `mTracing` matches the debug setting of this bind.
    mTracing = _RemoteObject_getDebug();
  }

  /**
   *
   * Attaches to an instance of DATATREEROOT and binds its delegate
   * @exception RemoteException
   * @exception Exception
   */
  public void _RemoteObject_getInstance()
    throws RemoteException, Exception
  {
    // Same order as `_RemoteObject_newInstance`: the base class attaches first, then the delegate
    // and debug flag are read from it.
    super._RemoteObject_getInstance();
    mObject = (DATATREEROOTInterface)_RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }

  /**
   * Nothing needs to run before this object is constructed
   *
   * @exception RemoteException
   */
   
  public void _RemoteConstructor()
    throws RemoteException
  {
  }

  /**
   * Shows the pattern every forwarding method follows: enter, call the delegate, exit in finally.
   * The same name string appears in both enter and exit, so a method copied from this one needs
   * both strings changed together.
   */
  public HListInterface getParent()
    throws ServerBusyTimeoutException
  {
    HListInterface value = null;
    Object lock = null;
    try
    {
      // If `_RemoteObject_enter` itself throws, `lock` is still null when the finally block passes
      // it to `_RemoteObject_exit`.
      lock = _RemoteObject_enter("getParent");
      value = mObject.getParent();
    }
    finally
    {
      _RemoteObject_exit("getParent", lock);
    }
    // The null set at the start is never returned: either the delegate's result replaces it, or
    // the delegate's exception leaves the method before this line.
    return value;
  }

  /**
   * The id is passed to the delegate unchanged as a double. The list comes back exactly as the
   * delegate returned it; nothing here copies or wraps it.
   */
  public HListInterface load(double id)
    throws ServerBusyTimeoutException
  {
    HListInterface value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("load");
      value = mObject.load(id);
    }
    finally
    {
      _RemoteObject_exit("load", lock);
    }
    return value;
  }

  /**
   * As with every double-returning method here, the starting 0 is never seen by the caller. A
   * successful delegate call overwrites it, and a failure propagates instead.
   */
  public double save()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("save");
      value = mObject.save();
    }
    finally
    {
      _RemoteObject_exit("save", lock);
    }
    return value;
  }

  /**
   * Only the delegate decides what the returned double means; this method passes it through
   * untouched.
   */
  public double delete()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("delete");
      value = mObject.delete();
    }
    finally
    {
      _RemoteObject_exit("delete", lock);
    }
    return value;
  }

  /**
   * Returns the delegate's list reference as given, with no copy made on this side.
   */
  public HListInterface duplicate()
    throws ServerBusyTimeoutException
  {
    HListInterface value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("duplicate");
      value = mObject.duplicate();
    }
    finally
    {
      _RemoteObject_exit("duplicate", lock);
    }
    return value;
  }

  public HListInterface loadRoot()
    throws ServerBusyTimeoutException
  {
    HListInterface value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("loadRoot");
      value = mObject.loadRoot();
    }
    finally
    {
      _RemoteObject_exit("loadRoot", lock);
    }
    return value;
  }

  /**
   * The contract, source and connection list getters below all forward without arguments and
   * return the delegate's list unchanged.
   */
  public HListInterface getContractPDBs()
    throws ServerBusyTimeoutException
  {
    HListInterface value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getContractPDBs");
      value = mObject.getContractPDBs();
    }
    finally
    {
      _RemoteObject_exit("getContractPDBs", lock);
    }
    return value;
  }

  public HListInterface getSourcePDBs()
    throws ServerBusyTimeoutException
  {
    HListInterface value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getSourcePDBs");
      value = mObject.getSourcePDBs();
    }
    finally
    {
      _RemoteObject_exit("getSourcePDBs", lock);
    }
    return value;
  }

  public HListInterface getConnections()
    throws ServerBusyTimeoutException
  {
    HListInterface value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getConnections");
      value = mObject.getConnections();
    }
    finally
    {
      _RemoteObject_exit("getConnections", lock);
    }
    return value;
  }

  /**
   * The argument is typed `Object` and passed on with no type check or cast here. Any type rule
   * for `pdb` lives in the delegate.
   */
  public double addContractPDB(Object pdb)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("addContractPDB");
      value = mObject.addContractPDB(pdb);
    }
    finally
    {
      _RemoteObject_exit("addContractPDB", lock);
    }
    return value;
  }

  /**
   * Same forwarding as `addContractPDB`, under its own enter/exit name, so each add kind is
   * bracketed separately.
   */
  public double addSourcePDB(Object pdb)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("addSourcePDB");
      value = mObject.addSourcePDB(pdb);
    }
    finally
    {
      _RemoteObject_exit("addSourcePDB", lock);
    }
    return value;
  }

  /**
   * A null `connection` is passed through as null; this method does not reject it.
   */
  public double addConnection(Object connection)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("addConnection");
      value = mObject.addConnection(connection);
    }
    finally
    {
      _RemoteObject_exit("addConnection", lock);
    }
    return value;
  }

  /**
   * The remove methods mirror the add methods: the `Object` argument goes to the delegate
   * unchanged, and its double result comes back unchanged.
   */
  public double removeSourcePDB(Object pdb)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("removeSourcePDB");
      value = mObject.removeSourcePDB(pdb);
    }
    finally
    {
      _RemoteObject_exit("removeSourcePDB", lock);
    }
    return value;
  }

  public double removeContractPDB(Object pdb)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("removeContractPDB");
      value = mObject.removeContractPDB(pdb);
    }
    finally
    {
      _RemoteObject_exit("removeContractPDB", lock);
    }
    return value;
  }

  public double removeConnection(Object connection)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("removeConnection");
      value = mObject.removeConnection(connection);
    }
    finally
    {
      _RemoteObject_exit("removeConnection", lock);
    }
    return value;
  }

  /**
   * The folder add methods follow the same rule as the item add methods: an untyped argument is
   * forwarded, and a double result is returned as is.
   */
  public double addSourcePDBFolder(Object folder)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("addSourcePDBFolder");
      value = mObject.addSourcePDBFolder(folder);
    }
    finally
    {
      _RemoteObject_exit("addSourcePDBFolder", lock);
    }
    return value;
  }

  public double addConnectionFolder(Object folder)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("addConnectionFolder");
      value = mObject.addConnectionFolder(folder);
    }
    finally
    {
      _RemoteObject_exit("addConnectionFolder", lock);
    }
    return value;
  }

  public double addContractPDBFolder(Object folder)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("addContractPDBFolder");
      value = mObject.addContractPDBFolder(folder);
    }
    finally
    {
      _RemoteObject_exit("addContractPDBFolder", lock);
    }
    return value;
  }

  /**
   * The folder list getters return the delegate's lists directly, like the non-folder getters.
   */
  public HListInterface getSourcePDBFolders()
    throws ServerBusyTimeoutException
  {
    HListInterface value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getSourcePDBFolders");
      value = mObject.getSourcePDBFolders();
    }
    finally
    {
      _RemoteObject_exit("getSourcePDBFolders", lock);
    }
    return value;
  }

  public HListInterface getConnectionFolders()
    throws ServerBusyTimeoutException
  {
    HListInterface value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getConnectionFolders");
      value = mObject.getConnectionFolders();
    }
    finally
    {
      _RemoteObject_exit("getConnectionFolders", lock);
    }
    return value;
  }

  public HListInterface getContractPDBFolders()
    throws ServerBusyTimeoutException
  {
    HListInterface value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getContractPDBFolders");
      value = mObject.getContractPDBFolders();
    }
    finally
    {
      _RemoteObject_exit("getContractPDBFolders", lock);
    }
    return value;
  }

  /**
   * The folder remove methods forward the folder object unchanged, each under its own enter/exit
   * name.
   */
  public double removeSourcePDBFolder(Object folder)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("removeSourcePDBFolder");
      value = mObject.removeSourcePDBFolder(folder);
    }
    finally
    {
      _RemoteObject_exit("removeSourcePDBFolder", lock);
    }
    return value;
  }

  public double removeConnectionFolder(Object folder)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("removeConnectionFolder");
      value = mObject.removeConnectionFolder(folder);
    }
    finally
    {
      _RemoteObject_exit("removeConnectionFolder", lock);
    }
    return value;
  }

  public double removeContractPDBFolder(Object folder)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("removeContractPDBFolder");
      value = mObject.removeContractPDBFolder(folder);
    }
    finally
    {
      _RemoteObject_exit("removeContractPDBFolder", lock);
    }
    return value;
  }

  /**
   * Both doubles reach the delegate unchanged. Unlike `load`, this returns the delegate's double,
   * not a list.
   */
  public double loadKeepOpen(double id, double keepOpen)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("loadKeepOpen");
      value = mObject.loadKeepOpen(id, keepOpen);
    }
    finally
    {
      _RemoteObject_exit("loadKeepOpen", lock);
    }
    return value;
  }

  /**
   * A void method still sits inside enter and exit. Only the value handling differs from the
   * returning methods.
   */
  public void addParent(Object parentRef)
    throws ServerBusyTimeoutException
  {
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("addParent");
      mObject.addParent(parentRef);
    }
    finally
    {
      _RemoteObject_exit("addParent", lock);
    }
  }

  /**
   * Counterpart of `addParent`, forwarding the same kind of untyped reference.
   */
  public void removeParent(Object parentRef)
    throws ServerBusyTimeoutException
  {
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("removeParent");
      mObject.removeParent(parentRef);
    }
    finally
    {
      _RemoteObject_exit("removeParent", lock);
    }
  }


  /**
   * The starting 0 is never returned. An exception from the delegate reaches the caller instead of
   * a default id.
   */
  public double getID()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getID");
      value = mObject.getID();
    }
    finally
    {
      _RemoteObject_exit("getID", lock);
    }
    return value;
  }

  /**
   * `refresh` and `refreshParents` both forward with no arguments and return the delegate's double
   * as is.
   */
  public double refresh()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("refresh");
      value = mObject.refresh();
    }
    finally
    {
      _RemoteObject_exit("refresh", lock);
    }
    return value;
  }

  public double refreshParents()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("refreshParents");
      value = mObject.refreshParents();
    }
    finally
    {
      _RemoteObject_exit("refreshParents", lock);
    }
    return value;
  }

  /**
   * String getters start from null, which, like the numeric defaults, is replaced by the
   * delegate's result or bypassed by an exception. A null result from the delegate is still
   * returned as null.
   */
  public String getModuser()
    throws ServerBusyTimeoutException
  {
    String value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getModuser");
      value = mObject.getModuser();
    }
    finally
    {
      _RemoteObject_exit("getModuser", lock);
    }
    return value;
  }

  /**
   * Both strings go to the delegate unchanged, including null or empty values; no formatting
   * happens on this side.
   */
  public void submitLogEntry(String entryType, String message)
    throws ServerBusyTimeoutException
  {
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(entryType, message);
    }
    finally
    {
      _RemoteObject_exit("submitLogEntry", lock);
    }
  }

  /**
   * The double flag is forwarded without conversion, so any meaning it carries is decided by the
   * delegate.
   */
  public double saveValues(double removeLocks)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("saveValues");
      value = mObject.saveValues(removeLocks);
    }
    finally
    {
      _RemoteObject_exit("saveValues", lock);
    }
    return value;
  }

  /**
   * Same forwarding as `saveValues`, with its own lock name, so enter and exit treat the two save
   * variants as separate operations.
   */
  public double saveWithAuditLogFlag(double useLogging)
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("saveWithAuditLogFlag");
      value = mObject.saveWithAuditLogFlag(useLogging);
    }
    finally
    {
      _RemoteObject_exit("saveWithAuditLogFlag", lock);
    }
    return value;
  }

  /**
   * Takes no arguments. The difference from `save` lies only in which delegate method is called.
   */
  public double forceSave()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("forceSave");
      value = mObject.forceSave();
    }
    finally
    {
      _RemoteObject_exit("forceSave", lock);
    }
    return value;
  }

  /**
   * The string getters from here down each forward a single no-argument call and return the
   * delegate's string as is.
   */
  public String getDeleteFlag()
    throws ServerBusyTimeoutException
  {
    String value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getDeleteFlag");
      value = mObject.getDeleteFlag();
    }
    finally
    {
      _RemoteObject_exit("getDeleteFlag", lock);
    }
    return value;
  }

  public String getCreated()
    throws ServerBusyTimeoutException
  {
    String value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getCreated");
      value = mObject.getCreated();
    }
    finally
    {
      _RemoteObject_exit("getCreated", lock);
    }
    return value;
  }

  public String getModified()
    throws ServerBusyTimeoutException
  {
    String value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getModified");
      value = mObject.getModified();
    }
    finally
    {
      _RemoteObject_exit("getModified", lock);
    }
    return value;
  }

  public String getDeleted()
    throws ServerBusyTimeoutException
  {
    String value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getDeleted");
      value = mObject.getDeleted();
    }
    finally
    {
      _RemoteObject_exit("getDeleted", lock);
    }
    return value;
  }

  public String getSasSupplied()
    throws ServerBusyTimeoutException
  {
    String value = null;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getSasSupplied");
      value = mObject.getSasSupplied();
    }
    finally
    {
      _RemoteObject_exit("getSasSupplied", lock);
    }
    return value;
  }

  /**
   * The argument is forwarded as is. This class keeps no copy, so the value lives only in the
   * delegate.
   */
  public void setSasSupplied(String arg1)
    throws ServerBusyTimeoutException
  {
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(arg1);
    }
    finally
    {
      _RemoteObject_exit("setSasSupplied", lock);
    }
  }

  /**
   * Like every double getter here, its only source is the delegate; no count is cached on this
   * side.
   */
  public double getUpdateCount()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getUpdateCount");
      value = mObject.getUpdateCount();
    }
    finally
    {
      _RemoteObject_exit("getUpdateCount", lock);
    }
    return value;
  }

  /**
   * Read through the delegate on every call, so it reflects whatever the bound delegate currently
   * holds.
   */
  public double getMasterId()
    throws ServerBusyTimeoutException
  {
    double value = 0;
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("getMasterId");
      value = mObject.getMasterId();
    }
    finally
    {
      _RemoteObject_exit("getMasterId", lock);
    }
    return value;
  }

  /**
   * The value is stored only by the delegate. After `stop` or a fresh bind, `mObject` points
   * elsewhere, and earlier sets are not carried over by this class.
   */
  public void setMasterId(double arg1)
    throws ServerBusyTimeoutException
  {
    Object lock = null;
    try
    {
      lock = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(arg1);
    }
    finally
    {
      _RemoteObject_exit("setMasterId", lock);
    }
  }
}
