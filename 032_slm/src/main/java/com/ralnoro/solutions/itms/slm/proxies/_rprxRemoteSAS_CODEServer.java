/*
 * Server-side half of the SAS_CODE proxy pair. It implements _rprxRemoteSAS_CODE, the type the
 * client class calls through, and forwards each call to a local SAS_CODEInterface delegate
 * supplied by the base server. _RemoteObject_newInstance and _RemoteObject_getInstance cache that
 * delegate and a debug flag after the base class has done its own work, and stop clears both.
 * Every forwarding method puts the delegate call between _RemoteObject_enter and
 * _RemoteObject_exit under its own name. Unlike the client, it catches nothing, so exceptions
 * leave for the caller once exit has run. main starts the server for the component name SAS_CODE
 * in this package.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteSAS_CODEServer extends com.ralnoro.rmi.RMIBaseServer implements com.ralnoro.solutions.itms.slm.proxies._rprxRemoteSAS_CODE {
   /**
    * Local delegate that each method forwards to. Only the two instance methods set it. A call
    * made before them or after stop fails with NullPointerException, which passes out after exit
    * has run.
    */
   private com.ralnoro.solutions.itms.slm.proxies.SAS_CODEInterface mObject;
   /**
    * Copy of the base class's debug flag, taken at each instance setup; stop resets it to false.
    */
   private boolean mTracing;

   public void stop() {
      // Delegate and flag are cleared before the base class stops.
      this.mObject = null;
      this.mTracing = false;
      super.stop();
   }


   /**
    * wrapper to the SAS Code component
    */
   public _rprxRemoteSAS_CODEServer() throws java.rmi.RemoteException,java.lang.Exception {
      // The client constructor makes the same setting.
      this._RMIBaseServer_setReuseSingleDelegate(false);
   }

   public static void main(java.lang.String[] args) {
      // Passes the component name, this package's name and the command-line arguments to the base
      // class's startup routine. SAS_CODE is also the name the client registers.
      com.ralnoro.rmi.RMIBaseServer._RMIBaseServer_main("SAS_CODE", "com.ralnoro.solutions.itms.slm.proxies", args);
   }

   public void _RemoteObject_newInstance() throws java.rmi.RemoteException,java.lang.Exception {
      // The base call must come first, because the delegate is read from
      // _RMIBaseServer_getDelegate only afterwards. The cast throws ClassCastException if that
      // delegate is not a SAS_CODEInterface. Unlike the client's versions, this method is not
      // synchronized.
      super._RemoteObject_newInstance();
      this.mObject = ((com.ralnoro.solutions.itms.slm.proxies.SAS_CODEInterface)this._RMIBaseServer_getDelegate());
      this.mTracing = this._RemoteObject_getDebug();
   }

   public void _RemoteObject_getInstance() throws java.rmi.RemoteException,java.lang.Exception {
      // Same sequence as _RemoteObject_newInstance, through the base class's get-instance path.
      // The debug flag is read again on every call.
      super._RemoteObject_getInstance();
      this.mObject = ((com.ralnoro.solutions.itms.slm.proxies.SAS_CODEInterface)this._RMIBaseServer_getDelegate());
      this.mTracing = this._RemoteObject_getDebug();
   }

   public void _RemoteConstructor() throws java.rmi.RemoteException {
   }

   /**
    * Wrapper to SAS Code component
    */
   public com.ralnoro.collection.hlist.HListInterface getParent() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      // Pattern for every method below: the token o from enter is handed back to exit in the
      // finally, whether the delegate call returns or throws. If enter throws, exit is still
      // called, with o null. Nothing is caught here, so any exception from enter or the delegate
      // leaves the method after exit.
      com.ralnoro.collection.hlist.HListInterface result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getParent");
         {
            // The inner block only holds the delegate call.
            result = this.mObject.getParent();
         }
      }
      finally {
         this._RemoteObject_exit("getParent", o);
      }

      // Reached only when the delegate call completed, so the initial null is never returned in
      // place of a failure, unlike in the client's catch branch.
      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public com.ralnoro.collection.hlist.HListInterface load(double t1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      com.ralnoro.collection.hlist.HListInterface result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("load");
         {
            // t1 is passed to the delegate unchanged.
            result = this.mObject.load(t1);
         }
      }
      finally {
         this._RemoteObject_exit("load", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double save() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("save");
         {
            // The result is the delegate's own double. This side returns no 0.0 default on
            // failure.
            result = this.mObject.save();
         }
      }
      finally {
         this._RemoteObject_exit("save", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double delete() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("delete");
         {
            // An exception from the delegate's delete goes straight back to the caller.
            result = this.mObject.delete();
         }
      }
      finally {
         this._RemoteObject_exit("delete", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public com.ralnoro.collection.hlist.HListInterface duplicate() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      com.ralnoro.collection.hlist.HListInterface result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("duplicate");
         {
            // Returns the delegate's HListInterface as it is.
            result = this.mObject.duplicate();
         }
      }
      finally {
         this._RemoteObject_exit("duplicate", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double validate(java.lang.Object t1, java.lang.Object t2) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("validate");
         {
            // Both arguments go to the delegate in order, as given.
            result = this.mObject.validate(t1, t2);
         }
      }
      finally {
         this._RemoteObject_exit("validate", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double saveValues(double t1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("saveValues");
         {
            // t1 is forwarded unchanged. A delegate exception leaves after exit.
            result = this.mObject.saveValues(t1);
         }
      }
      finally {
         this._RemoteObject_exit("saveValues", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public void setCode(java.lang.String t1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("setCode");
         {
            // A void forwarder. Success or an exception from the delegate is all the caller gets.
            this.mObject.setCode(t1);
         }
      }
      finally {
         this._RemoteObject_exit("setCode", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public void addCode(java.lang.String t1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("addCode");
         {
            // The string goes to the delegate as given, including null.
            this.mObject.addCode(t1);
         }
      }
      finally {
         this._RemoteObject_exit("addCode", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getCode() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getCode");
         {
            // Returns the delegate's String, which may be null.
            result = this.mObject.getCode();
         }
      }
      finally {
         this._RemoteObject_exit("getCode", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double validateCode(java.lang.String t1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("validateCode");
         {
            // The string to check is forwarded unchanged. The delegate's double comes back as it
            // is.
            result = this.mObject.validateCode(t1);
         }
      }
      finally {
         this._RemoteObject_exit("validateCode", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double loadKeepOpen(double t1, double t2) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("loadKeepOpen");
         {
            // Both doubles are forwarded in the order t1, t2.
            result = this.mObject.loadKeepOpen(t1, t2);
         }
      }
      finally {
         this._RemoteObject_exit("loadKeepOpen", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public void addParent(java.lang.Object t1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("addParent");
         {
            // The argument is passed to the delegate unchanged.
            this.mObject.addParent(t1);
         }
      }
      finally {
         this._RemoteObject_exit("addParent", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public void removeParent(java.lang.Object t1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("removeParent");
         {
            // Same shape as addParent, with the delegate's removeParent.
            this.mObject.removeParent(t1);
         }
      }
      finally {
         this._RemoteObject_exit("removeParent", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public double getID() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getID");
         {
            // Returns the delegate's identifier as it is.
            result = this.mObject.getID();
         }
      }
      finally {
         this._RemoteObject_exit("getID", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double refresh() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("refresh");
         {
            // A delegate exception passes out once exit has run.
            result = this.mObject.refresh();
         }
      }
      finally {
         this._RemoteObject_exit("refresh", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double refreshParents() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("refreshParents");
         {
            // Forwarded with no arguments; the delegate's double is returned.
            result = this.mObject.refreshParents();
         }
      }
      finally {
         this._RemoteObject_exit("refreshParents", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getModuser() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getModuser");
         {
            // Returns the delegate's String, which may be null.
            result = this.mObject.getModuser();
         }
      }
      finally {
         this._RemoteObject_exit("getModuser", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public void submitLogEntry(java.lang.String t1, java.lang.String t2) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("submitLogEntry");
         {
            // The two strings go to the delegate in order t1, t2.
            this.mObject.submitLogEntry(t1, t2);
         }
      }
      finally {
         this._RemoteObject_exit("submitLogEntry", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public double saveWithAuditLogFlag(double t1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("saveWithAuditLogFlag");
         {
            // t1 is passed to the delegate unchanged.
            result = this.mObject.saveWithAuditLogFlag(t1);
         }
      }
      finally {
         this._RemoteObject_exit("saveWithAuditLogFlag", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double forceSave() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("forceSave");
         {
            // Forwards to the delegate's forceSave; this side adds only the enter/exit bracket.
            result = this.mObject.forceSave();
         }
      }
      finally {
         this._RemoteObject_exit("forceSave", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getDeleteFlag() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getDeleteFlag");
         {
            // Returns the delegate's String as it is.
            result = this.mObject.getDeleteFlag();
         }
      }
      finally {
         this._RemoteObject_exit("getDeleteFlag", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getCreated() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getCreated");
         {
            // Returns the delegate's String as it is.
            result = this.mObject.getCreated();
         }
      }
      finally {
         this._RemoteObject_exit("getCreated", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getModified() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getModified");
         {
            // Returns the delegate's String as it is.
            result = this.mObject.getModified();
         }
      }
      finally {
         this._RemoteObject_exit("getModified", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getDeleted() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getDeleted");
         {
            // Returns the delegate's String as it is.
            result = this.mObject.getDeleted();
         }
      }
      finally {
         this._RemoteObject_exit("getDeleted", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getSasSupplied() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getSasSupplied");
         {
            // Returns the delegate's String, which may be null.
            result = this.mObject.getSasSupplied();
         }
      }
      finally {
         this._RemoteObject_exit("getSasSupplied", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public void setSasSupplied(java.lang.String t1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("setSasSupplied");
         {
            // The string goes to the delegate as given. Any exception passes out after exit.
            this.mObject.setSasSupplied(t1);
         }
      }
      finally {
         this._RemoteObject_exit("setSasSupplied", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public double getUpdateCount() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getUpdateCount");
         {
            // Returns the delegate's count as a double.
            result = this.mObject.getUpdateCount();
         }
      }
      finally {
         this._RemoteObject_exit("getUpdateCount", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double getMasterId() throws com.ralnoro.rmi.ServerBusyTimeoutException {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getMasterId");
         {
            // Returns the delegate's value unchanged.
            result = this.mObject.getMasterId();
         }
      }
      finally {
         this._RemoteObject_exit("getMasterId", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public void setMasterId(double t1) throws com.ralnoro.rmi.ServerBusyTimeoutException {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("setMasterId");
         {
            // t1 is forwarded unchanged. This is the last forwarder, with the same enter/exit
            // bracket as the others.
            this.mObject.setMasterId(t1);
         }
      }
      finally {
         this._RemoteObject_exit("setMasterId", o);
      }
   }



}
