/*
 * Converts CONNECTIONFOLDERInterface references to and from CORBA forms. narrow turns a generic
 * object reference into this type, read and write move a reference through a CDR stream, and
 * insert and extract wrap one in an Any. type builds the interface TypeCode from id on first use
 * and caches it. read, insert and extract all go through the shared private narrow.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class CONNECTIONFOLDERInterfaceHelper {
	public static CONNECTIONFOLDERInterface narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}
	
	public static CONNECTIONFOLDERInterface read(InputStream in) {
		// Passing true skips the remote _is_a check, because the stream is expected to hold a
		// reference of this type.
		return narrow(in.read_Object(), true);
	}

	public static void write(OutputStream out, CONNECTIONFOLDERInterface s) {
		out.write_Object(s);
	}

	public static void insert(Any any, CONNECTIONFOLDERInterface s) {
		// The reference is written to a scratch stream and then read back into the Any, which also
		// sets the Any's TypeCode to this interface.
		OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static CONNECTIONFOLDERInterface extract(Any any) {
		// An Any holding any other TypeCode is rejected before its stream is read.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE();
		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		// The TypeCode is created only on the first call; later calls return the cached instance.
		if (_type == null) {
			_type = _orb().create_interface_tc(id(), "CONNECTIONFOLDERInterface");
		}
		return _type;
	}

	public static String id() {
		return "DCE:8542388d-1d46-4d95-9027-dcdc2425034f:1";
	}

	/* *********************************************************************
	 * Methods (Private)
	 * ******************************************************************* */
	private static TypeCode _type = null;
	private static ORB _orb() {
		return ORB.init();
	}
	private static CONNECTIONFOLDERInterface narrow(org.omg.CORBA.Object obj, boolean isa) {
		if (obj == null)
			return null;
		if (obj instanceof CONNECTIONFOLDERInterface)
			return (CONNECTIONFOLDERInterface)obj;
		else if (!isa && !obj._is_a(id()))
			return null;
		else {
			_portable_stub_CONNECTIONFOLDERInterface stub = new _portable_stub_CONNECTIONFOLDERInterface();
			// The new stub shares the ORB delegate of obj, so calls made on it reach the same
			// remote object.
			stub._set_delegate(((ObjectImpl)obj)._get_delegate());
			return stub;
		}
	}
}
