/*
 * Converts between CONTRACTPDBInterface references and CORBA wire forms: Any values, streams and
 * generic object references. Every path shares one repository id and a TypeCode built on first
 * use. Reads and narrowing end in narrow, which wraps a foreign reference in a portable stub.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb;

abstract public class CONTRACTPDBInterfaceHelper
{
  private static String  _id = "DCE:9d7ab815-dbe6-49e6-9fbc-08d1ac8284b1:1";

  public static void insert (org.omg.CORBA.Any a, CONTRACTPDBInterface that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static CONTRACTPDBInterface extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is created on the first call and reused afterwards, and extract compares an
    // Any's type against it.
    if (__typeCode == null)
    {
      __typeCode = _orb ().create_interface_tc (CONTRACTPDBInterfaceHelper.id (), "CONTRACTPDBInterface");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  private static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static CONTRACTPDBInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing true makes narrow skip the remote _is_a check for references read from a stream.
    return narrow (istream.read_Object (), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, CONTRACTPDBInterface value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static CONTRACTPDBInterface narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  private static CONTRACTPDBInterface narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    // Returns null for a null reference, or on the public path when _is_a rejects this id; an
    // object already implementing the interface is returned unchanged.
    if (obj == null)
      return null;
    else if (obj instanceof CONTRACTPDBInterface)
      return (CONTRACTPDBInterface)obj;
    else if (!is_a && !obj._is_a (id ()))
      return null;
    else
    {
      // The new stub reuses the original reference's delegate, so its calls reach the same remote
      // object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _portable_stub_CONTRACTPDBInterface stub = new _portable_stub_CONTRACTPDBInterface ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
