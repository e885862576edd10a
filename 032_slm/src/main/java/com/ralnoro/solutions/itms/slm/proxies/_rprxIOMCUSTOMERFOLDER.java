/*
 * Forwards every customer-folder operation from a local caller to a remote object held in mObject,
 * adapting the results on the way back. The remote object is assigned by _RemoteObject_getInstance
 * or _RemoteObject_newInstance and cleared by stop, so proxy methods work only between those
 * calls. Each method brackets its remote call with _RemoteObject_enter and _RemoteObject_exit
 * under the method's name. Byte-array results become HListInterface values through the inherited
 * ByteArrayToHList. Object arguments are unwrapped from RemoteBaseClient wrappers and cast to
 * org.omg.CORBA.Object. An IOException is broadcast rather than thrown, and the method then
 * returns null, 0.0 or nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Serves two roles: the CUSTOMERFOLDERInterface methods do the forwarding, while
 * _getDelegateInterfaceClass and _getDelegateClass let the base client find the remote interface
 * and delegate classes by name.
 */
public class _rprxIOMCUSTOMERFOLDER extends IOMBaseClient implements CUSTOMERFOLDERInterface, DelegationModelInterface {
  
/* -----------------------------------------------------------------
 * CONSTRUCTORS
 * ----------------------------------------------------------------- */
  
  public _rprxIOMCUSTOMERFOLDER() {
    
    // The constructor only hands identifying strings to the base client and never sets mObject, so
    // mObject stays null until _RemoteObject_getInstance or _RemoteObject_newInstance runs;
    // calling any proxy method before that dereferences null.
    _RemoteObject_setCatalog( "SLMLIB.SLMENV.CUSTOMERFOLDER.CLASS" );
    // TypeName: CUSTOMERFOLDER    
    _RemoteObject_setName( "CUSTOMERFOLDER" );
    
    _RemoteObject_setReuseSingleDelegate( false );
    
    // This local name uses this package with the simple name CUSTOMERFOLDER, not the name of this
    // proxy class, so renaming either class means updating the string by hand.
    _RemoteObject_setLocalName( "com.ralnoro.solutions.itms.slm.proxies.CUSTOMERFOLDER" );    
  }
  
/* -----------------------------------------------------------------
 * GENERATED PROXY METHODS
 * ----------------------------------------------------------------- */
  
  /**
   * Stop the current server session.
   */
  public void stop() {
    
    // mObject is nulled before the base stop runs, so after stop every proxy method throws
    // NullPointerException from its mObject call until one of the instance methods assigns a new
    // object. The finally block still runs _RemoteObject_exit in that case.
    mObject = null;
    
    super.stop();
  } /* stop */
  
/* -----------------------------------------------------------------
 * DelegationModelInterface IMPLEMENTATION
 * ----------------------------------------------------------------- */  
  
  //** DelegationModelInterface
  public Class _getDelegateInterfaceClass() {
    
    // Lazy, static cache: the first call on any instance loads the class by name and stores it,
    // and later calls on every instance reuse it. The ternary assigns and returns in one step. The
    // method is not synchronized, so two first calls may each run loadClass, and each stores the
    // Class that Class.forName returns for that name.
    return cachedDelegateInterfaceClass == null ? cachedDelegateInterfaceClass = loadClass( "com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder.CUSTOMERFOLDERInterface" ) : cachedDelegateInterfaceClass;
  }

/* -----------------------------------------------------------------
 * _RemoteObject IMPLEMENTATION
 * ----------------------------------------------------------------- */
  
  protected com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder.CUSTOMERFOLDERInterface mObject;

  //** RemoteObject
  public void _setRemoteHandle( Object remoteHandle ) {
    
    // No remote handle for IOM proxies
  }
  
  //** RemoteObject
  public synchronized void _RemoteObject_getInstance() throws Exception {
    
    // mObject is read from _RemoteObject_getObject only after the base call returns. If the base
    // call throws, the assignment is skipped and mObject keeps its previous value, possibly null.
    // The cast throws ClassCastException if the base object is not of the remote interface type.
    super._RemoteObject_getInstance();
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder.CUSTOMERFOLDERInterface) _RemoteObject_getObject();      
  }

  //** RemoteObject
  public synchronized void _RemoteObject_newInstance() throws Exception {
    
    // Same two steps as _RemoteObject_getInstance. Both methods are synchronized on this proxy, so
    // one method's base call and mObject assignment cannot interleave with the other's. The proxy
    // methods themselves are not synchronized and read mObject without the lock.
    super._RemoteObject_newInstance();
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder.CUSTOMERFOLDERInterface) _RemoteObject_getObject();      
  }

  //** RemoteObject
  public int _RemoteObject_version() {    
    // Fixed constant, returned without consulting mObject or the session, so it can be read before
    // any instance is obtained.
    return 12;  
  }  
  
  //** IOMBaseClient
  static Class cachedDelegateInterfaceClass;
  /**
   * Like cachedDelegateInterfaceClass, this is static and package-private, null until the first
   * lookup, and then shared by all instances.
   */
  static Class cachedDelegateClass;
  public Class _getDelegateClass() {
        
    // Same lazy pattern as _getDelegateInterfaceClass. If the named delegate class is missing,
    // loadClass raises NoClassDefFoundError here, not at construction.
    return cachedDelegateClass == null ? cachedDelegateClass = loadClass( "com.ralnoro.solutions.itms.slm.proxies.CUSTOMERFOLDERDelegate" ) : cachedDelegateClass;
  }
  
  //** CUSTOMERFOLDERInterface
  public java.lang.String getName() {
    
    // Starts as null, so when the remote call raises IOException the caller gets null after the
    // broadcast, with no exception.
    String value = null;
    
    Object obj = null;
    try {
      
      // The token returned by _RemoteObject_enter goes back to _RemoteObject_exit in the finally
      // block, which runs on success, after a broadcast IOException and for any other throwable.
      // If enter itself throws, obj is still null and exit receives null.
      obj = _RemoteObject_enter( "getName" );
      
      value = mObject.getName();      
      
    } 
    catch ( IOException e ) {
      
      // Only e.toString() is carried over, so listeners get a fresh IOException whose message is
      // the original's class name and message, with no cause attached. The method does not rethrow
      // and falls through to return its default.
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getName", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public HListInterface getParent() {
    
    HListInterface value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getParent" );
      
      // The remote side returns raw bytes. These are decoded into an HListInterface below, so any
      // decoding IOException takes the same broadcast path as a remote failure.
      byte returnByteArray[] = mObject.getParent();
      
      HListInterface hlistRetValue = ByteArrayToHList( returnByteArray );
    
      value = hlistRetValue;
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getParent", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public HListInterface load( double id ) {
    
    // load forwards the double id unchanged. Any failure, in the remote call or while decoding the
    // returned bytes, leaves the result null.
    HListInterface value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "load" );
      
      byte returnByteArray[] = mObject.load( id );
      
      HListInterface hlistRetValue = ByteArrayToHList( returnByteArray );
    
      value = hlistRetValue;
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "load", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public void setName( java.lang.String name ) {
    
    // No value is returned, so a failed remote setName is visible to the caller only through the
    // broadcast.
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "setName" );
      
      mObject.setName( name );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "setName", obj );
    }

  }

  //** CUSTOMERFOLDERInterface
  public HListInterface list() {
    
    HListInterface value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "list" );
      
      // Same decode path as getParent: the bytes from the remote list call pass through
      // ByteArrayToHList before being returned.
      byte returnByteArray[] = mObject.list();
      
      HListInterface hlistRetValue = ByteArrayToHList( returnByteArray );
    
      value = hlistRetValue;
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "list", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double save() {
    
    // A 0.0 result is ambiguous: it may be the remote return value or the default after a
    // broadcast IOException. Callers that need to tell them apart must watch the broadcast.
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "save" );
      
      value = mObject.save();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "save", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double delete() {
    
    // delete shares save's 0.0 default. A failed call returns 0.0 with no exception reaching the
    // caller.
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "delete" );
      
      value = mObject.delete();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "delete", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public HListInterface duplicate() {
    
    HListInterface value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "duplicate" );
      
      // duplicate returns an encoded list, not a proxy, so the result is an HListInterface decoded
      // from bytes like the other list-returning methods.
      byte returnByteArray[] = mObject.duplicate();
      
      HListInterface hlistRetValue = ByteArrayToHList( returnByteArray );
    
      value = hlistRetValue;
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "duplicate", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double addURL( java.lang.Object url ) {
    
    // Like every method here, the default is set before enter, so it is returned unchanged if any
    // step fails with IOException.
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "addURL" );
      
      /* Resolve any remote references */
      Object remoteObject = url;
      // A wrapper is swapped for the object it holds, so the remote side receives the underlying
      // reference, not the local wrapper. null fails instanceof and is passed through as null.
      if ( url instanceof RemoteBaseClient ) {
        
        remoteObject = ((RemoteBaseClient) url)._RemoteObject_getObject();
      }
      
      // An argument that is neither a RemoteBaseClient nor an org.omg.CORBA.Object throws
      // ClassCastException here. That exception is not caught by the IOException handler, so it
      // reaches the caller after the finally block runs exit.
      value = mObject.addURL( (org.omg.CORBA.Object) remoteObject );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "addURL", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public HListInterface getURLs() {
    
    HListInterface value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getURLs" );
      
      // getURLs returns the collection as encoded bytes, decoded locally exactly as in getItems
      // and getSubfolders.
      byte returnByteArray[] = mObject.getURLs();
      
      HListInterface hlistRetValue = ByteArrayToHList( returnByteArray );
    
      value = hlistRetValue;
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getURLs", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public HListInterface getItems() {
    
    HListInterface value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getItems" );
      
      // Items come back in the same byte-encoded form and are decoded locally.
      byte returnByteArray[] = mObject.getItems();
      
      HListInterface hlistRetValue = ByteArrayToHList( returnByteArray );
    
      value = hlistRetValue;
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getItems", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public HListInterface getSubfolders() {
    
    HListInterface value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getSubfolders" );
      
      // Subfolders follow the same byte-to-HListInterface conversion as the other collection
      // getters.
      byte returnByteArray[] = mObject.getSubfolders();
      
      HListInterface hlistRetValue = ByteArrayToHList( returnByteArray );
    
      value = hlistRetValue;
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getSubfolders", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double addItem( java.lang.Object item ) {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "addItem" );
      
      /* Resolve any remote references */
      Object remoteObject = item;
      // Same unwrap-then-cast rule as addURL: a RemoteBaseClient argument contributes its
      // _RemoteObject_getObject result, and anything else must already be an org.omg.CORBA.Object
      // or null.
      if ( item instanceof RemoteBaseClient ) {
        
        remoteObject = ((RemoteBaseClient) item)._RemoteObject_getObject();
      }
      
      value = mObject.addItem( (org.omg.CORBA.Object) remoteObject );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "addItem", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double addSubfolder( java.lang.Object subfolder ) {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "addSubfolder" );
      
      /* Resolve any remote references */
      Object remoteObject = subfolder;
      // The subfolder argument follows the same unwrapping, so a wrapped folder is sent as its
      // underlying remote object.
      if ( subfolder instanceof RemoteBaseClient ) {
        
        remoteObject = ((RemoteBaseClient) subfolder)._RemoteObject_getObject();
      }
      
      value = mObject.addSubfolder( (org.omg.CORBA.Object) remoteObject );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "addSubfolder", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double removeItem( java.lang.Object item ) {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "removeItem" );
      
      /* Resolve any remote references */
      Object remoteObject = item;
      // Removal uses the same unwrapping, so passing the same wrapper that went to addItem sends
      // the same underlying reference.
      if ( item instanceof RemoteBaseClient ) {
        
        remoteObject = ((RemoteBaseClient) item)._RemoteObject_getObject();
      }
      
      value = mObject.removeItem( (org.omg.CORBA.Object) remoteObject );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "removeItem", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double removeSubfolder( java.lang.Object subfolder ) {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "removeSubfolder" );
      
      /* Resolve any remote references */
      Object remoteObject = subfolder;
      // Mirrors addSubfolder's argument handling, including ClassCastException for an argument of
      // any other type.
      if ( subfolder instanceof RemoteBaseClient ) {
        
        remoteObject = ((RemoteBaseClient) subfolder)._RemoteObject_getObject();
      }
      
      value = mObject.removeSubfolder( (org.omg.CORBA.Object) remoteObject );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "removeSubfolder", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double saveValues( double zSaveValues ) {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "saveValues" );
      
      // zSaveValues is forwarded as a double without any check or conversion. The result defaults
      // to 0.0 on failure.
      value = mObject.saveValues( zSaveValues );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "saveValues", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public java.lang.String getNotes() {
    
    String value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getNotes" );
      
      // String getters such as this one return null on failure, which matches neither a real empty
      // string nor a value.
      value = mObject.getNotes();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getNotes", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public void setNotes( java.lang.String notes ) {
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "setNotes" );
      
      // The notes string goes to the remote setter untouched, null included.
      mObject.setNotes( notes );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "setNotes", obj );
    }

  }

  //** CUSTOMERFOLDERInterface
  public void submitLogEntry( java.lang.String who, java.lang.String entry ) {
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "submitLogEntry" );
      
      // Both strings are passed in declared order, who first and then entry. Swapping arguments at
      // a call site is not detected here.
      mObject.submitLogEntry( who, entry );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "submitLogEntry", obj );
    }

  }

  //** CUSTOMERFOLDERInterface
  public double removeURL( java.lang.Object url ) {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "removeURL" );
      
      /* Resolve any remote references */
      Object remoteObject = url;
      // The URL argument gets the same unwrapping and cast as in addURL.
      if ( url instanceof RemoteBaseClient ) {
        
        remoteObject = ((RemoteBaseClient) url)._RemoteObject_getObject();
      }
      
      value = mObject.removeURL( (org.omg.CORBA.Object) remoteObject );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "removeURL", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double clearURLs() {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "clearURLs" );
      
      // clearURLs takes no argument and returns the remote double, or 0.0 after a broadcast
      // failure.
      value = mObject.clearURLs();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "clearURLs", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double loadKeepOpen( double zId, double zKeepOpen ) {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "loadKeepOpen" );
      
      // Both doubles are forwarded positionally, zId then zKeepOpen, with no validation on this
      // side.
      value = mObject.loadKeepOpen( zId, zKeepOpen );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "loadKeepOpen", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public void addParent( java.lang.Object parent ) {
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "addParent" );
      
      /* Resolve any remote references */
      Object remoteObject = parent;
      // Same argument unwrapping as addURL, but the remote call returns nothing, so success and a
      // broadcast failure look the same to the caller.
      if ( parent instanceof RemoteBaseClient ) {
        
        remoteObject = ((RemoteBaseClient) parent)._RemoteObject_getObject();
      }
      
      mObject.addParent( (org.omg.CORBA.Object) remoteObject );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "addParent", obj );
    }

  }

  //** CUSTOMERFOLDERInterface
  public void removeParent( java.lang.Object parent ) {
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "removeParent" );
      
      /* Resolve any remote references */
      Object remoteObject = parent;
      // removeParent is the void counterpart of addParent, with identical unwrapping and cast
      // rules.
      if ( parent instanceof RemoteBaseClient ) {
        
        remoteObject = ((RemoteBaseClient) parent)._RemoteObject_getObject();
      }
      
      mObject.removeParent( (org.omg.CORBA.Object) remoteObject );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "removeParent", obj );
    }

  }

  //** CUSTOMERFOLDERInterface
  public double getID() {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getID" );
      
      // A failed call yields 0.0 here, so an ID of 0.0 cannot be told apart from a lost call
      // without the broadcast.
      value = mObject.getID();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getID", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double refresh() {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "refresh" );
      
      // refresh returns whatever double the remote side reports, or 0.0 on failure.
      value = mObject.refresh();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "refresh", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double refreshParents() {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "refreshParents" );
      
      // refreshParents is forwarded with no arguments and with the same default handling as
      // refresh.
      value = mObject.refreshParents();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "refreshParents", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public java.lang.String getModuser() {
    
    String value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getModuser" );
      
      // The remote value is returned as delivered, or null after a broadcast failure.
      value = mObject.getModuser();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getModuser", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double saveWithAuditLogFlag( double zAuditLog ) {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "saveWithAuditLogFlag" );
      
      // zAuditLog is passed as a double. This proxy neither interprets nor restricts its value.
      value = mObject.saveWithAuditLogFlag( zAuditLog );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "saveWithAuditLogFlag", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double forceSave() {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "forceSave" );
      
      // forceSave is forwarded exactly like save. Any difference between the two lies on the
      // remote side.
      value = mObject.forceSave();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "forceSave", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public java.lang.String getDeleteFlag() {
    
    String value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getDeleteFlag" );
      
      // The flag is returned as a String exactly as the remote side gives it. No parsing or
      // conversion happens here.
      value = mObject.getDeleteFlag();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getDeleteFlag", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public java.lang.String getCreated() {
    
    String value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getCreated" );
      
      // Date-like values such as this one arrive as plain Strings, and no parsing is done in this
      // proxy.
      value = mObject.getCreated();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getCreated", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public java.lang.String getModified() {
    
    String value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getModified" );
      
      // Same String pass-through as getCreated, with null on failure.
      value = mObject.getModified();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getModified", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public java.lang.String getDeleted() {
    
    String value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getDeleted" );
      
      // Same String pass-through as getCreated and getModified.
      value = mObject.getDeleted();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getDeleted", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public java.lang.String getSasSupplied() {
    
    String value = null;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getSasSupplied" );
      
      // The value is returned unchanged as a String, or null after a broadcast IOException.
      value = mObject.getSasSupplied();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getSasSupplied", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public void setSasSupplied( java.lang.String sasSupplied ) {
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "setSasSupplied" );
      
      // The argument is forwarded unchanged, null included.
      mObject.setSasSupplied( sasSupplied );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "setSasSupplied", obj );
    }

  }

  //** CUSTOMERFOLDERInterface
  public double getUpdateCount() {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getUpdateCount" );
      
      // The count arrives as a double like the other numeric results, and 0.0 is also the failure
      // default.
      value = mObject.getUpdateCount();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getUpdateCount", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public double getMasterId() {
    
    double value = 0.0;
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "getMasterId" );
      
      // getMasterId returns the remote double, or 0.0 when the call fails.
      value = mObject.getMasterId();      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "getMasterId", obj );
    }

    return value;
  }

  //** CUSTOMERFOLDERInterface
  public void setMasterId( double masterId ) {
    
    Object obj = null;
    try {
      
      obj = _RemoteObject_enter( "setMasterId" );
      
      // The value is forwarded as given. A failure is reported only through the broadcast, since
      // the method is void.
      mObject.setMasterId( masterId );      
      
    } 
    catch ( IOException e ) {
      
      _RemoteObject_broadcast( new IOException( e.toString() ) );
    } 
    finally {
      
      _RemoteObject_exit( "setMasterId", obj );
    }

  }
  
  // ************** 
  // UTILITY METHODS 
  // **************  
  
  static Class loadClass( String className ) {
    
    try {
      
      // The one-argument Class.forName loads and initializes the class through the class loader
      // that defined this proxy class.
      return Class.forName( className );
      
    } catch( ClassNotFoundException e) {
      
      // ClassNotFoundException is checked, so it is rethrown as the unchecked
      // NoClassDefFoundError, keeping only its message. This lets the two caching getters use
      // loadClass in a ternary expression without a throws clause.
      throw new java.lang.NoClassDefFoundError( e.getMessage() );
    }
  }  

}
