/*
 * Holds one contract tree root reference so it can travel wherever CORBA needs a Streamable, such
 * as out or inout parameters. Reading replaces value with a reference that the helper has
 * narrowed, and writing sends the current value. The reported type is the helper's cached type
 * code.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot;

public final class CONTRACTTREEROOTInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface value = null;

  public CONTRACTTREEROOTInterfaceHolder ()
  {
  }

  public CONTRACTTREEROOTInterfaceHolder (com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterfaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterfaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterfaceHelper.type ();
  }

}
