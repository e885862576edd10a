/*
 * Wraps a COMPONENTInterface reference in a mutable Streamable so it can serve as an out or inout
 * argument. _read, _write and _type all delegate to COMPONENTInterfaceHelper, and callers set or
 * read the public value field around the call.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.component;

public final class COMPONENTInterfaceHolder
    implements org.omg.CORBA.portable.Streamable
{
    public com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface value;

    public COMPONENTInterfaceHolder()
    {
    }

    public COMPONENTInterfaceHolder(com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface s)
    {
        value = s;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterfaceHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterfaceHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterfaceHelper.type();
    }
}
