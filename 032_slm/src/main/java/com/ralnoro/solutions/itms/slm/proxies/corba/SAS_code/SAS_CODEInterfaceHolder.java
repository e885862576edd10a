/*
 * Holds one SAS_CODEInterface reference for CORBA out and inout parameters, reading, writing and
 * typing it through SAS_CODEInterfaceHelper. The public value field stays null until it is set.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code;

public final class SAS_CODEInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
    public SAS_CODEInterface value;
    public SAS_CODEInterfaceHolder ()
    {
    }
    public SAS_CODEInterfaceHolder (final SAS_CODEInterface initial)
    {
        value = initial;
    }
    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = SAS_CODEInterfaceHelper.read (in);
    }
    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        SAS_CODEInterfaceHelper.write (out, value);
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return SAS_CODEInterfaceHelper.type ();
    }
}
