/*
 * Converts generic CORBA references to ROOTInterface and moves them through streams and Any
 * values. narrow checks the repository id from id() and wraps the reference's delegate in a stub,
 * while read narrows without that check. insert and extract build on write and read, using the
 * type code that type() creates once and caches.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.root;

abstract public class ROOTInterfaceHelper
{
  /**
   * Always performs the id check, which may ask the remote object.
   */
  public static com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface narrow (org.omg.CORBA.Object objRef)
  {
    return narrow (objRef, false);
  }

  // With is_a set, the repository id check is skipped
  private static com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface narrow (org.omg.CORBA.Object objRef, boolean is_a )
  {
    // Null gives null, an existing ROOTInterface is returned as is, and a failed check gives null
    // rather than an exception.
    if (objRef == null)
      return null;
    else if (objRef instanceof com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface)
      return (com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface)objRef;
    else if (is_a || objRef._is_a (id ()))
    {  
      _portable_stub_ROOTInterface stub = new _portable_stub_ROOTInterface ();
      // The stub shares the reference's delegate, so its calls reach the same remote object.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)objRef)._get_delegate ());
      return stub;
    }
    else
      return null;
  }

  public static com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    // Skips the id check: a reference read where this type is expected is taken to be one.
    return narrow (istream.read_Object (), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface value)
  {
    ostream.write_Object ( (org.omg.CORBA.Object) value);
  }

  public static void insert (org.omg.CORBA.Any any, com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface s)
  {
    org.omg.CORBA.portable.OutputStream os = any.create_output_stream ();
    write (os, s);
    any.read_value (os.create_input_stream (), type ());
  }

  public static com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface extract (org.omg.CORBA.Any any)
  {
    if ( any.type().equal (type ()) )
      return read (any.create_input_stream ());
    else
      throw new org.omg.CORBA.BAD_TYPECODE ();
  }

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      _type = org.omg.CORBA.ORB.init ().create_interface_tc (com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterfaceHelper.id (), "ROOTInterface");
    return _type;
  }

  public static String id ()
  {
    return "DCE:4058212e-3a28-47fb-8f49-14f83615c3c3:1";
  }

} // class ROOTInterfaceHelper
