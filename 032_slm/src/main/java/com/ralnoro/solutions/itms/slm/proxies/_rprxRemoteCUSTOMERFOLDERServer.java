package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

public class _rprxRemoteCUSTOMERFOLDERServer
   extends RMIBaseServer
   implements _rprxRemoteCUSTOMERFOLDER {

   private CUSTOMERFOLDERInterface mObject;
   private boolean mTracing;

   /**
    * This method stops the RemoteObject Server after releasing the delegate
    * reference and resetting the tracing flag.
    */
   public void stop() {
      // After this, mObject stays null until _RemoteObject_newInstance or
      // _RemoteObject_getInstance runs again, so any forwarding call made in between throws
      // NullPointerException inside its try block.
      mObject = null;
      mTracing = false;
      // The fields are cleared before the base stop runs, so the delegate is released even if
      // super.stop() throws.
      super.stop();
   }

   public _rprxRemoteCUSTOMERFOLDERServer() throws RemoteException, Exception {
      super();
      // Passes false, so the base class is told not to reuse a single delegate across instances;
      // the delegate is fetched again after each new or get instance.
      _RMIBaseServer_setReuseSingleDelegate(false);
   }

   /**
    * Starts the CUSTOMERFOLDER server from the command line.
    */
   public static void main ( String[] args ) {
      // The name and package given here must match this class and its interface, so they have to
      // be changed together with any rename.
      RMIBaseServer._RMIBaseServer_main("CUSTOMERFOLDER", "com.ralnoro.solutions.itms.slm.proxies", args);
   }

   /**
    * Creates a new instance and caches its delegate object and the debug flag.
    *
    * @exception RemoteException Base class for RMI related exceptions.
    * @exception Exception Base class for all exceptions.
    */
   public void _RemoteObject_newInstance() throws RemoteException, Exception {
      super._RemoteObject_newInstance();
      // The cast fails with ClassCastException if the delegate is not a CUSTOMERFOLDERInterface,
      // so every forwarding method below depends on this line having run.
      mObject = (CUSTOMERFOLDERInterface)_RMIBaseServer_getDelegate();
      // The debug flag is re-read on every creation, so it follows the current instance rather
      // than whatever was cached before.
      mTracing = _RemoteObject_getDebug();
   }

   /**
    * Gets the instance and caches its delegate object and the debug flag.
    *
    * @see #_RemoteObject_newInstance
    * @exception RemoteException Base class for RMI related exceptions.
    * @exception Exception Base class for all exceptions.
    */
   public void _RemoteObject_getInstance() throws RemoteException, Exception {
      super._RemoteObject_getInstance();
      // Same refresh as in _RemoteObject_newInstance; without it, a reused server would keep
      // forwarding to the delegate cached by the previous instance.
      mObject = (CUSTOMERFOLDERInterface)_RMIBaseServer_getDelegate();
      mTracing = _RemoteObject_getDebug();
   }

   /**
    * Remote constructor entry point; this proxy has nothing to do here.
    * 
    * @exception RemoteException Base class for RMI related exceptions.
    */
   public void _RemoteConstructor() throws RemoteException {
   }

   /**
    * Remote server version of getName()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public String getName() throws ServerBusyTimeoutException {
      String value = null;
      // _o starts as null so that, if _RemoteObject_enter itself throws, the finally block still
      // runs and passes null to _RemoteObject_exit.
      Object _o = null;
      try {
      // Every forwarding method follows the same order: enter under the method's own name, call
      // the delegate, then exit in finally with the same name and the token from enter. Enter and
      // exit must always be paired by this name, and exit runs even when the delegate throws.
      _o = _RemoteObject_enter("getName");
	  // An exception from the delegate is not caught here; it travels to the caller after the
	  // finally block has run _RemoteObject_exit.
	  value = mObject.getName();
      }
      finally { _RemoteObject_exit("getName", _o); }
      // This is only reached when the delegate call returned normally, so the null set above is
      // never returned in place of a failure.
      return value;
   }

   /**
    * Remote server version of getParent()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public com.ralnoro.collection.hlist.HListInterface getParent() throws ServerBusyTimeoutException {
      HListInterface value = null;
      Object _o = null;
      try {
      // As in getName, the string passed to enter and the one passed to exit must stay identical.
      _o = _RemoteObject_enter("getParent");
	  value = mObject.getParent();
      }
      finally { _RemoteObject_exit("getParent", _o); }
      return value;
   }

   /**
    * Remote server version of load()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public com.ralnoro.collection.hlist.HListInterface load(double p1) throws ServerBusyTimeoutException {
      HListInterface value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("load");
	  // p1 is forwarded unchanged; any range check on it is the delegate's job.
	  value = mObject.load(p1);
      }
      finally { _RemoteObject_exit("load", _o); }
      return value;
   }

   /**
    * Remote server version of setName()
    * 
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public void setName(String p1) throws ServerBusyTimeoutException {
      Object _o = null;
      try {
      _o = _RemoteObject_enter("setName");
	  // A void method has no result to hold, so it keeps only the enter token.
	  mObject.setName(p1);
      }
      finally { _RemoteObject_exit("setName", _o); }
   }

   /**
    * Remote server version of list()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public com.ralnoro.collection.hlist.HListInterface list() throws ServerBusyTimeoutException {
      HListInterface value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("list");
	  value = mObject.list();
      }
      finally { _RemoteObject_exit("list", _o); }
      return value;
   }

   /**
    * Remote server version of save()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double save() throws ServerBusyTimeoutException {
      // The 0d set here is never returned on failure; an exception from save leaves before the
      // return.
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("save");
	  value = mObject.save();
      }
      finally { _RemoteObject_exit("save", _o); }
      return value;
   }

   /**
    * Remote server version of delete()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double delete() throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("delete");
	  value = mObject.delete();
      }
      finally { _RemoteObject_exit("delete", _o); }
      return value;
   }

   /**
    * Remote server version of duplicate()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public com.ralnoro.collection.hlist.HListInterface duplicate() throws ServerBusyTimeoutException {
      HListInterface value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("duplicate");
	  value = mObject.duplicate();
      }
      finally { _RemoteObject_exit("duplicate", _o); }
      return value;
   }

   /**
    * Remote server version of addURL()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double addURL(Object p1) throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("addURL");
	  // The argument is typed Object and passed through as is, so a null or wrong type reaches the
	  // delegate unchecked.
	  value = mObject.addURL(p1);
      }
      finally { _RemoteObject_exit("addURL", _o); }
      return value;
   }

   /**
    * Remote server version of getURLs()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public com.ralnoro.collection.hlist.HListInterface getURLs() throws ServerBusyTimeoutException {
      HListInterface value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getURLs");
	  value = mObject.getURLs();
      }
      finally { _RemoteObject_exit("getURLs", _o); }
      return value;
   }

   /**
    * Remote server version of getItems()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public com.ralnoro.collection.hlist.HListInterface getItems() throws ServerBusyTimeoutException {
      HListInterface value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getItems");
	  value = mObject.getItems();
      }
      finally { _RemoteObject_exit("getItems", _o); }
      return value;
   }

   /**
    * Remote server version of getSubfolders()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public com.ralnoro.collection.hlist.HListInterface getSubfolders() throws ServerBusyTimeoutException {
      HListInterface value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getSubfolders");
	  value = mObject.getSubfolders();
      }
      finally { _RemoteObject_exit("getSubfolders", _o); }
      return value;
   }

   /**
    * Remote server version of addItem()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double addItem(Object p1) throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("addItem");
	  value = mObject.addItem(p1);
      }
      finally { _RemoteObject_exit("addItem", _o); }
      return value;
   }

   /**
    * Remote server version of addSubfolder()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double addSubfolder(Object p1) throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("addSubfolder");
	  value = mObject.addSubfolder(p1);
      }
      finally { _RemoteObject_exit("addSubfolder", _o); }
      return value;
   }

   /**
    * Remote server version of removeItem()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double removeItem(Object p1) throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("removeItem");
	  value = mObject.removeItem(p1);
      }
      finally { _RemoteObject_exit("removeItem", _o); }
      return value;
   }

   /**
    * Remote server version of removeSubfolder()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double removeSubfolder(Object p1) throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("removeSubfolder");
	  value = mObject.removeSubfolder(p1);
      }
      finally { _RemoteObject_exit("removeSubfolder", _o); }
      return value;
   }

   /**
    * Remote server version of saveValues()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double saveValues(double p1) throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("saveValues");
	  value = mObject.saveValues(p1);
      }
      finally { _RemoteObject_exit("saveValues", _o); }
      return value;
   }

   /**
    * Remote server version of getNotes()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public String getNotes() throws ServerBusyTimeoutException {
      String value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getNotes");
	  value = mObject.getNotes();
      }
      finally { _RemoteObject_exit("getNotes", _o); }
      return value;
   }

   /**
    * Remote server version of setNotes()
    * 
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public void setNotes(String p1) throws ServerBusyTimeoutException {
      Object _o = null;
      try {
      _o = _RemoteObject_enter("setNotes");
	  mObject.setNotes(p1);
      }
      finally { _RemoteObject_exit("setNotes", _o); }
   }

   /**
    * Remote server version of submitLogEntry()
    * 
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public void submitLogEntry(String p1, String p2) throws ServerBusyTimeoutException {
      Object _o = null;
      try {
      _o = _RemoteObject_enter("submitLogEntry");
	  // Both strings are passed in the given order with no null check here.
	  mObject.submitLogEntry(p1, p2);
      }
      finally { _RemoteObject_exit("submitLogEntry", _o); }
   }

   /**
    * Remote server version of removeURL()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double removeURL(Object p1) throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("removeURL");
	  value = mObject.removeURL(p1);
      }
      finally { _RemoteObject_exit("removeURL", _o); }
      return value;
   }

   /**
    * Remote server version of clearURLs()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double clearURLs() throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("clearURLs");
	  value = mObject.clearURLs();
      }
      finally { _RemoteObject_exit("clearURLs", _o); }
      return value;
   }

   /**
    * Remote server version of loadKeepOpen()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double loadKeepOpen(double p1, double p2) throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("loadKeepOpen");
	  // The two doubles keep their order, p1 then p2, when forwarded.
	  value = mObject.loadKeepOpen(p1, p2);
      }
      finally { _RemoteObject_exit("loadKeepOpen", _o); }
      return value;
   }

   /**
    * Remote server version of addParent()
    * 
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public void addParent(Object p1) throws ServerBusyTimeoutException {
      Object _o = null;
      try {
      _o = _RemoteObject_enter("addParent");
	  mObject.addParent(p1);
      }
      finally { _RemoteObject_exit("addParent", _o); }
   }

   /**
    * Remote server version of removeParent()
    * 
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public void removeParent(Object p1) throws ServerBusyTimeoutException {
      Object _o = null;
      try {
      _o = _RemoteObject_enter("removeParent");
	  mObject.removeParent(p1);
      }
      finally { _RemoteObject_exit("removeParent", _o); }
   }

   /**
    * Remote server version of getID()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double getID() throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getID");
	  value = mObject.getID();
      }
      finally { _RemoteObject_exit("getID", _o); }
      return value;
   }

   /**
    * Remote server version of refresh()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double refresh() throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("refresh");
	  value = mObject.refresh();
      }
      finally { _RemoteObject_exit("refresh", _o); }
      return value;
   }

   /**
    * Remote server version of refreshParents()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double refreshParents() throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("refreshParents");
	  value = mObject.refreshParents();
      }
      finally { _RemoteObject_exit("refreshParents", _o); }
      return value;
   }

   /**
    * Remote server version of getModuser()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public String getModuser() throws ServerBusyTimeoutException {
      String value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getModuser");
	  value = mObject.getModuser();
      }
      finally { _RemoteObject_exit("getModuser", _o); }
      return value;
   }

   /**
    * Remote server version of saveWithAuditLogFlag()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double saveWithAuditLogFlag(double p1) throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("saveWithAuditLogFlag");
	  value = mObject.saveWithAuditLogFlag(p1);
      }
      finally { _RemoteObject_exit("saveWithAuditLogFlag", _o); }
      return value;
   }

   /**
    * Remote server version of forceSave()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double forceSave() throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("forceSave");
	  value = mObject.forceSave();
      }
      finally { _RemoteObject_exit("forceSave", _o); }
      return value;
   }

   /**
    * Remote server version of getDeleteFlag()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public String getDeleteFlag() throws ServerBusyTimeoutException {
      String value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getDeleteFlag");
	  value = mObject.getDeleteFlag();
      }
      finally { _RemoteObject_exit("getDeleteFlag", _o); }
      return value;
   }

   /**
    * Remote server version of getCreated()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public String getCreated() throws ServerBusyTimeoutException {
      String value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getCreated");
	  value = mObject.getCreated();
      }
      finally { _RemoteObject_exit("getCreated", _o); }
      return value;
   }

   /**
    * Remote server version of getModified()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public String getModified() throws ServerBusyTimeoutException {
      String value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getModified");
	  value = mObject.getModified();
      }
      finally { _RemoteObject_exit("getModified", _o); }
      return value;
   }

   /**
    * Remote server version of getDeleted()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public String getDeleted() throws ServerBusyTimeoutException {
      String value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getDeleted");
	  value = mObject.getDeleted();
      }
      finally { _RemoteObject_exit("getDeleted", _o); }
      return value;
   }

   /**
    * Remote server version of getSasSupplied()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public String getSasSupplied() throws ServerBusyTimeoutException {
      String value = null;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getSasSupplied");
	  value = mObject.getSasSupplied();
      }
      finally { _RemoteObject_exit("getSasSupplied", _o); }
      return value;
   }

   /**
    * Remote server version of setSasSupplied()
    * 
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public void setSasSupplied(String p1) throws ServerBusyTimeoutException {
      Object _o = null;
      try {
      _o = _RemoteObject_enter("setSasSupplied");
	  mObject.setSasSupplied(p1);
      }
      finally { _RemoteObject_exit("setSasSupplied", _o); }
   }

   /**
    * Remote server version of getUpdateCount()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double getUpdateCount() throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getUpdateCount");
	  value = mObject.getUpdateCount();
      }
      finally { _RemoteObject_exit("getUpdateCount", _o); }
      return value;
   }

   /**
    * Remote server version of getMasterId()
    * 
    * @return As specified on the method invocation.
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public double getMasterId() throws ServerBusyTimeoutException {
      double value = 0d;
      Object _o = null;
      try {
      _o = _RemoteObject_enter("getMasterId");
	  value = mObject.getMasterId();
      }
      finally { _RemoteObject_exit("getMasterId", _o); }
      return value;
   }

   /**
    * Remote server version of setMasterId()
    * 
    * @exception ServerBusyTimeoutException Throws instead of forever blocking.
    */
   public void setMasterId(double p1) throws ServerBusyTimeoutException {
      Object _o = null;
      try {
      // The qualified this names the same server instance as the unqualified calls in the other
      // methods, so the enter and exit pairing is unchanged.
      _o = _rprxRemoteCUSTOMERFOLDERServer.this._RemoteObject_enter("setMasterId");
	  mObject.setMasterId(p1);
      }
      finally { _rprxRemoteCUSTOMERFOLDERServer.this._RemoteObject_exit("setMasterId", _o); }
   }
}
