/*
 * Converts between generic CORBA references and SERVICEInterface. narrow checks the type and wraps
 * the reference in a stub, read and write move references over portable streams, and insert and
 * extract do the same through an Any, using the TypeCode from type().
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.service;

/**
 * Helper class for : SERVICEInterface
 */


public abstract class SERVICEInterfaceHelper
{

    public SERVICEInterfaceHelper()
    {
    }

    public static SERVICEInterface narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    public static SERVICEInterface read(org.omg.CORBA.portable.InputStream istream)
    {
        return narrow(istream.read_Object(), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, SERVICEInterface value)
    {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

    public static void insert(org.omg.CORBA.Any any, SERVICEInterface s)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static SERVICEInterface extract(org.omg.CORBA.Any any)
    {
        // An Any holding any other TypeCode is rejected with BAD_TYPECODE before anything is read.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();
        return read(any.create_input_stream());
    }

    /**
     * Created on the first call to type() and reused on later calls.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
           _type = _orb().create_interface_tc(id(), "SERVICEInterface");
        }
        return _type;
    }

    public static String id()
    {
        return  "DCE:eaf6aa19-dcaa-46c1-b098-d91d56110bc9:1";
    }

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    /**
     * For a reference that is neither null nor already a SERVICEInterface, passing false requires
     * the remote _is_a check against id() to pass, or null is returned; read passes true and skips
     * that check. The reference must be an ObjectImpl, since the cast below otherwise throws
     * ClassCastException.
     */
    private static SERVICEInterface narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
            return null;
        if (obj instanceof SERVICEInterface)
            return (SERVICEInterface)obj;
        if (!is_a)
        {
            if(!obj._is_a(id()))
                return null;
        }
        _portable_stub_SERVICEInterface stub = new _portable_stub_SERVICEInterface();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
        return stub;
    }

}
