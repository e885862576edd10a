/*
 * Holds one PEOPLECATALOGTREEROOTInterface reference in a mutable value field so it can serve as
 * an out or inout argument, and hands stream work and the type code to
 * PEOPLECATALOGTREEROOTInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot;

public final class PEOPLECATALOGTREEROOTInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public PEOPLECATALOGTREEROOTInterface value;

  public PEOPLECATALOGTREEROOTInterfaceHolder()
  {
  }

  public PEOPLECATALOGTREEROOTInterfaceHolder(PEOPLECATALOGTREEROOTInterface initial)
  {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream _in)
  {
    value = PEOPLECATALOGTREEROOTInterfaceHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
  {
    PEOPLECATALOGTREEROOTInterfaceHelper.write(_out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return PEOPLECATALOGTREEROOTInterfaceHelper.type();
  }
}
