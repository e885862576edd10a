/*
 * Converts between generic CORBA references and URLInterface, and moves URLInterface values in and
 * out of Any and portable streams. read, extract and the public narrow all go through the private
 * narrow. It returns an existing URLInterface unchanged, or wraps the reference's delegate in a
 * new stub. type() builds the interface TypeCode from id() once and reuses it for insert and
 * extract.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.url;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class URLInterfaceHelper {

    /**
     * Cached TypeCode, null until type() first runs.
     */
    private static TypeCode _type = null;

    private static ORB _orb() {
        return ORB.init();
    }

    public static URLInterface narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    public static URLInterface read(InputStream in) {
        return narrow(in.read_Object(), true);
    }

    public static void write(OutputStream out, URLInterface s) {
        out.write_Object(s);
    }

    public static void insert(Any a, URLInterface s) {
        OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static URLInterface extract(Any a) {
        if(!a.type().equal(type())) {
            throw new BAD_TYPECODE();
        }

        return read(a.create_input_stream());
    }

    public static TypeCode type() {
        if(_type == null) {
            _type = _orb().create_interface_tc(id(), "URLInterface");
        }

        return _type;
    }

    public static String id() {
        return "DCE:f456b2d6-f428-41b2-adc8-07572f8d51a3:1";
    }


    /**
     * With is_a true, as called from read, the remote _is_a check is skipped. An obj that is not a
     * URLInterface must be an ObjectImpl, or the cast below throws ClassCastException.
     */
    private static URLInterface narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if(obj == null) {
            return null;
        }

        if(obj instanceof URLInterface) {
            return (URLInterface)obj;
        }

        if(!is_a && !obj._is_a(id())) {
            return null;
        }

        _portable_stub_URLInterface s = new _portable_stub_URLInterface();
        s._set_delegate(((ObjectImpl)obj)._get_delegate());
        return s;
    }



}
