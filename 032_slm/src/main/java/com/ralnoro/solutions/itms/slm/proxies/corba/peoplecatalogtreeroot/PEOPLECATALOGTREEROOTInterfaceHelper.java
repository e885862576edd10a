/*
 * Converts between generic CORBA references and PEOPLECATALOGTREEROOTInterface. narrow and read
 * either reuse an existing instance or wrap the reference in a portable stub. insert and extract
 * move a reference into and out of an Any. The type code built from id() is kept in _type after
 * its first use.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot;

public abstract class PEOPLECATALOGTREEROOTInterfaceHelper
{

  public static PEOPLECATALOGTREEROOTInterface narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  /**
   * Passes true so the _is_a round trip is skipped, which means a reference read from a stream is
   * taken to be of this type without checking.
   */
  public static PEOPLECATALOGTREEROOTInterface read(org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, PEOPLECATALOGTREEROOTInterface value)
  {
    ostream.write_Object(value);
  }

  public static void insert(org.omg.CORBA.Any any, PEOPLECATALOGTREEROOTInterface value)
  {
    org.omg.CORBA.portable.OutputStream outputstream = any.create_output_stream();
    write(outputstream, value);
    any.read_value(outputstream.create_input_stream(), type());
  }

  public static PEOPLECATALOGTREEROOTInterface extract(org.omg.CORBA.Any any)
  {
    // An Any holding another type fails with BAD_TYPECODE instead of returning null.
    if (!any.type().equal(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE();
    }
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "PEOPLECATALOGTREEROOTInterface");
    }
    return _type;
  }

  public static String id()
  {
    return "DCE:91accad3-c9db-4714-b075-7f2154f2e87b:1";
  }

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  /**
   * Checks run in order: null yields null, an existing instance is cast, and a failed _is_a check
   * yields null. Any other reference must be an ObjectImpl, and it gets a stub that shares its
   * delegate.
   */
  private static PEOPLECATALOGTREEROOTInterface narrow(org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
    {
      return null;
    }
    else if (obj instanceof PEOPLECATALOGTREEROOTInterface)
    {
      return (PEOPLECATALOGTREEROOTInterface)obj;
    }
    else if (!is_a && !obj._is_a(id()))
    {
      return null;
    }
    else
    {
      _portable_stub_PEOPLECATALOGTREEROOTInterface impl = new _portable_stub_PEOPLECATALOGTREEROOTInterface();
      impl._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return impl;
    }
  }
}
