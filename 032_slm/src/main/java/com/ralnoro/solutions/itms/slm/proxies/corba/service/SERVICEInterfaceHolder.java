/*
 * Wraps one SERVICEInterface in a mutable field so it can be passed as a CORBA out or inout
 * argument; _read, _write and _type all delegate to SERVICEInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.service;

public final class SERVICEInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
    public SERVICEInterface value;

    public SERVICEInterfaceHolder()
    {
    }
    public SERVICEInterfaceHolder(SERVICEInterface initial)
    {
        value = initial;
    }
    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = SERVICEInterfaceHelper.read(i);
    }
    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        SERVICEInterfaceHelper.write(o, value);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return SERVICEInterfaceHelper.type();
    }
}
