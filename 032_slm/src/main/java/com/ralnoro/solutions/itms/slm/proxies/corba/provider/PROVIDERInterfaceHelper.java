/*
 * Converts between untyped CORBA data and PROVIDERInterface references. narrow and read turn a
 * generic reference into a typed one. write and insert put one onto a stream or into an Any, and
 * extract reads it back after checking the TypeCode. type() builds that TypeCode from id() and
 * keeps it in _type for later calls.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.provider;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class PROVIDERInterfaceHelper {
    public static PROVIDERInterface narrow(org.omg.CORBA.Object obj) {
        return PROVIDERInterfaceHelper.narrow(obj, false);
    }

    public static PROVIDERInterface read(InputStream is) {
        return PROVIDERInterfaceHelper.narrow(is.read_Object(), true);
    }

    public static void write(OutputStream os, PROVIDERInterface value) {
        os.write_Object(value);
    }

    public static void insert(Any any, PROVIDERInterface value) {
        OutputStream out = any.create_output_stream();
        PROVIDERInterfaceHelper.write(out, value);
        any.read_value(out.create_input_stream(), PROVIDERInterfaceHelper.type());
    }

    public static PROVIDERInterface extract(Any any) {
        // Only an Any whose TypeCode equals this interface's is read; any other raises
        // BAD_TYPECODE rather than returning null.
        if (any.type().equal(PROVIDERInterfaceHelper.type())) {
            return PROVIDERInterfaceHelper.read(any.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE();
        }
    }

    public static TypeCode type() {
        // Built on first use from the default ORB and reused afterwards.
        if (PROVIDERInterfaceHelper._type == null) {
            PROVIDERInterfaceHelper._type = PROVIDERInterfaceHelper._orb().create_interface_tc(PROVIDERInterfaceHelper.id(), "PROVIDERInterface");
        }
        return PROVIDERInterfaceHelper._type;
    }

    /**
     * The TypeCode and the remote _is_a check both use this repository id string, so they must
     * stay identical.
     */
    public static String id() {
        return "DCE:f79d1c6f-fc76-4782-ac84-f220f6185e92:1";
    }

    private static TypeCode _type = null;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * A null reference gives null, and an object already implementing the interface is returned as
     * is. Otherwise a new _portable_stub_PROVIDERInterface is returned. With is_a false, as in the
     * public narrow, a failed remote _is_a check yields null first; read passes true and skips
     * that round trip.
     */
    private static PROVIDERInterface narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null) {
            return null;
        } else if (obj instanceof PROVIDERInterface) {
            return (PROVIDERInterface) obj;
        } else if (!is_a && !obj._is_a(PROVIDERInterfaceHelper.id())) {
            return null;
        } else {
            _portable_stub_PROVIDERInterface result =
                new _portable_stub_PROVIDERInterface();
            // The cast expects an ObjectImpl; the new stub takes over its delegate, so calls go to
            // the same remote object.
            result._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return result;
        }
    }
}
