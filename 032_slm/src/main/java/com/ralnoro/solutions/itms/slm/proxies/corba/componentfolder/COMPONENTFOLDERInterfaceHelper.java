/*
 * Converts between generic CORBA values and COMPONENTFOLDERInterface references. extract and read
 * produce a typed reference from an Any or a stream, insert and write do the reverse, and every
 * typed result comes from the private narrow. The TypeCode is built on first use from id() via
 * ORB.init() and cached in a static field.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public class COMPONENTFOLDERInterfaceHelper
{
  public static COMPONENTFOLDERInterface extract(Any any)
  {
    // Rejects an Any of another type before its stream is read.
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE();
    }
    return read(any.create_input_stream());
  }

  public static COMPONENTFOLDERInterface narrow(org.omg.CORBA.Object obj) {
    return narrow(obj, false);
  }

  public static COMPONENTFOLDERInterface read(InputStream istream) {
    // Passing true skips the remote _is_a check for references read from a stream.
    return narrow(istream.read_Object(), true);
  }

  public static void insert(Any any, COMPONENTFOLDERInterface that) {
    OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static void write(OutputStream ostream, COMPONENTFOLDERInterface value) {
    ostream.write_Object(value);
  }

  public static TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "COMPONENTFOLDERInterface");
    }
    return _type;
  }

  public static String id() { return "DCE:0fce1f3e-2679-44a5-90a5-7f0a834aa074:1"; }

  private static TypeCode _type = null;

  private static ORB _orb() {
    return ORB.init();
  }

  private static COMPONENTFOLDERInterface narrow(org.omg.CORBA.Object obj, boolean is_a) {
    if (obj == null) {
      return null;
    }
    if ((obj instanceof COMPONENTFOLDERInterface)) {
      return (COMPONENTFOLDERInterface)obj;
    }
    // Without is_a, the remote object must confirm id(); after that, a new stub shares obj's
    // delegate.
    if ((!is_a) && (!obj._is_a(id()))) {
      return null;
    }
    _portable_stub_COMPONENTFOLDERInterface stub = new _portable_stub_COMPONENTFOLDERInterface();

    stub._set_delegate(
      ((ObjectImpl)obj)._get_delegate());

    return stub;
  }
}
