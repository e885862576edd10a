/*
 * Converts generic CORBA references, streams and Any values to and from PENALTYInterface. Both
 * narrow and read go through the private narrow, which wraps a remote reference in a
 * _portable_stub_PENALTYInterface. insert and extract move a reference through an Any, checked
 * against the type code that type() builds once and caches.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.penalty;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class PENALTYInterfaceHelper
{
	public static com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface narrow(
			org.omg.CORBA.Object obj)
	{
		return (PENALTYInterface) narrow(obj, false);
	}

	/**
	 * Passing true skips the remote _is_a call, so any non-null reference read from the stream is
	 * wrapped without a type check.
	 */
	public static com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface read(
			InputStream input)
	{
		return (PENALTYInterface) narrow(input.read_Object(), true);
	}

	public static void write(OutputStream output,
			com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface value)
	{
		output.write_Object((org.omg.CORBA.Object) value);
	}

	public static void insert(org.omg.CORBA.Any a,
			com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface extract(
			org.omg.CORBA.Any a)
	{
		if (!a.type().equal(type()))
		{
			throw new BAD_TYPECODE();
		}
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// The type code is built from the singleton ORB on first use and kept in the static field
		// for later calls.
		if (_type == null)
		{
			ORB orb = _orb();
			_type = orb.create_interface_tc(id(), "PENALTYInterface");
		}
		return _type;
	}

	public static String id()
	{
		return "DCE:694904a9-5f0e-4da2-ae0d-d26b27dda525:1";
	}

	private static com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface narrow(
			org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
		{
			return null;
		}
		if (obj instanceof com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface)
		{
			return (com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface) obj;
		}
		// Only the public narrow path asks the remote object, so a reference that denies this
		// repository id yields null rather than an exception.
		if (!is_a && !obj._is_a(id()))
		{
			return null;
		}
		_portable_stub_PENALTYInterface stub = new _portable_stub_PENALTYInterface();
		// The stub takes over the object's delegate, so both refer to the same remote target. An
		// obj that is not an ObjectImpl fails here with ClassCastException.
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
		return (com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface) stub;
	}

	private static org.omg.CORBA.TypeCode _type = null;

	private static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

}
