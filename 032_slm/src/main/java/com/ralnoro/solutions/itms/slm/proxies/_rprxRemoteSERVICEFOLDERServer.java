package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/** This class implements a thin remoting object with functional methods allowing
 resources and services to be accessed on remote servers.
 These methods only dispatch the incoming method invocation to a delegate object.
*/
public class _rprxRemoteSERVICEFOLDERServer extends RMIBaseServer implements _rprxRemoteSERVICEFOLDER 
   {
   /**
    * Delegate every proxy method forwards to; it is null until _RemoteObject_newInstance or
    * _RemoteObject_getInstance runs, and null again after stop, so a call in those windows fails
    * with a NullPointerException.
    */
   private SERVICEFOLDERInterface mObject;
   /**
    * Taken from _RemoteObject_getDebug when the delegate is bound; no method shown here reads it.
    */
   private boolean mTracing;

   /**
    * Drops the delegate and tracing flag before the base class stops, so after this call any proxy
    * method finds a null delegate.
    */
   public void stop()
      {
      mObject = null;
      mTracing = false;
      super.stop();
      }

   public _rprxRemoteSERVICEFOLDERServer()
     throws RemoteException, java.lang.Exception
      {
      // Turns off reuse of a single delegate.
      _RMIBaseServer_setReuseSingleDelegate(false);
      }

   public static void main(String[] args)
      {
      // The first argument is the name of the class this proxy serves, and the second is the
      // package of this proxy class.
      _RMIBaseServer_main("SERVICEFOLDER","com.ralnoro.solutions.itms.slm.proxies",args);
      }

   /** Creates a new instance and picks up the delegate object
       that the proxy methods dispatch to.
   */
   public void _RemoteObject_newInstance()
     throws RemoteException, java.lang.Exception
      {
      // The base class must run first, because the delegate read on the next line comes from it.
      super._RemoteObject_newInstance();
      // The cast throws ClassCastException if the base class returns a delegate that does not
      // implement SERVICEFOLDERInterface.
      mObject = (SERVICEFOLDERInterface)_RMIBaseServer_getDelegate();
      mTracing = _RemoteObject_getDebug();
      }

   /**
    * Same steps as _RemoteObject_newInstance, but the base class attaches to an existing instance
    * instead of creating one.
    */
   public void _RemoteObject_getInstance()
     throws RemoteException, java.lang.Exception
      {
      super._RemoteObject_getInstance();
      mObject = (SERVICEFOLDERInterface)_RMIBaseServer_getDelegate();
      mTracing = _RemoteObject_getDebug();
      }

   /** Does nothing; the delegate is obtained in
       <code>_RemoteObject_newInstance</code> or <code>_RemoteObject_getInstance</code>.
   */
   public void _RemoteConstructor()
     throws RemoteException
   {
   }


   // Proxy methods for class SERVICEFOLDER
    /** getName is a SERVICEFOLDER method.
     * @return The result as a String.
     */
   public String getName()
     throws ServerBusyTimeoutException
      {
      // Every proxy method follows this pattern. It enters under the method's name, calls the
      // delegate, and always exits in finally, even when the delegate throws.
      String value = null;
      Object _o = null;
      try
         {
      // ServerBusyTimeoutException is the only checked exception these methods declare, and it can
      // only come from here. If it is thrown, the delegate is never called and the exit still runs
      // with a null token.
      _o = _RemoteObject_enter("getName");
      value = mObject.getName();
         }
      finally
         {
         // Exit gets the token that enter returned, under the same method name; the two must match
         // for each method.
         _RemoteObject_exit("getName",_o);
         }
      return value;
      }
    /** getParent is a SERVICEFOLDER method.
     * @return The result as a HListInterface.
     */
   public HListInterface getParent()
     throws ServerBusyTimeoutException
      {
      HListInterface value = null;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("getParent");
      value = mObject.getParent();
         }
      finally
         {
         _RemoteObject_exit("getParent",_o);
         }
      return value;
      }
    /** load is a SERVICEFOLDER method.
         * @return The result as a HListInterface.
         */
   public HListInterface load( double __key )
     throws ServerBusyTimeoutException
      {
      HListInterface value = null;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("load");
      // The key is passed through unchanged as a double, because the remote interface carries
      // numeric values as doubles.
      value = mObject.load( __key );
         }
      finally
         {
         _RemoteObject_exit("load",_o);
         }
      return value;
      }
    /** setName is a SERVICEFOLDER method.
     */
   public void setName(  String name )
     throws ServerBusyTimeoutException
      {
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("setName");
      mObject.setName(  name );
         }
      finally
         {
         _RemoteObject_exit("setName",_o);
         }
      }
    /** list is a SERVICEFOLDER method.
     * @return The result as a HListInterface.
     */
   public HListInterface list()
     throws ServerBusyTimeoutException
      {
      HListInterface value = null;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("list");
      value = mObject.list();
         }
      finally
         {
         _RemoteObject_exit("list",_o);
         }
      return value;
      }
    /** save is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double save()
     throws ServerBusyTimeoutException
      {
      // Defaults to 0 but is always overwritten unless the delegate throws, and in that case the
      // exception propagates, so the 0 is never returned.
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("save");
      value = mObject.save();
         }
      finally
         {
         _RemoteObject_exit("save",_o);
         }
      return value;
      }
    /** delete is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double delete()
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("delete");
      value = mObject.delete();
         }
      finally
         {
         _RemoteObject_exit("delete",_o);
         }
      return value;
      }
    /** duplicate is a SERVICEFOLDER method.
     * @return The result as a HListInterface.
     */
   public HListInterface duplicate()
     throws ServerBusyTimeoutException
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
         _RemoteObject_exit("duplicate",_o);
         }
      return value;
      }
    /** addURL is a SERVICEFOLDER method.
         * @return The result as a double.
         */
   public double addURL( Object __value )
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("addURL");
      // The value is passed as an untyped Object. The proxy applies no type check, so the delegate
      // decides what it accepts.
      value = mObject.addURL( __value );
         }
      finally
         {
         _RemoteObject_exit("addURL",_o);
         }
      return value;
      }
    /** getURLs is a SERVICEFOLDER method.
     * @return The result as a HListInterface.
     */
   public HListInterface getURLs()
     throws ServerBusyTimeoutException
      {
      HListInterface value = null;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("getURLs");
      value = mObject.getURLs();
         }
      finally
         {
         _RemoteObject_exit("getURLs",_o);
         }
      return value;
      }
    /** getItems is a SERVICEFOLDER method.
     * @return The result as a HListInterface.
     */
   public HListInterface getItems()
     throws ServerBusyTimeoutException
      {
      HListInterface value = null;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("getItems");
      value = mObject.getItems();
         }
      finally
         {
         _RemoteObject_exit("getItems",_o);
         }
      return value;
      }
    /** getSubfolders is a SERVICEFOLDER method.
     * @return The result as a HListInterface.
     */
   public HListInterface getSubfolders()
     throws ServerBusyTimeoutException
      {
      HListInterface value = null;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("getSubfolders");
      value = mObject.getSubfolders();
         }
      finally
         {
         _RemoteObject_exit("getSubfolders",_o);
         }
      return value;
      }
    /** addItem is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double addItem(  Object item )
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("addItem");
      value = mObject.addItem(  item );
         }
      finally
         {
         _RemoteObject_exit("addItem",_o);
         }
      return value;
      }
    /** addSubfolder is a SERVICEFOLDER method.
         * @return The result as a double.
         */
   public double addSubfolder( Object folder )
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("addSubfolder");
      value = mObject.addSubfolder( folder );
         }
      finally
         {
         _RemoteObject_exit("addSubfolder",_o);
         }
      return value;
      }
    /** removeItem is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double removeItem(  Object item )
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("removeItem");
      value = mObject.removeItem(  item );
         }
      finally
         {
         _RemoteObject_exit("removeItem",_o);
         }
      return value;
      }
    /** removeSubfolder is a SERVICEFOLDER method.
         * @return The result as a double.
         */
   public double removeSubfolder( Object folder )
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("removeSubfolder");
      value = mObject.removeSubfolder( folder );
         }
      finally
         {
         _RemoteObject_exit("removeSubfolder",_o);
         }
      return value;
      }
    /** saveValues is a SERVICEFOLDER method.
         * @return The result as a double.
         */
   public double saveValues( double keep_open )
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("saveValues");
      // keep_open arrives as a double rather than a boolean; this layer passes it to the delegate
      // without interpreting it.
      value = mObject.saveValues( keep_open );
         }
      finally
         {
         _RemoteObject_exit("saveValues",_o);
         }
      return value;
      }
    /** getNotes is a SERVICEFOLDER method.
         * @return The result as a String.
         */
   public String getNotes()
     throws ServerBusyTimeoutException
      {
      String value = null;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("getNotes");
      value = mObject.getNotes();
         }
      finally
         {
         _RemoteObject_exit("getNotes",_o);
         }
      return value;
      }
    /** setNotes is a SERVICEFOLDER method.
         */
   public void setNotes( String s )
     throws ServerBusyTimeoutException
      {
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("setNotes");
      mObject.setNotes( s );
         }
      finally
         {
         _RemoteObject_exit("setNotes",_o);
         }
      }
    /** submitLogEntry is a SERVICEFOLDER method.
     */
   public void submitLogEntry(  String type, String text )
     throws ServerBusyTimeoutException
      {
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(  type, text );
         }
      finally
         {
         _RemoteObject_exit("submitLogEntry",_o);
         }
      }
    /** removeURL is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double removeURL( Object url )
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("removeURL");
      value = mObject.removeURL( url );
         }
      finally
         {
         _RemoteObject_exit("removeURL",_o);
         }
      return value;
      }
    /** clearURLs is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double clearURLs()
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("clearURLs");
      value = mObject.clearURLs();
         }
      finally
         {
         _RemoteObject_exit("clearURLs",_o);
         }
      return value;
      }
    /** loadKeepOpen is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double loadKeepOpen(  double vnum, double keep_open )
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("loadKeepOpen");
      // Both arguments go to the delegate unchanged; this layer gives no meaning to vnum or
      // keep_open.
      value = mObject.loadKeepOpen(  vnum, keep_open );
         }
      finally
         {
         _RemoteObject_exit("loadKeepOpen",_o);
         }
      return value;
      }
    /** addParent is a SERVICEFOLDER method.
         */
   public void addParent( Object p )
     throws ServerBusyTimeoutException
      {
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("addParent");
      mObject.addParent( p );
         }
      finally
         {
         _RemoteObject_exit("addParent",_o);
         }
      }
    /** removeParent is a SERVICEFOLDER method.
         */
   public void removeParent( Object p )
     throws ServerBusyTimeoutException
      {
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("removeParent");
      mObject.removeParent( p );
         }
      finally
         {
         _RemoteObject_exit("removeParent",_o);
         }
      }
    /** getID is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double getID()
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("getID");
      value = mObject.getID();
         }
      finally
         {
         _RemoteObject_exit("getID",_o);
         }
      return value;
      }
    /** refresh is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double refresh()
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("refresh");
      value = mObject.refresh();
         }
      finally
         {
         _RemoteObject_exit("refresh",_o);
         }
      return value;
      }
    /** refreshParents is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double refreshParents()
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("refreshParents");
      value = mObject.refreshParents();
         }
      finally
         {
         _RemoteObject_exit("refreshParents",_o);
         }
      return value;
      }
    /** getModuser is a SERVICEFOLDER method.
     * @return The result as a String.
     */
   public String getModuser()
     throws ServerBusyTimeoutException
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
         _RemoteObject_exit("getModuser",_o);
         }
      return value;
      }
    /** saveWithAuditLogFlag is a SERVICEFOLDER method.
         * @return The result as a double.
         */
   public double saveWithAuditLogFlag( double auditLog )
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("saveWithAuditLogFlag");
      // The audit flag is a double, like every other numeric or flag value in this interface.
      value = mObject.saveWithAuditLogFlag( auditLog );
         }
      finally
         {
         _RemoteObject_exit("saveWithAuditLogFlag",_o);
         }
      return value;
      }
    /** forceSave is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double forceSave()
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("forceSave");
      value = mObject.forceSave();
         }
      finally
         {
         _RemoteObject_exit("forceSave",_o);
         }
      return value;
      }
    /** getDeleteFlag is a SERVICEFOLDER method.
     * @return The result as a String.
     */
   public String getDeleteFlag()
     throws ServerBusyTimeoutException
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
         _RemoteObject_exit("getDeleteFlag",_o);
         }
      return value;
      }
    /** getCreated is a SERVICEFOLDER method.
     * @return The result as a String.
     */
   public String getCreated()
     throws ServerBusyTimeoutException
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
         _RemoteObject_exit("getCreated",_o);
         }
      return value;
      }
    /** getModified is a SERVICEFOLDER method.
     * @return The result as a String.
     */
   public String getModified()
     throws ServerBusyTimeoutException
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
         _RemoteObject_exit("getModified",_o);
         }
      return value;
      }
    /** getDeleted is a SERVICEFOLDER method.
     * @return The result as a String.
     */
   public String getDeleted()
     throws ServerBusyTimeoutException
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
         _RemoteObject_exit("getDeleted",_o);
         }
      return value;
      }
    /** getSasSupplied is a SERVICEFOLDER method.
     * @return The result as a String.
     */
   public String getSasSupplied()
     throws ServerBusyTimeoutException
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
         _RemoteObject_exit("getSasSupplied",_o);
         }
      return value;
      }
    /** setSasSupplied is a SERVICEFOLDER method.
     */
   public void setSasSupplied(  String sasSupplied )
     throws ServerBusyTimeoutException
      {
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(  sasSupplied );
         }
      finally
         {
         _RemoteObject_exit("setSasSupplied",_o);
         }
      }
    /** getUpdateCount is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double getUpdateCount()
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("getUpdateCount");
      value = mObject.getUpdateCount();
         }
      finally
         {
         _RemoteObject_exit("getUpdateCount",_o);
         }
      return value;
      }
    /** getMasterId is a SERVICEFOLDER method.
     * @return The result as a double.
     */
   public double getMasterId()
     throws ServerBusyTimeoutException
      {
      double value = 0;
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("getMasterId");
      value = mObject.getMasterId();
         }
      finally
         {
         _RemoteObject_exit("getMasterId",_o);
         }
      return value;
      }
    /** setMasterId is a SERVICEFOLDER method.
     */
   
   public void setMasterId(  double masterId )
     throws ServerBusyTimeoutException
      {
      Object _o = null;
      try
         {
      _o = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(  masterId );
         }
      finally
         {
         _RemoteObject_exit("setMasterId",_o);
         }
      }
   }
