/*
 * Client-side stub that turns each SAS_RANGEInterface call into a dynamic CORBA request sent to
 * the remote object this stub is bound to. Every operation method follows the same path. It builds
 * a Request named after the operation through ObjectImpl._request and declares the expected return
 * TypeCode when the operation returns a value. It then adds its in-arguments in parameter order,
 * invokes synchronously, rethrows any exception reported in the request's environment, and finally
 * extracts the typed result from the returned Any. Doubles and strings use the ORB's primitive
 * TypeCodes, while byte arrays are decoded through OctetSeqHelper. The stub keeps no state of its
 * own beyond the repository-ID array returned by _ids.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_range;

import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

public class _portable_stub_SAS_RANGEInterface extends ObjectImpl implements SAS_RANGEInterface
{

  /**
   * Repository IDs this stub claims to implement, used by ObjectImpl and its delegate to identify
   * the interface; the same static array is handed to every caller.
   */
  public String[] _ids ()
  {
    return __ids;
  }

  /**
   * Sends one double in-argument and reads back a double result; like every operation here, it
   * waits in invoke until the server replies or the call fails.
   */
  public double saveValues (double dsid)
  {
    // _request creates a fresh Request for the named operation on this object reference; the
    // string must match the IDL operation name on the server exactly.
    org.omg.CORBA.Request $req = _request( "saveValues" );
    // The return TypeCode must be set before invoke so the reply is decoded as a double; without
    // it, extract_double below would find no double in the result Any.
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    // add_in_arg appends a new empty Any to the request's argument list and returns it to be
    // filled in place, so the value inserted next becomes the first parameter.
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_double( dsid );
    $req.invoke();
    // Errors from the call are reported through the request's Environment, so each method checks
    // it after invoking and before reading the return value.
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      // The exception is rethrown as an unchecked CORBA SystemException, which is why none of
      // these methods declares a throws clause.
      throw (org.omg.CORBA.SystemException)$ex;
    }

    // Reads the double out of the Any returned by the server; this matches the tk_double return
    // type declared above.
    double $result = $req.return_value().extract_double();
    return $result;
  }

  /**
   * Takes no arguments, so the request carries only the operation name; the result is read back as
   * an IDL string.
   */
  public String getColor ()
  {
    org.omg.CORBA.Request $req = _request( "getColor" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  /**
   * Operations that return nothing set no return TypeCode and read no result, but the call still
   * waits for the reply and still checks the Environment for an exception.
   */
  public void setColor (java.lang.String incolor)
  {
    org.omg.CORBA.Request $req = _request( "setColor" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_string( incolor );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  /**
   * The high and low bounds travel as strings, as do their operators, so any numeric or comparison
   * meaning is applied outside this stub.
   */
  public String getHigh ()
  {
    org.omg.CORBA.Request $req = _request( "getHigh" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public void setHigh (java.lang.String inhigh)
  {
    org.omg.CORBA.Request $req = _request( "setHigh" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_string( inhigh );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  public String getHighOperator ()
  {
    org.omg.CORBA.Request $req = _request( "getHighOperator" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public void setHighOperator (java.lang.String inHighOperator)
  {
    org.omg.CORBA.Request $req = _request( "setHighOperator" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_string( inHighOperator );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  public String getLowOperator()
  {
    org.omg.CORBA.Request $req = _request( "getLowOperator" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public void setLowOperator (java.lang.String inLowOperator)
  {
    org.omg.CORBA.Request $req = _request( "setLowOperator" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_string( inLowOperator );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  public String getLabel ()
  {
    org.omg.CORBA.Request $req = _request( "getLabel" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public void setLabel (java.lang.String inlabel)
  {
    org.omg.CORBA.Request $req = _request( "setLabel" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_string( inlabel );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  public String getLow ()
  {
    org.omg.CORBA.Request $req = _request( "getLow" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public void setLow (java.lang.String inlow)
  {
    org.omg.CORBA.Request $req = _request( "setLow" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_string( inlow );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  /**
   * The score is also carried as a string rather than a number.
   */
  public String getScore ()
  {
    org.omg.CORBA.Request $req = _request( "getScore" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public void setScore (java.lang.String inscore)
  {
    org.omg.CORBA.Request $req = _request( "setScore" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_string( inscore );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  /**
   * Sends a double and receives an IDL octet sequence, which maps to a Java byte array.
   */
  public byte[] load (double idx)
  {
    org.omg.CORBA.Request $req = _request( "load" );
    // The request is typed with OctetSeqHelper's TypeCode so the reply is decoded as a sequence of
    // octets rather than a primitive.
    $req.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type() );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_double( idx );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    // OctetSeqHelper.extract reads the octet sequence out of the returned Any and relies on the
    // return TypeCode set above matching the helper's type.
    byte[] $result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract( $req.return_value() );
    return $result;
  }

  public double loadKeepOpen (double idx, double dsid)
  {
    org.omg.CORBA.Request $req = _request( "loadKeepOpen" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_double( idx );
    // The same local variable is reused for the second Any; the order of the two add_in_arg calls
    // fixes the parameter order, so idx goes first and dsid second, and swapping them would send
    // each value to the other parameter.
    $arg = $req.add_in_arg();
    $arg.insert_double( dsid );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    double $result = $req.return_value().extract_double();
    return $result;
  }

  /**
   * Returns an octet sequence decoded the same way as load, not an object reference.
   */
  public byte[] getParent ()
  {
    org.omg.CORBA.Request $req = _request( "getParent" );
    $req.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type() );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    byte[] $result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract( $req.return_value() );
    return $result;
  }

  public void addParent (org.omg.CORBA.Object inParent)
  {
    org.omg.CORBA.Request $req = _request( "addParent" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    // insert_Object places the object reference itself in the Any, so the server receives a
    // reference to inParent rather than a copy of its state.
    $arg.insert_Object( inParent );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  public void removeParent (org.omg.CORBA.Object inParent)
  {
    org.omg.CORBA.Request $req = _request( "removeParent" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_Object( inParent );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  /**
   * The identifier comes back as a double rather than an integer type, as do the results of
   * refresh, refreshParents, save, forceSave and delete below.
   */
  public double getID ()
  {
    org.omg.CORBA.Request $req = _request( "getID" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    double $result = $req.return_value().extract_double();
    return $result;
  }

  public double refresh ()
  {
    org.omg.CORBA.Request $req = _request( "refresh" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    double $result = $req.return_value().extract_double();
    return $result;
  }

  public double refreshParents ()
  {
    org.omg.CORBA.Request $req = _request( "refreshParents" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    double $result = $req.return_value().extract_double();
    return $result;
  }

  public String getModuser ()
  {
    org.omg.CORBA.Request $req = _request( "getModuser" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public void submitLogEntry (java.lang.String inAction, java.lang.String inDescription)
  {
    org.omg.CORBA.Request $req = _request( "submitLogEntry" );
    // Two string in-arguments are added in order, action first and description second, so the
    // server sees them in that position.
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_string( inAction );
    $arg = $req.add_in_arg();
    $arg.insert_string( inDescription );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  /**
   * The flag is sent as a double; the stub does not check which values the server accepts.
   */
  public double saveWithAuditLogFlag (double auditLogFlag)
  {
    org.omg.CORBA.Request $req = _request( "saveWithAuditLogFlag" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_double( auditLogFlag );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    double $result = $req.return_value().extract_double();
    return $result;
  }

  public double save ()
  {
    org.omg.CORBA.Request $req = _request( "save" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    double $result = $req.return_value().extract_double();
    return $result;
  }

  public double forceSave ()
  {
    org.omg.CORBA.Request $req = _request( "forceSave" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    double $result = $req.return_value().extract_double();
    return $result;
  }

  /**
   * The delete flag and the created, modified and deleted values are read-only here, since the
   * stub offers getters but no setters for them.
   */
  public String getDeleteFlag ()
  {
    org.omg.CORBA.Request $req = _request( "getDeleteFlag" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public String getCreated ()
  {
    org.omg.CORBA.Request $req = _request( "getCreated" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public String getModified ()
  {
    org.omg.CORBA.Request $req = _request( "getModified" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public String getDeleted ()
  {
    org.omg.CORBA.Request $req = _request( "getDeleted" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public String getSasSupplied ()
  {
    org.omg.CORBA.Request $req = _request( "getSasSupplied" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_string ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    String $result = $req.return_value().extract_string();
    return $result;
  }

  public void setSasSupplied (java.lang.String inSasSupplied)
  {
    org.omg.CORBA.Request $req = _request( "setSasSupplied" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_string( inSasSupplied );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  public double getUpdateCount ()
  {
    org.omg.CORBA.Request $req = _request( "getUpdateCount" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    double $result = $req.return_value().extract_double();
    return $result;
  }

  public double getMasterId ()
  {
    org.omg.CORBA.Request $req = _request( "getMasterId" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    double $result = $req.return_value().extract_double();
    return $result;
  }

  /**
   * The master id is written as a double, matching the type getMasterId returns.
   */
  public void setMasterId (double inMasterId)
  {
    org.omg.CORBA.Request $req = _request( "setMasterId" );
    org.omg.CORBA.Any $arg = $req.add_in_arg();
    $arg.insert_double( inMasterId );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

  }

  public double delete ()
  {
    org.omg.CORBA.Request $req = _request( "delete" );
    $req.set_return_type( _orb().get_primitive_tc (TCKind.tk_double ) );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    double $result = $req.return_value().extract_double();
    return $result;
  }

  /**
   * Like load and getParent, the result is an octet sequence decoded through OctetSeqHelper.
   */
  public byte[] duplicate ()
  {
    org.omg.CORBA.Request $req = _request( "duplicate" );
    $req.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type() );
    $req.invoke();
    Exception $ex = $req.env().exception();
    if( $ex != null )
    {
      throw (org.omg.CORBA.SystemException)$ex;
    }

    byte[] $result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract( $req.return_value() );
    return $result;
  }

  /**
   * Holds the single repository ID taken from the helper; it is set once when the class loads and
   * shared by all instances.
   */
  private static String[] __ids = {
    SAS_RANGEInterfaceHelper.id()};

}
