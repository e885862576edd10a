/*
 * Client-side proxy that forwards each NAMEDOBJECT operation to a remote object held in mObject,
 * bracketing every call with _RemoteObject_enter and _RemoteObject_exit under the method's own
 * name. The constructor sets the catalog, name and local name the base client uses to locate the
 * remote class. _RemoteObject_getInstance or _RemoteObject_newInstance must run before any
 * forwarding method, because they fill mObject from _RemoteObject_getObject; stop clears it again.
 * Byte-array results are decoded into HListInterface through ByteArrayToHList, and proxy arguments
 * are unwrapped to their underlying remote object. An IOException is not rethrown: it is passed to
 * _RemoteObject_broadcast, and the method returns null or 0.0 instead.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;

import java.io.IOException;

/**
 * Implements both the local NAMEDOBJECTInterface and DelegationModelInterface, so it can serve
 * callers directly and also report its delegate types through _getDelegateInterfaceClass and
 * _getDelegateClass.
 */
public class _rprxIOMNAMEDOBJECT extends IOMBaseClient implements NAMEDOBJECTInterface, DelegationModelInterface { 

   /**
    * Typed view of the object returned by _RemoteObject_getObject; it is null until an instance is
    * obtained or created, and null again after stop, so every forwarding method depends on one of
    * the instance methods having run first.
    */
   protected com.ralnoro.solutions.itms.slm.proxies.corba.namedobject.NAMEDOBJECTInterface mObject;        



   /**
    * Drops this class's typed reference before the base client shuts down, so the proxy keeps no
    * handle to a remote object the base has released.
    */
   public void stop() {
	  mObject = null;
      super.stop();                            
   }



   /**
    * Shared by all instances of this proxy and filled on first use by _getDelegateInterfaceClass.
    */
   static Class namedObjectInterfaceClass;

   
   
   /**
    * On the first call the class is loaded by name through loadClass and stored in the static
    * field; later calls return the stored Class. A missing class surfaces as NoClassDefFoundError
    * rather than a checked exception.
    */
   public Class _getDelegateInterfaceClass() {
      return ( ( namedObjectInterfaceClass == null ) ? namedObjectInterfaceClass = loadClass( "com.ralnoro.solutions.itms.slm.proxies.corba.namedobject.NAMEDOBJECTInterface") : namedObjectInterfaceClass );
   } /* _getDelegateInterfaceClass() */

  
   /**
    * The handle argument is ignored; mObject is set only through the instance methods below.
    */
   public void _setRemoteHandle( Object handle ) {

   } 


   /**
    * Registers the catalog path, remote name and local class name with the base client; reuse of a
    * single delegate is turned off for this proxy.
    */
   public _rprxIOMNAMEDOBJECT() {

      _RemoteObject_setCatalog( "SLMLIB.SLMENV.NAMEDOBJECT.CLASS" );
      _RemoteObject_setName(  "NAMEDOBJECT" );
      _RemoteObject_setReuseSingleDelegate( false );
      _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.NAMEDOBJECT");

   }         
   
   
   /**
    * The base class locates the existing remote instance first, and only then is its object cast
    * to the remote NAMEDOBJECT interface; swapping the two steps would cast whatever the base held
    * before. Synchronized so the base state and mObject change together.
    */
   public synchronized void _RemoteObject_getInstance() throws Exception { 

      super._RemoteObject_getInstance();
      mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.namedobject.NAMEDOBJECTInterface) _RemoteObject_getObject(); 

   }



   /**
    * Same order as _RemoteObject_getInstance, but the base class creates a new remote instance
    * instead of finding one.
    */
   public synchronized void _RemoteObject_newInstance() throws Exception {
      super._RemoteObject_newInstance();
      mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.namedobject.NAMEDOBJECTInterface) _RemoteObject_getObject(); 
   }


   
   /**
    * Constant version number this proxy reports through the base client's version hook.
    */
   public int _RemoteObject_version() {
      return( 12 );
   }


   
   /**
    * Lazily filled cache for _getDelegateClass, shared across instances like
    * namedObjectInterfaceClass.
    */
   static Class namedObjectDelegateClass;



    
   /**
    * Resolves the local delegate class by name once, then returns the cached value on later calls.
    */
   public Class _getDelegateClass() {
      return ( ( namedObjectDelegateClass == null ) ? namedObjectDelegateClass = loadClass( "com.ralnoro.solutions.itms.slm.proxies.NAMEDOBJECTDelegate") : namedObjectDelegateClass );
   }



   /**
    * Forwards to the remote getName and returns its string, or null when an IOException is
    * broadcast instead.
    */
   public String getName( ) { 

      String value = null;

      // The token starts as null so the finally block still has a value to pass if
      // _RemoteObject_enter itself throws.
      Object token = null;
      try { 
         token = _RemoteObject_enter( "getName" );

         value = mObject.getName();

      } catch( IOException e ) { 

         // The replacement exception carries only e.toString(), that is the original class name
         // plus its message; the original is not attached as a cause, so its stack trace is not
         // passed on.
         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         // Runs on every path, including exceptions other than IOException, which are not caught
         // here and propagate after exit is recorded.
         _RemoteObject_exit( "getName", token );
      }
      return value;


   }



   /**
    *
    * @return HListInterface
  	* 
    */
   public HListInterface getParent( ) { 

      HListInterface value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getParent" );

         // The remote side returns the list as bytes; ByteArrayToHList rebuilds it as a local
         // HListInterface before it is returned.
         byte [] returnByteArray = mObject.getParent();
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);  
         value=hlistRetValue;

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getParent", token );
      }
      return value;


   }



   /**
    *
	* @param id double
    * @return HListInterface
  	* 
    */
   public HListInterface load( double id ) { 

      // Starts as null, so a broadcast IOException from either the remote call or the byte
      // conversion leaves the caller with null.
      HListInterface value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "load" );

         // The numeric id is passed through unchanged; the result comes back as bytes and is
         // decoded the same way as in getParent.
         byte [] returnByteArray = mObject.load(id);
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);  
         value=hlistRetValue;

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "load", token );
      }
      return value;


   }



   /**
    *
	* @param name String
  	* 
    */
   public void setName( String name ) { 

      Object token = null;
      try { 
         token = _RemoteObject_enter( "setName" );

         // No return value, so a broadcast IOException is the only trace of a failed update that
         // is visible outside the remote side.
         mObject.setName( name );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "setName", token );
      }


   }



   /**
    *
    * @return HListInterface
  	* 
    */
   public HListInterface list( ) { 

      HListInterface value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "list" );

         // Same byte-to-HList conversion as getParent and load.
         byte [] returnByteArray = mObject.list();
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);  
         value=hlistRetValue;
      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "list", token );
      }
      return value;


   }



   /**
    *
    * @return double
  	* 
    */
   public double save( ) { 

      // A broadcast IOException leaves this at 0.0, which the caller cannot tell apart from a
      // remote call that really returned 0.0.
      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "save" );

         value = mObject.save();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "save", token );
      }
      return value;


   }



   /**
    *
    * @return double
  	* 
    */
   public double delete( ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "delete" );

         // Passes back whatever double the remote delete returns; 0.0 is also what a broadcast
         // failure yields.
         value = mObject.delete();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "delete", token );
      }
      return value;


   }



   /**
    *
    * @return HListInterface
  	* 
    */
   public HListInterface duplicate( ) { 

      HListInterface value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "duplicate" );

         // Returns the remote result decoded into an HList, or null on a broadcast failure.
         byte [] returnByteArray = mObject.duplicate();
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);  
         value=hlistRetValue;

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "duplicate", token );
      }
      return value;


   }



   /**
    *
	* @param url Object
    * @return double
  	* 
    */
   public double addURL( Object url ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "addURL" );

         // A local proxy cannot go over the wire, so an argument that is a RemoteBaseClient is
         // replaced by the remote object it wraps; any other argument is passed as is. If the
         // final value is not an org.omg.CORBA.Object, the cast throws ClassCastException, which
         // escapes the IOException handler, while the finally block still calls exit.
         Object urlOne = url;
         if( url instanceof com.ralnoro.rmi.RemoteBaseClient ) {
            com.ralnoro.rmi.RemoteBaseClient localobj = (com.ralnoro.rmi.RemoteBaseClient)url;
            urlOne = localobj._RemoteObject_getObject();
         }
         value = mObject.addURL((org.omg.CORBA.Object)urlOne);

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "addURL", token );
      }
      return value;


   }



   /**
    *
    * @return HListInterface
  	* 
    */
   public HListInterface getURLs( ) { 

      HListInterface value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getURLs" );

         // Decoded into an HList like list and getParent.
         byte [] returnByteArray = mObject.getURLs();
         HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);  
         value=hlistRetValue;
      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getURLs", token );
      }
      return value;


   }



   /**
    *
	* @param flag double
    * @return double
  	* 
    */
   public double saveValues( double flag ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "saveValues" );

         // The flag is passed as a double unchanged; this proxy does not interpret it.
         value = mObject.saveValues( flag );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "saveValues", token );
      }
      return value;


   }



   public String getNotes( ) { 

      String value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getNotes" );

         // String getters like this one return null whenever an IOException is broadcast.
         value = mObject.getNotes();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getNotes", token );
      }
      return value;


   }



   /**
    *
	* @param notes String
  	* 
    */
   public void setNotes( String notes ) { 

      Object token = null;
      try { 
         token = _RemoteObject_enter( "setNotes" );

         // Forwards the notes text unchanged and returns nothing.
         mObject.setNotes( notes );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "setNotes", token );
      }


   }



   /**
    *
	* @param entryType String
	* @param entryText String
  	* 
    */
   public void submitLogEntry( String entryType, String entryText ) { 

      Object token = null;
      try { 
         token = _RemoteObject_enter( "submitLogEntry" );

         // Both strings go to the remote object in the order given: type first, then text.
         mObject.submitLogEntry( entryType, entryText );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "submitLogEntry", token );
      }


   }



   /**
    *
	* @param url Object
    * @return double
  	* 
    */
   public double removeURL( Object url ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "removeURL" );

         // Unwraps a proxy argument the same way addURL does, so a proxy and the raw remote object
         // it wraps reach the remote side as the same value.
         Object urlOne = url;
         if( url instanceof com.ralnoro.rmi.RemoteBaseClient ) {
            com.ralnoro.rmi.RemoteBaseClient localobj = (com.ralnoro.rmi.RemoteBaseClient)url;
            urlOne = localobj._RemoteObject_getObject();
         }
         value = mObject.removeURL( (org.omg.CORBA.Object)urlOne );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "removeURL", token );
      }
      return value;


   }



   /**
    *
    * @return double
  	* 
    */
   public double clearURLs( ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "clearURLs" );

         // Returns the remote double result, or 0.0 on a broadcast failure.
         value = mObject.clearURLs();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "clearURLs", token );
      }
      return value;


   }



   /**
    *
	* @param id double
	* @param keepOpen double
    * @return double
  	* 
    */
   public double loadKeepOpen( double id, double keepOpen ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "loadKeepOpen" );

         // Both doubles are forwarded in order; unlike load, the result is a plain double, not a
         // decoded list.
         value = mObject.loadKeepOpen( id, keepOpen );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "loadKeepOpen", token );
      }
      return value;


   }



   /**
    *
	* @param parent Object
  	* 
    */
   public void addParent( Object parent ) { 

      Object token = null;
      try { 
         token = _RemoteObject_enter( "addParent" );

         // Same unwrapping as addURL: a RemoteBaseClient parent is replaced by its remote object
         // before the cast to org.omg.CORBA.Object.
         Object parObj = parent;
         if( parent instanceof com.ralnoro.rmi.RemoteBaseClient ) {
            com.ralnoro.rmi.RemoteBaseClient localobj = (com.ralnoro.rmi.RemoteBaseClient)parent;
            parObj = localobj._RemoteObject_getObject();
         }
         mObject.addParent( (org.omg.CORBA.Object)parObj );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "addParent", token );
      }


   }



   /**
    *
	* @param parent Object
  	* 
    */
   public void removeParent( Object parent ) { 

      Object token = null;
      try { 
         token = _RemoteObject_enter( "removeParent" );

         // Mirrors addParent, so a parent should be passed here in the same form it was added,
         // either as a proxy or as the raw remote object.
         Object parObj = parent;
         if( parent instanceof com.ralnoro.rmi.RemoteBaseClient ) {
            com.ralnoro.rmi.RemoteBaseClient localobj = (com.ralnoro.rmi.RemoteBaseClient)parent;
            parObj = localobj._RemoteObject_getObject();
         }
         mObject.removeParent( (org.omg.CORBA.Object)parObj );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "removeParent", token );
      }


   }



   /**
    *
    * @return double
  	* 
    */
   public double getID( ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getID" );

         // The id travels as a double; 0.0 is returned when the call fails with an IOException.
         value = mObject.getID();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getID", token );
      }
      return value;


   }



   /**
    *
    * @return double
  	* 
    */
   public double refresh( ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "refresh" );

         // Forwards to the remote refresh and returns its double result unchanged.
         value = mObject.refresh();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "refresh", token );
      }
      return value;


   }



   /**
    *
    * @return double
  	* 
    */
   public double refreshParents( ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "refreshParents" );

         // Same pattern as refresh, forwarded to the remote refreshParents.
         value = mObject.refreshParents();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "refreshParents", token );
      }
      return value;


   }



   public String getModuser( ) { 

      String value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getModuser" );

         // Returns the remote string as is, or null after a broadcast.
         value = mObject.getModuser();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getModuser", token );
      }
      return value;


   }



   /**
    *
	* @param flag double
    * @return double
  	* 
    */
   public double saveWithAuditLogFlag( double flag ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "saveWithAuditLogFlag" );

         // The flag is forwarded unchanged, as in saveValues.
         value = mObject.saveWithAuditLogFlag( flag );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "saveWithAuditLogFlag", token );
      }
      return value;


   }



   /**
    *
    * @return double
  	* 
    */
   public double forceSave( ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "forceSave" );

         // Forwards to the remote forceSave; the result or 0.0 on failure is returned.
         value = mObject.forceSave();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "forceSave", token );
      }
      return value;


   }



   public String getDeleteFlag( ) { 

      String value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getDeleteFlag" );

         // Returns the remote value as a String without parsing it; null on failure.
         value = mObject.getDeleteFlag();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getDeleteFlag", token );
      }
      return value;


   }



   public String getCreated( ) { 

      String value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getCreated" );

         // Like the other string getters, no conversion is done here; the remote string is
         // returned unchanged.
         value = mObject.getCreated();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getCreated", token );
      }
      return value;


   }



   public String getModified( ) { 

      String value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getModified" );

         // Returns the remote string, or null after a broadcast IOException.
         value = mObject.getModified();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getModified", token );
      }
      return value;


   }



   public String getDeleted( ) { 

      String value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getDeleted" );

         // Same pattern as getModified.
         value = mObject.getDeleted();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getDeleted", token );
      }
      return value;


   }



   public String getSasSupplied( ) { 

      String value = null;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getSasSupplied" );

         // Returns the remote string, or null on failure.
         value = mObject.getSasSupplied();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getSasSupplied", token );
      }
      return value;


   }



   /**
    *
	* @param sasSupplied String
  	* 
    */
   public void setSasSupplied( String sasSupplied ) { 

      Object token = null;
      try { 
         token = _RemoteObject_enter( "setSasSupplied" );

         // Forwards the string unchanged; no check on its value is made here.
         mObject.setSasSupplied( sasSupplied );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "setSasSupplied", token );
      }


   }



   /**
    *
    * @return double
  	* 
    */
   public double getUpdateCount( ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getUpdateCount" );

         // Returns the remote count as a double, or 0.0 on a broadcast failure.
         value = mObject.getUpdateCount();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getUpdateCount", token );
      }
      return value;


   }



   /**
    *
    * @return double
  	* 
    */
   public double getMasterId( ) { 

      double value = 0.0;

      Object token = null;
      try { 
         token = _RemoteObject_enter( "getMasterId" );

         // Returns the remote master id, or 0.0 when an IOException was broadcast.
         value = mObject.getMasterId();

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "getMasterId", token );
      }
      return value;


   }



   /**
    *
	* @param masterId double
  	* 
    */
   public void setMasterId( double masterId ) { 

      Object token = null;
      try { 
         token = _RemoteObject_enter( "setMasterId" );

         // Forwards the new id as a double; it is not checked locally.
         mObject.setMasterId( masterId );

      } catch( IOException e ) { 

         IOException e2 = new IOException( e.toString() ); 
         _RemoteObject_broadcast( e2 ); 


      } finally { 
         _RemoteObject_exit( "setMasterId", token );
      }


   }




   /**
    * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
    */
   static Class loadClass( String className ) {

      try {
         // Resolves the name with the default class loader lookup of Class.forName; a
         // ClassNotFoundException is converted to NoClassDefFoundError, carrying only the original
         // message, so the lazy getters need not declare a checked exception.
         return Class.forName( className );
      }
      catch( ClassNotFoundException e ) {
         throw new NoClassDefFoundError( e.getMessage() );
      }
   }



}
