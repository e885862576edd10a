/*
 * Converts SAS_CODEInterface references to and from CORBA Any values and streams, and turns
 * generic CORBA references into typed ones. insert writes through write and then reads the stream
 * back into the Any with this type's TypeCode; extract compares that TypeCode before reading. read
 * narrows with the _is_a check skipped, taking the reference read from the stream to be this type.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code;

abstract public class SAS_CODEInterfaceHelper
{
    /**
     * Each call runs ORB.init(); type() makes the call only while the TypeCode is not yet cached.
     */
    private static org.omg.CORBA.ORB _orb() {
	return org.omg.CORBA.ORB.init();
    }

    public static void insert (org.omg.CORBA.Any a, 
			SAS_CODEInterface that)
    {
	org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write (out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static SAS_CODEInterface extract (org.omg.CORBA.Any a)
    {
        if ( !a.type().equal(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE();
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    /**
     * Built on the first call of type() and reused after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "SAS_CODEInterface");
        }
        return _type;
    }

    /**
     * Repository id used both by _is_a and to build the TypeCode; the remote object has to report
     * this same id.
     */
    public static String id()
    {
        return "DCE:543b66ce-fba1-4e0e-9c19-ec28a96abe6d:1";
    }

    public static SAS_CODEInterface narrow (org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    // isA: the object is already known to be of this type, so skip the _is_a check
    private static SAS_CODEInterface narrow (org.omg.CORBA.Object obj, boolean isA)
    {
        // A null reference yields null and an object already of this type is cast. Otherwise a
        // portable stub is created that shares the original reference's delegate. If _is_a fails,
        // the result is null rather than an exception.
        if (obj == null)
            return null;
        else if (obj instanceof SAS_CODEInterface)
            return (SAS_CODEInterface)obj;
        else if (isA || obj._is_a(id()))
          {
            _portable_stub_SAS_CODEInterface result = new _portable_stub_SAS_CODEInterface();
            result._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return result;
          }
        else
            return null;
    }

    public static SAS_CODEInterface read (org.omg.CORBA.portable.InputStream istream)
    {
        return narrow(istream.read_Object(), true);
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream,
                SAS_CODEInterface value)
    {
        ostream.write_Object(value);
    }

}
