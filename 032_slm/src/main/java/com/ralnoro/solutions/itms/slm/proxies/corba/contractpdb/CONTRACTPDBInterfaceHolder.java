/*
 * Holds one CONTRACTPDBInterface reference as a mutable value for CORBA out and inout parameters,
 * which stays null with the no-argument constructor; reading, writing and the TypeCode are all
 * delegated to CONTRACTPDBInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb;

public final class CONTRACTPDBInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public CONTRACTPDBInterface value = null;

  public CONTRACTPDBInterfaceHolder ()
  {
  }

  public CONTRACTPDBInterfaceHolder (CONTRACTPDBInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CONTRACTPDBInterfaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CONTRACTPDBInterfaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CONTRACTPDBInterfaceHelper.type ();
  }

}
