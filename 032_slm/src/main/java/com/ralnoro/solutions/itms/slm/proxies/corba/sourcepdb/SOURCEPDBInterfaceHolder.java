/*
 * Lets a SOURCEPDBInterface reference travel as an out or inout parameter; _read and _write go
 * through SOURCEPDBInterfaceHelper, and the public value field carries the reference both ways.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb;

public final class SOURCEPDBInterfaceHolder
    implements org.omg.CORBA.portable.Streamable {

	public SOURCEPDBInterfaceHolder() {
	}

	public SOURCEPDBInterfaceHolder(SOURCEPDBInterface s) {
		value = s;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = SOURCEPDBInterfaceHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		SOURCEPDBInterfaceHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return SOURCEPDBInterfaceHelper.type();
	}

	public SOURCEPDBInterface value;
}
