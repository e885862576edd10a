/*
 * Converts between untyped CORBA references, portable streams, Any values and
 * CONTACTFOLDERInterface. write and read move references through streams. insert and extract wrap
 * them in an Any by writing to a scratch stream and reading it back with this type's TypeCode.
 * Every inbound path ends in the private narrow, which returns the object unchanged or wraps its
 * delegate in a local stub.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder;

public abstract class CONTACTFOLDERInterfaceHelper {


    public static CONTACTFOLDERInterface narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    public static CONTACTFOLDERInterface read(org.omg.CORBA.portable.InputStream in) {
        // Passing true skips the remote _is_a check, so a non-null foreign reference read from a
        // stream is wrapped without a round trip to ask its type.
        return CONTACTFOLDERInterfaceHelper.narrow(in.read_Object(), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
                             CONTACTFOLDERInterface contactfolderinterface) {
        out.write_Object(contactfolderinterface);
    }

    public static void insert(org.omg.CORBA.Any any,
                              CONTACTFOLDERInterface contactfolderinterface) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, contactfolderinterface);
        any.read_value(out.create_input_stream(), type());
    }

    public static CONTACTFOLDERInterface extract(org.omg.CORBA.Any any) {
        // Rejects an Any whose TypeCode differs from this interface's before any stream is read.
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE();
        }
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        // Built on first use from the repository id and then cached in _type; ORB.init() with no
        // arguments returns the singleton ORB.
        if (_type == null) {
            org.omg.CORBA.ORB orb = _orb();
            _type = orb.create_interface_tc(id(), "CONTACTFOLDERInterface");
        }
        return _type;
    }

    public static String id() {
        return "DCE:f201bdd8-9e41-4e33-a108-4833d67842e4:1";
    }

    private static org.omg.CORBA.TypeCode _type = null;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    private static CONTACTFOLDERInterface narrow(org.omg.CORBA.Object obj,
                                                 boolean isA) {
        if (obj == null)
            return null;
        else if (obj instanceof CONTACTFOLDERInterface)
            return (CONTACTFOLDERInterface) obj;
        else if (!isA && !obj._is_a(id()))
            return null;
        else {
            _portable_stub_CONTACTFOLDERInterface stub =
                    new _portable_stub_CONTACTFOLDERInterface();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj).
                    _get_delegate());
            return stub;
        }
    }

}
