/*
 * Client half of a remote proxy for a ROOT object. It implements ROOTInterface by forwarding each
 * call to a remote _rprxRemoteROOT stub. _RemoteObject_getInstance or _RemoteObject_newInstance
 * must run first, because they store that stub in mObject, and stop clears it again. Every
 * business method follows the same steps: call _RemoteObject_enter, make the remote call, hand any
 * IOException to _RemoteObject_broadcast and return a default, and always call _RemoteObject_exit
 * with the enter token. The matching server class forwards the same calls to a local ROOTInterface
 * delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemoteROOTClient extends RMIBaseClient implements ROOTInterface, ComponentInterface, DelegationModelInterface
{
   /**
    * Stub that every business method calls. It is null until one of the two instance methods runs
    * and null again after stop, and a call made then throws NullPointerException, which the
    * IOException handlers do not catch.
    */
   private _rprxRemoteROOT mObject;
   /**
    * Static cache shared by all instances and filled on the first _getDelegateClass call.
    */
   static Class rootDelegateClass;
   /**
    * Clears the stub before the base class shuts down, so later proxy calls fail fast instead of
    * reaching a stopped connection.
    */
   public void stop()
   {
      mObject = null;
      super.stop();
   }
   /**
    * Deliberately empty: the handle argument is ignored.
    */
   public void _setRemoteHandle(Object o){}

   /**
    * Sets the remote name "ROOT", which is the same name the server's main passes to
    * _RMIBaseServer_main, and turns single-delegate reuse off, as the server constructor also
    * does.
    */
   public _rprxRemoteROOTClient()
   {
      _RemoteObject_setName("ROOT");
      _RemoteObject_setReuseSingleDelegate(false);
      _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.ROOT");
   }             

   /**
    * Synchronized so that the base lookup and the read of its result into mObject happen as one
    * step. The forwarding methods read mObject without taking this lock.
    */
   public synchronized void _RemoteObject_getInstance() throws Exception
   {
      super._RemoteObject_getInstance();
      mObject = (_rprxRemoteROOT) _RemoteObject_getObject();
   }

   /**
    * Same as _RemoteObject_getInstance, but it goes through the base class's new-instance path
    * before caching the stub.
    */
   public synchronized void _RemoteObject_newInstance() throws Exception
   {
      super._RemoteObject_newInstance();
      mObject = (_rprxRemoteROOT) _RemoteObject_getObject();
   }

   /**
    * Returns the fixed value 12 for every instance.
    */
   public int _RemoteObject_version()
   {
      return 12;
   }

   /**
    * Lazy lookup: the first call loads the delegate class by name and stores it, and later calls
    * return the cached Class. The check and the store are not synchronized.
    */
   public Class _getDelegateClass()
   {
      return (rootDelegateClass == null)? (rootDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.ROOTDelegate")):rootDelegateClass;
   }
   /**
    * Local no-op. The remote constructor is run only through newRemoteObject.
    */
   public void _RemoteConstructor() throws Exception, RemoteException
   {}

   /**
    * Runs the constructor on the remote side through the stub, so the stub must already be set.
    */
   public void newRemoteObject() throws Exception
   {
      mObject._RemoteConstructor();
   }

   /**
    * Template for every forwarding method below. If enter or the remote call throws an IOException
    * (RemoteException is one), value keeps its initial null, so callers get null both for a real
    * null result and for a broadcast failure.
    */
   public HListInterface getParent()
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         // If enter itself throws, _o stays null, and exit in the finally block still runs with
         // that null token.
         _o = _RemoteObject_enter("getParent");
         value = mObject.getParent();
      }
      catch (IOException e)
      {
         // The failure is reported through the base class and not rethrown, so the caller sees no
         // exception.
         _RemoteObject_broadcast(e);
         // The finally block still runs after this return, so exit is called on both success and
         // failure.
         return value;
      }
      finally
      {
        // Pairs with the enter above and uses the same method name string, so the two names must
        // be kept matching when a method is renamed or copied.
        _RemoteObject_exit("getParent", _o);
      }
      return value;
   }

   /**
    * The key is passed to the stub unchanged, and the result is null on failure.
    */
   public HListInterface load(double key)
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("load");
         value = mObject.load(key);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("load", _o);
      }
      return value;
   }

   /**
    * Returns 0 on failure, so a 0 here may mean either a remote result of 0 or a broadcast
    * IOException.
    */
   public double save()
   {
      double value = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("save");
         value = mObject.save();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("save", _o);
      }
      return value;
   }

   public double delete()
   {
      double value = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("delete");
         value = mObject.delete();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("delete", _o);
      }
      return value;
   }

   public HListInterface duplicate()
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("duplicate");
         value = mObject.duplicate();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("duplicate", _o);
      }
      return value;
   }

   /**
    * Both doubles are forwarded in the same order, and the result falls back to 0 on failure.
    */
   public double loadKeepOpen(double key, double keepOpen)
   {
      double value = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("loadKeepOpen");
         value = mObject.loadKeepOpen(key, keepOpen);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("loadKeepOpen", _o);
      }
      return value;
   }

   /**
    * Void forwarders just return after broadcasting, so a failed addParent is visible only to
    * broadcast listeners.
    */
   public void addParent(Object parent)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("addParent");
         mObject.addParent(parent);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return;
      }
      finally
      {
        _RemoteObject_exit("addParent", _o);
      }
   }

   public void removeParent(Object parent)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("removeParent");
         mObject.removeParent(parent);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return;
      }
      finally
      {
        _RemoteObject_exit("removeParent", _o);
      }
   }

   public double getID()
   {
      double value = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getID");
         value = mObject.getID();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("getID", _o);
      }
      return value;
   }

   public double refresh()
   {
      double value = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("refresh");
         value = mObject.refresh();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("refresh", _o);
      }
      return value;
   }

   public double refreshParents()
   {
      double value = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("refreshParents");
         value = mObject.refreshParents();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("refreshParents", _o);
      }
      return value;
   }

   public String getModuser()
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getModuser");
         value = mObject.getModuser();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("getModuser", _o);
      }
      return value;
   }

   /**
    * Both strings go to the stub as given, and a failure is broadcast instead of thrown.
    */
   public void submitLogEntry(String logEntry, String logCategory)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("submitLogEntry");
         mObject.submitLogEntry(logEntry, logCategory);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return;
      }
      finally
      {
        _RemoteObject_exit("submitLogEntry", _o);
      }
   }

   /**
    * The result is held in value2 because the parameter already uses the name value. It is 0 on
    * failure.
    */
   public double saveValues(double value)
   {
      double value2 = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("saveValues");
         value2 = mObject.saveValues(value);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value2;
      }
      finally
      {
        _RemoteObject_exit("saveValues", _o);
      }
      return value2;
   }

   /**
    * Same pattern as saveValues: the flag is forwarded unchanged and the result falls back to 0.
    */
   public double saveWithAuditLogFlag(double value)
   {
      double value2 = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("saveWithAuditLogFlag");
         value2 = mObject.saveWithAuditLogFlag(value);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value2;
      }
      finally
      {
        _RemoteObject_exit("saveWithAuditLogFlag", _o);
      }
      return value2;
   }

   public double forceSave()
   {
      double value = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("forceSave");
         value = mObject.forceSave();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("forceSave", _o);
      }
      return value;
   }

   public String getDeleteFlag()
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getDeleteFlag");
         value = mObject.getDeleteFlag();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("getDeleteFlag", _o);
      }
      return value;
   }

   public String getCreated()
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getCreated");
         value = mObject.getCreated();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("getCreated", _o);
      }
      return value;
   }

   public String getModified()
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getModified");
         value = mObject.getModified();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("getModified", _o);
      }
      return value;
   }

   public String getDeleted()
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getDeleted");
         value = mObject.getDeleted();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("getDeleted", _o);
      }
      return value;
   }

   public String getSasSupplied()
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getSasSupplied");
         value = mObject.getSasSupplied();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("getSasSupplied", _o);
      }
      return value;
   }

   public void setSasSupplied(String value)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setSasSupplied");
         mObject.setSasSupplied(value);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return;
      }
      finally
      {
        _RemoteObject_exit("setSasSupplied", _o);
      }
   }

   public double getUpdateCount()
   {
      double value = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getUpdateCount");
         value = mObject.getUpdateCount();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("getUpdateCount", _o);
      }
      return value;
   }

   public double getMasterId()
   {
      double value = 0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getMasterId");
         value = mObject.getMasterId();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return value;
      }
      finally
      {
        _RemoteObject_exit("getMasterId", _o);
      }
      return value;
   }

   /**
    * Last forwarder. The id is sent unchanged, and a failure leaves the remote value as it was as
    * far as this caller can tell.
    */
   public void setMasterId(double value)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setMasterId");
         mObject.setMasterId(value);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(e);
         return;
      }
      finally
      {
        _RemoteObject_exit("setMasterId", _o);
      }
   }

   /**
    * Turns the checked ClassNotFoundException into an Error so that _getDelegateClass can use it
    * inline in an expression.
    */
   static Class classForName(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // Keeps only the message of the original exception and drops its cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
