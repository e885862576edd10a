/*
 * Converts between generic CORBA references, Any values and streams on one side and
 * SOURCEPDBFOLDERInterface on the other, using the repository id returned by id() and a TypeCode
 * built lazily from it. The holder class relies on read, write and type.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SOURCEPDBFOLDERInterfaceHelper
{
	/**
	 * Public narrowing passes false, so a reference that is not already the interface is first
	 * asked remotely through _is_a, and null is returned when it answers no.
	 */
	public static SOURCEPDBFOLDERInterface narrow(org.omg.CORBA.Object object) {
		return narrow(object, false);
	}
	public static SOURCEPDBFOLDERInterface read(InputStream inputstream) {
		// Passing true skips the _is_a round trip for a reference read from a stream.
		return narrow(inputstream.read_Object(), true);
	}
	public static void write(OutputStream outputstream, SOURCEPDBFOLDERInterface object) {
		outputstream.write_Object(object);
	}
	public static void insert(
		org.omg.CORBA.Any any, SOURCEPDBFOLDERInterface object
		) 
	{
		// The value is marshalled into a fresh stream and then read back into the Any together
		// with type(), so the Any carries both value and TypeCode.
		OutputStream outstream = any.create_output_stream();
		write(outstream, object);
		any.read_value(outstream.create_input_stream(), type());
	}

	public static SOURCEPDBFOLDERInterface extract(org.omg.CORBA.Any any)
	{
		// An Any holding any other TypeCode is rejected before unmarshalling.
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE();
	
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		// The TypeCode is created on first use and cached in _type for later calls.
		if (_type == null)
		{
			_type =
				_orb().create_interface_tc(id(), "SOURCEPDBFOLDERInterface");
		}	
		return _type;
	}
	
	public static String id()
	{
		return "DCE:780461c5-27ff-44be-a554-48ac7ac85a2a:1";
	}
	
	private static org.omg.CORBA.TypeCode _type = null;
	private static org.omg.CORBA.ORB _orb() 
	{
		// ORB.init() with no arguments returns the process-wide singleton ORB, which is enough to
		// build TypeCodes.
		return org.omg.CORBA.ORB.init();
	}

	private static SOURCEPDBFOLDERInterface narrow(org.omg.CORBA.Object object, boolean is_a)
	{
		if (object == null) 
			return null; 
		// A reference that already implements the interface is returned as is, with no stub
		// created.
		if (object instanceof SOURCEPDBFOLDERInterface)
			return (SOURCEPDBFOLDERInterface)object; 
		if (!is_a && !object._is_a(id())) 
			return null; 
		// The new stub takes over the ORB delegate of the given reference, so calls on the stub go
		// to the same remote object; the cast requires an ObjectImpl.
		_portable_stub_SOURCEPDBFOLDERInterface stub = new _portable_stub_SOURCEPDBFOLDERInterface(); 
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate()); 
        return stub;
	}
}
