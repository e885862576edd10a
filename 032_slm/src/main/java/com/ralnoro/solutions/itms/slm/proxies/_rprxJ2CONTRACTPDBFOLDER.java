/*
 * Exposes one remote folder object as a local Java type: every public operation is forwarded, by
 * its method name as a string, to a remote server through the AfRequestInterface handle held in
 * remoteObject. Before any forwarding call, _RemoteObject_getInstance or _RemoteObject_newInstance
 * must run, because they fill remoteObject and pick the parameter mode pmode that each input
 * argument is sent with. Each call clears the shared argument list, adds a placeholder of the
 * result type (if any) and then the inputs in order, invokes the remote method and reads the reply
 * back. Two remote failure types are passed to _RemoteObject_broadcast instead of being thrown, so
 * callers see null or 0.0. stop() resets the instance so it can be used again.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;

/**
 * Implements the folder interface purely by delegation; no folder data is kept on this side, so
 * every getter below is a remote round trip and two calls may return different values if the
 * server-side object changes between them.
 */
public class _rprxJ2CONTRACTPDBFOLDER extends J2BaseClient implements CONTRACTPDBFOLDERInterface, DelegationModelInterface {
/* Remote Client Wrapper */

  protected AfRequestInterface remoteObject;

/* Current Catalog & Slot Info */

  protected String name;
  protected String methodName;

/* Current Parm Mode */

  protected int pmode;

/*
Stop this J2_ object.  I.e., reset it so it can be used again.
*/
  public void stop() {
    // Local fields are cleared before the base class is stopped, so after this returns no
    // forwarding call can run until an instance is obtained again.
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;
    super.stop();
  }
  
   public void _setRemoteHandle(Object newRemoteHandle) {
   }
/*
Constructor.  Sets the Catalog and Slot name.
*/
   public _rprxJ2CONTRACTPDBFOLDER () {
      // These four settings are fixed per proxy class and are handed to the base class at
      // construction; the base class is what later uses them to locate or create the remote
      // object.
      _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTPDBFOLDER.CLASS");
      _RemoteObject_setName ("CONTRACTPDBFOLDER");
      // Passes false so the base class is told not to reuse a single delegate for this proxy.
      _RemoteObject_setReuseSingleDelegate(false);
      _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBFOLDER");
   }

   /**
    * The base class must obtain the instance first, because both the parameter-mode check and the
    * utility object read on the next two lines come from the base class state it sets up.
    */
   public void _RemoteObject_getInstance() throws Exception {
      super._RemoteObject_getInstance ();
      // For example, if _RemoteObject_updateParms() returns true, pmode becomes 11; if it returns
      // false, pmode becomes 10; no other value is assigned here.
      pmode = _RemoteObject_updateParms() ? 11 : 10;
      // The cast assumes the base class utility implements AfRequestInterface; if it does not, a
      // ClassCastException leaves remoteObject unchanged from its previous value.
      remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
   }
   
   /**
    * Same two follow-up steps as _RemoteObject_getInstance, but after asking the base class for a
    * new instance; both paths must leave pmode and remoteObject set the same way, or calls made
    * after one of them would send arguments in a different mode.
    */
   public void _RemoteObject_newInstance() throws Exception {
      super._RemoteObject_newInstance();
      pmode = _RemoteObject_updateParms() ? 11 : 10;
      remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
   }

   public int _RemoteObject_version() {
      return 12;
   }
   
   /**
    * Static, so one cached Class is shared by every proxy of this type; it is null until the first
    * _getDelegateClass call.
    */
   static Class delegateClass;
   
   public Class _getDelegateClass() {
      // Loads the delegate class by name on first use and caches it; later calls return the cached
      // value without another lookup, and a missing class surfaces as NoClassDefFoundError from
      // classForName.
      return delegateClass == null ? delegateClass=classForName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBFOLDERDelegate") : delegateClass;
   }
   
   /**
    * Returns the remote object's name string, or null if the call fails with a busy timeout or a
    * remote server exception, since value is assigned only after a successful invoke and read.
    */
   public String getName() {
      String value = null;
      Object _o = null;
      try {
         // The token returned here is handed back to _RemoteObject_exit in the finally block, so
         // every entry is paired with an exit on success, on a caught failure and on any other
         // exception.
         _o = _RemoteObject_enter("getName");
         // Clearing first matters because remoteObject keeps one argument list for all calls;
         // without it, arguments from the previous call would be sent again.
         remoteObject.clearArguments();
         // The result placeholder is always added first and with the fixed mode 12, whereas caller
         // inputs in other methods use pmode; getStringArgument after the invoke reads the reply.
         remoteObject.addStringArgument(null,12);
        remoteObject.invokeRemoteMethod("getName");
      value=( remoteObject.getStringArgument());
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        // A remote server exception is not passed on itself; it is rewrapped as an IOException
        // whose message is its toString(), and that wrapper is what gets broadcast.
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getName", _o); }
      return value;
   }
   
   public com.ralnoro.collection.hlist.HListInterface getParent() {
      com.ralnoro.collection.hlist.HListInterface value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getParent");
         remoteObject.clearArguments();
         // Same pattern as getName but with a list placeholder and getListArgument, so the reply
         // is an HListInterface, or null when either caught failure occurs.
         remoteObject.addListArgument(null,12);
        remoteObject.invokeRemoteMethod("getParent");
      value=remoteObject.getListArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getParent", _o); }
      return value;
   }
   
   /**
    * Sends the key after the list placeholder; the order matters because inputs follow the result
    * placeholder in the argument list. For example, load(7.0) with pmode 10 sends a list
    * placeholder in mode 12, then 7.0 in mode 10.
    */
   public com.ralnoro.collection.hlist.HListInterface load(double key) {
      com.ralnoro.collection.hlist.HListInterface value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("load");
         remoteObject.clearArguments();
         remoteObject.addListArgument(null,12);
            remoteObject.addDoubleArgument(key, pmode);
        remoteObject.invokeRemoteMethod("load");
      value=remoteObject.getListArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("load", _o); }
      return value;
   }
   
   /**
    * A void call adds no result placeholder, so the name string is the first and only argument and
    * nothing is read back after the invoke.
    */
   public void setName(String name) {
      Object _o = null;
      try {
         _o = _RemoteObject_enter("setName");
         remoteObject.clearArguments();
            remoteObject.addStringArgument(name, pmode);
        remoteObject.invokeRemoteMethod("setName");
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return;}
      finally { _RemoteObject_exit("setName", _o); }
      return;
   }
   
   /**
    * Takes no inputs; the only argument is the list placeholder, and the reply list or null is
    * returned.
    */
   public com.ralnoro.collection.hlist.HListInterface list() {
      com.ralnoro.collection.hlist.HListInterface value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("list");
         remoteObject.clearArguments();
         remoteObject.addListArgument(null,12);
        remoteObject.invokeRemoteMethod("list");
      value=remoteObject.getListArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("list", _o); }
      return value;
   }
   
   /**
    * Returns the double read back from the server; on either caught failure it returns 0.0, so a
    * caller cannot tell a failed call from a server reply of 0.0 by the value alone.
    */
   public double save() {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("save");
         remoteObject.clearArguments();
            // A double placeholder of 0.0 in mode 12 precedes any inputs, mirroring the string and
            // list placeholders used by the other getters.
            remoteObject.addDoubleArgument(0.0, 12);
        remoteObject.invokeRemoteMethod("save");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("save", _o); }
      return value;
   }
   
   /**
    * Same shape as save: a double placeholder only, the remote delete invoked by name, and 0.0 on
    * either caught failure.
    */
   public double delete() {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("delete");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
        remoteObject.invokeRemoteMethod("delete");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("delete", _o); }
      return value;
   }
   
   /**
    * Returns whatever list the remote duplicate call produces; this proxy does not copy or inspect
    * it.
    */
   public com.ralnoro.collection.hlist.HListInterface duplicate() {
      com.ralnoro.collection.hlist.HListInterface value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("duplicate");
         remoteObject.clearArguments();
         remoteObject.addListArgument(null,12);
        remoteObject.invokeRemoteMethod("duplicate");
      value=remoteObject.getListArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("duplicate", _o); }
      return value;
   }
   
   /**
    * Object inputs go through the inherited _j2bc_addObjectArgument helper rather than straight to
    * remoteObject, still in pmode and still after the double placeholder.
    */
   public double addURL(Object URL) {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("addURL");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
         _j2bc_addObjectArgument(URL, pmode);
        remoteObject.invokeRemoteMethod("addURL");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("addURL", _o); }
      return value;
   }
   
   /**
    * Reads a list from the remote object with no inputs; null means one of the two caught failures
    * occurred or the server returned none.
    */
   public com.ralnoro.collection.hlist.HListInterface getURLs() {
      com.ralnoro.collection.hlist.HListInterface value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getURLs");
         remoteObject.clearArguments();
         remoteObject.addListArgument(null,12);
        remoteObject.invokeRemoteMethod("getURLs");
      value=remoteObject.getListArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getURLs", _o); }
      return value;
   }
   
   /**
    * Same list-returning pattern as getURLs, forwarded under the name "getItems".
    */
   public com.ralnoro.collection.hlist.HListInterface getItems() {
      com.ralnoro.collection.hlist.HListInterface value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getItems");
         remoteObject.clearArguments();
         remoteObject.addListArgument(null,12);
        remoteObject.invokeRemoteMethod("getItems");
      value=remoteObject.getListArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getItems", _o); }
      return value;
   }
   
   /**
    * Same list-returning pattern, forwarded under the name "getSubfolders".
    */
   public com.ralnoro.collection.hlist.HListInterface getSubfolders() {
      com.ralnoro.collection.hlist.HListInterface value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getSubfolders");
         remoteObject.clearArguments();
         remoteObject.addListArgument(null,12);
        remoteObject.invokeRemoteMethod("getSubfolders");
      value=remoteObject.getListArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getSubfolders", _o); }
      return value;
   }
   
   /**
    * Argument order is the double placeholder in mode 12, then the item object in pmode; the
    * double reply is returned, or 0.0 on a caught failure.
    */
   public double addItem(Object item) {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("addItem");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
         _j2bc_addObjectArgument(item, pmode);
        remoteObject.invokeRemoteMethod("addItem");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("addItem", _o); }
      return value;
   }
   
   /**
    * Same order as addItem: the placeholder first, then the subfolder object added through the
    * object helper.
    */
   public double addSubfolder(Object subfolder) {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("addSubfolder");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
         _j2bc_addObjectArgument(subfolder, pmode);
        remoteObject.invokeRemoteMethod("addSubfolder");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("addSubfolder", _o); }
      return value;
   }
   
   /**
    * Mirrors addItem, with the item sent through the object helper and the remote method named
    * "removeItem".
    */
   public double removeItem(Object item) {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("removeItem");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
         _j2bc_addObjectArgument(item, pmode);
        remoteObject.invokeRemoteMethod("removeItem");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("removeItem", _o); }
      return value;
   }
   
   /**
    * Mirrors addSubfolder, forwarded as "removeSubfolder".
    */
   public double removeSubfolder(Object subfolder) {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("removeSubfolder");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
         _j2bc_addObjectArgument(subfolder, pmode);
        remoteObject.invokeRemoteMethod("removeSubfolder");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("removeSubfolder", _o); }
      return value;
   }
   
   /**
    * For example, saveValues(2048.0) with pmode 11 sends 0.0 in mode 12 then 2048.0 in mode 11,
    * invokes "saveValues" and returns the double read back.
    */
   public double saveValues(double fileSize) {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("saveValues");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
            remoteObject.addDoubleArgument(fileSize, pmode);
        remoteObject.invokeRemoteMethod("saveValues");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("saveValues", _o); }
      return value;
   }
   
   /**
    * String getter of the same form as getName; the reply string is returned as read, or null on
    * either caught failure.
    */
   public String getNotes() {
      String value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getNotes");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null,12);
        remoteObject.invokeRemoteMethod("getNotes");
      value=( remoteObject.getStringArgument());
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getNotes", _o); }
      return value;
   }
   
   /**
    * Void setter: the notes string is the only argument, in pmode; on a caught failure it returns
    * silently after broadcasting.
    */
   public void setNotes(String notes) {
      Object _o = null;
      try {
         _o = _RemoteObject_enter("setNotes");
         remoteObject.clearArguments();
            remoteObject.addStringArgument(notes, pmode);
        remoteObject.invokeRemoteMethod("setNotes");
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return;}
      finally { _RemoteObject_exit("setNotes", _o); }
      return;
   }
   
   /**
    * The two strings are sent in parameter order, category then message, both in pmode; swapping
    * these lines would swap them on the remote side.
    */
   public void submitLogEntry(String category, String message) {
      Object _o = null;
      try {
         _o = _RemoteObject_enter("submitLogEntry");
         remoteObject.clearArguments();
            remoteObject.addStringArgument(category, pmode);
            remoteObject.addStringArgument(message, pmode);
        remoteObject.invokeRemoteMethod("submitLogEntry");
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return;}
      finally { _RemoteObject_exit("submitLogEntry", _o); }
      return;
   }
   
   /**
    * Mirrors addURL: placeholder, then the URL object through the object helper, forwarded as
    * "removeURL".
    */
   public double removeURL(Object URL) {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("removeURL");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
         _j2bc_addObjectArgument(URL, pmode);
        remoteObject.invokeRemoteMethod("removeURL");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("removeURL", _o); }
      return value;
   }
   
   /**
    * Sends only the double placeholder; any clearing happens remotely, and the returned double is
    * the server's reply or 0.0 on failure.
    */
   public double clearURLs() {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("clearURLs");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
        remoteObject.invokeRemoteMethod("clearURLs");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("clearURLs", _o); }
      return value;
   }
   
   /**
    * Three arguments in fixed order: placeholder, key, flag. For example, loadKeepOpen(5.0, 1.0)
    * with pmode 10 sends 0.0 (mode 12), 5.0 (mode 10), 1.0 (mode 10).
    */
   public double loadKeepOpen(double key, double flag) {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("loadKeepOpen");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
            remoteObject.addDoubleArgument(key, pmode);
            remoteObject.addDoubleArgument(flag, pmode);
        remoteObject.invokeRemoteMethod("loadKeepOpen");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("loadKeepOpen", _o); }
      return value;
   }
   
   /**
    * Void call with one object argument and no placeholder, so the parent is the first argument in
    * the list.
    */
   public void addParent(Object parent) {
      Object _o = null;
      try {
         _o = _RemoteObject_enter("addParent");
         remoteObject.clearArguments();
         _j2bc_addObjectArgument(parent, pmode);
        remoteObject.invokeRemoteMethod("addParent");
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return;}
      finally { _RemoteObject_exit("addParent", _o); }
      return;
   }
   
   /**
    * Same shape as addParent, forwarded as "removeParent".
    */
   public void removeParent(Object parent) {
      Object _o = null;
      try {
         _o = _RemoteObject_enter("removeParent");
         remoteObject.clearArguments();
         _j2bc_addObjectArgument(parent, pmode);
        remoteObject.invokeRemoteMethod("removeParent");
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return;}
      finally { _RemoteObject_exit("removeParent", _o); }
      return;
   }
   
   /**
    * Double getter; returns 0.0 when either caught failure occurs, so 0.0 alone does not show that
    * the call succeeded.
    */
   public double getID() {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getID");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
        remoteObject.invokeRemoteMethod("getID");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getID", _o); }
      return value;
   }
   
   /**
    * Double-returning call with no inputs, forwarded as "refresh".
    */
   public double refresh() {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("refresh");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
        remoteObject.invokeRemoteMethod("refresh");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("refresh", _o); }
      return value;
   }
   
   /**
    * Same form as refresh, forwarded as "refreshParents".
    */
   public double refreshParents() {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("refreshParents");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
        remoteObject.invokeRemoteMethod("refreshParents");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("refreshParents", _o); }
      return value;
   }
   
   /**
    * String getter of the getName form, forwarded as "getModuser".
    */
   public String getModuser() {
      String value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getModuser");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null,12);
        remoteObject.invokeRemoteMethod("getModuser");
      value=( remoteObject.getStringArgument());
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getModuser", _o); }
      return value;
   }
   
   /**
    * The flag is sent as a double in pmode after the placeholder; the reply double is returned as
    * read.
    */
   public double saveWithAuditLogFlag(double auditLogFlag) {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("saveWithAuditLogFlag");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
            remoteObject.addDoubleArgument(auditLogFlag, pmode);
        remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("saveWithAuditLogFlag", _o); }
      return value;
   }
   
   /**
    * Same form as save, forwarded under its own name "forceSave" with only the double placeholder.
    */
   public double forceSave() {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("forceSave");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
        remoteObject.invokeRemoteMethod("forceSave");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("forceSave", _o); }
      return value;
   }
   
   /**
    * String getter; the flag comes back as a string, not a boolean, and is returned unchanged.
    */
   public String getDeleteFlag() {
      String value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getDeleteFlag");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null,12);
        remoteObject.invokeRemoteMethod("getDeleteFlag");
      value=( remoteObject.getStringArgument());
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getDeleteFlag", _o); }
      return value;
   }
   
   /**
    * String getter of the getName form, forwarded as "getCreated".
    */
   public String getCreated() {
      String value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getCreated");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null,12);
        remoteObject.invokeRemoteMethod("getCreated");
      value=( remoteObject.getStringArgument());
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getCreated", _o); }
      return value;
   }
   
   /**
    * String getter of the getName form, forwarded as "getModified".
    */
   public String getModified() {
      String value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getModified");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null,12);
        remoteObject.invokeRemoteMethod("getModified");
      value=( remoteObject.getStringArgument());
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getModified", _o); }
      return value;
   }
   
   /**
    * String getter of the getName form, forwarded as "getDeleted".
    */
   public String getDeleted() {
      String value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getDeleted");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null,12);
        remoteObject.invokeRemoteMethod("getDeleted");
      value=( remoteObject.getStringArgument());
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getDeleted", _o); }
      return value;
   }
   
   /**
    * String getter of the getName form, forwarded as "getSasSupplied".
    */
   public String getSasSupplied() {
      String value = null;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getSasSupplied");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null,12);
        remoteObject.invokeRemoteMethod("getSasSupplied");
      value=( remoteObject.getStringArgument());
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getSasSupplied", _o); }
      return value;
   }
   
   /**
    * The parameter named readOnly is sent as the single string argument of the remote
    * "setSasSupplied" call.
    */
   public void setSasSupplied(String readOnly) {
      Object _o = null;
      try {
         _o = _RemoteObject_enter("setSasSupplied");
         remoteObject.clearArguments();
            remoteObject.addStringArgument(readOnly, pmode);
        remoteObject.invokeRemoteMethod("setSasSupplied");
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return;}
      finally { _RemoteObject_exit("setSasSupplied", _o); }
      return;
   }
   
   /**
    * Double getter forwarded as "getUpdateCount"; 0.0 is returned on either caught failure.
    */
   public double getUpdateCount() {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getUpdateCount");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
        remoteObject.invokeRemoteMethod("getUpdateCount");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getUpdateCount", _o); }
      return value;
   }
   
   /**
    * Double getter forwarded as "getMasterId", paired with setMasterId below.
    */
   public double getMasterId() {
      double value = 0.0;
      Object _o = null;
      try {
         _o = _RemoteObject_enter("getMasterId");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0, 12);
        remoteObject.invokeRemoteMethod("getMasterId");
      value=remoteObject.getDoubleArgument();
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return value;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return value;}
      finally { _RemoteObject_exit("getMasterId", _o); }
      return value;
   }
   
   /**
    * Void setter: the id is the only argument, in pmode, with no result placeholder and nothing
    * read back.
    */
   public void setMasterId(double masterId) {
      Object _o = null;
      try {
         _o = _RemoteObject_enter("setMasterId");
         remoteObject.clearArguments();
            remoteObject.addDoubleArgument(masterId, pmode);
        remoteObject.invokeRemoteMethod("setMasterId");
      }
      catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bcBe) {
        _RemoteObject_broadcast(_j2bcBe);
        return;}
      catch (com.ralnoro.net.server.RemoteSasException _j2bcRe) {
        _RemoteObject_broadcast(new java.io.IOException(_j2bcRe.toString()));
        return;}
      finally { _RemoteObject_exit("setMasterId", _o); }
      return;
   }
   
   /**
    * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping
    * only its message, so _getDelegateClass needs no throws clause.
    */
   static Class classForName(String s) {
      try { 
         return Class.forName(s); 
      } catch(ClassNotFoundException cnfe) {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }

}
