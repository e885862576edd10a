/*
 * Converts generic CORBA references, Any values and streams to and from the CONNECTIONInterface
 * type. It uses the repository ID from id() and a TypeCode that is built once and cached.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connection;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class CONNECTIONInterfaceHelper {

	public static CONNECTIONInterface narrow(org.omg.CORBA.Object object) {
		return narrow(object, false);
	}

	public static CONNECTIONInterface read(InputStream inputStream) {
		// Passes true, so a reference read from a stream is wrapped without the remote _is_a
		// check.
		return narrow(inputStream.read_Object(), true);
	}

	public static void write(OutputStream outputStream,
			CONNECTIONInterface value) {
		outputStream.write_Object(value);
	}

	public static void insert(Any any, CONNECTIONInterface value) {
		OutputStream outputStream = any.create_output_stream();
		write(outputStream, value);
		// read_value copies the marshalled reference back into the Any and stamps it with this
		// type's TypeCode.
		any.read_value(outputStream.create_input_stream(), type());
	}

	public static CONNECTIONInterface extract(Any any) {
		if (!any.type().equal(type())) {
			throw new BAD_TYPECODE();
		}
		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			_type = _orb().create_interface_tc(id(), "CONNECTIONInterface");
		}
		return _type;
	}

	public static String id() {
		return "DCE:e72782d7-d218-486d-8b92-375bdce0aafc:1";
	}

	private static TypeCode _type = null;

	private static ORB _orb() {
		return ORB.init();
	}

	private static CONNECTIONInterface narrow(org.omg.CORBA.Object object,
			boolean is_a) {
		if (object == null) {
			return null;
		}

		if (object instanceof CONNECTIONInterface) {
			return (CONNECTIONInterface) object;
		}

		// Only the public narrow asks the object whether it supports this ID, and it returns null
		// if the object does not.
		if (!is_a && !object._is_a(id())) {
			return null;
		}

		_portable_stub_CONNECTIONInterface result = new _portable_stub_CONNECTIONInterface();
		// The stub shares the delegate of the given reference; an object that is not an ObjectImpl
		// makes this cast throw ClassCastException.
		result._set_delegate(((ObjectImpl) object)._get_delegate());
		return result;
	}
}
