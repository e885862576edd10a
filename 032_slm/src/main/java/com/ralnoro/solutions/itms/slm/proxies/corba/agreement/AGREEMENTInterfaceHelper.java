/*
 * Converts between generic CORBA values and AGREEMENTInterface. narrow and read wrap a reference
 * in a stub, write and insert marshal it, and type and id supply the type code and repository id
 * those conversions check against.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreement;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class AGREEMENTInterfaceHelper
{

	/**
	 * Passes false, so an unknown reference is asked remotely through _is_a whether it supports
	 * id(). A reference that does not gives null, not an exception.
	 */
	public static AGREEMENTInterface narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static AGREEMENTInterface read(InputStream in)
	{
		// Passes true to skip the remote _is_a round trip, since the stream is taken to hold this
		// type already.
		return narrow(in.read_Object(), true);
	}

	public static void write(OutputStream out, AGREEMENTInterface val)
	{
		out.write_Object(val);
	}

	public static void insert(Any a, AGREEMENTInterface that)
	{
		OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static AGREEMENTInterface extract(Any a)
	{
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE();
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Built on the first call and cached in _type, so later calls reuse the same TypeCode.
		if (_type == null)
			_type = _orb().create_interface_tc(id(), "AGREEMENTInterface");
		return _type;
	}

	public static String id()
	{
		return "DCE:78f1bb38-088e-4bd1-a92a-d61c2667ddf3:1";
	}
	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	private static AGREEMENTInterface narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
			return null;
		else if (obj instanceof AGREEMENTInterface)
			return (AGREEMENTInterface) obj;
		else if (is_a || obj._is_a(id()))
		{
			_portable_stub_AGREEMENTInterface stub = new _portable_stub_AGREEMENTInterface();
			// The new stub shares the original reference's delegate, so its calls reach the same
			// remote object.
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			return stub;
		}
		else
			return null;
	}
}
