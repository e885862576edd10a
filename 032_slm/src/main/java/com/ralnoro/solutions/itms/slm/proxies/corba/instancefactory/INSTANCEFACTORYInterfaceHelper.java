/*
 * Converts between generic CORBA values and the factory type. Narrowing, stream read and write,
 * and Any insert and extract all go through read, write and the private narrow method. Any
 * conversion also checks or builds the interface type code, which is cached after its first use.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class INSTANCEFACTORYInterfaceHelper
{
    /**
     * Passing false makes narrow ask the object, through _is_a, whether it supports this
     * repository id, and return null if it does not.
     */
    public static INSTANCEFACTORYInterface narrow(final org.omg.CORBA.Object obj)
    { return narrow (obj, false); }

    public static INSTANCEFACTORYInterface read(final InputStream input) {
        // Passes true because a reference read from a stream for this type is assumed to be of
        // this type, which avoids a remote _is_a round trip.
        return (INSTANCEFACTORYInterface) narrow(input.read_Object(), true);
    }

    public static void write(final OutputStream out, final INSTANCEFACTORYInterface value) {
        out.write_Object(value);
    }

    public static void insert(final Any value, final INSTANCEFACTORYInterface arg) {
        // The value is first written to a scratch stream and then read back into the Any together
        // with this type's code, so the Any carries both.
        final OutputStream out = value.create_output_stream();
        write(out, arg);
        value.read_value(out.create_input_stream(), type());
    }

    public static INSTANCEFACTORYInterface extract(final Any value) {
        // A mismatched type code is rejected before anything is read, so the wrong object is never
        // unmarshalled.
        if (!value.type().equal(type()))
            throw new BAD_TYPECODE();
            
        return read(value.create_input_stream());
    }

    /**
     * Built on the first call to type() and reused after that.
     */
    private static TypeCode _type = null;
    public static TypeCode type()
    {
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "INSTANCEFACTORYInterface");
        return _type;
    }

    public static String id() {
        return "DCE:51d10753-b068-4894-b181-40b2044ba235:1";
    }
    
    private static ORB _orb() {
        // The no-argument init returns the process-wide singleton ORB, which is enough for
        // building type codes.
        return ORB.init();
    }

    // When is_a is true the remote type check is skipped.
    private static INSTANCEFACTORYInterface narrow(final org.omg.CORBA.Object obj, final boolean is_a) {
        // Checks run in order: null passes through, an object already of this type is returned as
        // it is, and only otherwise is the stub built.
        if (obj == null)
            return null;
        if (obj instanceof INSTANCEFACTORYInterface)
            return (INSTANCEFACTORYInterface)obj;
        if (!is_a && !obj._is_a(id()))
            return null;
            
        final _portable_stub_INSTANCEFACTORYInterface stub = new _portable_stub_INSTANCEFACTORYInterface();
        // The new stub shares the delegate of the original reference, so both use the same
        // connection. Any object that is not an ObjectImpl fails this cast.
        stub._set_delegate(((ObjectImpl) obj)._get_delegate());
        return stub;
    }
}
