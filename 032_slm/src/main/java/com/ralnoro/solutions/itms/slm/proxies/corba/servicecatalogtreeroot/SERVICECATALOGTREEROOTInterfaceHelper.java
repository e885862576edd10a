/*
 * Converts between generic CORBA references, streams and Any values on one side and the typed
 * SERVICECATALOGTREEROOTInterface on the other. read, extract and the public narrow all end in the
 * private narrow. That method returns the reference as is when it already has the type, and
 * otherwise wraps the reference's delegate in a new stub. type builds the interface TypeCode on
 * its first call and caches it in a static field for later calls.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;

public abstract class SERVICECATALOGTREEROOTInterfaceHelper
{
    public static SERVICECATALOGTREEROOTInterface narrow(org.omg.CORBA.Object object)
    {
        return narrow(object, false);
    } // narrow

    public static SERVICECATALOGTREEROOTInterface read(org.omg.CORBA.portable.InputStream stream)
    {
        // Passing true skips the _is_a check, so a reference read from a stream is wrapped without
        // first asking the remote object for its type.
        return narrow(stream.read_Object(), true);
    } // read

    public static void write(org.omg.CORBA.portable.OutputStream stream, SERVICECATALOGTREEROOTInterface value)
    {
        stream.write_Object(value);
    } // write

    public static void insert(org.omg.CORBA.Any any, SERVICECATALOGTREEROOTInterface value)
    {
        org.omg.CORBA.portable.OutputStream stream = any.create_output_stream();
        write(stream, value);
        any.read_value(stream.create_input_stream(), type());
    } // insert

    public static SERVICECATALOGTREEROOTInterface extract(org.omg.CORBA.Any any)
    {
        // An Any carrying any other TypeCode is rejected with BAD_TYPECODE before its stream is
        // read.
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE();
        }
        return read(any.create_input_stream());
    } // extract

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "SERVICECATALOGTREEROOTInterface");
        }
        return _type;
    } // type

    public static String id()
    {
        return "DCE:339e51a4-4a87-402f-a380-38fd21611a21:1";
    } // id

    private static org.omg.CORBA.TypeCode _type = null;

    private static ORB _orb()
    {
        return ORB.init();
    } // _orb

    private static SERVICECATALOGTREEROOTInterface narrow(org.omg.CORBA.Object object, boolean is_a)
    {
        if (object == null) {
            return null;
        }
        if (object instanceof SERVICECATALOGTREEROOTInterface) {
            return (SERVICECATALOGTREEROOTInterface) object;
        }
        // On the public narrow path, a reference whose _is_a reports a different repository id
        // yields null rather than an exception.
        if (!is_a && !object._is_a(id())) {
            return null;
        }
        _portable_stub_SERVICECATALOGTREEROOTInterface result = new _portable_stub_SERVICECATALOGTREEROOTInterface();
        result._set_delegate(((ObjectImpl)object)._get_delegate());
        return result;
    } // narrow

} // class SERVICECATALOGTREEROOTInterfaceHelper
