/*
 * Moves CONTACTInterface references to and from CORBA wire forms: read and write pass them through
 * portable streams, insert and extract wrap them in an Any checked by type code, and narrow turns
 * a general object reference into a typed stub that shares the original reference's delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contact;

import org.omg.CORBA.BAD_TYPECODE;

abstract public class CONTACTInterfaceHelper
{
  /**
   * Repository id returned by id(); it is used both to build the type code and, in the public
   * narrow, to ask the remote object whether it supports this interface.
   */
  private static String  _id = "DCE:a60d238a-02dc-4ffb-982a-f10b9e390b8a:1";

  public static void insert (org.omg.CORBA.Any a, CONTACTInterface that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static CONTACTInterface extract (org.omg.CORBA.Any a)
  {
    // An Any holding any other type is rejected with BAD_TYPECODE before its stream is read.
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is built on the first call and the cached object is returned on later calls.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (CONTACTInterfaceHelper.id (), "CONTACTInterface");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static CONTACTInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passes true so a reference read from a stream skips the remote _is_a round trip.
    return narrow (istream.read_Object (), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, CONTACTInterface value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static CONTACTInterface narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  private static CONTACTInterface narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    // Null gives null; an object already of this type is returned as is; the public narrow returns
    // null when the remote _is_a check fails; otherwise a new stub is built.
    if (obj == null)
      return null;
    else if (obj instanceof CONTACTInterface)
      return (CONTACTInterface)obj;
    else if (!is_a && !obj._is_a (id ()))
      return null;
    else
    {
      // Requires obj to be an ObjectImpl; the new stub reuses its delegate, so both refer to the
      // same remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _portable_stub_CONTACTInterface stub = new _portable_stub_CONTACTInterface ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

} // class CONTACTInterfaceHelper
