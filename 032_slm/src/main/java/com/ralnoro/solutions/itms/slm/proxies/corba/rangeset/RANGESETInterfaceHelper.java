/*
 * Converts RANGESETInterface references to and from CORBA wire forms. insert and extract go
 * through an Any, read and write go through portable streams, and narrow turns a generic object
 * reference into a typed stub. The type code is built lazily from the repository id.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangeset;

abstract public class RANGESETInterfaceHelper
{
  /**
   * The repository id feeds both type() and the remote _is_a check in narrow.
   */
  private static String  _id = "DCE:aff4c830-e7d6-48c8-83f2-3a522052fa70:1";

  public static void insert (org.omg.CORBA.Any a, RANGESETInterface that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Copies the marshalled reference into the Any and tags it with this interface's type code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static RANGESETInterface extract (org.omg.CORBA.Any a)
  {
    // extract accepts only Anys whose type code equals type().
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on the first call using an ORB from ORB.init(), then reused by later calls.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (RANGESETInterfaceHelper.id (), "RANGESETInterface");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static RANGESETInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing true skips the remote _is_a call, so a reference read from a stream is assumed to be
    // of this type.
    return narrow (istream.read_Object (), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, RANGESETInterface value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static RANGESETInterface narrow (org.omg.CORBA.Object obj)
  {
    // This public form asks the remote object whether it supports the id and returns null if it
    // does not.
    return narrow (obj, false);
  }

  // is_a skips the remote type check
  private static RANGESETInterface narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    else if (obj instanceof RANGESETInterface)
      return (RANGESETInterface)obj;
    else if (!is_a && !obj._is_a (id ()))
      return null;
    else
    {
      _portable_stub_RANGESETInterface stub = new _portable_stub_RANGESETInterface ();
      // The new stub shares the original reference's delegate, so its calls go to the same remote
      // object.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
      return stub;
    }
  }

}
