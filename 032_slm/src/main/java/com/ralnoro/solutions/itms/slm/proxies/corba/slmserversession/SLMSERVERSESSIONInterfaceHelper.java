/*
 * Converts between untyped CORBA references and this session interface, and moves such references
 * into and out of streams and Any values. narrow and read share one private routine: it either
 * returns the object already typed or wraps the reference's delegate in a new portable stub.
 * insert and extract go through write and read, tagged with the type code that type() builds on
 * first use and then reuses.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession;

public abstract class SLMSERVERSESSIONInterfaceHelper
{
	public static SLMSERVERSESSIONInterface narrow (org.omg.CORBA.Object object) {
		return (narrow (object, false));
	}

	public static SLMSERVERSESSIONInterface read (org.omg.CORBA.portable.InputStream inputStream) {
		return (narrow (inputStream.read_Object (), true));
	}

	public static void write (org.omg.CORBA.portable.OutputStream outputStream, SLMSERVERSESSIONInterface value) {
		outputStream.write_Object (value);
	}

	public static void insert (org.omg.CORBA.Any any, SLMSERVERSESSIONInterface value) {
		org.omg.CORBA.portable.OutputStream outputStream = any.create_output_stream ();
		write (outputStream, value);
		any.read_value (outputStream.create_input_stream (), type ());
	}

	public static SLMSERVERSESSIONInterface extract (org.omg.CORBA.Any any) {
		// An Any holding any other type code is rejected before reading, so a mismatch fails with
		// BAD_TYPECODE rather than with a wrong cast.
		if (!any.type ().equal (type ()))
			throw new org.omg.CORBA.BAD_TYPECODE ();
		return (read (any.create_input_stream ()));
	}

	public static org.omg.CORBA.TypeCode type () {
		if (_type == null)
			_type = _orb ().create_interface_tc (id (), "SLMSERVERSESSIONInterface");
		return (_type);
	}

	public static String id () {
		return ("DCE:25cfd3e0-5f7d-488c-88b0-2c8160be666e:1");
	}

	private static org.omg.CORBA.TypeCode _type = null;

	private static org.omg.CORBA.ORB _orb () {
		return (org.omg.CORBA.ORB.init ());
	}

	private static SLMSERVERSESSIONInterface narrow (org.omg.CORBA.Object object, boolean is_a) {
		if (object == null)
			return (null);
		if (object instanceof SLMSERVERSESSIONInterface)
			return ((SLMSERVERSESSIONInterface)object);
		// Only the public narrow runs this remote is_a check and returns null on a no; read passes
		// true and skips the round trip.
		if (!is_a && !object._is_a (id ()))
			return (null);
		_portable_stub_SLMSERVERSESSIONInterface result = new _portable_stub_SLMSERVERSESSIONInterface ();
		((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate (((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate ());
		return (result);
	}

}
