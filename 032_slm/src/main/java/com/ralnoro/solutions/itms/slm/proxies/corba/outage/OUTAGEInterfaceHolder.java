/*
 * Holds an OUTAGEInterface reference for CORBA out and inout parameters, reading, writing and
 * typing it through OUTAGEInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class OUTAGEInterfaceHolder implements Streamable {

  	/**
  	 * Public and mutable; _read overwrites it, and it may be null.
  	 */
  	public OUTAGEInterface value;

  	public OUTAGEInterfaceHolder() {}

	public OUTAGEInterfaceHolder(OUTAGEInterface obj) {
      value = obj;
  	}

   	public void _read(org.omg.CORBA.portable.InputStream input) {
      value = OUTAGEInterfaceHelper.read(input);
   	}
   
   	public void _write(org.omg.CORBA.portable.OutputStream output) {
      	OUTAGEInterfaceHelper.write(output,value);
   	}

   	public TypeCode _type() {
	 	return OUTAGEInterfaceHelper.type();
   	}

}
