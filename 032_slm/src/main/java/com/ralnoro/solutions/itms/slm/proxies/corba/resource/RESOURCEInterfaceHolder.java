/*
 * Holds one RESOURCEInterface for out and inout parameters, delegating _read, _write and _type to
 * RESOURCEInterfaceHelper. Its public value field starts as null and may be replaced at any time.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resource;

public final class RESOURCEInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public RESOURCEInterface value = null;

  public RESOURCEInterfaceHolder ()
  {
  }

  public RESOURCEInterfaceHolder (RESOURCEInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = RESOURCEInterfaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RESOURCEInterfaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RESOURCEInterfaceHelper.type ();
  }

}
