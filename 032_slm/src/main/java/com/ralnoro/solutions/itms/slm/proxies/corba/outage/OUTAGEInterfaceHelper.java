/*
 * Converts between generic CORBA references and OUTAGEInterface: narrow and read wrap a
 * reference's delegate in a _portable_stub_OUTAGEInterface, write and insert marshal it, and
 * extract checks an Any's type code before reading. The type code is built from id() on first use
 * and cached.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public abstract class OUTAGEInterfaceHelper
{

   public static OUTAGEInterface narrow(org.omg.CORBA.Object obj) {
   	return narrow(obj, false);
   }

	public static OUTAGEInterface read(org.omg.CORBA.portable.InputStream input) {
      // Passes true to narrow, which skips the remote _is_a check for references read from a
      // stream.
      return (OUTAGEInterface)narrow(input.read_Object(),true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream output, OUTAGEInterface value) {
      output.write_Object((org.omg.CORBA.Object)value);
	}

	public static void insert(Any a,OUTAGEInterface ret) {
      org.omg.CORBA.portable.OutputStream output = a.create_output_stream();
      write(output,ret);
   	a.read_value(output.create_input_stream(),type());
	}
  
   public static OUTAGEInterface extract(Any a) {
   	if( !a.type().equal(type())) {
   		throw new org.omg.CORBA.BAD_TYPECODE();
   	}
      return read(a.create_input_stream());
   }

   private static TypeCode _type = null;

   public static TypeCode type() {
      if (_type == null)
          _type = _orb().create_interface_tc(id(), "OUTAGEInterface");
      return _type;
   }

	public static String id() {
		return "DCE:81e86f60-9dfa-44bf-9332-38f06c259f50:1";
	}

	private static ORB _orb() {
    	return ORB.init();
	}

	private static OUTAGEInterface narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if( obj == null ) {
    		return null;
    	}
      if( obj instanceof OUTAGEInterface ) {
      	return ((OUTAGEInterface)obj);
      }
      if( ! is_a ) {
	      // _is_a may contact the remote object; a false answer yields null rather than an
	      // exception.
	      if( ! obj._is_a(id()) ) {
	      	return null;
	      }
      }
      _portable_stub_OUTAGEInterface stub = new _portable_stub_OUTAGEInterface();
      // The stub shares the original reference's delegate, so obj must be an ObjectImpl or this
      // cast throws ClassCastException.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return ((OUTAGEInterface)stub);
	}

}
