/*
 * Converts plain CORBA object references to NAMEDOBJECTInterface and moves them through CDR
 * streams and Any values. read, and through it extract, relies on the private narrow. That narrow
 * returns an existing NAMEDOBJECTInterface unchanged, or wraps the reference's delegate in a
 * _portable_stub_NAMEDOBJECTInterface. insert and extract share the TypeCode built by type().
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.namedobject;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : NAMEDOBJECTInterface
 */
public abstract class NAMEDOBJECTInterfaceHelper {
	public NAMEDOBJECTInterfaceHelper() {
	} // ctor

	public static NAMEDOBJECTInterface narrow(org.omg.CORBA.Object obj) {
		// Passing false makes narrow ask the remote object through _is_a, so a reference of
		// another type yields null rather than an exception.
		return narrow(obj, false);
	}

	public static NAMEDOBJECTInterface read(InputStream istream) {
		// Passing true skips the _is_a round trip, because a reference read from this stream slot
		// is taken to be of this type.
		return (NAMEDOBJECTInterface) narrow(istream.read_Object(), true);
	}

	public static void write(OutputStream ostream, NAMEDOBJECTInterface value) {
		ostream.write_Object(value);
	}

	public static void insert(Any a, NAMEDOBJECTInterface that) {
		OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static NAMEDOBJECTInterface extract(Any a) {
		if (!a.type().equal(type()))
			throw new BAD_TYPECODE();
		return read(a.create_input_stream());
	}

	private static TypeCode _type = null;

	public static TypeCode type() {
		// Built on first use and then reused by insert, extract and the holder's _type.
		if (_type == null)
			_type = _orb().create_interface_tc(id(), "NAMEDOBJECTInterface");
		return _type;
	}

	public static String id() {
		return "DCE:0866db96-fc37-4d49-8ba3-6a76734e437d:1";
	}

	private static ORB _orb() {
		return ORB.init();
	}

	private static NAMEDOBJECTInterface narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null)
			return null;
		if (obj instanceof NAMEDOBJECTInterface)
			return (NAMEDOBJECTInterface) obj;
		if (!is_a) {
			if (!obj._is_a(id()))
				return null;
		}
		_portable_stub_NAMEDOBJECTInterface delegate__ = new _portable_stub_NAMEDOBJECTInterface();
		delegate__._set_delegate(((ObjectImpl) obj)._get_delegate());
		return (NAMEDOBJECTInterface) delegate__;
	}
} // class NAMEDOBJECTInterfaceHelper
