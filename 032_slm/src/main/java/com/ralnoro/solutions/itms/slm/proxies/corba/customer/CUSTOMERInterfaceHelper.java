/*
 * Moves CUSTOMERInterface references between Java and CORBA transport forms. write and read pass
 * the reference through marshalling streams, and insert and extract wrap those streams in an Any
 * tagged with type(). narrow turns a plain reference into a _portable_stub_CUSTOMERInterface that
 * shares the original delegate. The type code is built from the repository id on first use and
 * kept in a static field.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customer;

import org.omg.CORBA.BAD_TYPECODE;

public abstract class CUSTOMERInterfaceHelper
{
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init ();
  }
  public static void insert (org.omg.CORBA.Any a, CUSTOMERInterface that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the written stream back stores the reference in the Any together with this type
    // code, which extract later compares before it reads anything.
    a.read_value (out.create_input_stream (), type ());
  }

  public static CUSTOMERInterface extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = _orb ().create_interface_tc (CUSTOMERInterfaceHelper.id (), "CUSTOMERInterface");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "DCE:8bcff585-0745-4aff-89bb-3bfde8cc32f2:1";
  }

  public static CUSTOMERInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing true skips the remote _is_a query, so a reference read from the stream is wrapped
    // without a type check.
    return narrow (istream.read_Object (), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, CUSTOMERInterface value)
  {
    ostream.write_Object (value);
  }

  public static CUSTOMERInterface narrow (org.omg.CORBA.Object obj)
  {
    // Public narrowing does ask the object through _is_a and returns null, not an exception, when
    // the object reports another repository id.
    return narrow (obj, false);
  }

  private static CUSTOMERInterface narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    else if (obj instanceof CUSTOMERInterface)
      return (CUSTOMERInterface)obj;
    else if (!is_a && !obj._is_a (id ()))
      return null;
    else
    {
      // The stub reuses the original reference's delegate, so calls made on the stub go through
      // the same delegate as the original reference.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _portable_stub_CUSTOMERInterface stub = new _portable_stub_CUSTOMERInterface ();
      stub._set_delegate (delegate);
      return stub;
    }
  }

} // class CUSTOMERInterfaceHelper
