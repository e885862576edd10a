/*
 * Carries an OBJECTIVEInterface reference as a CORBA out or inout argument: the caller reads value
 * after the call, and _read, _write and _type all defer to OBJECTIVEInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.objective;

public final class OBJECTIVEInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public OBJECTIVEInterface value = null;
  public OBJECTIVEInterfaceHolder ()
  {
  }

  public OBJECTIVEInterfaceHolder (OBJECTIVEInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = OBJECTIVEInterfaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    OBJECTIVEInterfaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return OBJECTIVEInterfaceHelper.type ();
  }

} // class OBJECTIVEInterfaceHolder
