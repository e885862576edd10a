/*
 * Converts between generic CORBA values and RESOURCEInterface references. insert and extract move
 * a reference in and out of an Any, read and write move one through a stream, and narrow turns a
 * plain object reference into a typed stub bound to the same delegate. The repository id in _id
 * drives type, the _is_a check in narrow and the servant's _all_interfaces list, so all of them
 * must carry the same string.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resource;

abstract public class RESOURCEInterfaceHelper
{
  private static String  _id = "DCE:e3ba7d75-293b-4b68-8042-7624c2c7dfa6:1";

  public static void insert (org.omg.CORBA.Any a, RESOURCEInterface that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static RESOURCEInterface extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ();
    return read (a.create_input_stream ());
  }

  /**
   * The first call to type() builds the interface TypeCode from the singleton ORB, and every later
   * call returns the cached instance.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.ralnoro.solutions.itms.slm.proxies.corba.resource.RESOURCEInterfaceHelper.id (), "RESOURCEInterface");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static RESOURCEInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passes true, so the remote _is_a check is skipped and any non-null reference read from the
    // stream is wrapped as a RESOURCEInterface.
    return narrow (istream.read_Object (), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, RESOURCEInterface value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static RESOURCEInterface narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  private static RESOURCEInterface narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    // Null yields null, and an existing RESOURCEInterface is cast as is. Otherwise the object must
    // confirm the id unless is_a is true, and a refusal yields null. A new stub then shares the
    // object's delegate; obj must be an ObjectImpl, or the cast throws ClassCastException.
    if (obj == null)
      return null;
    else if (obj instanceof RESOURCEInterface)
      return (RESOURCEInterface)obj;
    else if (!is_a && !obj._is_a (id ()))
      return null;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _portable_stub_RESOURCEInterface stub = new _portable_stub_RESOURCEInterface ();
      stub._set_delegate (delegate);
      return stub;
    }
  }

}
