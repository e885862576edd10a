/*
 * Converts between generic CORBA values and SERVICEFOLDERInterface references. narrow and read
 * turn an object reference into a typed one, while write and insert marshal one out. extract reads
 * a reference back from an Any after checking its TypeCode. The TypeCode is built once from id()
 * and cached in a static field, and both insert and extract depend on it.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder;

public abstract class SERVICEFOLDERInterfaceHelper {

    public SERVICEFOLDERInterfaceHelper() {

    }

    public static com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface narrow(org.omg.CORBA.Object object) {
        return narrow(object, false);
    }

    /**
     * Passes true to narrow, so a reference read from a stream is wrapped without the remote _is_a
     * check.
     */
    public static com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface read(org.omg.CORBA.portable.InputStream in) {
        return narrow(in.read_Object(), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface value) {
        out.write_Object(value);
    }

    /**
     * The value is first written to a scratch output stream, then read back into the Any together
     * with this interface's TypeCode.
     */
    public static void insert(org.omg.CORBA.Any any, com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface value) {
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
	write(out, value);
	any.read_value(out.create_input_stream(), type());
    }

    /**
     * Only an Any whose TypeCode equals type() is accepted; any other Any raises BAD_TYPECODE.
     */
    public static com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface extract(org.omg.CORBA.Any any) {
	if (any.type().equal(type())) {
	    return read(any.create_input_stream());
        }
        else {
	    throw new org.omg.CORBA.BAD_TYPECODE();
        }
    }

    public static org.omg.CORBA.TypeCode type() {
	// Created lazily on first use through the ORB returned by _orb(), then reused for every later
	// call.
	if (_type == null) {
            _type = _orb().create_interface_tc(id(), "SERVICEFOLDERInterface");
        }
        return _type;
    }

    /**
     * Repository id used both for the TypeCode and for the _is_a check in narrow.
     */
    public static java.lang.String id() {
        return "DCE:68cbb295-24f2-44f9-898f-5d71708633cf:1";
    }

    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * The no-argument ORB.init returns the process-wide singleton ORB, which is enough for
     * creating TypeCodes.
     */
    private static org.omg.CORBA.ORB _orb() {
	return org.omg.CORBA.ORB.init();
    }

    private static com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface narrow(org.omg.CORBA.Object object, boolean is_a) {
	if (object == null) {
            return null;
        }
        // A reference that already implements the interface, such as a local object, is returned
        // as is.
        if (object instanceof com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface) {
	    return (com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface)object;
        }
        // When is_a is false, a remote object that does not support this id yields null instead of
        // an exception.
        if (!is_a && !object._is_a(id())) {
	    return null;
        }
        // Otherwise a new portable stub is built that shares the source reference's delegate, so
        // calls on it reach the same remote object; the cast requires the reference to be an
        // ObjectImpl.
        com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder._portable_stub_SERVICEFOLDERInterface result = new com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder._portable_stub_SERVICEFOLDERInterface();
        result._set_delegate( ((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate() );
        return result;
    }
}
