/*
 * Converts between generic CORBA references, marshalling streams, Any values and the typed
 * interface. narrow and read both go through the private narrow. That method returns a local
 * instance directly and otherwise wraps the reference's delegate in a portable stub, so calls go
 * over the wire. insert and extract move a reference through an Any by streaming it. The type code
 * they check is built from the repository id on first use and then cached.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility;

abstract public class ENVIRONMENTUTILITYInterfaceHelper {
	public static ENVIRONMENTUTILITYInterface narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static ENVIRONMENTUTILITYInterface read(org.omg.CORBA.portable.InputStream istream) {
		// Passes true so no remote _is_a round trip is made, on the assumption that the stream
		// holds this type.
		return (ENVIRONMENTUTILITYInterface) narrow(istream.read_Object(), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, ENVIRONMENTUTILITYInterface value) {
		ostream.write_Object(value);
	}

	public static void insert(org.omg.CORBA.Any any, ENVIRONMENTUTILITYInterface value) {
		org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
		write(ostream, value);
		any.read_value(ostream.create_input_stream(), type());
	}

	public static ENVIRONMENTUTILITYInterface extract(org.omg.CORBA.Any any) {
		org.omg.CORBA.portable.InputStream istream;
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE();
		}
		istream = any.create_input_stream();
		return read(istream);
	}

	private static org.omg.CORBA.TypeCode _type = null;
	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = _orb().create_interface_tc(id(), "ENVIRONMENTUTILITYInterface");
		}
		return _type;
	}

	public static String id() {
		return "DCE:268650da-c75a-4a72-bb5c-629e22440bfa:1";
	}

	private static ENVIRONMENTUTILITYInterface narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null) {
			return null;
		}

		if (obj instanceof ENVIRONMENTUTILITYInterface) {
			return (ENVIRONMENTUTILITYInterface)obj;
		}

		// Only the one-argument narrow asks the remote side; a reference that denies the id yields
		// null rather than an exception.
		if (!is_a && !obj._is_a(id())) {
			return null;
		}

		_portable_stub_ENVIRONMENTUTILITYInterface stub = new _portable_stub_ENVIRONMENTUTILITYInterface();
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return stub;
	}

}
