/*
 * Converts between OBJECTIVEInterface references and CORBA wire forms: type builds the interface
 * TypeCode once from id, read and write move references through streams, insert and extract wrap
 * them in an Any, and narrow turns a generic reference into a typed stub sharing its delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.objective;

public abstract class OBJECTIVEInterfaceHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, OBJECTIVEInterface that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static OBJECTIVEInterface extract (org.omg.CORBA.Any any)
  {
    // A mismatched Any raises BAD_TYPECODE instead of being read.
    if ( !any.type ().equal (type ()) )
      throw new org.omg.CORBA.BAD_TYPECODE ();
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = _orb().create_interface_tc (id (), "OBJECTIVEInterface");
    }
    return _type;
  }

  public static String id ()
  {
    return "DCE:cbc267d4-4e27-4c4c-adbd-e4245b6296f2:1";
  }

  public static OBJECTIVEInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing true skips the remote _is_a round trip for references read as this type.
    return narrow (istream.read_Object (), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, OBJECTIVEInterface value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static OBJECTIVEInterface narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  private static OBJECTIVEInterface narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof OBJECTIVEInterface)
      return (OBJECTIVEInterface)obj;

    // Through the public narrow, a reference that denies the repository id yields null, not an
    // exception.
    if (!is_a && !obj._is_a (id ()))
      return null;

    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
    _portable_stub_OBJECTIVEInterface stub = new _portable_stub_OBJECTIVEInterface();
    stub._set_delegate(delegate);
    return stub;
  }

} // class OBJECTIVEInterfaceHelper
