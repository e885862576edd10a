package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessValidatorHome_24e9750c_Tie extends ObjectImpl implements Tie {

  // Method: getTarget
  // Purpose: Gets the servant that has been tied to this tie.
  public Remote getTarget() {
    return target;
  }

  // Method: setTarget
  // Purpose: Sets the servant that will handle the request.
  public void setTarget( java.rmi.Remote target ) {
    this.target = ( com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessValidatorHome_24e9750c ) target;
  }

  // Returns an object reference associated with this servant.
  public org.omg.CORBA.Object thisObject() {
    return this;
  }

  // Deactivates the associated servant.
  public void deactivate() {
    if ( this.orb != null ) {
      this.orb.disconnect( this );
      this._set_delegate( null );
    }
  }

  // The object reference utilized to make calls on the target object.
  private com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessValidatorHome_24e9750c target = null;

  //  The ORB associated with this servant.
  private ORB orb = null;

  // Method: _ids
  // Purpose: Returns an array of the RepositoryIds supported by this interface.
  public String[] _ids() {
    return _type_ids;
  }

  // Internal array of RepositoryIds supported by this interface.
  private static final String[] _type_ids = {
    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ValidatorHome:0000000000000000",
    "RMI:javax.ejb.EJBHome:0000000000000000",
    "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
    "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000"
  };

  // Class load routine for remote method invocations
  static Class loadClass( String className ) {
    try {
      return Class.forName( className );
    }
    catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  // Cached class reference used for marshalling.
  static Class handleClass;

  // Cached class reference used for marshalling.
  static Class createExceptionClass;

  // Cached class reference used for marshalling.
  static Class removeExceptionClass;

  // Cached class reference used for marshalling.
  static Class ejbMetaDataClass;

  // Method: _invoke
  // Purpose: Public dispatch method called by the ORB runtime.
  // Upcalls the target implementation.
  // The operation id is looked up and routed to the message handlers for this
  // interface.  System exceptions are rethrown as they are; any other
  // exception is wrapped in an UnknownException.
  public org.omg.CORBA.portable.OutputStream _invoke( String op,
                                                      org.omg.CORBA.portable.InputStream in,
                                                      org.omg.CORBA.portable.ResponseHandler reply ) throws org.omg.CORBA.SystemException {

    try {
      InputStream in_ = ( InputStream ) in;
      // Dispatch first narrows by the operation name's length, then confirms with equals, so each
      // name costs one string compare. A name whose length matches no case, or matches a case but
      // none of its names, falls through to BAD_OPERATION.
      switch( op.length() ) {
        case 15: //_get_homeHandle
          if ( op.equals("_get_homeHandle") ) {
            return _get_homeHandle( in_, reply );
          }
          break;
        case 16: //_get_EJBMetaData
          if ( op.equals("_get_EJBMetaData") ) {
            return _get_EJBMetaData( in_, reply );
          }
          break;
        case 6:  //create
          if ( op.equals("create") ) {
            return create( in_, reply );
          }
          break;
        // Both remove overloads have 24-character mangled names, so this case must test each name
        // in turn. A new operation with a length already in use belongs inside that existing case,
        // not in a second case label.
        case 24: //remove__java_lang_Object, //remove__javax_ejb_Handle
          if ( op.equals("remove__java_lang_Object") ) {
            return remove__java_lang_Object( in_, reply );
          }
          if ( op.equals("remove__javax_ejb_Handle") ) {
            return remove__javax_ejb_Handle( in_, reply );
          }
          break;
      }
    }
    catch ( SystemException ex ) {
      throw ex;
    }
    catch ( Throwable ex ) {
      throw new UnknownException( ex );
    }
    // Reached only when no operation name matched; every matched branch returns or throws before
    // this point.
    throw new BAD_OPERATION();
  }

  // _get_EJBMetaData
  // Purpose: Upcall to get the EJBMetaData.
  private OutputStream _get_EJBMetaData( InputStream in,
                                         ResponseHandler handler ) throws Throwable {
    // The target field already has the servant type, so this cast changes nothing. A target that
    // was never set fails here with a NullPointerException, which is wrapped as UnknownException.
    EJBMetaData result = ( ( EJSRemoteStatelessValidatorHome_24e9750c ) target ).getEJBMetaData();
    org.omg.CORBA_2_3.portable.OutputStream out2 = ( org.omg.CORBA_2_3.portable.OutputStream ) handler.createReply();
    // The class is loaded on first use and cached in a static field. Concurrent first calls may
    // each load it, which is harmless because Class.forName returns the same Class for the same
    // loader.
    out2.write_value( ( Serializable ) result, ejbMetaDataClass != null ? ejbMetaDataClass : ( ejbMetaDataClass = loadClass( "javax.ejb.EJBMetaData" ) ) );
    return out2;
  }

  // _get_homeHandle
  // Purpose: Upcall to get the HomeHandle.
  private OutputStream _get_homeHandle( InputStream in,
                                        ResponseHandler handler ) throws Throwable {
    HomeHandle result = ( ( EJSRemoteStatelessValidatorHome_24e9750c ) target ).getHomeHandle();
    OutputStream out2 = ( OutputStream ) handler.createReply();
    // A HomeHandle is written as an abstract interface, so it goes either as an object reference
    // or as a value, depending on what the result actually is.
    Util.writeAbstractObject( out2, result );
    return out2;
  }

  // create
  // Purpose: Upcall to the target for this operation.  A CreateException from
  // the target is sent back as an exception reply.
  private OutputStream create( InputStream in,
                               ResponseHandler handler ) throws Throwable {
    OutputStream out2;
    com.ralnoro.solutions.odcs.client.services.ejb.Validator result;

    // Only CreateException is turned into a user exception reply. Any other failure propagates to
    // _invoke and becomes UnknownException.
    try
    {
      // invoke target
      result = ( ( EJSRemoteStatelessValidatorHome_24e9750c ) target ).create();

    } // end try
    catch ( CreateException ex )
    {
      org.omg.CORBA_2_3.portable.OutputStream exceptionReply = ( org.omg.CORBA_2_3.portable.OutputStream ) handler.createExceptionReply();
      // The exception reply starts with the repository id string, followed by the exception
      // written as a value. Clients match on this id, so it must not change independently of the
      // client side.
      exceptionReply.write_string( "IDL:javax/ejb/CreateEx:1.0" );
      exceptionReply.write_value( ex, createExceptionClass != null ? createExceptionClass : ( createExceptionClass = loadClass( "javax.ejb.CreateException" ) ) );
      return exceptionReply;
    }

    // Build reply
    out2 = ( OutputStream ) handler.createReply();
    // The created bean is sent as a remote object reference, not by value.
    Util.writeRemoteObject( out2, result );
    return out2;
  }

  // Public method called by the ORB runtime to associate
  // this tie instance with an ORB instance.  This enables the target object
  // associated with this tie instance to become a CORBA object.
  public void _set_delegate( Delegate delegate ) {
    super._set_delegate( delegate );
    // The ORB is cached only while a delegate is set. Clearing the delegate also clears the cached
    // ORB, so deactivate becomes a no-op until the tie is connected again.
    if ( delegate != null ) {
      orb = _orb();
    }
    else {
      orb = null;
    }
  }

  // Returns the ORB this tie instance is associated with.
  public ORB orb() {
    return _orb();
  }

  // Connects this tie instance to the given ORB.  This enables the target object
  // associated with this tie instance to become a CORBA object.
  public void orb( ORB orb ) {
    // Connecting installs a delegate through the ORB, which in turn updates the cached orb field
    // through _set_delegate.
    orb.connect( this );
  }

  // remove__java_lang_Object
  // Purpose: Upcall to remove by primary key.  A RemoveException from
  // the target is sent back as an exception reply.
  private OutputStream remove__java_lang_Object( InputStream in,
                                                 ResponseHandler handler ) throws Throwable {
    // The primary key arrives as a CORBA any, because its static type is Object.
    java.lang.Object primaryKey = ( java.lang.Object ) Util.readAny( in );
    try { ( ( EJSRemoteStatelessValidatorHome_24e9750c ) target ).remove( primaryKey ); }
    catch ( RemoveException ex ) {
      org.omg.CORBA_2_3.portable.OutputStream out2 = ( org.omg.CORBA_2_3.portable.OutputStream ) handler.createExceptionReply();
      out2.write_string( "IDL:javax/ejb/RemoveEx:1.0" );
      out2.write_value( ex, removeExceptionClass != null ? removeExceptionClass : ( removeExceptionClass = loadClass( "javax.ejb.RemoveException" ) ) );
      return out2;
    }
    // Build reply
    OutputStream out2 = ( OutputStream ) handler.createReply();
    return out2;
  }

  // remove__javax_ejb_Handle
  // Purpose: Upcall to remove by handle.  A RemoveException from
  // the target is sent back as an exception reply.
  private OutputStream remove__javax_ejb_Handle( InputStream in,
                                                 ResponseHandler handler ) throws Throwable {
    // The Handle is read as an abstract interface, matching the way handles are written by
    // _get_homeHandle.
    Handle handle = ( Handle ) in.read_abstract_interface( handleClass != null ? handleClass : ( handleClass = loadClass( "javax.ejb.Handle" ) ) );
    try { ( ( EJSRemoteStatelessValidatorHome_24e9750c ) target ).remove( handle ); }
    catch ( RemoveException ex ) {
      org.omg.CORBA_2_3.portable.OutputStream out2 = ( org.omg.CORBA_2_3.portable.OutputStream ) handler.createExceptionReply();
      out2.write_string( "IDL:javax/ejb/RemoveEx:1.0" );
      out2.write_value( ex, removeExceptionClass != null ? removeExceptionClass : ( removeExceptionClass = loadClass( "javax.ejb.RemoveException" ) ) );
      return out2;
    }
    // Build reply
    OutputStream out2 = ( OutputStream ) handler.createReply();
    return out2;
  }
}
