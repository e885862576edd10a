/*
 * Converts between generic CORBA values and MEASURABLENODEInterface references. narrow and read
 * turn an org.omg.CORBA.Object into a typed reference, write and insert put one onto a stream or
 * into an Any, and extract undoes insert after comparing type codes. All of them share one lazily
 * built TypeCode and the repository id from id().
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode;

/**
 * Generated from IDL interface "MEASURABLENODEInterface".
 */

public abstract class MEASURABLENODEInterfaceHelper
{
  public static MEASURABLENODEInterface narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  public static MEASURABLENODEInterface read(org.omg.CORBA.portable.InputStream input)
  {
    return narrow(input.read_Object(), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream output, MEASURABLENODEInterface value)
  {
    output.write_Object(value);
  }

  public static void insert(org.omg.CORBA.Any any, MEASURABLENODEInterface that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static MEASURABLENODEInterface extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // The type code is built on first use from an ORB returned by ORB.init(); this check is not
    // synchronised.
    if (_type == null)
      _type = _orb().create_interface_tc(id(), "MEASURABLENODEInterface");
    return _type;
  }

  private static org.omg.CORBA.TypeCode _type = null;

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "DCE:717a175b-1a7c-41e7-a27f-983a3132e6c0:1";
  }

  private static MEASURABLENODEInterface narrow(org.omg.CORBA.Object obj, boolean isA)
  {
    if (obj == null)
      return null;
    if (obj instanceof MEASURABLENODEInterface)
      return (MEASURABLENODEInterface) obj;
    // read passes true and so skips the remote _is_a round trip, while narrow passes false and so
    // returns null for a reference of another type.
    if (!isA && !obj._is_a(id()))
      return null;
    _portable_stub_MEASURABLENODEInterface stub = new _portable_stub_MEASURABLENODEInterface();
    // The cast requires obj to be an ObjectImpl; the new stub takes over its delegate, so both
    // reach the same remote object.
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    return stub;
  }
}
