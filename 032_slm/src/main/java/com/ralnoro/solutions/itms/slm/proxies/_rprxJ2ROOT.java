/*
 * Client proxy that forwards each ROOTInterface call to a remote object registered under the
 * catalog entry set in the constructor, using the AfRequestInterface request handle obtained from
 * the J2BaseClient base. _RemoteObject_getInstance or _RemoteObject_newInstance must run first,
 * because they set remoteObject and pmode, which every remote call uses. Each call opens a bracket
 * with _RemoteObject_enter, clears the shared argument list, adds a result slot when it returns a
 * value, then adds its inputs, invokes the remote method by name and reads the result back, and
 * closes the bracket with _RemoteObject_exit. ServerBusyTimeoutException and RemoteSasException
 * are passed to _RemoteObject_broadcast instead of being thrown. stop clears the handle and the
 * mode, so later calls need a new attach or create.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

public class _rprxJ2ROOT extends J2BaseClient
   implements ROOTInterface, DelegationModelInterface
{
   /**
    * Default constructor
    */
   public _rprxJ2ROOT()
   {
      // The catalog path and the name identify the server-side class and object the base client
      // binds to. The local name is the fully qualified interface name on this side. All four
      // settings must be in place before either instance method runs.
      _RemoteObject_setCatalog("SLMLIB.SLMENV.ROOT.CLASS") ;
      _RemoteObject_setName("ROOT") ;
      // Turns off reuse of a single delegate in the base client. The base class owns what that
      // reuse does, so this only passes the choice on.
      _RemoteObject_setReuseSingleDelegate(false);
      _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.ROOT")  ;
   }

   /**
    * Resolves ROOTDelegate on the first call and caches the Class in the static field, so later
    * calls return the cached value without another lookup. If the class cannot be found,
    * classForName throws NoClassDefFoundError rather than returning null.
    */
   public Class _getDelegateClass() {
      return (rootDelegateClass == null)
             ? (rootDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.ROOTDelegate"))
             : rootDelegateClass;
   }
   /**
    * Shared by all instances and set lazily by _getDelegateClass. It stays null until the first
    * call.
    */
   static Class rootDelegateClass;

   /**
    * Attaches to an existing remote object and sets the parameter mode
    * from RemoteObject_updateParms().
    */
   public void _RemoteObject_getInstance()  throws Exception

   {
      // The base class must attach first, because both _RemoteObject_updateParms and
      // _RemoteObject_getUtility read the state that attaching sets up.
      super._RemoteObject_getInstance() ;
      // Sets the mode passed with every caller-supplied argument: 11 when
      // _RemoteObject_updateParms returns true, otherwise 10. Result slots do not use this value.
      pmode = _RemoteObject_updateParms() ? 11 : 10 ;
      // The utility object is cast to AfRequestInterface. A utility of another type makes this
      // cast throw ClassCastException, and remoteObject is then left unset.
      remoteObject = (AfRequestInterface)_RemoteObject_getUtility() ;
   }
   /**
    * Creates a new remote object and sets the parameter mode
    * from RemoteObject_updateParms().
    */
   public void _RemoteObject_newInstance()  throws Exception
   {
      // Same sequence as _RemoteObject_getInstance, but the base class creates a new remote object
      // instead of attaching to an existing one.
      super._RemoteObject_newInstance() ;
      pmode = _RemoteObject_updateParms() ? 11 : 10 ;
      remoteObject = (AfRequestInterface)_RemoteObject_getUtility() ;
   }
   /**
    * Returns the proxy version.
    */
   public int _RemoteObject_version() { return 12 ;}
   /**
    * Release remote object handles.
    */
   public void stop()
   {
      // Local references are dropped before super.stop runs. After this, pmode is 0 and
      // remoteObject is null, so any proxy method fails at clearArguments until an instance method
      // runs again.
      remoteObject = null ;
      name = null;
      methodName = null;
      pmode = 0;
      super.stop() ;
   }
   /**
    * The one request handle for this proxy. All methods share it and rebuild its argument list on
    * each call, so calls on one proxy must not overlap.
    */
   protected AfRequestInterface remoteObject ;
   protected String name ;
   protected String methodName ;
   /**
    * Stays 0 until an instance method sets it to 10 or 11, and stop sets it back to 0.
    */
   protected int pmode = 0 ;

   public void _setRemoteHandle(Object h) {}
   /**Call getParent method */
   public HListInterface getParent()
   {
      Object methodHandle = null;
      HListInterface rtn = null ;

      try {
         // The handle from _RemoteObject_enter is handed back to _RemoteObject_exit in the finally
         // block, so exit runs on both success and failure. If enter itself throws, exit still
         // runs, but with a null handle.
         methodHandle = _RemoteObject_enter("getParent");
         // The argument list stays on the shared request object between calls. Clearing it first
         // keeps arguments from an earlier call out of this one.
         remoteObject.clearArguments();
         // Reserves the return slot as an empty list argument with mode 12 before any inputs.
         // Every method that returns a value adds its result slot first in this same way.
         remoteObject.addListArgument(null,12);
         remoteObject.invokeRemoteMethod("getParent");
         // After the invoke, the list value is read back and cast to HListInterface. If
         // _RemoteObject_broadcast returns normally after a caught exception, rtn keeps its
         // initial null and the caller gets null.
         rtn = (HListInterface)remoteObject.getListArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("getParent",methodHandle);}

      return rtn ;
   }
   /**Call load method */
   public HListInterface load(double p1)
   {
      Object methodHandle = null;
      HListInterface rtn = null ;

      try {
         methodHandle = _RemoteObject_enter("load");
         remoteObject.clearArguments();
         remoteObject.addListArgument(null,12);
         // The caller's value goes after the result slot with the current pmode. For example,
         // load(5.0) after newInstance with _RemoteObject_updateParms true sends an empty list
         // slot with mode 12, then 5.0 with mode 11.
         remoteObject.addDoubleArgument(p1, pmode);
         remoteObject.invokeRemoteMethod("load");
         rtn = (HListInterface)remoteObject.getListArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("load",methodHandle);}

      // Returns null when a caught exception was broadcast instead of thrown. Callers should check
      // for null before using the list.
      return rtn ;
   }
   /**Call save method */
   public double save()
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("save");
         remoteObject.clearArguments();
         // For double results, the slot is seeded with 0.0 and mode 12, and the value returned by
         // the server is read back from it after the invoke.
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.invokeRemoteMethod("save");
         // A caught failure skips this read, so rtn stays 0.0. Callers cannot tell that case apart
         // from a real server result of 0.0.
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("save",methodHandle);}

      return rtn ;
   }
   /**Call delete method */
   public double delete()
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("delete");
         remoteObject.clearArguments();
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.invokeRemoteMethod("delete");
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("delete",methodHandle);}

      return rtn ;
   }
   /**Call duplicate method */
   public HListInterface duplicate()
   {
      Object methodHandle = null;
      HListInterface rtn = null ;

      try {
         methodHandle = _RemoteObject_enter("duplicate");
         remoteObject.clearArguments();
         // Same result-slot pattern as getParent. The list comes only from the server reply, since
         // no inputs are sent.
         remoteObject.addListArgument(null,12);
         remoteObject.invokeRemoteMethod("duplicate");
         rtn = (HListInterface)remoteObject.getListArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("duplicate",methodHandle);}

      return rtn ;
   }
   /**Call loadKeepOpen method */
   public double loadKeepOpen(double p1, double p2)
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("loadKeepOpen");
         remoteObject.clearArguments();
         // The slot goes in before both inputs. With pmode 10, loadKeepOpen(2.0, 1.0) sends 0.0
         // with mode 12, then 2.0 with mode 10, then 1.0 with mode 10, in that order.
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.addDoubleArgument(p1, pmode);
         remoteObject.addDoubleArgument(p2, pmode);
         remoteObject.invokeRemoteMethod("loadKeepOpen");
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("loadKeepOpen",methodHandle);}

      return rtn ;
   }
   /**Call addParent method */
   public void addParent(Object p1)
   {
      Object methodHandle = null;

      try {
         methodHandle = _RemoteObject_enter("addParent");
         remoteObject.clearArguments();
         // Object arguments go through the inherited _j2bc_addObjectArgument helper, not straight
         // to remoteObject. No result slot is added, so nothing is read back after the invoke.
         _j2bc_addObjectArgument(p1, pmode);
         remoteObject.invokeRemoteMethod("addParent");
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("addParent",methodHandle);}

   }
   /**Call removeParent method */
   public void removeParent(Object p1)
   {
      Object methodHandle = null;

      try {
         methodHandle = _RemoteObject_enter("removeParent");
         remoteObject.clearArguments();
         // Same as addParent: a single object argument with the current pmode, and no result slot.
         _j2bc_addObjectArgument(p1, pmode);
         remoteObject.invokeRemoteMethod("removeParent");
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("removeParent",methodHandle);}

   }
   /**Call getID method */
   public double getID()
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("getID");
         remoteObject.clearArguments();
         // The slot is seeded with 0.0 like the other double getters. When a caught exception is
         // broadcast rather than thrown, the ID returned is 0.0.
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.invokeRemoteMethod("getID");
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("getID",methodHandle);}

      return rtn ;
   }
   /**Call refresh method */
   public double refresh()
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("refresh");
         remoteObject.clearArguments();
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.invokeRemoteMethod("refresh");
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("refresh",methodHandle);}

      return rtn ;
   }
   /**Call refreshParents method */
   public double refreshParents()
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("refreshParents");
         remoteObject.clearArguments();
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.invokeRemoteMethod("refreshParents");
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("refreshParents",methodHandle);}

      return rtn ;
   }
   /**Call getModuser method */
   public String getModuser()
   {
      Object methodHandle = null;
      String rtn = null ;

      try {
         methodHandle = _RemoteObject_enter("getModuser");
         remoteObject.clearArguments();
         // String results use a null placeholder with mode 12 as the slot. The value is then
         // fetched with getStringArgument after the invoke.
         remoteObject.addStringArgument(null, 12);
         remoteObject.invokeRemoteMethod("getModuser");
         // A failure that is broadcast rather than thrown skips this read, so the method returns
         // null.
         rtn = remoteObject.getStringArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("getModuser",methodHandle);}

      return rtn ;
   }
   /**Call submitLogEntry method */
   public void submitLogEntry(String p1, String p2)
   {
      Object methodHandle = null;

      try {
         methodHandle = _RemoteObject_enter("submitLogEntry");
         remoteObject.clearArguments();
         // Both strings go in the order given, with no result slot, so the server receives p1 and
         // then p2 and returns nothing for the proxy to read.
         remoteObject.addStringArgument(p1, pmode);
         remoteObject.addStringArgument(p2, pmode);
         remoteObject.invokeRemoteMethod("submitLogEntry");
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("submitLogEntry",methodHandle);}

   }
   /**Call saveValues method */
   public double saveValues(double p1)
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("saveValues");
         remoteObject.clearArguments();
         // The double slot comes before p1, matching the order load uses for its list slot and its
         // input.
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.addDoubleArgument(p1, pmode);
         remoteObject.invokeRemoteMethod("saveValues");
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("saveValues",methodHandle);}

      return rtn ;
   }
   /**Call saveWithAuditLogFlag method */
   public double saveWithAuditLogFlag(double p1)
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("saveWithAuditLogFlag");
         remoteObject.clearArguments();
         // Same layout as saveValues: a 0.0 slot with mode 12, then p1 with pmode. Only the remote
         // method name differs.
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.addDoubleArgument(p1, pmode);
         remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("saveWithAuditLogFlag",methodHandle);}

      return rtn ;
   }
   /**Call forceSave method */
   public double forceSave()
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("forceSave");
         remoteObject.clearArguments();
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.invokeRemoteMethod("forceSave");
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("forceSave",methodHandle);}

      return rtn ;
   }
   /**Call getDeleteFlag method */
   public String getDeleteFlag()
   {
      Object methodHandle = null;
      String rtn = null ;

      try {
         methodHandle = _RemoteObject_enter("getDeleteFlag");
         remoteObject.clearArguments();
         // Same string-slot pattern as getModuser. The same pattern repeats for getCreated,
         // getModified, getDeleted and getSasSupplied.
         remoteObject.addStringArgument(null, 12);
         remoteObject.invokeRemoteMethod("getDeleteFlag");
         rtn = remoteObject.getStringArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("getDeleteFlag",methodHandle);}

      return rtn ;
   }
   /**Call getCreated method */
   public String getCreated()
   {
      Object methodHandle = null;
      String rtn = null ;

      try {
         methodHandle = _RemoteObject_enter("getCreated");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null, 12);
         remoteObject.invokeRemoteMethod("getCreated");
         rtn = remoteObject.getStringArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("getCreated",methodHandle);}

      return rtn ;
   }
   /**Call getModified method */
   public String getModified()
   {
      Object methodHandle = null;
      String rtn = null ;

      try {
         methodHandle = _RemoteObject_enter("getModified");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null, 12);
         remoteObject.invokeRemoteMethod("getModified");
         rtn = remoteObject.getStringArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("getModified",methodHandle);}

      return rtn ;
   }
   /**Call getDeleted method */
   public String getDeleted()
   {
      Object methodHandle = null;
      String rtn = null ;

      try {
         methodHandle = _RemoteObject_enter("getDeleted");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null, 12);
         remoteObject.invokeRemoteMethod("getDeleted");
         rtn = remoteObject.getStringArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("getDeleted",methodHandle);}

      return rtn ;
   }
   /**Call getSasSupplied method */
   public String getSasSupplied()
   {
      Object methodHandle = null;
      String rtn = null ;

      try {
         methodHandle = _RemoteObject_enter("getSasSupplied");
         remoteObject.clearArguments();
         remoteObject.addStringArgument(null, 12);
         remoteObject.invokeRemoteMethod("getSasSupplied");
         rtn = remoteObject.getStringArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("getSasSupplied",methodHandle);}

      return rtn ;
   }
   /**Call setSasSupplied method */
   public void setSasSupplied(String p1)
   {
      Object methodHandle = null;

      try {
         methodHandle = _RemoteObject_enter("setSasSupplied");
         remoteObject.clearArguments();
         // A setter sends only the caller's value with pmode. A null p1 is passed to
         // addStringArgument unchanged.
         remoteObject.addStringArgument(p1, pmode);
         remoteObject.invokeRemoteMethod("setSasSupplied");
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("setSasSupplied",methodHandle);}

   }
   /**Call getUpdateCount method */
   public double getUpdateCount()
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("getUpdateCount");
         remoteObject.clearArguments();
         // Reads a count as a double through the usual 0.0 slot. On a caught failure the count
         // comes back as 0.0.
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.invokeRemoteMethod("getUpdateCount");
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("getUpdateCount",methodHandle);}

      return rtn ;
   }
   /**Call getMasterId method */
   public double getMasterId()
   {
      Object methodHandle = null;
      double rtn = 0.0 ;

      try {
         methodHandle = _RemoteObject_enter("getMasterId");
         remoteObject.clearArguments();
         remoteObject.addDoubleArgument(0.0, 12);
         remoteObject.invokeRemoteMethod("getMasterId");
         rtn = (double)remoteObject.getDoubleArgument();
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("getMasterId",methodHandle);}

      return rtn ;
   }
   /**Call setMasterId method */
   public void setMasterId(double p1)
   {
      Object methodHandle = null;

      try {
         methodHandle = _RemoteObject_enter("setMasterId");
         remoteObject.clearArguments();
         // The one double argument carries the current pmode, and there is no result slot, so the
         // proxy reads nothing back after this invoke.
         remoteObject.addDoubleArgument(p1, pmode);
         remoteObject.invokeRemoteMethod("setMasterId");
      }
      catch (ServerBusyTimeoutException ex) {_RemoteObject_broadcast( ex) ; }
      catch (com.ralnoro.net.server.RemoteSasException ex)
      { _RemoteObject_broadcast(new java.io.IOException(ex.toString()));}
      finally{_RemoteObject_exit("setMasterId",methodHandle);}

   }
        /**
         * Used only by _getDelegateClass. It loads the class with Class.forName.
         */
        static Class classForName(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError
                // that keeps the original message, so _getDelegateClass needs no throws clause.
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
}
