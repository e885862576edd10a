/*
 * Serves one remote object over RMI by forwarding every business call to a SOURCEPDBInterface
 * delegate supplied by the RMIBaseServer base class. _RemoteObject_newInstance or
 * _RemoteObject_getInstance must run before any forwarding method, because they load the delegate
 * into mObject and the debug flag into mTracing; stop clears both. Every forwarding method
 * brackets its delegate call with _RemoteObject_enter and _RemoteObject_exit under its own method
 * name, and passes the token returned by enter to exit from a finally block, so exit runs whether
 * the delegate returns or throws. Arguments and results cross unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
 * Builds _rprxRemoteSOURCEPDB on top of RMIBaseServer; a method added to that interface needs a
 * matching forwarding method here unless the base class already supplies one.
 */
public class _rprxRemoteSOURCEPDBServer extends RMIBaseServer implements _rprxRemoteSOURCEPDB {

  /**
   * 'stop' clears the delegate and the tracing state, then
   * stops the server.
   *
   **/
  public void stop() {
    // Once this runs, a forwarding call that still arrives dereferences a null mObject inside its
    // try block and fails with a NullPointerException, while its finally block still calls
    // _RemoteObject_exit.
    mObject = null;
    mTracing = false;
    // The base class stops only after this proxy has dropped its delegate and trace flag.
    super.stop();
  }

  /***************************************************
  *** Public.
  **/

  /**
   * Default Constructor.
   *
   * @exception java.lang.Exception General exception.
   * @exception java.rmi.RemoteException Critical exception.
   *
   **/
  public
  _rprxRemoteSOURCEPDBServer()
    throws
      Exception,
      RemoteException
  {
    /**
     * Each remote invocation gets a different instance.
     */
    _RMIBaseServer_setReuseSingleDelegate(false);
  }

  /**
   * Server main.
   *
   * @param args Command line Arguments.
   *
   **/
  public static void main(String args[]) {
    // Hands startup to the base class with the service name SOURCEPDB and this package name; the
    // command line arguments pass through untouched.
    _RMIBaseServer_main("SOURCEPDB",
     "com.ralnoro.solutions.itms.slm.proxies", args);
  }

  /**
   * '_RemoteObject_newInstance' is called to create a new instance.
   *
   * @exception java.lang.Exception General exception.
   * @exception java.rmi.RemoteException Critical exception.
   */
  public void
  _RemoteObject_newInstance()
    throws
      Exception,
      RemoteException
  {
    // The base class call runs first; only afterwards is the delegate fetched and cast.
    super._RemoteObject_newInstance();
    // If the delegate does not implement SOURCEPDBInterface, the cast throws ClassCastException
    // and neither mObject nor mTracing is updated.
    mObject = (SOURCEPDBInterface) _RMIBaseServer_getDelegate();
    // Copies the debug setting once; a later change in the base class is not seen until this
    // method or _RemoteObject_getInstance runs again.
    mTracing = _RemoteObject_getDebug();
  }

  /**
   * '_RemoteObject_getInstance' is called to get an existing instance
   * for the connected client.
   *
   * @exception java.lang.Exception General exception.
   * @exception java.rmi.RemoteException Critical exception.
   */
  public void
  _RemoteObject_getInstance()
    throws
      Exception,
      RemoteException
  {
    // Same refresh of mObject and mTracing as in _RemoteObject_newInstance, but after the base
    // class call for an existing instance, so later calls go to whatever delegate the base class
    // now reports.
    super._RemoteObject_getInstance();
    mObject = (SOURCEPDBInterface) _RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }

  /**
   * '_RemoteConstructor' does nothing on the server side.
   *
   * @exception java.rmi.RemoteException Critical exception.
   */
  public void
  _RemoteConstructor()
    throws
      RemoteException
  {
  }

  /**
   * Pattern shared by every forwarding method below: enter under the method's name, call the
   * delegate, then exit with the same name and the token from enter. When copying it, keep the
   * string equal to the method name so enter and exit label the call the same way.
   */
  public String
  getName()
    throws
      ServerBusyTimeoutException {
    // The null initializer only satisfies definite assignment: if enter or the delegate throws,
    // the exception leaves after exit runs and nothing is returned.
    String result = null;
    // Starts null so that, if _RemoteObject_enter itself throws, the finally block hands null to
    // _RemoteObject_exit as the token.
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getName");
        result =
         (mObject.getName());
    } finally {
      // Runs on success and failure alike, so each call to enter is followed by one exit, and exit
      // also runs when enter itself threw.
      _RemoteObject_exit("getName", _o);
    }
     return result;
  }


  /**
   * Returns the delegate's HListInterface as received; a null from the delegate reaches the client
   * as null.
   */
  public HListInterface
  getParent()
    throws
      ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getParent");
        result =
         (mObject.getParent());
    } finally {
      _RemoteObject_exit("getParent", _o);
    }
     return result;
  }


  /**
   * The double argument reaches the delegate unchanged and its list is returned as is.
   */
  public HListInterface
  load(
    double p1)
    throws
      ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("load");
        result =
         (mObject.load(p1));
    } finally {
      _RemoteObject_exit("load", _o);
    }
     return result;
  }


  /**
   * Void forwarders keep no result variable; they only bracket the delegate call with enter and
   * exit.
   */
  public void
  setName(
    String p1)
    throws
      ServerBusyTimeoutException {
    Object _o = null;
    try {
        _o = _RemoteObject_enter("setName");
        mObject.setName(p1);

    } finally {
      _RemoteObject_exit("setName", _o);
    }
  }


  public HListInterface
  list()
    throws
      ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("list");
        result =
         (mObject.list());
    } finally {
      _RemoteObject_exit("list", _o);
    }
     return result;
  }


  /**
   * The 0 initializer of a double result is never returned: the method either returns the
   * delegate's value or ends with the delegate's or enter's exception.
   */
  public double
  save()
    throws
      ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("save");
        result =
         (mObject.save());
    } finally {
      _RemoteObject_exit("save", _o);
    }
     return result;
  }


  /**
   * Returns the delegate's number unchanged; this class does not read or check it.
   */
  public double
  delete()
    throws
      ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("delete");
        result =
         (mObject.delete());
    } finally {
      _RemoteObject_exit("delete", _o);
    }
     return result;
  }


  public String
  getPath()
    throws
      ServerBusyTimeoutException {
    String result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getPath");
        result =
         (mObject.getPath());
    } finally {
      _RemoteObject_exit("getPath", _o);
    }
     return result;
  }


  /**
   * Returns whatever list the delegate builds; this class keeps no reference to it.
   */
  public HListInterface
  duplicate()
    throws
      ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("duplicate");
        result =
         (mObject.duplicate());
    } finally {
      _RemoteObject_exit("duplicate", _o);
    }
     return result;
  }


  /**
   * The Object argument is passed through with no type check; whatever it holds is for the
   * delegate to handle.
   */
  public double
  addURL(
    Object p1)
    throws
      ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("addURL");
        result =
         (mObject.addURL(p1));
    } finally {
      _RemoteObject_exit("addURL", _o);
    }
     return result;
  }


  public HListInterface
  getURLs()
    throws
      ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getURLs");
        result =
         (mObject.getURLs());
    } finally {
      _RemoteObject_exit("getURLs", _o);
    }
     return result;
  }


  /**
   * Same shape as addURL: one Object in, the delegate's double out.
   */
  public double
  validate(
    Object p1)
    throws
      ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("validate");
        result =
         (mObject.validate(p1));
    } finally {
      _RemoteObject_exit("validate", _o);
    }
     return result;
  }


  /**
   * Like the other double-returning calls, the delegate's number goes back to the client with no
   * interpretation here.
   */
  public double
  isPDBCorrectVersion()
    throws
      ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("isPDBCorrectVersion");
        result =
         (mObject.isPDBCorrectVersion());
    } finally {
      _RemoteObject_exit("isPDBCorrectVersion", _o);
    }
     return result;
  }

  /**
   * The double argument and the double result both pass through unchanged.
   */
  public double saveValues(  double p1)
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("saveValues");
        result =
         (mObject.saveValues(p1));
    } finally {
      _RemoteObject_exit("saveValues", _o);
    }
    return result;
  }
  /**
   * The new path goes straight to the delegate; getPath reads it back only through the delegate,
   * as this class stores nothing.
   */
  public void setPath(  String p1)
    throws ServerBusyTimeoutException {
    Object _o = null;
    try {
        _o = _RemoteObject_enter("setPath");
        mObject.setPath(p1);

    } finally {
      _RemoteObject_exit("setPath", _o);
    }
  }
  /**
   * setConnection, getConnection, removeConnection and getConnectionObject each make their own
   * enter and exit pair, so a client's sequence of them is not one bracketed unit here.
   */
  public double setConnection(  Object p1)
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("setConnection");
        result =
         (mObject.setConnection(p1));
    } finally {
      _RemoteObject_exit("setConnection", _o);
    }
    return result;
  }
  public HListInterface getConnection()
    throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getConnection");
        result =
         (mObject.getConnection());
    } finally {
      _RemoteObject_exit("getConnection", _o);
    }
    return result;
  }
  public double removeConnection()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("removeConnection");
        result =
         (mObject.removeConnection());
    } finally {
      _RemoteObject_exit("removeConnection", _o);
    }
    return result;
  }
  /**
   * Returns a plain Object from the delegate; under Java RMI its runtime type must be serializable
   * or remote to reach the client, and this class does not check that.
   */
  public Object getConnectionObject()
    throws ServerBusyTimeoutException {
    Object result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getConnectionObject");
        result =
         (mObject.getConnectionObject());
    } finally {
      _RemoteObject_exit("getConnectionObject", _o);
    }
    return result;
  }
  /**
   * assign and deassign each take one String and are forwarded independently; this class keeps no
   * record that pairs them.
   */
  public double assign(  String p1)
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("assign");
        result =
         (mObject.assign(p1));
    } finally {
      _RemoteObject_exit("assign", _o);
    }
    return result;
  }
  public double deassign(  String p1)
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("deassign");
        result =
         (mObject.deassign(p1));
    } finally {
      _RemoteObject_exit("deassign", _o);
    }
    return result;
  }
  /**
   * The Dictlib, Detail and All variants below take no arguments, so any target they act on is
   * chosen by the delegate.
   */
  public double assignDictlib()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("assignDictlib");
        result =
         (mObject.assignDictlib());
    } finally {
      _RemoteObject_exit("assignDictlib", _o);
    }
    return result;
  }
  public double deassignDictlib()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("deassignDictlib");
        result =
         (mObject.deassignDictlib());
    } finally {
      _RemoteObject_exit("deassignDictlib", _o);
    }
    return result;
  }
  public double assignDetail()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("assignDetail");
        result =
         (mObject.assignDetail());
    } finally {
      _RemoteObject_exit("assignDetail", _o);
    }
    return result;
  }
  public double deassignDetail()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("deassignDetail");
        result =
         (mObject.deassignDetail());
    } finally {
      _RemoteObject_exit("deassignDetail", _o);
    }
    return result;
  }
  public double assignAll()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("assignAll");
        result =
         (mObject.assignAll());
    } finally {
      _RemoteObject_exit("assignAll", _o);
    }
    return result;
  }
  public double deassignAll()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("deassignAll");
        result =
         (mObject.deassignAll());
    } finally {
      _RemoteObject_exit("deassignAll", _o);
    }
    return result;
  }
  /**
   * Returns the delegate's list of tables directly, with no caching between calls.
   */
  public HListInterface getTables()
    throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getTables");
        result =
         (mObject.getTables());
    } finally {
      _RemoteObject_exit("getTables", _o);
    }
    return result;
  }
  /**
   * Both strings keep their order, p1 then p2, in the delegate call.
   */
  public HListInterface getClassValues(  String p1,
    String p2)
    throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getClassValues");
        result =
         (mObject.getClassValues(p1, p2));
    } finally {
      _RemoteObject_exit("getClassValues", _o);
    }
    return result;
  }
  /**
   * The four strings keep their positions p1 to p4 in the delegate call; swapping any of them here
   * would change the delegate's arguments without a compile error, since all four are String.
   */
  public HListInterface getColumns(  String p1,
    String p2,
    String p3, 
    String p4)
    throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getColumns");
        result =
         (mObject.getColumns(p1, p2, p3, p4));
    } finally {
      _RemoteObject_exit("getColumns", _o);
    }
    return result;
  }
  /**
   * The single String goes to the delegate unchanged; the same holds for the other column lookups
   * that follow.
   */
  public HListInterface getMeasureColumns(  String p1)
    throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getMeasureColumns");
        result =
         (mObject.getMeasureColumns(p1));
    } finally {
      _RemoteObject_exit("getMeasureColumns", _o);
    }
    return result;
  }
  /**
   * Two strings in, in the order received, and the delegate's list out.
   */
  public HListInterface getWeightColumns(  String p1,
    String p2)
    throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getWeightColumns");
        result =
         (mObject.getWeightColumns(p1, p2));
    } finally {
      _RemoteObject_exit("getWeightColumns", _o);
    }
    return result;
  }
  public HListInterface getAllResourceColumns(  String p1)
    throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getAllResourceColumns");
        result =
         (mObject.getAllResourceColumns(p1));
    } finally {
      _RemoteObject_exit("getAllResourceColumns", _o);
    }
    return result;
  }
  public HListInterface getClassResourceColumns(  String p1)
    throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getClassResourceColumns");
        result =
         (mObject.getClassResourceColumns(p1));
    } finally {
      _RemoteObject_exit("getClassResourceColumns", _o);
    }
    return result;
  }
  /**
   * Both strings go to the delegate in order and its double comes back unchanged.
   */
  public double isFormulaVariable(  String p1,
    String p2)
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("isFormulaVariable");
        result =
         (mObject.isFormulaVariable(p1, p2));
    } finally {
      _RemoteObject_exit("isFormulaVariable", _o);
    }
    return result;
  }
  /**
   * getNotes and setNotes each forward on their own; this class holds no copy of the notes between
   * calls.
   */
  public String getNotes()
    throws ServerBusyTimeoutException {
    String result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getNotes");
        result =
         (mObject.getNotes());
    } finally {
      _RemoteObject_exit("getNotes", _o);
    }
    return result;
  }
  public void setNotes(  String p1)
    throws ServerBusyTimeoutException {
    Object _o = null;
    try {
        _o = _RemoteObject_enter("setNotes");
        mObject.setNotes(p1);

    } finally {
      _RemoteObject_exit("setNotes", _o);
    }
  }
  /**
   * Both strings go to the delegate in order and nothing is returned to the client.
   */
  public void submitLogEntry(  String p1,
    String p2)
    throws ServerBusyTimeoutException {
    Object _o = null;
    try {
        _o = _RemoteObject_enter("submitLogEntry");
        mObject.submitLogEntry(p1, p2);

    } finally {
      _RemoteObject_exit("submitLogEntry", _o);
    }
  }
  /**
   * removeURL takes one Object like addURL, while clearURLs below takes none.
   */
  public double removeURL(  Object p1)
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("removeURL");
        result =
         (mObject.removeURL(p1));
    } finally {
      _RemoteObject_exit("removeURL", _o);
    }
    return result;
  }
  public double clearURLs()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("clearURLs");
        result =
         (mObject.clearURLs());
    } finally {
      _RemoteObject_exit("clearURLs", _o);
    }
    return result;
  }
  /**
   * Unlike load, which takes one double and returns a list, this forwards two doubles and returns
   * the delegate's double.
   */
  public double loadKeepOpen(  double p1,
    double p2)
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("loadKeepOpen");
        result =
         (mObject.loadKeepOpen(p1, p2));
    } finally {
      _RemoteObject_exit("loadKeepOpen", _o);
    }
    return result;
  }
  /**
   * The Object argument is passed through with no type check, as in removeParent below.
   */
  public void addParent(  Object p1)
    throws ServerBusyTimeoutException {
    Object _o = null;
    try {
        _o = _RemoteObject_enter("addParent");
        mObject.addParent(p1);

    } finally {
      _RemoteObject_exit("addParent", _o);
    }
  }
  public void removeParent(  Object p1)
    throws ServerBusyTimeoutException {
    Object _o = null;
    try {
        _o = _RemoteObject_enter("removeParent");
        mObject.removeParent(p1);

    } finally {
      _RemoteObject_exit("removeParent", _o);
    }
  }
  /**
   * The identifier comes back as a double from the delegate, with no conversion here.
   */
  public double getID()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getID");
        result =
         (mObject.getID());
    } finally {
      _RemoteObject_exit("getID", _o);
    }
    return result;
  }
  /**
   * refresh and refreshParents are separate delegate calls, each with its own enter and exit.
   */
  public double refresh()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("refresh");
        result =
         (mObject.refresh());
    } finally {
      _RemoteObject_exit("refresh", _o);
    }
    return result;
  }
  public double refreshParents()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("refreshParents");
        result =
         (mObject.refreshParents());
    } finally {
      _RemoteObject_exit("refreshParents", _o);
    }
    return result;
  }
  public String getModuser()
    throws ServerBusyTimeoutException {
    String result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getModuser");
        result =
         (mObject.getModuser());
    } finally {
      _RemoteObject_exit("getModuser", _o);
    }
    return result;
  }
  /**
   * The double flag reaches the delegate unchanged; this class does not read it.
   */
  public double saveWithAuditLogFlag(  double p1)
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("saveWithAuditLogFlag");
        result =
         (mObject.saveWithAuditLogFlag(p1));
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", _o);
    }
    return result;
  }
  /**
   * Forwards without arguments; whatever forceSave does differently from save is decided by the
   * delegate.
   */
  public double forceSave()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("forceSave");
        result =
         (mObject.forceSave());
    } finally {
      _RemoteObject_exit("forceSave", _o);
    }
    return result;
  }
  /**
   * This getter and the created, modified and deleted getters below each return the delegate's
   * String as is.
   */
  public String getDeleteFlag()
    throws ServerBusyTimeoutException {
    String result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getDeleteFlag");
        result =
         (mObject.getDeleteFlag());
    } finally {
      _RemoteObject_exit("getDeleteFlag", _o);
    }
    return result;
  }
  public String getCreated()
    throws ServerBusyTimeoutException {
    String result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getCreated");
        result =
         (mObject.getCreated());
    } finally {
      _RemoteObject_exit("getCreated", _o);
    }
    return result;
  }
  /**
   * Takes no argument, so the time recorded comes from the delegate, not from the client.
   */
  public void setCreatedToNow()
    throws ServerBusyTimeoutException {
    Object _o = null;
    try {
        _o = _RemoteObject_enter("setCreatedToNow");
        mObject.setCreatedToNow();

    } finally {
      _RemoteObject_exit("setCreatedToNow", _o);
    }
  }
  public String getModified()
    throws ServerBusyTimeoutException {
    String result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getModified");
        result =
         (mObject.getModified());
    } finally {
      _RemoteObject_exit("getModified", _o);
    }
    return result;
  }
  public String getDeleted()
    throws ServerBusyTimeoutException {
    String result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getDeleted");
        result =
         (mObject.getDeleted());
    } finally {
      _RemoteObject_exit("getDeleted", _o);
    }
    return result;
  }
  /**
   * getSasSupplied and setSasSupplied forward the String in both directions with no conversion.
   */
  public String getSasSupplied()
    throws ServerBusyTimeoutException {
    String result = null;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getSasSupplied");
        result =
         (mObject.getSasSupplied());
    } finally {
      _RemoteObject_exit("getSasSupplied", _o);
    }
    return result;
  }
  public void setSasSupplied(  String p1)
    throws ServerBusyTimeoutException {
    Object _o = null;
    try {
        _o = _RemoteObject_enter("setSasSupplied");
        mObject.setSasSupplied(p1);

    } finally {
      _RemoteObject_exit("setSasSupplied", _o);
    }
  }
  /**
   * The count comes back as a double from the delegate, unchanged.
   */
  public double getUpdateCount()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getUpdateCount");
        result =
         (mObject.getUpdateCount());
    } finally {
      _RemoteObject_exit("getUpdateCount", _o);
    }
    return result;
  }
  public double getMasterId()
    throws ServerBusyTimeoutException {
    double result = 0;
    Object _o = null;
    try {
        _o = _RemoteObject_enter("getMasterId");
        result =
         (mObject.getMasterId());
    } finally {
      _RemoteObject_exit("getMasterId", _o);
    }
    return result;
  }
  /**
   * The new identifier reaches the delegate unchanged; getMasterId reads it back only through the
   * delegate.
   */
  public void setMasterId(  double p1)
    throws ServerBusyTimeoutException {
    Object _o = null;
    try {
        _o = _RemoteObject_enter("setMasterId");
        mObject.setMasterId(p1);

    } finally {
      _RemoteObject_exit("setMasterId", _o);
    }
  }
  /**
   * Set only by _RemoteObject_newInstance and _RemoteObject_getInstance and cleared by stop; every
   * forwarding method dereferences it with no null check.
   */
  private SOURCEPDBInterface mObject;
  /**
   * Copy of _RemoteObject_getDebug taken when the delegate is loaded, and reset to false by stop.
   */
  private boolean mTracing;
}
