/*
 * Converts between generic CORBA values and SAS_RANGEInterface references. narrow and read produce
 * a typed reference, write and insert put one into a stream or an Any, and extract reads it back
 * once the Any's type code matches. Every check uses the repository id from id(), which also names
 * the type code that type() builds once and then reuses.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_range;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class SAS_RANGEInterfaceHelper {
	public static SAS_RANGEInterface narrow(org.omg.CORBA.Object object) {
		return narrow(object, false);
	}

	public static SAS_RANGEInterface read(InputStream istream) {
		return narrow(istream.read_Object(), true);
	}

	public static void write(OutputStream ostream, SAS_RANGEInterface value) {
		ostream.write_Object(value);
	}

	public static void insert(Any a, SAS_RANGEInterface that) {
		OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static SAS_RANGEInterface extract(Any a) {
		if (!a.type().equal(type())) {
			throw new BAD_TYPECODE();
		}
		return read(a.create_input_stream());
	}

	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			_type = _orb().create_interface_tc(id(), "SAS_RANGEInterface");
		}
		return _type;
	}

	public static String id() {
		return "DCE:77d52570-19f3-4aca-853d-53e2e6f5e423:1";
	}

	private static ORB _orb() {
		return ORB.init();
	}

	/**
	 * Null stays null, and a reference that already has the interface is simply cast. Otherwise
	 * the public narrow first requires a remote _is_a match, which read skips, and a new stub
	 * takes over the object's delegate, so an object that is not an ObjectImpl fails the cast.
	 */
	private static SAS_RANGEInterface narrow(org.omg.CORBA.Object object,
			boolean is_a) {
		if (object == null) {
			return null;
		}

		if (object instanceof SAS_RANGEInterface) {
			return (SAS_RANGEInterface) object;
		}

		if (!is_a) {
			if (!object._is_a(id())) {
				return null;
			}
		}

		_portable_stub_SAS_RANGEInterface stub = new _portable_stub_SAS_RANGEInterface();

		stub._set_delegate(((ObjectImpl) object)._get_delegate());

		return (SAS_RANGEInterface) stub;
	}
}
