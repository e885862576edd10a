/*
 * Converts generic CORBA values to and from FOLDERInterface references. narrow casts or wraps an
 * object, read and write use portable streams, and insert and extract go through an Any tagged
 * with type(). Any new wrapper is a portable stub that shares the original object's delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.folder;

public abstract class FOLDERInterfaceHelper {

	public static FOLDERInterface narrow(final org.omg.CORBA.Object obj) {
		return FOLDERInterfaceHelper.narrow(obj, false);
	}

	/**
	 * Passes true, so a reference read from a stream is wrapped without the remote _is_a query.
	 */
	public static FOLDERInterface read(final org.omg.CORBA.portable.InputStream input) {
		return FOLDERInterfaceHelper.narrow(input.read_Object(), true);
	}

	public static void write(final org.omg.CORBA.portable.OutputStream out, final FOLDERInterface s) {
		out.write_Object(s);
	}

	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(final org.omg.CORBA.Any any, final FOLDERInterface s) {
		final org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		FOLDERInterfaceHelper.write(out, s);
		any.read_value(out.create_input_stream(), FOLDERInterfaceHelper.type());
	}

	public static FOLDERInterface extract(final org.omg.CORBA.Any any) {
		if (!any.type().equal(FOLDERInterfaceHelper.type())) {
			throw new org.omg.CORBA.BAD_TYPECODE();
		}
		return FOLDERInterfaceHelper.read(any.create_input_stream());
	}

	/**
	 * Built on the first call from the default ORB and the id() repository id, then cached in
	 * _type.
	 */
	public static org.omg.CORBA.TypeCode type() {
		if (FOLDERInterfaceHelper._type == null) {
			FOLDERInterfaceHelper._type = FOLDERInterfaceHelper._orb().create_interface_tc(FOLDERInterfaceHelper.id(), "FOLDERInterface");
		}
		return FOLDERInterfaceHelper._type;
	}

	public static String id() {
		return "DCE:692b692c-053d-44cc-844d-4319806c5a07:1";
	}

	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	/**
	 * A null input gives null, and a FOLDERInterface is returned as is. When is_a is false and the
	 * object denies id(), null is returned instead of a stub.
	 */
	private static FOLDERInterface narrow(final org.omg.CORBA.Object obj, final boolean is_a) {
		if (obj == null) {
			return null;
		} else if (obj instanceof FOLDERInterface) {
			return (FOLDERInterface) obj;
		} else if (!is_a && !obj._is_a(FOLDERInterfaceHelper.id())) {
			return null;
		} else {
			final com.ralnoro.solutions.itms.slm.proxies.corba.folder._portable_stub_FOLDERInterface stub = new _portable_stub_FOLDERInterface();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			return stub;
		}
	}

}
