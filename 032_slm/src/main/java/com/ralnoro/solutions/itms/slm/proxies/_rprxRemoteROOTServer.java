/*
 * Server half of the ROOT remote proxy. It receives calls from the client stub and forwards each
 * one to a local ROOTInterface delegate obtained from the base server. _RemoteObject_getInstance
 * or _RemoteObject_newInstance must run before any business call, since they set the delegate and
 * the tracing flag, and stop clears both. Each business method brackets the delegate call with
 * _RemoteObject_enter and _RemoteObject_exit. Unlike the client, it catches nothing, so exceptions
 * reach the remote caller after exit has run.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

public class _rprxRemoteROOTServer extends RMIBaseServer implements _rprxRemoteROOT

{
   /**
    * Local delegate that does the real work. It is null before instance setup and after stop.
    */
   private ROOTInterface mObject;
   /**
    * Copied from _RemoteObject_getDebug on each instance setup and reset to false by stop.
    */
   private boolean mTracing;

   /**
    * Clears the delegate and the flag before the base server stops.
    */
   public void stop()
   {
      mObject = null;
      mTracing = false;
      super.stop();
   }
   
   /**
    * Turns single-delegate reuse off, which matches the client constructor's setting.
    */
   public _rprxRemoteROOTServer() throws RemoteException, Exception
   {
       _RMIBaseServer_setReuseSingleDelegate(false);
   }

   // Runs the remote server from the command line
   public static void main(String[] args)
   {
      // Passes the name "ROOT" and this package to the base launcher. The name is the same one the
      // client sets with _RemoteObject_setName.
      _RMIBaseServer_main("ROOT", "com.ralnoro.solutions.itms.slm.proxies",args);
   }

   /**
    * The delegate and the tracing flag are read only after the base class has created the new
    * instance, so this order must be kept.
    */
   public void  _RemoteObject_newInstance() throws RemoteException, Exception 
   {  
      super._RemoteObject_newInstance();
      mObject = (ROOTInterface) _RMIBaseServer_getDelegate();
      mTracing = _RemoteObject_getDebug();
   }

   /**
    * Same as _RemoteObject_newInstance, but it goes through the base class's lookup of an existing
    * instance.
    */
   public void  _RemoteObject_getInstance() throws RemoteException,Exception 
   {  
      super._RemoteObject_getInstance();
      mObject = (ROOTInterface) _RMIBaseServer_getDelegate();
      mTracing = _RemoteObject_getDebug();
   }

   /**
    * Empty. Calls that arrive through the client's newRemoteObject do nothing here.
    */
   public void _RemoteConstructor() throws RemoteException
   {}

   /**
    * Template for every method below. The only declared checked exception is
    * ServerBusyTimeoutException, so any checked exception that enter or the delegate throws must
    * be that type or a subtype.
    */
   public HListInterface getParent() throws ServerBusyTimeoutException
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         // If enter throws, the delegate is not called and exit receives a null token.
         _o = _RemoteObject_enter("getParent");
         value = mObject.getParent();
      }
      finally
      {
       // Runs on success and on exception alike, and its name string must match the one passed to
       // enter.
       _RemoteObject_exit("getParent", _o);
      }
      return value;
   }

   /**
    * The result is named value2 because the parameter is named value. The key reaches the delegate
    * unchanged.
    */
   public HListInterface load(double value) throws ServerBusyTimeoutException
   {
      HListInterface value2 = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("load");
         value2 = mObject.load(value);
      }
      finally
      {
       _RemoteObject_exit("load", _o);
      }
      return value2;
   }

   public double save() throws ServerBusyTimeoutException
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("save");
         value = mObject.save();
      }
      finally
      {
       _RemoteObject_exit("save", _o);
      }
      return value;
   }

   public double delete() throws ServerBusyTimeoutException
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("delete");
         value = mObject.delete();
      }
      finally
      {
       _RemoteObject_exit("delete", _o);
      }
      return value;
   }

   public HListInterface duplicate() throws ServerBusyTimeoutException
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("duplicate");
         value = mObject.duplicate();
      }
      finally
      {
       _RemoteObject_exit("duplicate", _o);
      }
      return value;
   }

   /**
    * The two arguments keep their order: value is the key and value2 is the keep-open argument on
    * the client side.
    */
   public double loadKeepOpen(double value, double value2) throws ServerBusyTimeoutException
   {
      double value3 = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("loadKeepOpen");
         value3 = mObject.loadKeepOpen(value, value2);
      }
      finally
      {
       _RemoteObject_exit("loadKeepOpen", _o);
      }
      return value3;
   }

   /**
    * Void forwarders return nothing, and any delegate exception propagates after exit.
    */
   public void addParent(Object value) throws ServerBusyTimeoutException
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("addParent");
         mObject.addParent(value);
      }
      finally
      {
       _RemoteObject_exit("addParent", _o);
      }
   }

   public void removeParent(Object value) throws ServerBusyTimeoutException
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("removeParent");
         mObject.removeParent(value);
      }
      finally
      {
       _RemoteObject_exit("removeParent", _o);
      }
   }

   public double getID() throws ServerBusyTimeoutException
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getID");
         value = mObject.getID();
      }
      finally
      {
       _RemoteObject_exit("getID", _o);
      }
      return value;
   }

   public double refresh() throws ServerBusyTimeoutException
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("refresh");
         value = mObject.refresh();
      }
      finally
      {
       _RemoteObject_exit("refresh", _o);
      }
      return value;
   }

   public double refreshParents() throws ServerBusyTimeoutException
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("refreshParents");
         value = mObject.refreshParents();
      }
      finally
      {
       _RemoteObject_exit("refreshParents", _o);
      }
      return value;
   }

   public String getModuser() throws ServerBusyTimeoutException
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getModuser");
         value = mObject.getModuser();
      }
      finally
      {
       _RemoteObject_exit("getModuser", _o);
      }
      return value;
   }

   /**
    * The log entry and the category are forwarded in the order the client sent them.
    */
   public void submitLogEntry(String value, String value2) throws ServerBusyTimeoutException
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("submitLogEntry");
         mObject.submitLogEntry(value, value2);
      }
      finally
      {
       _RemoteObject_exit("submitLogEntry", _o);
      }
   }

   /**
    * The delegate's result is returned as is, with no fallback, because a failure propagates as an
    * exception.
    */
   public double saveValues(double value) throws ServerBusyTimeoutException
   {
      double value2 = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("saveValues");
         value2 = mObject.saveValues(value);
      }
      finally
      {
       _RemoteObject_exit("saveValues", _o);
      }
      return value2;
   }

   public double saveWithAuditLogFlag(double value) throws ServerBusyTimeoutException
   {
      double value2 = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("saveWithAuditLogFlag");
         value2 = mObject.saveWithAuditLogFlag(value);
      }
      finally
      {
       _RemoteObject_exit("saveWithAuditLogFlag", _o);
      }
      return value2;
   }

   public double forceSave() throws ServerBusyTimeoutException
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("forceSave");
         value = mObject.forceSave();
      }
      finally
      {
       _RemoteObject_exit("forceSave", _o);
      }
      return value;
   }

   public String getDeleteFlag() throws ServerBusyTimeoutException
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getDeleteFlag");
         value = mObject.getDeleteFlag();
      }
      finally
      {
       _RemoteObject_exit("getDeleteFlag", _o);
      }
      return value;
   }

   public String getCreated() throws ServerBusyTimeoutException
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getCreated");
         value = mObject.getCreated();
      }
      finally
      {
       _RemoteObject_exit("getCreated", _o);
      }
      return value;
   }

   public String getModified() throws ServerBusyTimeoutException
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getModified");
         value = mObject.getModified();
      }
      finally
      {
       _RemoteObject_exit("getModified", _o);
      }
      return value;
   }

   public String getDeleted() throws ServerBusyTimeoutException
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getDeleted");
         value = mObject.getDeleted();
      }
      finally
      {
       _RemoteObject_exit("getDeleted", _o);
      }
      return value;
   }

   public String getSasSupplied() throws ServerBusyTimeoutException
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getSasSupplied");
         value = mObject.getSasSupplied();
      }
      finally
      {
       _RemoteObject_exit("getSasSupplied", _o);
      }
      return value;
   }

   public void setSasSupplied(String value) throws ServerBusyTimeoutException
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setSasSupplied");
         mObject.setSasSupplied(value);
      }
      finally
      {
       _RemoteObject_exit("setSasSupplied", _o);
      }
   }

   public double getUpdateCount() throws ServerBusyTimeoutException
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getUpdateCount");
         value = mObject.getUpdateCount();
      }
      finally
      {
       _RemoteObject_exit("getUpdateCount", _o);
      }
      return value;
   }

   public double getMasterId() throws ServerBusyTimeoutException
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getMasterId");
         value = mObject.getMasterId();
      }
      finally
      {
       _RemoteObject_exit("getMasterId", _o);
      }
      return value;
   }

   /**
    * Last forwarder. The id is passed straight to the delegate inside the usual enter/exit
    * bracket.
    */
   public void setMasterId(double value) throws ServerBusyTimeoutException
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setMasterId");
         mObject.setMasterId(value);
      }
      finally
      {
       _RemoteObject_exit("setMasterId", _o);
      }
   }

}
