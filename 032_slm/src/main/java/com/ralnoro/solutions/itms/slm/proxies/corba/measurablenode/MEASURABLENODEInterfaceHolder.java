/*
 * Wraps a MEASURABLENODEInterface reference in a mutable box for out and inout parameters; _read,
 * _write and _type all defer to MEASURABLENODEInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode;

/**
 * Generated from IDL interface "MEASURABLENODEInterface".
 */

public final class MEASURABLENODEInterfaceHolder
    implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null after the no-argument constructor until _read or the caller sets it.
   */
  public MEASURABLENODEInterface value;

  public MEASURABLENODEInterfaceHolder()
  {
  }

  public MEASURABLENODEInterfaceHolder(MEASURABLENODEInterface value)
  {
    this.value = value;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    value = MEASURABLENODEInterfaceHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    MEASURABLENODEInterfaceHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return MEASURABLENODEInterfaceHelper.type();
  }

}
