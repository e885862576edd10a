/*
 * Client-side proxy that turns each NAMEDOBJECTInterface call into a call on the
 * _rprxRemoteNAMEDOBJECT reference held in mObject. Only _RemoteObject_getInstance and
 * _RemoteObject_newInstance set that reference, each by casting what the base client's
 * _RemoteObject_getObject returns, and stop clears it again, so calls must fall between those
 * points. Each forwarding method brackets the remote call with _RemoteObject_enter and
 * _RemoteObject_exit under its own name. It hands any IOException to _RemoteObject_broadcast
 * instead of rethrowing it, then returns null or 0. newRemoteObject differs: it calls the remote
 * constructor directly and lets every exception propagate.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

/**
 * The forwarding methods below declare no checked exceptions, so each must absorb a
 * java.rmi.RemoteException itself; because RemoteException extends java.io.IOException, their
 * IOException catch blocks cover every remote failure.
 */
public class _rprxRemoteNAMEDOBJECTClient extends RMIBaseClient implements NAMEDOBJECTInterface, ComponentInterface, DelegationModelInterface {
   /**
    * Null until _RemoteObject_getInstance or _RemoteObject_newInstance runs, and null again after
    * stop. Any forwarding method called while it is null throws NullPointerException, which the
    * IOException handlers do not catch, though the finally block still calls _RemoteObject_exit.
    */
   private _rprxRemoteNAMEDOBJECT mObject;
   
   //
   // Methods required for delegation model
   //
   public void stop() {
      // Cleared before the base shutdown, so later calls cannot reach the old remote object
      // through this field.
      mObject = null;
      super.stop();
   }
   
   // The remote handle is not kept by this client.
   public void _setRemoteHandle(Object handle) {
   }
   
   public _rprxRemoteNAMEDOBJECTClient() {
      // Configures the base client before any instance is requested; reuse of a single delegate is
      // switched off here.
      _RemoteObject_setName("NAMEDOBJECT");
      _RemoteObject_setReuseSingleDelegate(false);
      _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.NAMEDOBJECT");
   }   
   
   /**
    * Synchronized, so the base lookup and the assignment of mObject complete as one step for other
    * synchronized callers; the cast throws ClassCastException if the base client hands back an
    * object of another type.
    */
   public synchronized void _RemoteObject_getInstance() throws java.lang.Exception {
      super._RemoteObject_getInstance();
      mObject = (_rprxRemoteNAMEDOBJECT)_RemoteObject_getObject();
   }
   
   public synchronized void _RemoteObject_newInstance() throws java.lang.Exception {
      // Same as _RemoteObject_getInstance except that the base call is the newInstance variant;
      // mObject is replaced by whatever object that call leaves behind.
      super._RemoteObject_newInstance();
      mObject = (_rprxRemoteNAMEDOBJECT)_RemoteObject_getObject();
   }
   
   public int _RemoteObject_version() {
      // A fixed constant, not read from the remote object.
      return 12;
   }
   
   /**
    * Lazily filled cache of the delegate class; it is static, so every client instance shares it.
    */
   private static Class namedObjectDelegateClass;

   public Class _getDelegateClass() {
       // The first call loads the delegate class by name and stores it, and later calls return the
       // cached class. With no synchronization, concurrent first calls may each run the lookup,
       // and each stores the Class that Class.forName resolves.
       return (namedObjectDelegateClass ==  null ? 
	       (namedObjectDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.NAMEDOBJECTDelegate")) : namedObjectDelegateClass);
   }

   //Constructor
   
   public void _RemoteConstructor() throws java.lang.Exception, java.rmi.RemoteException {
   }
   
   public void newRemoteObject() throws java.lang.Exception {
      // Unlike the forwarding methods, this has no enter/exit bracketing and no catch, so any
      // exception from the remote constructor, remote or not, reaches the caller; mObject must
      // already be set.
      mObject._RemoteConstructor();
   }
   
   //Methods
   
   public java.lang.String getName() {
      // Each forwarding method starts its result at the type's default. When the call fails with
      // an IOException that is only broadcast, the caller gets null here, or 0 for double results,
      // instead of an exception.
      java.lang.String retVal=null;
      Object sync=null;
      try {
         // The token returned by _RemoteObject_enter is handed back to _RemoteObject_exit under
         // the same name; if enter itself throws, sync is still null when exit runs in the finally
         // block.
         sync=_RemoteObject_enter("getName");
         retVal=mObject.getName();
      } catch (java.io.IOException e) {
          // The failure goes to the base client's broadcast and is not rethrown, so execution
          // continues to the finally block and then to the default return value.
          _RemoteObject_broadcast(e);  
      } finally {
         // Runs in finally, so every enter is matched by an exit, even when the remote call throws
         // an unchecked exception that escapes this method.
         _RemoteObject_exit("getName", sync);
      }
      return retVal;
   }
   
   public HListInterface getParent() {
      HListInterface retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getParent");
         retVal=mObject.getParent();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getParent", sync);
      }
      return retVal;
   }
   
   public HListInterface load(double parm1) {
      HListInterface retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("load");
         // The returned HListInterface is the only result; a failed call leaves it null, so
         // callers must check for null before use.
         retVal=mObject.load(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("load", sync);
      }
      return retVal;
   }
   
   public void setName(java.lang.String parm1) {
      Object sync=null;
      try {
         sync=_RemoteObject_enter("setName");
         // Void forwarders have no default value to return, so after a broadcast failure the
         // method simply returns normally.
         mObject.setName(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("setName", sync);
      }
   }
   
   public HListInterface list() {
      HListInterface retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("list");
         retVal=mObject.list();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("list", sync);
      }
      return retVal;
   }
   
   public double save() {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("save");
         // A failed save returns 0, exactly as if the remote call had returned 0, so the value
         // alone cannot tell the two apart.
         retVal=mObject.save();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("save", sync);
      }
      return retVal;
   }
   
   public double delete() {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("delete");
         retVal=mObject.delete();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("delete", sync);
      }
      return retVal;
   }
   
   public HListInterface duplicate() {
      HListInterface retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("duplicate");
         retVal=mObject.duplicate();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("duplicate", sync);
      }
      return retVal;
   }
   
   public double addURL(java.lang.Object parm1) {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("addURL");
         // The Object argument is passed through without any check or conversion in this class.
         retVal=mObject.addURL(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("addURL", sync);
      }
      return retVal;
   }
   
   public HListInterface getURLs() {
      HListInterface retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getURLs");
         retVal=mObject.getURLs();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getURLs", sync);
      }
      return retVal;
   }
   
   public double saveValues(double parm1) {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("saveValues");
         retVal=mObject.saveValues(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("saveValues", sync);
      }
      return retVal;
   }
   
   public java.lang.String getNotes() {
      java.lang.String retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getNotes");
         retVal=mObject.getNotes();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getNotes", sync);
      }
      return retVal;
   }
   
   public void setNotes(java.lang.String parm1) {
      Object sync=null;
      try {
         sync=_RemoteObject_enter("setNotes");
         mObject.setNotes(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("setNotes", sync);
      }
   }
   
   public void submitLogEntry(java.lang.String parm1, java.lang.String parm2) {
      Object sync=null;
      try {
         sync=_RemoteObject_enter("submitLogEntry");
         mObject.submitLogEntry(parm1, parm2);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("submitLogEntry", sync);
      }
   }
   
   public double removeURL(java.lang.Object parm1) {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("removeURL");
         retVal=mObject.removeURL(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("removeURL", sync);
      }
      return retVal;
   }
   
   public double clearURLs() {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("clearURLs");
         retVal=mObject.clearURLs();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("clearURLs", sync);
      }
      return retVal;
   }
   
   public double loadKeepOpen(double parm1, double parm2) {
      // Unlike load, which returns an HListInterface, this returns only a double, and 0 when the
      // call fails.
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("loadKeepOpen");
         retVal=mObject.loadKeepOpen(parm1, parm2);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("loadKeepOpen", sync);
      }
      return retVal;
   }
   
   public void addParent(java.lang.Object parm1) {
      Object sync=null;
      try {
         sync=_RemoteObject_enter("addParent");
         mObject.addParent(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("addParent", sync);
      }
   }
   
   public void removeParent(java.lang.Object parm1) {
      Object sync=null;
      try {
         sync=_RemoteObject_enter("removeParent");
         mObject.removeParent(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("removeParent", sync);
      }
   }
   
   public double getID() {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getID");
         retVal=mObject.getID();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getID", sync);
      }
      return retVal;
   }
   
   public double refresh() {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("refresh");
         retVal=mObject.refresh();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("refresh", sync);
      }
      return retVal;
   }
   
   public double refreshParents() {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("refreshParents");
         retVal=mObject.refreshParents();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("refreshParents", sync);
      }
      return retVal;
   }
   
   public java.lang.String getModuser() {
      java.lang.String retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getModuser");
         retVal=mObject.getModuser();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getModuser", sync);
      }
      return retVal;
   }
   
   public double saveWithAuditLogFlag(double parm1) {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("saveWithAuditLogFlag");
         retVal=mObject.saveWithAuditLogFlag(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("saveWithAuditLogFlag", sync);
      }
      return retVal;
   }
   
   public double forceSave() {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("forceSave");
         retVal=mObject.forceSave();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("forceSave", sync);
      }
      return retVal;
   }
   
   public java.lang.String getDeleteFlag() {
      java.lang.String retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getDeleteFlag");
         retVal=mObject.getDeleteFlag();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getDeleteFlag", sync);
      }
      return retVal;
   }
   
   public java.lang.String getCreated() {
      java.lang.String retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getCreated");
         retVal=mObject.getCreated();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getCreated", sync);
      }
      return retVal;
   }
   
   public java.lang.String getModified() {
      java.lang.String retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getModified");
         retVal=mObject.getModified();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getModified", sync);
      }
      return retVal;
   }
   
   public java.lang.String getDeleted() {
      java.lang.String retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getDeleted");
         retVal=mObject.getDeleted();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getDeleted", sync);
      }
      return retVal;
   }
   
   public java.lang.String getSasSupplied() {
      java.lang.String retVal=null;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getSasSupplied");
         retVal=mObject.getSasSupplied();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getSasSupplied", sync);
      }
      return retVal;
   }
   
   public void setSasSupplied(java.lang.String parm1) {
      Object sync=null;
      try {
         sync=_RemoteObject_enter("setSasSupplied");
         mObject.setSasSupplied(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("setSasSupplied", sync);
      }
   }
   
   public double getUpdateCount() {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getUpdateCount");
         retVal=mObject.getUpdateCount();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getUpdateCount", sync);
      }
      return retVal;
   }
   
   public double getMasterId() {
      double retVal=0;
      Object sync=null;
      try {
         sync=_RemoteObject_enter("getMasterId");
         retVal=mObject.getMasterId();
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("getMasterId", sync);
      }
      return retVal;
   }
   
   public void setMasterId(double parm1) {
      Object sync=null;
      try {
         // The name string given to enter and exit must match the method; a copied forwarder that
         // keeps another method's strings would bracket the call under the wrong name.
         sync=_RemoteObject_enter("setMasterId");
         mObject.setMasterId(parm1);
      } catch (java.io.IOException e) {
          _RemoteObject_broadcast(e);  
      } finally {
         _RemoteObject_exit("setMasterId", sync);
      }
   }
   
    static Class classForName(String client) {
	try {
	    // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
	    // _getDelegateClass needs no throws clause; only the message text is carried over.
	    return Class.forName(client);
	} catch(ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
