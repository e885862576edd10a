/*
 * Client-side proxy that forwards contact-folder operations to a remote CORBA object held in
 * mObject. _RemoteObject_getInstance or _RemoteObject_newInstance must run first to fill mObject,
 * and stop clears it again, so forwarding calls belong between the two. Each forwarding method
 * brackets the remote call with _RemoteObject_enter and _RemoteObject_exit under the operation's
 * name, hands any IOException to _RemoteObject_broadcast and then returns a default value instead
 * of throwing. Results that arrive as byte arrays are rebuilt into HListInterface by
 * ByteArrayToHList, and object arguments that are themselves proxies are unwrapped to their remote
 * objects first. Two static fields cache the delegate interface and delegate classes, which are
 * looked up by name on first use.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

public class _rprxIOMCONTACTFOLDER extends IOMBaseClient implements CONTACTFOLDERInterface, DelegationModelInterface
{
   /**
    * Remote target of every forwarding method; null until an instance is fetched and again after
    * stop, and a call made then throws NullPointerException, which the IOException handlers do not
    * catch.
    */
   protected com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder.CONTACTFOLDERInterface mObject;

   /**
    * Lazily filled cache shared by all instances, so the name lookup in _getDelegateInterfaceClass
    * happens on the first call only.
    */
   static Class contactFolderInterfaceClass;
   /**
    * Same lazy static cache as above, filled by _getDelegateClass.
    */
   static Class contactFolderDelegateClass;

   /**
    * Drops the remote reference before the base shutdown, so later forwarding calls cannot reach
    * the old remote object.
    */
   public void stop() 
   {
		mObject=null;
		super.stop();
   }

   public Class _getDelegateInterfaceClass() 
   {
      // The assignment inside the conditional fills the static cache and yields the loaded class
      // in one expression; later calls return the cached value without another lookup.
      return contactFolderInterfaceClass == null ? contactFolderInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder.CONTACTFOLDERInterface") : contactFolderInterfaceClass;
   }

 
   /**
    * Accepts and ignores the handle; mObject is set only by _RemoteObject_getInstance and
    * _RemoteObject_newInstance.
    */
   public void _setRemoteHandle(Object object) 
   {
   }

   /**
    * Sets the catalog path, remote name and local class name on the base client before any
    * instance is fetched, because the instance calls below run only after construction.
    */
   public _rprxIOMCONTACTFOLDER() 
   {
      _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTACTFOLDER.CLASS");
      _RemoteObject_setName("CONTACTFOLDER");
      // Passes false to the base client, so this proxy does not ask for one shared delegate to be
      // reused.
      _RemoteObject_setReuseSingleDelegate(false);
      _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTACTFOLDER");
   }

   /**
    * Synchronized, so the base fetch and the assignment to mObject finish together with respect to
    * the other synchronized instance method.
    */
   public synchronized void _RemoteObject_getInstance() throws Exception 
   {
      super._RemoteObject_getInstance();
      // The cast throws ClassCastException if the base client holds an object that does not
      // implement the CORBA contact-folder interface.
      mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder.CONTACTFOLDERInterface)_RemoteObject_getObject();
   }

   /**
    * Same pattern as _RemoteObject_getInstance, but the object comes from the base class's
    * new-instance call instead.
    */
   public synchronized void _RemoteObject_newInstance() throws Exception 
   {
      super._RemoteObject_newInstance();
      mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder.CONTACTFOLDERInterface)_RemoteObject_getObject();
   }

   /**
    * Reports the fixed value 12 to the base client.
    */
   public int _RemoteObject_version() 
   {
      return 12;
   }

   public Class _getDelegateClass() 
   {
      // Same cache-on-first-call pattern as _getDelegateInterfaceClass, here for the delegate
      // class.
      return contactFolderDelegateClass == null ? contactFolderDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTACTFOLDERDelegate") : contactFolderDelegateClass;
   }
  
   /**
    * Forwarding template shared by the methods below: enter with the operation name, call mObject,
    * exit with the same name and stub, and return the result or its default.
    */
   public  java.lang.String getName()
   {
      Object _stub = null;
      java.lang.String retValue = null;
      try 
      {
         // The stub returned here must reach _RemoteObject_exit unchanged; if this call itself
         // throws, _stub stays null and exit still receives null.
         _stub = _RemoteObject_enter( "getName" );
         retValue = mObject.getName();  
      } 
      catch ( IOException e ) 
      {
         // Only IOException is caught; a new IOException is built from e.toString(), so the
         // original cause and stack trace are not passed on. The method then returns null.
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            // Runs on success, on a caught IOException and on any uncaught exception, so each
            // enter is matched by an exit.
            _RemoteObject_exit( "getName", _stub );
		}
      return retValue;
   }
   /**
    * The remote side returns raw bytes, and ByteArrayToHList rebuilds them into a list. On an
    * IOException from either step, null is returned.
    */
   public  HListInterface getParent()
   {
      Object _stub = null;
      byte dataBytes[];
      HListInterface retValue = null;
      HListInterface returnValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getParent" );
         dataBytes = mObject.getParent();  
         returnValue = ByteArrayToHList (dataBytes);
         retValue = returnValue;
		} 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getParent", _stub );
		}
      return retValue;
   }
   /**
    * The id is passed through as a double unchanged; the decoded list is returned, or null on an
    * IOException.
    */
   public  HListInterface load(
         double mId
   )
   {
      Object _stub = null;
      byte dataBytes[];
      HListInterface retValue = null;
      HListInterface returnValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "load" );
         dataBytes = mObject.load(mId);  
         returnValue = ByteArrayToHList (dataBytes);
         retValue = returnValue;
		} 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "load", _stub );
		}
      return retValue;
   }
   /**
    * No result: a failed call is only broadcast, and the caller gets no sign of the failure.
    */
   public  void setName(
         java.lang.String n
   )
   {
      Object _stub = null;
      try 
      {
         _stub = _RemoteObject_enter( "setName" );
         mObject.setName(n);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "setName", _stub );
		}
   }
   /**
    * Same byte-array-to-list path as getParent; null when the remote call or the decoding raises
    * IOException.
    */
   public  HListInterface list()
   {
      Object _stub = null;
      byte dataBytes[];
      HListInterface retValue = null;
      HListInterface returnValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "list" );
         dataBytes = mObject.list();  
         returnValue = ByteArrayToHList (dataBytes);
         retValue = returnValue;
		} 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "list", _stub );
		}
      return retValue;
   }
   /**
    * The double result defaults to 0.0, so a broadcast IOException makes the call look like a
    * remote return of 0.0.
    */
   public  double save()
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "save" );
         retValue = mObject.save();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "save", _stub );
		}
      return retValue;
   }
   /**
    * As with save, 0.0 is returned both when the remote side answers 0.0 and when an IOException
    * was broadcast.
    */
   public  double delete()
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "delete" );
         retValue = mObject.delete();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "delete", _stub );
		}
      return retValue;
   }
   /**
    * The remote copy comes back as bytes and is decoded into a list; null on an IOException.
    */
   public  HListInterface duplicate()
   {
      Object _stub = null;
      byte dataBytes[];
      HListInterface retValue = null;
      HListInterface returnValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "duplicate" );
         dataBytes = mObject.duplicate();  
         returnValue = ByteArrayToHList (dataBytes);
         retValue = returnValue;
		} 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "duplicate", _stub );
		}
      return retValue;
   }
   /**
    * Object-argument template used by the add and remove methods below.
    */
   public  double addURL(
         Object ur
   )
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "addURL" );
         Object input0 = ur;
         // A proxy argument is swapped for its underlying remote object, so the remote side gets a
         // CORBA reference and not the local wrapper.
         if(ur instanceof RemoteBaseClient)
         {
            input0 = ((RemoteBaseClient)ur)._RemoteObject_getObject();
         }
         // An argument that is neither a proxy nor a CORBA object fails this cast with
         // ClassCastException, which is not caught; a null argument passes the cast as null.
         retValue = mObject.addURL((org.omg.CORBA.Object)input0);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "addURL", _stub );
		}
      return retValue;
   }
   /**
    * Decodes the remote byte array with ByteArrayToHList; null on an IOException.
    */
   public  HListInterface getURLs()
   {
      Object _stub = null;
      byte dataBytes[];
      HListInterface retValue = null;
      HListInterface returnValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getURLs" );
         dataBytes = mObject.getURLs();  
         returnValue = ByteArrayToHList (dataBytes);
         retValue = returnValue;
		} 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getURLs", _stub );
		}
      return retValue;
   }
   /**
    * Same decode path as getURLs, applied to the folder's items.
    */
   public  HListInterface getItems()
   {
      Object _stub = null;
      byte dataBytes[];
      HListInterface retValue = null;
      HListInterface returnValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getItems" );
         dataBytes = mObject.getItems();  
         returnValue = ByteArrayToHList (dataBytes);
         retValue = returnValue;
		} 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getItems", _stub );
		}
      return retValue;
   }
   /**
    * Same decode path, applied to the subfolders; null on an IOException.
    */
   public  HListInterface getSubfolders()
   {
      Object _stub = null;
      byte dataBytes[];
      HListInterface retValue = null;
      HListInterface returnValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getSubfolders" );
         dataBytes = mObject.getSubfolders();  
         returnValue = ByteArrayToHList (dataBytes);
         retValue = returnValue;
		} 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getSubfolders", _stub );
		}
      return retValue;
   }
   /**
    * Unwraps a proxy argument to its remote object before the cast; returns 0.0 if an IOException
    * is broadcast.
    */
   public  double addItem(
         Object mp
   )
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "addItem" );
         Object input0 = mp;
         if(mp instanceof RemoteBaseClient)
         {
            input0 = ((RemoteBaseClient)mp)._RemoteObject_getObject();
         }
         retValue = mObject.addItem((org.omg.CORBA.Object)input0);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "addItem", _stub );
		}
      return retValue;
   }
   /**
    * Same unwrapping as addItem; a plain object that is not a CORBA reference fails the cast.
    */
   public  double addSubfolder(
         Object sub
   )
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "addSubfolder" );
         Object input0 = sub;
         if(sub instanceof RemoteBaseClient)
         {
            input0 = ((RemoteBaseClient)sub)._RemoteObject_getObject();
         }
         retValue = mObject.addSubfolder((org.omg.CORBA.Object)input0);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "addSubfolder", _stub );
		}
      return retValue;
   }
   /**
    * Unwraps proxy arguments the same way as addItem, so an item is passed as the same remote
    * reference it was added with.
    */
   public  double removeItem(
         Object mp
   )
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "removeItem" );
         Object input0 = mp;
         if(mp instanceof RemoteBaseClient)
         {
            input0 = ((RemoteBaseClient)mp)._RemoteObject_getObject();
         }
         retValue = mObject.removeItem((org.omg.CORBA.Object)input0);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "removeItem", _stub );
		}
      return retValue;
   }
   /**
    * Unwrapping mirrors addSubfolder; 0.0 is returned after a broadcast IOException.
    */
   public  double removeSubfolder(
         Object sub
   )
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "removeSubfolder" );
         Object input0 = sub;
         if(sub instanceof RemoteBaseClient)
         {
            input0 = ((RemoteBaseClient)sub)._RemoteObject_getObject();
         }
         retValue = mObject.removeSubfolder((org.omg.CORBA.Object)input0);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "removeSubfolder", _stub );
		}
      return retValue;
   }
   /**
    * The flag is sent as a double unchanged; no conversion or range check happens here.
    */
   public  double saveValues(
         double isSelf
   )
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "saveValues" );
         retValue = mObject.saveValues(isSelf);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "saveValues", _stub );
		}
      return retValue;
   }
   /**
    * Returns null both when the remote side yields null and when an IOException was broadcast.
    */
   public  java.lang.String getNotes()
   {
      Object _stub = null;
      java.lang.String retValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getNotes" );
         retValue = mObject.getNotes();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getNotes", _stub );
		}
      return retValue;
   }
   /**
    * Void setter: failures are reported only through _RemoteObject_broadcast.
    */
   public  void setNotes(
         java.lang.String n
   )
   {
      Object _stub = null;
      try 
      {
         _stub = _RemoteObject_enter( "setNotes" );
         mObject.setNotes(n);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "setNotes", _stub );
		}
   }
   /**
    * Both strings are forwarded in their given order with no checking; nothing is returned, even
    * on failure.
    */
   public  void submitLogEntry(
         java.lang.String name
            , java.lang.String data
   )
   {
      Object _stub = null;
      try 
      {
         _stub = _RemoteObject_enter( "submitLogEntry" );
         mObject.submitLogEntry(name,data);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "submitLogEntry", _stub );
		}
   }
   /**
    * Unwraps a proxy argument before the cast, as addURL does; 0.0 after a broadcast IOException.
    */
   public  double removeURL(
         Object ur
   )
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "removeURL" );
         Object input0 = ur;
         if(ur instanceof RemoteBaseClient)
         {
            input0 = ((RemoteBaseClient)ur)._RemoteObject_getObject();
         }
         retValue = mObject.removeURL((org.omg.CORBA.Object)input0);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "removeURL", _stub );
		}
      return retValue;
   }
   /**
    * Takes no arguments; the remote double result is returned, or 0.0 on an IOException.
    */
   public  double clearURLs()
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "clearURLs" );
         retValue = mObject.clearURLs();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "clearURLs", _stub );
		}
      return retValue;
   }
   /**
    * Both doubles are forwarded as they are, in parameter order.
    */
   public  double loadKeepOpen(
         double m_id
            , double is_self
   )
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "loadKeepOpen" );
         retValue = mObject.loadKeepOpen(m_id,is_self);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "loadKeepOpen", _stub );
		}
      return retValue;
   }
   /**
    * Void variant of the object-argument template: the proxy is unwrapped, and a failure is only
    * broadcast.
    */
   public  void addParent(
         Object m
   )
   {
      Object _stub = null;
      try 
      {
         _stub = _RemoteObject_enter( "addParent" );
         Object input0 = m;
         if(m instanceof RemoteBaseClient)
         {
            input0 = ((RemoteBaseClient)m)._RemoteObject_getObject();
         }
         mObject.addParent((org.omg.CORBA.Object)input0);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "addParent", _stub );
		}
   }
   /**
    * Same unwrapping as addParent, so the parent is identified by the same remote reference it was
    * added with.
    */
   public  void removeParent(
         Object m
   )
   {
      Object _stub = null;
      try 
      {
         _stub = _RemoteObject_enter( "removeParent" );
         Object input0 = m;
         if(m instanceof RemoteBaseClient)
         {
            input0 = ((RemoteBaseClient)m)._RemoteObject_getObject();
         }
         mObject.removeParent((org.omg.CORBA.Object)input0);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "removeParent", _stub );
		}
   }
   /**
    * An id of 0.0 can mean either a remote value of 0.0 or a broadcast IOException; the return
    * value alone cannot tell them apart.
    */
   public  double getID()
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "getID" );
         retValue = mObject.getID();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getID", _stub );
		}
      return retValue;
   }
   /**
    * Forwards with no arguments and returns the remote double, or 0.0 after a broadcast
    * IOException.
    */
   public  double refresh()
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "refresh" );
         retValue = mObject.refresh();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "refresh", _stub );
		}
      return retValue;
   }
   /**
    * Same as refresh, but forwards to the remote refreshParents operation.
    */
   public  double refreshParents()
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "refreshParents" );
         retValue = mObject.refreshParents();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "refreshParents", _stub );
		}
      return retValue;
   }
   /**
    * Plain string getter; null after a broadcast IOException.
    */
   public  java.lang.String getModuser()
   {
      Object _stub = null;
      java.lang.String retValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getModuser" );
         retValue = mObject.getModuser();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getModuser", _stub );
		}
      return retValue;
   }
   /**
    * The flag is forwarded unchanged as a double; the result defaults to 0.0 on failure.
    */
   public  double saveWithAuditLogFlag(
         double setAuditLog
   )
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "saveWithAuditLogFlag" );
         retValue = mObject.saveWithAuditLogFlag(setAuditLog);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "saveWithAuditLogFlag", _stub );
		}
      return retValue;
   }
   /**
    * Same shape as save; 0.0 on a broadcast IOException.
    */
   public  double forceSave()
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "forceSave" );
         retValue = mObject.forceSave();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "forceSave", _stub );
		}
      return retValue;
   }
   /**
    * Returned as the remote string with no parsing; null on failure.
    */
   public  java.lang.String getDeleteFlag()
   {
      Object _stub = null;
      java.lang.String retValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getDeleteFlag" );
         retValue = mObject.getDeleteFlag();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getDeleteFlag", _stub );
		}
      return retValue;
   }
   /**
    * The remote string is returned as is, with no parsing or conversion; null on failure.
    */
   public  java.lang.String getCreated()
   {
      Object _stub = null;
      java.lang.String retValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getCreated" );
         retValue = mObject.getCreated();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getCreated", _stub );
		}
      return retValue;
   }
   /**
    * Same string-getter pattern as getCreated.
    */
   public  java.lang.String getModified()
   {
      Object _stub = null;
      java.lang.String retValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getModified" );
         retValue = mObject.getModified();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getModified", _stub );
		}
      return retValue;
   }
   /**
    * Same string-getter pattern as getCreated.
    */
   public  java.lang.String getDeleted()
   {
      Object _stub = null;
      java.lang.String retValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getDeleted" );
         retValue = mObject.getDeleted();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getDeleted", _stub );
		}
      return retValue;
   }
   /**
    * Returns the remote string, or null after a broadcast IOException.
    */
   public  java.lang.String getSasSupplied()
   {
      Object _stub = null;
      java.lang.String retValue = null;
      try 
      {
         _stub = _RemoteObject_enter( "getSasSupplied" );
         retValue = mObject.getSasSupplied();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getSasSupplied", _stub );
		}
      return retValue;
   }
   /**
    * Void setter forwarding the string unchanged.
    */
   public  void setSasSupplied(
         java.lang.String n
   )
   {
      Object _stub = null;
      try 
      {
         _stub = _RemoteObject_enter( "setSasSupplied" );
         mObject.setSasSupplied(n);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "setSasSupplied", _stub );
		}
   }
   /**
    * The remote count arrives as a double and is returned unchanged, or 0.0 on failure.
    */
   public  double getUpdateCount()
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "getUpdateCount" );
         retValue = mObject.getUpdateCount();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getUpdateCount", _stub );
		}
      return retValue;
   }
   /**
    * Returns the remote double, or 0.0 after a broadcast IOException.
    */
   public  double getMasterId()
   {
      Object _stub = null;
      double retValue = 0.0;
      try 
      {
         _stub = _RemoteObject_enter( "getMasterId" );
         retValue = mObject.getMasterId();  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "getMasterId", _stub );
		}
      return retValue;
   }
   /**
    * The double argument is forwarded unchanged to the remote setMasterId.
    */
   public  void setMasterId(
         double sasSupplied
   )
   {
      Object _stub = null;
      try 
      {
         _stub = _RemoteObject_enter( "setMasterId" );
         mObject.setMasterId(sasSupplied);  
      } 
      catch ( IOException e ) 
      {
         _RemoteObject_broadcast( new IOException( e.toString() ) );
		}
		finally
		{
            _RemoteObject_exit( "setMasterId", _stub );
		}
   }

   /**
    * Shared by both delegate-class getters; the lookup goes through Class.forName.
    */
   static Class loadClass(String className) 
   {
      try 
      {
         return Class.forName(className);
      } 
      catch (ClassNotFoundException e) 
      {
         // Turns the checked ClassNotFoundException into an Error, so callers do not have to
         // declare it, and handlers that catch only Exception will not catch it either.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
