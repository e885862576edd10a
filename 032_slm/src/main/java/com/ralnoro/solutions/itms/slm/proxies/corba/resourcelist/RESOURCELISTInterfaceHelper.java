/*
 * Converts between RESOURCELISTInterface and untyped CORBA references, Any values and stream data.
 * narrow and read wrap a reference in a stub that shares its delegate, and write puts the
 * reference on a stream. insert and extract move the reference through an Any, checked against a
 * TypeCode built on first use from id().
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

abstract public class RESOURCELISTInterfaceHelper
{
  private static TypeCode _type = null;
  private static ORB _orb() 
  {
    return ORB.init();
  } // _orb()
  public static RESOURCELISTInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passes true, which skips the remote _is_a query; a reference read from a stream is taken to
    // be of this type.
    return narrow (istream.read_Object (), true);
  } // read
  public static void insert (org.omg.CORBA.Any a, RESOURCELISTInterface that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  } // insert
  public static RESOURCELISTInterface extract (org.omg.CORBA.Any a)
  {
    if (!a.type().equal (type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(a.create_input_stream());
  } // extract
  private static RESOURCELISTInterface narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof RESOURCELISTInterface)
      return (RESOURCELISTInterface)obj;
    // Reached only through the public narrow; a reference that reports another type yields null
    // rather than an exception.
    if (!is_a && !obj._is_a (id()))
      return null;
    _portable_stub_RESOURCELISTInterface stb = new _portable_stub_RESOURCELISTInterface();
    // The cast fails with ClassCastException if obj is not an ObjectImpl; otherwise the new stub
    // sends its calls through obj's delegate.
    stb._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
    return stb;
  } // narrow
  public static RESOURCELISTInterface narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  } // narrow
  public static void write (org.omg.CORBA.portable.OutputStream ostream, RESOURCELISTInterface value)
  {
    ostream.write_Object (value);
  } // write
  public static String id()
  {
    return "DCE:e67fa8b8-74f7-4931-bb77-53d3bdb74f65:1";
  } // id
  public static TypeCode type()
  {
    if (_type == null) {
      _type = _orb().create_interface_tc(RESOURCELISTInterfaceHelper.id(), "RESOURCELISTInterface");
    }
    return _type;
  } // type
} // class RESOURCELISTInterfaceHelper
