package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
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

public class _EJSRemoteStatelessValidator_24e9750c_Tie extends ObjectImpl implements Tie {

  // Method: getTarget
  // Purpose: Gets the servant that has been tied to this tie.
  public Remote getTarget() {
    return target;
  }

  // Method: setTarget
  // Purpose: Sets the servant that will handle the request.
  public void setTarget( java.rmi.Remote target ) {
    this.target = ( com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessValidator_24e9750c ) target;
  }

  // Returns an object reference associated with this servant.
  public org.omg.CORBA.Object thisObject() {
    return this;
  }

  // Deactivates the associated servant.
  public void deactivate() {
    // Does nothing unless an ORB is cached, so calling it twice, or before connecting, is
    // harmless. Disconnect must happen before the delegate is cleared, because clearing the
    // delegate also drops the cached ORB.
    if ( this.orb != null ) {
      this.orb.disconnect( this );
      this._set_delegate( null );
    }
  }

  // The object reference utilized to make calls on the target object.
  private com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessValidator_24e9750c target = null;

  //  The ORB associated with this servant.
  private ORB orb = null;

  // Method: _ids
  // Purpose: Returns an array of the RepositoryIds supported by this interface.
  public String[] _ids() {
    return _type_ids;
  }

  // Internal array of RepositoryIds supported by this interface.
  private static final String[] _type_ids = {
    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.Validator:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:com.ralnoro.solutions.odcs.client.services.Validator:0000000000000000",
    "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
    "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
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
  static Class removeExceptionClass;

  // Cached class reference used for marshalling.
  static Class ejbObjectClass;

  // Cached class reference used for marshalling.
  static Class stringClass;

  // Cached class reference used for marshalling.
  static Class validateOptionsClass;

  // Cached class reference used for marshalling.
  static Class securityContextClass;

  // Cached class reference used for marshalling.
  static Class validationResultClass;

  // Cached class reference used for marshalling.
  static Class dimensionIdClass;

  // Cached class reference used for marshalling.
  static Class stringArrayClass;

  // Cached class reference used for marshalling.
  static Class hierarchyIdArrayClass;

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
      // Operations are grouped by the length of their mangled names. For example, _get_handle and
      // isIdentical are both 11 characters long and share one case. Every case has to stay
      // consistent with the exact string it compares.
      switch( op.length() ) {
        case 15: //_get_primaryKey
          if ( op.equals("_get_primaryKey") ) {
            return _get_primaryKey( in_, reply );
          }
          break;
        case 12: //_get_EJBHome
          if ( op.equals("_get_EJBHome") ) {
            return _get_EJBHome( in_, reply );
          }
          break;
        // The mangled name encodes the parameter types of one validate overload. It is what
        // distinguishes the four validate overloads on the wire, so it must match the client stub
        // character for character.
        case 127: //validate__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext
          if ( op.equals("validate__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext") ) {
            return validate__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext( in_, reply );
          }
          break;
        // In a mangled name, seq1_WStringValue stands for String[], so this is the overload that
        // also takes an array of dimension names.
        case 169: //validate__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext
          if ( op.equals("validate__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext") ) {
            return validate__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext( in_, reply );
          }
          break;
        case 156: //validate__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext
          if ( op.equals("validate__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext") ) {
            return validate__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext( in_, reply );
          }
          break;
        case 227: //validate__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext
          if ( op.equals("validate__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext") ) {
            return validate__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext( in_, reply );
          }
          break;
        case 6:  //remove
          if ( op.equals("remove") ) {
            return remove( in_, reply );
          }
          break;
        case 11: //_get_handle, isIdentical
          if ( op.equals("_get_handle") ) {
            return _get_handle( in_, reply );
          }
          if ( op.equals("isIdentical") ) {
            return isIdentical( in_, reply );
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
    throw new BAD_OPERATION();
  }

  // _get_EJBHome
  // Purpose: Upcall to get the associated EJBHome.
  private OutputStream _get_EJBHome( InputStream in,
                                     ResponseHandler handler ) throws Throwable {
    // These EJBObject operations go through the container wrapper type rather than the servant's
    // own interface, so the target must also be an EJSWrapper, or a ClassCastException is raised
    // and wrapped as UnknownException.
    EJBHome result = ( ( EJSWrapper ) target ).getEJBHome();
    OutputStream out2 = ( OutputStream ) handler.createReply();
    Util.writeRemoteObject( out2, result );
    return out2;
  }

  // _get_handle
  // Purpose: Upcall to get the Handle.
  private OutputStream _get_handle( InputStream in,
                                    ResponseHandler handler ) throws Throwable {
    Handle result = ( ( EJSWrapper ) target ).getHandle();
    OutputStream out2 = ( OutputStream ) handler.createReply();
    Util.writeAbstractObject( out2, result );
    return out2;
  }

  // _get_primaryKey
  // Purpose: Upcall to get the associated primary Key.
  private OutputStream _get_primaryKey( InputStream in,
                                        ResponseHandler handler ) throws Throwable {
    java.lang.Object result = ( ( EJSWrapper ) target ).getPrimaryKey();
    OutputStream out2 = ( OutputStream ) handler.createReply();
    // The primary key is sent as a CORBA any, because its static type is Object.
    Util.writeAny( out2, result );
    return out2;
  }

  // Public method called by the ORB runtime to associate
  // this tie instance with an ORB instance.  This enables the target object
  // associated with this tie instance to become a CORBA object.
  public void _set_delegate( Delegate delegate ) {
    super._set_delegate( delegate );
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
    orb.connect( this );
  }

  // isIdentical
  // Purpose: Upcall to the target for this operation.
  private OutputStream isIdentical( InputStream in,
                                    ResponseHandler handler ) throws Throwable {
    // Variable declarations for method parameters
    // secondEJBObject
    EJBObject secondEJBObject = ( EJBObject ) in.read_Object( ejbObjectClass != null ? ejbObjectClass : ( ejbObjectClass = loadClass( "javax.ejb.EJBObject" ) ) );
    boolean result = ( ( EJSWrapper ) target ).isIdentical( secondEJBObject );
    // Build reply
    OutputStream out2 = ( OutputStream ) handler.createReply();
    out2.write_boolean( result );
    return out2;
  }

  // remove
  // Purpose: Upcall to the target for this operation.  A RemoveException from
  // the target is sent back as an exception reply.
  private OutputStream remove( InputStream in,
                               ResponseHandler handler ) throws Throwable {
    OutputStream out2;
    // Only RemoveException becomes a typed exception reply; other failures surface as
    // UnknownException from _invoke.
    try
    {
      // invoke target
      ( ( EJSWrapper ) target ).remove();

    } // end try
    catch ( RemoveException ex )
    {
      org.omg.CORBA_2_3.portable.OutputStream exceptionReply = ( org.omg.CORBA_2_3.portable.OutputStream ) handler.createExceptionReply();
      // The repository id is written before the exception value; the client relies on that order
      // to decode the reply.
      exceptionReply.write_string( "IDL:javax/ejb/RemoveEx:1.0" );
      exceptionReply.write_value( ex, removeExceptionClass != null ? removeExceptionClass : ( removeExceptionClass = loadClass( "javax.ejb.RemoveException" ) ) );
      return exceptionReply;
    }

    // Build reply
    out2 = ( OutputStream ) handler.createReply();
    return out2;
  }

  // validate__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext
  // Purpose: Upcall to the target for this operation.
  private OutputStream validate__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext( InputStream in,
                                                                                                                                                        ResponseHandler handler ) throws Throwable {
    // Variable declarations for method parameters
    java.lang.String objectName = ( java.lang.String ) in.read_value( stringClass != null ? stringClass : ( stringClass = loadClass( "java.lang.String" ) ) );
    ValidateOptions options = ( ValidateOptions ) in.read_value( validateOptionsClass != null ? validateOptionsClass : ( validateOptionsClass = loadClass( "com.ralnoro.solutions.odcs.client.ValidateOptions" ) ) );
    SecurityContext context = ( SecurityContext ) in.read_value( securityContextClass != null ? securityContextClass : ( securityContextClass = loadClass( "com.ralnoro.svcs.authentication.client.SecurityContext" ) ) );
    ValidationResult result = target.validate(objectName, options, context);
    // Build reply
    org.omg.CORBA_2_3.portable.OutputStream out2 = ( org.omg.CORBA_2_3.portable.OutputStream ) handler.createReply();
    out2.write_value( result, validationResultClass != null ? validationResultClass : ( validationResultClass = loadClass( "com.ralnoro.solutions.odcs.client.ValidationResult" ) ) );
    return out2;
  }

  // validate__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext
  // Purpose: Upcall to the target for this operation.
  private OutputStream validate__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext( InputStream in,
                                                                                                                                                                                                  ResponseHandler handler ) throws Throwable {
    // Variable declarations for method parameters
    java.lang.String packageName = ( java.lang.String ) in.read_value( stringClass != null ? stringClass : ( stringClass = loadClass( "java.lang.String" ) ) );
    // The array is read as one value whose class is given by its JVM descriptor name. A null or
    // empty array is passed to the target exactly as it was read.
    java.lang.String[] dimensionNames = ( java.lang.String[] ) in.read_value( stringArrayClass != null ? stringArrayClass : ( stringArrayClass = loadClass( "[Ljava.lang.String;" ) ) );
    ValidateOptions options = ( ValidateOptions ) in.read_value( validateOptionsClass != null ? validateOptionsClass : ( validateOptionsClass = loadClass( "com.ralnoro.solutions.odcs.client.ValidateOptions" ) ) );
    SecurityContext context = ( SecurityContext ) in.read_value( securityContextClass != null ? securityContextClass : ( securityContextClass = loadClass( "com.ralnoro.svcs.authentication.client.SecurityContext" ) ) );
    ValidationResult result = target.validate(packageName, dimensionNames, options, context);
    // Build reply
    org.omg.CORBA_2_3.portable.OutputStream out2 = ( org.omg.CORBA_2_3.portable.OutputStream ) handler.createReply();
    out2.write_value( result, validationResultClass != null ? validationResultClass : ( validationResultClass = loadClass( "com.ralnoro.solutions.odcs.client.ValidationResult" ) ) );
    return out2;
  }

  // validate__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext
  // Purpose: Upcall to the target for this operation.
  private OutputStream validate__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext( InputStream in,
                                                                                                                                                                                    ResponseHandler handler ) throws Throwable {
    // Variable declarations for method parameters
    DimensionID dimensionID = ( DimensionID ) in.read_value( dimensionIdClass != null ? dimensionIdClass : ( dimensionIdClass = loadClass( "com.ralnoro.solutions.odcs.client.model.DimensionID" ) ) );
    ValidateOptions options = ( ValidateOptions ) in.read_value( validateOptionsClass != null ? validateOptionsClass : ( validateOptionsClass = loadClass( "com.ralnoro.solutions.odcs.client.ValidateOptions" ) ) );
    SecurityContext context = ( SecurityContext ) in.read_value( securityContextClass != null ? securityContextClass : ( securityContextClass = loadClass( "com.ralnoro.svcs.authentication.client.SecurityContext" ) ) );
    ValidationResult result = target.validate(dimensionID, options, context);
    // Build reply
    org.omg.CORBA_2_3.portable.OutputStream out2 = ( org.omg.CORBA_2_3.portable.OutputStream ) handler.createReply();
    out2.write_value( result, validationResultClass != null ? validationResultClass : ( validationResultClass = loadClass( "com.ralnoro.solutions.odcs.client.ValidationResult" ) ) );
    return out2;
  }

  // validate__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext
  // Purpose: Upcall to the target for this operation.
  private OutputStream validate__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext( InputStream in,
                                                                                                                                                                                                                                          ResponseHandler handler ) throws Throwable {
    // Variable declarations for method parameters
    DimensionID dimensionID = ( DimensionID ) in.read_value( dimensionIdClass != null ? dimensionIdClass : ( dimensionIdClass = loadClass( "com.ralnoro.solutions.odcs.client.model.DimensionID" ) ) );
    // The HierarchyID array is loaded by its descriptor name, so it must stay in step with the
    // model class's package and name.
    HierarchyID[] hierarchyIDs = (HierarchyID[]) in.read_value( hierarchyIdArrayClass != null ? hierarchyIdArrayClass : ( hierarchyIdArrayClass = loadClass( "[Lcom.ralnoro.solutions.odcs.client.model.HierarchyID;" ) ) );
    ValidateOptions options = ( ValidateOptions ) in.read_value( validateOptionsClass != null ? validateOptionsClass : ( validateOptionsClass = loadClass( "com.ralnoro.solutions.odcs.client.ValidateOptions" ) ) );
    SecurityContext context = ( SecurityContext ) in.read_value( securityContextClass != null ? securityContextClass : ( securityContextClass = loadClass( "com.ralnoro.svcs.authentication.client.SecurityContext" ) ) );
    // This call reaches the servant's validate overload directly, not through the EJSWrapper cast,
    // so its exceptions are handled only by _invoke's generic wrapping.
    ValidationResult result = target.validate(dimensionID, hierarchyIDs, options, context);
    // Build reply
    org.omg.CORBA_2_3.portable.OutputStream out2 = ( org.omg.CORBA_2_3.portable.OutputStream ) handler.createReply();
    out2.write_value( result, validationResultClass != null ? validationResultClass : ( validationResultClass = loadClass( "com.ralnoro.solutions.odcs.client.ValidationResult" ) ) );
    return out2;
  }
}
