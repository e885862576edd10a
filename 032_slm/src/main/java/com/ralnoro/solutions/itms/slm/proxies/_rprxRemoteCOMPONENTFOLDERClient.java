/*
 * Forwards each folder operation to a remote object held in mObject and brackets every call with
 * the base client's enter and exit hooks. mObject is filled by _RemoteObject_getInstance or
 * _RemoteObject_newInstance and cleared by stop, so one of the first two must run before any
 * forwarding call. Every forwarding method follows one pattern: enter under its own method name,
 * call mObject, pass any IOException to _RemoteObject_broadcast, and then exit with the token that
 * enter returned. Because the IOException is swallowed after the broadcast, a failed call returns
 * 0.0, null or nothing instead of throwing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseClient;

/**
 * Extends RMIBaseClient, whose enter, exit, broadcast, getObject and stop hooks every method below
 * relies on.
 */
public class _rprxRemoteCOMPONENTFOLDERClient extends RMIBaseClient implements com.ralnoro.solutions.itms.slm.proxies.COMPONENTFOLDERInterface, com.ralnoro.ComponentInterface, com.ralnoro.rmi.DelegationModelInterface {

   /**
    * Ignores the given handle, so the remote object reaches mObject only through the two instance
    * methods below.
    */
   public void _setRemoteHandle(Object handle) { }

   /**
    * Sets the base client's remote name and fully qualified local class name, and turns off reuse
    * of a single delegate, before any instance is obtained.
    */
   public _rprxRemoteCOMPONENTFOLDERClient() {
      super();
      _RemoteObject_setName("COMPONENTFOLDER");
      _RemoteObject_setReuseSingleDelegate(false);
      _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.COMPONENTFOLDER");

   }

   /**
    * Lets the base class obtain the remote object, then caches it as a typed reference in mObject.
    * The cast throws ClassCastException if the base returns another type. This method and
    * newInstance synchronize on this client, so their writes to mObject do not interleave.
    */
   public synchronized void _RemoteObject_getInstance() throws Exception {
      super._RemoteObject_getInstance();
      mObject = (_rprxRemoteCOMPONENTFOLDER)_RemoteObject_getObject();
   }

   /**
    * Works like _RemoteObject_getInstance but calls the base class's newInstance. Until one of the
    * two has run, mObject is null, and each forwarding call throws a NullPointerException that its
    * catch does not handle, although its finally still runs exit.
    */
   public synchronized void _RemoteObject_newInstance() throws Exception {
      super._RemoteObject_newInstance();
      mObject = (_rprxRemoteCOMPONENTFOLDER)_RemoteObject_getObject();
   }

   /**
    * Returns a fixed version number to the base client; nothing in this class derives or changes
    * it.
    */
   public int _RemoteObject_version() {
      return 12;
   }

   /**
    * Looks up the delegate class lazily and caches it in a static field shared by every instance,
    * so later calls skip Class.forName once a lookup has succeeded.
    */
   public Class _getDelegateClass() {
      if (COMPONENTFOLDERDelegateClass == null)
         COMPONENTFOLDERDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.COMPONENTFOLDERDelegate");
      return COMPONENTFOLDERDelegateClass;
   }

   /**
    * Shows the pattern every forwarding method uses. hold starts as null, so if
    * _RemoteObject_enter itself throws, the finally block still calls exit, passing null.
    */
   public com.ralnoro.collection.hlist.HListInterface getURLs() {
      Object hold = null;
      com.ralnoro.collection.hlist.HListInterface result = null;
      try {
         hold = _RemoteObject_enter("getURLs");
         // Only IOException is caught. java.rmi.RemoteException extends IOException, so remote
         // failures land there too, while runtime exceptions from mObject propagate after exit
         // runs.
         result = mObject.getURLs();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getURLs", hold);
      }
      // Null here can mean either an IOException was broadcast or the remote side returned null;
      // callers cannot tell the two apart.
      return result;
   }

   /**
    * This is a void setter, so a failed remote call is broadcast and the method returns normally,
    * and the caller sees no error.
    */
   public void setSasSupplied(String arg0) {
      Object hold = null;
      try {
         hold = _RemoteObject_enter("setSasSupplied");
         mObject.setSasSupplied(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("setSasSupplied", hold);
      }
      return;
   }

   /**
    * result starts at 0.0. For example, if mObject.removeSubfolder throws IOException, the
    * broadcast runs and the caller receives 0.0 instead of the remote return value.
    */
   public double removeSubfolder(Object arg0) {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("removeSubfolder");
         result = mObject.removeSubfolder(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("removeSubfolder", hold);
      }
      return result;
   }

   /**
    * A failed fetch yields 0.0, which looks the same as a remote ID of 0.0.
    */
   public double getID() {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("getID");
         result = mObject.getID();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getID", hold);
      }
      return result;
   }

   /**
    * Passes both strings to mObject in the same order; a failure is handled as in the other void
    * methods.
    */
   public void submitLogEntry(String arg0, String arg1) {
      Object hold = null;
      try {
         hold = _RemoteObject_enter("submitLogEntry");
         mObject.submitLogEntry(arg0, arg1);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("submitLogEntry", hold);
      }
      return;
   }

   /**
    * Empty on this client side; the remote object's _RemoteConstructor is the one that
    * newRemoteObject calls.
    */
   public void _RemoteConstructor() throws Exception, java.rmi.RemoteException {
   }

   /**
    * Unlike the forwarding methods, this one has no enter and exit bracket and catches nothing, so
    * any failure, including a NullPointerException when mObject is unset, reaches the caller.
    */
   public void newRemoteObject() throws Exception {
      mObject._RemoteConstructor();
   }

   /**
    * Forwards the double argument unchanged and returns the remote double, or 0.0 after a
    * broadcast IOException.
    */
   public double saveWithAuditLogFlag(double arg0) {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("saveWithAuditLogFlag");
         result = mObject.saveWithAuditLogFlag(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("saveWithAuditLogFlag", hold);
      }
      return result;
   }

   /**
    * Returns the remote string, or null when the call failed with an IOException.
    */
   public String getDeleted() {
      Object hold = null;
      String result = null;
      try {
         hold = _RemoteObject_enter("getDeleted");
         result = mObject.getDeleted();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getDeleted", hold);
      }
      return result;
   }

   /**
    * Has the same failure result as save: 0.0 when the IOException path is taken.
    */
   public double forceSave() {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("forceSave");
         result = mObject.forceSave();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("forceSave", hold);
      }
      return result;
   }

   /**
    * Returns the remote string, or null when the call failed.
    */
   public String getNotes() {
      Object hold = null;
      String result = null;
      try {
         hold = _RemoteObject_enter("getNotes");
         result = mObject.getNotes();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getNotes", hold);
      }
      return result;
   }

   /**
    * Forwards the new name unchanged; a failure is broadcast and then ignored here.
    */
   public void setName(String arg0) {
      Object hold = null;
      try {
         hold = _RemoteObject_enter("setName");
         mObject.setName(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("setName", hold);
      }
      return;
   }

   /**
    * Returns the remote string, or null after a broadcast IOException.
    */
   public String getDeleteFlag() {
      Object hold = null;
      String result = null;
      try {
         hold = _RemoteObject_enter("getDeleteFlag");
         result = mObject.getDeleteFlag();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getDeleteFlag", hold);
      }
      return result;
   }

   /**
    * Returns the remote name, or null after a broadcast IOException.
    */
   public String getName() {
      Object hold = null;
      String result = null;
      try {
         hold = _RemoteObject_enter("getName");
         result = mObject.getName();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getName", hold);
      }
      return result;
   }

   /**
    * A failed call returns 0.0, the same value the remote side could report for a count of zero.
    */
   public double getUpdateCount() {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("getUpdateCount");
         result = mObject.getUpdateCount();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getUpdateCount", hold);
      }
      return result;
   }

   /**
    * Forwards the double unchanged; after a failure the caller is not told whether the value was
    * stored.
    */
   public void setMasterId(double arg0) {
      Object hold = null;
      try {
         hold = _RemoteObject_enter("setMasterId");
         mObject.setMasterId(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("setMasterId", hold);
      }
      return;
   }

   /**
    * Forwards the object reference as given; the return value is 0.0 when the IOException path is
    * taken.
    */
   public double removeURL(Object arg0) {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("removeURL");
         result = mObject.removeURL(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("removeURL", hold);
      }
      return result;
   }

   /**
    * Returns whatever list mObject produces, or null if the call failed with an IOException.
    */
   public com.ralnoro.collection.hlist.HListInterface duplicate() {
      Object hold = null;
      com.ralnoro.collection.hlist.HListInterface result = null;
      try {
         hold = _RemoteObject_enter("duplicate");
         result = mObject.duplicate();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("duplicate", hold);
      }
      return result;
   }

   /**
    * Forwards the string unchanged; a failed call is only broadcast.
    */
   public void setNotes(String arg0) {
      Object hold = null;
      try {
         hold = _RemoteObject_enter("setNotes");
         mObject.setNotes(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("setNotes", hold);
      }
      return;
   }

   /**
    * Returns the remote string, or null after a broadcast IOException.
    */
   public String getModified() {
      Object hold = null;
      String result = null;
      try {
         hold = _RemoteObject_enter("getModified");
         result = mObject.getModified();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getModified", hold);
      }
      return result;
   }

   /**
    * Reads back the value that setSasSupplied forwards; returns null after a failed call.
    */
   public String getSasSupplied() {
      Object hold = null;
      String result = null;
      try {
         hold = _RemoteObject_enter("getSasSupplied");
         result = mObject.getSasSupplied();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getSasSupplied", hold);
      }
      return result;
   }

   /**
    * Takes no arguments and returns the remote double, or 0.0 on an IOException.
    */
   public double clearURLs() {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("clearURLs");
         result = mObject.clearURLs();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("clearURLs", hold);
      }
      return result;
   }

   /**
    * Forwards its double argument and returns the remote result, or 0.0 after a broadcast
    * IOException.
    */
   public double saveValues(double arg0) {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("saveValues");
         result = mObject.saveValues(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("saveValues", hold);
      }
      return result;
   }

   /**
    * Forwards the object reference; as a void method it hides any IOException after the broadcast.
    */
   public void removeParent(Object arg0) {
      Object hold = null;
      try {
         hold = _RemoteObject_enter("removeParent");
         mObject.removeParent(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("removeParent", hold);
      }
      return;
   }

   /**
    * Returns the remote double, or 0.0 after a failed call.
    */
   public double getMasterId() {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("getMasterId");
         result = mObject.getMasterId();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getMasterId", hold);
      }
      return result;
   }

   /**
    * Returns the remote string, or null after a broadcast IOException.
    */
   public String getCreated() {
      Object hold = null;
      String result = null;
      try {
         hold = _RemoteObject_enter("getCreated");
         result = mObject.getCreated();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getCreated", hold);
      }
      return result;
   }

   /**
    * Returns the remote double, or 0.0 after a failed call.
    */
   public double refresh() {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("refresh");
         result = mObject.refresh();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("refresh", hold);
      }
      return result;
   }

   /**
    * Forwards the object reference; as a void method it hides any IOException after the broadcast.
    */
   public void addParent(Object arg0) {
      Object hold = null;
      try {
         hold = _RemoteObject_enter("addParent");
         mObject.addParent(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("addParent", hold);
      }
      return;
   }

   /**
    * Forwards the double key unchanged and returns the remote list, or null when an IOException
    * was broadcast.
    */
   public com.ralnoro.collection.hlist.HListInterface load(double arg0) {
      Object hold = null;
      com.ralnoro.collection.hlist.HListInterface result = null;
      try {
         hold = _RemoteObject_enter("load");
         result = mObject.load(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("load", hold);
      }
      return result;
   }

   /**
    * Returns the remote list, or null after a broadcast IOException.
    */
   public com.ralnoro.collection.hlist.HListInterface getSubfolders() {
      Object hold = null;
      com.ralnoro.collection.hlist.HListInterface result = null;
      try {
         hold = _RemoteObject_enter("getSubfolders");
         result = mObject.getSubfolders();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getSubfolders", hold);
      }
      return result;
   }

   /**
    * Returns the remote double, or 0.0 after a failed call, so a 0.0 result alone does not show
    * that the call reached mObject.
    */
   public double delete() {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("delete");
         result = mObject.delete();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("delete", hold);
      }
      return result;
   }

   /**
    * Returns the remote double, or 0.0 after a broadcast IOException.
    */
   public double save() {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("save");
         result = mObject.save();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("save", hold);
      }
      return result;
   }

   /**
    * Forwards the object reference and returns the remote double, or 0.0 on failure.
    */
   public double addURL(Object arg0) {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("addURL");
         result = mObject.addURL(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("addURL", hold);
      }
      return result;
   }

   /**
    * Passes both doubles to mObject in the same order and returns 0.0 if the call failed with an
    * IOException.
    */
   public double loadKeepOpen(double arg0, double arg1) {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("loadKeepOpen");
         result = mObject.loadKeepOpen(arg0, arg1);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("loadKeepOpen", hold);
      }
      return result;
   }

   /**
    * Returns the remote list, or null after a broadcast IOException.
    */
   public com.ralnoro.collection.hlist.HListInterface getParent() {
      Object hold = null;
      com.ralnoro.collection.hlist.HListInterface result = null;
      try {
         hold = _RemoteObject_enter("getParent");
         result = mObject.getParent();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getParent", hold);
      }
      return result;
   }

   /**
    * Returns the remote double, or 0.0 after a failed call.
    */
   public double refreshParents() {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("refreshParents");
         result = mObject.refreshParents();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("refreshParents", hold);
      }
      return result;
   }

   /**
    * Returns the remote string, or null after a broadcast IOException.
    */
   public String getModuser() {
      Object hold = null;
      String result = null;
      try {
         hold = _RemoteObject_enter("getModuser");
         result = mObject.getModuser();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getModuser", hold);
      }
      return result;
   }

   /**
    * Forwards the object reference and returns the remote double, or 0.0 on failure.
    */
   public double addItem(Object arg0) {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("addItem");
         result = mObject.addItem(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("addItem", hold);
      }
      return result;
   }

   /**
    * Clears mObject before the base class stops, so any later forwarding call throws
    * NullPointerException until getInstance or newInstance runs again.
    */
   public void stop() {
      mObject = null;
      super.stop();
   }

   /**
    * Returns the remote list, or null after a broadcast IOException.
    */
   public com.ralnoro.collection.hlist.HListInterface list() {
      Object hold = null;
      com.ralnoro.collection.hlist.HListInterface result = null;
      try {
         hold = _RemoteObject_enter("list");
         result = mObject.list();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("list", hold);
      }
      return result;
   }

   /**
    * Forwards the object reference and returns the remote double, or 0.0 on failure.
    */
   public double addSubfolder(Object arg0) {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("addSubfolder");
         result = mObject.addSubfolder(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("addSubfolder", hold);
      }
      return result;
   }

   /**
    * Returns the remote list, or null after a broadcast IOException.
    */
   public com.ralnoro.collection.hlist.HListInterface getItems() {
      Object hold = null;
      com.ralnoro.collection.hlist.HListInterface result = null;
      try {
         hold = _RemoteObject_enter("getItems");
         result = mObject.getItems();
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("getItems", hold);
      }
      return result;
   }

   /**
    * Forwards the object reference; a 0.0 result may mean the call failed with an IOException.
    */
   public double removeItem(Object arg0) {
      Object hold = null;
      double result = (double)0;
      try {
         hold = _RemoteObject_enter("removeItem");
         result = mObject.removeItem(arg0);
      } catch (java.io.IOException _ioEx) {
         _RemoteObject_broadcast(_ioEx);
      } finally {
         _RemoteObject_exit("removeItem", hold);
      }
      return result;
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is unchecked, so
    * _getDelegateClass needs no throws clause. The error carries the original message.
    */
   private static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   /**
    * Holds the typed remote reference. It is written by the two synchronized instance methods and
    * by stop, and every forwarding method reads it without holding a lock.
    */
   private _rprxRemoteCOMPONENTFOLDER mObject;
   /**
    * Static cache filled by _getDelegateClass. It is not final, so it is null until the first
    * lookup succeeds.
    */
   static Class COMPONENTFOLDERDelegateClass;
}
