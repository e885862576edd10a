/*
 * Wraps a SERVICECATALOGTREEROOTInterface reference as a Streamable for out and inout parameters.
 * Reading, writing and the TypeCode all go through the helper, so the three agree.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot;

import org.omg.CORBA.portable.Streamable;

public final class SERVICECATALOGTREEROOTInterfaceHolder implements Streamable
{
    public SERVICECATALOGTREEROOTInterface value;

    public SERVICECATALOGTREEROOTInterfaceHolder()
    {
    }

    public SERVICECATALOGTREEROOTInterfaceHolder(SERVICECATALOGTREEROOTInterface newValue)
    {
        this.value = newValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream s)
    {
        // A null reference from the stream leaves value null, since narrow returns null for null.
        value = SERVICECATALOGTREEROOTInterfaceHelper.read(s);
    }

    public void _write(org.omg.CORBA.portable.OutputStream s)
    {
        SERVICECATALOGTREEROOTInterfaceHelper.write(s, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return SERVICECATALOGTREEROOTInterfaceHelper.type();
    }
}
