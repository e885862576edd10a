/*
 * Converts between generic CORBA values and the contract tree root reference type. insert and
 * extract move a reference through an Any, read and write marshal it on streams, and narrow wraps
 * a reference in a portable stub. Every path is tied to the single repository id returned by id().
 * The type code built from that id is created once and then reused.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot;

import org.omg.CORBA.BAD_TYPECODE;

public abstract class CONTRACTTREEROOTInterfaceHelper
{
  /**
   * Repository id returned by id(); it is the id that narrow's _is_a check asks about and the id
   * embedded in the type code.
   */
  private static String  _id = "DCE:6861c3e4-d998-4cdf-9665-3ea1d012be61:1";

  public static void insert (org.omg.CORBA.Any a, com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface extract (org.omg.CORBA.Any a)
  {
    // An Any whose type code differs from this interface's is rejected with BAD_TYPECODE before
    // its stream is read.
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is built on the first request from a default ORB and cached in the static
    // field; later calls return that same object.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterfaceHelper.id (), "CONTRACTTREEROOTInterface");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing true skips the remote _is_a query, so a reference read from a stream for this type
    // is wrapped without asking the remote object first.
    return narrow (istream.read_Object (), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  private static com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface)
      return (com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface)obj;
    else if (!is_a && !obj._is_a (id ()))
      return null;
    else
    {
      // The new stub takes over the original reference's delegate, so calls on the stub reach the
      // same remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot._portable_stub_CONTRACTTREEROOTInterface stub = new com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot._portable_stub_CONTRACTTREEROOTInterface ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
