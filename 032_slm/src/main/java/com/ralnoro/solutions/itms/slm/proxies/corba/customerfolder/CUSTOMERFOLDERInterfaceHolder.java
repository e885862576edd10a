/*
 * Holds a reference in the public value field so a call can replace it. _read and _write pass
 * marshalling to CUSTOMERFOLDERInterfaceHelper, and _type reports the same TypeCode the helper
 * builds.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder;

// Wrapper class for inout or out parameter

public final class CUSTOMERFOLDERInterfaceHolder
    implements org.omg.CORBA.portable.Streamable
{
    public CUSTOMERFOLDERInterface value = null;

    public CUSTOMERFOLDERInterfaceHolder()
    {
    }

    public CUSTOMERFOLDERInterfaceHolder(CUSTOMERFOLDERInterface initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = CUSTOMERFOLDERInterfaceHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        CUSTOMERFOLDERInterfaceHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return CUSTOMERFOLDERInterfaceHelper.type();
    }
}
