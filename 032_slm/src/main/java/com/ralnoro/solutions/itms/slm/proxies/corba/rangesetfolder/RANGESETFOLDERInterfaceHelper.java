package com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder;

/**
 * Helper class for : RANGESETFOLDERInterface
 */ 
public abstract class RANGESETFOLDERInterfaceHelper
{
    /**
     * Insert RANGESETFOLDERInterface into an any
     * @param a an any
     * @param t RANGESETFOLDERInterface value
     */
    public static void insert(org.omg.CORBA.Any a, RANGESETFOLDERInterface t)
    {
        org.omg.CORBA.portable.OutputStream ostream = a.create_output_stream();
        write(ostream, t);
        a.read_value(ostream.create_input_stream(), type());
    }

    /**
     * Extract RANGESETFOLDERInterface from an any
     * @param a an any
     * @return the extracted RANGESETFOLDERInterface value
     */
    public static RANGESETFOLDERInterface extract(org.omg.CORBA.Any a)
    {
        // The value is compared by TypeCode before it is read, so an Any holding some other type
        // raises BAD_TYPECODE and is never unmarshalled.
        if ( !a.type().equal( type() ) )
        {
            throw new org.omg.CORBA.BAD_TYPECODE();
        }
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Return the RANGESETFOLDERInterface TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is created lazily and the check is not synchronized, so two threads can
        // each build one; either result is equivalent.
        if (_type == null)
        {
            _type =  _orb().create_interface_tc(id(), "RANGESETFOLDERInterface");
        }
        return _type;
    }

    /**
     * Return the RANGESETFOLDERInterface IDL ID
     * @return an ID
     */
    public static String id()
    {
        return _id;
    }

    private static final String  _id = "DCE:740cc5bc-d5a0-4e78-9cb5-da36f89982b9:1";

    /**
     * Read RANGESETFOLDERInterface from a marshalled stream
     * @param istream the input stream
     * @return the readed RANGESETFOLDERInterface value
     */
    public static RANGESETFOLDERInterface read(org.omg.CORBA.portable.InputStream istream)
    {
        // Passing true skips the remote _is_a check, because the stream's declared type already
        // promises this interface.
        return narrow(istream.read_Object(), true);
    }

    /**
     * Write RANGESETFOLDERInterface into a marshalled stream
     * @param ostream the output stream
     * @param value RANGESETFOLDERInterface value
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, RANGESETFOLDERInterface value)
    {   
        ostream.write_Object(value);
    }

    /**
     * Narrow CORBA::Object to RANGESETFOLDERInterface
     * @param obj the CORBA Object
     * @return RANGESETFOLDERInterface Object
     */
    public static RANGESETFOLDERInterface narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    private static RANGESETFOLDERInterface narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        // A null reference narrows to null rather than throwing.
        if (obj == null)
            return null;
        // A local object that already implements the interface is returned unchanged, with no stub
        // wrapped around it.
        if (obj instanceof RANGESETFOLDERInterface)
            return (RANGESETFOLDERInterface)obj;

        // When the remote object reports a different repository id, narrowing returns null instead
        // of throwing.
        if (!is_a && !obj._is_a(id()))
            return null;

        _portable_stub_RANGESETFOLDERInterface stub = new _portable_stub_RANGESETFOLDERInterface();
        // The cast assumes every foreign reference is an ObjectImpl, so the new stub can reuse its
        // delegate and talk to the same remote object.
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
        return stub;
    }

    private static org.omg.CORBA.ORB _orb()
    {
        // Each call to init() with no arguments returns the singleton ORB, which is only used here
        // to build TypeCodes.
        return org.omg.CORBA.ORB.init();
    }

}
