/*
 * Converts between generic CORBA values and COMPONENTInterface references. narrow turns an object
 * reference into this type, read and write move it through portable streams, and insert and
 * extract wrap it in an Any. The TypeCode is built once and cached in a static field, and both
 * read and extract end in the private narrow.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.component;

public abstract class COMPONENTInterfaceHelper
{
    public static com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface narrow(org.omg.CORBA.Object objRef)
    {
        return narrow(objRef, false);
    }

    public static com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface read(org.omg.CORBA.portable.InputStream i)
    {
        // Passes is_a as true, so a reference read from a stream skips the remote _is_a query.
        return narrow(i.read_Object(), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream o, com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface s)
    {
        o.write_Object(s);
    }

    public static void insert(org.omg.CORBA.Any a, com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface o)
    {
        // Writes into a stream made by the Any and reads it back with the TypeCode, so the Any
        // holds both the reference and its type.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, o);
        a.read_value(out.create_input_stream(), type());
    }

    public static com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface extract(org.omg.CORBA.Any a)
    {
        // An Any of any other TypeCode is rejected with BAD_TYPECODE before reading.
        if ( !a.type().equal(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE();
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call from id() and the interface name, then reused by later calls.
        if (_type == null)
            _type= _orb().create_interface_tc(id(), "COMPONENTInterface");
        return _type;
    }

    public static String id()
    {
        return "DCE:bb2c8a60-db0b-42b4-86ee-79b6cd68c963:1";
    }

    private static org.omg.CORBA.TypeCode _type = null;

    private static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments returns the singleton ORB, which is enough to create a
        // TypeCode.
        return org.omg.CORBA.ORB.init();
    }

    private static com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface narrow(org.omg.CORBA.Object objRef, boolean is_a)
    {
        // A null reference narrows to null, and one that already has this type is returned as it
        // is.
        if (objRef == null)
            return null;
        if (objRef instanceof com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface)
            return (com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface) objRef;
        if (!is_a)
        {
            // For the public narrow, the object is asked remotely whether it supports this
            // repository id; if it does not, the result is null, not an exception.
            if ( !objRef._is_a(id()) )
                return null;
        }
        com.ralnoro.solutions.itms.slm.proxies.corba.component._portable_stub_COMPONENTInterface stub = new com.ralnoro.solutions.itms.slm.proxies.corba.component._portable_stub_COMPONENTInterface();
        // The stub shares the delegate of objRef, so calls through it reach the same remote
        // object; the cast expects objRef to be an ObjectImpl.
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) objRef)._get_delegate());
        return stub;
    }
}
