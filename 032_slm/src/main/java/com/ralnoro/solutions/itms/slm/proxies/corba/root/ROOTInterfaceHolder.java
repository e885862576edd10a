/*
 * Wraps a ROOTInterface reference as a Streamable so it can serve as an out or inout parameter;
 * value starts null unless given, and reading, writing and the type code all go through
 * ROOTInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.root;

public final class ROOTInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface value = null;

  public ROOTInterfaceHolder ()
  {
  }

  public ROOTInterfaceHolder (com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a reference narrowed without an id check.
    value = com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterfaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterfaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterfaceHelper.type ();
  }

}
