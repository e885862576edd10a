/*
 * Converts SOURCEPDBInterface references to and from CORBA streams and Any values, and narrows
 * generic object references to the interface. Writing goes through write_Object, while reading and
 * the public narrow share one private narrow. That narrow returns null for null, returns the
 * object cast when it already implements the interface, and otherwise wraps the object's ORB
 * delegate in a new portable stub. The type code is built once from the repository ID and reused
 * by insert, extract and the holder class.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb;

// Helper class for : SOURCEPDBInterface
//
public abstract class SOURCEPDBInterfaceHelper
{

  //
  // Write SOURCEPDBInterface to the output stream
  //
  public static void write(org.omg.CORBA.portable.OutputStream _out, com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface _s)
  {
    _out.write_Object(_s);
  }

  //
  // Read SOURCEPDBInterface from the Input Stream
  //
  public static com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface read(org.omg.CORBA.portable.InputStream _in)
  {
    // Passing true skips the _is_a check, so a reference read from a stream is wrapped as this
    // type without asking the remote object.
    return narrow(_in.read_Object(), true);
  }

  //
  // Insert SOURCEPDBInterface into an any
  //
  public static void insert(org.omg.CORBA.Any _a, com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface _s)
  {
    org.omg.CORBA.portable.OutputStream _out = _a.create_output_stream();
    write(_out, _s);
    _a.read_value(_out.create_input_stream(), type());
  }

  //
  // Extract SOURCEPDBInterface from an any
  //
  public static com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface extract(org.omg.CORBA.Any _a)
  {
    // Type codes are compared before reading, so an Any holding any other type throws BAD_TYPECODE
    // instead of yielding a wrongly typed stub.
    if (!_a.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(_a.create_input_stream());
  }

  //
  // Get TypeCode for SOURCEPDBInterface
  //
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      _type = _orb().create_interface_tc(id(), "SOURCEPDBInterface");
    return _type;
  }

  //
  // Get ORB
  //
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  //
  // Get RepositoryID
  //
  public static String id()
  {
    return "DCE:1caa5d98-1c7d-4255-a317-f54157c784d4:1";
  }

  //
  // Narrow to SOURCEPDBInterface
  //
  public static com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface narrow(org.omg.CORBA.Object _obj)
  {
    return narrow(_obj, false);
  }
  private static com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface narrow(org.omg.CORBA.Object _obj, boolean _is_a)
  {
    // Order matters: the null test comes first, then the cheap instanceof cast, and only then the
    // _is_a call, which returns null on mismatch rather than throwing.
    if (_obj == null)
      return null;
    else if (_obj instanceof com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface)
      return (com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface)_obj;
    else if (!_is_a && !_obj._is_a(id()))
      return null;

    else
    {
      com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb._portable_stub_SOURCEPDBInterface stub = new com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb._portable_stub_SOURCEPDBInterface();
      // The stub shares the given object's ORB delegate, so both refer to the same target; an
      // object that is not an ObjectImpl fails this cast with ClassCastException.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)_obj)._get_delegate());
      return stub;
    }
  }
}
