/*
 * Converts generic CORBA references, streams and Any values into the AGREEMENTFOLDERInterface type
 * and back. read and extract both funnel into the private narrow. That method returns an object
 * already of the interface type unchanged, or wraps the delegate of a foreign reference in a new
 * _portable_stub_AGREEMENTFOLDERInterface. insert and extract rely on type() for the type code.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class AGREEMENTFOLDERInterfaceHelper
{
  public AGREEMENTFOLDERInterfaceHelper() {}
  
  public static AGREEMENTFOLDERInterface narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }
  
  public static AGREEMENTFOLDERInterface read(InputStream in)
  {
    return narrow(in.read_Object(), true);
  }
  
  public static void write(OutputStream out, AGREEMENTFOLDERInterface value)
  {
    out.write_Object(value);
  }
  
  public static void insert(Any a, AGREEMENTFOLDERInterface value)
  {
    OutputStream out = a.create_output_stream();
    write(out, value);
    a.read_value(out.create_input_stream(), 
      type());
  }
  
  public static AGREEMENTFOLDERInterface extract(Any a)
  {
    if (!a.type().equal(type()))
      throw new BAD_TYPECODE();
    return read(a.create_input_stream());
  }
  
  private static TypeCode _type = null;
  
  public static TypeCode type()
  {
    // The type code is built on first use with the ORB from ORB.init() and the id() repository id,
    // then cached for later calls.
    if (_type == null)
      _type = _orb().create_interface_tc(id(), 
        "AGREEMENTFOLDERInterface");
    return _type;
  }
  
  public static String id()
  {
    return 
      "DCE:7ee2526b-805f-4c8a-8d76-b371e6381da8:1";
  }
  
  private static ORB _orb()
  {
    return ORB.init();
  }
  
  private static AGREEMENTFOLDERInterface narrow(org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if ((obj instanceof AGREEMENTFOLDERInterface))
      return (AGREEMENTFOLDERInterface)obj;
    // Only the public narrow path asks the remote object through _is_a, returning null on a
    // mismatch; read passes true and skips that round trip. A reference that is not an ObjectImpl
    // fails on the cast below.
    if ((!is_a) && (!obj._is_a(id())))
      return null;
    _portable_stub_AGREEMENTFOLDERInterface result = 
      new _portable_stub_AGREEMENTFOLDERInterface();
    result._set_delegate(((ObjectImpl)obj)._get_delegate());
    return result;
  }
}
