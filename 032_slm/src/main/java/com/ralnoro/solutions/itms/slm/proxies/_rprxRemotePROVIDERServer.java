/*
 * Exposes a PROVIDER delegate over RMI: each public business method calls _RemoteObject_enter with
 * its own name, forwards its arguments unchanged to mObject, and calls _RemoteObject_exit in a
 * finally block with the token that enter returned. The delegate comes from the base class through
 * _RemoteObject_newInstance or _RemoteObject_getInstance, so one of these must run before any
 * forwarded call, and stop() drops it again. mObject and mTracing are the only state here, and
 * every wrapper reads mObject. main starts the server through the base class under the name
 * "PROVIDER".
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;

import java.rmi.RemoteException;

/**
 * Server-side remote object Proxy Class for PROVIDER.
 */
public class _rprxRemotePROVIDERServer extends RMIBaseServer implements _rprxRemotePROVIDER {
  //--Local object that receives remote requests.
  private PROVIDERInterface mObject;
  //--debugging/tracing flag
  private boolean mTracing;

  /**
   * Clears the delegate and the tracing flag, then lets the base class stop. Until an instance
   * method binds a delegate again, any forwarded call dereferences a null mObject and throws
   * NullPointerException.
   */
  public void stop() {
    this.mObject = null;
    mTracing = false;
    // The local references are already cleared when the base stop runs.
    super.stop();
  }

  /**
   * Binds no delegate, so mObject stays null until _RemoteObject_newInstance or
   * _RemoteObject_getInstance runs.
   */
  public _rprxRemotePROVIDERServer() throws RemoteException, Exception {
    super();
    // Passes false to the base class's single-delegate reuse setting before any delegate is
    // fetched.
    _RMIBaseServer_setReuseSingleDelegate(false);
  }

  /**
   * Passes the server name "PROVIDER", this package name and the raw command-line arguments to the
   * base entry point. Nothing is parsed here.
   */
  public static void main(String arg[]) {
    _RMIBaseServer_main("PROVIDER", "com.ralnoro.solutions.itms.slm.proxies", arg);
  }

  /**
   * The base method runs before the delegate is read, so whatever it sets up is in place when
   * _RMIBaseServer_getDelegate is called.
   */
  public void _RemoteObject_newInstance() throws RemoteException, Exception {
    super._RemoteObject_newInstance();

    // The cast throws ClassCastException if the base class holds a delegate that does not
    // implement PROVIDERInterface.
    mObject = (PROVIDERInterface)_RMIBaseServer_getDelegate();
    // The debug setting is read again at each binding, so a change made between bindings takes
    // effect at the next one.
    mTracing = _RemoteObject_getDebug(); 
  }

  /**
   * Performs the same two binding steps as _RemoteObject_newInstance after the base getInstance,
   * so mObject and mTracing are set the same way on both paths.
   */
  public void _RemoteObject_getInstance() throws RemoteException, Exception {
    super._RemoteObject_getInstance();

    mObject = (PROVIDERInterface)_RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
  }

  /**
   * Empty. All setup happens in the constructor and the two instance methods.
   */
  public void _RemoteConstructor() throws RemoteException {
  }

  //---- begin local proxy methods

  public String getName()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    // The initial null is needed only for definite assignment. If the delegate throws, the
    // exception propagates after exit runs, so this null is never returned.
    String sas_retValue = null;
    // The token stays null if _RemoteObject_enter throws. Because enter sits inside the try, exit
    // is still called, and it then receives null.
    Object sas__o = null;
      
    try {
      // The same literal name goes to enter and exit, so the two calls of one invocation name the
      // same method.
      sas__o = _RemoteObject_enter("getName");

      sas_retValue = mObject.getName();

    } finally {
      // The finally block gives each enter exactly one exit, even when mObject.getName throws a
      // RuntimeException.
      _RemoteObject_exit("getName", sas__o);
    }

    return sas_retValue;
  }

  /**
   * Returns the delegate's HListInterface reference as the delegate gave it. This wrapper does not
   * copy or wrap it.
   */
  public com.ralnoro.collection.hlist.HListInterface getParent()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getParent");

      sas_retValue = mObject.getParent();

    } finally {
      _RemoteObject_exit("getParent", sas__o);
    }

    return sas_retValue;
  }

  /**
   * The double id reaches the delegate unchanged; for example, load(42.0) calls mObject.load(42.0)
   * between enter("load") and exit("load").
   */
  public com.ralnoro.collection.hlist.HListInterface load( double id)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("load");

      sas_retValue = mObject.load( id);

    } finally {
      _RemoteObject_exit("load", sas__o);
    }

    return sas_retValue;
  }

  /**
   * A void wrapper keeps only the token and has no result variable.
   */
  public void setName( String name)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("setName");

      mObject.setName( name);

    } finally {
      _RemoteObject_exit("setName", sas__o);
    }
  }

  /**
   * Same pattern as getParent. The list comes back exactly as the delegate returned it.
   */
  public com.ralnoro.collection.hlist.HListInterface list()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("list");

      sas_retValue = mObject.list();

    } finally {
      _RemoteObject_exit("list", sas__o);
    }

    return sas_retValue;
  }

  /**
   * The 0 default only satisfies definite assignment. A failing save throws through the finally
   * block, so a caller never receives this 0 from a failure.
   */
  public double save()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("save");

      sas_retValue = mObject.save();

    } finally {
      _RemoteObject_exit("save", sas__o);
    }

    return sas_retValue;
  }

  /**
   * The double result of mObject.delete() is returned unchanged.
   */
  public double delete()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("delete");

      sas_retValue = mObject.delete();

    } finally {
      _RemoteObject_exit("delete", sas__o);
    }

    return sas_retValue;
  }

  /**
   * Forwards to mObject.duplicate() and returns its list untouched.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicate()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("duplicate");

      sas_retValue = mObject.duplicate();

    } finally {
      _RemoteObject_exit("duplicate", sas__o);
    }

    return sas_retValue;
  }

  /**
   * The Object argument is passed through without any type check here. Any check on it belongs to
   * the delegate.
   */
  public double addURL( Object name)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("addURL");

      sas_retValue = mObject.addURL( name);

    } finally {
      _RemoteObject_exit("addURL", sas__o);
    }

    return sas_retValue;
  }

  public com.ralnoro.collection.hlist.HListInterface getURLs()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getURLs");

      sas_retValue = mObject.getURLs();

    } finally {
      _RemoteObject_exit("getURLs", sas__o);
    }

    return sas_retValue;
  }

  /**
   * loadDsid is forwarded as given, and the delegate's double result is returned.
   */
  public double saveValues( double loadDsid)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("saveValues");

      sas_retValue = mObject.saveValues( loadDsid);

    } finally {
      _RemoteObject_exit("saveValues", sas__o);
    }

    return sas_retValue;
  }

  public com.ralnoro.collection.hlist.HListInterface getPrimaryApprover()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getPrimaryApprover");

      sas_retValue = mObject.getPrimaryApprover();

    } finally {
      _RemoteObject_exit("getPrimaryApprover", sas__o);
    }

    return sas_retValue;
  }

  /**
   * approver is forwarded as an Object, and the double result is passed back unchanged.
   */
  public double setPrimaryApprover( Object approver)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("setPrimaryApprover");

      sas_retValue = mObject.setPrimaryApprover( approver);

    } finally {
      _RemoteObject_exit("setPrimaryApprover", sas__o);
    }

    return sas_retValue;
  }

  public double removePrimaryApprover()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("removePrimaryApprover");

      sas_retValue = mObject.removePrimaryApprover();

    } finally {
      _RemoteObject_exit("removePrimaryApprover", sas__o);
    }

    return sas_retValue;
  }

  public com.ralnoro.collection.hlist.HListInterface getPrimaryContact()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getPrimaryContact");

      sas_retValue = mObject.getPrimaryContact();

    } finally {
      _RemoteObject_exit("getPrimaryContact", sas__o);
    }

    return sas_retValue;
  }

  /**
   * The parameter named approver is forwarded unchanged to setPrimaryContact.
   */
  public double setPrimaryContact( Object approver)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("setPrimaryContact");

      sas_retValue = mObject.setPrimaryContact( approver);

    } finally {
      _RemoteObject_exit("setPrimaryContact", sas__o);
    }

    return sas_retValue;
  }

  public double removePrimaryContact()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("removePrimaryContact");

      sas_retValue = mObject.removePrimaryContact();

    } finally {
      _RemoteObject_exit("removePrimaryContact", sas__o);
    }

    return sas_retValue;
  }

  public String getIsInCatalog()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    String sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getIsInCatalog");

      sas_retValue = mObject.getIsInCatalog();

    } finally {
      _RemoteObject_exit("getIsInCatalog", sas__o);
    }

    return sas_retValue;
  }

  public void setIsInCatalog( String isInCatalog)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("setIsInCatalog");

      mObject.setIsInCatalog( isInCatalog);

    } finally {
      _RemoteObject_exit("setIsInCatalog", sas__o);
    }
  }

  /**
   * Takes no arguments and returns nothing. Its only effects are the delegate call and the
   * enter/exit pair around it.
   */
  public void putInContract()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("putInContract");

      mObject.putInContract();

    } finally {
      _RemoteObject_exit("putInContract", sas__o);
    }
  }

  /**
   * Forwards name to setEntity, with the same enter/exit bracketing as the other setters.
   */
  public void setEntity( String name)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("setEntity");

      mObject.setEntity( name);

    } finally {
      _RemoteObject_exit("setEntity", sas__o);
    }
  }

  public String getEntity()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    String sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getEntity");

      sas_retValue = mObject.getEntity();

    } finally {
      _RemoteObject_exit("getEntity", sas__o);
    }

    return sas_retValue;
  }

  public String getCompany()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    String sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getCompany");

      sas_retValue = mObject.getCompany();

    } finally {
      _RemoteObject_exit("getCompany", sas__o);
    }

    return sas_retValue;
  }

  public void setCompany( String name)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("setCompany");

      mObject.setCompany( name);

    } finally {
      _RemoteObject_exit("setCompany", sas__o);
    }
  }

  public com.ralnoro.collection.hlist.HListInterface getContacts()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getContacts");

      sas_retValue = mObject.getContacts();

    } finally {
      _RemoteObject_exit("getContacts", sas__o);
    }

    return sas_retValue;
  }

  /**
   * The Object argument goes to the delegate unchecked, and its double result is returned.
   */
  public double addContact( Object name)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("addContact");

      sas_retValue = mObject.addContact( name);

    } finally {
      _RemoteObject_exit("addContact", sas__o);
    }

    return sas_retValue;
  }

  public double removeContact( Object name)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("removeContact");

      sas_retValue = mObject.removeContact( name);

    } finally {
      _RemoteObject_exit("removeContact", sas__o);
    }

    return sas_retValue;
  }

  public double clearContacts()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("clearContacts");

      sas_retValue = mObject.clearContacts();

    } finally {
      _RemoteObject_exit("clearContacts", sas__o);
    }

    return sas_retValue;
  }

  /**
   * catalogDsid is forwarded as given, and the delegate's list is returned without a copy.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject( double catalogDsid)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("duplicateCatalogObject");

      sas_retValue = mObject.duplicateCatalogObject( catalogDsid);

    } finally {
      _RemoteObject_exit("duplicateCatalogObject", sas__o);
    }

    return sas_retValue;
  }

  public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    com.ralnoro.collection.hlist.HListInterface sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("duplicateToContractDomain");

      sas_retValue = mObject.duplicateToContractDomain();

    } finally {
      _RemoteObject_exit("duplicateToContractDomain", sas__o);
    }

    return sas_retValue;
  }

  public String getNotes()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    String sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getNotes");

      sas_retValue = mObject.getNotes();

    } finally {
      _RemoteObject_exit("getNotes", sas__o);
    }

    return sas_retValue;
  }

  public void setNotes( String notes)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("setNotes");

      mObject.setNotes( notes);

    } finally {
      _RemoteObject_exit("setNotes", sas__o);
    }
  }

  /**
   * Both strings are forwarded in the same order, entryType first and entryText second.
   */
  public void submitLogEntry( String entryType, String entryText)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("submitLogEntry");

      mObject.submitLogEntry( entryType, entryText);

    } finally {
      _RemoteObject_exit("submitLogEntry", sas__o);
    }
  }

  public double removeURL( Object name)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("removeURL");

      sas_retValue = mObject.removeURL( name);

    } finally {
      _RemoteObject_exit("removeURL", sas__o);
    }

    return sas_retValue;
  }

  public double clearURLs()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("clearURLs");

      sas_retValue = mObject.clearURLs();

    } finally {
      _RemoteObject_exit("clearURLs", sas__o);
    }

    return sas_retValue;
  }

  /**
   * The two doubles reach the delegate in the order received, loadDsid before loadFilterDsid.
   */
  public double loadKeepOpen( double loadDsid, double loadFilterDsid)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("loadKeepOpen");

      sas_retValue = mObject.loadKeepOpen( loadDsid, loadFilterDsid);

    } finally {
      _RemoteObject_exit("loadKeepOpen", sas__o);
    }

    return sas_retValue;
  }

  /**
   * parent is passed through as an Object. Nothing is returned, so only an exception signals
   * failure to the caller.
   */
  public void addParent( Object parent)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("addParent");

      mObject.addParent( parent);

    } finally {
      _RemoteObject_exit("addParent", sas__o);
    }
  }

  /**
   * Mirrors addParent, forwarding the same kind of Object to removeParent.
   */
  public void removeParent( Object parent)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("removeParent");

      mObject.removeParent( parent);

    } finally {
      _RemoteObject_exit("removeParent", sas__o);
    }
  }

  /**
   * Returns the delegate's double ID. The 0 default never reaches the caller, because a failure
   * throws before the return.
   */
  public double getID()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getID");

      sas_retValue = mObject.getID();

    } finally {
      _RemoteObject_exit("getID", sas__o);
    }

    return sas_retValue;
  }

  public double refresh()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("refresh");

      sas_retValue = mObject.refresh();

    } finally {
      _RemoteObject_exit("refresh", sas__o);
    }

    return sas_retValue;
  }

  public double refreshParents()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("refreshParents");

      sas_retValue = mObject.refreshParents();

    } finally {
      _RemoteObject_exit("refreshParents", sas__o);
    }

    return sas_retValue;
  }

  public String getModuser()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    String sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getModuser");

      sas_retValue = mObject.getModuser();

    } finally {
      _RemoteObject_exit("getModuser", sas__o);
    }

    return sas_retValue;
  }

  /**
   * loadDsid is forwarded to saveWithAuditLogFlag unchanged.
   */
  public double saveWithAuditLogFlag( double loadDsid)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("saveWithAuditLogFlag");

      sas_retValue = mObject.saveWithAuditLogFlag( loadDsid);

    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", sas__o);
    }

    return sas_retValue;
  }

  public double forceSave()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("forceSave");

      sas_retValue = mObject.forceSave();

    } finally {
      _RemoteObject_exit("forceSave", sas__o);
    }

    return sas_retValue;
  }

  public String getDeleteFlag()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    String sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getDeleteFlag");

      sas_retValue = mObject.getDeleteFlag();

    } finally {
      _RemoteObject_exit("getDeleteFlag", sas__o);
    }

    return sas_retValue;
  }

  public String getCreated()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    String sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getCreated");

      sas_retValue = mObject.getCreated();

    } finally {
      _RemoteObject_exit("getCreated", sas__o);
    }

    return sas_retValue;
  }

  public String getModified()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    String sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getModified");

      sas_retValue = mObject.getModified();

    } finally {
      _RemoteObject_exit("getModified", sas__o);
    }

    return sas_retValue;
  }

  public String getDeleted()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    String sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getDeleted");

      sas_retValue = mObject.getDeleted();

    } finally {
      _RemoteObject_exit("getDeleted", sas__o);
    }

    return sas_retValue;
  }

  public String getSasSupplied()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    String sas_retValue = null;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getSasSupplied");

      sas_retValue = mObject.getSasSupplied();

    } finally {
      _RemoteObject_exit("getSasSupplied", sas__o);
    }

    return sas_retValue;
  }

  /**
   * Forwards val to setSasSupplied inside the usual enter/exit pair.
   */
  public void setSasSupplied( String val)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("setSasSupplied");

      mObject.setSasSupplied( val);

    } finally {
      _RemoteObject_exit("setSasSupplied", sas__o);
    }
  }

  public double getUpdateCount()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getUpdateCount");

      sas_retValue = mObject.getUpdateCount();

    } finally {
      _RemoteObject_exit("getUpdateCount", sas__o);
    }

    return sas_retValue;
  }

  public double getMasterId()
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    double sas_retValue = 0;
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("getMasterId");

      sas_retValue = mObject.getMasterId();

    } finally {
      _RemoteObject_exit("getMasterId", sas__o);
    }

    return sas_retValue;
  }

  /**
   * Like the other wrappers, this depends on a delegate having been bound first; after stop() it
   * fails on the null mObject.
   */
  public void setMasterId( double masterId)
    throws com.ralnoro.rmi.ServerBusyTimeoutException
  {
    Object sas__o = null;
      
    try {
      sas__o = _RemoteObject_enter("setMasterId");

      mObject.setMasterId( masterId);

    } finally {
      _RemoteObject_exit("setMasterId", sas__o);
    }
  }

} //----end of _rprxRemotePROVIDERServer class def statement

//----end of _rprxRemotePROVIDERServer.java
