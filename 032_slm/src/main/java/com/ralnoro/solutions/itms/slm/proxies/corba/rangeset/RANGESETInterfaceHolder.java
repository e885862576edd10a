/*
 * Carries a RANGESETInterface for out and inout parameters, with streaming and type lookup handed
 * to RANGESETInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangeset;

public final class RANGESETInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until it is assigned or filled by _read.
   */
  public RANGESETInterface value = null;

  public RANGESETInterfaceHolder ()
  {
  }

  public RANGESETInterfaceHolder (RANGESETInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = RANGESETInterfaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RANGESETInterfaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RANGESETInterfaceHelper.type ();
  }

}
