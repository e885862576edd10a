/*
 * Converts between generic CORBA references, streams and Any values and the CONTRACTInterface
 * type. narrow checks a reference's type; when the reference is not already a CONTRACTInterface,
 * it wraps that reference's delegate in a portable stub. read and write move references through
 * portable streams, and insert and extract do the same through an Any, using the TypeCode that
 * type() builds once and caches in _type.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contract;

public abstract class CONTRACTInterfaceHelper {
	public static CONTRACTInterface narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static CONTRACTInterface read(org.omg.CORBA.portable.InputStream in) {
		return narrow(in.read_Object(), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			CONTRACTInterface value) {
		out.write_Object(value);
	}

	public static void insert(org.omg.CORBA.Any any, CONTRACTInterface value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static CONTRACTInterface extract(org.omg.CORBA.Any any) {
		// An Any whose TypeCode differs from type() is rejected with BAD_TYPECODE before anything
		// is read.
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE();
		}
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = _orb();
			_type = orb.create_interface_tc(id(), "CONTRACTInterface");
		}
		return _type;
	}

	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return "DCE:9d1cfe1a-ccce-428a-a350-12773c834798:1";
	}

	private static CONTRACTInterface narrow(org.omg.CORBA.Object obj,
			boolean is_a) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof CONTRACTInterface) {
			return (CONTRACTInterface) obj;
		}
		// read passes is_a as true, which skips the remote _is_a check for references taken from a
		// stream. The public narrow passes false, so a reference that fails _is_a yields null
		// rather than an exception.
		if (!is_a && !obj._is_a(id())) {
			return null;
		}

		_portable_stub_CONTRACTInterface stub = new _portable_stub_CONTRACTInterface();
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)
				._get_delegate());
		return stub;
	}
}
