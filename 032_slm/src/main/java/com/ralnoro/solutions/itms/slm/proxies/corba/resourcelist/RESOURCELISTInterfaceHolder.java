/*
 * Holds a RESOURCELISTInterface reference in a mutable value field so it can serve as an out or
 * inout argument; _read, _write and _type hand the work to RESOURCELISTInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RESOURCELISTInterfaceHolder implements Streamable
{
  public RESOURCELISTInterface value;
  /**
   * Leaves value null until it is set or filled by _read.
   */
  public RESOURCELISTInterfaceHolder()
  {
  } // ctor
  public RESOURCELISTInterfaceHolder(RESOURCELISTInterface value_)
  {
    this.value = value_;
  } // ctor
  public void _read(InputStream in)
  {
    this.value = RESOURCELISTInterfaceHelper.read(in);
  } // _read
  public void _write(OutputStream out)
  {
    RESOURCELISTInterfaceHelper.write(out, this.value);
  } // _write
  public TypeCode _type()
  {
    return RESOURCELISTInterfaceHelper.type();
  } // _type
} // class RESOURCELISTInterfaceHolder
