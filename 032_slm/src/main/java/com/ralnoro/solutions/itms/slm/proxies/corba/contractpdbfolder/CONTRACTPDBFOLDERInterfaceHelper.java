/*
 * Converts between generic CORBA object references and the typed folder interface: narrow wraps a
 * reference's delegate in a portable stub, while read, write, insert and extract move references
 * through streams and Any values tagged with a lazily built interface TypeCode.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder;

import org.omg.CORBA.ORB;

public abstract class CONTRACTPDBFOLDERInterfaceHelper {
	public CONTRACTPDBFOLDERInterfaceHelper() {
	}

	public static CONTRACTPDBFOLDERInterface narrow(org.omg.CORBA.Object obj) {
		return (narrow(obj, false));
	}

	public static CONTRACTPDBFOLDERInterface read(org.omg.CORBA.portable.InputStream in) {
		// Passing true makes narrow skip the remote _is_a check and wrap whatever reference was
		// unmarshalled.
		return (narrow(in.read_Object(), true));
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, CONTRACTPDBFOLDERInterface obj) {
		_out.write_Object(obj);
	}

	public static void insert(org.omg.CORBA.Any any, CONTRACTPDBFOLDERInterface obj) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, obj);
		// The reference is written to a temporary stream, then read back into the Any together
		// with its TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

	public static CONTRACTPDBFOLDERInterface extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type())) {
			throw new org.omg.CORBA.BAD_TYPECODE();
		}
		return (read(any.create_input_stream()));
	}

	public static org.omg.CORBA.TypeCode type() {
		// Built once, on first use; the check is unsynchronized, so concurrent first calls may
		// each create one.
		if (_type == null) {
			_type = _orb().create_interface_tc(id(), "CONTRACTPDBFOLDERInterface");
		}
		return (_type);
	}

	private static org.omg.CORBA.TypeCode _type = null;

	private static org.omg.CORBA.ORB _orb() {
		return ORB.init();
	}

	private static CONTRACTPDBFOLDERInterface narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof CONTRACTPDBFOLDERInterface) {
			return (CONTRACTPDBFOLDERInterface) obj;
		}
		// A reference failing the id check yields null rather than an exception.
		if (is_a || obj._is_a(id())) {
			_portable_stub_CONTRACTPDBFOLDERInterface new_stub = new _portable_stub_CONTRACTPDBFOLDERInterface();
			new_stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			return (new_stub);
		}
		return null;
	}

	public static String id() {
		return "DCE:9b6a6180-5a8a-4be7-83a1-15bae5107f41:1";
	}

}
