package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteSAS_CODEClient extends com.ralnoro.rmi.RMIBaseClient  implements com.ralnoro.solutions.itms.slm.proxies.SAS_CODEInterface, com.ralnoro.ComponentInterface, com.ralnoro.rmi.DelegationModelInterface {
   /**
    * Remote target of every wrapper. It is null until one of the two instance methods runs, and
    * null again after stop. A wrapper that reaches its call while it is null fails with a
    * NullPointerException. That exception is not an IOException, so it escapes the wrapper's
    * catch, though the finally still calls exit.
    */
   private com.ralnoro.solutions.itms.slm.proxies._rprxRemoteSAS_CODE mObject;

   public void stop() {
      // Dropping the target before the base class stops means a later wrapper call fails instead
      // of reaching the old remote object.
      this.mObject = null;
      super.stop();
   }

   public void _setRemoteHandle(java.lang.Object handle) {
   }


   /**
    * wrapper to the SAS Code component
    */
   public _rprxRemoteSAS_CODEClient() {
      // Same component name that the server class passes to _RMIBaseServer_main.
      this._RemoteObject_setName("SAS_CODE");
      // The server constructor makes the same setting, so both halves agree on single-delegate
      // reuse.
      this._RemoteObject_setReuseSingleDelegate(false);
      // Fully qualified name of SAS_CODE in this same package.
      this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SAS_CODE");
   }

   public synchronized void _RemoteObject_getInstance() throws java.lang.Exception {
      // The base call must finish first, because mObject is read from _RemoteObject_getObject only
      // afterwards. The method is synchronized, so both steps happen under the instance lock. The
      // cast throws ClassCastException if the base object is not a _rprxRemoteSAS_CODE.
      super._RemoteObject_getInstance();
      this.mObject = ((com.ralnoro.solutions.itms.slm.proxies._rprxRemoteSAS_CODE)this._RemoteObject_getObject());
   }

   public synchronized void _RemoteObject_newInstance() throws java.lang.Exception {
      // Same two steps as _RemoteObject_getInstance, but through the base class's new-instance
      // path. Whichever of the two ran last decides what mObject holds.
      super._RemoteObject_newInstance();
      this.mObject = ((com.ralnoro.solutions.itms.slm.proxies._rprxRemoteSAS_CODE)this._RemoteObject_getObject());
   }

   public int _RemoteObject_version() {
      // Constant on every call; nothing in this class derives it.
      return 12;
   }

   public Class _getDelegateClass() {
      // The first call loads the delegate class by name and stores it in the static field, so all
      // client instances share the result. If the class is missing, classForName throws
      // NoClassDefFoundError and the field stays null, so the next call tries the lookup again.
      return this.delegateClass != null ? delegateClass : (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SAS_CODEDelegate"));
   }

   public void _RemoteConstructor() throws java.lang.Exception, java.rmi.RemoteException {
   }

   public void newRemoteObject() throws java.lang.Exception {
      // Unlike this class's own empty _RemoteConstructor, this forwards to the remote target. It
      // needs mObject set first. It uses no enter/exit bracket and no catch, so every exception
      // reaches the caller.
      this.mObject._RemoteConstructor();
   }

   /**
    * Wrapper to SAS Code component
    */
   public com.ralnoro.collection.hlist.HListInterface getParent() {
      // Pattern shared by every wrapper: o is the token from _RemoteObject_enter, and the finally
      // hands it back to _RemoteObject_exit. The finally runs on normal return, on the early
      // return in the catch, and on unchecked exceptions. If enter itself throws, exit is still
      // called, with o null. java.rmi.RemoteException is an IOException, so remote failures land
      // in the catch.
      com.ralnoro.collection.hlist.HListInterface result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getParent");
         result = this.mObject.getParent();
      }
      catch (java.io.IOException e) {
         // Not rethrown: listeners learn of the failure through broadcast, while the caller just
         // sees null, the same value as a remote null result.
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getParent", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public com.ralnoro.collection.hlist.HListInterface load(double t1) {
      com.ralnoro.collection.hlist.HListInterface result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("load");
         // t1 goes to the remote load unchanged. On an IOException the caller gets the initial
         // null.
         result = this.mObject.load(t1);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("load", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double save() {
      // 0.0 is both the failure default and a possible real result. A caller of save cannot tell a
      // broadcast IOException from a remote 0.0 by the value alone.
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("save");
         result = this.mObject.save();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("save", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double delete() {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("delete");
         // Same handling as save: an IOException leaves result at 0.0.
         result = this.mObject.delete();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("delete", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public com.ralnoro.collection.hlist.HListInterface duplicate() {
      com.ralnoro.collection.hlist.HListInterface result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("duplicate");
         // Returns whatever HListInterface the remote target gives back, or null once an
         // IOException has been broadcast.
         result = this.mObject.duplicate();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("duplicate", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double validate(java.lang.Object t1, java.lang.Object t2) {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("validate");
         // Both Object arguments are passed on in order, as given.
         result = this.mObject.validate(t1, t2);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("validate", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double saveValues(double t1) {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("saveValues");
         // Failure default is 0.0, as for every double-returning wrapper here.
         result = this.mObject.saveValues(t1);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("saveValues", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public void setCode(java.lang.String t1) {
      // Void wrappers have no default to return. An IOException is broadcast and the method
      // returns normally, so the caller gets no sign that the call failed.
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("setCode");
         this.mObject.setCode(t1);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
      }

      finally {
         this._RemoteObject_exit("setCode", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public void addCode(java.lang.String t1) {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("addCode");
         // The string goes to the remote addCode as given, including null.
         this.mObject.addCode(t1);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
      }

      finally {
         this._RemoteObject_exit("addCode", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getCode() {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getCode");
         // A null return means either a remote null or an IOException that was broadcast.
         result = this.mObject.getCode();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getCode", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double validateCode(java.lang.String t1) {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("validateCode");
         // The string to check is forwarded unchanged. The 0.0 default after an IOException looks
         // like any remote 0.0 result.
         result = this.mObject.validateCode(t1);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("validateCode", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double loadKeepOpen(double t1, double t2) {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("loadKeepOpen");
         // Both doubles are forwarded in the order t1, t2.
         result = this.mObject.loadKeepOpen(t1, t2);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("loadKeepOpen", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public void addParent(java.lang.Object t1) {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("addParent");
         // A failure is only broadcast; the caller returns normally either way.
         this.mObject.addParent(t1);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
      }

      finally {
         this._RemoteObject_exit("addParent", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public void removeParent(java.lang.Object t1) {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("removeParent");
         // Same handling as addParent: a remote failure is broadcast, not thrown.
         this.mObject.removeParent(t1);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
      }

      finally {
         this._RemoteObject_exit("removeParent", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public double getID() {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getID");
         // After an IOException the caller sees 0.0, not a remote identifier.
         result = this.mObject.getID();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getID", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double refresh() {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("refresh");
         // The name given to enter and exit must be the same within a wrapper; each wrapper uses
         // its own method name for both calls.
         result = this.mObject.refresh();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("refresh", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double refreshParents() {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("refreshParents");
         // Forwarded with no arguments; 0.0 after an IOException.
         result = this.mObject.refreshParents();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("refreshParents", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getModuser() {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getModuser");
         // Null after an IOException, like the other String getters.
         result = this.mObject.getModuser();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getModuser", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public void submitLogEntry(java.lang.String t1, java.lang.String t2) {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("submitLogEntry");
         // The two strings go on in order t1, t2. Failure is only broadcast.
         this.mObject.submitLogEntry(t1, t2);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
      }

      finally {
         this._RemoteObject_exit("submitLogEntry", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public double saveWithAuditLogFlag(double t1) {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("saveWithAuditLogFlag");
         // t1 goes to the remote call unchanged. 0.0 after an IOException.
         result = this.mObject.saveWithAuditLogFlag(t1);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("saveWithAuditLogFlag", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double forceSave() {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("forceSave");
         // Same handling as save. Nothing on this side changes how the forced call is sent.
         result = this.mObject.forceSave();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("forceSave", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getDeleteFlag() {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getDeleteFlag");
         // Null here can come from the remote value or from a broadcast IOException.
         result = this.mObject.getDeleteFlag();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getDeleteFlag", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getCreated() {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getCreated");
         // Returns the remote String unchanged, or null after an IOException.
         result = this.mObject.getCreated();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getCreated", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getModified() {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getModified");
         // Returns the remote String unchanged, or null after an IOException.
         result = this.mObject.getModified();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getModified", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getDeleted() {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getDeleted");
         // Returns the remote String unchanged, or null after an IOException.
         result = this.mObject.getDeleted();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getDeleted", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public java.lang.String getSasSupplied() {
      java.lang.String result = null;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getSasSupplied");
         // Null after an IOException, as for the other String getters.
         result = this.mObject.getSasSupplied();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getSasSupplied", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public void setSasSupplied(java.lang.String t1) {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("setSasSupplied");
         // Void wrapper: a failed remote set leaves no trace for the caller apart from the
         // broadcast.
         this.mObject.setSasSupplied(t1);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
      }

      finally {
         this._RemoteObject_exit("setSasSupplied", o);
      }
   }

   /**
    * Wrapper to SAS Code component
    */
   public double getUpdateCount() {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getUpdateCount");
         // The count arrives as a double. It is 0.0 after an IOException.
         result = this.mObject.getUpdateCount();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getUpdateCount", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public double getMasterId() {
      double result = 0.0;
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("getMasterId");
         // 0.0 after an IOException, as for getID.
         result = this.mObject.getMasterId();
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
         return result;
      }

      finally {
         this._RemoteObject_exit("getMasterId", o);
      }

      return result;
   }

   /**
    * Wrapper to SAS Code component
    */
   public void setMasterId(double t1) {
      java.lang.Object o = null;

      try {
         o = this._RemoteObject_enter("setMasterId");
         // t1 is forwarded unchanged. An IOException is broadcast, and the method returns
         // normally.
         this.mObject.setMasterId(t1);
      }
      catch (java.io.IOException e) {
         this._RemoteObject_broadcast(e);
      }

      finally {
         this._RemoteObject_exit("setMasterId", o);
      }
   }

   /**
    * Static, so it is shared by every client instance. It starts null and is filled by
    * _getDelegateClass.
    */
   static Class delegateClass;
   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
    * message, so _getDelegateClass need not declare it.
    */
   static Class classForName(java.lang.String className) {
      try {
         return Class.forName(className);
      }
      catch (java.lang.ClassNotFoundException e) {
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
   }
}
