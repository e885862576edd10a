/*
 * Wraps a CUSTOMERInterface reference in a mutable value field so it can be streamed, passing
 * reading, writing and the type code on to CUSTOMERInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customer;

public final class CUSTOMERInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public CUSTOMERInterface value = null;

  public CUSTOMERInterfaceHolder ()
  {
  }

  public CUSTOMERInterfaceHolder (CUSTOMERInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CUSTOMERInterfaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CUSTOMERInterfaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CUSTOMERInterfaceHelper.type ();
  }

}
