/*
 * Converts between generic CORBA values and CUSTOMERFOLDERInterface references. narrow and read
 * wrap a remote reference in a stub, write and insert marshal it, and extract unmarshals it from
 * an Any after a type check. The TypeCode those checks use is built from id on first use and
 * cached in _type.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder;

abstract public class CUSTOMERFOLDERInterfaceHelper
{
  public static CUSTOMERFOLDERInterface narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  public static CUSTOMERFOLDERInterface read(org.omg.CORBA.portable.InputStream istream)
  {
    // Passes true to skip the remote _is_a round trip, because a value read from the stream is
    // taken to be of this type.
    return narrow(istream.read_Object(), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, CUSTOMERFOLDERInterface value)
  {
    ostream.write_Object(value);
  }

  public static void insert(org.omg.CORBA.Any any, CUSTOMERFOLDERInterface value)
  {
    org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
    write(ostream, value);
    // Reading the written stream back into the Any stores the value with this interface's
    // TypeCode, which extract later compares.
    any.read_value(ostream.create_input_stream(), type());
  }

  public static CUSTOMERFOLDERInterface extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      _type = _orb().create_interface_tc(id(), "CUSTOMERFOLDERInterface");
    return _type;
  }

  public static String id()
  {
    return "DCE:f61cf277-4c4c-46e4-91a9-897a6ed30e41:1";
  }

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  private static CUSTOMERFOLDERInterface narrow(org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof CUSTOMERFOLDERInterface)
      return (CUSTOMERFOLDERInterface)obj;
    // A plain narrow asks the remote object whether it supports this id and returns null, not an
    // exception, when it does not.
    if (!is_a && !obj._is_a(id()))
      return null;
    _portable_stub_CUSTOMERFOLDERInterface stub = new _portable_stub_CUSTOMERFOLDERInterface();
    ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
    return stub;
  }

}
