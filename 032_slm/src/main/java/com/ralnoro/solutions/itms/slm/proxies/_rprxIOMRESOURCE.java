/*
 * Client-side proxy that forwards each RESOURCE operation to a CORBA object held in mObject, and
 * serves both the local RESOURCEInterface and the delegation model. The constructor stores catalog
 * and naming settings on the base client, and then _RemoteObject_getInstance or
 * _RemoteObject_newInstance must run so that mObject is taken from _RemoteObject_getObject; stop
 * clears it again. Every operation follows one pattern: _RemoteObject_enter with the method name
 * returns a token, the remote call runs, and a finally block hands the same name and token to
 * _RemoteObject_exit. IOExceptions are broadcast rather than thrown, so callers then get null or
 * 0. Byte-array results are turned into HListInterface values by ByteArrayToHList.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Extends the IOM base client for the remote-object lifecycle and meets DelegationModelInterface
 * through _getDelegateInterfaceClass and _getDelegateClass, which name the CORBA interface and the
 * local delegate class.
 */
public class _rprxIOMRESOURCE
    extends com.ralnoro.rmi.IOMBaseClient
    implements com.ralnoro.solutions.itms.slm.proxies.RESOURCEInterface,
               com.ralnoro.rmi.DelegationModelInterface
{
   /**
    * Typed CORBA stub; it is null until one of the two instance methods assigns it, and null again
    * after stop. Calling any operation while it is null throws NullPointerException, which the
    * IOException handler does not catch, though the finally block still calls exit.
    */
   protected com.ralnoro.solutions.itms.slm.proxies.corba.resource.RESOURCEInterface 
		mObject;
   
   ///////////////////////////////////////////////////////////////////////
   public void stop( )
   {
       // Cleared before the base stop runs, so this proxy keeps no stub after shutdown; a later
       // operation needs a fresh _RemoteObject_getInstance or _RemoteObject_newInstance first.
       mObject = null;
       super.stop();
   }

   /**
    * Specifies the delegate interface class.
    *
    * @return the interface class
    */

   public Class _getDelegateInterfaceClass( )
   {
    
      // Resolved on the first call and kept in the static field, so every instance of this proxy
      // shares one lookup; a missing class surfaces as NoClassDefFoundError from classForName.
      return 
         resourceInterfaceClass == null ?
         (resourceInterfaceClass = 
            classForName("com.ralnoro.solutions.itms.slm.proxies.corba.resource.RESOURCEInterface")) :
            resourceInterfaceClass;
   } 
  
   /**
    * Ignores its argument; this proxy keeps its remote reference only in mObject, which the two
    * instance methods assign.
    */
   public void _setRemoteHandle(Object arg1) { ; } 

   /**
    * Static caches filled lazily by the two delegate-class getters; null means the class has not
    * been resolved yet.
    */
   static Class resourceInterfaceClass;
   static Class resourceDelegateClass;   
   /**
    * creates a new _rprxIOMRESOURCE instance
    */
   public _rprxIOMRESOURCE()
   {
      super();

      // Set in the constructor, so these values are already on the base client before either
      // instance method can be called on this object.
      this._RemoteObject_setCatalog("SLMLIB.SLMENV.RESOURCE.CLASS");
      this._RemoteObject_setName("RESOURCE");
      this._RemoteObject_setReuseSingleDelegate(false);
      this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RESOURCE");
   }
   
   
    ///////////////////////////////////////////////////////////////////////
   /**
    * gets a CORBA handle to server instance
    */

   public synchronized void _RemoteObject_getInstance()
           throws java.lang.Exception
   {
      // The base call must run first: mObject is read from _RemoteObject_getObject only afterwards
      // and cast to the CORBA interface, so an object of the wrong type fails here with
      // ClassCastException instead of on a later operation.
      super._RemoteObject_getInstance();
      this.mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.resource.RESOURCEInterface) this._RemoteObject_getObject();
   }

   ///////////////////////////////////////////////////////////////////////
   /**
    * creates new corba object
    */

   public synchronized void _RemoteObject_newInstance()
           throws java.lang.Exception
   {
      // Same order as _RemoteObject_getInstance; both methods are synchronized on this proxy, so
      // their base call and mObject assignment never interleave with each other.
      super._RemoteObject_newInstance();
      this.mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.resource.RESOURCEInterface) this._RemoteObject_getObject();
   }

    ///////////////////////////////////////////////////////////////////////

   public int _RemoteObject_version()
   {
      // Constant handed back to the base client; nothing in this class derives or changes it.
      return 12;
   }


   ///////////////////////////////////////////////////////////////////////
   /**
    * returns the delegate class
    */

   public Class _getDelegateClass( )
   {
      
      // Resolves and caches the local delegate class in the same lazy way as the interface class.
      return 
         resourceDelegateClass == null ?
         (resourceDelegateClass = 
            classForName("com.ralnoro.solutions.itms.slm.proxies.RESOURCEDelegate")) :
            resourceDelegateClass;
   }
   /**
    * Fetches the parent data as bytes and decodes it with ByteArrayToHList; value stays null if
    * the remote call or the decoding raises an IOException.
    */
   public com.ralnoro.collection.hlist.HListInterface getParent ()
   {
      com.ralnoro.collection.hlist.HListInterface  value = null;
    Object passiveThread = null;
    try
    {
        // The token returned here must come back to _RemoteObject_exit; if enter itself throws,
        // the token stays null and the finally block still calls exit with that null.
        passiveThread = this._RemoteObject_enter( "getParent" );
      
   
       
        byte[] b = this.mObject.getParent();
       
        com.ralnoro.collection.hlist.HListInterface  t = ByteArrayToHList( b );
        value = t;
      
        
    }
    catch ( java.io.IOException ioe )
    {
	// The caught exception is not rethrown: its toString text becomes the message of a new
	// IOException passed to _RemoteObject_broadcast, and the method falls through to return its
	// default.
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        // Runs on success, after a caught IOException and on any unchecked exception, so exit is
        // called once per call of this method whatever the outcome.
        this._RemoteObject_exit( "getParent",passiveThread );
    }
    return value;

   
   }

   /**
    * Passes vipId to the remote load and decodes the returned bytes the same way as getParent;
    * null comes back when an IOException was broadcast.
    */
   public com.ralnoro.collection.hlist.HListInterface  load (
                                        double  vipId )
   {
      com.ralnoro.collection.hlist.HListInterface  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "load" );
      
   
       
        byte[] b = this.mObject.load( vipId );
       
        com.ralnoro.collection.hlist.HListInterface  t = ByteArrayToHList( b );
        value = t;
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "load",passiveThread );
    }
    return value;

   
   }

   /**
    * Returns the remote double unchanged; after a broadcast IOException it returns 0, so a caller
    * cannot tell that case from a remote result of 0 by the value alone.
    */
   public double  save (
)
   {
      double  value = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "save" );
      
   
       
        value = this.mObject.save();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "save",passiveThread );
    }
    return value;

   
   }

   /**
    * Same shape as save: the remote result, or 0 after a broadcast IOException.
    */
   public double  delete (
)
   {
      double  value = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "delete" );
      
   
       
        value = this.mObject.delete();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "delete",passiveThread );
    }
    return value;

   
   }

   /**
    * Decodes the remote byte array with ByteArrayToHList, as getParent and load do.
    */
   public com.ralnoro.collection.hlist.HListInterface  duplicate ()
   {
      com.ralnoro.collection.hlist.HListInterface  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "duplicate" );
      
   
       
        byte[] b = this.mObject.duplicate();
       
        com.ralnoro.collection.hlist.HListInterface  t = ByteArrayToHList( b );
        value = t;
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "duplicate",passiveThread );
    }
    return value;

   
   }

   /**
    * The parameter is named value, so the result is held in returnValue to keep the argument and
    * the result apart.
    */
   public double  saveValues (
                                        double  value )
   {
      double  returnValue = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "saveValues" );
      
   
      
        returnValue = this.mObject.saveValues( value );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "saveValues",passiveThread );
    }
    return returnValue;

   
   }

   /**
    * The getters and setters for columns 1 to 6 share one shape: each getter returns null after a
    * broadcast IOException, and each setter just returns.
    */
   public String  getColumnValue1 ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getColumnValue1" );
      
   
      
        value = this.mObject.getColumnValue1();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getColumnValue1",passiveThread );
    }
    return value;

   
   }

   /**
    * The string goes to the remote setter as given, null included; nothing is kept locally, so
    * every getter call goes back to the remote object.
    */
   public void setColumnValue1 (
                                        String  value )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "setColumnValue1" );
      
   
      
        this.mObject.setColumnValue1( value );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "setColumnValue1",passiveThread );
    }
    
    

   
   }

   /**
    * Reads column 2 straight from the remote object; null after a broadcast IOException.
    */
   public String  getColumnValue2 ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getColumnValue2" );
      
   
      
        value = this.mObject.getColumnValue2();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getColumnValue2",passiveThread );
    }
    return value;

   
   }

   /**
    * Forwards the value without any local check or copy.
    */
   public void setColumnValue2 (
                                        String  value )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "setColumnValue2" );
      
   
      
        this.mObject.setColumnValue2( value );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "setColumnValue2",passiveThread );
    }
    
    

   
   }

   public String  getColumnValue3 ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getColumnValue3" );
      
   
      
        value = this.mObject.getColumnValue3();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getColumnValue3",passiveThread );
    }
    return value;

   
   }

   public void setColumnValue3 (
                                        String  value )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "setColumnValue3" );
      
   
      
        this.mObject.setColumnValue3( value );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "setColumnValue3",passiveThread );
    }
    
    

   
   }

   public String  getColumnValue4 ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getColumnValue4" );
      
   
      
        value = this.mObject.getColumnValue4();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getColumnValue4",passiveThread );
    }
    return value;

   
   }

   public void setColumnValue4 (
                                        String  value )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "setColumnValue4" );
      
   
      
        this.mObject.setColumnValue4( value );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "setColumnValue4",passiveThread );
    }
    
    

   
   }

   public String  getColumnValue5 ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getColumnValue5" );
      
   
      
        value = this.mObject.getColumnValue5();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getColumnValue5",passiveThread );
    }
    return value;

   
   }

   public void setColumnValue5 (
                                        String  value )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "setColumnValue5" );
      
   
      
        this.mObject.setColumnValue5( value );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "setColumnValue5",passiveThread );
    }
    
    

   
   }

   public String  getColumnValue6 ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getColumnValue6" );
      
   
      
        value = this.mObject.getColumnValue6();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getColumnValue6",passiveThread );
    }
    return value;

   
   }

   public void setColumnValue6 (
                                        String  value )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "setColumnValue6" );
      
   
      
        this.mObject.setColumnValue6( value );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "setColumnValue6",passiveThread );
    }
    
    

   
   }

   /**
    * Both arguments travel to the remote call as doubles; the double result is returned as is, or
    * 0 after a broadcast IOException.
    */
   public double  loadKeepOpen (
                                        double  vipId,
                                        double  lockMode )
   {
      double  value = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "loadKeepOpen" );
      
   
      
        value = this.mObject.loadKeepOpen( vipId, lockMode );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "loadKeepOpen",passiveThread );
    }
    return value;

   
   }

   /**
    * Accepts either another proxy or a raw CORBA object as the new parent.
    */
   public void addParent (
                                        Object  value )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "addParent" );
      
   
        Object tempFb = value;
        // A RemoteBaseClient proxy is replaced by the remote object it wraps, so the server
        // receives a CORBA reference rather than the local proxy. A null argument fails instanceof
        // and is passed on as null.
        if ( value instanceof RemoteBaseClient ) {
            tempFb = ((RemoteBaseClient) value)._RemoteObject_getObject();
        }
         // Any other type that is not an org.omg.CORBA.Object throws ClassCastException here; that
         // exception is not caught by the IOException handler, though exit still runs.
         this.mObject.addParent( (org.omg.CORBA.Object)tempFb );
      
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "addParent",passiveThread );
    }
    
    

   
   }

   /**
    * Mirror of addParent: the same unwrapping of RemoteBaseClient and the same cast happen before
    * the remote removal.
    */
   public void removeParent (
                                        Object  value )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "removeParent" );
      
   
        Object tempFb = value;
        if ( value instanceof RemoteBaseClient ) {
            tempFb = ((RemoteBaseClient) value)._RemoteObject_getObject();
        }
         this.mObject.removeParent( (org.omg.CORBA.Object)tempFb );
      
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "removeParent",passiveThread );
    }
    
    

   
   }

   /**
    * 0 is also the result after a broadcast IOException, as in the other numeric calls.
    */
   public double  getID ()
   {
      double  value = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getID" );
      
   
      
        value = this.mObject.getID();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getID",passiveThread );
    }
    return value;

   
   }

   /**
    * Returns the remote double, or 0 after a broadcast IOException; refreshParents below has the
    * same shape.
    */
   public double  refresh ()
   {
      double  value = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "refresh" );
      
   
      
        value = this.mObject.refresh();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "refresh",passiveThread );
    }
    return value;

   
   }

   public double  refreshParents ()
   {
      double  value = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "refreshParents" );
      
   
      
        value = this.mObject.refreshParents();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "refreshParents",passiveThread );
    }
    return value;

   
   }

   /**
    * Returns the remote string, or null after a broadcast IOException.
    */
   public String  getModuser ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getModuser" );
      
   
      
        value = this.mObject.getModuser();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getModuser",passiveThread );
    }
    return value;

   
   }

   /**
    * Both strings are forwarded in the given order; with no return value, the caller has nothing
    * to check after a broadcast IOException.
    */
   public void submitLogEntry (
                                        String  objectKey,
                                        String  action )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "submitLogEntry" );
      
   
      
        this.mObject.submitLogEntry( objectKey, action );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "submitLogEntry",passiveThread );
    }
    
    

   
   }

   /**
    * The flag is sent as a double, like the other numeric arguments of this interface.
    */
   public double  saveWithAuditLogFlag (
                                        double  log )
   {
      double  value = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "saveWithAuditLogFlag" );
      
   
      
        value = this.mObject.saveWithAuditLogFlag( log );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "saveWithAuditLogFlag",passiveThread );
    }
    return value;

   
   }

   /**
    * Same result rule as save: the remote double, or 0 after a broadcast IOException.
    */
   public double  forceSave ()
   {
      double  value = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "forceSave" );
      
   
      
        value = this.mObject.forceSave();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "forceSave",passiveThread );
    }
    return value;

   
   }

   /**
    * getDeleteFlag, getCreated, getModified and getDeleted are read-only here; this proxy has no
    * matching setters for them.
    */
   public String  getDeleteFlag ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getDeleteFlag" );
      
   
      
        value = this.mObject.getDeleteFlag();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getDeleteFlag",passiveThread );
    }
    return value;

   
   }

   public String  getCreated ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getCreated" );
      
   
      
        value = this.mObject.getCreated();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getCreated",passiveThread );
    }
    return value;

   
   }

   public String  getModified ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getModified" );
      
   
      
        value = this.mObject.getModified();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getModified",passiveThread );
    }
    return value;

   
   }

   public String  getDeleted ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getDeleted" );
      
   
      
        value = this.mObject.getDeleted();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getDeleted",passiveThread );
    }
    return value;

   
   }

   /**
    * Unlike the four read-only values above, this one has a setter below.
    */
   public String  getSasSupplied ()
   {
      String  value = null;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getSasSupplied" );
      
   
      
        value = this.mObject.getSasSupplied();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getSasSupplied",passiveThread );
    }
    return value;

   
   }

   /**
    * Forwards the string unchanged to the remote object.
    */
   public void setSasSupplied (
                                        String  value )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "setSasSupplied" );
      
   
      
        this.mObject.setSasSupplied( value );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "setSasSupplied",passiveThread );
    }
    
    

   
   }

   /**
    * Returns the remote count, or 0 after a broadcast IOException.
    */
   public double  getUpdateCount ()
   {
      double  value = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getUpdateCount" );
      
   
      
        value = this.mObject.getUpdateCount();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getUpdateCount",passiveThread );
    }
    return value;

   
   }

   /**
    * Returns the remote id, or 0 after a broadcast IOException, which cannot be told apart from a
    * stored id of 0.
    */
   public double  getMasterId ()
   {
      double  value = 0;
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "getMasterId" );
      
   
      
        value = this.mObject.getMasterId();
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "getMasterId",passiveThread );
    }
    return value;

   
   }

   /**
    * Sends the id as a double without any local check.
    */
   public void setMasterId (
                                        double  value )
   {
      
    Object passiveThread = null;
    try
    {
        passiveThread = this._RemoteObject_enter( "setMasterId" );
      
   
      
        this.mObject.setMasterId( value );
      
        
    }
    catch ( java.io.IOException ioe )
    {
	this._RemoteObject_broadcast(new IOException(ioe.toString()));
    }
    finally
    {
        this._RemoteObject_exit( "setMasterId",passiveThread );
    }
    
    

   
   }

   /**
    * Uses the one-argument Class.forName, which loads through this class's own loader and
    * initializes the class. The checked ClassNotFoundException becomes a NoClassDefFoundError with
    * the same message, so the two lazy getters need no throws clause.
    */
   static Class classForName(String className) {
         try {
             return Class.forName(className);
         } catch (java.lang.ClassNotFoundException cnfe) {
             throw new NoClassDefFoundError(cnfe.getMessage());
         }
   }

}
