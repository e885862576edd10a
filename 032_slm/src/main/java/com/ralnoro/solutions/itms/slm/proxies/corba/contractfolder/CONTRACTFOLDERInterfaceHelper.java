/*
 * Converts between generic CORBA values and CONTRACTFOLDERInterface. narrow checks and wraps
 * object references, and read and write move them through portable streams. insert and extract
 * pack references into an Any, checked against the interface TypeCode that type builds from id().
 * Wrapping copies the delegate of an ObjectImpl into a new stub, so the stub and the source share
 * one delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class CONTRACTFOLDERInterfaceHelper {
	public CONTRACTFOLDERInterfaceHelper()
	{
	}

	public static CONTRACTFOLDERInterface narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static CONTRACTFOLDERInterface read(InputStream in)
	{
		// read passes true, so a reference taken from a stream is wrapped without a remote _is_a
		// round trip.
		return narrow(in.read_Object(), true);
	}

	public static void write(OutputStream out, CONTRACTFOLDERInterface that)
	{
		out.write_Object(that);
	}

	public static void insert(Any any, CONTRACTFOLDERInterface that)
	{
		OutputStream out = any.create_output_stream();
		write(out, that);
		// Writing the reference to a scratch stream and reading it back with type() sets both the
		// value and the TypeCode of the Any.
		any.read_value(out.create_input_stream(), type());
	}

	public static CONTRACTFOLDERInterface extract(Any any)
	{
		// An Any whose TypeCode differs from this interface's is refused with BAD_TYPECODE before
		// anything is read from it.
		if(!any.type().equal(type()))
		{
			throw new BAD_TYPECODE();
		} else
		{
			return read(any.create_input_stream());
		}
	}

	public static TypeCode type()
	{
		// The TypeCode is created on first use from the ORB returned by ORB.init(), and then it is
		// kept in the static _type for later calls.
		if (_type == null) {
			_type = _orb().create_interface_tc(id(), "CONTRACTFOLDERInterface");
		}
		return _type;
	}

	public static String id()
	{
		return "DCE:872d250f-2b18-475d-a8e4-baa31526f468:1";
	}

	private static TypeCode _type = null;

	private static ORB _orb()
	{
		return ORB.init();
	}

	private static CONTRACTFOLDERInterface narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if(obj == null)
		{
			return null;
		} 
		if(obj instanceof CONTRACTFOLDERInterface)
		{
			return (CONTRACTFOLDERInterface)obj;
		}
		// Unless the caller already vouches for the type, ask the remote object
		if(!is_a && !obj._is_a(id())) {
			return null;
		}
		_portable_stub_CONTRACTFOLDERInterface result = new _portable_stub_CONTRACTFOLDERInterface();
		// Any reference that is not already a CONTRACTFOLDERInterface must be an ObjectImpl, or
		// this cast throws ClassCastException. The new stub then reuses that object's delegate.
		result._set_delegate(((ObjectImpl)obj)._get_delegate());
		return result;
	}
}
