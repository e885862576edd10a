/*
 * Boxes a CONTACTInterface reference so it can serve as an out or inout parameter, with reading,
 * writing and the type code all routed through CONTACTInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contact;

public final class CONTACTInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public CONTACTInterface value = null;

  public CONTACTInterfaceHolder ()
  {
  }

  public CONTACTInterfaceHolder (CONTACTInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CONTACTInterfaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value is handed to the helper unchanged.
    CONTACTInterfaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CONTACTInterfaceHelper.type ();
  }

}
