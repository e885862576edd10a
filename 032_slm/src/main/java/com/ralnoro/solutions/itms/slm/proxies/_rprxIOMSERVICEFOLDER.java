/*
 * A client-side proxy for a remote service folder: each public operation forwards to the
 * CORBA-side SERVICEFOLDER interface held in mObject, and brackets the call between
 * _RemoteObject_enter and _RemoteObject_exit under the operation's own name. mObject is filled
 * from _RemoteObject_getObject only by _RemoteObject_getInstance or _RemoteObject_newInstance, and
 * stop() clears it, so calls only reach the remote side between those points. Folder, item and URL
 * lists arrive as byte arrays and are turned into HListInterface by ByteArrayToHList. Object
 * arguments that are proxies themselves are unwrapped to their remote object before being sent. An
 * IOException is not thrown to the caller; it is rewrapped, passed to _RemoteObject_broadcast, and
 * the method returns null, 0.0 or nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Implements both the proxy-side SERVICEFOLDERInterface and DelegationModelInterface, whose two
 * class getters below name the CORBA interface and the delegate class by string.
 */
public class _rprxIOMSERVICEFOLDER extends IOMBaseClient implements SERVICEFOLDERInterface, DelegationModelInterface
{

   /**
    * The remote object every forwarding method calls through. It is null until
    * _RemoteObject_getInstance or _RemoteObject_newInstance assigns it and null again after
    * stop(), so any forwarding call made outside that window reaches a null reference.
    */
   protected com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface mObject;
   /**
    * Lazily filled caches shared by all instances, so each class is looked up by name at most once
    * per successful store.
    */
   static Class serviceFolderInterfaceClass;
   static Class serviceFolderDelegateClass;

   /**
    * The reference is dropped before the superclass shutdown runs, so no forwarding method can
    * reach the old remote object through this proxy once stop() has begun.
    */
   public void stop()
   {
      mObject = null;
      super.stop();
   }

   public Class _getDelegateInterfaceClass()
   {
      // The assignment sits inside the conditional: on the first call the field is null, the class
      // is loaded and stored, and the stored value is returned. Later calls return the cached
      // Class. There is no lock, so two threads arriving together may both do the lookup.
      return serviceFolderInterfaceClass == null ? serviceFolderInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface") : serviceFolderInterfaceClass;
   }

   /**
    * The argument is ignored, so mObject changes only through the two instance methods and stop().
    */
   public void _setRemoteHandle(Object o)
   {
   }

   /**
    * Only records the catalog path, remote name, local class name and the single-delegate setting
    * with the base class. No remote object is obtained here, so mObject stays null until an
    * instance method is called.
    */
   public _rprxIOMSERVICEFOLDER()
   {
      _RemoteObject_setCatalog("SLMLIB.SLMENV.SERVICEFOLDER.CLASS");
      _RemoteObject_setName("SERVICEFOLDER");
      _RemoteObject_setReuseSingleDelegate(false);
      _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SERVICEFOLDER");
   }

   /**
    * The superclass call runs first and the cast result is stored second; the reverse order would
    * read whatever object was there before. Holding this proxy's lock across both steps means
    * another synchronized method here never sees the new remote object without mObject set.
    */
   public synchronized void _RemoteObject_getInstance()
               throws Exception
   {
      super._RemoteObject_getInstance();
      // The cast fails with ClassCastException if the base class holds an object of another type,
      // and mObject then keeps its previous value.
      mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface) _RemoteObject_getObject();
   }

   /**
    * Same two-step order as _RemoteObject_getInstance, but it starts from the superclass's
    * new-instance path. Either method must be called before any forwarding method.
    */
   public synchronized void _RemoteObject_newInstance()
               throws Exception
   {
      super._RemoteObject_newInstance();
      mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface) _RemoteObject_getObject();
   }

   /**
    * A constant that does not depend on the instance state.
    */
   public int _RemoteObject_version()
   {
      return 12;
   }

   public Class _getDelegateClass()
   {
      // Same lazy caching as _getDelegateInterfaceClass, here for the delegate class.
      return serviceFolderDelegateClass == null ? serviceFolderDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SERVICEFOLDERDelegate") : serviceFolderDelegateClass;
   }

   /**
    * Every forwarding method follows this pattern: enter returns a token, the remote call runs,
    * and exit receives the same token in finally. If enter itself fails, the token stays null and
    * exit is called with null.
    */
   public String getName()
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getName");
         value = mObject.getName();
      }
      catch (IOException e)
      {
         // Only the text survives: for an IOException with message "timeout", the new exception's
         // message is "java.io.IOException: timeout", and the original cause and stack trace are
         // not attached.
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         // Runs on success, on a caught IOException, and on any unchecked exception, which still
         // propagates to the caller after exit.
         _RemoteObject_exit("getName", _o);
      }
      // Null here means either the remote side returned null or an IOException was broadcast; the
      // caller cannot tell the two apart.
      return value;
   }

   public HListInterface getParent()
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getParent");
         // The remote side sends the parent list serialized as bytes, and ByteArrayToHList
         // rebuilds it locally. If the decoding step throws IOException, it is handled like a
         // failed remote call.
         byte[] returnByteArray = mObject.getParent();
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
         value = hlistRetValue;
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getParent", _o);
      }
      return value;
   }

   /**
    * The id is passed through unchanged as a double, and the loaded data comes back as an HList
    * decoded from bytes.
    */
   public HListInterface load(double id)
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("load");
         byte[] returnByteArray = mObject.load(id);
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
         value = hlistRetValue;
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("load", _o);
      }
      return value;
   }

   /**
    * A void setter: an IOException during the call leaves the caller with no failure signal except
    * what _RemoteObject_broadcast does with it.
    */
   public void setName(String name)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setName");
         mObject.setName(name);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("setName", _o);
      }
   }

   /**
    * Same byte-array-to-HList path as getParent, for the folder's listing.
    */
   public HListInterface list()
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("list");
         byte[] returnByteArray = mObject.list();
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
         value = hlistRetValue;
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("list", _o);
      }
      return value;
   }

   public double save()
   {
      // 0.0 is the result whenever the call fails with an IOException, so a caller checking a
      // numeric status cannot tell it from a remote result of 0.0.
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("save");
         value = mObject.save();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("save", _o);
      }
      return value;
   }

   /**
    * Returns the remote numeric result as is, or 0.0 after a broadcast IOException.
    */
   public double delete()
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("delete");
         value = mObject.delete();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("delete", _o);
      }
      return value;
   }

   /**
    * The duplicate's data is returned as a decoded HList rather than as a new proxy object.
    */
   public HListInterface duplicate()
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("duplicate");
         byte[] returnByteArray = mObject.duplicate();
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
         value = hlistRetValue;
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("duplicate", _o);
      }
      return value;
   }

   public double addURL(Object url)
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("addURL");
         Object urlObject = url;
         // A proxy argument is replaced by the remote object it wraps, so the remote side receives
         // the CORBA reference and not the local wrapper. Any other value is passed on as given.
         if (url instanceof RemoteBaseClient)
         {
            urlObject = ((RemoteBaseClient) url)._RemoteObject_getObject();
         }
         // The cast needs the value to be an org.omg.CORBA.Object, either directly or after
         // unwrapping. A plain local object throws ClassCastException, which is not an
         // IOException, so it passes the catch and propagates after exit runs. Null casts without
         // error and is sent as null.
         value = mObject.addURL((org.omg.CORBA.Object) urlObject);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("addURL", _o);
      }
      return value;
   }

   /**
    * List result decoded the same way as getParent.
    */
   public HListInterface getURLs()
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getURLs");
         byte[] returnByteArray = mObject.getURLs();
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
         value = hlistRetValue;
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getURLs", _o);
      }
      return value;
   }

   /**
    * List result decoded the same way as getParent.
    */
   public HListInterface getItems()
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getItems");
         byte[] returnByteArray = mObject.getItems();
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
         value = hlistRetValue;
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getItems", _o);
      }
      return value;
   }

   /**
    * List result decoded the same way as getParent.
    */
   public HListInterface getSubfolders()
   {
      HListInterface value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getSubfolders");
         byte[] returnByteArray = mObject.getSubfolders();
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
         value = hlistRetValue;
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getSubfolders", _o);
      }
      return value;
   }

   /**
    * Uses the same unwrap-then-cast rule as addURL for the item argument.
    */
   public double addItem(Object item)
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("addItem");
         Object itemObject = item;
         if (item instanceof RemoteBaseClient)
         {
            itemObject = ((RemoteBaseClient) item)._RemoteObject_getObject();
         }
         value = mObject.addItem((org.omg.CORBA.Object) itemObject);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("addItem", _o);
      }
      return value;
   }

   /**
    * Uses the same unwrap-then-cast rule as addURL for the subfolder argument.
    */
   public double addSubfolder(Object subfolder)
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("addSubfolder");
         Object subfolderObject = subfolder;
         if (subfolder instanceof RemoteBaseClient)
         {
            subfolderObject = ((RemoteBaseClient) subfolder)._RemoteObject_getObject();
         }
         value = mObject.addSubfolder((org.omg.CORBA.Object) subfolderObject);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("addSubfolder", _o);
      }
      return value;
   }

   /**
    * Uses the same unwrap-then-cast rule as addURL. The item is matched on the remote side by the
    * reference sent.
    */
   public double removeItem(Object item)
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("removeItem");
         Object itemObject = item;
         if (item instanceof RemoteBaseClient)
         {
            itemObject = ((RemoteBaseClient) item)._RemoteObject_getObject();
         }
         value = mObject.removeItem((org.omg.CORBA.Object) itemObject);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("removeItem", _o);
      }
      return value;
   }

   /**
    * Uses the same unwrap-then-cast rule as addURL for the subfolder argument.
    */
   public double removeSubfolder(Object subfolder)
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("removeSubfolder");
         Object subfolderObject = subfolder;
         if (subfolder instanceof RemoteBaseClient)
         {
            subfolderObject = ((RemoteBaseClient) subfolder)._RemoteObject_getObject();
         }
         value = mObject.removeSubfolder((org.omg.CORBA.Object) subfolderObject);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("removeSubfolder", _o);
      }
      return value;
   }

   /**
    * The double flag is forwarded unchanged, and the remote numeric result is returned, or 0.0
    * after a broadcast IOException.
    */
   public double saveValues(double valflg)
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("saveValues");
         value = mObject.saveValues(valflg);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("saveValues", _o);
      }
      return value;
   }

   /**
    * Null is returned both for a null remote value and after a broadcast IOException.
    */
   public String getNotes()
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getNotes");
         value = mObject.getNotes();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getNotes", _o);
      }
      return value;
   }

   /**
    * The notes string, including null, is forwarded unchanged.
    */
   public void setNotes(String notes)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setNotes");
         mObject.setNotes(notes);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("setNotes", _o);
      }
   }

   /**
    * Both strings are forwarded unchanged and in the same order as the remote signature.
    */
   public void submitLogEntry(String loglokeflg, String logval)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("submitLogEntry");
         mObject.submitLogEntry(loglokeflg, logval);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("submitLogEntry", _o);
      }
   }

   /**
    * Uses the same unwrap-then-cast rule as addURL for the URL argument.
    */
   public double removeURL(Object url)
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("removeURL");
         Object urlObject = url;
         if (url instanceof RemoteBaseClient)
         {
            urlObject = ((RemoteBaseClient) url)._RemoteObject_getObject();
         }
         value = mObject.removeURL((org.omg.CORBA.Object) urlObject);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("removeURL", _o);
      }
      return value;
   }

   /**
    * Takes no argument; only the remote numeric result, or 0.0 after a failure, comes back.
    */
   public double clearURLs()
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("clearURLs");
         value = mObject.clearURLs();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("clearURLs", _o);
      }
      return value;
   }

   /**
    * Unlike load, this returns only a number and no decoded HList. Both doubles are passed through
    * unchanged.
    */
   public double loadKeepOpen(double id, double keepOpenFlg)
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("loadKeepOpen");
         value = mObject.loadKeepOpen(id, keepOpenFlg);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("loadKeepOpen", _o);
      }
      return value;
   }

   /**
    * A void variant of the unwrap-then-cast pattern: a cast failure still throws to the caller,
    * but an IOException is only broadcast.
    */
   public void addParent(Object parent)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("addParent");
         Object parentObject = parent;
         if (parent instanceof RemoteBaseClient)
         {
            parentObject = ((RemoteBaseClient) parent)._RemoteObject_getObject();
         }
         // The parent reference is passed to the remote side as sent and is not stored in this
         // proxy.
         mObject.addParent((org.omg.CORBA.Object) parentObject);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("addParent", _o);
      }
   }

   /**
    * Mirrors addParent, with the same argument rules.
    */
   public void removeParent(Object parent)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("removeParent");
         Object parentObject = parent;
         if (parent instanceof RemoteBaseClient)
         {
            parentObject = ((RemoteBaseClient) parent)._RemoteObject_getObject();
         }
         mObject.removeParent((org.omg.CORBA.Object) parentObject);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("removeParent", _o);
      }
   }

   /**
    * The id comes back as a double from the remote interface. A failed call yields 0.0, not an
    * exception.
    */
   public double getID()
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getID");
         value = mObject.getID();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getID", _o);
      }
      return value;
   }

   /**
    * Forwards with no arguments and returns the remote numeric result, or 0.0 after a broadcast
    * IOException.
    */
   public double refresh()
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("refresh");
         value = mObject.refresh();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("refresh", _o);
      }
      return value;
   }

   /**
    * Forwards with no arguments and returns the remote numeric result, or 0.0 after a broadcast
    * IOException.
    */
   public double refreshParents()
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("refreshParents");
         value = mObject.refreshParents();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("refreshParents", _o);
      }
      return value;
   }

   /**
    * A string getter with the same null-on-failure result as getName.
    */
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
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getModuser", _o);
      }
      return value;
   }

   /**
    * The flag is forwarded as a double, as given by the caller.
    */
   public double saveWithAuditLogFlag(double auditLogFlag)
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("saveWithAuditLogFlag");
         value = mObject.saveWithAuditLogFlag(auditLogFlag);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("saveWithAuditLogFlag", _o);
      }
      return value;
   }

   /**
    * A separate remote operation from save; both share the same 0.0-on-failure rule.
    */
   public double forceSave()
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("forceSave");
         value = mObject.forceSave();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("forceSave", _o);
      }
      return value;
   }

   /**
    * Returns the remote string as is, with null on failure.
    */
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
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getDeleteFlag", _o);
      }
      return value;
   }

   /**
    * Returns the remote string as is, with null on failure; no parsing or conversion happens on
    * this side.
    */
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
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getCreated", _o);
      }
      return value;
   }

   /**
    * Returns the remote string as is, with null on failure.
    */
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
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getModified", _o);
      }
      return value;
   }

   /**
    * Returns the remote string as is, with null on failure.
    */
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
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getDeleted", _o);
      }
      return value;
   }

   /**
    * Returns the remote string as is, with null on failure.
    */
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
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getSasSupplied", _o);
      }
      return value;
   }

   /**
    * A void setter whose failure is reported only through _RemoteObject_broadcast.
    */
   public void setSasSupplied(String sassupplied)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setSasSupplied");
         mObject.setSasSupplied(sassupplied);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("setSasSupplied", _o);
      }
   }

   /**
    * The count is whatever the remote side reports, or 0.0 after a failure.
    */
   public double getUpdateCount()
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getUpdateCount");
         value = mObject.getUpdateCount();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getUpdateCount", _o);
      }
      return value;
   }

   /**
    * Returns the remote id, or 0.0 after a failure, exactly like getID.
    */
   public double getMasterId()
   {
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getMasterId");
         value = mObject.getMasterId();
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("getMasterId", _o);
      }
      return value;
   }

   /**
    * The id is forwarded unchanged, and its failure is reported only through
    * _RemoteObject_broadcast.
    */
   public void setMasterId(double masterID)
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setMasterId");
         mObject.setMasterId(masterID);
      }
      catch (IOException e)
      {
         _RemoteObject_broadcast(new IOException(e.toString()));
      }
      finally
      {
         _RemoteObject_exit("setMasterId", _o);
      }
   }

   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. This lets
    * the two class getters keep their throws-free signatures while a missing class still fails
    * loudly.
    */
   static Class classForName(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // Only the exception's message is carried over; the original exception is not attached as
         // the cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
