/*
 * Converts between raw CORBA object references, streams and Any values and the CREDITInterface
 * type. read and extract both end in the private narrow, which wraps a foreign reference in a new
 * stub sharing the same delegate. type and id supply the typecode and repository id those checks
 * compare against, and the typecode is built once from the default ORB and cached.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.credit;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : CREDITInterface.
 */

public abstract class CREDITInterfaceHelper {
	public static com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface narrow(org.omg.CORBA.Object object) {
		return narrow(object, false);
	}

	public static com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface read(org.omg.CORBA.portable.InputStream inputStream) {
		// Passes true so no _is_a round trip is made: a reference read from a stream is taken to
		// be of this type.
		return (narrow(inputStream.read_Object(), true));
	}

	public static void write(org.omg.CORBA.portable.OutputStream outputStream, CREDITInterface value) {
		outputStream.write_Object(value);
	}

	public static void insert(final Any any, com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface value) {
		final OutputStream outputStream = any.create_output_stream();
		write(outputStream, value);
		any.read_value(outputStream.create_input_stream(), type());
	}

	public static com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface extract(final Any any) {
		// Only an Any whose typecode equals type() is accepted; anything else raises BAD_TYPECODE
		// instead of a cast failure.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE();
		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null)
			_type = _orb().create_interface_tc(id(), "CREDITInterface");
		return _type;
	}

	public static String id() {
		return "DCE:39771d1a-167e-43bf-b6bf-2bcf46e52c8a:1";
	}

	private static TypeCode _type = null;

	private static ORB _orb() {
		return ORB.init();
	}

	/**
	 * Null stays null and an object already of this type is returned as is; otherwise a plain
	 * narrow asks the object whether it supports id() and returns null when it does not.
	 */
	private static CREDITInterface narrow(org.omg.CORBA.Object object, boolean is_a) {
		if (object == null)
			return null;
		if (object instanceof com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface)
			return (com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface) object;
		if (!is_a && !(object._is_a(id())))
			return null;
		final _portable_stub_CREDITInterface result = new _portable_stub_CREDITInterface();

		((ObjectImpl) result)._set_delegate(((ObjectImpl) object)._get_delegate());

		return result;
	}
}
