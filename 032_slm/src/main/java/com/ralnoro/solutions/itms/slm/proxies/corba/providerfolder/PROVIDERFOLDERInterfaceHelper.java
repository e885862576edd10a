/*
 * Converts between generic CORBA references, stream data, Any values and the typed folder
 * interface. Reading and extraction go through the private narrow, which returns an object already
 * of the folder type as is or wraps the reference's delegate in a new stub; the type code is built
 * from id() on first use and cached in a static field.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder;

public abstract class PROVIDERFOLDERInterfaceHelper
{
	public static PROVIDERFOLDERInterface narrow(org.omg.CORBA.Object obj)
	{
		// Public narrowing asks the remote object whether it supports id() and returns null if it
		// does not.
		return narrow(obj, false);
	}

	public static PROVIDERFOLDERInterface read(org.omg.CORBA.portable.InputStream _input)
	{
		// A reference read from a stream is taken to be of this type, so the remote check is
		// skipped.
		return narrow(_input.read_Object(), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, PROVIDERFOLDERInterface value)
	{
		_output.write_Object(value);
	}

	public static void insert(org.omg.CORBA.Any any, PROVIDERFOLDERInterface value)
	{
		org.omg.CORBA.portable.OutputStream _output = any.create_output_stream();
		write(_output, value);
		// Writing to a scratch stream and reading it back stores the reference in the Any together
		// with this type code.
		any.read_value(_output.create_input_stream(), type());
	}

	public static PROVIDERFOLDERInterface extract(final org.omg.CORBA.Any any)
	{
		if(!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE();
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
			_type = _orb().create_interface_tc(id(), "PROVIDERFOLDERInterface");
		return _type;
	}

	public static String id()
	{
		return "DCE:0204f734-ac4f-46b1-ac20-316c57e07e82:1";
	}

	private static org.omg.CORBA.TypeCode _type=null;

	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	// _is_a: skip the remote type check when the object is already known to be of this type
	private static PROVIDERFOLDERInterface narrow(org.omg.CORBA.Object obj, boolean _is_a)
	{
		if(obj == null) return null;
		else if(obj instanceof PROVIDERFOLDERInterface) return (PROVIDERFOLDERInterface) obj;
		else if(!_is_a && !obj._is_a(id())) return null;
		else
		{
			_portable_stub_PROVIDERFOLDERInterface _s = new _portable_stub_PROVIDERFOLDERInterface();
			// The stub shares the original reference's delegate, so its calls reach the same
			// remote object.
			_s._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			return _s;
		}
	}
} // class PROVIDERFOLDERInterfaceHelper
